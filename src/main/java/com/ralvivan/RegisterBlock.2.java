package com.ralvivan;

import com.ralvivan.support.util.BitFieldUtil.Fields.BitFieldMapper;

/**
 * Package-private container that groups the register wrapper classes and the BlockId table. Code
 * outside com.ralvivan reaches the wrappers only through the public nested types.
 */
enum RegisterBlock {
    ;

    /**
     * Block numbers as used in the register constant names, for example 0x05 in
     * Ox0502OemConfigBlock_HST_OEM_STRING_TYPE. The numbering has gaps: 0x0D and 0x0E have no
     * entry, and HostCommandBlock jumps to 0xF0.
     */
    public enum BlockId {
        /* 00 */
        GeneralBlock(0x00),
        /* 01 */
        TestBlock(0x01),
        /* 02 */
        PlatformControlBlock(0x02),
        /* 03 */
        ProtocolSchedulerBlock(0x03),
        /* 04 */
        MACBypassBlock(0x04),
        /* 05 */
        OEMConfigBlock(0x05),
        /* 06 */
        GPIOBlock(0x06),
        /* 07 */
        AntennaBlock(0x07),
        /* 08 */
        TagSelectBlock(0x08),
        /* 09 */
        InventoryBlock(0x09),
        /* 0A */
        TagAccessBlock(0x0A),
        /* 0B */
        RFTCBlock(0x0B),
        /* 0C */
        FrequencyBlock(0x0C),
        /* 0F */
        ReservedCustomerBlock(0x0F),
        /* F0 */
        HostCommandBlock(0xF0),
        ;


        /**
         * Every listed value fits in one unsigned byte, 0x00 to 0xF0.
         */
        private final int block;

        BlockId(int block) {
            this.block = block;
        }

        /**
         * Returns the raw block number, not a span of addresses. Use this rather than ordinal():
         * the two match only up to FrequencyBlock. ReservedCustomerBlock has ordinal 13 but value
         * 0x0F, and HostCommandBlock has ordinal 14 but value 0xF0 (240). Reordering or inserting
         * constants changes ordinal() but never this value.
         */
        public int getRange() {
            return block;
        }
    }


    /**
     * Read-only view of one 32-bit word split into named bit fields. Every register class below
     * follows the same layout: a static field table, a per-instance mapper, typed getters, and
     * getBlock naming the register.
     */
    public static final class CrcRegister extends BlockBase {
        /**
         * Built once, when the class is initialized, from every CrcField constant. Adding a
         * constant to CrcField adds it to this table automatically.
         */
        private final static BitFieldMapper<CrcField> fieldSet = EnumRanges.RangeTable.buildTable(CrcField.values());
        /**
         * Field initializers run before the constructor body, so bits is already non-null when
         * setValue is called. Moving this assignment into the constructor after setValue would
         * throw a NullPointerException.
         */
        private final BitFieldMapper<CrcField> bits = createFieldSet();

        /**
         * Package-private, so instances come only from code in com.ralvivan, such as the BlockBase
         * factories. The constructor writes only to this instance's mapper and never to the static
         * fieldSet directly.
         */
        CrcRegister(int value) {
            bits.setValue(value);
        }

        public enum CrcField implements EnumRanges.RangeTable.RangeProvider {
            /**
             * The only field, covering bits 0 through 31, which is the whole word. A second field
             * would need a range that does not overlap this one.
             */
            F0_crc(new EnumRanges.RangeTable.RangeProvider.Range(0, 31)),
            ;

            private final EnumRanges.RangeTable.RangeProvider.Range range;

            CrcField(EnumRanges.RangeTable.RangeProvider.Range range) {
                this.range = range;
            }

            @Override
            public EnumRanges.RangeTable.RangeProvider.Range getRange() {
                return range;
            }
        }

        /**
         * Reads the F0_crc field. Because that field spans all 32 bits, a value with bit 31 set
         * comes back as a negative int.
         */
        public int getCrc() {
            return bits.getInt(CrcField.F0_crc);
        }

        @Override
        public int getValue() {
            // Whole register word as an int, including any bits not named by a field.
            return bits.asInt();
        }

        /**
         * Each instance gets its mapper from fieldSet.copy() rather than holding the static table
         * itself.
         */
        private static BitFieldMapper<CrcField> createFieldSet() {
            return fieldSet.copy();
        }

        @Override
        public RegisterBlock getBlock() {
            // Must name the same register that callers pass to createWithParams for this class, so
            // the value and its address stay paired.
            return RegisterBlock.Ox0011GeneralBlock_MAC_FW_CRC_Ro;
        }
    }

