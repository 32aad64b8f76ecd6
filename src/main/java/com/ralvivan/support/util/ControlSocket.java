/*
 * Opens a TCP connection in the constructor, then wraps its streams once in a line-oriented text
 * writer and reader that use the platform default charset. Callers send text with the write
 * methods, each of which flushes at once. They read blocks of characters with readString or
 * readChars and release everything with closeAll.
 */
package com.ralvivan.support.util;

import android.util.Log;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;
import java.nio.CharBuffer;

public class ControlSocket extends Socket {
	private final static String TAG = "MySocket";
	private OutputStream outStream = null;
	private InputStream inStream = null;
	private BufferedReader reader = null;
	private PrintWriter writer = null;

	public ControlSocket(String dstName, int dstPort) throws UnknownHostException,
			IOException {
		super(dstName, dstPort);
		outStream = getOutputStream();
		inStream = getInputStream();
		// Autoflush only applies to println, which is why the print-based write methods call flush
		// themselves.
		writer = new java.io.PrintWriter(new BufferedWriter(
				new OutputStreamWriter(outStream)), true);
		reader = new BufferedReader(new InputStreamReader(inStream));
	}

	public ControlSocket(String dstName, int dstPort, InetAddress localAddress,
			int localPort) throws IOException {
		super(dstName, dstPort, localAddress, localPort);
		outStream = getOutputStream();
		inStream = getInputStream();
		writer = new java.io.PrintWriter(new BufferedWriter(
				new OutputStreamWriter(outStream)), true);
		reader = new BufferedReader(new InputStreamReader(inStream));

	}

	public void writeRaw(String orderString) {
		// orderString is sent as is, with no line terminator.
		writer.print(orderString);
		writer.flush();
		Log.d(TAG, orderString);
	}
	
	public void writeLine(String orderString) {
		writer.println(orderString);
		writer.flush();
		Log.d(TAG, orderString);
	}

	public void writeChar(char orderChar) {
		writer.print(orderChar);
		writer.flush();
	}

	/**
	 * Allocates a buffer of capicity chars, fills it with one read and returns just the chars
	 * read; at end of stream nothing is added, giving an empty string, and a negative capicity
	 * throws.
	 */
	public String readString(int capicity) throws InterruptedException,
			IOException {
		CharBuffer cb = CharBuffer.allocate(capicity);
		if (cb != null) {
			CharBuffer cbRet = readChars(cb);
			if (cbRet != null) {
				// cb.position() counts the chars the read added: with capicity 16 and 5 chars
				// received it is 5, so the string has 5 chars, not 16.
				return new String(cbRet.array(), 0, cb.position());
			}
		}
		return null;
	}

	/**
	 * One read blocks until some input, an error or end of stream arrives, and fills at most the
	 * buffer's remaining space; it is synchronized on the socket so concurrent reads do not
	 * interleave.
	 */
	public synchronized CharBuffer readChars(CharBuffer scktCharBuffer)
			throws InterruptedException, IOException {
		reader.read(scktCharBuffer);
		return scktCharBuffer;
	}

	/**
	 * Closes the wrappers, the raw streams and the socket in that order; the first IOException
	 * skips the rest and is only logged.
	 */
	public void closeAll() {
		try {
			reader.close();
			writer.close();
			outStream.close();
			inStream.close();
			this.close();
		} catch (IOException e) {
			Log.e(TAG, "close socket failed");
		}
	}

}
