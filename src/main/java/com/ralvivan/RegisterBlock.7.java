package com.ralvivan;

import com.ralvivan.RegisterLayout.RangeTable;
import com.ralvivan.RegisterLayout.RangeTable.RangeProvider.Range;
import com.ralvivan.support.util.BitFields.Bits;

/**
 * Each nested class is a view of one 32-bit register: a field layout built once per class plus a
 * mapper held by each instance. The constructors are package-private, so only code in com.ralvivan
 * can create these views.
 */
enum RegisterBlock {
    /**
     * The lone semicolon closes an empty constant list. Java requires it before an enum body can
     * declare nested types or members.
     */
    ;

    /**
     * Block codes are not contiguous. They run 0x0000 to 0x000C, then skip to 0x000F and 0x00F0.
     * Declaration order therefore says nothing about the code.
     */
    public enum BlockId {
        GeneralBlock(0x0000),
        TestBlock(0x0001),
        PlatformControlBlock(0x0002),
        ProtocolSchedulerBlock(0x0003),
        MACBypassBlock(0x0004),
        OEMConfigBlock(0x0005),
        GPIOBlock(0x0006),
        AntennaBlock(0x0007),
        TagSelectBlock(0x0008),
        InventoryBlock(0x0009),
        TagAccessBlock(0x000A),
        RFTCBlock(0x000B),
        FrequencyBlock(0x000C),
        ReservedCustomerBlock(0x000F),
        HostCommandBlock(0x00F0);
        private final int block;

        BlockId(int block) {
            this.block = block;
        }

        /**
         * Returns the block code, not the ordinal. Use this when a number is needed:
         * ReservedCustomerBlock has ordinal 13 but code 0x000F (15), and HostCommandBlock has
         * ordinal 14 but code 0x00F0 (240).
         */
        public int getRange() {
            return block;
        }
    }

    /**
     * Register view with a single field that spans the whole word.
     */
    public static final class Dbg1Register extends BlockBase {
        /**
         * Built once, when the class initialises, from every constant of the field enum. Adding a
         * constant to the enum adds it to this layout.
         */
        private static final Bits.BitFieldMapper<MacDebug1Field> layout = RangeTable.buildTable(MacDebug1Field.values());
        /**
         * Each instance takes its mapper from createLayout() rather than using the static layout
         * field directly. The constructor's setValue therefore goes to the mapper this instance
         * holds.
         */
        private final Bits.BitFieldMapper<MacDebug1Field> register = createLayout();

        Dbg1Register(int value) {
            register.setValue(value);
        }

        public int getReserved() {
            return register.getInt(MacDebug1Field.F0_reserved_31_0);
        }

        /**
         * Returns the whole word through the instance's mapper, reserved field included.
         */
        @Override
        public int getValue() {
            return register.asInt();
        }

        private static Bits.BitFieldMapper<MacDebug1Field> createLayout() {
            return layout.copy();
        }

        public enum MacDebug1Field implements RangeTable.RangeProvider {

            /**
             * Range bounds are bit positions, low first, both inclusive. 0..31 covers all 32 bits,
             * so getReserved reads the same bits that getValue returns.
             */
            F0_reserved_31_0(new Range(0, 31));

            private final Range range;

            MacDebug1Field(Range range) {
                this.range = range;
            }


            @Override
            public Range getRange() {
                return range;
            }

        }

        @Override
        public RegisterBlock getBlock() {
            return Ox0003GeneralBlock_MAC_DBG1;
        }
    }

    /**
     * Same shape as Dbg1Register, but getBlock reports a different entry. Keep the two getBlock
     * results distinct when editing either class.
     */
    public static final class Dbg2Register extends BlockBase {
        private static final Bits.BitFieldMapper<MacDebug2Field> layout = RangeTable.buildTable(MacDebug2Field.values());
        private final Bits.BitFieldMapper<MacDebug2Field> register = createLayout();

        Dbg2Register(int value) {
            register.setValue(value);
        }

        public int getReserved() {
            return register.getInt(MacDebug2Field.F0_reserved_31_0);
        }

        @Override
        public int getValue() {
            return register.asInt();
        }

        private static Bits.BitFieldMapper<MacDebug2Field> createLayout() {
            return layout.copy();
        }

        public enum MacDebug2Field implements RangeTable.RangeProvider {

