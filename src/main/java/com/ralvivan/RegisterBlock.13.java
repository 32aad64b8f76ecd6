package com.ralvivan;

import com.ralvivan.BitRanges.RangeTable;
import com.ralvivan.BitRanges.RangeTable.RangeProvider;
import com.ralvivan.BitRanges.RangeTable.RangeProvider.Range;
import com.ralvivan.support.util.bits.BitFields.BitFieldMapper;

/**
 * Package-private, so BlockId and the register classes nested here can be named only from inside
 * com.ralvivan.
 */
enum RegisterBlock {
    /**
     * This semicolon is needed because the enum goes on to declare members. The constant list must
     * be closed with one even when it is empty, as here.
     */
    ;

    /**
     * An enumeration for the register block IDs.
     */
    public enum BlockId
    {
        /** The General block */
        GeneralBlock(0),
        /** The Test block */
        TestBlock(1),
        /** The Platform Control block */
        PlatformControlBlock(2),
        /** The Protocol Scheduler block */
        ProtocolSchedulerBlock(3),
        /** The MAC bypass block. */
        MACBypassBlock(4),
        /** The OEM config block. */
        OEMConfigBlock(5),
        /** The GPIO block. */
        GPIOBlock(6),
        /** The Antenna block. */
        AntennaBlock(7),
        /** The Tag Select block. */
        TagSelectBlock(8),
        /** The Inventory block. */
        InventoryBlock(9),
        /** The Tag Access block. */
        TagAccessBlock(10),
        /** The RFTC block. */
        RFTCBlock(11),
        /** The frequency block. */
        FrequencyBlock(12),
        /** The reserved customer block. */
        ReservedCustomerBlock(15),
        /** The host command block. */
        HostCommandBlock(240);

        /**
         * The numbers run 0 to 12 without gaps, skip 13 and 14, then jump to 15 and 240. Adding a
         * constant in the middle changes the ordinals that follow it but never their numbers.
         */
        private final int block;
        private BlockId(int block) {
            this.block = block;
        }

        /**
         * Gets the block number of this ID.
         *
         * @return the block number
         */
        public int getRange()
        {
            // Returns the block number, not ordinal(). The two differ from ReservedCustomerBlock
            // on: ReservedCustomerBlock has ordinal 13 but number 15, and HostCommandBlock has
            // ordinal 14 but number 240. Code that maps a number back to a BlockId has to compare
            // against getRange() and cannot index values().
            return block;
        }
    }

    /**
     * Represents the HST_INV_EPCDAT_20_23 (x0917) register, one 32-bit word of inventoried EPC data.
     */
    public static final class InventoryEpcData20To23Block extends BlockBase {
        /**
         * Built once from every Fields constant while the class initialises. That finishes before
         * any instance exists, so createFields, which runs from an instance field initialiser,
         * always finds ranges set. Registers x0917 to x0921 are 11 consecutive addresses, one
         * class each. Their name suffixes step by 4 from 20_23 to 60_63, 44 in all.
         */
        private static final BitFieldMapper<InventoryEpcData20To23Fields> ranges = RangeTable.buildTable(InventoryEpcData20To23Fields.values());

        /** Mapped ranges for x0917. */
        public static enum InventoryEpcData20To23Fields implements RangeProvider {
            /**
             * Bits 0 to 31 inclusive make one field over the whole 32-bit word. Any second field
             * would first need this range narrowed so the two do not overlap.
             */
            F0_data(new Range(0, 31)),
            /**
             * The lone semicolon ends the constant list. A new constant goes before it, after a
             * comma.
             */
            ;

            private final Range range;

            private InventoryEpcData20To23Fields(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return range;
            }
        }

        /**
         * Instance field initialisers run before the constructor body, so fields already holds a
         * mapper when the constructor calls setValue.
         */
        private final BitFieldMapper<InventoryEpcData20To23Fields> fields = createFields();

        /**
         * Package-private, so only code in com.ralvivan turns a raw register word into this block.
         * The word is taken as it stands, with every bit pattern accepted.
         */
        InventoryEpcData20To23Block(int value) {
            // The word is set once, here. Afterwards getData and getValue only read it.
            fields.setValue(value);
        }

