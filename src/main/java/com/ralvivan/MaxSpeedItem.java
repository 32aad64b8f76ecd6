/*
 * Points the maximum-rate row at the "Upstream Max rate" and "Downstream Max rate" keys that
 * BaseInfo builds from the Max line, with unit " Kbps".
 */
package com.ralvivan;

/**
 * @ClassName: MaxSpeedItem
 * @Description: 上下行最大速度
 */
class MaxSpeedItem extends DslPhyInfoMapper {
    public MaxSpeedItem() {
        name = "NameVl_MaxSpeed";
        upKey = "Upstream Max rate";
        downKey = "Downstream Max rate";
        unit = " Kbps";
    }
}
