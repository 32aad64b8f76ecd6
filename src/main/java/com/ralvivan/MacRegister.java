package com.ralvivan;

import com.ralvivan.RegisterFields.RangeTable;
import com.ralvivan.RegisterFields.RangeTable.RangeProvider.Range;
import com.ralvivan.support.util.BitUtils.Bits;

/**
 * MAC寄存器;
 * 嵌套类描述各寄存器的位域.
 */
enum MacRegister {
    /**
     * The semicolon ends the constant list. Java requires it before any other member of an enum
     * body can follow, so the nested types below depend on it.
     */
    ;

    /**
     * 地址作用域;每一个地址作用域对应一个Block;
     */
    public enum BlockId {
        /**
         * Scope numbers equal the ordinal from GeneralBlock through FrequencyBlock (0x00 to 0x0C)
         * and diverge after that. ReservedCustomerBlock has ordinal 13 but scope 0x0F, and
         * HostCommandBlock has ordinal 14 but scope 0xF0. Code that needs the number must call
         * getRange() rather than ordinal().
         */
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
        FrequencyBlock(0x0C),
        /**
         * 0x0D and 0x0E have no constant, so a search of values() by scope number finds nothing
         * for them.
         */
        ReservedCustomerBlock(0x0F),
        /**
         * 0xF0 needs eight bits, while every other scope here fits in four. Code that packs the
         * scope number must leave room for a full byte.
         */
        HostCommandBlock(0xf0);

        private final int block;

        BlockId(int block) {
            this.block = block;
        }

        /**
         * 返回该Block对应的作用域编号
         */
        public int getRange() {
            // Returns the scope number given in the declaration, not a full register address. For
            // example, it returns 0x0A for TagAccessBlock, the same prefix carried by the tag
            // access register constants that the blocks below return from getBlock().
            return this.block;
        }
    }

    /**
     * View of one 32-bit debug register. Only a raw-value constructor exists, and the single field
     * spans all 32 bits, so getReserved() and getValue() carry the same bits.
     */
    public static final class Dbg1Register extends BlockBase {

        /**
         * Built once when the class initializes, from the field constants in declaration order.
         * This class only reads it; each instance works on the result of copy().
         */
        private static final Bits.BitFieldMapper<MacDebug1Field> layout = RangeTable.buildTable(MacDebug1Field.values());
        /**
         * Static initialization finishes before any instance exists, and field initializers run
         * before the constructor body. So layout is ready here, and register is assigned before
         * setValue uses it.
         */
        private final Bits.BitFieldMapper<MacDebug1Field> register = createLayout();

        //////////////////////////////
        // Constructor              //
        //////////////////////////////
        Dbg1Register(int rawValue) {
            // The raw word is taken as is; no field is checked or masked here.
            register.setValue(rawValue);
        }

        //////////////////////////////
        // Field Getters            //
        //////////////////////////////
        public int getReserved() {
            // The field covers bits 0 to 31, so when the returned int has bit 31 set it is
            // negative in Java. Use Integer.toUnsignedLong where an unsigned reading is needed.
            return register.getInt(MacDebug1Field.F0_reserved_31_0);
        }

        //////////////////////////////
        // Generic Getter           //
        //////////////////////////////
        @Override
        public int getValue() {
            return register.asInt();
        }

        //////////////////////////////
        // Static Builders          //
        //////////////////////////////
        private static Bits.BitFieldMapper<MacDebug1Field> createLayout() {
            // Called by the field initializer for each new instance. The static layout is only
            // read here and never handed out itself.
            return layout.copy();
        }

        @Override
        public MacRegister getBlock() {
            // This constant ties the class to its register address. A class copied for another
            // register must change this line, or its getValue() would be written to the wrong
            // register.
            return MacRegister.Ox0003GeneralBlock_MAC_DBG1;
        }

        //////////////////////////////
        // Subfield Range           //
        //////////////////////////////
        public enum MacDebug1Field implements RangeTable.RangeProvider {
            /**
             * Range bounds are inclusive bit positions, low first. Range(0, 31) covers all 32
             * bits, and Range(0, 0) further down is a single bit.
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

    /**
     * The fields cover bit 0, bits 1 to 3 and bits 4 to 31 with no gap or overlap. The
     * three-argument constructor therefore defines every bit of the word.
     */
    public static final class TagAccessDescCfgBlock extends BlockBase {

        //////////////////////////////
        // Definition               //
        //////////////////////////////
        private static final Bits.BitFieldMapper<TagAccessDescCfgField> fields = RangeTable.buildTable(TagAccessDescCfgField.values());
        private final Bits.BitFieldMapper<TagAccessDescCfgField> register = newFieldMap();

        //////////////////////////////
        // Constructor              //
        //////////////////////////////
        TagAccessDescCfgBlock(int rawValue) {
            register.setValue(rawValue);
        }

