package com.ralvivan;

import com.ralvivan.support.util.ControlSocket;

import java.io.IOException;
import java.net.InetAddress;

/**
 * 探测猫：登录后根据命令的应答判断猫的类型。
 */
class ModemConnection {

	private final String ip;
	private final String user;
	private final String password;
	private ControlSocket socket = null;
	private String modemType = null;

	ModemConnection(String ip, String user, String password) {
		this.ip = ip;
		this.user = user;
		this.password = password;
	}

	/**
	 * Logs in and classifies the modem: a Broadcom command line answers "adsl info --stats" with a
	 * Status line, and a VDSL one also names VDSL there; a Conexant one answers "get dsl config"
	 * with an Oper Status line. Each step reads the reply 500 ms after sending.
	 */
	public boolean checkAvailable() throws IOException, InterruptedException {
		close();
		modemType = null;
		socket = new ControlSocket(ip, ModemConnectionBase.modemPort,
				InetAddress.getByName(ModemConnectionBase.localIp), 0);
		socket.setSoTimeout(5 * 1000);
		ask(user);
		ask(password);
		String reply = ask("adsl info --stats");
		if (reply.contains("Status:")) {
			modemType = reply.contains("VDSL") ? "Broadcom_VD" : "Broadcom";
		} else if (ask("get dsl config").contains("Oper Status")) {
			modemType = "Conexant";
		}
		return modemType != null;
	}

	private String ask(String line) throws IOException, InterruptedException {
		for (char c : (line + "\r\n").toCharArray()) {
			socket.writeChar(c);
		}
		Thread.sleep(500);
		return socket.readString(1024 * 1024);
	}

	/**
	 * "Broadcom", "Broadcom_VD" or "Conexant"; null until checkAvailable found the modem.
	 */
	public String getModemType() {
		return modemType;
	}

	public void close() {
		if (socket != null) {
			try {
				socket.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
			socket = null;
		}
	}
}
