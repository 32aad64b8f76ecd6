package com.ralvivan;

import com.ralvivan.support.util.Bits;

/**
 * Register addresses are 16 bits wide: the high byte selects the block, the
 * low byte the register within that block.
 */
enum RegisterBlock {
	;

	/**
	 * getNumber() is the high byte of a register address. FrequencyBlock is 12 = 0x0C, so its
	 * registers lie at 0x0C00-0x0CFF; HostCommandBlock is 240 = 0xF0, so its addresses start at
	 * 0xF000.
	 */
	public enum Block {
		GeneralBlock(0), TestBlock(1), PlatformControlBlock(2), ProtocolSchedulerBlock(3), MACBypassBlock(4), OEMConfigBlock(
				5), GPIOBlock(6), AntennaBlock(7), TagSelectBlock(8), InventoryBlock(9), TagAccessBlock(10), RFTCBlock(11), FrequencyBlock(12), ReservedCustomerBlock(
				15), HostCommandBlock(240);
		/**
		 * Numbers skip 13 and 14 and jump to 240, so ordinal() is not the block number:
		 * ReservedCustomerBlock has ordinal 13 but number 15.
		 */
		private final int block;

		private Block(int block) {
			this.block = block;
		}

		public int getNumber() {
			return block;
		}
	}

	public static enum AccessMode {
		Normal, NormalReadOnly;
	}

	/**
	 * Decodes one 32-bit word. The static layout is built once from the field enum, each instance
	 * holds its own mapper taken from layout.copy(), and getBlock() names the register the word
	 * belongs to. The register classes below all follow this pattern.
	 */
	public static final class Dbg1Register extends Register {
		/**
		 * Built during class initialisation, in the declaration order of the field constants. No
		 * instance is created during that initialisation, so createLayout() never runs before this
		 * is set.
		 */
		private static final Bits.Layout.BitFieldMapper<MacDebug1Field> layout = EnumRanges.RangeTable.buildTable(MacDebug1Field.values());
	

		/**
		 * Instance initialisers run before the constructor body, so this mapper exists when
		 * setValue is called. Values are written through this field, never through the static
		 * layout.
		 */
		private final Bits.Layout.BitFieldMapper<MacDebug1Field> register = createLayout();
		/**
		 * Package-private, so only code in this package builds registers from raw words.
		 */
		Dbg1Register(int value) {
			this.register.setValue(value);
		}
		public static enum MacDebug1Field implements EnumRanges.RangeTable.RangeProvider {
			/** Reserved. */
			F0_reserved_31_0(new EnumRanges.RangeTable.RangeProvider.Range(0, 31))
			;

			private final EnumRanges.RangeTable.RangeProvider.Range range;
			private MacDebug1Field(EnumRanges.RangeTable.RangeProvider.Range range) {
				this.range = range;				
			}
			@Override public EnumRanges.RangeTable.RangeProvider.Range getRange() {
				return range;
			}
		}

		
		/**
		 * The field spans all 32 bits. A word with bit 31 set can therefore only come back as a
		 * negative int.
		 */
		public int getReserved() {
			return this.register.getInt(MacDebug1Field.F0_reserved_31_0);
		}


		@Override
		public int getValue() {
			// Returns the whole word, reserved bits included.
			return this.register.asInt();
		}
		private static Bits.Layout.BitFieldMapper<MacDebug1Field> createLayout() {
			return layout.copy();
		}
		@Override
		public RegisterBlock getBlock() {
			return RegisterBlock.Ox0003GeneralBlock_MAC_DBG1;
		}
	}
	

	/**
	 * Same single full-width reserved field as Dbg1Register; only the register returned by
	 * getBlock() differs.
	 */
	public static final class Dbg2Register extends Register {
		private static final Bits.Layout.BitFieldMapper<MacDebug2Field> layout = EnumRanges.RangeTable.buildTable(MacDebug2Field.values());
	

		private final Bits.Layout.BitFieldMapper<MacDebug2Field> register = createLayout();
		Dbg2Register(int value) {
			this.register.setValue(value);
		}
		public static enum MacDebug2Field implements EnumRanges.RangeTable.RangeProvider {
			/** Reserved. */
			F0_reserved_31_0(new EnumRanges.RangeTable.RangeProvider.Range(0, 31))
			;

