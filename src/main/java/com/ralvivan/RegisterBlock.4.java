package com.ralvivan;

import com.ralvivan.EnumRanges.RangeTable;
import com.ralvivan.EnumRanges.RangeTable.RangeProvider;
import com.ralvivan.EnumRanges.RangeTable.RangeProvider.Range;
import com.ralvivan.support.util.ProtocolTransceiver.Bits.BitFieldMapper;

/**
 * General description of the register set for a specific block
 *
 */
enum RegisterBlock {
    ;

    /**
     * Meaning the block number for each register block
     */
    public enum BlockId {
        /**
         * Each constant carries its block number, which is what getRange() returns. The values are
         * not contiguous, so ordinal() differs from the number from ReservedCustomerBlock on. Look
         * blocks up by this number, never by position.
         */
        GeneralBlock(0),
        TestBlock(1),
        PlatformControlBlock(2),
        ProtocolSchedulerBlock(3),
        MACBypassBlock(4),
        OEMConfigBlock(5),
        GPIOBlock(6),
        AntennaBlock(7),
        TagSelectBlock(8),
        InventoryBlock(9),
        TagAccessBlock(10),
        RFTCBlock(11),
        FrequencyBlock(12),
        /**
         * Jumps from 12 to 15, so ReservedCustomerBlock has ordinal 13 but block number 15.
         */
        ReservedCustomerBlock(15),
        /**
         * The hex prefixes of the register names used below agree with these numbers in their high
         * byte: Ox0Bxx registers are RFTC (11), Ox0Cxx are frequency (12), Ox0F00 is reserved
         * customer (15) and OxF000 is host command (240).
         */
        HostCommandBlock(240);

        private final int block;

        BlockId(int block) {
            this.block = block;
        }

        /**
         * Despite the name, this returns the block number, not a bit Range like the field enums'
         * getRange().
         */
        public int getRange() {
            return this.block;
        }
    }

    /**
     * A one-field view of a 32-bit register word. The single field spans bits 0..31, so the region
     * number is the whole word and getRegion() and getValue() read the same bits.
     */
    public static final class RegulatoryRegionRegister extends BlockBase {
        /**
         * Built once per class from every field constant. It serves only as a template; instances
         * never write to it.
         */
        private static final BitFieldMapper<ProtocolSchedulerField> fieldSet = RangeTable
                .<ProtocolSchedulerField>buildTable(ProtocolSchedulerField.values());
        /**
         * Each instance takes fieldSet.copy() rather than fieldSet itself. setValue and setField
         * are called on the result, so sharing the static table would put every instance on one
         * value. As a field initializer this runs before the constructor body, so register is
         * never null when setValue is called.
         */
        private final BitFieldMapper<ProtocolSchedulerField> register = createLayout();

        RegulatoryRegionRegister(int value) {
            // Loads all 32 bits at once; the field getters then slice this word.
            register.setValue(value);
        }

        public int getRegion() {
            return register.getInt(ProtocolSchedulerField.F0_region);
        }

        @Override
        public int getValue() {
            return this.register.asInt();
        }

        private static BitFieldMapper<ProtocolSchedulerField> createLayout() {
            return fieldSet.copy();
        }

        @Override
        public RegisterBlock getBlock() {
            return RegisterBlock.Ox0300ProtocolSchedulerBlock_HST_REGULATORY_REGION_Ro;
        }

        /**
         * Meaning of bits in Ox0300ProtocolSchedulerBlock_HST_REGULATORY_REGION_Ro
         */
        public enum ProtocolSchedulerField implements RangeProvider {
            /**
             * Ranges are inclusive at both ends, so 0..31 is the full 32-bit word (a range like
             * 12..12 elsewhere is one bit).
             */
            F0_region(new Range(0, 31));

            private final Range bitRange;

            ProtocolSchedulerField(Range field) {
                this.bitRange = field;
            }

            @Override
            public Range getRange() {
                return this.bitRange;
            }
        }
    }

    /**
     * Same pattern as RegulatoryRegionRegister: one field covering bits 0..31, so getData() spans
     * the same 32 bits as getValue().
     */
    public static final class MacBypassDataRegister extends BlockBase {
        private static final BitFieldMapper<MacBypassDataField> fieldSet = RangeTable
                .<MacBypassDataField>buildTable(MacBypassDataField.values());
        private final BitFieldMapper<MacBypassDataField> register = createLayout();

