package com.ralvivan.support.util;

import com.ralvivan.support.util.SerialPortImpl.TermiosConfigurator.CharSize;
import com.ralvivan.support.util.SerialPortImpl.TermiosConfigurator.Parity;
import com.ralvivan.support.util.SerialPortImpl.TermiosConfigurator.StopBits;

import java.io.FileDescriptor;
import java.io.IOException;

/**
 * Static entry points for opening, closing and polling serial devices. Each call forwards to
 * SerialPortImpl, so the handling of bad input is decided there.
 */
public final class SerialPort {

	/**
	 * Immutable line settings for open(Attribution). Only the path is checked. Data bits, parity
	 * and stop bits may be null, which is what the three-argument factory leaves them as.
	 */
	public static final class Attribution {

		private final String path;
		private final int baudRate;
		private final int flags;
		private final CharSize csize;
		private final Parity parity;
		private final StopBits stopBits;

		private Attribution(String name, int baudRate, int flags, CharSize csize, Parity parity, StopBits stopBits) {
			// A missing path is rejected here, so path() never returns null.
			if (name == null)
				throw new IllegalArgumentException();
			this.path = name;
			this.baudRate = baudRate;
			this.flags = flags;
			this.csize = csize;
			this.parity = parity;
			this.stopBits = stopBits;
		}

		public static Attribution newInstanceOf(String name, int baudRate, int flags, CharSize csize, Parity parity, StopBits stopBits) {
			return new Attribution(name, baudRate, flags, csize, parity, stopBits);
		}

		public static Attribution newInstanceOf(String name, int baudRate, int flags) {
			return new Attribution(name, baudRate, flags, null, null, null);
		}

		public String path() {
			return path;
		}

		public int bandrate() {
			return baudRate;
		}

		public int flags() {
			return flags;
		}

		public CharSize csize() {
			return csize;
		}

		public Parity parity() {
			return parity;
		}

		public StopBits stopBits() {
			return stopBits;
		}

		@Override
		public String toString() {
			// The flags value is not part of this text.
			return "path:" + path + "," + "bandrate:" + baudRate + "," + "size:" + csize + "," + "parity:" + parity + "," + "stopbit:" + stopBits;
		}
	}

	/**
	 * Passes only path, speed and open flags. Data bits, parity and stop bits are not given.
	 */
	public static FileDescriptor open(String name, int baudRate, int flags) throws IOException, IllegalStateException {
		return SerialPortImpl.open(name, baudRate, flags);
	}

	public static FileDescriptor open(Attribution ad) throws IOException, IllegalStateException {
		// A null ad throws NullPointerException before any device is opened.
		return SerialPortImpl.open(ad.path, ad.baudRate, ad.flags, ad.csize, ad.parity, ad.stopBits);
	}

	public static FileDescriptor open(String name, int baudRate, int flags, CharSize csize, Parity parity, StopBits stopBits) throws IOException, IllegalStateException {
		return SerialPortImpl.open(name, baudRate, flags, csize, parity, stopBits);
	}

	public static void close(FileDescriptor fileDescriptor) {
		SerialPortImpl.close(fileDescriptor);
	}

	/**
	 * Splits the millisecond timeout into seconds and microseconds for select, e.g. 2500 ms gives
	 * 2 s and 500000 µs. Returns true only on Succeed, so both a timeout and a failure give false.
	 */
	public static boolean waitReadable(FileDescriptor read, long waingTimeByMs) {
		return select(new FileDescriptor[] { read }, null, null, waingTimeByMs / 1000, waingTimeByMs % 1000 * 1000).getState() == SelectResult.State.Succeed;
	}

	/**
	 * Waits until some of the given descriptors become readable.
	 * 
	 * @param waingTimeByMs
	 *            timeout in milliseconds
	 * @param reads
	 *            descriptors to watch for reading
	 * @return the descriptors ready for reading, an empty array on timeout, or
	 *         null on failure or when none is reported ready
	 */
	public static FileDescriptor[] selectReadable(long waingTimeByMs, FileDescriptor... reads) {
		// Stays null on Failed and on Succeed with nothing readable. Callers must tell null
		// (failure or nothing ready) from an empty array (timeout).
		FileDescriptor[] readRsrz = null;
		final SelectResult sr;

		sr = select(reads, null, null, waingTimeByMs / 1000, waingTimeByMs % 1000 * 1000);

		if (sr.getState() == SelectResult.State.Succeed) {
			if (sr.isSomeFilesReadyForRead()) {
				readRsrz = sr.getFdsReadyForRead();
			}
		} else if (sr.getState() == SelectResult.State.Timeout) {
			readRsrz = new FileDescriptor[] {};
		}
		return readRsrz;
	}

