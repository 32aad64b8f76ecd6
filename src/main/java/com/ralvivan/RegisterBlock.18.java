package com.ralvivan;

import com.ralvivan.RegisterLayouts.RangeTable;
import com.ralvivan.RegisterLayouts.RangeTable.RangeProvider.Range;
import com.ralvivan.support.util.ProtocolTransceiver.BitFields.BitFieldMapper;

enum RegisterBlock {
	/**
	 * An enum body that declares members after its constants needs this semicolon, even when the
	 * constant list is empty.
	 */
	;

	public enum BlockId {
		/**
		 * Block numbers run from 0x00 to 0xC without gaps, skip 0xD and 0xE, then continue at 0xF
		 * and 0xF0. Because of that gap, ordinal() matches the block number only up to
		 * FrequencyBlock: ReservedCustomerBlock has ordinal 13 but number 0xF. Look numbers up
		 * through getRange(), not ordinal().
		 */
		GeneralBlock(0x00), TestBlock(0x01), PlatformControlBlock(0x02), ProtocolSchedulerBlock(0x03), MACBypassBlock(
				0x04), OEMConfigBlock(0x05), GPIOBlock(0x06), AntennaBlock(0x07), TagSelectBlock(0x08), InventoryBlock(
						0x09), TagAccessBlock(0xA), RFTCBlock(0xB), FrequencyBlock(0xC),

		ReservedCustomerBlock(0xF), HostCommandBlock(0xF0);

		private final int block;

		private BlockId(int block) {
			this.block = block;
		}

		/**
		 * Returns the block number passed to the constructor, for example 0xB for RFTCBlock or
		 * 0xF0 for HostCommandBlock.
		 */
		public int getRange() {
			return this.block;
		}
	}

	/**
	 * Holds one 32-bit word for the register constant returned by getBlock(). There are no setters
	 * and the mapper field is final, so the word is fixed once constructed. The same pattern
	 * repeats in every register class below.
	 */
	public static final class Dbg1Register extends BlockBase {

		public enum MacDebug1Field implements RangeTable.RangeProvider {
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

		private final BitFieldMapper<MacDebug1Field> register;

		/**
		 * Built once per class in the static block below and used only as a template. Nothing in
		 * this class writes to it; instances start from copy() in createRegister.
		 */
		private final static BitFieldMapper<MacDebug1Field> layout;
		static {
			layout = RangeTable.<MacDebug1Field>buildTable(MacDebug1Field.values());
		}

		/**
		 * Every constructor goes through here because the constructors call setValue or setField
		 * on the mapper they hold. Writing into the shared layout instead could change the
		 * starting state for every later instance of this class.
		 */
		private static BitFieldMapper<MacDebug1Field> createRegister() {
			return layout.copy();
		}

		/**
		 * Each register class returns its own constant here. Callers that tell registers apart by
		 * getBlock() depend on no two classes sharing one.
		 */
		@Override
		public RegisterBlock getBlock() {
			return Ox0003GeneralBlock_MAC_DBG1;
		}

		/**
		 * Package-private, so only code in com.ralvivan can create instances. The value loads all 32
		 * bits at once. The single field spans bits 0..31, so getReserved() covers the same bits
		 * as getValue().
		 */
		Dbg1Register(int value) {
			this.register = createRegister();
			this.register.setValue(value);
		}

		public int getReserved() {
			return this.register.getInt(MacDebug1Field.F0_reserved_31_0);
		}

		@Override
		public int getValue() {
			return this.register.asInt();
		}

	}

	/**
	 * Same shape as Dbg1Register. Only the constant returned by getBlock() and the field enum type
	 * differ.
	 */
	public static final class Dbg2Register extends BlockBase {

		public enum MacDebug2Field implements RangeTable.RangeProvider {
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

		private final BitFieldMapper<MacDebug2Field> register;

		private final static BitFieldMapper<MacDebug2Field> layout;
		static {
			layout = RangeTable.<MacDebug2Field>buildTable(MacDebug2Field.values());
		}

