package devices;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the terminal's barcode engine (a device, not rebuilt). It sits on the
 * pseudo-terminal the SDK opens and sends the code a test gives it in one write, ending in CR LF.
 * As an engine on the trigger pin it sends the code every 300 ms, since its trigger is a sysfs line
 * this host cannot show it; as a CZ100 it answers the probe byte 0x00 with the model's banner and
 * each 'U' with the code. A null code is an engine that stays silent.
 */
public final class BarcodeEngine implements Closeable {

    /** The banner the SDK looks for, copied from BarcodeModelAbstract.detectCz100. */
    private static final byte[] CZ100_BANNER = { 0x66, 0x66, 0x74, 0x20, 0x73, 0x63, 0x61, 0x6e, 0x20, 0x69,
            0x6e, 0x69, 0x74, 0x20, 0x32, 0x30, 0x31, 0x31, 0x5f, 0x30, 0x32, 0x0d, 0x0a };

    public static BarcodeEngine start(String path, String code) throws IOException {
        return new BarcodeEngine(path, code, false);
    }

    public static BarcodeEngine startCz100(String path, String code) throws IOException {
        return new BarcodeEngine(path, code, true);
    }

    private final PtyDevice pty;
    private final byte[] reply;
    private final Thread thread;

    private BarcodeEngine(String path, String code, boolean cz100) throws IOException {
        pty = PtyDevice.open(path);
        reply = code == null ? null : (code + "\r\n").getBytes(StandardCharsets.UTF_8);
        thread = new Thread(cz100 ? this::answer : this::sendEvery300ms, "barcode-engine " + path);
        thread.setDaemon(true);
        thread.start();
    }

    private void sendEvery300ms() {
        try {
            while (true) {
                Thread.sleep(300);
                send(reply);
            }
        } catch (InterruptedException | IOException e) {
            // closed
        }
    }

    private void answer() {
        InputStream in = pty.in();
        try {
            for (int b; (b = in.read()) >= 0;) {
                if (b == 0) {
                    send(CZ100_BANNER);
                } else if (b == 'U') {
                    Thread.sleep(20);
                    send(reply);
                }
            }
        } catch (InterruptedException | IOException e) {
            // closed
        }
    }

    private void send(byte[] data) throws IOException {
        if (data != null) {
            OutputStream out = pty.out();
            out.write(data);
            out.flush();
        }
    }

    @Override
    public void close() throws IOException {
        thread.interrupt();
        pty.close();
    }
}