	public static SelectResult select(FileDescriptor[] readfds, FileDescriptor[] writefds, FileDescriptor[] exceptfds, long waingTimeByS, long waingTimeByUs) {
		return SerialPortImpl.select(readfds, writefds, exceptfds, waingTimeByS, waingTimeByUs);
	}

	public static SelectResult selectMs(FileDescriptor[] readfds, FileDescriptor[] writefds, FileDescriptor[] exceptfds, long waingTimeByMs) {
		// Same conversion as waitReadable: 1250 ms becomes 1 s plus 250000 µs.
		return SerialPortImpl.select(readfds, writefds, exceptfds, waingTimeByMs / 1000, waingTimeByMs % 1000 * 1000);
	}

	public static final class NativeFunctions {

		static {
			// The library is loaded when this class is initialized, that is on first use of one of
			// its static members. It must be loaded before any native method here runs.
			System.loadLibrary("StSerialPort");
		}

		/**
		 * Bit flags for open, combined with |, e.g. O_RDWR | O_NOCTTY gives 258. The access mode
		 * is the low two bits, read with flags & O_ACCMODE.
		 */
		public static class Open {
			/** Open for reading only. */
			public static final int O_RDONLY = 0;

			/** Open for writing only. */
			public static final int O_WRONLY = 1;

			/** Open for reading and writing. */
			public static final int O_RDWR = 2;

			/** Mask for file access modes. */
			public static final int O_ACCMODE = 3;

			/** Create file if it doesn't exist. */
			public static final int O_CREAT = 64;

			/** Fail if file already exists. */
			public static final int O_EXCL = 128;

			/** Open does not cause the terminal device to become the controlling terminal for the process. */
			public static final int O_NOCTTY = 256;

			/** Truncate file to zero length. */
			public static final int O_TRUNC = 512;

			/** Writes append to the file. */
			public static final int O_APPEND = 1024;

			/** Non-blocking I/O. */
			public static final int O_NONBLOCK = 2048;

			/** Synchronized I/O. */
			public static final int O_SYNC = 4096;

			/** Signal-driven I/O. */
			public static final int FASYNC = 8192;

			/** Direct I/O. */
			public static final int O_DIRECT = 65536;

			/** Large file support. */
			public static final int O_LARGEFILE = 131072;

			/** Fail if not a directory. */
			public static final int O_DIRECTORY = 16384;

			/** Don't follow symbolic links. */
			public static final int O_NOFOLLOW = 32768;

			/** Do not update the file's last access time. */
			public static final int O_NOATIME = 262144;
		}

		public static class Tcsetattr {

			public static final int TCSANOW = 0x5402;
		}

		public static class Tcflush {

			/** Discard data received but not yet read. */
			public static final int TCIFLUSH = 0;
			/** Discard data written but not yet sent. */
			public static final int TCOFLUSH = 1;
			/** Discard all pending data. */
			public static final int TCIOFLUSH = 2;
		}

		/**
		 * Native entry points. Each static method of NativeFunctions below forwards to the method
		 * of the same name here, with the same arguments.
		 */
		public static final class V0 {

			public static class Termios {
				int c_iflag;/* input mode flags */
				int c_oflag;/* output mode flags */
				int c_cflag;/* control mode flags */
				int c_lflag;/* local mode flags */
				byte c_line; /* line discipline */
				byte[] c_cc = {19}/* control characters */;
			}

			public static class Flock {

				short l_type; /* Type of lock: F_RDLCK, F_WRLCK, F_UNLCK */
				short l_whence; /* How to intepret l_start */
				long l_start; /* Starting offset for lock */
				long l_len; /* Number of bytes to lock */
				int l_pid; /* PID of process blocking our lock (F_GETLK only) */
			}

			public static native int getVersion();

			public static native int open(String fullPathName, int flags);

			public static native int tcgetattr(int fd, Termios cfg);

			public static native int tcsetattr(int fd, int xxopt, Termios cfg);

			public static native int cfmakeraw(Termios cfg);

			public static native int cfgetispeed(Termios cfg);

			public static native int cfgetospeed(Termios cfg);

			public static native int cfsetispeed(Termios cfg, int speedFlag);

			public static native int cfsetospeed(Termios cfg, int speedFlag);

			public static native int tcflow(int fd, int action);

			public static native int tcflush(int fd, int xxqueue);

			public static native int close(int fd);

			public static native int flock(int fd, int operation);

			public static native int fcntl(int fd, int cmd, long arg);

			public static native int fcntl(int fd, int cmd, Flock arg);

