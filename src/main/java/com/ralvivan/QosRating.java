/*
 * Rates line quality from the downstream SNR margin and attenuation and reports the rating in the
 * up column, while the down column always shows "-".
 */
package com.ralvivan;

import java.util.HashMap;

/**
 * @ClassName: QosRating
 * @Description: 网络质量评级[Perfect,Good,Normal,Bad]
 */
class QosRating extends DslPhyInfoMapper {
    public String displayValue = "-";

    public QosRating() {
        name = "NameVl_YWZL";
        upKey = "phy_up";
        downKey = "phy_down";
        unit = "";
    }

    /**
     * Example: in showtime, an SNR of 9 and an attenuation of 40 give "keyUpStream_Qos_Good". Any
     * SNR below 6 gives Bad whatever the attenuation. Outside showtime, or when either value is
     * missing, the result is "-".
     */
    @Override
    public Object getUpValue() {
        String retString;

        Float localSnrMargin = this.getSnrDown();
        if (localSnrMargin == null) {
            retString = "-";
        } else if (isShowtime()) {
            if (localSnrMargin < 6) {
                retString = "keyUpStream_Qos_Bad";
            } else {
                Float localLineAtten = this.getAttenDown();

                if (localLineAtten == null) {
                    retString = "-";
                } else {
                    float lla = localLineAtten.floatValue();

                    if (lla < 35.5) {
                        retString = "keyUpStream_Qos_Perfect";
                    } else if (lla < 48.5) {
                        retString = "keyUpStream_Qos_Good";
                    } else if (lla < 62.5) {
                        retString = "keyUpStream_Qos_Normal";

                    } else {
                        retString = "keyUpStream_Qos_Bad";
                    }
                }
            }
        } else {
            retString = "-";
        }
        return retString;
    }

    @Override
    public Object getDownValue() {
        return "-";
    }

    /**
     * The up column takes the public displayValue field, so changing that field changes what the
     * default row shows.
     */
    @Override
    public HashMap<String, Object> getDefaultValues() {
        HashMap<String, Object> tempMap = new HashMap<>();

        tempMap.put(KEY_NAME, name);
        tempMap.put(KEY_UP, displayValue);
        tempMap.put(KEY_DOWN, "-");

        return tempMap;
    }
}