        /**
         * The value stored in the register as EPC data.
         *
         * @return the 32 bits of EPC data
         */
        public int getData()
        {
            // The int only carries 32 bits of EPC data. A word with the top bit set is negative,
            // so print or compare it as hex or unsigned, never as a signed number.
            return fields.getInt(InventoryEpcData20To23Fields.F0_data);
        }


/**
 * getValue gives the whole word, while getData reads the one field. Because the field covers bits
 * 0 to 31, both read the same bits.
 */
@Override
public int getValue(){return fields.asInt();}
        /**
         * Each instance calls this once, from its field initialiser, and gets its mapper from
         * ranges.copy().
         */
        private static BitFieldMapper<InventoryEpcData20To23Fields> createFields() {
            return ranges.copy();
        }


    /**
     * Ties this class to the x0917 constant. Each EPC data class returns the constant whose
     * address and suffix match its own name.
     */
    @Override
    public RegisterBlock getBlock(){return RegisterBlock.Ox0917InventoryBlock_HST_INV_EPCDAT_20_23;}
    }
    /**
     * Represents the HST_INV_EPCDAT_24_27 (x0918) register, one 32-bit word of inventoried EPC data.
     */
    public static final class InventoryEpcData24To27Block extends BlockBase {
        private static final BitFieldMapper<InventoryEpcData24To27Fields> ranges = RangeTable.buildTable(InventoryEpcData24To27Fields.values());

        /** Mapped ranges for x0918. */
        public static enum InventoryEpcData24To27Fields implements RangeProvider {
            F0_data(new Range(0, 31)),
            ;

            private final Range range;

            private InventoryEpcData24To27Fields(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return range;
            }
        }

        private final BitFieldMapper<InventoryEpcData24To27Fields> fields = createFields();

        InventoryEpcData24To27Block(int value) {
            fields.setValue(value);
        }

        /**
         * The value stored in the register as EPC data.
         *
         * @return the 32 bits of EPC data
         */
        public int getData()
        {
            return fields.getInt(InventoryEpcData24To27Fields.F0_data);
        }


@Override
public int getValue(){return fields.asInt();}
        private static BitFieldMapper<InventoryEpcData24To27Fields> createFields() {
            return ranges.copy();
        }


    /**
     * x0918 carries the 24_27 word, the address right after x0917.
     */
    @Override
    public RegisterBlock getBlock(){return RegisterBlock.Ox0918InventoryBlock_HST_INV_EPCDAT_24_27;}
    }
    /**
     * Represents the HST_INV_EPCDAT_28_31 (x0919) register, one 32-bit word of inventoried EPC data.
     */
    public static final class InventoryEpcData28To31Block extends BlockBase {
        private static final BitFieldMapper<InventoryEpcData28To31Fields> ranges = RangeTable.buildTable(InventoryEpcData28To31Fields.values());

        /** Mapped ranges for x0919. */
        public static enum InventoryEpcData28To31Fields implements RangeProvider {
            F0_data(new Range(0, 31)),
            ;

            private final Range range;

            private InventoryEpcData28To31Fields(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return range;
            }
        }

        private final BitFieldMapper<InventoryEpcData28To31Fields> fields = createFields();

        InventoryEpcData28To31Block(int value) {
            fields.setValue(value);
        }

        /**
         * The value stored in the register as EPC data.
         *
         * @return the 32 bits of EPC data
         */
        public int getData()
        {
            return fields.getInt(InventoryEpcData28To31Fields.F0_data);
        }


@Override
public int getValue(){return fields.asInt();}
        private static BitFieldMapper<InventoryEpcData28To31Fields> createFields() {
            return ranges.copy();
        }


    /**
     * x0919 carries the 28_31 word.
     */
    @Override
    public RegisterBlock getBlock(){return RegisterBlock.Ox0919InventoryBlock_HST_INV_EPCDAT_28_31;}
    }
    /**
     * Represents the HST_INV_EPCDAT_32_35 (x091A) register, one 32-bit word of inventoried EPC data.
     */
    public static final class InventoryEpcData32To35Block extends BlockBase {
        private static final BitFieldMapper<InventoryEpcData32To35Fields> ranges = RangeTable.buildTable(InventoryEpcData32To35Fields.values());

        /** Mapped ranges for x091A. */
        public static enum InventoryEpcData32To35Fields implements RangeProvider {
            F0_data(new Range(0, 31)),
            ;