		private static BitFieldMapper<MacDebug2Field> createRegister() {
			return layout.copy();
		}

		@Override
		public RegisterBlock getBlock() {
			return Ox0004GeneralBlock_MAC_DBG2;
		}

		Dbg2Register(int value) {
			this.register = createRegister();
			this.register.setValue(value);
		}

		public int getReserved() {
			return this.register.getInt(MacDebug2Field.F0_reserved_31_0);
		}

		@Override
		public int getValue() {
			return this.register.asInt();
		}

	}

	/**
	 * A single field spans bits 0..31, so getTimeout() and getValue() cover the same bits.
	 */
	public static final class PllLockTimeoutRegister extends BlockBase {

		public enum PllLockTimeoutFields implements RangeTable.RangeProvider {
			F0_timeout(new Range(0, 31));

			private final Range range;

			private PllLockTimeoutFields(Range range) {
				this.range = range;
			}

			@Override
			public Range getRange() {
				return this.range;
			}
		}

		private final BitFieldMapper<PllLockTimeoutFields> register;

		private final static BitFieldMapper<PllLockTimeoutFields> layout;
		static {
			layout = RangeTable.<PllLockTimeoutFields>buildTable(PllLockTimeoutFields.values());
		}

		private static BitFieldMapper<PllLockTimeoutFields> createRegister() {
			return layout.copy();
		}

		@Override
		public RegisterBlock getBlock() {
			return Ox0B4ARftcBlock_HST_RFTC_PLLLOCKTIMEOUT;
		}

		PllLockTimeoutRegister(int value) {
			this.register = createRegister();
			this.register.setValue(value);
		}

		public int getTimeout() {
			return this.register.getInt(PllLockTimeoutFields.F0_timeout);
		}

		@Override
		public int getValue() {
			return this.register.asInt();
		}

	}

	/**
	 * A single field spans bits 0..31, so getDelay() and getValue() cover the same bits.
	 */
	public static final class BerReadDelayRegister extends BlockBase {

		public enum BerReadDelayFields implements RangeTable.RangeProvider {
			F0_delay(new Range(0, 31));

			private final Range range;

			private BerReadDelayFields(Range range) {
				this.range = range;
			}

			@Override
			public Range getRange() {
				return this.range;
			}
		}

		private final BitFieldMapper<BerReadDelayFields> register;

		private final static BitFieldMapper<BerReadDelayFields> layout;
		static {
			layout = RangeTable.<BerReadDelayFields>buildTable(BerReadDelayFields.values());
		}

		private static BitFieldMapper<BerReadDelayFields> createRegister() {
			return layout.copy();
		}

		@Override
		public RegisterBlock getBlock() {
			return Ox0B4ERftcBlock_HST_RFTC_BERREADDELAY;
		}

		BerReadDelayRegister(int value) {
			this.register = createRegister();
			this.register.setValue(value);
		}

		public int getDelay() {
			return this.register.getInt(BerReadDelayFields.F0_delay);
		}

		@Override
		public int getValue() {
			return this.register.asInt();
		}

	}

	/**
	 * This and the ADC register classes that follow share one shape: a single 32-bit field read
	 * through getAdcValue(). They differ only in the constant returned by getBlock().
	 */
	public static final class FwdRfPowerAdcRegister extends BlockBase {

		public enum FwdRfPowerAdcFields implements RangeTable.RangeProvider {
			F0_adc_val(new Range(0, 31));

			private final Range range;

			private FwdRfPowerAdcFields(Range range) {
				this.range = range;
			}

			@Override
			public Range getRange() {
				return this.range;
			}
		}

		private final BitFieldMapper<FwdRfPowerAdcFields> register;

		private final static BitFieldMapper<FwdRfPowerAdcFields> layout;
		static {
			layout = RangeTable.<FwdRfPowerAdcFields>buildTable(FwdRfPowerAdcFields.values());
		}

