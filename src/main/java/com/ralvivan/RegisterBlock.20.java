package com.ralvivan;

import com.ralvivan.EnumRanges.RangeTable;
import com.ralvivan.EnumRanges.RangeTable.RangeProvider;
import com.ralvivan.EnumRanges.RangeTable.RangeProvider.Range;
import com.ralvivan.support.util.ProtocolTransceiver.Bits.BitFieldMapper;

enum RegisterBlock {
	;

	/**
	 * Block numbers are not the enum ordinals. They run 0 to 12, then jump to 15 and 0xf0, so
	 * ReservedCustomerBlock has ordinal 13 but number 15. Use getRange(), not ordinal(), when a
	 * block number is needed, and keep the numbers unique.
	 */
	public enum BlockId {
		GeneralBlock(0), TestBlock(1), PlatformControlBlock(2), ProtocolSchedulerBlock(
				3), MACBypassBlock(4), OEMConfigBlock(5), GPIOBlock(6), AntennaBlock(
				7), TagSelectBlock(8), InventoryBlock(9), TagAccessBlock(10), RFTCBlock(
				11), FrequencyBlock(12), ReservedCustomerBlock(15), HostCommandBlock(
				0xf0);
		private final int block;

		private BlockId(int block) {
			this.block = block;
		}

		/**
		 * Returns the number given in the constant, for example 0xf0 for HostCommandBlock.
		 */
		public int getRange() {
			return this.block;
		}
	}

	public static final class Dbg1Register extends BlockBase {

		/**
		 * The only field spans bits 0..31, so getReserved() and getValue() read the same 32 bits.
		 */
		public static enum MacDebug1Field implements RangeProvider {

			F0_reserved_31_0(new Range(0, 31));
			private final Range range;

			private MacDebug1Field(Range range) {
				this.range = range;
			}

			@Override
			public Range getRange() {
				return this.range;
			}
		}

		/**
		 * This table is built once from values() and is not written anywhere in this class
		 * afterwards. Instances work on copies of it.
		 */
		private final static BitFieldMapper<MacDebug1Field> layout = RangeTable
				.buildTable(MacDebug1Field.values());

		/**
		 * This is the only place an instance mapper is made. It always starts from the shared
		 * layout, which is built once when the class is initialised.
		 */
		private static BitFieldMapper<MacDebug1Field> createLayout() {
			return Dbg1Register.layout.copy();
		}

		/**
		 * Each instance takes its own mapper from createLayout() instead of using layout directly,
		 * so setValue and setField here never write to the static table that every Dbg1Register
		 * shares. Instance field initialisers run before the constructor body, so register is
		 * already set when the constructor calls setValue.
		 */
		private final BitFieldMapper<MacDebug1Field> register = Dbg1Register
				.createLayout();

		/**
		 * This is the only constructor, so an instance can be made only from a whole 32-bit word.
		 */
		Dbg1Register(int value) {
			this.register.setValue(value);
		}

		public int getReserved() {
			return this.register.getInt(MacDebug1Field.F0_reserved_31_0);
		}

		@Override
		public int getValue() {
			return this.register.asInt();
		}

		@Override
		public RegisterBlock getBlock() {
			return Ox0003GeneralBlock_MAC_DBG1;
		}
	}

	public static final class Dbg2Register extends BlockBase {

		/**
		 * The only field spans bits 0..31, so getReserved() and getValue() read the same 32 bits.
		 */
		public static enum MacDebug2Field implements RangeProvider {

			F0_reserved_31_0(new Range(0, 31));
			private final Range range;

			private MacDebug2Field(Range range) {
				this.range = range;
			}

			@Override
			public Range getRange() {
				return this.range;
			}
		}

		private final static BitFieldMapper<MacDebug2Field> layout = RangeTable
				.buildTable(MacDebug2Field.values());

		private static BitFieldMapper<MacDebug2Field> createLayout() {
			return Dbg2Register.layout.copy();
		}

		private final BitFieldMapper<MacDebug2Field> register = Dbg2Register
				.createLayout();

		Dbg2Register(int value) {
			this.register.setValue(value);
		}

		public int getReserved() {
			return this.register.getInt(MacDebug2Field.F0_reserved_31_0);
		}

