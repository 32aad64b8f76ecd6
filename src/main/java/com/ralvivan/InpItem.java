/*
 * Sets the row name and the "INP Up"/"INP Down" keys the inherited mapper uses.
 */
package com.ralvivan;

/**
 * @ClassName: InpItem
 * @Description: INP数据
 */
class InpItem extends PhyInfoMapper {
    public InpItem() {
        name = "NameVl_INP";
        upKey = "INP Up";
        downKey = "INP Down";
    }
}
