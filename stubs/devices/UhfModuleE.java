package devices;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the model E UHF module on the UHF port, answering from a shared {@link UhfTags}
 * field. A frame is A5 5A, the whole frame's length (2 bytes, high first), command, payload, the
 * XOR of length, command and payload, 0D 0A; a reply's command is the request's plus one, or FF
 * for a failure. Multi-byte fields are little-endian. Getters answer a status byte (1) before
 * their value (CW's getter only its flag). The module keeps power, hopping table, Gen2 settings,
 * region, CW, temperature protection, continuous-search wait time and suggested RF link as set,
 * and answers its own serial number, bandwidth and temperature. A tag access goes to the first tag
 * that matches its mask (bank, bit pointer, bit length, bits: the layout of StUhf's UmeMask); a
 * failed one leaves its tag error code as the module's error, until cleared. A single-step
 * inventory answers the field's first tag, a fast TID read (word address, words) reads that tag's
 * TID bank. A continuous inventory sends a frame per tag and round, one round per wait time (20 ms
 * at first), until its round count (0: no limit) or a stop. Bytes that do not form such a frame
 * (other models' probes) are skipped.
 */
public final class UhfModuleE extends SerialStandIn {
	private static final int FAILED = 0xFF;

	private final UhfTags field;
	private final byte[] gen2 = new byte[8];
	private volatile byte[] powers = { 0, 0, (byte) 0xD0, 0x07, (byte) 0xD0, 0x07 };
	private volatile byte[] hops = { 1, 0x3D, 0x0A, 0x0E };
	private volatile byte region = 1;
	/**
	 * Every inventoried tag in this stub gets this same RSSI, in both single-step and continuous
	 * inventories, unlike a real reader, which measures each tag's signal strength.
	 */
	private volatile int rssiTenthDbm = -500;
	private final byte[] serial = "E170000001".getBytes();
	private volatile byte cw;
	private volatile byte temperatureProtection;
	private final int bandwidthHundredths = 2500;
	/**
	 * The temperature getter in this stub always answers this fixed value, unlike a real module,
	 * which reports what its sensor measures.
	 */
	private final int temperatureHundredths = 3650;
	private volatile int waitMs = 20;
	private volatile int error;
	private volatile byte linkProfile = 1;
	private volatile Thread inventory;

	private UhfModuleE(UhfTags field) throws IOException {
		super("/dev/ttysWK2");
		this.field = field;
		start("UhfModuleE", () -> answerFrames(UhfModuleE::takeFrame,
				frame -> answer(frame[4] & 0xFF, Arrays.copyOfRange(frame, 5, frame.length - 3))));
	}

	public static UhfModuleE open(UhfTags field) throws IOException {
		return new UhfModuleE(field);
	}

	/** Whether a continuous inventory is running. */
	public boolean isInventoryRunning() {
		Thread running = inventory;
		return running != null && running.isAlive();
	}

	@Override
	public void close() throws IOException {
		stopInventory();
		super.close();
	}

	/** The first whole frame with a right XOR and tail, dropping the bytes before it; null if none yet. */
	private static byte[] takeFrame(List<Byte> pending) {
		for (int at = 0; at + 3 < pending.size(); at++) {
			int end = at + (((pending.get(at + 2) & 0xFF) << 8) | (pending.get(at + 3) & 0xFF));
			if (pending.get(at) != (byte) 0xA5 || pending.get(at + 1) != 0x5A || end < at + 8 || end > pending.size()) {
				continue;
			}
			byte[] frame = new byte[end - at];
			for (int i = 0; i < frame.length; i++) {
				frame[i] = pending.get(at + i);
			}
			if (xor(frame, 2, frame.length - 3) == frame[frame.length - 3] && frame[frame.length - 2] == 0x0D
					&& frame[frame.length - 1] == 0x0A) {
				pending.subList(0, end).clear();
				return frame;
			}
		}
		return null;
	}

	private static byte xor(byte[] bytes, int from, int to) {
		byte x = 0;
		for (int i = from; i < to; i++) {
			x ^= bytes[i];
		}
		return x;
	}

	private static byte[] frame(int cmd, byte... payload) {
		int length = payload.length + 8;
		byte[] frame = new byte[length];
		frame[0] = (byte) 0xA5;
		frame[1] = 0x5A;
		frame[2] = (byte) (length >> 8);
		frame[3] = (byte) length;
		frame[4] = (byte) cmd;
		System.arraycopy(payload, 0, frame, 5, payload.length);
		frame[length - 3] = xor(frame, 2, length - 3);
		frame[length - 2] = 0x0D;
		frame[length - 1] = 0x0A;
		return frame;
	}

	/** The reply to one request; empty for none. */
	private byte[] answer(int cmd, byte[] payload) {
		byte[] ok = { 1 };
		switch (cmd) {
			case 0x00: // hardware version
				return frame(cmd + 1, (byte) 2, (byte) 0, (byte) 1);
			case 0x02: // firmware version
				return frame(cmd + 1, (byte) 3, (byte) 2, (byte) 7);
			case 0x04:
				return frame(cmd + 1, serial);
			case 0x10: // loop (+2: to flash), antenna, read and write power in 1/100 dBm
				powers = new byte[] { (byte) (payload[0] & 1), payload[1], payload[2], payload[3], payload[4], payload[5] };
				return frame(cmd + 1, ok);
			case 0x12:
				return frame(cmd + 1, powers);
			case 0x14: // count, then 3 bytes of kHz each
				hops = payload.clone();
				return frame(cmd + 1, ok);
			case 0x16:
				return frame(cmd + 1, hops);
			case 0x20:
				System.arraycopy(payload, 0, gen2, 0, gen2.length);
				return frame(cmd + 1, ok);
			case 0x22:
				return frame(cmd + 1, gen2);
			case 0x2C: // to flash, region
				region = payload[1];
				return frame(cmd + 1, ok);
			case 0x2E:
				return frame(cmd + 1, (byte) 1, region);
			case 0x24:
				cw = payload[0];
				return frame(cmd + 1, ok);
			case 0x26:
				return frame(cmd + 1, cw);
			case 0x32:
				return frame(cmd + 1, okWord(bandwidthHundredths));
			case 0x34:
				return frame(cmd + 1, okWord(temperatureHundredths));
			case 0x38:
				temperatureProtection = payload[0];
				return frame(cmd + 1, ok);
			case 0x3A:
				return frame(cmd + 1, (byte) 1, temperatureProtection);
			case 0x3C:
				waitMs = word(payload, 0);
				return frame(cmd + 1, ok);
			case 0x3E:
				return frame(cmd + 1, okWord(waitMs));
			case 0x40:
				return frame(cmd + 1, okWord(error));
			case 0x42:
				error = 0;
				return frame(cmd + 1, ok);
			case 0x52: // 0, to flash, profile
				linkProfile = payload[2];
				return frame(cmd + 1, ok);
			case 0x54:
				return frame(cmd + 1, (byte) 1, payload[0], linkProfile);
			case 0x80: { // timeout (2 bytes); an empty reply when no tag answers
				List<UhfTags.Tag> tags = field.inventory();
				return frame(cmd + 1, tags.isEmpty() ? new byte[0] : inventoried(tags.get(0)));
			}
			case 0x82: { // rounds (2 bytes)
				int rounds = word(payload, 0);
				stopInventory();
				Thread thread = new Thread(() -> runInventory(rounds), "UhfModuleE inventory");
				thread.setDaemon(true);
				inventory = thread;
				thread.start();
				return new byte[0];
			}
			case 0x8C:
				stopInventory();
				return frame(cmd + 1, ok);
			case 0x84:
			case 0x86:
			case 0x88:
			case 0x8A:
			case 0x8E:
				try {
					return frame(cmd + 1, cmd == 0x8E ? fastReadTid(payload) : access(cmd, payload));
				} catch (UhfTags.TagError e) {
					error = e.code;
					return frame(FAILED, (byte) e.code);
				}
			default:
				return frame(FAILED);
		}
	}

	/**
	 * Read (password, mask, bank, word address, words: answers 1, bank, words, data), write
	 * (password, mask, bank, word address, byte count, data), lock (password, mask, the 3-byte Gen2
	 * lock payload) or kill (kill password, mask).
	 */
	private byte[] access(int cmd, byte[] payload) throws UhfTags.TagError {
		byte[] password = Arrays.copyOfRange(payload, 0, 4);
		int maskEnd = 8 + ((payload[7] & 0xFF) + 7) / 8;
		UhfTags.Tag tag = select(Arrays.copyOfRange(payload, 4, maskEnd));
		int at = maskEnd;
		switch (cmd) {
			case 0x84:
				return read(tag, password, payload[at], word(payload, at + 1), word(payload, at + 3));
			case 0x86: {
				int count = word(payload, at + 3);
				tag.write(password, payload[at], word(payload, at + 1),
						Arrays.copyOfRange(payload, at + 5, at + 5 + count));
				return new byte[] { 1 };
			}
			case 0x88:
				tag.lock(password, ((payload[at] & 0xFF) << 16) | ((payload[at + 1] & 0xFF) << 8) | (payload[at + 2] & 0xFF));
				return new byte[] { 1 };
			default:
				tag.kill(password);
				return new byte[] { 1 };
		}
	}

	/** A read's reply: 1, bank, words, data. */
	private static byte[] read(UhfTags.Tag tag, byte[] password, int bank, int wordPtr, int words) throws UhfTags.TagError {
		byte[] read = tag.read(password, bank, wordPtr, words);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		out.write(new byte[] { 1, (byte) bank, (byte) (read.length / 2), (byte) (read.length / 2 >> 8) }, 0, 4);
		out.write(read, 0, read.length);
		return out.toByteArray();
	}

	/** The first live tag's TID words, answered as a read. */
	private byte[] fastReadTid(byte[] payload) throws UhfTags.TagError {
		List<UhfTags.Tag> tags = field.inventory();
		if (tags.isEmpty()) {
			throw new UhfTags.TagError(UhfTags.NO_REPLY);
		}
		return read(tags.get(0), new byte[4], UhfTags.TID, word(payload, 0), word(payload, 2));
	}

	private static int word(byte[] bytes, int at) {
		return (bytes[at] & 0xFF) | ((bytes[at + 1] & 0xFF) << 8);
	}

	/** A getter's reply of one word: 1, then the word, low byte first. */
	private static byte[] okWord(int v) {
		return new byte[] { 1, (byte) v, (byte) (v >> 8) };
	}

	/** An inventoried tag: UII, RSSI, antenna 1. */
	private byte[] inventoried(UhfTags.Tag tag) {
		byte[] uii = tag.uii();
		byte[] payload = Arrays.copyOf(uii, uii.length + 3);
		payload[uii.length] = (byte) rssiTenthDbm;
		payload[uii.length + 1] = (byte) (rssiTenthDbm >> 8);
		payload[uii.length + 2] = 1;
		return payload;
	}

	/** The first live tag whose bank holds the mask's bits. */
	private UhfTags.Tag select(byte[] mask) throws UhfTags.TagError {
		int pointer = ((mask[1] & 0xFF) << 8) | (mask[2] & 0xFF);
		int bits = mask[3] & 0xFF;
		for (UhfTags.Tag tag : field.inventory()) {
			byte[] bank = tag.bank(mask[0]);
			boolean matches = pointer + bits <= bank.length * 8;
			for (int i = 0; matches && i < bits; i++) {
				int p = pointer + i;
				matches = ((bank[p / 8] >> (7 - p % 8)) & 1) == ((mask[4 + i / 8] >> (7 - i % 8)) & 1);
			}
			if (matches) {
				return tag;
			}
		}
		throw new UhfTags.TagError(UhfTags.NO_REPLY);
	}

	private void runInventory(int rounds) {
		try {
			for (int round = 0; rounds == 0 || round < rounds; round++) {
				for (UhfTags.Tag tag : field.inventory()) {
					write(frame(0x83, inventoried(tag)));
				}
				Thread.sleep(waitMs);
			}
		} catch (InterruptedException | IOException e) {
			// stopped, or the relay ended
		}
	}

	private void stopInventory() {
		Thread running = inventory;
		if (running != null) {
			running.interrupt();
			try {
				running.join(1000);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		}
	}
}
