package com.ralvivan;

import com.ralvivan.EnumRanges.RangeTable.RangeProvider;
import com.ralvivan.EnumRanges.RangeTable.RangeProvider.Range;
import com.ralvivan.support.util.ProtocolTransceiver.Bits.BitFieldMapper;

enum RegisterBlock {
	;

	/**
	 * Numeric block codes. 13 and 14 have no constant, RFTCBlock is 11 written in hex and
	 * HostCommandBlock is 0xF0, i.e. 240. A lookup by number has to allow for these gaps.
	 */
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
		RFTCBlock(0x0000000B),
		FrequencyBlock(12),
		ReservedCustomerBlock(15),
		HostCommandBlock(0x000000F0);

		private final int block;

		/**
		 * The parameter is named range but holds the block number; getRange returns it unchanged.
		 */
		BlockId(int range) {
			this.block = range;
		}

		public int getRange() {
			return block;
		}
	}

	/**
	 * A single field spanning bits 0 to 31, so getReserved reads the same bits as getValue.
	 * Dbg2Register has the same layout and differs only in getBlock.
	 */
	public final static class Dbg1Register extends BlockBase {
		public int getReserved() {
			return this.register.getInt(MacDebug1Field.F0_reserved_31_0);
		}

		/**
		 * The whole word comes back as a Java int, so a word with bit 31 set is returned as a
		 * negative number.
		 */
		@Override
		public int getValue() {
			return this.register.asInt();
		}

		@Override
		public RegisterBlock getBlock() {
			return RegisterBlock.Ox0003GeneralBlock_MAC_DBG1;
		}

		Dbg1Register(int value) {
			this.register.setValue(value);
		}

		/**
		 * Built once per class from the field enum. Every instance works on its own copy made by
		 * createLayout, so writing one register never changes this template or another instance.
		 */
		private static final BitFieldMapper<MacDebug1Field> layout = EnumRanges.RangeTable
				.buildTable(MacDebug1Field.values());
		/**
		 * Field initializers run before the constructor body, which is why every constructor can
		 * call setValue or setField on this straight away.
		 */
		private final BitFieldMapper<MacDebug1Field> register = createLayout();

		private static BitFieldMapper<MacDebug1Field> createLayout() {
			return layout.copy();
		}

		public static enum MacDebug1Field implements RangeProvider {
			F0_reserved_31_0(new Range(0, 31));

			private final Range range;

			MacDebug1Field(Range range) {
				this.range = range;
			}

			@Override
			public Range getRange() {
				return this.range;
			}
		}
	}

	/**
	 * Same shape as Dbg1Register; only the block returned by getBlock differs.
	 */
	public final static class Dbg2Register extends BlockBase {
		public int getReserved() {
			return this.register.getInt(MacDebug2Field.F0_reserved_31_0);
		}

		@Override
		public int getValue() {
			return this.register.asInt();
		}

		@Override
		public RegisterBlock getBlock() {
			return RegisterBlock.Ox0004GeneralBlock_MAC_DBG2;
		}

		Dbg2Register(int value) {
			this.register.setValue(value);
		}

		private static final BitFieldMapper<MacDebug2Field> layout = EnumRanges.RangeTable
				.buildTable(MacDebug2Field.values());
		private final BitFieldMapper<MacDebug2Field> register = createLayout();

		private static BitFieldMapper<MacDebug2Field> createLayout() {
			return layout.copy();
		}

		public static enum MacDebug2Field implements RangeProvider {
			F0_reserved_31_0(new Range(0, 31));

			private final Range range;

			MacDebug2Field(Range range) {
				this.range = range;
			}

			@Override
			public Range getRange() {
				return this.range;
			}
		}
	}

	/**
	 * One 32-bit register seen as two 16-bit halves. TagAccessBank8Block to TagAccessBank15Block
	 * repeat this layout exactly and differ only in what getBlock returns. A layout change has to
	 * be made in each of them.
	 */
	public final static class TagAccessBank7Block extends BlockBase {
		public int getWord0() {
			return this.register.getInt(Bank7Field.F0_word_0);
		}

		public int getWord1() {
			return this.register.getInt(Bank7Field.F1_word_1);
		}

		@Override
		public int getValue() {
			return this.register.asInt();
		}

		@Override
		public RegisterBlock getBlock() {
			return RegisterBlock.Ox0A10TagAccessBlock_HST_TAGWRDAT_7_Banked;
		}

		/**
		 * Takes the whole 32-bit word at once; getWord0 and getWord1 then read the halves back out
		 * of it.
		 */
		TagAccessBank7Block(int value) {
			this.register.setValue(value);
		}

		/**
		 * Builds the word from its halves. The ranges do not overlap, so each call touches only
		 * its own 16 bits and the call order does not matter.
		 */
		TagAccessBank7Block(int F0_word_0, int F1_word_1) {
			this.register.setField(Bank7Field.F0_word_0, F0_word_0);
			this.register.setField(Bank7Field.F1_word_1, F1_word_1);
		}

		private static final BitFieldMapper<Bank7Field> layout = EnumRanges.RangeTable
				.buildTable(Bank7Field.values());
		private final BitFieldMapper<Bank7Field> register = createLayout();

		private static BitFieldMapper<Bank7Field> createLayout() {
			return layout.copy();
		}

		/**
		 * Two inclusive 16-bit ranges covering the whole word. Example, with bit 0 as the lowest
		 * bit: 0x00120034 gives word 0 = 0x0034 and word 1 = 0x0012.
		 */
		public static enum Bank7Field implements RangeProvider {
			F0_word_0(new Range(0, 15)), F1_word_1(new Range(16, 31));

			private final Range range;

			Bank7Field(Range range) {
				this.range = range;
			}

			@Override
			public Range getRange() {
				return this.range;
			}
		}
	}

	public final static class TagAccessBank8Block extends BlockBase {
		public int getWord0() {
			return this.register.getInt(Bank8Field.F0_word_0);
		}

		public int getWord1() {
			return this.register.getInt(Bank8Field.F1_word_1);
		}

		@Override
		public int getValue() {
			return this.register.asInt();
		}

		@Override
		public RegisterBlock getBlock() {
			return RegisterBlock.Ox0A11TagAccessBlock_HST_TAGWRDAT_8_Banked;
		}

		TagAccessBank8Block(int value) {
			this.register.setValue(value);
		}

		TagAccessBank8Block(int F0_word_0, int F1_word_1) {
			this.register.setField(Bank8Field.F0_word_0, F0_word_0);
			this.register.setField(Bank8Field.F1_word_1, F1_word_1);
		}

		private static final BitFieldMapper<Bank8Field> layout = EnumRanges.RangeTable
				.buildTable(Bank8Field.values());
		private final BitFieldMapper<Bank8Field> register = createLayout();

		private static BitFieldMapper<Bank8Field> createLayout() {
			return layout.copy();
		}

		public static enum Bank8Field implements RangeProvider {
			F0_word_0(new Range(0, 15)), F1_word_1(new Range(16, 31));

			private final Range range;

			Bank8Field(Range range) {
				this.range = range;
			}

			@Override
			public Range getRange() {
				return this.range;
			}
		}
	}

	public final static class TagAccessBank9Block extends BlockBase {
		public int getWord0() {
			return this.register.getInt(Bank9Field.F0_word_0);
		}

		public int getWord1() {
			return this.register.getInt(Bank9Field.F1_word_1);
		}

		@Override
		public int getValue() {
			return this.register.asInt();
		}

		@Override
		public RegisterBlock getBlock() {
			return RegisterBlock.Ox0A12TagAccessBlock_HST_TAGWRDAT_9_Banked;
		}

		TagAccessBank9Block(int value) {
			this.register.setValue(value);
		}

		TagAccessBank9Block(int F0_word_0, int F1_word_1) {
			this.register.setField(Bank9Field.F0_word_0, F0_word_0);
			this.register.setField(Bank9Field.F1_word_1, F1_word_1);
		}

		private static final BitFieldMapper<Bank9Field> layout = EnumRanges.RangeTable
				.buildTable(Bank9Field.values());
		private final BitFieldMapper<Bank9Field> register = createLayout();

		private static BitFieldMapper<Bank9Field> createLayout() {
			return layout.copy();
		}

		public static enum Bank9Field implements RangeProvider {
			F0_word_0(new Range(0, 15)), F1_word_1(new Range(16, 31));

			private final Range range;

			Bank9Field(Range range) {
				this.range = range;
			}

			@Override
			public Range getRange() {
				return this.range;
			}
		}
	}

	public final static class TagAccessBank10Block extends BlockBase {
		public int getWord0() {
			return this.register.getInt(Bank10Field.F0_word_0);
		}

		public int getWord1() {
			return this.register.getInt(Bank10Field.F1_word_1);
		}

		@Override
		public int getValue() {
			return this.register.asInt();
		}

		@Override
		public RegisterBlock getBlock() {
			return RegisterBlock.Ox0A13TagAccessBlock_HST_TAGWRDAT_10_Banked;
		}

		TagAccessBank10Block(int value) {
			this.register.setValue(value);
		}

		TagAccessBank10Block(int F0_word_0, int F1_word_1) {
			this.register.setField(Bank10Field.F0_word_0, F0_word_0);
			this.register.setField(Bank10Field.F1_word_1, F1_word_1);
		}

		private static final BitFieldMapper<Bank10Field> layout = EnumRanges.RangeTable
				.buildTable(Bank10Field.values());
		private final BitFieldMapper<Bank10Field> register = createLayout();

		private static BitFieldMapper<Bank10Field> createLayout() {
			return layout.copy();
		}

		public static enum Bank10Field implements RangeProvider {
			F0_word_0(new Range(0, 15)), F1_word_1(new Range(16, 31));

			private final Range range;

			Bank10Field(Range range) {
				this.range = range;
			}

			@Override
			public Range getRange() {
				return this.range;
			}
		}
	}

	public final static class TagAccessBank11Block extends BlockBase {
		public int getWord0() {
			return this.register.getInt(Bank11Field.F0_word_0);
		}

		public int getWord1() {
			return this.register.getInt(Bank11Field.F1_word_1);
		}

		@Override
		public int getValue() {
			return this.register.asInt();
		}

		@Override
		public RegisterBlock getBlock() {
			return RegisterBlock.Ox0A14TagAccessBlock_HST_TAGWRDAT_11_Banked;
		}

		TagAccessBank11Block(int value) {
			this.register.setValue(value);
		}

		TagAccessBank11Block(int F0_word_0, int F1_word_1) {
			this.register.setField(Bank11Field.F0_word_0, F0_word_0);
			this.register.setField(Bank11Field.F1_word_1, F1_word_1);
		}

		private static final BitFieldMapper<Bank11Field> layout = EnumRanges.RangeTable
				.buildTable(Bank11Field.values());
		private final BitFieldMapper<Bank11Field> register = createLayout();

		private static BitFieldMapper<Bank11Field> createLayout() {
			return layout.copy();
		}

		public static enum Bank11Field implements RangeProvider {
			F0_word_0(new Range(0, 15)), F1_word_1(new Range(16, 31));

			private final Range range;

			Bank11Field(Range range) {
				this.range = range;
			}

			@Override
			public Range getRange() {
				return this.range;
			}
		}
	}

	public final static class TagAccessBank12Block extends BlockBase {
		public int getWord0() {
			return this.register.getInt(Bank12Field.F0_word_0);
		}

		public int getWord1() {
			return this.register.getInt(Bank12Field.F1_word_1);
		}

		@Override
		public int getValue() {
			return this.register.asInt();
		}

		@Override
		public RegisterBlock getBlock() {
			return RegisterBlock.Ox0A15TagAccessBlock_HST_TAGWRDAT_12_Banked;
		}

		TagAccessBank12Block(int value) {
			this.register.setValue(value);
		}

		TagAccessBank12Block(int F0_word_0, int F1_word_1) {
			this.register.setField(Bank12Field.F0_word_0, F0_word_0);
			this.register.setField(Bank12Field.F1_word_1, F1_word_1);
		}

		private static final BitFieldMapper<Bank12Field> layout = EnumRanges.RangeTable
				.buildTable(Bank12Field.values());
		private final BitFieldMapper<Bank12Field> register = createLayout();

		private static BitFieldMapper<Bank12Field> createLayout() {
			return layout.copy();
		}

		public static enum Bank12Field implements RangeProvider {
			F0_word_0(new Range(0, 15)), F1_word_1(new Range(16, 31));

			private final Range range;

			Bank12Field(Range range) {
				this.range = range;
			}

			@Override
			public Range getRange() {
				return this.range;
			}
		}
	}

	public final static class TagAccessBank13Block extends BlockBase {
		public int getWord0() {
			return this.register.getInt(Bank13Field.F0_word_0);
		}

		public int getWord1() {
			return this.register.getInt(Bank13Field.F1_word_1);
		}

		@Override
		public int getValue() {
			return this.register.asInt();
		}

		@Override
		public RegisterBlock getBlock() {
			return RegisterBlock.Ox0A16TagAccessBlock_HST_TAGWRDAT_13_Banked;
		}

		TagAccessBank13Block(int value) {
			this.register.setValue(value);
		}

		TagAccessBank13Block(int F0_word_0, int F1_word_1) {
			this.register.setField(Bank13Field.F0_word_0, F0_word_0);
			this.register.setField(Bank13Field.F1_word_1, F1_word_1);
		}

		private static final BitFieldMapper<Bank13Field> layout = EnumRanges.RangeTable
				.buildTable(Bank13Field.values());
		private final BitFieldMapper<Bank13Field> register = createLayout();

		private static BitFieldMapper<Bank13Field> createLayout() {
			return layout.copy();
		}

		public static enum Bank13Field implements RangeProvider {
			F0_word_0(new Range(0, 15)), F1_word_1(new Range(16, 31));

			private final Range range;

			Bank13Field(Range range) {
				this.range = range;
			}

			@Override
			public Range getRange() {
				return this.range;
			}
		}
	}

	public final static class TagAccessBank14Block extends BlockBase {
		public int getWord0() {
			return this.register.getInt(Bank14Field.F0_word_0);
		}

		public int getWord1() {
			return this.register.getInt(Bank14Field.F1_word_1);
		}

		@Override
		public int getValue() {
			return this.register.asInt();
		}

		@Override
		public RegisterBlock getBlock() {
			return RegisterBlock.Ox0A17TagAccessBlock_HST_TAGWRDAT_14_Banked;
		}

		TagAccessBank14Block(int value) {
			this.register.setValue(value);
		}

		TagAccessBank14Block(int F0_word_0, int F1_word_1) {
			this.register.setField(Bank14Field.F0_word_0, F0_word_0);
			this.register.setField(Bank14Field.F1_word_1, F1_word_1);
		}

		private static final BitFieldMapper<Bank14Field> layout = EnumRanges.RangeTable
				.buildTable(Bank14Field.values());
		private final BitFieldMapper<Bank14Field> register = createLayout();

		private static BitFieldMapper<Bank14Field> createLayout() {
			return layout.copy();
		}

		public static enum Bank14Field implements RangeProvider {
			F0_word_0(new Range(0, 15)), F1_word_1(new Range(16, 31));

			private final Range range;

			Bank14Field(Range range) {
				this.range = range;
			}

			@Override
			public Range getRange() {
				return this.range;
			}
		}
	}

	public final static class TagAccessBank15Block extends BlockBase {
		public int getWord0() {
			return this.register.getInt(Bank15Field.F0_word_0);
		}

		public int getWord1() {
			return this.register.getInt(Bank15Field.F1_word_1);
		}

		@Override
		public int getValue() {
			return this.register.asInt();
		}

		@Override
		public RegisterBlock getBlock() {
			return RegisterBlock.Ox0A18TagAccessBlock_HST_TAGWRDAT_15_Banked;
		}

		TagAccessBank15Block(int value) {
			this.register.setValue(value);
		}

		TagAccessBank15Block(int F0_word_0, int F1_word_1) {
			this.register.setField(Bank15Field.F0_word_0, F0_word_0);
			this.register.setField(Bank15Field.F1_word_1, F1_word_1);
		}

		private static final BitFieldMapper<Bank15Field> layout = EnumRanges.RangeTable
				.buildTable(Bank15Field.values());
		private final BitFieldMapper<Bank15Field> register = createLayout();

		private static BitFieldMapper<Bank15Field> createLayout() {
			return layout.copy();
		}

		public static enum Bank15Field implements RangeProvider {
			F0_word_0(new Range(0, 15)), F1_word_1(new Range(16, 31));

			private final Range range;

			Bank15Field(Range range) {
				this.range = range;
			}

			@Override
			public Range getRange() {
				return this.range;
			}
		}
	}

	/**
	 * Eight fields packed into one 32-bit word; each getter reads only the bits of its own range.
	 */
	public final static class TagQtBlock extends BlockBase {
		public int getOptAccessCmd() {
			return this.register.getInt(TagQtField.F0_opt_access_cmd);
		}

		public int getQtReadWrite() {
			return this.register.getInt(TagQtField.F1_qt_read_write);
		}

		public int getQtPersistence() {
			return this.register.getInt(TagQtField.F2_qt_persistence);
		}

		public int getQtMemMap() {
			return this.register.getInt(TagQtField.F3_qt_mem_map);
		}

		public int getQtShortRange() {
			return this.register.getInt(TagQtField.F4_qt_short_range);
		}

		public int getReserved() {
			return this.register.getInt(TagQtField.F5_reserved_14_8);
		}

		public int getQtRawEnable() {
			return this.register.getInt(TagQtField.F6_qt_raw_enable);
		}

		public int getQtRawCtrl() {
			return this.register.getInt(TagQtField.F7_qt_raw_ctrl);
		}

		@Override
		public int getValue() {
			return this.register.asInt();
		}

		@Override
		public RegisterBlock getBlock() {
			return RegisterBlock.Ox0A19TagAccessBlock_HST_TAGQTDAT;
		}

		TagQtBlock(int value) {
			this.register.setValue(value);
		}

		/**
		 * Every field is written, reserved bits 8 to 14 included. The fields do not overlap, so
		 * the order of the calls does not change the result.
		 */
		TagQtBlock(int F0_opt_access_cmd, int F1_qt_read_write,
				int F2_qt_persistence, int F3_qt_mem_map, int F4_qt_short_range,
				int F5_reserved_14_8, int F6_qt_raw_enable, int F7_qt_raw_ctrl) {
			this.register
					.setField(TagQtField.F0_opt_access_cmd, F0_opt_access_cmd);
			this.register.setField(TagQtField.F1_qt_read_write,
					F1_qt_read_write);
			this.register.setField(TagQtField.F2_qt_persistence,
					F2_qt_persistence);
			this.register.setField(TagQtField.F3_qt_mem_map, F3_qt_mem_map);
			this.register.setField(TagQtField.F4_qt_short_range,
					F4_qt_short_range);
			this.register.setField(TagQtField.F5_reserved_14_8,
					F5_reserved_14_8);
			this.register
					.setField(TagQtField.F6_qt_raw_enable, F6_qt_raw_enable);
			this.register.setField(TagQtField.F7_qt_raw_ctrl, F7_qt_raw_ctrl);
		}

		private static final BitFieldMapper<TagQtField> layout = EnumRanges.RangeTable
				.buildTable(TagQtField.values());
		private final BitFieldMapper<TagQtField> register = createLayout();

		private static BitFieldMapper<TagQtField> createLayout() {
			return layout.copy();
		}

		/**
		 * Ranges are inclusive bit positions and tile the word with no gap or overlap: 4 bits,
		 * four single bits, bits 8 to 14 (matching the reserved name), one bit, then the top 16
		 * bits. Moving one boundary means moving its neighbour so the word stays fully covered.
		 */
		public static enum TagQtField implements RangeProvider {
			F0_opt_access_cmd(new Range(0, 3)), F1_qt_read_write(new Range(4, 4)), F2_qt_persistence(
					new Range(5, 5)), F3_qt_mem_map(new Range(6, 6)), F4_qt_short_range(
					new Range(7, 7)), F5_reserved_14_8(new Range(8, 14)), F6_qt_raw_enable(
					new Range(15, 15)), F7_qt_raw_ctrl(new Range(16, 31));

			private final Range range;

			TagQtField(Range range) {
				this.range = range;
			}

			@Override
			public Range getRange() {
				return this.range;
			}
		}
	}

	/**
	 * Only a raw-value constructor exists here; there is no per-field constructor because the
	 * single field already covers all 32 bits.
	 */
	public final static class RftcPowerBlock extends BlockBase {
		public int getPowerLevel() {
			return this.register.getInt(RftcPowerField.F0_power_level);
		}

		@Override
		public int getValue() {
			return this.register.asInt();
		}

		@Override
		public RegisterBlock getBlock() {
			return RegisterBlock.Ox0B00RftcBlock_MAC_RFTC_PAPWRLEV_Ro;
		}

		RftcPowerBlock(int value) {
			this.register.setValue(value);
		}

		private static final BitFieldMapper<RftcPowerField> layout = EnumRanges.RangeTable
				.buildTable(RftcPowerField.values());
		private final BitFieldMapper<RftcPowerField> register = createLayout();

		private static BitFieldMapper<RftcPowerField> createLayout() {
			return layout.copy();
		}

		/**
		 * One field over bits 0 to 31, so getPowerLevel and getValue read the same bits.
		 */
		public static enum RftcPowerField implements RangeProvider {
			F0_power_level(new Range(0, 31));

			private final Range range;

			RftcPowerField(Range range) {
				this.range = range;
			}

			@Override
			public Range getRange() {
				return this.range;
			}
		}
	}

	/**
	 * Three fields in one 32-bit word; the raw constructor and the per-field constructor fill the
	 * same bits.
	 */
	public final static class RftcPropGainBlock extends BlockBase {
		public int getProportionalGain() {
			return this.register.getInt(PropGainField.F0_propotional_gain);
		}

		public int getSign() {
			return this.register.getInt(PropGainField.F1_sign);
		}

		public int getReserved() {
			return this.register.getInt(PropGainField.F2_reserved_31_17);
		}

		@Override
		public int getValue() {
			return this.register.asInt();
		}

		@Override
		public RegisterBlock getBlock() {
			return RegisterBlock.Ox0B01RftcBlock_HST_RFTC_PAPWRCTL_PGAIN;
		}

		RftcPropGainBlock(int value) {
			this.register.setValue(value);
		}

		/**
		 * The sign is its own argument and is not taken from the gain. The reserved argument is
		 * written too, so the caller decides what lands in bits 17 to 31.
		 */
		RftcPropGainBlock(int F0_propotional_gain, int F1_sign,
				int F2_reserved_31_17) {
			this.register.setField(PropGainField.F0_propotional_gain,
					F0_propotional_gain);
			this.register.setField(PropGainField.F1_sign, F1_sign);
			this.register.setField(PropGainField.F2_reserved_31_17,
					F2_reserved_31_17);
		}

		private static final BitFieldMapper<PropGainField> layout = EnumRanges.RangeTable
				.buildTable(PropGainField.values());
		private final BitFieldMapper<PropGainField> register = createLayout();

		private static BitFieldMapper<PropGainField> createLayout() {
			return layout.copy();
		}

		/**
		 * Magnitude and sign are separate fields: bits 0 to 15 hold the gain, bit 16 the sign, and
		 * bits 17 to 31 are reserved. getProportionalGain returns bits 0 to 15 only, so a signed
		 * gain needs getSign as well.
		 */
		public static enum PropGainField implements RangeProvider {
			F0_propotional_gain(new Range(0, 15)), F1_sign(new Range(16, 16)), F2_reserved_31_17(
					new Range(17, 31));

			private final Range range;

			PropGainField(Range range) {
				this.range = range;
			}

			@Override
			public Range getRange() {
				return this.range;
			}
		}
	}

	public final static class RftcIntegralGainBlock extends BlockBase {
		public int getIntegralGain() {
			return this.register.getInt(IntegralGainField.F0_integral_gain);
		}

		public int getSign() {
			return this.register.getInt(IntegralGainField.F1_sign);
		}

		public int getReserved() {
			return this.register.getInt(IntegralGainField.F2_reserved_31_17);
		}

		@Override
		public int getValue() {
			return this.register.asInt();
		}

		@Override
		public RegisterBlock getBlock() {
			return RegisterBlock.Ox0B02RftcBlock_HST_RFTC_PAPWRCTL_IGAIN;
		}

		RftcIntegralGainBlock(int value) {
			this.register.setValue(value);
		}

		/**
		 * As with the proportional gain, the caller sets sign and reserved bits explicitly.
		 */
		RftcIntegralGainBlock(int F0_integral_gain, int F1_sign,
				int F2_reserved_31_17) {
			this.register.setField(IntegralGainField.F0_integral_gain,
					F0_integral_gain);
			this.register.setField(IntegralGainField.F1_sign, F1_sign);
			this.register.setField(IntegralGainField.F2_reserved_31_17,
					F2_reserved_31_17);
		}

		private static final BitFieldMapper<IntegralGainField> layout = EnumRanges.RangeTable
				.buildTable(IntegralGainField.values());
		private final BitFieldMapper<IntegralGainField> register = createLayout();

		private static BitFieldMapper<IntegralGainField> createLayout() {
			return layout.copy();
		}

		/**
		 * Same split as the proportional gain: bits 0 to 15 hold the gain, bit 16 the sign, and
		 * bits 17 to 31 are reserved. getIntegralGain returns the magnitude alone.
		 */
		public static enum IntegralGainField implements RangeProvider {
			F0_integral_gain(new Range(0, 15)), F1_sign(new Range(16, 16)), F2_reserved_31_17(
					new Range(17, 31));

			private final Range range;

			IntegralGainField(Range range) {
				this.range = range;
			}

			@Override
			public Range getRange() {
				return this.range;
			}
		}
	}
}
