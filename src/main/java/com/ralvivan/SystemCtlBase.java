package com.ralvivan;

import android.content.Context;
import android.content.Intent;

import com.ralvivan.support.util.SenterLog;
import com.ralvivan.support.util.ShellCommand;
import com.ralvivan.support.util.SystemProperties;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Base for platform controls; each operation runs a shell command or reads a system property, so
 * failures show up only as command output, never as exceptions.
 */
abstract class SystemCtlBase extends PlatformApi.PlatformApiStub {

	public static String startDhcpCmd = "start dhcpcd-eth";

	public static String aimInfoPath = "/data/data/com.android.providers.telephony/aimInfo";
	public static String pppOperStateCmd = "cat /sys/class/net/ppp0/operstate";
	public static String startPppoeCmd = "start pppd_aim_pppoe";
	public static String stopPppoeCmd = "stop pppd_aim_pppoe";

	private static final String logTag = "SystemControl";

	/**
	 * eth0 dhcp
	 */
	@Override
	public void startDHCP() {
		ShellCommand.runShell(startDhcpCmd);
	}

	/**
	 * 启动pppoe拨号
	 */
	@Override
	public final void startPPPoEDial() {
		startPppd();
	}

	/**
	 * 停止pppoe拨号
	 */
	@Override
	public final void stopPPPoEDial() {
		stopPppd();
	}

	/**
	 * 获取最后一次 pppoe错误
	 * 
	 * @return 错误码,整型
	 */
	@Override
	public final int getPPPoEError() {
		return readPppoeError();
	}

	/**
	 * 设置PPPOE标识的显示与隐藏
	 * 
	 * @param bShow
	 *            true 显示 false 隐藏
	 */
	@Override
	public final void pppoePicState(Context ct, boolean bShow) {
		if (null != ct) {
			Intent mIntent = new Intent("android.intent.action.pppoe");
			mIntent.putExtra("ShowPppoe", bShow);
			ct.sendBroadcast(mIntent);
			SenterLog.verbose("网络", bShow ? "PPPOE图标 显示" : "PPPOE图标 隐藏");
		}
	}

	/**
	 * 设置网卡标识的显示与隐藏
	 * 
	 * @param bShow
	 *            true 显示 false隐藏
	 */
	@Override
	public final void netcardPicState(Context ct, boolean bShow) {
		if (null != ct) {
			Intent mIntent = new Intent("android.intent.action.netcard");
			mIntent.putExtra("ShowNetcard", bShow);
			ct.sendBroadcast(mIntent);
			SenterLog.verbose("网络", bShow ? "网卡图标 显示" : "网卡图标 隐藏");
		}
	}

	@Override
	public void attachContext(Context context) {
	}

	/**
	 * 设置PPPOE拨号用户名和密码
	 */
	@Override
	public final void setPPPoEParams(String strUser, String strPassword) {
		// getPppoeUserNameAndPassword reads this file back and needs exactly four space-separated
		// tokens, so a user name or password that contains whitespace makes that read return null.
		ShellCommand.runShell("echo user " + shellQuote(strUser) + " password "
				+ shellQuote(strPassword) + " >" + aimInfoPath);
	}

	/**
	 * 将参数用单引号括起,使其不被shell解释
	 */
	private static String shellQuote(String s) {
		// Each embedded quote becomes '\'' (close, escaped quote, reopen), e.g. ab'c becomes
		// 'ab'\''c'; a null argument becomes the literal text null.
		return "'" + String.valueOf(s).replace("'", "'\\''") + "'";
	}