            F0_reserved_31_0(new Range(0, 31));

            private final Range range;

            MacDebug2Field(Range range) {
                this.range = range;
            }


            @Override
            public Range getRange() {
                return range;
            }

        }

        @Override
        public RegisterBlock getBlock() {
            return RegisterBlock.Ox0004GeneralBlock_MAC_DBG2;
        }
    }

    /**
     * Same pattern as the other views, with the static layout named fieldSet and the instance
     * mapper named bits.
     */
    public static final class KeyRegister extends BlockBase {
        private static final Bits.BitFieldMapper<KeyField> fieldSet = RangeTable.buildTable(KeyField.values());
        private final Bits.BitFieldMapper<KeyField> bits = createRegister();

        KeyRegister(int value) {
            bits.setValue(value);
        }

        public int getKey() {
            return bits.getInt(KeyField.F0_key);
        }

        @Override
        public int getValue() {
            return bits.asInt();
        }

        private static Bits.BitFieldMapper<KeyField> createRegister() {
            return fieldSet.copy();
        }

        public enum KeyField implements RangeTable.RangeProvider {
            /**
             * One field over bits 0..31, so getKey reads the whole register word.
             */
            F0_key(new Range(0, 31));

            private final Range range;

            KeyField(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return range;
            }

        }

        @Override
        public RegisterBlock getBlock() {
            return Ox000AGeneralBlock_MAC_KEY_Ro;
        }
    }

    /**
     * Register view with one whole-word field.
     */
    public static final class EngTestResultBlock extends BlockBase {
        private static final Bits.BitFieldMapper<EngTestResultField> layout = RangeTable.buildTable(EngTestResultField.values());
        private final Bits.BitFieldMapper<EngTestResultField> register = createRegister();

        EngTestResultBlock(int value) {
            register.setValue(value);
        }

        public int getResult() {
            return register.getInt(EngTestResultField.F0_result);
        }

        @Override
        public int getValue() {
            return register.asInt();
        }

        private static Bits.BitFieldMapper<EngTestResultField> createRegister() {
            return layout.copy();
        }

        public enum EngTestResultField implements RangeTable.RangeProvider {

            F0_result(new Range(0, 31));

            private final Range range;

            EngTestResultField(Range range) {
                this.range = range;
            }


            @Override
            public Range getRange() {
                return range;
            }

        }

        @Override
        public RegisterBlock getBlock() {
            return Ox0112TestBlock_HST_ENGTEST_RESULT_BankedRo;
        }
    }

    /**
     * Register view with a two-bit field at the bottom of the word and the rest reserved.
     */
    public static final class TestAntennaBlock extends BlockBase {
        private static final Bits.BitFieldMapper<TestAntennaField> layout = RangeTable.buildTable(TestAntennaField.values());
        private final Bits.BitFieldMapper<TestAntennaField> register = createRegister();

        TestAntennaBlock(int value) {
            register.setValue(value);
        }

        /**
         * Builds the word field by field, in enum order, as an alternative to passing a raw value.
         * The reserved field is a parameter like any other, so callers choose what goes in bits
         * 2..31.
         */
        TestAntennaBlock(int F0_tx_rx_port, int F1_reserved_31_2) {
            register.setField(TestAntennaField.F0_tx_rx_port, F0_tx_rx_port);
            register.setField(TestAntennaField.F1_reserved_31_2, F1_reserved_31_2);
        }

        public int getTxRxPort() {
            return register.getInt(TestAntennaField.F0_tx_rx_port);
        }

        public int getReserved31_2() {
            return register.getInt(TestAntennaField.F1_reserved_31_2);
        }

        @Override
        public int getValue() {
            return register.asInt();
        }

        private static Bits.BitFieldMapper<TestAntennaField> createRegister() {
            return layout.copy();
        }

        public enum TestAntennaField implements RangeTable.RangeProvider {
            /**
             * With inclusive bounds, a raw value of 6 (binary 110) splits into tx_rx_port = 2
             * (bits 0..1 = 10) and reserved_31_2 = 1 (bit 2). A two-bit field holds 0..3.
             */
            F0_tx_rx_port(new Range(0, 1)),
            F1_reserved_31_2(new Range(2, 31));

            private final Range range;

            TestAntennaField(Range range) {
                this.range = range;
            }