            private final Range range;

            private InventoryEpcData32To35Fields(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return range;
            }
        }

        private final BitFieldMapper<InventoryEpcData32To35Fields> fields = createFields();

        InventoryEpcData32To35Block(int value) {
            fields.setValue(value);
        }

        /**
         * The value stored in the register as EPC data.
         *
         * @return the 32 bits of EPC data
         */
        public int getData()
        {
            return fields.getInt(InventoryEpcData32To35Fields.F0_data);
        }


@Override
public int getValue(){return fields.asInt();}
        private static BitFieldMapper<InventoryEpcData32To35Fields> createFields() {
            return ranges.copy();
        }


    /**
     * x091A carries the 32_35 word. Hex addresses continue after x0919 with A, not x0920.
     */
    @Override
    public RegisterBlock getBlock(){return RegisterBlock.Ox091AInventoryBlock_HST_INV_EPCDAT_32_35;}
    }
    /**
     * Represents the HST_INV_EPCDAT_36_39 (x091B) register, one 32-bit word of inventoried EPC data.
     */
    public static final class InventoryEpcData36To39Block extends BlockBase {
        private static final BitFieldMapper<InventoryEpcData36To39Fields> ranges = RangeTable.buildTable(InventoryEpcData36To39Fields.values());

        /** Mapped ranges for x091B. */
        public static enum InventoryEpcData36To39Fields implements RangeProvider {
            F0_data(new Range(0, 31)),
            ;

            private final Range range;

            private InventoryEpcData36To39Fields(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return range;
            }
        }

        private final BitFieldMapper<InventoryEpcData36To39Fields> fields = createFields();

        InventoryEpcData36To39Block(int value) {
            fields.setValue(value);
        }

        /**
         * The value stored in the register as EPC data.
         *
         * @return the 32 bits of EPC data
         */
        public int getData()
        {
            return fields.getInt(InventoryEpcData36To39Fields.F0_data);
        }


@Override
public int getValue(){return fields.asInt();}
        private static BitFieldMapper<InventoryEpcData36To39Fields> createFields() {
            return ranges.copy();
        }


    /**
     * x091B carries the 36_39 word.
     */
    @Override
    public RegisterBlock getBlock(){return RegisterBlock.Ox091BInventoryBlock_HST_INV_EPCDAT_36_39;}
    }
    /**
     * Represents the HST_INV_EPCDAT_40_43 (x091C) register, one 32-bit word of inventoried EPC data.
     */
    public static final class InventoryEpcData40To43Block extends BlockBase {
        private static final BitFieldMapper<InventoryEpcData40To43Fields> ranges = RangeTable.buildTable(InventoryEpcData40To43Fields.values());

        /** Mapped ranges for x091C. */
        public static enum InventoryEpcData40To43Fields implements RangeProvider {
            F0_data(new Range(0, 31)),
            ;

            private final Range range;

            private InventoryEpcData40To43Fields(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return range;
            }
        }

        private final BitFieldMapper<InventoryEpcData40To43Fields> fields = createFields();

        InventoryEpcData40To43Block(int value) {
            fields.setValue(value);
        }

        /**
         * The value stored in the register as EPC data.
         *
         * @return the 32 bits of EPC data
         */
        public int getData()
        {
            return fields.getInt(InventoryEpcData40To43Fields.F0_data);
        }


@Override
public int getValue(){return fields.asInt();}
        private static BitFieldMapper<InventoryEpcData40To43Fields> createFields() {
            return ranges.copy();
        }


    /**
     * x091C carries the 40_43 word.
     */
    @Override
    public RegisterBlock getBlock(){return RegisterBlock.Ox091CInventoryBlock_HST_INV_EPCDAT_40_43;}
    }
    /**
     * Represents the HST_INV_EPCDAT_44_47 (x091D) register, one 32-bit word of inventoried EPC data.
     */
    public static final class InventoryEpcData44To47Block extends BlockBase {
        private static final BitFieldMapper<InventoryEpcData44To47Fields> ranges = RangeTable.buildTable(InventoryEpcData44To47Fields.values());

        /** Mapped ranges for x091D. */
        public static enum InventoryEpcData44To47Fields implements RangeProvider {
            F0_data(new Range(0, 31)),
            ;