    /**
     * Same layout as CrcRegister: one field spanning the full 32-bit word.
     */
    public static final class Arg1Register extends BlockBase {
        private final static BitFieldMapper<Arg1Field> fieldSet = EnumRanges.RangeTable.buildTable(Arg1Field.values());
        /**
         * Initialized before the constructor body runs, so setValue below always has a mapper to
         * write to.
         */
        private final BitFieldMapper<Arg1Field> bits = createRegister();

        Arg1Register(int value) {
            bits.setValue(value);
        }

        public enum Arg1Field implements EnumRanges.RangeTable.RangeProvider {
            /**
             * Bits 0 through 31. This single field is the entire register.
             */
            F0_arg1(new EnumRanges.RangeTable.RangeProvider.Range(0, 31)),
            ;

            private final EnumRanges.RangeTable.RangeProvider.Range range;

            Arg1Field(EnumRanges.RangeTable.RangeProvider.Range range) {
                this.range = range;
            }

            @Override
            public EnumRanges.RangeTable.RangeProvider.Range getRange() {
                return range;
            }
        }

        public int getArg1() {
            // Full-width field, so any value with bit 31 set reads back negative.
            return bits.getInt(Arg1Field.F0_arg1);
        }

        @Override
        public int getValue() {
            return bits.asInt();
        }

        /**
         * Per-instance mapper taken from the shared table through copy().
         */
        private static BitFieldMapper<Arg1Field> createRegister() {
            return fieldSet.copy();
        }

        @Override
        public RegisterBlock getBlock() {
            return RegisterBlock.Ox0101TestBlock_HST_ENGTEST_ARG1;
        }
    }


    /**
     * Wrapper for the OEM string type register. It has a single field covering bits 0 through 31.
     */
    public static final class OemStringTypeBlock extends BlockBase {
        private final static BitFieldMapper<OemStringTypeField> fields = EnumRanges.RangeTable.buildTable(OemStringTypeField.values());
        /**
         * Assigned before the constructor body, which is what lets the constructor call setValue
         * on it.
         */
        private final BitFieldMapper<OemStringTypeField> register = createLayout();

        OemStringTypeBlock(int value) {
            register.setValue(value);
        }

        public enum OemStringTypeField implements EnumRanges.RangeTable.RangeProvider {
            F0_type(new EnumRanges.RangeTable.RangeProvider.Range(0, 31)),
            ;

            private final EnumRanges.RangeTable.RangeProvider.Range range;

            OemStringTypeField(EnumRanges.RangeTable.RangeProvider.Range range) {
                this.range = range;
            }

            @Override
            public EnumRanges.RangeTable.RangeProvider.Range getRange() {
                return range;
            }
        }

        /**
         * Full-width read, so a type value with bit 31 set comes back negative.
         */
        public int getType() {
            return register.getInt(OemStringTypeField.F0_type);
        }

        @Override
        public int getValue() {
            return register.asInt();
        }

        private static BitFieldMapper<OemStringTypeField> createLayout() {
            return fields.copy();
        }

        @Override
        public RegisterBlock getBlock() {
            // Same constant that createOemStringType passes to createWithParams. If either one
            // changes, the other must change with it.
            return RegisterBlock.Ox0502OemConfigBlock_HST_OEM_STRING_TYPE;
        }
    }

    /**
     * Wrapper for the OEM string length register. It has a single field covering bits 0 through
     * 31.
     */
    public static final class OemStringLengthBlock extends BlockBase {
        private final static BitFieldMapper<LengthField> fields = EnumRanges.RangeTable.buildTable(LengthField.values());
        /**
         * Assigned before the constructor body, so setValue in the constructor has a target.
         */
        private final BitFieldMapper<LengthField> register = createLayout();

        OemStringLengthBlock(int value) {
            register.setValue(value);
        }

        public enum LengthField implements EnumRanges.RangeTable.RangeProvider {
            F0_length(new EnumRanges.RangeTable.RangeProvider.Range(0, 31)),
            ;

            private final EnumRanges.RangeTable.RangeProvider.Range range;

            LengthField(EnumRanges.RangeTable.RangeProvider.Range range) {
                this.range = range;
            }

            @Override
            public EnumRanges.RangeTable.RangeProvider.Range getRange() {
                return range;
            }
        }

        /**
         * Returned as a signed int over the whole word, so values of 0x80000000 and above are
         * negative.
         */
        public int getLength() {
            return register.getInt(LengthField.F0_length);
        }

        @Override
        public int getValue() {
            return register.asInt();
        }

        private static BitFieldMapper<LengthField> createLayout() {
            return fields.copy();
        }