            @Override
            public Range getRange() {
                return range;
            }

        }

        @Override
        public RegisterBlock getBlock() {
            return Ox0113TestBlock_HST_TEST_ANTENNA;
        }
    }

    /**
     * Register view with one whole-word field.
     */
    public static final class TestRfPowerBlock extends BlockBase {
        private static final Bits.BitFieldMapper<TestRfPowerField> layout = RangeTable.buildTable(TestRfPowerField.values());
        private final Bits.BitFieldMapper<TestRfPowerField> register = createRegister();

        TestRfPowerBlock(int value) {
            register.setValue(value);
        }

        public int getPower() {
            return register.getInt(TestRfPowerField.F0_power);
        }

        @Override
        public int getValue() {
            return register.asInt();
        }

        private static Bits.BitFieldMapper<TestRfPowerField> createRegister() {
            return layout.copy();
        }

        public enum TestRfPowerField implements RangeTable.RangeProvider {

            F0_power(new Range(0, 31));

            private final Range range;

            TestRfPowerField(Range range) {
                this.range = range;
            }


            @Override
            public Range getRange() {
                return range;
            }

        }

        @Override
        public RegisterBlock getBlock() {
            return Ox0114TestBlock_HST_TEST_RFPOWER;
        }
    }

    /**
     * Register view with one whole-word field.
     */
    public static final class InjectRandomTxCountBlock extends BlockBase {
        private static final Bits.BitFieldMapper<InjectRandomTxCountField> layout = RangeTable.buildTable(InjectRandomTxCountField.values());
        private final Bits.BitFieldMapper<InjectRandomTxCountField> register = createRegister();

        InjectRandomTxCountBlock(int value) {
            register.setValue(value);
        }

        public int getCount() {
            return register.getInt(InjectRandomTxCountField.F0_count);
        }

        @Override
        public int getValue() {
            return register.asInt();
        }

        private static Bits.BitFieldMapper<InjectRandomTxCountField> createRegister() {
            return layout.copy();
        }

        public enum InjectRandomTxCountField implements RangeTable.RangeProvider {

            F0_count(new Range(0, 31));

            private final Range range;

            InjectRandomTxCountField(Range range) {
                this.range = range;
            }


            @Override
            public Range getRange() {
                return range;
            }

        }

        @Override
        public RegisterBlock getBlock() {
            return Ox0115TestBlock_HST_INJECT_RANDOM_TX_COUNT;
        }
    }

    /**
     * Register view with one-bit flags at bit 0 and bit 4, with reserved ranges between and above
     * them.
     */
    public static final class TestManualOverrideBlock extends BlockBase {
        private static final Bits.BitFieldMapper<TestManualOverrideField> layout = RangeTable.buildTable(TestManualOverrideField.values());
        private final Bits.BitFieldMapper<TestManualOverrideField> register = createRegister();

        TestManualOverrideBlock(int value) {
            register.setValue(value);
        }

        /**
         * All four fields, reserved ones included, must be supplied. Arguments go to fields in
         * enum order.
         */
        TestManualOverrideBlock(int F0_enable_external_vco, int F1_reserved_3_1, int F2_disable_txfilt_cap, int F3_reserved_31_5) {
            register.setField(TestManualOverrideField.F0_enable_external_vco, F0_enable_external_vco);
            register.setField(TestManualOverrideField.F1_reserved_3_1, F1_reserved_3_1);
            register.setField(TestManualOverrideField.F2_disable_txfilt_cap, F2_disable_txfilt_cap);
            register.setField(TestManualOverrideField.F3_reserved_31_5, F3_reserved_31_5);
        }

        public int getEnableExternalVco() {
            return register.getInt(TestManualOverrideField.F0_enable_external_vco);
        }

        public int getReserved3_1() {
            return register.getInt(TestManualOverrideField.F1_reserved_3_1);
        }

        public int getDisableTxfiltCap() {
            return register.getInt(TestManualOverrideField.F2_disable_txfilt_cap);
        }

        public int getReserved31_5() {
            return register.getInt(TestManualOverrideField.F3_reserved_31_5);
        }

        @Override
        public int getValue() {
            return register.asInt();
        }

        private static Bits.BitFieldMapper<TestManualOverrideField> createRegister() {
            return layout.copy();
        }

