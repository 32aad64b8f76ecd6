/*
 * Checks the register views' bit layouts with plain JUnit and no Robolectric sandbox: each view
 * decodes its fields from a raw word, and constructors or factories encode field values back into
 * one.
 */
package com.ralvivan;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class RegisterBlockTest {

	@Test
	public void registerViewsDecodeAndEncodeTheirWords() {
		// Block 0x00: MAC_VER, one byte per field, release number lowest.
		RegisterBlock.MacVersionRegister version = new RegisterBlock.MacVersionRegister(0x01020304);
		assertEquals(1, version.getMajorVersion());
		assertEquals(2, version.getMinorVersion());
		assertEquals(3, version.getMaintenanceVersion());
		assertEquals(4, version.getReleaseNumber());
		// The four-argument constructor takes the fields lowest first: release 4, maintenance 3,
		// minor 2 and major 1 give 0x01020304 again.
		assertEquals(0x01020304, new RegisterBlock.MacVersionRegister(4, 3, 2, 1).getValue());

		// Block 0x01: bit 13 and the reserved bits 14-15 above it.
		RegisterBlock.CalibrationControlBlock calibration = new RegisterBlock.CalibrationControlBlock(0xE000);
		assertEquals(1, calibration.getPaCurrentCoeffWrite());
		assertEquals(3, calibration.getReserved15_13());

		// Block 0x07 and 0x08, built by their factories from field values.
		assertEquals(0x00010002, RegisterBlock.BlockBase.createAntennaPortDef(2, 0, 1, 0).getValue());
		RegisterBlock.TagSelectCfgBlock select = RegisterBlock.BlockBase.createTagMaskDescCfg(1, 4, 5, 1, 0);
		// 0xD9 is 1101 1001: bit 0 holds the first argument 1, bits 1-3 hold 4, bits 4-6 hold 5,
		// bit 7 holds 1, and the last argument, 0, adds nothing.
		assertEquals(0xD9, select.getValue());
		assertEquals(RegisterBlock.Ox0801TagSelectBlock_HST_TAGMSK_DESC_CFG_Banked, select.getBlock());
		assertEquals(4, new RegisterBlock.TagSelectCfgBlock(0xD9).getSelTarget());

		// An OEM configuration word, through the view OemConfigAddress builds.
		OemConfigAddress.HealthCheckRegister health = OemConfigAddress.newRegister(OemConfigAddress.HealthCheckRegister.class, 0x12340563);
		// The address is bits 4-15 of the word (0x0563 shifted right by 4 gives 0x056), and the
		// data is bits 16-31.
		assertEquals(0x056, health.getValue(OemConfigAddress.HealthCheckRegister.HealthCheckBits.F3_Health_Check_Address));
		assertEquals(0x1234, health.getValue(OemConfigAddress.HealthCheckRegister.HealthCheckBits.F4_Health_Check_Data_));
	}
}