		private static BitFieldMapper<FwdRfPowerAdcFields> createRegister() {
			return layout.copy();
		}

		@Override
		public RegisterBlock getBlock() {
			return Ox0B50RftcBlock_MAC_RFTC_FWDRFPWRRAWADC;
		}

		FwdRfPowerAdcRegister(int value) {
			this.register = createRegister();
			this.register.setValue(value);
		}

		public int getAdcValue() {
			return this.register.getInt(FwdRfPowerAdcFields.F0_adc_val);
		}

		@Override
		public int getValue() {
			return this.register.asInt();
		}

	}

	public static final class RevRfPowerAdcRegister extends BlockBase {

		public enum RevRfPowerAdcFields implements RangeTable.RangeProvider {
			F0_adc_val(new Range(0, 31));

			private final Range range;

			private RevRfPowerAdcFields(Range range) {
				this.range = range;
			}

			@Override
			public Range getRange() {
				return this.range;
			}
		}

		private final BitFieldMapper<RevRfPowerAdcFields> register;

		private final static BitFieldMapper<RevRfPowerAdcFields> layout;
		static {
			layout = RangeTable.<RevRfPowerAdcFields>buildTable(RevRfPowerAdcFields.values());
		}

		private static BitFieldMapper<RevRfPowerAdcFields> createRegister() {
			return layout.copy();
		}

		@Override
		public RegisterBlock getBlock() {
			return Ox0B51RftcBlock_MAC_RFTC_REVRFPWRRAWADC;
		}

		RevRfPowerAdcRegister(int value) {
			this.register = createRegister();
			this.register.setValue(value);
		}

		public int getAdcValue() {
			return this.register.getInt(RevRfPowerAdcFields.F0_adc_val);
		}

		@Override
		public int getValue() {
			return this.register.asInt();
		}

	}

	public static final class AntSenseAdcRegister extends BlockBase {

		public enum AntSenseAdcFields implements RangeTable.RangeProvider {
			F0_adc_val(new Range(0, 31));

			private final Range range;

			private AntSenseAdcFields(Range range) {
				this.range = range;
			}

			@Override
			public Range getRange() {
				return this.range;
			}
		}

		private final BitFieldMapper<AntSenseAdcFields> register;

		private final static BitFieldMapper<AntSenseAdcFields> layout;
		static {
			layout = RangeTable.<AntSenseAdcFields>buildTable(AntSenseAdcFields.values());
		}

		private static BitFieldMapper<AntSenseAdcFields> createRegister() {
			return layout.copy();
		}

		@Override
		public RegisterBlock getBlock() {
			return Ox0B52RftcBlock_MAC_RFTC_ANTSENSERAWADC;
		}

		AntSenseAdcRegister(int value) {
			this.register = createRegister();
			this.register.setValue(value);
		}

		public int getAdcValue() {
			return this.register.getInt(AntSenseAdcFields.F0_adc_val);
		}

		@Override
		public int getValue() {
			return this.register.asInt();
		}

	}

	public static final class AmbTempAdcRegister extends BlockBase {

		public enum AmbTempAdcFields implements RangeTable.RangeProvider {
			F0_adc_val(new Range(0, 31));

			private final Range range;

			private AmbTempAdcFields(Range range) {
				this.range = range;
			}

			@Override
			public Range getRange() {
				return this.range;
			}
		}

		private final BitFieldMapper<AmbTempAdcFields> register;

		private final static BitFieldMapper<AmbTempAdcFields> layout;
		static {
			layout = RangeTable.<AmbTempAdcFields>buildTable(AmbTempAdcFields.values());
		}

		private static BitFieldMapper<AmbTempAdcFields> createRegister() {
			return layout.copy();
		}

		@Override
		public RegisterBlock getBlock() {
			return Ox0B53RftcBlock_MAC_RFTC_AMBTEMPRAWADC;
		}

		AmbTempAdcRegister(int value) {
			this.register = createRegister();
			this.register.setValue(value);
		}

