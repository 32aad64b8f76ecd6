package com.ralvivan;

import com.ralvivan.RegisterFields.RangeTable;
import com.ralvivan.RegisterFields.RangeTable.RangeProvider;
import com.ralvivan.RegisterFields.RangeTable.RangeProvider.Range;
import com.ralvivan.support.util.bits.BitFields;

/**
 * Holds no constants of its own and serves as the enclosing type for the block ids and register
 * wrappers nested inside it.
 */
enum RegisterBlock {
    ;

/**
 * Each code is stored explicitly rather than taken from ordinal(). The codes skip 0x0D and 0x0E
 * and jump to 0xF0. So ReservedCustomerBlock has ordinal 13 but code 0x0F (15), and
 * HostCommandBlock has ordinal 14 but code 0xF0 (240).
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
    /**
     * 0xF0 is the largest code, so every block code fits in one unsigned byte.
     */
    HostCommandBlock(0xF0);

    private final int block;

    BlockId(int block) {
        this.block = block;
    }

    /**
     * Despite its name, this returns the block's fixed code, not a span. For RFTCBlock that is
     * 0x0B, the same leading byte seen in the Ox0B.. register constants used by the factories
     * below.
     */
    public int getRange() {
        return block;
    }
}

/**
 * Wraps one 32-bit register whose layout has a single field, F0_reserved_31_0 over Range(0, 31).
 * The constructor loads the raw word and getValue() reads it back through asInt().
 */
public static final class Dbg1Register extends BlockBase {

    /**
     * This template is built once, during class initialization. That completes before any instance
     * field initializer runs, so createLayout() always finds it set.
     */
    private static final BitFields.FieldSet<MacDebug1Field> layout =
            RangeTable.buildTable(MacDebug1Field.values());

    /**
     * Instance field initializers run before the constructor body, so register already holds the
     * copy when setValue is called. Only this copy is ever written. The static layout is never
     * passed to setValue.
     */
    private final BitFields.FieldSet<MacDebug1Field> register = createLayout();

    Dbg1Register(int value) {
        register.setValue(value);
    }

    /**
     * The only field covers Range(0, 31), so this reads the same span that getValue() returns as a
     * whole word.
     */
    public int getReserved() {
        return register.getInt(MacDebug1Field.F0_reserved_31_0);
    }

    @Override
    public int getValue() {
        return register.asInt();
    }

    /**
     * This is the only place an instance obtains its FieldSet. Handing out the static template
     * directly would let one instance's setValue reach the shared layout.
     */
    private static BitFields.FieldSet<MacDebug1Field>
    createLayout() {
        return layout.copy();
    }

    /**
     * This names the register this wrapper decodes. Every wrapper here returns a constant whose
     * name carries its own register tag.
     */
    @Override
    public RegisterBlock getBlock() {
        return RegisterBlock.Ox0003GeneralBlock_MAC_DBG1;
    }

    /**
     * values() lists constants in declaration order, and that order is what buildTable receives.
     * New fields go after F0 to keep existing positions.
     */
    public enum MacDebug1Field implements RangeProvider {

        F0_reserved_31_0(new Range(0, 31));

        private final Range range;

        MacDebug1Field(Range range) {
            this.range = range;
        }

        @Override
        public Range getRange() {
            return range;
        }
    }
}

/**
 * This follows the same pattern as Dbg1Register: a static template from buildTable, one copy per
 * instance, and the raw word passed in through the constructor.
 */
public static final class EngTestResultSelBlock extends BlockBase {

    private final static BitFields.FieldSet<EngTestResultSelField>
            fieldMap = RangeTable.buildTable(EngTestResultSelField.values());

    private final BitFields.FieldSet<EngTestResultSelField> field = createField();

    /**
     * field is initialized from createField() before this body runs, so setValue writes into this
     * instance's own copy.
     */
    EngTestResultSelBlock(int value) {
        field.setValue(value);
    }

    /**
     * F0_bank is declared over Range(0, 31), the same span as the whole word returned by
     * getValue().
     */
    public int getBank() {
        return field.getInt(EngTestResultSelField.F0_bank);
    }

    @Override
    public int getValue() {
        return field.asInt();
    }

    private static BitFields.FieldSet<EngTestResultSelField>
    createField() {
        return fieldMap.copy();
    }

    @Override
    public RegisterBlock getBlock() {
        // This is a _Selector register whose only field is F0_bank.
        return RegisterBlock.Ox0111TestBlock_HST_ENGTEST_RESULT_SEL_Selector;
    }

    public enum EngTestResultSelField implements RangeProvider {

        F0_bank(new Range(0, 31));