		@Override
		public int getValue() {
			return this.register.asInt();
		}

		@Override
		public RegisterBlock getBlock() {
			return Ox0004GeneralBlock_MAC_DBG2;
		}
	}

	public static final class RfRevPwrA2Register extends BlockBase {

		/**
		 * The single field a2 covers bits 0..31, so getA2() and getValue() read the same word.
		 */
		public static enum RfRevPwrA2Field implements RangeProvider {

			F0_a2(new Range(0, 31));
			private final Range range;

			private RfRevPwrA2Field(Range range) {
				this.range = range;
			}

			@Override
			public Range getRange() {
				return this.range;
			}
		}

		private final static BitFieldMapper<RfRevPwrA2Field> layout = RangeTable
				.buildTable(RfRevPwrA2Field.values());

		private static BitFieldMapper<RfRevPwrA2Field> createLayout() {
			return RfRevPwrA2Register.layout.copy();
		}

		private final BitFieldMapper<RfRevPwrA2Field> register = RfRevPwrA2Register
				.createLayout();

		RfRevPwrA2Register(int value) {
			this.register.setValue(value);
		}

		public int getA2() {
			return this.register.getInt(RfRevPwrA2Field.F0_a2);
		}

		@Override
		public int getValue() {
			return this.register.asInt();
		}

		@Override
		public RegisterBlock getBlock() {
			return Ox0B80RftcBlock_HST_RFTC_CAL_RFREVPWR_A2;
		}
	}

	public static final class RfRevPwrA1Register extends BlockBase {

		public static enum RfRevPwrA1Field implements RangeProvider {

			F0_a1(new Range(0, 31));
			private final Range range;

			private RfRevPwrA1Field(Range range) {
				this.range = range;
			}

			@Override
			public Range getRange() {
				return this.range;
			}
		}

		private final static BitFieldMapper<RfRevPwrA1Field> layout = RangeTable
				.buildTable(RfRevPwrA1Field.values());

		private static BitFieldMapper<RfRevPwrA1Field> createLayout() {
			return RfRevPwrA1Register.layout.copy();
		}

		private final BitFieldMapper<RfRevPwrA1Field> register = RfRevPwrA1Register
				.createLayout();

		RfRevPwrA1Register(int value) {
			this.register.setValue(value);
		}

		public int getA1() {
			return this.register.getInt(RfRevPwrA1Field.F0_a1);
		}

		@Override
		public int getValue() {
			return this.register.asInt();
		}

		@Override
		public RegisterBlock getBlock() {
			return Ox0B81RftcBlock_HST_RFTC_CAL_RFREVPWR_A1;
		}
	}

	public static final class RfRevPwrA0Register extends BlockBase {

		/**
		 * The single field a0 covers bits 0..31, so getA0() and getValue() read the same word.
		 */
		public static enum RfRevPwrA0Field implements RangeProvider {

			F0_a0(new Range(0, 31));
			private final Range range;

			private RfRevPwrA0Field(Range range) {
				this.range = range;
			}

			@Override
			public Range getRange() {
				return this.range;
			}
		}

		private final static BitFieldMapper<RfRevPwrA0Field> layout = RangeTable
				.buildTable(RfRevPwrA0Field.values());

		private static BitFieldMapper<RfRevPwrA0Field> createLayout() {
			return RfRevPwrA0Register.layout.copy();
		}

		private final BitFieldMapper<RfRevPwrA0Field> register = RfRevPwrA0Register
				.createLayout();

		RfRevPwrA0Register(int value) {
			this.register.setValue(value);
		}

		public int getA0() {
			return this.register.getInt(RfRevPwrA0Field.F0_a0);
		}

		@Override
		public int getValue() {
			return this.register.asInt();
		}

		@Override
		public RegisterBlock getBlock() {
			return Ox0B82RftcBlock_HST_RFTC_CAL_RFREVPWR_A0;
		}
	}

	public static final class AmbientTempA2Register extends BlockBase {

		/**
		 * The single field covers the whole word; the A2, A1 and A0 classes below differ only in
		 * field name and in the constant getBlock returns.
		 */
		public static enum AmbientTempA2Field implements RangeProvider {

			F0_a2(new Range(0, 31));
			private final Range range;

