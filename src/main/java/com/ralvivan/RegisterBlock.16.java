package com.ralvivan;

import com.ralvivan.support.util.Bits;

// Register definitions of the reader's MAC. Each nested register class wraps a bit field mapper
// built from its field enum and exposes the fields of the register value.
enum RegisterBlock {

    ;


    /**
     * The ids are not contiguous: 0xD and 0xE have no entry, and HostCommandBlock sits at 0xF0,
     * outside the single-hex-digit run of the others.
     */
    public enum BlockId {
        GeneralBlock(0x0),
        TestBlock(0x1),
        PlatformControlBlock(0x2),
        ProtocolSchedulerBlock(0x3),
        MACBypassBlock(0x4),
        OEMConfigBlock(0x5),
        GPIOBlock(0x6),
        AntennaBlock(0x7),
        TagSelectBlock(0x8),
        InventoryBlock(0x9),
        TagAccessBlock(0x0A),
        RFTCBlock(0x0B),
        FrequencyBlock(0xC),
        ReservedCustomerBlock(0xF),
        HostCommandBlock(0xF0),
        ;
        private final int block;

        BlockId(final int block) {
            this.block = block;
        }

        /**
         * This returns the raw number. The enum has no lookup from a number back to a BlockId, so
         * a caller that needs one has to scan values().
         */
        public int getId() {
            return block;
        }
    }

    /**
     * This class only has a raw-value constructor and no field setter, so it decodes a value but
     * does not compose one. The constructor is package-private, so only code in com.ralvivan creates
     * instances.
     */
    public static final class Dbg1Register extends RegisterBlock.BlockBase {
        private final static Bits.BitFieldMapper<MacDebug1Field> layout;

        static {
            // The static block runs during class initialization, before the instance initializer
            // on the register field can call createLayout, so layout is always assigned when
            // copy() is reached.
            layout = EnumRanges.RangeTable.buildTable(MacDebug1Field.values());
        }

        /**
         * Each instance writes into the result of copy(), never into the static layout, so two
         * registers built from different values do not share field state.
         */
        private final Bits.BitFieldMapper<MacDebug1Field> register = createLayout();

        Dbg1Register(final int value) {
            register.setValue(value);
        }

        public int getReserved() {
            return register.getInt(MacDebug1Field.F0_reserved_31_0);
        }

        @Override
        public int getValue() {
            return register.asInt();
        }

        private static Bits.BitFieldMapper<MacDebug1Field> createLayout() {
            return layout.copy();
        }

        @Override
        public RegisterBlock getBlock() {
            // In the constants returned by getBlock, the first hex pair after Ox matches a
            // BlockId: 0x00 here for GeneralBlock, and 0x0B in the RFTC classes below for
            // RFTCBlock.
            return Ox0003GeneralBlock_MAC_DBG1;
        }

        public enum MacDebug1Field implements EnumRanges.RangeTable.RangeProvider {
            /**
             * A single field over all 32 bits, so getReserved reads the same bits that getValue
             * returns.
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


    }

    public static final class Dbg2Register extends RegisterBlock.BlockBase {
        private final static Bits.BitFieldMapper<MacDebug2Field> layout;

        static {
            layout = EnumRanges.RangeTable.buildTable(MacDebug2Field.values());
        }

        private final Bits.BitFieldMapper<MacDebug2Field> register = createLayout();

        Dbg2Register(final int value) {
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

        @Override
        public RegisterBlock getBlock() {
            return Ox0004GeneralBlock_MAC_DBG2;
        }

        public enum MacDebug2Field implements EnumRanges.RangeTable.RangeProvider {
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


    }

    public static final class OpenLoopPowerCtrlBlock extends RegisterBlock.BlockBase {
        private static final Bits.BitFieldMapper<OpenLoopPowerCtrlField> layoutCache;

        static {
            // Built once, when the class is initialized, which always happens before the first
            // instance exists, so createFields never finds it unassigned. Instances only write to
            // what copy() returns, never to layoutCache itself.
            layoutCache = EnumRanges.RangeTable.buildTable(OpenLoopPowerCtrlField.values());
        }

        /**
         * The whole 32-bit value is loaded at once, including the reserved bits, whatever the
         * caller passes in them. The constructors are package-private, so instances come only from
         * code in com.ralvivan.
         */
        OpenLoopPowerCtrlBlock(final int value) {
            fields.setValue(value);
        }

