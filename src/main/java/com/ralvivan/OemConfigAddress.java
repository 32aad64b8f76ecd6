/*
 * Gives named word addresses in an OEM configuration area, plus read-only views that split one
 * 32-bit word from that area into named bit fields. Each view's private constructor builds a
 * BitFieldMapper from the Range of every member of its nested enum and loads the word into it. Its
 * getValue then narrows the chosen field to an int. Because those constructors are private,
 * callers get views through newRegister, which passes the raw word to the int constructor by
 * reflection. Nothing here ties an address constant to a view class, so a caller reads the word at
 * getAddress() and picks the matching view. In every view the enum members list their ranges from
 * bit 0 upward and together cover bits 0 to 31 with no gap or overlap.
 */
package com.ralvivan;

import com.ralvivan.EnumRanges.RangeTable;
import com.ralvivan.EnumRanges.RangeTable.RangeProvider;
import com.ralvivan.EnumRanges.RangeTable.RangeProvider.Range;
import com.ralvivan.support.util.ProtocolTransceiver.Bits.BitFieldMapper;
import java.lang.reflect.Constructor;

/**
 * Word addresses in the OEM configuration area, together with the bit-field layouts of its words.
 */
enum OemConfigAddress {

	/**
	 * Constants are declared in strictly ascending address order and no address repeats, so
	 * ordinal order and the enum's natural ordering both follow address order. Insert new
	 * constants at their address position to keep that true. Addresses count words, as the class
	 * comment states, not bytes.
	 */
	OEMCFGADDR_WW_YEAR(0x00),
	OEMCFGADDR_MON_DAY_MIN_SEC(0x01),
	OEMCFGADDR_VEND_SITE_CODE1(0x02),
	OEMCFGADDR_VEND_SITE_CODE2(0x03),
	/**
	 * No constant names words 0x05 through 0x07; the next one declared is OEMCFGADDR_CHECKSUM at
	 * 0x08.
	 */
	OEMCFGADDR_PBA_NUM(0x04),

	OEMCFGADDR_CHECKSUM(0x08),
	OEMCFGADDR_SKU_CAP_CODE(0x09),
	OEMCFGADDR_OEM_CODE(0x0A),
	OEMCFGADDR_OEM_VERSION(0x0B),
	OEMCFGADDR_OEM_CONTENT_ID(0x0C),

	OEMCFGADDR_USB_VID(0x0D),
	OEMCFGADDR_USB_PID(0x0E),

	/**
	 * Each name block is a header word followed by a string start word. After 0x10 the next
	 * declared address is 0x37, 39 words later. The product and serial blocks keep the same
	 * 39-word spacing: 0x38 to 0x5F, then 0x60 to 0x87.
	 */
	OEMCFGADDR_MFG_NAME_HEADER(0x0F),
	OEMCFGADDR_MFG_NAME_STRING(0x10),

	OEMCFGADDR_PROD_NAME_HEADER(0x37),
	OEMCFGADDR_PROD_NAME_STRING(0x38),

	OEMCFGADDR_SERIAL_NUM_HEADER(0x5F),
	OEMCFGADDR_SERIAL_NUM_STRING(0x60),

	OEMCFGADDR_ANT_AVAIL(0x87),
	OEMCFGADDR_GPIO_AVAIL(0x88),
	OEMCFGADDR_LED_AVAIL(0x89),
	OEMCFGADDR_DC_OFFSET_COEFF(0x8A),
	OEMCFGADDR_PROTSCH_TXTIME_OVHD(0x8B),
	OEMCFGADDR_DEFAULT_LINK_PROFILE(0x8C),
	OEMCFGADDR_RESERVED_08D(0x8D),
	OEMCFGADDR_RESERVED_08E(0x8E),
	OEMCFGADDR_RESERVED_08F(0x8F),
	OEMCFGADDR_RESERVED_090(0x90),
	OEMCFGADDR_RFCAL_FWDPWR_A2(0x91),
	OEMCFGADDR_RFCAL_FWDPWR_A1(0x92),
	OEMCFGADDR_RFCAL_FWDPWR_A0(0x93),

	/**
	 * Eight consecutive words, 0x94 through 0x9B, one per name from NEG7 to PLUS7.
	 */
	OEMCFGADDR_GGAIN_NEG7_X(0x94),
	OEMCFGADDR_GGAIN_NEG5_X(0x95),
	OEMCFGADDR_GGAIN_NEG3_X(0x96),
	OEMCFGADDR_GGAIN_NEG1_X(0x97),
	OEMCFGADDR_GGAIN_PLUS1_X(0x98),
	OEMCFGADDR_GGAIN_PLUS3_X(0x99),
	OEMCFGADDR_GGAIN_PLUS5_X(0x9A),
	OEMCFGADDR_GGAIN_PLUS7_X(0x9B),

	OEMCFGADDR_RSSI_THRESHOLD(0x9C),
	OEMCFGADDR_REGULATORY_REGION(0x9D),

	/**
	 * The format word at 0x9E is followed by sixteen option words, 0x9F through 0xAE. The hex
	 * digit in each name equals its address minus 0x9F; for example, OPTIONSA is 0x9F + 0xA =
	 * 0xA9.
	 */
	OEMCFGADDR_HW_OPTIONS_FORMAT(0x9E),
	OEMCFGADDR_HW_OPTIONS0(0x9F),
	OEMCFGADDR_HW_OPTIONS1(0xA0),
	OEMCFGADDR_HW_OPTIONS2(0xA1),
	OEMCFGADDR_HW_OPTIONS3(0xA2),
	OEMCFGADDR_HW_OPTIONS4(0xA3),
	OEMCFGADDR_HW_OPTIONS5(0xA4),
	OEMCFGADDR_HW_OPTIONS6(0xA5),
	OEMCFGADDR_HW_OPTIONS7(0xA6),
	OEMCFGADDR_HW_OPTIONS8(0xA7),
	OEMCFGADDR_HW_OPTIONS9(0xA8),
	OEMCFGADDR_HW_OPTIONSA(0xA9),
	OEMCFGADDR_HW_OPTIONSB(0xAA),
	OEMCFGADDR_HW_OPTIONSC(0xAB),
	OEMCFGADDR_HW_OPTIONSD(0xAC),
	OEMCFGADDR_HW_OPTIONSE(0xAD),
	OEMCFGADDR_HW_OPTIONSF(0xAE),

	OEMCFGADDR_RFCAL_FWDPWRTEMPCOMP_C0(0xAF),
	OEMCFGADDR_RFCAL_FWDPWRTEMPCOMP_C1(0xB0),
	OEMCFGADDR_RFCAL_FWDPWRTEMPCOMP_RFU(0xB1),

	OEMCFGADDR_RFCAL_FWDPWRFREQCOMP_C0(0xB2),
	OEMCFGADDR_RFCAL_FWDPWRFREQCOMP_C1(0xB3),
	OEMCFGADDR_RFCAL_FWDPWRFREQCOMP_RFU(0xB4),

	OEMCFGADDR_PROTSCH_TXTIME(0xB5),
	OEMCFGADDR_PROTSCH_FTIME(0xB6),
	OEMCFGADDR_RESERVED_0B7(0xB7),
	OEMCFGADDR_RESERVED_0B8(0xB8),
	OEMCFGADDR_RESERVED_0B9(0xB9),
	OEMCFGADDR_RESERVED_0BA(0xBA),
	OEMCFGADDR_RESERVED_0BB(0xBB),

	OEMCFGADDR_FREQCFG_CHAN_INFO(0xBC),
	OEMCFGADDR_FREQCFG_PLLDIVMULT(0xBD),
	OEMCFGADDR_FREQCFG_PLLDACCTL(0xBE),

	/**
	 * After 0xBE the addresses jump to 0x152. The three LBT constants here sit five words apart
	 * (0x152, 0x157, 0x15C), and the next, 0x2D8, is 380 words past 0x15C.
	 */
	OEMCFGADDR_LBT_CORDIC(0x152),

	OEMCFGADDR_LBT_RFU1(0x157),

	OEMCFGADDR_LBT_REGCFG(0x15C),

	OEMCFGADDR_LBT_RFU2(0x2D8),

	/**
	 * 0x3C3 lies 235 words past 0x2D8. From here through OEMCFGADDR_EXPANSION_0 at 0x3DF every
	 * word has a constant, with no gaps.
	 */
	OEMCFGADDR_LBT_CFGOPTS1(0x3C3),
	OEMCFGADDR_BOOTOPTS(0x3C4),
	OEMCFGADDR_SJC_CFG(0x3C5),

	OEMCFGADDR_RFCAL_REVPWR_A2(0x3C6),
	OEMCFGADDR_RFCAL_REVPWR_A1(0x3C7),
	OEMCFGADDR_RFCAL_REVPWR_A0(0x3C8),

	OEMCFGADDR_CAL_AMBIENT_TEMP_A2(0x3C9),
	OEMCFGADDR_CAL_AMBIENT_TEMP_A1(0x3CA),
	OEMCFGADDR_CAL_AMBIENT_TEMP_A0(0x3CB),
	OEMCFGADDR_CAL_XCVR_TEMP_A2(0x3CC),
	OEMCFGADDR_CAL_XCVR_TEMP_A1(0x3CD),
	OEMCFGADDR_CAL_XCVR_TEMP_A0(0x3CE),
	OEMCFGADDR_CAL_ANT_SENSE_A2(0x3CF),
	OEMCFGADDR_CAL_ANT_SENSE_A1(0x3D0),
	OEMCFGADDR_CAL_ANT_SENSE_A0(0x3D1),
	OEMCFGADDR_XCVR_HEALTH_CHECK_CFG(0x3D2),
	OEMCFGADDR_CAL_PA_TEMP_A2(0x3D3),
	OEMCFGADDR_CAL_PA_TEMP_A1(0x3D4),
	OEMCFGADDR_CAL_PA_TEMP_A0(0x3D5),
	OEMCFGADDR_CAL_PA_CURRENT_A2(0x3D6),
	OEMCFGADDR_CAL_PA_CURRENT_A1(0x3D7),
	OEMCFGADDR_CAL_PA_CURRENT_A0(0x3D8),
	OEMCFGADDR_CAL_PA_BIAS_DAC(0x3D9),
	OEMCFGADDR_AUTO_LOW_POWER_CONFIG(0x3DA),
	OEMCFGADDR_AUTO_LOW_POWER_CMD_0(0x3DB),
	OEMCFGADDR_AUTO_LOW_POWER_CMD_1(0x3DC),
	OEMCFGADDR_AUTO_LOW_POWER_CMD_2(0x3DD),

	OEMCFGADDR_CAL_EPC_RSSI(0x3DE),

	OEMCFGADDR_EXPANSION_0(0x3DF),

	/**
	 * After 0x3DF the next declared word is 0x3FE, then 0x3FF and 0x400, and 0x420 comes 32 words
	 * after 0x400.
	 */
	OEMCFGADDR_BL_SERIAL_NUMBER_OPTIONS(0x3FE),

	OEMCFGADDR_GROSSGAIN_CONFIG(0x3FF),

	OEMCFGADDR_CAL_GROSSGAIN_VALUE(0x400),

	OEMCFGADDR_EXPANSION_1(0x420),

	OEMCFGADDR_CUSTOMER(0x500),

	/**
	 * Both custom link profile blocks share one layout: header words at offsets 0 and 1, MAC at
	 * offset 2 and INDY at offset 0x30 from the block start. The block starts, 0x600 and 0x930,
	 * are 0x330 words apart, and REG_INIT_CTRL at 0xC60 continues that same spacing.
	 */
	OEMCFGADDR_CUSTOM_LPROF0_HEADER_1(0x600),
	OEMCFGADDR_CUSTOM_LPROF0_HEADER_2(0x601),
	OEMCFGADDR_CUSTOM_LPROF0_MAC(0x602),
	OEMCFGADDR_CUSTOM_LPROF0_INDY(0x630),

	OEMCFGADDR_CUSTOM_LPROF1_HEADER_1(0x930),
	OEMCFGADDR_CUSTOM_LPROF1_HEADER_2(0x931),
	OEMCFGADDR_CUSTOM_LPROF1_MAC(0x932),
	OEMCFGADDR_CUSTOM_LPROF1_INDY(0x960),

	OEMCFGADDR_REG_INIT_CTRL(0xC60),
	OEMCFGADDR_REG_INIT_DATA(0xC61),

	/**
	 * EXPANSION_2 lies 0x200 (512) words after REG_INIT_CTRL at 0xC60.
	 */
	OEMCFGADDR_EXPANSION_2(0xE60),

	/**
	 * The last two words, 0x1FF6 and 0x1FF7, are the highest in the enum; 0x1FF7 is 8183, so every
	 * address fits easily in an int.
	 */
	OEMCFGADDR_OEM_AUTO_INIT_1(0x1FF6),
	OEMCFGADDR_OEM_AUTO_INIT_2(0x1FF7);

	/**
	 * Set once by the constructor and never reassigned, so each constant maps to exactly one word
	 * address for the life of the program.
	 */
	private final int address;

	private OemConfigAddress(int address) {
		this.address = address;
	}

	/**
	 * Returns the word index given to the constant, e.g. 964 (0x3C4) for OEMCFGADDR_BOOTOPTS. It
	 * is not scaled by any word size.
	 */
	public int getAddress() {
		return address;
	}

	/**
	 * Builds the view of a word read from this area, e.g. newRegister(AntennaRegister.class, word).
	 * The views' constructors are private, so they are made here.
	 */
	static <T> T newRegister(Class<T> registerClass, int value) {
		// The return type follows registerClass, so newRegister(BootRegister.class, w) yields a
		// BootRegister with no cast at the call site. A null class fails here with a
		// NullPointerException before any reflection starts.
		try {
			// Finds a constructor declared by the class itself that takes exactly one int, which
			// every view in this enum has. A class without one throws NoSuchMethodException, which
			// the catch below rewraps.
			final Constructor<T> constructor = registerClass.getDeclaredConstructor(int.class);
			// Lifts the language access check so the private constructor can be invoked.
			// setAccessible can itself throw unchecked exceptions, and the catch below does not
			// cover those.
			constructor.setAccessible(true);
			// Runs the constructor with the raw word, boxed to Integer for the varargs call. An
			// exception thrown inside the constructor arrives wrapped in
			// InvocationTargetException, a ReflectiveOperationException.
			return constructor.newInstance(value);
		} catch (ReflectiveOperationException e) {
			// Any checked reflection failure is rethrown unchecked, with the class's simple name
			// as message and the original exception as cause. That covers a missing constructor,
			// denied access, a non-instantiable class and a constructor that threw, so callers
			// need no throws clause.
			throw new IllegalArgumentException(registerClass.getSimpleName(), e);
		}
	}

	/**
	 * Read-only view of one 32-bit word. The word is fixed at construction, and the view offers no
	 * method to change it afterward. The layout here is four one-bit antenna flags followed by a
	 * 28-bit reserved field.
	 */
	public static final class AntennaRegister {

