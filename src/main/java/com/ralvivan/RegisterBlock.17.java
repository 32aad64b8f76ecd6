package com.ralvivan;

import com.ralvivan.RegisterFields.Layouts;
import com.ralvivan.RegisterFields.Layouts.BitFieldBounds;
import com.ralvivan.RegisterFields.Layouts.BitFieldBounds.BitFieldRange;
import com.ralvivan.support.util.ProtocolTransceiver.Bits.BitFields;

enum RegisterBlock {;
	/**
	 * Block identifiers. getRange returns the numeric id, not a bit range. The ids are not
	 * contiguous: 0x0D and 0x0E are skipped and HostCommandBlock is 0xF0. Because of that,
	 * ordinal() cannot stand in for getRange().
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
		TagAccessBlock(0x0A),
		RFTCBlock(0x0B),
		FrequencyBlock(0x0C),
		ReservedCustomerBlock(0x0F),
		HostCommandBlock(0xF0);
		private final int range;
		BlockId(int block) {
			this.range = block;
		}
		public int getRange() {
			return range;
		}
	}

	public static final class FrqChIndexRegister  extends BlockBase {
		/**
		 * This layout is shared by every instance and built once from all Field constants.
		 * Instances do not write to it; each works on its own copy from newFields().
		 */
		private static final BitFields<Field> layout = Layouts.values(Field.values());
		/**
		 * Each instance gets its own copy, so setValue on one register does not go through the
		 * shared layout. Field initializers run before the constructor body, so this copy already
		 * exists when setValue is called.
		 */
		private final BitFields<Field> fields = newFields();
		/**
		 * Loads the whole 32-bit word at once. The only field spans bits 0 to 31, so getReserved
		 * reads the same bits as getValue.
		 */
		FrqChIndexRegister(int value) {
			fields.setValue(value);
		}
		public static enum Field  implements BitFieldBounds{
			/**
			 * BitFieldRange bounds are inclusive, so (0, 31) covers all 32 bits of the word.
			 */
			F0_reserved_31_0(new BitFieldRange(0, 31)),
			;
			private final BitFieldRange range;
			Field(BitFieldRange range) {
				this.range = range;
			}
			@Override
			public BitFieldRange getRange() {
				return range;
			}
		}
		public int getReserved() {
				return fields.getField(Field.F0_reserved_31_0);
		}
		@Override
		public int getValue() {
			return fields.asInt();
		}
		/**
		 * Every instance must take its fields through this method so that no two registers share
		 * one BitFields.
		 */
		private static BitFields<Field> newFields() {
			return layout.emptyCopy();
		}
		@Override
		public RegisterBlock getBlock() {
			// The constant's name begins with 0x0B, which matches BlockId.RFTCBlock.
			return Ox0B49RftcBlock_HST_RFTC_FRQCHINDEX;
		}
	}

	/**
	 * Single 32-bit field register; construction and reading follow the same pattern as
	 * FrqChIndexRegister.
	 */
	public static final class MacFrqHopRandNumCntRegister  extends BlockBase {
		private static final BitFields<Field> layout = Layouts.values(Field.values());
		private final BitFields<Field> fields = newFields();

		MacFrqHopRandNumCntRegister(int value) {
			fields.setValue(value);
		}
		public static enum Field implements BitFieldBounds {
			F0_reserved_31_0(new BitFieldRange(0, 31)),
			;
			private final BitFieldRange range;
			Field(BitFieldRange range) {
				this.range = range;
			}
			@Override
			public BitFieldRange getRange() {
				return range;
			}
		}
		public int getReserved() {
			return fields.getField(Field.F0_reserved_31_0);
		}
		@Override
		public int getValue() {
			return fields.asInt();
		}
		private static BitFields<Field> newFields() {
			return layout.emptyCopy();
		}
		@Override
		public RegisterBlock getBlock() {
			return Ox0B48RftcBlock_MAC_RFTC_FRQHOPRANDNUMCNT;
		}
	}

	/**
	 * Single 32-bit field register that follows the FrqChIndexRegister pattern.
	 */
	public static final class MacFrqHopShiftRegValRegister  extends BlockBase {
		private static final BitFields<Field> layout = Layouts.values(Field.values());
		private final BitFields<Field> fields = newFields();

		MacFrqHopShiftRegValRegister(int value) {
			fields.setValue(value);
		}
		public static enum Field implements BitFieldBounds {
			F0_reserved_31_0(new BitFieldRange(0, 31)),
			;
			private final BitFieldRange range;
			Field(BitFieldRange range) {
				this.range = range;
			}
			@Override
			public BitFieldRange getRange() {
				return range;
			}
		}
		public int getReserved() {
			return fields.getField(Field.F0_reserved_31_0);
		}
		@Override
		public int getValue() {
			return fields.asInt();
		}
		private static BitFields<Field> newFields() {
			return layout.emptyCopy();
		}
		@Override
		public RegisterBlock getBlock() {
			return Ox0B47RftcBlock_MAC_RFTC_FRQHOPSHFTREGVAL;
		}
	}

	/**
	 * Single 32-bit field register that follows the FrqChIndexRegister pattern.
	 */
	public static final class MaxHopDurRegister  extends BlockBase {
		private static final BitFields<Field> layout = Layouts.values(Field.values());
		private final BitFields<Field> fields = newFields();

		MaxHopDurRegister(int value) {
			fields.setValue(value);
		}
		public static enum Field implements BitFieldBounds {
			F0_reserved_31_0(new BitFieldRange(0, 31)),
			;
			private final BitFieldRange range;
			Field(BitFieldRange range) {
				this.range = range;
			}
			@Override
			public BitFieldRange getRange() {
				return range;
			}

		}
		public int getReserved() {
			return fields.getField(Field.F0_reserved_31_0);
		}
		@Override
		public int getValue() {
			return fields.asInt();
		}
		private static BitFields<Field> newFields() {
			return layout.emptyCopy();
		}
		@Override
		public RegisterBlock getBlock() {
			return Ox0B45RftcBlock_HST_RFTC_MAXHOPDUR;
		}
	}

	/**
	 * Single 32-bit field register that follows the FrqChIndexRegister pattern.
	 */
	public static final class FrqHopRandSeedRegister  extends BlockBase {
		private static final BitFields<Field> layout = Layouts.values(Field.values());
		private final BitFields<Field> fields = newFields();

		FrqHopRandSeedRegister(int value) {
			fields.setValue(value);
		}
		public static enum Field implements BitFieldBounds {
			F0_reserved_31_0(new BitFieldRange(0, 31)),
			;
			private final BitFieldRange range;
			private Field(BitFieldRange range) {
				this.range = range;
			}
			@Override
			public BitFieldRange getRange() {
				return range;
			}
		}
		public int getReserved() {
			return fields.getField(Field.F0_reserved_31_0);
		}
		@Override
		public int getValue() {
			return fields.asInt();
		}
		private static BitFields<Field> newFields() {
			return layout.emptyCopy();
		}
		@Override
		public RegisterBlock getBlock() {
			return Ox0B46RftcBlock_HST_RFTC_FRQHOPRANDSEED;
		}
	}

	/**
	 * Single 32-bit field register that follows the FrqChIndexRegister pattern.
	 */
	public static final class MinHopDurRegister  extends BlockBase {
		private static final BitFields<Field> layout = Layouts.values(Field.values());
		private final BitFields<Field> fields = newFields();

		MinHopDurRegister(int value) {
			fields.setValue(value);
		}
		public static enum Field  implements BitFieldBounds {
			F0_reserved_31_0(new BitFieldRange(0, 31)),
			;
			private final BitFieldRange range;
			private Field(BitFieldRange range) {
				this.range = range;
			}
			@Override
			public BitFieldRange getRange() {
				return range;
			}
		}
		public int getReserved() {
			return fields.getField(Field.F0_reserved_31_0);
		}
		@Override
		public int getValue() {
			return fields.asInt();
		}
		private static BitFields<Field> newFields() {
			return layout.emptyCopy();
		}
		@Override
		public RegisterBlock getBlock() {
			return Ox0B44RftcBlock_HST_RFTC_MINHOPDUR;
		}
	}

	/**
	 * Single 32-bit field register that follows the FrqChIndexRegister pattern.
	 */
	public static final class MacRftcHopCountRegister  extends BlockBase {
		private static final BitFields<Field> layout = Layouts.values(Field.values());
		private final BitFields<Field> fields = newFields();

		MacRftcHopCountRegister(int value) {
			fields.setValue(value);
		}
		public static enum Field  implements BitFieldBounds {
			F0_reserved_31_0(new BitFieldRange(0, 31)),
			;
			private final BitFieldRange range;
			private Field(BitFieldRange range) {
				this.range = range;
			}
			@Override
			public BitFieldRange getRange() {
				return range;
			}
		}
		public int getReserved() {
			return fields.getField(Field.F0_reserved_31_0);
		}
		@Override
		public int getValue() {
			return fields.asInt();
		}
		private static BitFields<Field> newFields() {
			return layout.emptyCopy();
		}
		@Override
		public RegisterBlock getBlock() {
			return Ox0B43RftcBlock_MAC_RFTC_HOPCNT;
		}
	}

	/**
	 * Single 32-bit field register that follows the FrqChIndexRegister pattern.
	 */
	public static final class FrqHopTableIndexRegister  extends BlockBase {
		private static final BitFields<Field> layout = Layouts.values(Field.values());
		private final BitFields<Field> fields = newFields();

		FrqHopTableIndexRegister(int value) {
			fields.setValue(value);
		}
		public static enum Field implements BitFieldBounds {
			F0_reserved_31_0(new BitFieldRange(0, 31)),
			;
			private final BitFieldRange range;
			private Field(BitFieldRange range) {
				this.range = range;
			}
			@Override
			public BitFieldRange getRange() {
				return range;
			}
		}
		public int getReserved() {
			return fields.getField(Field.F0_reserved_31_0);
		}
		@Override
		public int getValue() {
			return fields.asInt();
		}
		private static BitFields<Field> newFields() {
			return layout.emptyCopy();
		}
		@Override
		public RegisterBlock getBlock() {
			return Ox0B42RftcBlock_HST_RFTC_FRQHOPTABLEINDEX;
		}
	}

	/**
	 * Single 32-bit field register that follows the FrqChIndexRegister pattern.
	 */
	public static final class FrqHopEntryCountRegister  extends BlockBase {
		private static final BitFields<Field> layout = Layouts.values(Field.values());
		private final BitFields<Field> fields = newFields();

		FrqHopEntryCountRegister(int value) {
			fields.setValue(value);
		}
		public static enum Field implements BitFieldBounds {
			F0_reserved_31_0(new BitFieldRange(0, 31)),
			;
			private final BitFieldRange range;
			private Field(BitFieldRange range) {
				this.range = range;
			}
			@Override
			public BitFieldRange getRange() {
				return range;
			}
		}
		public int getReserved() {
			return fields.getField(Field.F0_reserved_31_0);
		}
		@Override
		public int getValue() {
			return fields.asInt();
		}
		private static BitFields<Field> newFields() {
			return layout.emptyCopy();
		}
		@Override
		public RegisterBlock getBlock() {
			return Ox0B41RftcBlock_HST_RFTC_FRQHOPENTRYCNT;
		}
	}

	/**
	 * Single 32-bit field register that follows the FrqChIndexRegister pattern.
	 */
	public static final class FrqHopModeRegister  extends BlockBase {
		private static final BitFields<Field> layout = Layouts.values(Field.values());
		private final BitFields<Field> fields = newFields();

		FrqHopModeRegister(int value) {
			fields.setValue(value);
		}
		public static enum Field  implements BitFieldBounds {
			F0_reserved_31_0(new BitFieldRange(0, 31)),
			;
			private final BitFieldRange range;
			private Field(BitFieldRange range) {
				this.range = range;
			}
			@Override
			public BitFieldRange getRange() {
				return range;
			}
		}
		public int getReserved() {
			return fields.getField(Field.F0_reserved_31_0);
		}
		@Override
		public int getValue() {
			return fields.asInt();
		}
		private static BitFields<Field> newFields() {
			return layout.emptyCopy();
		}
		@Override
		public RegisterBlock getBlock() {
			return Ox0B40RftcBlock_HST_RFTC_FRQHOPMODE;
		}
	}

	public static final class ClkDblrLutEntryRegister  extends BlockBase {
		private static final BitFields<Field> layout = Layouts.values(Field.values());
		private final BitFields<Field> fields = newFields();

		/**
		 * Constructors are package-private, so register views are created only from within
		 * com.ralvivan. This one decodes a raw 32-bit value.
		 */
		ClkDblrLutEntryRegister(int value) {
			fields.setValue(value);
		}
		/**
		 * Builds the word field by field from an empty copy of the layout. The four ranges do not
		 * overlap, so the order of the setField calls does not change the result. Taking bit 0 as
		 * the least significant bit, override 0x20, reference 0x10, max_minus_min 0xFF and
		 * reserved 0 give 0x00FF1020.
		 */
		ClkDblrLutEntryRegister(int F0_override, int F1_reference, int F2_max_minus_min, int F3_reserved_31_24) {
			fields.setField(Field.F0_override, F0_override);
			fields.setField(Field.F1_reference, F1_reference);
			fields.setField(Field.F2_max_minus_min, F2_max_minus_min);
			fields.setField(Field.F3_reserved_31_24, F3_reserved_31_24);
		}
		/**
		 * The four 8-bit ranges are inclusive and together cover bits 0 to 31 with no gap or
		 * overlap. A new or resized field has to stay within 0 to 31 and must not overlap the
		 * others.
		 */
		public static enum Field  implements BitFieldBounds {
			F0_override(new BitFieldRange(0, 7)),
			F1_reference(new BitFieldRange(8, 15)),
			F2_max_minus_min(new BitFieldRange(16, 23)),
			F3_reserved_31_24(new BitFieldRange(24, 31)),
			;
			private final BitFieldRange range;
			private Field(BitFieldRange range) {
				this.range = range;
			}
			@Override
			public BitFieldRange getRange() {
				return range;
			}
		}
		public int getOverride() {
			return fields.getField(Field.F0_override);
		}//unsigned int, 0x00 to 0xFF
		public int getReference() {
			return fields.getField(Field.F1_reference);
		}//unsigned int, 0x00 to 0xFF
		public int getMaxMinusMin() {
			return fields.getField(Field.F2_max_minus_min);
		}//unsigned int, 0x00 to 0xFF
		/**
		 * Covers bits 24 to 31. The field-wise constructor writes whatever value is passed for
		 * this field as well.
		 */
		public int getReserved() {
			return fields.getField(Field.F3_reserved_31_24);
		}
		@Override
		public int getValue() {
			return fields.asInt();
		}
		private static BitFields<Field> newFields() {
			return layout.emptyCopy();
		}
		@Override
		public RegisterBlock getBlock() {
			return Ox0B32RftcBlock_HST_RFTC_CLKDBLR_LUTENTRY_Banked;
		}
	}

	public static final class ClkDblrSelRegister  extends BlockBase {
		private static final BitFields<Field> layout = Layouts.values(Field.values());
		private final BitFields<Field> fields = newFields();

		/**
		 * Decodes a raw word; the bank comes from bits 0 to 15.
		 */
		ClkDblrSelRegister(int value) {
			fields.setValue(value);
		}
		/**
		 * Bank takes the low 16 bits and the reserved value the high 16 bits. For example, bank 3
		 * with reserved 0 gives 0x00000003.
		 */
		ClkDblrSelRegister(int F0_bank, int F1_reserved_31_16) {
			fields.setField(Field.F0_bank, F0_bank);
			fields.setField(Field.F1_reserved_31_16, F1_reserved_31_16);
		}
		public static enum Field implements BitFieldBounds {
			/**
			 * The bank field is 16 bits wide, so it holds 0x0000 to 0xFFFF.
			 */
			F0_bank(new BitFieldRange(0, 15)),
			F1_reserved_31_16(new BitFieldRange(16, 31)),
			;
			private final BitFieldRange bitRange;
			private Field(BitFieldRange range) {
				bitRange = range;
			}
			@Override
			public BitFieldRange getRange() {
				return bitRange;
			}
		}
		public int getBank() {
			return fields.getField(Field.F0_bank);
		}
		public int getReserved() {
			return fields.getField(Field.F1_reserved_31_16);
		}
		@Override
		public int getValue() {
			return fields.asInt();
		}
		private static BitFields<Field> newFields() {
			return layout.emptyCopy();
		}
		@Override
		public RegisterBlock getBlock() {
			return Ox0B31RftcBlock_HST_RFTC_CLKDBLR_SEL_Selector;
		}
	}

	public static final class ClkDblrCfgRegister  extends BlockBase {
		private static final BitFields<Field> layout = Layouts.values(Field.values());
		private final BitFields<Field> fields = newFields();
		/**
		 * Decodes a raw word into the two 8-bit fields and the 16-bit reserved part.
		 */
		ClkDblrCfgRegister(int value) {
			fields.setValue(value);
		}
		/**
		 * table_entries_in_use sits in bits 0 to 7, loop_cnt in bits 8 to 15 and reserved in bits
		 * 16 to 31. For example, 4 entries with a loop count of 2 and reserved 0 give 0x00000204.
		 */
		ClkDblrCfgRegister(int F0_table_entries_in_use, int F1_loop_cnt, int F2_reserved_31_16) {
			fields.setField(Field.F0_table_entries_in_use, F0_table_entries_in_use);
			fields.setField(Field.F1_loop_cnt, F1_loop_cnt);
			fields.setField(Field.F2_reserved_31_16, F2_reserved_31_16);
		}
		public static enum Field implements BitFieldBounds {
			F0_table_entries_in_use(new BitFieldRange(0, 7)),
			F1_loop_cnt(new BitFieldRange(8, 15)),
			F2_reserved_31_16(new BitFieldRange(16, 31)),
			;
			private final BitFieldRange bitRange;
			private Field(BitFieldRange range) {
				bitRange = range;
			}
			@Override
			public BitFieldRange getRange() {
				return bitRange;
			}
		}
		public int getTableEntriesInUse() {
			return fields.getField(Field.F0_table_entries_in_use);
		}//unsigned int, 0x00 to 0xFF
		public int getLoopCount() {
			return fields.getField(Field.F1_loop_cnt);
		}//unsigned int, 0x00 to 0xFF
		public int getReserved() {
			return fields.getField(Field.F2_reserved_31_16);
		}
		@Override
		public int getValue() {
			return fields.asInt();
		}
		private static BitFields<Field> newFields() {
			return layout.emptyCopy();
		}
		@Override
		public RegisterBlock getBlock() {
			return Ox0B30RftcBlock_HST_RFTC_CLKDBLR_CFG;
		}
	}

	public static final class FwdPwrThresholdRegister  extends BlockBase {
		private static final BitFields<Field> layout = Layouts.values(Field.values());
		private final BitFields<Field> fields = newFields();
		FwdPwrThresholdRegister(int value) {
			fields.setValue(value);
		}
		public static enum Field  implements BitFieldBounds {
			/**
			 * A single field spanning the whole 32-bit word.
			 */
			F0_power_threshold(new BitFieldRange(0, 31)),
			;
			private final BitFieldRange bitRange;
			private Field(BitFieldRange range) {
				bitRange = range;
			}
			@Override
			public BitFieldRange getRange() {
				return bitRange;
			}
		}
		public int getReserved() {
			return fields.getField(Field.F0_power_threshold);
		}
		@Override
		public int getValue() {
			return fields.asInt();
		}
		private static BitFields<Field> newFields() {
			return layout.emptyCopy();
		}
		@Override
		public RegisterBlock getBlock() {
			return Ox0B2CRftcBlock_HST_RFTC_FWDPWRTHRSH;
		}
	}

	public static final class RftcCalRffwdpwrA0Register  extends BlockBase {
		private static final BitFields<Field> layout = Layouts.values(Field.values());
		private final BitFields<Field> fields = newFields();
		RftcCalRffwdpwrA0Register(int value) {
			fields.setValue(value);
		}
		public static enum Field  implements BitFieldBounds {
			F0_a0(new BitFieldRange(0, 31)),
			;
			private final BitFieldRange bitRange;
			private Field(BitFieldRange range) {
				bitRange = range;
			}
			@Override
			public BitFieldRange getRange() {
				return bitRange;
			}
		}
		public int getReserved() {
			return fields.getField(Field.F0_a0);
		}
		@Override
		public int getValue() {
			return fields.asInt();
		}
		private static BitFields<Field> newFields() {
			return layout.emptyCopy();
		}
		@Override
		public RegisterBlock getBlock() {
			return Ox0B2BRftcBlock_HST_RFTC_CAL_RFFWDPWR_A0;
		}
	}

	public static final class RftcCalRffwdpwrA1Register  extends BlockBase {
		private static final BitFields<Field> layout = Layouts.values(Field.values());
		private final BitFields<Field> fields = newFields();
		RftcCalRffwdpwrA1Register(int value) {
			fields.setValue(value);
		}
		public static enum Field implements BitFieldBounds {
			F0_a1(new BitFieldRange(0, 31)),
			;
			private final BitFieldRange bitRange;
			private Field(BitFieldRange range) {
				bitRange = range;
			}
			@Override
			public BitFieldRange getRange() {
				return bitRange;
			}
		}
		public int getReserved() {
			return fields.getField(Field.F0_a1);
		}
		@Override
		public int getValue() {
			return fields.asInt();
		}
		private static BitFields<Field> newFields() {
			return layout.emptyCopy();
		}
		@Override
		public RegisterBlock getBlock() {
			return Ox0B2ARftcBlock_HST_RFTC_CAL_RFFWDPWR_A1;
		}
	}

	/**
	 * Same shape as the other single-field registers, except the layout is held in fieldMap and
	 * the per-instance copy in field.
	 */
	public static final class CalRfFwdPwrA2  extends BlockBase {
		private static final BitFields<Field> fieldMap = Layouts.values(Field.values());
		private final BitFields<Field> field = createField();

		CalRfFwdPwrA2(int value) {
			field.setValue(value);
		}
		public static enum Field implements BitFieldBounds {
			F0_a2(new BitFieldRange(0, 31)),
			;
			private final BitFieldRange bitRange;
			private Field(BitFieldRange range) {
				bitRange = range;
			}
			@Override
			public BitFieldRange getRange() {
				return bitRange;
			}
		}
		public int getReserved() {
			return field.getField(Field.F0_a2);
		}
		@Override
		public int getValue() {
			return field.asInt();
		}
		/**
		 * Returns a fresh empty copy of fieldMap for each instance.
		 */
		private static BitFields<Field> createField() {
			return fieldMap.emptyCopy();
		}
		@Override
		public RegisterBlock getBlock() {
			return Ox0B29RftcBlock_HST_RFTC_CAL_RFFWDPWR_A2;
		}
	}

	/**
	 * Single 32-bit field register that follows the FrqChIndexRegister pattern.
	 */
	public static final class RftcCalGgplus7Register  extends BlockBase {
		private static final BitFields<Field> layout = Layouts.values(Field.values());
		private final BitFields<Field> fields = newFields();
		RftcCalGgplus7Register(int value) {
			fields.setValue(value);
		}
		public static enum Field  implements BitFieldBounds {
			F0_reserved_31_0(new BitFieldRange(0, 31)),
			;
			private final BitFieldRange bitRange;
			private Field(BitFieldRange range) {
				bitRange = range;
			}
			@Override
			public BitFieldRange getRange() {
				return bitRange;
			}
		}
		public int getReserved() {
			return fields.getField(Field.F0_reserved_31_0);
		}
		@Override
		public int getValue() {
			return fields.asInt();
		}
		private static BitFields<Field> newFields() {
			return layout.emptyCopy();
		}
		@Override
		public RegisterBlock getBlock() {
			return Ox0B27RftcBlock_HST_RFTC_CAL_GGPLUS7_X_Ro;
		}
	}

	public static final class Dbg2Register  extends BlockBase {
		/**
		 * Same pattern as the other single-field registers, except the field enum is named
		 * MacDebug2Field.
		 */
		private static final BitFields<MacDebug2Field> layout = Layouts.values(MacDebug2Field.values());
		private final BitFields<MacDebug2Field> register = createLayout();
		Dbg2Register(int value) {
			register.setValue(value);
		}
		public static enum MacDebug2Field implements BitFieldBounds {
			F0_reserved_31_0(new BitFieldRange(0, 31)),
			;
			private final BitFieldRange range;
			private MacDebug2Field(BitFieldRange range) {
				this.range = range;
			}
			@Override
			public BitFieldRange getRange() {
				return range;
			}
		}
		public int getReserved() {
			return register.getField(MacDebug2Field.F0_reserved_31_0);
		}
		@Override
		public int getValue() {
			return register.asInt();
		}
		private static BitFields<MacDebug2Field> createLayout() {
			return layout.emptyCopy();
		}
		@Override
		public RegisterBlock getBlock() {
			// The constant's name begins with 0x00, which matches BlockId.GeneralBlock.
			return Ox0004GeneralBlock_MAC_DBG2;
		}
	}

	public static final class Dbg1Register  extends BlockBase {
		/**
		 * Same pattern as Dbg2Register, except the field enum is named MacDebug1Field.
		 */
		private static final BitFields<MacDebug1Field> layout = Layouts.values(MacDebug1Field.values());
		private final BitFields<MacDebug1Field> register = createLayout();
		Dbg1Register(int value) {
			register.setValue(value);
		}
		public static enum MacDebug1Field implements BitFieldBounds {
			F0_reserved_31_0(new BitFieldRange(0, 31)),
			;
			private final BitFieldRange range;
			private MacDebug1Field(BitFieldRange range) {
				this.range = range;
			}
			@Override
			public BitFieldRange getRange() {
				return range;
			}
		}
		public int getReserved() {
			return register.getField(MacDebug1Field.F0_reserved_31_0);
		}
		@Override
		public int getValue() {
			return register.asInt();
		}
		private static BitFields<MacDebug1Field> createLayout() {
			return layout.emptyCopy();
		}
		@Override
		public RegisterBlock getBlock() {
			// This register also belongs to BlockId.GeneralBlock, the 0x00 block.
			return Ox0003GeneralBlock_MAC_DBG1;
		}
	}

}
