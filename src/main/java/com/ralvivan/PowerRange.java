/*
 * Min70 spans -70 to 3 and Min50 spans -50 to 26; PowerInfo raises readings to the matching floor
 * in nanowatts.
 */
package com.ralvivan;

/**
 * 量程，包含量程的下限值和上限值
 *
 *
 */
public enum PowerRange {

    Min70(-70, 3), Min50(-50, 26);

    private final int minPower;

    private final int maxPower;

    PowerRange(int minPower, int maxPower) {
        this.minPower = minPower;
        this.maxPower = maxPower;
    }

    public int getMinPower() {
        return minPower;
    }

    public int getMaxPower() {
        return maxPower;
    }
}
