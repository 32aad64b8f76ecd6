/*
 * Eager singleton with no state of its own: powerOn and powerOff forward to the SDK manager's
 * startScan and stopScan.
 */
package com.ralvivan.support.openapi;

import com.ralvivan.SdkManager;

public final class StRedLight {
    private static final StRedLight SINGLTON = new StRedLight();

    public static final StRedLight getInstance() {
        return SINGLTON;
    }

    private StRedLight() {
        super();
    }

    public void powerOn() {
        SdkManager.getInstance().startScan();
    }

    public void powerOff() {
        SdkManager.getInstance().stopScan();
    }
}
