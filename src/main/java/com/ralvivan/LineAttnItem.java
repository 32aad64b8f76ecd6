/*
 * Sets the attenuation row's name and its "Attn(dB)" up and down keys for the inherited mapper,
 * with unit "dB".
 */
package com.ralvivan;

/**
 * @ClassName: LineAttnItem
 * @Description: 线路衰减数据
 */
class LineAttnItem extends DslPhyInfoMapper {
    public LineAttnItem() {
        name = "NameVl_LineAttn";
        upKey = "Attn(dB) Up";
        downKey = "Attn(dB) Down";
        unit = "dB";
    }
}
