/*
 * Builds the DSL line statistics table from parsed stats output: two connection rows, then rows
 * for maximum rate, bandwidth usage, SNR margin, attenuation, transmit power and quality rating.
 */
package com.ralvivan;

import java.util.List;
import java.util.Map;

public class DslStatsInfo extends BaseInfo{
    BandwidthUsage bandwidthUsage = new BandwidthUsage();
    ConnectionItem connectionItem = new ConnectionItem();
    LineAttnItem lineAttnItem = new LineAttnItem();
    MaxSpeedItem maxSpeedItem = new MaxSpeedItem();
    SnrMarginItem snrMarginItem = new SnrMarginItem();
    TxPowerItem txPowerItem = new TxPowerItem();
    QosRating qosRating = new QosRating();

    public DslStatsInfo(List<Map<String, Object>> info) {
        super(info);
    }

    /**
     * Output without a "Conn_Standard" key, which comes only from a line containing "Mode", yields
     * the default rows. Both paths add eight rows, so parse returns true whenever it completes.
     * connectionItem is updated from the map before its two rows are read.
     */
    @Override
    public boolean parse(List<String> oriInfo) {
        rawLines = oriInfo;
        boolean bRet = false;

        parsedMap = parseInfo(oriInfo);

        resultList.clear();
        if (!parsedMap.containsKey("Conn_Standard")) {
            resetInfo();
            bRet = true;
        } else {
            connectionItem.update(parsedMap);

            resultList.add(connectionItem.getFirstRow());
            resultList.add(connectionItem.getSecondRow());
            resultList.add(maxSpeedItem.collect(parsedMap));
            resultList.add(bandwidthUsage.collect(parsedMap));
            resultList.add(snrMarginItem.collect(parsedMap));
            resultList.add(lineAttnItem.collect(parsedMap));
            resultList.add(txPowerItem.collect(parsedMap));

            //网络质量评级
            resultList.add(qosRating.collect(parsedMap));
            if (resultList.size() > 0) {
                bRet = true;
            }
        }

        return bRet;
    }

    /**
     * Adds the same eight rows in the same order as parse, so the table layout does not change
     * when no data is parsed.
     */
    private void resetInfo() {
        resultList.clear();

        resultList.add(connectionItem.getDefaultFirstRow());
        resultList.add(connectionItem.getDefaultSecondRow());
        resultList.add(maxSpeedItem.getDefaultValues());
        resultList.add(bandwidthUsage.getDefaultValues());
        resultList.add(snrMarginItem.getDefaultValues());
        resultList.add(lineAttnItem.getDefaultValues());
        resultList.add(txPowerItem.getDefaultValues());
        resultList.add(qosRating.getDefaultValues());
    }
}