        MacBypassDataRegister(int value) {
            register.setValue(value);
        }

        public int getData() {
            return register.getInt(MacBypassDataField.F0_data);
        }

        @Override
        public int getValue() {
            return this.register.asInt();
        }

        private static BitFieldMapper<MacBypassDataField> createLayout() {
            return fieldSet.copy();
        }

        @Override
        public RegisterBlock getBlock() {
            return RegisterBlock.Ox0401MacBypassBlock_HST_MBP_DATA;
        }

        /**
         * Meaning of bits in Ox0401MacBypassBlock_HST_MBP_DATA
         */
        public enum MacBypassDataField implements RangeProvider {
            F0_data(new Range(0, 31));

            private final Range range;

            MacBypassDataField(Range field) {
                this.range = field;
            }

            @Override
            public Range getRange() {
                return this.range;
            }
        }
    }

    /**
     * Same single full-word field layout; getOemData() spans the same 32 bits as getValue().
     */
    public static final class OemDataRegister extends BlockBase {
        private static final BitFieldMapper<OemConfigField> fieldSet = RangeTable
                .<OemConfigField>buildTable(OemConfigField.values());
        private final BitFieldMapper<OemConfigField> register = createLayout();

        OemDataRegister(int value) {
            register.setValue(value);
        }

        public int getOemData() {
            return register.getInt(OemConfigField.F0_oem_data);
        }

        @Override
        public int getValue() {
            return this.register.asInt();
        }

        private static BitFieldMapper<OemConfigField> createLayout() {
            return fieldSet.copy();
        }

        @Override
        public RegisterBlock getBlock() {
            return RegisterBlock.Ox0501OemConfigBlock_HST_OEM_DATA;
        }

        /**
         * Meaning of bits in Ox0501OemConfigBlock_HST_OEM_DATA
         */
        public enum OemConfigField implements RangeProvider {
            F0_oem_data(new Range(0, 31));

            private final Range range;

            OemConfigField(Range field) {
                this.range = field;
            }

            @Override
            public Range getRange() {
                return this.range;
            }
        }
    }

    /**
     * Single full-word field for the PA temperature calibration coefficient A0. getBlock() names
     * the same register that create_Register_0B90_10_HST_RFTC_CAL_PA_TEMP_A0 passes to
     * createWithParams.
     */
    public static final class PaTempA0Register extends BlockBase {
        private static final BitFieldMapper<PaTempA0Field> layout = RangeTable
                .<PaTempA0Field>buildTable(PaTempA0Field.values());
        private final BitFieldMapper<PaTempA0Field> register = createLayout();

        PaTempA0Register(int value) {
            register.setValue(value);
        }

        public int getPaTempA0() {
            return register.getInt(PaTempA0Field.F0_a0);
        }

        @Override
        public int getValue() {
            return this.register.asInt();
        }

        private static BitFieldMapper<PaTempA0Field> createLayout() {
            return layout.copy();
        }

        @Override
        public RegisterBlock getBlock() {
            return RegisterBlock.Ox0B90RftcBlock_HST_RFTC_CAL_PA_TEMP_A0;
        }

        /**
         * Meaning of bits in RegisterBlock.Ox0B90RftcBlock_HST_RFTC_CAL_PA_TEMP_A0
         */
        public enum PaTempA0Field implements RangeProvider {
            F0_a0(new Range(0, 31));

            private final Range range;

            PaTempA0Field(Range field) {
                this.range = field;
            }

            @Override
            public Range getRange() {
                return this.range;
            }
        }
    }

    /**
     * Base class of all register classes; the static methods build a register of the
     * given type from its field values.
     */
    public abstract static class BlockBase {

        /**
         * Every factory below passes its arguments to createWithParams as an int array in F0, F1,
         * F2… order, matching the F-number prefix of each parameter. When a layout gains or
         * reorders fields, the array order here has to change with it.
         */
        public static final RftcRfRevPwrA1Register create_Register_0B81_1_HST_RFTC_CAL_RFREVPWR_A1(int F0_a1) {
            return BlockBase.createWithParams(RftcRfRevPwrA1Register.class,
                    RegisterBlock.Ox0B81RftcBlock_HST_RFTC_CAL_RFREVPWR_A1, new int[]{F0_a1});
        }

