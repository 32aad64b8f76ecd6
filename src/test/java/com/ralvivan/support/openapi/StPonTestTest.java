package com.ralvivan.support.openapi;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ralvivan.PonWaveLength;
import com.ralvivan.ProjectRunner;
import com.ralvivan.support.openapi.StPonTest.WaveLength;

import devices.PowerMeter;
import devices.Terminal;

import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(ProjectRunner.class)
public class StPonTestTest {

    @Test
    public void readsThePowerAtTheChosenWavelength() throws Exception {
        Terminal.use("ST307", "");
        StPonTest pon = StPonTest.getInstance();
        assertArrayEquals(WaveLength.values(), pon.getSupportedWavelengths());
        try (PowerMeter meter = PowerMeter.start("/dev/ttyMSM2")) {
            meter.setPower(PonWaveLength.WL1310nm, -12.5f);
            meter.setPower(PonWaveLength.WL1490nm, -20.25f);
            // The second start changes the wavelength of the running meter, with readings queued.
            for (WaveLength wavelength : new WaveLength[] { WaveLength.WL1310nm, WaveLength.WL1490nm }) {
                assertTrue(pon.start(wavelength));
                Thread.sleep(1000);
                StPonTest.OpticalPower power = pon.getPower();
                assertEquals(wavelength, power.getWaveLenth());
                assertEquals(wavelength == WaveLength.WL1310nm ? -12.5 : -20.25, power.getPowerByDbm(), 0);
            }
            // a caller that asks less often than the meter reads gets the current power, not a stale one
            meter.setPower(PonWaveLength.WL1490nm, -7f);
            Thread.sleep(1000);
            assertEquals(-7, pon.getPower().getPowerByDbm(), 0);
            pon.stop();
        }
    }
}