        /**
         * Each argument must fit its field width; retry has three bits, so only 0 to 7 fit. The
         * fields do not overlap, so the order of the setField calls does not change the result.
         */
        TagAccessDescCfgBlock(int F0_reserved_0_0
                , int F1_retry
                , int F2_reserved_31_4
        ) {
            register.setField(TagAccessDescCfgField.F0_reserved_0_0, F0_reserved_0_0);
            register.setField(TagAccessDescCfgField.F1_retry, F1_retry);
            register.setField(TagAccessDescCfgField.F2_reserved_31_4, F2_reserved_31_4);
        }

        //////////////////////////////
        // Field Getters            //
        //////////////////////////////
        public int getReserved0() {
            return register.getInt(TagAccessDescCfgField.F0_reserved_0_0);
        }

        /**
         * Number of retries
         */
        public int getRetry() {
            // Reads bits 1 to 3. For a raw value of 0x0000000A, bit 0 is 0 and bits 1 to 3 hold
            // 0b101, giving 5 retries.
            return register.getInt(TagAccessDescCfgField.F1_retry);
        }

        /**
         * The numeric suffix of the reserved getters is the field's lowest bit, not its width.
         * This one reads bits 4 to 31, which is 28 bits.
         */
        public int getReserved4() {
            return register.getInt(TagAccessDescCfgField.F2_reserved_31_4);
        }

        //////////////////////////////
        // Generic Getter           //
        //////////////////////////////
        @Override
        public int getValue() {
            return register.asInt();
        }

        //////////////////////////////
        // Static Builders          //
        //////////////////////////////
        private static Bits.BitFieldMapper<TagAccessDescCfgField> newFieldMap() {
            return fields.copy();
        }

        @Override
        public MacRegister getBlock() {
            return MacRegister.Ox0A01TagAccessBlock_HST_TAGACC_DESC_CFG;
        }

        //////////////////////////////
        // Subfield Range           //
        //////////////////////////////
        public enum TagAccessDescCfgField implements RangeTable.RangeProvider {
            /**
             * The three ranges tile bits 0 to 31 exactly. A change to one bound must be matched in
             * its neighbour to keep that, since buildTable receives them through values().
             */
            F0_reserved_0_0(new Range(0, 0))
            ,
            /**
             * Number of retries
             */
            F1_retry(new Range(1, 3))
            ,
            F2_reserved_31_4(new Range(4, 31))
            ;

            private final Range range;

            TagAccessDescCfgField(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return range;

            }
        }

    }

    /**
     * Two fields tile the word: the bank in bits 0 and 1, and a reserved field in bits 2 to 31.
     */
    public static final class TagAccessBankBlock extends BlockBase {

        //////////////////////////////
        // Definition               //
        //////////////////////////////
        private static final Bits.BitFieldMapper<TagAccessBankField> fields = RangeTable.buildTable(TagAccessBankField.values());
        private final Bits.BitFieldMapper<TagAccessBankField> register = newFieldMap();

        //////////////////////////////
        // Constructor              //
        //////////////////////////////
        TagAccessBankBlock(int rawValue) {
            register.setValue(rawValue);
        }

        /**
         * F0_acc_bank has two bits, so only 0 to 3 fit. F1_reserved_31_2 is 30 bits wide.
         */
        TagAccessBankBlock(int F0_acc_bank
                , int F1_reserved_31_2
        ) {
            register.setField(TagAccessBankField.F0_acc_bank, F0_acc_bank);
            register.setField(TagAccessBankField.F1_reserved_31_2, F1_reserved_31_2);
        }

        //////////////////////////////
        // Field Getters            //
        //////////////////////////////
        public int getAccBank() {
            return register.getInt(TagAccessBankField.F0_acc_bank);
        }

        public int getReserved2() {
            return register.getInt(TagAccessBankField.F1_reserved_31_2);
        }

        //////////////////////////////
        // Generic Getter           //
        //////////////////////////////
        @Override
        public int getValue() {
            return register.asInt();
        }

        //////////////////////////////
        // Static Builders          //
        //////////////////////////////
        private static Bits.BitFieldMapper<TagAccessBankField> newFieldMap() {
            return fields.copy();
        }

        @Override
        public MacRegister getBlock() {
            return MacRegister.Ox0A02TagAccessBlock_HST_TAGACC_BANK;
        }

        //////////////////////////////
        // Subfield Range           //
        //////////////////////////////
        public enum TagAccessBankField implements RangeTable.RangeProvider {
            /**
             * With raw 0x00000006, bits 0 and 1 hold 0b10, so getAccBank() gives 2 and
             * getReserved2() gives 1.
             */
            F0_acc_bank(new Range(0, 1))
            ,
            F1_reserved_31_2(new Range(2, 31))
            ;

            private final Range range;

            TagAccessBankField(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return range;

            }
        }

    }

