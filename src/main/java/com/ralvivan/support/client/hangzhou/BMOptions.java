/*
 * Immutable holder of the bandwidth meter's start options, read back through plain getters. The
 * constructor stores every value as given and checks neither the 6 to 20 timeout range nor whether
 * user and pwd are set outside bridge mode.
 */
package com.ralvivan.support.client.hangzhou;

/**
 * Options of BandwidthMeterAPI.START: bridge mode dials PPPoE with user and password, otherwise
 * DHCP; timeout in seconds (6 to 20); url is the file the meter downloads.
 */
public class BMOptions {
	private final boolean bridge;
	private final String user;
	private final String pwd;
	private final int timeout;
	private final String url;

	public BMOptions(boolean bridge, String user, String pwd, int timeout, String url) {
		this.bridge = bridge;
		this.user = user;
		this.pwd = pwd;
		this.timeout = timeout;
		this.url = url;
	}

	public boolean isBridge() {
		return bridge;
	}

	public String getUser() {
		return user;
	}

	public String getPwd() {
		return pwd;
	}

	public int getTimeout() {
		return timeout;
	}

	public String getUrl() {
		return url;
	}
}
