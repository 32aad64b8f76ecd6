package com.ralvivan;

import com.ralvivan.BitFields.RangeTable;
import com.ralvivan.BitFields.RangeTable.RangeProvider;
import com.ralvivan.BitFields.RangeTable.RangeProvider.Range;
import com.ralvivan.support.util.bitfield.BitFieldSupport.BitFieldMapper;

/**
 * Holds one wrapper class per register. Each wrapper pairs a bit layout with the register constant
 * its getBlock reports.
 */
enum RegisterBlock {
    ;

    // Register block numbers of the MAC register map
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

        /**
         * Block number in the register map; the values are unique but not contiguous.
         */
        private final int block;

        private BlockId(int block) {
            this.block = block;
        }

        /**
         * Returns the block number, not ordinal(). Numbers 13 and 14 are skipped and
         * HostCommandBlock is 240, so from ReservedCustomerBlock on the two differ (ordinal 13
         * against 15, ordinal 14 against 240).
         */
        public int getRange() {
            return block;
        }
    }

    /**
     * Wraps a debug word that has only a raw-value constructor. The whole word is one reserved
     * field, so getReserved and getValue cover the same 32 bits.
     */
    public static final class Dbg1Register extends BlockBase {
        /**
         * Built once per class from the enum constants in declaration order. Instances never call
         * setValue or setField on this table; each works on the result of createRegister instead.
         */
        private static final BitFieldMapper<MacDebug1Field> layout = RangeTable.buildTable(MacDebug1Field.values());

        public enum MacDebug1Field implements RangeProvider {
            F0_reserved_31_0(new Range(0, 31));
            private final Range range;

            private MacDebug1Field(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return range;
            }
        }

        /**
         * Field initializers run before the constructor body, so register already holds a copy of
         * the layout when the constructor calls setValue on it. The same order holds in every
         * wrapper below.
         */
        private final BitFieldMapper<MacDebug1Field> register = createRegister();

        public int getReserved() {
            return register.getInt(MacDebug1Field.F0_reserved_31_0);
        }

        Dbg1Register(int value) {
            this.register.setValue(value);
        }

        @Override
        public int getValue() {
            return register.asInt();
        }

        /**
         * Each instance gets its own layout.copy(), so writing through one wrapper does not go
         * through the shared static table.
         */
        private static BitFieldMapper<MacDebug1Field> createRegister() {
            return layout.copy();
        }

        @Override
        public RegisterBlock getBlock() {
            return Ox0003GeneralBlock_MAC_DBG1;
        }

    }

    /**
     * Same single-field layout as Dbg1Register; only the register reported by getBlock differs.
     */
    public static final class Dbg2Register extends BlockBase {
        private static final BitFieldMapper<MacDebug2Field> layout = RangeTable.buildTable(MacDebug2Field.values());

        public enum MacDebug2Field implements RangeProvider {
            F0_reserved_31_0(new Range(0, 31));
            private final Range range;

            private MacDebug2Field(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return range;
            }
        }

        private final BitFieldMapper<MacDebug2Field> register = createRegister();

        public int getReserved() {
            return register.getInt(MacDebug2Field.F0_reserved_31_0);
        }

        Dbg2Register(int value) {
            this.register.setValue(value);
        }

        @Override
        public int getValue() {
            return register.asInt();
        }

        private static BitFieldMapper<MacDebug2Field> createRegister() {
            return layout.copy();
        }

        @Override
        public RegisterBlock getBlock() {
            return Ox0004GeneralBlock_MAC_DBG2;
        }

    }

    /**
     * Wraps the inventory configuration word. It can be built from a raw value or from its five
     * fields.
     */
    public static final class InventoryConfigBlock extends BlockBase {
        private static final BitFieldMapper<InventoryConfigField> registerSpec = RangeTable.buildTable(InventoryConfigField.values());

        /**
         * Ranges give the first and last bit, both inclusive, and the fields tile bits 0 to 31
         * with no gap. inv_algo is 6 bits (0 to 63), match_rep 8 bits (0 to 255), auto_sel and
         * disable_inv one bit each. Example: inv_algo 1 with match_rep 2 packs to 1 | 2 << 6 =
         * 0x81 = 129.
         */
        public enum InventoryConfigField implements RangeProvider {
            F0_inv_algo(new Range(0, 5)),
            F1_match_rep(new Range(6, 13)),
            F2_auto_sel(new Range(14, 14)),
            F3_disable_inv(new Range(15, 15)),
            F4_reserved_31_16(new Range(16, 31));
            private final Range range;

            private InventoryConfigField(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return range;
            }
        }

        private final BitFieldMapper<InventoryConfigField> register = createRegister();

        public int getInvAlgo() {
            return register.getInt(InventoryConfigField.F0_inv_algo);
        }

        public int getMatchRep() {
            return register.getInt(InventoryConfigField.F1_match_rep);
        }

        public int getAutoSel() {
            return register.getInt(InventoryConfigField.F2_auto_sel);
        }

        public int getDisableInv() {
            return register.getInt(InventoryConfigField.F3_disable_inv);
        }

        public int getReserved() {
            return register.getInt(InventoryConfigField.F4_reserved_31_16);
        }

        /**
         * Loads the whole 32-bit word at once; the getters then read fields back out of it.
         */
        InventoryConfigBlock(int value) {
            this.register.setValue(value);
        }

        /**
         * Arguments follow the field order from bit 0 upward. The reserved bits are written from
         * the last argument like any other field, so getValue afterwards reflects all five
         * arguments.
         */
        InventoryConfigBlock(int F0_inv_algo, int F1_match_rep, int F2_auto_sel, int F3_disable_inv, int F4_reserved_31_16) {
            this.register.setField(InventoryConfigField.F0_inv_algo, F0_inv_algo);
            this.register.setField(InventoryConfigField.F1_match_rep, F1_match_rep);
            this.register.setField(InventoryConfigField.F2_auto_sel, F2_auto_sel);
            this.register.setField(InventoryConfigField.F3_disable_inv, F3_disable_inv);
            this.register.setField(InventoryConfigField.F4_reserved_31_16, F4_reserved_31_16);
        }

        /**
         * Returns the packed word as set by whichever constructor built this instance.
         */
        @Override
        public int getValue() {
            return register.asInt();
        }

        private static BitFieldMapper<InventoryConfigField> createRegister() {
            return registerSpec.copy();
        }

        /**
         * Ties this layout to its register constant; the constructors alone do not say which
         * register a value belongs to.
         */
        @Override
        public RegisterBlock getBlock() {
            return Ox0901InventoryBlock_HST_INV_CFG;
        }

    }

    /**
     * Wraps the inventory select word. The bank field spans all 32 bits, so getBank reads the
     * whole word.
     */
    public static final class InventorySelectBlock extends BlockBase {
        private static final BitFieldMapper<InventorySelectField> registerSpec = RangeTable.buildTable(InventorySelectField.values());

        public enum InventorySelectField implements RangeProvider {
            F0_bank(new Range(0, 31));
            private final Range range;

            private InventorySelectField(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return range;
            }
        }

        private final BitFieldMapper<InventorySelectField> register = createRegister();

        public int getBank() {
            return register.getInt(InventorySelectField.F0_bank);
        }

        InventorySelectBlock(int value) {
            this.register.setValue(value);
        }

        @Override
        public int getValue() {
            return register.asInt();
        }

        private static BitFieldMapper<InventorySelectField> createRegister() {
            return registerSpec.copy();
        }

        @Override
        public RegisterBlock getBlock() {
            return Ox0902InventoryBlock_HST_INV_SEL_Selector;
        }

    }

    /**
     * Wraps the first banked algorithm parameter word; it splits into three Q values, tmult and
     * reserved bits.
     */
    public static final class InventoryAlgParm0Block extends BlockBase {
        private static final BitFieldMapper<InventoryAlgParm0Field> registerSpec = RangeTable.buildTable(InventoryAlgParm0Field.values());

        /**
         * start_q, max_q and min_q are 4 bits each (0 to 15) and tmult is 8 bits (0 to 255).
         * Example: start_q 4, max_q 15 and min_q 0 pack to 4 | 15 << 4 = 0xF4 = 244.
         */
        public enum InventoryAlgParm0Field implements RangeProvider {
            F0_start_q(new Range(0, 3)),
            F1_max_q(new Range(4, 7)),
            F2_min_q(new Range(8, 11)),
            F3_tmult(new Range(12, 19)),
            F4_reserved_31_20(new Range(20, 31));
            private final Range range;

            private InventoryAlgParm0Field(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return range;
            }
        }

        private final BitFieldMapper<InventoryAlgParm0Field> register = createRegister();

        public int getStartQ() {
            return register.getInt(InventoryAlgParm0Field.F0_start_q);
        }

        public int getMaxQ() {
            return register.getInt(InventoryAlgParm0Field.F1_max_q);
        }

        public int getMinQ() {
            return register.getInt(InventoryAlgParm0Field.F2_min_q);
        }

        public int getTmult() {
            return register.getInt(InventoryAlgParm0Field.F3_tmult);
        }

        public int getReserved() {
            return register.getInt(InventoryAlgParm0Field.F4_reserved_31_20);
        }

        InventoryAlgParm0Block(int value) {
            this.register.setValue(value);
        }

        /**
         * Arguments follow the field order from bit 0 upward, ending with the reserved bits 20 to
         * 31.
         */
        InventoryAlgParm0Block(int F0_start_q, int F1_max_q, int F2_min_q, int F3_tmult, int F4_reserved_31_20) {
            this.register.setField(InventoryAlgParm0Field.F0_start_q, F0_start_q);
            this.register.setField(InventoryAlgParm0Field.F1_max_q, F1_max_q);
            this.register.setField(InventoryAlgParm0Field.F2_min_q, F2_min_q);
            this.register.setField(InventoryAlgParm0Field.F3_tmult, F3_tmult);
            this.register.setField(InventoryAlgParm0Field.F4_reserved_31_20, F4_reserved_31_20);
        }

        @Override
        public int getValue() {
            return register.asInt();
        }

        private static BitFieldMapper<InventoryAlgParm0Field> createRegister() {
            return registerSpec.copy();
        }

        @Override
        public RegisterBlock getBlock() {
            return Ox0903InventoryBlock_HST_INV_ALG_PARM_0_Banked;
        }

    }

    /**
     * Wraps the second banked algorithm parameter word, which holds only the retry count and
     * reserved bits.
     */
    public static final class InventoryAlgParm1Block extends BlockBase {
        private static final BitFieldMapper<InventoryAlgParm1Field> registerSpec = RangeTable.buildTable(InventoryAlgParm1Field.values());

        /**
         * retry is 8 bits (0 to 255); bits 8 to 31 are reserved.
         */
        public enum InventoryAlgParm1Field implements RangeProvider {
            F0_retry(new Range(0, 7)),
            F1_reserved_31_8(new Range(8, 31));
            private final Range range;

            private InventoryAlgParm1Field(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return range;
            }
        }

        private final BitFieldMapper<InventoryAlgParm1Field> register = createRegister();

        public int getRetry() {
            return register.getInt(InventoryAlgParm1Field.F0_retry);
        }

        public int getReserved() {
            return register.getInt(InventoryAlgParm1Field.F1_reserved_31_8);
        }

        InventoryAlgParm1Block(int value) {
            this.register.setValue(value);
        }

        /**
         * retry goes to bits 0 to 7 and the reserved value to bits 8 to 31.
         */
        InventoryAlgParm1Block(int F0_retry, int F1_reserved_31_8) {
            this.register.setField(InventoryAlgParm1Field.F0_retry, F0_retry);
            this.register.setField(InventoryAlgParm1Field.F1_reserved_31_8, F1_reserved_31_8);
        }

        @Override
        public int getValue() {
            return register.asInt();
        }

        private static BitFieldMapper<InventoryAlgParm1Field> createRegister() {
            return registerSpec.copy();
        }

        @Override
        public RegisterBlock getBlock() {
            return Ox0904InventoryBlock_HST_INV_ALG_PARM_1_Banked;
        }

    }

    /**
     * Wraps the third banked algorithm parameter word, which holds two flags and reserved bits.
     */
    public static final class InventoryAlgParm2Block extends BlockBase {
        private static final BitFieldMapper<InventoryAlgParm2Field> registerSpec = RangeTable.buildTable(InventoryAlgParm2Field.values());

        /**
         * Two single-bit flags, so getAbFlip and getRunTillZero each return only 0 or 1.
         */
        public enum InventoryAlgParm2Field implements RangeProvider {
            F0_ab_flip(new Range(0, 0)),
            F1_run_till_zero(new Range(1, 1)),
            F2_reserved_31_2(new Range(2, 31));
            private final Range range;

            private InventoryAlgParm2Field(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return range;
            }
        }

        private final BitFieldMapper<InventoryAlgParm2Field> register = createRegister();

        public int getAbFlip() {
            return register.getInt(InventoryAlgParm2Field.F0_ab_flip);
        }

        public int getRunTillZero() {
            return register.getInt(InventoryAlgParm2Field.F1_run_till_zero);
        }

        public int getReserved() {
            return register.getInt(InventoryAlgParm2Field.F2_reserved_31_2);
        }

        InventoryAlgParm2Block(int value) {
            this.register.setValue(value);
        }

        /**
         * Arguments follow the field order: ab_flip to bit 0, run_till_zero to bit 1, reserved to
         * bits 2 to 31.
         */
        InventoryAlgParm2Block(int F0_ab_flip, int F1_run_till_zero, int F2_reserved_31_2) {
            this.register.setField(InventoryAlgParm2Field.F0_ab_flip, F0_ab_flip);
            this.register.setField(InventoryAlgParm2Field.F1_run_till_zero, F1_run_till_zero);
            this.register.setField(InventoryAlgParm2Field.F2_reserved_31_2, F2_reserved_31_2);
        }

        @Override
        public int getValue() {
            return register.asInt();
        }

        private static BitFieldMapper<InventoryAlgParm2Field> createRegister() {
            return registerSpec.copy();
        }

        @Override
        public RegisterBlock getBlock() {
            return Ox0905InventoryBlock_HST_INV_ALG_PARM_2_Banked;
        }

    }

    /**
     * Wraps the fourth banked algorithm parameter word; all 32 bits are a single reserved field,
     * and it has only a raw-value constructor.
     */
    public static final class InventoryAlgParm3Block extends BlockBase {
        private static final BitFieldMapper<InventoryAlgParm3Field> registerSpec = RangeTable.buildTable(InventoryAlgParm3Field.values());

        public enum InventoryAlgParm3Field implements RangeProvider {
            F0_reserved_31_0(new Range(0, 31));
            private final Range range;

            private InventoryAlgParm3Field(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return range;
            }
        }

        private final BitFieldMapper<InventoryAlgParm3Field> register = createRegister();

        public int getReserved() {
            return register.getInt(InventoryAlgParm3Field.F0_reserved_31_0);
        }

        InventoryAlgParm3Block(int value) {
            this.register.setValue(value);
        }

        @Override
        public int getValue() {
            return register.asInt();
        }

        private static BitFieldMapper<InventoryAlgParm3Field> createRegister() {
            return registerSpec.copy();
        }

        @Override
        public RegisterBlock getBlock() {
            return Ox0906InventoryBlock_HST_INV_ALG_PARM_3_Banked;
        }

    }

    /**
     * Wraps the RSSI filtering configuration word: a type nibble, an option nibble and reserved
     * bits.
     */
    public static final class RssiFilteringConfigBlock extends BlockBase {
        private static final BitFieldMapper<RssiFilteringConfigField> registerSpec = RangeTable.buildTable(RssiFilteringConfigField.values());

        /**
         * type and option are 4 bits each (0 to 15); everything above bit 7 is the reserved field.
         */
        public enum RssiFilteringConfigField implements RangeProvider {
            F0_type(new Range(0, 3)),
            F1_option(new Range(4, 7)),
            F2_reserved(new Range(8, 31));
            private final Range range;

            private RssiFilteringConfigField(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return range;
            }
        }

        private final BitFieldMapper<RssiFilteringConfigField> register = createRegister();

        public int getType() {
            return register.getInt(RssiFilteringConfigField.F0_type);
        }

        public int getOption() {
            return register.getInt(RssiFilteringConfigField.F1_option);
        }

        public int getReserved() {
            return register.getInt(RssiFilteringConfigField.F2_reserved);
        }

        RssiFilteringConfigBlock(int value) {
            this.register.setValue(value);
        }

        /**
         * Arguments follow the field order: type in bits 0 to 3, option in bits 4 to 7, reserved
         * in bits 8 to 31.
         */
        RssiFilteringConfigBlock(int F0_type, int F1_option, int F2_reserved) {
            this.register.setField(RssiFilteringConfigField.F0_type, F0_type);
            this.register.setField(RssiFilteringConfigField.F1_option, F1_option);
            this.register.setField(RssiFilteringConfigField.F2_reserved, F2_reserved);
        }

        @Override
        public int getValue() {
            return register.asInt();
        }

        private static BitFieldMapper<RssiFilteringConfigField> createRegister() {
            return registerSpec.copy();
        }

        @Override
        public RegisterBlock getBlock() {
            return Ox0907InventoryBlock_HST_INV_RSSI_FILTERING_CONFIG;
        }

    }

    /**
     * Wraps the RSSI filtering threshold word, which holds two thresholds and no reserved bits.
     */
    public static final class RssiFilteringThresholdBlock extends BlockBase {
        private static final BitFieldMapper<RssiFilteringThresholdField> registerSpec = RangeTable.buildTable(RssiFilteringThresholdField.values());

        /**
         * The word splits into two 16-bit halves, and threshold_1 is the low half. Example:
         * 0x00200010 reads as threshold_1 16 and threshold_2 32.
         */
        public enum RssiFilteringThresholdField implements RangeProvider {
            F0_threshold_1(new Range(0, 15)),
            F1_threshold_2(new Range(16, 31));
            private final Range range;

            private RssiFilteringThresholdField(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return range;
            }
        }

        private final BitFieldMapper<RssiFilteringThresholdField> register = createRegister();

        public int getThreshold1() {
            return register.getInt(RssiFilteringThresholdField.F0_threshold_1);
        }

        public int getThreshold2() {
            return register.getInt(RssiFilteringThresholdField.F1_threshold_2);
        }

        RssiFilteringThresholdBlock(int value) {
            this.register.setValue(value);
        }

        /**
         * threshold_1 goes to bits 0 to 15 and threshold_2 to bits 16 to 31.
         */
        RssiFilteringThresholdBlock(int F0_threshold_1, int F1_threshold_2) {
            this.register.setField(RssiFilteringThresholdField.F0_threshold_1, F0_threshold_1);
            this.register.setField(RssiFilteringThresholdField.F1_threshold_2, F1_threshold_2);
        }

        @Override
        public int getValue() {
            return register.asInt();
        }

        private static BitFieldMapper<RssiFilteringThresholdField> createRegister() {
            return registerSpec.copy();
        }

        @Override
        public RegisterBlock getBlock() {
            return Ox0908InventoryBlock_HST_INV_RSSI_FILTERING_THRESHOLD;
        }

    }

    /**
     * Wraps the RSSI filtering count; the count spans the whole word and can only be set from a
     * raw value.
     */
    public static final class RssiFilteringCountBlock extends BlockBase {
        private static final BitFieldMapper<RssiFilteringCountField> registerSpec = RangeTable.buildTable(RssiFilteringCountField.values());

        public enum RssiFilteringCountField implements RangeProvider {
            F0_count(new Range(0, 31));
            private final Range range;

            private RssiFilteringCountField(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return range;
            }
        }

        private final BitFieldMapper<RssiFilteringCountField> register = createRegister();

        public int getCount() {
            return register.getInt(RssiFilteringCountField.F0_count);
        }

        RssiFilteringCountBlock(int value) {
            this.register.setValue(value);
        }

        @Override
        public int getValue() {
            return register.asInt();
        }

        private static BitFieldMapper<RssiFilteringCountField> createRegister() {
            return registerSpec.copy();
        }

        @Override
        public RegisterBlock getBlock() {
            return Ox0909InventoryBlock_HST_INV_RSSI_FILTERING_COUNT;
        }

    }

    /**
     * Wraps the EPC match configuration word. It can be built from a raw value or from its five
     * fields.
     */
    public static final class EpcMatchConfigBlock extends BlockBase {
        private static final BitFieldMapper<EpcMatchConfigField> registerSpec = RangeTable.buildTable(EpcMatchConfigField.values());

        /**
         * match_enabled and match_type are single bits. match_length (bits 2 to 10) and
         * match_offset (bits 11 to 19) are 9 bits each, so each spans 0 to 511. Example: enabled
         * 1, type 0, length 96 and offset 32 pack to 1 | 96 << 2 | 32 << 11 = 0x10181.
         */
        public enum EpcMatchConfigField implements RangeProvider {
            F0_match_enabled(new Range(0, 0)),
            F1_match_type(new Range(1, 1)),
            F2_match_length(new Range(2, 10)),
            F3_match_offset(new Range(11, 19)),
            F4_reserved_31_20(new Range(20, 31));
            private final Range range;

            private EpcMatchConfigField(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return range;
            }
        }

        private final BitFieldMapper<EpcMatchConfigField> register = createRegister();

        public int getMatchEnabled() {
            return register.getInt(EpcMatchConfigField.F0_match_enabled);
        }

        public int getMatchType() {
            return register.getInt(EpcMatchConfigField.F1_match_type);
        }

        public int getMatchLength() {
            return register.getInt(EpcMatchConfigField.F2_match_length);
        }

        public int getMatchOffset() {
            return register.getInt(EpcMatchConfigField.F3_match_offset);
        }

        public int getReserved() {
            return register.getInt(EpcMatchConfigField.F4_reserved_31_20);
        }

        EpcMatchConfigBlock(int value) {
            this.register.setValue(value);
        }

        /**
         * Arguments follow the field order from bit 0 upward; the last one fills bits 20 to 31.
         */
        EpcMatchConfigBlock(int F0_match_enabled, int F1_match_type, int F2_match_length, int F3_match_offset, int F4_reserved_31_20) {
            this.register.setField(EpcMatchConfigField.F0_match_enabled, F0_match_enabled);
            this.register.setField(EpcMatchConfigField.F1_match_type, F1_match_type);
            this.register.setField(EpcMatchConfigField.F2_match_length, F2_match_length);
            this.register.setField(EpcMatchConfigField.F3_match_offset, F3_match_offset);
            this.register.setField(EpcMatchConfigField.F4_reserved_31_20, F4_reserved_31_20);
        }

        @Override
        public int getValue() {
            return register.asInt();
        }

        private static BitFieldMapper<EpcMatchConfigField> createRegister() {
            return registerSpec.copy();
        }

        @Override
        public RegisterBlock getBlock() {
            return Ox0911InventoryBlock_HST_INV_EPC_MATCH_CFG;
        }

    }

    /**
     * First of five EPC data words. Each wrapper holds one full 32-bit data field, so the five
     * together carry 160 bits, and none of them can be built field by field.
     */
    public static final class InventoryEpcData0Block extends BlockBase {
        private static final BitFieldMapper<InventoryEpcData0Field> registerSpec = RangeTable.buildTable(InventoryEpcData0Field.values());

        public enum InventoryEpcData0Field implements RangeProvider {
            F0_data(new Range(0, 31));
            private final Range range;

            private InventoryEpcData0Field(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return range;
            }
        }

        private final BitFieldMapper<InventoryEpcData0Field> register = createRegister();

        public int getData() {
            return register.getInt(InventoryEpcData0Field.F0_data);
        }

        InventoryEpcData0Block(int value) {
            this.register.setValue(value);
        }

        @Override
        public int getValue() {
            return register.asInt();
        }

        private static BitFieldMapper<InventoryEpcData0Field> createRegister() {
            return registerSpec.copy();
        }

        @Override
        public RegisterBlock getBlock() {
            return Ox0912InventoryBlock_HST_INV_EPCDAT_0_3;
        }

    }

    /**
     * Second EPC data word; same single-field layout as InventoryEpcData0Block.
     */
    public static final class InventoryEpcData1Block extends BlockBase {
        private static final BitFieldMapper<InventoryEpcData1Field> registerSpec = RangeTable.buildTable(InventoryEpcData1Field.values());

        public enum InventoryEpcData1Field implements RangeProvider {
            F0_data(new Range(0, 31));
            private final Range range;

            private InventoryEpcData1Field(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return range;
            }
        }

        private final BitFieldMapper<InventoryEpcData1Field> register = createRegister();

        public int getData() {
            return register.getInt(InventoryEpcData1Field.F0_data);
        }

        InventoryEpcData1Block(int value) {
            this.register.setValue(value);
        }

        @Override
        public int getValue() {
            return register.asInt();
        }

        private static BitFieldMapper<InventoryEpcData1Field> createRegister() {
            return registerSpec.copy();
        }

        @Override
        public RegisterBlock getBlock() {
            return Ox0913InventoryBlock_HST_INV_EPCDAT_4_7;
        }

    }

    /**
     * Third EPC data word; same single-field layout as InventoryEpcData0Block.
     */
    public static final class InventoryEpcData2Block extends BlockBase {
        private static final BitFieldMapper<InventoryEpcData2Field> registerSpec = RangeTable.buildTable(InventoryEpcData2Field.values());

        public enum InventoryEpcData2Field implements RangeProvider {
            F0_data(new Range(0, 31));
            private final Range range;

            private InventoryEpcData2Field(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return range;
            }
        }

        private final BitFieldMapper<InventoryEpcData2Field> register = createRegister();

        public int getData() {
            return register.getInt(InventoryEpcData2Field.F0_data);
        }

        InventoryEpcData2Block(int value) {
            this.register.setValue(value);
        }

        @Override
        public int getValue() {
            return register.asInt();
        }

        private static BitFieldMapper<InventoryEpcData2Field> createRegister() {
            return registerSpec.copy();
        }

        @Override
        public RegisterBlock getBlock() {
            return Ox0914InventoryBlock_HST_INV_EPCDAT_8_11;
        }

    }

    /**
     * Fourth EPC data word; same single-field layout as InventoryEpcData0Block.
     */
    public static final class InventoryEpcData3Block extends BlockBase {
        private static final BitFieldMapper<InventoryEpcData3Field> registerSpec = RangeTable.buildTable(InventoryEpcData3Field.values());

        public enum InventoryEpcData3Field implements RangeProvider {
            F0_data(new Range(0, 31));
            private final Range range;

            private InventoryEpcData3Field(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return range;
            }
        }

        private final BitFieldMapper<InventoryEpcData3Field> register = createRegister();

        public int getData() {
            return register.getInt(InventoryEpcData3Field.F0_data);
        }

        InventoryEpcData3Block(int value) {
            this.register.setValue(value);
        }

        @Override
        public int getValue() {
            return register.asInt();
        }

        private static BitFieldMapper<InventoryEpcData3Field> createRegister() {
            return registerSpec.copy();
        }

        @Override
        public RegisterBlock getBlock() {
            return Ox0915InventoryBlock_HST_INV_EPCDAT_12_15;
        }

    }

    /**
     * Fifth and last EPC data word; same single-field layout as InventoryEpcData0Block.
     */
    public static final class InventoryEpcData4Block extends BlockBase {
        private static final BitFieldMapper<InventoryEpcData4Field> registerSpec = RangeTable.buildTable(InventoryEpcData4Field.values());

        public enum InventoryEpcData4Field implements RangeProvider {
            F0_data(new Range(0, 31));
            private final Range range;

            private InventoryEpcData4Field(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return range;
            }
        }

        private final BitFieldMapper<InventoryEpcData4Field> register = createRegister();

        public int getData() {
            return register.getInt(InventoryEpcData4Field.F0_data);
        }

        InventoryEpcData4Block(int value) {
            this.register.setValue(value);
        }

        @Override
        public int getValue() {
            return register.asInt();
        }

        private static BitFieldMapper<InventoryEpcData4Field> createRegister() {
            return registerSpec.copy();
        }

        @Override
        public RegisterBlock getBlock() {
            return Ox0916InventoryBlock_HST_INV_EPCDAT_16_19;
        }

    }

}