    /**
     * Read-only from the constructors' point of view: only a raw-value constructor exists, and the
     * pointer takes the whole 32-bit word.
     */
    public static final class TagAccessPtrBlock extends BlockBase {

        //////////////////////////////
        // Definition               //
        //////////////////////////////
        private static final Bits.BitFieldMapper<TagAccessPtrField> fields = RangeTable.buildTable(TagAccessPtrField.values());
        private final Bits.BitFieldMapper<TagAccessPtrField> register = newFieldMap();

        //////////////////////////////
        // Constructor              //
        //////////////////////////////
        TagAccessPtrBlock(int rawValue) {
            register.setValue(rawValue);
        }

        //////////////////////////////
        // Field Getters            //
        //////////////////////////////
        public int getPtr() {
            // The pointer spans bits 0 to 31, so a value of 0x80000000 or above comes back as a
            // negative int. Convert with Integer.toUnsignedLong before doing arithmetic on it.
            return register.getInt(TagAccessPtrField.F0_ptr);
        }

        //////////////////////////////
        // Generic Getter           //
        //////////////////////////////
        @Override
        public int getValue() {
            return register.asInt();
        }

        //////////////////////////////
        // Static Builders          //
        //////////////////////////////
        private static Bits.BitFieldMapper<TagAccessPtrField> newFieldMap() {
            return fields.copy();
        }

        @Override
        public MacRegister getBlock() {
            return MacRegister.Ox0A03TagAccessBlock_HST_TAGACC_PTR;
        }

        //////////////////////////////
        // Subfield Range           //
        //////////////////////////////
        public enum TagAccessPtrField implements RangeTable.RangeProvider {
            F0_ptr(new Range(0, 31))
            ;

            private final Range range;

            TagAccessPtrField(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return range;

            }
        }

    }

    /**
     * The length sits in the low byte, and bits 8 to 31 are reserved.
     */
    public static final class TagAccessCountBlock extends BlockBase {

        //////////////////////////////
        // Definition               //
        //////////////////////////////
        private static final Bits.BitFieldMapper<TagAccessCountField> fields = RangeTable.buildTable(TagAccessCountField.values());
        private final Bits.BitFieldMapper<TagAccessCountField> register = newFieldMap();

        //////////////////////////////
        // Constructor              //
        //////////////////////////////
        TagAccessCountBlock(int rawValue) {
            register.setValue(rawValue);
        }

        /**
         * F0_length has eight bits, so only 0 to 255 fit. The reserved field takes the remaining
         * 24 bits.
         */
        TagAccessCountBlock(int F0_length
                , int F1_reserved_31_8
        ) {
            register.setField(TagAccessCountField.F0_length, F0_length);
            register.setField(TagAccessCountField.F1_reserved_31_8, F1_reserved_31_8);
        }

        //////////////////////////////
        // Field Getters            //
        //////////////////////////////
        public int getLength() {
            return register.getInt(TagAccessCountField.F0_length);
        }

        public int getReserved8() {
            return register.getInt(TagAccessCountField.F1_reserved_31_8);
        }

        //////////////////////////////
        // Generic Getter           //
        //////////////////////////////
        @Override
        public int getValue() {
            return register.asInt();
        }

        //////////////////////////////
        // Static Builders          //
        //////////////////////////////
        private static Bits.BitFieldMapper<TagAccessCountField> newFieldMap() {
            return fields.copy();
        }

        @Override
        public MacRegister getBlock() {
            return MacRegister.Ox0A04TagAccessBlock_HST_TAGACC_CNT;
        }

        //////////////////////////////
        // Subfield Range           //
        //////////////////////////////
        public enum TagAccessCountField implements RangeTable.RangeProvider {
            /**
             * For raw 0x00000110, the length is the low byte 0x10, which is 16, and getReserved8()
             * returns 1.
             */
            F0_length(new Range(0, 7))
            ,
            F1_reserved_31_8(new Range(8, 31))
            ;

            private final Range range;

            TagAccessCountField(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return range;

            }
        }

    }

    /**
     * The action and the mask are both ten bits wide: action in bits 0 to 9, mask in bits 10 to
     * 19. Bit n of the mask therefore sits at bit n + 10 of the word.
     */
    public static final class TagAccessLockCfgBlock extends BlockBase {

        //////////////////////////////
        // Definition               //
        //////////////////////////////
        private static final Bits.BitFieldMapper<TagAccessLockCfgField> fields = RangeTable.buildTable(TagAccessLockCfgField.values());
        private final Bits.BitFieldMapper<TagAccessLockCfgField> register = newFieldMap();

        //////////////////////////////
        // Constructor              //
        //////////////////////////////
        TagAccessLockCfgBlock(int rawValue) {
            register.setValue(rawValue);
        }

