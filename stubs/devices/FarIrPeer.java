package devices;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stand-in for the far-IR peer at the other end of /dev/ttysWK2 (the module port's UHF/far-IR
 * tty). The SDK hands out raw streams and defines no frame, so the peer keeps every byte it
 * reads and answers each chunk by sending the same bytes back.
 */
public final class FarIrPeer implements AutoCloseable {
	public static final String PATH = "/dev/ttysWK2";

	private final PtyDevice pty;
	private final ByteArrayOutputStream received = new ByteArrayOutputStream();
	private volatile boolean closed;

	private FarIrPeer() throws IOException {
		pty = PtyDevice.open(PATH);
		Thread thread = new Thread(this::serve, "FarIrPeer");
		thread.setDaemon(true);
		thread.start();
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

	public void close() throws IOException {
		closed = true;
		pty.close();
	}

	private void serve() {
		InputStream in = pty.in();
		OutputStream out = pty.out();
		byte[] buffer = new byte[256];
		while (!closed) {
			try {
				int n = in.read(buffer);
				if (n < 0) return;
				synchronized (received) {
					received.write(buffer, 0, n);
				}
				out.write(buffer, 0, n);
				out.flush();
			} catch (IOException e) {
				// no host on the line (between two opens) or the pty was closed
				try {
					Thread.sleep(10);
				} catch (InterruptedException ie) {
					return;
				}
			}
		}
	}
}
