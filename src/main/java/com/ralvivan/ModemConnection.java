/*
 * Detects which modem answers on the command-line link by logging in and matching the replies of
 * probe commands. checkAvailable must run before getModemType returns anything but null. The link
 * is the same one the drivers use, so every close also drops any driver session on it.
 */
package com.ralvivan;

import java.io.IOException;

/**
 * 探测猫：登录后根据命令的应答判断猫的类型。
 */
class ModemConnection {

	/**
	 * The probe logs in and talks through the drivers' own link, which reaches the modem at
	 * ModemConnectionBase's address with the admin account that the caller names too.
	 */
	private final ModemSocketManager link = ModemSocketManager.getInstance();
	private String modemType = null;

	ModemConnection(String ip, String user, String password) {
	}

	/**
	 * Logs in and classifies the modem: a Broadcom command line answers "adsl info --stats" with a
	 * Status line, and a VDSL one also names VDSL there; a Conexant one answers "get dsl config"
	 * with an Oper Status line. Each command's reply is read 500 ms after sending. A probe that
	 * found no type, or threw, closes its link again.
	 */
	public boolean checkAvailable() throws IOException, InterruptedException {
		// Every probe starts from a fresh login, and the previous result is cleared first.
		close();
		modemType = null;
		try {
			if (link.connect()) {
				// String.valueOf on the reply list searches the list's printed form, so a match
				// may fall on any line. A null reply becomes "null" and matches nothing.
				String reply = String.valueOf(link.sendCommand("adsl info --stats", 500));
				if (reply.contains("Status:")) {
					modemType = reply.contains("VDSL") ? "Broadcom_VD" : "Broadcom";
				} else if (String.valueOf(link.sendCommand("get dsl config", 500)).contains("Oper Status")) {
					modemType = "Conexant";
				}
			}
		} finally {
			// A successful probe leaves the session open.
			if (modemType == null) {
				close();
			}
		}
		return modemType != null;
	}

	/**
	 * "Broadcom", "Broadcom_VD" or "Conexant"; null until checkAvailable found the modem.
	 */
	public String getModemType() {
		return modemType;
	}

	/**
	 * Drops the probe's session, so the driver that follows logs in afresh.
	 */
	public void close() {
		link.destroy();
	}
}