        /**
         * Action and mask each take 0 to 1023. An action of 0x3FF alone gives the word 0x000003FF,
         * while a mask of 0x3FF alone gives 0x000FFC00.
         */
        TagAccessLockCfgBlock(int F0_action
                , int F1_mask
                , int F2_reserved_31_20
        ) {
            register.setField(TagAccessLockCfgField.F0_action, F0_action);
            register.setField(TagAccessLockCfgField.F1_mask, F1_mask);
            register.setField(TagAccessLockCfgField.F2_reserved_31_20, F2_reserved_31_20);
        }

        //////////////////////////////
        // Field Getters            //
        //////////////////////////////
        /**
         * 锁定动作;
         */
        public int getAction() {
            // Reads bits 0 to 9 only; the mask bits above are not included.
            return register.getInt(TagAccessLockCfgField.F0_action);
        }

        /**
         * 锁定位掩码;
         */
        public int getMask() {
            // Returned shifted down to bit 0, so it can be compared directly with an action value
            // of the same width.
            return register.getInt(TagAccessLockCfgField.F1_mask);
        }

        public int getReserved20() {
            return register.getInt(TagAccessLockCfgField.F2_reserved_31_20);
        }

        //////////////////////////////
        // Generic Getter           //
        //////////////////////////////
        @Override
        public int getValue() {
            return register.asInt();
        }

        //////////////////////////////
        // Static Builders          //
        //////////////////////////////
        private static Bits.BitFieldMapper<TagAccessLockCfgField> newFieldMap() {
            return fields.copy();
        }

        @Override
        public MacRegister getBlock() {
            return MacRegister.Ox0A05TagAccessBlock_HST_TAGACC_LOCKCFG;
        }

        //////////////////////////////
        // Subfield Range           //
        //////////////////////////////
        public enum TagAccessLockCfgField implements RangeTable.RangeProvider {
            /**
             * 锁定动作;
             */
            F0_action(new Range(0, 9))
            ,
            /**
             * 锁定位掩码;
             */
            F1_mask(new Range(10, 19))
            ,
            F2_reserved_31_20(new Range(20, 31))
            ;

            private final Range range;

            TagAccessLockCfgField(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return range;

            }
        }

    }

    /**
     * The 32-bit access password is split into two 16-bit halves: word_0 holds bits 0 to 15 and
     * word_1 holds bits 16 to 31.
     */
    public static final class TagAccessAccPwdBlock extends BlockBase {

        //////////////////////////////
        // Definition               //
        //////////////////////////////
        private static final Bits.BitFieldMapper<TagAccessAccPwdField> fields = RangeTable.buildTable(TagAccessAccPwdField.values());
        private final Bits.BitFieldMapper<TagAccessAccPwdField> register = newFieldMap();

        //////////////////////////////
        // Constructor              //
        //////////////////////////////
        TagAccessAccPwdBlock(int rawValue) {
            register.setValue(rawValue);
        }

        /**
         * The low word comes first in the argument list, the reverse of how the 32-bit value is
         * written. A password 0x12345678 is passed as 0x5678, 0x1234, and getValue() then returns
         * 0x12345678.
         */
        TagAccessAccPwdBlock(int F0_access_word_0
                , int F1_access_word_1
        ) {
            register.setField(TagAccessAccPwdField.F0_access_word_0, F0_access_word_0);
            register.setField(TagAccessAccPwdField.F1_access_word_1, F1_access_word_1);
        }

        //////////////////////////////
        // Field Getters            //
        //////////////////////////////
        /**
         * 电子标签Access密码的低16位
         */
        public int getAccessWord0() {
            return register.getInt(TagAccessAccPwdField.F0_access_word_0);
        }

        /**
         * The high 16 bits of the password, bits 16 to 31.
         */
        public int getAccessWord1() {
            return register.getInt(TagAccessAccPwdField.F1_access_word_1);
        }

        //////////////////////////////
        // Generic Getter           //
        //////////////////////////////
        @Override
        public int getValue() {
            return register.asInt();
        }

        //////////////////////////////
        // Static Builders          //
        //////////////////////////////
        private static Bits.BitFieldMapper<TagAccessAccPwdField> newFieldMap() {
            return fields.copy();
        }

        @Override
        public MacRegister getBlock() {
            return MacRegister.Ox0A06TagAccessBlock_HST_TAGACC_ACCPWD;
        }

        //////////////////////////////
        // Subfield Range           //
        //////////////////////////////
        public enum TagAccessAccPwdField implements RangeTable.RangeProvider {
            /**
             * 电子标签Access密码的低16位
             */
            F0_access_word_0(new Range(0, 15))
            ,
            /**
             * The high 16 bits; together with F0_access_word_0 this covers the whole word.
             */
            F1_access_word_1(new Range(16, 31))
            ;

            private final Range range;

            TagAccessAccPwdField(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return range;

            }
        }

    }

    /**
     * The kill password uses the same split as the access password: low half in word_0, high half
     * in word_1.
     */
    public static final class TagAccessKillPwdBlock extends BlockBase {