		/**
		 * Built once per instance from the full AntennaBits table and the word. The mapper is
		 * typed by the enum, so getValue accepts only this view's members.
		 */
		private final BitFieldMapper<AntennaBits> fields;

		/**
		 * Private, so views come from newRegister. The single int parameter must stay, because
		 * newRegister looks up exactly a (int) constructor and fails without it.
		 */
		private AntennaRegister(int value) {
			// values() returns a fresh array on each call, so every instance builds its own table
			// before setValue loads the word. setValue's result is the mapper stored in the field.
			this.fields = RangeTable.buildTable(AntennaBits.values()).setValue(value);
		}

		/**
		 * Reads one field through the mapper. Counting bit 0 as the lowest-order bit and reading
		 * fields right-aligned, word 0x5 gives 1 for F0_antenna_0 and F2_antenna_2 and 0 for the
		 * other two flags.
		 */
		public int getValue(AntennaBits element) {
			long times = fields.getValue(element);
			// Narrowing a long to int keeps its low 32 bits, so no field of 32 bits or fewer loses
			// bits here.
			return (int) times;
		}

		/**
		 * Each member's Range gives its lowest and highest bit. Equal bounds such as Range(1, 1)
		 * mark a one-bit field, so both bounds are inclusive.
		 */
		public enum AntennaBits implements RangeProvider {

			F0_antenna_0(new Range(0, 0)),

			F1_antenna_1(new Range(1, 1)),

			F2_antenna_2(new Range(2, 2)),

			F3_antenna_3(new Range(3, 3)),

			/**
			 * Bits 4 to 31, 28 bits wide, close the word, so the four flags plus this field
			 * account for all 32 bits.
			 */
			F4_reserved_31_4(new Range(4, 31));


			/**
			 * Set by the constructor; getRange returns this same Range object every time.
			 */
			private final Range range;

			private AntennaBits(Range range) {
				this.range = range;
			}

			/**
			 * RangeTable.buildTable reads this to place the member's field. Changing a Range
			 * changes how every view built afterward splits its word.
			 */
			@Override
			public Range getRange() {
				return range;
			}
		}
	}

	/**
	 * A view whose only field spans bits 0 to 31, so getValue(F0_cmd_0) returns all 32 bits. A
	 * word of 0x80000000 comes back as -2147483648, because the int cast keeps the bit pattern
	 * whatever sign extension the mapper applies.
	 */
	public static final class Cmd0Register {

		private final BitFieldMapper<Cmd0Bits> fields;

		private Cmd0Register(int value) {
			this.fields = RangeTable.buildTable(Cmd0Bits.values()).setValue(value);
		}

		public int getValue(Cmd0Bits element) {
			long times = fields.getValue(element);
			return (int) times;
		}

		public enum Cmd0Bits implements RangeProvider {

			F0_cmd_0(new Range(0, 31));


			private final Range range;

			private Cmd0Bits(Range range) {
				this.range = range;
			}

			@Override
			public Range getRange() {
				return range;
			}
		}
	}

	/**
	 * Same single full-width field as Cmd0Register, but under its own enum, so its getValue
	 * accepts only Cmd1Bits; passing a Cmd0Bits member will not compile.
	 */
	public static final class Cmd1Register {

		private final BitFieldMapper<Cmd1Bits> fields;

		private Cmd1Register(int value) {
			this.fields = RangeTable.buildTable(Cmd1Bits.values()).setValue(value);
		}

		public int getValue(Cmd1Bits element) {
			long times = fields.getValue(element);
			return (int) times;
		}

		public enum Cmd1Bits implements RangeProvider {

			F0_cmd_1(new Range(0, 31));


			private final Range range;

			private Cmd1Bits(Range range) {
				this.range = range;
			}

			@Override
			public Range getRange() {
				return range;
			}
		}
	}

	/**
	 * Third full-width command word view; getValue(F0_cmd_2) returns all 32 bits of the word.
	 */
	public static final class Cmd2Register {

		private final BitFieldMapper<Cmd2Bits> fields;

		private Cmd2Register(int value) {
			this.fields = RangeTable.buildTable(Cmd2Bits.values()).setValue(value);
		}

		public int getValue(Cmd2Bits element) {
			long times = fields.getValue(element);
			return (int) times;
		}

		public enum Cmd2Bits implements RangeProvider {

			F0_cmd_2(new Range(0, 31));


			private final Range range;

			private Cmd2Bits(Range range) {
				this.range = range;
			}

			@Override
			public Range getRange() {
				return range;
			}
		}
	}

	/**
	 * Splits the word into a one-bit boot flag at bit 0 and 31 reserved bits above it. On the same
	 * reading as AntennaRegister, word 0x3 gives boot 1 and reserved 1.
	 */
	public static final class BootRegister {

		private final BitFieldMapper<BootBits> fields;

		private BootRegister(int value) {
			this.fields = RangeTable.buildTable(BootBits.values()).setValue(value);
		}

		public int getValue(BootBits element) {
			long times = fields.getValue(element);
			return (int) times;
		}

		public enum BootBits implements RangeProvider {

			/**
			 * Any odd word sets this flag, since only bit 0 decides it.
			 */
			F0_boot(new Range(0, 0)),

			F1_reserved(new Range(1, 31));


			private final Range range;

			private BootBits(Range range) {
				this.range = range;
			}

			@Override
			public Range getRange() {
				return range;
			}
		}
	}

	/**
	 * Two one-bit flags, string_source at bit 0 and string_prepend at bit 1, followed by 30
	 * reserved bits. Word 0x2 reads source 0 and prepend 1.
	 */
	public static final class StringSourceRegister {

		private final BitFieldMapper<StringSourceBits> fields;

		private StringSourceRegister(int value) {
			this.fields = RangeTable.buildTable(StringSourceBits.values()).setValue(value);
		}

		public int getValue(StringSourceBits element) {
			long times = fields.getValue(element);
			return (int) times;
		}

		public enum StringSourceBits implements RangeProvider {

			F0_string_source(new Range(0, 0)),

			F1_string_prepend(new Range(1, 1)),

			F2_reserved_31_2(new Range(2, 31));


			private final Range range;

			private StringSourceBits(Range range) {
				this.range = range;
			}

			@Override
			public Range getRange() {
				return range;
			}
		}
	}

	/**
	 * Bits 0 to 3 hold a 4-bit shell delay (0 to 15), and bits 4 and 5 hold two one-bit flags.
	 * Word 0x35, binary 110101, reads delay 5, splash control 1 and host access 1.
	 */
	public static final class DebugRegister {

		private final BitFieldMapper<DebugBits> fields;

		private DebugRegister(int value) {
			this.fields = RangeTable.buildTable(DebugBits.values()).setValue(value);
		}

		public int getValue(DebugBits element) {
			long times = fields.getValue(element);
			return (int) times;
		}

		public enum DebugBits implements RangeProvider {

			/**
			 * Four bits wide, so the delay never exceeds 15, whatever the upper bits of the word
			 * hold.
			 */
			F0_Debug_shell_delay(new Range(0, 3)),

			F1_Debug_UART_splash_screen_control(new Range(4, 4)),

			F2_Debug_Host_Access_Messages(new Range(5, 5)),

			F3_reserved_31_6(new Range(6, 31));


			private final Range range;

			private DebugBits(Range range) {
				this.range = range;
			}

			@Override
			public Range getRange() {
				return range;
			}
		}
	}

	/**
	 * The A0, A1 and A2 ambient coefficient views each expose one full-width field. They differ
	 * only in enum type, which stops a member of one from being passed to another's getValue.
	 */
	public static final class AmbientTempA0Register {

		private final BitFieldMapper<AmbientTempA0Bits> fields;

		private AmbientTempA0Register(int value) {
			this.fields = RangeTable.buildTable(AmbientTempA0Bits.values()).setValue(value);
		}

		public int getValue(AmbientTempA0Bits element) {
			long times = fields.getValue(element);
			return (int) times;
		}

		public enum AmbientTempA0Bits implements RangeProvider {

			/**
			 * Covers bits 0 to 31, so the returned int is the whole coefficient word, sign bit
			 * included.
			 */
			F0_cal_ambient_temp_a0(new Range(0, 31));


			private final Range range;

			private AmbientTempA0Bits(Range range) {
				this.range = range;
			}

			@Override
			public Range getRange() {
				return range;
			}
		}
	}

	/**
	 * Full-width A1 coefficient view. Each construction rebuilds its table from
	 * AmbientTempA1Bits.values(), so creating many views repeats that work.
	 */
	public static final class AmbientTempA1Register {

		private final BitFieldMapper<AmbientTempA1Bits> fields;

		private AmbientTempA1Register(int value) {
			this.fields = RangeTable.buildTable(AmbientTempA1Bits.values()).setValue(value);
		}

		public int getValue(AmbientTempA1Bits element) {
			long times = fields.getValue(element);
			return (int) times;
		}

		public enum AmbientTempA1Bits implements RangeProvider {

			F0_cal_ambient_temp_a1(new Range(0, 31));


			private final Range range;

			private AmbientTempA1Bits(Range range) {
				this.range = range;
			}

			@Override
			public Range getRange() {
				return range;
			}
		}
	}

	/**
	 * Full-width A2 coefficient view. It has the same single-field layout as the A0 and A1 views.
	 */
	public static final class AmbientTempA2Register {

		private final BitFieldMapper<AmbientTempA2Bits> fields;

		private AmbientTempA2Register(int value) {
			this.fields = RangeTable.buildTable(AmbientTempA2Bits.values()).setValue(value);
		}

		public int getValue(AmbientTempA2Bits element) {
			long times = fields.getValue(element);
			return (int) times;
		}

		public enum AmbientTempA2Bits implements RangeProvider {

			F0_cal_ambient_temp_a2(new Range(0, 31));


			private final Range range;

			private AmbientTempA2Bits(Range range) {
				this.range = range;
			}

			@Override
			public Range getRange() {
				return range;
			}
		}
	}

	/**
	 * The antenna sense A0, A1 and A2 views below each expose their word as one 32-bit field.
	 */
	public static final class AntSenseA0Register {

		private final BitFieldMapper<AntSenseA0Bits> fields;

		private AntSenseA0Register(int value) {
			this.fields = RangeTable.buildTable(AntSenseA0Bits.values()).setValue(value);
		}

		public int getValue(AntSenseA0Bits element) {
			long times = fields.getValue(element);
			return (int) times;
		}

		public enum AntSenseA0Bits implements RangeProvider {

			F0_cal_ant_sense_a0(new Range(0, 31));


			private final Range range;

			private AntSenseA0Bits(Range range) {
				this.range = range;
			}

			@Override
			public Range getRange() {
				return range;
			}
		}
	}

	/**
	 * Full-width A1 antenna sense view. getValue(F0_cal_ant_sense_a1) returns the word with its
	 * bits unchanged.
	 */
	public static final class AntSenseA1Register {

		private final BitFieldMapper<AntSenseA1Bits> fields;

		private AntSenseA1Register(int value) {
			this.fields = RangeTable.buildTable(AntSenseA1Bits.values()).setValue(value);
		}

		public int getValue(AntSenseA1Bits element) {
			long times = fields.getValue(element);
			return (int) times;
		}

		public enum AntSenseA1Bits implements RangeProvider {

			F0_cal_ant_sense_a1(new Range(0, 31));


			private final Range range;

			private AntSenseA1Bits(Range range) {
				this.range = range;
			}

			@Override
			public Range getRange() {
				return range;
			}
		}
	}

	/**
	 * Full-width A2 antenna sense view. A raw word with bit 31 set returns as a negative int.
	 */
	public static final class AntSenseA2Register {

		private final BitFieldMapper<AntSenseA2Bits> fields;

		private AntSenseA2Register(int value) {
			this.fields = RangeTable.buildTable(AntSenseA2Bits.values()).setValue(value);
		}

		public int getValue(AntSenseA2Bits element) {
			long times = fields.getValue(element);
			return (int) times;
		}

		public enum AntSenseA2Bits implements RangeProvider {

			F0_cal_ant_sense_a2(new Range(0, 31));


			private final Range range;

			private AntSenseA2Bits(Range range) {
				this.range = range;
			}

			@Override
			public Range getRange() {
				return range;
			}
		}
	}

	/**
	 * The whole word is one 32-bit reference field, read back intact through the int cast.
	 */
	public static final class EpcRssiRefRegister {

		private final BitFieldMapper<EpcRssiRefBits> fields;

		private EpcRssiRefRegister(int value) {
			this.fields = RangeTable.buildTable(EpcRssiRefBits.values()).setValue(value);
		}

		public int getValue(EpcRssiRefBits element) {
			long times = fields.getValue(element);
			return (int) times;
		}

		public enum EpcRssiRefBits implements RangeProvider {

			F0_epc_rssi_ref(new Range(0, 31));


			private final Range range;

			private EpcRssiRefBits(Range range) {
				this.range = range;
			}

			@Override
			public Range getRange() {
				return range;
			}
		}
	}

	/**
	 * Single field covering bits 0 to 31. The view adds typing only and does not split the word.
	 */
	public static final class CalValuesRegister {

		private final BitFieldMapper<CalValuesBits> fields;

		private CalValuesRegister(int value) {
			this.fields = RangeTable.buildTable(CalValuesBits.values()).setValue(value);
		}

		public int getValue(CalValuesBits element) {
			long times = fields.getValue(element);
			return (int) times;
		}

		public enum CalValuesBits implements RangeProvider {

			F0_cal_values(new Range(0, 31));


			private final Range range;

			private CalValuesBits(Range range) {
				this.range = range;
			}

			@Override
			public Range getRange() {
				return range;
			}
		}
	}

	/**
	 * A 16-bit pa_bias_dac field in bits 0 to 15 (0 to 65535), with the upper half reserved. Word
	 * 0x00010200 reads 512 for the DAC field and 1 for reserved_31_16.
	 */
	public static final class PaBiasDacRegister {

		private final BitFieldMapper<PaBiasDacBits> fields;

		private PaBiasDacRegister(int value) {
			this.fields = RangeTable.buildTable(PaBiasDacBits.values()).setValue(value);
		}

		public int getValue(PaBiasDacBits element) {
			long times = fields.getValue(element);
			return (int) times;
		}

		public enum PaBiasDacBits implements RangeProvider {

			F0_pa_bias_dac(new Range(0, 15)),

			F1_reserved_31_16(new Range(16, 31));


			private final Range range;

			private PaBiasDacBits(Range range) {
				this.range = range;
			}

			@Override
			public Range getRange() {
				return range;
			}
		}
	}

	/**
	 * The PA current A0, A1 and A2 views below each hold one full-width coefficient field.
	 */
	public static final class PaCurrentA0Register {

		private final BitFieldMapper<PaCurrentA0Bits> fields;