        public static final RftcRfRevPwrA0Register create_Register_0B82_2_HST_RFTC_CAL_RFREVPWR_A0(int F0_a0) {
            return BlockBase.createWithParams(RftcRfRevPwrA0Register.class,
                    RegisterBlock.Ox0B82RftcBlock_HST_RFTC_CAL_RFREVPWR_A0, new int[]{F0_a0});
        }

        public static final RftcAmbientTempA2Register create_Register_0B83_3_HST_RFTC_CAL_AMBIENT_TEMP_A2(
                int F0_a2) {
            return BlockBase.createWithParams(RftcAmbientTempA2Register.class,
                    RegisterBlock.Ox0B83RftcBlock_HST_RFTC_CAL_AMBIENT_TEMP_A2, new int[]{F0_a2});
        }

        public static final RftcAmbientTempA1Register create_Register_0B84_4_HST_RFTC_CAL_AMBIENT_TEMP_A1(
                int F0_a1) {
            return BlockBase.createWithParams(RftcAmbientTempA1Register.class,
                    RegisterBlock.Ox0B84RftcBlock_HST_RFTC_CAL_AMBIENT_TEMP_A1, new int[]{F0_a1});
        }

        public static final RftcAmbientTempA0Register create_Register_0B85_5_HST_RFTC_CAL_AMBIENT_TEMP_A0(
                int F0_a0) {
            return BlockBase.createWithParams(RftcAmbientTempA0Register.class,
                    RegisterBlock.Ox0B85RftcBlock_HST_RFTC_CAL_AMBIENT_TEMP_A0, new int[]{F0_a0});
        }

        public static final RftcXcvrTempA2Register create_Register_0B86_6_HST_RFTC_CAL_XCVR_TEMP_A2(int F0_a2) {
            return BlockBase.createWithParams(RftcXcvrTempA2Register.class,
                    RegisterBlock.Ox0B86RftcBlock_HST_RFTC_CAL_XCVR_TEMP_A2, new int[]{F0_a2});
        }

        public static final RftcXcvrTempA1Register create_Register_0B87_7_HST_RFTC_CAL_XCVR_TEMP_A1(int F0_a1) {
            return BlockBase.createWithParams(RftcXcvrTempA1Register.class,
                    RegisterBlock.Ox0B87RftcBlock_HST_RFTC_CAL_XCVR_TEMP_A1, new int[]{F0_a1});
        }

        public static final RftcXcvrTempA0Register create_Register_0B88_8_HST_RFTC_CAL_XCVR_TEMP_A0(int F0_a0) {
            return BlockBase.createWithParams(RftcXcvrTempA0Register.class,
                    RegisterBlock.Ox0B88RftcBlock_HST_RFTC_CAL_XCVR_TEMP_A0, new int[]{F0_a0});
        }

        public static final RftcAntSenseA2Register create_Register_0B89_9_HST_RFTC_CAL_ANT_SENSE_A2(int F0_a2) {
            return BlockBase.createWithParams(RftcAntSenseA2Register.class,
                    RegisterBlock.Ox0B89RftcBlock_HST_RFTC_CAL_ANT_SENSE_A2, new int[]{F0_a2});
        }

        public static final RftcAntSenseA1Register create_Register_0B8A_A_HST_RFTC_CAL_ANT_SENSE_A1(int F0_a1) {
            return BlockBase.createWithParams(RftcAntSenseA1Register.class,
                    RegisterBlock.Ox0B8ARftcBlock_HST_RFTC_CAL_ANT_SENSE_A1, new int[]{F0_a1});
        }

        public static final RftcAntSenseA0Register create_Register_0B8B_B_HST_RFTC_CAL_ANT_SENSE_A0(int F0_a0) {
            return BlockBase.createWithParams(RftcAntSenseA0Register.class,
                    RegisterBlock.Ox0B8BRftcBlock_HST_RFTC_CAL_ANT_SENSE_A0, new int[]{F0_a0});
        }

        /**
         * Reserved bit groups are ordinary positional arguments, so callers supply their bits
         * explicitly; pass the value those bits should hold, usually read back from the register.
         */
        public static final RftcSjcExternalThresholdRegister create_Register_0B8C_C_HST_RFTC_SJC_EXTERNALLOTHRSH(
                int F0_enable, int F1_reserved_7_1, int F2_threshold, int F3_reserved_31_16) {
            return BlockBase.createWithParams(RftcSjcExternalThresholdRegister.class,
                    RegisterBlock.Ox0B8CRftcBlock_HST_RFTC_SJC_EXTERNALLOTHRSH,
                    new int[]{F0_enable, F1_reserved_7_1, F2_threshold, F3_reserved_31_16});
        }