        private final Range range;

        EngTestResultSelField(Range range) {
            this.range = range;
        }

        @Override
        public Range getRange() {
            return range;
        }
    }
}

/**
 * Instances also come from BlockBase.newPaTempThreshold. That factory passes the same
 * RegisterBlock constant that getBlock() returns here.
 */
public static final class PaTempThreshold extends BlockBase {

    private final static BitFields.FieldSet<Field>
            fieldDefs = RangeTable.buildTable(Field.values());

    private final BitFields.FieldSet<Field> field = createField();

    PaTempThreshold(int value) {
        field.setValue(value);
    }

    /**
     * This reads F0_threshold, the single field declared over Range(0, 31).
     */
    public int getThreshold() {
        return field.getInt(Field.F0_threshold);
    }

    @Override
    public int getValue() {
        return field.asInt();
    }

    private static BitFields.FieldSet<Field>
    createField() {
        return fieldDefs.copy();
    }

    @Override
    public RegisterBlock getBlock() {
        // If this constant changes, change it in BlockBase.newPaTempThreshold too, so a built
        // instance and its getBlock() name the same register.
        return RegisterBlock.Ox0B0BRftcBlock_HST_RFTC_PATEMPTHRSH;
    }

    /**
     * This enum's name is shared with the Field enums of the sibling wrappers. References outside
     * this class need the qualified name PaTempThreshold.Field.
     */
    public enum Field implements RangeProvider {

        F0_threshold(new Range(0, 31));

        private final Range range;

        Field(Range range) {
            this.range = range;
        }

        @Override
        public Range getRange() {
            return range;
        }
    }
}

/**
 * Instances also come from BlockBase.newCalRfFwdPwrA2. That factory passes the same RegisterBlock
 * constant returned by getBlock() here.
 */
public static final class CalRfFwdPwrA2 extends BlockBase {

    private final static BitFields.FieldSet<Field>
            fieldMap = RangeTable.buildTable(Field.values());

    private final BitFields.FieldSet<Field> field = createField();

    CalRfFwdPwrA2(int value) {
        field.setValue(value);
    }

    /**
     * This reads F0_a2, the single field declared over Range(0, 31).
     */
    public int getA2() {
        return field.getInt(Field.F0_a2);
    }

    @Override
    public int getValue() {
        return field.asInt();
    }

    private static BitFields.FieldSet<Field>
    createField() {
        return fieldMap.copy();
    }

    @Override
    public RegisterBlock getBlock() {
        // Keep this in step with the constant passed in BlockBase.newCalRfFwdPwrA2.
        return RegisterBlock.Ox0B29RftcBlock_HST_RFTC_CAL_RFFWDPWR_A2;
    }

    /**
     * Unlike the sibling enums, this one stores its range as bitRange. getRange() is still the
     * only way buildTable sees it.
     */
    public enum Field implements RangeProvider {

        F0_a2(new Range(0, 31));

        private final Range bitRange;

        Field(Range range) {
            this.bitRange = range;
        }

        @Override
        public Range getRange() {
            return bitRange;
        }
    }

}

/**
 * This is the superclass of the register wrappers. It also hosts every factory, so call sites name
 * BlockBase.newX(...) instead of a constructor, which is package-private in the wrappers shown.
 */
public static abstract class BlockBase {

    // Factory methods that build a register value of the given type from its field values.

    public static final TagQtBlock newTagQtData(
           int F0_opt_access_cmd,
           int F1_qt_read_write,
           int F2_qt_persistence,
           int F3_qt_mem_map,
           int F4_qt_short_range,
           int F5_reserved_14_8,
           int F6_qt_raw_enable,
           int F7_qt_raw_ctrl) {
        // An int[] carries no field names, so createWithParams can only match values to fields by
        // position. Keep the array in F0..F7 order. F5_reserved_14_8 is a parameter like the rest,
        // so the caller decides what goes into the reserved bits. The class token and the
        // RegisterBlock constant must name the same register.
        return createWithParams(TagQtBlock.class,
                RegisterBlock.Ox0A19TagAccessBlock_HST_TAGQTDAT,
                new int[]{
                        F0_opt_access_cmd,
                        F1_qt_read_write,
                        F2_qt_persistence,
                        F3_qt_mem_map,
                        F4_qt_short_range,
                        F5_reserved_14_8,
                        F6_qt_raw_enable,
                        F7_qt_raw_ctrl
                });
    }