            private final Range range;

            private InventoryEpcData44To47Fields(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return range;
            }
        }

        private final BitFieldMapper<InventoryEpcData44To47Fields> fields = createFields();

        InventoryEpcData44To47Block(int value) {
            fields.setValue(value);
        }

        /**
         * The value stored in the register as EPC data.
         *
         * @return the 32 bits of EPC data
         */
        public int getData()
        {
            return fields.getInt(InventoryEpcData44To47Fields.F0_data);
        }


@Override
public int getValue(){return fields.asInt();}
        private static BitFieldMapper<InventoryEpcData44To47Fields> createFields() {
            return ranges.copy();
        }


    /**
     * x091D carries the 44_47 word.
     */
    @Override
    public RegisterBlock getBlock(){return RegisterBlock.Ox091DInventoryBlock_HST_INV_EPCDAT_44_47;}
    }
    /**
     * Represents the HST_INV_EPCDAT_48_51 (x091E) register, one 32-bit word of inventoried EPC data.
     */
    public static final class InventoryEpcData48To51Block extends BlockBase {
        private static final BitFieldMapper<InventoryEpcData48To51Fields> ranges = RangeTable.buildTable(InventoryEpcData48To51Fields.values());

        /** Mapped ranges for x091E. */
        public static enum InventoryEpcData48To51Fields implements RangeProvider {
            F0_data(new Range(0, 31)),
            ;

            private final Range range;

            private InventoryEpcData48To51Fields(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return range;
            }
        }

        private final BitFieldMapper<InventoryEpcData48To51Fields> fields = createFields();

        InventoryEpcData48To51Block(int value) {
            fields.setValue(value);
        }

        /**
         * The value stored in the register as EPC data.
         *
         * @return the 32 bits of EPC data
         */
        public int getData()
        {
            return fields.getInt(InventoryEpcData48To51Fields.F0_data);
        }


@Override
public int getValue(){return fields.asInt();}
        private static BitFieldMapper<InventoryEpcData48To51Fields> createFields() {
            return ranges.copy();
        }


    /**
     * x091E carries the 48_51 word.
     */
    @Override
    public RegisterBlock getBlock(){return RegisterBlock.Ox091EInventoryBlock_HST_INV_EPCDAT_48_51;}
    }
    /**
     * Represents the HST_INV_EPCDAT_52_55 (x091F) register, one 32-bit word of inventoried EPC data.
     */
    public static final class InventoryEpcData52To55Block extends BlockBase {
        private static final BitFieldMapper<InventoryEpcData52To55Fields> ranges = RangeTable.buildTable(InventoryEpcData52To55Fields.values());

        /** Mapped ranges for x091F. */
        public static enum InventoryEpcData52To55Fields implements RangeProvider {
            F0_data(new Range(0, 31)),
            ;

            private final Range range;

            private InventoryEpcData52To55Fields(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return range;
            }
        }

        private final BitFieldMapper<InventoryEpcData52To55Fields> fields = createFields();

        InventoryEpcData52To55Block(int value) {
            fields.setValue(value);
        }

        /**
         * The value stored in the register as EPC data.
         *
         * @return the 32 bits of EPC data
         */
        public int getData()
        {
            return fields.getInt(InventoryEpcData52To55Fields.F0_data);
        }


@Override
public int getValue(){return fields.asInt();}
        private static BitFieldMapper<InventoryEpcData52To55Fields> createFields() {
            return ranges.copy();
        }


    /**
     * x091F carries the 52_55 word, the last address before x0920.
     */
    @Override
    public RegisterBlock getBlock(){return RegisterBlock.Ox091FInventoryBlock_HST_INV_EPCDAT_52_55;}
    }
    /**
     * Represents the HST_INV_EPCDAT_56_59 (x0920) register, one 32-bit word of inventoried EPC data.
     */
    public static final class InventoryEpcData56To59Block extends BlockBase {
        private static final BitFieldMapper<InventoryEpcData56To59Fields> ranges = RangeTable.buildTable(InventoryEpcData56To59Fields.values());

        /** Mapped ranges for x0920. */
        public static enum InventoryEpcData56To59Fields implements RangeProvider {
            F0_data(new Range(0, 31)),
            ;

            private final Range range;

            private InventoryEpcData56To59Fields(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return range;
            }
        }