			private final EnumRanges.RangeTable.RangeProvider.Range range;
			private MacDebug2Field(EnumRanges.RangeTable.RangeProvider.Range range) {
				this.range = range;				
			}
			@Override public EnumRanges.RangeTable.RangeProvider.Range getRange() {
				return range;
			}
		}

		
		public int getReserved() {
			return this.register.getInt(MacDebug2Field.F0_reserved_31_0);
		}


		@Override
		public int getValue() {
			return this.register.asInt();
		}
		private static Bits.Layout.BitFieldMapper<MacDebug2Field> createLayout() {
			return layout.copy();
		}
		@Override
		public RegisterBlock getBlock() {
			return RegisterBlock.Ox0004GeneralBlock_MAC_DBG2;
		}
	}
	

	/**
	 * The coefficients a2, a1 and a0 each fill a whole 32-bit word in a register of their own.
	 */
	public static final class RftcPaCurrentA2Register extends Register {
		private static final Bits.Layout.BitFieldMapper<RftcPaCurrentA2Field> layout = EnumRanges.RangeTable.buildTable(RftcPaCurrentA2Field.values());
	

		private final Bits.Layout.BitFieldMapper<RftcPaCurrentA2Field> register = createFields();

		RftcPaCurrentA2Register(int value) {
			this.register.setValue(value);
		}
		public static enum RftcPaCurrentA2Field implements EnumRanges.RangeTable.RangeProvider {
			/** PA current calibration coefficient a2. */
			F0_a2(new EnumRanges.RangeTable.RangeProvider.Range(0, 31))
			;

			private final EnumRanges.RangeTable.RangeProvider.Range range;
			private RftcPaCurrentA2Field(EnumRanges.RangeTable.RangeProvider.Range range) {
				this.range = range;				
			}
			@Override public EnumRanges.RangeTable.RangeProvider.Range getRange() {
				return range;
			}
		}

		
		/**
		 * Full-width field: values with bit 31 set come back negative.
		 */
		public int getA2() {
			return this.register.getInt(RftcPaCurrentA2Field.F0_a2);
		}

		@Override
		public int getValue() {
			return this.register.asInt();
		}
		private static Bits.Layout.BitFieldMapper<RftcPaCurrentA2Field> createFields() {
			return layout.copy();
		}
		@Override
		public RegisterBlock getBlock() {
			return RegisterBlock.Ox0B91RftcBlock_HST_RFTC_CAL_PA_CURRENT_A2;
		}
	}
	

	public static final class RftcPaCurrentA1Register extends Register {
		private static final Bits.Layout.BitFieldMapper<RftcPaCurrentA1Field> layout = EnumRanges.RangeTable.buildTable(RftcPaCurrentA1Field.values());
	

		private final Bits.Layout.BitFieldMapper<RftcPaCurrentA1Field> register = createFields();

		RftcPaCurrentA1Register(int value) {
			this.register.setValue(value);
		}
		public static enum RftcPaCurrentA1Field implements EnumRanges.RangeTable.RangeProvider {
			/** PA current calibration coefficient a1. */
			F0_a1(new EnumRanges.RangeTable.RangeProvider.Range(0, 31))
			;

			private final EnumRanges.RangeTable.RangeProvider.Range range;
			private RftcPaCurrentA1Field(EnumRanges.RangeTable.RangeProvider.Range range) {
				this.range = range;				
			}
			@Override public EnumRanges.RangeTable.RangeProvider.Range getRange() {
				return range;
			}
		}

		
		public int getA1() {
			return this.register.getInt(RftcPaCurrentA1Field.F0_a1);
		}

		@Override
		public int getValue() {
			return this.register.asInt();
		}
		private static Bits.Layout.BitFieldMapper<RftcPaCurrentA1Field> createFields() {
			return layout.copy();
		}
		@Override
		public RegisterBlock getBlock() {
			return RegisterBlock.Ox0B92RftcBlock_HST_RFTC_CAL_PA_CURRENT_A1;
		}
	}
	

	public static final class RftcPaCurrentA0Register extends Register {
		private static final Bits.Layout.BitFieldMapper<RftcPaCurrentA0Field> layout = EnumRanges.RangeTable.buildTable(RftcPaCurrentA0Field.values());
	

