/*
 * Reads the same name, up and down entries as the DSL mapper but with no prepare step and no
 * formatting: collect stores the map and copies the raw up and down values into a new result map.
 */
package com.ralvivan;

import java.util.HashMap;
import java.util.Map;

abstract class PhyInfoMapper {
    String name;
    String countKey;
    String sourceKey;
    String upKey;
    String downKey;
    String unit;
    
    Map<String, Object> infoMap;
    
    String KEY_NAME = "phy_name";
    String KEY_UP = "phy_up";
    String KEY_DOWN = "phy_down";
    
    public String defaultValue = "0";

    /**
     * Values are passed through as stored, so a key mapped to null puts null into the result and
     * no unit is added.
     */
    public HashMap<String, Object> collect(Map<String, Object> infoCollectedMap){
        infoMap = infoCollectedMap;
        HashMap<String, Object> tempMap = new HashMap<String, Object>();
        tempMap.put(KEY_NAME, name);
        tempMap.put(KEY_UP, getUpValue());
        tempMap.put(KEY_DOWN, getDownValue());
        return tempMap;
    }
    
    public HashMap<String, Object> getDefaultValues(){
        HashMap<String, Object> tempMap = new HashMap<String, Object>();
        tempMap.put(KEY_NAME, name);
        tempMap.put(KEY_UP, defaultValue);
        tempMap.put(KEY_DOWN, defaultValue);
        return tempMap;
    }

    
    public Object getUpValue(){
        return getValue(upKey);
    }
    
    public Object getDownValue(){
        return getValue(downKey);
    }
    
    /**
     * Returns "0" when no map has been collected yet or the key is absent.
     */
    public Object getValue(String keyString){
        return (infoMap != null) ?
                (infoMap.containsKey(keyString)?
                        infoMap.get(keyString):
                            "0"):
               "0";
    }
}
