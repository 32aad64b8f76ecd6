package com.ralvivan;

import com.ralvivan.RegisterFields.RangeTable;
import com.ralvivan.RegisterFields.RangeTable.RangeProvider;
import com.ralvivan.support.util.BitUtil.Fields.BitFieldMapper;

/**
 * Holds the register wrappers as nested classes. Each wrapper keeps one 32-bit value and splits it
 * into the bit ranges listed in its own field enum.
 */
enum RegisterBlock {
    ;
    
    /**
     * Values are not contiguous: 0x000D and 0x000E have no constant and HostCommandBlock jumps to
     * 0x00F0. A lookup by value must therefore search the constants rather than index values() by
     * the number.
     */
    public enum BlockId{
        GeneralBlock(0x0000), TestBlock(0x0001), PlatformControlBlock(0x0002), ProtocolSchedulerBlock(0x0003),
        MACBypassBlock(0x0004), OEMConfigBlock(0x0005), GPIOBlock(0x0006), AntennaBlock(0x0007), TagSelectBlock(0x0008),
        InventoryBlock(0x0009), TagAccessBlock(0x000A), RFTCBlock(0x000B), FrequencyBlock(0x000C),
        ReservedCustomerBlock(0x000F), HostCommandBlock(0x00F0)
        ;

        private final int block;
        BlockId(int v) {block = v;}
        /**
         * Returns the block number given to the constant, e.g. FrequencyBlock gives 0x000C. Unlike
         * the field enums below, this is not a bit range.
         */
        public int getRange() {
            return block;
        }
    };
    /**
     * Every wrapper below follows this pattern. A static layout is built once from the field enum,
     * each instance takes its own mapper from layout.copy(), and the constructor loads the raw
     * 32-bit value into that mapper.
     */
    public static final class Dbg1Register extends BlockBase {

        @Override
        public RegisterBlock getBlock() {
            return RegisterBlock.Ox0003GeneralBlock_MAC_DBG1;
        }

        /**
         * A single field spanning bits 0..31 covers the whole register, so no bit is left outside
         * a field.
         */
        public enum MacDebug1Field implements RangeProvider {
            F0_reserved_31_0(new RangeProvider.Range(0, 31)),
            ;
            
            private final RangeProvider.Range range;
            private MacDebug1Field(RangeProvider.Range range) {
                this.range = range;
            }
            @Override
            public RangeProvider.Range getRange() {
                return range;
            }
        }
        /**
         * Built once when the class is initialised, from values() in declaration order. A new
         * field needs a new constant here and a getter below; nothing else changes.
         */
        private static final BitFieldMapper<MacDebug1Field> layout = RangeTable.buildTable(MacDebug1Field.values());
        /**
         * Instance field initialisers run before the constructor body, so register is already set
         * when Dbg1Register(int) calls setInt on it.
         */
        private final BitFieldMapper<MacDebug1Field> register = newSatandardRegisterTable();
        private static BitFieldMapper<MacDebug1Field> newSatandardRegisterTable() {
            return layout.copy();
        }
        
        Dbg1Register(int v) {
            this.register.setInt(v);
        }
        
        /**
         * Because the only field spans bits 0..31, this reads the same 32 bits that getValue
         * returns.
         */
        public int getReserved() {
            return this.register.getInt(MacDebug1Field.F0_reserved_31_0);
        }

        @Override
        public int getValue() {
            return this.register.asInt();
        }
    }
    public static final class Dbg2Register extends BlockBase {

        @Override
        public RegisterBlock getBlock() {
            return RegisterBlock.Ox0004GeneralBlock_MAC_DBG2;
        }

        public enum MacDebug2Field implements RangeProvider {
            F0_reserved_31_0(new RangeProvider.Range(0, 31)),
            ;
            
            private final RangeProvider.Range range;
            private MacDebug2Field(RangeProvider.Range range) {
                this.range = range;
            }
            
            @Override
            public RangeProvider.Range getRange() {
                return range;
            }

        }
        
