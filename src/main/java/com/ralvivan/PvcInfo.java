/*
 * Turns the parsed keys "atm0" to "atm6" into rows of PVC name, VPI and VCI, taken from the
 * dot-separated value of each key.
 */
package com.ralvivan;

import com.ralvivan.support.util.SenterLog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PvcInfo extends BaseInfo {

    public PvcInfo(List<Map<String, Object>> info) {
        super(info);
    }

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

    @Override
    public boolean parse(List<String> oriInfo) {
        rawLines = oriInfo;
        boolean bRet = false;

        parsedMap = parseInfo(oriInfo);

        resultList.clear();

        String strTempPVCKey;
        String strTempPVCValue;

        String strVCI;
        String strVPI;

        Map<String, Object> mapTemp;

        // Only atm0 to atm6 are checked, and a missing one is skipped without ending the scan.
        // Each value is split on dots, and its second and third fields are taken. Example: the
        // value "a.8.35" on key "atm2" gives row "aal5-3" with VPI "8" and VCI "35".
        for (int i = 0; i < 7; i++) {
            strTempPVCKey = "atm" + i;
            strTempPVCValue = (String) getValue(strTempPVCKey);
            SenterLog.verbose("PVC--------", "strTempPVCValue [" + i + "]" + strTempPVCValue);
            if (!strTempPVCValue.equals("")) {
                String[] mesPvc = strTempPVCValue.split("\\.");
                strVPI = mesPvc[1].trim();
                strVCI = mesPvc[2].trim();

                mapTemp = new HashMap<>();
                mapTemp.clear();
                strTempPVCKey = "aal5-" + (i + 1);
                mapTemp.put("name", strTempPVCKey);
                mapTemp.put("VPI", strVPI);
                mapTemp.put("VCI", strVCI);
                SenterLog.info("PVC----------------", strTempPVCKey + strVPI + strVCI);
                resultList.add(mapTemp);
            }
        }
        if (resultList.size() > 0) {
            bRet = true;
        }
        return bRet;
    }
}