        //////////////////////////////
        // Definition               //
        //////////////////////////////
        private static final Bits.BitFieldMapper<TagAccessKillPwdField> fields = RangeTable.buildTable(TagAccessKillPwdField.values());
        private final Bits.BitFieldMapper<TagAccessKillPwdField> register = newFieldMap();

        //////////////////////////////
        // Constructor              //
        //////////////////////////////
        TagAccessKillPwdBlock(int rawValue) {
            register.setValue(rawValue);
        }

        /**
         * Low word first. A kill password 0x0000FFFF is passed as 0xFFFF, 0x0000.
         */
        TagAccessKillPwdBlock(int F0_kill_word_0
                , int F1_kill_word_1
        ) {
            register.setField(TagAccessKillPwdField.F0_kill_word_0, F0_kill_word_0);
            register.setField(TagAccessKillPwdField.F1_kill_word_1, F1_kill_word_1);
        }

        //////////////////////////////
        // Field Getters            //
        //////////////////////////////
        /**
         * 电子标签Kill密码的低16位
         */
        public int getKillWord0() {
            return register.getInt(TagAccessKillPwdField.F0_kill_word_0);
        }

        /**
         * The high 16 bits of the kill password, bits 16 to 31.
         */
        public int getKillWord1() {
            return register.getInt(TagAccessKillPwdField.F1_kill_word_1);
        }

        //////////////////////////////
        // Generic Getter           //
        //////////////////////////////
        @Override
        public int getValue() {
            return register.asInt();
        }

        //////////////////////////////
        // Static Builders          //
        //////////////////////////////
        private static Bits.BitFieldMapper<TagAccessKillPwdField> newFieldMap() {
            return fields.copy();
        }

        @Override
        public MacRegister getBlock() {
            return MacRegister.Ox0A07TagAccessBlock_HST_TAGACC_KILLPWD;
        }

        //////////////////////////////
        // Subfield Range           //
        //////////////////////////////
        public enum TagAccessKillPwdField implements RangeTable.RangeProvider {
            /**
             * 电子标签Kill密码的低16位
             */
            F0_kill_word_0(new Range(0, 15))
            ,
            /**
             * The high 16 bits; together with F0_kill_word_0 this covers the whole word.
             */
            F1_kill_word_1(new Range(16, 31))
            ;

            private final Range range;

            TagAccessKillPwdField(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return range;

            }
        }

    }

    /**
     * 0a08 是0a09到0a0F的选择器,详见fields
     */
    public static final class TagWriteSelBlock extends BlockBase {

        //////////////////////////////
        // Definition               //
        //////////////////////////////
        private static final Bits.BitFieldMapper<TagWriteSelField> fields = RangeTable.buildTable(TagWriteSelField.values());
        private final Bits.BitFieldMapper<TagWriteSelField> register = newFieldMap();

        //////////////////////////////
        // Constructor              //
        //////////////////////////////
        TagWriteSelBlock(int rawValue) {
            register.setValue(rawValue);
        }

        /**
         * The bank field has three bits, so only 0 to 7 fit. Bits 3 to 31 are reserved.
         */
        TagWriteSelBlock(int F0_bank
                , int F1_reserved_31_3
        ) {
            register.setField(TagWriteSelField.F0_bank, F0_bank);
            register.setField(TagWriteSelField.F1_reserved_31_3, F1_reserved_31_3);
        }

        //////////////////////////////
        // Field Getters            //
        //////////////////////////////
        public int getBank() {
            return register.getInt(TagWriteSelField.F0_bank);
        }

        public int getReserved3() {
            return register.getInt(TagWriteSelField.F1_reserved_31_3);
        }

        //////////////////////////////
        // Generic Getter           //
        //////////////////////////////
        @Override
        public int getValue() {
            return register.asInt();
        }

        //////////////////////////////
        // Static Builders          //
        //////////////////////////////
        private static Bits.BitFieldMapper<TagWriteSelField> newFieldMap() {
            return fields.copy();
        }

        @Override
        public MacRegister getBlock() {
            // Register 0x0A08; the data registers it selects are 0x0A09 through 0x0A0F, one class
            // each below.
            return MacRegister.Ox0A08TagAccessBlock_HST_TAGWRDAT_SEL_Selector;
        }

        //////////////////////////////
        // Subfield Range           //
        //////////////////////////////
        public enum TagWriteSelField implements RangeTable.RangeProvider {
            /**
             * Three bits, so eight bank values, 0 to 7, can be expressed.
             */
            F0_bank(new Range(0, 2))
            ,
            F1_reserved_31_3(new Range(3, 31))
            ;

            private final Range range;

            TagWriteSelField(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return range;

            }
        }

    }

    /**
     * 由TagWriteSelBlock 的bank选择
     */
    public static final class TagWriteData0Block extends BlockBase {

        //////////////////////////////
        // Definition               //
        //////////////////////////////
        private static final Bits.BitFieldMapper<TagWriteData0Field> fields = RangeTable.buildTable(TagWriteData0Field.values());
        private final Bits.BitFieldMapper<TagWriteData0Field> register = newFieldMap();

