/*
 * Turns one dBm reading into a display value. It converts the power to nanowatts, raises it to the
 * floor of the given range, and picks nW, uW or mW by magnitude.
 */
package com.ralvivan;

/**
 * 光功率信息
 *
 *
 */
public class PowerInfo {

    private final PonWaveLength waveLength;

    private final double dbm;

    private final double powerValue;

    private final String unit;

    /**
     * 构造
     */
    public PowerInfo(PowerRange minPower, PonWaveLength waveLength, double dBm) {
        this.waveLength = waveLength;
        this.dbm = dBm;

        // For example, -10 dBm gives 100000 nW, shown as 100 uW. The floors of 10 and 0.1 nW equal
        // -50 and -70 dBm, and getDbm keeps the unclamped reading.
        double infoNw = Math.pow(10D, 0.1d * dBm) * 1e6;
        if (minPower == PowerRange.Min50 && infoNw < 10.0D)
            infoNw = 10.0D;
        else if (minPower == PowerRange.Min70 && infoNw < 0.1D)
            infoNw = 0.1D;

        if (infoNw < 1e3) {
            this.powerValue = infoNw;
            this.unit = "nW";
        } else if (infoNw >= 1e3 && infoNw < 1e6) {
            this.powerValue = infoNw / 1e3;
            this.unit = "uW";
        } else {
            this.powerValue = infoNw / 1e6;
            this.unit = "mW";
        }
    }

    public PonWaveLength getWaveLength() {
        return waveLength;
    }

    public double getDbm() {
        return dbm;
    }

    public double getPowerValue() {
        return powerValue;
    }

    public String getUnit() {
        return unit;
    }
}
