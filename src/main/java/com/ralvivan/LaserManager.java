/*
 * Switches the laser through StRedLight as a single eagerly made instance. Nothing happens when
 * SdkManager has no instance. close and stop both turn the light off and differ only in the
 * situation they describe.
 */
package com.ralvivan;

import com.ralvivan.support.openapi.StRedLight;
import com.ralvivan.support.util.SenterLog;

/**
 * The terminal's laser, which the platform drives as its red light (StRedLight).
 * On a platform whose driver has no red light the call is logged and the caller goes on.
 */
public final class LaserManager {

	private static final String TAG = "LaserManager";
	private static final LaserManager SINGLTON = new LaserManager();

	public static LaserManager getInstance() {
		return SINGLTON;
	}

	private LaserManager() {
	}

	/**
	 * Lights the laser.
	 */
	public void turnOn() {
		switchLight(true);
	}

	/**
	 * Puts the laser out, once a barcode was decoded.
	 */
	public void close() {
		switchLight(false);
	}

	/**
	 * Puts the laser out, once the optical power meter runs.
	 */
	public void stop() {
		switchLight(false);
	}

	private void switchLight(boolean on) {
		// Without an SdkManager instance, the call returns silently and the light is left as it
		// was.
		if (SdkManager.getInstance() == null) {
			return;
		}
		// Only IllegalAccessError is caught; any other failure from StRedLight reaches the caller.
		try {
			if (on) {
				StRedLight.getInstance().powerOn();
			} else {
				StRedLight.getInstance().powerOff();
			}
		} catch (IllegalAccessError e) {
			SenterLog.debug(TAG, "no laser on this platform: " + e.getMessage());
		}
	}
}
