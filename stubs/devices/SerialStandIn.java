package devices;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Test harness: the base of the device stand-ins on a serial port. It opens a {@link PtyDevice} at
 * the path the code fixes, runs the stand-in's loops on daemon threads until the relay ends (the
 * end of the stream, or an IOException: close() was called), writes each reply in one write, and on
 * close() interrupts those threads and closes the pty.
 */
public abstract class SerialStandIn implements AutoCloseable {

	/** A loop of a stand-in; it ends by returning, or by an IOException or InterruptedException. */
	interface Loop {
		void run() throws IOException, InterruptedException;
	}

	/** The reply (empty for none) to one whole request frame. */
	interface Answer {
		byte[] to(byte[] frame) throws IOException;
	}

	/** Cuts the first whole request frame from the bytes read so far, dropping what it consumes; null if none yet. */
	interface Framing {
		byte[] takeFrame(List<Byte> pending);
	}

	final PtyDevice pty;
	private final List<Thread> threads = new CopyOnWriteArrayList<>();

	SerialStandIn(String path) throws IOException {
		pty = PtyDevice.open(path);
	}

	/** Runs loop on a daemon thread that close() interrupts; called once the stand-in's fields are set. */
	final void start(String name, Loop loop) {
		Thread thread = new Thread(() -> {
			try {
				loop.run();
			} catch (IOException | InterruptedException e) {
				// The relay ended: close() was called.
			}
		}, name);
		thread.setDaemon(true);
		threads.add(thread);
		thread.start();
	}

	/** Sends bytes to the code in one write, one writer at a time. */
	final synchronized void write(byte[] bytes) throws IOException {
		pty.out().write(bytes);
	}

	/** Reads the code's bytes in chunks and writes the answer to each frame that framing cuts from them. */
	final void answerFrames(Framing framing, Answer answer) throws IOException {
		InputStream in = pty.in();
		List<Byte> pending = new ArrayList<>();
		byte[] chunk = new byte[256];
		for (int n; (n = in.read(chunk)) >= 0;) {
			for (int i = 0; i < n; i++) {
				pending.add(chunk[i]);
			}
			for (byte[] frame; (frame = framing.takeFrame(pending)) != null;) {
				write(answer.to(frame));
			}
		}
	}

	/** Skips to the next start byte and reads the frame that it begins into frame; false at the end of the stream. */
	static boolean readFrame(InputStream in, int start, byte[] frame) throws IOException {
		for (int b; (b = in.read()) >= 0;) {
			if (b == start) {
				frame[0] = (byte) b;
				return readFully(in, frame, 1, frame.length - 1);
			}
		}
		return false;
	}

	/** Reads count bytes into into from offset; false at the end of the stream. */
	static boolean readFully(InputStream in, byte[] into, int offset, int count) throws IOException {
		for (int i = offset; i < offset + count; i++) {
			int b = in.read();
			if (b < 0) {
				return false;
			}
			into[i] = (byte) b;
		}
		return true;
	}

	@Override
	public void close() throws IOException {
		for (Thread thread : threads) {
			thread.interrupt();
		}
		pty.close();
	}
}
