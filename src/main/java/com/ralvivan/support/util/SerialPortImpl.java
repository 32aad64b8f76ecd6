/*
 * Opens serial device files through SerialPort.NativeFunctions, puts them in raw termios mode with
 * a speed and optional character size, parity and stop bits, and wraps the native descriptor
 * number in a FileDescriptor. close and select read that number back out of the FileDescriptor, so
 * they work only on descriptors produced by open or openChecked. select turns FileDescriptor
 * arrays into native number sets, calls the native select, and maps the ready numbers back to the
 * caller's own objects inside a SelectResultImpl. TermiosConfigurator edits the c_cflag bits of a
 * Termios struct before open applies it to the device.
 */
package com.ralvivan.support.util;

import java.io.FileDescriptor;
import java.io.IOException;
import java.util.HashMap;

public class SerialPortImpl {

	
	/**
	 * Passes null for every line option, so only raw mode and the speed are applied.
	 */
	static FileDescriptor open(String nameOfDeviceFile, int baudRate,
			int flags) throws IOException, IllegalStateException {
		return open(nameOfDeviceFile, baudRate, flags, null, null, null);
	}

	static FileDescriptor open(final String portPath, final int baudRate,
			final int flags, final TermiosConfigurator.CharSize csize,
			final TermiosConfigurator.Parity parity,
			final TermiosConfigurator.StopBits stopBits) throws IOException,
			IllegalStateException {
		final int baudFlag;
		final int SocketFd;
		final SerialPort.NativeFunctions.V0.Termios portTermios;
		TermiosConfigurator termiosHelper;

		// The rate is turned into a speed flag before the device is opened, so an unsupported rate
		// fails with IllegalArgumentException while there is still no descriptor to close.
		if ((baudFlag = SerialPort.NativeFunctions.xGetSpeedFlag(baudRate)) == -1) {
			throw new IllegalArgumentException();
		}

		if ((SocketFd = SerialPort.NativeFunctions.open(portPath, flags)) == -1) {
			throw new IOException("无法打开串口:" + SerialPort.NativeFunctions.errno());
		}

		// The struct is filled from the device's current settings, so raw mode and the
		// configurator change those settings rather than building them from zero.
		portTermios = new SerialPort.NativeFunctions.V0.Termios();

		if (SerialPort.NativeFunctions.tcgetattr(SocketFd, portTermios) != 0) {
			// Closes the native descriptor before throwing so a failed setup does not leave the
			// port open.
			SerialPort.NativeFunctions.close(SocketFd);
			throw new IOException("无法打开串口");
		}

		// Raw mode is applied first, so any explicit char size, parity or stop bits given below
		// override whatever raw mode sets.
		SerialPort.NativeFunctions.cfmakeraw(portTermios);

		// The configurator is created only when at least one option is given, and each option is
		// applied only if it is non-null.
		if ((csize != null) || (stopBits != null) || (parity != null)) {

			termiosHelper = new TermiosConfigurator(portTermios);

			if (csize != null) {
				termiosHelper.setCharSize(csize);
			}
			if (parity != null) {
				termiosHelper.setParity(parity);
			}
			if (stopBits != null) {
				termiosHelper.setStopBits(stopBits);
			}
		}

		// Both speeds are written into the struct only; nothing reaches the device until tcsetattr
		// below.
		SerialPort.NativeFunctions.cfsetispeed(portTermios, baudFlag);
		SerialPort.NativeFunctions.cfsetospeed(portTermios, baudFlag);

		// 0：清空输入缓冲区
		SerialPort.NativeFunctions.tcflush(SocketFd, 0);

		// 21506 即 TCSETS：立即应用新的串口设置
		if (SerialPort.NativeFunctions.tcsetattr(SocketFd, 21506, portTermios) != 0) {
			SerialPort.NativeFunctions.close(SocketFd);
			throw new IOException("无法打开串口");
		}
		// 2：清空输入与输出缓冲区
		SerialPort.NativeFunctions.tcflush(SocketFd, 2);

		// The returned FileDescriptor carries the native number that close and select later
		// recover with xPeekFdFromCorrespondingFileDescriptor.
		FileDescriptor retFd;
		if ((retFd = SerialPort.NativeFunctions
				.xCreateCorrespondingFileDescriptorByFd(SocketFd)) == null) {
			throw new IllegalStateException("串口无法被封装");
		}

		return retFd;

	}

