/*
 * Tests the bandwidth meter against a local HTTP server that serves a fixed 256 KB body. The meter
 * is started directly through StBandwidthMeter, and also through BandwidthMeterAPI after a DHCP
 * lease taken from a written network fixture. Both tests wait for the notes the meter posts and
 * check that the final one carries a BandwidthMeterKit whose speeds are positive and ordered.
 */
package com.ralvivan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ralvivan.support.client.hangzhou.BMOptions;
import com.ralvivan.support.client.hangzhou.BandwidthMeterAPI;
import com.ralvivan.support.openapi.BandwidthMeterKit;
import com.ralvivan.support.openapi.StBandwidthMeter;
import com.sun.net.httpserver.HttpServer;

import devices.Network;
import devices.Notifications;
import devices.Notifications.Note;
import devices.Terminal;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.concurrent.Executors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(ProjectRunner.class)
public class BandwidthMeterTest {

	private HttpServer server;
	private String url;

	/** A file of 256 KB served on 127.0.0.1. */
	@Before
	public void startServer() throws Exception {
		// Port 0 lets the system pick a free port, which is read back when the URL is built;
		// backlog 0 takes the system default.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/file", exchange -> {
			byte[] chunk = new byte[16 * 1024];
			// Declared length is 16 × 16384 = 262144 bytes, exactly what the sixteen writes below
			// send, so the response is never short or over-long.
			exchange.sendResponseHeaders(200, 16 * chunk.length);
			try (OutputStream out = exchange.getResponseBody()) {
				for (int i = 0; i < 16; i++)
					out.write(chunk);
			} catch (java.io.IOException unreadProbe) {
			}
		});
		// A cached pool lets several downloads of the file run at once instead of queuing on the
		// server's dispatch thread.
		server.setExecutor(Executors.newCachedThreadPool());
		server.start();
		url = "http://127.0.0.1:" + server.getAddress().getPort() + "/file";
		// Set before every test so both tests measure with the same meter settings.
		StBandwidthMeter.CONFIG(2, 4096);
	}

	@After
	public void stopServer() {
		server.stop(0);
	}

	private static void assertFinishedWithSpeeds(Notifications n) throws InterruptedException {
		Note end = n.next(8000, 170, 3, 4);
		// Joining the two arguments makes a failure show both values in one message.
		assertEquals("3/2", end.arg1 + "/" + end.arg2);
		BandwidthMeterKit kit = (BandwidthMeterKit) end.obj;
		assertTrue(kit.getAverage() > 0);
		// The maximum and the evaluation are both bounded below by the average, so any positive
		// run must satisfy these.
		assertTrue(kit.getMaximum() >= kit.getAverage());
		assertTrue(kit.getEvaluation() >= kit.getAverage());
	}

	@Test
	public void startDownloadsWithTheConfiguredThreadsAndReportsTheSpeeds() throws Exception {
		StBandwidthMeter.SET_TIMEOUT(10);
		Notifications n = new Notifications();
		StBandwidthMeter.START(n, url);
		// The first note under code 170 must carry arg2 1 before the closing note is read.
		assertEquals(1, n.next(1000, 170).arg2);
		assertFinishedWithSpeeds(n);
	}

	@Test
	public void bandwidthMeterApiTakesADhcpLeaseThenMeasures() throws Exception {
		// The card is reset and a lease written first, so the DHCP step inside the API picks up
		// these values; dns2 is left empty.
		Terminal.use("ST307", null);
		Network.reset();
		Network.write("lease", "ip=10.20.0.7", "mask=255.255.255.0", "gateway=10.20.0.1", "dns1=10.20.0.2", "dns2=");
		Notifications n = new Notifications();
		assertTrue(BandwidthMeterAPI.START(new BMOptions(false, "", "", 6, url), n));
		// The lease step must report arg1 0 under code 163 before any speed note is expected.
		assertEquals(0, n.next(10000, 163).arg1);
		assertFinishedWithSpeeds(n);
	}
}