			private AmbientTempA2Field(Range range) {
				this.range = range;
			}

			@Override
			public Range getRange() {
				return this.range;
			}
		}

		private final static BitFieldMapper<AmbientTempA2Field> layout = RangeTable
				.buildTable(AmbientTempA2Field.values());

		private static BitFieldMapper<AmbientTempA2Field> createLayout() {
			return AmbientTempA2Register.layout.copy();
		}

		private final BitFieldMapper<AmbientTempA2Field> register = AmbientTempA2Register
				.createLayout();

		AmbientTempA2Register(int value) {
			this.register.setValue(value);
		}

		public int getA2() {
			return this.register.getInt(AmbientTempA2Field.F0_a2);
		}

		@Override
		public int getValue() {
			return this.register.asInt();
		}

		@Override
		public RegisterBlock getBlock() {
			return Ox0B83RftcBlock_HST_RFTC_CAL_AMBIENT_TEMP_A2;
		}
	}

	public static final class AmbientTempA1Register extends BlockBase {

		public static enum AmbientTempA1Field implements RangeProvider {

			F0_a1(new Range(0, 31));
			private final Range range;

			private AmbientTempA1Field(Range range) {
				this.range = range;
			}

			@Override
			public Range getRange() {
				return this.range;
			}
		}

		private final static BitFieldMapper<AmbientTempA1Field> layout = RangeTable
				.buildTable(AmbientTempA1Field.values());

		private static BitFieldMapper<AmbientTempA1Field> createLayout() {
			return AmbientTempA1Register.layout.copy();
		}

		private final BitFieldMapper<AmbientTempA1Field> register = AmbientTempA1Register
				.createLayout();

		AmbientTempA1Register(int value) {
			this.register.setValue(value);
		}

		public int getA1() {
			return this.register.getInt(AmbientTempA1Field.F0_a1);
		}

		@Override
		public int getValue() {
			return this.register.asInt();
		}

		@Override
		public RegisterBlock getBlock() {
			return Ox0B84RftcBlock_HST_RFTC_CAL_AMBIENT_TEMP_A1;
		}
	}

	public static final class AmbientTempA0Register extends BlockBase {

		public static enum AmbientTempA0Field implements RangeProvider {

			F0_a0(new Range(0, 31));
			private final Range range;

			private AmbientTempA0Field(Range range) {
				this.range = range;
			}

			@Override
			public Range getRange() {
				return this.range;
			}
		}

		private final static BitFieldMapper<AmbientTempA0Field> layout = RangeTable
				.buildTable(AmbientTempA0Field.values());

		private static BitFieldMapper<AmbientTempA0Field> createLayout() {
			return AmbientTempA0Register.layout.copy();
		}

		private final BitFieldMapper<AmbientTempA0Field> register = AmbientTempA0Register
				.createLayout();

		AmbientTempA0Register(int value) {
			this.register.setValue(value);
		}

		public int getA0() {
			return this.register.getInt(AmbientTempA0Field.F0_a0);
		}

		@Override
		public int getValue() {
			return this.register.asInt();
		}

		@Override
		public RegisterBlock getBlock() {
			return Ox0B85RftcBlock_HST_RFTC_CAL_AMBIENT_TEMP_A0;
		}
	}

	public static final class XcvrTempA2Register extends BlockBase {

		/**
		 * The single field covers bits 0..31; this class and its A1 and A0 siblings differ only in
		 * field name and block constant.
		 */
		public static enum XcvrTempA2Field implements RangeProvider {

			F0_a2(new Range(0, 31));
			private final Range range;

			private XcvrTempA2Field(Range range) {
				this.range = range;
			}

			@Override
			public Range getRange() {
				return this.range;
			}
		}

		private final static BitFieldMapper<XcvrTempA2Field> layout = RangeTable
				.buildTable(XcvrTempA2Field.values());

		private static BitFieldMapper<XcvrTempA2Field> createLayout() {
			return XcvrTempA2Register.layout.copy();
		}

		private final BitFieldMapper<XcvrTempA2Field> register = XcvrTempA2Register
				.createLayout();

		XcvrTempA2Register(int value) {
			this.register.setValue(value);
		}