        /**
         * Same layout-then-copy arrangement as Dbg1Register, over the MacDebug2Field ranges.
         */
        private static final BitFieldMapper<MacDebug2Field> layout = RangeTable.buildTable(MacDebug2Field.values());
        private final BitFieldMapper<MacDebug2Field> register = newSatandardRegisterTable();
        private static BitFieldMapper<MacDebug2Field> newSatandardRegisterTable() {
            return layout.copy();
        }

        Dbg2Register(int v) {
            this.register.setInt(v);
        }
        
        public int getReserved() {
            return register.getInt(MacDebug2Field.F0_reserved_31_0);
        }
        
        @Override
        public int getValue() {
            return this.register.asInt();
        }
    }
    
    /**
     * The constructor is declared above the register field, but Java still runs the field
     * initialiser first, so the order in the source does not matter here.
     */
    public static final class OemConfigBlock extends BlockBase {
        
        @Override
        public RegisterBlock getBlock(){
            return RegisterBlock.Ox0501OemConfigBlock_HST_OEM_DATA;
        }
        
        
        public enum OemConfigField implements RangeProvider{
            F0_oem_data(new RangeProvider.Range(0,31)), 
            ;
            
            private final RangeProvider.Range range;
            private OemConfigField(RangeProvider.Range range) {
                this.range = range;
            }
            @Override
            public RangeProvider.Range getRange() {
                return range;
            }
            
        }

        OemConfigBlock(int v) {
            this.register.setInt(v);
        }
        /**
         * Static, so it is fully built before any instance exists and newSatandardRegisterTable
         * can copy it.
         */
        private static final BitFieldMapper<OemConfigField> layout = RangeTable.buildTable(OemConfigField.values());
        private final BitFieldMapper<OemConfigField> register = newSatandardRegisterTable();
        private static BitFieldMapper<OemConfigField> newSatandardRegisterTable(){
            return layout.copy();
        }
        
        public int getOemData(){
            return register.getInt(OemConfigField.F0_oem_data);
        }

        @Override
        public int getValue() {
            return this.register.asInt();
        }
    }
    public static final class OemStringTypeBlock extends BlockBase {

        @Override
        public RegisterBlock getBlock() {
            return RegisterBlock.Ox0502OemConfigBlock_HST_OEM_STRING_TYPE;
        }

        public enum OemStringTypeField implements RangeProvider{
            F0_type(new RangeProvider.Range(0,31)), 
            ;

            private final RangeProvider.Range range;
            private OemStringTypeField(RangeProvider.Range range) {
                this.range = range;
            }
            @Override
            public RangeProvider.Range getRange() {
                return range;
            }

        }

        OemStringTypeBlock(int v) {
            this.register.setInt(v);
        }

        private static final BitFieldMapper<OemStringTypeField> layout = RangeTable.buildTable(OemStringTypeField.values());
        private final BitFieldMapper<OemStringTypeField> register = newSatandardRegisterTable();
        private static BitFieldMapper<OemStringTypeField> newSatandardRegisterTable(){
            return layout.copy();
        }

        public int getType(){
            return register.getInt(OemStringTypeField.F0_type);
        }

        @Override
        public int getValue() {
            return this.register.asInt();
        }
        
            
    }
    public static final class OemStringLengthBlock extends BlockBase {
        
        @Override
        public RegisterBlock getBlock(){
            return RegisterBlock.Ox0503OemConfigBlock_HST_OEM_STRING_LENGTH;
        }
        
        
        public enum LengthField implements RangeProvider {
            F0_length(new RangeProvider.Range(0,31)), 
            ;

            private final RangeProvider.Range range;
            private LengthField(RangeProvider.Range range) {
                this.range = range;
            }
            @Override
            public RangeProvider.Range getRange() {
                return range;
            }
            
        }

