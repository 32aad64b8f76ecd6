/*
 * Parses the command replies of the Conexant modem and keeps one parser per command in a static
 * EnumMap. query maps the command text to a Keys entry, creates the parser on first use, and binds
 * it to the caller's row list. handle then stores the reply lines, collects their "Key : Value"
 * pairs and rebuilds that list in place through fillRows, which each subclass overrides. lookup
 * lets one parser read another parser's last reply. init empties the cache, so the next query
 * binds a fresh list.
 */
package com.ralvivan;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 科胜迅猫命令应答的解析基类，兼作工厂：每条命令缓存一个解析器，绑定到第一次传入的结果列表。
 */
class ConexantReplyParser {

	enum Keys {
		idDslConfig, idDslParams, idDslStats, idAtmVcIntf, idDslRoute
	}

	/**
	 * Indexed by Keys ordinal, so this array must keep the order of the Keys constants: "get dsl
	 * stats cntrs" is at index 2, matching idDslStats.
	 */
	private static final String[] COMMANDS = { "get dsl config", "get dsl params",
			"get dsl stats cntrs", "get atm vc intf", "get dsl route" };

	private static final Map<Keys, ConexantReplyParser> parsers = new EnumMap<Keys, ConexantReplyParser>(Keys.class);

	/**
	 * "Key : Value" pairs; a line holds up to two, separated by a run of spaces.
	 */
	private static final Pattern PAIR = Pattern
			.compile("([^:]+?)\\s*:\\s*(.*?)(?=\\s{2,}[^:\\s][^:]*:|$)");

	protected List<Map<String, Object>> rows;
	protected List<String> lines;
	protected Map<String, String> pairs = new HashMap<String, String>();

	/**
	 * Drops every cached parser.
	 */
	static synchronized void init() {
		parsers.clear();
	}

	/**
	 * Returns the parser of a command, bound to rows when first made; null for other commands.
	 */
	static synchronized ConexantReplyParser query(String cmd, List<Map<String, Object>> rows) {
		for (Keys id : Keys.values()) {
			// For example, "get dsl route" matches idDslRoute, and create's default branch gives
			// it a DslBitsParser.
			if (COMMANDS[id.ordinal()].equals(cmd)) {
				ConexantReplyParser parser = parsers.get(id);
				if (parser == null) {
					parser = create(id);
					// The list is bound only when the parser is created; the rows argument of
					// every later query for the same command is ignored.
					parser.rows = rows;
					parsers.put(id, parser);
				}
				return parser;
			}
		}
		return null;
	}

	/**
	 * Returns a parser made by query, or null.
	 */
	static synchronized ConexantReplyParser lookup(Keys id) {
		return parsers.get(id);
	}

	private static ConexantReplyParser create(Keys id) {
		switch (id) {
		case idDslConfig:
			return new DslConfigParser();
		case idDslParams:
			return new DslParamsParser();
		case idDslStats:
			return new StatsCounters();
		case idAtmVcIntf:
			return new AtmVcIntf();
		default:
			return new DslBitsParser();
		}
	}

	/**
	 * Keeps the reply and its pairs, then builds the rows.
	 */
	void handle(List<String> replyLines) {
		lines = replyLines;
		// Pairs from the previous reply are dropped. If a key repeats within one reply, the last
		// value wins.
		pairs.clear();
		for (String line : replyLines) {
			for (String[] pair : pairsOf(line)) {
				pairs.put(pair[0], pair[1]);
			}
		}
		// The list is cleared in place rather than replaced, so callers holding the bound list see
		// the new rows.
		rows.clear();
		// The base fillRows adds nothing, so for a parser that does not override it, handle leaves
		// the list empty.
		fillRows();
	}

	protected void fillRows() {
	}

	protected static List<String[]> pairsOf(String line) {
		List<String[]> list = new ArrayList<String[]>();
		// For example, "Near CRC Interleave : 12   Near CRC Fast : -" gives ("Near CRC
		// Interleave", "12") and ("Near CRC Fast", "-"). Only two or more spaces followed by a
		// colon-terminated key split a value; single spaces stay inside it.
		Matcher m = PAIR.matcher(line.trim());
		while (m.find()) {
			// A match that starts after the separating spaces captures them in group 1, which the
			// trim removes.
			String key = m.group(1).trim();
			if (key.length() > 0) {
				list.add(new String[] { key, m.group(2).trim() });
			}
		}
		return list;
	}

	protected String value(String key) {
		String v = pairs.get(key);
		// "-" marks a missing key, and callers test for that text.
		return v == null ? "-" : v;
	}

	/**
	 * "get dsl stats cntrs": Near counters are downstream, Far counters upstream; the interleaved
	 * path counts unless it shows "-".
	 */
	static class StatsCounters extends ConexantReplyParser {
		private final PhyInfoMapper[] items = { new CrcItem(), new HecItem(), new FecItem(),
				new NcdItem(), new OcdItem() };

		@Override
		protected void fillRows() {
			Map<String, Object> map = new HashMap<String, Object>();
			for (String kind : new String[] { "CRC", "HEC", "FEC", "NCD", "OCD" }) {
				// For example, "CRC Down" is filled from "Near CRC Interleave", or from "Near CRC
				// Fast" when the interleave value is "-".
				map.put(kind + " Down", counter("Near " + kind));
				map.put(kind + " Up", counter("Far " + kind));
			}
			for (PhyInfoMapper item : items) {
				rows.add(item.collect(map));
			}
		}

		private String counter(String prefix) {
			String v = value(prefix + " Interleave");
			// When both paths are missing, the result is "-".
			return v.equals("-") ? value(prefix + " Fast") : v;
		}
	}

	/**
	 * "get atm vc intf": one row per VC block, with the keys of the Broadcom PVC rows.
	 */
	static class AtmVcIntf extends ConexantReplyParser {
		@Override
		protected void fillRows() {
			Map<String, Object> row = null;
			for (String line : lines) {
				for (String[] pair : pairsOf(line)) {
					// Any key ending in "VPI" starts a new row. VCI and VC IfName pairs that come
					// before the first VPI have no row and are skipped.
					if (pair[0].endsWith("VPI")) {
						row = new HashMap<String, Object>();
						rows.add(row);
						row.put("VPI", pair[1]);
					} else if (row != null && pair[0].equals("VCI")) {
						row.put("VCI", pair[1]);
					} else if (row != null && pair[0].equals("VC IfName")) {
						row.put("name", pair[1]);
					}
				}
			}
		}
	}
}
