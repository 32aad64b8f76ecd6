/*
 * Sets the row name and the "CRC Up"/"CRC Down" keys the inherited mapper uses.
 */
package com.ralvivan;

/**
 * @ClassName: CrcItem
 * @Description: CRC数据
 */
class CrcItem extends PhyInfoMapper {
    public CrcItem() {
        name = "NameVl_CRC";
        upKey = "CRC Up";
        downKey = "CRC Down";
    }
}