	/**
	 * 检查pppoe状态
	 */
	@Override
	public final int checkPPPoEState() {
		// Detailed shell logging is switched off for this frequent poll and restored by
		// clearThreadLogDetail below.
		ShellCommand.setThreadLogDetail(false);
		int iRet = -1;
		// toString of the output list gives its bracketed form, so the checks below are substring
		// matches over all lines.
		String strRet = ShellCommand.runShell(pppOperStateCmd).toString();
		String Prop_pppd_aim_pppoe = SystemProperties
				.getProperty("init.svc.pppd_aim_pppoe");
		// An operstate of "unknown" is tested first, so it yields 1 whatever the service property
		// says.
		if (strRet.contains("unknown")) {
			iRet = 1;// PPPoE Dial up successfully 拨号成功 (a ppp link that is up reports "unknown")
		} else if (Prop_pppd_aim_pppoe.contains("running")
				&& !strRet.contains("unknown")) {
			iRet = 2;// PPPoE Dialing 正在拨号
		} else {
			// Returns -1 only when the property is non-empty and holds neither "running" nor
			// "stopped".
			if (Prop_pppd_aim_pppoe.contains("stopped")
					|| Prop_pppd_aim_pppoe.isEmpty()) {
				iRet = 3;// PPPoE Dial up failed. 拨号失败
			} else {
				for (int i = 0; i < 100; i++) {
					SenterLog.error("SystemControl",
							"PPPoEState 当前出现不应出现的值  -1");
				}
			}
		}
		ShellCommand.clearThreadLogDetail();
		SenterLog.verbose("checkPPPoEState", "Pppoe状态值" + iRet + " {Pppoe状态文件内容:"
				+ strRet + " 系统属性内容:" + Prop_pppd_aim_pppoe + "}");
		return iRet;
	}

	/**
	 * 读取PPPOE拨号的用户名和密码
	 *
	 * @return {用户名, 密码},读取或解析失败时返回null
	 */
	@Override
	public final String[] getPppoeUserNameAndPassword() {
		String[] ret = { "", "" };
		String p = "cat " + aimInfoPath;
		List<String> ssList = ShellCommand.runShell(p);
		{
			// Drops leading lines that echo the command itself, so the first remaining line is the
			// file content.
			while (ssList.size() > 0 && ssList.get(0).contains(p)) {
				ssList.remove(0);
			}
			if (0 == ssList.size())
				return null;
			if (null == ssList.get(0))
				return null;
			String line = ssList.get(0);
			if (line.toUpperCase().contains("user".toUpperCase())) {
				// Whitespace runs collapse to one space before splitting, so "user  a   password
				// b" still gives four tokens.
				String[] upStrings = line.replaceAll("\\s+", " ").split(" ");
				if (4 != upStrings.length) {
					return null;
				}
				if (upStrings[0].toLowerCase().equals("user".toLowerCase())) {
					ret[0] = upStrings[1];
					if (upStrings[2].toLowerCase().equals(
							"password".toLowerCase())) {
						ret[1] = upStrings[3];
					} else
						return null;
				} else
					return null;
			} else
				return null;
		}
		return ret;
	}

	@Override
	public final boolean checkEth0Powered() {
		boolean bRet = false;
		ShellCommand.setThreadLogDetail(false);
		List<String> listRet = ShellCommand.runShell("cat /proc/net/dev");
		ShellCommand.clearThreadLogDetail();
		int iCount = listRet.size();
		if (iCount > 0) {
			for (int i = 0; i < iCount; i++) {
				// Lines of /proc/net/dev start with padded interface names, so trim is needed
				// before the prefix test.
				if (listRet.get(i).trim().startsWith("eth0")) {
					bRet = true;
				}
			}
		}
		SenterLog.verbose("checkEth0Powered", "检测到网卡 "
				+ (bRet == true ? "已" : "未") + " 加电：");
		return bRet;
	}

	/**
	 * 读取文件中第一个含"="的行,其值含"1"时为true
	 */
	static boolean isFlagOn(String str) {
		final List<String> listStrings = ShellCommand.runShell("cat " + str);
		for (int i = 0; i < listStrings.size(); i++) {
			try {
				final String string = listStrings.get(i);
				if (string.contains("=")) {
					final String valueString = string.split("=")[1].trim();
					return valueString.contains("1");
				}
			} catch (final Exception e) {
				e.printStackTrace();
			}
		}
		return false;
	}