		private final Bits.Layout.BitFieldMapper<RftcPaCurrentA0Field> register = createFields();

		RftcPaCurrentA0Register(int value) {
			this.register.setValue(value);
		}
		public static enum RftcPaCurrentA0Field implements EnumRanges.RangeTable.RangeProvider {
			/** PA current calibration coefficient a0. */
			F0_a0(new EnumRanges.RangeTable.RangeProvider.Range(0, 31))
			;

			private final EnumRanges.RangeTable.RangeProvider.Range range;
			private RftcPaCurrentA0Field(EnumRanges.RangeTable.RangeProvider.Range range) {
				this.range = range;				
			}
			@Override public EnumRanges.RangeTable.RangeProvider.Range getRange() {
				return range;
			}
		}

		
		public int getA0() {
			return this.register.getInt(RftcPaCurrentA0Field.F0_a0);
		}

		@Override
		public int getValue() {
			return this.register.asInt();
		}
		private static Bits.Layout.BitFieldMapper<RftcPaCurrentA0Field> createFields() {
			return layout.copy();
		}
		@Override
		public RegisterBlock getBlock() {
			return RegisterBlock.Ox0B93RftcBlock_HST_RFTC_CAL_PA_CURRENT_A0;
		}
	}
	

	/**
	 * The whole word is the RSSI reference value; there are no sub-fields.
	 */
	public static final class RftcEpcRssiRegister extends Register {
		private static final Bits.Layout.BitFieldMapper<RftcEpcRssiField> layout = EnumRanges.RangeTable.buildTable(RftcEpcRssiField.values());
	

		private final Bits.Layout.BitFieldMapper<RftcEpcRssiField> register = createFields();

		RftcEpcRssiRegister(int value) {
			this.register.setValue(value);
		}
		public static enum RftcEpcRssiField implements EnumRanges.RangeTable.RangeProvider {
			/** RSSI calibration reference value. */
			F0_rssi_ref(new EnumRanges.RangeTable.RangeProvider.Range(0, 31))
			;

			private final EnumRanges.RangeTable.RangeProvider.Range range;
			private RftcEpcRssiField(EnumRanges.RangeTable.RangeProvider.Range range) {
				this.range = range;				
			}
			@Override public EnumRanges.RangeTable.RangeProvider.Range getRange() {
				return range;
			}
		}

		
		public int getRssiRef() {
			return this.register.getInt(RftcEpcRssiField.F0_rssi_ref);
		}

		@Override
		public int getValue() {
			return this.register.asInt();
		}
		private static Bits.Layout.BitFieldMapper<RftcEpcRssiField> createFields() {
			return layout.copy();
		}
		@Override
		public RegisterBlock getBlock() {
			return RegisterBlock.Ox0B94RftcBlock_HST_RFTC_CAL_EPC_RSSI;
		}
	}
	

	/**
	 * The whole word is the channel value; no bits are reserved.
	 */
	public static final class FrequencySelectorRegister extends Register {
		private static final Bits.Layout.BitFieldMapper<FrequencySelectorField> layout = EnumRanges.RangeTable.buildTable(FrequencySelectorField.values());
	

		private final Bits.Layout.BitFieldMapper<FrequencySelectorField> register = createFields();

		FrequencySelectorRegister(int value) {
			this.register.setValue(value);
		}
		public static enum FrequencySelectorField implements EnumRanges.RangeTable.RangeProvider {
			/** Selects the current frequency channel register bank. */
			F0_freq_channel(new EnumRanges.RangeTable.RangeProvider.Range(0, 31))
			;

			private final EnumRanges.RangeTable.RangeProvider.Range range;
			private FrequencySelectorField(EnumRanges.RangeTable.RangeProvider.Range range) {
				this.range = range;				
			}
			@Override public EnumRanges.RangeTable.RangeProvider.Range getRange() {
				return range;
			}
		}

		
		public int getFreqChannel() {
			return this.register.getInt(FrequencySelectorField.F0_freq_channel);
		}

		@Override
		public int getValue() {
			return this.register.asInt();
		}
		private static Bits.Layout.BitFieldMapper<FrequencySelectorField> createFields() {
			return layout.copy();
		}
		@Override
		public RegisterBlock getBlock() {
			return RegisterBlock.Ox0C01FrequencyBlock_HST_RFTC_FRQCH_SEL_Selector;
		}
	}
	

