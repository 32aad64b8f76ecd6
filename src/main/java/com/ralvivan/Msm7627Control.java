/*
 * MSM7627 implementation of the platform controls. The power, LED and lookfor switches each write
 * "on" or "off" into a /proc control file through the shell. The network card MAC is kept in the
 * system property net.nc.mac: attachContext derives it from the serial number and device ID, and
 * getOrCreateMac falls back to a time-based value when the property is missing or not 12
 * characters long. Both init and startNetcard go through waitEth0Ready, which waits for eth0 to
 * appear and then applies that property with busybox ifconfig.
 */
package com.ralvivan;

import android.content.Context;
import android.os.SystemClock;

import com.ralvivan.support.util.DeviceIdentifier;
import com.ralvivan.support.util.SenterLog;
import com.ralvivan.support.util.ShellCommand;
import com.ralvivan.support.util.SystemProperties;

import java.util.Date;
import java.util.List;
import java.util.Locale;

final class Msm7627Control extends SystemCtlBase {

	public static final String MAC_PREFIX = "D8800F";
	public static final String MAC_PROP_KEY = "net.nc.mac";
	private final String sysctlName = "SYSCTL_7627";

	protected Msm7627Control() {
		super();
	}

	/**
	 * 模块电源打开,控制文件 /proc/usb_dc
	 */
	@Override
	public void modemPowerOn() {
		ShellCommand.runShell("echo on > /proc/usb_dc");
	}

	@Override
	public void ponPowerOn() {
		ShellCommand.runShell("echo on > /proc/gpio16_ctl");
	}

	@Override
	public void ponPowerOff() {
		ShellCommand.runShell("echo off > /proc/gpio16_ctl");
	}

	/**
	 * 模块电源关闭
	 */
	@Override
	public void modemPowerOff() {
		ShellCommand.runShell("echo off > /proc/usb_dc");
	}

	/**
	 * 打开网卡,并在网卡就绪后设置MAC地址
	 */
	@Override
	public void startNetcard() {
		ShellCommand.runShell("/system/etc/openlan.sh");
		waitEth0Ready();
	}

	/**
	 * 网卡电源关闭
	 */
	@Override
	public void stopNetcard() {
		ShellCommand.runShell("/system/etc/closelan.sh");
	}

	/**
	 * 设置网卡红灯状态为红灯常亮
	 */
	@Override
	public final void redLightOn() {
		ShellCommand.runShell("echo on > /proc/gpio13_ctl");
	}

	/**
	 * 关闭网卡红灯
	 */
	@Override
	public final void redLightOff() {
		ShellCommand.runShell("echo off > /proc/gpio13_ctl");
	}

	/**
	 * 模块是否正常使用
	 */
	@Override
	public boolean isAvailable() {
		// Looks for the first line whose key part, compared case-insensitively, contains "usb dc
		// value", and returns whether its value part contains "1". A matching line without "="
		// throws, is logged, and the scan goes on; with no match the result is false.
		final List<String> listStrings = ShellCommand.runShell("cat /proc/usb_dc");
		for (int i = 0; i < listStrings.size(); i++) {
			try {
				final String[] ss = listStrings.get(i).split("=");
				if (ss[0]
						.toLowerCase(Locale.ENGLISH)
						.contains(
								"usb dc value".toLowerCase(Locale.ENGLISH))) {
					return ss[1].contains("1");
				}
			} catch (final Exception e) {
				e.printStackTrace();
			}
		}
		return false;
	}

	/**
	 * 开 lookfor电源
	 */
	@Override
	public void lookforOn() {
		ShellCommand.runShell("echo on > /proc/gpio12_ctl");
	}

	/**
	 * 关 lookfor电源
	 */
	@Override
	public void lookforOff() {
		ShellCommand.runShell("echo off > /proc/gpio12_ctl");
	}

	@Override
	public void init() {
		waitEth0Ready();
	}