		public int getA2() {
			return this.register.getInt(XcvrTempA2Field.F0_a2);
		}

		@Override
		public int getValue() {
			return this.register.asInt();
		}

		@Override
		public RegisterBlock getBlock() {
			return Ox0B86RftcBlock_HST_RFTC_CAL_XCVR_TEMP_A2;
		}
	}

	public static final class XcvrTempA1Register extends BlockBase {

		public static enum XcvrTempA1Field implements RangeProvider {

			F0_a1(new Range(0, 31));
			private final Range range;

			private XcvrTempA1Field(Range range) {
				this.range = range;
			}

			@Override
			public Range getRange() {
				return this.range;
			}
		}

		private final static BitFieldMapper<XcvrTempA1Field> layout = RangeTable
				.buildTable(XcvrTempA1Field.values());

		private static BitFieldMapper<XcvrTempA1Field> createLayout() {
			return XcvrTempA1Register.layout.copy();
		}

		private final BitFieldMapper<XcvrTempA1Field> register = XcvrTempA1Register
				.createLayout();

		XcvrTempA1Register(int value) {
			this.register.setValue(value);
		}

		public int getA1() {
			return this.register.getInt(XcvrTempA1Field.F0_a1);
		}

		@Override
		public int getValue() {
			return this.register.asInt();
		}

		@Override
		public RegisterBlock getBlock() {
			return Ox0B87RftcBlock_HST_RFTC_CAL_XCVR_TEMP_A1;
		}
	}

	public static final class XcvrTempA0Register extends BlockBase {

		public static enum XcvrTempA0Field implements RangeProvider {

			F0_a0(new Range(0, 31));
			private final Range range;

			private XcvrTempA0Field(Range range) {
				this.range = range;
			}

			@Override
			public Range getRange() {
				return this.range;
			}
		}

		private final static BitFieldMapper<XcvrTempA0Field> layout = RangeTable
				.buildTable(XcvrTempA0Field.values());

		private static BitFieldMapper<XcvrTempA0Field> createLayout() {
			return XcvrTempA0Register.layout.copy();
		}

		private final BitFieldMapper<XcvrTempA0Field> register = XcvrTempA0Register
				.createLayout();

		XcvrTempA0Register(int value) {
			this.register.setValue(value);
		}

		public int getA0() {
			return this.register.getInt(XcvrTempA0Field.F0_a0);
		}

		@Override
		public int getValue() {
			return this.register.asInt();
		}

		@Override
		public RegisterBlock getBlock() {
			return Ox0B88RftcBlock_HST_RFTC_CAL_XCVR_TEMP_A0;
		}
	}

	public static final class AntSenseA2Register extends BlockBase {

		/**
		 * The single field covers bits 0..31; this class and its A1 and A0 siblings differ only in
		 * field name and block constant.
		 */
		public static enum AntSenseA2Field implements RangeProvider {

			F0_a2(new Range(0, 31));
			private final Range range;

			private AntSenseA2Field(Range range) {
				this.range = range;
			}

			@Override
			public Range getRange() {
				return this.range;
			}
		}

		private final static BitFieldMapper<AntSenseA2Field> layout = RangeTable
				.buildTable(AntSenseA2Field.values());

		private static BitFieldMapper<AntSenseA2Field> createLayout() {
			return AntSenseA2Register.layout.copy();
		}

		private final BitFieldMapper<AntSenseA2Field> register = AntSenseA2Register
				.createLayout();

		AntSenseA2Register(int value) {
			this.register.setValue(value);
		}

		public int getA2() {
			return this.register.getInt(AntSenseA2Field.F0_a2);
		}

		@Override
		public int getValue() {
			return this.register.asInt();
		}

		@Override
		public RegisterBlock getBlock() {
			return Ox0B89RftcBlock_HST_RFTC_CAL_ANT_SENSE_A2;
		}
	}

	public static final class AntSenseA1Register extends BlockBase {

		public static enum AntSenseA1Field implements RangeProvider {

			F0_a1(new Range(0, 31));
			private final Range range;

			private AntSenseA1Field(Range range) {
				this.range = range;
			}

			@Override
			public Range getRange() {
				return this.range;
			}
		}

