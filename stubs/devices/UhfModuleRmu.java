package devices;

import com.ralvivan.support.openapi.StUhf;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the model A and model B UHF modules (RMU frames) on the UHF port, answering from a
 * shared {@link UhfTags} field. A request is AA, length, command, data, 55, with FF put before any
 * AA, FF or 55 in between; the length is one byte for model A and an EBV (7 bits a byte, least
 * significant first) for model B. A reply is AA, length, command, status, payload, 55 in the same
 * way; status bit 7 means failure, bit 0 an appended error code (or, for ReadUid, the identifier).
 * Command ids are those of StUhf._StUhf_.getRmuOpCode. The version's software part is 3 bytes on
 * model B and 4 on model A. Streamed acks (inventory, filter records) follow the command's own ack
 * in the same write. After EnterSleepMode the next request only wakes the module.
 */
public final class UhfModuleRmu extends SerialStandIn {
	private final boolean modelB;
	private final UhfTags field;
	private final Map<Integer, byte[]> filters = new ConcurrentHashMap<>();
	private int selectedFrom, selectedNum;
	private volatile int power = 20;
	private volatile byte[] frequency = { 0, 1, 2, 3, 4, 5 };
	private volatile boolean asleep;

	private UhfModuleRmu(boolean modelB, UhfTags field) throws IOException {
		super("/dev/ttysWK2");
		this.modelB = modelB;
		this.field = field;
		start("UhfModuleRmu", this::serve);
	}

	/** A model B module when modelB, else a model A one. */
	public static UhfModuleRmu open(boolean modelB, UhfTags field) throws IOException {
		return new UhfModuleRmu(modelB, field);
	}

	public int getPower() {
		return power;
	}

	public boolean isAsleep() {
		return asleep;
	}

	private void serve() throws IOException {
		InputStream in = pty.in();
		ByteArrayOutputStream body = null;
		for (int b; (b = in.read()) >= 0;) {
			if (b == 0xAA) {
				body = new ByteArrayOutputStream();
			} else if (body != null && b == 0x55) {
				byte[] reply = answer(body.toByteArray());
				body = null;
				if (reply.length > 0) {
					write(reply);
				}
			} else if (body != null) {
				body.write(b == 0xFF ? in.read() : b);
			}
		}
	}

	/** The reply frames to one unescaped request body (length, command, data). */
	private byte[] answer(byte[] request) {
		if (asleep || request.length < 2) {
			asleep = false;
			return new byte[0];
		}
		int at = 1;
		while (modelB && (request[at - 1] & 0x80) != 0) {
			at++;
		}
		int cmd = request[at] & 0x7F;
		byte[] data = Arrays.copyOfRange(request, at + 1, request.length);
		StUhf.Function function = null;
		for (StUhf.Function f : StUhf.Function.values()) {
			Integer code = StUhf._StUhf_.getRlmOpCode(f);
			if (code != null && code == cmd && (modelB || !isModelBOnly(f))) {
				function = f;
			}
		}
		Reply reply = new Reply(cmd);
		try {
			if (modelB && cmd == 0x26) {
				readBanks(new Data(data), reply);
			} else if (function == null) {
				reply.fail(0);
			} else {
				serve(function, new Data(data), reply);
			}
		} catch (UhfTags.TagError e) {
			reply.fail(e.code);
		}
		return reply.frames.toByteArray();
	}

	private static boolean isModelBOnly(StUhf.Function f) {
		return f.ordinal() >= StUhf.Function.AddFilter.ordinal();
	}