		public int getAdcValue() {
			return this.register.getInt(AmbTempAdcFields.F0_adc_val);
		}

		@Override
		public int getValue() {
			return this.register.asInt();
		}

	}

	public static final class PaTempAdcRegister extends BlockBase {

		public enum PaTempAdcFields implements RangeTable.RangeProvider {
			F0_adc_val(new Range(0, 31));

			private final Range range;

			private PaTempAdcFields(Range range) {
				this.range = range;
			}

			@Override
			public Range getRange() {
				return this.range;
			}
		}

		private final BitFieldMapper<PaTempAdcFields> register;

		private final static BitFieldMapper<PaTempAdcFields> layout;
		static {
			layout = RangeTable.<PaTempAdcFields>buildTable(PaTempAdcFields.values());
		}

		private static BitFieldMapper<PaTempAdcFields> createRegister() {
			return layout.copy();
		}

		@Override
		public RegisterBlock getBlock() {
			return Ox0B54RftcBlock_MAC_RFTC_PATEMPRAWADC;
		}

		PaTempAdcRegister(int value) {
			this.register = createRegister();
			this.register.setValue(value);
		}

		public int getAdcValue() {
			return this.register.getInt(PaTempAdcFields.F0_adc_val);
		}

		@Override
		public int getValue() {
			return this.register.asInt();
		}

	}

	public static final class XcvrTempAdcRegister extends BlockBase {

		public enum XcvrTempAdcFields implements RangeTable.RangeProvider {
			F0_adc_val(new Range(0, 31));

			private final Range range;

			private XcvrTempAdcFields(Range range) {
				this.range = range;
			}

			@Override
			public Range getRange() {
				return this.range;
			}
		}

		private final BitFieldMapper<XcvrTempAdcFields> register;

		private final static BitFieldMapper<XcvrTempAdcFields> layout;
		static {
			layout = RangeTable.<XcvrTempAdcFields>buildTable(XcvrTempAdcFields.values());
		}

		private static BitFieldMapper<XcvrTempAdcFields> createRegister() {
			return layout.copy();
		}

		@Override
		public RegisterBlock getBlock() {
			return Ox0B55RftcBlock_MAC_RFTC_XCVRTEMPRAWADC;
		}

		XcvrTempAdcRegister(int value) {
			this.register = createRegister();
			this.register.setValue(value);
		}

		public int getAdcValue() {
			return this.register.getInt(XcvrTempAdcFields.F0_adc_val);
		}

		@Override
		public int getValue() {
			return this.register.asInt();
		}

	}

	/**
	 * Despite its similar name, this class is separate from PaCurrentAdcRegister and returns a
	 * different constant from getBlock(). Its single field also spans bits 0..31.
	 */
	public static final class PaCurrentRegister extends BlockBase {

		public enum PaCurrentFields implements RangeTable.RangeProvider {
			F0_pa_current(new Range(0, 31));

			private final Range range;

			private PaCurrentFields(Range range) {
				this.range = range;
			}

			@Override
			public Range getRange() {
				return this.range;
			}
		}

		private final BitFieldMapper<PaCurrentFields> register;

		private final static BitFieldMapper<PaCurrentFields> layout;
		static {
			layout = RangeTable.<PaCurrentFields>buildTable(PaCurrentFields.values());
		}

		private static BitFieldMapper<PaCurrentFields> createRegister() {
			return layout.copy();
		}

		@Override
		public RegisterBlock getBlock() {
			return Ox0B56RftcBlock_MAC_RFTC_PACURRENT_Ro;
		}

		PaCurrentRegister(int value) {
			this.register = createRegister();
			this.register.setValue(value);
		}

		public int getCurrent() {
			return this.register.getInt(PaCurrentFields.F0_pa_current);
		}

		@Override
		public int getValue() {
			return this.register.asInt();
		}

	}

	public static final class PaCurrentAdcRegister extends BlockBase {