        @Override
        public RegisterBlock getBlock() {
            // Kept equal to the constant passed in createOemStringLength.
            return RegisterBlock.Ox0503OemConfigBlock_HST_OEM_STRING_LENGTH;
        }
    }


    /**
     * Block Base
     */
    public static abstract class BlockBase {

        /**
         * Each factory passes three things: the wrapper class, the register constant that the same
         * class returns from getBlock, and its field values. The values go in an int array in F0,
         * F1, … order, so swapping two parameters of the same type puts each value into the
         * other's slot without any compile error.
         */
        public final static OemStringTypeBlock createOemStringType(int F0_type) {
            return createWithParams(OemStringTypeBlock.class, RegisterBlock.Ox0502OemConfigBlock_HST_OEM_STRING_TYPE, new int[]{F0_type});
        }

        public final static OemStringLengthBlock createOemStringLength(int F0_length) {
            return createWithParams(OemStringLengthBlock.class, RegisterBlock.Ox0503OemConfigBlock_HST_OEM_STRING_LENGTH, new int[]{F0_length});
        }

        public final static OemStringCharSelRegister createOemStringCharSel(int F0_bank) {
            return createWithParams(OemStringCharSelRegister.class, RegisterBlock.Ox0504OemConfigBlock_HST_OEM_STRING_CHAR_SEL_Selector, new int[]{F0_bank});
        }

        /**
         * The reserved value is forwarded exactly as given. Nothing here forces it to zero, so the
         * caller decides what goes into bits 16 to 31.
         */
        public final static OemStringCharRegister createOemStringChar(int F0_character, int F1_reserved_31_16) {
            return createWithParams(OemStringCharRegister.class, RegisterBlock.Ox0505OemConfigBlock_HST_OEM_STRING_CHAR_Banked, new int[]{F0_character, F1_reserved_31_16});
        }

        /**
         * The four GPIO factories share one parameter shape, but each targets a different register
         * constant: INMSK, OUTMSK, OUTVAL and CFG.
         */
        public final static GpioInmaskRegister createGpioInmask(int F0_gpio_config, int F1_reserved_31_4) {
            return createWithParams(GpioInmaskRegister.class, RegisterBlock.Ox0600GpioBlock_HST_GPIO_INMSK, new int[]{F0_gpio_config, F1_reserved_31_4});
        }

        public final static GpioOutmaskRegister createGpioOutmask(int F0_gpio_config, int F1_reserved_31_4) {
            return createWithParams(GpioOutmaskRegister.class, RegisterBlock.Ox0601GpioBlock_HST_GPIO_OUTMSK, new int[]{F0_gpio_config, F1_reserved_31_4});
        }

        public final static GpioOutvalRegister createGpioOutval(int F0_gpio_config, int F1_reserved_31_4) {
            return createWithParams(GpioOutvalRegister.class, RegisterBlock.Ox0602GpioBlock_HST_GPIO_OUTVAL, new int[]{F0_gpio_config, F1_reserved_31_4});
        }

        public final static GpioConfigRegister createGpioConfig(int F0_gpio_config, int F1_reserved_31_4) {
            return createWithParams(GpioConfigRegister.class, RegisterBlock.Ox0603GpioBlock_HST_GPIO_CFG, new int[]{F0_gpio_config, F1_reserved_31_4});
        }

        public final static AntennaCyclesRegister createAntennaCycles(int F0_cycles, int F1_reserved_31_16) {
            return createWithParams(AntennaCyclesRegister.class, RegisterBlock.Ox0700AntennaBlock_HST_ANT_CYCLES, new int[]{F0_cycles, F1_reserved_31_16});
        }

        public final static AntennaDescSelRegister createAntennaDescSel(int F0_bank) {
            return createWithParams(AntennaDescSelRegister.class, RegisterBlock.Ox0701AntennaBlock_HST_ANT_DESC_SEL_Selector, new int[]{F0_bank});
        }

        public final static AntennaDescCfgRegister createAntennaDescCfg(int F0_enable, int F1_reserved_31_1) {
            return createWithParams(AntennaDescCfgRegister.class, RegisterBlock.Ox0702AntennaBlock_HST_ANT_DESC_CFG_Banked, new int[]{F0_enable, F1_reserved_31_1});
        }

        /**
         * Four values in field order. Reserved values sit between the two ports, so the rx_port
         * value is the third argument, not the second.
         */
        public final static AntennaPortDefRegister createAntennaPortDef(int F0_tx_port, int F1_reserved_15_2, int F2_rx_port, int F3_reserved_31_18) {
            return createWithParams(AntennaPortDefRegister.class, RegisterBlock.Ox0704AntennaBlock_HST_ANT_DESC_PORTDEF_Banked, new int[]{F0_tx_port, F1_reserved_15_2, F2_rx_port, F3_reserved_31_18});
        }

