package com.ralvivan;

import static com.ralvivan.BitFields.Table.buildTable;

import com.ralvivan.BitFields.Table.RangeProvider;
import com.ralvivan.BitFields.Table.RangeProvider.Range;
import com.ralvivan.support.util.bits.BitFieldCodec.BitFieldMapper;

/**
 * Each nested class wraps one 32-bit register value and names the register it belongs to through
 * getBlock().
 */
enum RegisterBlock {
    ;

    /**
     * The codes are not contiguous: 0x0d and 0x0e have no constant, and HostCommandBlock sits at
     * 0xf0. A code cannot be derived from ordinal() or used as an index into values().
     */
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
        TagAccessBlock(0x0a),
        RFTCBlock(0x0b),
        FrequencyBlock(0x0c),
        ReservedCustomerBlock(0x0f),
        HostCommandBlock(0xf0),
        ;

        private final int block;

        BlockId(int block) {
            this.block = block;
        }

        /**
         * Every code fits in one unsigned byte, from 0x00 up to 0xf0.
         */
        public int getCode() {
            return block;
        }
    }

    public static final class Dbg1Register extends BlockBase {
        /**
         * The field table is built once per class from the field enum's values(). A field added to
         * that enum takes effect here without further changes.
         */
        private static final BitFieldMapper<MacDebug1Field> layout = buildTable(MacDebug1Field.values());
        /**
         * Instance initializers run before the constructor body, so register already holds a
         * mapper when setValue is called.
         */
        private final BitFieldMapper<MacDebug1Field> register = createLayout();

        /**
         * The whole 32-bit word replaces the contents copied from the template.
         */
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

        /**
         * Instances never use layout directly. setValue and setField change the mapper they are
         * called on, and layout is shared by every instance of the class, so each instance starts
         * from its own copy() instead.
         */
        private static BitFieldMapper<MacDebug1Field> createLayout() {
            return layout.copy();
        }

        /**
         * One field spans bits 0 through 31, so getReserved and getValue read the same 32 bits.
         */
        public enum MacDebug1Field implements RangeProvider {
            F0_reserved_31_0(new Range(0, 31)),
            ;
            private final Range range;

            MacDebug1Field(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return this.range;
            }
        }

        @Override
        public RegisterBlock getBlock() {
            // Dbg1Register and Dbg2Register have the same layout and differ only in the register
            // reported here.
            return Ox0003GeneralBlock_MAC_DBG1;
        }
    }

    public static final class Dbg2Register extends BlockBase {
        private static final BitFieldMapper<MacDebug2Field> layout = buildTable(MacDebug2Field.values());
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

        public enum MacDebug2Field implements RangeProvider {
            F0_reserved_31_0(new Range(0, 31)),
            ;
            private final Range range;

            MacDebug2Field(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return this.range;
            }
        }

        @Override
        public RegisterBlock getBlock() {
            return Ox0004GeneralBlock_MAC_DBG2;
        }
    }

    public static final class AntennaRfPowerBlock extends BlockBase {
        private static final BitFieldMapper<AntennaRfPowerField> layout = buildTable(AntennaRfPowerField.values());
        private final BitFieldMapper<AntennaRfPowerField> fields = createLayout();

        AntennaRfPowerBlock(int value) {
            fields.setValue(value);
        }

        public int getPower() {
            return fields.getInt(AntennaRfPowerField.F0_power);
        }

        @Override
        public int getValue() {
            return fields.asInt();
        }

        private static BitFieldMapper<AntennaRfPowerField> createLayout() {
            return layout.copy();
        }

        public enum AntennaRfPowerField implements RangeProvider {
            /**
             * The power field covers the whole word, so getPower and getValue read the same 32
             * bits.
             */
            F0_power(new Range(0, 31)),
            ;
            private final Range range;

            AntennaRfPowerField(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return this.range;
            }
        }

        @Override
        public RegisterBlock getBlock() {
            return Ox0706AntennaBlock_HST_ANT_DESC_RFPOWER_Banked;
        }
    }

    public static final class AntennaInvCountBlock extends BlockBase {
        private static final BitFieldMapper<AntennaInvCountField> layout = buildTable(AntennaInvCountField.values());
        private final BitFieldMapper<AntennaInvCountField> fields = createLayout();

        AntennaInvCountBlock(int value) {
            fields.setValue(value);
        }

        public int getCount() {
            return fields.getInt(AntennaInvCountField.F0_count);
        }

        @Override
        public int getValue() {
            return fields.asInt();
        }

        private static BitFieldMapper<AntennaInvCountField> createLayout() {
            return layout.copy();
        }

        public enum AntennaInvCountField implements RangeProvider {
            /**
             * The count field covers the whole word, so getCount and getValue read the same 32
             * bits.
             */
            F0_count(new Range(0, 31)),
            ;
            private final Range range;

            AntennaInvCountField(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return this.range;
            }
        }

        @Override
        public RegisterBlock getBlock() {
            return Ox0707AntennaBlock_HST_ANT_DESC_INV_CNT_Banked;
        }
    }

    public static final class TagSelectSelectorBlock extends BlockBase {
        private static final BitFieldMapper<TagSelectSelectorField> layout = buildTable(TagSelectSelectorField.values());
        private final BitFieldMapper<TagSelectSelectorField> fields = createLayout();

        TagSelectSelectorBlock(int value) {
            fields.setValue(value);
        }

        /**
         * Fields not passed here keep whatever the copied template held. The two fields do not
         * overlap, so the order of the setField calls does not matter. Taking the range bounds as
         * bit positions, bank = 5 with reserved31_3 = 0 gives getValue() = 5, and reserved31_3 = 1
         * gives 8 + 5 = 13.
         */
        TagSelectSelectorBlock(int bank, int reserved31_3) {
            // The bank field is three bits wide, so it holds 0 to 7.
            fields.setField(TagSelectSelectorField.F0_bank, bank);
            // Reserved bits are written from the argument as given, not forced to zero.
            fields.setField(TagSelectSelectorField.F1_reserved_31_3, reserved31_3);
        }

        public int getBank() {
            return fields.getInt(TagSelectSelectorField.F0_bank);
        }

        public int getReserved() {
            return fields.getInt(TagSelectSelectorField.F1_reserved_31_3);
        }

        @Override
        public int getValue() {
            return fields.asInt();
        }

        private static BitFieldMapper<TagSelectSelectorField> createLayout() {
            return layout.copy();
        }

        /**
         * The ranges tile bits 0 to 31 with no gap or overlap. A new field has to take its bits
         * out of the reserved range and shrink that range to match.
         */
        public enum TagSelectSelectorField implements RangeProvider {
            F0_bank(new Range(0, 2)),
            F1_reserved_31_3(new Range(3, 31)),
            ;
            private final Range range;

            TagSelectSelectorField(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return this.range;
            }
        }

        @Override
        public RegisterBlock getBlock() {
            return Ox0800TagSelectBlock_HST_TAGMSK_DESC_SEL_Selector;
        }
    }

    public static final class TagSelectCfgBlock extends BlockBase {
        private static final BitFieldMapper<TagSelectCfgField> layout = buildTable(TagSelectCfgField.values());
        private final BitFieldMapper<TagSelectCfgField> fields = createLayout();

        TagSelectCfgBlock(int value) {
            fields.setValue(value);
        }

        /**
         * Each argument lands in its own bit range, so the call order is free. With enable = 1,
         * selTarget = 2, selAction = 3, trunkEn = 0 and reserved31_8 = 0, the word is 1 + (2 << 1)
         * + (3 << 4) = 53, or 0x35.
         */
        TagSelectCfgBlock(int enable, int selTarget, int selAction, int trunkEn, int reserved31_8) {
            this.fields.setField(TagSelectCfgField.F0_enable, enable);
            this.fields.setField(TagSelectCfgField.F1_sel_target, selTarget);
            this.fields.setField(TagSelectCfgField.F2_sel_action, selAction);
            this.fields.setField(TagSelectCfgField.F3_trunk_en, trunkEn);
            // Reserved bits 8 to 31 are written from the argument as given, not forced to zero.
            this.fields.setField(TagSelectCfgField.F4_reserved_31_8, reserved31_8);
        }

        public int getEnable() {
            return fields.getInt(TagSelectCfgField.F0_enable);
        }

        public int getSelTarget() {
            return fields.getInt(TagSelectCfgField.F1_sel_target);
        }

        public int getSelAction() {
            return fields.getInt(TagSelectCfgField.F2_sel_action);
        }

        public int getTrunkEn() {
            return fields.getInt(TagSelectCfgField.F3_trunk_en);
        }

        public int getReserved() {
            return fields.getInt(TagSelectCfgField.F4_reserved_31_8);
        }

        @Override
        public int getValue() {
            return fields.asInt();
        }

        private static BitFieldMapper<TagSelectCfgField> createLayout() {
            return layout.copy();
        }

        /**
         * enable and trunk_en are single bits (0 or 1), while sel_target and sel_action are three
         * bits each (0 to 7). Together with the reserved range they cover bits 0 to 31.
         */
        public enum TagSelectCfgField implements RangeProvider {
            F0_enable(new Range(0, 0)),
            F1_sel_target(new Range(1, 3)),
            F2_sel_action(new Range(4, 6)),
            F3_trunk_en(new Range(7, 7)),
            F4_reserved_31_8(new Range(8, 31)),
            ;
            private final Range range;

            TagSelectCfgField(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return this.range;
            }
        }

        @Override
        public RegisterBlock getBlock() {
            return Ox0801TagSelectBlock_HST_TAGMSK_DESC_CFG_Banked;
        }
    }

    public static final class TagSelectBankBlock extends BlockBase {
        private static final BitFieldMapper<TagSelectBankField> layout = buildTable(TagSelectBankField.values());
        private final BitFieldMapper<TagSelectBankField> fields = createLayout();

        TagSelectBankBlock(int value) {
            fields.setValue(value);
        }

        /**
         * mask_bank is two bits wide (0 to 3). For example, maskBank = 3 with reserved31_2 = 1
         * gives (1 << 2) + 3 = 7.
         */
        TagSelectBankBlock(int maskBank, int reserved31_2) {
            fields.setField(TagSelectBankField.F0_mask_bank, maskBank);
            fields.setField(TagSelectBankField.F1_reserved_31_2, reserved31_2);
        }

        public int getMaskBank() {
            return fields.getInt(TagSelectBankField.F0_mask_bank);
        }

        public int getReserved() {
            return fields.getInt(TagSelectBankField.F1_reserved_31_2);
        }

        @Override
        public int getValue() {
            return fields.asInt();
        }

        private static BitFieldMapper<TagSelectBankField> createLayout() {
            return layout.copy();
        }

        /**
         * The two ranges split the word at bit 2 and together cover bits 0 to 31.
         */
        public enum TagSelectBankField implements RangeProvider {
            F0_mask_bank(new Range(0, 1)),
            F1_reserved_31_2(new Range(2, 31)),
            ;
            private final Range range;

            TagSelectBankField(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return this.range;
            }
        }

        @Override
        public RegisterBlock getBlock() {
            return Ox0802TagSelectBlock_HST_TAGMSK_BANK_Banked;
        }
    }

    public static final class TagSelectPtrBlock extends BlockBase {
        private static final BitFieldMapper<TagSelectPtrField> layout = buildTable(TagSelectPtrField.values());
        private final BitFieldMapper<TagSelectPtrField> fields = createLayout();

        TagSelectPtrBlock(int value) {
            fields.setValue(value);
        }

        public int getPtr() {
            return fields.getInt(TagSelectPtrField.F0_ptr);
        }

        @Override
        public int getValue() {
            return fields.asInt();
        }

        private static BitFieldMapper<TagSelectPtrField> createLayout() {
            return layout.copy();
        }

        public enum TagSelectPtrField implements RangeProvider {
            /**
             * The pointer field covers the whole word, so getPtr and getValue read the same 32
             * bits.
             */
            F0_ptr(new Range(0, 31)),
            ;
            private final Range range;

            TagSelectPtrField(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return this.range;
            }
        }

        @Override
        public RegisterBlock getBlock() {
            return Ox0803TagSelectBlock_HST_TAGMSK_PTR_Banked;
        }
    }

    public static final class TagSelectLengthBlock extends BlockBase {
        private static final BitFieldMapper<TagSelectLengthField> layout = buildTable(TagSelectLengthField.values());
        private final BitFieldMapper<TagSelectLengthField> fields = createLayout();

        TagSelectLengthBlock(int value) {
            fields.setValue(value);
        }

        /**
         * length is eight bits wide (0 to 255). For example, length = 96 gives 0x60, and adding
         * reserved31_8 = 1 gives 0x160.
         */
        TagSelectLengthBlock(int length, int reserved31_8) {
            fields.setField(TagSelectLengthField.F0_length, length);
            fields.setField(TagSelectLengthField.F1_reserved_31_8, reserved31_8);
        }

        public int getLength() {
            return fields.getInt(TagSelectLengthField.F0_length);
        }

        public int getReserved() {
            return fields.getInt(TagSelectLengthField.F1_reserved_31_8);
        }

        @Override
        public int getValue() {
            return fields.asInt();
        }

        private static BitFieldMapper<TagSelectLengthField> createLayout() {
            return layout.copy();
        }

        /**
         * The two ranges split the word at bit 8 and together cover bits 0 to 31.
         */
        public enum TagSelectLengthField implements RangeProvider {
            F0_length(new Range(0, 7)),
            F1_reserved_31_8(new Range(8, 31)),
            ;
            private final Range range;

            TagSelectLengthField(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return this.range;
            }
        }

        @Override
        public RegisterBlock getBlock() {
            return Ox0804TagSelectBlock_HST_TAGMSK_LEN_Banked;
        }
    }

    /**
     * Each of the mask registers holds one full 32-bit word of mask data. getMaskData and getValue
     * read the same bits, and only the register reported by getBlock differs between these
     * classes.
     */
    public static final class TagSelectMask03Block extends BlockBase {
        private static final BitFieldMapper<TagSelectMask03Field> layout = buildTable(TagSelectMask03Field.values());
        private final BitFieldMapper<TagSelectMask03Field> fields = createLayout();

        /**
         * There is no per-field constructor here because the single field is the whole word.
         */
        TagSelectMask03Block(int value) {
            fields.setValue(value);
        }

        public int getMaskData() {
            return fields.getInt(TagSelectMask03Field.F0_mask_data);
        }

        @Override
        public int getValue() {
            return fields.asInt();
        }

        private static BitFieldMapper<TagSelectMask03Field> createLayout() {
            return layout.copy();
        }

        public enum TagSelectMask03Field implements RangeProvider {
            F0_mask_data(new Range(0, 31)),
            ;
            private final Range range;

            TagSelectMask03Field(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return this.range;
            }
        }

        @Override
        public RegisterBlock getBlock() {
            return Ox0805TagSelectBlock_HST_TAGMSK_0_3_Banked;
        }
    }

    public static final class TagSelectMask47Block extends BlockBase {
        private static final BitFieldMapper<TagSelectMask47Field> layout = buildTable(TagSelectMask47Field.values());
        private final BitFieldMapper<TagSelectMask47Field> fields = createLayout();

        TagSelectMask47Block(int value) {
            fields.setValue(value);
        }

        public int getMaskData() {
            return fields.getInt(TagSelectMask47Field.F0_mask_data);
        }

        @Override
        public int getValue() {
            return fields.asInt();
        }

        private static BitFieldMapper<TagSelectMask47Field> createLayout() {
            return layout.copy();
        }

        public enum TagSelectMask47Field implements RangeProvider {
            F0_mask_data(new Range(0, 31)),
            ;
            private final Range range;

            TagSelectMask47Field(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return this.range;
            }
        }

        @Override
        public RegisterBlock getBlock() {
            return Ox0806TagSelectBlock_HST_TAGMSK_4_7_Banked;
        }
    }

    public static final class TagSelectMask811Block extends BlockBase {
        private static final BitFieldMapper<TagSelectMask811Field> layout = buildTable(TagSelectMask811Field.values());
        private final BitFieldMapper<TagSelectMask811Field> fields = createLayout();

        TagSelectMask811Block(int value) {
            fields.setValue(value);
        }

        public int getMaskData() {
            return fields.getInt(TagSelectMask811Field.F0_mask_data);
        }

        @Override
        public int getValue() {
            return fields.asInt();
        }

        private static BitFieldMapper<TagSelectMask811Field> createLayout() {
            return layout.copy();
        }

        public enum TagSelectMask811Field implements RangeProvider {
            F0_mask_data(new Range(0, 31)),
            ;
            private final Range range;

            TagSelectMask811Field(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return this.range;
            }
        }

        @Override
        public RegisterBlock getBlock() {
            return Ox0807TagSelectBlock_HST_TAGMSK_8_11_Banked;
        }
    }

    public static final class TagSelectMask1215Block extends BlockBase {
        private static final BitFieldMapper<TagSelectMask1215Field> layout = buildTable(TagSelectMask1215Field.values());
        private final BitFieldMapper<TagSelectMask1215Field> fields = createLayout();

        TagSelectMask1215Block(int value) {
            fields.setValue(value);
        }

        public int getMaskData() {
            return fields.getInt(TagSelectMask1215Field.F0_mask_data);
        }

        @Override
        public int getValue() {
            return fields.asInt();
        }

        private static BitFieldMapper<TagSelectMask1215Field> createLayout() {
            return layout.copy();
        }

        public enum TagSelectMask1215Field implements RangeProvider {
            F0_mask_data(new Range(0, 31)),
            ;
            private final Range range;

            TagSelectMask1215Field(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return this.range;
            }
        }

        @Override
        public RegisterBlock getBlock() {
            return Ox0808TagSelectBlock_HST_TAGMSK_12_15_Banked;
        }
    }

    public static final class TagSelectMask1619Block extends BlockBase {
        private static final BitFieldMapper<TagSelectMask1619Field> layout = buildTable(TagSelectMask1619Field.values());
        private final BitFieldMapper<TagSelectMask1619Field> fields = createLayout();

        TagSelectMask1619Block(int value) {
            fields.setValue(value);
        }

        public int getMaskData() {
            return fields.getInt(TagSelectMask1619Field.F0_mask_data);
        }

        @Override
        public int getValue() {
            return fields.asInt();
        }

        private static BitFieldMapper<TagSelectMask1619Field> createLayout() {
            return layout.copy();
        }

        public enum TagSelectMask1619Field implements RangeProvider {
            F0_mask_data(new Range(0, 31)),
            ;
            private final Range range;

            TagSelectMask1619Field(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return this.range;
            }
        }

        @Override
        public RegisterBlock getBlock() {
            return Ox0809TagSelectBlock_HST_TAGMSK_16_19_Banked;
        }
    }

    public static final class TagSelectMask2023Block extends BlockBase {
        private static final BitFieldMapper<TagSelectMask2023Field> layout = buildTable(TagSelectMask2023Field.values());
        private final BitFieldMapper<TagSelectMask2023Field> fields = createLayout();

        TagSelectMask2023Block(int value) {
            fields.setValue(value);
        }

        public int getMaskData() {
            return fields.getInt(TagSelectMask2023Field.F0_mask_data);
        }

        @Override
        public int getValue() {
            return fields.asInt();
        }

        private static BitFieldMapper<TagSelectMask2023Field> createLayout() {
            return layout.copy();
        }

        public enum TagSelectMask2023Field implements RangeProvider {
            F0_mask_data(new Range(0, 31)),
            ;
            private final Range range;

            TagSelectMask2023Field(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return this.range;
            }
        }

        @Override
        public RegisterBlock getBlock() {
            return Ox080ATagSelectBlock_HST_TAGMSK_20_23_Banked;
        }
    }

    public static final class TagSelectMask2427Block extends BlockBase {
        private static final BitFieldMapper<TagSelectMask2427Field> layout = buildTable(TagSelectMask2427Field.values());
        private final BitFieldMapper<TagSelectMask2427Field> fields = createLayout();

        TagSelectMask2427Block(int value) {
            fields.setValue(value);
        }

        public int getMaskData() {
            return fields.getInt(TagSelectMask2427Field.F0_mask_data);
        }

        @Override
        public int getValue() {
            return fields.asInt();
        }

        private static BitFieldMapper<TagSelectMask2427Field> createLayout() {
            return layout.copy();
        }

        public enum TagSelectMask2427Field implements RangeProvider {
            F0_mask_data(new Range(0, 31)),
            ;
            private final Range range;

            TagSelectMask2427Field(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return this.range;
            }
        }

        @Override
        public RegisterBlock getBlock() {
            return Ox080BTagSelectBlock_HST_TAGMSK_24_27_Banked;
        }
    }

    public static final class TagSelectMask2831Block extends BlockBase {
        private static final BitFieldMapper<TagSelectMask2831Field> layout = buildTable(TagSelectMask2831Field.values());
        private final BitFieldMapper<TagSelectMask2831Field> fields = createLayout();

        TagSelectMask2831Block(int value) {
            fields.setValue(value);
        }

        public int getMaskData() {
            return fields.getInt(TagSelectMask2831Field.F0_mask_data);
        }

        @Override
        public int getValue() {
            return fields.asInt();
        }

        private static BitFieldMapper<TagSelectMask2831Field> createLayout() {
            return layout.copy();
        }

        public enum TagSelectMask2831Field implements RangeProvider {
            F0_mask_data(new Range(0, 31)),
            ;
            private final Range range;

            TagSelectMask2831Field(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return this.range;
            }
        }

        @Override
        public RegisterBlock getBlock() {
            return Ox080CTagSelectBlock_HST_TAGMSK_28_31_Banked;
        }
    }

    public static final class InventoryQueryCfgBlock extends BlockBase {
        private static final BitFieldMapper<InventoryQueryCfgField> layout = buildTable(InventoryQueryCfgField.values());
        private final BitFieldMapper<InventoryQueryCfgField> fields = createLayout();

        InventoryQueryCfgBlock(int value) {
            fields.setValue(value);
        }

        /**
         * Each argument lands in its own bit range, so the call order is free. With reserved3_0 =
         * 0, queryTarget = 1, querySession = 2, querySel = 3 and reserved31_9 = 0, the word is (1
         * << 4) + (2 << 5) + (3 << 7) = 16 + 64 + 384 = 464, or 0x1D0.
         */
        InventoryQueryCfgBlock(int reserved3_0, int queryTarget, int querySession, int querySel, int reserved31_9) {
            // The low four bits are reserved but still written from the argument, so a caller
            // passing a non-zero value changes bits 0 to 3.
            this.fields.setField(InventoryQueryCfgField.F0_reserved_3_0, reserved3_0);
            this.fields.setField(InventoryQueryCfgField.F1_query_target, queryTarget);
            this.fields.setField(InventoryQueryCfgField.F2_query_session, querySession);
            this.fields.setField(InventoryQueryCfgField.F3_query_sel, querySel);
            this.fields.setField(InventoryQueryCfgField.F4_reserved_31_9, reserved31_9);
        }

        public int getReserved() {
            return fields.getInt(InventoryQueryCfgField.F0_reserved_3_0);
        }

        public int getQueryTarget() {
            return fields.getInt(InventoryQueryCfgField.F1_query_target);
        }

        public int getQuerySession() {
            return fields.getInt(InventoryQueryCfgField.F2_query_session);
        }

        public int getQuerySel() {
            return fields.getInt(InventoryQueryCfgField.F3_query_sel);
        }

        /**
         * getReserved reads bits 0 to 3 and getReserved2 reads bits 9 to 31; the two never
         * overlap.
         */
        public int getReserved2() {
            return fields.getInt(InventoryQueryCfgField.F4_reserved_31_9);
        }

        @Override
        public int getValue() {
            return fields.asInt();
        }

        private static BitFieldMapper<InventoryQueryCfgField> createLayout() {
            return layout.copy();
        }

        /**
         * query_target is one bit at position 4, query_session is two bits at 5 and 6, and
         * query_sel is two bits at 7 and 8. Reserved ranges sit on both sides, so together the
         * fields cover bits 0 to 31.
         */
        public enum InventoryQueryCfgField implements RangeProvider {
            F0_reserved_3_0(new Range(0, 3)),
            F1_query_target(new Range(4, 4)),
            F2_query_session(new Range(5, 6)),
            F3_query_sel(new Range(7, 8)),
            F4_reserved_31_9(new Range(9, 31)),
            ;
            private final Range range;

            InventoryQueryCfgField(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return this.range;
            }
        }

        @Override
        public RegisterBlock getBlock() {
            return Ox0900InventoryBlock_HST_QUERY_CFG;
        }
    }
}
