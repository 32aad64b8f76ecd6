/*
 * Parses replies made of key-value lines into at most one row through BaseInfo.parseInfo, and
 * keeps the raw lines and the parsed map in BaseInfo's fields.
 */
package com.ralvivan;

import java.util.List;
import java.util.Map;

/**
 * Parser for replies made of "Key: value" lines (adsl info --vendor, adsl info --pbParams, adsl
 * profile --show): one row holding every pair BaseInfo finds.
 */
public class KeyValueInfo extends BaseInfo {

    public KeyValueInfo(List<Map<String, Object>> info) {
        super(info);
    }

    /**
     * Returns false, with no row, when the reply holds no pair.
     */
    @Override
    public boolean parse(List<String> oriInfo) {
        rawLines = oriInfo;
        parsedMap = parseInfo(oriInfo);

        // The result list is cleared in place, so an empty reply also removes the previous row.
        resultList.clear();
        if (!parsedMap.isEmpty()) {
            resultList.add(parsedMap);
        }
        return !resultList.isEmpty();
    }
}
