/*
 * Base for parsers that turn text lines of DSL output into a key/value map and then into rows in a
 * caller-supplied result list. parseInfo feeds each line, up to the first one containing "Latest",
 * to parseLine, which picks a splitting rule from the line's content. Subclasses implement parse,
 * storing the map in parsedMap and rebuilding resultList in place.
 */
package com.ralvivan;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class BaseInfo {
    protected List<String> rawLines;
    protected Map<String, Object> parsedMap;
    protected List<Map<String, Object>> resultList;
    protected BaseInfo() {
    }
    /**
     * The list is kept by reference, and subclasses clear and refill it, so the caller sees each
     * parse result in the same list object.
     */
    protected BaseInfo(List<Map<String, Object>> info) {
        resultList = info;
    }

    public abstract boolean parse(List<String> lines);

    /**
     * A null list yields an empty map, and a repeated key keeps the value from the later line.
     */
    protected Map<String, Object> parseInfo(List<String> listTemp) {
        Map<String, Object> info = new HashMap<>();

        if (listTemp != null) {
            int size = listTemp.size();
            for (int index = 0; index < size; ) {
                if (listTemp.get(index).contains("Latest")) {
                    break;
                }
                parseLine(listTemp.get(index++), info);
            }
        }

        return info;
    }

    public List<Map<String, Object>> getInfoList() {
        return resultList == null ? null : resultList;
    }

    /**
     * Each branch reads fixed split positions, so a line with fewer fields than its branch expects
     * throws ArrayIndexOutOfBoundsException out of parse.
     */
    private void parseLine(String orglineDate, Map<String, Object> info) {
        if (orglineDate != null && info != null) {
            String lineDate = orglineDate;

            // On a "br_0" line, whitespace runs become colons and the fourth field becomes the key
            // for the first; the line then still passes through the branches below.
            if (lineDate.contains("br_0")) {
                lineDate = lineDate.replaceAll("\\s+", ":");

                String[] mes = lineDate.split(":");

                info.put(mes[3].trim(), mes[0].trim());
            }

            lineDate = lineDate.replaceAll("\\s*:\\s*|,", ":");

            // Example: "Max: Upstream rate = 1024 Kbps, Downstream rate = 8000 Kbps" becomes "
            // Upstream Max rate = 1024 Kbps: Downstream Max rate = 8000 Kbps", storing "Upstream
            // Max rate" = "1024 Kbps" and "Downstream Max rate" = "8000 Kbps".
            if (lineDate.contains("Max")) {

                lineDate = lineDate.replaceAll("Max:", " ");
                lineDate = lineDate.replaceAll("rate", "Max rate");

                String[] mes = lineDate.split("=|:");

                info.put(mes[0].trim(), mes[1].trim());
                info.put(mes[2].trim(), mes[3].trim());

            } else if (lineDate.contains("Channel:")) {

                String[] mes = lineDate.split(":|=");

                info.put(mes[0].trim(), mes[1].trim());
                info.put(mes[2].trim(), mes[3].trim());
                info.put(mes[4].trim(), mes[5].trim());

            } else if (lineDate.contains("Channel Type:")) {

                lineDate = lineDate.replaceAll("Channel Type:", "Channel:");
                String[] mes = lineDate.split(":");

                info.put(mes[0].trim(), mes[1].trim());

            } else if (lineDate.contains("Path:")) {

                String[] mes = lineDate.split(":|=");

                info.put(mes[0].trim(), mes[1].trim());
                info.put(mes[2].trim(), mes[3].trim());
                info.put(mes[4].trim(), mes[5].trim());

            } else {
                String[] mes;
                lineDate = lineDate.replaceAll("\\s*:\\s*", ":");
                // Runs of seven or more spaces separate value columns. Example: "SNR (dB):12.3
                // 6.1" becomes "SNR (dB):12.3:6.1", stored as "SNR (dB) Down" = "12.3" and "SNR
                // (dB) Up" = "6.1".
                lineDate = lineDate.replaceAll("\\s{7,}", ":");

                // The renames give status and mode lines the keys "Oper_Status" and
                // "Conn_Standard" that ModemConditionInfo and DslStatsInfo read; replaceAll also
                // renames any match inside the value.
                if (lineDate.contains("Status")) {
                    lineDate = lineDate.replaceAll("Status", "Oper_Status");
                } else if (lineDate.contains("Mode")) {
                    lineDate = lineDate.replaceAll("Mode", "Conn_Standard");
                }

                mes = lineDate.split(":");
                if (mes.length == 2) {
                    info.put(mes[0].trim(), mes[1].trim());
                } else if (mes.length == 3) {
                    // columns are "key: down  up"
                    String KeyString = mes[0].trim();
                    info.put(KeyString + " Down", mes[1].trim());
                    info.put(KeyString + " Up", mes[2].trim());
                }
            }
        }
    }
}