		private PaCurrentA0Register(int value) {
			this.fields = RangeTable.buildTable(PaCurrentA0Bits.values()).setValue(value);
		}

		public int getValue(PaCurrentA0Bits element) {
			long times = fields.getValue(element);
			return (int) times;
		}

		public enum PaCurrentA0Bits implements RangeProvider {

			F0_cal_pa_current_a0(new Range(0, 31));


			private final Range range;

			private PaCurrentA0Bits(Range range) {
				this.range = range;
			}

			@Override
			public Range getRange() {
				return range;
			}
		}
	}

	/**
	 * Full-width A1 PA current view, built the same way as A0 but typed by PaCurrentA1Bits.
	 */
	public static final class PaCurrentA1Register {

		private final BitFieldMapper<PaCurrentA1Bits> fields;

		private PaCurrentA1Register(int value) {
			this.fields = RangeTable.buildTable(PaCurrentA1Bits.values()).setValue(value);
		}

		public int getValue(PaCurrentA1Bits element) {
			long times = fields.getValue(element);
			return (int) times;
		}

		public enum PaCurrentA1Bits implements RangeProvider {

			F0_cal_pa_current_a1(new Range(0, 31));


			private final Range range;

			private PaCurrentA1Bits(Range range) {
				this.range = range;
			}

			@Override
			public Range getRange() {
				return range;
			}
		}
	}

	/**
	 * Full-width A2 PA current view. Its getValue accepts only PaCurrentA2Bits.
	 */
	public static final class PaCurrentA2Register {

		private final BitFieldMapper<PaCurrentA2Bits> fields;

		private PaCurrentA2Register(int value) {
			this.fields = RangeTable.buildTable(PaCurrentA2Bits.values()).setValue(value);
		}

		public int getValue(PaCurrentA2Bits element) {
			long times = fields.getValue(element);
			return (int) times;
		}

		public enum PaCurrentA2Bits implements RangeProvider {

			F0_cal_pa_current_a2(new Range(0, 31));


			private final Range range;

			private PaCurrentA2Bits(Range range) {
				this.range = range;
			}

			@Override
			public Range getRange() {
				return range;
			}
		}
	}

	/**
	 * The PA temperature A0, A1 and A2 views each expose their whole word as one field.
	 */
	public static final class PaTempA0Register {

		private final BitFieldMapper<PaTempA0Bits> fields;

		private PaTempA0Register(int value) {
			this.fields = RangeTable.buildTable(PaTempA0Bits.values()).setValue(value);
		}

		public int getValue(PaTempA0Bits element) {
			long times = fields.getValue(element);
			return (int) times;
		}

		public enum PaTempA0Bits implements RangeProvider {

			F0_cal_pa_temp_a0(new Range(0, 31));


			private final Range range;

			private PaTempA0Bits(Range range) {
				this.range = range;
			}

			@Override
			public Range getRange() {
				return range;
			}
		}
	}

	/**
	 * Full-width A1 PA temperature view. The int cast returns all 32 bits as stored.
	 */
	public static final class PaTempA1Register {

		private final BitFieldMapper<PaTempA1Bits> fields;

		private PaTempA1Register(int value) {
			this.fields = RangeTable.buildTable(PaTempA1Bits.values()).setValue(value);
		}

		public int getValue(PaTempA1Bits element) {
			long times = fields.getValue(element);
			return (int) times;
		}

		public enum PaTempA1Bits implements RangeProvider {

			F0_cal_pa_temp_a1(new Range(0, 31));


			private final Range range;

			private PaTempA1Bits(Range range) {
				this.range = range;
			}

			@Override
			public Range getRange() {
				return range;
			}
		}
	}

	/**
	 * Full-width A2 PA temperature view, with the same single Range(0, 31) as A0 and A1.
	 */
	public static final class PaTempA2Register {

		private final BitFieldMapper<PaTempA2Bits> fields;

		private PaTempA2Register(int value) {
			this.fields = RangeTable.buildTable(PaTempA2Bits.values()).setValue(value);
		}

		public int getValue(PaTempA2Bits element) {
			long times = fields.getValue(element);
			return (int) times;
		}

		public enum PaTempA2Bits implements RangeProvider {

			F0_cal_pa_temp_a2(new Range(0, 31));


			private final Range range;

			private PaTempA2Bits(Range range) {
				this.range = range;
			}

			@Override
			public Range getRange() {
				return range;
			}
		}
	}

	/**
	 * The transceiver temperature A0, A1 and A2 views each read one field spanning the whole word.
	 */
	public static final class XcvrTempA0Register {

		private final BitFieldMapper<XcvrTempA0Bits> fields;

		private XcvrTempA0Register(int value) {
			this.fields = RangeTable.buildTable(XcvrTempA0Bits.values()).setValue(value);
		}

		public int getValue(XcvrTempA0Bits element) {
			long times = fields.getValue(element);
			return (int) times;
		}

		public enum XcvrTempA0Bits implements RangeProvider {

			F0_cal_xcvr_temp_a0(new Range(0, 31));


			private final Range range;

			private XcvrTempA0Bits(Range range) {
				this.range = range;
			}

			@Override
			public Range getRange() {
				return range;
			}
		}
	}

	/**
	 * Full-width A1 transceiver temperature view.
	 */
	public static final class XcvrTempA1Register {

		private final BitFieldMapper<XcvrTempA1Bits> fields;

		private XcvrTempA1Register(int value) {
			this.fields = RangeTable.buildTable(XcvrTempA1Bits.values()).setValue(value);
		}

		public int getValue(XcvrTempA1Bits element) {
			long times = fields.getValue(element);
			return (int) times;
		}

		public enum XcvrTempA1Bits implements RangeProvider {

			F0_cal_xcvr_temp_a1(new Range(0, 31));


			private final Range range;

			private XcvrTempA1Bits(Range range) {
				this.range = range;
			}

			@Override
			public Range getRange() {
				return range;
			}
		}
	}

	/**
	 * Full-width A2 transceiver temperature view. A word of 0xFFFFFFFF reads as -1.
	 */
	public static final class XcvrTempA2Register {

		private final BitFieldMapper<XcvrTempA2Bits> fields;

		private XcvrTempA2Register(int value) {
			this.fields = RangeTable.buildTable(XcvrTempA2Bits.values()).setValue(value);
		}

		public int getValue(XcvrTempA2Bits element) {
			long times = fields.getValue(element);
			return (int) times;
		}

		public enum XcvrTempA2Bits implements RangeProvider {

			F0_cal_xcvr_temp_a2(new Range(0, 31));


			private final Range range;

			private XcvrTempA2Bits(Range range) {
				this.range = range;
			}

			@Override
			public Range getRange() {
				return range;
			}
		}
	}

	/**
	 * The whole word is one checksum field. The view only reads it and computes nothing.
	 */
	public static final class ChecksumRegister {

		private final BitFieldMapper<ChecksumBits> fields;

		private ChecksumRegister(int value) {
			this.fields = RangeTable.buildTable(ChecksumBits.values()).setValue(value);
		}

		public int getValue(ChecksumBits element) {
			long times = fields.getValue(element);
			return (int) times;
		}

		public enum ChecksumBits implements RangeProvider {

			F0_checksum(new Range(0, 31));


			private final Range range;

			private ChecksumBits(Range range) {
				this.range = range;
			}

			@Override
			public Range getRange() {
				return range;
			}
		}
	}

	/**
	 * Packs a 16-bit count in bits 0 to 15, a 15-bit count in bits 16 to 30 and a one-bit valid
	 * flag at bit 31. Word 0x80030010 reads 16 Indy entries, 3 VREG entries and valid 1.
	 */
	public static final class IndyEntryCountRegister {

		private final BitFieldMapper<IndyEntryCountBits> fields;

		private IndyEntryCountRegister(int value) {
			this.fields = RangeTable.buildTable(IndyEntryCountBits.values()).setValue(value);
		}

		public int getValue(IndyEntryCountBits element) {
			long times = fields.getValue(element);
			return (int) times;
		}

		public enum IndyEntryCountBits implements RangeProvider {

			F0_Number_of_Indy_register_Entries(new Range(0, 15)),

			/**
			 * Fifteen bits wide, so this count ranges from 0 to 32767.
			 */
			F1_Number_of_VREG_Entries(new Range(16, 30)),

			/**
			 * Bit 31 is the sign bit of the raw int, so any word with this flag set is negative as
			 * an int, even though the flag itself reads 1.
			 */
			F2_Valid_Flag(new Range(31, 31));


			private final Range range;

			private IndyEntryCountBits(Range range) {
				this.range = range;
			}

			@Override
			public Range getRange() {
				return range;
			}
		}
	}

	/**
	 * The low byte is the stepping, the next byte the revision and the upper 16 bits are reserved.
	 * Word 0x00000312 reads stepping 0x12 (18) and revision 3.
	 */
	public static final class IndyChipRevisionRegister {

		private final BitFieldMapper<IndyChipRevisionBits> fields;

		private IndyChipRevisionRegister(int value) {
			this.fields = RangeTable.buildTable(IndyChipRevisionBits.values()).setValue(value);
		}

		public int getValue(IndyChipRevisionBits element) {
			long times = fields.getValue(element);
			return (int) times;
		}

		public enum IndyChipRevisionBits implements RangeProvider {

			F0_Indy_chip_stepping(new Range(0, 7)),

			F1_Indy_chip_revision(new Range(8, 15)),

			F2_reserved_31_16(new Range(16, 31));


			private final Range range;

			private IndyChipRevisionBits(Range range) {
				this.range = range;
			}

			@Override
			public Range getRange() {
				return range;
			}
		}
	}

	/**
	 * A 16-bit value in bits 0 to 15 and a 12-bit address in bits 16 to 27 (0 to 4095), with the
	 * top four bits reserved. Word 0x0123ABCD reads value 0xABCD and address 0x123.
	 */
	public static final class IndyRegisterValueRegister {

		private final BitFieldMapper<IndyRegisterValueBits> fields;

		private IndyRegisterValueRegister(int value) {
			this.fields = RangeTable.buildTable(IndyRegisterValueBits.values()).setValue(value);
		}

		public int getValue(IndyRegisterValueBits element) {
			long times = fields.getValue(element);
			return (int) times;
		}

		public enum IndyRegisterValueBits implements RangeProvider {

			F0_Indy_Register_Value(new Range(0, 15)),

			F1_Indy_Register_Address(new Range(16, 27)),

			F2_reserved_31_28(new Range(28, 31));


			private final Range range;

			private IndyRegisterValueBits(Range range) {
				this.range = range;
			}

			@Override
			public Range getRange() {
				return range;
			}
		}
	}

	/**
	 * A single field over the whole word, for register values read without any split.
	 */
	public static final class RegisterValueRegister {

		private final BitFieldMapper<RegisterValueBits> fields;

		private RegisterValueRegister(int value) {
			this.fields = RangeTable.buildTable(RegisterValueBits.values()).setValue(value);
		}

		public int getValue(RegisterValueBits element) {
			long times = fields.getValue(element);
			return (int) times;
		}

		public enum RegisterValueBits implements RangeProvider {

			F0_Register_Value(new Range(0, 31));


			private final Range range;

			private RegisterValueBits(Range range) {
				this.range = range;
			}

			@Override
			public Range getRange() {
				return range;
			}
		}
	}

	/**
	 * Same ranges as IndyEntryCountBits but under a separate enum. Both views read any word
	 * identically, yet their getValue methods take different member types.
	 */
	public static final class IndyEntryCountAltRegister {

		private final BitFieldMapper<IndyEntryCountAltBits> fields;

		private IndyEntryCountAltRegister(int value) {
			this.fields = RangeTable.buildTable(IndyEntryCountAltBits.values()).setValue(value);
		}

		public int getValue(IndyEntryCountAltBits element) {
			long times = fields.getValue(element);
			return (int) times;
		}

		public enum IndyEntryCountAltBits implements RangeProvider {

			F0_Number_of_Indy_register_Entries(new Range(0, 15)),

			F1_Number_of_VREG_Entries(new Range(16, 30)),

			/**
			 * Bit 31 again, so the same sign-bit remark as for IndyEntryCountBits applies.
			 */
			F2_Valid_Flag(new Range(31, 31));


			private final Range range;

			private IndyEntryCountAltBits(Range range) {
				this.range = range;
			}

			@Override
			public Range getRange() {
				return range;
			}
		}
	}

	/**
	 * Same byte layout as IndyChipRevisionRegister: stepping in bits 0 to 7 and revision in bits 8
	 * to 15.
	 */
	public static final class IndyChipRevisionAltRegister {

		private final BitFieldMapper<IndyChipRevisionAltBits> fields;

		private IndyChipRevisionAltRegister(int value) {
			this.fields = RangeTable.buildTable(IndyChipRevisionAltBits.values()).setValue(value);
		}

		public int getValue(IndyChipRevisionAltBits element) {
			long times = fields.getValue(element);
			return (int) times;
		}

		public enum IndyChipRevisionAltBits implements RangeProvider {

			F0_Indy_chip_stepping(new Range(0, 7)),

			F1_Indy_chip_revision(new Range(8, 15)),

			F2_reserved_31_16(new Range(16, 31));


			private final Range range;

			private IndyChipRevisionAltBits(Range range) {
				this.range = range;
			}

			@Override
			public Range getRange() {
				return range;
			}
		}
	}

	/**
	 * Repeats the IndyRegisterValueBits layout: value in bits 0 to 15, 12-bit address in bits 16
	 * to 27, reserved top nibble.
	 */
	public static final class IndyRegisterValueAltRegister {

		private final BitFieldMapper<IndyRegisterValueAltBits> fields;

		private IndyRegisterValueAltRegister(int value) {
			this.fields = RangeTable.buildTable(IndyRegisterValueAltBits.values()).setValue(value);
		}

		public int getValue(IndyRegisterValueAltBits element) {
			long times = fields.getValue(element);
			return (int) times;
		}

		public enum IndyRegisterValueAltBits implements RangeProvider {

			F0_Indy_Register_Value(new Range(0, 15)),

			F1_Indy_Register_Address(new Range(16, 27)),

			F2_reserved_31_28(new Range(28, 31));


			private final Range range;

			private IndyRegisterValueAltBits(Range range) {
				this.range = range;
			}

			@Override
			public Range getRange() {
				return range;
			}
		}
	}

	/**
	 * Full-width field, the same as RegisterValueRegister under its own enum type.
	 */
	public static final class RegisterValueAltRegister {

		private final BitFieldMapper<RegisterValueAltBits> fields;

		private RegisterValueAltRegister(int value) {
			this.fields = RangeTable.buildTable(RegisterValueAltBits.values()).setValue(value);
		}

		public int getValue(RegisterValueAltBits element) {
			long times = fields.getValue(element);
			return (int) times;
		}

		public enum RegisterValueAltBits implements RangeProvider {

			F0_Register_Value(new Range(0, 31));


