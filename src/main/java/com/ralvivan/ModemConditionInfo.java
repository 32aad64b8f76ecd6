package com.ralvivan;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ModemConditionInfo extends BaseInfo {
    String operStatus;
    String connStandard;

    Map<String, Object> valueMap;

    public ModemConditionInfo(List<Map<String, Object>> info) {
        super(info);
        if (resultList == null) {
            resultList = new ArrayList<>();
        }
    }

    /**
     * Gives "" for a missing key and "NULL" before any parse.
     */
    public Object getValue(String keyString) {
        if (valueMap != null) {
            if (valueMap.containsKey(keyString)) {
                return valueMap.get(keyString);
            } else {
                return "";
            }
        }
        return "NULL";
    }

    /**
     * Maps a stored null to "", so callers get a String.
     */
    protected Object getOperStatus() {
        Object sStatus = getValue("Oper_Status");
        if (sStatus == null) {
            sStatus = "";
        }
        return sStatus;
    }

    /**
     * Always produces one row holding Oper_Status and Conn_Standard, with "" when a line was
     * absent, and returns true. Those keys come from BaseInfo renaming "Status" and "Mode".
     */
    @Override
    public boolean parse(List<String> oriInfo) {
        rawLines = oriInfo;
        boolean bRet = false;

        parsedMap = parseInfo(oriInfo);

        resultList.clear();

        valueMap = parsedMap;
        Map<String, Object> tempMap = new HashMap<>();

        tempMap.put("Oper_Status", getValue("Oper_Status"));
        tempMap.put("Conn_Standard", getValue("Conn_Standard"));

        resultList.add(tempMap);

        if (resultList.size() > 0) {
            bRet = true;
        }
        return bRet;
    }

    /**
     * True only when the status text contains "Showtime". Before any parse the status is "NULL",
     * which gives false.
     */
    public boolean isShowtime() {
        boolean retBoolean = false;
        String strState = (String) getOperStatus();
        if (strState == null) {
            retBoolean = false;
        }
        if (strState.contains("Showtime")) {
            retBoolean = true;
        }
        return retBoolean;
    }

    /**
     * False before any parse ("NULL") and when the output had no status line ("").
     */
    public boolean isConnected() {
        boolean revBoolean;
        String strState = (String) getOperStatus();
        if (strState == null || strState.isEmpty() || strState.equals("NULL")) {
            revBoolean = false;
        } else {
            revBoolean = true;
        }
        return revBoolean;
    }
}