        OemStringLengthBlock(int v) {
            this.register.setInt(v);
        }
        /**
         * Named fields rather than layout, but it plays the same role: the shared table that each
         * instance copies.
         */
        private static final BitFieldMapper<LengthField> fields = RangeTable.buildTable(LengthField.values());
        private final BitFieldMapper<LengthField> register = newSatandardRegisterTable();
        private static BitFieldMapper<LengthField> newSatandardRegisterTable(){
            return fields.copy();
        }

        public int getLength(){
            return register.getInt(LengthField.F0_length);
        }

        @Override
        public int getValue() {
            return this.register.asInt();
        }
    }

    public static final class OemStringCharSelRegister extends BlockBase {

        @Override
        public RegisterBlock getBlock() {
            return RegisterBlock.Ox0504OemConfigBlock_HST_OEM_STRING_CHAR_SEL_Selector;
        }

        public enum OemStringCharSelField implements RangeProvider{
            F0_bank(new RangeProvider.Range(0,31)),
            ;

            private final RangeProvider.Range range;
            private OemStringCharSelField(RangeProvider.Range range){
                this.range = range;
            }
            @Override
            public RangeProvider.Range getRange() {
                return range;
            }
            
        }

        OemStringCharSelRegister(int v) {
            this.register.setInt(v);
        }

        private static final BitFieldMapper<OemStringCharSelField> layout = RangeTable.buildTable(OemStringCharSelField.values());
        private final BitFieldMapper<OemStringCharSelField> register = newSatandardRegisterTable();
        private static BitFieldMapper<OemStringCharSelField> newSatandardRegisterTable() {
            return layout.copy();
        }
        
        public int getBank() {
            return this.register.getInt(OemStringCharSelField.F0_bank);
        }

        @Override
        public int getValue() {
            return this.register.asInt();
        }

    }
    /**
     * Splits the register into two 16-bit halves. For example, 0x12345678 gives getCharacter
     * 0x5678 and getReserved 0x1234.
     */
    public static final class OemStringCharRegister extends BlockBase {
        
        public enum OemStringCharField implements RangeProvider {
            F0_character(new RangeProvider.Range(0,15)),
            F1_reserved_31_16(new RangeProvider.Range(16,31)),
            ;

            private final RangeProvider.Range range;
            private OemStringCharField(RangeProvider.Range range) {
                this.range = range;
            }
            @Override
            public RangeProvider.Range getRange() {
                return range;
            }
            
        }

        @Override
        public RegisterBlock getBlock() {
            return RegisterBlock.Ox0505OemConfigBlock_HST_OEM_STRING_CHAR_Banked;
        }

        OemStringCharRegister(int v) {
            this.register.setInt(v);
        }

        /**
         * The two ranges cover bits 0..15 and 16..31 with no gap, so together these calls write
         * every bit of the register.
         */
        OemStringCharRegister(int fieldValue0, int fieldValue1) {
            this.register.setField(OemStringCharField.F0_character, fieldValue0);
            this.register.setField(OemStringCharField.F1_reserved_31_16, fieldValue1);
        }

        private static final BitFieldMapper<OemStringCharField> layout = RangeTable.buildTable(OemStringCharField.values());
        private final BitFieldMapper<OemStringCharField> register = newSatandardRegisterTable();
        private static BitFieldMapper<OemStringCharField> newSatandardRegisterTable(){
            return layout.copy();
        }

        public int getCharacter() {
            return this.register.getInt(OemStringCharField.F0_character);
        }
        public int getReserved() {
            return this.register.getInt(OemStringCharField.F1_reserved_31_16);
        }
        
        @Override
        public int getValue() {
            return this.register.asInt();
        }

    }
    /**
     * Same 16/16 split as OemStringCharRegister. For example, 0x00020010 gives getOemAddr 0x0010
     * and getReserved 0x0002.
     */
    public static final class OemAddrRegister extends BlockBase {
        public enum OemAddrField implements RangeProvider {
            F0_oem_addr(new RangeProvider.Range(0, 15)),
            F1_reserved_31_16(new RangeProvider.Range(16, 31)), 
            ;