			private final Range range;

			private RegisterValueAltBits(Range range) {
				this.range = range;
			}

			@Override
			public Range getRange() {
				return range;
			}
		}
	}

	/**
	 * Reserved word exposed as one 32-bit field; reading it returns the word unchanged.
	 */
	public static final class Reserved1Register {

		private final BitFieldMapper<Reserved1Bits> fields;

		private Reserved1Register(int value) {
			this.fields = RangeTable.buildTable(Reserved1Bits.values()).setValue(value);
		}

		public int getValue(Reserved1Bits element) {
			long times = fields.getValue(element);
			return (int) times;
		}

		public enum Reserved1Bits implements RangeProvider {

			F0_reserved_31_0(new Range(0, 31));


			private final Range range;

			private Reserved1Bits(Range range) {
				this.range = range;
			}

			@Override
			public Range getRange() {
				return range;
			}
		}
	}

	/**
	 * A 16-bit coefficient in bits 0 to 15, an enable flag at bit 16 and 15 reserved bits above.
	 * Word 0x0001FFF0 reads coefficient 0xFFF0 and enable 1.
	 */
	public static final class DcOffsetRegister {

		private final BitFieldMapper<DcOffsetBits> fields;

		private DcOffsetRegister(int value) {
			this.fields = RangeTable.buildTable(DcOffsetBits.values()).setValue(value);
		}

		public int getValue(DcOffsetBits element) {
			long times = fields.getValue(element);
			return (int) times;
		}

		public enum DcOffsetBits implements RangeProvider {

			F0_DC_Offset_Coefficient(new Range(0, 15)),

			/**
			 * Only bit 16 decides the enable, so a coefficient with its top bit set does not turn
			 * it on.
			 */
			F1_DC_Offset_Adjustment_Enable(new Range(16, 16)),

			F2_reserved_31_17(new Range(17, 31));


			private final Range range;

			private DcOffsetBits(Range range) {
				this.range = range;
			}

			@Override
			public Range getRange() {
				return range;
			}
		}
	}

	/**
	 * A UseEntry flag at bit 0, seven reserved bits, an 8-bit profile number in bits 8 to 15 (0 to
	 * 255) and a reserved upper half. Word 0x0301 reads UseEntry 1 and profile 3.
	 */
	public static final class DefaultLinkProfileRegister {

		private final BitFieldMapper<DefaultLinkProfileBits> fields;

		private DefaultLinkProfileRegister(int value) {
			this.fields = RangeTable.buildTable(DefaultLinkProfileBits.values()).setValue(value);
		}

		public int getValue(DefaultLinkProfileBits element) {
			long times = fields.getValue(element);
			return (int) times;
		}

		public enum DefaultLinkProfileBits implements RangeProvider {

			F0_UseEntry(new Range(0, 0)),

			F1_reserved_7_1(new Range(1, 7)),

			F2_Default_Link_Profile(new Range(8, 15)),

			F3_reserved_31_16(new Range(16, 31));


			private final Range range;

			private DefaultLinkProfileBits(Range range) {
				this.range = range;
			}

			@Override
			public Range getRange() {
				return range;
			}
		}
	}

	/**
	 * Reserved word with one full-width field, kept as its own type.
	 */
	public static final class Reserved2Register {

		private final BitFieldMapper<Reserved2Bits> fields;

		private Reserved2Register(int value) {
			this.fields = RangeTable.buildTable(Reserved2Bits.values()).setValue(value);
		}

		public int getValue(Reserved2Bits element) {
			long times = fields.getValue(element);
			return (int) times;
		}

		public enum Reserved2Bits implements RangeProvider {

			F0_reserved_31_0(new Range(0, 31));


			private final Range range;

			private Reserved2Bits(Range range) {
				this.range = range;
			}

			@Override
			public Range getRange() {
				return range;
			}
		}
	}

	/**
	 * Another single-field reserved view; getValue(F0_reserved_31_0) returns all 32 bits.
	 */
	public static final class Reserved3Register {

		private final BitFieldMapper<Reserved3Bits> fields;

		private Reserved3Register(int value) {
			this.fields = RangeTable.buildTable(Reserved3Bits.values()).setValue(value);
		}

		public int getValue(Reserved3Bits element) {
			long times = fields.getValue(element);
			return (int) times;
		}

		public enum Reserved3Bits implements RangeProvider {

			F0_reserved_31_0(new Range(0, 31));


			private final Range range;

			private Reserved3Bits(Range range) {
				this.range = range;
			}

			@Override
			public Range getRange() {
				return range;
			}
		}
	}

	/**
	 * Full-width reserved view. Each instance holds its own mapper.
	 */
	public static final class Reserved4Register {

		private final BitFieldMapper<Reserved4Bits> fields;

		private Reserved4Register(int value) {
			this.fields = RangeTable.buildTable(Reserved4Bits.values()).setValue(value);
		}

		public int getValue(Reserved4Bits element) {
			long times = fields.getValue(element);
			return (int) times;
		}

		public enum Reserved4Bits implements RangeProvider {

			F0_reserved_31_0(new Range(0, 31));


			private final Range range;

			private Reserved4Bits(Range range) {
				this.range = range;
			}

			@Override
			public Range getRange() {
				return range;
			}
		}
	}

	/**
	 * UseEntry sits at bit 0 and Channel_Enable at bit 1. Word 0x3 sets both, while word 0x2
	 * enables the channel with UseEntry 0.
	 */
	public static final class ChannelEnableRegister {

		private final BitFieldMapper<ChannelEnableBits> fields;

		private ChannelEnableRegister(int value) {
			this.fields = RangeTable.buildTable(ChannelEnableBits.values()).setValue(value);
		}

		public int getValue(ChannelEnableBits element) {
			long times = fields.getValue(element);
			return (int) times;
		}

		public enum ChannelEnableBits implements RangeProvider {

			F0_UseEntry(new Range(0, 0)),

			F1_Channel_Enable(new Range(1, 1)),

			F2_reserved_31_2(new Range(2, 31));


			private final Range range;

			private ChannelEnableBits(Range range) {
				this.range = range;
			}

			@Override
			public Range getRange() {
				return range;
			}
		}
	}

	/**
	 * Four 8-bit fields from the low byte up: min band, affinity, max band and guard band. Word
	 * 0x05100201 reads min 1, affinity 2, max 16 and guard 5.
	 */
	public static final class BandRangeRegister {

		private final BitFieldMapper<BandRangeBits> fields;

		private BandRangeRegister(int value) {
			this.fields = RangeTable.buildTable(BandRangeBits.values()).setValue(value);
		}

		public int getValue(BandRangeBits element) {
			long times = fields.getValue(element);
			return (int) times;
		}

		public enum BandRangeBits implements RangeProvider {

			F0_min_band(new Range(0, 7)),

			F1_band_affinity(new Range(8, 15)),

			F2_max_band(new Range(16, 23)),

			F3_guard_band(new Range(24, 31));

			private final Range range;

			private BandRangeBits(Range range) {
				this.range = range;
			}

			@Override
			public Range getRange() {
				return range;
			}
		}
	}

	/**
	 * A 16-bit multiplier in bits 0 to 15, a 9-bit divider in bits 16 to 24 (0 to 511) and
	 * reserved bits 25 to 31. Word 0x00190064 reads mult 100 and div 25.
	 */
	public static final class RatioDivRegister {

		private final BitFieldMapper<RatioDivBits> fields;

		private RatioDivRegister(int value) {
			this.fields = RangeTable.buildTable(RatioDivBits.values()).setValue(value);
		}

		public int getValue(RatioDivBits element) {
			long times = fields.getValue(element);
			return (int) times;
		}

		public enum RatioDivBits implements RangeProvider {

			F0_mult_rat(new Range(0, 15)),

			/**
			 * Nine bits, not eight, so the divider's top bit is bit 24; a value of 256 or more
			 * spills into that bit.
			 */
			F1_div_rat(new Range(16, 24)),

			F2_reserved_31_25(new Range(25, 31));

			private final Range range;

			private RatioDivBits(Range range) {
				this.range = range;
			}

			@Override
			public Range getRange() {
				return range;
			}
		}
	}

	/**
	 * Full-width reserved view; its single field reads the whole word.
	 */
	public static final class Reserved5Register {

		private final BitFieldMapper<Reserved5Bits> fields;

		private Reserved5Register(int value) {
			this.fields = RangeTable.buildTable(Reserved5Bits.values()).setValue(value);
		}

		public int getValue(Reserved5Bits element) {
			long times = fields.getValue(element);
			return (int) times;
		}

		public enum Reserved5Bits implements RangeProvider {

			F0_reserved_31_0(new Range(0, 31));


			private final Range range;

			private Reserved5Bits(Range range) {
				this.range = range;
			}

			@Override
			public Range getRange() {
				return range;
			}
		}
	}

	/**
	 * Reserved word read as one field spanning bits 0 to 31.
	 */
	public static final class Reserved6Register {

		private final BitFieldMapper<Reserved6Bits> fields;

		private Reserved6Register(int value) {
			this.fields = RangeTable.buildTable(Reserved6Bits.values()).setValue(value);
		}

		public int getValue(Reserved6Bits element) {
			long times = fields.getValue(element);
			return (int) times;
		}

		public enum Reserved6Bits implements RangeProvider {

			F0_reserved_31_0(new Range(0, 31));


			private final Range range;

			private Reserved6Bits(Range range) {
				this.range = range;
			}

			@Override
			public Range getRange() {
				return range;
			}
		}
	}

	/**
	 * Single reserved field over the whole word.
	 */
	public static final class Reserved7Register {

		private final BitFieldMapper<Reserved7Bits> fields;

		private Reserved7Register(int value) {
			this.fields = RangeTable.buildTable(Reserved7Bits.values()).setValue(value);
		}

		public int getValue(Reserved7Bits element) {
			long times = fields.getValue(element);
			return (int) times;
		}

		public enum Reserved7Bits implements RangeProvider {

			F0_reserved_31_0(new Range(0, 31));


			private final Range range;

			private Reserved7Bits(Range range) {
				this.range = range;
			}

			@Override
			public Range getRange() {
				return range;
			}
		}
	}

	/**
	 * Full-width reserved view, typed by Reserved8Bits.
	 */
	public static final class Reserved8Register {

		private final BitFieldMapper<Reserved8Bits> fields;

		private Reserved8Register(int value) {
			this.fields = RangeTable.buildTable(Reserved8Bits.values()).setValue(value);
		}

		public int getValue(Reserved8Bits element) {
			long times = fields.getValue(element);
			return (int) times;
		}

		public enum Reserved8Bits implements RangeProvider {

			F0_reserved_31_0(new Range(0, 31));


			private final Range range;

			private Reserved8Bits(Range range) {
				this.range = range;
			}

			@Override
			public Range getRange() {
				return range;
			}
		}
	}

	/**
	 * Reserved view whose single field is the whole word.
	 */
	public static final class Reserved9Register {

		private final BitFieldMapper<Reserved9Bits> fields;

		private Reserved9Register(int value) {
			this.fields = RangeTable.buildTable(Reserved9Bits.values()).setValue(value);
		}

		public int getValue(Reserved9Bits element) {
			long times = fields.getValue(element);
			return (int) times;
		}

		public enum Reserved9Bits implements RangeProvider {

			F0_reserved_31_0(new Range(0, 31));


			private final Range range;

			private Reserved9Bits(Range range) {
				this.range = range;
			}

			@Override
			public Range getRange() {
				return range;
			}
		}
	}

	/**
	 * Full-width reserved view. A top-bit word returns negative through the int cast.
	 */
	public static final class Reserved10Register {

		private final BitFieldMapper<Reserved10Bits> fields;

		private Reserved10Register(int value) {
			this.fields = RangeTable.buildTable(Reserved10Bits.values()).setValue(value);
		}

		public int getValue(Reserved10Bits element) {
			long times = fields.getValue(element);
			return (int) times;
		}

		public enum Reserved10Bits implements RangeProvider {

			F0_reserved_31_0(new Range(0, 31));


			private final Range range;

			private Reserved10Bits(Range range) {
				this.range = range;
			}

			@Override
			public Range getRange() {
				return range;
			}
		}
	}

	/**
	 * Reserved view with one Range(0, 31) field.
	 */
	public static final class Reserved11Register {

		private final BitFieldMapper<Reserved11Bits> fields;

		private Reserved11Register(int value) {
			this.fields = RangeTable.buildTable(Reserved11Bits.values()).setValue(value);
		}

		public int getValue(Reserved11Bits element) {
			long times = fields.getValue(element);
			return (int) times;
		}

		public enum Reserved11Bits implements RangeProvider {

			F0_reserved_31_0(new Range(0, 31));


			private final Range range;

			private Reserved11Bits(Range range) {
				this.range = range;
			}

			@Override
			public Range getRange() {
				return range;
			}
		}
	}

	/**
	 * Full-width reserved view, built like the others from a single member.
	 */
	public static final class Reserved12Register {

		private final BitFieldMapper<Reserved12Bits> fields;

		private Reserved12Register(int value) {
			this.fields = RangeTable.buildTable(Reserved12Bits.values()).setValue(value);
		}

		public int getValue(Reserved12Bits element) {
			long times = fields.getValue(element);
			return (int) times;
		}

		public enum Reserved12Bits implements RangeProvider {

			F0_reserved_31_0(new Range(0, 31));


			private final Range range;

			private Reserved12Bits(Range range) {
				this.range = range;
			}

			@Override
			public Range getRange() {
				return range;
			}
		}
	}

	/**
	 * Four GPIO flags at bits 0 to 3 and 28 reserved bits above. Word 0x9 reads gpio_0 1, gpio_3 1
	 * and the middle two 0.
	 */
	public static final class GpioRegister {

		private final BitFieldMapper<GpioBits> fields;

		private GpioRegister(int value) {
			this.fields = RangeTable.buildTable(GpioBits.values()).setValue(value);
		}

		public int getValue(GpioBits element) {
			long times = fields.getValue(element);
			return (int) times;
		}

		public enum GpioBits implements RangeProvider {

			F0_gpio_0(new Range(0, 0)),

			F1_gpio_1(new Range(1, 1)),

			F2_gpio_2(new Range(2, 2)),

			F3_gpio_3(new Range(3, 3)),

			F4_reserved_31_4(new Range(4, 31));


			private final Range range;

			private GpioBits(Range range) {
				this.range = range;
			}

			@Override
			public Range getRange() {
				return range;
			}
		}
	}

	/**
	 * The low byte is min_index and the next byte max_index, with the upper 16 bits reserved. Word
	 * 0x0A02 reads min 2 and max 10.
	 */
	public static final class IndexRegister {

		private final BitFieldMapper<IndexBits> fields;

		private IndexRegister(int value) {
			this.fields = RangeTable.buildTable(IndexBits.values()).setValue(value);
		}

		public int getValue(IndexBits element) {
			long times = fields.getValue(element);
			return (int) times;
		}

