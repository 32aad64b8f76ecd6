package com.ralvivan;

import com.ralvivan.RegisterFields.RangeTable;
import com.ralvivan.RegisterFields.RangeTable.RangeProvider;
import com.ralvivan.RegisterFields.RangeTable.RangeProvider.Range;
import com.ralvivan.support.util.bitfield.BitFields.BitFieldMapper;

/**
 * Each nested class wraps one 32-bit register word as named bit fields over a shared
 * BitFieldMapper layout. Their constructors are package-private, so only code in com.ralvivan
 * creates them.
 */
enum RegisterBlock {
    ;


    // Register block numbers.
    public enum BlockId {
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
        ReservedCustomerBlock(15),
        HostCommandBlock(240);

        private final int block;

        BlockId(int block) {
            this.block = block;
        }

        /**
         * Returns the block number given to the constant.
         */
        public int getRange() {
            return block;
        }
    }

    /**
     * Read-only view of one register word. There is only the raw-value constructor, and its single
     * field spans all 32 bits.
     */
    public static final class Dbg1Register extends BlockBase {

        /**
         * Built once per class from the enum constants. Because it is static and shared by every
         * instance, instances only ever take a copy() of it and never set values on it directly.
         */
        private final static BitFieldMapper<MacDebug1Field> layout = RangeTable.buildTable(MacDebug1Field.values());
        private final BitFieldMapper<MacDebug1Field> register;

        public int getReserved() {
            return this.register.getInt(MacDebug1Field.F0_reserved_31_0);
        }

        @Override
        public int getValue() {
            return register.asInt();
        }

        Dbg1Register(int value) {
            // Starts from this instance's own copy of the layout, then loads the whole word in one
            // step.
            this.register = createLayout();
            this.register.setValue(value);
        }

        private static BitFieldMapper<MacDebug1Field> createLayout() {
            return layout.copy();
        }

        /**
         * Range bounds are bit positions, low then high, both included. Range(0, 31) is the full
         * 32-bit word, matching the _31_0 in the name.
         */
        public enum MacDebug1Field implements RangeProvider {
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
            return RegisterBlock.Ox0003GeneralBlock_MAC_DBG1;
        }
    }


    /**
     * Same layout and behaviour as Dbg1Register: one 32-bit field, built only from a raw value.
     */
    public static final class Dbg2Register extends BlockBase {

        private final static BitFieldMapper<MacDebug2Field> layout = RangeTable.buildTable(MacDebug2Field.values());
        private final BitFieldMapper<MacDebug2Field> register;

        public int getReserved() {
            return this.register.getInt(MacDebug2Field.F0_reserved_31_0);
        }

        @Override
        public int getValue() {
            return register.asInt();
        }

        Dbg2Register(int value) {
            this.register = createLayout();
            this.register.setValue(value);
        }

        private static BitFieldMapper<MacDebug2Field> createLayout() {
            return layout.copy();
        }

        public enum MacDebug2Field implements RangeProvider {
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
     * Seven fields packed into one word; LbtConfigField gives the bit positions. It can be built
     * from the raw word or field by field.
     */
    public static final class LbtConfigBlock extends BlockBase {

        private final static BitFieldMapper<LbtConfigField> FIELD_SET = RangeTable.buildTable(LbtConfigField.values());

        private final BitFieldMapper<LbtConfigField> register;


        LbtConfigBlock(int value) {
            register = newFieldSet();
            register.setValue(value);
        }

        /**
         * Builds the word field by field on a fresh copy of the layout. The reserved fields are
         * arguments too, so the caller decides every bit of the word. No two fields overlap, so
         * the order of the setField calls does not change the result.
         */
        LbtConfigBlock(int enLbt, int enScan, int reserved2To2, int reserved3To3, int lbtChans, int lbtGain, int reserved31To7) {
            register = newFieldSet();
            register.setField(LbtConfigField.F0_en_lbt, enLbt);
            register.setField(LbtConfigField.F1_en_scan, enScan);
            register.setField(LbtConfigField.F2_reserved_2_2, reserved2To2);
            register.setField(LbtConfigField.F3_reserved_3_3, reserved3To3);
            register.setField(LbtConfigField.F4_lbt_chans, lbtChans);
            register.setField(LbtConfigField.F5_lbt_gain, lbtGain);
            register.setField(LbtConfigField.F6_reserved_31_7, reserved31To7);
        }

