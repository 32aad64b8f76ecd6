/*
 * Builds one row per subcarrier bin from the downstream bits table, either in the given reply or
 * in the last "get dsl params" reply. A header line containing "Bits Per Bin" opens the table only
 * when it starts with "Downstream". "Bin" lines are read while the table is open, and any other
 * line closes it.
 */
package com.ralvivan;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 每个子载波的比特数：取自 "get dsl params" 应答中的 "Downstream Bits Per Bin" 表。
 */
class DslBitsParser extends ConexantReplyParser {

	/**
	 * Rows name (bin), Frequnce (4.3125 kHz a bin) and Value (bits), as the Broadcom bits rows.
	 * With null the last "get dsl params" reply is used; no reply gives no rows.
	 */
	void apply(List<String> replyLines) {
		if (replyLines == null) {
			ConexantReplyParser params = lookup(Keys.idDslParams);
			replyLines = params == null ? null : params.lines;
		}
		rows.clear();
		if (replyLines == null) {
			return;
		}
		boolean inTable = false;
		for (String line : replyLines) {
			if (line.contains("Bits Per Bin")) {
				inTable = line.startsWith("Downstream");
			} else if (inTable && line.startsWith("Bin")) {
				// For "Bin 32 = 2 3 a", the fields are 32, 2, 3 and a. The rows are bin 32 (value
				// 2, "138.0"), bin 33 (value 3, "142.3") and bin 34 (value 10, "146.6").
				String[] fields = line.substring(3).trim().split("[\\s=]+");
				int bin = Integer.parseInt(fields[0]);
				for (int i = 1; i < fields.length; i++, bin++) {
					Map<String, Object> row = new HashMap<String, Object>();
					row.put("name", String.valueOf(bin));
					row.put("Frequnce", String.format("%.1f", 4.3125F * bin));
					// The bit counts are hexadecimal. A field that does not parse throws
					// NumberFormatException out of apply.
					row.put("Value", String.valueOf(Integer.parseInt(fields[i], 16)));
					rows.add(row);
				}
			} else {
				inTable = false;
			}
		}
	}
}
