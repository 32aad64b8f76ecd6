package com.ralvivan;

import com.ralvivan.EnumRanges.RangeTable;
import com.ralvivan.EnumRanges.RangeTable.RangeProvider;
import com.ralvivan.EnumRanges.RangeTable.RangeProvider.Range;
import com.ralvivan.support.util.Bits.Fields.BitFieldMapper;

enum RegisterBlock {
    ;
    
	// Register blocks and their numeric block codes
	static public enum BlockId {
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
		 * Despite its name this returns the numeric block code, not a bit range. The codes run
		 * 0x0–0xC, then 0xF and 0xF0, so they are not contiguous and cannot serve as array
		 * indexes.
		 */
		public int getRange() {
			return block;
		}
	}

	/**
	 * Every register class below follows one pattern: a field enum of inclusive bit ranges, a
	 * static layout built once from those fields, and a per-instance layout holding one 32-bit
	 * word.
	 */
	public static final class Dbg1Register extends BlockBase {
		public enum MacDebug1Field implements RangeProvider {
			F0_reserved_31_0(new Range(0, 31));

			private final Range range;

			private MacDebug1Field(final Range range) {
				this.range = range;
			}

			@Override
			public Range getRange() {
				return range;
			}
		}
		
		/**
		 * The single field covers bits 0–31 inclusive, so the layout has nothing to split and the
		 * word is read back whole.
		 */
		private final static BitFieldMapper<MacDebug1Field> layout = RangeTable.buildTable(MacDebug1Field.values());
		
		/**
		 * The field initializer runs before the constructor body, so this layout already exists
		 * when setValue is called.
		 */
		private final BitFieldMapper<MacDebug1Field> register = createLayout();
		
		/**
		 * Stores the raw word as given. The fields are then read out of it by their bit ranges.
		 */
		Dbg1Register(int value) {
			register.setValue(value);
		}
		
        /**
         * The field spans all 32 bits, so this reads the same bits that getValue returns.
         */
        public int getReserved() {
            return register.getInt(MacDebug1Field.F0_reserved_31_0);
        }

        @Override
        public int getValue() {
            return register.asInt();
        }
        
        // Each instance works on its own copy of the shared field layout
        private static BitFieldMapper<MacDebug1Field> createLayout() {
            return layout.copy();
        }
        

        @Override
        public RegisterBlock getBlock() {
            return Ox0003GeneralBlock_MAC_DBG1;
        }
    }
	
	public static final class Dbg2Register extends BlockBase{
	    public enum MacDebug2Field implements RangeProvider {
	        F0_reserved_31_0(new Range(0, 31));

	        private final Range range;

	        private MacDebug2Field(final Range range) {
	            this.range = range;
	        }

	        @Override
	        public Range getRange() {
	            return range;
	        }
	    }
        private final static BitFieldMapper<MacDebug2Field> layout = RangeTable.buildTable(MacDebug2Field.values());
        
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
        

        @Override
        public RegisterBlock getBlock() {
            return Ox0004GeneralBlock_MAC_DBG2;
        }
	}
	
	public static final class KeyRegister extends BlockBase {
		
		public enum KeyField implements RangeProvider
		{
			F0_key(new Range(0,31));
			
			private final Range range;

			private KeyField(final Range range) {
				this.range = range;
			}
			
			@Override
			public Range getRange()
			{
				return range;
			}
		}
		
		private final static BitFieldMapper<KeyField> fieldSet = RangeTable
				.buildTable(KeyField.values());

		private final BitFieldMapper<KeyField> bits = createRegister();

		KeyRegister(int value) {
			bits.setValue(value);
		}

		/**
		 * The key field covers the whole word, so this and getValue read the same 32 bits.
		 */
		public int getKey() {
			return bits.getInt(KeyField.F0_key);
		}
		
		@Override
		public int getValue() {
			return bits.asInt();
		}
		
		private static BitFieldMapper<KeyField> createRegister() {
			return fieldSet.copy();
		}

