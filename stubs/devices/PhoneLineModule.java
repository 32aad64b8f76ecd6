package devices;

import java.io.IOException;
import java.io.InputStream;

/**
 * Stand-in for the terminal's telephone-line module (a device, not rebuilt), on the
 * pseudo-terminal at the path the platform driver names. Each request frame (AA b1 b2 00 BB) is
 * acknowledged with 55 b1 AE 00 0D for phone mode, hook and phone mode off, and with 55 EF digit
 * 00 0D for a dialled digit; the ring-hook acknowledgement (DE AE) gets no reply. It keeps what
 * the line saw: P phone mode, D phone mode off, + off-hook, - on-hook, each digit dialled, A ring
 * acknowledged. ring() sends ring start (55 DD AD 00 0D) and, 100 ms later, ring end (55 DE AD 00 0D).
 */
public final class PhoneLineModule extends SerialStandIn {

    public static PhoneLineModule start(String path) throws IOException {
        return new PhoneLineModule(path);
    }

    private final StringBuilder line = new StringBuilder();

    private PhoneLineModule(String path) throws IOException {
        super(path);
        start("phone-line module", this::answerRequests);
    }

    /** What the line saw, once it holds at least count events (waits at most 2 s). */
    public String events(int count) throws InterruptedException {
        long end = System.currentTimeMillis() + 2000;
        synchronized (line) {
            while (line.length() < count && System.currentTimeMillis() < end) {
                line.wait(50);
            }
            return line.toString();
        }
    }

    /** A call rings the line: ring start, then ring end. */
    public void ring() throws IOException, InterruptedException {
        send(0xDD, 0xAD);
        Thread.sleep(100);
        send(0xDE, 0xAD);
    }

    private void answerRequests() throws IOException {
        InputStream in = pty.in();
        byte[] frame = new byte[5];
        while (readFrame(in, 0xAA, frame)) {
            int b1 = frame[1] & 0xFF;
            int b2 = frame[2] & 0xFF;
            if ((frame[4] & 0xFF) != 0xBB || (b1 != 0xEF && b2 != (b1 == 0xDE ? 0xAE : b1 - 0x10))) {
                continue;
            }
            String seen;
            switch (b1) {
            case 0xDA:
                seen = "P";
                break;
            case 0xDF:
                seen = "D";
                break;
            case 0xDB:
                seen = "+";
                break;
            case 0xDC:
                seen = "-";
                break;
            case 0xDE:
                seen = "A";
                break;
            case 0xEF:
                seen = String.valueOf((char) b2);
                break;
            default:
                continue;
            }
            synchronized (line) {
                line.append(seen);
                line.notifyAll();
            }
            if (b1 == 0xEF) {
                send(0xEF, b2);
            } else if (b1 != 0xDE) {
                send(b1, 0xAE);
            }
        }
    }

    private void send(int t1, int t2) throws IOException {
        write(new byte[] { 0x55, (byte) t1, (byte) t2, 0x00, 0x0D });
    }
}