	/**
	 * Only bit 0 carries data; bits 1-31 are reserved.
	 */
	public static final class FrequencyCfgBankedRegister extends Register {
		private static final Bits.Layout.BitFieldMapper<FrequencyCfgBankedField> layout = EnumRanges.RangeTable.buildTable(FrequencyCfgBankedField.values());
	

		private final Bits.Layout.BitFieldMapper<FrequencyCfgBankedField> register = createFields();

		/**
		 * Public, unlike the other constructors in this file, so code outside the package can
		 * build this register from a raw word.
		 */
		public FrequencyCfgBankedRegister(int value) {
			this.register.setValue(value);
		}

		/**
		 * Builds the word field by field, low field first. Both fields of the layout are passed,
		 * so every bit range is written. status is a single bit, so only 0 and 1 fit.
		 */
		FrequencyCfgBankedRegister(int F0_status, int F1_reserved_31_1) {
			this.register.setField(FrequencyCfgBankedField.F0_status, F0_status);
			this.register.setField(FrequencyCfgBankedField.F1_reserved_31_1, F1_reserved_31_1);
		}
		public static enum FrequencyCfgBankedField implements EnumRanges.RangeTable.RangeProvider {
			/** Status bit of the channel configuration. */
			F0_status(new EnumRanges.RangeTable.RangeProvider.Range(0, 0)), 
			/** Reserved */
			F1_reserved_31_1(new EnumRanges.RangeTable.RangeProvider.Range(1, 31))
			;

			private final EnumRanges.RangeTable.RangeProvider.Range range;
			private FrequencyCfgBankedField(EnumRanges.RangeTable.RangeProvider.Range range) {
				this.range = range;				
			}
			@Override public EnumRanges.RangeTable.RangeProvider.Range getRange() {
				return range;
			}
		}

		
		/**
		 * 0 or 1, since the field is bit 0 alone.
		 */
		public int getStatus() {
			return this.register.getInt(FrequencyCfgBankedField.F0_status);
		}

		public int getReserved() {
			return this.register.getInt(FrequencyCfgBankedField.F1_reserved_31_1);
		}

		@Override
		public int getValue() {
			return this.register.asInt();
		}
		private static Bits.Layout.BitFieldMapper<FrequencyCfgBankedField> createFields() {
			return layout.copy();
		}
		@Override
		public RegisterBlock getBlock() {
			return RegisterBlock.Ox0C02FrequencyBlock_HST_RFTC_FRQCH_CFG_Banked;
		}
	}
	

	/**
	 * Example: 0x01F40064 decodes as multiplier 100 (bits 0-15, at most 65535), divider 500 (bits
	 * 16-24, at most 511) and reserved 0.
	 */
	public static final class FrequencyDescPllDivMultRegister extends Register {
		private static final Bits.Layout.BitFieldMapper<FrequencyDescPllDivMultField> layout = EnumRanges.RangeTable.buildTable(FrequencyDescPllDivMultField.values());
	

		private final Bits.Layout.BitFieldMapper<FrequencyDescPllDivMultField> register = createFields();

		FrequencyDescPllDivMultRegister(int value) {
			this.register.setValue(value);
		}

		/**
		 * Arguments follow the bit order, lowest field first, and cover all three ranges.
		 */
		FrequencyDescPllDivMultRegister(int F0_mult_rat, int F1_div_rat, int F2_reserved_31_25) {
			this.register.setField(FrequencyDescPllDivMultField.F0_mult_rat, F0_mult_rat);
			this.register.setField(FrequencyDescPllDivMultField.F1_div_rat, F1_div_rat);
			this.register.setField(FrequencyDescPllDivMultField.F2_reserved_31_25, F2_reserved_31_25);
		}
		/**
		 * Range bounds are inclusive bit indices, as the names show: F2_reserved_31_25 is
		 * Range(25, 31). The three ranges cover bits 0-31 once each. A field added here must not
		 * overlap them.
		 */
		public static enum FrequencyDescPllDivMultField implements EnumRanges.RangeTable.RangeProvider {
			/** Multiplier rational value. */
			F0_mult_rat(new EnumRanges.RangeTable.RangeProvider.Range(0, 15)), 
			/** Divider rational value. */
			F1_div_rat(new EnumRanges.RangeTable.RangeProvider.Range(16, 24)), 
			/** Reserved. */
			F2_reserved_31_25(new EnumRanges.RangeTable.RangeProvider.Range(25, 31))
			;

