package com.ralvivan;

import com.ralvivan.BitFieldSupport.RangeTable;
import com.ralvivan.BitFieldSupport.RangeTable.RangeProvider;
import com.ralvivan.BitFieldSupport.RangeTable.RangeProvider.Range;
import com.ralvivan.support.util.ProtocolTransceiver.Bits.BitFieldMapper;

/**
 * Each nested register class links to a constant of this enum through getBlock. In those constant
 * names, the two hex digits after "Ox" match a BlockId number and the block name follows. For
 * example, Ox0102TestBlock pairs with TestBlock(0x01), and Ox0003GeneralBlock pairs with
 * GeneralBlock(0x00).
 */
enum RegisterBlock {
    ;

    // Each register class wraps one 32-bit register value; its field enum lists the bit range of every field.
    public static final class HstDebug1Block extends BlockBase {
        /**
         * Ranges are inclusive bit positions, so these four fields cover bits 0 to 31 with no gap
         * or overlap. Bits 0, 1 and 2 are single-bit fields, and the reserved field is 29 bits
         * wide (3 to 31).
         */
        public enum HstDebug1Field implements RangeProvider {
            F0_print_access(new Range(0, 0)),
            F1_print_protocol(new Range(1, 1)),
            F2_invert_rn16(new Range(2, 2)),
            F3_reserved_31_3(new Range(3, 31)),
            ;

            private final Range range;

            HstDebug1Field(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return this.range;
            }
        }

        /**
         * Built once per class from values(), which lists the constants in declaration order.
         * Static initialization completes before any instance is created, so createRegister never
         * reads a null layout.
         */
        private static final BitFieldMapper<HstDebug1Field> layout = RangeTable.buildTable(HstDebug1Field.values());

        /**
         * Instance field initializers run before the constructor body, so this mapper already
         * exists when the constructors call setValue or setField. Each instance gets its own
         * mapper from createRegister instead of holding the static layout itself.
         */
        private final BitFieldMapper<HstDebug1Field> register = createRegister();

        /**
         * Takes the whole 32-bit register as one int. A value with bit 31 set is passed as a
         * negative int, e.g. 0x80000000 is -2147483648.
         */
        HstDebug1Block(int value) {
            register.setValue(value);
        }

        /**
         * Sets each field from its own argument. The four ranges are disjoint, so each call
         * addresses different bits.
         */
        HstDebug1Block(int F0_print_access,
                       int F1_print_protocol,
                       int F2_invert_rn16,
                       int F3_reserved_31_3) {
            register.setField(HstDebug1Field.F0_print_access, F0_print_access);
            register.setField(HstDebug1Field.F1_print_protocol, F1_print_protocol);
            register.setField(HstDebug1Field.F2_invert_rn16, F2_invert_rn16);
            register.setField(HstDebug1Field.F3_reserved_31_3, F3_reserved_31_3);
        }

        public int getPrintAccess() {
            return register.getInt(HstDebug1Field.F0_print_access);
        }

        public int getPrintProtocol() {
            return register.getInt(HstDebug1Field.F1_print_protocol);
        }

        public int getInvertRn16() {
            return register.getInt(HstDebug1Field.F2_invert_rn16);
        }

        public int getReserved() {
            return register.getInt(HstDebug1Field.F3_reserved_31_3);
        }

        /**
         * The whole register as one int. When bit 31 is set this is negative, so use getValue() &
         * 0xFFFFFFFFL where the unsigned number is needed.
         */
        @Override
        public int getValue() {
            return register.asInt();
        }

        /**
         * Static so that the instance field initializer can call it before any constructor body
         * runs.
         */
        private static BitFieldMapper<HstDebug1Field> createRegister() {
            return layout.copy();
        }

        /**
         * Ties this class to its register address: Ox0102 is block 0x01 (TestBlock), register
         * 0x02.
         */
        @Override
        public RegisterBlock getBlock() {
            return RegisterBlock.Ox0102TestBlock_HST_DBG1;
        }
    }

