package com.ralvivan;

import com.ralvivan.BitRanges.RangeTable;
import com.ralvivan.support.util.bitfield.BitFields.BitFieldMapper;

/**
 * Each nested register class decodes one 32-bit word through a static field table, and every
 * instance works on its own copy of that table.
 */
enum RegisterBlock {
	;

	/**
	 * Block numbers are not contiguous: 0xD and 0xE are unused, and HostCommandBlock at 0xF0 lies
	 * outside the 0x0 to 0xF span of the others, so it does not fit in four bits.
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

		RFTCBlock(0xB),

		FrequencyBlock(0xC),

		ReservedCustomerBlock(0xF),

		HostCommandBlock(0xF0);

		private final int block;

		private BlockId(final int block) {
			this.block = block;
		}

		/**
		 * Despite its name, this returns the block number given to the constructor, not a bit
		 * range.
		 */
		public int getRange() {
			return block;
		}
	}

	/**
	 * The whole word is one reserved field, and the only way to build it is from a raw value.
	 */
	public static final class Dbg1Register extends BlockBase {

		/**
		 * Built once per class from all field constants in declaration order; instances reach it
		 * only through createLayout, never by writing to it directly.
		 */
		private static final BitFieldMapper<MacDebug1Field> layout = RangeTable
				.table(MacDebug1Field.values());

		private final BitFieldMapper<MacDebug1Field> register;

		Dbg1Register(final int value) {
			super();
			// This must run before setValue, because register is final and the value is stored
			// into the copy, not into the shared static layout.
			this.register = this.createLayout();
			this.register.setValue(value);
		}

		public int getReserved() {
			// The field spans bits 0 to 31, so this reads the same bits as getValue; a word with
			// bit 31 set comes back as a negative int.
			return this.register.getInt(MacDebug1Field.F0_reserved_31_0);
		}

		@Override
		public int getValue() {
			return this.register.asInt();
		}

		public enum MacDebug1Field implements RangeTable.RangeProvider {

			/**
			 * Range bounds are inclusive at both ends, as Range(0, 0) in RftcCalField shows by
			 * naming a single bit; here 0 to 31 is all 32 bits.
			 */
			F0_reserved_31_0(new RangeTable.RangeProvider.Range(0, 31));

			private final RangeTable.RangeProvider.Range range;

			private MacDebug1Field(final RangeTable.RangeProvider.Range
					range) {
				this.range = range;
			}

			@Override
			public RangeTable.RangeProvider.Range getRange() {
				return this.range;
			}
		}

		/**
		 * This is a static method called through this, so the call binds at compile time to this
		 * class's own copy of the template.
		 */
		private static BitFieldMapper<MacDebug1Field> createLayout() {
			return layout.copy();
		}

		@Override
		public RegisterBlock getBlock() {
			return RegisterBlock.Ox0003GeneralBlock_MAC_DBG1;
		}

	}

	/**
	 * This has the same shape as Dbg1Register: one reserved field covers the whole word, and the
	 * value is the only input.
	 */
	public static final class Dbg2Register extends BlockBase {

		private static final BitFieldMapper<MacDebug2Field> layout = RangeTable
				.table(MacDebug2Field.values());

		private final BitFieldMapper<MacDebug2Field> register;

		Dbg2Register(final int value) {
			super();
			this.register = this.createLayout();
			this.register.setValue(value);
		}

		public int getReserved() {
			return this.register.getInt(MacDebug2Field.F0_reserved_31_0);
		}

		@Override
		public int getValue() {
			return this.register.asInt();
		}

		public enum MacDebug2Field implements RangeTable.RangeProvider {

			F0_reserved_31_0(new RangeTable.RangeProvider.Range(0, 31));

			private final RangeTable.RangeProvider.Range range;

			private MacDebug2Field(final RangeTable.RangeProvider.Range
					range) {
				this.range = range;
			}

			@Override
			public RangeTable.RangeProvider.Range getRange() {
				return this.range;
			}
		}

		private static BitFieldMapper<MacDebug2Field> createLayout() {
			return layout.copy();
		}

		@Override
		public RegisterBlock getBlock() {
			return RegisterBlock.Ox0004GeneralBlock_MAC_DBG2;
		}

	}

	/**
	 * The field-by-field constructor and the raw-value constructor give the same result when the
	 * fields together equal the raw word.
	 */
	public static final class LastErrorRegister extends BlockBase {

		private static final BitFieldMapper<LastErrorField> layout = RangeTable
				.table(LastErrorField.values());

		private final BitFieldMapper<LastErrorField> bits;

		LastErrorRegister(final int value) {
			this.bits = this.createLayout();
			this.bits.setValue(value);
		}

		/**
		 * The two fields do not overlap, so the order of the setField calls does not matter; code
		 * 0x0034 with reserved 0x0012 gives getValue 0x00120034.
		 */
		LastErrorRegister(final int F0_code,
							final int F1_reserved_31_16) {
			this.bits = this.createLayout();
			this.bits.setField(LastErrorField.F0_code, F0_code);
			this.bits.setField(LastErrorField.F1_reserved_31_16,
					F1_reserved_31_16);
		}

		public int getCode() {
			return this.bits.getInt(LastErrorField.F0_code);
		}

		public int getReserved() {
			return this.bits.getInt(LastErrorField.F1_reserved_31_16);
		}

		@Override
		public int getValue() {
			return this.bits.asInt();
		}

		public enum LastErrorField implements RangeTable.RangeProvider {

			/**
			 * The code field is 16 bits wide, 0 to 0xFFFF, and together with F1 it covers every
			 * bit of the word exactly once.
			 */
			F0_code(new RangeTable.RangeProvider.Range(0, 15)),

			F1_reserved_31_16(new RangeTable.RangeProvider.Range(16, 31));

			private final RangeTable.RangeProvider.Range range;

			private LastErrorField(final RangeTable.RangeProvider.Range
					range) {
				this.range = range;
			}

			@Override
			public RangeTable.RangeProvider.Range getRange() {
				return this.range;
			}
		}

		private static BitFieldMapper<LastErrorField> createLayout() {
			return layout.copy();
		}

		@Override
		public RegisterBlock getBlock() {
			return RegisterBlock.Ox0006GeneralBlock_MAC_LAST_ERROR_Ro;
		}

	}

	public static final class StateRegister extends BlockBase {

		private static final BitFieldMapper<StateField> layout = RangeTable
				.table(StateField.values());

		private final BitFieldMapper<StateField> bits;

		StateRegister(final int value) {
			this.bits = this.createLayout();
			this.bits.setValue(value);
		}

		/**
		 * Only two bits hold the state, so only 0 to 3 can be represented in F0_state.
		 */
		StateRegister(final int F0_state,
							 final int F1_reserved_31_2) {
			this.bits = this.createLayout();
			this.bits.setField(StateField.F0_state, F0_state);
			this.bits.setField(StateField.F1_reserved_31_2, F1_reserved_31_2);
		}

		public int getState() {
			return this.bits.getInt(StateField.F0_state);
		}

		public int getReserved() {
			return this.bits.getInt(StateField.F1_reserved_31_2);
		}

		@Override
		public int getValue() {
			return this.bits.asInt();
		}

		public enum StateField implements RangeTable.RangeProvider {

			/**
			 * With bit 0 as the lowest bit, a raw value of 0x6 gives state 2 and reserved 1.
			 */
			F0_state(new RangeTable.RangeProvider.Range(0, 1)),

			F1_reserved_31_2(new RangeTable.RangeProvider.Range(2, 31));

			private final RangeTable.RangeProvider.Range range;

			private StateField(final RangeTable.RangeProvider.Range
					range) {
				this.range = range;
			}

			@Override
			public RangeTable.RangeProvider.Range getRange() {
				return this.range;
			}
		}

		private static BitFieldMapper<StateField> createLayout() {
			return layout.copy();
		}

		@Override
		public RegisterBlock getBlock() {
			return RegisterBlock.Ox0007GeneralBlock_MAC_STATE_Ro;
		}

	}

	public static final class XcvrFailCountRegister extends BlockBase {

		private static final BitFieldMapper<XcvrFailCountField> layout = RangeTable
				.table(XcvrFailCountField.values());

		private final BitFieldMapper<XcvrFailCountField> bits;

		XcvrFailCountRegister(final int value) {
			this.bits = this.createLayout();
			this.bits.setValue(value);
		}

		/**
		 * The count uses the full 32 bits; counts of 2^31 or more read back as negative, so use
		 * Integer.toUnsignedLong when the magnitude matters.
		 */
		public int getFailCount() {
			return this.bits.getInt(XcvrFailCountField.F0_fail_count);
		}

		@Override
		public int getValue() {
			return this.bits.asInt();
		}

		public enum XcvrFailCountField implements RangeTable.RangeProvider {

			F0_fail_count(new RangeTable.RangeProvider.Range(0, 31));

			private final RangeTable.RangeProvider.Range range;

			private XcvrFailCountField(final RangeTable.RangeProvider
					.Range range) {
				this.range = range;
			}

			@Override
			public RangeTable.RangeProvider.Range getRange() {
				return this.range;
			}
		}

		private static BitFieldMapper<XcvrFailCountField> createLayout() {
			return layout.copy();
		}

		@Override
		public RegisterBlock getBlock() {
			return RegisterBlock.Ox0008GeneralBlock_MAC_XCVR_HEALTH_CHECK_FAIL_COUNT_Ro;
		}

	}

	public static final class LastCommandDurationRegister extends BlockBase {

		private static final BitFieldMapper<LastCommandDurationField>
				layout = RangeTable.table(LastCommandDurationField
				.values());

		private final BitFieldMapper<LastCommandDurationField> bits;

		LastCommandDurationRegister(final int value) {
			this.bits = this.createLayout();
			this.bits.setValue(value);
		}

		/**
		 * This has the same full-width limit as the fail count: durations of 2^31 ms or more come
		 * back negative from an int getter.
		 */
		public int getDurationMs() {
			return this.bits.getInt(LastCommandDurationField.F0_duration_ms);
		}

		@Override
		public int getValue() {
			return this.bits.asInt();
		}

		public enum LastCommandDurationField implements
				RangeTable.RangeProvider {

			F0_duration_ms(new RangeTable.RangeProvider.Range(0, 31));

			private final RangeTable.RangeProvider.Range range;

			private LastCommandDurationField(final RangeTable.RangeProvider
					.Range range) {
				this.range = range;
			}

			@Override
			public RangeTable.RangeProvider.Range getRange() {
				return this.range;
			}
		}

		private static BitFieldMapper<LastCommandDurationField>
				createLayout() {
			return layout.copy();
		}

		@Override
		public RegisterBlock getBlock() {
			return RegisterBlock
					.Ox0009GeneralBlock_MAC_LAST_COMMAND_DURATION_Ro;
		}

	}

	public static final class KeyRegister extends BlockBase {

		/**
		 * fieldSet and createRegister play the same roles that layout and createLayout play in the
		 * other registers.
		 */
		private static final BitFieldMapper<KeyField> fieldSet = RangeTable
				.table(KeyField.values());

		private final BitFieldMapper<KeyField> bits;

		KeyRegister(final int value) {
			this.bits = this.createRegister();
			this.bits.setValue(value);
		}

		public int getKey() {
			return this.bits.getInt(KeyField.F0_key);
		}

		@Override
		public int getValue() {
			return this.bits.asInt();
		}

		public enum KeyField implements RangeTable.RangeProvider {

			F0_key(new RangeTable.RangeProvider.Range(0, 31));

			private final RangeTable.RangeProvider.Range range;

			private KeyField(final RangeTable.RangeProvider.Range range) {
				this.range = range;
			}

			@Override
			public RangeTable.RangeProvider.Range getRange() {
				return this.range;
			}
		}

		private static BitFieldMapper<KeyField> createRegister() {
			return fieldSet.copy();
		}

		@Override
		public RegisterBlock getBlock() {
			return RegisterBlock.Ox000AGeneralBlock_MAC_KEY_Ro;
		}

	}

	public static final class ErrorDiagSelRegister extends BlockBase {

		private static final BitFieldMapper<ErrorDiagSelField> layout =
				RangeTable.table(ErrorDiagSelField.values());

		private final BitFieldMapper<ErrorDiagSelField> bits;

		ErrorDiagSelRegister(final int value) {
			this.bits = this.createLayout();
			this.bits.setValue(value);
		}

		public int getBank() {
			return this.bits.getInt(ErrorDiagSelField.F0_bank);
		}

		@Override
		public int getValue() {
			return this.bits.asInt();
		}

		public enum ErrorDiagSelField implements RangeTable.RangeProvider {

			F0_bank(new RangeTable.RangeProvider.Range(0, 31));

			private final RangeTable.RangeProvider.Range range;

			private ErrorDiagSelField(final RangeTable.RangeProvider.Range
					range) {
				this.range = range;
			}

			@Override
			public RangeTable.RangeProvider.Range getRange() {
				return this.range;
			}
		}

		private static BitFieldMapper<ErrorDiagSelField> createLayout() {
			return layout.copy();
		}

		@Override
		public RegisterBlock getBlock() {
			return RegisterBlock
					.Ox000BGeneralBlock_MAC_ERROR_DIAGNOSTIC_SEL_Selector;
		}

	}

	public static final class ErrorDiagBankedRegister extends BlockBase {

		private static final BitFieldMapper<ErrorDiagBankedField> layout =
				RangeTable.table(ErrorDiagBankedField.values());

		private final BitFieldMapper<ErrorDiagBankedField> bits;

		ErrorDiagBankedRegister(final int value) {
			this.bits = this.createLayout();
			this.bits.setValue(value);
		}

		public int getDiagCode() {
			return this.bits.getInt(ErrorDiagBankedField.F0_diag_code);
		}

		@Override
		public int getValue() {
			return this.bits.asInt();
		}

		public enum ErrorDiagBankedField implements RangeTable.RangeProvider {

			F0_diag_code(new RangeTable.RangeProvider.Range(0, 31));

			private final RangeTable.RangeProvider.Range range;

			private ErrorDiagBankedField(final RangeTable.RangeProvider
					.Range range) {
				this.range = range;
			}

			@Override
			public RangeTable.RangeProvider.Range getRange() {
				return this.range;
			}
		}

		private static BitFieldMapper<ErrorDiagBankedField> createLayout() {
			return layout.copy();
		}

		@Override
		public RegisterBlock getBlock() {
			return RegisterBlock
					.Ox000CGeneralBlock_MAC_ERROR_DIAGNOSTIC_BankedRo;
		}

	}

	public static final class RftcCalRegister extends BlockBase {

		private static final BitFieldMapper<RftcCalField> layout = RangeTable
				.table(RftcCalField.values());

		private final BitFieldMapper<RftcCalField> bits;

		RftcCalRegister(final int value) {
			this.bits = this.createLayout();
			this.bits.setValue(value);
		}

		/**
		 * Parameters follow the bit order F0 to F10; F0 to F9 are one bit each, so only 0 and 1
		 * are meaningful for them.
		 */
		RftcCalRegister(final int F0_rftc_cal_rffwdpwr,
							 final int F1_rftc_cal_rfrevpwr,
							 final int F2_rftc_cal_ambient_temp,
							 final int F3_rftc_cal_xcvr_temp,
							 final int F4_rftc_cal_ant_sense,
							 final int F5_rftc_cal_pa_temp,
							 final int F6_rftc_cal_pa_current,
							 final int F7_rftc_cal_pa_bias_dac,
							 final int F8_rftc_cal_epc_rssi,
							 final int F9_rftc_cal_gross_gain,
							 final int F10_reserved_31_10) {
			this.bits = this.createLayout();
			this.bits.setField(RftcCalField.F0_rftc_cal_rffwdpwr,
					F0_rftc_cal_rffwdpwr);
			this.bits.setField(RftcCalField.F1_rftc_cal_rfrevpwr,
					F1_rftc_cal_rfrevpwr);
			this.bits.setField(RftcCalField.F2_rftc_cal_ambient_temp,
					F2_rftc_cal_ambient_temp);
			this.bits.setField(RftcCalField.F3_rftc_cal_xcvr_temp,
					F3_rftc_cal_xcvr_temp);
			this.bits.setField(RftcCalField.F4_rftc_cal_ant_sense,
					F4_rftc_cal_ant_sense);
			this.bits.setField(RftcCalField.F5_rftc_cal_pa_temp,
					F5_rftc_cal_pa_temp);
			this.bits.setField(RftcCalField.F6_rftc_cal_pa_current,
					F6_rftc_cal_pa_current);
			this.bits.setField(RftcCalField.F7_rftc_cal_pa_bias_dac,
					F7_rftc_cal_pa_bias_dac);
			this.bits.setField(RftcCalField.F8_rftc_cal_epc_rssi,
					F8_rftc_cal_epc_rssi);
			this.bits.setField(RftcCalField.F9_rftc_cal_gross_gain,
					F9_rftc_cal_gross_gain);
			this.bits.setField(RftcCalField.F10_reserved_31_10,
					F10_reserved_31_10);
		}

		public int getRffwdpwr() {
			return this.bits.getInt(RftcCalField.F0_rftc_cal_rffwdpwr);
		}

		public int getRfrevpwr() {
			return this.bits.getInt(RftcCalField.F1_rftc_cal_rfrevpwr);
		}

		public int getAmbientTemp() {
			return this.bits.getInt(RftcCalField.F2_rftc_cal_ambient_temp);
		}

		public int getXcvrTemp() {
			return this.bits.getInt(RftcCalField.F3_rftc_cal_xcvr_temp);
		}

		public int getAntSense() {
			return this.bits.getInt(RftcCalField.F4_rftc_cal_ant_sense);
		}

		public int getPaTemp() {
			return this.bits.getInt(RftcCalField.F5_rftc_cal_pa_temp);
		}

		public int getPaCurrent() {
			return this.bits.getInt(RftcCalField.F6_rftc_cal_pa_current);
		}

		public int getPaBiasDac() {
			return this.bits.getInt(RftcCalField.F7_rftc_cal_pa_bias_dac);
		}

		public int getEpcRssi() {
			return this.bits.getInt(RftcCalField.F8_rftc_cal_epc_rssi);
		}

		public int getGrossGain() {
			return this.bits.getInt(RftcCalField.F9_rftc_cal_gross_gain);
		}

		public int getReserved() {
			return this.bits.getInt(RftcCalField.F10_reserved_31_10);
		}

		@Override
		public int getValue() {
			return this.bits.asInt();
		}

		public enum RftcCalField implements RangeTable.RangeProvider {

			/**
			 * Ten one-bit flags occupy bits 0 to 9. For example, 0x205 sets bits 0, 2 and 9, so
			 * rffwdpwr, ambient temp and gross gain read 1 and the rest read 0.
			 */
			F0_rftc_cal_rffwdpwr(new RangeTable.RangeProvider.Range(0, 0)),

			F1_rftc_cal_rfrevpwr(new RangeTable.RangeProvider.Range(1, 1)),

			F2_rftc_cal_ambient_temp(new
					RangeTable.RangeProvider.Range(2, 2)),

			F3_rftc_cal_xcvr_temp(new RangeTable.RangeProvider.Range(3, 3)),

			F4_rftc_cal_ant_sense(new RangeTable.RangeProvider.Range(4, 4)),

			F5_rftc_cal_pa_temp(new RangeTable.RangeProvider.Range(5, 5)),

			F6_rftc_cal_pa_current(new RangeTable.RangeProvider.Range(6, 6)),

			F7_rftc_cal_pa_bias_dac(new RangeTable.RangeProvider.Range(7, 7)),

			F8_rftc_cal_epc_rssi(new RangeTable.RangeProvider.Range(8, 8)),

			F9_rftc_cal_gross_gain(new RangeTable.RangeProvider.Range(9, 9)),

			/**
			 * The reserved span is 22 bits wide, from 10 to 31 inclusive.
			 */
			F10_reserved_31_10(new RangeTable.RangeProvider.Range(10, 31));

			private final RangeTable.RangeProvider.Range range;

			private RftcCalField(final RangeTable.RangeProvider.Range
					range) {
				this.range = range;
			}

			@Override
			public RangeTable.RangeProvider.Range getRange() {
				return this.range;
			}
		}

		private static BitFieldMapper<RftcCalField> createLayout() {
			return layout.copy();
		}

		@Override
		public RegisterBlock getBlock() {
			return RegisterBlock.
							Ox000DGeneralBlock_MAC_FW_DEFAULT_VALUE_SOURCE_Ro;
		}

	}

	public static final class NvUpdateControlRegister extends BlockBase {

		private static final BitFieldMapper<NvUpdateControlField> layout =
				RangeTable.table(NvUpdateControlField.values());

		private final BitFieldMapper<NvUpdateControlField> bits;

		NvUpdateControlRegister(final int value) {
			this.bits = this.createLayout();
			this.bits.setValue(value);
		}

		/**
		 * Parameter order equals bit order: the mode takes 2 bits, the reserved part 14 bits, and
		 * unlock_sector_0 the upper 16 bits.
		 */
		NvUpdateControlRegister(final int F0_update_mode,
							 final int F1_reserved_15_2,
							 final int F2_unlock_sector_0) {
			this.bits = this.createLayout();
			this.bits.setField(NvUpdateControlField.F0_update_mode,
					F0_update_mode);
			this.bits.setField(NvUpdateControlField.F1_reserved_15_2,
					F1_reserved_15_2);
			this.bits.setField(NvUpdateControlField.F2_unlock_sector_0,
					F2_unlock_sector_0);
		}

		public int getUpdateMode() {
			return this.bits.getInt(NvUpdateControlField.F0_update_mode);
		}

		public int getReserved() {
			return this.bits.getInt(NvUpdateControlField.F1_reserved_15_2);
		}

		public int getUnlockSector0() {
			return this.bits.getInt(NvUpdateControlField.F2_unlock_sector_0);
		}

		@Override
		public int getValue() {
			return this.bits.asInt();
		}

		public enum NvUpdateControlField implements RangeTable.RangeProvider {

			/**
			 * For example, 0x00010002 gives update mode 2, reserved 0 and unlock_sector_0 1.
			 */
			F0_update_mode(new RangeTable.RangeProvider.Range(0, 1)),

			F1_reserved_15_2(new RangeTable.RangeProvider.Range(2, 15)),

			/**
			 * Because this field sits in the top half, a value with bit 15 set makes the whole
			 * word negative as an int.
			 */
			F2_unlock_sector_0(new RangeTable.RangeProvider.Range(16, 31));

			private final RangeTable.RangeProvider.Range range;

			private NvUpdateControlField(final RangeTable.RangeProvider
					.Range range) {
				this.range = range;
			}

			@Override
			public RangeTable.RangeProvider.Range getRange() {
				return this.range;
			}
		}

		private static BitFieldMapper<NvUpdateControlField> createLayout() {
			return layout.copy();
		}

		@Override
		public RegisterBlock getBlock() {
			return RegisterBlock.Ox000EGeneralBlock_MAC_NV_UPDATE_CONTROL;
		}

	}

	public static final class BlVersionRegister extends BlockBase {

		private static final BitFieldMapper<BlVersionField> layout =
				RangeTable.table(BlVersionField.values());

		private final BitFieldMapper<BlVersionField> bits;

		BlVersionRegister(final int value) {
			this.bits = this.createLayout();
			this.bits.setValue(value);
		}

		/**
		 * Parameters run from the lowest byte to the highest, which is the reverse of the usual
		 * major.minor reading order.
		 */
		BlVersionRegister(final int F0_release_number,
			final int F1_maintenance_version,
			final int F2_minor_version,
			final int F3_major_version) {
			this.bits = this.createLayout();
			this.bits.setField(BlVersionField.F0_release_number,
					F0_release_number);
			this.bits.setField(BlVersionField.F1_maintenance_version,
					F1_maintenance_version);
			this.bits.setField(BlVersionField.F2_minor_version,
					F2_minor_version);
			this.bits.setField(BlVersionField.F3_major_version,
					F3_major_version);
		}

		public int getReleaseNumber() {
			return this.bits.getInt(BlVersionField.F0_release_number);
		}

		public int getMaintenanceVersion() {
			return this.bits.getInt(BlVersionField.F1_maintenance_version);
		}

		public int getMinorVersion() {
			return this.bits.getInt(BlVersionField.F2_minor_version);
		}

		public int getMajorVersion() {
			return this.bits.getInt(BlVersionField.F3_major_version);
		}

		@Override
		public int getValue() {
			return this.bits.asInt();
		}

		public enum BlVersionField implements RangeTable.RangeProvider {

			/**
			 * One byte per part, with major in the top byte: 0x01020304 gives major 1, minor 2,
			 * maintenance 3 and release 4.
			 */
			F0_release_number(new RangeTable.RangeProvider.Range(0 /* 0 byte */, 7 /* 0 byte */)),

			F1_maintenance_version(new RangeTable.RangeProvider.Range(8 /* 1 byte */, 15 /* 1 byte */)),

			F2_minor_version(new RangeTable.RangeProvider.Range(16 /* 2 byte */, 23 /* 2 byte */)),

			F3_major_version(new RangeTable.RangeProvider.Range(24 /* 3 byte */, 31 /* 3 byte */));

			private final RangeTable.RangeProvider.Range range;

			private BlVersionField(
	final RangeTable.RangeProvider.Range range) {
				this.range = range;
			}

			@Override
			public RangeTable.RangeProvider.Range getRange() {
				return this.range;
			}
		}

		private static BitFieldMapper<BlVersionField> createLayout() {
			return layout.copy();
		}

		@Override
		public RegisterBlock getBlock() {
			return RegisterBlock.Ox000FGeneralBlock_MAC_BL_VER_Ro;
		}

	}

	public static final class ActiveFwRegister extends BlockBase {

		private static final BitFieldMapper<ActiveFwField> layout =
				RangeTable.table(ActiveFwField.values());

		private final BitFieldMapper<ActiveFwField> bits;

		ActiveFwRegister(final int value) {
			this.bits = this.createLayout();
			this.bits.setValue(value);
		}

		ActiveFwRegister(final int F0_active_fw,
							 final int F1_reserved_31_1) {
			this.bits = this.createLayout();
			this.bits.setField(ActiveFwField.F0_active_fw, F0_active_fw);
			this.bits.setField(ActiveFwField.F1_reserved_31_1, F1_reserved_31_1);
		}

		public int getActiveFw() {
			return this.bits.getInt(ActiveFwField.F0_active_fw);
		}

		public int getReserved() {
			return this.bits.getInt(ActiveFwField.F1_reserved_31_1);
		}

		@Override
		public int getValue() {
			return this.bits.asInt();
		}

		public enum ActiveFwField implements RangeTable.RangeProvider {

			/**
			 * This is a single bit, so getActiveFw returns only 0 or 1.
			 */
			F0_active_fw(new RangeTable.RangeProvider.Range(0, 0)),

			F1_reserved_31_1(new RangeTable.RangeProvider.Range(1, 31));

			private final RangeTable.RangeProvider.Range range;

			private ActiveFwField(final RangeTable.RangeProvider.Range
					range) {
				this.range = range;
			}

			@Override
			public RangeTable.RangeProvider.Range getRange() {
				return this.range;
			}
		}

		private static BitFieldMapper<ActiveFwField> createLayout() {
			return layout.copy();
		}

		@Override
		public RegisterBlock getBlock() {
			return RegisterBlock.Ox0010GeneralBlock_MAC_ACTIVE_FW_Ro;
		}

	}

	public static final class CrcRegister extends BlockBase {

		private static final BitFieldMapper<CrcField> fieldSet =
				RangeTable.table(CrcField.values());

		private final BitFieldMapper<CrcField> bits;

		CrcRegister(final int value) {
			this.bits = this.createFieldSet();
			this.bits.setValue(value);
		}

		/**
		 * The CRC fills all 32 bits; comparing the int results for equality works whatever the
		 * sign, but print or widen the value as unsigned.
		 */
		public int getCrc() {
			return this.bits.getInt(CrcField.F0_crc);
		}

		@Override
		public int getValue() {
			return this.bits.asInt();
		}

		public enum CrcField implements RangeTable.RangeProvider {

			F0_crc(new RangeTable.RangeProvider.Range(0, 31));

			private final RangeTable.RangeProvider.Range range;

			private CrcField(final RangeTable.RangeProvider.Range range) {
				this.range = range;
			}

			@Override
			public RangeTable.RangeProvider.Range getRange() {
				return this.range;
			}
		}

		private static BitFieldMapper<CrcField> createFieldSet() {
			return fieldSet.copy();
		}

		@Override
		public RegisterBlock getBlock() {
			return RegisterBlock.Ox0011GeneralBlock_MAC_FW_CRC_Ro;
		}

	}

	public static final class MicroprocessorIdRegister extends BlockBase {

		private static final BitFieldMapper<MicroprocessorIdField> layout =
				RangeTable.table(MicroprocessorIdField.values());

		private final BitFieldMapper<MicroprocessorIdField> bits;

		MicroprocessorIdRegister(final int value) {
			this.bits = this.createLayout();
			this.bits.setValue(value);
		}

		/**
		 * The chip id takes the full word, so the same sign caveat applies when it is shown or
		 * widened.
		 */
		public int getChipId() {
			return this.bits.getInt(MicroprocessorIdField.F0_chip_id);
		}

		@Override
		public int getValue() {
			return this.bits.asInt();
		}

		public enum MicroprocessorIdField implements RangeTable.RangeProvider {

			F0_chip_id(new RangeTable.RangeProvider.Range(0, 31));

			private final RangeTable.RangeProvider.Range range;

			private MicroprocessorIdField(final RangeTable.RangeProvider.Range range) {
				this.range = range;
			}

			@Override
			public RangeTable.RangeProvider.Range getRange() {
				return this.range;
			}
		}

		private static BitFieldMapper<MicroprocessorIdField> createLayout() {
			return layout.copy();
		}

		@Override
		public RegisterBlock getBlock() {
			return RegisterBlock.Ox0012GeneralBlock_MAC_MICROPROCESSOR_ID_Ro;
		}

	}

}
