/*
 * Static facade over the network configuration helpers: static IP, DHCP, PPPoE dialing and
 * Ethernet card control each forward to NetCfgOperUtil, NetworkSettings or SdkManager. Operations
 * that report back later take an IHandlerLikeNotify, which is passed straight to the helper. Raw
 * arrays returned by the helpers are repackaged into the small immutable holders at the end of the
 * class.
 */
package com.ralvivan.support.openapi;

import com.ralvivan.NetCfgOperUtil;
import com.ralvivan.NetworkException;
import com.ralvivan.NetworkSettings;
import com.ralvivan.SdkManager;

public final class StNetMnger {
	private StNetMnger() {

	}



	public static void setStaticIP(StNetCfgInfo nci, IHandlerLikeNotify notify) {
		NetCfgOperUtil.applyStaticCfg(nci, notify);
	}

	public static boolean startDHCP(IHandlerLikeNotify notify) {
		boolean bRet = false;
		NetCfgOperUtil.startDhcp(notify);
		return bRet;

	}

	public static boolean getNCardState() {
		return NetworkSettings.isDeviceReady();
	}

	public static void startPPPoEDial(String user, String pwd,
			IHandlerLikeNotify notify) {
		NetCfgOperUtil.dialPppoe(user, pwd, notify);

	}

	/**
	 * Ending the dial is done by reinitialising the network driver, and that call's boolean result
	 * is returned.
	 */
	public static boolean stopPPPoEDial() {
		return NetCfgOperUtil.initNetDriver();
	}

	public static StNetCfgInfo getNCardProp() {
		return NetCfgOperUtil.getEthernetCfg();
	}

	public static StNetCfgInfo getPPPoEProp() {
		return NetCfgOperUtil.getPppoeCfg();
	}

	/**
	 * A null MAC from the device becomes an empty string, so callers never receive null.
	 */
	public static String getNetcardMAC() {
		String mac = NetworkSettings.Eth0Config.getMacAddress();
		if (mac == null)
			mac = "";
		return mac;
	}

	public static int getPPPoEState() {
		return SdkManager.getInstance().getDialStateCode();
	}

	public static void disableNcard() {
		NetworkSettings.resetEthernet();
	}

	/**
	 * Index 0 is read as received bytes and index 1 as sent bytes; a null array from the helper
	 * yields null.
	 */
	public static PPPoETraffic getPPPoECurrentTraffic() {
		final long[] traffic = NetCfgOperUtil.getPppTraffic();
		return traffic != null ? new PPPoETraffic(traffic[0], traffic[1]) : null;
	}

	/**
	 * Index 0 is the user name and index 1 the password; the result is null when the helper
	 * returns no array.
	 */
	public static PPPoEAccount getPPPoELatestAccount() {
		final String[] account = NetCfgOperUtil.getPppoeAccount();
		return account != null ? new PPPoEAccount(account[0], account[1]) : null;
	}

	/**
	 * A NetworkException is printed and swallowed, so the caller gets no signal that preparing the
	 * card failed.
	 */
	public static void enableNcard() {
		try {
			NetworkSettings.prepareEthernet();
		} catch (NetworkException e) {
			e.printStackTrace();
		}
		
	}

	public static final class PPPoETraffic {
		private final long rx;
		private final long tx;

		private PPPoETraffic(final long rx, final long tx) {
			this.rx = rx;
			this.tx = tx;
		}

		public long getRxByByte() {
			return rx;
		}

		public long getTxByByte() {
			return tx;
		}
	}

	public static final class PPPoEAccount {
		private final String userName;
		private final String password;

		private PPPoEAccount(final String userName, final String password) {
			this.userName = userName;
			this.password = password;
		}

		public String getUserName() {
			return userName;
		}

		public String getPassWord() {
			return password;
		}
	}

}
