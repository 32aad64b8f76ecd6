/*
 * Holds the five string settings of a network interface (address, netmask, gateway and two DNS
 * servers), each starting as an empty string. Its toString joins them in the form
 * "IP:…,Netmask:…,Gateway:…,DNS1:…,DNS2:…".
 */
package com.ralvivan.support.openapi;

public class StNetCfgInfo {

	private String IP="";
	private String Netmask="";
	private String Gateway="";
	private String DNS1="";
	private String DNS2="";

	public StNetCfgInfo() {
		super();

	}

	/**
	 * A null argument leaves its field at the empty default, so this constructor never stores
	 * null; the setters below store whatever they are given, null included.
	 */
	public StNetCfgInfo(String ip, String netmask, String gateway, String dns1,
			String dns2) {
		super();
		if (ip != null) {
			IP = ip;
		}
		if (netmask != null) {
			Netmask = netmask;
		}
		if (gateway != null) {
			Gateway = gateway;
		}
		if (dns1 != null) {
			DNS1 = dns1;
		}
		if (dns2 != null) {
			DNS2 = dns2;
		}

	}



	public String getIP() {
		return IP;
	}

	public void setIP(String iP) {
		IP = iP;
	}

	public String getNetmask() {
		return Netmask;
	}

	public void setNetmask(String netmask) {
		Netmask = netmask;
	}

	public String getGateway() {
		return Gateway;
	}

	public void setGateway(String gateway) {
		Gateway = gateway;
	}

	public String getDNS1() {
		return DNS1;
	}

	public void setDNS1(String dNS1) {
		DNS1 = dNS1;
	}

	public String getDNS2() {
		return DNS2;
	}

	public void setDNS2(String dNS2) {
		DNS2 = dNS2;
	}

	@Override
	public String toString() {
		return String.format(
				"IP:%s,Netmask:%s,Gateway:%s,DNS1:%s,DNS2:%s", IP,
				Netmask, Gateway, DNS1, DNS2);
	}

}