        public final static AntennaDwellRegister createAntennaDwell(int F0_time_ms) {
            return createWithParams(AntennaDwellRegister.class, RegisterBlock.Ox0705AntennaBlock_HST_ANT_DESC_DWELL_Banked, new int[]{F0_time_ms});
        }

        public final static AntennaRfPowerBlock createAntennaRfPower(int F0_power) {
            return createWithParams(AntennaRfPowerBlock.class, RegisterBlock.Ox0706AntennaBlock_HST_ANT_DESC_RFPOWER_Banked, new int[]{F0_power});
        }

        public final static AntennaInvCountBlock createAntennaInvCount(int F0_count) {
            return createWithParams(AntennaInvCountBlock.class, RegisterBlock.Ox0707AntennaBlock_HST_ANT_DESC_INV_CNT_Banked, new int[]{F0_count});
        }

        /**
         * Like the other _Selector factories, this takes a bank number. The _Banked factories that
         * follow in the same block are separate calls with their own register constants.
         */
        public final static TagSelectSelectorBlock createTagMaskDescSel(int F0_bank, int F1_reserved_31_3) {
            return createWithParams(TagSelectSelectorBlock.class, RegisterBlock.Ox0800TagSelectBlock_HST_TAGMSK_DESC_SEL_Selector, new int[]{F0_bank, F1_reserved_31_3});
        }

        /**
         * Five values in F0 to F4 order. The caller supplies the reserved bits 8 to 31 like any
         * other field.
         */
        public final static TagSelectCfgBlock createTagMaskDescCfg(int F0_enable, int F1_sel_target, int F2_sel_action, int F3_trunk_en, int F4_reserved_31_8) {
            return createWithParams(TagSelectCfgBlock.class, RegisterBlock.Ox0801TagSelectBlock_HST_TAGMSK_DESC_CFG_Banked, new int[]{F0_enable, F1_sel_target, F2_sel_action, F3_trunk_en, F4_reserved_31_8});
        }

        public final static TagSelectBankBlock createTagMaskBank(int F0_mask_bank, int F1_reserved_31_2) {
            return createWithParams(TagSelectBankBlock.class, RegisterBlock.Ox0802TagSelectBlock_HST_TAGMSK_BANK_Banked, new int[]{F0_mask_bank, F1_reserved_31_2});
        }

        public final static TagSelectPtrBlock createTagMaskPtr(int F0_ptr) {
            return createWithParams(TagSelectPtrBlock.class, RegisterBlock.Ox0803TagSelectBlock_HST_TAGMSK_PTR_Banked, new int[]{F0_ptr});
        }

        public final static TagSelectLengthBlock createTagMaskLen(int F0_length, int F1_reserved_31_8) {
            return createWithParams(TagSelectLengthBlock.class, RegisterBlock.Ox0804TagSelectBlock_HST_TAGMSK_LEN_Banked, new int[]{F0_length, F1_reserved_31_8});
        }

        public final static TagSelectMask03Block createTagMask0To3(int F0_mask_data) {
            return createWithParams(TagSelectMask03Block.class, RegisterBlock.Ox0805TagSelectBlock_HST_TAGMSK_0_3_Banked, new int[]{F0_mask_data});
        }

        public final static TagSelectMask47Block createTagMask4To7(int F0_mask_data) {
            return createWithParams(TagSelectMask47Block.class, RegisterBlock.Ox0806TagSelectBlock_HST_TAGMSK_4_7_Banked, new int[]{F0_mask_data});
        }

        public final static TagSelectMask811Block createTagMask8To11(int F0_mask_data) {
            return createWithParams(TagSelectMask811Block.class, RegisterBlock.Ox0807TagSelectBlock_HST_TAGMSK_8_11_Banked, new int[]{F0_mask_data});
        }

        public final static TagSelectMask1215Block createTagMask12To15(int F0_mask_data) {
            return createWithParams(TagSelectMask1215Block.class, RegisterBlock.Ox0808TagSelectBlock_HST_TAGMSK_12_15_Banked, new int[]{F0_mask_data});
        }

        public final static TagSelectMask1619Block createTagMask16To19(int F0_mask_data) {
            return createWithParams(TagSelectMask1619Block.class, RegisterBlock.Ox0809TagSelectBlock_HST_TAGMSK_16_19_Banked, new int[]{F0_mask_data});
        }

        public final static TagSelectMask2023Block createTagMask20To23(int F0_mask_data) {
            return createWithParams(TagSelectMask2023Block.class, RegisterBlock.Ox080ATagSelectBlock_HST_TAGMSK_20_23_Banked, new int[]{F0_mask_data});
        }