        public enum TestManualOverrideField implements RangeTable.RangeProvider {
            /**
             * A raw value of 0x11 (binary 1_0001) sets enable_external_vco = 1 and
             * disable_txfilt_cap = 1, with both reserved fields 0.
             */
            F0_enable_external_vco(new Range(0, 0)),
            F1_reserved_3_1(new Range(1, 3)),
            F2_disable_txfilt_cap(new Range(4, 4)),
            F3_reserved_31_5(new Range(5, 31));

            private final Range range;

            TestManualOverrideField(Range range) {
                this.range = range;
            }


            @Override
            public Range getRange() {
                return range;
            }

        }

        @Override
        public RegisterBlock getBlock() {
            return Ox0116TestBlock_HST_TEST_MANUAL_OVERRIDE;
        }
    }

    /**
     * Register view with seven fields that together cover bits 0..31.
     */
    public static final class FormatOemConfigBlock extends BlockBase {
        private static final Bits.BitFieldMapper<FormatOemConfigField> layout = RangeTable.buildTable(FormatOemConfigField.values());
        private final Bits.BitFieldMapper<FormatOemConfigField> register = createRegister();

        FormatOemConfigBlock(int value) {
            register.setValue(value);
        }

        /**
         * The seven arguments match the seven fields in enum order. Both reserved fields are taken
         * from the caller.
         */
        FormatOemConfigBlock(int F0_enable, int F1_reserved_3_1, int F2_hostif, int F3_region, int F4_platform, int F5_lbt_enable, int F6_reserved_31_21) {
            register.setField(FormatOemConfigField.F0_enable, F0_enable);
            register.setField(FormatOemConfigField.F1_reserved_3_1, F1_reserved_3_1);
            register.setField(FormatOemConfigField.F2_hostif, F2_hostif);
            register.setField(FormatOemConfigField.F3_region, F3_region);
            register.setField(FormatOemConfigField.F4_platform, F4_platform);
            register.setField(FormatOemConfigField.F5_lbt_enable, F5_lbt_enable);
            register.setField(FormatOemConfigField.F6_reserved_31_21, F6_reserved_31_21);
        }

        public int getEnable() {
            return register.getInt(FormatOemConfigField.F0_enable);
        }

        public int getReserved3_1() {
            return register.getInt(FormatOemConfigField.F1_reserved_3_1);
        }

        public int getHostif() {
            return register.getInt(FormatOemConfigField.F2_hostif);
        }

        public int getRegion() {
            return register.getInt(FormatOemConfigField.F3_region);
        }

        public int getPlatform() {
            return register.getInt(FormatOemConfigField.F4_platform);
        }

        public int getLbtEnable() {
            return register.getInt(FormatOemConfigField.F5_lbt_enable);
        }

        public int getReserved31_21() {
            return register.getInt(FormatOemConfigField.F6_reserved_31_21);
        }

        @Override
        public int getValue() {
            return register.asInt();
        }

        private static Bits.BitFieldMapper<FormatOemConfigField> createRegister() {
            return layout.copy();
        }

        public enum FormatOemConfigField implements RangeTable.RangeProvider {
            /**
             * Widths: enable 1 bit, hostif 4 bits (0..15), region 8 bits (0..255), platform 4
             * bits, lbt_enable 1 bit. For example, 0x00120301 gives enable = 1, hostif = 0, region
             * = 3, platform = 2 and lbt_enable = 1.
             */
            F0_enable(new Range(0, 0)),
            F1_reserved_3_1(new Range(1, 3)),
            F2_hostif(new Range(4, 7)),
            F3_region(new Range(8, 15)),
            F4_platform(new Range(16, 19)),
            F5_lbt_enable(new Range(20, 20)),
            F6_reserved_31_21(new Range(21, 31));

            private final Range range;

            FormatOemConfigField(Range range) {
                this.range = range;
            }


            @Override
            public Range getRange() {
                return range;
            }

        }

        @Override
        public RegisterBlock getBlock() {
            return Ox0120TestBlock_HST_FORMAT_OEM_CONFIGURATION;
        }
    }

    /**
     * Register view with one whole-word field.
     */
    public static final class FormatOemKeyCheckBlock extends BlockBase {
        private static final Bits.BitFieldMapper<FormatOemKeyCheckField> layout = RangeTable.buildTable(FormatOemKeyCheckField.values());
        private final Bits.BitFieldMapper<FormatOemKeyCheckField> register = createRegister();