		public enum PaCurrentAdcFields implements RangeTable.RangeProvider {
			F0_adc_val(new Range(0, 31));

			private final Range range;

			private PaCurrentAdcFields(Range range) {
				this.range = range;
			}

			@Override
			public Range getRange() {
				return this.range;
			}
		}

		private final BitFieldMapper<PaCurrentAdcFields> register;

		private final static BitFieldMapper<PaCurrentAdcFields> layout;
		static {
			layout = RangeTable.<PaCurrentAdcFields>buildTable(PaCurrentAdcFields.values());
		}

		private static BitFieldMapper<PaCurrentAdcFields> createRegister() {
			return layout.copy();
		}

		@Override
		public RegisterBlock getBlock() {
			return Ox0B57RftcBlock_MAC_RFTC_PACURRENTADC;
		}

		PaCurrentAdcRegister(int value) {
			this.register = createRegister();
			this.register.setValue(value);
		}

		public int getAdcValue() {
			return this.register.getInt(PaCurrentAdcFields.F0_adc_val);
		}

		@Override
		public int getValue() {
			return this.register.asInt();
		}

	}

	public static final class ActiveProfileRegister extends BlockBase {

		public enum ActiveProfileFields implements RangeTable.RangeProvider {
			/**
			 * F0_profile spans bits 0..7, giving 8 bits and values 0..255. F1_reserved_31_8 spans
			 * bits 8..31, giving 24 bits. For example, 0x00000105 gives getProfile() = 5 and
			 * getReservedHigh() = 1, counting bit 0 as least significant.
			 */
			F0_profile(new Range(0, 7)), F1_reserved_31_8(new Range(8, 31));

			private final Range range;

			private ActiveProfileFields(Range range) {
				this.range = range;
			}

			@Override
			public Range getRange() {
				return this.range;
			}
		}

		private final BitFieldMapper<ActiveProfileFields> register;

		private final static BitFieldMapper<ActiveProfileFields> layout;
		static {
			layout = RangeTable.<ActiveProfileFields>buildTable(ActiveProfileFields.values());
		}

		private static BitFieldMapper<ActiveProfileFields> createRegister() {
			return layout.copy();
		}

		@Override
		public RegisterBlock getBlock() {
			return Ox0B5FRftcBlock_HST_RFTC_ACTIVE_PROFILE_Ro;
		}

		ActiveProfileRegister(int value) {
			this.register = createRegister();
			this.register.setValue(value);
		}

		/**
		 * Builds the word field by field on a fresh copy of the layout. F0_profile must fit in 8
		 * bits and F1_reserved_31_8 in 24 bits. The two ranges do not overlap, so the order of the
		 * setField calls does not matter.
		 */
		ActiveProfileRegister(int F0_profile, int F1_reserved_31_8) {
			this.register = createRegister();
			this.register.setField(ActiveProfileFields.F0_profile, F0_profile);
			this.register.setField(ActiveProfileFields.F1_reserved_31_8, F1_reserved_31_8);
		}

		/**
		 * Returns a value in 0..255, since F0_profile spans bits 0..7.
		 */
		public int getProfile() {
			return this.register.getInt(ActiveProfileFields.F0_profile);
		}

		/**
		 * Returns bits 8..31 as one value of up to 24 bits.
		 */
		public int getReservedHigh() {
			return this.register.getInt(ActiveProfileFields.F1_reserved_31_8);
		}

		@Override
		public int getValue() {
			return this.register.asInt();
		}

	}

	/**
	 * Same 8/24 split as ActiveProfileRegister, but with its own field enum. Because
	 * BitFieldMapper is typed by that enum, fields of one class cannot be passed to the other's
	 * mapper.
	 */
	public static final class CurrentProfileRegister extends BlockBase {

		public enum CurrentProfileFields implements RangeTable.RangeProvider {
			F0_profile(new Range(0, 7)), F1_reserved_31_8(new Range(8, 31));

			private final Range range;

			private CurrentProfileFields(Range range) {
				this.range = range;
			}