		private final static BitFieldMapper<AntSenseA1Field> layout = RangeTable
				.buildTable(AntSenseA1Field.values());

		private static BitFieldMapper<AntSenseA1Field> createLayout() {
			return AntSenseA1Register.layout.copy();
		}

		private final BitFieldMapper<AntSenseA1Field> register = AntSenseA1Register
				.createLayout();

		AntSenseA1Register(int value) {
			this.register.setValue(value);
		}

		public int getA1() {
			return this.register.getInt(AntSenseA1Field.F0_a1);
		}

		@Override
		public int getValue() {
			return this.register.asInt();
		}

		@Override
		public RegisterBlock getBlock() {
			return Ox0B8ARftcBlock_HST_RFTC_CAL_ANT_SENSE_A1;
		}
	}

	public static final class AntSenseA0Register extends BlockBase {

		public static enum AntSenseA0Field implements RangeProvider {

			F0_a0(new Range(0, 31));
			private final Range range;

			private AntSenseA0Field(Range range) {
				this.range = range;
			}

			@Override
			public Range getRange() {
				return this.range;
			}
		}

		private final static BitFieldMapper<AntSenseA0Field> layout = RangeTable
				.buildTable(AntSenseA0Field.values());

		private static BitFieldMapper<AntSenseA0Field> createLayout() {
			return AntSenseA0Register.layout.copy();
		}

		private final BitFieldMapper<AntSenseA0Field> register = AntSenseA0Register
				.createLayout();

		AntSenseA0Register(int value) {
			this.register.setValue(value);
		}

		public int getA0() {
			return this.register.getInt(AntSenseA0Field.F0_a0);
		}

		@Override
		public int getValue() {
			return this.register.asInt();
		}

		@Override
		public RegisterBlock getBlock() {
			return Ox0B8BRftcBlock_HST_RFTC_CAL_ANT_SENSE_A0;
		}
	}

	public static final class SjcExternalLoThresholdRegister extends BlockBase {

		/**
		 * Range(0, 0) is the single enable bit, which shows that bounds are inclusive. By the same
		 * rule, Range(8, 15) gives an eight-bit threshold.
		 */
		public static enum SjcExternalLoThresholdField implements RangeProvider {

			F0_enable(new Range(0, 0)),

			F1_reserved_7_1(new Range(1, 7)),

			F2_threshold(new Range(8, 15)),

			F3_reserved_31_16(new Range(16, 31));
			private final Range range;

			private SjcExternalLoThresholdField(Range range) {
				this.range = range;
			}

			@Override
			public Range getRange() {
				return this.range;
			}
		}

		private final static BitFieldMapper<SjcExternalLoThresholdField> layout = RangeTable
				.buildTable(SjcExternalLoThresholdField.values());

		private static BitFieldMapper<SjcExternalLoThresholdField> createLayout() {
			return SjcExternalLoThresholdRegister.layout.copy();
		}

		private final BitFieldMapper<SjcExternalLoThresholdField> register = SjcExternalLoThresholdRegister
				.createLayout();

		SjcExternalLoThresholdRegister(int value) {
			this.register.setValue(value);
		}

		/**
		 * This constructor writes each field with setField and never calls setValue. The four
		 * ranges 0..0, 1..7, 8..15 and 16..31 cover all 32 bits (1 + 7 + 8 + 16), so every bit
		 * comes from an argument and none is left over from the copied table. Each argument should
		 * fit its width: enable 0..1, bits 7..1 0..127, threshold 0..255, and bits 31..16
		 * 0..65535.
		 */
		SjcExternalLoThresholdRegister(int F0_enable, int F1_reserved_7_1,
				int F2_threshold, int F3_reserved_31_16) {
			this.register.setField(SjcExternalLoThresholdField.F0_enable,
					F0_enable);
			this.register.setField(
					SjcExternalLoThresholdField.F1_reserved_7_1,
					F1_reserved_7_1);
			this.register.setField(SjcExternalLoThresholdField.F2_threshold,
					F2_threshold);
			this.register.setField(
					SjcExternalLoThresholdField.F3_reserved_31_16,
					F3_reserved_31_16);
		}

		/**
		 * Reads bit 0 only.
		 */
		public int getEnable() {
			return this.register.getInt(SjcExternalLoThresholdField.F0_enable);
		}