        FormatOemKeyCheckBlock(int value) {
            register.setValue(value);
        }

        public int getKey() {
            return register.getInt(FormatOemKeyCheckField.F0_key);
        }

        @Override
        public int getValue() {
            return register.asInt();
        }

        private static Bits.BitFieldMapper<FormatOemKeyCheckField> createRegister() {
            return layout.copy();
        }

        public enum FormatOemKeyCheckField implements RangeTable.RangeProvider {

            F0_key(new Range(0, 31));

            private final Range range;

            FormatOemKeyCheckField(Range range) {
                this.range = range;
            }


            @Override
            public Range getRange() {
                return range;
            }

        }

        @Override
        public RegisterBlock getBlock() {
            return Ox0121TestBlock_HST_FORMAT_OEM_KEY_CHECK;
        }
    }

    /**
     * Register view mixing one-bit write flags with three-bit fields, reserved ranges filling the
     * rest.
     */
    public static final class CalibrationControlBlock extends BlockBase {
        private static final Bits.BitFieldMapper<CalibrationControlField> layout = RangeTable.buildTable(CalibrationControlField.values());
        private final Bits.BitFieldMapper<CalibrationControlField> register = createRegister();

        CalibrationControlBlock(int value) {
            register.setValue(value);
        }

        /**
         * The ten arguments match the ten fields in enum order. Each is written with setField into
         * this instance's mapper.
         */
        CalibrationControlBlock(int F0_gross_gain_oem_write, int F1_reserved_3_1, int F2_dc_offset_oem_write, int F3_dc_offset_adc, int F4_lbt_rssi_threshold_oem_write, int F5_lbt_rssi_threshold_cordic, int F6_pa_bias_dac_oem_write, int F7_pa_current_coeff_write, int F8_reserved_15_13, int F9_reserved_31_16) {
            register.setField(CalibrationControlField.F0_gross_gain_oem_write, F0_gross_gain_oem_write);
            register.setField(CalibrationControlField.F1_reserved_3_1, F1_reserved_3_1);
            register.setField(CalibrationControlField.F2_dc_offset_oem_write, F2_dc_offset_oem_write);
            register.setField(CalibrationControlField.F3_dc_offset_adc, F3_dc_offset_adc);
            register.setField(CalibrationControlField.F4_lbt_rssi_threshold_oem_write, F4_lbt_rssi_threshold_oem_write);
            register.setField(CalibrationControlField.F5_lbt_rssi_threshold_cordic, F5_lbt_rssi_threshold_cordic);
            register.setField(CalibrationControlField.F6_pa_bias_dac_oem_write, F6_pa_bias_dac_oem_write);
            register.setField(CalibrationControlField.F7_pa_current_coeff_write, F7_pa_current_coeff_write);
            register.setField(CalibrationControlField.F8_reserved_15_13, F8_reserved_15_13);
            register.setField(CalibrationControlField.F9_reserved_31_16, F9_reserved_31_16);
        }

        public int getGrossGainOemWrite() {
            return register.getInt(CalibrationControlField.F0_gross_gain_oem_write);
        }

        public int getReserved3_1() {
            return register.getInt(CalibrationControlField.F1_reserved_3_1);
        }

        public int getDcOffsetOemWrite() {
            return register.getInt(CalibrationControlField.F2_dc_offset_oem_write);
        }

        public int getDcOffsetAdc() {
            return register.getInt(CalibrationControlField.F3_dc_offset_adc);
        }

        public int getLbtRssiThresholdOemWrite() {
            return register.getInt(CalibrationControlField.F4_lbt_rssi_threshold_oem_write);
        }

        public int getLbtRssiThresholdCordic() {
            return register.getInt(CalibrationControlField.F5_lbt_rssi_threshold_cordic);
        }

        public int getPaBiasDacOemWrite() {
            return register.getInt(CalibrationControlField.F6_pa_bias_dac_oem_write);
        }

        public int getPaCurrentCoeffWrite() {
            return register.getInt(CalibrationControlField.F7_pa_current_coeff_write);
        }

        public int getReserved15_13() {
            return register.getInt(CalibrationControlField.F8_reserved_15_13);
        }