    /**
     * Putting final on a static method stops a subclass from declaring a static method with the
     * same signature that would hide this one. Every factory here is declared this way.
     */
    public static final RftcPropGainBlock newProportionalGain(
           int F0_propotional_gain,
           int F1_sign,
           int F2_reserved_31_17) {
        // F1_sign is the second array element, so it lands in the second field of the target
        // layout. Swapping it with F0_propotional_gain would swap the two fields.
        return createWithParams(RftcPropGainBlock.class,
                RegisterBlock.Ox0B01RftcBlock_HST_RFTC_PAPWRCTL_PGAIN,
                new int[]{
                        F0_propotional_gain,
                        F1_sign,
                        F2_reserved_31_17
                });
    }

    public static final RftcIntegralGainBlock newIntegralGain(
           int F0_integral_gain,
           int F1_sign,
           int F2_reserved_31_17) {
        return createWithParams(RftcIntegralGainBlock.class,
                RegisterBlock.Ox0B02RftcBlock_HST_RFTC_PAPWRCTL_IGAIN,
                new int[]{
                        F0_integral_gain,
                        F1_sign,
                        F2_reserved_31_17
                });
    }

    public static final RevPowerThresholdRegister newRevPowerThreshold(
           int F0_power_threshold) {
        return createWithParams(RevPowerThresholdRegister.class,
                RegisterBlock.Ox0B05RftcBlock_HST_RFTC_REVPWRTHRSH,
                new int[]{
                        F0_power_threshold
                });
    }

    public static final AmbientTempThresholdRegister newAmbientTempThreshold(
           int F0_threshold) {
        return createWithParams(AmbientTempThresholdRegister.class,
                RegisterBlock.Ox0B07RftcBlock_HST_RFTC_AMBIENTTEMPTHRSH,
                new int[]{
                        F0_threshold
                });
    }

    public static final XcvrTempThresholdRegister newXcvrTempThreshold(
           int F0_threshold) {
        return createWithParams(XcvrTempThresholdRegister.class,
                RegisterBlock.Ox0B09RftcBlock_HST_RFTC_XCVRTEMPTHRESH,
                new int[]{
                        F0_threshold
                });
    }

    public static final PaTempThreshold newPaTempThreshold(
           int F0_threshold) {
        // This constant must match PaTempThreshold.getBlock(), or the built instance reports a
        // different register than the one it was created for.
        return createWithParams(PaTempThreshold.class,
                RegisterBlock.Ox0B0BRftcBlock_HST_RFTC_PATEMPTHRSH,
                new int[]{
                        F0_threshold
                });
    }

    public static final PaAiwDelayRegister newPaPwrCtlAiwDelay(
           int F0_aiw_delay) {
        return createWithParams(PaAiwDelayRegister.class,
                RegisterBlock.Ox0B0DRftcBlock_HST_RFTC_PAPWRCTL_AIWDELAY,
                new int[]{
                        F0_aiw_delay
                });
    }

    public static final PaPowerCtrlStat0Register newPaPwrCtlStat0(
           int F0_ramp_step_count,
           int F1_time_to_90) {
        return createWithParams(PaPowerCtrlStat0Register.class,
                RegisterBlock.Ox0B0ERftcBlock_MAC_RFTC_PAPWRCTL_STAT0,
                new int[]{
                        F0_ramp_step_count,
                        F1_time_to_90
                });
    }

    public static final PaPowerCtrlStat1Register newPaPwrCtlStat1(
           int F0_achieved_90,
           int F1_time_to_settle) {
        return createWithParams(PaPowerCtrlStat1Register.class,
                RegisterBlock.Ox0B0FRftcBlock_MAC_RFTC_PAPWRCTL_STAT1,
                new int[]{
                        F0_achieved_90,
                        F1_time_to_settle
                });
    }

    public static final PaPowerCtrlStat2Register newPaPwrCtlStat2(
           int F0_percent_overshoot,
           int F1_time_max_overshoot) {
        return createWithParams(PaPowerCtrlStat2Register.class,
                RegisterBlock.Ox0B10RftcBlock_MAC_RFTC_PAPWRCTL_STAT2,
                new int[]{
                        F0_percent_overshoot,
                        F1_time_max_overshoot
                });
    }

    public static final PaPowerCtrlStat3Register newPaPwrCtlStat3(
           int F0_percent_undershoot,
           int F1_time_max_undershoot) {
        return createWithParams(PaPowerCtrlStat3Register.class,
                RegisterBlock.Ox0B11RftcBlock_MAC_RFTC_PAPWRCTL_STAT3,
                new int[]{
                        F0_percent_undershoot,
                        F1_time_max_undershoot
                });
    }