            private final RangeProvider.Range range;
            private OemAddrField(RangeProvider.Range range) {
                this.range = range;
            }
            @Override
            public RangeProvider.Range getRange() {
                return range;
            }

            
        }
        
        OemAddrRegister(int v) {
            this.register.setInt(v);
        }
        
        /**
         * The two ranges meet at bit 16 and between them cover bits 0..31, so every bit is set
         * from the two arguments.
         */
        OemAddrRegister(int fieldValue0, int fieldValue1) {
            this.register.setField(OemAddrField.F0_oem_addr, fieldValue0);
            this.register.setField(OemAddrField.F1_reserved_31_16, fieldValue1);
        }
        
        private static final BitFieldMapper<OemAddrField> layout = RangeTable.buildTable(OemAddrField.values());
        private final BitFieldMapper<OemAddrField> register = newSatandardRegisterTable();
        private static BitFieldMapper<OemAddrField> newSatandardRegisterTable(){
            return layout.copy();
        }
        
        public int getOemAddr() {
            return this.register.getInt(OemAddrField.F0_oem_addr);
        }
        public int getReserved() {
            return this.register.getInt(OemAddrField.F1_reserved_31_16);
        }
        
        @Override
        public int getValue() {
            return this.register.asInt();
        }

        @Override
        public RegisterBlock getBlock() {
            return RegisterBlock.Ox0500OemConfigBlock_HST_OEM_ADDR;
        }
    }
    /**
     * The config field is 4 bits wide, holding 0..15; bits 4..31 form the second field. For
     * example, 0x0000003A gives getGpioConfig 0xA and getReserved 0x3.
     */
    public static final class GpioInmaskRegister extends BlockBase {

        public enum GpioInmaskField implements RangeProvider{
            F0_gpio_config(new RangeProvider.Range(0,3)),
            F1_reserved_31_4(new RangeProvider.Range(4,31)),
            ;

            private final RangeProvider.Range range;
            private GpioInmaskField(RangeProvider.Range range) {
                this.range = range;
            }
            @Override
            public RangeProvider.Range getRange() {
                return range;
            }
            
        }

        @Override
        public RegisterBlock getBlock() {
            return RegisterBlock.Ox0600GpioBlock_HST_GPIO_INMSK;
        }

        GpioInmaskRegister(int v) {
            this.register.setInt(v);
        }
        private static final BitFieldMapper<GpioInmaskField> layout = RangeTable.buildTable(GpioInmaskField.values());
        private final BitFieldMapper<GpioInmaskField> register = newSatandardRegisterTable();
        /**
         * Declared between the register field and its helper. The instance initialiser for
         * register still runs before this body, so setField never sees a null mapper.
         */
        GpioInmaskRegister(int fieldValue0, int fieldValue1) {
            register.setField(GpioInmaskField.F0_gpio_config, fieldValue0);
            register.setField(GpioInmaskField.F1_reserved_31_4, fieldValue1);
        }
        private static BitFieldMapper<GpioInmaskField> newSatandardRegisterTable(){
            return layout.copy();
        }

        public int getGpioConfig() {
            return this.register.getInt(GpioInmaskField.F0_gpio_config);
        }
        public int getReserved() {
            return this.register.getInt(GpioInmaskField.F1_reserved_31_4);
        }
        
        @Override
        public int getValue() {
            return this.register.asInt();
        }
    }
    /**
     * Same 4-bit config / 28-bit reserved split as GpioInmaskRegister.
     */
    public static final class GpioOutmaskRegister extends BlockBase {
        
        @Override
        public RegisterBlock getBlock() {
            return RegisterBlock.Ox0601GpioBlock_HST_GPIO_OUTMSK;
        }

        public enum GpioOutmaskField implements RangeProvider
        {
            F0_gpio_config(new RangeProvider.Range(0,3)),
            F1_reserved_31_4(new RangeProvider.Range(4,31)),
            ;

