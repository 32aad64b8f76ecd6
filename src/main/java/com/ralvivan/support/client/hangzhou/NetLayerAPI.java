/*
 * Pings a device on a direct link by giving the local network card a static address on the
 * target's subnet, running the shell ping, and then restoring the card's saved settings. A
 * two-stage state machine in DUMMY_STAGE drives this. PING saves the settings and requests the
 * target-side address. The shared NotifyChecker acts on each stage's notification 164 result. EXEC
 * sends ping output lines as notification 165 with arg1 85. Listener, Handler, target and saved
 * settings are all static, so a second PING started before the first finishes overwrites them.
 */
package com.ralvivan.support.client.hangzhou;

import android.os.Handler;

import com.ralvivan.SdkManager;
import com.ralvivan.support.openapi.IHandlerLikeNotify;
import com.ralvivan.support.openapi.StNetCfgInfo;
import com.ralvivan.support.openapi.StNetMnger;

import java.io.BufferedReader;
import java.io.InputStreamReader;

public class NetLayerAPI {

	private static IHandlerLikeNotify NOTIFY;
	private static Handler HANDLER;
	/**
	 * Stage the next 164 result belongs to: 0 before any PING, 1 while the target-side address is
	 * being set, and 2 while the saved settings are being restored.
	 */
	static int DUMMY_STAGE = 0;
	static String TARGET_IP;
	/**
	 * Read from the card at each PING and written back in stage 2.
	 */
	static StNetCfgInfo LOCALHOST_INFO = new StNetCfgInfo();
	private static final int STAGE_PING_SETTINGS_TARGET_IP = 1;
	private static final int STAGE_PING_RESTORE_IP = 2;
	static IHandlerLikeNotify NOTIFY_CHECKER = new NotifyChecker();
	/**
	 * Used as the -s and -c values in the ping command. SET_PING_PARAMS changes them for later
	 * runs without any range check.
	 */
	static int PING_PACKAGE_SIZE = 1400;
	static int PING_COUNT = 4;

	public static void SET_PING_PARAMS(int count, int packageSize) {
		PING_COUNT = count;
		PING_PACKAGE_SIZE = packageSize;
	}

	private static boolean isEmpty(final String string) {
		return string == null || string.trim().length() == 0;
	}

