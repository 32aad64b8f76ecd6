package com.ralvivan;

/**
 * @ClassName: NcdItem
 * @Description: NCD数据
 */
class NcdItem extends PhyInfoMapper {
    /**
     * Keys match the " Up"/" Down" pairs BaseInfo builds from three-column lines.
     */
    public NcdItem() {
        name = "NameVl_NCD";
        upKey = "NCD Up";
        downKey = "NCD Down";
    }
}