		@Override
		public RegisterBlock getBlock() {
			return Ox000AGeneralBlock_MAC_KEY_Ro;
		}
	}
	
	public static final class GrossGainConfigBlock extends BlockBase {
		
		public enum GrossGainConfigField implements RangeProvider
		{
			/**
			 * Ranges are inclusive bit positions, so Range(8,15) is 8 bits wide. Keep the fields
			 * tiling bits 0–31 with no gap or overlap, so each bit of the word belongs to exactly
			 * one field.
			 */
			F0_min_index(new Range(0,7)),
			F1_max_index(new Range(8,15)),
			F2_ps_set_point(new Range(16,27)),
			F3_reserved_31_28(new Range(28,31));
			
			private final Range bitRange;

			private GrossGainConfigField(final Range range) {
				this.bitRange = range;
			}
			
			@Override
			public Range getRange()
			{
				return bitRange;
			}
		}
		
		private final static BitFieldMapper<GrossGainConfigField> fieldSet = RangeTable
				.buildTable(GrossGainConfigField.values());

		private final BitFieldMapper<GrossGainConfigField> register = createRegister();

		GrossGainConfigBlock(int value) {
			register.setValue(value);
		}

		/**
		 * Each argument should fit its field: min and max index 0–255, set point 0–4095, reserved
		 * 0–15. For example, min 2, max 10, set point 0x100 and reserved 0 pack to 2 | 10<<8 |
		 * 0x100<<16 = 0x01000A02.
		 */
		GrossGainConfigBlock(
				int F0_min_index, int F1_max_index, 
				int F2_ps_set_point, int F3_reserved_31_28
		){
			// The fields do not overlap, so these calls give the same word in any order.
			register.setField(GrossGainConfigField.F0_min_index, F0_min_index);
			register.setField(GrossGainConfigField.F1_max_index, F1_max_index);
			register.setField(GrossGainConfigField.F2_ps_set_point, F2_ps_set_point);
			register.setField(GrossGainConfigField.F3_reserved_31_28, F3_reserved_31_28);
		}

		public int getMinIndex() {
			return register.getInt(GrossGainConfigField.F0_min_index);
		}
		public int getMaxIndex() {
			return register.getInt(GrossGainConfigField.F1_max_index);
		}
		public int getPsSetPoint() {
			return register.getInt(GrossGainConfigField.F2_ps_set_point);
		}
		/**
		 * This returns bits 28–31 as a value 0–15, shifted down from the top of the word.
		 */
		public int getReservedBits() {
			return register.getInt(GrossGainConfigField.F3_reserved_31_28);
		}
		
		@Override
		public int getValue() {
			return register.asInt();
		}
		
		private static BitFieldMapper<GrossGainConfigField> createRegister() {
			return fieldSet.copy();
		}

		@Override
		public RegisterBlock getBlock() {
			return Ox0128TestBlock_HST_CAL_GROSSGAIN_CONFIG;
		}
	}

	public static final class PaBiasCurrentBlock extends BlockBase {
		
		public enum PaBiasCurrentField implements RangeProvider
		{
			F0_current_per_lsb(new Range(0,31));
			
			private final Range bitRange;

			private PaBiasCurrentField(final Range range) {
				this.bitRange = range;
			}
			
			@Override
			public Range getRange()
			{
				return bitRange;
			}
		}

		private final static BitFieldMapper<PaBiasCurrentField> fieldSet = RangeTable
				.buildTable(PaBiasCurrentField.values());

		private final BitFieldMapper<PaBiasCurrentField> register = createRegister();

		PaBiasCurrentBlock(int value) {
			register.setValue(value);
		}

		/**
		 * The single field spans bits 0–31, so this returns the same bits as getValue.
		 */
		public int getCurrentPerLsb() {
			return register.getInt(PaBiasCurrentField.F0_current_per_lsb);
		}

		@Override
		public int getValue() {
			return register.asInt();
		}

		private static BitFieldMapper<PaBiasCurrentField> createRegister() {
			return fieldSet.copy();
		}