        public int getReserved31_16() {
            return register.getInt(CalibrationControlField.F9_reserved_31_16);
        }

        @Override
        public int getValue() {
            return register.asInt();
        }

        private static Bits.BitFieldMapper<CalibrationControlField> createRegister() {
            return layout.copy();
        }

        public enum CalibrationControlField implements RangeTable.RangeProvider {
            /**
             * Flags sit at bits 0, 4, 8, 12 and 13, and dc_offset_adc and
             * lbt_rssi_threshold_cordic are three bits each (0..7). For example, 0x1021 gives
             * gross_gain_oem_write = 1, dc_offset_adc = 1 and pa_bias_dac_oem_write = 1, with
             * every other field 0.
             */
            F0_gross_gain_oem_write(new Range(0, 0)),
            F1_reserved_3_1(new Range(1, 3)),
            F2_dc_offset_oem_write(new Range(4, 4)),
            F3_dc_offset_adc(new Range(5, 7)),
            F4_lbt_rssi_threshold_oem_write(new Range(8, 8)),
            F5_lbt_rssi_threshold_cordic(new Range(9, 11)),
            F6_pa_bias_dac_oem_write(new Range(12, 12)),
            F7_pa_current_coeff_write(new Range(13, 13)),
            F8_reserved_15_13(new Range(15, 13)),
            F9_reserved_31_16(new Range(16, 31));

            private final Range range;

            CalibrationControlField(Range range) {
                this.range = range;
            }


            @Override
            public Range getRange() {
                return range;
            }

        }

        @Override
        public RegisterBlock getBlock() {
            return Ox0123TestBlock_HST_CALIBRATION_CONTROL;
        }
    }

    /**
     * Register view with two one-bit flags, a four-bit search field and an eight-bit max_dac,
     * reserved ranges filling the rest.
     */
    public static final class CalPaBiasConfigBlock extends BlockBase {
        private static final Bits.BitFieldMapper<CalPaBiasConfigField> layout = RangeTable.buildTable(CalPaBiasConfigField.values());
        private final Bits.BitFieldMapper<CalPaBiasConfigField> register = createRegister();

        CalPaBiasConfigBlock(int value) {
            register.setValue(value);
        }

        /**
         * The six arguments match the six fields in enum order, reserved fields included.
         */
        CalPaBiasConfigBlock(int F0_cal_pa_bias_dac, int F1_cal_pa_current_coeff, int F2_reserved_3_2, int F3_search, int F4_max_dac, int F5_reserved_31_16) {
            register.setField(CalPaBiasConfigField.F0_cal_pa_bias_dac, F0_cal_pa_bias_dac);
            register.setField(CalPaBiasConfigField.F1_cal_pa_current_coeff, F1_cal_pa_current_coeff);
            register.setField(CalPaBiasConfigField.F2_reserved_3_2, F2_reserved_3_2);
            register.setField(CalPaBiasConfigField.F3_search, F3_search);
            register.setField(CalPaBiasConfigField.F4_max_dac, F4_max_dac);
            register.setField(CalPaBiasConfigField.F5_reserved_31_16, F5_reserved_31_16);
        }

        public int getCalPaBiasDac() {
            return register.getInt(CalPaBiasConfigField.F0_cal_pa_bias_dac);
        }

        public int getCalPaCurrentCoeff() {
            return register.getInt(CalPaBiasConfigField.F1_cal_pa_current_coeff);
        }

        public int getReserved3_2() {
            return register.getInt(CalPaBiasConfigField.F2_reserved_3_2);
        }

        public int getSearch() {
            return register.getInt(CalPaBiasConfigField.F3_search);
        }

        public int getMaxDac() {
            return register.getInt(CalPaBiasConfigField.F4_max_dac);
        }

        public int getReserved31_16() {
            return register.getInt(CalPaBiasConfigField.F5_reserved_31_16);
        }

        @Override
        public int getValue() {
            return register.asInt();
        }

        private static Bits.BitFieldMapper<CalPaBiasConfigField> createRegister() {
            return layout.copy();
        }