        //////////////////////////////
        // Constructor              //
        //////////////////////////////
        TagWriteData0Block(int rawValue) {
            register.setValue(rawValue);
        }

        /**
         * word_0 goes to bits 0 to 15 and word_1 to bits 16 to 31. Words 0x1111 and 0x2222 give
         * the raw value 0x22221111.
         */
        TagWriteData0Block(int F0_word_0
                , int F1_word_1
        ) {
            register.setField(TagWriteData0Field.F0_word_0, F0_word_0);
            register.setField(TagWriteData0Field.F1_word_1, F1_word_1);
        }

        //////////////////////////////
        // Field Getters            //
        //////////////////////////////
        public int getWord0() {
            return register.getInt(TagWriteData0Field.F0_word_0);
        }

        public int getWord1() {
            return register.getInt(TagWriteData0Field.F1_word_1);
        }

        //////////////////////////////
        // Generic Getter           //
        //////////////////////////////
        @Override
        public int getValue() {
            return register.asInt();
        }

        //////////////////////////////
        // Static Builders          //
        //////////////////////////////
        private static Bits.BitFieldMapper<TagWriteData0Field> newFieldMap() {
            return fields.copy();
        }

        @Override
        public MacRegister getBlock() {
            // First of the seven data registers behind the selector, 0x0A09.
            return MacRegister.Ox0A09TagAccessBlock_HST_TAGWRDAT_0_Banked;
        }

        //////////////////////////////
        // Subfield Range           //
        //////////////////////////////
        public enum TagWriteData0Field implements RangeTable.RangeProvider {
            F0_word_0(new Range(0, 15))
            ,
            F1_word_1(new Range(16, 31))
            ;

            private final Range range;

            TagWriteData0Field(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return range;

            }
        }

    }

    /**
     * 由TagWriteSelBlock 的bank选择
     */
    public static final class TagWriteData1Block extends BlockBase {

        //////////////////////////////
        // Definition               //
        //////////////////////////////
        private static final Bits.BitFieldMapper<TagWriteData1Field> fields = RangeTable.buildTable(TagWriteData1Field.values());
        private final Bits.BitFieldMapper<TagWriteData1Field> register = newFieldMap();

        //////////////////////////////
        // Constructor              //
        //////////////////////////////
        TagWriteData1Block(int rawValue) {
            register.setValue(rawValue);
        }

        /**
         * Same layout as TagWriteData0Block: low 16 bits from the first argument, high 16 bits
         * from the second.
         */
        TagWriteData1Block(int F0_word_0
                , int F1_word_1
        ) {
            register.setField(TagWriteData1Field.F0_word_0, F0_word_0);
            register.setField(TagWriteData1Field.F1_word_1, F1_word_1);
        }

        //////////////////////////////
        // Field Getters            //
        //////////////////////////////
        public int getWord0() {
            return register.getInt(TagWriteData1Field.F0_word_0);
        }

        public int getWord1() {
            return register.getInt(TagWriteData1Field.F1_word_1);
        }

        //////////////////////////////
        // Generic Getter           //
        //////////////////////////////
        @Override
        public int getValue() {
            return register.asInt();
        }

        //////////////////////////////
        // Static Builders          //
        //////////////////////////////
        private static Bits.BitFieldMapper<TagWriteData1Field> newFieldMap() {
            return fields.copy();
        }

        @Override
        public MacRegister getBlock() {
            // Register 0x0A0A, the second data register behind the selector.
            return MacRegister.Ox0A0ATagAccessBlock_HST_TAGWRDAT_1_Banked;
        }

        //////////////////////////////
        // Subfield Range           //
        //////////////////////////////
        public enum TagWriteData1Field implements RangeTable.RangeProvider {
            F0_word_0(new Range(0, 15))
            ,
            F1_word_1(new Range(16, 31))
            ;

            private final Range range;

            TagWriteData1Field(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return range;

            }
        }

    }

    /**
     * 由TagWriteSelBlock 的bank选择
     */
    public static final class TagWriteData2Block extends BlockBase {

        //////////////////////////////
        // Definition               //
        //////////////////////////////
        private static final Bits.BitFieldMapper<TagWriteData2Field> fields = RangeTable.buildTable(TagWriteData2Field.values());
        private final Bits.BitFieldMapper<TagWriteData2Field> register = newFieldMap();

        //////////////////////////////
        // Constructor              //
        //////////////////////////////
        TagWriteData2Block(int rawValue) {
            register.setValue(rawValue);
        }

        /**
         * word_0 fills the low half and word_1 the high half, so each argument must fit in 16
         * bits, 0 to 0xFFFF.
         */
        TagWriteData2Block(int F0_word_0
                , int F1_word_1
        ) {
            register.setField(TagWriteData2Field.F0_word_0, F0_word_0);
            register.setField(TagWriteData2Field.F1_word_1, F1_word_1);
        }