	/**
	 * Checks the rate only when it is non-null, then opens and wraps the device without reading or
	 * writing any termios settings, so the port keeps its current configuration.
	 */
	private FileDescriptor openChecked(String nameOfDeviceFile, Integer baudRate,
			int flags, TermiosConfigurator.CharSize csize,
			TermiosConfigurator.Parity parity,
			TermiosConfigurator.StopBits stopBits) throws IOException,
			IllegalStateException {
		final int SocketFd;

		if (baudRate != null) {
			if ((Integer.valueOf(SerialPort.NativeFunctions
					.xGetSpeedFlag(baudRate.intValue()))).intValue() == -1) {
				throw new IllegalArgumentException();
			}
		}

		if ((SocketFd = SerialPort.NativeFunctions.open(nameOfDeviceFile, flags)) == -1) {
			throw new IOException("无法打开串口");
		}

		FileDescriptor retFd;
		if ((retFd = SerialPort.NativeFunctions
				.xCreateCorrespondingFileDescriptorByFd(SocketFd)) == null) {
			throw new IllegalStateException("串口无法被封装");
		}

		return retFd;
	}

	/**
	 * A null or invalid descriptor is ignored without error; otherwise the wrapped native number
	 * is closed.
	 */
	static void close(FileDescriptor fd) {
		if (fd != null && fd.valid()) {
			int cFd = SerialPort.NativeFunctions
					.xPeekFdFromCorrespondingFileDescriptor(fd);
			SerialPort.NativeFunctions.close(cFd);
		}
	}

	/**
	 * Each non-empty array is indexed by native number; an invalid descriptor (or a null one in
	 * the read array) or two entries with the same native number throw IllegalArgumentException
	 * before the native call. The timeout is given as seconds plus microseconds.
	 */
	static SelectResultImpl select(FileDescriptor[] fdsReadyForRead,
			FileDescriptor[] fdsReadyForWrite, FileDescriptor[] fdsErrorOccur,
			long second, long microsecond) {

		// Keyed by native number so that results can be mapped back: if 7 comes back in rr[0],
		// retRs gets the FileDescriptor that was registered under 7.
		HashMap<Integer, FileDescriptor> rsMap = new HashMap<Integer, FileDescriptor>();
		HashMap<Integer, FileDescriptor> wsMap = new HashMap<Integer, FileDescriptor>();
		HashMap<Integer, FileDescriptor> esMap = new HashMap<Integer, FileDescriptor>();

		int[] ir = null;
		int[] iw = null;
		int[] ie = null;
		// Reused as scratch space for each of the three key sets in turn.
		Integer[] t = null;

		if ((fdsReadyForRead != null) && (fdsReadyForRead.length > 0)) {
			int i = 0;
			for (FileDescriptor fd : fdsReadyForRead) {

				if ((fd == null) || (!fd.valid()))
					throw new IllegalArgumentException();
				i = SerialPort.NativeFunctions
						.xPeekFdFromCorrespondingFileDescriptor(fd);

				if (rsMap.containsKey(i))
					throw new IllegalArgumentException();

				rsMap.put(i, fd);
			}

		}
		if ((fdsReadyForWrite != null) && (fdsReadyForWrite.length > 0)) {
			int i = 0;
			for (FileDescriptor fd : fdsReadyForWrite) {
				if (!fd.valid()) {
					throw new IllegalArgumentException();
				}

				i = SerialPort.NativeFunctions
						.xPeekFdFromCorrespondingFileDescriptor(fd);

				if (wsMap.containsKey(i)) {
					throw new IllegalArgumentException();
				}

				wsMap.put(i, fd);
			}

		}

		if ((fdsErrorOccur != null) && (fdsErrorOccur.length > 0)) {
			int i = 0;
			for (FileDescriptor fd : fdsErrorOccur) {
				if (!fd.valid()) {
					throw new IllegalArgumentException();
				}

				i = SerialPort.NativeFunctions
						.xPeekFdFromCorrespondingFileDescriptor(fd);

				if (esMap.containsKey(i)) {
					throw new IllegalArgumentException();
				}

				esMap.put(i, fd);
			}

		}

		// A set with no descriptors stays null and is passed to the native select as null.
		if (!rsMap.isEmpty()) {
			t = rsMap.keySet().toArray(new Integer[0]);
			ir = new int[t.length];
			for (int i = 0; i < t.length; i++) {
				ir[i] = t[i].intValue();
			}
		}
		if (!wsMap.isEmpty()) {
			t = wsMap.keySet().toArray(new Integer[0]);
			iw = new int[t.length];
			for (int i = 0; i < t.length; i++) {
				iw[i] = t[i].intValue();
			}
		}

		if (!esMap.isEmpty()) {
			t = esMap.keySet().toArray(new Integer[0]);
			ie = new int[t.length];
			for (int i = 0; i < t.length; i++) {
				ie[i] = t[i].intValue();
			}
		}

		// rr[0]、rr[1]、rr[2] 分别接收读、写、异常就绪的文件标识符
		int[][] rr = new int[3][];
		int r;

		// r is the native result: a positive count of ready descriptors, 0 on timeout, negative on
		// failure.
		r = SerialPort.NativeFunctions.select(ir, iw, ie, second, microsecond, rr);

		SelectResultImpl a1;

		// On timeout or failure no arrays are built, and every getter on the result except
		// getState will throw.
		if (r <= 0) {
			a1 = new SelectResultImpl(
					SelectResultImpl.StateMapper.fromReturnCode(r), null, null,
					null);
		} else {

			FileDescriptor[] retRs = null;
			FileDescriptor[] retWs = null;
			FileDescriptor[] retEs = null;
			int i;

			if ((rr[0] != null) && (rr[0].length > 0)) {
				retRs = new FileDescriptor[rr[0].length];
				for (i = 0; i < retRs.length; i++) {
					// A number not registered in rsMap would leave a null entry here, since
					// HashMap.get returns null for a missing key.
					retRs[i] = rsMap.get(Integer.valueOf(rr[0][i]));
				}
			}

			if ((rr[1] != null) && (rr[1].length > 0)) {
				retWs = new FileDescriptor[rr[1].length];
				for (i = 0; i < retWs.length; i++) {
					retWs[i] = wsMap.get(Integer.valueOf(rr[1][i]));
				}
			}
			if ((rr[2] != null) && (rr[2].length > 0)) {
				retEs = new FileDescriptor[rr[2].length];
				for (i = 0; i < retEs.length; i++) {
					retEs[i] = esMap.get(Integer.valueOf(rr[2][i]));
				}
			}

			a1 = new SelectResultImpl(
					SelectResultImpl.StateMapper.fromReturnCode(r), retRs,
					retWs, retEs);
		}

		return a1;
	}