        /**
         * The fields are disjoint, so the order of the setField calls does not change the result.
         * Since they cover all 32 bits, every bit of the value comes from an argument. Example:
         * gain 0x100, pa_ssb 2 and every other argument 0 give getValue 0x00002100.
         */
        OpenLoopPowerCtrlBlock(
                final int F0_power_scalar_gain,
                final int F1_pa_ssb,
                final int F2_txmix_pwr,
                final int F3_pa_pwr,
                final int F4_pa_mid_match,
                final int F5_ext_pa_enable) {
            this.fields.setField(OpenLoopPowerCtrlField.F0_power_scalar_gain, F0_power_scalar_gain);
            this.fields.setField(OpenLoopPowerCtrlField.F1_pa_ssb, F1_pa_ssb);
            this.fields.setField(OpenLoopPowerCtrlField.F2_txmix_pwr, F2_txmix_pwr);
            this.fields.setField(OpenLoopPowerCtrlField.F3_pa_pwr, F3_pa_pwr);
            this.fields.setField(OpenLoopPowerCtrlField.F4_pa_mid_match, F4_pa_mid_match);
            this.fields.setField(OpenLoopPowerCtrlField.F5_ext_pa_enable, F5_ext_pa_enable);
        }

        /**
         * This is an instance field initializer, so it runs before either constructor body even
         * though it is written below them. Both constructors call into fields, so they would hit
         * null if it were turned into an assignment placed after those calls. The same holds for
         * fields in every block class below.
         */
        private final Bits.BitFieldMapper<OpenLoopPowerCtrlField> fields = createFields();


        public int getPowerScalarGain() {
            return fields.getInt(OpenLoopPowerCtrlField.F0_power_scalar_gain);
        }

        public int getPaSsb() {
            return fields.getInt(OpenLoopPowerCtrlField.F1_pa_ssb);
        }

        public int getTxmixPwr() {
            return fields.getInt(OpenLoopPowerCtrlField.F2_txmix_pwr);
        }

        public int getPaPwr() {
            return fields.getInt(OpenLoopPowerCtrlField.F3_pa_pwr);
        }

        public int getPaMidMatch() {
            return fields.getInt(OpenLoopPowerCtrlField.F4_pa_mid_match);
        }

        public int getExtPaEnable() {
            return fields.getInt(OpenLoopPowerCtrlField.F5_ext_pa_enable);
        }

        @Override
        public int getValue() {
            return fields.asInt();
        }

        /**
         * Called from the instance field initializer for every new block, so each block starts
         * from its own copy of layoutCache.
         */
        private static Bits.BitFieldMapper<OpenLoopPowerCtrlField> createFields() {
            return layoutCache.copy();
        }

        @Override
        public RegisterBlock getBlock() {
            return Ox0B15RftcBlock_HST_RFTC_OPENLOOPPWRCTRL;
        }

        public enum OpenLoopPowerCtrlField implements EnumRanges.RangeTable.RangeProvider {
            /**
             * Ranges are inclusive bit positions, low to high, and these six fields tile bits
             * 0..31 with no gap or overlap. Their widths are 12, 4, 4, 6, 5 and 1, so
             * power_scalar_gain spans 0..4095, pa_ssb and txmix_pwr 0..15, pa_pwr 0..63 and
             * pa_mid_match 0..31. ext_pa_enable is bit 31 alone.
             */
            F0_power_scalar_gain(new Range(0, 11)),
            F1_pa_ssb(new Range(12, 15)),
            F2_txmix_pwr(new Range(16, 19)),
            F3_pa_pwr(new Range(20, 25)),
            F4_pa_mid_match(new Range(26, 30)),
            F5_ext_pa_enable(new Range(31, 31)),
            ;
            private final Range range;

            OpenLoopPowerCtrlField(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return range;
            }

        }
    }

    public static final class SjcConfigBlock extends RegisterBlock.BlockBase {
        private static final Bits.BitFieldMapper<SjcConfigField> layoutCache;

        static {
            layoutCache = EnumRanges.RangeTable.buildTable(SjcConfigField.values());
        }

        SjcConfigBlock(final int value) {
            fields.setValue(value);
        }

