/*
 * Sets the row name and the "FEC Up"/"FEC Down" keys the inherited mapper uses.
 */
package com.ralvivan;

/**
 * @ClassName: FecItem
 * @Description: FEC数据
 */
class FecItem extends PhyInfoMapper {
    public FecItem() {
        name = "NameVl_FEC";
        upKey = "FEC Up";
        downKey = "FEC Down";
    }

}
