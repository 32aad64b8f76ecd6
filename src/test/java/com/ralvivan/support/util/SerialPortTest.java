/*
 * Opens /dev/ttysWK2 with SerialPort at 1200 baud while a PtyDevice holds the other end, and
 * checks three things in order. Waits on an idle port time out, bytes pass raw in both directions,
 * and after close the descriptor is neither readable nor selectable.
 */
package com.ralvivan.support.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ralvivan.ProjectRunner;
import com.ralvivan.support.util.SerialPortImpl.TermiosConfigurator.CharSize;
import com.ralvivan.support.util.SerialPortImpl.TermiosConfigurator.Parity;
import com.ralvivan.support.util.SerialPortImpl.TermiosConfigurator.StopBits;

import devices.PtyDevice;

import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(ProjectRunner.class)
public class SerialPortTest {

	@Test
	public void opensAPortPassesRawBytesBothWaysWaitsWithTimeoutsAndCloses() throws Exception {
		try (PtyDevice device = PtyDevice.open("/dev/ttysWK2")) {
			FileDescriptor fd = SerialPort.open(SerialPort.Attribution.newInstanceOf("/dev/ttysWK2", 1200, 386,
					CharSize.CSize8, Parity.Event, StopBits.StopBits1));

			long start = System.nanoTime();
			assertFalse(SerialPort.waitReadable(fd, 200));
			assertEquals(0, SerialPort.selectReadable(100, fd).length);
			// waitReadable's 200 ms plus selectReadable's 100 ms must have passed; 290 leaves 10
			// ms of slack for clock granularity.
			assertTrue((System.nanoTime() - start) / 1000000 >= 290);

			// raw line: no CR/LF translation, no flow-control characters taken out
			byte[] fromDevice = { 0x0d, 0x0a, 0x11, 0x13, (byte) 0xff };
			device.out().write(fromDevice);
			assertTrue(SerialPort.waitReadable(fd, 2000));
			assertArrayEquals(new FileDescriptor[] { fd }, SerialPort.selectReadable(2000, fd));
			byte[] read = new byte[fromDevice.length];
			// One read may return fewer bytes than were sent, so the loop reads until all five
			// have arrived.
			for (int n = 0; n < read.length;)
				n += new FileInputStream(fd).read(read, n, read.length - n);
			assertArrayEquals(fromDevice, read);

			new FileOutputStream(fd).write(new byte[] { 0x0a, 0x03, (byte) 0x80 });
			byte[] written = new byte[3];
			for (int n = 0; n < written.length;)
				n += device.in().read(written, n, written.length - n);
			assertArrayEquals(new byte[] { 0x0a, 0x03, (byte) 0x80 }, written);

			SerialPort.close(fd);
			assertFalse(SerialPort.waitReadable(fd, 100));
			// After close, selectReadable gives null, unlike the empty array of a plain timeout,
			// which tells a closed descriptor apart from an idle one.
			assertNull(SerialPort.selectReadable(100, fd));
		}
	}
}