        /**
         * Six positional values. The two reserved arguments sit at positions 1 and 5, between and
         * after the functional fields, so a shifted argument lands in the wrong bit group.
         */
        public static final RftcPaCurrentTrimRegister create_Register_0B8D_D_HST_RFTC_PA_CURRENT_TRIM(
                int F0_enable, int F1_reserved_3_1, int F2_pa_dvrbias, int F3_pa_bufbias,
                int F4_pa_pabias, int F5_reserved_31_19) {
            return BlockBase.createWithParams(RftcPaCurrentTrimRegister.class,
                    RegisterBlock.Ox0B8DRftcBlock_HST_RFTC_PA_CURRENT_TRIM,
                    new int[]{F0_enable, F1_reserved_3_1, F2_pa_dvrbias, F3_pa_bufbias, F4_pa_pabias, F5_reserved_31_19});
        }

        public static final RftcPaTempA2Register create_Register_0B8E_E_HST_RFTC_CAL_PA_TEMP_A2(int F0_a2) {
            return BlockBase.createWithParams(RftcPaTempA2Register.class,
                    RegisterBlock.Ox0B8ERftcBlock_HST_RFTC_CAL_PA_TEMP_A2, new int[]{F0_a2});
        }

        public static final RftcPaTempA1Register create_Register_0B8F_F_HST_RFTC_CAL_PA_TEMP_A1(int F0_a1) {
            return BlockBase.createWithParams(RftcPaTempA1Register.class,
                    RegisterBlock.Ox0B8FRftcBlock_HST_RFTC_CAL_PA_TEMP_A1, new int[]{F0_a1});
        }

        /**
         * The only factory here whose result class is shown. Its getBlock() returns the same
         * RegisterBlock constant passed here, and the other factories keep the same pairing.
         */
        public static final PaTempA0Register create_Register_0B90_10_HST_RFTC_CAL_PA_TEMP_A0(int F0_a0) {
            return BlockBase.createWithParams(PaTempA0Register.class,
                    RegisterBlock.Ox0B90RftcBlock_HST_RFTC_CAL_PA_TEMP_A0, new int[]{F0_a0});
        }

        public static final RftcPaCurrentA2Register create_Register_0B91_11_HST_RFTC_CAL_PA_CURRENT_A2(int F0_a2) {
            return BlockBase.createWithParams(RftcPaCurrentA2Register.class,
                    RegisterBlock.Ox0B91RftcBlock_HST_RFTC_CAL_PA_CURRENT_A2, new int[]{F0_a2});
        }

        public static final RftcPaCurrentA1Register create_Register_0B92_12_HST_RFTC_CAL_PA_CURRENT_A1(int F0_a1) {
            return BlockBase.createWithParams(RftcPaCurrentA1Register.class,
                    RegisterBlock.Ox0B92RftcBlock_HST_RFTC_CAL_PA_CURRENT_A1, new int[]{F0_a1});
        }

        public static final RftcPaCurrentA0Register create_Register_0B93_13_HST_RFTC_CAL_PA_CURRENT_A0(int F0_a0) {
            return BlockBase.createWithParams(RftcPaCurrentA0Register.class,
                    RegisterBlock.Ox0B93RftcBlock_HST_RFTC_CAL_PA_CURRENT_A0, new int[]{F0_a0});
        }

        public static final RftcEpcRssiRegister create_Register_0B94_14_HST_RFTC_CAL_EPC_RSSI(int F0_rssi_ref) {
            return BlockBase.createWithParams(RftcEpcRssiRegister.class,
                    RegisterBlock.Ox0B94RftcBlock_HST_RFTC_CAL_EPC_RSSI, new int[]{F0_rssi_ref});
        }

        public static final FrequencySelectorRegister create_Register_0C01_1_HST_RFTC_FRQCH_SEL_Selector(
                int F0_freq_channel) {
            return BlockBase.createWithParams(FrequencySelectorRegister.class,
                    RegisterBlock.Ox0C01FrequencyBlock_HST_RFTC_FRQCH_SEL_Selector, new int[]{F0_freq_channel});
        }