        public int getEnLbt() {
            return register.getInt(LbtConfigField.F0_en_lbt);
        }

        public int getEnScan() {
            return register.getInt(LbtConfigField.F1_en_scan);
        }

        public int getReserved2() {
            return register.getInt(LbtConfigField.F2_reserved_2_2);
        }

        public int getReserved3() {
            return register.getInt(LbtConfigField.F3_reserved_3_3);
        }

        public int getLbtChans() {
            return register.getInt(LbtConfigField.F4_lbt_chans);
        }

        public int getLbtGain() {
            return register.getInt(LbtConfigField.F5_lbt_gain);
        }

        public int getReserved31To7() {
            return register.getInt(LbtConfigField.F6_reserved_31_7);
        }

        @Override
        public int getValue() {
            return register.asInt();
        }

        private static BitFieldMapper<LbtConfigField> newFieldSet() {
            return FIELD_SET.copy();
        }

        /**
         * The ranges cover bits 0 to 31 with no gap or overlap, so each bit belongs to exactly one
         * field. Keep that true when moving a boundary: widening one field means shrinking its
         * neighbour.
         */
        public enum LbtConfigField implements RangeProvider {
            F0_en_lbt(new Range(0, 0)),
            F1_en_scan(new Range(1, 1)),
            F2_reserved_2_2(new Range(2, 2)),
            F3_reserved_3_3(new Range(3, 3)),
            /**
             * Two bits wide (4 and 5), so the field holds 0 to 3.
             */
            F4_lbt_chans(new Range(4, 5)),
            F5_lbt_gain(new Range(6, 6)),
            /**
             * 25 bits, from 7 up to 31.
             */
            F6_reserved_31_7(new Range(7, 31));

            private final Range range;

            private LbtConfigField(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return range;
            }
        }

        @Override
        public RegisterBlock getBlock() {
            return Ox0301ProtocolSchedulerBlock_HST_PROTSCH_LBTCFG;
        }
    }


    /**
     * Only the raw-value constructor exists. The one field is the whole 32-bit word.
     */
    public static final class FallbackTimeBlock extends BlockBase {

        private final static BitFieldMapper<FallbackTimeField> FIELD_SET = RangeTable.buildTable(FallbackTimeField.values());

        private final BitFieldMapper<FallbackTimeField> register;


        FallbackTimeBlock(int value) {
            register = newFieldSet();
            register.setValue(value);
        }

        public int getFallbackTime() {
            return register.getInt(FallbackTimeField.F0_fallback_time);
        }

        @Override
        public int getValue() {
            return register.asInt();
        }

        private static BitFieldMapper<FallbackTimeField> newFieldSet() {
            return FIELD_SET.copy();
        }

        public enum FallbackTimeField implements RangeProvider {
            F0_fallback_time(new Range(0, 31));

            private final Range range;

            FallbackTimeField(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return range;
            }
        }

        @Override
        public RegisterBlock getBlock() {
            return Ox0303ProtocolSchedulerBlock_HST_PROTSCH_FTIME;
        }
    }


    /**
     * The time field is the low 15 bits (0 to 14), so it holds 0 to 32767. The upper 17 bits are
     * reserved.
     */
    public static final class TxOnTimeBlock extends BlockBase {

        private final static BitFieldMapper<TxOnTimeField> FIELD_SET = RangeTable.buildTable(TxOnTimeField.values());

        private final BitFieldMapper<TxOnTimeField> register;


        TxOnTimeBlock(int value) {
            register = newFieldSet();
            this.register.setValue(value);
        }

        /**
         * Sets both fields on a fresh copy. txOnMs has to fit in 15 bits (at most 32767) to come
         * back unchanged from getTxOnMs().
         */
        TxOnTimeBlock(int txOnMs, int reserved31To15) {
            register = newFieldSet();
            this.register.setField(TxOnTimeField.F0_tx_on_ms, txOnMs);
            this.register.setField(TxOnTimeField.F1_reserved_31_15, reserved31To15);
        }