			@Override
			public Range getRange() {
				return this.range;
			}
		}

		private final BitFieldMapper<CurrentProfileFields> register;

		private final static BitFieldMapper<CurrentProfileFields> layout;
		static {
			layout = RangeTable.<CurrentProfileFields>buildTable(CurrentProfileFields.values());
		}

		private static BitFieldMapper<CurrentProfileFields> createRegister() {
			return layout.copy();
		}

		@Override
		public RegisterBlock getBlock() {
			return Ox0B60RftcBlock_HST_RFTC_CURRENT_PROFILE;
		}

		/**
		 * Loads all 32 bits in one call. Both fields are then read from that word, so no setField
		 * call is needed.
		 */
		CurrentProfileRegister(int value) {
			this.register = createRegister();
			this.register.setValue(value);
		}

		/**
		 * F0_profile must fit in 8 bits and F1_reserved_31_8 in 24 bits. The ranges do not
		 * overlap, so the order of the setField calls does not matter.
		 */
		CurrentProfileRegister(int F0_profile, int F1_reserved_31_8) {
			this.register = createRegister();
			this.register.setField(CurrentProfileFields.F0_profile, F0_profile);
			this.register.setField(CurrentProfileFields.F1_reserved_31_8, F1_reserved_31_8);
		}

		public int getProfile() {
			return this.register.getInt(CurrentProfileFields.F0_profile);
		}

		public int getReservedHigh() {
			return this.register.getInt(CurrentProfileFields.F1_reserved_31_8);
		}

		@Override
		public int getValue() {
			return this.register.asInt();
		}

	}

	/**
	 * Same 8/24 split as the profile registers; F0_bank takes values 0..255.
	 */
	public static final class ProfSelectRegister extends BlockBase {

		public enum ProfSelectFields implements RangeTable.RangeProvider {
			F0_bank(new Range(0, 7)), F1_reserved_31_8(new Range(8, 31));

			private final Range range;

			private ProfSelectFields(Range range) {
				this.range = range;
			}

			@Override
			public Range getRange() {
				return this.range;
			}
		}

		private final BitFieldMapper<ProfSelectFields> register;

		private final static BitFieldMapper<ProfSelectFields> layout;
		static {
			layout = RangeTable.<ProfSelectFields>buildTable(ProfSelectFields.values());
		}

		private static BitFieldMapper<ProfSelectFields> createRegister() {
			return layout.copy();
		}

		@Override
		public RegisterBlock getBlock() {
			return Ox0B61RftcBlock_HST_RFTC_PROF_SEL_Selector;
		}

		ProfSelectRegister(int value) {
			this.register = createRegister();
			this.register.setValue(value);
		}

		/**
		 * F0_bank must fit in 8 bits and F1_reserved_31_8 in 24 bits. The order of the two
		 * setField calls does not matter because the ranges do not overlap.
		 */
		ProfSelectRegister(int F0_bank, int F1_reserved_31_8) {
			this.register = createRegister();
			this.register.setField(ProfSelectFields.F0_bank, F0_bank);
			this.register.setField(ProfSelectFields.F1_reserved_31_8, F1_reserved_31_8);
		}

		/**
		 * Returns a value in 0..255, since F0_bank spans bits 0..7.
		 */
		public int getBank() {
			return this.register.getInt(ProfSelectFields.F0_bank);
		}

		public int getReservedHigh() {
			return this.register.getInt(ProfSelectFields.F1_reserved_31_8);
		}

		@Override
		public int getValue() {
			return this.register.asInt();
		}

	}

	public static final class ProfCfgRegister extends BlockBase {

		public enum ProfCfgFields implements RangeTable.RangeProvider {
			/**
			 * Bit ranges are inclusive at both ends. Range(0, 0) is a one-bit field, and Range(3,
			 * 31) covers the remaining 29 bits. Together the four fields tile all 32 bits without
			 * overlap.
			 */
			F0_status(new Range(0, 0)), F1_drm(new Range(1, 1)), F2_modified(new Range(2, 2)), F3_reserved_31_3(
					new Range(3, 31));