		@Override
		public RegisterBlock getBlock() {
			return Ox0127TestBlock_HST_CAL_PA_BIAS_CURRENT_PER_LSB;
		}
	}
	
	public static final class PwrMgmtBlock extends BlockBase {
		
		public enum PwrMgmtField implements RangeProvider
		{
			/**
			 * The mode is 3 bits, so it holds 0–7.
			 */
			F0_mode_set(new Range(0,2)),
			F1_reserved_31_3(new Range(3,31));
			
			private final Range bitRange;

			private PwrMgmtField(final Range range) {
				this.bitRange = range;
			}
			
			@Override
			public Range getRange()
			{
				return bitRange;
			}
		}

		private final static BitFieldMapper<PwrMgmtField> fieldSet = RangeTable
				.buildTable(PwrMgmtField.values());

		private final BitFieldMapper<PwrMgmtField> register = createRegister();

		PwrMgmtBlock(int value) {
			register.setValue(value);
		}
		
		/**
		 * The mode argument should fit in 3 bits, 0–7. The reserved argument fills bits 3–31, so
		 * passing the bits read earlier preserves them.
		 */
		PwrMgmtBlock(int F0_mode_set, int F1_reserved_31_3){
			register.setField(PwrMgmtField.F0_mode_set, F0_mode_set);
			register.setField(PwrMgmtField.F1_reserved_31_3, F1_reserved_31_3);
		}
		
		public int getModeSet() {
			return register.getInt(PwrMgmtField.F0_mode_set);
		}
		public int getReservedBits() {
			return register.getInt(PwrMgmtField.F1_reserved_31_3);
		}
		
		@Override
		public int getValue() {
			return register.asInt();
		}
		
		private static BitFieldMapper<PwrMgmtField> createRegister() {
			return fieldSet.copy();
		}

		@Override
		public RegisterBlock getBlock() {
			return Ox0200PlatformControlBlock_HST_PWRMGMT;
		}
		
		
	}

	public static final class CmnDiagsBlock extends BlockBase {
		
		public enum CmnDiagsField implements RangeProvider
		{
			/**
			 * Bits 0–9 each hold one enable flag. The reserved field takes the whole rest of the
			 * word.
			 */
			F0_en_diags(new Range(0,0)),
			F1_en_status(new Range(1,1)),
			F2_en_cycle(new Range(2,2)),
			F3_en_round(new Range(3,3)),
			F4_en_invresp(new Range(4,4)),
			F5_en_cwdiags(new Range(5,5)),
			F6_en_accessdiags(new Range(6,6)),
			F7_en_randoncwdiags(new Range(7,7)),
			F8_en_csmdiags(new Range(8,8)),
			F9_en_commandactive(new Range(9,9)),
			F10_reserved_31_10(new Range(10,31));
			
			private final Range bitRange;

			private CmnDiagsField(final Range range) {
				this.bitRange = range;
			}
			
			@Override
			public Range getRange()
			{
				return bitRange;
			}
		}

		private final static BitFieldMapper<CmnDiagsField> fieldSet = RangeTable
				.buildTable(CmnDiagsField.values());

		private final BitFieldMapper<CmnDiagsField> register = createRegister();

		CmnDiagsBlock(int value) {
			register.setValue(value);
		}