        /**
         * The reserved ranges are arguments too, so the caller decides what goes into bits 1..3
         * and 17..31. Together the seven arguments cover the whole register.
         */
        SjcConfigBlock(
                final int F0_sjc_enable,
                final int F1_reserved_3_1,
                final int F2_fullscan_scan_size,
                final int F3_fullscan_step_size,
                final int F4_matric_scan_cnt,
                final int F5_enable_rssi_reporting,
                final int F6_reserved_31_17) {
            this.fields.setField(SjcConfigField.F0_sjc_enable, F0_sjc_enable);
            this.fields.setField(SjcConfigField.F1_reserved_3_1, F1_reserved_3_1);
            this.fields.setField(SjcConfigField.F2_fullscan_scan_size, F2_fullscan_scan_size);
            this.fields.setField(SjcConfigField.F3_fullscan_step_size, F3_fullscan_step_size);
            this.fields.setField(SjcConfigField.F4_matric_scan_cnt, F4_matric_scan_cnt);
            this.fields.setField(SjcConfigField.F5_enable_rssi_reporting, F5_enable_rssi_reporting);
            this.fields.setField(SjcConfigField.F6_reserved_31_17, F6_reserved_31_17);
        }

        private final Bits.BitFieldMapper<SjcConfigField> fields = createFields();


        public int getSjcEnable() {
            return fields.getInt(SjcConfigField.F0_sjc_enable);
        }

        public int getReservedBits3To1() {
            return fields.getInt(SjcConfigField.F1_reserved_3_1);
        }

        public int getFullscanScanSize() {
            return fields.getInt(SjcConfigField.F2_fullscan_scan_size);
        }

        public int getFullscanStepSize() {
            return fields.getInt(SjcConfigField.F3_fullscan_step_size);
        }

        public int getMatricScanCount() {
            return fields.getInt(SjcConfigField.F4_matric_scan_cnt);
        }

        public int getEnableRssiReporting() {
            return fields.getInt(SjcConfigField.F5_enable_rssi_reporting);
        }

        public int getReservedBits31To17() {
            return fields.getInt(SjcConfigField.F6_reserved_31_17);
        }

        @Override
        public int getValue() {
            return fields.asInt();
        }

        private static Bits.BitFieldMapper<SjcConfigField> createFields() {
            return layoutCache.copy();
        }

        @Override
        public RegisterBlock getBlock() {
            return Ox0B16RftcBlock_HST_RFTC_SJC_CFG;
        }

        public enum SjcConfigField implements EnumRanges.RangeTable.RangeProvider {
            /**
             * Bit 0 is enable, 1..3 reserved, 4..7 scan size, 8..11 step size, 12..15 scan count,
             * bit 16 RSSI reporting and 17..31 reserved. Example: 0x00010321 reads as sjc_enable
             * 1, fullscan_scan_size 2, fullscan_step_size 3, matric_scan_cnt 0 and
             * enable_rssi_reporting 1.
             */
            F0_sjc_enable(new Range(0, 0)),
            F1_reserved_3_1(new Range(1, 3)),
            F2_fullscan_scan_size(new Range(4, 7)),
            F3_fullscan_step_size(new Range(8, 11)),
            F4_matric_scan_cnt(new Range(12, 15)),
            F5_enable_rssi_reporting(new Range(16, 16)),
            F6_reserved_31_17(new Range(17, 31)),
            ;
            private final Range range;

            SjcConfigField(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return range;
            }

        }
    }

    public static final class DcOffsetCoeffBlock extends RegisterBlock.BlockBase {
        private static final Bits.BitFieldMapper<DcOffsetCoeffField> layoutCache;

        static {
            layoutCache = EnumRanges.RangeTable.buildTable(DcOffsetCoeffField.values());
        }

        DcOffsetCoeffBlock(final int value) {
            fields.setValue(value);
        }

        /**
         * The three arguments cover all 32 bits between them, and since they do not overlap, their
         * order of writing does not matter.
         */
        DcOffsetCoeffBlock(
                final int F0_dc_offset_coeff,
                final int F1_enable,
                final int F2_reserved_31_17) {
            this.fields.setField(DcOffsetCoeffField.F0_dc_offset_coeff, F0_dc_offset_coeff);
            this.fields.setField(DcOffsetCoeffField.F1_enable, F1_enable);
            this.fields.setField(DcOffsetCoeffField.F2_reserved_31_17, F2_reserved_31_17);
        }