        public static final FrequencyCfgBankedRegister create_Register_0C02_2_HST_RFTC_FRQCH_CFG_Banked(
                int F0_status, int F1_reserved_31_1) {
            return BlockBase.createWithParams(FrequencyCfgBankedRegister.class,
                    RegisterBlock.Ox0C02FrequencyBlock_HST_RFTC_FRQCH_CFG_Banked,
                    new int[]{F0_status, F1_reserved_31_1});
        }

        public static final FrequencyDescPllDivMultRegister create_Register_0C03_3_HST_RFTC_FRQCH_DESC_PLLDIVMULT_Banked(
                int F0_mult_rat, int F1_div_rat, int F2_reserved_31_25) {
            return BlockBase.createWithParams(FrequencyDescPllDivMultRegister.class,
                    RegisterBlock.Ox0C03FrequencyBlock_HST_RFTC_FRQCH_DESC_PLLDIVMULT_Banked,
                    new int[]{F0_mult_rat, F1_div_rat, F2_reserved_31_25});
        }

        public static final FrequencyDescPllDacCtlRegister create_Register_0C04_4_HST_RFTC_FRQCH_DESC_PLLDACCTL_Banked(
                int F0_min_band, int F1_band_affinity, int F2_max_band, int F3_guard_band) {
            return BlockBase.createWithParams(FrequencyDescPllDacCtlRegister.class,
                    RegisterBlock.Ox0C04FrequencyBlock_HST_RFTC_FRQCH_DESC_PLLDACCTL_Banked,
                    new int[]{F0_min_band, F1_band_affinity, F2_max_band, F3_guard_band});
        }

        public static final FrequencyDescPllLockStat0Register create_Register_0C05_5_MAC_RFTC_FRQCH_DESC_PLLLOCKSTAT0_Banked(
                int F0_pa_pabias, int F1_vco_band, int F2_vco_bias, int F3_reserved_31_12) {
            return BlockBase.createWithParams(FrequencyDescPllLockStat0Register.class,
                    RegisterBlock.Ox0C05FrequencyBlock_MAC_RFTC_FRQCH_DESC_PLLLOCKSTAT0_Banked,
                    new int[]{F0_pa_pabias, F1_vco_band, F2_vco_bias, F3_reserved_31_12});
        }

        public static final FrequencyDescPllLockStat1Register create_Register_0C06_6_MAC_RFTC_FRQCH_DESC_PLLLOCKSTAT1_Banked(
                int F0_duration) {
            return BlockBase.createWithParams(FrequencyDescPllLockStat1Register.class,
                    RegisterBlock.Ox0C06FrequencyBlock_MAC_RFTC_FRQCH_DESC_PLLLOCKSTAT1_Banked, new int[]{F0_duration});
        }

        public static final FrequencyCmdStartRegister create_Register_0C08_8_HST_RFTC_FRQCH_CMDSTART(
                int F0_chan_idx, int F1_enable, int F2_reserved_31_9) {
            return BlockBase.createWithParams(FrequencyCmdStartRegister.class,
                    RegisterBlock.Ox0C08FrequencyBlock_HST_RFTC_FRQCH_CMDSTART,
                    new int[]{F0_chan_idx, F1_enable, F2_reserved_31_9});
        }

        public static final PllLastLockFreqRegister create_Register_0C09_9_HST_RFTC_PLL_LAST_LOCK_FREQ(
                int F0_frequency) {
            return BlockBase.createWithParams(PllLastLockFreqRegister.class,
                    RegisterBlock.Ox0C09FrequencyBlock_HST_RFTC_PLL_LAST_LOCK_FREQ, new int[]{F0_frequency});
        }

        public static final ReservedCustomerRegister create_Register_0F00_0_RESERVED_CUSTOMER(int F0_reserved_31_0) {
            return BlockBase.createWithParams(ReservedCustomerRegister.class,
                    RegisterBlock.Ox0F00ReservedCustomerBlock_RESERVED_CUSTOMER, new int[]{F0_reserved_31_0});
        }

        public static final HostCommandRegister create_Register_F000_0_HST_CMD(int F0_command) {
            return BlockBase.createWithParams(HostCommandRegister.class, RegisterBlock.OxF000HostCommandBlock_HST_CMD,
                    new int[]{F0_command});
        }

        /**
         * Identifies which register a value belongs to; each subclass returns one fixed constant.
         */
        public abstract RegisterBlock getBlock();

