/*
 * Checks that StRedLight's powerOn and powerOff on the ST307 write "on" and then "off" into the
 * /proc/gpio13_ctl device file, which is read back through Terminal.deviceFile.
 */
package com.ralvivan.support.openapi;

import static org.junit.Assert.assertEquals;

import com.ralvivan.ProjectRunner;

import devices.Terminal;

import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(ProjectRunner.class)
public class StRedLightTest {

    @Test
    public void powerOnAndOffSwitchTheRedLightLine() throws Exception {
        Terminal.use("ST307", "");
        StRedLight.getInstance().powerOn();
        assertEquals("on", Files.readString(Terminal.deviceFile("/proc/gpio13_ctl")).trim());
        StRedLight.getInstance().powerOff();
        assertEquals("off", Files.readString(Terminal.deviceFile("/proc/gpio13_ctl")).trim());
    }
}