        private final Bits.BitFieldMapper<DcOffsetCoeffField> fields = createFields();


        public int getDcOffsetCoeff() {
            return fields.getInt(DcOffsetCoeffField.F0_dc_offset_coeff);
        }

        public int getEnable() {
            return fields.getInt(DcOffsetCoeffField.F1_enable);
        }

        public int getReservedBits31To17() {
            return fields.getInt(DcOffsetCoeffField.F2_reserved_31_17);
        }

        @Override
        public int getValue() {
            return fields.asInt();
        }

        private static Bits.BitFieldMapper<DcOffsetCoeffField> createFields() {
            return layoutCache.copy();
        }

        @Override
        public RegisterBlock getBlock() {
            return Ox0B1ARftcBlock_HST_RFTC_DC_OFFSET_COEFF;
        }

        public enum DcOffsetCoeffField implements EnumRanges.RangeTable.RangeProvider {
            /**
             * The coefficient takes the low 16 bits, enable is bit 16 and bits 17..31 are
             * reserved. Example: 0x0001FFFF has coefficient bits 0xFFFF and enable 1.
             */
            F0_dc_offset_coeff(new Range(0, 15)),
            F1_enable(new Range(16, 16)),
            F2_reserved_31_17(new Range(17, 31)),
            ;
            private final Range range;

            DcOffsetCoeffField(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return range;
            }

        }
    }

    public static final class PaBiasDacBlock extends RegisterBlock.BlockBase {
        private static final Bits.BitFieldMapper<PaBiasDacField> layoutCache;

        static {
            layoutCache = EnumRanges.RangeTable.buildTable(PaBiasDacField.values());
        }

        PaBiasDacBlock(final int value) {
            fields.setValue(value);
        }

        PaBiasDacBlock(
                final int F0_pa_bias_dac,
                final int F1_reserved_31_16) {
            this.fields.setField(PaBiasDacField.F0_pa_bias_dac, F0_pa_bias_dac);
            this.fields.setField(PaBiasDacField.F1_reserved_31_16, F1_reserved_31_16);
        }

        private final Bits.BitFieldMapper<PaBiasDacField> fields = createFields();


        public int getPaBiasDac() {
            return fields.getInt(PaBiasDacField.F0_pa_bias_dac);
        }

        public int getReservedBits31To16() {
            return fields.getInt(PaBiasDacField.F1_reserved_31_16);
        }

        @Override
        public int getValue() {
            return fields.asInt();
        }

        private static Bits.BitFieldMapper<PaBiasDacField> createFields() {
            return layoutCache.copy();
        }

        @Override
        public RegisterBlock getBlock() {
            return Ox0B1BRftcBlock_HST_RFTC_CAL_PA_BIAS_DAC;
        }

        public enum PaBiasDacField implements EnumRanges.RangeTable.RangeProvider {
            /**
             * The bias value takes the low 16 bits and the upper half is reserved. Example:
             * 0x00000123 gives pa_bias_dac 0x123 and reserved 0.
             */
            F0_pa_bias_dac(new Range(0, 15)),
            F1_reserved_31_16(new Range(16, 31)),
            ;
            private final Range range;

            PaBiasDacField(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return range;
            }

        }
    }

    public static final class GrossGainConfigBlock2 extends RegisterBlock.BlockBase {
        private static final Bits.BitFieldMapper<GrossGainConfigField> layoutCache;

        static {
            layoutCache = EnumRanges.RangeTable.buildTable(GrossGainConfigField.values());
        }

        GrossGainConfigBlock2(final int value) {
            fields.setValue(value);
        }

        /**
         * The arguments are written to disjoint fields that cover all 32 bits, so the call order
         * is free.
         */
        GrossGainConfigBlock2(
                final int F0_min_index,
                final int F1_max_index,
                final int F2_reserved_31_16) {
            this.fields.setField(GrossGainConfigField.F0_min_index, F0_min_index);
            this.fields.setField(GrossGainConfigField.F1_max_index, F1_max_index);
            this.fields.setField(GrossGainConfigField.F2_reserved_31_16, F2_reserved_31_16);
        }