    /**
     * One field covering all 32 bits. Instances can only be built from a whole register value.
     */
    public static final class Arg1Register extends BlockBase {
        public enum Arg1Field implements RangeProvider {
            F0_arg1(new Range(0, 31));

            private final Range range;

            Arg1Field(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return range;
            }
        }

        private static final BitFieldMapper<Arg1Field> layout = RangeTable.buildTable(Arg1Field.values());

        private final BitFieldMapper<Arg1Field> register = createRegister();

        Arg1Register(int value) {
            register.setValue(value);
        }

        public int getArg1() {
            return register.getInt(Arg1Field.F0_arg1);
        }

        @Override
        public int getValue() {
            return register.asInt();
        }

        private static BitFieldMapper<Arg1Field> createRegister() {
            return layout.copy();
        }

        @Override
        public RegisterBlock getBlock() {
            // Block 0x01 (TestBlock), register 0x01.
            return RegisterBlock.Ox0101TestBlock_HST_ENGTEST_ARG1;
        }
    }

    /**
     * Bits 0 to 7 hold sub_command, 8 bits wide (0 to 255). Bits 8 to 31 hold arg0, 24 bits wide
     * (0 to 16,777,215).
     */
    public static final class EngTestArgsBlock extends BlockBase {
        public enum EngTestArgsField implements RangeProvider {
            F0_sub_command(new Range(0, 7)),
            F1_arg0(new Range(8, 31)),
            ;

            private final Range range;

            EngTestArgsField(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return range;
            }
        }

        private static final BitFieldMapper<EngTestArgsField> layout = RangeTable.buildTable(EngTestArgsField.values());

        private final BitFieldMapper<EngTestArgsField> register = createRegister();

        EngTestArgsBlock(int value) {
            register.setValue(value);
        }

        /**
         * The two ranges are disjoint, so each setField call writes a separate part of the
         * register.
         */
        EngTestArgsBlock(int F0_sub_command,
                         int F1_arg0) {
            register.setField(EngTestArgsField.F0_sub_command, F0_sub_command);
            register.setField(EngTestArgsField.F1_arg0, F1_arg0);
        }

        public int getSubCommand() {
            return register.getInt(EngTestArgsField.F0_sub_command);
        }

        public int getArg0() {
            return register.getInt(EngTestArgsField.F1_arg0);
        }

        @Override
        public int getValue() {
            return register.asInt();
        }

        private static BitFieldMapper<EngTestArgsField> createRegister() {
            return layout.copy();
        }

        @Override
        public RegisterBlock getBlock() {
            // Block 0x01 (TestBlock), register 0x00.
            return RegisterBlock.Ox0100TestBlock_HST_ENGTEST_ARG0;
        }
    }

    /**
     * One field, bank, covering all 32 bits. Instances can only be built from a whole register
     * value.
     */
    public static final class EngTestResultSelBlock extends BlockBase {
        public enum EngTestResultSelField implements RangeProvider {
            F0_bank(new Range(0, 31)),
            ;

            private final Range range;

            EngTestResultSelField(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return range;
            }
        }

        /**
         * Same pattern as the other classes under different names: fieldMap is the shared static
         * table, and field is the per-instance copy.
         */
        private static final BitFieldMapper<EngTestResultSelField> fieldMap = RangeTable.buildTable(EngTestResultSelField.values());

        private final BitFieldMapper<EngTestResultSelField> field = createField();

        EngTestResultSelBlock(int value) {
            field.setValue(value);
        }

        public int getBank() {
            return field.getInt(EngTestResultSelField.F0_bank);
        }

        @Override
        public int getValue() {
            return field.asInt();
        }

        private static BitFieldMapper<EngTestResultSelField> createField() {
            return fieldMap.copy();
        }

        @Override
        public RegisterBlock getBlock() {
            // Block 0x01 (TestBlock), register 0x11.
            return RegisterBlock.Ox0111TestBlock_HST_ENGTEST_RESULT_SEL_Selector;
        }
    }

    /**
     * One reserved field covering bits 0 to 31, the same bits that getValue returns.
     */
    public static final class Dbg2Register extends BlockBase {

