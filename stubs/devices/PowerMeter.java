package devices;

import com.ralvivan.PonWaveLength;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the terminal's PON optical power meter (a device, not rebuilt), on the
 * pseudo-terminal at the path the platform driver names. Each command frame (AA cmd, 9 data bytes,
 * BB) is acknowledged with 55 cmd p0 p1 0D; the wavelength acknowledgement carries the range in
 * bit 7 (set: -70..+3 dBm) and the selected wavelength id in bits 3-6. After "set reading state"
 * (BA) it sends a reading every 200 ms, 55 BB, the input power the test set for the selected
 * wavelength as a little-endian float dBm, 00 0D, until "stop reading" (BC).
 */
public final class PowerMeter extends SerialStandIn {

    public static PowerMeter start(String path) throws IOException {
        return new PowerMeter(path);
    }

    private final Map<Integer, Float> dbmById = new ConcurrentHashMap<>();
    private volatile int selectedId = -1;
    private volatile boolean reading;

    private PowerMeter(String path) throws IOException {
        super(path);
        start("power-meter commands", this::answerCommands);
        start("power-meter readings", this::sendReadings);
    }

    /** Sets the input power the meter sees at this wavelength. */
    public void setPower(PonWaveLength waveLength, float dbm) {
        dbmById.put(waveLength.getId(), dbm);
    }

    private void answerCommands() throws IOException {
        InputStream in = pty.in();
        byte[] frame = new byte[12];
        while (readFrame(in, 0xAA, frame)) {
            if ((frame[11] & 0xFF) != 0xBB) {
                continue;
            }
            switch (frame[1] & 0xFF) {
            case 0xDD: // select function: PON
                send(0x55, 0xDD, 0xDE, 0x00, 0x0D);
                break;
            case 0xAA: // set wavelength
                selectedId = frame[2];
                send(0x55, 0xAA, 0x80 | (frame[2] << 3), 0x00, 0x0D);
                break;
            case 0xBA: // set reading state: start streaming
                send(0x55, 0xBA, 0x00, 0x00, 0x0D);
                reading = true;
                break;
            case 0xBC: // stop reading
                reading = false;
                send(0x55, 0xBC, 0x00, 0x00, 0x0D);
                break;
            default:
                break;
            }
        }
    }

    private void sendReadings() throws IOException, InterruptedException {
        while (true) {
            Thread.sleep(200);
            Float dbm = dbmById.get(selectedId);
            if (reading && dbm != null) {
                byte[] f = ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putFloat(dbm).array();
                send(0x55, 0xBB, f[0], f[1], f[2], f[3], 0x00, 0x0D);
            }
        }
    }

    private void send(int... bytes) throws IOException {
        byte[] data = new byte[bytes.length];
        for (int i = 0; i < bytes.length; i++) {
            data[i] = (byte) bytes[i];
        }
        write(data);
    }
}
