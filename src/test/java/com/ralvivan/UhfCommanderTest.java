/*
 * Runs UhfCommander against a Dlt645Meter device on /dev/ttyHS0. open switches the power control
 * file to on and close switches it to off, and the requests are checked through the list of
 * requests the meter answered. The second test only requires clearEvents to return when no reply
 * comes.
 */
package com.ralvivan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import devices.Dlt645Meter;
import devices.Terminal;

import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(ProjectRunner.class)
public class UhfCommanderTest {

    @Test
    public void queriesReadsAndClearsAMeterOnTheUhfPort() throws Exception {
        Terminal.use("ST907", "");
        try (Dlt645Meter meter = Dlt645Meter.start("/dev/ttyHS0", new byte[6])) {
            // The value is given least significant byte first, two decimal digits per byte.
            meter.setValue(0x00010000, (byte) 0x56, (byte) 0x34, (byte) 0x12, (byte) 0x00); // 1234.56 kWh
            UhfCommander commander = new UhfCommander();
            assertTrue(commander.open());
            try {
                assertEquals("on", power());
                commander.broadcastQuery();
                long start = System.nanoTime();
                commander.readData();
                // each reply frame is awaited 600 ms: returning sooner means the answer was parsed
                // as the meter's last frame
                assertTrue(System.nanoTime() - start < 600_000_000L);
                commander.clearEvents(); // takes the data of the first reply frame
                // One entry per request the meter answered, in the order broadcastQuery, readData,
                // clearEvents; the middle entry carries the identifier set above.
                assertEquals(Arrays.asList("06", "11:00010000", "1B"), meter.answered());
            } finally {
                commander.close();
            }
            // Checked after close, outside the finally, so the power line is shown to drop.
            assertEquals("off", power());
        }
    }

    @Test
    public void clearsEventsWithoutAReply() throws Exception {
        Terminal.use("ST907", "");
        // the meter's own address is not the one clearEvents sends to, so it stays silent
        try (Dlt645Meter meter = Dlt645Meter.start("/dev/ttyHS0", new byte[] { 1, 0, 0, 0, 0, 0 })) {
            UhfCommander commander = new UhfCommander();
            assertTrue(commander.open());
            try {
                commander.clearEvents();
            } finally {
                commander.close();
            }
        }
    }

    private static String power() throws Exception {
        return new String(Files.readAllBytes(Terminal.deviceFile("/proc/gpio18_ctl"))).trim();
    }
}
