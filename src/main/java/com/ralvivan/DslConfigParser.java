/*
 * Turns a "get dsl config" reply into one row of operating status and connection standard.
 * isActive tests the same status for Showtime.
 */
package com.ralvivan;

import java.util.HashMap;
import java.util.Map;

/**
 * "get dsl config" 的解析：线路状态与连接标准。
 */
class DslConfigParser extends ConexantReplyParser {

	/**
	 * One row with the keys StXdsl reads.
	 */
	@Override
	protected void fillRows() {
		Map<String, Object> row = new HashMap<String, Object>();
		row.put("Oper_Status", value("Oper Status"));
		row.put("Conn_Standard", value("Conn Standard"));
		rows.add(row);
	}

	/**
	 * True while the line is in Showtime.
	 */
	public boolean isActive() {
		// A reply without Oper Status yields "-", so the method returns false.
		return value("Oper Status").contains("Showtime");
	}
}
