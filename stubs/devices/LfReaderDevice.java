package devices;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the LF/HF animal-tag reader module on /dev/ttysWK3 (the module port's LF tty in
 * mode Normal). It acts as one of the four reader models A to D and sends, for each tag a test
 * presents, the frame that model sends, computed from the tag's type, country, id and flags.
 * A: "$R#" (acknowledged by its echo) starts reading, "$S#" stops; B: 0xAA reads once, 0xBB is
 * answered by 0xB1; C: 0xAA starts reading, 0xBB stops and is answered by 0xB2; D: sends on its own.
 */
public final class LfReaderDevice extends SerialStandIn {

	/** One tag in the reader's field. type is 'E' (EMID) or 'F' (FDX-B); flags are model D's. */
	public static final class Tag {
		final char type;
		final int country;
		final long id;
		final boolean animal;
		final boolean dataBlock;

		public Tag(char type, int country, long id, boolean animal, boolean dataBlock) {
			this.type = type;
			this.country = country;
			this.id = id;
			this.animal = animal;
			this.dataBlock = dataBlock;
		}
	}

	public static final String PATH = "/dev/ttysWK3";

	private final char model;
	private final List<Tag> field = new CopyOnWriteArrayList<>();
	private volatile boolean reading;

	private LfReaderDevice(char model) throws IOException {
		super(PATH);
		this.model = model;
		start("LfReaderDevice", this::serve);
	}

	/** Starts a reader acting as model 'A', 'B', 'C' or 'D'. */
	public static LfReaderDevice start(char model) throws IOException {
		return new LfReaderDevice(model);
	}

	/** Puts a tag into the field; a reading reader (or model D, which always reads) reports it at once. */
	public void present(Tag tag) throws IOException {
		field.add(tag);
		if (reading || model == 'D') {
			send(frame(tag));
		}
	}

	private void serve() throws IOException {
		InputStream in = pty.in();
		StringBuilder text = new StringBuilder();
		for (int b; (b = in.read()) >= 0;) {
			if (model == 'A') {
				text.append((char) b);
				if (b != '#') continue;
				String cmd = text.substring(Math.max(0, text.lastIndexOf("$")));
				text.setLength(0);
				send(cmd.getBytes());
				reading = cmd.equals("$R#");
				if (reading) sendField();
			} else if (b == 0xAA) {
				reading = model == 'C';
				sendField();
			} else if (b == 0xBB) {
				reading = false;
				send(new byte[]{(byte) (model == 'B' ? 0xB1 : 0xB2)});
			}
		}
	}

	private void sendField() throws IOException {
		for (Tag tag : field) {
			send(frame(tag));
		}
	}

	/** One frame a write, with a gap, so that the SDK reads each frame as one chunk. */
	private void send(byte[] frame) throws IOException {
		synchronized (pty) {
			write(frame);
			try {
				Thread.sleep(50);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		}
	}

	private byte[] frame(Tag tag) {
		switch (model) {
		case 'A': {
			String body = tag.type + String.format("%03d%012d", tag.country, tag.id);
			int xor = 0;
			for (char c : body.toCharArray()) xor ^= c;
			return ("$" + body + String.format("%02X", xor) + "#").getBytes();
		}
		case 'B': {
			byte[] f = new byte[8];
			for (int i = 0; i < 2; i++) f[i] = (byte) (tag.country >> (8 * i));
			for (int i = 0; i < 5; i++) f[2 + i] = (byte) (tag.id >> (8 * i));
			for (int i = 0; i < 7; i++) f[7] ^= f[i];
			return f;
		}
		case 'C': {
			byte[] f = new byte[6];
			for (int i = 0; i < 5; i++) {
				f[i] = (byte) (tag.id >> (8 * (4 - i)));
				f[5] ^= f[i];
			}
			return f;
		}
		default: {
			String fields = lowDigitFirst(tag.id, 10) + lowDigitFirst(tag.country, 4)
					+ (tag.dataBlock ? "1" : "0") + (tag.animal ? "1" : "0") + "0000" + "000000";
			byte[] f = new byte[30];
			f[0] = 0x02;
			System.arraycopy(fields.getBytes(), 0, f, 1, 26);
			for (int i = 1; i < 27; i++) f[27] ^= f[i];
			f[28] = (byte) ~f[27];
			f[29] = 0x03;
			return f;
		}
		}
	}

	/** Hex digits of value, least significant first, as model D sends its fields. */
	private static String lowDigitFirst(long value, int digits) {
		String hex = String.format("%0" + digits + "X", value);
		return new StringBuilder(hex).reverse().toString();
	}
}