	private void serve(StUhf.Function function, Data data, Reply reply) throws UhfTags.TagError {
		switch (function) {
			case GetPower:
				reply.ok(new byte[] { (byte) power });
				break;
			case SetPower:
				power = data.bytes[1];
				reply.ok();
				break;
			case GetFrequency:
				reply.ok(frequency);
				break;
			case SetFrequency:
				frequency = data.bytes.clone();
				reply.ok();
				break;
			case GetVersion:
				reply.ok(modelB ? new byte[] { 1, 0, 0, 0, 0, 2, 3, 0, 1 } : new byte[] { 1, 0, 0, 0, 0, 1, 2, 0, 0, 7 });
				break;
			case InventorySingleStep:
				reply.ok(firstTag().uii());
				break;
			case StartInventorySingleTag:
				reply.ok().ok(firstTag().uii());
				break;
			case StartInventoryWithAntiCollision:
				reply.ok();
				for (UhfTags.Tag tag : selected()) {
					reply.ok(tag.uii());
				}
				break;
			case ReadDataByUii: {
				byte[] apwd = data.next(4);
				int bank = data.next(), ptr = data.ebv(), cnt = data.next();
				byte[] read = byUii(data).read(apwd, bank, ptr, cnt);
				reply.ok(cnt == 0 ? concat(length(read), read) : read);
				break;
			}
			case ReadDataFromSingleTag: {
				byte[] apwd = data.next(4);
				int bank = data.next(), ptr = data.ebv(), cnt = data.next();
				UhfTags.Tag tag = firstTag();
				byte[] read = tag.read(apwd, bank, ptr, cnt);
				reply.ok(concat(cnt == 0 ? concat(length(read), read) : read, tag.uii()));
				break;
			}
			case WriteWordDataByUii:
			case WriteBlockDataByUii:
			case EraseDataByUii: {
				byte[] apwd = data.next(4);
				int bank = data.next(), ptr = data.ebv(), words = data.next();
				byte[] written = function == StUhf.Function.EraseDataByUii ? new byte[2 * words] : data.next(2 * words);
				byUii(data).write(apwd, bank, ptr, written);
				reply.ok();
				break;
			}
			case WriteWordDataToSingleTag:
			case WriteBlockDataToSingleTag:
			case EraseDataFromSingleTag: {
				byte[] apwd = data.next(4);
				int bank = data.next(), ptr = data.ebv(), words = data.next();
				byte[] written = function == StUhf.Function.EraseDataFromSingleTag ? new byte[2 * words]
						: data.next(2 * words);
				UhfTags.Tag tag = firstTag();
				try {
					tag.write(apwd, bank, ptr, written);
				} catch (UhfTags.TagError e) {
					// model B's block write names the tag before the code
					reply.fail(function == StUhf.Function.WriteBlockDataToSingleTag
							? concat(tag.uii(), new byte[] { (byte) e.code }) : new byte[] { (byte) e.code });
					return;
				}
				reply.ok(tag.uii());
				break;
			}
			case LockMemByUii:
			case LockMemFromSingleTag: {
				byte[] apwd = data.next(4);
				byte[] lock = data.next(3);
				UhfTags.Tag tag = function == StUhf.Function.LockMemByUii ? byUii(data) : firstTag();
				tag.lock(apwd, ((lock[0] & 0xFF) << 16) | ((lock[1] & 0xFF) << 8) | (lock[2] & 0xFF));
				reply.ok(function == StUhf.Function.LockMemByUii ? new byte[0] : tag.uii());
				break;
			}
			case KillTagByUiiWithKillPassword:
			case KillSingleTagWithKillPassword: {
				byte[] kpwd = data.next(4);
				UhfTags.Tag tag = function == StUhf.Function.KillTagByUiiWithKillPassword ? byUii(data) : firstTag();
				tag.kill(kpwd);
				reply.ok(function == StUhf.Function.KillTagByUiiWithKillPassword ? new byte[0] : tag.uii());
				break;
			}
			case AddFilter: {
				int index = data.next();
				filters.put(index, concat(new byte[] { (byte) index }, data.next(data.bytes.length - 1)));
				reply.ok();
				break;
			}
			case DeleteFilterByIndex:
				reply.status(filters.remove(data.next()) != null ? 0x00 : 0x80).payload(new byte[0]);
				break;
			case SelectFilterByIndex:
				selectedFrom = data.next();
				selectedNum = data.next();
				reply.ok();
				break;
			case GetFilterByIndex: {
				int from = data.next(), num = data.next();
				reply.ok();
				for (int index = from; index < from + num; index++) {
					if (filters.containsKey(index)) {
						reply.ok(filters.get(index));
					}
				}
				break;
			}
			case EnterSleepMode:
				asleep = true;
				reply.ok();
				break;
			case ReadUid:
				reply.status(0x01).payload(new byte[] { 0x52, 0x4D, 0x55, 0, 0, 0, 0, 0x2B });
				break;
			default: // IsReady, StopOperation: nothing runs between two requests
				reply.ok();
		}
	}

	/**
	 * Model B's user and TID read (0x26, no Function): password, bank, pointer, words, then either
	 * 3 bytes (one bank) or a second bank's part; each tag's ack holds bank, byte count and data per
	 * bank, then its UII, with status bit 0 set when two banks were read.
	 */
	private void readBanks(Data data, Reply reply) throws UhfTags.TagError {
		byte[] apwd = data.next(4);
		int bank1 = data.next(), ptr1 = data.ebv(), words1 = data.next();
		boolean two = data.bytes.length - data.at > 3;
		int bank2 = 0, ptr2 = 0, words2 = 0;
		if (two) {
			data.next(2);
			bank2 = data.next();
			ptr2 = data.ebv();
			words2 = data.next();
		}
		reply.ok();
		for (UhfTags.Tag tag : selected()) {
			byte[] read = block(bank1, tag.read(apwd, bank1, ptr1, words1));
			if (two) {
				read = concat(read, block(bank2, tag.read(apwd, bank2, ptr2, words2)));
			}
			reply.status(two ? 0x01 : 0x00).payload(concat(read, tag.uii()));
		}
	}