		public enum IndexBits implements RangeProvider {

			F0_min_index(new Range(0, 7)),

			F1_max_index(new Range(8, 15)),

			F2_reserved_31_16(new Range(16, 31));

			private final Range range;

			private IndexBits(Range range) {
				this.range = range;
			}

			@Override
			public Range getRange() {
				return range;
			}
		}
	}

	/**
	 * Eight fields sit on 4-bit boundaries, except bits 8 to 11, which split into a 3-bit DRM
	 * filter field and a one-bit GPO level. Word 0x87654B21 reads 1, 2, 3, 1, 4, 5, 6, 7 and 8 for
	 * members F0 through F8.
	 */
	public static final class FwdPowerControlRegister {

		private final BitFieldMapper<FwdPowerControlBits> fields;

		private FwdPowerControlRegister(int value) {
			this.fields = RangeTable.buildTable(FwdPowerControlBits.values()).setValue(value);
		}

		public int getValue(FwdPowerControlBits element) {
			long times = fields.getValue(element);
			return (int) times;
		}

		public enum FwdPowerControlBits implements RangeProvider {

			F0_Forward_power_control_options(new Range(0, 3)),

			F1_Reverse_power_detection_options(new Range(4, 7)),

			/**
			 * Three bits, so 0 to 7. Bit 11 belongs to the next member, not to this field.
			 */
			F2_DRM_Filter_options(new Range(8, 10)),

			F3_External_DRM_Filter_GPO_Level_Option(new Range(11, 11)),

			F4_PA_Temperature_Sensor_options(new Range(12, 15)),

			F5_Ambient_temperature_sensor_options(new Range(16, 19)),

			F6_Transceiver_temperature_sensor_options(new Range(20, 23)),

			F7_Antenna_sense_detection_options(new Range(24, 27)),

			F8_Enhanced_Transmit_Gain_Programming_options(new Range(28, 31));

			private final Range range;

			private FwdPowerControlBits(Range range) {
				this.range = range;
			}

			@Override
			public Range getRange() {
				return range;
			}
		}
	}

	/**
	 * A 4-bit port number in bits 0 to 3 (0 to 15); the other 28 bits are reserved. Word 0x12
	 * reads port 2 and reserved 1.
	 */
	public static final class CommPortRegister {

		private final BitFieldMapper<CommPortBits> fields;

		private CommPortRegister(int value) {
			this.fields = RangeTable.buildTable(CommPortBits.values()).setValue(value);
		}

		public int getValue(CommPortBits element) {
			long times = fields.getValue(element);
			return (int) times;
		}

		public enum CommPortBits implements RangeProvider {

			F0_Communication_Port(new Range(0, 3)),

			F1_reserved_31_4(new Range(4, 31));


			private final Range range;

			private CommPortBits(Range range) {
				this.range = range;
			}

			@Override
			public Range getRange() {
				return range;
			}
		}
	}

	/**
	 * Two nibbles: compensation in bits 0 to 3 and PA bias DAC control in bits 4 to 7. Word 0x5A
	 * reads compensation 10 and DAC control 5.
	 */
	public static final class FwdPowerDetectorCompRegister {

		private final BitFieldMapper<FwdPowerDetectorCompBits> fields;

		private FwdPowerDetectorCompRegister(int value) {
			this.fields = RangeTable.buildTable(FwdPowerDetectorCompBits.values()).setValue(value);
		}

		public int getValue(FwdPowerDetectorCompBits element) {
			long times = fields.getValue(element);
			return (int) times;
		}

		public enum FwdPowerDetectorCompBits implements RangeProvider {

			F0_Forward_Power_Detector_Compensation(new Range(0, 3)),

			F1_PA_Bias_DAC_Control(new Range(4, 7)),

			F2_reserved_31_8(new Range(8, 31));

			private final Range range;

			private FwdPowerDetectorCompBits(Range range) {
				this.range = range;
			}

			@Override
			public Range getRange() {
				return range;
			}
		}
	}

	/**
	 * A 4-bit enable field in bits 0 to 3, a 4-bit value in bits 4 to 7 and a one-bit GPO level at
	 * bit 8. Word 0x131 reads enable 1, value 3 and GPO level 1.
	 */
	public static final class CustomRxLoRegister {

		private final BitFieldMapper<CustomRxLoBits> fields;

		private CustomRxLoRegister(int value) {
			this.fields = RangeTable.buildTable(CustomRxLoBits.values()).setValue(value);
		}

		public int getValue(CustomRxLoBits element) {
			long times = fields.getValue(element);
			return (int) times;
		}

		public enum CustomRxLoBits implements RangeProvider {

			/**
			 * A full nibble rather than a single bit, so it can read any value from 0 to 15.
			 */
			F0_Custom_Rx_LO_Selection_Enable(new Range(0, 3)),

			F1_Custom_Rx_LO_Selection_Value(new Range(4, 7)),

			F2_External_Low_Gain_Enable_GPO_Level_Option(new Range(8, 8)),

			F3_reserved_31_9(new Range(9, 31));

			private final Range range;

			private CustomRxLoBits(Range range) {
				this.range = range;
			}

			@Override
			public Range getRange() {
				return range;
			}
		}
	}

	/**
	 * One field covering the whole platform word.
	 */
	public static final class PlatformRegister {

		private final BitFieldMapper<PlatformBits> fields;

		private PlatformRegister(int value) {
			this.fields = RangeTable.buildTable(PlatformBits.values()).setValue(value);
		}

		public int getValue(PlatformBits element) {
			long times = fields.getValue(element);
			return (int) times;
		}

		public enum PlatformBits implements RangeProvider {

			F0_platform(new Range(0, 31));


			private final Range range;

			private PlatformBits(Range range) {
				this.range = range;
			}

			@Override
			public Range getRange() {
				return range;
			}
		}
	}

	/**
	 * The baud rate word read as a single 32-bit field, with no scaling applied.
	 */
	public static final class BaudRateRegister {

		private final BitFieldMapper<BaudRateBits> fields;

		private BaudRateRegister(int value) {
			this.fields = RangeTable.buildTable(BaudRateBits.values()).setValue(value);
		}

		public int getValue(BaudRateBits element) {
			long times = fields.getValue(element);
			return (int) times;
		}

		public enum BaudRateBits implements RangeProvider {

			F0_baud_rate(new Range(0, 31));


			private final Range range;

			private BaudRateBits(Range range) {
				this.range = range;
			}

			@Override
			public Range getRange() {
				return range;
			}
		}
	}

	/**
	 * Full-width reserved view.
	 */
	public static final class Reserved13Register {

		private final BitFieldMapper<Reserved13Bits> fields;

		private Reserved13Register(int value) {
			this.fields = RangeTable.buildTable(Reserved13Bits.values()).setValue(value);
		}

		public int getValue(Reserved13Bits element) {
			long times = fields.getValue(element);
			return (int) times;
		}

		public enum Reserved13Bits implements RangeProvider {

			F0_reserved_31_0(new Range(0, 31));


			private final Range range;

			private Reserved13Bits(Range range) {
				this.range = range;
			}

			@Override
			public Range getRange() {
				return range;
			}
		}
	}

	/**
	 * Reserved word exposed through one field.
	 */
	public static final class Reserved14Register {

		private final BitFieldMapper<Reserved14Bits> fields;

		private Reserved14Register(int value) {
			this.fields = RangeTable.buildTable(Reserved14Bits.values()).setValue(value);
		}

		public int getValue(Reserved14Bits element) {
			long times = fields.getValue(element);
			return (int) times;
		}

		public enum Reserved14Bits implements RangeProvider {

			F0_reserved_31_0(new Range(0, 31));


			private final Range range;

			private Reserved14Bits(Range range) {
				this.range = range;
			}

			@Override
			public Range getRange() {
				return range;
			}
		}
	}

	/**
	 * Single full-width reserved field.
	 */
	public static final class Reserved15Register {

		private final BitFieldMapper<Reserved15Bits> fields;

		private Reserved15Register(int value) {
			this.fields = RangeTable.buildTable(Reserved15Bits.values()).setValue(value);
		}

		public int getValue(Reserved15Bits element) {
			long times = fields.getValue(element);
			return (int) times;
		}

		public enum Reserved15Bits implements RangeProvider {

			F0_reserved_31_0(new Range(0, 31));


			private final Range range;

			private Reserved15Bits(Range range) {
				this.range = range;
			}

			@Override
			public Range getRange() {
				return range;
			}
		}
	}

	/**
	 * Reserved view; getValue returns the whole word.
	 */
	public static final class Reserved16Register {

		private final BitFieldMapper<Reserved16Bits> fields;

		private Reserved16Register(int value) {
			this.fields = RangeTable.buildTable(Reserved16Bits.values()).setValue(value);
		}

		public int getValue(Reserved16Bits element) {
			long times = fields.getValue(element);
			return (int) times;
		}

		public enum Reserved16Bits implements RangeProvider {

			F0_reserved_31_0(new Range(0, 31));


			private final Range range;

			private Reserved16Bits(Range range) {
				this.range = range;
			}

			@Override
			public Range getRange() {
				return range;
			}
		}
	}

	/**
	 * The format word as a single 32-bit field. The view does not interpret the value.
	 */
	public static final class HwOptionsFormatRegister {

		private final BitFieldMapper<HwOptionsFormatBits> fields;

		private HwOptionsFormatRegister(int value) {
			this.fields = RangeTable.buildTable(HwOptionsFormatBits.values()).setValue(value);
		}

		public int getValue(HwOptionsFormatBits element) {
			long times = fields.getValue(element);
			return (int) times;
		}

		public enum HwOptionsFormatBits implements RangeProvider {

			F0_hw_options_format(new Range(0, 31));


			private final Range range;

			private HwOptionsFormatBits(Range range) {
				this.range = range;
			}

			@Override
			public Range getRange() {
				return range;
			}
		}
	}

	/**
	 * Full-width reserved view.
	 */
	public static final class Reserved17Register {

		private final BitFieldMapper<Reserved17Bits> fields;

		private Reserved17Register(int value) {
			this.fields = RangeTable.buildTable(Reserved17Bits.values()).setValue(value);
		}

		public int getValue(Reserved17Bits element) {
			long times = fields.getValue(element);
			return (int) times;
		}

		public enum Reserved17Bits implements RangeProvider {

			F0_reserved_31_0(new Range(0, 31));


			private final Range range;

			private Reserved17Bits(Range range) {
				this.range = range;
			}

			@Override
			public Range getRange() {
				return range;
			}
		}
	}

	/**
	 * Reserved word with one Range(0, 31) member.
	 */
	public static final class Reserved18Register {

		private final BitFieldMapper<Reserved18Bits> fields;

		private Reserved18Register(int value) {
			this.fields = RangeTable.buildTable(Reserved18Bits.values()).setValue(value);
		}

		public int getValue(Reserved18Bits element) {
			long times = fields.getValue(element);
			return (int) times;
		}

		public enum Reserved18Bits implements RangeProvider {

			F0_reserved_31_0(new Range(0, 31));


			private final Range range;

			private Reserved18Bits(Range range) {
				this.range = range;
			}

			@Override
			public Range getRange() {
				return range;
			}
		}
	}

	/**
	 * Single-field reserved view.
	 */
	public static final class Reserved19Register {

		private final BitFieldMapper<Reserved19Bits> fields;

		private Reserved19Register(int value) {
			this.fields = RangeTable.buildTable(Reserved19Bits.values()).setValue(value);
		}

		public int getValue(Reserved19Bits element) {
			long times = fields.getValue(element);
			return (int) times;
		}

		public enum Reserved19Bits implements RangeProvider {

			F0_reserved_31_0(new Range(0, 31));


			private final Range range;

			private Reserved19Bits(Range range) {
				this.range = range;
			}

			@Override
			public Range getRange() {
				return range;
			}
		}
	}

	/**
	 * Full-width reserved view, typed by Reserved20Bits.
	 */
	public static final class Reserved20Register {

		private final BitFieldMapper<Reserved20Bits> fields;

		private Reserved20Register(int value) {
			this.fields = RangeTable.buildTable(Reserved20Bits.values()).setValue(value);
		}

		public int getValue(Reserved20Bits element) {
			long times = fields.getValue(element);
			return (int) times;
		}

		public enum Reserved20Bits implements RangeProvider {

			F0_reserved_31_0(new Range(0, 31));


			private final Range range;

			private Reserved20Bits(Range range) {
				this.range = range;
			}

			@Override
			public Range getRange() {
				return range;
			}
		}
	}

	/**
	 * Reserved word read whole.
	 */
	public static final class Reserved21Register {

		private final BitFieldMapper<Reserved21Bits> fields;

		private Reserved21Register(int value) {
			this.fields = RangeTable.buildTable(Reserved21Bits.values()).setValue(value);
		}

		public int getValue(Reserved21Bits element) {
			long times = fields.getValue(element);
			return (int) times;
		}

		public enum Reserved21Bits implements RangeProvider {

			F0_reserved_31_0(new Range(0, 31));


			private final Range range;

			private Reserved21Bits(Range range) {
				this.range = range;
			}

			@Override
			public Range getRange() {
				return range;
			}
		}
	}

	/**
	 * Full-width reserved view, typed by Reserved22Bits.
	 */
	public static final class Reserved22Register {

		private final BitFieldMapper<Reserved22Bits> fields;

		private Reserved22Register(int value) {
			this.fields = RangeTable.buildTable(Reserved22Bits.values()).setValue(value);
		}

		public int getValue(Reserved22Bits element) {
			long times = fields.getValue(element);
			return (int) times;
		}

		public enum Reserved22Bits implements RangeProvider {

			F0_reserved_31_0(new Range(0, 31));


			private final Range range;

			private Reserved22Bits(Range range) {
				this.range = range;
			}

			@Override
			public Range getRange() {
				return range;
			}
		}
	}

	/**
	 * Bits 0 and 1 are flags, and bits 2 and 3 are each a separate reserved member. Bits 4 and 5
	 * form a 2-bit listen channel (0 to 3) and bit 6 is a gain flag. Word 0x61 reads Enable_LBT 1,
	 * scan 0, channel 2 and gain 1.
	 */
	public static final class LbtConfigRegister {

		private final BitFieldMapper<LbtConfigBits> fields;

		private LbtConfigRegister(int value) {
			this.fields = RangeTable.buildTable(LbtConfigBits.values()).setValue(value);
		}

		public int getValue(LbtConfigBits element) {
			long times = fields.getValue(element);
			return (int) times;
		}

		public enum LbtConfigBits implements RangeProvider {

			F0_Enable_LBT(new Range(0, 0)),
			F1_Enable_Scan_Mode(new Range(1, 1)),
			F2_reserved_2_2(new Range(2, 2)),
			F3_reserved_3_3(new Range(3, 3)),
			/**
			 * Two bits, so only four channel values, 0 to 3, can be expressed.
			 */
			F4_LBT_Listen_Channel(new Range(4, 5)),
			F5_LBT_Gain_Setting(new Range(6, 6)),
			F6_reserved_31_7(new Range(7, 31));

