package com.ralvivan;

import com.ralvivan.RegisterLayout.RangeTable;
import com.ralvivan.support.util.bits.BitFields.BitFieldMapper;

/**
 * Only a namespace for the register views below: the enum has no constants, so it is never
 * instantiated, and its nested types carry all the behavior.
 */
enum RegisterBlock {

	/**
	 * This semicolon ends an empty constant list; it must stay, or the nested type declarations
	 * that follow will not compile.
	 */
	;

	/**
	 * Numeric block identifiers. The values are not contiguous: no constant uses 0x0D or 0x0E, and
	 * the last one is 0xF0. Code that maps a raw id back to a constant must search by value, not
	 * index by it.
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
		
		private final int block;
		private BlockId(int block) {
			this.block = block;
		}
		/**
		 * Returns the raw block id given to the constant, not a bit range, despite the method
		 * name.
		 */
		public int getRange() {
			return block;
		}
	}

	// Each register below works on its own copy of the shared bit layout of its fields.
	public final static class Dbg1Register extends BlockBase {

		/**
		 * Built once when the class initializes, from the field enum's declared order. It is only
		 * ever read through copy(), so instances never write into it.
		 */
		private static final BitFieldMapper<MacDebug1Field> layout;
	    static {
	        layout = RangeTable.buildTable(MacDebug1Field.values());
	    }

	    private final BitFieldMapper<MacDebug1Field> register;
	    
		/**
		 * Takes the whole 32-bit word and splits it into fields through a fresh copy of the
		 * layout.
		 */
		Dbg1Register(int value) {
			this.register = createLayout();
			register.setValue(value);
		}
		public int getReserved() {
			return register.getValue(MacDebug1Field.F0_reserved_31_0);
		}
		@Override
		public int getValue() {
			return register.asInt();
		}
		/**
		 * Every instance gets a separate mapper, so setValue on one register cannot change the
		 * fields another one reports.
		 */
		private static BitFieldMapper<MacDebug1Field> createLayout() {
			return layout.copy();
		}

		/**
		 * Ranges are inclusive bit positions. Here a single field covers bits 0..31, so the
		 * reserved value is the entire word.
		 */
		public static enum MacDebug1Field implements RangeTable.RangeProvider {
			F0_reserved_31_0(new RangeTable.RangeProvider.Range(0, 31)),
		    ;
			private final RangeTable.RangeProvider.Range range;
			private MacDebug1Field(RangeTable.RangeProvider.Range range) {
				this.range = range;
			}
			@Override
			public RangeTable.RangeProvider.Range getRange() {
				return range;
			}
		}

		/**
		 * Links this view to its RegisterBlock constant. Each class in this file returns a
		 * different constant.
		 */
		@Override
		public RegisterBlock getBlock() {
			return Ox0003GeneralBlock_MAC_DBG1;
		}

	}

	public final static class Dbg2Register extends BlockBase {

		private static final BitFieldMapper<MacDebug2Field> layout;
	    static {
	        layout = RangeTable.buildTable(MacDebug2Field.values());
	    }

	    private final BitFieldMapper<MacDebug2Field> register;
	    
		Dbg2Register(int value) {
			this.register = createLayout();
			register.setValue(value);
		}
		public int getReserved() {
			return register.getValue(MacDebug2Field.F0_reserved_31_0);
		}
		@Override
		public int getValue() {
			return register.asInt();
		}
		private static BitFieldMapper<MacDebug2Field> createLayout() {
			return layout.copy();
		}

		public static enum MacDebug2Field implements RangeTable.RangeProvider {
			F0_reserved_31_0(new RangeTable.RangeProvider.Range(0, 31)),
		    ;
			private final RangeTable.RangeProvider.Range range;
			private MacDebug2Field(RangeTable.RangeProvider.Range range) {
				this.range = range;
			}
			@Override
			public RangeTable.RangeProvider.Range getRange() {
				return range;
			}
		}

		@Override
		public RegisterBlock getBlock() {
			return Ox0004GeneralBlock_MAC_DBG2;
		}

	}

	public final static class RevPowerLevelRegister extends BlockBase {

		private static final BitFieldMapper<RevPowerLevelField> fieldDefs;
		static {
			fieldDefs = RangeTable.buildTable(RevPowerLevelField.values());
		}
		private final BitFieldMapper<RevPowerLevelField> fields;

		RevPowerLevelRegister(int value) {
			this.fields = createFields();
			this.fields.setValue(value);
		}
		
		/**
		 * Raw field contents with no scaling or unit conversion; the same holds for every
		 * single-field getter here.
		 */
		public int getReversePower() {
			return fields.getValue(RevPowerLevelField.F0_reverse_power);
		}
		@Override
		public int getValue() {
			return fields.asInt();
		}
		
		private static BitFieldMapper<RevPowerLevelField> createFields() {
			return fieldDefs.copy();
		}
	
		public static enum RevPowerLevelField implements RangeTable.RangeProvider {
			F0_reverse_power(new RangeTable.RangeProvider.Range(0, 31)),
		    ;
			private final RangeTable.RangeProvider.Range range;
			private RevPowerLevelField(RangeTable.RangeProvider.Range range) {
				this.range = range;
			}
			@Override
			public RangeTable.RangeProvider.Range getRange() {
				return range;
			}
		}


		@Override
		public RegisterBlock getBlock() {
			return Ox0B04RftcBlock_MAC_RFTC_REVPWRLEV_Ro;
		}
		
	}

	public final static class RevPowerThresholdRegister extends BlockBase {

		private static final BitFieldMapper<RevPowerThresholdField> fieldDefs;
		static {
			fieldDefs = RangeTable.buildTable(RevPowerThresholdField.values());
		}
		private final BitFieldMapper<RevPowerThresholdField> fields;

		RevPowerThresholdRegister(int value) {
			this.fields = createFields();
			this.fields.setValue(value);
		}
		
		public int getPowerThreshold() {
			return fields.getValue(RevPowerThresholdField.F0_power_threshold);
		}
		@Override
		public int getValue() {
			return fields.asInt();
		}
		
		private static BitFieldMapper<RevPowerThresholdField> createFields() {
			return fieldDefs.copy();
		}
	
		public static enum RevPowerThresholdField implements RangeTable.RangeProvider {
			F0_power_threshold(new RangeTable.RangeProvider.Range(0, 31)),
		    ;
			private final RangeTable.RangeProvider.Range range;
			private RevPowerThresholdField(RangeTable.RangeProvider.Range range) {
				this.range = range;
			}
			@Override
			public RangeTable.RangeProvider.Range getRange() {
				return range;
			}
		}


		@Override
		public RegisterBlock getBlock() {
			return Ox0B05RftcBlock_HST_RFTC_REVPWRTHRSH;
		}
		
	}

	public final static class AmbientTempRegister extends BlockBase {

		private static final BitFieldMapper<AmbientTempField> fieldDefs;
		static {
			fieldDefs = RangeTable.buildTable(AmbientTempField.values());
		}
		private final BitFieldMapper<AmbientTempField> fields;

		AmbientTempRegister(int value) {
			this.fields = createFields();
			this.fields.setValue(value);
		}
		
		/**
		 * The temperature comes back exactly as stored in the full 32-bit field. Any offset or
		 * unit is applied by the caller, not here.
		 */
		public int getTemperature() {
			return fields.getValue(AmbientTempField.F0_temperature);
		}
		@Override
		public int getValue() {
			return fields.asInt();
		}
		
		private static BitFieldMapper<AmbientTempField> createFields() {
			return fieldDefs.copy();
		}
	
		public static enum AmbientTempField implements RangeTable.RangeProvider {
			F0_temperature(new RangeTable.RangeProvider.Range(0, 31)),
		    ;
			private final RangeTable.RangeProvider.Range range;
			private AmbientTempField(RangeTable.RangeProvider.Range range) {
				this.range = range;
			}
			@Override
			public RangeTable.RangeProvider.Range getRange() {
				return range;
			}
		}


		@Override
		public RegisterBlock getBlock() {
			return Ox0B06RftcBlock_MAC_RFTC_AMBIENTTEMP_Ro;
		}
		
	}

	public final static class AmbientTempThresholdRegister extends BlockBase {

		private static final BitFieldMapper<AmbientTempThresholdField> fieldDefs;
		static {
			fieldDefs = RangeTable.buildTable(AmbientTempThresholdField.values());
		}
		private final BitFieldMapper<AmbientTempThresholdField> fields;

		AmbientTempThresholdRegister(int value) {
			this.fields = createFields();
			this.fields.setValue(value);
		}
		
		public int getThreshold() {
			return fields.getValue(AmbientTempThresholdField.F0_threshold);
		}
		@Override
		public int getValue() {
			return fields.asInt();
		}
		
		private static BitFieldMapper<AmbientTempThresholdField> createFields() {
			return fieldDefs.copy();
		}
	
		public static enum AmbientTempThresholdField implements RangeTable.RangeProvider {
			F0_threshold(new RangeTable.RangeProvider.Range(0, 31)),
		    ;
			private final RangeTable.RangeProvider.Range range;
			private AmbientTempThresholdField(RangeTable.RangeProvider.Range range) {
				this.range = range;
			}
			@Override
			public RangeTable.RangeProvider.Range getRange() {
				return range;
			}
		}


		@Override
		public RegisterBlock getBlock() {
			return Ox0B07RftcBlock_HST_RFTC_AMBIENTTEMPTHRSH;
		}
		
	}

	public final static class XcvrTempRegister extends BlockBase {

		private static final BitFieldMapper<XcvrTempField> fieldDefs;
		static {
			fieldDefs = RangeTable.buildTable(XcvrTempField.values());
		}
		private final BitFieldMapper<XcvrTempField> fields;

		XcvrTempRegister(int value) {
			this.fields = createFields();
			this.fields.setValue(value);
		}
		
		public int getTemperature() {
			return fields.getValue(XcvrTempField.F0_temperature);
		}
		@Override
		public int getValue() {
			return fields.asInt();
		}
		
		private static BitFieldMapper<XcvrTempField> createFields() {
			return fieldDefs.copy();
		}
	
		public static enum XcvrTempField implements RangeTable.RangeProvider {
			F0_temperature(new RangeTable.RangeProvider.Range(0, 31)),
		    ;
			private final RangeTable.RangeProvider.Range range;
			private XcvrTempField(RangeTable.RangeProvider.Range range) {
				this.range = range;
			}
			@Override
			public RangeTable.RangeProvider.Range getRange() {
				return range;
			}
		}


		@Override
		public RegisterBlock getBlock() {
			return Ox0B08RftcBlock_MAC_RFTC_XCVRTEMP_Ro;
		}
		
	}

	public final static class XcvrTempThresholdRegister extends BlockBase {

		private static final BitFieldMapper<XcvrTempThresholdField> fieldDefs;
		static {
			fieldDefs = RangeTable.buildTable(XcvrTempThresholdField.values());
		}
		private final BitFieldMapper<XcvrTempThresholdField> fields;

		XcvrTempThresholdRegister(int value) {
			this.fields = createFields();
			this.fields.setValue(value);
		}
		
		public int getThreshold() {
			return fields.getValue(XcvrTempThresholdField.F0_threshold);
		}
		@Override
		public int getValue() {
			return fields.asInt();
		}
		
		private static BitFieldMapper<XcvrTempThresholdField> createFields() {
			return fieldDefs.copy();
		}
	
		public static enum XcvrTempThresholdField implements RangeTable.RangeProvider {
			F0_threshold(new RangeTable.RangeProvider.Range(0, 31)),
		    ;
			private final RangeTable.RangeProvider.Range range;
			private XcvrTempThresholdField(RangeTable.RangeProvider.Range range) {
				this.range = range;
			}
			@Override
			public RangeTable.RangeProvider.Range getRange() {
				return range;
			}
		}


		@Override
		public RegisterBlock getBlock() {
			return Ox0B09RftcBlock_HST_RFTC_XCVRTEMPTHRESH;
		}
		
	}

	public final static class PaTempRegister extends BlockBase {

		private static final BitFieldMapper<PaTempField> fieldDefs;
		static {
			fieldDefs = RangeTable.buildTable(PaTempField.values());
		}
		private final BitFieldMapper<PaTempField> fields;

		PaTempRegister(int value) {
			this.fields = createFields();
			this.fields.setValue(value);
		}
		
		public int getTemperature() {
			return fields.getValue(PaTempField.F0_temperature);
		}
		@Override
		public int getValue() {
			return fields.asInt();
		}
		
		private static BitFieldMapper<PaTempField> createFields() {
			return fieldDefs.copy();
		}
	
		public static enum PaTempField implements RangeTable.RangeProvider {
			F0_temperature(new RangeTable.RangeProvider.Range(0, 31)),
		    ;
			private final RangeTable.RangeProvider.Range range;
			private PaTempField(RangeTable.RangeProvider.Range range) {
				this.range = range;
			}
			@Override
			public RangeTable.RangeProvider.Range getRange() {
				return range;
			}
		}


		@Override
		public RegisterBlock getBlock() {
			return Ox0B0ARftcBlock_MAC_RFTC_PATEMP_Ro;
		}
		
	}

	/**
	 * Same pattern as the other single-field registers, but its enum is named Field and its mapper
	 * field. Code that refers to it by type must use these names.
	 */
	public final static class PaTempThreshold extends BlockBase {

		private static final BitFieldMapper<Field> fieldDefs;
		static {
			fieldDefs = RangeTable.buildTable(Field.values());
		}
		private final BitFieldMapper<Field> field;

		PaTempThreshold(int value) {
			this.field = createField();
			this.field.setValue(value);
		}
		
		public int getThreshold() {
			return field.getValue(Field.F0_threshold);
		}
		@Override
		public int getValue() {
			return field.asInt();
		}
		
		private static BitFieldMapper<Field> createField() {
			return fieldDefs.copy();
		}
	
		public static enum Field implements RangeTable.RangeProvider {
			F0_threshold(new RangeTable.RangeProvider.Range(0, 31)),
		    ;
			private final RangeTable.RangeProvider.Range range;
			private Field(RangeTable.RangeProvider.Range range) {
				this.range = range;
			}
			@Override
			public RangeTable.RangeProvider.Range getRange() {
				return range;
			}
		}


		@Override
		public RegisterBlock getBlock() {
			return Ox0B0BRftcBlock_HST_RFTC_PATEMPTHRSH;
		}
		
	}

	public final static class PaAiwDelayRegister extends BlockBase {

		private static final BitFieldMapper<PaAiwDelayField> fieldDefs;
		static {
			fieldDefs = RangeTable.buildTable(PaAiwDelayField.values());
		}
		private final BitFieldMapper<PaAiwDelayField> fields;

		PaAiwDelayRegister(int value) {
			this.fields = createFields();
			this.fields.setValue(value);
		}
		
		public int getAiwDelay() {
			return fields.getValue(PaAiwDelayField.F0_aiw_delay);
		}
		@Override
		public int getValue() {
			return fields.asInt();
		}
		
		private static BitFieldMapper<PaAiwDelayField> createFields() {
			return fieldDefs.copy();
		}
	
		public static enum PaAiwDelayField implements RangeTable.RangeProvider {
			F0_aiw_delay(new RangeTable.RangeProvider.Range(0, 31)),
		    ;
			private final RangeTable.RangeProvider.Range range;
			private PaAiwDelayField(RangeTable.RangeProvider.Range range) {
				this.range = range;
			}
			@Override
			public RangeTable.RangeProvider.Range getRange() {
				return range;
			}
		}


		@Override
		public RegisterBlock getBlock() {
			return Ox0B0DRftcBlock_HST_RFTC_PAPWRCTL_AIWDELAY;
		}
		
	}

	public final static class PaPowerCtrlStat0Register extends BlockBase {

		private static final BitFieldMapper<PaPowerCtrlStat0Field> fieldDefs;
		static {
			fieldDefs = RangeTable.buildTable(PaPowerCtrlStat0Field.values());
		}
		private final BitFieldMapper<PaPowerCtrlStat0Field> fields;

		PaPowerCtrlStat0Register(int value) {
			this.fields = createFields();
			this.fields.setValue(value);
		}
		/**
		 * Builds the word field by field, starting from an empty copy of the layout, instead of
		 * from a raw value. Both fields are set, so nothing from a previous value can survive.
		 */
		PaPowerCtrlStat0Register(
			int F0_ramp_step_count,
			int F1_time_to_90) {
			this.fields = createFields();
			this.fields.setField(PaPowerCtrlStat0Field.F0_ramp_step_count, F0_ramp_step_count);
			this.fields.setField(PaPowerCtrlStat0Field.F1_time_to_90, F1_time_to_90);
		}
		
		public int getRampStepCount() {
			return fields.getValue(PaPowerCtrlStat0Field.F0_ramp_step_count);
		}
		public int getTimeToNinety() {
			return fields.getValue(PaPowerCtrlStat0Field.F1_time_to_90);
		}
		@Override
		public int getValue() {
			return fields.asInt();
		}
		
		private static BitFieldMapper<PaPowerCtrlStat0Field> createFields() {
			return fieldDefs.copy();
		}
	
		/**
		 * Two 16-bit halves: F0 in bits 0..15 and F1 in bits 16..31. Each holds 0..65535. Together
		 * the ranges fill the word with no gap or overlap, so widening one field means narrowing
		 * the other.
		 */
		public static enum PaPowerCtrlStat0Field implements RangeTable.RangeProvider {
			F0_ramp_step_count(new RangeTable.RangeProvider.Range(0, 15)),
			F1_time_to_90(new RangeTable.RangeProvider.Range(16, 31)),
		    ;
			private final RangeTable.RangeProvider.Range range;
			private PaPowerCtrlStat0Field(RangeTable.RangeProvider.Range range) {
				this.range = range;
			}
			@Override
			public RangeTable.RangeProvider.Range getRange() {
				return range;
			}
		}



		@Override
		public RegisterBlock getBlock() {
			return Ox0B0ERftcBlock_MAC_RFTC_PAPWRCTL_STAT0;
		}
		
	}

	public final static class PaPowerCtrlStat1Register extends BlockBase {

		private static final BitFieldMapper<PaPowerCtrlStat1Field> fieldDefs;
		static {
			fieldDefs = RangeTable.buildTable(PaPowerCtrlStat1Field.values());
		}
		private final BitFieldMapper<PaPowerCtrlStat1Field> fields;

		PaPowerCtrlStat1Register(int value) {
			this.fields = createFields();
			this.fields.setValue(value);
		}
		/**
		 * Same two-halves layout as STAT0. Both arguments go through setField, so each must fit in
		 * 16 bits (0..65535).
		 */
		PaPowerCtrlStat1Register(
			int F0_achieved_90,
			int F1_time_to_settle) {
			this.fields = createFields();
			this.fields.setField(PaPowerCtrlStat1Field.F0_achieved_90, F0_achieved_90);
			this.fields.setField(PaPowerCtrlStat1Field.F1_time_to_settle, F1_time_to_settle);
		}
		
		public int getAchievedNinety() {
			return fields.getValue(PaPowerCtrlStat1Field.F0_achieved_90);
		}
		public int getTimeToSettle() {
			return fields.getValue(PaPowerCtrlStat1Field.F1_time_to_settle);
		}
		@Override
		public int getValue() {
			return fields.asInt();
		}
		
		private static BitFieldMapper<PaPowerCtrlStat1Field> createFields() {
			return fieldDefs.copy();
		}
	
		/**
		 * Bits 0..15 and 16..31, the same split as the other PA power-control status registers.
		 */
		public static enum PaPowerCtrlStat1Field implements RangeTable.RangeProvider {
			F0_achieved_90(new RangeTable.RangeProvider.Range(0, 15)),
			F1_time_to_settle(new RangeTable.RangeProvider.Range(16, 31)),
		    ;
			private final RangeTable.RangeProvider.Range range;
			private PaPowerCtrlStat1Field(RangeTable.RangeProvider.Range range) {
				this.range = range;
			}
			@Override
			public RangeTable.RangeProvider.Range getRange() {
				return range;
			}
		}



		@Override
		public RegisterBlock getBlock() {
			return Ox0B0FRftcBlock_MAC_RFTC_PAPWRCTL_STAT1;
		}
		
	}

	public final static class PaPowerCtrlStat2Register extends BlockBase {

		private static final BitFieldMapper<PaPowerCtrlStat2Field> fieldDefs;
		static {
			fieldDefs = RangeTable.buildTable(PaPowerCtrlStat2Field.values());
		}
		private final BitFieldMapper<PaPowerCtrlStat2Field> fields;

		PaPowerCtrlStat2Register(int value) {
			this.fields = createFields();
			this.fields.setValue(value);
		}
		/**
		 * Sets overshoot percent into the low half and its time into the high half. Swapping the
		 * arguments swaps the halves.
		 */
		PaPowerCtrlStat2Register(
			int F0_percent_overshoot,
			int F1_time_max_overshoot) {
			this.fields = createFields();
			this.fields.setField(PaPowerCtrlStat2Field.F0_percent_overshoot, F0_percent_overshoot);
			this.fields.setField(PaPowerCtrlStat2Field.F1_time_max_overshoot, F1_time_max_overshoot);
		}
		
		public int getPercentOvershoot() {
			return fields.getValue(PaPowerCtrlStat2Field.F0_percent_overshoot);
		}
		public int getTimeMaxOvershoot() {
			return fields.getValue(PaPowerCtrlStat2Field.F1_time_max_overshoot);
		}
		@Override
		public int getValue() {
			return fields.asInt();
		}
		
		private static BitFieldMapper<PaPowerCtrlStat2Field> createFields() {
			return fieldDefs.copy();
		}
	
		/**
		 * Bits 0..15 and 16..31. The percent is stored as a plain 16-bit number and is not limited
		 * to 100 here.
		 */
		public static enum PaPowerCtrlStat2Field implements RangeTable.RangeProvider {
			F0_percent_overshoot(new RangeTable.RangeProvider.Range(0, 15)),
			F1_time_max_overshoot(new RangeTable.RangeProvider.Range(16, 31)),
		    ;
			private final RangeTable.RangeProvider.Range range;
			private PaPowerCtrlStat2Field(RangeTable.RangeProvider.Range range) {
				this.range = range;
			}
			@Override
			public RangeTable.RangeProvider.Range getRange() {
				return range;
			}
		}



		@Override
		public RegisterBlock getBlock() {
			return Ox0B10RftcBlock_MAC_RFTC_PAPWRCTL_STAT2;
		}
		
	}

	public final static class PaPowerCtrlStat3Register extends BlockBase {

		private static final BitFieldMapper<PaPowerCtrlStat3Field> fieldDefs;
		static {
			fieldDefs = RangeTable.buildTable(PaPowerCtrlStat3Field.values());
		}
		private final BitFieldMapper<PaPowerCtrlStat3Field> fields;

		PaPowerCtrlStat3Register(int value) {
			this.fields = createFields();
			this.fields.setValue(value);
		}
		/**
		 * Same shape as the STAT2 constructor, but for undershoot.
		 */
		PaPowerCtrlStat3Register(
			int F0_percent_undershoot,
			int F1_time_max_undershoot) {
			this.fields = createFields();
			this.fields.setField(PaPowerCtrlStat3Field.F0_percent_undershoot, F0_percent_undershoot);
			this.fields.setField(PaPowerCtrlStat3Field.F1_time_max_undershoot, F1_time_max_undershoot);
		}
		
		public int getPercentUndershoot() {
			return fields.getValue(PaPowerCtrlStat3Field.F0_percent_undershoot);
		}
		public int getTimeMaxUndershoot() {
			return fields.getValue(PaPowerCtrlStat3Field.F1_time_max_undershoot);
		}
		@Override
		public int getValue() {
			return fields.asInt();
		}
		
		private static BitFieldMapper<PaPowerCtrlStat3Field> createFields() {
			return fieldDefs.copy();
		}
	
		public static enum PaPowerCtrlStat3Field implements RangeTable.RangeProvider {
			F0_percent_undershoot(new RangeTable.RangeProvider.Range(0, 15)),
			F1_time_max_undershoot(new RangeTable.RangeProvider.Range(16, 31)),
		    ;
			private final RangeTable.RangeProvider.Range range;
			private PaPowerCtrlStat3Field(RangeTable.RangeProvider.Range range) {
				this.range = range;
			}
			@Override
			public RangeTable.RangeProvider.Range getRange() {
				return range;
			}
		}



		@Override
		public RegisterBlock getBlock() {
			return Ox0B11RftcBlock_MAC_RFTC_PAPWRCTL_STAT3;
		}
		
	}

	public final static class AntSensThresholdRegister extends BlockBase {

		private static final BitFieldMapper<AntSensThresholdField> fieldDefs;
		static {
			fieldDefs = RangeTable.buildTable(AntSensThresholdField.values());
		}
		private final BitFieldMapper<AntSensThresholdField> fields;

		AntSensThresholdRegister(int value) {
			this.fields = createFields();
			this.fields.setValue(value);
		}
		
		public int getThreshold() {
			return fields.getValue(AntSensThresholdField.F0_threshold);
		}
		@Override
		public int getValue() {
			return fields.asInt();
		}
		
		private static BitFieldMapper<AntSensThresholdField> createFields() {
			return fieldDefs.copy();
		}
	
		public static enum AntSensThresholdField implements RangeTable.RangeProvider {
			F0_threshold(new RangeTable.RangeProvider.Range(0, 31)),
		    ;
			private final RangeTable.RangeProvider.Range range;
			private AntSensThresholdField(RangeTable.RangeProvider.Range range) {
				this.range = range;
			}
			@Override
			public RangeTable.RangeProvider.Range getRange() {
				return range;
			}
		}


		@Override
		public RegisterBlock getBlock() {
			return Ox0B12RftcBlock_HST_RFTC_ANTSENSRESTHRSH;
		}
		
	}

	public final static class IflnaAgcRangeRegister extends BlockBase {

		private static final BitFieldMapper<IflnaAgcRangeField> fieldDefs;
		static {
			fieldDefs = RangeTable.buildTable(IflnaAgcRangeField.values());
		}
		private final BitFieldMapper<IflnaAgcRangeField> fields;

		IflnaAgcRangeRegister(int value) {
			this.fields = createFields();
			this.fields.setValue(value);
		}
		/**
		 * The caller supplies the reserved bits as well. Passing 0 leaves bits 8..31 clear in the
		 * word returned by getValue.
		 */
		IflnaAgcRangeRegister(
			int F0_iflna_min_gain,
			int F1_iflna_max_gain,
			int F2_reserved_31_8) {
			this.fields = createFields();
			this.fields.setField(IflnaAgcRangeField.F0_iflna_min_gain, F0_iflna_min_gain);
			this.fields.setField(IflnaAgcRangeField.F1_iflna_max_gain, F1_iflna_max_gain);
			this.fields.setField(IflnaAgcRangeField.F2_reserved_31_8, F2_reserved_31_8);
		}
		
		public int getMinGain() {
			return fields.getValue(IflnaAgcRangeField.F0_iflna_min_gain);
		}
		public int getMaxGain() {
			return fields.getValue(IflnaAgcRangeField.F1_iflna_max_gain);
		}
		public int getReserved() {
			return fields.getValue(IflnaAgcRangeField.F2_reserved_31_8);
		}
		@Override
		public int getValue() {
			return fields.asInt();
		}
		
		private static BitFieldMapper<IflnaAgcRangeField> createFields() {
			return fieldDefs.copy();
		}
	
		/**
		 * Field widths are 4 + 4 + 24 = 32 bits, so the ranges cover the whole word with no gaps.
		 */
		public static enum IflnaAgcRangeField implements RangeTable.RangeProvider {
			/**
			 * 4 bits each, so both min and max gain hold 0..15. Nothing here checks that min is at
			 * most max.
			 */
			F0_iflna_min_gain(new RangeTable.RangeProvider.Range(0, 3)),
			F1_iflna_max_gain(new RangeTable.RangeProvider.Range(4, 7)),
			/**
			 * The reserved bits are kept as a field so that a word read from hardware can be
			 * rebuilt unchanged by getValue.
			 */
			F2_reserved_31_8(new RangeTable.RangeProvider.Range(8, 31)),
		    ;
			private final RangeTable.RangeProvider.Range range;
			private IflnaAgcRangeField(RangeTable.RangeProvider.Range range) {
				this.range = range;
			}
			@Override
			public RangeTable.RangeProvider.Range getRange() {
				return range;
			}
		}



		@Override
		public RegisterBlock getBlock() {
			return Ox0B13RftcBlock_HST_RFTC_IFLNAAGCRANGE;
		}
		
	}

	public final static class LastAnaRxGainNormRegister extends BlockBase {

		private static final BitFieldMapper<LastAnaRxGainNormField> fieldDefs;
		static {
			fieldDefs = RangeTable.buildTable(LastAnaRxGainNormField.values());
		}
		private final BitFieldMapper<LastAnaRxGainNormField> fields;

		LastAnaRxGainNormRegister(int value) {
			this.fields = createFields();
			this.fields.setValue(value);
		}
		/**
		 * Arguments follow the field order from the lowest bits up. Each one must fit its width:
		 * 0..7, 0..7, 0..3, 0..1, and 23 bits.
		 */
		LastAnaRxGainNormRegister(
			int F0_ifagc_gain,
			int F1_iflna_gain,
			int F2_rflna_gain,
			int F3_rflna_high_comp,
			int F4_reserved_31_9) {
			this.fields = createFields();
			this.fields.setField(LastAnaRxGainNormField.F0_ifagc_gain, F0_ifagc_gain);
			this.fields.setField(LastAnaRxGainNormField.F1_iflna_gain, F1_iflna_gain);
			this.fields.setField(LastAnaRxGainNormField.F2_rflna_gain, F2_rflna_gain);
			this.fields.setField(LastAnaRxGainNormField.F3_rflna_high_comp, F3_rflna_high_comp);
			this.fields.setField(LastAnaRxGainNormField.F4_reserved_31_9, F4_reserved_31_9);
		}
		
		public int getIfagcGain() {
			return fields.getValue(LastAnaRxGainNormField.F0_ifagc_gain);
		}
		public int getIflnaGain() {
			return fields.getValue(LastAnaRxGainNormField.F1_iflna_gain);
		}
		public int getRflnaGain() {
			return fields.getValue(LastAnaRxGainNormField.F2_rflna_gain);
		}
		public int getRflnaHighComp() {
			return fields.getValue(LastAnaRxGainNormField.F3_rflna_high_comp);
		}
		public int getReserved() {
			return fields.getValue(LastAnaRxGainNormField.F4_reserved_31_9);
		}
		@Override
		public int getValue() {
			return fields.asInt();
		}
		
		private static BitFieldMapper<LastAnaRxGainNormField> createFields() {
			return fieldDefs.copy();
		}
	
		/**
		 * Widths are 3 + 3 + 2 + 1 + 23 = 32. Any change to one range has to shift the ones above
		 * it, or fields will overlap.
		 */
		public static enum LastAnaRxGainNormField implements RangeTable.RangeProvider {
			F0_ifagc_gain(new RangeTable.RangeProvider.Range(0, 2)),
			F1_iflna_gain(new RangeTable.RangeProvider.Range(3, 5)),
			F2_rflna_gain(new RangeTable.RangeProvider.Range(6, 7)),
			/**
			 * A range with the same start and end is a single bit, which shows that range ends are
			 * inclusive. This flag is 0 or 1.
			 */
			F3_rflna_high_comp(new RangeTable.RangeProvider.Range(8, 8)),
			/**
			 * Bits 9..31, 23 bits wide. It is exposed through getReserved and is also set by the
			 * field-wise constructor.
			 */
			F4_reserved_31_9(new RangeTable.RangeProvider.Range(9, 31)),
		    ;
			private final RangeTable.RangeProvider.Range range;
			private LastAnaRxGainNormField(RangeTable.RangeProvider.Range range) {
				this.range = range;
			}
			@Override
			public RangeTable.RangeProvider.Range getRange() {
				return range;
			}
		}



		@Override
		public RegisterBlock getBlock() {
			return Ox0B14RftcBlock_MAC_RFTC_LAST_ANARXGAINNORM;
		}
		
	}

}