        //////////////////////////////
        // Field Getters            //
        //////////////////////////////
        public int getWord0() {
            return register.getInt(TagWriteData2Field.F0_word_0);
        }

        public int getWord1() {
            return register.getInt(TagWriteData2Field.F1_word_1);
        }

        //////////////////////////////
        // Generic Getter           //
        //////////////////////////////
        @Override
        public int getValue() {
            return register.asInt();
        }

        //////////////////////////////
        // Static Builders          //
        //////////////////////////////
        private static Bits.BitFieldMapper<TagWriteData2Field> newFieldMap() {
            return fields.copy();
        }

        @Override
        public MacRegister getBlock() {
            // Register 0x0A0B.
            return MacRegister.Ox0A0BTagAccessBlock_HST_TAGWRDAT_2_Banked;
        }

        //////////////////////////////
        // Subfield Range           //
        //////////////////////////////
        public enum TagWriteData2Field implements RangeTable.RangeProvider {
            F0_word_0(new Range(0, 15))
            ,
            F1_word_1(new Range(16, 31))
            ;

            private final Range range;

            TagWriteData2Field(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return range;

            }
        }

    }

    /**
     * 由TagWriteSelBlock 的bank选择
     */
    public static final class TagWriteData3Block extends BlockBase {

        //////////////////////////////
        // Definition               //
        //////////////////////////////
        private static final Bits.BitFieldMapper<TagWriteData3Field> fields = RangeTable.buildTable(TagWriteData3Field.values());
        private final Bits.BitFieldMapper<TagWriteData3Field> register = newFieldMap();

        //////////////////////////////
        // Constructor              //
        //////////////////////////////
        TagWriteData3Block(int rawValue) {
            register.setValue(rawValue);
        }

        /**
         * Low half first, high half second, as in the other data registers. Raw 0xABCD0001 reads
         * back as word_0 0x0001 and word_1 0xABCD.
         */
        TagWriteData3Block(int F0_word_0
                , int F1_word_1
        ) {
            register.setField(TagWriteData3Field.F0_word_0, F0_word_0);
            register.setField(TagWriteData3Field.F1_word_1, F1_word_1);
        }

        //////////////////////////////
        // Field Getters            //
        //////////////////////////////
        public int getWord0() {
            return register.getInt(TagWriteData3Field.F0_word_0);
        }

        public int getWord1() {
            return register.getInt(TagWriteData3Field.F1_word_1);
        }

        //////////////////////////////
        // Generic Getter           //
        //////////////////////////////
        @Override
        public int getValue() {
            return register.asInt();
        }

        //////////////////////////////
        // Static Builders          //
        //////////////////////////////
        private static Bits.BitFieldMapper<TagWriteData3Field> newFieldMap() {
            return fields.copy();
        }

        @Override
        public MacRegister getBlock() {
            // Register 0x0A0C.
            return MacRegister.Ox0A0CTagAccessBlock_HST_TAGWRDAT_3_Banked;
        }

        //////////////////////////////
        // Subfield Range           //
        //////////////////////////////
        public enum TagWriteData3Field implements RangeTable.RangeProvider {
            F0_word_0(new Range(0, 15))
            ,
            F1_word_1(new Range(16, 31))
            ;

            private final Range range;

            TagWriteData3Field(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return range;

            }
        }

    }

    /**
     * 由TagWriteSelBlock 的bank选择
     */
    public static final class TagWriteData4Block extends BlockBase {

        //////////////////////////////
        // Definition               //
        //////////////////////////////
        private static final Bits.BitFieldMapper<TagWriteData4Field> fields = RangeTable.buildTable(TagWriteData4Field.values());
        private final Bits.BitFieldMapper<TagWriteData4Field> register = newFieldMap();

        //////////////////////////////
        // Constructor              //
        //////////////////////////////
        TagWriteData4Block(int rawValue) {
            register.setValue(rawValue);
        }

        /**
         * Same two-halves layout; the order of the setField calls does not matter because the
         * halves do not overlap.
         */
        TagWriteData4Block(int F0_word_0
                , int F1_word_1
        ) {
            register.setField(TagWriteData4Field.F0_word_0, F0_word_0);
            register.setField(TagWriteData4Field.F1_word_1, F1_word_1);
        }

        //////////////////////////////
        // Field Getters            //
        //////////////////////////////
        public int getWord0() {
            return register.getInt(TagWriteData4Field.F0_word_0);
        }

        public int getWord1() {
            return register.getInt(TagWriteData4Field.F1_word_1);
        }

        //////////////////////////////
        // Generic Getter           //
        //////////////////////////////
        @Override
        public int getValue() {
            return register.asInt();
        }

        //////////////////////////////
        // Static Builders          //
        //////////////////////////////
        private static Bits.BitFieldMapper<TagWriteData4Field> newFieldMap() {
            return fields.copy();
        }