	/**
	 * Runs the command through cmd.exe when the OS name contains "ows", and through sh otherwise.
	 * It returns the non-blank stdout lines followed by the non-blank stderr lines, each ending in
	 * a newline, and sends each line as 165/85/1 with the line as obj. The closing 165/85/0 is
	 * sent only when no exception occurs; on an exception, the trace is printed and whatever text
	 * was collected so far is returned.
	 */
	static String EXEC(String cmd) {
		String[] cmds;
		if (System.getProperty("os.name").contains("ows")) {
			cmds = new String[] { "cmd.exe", "/c", cmd };
		} else {
			cmds = new String[] { "sh", "-c", cmd };
		}
		String currentLine = null;
		StringBuilder sBuilder = new StringBuilder();
		try {
			Process process = Runtime.getRuntime().exec(cmds);
			BufferedReader stdout = new BufferedReader(new InputStreamReader(process.getInputStream()), 5555);
			BufferedReader stderr = new BufferedReader(new InputStreamReader(process.getErrorStream()), 5555);
			// Stdout is read to its end before any stderr line is read.
			while ((currentLine = stdout.readLine()) != null) {

				if (isEmpty(currentLine))
					continue;
				sBuilder.append(currentLine + "\n");
				NOTIFY_CHECKER.onNotify(165, 85, 1, currentLine);
			}
			while ((currentLine = stderr.readLine()) != null) {

				if (isEmpty(currentLine))
					continue;
				sBuilder.append(currentLine + "\n");
				NOTIFY_CHECKER.onNotify(165, 85, 1, currentLine);
			}
			NOTIFY_CHECKER.onNotify(165, 85, 0, null);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return sBuilder.toString();
	}

	public static boolean IS_ETH0_ENABLED() {

		return StNetMnger.getNCardState();

	}

	public static void DISABLE_ETH0() {

		if (StNetMnger.getNCardState()) {

			StNetMnger.disableNcard();
		}

	}

	public static boolean PING(String targetIP, String targetSubMask, Handler handler) {
		if (handler != null) {
			HANDLER = handler;
			return PING(targetIP, targetSubMask, NOTIFY_CHECKER);
		} else {
			return false;
		}
	}

	public static boolean PING(String targetIP, Handler handler) {
		return PING(targetIP, "255.0.0.0", handler);
	}

	public static boolean PING(String targetIP, IHandlerLikeNotify notify) {
		return PING(targetIP, "255.0.0.0", notify);
	}

	public static boolean PING(String targetIP, String targetSubMask, IHandlerLikeNotify notify) {
		// only a dotted numeric address may reach the shell command
		if (!isEmpty(targetIP) && !isEmpty(targetSubMask) && targetIP.lastIndexOf(".") > 0 && targetSubMask.lastIndexOf(".") > 0 && targetIP.matches("\\s*[0-9.]+")) {
			LOCALHOST_INFO = StNetMnger.getNCardProp();
			// The local address differs from the target only in its last octet. A target ending in
			// 5 gets local 6, and one ending in 201 gets 200, so any octet from 0 to 255 stays in
			// range.
			int targetEnd = Integer.parseInt(targetIP.substring(targetIP.lastIndexOf(".") + 1));
			if (targetEnd > 200) {
				targetEnd--;
			} else {
				targetEnd++;
			}
			StNetCfgInfo targetInfo = new StNetCfgInfo(targetIP.substring(0, targetIP.lastIndexOf(".") + 1) + targetEnd, targetSubMask, targetIP, "", "");
			NOTIFY = notify;
			TARGET_IP = targetIP;
			// Set before the request, so the 164 result that answers it is handled as stage 1.
			DUMMY_STAGE = STAGE_PING_SETTINGS_TARGET_IP;
			StNetMnger.setStaticIP(targetInfo, NOTIFY_CHECKER);
			return true;
		} else {
			return false;
		}
	}

	static class NotifyChecker implements IHandlerLikeNotify {
		private NotifyChecker() {
		}

		@Override
		public void onNotify(final int what, final int arg1, final int arg2, final Object obj) {
			// A 164 with arg1 0 advances the stage, and a 164 with arg1 -1 is reported as 165 with
			// the stage's message as obj. A 165 from EXEC is forwarded unchanged. All other codes
			// and arg1 values are ignored.
			switch (what) {
			case 164: {
				switch (arg1) {
				case 0: {
					switch (DUMMY_STAGE) {
					case STAGE_PING_SETTINGS_TARGET_IP: {
						// Waits 1 second after the address is set, plus 9 more on MSM8625 chips,
						// before pinging; an interrupt cuts the wait short but the ping still
						// runs. A separate thread is used because EXEC blocks until ping exits.
						new Thread() {

							@Override
							public void run() {

								try {

									sleep(1000L);

									if (SdkManager.getInstance().getChipType() == SdkManager.ChipModel.MSM8625) {

										sleep(9000L);

									}

								} catch (Exception exception) {
								}

								EXEC("ping -c " + PING_COUNT + " -s " + PING_PACKAGE_SIZE + " " + TARGET_IP);

								// Set before the restore request, so its 164 result is reported as
								// the end of the run.
								DUMMY_STAGE = STAGE_PING_RESTORE_IP;

								StNetMnger.setStaticIP(LOCALHOST_INFO, NOTIFY_CHECKER);
							}

						}.start();

						break;
					}
					case STAGE_PING_RESTORE_IP: {

						if (NOTIFY != null && NOTIFY != NOTIFY_CHECKER) {

							// The final result is 165 with arg1 0 and a null obj, which tells it
							// apart from the ping lines that carried arg1 85.
							NOTIFY.onNotify(165, 0, 0, null);
						}
						if (HANDLER != null) {

							HANDLER.sendMessage(HANDLER.obtainMessage(165, 0, 0, null));
						}
						break;
					}
					}
					break;
				}
				case -1: {

					String errString = null;

					switch (DUMMY_STAGE) {
					case STAGE_PING_SETTINGS_TARGET_IP: {
						errString = "when setting to target";
						break;
					}
					case STAGE_PING_RESTORE_IP: {
						errString = "when restoring IP";

						break;
					}
					}

					if (NOTIFY != null && NOTIFY != NOTIFY_CHECKER) {
						NOTIFY.onNotify(165, arg1, arg2, errString);
					}
					if (HANDLER != null) {
						HANDLER.sendMessage(HANDLER.obtainMessage(165, arg1, arg2, errString));
					}
					break;
				}
				}
				break;
			}
			case 165:
				// The identity test stops the checker from calling itself when the Handler
				// overload made it NOTIFY, which would recurse without end.
				if (NOTIFY != null && NOTIFY != NOTIFY_CHECKER) {
					NOTIFY.onNotify(what, arg1, arg2, obj);
				}
				if (HANDLER != null) {
					HANDLER.sendMessage(HANDLER.obtainMessage(what, arg1, arg2, obj));
				}
				break;
			}
		}
	}
}