			private final EnumRanges.RangeTable.RangeProvider.Range range;
			private FrequencyDescPllDivMultField(EnumRanges.RangeTable.RangeProvider.Range range) {
				this.range = range;				
			}
			@Override public EnumRanges.RangeTable.RangeProvider.Range getRange() {
				return range;
			}
		}

		
		public int getMultiplier() {
			return this.register.getInt(FrequencyDescPllDivMultField.F0_mult_rat);
		}

		public int getDivider() {
			return this.register.getInt(FrequencyDescPllDivMultField.F1_div_rat);
		}

		public int getReserved() {
			return this.register.getInt(FrequencyDescPllDivMultField.F2_reserved_31_25);
		}

		@Override
		public int getValue() {
			return this.register.asInt();
		}
		private static Bits.Layout.BitFieldMapper<FrequencyDescPllDivMultField> createFields() {
			return layout.copy();
		}
		@Override
		public RegisterBlock getBlock() {
			return RegisterBlock.Ox0C03FrequencyBlock_HST_RFTC_FRQCH_DESC_PLLDIVMULT_Banked;
		}
	}
	

	/**
	 * One byte per field, lowest byte first. 0x041F1002 decodes as min band 2, band affinity 16,
	 * max band 31 and guard band 4.
	 */
	public static final class FrequencyDescPllDacCtlRegister extends Register {
		private static final Bits.Layout.BitFieldMapper<FrequencyDescPllDacCtlField> layout = EnumRanges.RangeTable.buildTable(FrequencyDescPllDacCtlField.values());
	

		private final Bits.Layout.BitFieldMapper<FrequencyDescPllDacCtlField> register = createFields();

		FrequencyDescPllDacCtlRegister(int value) {
			this.register.setValue(value);
		}

		/**
		 * Argument order matches byte order: min band goes into bits 0-7 and guard band into bits
		 * 24-31.
		 */
		FrequencyDescPllDacCtlRegister(int F0_min_band, int F1_band_affinity, int F2_max_band, int F3_guard_band) {
			this.register.setField(FrequencyDescPllDacCtlField.F0_min_band, F0_min_band);
			this.register.setField(FrequencyDescPllDacCtlField.F1_band_affinity, F1_band_affinity);
			this.register.setField(FrequencyDescPllDacCtlField.F2_max_band, F2_max_band);
			this.register.setField(FrequencyDescPllDacCtlField.F3_guard_band, F3_guard_band);
		}
		public static enum FrequencyDescPllDacCtlField implements EnumRanges.RangeTable.RangeProvider {
			/** VCO minimum band. */
			F0_min_band(new EnumRanges.RangeTable.RangeProvider.Range(0, 7)), 
			/** VCO band affinity. */
			F1_band_affinity(new EnumRanges.RangeTable.RangeProvider.Range(8, 15)), 
			/** VCO maximum band. */
			F2_max_band(new EnumRanges.RangeTable.RangeProvider.Range(16, 23)), 
			/** VCO guard band. */
			F3_guard_band(new EnumRanges.RangeTable.RangeProvider.Range(24, 31))
			;

			private final EnumRanges.RangeTable.RangeProvider.Range range;
			private FrequencyDescPllDacCtlField(EnumRanges.RangeTable.RangeProvider.Range range) {
				this.range = range;				
			}
			@Override public EnumRanges.RangeTable.RangeProvider.Range getRange() {
				return range;
			}
		}

		
		public int getMinBand() {
			return this.register.getInt(FrequencyDescPllDacCtlField.F0_min_band);
		}

		public int getBandAffinity() {
			return this.register.getInt(FrequencyDescPllDacCtlField.F1_band_affinity);
		}

		public int getMaxBand() {
			return this.register.getInt(FrequencyDescPllDacCtlField.F2_max_band);
		}

		public int getGuardBand() {
			return this.register.getInt(FrequencyDescPllDacCtlField.F3_guard_band);
		}

