/*
 * Checks FarIR1 on an ST917 fitted with the ST-T002 module. Raw bytes must pass through its
 * streams to a FarIrPeer and back with the expected line settings. init, and the UHF port state,
 * must refuse while the other function's named lock is held by a LocalServerSocket.
 */
package com.ralvivan.function.openapi.unstable;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.net.LocalServerSocket;

import com.ralvivan.ProjectRunner;
import com.ralvivan.SdkManager;

import devices.FarIrPeer;
import devices.Terminal;

import java.io.InputStream;
import java.util.Arrays;
import java.util.List;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

/** The far-IR port on an ST917's module port (ttysWK2, shared with UHF), against an IR peer. */
@RunWith(ProjectRunner.class)
public class FarIR1Test {

	/** The lock names FunctionPowerStatement binds; a socket bound here stands for another process. */
	private static final String UHF_LOCK = "MockMutexByLsc.FunctionPowerStatementFlag.RedLight";
	private static final String FAR_IR_LOCK = "MockMutexByLsc.FunctionPowerStatementFlag.Lookfor";

	@Before
	public void setUp() {
		Terminal.use("ST917", "ST-T002");
	}

	@Test
	public void rawStreamsReachThePeerAndBack() throws Exception {
		try (FarIrPeer peer = FarIrPeer.start()) {
			FarIR1 ir = FarIR1.getInstance();
			assertTrue(ir.init());
			assertTrue(ir.open());
			// the driver's line settings reach the tty (a pty keeps no parity): 1200 baud, 8 bits, 1 stop bit
			Process stty = new ProcessBuilder("stty", "-a", "-F", FarIrPeer.PATH).start();
			// The stty output is split on whitespace and semicolons, so each setting becomes one
			// token.
			List<String> line = Arrays.asList(new String(stty.getInputStream().readAllBytes()).split("[\\s;]+"));
			assertTrue(line.toString(), line.containsAll(Arrays.asList("1200", "cs8", "-cstopb")));
			ir.getOutputStream().write("IR-1200".getBytes());
			InputStream in = ir.getInputStream();
			byte[] answer = new byte[7];
			int n = 0;
			// Reads until all seven bytes arrive or 5 s pass, sleeping 10 ms whenever nothing is
			// available.
			for (long end = System.currentTimeMillis() + 5000; n < answer.length && System.currentTimeMillis() < end; ) {
				if (in.available() > 0) n += in.read(answer, n, answer.length - n);
				else Thread.sleep(10);
			}
			assertArrayEquals("IR-1200".getBytes(), peer.received());
			assertArrayEquals("IR-1200".getBytes(), answer);
			// Closed and uninitialised inside the try, while the peer is still running.
			ir.close();
			ir.uninit();
		}
	}

	@Test
	public void uhfAndFarIrExcludeEachOther() throws Exception {
		FarIR1 ir = FarIR1.getInstance();
		try (LocalServerSocket otherProcessUhf = new LocalServerSocket(UHF_LOCK)) {
			assertFalse(ir.init());
		}
		// another process holding the far-IR port itself: init fails and can be retried later
		try (LocalServerSocket otherProcessFarIr = new LocalServerSocket(FAR_IR_LOCK)) {
			assertFalse(ir.init());
		}
		// Once both sockets are closed init succeeds, so the failed attempts left nothing held.
		assertTrue(ir.init());
		ir.uninit();

		SdkManager.Port.PortState uhf = SdkManager.getInstance().getPortSet().getState();
		try (LocalServerSocket otherProcessFarIr = new LocalServerSocket(FAR_IR_LOCK)) {
			// acquire returns the features blocking the port, and a refused acquire leaves it not
			// busy; with the lock free it returns an empty set and marks the port busy until
			// release.
			assertEquals(Collections.singleton(SdkManager.Feature.FarIr), uhf.acquire());
			assertFalse(uhf.isBusy());
		}
		assertTrue(uhf.acquire().isEmpty());
		assertTrue(uhf.isBusy());
		uhf.release();
	}
}
