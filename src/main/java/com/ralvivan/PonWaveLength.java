/*
 * Maps optical wavelengths in nanometres to small numeric ids and to the matching constants of
 * StPonTest.WaveLength. Lookups run from a nanometre value, from a byte id, and both ways with the
 * StPonTest enum by constant name. A nanometre value with no match gives null, while an unknown id
 * throws IllegalArgumentException.
 */
package com.ralvivan;

import com.ralvivan.support.openapi.StPonTest;

public enum PonWaveLength {
    /**
     * Ids run 0 to 5 in declaration order, matching the ordinals; fromId repeats this mapping in
     * its switch, so both must change together.
     */
    WL850nm(850,0),
    WL1300nm(1300,1),
    WL1310nm(1310,2),

    WL1490nm(1490,3),

    WL1550nm(1550,4),
    WL1625nm(1625,5),

    ;

    public int getWavelength() {
        return wavelength;
    }

    private int wavelength;

    public int getId() {
        return id;
    }

    private int id;
    private PonWaveLength(int wavelength,int id) {
        this.wavelength = wavelength;
        this.id=id;
    }

    /**
     * Linear scan for an exact match: 1310 gives WL1310nm, while 1320 matches nothing and the
     * method returns null, so callers must check for null.
     */
    public static PonWaveLength fromWavelength(int wavelenthByNm){
        PonWaveLength wavelength=null;
        PonWaveLength[] wavelengthes=new PonWaveLength[]
        {
               WL850nm,  WL1300nm,  WL1310nm,
                WL1490nm,
                WL1550nm,  WL1625nm,
        };
        for (int i = 0; i < wavelengthes.length; i++) {
            if(wavelengthes[i].getWavelength()==wavelenthByNm)
            {
                wavelength=wavelengthes[i];
                break;
            }
        }
        return wavelength;
    }
    /**
     * Takes a byte; 3 gives WL1490nm, and 6 or any negative value falls to the default and throws.
     */
    public static PonWaveLength fromId(byte id){
        switch (id){
            case 0:return  WL850nm;
            case 1:return WL1300nm;
            case 2:return WL1310nm;
            case 3:return WL1490nm;
            case 4:return   WL1550nm;
            case 5:return WL1625nm;
            default:{
                throw new IllegalArgumentException();
            }
        }
    }
    /**
     * Each case maps the StPonTest constant to the one of the same name; a constant not listed
     * there reaches the default and throws.
     */
    public static PonWaveLength fromStWaveLength(StPonTest.WaveLength waveLength){
       PonWaveLength ponWaveLength=null;
        switch (waveLength){
            case WL850nm:   ponWaveLength=WL850nm;break;
            case WL1300nm:   ponWaveLength=WL1300nm;break;
            case WL1310nm:  ponWaveLength= WL1310nm;break;
            case WL1490nm:  ponWaveLength=WL1490nm;break;
            case WL1550nm:    ponWaveLength=WL1550nm;break;
            case WL1625nm:   ponWaveLength= WL1625nm;break;
            default:{
                throw new IllegalArgumentException();
            }
        }
        return ponWaveLength;
    }
    /**
     * The default is only reached if a constant is added here without a matching case.
     */
    public StPonTest.WaveLength toStWaveLength(){
        switch (this){
            case WL850nm: return StPonTest.WaveLength.WL850nm;
            case WL1300nm: return StPonTest.WaveLength.WL1300nm;
            case WL1310nm: return StPonTest.WaveLength.WL1310nm;

            case WL1490nm: return StPonTest.WaveLength.WL1490nm;

            case WL1550nm: return StPonTest.WaveLength.WL1550nm;
            case WL1625nm: return StPonTest.WaveLength.WL1625nm;
            default:throw new IllegalArgumentException();
        }
    }
}