        public enum MacDebug2Field implements RangeProvider {
            F0_reserved_31_0(new Range(0, 31)),
            ;

            private final Range range;

            MacDebug2Field(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return range;
            }
        }

        private static final BitFieldMapper<MacDebug2Field> layout = RangeTable.buildTable(MacDebug2Field.values());

        private final BitFieldMapper<MacDebug2Field> register = createLayout();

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

        private static BitFieldMapper<MacDebug2Field> createLayout() {
            return layout.copy();
        }

        @Override
        public RegisterBlock getBlock() {
            // Block 0x00 (GeneralBlock), register 0x04.
            return RegisterBlock.Ox0004GeneralBlock_MAC_DBG2;
        }
    }

    /**
     * One reserved field covering bits 0 to 31, the same bits that getValue returns.
     */
    public static final class Dbg1Register extends BlockBase {
        public enum MacDebug1Field implements RangeProvider {
            F0_reserved_31_0(new Range(0, 31)),
            ;

            private final Range range;

            MacDebug1Field(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return range;
            }
        }

        private static final BitFieldMapper<MacDebug1Field> layout = RangeTable.buildTable(MacDebug1Field.values());

        private final BitFieldMapper<MacDebug1Field> register = createLayout();

        Dbg1Register(int value) {
            register.setValue(value);
        }

        public int getReserved() {
            return register.getInt(MacDebug1Field.F0_reserved_31_0);
        }

        @Override
        public int getValue() {
            return register.asInt();
        }

        private static BitFieldMapper<MacDebug1Field> createLayout() {
            return layout.copy();
        }

        @Override
        public RegisterBlock getBlock() {
            // Block 0x00 (GeneralBlock), register 0x03.
            return RegisterBlock.Ox0003GeneralBlock_MAC_DBG1;
        }
    }

    /**
     * One duration field covering all 32 bits. Instances can only be built from a whole register
     * value.
     */
    public static final class TxRandomDataDurationRegister extends BlockBase {
        public enum TxRandomDataDurationFields implements RangeProvider {
            F0_duration(new Range(0, 31)),
            ;

            private final Range range;

            TxRandomDataDurationFields(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return range;
            }
        }

        private static final BitFieldMapper<TxRandomDataDurationFields> layout = RangeTable.buildTable(TxRandomDataDurationFields.values());

        private final BitFieldMapper<TxRandomDataDurationFields> fields = createRegister();

        TxRandomDataDurationRegister(int value) {
            fields.setValue(value);
        }

        public int getDuration() {
            return fields.getInt(TxRandomDataDurationFields.F0_duration);
        }

        @Override
        public int getValue() {
            return fields.asInt();
        }

        private static BitFieldMapper<TxRandomDataDurationFields> createRegister() {
            return layout.copy();
        }

        @Override
        public RegisterBlock getBlock() {
            return RegisterBlock.Ox0104TestBlock_HST_TX_RANDOM_DATA_DURATION;
        }
    }

    /**
     * Two single-bit flags (control at bit 0, random at bit 1), followed by a reserved field 30
     * bits wide (2 to 31).
     */
    public static final class TxRandomControlBlock extends BlockBase {
        public enum TxRandomControlField implements RangeProvider {
            F0_control(new Range(0, 0)),
            F1_random(new Range(1, 1)),
            F2_reserved_31_2(new Range(2, 31)),
            ;

            private final Range range;

            TxRandomControlField(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return range;
            }
        }

        private static final BitFieldMapper<TxRandomControlField> layout = RangeTable.buildTable(TxRandomControlField.values());

        private final BitFieldMapper<TxRandomControlField> register = createRegister();

        TxRandomControlBlock(int value) {
            register.setValue(value);
        }

        /**
         * The reserved argument is written into bits 2 to 31 like any other field.
         */
        TxRandomControlBlock(int F0_control,
                             int F1_random,
                             int F2_reserved_31_2) {
            register.setField(TxRandomControlField.F0_control, F0_control);
            register.setField(TxRandomControlField.F1_random, F1_random);
            register.setField(TxRandomControlField.F2_reserved_31_2, F2_reserved_31_2);
        }