	/**
	 * Holds one select outcome. Null arrays become a shared empty array, getters return clones so
	 * callers cannot change the stored arrays, and every getter except getState throws
	 * IllegalStateException unless the state is Succeed.
	 */
	static final class SelectResultImpl extends SerialPort.SelectResult {

		/**
		 * One instance is shared by all results, since a zero-length array has no contents that
		 * could change.
		 */
		private final static FileDescriptor[] EMPTY_FDS = new FileDescriptor[0];

		private final State state;

		private final FileDescriptor[] readyForRead;

		private final FileDescriptor[] readyForWrite;
		private final FileDescriptor[] errorOccurred;

		private SelectResultImpl(State state, FileDescriptor[] rs,
				FileDescriptor[] ws, FileDescriptor[] es) {
			if (state == null)
				throw new NullPointerException();

			this.state = state;
			this.readyForRead = rs != null ? rs : EMPTY_FDS;
			this.readyForWrite = ws != null ? ws : EMPTY_FDS;
			this.errorOccurred = es != null ? es : EMPTY_FDS;

		}

		@Override
		public State getState() {
			return state;
		}

		@Override
		public FileDescriptor[] getFdsReadyForRead() {
			if (state != State.Succeed)
				throw new IllegalStateException("Select没有任何文件就绪");
			return readyForRead.clone();
		}

		@Override
		public FileDescriptor[] getFdsReadyForWrite() {
			if (state != State.Succeed)
				throw new IllegalStateException("Select没有任何文件就绪");
			return readyForWrite.clone();
		}

		@Override
		public FileDescriptor[] getFdsErrorOccurred() {
			if (state != State.Succeed)
				throw new IllegalStateException("Select没有任何文件就绪");
			return errorOccurred.clone();
		}

		@Override
		public boolean isSomeFilesReadyForRead() {
			if (state != State.Succeed)
				throw new IllegalStateException("Select没有任何文件就绪");
			return readyForRead != null && readyForRead.length != 0;
		}

		@Override
		public boolean isSomeFilesReadyForWrite() {
			if (state != State.Succeed)
				throw new IllegalStateException("Select没有任何文件就绪");
			return readyForWrite != null && readyForWrite.length != 0;
		}

		@Override
		public boolean isSomeFilesErrorOccurrd() {
			if (state != State.Succeed)
				throw new IllegalStateException("Select没有任何文件就绪");
			return errorOccurred != null && errorOccurred.length != 0;

		}