			private final Range range;

			private ProfCfgFields(Range range) {
				this.range = range;
			}

			@Override
			public Range getRange() {
				return this.range;
			}
		}

		private final BitFieldMapper<ProfCfgFields> register;

		private final static BitFieldMapper<ProfCfgFields> layout;
		static {
			layout = RangeTable.<ProfCfgFields>buildTable(ProfCfgFields.values());
		}

		private static BitFieldMapper<ProfCfgFields> createRegister() {
			return layout.copy();
		}

		@Override
		public RegisterBlock getBlock() {
			return Ox0B62RftcBlock_MAC_RFTC_PROF_CFG_Banked;
		}

		/**
		 * Loads all 32 bits at once. The four getters then read slices of the same word, and
		 * getValue() returns it whole.
		 */
		ProfCfgRegister(int value) {
			this.register = createRegister();
			this.register.setValue(value);
		}

		/**
		 * F0_status, F1_drm and F2_modified are one bit each, so their arguments should be 0 or 1.
		 * F3_reserved_31_3 takes up to 29 bits. The ranges do not overlap, so the order of the
		 * setField calls does not change the result.
		 */
		ProfCfgRegister(int F0_status, int F1_drm, int F2_modified, int F3_reserved_31_3) {
			this.register = createRegister();
			this.register.setField(ProfCfgFields.F0_status, F0_status);
			this.register.setField(ProfCfgFields.F1_drm, F1_drm);
			this.register.setField(ProfCfgFields.F2_modified, F2_modified);
			this.register.setField(ProfCfgFields.F3_reserved_31_3, F3_reserved_31_3);
		}

		/**
		 * Returns 0 or 1, since F0_status spans only bit 0.
		 */
		public int getStatus() {
			return this.register.getInt(ProfCfgFields.F0_status);
		}

		/**
		 * Returns 0 or 1, since F1_drm spans only bit 1.
		 */
		public int getDrm() {
			return this.register.getInt(ProfCfgFields.F1_drm);
		}

		/**
		 * Counting bit 0 as least significant, a word of 0x00000005 gives getStatus() = 1,
		 * getDrm() = 0 and getModified() = 1.
		 */
		public int getModified() {
			return this.register.getInt(ProfCfgFields.F2_modified);
		}

		/**
		 * Returns bits 3..31 as one value of up to 29 bits.
		 */
		public int getReservedHigh() {
			return this.register.getInt(ProfCfgFields.F3_reserved_31_3);
		}

		@Override
		public int getValue() {
			return this.register.asInt();
		}

	}

	/**
	 * Like ProfIdLowRegister and ProfIdVerRegister, this class holds one full 32-bit field.
	 * Nothing in these classes combines the three words.
	 */
	public static final class ProfIdHighRegister extends BlockBase {

		public enum ProfIdHighFields implements RangeTable.RangeProvider {
			F0_id_high(new Range(0, 31));

			private final Range range;

			private ProfIdHighFields(Range range) {
				this.range = range;
			}

			@Override
			public Range getRange() {
				return this.range;
			}
		}

		private final BitFieldMapper<ProfIdHighFields> register;

		private final static BitFieldMapper<ProfIdHighFields> layout;
		static {
			layout = RangeTable.<ProfIdHighFields>buildTable(ProfIdHighFields.values());
		}

		private static BitFieldMapper<ProfIdHighFields> createRegister() {
			return layout.copy();
		}

		@Override
		public RegisterBlock getBlock() {
			return Ox0B63RftcBlock_MAC_RFTC_PROF_ID_HIGH_Banked;
		}

		ProfIdHighRegister(int value) {
			this.register = createRegister();
			this.register.setValue(value);
		}

		/**
		 * Reads bits 0..31, the same span getValue() reports.
		 */
		public int getIdHigh() {
			return this.register.getInt(ProfIdHighFields.F0_id_high);
		}