			private final Range range;

			private LbtConfigBits(Range range) {
				this.range = range;
			}

			@Override
			public Range getRange() {
				return range;
			}
		}
	}

	/**
	 * Two 16-bit halves: the low value in bits 0 to 15 and the high value in bits 16 to 31. Word
	 * 0x12345678 reads low 0x5678 and high 0x1234.
	 */
	public static final class CordicValueRegister {

		private final BitFieldMapper<CordicValueBits> fields;

		private CordicValueRegister(int value) {
			this.fields = RangeTable.buildTable(CordicValueBits.values()).setValue(value);
		}

		public int getValue(CordicValueBits element) {
			long times = fields.getValue(element);
			return (int) times;
		}

		public enum CordicValueBits implements RangeProvider {

			F0_CORDIC_Low_Value(new Range(0, 15)),

			F1_CORDIC_High_Value(new Range(16, 31));

			private final Range range;

			private CordicValueBits(Range range) {
				this.range = range;
			}

			@Override
			public Range getRange() {
				return range;
			}
		}
	}

	/**
	 * Matches IndyRegisterValueBits in bits 0 to 27, but bits 28 to 30 are reserved and bit 31 is
	 * an Entry_Valid flag. Word 0x81230042 reads data 0x42, address 0x123 and valid 1.
	 */
	public static final class IndyRegisterDataRegister {

		private final BitFieldMapper<IndyRegisterDataBits> fields;

		private IndyRegisterDataRegister(int value) {
			this.fields = RangeTable.buildTable(IndyRegisterDataBits.values()).setValue(value);
		}

		public int getValue(IndyRegisterDataBits element) {
			long times = fields.getValue(element);
			return (int) times;
		}

		public enum IndyRegisterDataBits implements RangeProvider {

			F0_Indy_Register_Data(new Range(0, 15)),

			F1_Indy_Register_Address(new Range(16, 27)),

			F2_reserved_30_28(new Range(28, 30)),

			F3_Entry_Valid(new Range(31, 31));

			private final Range range;

			private IndyRegisterDataBits(Range range) {
				this.range = range;
			}

			@Override
			public Range getRange() {
				return range;
			}
		}
	}

	/**
	 * Full-width reserved view.
	 */
	public static final class Reserved23Register {

		private final BitFieldMapper<Reserved23Bits> fields;

		private Reserved23Register(int value) {
			this.fields = RangeTable.buildTable(Reserved23Bits.values()).setValue(value);
		}

		public int getValue(Reserved23Bits element) {
			long times = fields.getValue(element);
			return (int) times;
		}

		public enum Reserved23Bits implements RangeProvider {

			F0_reserved_31_0(new Range(0, 31));


			private final Range range;

			private Reserved23Bits(Range range) {
				this.range = range;
			}

			@Override
			public Range getRange() {
				return range;
			}
		}
	}

	/**
	 * Single reserved field over bits 0 to 31.
	 */
	public static final class Reserved24Register {

		private final BitFieldMapper<Reserved24Bits> fields;

		private Reserved24Register(int value) {
			this.fields = RangeTable.buildTable(Reserved24Bits.values()).setValue(value);
		}

		public int getValue(Reserved24Bits element) {
			long times = fields.getValue(element);
			return (int) times;
		}

		public enum Reserved24Bits implements RangeProvider {

			F0_reserved_31_0(new Range(0, 31));


			private final Range range;

			private Reserved24Bits(Range range) {
				this.range = range;
			}

			@Override
			public Range getRange() {
				return range;
			}
		}
	}

	/**
	 * Three LED flags at bits 0 to 2 and 29 reserved bits from bit 3. Word 0x6 reads LED_0 0,
	 * LED_1 1 and LED_2 1.
	 */
	public static final class LedRegister {

		private final BitFieldMapper<LedBits> fields;

		private LedRegister(int value) {
			this.fields = RangeTable.buildTable(LedBits.values()).setValue(value);
		}

		public int getValue(LedBits element) {
			long times = fields.getValue(element);
			return (int) times;
		}

		public enum LedBits implements RangeProvider {

			F0_LED_0(new Range(0, 0)),

			F1_LED_1(new Range(1, 1)),

			F2_LED_2(new Range(2, 2)),

			F3_reserved_31_3(new Range(3, 31));

			private final Range range;

			private LedBits(Range range) {
				this.range = range;
			}

			@Override
			public Range getRange() {
				return range;
			}
		}
	}

	/**
	 * The low byte is a length and the next byte a descriptor indicator, and each upper byte is
	 * one more 8-bit field. Word 0x42410312 reads length 18, indicator 3, then 0x41 for F2 and
	 * 0x42 for F3.
	 */
	public static final class LengthMfgNameRegister {

		private final BitFieldMapper<LengthMfgNameBits> fields;

		private LengthMfgNameRegister(int value) {
			this.fields = RangeTable.buildTable(LengthMfgNameBits.values()).setValue(value);
		}

		public int getValue(LengthMfgNameBits element) {
			long times = fields.getValue(element);
			return (int) times;
		}

		public enum LengthMfgNameBits implements RangeProvider {

			F0_Length(new Range(0, 7)),

			F1_String_Descriptor_Indicator(new Range(8, 15)),

			F2_MfgName_Character1(new Range(16, 23)),

			F3_MfgName_Character1(new Range(24, 31));

			private final Range range;

			private LengthMfgNameBits(Range range) {
				this.range = range;
			}

			@Override
			public Range getRange() {
				return range;
			}
		}
	}

	/**
	 * Four 8-bit fields, one per byte, lowest byte first. Word 0x64636261 reads 0x61, 0x62, 0x63
	 * and 0x64 for F0 through F3.
	 */
	public static final class MfgNameCharsRegister {

		private final BitFieldMapper<MfgNameCharsBits> fields;

		private MfgNameCharsRegister(int value) {
			this.fields = RangeTable.buildTable(MfgNameCharsBits.values()).setValue(value);
		}

		public int getValue(MfgNameCharsBits element) {
			long times = fields.getValue(element);
			return (int) times;
		}

		public enum MfgNameCharsBits implements RangeProvider {

			F0_MfgName_CharacterN_1(new Range(0, 7)),

			F1_MfgName_CharacterN_1(new Range(8, 15)),

			F2_MfgName_CharacterN_2(new Range(16, 23)),

			F3_MfgName_CharacterN_2(new Range(24, 31));

			private final Range range;

			private MfgNameCharsBits(Range range) {
				this.range = range;
			}

			@Override
			public Range getRange() {
				return range;
			}
		}
	}

	/**
	 * Month is in bits 0 to 3, day in bits 4 to 7, a 12-bit minute in bits 8 to 19 and an 8-bit
	 * second in bits 20 to 27. Word 0x02D01EC9 reads month 9, day 12, minute 30 and second 45.
	 */
	public static final class TimeRegister {

		private final BitFieldMapper<TimeBits> fields;

		private TimeRegister(int value) {
			this.fields = RangeTable.buildTable(TimeBits.values()).setValue(value);
		}

		public int getValue(TimeBits element) {
			long times = fields.getValue(element);
			return (int) times;
		}

		public enum TimeBits implements RangeProvider {

			F0_month(new Range(0, 3)),

			F1_day(new Range(4, 7)),

			/**
			 * Twelve bits wide, so this field can hold 0 to 4095.
			 */
			F2_minute(new Range(8, 19)),

			F3_second(new Range(20, 27)),

			F4_reserved_31_28(new Range(28, 31));

			private final Range range;

			private TimeBits(Range range) {
				this.range = range;
			}

			@Override
			public Range getRange() {
				return range;
			}
		}
	}

	/**
	 * The first auto-init word as one full-width field.
	 */
	public static final class OemAutoInit1Register {

		private final BitFieldMapper<OemAutoInit1Bits> fields;

		private OemAutoInit1Register(int value) {
			this.fields = RangeTable.buildTable(OemAutoInit1Bits.values()).setValue(value);
		}

		public int getValue(OemAutoInit1Bits element) {
			long times = fields.getValue(element);
			return (int) times;
		}

		public enum OemAutoInit1Bits implements RangeProvider {

			F0_oem_auto_init_1(new Range(0, 31));


			private final Range range;

			private OemAutoInit1Bits(Range range) {
				this.range = range;
			}

			@Override
			public Range getRange() {
				return range;
			}
		}
	}

	/**
	 * The second auto-init word, also a single 32-bit field.
	 */
	public static final class OemAutoInit2Register {

		private final BitFieldMapper<OemAutoInit2Bits> fields;

		private OemAutoInit2Register(int value) {
			this.fields = RangeTable.buildTable(OemAutoInit2Bits.values()).setValue(value);
		}

		public int getValue(OemAutoInit2Bits element) {
			long times = fields.getValue(element);
			return (int) times;
		}

		public enum OemAutoInit2Bits implements RangeProvider {

			F0_oem_auto_init_2(new Range(0, 31));


			private final Range range;

			private OemAutoInit2Bits(Range range) {
				this.range = range;
			}

			@Override
			public Range getRange() {
				return range;
			}
		}
	}

	/**
	 * The OEM code word read whole.
	 */
	public static final class OemCodeRegister {

		private final BitFieldMapper<OemCodeBits> fields;

		private OemCodeRegister(int value) {
			this.fields = RangeTable.buildTable(OemCodeBits.values()).setValue(value);
		}

		public int getValue(OemCodeBits element) {
			long times = fields.getValue(element);
			return (int) times;
		}

		public enum OemCodeBits implements RangeProvider {

			F0_oem_code(new Range(0, 31));


			private final Range range;

			private OemCodeBits(Range range) {
				this.range = range;
			}

			@Override
			public Range getRange() {
				return range;
			}
		}
	}

	/**
	 * The content id word exposed as one field.
	 */
	public static final class OemContentIdRegister {

		private final BitFieldMapper<OemContentIdBits> fields;

		private OemContentIdRegister(int value) {
			this.fields = RangeTable.buildTable(OemContentIdBits.values()).setValue(value);
		}

		public int getValue(OemContentIdBits element) {
			long times = fields.getValue(element);
			return (int) times;
		}

		public enum OemContentIdBits implements RangeProvider {

			F0_oem_content_id(new Range(0, 31));

			private final Range range;

			private OemContentIdBits(Range range) {
				this.range = range;
			}

			@Override
			public Range getRange() {
				return range;
			}
		}
	}

	/**
	 * The version word as a single 32-bit field; it is not split into parts.
	 */
	public static final class OemVersionRegister {

		private final BitFieldMapper<OemVersionBits> fields;

		private OemVersionRegister(int value) {
			this.fields = RangeTable.buildTable(OemVersionBits.values()).setValue(value);
		}

		public int getValue(OemVersionBits element) {
			long times = fields.getValue(element);
			return (int) times;
		}

		public enum OemVersionBits implements RangeProvider {

			F0_oem_version(new Range(0, 31));


			private final Range range;

			private OemVersionBits(Range range) {
				this.range = range;
			}

			@Override
			public Range getRange() {
				return range;
			}
		}
	}

	/**
	 * The PBA number word read as one field.
	 */
	public static final class PbaNumRegister {

		private final BitFieldMapper<PbaNumBits> fields;

		private PbaNumRegister(int value) {
			this.fields = RangeTable.buildTable(PbaNumBits.values()).setValue(value);
		}

		public int getValue(PbaNumBits element) {
			long times = fields.getValue(element);
			return (int) times;
		}

		public enum PbaNumBits implements RangeProvider {

			F0_pba_num(new Range(0, 31));


			private final Range range;

			private PbaNumBits(Range range) {
				this.range = range;
			}

			@Override
			public Range getRange() {
				return range;
			}
		}
	}

	/**
	 * Same byte layout as LengthMfgNameRegister: length, descriptor indicator, then two 8-bit
	 * fields in the upper bytes.
	 */
	public static final class LengthProdNameRegister {

		private final BitFieldMapper<LengthProdNameBits> fields;

		private LengthProdNameRegister(int value) {
			this.fields = RangeTable.buildTable(LengthProdNameBits.values()).setValue(value);
		}

		public int getValue(LengthProdNameBits element) {
			long times = fields.getValue(element);
			return (int) times;
		}

		public enum LengthProdNameBits implements RangeProvider {

			F0_Length(new Range(0, 7)),

			F1_String_Descriptor_Indicator(new Range(8, 15)),

			F2_ProdName_Character1(new Range(16, 23)),

			F3_ProdName_Character1(new Range(24, 31));

			private final Range range;

			private LengthProdNameBits(Range range) {
				this.range = range;
			}

			@Override
			public Range getRange() {
				return range;
			}
		}
	}

	/**
	 * Four byte-wide fields, lowest byte first, like MfgNameCharsRegister.
	 */
	public static final class ProdNameCharsRegister {

		private final BitFieldMapper<ProdNameCharsBits> fields;

		private ProdNameCharsRegister(int value) {
			this.fields = RangeTable.buildTable(ProdNameCharsBits.values()).setValue(value);
		}

		public int getValue(ProdNameCharsBits element) {
			long times = fields.getValue(element);
			return (int) times;
		}

		public enum ProdNameCharsBits implements RangeProvider {

			F0_ProdName_CharacterN_1(new Range(0, 7)),

			F1_ProdName_CharacterN_1(new Range(8, 15)),

			F2_ProdName_CharacterN_2(new Range(16, 23)),

			F3_ProdName_CharacterN_2(new Range(24, 31));

			private final Range range;

			private ProdNameCharsBits(Range range) {
				this.range = range;
			}

			@Override
			public Range getRange() {
				return range;
			}
		}
	}

	/**
	 * The fallback time word as a single full-width field.
	 */
	public static final class FallbackTimeRegister {

		private final BitFieldMapper<FallbackTimeBits> fields;

		private FallbackTimeRegister(int value) {
			this.fields = RangeTable.buildTable(FallbackTimeBits.values()).setValue(value);
		}

		public int getValue(FallbackTimeBits element) {
			long times = fields.getValue(element);
			return (int) times;
		}

		public enum FallbackTimeBits implements RangeProvider {

			F0_fallback_time(new Range(0, 31));


			private final Range range;

			private FallbackTimeBits(Range range) {
				this.range = range;
			}

			@Override
			public Range getRange() {
				return range;
			}
		}
	}

	/**
	 * Two 16-bit halves, each with a UseEntry flag at its lowest bit and a 15-bit time above it (0
	 * to 32767). Word 0x00C90065 reads UseEntry 1, ON time 50, second UseEntry 1 and OFF time 100.
	 */
	public static final class TxTimeRegister {

		private final BitFieldMapper<TxTimeBits> fields;

		private TxTimeRegister(int value) {
			this.fields = RangeTable.buildTable(TxTimeBits.values()).setValue(value);
		}

