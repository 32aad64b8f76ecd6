/*
 * Runs StBarcodeScanner against a BarcodeEngine on each product's serial path. It covers one-shot
 * scans on the ST307, the ST917 and the ST317 with a CZ100 engine, and an engine that stays
 * silent. It also covers a listener session, with the trigger file checked after stopScan, and
 * continuous scanning. Before each test the static instances are cleared by reflection, so the
 * next getInstance builds them for the product named by Terminal.use in that test.
 */
package com.ralvivan.support.openapi;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ralvivan.ProjectRunner;

import devices.BarcodeEngine;
import devices.Terminal;

import java.nio.file.Files;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(ProjectRunner.class)
public class StBarcodeScannerTest {

    /** The scanner, its base and its engine model are built once per process, for one product. */
    @Before
    public void forgetScanner() throws Exception {
        Terminal.clearStatic(StBarcodeScanner.class, "mSinglton");
        // Clearing only the scanner would leave the base and the engine model built for the
        // product of an earlier test.
        Terminal.clearStatic(Class.forName("com.ralvivan.BarcodeScannerBase"), "instance");
        Terminal.clearStatic(Class.forName("com.ralvivan.BarcodeModelAbstract"), "instance");
    }

    @Test
    public void scanReturnsTheCodeOnSt307() throws Exception {
        Terminal.use("ST307", "");
        try (BarcodeEngine engine = BarcodeEngine.start("/dev/ttyHS1", "6901234567892")) {
            // The engine writes only while a trigger file reads on, so a returned code shows that
            // scan switched the trigger on.
            assertEquals("6901234567892", StBarcodeScanner.getInstance().scan());
        }
    }

    @Test
    public void scanReturnsTheCodeOnSt917() throws Exception {
        Terminal.use("ST917", "ST-T002");
        try (BarcodeEngine engine = BarcodeEngine.start("/dev/ttysWK0", "ABC-917")) {
            assertEquals("ABC-917", StBarcodeScanner.getInstance().scan());
        }
    }

    @Test
    public void scanFindsACz100EngineAndTriggersItOnSt317() throws Exception {
        Terminal.use("ST317", "");
        try (BarcodeEngine engine = BarcodeEngine.startCz100("/dev/ttyHS1", "CZ100-317")) {
            // A CZ100 engine answers only the probe byte 0 and 'U', so this passes only if scan
            // detects the model and sends 'U'.
            assertEquals("CZ100-317", StBarcodeScanner.getInstance().scan());
        }
    }

    @Test
    public void scanGivesNullWhenTheEngineStaysSilent() throws Exception {
        Terminal.use("ST307", "");
        try (BarcodeEngine engine = BarcodeEngine.start("/dev/ttyHS1", null)) {
            // An engine started with a null code never writes, so scan has to give up by itself
            // and return null.
            assertNull(StBarcodeScanner.getInstance().scan());
        }
    }

    @Test
    public void sessionDeliversTheCodeAndStopScanTakesTheTriggerOffOnSt917() throws Exception {
        Terminal.use("ST917", "ST-T002");
        // Each product has its own trigger file and its own off value: "0" on the ST917, "off" on
        // the ST307.
        runSession("/dev/ttysWK0", "/sys/devices/soc.0/xt_dev.68/xt_uart1_start", "0");
    }

    @Test
    public void sessionDeliversTheCodeAndStopScanTakesTheTriggerOffOnSt307() throws Exception {
        Terminal.use("ST307", "");
        runSession("/dev/ttyHS1", "/sys/devices/platform/scan_se955/start_scan", "off");
    }

    /** init, trigScan: the code reaches the listener; stopScan: the trigger is off and no more codes come; uninit. */
    private static void runSession(String port, String trigger, String off) throws Exception {
        try (BarcodeEngine engine = BarcodeEngine.start(port, "SESSION1")) {
            StBarcodeScanner scanner = StBarcodeScanner.getInstance();
            final BlockingQueue<byte[]> codes = new ArrayBlockingQueue<>(100);
            assertTrue(scanner.init());
            scanner.setOnBarcodeScannedLisener(new StBarcodeScanner.BarcodeScannedLisener() {
                @Override
                public void onBarcodeScanned(byte[] barcodeScanned) {
                    codes.offer(barcodeScanned);
                }
            });
            scanner.trigScan();
            // The listener receives the raw bytes with the CR LF the engine appends, whereas
            // scan() returns the code without them.
            assertArrayEquals("SESSION1\r\n".getBytes(), codes.poll(3, TimeUnit.SECONDS));
            scanner.stopScan();
            assertEquals("trigger off", off, Files.readString(Terminal.deviceFile(trigger)).trim());
            // One second covers more than three of the engine's 300 ms send intervals, so a
            // trigger still left on would deliver a code here.
            assertNull("no more codes", codes.poll(1, TimeUnit.SECONDS));
            scanner.uninit();
            assertFalse(scanner.isInited());
        }
    }

    @Test
    public void continuousScanningDeliversCodesUntilStopped() throws Exception {
        Terminal.use("ST307", "");
        try (BarcodeEngine engine = BarcodeEngine.start("/dev/ttyHS1", "LOOP307")) {
            StBarcodeScanner scanner = StBarcodeScanner.getInstance();
            final BlockingQueue<String> codes = new ArrayBlockingQueue<>(100);
            assertTrue(scanner.startContinuousScanning(new StBarcodeScanner.ContinuousScanningLisener() {
                @Override
                public void onNewBarcodeScanned(String barcode) {
                    codes.offer(barcode);
                }
            }));
            // A second code shows that scanning keeps going after the first delivery.
            assertEquals("LOOP307", codes.poll(5, TimeUnit.SECONDS));
            assertEquals("LOOP307", codes.poll(5, TimeUnit.SECONDS));
            scanner.stopContinuousScanning();
            assertFalse(scanner.isInContinuousScanning());
        }
    }
}