        private final Bits.BitFieldMapper<GrossGainConfigField> fields = createFields();


        public int getMinIndex() {
            return fields.getInt(GrossGainConfigField.F0_min_index);
        }

        public int getMaxIndex() {
            return fields.getInt(GrossGainConfigField.F1_max_index);
        }

        public int getReservedBits31To16() {
            return fields.getInt(GrossGainConfigField.F2_reserved_31_16);
        }

        @Override
        public int getValue() {
            return fields.asInt();
        }

        private static Bits.BitFieldMapper<GrossGainConfigField> createFields() {
            return layoutCache.copy();
        }

        @Override
        public RegisterBlock getBlock() {
            return Ox0B1CRftcBlock_HST_RFTC_GROSSGAIN_CONFIG_Ro;
        }

        public enum GrossGainConfigField implements EnumRanges.RangeTable.RangeProvider {
            /**
             * min_index is the low byte and max_index the next byte, with the upper half reserved.
             * Example: 0x00001F02 gives min_index 2 and max_index 31. Nothing here checks that min
             * is not above max.
             */
            F0_min_index(new Range(0, 7)),
            F1_max_index(new Range(8, 15)),
            F2_reserved_31_16(new Range(16, 31)),
            ;
            private final Range range;

            GrossGainConfigField(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return range;
            }

        }
    }

    public static final class GrossGainSelectBlock extends RegisterBlock.BlockBase {
        private static final Bits.BitFieldMapper<GrossGainSelectField> layoutCache;

        static {
            layoutCache = EnumRanges.RangeTable.buildTable(GrossGainSelectField.values());
        }

        /**
         * There is only a raw-value constructor, so this wrapper can decode a bank selection but
         * has no way to compose one field by field.
         */
        GrossGainSelectBlock(final int value) {
            fields.setValue(value);
        }

        private final Bits.BitFieldMapper<GrossGainSelectField> fields = createFields();


        public int getBank() {
            return fields.getInt(GrossGainSelectField.F0_bank);
        }

        @Override
        public int getValue() {
            return fields.asInt();
        }

        private static Bits.BitFieldMapper<GrossGainSelectField> createFields() {
            return layoutCache.copy();
        }

        @Override
        public RegisterBlock getBlock() {
            return Ox0B1DRftcBlock_HST_RFTC_CAL_GROSSGAIN_SEL_Selector;
        }

        public enum GrossGainSelectField implements EnumRanges.RangeTable.RangeProvider {
            /**
             * The bank field spans the whole register, so getBank and getValue read the same 32
             * bits.
             */
            F0_bank(new Range(0, 31)),
            ;
            private final Range range;

            GrossGainSelectField(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return range;
            }

        }
    }

    public static final class GrossGainValueBlock extends RegisterBlock.BlockBase {
        private static final Bits.BitFieldMapper<GrossGainValueField> layoutCache;

        static {
            layoutCache = EnumRanges.RangeTable.buildTable(GrossGainValueField.values());
        }

        GrossGainValueBlock(final int value) {
            fields.setValue(value);
        }

        GrossGainValueBlock(
                final int F0_unity_pwr,
                final int F1_unity_minus_2db_pwr) {
            // The two halves do not overlap, so writing them in the other order gives the same
            // value.
            this.fields.setField(GrossGainValueField.F0_unity_pwr, F0_unity_pwr);
            this.fields.setField(GrossGainValueField.F1_unity_minus_2db_pwr, F1_unity_minus_2db_pwr);
        }

        private final Bits.BitFieldMapper<GrossGainValueField> fields = createFields();


        public int getUnityPwr() {
            return fields.getInt(GrossGainValueField.F0_unity_pwr);
        }

        public int getUnityMinus2dbPwr() {
            return fields.getInt(GrossGainValueField.F1_unity_minus_2db_pwr);
        }

        @Override
        public int getValue() {
            return fields.asInt();
        }

        private static Bits.BitFieldMapper<GrossGainValueField> createFields() {
            return layoutCache.copy();
        }

        @Override
        public RegisterBlock getBlock() {
            return Ox0B1ERftcBlock_HST_RFTC_CAL_GROSSGAIN_VALUE_BankedRo;
        }

