/*
 * Sets the transmit power row's name and its "Pwr(dBm)" up and down keys for the inherited mapper,
 * with unit "dBm".
 */
package com.ralvivan;

/**
 * @ClassName: TxPowerItem
 * @Description: 发射功率
 */
class TxPowerItem extends DslPhyInfoMapper {
    public TxPowerItem() {
        name = "NameVl_TxPower";
        upKey = "Pwr(dBm) Up";
        downKey = "Pwr(dBm) Down";
        unit = "dBm";
    }
}