		private static class StateMapper {
			/**
			 * Maps the native result: 3 gives Succeed, 0 gives Timeout, -1 gives Failed.
			 */
			public static final State fromReturnCode(final int r) {
				return r > 0 ? State.Succeed : r == 0 ? State.Timeout
						: State.Failed;
			}

		}

	}

	/**
	 * Edits c_cflag of the wrapped Termios in place; the changes reach the device only when open
	 * later passes the same struct to tcsetattr.
	 */
	public final static class TermiosConfigurator {
		private final SerialPort.NativeFunctions.V0.Termios termios;

		TermiosConfigurator(final SerialPort.NativeFunctions.V0.Termios termios) {
			if (termios == null)
				throw new NullPointerException();
			this.termios = termios;
		}

		/**
		 * Clears the size field and then ORs in the chosen bits. For example, with c_cflag 0xB0
		 * and CSize7: 0xB0 & ~0x30 = 0x80, and 0x80 | 0x20 = 0xA0. A null argument throws
		 * NullPointerException from the enum switch.
		 */
		void setCharSize(final CharSize bits) {
			switch (bits) {
			case CSize5:
				termios.c_cflag &= (~CharSize.CSIZE_MASK);
				termios.c_cflag |= CharSize.CS5_BITS;
				break;
			case CSize6:
				termios.c_cflag &= (~CharSize.CSIZE_MASK);
				termios.c_cflag |= CharSize.CS6_BITS;
				break;
			case CSize7:
				termios.c_cflag &= (~CharSize.CSIZE_MASK);
				termios.c_cflag |= CharSize.CS7_BITS;
				break;
			case CSize8:
				termios.c_cflag &= (~CharSize.CSIZE_MASK);
				termios.c_cflag |= CharSize.CS8_BITS;
				break;
			default:
				throw new IllegalArgumentException();

			}
		}

		/**
		 * All three parity bits are cleared first, so moving from Mark to Odd leaves no CMSPAR
		 * behind. Event sets PARENB only, Odd adds PARODD, Mark sets all three bits, and Space
		 * sets CMSPAR and PARENB.
		 */
		void setParity(final Parity parity) {
			termios.c_cflag &= (~Parity.FLAG_PARENB);
			termios.c_cflag &= (~SerialPortImpl.TermiosConfigurator.Parity.FLAG_PARODD);
			termios.c_cflag &= (~SerialPortImpl.TermiosConfigurator.Parity.FLAG_CMSPAR);
			switch (parity) {
			case Non:
				break;
			case Odd:
				termios.c_cflag |= (Parity.FLAG_PARODD | Parity.FLAG_PARENB);
				break;
			case Event:
				termios.c_cflag |= Parity.FLAG_PARENB;
				break;
			case Mark:
				termios.c_cflag |= (Parity.FLAG_CMSPAR | Parity.FLAG_PARODD | Parity.FLAG_PARENB);
				break;
			case Space:
				termios.c_cflag |= (Parity.FLAG_CMSPAR | Parity.FLAG_PARENB);
				break;
			default:
				throw new IllegalArgumentException();
			}
		}

		/**
		 * StopBits1 clears CSTOPB and StopBits2 sets it; no other c_cflag bit is touched.
		 */
		void setStopBits(final StopBits stopBits) {
			switch (stopBits) {
			case StopBits1:
				termios.c_cflag &= ~StopBits.CSTOPB;
				break;
			case StopBits2:
				termios.c_cflag |= StopBits.CSTOPB;
				break;
			default:
				throw new IllegalArgumentException();
			}
		}

		/**
		 * The private constant is the c_cflag bit that setStopBits sets or clears.
		 */
		public static enum StopBits {

			StopBits1,
			StopBits2,
			;

			private static final int CSTOPB = 0x00000040;
		}

		/**
		 * The private constants are the c_cflag bits that setParity clears and then combines for
		 * each mode.
		 */
		public static enum Parity {
			Non,
			Odd,
			Event,
			Mark,
			Space,

			;
			private static final int FLAG_PARENB = 0x00000100;
			private static final int FLAG_PARODD = 0x00000200;
			private static final int FLAG_CMSPAR = 0x40000000;
		}

		/**
		 * CSIZE_MASK covers every CSn value, so clearing it removes any earlier size before the
		 * new bits are ORed in.
		 */
		public static enum CharSize {
			CSize5,
			CSize6,
			CSize7,
			CSize8,
			;

			private static final int CSIZE_MASK = 0x00000030;
			private static final int CS5_BITS = 0x00000000;
			private static final int CS6_BITS = 0x00000010;
			private static final int CS7_BITS = 0x00000020;
			private static final int CS8_BITS = 0x00000030;

		}

	}

}