	private void waitEth0Ready() {
		// Makes up to nine checks 600 ms apart, so at most about 5.4 s. The MAC is set only once
		// eth0 appears, and the result of resetEth0Mac is ignored; if eth0 never appears the
		// method returns without error.
		for (int i = 0; i < 9; i++) {
			if (checkEth0Powered()) {
				resetEth0Mac();
				break;
			}
			try {
				Thread.sleep(600);
			} catch (final InterruptedException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Takes eth0 down, sets its hardware address and brings it up again. Any output line
	 * containing "ifconfig:" marks that step as failed. Every step runs even after an earlier
	 * failure, and null or empty output counts as success.
	 */
	private boolean resetEth0Mac() {
		boolean bRet = false;
		final String strLastMac = getOrCreateMac();
		SenterLog.verbose(sysctlName, "当前取到的MAC地址为" + strLastMac);
		final String eth0Down = "busybox ifconfig eth0 down";
		final String setMac = "busybox ifconfig eth0 hw ether " + strLastMac;
		final String eth0Up = "busybox ifconfig eth0 up";
		List<String> listRet;
		boolean bEth0Down, bEth0HW, bEth0Up;
		bEth0Down = bEth0HW = bEth0Up = true;
		try {
			listRet = ShellCommand.runShell(eth0Down);
			if (listRet != null && listRet.size() > 0) {
				for (final String s : listRet) {
					if (s.contains("ifconfig:")) {
						bEth0Down = false;
					}
				}
			}
			listRet = ShellCommand.runShell(setMac);
			if (listRet != null && listRet.size() > 0) {
				for (final String s : listRet) {
					if (s.contains("ifconfig:")) {
						bEth0HW = false;
					}
				}
			}
			Thread.sleep(100);
			listRet = ShellCommand.runShell(eth0Up);
			if (listRet != null && listRet.size() > 0) {
				for (final String s : listRet) {
					if (s.contains("ifconfig:")) {
						bEth0Up = false;
					}
				}
			}
			// True only when none of the three steps reported an error; an interrupt during the
			// pause leaves the result false.
			if (bEth0Down && bEth0HW && bEth0Up) {
				bRet = true;
			}
		} catch (final InterruptedException e) {
			e.printStackTrace();
		}
		return bRet;

	}

	private String getOrCreateMac() {
		String strLastMac = SystemProperties.getProperty(MAC_PROP_KEY);
		// A stored value is reused only when it is exactly 12 characters long; otherwise a new
		// address is built and written back with setprop.
		if (strLastMac == null || strLastMac.length() != 12) {
			final Date dt = new Date();
			final Long time = dt.getTime();
			// Example: a time in milliseconds ending in 4567 gives 4567, which is odd, so it
			// becomes 4568 and the address is D8800F114568. The last four digits are always even;
			// 9999 steps down to 9998 so the value stays four digits.
			Long MacLast = time % 10000;
			if (MacLast % 2 > 0) {
				if (MacLast != 9999) {
					MacLast = MacLast + 1;
				} else {
					MacLast = MacLast - 1;
				}
			}
			strLastMac = MAC_PREFIX + "11" + String.format("%04d", MacLast);
			ShellCommand.runShell("setprop " + MAC_PROP_KEY + " " + strLastMac);
		}
		return strLastMac;
	}

	@Override
	public void attachContext(Context context) {
		// Waits 5 s, then stores the derived MAC. getOrCreateMac builds a time-based fallback only
		// if the property is still not 12 characters long after that.
		SystemClock.sleep(5000);
		applyMacFromDevice(context);
		getOrCreateMac();
	}

	private void applyMacFromDevice(Context context) {
		final String dstEthMac = computeDeviceMac(context);
		ShellCommand.runShell("setprop " + MAC_PROP_KEY + " " + dstEthMac);
	}

	private String computeDeviceMac(Context context) {
		// computeDeviceMac throws IllegalStateException when the serial is shorter than 6
		// characters or the device ID shorter than 4, and attachContext lets that exception
		// propagate.
		final String sn = SystemProperties.getProperty("ro.serialno").trim();
		if (sn == null || sn.length() < 6) {
			throw new IllegalStateException("cannot get seialno");
		}
		final String meid = DeviceIdentifier.getDeviceId(context);
		if (meid.length() < 4) {
			throw new IllegalStateException("cannot get meid");
		}
		final String snSuffix = sn.substring(sn.length() - 4);
		final String meidSuffix = meid.substring(meid.length() - 4);
		// 序列号倒数第6、5位作为MAC的最后一个字节,并清除其最低位
		String leftMacString = sn.substring(sn.length() - 6,
				sn.length() - 4);
		int left = Integer.valueOf(leftMacString, 16);
		left = left & 0xfe;
		leftMacString = String.format("%02x", left);
		// Example: a serial ending in 3B1234 and a device ID ending in 5678 give "24" + "1234" +
		// "5678" + "3a" (0x3B & 0xFE), upper-cased to 24123456783A, which is 12 characters.
		// Non-hex characters in those two serial positions make Integer.valueOf throw
		// NumberFormatException.
		final String head = "24";
		String retMac = head + snSuffix + meidSuffix + leftMacString;
		retMac = retMac.toUpperCase(Locale.ENGLISH).trim();
		return retMac;
	}

	@Override
	public String getPonSerialPortPath() {
		return "/dev/ttyMSM2";
	}
}