		/**
		 * Each flag argument should be 0 or 1, since each of those fields is a single bit. The
		 * last argument fills bits 10–31, so passing the reserved bits read earlier keeps them as
		 * they were.
		 */
		CmnDiagsBlock(
				int F0_en_diags, int F1_en_status, 
				int F2_en_cycle, int F3_en_round, 
				int F4_en_invresp, int F5_en_cwdiags, 
				int F6_en_accessdiags, int F7_en_randoncwdiags, 
				int F8_en_csmdiags, int F9_en_commandactive,
				int F10_reserved_31_10
		){
			register.setField(CmnDiagsField.F0_en_diags, F0_en_diags);
			register.setField(CmnDiagsField.F1_en_status, F1_en_status);
			register.setField(CmnDiagsField.F2_en_cycle, F2_en_cycle);
			register.setField(CmnDiagsField.F3_en_round, F3_en_round);
			register.setField(CmnDiagsField.F4_en_invresp, F4_en_invresp);
			register.setField(CmnDiagsField.F5_en_cwdiags, F5_en_cwdiags);
			register.setField(CmnDiagsField.F6_en_accessdiags, F6_en_accessdiags);
			register.setField(CmnDiagsField.F7_en_randoncwdiags, F7_en_randoncwdiags);
			register.setField(CmnDiagsField.F8_en_csmdiags, F8_en_csmdiags);
			register.setField(CmnDiagsField.F9_en_commandactive, F9_en_commandactive);
			register.setField(CmnDiagsField.F10_reserved_31_10, F10_reserved_31_10);
		}

		public int getEnDiags() {
			return register.getInt(CmnDiagsField.F0_en_diags);
		}
		public int getEnStatus() {
			return register.getInt(CmnDiagsField.F1_en_status);
		}
		public int getEnCycle() {
			return register.getInt(CmnDiagsField.F2_en_cycle);
		}
		public int getEnRound() {
			return register.getInt(CmnDiagsField.F3_en_round);
		}
		public int getEnInvresp() {
			return register.getInt(CmnDiagsField.F4_en_invresp);
		}
		public int getEnCwdiags() {
			return register.getInt(CmnDiagsField.F5_en_cwdiags);
		}
		public int getEnAccessdiags() {
			return register.getInt(CmnDiagsField.F6_en_accessdiags);
		}
		public int getEnRandoncwdiags() {
			return register.getInt(CmnDiagsField.F7_en_randoncwdiags);
		}
		public int getEnCsmdiags() {
			return register.getInt(CmnDiagsField.F8_en_csmdiags);
		}
		public int getEnCommandactive() {
			return register.getInt(CmnDiagsField.F9_en_commandactive);
		}
		public int getReservedBits() {
			return register.getInt(CmnDiagsField.F10_reserved_31_10);
		}
		@Override
		public int getValue() {
			return register.asInt();
		}
		
		private static BitFieldMapper<CmnDiagsField> createRegister() {
			return fieldSet.copy();
		}

		@Override
		public RegisterBlock getBlock() {
			return Ox0201PlatformControlBlock_HST_CMNDIAGS;
		}
	}
	
	public static final class TraceBlock extends BlockBase {
		
		public enum TraceField implements RangeProvider
		{
			/**
			 * The reserved range at bits 1–3 sits between the trace flag and the vreg flags.
			 * Moving it would shift every later field.
			 */
			F0_en_trace(new Range(0,0)),
			F1_reserved_3_1(new Range(1,3)),
			F2_en_vreg_local(new Range(4,4)),
			F3_en_vreg_host(new Range(5,5)),
			F4_en_vreg_pre_memdump(new Range(6,6)),
			F5_en_vreg_post_memdump(new Range(7,7)),
			F6_en_indy_local(new Range(8,8)),
			F7_en_indy_host(new Range(9,9)),
			F8_en_indy_pre_memdump(new Range(10,10)),
			F9_en_indy_post_memdump(new Range(11,11)),
			F10_en_indy_pre_protocol_memdump(new Range(12,12)),
			F11_en_indy_pre_lbt_memdump(new Range(13,13)),
			F12_reserved_31_14(new Range(14,31));
			
			private final Range bitRange;

			private TraceField(final Range range) {
				this.bitRange = range;
			}
			
			@Override
			public Range getRange()
			{
				return bitRange;
			}
		}

		private final static BitFieldMapper<TraceField> fieldSet = RangeTable
				.buildTable(TraceField.values());

		private final BitFieldMapper<TraceField> register = createRegister();

		TraceBlock(int value) {
			register.setValue(value);
		}