        public enum GrossGainValueField implements EnumRanges.RangeTable.RangeProvider {
            /**
             * The register holds two 16-bit halves. Example: 0x00200040 gives unity_pwr 0x40 and
             * unity_minus_2db_pwr 0x20.
             */
            F0_unity_pwr(new Range(0, 15)),
            F1_unity_minus_2db_pwr(new Range(16, 31)),
            ;
            private final Range range;

            GrossGainValueField(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return range;
            }

        }
    }

    /**
     * This wrapper has only a raw-value constructor and one field over bits 0..31, so getReserved
     * and getValue read the same bits. The other GainNeg and GainPlus blocks below follow the same
     * pattern.
     */
    public static final class GainNeg7Block extends RegisterBlock.BlockBase {
        private static final Bits.BitFieldMapper<GainNeg7Field> layoutCache;

        static {
            layoutCache = EnumRanges.RangeTable.buildTable(GainNeg7Field.values());
        }

        GainNeg7Block(final int value) {
            fields.setValue(value);
        }

        private final Bits.BitFieldMapper<GainNeg7Field> fields = createFields();


        public int getReserved() {
            return fields.getInt(GainNeg7Field.F0_reserved_31_0);
        }

        @Override
        public int getValue() {
            return fields.asInt();
        }

        private static Bits.BitFieldMapper<GainNeg7Field> createFields() {
            return layoutCache.copy();
        }

        @Override
        public RegisterBlock getBlock() {
            return Ox0B20RftcBlock_HST_RFTC_CAL_GGNEG7_X_Ro;
        }

        public enum GainNeg7Field implements EnumRanges.RangeTable.RangeProvider {
            F0_reserved_31_0(new Range(0, 31)),
            ;
            private final Range range;

            GainNeg7Field(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return range;
            }

        }
    }

    public static final class GainNeg5Block extends RegisterBlock.BlockBase {
        private static final Bits.BitFieldMapper<GainNeg5Field> layoutCache;

        static {
            layoutCache = EnumRanges.RangeTable.buildTable(GainNeg5Field.values());
        }

        GainNeg5Block(final int value) {
            fields.setValue(value);
        }

        private final Bits.BitFieldMapper<GainNeg5Field> fields = createFields();


        public int getReserved() {
            return fields.getInt(GainNeg5Field.F0_reserved_31_0);
        }

        @Override
        public int getValue() {
            return fields.asInt();
        }

        private static Bits.BitFieldMapper<GainNeg5Field> createFields() {
            return layoutCache.copy();
        }

        @Override
        public RegisterBlock getBlock() {
            return Ox0B21RftcBlock_HST_RFTC_CAL_GGNEG5_X_Ro;
        }

        public enum GainNeg5Field implements EnumRanges.RangeTable.RangeProvider {
            F0_reserved_31_0(new Range(0, 31)),
            ;
            private final Range range;

            GainNeg5Field(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return range;
            }

        }
    }

    public static final class GainNeg3Block extends RegisterBlock.BlockBase {
        private static final Bits.BitFieldMapper<GainNeg3Field> layoutCache;

        static {
            layoutCache = EnumRanges.RangeTable.buildTable(GainNeg3Field.values());
        }

        GainNeg3Block(final int value) {
            fields.setValue(value);
        }

        private final Bits.BitFieldMapper<GainNeg3Field> fields = createFields();


        public int getReserved() {
            return fields.getInt(GainNeg3Field.F0_reserved_31_0);
        }

        @Override
        public int getValue() {
            return fields.asInt();
        }

        private static Bits.BitFieldMapper<GainNeg3Field> createFields() {
            return layoutCache.copy();
        }

        @Override
        public RegisterBlock getBlock() {
            return Ox0B22RftcBlock_HST_RFTC_CAL_GGNEG3_X_Ro;
        }

        public enum GainNeg3Field implements EnumRanges.RangeTable.RangeProvider {
            F0_reserved_31_0(new Range(0, 31)),
            ;
            private final Range range;

            GainNeg3Field(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return range;
            }

        }
    }

    public static final class GainNeg1Block extends RegisterBlock.BlockBase {
        private static final Bits.BitFieldMapper<GainNeg1Field> layoutCache;

        static {
            layoutCache = EnumRanges.RangeTable.buildTable(GainNeg1Field.values());
        }

