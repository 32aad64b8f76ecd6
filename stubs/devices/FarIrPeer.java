package devices;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

/**
 * Stand-in for the far-IR peer at the other end of /dev/ttysWK2 (the module port's UHF/far-IR
 * tty). The SDK hands out raw streams and defines no frame, so the peer keeps every byte it
 * reads and answers each chunk by sending the same bytes back.
 */
public final class FarIrPeer extends SerialStandIn {
	public static final String PATH = "/dev/ttysWK2";

	private final ByteArrayOutputStream received = new ByteArrayOutputStream();

	private FarIrPeer() throws IOException {
		super(PATH);
		start("FarIrPeer", this::serve);
	}

	public static FarIrPeer start() throws IOException {
		return new FarIrPeer();
	}

	/** Every byte read so far. */
	public byte[] received() {
		synchronized (received) {
			return received.toByteArray();
		}
	}

	private void serve() throws IOException {
		InputStream in = pty.in();
		byte[] buffer = new byte[256];
		for (int n; (n = in.read(buffer)) >= 0;) {
			synchronized (received) {
				received.write(buffer, 0, n);
			}
			write(Arrays.copyOf(buffer, n));
		}
	}
}