		/**
		 * Reads bits 1..7, which are seven bits.
		 */
		public int getReserved7To1() {
			return this.register
					.getInt(SjcExternalLoThresholdField.F1_reserved_7_1);
		}

		/**
		 * Reads the eight bits 8..15.
		 */
		public int getThreshold() {
			return this.register
					.getInt(SjcExternalLoThresholdField.F2_threshold);
		}

		/**
		 * Reads the upper sixteen bits, 16..31.
		 */
		public int getReserved31To16() {
			return this.register
					.getInt(SjcExternalLoThresholdField.F3_reserved_31_16);
		}

		/**
		 * Returns the whole word as the mapper holds it. After the field constructor, that is the
		 * four fields packed together.
		 */
		@Override
		public int getValue() {
			return this.register.asInt();
		}

		@Override
		public RegisterBlock getBlock() {
			return Ox0B8CRftcBlock_HST_RFTC_SJC_EXTERNALLOTHRSH;
		}
	}

	public static final class PaCurrentTrimRegister extends BlockBase {

		/**
		 * Ranges are inclusive and run on from each other with no gap or overlap. Moving one
		 * boundary means moving its neighbour too; otherwise a bit would be read by two getters or
		 * by none.
		 */
		public static enum PaCurrentTrimField implements RangeProvider {

			F0_enable(new Range(0, 0)),

			F1_reserved_3_1(new Range(1, 3)),

			F2_pa_dvrbias(new Range(4, 8)),

			F3_pa_bufbias(new Range(9, 13)),

			F4_pa_pabias(new Range(14, 18)),

			F5_reserved_31_19(new Range(19, 31));
			private final Range range;

			private PaCurrentTrimField(Range range) {
				this.range = range;
			}

			@Override
			public Range getRange() {
				return this.range;
			}
		}

		private final static BitFieldMapper<PaCurrentTrimField> layout = RangeTable
				.buildTable(PaCurrentTrimField.values());

		private static BitFieldMapper<PaCurrentTrimField> createLayout() {
			return PaCurrentTrimRegister.layout.copy();
		}

		private final BitFieldMapper<PaCurrentTrimField> register = PaCurrentTrimRegister
				.createLayout();

		PaCurrentTrimRegister(int value) {
			this.register.setValue(value);
		}

		/**
		 * This follows the same scheme as the field constructor above. The six ranges cover all 32
		 * bits (1 + 3 + 5 + 5 + 5 + 13), so the word depends only on the arguments. Each bias gets
		 * five bits and fits 0..31. Enable fits 0..1, bits 3..1 fit 0..7, and bits 31..19 fit
		 * 0..8191.
		 */
		PaCurrentTrimRegister(int F0_enable, int F1_reserved_3_1,
				int F2_pa_dvrbias, int F3_pa_bufbias, int F4_pa_pabias,
				int F5_reserved_31_19) {
			this.register.setField(PaCurrentTrimField.F0_enable, F0_enable);
			this.register.setField(PaCurrentTrimField.F1_reserved_3_1,
					F1_reserved_3_1);
			this.register
					.setField(PaCurrentTrimField.F2_pa_dvrbias, F2_pa_dvrbias);
			this.register
					.setField(PaCurrentTrimField.F3_pa_bufbias, F3_pa_bufbias);
			this.register.setField(PaCurrentTrimField.F4_pa_pabias, F4_pa_pabias);
			this.register.setField(PaCurrentTrimField.F5_reserved_31_19,
					F5_reserved_31_19);
		}

		public int getEnable() {
			return this.register.getInt(PaCurrentTrimField.F0_enable);
		}

		/**
		 * Reads bits 1..3, between enable and dvrbias.
		 */
		public int getReserved3To1() {
			return this.register.getInt(PaCurrentTrimField.F1_reserved_3_1);
		}

		/**
		 * The three bias fields sit in adjacent five-bit ranges: 4..8, 9..13 and 14..18.
		 */
		public int getPaDvrBias() {
			return this.register.getInt(PaCurrentTrimField.F2_pa_dvrbias);
		}

		public int getPaBufBias() {
			return this.register.getInt(PaCurrentTrimField.F3_pa_bufbias);
		}