			/*
			 * select 
			 * int select(int nfds, fd_set *readfds, fd_set *writefds, fd_set *exceptfds, struct timeval *timeout);
			 * int pselect(int nfds, fd_set *readfds, fd_set *writefds, fd_set *exceptfds, const struct timespec*timeout,const sigset_t *sigmask);
			 * FD_CLR(int fd,fd_set*set);
			 * FD_ISSET(int fd,fd_set*set);
			 * FD_SET(int fd,fd_set*set);
			 * FD_ZERO(fd_set*set);
			 */
			public static native int select(int[] readfds, int[] writefds, int[] exceptfds, long outTimeS, long outTimeUs, int[][] rslt);

			public static native int read(int fd, byte[] bs);

			public static native int write(int fd, byte[] bs);

			public static native FileDescriptor xCreateCorrespondingFileDescriptorByFd(int fd);

			public static native int xPeekFdFromCorrespondingFileDescriptor(FileDescriptor fileDescriptor);

			public static native int xGetSpeedFlag(int speedRate);

			public static native int xGetSpeedRate(int speedFlag);

			/**
			 * get the error which has occurred recently.
			 */
			public native static int errno();
		}

		public static int getVersion() {
			return V0.getVersion();
		}

		public static int open(String fullPathName, int flags) {
			return V0.open(fullPathName, flags);
		}

		public static int tcgetattr(int fd, V0.Termios cfg) {
			return V0.tcgetattr(fd, cfg);
		}

		public static int tcsetattr(int fd, int xxopt, V0.Termios cfg) {
			return V0.tcsetattr(fd, xxopt, cfg);
		}

		public static int cfmakeraw(V0.Termios cfg) {
			return V0.cfmakeraw(cfg);
		}

		public static int cfgetispeed(V0.Termios cfg) {
			return V0.cfgetispeed(cfg);
		}

		public static int cfgetospeed(V0.Termios cfg) {
			return V0.cfgetospeed(cfg);
		}

		public static int cfsetispeed(V0.Termios cfg, int speedFlag) {
			return V0.cfsetispeed(cfg, speedFlag);
		}

		public static int cfsetospeed(V0.Termios cfg, int speedFlag) {
			return V0.cfsetospeed(cfg, speedFlag);
		}

		public static int tcflow(int fd, int action) {
			return V0.tcflow(fd, action);
		}

		public static int tcflush(int fd, int xxqueue) {
			return V0.tcflush(fd, xxqueue);
		}

		public static int close(int fd) {
			return V0.close(fd);
		}

		public static int flock(int fd, int operation) {
			return V0.flock(fd, operation);
		}

		public static int fcntl(int fd, int cmd, long arg) {
			return V0.fcntl(fd, cmd, arg);
		}

		public static int fcntl(int fd, int cmd, V0.Flock arg) {
			return V0.fcntl(fd, cmd, arg);
		}

		public static int select(int[] readfds, int[] writefds, int[] exceptfds, long outTimeS, long outTimeUs, int[][] rslt) {
			return V0.select(readfds, writefds, exceptfds, outTimeS, outTimeUs, rslt);
		}

		public static int read(int fd, byte[] bs) {
			return V0.read(fd, bs);
		}

		public static int write(int fd, byte[] bs) {
			return V0.write(fd, bs);
		}

		public static FileDescriptor xCreateCorrespondingFileDescriptorByFd(int fd) {
			return V0.xCreateCorrespondingFileDescriptorByFd(fd);
		}

		public static int xPeekFdFromCorrespondingFileDescriptor(FileDescriptor fileDescriptor) {
			return V0.xPeekFdFromCorrespondingFileDescriptor(fileDescriptor);
		}

		public static int xGetSpeedFlag(int speedRate) {
			return V0.xGetSpeedFlag(speedRate);
		}

		public static int xGetSpeedRate(int speedFlag) {
			return V0.xGetSpeedRate(speedFlag);
		}

		public static int errno() {
			return V0.errno();
		}

		/**
		 * These expose the private natives getMinVersion and getMaxVersion under public names.
		 */
		public static int getMinEdition() {
			return getMinVersion();
		}

		public static int getMaxEdition() {
			return getMaxVersion();
		}

		private native static int getMaxVersion();

		private native static int getMinVersion();
	}

	/**
	 * Outcome of one select call. The constructor is package-private, so only classes in this
	 * package can supply results.
	 */
	public abstract static class SelectResult {
		public enum State {
			Failed, Timeout, Succeed
		}

		SelectResult() {
		}

		public abstract State getState();

		public abstract boolean isSomeFilesReadyForRead();

		public abstract FileDescriptor[] getFdsReadyForRead();

		public abstract boolean isSomeFilesReadyForWrite();

		public abstract FileDescriptor[] getFdsReadyForWrite();

		public abstract boolean isSomeFilesErrorOccurrd();

		public abstract FileDescriptor[] getFdsErrorOccurred();
	}
}
