package devices;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for an electricity meter speaking DL/T 645 (a device, not rebuilt), on the
 * pseudo-terminal at the path the platform driver names for the ST907's UHF port. It reads frames
 * FE.. 68 address(6) 68 control length data checksum 16 (data bytes carry +0x33, the checksum is
 * the byte sum from the first 68) and answers those addressed to it (its own address, 99.. or AA
 * in any byte) as the slave: function 6 with its address, read data (0x11) with the identifier
 * and the value the test stored for it (abnormal reply, error 02, if none), event clear (0x1B)
 * with an empty normal reply. It keeps the requests it answered, as "06", "11:DI" (the identifier
 * in hex, high byte first) and "1B".
 */
public final class Dlt645Meter extends SerialStandIn {

    public static Dlt645Meter start(String path, byte[] address) throws IOException {
        return new Dlt645Meter(path, address);
    }

    private final byte[] address;
    private final Map<Integer, byte[]> values = new ConcurrentHashMap<>();
    private final List<String> answered = new CopyOnWriteArrayList<>();

    private Dlt645Meter(String path, byte[] address) throws IOException {
        super(path);
        this.address = address.clone();
        start("DL/T 645 meter", this::answerRequests);
    }

    /** Stores the value bytes (low byte first, as sent) of a data identifier. */
    public void setValue(int dataIdentifier, byte... value) {
        values.put(dataIdentifier, value.clone());
    }

    public List<String> answered() {
        return answered;
    }

    private void answerRequests() throws IOException {
        InputStream in = pty.in();
        byte[] head = new byte[10];
        while (readFrame(in, 0x68, head)) {
            if (head[7] != 0x68) {
                continue;
            }
            int length = head[9] & 0xFF;
            byte[] rest = new byte[length + 2];
            if (!readFully(in, rest, 0, rest.length)) {
                return;
            }
            int sum = 0;
            for (byte x : head) {
                sum += x;
            }
            for (int i = 0; i < length; i++) {
                sum += rest[i];
            }
            if ((byte) sum != rest[length] || rest[length + 1] != 0x16 || !addressedToMe(head)) {
                continue;
            }
            byte[] data = new byte[length];
            for (int i = 0; i < length; i++) {
                data[i] = (byte) (rest[i] - 0x33);
            }
            answer(head[8] & 0x1F, data);
        }
    }

    private void answer(int function, byte[] data) throws IOException {
        switch (function) {
        case 0x06:
            answered.add("06");
            reply(0x80 | function, new byte[0]);
            break;
        case 0x11:
            int di = (data[3] & 0xFF) << 24 | (data[2] & 0xFF) << 16 | (data[1] & 0xFF) << 8 | (data[0] & 0xFF);
            answered.add(String.format("11:%08X", di));
            byte[] value = values.get(di);
            if (value == null) {
                reply(0xC0 | function, new byte[] { 0x02 });
            } else {
                byte[] out = Arrays.copyOf(data, 4 + value.length);
                System.arraycopy(value, 0, out, 4, value.length);
                reply(0x80 | function, out);
            }
            break;
        case 0x1B:
            answered.add("1B");
            reply(0x80 | function, new byte[0]);
            break;
        default:
            break;
        }
    }

    private boolean addressedToMe(byte[] head) {
        boolean broadcast = true;
        boolean mine = true;
        for (int i = 0; i < 6; i++) {
            broadcast &= head[1 + i] == (byte) 0x99;
            mine &= head[1 + i] == address[i] || head[1 + i] == (byte) 0xAA;
        }
        return broadcast || mine;
    }

    private void reply(int control, byte[] data) throws IOException {
        ByteArrayOutputStream frame = new ByteArrayOutputStream();
        frame.write(0x68);
        frame.write(address);
        frame.write(0x68);
        frame.write(control);
        frame.write(data.length);
        for (byte b : data) {
            frame.write(b + 0x33);
        }
        int sum = 0;
        for (byte b : frame.toByteArray()) {
            sum += b;
        }
        frame.write(sum);
        frame.write(0x16);
        write(new byte[] { (byte) 0xFE, (byte) 0xFE });
        write(frame.toByteArray());
    }
}