    public static final AntSensThresholdRegister newAntSensorResThreshold(
           int F0_threshold) {
        return createWithParams(AntSensThresholdRegister.class,
                RegisterBlock.Ox0B12RftcBlock_HST_RFTC_ANTSENSRESTHRSH,
                new int[]{
                        F0_threshold
                });
    }

    public static final IflnaAgcRangeRegister newIflnaAgcRange(
           int F0_iflna_min_gain,
           int F1_iflna_max_gain,
           int F2_reserved_31_8) {
        return createWithParams(IflnaAgcRangeRegister.class,
                RegisterBlock.Ox0B13RftcBlock_HST_RFTC_IFLNAAGCRANGE,
                new int[]{
                        F0_iflna_min_gain,
                        F1_iflna_max_gain,
                        F2_reserved_31_8
                });
    }

    public static final LastAnaRxGainNormRegister newLastAnaRxGainNorm(
           int F0_ifagc_gain,
           int F1_iflna_gain,
           int F2_rflna_gain,
           int F3_rflna_high_comp,
           int F4_reserved_31_9) {
        return createWithParams(LastAnaRxGainNormRegister.class,
                RegisterBlock.Ox0B14RftcBlock_MAC_RFTC_LAST_ANARXGAINNORM,
                new int[]{
                        F0_ifagc_gain,
                        F1_iflna_gain,
                        F2_rflna_gain,
                        F3_rflna_high_comp,
                        F4_reserved_31_9
                });
    }

    public static final OpenLoopPowerCtrlBlock newOpenLoopPwrCtrl(
           int F0_power_scalar_gain,
           int F1_pa_ssb,
           int F2_txmix_pwr,
           int F3_pa_pwr,
           int F4_pa_mid_match,
           int F5_ext_pa_enable) {
        return createWithParams(OpenLoopPowerCtrlBlock.class,
                RegisterBlock.Ox0B15RftcBlock_HST_RFTC_OPENLOOPPWRCTRL,
                new int[]{
                        F0_power_scalar_gain,
                        F1_pa_ssb,
                        F2_txmix_pwr,
                        F3_pa_pwr,
                        F4_pa_mid_match,
                        F5_ext_pa_enable
                });
    }

    public static final SjcConfigBlock newSjcConfig(
           int F0_sjc_enable,
           int F1_reserved_3_1,
           int F2_fullscan_scan_size,
           int F3_fullscan_step_size,
           int F4_matric_scan_cnt,
           int F5_enable_rssi_reporting,
           int F6_reserved_31_17) {
        // Here the values go as separate arguments instead of a new int[]. For a varargs int...
        // parameter, Java packs them into an array in the listed order, so F0..F6 positional order
        // still applies.
        return createWithParams(SjcConfigBlock.class,
                RegisterBlock.Ox0B16RftcBlock_HST_RFTC_SJC_CFG,
                F0_sjc_enable,
                F1_reserved_3_1,
                F2_fullscan_scan_size,
                F3_fullscan_step_size,
                F4_matric_scan_cnt,
                F5_enable_rssi_reporting,
                F6_reserved_31_17);
    }

    public static final DcOffsetCoeffBlock newDcOffsetCoeff(
           int F0_dc_offset_coeff,
           int F1_enable,
           int F2_reserved_31_17) {
        return createWithParams(DcOffsetCoeffBlock.class,
                RegisterBlock.Ox0B1ARftcBlock_HST_RFTC_DC_OFFSET_COEFF,
                new int[]{
                        F0_dc_offset_coeff,
                        F1_enable,
                        F2_reserved_31_17
                });
    }

    public static final PaBiasDacBlock newCalPaBiasDac(
           int F0_pa_bias_dac,
           int F1_reserved_31_16) {
        return createWithParams(PaBiasDacBlock.class,
                RegisterBlock.Ox0B1BRftcBlock_HST_RFTC_CAL_PA_BIAS_DAC,
                new int[]{
                        F0_pa_bias_dac,
                        F1_reserved_31_16
                });
    }

    public static final GrossGainSelectBlock newCalGrossGainSel(
           int F0_bank) {
        // This selector takes a single bank value. Its constant carries the _Selector suffix, like
        // the other F0_bank factories below.
        return createWithParams(GrossGainSelectBlock.class,
                RegisterBlock.Ox0B1DRftcBlock_HST_RFTC_CAL_GROSSGAIN_SEL_Selector,
                new int[]{
                        F0_bank
                });
    }

    public static final CalRfFwdPwrA2 newCalRfFwdPwrA2(
           int F0_a2) {
        // This constant must match CalRfFwdPwrA2.getBlock().
        return createWithParams(CalRfFwdPwrA2.class,
                RegisterBlock.Ox0B29RftcBlock_HST_RFTC_CAL_RFFWDPWR_A2,
                new int[]{
                        F0_a2
                });
    }

