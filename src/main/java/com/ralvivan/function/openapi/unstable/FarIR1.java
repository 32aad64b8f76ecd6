/*
 * Singleton driver for a serial port taken from SdkManager's port set. init claims and powers the
 * port, open creates one descriptor with streams on it, close releases them, and uninit powers
 * off, releases and closes. Methods synchronize on the single instance and throw
 * IllegalStateException when called out of order.
 */
package com.ralvivan.function.openapi.unstable;

import com.ralvivan.SdkManager;
import com.ralvivan.support.util.SerialPort;

import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 远端红外串口驱动
 */
public final class FarIR1 {
	public static final FarIR1 getInstance() {
		return singlton;
	}

	/**
	 * acquire the port; returns false if the port is already in use
	 *
	 * @throws IllegalStateException if init() has been invoked already
	 */
	public synchronized boolean init() {
		// A second init after a successful one throws. init returns false without powering on when
		// acquire() returns a non-empty list or the mode does not report busy afterwards.
		if (isInited) {
			throw new IllegalStateException("inited already");
		} else {
			boolean b = true;
			if (SdkManager.getInstance().getPortSet().getMode().acquire().size() != 0
					|| !SdkManager.getInstance().getPortSet().getMode().isBusy()) {
				b = false;
			} else {
				SdkManager.getInstance().getPortSet().getMode().powerOn();
				isInited = true;
			}
			return b;
		}
	}

	public synchronized void uninit() {
		// This does nothing unless the port is inited and the mode reports busy. Power-off and
		// release happen before the descriptor is closed.
		if (isInited && SdkManager.getInstance().getPortSet().getMode().isBusy()) {
			SdkManager.getInstance().getPortSet().getMode().powerOff();
			SdkManager.getInstance().getPortSet().getMode().release();
			close();
			isInited = false;
		}
	}

	public synchronized boolean open() throws IOException {
		if (!isInited) {
			throw new IllegalStateException("has not been inited");
		}
		if (mFileDescriptor != null) {
			throw new IllegalStateException("had been opened already");
		}
		// Both streams wrap this one descriptor, which is opened from the mode's attribution.
		mFileDescriptor = SerialPort.open(SdkManager.getInstance().getPortSet().getMode().getAttribution());
		mInputStream = new FileInputStream(mFileDescriptor);
		mOutputStream = new FileOutputStream(mFileDescriptor);
		return true;
	}

	public synchronized InputStream getInputStream() {
		if (!isInited) {
			throw new IllegalStateException("has not been inited");
		}
		if (mFileDescriptor == null || mInputStream == null) {
			throw new IllegalStateException("please open it first");
		}
		return mInputStream;
	}

	public synchronized OutputStream getOutputStream() {
		if (!isInited) {
			throw new IllegalStateException("has not been inited");
		}
		if (mFileDescriptor == null || mOutputStream == null) {
			throw new IllegalStateException("please open it first");
		}
		return mOutputStream;
	}

	public synchronized void close() {
		// This is a no-op when nothing is open. The descriptor is closed through SerialPort first,
		// and errors from closing the streams are printed and swallowed.
		if (mFileDescriptor != null) {
			SerialPort.close(mFileDescriptor);
			mFileDescriptor = null;
			try {
				if (mInputStream != null) {
					mInputStream.close();
					mInputStream = null;
				}
			} catch (IOException e1) {
				e1.printStackTrace();
			} catch (Exception e1) {
				e1.printStackTrace();
			}
			try {
				if (mOutputStream != null) {
					mOutputStream.close();
					mInputStream = null;
				}
			} catch (IOException e) {
				e.printStackTrace();
			} catch (Exception e1) {
				e1.printStackTrace();
			}
		}
	}

	private FarIR1() {
	}

	private static final FarIR1 singlton = new FarIR1();
	private boolean isInited = false;
	FileDescriptor mFileDescriptor;
	InputStream mInputStream;
	OutputStream mOutputStream;
}
