package devices;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;

/**
 * Stand-in for the fingerprint module on /dev/ttysWK1. It speaks the module's frame protocol
 * (requests 02 LEN CMD SUB 00 00 data XOR 03, replies 02 LEN STATUS 00 payload XOR 03) and keeps
 * real state: the finger on the sensor (a 256-byte template), the image and the temporary template
 * in the chip, a template library (id to 64-byte user info and template) and 16 records of 32
 * bytes. Every answer is computed from that state; a finger matches a template equal to it.
 */
public final class FingerprintDevice extends SerialStandIn {
	public static final String PATH = "/dev/ttysWK1";
	static final int IMAGE_SIZE = 152 * 200;
	static final int LIBRARY_SIZE = 1000;
	static final int OK = 0, FAILED = 1, FULL = 4, NO_USER = 5, TIMEOUT = 8;

	private volatile byte[] finger;
	private byte[] image;
	private byte[] temporary;
	private final TreeMap<Integer, byte[][]> library = new TreeMap<>();
	private final byte[][] records = new byte[16][32];
	private int status;

	private FingerprintDevice() throws IOException {
		super(PATH);
		start("FingerprintDevice", this::serve);
	}

	public static FingerprintDevice start() throws IOException {
		return new FingerprintDevice();
	}

	/** Puts a finger, given by its 256-byte template, on the sensor. */
	public void presentFinger(byte[] template) {
		finger = template.clone();
	}

	public void liftFinger() {
		finger = null;
	}

	private void serve() throws IOException {
		InputStream in = pty.in();
		for (int b; (b = in.read()) >= 0;) {
			if (b != 0x02) continue;
			int length = (in.read() << 8) | in.read();
			byte[] rest = new byte[length + 2];
			if (!readFully(in, rest, 0, rest.length)) return;
			// The XOR byte and the closing 03 at the end of rest are never checked here, so a
			// frame with a wrong checksum is answered like any other, where the module itself
			// checks them.
			byte[] reply = answer(rest[0] & 0xff, rest[1], Arrays.copyOfRange(rest, 4, length));
			write(frame(status, reply));
		}
	}

	private byte[] answer(int cmd, int sub, byte[] data) {
		status = OK;
		byte[] sensor = finger;
		switch (cmd) {
		case 0x26:
			return moduleInfo();
		case 0x0C:
		case 0x0B:
			if (sensor == null) return fail(TIMEOUT);
			temporary = sensor;
			return sensor;
		case 0x11:
			if (sensor == null) return fail(TIMEOUT);
			image = new byte[IMAGE_SIZE];
			for (int i = 0; i < IMAGE_SIZE; i++) image[i] = sensor[i % sensor.length];
			return new byte[0];
		case 0x22:
			return image == null ? fail(FAILED) : image;
		case 0x21:
			return temporary == null ? fail(FAILED) : temporary;
		case 0x23:
			if (image == null) return fail(FAILED);
			byte[] converted = Arrays.copyOf(image, 256);
			if (sub == 1) temporary = converted;
			else if (!Arrays.equals(converted, temporary)) return fail(FAILED);
			return new byte[0];
		case 0x25:
			return number(new Random().nextInt(), 4);
		case 0x31:
			if (sensor == null) return fail(TIMEOUT);
			return enrol(data, sensor);
		case 0x38:
			if (temporary == null) return fail(FAILED);
			return enrol(data, temporary);
		case 0x32:
			if (sensor == null) return fail(TIMEOUT);
			for (Map.Entry<Integer, byte[][]> e : library.entrySet()) {
				if (Arrays.equals(e.getValue()[1], sensor)) {
					return concat(number(e.getKey(), 2), e.getValue()[0]);
				}
			}
			return fail(NO_USER);
		case 0x24: {
			if (sensor == null) return fail(TIMEOUT);
			int same = 0;
			for (int i = 0; i < 256; i++) if (data[i] == sensor[i]) same++;
			return number(same * 100 / 256, 2);
		}
		case 0x33: {
			int id = (int) value(data, 0, 2);
			if (id >= LIBRARY_SIZE) return fail(FAILED);
			library.put(id, new byte[][]{Arrays.copyOfRange(data, 2, 66), Arrays.copyOfRange(data, 66, 322)});
			return new byte[0];
		}
		case 0x37: {
			byte[][] entry = library.get((int) value(data, 0, 2));
			return entry == null ? fail(NO_USER) : concat(entry[0], entry[1]);
		}
		case 0x34:
			return library.remove((int) value(data, 0, 2)) == null ? fail(NO_USER) : new byte[0];
		case 0x35:
			return number(library.size(), 2);
		case 0x36:
			library.clear();
			return new byte[0];
		case 0x29:
			if ((data[0] & 0xff) >= records.length) return fail(FAILED);
			records[data[0]] = Arrays.copyOfRange(data, 1, 33);
			return new byte[0];
		case 0x28:
			if ((data[0] & 0xff) >= records.length) return fail(FAILED);
			return records[data[0]].clone();
		default:
			return fail(FAILED);
		}
	}

	private byte[] enrol(byte[] info, byte[] template) {
		for (int id = 0; id < LIBRARY_SIZE; id++) {
			if (!library.containsKey(id)) {
				library.put(id, new byte[][]{info.clone(), template.clone()});
				return number(id, 2);
			}
		}
		return fail(FULL);
	}

	/** Port 1, sensor 0, line speed in units of 9600 baud (115200), match level 3, then texts. */
	private static byte[] moduleInfo() {
		byte[] info = concat(number(1, 2), number(0, 2), number(115200 / 9600, 2), number(3, 2),
				Arrays.copyOf("FP-STANDIN-0001".getBytes(), 16), Arrays.copyOf("1.0".getBytes(), 16),
				Arrays.copyOf("stubs/devices".getBytes(), 32));
		int bcc = 0;
		for (byte b : info) bcc ^= b & 0xff;
		return concat(info, number(bcc, 2));
	}

	private byte[] fail(int code) {
		status = code;
		return new byte[0];
	}

	private static byte[] frame(int status, byte[] payload) {
		int length = payload.length + 2;
		byte[] f = concat(new byte[]{0x02, (byte) (length >> 8), (byte) length, (byte) status, 0},
				payload, new byte[]{0, 0x03});
		for (int i = 1; i < f.length - 2; i++) f[f.length - 2] ^= f[i];
		return f;
	}

	private static byte[] number(long value, int size) {
		byte[] bs = new byte[size];
		for (int i = 0; i < size; i++) bs[i] = (byte) (value >> (8 * (size - 1 - i)));
		return bs;
	}

	private static long value(byte[] bs, int from, int size) {
		long v = 0;
		for (int i = from; i < from + size; i++) v = (v << 8) | (bs[i] & 0xff);
		return v;
	}

	private static byte[] concat(byte[]... parts) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		for (byte[] p : parts) out.write(p, 0, p.length);
		return out.toByteArray();
	}
}