	/**
	 * active becomes true only in getFeatures and false only in close; the power and
	 * scan calls leave it unchanged.
	 */
	SdkManager.Driver scanModule = new SdkManager.Driver() {
		private boolean active = false;

		@Override
		public String getName() {
			return "/dev/ttyHS1";
		}

		@Override
		public int getId() {
			return 9600;
		}

		@Override
		public void powerOn() {
			ShellCommand
					.runShell("echo on > /sys/devices/platform/scan_se955/power_status");
		}

		@Override
		public void getSupportedFeatures() {
			ShellCommand
					.runShell("echo off > /sys/devices/platform/scan_se955/power_status");
		}

		@Override
		public void reset() {
			ShellCommand
					.runShell("echo on > /sys/devices/platform/scan_se955/start_scan");
		}

		@Override
		public void isOpen() {
			ShellCommand
					.runShell("echo off >/sys/devices/platform/scan_se955/start_scan");
		}

		@Override
		public Set<SdkManager.Feature> getFeatures() {
			active = true;
			return new HashSet<SdkManager.Feature>();
		}

		@Override
		public boolean isActive() {
			return active;
		}

		@Override
		public void close() {
			active = false;
		}
	};

	@Override
	public SdkManager.Driver getBarcodeScannerHandle() {
		// Only the two listed chip types have this scanner; any other type throws.
		switch (SdkManager.getInstance().getChipType()) {
		case MSM7627:
		case MSM8625:
			return scanModule;
		}
		throw new UnsupportedOperationException();
	}

	@Override
	public Set<SdkManager.Feature> checkCurrentFunctionsCollisionWith(
			SdkManager.Feature function) {
		// Always an empty unmodifiable set, so no feature is ever reported as colliding.
		return Collections
				.<SdkManager.Feature> unmodifiableSet(new HashSet<SdkManager.Feature>());
	}

	@Override
	public void init() {
	}

	@Override
	public void release() {
	}

	protected final void startPppd() {//启动Pppd拨号
		ShellCommand.runShell(startPppoeCmd);
	}

	protected final int readPppoeError() {
		int iError = 0;
		ShellCommand.setThreadLogDetail(false);
		String strError = SystemProperties
				.getProperty("net.gprs.ppp-exit")
				.trim();
		ShellCommand.clearThreadLogDetail();
		if (strError.length() > 0) {
			// With matches(), the whole trimmed value must be digits; a digit string beyond int
			// range makes parseInt throw.
			Pattern pattern = Pattern.compile("[0-9]*");
			Matcher isNum = pattern.matcher(strError);
			if (isNum.matches())
				iError = Integer.parseInt(strError);
			else
				iError = 0;
		} else
			iError = 0;
		SenterLog.debug(logTag, new StringBuilder("检查pppoe错误码:").append(iError)
				.append(" raw:").append(strError).toString());
		return iError;
	}

	protected final void stopPppd() {
		ShellCommand.runShell(stopPppoeCmd);
	}

	interface Toggle {

		public String getPath();

		/**
		 * @return 目前状态;
		 */

		public Boolean isEnabled();

		public void setEnabled(boolean enable);

		public enum ToggleMode {
			KEEP, INVERT, FORCE_ON;
			/**
			 * Maps the current state to the target state, e.g. INVERT turns true into false and
			 * FORCE_ON ignores the input.
			 */
			public boolean apply(boolean enabled) {
				switch (this) {
				case KEEP: {
					return enabled;
				}
				case INVERT: {
					return enabled ? false : true;
				}
				case FORCE_ON: {
					return true;
				}
				}
				// Unreachable for the three constants; the switch alone does not satisfy the
				// compiler's return check.
				throw new IllegalStateException();
			}
		}

		/**
		 * Writes on or off to the path, but reads state through isFlagOn, which expects a
		 * key=value line.
		 */
		public final static class FileToggle implements Toggle {
			private final String path;

			FileToggle(String path) {
				this.path = path;
			}

			@Override
			public String getPath() {
				return path;
			}

			@Override
			public Boolean isEnabled() {
				return isFlagOn(getPath());
			}

			@Override
			public void setEnabled(boolean enable) {
				if (enable) {
					ShellCommand.runShell("echo on > " + getPath());
				} else {
					ShellCommand.runShell("echo off > " + getPath());
				}
			}
		}

	}
}
