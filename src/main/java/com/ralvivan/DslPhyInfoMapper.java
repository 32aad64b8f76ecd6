/*
 * Turns one map of collected line readings into a small result map that holds a name plus an up
 * value and a down value, each read by a key and given a unit. collect stores the source map in
 * infoMap, runs the prepare hook and only then reads values through getValue, so prepare and the
 * protected helpers all see the map of the current call. Missing keys read as "0", and the float
 * helpers parse such strings after trimming and dropping "kbps".
 */
package com.ralvivan;

import java.util.HashMap;
import java.util.Map;

abstract class DslPhyInfoMapper {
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
     * Each call replaces infoMap before prepare runs, so prepare and the getters read this call's
     * map.
     */
    public HashMap<String, Object> collect(Map<String, Object> infoCollectedMap){
        infoMap = infoCollectedMap;
        prepare();
        HashMap<String, Object> tempMap = new HashMap<String, Object>();
        tempMap.put(KEY_NAME, name);
        tempMap.put(KEY_UP, formatValue(getUpValue()));
        tempMap.put(KEY_DOWN, formatValue(getDownValue()));
        return tempMap;
    }

    // 纯数字的值去掉"-"后加上单位
    private Object formatValue(Object value){
        // A numeric string loses its minus signs and gains the unit, e.g. "-12.5" with unit "kbps"
        // becomes "12.5kbps"; text with other characters, such as "N/A", is returned as it came,
        // minus signs included; null becomes "0" plus the unit; a non-String value fails the cast.
        if(value == null){
            value = "0" + unit;
        }
        else {
            String v = ((String)value).replaceAll("-", "");
            // Keeps only what is not a digit or a dot; if that residue trims to nothing, the value
            // counts as numeric.
            String emptyString = v.replaceAll("[0-9\\.]*", "");
            
            emptyString = emptyString.trim();
            if(emptyString.isEmpty()){
                value = v + unit;
            }
        }
        
        return value;
    }
    
    /**
     * Empty hook that collect calls after infoMap is set and before any value is read.
     */
    public void prepare(){
        
    }
    
    
    /**
     * Does not touch infoMap and does no formatting, so no unit is appended here.
     */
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
     * A null map or an absent key gives "0"; a key mapped to null gives null, which formatValue
     * turns into "0" plus the unit.
     */
    public Object getValue(String keyString){
        return (infoMap != null) ?
                (infoMap.containsKey(keyString)?
                        infoMap.get(keyString):
                            "0"):
               "0";
    }
    
    protected Float getSnrDown() {
        String snrValue = (String)getValue("SNR (dB) Down");
        Float retFloat = parseFloat(snrValue);
        return retFloat;
    }
    
    protected Float getAttenDown() {
        String lineAttenDown = (String)getValue("Attn(dB) Down");
        Float retFloat = parseFloat(lineAttenDown);
        return retFloat;
    }
    
    protected String trimRate(String value){
        return (value == null ? null : value.trim().replace("kbps", ""));
    }
    
    /**
     * Throws NumberFormatException when the text is not a number after trimming and removing
     * "kbps"; the "0" fallback parses to 0.0.
     */
    protected Float parseFloat(String value){
        String trimmed = trimRate(value);
        
        return (trimmed == null ? null : new Float(trimmed));   
    }
    
    /**
     * An absent status key reads as "0", which gives false.
     */
    protected boolean isShowtime(){
        return ((String)getValue("Oper_Status")).contains("Showtime");
    }
}