        public final static TagSelectMask2427Block createTagMask24To27(int F0_mask_data) {
            return createWithParams(TagSelectMask2427Block.class, RegisterBlock.Ox080BTagSelectBlock_HST_TAGMSK_24_27_Banked, new int[]{F0_mask_data});
        }

        public final static TagSelectMask2831Block createTagMask28To31(int F0_mask_data) {
            return createWithParams(TagSelectMask2831Block.class, RegisterBlock.Ox080CTagSelectBlock_HST_TAGMSK_28_31_Banked, new int[]{F0_mask_data});
        }

        /**
         * The first argument is the reserved field for bits 0 to 3, not query_target. Every real
         * setting shifts one place to the right in the parameter list.
         */
        public final static InventoryQueryCfgBlock createQueryCfg(int F0_reserved_3_0, int F1_query_target, int F2_query_session, int F3_query_sel, int F4_reserved_31_9) {
            return createWithParams(InventoryQueryCfgBlock.class, RegisterBlock.Ox0900InventoryBlock_HST_QUERY_CFG, new int[]{F0_reserved_3_0, F1_query_target, F2_query_session, F3_query_sel, F4_reserved_31_9});
        }

        /**
         * The caller must pass disable_inv and reserved bits 16 to 31 as well. The array is built
         * from all five arguments whatever their values.
         */
        public final static InventoryConfigBlock createInvCfg(int F0_inv_algo, int F1_match_rep, int F2_auto_sel, int F3_disable_inv, int F4_reserved_31_16) {
            return createWithParams(InventoryConfigBlock.class, RegisterBlock.Ox0901InventoryBlock_HST_INV_CFG, new int[]{F0_inv_algo, F1_match_rep, F2_auto_sel, F3_disable_inv, F4_reserved_31_16});
        }

        public final static InventorySelectBlock createInvSel(int F0_bank) {
            return createWithParams(InventorySelectBlock.class, RegisterBlock.Ox0902InventoryBlock_HST_INV_SEL_Selector, new int[]{F0_bank});
        }

        /**
         * Start, max and min Q are passed as separate fields, and this factory does not check them
         * against one another.
         */
        public final static InventoryAlgParm0Block createInvAlgParm0(int F0_start_q, int F1_max_q, int F2_min_q, int F3_tmult, int F4_reserved_31_20) {
            return createWithParams(InventoryAlgParm0Block.class, RegisterBlock.Ox0903InventoryBlock_HST_INV_ALG_PARM_0_Banked, new int[]{F0_start_q, F1_max_q, F2_min_q, F3_tmult, F4_reserved_31_20});
        }

        public final static InventoryAlgParm1Block createInvAlgParm1(int F0_retry, int F1_reserved_31_8) {
            return createWithParams(InventoryAlgParm1Block.class, RegisterBlock.Ox0904InventoryBlock_HST_INV_ALG_PARM_1_Banked, new int[]{F0_retry, F1_reserved_31_8});
        }

        public final static InventoryAlgParm2Block createInvAlgParm2(int F0_ab_flip, int F1_run_till_zero, int F2_reserved_31_2) {
            return createWithParams(InventoryAlgParm2Block.class, RegisterBlock.Ox0905InventoryBlock_HST_INV_ALG_PARM_2_Banked, new int[]{F0_ab_flip, F1_run_till_zero, F2_reserved_31_2});
        }

        /**
         * The only value is the reserved field for bits 0 to 31, so the whole word comes from the
         * caller.
         */
        public final static InventoryAlgParm3Block createInvAlgParm3(int F0_reserved_31_0) {
            return createWithParams(InventoryAlgParm3Block.class, RegisterBlock.Ox0906InventoryBlock_HST_INV_ALG_PARM_3_Banked, new int[]{F0_reserved_31_0});
        }

        /**
         * The third value is a reserved field, and it is passed through like the others.
         */
        public final static RssiFilteringConfigBlock createRssiFilterConfig(int F0_type, int F1_option, int F2_reserved) {
            return createWithParams(RssiFilteringConfigBlock.class, RegisterBlock.Ox0907InventoryBlock_HST_INV_RSSI_FILTERING_CONFIG, new int[]{F0_type, F1_option, F2_reserved});
        }

        public final static RssiFilteringThresholdBlock createRssiFilterThreshold(int F0_threshold_1, int F1_threshold_2) {
            return createWithParams(RssiFilteringThresholdBlock.class, RegisterBlock.Ox0908InventoryBlock_HST_INV_RSSI_FILTERING_THRESHOLD, new int[]{F0_threshold_1, F1_threshold_2});
        }

