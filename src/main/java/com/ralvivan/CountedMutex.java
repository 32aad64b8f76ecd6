/*
 * Reentrant wrapper over LocalMutex: the first lock spins until the socket lock is taken, nested
 * locks only raise the count, and the lock is released when the count drops back to zero.
 */
package com.ralvivan;

import android.os.SystemClock;

final class CountedMutex {

	private int holdCount = 0;

	private LocalMutex mutex;

	CountedMutex(String path) {
		mutex = new LocalMutex(path);
	}

	synchronized void lock() {
		if (holdCount <= 0) {
			while (!mutex.tryLock()) {
				// Random back-off of 0 to 99 ms between attempts.
				SystemClock.sleep((int) (Math.random() * 100));
				continue;
			}
			holdCount++;
		} else {
			holdCount++;
		}
	}

	public synchronized void unlock() {
		if (!mutex.isHeldByThis()) {
			return;
		}
		if (holdCount != 0) {
			if (holdCount > 0) {
				holdCount--;
			}
			if (holdCount <= 0) {
				mutex.unlock();
			}
		}
	}
}