		@Override
		public int getValue() {
			return this.register.asInt();
		}
		private static Bits.Layout.BitFieldMapper<FrequencyDescPllDacCtlField> createFields() {
			return layout.copy();
		}
		@Override
		public RegisterBlock getBlock() {
			return RegisterBlock.Ox0C04FrequencyBlock_HST_RFTC_FRQCH_DESC_PLLDACCTL_Banked;
		}
	}
	

	/**
	 * Field widths are 5 bits for PA bias (0-31), 3 bits for VCO band (0-7) and 4 bits for VCO
	 * bias (0-15); bits 12-31 are reserved.
	 */
	public static final class FrequencyDescPllLockStat0Register extends Register {
		private static final Bits.Layout.BitFieldMapper<FrequencyDescPllLockStat0Field> layout = EnumRanges.RangeTable.buildTable(FrequencyDescPllLockStat0Field.values());
	

		private final Bits.Layout.BitFieldMapper<FrequencyDescPllLockStat0Field> register = createFields();

		FrequencyDescPllLockStat0Register(int value) {
			this.register.setValue(value);
		}

		/**
		 * All four ranges are written, so the result covers bits 0-31.
		 */
		FrequencyDescPllLockStat0Register(int F0_pa_pabias, int F1_vco_band, int F2_vco_bias, int F3_reserved_31_12) {
			this.register.setField(FrequencyDescPllLockStat0Field.F0_pa_pabias, F0_pa_pabias);
			this.register.setField(FrequencyDescPllLockStat0Field.F1_vco_band, F1_vco_band);
			this.register.setField(FrequencyDescPllLockStat0Field.F2_vco_bias, F2_vco_bias);
			this.register.setField(FrequencyDescPllLockStat0Field.F3_reserved_31_12, F3_reserved_31_12);
		}
		public static enum FrequencyDescPllLockStat0Field implements EnumRanges.RangeTable.RangeProvider {
			/** PA bias achieved for this channel. */
			F0_pa_pabias(new EnumRanges.RangeTable.RangeProvider.Range(0, 4)), 
			/** VCO band achieved for this channel. */
			F1_vco_band(new EnumRanges.RangeTable.RangeProvider.Range(5, 7)), 
			/** VCO bias. */
			F2_vco_bias(new EnumRanges.RangeTable.RangeProvider.Range(8, 11)), 
			/** RESERVED */
			F3_reserved_31_12(new EnumRanges.RangeTable.RangeProvider.Range(12, 31))
			;

			private final EnumRanges.RangeTable.RangeProvider.Range range;
			private FrequencyDescPllLockStat0Field(EnumRanges.RangeTable.RangeProvider.Range range) {
				this.range = range;				
			}
			@Override public EnumRanges.RangeTable.RangeProvider.Range getRange() {
				return range;
			}
		}

		
		public int getPaBias() {
			return this.register.getInt(FrequencyDescPllLockStat0Field.F0_pa_pabias);
		}

		public int getVcoBand() {
			return this.register.getInt(FrequencyDescPllLockStat0Field.F1_vco_band);
		}

		public int getVcoBias() {
			return this.register.getInt(FrequencyDescPllLockStat0Field.F2_vco_bias);
		}

		public int getReserved() {
			return this.register.getInt(FrequencyDescPllLockStat0Field.F3_reserved_31_12);
		}

		@Override
		public int getValue() {
			return this.register.asInt();
		}
		private static Bits.Layout.BitFieldMapper<FrequencyDescPllLockStat0Field> createFields() {
			return layout.copy();
		}
		@Override
		public RegisterBlock getBlock() {
			return RegisterBlock.Ox0C05FrequencyBlock_MAC_RFTC_FRQCH_DESC_PLLLOCKSTAT0_Banked;
		}
	}
	

	/**
	 * The whole word is the lock duration; there are no sub-fields.
	 */
	public static final class FrequencyDescPllLockStat1Register extends Register {
		private static final Bits.Layout.BitFieldMapper<FrequencyDescPllLockStat1Field> layout = EnumRanges.RangeTable.buildTable(FrequencyDescPllLockStat1Field.values());
	

		private final Bits.Layout.BitFieldMapper<FrequencyDescPllLockStat1Field> register = createFields();