    public static final RftcCalRffwdpwrA1Register newCalRfFwdPwrA1(
           int F0_a1) {
        return createWithParams(RftcCalRffwdpwrA1Register.class,
                RegisterBlock.Ox0B2ARftcBlock_HST_RFTC_CAL_RFFWDPWR_A1,
                new int[]{
                        F0_a1
                });
    }

    public static final RftcCalRffwdpwrA0Register newCalRfFwdPwrA0(
           int F0_a0) {
        return createWithParams(RftcCalRffwdpwrA0Register.class,
                RegisterBlock.Ox0B2BRftcBlock_HST_RFTC_CAL_RFFWDPWR_A0,
                new int[]{
                        F0_a0
                });
    }

    public static final FwdPwrThresholdRegister newFwdPwrThreshold(
           int F0_power_threshold) {
        return createWithParams(FwdPwrThresholdRegister.class,
                RegisterBlock.Ox0B2CRftcBlock_HST_RFTC_FWDPWRTHRSH,
                new int[]{
                        F0_power_threshold
                });
    }

    public static final ClkDblrCfgRegister newClkDblrCfg(
           int F0_table_entries_in_use,
           int F1_loop_cnt,
           int F2_reserved_31_16) {
        return createWithParams(ClkDblrCfgRegister.class,
                RegisterBlock.Ox0B30RftcBlock_HST_RFTC_CLKDBLR_CFG,
                new int[]{
                        F0_table_entries_in_use,
                        F1_loop_cnt,
                        F2_reserved_31_16
                });
    }

    public static final ClkDblrSelRegister newClkDblrSel(
           int F0_bank,
           int F1_reserved_31_16) {
        return createWithParams(ClkDblrSelRegister.class,
                RegisterBlock.Ox0B31RftcBlock_HST_RFTC_CLKDBLR_SEL_Selector,
                new int[]{
                        F0_bank,
                        F1_reserved_31_16
                });
    }

    public static final ClkDblrLutEntryRegister newClkDblrLutEntry(
           int F0_override,
           int F1_reference,
           int F2_max_minus_min,
           int F3_reserved_31_24) {
        // There are four positional values for this _Banked register. F3_reserved_31_24 is passed
        // explicitly, so passing 0 there is the caller's choice, not a default.
        return createWithParams(ClkDblrLutEntryRegister.class,
                RegisterBlock.Ox0B32RftcBlock_HST_RFTC_CLKDBLR_LUTENTRY_Banked,
                new int[]{
                        F0_override,
                        F1_reference,
                        F2_max_minus_min,
                        F3_reserved_31_24
                });
    }

    public static final FrqHopModeRegister newFrqHopMode(
           int F0_reserved_31_0) {
        return createWithParams(FrqHopModeRegister.class,
                RegisterBlock.Ox0B40RftcBlock_HST_RFTC_FRQHOPMODE,
                new int[]{
                        F0_reserved_31_0
                });
    }

    public static final FrqHopEntryCountRegister newFrqHopEntryCnt(
           int F0_reserved_31_0) {
        return createWithParams(FrqHopEntryCountRegister.class,
                RegisterBlock.Ox0B41RftcBlock_HST_RFTC_FRQHOPENTRYCNT,
                new int[]{
                        F0_reserved_31_0
                });
    }

    public static final FrqHopTableIndexRegister newFrqHopTableIndex(
           int F0_reserved_31_0) {
        return createWithParams(FrqHopTableIndexRegister.class,
                RegisterBlock.Ox0B42RftcBlock_HST_RFTC_FRQHOPTABLEINDEX,
                new int[]{
                        F0_reserved_31_0
                });
    }

    public static final MacRftcHopCountRegister newHopCnt(
           int F0_reserved_31_0) {
        return createWithParams(MacRftcHopCountRegister.class,
                RegisterBlock.Ox0B43RftcBlock_MAC_RFTC_HOPCNT,
                new int[]{
                        F0_reserved_31_0
                });
    }

    public static final MinHopDurRegister newMinHopDur(
           int F0_reserved_31_0) {
        return createWithParams(MinHopDurRegister.class,
                RegisterBlock.Ox0B44RftcBlock_HST_RFTC_MINHOPDUR,
                new int[]{
                        F0_reserved_31_0
                });
    }

    public static final MaxHopDurRegister newMaxHopDur(
           int F0_reserved_31_0) {
        return createWithParams(MaxHopDurRegister.class,
                RegisterBlock.Ox0B45RftcBlock_HST_RFTC_MAXHOPDUR,
                new int[]{
                        F0_reserved_31_0
                });
    }

