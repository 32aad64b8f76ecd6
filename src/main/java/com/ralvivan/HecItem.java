/*
 * Sets the row name and the "HEC Up"/"HEC Down" keys the inherited mapper uses.
 */
package com.ralvivan;

/**
 * @ClassName: HecItem
 * @Description: HEC数据
 */
class HecItem extends PhyInfoMapper {
    public HecItem() {
        name = "NameVl_HEC";
        upKey = "HEC Up";
        downKey = "HEC Down";
    }
}
