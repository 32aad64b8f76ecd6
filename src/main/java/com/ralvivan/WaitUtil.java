/*
 * Runs bounded waits against SystemClock.elapsedRealtime. waitForCondition waits on an object's
 * monitor and re-checks a Condition after each wake, while pollForResult hands the remaining time
 * to a TimedCall on each pass. Both return the first non-null result, or null once the deadline
 * passes. Both also clear the interrupt flag on entry and restore it on return if it was set or an
 * interrupt arrived.
 */
package com.ralvivan;

import android.os.SystemClock;

import com.ralvivan.support.util.SenterLog;

public class WaitUtil {
	private static long elapsedRealtimeMs() {
		return SystemClock.elapsedRealtime();
	}

	/**
	 * The condition is checked only after a wait returns. With 500 ms starting at 1000, the
	 * deadline is 1500: a null result at 1300 waits 200 more, and at 1500 the method returns null.
	 */
	public static <T> T waitForCondition(Object objectForWait, long waitTimeByMs, Condition<T> postcondition) {
		ArgChecks.checkNotNull(objectForWait);
		ArgChecks.checkNotNull(postcondition);
		ArgChecks.checkArgument(waitTimeByMs > 0);
		T ret = null;
		synchronized (objectForWait) {
			// Clearing the flag keeps wait() from throwing at once on every pass.
			boolean isInterrupted = Thread.interrupted();
			final long srcT = elapsedRealtimeMs();
			final long dstT;
			dstT = srcT + waitTimeByMs;

			do {
				long gap = dstT - elapsedRealtimeMs();
				// gap exceeds the timeout only when the clock reads earlier than srcT. Clamping
				// keeps any single wait within the timeout.
				if (gap > waitTimeByMs) {
					if (SenterLog.enabled) {
						SenterLog.d("excuteInner", "waitTimeByMs error,gap:" + gap + " waitTimeByMs" + waitTimeByMs);
					}
					gap = waitTimeByMs;

				}
				// This return also prevents a call to wait(0), which has no time limit.
				if (gap <= 0) {
					if (isInterrupted) {
						Thread.currentThread().interrupt();
					}
					return null;
				}
				try {
					objectForWait.wait(gap);
					if (SenterLog.enabled) {
						SenterLog.e("excuteInner", "结束等待");
					}
				} catch (InterruptedException e) {
					e.printStackTrace();
					isInterrupted = true;
				}

				ret = postcondition.check();
			} while (ret == null);
			if (isInterrupted) {
				Thread.currentThread().interrupt();
			}
			return ret;
		}
	}

	public static <T> T pollForResult(TimedCall<T> timedCall, long waitTimeByMs) {
		T ret = null;

		boolean isInterrupted = Thread.interrupted();
		final long srcT = elapsedRealtimeMs();
		final long dstT;
		dstT = srcT + waitTimeByMs;

		do {
			long gap = dstT - elapsedRealtimeMs();
			if (gap > waitTimeByMs) {
				if (SenterLog.enabled) {
					SenterLog.d("excuteInner", "waitTimeByMs error,gap:" + gap + " waitTimeByMs" + waitTimeByMs);
				}
				gap = waitTimeByMs;

			}
			if (gap <= 0) {
				if (isInterrupted) {
					Thread.currentThread().interrupt();
				}
				return null;
			}

			try {
				// The call receives only the remaining budget. Because nothing checks the
				// argument, waitTimeByMs <= 0 returns null before any call is made.
				ret = timedCall.callTimed(gap);
			} catch (InterruptedException e) {
				e.printStackTrace();
				isInterrupted = true;
			}
		} while (ret == null);
		if (isInterrupted) {
			Thread.currentThread().interrupt();
		}
		return ret;
	}

	public abstract static class TimedCall<T> {
		public abstract T callTimed(long timeoutByMilliseconds) throws InterruptedException;
	}

	public abstract static class Condition<T> {

		public abstract T check();//返回null对应条件不满足.
	}
}
