/*
 * Builds the error-counter rows (CRC, HEC, FEC, OCD and INP, in that order) from parsed DSL
 * output, or default rows when no output is given.
 */
package com.ralvivan;

import java.util.List;
import java.util.Map;

public class DslErrorInfo extends BaseInfo {

    private CrcItem crcItem = new CrcItem();
    private FecItem fecItem = new FecItem();
    private HecItem hecItem = new HecItem();
    private NcdItem ncdItem = new NcdItem();
    private OcdItem ocdItem = new OcdItem();
    private SferrItem sferrItem = new SferrItem();
    private InpItem inpItem = new InpItem();

    public DslErrorInfo(List<Map<String, Object>> info) {
        super(info);
    }

    /**
     * parseInfo turns a null list into an empty map, so the null check below can come after it.
     * Either branch adds five rows, so parse returns true whenever it completes.
     */
    @Override
    public boolean parse(List<String> oriInfo) {
        rawLines = oriInfo;
        boolean bRet = false;

        parsedMap = parseInfo(oriInfo);

        resultList.clear();

        if (oriInfo == null) {
            resetInfo();
            bRet = true;
        } else {
            resultList.add(crcItem.collect(parsedMap));
            resultList.add(hecItem.collect(parsedMap));
            resultList.add(fecItem.collect(parsedMap));
            resultList.add(ocdItem.collect(parsedMap));
            resultList.add(inpItem.collect(parsedMap));

            if (resultList.size() > 0) {
                bRet = true;
            }
        }

        return bRet;
    }

    /**
     * Adds the same five rows in the same order as parse, so the table keeps a fixed layout.
     */
    private void resetInfo() {
        resultList.clear();

        resultList.add(crcItem.getDefaultValues());
        resultList.add(hecItem.getDefaultValues());
        resultList.add(fecItem.getDefaultValues());
        resultList.add(ocdItem.getDefaultValues());
        resultList.add(inpItem.getDefaultValues());
    }
}