        public int getControl() {
            return register.getInt(TxRandomControlField.F0_control);
        }

        public int getRandom() {
            return register.getInt(TxRandomControlField.F1_random);
        }

        public int getReserved() {
            return register.getInt(TxRandomControlField.F2_reserved_31_2);
        }

        @Override
        public int getValue() {
            return register.asInt();
        }

        private static BitFieldMapper<TxRandomControlField> createRegister() {
            return layout.copy();
        }

        @Override
        public RegisterBlock getBlock() {
            return RegisterBlock.Ox0105TestBlock_HST_TX_RANDOM_DATA_CONTROL;
        }
    }

    /**
     * One on_time field covering all 32 bits. Instances can only be built from a whole register
     * value.
     */
    public static final class TxRandomOnTimeBlock extends BlockBase {
        public enum TxRandomOnTimeField implements RangeProvider {
            F0_on_time(new Range(0, 31)),
            ;

            private final Range range;

            TxRandomOnTimeField(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return range;
            }
        }

        private static final BitFieldMapper<TxRandomOnTimeField> layout = RangeTable.buildTable(TxRandomOnTimeField.values());

        private final BitFieldMapper<TxRandomOnTimeField> register = createRegister();

        TxRandomOnTimeBlock(int value) {
            register.setValue(value);
        }

        public int getOnTime() {
            return register.getInt(TxRandomOnTimeField.F0_on_time);
        }

        @Override
        public int getValue() {
            return register.asInt();
        }

        private static BitFieldMapper<TxRandomOnTimeField> createRegister() {
            return layout.copy();
        }

        @Override
        public RegisterBlock getBlock() {
            return RegisterBlock.Ox0106TestBlock_HST_TX_RANDOM_DATA_ON_TIME;
        }
    }

    /**
     * One off_time field covering all 32 bits. Instances can only be built from a whole register
     * value.
     */
    public static final class TxRandomOffTimeBlock extends BlockBase {
        public enum TxRandomOffTimeField implements RangeProvider {
            F0_off_time(new Range(0, 31)),
            ;

            private final Range range;

            TxRandomOffTimeField(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return range;
            }
        }

        private static final BitFieldMapper<TxRandomOffTimeField> layout = RangeTable.buildTable(TxRandomOffTimeField.values());

        private final BitFieldMapper<TxRandomOffTimeField> register = createRegister();

        TxRandomOffTimeBlock(int value) {
            register.setValue(value);
        }

        public int getOffTime() {
            return register.getInt(TxRandomOffTimeField.F0_off_time);
        }

        @Override
        public int getValue() {
            return register.asInt();
        }

        private static BitFieldMapper<TxRandomOffTimeField> createRegister() {
            return layout.copy();
        }

        @Override
        public RegisterBlock getBlock() {
            return RegisterBlock.Ox0107TestBlock_HST_TX_RANDOM_DATA_OFF_TIME;
        }
    }

    /**
     * Four byte-wide fields, each 0 to 255: action in bits 0 to 7, type in 8 to 15, index in 16 to
     * 23, reserved in 24 to 31.
     */
    public static final class SetFrequencyCfgBlock extends BlockBase {
        public enum SetFrequencyCfgField implements RangeProvider {
            F0_action(new Range(0, 7)),
            F1_type(new Range(8, 15)),
            F2_index(new Range(16, 23)),
            F3_reserved(new Range(24, 31)),
            ;

            private final Range range;

            SetFrequencyCfgField(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return range;
            }
        }

        private static final BitFieldMapper<SetFrequencyCfgField> layout = RangeTable.buildTable(SetFrequencyCfgField.values());

        private final BitFieldMapper<SetFrequencyCfgField> register = createRegister();

        SetFrequencyCfgBlock(int value) {
            register.setValue(value);
        }

