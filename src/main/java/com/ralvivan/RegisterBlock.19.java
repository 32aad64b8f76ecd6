package com.ralvivan;

import com.ralvivan.RegisterLayout.Fields;
import com.ralvivan.RegisterLayout.Fields.RangeProvider;
import com.ralvivan.RegisterLayout.Fields.RangeProvider.Range;
import com.ralvivan.support.util.ProtocolTransceiver.Bits.BitFieldMapper;

 /**
  * Each nested class wraps one 32-bit register word and splits it into the bit ranges its field
  * enum lists. It reports through getBlock() which RegisterBlock constant it belongs to.
  */
 enum RegisterBlock {
    /**
     * Java requires this semicolon to end the constant list before an enum can declare members,
     * even when the list is empty. Removing it stops the nested classes from compiling.
     */
    ;

    /**
     * Every wrapper below repeats this shape: a static table, a per-instance copy, a
     * package-private constructor and one getter per field.
     */
    public static final class Dbg1Register extends BlockBase {
        /**
         * Built once per class from the field enum's values() and shared by all instances. Nothing
         * here writes to it; it is only copied.
         */
        private final static BitFieldMapper<MacDebug1Field> layout = Fields.buildTable(MacDebug1Field.values());
        /**
         * Field initializers run before the constructor body, so this copy exists by the time
         * setValue is called. Each instance keeps its own mapper so its value does not go into the
         * static table, as long as copy() returns a separate mapper.
         */
        private final BitFieldMapper<MacDebug1Field> register = createLayout();

        public int getReserved() {
            return register.getValue(MacDebug1Field.F0_reserved_31_0);
        }

        /**
         * Package-private, so only classes in com.ralvivan build these wrappers. The whole word is
         * loaded at once. The one field spans bits 0 to 31, so getReserved reads all of it.
         */
        Dbg1Register(int _value) {
            register.setValue(_value);
        }

        /**
         * Returns the whole word held by the mapper, not one field.
         */
        @Override
        public int getValue() {
            return register.asInt();
        }

        /**
         * Private and static so the field initializer can call it. The only way to get a mapper
         * for this class is a copy of the shared table.
         */
        private static BitFieldMapper<MacDebug1Field> createLayout() {
            return layout.copy();
        }

        /**
         * Ranges are (low bit, high bit) with both ends included: (0, 31) covers the full 32-bit
         * word, as the reserved_31_0 name says.
         */
        public enum MacDebug1Field implements RangeProvider {
            F0_reserved_31_0(new Range(0, 31))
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

        @Override
        public RegisterBlock getBlock() {
            // Each wrapper ties itself to exactly one RegisterBlock constant. Dbg2Register below
            // differs from this class only in this constant and its enum's name.
            return Ox0003GeneralBlock_MAC_DBG1;
        }
    }

    public static final class Dbg2Register extends BlockBase {
        private final static BitFieldMapper<MacDebug2Field> layout = Fields.buildTable(MacDebug2Field.values());
        private final BitFieldMapper<MacDebug2Field> register = createLayout();

        public int getReserved() {
            return register.getValue(MacDebug2Field.F0_reserved_31_0);
        }

        Dbg2Register(int _value) {
            register.setValue(_value);
        }

        @Override
        public int getValue() {
            return register.asInt();
        }

        private static BitFieldMapper<MacDebug2Field> createLayout() {
            return layout.copy();
        }

        public enum MacDebug2Field implements RangeProvider {
            F0_reserved_31_0(new Range(0, 31))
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

        @Override
        public RegisterBlock getBlock() {
            return RegisterBlock.Ox0004GeneralBlock_MAC_DBG2;
        }
    }

    /**
     * The Rftc wrappers from here on repeat the single-field, bits 0 to 31 pattern.
     * RftcDivideRatioBlock and RftcRssiAveCfgBlock are the exceptions: they split the word and
     * also offer a per-field constructor.
     */
    public static final class RftcR2tModTypeBlock extends BlockBase {
        private final static BitFieldMapper<RftcR2tModTypeField> layout = Fields.buildTable(RftcR2tModTypeField.values());
        private final BitFieldMapper<RftcR2tModTypeField> bits = createLayout();

        public int getR2tModType() {
            return bits.getValue(RftcR2tModTypeField.F0_r2t_mod_type);
        }

        RftcR2tModTypeBlock(int _value) {
            bits.setValue(_value);
        }

        @Override
        public int getValue() {
            return bits.asInt();
        }

        private static BitFieldMapper<RftcR2tModTypeField> createLayout() {
            return layout.copy();
        }

        public enum RftcR2tModTypeField implements RangeProvider {
            F0_r2t_mod_type(new Range(0, 31))
            ;

            private final Range range;


            RftcR2tModTypeField(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return range;
            }
        }

        @Override
        public RegisterBlock getBlock() {
            return RegisterBlock.Ox0B67RftcBlock_MAC_RFTC_PROF_R2TMODTYPE_Banked;
        }
    }

    public static final class RftcTariBlock extends BlockBase {
        private final static BitFieldMapper<RftcTariField> layout = Fields.buildTable(RftcTariField.values());
        private final BitFieldMapper<RftcTariField> bits = createLayout();

        public int getTari() {
            return bits.getValue(RftcTariField.F0_tari);
        }

        RftcTariBlock(int _value) {
            bits.setValue(_value);
        }

        @Override
        public int getValue() {
            return bits.asInt();
        }

        private static BitFieldMapper<RftcTariField> createLayout() {
            return layout.copy();
        }

        public enum RftcTariField implements RangeProvider {
            F0_tari(new Range(0, 31))
            ;

            private final Range range;


            RftcTariField(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return range;
            }
        }

        @Override
        public RegisterBlock getBlock() {
            return RegisterBlock.Ox0B68RftcBlock_MAC_RFTC_PROF_TARI_Banked;
        }
    }

    public static final class RftcXBlock extends BlockBase {
        private final static BitFieldMapper<RftcXField> layout = Fields.buildTable(RftcXField.values());
        private final BitFieldMapper<RftcXField> bits = createLayout();

        public int getX() {
            return bits.getValue(RftcXField.F0_x);
        }

        RftcXBlock(int _value) {
            bits.setValue(_value);
        }

        @Override
        public int getValue() {
            return bits.asInt();
        }

        private static BitFieldMapper<RftcXField> createLayout() {
            return layout.copy();
        }

        public enum RftcXField implements RangeProvider {
            F0_x(new Range(0, 31))
            ;

            private final Range range;


            RftcXField(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return range;
            }
        }

        @Override
        public RegisterBlock getBlock() {
            return RegisterBlock.Ox0B69RftcBlock_MAC_RFTC_PROF_X_Banked;
        }
    }

    public static final class RftcPwBlock extends BlockBase {
        private final static BitFieldMapper<RftcPwField> layout = Fields.buildTable(RftcPwField.values());
        private final BitFieldMapper<RftcPwField> bits = createLayout();

        public int getPw() {
            return bits.getValue(RftcPwField.F0_pw);
        }

        RftcPwBlock(int _value) {
            bits.setValue(_value);
        }

        @Override
        public int getValue() {
            return bits.asInt();
        }

        private static BitFieldMapper<RftcPwField> createLayout() {
            return layout.copy();
        }

        public enum RftcPwField implements RangeProvider {
            F0_pw(new Range(0, 31))
            ;

            private final Range range;


            RftcPwField(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return range;
            }
        }

        @Override
        public RegisterBlock getBlock() {
            return RegisterBlock.Ox0B6ARftcBlock_MAC_RFTC_PROF_PW_Banked;
        }
    }

    public static final class RftcRtcalBlock extends BlockBase {
        private final static BitFieldMapper<RftcRtcalField> layout = Fields.buildTable(RftcRtcalField.values());
        private final BitFieldMapper<RftcRtcalField> bits = createLayout();

        public int getReserved() {
            return bits.getValue(RftcRtcalField.F0_reserved_31_0);
        }

        RftcRtcalBlock(int _value) {
            bits.setValue(_value);
        }

        @Override
        public int getValue() {
            return bits.asInt();
        }

        private static BitFieldMapper<RftcRtcalField> createLayout() {
            return layout.copy();
        }

        public enum RftcRtcalField implements RangeProvider {
            F0_reserved_31_0(new Range(0, 31))
            ;

            private final Range range;


            RftcRtcalField(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return range;
            }
        }

        @Override
        public RegisterBlock getBlock() {
            return RegisterBlock.Ox0B6BRftcBlock_MAC_RFTC_PROF_RTCAL_Banked;
        }
    }

    public static final class RftcTrcalBlock extends BlockBase {
        private final static BitFieldMapper<RftcTrcalField> layout = Fields.buildTable(RftcTrcalField.values());
        private final BitFieldMapper<RftcTrcalField> bits = createLayout();

        public int getTrcal() {
            return bits.getValue(RftcTrcalField.F0_trcal);
        }

        RftcTrcalBlock(int _value) {
            bits.setValue(_value);
        }

        @Override
        public int getValue() {
            return bits.asInt();
        }

        private static BitFieldMapper<RftcTrcalField> createLayout() {
            return layout.copy();
        }

        public enum RftcTrcalField implements RangeProvider {
            F0_trcal(new Range(0, 31))
            ;

            private final Range range;


            RftcTrcalField(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return range;
            }
        }

        @Override
        public RegisterBlock getBlock() {
            return RegisterBlock.Ox0B6CRftcBlock_MAC_RFTC_PROF_TRCAL_Banked;
        }
    }

    public static final class RftcDivideRatioBlock extends BlockBase {
        private final static BitFieldMapper<RftcDivideRatioField> layout = Fields.buildTable(RftcDivideRatioField.values());
        private final BitFieldMapper<RftcDivideRatioField> bits = createLayout();

        public int getDr() {
            return bits.getValue(RftcDivideRatioField.F0_dr);
        }

        public int getTrext() {
            return bits.getValue(RftcDivideRatioField.F1_trext);
        }

        public int getReserved() {
            return bits.getValue(RftcDivideRatioField.F2_Reserved);
        }

        RftcDivideRatioBlock(int _value) {
            bits.setValue(_value);
        }

        /**
         * Builds the word field by field on top of the fresh layout copy, not from a whole int. dr
         * and trext are one bit wide each, so only 0 and 1 fit; reserved is 30 bits wide. The
         * result for a wider value depends on setField. With bit 0 as the lowest bit, dr = 1,
         * trext = 1, reserved = 0 gives getValue() == 3.
         */
        RftcDivideRatioBlock(int dr, int trext, int reserved) {
            bits.setField(RftcDivideRatioField.F0_dr, dr);
            bits.setField(RftcDivideRatioField.F1_trext, trext);
            bits.setField(RftcDivideRatioField.F2_Reserved, reserved);
        }

        @Override
        public int getValue() {
            return bits.asInt();
        }

        private static BitFieldMapper<RftcDivideRatioField> createLayout() {
            return layout.copy();
        }

        /**
         * The three ranges cover bits 0 to 31 with no gap or overlap, so each bit of the word
         * belongs to exactly one field. Changing one range means moving its neighbours to keep
         * that true.
         */
        public enum RftcDivideRatioField implements RangeProvider {
            F0_dr(new Range(0, 0)),
            F1_trext(new Range(1, 1)),
            F2_Reserved(new Range(2, 31))
            ;

            private final Range range;


            RftcDivideRatioField(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return range;
            }
        }

        @Override
        public RegisterBlock getBlock() {
            return RegisterBlock.Ox0B6DRftcBlock_MAC_RFTC_PROF_DIVIDERATIO_Banked;
        }
    }

    public static final class RftcMillerNumBlock extends BlockBase {
        private final static BitFieldMapper<RftcMillerNumField> layout = Fields.buildTable(RftcMillerNumField.values());
        private final BitFieldMapper<RftcMillerNumField> bits = createLayout();

        public int getMillerNum() {
            return bits.getValue(RftcMillerNumField.F0_miller_num);
        }

        RftcMillerNumBlock(int _value) {
            bits.setValue(_value);
        }

        @Override
        public int getValue() {
            return bits.asInt();
        }

        private static BitFieldMapper<RftcMillerNumField> createLayout() {
            return layout.copy();
        }

        public enum RftcMillerNumField implements RangeProvider {
            F0_miller_num(new Range(0, 31))
            ;

            private final Range range;


            RftcMillerNumField(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return range;
            }
        }

        @Override
        public RegisterBlock getBlock() {
            return RegisterBlock.Ox0B6ERftcBlock_MAC_RFTC_PROF_MILLERNUM_Banked;
        }
    }

    public static final class RftcT2rLinkFreqBlock extends BlockBase {
        private final static BitFieldMapper<RftcT2rLinkFreqField> layout = Fields.buildTable(RftcT2rLinkFreqField.values());
        private final BitFieldMapper<RftcT2rLinkFreqField> bits = createLayout();

        public int getLinkFreq() {
            return bits.getValue(RftcT2rLinkFreqField.F0_link_freq);
        }

        RftcT2rLinkFreqBlock(int _value) {
            bits.setValue(_value);
        }

        @Override
        public int getValue() {
            return bits.asInt();
        }

        private static BitFieldMapper<RftcT2rLinkFreqField> createLayout() {
            return layout.copy();
        }

        public enum RftcT2rLinkFreqField implements RangeProvider {
            F0_link_freq(new Range(0, 31))
            ;

            private final Range range;


            RftcT2rLinkFreqField(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return range;
            }
        }

        @Override
        public RegisterBlock getBlock() {
            return RegisterBlock.Ox0B6FRftcBlock_MAC_RFTC_PROF_T2RLINKFREQ_Banked;
        }
    }

    public static final class RftcVart2DelayBlock extends BlockBase {
        private final static BitFieldMapper<RftcVart2DelayField> layout = Fields.buildTable(RftcVart2DelayField.values());
        private final BitFieldMapper<RftcVart2DelayField> bits = createLayout();

        /**
         * Reads the register's only field, bits 0 to 31. The field constant keeps the
         * reserved_31_0 name used by other registers here.
         */
        public int getVart2Delay() {
            return bits.getValue(RftcVart2DelayField.F0_reserved_31_0);
        }

        RftcVart2DelayBlock(int _value) {
            bits.setValue(_value);
        }

        @Override
        public int getValue() {
            return bits.asInt();
        }

        private static BitFieldMapper<RftcVart2DelayField> createLayout() {
            return layout.copy();
        }

        public enum RftcVart2DelayField implements RangeProvider {
            F0_reserved_31_0(new Range(0, 31))
            ;

            private final Range range;


            RftcVart2DelayField(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return range;
            }
        }

        @Override
        public RegisterBlock getBlock() {
            return RegisterBlock.Ox0B70RftcBlock_MAC_RFTC_PROF_VART2DELAY_Banked;
        }
    }

    public static final class RftcRxDelayBlock extends BlockBase {
        private final static BitFieldMapper<RftcRxDelayField> layout = Fields.buildTable(RftcRxDelayField.values());
        private final BitFieldMapper<RftcRxDelayField> bits = createLayout();

        public int getRxDelay() {
            return bits.getValue(RftcRxDelayField.F0_delay);
        }

        RftcRxDelayBlock(int _value) {
            bits.setValue(_value);
        }

        @Override
        public int getValue() {
            return bits.asInt();
        }

        private static BitFieldMapper<RftcRxDelayField> createLayout() {
            return layout.copy();
        }

        public enum RftcRxDelayField implements RangeProvider {
            F0_delay(new Range(0, 31))
            ;

            private final Range range;


            RftcRxDelayField(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return range;
            }
        }

        @Override
        public RegisterBlock getBlock() {
            return RegisterBlock.Ox0B71RftcBlock_MAC_RFTC_PROF_RXDELAY_Banked;
        }
    }

    public static final class RftcMinTotT2DelayBlock extends BlockBase {
        private final static BitFieldMapper<RftcMinTotT2DelayField> layout = Fields.buildTable(RftcMinTotT2DelayField.values());
        private final BitFieldMapper<RftcMinTotT2DelayField> bits = createLayout();

        public int getMinTotT2Delay() {
            return bits.getValue(RftcMinTotT2DelayField.F0_delay);
        }

        RftcMinTotT2DelayBlock(int _value) {
            bits.setValue(_value);
        }

        @Override
        public int getValue() {
            return bits.asInt();
        }

        private static BitFieldMapper<RftcMinTotT2DelayField> createLayout() {
            return layout.copy();
        }

        public enum RftcMinTotT2DelayField implements RangeProvider {
            F0_delay(new Range(0, 31))
            ;

            private final Range range;


            RftcMinTotT2DelayField(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return range;
            }
        }

        @Override
        public RegisterBlock getBlock() {
            return RegisterBlock.Ox0B72RftcBlock_MAC_RFTC_PROF_MINTOTT2DELAY_Banked;
        }
    }

    public static final class RftcTxPropDelayBlock extends BlockBase {
        private final static BitFieldMapper<RftcTxPropDelayField> layout = Fields.buildTable(RftcTxPropDelayField.values());
        private final BitFieldMapper<RftcTxPropDelayField> bits = createLayout();

        public int getTxPropDelay() {
            return bits.getValue(RftcTxPropDelayField.F0_delay);
        }

        RftcTxPropDelayBlock(int _value) {
            bits.setValue(_value);
        }

        @Override
        public int getValue() {
            return bits.asInt();
        }

        private static BitFieldMapper<RftcTxPropDelayField> createLayout() {
            return layout.copy();
        }

        public enum RftcTxPropDelayField implements RangeProvider {
            F0_delay(new Range(0, 31))
            ;

            private final Range range;


            RftcTxPropDelayField(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return range;
            }
        }

        @Override
        public RegisterBlock getBlock() {
            return RegisterBlock.Ox0B73RftcBlock_MAC_RFTC_PROF_TXPROPDELAY_Banked;
        }
    }

    public static final class RftcRssiAveCfgBlock extends BlockBase {
        private final static BitFieldMapper<RftcRssiAveCfgField> layout = Fields.buildTable(RftcRssiAveCfgField.values());
        private final BitFieldMapper<RftcRssiAveCfgField> bits = createLayout();

        public int getAveNormalWb() {
            return bits.getValue(RftcRssiAveCfgField.F0_ave_normal_wb);
        }

        public int getAveNormalNb() {
            return bits.getValue(RftcRssiAveCfgField.F1_ave_normal_nb);
        }

        public int getEnableRtRssi() {
            return bits.getValue(RftcRssiAveCfgField.F2_enable_rt_rssi);
        }

        public int getAveRtWb() {
            return bits.getValue(RftcRssiAveCfgField.F3_ave_rt_wb);
        }

        public int getAveRtNb() {
            return bits.getValue(RftcRssiAveCfgField.F4_ave_rt_nb);
        }

        public int getAveShiftOnTo() {
            return bits.getValue(RftcRssiAveCfgField.F5_ave_shift_on_to);
        }

        public int getReserved31To16() {
            return bits.getValue(RftcRssiAveCfgField.F6_reserved_31_16);
        }

        RftcRssiAveCfgBlock(int _value) {
            bits.setValue(_value);
        }

        /**
         * Arguments follow the field order, lowest bits first. Widths are 3, 3, 1, 3, 3, 3 and 16
         * bits. So enableRtRssi takes 0 or 1, reserved31To16 takes 0 to 65535, and the other five
         * take 0 to 7. The ranges do not overlap, so the order of the setField calls does not
         * change the result, provided setField touches only its own range. With bit 0 lowest,
         * aveNormalWb = 2 and aveNormalNb = 3 with all else 0 give 2 + (3 << 3) = 26 (0x1A).
         */
        RftcRssiAveCfgBlock(int aveNormalWb, int aveNormalNb, int enableRtRssi, int aveRtWb, int aveRtNb, int aveShiftOnTo, int reserved31To16) {
            bits.setField(RftcRssiAveCfgField.F0_ave_normal_wb, aveNormalWb);
            bits.setField(RftcRssiAveCfgField.F1_ave_normal_nb, aveNormalNb);
            bits.setField(RftcRssiAveCfgField.F2_enable_rt_rssi, enableRtRssi);
            bits.setField(RftcRssiAveCfgField.F3_ave_rt_wb, aveRtWb);
            bits.setField(RftcRssiAveCfgField.F4_ave_rt_nb, aveRtNb);
            bits.setField(RftcRssiAveCfgField.F5_ave_shift_on_to, aveShiftOnTo);
            bits.setField(RftcRssiAveCfgField.F6_reserved_31_16, reserved31To16);
        }

        @Override
        public int getValue() {
            return bits.asInt();
        }

        private static BitFieldMapper<RftcRssiAveCfgField> createLayout() {
            return layout.copy();
        }

        /**
         * Seven ranges meet end to end from bit 0 to bit 31. A gap would leave bits no getter
         * reads, and an overlap would let one setField in the constructor overwrite another field.
         */
        public enum RftcRssiAveCfgField implements RangeProvider {
            F0_ave_normal_wb(new Range(0, 2)),
            F1_ave_normal_nb(new Range(3, 5)),
            F2_enable_rt_rssi(new Range(6, 6)),
            F3_ave_rt_wb(new Range(7, 9)),
            F4_ave_rt_nb(new Range(10, 12)),
            F5_ave_shift_on_to(new Range(13, 15)),
            F6_reserved_31_16(new Range(16, 31))
            ;

            private final Range range;


            RftcRssiAveCfgField(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return range;
            }
        }

        @Override
        public RegisterBlock getBlock() {
            return RegisterBlock.Ox0B74RftcBlock_MAC_RFTC_PROF_RSSIAVECFG_Banked;
        }
    }

    public static final class RftcPreamCmdBlock extends BlockBase {
        private final static BitFieldMapper<RftcPreamCmdField> layout = Fields.buildTable(RftcPreamCmdField.values());
        private final BitFieldMapper<RftcPreamCmdField> bits = createLayout();

        public int getCommand() {
            return bits.getValue(RftcPreamCmdField.F0_command);
        }

        RftcPreamCmdBlock(int _value) {
            bits.setValue(_value);
        }

        @Override
        public int getValue() {
            return bits.asInt();
        }

        private static BitFieldMapper<RftcPreamCmdField> createLayout() {
            return layout.copy();
        }

        public enum RftcPreamCmdField implements RangeProvider {
            F0_command(new Range(0, 31))
            ;

            private final Range range;


            RftcPreamCmdField(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return range;
            }
        }

        @Override
        public RegisterBlock getBlock() {
            return RegisterBlock.Ox0B75RftcBlock_MAC_RFTC_PROF_PREAMCMD_Banked;
        }
    }

    public static final class RftcFsyncCmdBlock extends BlockBase {
        private final static BitFieldMapper<RftcFsyncCmdField> layout = Fields.buildTable(RftcFsyncCmdField.values());
        private final BitFieldMapper<RftcFsyncCmdField> bits = createLayout();

        public int getCommand() {
            return bits.getValue(RftcFsyncCmdField.F0_command);
        }

        RftcFsyncCmdBlock(int _value) {
            bits.setValue(_value);
        }

        @Override
        public int getValue() {
            return bits.asInt();
        }

        private static BitFieldMapper<RftcFsyncCmdField> createLayout() {
            return layout.copy();
        }

        public enum RftcFsyncCmdField implements RangeProvider {
            F0_command(new Range(0, 31))
            ;

            private final Range range;


            RftcFsyncCmdField(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return range;
            }
        }

        @Override
        public RegisterBlock getBlock() {
            return RegisterBlock.Ox0B76RftcBlock_MAC_RFTC_PROF_FSYNCCMD_Banked;
        }
    }

    public static final class RftcT2WaitCmdBlock extends BlockBase {
        private final static BitFieldMapper<RftcT2WaitCmdField> layout = Fields.buildTable(RftcT2WaitCmdField.values());
        private final BitFieldMapper<RftcT2WaitCmdField> bits = createLayout();

        public int getCommand() {
            return bits.getValue(RftcT2WaitCmdField.F0_command);
        }

        RftcT2WaitCmdBlock(int _value) {
            bits.setValue(_value);
        }

        @Override
        public int getValue() {
            return bits.asInt();
        }

        private static BitFieldMapper<RftcT2WaitCmdField> createLayout() {
            return layout.copy();
        }

        public enum RftcT2WaitCmdField implements RangeProvider {
            F0_command(new Range(0, 31))
            ;

            private final Range range;


            RftcT2WaitCmdField(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return range;
            }
        }

        @Override
        public RegisterBlock getBlock() {
            return RegisterBlock.Ox0B77RftcBlock_MAC_RFTC_PROF_T2WAITCMD_Banked;
        }
    }

    /**
     * Numeric codes for the register blocks. Declaration order is ascending by code, but the codes
     * skip 0xD and 0xE and end at 0xF0. So ordinal() equals the code only up to FrequencyBlock;
     * take codes from getRange(), not ordinal().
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
        TagAccessBlock(0xA),
        /**
         * The 0x0B that starts the Ox0B... constants returned by the Rftc wrappers is this code.
         * In the same way, the 0x00 in Ox0003GeneralBlock_MAC_DBG1 and Ox0004GeneralBlock_MAC_DBG2
         * is GeneralBlock's code.
         */
        RFTCBlock(0xB),
        FrequencyBlock(0xC),
        ReservedCustomerBlock(0xF),
        /**
         * 0xF0 is the only code above 0xF, so code that stores a block code in four bits cannot
         * hold it.
         */
        HostCommandBlock(0xF0);

        private final int block;

        BlockId(int block) {
            this.block = block;
        }

        /**
         * Returns the single block code given to the constant, for example 11 (0xB) for RFTCBlock.
         * It is one number, unlike RangeProvider.getRange() on the field enums, which returns a
         * bit range.
         */
        public int getRange() {
            return block;
        }
    }

}
