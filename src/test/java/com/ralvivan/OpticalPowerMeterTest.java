/*
 * Checks that OpticalPowerMeter turns readings from a PowerMeter device into PowerInfo values for
 * its receiver, which the test collects in a queue it polls. The meter is driven in the order
 * init, setWaveLength, setReadingState, startReading, and uninit sits in finally so reading stops
 * even when an assertion fails.
 */
package com.ralvivan;

import static org.junit.Assert.assertEquals;

import devices.PowerMeter;
import devices.Terminal;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(ProjectRunner.class)
public class OpticalPowerMeterTest {

    @Test
    public void readingsBecomePowerInfoClampedAtTheRangeFloor() throws Exception {
        Terminal.use("ST307", "");
        OpticalPowerMeter meter = OpticalPowerMeter.getInstance();
        final BlockingQueue<PowerInfo> readings = new LinkedBlockingQueue<>();
        try (PowerMeter device = PowerMeter.start("/dev/ttyMSM2")) {
            device.setPower(PonWaveLength.WL1550nm, -8f);
            meter.init();
            try {
                meter.setWaveLength(PonWaveLength.WL1550nm);
                meter.setReadingState();
                meter.startReading(new OpticalPowerMeter.PowerReceiver() {
                    @Override
                    public void onNewPowerReceived(PowerInfo o) {
                        readings.add(o);
                    }
                });
                assertEquals(PowerRange.Min70, meter.getPowerRange());
                // -8 dBm is 10^(-0.8) mW, about 0.15849 mW, so the value is 158.49 in uW within
                // the 0.01 tolerance.
                PowerInfo strong = readings.poll(2, TimeUnit.SECONDS);
                assertEquals(PonWaveLength.WL1550nm, strong.getWaveLength());
                assertEquals("uW", strong.getUnit());
                assertEquals(158.49, strong.getPowerValue(), 0.01);

                device.setPower(PonWaveLength.WL1550nm, -80f);
                PowerInfo weak;
                // Readings taken at -8 dBm before the change may still be queued, so the loop
                // drains them until the first -80 dBm one arrives.
                do {
                    weak = readings.poll(2, TimeUnit.SECONDS);
                } while (weak.getDbm() != -80);
                assertEquals("nW", weak.getUnit());
                // 0.1 nW is -70 dBm, while -80 dBm would be 0.01 nW: the value stays at the Min70
                // floor even though getDbm reports -80.
                assertEquals(0.1, weak.getPowerValue(), 1e-9);
            } finally {
                meter.uninit();
            }
        }
    }
}
