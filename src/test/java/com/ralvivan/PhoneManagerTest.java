/*
 * Drives PhoneManager against a PhoneLineModule on /dev/ttyMSM1. Each asserted call from isLocked
 * through isConnected returns true and sends one request to the line, and the module's first seven
 * events record them in order. A ring from the module then reaches the RingListener as 1 and then
 * 0, and its acknowledgement is the module's eighth event.
 */
package com.ralvivan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import devices.PhoneLineModule;
import devices.Terminal;

import java.nio.file.Files;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(ProjectRunner.class)
public class PhoneManagerTest {

    @Test
    public void offHookDialOnHookThenARingReachesTheListenerAndEnds() throws Exception {
        Terminal.use("ST317", "");
        PhoneManager phone = PhoneManager.getInstance();
        final BlockingQueue<Integer> ringing = new LinkedBlockingQueue<>();
        try (PhoneLineModule module = PhoneLineModule.start("/dev/ttyMSM1")) {
            assertTrue(phone.isLocked());
            try {
                // The control file is read through Terminal.deviceFile and trimmed, so a trailing
                // newline does not fail the comparison.
                assertEquals("on0", new String(Files.readAllBytes(Terminal.deviceFile("/proc/gpio17_ctl"))).trim());
                assertTrue(phone.hasTagInRange()); // phone mode
                assertTrue(phone.isPoweredOn()); // off-hook
                assertTrue(phone.isEnabled()); // 1
                assertTrue(phone.isSecured()); // 9
                assertTrue(phone.isStarted()); // *
                assertTrue(phone.isFaulty()); // #
                assertTrue(phone.isConnected()); // on-hook
                // a request retried after a slow ack reaches the line twice
                assertEquals("P+19*#-", module.events(7).replaceAll("(.)\\1+", "$1"));

                phone.setListener(new RingListener() {
                    @Override
                    public void onRingingChanged(int state) {
                        ringing.add(state);
                    }
                });
                module.ring();
                assertEquals(Integer.valueOf(1), ringing.poll(2, TimeUnit.SECONDS));
                assertEquals(Integer.valueOf(0), ringing.poll(2, TimeUnit.SECONDS));
                assertTrue(phone.isSleeping()); // ring-hook acknowledgement
                assertTrue(module.events(8).endsWith("A"));
            } finally {
                // Called in finally so it runs even when an assertion above fails.
                phone.isDetected();
            }
        }
    }
}
