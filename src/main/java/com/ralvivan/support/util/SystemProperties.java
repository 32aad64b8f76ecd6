/*
 * Reads and writes Android system properties by building getprop and setprop shell command lines
 * and running them through ShellCommand. Every key and value is single-quoted by quoteArgument, so
 * the shell passes each one as a single word. getProperty returns the first output line trimmed,
 * and setProperty checks length limits before running setprop.
 */
package com.ralvivan.support.util;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SystemProperties {
	private static String GET_PROP_CMD = "getprop";
	private static String SET_PROP_CMD = "setprop";

	/**
	 * 用于获取系统属性。这里是称为系统属性的系统变量，并非环境变量，但是它和环境变量类似，更像环境变量吧。
	 * 
	 * @param strKey
	 *            属性名
	 * @return 去除首尾空白后的属性值
	 */
	public static String getProperty(String strKey) {

		if (strKey == null) {
			throw new IllegalArgumentException();
		}

		// Only the first line of output is used, through get(0).
		String strValue = ShellCommand.runSh(
				new StringBuilder(GET_PROP_CMD).append(" ").append(quoteArgument(strKey))
						.toString(), null).get(0);
		return strValue.trim();
	}

	/**
	 * Splits each getprop line on ':' and keeps the first piece as the key and the second as the
	 * value, so anything after a second colon is dropped. Empty or null output yields an empty
	 * map.
	 */
	private static Map<String, String> readAllProperties() {
		Map<String, String> mapSysProp = new HashMap<String, String>();
		List<String> shellRet = ShellCommand.runShell(GET_PROP_CMD);
		if (shellRet != null && shellRet.size() > 0) {
			String[] strTemp;
			for (String str : shellRet) {
				strTemp = str.split(":");
				if (strTemp.length > 0) {
					mapSysProp.put(strTemp[0], strTemp[1]);
				}
			}
			return mapSysProp;
		} else {
			return mapSysProp;
		}
	}

	/**
	 * 用于设置系统属性。这里是称为系统属性的系统变量，并非环境变量，但是它和环境变量类似。
	 * 
	 * @param strKey
	 *            设置的属性键
	 * @param strValue
	 *            设置的属性值
	 */
	public static void setProperty(String strKey, String strValue) {
		if (strKey == null || strValue == null) {
			throw new IllegalArgumentException();
		}
		// Limits are checked before any shell runs: a key of 32 or more characters, or a value of
		// 92 or more, is rejected.
		if (strKey.length() >= 32) {
			throw new IllegalArgumentException(
					"setSysProp 键最长可设置31个字符，当前" + strKey
							+ "长度为" + strKey.length());
		}

		if (strValue.length() >= 92) {
			throw new IllegalArgumentException(
					"setSysProp 值最长可设置91个字符，当前" + strValue
							+ "长度为" + strValue.length());
		}

		// A value made only of whitespace is sent as an empty quoted string.
		String s = strValue.trim().isEmpty() ? quoteArgument("") : quoteArgument(strValue);
		String strComm = new StringBuilder(SET_PROP_CMD).append(" ").append(quoteArgument(strKey))
				.append(" ").append(s).toString();

		 ShellCommand.runShell(strComm);
	}

	private static String quoteArgument(String arg) {
		// Closes the quote, adds an escaped quote, then reopens it: it's becomes 'it'\''s', which
		// the shell reads back as it's.
		return "'" + arg.replace("'", "'\\''") + "'";
	}

}