        GainNeg1Block(final int value) {
            fields.setValue(value);
        }

        private final Bits.BitFieldMapper<GainNeg1Field> fields = createFields();


        public int getReserved() {
            return fields.getInt(GainNeg1Field.F0_reserved_31_0);
        }

        @Override
        public int getValue() {
            return fields.asInt();
        }

        private static Bits.BitFieldMapper<GainNeg1Field> createFields() {
            return layoutCache.copy();
        }

        @Override
        public RegisterBlock getBlock() {
            return Ox0B23RftcBlock_HST_RFTC_CAL_GGNEG1_X_Ro;
        }

        public enum GainNeg1Field implements EnumRanges.RangeTable.RangeProvider {
            F0_reserved_31_0(new Range(0, 31)),
            ;
            private final Range range;

            GainNeg1Field(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return range;
            }

        }
    }

    public static final class GainPlus1Block extends RegisterBlock.BlockBase {
        private static final Bits.BitFieldMapper<GainPlus1Field> layoutCache;

        static {
            layoutCache = EnumRanges.RangeTable.buildTable(GainPlus1Field.values());
        }

        GainPlus1Block(final int value) {
            fields.setValue(value);
        }

        private final Bits.BitFieldMapper<GainPlus1Field> fields = createFields();


        public int getReserved() {
            return fields.getInt(GainPlus1Field.F0_reserved_31_0);
        }

        @Override
        public int getValue() {
            return fields.asInt();
        }

        private static Bits.BitFieldMapper<GainPlus1Field> createFields() {
            return layoutCache.copy();
        }

        @Override
        public RegisterBlock getBlock() {
            return Ox0B24RftcBlock_HST_RFTC_CAL_GGPLUS1_X_Ro;
        }

        public enum GainPlus1Field implements EnumRanges.RangeTable.RangeProvider {
            F0_reserved_31_0(new Range(0, 31)),
            ;
            private final Range range;

            GainPlus1Field(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return range;
            }

        }
    }

    public static final class GainPlus3Block extends RegisterBlock.BlockBase {
        private static final Bits.BitFieldMapper<GainPlus3Field> layoutCache;

        static {
            layoutCache = EnumRanges.RangeTable.buildTable(GainPlus3Field.values());
        }

        GainPlus3Block(final int value) {
            fields.setValue(value);
        }

        private final Bits.BitFieldMapper<GainPlus3Field> fields = createFields();


        public int getReserved() {
            return fields.getInt(GainPlus3Field.F0_reserved_31_0);
        }

        @Override
        public int getValue() {
            return fields.asInt();
        }

        private static Bits.BitFieldMapper<GainPlus3Field> createFields() {
            return layoutCache.copy();
        }

        @Override
        public RegisterBlock getBlock() {
            return Ox0B25RftcBlock_HST_RFTC_CAL_GGPLUS3_X_Ro;
        }

        public enum GainPlus3Field implements EnumRanges.RangeTable.RangeProvider {
            F0_reserved_31_0(new Range(0, 31)),
            ;
            private final Range range;

            GainPlus3Field(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return range;
            }

        }
    }

    public static final class GainPlus5Block extends RegisterBlock.BlockBase {
        private static final Bits.BitFieldMapper<GainPlus5Field> layoutCache;

        static {
            layoutCache = EnumRanges.RangeTable.buildTable(GainPlus5Field.values());
        }

        GainPlus5Block(final int value) {
            fields.setValue(value);
        }

        private final Bits.BitFieldMapper<GainPlus5Field> fields = createFields();


        public int getReserved() {
            return fields.getInt(GainPlus5Field.F0_reserved_31_0);
        }

        @Override
        public int getValue() {
            return fields.asInt();
        }

        private static Bits.BitFieldMapper<GainPlus5Field> createFields() {
            return layoutCache.copy();
        }

        @Override
        public RegisterBlock getBlock() {
            return Ox0B26RftcBlock_HST_RFTC_CAL_GGPLUS5_X_Ro;
        }

        public enum GainPlus5Field implements EnumRanges.RangeTable.RangeProvider {
            F0_reserved_31_0(new Range(0, 31)),
            ;
            private final Range range;

            GainPlus5Field(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return range;
            }

        }
    }


}
