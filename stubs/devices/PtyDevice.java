package devices;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Paths;
import java.util.concurrent.TimeUnit;

/**
 * Test harness standing in for the wire to a terminal module: a fresh pseudo-terminal whose slave
 * end is linked at the path the code fixes (e.g. /dev/ttysWK2), so the code opens it as its serial
 * port. A python3 relay (its pty module needs nothing installed) holds the master end and passes
 * the bytes through its standard streams: in() reads what the code wrote, out() writes what the
 * code reads. close() ends the relay and removes the link and the folders made for it.
 */
public final class PtyDevice implements AutoCloseable {

	/** Opens a pty, sets the slave raw, prints its name, then relays master <-> stdin/stdout. */
	private static final String RELAY = String.join("\n",
			"import os, pty, select, sys, tty",
			"m, s = pty.openpty()",
			"tty.setraw(s)",
			"sys.stdout.write(os.ttyname(s) + '\\n'); sys.stdout.flush()",
			"while True:",
			"    r = select.select([0, m], [], [])[0]",
			"    if 0 in r:",
			"        d = os.read(0, 4096)",
			"        if not d: break",
			"        os.write(m, d)",
			"    if m in r:",
			"        os.write(1, os.read(m, 4096))");

	private final Process relay;
	private final FixedLink link;
	private final OutputStream out;

	private PtyDevice(Process relay, FixedLink link) {
		this.relay = relay;
		this.link = link;
		final OutputStream stdin = relay.getOutputStream();
		this.out = new OutputStream() {
			@Override
			public void write(int b) throws IOException {
				write(new byte[] { (byte) b }, 0, 1);
			}

			@Override
			public void write(byte[] b, int off, int len) throws IOException {
				stdin.write(b, off, len);
				stdin.flush();
			}
		};
	}

	public static PtyDevice open(String fixedPath) throws IOException {
		Process relay = new ProcessBuilder("python3", "-u", "-c", RELAY).redirectError(ProcessBuilder.Redirect.INHERIT).start();
		try {
			return new PtyDevice(relay, new FixedLink(Paths.get(fixedPath), Paths.get(readLine(relay.getInputStream()))));
		} catch (IOException | RuntimeException e) {
			relay.destroyForcibly();
			throw e;
		}
	}

	/** Reads the relay's first line byte by byte, so no device byte is taken by a buffer. */
	private static String readLine(InputStream in) throws IOException {
		StringBuilder line = new StringBuilder();
		for (int c; (c = in.read()) != '\n';) {
			if (c < 0)
				throw new IOException("pty relay did not start");
			line.append((char) c);
		}
		return line.toString();
	}

	/** Bytes the code wrote to the serial port. */
	public InputStream in() {
		return relay.getInputStream();
	}

	/** Bytes the code will read from the serial port. */
	public OutputStream out() {
		return out;
	}

	@Override
	public void close() throws IOException {
		try {
			link.close();
		} finally {
			relay.destroyForcibly();
			try {
				relay.waitFor(2, TimeUnit.SECONDS);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		}
	}
}
