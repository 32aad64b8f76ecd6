/*
 * Brings the network up and then starts a bandwidth measurement, relaying every notification to a
 * caller's listener, an Android Handler, or both. The network comes up by PPPoE dial with user and
 * password in bridge mode, or by DHCP otherwise. All state is static: START stores the options and
 * receivers. The shared NOTIFY_CHECKER is the callback for the network calls, and it starts the
 * meter 1.5 seconds after notification 162 or 163 with arg1 0, unless STOP has been called by
 * then.
 */
package com.ralvivan.support.client.hangzhou;

import android.os.Handler;

import com.ralvivan.support.openapi.IHandlerLikeNotify;
import com.ralvivan.support.openapi.StBandwidthMeter;
import com.ralvivan.support.openapi.StNetMnger;

public class BandwidthMeterAPI {

	private static IHandlerLikeNotify NOTIFY;
	private static Handler HANDLER;
	static boolean IS_FORCE_QUIT;
	static BMOptions OPTION;

	public static boolean START(BMOptions options, IHandlerLikeNotify notify) {
		// Returns false and changes nothing when options or notify is null, or the timeout is
		// outside 6 to 20 inclusive. It also does so in bridge mode when user or password is
		// empty.
		if (options != null && (!options.isBridge() || (options.getUser().length() >= 1 && options.getPwd().length() >= 1)) && options.getTimeout() >= 6 && options.getTimeout() <= 20 && notify != null) {
			OPTION = options;
			NOTIFY = notify;
			// Cleared on every START so that a STOP from an earlier run does not cancel this run's
			// delayed meter start.
			IS_FORCE_QUIT = false;
			StBandwidthMeter.SET_TIMEOUT(OPTION.getTimeout());
			if (OPTION.isBridge()) {
				if (1 != StNetMnger.getPPPoEState()) {
					StNetMnger.startPPPoEDial(OPTION.getUser(), OPTION.getPwd(), NOTIFY_CHECKER);
				} else {
					// State 1 is what IS_PPPOE_CONN reports as connected, so the dial is skipped
					// and the checker is sent the notification it waits for, which starts the
					// meter.
					NOTIFY_CHECKER.onNotify(162, 0, 0, null);
				}
			} else {
				StNetMnger.startDHCP(NOTIFY_CHECKER);
			}
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Installs NOTIFY_CHECKER as the listener, so the checker's identity test skips NOTIFY and
	 * results reach only the Handler. HANDLER is never cleared, so later START calls with a
	 * listener also post to it.
	 */
	public static boolean START(BMOptions options, Handler handler) {
		if (options != null && handler != null) {
			HANDLER = handler;
			return START(options, NOTIFY_CHECKER);
		} else {
			return false;
		}
	}

	public static void STOP() {
		IS_FORCE_QUIT = true;
		// The flag is set first so that a pending delayed start is dropped. The new checker reads
		// the same static HANDLER and NOTIFY.
		StBandwidthMeter.STOP(new NotifyChecker());
	}

	static class NotifyChecker implements IHandlerLikeNotify {
		private NotifyChecker() {
		}

		@Override
		public void onNotify(final int what, final int arg1, final int arg2, final Object obj) {
			if ((162 == what || 163 == what) && 0 == arg1) {
				// The thread lets the callback return at once. The flag is read after the sleep,
				// even an interrupted one, so a STOP during the 1.5 seconds cancels the start.
				new Thread() {
					public void run() {
						try {
							sleep(1500);

						} catch (final InterruptedException e) {

						} finally {
							if (!IS_FORCE_QUIT) {
								StBandwidthMeter.START(NOTIFY_CHECKER, OPTION.getUrl());
							}
						}
					}
				}.start();
			}
			if (HANDLER != null) {
				HANDLER.sendMessage(HANDLER.obtainMessage(what, arg1, arg2, obj));
			}
			if (NOTIFY != null && NOTIFY_CHECKER != NOTIFY) {
				NOTIFY.onNotify(what, arg1, arg2, obj);
			}
		}
	}

	static NotifyChecker NOTIFY_CHECKER = new NotifyChecker();

	public static boolean IS_PPPOE_CONN() {

		return 1 == StNetMnger.getPPPoEState();

	}

	public static void DISCONN_PPPOE() {

		if (1 == StNetMnger.getPPPoEState()) {

			StNetMnger.stopPPPoEDial();
		}

	}

	public static boolean IS_ETH0_ENABLED() {

		return StNetMnger.getNCardState();

	}

	public static void DISABLE_ETH0() {

		if (StNetMnger.getNCardState()) {

			StNetMnger.disableNcard();
		}

	}
}