		public int getValue(TxTimeBits element) {
			long times = fields.getValue(element);
			return (int) times;
		}

		public enum TxTimeBits implements RangeProvider {

			F0_UseEntry(new Range(0, 0)),

			F1_TX_ON_time_(new Range(1, 15)),

			/**
			 * This second flag sits at bit 16, and only its F2 prefix tells it apart from
			 * F0_UseEntry at bit 0.
			 */
			F2_UseEntry(new Range(16, 16)),

			F3_TX_OFF_time_(new Range(17, 31));

			private final Range range;

			private TxTimeBits(Range range) {
				this.range = range;
			}

			@Override
			public Range getRange() {
				return range;
			}
		}
	}

	/**
	 * Same two-half layout as TxTimeRegister: a flag at bits 0 and 16, with 15-bit overhead values
	 * in bits 1 to 15 and 17 to 31.
	 */
	public static final class TxTimeOverheadRegister {

		private final BitFieldMapper<TxTimeOverheadBits> fields;

		private TxTimeOverheadRegister(int value) {
			this.fields = RangeTable.buildTable(TxTimeOverheadBits.values()).setValue(value);
		}

		public int getValue(TxTimeOverheadBits element) {
			long times = fields.getValue(element);
			return (int) times;
		}

		public enum TxTimeOverheadBits implements RangeProvider {

			F0_UseEntry(new Range(0, 0)),

			F1_TX_ON_time_overhead(new Range(1, 15)),

			F2_UseEntry(new Range(16, 16)),

			F3_TX_OFF_time_overhead(new Range(17, 31));

			private final Range range;

			private TxTimeOverheadBits(Range range) {
				this.range = range;
			}

			@Override
			public Range getRange() {
				return range;
			}
		}
	}

	/**
	 * A 12-bit address in bits 0 to 11, a 3-bit type in bits 12 to 14, a 5-bit bit_shift in bits
	 * 15 to 19 and an 8-bit bank in bits 20 to 27. Word 0x02123ABC reads address 0xABC, type 3,
	 * bit_shift 4 and bank 0x21.
	 */
	public static final class AddressRegister {

		private final BitFieldMapper<AddressBits> fields;

		private AddressRegister(int value) {
			this.fields = RangeTable.buildTable(AddressBits.values()).setValue(value);
		}

		public int getValue(AddressBits element) {
			long times = fields.getValue(element);
			return (int) times;
		}

		public enum AddressBits implements RangeProvider {

			F0_address(new Range(0, 11)),

			F1_type(new Range(12, 14)),

			/**
			 * Five bits, so the shift ranges from 0 to 31. This field starts mid-nibble at bit 15.
			 */
			F2_bit_shift(new Range(15, 19)),

			F3_bank(new Range(20, 27)),

			F4_reserved(new Range(28, 31));

			private final Range range;

			private AddressBits(Range range) {
				this.range = range;
			}

			@Override
			public Range getRange() {
				return range;
			}
		}
	}

	/**
	 * Two 16-bit halves, data_0 in bits 0 to 15 and data_1 in bits 16 to 31. Word 0x00020001 reads
	 * data_0 1 and data_1 2.
	 */
	public static final class DataRegister {

		private final BitFieldMapper<DataBits> fields;

		private DataRegister(int value) {
			this.fields = RangeTable.buildTable(DataBits.values()).setValue(value);
		}

		public int getValue(DataBits element) {
			long times = fields.getValue(element);
			return (int) times;
		}

		public enum DataBits implements RangeProvider {

			F0_data_0(new Range(0, 15)),

			F1_data_1(new Range(16, 31));


			private final Range range;

			private DataBits(Range range) {
				this.range = range;
			}

			@Override
			public Range getRange() {
				return range;
			}
		}
	}

	/**
	 * The region selection word read as one 32-bit field.
	 */
	public static final class RegionSelRegister {

		private final BitFieldMapper<RegionSelBits> fields;

		private RegionSelRegister(int value) {
			this.fields = RangeTable.buildTable(RegionSelBits.values()).setValue(value);
		}

		public int getValue(RegionSelBits element) {
			long times = fields.getValue(element);
			return (int) times;
		}

		public enum RegionSelBits implements RangeProvider {

			F0_region_sel(new Range(0, 31));


			private final Range range;

			private RegionSelBits(Range range) {
				this.range = range;
			}

			@Override
			public Range getRange() {
				return range;
			}
		}
	}

	/**
	 * Full-width reserved view.
	 */
	public static final class Reserved25Register {

		private final BitFieldMapper<Reserved25Bits> fields;

		private Reserved25Register(int value) {
			this.fields = RangeTable.buildTable(Reserved25Bits.values()).setValue(value);
		}

		public int getValue(Reserved25Bits element) {
			long times = fields.getValue(element);
			return (int) times;
		}

		public enum Reserved25Bits implements RangeProvider {

			F0_reserved_31_0(new Range(0, 31));


			private final Range range;

			private Reserved25Bits(Range range) {
				this.range = range;
			}

			@Override
			public Range getRange() {
				return range;
			}
		}
	}

	/**
	 * Reserved word with a single field.
	 */
	public static final class Reserved26Register {

		private final BitFieldMapper<Reserved26Bits> fields;

		private Reserved26Register(int value) {
			this.fields = RangeTable.buildTable(Reserved26Bits.values()).setValue(value);
		}

		public int getValue(Reserved26Bits element) {
			long times = fields.getValue(element);
			return (int) times;
		}

		public enum Reserved26Bits implements RangeProvider {

			F0_reserved_31_0(new Range(0, 31));


			private final Range range;

			private Reserved26Bits(Range range) {
				this.range = range;
			}

			@Override
			public Range getRange() {
				return range;
			}
		}
	}

	/**
	 * Full-width reserved view, typed by Reserved27Bits.
	 */
	public static final class Reserved27Register {

		private final BitFieldMapper<Reserved27Bits> fields;

		private Reserved27Register(int value) {
			this.fields = RangeTable.buildTable(Reserved27Bits.values()).setValue(value);
		}

		public int getValue(Reserved27Bits element) {
			long times = fields.getValue(element);
			return (int) times;
		}

		public enum Reserved27Bits implements RangeProvider {

			F0_reserved_31_0(new Range(0, 31));


			private final Range range;

			private Reserved27Bits(Range range) {
				this.range = range;
			}

			@Override
			public Range getRange() {
				return range;
			}
		}
	}

	/**
	 * Reserved view read whole through F0_reserved_31_0.
	 */
	public static final class Reserved28Register {

		private final BitFieldMapper<Reserved28Bits> fields;

		private Reserved28Register(int value) {
			this.fields = RangeTable.buildTable(Reserved28Bits.values()).setValue(value);
		}

		public int getValue(Reserved28Bits element) {
			long times = fields.getValue(element);
			return (int) times;
		}

		public enum Reserved28Bits implements RangeProvider {

			F0_reserved_31_0(new Range(0, 31));


			private final Range range;

			private Reserved28Bits(Range range) {
				this.range = range;
			}

			@Override
			public Range getRange() {
				return range;
			}
		}
	}

	/**
	 * Single full-width reserved field.
	 */
	public static final class Reserved29Register {

		private final BitFieldMapper<Reserved29Bits> fields;

		private Reserved29Register(int value) {
			this.fields = RangeTable.buildTable(Reserved29Bits.values()).setValue(value);
		}

		public int getValue(Reserved29Bits element) {
			long times = fields.getValue(element);
			return (int) times;
		}

		public enum Reserved29Bits implements RangeProvider {

			F0_reserved_31_0(new Range(0, 31));


			private final Range range;

			private Reserved29Bits(Range range) {
				this.range = range;
			}

			@Override
			public Range getRange() {
				return range;
			}
		}
	}

	/**
	 * Reserved word exposed as one field.
	 */
	public static final class Reserved30Register {

		private final BitFieldMapper<Reserved30Bits> fields;

		private Reserved30Register(int value) {
			this.fields = RangeTable.buildTable(Reserved30Bits.values()).setValue(value);
		}

		public int getValue(Reserved30Bits element) {
			long times = fields.getValue(element);
			return (int) times;
		}

		public enum Reserved30Bits implements RangeProvider {

			F0_reserved_31_0(new Range(0, 31));


			private final Range range;

			private Reserved30Bits(Range range) {
				this.range = range;
			}

			@Override
			public Range getRange() {
				return range;
			}
		}
	}

	/**
	 * Full-width reserved view.
	 */
	public static final class Reserved31Register {

		private final BitFieldMapper<Reserved31Bits> fields;

		private Reserved31Register(int value) {
			this.fields = RangeTable.buildTable(Reserved31Bits.values()).setValue(value);
		}

		public int getValue(Reserved31Bits element) {
			long times = fields.getValue(element);
			return (int) times;
		}

		public enum Reserved31Bits implements RangeProvider {

			F0_reserved_31_0(new Range(0, 31));


			private final Range range;

			private Reserved31Bits(Range range) {
				this.range = range;
			}

			@Override
			public Range getRange() {
				return range;
			}
		}
	}

	/**
	 * Reserved view with a single Range(0, 31) member.
	 */
	public static final class Reserved32Register {

		private final BitFieldMapper<Reserved32Bits> fields;

		private Reserved32Register(int value) {
			this.fields = RangeTable.buildTable(Reserved32Bits.values()).setValue(value);
		}

		public int getValue(Reserved32Bits element) {
			long times = fields.getValue(element);
			return (int) times;
		}

		public enum Reserved32Bits implements RangeProvider {

			F0_reserved_31_0(new Range(0, 31));


			private final Range range;

			private Reserved32Bits(Range range) {
				this.range = range;
			}

			@Override
			public Range getRange() {
				return range;
			}
		}
	}

	/**
	 * Full-width reserved view, typed by Reserved33Bits.
	 */
	public static final class Reserved33Register {

		private final BitFieldMapper<Reserved33Bits> fields;

		private Reserved33Register(int value) {
			this.fields = RangeTable.buildTable(Reserved33Bits.values()).setValue(value);
		}

		public int getValue(Reserved33Bits element) {
			long times = fields.getValue(element);
			return (int) times;
		}

		public enum Reserved33Bits implements RangeProvider {

			F0_reserved_31_0(new Range(0, 31));


			private final Range range;

			private Reserved33Bits(Range range) {
				this.range = range;
			}

			@Override
			public Range getRange() {
				return range;
			}
		}
	}

	/**
	 * The forward power A0 coefficient word read as one 32-bit field.
	 */
	public static final class RfcalFwdpwrA0Register {

		private final BitFieldMapper<RfcalFwdpwrA0Bits> fields;

		private RfcalFwdpwrA0Register(int value) {
			this.fields = RangeTable.buildTable(RfcalFwdpwrA0Bits.values()).setValue(value);
		}

		public int getValue(RfcalFwdpwrA0Bits element) {
			long times = fields.getValue(element);
			return (int) times;
		}

		public enum RfcalFwdpwrA0Bits implements RangeProvider {

			F0_rfcal_fwdpwr_a0(new Range(0, 31));


			private final Range range;

			private RfcalFwdpwrA0Bits(Range range) {
				this.range = range;
			}

			@Override
			public Range getRange() {
				return range;
			}
		}
	}

	/**
	 * The forward power A1 coefficient word, with the same single-field layout as A0.
	 */
	public static final class RfcalFwdpwrA1Register {

		private final BitFieldMapper<RfcalFwdpwrA1Bits> fields;

		private RfcalFwdpwrA1Register(int value) {
			this.fields = RangeTable.buildTable(RfcalFwdpwrA1Bits.values()).setValue(value);
		}

		public int getValue(RfcalFwdpwrA1Bits element) {
			long times = fields.getValue(element);
			return (int) times;
		}

		public enum RfcalFwdpwrA1Bits implements RangeProvider {

			F0_rfcal_fwdpwr_a1(new Range(0, 31));


			private final Range range;

			private RfcalFwdpwrA1Bits(Range range) {
				this.range = range;
			}

			@Override
			public Range getRange() {
				return range;
			}
		}
	}

	/**
	 * The forward power A2 coefficient word, read whole.
	 */
	public static final class RfcalFwdpwrA2Register {

		private final BitFieldMapper<RfcalFwdpwrA2Bits> fields;

		private RfcalFwdpwrA2Register(int value) {
			this.fields = RangeTable.buildTable(RfcalFwdpwrA2Bits.values()).setValue(value);
		}

		public int getValue(RfcalFwdpwrA2Bits element) {
			long times = fields.getValue(element);
			return (int) times;
		}

		public enum RfcalFwdpwrA2Bits implements RangeProvider {

			F0_rfcal_fwdpwr_a2(new Range(0, 31));


			private final Range range;

			private RfcalFwdpwrA2Bits(Range range) {
				this.range = range;
			}

			@Override
			public Range getRange() {
				return range;
			}
		}
	}

	/**
	 * A 31-bit magnitude in bits 0 to 30 with a separate Sign_Bit at bit 31. Word 0x80000005 reads
	 * coeff0 5 and Sign_Bit 1. getValue returns the two parts separately and does not combine them
	 * into a signed number.
	 */
	public static final class Coeff0Register {

		private final BitFieldMapper<Coeff0Bits> fields;

		private Coeff0Register(int value) {
			this.fields = RangeTable.buildTable(Coeff0Bits.values()).setValue(value);
		}

		public int getValue(Coeff0Bits element) {
			long times = fields.getValue(element);
			return (int) times;
		}

		public enum Coeff0Bits implements RangeProvider {

			/**
			 * Thirty-one bits hold at most 2147483647, which is Integer.MAX_VALUE, so the int cast
			 * fits this field.
			 */
			F0_coeff0(new Range(0, 30)),

			F1_Sign_Bit(new Range(31, 31));


			private final Range range;

			private Coeff0Bits(Range range) {
				this.range = range;
			}

			@Override
			public Range getRange() {
				return range;
			}
		}
	}

	/**
	 * Same magnitude and sign layout as Coeff0Bits; its first member is also named F0_coeff0.
	 */
	public static final class Coeff1Register {

		private final BitFieldMapper<Coeff1Bits> fields;

		private Coeff1Register(int value) {
			this.fields = RangeTable.buildTable(Coeff1Bits.values()).setValue(value);
		}

		public int getValue(Coeff1Bits element) {
			long times = fields.getValue(element);
			return (int) times;
		}

		public enum Coeff1Bits implements RangeProvider {

			F0_coeff0(new Range(0, 30)),

			F1_Sign_Bit(new Range(31, 31));


			private final Range range;

			private Coeff1Bits(Range range) {
				this.range = range;
			}

			@Override
			public Range getRange() {
				return range;
			}
		}
	}

	/**
	 * Full-width reserved view.
	 */
	public static final class Reserved34Register {

		private final BitFieldMapper<Reserved34Bits> fields;