        /**
         * Arguments follow the field order from the lowest byte to the highest.
         */
        SetFrequencyCfgBlock(int F0_action,
                             int F1_type,
                             int F2_index,
                             int F3_reserved) {
            register.setField(SetFrequencyCfgField.F0_action, F0_action);
            register.setField(SetFrequencyCfgField.F1_type, F1_type);
            register.setField(SetFrequencyCfgField.F2_index, F2_index);
            register.setField(SetFrequencyCfgField.F3_reserved, F3_reserved);
        }

        public int getAction() {
            return register.getInt(SetFrequencyCfgField.F0_action);
        }

        public int getType() {
            return register.getInt(SetFrequencyCfgField.F1_type);
        }

        public int getIndex() {
            return register.getInt(SetFrequencyCfgField.F2_index);
        }

        public int getReserved() {
            return register.getInt(SetFrequencyCfgField.F3_reserved);
        }

        @Override
        public int getValue() {
            return register.asInt();
        }

        private static BitFieldMapper<SetFrequencyCfgField> createRegister() {
            return layout.copy();
        }

        @Override
        public RegisterBlock getBlock() {
            return RegisterBlock.Ox0108TestBlock_HST_SET_FREQUENCY_CFG;
        }

    }

    /**
     * region takes the lower 16 bits and channel_index the upper 16 bits, so each ranges from 0 to
     * 65535.
     */
    public static final class SetFrequencyChannelBlock extends BlockBase {
        public enum SetFrequencyChannelField implements RangeProvider {
            F0_region(new Range(0, 15)),
            F1_channel_index(new Range(16, 31)),
            ;

            private final Range range;

            SetFrequencyChannelField(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return range;
            }
        }

        private static final BitFieldMapper<SetFrequencyChannelField> layout = RangeTable.buildTable(SetFrequencyChannelField.values());

        private final BitFieldMapper<SetFrequencyChannelField> register = createRegister();

        SetFrequencyChannelBlock(int value) {
            register.setValue(value);
        }

        SetFrequencyChannelBlock(int F0_region,
                                 int F1_channel_index) {
            register.setField(SetFrequencyChannelField.F0_region, F0_region);
            register.setField(SetFrequencyChannelField.F1_channel_index, F1_channel_index);
        }

        public int getRegion() {
            return register.getInt(SetFrequencyChannelField.F0_region);
        }

        public int getChannelIndex() {
            return register.getInt(SetFrequencyChannelField.F1_channel_index);
        }

        @Override
        public int getValue() {
            return register.asInt();
        }

        private static BitFieldMapper<SetFrequencyChannelField> createRegister() {
            return layout.copy();
        }

        @Override
        public RegisterBlock getBlock() {
            return RegisterBlock.Ox0109TestBlock_HST_SET_FREQUENCY_CHANNEL;
        }

    }

    /**
     * frequency is 20 bits wide (0 to 1,048,575) in bits 0 to 19. resolution is 12 bits wide (0 to
     * 4095) in bits 20 to 31.
     */
    public static final class SetFrequencyKhzBlock extends BlockBase {
        public enum SetFrequencyKhzField implements RangeProvider {
            F0_frequency(new Range(0, 19)),
            F1_resolution(new Range(20, 31)),
            ;

            private final Range range;

            SetFrequencyKhzField(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return range;
            }
        }

        private static final BitFieldMapper<SetFrequencyKhzField> layout = RangeTable.buildTable(SetFrequencyKhzField.values());

        private final BitFieldMapper<SetFrequencyKhzField> register = createRegister();

        SetFrequencyKhzBlock(int value) {
            register.setValue(value);
        }

        SetFrequencyKhzBlock(int F0_frequency,
                             int F1_resolution) {
            register.setField(SetFrequencyKhzField.F0_frequency, F0_frequency);
            register.setField(SetFrequencyKhzField.F1_resolution, F1_resolution);
        }

        public int getFrequency() {
            return register.getInt(SetFrequencyKhzField.F0_frequency);
        }

        public int getResolution() {
            return register.getInt(SetFrequencyKhzField.F1_resolution);
        }

        @Override
        public int getValue() {
            return register.asInt();
        }