    public static final FrqHopRandSeedRegister newFrqHopRandSeed(
           int F0_reserved_31_0) {
        return createWithParams(FrqHopRandSeedRegister.class,
                RegisterBlock.Ox0B46RftcBlock_HST_RFTC_FRQHOPRANDSEED,
                new int[]{
                        F0_reserved_31_0
                });
    }

    public static final MacFrqHopShiftRegValRegister newFrqHopShftRegVal(
           int F0_reserved_31_0) {
        return createWithParams(MacFrqHopShiftRegValRegister.class,
                RegisterBlock.Ox0B47RftcBlock_MAC_RFTC_FRQHOPSHFTREGVAL,
                new int[]{
                        F0_reserved_31_0
                });
    }

    public static final MacFrqHopRandNumCntRegister newFrqHopRandNumCnt(
           int F0_reserved_31_0) {
        return createWithParams(MacFrqHopRandNumCntRegister.class,
                RegisterBlock.Ox0B48RftcBlock_MAC_RFTC_FRQHOPRANDNUMCNT,
                new int[]{
                        F0_reserved_31_0
                });
    }

    public static final FrqChIndexRegister newFrqChIndex(
           int F0_reserved_31_0) {
        return createWithParams(FrqChIndexRegister.class,
                RegisterBlock.Ox0B49RftcBlock_HST_RFTC_FRQCHINDEX,
                new int[]{
                        F0_reserved_31_0
                });
    }

    public static final PllLockTimeoutRegister newPllLockTimeout(
           int F0_timeout) {
        return createWithParams(PllLockTimeoutRegister.class,
                RegisterBlock.Ox0B4ARftcBlock_HST_RFTC_PLLLOCKTIMEOUT,
                new int[]{
                        F0_timeout
                });
    }

    public static final BerReadDelayRegister newBerReadDelay(
           int F0_delay) {
        return createWithParams(BerReadDelayRegister.class,
                RegisterBlock.Ox0B4ERftcBlock_HST_RFTC_BERREADDELAY,
                new int[]{
                        F0_delay
                });
    }

    public static final FwdRfPowerAdcRegister newFwdRfPwrRawAdc(
           int F0_adc_val) {
        return createWithParams(FwdRfPowerAdcRegister.class,
                RegisterBlock.Ox0B50RftcBlock_MAC_RFTC_FWDRFPWRRAWADC,
                new int[]{
                        F0_adc_val
                });
    }

    public static final RevRfPowerAdcRegister newRevRfPwrRawAdc(
           int F0_adc_val) {
        return createWithParams(RevRfPowerAdcRegister.class,
                RegisterBlock.Ox0B51RftcBlock_MAC_RFTC_REVRFPWRRAWADC,
                new int[]{
                        F0_adc_val
                });
    }

    public static final AntSenseAdcRegister newAntSenseRawAdc(
           int F0_adc_val) {
        return createWithParams(AntSenseAdcRegister.class,
                RegisterBlock.Ox0B52RftcBlock_MAC_RFTC_ANTSENSERAWADC,
                new int[]{
                        F0_adc_val
                });
    }

    public static final AmbTempAdcRegister newAmbTempRawAdc(
           int F0_adc_val) {
        return createWithParams(AmbTempAdcRegister.class,
                RegisterBlock.Ox0B53RftcBlock_MAC_RFTC_AMBTEMPRAWADC,
                new int[]{
                        F0_adc_val
                });
    }

    public static final PaTempAdcRegister newPaTempRawAdc(
           int F0_adc_val) {
        return createWithParams(PaTempAdcRegister.class,
                RegisterBlock.Ox0B54RftcBlock_MAC_RFTC_PATEMPRAWADC,
                new int[]{
                        F0_adc_val
                });
    }

    public static final XcvrTempAdcRegister newXcvrTempRawAdc(
           int F0_adc_val) {
        return createWithParams(XcvrTempAdcRegister.class,
                RegisterBlock.Ox0B55RftcBlock_MAC_RFTC_XCVRTEMPRAWADC,
                new int[]{
                        F0_adc_val
                });
    }

    public static final PaCurrentAdcRegister newPaCurrentAdc(
           int F0_adc_val) {
        return createWithParams(PaCurrentAdcRegister.class,
                RegisterBlock.Ox0B57RftcBlock_MAC_RFTC_PACURRENTADC,
                new int[]{
                        F0_adc_val
                });
    }

