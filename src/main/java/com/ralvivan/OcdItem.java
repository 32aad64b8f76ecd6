package com.ralvivan;

/**
 * @ClassName: OcdItem
 * @Description: OCD数据
 */
class OcdItem extends PhyInfoMapper {
    public OcdItem() {
        name = "NameVl_OCD";
        upKey = "OCD Up";
        downKey = "OCD Down";
    }
}