        private static BitFieldMapper<SetFrequencyKhzField> createRegister() {
            return layout.copy();
        }

        @Override
        public RegisterBlock getBlock() {
            // Block 0x01 (TestBlock), register 0x0A.
            return RegisterBlock.Ox010ATestBlock_HST_SET_FREQUENCY_KHZ;
        }

    }

    /**
     * One field covering all 32 bits. Instances can only be built from a whole register value.
     */
    public static final class SetFrequencyPllDivMultBlock extends BlockBase {
        public enum SetFrequencyPllDivMultField implements RangeProvider {
            F0_plldivmult(new Range(0, 31)),
            ;

            private final Range range;

            SetFrequencyPllDivMultField(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return range;
            }
        }

        private static final BitFieldMapper<SetFrequencyPllDivMultField> layout = RangeTable.buildTable(SetFrequencyPllDivMultField.values());

        private final BitFieldMapper<SetFrequencyPllDivMultField> register = createRegister();

        SetFrequencyPllDivMultBlock(int value) {
            register.setValue(value);
        }

        public int getPllDivMult() {
            return register.getInt(SetFrequencyPllDivMultField.F0_plldivmult);
        }

        @Override
        public int getValue() {
            return register.asInt();
        }

        private static BitFieldMapper<SetFrequencyPllDivMultField> createRegister() {
            return layout.copy();
        }

        @Override
        public RegisterBlock getBlock() {
            return RegisterBlock.Ox010BTestBlock_HST_SET_FREQUENCY_PLLDIVMULT_Ro;
        }
    }

    /**
     * One field covering all 32 bits. Instances can only be built from a whole register value.
     */
    public static final class SetFrequencyPllDacCtlBlock extends BlockBase {
        public enum SetFrequencyPllDacCtlField implements RangeProvider {
            F0_plldacctl(new Range(0, 31)),
            ;

            private final Range range;

            SetFrequencyPllDacCtlField(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return range;
            }
        }

        private static final BitFieldMapper<SetFrequencyPllDacCtlField> layout = RangeTable.buildTable(SetFrequencyPllDacCtlField.values());

        private final BitFieldMapper<SetFrequencyPllDacCtlField> register = createRegister();

        SetFrequencyPllDacCtlBlock(int value) {
            register.setValue(value);
        }

        public int getPllDacCtl() {
            return register.getInt(SetFrequencyPllDacCtlField.F0_plldacctl);
        }

        @Override
        public int getValue() {
            return register.asInt();
        }

        private static BitFieldMapper<SetFrequencyPllDacCtlField> createRegister() {
            return layout.copy();
        }

        @Override
        public RegisterBlock getBlock() {
            return RegisterBlock.Ox010CTestBlock_HST_SET_FREQUENCY_PLLDACCTL_Ro;
        }
    }

    /**
     * One field covering all 32 bits. Instances can only be built from a whole register value.
     */
    public static final class TestFrequencyPllDivMultBlock extends BlockBase {
        public enum TestFrequencyPllDivMultField implements RangeProvider {
            F0_test_plldivmult(new Range(0, 31)),
            ;

            private final Range range;

            TestFrequencyPllDivMultField(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return range;
            }
        }

        private static final BitFieldMapper<TestFrequencyPllDivMultField> layout = RangeTable.buildTable(TestFrequencyPllDivMultField.values());

        private final BitFieldMapper<TestFrequencyPllDivMultField> register = createRegister();

        TestFrequencyPllDivMultBlock(int value) {
            register.setValue(value);
        }

        public int getTestPllDivMult() {
            return register.getInt(TestFrequencyPllDivMultField.F0_test_plldivmult);
        }

        @Override
        public int getValue() {
            return register.asInt();
        }

        private static BitFieldMapper<TestFrequencyPllDivMultField> createRegister() {
            return layout.copy();
        }

        @Override
        public RegisterBlock getBlock() {
            return RegisterBlock.Ox010DTestBlock_HST_TEST_FREQUENCY_PLLDIVMULT;
        }
    }

