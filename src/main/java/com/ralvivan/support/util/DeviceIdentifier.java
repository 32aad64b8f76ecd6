/*
 * Reads a device identifier in one of two ways: from the telephony system service for a given
 * Context, or by running getprop through busybox grep and taking the first run of 5 to 20 digits
 * on a line mentioning gsm.phone.imei.
 */
package com.ralvivan.support.util;

import android.content.Context;
import android.telephony.TelephonyManager;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DeviceIdentifier {
	
	public static String getDeviceId(Context ctx){
		TelephonyManager telephonemanage = (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);
		return telephonemanage.getDeviceId();
	}
	
	public static String getImei() {
		String imei = "";
		List<String> resTemp = ShellCommand.runShell("getprop | busybox grep \"gsm.phone.imei\"");
		for (String string : resTemp) {
			if (!string.contains("gsm.phone.imei")) {
				continue;
			}
			
			Pattern pattern = Pattern.compile("[0-9]{5,20}");
			Matcher matcher = pattern.matcher(string);
			if (matcher.find()) {
				imei = matcher.group(0);
				break;
			}
		}
		// Stays empty when the shell prints no matching line or no matching line holds such a
		// digit run.
		return imei;
	}
	
}
