/*
 * Answers whether a string is a dotted IPv4 address, rejecting null itself before handing the rest
 * to the HTTP library's check.
 */
package com.ralvivan.support.util;

import org.apache.http.conn.util.InetAddressUtils;

/**
 * Dotted IPv4 address tests for stored and read-back network settings.
 */
public class AddressUtil {

	/** False for null, "" and anything that is not a dotted IPv4 address. */
	public static boolean isValid(String address) {
		return address != null && InetAddressUtils.isIPv4Address(address);
	}

	/**
	 * Same answer as isValid under a second name.
	 */
	public static boolean isIpAddress(String address) {
		return isValid(address);
	}
}