        private final BitFieldMapper<InventoryEpcData56To59Fields> fields = createFields();

        InventoryEpcData56To59Block(int value) {
            fields.setValue(value);
        }

        /**
         * The value stored in the register as EPC data.
         *
         * @return the 32 bits of EPC data
         */
        public int getData()
        {
            return fields.getInt(InventoryEpcData56To59Fields.F0_data);
        }


@Override
public int getValue(){return fields.asInt();}
        private static BitFieldMapper<InventoryEpcData56To59Fields> createFields() {
            return ranges.copy();
        }


    /**
     * x0920 carries the 56_59 word and follows x091F directly.
     */
    @Override
    public RegisterBlock getBlock(){return RegisterBlock.Ox0920InventoryBlock_HST_INV_EPCDAT_56_59;}
    }
    /**
     * Represents the HST_INV_EPCDAT_60_63 (x0921) register, one 32-bit word of inventoried EPC data.
     */
    public static final class InventoryEpcData60To63Block extends BlockBase {
        private static final BitFieldMapper<InventoryEpcData60To63Fields> ranges = RangeTable.buildTable(InventoryEpcData60To63Fields.values());

        /** Mapped ranges for x0921. */
        public static enum InventoryEpcData60To63Fields implements RangeProvider {
            F0_data(new Range(0, 31)),
            ;

            private final Range range;

            private InventoryEpcData60To63Fields(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return range;
            }
        }

        private final BitFieldMapper<InventoryEpcData60To63Fields> fields = createFields();

        InventoryEpcData60To63Block(int value) {
            fields.setValue(value);
        }

        /**
         * The value stored in the register as EPC data.
         *
         * @return the 32 bits of EPC data
         */
        public int getData()
        {
            return fields.getInt(InventoryEpcData60To63Fields.F0_data);
        }


@Override
public int getValue(){return fields.asInt();}
        private static BitFieldMapper<InventoryEpcData60To63Fields> createFields() {
            return ranges.copy();
        }


    /**
     * x0921 carries the 60_63 word, the last of the 11 EPC data registers.
     */
    @Override
    public RegisterBlock getBlock(){return RegisterBlock.Ox0921InventoryBlock_HST_INV_EPCDAT_60_63;}
    }

    /**
     * Represents a HST_INV_STATS_DURATION (x0930) register.
     * <p>
     * Holds the inventory duration in milliseconds.
     * </p>
     * <p>
     * Type: ReadOnly
     */
    public static final class InventoryStatsDurationBlock extends BlockBase {
        /**
         * The statistics registers x0930 to x0938 each hold one read-only 32-bit value. Each is
         * built the same way as the EPC data words, with a single field over bits 0 to 31.
         */
        private static final BitFieldMapper<InventoryStatsDurationFields> ranges = RangeTable.buildTable(InventoryStatsDurationFields.values());

        /** Mapped ranges for x0930. */
        public static enum InventoryStatsDurationFields implements RangeProvider {
            /**
             * The _ms suffix gives the unit. The field holds milliseconds, not seconds or ticks.
             */
            F0_duration_ms(new Range(0, 31)),
            ;

            private final Range range;

            private InventoryStatsDurationFields(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return range;
            }
        }

        private final BitFieldMapper<InventoryStatsDurationFields> fields = createFields();

        InventoryStatsDurationBlock(int value) {
            fields.setValue(value);
        }

        /**
         * Inventory duration in milliseconds.
         *
         * @return the duration
         */
        public int getData() {
            // The duration fills all 32 bits of a Java int. Signed, 2147483647 ms is about 24.8
            // days, and a longer span reads negative. Integer.toUnsignedLong(getData()) covers up
            // to 4294967295 ms, about 49.7 days.
            return fields.getInt(InventoryStatsDurationFields.F0_duration_ms);
        }

@Override
public int getValue(){return fields.asInt();}
        private static BitFieldMapper<InventoryStatsDurationFields> createFields() {
            return ranges.copy();
        }


    @Override
    public RegisterBlock getBlock(){return RegisterBlock.Ox0930InventoryBlock_HST_INV_STATS_DURATION_Ro;}
    }
    /**
     * Represents a HST_INV_STATS_QUERY (x0931) register.
     * <p>
     * Holds the number of queries.
     * </p>
     * <p>
     * Type: ReadOnly
     */
    public static final class InventoryStatsQueryBlock extends BlockBase {
        private static final BitFieldMapper<InventoryStatsQueryFields> ranges = RangeTable.buildTable(InventoryStatsQueryFields.values());