        /**
         * The raw 32-bit register word with all fields packed in, including reserved bits.
         */
        public abstract int getValue();
    }

    /**
     * MAC version word split into four 8-bit fields, lowest byte first. For example, value
     * 0x01020304 gives major 1, minor 2, maintenance 3 and release number 4.
     */
    public static final class MacVersionRegister extends BlockBase {
        private static final BitFieldMapper<GeneralVersionField> fieldSet = RangeTable
                .<GeneralVersionField>buildTable(GeneralVersionField.values());
        private final BitFieldMapper<GeneralVersionField> register = createLayout();

        MacVersionRegister(int value) {
            register.setValue(value);
        }

        /**
         * Builds the word field by field, so every bit group is written and none is left at the
         * template's initial content. Field ranges do not overlap, so the order of the setField
         * calls does not affect the result.
         */
        MacVersionRegister(int field0, int field1, int field2, int field3) {
            this.register.setField(GeneralVersionField.F0_release_number, field0);
            this.register.setField(GeneralVersionField.F1_maintenance_version, field1);
            this.register.setField(GeneralVersionField.F2_minor_version, field2);
            this.register.setField(GeneralVersionField.F3_major_version, field3);
        }

        public int getReleaseNumber() {
            return register.getInt(GeneralVersionField.F0_release_number);
        }

        public int getMaintenanceVersion() {
            return register.getInt(GeneralVersionField.F1_maintenance_version);
        }

        public int getMinorVersion() {
            return register.getInt(GeneralVersionField.F2_minor_version);
        }

        public int getMajorVersion() {
            return register.getInt(GeneralVersionField.F3_major_version);
        }

        @Override
        public int getValue() {
            return this.register.asInt();
        }

        private static BitFieldMapper<GeneralVersionField> createLayout() {
            return fieldSet.copy();
        }

        @Override
        public RegisterBlock getBlock() {
            return RegisterBlock.Ox0000GeneralBlock_MAC_VER_Ro;
        }

        /**
         * Meaning of bits in RegisterBlock.Ox0000GeneralBlock_MAC_VER_Ro
         */
        public enum GeneralVersionField implements RangeProvider {
            /**
             * Ranges tile bits 0..31 with no gaps or overlaps. A new or resized field must keep
             * that tiling, or setField on one field would alter another.
             */
            F0_release_number(new Range(0, 7)),
            F1_maintenance_version(new Range(8, 15)),
            F2_minor_version(new Range(16, 23)),
            F3_major_version(new Range(24, 31));

            private final Range range;

            GeneralVersionField(Range field) {
                this.range = field;
            }

            @Override
            public Range getRange() {
                return this.range;
            }
        }
    }

    /**
     * MAC info word made of nine fields, including two reserved groups and two single-bit flags.
     */
    public static final class MacInfoRegister extends BlockBase {
        private static final BitFieldMapper<GeneralInfoField> fieldSet = RangeTable
                .<GeneralInfoField>buildTable(GeneralInfoField.values());
        private final BitFieldMapper<GeneralInfoField> register = createLayout();

        MacInfoRegister(int value) {
            register.setValue(value);
        }

        /**
         * Parameters map one-to-one onto F0..F8 in declaration order, reserved groups included, so
         * callers must pass a value for bits 14..15 and 24..31 too.
         */
        MacInfoRegister(int field0, int field1, int field2, int field3, int field4, int field5, int field6,
                        int field7, int field8) {
            this.register.setField(GeneralInfoField.F0_target_build, field0);
            this.register.setField(GeneralInfoField.F1_host_mac_interface_type, field1);
            this.register.setField(GeneralInfoField.F2_debug_shell_boot_delay, field2);
            this.register.setField(GeneralInfoField.F3_boot_splash_screen, field3);
            this.register.setField(GeneralInfoField.F4_boot_loader_info, field4);
            this.register.setField(GeneralInfoField.F5_reserved_15_14, field5);
            this.register.setField(GeneralInfoField.F6_target_platform, field6);
            this.register.setField(GeneralInfoField.F7_transceiver_chip, field7);
            this.register.setField(GeneralInfoField.F8_reserved_31_24, field8);
        }

        public int getTargetBuild() {
            return register.getInt(GeneralInfoField.F0_target_build);
        }

        public int getHostMacInterfaceType() {
            return register.getInt(GeneralInfoField.F1_host_mac_interface_type);
        }

