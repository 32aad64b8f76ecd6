package devices;

import com.ralvivan.support.openapi.StUhf.InterrogatorModelDs.UmdErrorCode;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the model D UHF modules (D1 and D2, told apart by the firmware version's major
 * number: below 5 is D1) on the UHF port, answering from a shared {@link UhfTags} field and its own
 * ISO 18000-6B tags. A frame is A0, length (of the bytes after it), address, command, body,
 * checksum (the two's complement of the sum of all bytes before it); a reply has the request's
 * command, and a one-byte body is a status code (StUhf's UmdErrorCode). Bytes that do not form
 * such a frame (other models' probes) are skipped. Tag accesses go to every tag in the field that
 * matches the access EPC match, one reply per tag that answered; inventories also fill the
 * inventory buffer. A reset gets no reply.
 */
public final class UhfModuleD extends SerialStandIn {
	private final int firmwareMajor;
	private final UhfTags field;
	private final Map<String, Iso18k6bTag> iso18k6bTags = new LinkedHashMap<>();
	/** The inventory buffer: UII (as hex) to the tag and its inventory count. */
	private final Map<String, Object[]> buffer = new LinkedHashMap<>();
	private volatile int power = 20;
	/**
	 * The temperature in this stub is fixed at 31 degrees and nothing changes it, so command 0x7B
	 * always answers the same value, unlike a real module, which reports what its sensor measures.
	 */
	private volatile int temperature = 31;
	private volatile byte linkProfile = (byte) 0xD1;
	/**
	 * Every tag in this stub is reported with this same RSSI, in every inventory and buffer reply,
	 * unlike a real reader, which measures each tag's signal strength as it answers.
	 */
	private volatile int rssiDbm = -50;
	private volatile byte[] epcMatch;
	private int frequencyPoint;

	private UhfModuleD(int firmwareMajor, UhfTags field) throws IOException {
		super("/dev/ttysWK2");
		this.firmwareMajor = firmwareMajor;
		this.field = field;
		start("UhfModuleD", () -> answerFrames(UhfModuleD::takeFrame,
				frame -> answer(frame[3] & 0xFF, Arrays.copyOfRange(frame, 4, frame.length - 1))));
	}

	/** A D1 module (firmware 4.x) or a D2 one (firmware 5.x). */
	public static UhfModuleD open(boolean d2, UhfTags field) throws IOException {
		return new UhfModuleD(d2 ? 5 : 4, field);
	}

	/** An ISO 18000-6B tag whose memory starts with its 8-byte UID, locked. */
	public void addIso18k6bTag(byte[] uid, int memoryBytes) {
		Iso18k6bTag tag = new Iso18k6bTag(memoryBytes);
		System.arraycopy(uid, 0, tag.memory, 0, 8);
		Arrays.fill(tag.locked, 0, 8, true);
		iso18k6bTags.put(hex(uid), tag);
	}

	public int getPower() {
		return power;
	}

	private static final class Iso18k6bTag {
		final byte[] memory;
		final boolean[] locked;

		Iso18k6bTag(int bytes) {
			memory = new byte[bytes];
			locked = new boolean[bytes];
		}
	}

	/** The first whole frame with a right checksum, dropping the bytes before it; null if none yet. */
	private static byte[] takeFrame(List<Byte> pending) {
		for (int at = 0; at + 1 < pending.size(); at++) {
			int end = at + 2 + (pending.get(at + 1) & 0xFF);
			if (pending.get(at) != (byte) 0xA0 || (pending.get(at + 1) & 0xFF) < 3 || end > pending.size()) {
				continue;
			}
			byte[] frame = new byte[end - at];
			for (int i = 0; i < frame.length; i++) {
				frame[i] = pending.get(at + i);
			}
			if (checksum(frame, frame.length - 1) == frame[frame.length - 1]) {
				pending.subList(0, end).clear();
				return frame;
			}
		}
		return null;
	}

	private static byte checksum(byte[] bytes, int length) {
		int sum = 0;
		for (int i = 0; i < length; i++) {
			sum += bytes[i];
		}
		return (byte) -sum;
	}

	private static byte[] frame(int cmd, byte... body) {
		byte[] frame = new byte[body.length + 5];
		frame[0] = (byte) 0xA0;
		frame[1] = (byte) (body.length + 3);
		frame[2] = (byte) 0xFF;
		frame[3] = (byte) cmd;
		System.arraycopy(body, 0, frame, 4, body.length);
		frame[frame.length - 1] = checksum(frame, frame.length - 1);
		return frame;
	}

	private static byte[] status(int cmd, UmdErrorCode code) {
		return frame(cmd, code.getErrorCodeAsByte());
	}

	/** The reply frames to one request. */
	private synchronized byte[] answer(int cmd, byte[] body) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		switch (cmd) {
			case 0x70: // reset: no reply
				break;
			case 0x72:
				out.write(frame(cmd, (byte) firmwareMajor, (byte) 1));
				break;
			case 0x76:
			case 0x66: // set (temporarily) the output power
				power = body[0];
				out.write(status(cmd, UmdErrorCode.command_success));
				break;
			case 0x77:
				out.write(frame(cmd, (byte) power));
				break;
			case 0x7B: // sign (1 above zero), then degrees
				out.write(frame(cmd, (byte) (temperature < 0 ? 0 : 1), (byte) Math.abs(temperature)));
				break;
			case 0x69:
				linkProfile = body[0];
				out.write(status(cmd, UmdErrorCode.command_success));
				break;
			case 0x6A:
				out.write(frame(cmd, linkProfile));
				break;
			case 0x80: { // inventory into the buffer: antenna, tags, read rate, total reads
				List<UhfTags.Tag> tags = field.inventory();
				for (UhfTags.Tag tag : tags) {
					Object[] entry = buffer.computeIfAbsent(hex(tag.uii()), k -> new Object[] { tag, 0 });
					entry[1] = (Integer) entry[1] + 1;
				}
				int n = tags.size();
				out.write(n == 0 ? status(cmd, UmdErrorCode.no_tag_error)
						: frame(cmd, (byte) 0, (byte) 0, (byte) n, (byte) 0, (byte) (10 * n), (byte) 0, (byte) 0, (byte) 0,
								(byte) n));
				break;
			}
			case 0x89:
			case 0x8B: { // real-time and session/target inventory: one frame per tag, then the summary
				List<UhfTags.Tag> tags = field.inventory();
				for (UhfTags.Tag tag : tags) {
					out.write(frame(cmd, concat(new byte[] { freqAnt() }, tag.uii(), new byte[] { (byte) (rssiDbm + 129) })));
				}
				int n = tags.size();
				out.write(frame(cmd, (byte) 0, (byte) 0, (byte) (10 * n), (byte) 0, (byte) 0, (byte) 0, (byte) n));
				break;
			}
			case 0x81: // read: bank, word address, words, access password
				access(out, cmd, Arrays.copyOfRange(body, 3, 7), body[0], body[1], body[2], null);
				break;
			case 0x82: // write: access password, bank, word address, words, data
				access(out, cmd, Arrays.copyOfRange(body, 0, 4), body[4], body[5], body[6],
						Arrays.copyOfRange(body, 7, 7 + 2 * body[6]));
				break;
			case 0x83: // lock: access password, field, type
				access(out, cmd, Arrays.copyOfRange(body, 0, 4), body[4], body[5], 0, null);
				break;
			case 0x84: // kill: kill password
				access(out, cmd, Arrays.copyOfRange(body, 0, 4), 0, 0, 0, null);
				break;
			case 0x85:
				epcMatch = body[0] == 0x01 ? null : Arrays.copyOfRange(body, 2, 2 + body[1]);
				out.write(status(cmd, UmdErrorCode.command_success));
				break;
			case 0x86:
				out.write(epcMatch == null ? frame(cmd, (byte) 0x01)
						: frame(cmd, concat(new byte[] { 0x00, (byte) epcMatch.length }, epcMatch)));
				break;
			case 0x90:
			case 0x91: { // the buffer: per tag, its count, data length, PC+EPC+CRC, RSSI, frequency/antenna, inventory count
				if (buffer.isEmpty()) {
					out.write(status(cmd, UmdErrorCode.buffer_is_empty_error));
					break;
				}
				for (Object[] entry : buffer.values()) {
					byte[] data = uiiAndCrc((UhfTags.Tag) entry[0]);
					out.write(frame(cmd, concat(new byte[] { 0, (byte) buffer.size(), (byte) data.length }, data,
							new byte[] { (byte) (rssiDbm + 129), freqAnt(), (byte) (int) (Integer) entry[1] })));
				}
				if (cmd == 0x91) {
					buffer.clear();
				}
				break;
			}
			case 0x92:
				out.write(frame(cmd, (byte) (buffer.size() >> 8), (byte) buffer.size()));
				break;
			case 0x93:
				buffer.clear();
				out.write(status(cmd, UmdErrorCode.command_success));
				break;
			case 0xB0: // 18000-6B inventory: antenna and UID per tag, then antenna and count
				for (String uid : iso18k6bTags.keySet()) {
					out.write(frame(cmd, concat(new byte[] { 0 }, unhex(uid))));
				}
				out.write(frame(cmd, (byte) 0, (byte) iso18k6bTags.size()));
				break;
			case 0xB1:
			case 0xB2:
			case 0xB3:
			case 0xB4:
				out.write(iso18k6b(cmd, body));
				break;
			default:
				out.write(status(cmd, UmdErrorCode.command_fail));
		}
		return out.toByteArray();
	}

	/**
	 * A Gen2 access to every matching tag: read (cmd 0x81), write (data), lock (field and type in
	 * bank and address) or kill. Per tag that answered: its count, data length, PC+EPC+CRC, then the
	 * read data and their length, or the tag's status code; then frequency/antenna and 1 (times
	 * done). A tag that does not answer (wrong password) gets no frame; if none answered, the one
	 * frame holds a status code.
	 */
	private void access(ByteArrayOutputStream out, int cmd, byte[] password, int bank, int address, int words,
			byte[] data) throws IOException {
		List<byte[]> bodies = new ArrayList<>();
		UmdErrorCode failure = UmdErrorCode.no_tag_error;
		for (UhfTags.Tag tag : field.inventory()) {
			if (epcMatch != null && !Arrays.equals(epcMatch, Arrays.copyOfRange(tag.uii(), 2, tag.uii().length))) {
				continue;
			}
			byte[] uiiAndCrc = uiiAndCrc(tag);
			try {
				if (cmd == 0x81) {
					byte[] read = tag.read(password, bank, address, words);
					bodies.add(concat(new byte[] { (byte) (uiiAndCrc.length + read.length) }, uiiAndCrc, read,
							new byte[] { (byte) read.length }));
					continue;
				}
				UmdErrorCode code = UmdErrorCode.command_success;
				try {
					if (cmd == 0x82) {
						tag.write(password, bank, address, data);
					} else if (cmd == 0x83) {
						tag.lock(password, lockPayload(bank, address));
					} else {
						tag.kill(password);
					}
				} catch (UhfTags.TagError e) {
					if (e.code == UhfTags.NO_REPLY) {
						throw e;
					}
					code = errorCode(e.code);
				}
				bodies.add(concat(new byte[] { (byte) uiiAndCrc.length }, uiiAndCrc,
						new byte[] { code.getErrorCodeAsByte() }));
			} catch (UhfTags.TagError e) {
				failure = errorCode(e.code);
			}
		}
		if (bodies.isEmpty()) {
			out.write(status(cmd, failure));
		}
		for (byte[] body : bodies) {
			out.write(frame(cmd, concat(new byte[] { 0, (byte) bodies.size() }, body, new byte[] { freqAnt(), 1 })));
		}
	}

	private static UmdErrorCode errorCode(int tagError) {
		switch (tagError) {
			case UhfTags.MEMORY_OVERRUN:
				return UmdErrorCode.memory_overrun_error;
			case UhfTags.MEMORY_LOCKED:
				return UmdErrorCode.memory_locked_error;
			default:
				return UmdErrorCode.access_or_password_error;
		}
	}

	/**
	 * The Gen2 lock payload of a UmdLockField (1 user, 2 TID, 3 EPC, 4 access, 5 kill password) and
	 * UmdLockType (0 unlock, 1 lock, 2 perma-unlock, 3 perma-lock).
	 */
	private static int lockPayload(int lockField, int lockType) {
		int shift = 8 - 2 * (5 - lockField);
		int action = new int[] { 0, 2, 1, 3 }[lockType];
		return (3 << (shift + 10)) | (action << shift);
	}

	/** ISO 18000-6B read, write, lock and lock query: UID, then byte address (and length, data). */
	private byte[] iso18k6b(int cmd, byte[] body) {
		Iso18k6bTag tag = iso18k6bTags.get(hex(Arrays.copyOfRange(body, 0, 8)));
		int address = body[8] & 0xFF;
		if (tag == null) {
			return status(cmd, UmdErrorCode.no_tag_error);
		}
		int length = cmd == 0xB1 || cmd == 0xB2 ? body[9] & 0xFF : 1;
		if (address + length > tag.memory.length) {
			return status(cmd, UmdErrorCode.memory_overrun_error);
		}
		switch (cmd) {
			case 0xB1:
				return frame(cmd, concat(new byte[] { 0 }, Arrays.copyOfRange(tag.memory, address, address + length)));
			case 0xB2:
				for (int i = address; i < address + length; i++) {
					if (tag.locked[i]) {
						return status(cmd, UmdErrorCode.memory_locked_error);
					}
				}
				System.arraycopy(body, 10, tag.memory, address, length);
				return frame(cmd, (byte) 0, (byte) length);
			case 0xB3: // status 00 locked now, FE already locked
				boolean was = tag.locked[address];
				tag.locked[address] = true;
				return frame(cmd, (byte) 0, (byte) (was ? 0xFE : 0x00));
			default: // status 00 unlocked, FE locked
				return frame(cmd, (byte) 0, (byte) (tag.locked[address] ? 0xFE : 0x00));
		}
	}

	/** PC and EPC, then the tag's stored CRC. */
	private static byte[] uiiAndCrc(UhfTags.Tag tag) {
		return concat(tag.uii(), Arrays.copyOfRange(tag.bank(UhfTags.EPC), 0, 2));
	}

	/** Hops over the 6-bit frequency points on antenna 0. */
	private byte freqAnt() {
		frequencyPoint = (frequencyPoint + 1) % 60;
		return (byte) (frequencyPoint << 2);
	}

	private static byte[] concat(byte[]... parts) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		for (byte[] part : parts) {
			out.write(part, 0, part.length);
		}
		return out.toByteArray();
	}

	private static String hex(byte[] bytes) {
		StringBuilder sb = new StringBuilder();
		for (byte b : bytes) {
			sb.append(String.format("%02X", b));
		}
		return sb.toString();
	}

	private static byte[] unhex(String hex) {
		byte[] bytes = new byte[hex.length() / 2];
		for (int i = 0; i < bytes.length; i++) {
			bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
		}
		return bytes;
	}
}