        public final static RssiFilteringCountBlock createRssiFilterCount(int F0_count) {
            return createWithParams(RssiFilteringCountBlock.class, RegisterBlock.Ox0909InventoryBlock_HST_INV_RSSI_FILTERING_COUNT, new int[]{F0_count});
        }

        /**
         * Five values in field order. match_length and match_offset are forwarded unchecked.
         */
        public final static EpcMatchConfigBlock createEpcMatchCfg(int F0_match_enabled, int F1_match_type, int F2_match_length, int F3_match_offset, int F4_reserved_31_20) {
            return createWithParams(EpcMatchConfigBlock.class, RegisterBlock.Ox0911InventoryBlock_HST_INV_EPC_MATCH_CFG, new int[]{F0_match_enabled, F1_match_type, F2_match_length, F3_match_offset, F4_reserved_31_20});
        }

        /**
         * Each EPC data factory takes one 32-bit value and differs only in its register constant,
         * from Ox0912 through Ox0921.
         */
        public final static InventoryEpcData0Block createEpcData0To3(int F0_data) {
            return createWithParams(InventoryEpcData0Block.class, RegisterBlock.Ox0912InventoryBlock_HST_INV_EPCDAT_0_3, new int[]{F0_data});
        }

        public final static InventoryEpcData1Block createEpcData4To7(int F0_data) {
            return createWithParams(InventoryEpcData1Block.class, RegisterBlock.Ox0913InventoryBlock_HST_INV_EPCDAT_4_7, new int[]{F0_data});
        }

        public final static InventoryEpcData2Block createEpcData8To11(int F0_data) {
            return createWithParams(InventoryEpcData2Block.class, RegisterBlock.Ox0914InventoryBlock_HST_INV_EPCDAT_8_11, new int[]{F0_data});
        }

        public final static InventoryEpcData3Block createEpcData12To15(int F0_data) {
            return createWithParams(InventoryEpcData3Block.class, RegisterBlock.Ox0915InventoryBlock_HST_INV_EPCDAT_12_15, new int[]{F0_data});
        }

        public final static InventoryEpcData4Block createEpcData16To19(int F0_data) {
            return createWithParams(InventoryEpcData4Block.class, RegisterBlock.Ox0916InventoryBlock_HST_INV_EPCDAT_16_19, new int[]{F0_data});
        }

        public final static InventoryEpcData20To23Block createEpcData20To23(int F0_data) {
            return createWithParams(InventoryEpcData20To23Block.class, RegisterBlock.Ox0917InventoryBlock_HST_INV_EPCDAT_20_23, new int[]{F0_data});
        }

        public final static InventoryEpcData24To27Block createEpcData24To27(int F0_data) {
            return createWithParams(InventoryEpcData24To27Block.class, RegisterBlock.Ox0918InventoryBlock_HST_INV_EPCDAT_24_27, new int[]{F0_data});
        }

        public final static InventoryEpcData28To31Block createEpcData28To31(int F0_data) {
            return createWithParams(InventoryEpcData28To31Block.class, RegisterBlock.Ox0919InventoryBlock_HST_INV_EPCDAT_28_31, new int[]{F0_data});
        }

        public final static InventoryEpcData32To35Block createEpcData32To35(int F0_data) {
            return createWithParams(InventoryEpcData32To35Block.class, RegisterBlock.Ox091AInventoryBlock_HST_INV_EPCDAT_32_35, new int[]{F0_data});
        }

        public final static InventoryEpcData36To39Block createEpcData36To39(int F0_data) {
            return createWithParams(InventoryEpcData36To39Block.class, RegisterBlock.Ox091BInventoryBlock_HST_INV_EPCDAT_36_39, new int[]{F0_data});
        }

        public final static InventoryEpcData40To43Block createEpcData40To43(int F0_data) {
            return createWithParams(InventoryEpcData40To43Block.class, RegisterBlock.Ox091CInventoryBlock_HST_INV_EPCDAT_40_43, new int[]{F0_data});
        }

        public final static InventoryEpcData44To47Block createEpcData44To47(int F0_data) {
            return createWithParams(InventoryEpcData44To47Block.class, RegisterBlock.Ox091DInventoryBlock_HST_INV_EPCDAT_44_47, new int[]{F0_data});
        }

        public final static InventoryEpcData48To51Block createEpcData48To51(int F0_data) {
            return createWithParams(InventoryEpcData48To51Block.class, RegisterBlock.Ox091EInventoryBlock_HST_INV_EPCDAT_48_51, new int[]{F0_data});
        }