        public int getTxOnMs() {
            return register.getInt(TxOnTimeField.F0_tx_on_ms);
        }

        public int getReserved31To15() {
            return register.getInt(TxOnTimeField.F1_reserved_31_15);
        }

        @Override
        public int getValue() {
            return this.register.asInt();
        }

        private static BitFieldMapper<TxOnTimeField> newFieldSet() {
            return FIELD_SET.copy();
        }

        /**
         * The two ranges split the word at bit 15 and together cover 0 to 31.
         */
        public enum TxOnTimeField implements RangeProvider {
            F0_tx_on_ms(new Range(0, 14)),
            F1_reserved_31_15(new Range(15, 31));

            private final Range range;

            TxOnTimeField(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return range;
            }
        }

        @Override
        public RegisterBlock getBlock() {
            return Ox0306ProtocolSchedulerBlock_HST_PROTSCH_TXTIME_ON;
        }
    }


    /**
     * Same layout as TxOnTimeBlock: a 15-bit time in bits 0 to 14, with bits 15 to 31 reserved.
     */
    public static final class TxOffTimeBlock extends BlockBase {

        private final static BitFieldMapper<TxOffTimeField> FIELD_SET = RangeTable.buildTable(TxOffTimeField.values());

        private final BitFieldMapper<TxOffTimeField> register;


        TxOffTimeBlock(int value) {
            register = newFieldSet();
            this.register.setValue(value);
        }

        /**
         * txOffMs has to fit in 15 bits (at most 32767) to read back unchanged.
         */
        TxOffTimeBlock(int txOffMs, int reserved31To15) {
            register = newFieldSet();
            this.register.setField(TxOffTimeField.F0_tx_off_ms, txOffMs);
            this.register.setField(TxOffTimeField.F1_reserved_31_15, reserved31To15);
        }

        public int getTxOffMs() {
            return register.getInt(TxOffTimeField.F0_tx_off_ms);
        }

        public int getReserved31To15() {
            return register.getInt(TxOffTimeField.F1_reserved_31_15);
        }

        @Override
        public int getValue() {
            return this.register.asInt();
        }

        private static BitFieldMapper<TxOffTimeField> newFieldSet() {
            return FIELD_SET.copy();
        }

        public enum TxOffTimeField implements RangeProvider {
            F0_tx_off_ms(new Range(0, 14)),
            F1_reserved_31_15(new Range(15, 31));

            private final Range range;

            TxOffTimeField(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return range;
            }
        }

        @Override
        public RegisterBlock getBlock() {
            return Ox0307ProtocolSchedulerBlock_HST_PROTSCH_TXTIME_OFF;
        }
    }


    /**
     * The low 8 bits hold adj_ms (0 to 255); the other 24 bits are reserved.
     */
    public static final class AdjustCwBlock extends BlockBase {

        private final static BitFieldMapper<AdjustCwField> FIELD_SET = RangeTable.buildTable(AdjustCwField.values());

        private final BitFieldMapper<AdjustCwField> register;


        AdjustCwBlock(int value) {
            register = newFieldSet();
            this.register.setValue(value);
        }

        /**
         * adjMs has to fit in 8 bits (at most 255) to read back unchanged.
         */
        AdjustCwBlock(int adjMs, int reserved31To8) {
            register = newFieldSet();
            this.register.setField(AdjustCwField.F0_adj_ms, adjMs);
            this.register.setField(AdjustCwField.F1_reserved_31_8, reserved31To8);
        }

        public int getAdjMs() {
            return register.getInt(AdjustCwField.F0_adj_ms);
        }

        public int getReserved31To8() {
            return register.getInt(AdjustCwField.F1_reserved_31_8);
        }

        @Override
        public int getValue() {
            return this.register.asInt();
        }

        private static BitFieldMapper<AdjustCwField> newFieldSet() {
            return FIELD_SET.copy();
        }

        public enum AdjustCwField implements RangeProvider {
            F0_adj_ms(new Range(0, 7)),
            F1_reserved_31_8(new Range(8, 31));

            private final Range range;

            AdjustCwField(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return range;
            }
        }

        @Override
        public RegisterBlock getBlock() {
            return Ox030AProtocolSchedulerBlock_HST_PROTSCH_ADJCW;
        }
    }


