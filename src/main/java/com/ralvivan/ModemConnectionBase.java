/*
 * Declares the modem command-line contract of connect, sendCommand and destroy, together with the
 * address and port settings, which are public and non-final. create is the factory the drivers use
 * to get a link.
 */
package com.ralvivan;

import java.io.IOException;
import java.util.List;

/**
 * 猫的命令行连接：登录、发送命令并读回应答、断开。
 */
abstract class ModemConnectionBase {

	/**
	 * The modem's command line (telnet port) and the local address the link binds to.
	 */
	public static String modemIp = "192.168.1.1";
	public static int modemPort = 23;
	public static String localIp = "192.168.1.28";

	/**
	 * Connects and logs in. Returns false when every attempt failed.
	 */
	public abstract boolean connect() throws InterruptedException;

	/**
	 * Sends one command line, waits delayMs, and returns the reply split into lines.
	 */
	public abstract List<String> sendCommand(String cmd, int delayMs) throws InterruptedException, IOException;

	/**
	 * Drops the session; the next connect() builds a new one.
	 */
	public abstract void destroy();

	/**
	 * All three modem types speak the same plain-text command line, so one link serves them.
	 */
	public static ModemConnectionBase create(String modemType) {
		// modemType is not consulted; every caller gets what ModemSocketManager.getInstance()
		// returns.
		return ModemSocketManager.getInstance();
	}
}