		@Override
		public int getValue() {
			return this.register.asInt();
		}

	}

	public static final class ProfIdLowRegister extends BlockBase {

		public enum ProfIdLowFields implements RangeTable.RangeProvider {
			F0_id_low(new Range(0, 31));

			private final Range range;

			private ProfIdLowFields(Range range) {
				this.range = range;
			}

			@Override
			public Range getRange() {
				return this.range;
			}
		}

		private final BitFieldMapper<ProfIdLowFields> register;

		private final static BitFieldMapper<ProfIdLowFields> layout;
		static {
			layout = RangeTable.<ProfIdLowFields>buildTable(ProfIdLowFields.values());
		}

		private static BitFieldMapper<ProfIdLowFields> createRegister() {
			return layout.copy();
		}

		@Override
		public RegisterBlock getBlock() {
			return Ox0B64RftcBlock_MAC_RFTC_PROF_ID_LOW_Banked;
		}

		ProfIdLowRegister(int value) {
			this.register = createRegister();
			this.register.setValue(value);
		}

		/**
		 * Reads bits 0..31, the same span getValue() reports.
		 */
		public int getIdLow() {
			return this.register.getInt(ProfIdLowFields.F0_id_low);
		}

		@Override
		public int getValue() {
			return this.register.asInt();
		}

	}

	public static final class ProfIdVerRegister extends BlockBase {

		public enum ProfIdVerFields implements RangeTable.RangeProvider {
			F0_id_ver(new Range(0, 31));

			private final Range range;

			private ProfIdVerFields(Range range) {
				this.range = range;
			}

			@Override
			public Range getRange() {
				return this.range;
			}
		}

		private final BitFieldMapper<ProfIdVerFields> register;

		private final static BitFieldMapper<ProfIdVerFields> layout;
		static {
			layout = RangeTable.<ProfIdVerFields>buildTable(ProfIdVerFields.values());
		}

		private static BitFieldMapper<ProfIdVerFields> createRegister() {
			return layout.copy();
		}

		@Override
		public RegisterBlock getBlock() {
			return Ox0B65RftcBlock_MAC_RFTC_PROF_IDVER_Banked;
		}

		ProfIdVerRegister(int value) {
			this.register = createRegister();
			this.register.setValue(value);
		}

		/**
		 * Reads bits 0..31, the same span getValue() reports.
		 */
		public int getIdVer() {
			return this.register.getInt(ProfIdVerFields.F0_id_ver);
		}

		@Override
		public int getValue() {
			return this.register.asInt();
		}

	}

	/**
	 * A single field spans the whole word; there is no separate layout for protocol bits.
	 */
	public static final class ProfProtocolRegister extends BlockBase {

		public enum ProfProtocolFields implements RangeTable.RangeProvider {
			F0_reserved_31_0(new Range(0, 31));

			private final Range range;

			private ProfProtocolFields(Range range) {
				this.range = range;
			}

			@Override
			public Range getRange() {
				return this.range;
			}
		}

		private final BitFieldMapper<ProfProtocolFields> register;

		private final static BitFieldMapper<ProfProtocolFields> layout;
		static {
			layout = RangeTable.<ProfProtocolFields>buildTable(ProfProtocolFields.values());
		}

		private static BitFieldMapper<ProfProtocolFields> createRegister() {
			return layout.copy();
		}

		@Override
		public RegisterBlock getBlock() {
			return Ox0B66RftcBlock_MAC_RFTC_PROF_PROTOCOL_Banked;
		}

		ProfProtocolRegister(int value) {
			this.register = createRegister();
			this.register.setValue(value);
		}

		/**
		 * Reads F0_reserved_31_0, which spans bits 0..31, the same span getValue() reports.
		 */
		public int getProtocol() {
			return this.register.getInt(ProfProtocolFields.F0_reserved_31_0);
		}

		@Override
		public int getValue() {
			return this.register.asInt();
		}

	}
}