    /**
     * Same 15/17 split as TxOnTimeBlock, with the overhead value in bits 0 to 14 (0 to 32767).
     */
    public static final class TxOnOverheadBlock extends BlockBase {

        private final static BitFieldMapper<TxOnOverheadField> FIELD_SET = RangeTable.buildTable(TxOnOverheadField.values());

        private final BitFieldMapper<TxOnOverheadField> register;


        TxOnOverheadBlock(int value) {
            register = newFieldSet();
            this.register.setValue(value);
        }

        /**
         * txOnOvhdMs has to fit in 15 bits (at most 32767) to read back unchanged.
         */
        TxOnOverheadBlock(int txOnOvhdMs, int reserved31To15) {
            register = newFieldSet();
            this.register.setField(TxOnOverheadField.F0_tx_on_ovhd_ms, txOnOvhdMs);
            this.register.setField(TxOnOverheadField.F1_reserved_31_15, reserved31To15);
        }

        public int getTxOnOvhdMs() {
            return register.getInt(TxOnOverheadField.F0_tx_on_ovhd_ms);
        }

        public int getReserved31To15() {
            return register.getInt(TxOnOverheadField.F1_reserved_31_15);
        }

        @Override
        public int getValue() {
            return this.register.asInt();
        }

        private static BitFieldMapper<TxOnOverheadField> newFieldSet() {
            return FIELD_SET.copy();
        }

        public enum TxOnOverheadField implements RangeProvider {
            F0_tx_on_ovhd_ms(new Range(0, 14)),
            F1_reserved_31_15(new Range(15, 31));

            private final Range range;

            TxOnOverheadField(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return range;
            }
        }

        @Override
        public RegisterBlock getBlock() {
            return Ox030CProtocolSchedulerBlock_HST_PROTSCH_TXTIME_ON_OVHD;
        }
    }


    /**
     * Same 15/17 split as TxOffTimeBlock, with the overhead value in bits 0 to 14 (0 to 32767).
     */
    public static final class TxOffOverheadBlock extends BlockBase {

        private final static BitFieldMapper<TxOffOverheadField> FIELD_SET = RangeTable.buildTable(TxOffOverheadField.values());

        private final BitFieldMapper<TxOffOverheadField> register;


        TxOffOverheadBlock(int value) {
            register = newFieldSet();
            this.register.setValue(value);
        }

        /**
         * txOffOvhdMs has to fit in 15 bits (at most 32767) to read back unchanged.
         */
        TxOffOverheadBlock(int txOffOvhdMs, int reserved31To15) {
            register = newFieldSet();
            this.register.setField(TxOffOverheadField.F0_tx_off_ovhd_ms, txOffOvhdMs);
            this.register.setField(TxOffOverheadField.F1_reserved_31_15, reserved31To15);
        }

        public int getTxOffOvhdMs() {
            return register.getInt(TxOffOverheadField.F0_tx_off_ovhd_ms);
        }

        public int getReserved31To15() {
            return register.getInt(TxOffOverheadField.F1_reserved_31_15);
        }

        @Override
        public int getValue() {
            return this.register.asInt();
        }

        private static BitFieldMapper<TxOffOverheadField> newFieldSet() {
            return FIELD_SET.copy();
        }

        public enum TxOffOverheadField implements RangeProvider {
            F0_tx_off_ovhd_ms(new Range(0, 14)),
            F1_reserved_31_15(new Range(15, 31));

            private final Range range;

            TxOffOverheadField(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return range;
            }
        }

        @Override
        public RegisterBlock getBlock() {
            return Ox030DProtocolSchedulerBlock_HST_PROTSCH_TXTIME_OFF_OVHD;
        }
    }


    /**
     * The threshold sits in the low 8 bits, so it reads back as 0 to 255; bits 8 to 31 are
     * reserved.
     */
    public static final class LbtRssiBlock extends BlockBase {

        private final static BitFieldMapper<LbtRssiField> FIELD_SET = RangeTable.buildTable(LbtRssiField.values());

        private final BitFieldMapper<LbtRssiField> register;


