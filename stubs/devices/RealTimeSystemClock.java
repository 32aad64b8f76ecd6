package devices;

import android.os.SystemClock;

import java.time.Duration;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowPausedSystemClock;
import org.robolectric.shadows.ShadowSystemClock;

/**
 * Stand-in for the terminal's SystemClock, which under Robolectric (the Android host of the tests)
 * stands still: a daemon thread advances Robolectric's clock in step with real time, so
 * uptimeMillis/elapsedRealtime move and the project's timeouts expire, and sleep really sleeps.
 * (The readers below are here so that the first of them starts the ticker.)
 * Robolectric's own advanceBy/idleFor still move it further, and background loopers wake for
 * delayed messages as the clock passes them. Registered for every test in robolectric.properties;
 * it lives in the test source root stubs/devices because it is a Robolectric shadow.
 */
@Implements(SystemClock.class)
public class RealTimeSystemClock extends ShadowPausedSystemClock {

	/**
	 * The ticker moves the shadowed clock forward in steps of about this many milliseconds. On
	 * Android the clock advances continuously, so readings taken within one step may show less
	 * elapsed time here.
	 */
	private static final long TICK_MS = 5;

	static {
		Thread ticker = new Thread(() -> {
			long last = System.nanoTime();
			while (true) {
				try {
					Thread.sleep(TICK_MS);
				} catch (InterruptedException e) {
					return;
				}
				long now = System.nanoTime();
				ShadowSystemClock.advanceBy(Duration.ofNanos(now - last));
				last = now;
			}
		}, "RealTimeSystemClock");
		ticker.setDaemon(true);
		ticker.start();
	}

	@Implementation
	protected static long uptimeMillis() {
		return ShadowPausedSystemClock.uptimeMillis();
	}

	@Implementation
	protected static long uptimeNanos() {
		return ShadowPausedSystemClock.uptimeNanos();
	}

	@Implementation
	protected static long elapsedRealtime() {
		return ShadowPausedSystemClock.elapsedRealtime();
	}

	@Implementation
	protected static long elapsedRealtimeNanos() {
		return ShadowPausedSystemClock.elapsedRealtimeNanos();
	}

	/** Sleeps in real time, ignoring interrupts but keeping the flag, as Android's does. */
	@Implementation
	protected static void sleep(long ms) {
		long end = System.nanoTime() + ms * 1000000;
		boolean interrupted = false;
		for (long left = ms; left > 0; left = (end - System.nanoTime()) / 1000000) {
			try {
				Thread.sleep(left);
			} catch (InterruptedException e) {
				interrupted = true;
			}
		}
		if (interrupted)
			Thread.currentThread().interrupt();
	}
}