        public final static InventoryEpcData52To55Block createEpcData52To55(int F0_data) {
            return createWithParams(InventoryEpcData52To55Block.class, RegisterBlock.Ox091FInventoryBlock_HST_INV_EPCDAT_52_55, new int[]{F0_data});
        }

        public final static InventoryEpcData56To59Block createEpcData56To59(int F0_data) {
            return createWithParams(InventoryEpcData56To59Block.class, RegisterBlock.Ox0920InventoryBlock_HST_INV_EPCDAT_56_59, new int[]{F0_data});
        }

        public final static InventoryEpcData60To63Block createEpcData60To63(int F0_data) {
            return createWithParams(InventoryEpcData60To63Block.class, RegisterBlock.Ox0921InventoryBlock_HST_INV_EPCDAT_60_63, new int[]{F0_data});
        }

        /**
         * As in createQueryCfg, a reserved field comes first. retry is the second argument.
         */
        public final static TagAccessDescCfgBlock createTagAccessDescCfg(int F0_reserved_0_0, int F1_retry, int F2_reserved_31_4) {
            return createWithParams(TagAccessDescCfgBlock.class, RegisterBlock.Ox0A01TagAccessBlock_HST_TAGACC_DESC_CFG, new int[]{F0_reserved_0_0, F1_retry, F2_reserved_31_4});
        }

        public final static TagAccessBankBlock createTagAccessBank(int F0_acc_bank, int F1_reserved_31_2) {
            return createWithParams(TagAccessBankBlock.class, RegisterBlock.Ox0A02TagAccessBlock_HST_TAGACC_BANK, new int[]{F0_acc_bank, F1_reserved_31_2});
        }

        public final static TagAccessPtrBlock createTagAccessPtr(int F0_ptr) {
            return createWithParams(TagAccessPtrBlock.class, RegisterBlock.Ox0A03TagAccessBlock_HST_TAGACC_PTR, new int[]{F0_ptr});
        }

        public final static TagAccessCountBlock createTagAccessCnt(int F0_length, int F1_reserved_31_8) {
            return createWithParams(TagAccessCountBlock.class, RegisterBlock.Ox0A04TagAccessBlock_HST_TAGACC_CNT, new int[]{F0_length, F1_reserved_31_8});
        }

        /**
         * Three values: action, then mask, then reserved bits 20 to 31.
         */
        public final static TagAccessLockCfgBlock createTagAccessLockCfg(int F0_action, int F1_mask, int F2_reserved_31_20) {
            return createWithParams(TagAccessLockCfgBlock.class, RegisterBlock.Ox0A05TagAccessBlock_HST_TAGACC_LOCKCFG, new int[]{F0_action, F1_mask, F2_reserved_31_20});
        }

        /**
         * The two words are separate array entries, word 0 first. Swapping the arguments swaps
         * them in the register.
         */
        public final static TagAccessAccPwdBlock createTagAccessAccPwd(int F0_access_word_0, int F1_access_word_1) {
            return createWithParams(TagAccessAccPwdBlock.class, RegisterBlock.Ox0A06TagAccessBlock_HST_TAGACC_ACCPWD, new int[]{F0_access_word_0, F1_access_word_1});
        }

        /**
         * Same two-word order as the access password: word 0 first, then word 1.
         */
        public final static TagAccessKillPwdBlock createTagAccessKillPwd(int F0_kill_word_0, int F1_kill_word_1) {
            return createWithParams(TagAccessKillPwdBlock.class, RegisterBlock.Ox0A07TagAccessBlock_HST_TAGACC_KILLPWD, new int[]{F0_kill_word_0, F1_kill_word_1});
        }

        /**
         * Bank selector for the TAGWRDAT registers, which are created by the factories below.
         */
        public final static TagWriteSelBlock createTagWriteDataSel(int F0_bank, int F1_reserved_31_3) {
            return createWithParams(TagWriteSelBlock.class, RegisterBlock.Ox0A08TagAccessBlock_HST_TAGWRDAT_SEL_Selector, new int[]{F0_bank, F1_reserved_31_3});
        }

        /**
         * Every TAGWRDAT factory takes word_0 then word_1. They differ only in wrapper class and
         * register constant, from Ox0A09 through Ox0A18.
         */
        public final static TagWriteData0Block createTagWriteData0(int F0_word_0, int F1_word_1) {
            return createWithParams(TagWriteData0Block.class, RegisterBlock.Ox0A09TagAccessBlock_HST_TAGWRDAT_0_Banked, new int[]{F0_word_0, F1_word_1});
        }

