/*
 * Checks that the UHF module port on an ST917 terminal is guarded by named local sockets shared
 * with other processes. Acquiring reports the features whose locks are held elsewhere and takes
 * nothing in that case; once it succeeds, the port is busy, its sysfs switches follow power on and
 * off, and no second holder can bind the UHF name until release. The order acquire, power, release
 * must hold, and release sits in a finally block so a failed assertion cannot leave the lock bound
 * for later tests.
 */
package com.ralvivan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.net.LocalServerSocket;

import devices.Terminal;

import java.io.IOException;
import java.nio.file.Files;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(ProjectRunner.class)
public class ModulePortTest {

	/** The abstract socket names of the UHF and far-IR locks, as another process binds them. */
	private static final String UHF_LOCK = "MockMutexByLsc.FunctionPowerStatementFlag.RedLight";
	private static final String FAR_IR_LOCK = "MockMutexByLsc.FunctionPowerStatementFlag.Lookfor";

	@Test
	public void theUhfPortIsAcquiredPoweredAndReleasedAgainstOtherHolders() throws Exception {
		Terminal.use("ST917", null);
		SdkManager.Port.PortState uhf = SdkManager.getInstance().getPortSet().getState();
		// The UHF port state for this terminal model is bound to this serial device.
		assertEquals("/dev/ttysWK2", uhf.getDevicePath());

		// far IR held elsewhere collides with UHF: no lock is taken
		try (LocalServerSocket farIrElsewhere = new LocalServerSocket(FAR_IR_LOCK)) {
			assertEquals(Collections.singleton(SdkManager.Feature.FarIr), uhf.acquire());
			assertFalse(uhf.isBusy());
		}

		// An empty result means no conflicting holder, so the UHF lock is now taken.
		assertTrue(uhf.acquire().isEmpty());
		try {
			assertTrue(uhf.isBusy());
			uhf.powerOn();
			assertEquals("1", toggle("xt_dc_in_en"));
			assertEquals("1", toggle("xt_vbat_out_en"));
			assertEquals("0", toggle("xt_gpio_112"));
			try {
				// Binding the same abstract name must throw while the port holds it; succeeding
				// means the lock is not exclusive.
				new LocalServerSocket(UHF_LOCK).close();
				fail("a second holder got the UHF lock");
			} catch (IOException held) {
			}
			uhf.powerOff();
			assertEquals("0", toggle("xt_dc_in_en"));
		} finally {
			uhf.release();
		}
		assertFalse(uhf.isBusy());
		// After release the name is free again, so a plain bind succeeds.
		new LocalServerSocket(UHF_LOCK).close();
	}

	private static String toggle(String node) throws IOException {
		// Reads one switch node through the terminal's device file mapping and trims the trailing
		// newline sysfs values carry.
		return new String(Files.readAllBytes(Terminal.deviceFile("/sys/devices/soc.0/xt_dev.68/" + node))).trim();
	}
}
