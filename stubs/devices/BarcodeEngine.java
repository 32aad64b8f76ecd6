package devices;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.NoSuchFileException;

/**
 * Stand-in for the terminal's barcode engine (a device, not rebuilt). It sits on the
 * pseudo-terminal the SDK opens and sends the code a test gives it in one write, ending in CR LF.
 * As an engine on the trigger pin it sends the code every 300 ms while its trigger line, the device
 * file the shell stand-in writes (Terminal.deviceFile), reads on: start_scan "on" (ST307, ST317) or
 * xt_uart1_start "1" (ST917); as a CZ100 it answers the probe byte 0x00 with the model's banner and
 * each 'U' with the code. A null code is an engine that stays silent.
 */
public final class BarcodeEngine extends SerialStandIn {

    /** The banner the SDK looks for, copied from BarcodeModelAbstract.detectCz100. */
    private static final byte[] CZ100_BANNER = { 0x66, 0x66, 0x74, 0x20, 0x73, 0x63, 0x61, 0x6e, 0x20, 0x69,
            0x6e, 0x69, 0x74, 0x20, 0x32, 0x30, 0x31, 0x31, 0x5f, 0x30, 0x32, 0x0d, 0x0a };

    /** Each trigger line with the value that turns it on, as the SDK's drivers write them. */
    private static final String[][] TRIGGERS = { { "/sys/devices/platform/scan_se955/start_scan", "on" },
            { "/sys/devices/soc.0/xt_dev.68/xt_uart1_start", "1" } };

    public static BarcodeEngine start(String path, String code) throws IOException {
        return new BarcodeEngine(path, code, false);
    }

    public static BarcodeEngine startCz100(String path, String code) throws IOException {
        return new BarcodeEngine(path, code, true);
    }

    private final byte[] reply;

    private BarcodeEngine(String path, String code, boolean cz100) throws IOException {
        super(path);
        reply = code == null ? null : (code + "\r\n").getBytes(StandardCharsets.UTF_8);
        start("barcode-engine " + path, cz100 ? this::answer : this::sendWhileTriggered);
    }

    private void sendWhileTriggered() throws IOException, InterruptedException {
        while (true) {
            Thread.sleep(300);
            if (triggered()) {
                sendReply();
            }
        }
    }

    private static boolean triggered() throws IOException {
        for (String[] line : TRIGGERS) {
            try {
                if (Files.readString(Terminal.deviceFile(line[0])).trim().equals(line[1])) {
                    return true;
                }
            } catch (NoSuchFileException e) {
                // never written: off
            }
        }
        return false;
    }

    private void answer() throws IOException, InterruptedException {
        InputStream in = pty.in();
        for (int b; (b = in.read()) >= 0;) {
            if (b == 0) {
                write(CZ100_BANNER);
            } else if (b == 'U') {
                Thread.sleep(20);
                sendReply();
            }
        }
    }

    private void sendReply() throws IOException {
        if (reply != null) {
            write(reply);
        }
    }
}
