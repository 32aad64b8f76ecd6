/*
 * Integer status values passed as onNotify arguments by the download monitor.
 */
package com.ralvivan;

public class StatusCodes
{
	// status codes
	public static final int STATUS_ONE   = 0x01;
	public static final int STATUS_TWO   = 0x02;
	public static final int STATUS_THREE = 0x03;
}
