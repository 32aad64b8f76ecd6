/*
 * Runs UhfInterrogatorF against a UhfModuleF on /dev/ttysWK2. init reads the MAC version, register
 * writes and reads go through the session, and stopOperation sends one command to the module.
 * After uninit the session no longer returns register values.
 */
package com.ralvivan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ralvivan.support.openapi.StUhf;

import devices.Terminal;
import devices.UhfModuleF;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(ProjectRunner.class)
public class UhfInterrogatorFTest {

	@Test
	public void initReadsTheMacVersionWritesRegistersAndStopAborts() throws Exception {
		Terminal.use("ST917", null);
		try (UhfModuleF module = UhfModuleF.open("/dev/ttysWK2")) {
			module.setRegister(0x0000, 0x02010003);
			UhfInterrogatorF reader = UhfInterrogatorF.getInstance();
			assertTrue(reader.init());
			try {
				UhfSessionManager modelF = (UhfSessionManager) reader.getInterrogatorAs(StUhf.InterrogatorModelF.class);
				RegisterBlock.MacVersionRegister version = modelF.getMacVersion();
				assertEquals(2, version.getMajorVersion());
				assertEquals(1, version.getMinorVersion());
				// 0x02010003 decodes a byte at a time from the top: major 2, minor 1, maintenance
				// 0, release 3.
				assertEquals(3, version.getReleaseNumber());

				// HST_ANT_DESC_DWELL (0x0705), a 12-bit address in the frame's address field.
				assertTrue(reader.getSession().writeRegister(0x0705, 2000));
				assertEquals(Integer.valueOf(2000), module.getRegister(0x0705));
				assertEquals(Integer.valueOf(2000), reader.getSession().readRegister(0x0705));

				assertTrue(reader.stopOperation());
				assertEquals(Collections.singletonList(CommandCode.CMD_NONE.getCommandId()), module.getCommands());
			} finally {
				reader.uninit();
			}
			// After uninit readRegister gives null, even though the module is still open.
			assertNull(reader.getSession().readRegister(0x0000));
		}
	}
}