            private final RangeProvider.Range range;
            private GpioOutmaskField(RangeProvider.Range range) {
                this.range = range;
            }
            @Override
            public RangeProvider.Range getRange() {
                return range;
            }
            
        }

        GpioOutmaskRegister(int v) {
            this.register.setInt(v);
        }

        private static final BitFieldMapper<GpioOutmaskField> layout = RangeTable.buildTable(GpioOutmaskField.values());
        private final BitFieldMapper<GpioOutmaskField> register = newSatandardRegisterTable();
        GpioOutmaskRegister(int fieldValue0, int fieldValue1) {
            register.setField(GpioOutmaskField.F0_gpio_config, fieldValue0);
            register.setField(GpioOutmaskField.F1_reserved_31_4, fieldValue1);
        }

        
        private static BitFieldMapper<GpioOutmaskField> newSatandardRegisterTable(){
            return layout.copy();
        }


        public int getGpioConfig() {
            return this.register.getInt(GpioOutmaskField.F0_gpio_config);
        }
        public int getReserved() {
            return this.register.getInt(GpioOutmaskField.F1_reserved_31_4);
        }
        
        @Override
        public int getValue() {
            return this.register.asInt();
        }

        
    }
    /**
     * Same 4-bit config / 28-bit reserved split as GpioInmaskRegister.
     */
    public static final class GpioOutvalRegister extends BlockBase {

        @Override
        public RegisterBlock getBlock() {
            return RegisterBlock.Ox0602GpioBlock_HST_GPIO_OUTVAL;
        }

        public enum GpioOutvalField implements RangeProvider{
            F0_gpio_config(new RangeProvider.Range(0,3)),
            F1_reserved_31_4(new RangeProvider.Range(4,31)),
            ;

            private final RangeProvider.Range range;
            private GpioOutvalField(RangeProvider.Range range) {
                this.range = range;
            }
            @Override
            public RangeProvider.Range getRange() {
                return range;
            }
            
        }

        GpioOutvalRegister(int v) {
            this.register.setInt(v);
        }
        private static final BitFieldMapper<GpioOutvalField> layout = RangeTable.buildTable(GpioOutvalField.values());
        private final BitFieldMapper<GpioOutvalField> register = newSatandardRegisterTable();
        GpioOutvalRegister(int fieldValue0, int fieldValue1) {
            register.setField(GpioOutvalField.F0_gpio_config, fieldValue0);
            register.setField(GpioOutvalField.F1_reserved_31_4, fieldValue1);
        }

        private static BitFieldMapper<GpioOutvalField> newSatandardRegisterTable(){
            return layout.copy();
        }


        public int getGpioConfig() {
            return this.register.getInt(GpioOutvalField.F0_gpio_config);
        }
        public int getReserved(){
            return this.register.getInt(GpioOutvalField.F1_reserved_31_4);
        }

        @Override
        public int getValue() {
            return this.register.asInt();
        }

    }
    /**
     * Same 4-bit config / 28-bit reserved split as GpioInmaskRegister. getBlock sits at the end of
     * the class, unlike in its siblings.
     */
    public static final class GpioConfigRegister extends BlockBase {

        public enum GpioConfigField implements RangeProvider{
            F0_gpio_config(new RangeProvider.Range(0,3)),
            F1_reserved_31_4(new RangeProvider.Range(4,31)),
            ;

            private final RangeProvider.Range range;
            private GpioConfigField(RangeProvider.Range range) {
                this.range = range;
            }
            @Override
            public RangeProvider.Range getRange() {
                return range;
            }
            
        }
        GpioConfigRegister(int v) {
            this.register.setInt(v);
        }
        private static final BitFieldMapper<GpioConfigField> layout = RangeTable.buildTable(GpioConfigField.values());
        private final BitFieldMapper<GpioConfigField> register = newSatandardRegisterTable();
        GpioConfigRegister(int fieldValue0, int fieldValue1) {
            register.setField(GpioConfigField.F0_gpio_config, fieldValue0);
            register.setField(GpioConfigField.F1_reserved_31_4, fieldValue1);
        }
        private static BitFieldMapper<GpioConfigField> newSatandardRegisterTable(){
            return layout.copy();
        }