        /** Mapped ranges for x0931. */
        public static enum InventoryStatsQueryFields implements RangeProvider {
            F0_count(new Range(0, 31)),
            ;

            private final Range range;

            private InventoryStatsQueryFields(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return range;
            }
        }

        private final BitFieldMapper<InventoryStatsQueryFields> fields = createFields();

        InventoryStatsQueryBlock(int value) {
            fields.setValue(value);
        }

        /**
         * Number of queries.
         *
         * @return the query count
         */
        public int getData() {
            // The count spans the whole word, so a value of 2147483648 or more cannot be a
            // non-negative int. Integer.toUnsignedLong turns -1 back into 4294967295.
            return fields.getInt(InventoryStatsQueryFields.F0_count);
        }

@Override
public int getValue(){return fields.asInt();}
        private static BitFieldMapper<InventoryStatsQueryFields> createFields() {
            return ranges.copy();
        }


    @Override
    public RegisterBlock getBlock(){return RegisterBlock.Ox0931InventoryBlock_HST_INV_STATS_QUERY_Ro;}
    }
    /**
     * Represents a HST_INV_STATS_RN16RCV (x0932) register.
     * <p>
     * The total number of times a Reader received an RN16.
     * </p>
     * <p>
     * Type: ReadOnly
     */
    public static final class InventoryStatsRn16RcvBlock extends BlockBase {
        private static final BitFieldMapper<InventoryStatsRn16RcvFields> ranges = RangeTable.buildTable(InventoryStatsRn16RcvFields.values());

        /** Mapped ranges for x0932. */
        public static enum InventoryStatsRn16RcvFields implements RangeProvider {
            F0_count(new Range(0, 31)),
            ;

            private final Range range;

            private InventoryStatsRn16RcvFields(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return range;
            }
        }

        private final BitFieldMapper<InventoryStatsRn16RcvFields> fields = createFields();

        InventoryStatsRn16RcvBlock(int value) {
            fields.setValue(value);
        }

        /**
         * The total number of times a Reader received an RN16.
         *
         * @return the RN16 received count
         */
        public int getData() {
            // A received-RN16 count past 2147483647 shows up negative here. Widen it with
            // Integer.toUnsignedLong before doing arithmetic or comparing it.
            return fields.getInt(InventoryStatsRn16RcvFields.F0_count);
        }

@Override
public int getValue(){return fields.asInt();}
        private static BitFieldMapper<InventoryStatsRn16RcvFields> createFields() {
            return ranges.copy();
        }


    @Override
    public RegisterBlock getBlock(){return RegisterBlock.Ox0932InventoryBlock_HST_INV_STATS_RN16RCV_Ro;}
    }
    /**
     * Represents a HST_INV_STATS_RN16TO (x0933) register.
     * <p>
     * The total number of times a tag’s RN16 was not received in the timeout period.
     * </p>
     * <p>
     * Type: ReadOnly
     */
    public static final class InventoryStatsRn16ToBlock extends BlockBase {
        private static final BitFieldMapper<InventoryStatsRn16ToFields> ranges = RangeTable.buildTable(InventoryStatsRn16ToFields.values());

        /** Mapped ranges for x0933. */
        public static enum InventoryStatsRn16ToFields implements RangeProvider {
            F0_count(new Range(0, 31)),
            ;

            private final Range range;

            private InventoryStatsRn16ToFields(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return range;
            }
        }

        private final BitFieldMapper<InventoryStatsRn16ToFields> fields = createFields();

        InventoryStatsRn16ToBlock(int value) {
            fields.setValue(value);
        }

        /**
         * The total number of times a tag's RN16 was not received in the timeout period.
         *
         * @return the RN16 timeout count
         */
        public int getData() {
            // A timeout count from 2147483648 up comes back negative. Read it unsigned before
            // taking differences between two snapshots.
            return fields.getInt(InventoryStatsRn16ToFields.F0_count);
        }

@Override
public int getValue(){return fields.asInt();}
        private static BitFieldMapper<InventoryStatsRn16ToFields> createFields() {
            return ranges.copy();
        }