	private static byte[] block(int bank, byte[] data) {
		return concat(new byte[] { (byte) bank, (byte) data.length }, data);
	}

	private UhfTags.Tag firstTag() throws UhfTags.TagError {
		List<UhfTags.Tag> tags = selected();
		if (tags.isEmpty()) {
			throw new UhfTags.TagError(UhfTags.NO_REPLY);
		}
		return tags.get(0);
	}

	private UhfTags.Tag byUii(Data data) throws UhfTags.TagError {
		UhfTags.Tag tag = field.find(data.next(data.bytes.length - data.at));
		if (tag == null) {
			throw new UhfTags.TagError(UhfTags.NO_REPLY);
		}
		return tag;
	}

	/**
	 * The tags the selected filters let through (all when none of the selected indexes holds a
	 * filter). A filter: index, length, bank, bit pointer (2 bytes), bit length, mask.
	 */
	private List<UhfTags.Tag> selected() {
		List<UhfTags.Tag> tags = field.inventory();
		boolean any = false;
		for (int index = selectedFrom; index < selectedFrom + selectedNum; index++) {
			any |= filters.containsKey(index);
		}
		if (!any) {
			return tags;
		}
		tags.removeIf(tag -> {
			for (int index = selectedFrom; index < selectedFrom + selectedNum; index++) {
				byte[] f = filters.get(index);
				if (f != null && matches(tag.bank(f[2]), ((f[3] & 0xFF) << 8) | (f[4] & 0xFF), f[5] & 0xFF, f, 6)) {
					return false;
				}
			}
			return true;
		});
		return tags;
	}

	private static boolean matches(byte[] bank, int pointer, int bits, byte[] mask, int maskAt) {
		for (int i = 0; i < bits; i++) {
			int bit = pointer + i;
			if (bit / 8 >= bank.length || ((bank[bit / 8] >> (7 - bit % 8)) & 1) != ((mask[maskAt + i / 8] >> (7 - i % 8)) & 1)) {
				return false;
			}
		}
		return true;
	}

	private static byte[] length(byte[] data) {
		return new byte[] { (byte) (data.length >> 8), (byte) data.length };
	}

	private static byte[] concat(byte[] a, byte[] b) {
		byte[] ab = Arrays.copyOf(a, a.length + b.length);
		System.arraycopy(b, 0, ab, a.length, b.length);
		return ab;
	}

	/** A request's data, read in order. */
	private static final class Data {
		final byte[] bytes;
		int at;

		Data(byte[] bytes) {
			this.bytes = bytes;
		}

		int next() {
			return bytes[at++] & 0xFF;
		}

		byte[] next(int n) {
			at += n;
			return Arrays.copyOfRange(bytes, at - n, at);
		}

		int ebv() {
			int value = 0;
			for (int shift = 0;; shift += 7) {
				int b = next();
				value |= (b & 0x7F) << shift;
				if ((b & 0x80) == 0) {
					return value;
				}
			}
		}
	}

	/** The frames answering one request: its own ack, then streamed acks. */
	private final class Reply {
		final int cmd;
		final ByteArrayOutputStream frames = new ByteArrayOutputStream();
		int status;

		Reply(int cmd) {
			this.cmd = cmd;
		}

		Reply status(int value) {
			status = value;
			return this;
		}

		Reply ok() {
			return ok(new byte[0]);
		}

		Reply ok(byte[] payload) {
			return status(0x00).payload(payload);
		}

		Reply fail(int code) {
			return fail(new byte[] { (byte) code });
		}

		Reply fail(byte[] payload) {
			frames.reset();
			return status(0x81).payload(payload);
		}

		/** Appends one frame with the current status. */
		Reply payload(byte[] payload) {
			int length = 3 + payload.length;
			byte[] len = (modelB && length > 127) ? new byte[] { (byte) (((length + 1) & 0x7F) | 0x80), (byte) ((length + 1) >> 7) }
					: new byte[] { (byte) length };
			byte[] body = concat(concat(len, new byte[] { (byte) cmd, (byte) status }), payload);
			frames.write(0xAA);
			for (byte b : body) {
				if (b == (byte) 0xAA || b == (byte) 0x55 || b == (byte) 0xFF) {
					frames.write(0xFF);
				}
				frames.write(b);
			}
			frames.write(0x55);
			return this;
		}
	}
}