		public int getPaPaBias() {
			return this.register.getInt(PaCurrentTrimField.F4_pa_pabias);
		}

		/**
		 * Reads bits 19..31, the thirteen bits above pabias.
		 */
		public int getReserved31To19() {
			return this.register.getInt(PaCurrentTrimField.F5_reserved_31_19);
		}

		/**
		 * Returns the whole word as the mapper holds it. After the field constructor, that is the
		 * six fields packed together.
		 */
		@Override
		public int getValue() {
			return this.register.asInt();
		}

		@Override
		public RegisterBlock getBlock() {
			return Ox0B8DRftcBlock_HST_RFTC_PA_CURRENT_TRIM;
		}
	}

	public static final class PaTempA2Register extends BlockBase {

		/**
		 * The single field covers bits 0..31; this class and its A1 and A0 siblings differ only in
		 * field name and block constant.
		 */
		public static enum PaTempA2Field implements RangeProvider {

			F0_a2(new Range(0, 31));
			private final Range range;

			private PaTempA2Field(Range range) {
				this.range = range;
			}

			@Override
			public Range getRange() {
				return this.range;
			}
		}

		private final static BitFieldMapper<PaTempA2Field> layout = RangeTable
				.buildTable(PaTempA2Field.values());

		private static BitFieldMapper<PaTempA2Field> createLayout() {
			return PaTempA2Register.layout.copy();
		}

		private final BitFieldMapper<PaTempA2Field> register = PaTempA2Register
				.createLayout();

		PaTempA2Register(int value) {
			this.register.setValue(value);
		}

		public int getA2() {
			return this.register.getInt(PaTempA2Field.F0_a2);
		}

		@Override
		public int getValue() {
			return this.register.asInt();
		}

		@Override
		public RegisterBlock getBlock() {
			return Ox0B8ERftcBlock_HST_RFTC_CAL_PA_TEMP_A2;
		}
	}

	public static final class PaTempA1Register extends BlockBase {

		public static enum PaTempA1Field implements RangeProvider {

			F0_a1(new Range(0, 31));
			private final Range range;

			private PaTempA1Field(Range range) {
				this.range = range;
			}

			@Override
			public Range getRange() {
				return this.range;
			}
		}

		private final static BitFieldMapper<PaTempA1Field> layout = RangeTable
				.buildTable(PaTempA1Field.values());

		private static BitFieldMapper<PaTempA1Field> createLayout() {
			return PaTempA1Register.layout.copy();
		}

		private final BitFieldMapper<PaTempA1Field> register = PaTempA1Register
				.createLayout();

		PaTempA1Register(int value) {
			this.register.setValue(value);
		}

		public int getA1() {
			return this.register.getInt(PaTempA1Field.F0_a1);
		}

		@Override
		public int getValue() {
			return this.register.asInt();
		}

		@Override
		public RegisterBlock getBlock() {
			return Ox0B8FRftcBlock_HST_RFTC_CAL_PA_TEMP_A1;
		}
	}

	public static final class PaTempA0Register extends BlockBase {

		/**
		 * The single field a0 spans bits 0..31, so getPaTempA0() and getValue() read the same
		 * word.
		 */
		public static enum PaTempA0Field implements RangeProvider {

			F0_a0(new Range(0, 31));
			private final Range range;

			private PaTempA0Field(Range range) {
				this.range = range;
			}

			@Override
			public Range getRange() {
				return this.range;
			}
		}

		private final static BitFieldMapper<PaTempA0Field> layout = RangeTable
				.buildTable(PaTempA0Field.values());

		private static BitFieldMapper<PaTempA0Field> createLayout() {
			return PaTempA0Register.layout.copy();
		}

		private final BitFieldMapper<PaTempA0Field> register = PaTempA0Register
				.createLayout();

		PaTempA0Register(int value) {
			this.register.setValue(value);
		}

		public int getPaTempA0() {
			return this.register.getInt(PaTempA0Field.F0_a0);
		}

		@Override
		public int getValue() {
			return this.register.asInt();
		}

		@Override
		public RegisterBlock getBlock() {
			return Ox0B90RftcBlock_HST_RFTC_CAL_PA_TEMP_A0;
		}
	}
}