        public int getDebugShellBootDelay() {
            return register.getInt(GeneralInfoField.F2_debug_shell_boot_delay);
        }

        public int getBootSplashScreen() {
            return register.getInt(GeneralInfoField.F3_boot_splash_screen);
        }

        public int getBootLoaderInfo() {
            return register.getInt(GeneralInfoField.F4_boot_loader_info);
        }

        public int getReserved15To14() {
            return register.getInt(GeneralInfoField.F5_reserved_15_14);
        }

        public int getTargetPlatform() {
            return register.getInt(GeneralInfoField.F6_target_platform);
        }

        public int getTransceiverChip() {
            return register.getInt(GeneralInfoField.F7_transceiver_chip);
        }

        public int getReserved31To24() {
            return register.getInt(GeneralInfoField.F8_reserved_31_24);
        }

        @Override
        public int getValue() {
            return this.register.asInt();
        }

        private static BitFieldMapper<GeneralInfoField> createLayout() {
            return fieldSet.copy();
        }

        @Override
        public RegisterBlock getBlock() {
            return RegisterBlock.Ox0001GeneralBlock_MAC_INFO_Ro;
        }

        /**
         * Meaning of bits in RegisterBlock.Ox0001GeneralBlock_MAC_INFO_Ro
         */
        public enum GeneralInfoField implements RangeProvider {
            /**
             * Contiguous tiling of bits 0..31: 4+4+4+1+1+2+4+4+8 = 32 bits. For example,
             * 0x00321005 gives target build 5, boot splash screen 1, target platform 2,
             * transceiver chip 3 and zero elsewhere.
             */
            F0_target_build(new Range(0, 3)),
            F1_host_mac_interface_type(new Range(4, 7)),
            F2_debug_shell_boot_delay(new Range(8, 11)),
            /**
             * A single-bit range, so getBootSplashScreen() and getBootLoaderInfo() only ever
             * return 0 or 1.
             */
            F3_boot_splash_screen(new Range(12, 12)),
            F4_boot_loader_info(new Range(13, 13)),
            F5_reserved_15_14(new Range(14, 15)),
            F6_target_platform(new Range(16, 19)),
            F7_transceiver_chip(new Range(20, 23)),
            F8_reserved_31_24(new Range(24, 31));

            private final Range range;

            GeneralInfoField(Range field) {
                this.range = field;
            }

            @Override
            public Range getRange() {
                return this.range;
            }
        }
    }

    /**
     * RF transceiver info split into two 16-bit halves.
     */
    public static final class RfTransInfoRegister extends BlockBase {
        private static final BitFieldMapper<GeneralRfTransInfoField> fieldSet = RangeTable
                .<GeneralRfTransInfoField>buildTable(GeneralRfTransInfoField.values());
        private final BitFieldMapper<GeneralRfTransInfoField> register = createLayout();

        RfTransInfoRegister(int value) {
            register.setValue(value);
        }

        RfTransInfoRegister(int field0, int field1) {
            register.setField(GeneralRfTransInfoField.F0_chip_rev, field0);
            register.setField(GeneralRfTransInfoField.F1_ctl_blk_rev, field1);
        }

        public int getChipRev() {
            return register.getInt(GeneralRfTransInfoField.F0_chip_rev);
        }

        public int getCtlBlkRev() {
            return register.getInt(GeneralRfTransInfoField.F1_ctl_blk_rev);
        }

        @Override
        public int getValue() {
            return this.register.asInt();
        }

        private static BitFieldMapper<GeneralRfTransInfoField> createLayout() {
            return fieldSet.copy();
        }

        @Override
        public RegisterBlock getBlock() {
            return RegisterBlock.Ox0002GeneralBlock_MAC_RFTRANSINFO_Ro;
        }

        /**
         * Meaning of bits in RegisterBlock.Ox0002GeneralBlock_MAC_RFTRANSINFO_Ro
         */
        public enum GeneralRfTransInfoField implements RangeProvider {
            /**
             * For example, 0xABCD1234 gives chip_rev 0x1234 and ctl_blk_rev 0xABCD.
             */
            F0_chip_rev(new Range(0, 15)),
            F1_ctl_blk_rev(new Range(16, 31));

            private final Range range;

            GeneralRfTransInfoField(Range field) {
                this.range = field;
            }

            @Override
            public Range getRange() {
                return this.range;
            }
        }
    }

