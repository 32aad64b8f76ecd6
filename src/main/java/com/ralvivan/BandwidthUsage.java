/*
 * Computes line bandwidth usage as a percentage of the attainable rate, for each direction, from
 * rate strings in the parsed DSL stats map. Each getter strips "Kbps" from the current and maximum
 * rate, divides them, scales by 100 and formats to two decimals. It returns "0" when the result is
 * NaN or Infinity, or when any step throws.
 */
package com.ralvivan;

import com.ralvivan.support.util.SenterLog;

/**
 * @ClassName: BandwidthUsage
 * @Description: 带宽占用率
 */
class BandwidthUsage extends DslPhyInfoMapper {

    /**
     * These keys go to the inherited mapper, while the two value getters below read the rate keys
     * themselves.
     */
    public BandwidthUsage() {
        name = "NameVl_Bi";
        upKey = "phy_up";
        downKey = "phy_down";
        unit = "%";
    }

    /**
     * Example: an "Upstream rate" of "1024 Kbps" and an "Upstream Max rate" of "2048 Kbps" give
     * 1024/2048 = 0.5, then 50, formatted as "50.00".
     */
    @Override
    public Object getUpValue() {
        String CurrentSpeedOrg, MaxSpeedOrg;
        String CurrentSpeed, MaxSpeed;
        String retString;
        Float Bi;
        try {
            String s;
            s = (String) this.getValue("Channel");

            CurrentSpeedOrg = (String) this.getValue("Upstream rate");
            SenterLog.verbose("TAG", "CurrentSpeedOrg = " + CurrentSpeedOrg);

            MaxSpeedOrg = (String) this.getValue("Upstream Max rate");

            // A null value, or text that is not a number after stripping, throws here or at the
            // Float constructor, and the catch below returns "0".
            CurrentSpeed = CurrentSpeedOrg.replace("Kbps", "");
            CurrentSpeed = CurrentSpeed.trim();
            Float fCurrentSpeed = new Float(CurrentSpeed);
            SenterLog.verbose("TAG", "CurrentSpeedOrg = " + fCurrentSpeed);

            MaxSpeed = MaxSpeedOrg.replace("Kbps", "");
            MaxSpeed = MaxSpeed.trim();
            Float fMaxSpeed = new Float(MaxSpeed);

            Bi = (fCurrentSpeed / fMaxSpeed);
            SenterLog.verbose("TAG", "Bi = " + Bi);

            Bi = Bi * 100;

            // A maximum of 0 gives 1024/0 = Infinity, formatted "Infinity", and 0/0 gives "NaN";
            // each contains an N or n, so the check below catches both.
            retString = String.format("%.2f", Bi);

            // NaN or Infinity means the rates could not be used
            if (retString.contains("N") || retString.contains("n")) {
                SenterLog.warn("Bi", "CurrentSpeedOrg:" + CurrentSpeedOrg + "  MaxSpeedOrg:" + MaxSpeedOrg + "  Bi:" + retString);
                retString = "0";
            }
        } catch (Exception e) {
            retString = "0";
        }

        return retString;
    }

    /**
     * Follows the same steps as getUpValue on the "Downstream rate" and "Downstream Max rate"
     * keys; for example, 4000 of 8000 Kbps gives "50.00".
     */
    @Override
    public Object getDownValue() {
        String CurrentSpeedOrg, MaxSpeedOrg;
        String CurrentSpeed, MaxSpeed;
        String retString;
        Float Bi;
        try {
            String s;
            s = (String) this.getValue("Channel");

            CurrentSpeedOrg = (String) this.getValue("Downstream rate");
            MaxSpeedOrg = (String) this.getValue("Downstream Max rate");

            CurrentSpeed = CurrentSpeedOrg.replace("Kbps", "");
            CurrentSpeed = CurrentSpeed.trim();
            Float fCurrentSpeed = new Float(CurrentSpeed);

            MaxSpeed = MaxSpeedOrg.replace("Kbps", "");
            MaxSpeed = MaxSpeed.trim();
            SenterLog.debug("ssssssssss  MaxSpeed=", MaxSpeed);
            Float fMaxSpeed = new Float(MaxSpeed);

            SenterLog.verbose("TAG", "fCurrentSpeed = " + fCurrentSpeed);
            Bi = (fCurrentSpeed / fMaxSpeed);
            Bi = Bi * 100;

            retString = String.format("%.2f", Bi);

            SenterLog.verbose("TAG", "Bi = " + Bi);

            // NaN or Infinity means the rates could not be used
            if (retString.contains("N") || retString.contains("n")) {
                SenterLog.warn("Bi", "CurrentSpeedOrg:" + CurrentSpeedOrg + "  MaxSpeedOrg:" + MaxSpeedOrg + "  Bi:" + retString);
                retString = "0";
            }
        } catch (Exception e) {
            retString = "0";
        }

        return retString;
    }
}