        @Override
        public MacRegister getBlock() {
            // Register 0x0A0D.
            return MacRegister.Ox0A0DTagAccessBlock_HST_TAGWRDAT_4_Banked;
        }

        //////////////////////////////
        // Subfield Range           //
        //////////////////////////////
        public enum TagWriteData4Field implements RangeTable.RangeProvider {
            F0_word_0(new Range(0, 15))
            ,
            F1_word_1(new Range(16, 31))
            ;

            private final Range range;

            TagWriteData4Field(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return range;

            }
        }

    }

    /**
     * 由TagWriteSelBlock 的bank选择
     */
    public static final class TagWriteData5Block extends BlockBase {

        //////////////////////////////
        // Definition               //
        //////////////////////////////
        private static final Bits.BitFieldMapper<TagWriteData5Field> fields = RangeTable.buildTable(TagWriteData5Field.values());
        private final Bits.BitFieldMapper<TagWriteData5Field> register = newFieldMap();

        //////////////////////////////
        // Constructor              //
        //////////////////////////////
        TagWriteData5Block(int rawValue) {
            register.setValue(rawValue);
        }

        /**
         * word_0 is bits 0 to 15 and word_1 is bits 16 to 31; each must fit in 16 bits.
         */
        TagWriteData5Block(int F0_word_0
                , int F1_word_1
        ) {
            register.setField(TagWriteData5Field.F0_word_0, F0_word_0);
            register.setField(TagWriteData5Field.F1_word_1, F1_word_1);
        }

        //////////////////////////////
        // Field Getters            //
        //////////////////////////////
        public int getWord0() {
            return register.getInt(TagWriteData5Field.F0_word_0);
        }

        public int getWord1() {
            return register.getInt(TagWriteData5Field.F1_word_1);
        }

        //////////////////////////////
        // Generic Getter           //
        //////////////////////////////
        @Override
        public int getValue() {
            return register.asInt();
        }

        //////////////////////////////
        // Static Builders          //
        //////////////////////////////
        private static Bits.BitFieldMapper<TagWriteData5Field> newFieldMap() {
            return fields.copy();
        }

        @Override
        public MacRegister getBlock() {
            // Register 0x0A0E.
            return MacRegister.Ox0A0ETagAccessBlock_HST_TAGWRDAT_5_Banked;
        }

        //////////////////////////////
        // Subfield Range           //
        //////////////////////////////
        public enum TagWriteData5Field implements RangeTable.RangeProvider {
            F0_word_0(new Range(0, 15))
            ,
            F1_word_1(new Range(16, 31))
            ;

            private final Range range;

            TagWriteData5Field(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return range;

            }
        }

    }

    /**
     * 由TagWriteSelBlock 的bank选择
     */
    public static final class TagWriteData6Block extends BlockBase {

        //////////////////////////////
        // Definition               //
        //////////////////////////////
        private static final Bits.BitFieldMapper<TagWriteData6Field> fields = RangeTable.buildTable(TagWriteData6Field.values());
        private final Bits.BitFieldMapper<TagWriteData6Field> register = newFieldMap();

        //////////////////////////////
        // Constructor              //
        //////////////////////////////
        TagWriteData6Block(int rawValue) {
            register.setValue(rawValue);
        }

        /**
         * Last data register in the selector's range; same layout as the others, low half first.
         */
        TagWriteData6Block(int F0_word_0
                , int F1_word_1
        ) {
            register.setField(TagWriteData6Field.F0_word_0, F0_word_0);
            register.setField(TagWriteData6Field.F1_word_1, F1_word_1);
        }

        //////////////////////////////
        // Field Getters            //
        //////////////////////////////
        public int getWord0() {
            return register.getInt(TagWriteData6Field.F0_word_0);
        }

        public int getWord1() {
            return register.getInt(TagWriteData6Field.F1_word_1);
        }

        //////////////////////////////
        // Generic Getter           //
        //////////////////////////////
        @Override
        public int getValue() {
            return register.asInt();
        }

        //////////////////////////////
        // Static Builders          //
        //////////////////////////////
        private static Bits.BitFieldMapper<TagWriteData6Field> newFieldMap() {
            return fields.copy();
        }

        @Override
        public MacRegister getBlock() {
            // Register 0x0A0F, the end of the range 0x0A09 to 0x0A0F served by TagWriteSelBlock.
            return MacRegister.Ox0A0FTagAccessBlock_HST_TAGWRDAT_6_Banked;
        }

        //////////////////////////////
        // Subfield Range           //
        //////////////////////////////
        public enum TagWriteData6Field implements RangeTable.RangeProvider {
            F0_word_0(new Range(0, 15))
            ,
            F1_word_1(new Range(16, 31))
            ;

            private final Range range;

            TagWriteData6Field(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return range;

            }
        }

    }
}