    /**
     * Only a whole-word reserved field is declared, so getReserved() exposes the raw 32 bits, the
     * same bits getValue() returns.
     */
    public static final class Dbg1Register extends BlockBase {
        private static final BitFieldMapper<MacDebug1Field> layout = RangeTable
                .<MacDebug1Field>buildTable(MacDebug1Field.values());
        private final BitFieldMapper<MacDebug1Field> register = createLayout();

        Dbg1Register(int value) {
            register.setValue(value);
        }

        public int getReserved() {
            return register.getInt(MacDebug1Field.F0_reserved_31_0);
        }

        @Override
        public int getValue() {
            return this.register.asInt();
        }

        private static BitFieldMapper<MacDebug1Field> createLayout() {
            return layout.copy();
        }

        @Override
        public RegisterBlock getBlock() {
            return RegisterBlock.Ox0003GeneralBlock_MAC_DBG1;
        }

        /**
         * Meaning of bits in RegisterBlock.Ox0003GeneralBlock_MAC_DBG1
         */
        public enum MacDebug1Field implements RangeProvider {
            F0_reserved_31_0(new Range(0, 31));

            private final Range range;

            MacDebug1Field(Range field) {
                this.range = field;
            }

            @Override
            public Range getRange() {
                return this.range;
            }
        }
    }

    /**
     * Same full-word reserved layout as Dbg1Register; getReserved() spans the same 32 bits as
     * getValue().
     */
    public static final class Dbg2Register extends BlockBase {
        private static final BitFieldMapper<MacDebug2Field> layout = RangeTable
                .<MacDebug2Field>buildTable(MacDebug2Field.values());
        private final BitFieldMapper<MacDebug2Field> register = createLayout();

        Dbg2Register(int value) {
            register.setValue(value);
        }

        public int getReserved() {
            return register.getInt(MacDebug2Field.F0_reserved_31_0);
        }

        @Override
        public int getValue() {
            return this.register.asInt();
        }

        private static BitFieldMapper<MacDebug2Field> createLayout() {
            return layout.copy();
        }

        @Override
        public RegisterBlock getBlock() {
            return RegisterBlock.Ox0004GeneralBlock_MAC_DBG2;
        }

        /**
         * Meaning of bits in RegisterBlock.Ox0004GeneralBlock_MAC_DBG2
         */
        public enum MacDebug2Field implements RangeProvider {
            F0_reserved_31_0(new Range(0, 31));

            private final Range range;

            MacDebug2Field(Range field) {
                this.range = field;
            }

            @Override
            public Range getRange() {
                return this.range;
            }
        }
    }

    /**
     * MAC error word: the code occupies the low 16 bits and the high 16 bits are reserved.
     */
    public static final class MacErrorRegister extends BlockBase {
        private static final BitFieldMapper<GeneralErrorField> fieldSet = RangeTable
                .<GeneralErrorField>buildTable(GeneralErrorField.values());
        private final BitFieldMapper<GeneralErrorField> register = createLayout();

        MacErrorRegister(int value) {
            register.setValue(value);
        }

        /**
         * Both halves are set explicitly, so the reserved upper half takes whatever the caller
         * passes in field1.
         */
        MacErrorRegister(int field0, int field1) {
            register.setField(GeneralErrorField.F0_code, field0);
            register.setField(GeneralErrorField.F1_reserved_31_16, field1);
        }

        public int getCode() {
            return register.getInt(GeneralErrorField.F0_code);
        }

        public int getReserved31To16() {
            return register.getInt(GeneralErrorField.F1_reserved_31_16);
        }

        @Override
        public int getValue() {
            return this.register.asInt();
        }

        private static BitFieldMapper<GeneralErrorField> createLayout() {
            return fieldSet.copy();
        }

        @Override
        public RegisterBlock getBlock() {
            return RegisterBlock.Ox0005GeneralBlock_MAC_ERROR_Ro;
        }

        /**
         * Meaning of bits in RegisterBlock.Ox0005GeneralBlock_MAC_ERROR_Ro
         */
        public enum GeneralErrorField implements RangeProvider {
            /**
             * For example, 0x00000102 gives code 0x0102 (258) and reserved 0.
             */
            F0_code(new Range(0, 15)),
            F1_reserved_31_16(new Range(16, 31));

            private final Range range;

            GeneralErrorField(Range field) {
                this.range = field;
            }

            @Override
            public Range getRange() {
                return this.range;
            }
        }
    }
}