		FrequencyDescPllLockStat1Register(int value) {
			this.register.setValue(value);
		}
		public static enum FrequencyDescPllLockStat1Field implements EnumRanges.RangeTable.RangeProvider {
			/** Duration of the lock time. */
			F0_duration(new EnumRanges.RangeTable.RangeProvider.Range(0, 31))
			;

			private final EnumRanges.RangeTable.RangeProvider.Range range;
			private FrequencyDescPllLockStat1Field(EnumRanges.RangeTable.RangeProvider.Range range) {
				this.range = range;				
			}
			@Override public EnumRanges.RangeTable.RangeProvider.Range getRange() {
				return range;
			}
		}

		
		public int getDuration() {
			return this.register.getInt(FrequencyDescPllLockStat1Field.F0_duration);
		}

		@Override
		public int getValue() {
			return this.register.asInt();
		}
		private static Bits.Layout.BitFieldMapper<FrequencyDescPllLockStat1Field> createFields() {
			return layout.copy();
		}
		@Override
		public RegisterBlock getBlock() {
			return RegisterBlock.Ox0C06FrequencyBlock_MAC_RFTC_FRQCH_DESC_PLLLOCKSTAT1_Banked;
		}
	}
	

	/**
	 * 0x00000105 decodes as channel index 5 with the enable bit set. The index is 8 bits wide, so
	 * it holds 0-255.
	 */
	public static final class FrequencyCmdStartRegister extends Register {
		private static final Bits.Layout.BitFieldMapper<FrequencyCmdStartField> layout = EnumRanges.RangeTable.buildTable(FrequencyCmdStartField.values());
	

		private final Bits.Layout.BitFieldMapper<FrequencyCmdStartField> register = createFields();

		FrequencyCmdStartRegister(int value) {
			this.register.setValue(value);
		}

		/**
		 * Low field first: the channel index goes into bits 0-7, enable into bit 8, and the rest
		 * into bits 9-31.
		 */
		FrequencyCmdStartRegister(int F0_chan_idx, int F1_enable, int F2_reserved_31_9) {
			this.register.setField(FrequencyCmdStartField.F0_chan_idx, F0_chan_idx);
			this.register.setField(FrequencyCmdStartField.F1_enable, F1_enable);
			this.register.setField(FrequencyCmdStartField.F2_reserved_31_9, F2_reserved_31_9);
		}
		public static enum FrequencyCmdStartField implements EnumRanges.RangeTable.RangeProvider {
			/** Frequency channel programming index. */
			F0_chan_idx(new EnumRanges.RangeTable.RangeProvider.Range(0, 7)), 
			/** Enable bit for the descriptor programming. */
			F1_enable(new EnumRanges.RangeTable.RangeProvider.Range(8, 8)), 
			/** Reserved */
			F2_reserved_31_9(new EnumRanges.RangeTable.RangeProvider.Range(9, 31))
			;

			private final EnumRanges.RangeTable.RangeProvider.Range range;
			private FrequencyCmdStartField(EnumRanges.RangeTable.RangeProvider.Range range) {
				this.range = range;				
			}
			@Override public EnumRanges.RangeTable.RangeProvider.Range getRange() {
				return range;
			}
		}

		
		public int getChannelIndex() {
			return this.register.getInt(FrequencyCmdStartField.F0_chan_idx);
		}

		/**
		 * Returns the single bit 8 as an int, 0 or 1, not a boolean.
		 */
		public int isEnabled() {
			return this.register.getInt(FrequencyCmdStartField.F1_enable);
		}

		public int getReserved() {
			return this.register.getInt(FrequencyCmdStartField.F2_reserved_31_9);
		}

		@Override
		public int getValue() {
			return this.register.asInt();
		}
		private static Bits.Layout.BitFieldMapper<FrequencyCmdStartField> createFields() {
			return layout.copy();
		}
		@Override
		public RegisterBlock getBlock() {
			return RegisterBlock.Ox0C08FrequencyBlock_HST_RFTC_FRQCH_CMDSTART;
		}
	}
	

	/**
	 * The whole word is the frequency. A value with bit 31 set reads back as a negative int.
	 */
	public static final class PllLastLockFreqRegister extends Register {
		private static final Bits.Layout.BitFieldMapper<PllLastLockFreqField> layout = EnumRanges.RangeTable.buildTable(PllLastLockFreqField.values());
	

