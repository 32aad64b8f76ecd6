/*
 * Tests ProtocolTransceiver over a PtyDevice at /dev/ttysWK2, using a small frame format.
 * ReplyParser turns received bytes into Reply objects, EchoExecutor encodes the request and
 * decodes the Reply routed back to it, and a daemon thread answers as the device. The cases are a
 * round trip, a timeout when the device stays silent, and start throwing IOException before the
 * device exists but succeeding afterwards.
 */
package com.ralvivan.support.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.ralvivan.ProjectRunner;
import com.ralvivan.support.util.CommandExecutors.AbortableExecutor.AbortMode;
import com.ralvivan.support.util.CommandExecutors.AbortableExecutor.AbortableMode;

import android.os.SystemClock;

import devices.PtyDevice;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(ProjectRunner.class)
public class ProtocolTransceiverTest {

	private static final String PORT = "/dev/ttysWK2";

	enum Command {
		Echo
	}

	enum ResponseType {
		Reply
	}

	/** A frame is 0xA5, a length byte, then that many payload bytes. */
	static final class Reply extends ProtocolTransceiver.Response<ResponseType> {
		final byte[] payload;

		Reply(byte[] payload) {
			this.payload = payload;
		}

		@Override
		public ResponseType getType() {
			return ResponseType.Reply;
		}
	}

	static final class ReplyParser extends ProtocolTransceiver.ResponseParser<Reply> {
		@Override
		public void parse(List<Byte> pending, List<Reply> parsed) {
			// Bytes ahead of the first 0xA5 are dropped, so a frame always starts at index 0.
			while (!pending.isEmpty() && pending.get(0) != (byte) 0xA5)
				pending.remove(0);
			// Only whole frames are taken: A5 03 01 02 03 needs 2 + 3 = 5 bytes, so with four
			// pending the loop stops and they wait for the next parse call.
			while (pending.size() >= 2 && pending.size() >= 2 + pending.get(1)) {
				byte[] payload = ProtocolTransceiver.ByteArrays.unboxBytes(pending.subList(2, 2 + pending.get(1)));
				// Clearing the subList view removes the consumed frame from pending, so the next
				// pass sees the following frame at index 0.
				pending.subList(0, 2 + payload.length).clear();
				parsed.add(new Reply(payload));
			}
		}
	}

	static final class EchoExecutor extends CommandExecutors.TimedFrameExecutor<ResponseType, Reply, byte[], byte[]> {
		EchoExecutor(long timeoutMs) {
			super(timeoutMs, AbortMode.Unabort, AbortableMode.Unabortable, ResponseType.Reply);
		}

		@Override
		protected byte[] encode(byte[] payload) {
			// {1, 2, 3} becomes A5 03 01 02 03.
			return ProtocolTransceiver.ByteArrays.newBuilder().appendByte((byte) 0xA5).appendByte((byte) payload.length).append(payload).toByteArray();
		}

		@Override
		protected byte[] decode(Reply reply) {
			// A missing reply maps to null, which the silent-device test expects after the
			// timeout.
			return reply == null ? null : reply.payload;
		}
	}

	@Test
	public void aParsedResponseReachesTheExecutorThatSentTheCommand() throws Exception {
		try (PtyDevice device = PtyDevice.open(PORT)) {
			answerWithPayloadReversed(device);
			EchoExecutor echo = new EchoExecutor(2000);
			ProtocolTransceiver<Command, ResponseType, Reply> transceiver = ProtocolTransceiver
					.create(SerialPort.Attribution.newInstanceOf(PORT, 115200, 386));
			transceiver.setResponseParser(new ReplyParser()).addExecutor(Command.Echo, echo).start();
			try {
				// The device thread reverses the payload, so getting {3, 2, 1} back shows that the
				// parsed Reply was routed to this executor.
				assertArrayEquals(new byte[] { 3, 2, 1 }, echo.execute(new byte[] { 1, 2, 3 }));
			} finally {
				transceiver.stop();
			}
		}
	}

	@Test
	public void aTimedExecutorGivesNullWhenTheDeviceStaysSilent() throws Exception {
		try (PtyDevice device = PtyDevice.open(PORT)) {
			EchoExecutor echo = new EchoExecutor(300);
			ProtocolTransceiver<Command, ResponseType, Reply> transceiver = ProtocolTransceiver
					.create(SerialPort.Attribution.newInstanceOf(PORT, 115200, 386));
			transceiver.setResponseParser(new ReplyParser()).addExecutor(Command.Echo, echo).start();
			try {
				long start = SystemClock.elapsedRealtime();
				assertNull(echo.execute(new byte[] { 1 }));
				long tookMs = SystemClock.elapsedRealtime() - start;
				// The wait must last at least the 300 ms timeout and stay well under 2000 ms, so
				// the call neither returns early nor hangs.
				assertTrue("took " + tookMs + " ms", tookMs >= 300 && tookMs < 2000);
			} finally {
				transceiver.stop();
			}
		}
	}

	@Test
	public void startWorksOnceTheMissingDeviceIsThere() throws Exception {
		ProtocolTransceiver<Command, ResponseType, Reply> transceiver = ProtocolTransceiver
				.create(SerialPort.Attribution.newInstanceOf(PORT, 115200, 386));
		// With no PTY at PORT the first start throws; the same transceiver must still start once
		// the device is opened.
		assertThrows(IOException.class, transceiver::start);
		try (PtyDevice device = PtyDevice.open(PORT)) {
			transceiver.start();
			transceiver.stop();
		}
	}

	/** The device side: answers each frame with the same frame, its payload reversed. */
	private static void answerWithPayloadReversed(PtyDevice device) {
		Thread answering = new Thread(() -> {
			try {
				InputStream in = device.in();
				for (int b; (b = in.read()) >= 0;) {
					if (b != 0xA5)
						continue;
					// The byte after 0xA5 is the payload length; the inner loop keeps reading
					// because one read may return fewer bytes than asked for.
					byte[] payload = new byte[in.read()];
					for (int n = 0; n < payload.length;)
						n += in.read(payload, n, payload.length - n);
					device.out().write(new byte[] { (byte) 0xA5, (byte) payload.length });
					device.out().write(ProtocolTransceiver.ByteArrays.reverseBytes(payload));
				}
			} catch (IOException closed) {
			}
		});
		// A daemon thread still blocked in read cannot keep the JVM alive; the loop ends on end of
		// stream or an IOException.
		answering.setDaemon(true);
		answering.start();
	}
}