        public final static TagWriteData1Block createTagWriteData1(int F0_word_0, int F1_word_1) {
            return createWithParams(TagWriteData1Block.class, RegisterBlock.Ox0A0ATagAccessBlock_HST_TAGWRDAT_1_Banked, new int[]{F0_word_0, F1_word_1});
        }

        public final static TagWriteData2Block createTagWriteData2(int F0_word_0, int F1_word_1) {
            return createWithParams(TagWriteData2Block.class, RegisterBlock.Ox0A0BTagAccessBlock_HST_TAGWRDAT_2_Banked, new int[]{F0_word_0, F1_word_1});
        }

        public final static TagWriteData3Block createTagWriteData3(int F0_word_0, int F1_word_1) {
            return createWithParams(TagWriteData3Block.class, RegisterBlock.Ox0A0CTagAccessBlock_HST_TAGWRDAT_3_Banked, new int[]{F0_word_0, F1_word_1});
        }

        public final static TagWriteData4Block createTagWriteData4(int F0_word_0, int F1_word_1) {
            return createWithParams(TagWriteData4Block.class, RegisterBlock.Ox0A0DTagAccessBlock_HST_TAGWRDAT_4_Banked, new int[]{F0_word_0, F1_word_1});
        }

        public final static TagWriteData5Block createTagWriteData5(int F0_word_0, int F1_word_1) {
            return createWithParams(TagWriteData5Block.class, RegisterBlock.Ox0A0ETagAccessBlock_HST_TAGWRDAT_5_Banked, new int[]{F0_word_0, F1_word_1});
        }

        public final static TagWriteData6Block createTagWriteData6(int F0_word_0, int F1_word_1) {
            return createWithParams(TagWriteData6Block.class, RegisterBlock.Ox0A0FTagAccessBlock_HST_TAGWRDAT_6_Banked, new int[]{F0_word_0, F1_word_1});
        }

        public final static TagAccessBank7Block createTagWriteData7(int F0_word_0, int F1_word_1) {
            return createWithParams(TagAccessBank7Block.class, RegisterBlock.Ox0A10TagAccessBlock_HST_TAGWRDAT_7_Banked, new int[]{F0_word_0, F1_word_1});
        }

        public final static TagAccessBank8Block createTagWriteData8(int F0_word_0, int F1_word_1) {
            return createWithParams(TagAccessBank8Block.class, RegisterBlock.Ox0A11TagAccessBlock_HST_TAGWRDAT_8_Banked, new int[]{F0_word_0, F1_word_1});
        }

        public final static TagAccessBank9Block createTagWriteData9(int F0_word_0, int F1_word_1) {
            return createWithParams(TagAccessBank9Block.class, RegisterBlock.Ox0A12TagAccessBlock_HST_TAGWRDAT_9_Banked, new int[]{F0_word_0, F1_word_1});
        }

        public final static TagAccessBank10Block createTagWriteData10(int F0_word_0, int F1_word_1) {
            return createWithParams(TagAccessBank10Block.class, RegisterBlock.Ox0A13TagAccessBlock_HST_TAGWRDAT_10_Banked, new int[]{F0_word_0, F1_word_1});
        }

        public final static TagAccessBank11Block createTagWriteData11(int F0_word_0, int F1_word_1) {
            return createWithParams(TagAccessBank11Block.class, RegisterBlock.Ox0A14TagAccessBlock_HST_TAGWRDAT_11_Banked, new int[]{F0_word_0, F1_word_1});
        }

        public final static TagAccessBank12Block createTagWriteData12(int F0_word_0, int F1_word_1) {
            return createWithParams(TagAccessBank12Block.class, RegisterBlock.Ox0A15TagAccessBlock_HST_TAGWRDAT_12_Banked, new int[]{F0_word_0, F1_word_1});
        }

        public final static TagAccessBank13Block createTagWriteData13(int F0_word_0, int F1_word_1) {
            return createWithParams(TagAccessBank13Block.class, RegisterBlock.Ox0A16TagAccessBlock_HST_TAGWRDAT_13_Banked, new int[]{F0_word_0, F1_word_1});
        }

        public final static TagAccessBank14Block createTagWriteData14(int F0_word_0, int F1_word_1) {
            return createWithParams(TagAccessBank14Block.class, RegisterBlock.Ox0A17TagAccessBlock_HST_TAGWRDAT_14_Banked, new int[]{F0_word_0, F1_word_1});
        }

        public final static TagAccessBank15Block createTagWriteData15(int F0_word_0, int F1_word_1) {
            return createWithParams(TagAccessBank15Block.class, RegisterBlock.Ox0A18TagAccessBlock_HST_TAGWRDAT_15_Banked, new int[]{F0_word_0, F1_word_1});
        }
    }
}