		/**
		 * Each flag argument should be 0 or 1. The second argument takes 0–7 for bits 1–3, so here
		 * the reserved bits are not all at the top of the word.
		 */
		TraceBlock(
				int F0_en_trace, int F1_reserved_3_1, 
				int F2_en_vreg_local, int F3_en_vreg_host, 
				int F4_en_vreg_pre_memdump, int F5_en_vreg_post_memdump, 
				int F6_en_indy_local, int F7_en_indy_host, 
				int F8_en_indy_pre_memdump, int F9_en_indy_post_memdump,
				int F10_en_indy_pre_protocol_memdump, int F11_en_indy_pre_lbt_memdump,
				int F12_reserved_31_14
		){
			register.setField(TraceField.F0_en_trace, F0_en_trace);
			register.setField(TraceField.F1_reserved_3_1, F1_reserved_3_1);
			register.setField(TraceField.F2_en_vreg_local, F2_en_vreg_local);
			register.setField(TraceField.F3_en_vreg_host, F3_en_vreg_host);
			register.setField(TraceField.F4_en_vreg_pre_memdump, F4_en_vreg_pre_memdump);
			register.setField(TraceField.F5_en_vreg_post_memdump, F5_en_vreg_post_memdump);
			register.setField(TraceField.F6_en_indy_local, F6_en_indy_local);
			register.setField(TraceField.F7_en_indy_host, F7_en_indy_host);
			register.setField(TraceField.F8_en_indy_pre_memdump, F8_en_indy_pre_memdump);
			register.setField(TraceField.F9_en_indy_post_memdump, F9_en_indy_post_memdump);
			register.setField(TraceField.F10_en_indy_pre_protocol_memdump, F10_en_indy_pre_protocol_memdump);
			register.setField(TraceField.F11_en_indy_pre_lbt_memdump, F11_en_indy_pre_lbt_memdump);
			register.setField(TraceField.F12_reserved_31_14, F12_reserved_31_14);
		}

		public int getEnTrace() {
			return register.getInt(TraceField.F0_en_trace);
		}
		public int getReservedBits() {
			return register.getInt(TraceField.F1_reserved_3_1);
		}
		public int getEnVregLocal() {
			return register.getInt(TraceField.F2_en_vreg_local);
		}
		public int getEnVregHost() {
			return register.getInt(TraceField.F3_en_vreg_host);
		}
		public int getEnVregPreMemdump() {
			return register.getInt(TraceField.F4_en_vreg_pre_memdump);
		}
		public int getEnVregPostMemdump() {
			return register.getInt(TraceField.F5_en_vreg_post_memdump);
		}
		public int getEnIndyLocal() {
			return register.getInt(TraceField.F6_en_indy_local);
		}
		public int getEnIndyHost() {
			return register.getInt(TraceField.F7_en_indy_host);
		}
		public int getEnIndyPreMemdump() {
			return register.getInt(TraceField.F8_en_indy_pre_memdump);
		}
		public int getEnIndyPostMemdump() {
			return register.getInt(TraceField.F9_en_indy_post_memdump);
		}
		public int getEnIndyPreProtocolMemdump() {
			return register.getInt(TraceField.F10_en_indy_pre_protocol_memdump);
		}
		public int getEnIndyPreLbtMemdump() {
			return register.getInt(TraceField.F11_en_indy_pre_lbt_memdump);
		}
		/**
		 * Named apart from getReservedBits because this register has two reserved ranges. Here
		 * getReservedBits reads bits 1–3 and this reads bits 14–31, while in the other blocks
		 * getReservedBits reads the top bits.
		 */
		public int getHighReservedBits() {
			return register.getInt(TraceField.F12_reserved_31_14);
		}
		
		@Override
		public int getValue() {
			return register.asInt();
		}
		
		private static BitFieldMapper<TraceField> createRegister() {
			return fieldSet.copy();
		}

		@Override
		public RegisterBlock getBlock() {
			return Ox0202PlatformControlBlock_HST_TRACE;
		}
	}
	
