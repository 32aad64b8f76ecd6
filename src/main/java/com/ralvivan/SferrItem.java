/*
 * Sets the row name and the "SFErr Up"/"SFErr Down" keys the inherited mapper uses.
 */
package com.ralvivan;

/**
 * @ClassName: SferrItem
 * @Description: SFERR数据
 */
class SferrItem extends PhyInfoMapper {
    public SferrItem() {
        name = "NameVl_SFERR";
        upKey = "SFErr Up";
        downKey = "SFErr Down";
    }
}