    @Override
    public RegisterBlock getBlock(){return RegisterBlock.Ox0933InventoryBlock_HST_INV_STATS_RN16TO_Ro;}
    }
    /**
     * Represents a HST_INV_STATS_EPCTO (x0934) register.
     * <p>
     * The total number of times a tag's EPC was not received in the timeout period.
     * </p>
     * <p>
     * Type: ReadOnly
     */
    public static final class InventoryStatsEpcToBlock extends BlockBase {
        private static final BitFieldMapper<InventoryStatsEpcToFields> ranges = RangeTable.buildTable(InventoryStatsEpcToFields.values());

        /** Mapped ranges for x0934. */
        public static enum InventoryStatsEpcToFields implements RangeProvider {
            F0_count(new Range(0, 31)),
            ;

            private final Range range;

            private InventoryStatsEpcToFields(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return range;
            }
        }

        private final BitFieldMapper<InventoryStatsEpcToFields> fields = createFields();

        InventoryStatsEpcToBlock(int value) {
            fields.setValue(value);
        }

        /**
         * The total number of times a tag's EPC was not received in the timeout period.
         *
         * @return the EPC timeout count
         */
        public int getData() {
            // Same signed-int limit as the other counters. Take the unsigned value before
            // comparing, for example, timeouts to tag reads.
            return fields.getInt(InventoryStatsEpcToFields.F0_count);
        }

@Override
public int getValue(){return fields.asInt();}
        private static BitFieldMapper<InventoryStatsEpcToFields> createFields() {
            return ranges.copy();
        }


    @Override
    public RegisterBlock getBlock(){return RegisterBlock.Ox0934InventoryBlock_HST_INV_STATS_EPCTO_Ro;}
    }
    /**
     * Represents a HST_INV_STATS_TAGREADS (x0935) register.
     * <p>
     * The number of tag reads.
     * </p>
     * <p>
     * Type: ReadOnly
     */
    public static final class InventoryStatsTagReadsBlock extends BlockBase {
        private static final BitFieldMapper<InventoryStatsTagReadsFields> ranges = RangeTable.buildTable(InventoryStatsTagReadsFields.values());

        /** Mapped ranges for x0935. */
        public static enum InventoryStatsTagReadsFields implements RangeProvider {
            F0_count(new Range(0, 31)),
            ;

            private final Range range;

            private InventoryStatsTagReadsFields(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return range;
            }
        }

        private final BitFieldMapper<InventoryStatsTagReadsFields> fields = createFields();

        InventoryStatsTagReadsBlock(int value) {
            fields.setValue(value);
        }

        /**
         * The number of tag reads.
         *
         * @return the tag read count
         */
        public int getData() {
            // Tag reads fill all 32 bits. Read them unsigned once they pass 2147483647, or ratios
            // against other counters turn negative.
            return fields.getInt(InventoryStatsTagReadsFields.F0_count);
        }

@Override
public int getValue(){return fields.asInt();}
        private static BitFieldMapper<InventoryStatsTagReadsFields> createFields() {
            return ranges.copy();
        }


    @Override
    public RegisterBlock getBlock(){return RegisterBlock.Ox0935InventoryBlock_HST_INV_STATS_TAGREADS_Ro;}
    }
    /**
     * Represents a HST_INV_STATS_EPCCRC (x0936) register.
     * <p>
     * The number of EPC CRC errors.
     * </p>
     * <p>
     * Type: ReadOnly
     */
    public static final class InventoryStatsEpcCrcBlock extends BlockBase {
        private static final BitFieldMapper<InventoryStatsEpcCrcFields> ranges = RangeTable.buildTable(InventoryStatsEpcCrcFields.values());

        /** Mapped ranges for x0936. */
        public static enum InventoryStatsEpcCrcFields implements RangeProvider {
            F0_count(new Range(0, 31)),
            ;

            private final Range range;

            private InventoryStatsEpcCrcFields(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return range;
            }
        }

        private final BitFieldMapper<InventoryStatsEpcCrcFields> fields = createFields();

        InventoryStatsEpcCrcBlock(int value) {
            fields.setValue(value);
        }