    /**
     * One field covering all 32 bits. Instances can only be built from a whole register value.
     */
    public static final class TestFrequencyPllDacCtlBlock extends BlockBase {
        public enum TestFrequencyPllDacCtlField implements RangeProvider {
            F0_test_plldacctl(new Range(0, 31)),
            ;

            private final Range range;

            TestFrequencyPllDacCtlField(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return range;
            }
        }

        private static final BitFieldMapper<TestFrequencyPllDacCtlField> layout = RangeTable.buildTable(TestFrequencyPllDacCtlField.values());

        private final BitFieldMapper<TestFrequencyPllDacCtlField> register = createRegister();

        TestFrequencyPllDacCtlBlock(int value) {
            register.setValue(value);
        }

        public int getTestPllDacCtl() {
            return register.getInt(TestFrequencyPllDacCtlField.F0_test_plldacctl);
        }

        @Override
        public int getValue() {
            return register.asInt();
        }

        private static BitFieldMapper<TestFrequencyPllDacCtlField> createRegister() {
            return layout.copy();
        }

        @Override
        public RegisterBlock getBlock() {
            return RegisterBlock.Ox010ETestBlock_HST_TEST_FREQUENCY_PLLDACCTL;
        }
    }

    /**
     * A single flag at bit 0, followed by a reserved field 31 bits wide (1 to 31).
     */
    public static final class TestInventoryCfgBlock extends BlockBase {
        public enum TestInventoryCfgField implements RangeProvider {
            F0_continous_tx(new Range(0, 0)),
            F1_reserved_31_1(new Range(1, 31)),
            ;

            private final Range range;

            TestInventoryCfgField(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return range;
            }
        }

        private static final BitFieldMapper<TestInventoryCfgField> layout = RangeTable.buildTable(TestInventoryCfgField.values());

        private final BitFieldMapper<TestInventoryCfgField> register = createRegister();

        TestInventoryCfgBlock(int value) {
            register.setValue(value);
        }

        TestInventoryCfgBlock(int F0_continous_tx,
                              int F1_reserved_31_1) {
            register.setField(TestInventoryCfgField.F0_continous_tx, F0_continous_tx);
            register.setField(TestInventoryCfgField.F1_reserved_31_1, F1_reserved_31_1);
        }

        public int getContinousTx() {
            return register.getInt(TestInventoryCfgField.F0_continous_tx);
        }

        public int getReserved() {
            return register.getInt(TestInventoryCfgField.F1_reserved_31_1);
        }

        @Override
        public int getValue() {
            return register.asInt();
        }

        private static BitFieldMapper<TestInventoryCfgField> createRegister() {
            return layout.copy();
        }

        @Override
        public RegisterBlock getBlock() {
            // Block 0x01 (TestBlock), register 0x10.
            return RegisterBlock.Ox0110TestBlock_HST_TEST_INVENTORY_CFG;
        }
    }

    // Register block ids; the number is the block's high address byte.
    public enum BlockId {
        GeneralBlock(0x00),
        TestBlock(0x01),
        PlatformControlBlock(0x02),
        ProtocolSchedulerBlock(0x03),
        MACBypassBlock(0x04),
        OEMConfigBlock(0x05),
        GPIOBlock(0x06),
        AntennaBlock(0x07),
        TagSelectBlock(0x08),
        InventoryBlock(0x09),
        TagAccessBlock(0x0A),
        RFTCBlock(0x0B),
        /**
         * Numbers run from 0x00 to 0x0C without a gap; after that only 0x0F and 0xF0 are defined,
         * so 0x0D and 0x0E have no constant.
         */
        FrequencyBlock(0x0C),
        ReservedCustomerBlock(0x0f),
        HostCommandBlock(0xF0),;

        private final int block;

        BlockId(int block) {
            this.block = block;
        }

        /**
         * Returns the number given to the constructor, e.g. 0x0C for FrequencyBlock and 0xF0 (240)
         * for HostCommandBlock.
         */
        public int getRange() {
            return this.block;
        }
    }
}
