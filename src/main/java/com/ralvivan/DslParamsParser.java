/*
 * Turns a "get dsl params" reply into eight rows. The first two are the channel rate rows from
 * ConnectionItem; the remaining six come from the six DslPhyInfoMapper items, each collecting from
 * one map of named values. update either parses a reply through handle or, given null, refills the
 * bound list with every item's default row. The ConnectionItem persists between replies.
 */
package com.ralvivan;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * "get dsl params" 的解析：速率、噪声余度、衰减、功率等物理层参数，行与博通的一致。
 */
class DslParamsParser extends ConexantReplyParser {
	private ConnectionItem connectionItem = new ConnectionItem();
	private DslPhyInfoMapper[] items = { new MaxSpeedItem(), new BandwidthUsage(),
			new SnrMarginItem(), new LineAttnItem(), new TxPowerItem(), new QosRating() };

	/**
	 * Local figures are downstream and Remote ones upstream, except the transmit power: the local
	 * side sends upstream. An interleave depth (DValue) of 1 is the fast path.
	 */
	@Override
	protected void fillRows() {
		Map<String, Object> map = new HashMap<String, Object>();
		// Any other depth, and a missing one ("-"), selects INTR.
		map.put("Channel", value("Down DValue").equals("1") ? "FAST" : "INTR");
		// A missing rate still gets the unit, giving "- Kbps".
		map.put("Upstream rate", value("Tx Line Rate(kbps)") + " Kbps");
		map.put("Downstream rate", value("Rx Line Rate(kbps)") + " Kbps");
		// For example, "10240 kbps" becomes "10240 Kbps".
		map.put("Upstream Max rate", value("Tx Line Capability").replace("kbps", "Kbps"));
		map.put("Downstream Max rate", value("Rx Line Capability").replace("kbps", "Kbps"));
		map.put("SNR (dB) Up", value("Remote SNR Margin(dB)"));
		map.put("SNR (dB) Down", value("Local SNR Margin(dB)"));
		map.put("Attn(dB) Up", value("Remote Line Atten(dB)"));
		map.put("Attn(dB) Down", value("Local Line Atten(dB)"));
		map.put("Pwr(dBm) Up", value("Local Tx. Power(dB)"));
		map.put("Pwr(dBm) Down", value("Remote Tx.Power(dB)"));
		// PhyServer asks for the params only while the line is in Showtime
		map.put("Oper_Status", "Showtime");

		// The channel rows are rebuilt before they are read, so they reflect this reply.
		connectionItem.update(map);
		rows.add(connectionItem.getFirstRow());
		rows.add(connectionItem.getSecondRow());
		for (DslPhyInfoMapper item : items) {
			rows.add(item.collect(map));
		}
	}

	/**
	 * With no reply (null) the rows go back to their defaults.
	 */
	void update(List<String> replyLines) {
		if (replyLines != null) {
			handle(replyLines);
			return;
		}
		// Same row count and order as fillRows, so readers find the same positions either way.
		rows.clear();
		rows.add(connectionItem.getDefaultFirstRow());
		rows.add(connectionItem.getDefaultSecondRow());
		for (DslPhyInfoMapper item : items) {
			rows.add(item.getDefaultValues());
		}
	}
}
