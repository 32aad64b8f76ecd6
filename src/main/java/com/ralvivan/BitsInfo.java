/*
 * Turns a per-tone table, keyed "0", "1" and so on in the parsed map, into one row per tone
 * holding its index as name, its frequency and its value.
 */
package com.ralvivan;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BitsInfo extends BaseInfo {

    /**
     * Returns "" for a missing key, and "NULL" before any parse has set parsedMap.
     */
    public Object getValue(String keyString) {
        if (parsedMap != null) {
            if (parsedMap.containsKey(keyString)) {
                return parsedMap.get(keyString);
            } else {
                return "";
            }
        }
        return "NULL";
    }

    /**
     * Tones are read from "0" upward and stop at the first missing index, so a gap drops every
     * later tone. Each key is removed from the map once used. Example: index 2 gives 4.3125 × 2 =
     * 8.625, stored as "8.6". Returns false when key "0" is absent.
     */
    @Override
    public boolean parse(List<String> oriInfo) {
        boolean bRet = false;

        parsedMap = parseInfo(oriInfo);

        resultList.clear();

        String CurrentChannelKey;
        int fCurrentChannelIndex = 0;
        CurrentChannelKey = fCurrentChannelIndex + "";
        while (!getValue(CurrentChannelKey).equals("")) {

            Map<String, Object> tempMap = new HashMap<>();
            CurrentChannelKey = fCurrentChannelIndex + "";

            tempMap.put("name", CurrentChannelKey);

            // each channel is 4.3125 kHz wide
            float frequency = 4.3125F * fCurrentChannelIndex;

            tempMap.put("Frequnce", String.format("%.1f", frequency));
            tempMap.put("Value", getValue(CurrentChannelKey));
            parsedMap.remove(CurrentChannelKey);
            fCurrentChannelIndex++;
            CurrentChannelKey = fCurrentChannelIndex + "";
            resultList.add(tempMap);
        }
        if (resultList.size() > 0) {
            bRet = true;
        }
        return bRet;
    }

    public BitsInfo(List<Map<String, Object>> info) {
        super(info);
        if (resultList == null) {
            resultList = new ArrayList<>();
        }
    }
}