        public int getGpioConfig() {
            return this.register.getInt(GpioConfigField.F0_gpio_config);
        }
        public int getReserved(){
            return this.register.getInt(GpioConfigField.F1_reserved_31_4);
        }
        
        @Override
        public int getValue() {
            return this.register.asInt();
        }

        @Override
        public RegisterBlock getBlock() {
            return RegisterBlock.Ox0603GpioBlock_HST_GPIO_CFG;
        }
    }
    /**
     * Cycles take the low 16 bits, so getCycles lies in 0..65535. For example, 0x00000064 gives
     * 100 cycles and reserved 0.
     */
    public static final class AntennaCyclesRegister extends BlockBase{

        @Override
        public RegisterBlock getBlock() {
            return RegisterBlock.Ox0700AntennaBlock_HST_ANT_CYCLES;
        }

        public enum AntennaCyclesField implements RangeProvider{
            F0_cycles(new RangeProvider.Range(0,15)),
            F1_reserved_31_16(new RangeProvider.Range(16,31))
            ;

            private final RangeProvider.Range range;
            private AntennaCyclesField(RangeProvider.Range range) {
                this.range = range;
            }
            @Override
            public RangeProvider.Range getRange() {
                return range;
            }
            
        }
        AntennaCyclesRegister(int v) {
            this.register.setInt(v);
        }
        private static final BitFieldMapper<AntennaCyclesField> layout = RangeTable.buildTable(AntennaCyclesField.values());
        private final BitFieldMapper<AntennaCyclesField> register = newSatandardRegisterTable();
        /**
         * Fields are named through the outer class here, which refers to the same constants as the
         * shorter form used elsewhere.
         */
        AntennaCyclesRegister(int fieldValue0, int fieldValue1) {
            register.setField(AntennaCyclesRegister.AntennaCyclesField.F0_cycles, fieldValue0);
            register.setField(AntennaCyclesRegister.AntennaCyclesField.F1_reserved_31_16, fieldValue1);            
        }
        private static BitFieldMapper<AntennaCyclesField> newSatandardRegisterTable(){
            return layout.copy();
        }
        public int getCycles() {
            return this.register.getInt(AntennaCyclesRegister.AntennaCyclesField.F0_cycles);
        }
        public int getReserved() {
            return this.register.getInt(AntennaCyclesRegister.AntennaCyclesField.F1_reserved_31_16);
        }
        
        @Override
        public int getValue() {
            return this.register.asInt();
        }


    }
    /**
     * One field over all 32 bits, so getBank and getValue read the same bits.
     */
    public static final class AntennaDescSelRegister extends BlockBase{
        public enum AntennaDescSelField implements RangeProvider{
            F0_bank(new RangeProvider.Range(0, 31)),
            ;
        

            private final RangeProvider.Range range;
            private AntennaDescSelField(RangeProvider.Range range) {
                this.range = range;
            }
            @Override
            public RangeProvider.Range getRange() {
                return range;
            }
            
        }
        
        @Override
        public RegisterBlock getBlock() {
            return RegisterBlock.Ox0701AntennaBlock_HST_ANT_DESC_SEL_Selector;
        }

        AntennaDescSelRegister(int v) {
            this.register.setInt(v);
        }
        private static final BitFieldMapper<AntennaDescSelField> layout = RangeTable.buildTable(AntennaDescSelField.values());
        private final BitFieldMapper<AntennaDescSelField> register = newSatandardRegisterTable();
        private static BitFieldMapper<AntennaDescSelField> newSatandardRegisterTable(){
            return layout.copy();
        }