	public static final class ImpinjExtensionsBlock extends BlockBase {
		
		public enum ImpinjExtensionsField implements RangeProvider
		{
			/**
			 * The block-write mode is 4 bits wide. The two single-bit flags follow at bits 4 and
			 * 5.
			 */
			F0_blockwrite_mode(new Range(0,3)),
			F1_tag_focus(new Range(4,4)),
			F2_fast_id(new Range(5,5)),
			F3_reserved_31_6(new Range(6,31));
			
			private final Range bitRange;

			private ImpinjExtensionsField(final Range range) {
				this.bitRange = range;
			}
			
			@Override
			public Range getRange()
			{
				return bitRange;
			}
		}

		private final static BitFieldMapper<ImpinjExtensionsField> fieldSet = RangeTable
				.buildTable(ImpinjExtensionsField.values());

		private final BitFieldMapper<ImpinjExtensionsField> register = createRegister();

		ImpinjExtensionsBlock(int value) {
			register.setValue(value);
		}

		/**
		 * The block-write mode takes 0–15 in bits 0–3. The next two arguments are single bits, 0
		 * or 1. The reserved argument fills bits 6–31.
		 */
		ImpinjExtensionsBlock(
				int F0_blockwrite_mode, int F1_tag_focus, 
				int F2_fast_id, int F3_reserved_31_6
		){
			register.setField(ImpinjExtensionsField.F0_blockwrite_mode, F0_blockwrite_mode);
			register.setField(ImpinjExtensionsField.F1_tag_focus, F1_tag_focus);
			register.setField(ImpinjExtensionsField.F2_fast_id, F2_fast_id);
			register.setField(ImpinjExtensionsField.F3_reserved_31_6, F3_reserved_31_6);
		}

		public int getBlockwriteMode() {
			return register.getInt(ImpinjExtensionsField.F0_blockwrite_mode);
		}
		public int getTagFocus() {
			return register.getInt(ImpinjExtensionsField.F1_tag_focus);
		}
		public int getFastId() {
			return register.getInt(ImpinjExtensionsField.F2_fast_id);
		}
		public int getReservedBits() {
			return register.getInt(ImpinjExtensionsField.F3_reserved_31_6);
		}

		@Override
		public int getValue() {
			return register.asInt();
		}

		private static BitFieldMapper<ImpinjExtensionsField> createRegister() {
			return fieldSet.copy();
		}

		@Override
		public RegisterBlock getBlock() {
			return Ox0203PlatformControlBlock_HST_IMPINJ_EXTENSIONS;
		}
	}
	
	public static final class PwrMgmtStatusBlock extends BlockBase {
		
		public enum PwrMgmtStatusField implements RangeProvider
		{
			/**
			 * The status mode is 3 bits, so it reads as 0–7.
			 */
			F0_mode_status(new Range(0,2)),
			F1_reserved_31_3(new Range(3,31));
			
			private final Range bitRange;

			private PwrMgmtStatusField(final Range range) {
				this.bitRange = range;
			}
			
			@Override
			public Range getRange()
			{
				return bitRange;
			}
		}

		private final static BitFieldMapper<PwrMgmtStatusField> fieldSet = RangeTable
				.buildTable(PwrMgmtStatusField.values());

		private final BitFieldMapper<PwrMgmtStatusField> register = createRegister();

		PwrMgmtStatusBlock(int value) {
			register.setValue(value);
		}

		/**
		 * This uses the same layout as PwrMgmtBlock: the mode in bits 0–2 and reserved in bits
		 * 3–31. A status word can therefore be read with the same bit positions as the setting.
		 */
		PwrMgmtStatusBlock(int F0_mode_status, int F1_reserved_31_3){
			register.setField(PwrMgmtStatusField.F0_mode_status, F0_mode_status);
			register.setField(PwrMgmtStatusField.F1_reserved_31_3, F1_reserved_31_3);
		}
		