		private final Bits.Layout.BitFieldMapper<PllLastLockFreqField> register = createFields();

		PllLastLockFreqRegister(int value) {
			this.register.setValue(value);
		}
		public static enum PllLastLockFreqField implements EnumRanges.RangeTable.RangeProvider {
			/** Last frequency the PLL locked to. */
			F0_frequency(new EnumRanges.RangeTable.RangeProvider.Range(0, 31))
			;

			private final EnumRanges.RangeTable.RangeProvider.Range range;
			private PllLastLockFreqField(EnumRanges.RangeTable.RangeProvider.Range range) {
				this.range = range;				
			}
			@Override public EnumRanges.RangeTable.RangeProvider.Range getRange() {
				return range;
			}
		}

		
		public int getFrequency() {
			return this.register.getInt(PllLastLockFreqField.F0_frequency);
		}

		@Override
		public int getValue() {
			return this.register.asInt();
		}
		private static Bits.Layout.BitFieldMapper<PllLastLockFreqField> createFields() {
			return layout.copy();
		}
		@Override
		public RegisterBlock getBlock() {
			return RegisterBlock.Ox0C09FrequencyBlock_HST_RFTC_PLL_LAST_LOCK_FREQ;
		}
	}
	

	/**
	 * Lives in block 15 (0x0F), the only block of ReservedCustomerBlock in this file; the whole
	 * word is reserved.
	 */
	public static final class ReservedCustomerRegister extends Register {
		private static final Bits.Layout.BitFieldMapper<ReservedCustomerField> layout = EnumRanges.RangeTable.buildTable(ReservedCustomerField.values());
	

		private final Bits.Layout.BitFieldMapper<ReservedCustomerField> register = createFields();

		ReservedCustomerRegister(int value) {
			this.register.setValue(value);
		}
		public static enum ReservedCustomerField implements EnumRanges.RangeTable.RangeProvider {
			/** Reserved for customer-defined register. */
			F0_reserved_31_0(new EnumRanges.RangeTable.RangeProvider.Range(0, 31))
			;

			private final EnumRanges.RangeTable.RangeProvider.Range range;
			private ReservedCustomerField(EnumRanges.RangeTable.RangeProvider.Range range) {
				this.range = range;				
			}
			@Override public EnumRanges.RangeTable.RangeProvider.Range getRange() {
				return range;
			}
		}

		
		public int getReserved() {
			return this.register.getInt(ReservedCustomerField.F0_reserved_31_0);
		}

		@Override
		public int getValue() {
			return this.register.asInt();
		}
		private static Bits.Layout.BitFieldMapper<ReservedCustomerField> createFields() {
			return layout.copy();
		}
		@Override
		public RegisterBlock getBlock() {
			return RegisterBlock.Ox0F00ReservedCustomerBlock_RESERVED_CUSTOMER;
		}
	}
	

	/**
	 * Lives in HostCommandBlock, 240 = 0xF0. The whole word is the command, so a command with bit
	 * 31 set reads back as a negative int.
	 */
	public static final class HostCommandRegister extends Register {
		private static final Bits.Layout.BitFieldMapper<HostCommandField> layout = EnumRanges.RangeTable.buildTable(HostCommandField.values());
	

		private final Bits.Layout.BitFieldMapper<HostCommandField> register = createFields();

		HostCommandRegister(int value) {
			this.register.setValue(value);
		}
		public static enum HostCommandField implements EnumRanges.RangeTable.RangeProvider {
			/** Command to be executed. */
			F0_command(new EnumRanges.RangeTable.RangeProvider.Range(0, 31))
			;

			private final EnumRanges.RangeTable.RangeProvider.Range range;
			private HostCommandField(EnumRanges.RangeTable.RangeProvider.Range range) {
				this.range = range;				
			}
			@Override public EnumRanges.RangeTable.RangeProvider.Range getRange() {
				return range;
			}
		}

		
		public int getCommand() {
			return this.register.getInt(HostCommandField.F0_command);
		}

		@Override
		public int getValue() {
			return this.register.asInt();
		}
		private static Bits.Layout.BitFieldMapper<HostCommandField> createFields() {
			return layout.copy();
		}
		@Override
		public RegisterBlock getBlock() {
			return RegisterBlock.OxF000HostCommandBlock_HST_CMD;
		}
	}
}
