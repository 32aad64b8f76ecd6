/*
 * Sets the SNR margin row's name and its "SNR (dB)" up and down keys for the inherited mapper,
 * with unit "dB".
 */
package com.ralvivan;

/**
 * @ClassName: SnrMarginItem
 * @Description: 信噪比
 */
class SnrMarginItem extends DslPhyInfoMapper {
    public SnrMarginItem() {
        name = "NameVl_SnrMargin";
        upKey = "SNR (dB) Up";
        downKey = "SNR (dB) Down";
        unit = "dB";
    }
}