        /**
         * The number of EPC CRC errors.
         *
         * @return the EPC CRC error count
         */
        public int getData() {
            // A CRC error count above 2147483647 reads negative. Integer.toUnsignedLong gives the
            // stored count.
            return fields.getInt(InventoryStatsEpcCrcFields.F0_count);
        }

@Override
public int getValue(){return fields.asInt();}
        private static BitFieldMapper<InventoryStatsEpcCrcFields> createFields() {
            return ranges.copy();
        }


    @Override
    public RegisterBlock getBlock(){return RegisterBlock.Ox0936InventoryBlock_HST_INV_STATS_EPCCRC_Ro;}
    }

    /**
     * Represents a HST_LBT_STATS_INTF_DURATION (x0937) register.
     * <p>
     * The accumulated listen-before-talk interference duration in milliseconds.
     * </p>
     * <p>
     * Type: ReadOnly
     */
    public static final class LbtStatsIntfDurationBlock extends BlockBase {
        private static final BitFieldMapper<LbtStatsIntfDurationFields> ranges = RangeTable.buildTable(LbtStatsIntfDurationFields.values());

        /** Mapped ranges for x0937. */
        public static enum LbtStatsIntfDurationFields implements RangeProvider {
            /**
             * Milliseconds over the full 32 bits, the same layout as the inventory duration at
             * x0930.
             */
            F0_duration_ms(new Range(0, 31)),
            ;

            private final Range range;

            private LbtStatsIntfDurationFields(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return range;
            }
        }

        private final BitFieldMapper<LbtStatsIntfDurationFields> fields = createFields();

        LbtStatsIntfDurationBlock(int value) {
            fields.setValue(value);
        }

        /**
         * The accumulated listen-before-talk interference duration in milliseconds.
         *
         * @return The duration of interference.
         */
        public int getData() {
            // Same 32-bit millisecond limit as the inventory duration. As a signed int it stops at
            // about 24.8 days, and read unsigned through Integer.toUnsignedLong it reaches about
            // 49.7 days.
            return fields.getInt(LbtStatsIntfDurationFields.F0_duration_ms);
        }

@Override
public int getValue(){return fields.asInt();}
        private static BitFieldMapper<LbtStatsIntfDurationFields> createFields() {
            return ranges.copy();
        }


    /**
     * Address x0937 sits with the other x09xx registers. Like them, it is tied to an
     * InventoryBlock constant even though its name is LBT.
     */
    @Override
    public RegisterBlock getBlock(){return RegisterBlock.Ox0937InventoryBlock_HST_LBT_STATS_INTF_DURATION_Ro;}
    }

    /**
     * Represents a HST_LBT_STATS_INTF_COUNT (x0938) register.
     * <p>
     * The number of listen-before-talk interference occurrences.
     * </p>
     * <p>
     * Type: ReadOnly
     */
    public static final class LbtStatsIntfCountBlock extends BlockBase {
        private static final BitFieldMapper<LbtStatsIntfCountFields> ranges = RangeTable.buildTable(LbtStatsIntfCountFields.values());

        /** Mapped ranges for x0938. */
        public static enum LbtStatsIntfCountFields implements RangeProvider {
            F0_count(new Range(0, 31)),
            ;

            private final Range range;

            private LbtStatsIntfCountFields(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return range;
            }
        }

        private final BitFieldMapper<LbtStatsIntfCountFields> fields = createFields();

        LbtStatsIntfCountBlock(int value) {
            fields.setValue(value);
        }

        /**
         * The number of listen-before-talk interference occurrences.
         *
         * @return The number of interference occurrences.
         */
        public int getData() {
            // An interference count of 2147483648 or more is negative as an int. Read it unsigned
            // when pairing it with the interference duration.
            return fields.getInt(LbtStatsIntfCountFields.F0_count);
        }

@Override
public int getValue(){return fields.asInt();}
        private static BitFieldMapper<LbtStatsIntfCountFields> createFields() {
            return ranges.copy();
        }


    /**
     * x0938 pairs with x0937. Dividing duration by count gives a mean interference length, for
     * example 500 ms over 4 occurrences is 125 ms. Check for a zero count before dividing.
     */
    @Override
    public RegisterBlock getBlock(){return RegisterBlock.Ox0938InventoryBlock_HST_LBT_STATS_INTF_COUNT_Ro;}
    }

}
