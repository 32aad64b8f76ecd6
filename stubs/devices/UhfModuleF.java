package devices;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the model-F UHF module, a module run through its MAC registers, on the UHF port. It
 * holds a register map and answers each 8-byte frame in the layout of MacRegisterFrame (little
 * endian: Type bit 0, 0 read and 1 write; address bits 16-27, or 16-31 for HST_CMD 0xF000; data
 * bits 32-63) with one reply of the same layout: a read gets the register word, a write stores the
 * word and gets MACERR_SUCCESS (0) as its data. Words written to HST_CMD are also kept as commands.
 */
public final class UhfModuleF extends SerialStandIn {
	private static final int HST_CMD = 0xF000;

	private final Map<Integer, Integer> registers = new ConcurrentHashMap<>();
	private final List<Integer> commands = new CopyOnWriteArrayList<>();

	private UhfModuleF(String fixedPath) throws IOException {
		super(fixedPath);
		start("UhfModuleF", this::serve);
	}

	public static UhfModuleF open(String fixedPath) throws IOException {
		return new UhfModuleF(fixedPath);
	}

	public void setRegister(int address, int value) {
		registers.put(address, value);
	}

	/** Null for a register nobody set or wrote. */
	public Integer getRegister(int address) {
		return registers.get(address);
	}

	/** The host commands written to HST_CMD, in order. */
	public List<Integer> getCommands() {
		return commands;
	}

	private void serve() throws IOException {
		final InputStream in = pty.in();
		final byte[] frame = new byte[8];
		while (readFully(in, frame, 0, frame.length)) {
			long word = 0;
			for (int i = frame.length - 1; i >= 0; i--) {
				word = (word << 8) | (frame[i] & 0xFF);
			}
			final boolean write = (word & 1) != 0;
			final int address16 = (int) (word >>> 16) & 0xFFFF;
			final int address = address16 == HST_CMD ? HST_CMD : address16 & 0x0FFF;
			int data = (int) (word >>> 32);
			if (write) {
				registers.put(address, data);
				if (address == HST_CMD) {
					commands.add(data);
				}
				data = 0;
			} else {
				data = registers.getOrDefault(address, 0);
			}
			final long reply = (write ? 1L : 0L) | ((long) address16 << 16) | ((data & 0xFFFFFFFFL) << 32);
			final byte[] bytes = new byte[8];
			for (int i = 0; i < bytes.length; i++) {
				bytes[i] = (byte) (reply >>> (8 * i));
			}
			write(bytes);
		}
	}
}