		private Reserved34Register(int value) {
			this.fields = RangeTable.buildTable(Reserved34Bits.values()).setValue(value);
		}

		public int getValue(Reserved34Bits element) {
			long times = fields.getValue(element);
			return (int) times;
		}

		public enum Reserved34Bits implements RangeProvider {

			F0_reserved_31_0(new Range(0, 31));


			private final Range range;

			private Reserved34Bits(Range range) {
				this.range = range;
			}

			@Override
			public Range getRange() {
				return range;
			}
		}
	}

	/**
	 * Magnitude in bits 0 to 30 and sign at bit 31, as in Coeff0Register.
	 */
	public static final class Coeff2Register {

		private final BitFieldMapper<Coeff2Bits> fields;

		private Coeff2Register(int value) {
			this.fields = RangeTable.buildTable(Coeff2Bits.values()).setValue(value);
		}

		public int getValue(Coeff2Bits element) {
			long times = fields.getValue(element);
			return (int) times;
		}

		public enum Coeff2Bits implements RangeProvider {

			F0_coeff0(new Range(0, 30)),

			F1_Sign_Bit(new Range(31, 31));


			private final Range range;

			private Coeff2Bits(Range range) {
				this.range = range;
			}

			@Override
			public Range getRange() {
				return range;
			}
		}
	}

	/**
	 * Same split as the other Coeff views: 31-bit magnitude plus Sign_Bit.
	 */
	public static final class Coeff3Register {

		private final BitFieldMapper<Coeff3Bits> fields;

		private Coeff3Register(int value) {
			this.fields = RangeTable.buildTable(Coeff3Bits.values()).setValue(value);
		}

		public int getValue(Coeff3Bits element) {
			long times = fields.getValue(element);
			return (int) times;
		}

		public enum Coeff3Bits implements RangeProvider {

			F0_coeff0(new Range(0, 30)),

			F1_Sign_Bit(new Range(31, 31));


			private final Range range;

			private Coeff3Bits(Range range) {
				this.range = range;
			}

			@Override
			public Range getRange() {
				return range;
			}
		}
	}

	/**
	 * Reserved word read as one field.
	 */
	public static final class Reserved35Register {

		private final BitFieldMapper<Reserved35Bits> fields;

		private Reserved35Register(int value) {
			this.fields = RangeTable.buildTable(Reserved35Bits.values()).setValue(value);
		}

		public int getValue(Reserved35Bits element) {
			long times = fields.getValue(element);
			return (int) times;
		}

		public enum Reserved35Bits implements RangeProvider {

			F0_reserved_31_0(new Range(0, 31));


			private final Range range;

			private Reserved35Bits(Range range) {
				this.range = range;
			}

			@Override
			public Range getRange() {
				return range;
			}
		}
	}

	/**
	 * The reverse power A0 coefficient word as a single 32-bit field.
	 */
	public static final class RfcalRevpwrA0Register {

		private final BitFieldMapper<RfcalRevpwrA0Bits> fields;

		private RfcalRevpwrA0Register(int value) {
			this.fields = RangeTable.buildTable(RfcalRevpwrA0Bits.values()).setValue(value);
		}

		public int getValue(RfcalRevpwrA0Bits element) {
			long times = fields.getValue(element);
			return (int) times;
		}

		public enum RfcalRevpwrA0Bits implements RangeProvider {

			F0_rfcal_revpwr_a0(new Range(0, 31));


			private final Range range;

			private RfcalRevpwrA0Bits(Range range) {
				this.range = range;
			}

			@Override
			public Range getRange() {
				return range;
			}
		}
	}

	/**
	 * The reverse power A1 coefficient word, read whole.
	 */
	public static final class RfcalRevpwrA1Register {

		private final BitFieldMapper<RfcalRevpwrA1Bits> fields;

		private RfcalRevpwrA1Register(int value) {
			this.fields = RangeTable.buildTable(RfcalRevpwrA1Bits.values()).setValue(value);
		}

		public int getValue(RfcalRevpwrA1Bits element) {
			long times = fields.getValue(element);
			return (int) times;
		}

		public enum RfcalRevpwrA1Bits implements RangeProvider {

			F0_rfcal_revpwr_a1(new Range(0, 31));


			private final Range range;

			private RfcalRevpwrA1Bits(Range range) {
				this.range = range;
			}

			@Override
			public Range getRange() {
				return range;
			}
		}
	}

	/**
	 * The reverse power A2 coefficient word, with one Range(0, 31) member.
	 */
	public static final class RfcalRevpwrA2Register {

		private final BitFieldMapper<RfcalRevpwrA2Bits> fields;

		private RfcalRevpwrA2Register(int value) {
			this.fields = RangeTable.buildTable(RfcalRevpwrA2Bits.values()).setValue(value);
		}

		public int getValue(RfcalRevpwrA2Bits element) {
			long times = fields.getValue(element);
			return (int) times;
		}

		public enum RfcalRevpwrA2Bits implements RangeProvider {

			F0_rfcal_revpwr_a2(new Range(0, 31));


			private final Range range;

			private RfcalRevpwrA2Bits(Range range) {
				this.range = range;
			}

			@Override
			public Range getRange() {
				return range;
			}
		}
	}

	/**
	 * An 8-bit threshold in bits 0 to 7 (0 to 255) with 24 reserved bits above. Word 0x12C reads
	 * threshold 44 and reserved 1.
	 */
	public static final class RssiThresholdRegister {

		private final BitFieldMapper<RssiThresholdBits> fields;

		private RssiThresholdRegister(int value) {
			this.fields = RangeTable.buildTable(RssiThresholdBits.values()).setValue(value);
		}

		public int getValue(RssiThresholdBits element) {
			long times = fields.getValue(element);
			return (int) times;
		}

		public enum RssiThresholdBits implements RangeProvider {

			F0_rssi_threshold(new Range(0, 7)),

			F1_reserved_31_8(new Range(8, 31));


			private final Range range;

			private RssiThresholdBits(Range range) {
				this.range = range;
			}

			@Override
			public Range getRange() {
				return range;
			}
		}
	}

	/**
	 * Length, descriptor indicator and two 8-bit fields, laid out byte by byte like the other
	 * length headers.
	 */
	public static final class LengthSerialNumRegister {

		private final BitFieldMapper<LengthSerialNumBits> fields;

		private LengthSerialNumRegister(int value) {
			this.fields = RangeTable.buildTable(LengthSerialNumBits.values()).setValue(value);
		}

		public int getValue(LengthSerialNumBits element) {
			long times = fields.getValue(element);
			return (int) times;
		}

		public enum LengthSerialNumBits implements RangeProvider {

			F0_Length(new Range(0, 7)),

			F1_String_Descriptor_Indicator(new Range(8, 15)),

			F2_SerialNum_Character1(new Range(16, 23)),

			F3_SerialNum_Character1(new Range(24, 31));

			private final Range range;

			private LengthSerialNumBits(Range range) {
				this.range = range;
			}

			@Override
			public Range getRange() {
				return range;
			}
		}
	}

	/**
	 * Four byte-wide fields, lowest byte first, matching the other CharsRegister views.
	 */
	public static final class SerialNumCharsRegister {

		private final BitFieldMapper<SerialNumCharsBits> fields;

		private SerialNumCharsRegister(int value) {
			this.fields = RangeTable.buildTable(SerialNumCharsBits.values()).setValue(value);
		}

		public int getValue(SerialNumCharsBits element) {
			long times = fields.getValue(element);
			return (int) times;
		}

		public enum SerialNumCharsBits implements RangeProvider {

			F0_SerialNum_CharacterN_1(new Range(0, 7)),

			F1_SerialNum_CharacterN_1(new Range(8, 15)),

			F2_SerialNum_CharacterN_2(new Range(16, 23)),

			F3_SerialNum_CharacterN_2(new Range(24, 31));

			private final Range range;

			private SerialNumCharsBits(Range range) {
				this.range = range;
			}

			@Override
			public Range getRange() {
				return range;
			}
		}
	}

	/**
	 * Enable sits at bit 0 and three RFU bits follow. Then come nibbles for scan size, step size
	 * and matrix scan count, an rssi flag at bit 16 and fifteen RFU bits. Word 0x00013521 reads
	 * enable 1, RFU_0 0, scan size 2, step size 5, count 3 and rssi reporting 1.
	 */
	public static final class SjcConfigRegister {

		private final BitFieldMapper<SjcConfigBits> fields;

		private SjcConfigRegister(int value) {
			this.fields = RangeTable.buildTable(SjcConfigBits.values()).setValue(value);
		}

		public int getValue(SjcConfigBits element) {
			long times = fields.getValue(element);
			return (int) times;
		}

		public enum SjcConfigBits implements RangeProvider {

			F0_SJC_Enable(new Range(0, 0)),

			F1_RFU_0(new Range(1, 3)),

			F2_Full_Scan___Scan_Size(new Range(4, 7)),

			F3_Full_Scan___Step_Size(new Range(8, 11)),

			F4_Matrix_Scan_Count(new Range(12, 15)),

			F5_enable_rssi_reporting(new Range(16, 16)),

			F6_RFU_1(new Range(17, 31));

			private final Range range;

			private SjcConfigBits(Range range) {
				this.range = range;
			}

			@Override
			public Range getRange() {
				return range;
			}
		}
	}

	/**
	 * The SKU capability word as one full-width field.
	 */
	public static final class SkuCapCodeRegister {

		private final BitFieldMapper<SkuCapCodeBits> fields;

		private SkuCapCodeRegister(int value) {
			this.fields = RangeTable.buildTable(SkuCapCodeBits.values()).setValue(value);
		}

		public int getValue(SkuCapCodeBits element) {
			long times = fields.getValue(element);
			return (int) times;
		}

		public enum SkuCapCodeBits implements RangeProvider {

			F0_sku_cap_code(new Range(0, 31));


			private final Range range;

			private SkuCapCodeBits(Range range) {
				this.range = range;
			}

			@Override
			public Range getRange() {
				return range;
			}
		}
	}

	/**
	 * The whole word is one field, so any value above 16 bits also comes back unchanged.
	 */
	public static final class UsbPidRegister {

		private final BitFieldMapper<UsbPidBits> fields;

		private UsbPidRegister(int value) {
			this.fields = RangeTable.buildTable(UsbPidBits.values()).setValue(value);
		}

		public int getValue(UsbPidBits element) {
			long times = fields.getValue(element);
			return (int) times;
		}

		public enum UsbPidBits implements RangeProvider {

			F0_usb_pid(new Range(0, 31));


			private final Range range;

			private UsbPidBits(Range range) {
				this.range = range;
			}

			@Override
			public Range getRange() {
				return range;
			}
		}
	}

	/**
	 * A single 32-bit field; the view places no limit on the value's width.
	 */
	public static final class UsbVidRegister {

		private final BitFieldMapper<UsbVidBits> fields;

		private UsbVidRegister(int value) {
			this.fields = RangeTable.buildTable(UsbVidBits.values()).setValue(value);
		}

		public int getValue(UsbVidBits element) {
			long times = fields.getValue(element);
			return (int) times;
		}

		public enum UsbVidBits implements RangeProvider {

			F0_usb_vid(new Range(0, 31));


			private final Range range;

			private UsbVidBits(Range range) {
				this.range = range;
			}

			@Override
			public Range getRange() {
				return range;
			}
		}
	}

	/**
	 * The first site code word, read whole.
	 */
	public static final class VendSiteCode1Register {

		private final BitFieldMapper<VendSiteCode1Bits> fields;

		private VendSiteCode1Register(int value) {
			this.fields = RangeTable.buildTable(VendSiteCode1Bits.values()).setValue(value);
		}

		public int getValue(VendSiteCode1Bits element) {
			long times = fields.getValue(element);
			return (int) times;
		}

		public enum VendSiteCode1Bits implements RangeProvider {

			F0_vend_site_code1(new Range(0, 31));


			private final Range range;

			private VendSiteCode1Bits(Range range) {
				this.range = range;
			}

			@Override
			public Range getRange() {
				return range;
			}
		}
	}

	/**
	 * The second site code word, also one full-width field.
	 */
	public static final class VendSiteCode2Register {

		private final BitFieldMapper<VendSiteCode2Bits> fields;

		private VendSiteCode2Register(int value) {
			this.fields = RangeTable.buildTable(VendSiteCode2Bits.values()).setValue(value);
		}

		public int getValue(VendSiteCode2Bits element) {
			long times = fields.getValue(element);
			return (int) times;
		}

		public enum VendSiteCode2Bits implements RangeProvider {

			F0_vend_site_code2(new Range(0, 31));


			private final Range range;

			private VendSiteCode2Bits(Range range) {
				this.range = range;
			}

			@Override
			public Range getRange() {
				return range;
			}
		}
	}

	/**
	 * A 16-bit year in bits 0 to 15, an 8-bit work week in bits 16 to 23 and a reserved top byte.
	 * Word 0x00170100 reads year 256 and work week 23.
	 */
	public static final class YearRegister {

		private final BitFieldMapper<YearBits> fields;

		private YearRegister(int value) {
			this.fields = RangeTable.buildTable(YearBits.values()).setValue(value);
		}

		public int getValue(YearBits element) {
			long times = fields.getValue(element);
			return (int) times;
		}

		public enum YearBits implements RangeProvider {

			F0_year(new Range(0, 15)),

			F1_work_week(new Range(16, 23)),

			F2_reserved_31_24(new Range(24, 31));


			private final Range range;

			private YearBits(Range range) {
				this.range = range;
			}

			@Override
			public Range getRange() {
				return range;
			}
		}
	}

	/**
	 * Enable is at bit 0, a 2-bit handler option in bits 1 and 2, a reserved bit 3, a 12-bit
	 * address in bits 4 to 15 and 16-bit data in bits 16 to 31. Word 0x00FF1235 reads enable 1,
	 * option 2, reserved 0, address 0x123 and data 0xFF.
	 */
	public static final class HealthCheckRegister {

		private final BitFieldMapper<HealthCheckBits> fields;

		private HealthCheckRegister(int value) {
			this.fields = RangeTable.buildTable(HealthCheckBits.values()).setValue(value);
		}

		public int getValue(HealthCheckBits element) {
			long times = fields.getValue(element);
			return (int) times;
		}

		public enum HealthCheckBits implements RangeProvider {

			F0_Enable(new Range(0, 0)),

			F1_Health_Check_Handler_Option(new Range(1, 2)),

			F2_Reserved(new Range(3, 3)),

			F3_Health_Check_Address(new Range(4, 15)),

			/**
			 * As the top half of the word, this field includes the raw int's sign bit, but it
			 * reads right-aligned; a word of 0x80000000 gives data 0x8000.
			 */
			F4_Health_Check_Data_(new Range(16, 31));

			private final Range range;

			private HealthCheckBits(Range range) {
				this.range = range;
			}

			@Override
			public Range getRange() {
				return range;
			}
		}
	}
}