		public int getModeStatus() {
			return register.getInt(PwrMgmtStatusField.F0_mode_status);
		}
		public int getReservedBits() {
			return register.getInt(PwrMgmtStatusField.F1_reserved_31_3);
		}

		@Override
		public int getValue() {
			return register.asInt();
		}

		private static BitFieldMapper<PwrMgmtStatusField> createRegister() {
			return fieldSet.copy();
		}

		@Override
		public RegisterBlock getBlock() {
			return Ox0204PlatformControlBlock_HST_PWRMGMT_STATUS_Ro;
		}
	}
	
	public static final class InventoryPacketControlBlock extends BlockBase {
		
		public enum InventoryPacketControlField implements RangeProvider
		{
			/**
			 * The info option takes the low half of the word and the phase the two bits just above
			 * it.
			 */
			F0_info_option(new Range(0,15)),
			F1_phase(new Range(16,17)),
			F2_reserved_31_18(new Range(18,31));

			private final Range bitRange;

			private InventoryPacketControlField(final Range range) {
				this.bitRange = range;
			}
			
			@Override
			public Range getRange()
			{
				return bitRange;
			}
		}

		private final static BitFieldMapper<InventoryPacketControlField> fieldSet = RangeTable
				.buildTable(InventoryPacketControlField.values());

		private final BitFieldMapper<InventoryPacketControlField> register = createRegister();

		InventoryPacketControlBlock(int value) {
			register.setValue(value);
		}

		/**
		 * The info option fills the low 16 bits (0–65535) and the phase fills bits 16–17 (0–3).
		 * For example, info option 1 with phase 2 packs to 0x00020001.
		 */
		InventoryPacketControlBlock(
				int F0_info_option, int F1_phase, 
				int F2_reserved_31_18
		){
			register.setField(InventoryPacketControlField.F0_info_option, F0_info_option);
			register.setField(InventoryPacketControlField.F1_phase, F1_phase);
			register.setField(InventoryPacketControlField.F2_reserved_31_18, F2_reserved_31_18);
		}

		public int getInfoOption() {
			return register.getInt(InventoryPacketControlField.F0_info_option);
		}
		public int getPhase() {
			return register.getInt(InventoryPacketControlField.F1_phase);
		}
		/**
		 * This returns bits 18–31 as a value 0–16383, shifted down to start at bit 0.
		 */
		public int getReservedBits() {
			return register.getInt(InventoryPacketControlField.F2_reserved_31_18);
		}

		@Override
		public int getValue() {
			return register.asInt();
		}

		private static BitFieldMapper<InventoryPacketControlField> createRegister() {
			return fieldSet.copy();
		}

		@Override
		public RegisterBlock getBlock() {
			return Ox0205PlatformControlBlock_HST_INVENTORY_PACKET_CONTROL;
		}
	}

	public static final class ProtocolSchedulerBlock extends BlockBase {
		
		public enum ProtocolSchedulerField implements RangeProvider
		{
			F0_region(new Range(0,31));
			
			private final Range bitRange;

			private ProtocolSchedulerField(final Range range) {
				this.bitRange = range;
			}
			
			@Override
			public Range getRange()
			{
				return bitRange;
			}
		}

		private final static BitFieldMapper<ProtocolSchedulerField> fieldSet = RangeTable
				.buildTable(ProtocolSchedulerField.values());

		private final BitFieldMapper<ProtocolSchedulerField> register = createLayout();

		ProtocolSchedulerBlock(int value) {
			register.setValue(value);
		}

		/**
		 * The region field spans bits 0–31, so the whole word is the region value.
		 */
		public int getRegion() {
			return register.getInt(ProtocolSchedulerField.F0_region);
		}

		@Override
		public int getValue() {
			return register.asInt();
		}

		private static BitFieldMapper<ProtocolSchedulerField> createLayout() {
			return fieldSet.copy();
		}

		@Override
		public RegisterBlock getBlock() {
			return Ox0300ProtocolSchedulerBlock_HST_REGULATORY_REGION_Ro;
		}
	}

}
