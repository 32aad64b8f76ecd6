/*
 * Holds two rate rows for the physical-line table, one for the fast channel and one for the
 * interleaved channel, each with a name, an up value and a down value. update rebuilds both rows
 * from a parsed map, putting the line's rates on the channel the map names and "0" on the other.
 * Before the first update, both rows hold "0".
 */
package com.ralvivan;

import java.util.HashMap;
import java.util.Map;

/**
 * @ClassName: ConnectionItem
 * @Description: 快速通道与交织通道的上下行速率
 */
class ConnectionItem {
    private static final String KEY_NAME = "phy_name";
    private static final String KEY_UP = "phy_up";
    private static final String KEY_DOWN = "phy_down";

    /**
     * update replaces these maps rather than editing them, so a list that took the earlier rows
     * keeps the earlier values.
     */
    private HashMap<String, Object> firstRow = getDefaultFirstRow();
    private HashMap<String, Object> secondRow = getDefaultSecondRow();

    /**
     * The "Channel" value (FAST or INTR) tells which row gets the "Upstream rate" and
     * "Downstream rate" of the line; the other channel carries "0".
     */
    public void update(Map<String, Object> parsed) {
        // A missing Channel becomes the text "null", which counts as interleaved.
        boolean fast = String.valueOf(parsed.get("Channel")).contains("FAST");
        Object up = parsed.containsKey("Upstream rate") ? parsed.get("Upstream rate") : "0";
        Object down = parsed.containsKey("Downstream rate") ? parsed.get("Downstream rate") : "0";
        // For example, with Channel "FAST" and an upstream rate of "1024 Kbps", the fast row gets
        // up "1024 Kbps" and the interleaved row gets up "0".
        firstRow = row("NameVl_FastChannelRate", fast ? up : "0", fast ? down : "0");
        secondRow = row("NameVl_InterleavedRate", fast ? "0" : up, fast ? "0" : down);
    }

    public HashMap<String, Object> getFirstRow() {
        return firstRow;
    }

    public HashMap<String, Object> getSecondRow() {
        return secondRow;
    }

    /**
     * Each call returns a new map, so callers may change it freely.
     */
    public HashMap<String, Object> getDefaultFirstRow() {
        return row("NameVl_FastChannelRate", "0", "0");
    }

    public HashMap<String, Object> getDefaultSecondRow() {
        return row("NameVl_InterleavedRate", "0", "0");
    }

    private static HashMap<String, Object> row(String name, Object up, Object down) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put(KEY_NAME, name);
        map.put(KEY_UP, up);
        map.put(KEY_DOWN, down);
        return map;
    }
}
