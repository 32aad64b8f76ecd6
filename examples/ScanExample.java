/*
 * Selects the ST307 terminal, starts a barcode engine on /dev/ttyHS1 with the code it will report,
 * then prints what StBarcodeScanner.scan returns; try-with-resources closes the engine even if the
 * scan throws.
 */
import com.ralvivan.ProjectRunner;
import com.ralvivan.support.openapi.StBarcodeScanner;

import devices.BarcodeEngine;
import devices.Terminal;

import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * Example: an app scans one barcode. The host is an ST307 terminal under Robolectric, whose
 * barcode engine is the stand-in devices.BarcodeEngine.
 * Run: mvn -B -Pexamples test -Dtest=ScanExample
 */
@RunWith(ProjectRunner.class)
public class ScanExample {

    @Test
    public void run() throws Exception {
        Terminal.use("ST307", "");
        try (BarcodeEngine engine = BarcodeEngine.start("/dev/ttyHS1", "6901234567892")) {
            String code = StBarcodeScanner.getInstance().scan();
            System.out.println("Scanned barcode: " + code);
        }
    }
}
