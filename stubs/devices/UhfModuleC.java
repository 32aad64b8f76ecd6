package devices;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the model C UHF module on the UHF port, answering from a shared {@link UhfTags}
 * field. A frame is 5A 55, then length (2 bytes, little endian, counting itself, the port, the
 * command, the payload and the checksum), port 0D, command (2 bytes, little endian) and payload,
 * with 5A, 99 and 6A sent as 99 A5, 99 66 and 99 95; then the checksum (the byte sum from 5A to the
 * last escaped byte) and 6A 69. Settings answer with one reply whose payload starts with 1 (done).
 * A tag command answers CommandBegin, then for the first tag that the mask selects an inventory ack
 * and a tag access ack (first byte 0 when done, else 1 and the tag's error code), then CommandEnd;
 * an inventory reports every selected tag, once or, when continuous, each round until Cancel or
 * Abort. Numbers are little endian like the frame's length and command, written data words come
 * low byte first, and the mask, antenna, session, lock and password-type bytes are those
 * StUhf._StUhf_ chooses. A register map (unset registers read 0): RegisterWrite (address 2 bytes,
 * value 4) stores without a reply, and writing 2 to 0xF000 also copies 0x501 into the register that
 * 0x500 names, between CommandBegin and CommandEnd; RegisterRead answers address and value.
 * GetSwr (antenna, power in tenths of dBm) answers 1 and the SWR in hundredths: 100 plus the
 * distance from the power register 0xC61, so the power set there matches best.
 */
public final class UhfModuleC extends SerialStandIn {
	private static final int COMMAND_BEGIN = 0, COMMAND_END = 1, INVENTORY = 5, TAG_ACCESS = 6, GET_SN = 15,
			RESET = 16, ABORT = 17, SET_ANTENNA = 18, GET_ANTENNA = 19, SET_SESSION = 25, GET_SESSION = 26,
			SET_MASK = 30, GET_MASK = 31, SWR = 22, REGISTER_READ = 29, POWER = 0xC61;

	private static final byte[] DEFAULT_ANTENNA = { (byte) 200, 0, 0, 0, 100, 0, 0, 0, 1, 0, 0, 0 };

	private final UhfTags field;
	private final long start = System.nanoTime();
	private volatile byte[] mask;
	private volatile byte[] antenna = DEFAULT_ANTENNA;
	private volatile byte session;
	private final Map<Integer, Integer> registers = new HashMap<>();
	private long poweredOn;
	private volatile boolean inventorying;
	private Thread rounds;

	private UhfModuleC(UhfTags field) throws IOException {
		super("/dev/ttysWK2");
		this.field = field;
		start("UhfModuleC", this::serve);
	}

	public static UhfModuleC open(UhfTags field) throws IOException {
		return new UhfModuleC(field);
	}

	/** The antenna parameters as set: power (tenths of dBm), dwell time (ms), inventory cycles. */
	public byte[] getAntennaParam() {
		return antenna.clone();
	}

	@Override
	public void close() throws IOException {
		inventorying = false;
		super.close();
	}

	private void serve() throws IOException {
		InputStream in = pty.in();
		for (int b, last = 0; (b = in.read()) >= 0; last = b) {
			if (last == 0x5A && b == 0x55) {
				ByteArrayOutputStream body = new ByteArrayOutputStream();
				int sum = 0x5A + 0x55, length = Integer.MAX_VALUE;
				while (body.size() < length - 1) {
					int c = in.read();
					sum += c;
					if (c == 0x99) {
						int e = in.read();
						sum += e;
						c = e == 0xA5 ? 0x5A : e == 0x95 ? 0x6A : 0x99;
					}
					body.write(c);
					byte[] bs = body.toByteArray();
					length = bs.length < 2 ? length : (bs[0] & 0xFF) | (bs[1] & 0xFF) << 8;
				}
				int checksum = in.read();
				in.read();
				in.read();
				byte[] bs = body.toByteArray();
				if (checksum == (sum & 0xFF) && bs.length >= 5) {
					answer((bs[3] & 0xFF) | (bs[4] & 0xFF) << 8, new Data(Arrays.copyOfRange(bs, 5, bs.length)));
				}
			}
		}
	}

	private void answer(int request, Data data) throws IOException {
		// The settings last until the module's supply (the sysfs toggle xt_dc_in_en) is switched again.
		long power = Terminal.deviceFile("/sys/devices/soc.0/xt_dev.68/xt_dc_in_en").toFile().lastModified();
		if (power != poweredOn) {
			poweredOn = power;
			mask = null;
			antenna = DEFAULT_ANTENNA;
			session = 0;
			registers.clear();
		}
		switch (request) {
			case 0x01: // Cancel
				stopInventory();
				break;
			case 0x02:
				send(RESET, 1);
				break;
			case 0x03:
				stopInventory();
				send(ABORT, 1);
				break;
			case 0x06:
				send(GET_SN, 0x43, 0x10, 0x00, 0x2A);
				break;
			case 0x11:
				data.next(1);
				inventory(data.next(1)[0] == 1);
				break;
			case 0x18:
				data.next(1);
				antenna = data.next(12);
				send(SET_ANTENNA, 1);
				break;
			case 0x19:
				send(GET_ANTENNA, concat(new byte[] { 1 }, antenna));
				break;
			case 0x1F:
				byte s = data.next(1)[0];
				session = (s >= 0 && s < 4) ? s : session;
				send(SET_SESSION, s == session ? 1 : 0);
				break;
			case 0x20:
				send(GET_SESSION, 1, session);
				break;
			case 0x23:
				mask = data.bytes.clone();
				send(SET_MASK, 1);
				break;
			case 0x24:
				mask = null;
				send(SET_MASK, 1);
				break;
			case 0x25:
				byte[] m = mask;
				send(GET_MASK, m == null ? new byte[] { 1, 0 } : concat(new byte[] { 1, 1 }, m));
				break;
			case 0x1C:
				data.next(1);
				send(SWR, concat(new byte[] { 1 }, number(4, 100 + Math.abs(data.number(4) - register(POWER)))));
				break;
			case 0x5002:
				int address = data.number(2), value = data.number(4);
				registers.put(address, value);
				if (address == 0xF000 && value == 2) {
					send(COMMAND_BEGIN, status());
					registers.put(register(0x500), register(0x501));
					send(COMMAND_END, status());
				}
				break;
			case 0x5003:
				int read = data.number(2);
				send(REGISTER_READ, concat(number(2, read), number(4, register(read))));
				break;
			default:
				if (request >= 0x12 && request <= 0x17) {
					tagCommand(request, data);
				}
		}
	}

	/** Runs a tag command on the first selected tag, between CommandBegin and CommandEnd. */
	private void tagCommand(int request, Data data) throws IOException {
		send(COMMAND_BEGIN, status());
		List<UhfTags.Tag> tags = selected();
		if (!tags.isEmpty()) {
			UhfTags.Tag tag = tags.get(0);
			send(INVENTORY, inventoryAck(tag));
			int written = 0;
			byte[] read = new byte[0];
			try {
				switch (request) {
					case 0x12: { // read: bank, index, words, access password
						int bank = data.next(1)[0], index = data.number(2), words = data.number(2);
						read = tag.read(data.next(4), bank, index, words);
						break;
					}
					case 0x13: { // write: bank, index, words, access password, words low byte first
						int bank = data.next(1)[0], index = data.number(2), words = data.number(2);
						byte[] apwd = data.next(4), bs = data.next(2 * words);
						for (int i = 0; i < bs.length; i += 2) {
							byte b = bs[i];
							bs[i] = bs[i + 1];
							bs[i + 1] = b;
						}
						tag.write(apwd, bank, index, bs);
						written = words;
						break;
					}
					case 0x14: // kill: access password, kill password
						data.next(4);
						tag.kill(data.next(4));
						break;
					case 0x15: { // lock: 5 actions (4 leaves the field), access password
						int payload = 0;
						for (int i = 0; i < 5; i++) {
							int action = data.next(1)[0], shift = 8 - 2 * i;
							payload |= action < 4 ? (3 << (shift + 10)) | (action << shift) : 0;
						}
						tag.lock(data.next(4), payload);
						break;
					}
					case 0x16: { // get password: type (0 kill, 1 access), access password
						int type = data.next(1)[0];
						read = tag.read(data.next(4), UhfTags.RESERVED, 2 * type, 2);
						break;
					}
					default: { // set password: type, access password, new password
						int type = data.next(1)[0];
						byte[] apwd = data.next(4);
						tag.write(apwd, UhfTags.RESERVED, 2 * type, data.next(4));
						written = 2;
					}
				}
				send(TAG_ACCESS, concat(tagAccess(request, 0, 0, written), read));
			} catch (UhfTags.TagError e) {
				send(TAG_ACCESS, tagAccess(request, 1, e.code, 0));
			}
			try {
				Thread.sleep(50); // the module ends the command a moment after its reply
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		}
		send(COMMAND_END, status());
	}

	private void inventory(boolean continuous) throws IOException {
		send(COMMAND_BEGIN, status());
		inventorying = continuous;
		rounds = new Thread(() -> {
			try {
				while (true) {
					for (UhfTags.Tag tag : selected()) {
						send(INVENTORY, inventoryAck(tag));
					}
					if (!inventorying) {
						break;
					}
					Thread.sleep(20);
				}
				send(COMMAND_END, status());
			} catch (IOException | InterruptedException e) {
				// The module was closed.
			}
		}, "UhfModuleC inventory");
		rounds.setDaemon(true);
		rounds.start();
	}

	/** Ends a running inventory: its CommandEnd goes out before any later reply. */
	private void stopInventory() {
		inventorying = false;
		try {
			if (rounds != null) {
				rounds.join(1000);
			}
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}

	/** The live tags that the mask selects (mode 0 those that match, 1 the others), in field order. */
	private List<UhfTags.Tag> selected() {
		List<UhfTags.Tag> tags = field.inventory();
		byte[] m = mask;
		if (m != null) {
			int pointer = (m[2] & 0xFF) | (m[3] & 0xFF) << 8, length = m[4] & 0xFF;
			tags.removeIf(tag -> {
				byte[] bank = tag.bank(m[1]);
				boolean match = true;
				for (int i = 0; i < length; i++) {
					int at = pointer + i;
					match &= at / 8 < bank.length && bit(bank, at) == bit(m, 40 + i);
				}
				return match == (m[0] == 1);
			});
		}
		return tags;
	}

	private static int bit(byte[] bs, int i) {
		return (bs[i / 8] >> (7 - i % 8)) & 1;
	}

	/** Flags (no CRC), antenna 0, time, RSSI, EPC length, EPC, PC. */
	private byte[] inventoryAck(UhfTags.Tag tag) {
		byte[] uii = tag.uii();
		byte[] head = { 1, 0, 0, 0, 0, 0, 0, 0, (byte) (uii.length - 2), 0 };
		System.arraycopy(time(), 0, head, 2, 4);
		return concat(head, Arrays.copyOfRange(uii, 2, uii.length), Arrays.copyOf(uii, 2));
	}

	/** Result, time, command, error code, MAC error, written words. */
	private byte[] tagAccess(int request, int result, int error, int written) {
		byte[] bs = { (byte) result, 0, 0, 0, 0, (byte) request, (byte) error, 0, 0, (byte) written, (byte) (written >> 8) };
		System.arraycopy(time(), 0, bs, 1, 4);
		return bs;
	}

	/** Done, status 0, time. */
	private byte[] status() {
		return concat(new byte[] { 1, 0, 0, 0, 0 }, time());
	}

	private byte[] time() {
		return number(4, (System.nanoTime() - start) / 1000000);
	}

	private int register(int address) {
		return registers.getOrDefault(address, 0);
	}

	/** n bytes of v, little endian. */
	private static byte[] number(int n, long v) {
		byte[] bs = new byte[n];
		for (int i = 0; i < n; i++) {
			bs[i] = (byte) (v >> (8 * i));
		}
		return bs;
	}

	private void send(int type, int... payload) throws IOException {
		byte[] bs = new byte[payload.length];
		for (int i = 0; i < bs.length; i++) {
			bs[i] = (byte) payload[i];
		}
		send(type, bs);
	}

	private synchronized void send(int type, byte[] payload) throws IOException {
		int length = 6 + payload.length;
		byte[] body = concat(new byte[] { (byte) length, (byte) (length >> 8), 0x0D, (byte) type, (byte) (type >> 8) }, payload);
		ByteArrayOutputStream frame = new ByteArrayOutputStream();
		frame.write(0x5A);
		frame.write(0x55);
		for (byte b : body) {
			if (b == 0x5A || b == (byte) 0x99 || b == 0x6A) {
				frame.write(0x99);
				frame.write(b == 0x5A ? 0xA5 : b == 0x6A ? 0x95 : 0x66);
			} else {
				frame.write(b);
			}
		}
		int sum = 0;
		for (byte b : frame.toByteArray()) {
			sum += b & 0xFF;
		}
		frame.write(sum);
		frame.write(0x6A);
		frame.write(0x69);
		write(frame.toByteArray());
	}

	private static byte[] concat(byte[]... parts) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		for (byte[] part : parts) {
			out.write(part, 0, part.length);
		}
		return out.toByteArray();
	}

	/** A request payload read field by field. */
	private static final class Data {
		final byte[] bytes;
		int at;

		Data(byte[] bytes) {
			this.bytes = bytes;
		}

		byte[] next(int n) {
			at += n;
			return Arrays.copyOfRange(bytes, at - n, at);
		}

		int number(int n) {
			byte[] bs = next(n);
			int v = 0;
			for (int i = bs.length - 1; i >= 0; i--) {
				v = v << 8 | (bs[i] & 0xFF);
			}
			return v;
		}
	}
}