        public int getBank() {
            return this.register.getInt(AntennaDescSelField.F0_bank);
        }

        
        @Override
        public int getValue() {
            return this.register.asInt();
        }
    }
    /**
     * The enable field is the single bit 0, so getEnable can only be 0 or 1; bits 1..31 form the
     * reserved field.
     */
    public static final class AntennaDescCfgRegister extends BlockBase {
        public enum AntennaDescCfgField implements RangeProvider{
            F0_enable(new RangeProvider.Range(0, 0)),
            F1_reserved_31_1(new RangeProvider.Range(1, 31)),
            ;
            private final RangeProvider.Range range;

            private AntennaDescCfgField(RangeProvider.Range range) {
                this.range = range;
            }

            @Override
            public RangeProvider.Range getRange() {
                return range;
            }
            
        }
        
        @Override
        public RegisterBlock getBlock() {
            return RegisterBlock.Ox0702AntennaBlock_HST_ANT_DESC_CFG_Banked;
        }
        AntennaDescCfgRegister(int v) {
            this.register.setInt(v);
        }
        private static final BitFieldMapper<AntennaDescCfgField> layout = RangeTable.buildTable(AntennaDescCfgField.values());
        private final BitFieldMapper<AntennaDescCfgField> register = newSatandardRegisterTable();
        /**
         * Bit 0 and bits 1..31 together cover the whole register, so both arguments are needed to
         * define every bit.
         */
        AntennaDescCfgRegister(int fieldValue0, int fieldValue1) {
            this.register.setField(AntennaDescCfgField.F0_enable, fieldValue0);
            this.register.setField(AntennaDescCfgField.F1_reserved_31_1, fieldValue1);
        }
        private static BitFieldMapper<AntennaDescCfgField> newSatandardRegisterTable(){
            return layout.copy();
        }


        public int getEnable() {
            return this.register.getInt(AntennaDescCfgField.F0_enable);
        }
        public int getReserved() {
            return this.register.getInt(AntennaDescCfgField.F1_reserved_31_1);
        }
        

        @Override
        public int getValue() {
            return this.register.asInt();
        }

    }
    /**
     * The resistance field is 20 bits wide, so it tops out at 0xFFFFF (1048575). For example,
     * 0x000F4240 gives getAntResistance 1000000 and getReserved 0.
     */
    public static final class AntennaStatRegister extends BlockBase{
        public enum AntennaStatField implements RangeProvider{
            F0_ant_resistance(new RangeProvider.Range(0,19)),
            F1_reserved_31_20(new RangeProvider.Range(20,31)),
            ;

            private final RangeProvider.Range range;
            private AntennaStatField(RangeProvider.Range range) {
                this.range = range;
            }
            @Override
            public RangeProvider.Range getRange() {
                return range;
            }
            
        }

        @Override
        public RegisterBlock getBlock() {
            return RegisterBlock.Ox0703AntennaBlock_MAC_ANT_DESC_STAT_BankedRo;
        }

        AntennaStatRegister(int v) {
            this.register.setInt(v);
        }
        private static final BitFieldMapper<AntennaStatField> layout = RangeTable.buildTable(AntennaStatField.values());
        private final BitFieldMapper<AntennaStatField> register = newSatandardRegisterTable();

        AntennaStatRegister(int fieldValue0, int fieldValue1) {
            this.register.setField(AntennaStatField.F0_ant_resistance, fieldValue0);
            this.register.setField(AntennaStatField.F1_reserved_31_20, fieldValue1);
        }
        private static BitFieldMapper<AntennaStatField> newSatandardRegisterTable(){
            return layout.copy();
        }
        public int getAntResistance() {
            return this.register.getInt(AntennaStatField.F0_ant_resistance);
        }
        public int getReserved() {
            return this.register.getInt(AntennaStatField.F1_reserved_31_20);
        }
        
        @Override
        public int getValue() {
            return this.register.asInt();
        }

        
    }
    /**
     * Two 2-bit port fields, each 0..3, with reserved bits between and above them. For example,
     * 0x00010002 gives getTxPort 2, getRxPort 1 and both reserved getters 0.
     */
    public static final class AntennaPortDefRegister extends BlockBase{
        /**
         * The constructor comes before the field enum and the register field in the source;
         * initialisers still run first, so setInt has a mapper to write into.
         */
        AntennaPortDefRegister(int val) {
            this.register.setInt(val);
        }