        LbtRssiBlock(int value) {
            register = newFieldSet();
            this.register.setValue(value);
        }

        /**
         * rssiThreshold has to fit in 8 bits to read back unchanged.
         */
        LbtRssiBlock(int rssiThreshold, int reserved31To8) {
            register = newFieldSet();
            this.register.setField(LbtRssiField.F0_rssi_threshold, rssiThreshold);
            this.register.setField(LbtRssiField.F1_reserved_31_8, reserved31To8);
        }

        public int getRssiThreshold() {
            return register.getInt(LbtRssiField.F0_rssi_threshold);
        }

        public int getReserved31To8() {
            return register.getInt(LbtRssiField.F1_reserved_31_8);
        }

        @Override
        public int getValue() {
            return this.register.asInt();
        }

        private static BitFieldMapper<LbtRssiField> newFieldSet() {
            return FIELD_SET.copy();
        }

        public enum LbtRssiField implements RangeProvider {
            F0_rssi_threshold(new Range(0, 7)),
            F1_reserved_31_8(new Range(8, 31));

            private final Range range;

            LbtRssiField(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return range;
            }
        }

        @Override
        public RegisterBlock getBlock() {
            return Ox030EProtocolSchedulerBlock_HST_PROTSCH_LBTRSSI;
        }
    }


    /**
     * reg_addr is 12 bits wide (bits 0 to 11), giving addresses 0 to 4095; the upper 20 bits are
     * reserved.
     */
    public static final class MacBypassAddressBlock extends BlockBase {

        private final static BitFieldMapper<MacBypassAddressField> FIELD_SET =
                RangeTable.buildTable(MacBypassAddressField.values());

        private final BitFieldMapper<MacBypassAddressField> register;


        MacBypassAddressBlock(int value) {
            register = newFieldSet();
            this.register.setValue(value);
        }

        /**
         * regAddr has to fit in 12 bits (at most 4095) to read back unchanged.
         */
        MacBypassAddressBlock(int regAddr, int reserved31To12) {
            register = newFieldSet();
            this.register.setField(MacBypassAddressField.F0_reg_addr, regAddr);
            this.register.setField(MacBypassAddressField.F1_reserved_31_12, reserved31To12);
        }

        public int getRegAddr() {
            return register.getInt(MacBypassAddressField.F0_reg_addr);
        }

        public int getReserved31To12() {
            return register.getInt(MacBypassAddressField.F1_reserved_31_12);
        }

        @Override
        public int getValue() {
            return this.register.asInt();
        }

        private static BitFieldMapper<MacBypassAddressField> newFieldSet() {
            return FIELD_SET.copy();
        }

        public enum MacBypassAddressField implements RangeProvider {
            F0_reg_addr(new Range(0, 11)),
            F1_reserved_31_12(new Range(12, 31));

            private final Range range;

            MacBypassAddressField(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return range;
            }
        }

        @Override
        public RegisterBlock getBlock() {
            return Ox0400MacBypassBlock_HST_MBP_ADDR;
        }
    }

    /**
     * Data word for the bypass path. Its single field spans all 32 bits, and it can only be built
     * from a raw value.
     */
    public static final class MacBypassBlock extends BlockBase {

        private final static BitFieldMapper<MacBypassDataField> FIELD_SET =
                RangeTable.buildTable(MacBypassDataField.values());

        private final BitFieldMapper<MacBypassDataField> register;


        MacBypassBlock(int value) {
            register = createLayout();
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
            return FIELD_SET.copy();
        }

        public enum MacBypassDataField implements RangeProvider {
            F0_data(new Range(0, 31));

            private final Range range;

            MacBypassDataField(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return range;
            }
        }

        @Override
        public RegisterBlock getBlock() {
            return Ox0401MacBypassBlock_HST_MBP_DATA;
        }
    }

    /**
     * bank takes the low 8 bits (0 to 255); bits 8 to 31 are reserved.
     */
    public static final class LprofSelectBlock extends BlockBase {

        private final static BitFieldMapper<LprofSelectField> FIELD_SET = RangeTable.buildTable(LprofSelectField.values());

        private final BitFieldMapper<LprofSelectField> register;


        LprofSelectBlock(int value) {
            register = newFieldSet();
            this.register.setValue(value);
        }