        public enum CalPaBiasConfigField implements RangeTable.RangeProvider {
            /**
             * For example, 0x0000FF13 gives cal_pa_bias_dac = 1, cal_pa_current_coeff = 1,
             * reserved_3_2 = 0, search = 1 and max_dac = 255.
             */
            F0_cal_pa_bias_dac(new Range(0, 0)),
            F1_cal_pa_current_coeff(new Range(1, 1)),
            F2_reserved_3_2(new Range(2, 3)),
            F3_search(new Range(4, 7)),
            F4_max_dac(new Range(8, 15)),
            F5_reserved_31_16(new Range(16, 31));

            private final Range range;

            CalPaBiasConfigField(Range range) {
                this.range = range;
            }


            @Override
            public Range getRange() {
                return range;
            }

        }

        @Override
        public RegisterBlock getBlock() {
            return Ox0124TestBlock_HST_CAL_PA_BIAS_CONFIG;
        }
    }

    /**
     * Register view with three fields and no reserved range. Every bit of the word belongs to a
     * named field.
     */
    public static final class CalPaBiasMeasurementBlock extends BlockBase {
        private static final Bits.BitFieldMapper<CalPaBiasMeasurementField> layout = RangeTable.buildTable(CalPaBiasMeasurementField.values());
        private final Bits.BitFieldMapper<CalPaBiasMeasurementField> register = createRegister();

        CalPaBiasMeasurementBlock(int value) {
            register.setValue(value);
        }

        /**
         * Arguments map to averaging, tolerance and delay in that order.
         */
        CalPaBiasMeasurementBlock(int F0_averaging, int F1_tolerance, int F2_delay) {
            register.setField(CalPaBiasMeasurementField.F0_averaging, F0_averaging);
            register.setField(CalPaBiasMeasurementField.F1_tolerance, F1_tolerance);
            register.setField(CalPaBiasMeasurementField.F2_delay, F2_delay);
        }

        public int getAveraging() {
            return register.getInt(CalPaBiasMeasurementField.F0_averaging);
        }

        public int getTolerance() {
            return register.getInt(CalPaBiasMeasurementField.F1_tolerance);
        }

        public int getDelay() {
            return register.getInt(CalPaBiasMeasurementField.F2_delay);
        }

        @Override
        public int getValue() {
            return register.asInt();
        }

        private static Bits.BitFieldMapper<CalPaBiasMeasurementField> createRegister() {
            return layout.copy();
        }

        public enum CalPaBiasMeasurementField implements RangeTable.RangeProvider {
            /**
             * averaging and tolerance are 8 bits each (0..255) and delay is 16 bits (0..65535).
             * For example, 0x00640A04 gives averaging = 4, tolerance = 10 and delay = 100.
             */
            F0_averaging(new Range(0, 7)),
            F1_tolerance(new Range(8, 15)),
            F2_delay(new Range(16, 31));

            private final Range range;

            CalPaBiasMeasurementField(Range range) {
                this.range = range;
            }


            @Override
            public Range getRange() {
                return range;
            }

        }

        @Override
        public RegisterBlock getBlock() {
            return Ox0125TestBlock_HST_CAL_PA_BIAS_MEASUREMENT;
        }
    }

    /**
     * Register view with one whole-word field.
     */
    public static final class CalPaBiasTargetCurrentBlock extends BlockBase {
        private static final Bits.BitFieldMapper<CalPaBiasTargetCurrentField> layout = RangeTable.buildTable(CalPaBiasTargetCurrentField.values());
        private final Bits.BitFieldMapper<CalPaBiasTargetCurrentField> register = createRegister();

        CalPaBiasTargetCurrentBlock(int value) {
            register.setValue(value);
        }

        public int getTargetCurrent() {
            return register.getInt(CalPaBiasTargetCurrentField.F0_target_current);
        }

        @Override
        public int getValue() {
            return register.asInt();
        }

        private static Bits.BitFieldMapper<CalPaBiasTargetCurrentField> createRegister() {
            return layout.copy();
        }

        public enum CalPaBiasTargetCurrentField implements RangeTable.RangeProvider {

            F0_target_current(new Range(0, 31));

            private final Range range;

            CalPaBiasTargetCurrentField(Range range) {
                this.range = range;
            }


            @Override
            public Range getRange() {
                return range;
            }

        }

        @Override
        public RegisterBlock getBlock() {
            return Ox0126TestBlock_HST_CAL_PA_BIAS_TARGET_CURRENT;
        }
    }

}