        public enum AntennaPortDefField implements RangeProvider{
            F0_tx_port(new RangeProvider.Range(0, 1)),
            F1_reserved_15_2(new RangeProvider.Range(2, 15)),
            F2_rx_port(new RangeProvider.Range(16, 17)),
            F3_reserved_31_18(new RangeProvider.Range(18, 31)),
            ;
            
            
            private final RangeProvider.Range range;

            private AntennaPortDefField(RangeProvider.Range range) {
                this.range = range;
            }
            @Override
            public RangeProvider.Range getRange() {
                return range;
            }
            
        }

        @Override
        public RegisterBlock getBlock() {
            return RegisterBlock.Ox0704AntennaBlock_HST_ANT_DESC_PORTDEF_Banked;
        }
        private static final BitFieldMapper<AntennaPortDefField> layout = RangeTable.buildTable(AntennaPortDefField.values());
        private final BitFieldMapper<AntennaPortDefField> register = newSatandardRegisterTable();

        /**
         * Arguments follow field order: tx (bits 0..1), reserved (2..15), rx (16..17), reserved
         * (18..31). These four ranges cover all 32 bits.
         */
        AntennaPortDefRegister(int fieldValue0, int fieldValue1, int fieldValue2, int fieldValue3) {
            this.register.setField(AntennaPortDefField.F0_tx_port, fieldValue0);
            this.register.setField(AntennaPortDefField.F1_reserved_15_2, fieldValue1);
            this.register.setField(AntennaPortDefField.F2_rx_port, fieldValue2);
            this.register.setField(AntennaPortDefField.F3_reserved_31_18, fieldValue3);
            
        }
        private static  BitFieldMapper<AntennaPortDefField> newSatandardRegisterTable(){
            return layout.copy();
        }
        public int getTxPort() {
            return this.register.getInt(AntennaPortDefField.F0_tx_port);
        }
        public int getReserved1() {
            return this.register.getInt(AntennaPortDefField.F1_reserved_15_2);
        }
        public int getRxPort() {
            return this.register.getInt(AntennaPortDefField.F2_rx_port);
        }
        public int getReserved2() {
            return this.register.getInt(AntennaPortDefField.F3_reserved_31_18);
        }
        

        @Override
        public int getValue() {
            return this.register.asInt();
        }
    }
    /**
     * The dwell time uses all 32 bits of the register.
     */
    public static final class AntennaDwellRegister extends BlockBase {
        public enum AntennaDwellField implements RangeProvider{
            F0_time_ms(new RangeProvider.Range(0, 31)),
            ;

            private final RangeProvider.Range range;

            private AntennaDwellField(RangeProvider.Range range) {
                this.range = range;
            }
            @Override
            public RangeProvider.Range getRange() {
                return range;
            }
            
        }

        @Override
        public RegisterBlock getBlock() {
            return RegisterBlock.Ox0705AntennaBlock_HST_ANT_DESC_DWELL_Banked;
        }

        AntennaDwellRegister(int v) {
            this.register.setInt(v);
        }

        private static final BitFieldMapper<AntennaDwellField> layout = RangeTable.buildTable(AntennaDwellField.values());
        private final BitFieldMapper<AntennaDwellField> register = newSatandardRegisterTable();

        private static BitFieldMapper<AntennaDwellField> newSatandardRegisterTable(){
            return layout.copy();
        }
        /**
         * The field spans bits 0..31 and is returned as an int. A value with bit 31 set therefore
         * comes back negative; read it through Integer.toUnsignedLong where the full range is
         * needed.
         */
        public int getTimeMs(){
            return this.register.getInt(AntennaDwellField.F0_time_ms);
        }
        
        @Override
        public int getValue() {
            return this.register.asInt();
        }
    }

}