        /**
         * bank has to fit in 8 bits to read back unchanged.
         */
        LprofSelectBlock(int bank, int reserved31To8) {
            register = newFieldSet();
            this.register.setField(LprofSelectField.F0_bank, bank);
            this.register.setField(LprofSelectField.F1_reserved_31_8, reserved31To8);
        }

        public int getBank() {
            return register.getInt(LprofSelectField.F0_bank);
        }

        public int getReserved31To8() {
            return register.getInt(LprofSelectField.F1_reserved_31_8);
        }

        @Override
        public int getValue() {
            return this.register.asInt();
        }

        private static BitFieldMapper<LprofSelectField> newFieldSet() {
            return FIELD_SET.copy();
        }

        public enum LprofSelectField implements RangeProvider {
            F0_bank(new Range(0, 7)),
            F1_reserved_31_8(new Range(8, 31));

            private final Range range;

            LprofSelectField(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return range;
            }
        }

        @Override
        public RegisterBlock getBlock() {
            return Ox0408MacBypassBlock_HST_LPROF_SEL;
        }
    }

    /**
     * addr is 12 bits wide (0 to 4095), the same split as MacBypassAddressBlock.
     */
    public static final class LprofAddressBlock extends BlockBase {

        private final static BitFieldMapper<LprofAddressField> FIELD_SET =
                RangeTable.buildTable(LprofAddressField.values());

        private final BitFieldMapper<LprofAddressField> register;


        LprofAddressBlock(int value) {
            register = newFieldSet();
            this.register.setValue(value);
        }

        /**
         * addr has to fit in 12 bits (at most 4095) to read back unchanged.
         */
        LprofAddressBlock(int addr, int reserved31To12) {
            register = newFieldSet();
            this.register.setField(LprofAddressField.F0_addr, addr);
            this.register.setField(LprofAddressField.F1_reserved_31_12, reserved31To12);
        }

        public int getAddr() {
            return register.getInt(LprofAddressField.F0_addr);
        }

        public int getReserved31To12() {
            return register.getInt(LprofAddressField.F1_reserved_31_12);
        }

        @Override
        public int getValue() {
            return this.register.asInt();
        }

        private static BitFieldMapper<LprofAddressField> newFieldSet() {
            return FIELD_SET.copy();
        }

        public enum LprofAddressField implements RangeProvider {
            F0_addr(new Range(0, 11)),
            F1_reserved_31_12(new Range(12, 31));

            private final Range range;

            LprofAddressField(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return range;
            }
        }

        @Override
        public RegisterBlock getBlock() {
            return Ox0409MacBypassBlock_HST_LPROF_ADDR;
        }
    }

    /**
     * The data takes the low 16 bits (0 to 65535); the upper 16 bits are reserved.
     */
    public static final class LprofDataBlock extends BlockBase {

        private final static BitFieldMapper<LprofDataField> FIELD_SET =
                RangeTable.buildTable(LprofDataField.values());

        private final BitFieldMapper<LprofDataField> register;


        LprofDataBlock(int value) {
            register = newFieldSet();
            this.register.setValue(value);
        }

        /**
         * data has to fit in 16 bits (at most 65535) to read back unchanged through getData().
         */
        LprofDataBlock(int data, int reserved31To16) {
            register = newFieldSet();
            this.register.setField(LprofDataField.F0_data, data);
            this.register.setField(LprofDataField.F1_reserved_31_16, reserved31To16);
        }

        public int getData() {
            return register.getInt(LprofDataField.F0_data);
        }

        public int getReserved31To16() {
            return register.getInt(LprofDataField.F1_reserved_31_16);
        }

        @Override
        public int getValue() {
            return this.register.asInt();
        }

        private static BitFieldMapper<LprofDataField> newFieldSet() {
            return FIELD_SET.copy();
        }

        public enum LprofDataField implements RangeProvider {
            F0_data(new Range(0, 15)),
            F1_reserved_31_16(new Range(16, 31));

            private final Range range;

            LprofDataField(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return range;
            }
        }

        @Override
        public RegisterBlock getBlock() {
            return Ox040AMacBypassBlock_HST_LPROF_DATA;
        }
    }

}