    public static final CurrentProfileRegister newCurrentProfile(
           int F0_profile,
           int F1_reserved_31_8) {
        return createWithParams(CurrentProfileRegister.class,
                RegisterBlock.Ox0B60RftcBlock_HST_RFTC_CURRENT_PROFILE,
                new int[]{
                        F0_profile,
                        F1_reserved_31_8
                });
    }

    public static final ProfSelectRegister newProfSel(
           int F0_bank,
           int F1_reserved_31_8) {
        return createWithParams(ProfSelectRegister.class,
                RegisterBlock.Ox0B61RftcBlock_HST_RFTC_PROF_SEL_Selector,
                new int[]{
                        F0_bank,
                        F1_reserved_31_8
                });
    }

    public static final ProfCfgRegister newProfCfg(
           int F0_status,
           int F1_drm,
           int F2_modified,
           int F3_reserved_31_3) {
        // There are four positional values, ending with the reserved field F3_reserved_31_3. The
        // order must follow the ProfCfgRegister field declaration.
        return createWithParams(ProfCfgRegister.class,
                RegisterBlock.Ox0B62RftcBlock_MAC_RFTC_PROF_CFG_Banked,
                new int[]{
                        F0_status,
                        F1_drm,
                        F2_modified,
                        F3_reserved_31_3
                });
    }

    public static final ProfIdHighRegister newProfIdHigh(
           int F0_id_high) {
        return createWithParams(ProfIdHighRegister.class,
                RegisterBlock.Ox0B63RftcBlock_MAC_RFTC_PROF_ID_HIGH_Banked,
                new int[]{
                        F0_id_high
                });
    }

    public static final ProfIdLowRegister newProfIdLow(
           int F0_id_low) {
        return createWithParams(ProfIdLowRegister.class,
                RegisterBlock.Ox0B64RftcBlock_MAC_RFTC_PROF_ID_LOW_Banked,
                new int[]{
                        F0_id_low
                });
    }

    public static final ProfIdVerRegister newProfIdVer(
           int F0_id_ver) {
        return createWithParams(ProfIdVerRegister.class,
                RegisterBlock.Ox0B65RftcBlock_MAC_RFTC_PROF_IDVER_Banked,
                new int[]{
                        F0_id_ver
                });
    }

    public static final ProfProtocolRegister newProfProtocol(
           int F0_reserved_31_0) {
        return createWithParams(ProfProtocolRegister.class,
                RegisterBlock.Ox0B66RftcBlock_MAC_RFTC_PROF_PROTOCOL_Banked,
                new int[]{
                        F0_reserved_31_0
                });
    }

    public static final RftcR2tModTypeBlock newProfR2tModType(
           int F0_r2t_mod_type) {
        return createWithParams(RftcR2tModTypeBlock.class,
                RegisterBlock.Ox0B67RftcBlock_MAC_RFTC_PROF_R2TMODTYPE_Banked,
                new int[]{
                        F0_r2t_mod_type
                });
    }

    public static final RftcTariBlock newProfTari(
           int F0_tari) {
        return createWithParams(RftcTariBlock.class,
                RegisterBlock.Ox0B68RftcBlock_MAC_RFTC_PROF_TARI_Banked,
                new int[]{
                        F0_tari
                });
    }

    public static final RftcXBlock newProfX(
           int F0_x) {
        return createWithParams(RftcXBlock.class,
                RegisterBlock.Ox0B69RftcBlock_MAC_RFTC_PROF_X_Banked,
                new int[]{
                        F0_x
                });
    }

    public static final RftcPwBlock newProfPw(
           int F0_pw) {
        return createWithParams(RftcPwBlock.class,
                RegisterBlock.Ox0B6ARftcBlock_MAC_RFTC_PROF_PW_Banked,
                new int[]{
                        F0_pw
                });
    }

    public static final RftcRtcalBlock newProfRtcal(
           int F0_reserved_31_0) {
        return createWithParams(RftcRtcalBlock.class,
                RegisterBlock.Ox0B6BRftcBlock_MAC_RFTC_PROF_RTCAL_Banked,
                new int[]{
                        F0_reserved_31_0
                });
    }

    public static final RftcTrcalBlock newProfTrcal(
           int F0_trcal) {
        return createWithParams(RftcTrcalBlock.class,
                RegisterBlock.Ox0B6CRftcBlock_MAC_RFTC_PROF_TRCAL_Banked,
                new int[]{
                        F0_trcal
                });
    }

    public static final RftcDivideRatioBlock newProfDivideRatio(
           int F0_dr,
           int F1_trext,
           int F2_Reserved) {
        // F2_Reserved matches by position like the others. The different capitalization in its
        // name has no effect, since only the position reaches createWithParams.
        return createWithParams(RftcDivideRatioBlock.class,
                RegisterBlock.Ox0B6DRftcBlock_MAC_RFTC_PROF_DIVIDERATIO_Banked,
                new int[]{
                        F0_dr,
                        F1_trext,
                        F2_Reserved
                });
    }

