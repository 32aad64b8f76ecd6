/*
 * Cross-process lock built on an Android LocalServerSocket: only one socket at a time can bind the
 * name "MockMutexByLsc." plus the path, so holding an open socket means holding the lock, and
 * closing it releases the lock. The socket field is the only state, and every method synchronizes
 * on the instance. tryLock is not reentrant; a second call on the same instance returns false, so
 * counting is left to callers such as CountedMutex.
 */
package com.ralvivan;

import android.net.LocalServerSocket;

import com.ralvivan.support.util.SenterLog;

import java.io.IOException;

final class LocalMutex {

	private static final String TAG = "MockMutexByLsc";

	private final String path;

	private LocalServerSocket socket;

	LocalMutex(String path) {
		this.path = path;
	}

	/**
	 * 尝试获取锁,获取的锁需要用unlock释放
	 *
	 * @return false 此mutex已经被锁
	 */
	public synchronized boolean tryLock() {
		if (socket != null) {
			SenterLog.verbose("MockMutexByLsc", "mutex relock:" + path
					+ " relock false,because locked already ");
			return false;
		}
		try {
			// The constructor throws IOException when the name is already bound, whether by this
			// process or another, and that failure is what reports the lock as taken.
			socket = new LocalServerSocket("MockMutexByLsc." + path);
			SenterLog.verbose("MockMutexByLsc", "mutex relock:" + path
					+ " relock success ");
			return true;
		} catch (IOException e) {
			SenterLog.verbose("MockMutexByLsc", "mutex relock:" + path
					+ " relock failed ");
			SenterLog.verbose("MockMutexByLsc", "mutex relock:" + path
					+ " relock failed ");
			return false;
		}

	}

	/**
	 *
	 * @return true 当前被锁 <br>
	 *         false 当前未被锁
	 */
	public synchronized boolean isHeld() {

		return isHeldByThis() || isHeldByOther();
	}

	/**
	 *
	 * @return true 当前mutex被当前进程锁
	 */
	public synchronized boolean isHeldByThis() {

		return socket != null;

	}

	/**
	 *
	 * @return true 当前被其他进程锁
	 * @return false 当前是被本进程锁或者被本进程和其他进程同时锁,或者都没锁
	 */
	public synchronized boolean isHeldByOther() {
		if (isHeldByThis()) {
			return false;
		}
		// Probes by acquiring the lock and releasing it at once; a failed bind means some other
		// holder owns the name.
		if (!tryLock()) {
			return true;
		} else {
			unlock();
			return false;
		}
	}

	public synchronized void unlock() {
		SenterLog.verbose("MockMutexByLsc", "mutex unLock:" + path);
		if (socket != null) {
			try {
				socket.close();
				// The field is cleared only after close succeeds; if close throws, isHeldByThis
				// still reports the lock as held.
				socket = null;
			} catch (IOException e) {

				e.printStackTrace();
			}
		}
	}

}