    public static final RftcMillerNumBlock newProfMillerNum(
           int F0_miller_num) {
        return createWithParams(RftcMillerNumBlock.class,
                RegisterBlock.Ox0B6ERftcBlock_MAC_RFTC_PROF_MILLERNUM_Banked,
                new int[]{
                        F0_miller_num
                });
    }

    public static final RftcT2rLinkFreqBlock newProfT2rLinkFreq(
           int F0_link_freq) {
        return createWithParams(RftcT2rLinkFreqBlock.class,
                RegisterBlock.Ox0B6FRftcBlock_MAC_RFTC_PROF_T2RLINKFREQ_Banked,
                new int[]{
                        F0_link_freq
                });
    }

    public static final RftcVart2DelayBlock newProfVarT2Delay(
           int F0_reserved_31_0) {
        return createWithParams(RftcVart2DelayBlock.class,
                RegisterBlock.Ox0B70RftcBlock_MAC_RFTC_PROF_VART2DELAY_Banked,
                new int[]{
                        F0_reserved_31_0
                });
    }

    public static final RftcRxDelayBlock newProfRxDelay(
           int F0_delay) {
        return createWithParams(RftcRxDelayBlock.class,
                RegisterBlock.Ox0B71RftcBlock_MAC_RFTC_PROF_RXDELAY_Banked,
                new int[]{
                        F0_delay
                });
    }

    public static final RftcMinTotT2DelayBlock newProfMinTott2Delay(
           int F0_delay) {
        return createWithParams(RftcMinTotT2DelayBlock.class,
                RegisterBlock.Ox0B72RftcBlock_MAC_RFTC_PROF_MINTOTT2DELAY_Banked,
                new int[]{
                        F0_delay
                });
    }

    public static final RftcTxPropDelayBlock newProfTxPropDelay(
           int F0_delay) {
        return createWithParams(RftcTxPropDelayBlock.class,
                RegisterBlock.Ox0B73RftcBlock_MAC_RFTC_PROF_TXPROPDELAY_Banked,
                new int[]{
                        F0_delay
                });
    }

    public static final RftcRssiAveCfgBlock newProfRssiAveCfg(
           int F0_ave_normal_wb,
           int F1_ave_normal_nb,
           int F2_enable_rt_rssi,
           int F3_ave_rt_wb,
           int F4_ave_rt_nb,
           int F5_ave_shift_on_to,
           int F6_reserved_31_16) {
        // As in newSjcConfig, the values are passed without an explicit array, and varargs packs
        // them in F0..F6 order. Do not reorder the argument list unless the field layout changes
        // the same way.
        return createWithParams(RftcRssiAveCfgBlock.class,
                RegisterBlock.Ox0B74RftcBlock_MAC_RFTC_PROF_RSSIAVECFG_Banked,
                F0_ave_normal_wb,
                F1_ave_normal_nb,
                F2_enable_rt_rssi,
                F3_ave_rt_wb,
                F4_ave_rt_nb,
                F5_ave_shift_on_to,
                F6_reserved_31_16);
    }

    public static final RftcPreamCmdBlock newProfPreamCmd(
           int F0_command) {
        return createWithParams(RftcPreamCmdBlock.class,
                RegisterBlock.Ox0B75RftcBlock_MAC_RFTC_PROF_PREAMCMD_Banked,
                new int[]{
                        F0_command
                });
    }

    public static final RftcFsyncCmdBlock newProfFsyncCmd(
           int F0_command) {
        return createWithParams(RftcFsyncCmdBlock.class,
                RegisterBlock.Ox0B76RftcBlock_MAC_RFTC_PROF_FSYNCCMD_Banked,
                new int[]{
                        F0_command
                });
    }

    public static final RftcT2WaitCmdBlock newProfT2WaitCmd(
           int F0_command) {
        return createWithParams(RftcT2WaitCmdBlock.class,
                RegisterBlock.Ox0B77RftcBlock_MAC_RFTC_PROF_T2WAITCMD_Banked,
                new int[]{
                        F0_command
                });
    }

    public static final RfRevPwrA2Register newCalRfRevPwrA2(
           int F0_a2) {
        return createWithParams(RfRevPwrA2Register.class,
                RegisterBlock.Ox0B80RftcBlock_HST_RFTC_CAL_RFREVPWR_A2,
                new int[]{
                        F0_a2
                });
    }
}
}
