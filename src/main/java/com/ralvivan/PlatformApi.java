/*
 * Declares the set of device and network operations a platform implementation provides: power
 * switching for several modules, network card and PPPoE dialling, DHCP, lights, serial port paths
 * and driver or port handles, plus lifecycle calls. The nested abstract stub gives every method a
 * default, so a subclass overrides only what its platform supports. Its defaults throw
 * IllegalAccessError for each operation, while init, attachContext and release do nothing and
 * isAvailable returns false. A caller reaching an operation a subclass did not override therefore
 * fails at once, not silently.
 */
package com.ralvivan;

import android.content.Context;

import java.util.Set;

interface PlatformApi {
    /**
     * Implements every interface method, so it is abstract only to prevent direct instantiation;
     * IllegalAccessError is an Error, so callers that catch Exception will not catch these throws.
     */
    abstract class PlatformApiStub implements PlatformApi {


        public void dcPowerOn() {
            // Each message has the form "platform error: invalid call " plus a name, letting logs
            // show which unsupported operation was reached.
            throw new IllegalAccessError("platform error: invalid call  dcPowerOn");
        }

        public void dcPowerOff() {
            throw new IllegalAccessError("platform error: invalid call  dcPowerOff");
        }

        public void modemPowerOn() {
            throw new IllegalAccessError("platform error: invalid call  modemPowerOn");
        }

        public void modemPowerOff() {
            throw new IllegalAccessError("platform error: invalid call  modemPowerOff");
        }

        public void ponPowerOn() {
            throw new IllegalAccessError("platform error: invalid call  ponPowerOn");
        }

        public void ponPowerOff() {
            throw new IllegalAccessError("platform error: invalid call  ponPowerOff");
        }

        public void startNetcard() {
            throw new IllegalAccessError("platform error: invalid call  startNetcard");
        }

        public void stopNetcard() {
            throw new IllegalAccessError("platform error: invalid call  stopNetcard");
        }

        /**
         * Throws before using either argument, so credentials passed to a platform without an
         * override are not stored.
         */
        public void setPPPoEParams(String strUser, String strPassword) {
            throw new IllegalAccessError("platform error: invalid call  setPPPoEParams");
        }

        public void startPPPoEDial() {
            throw new IllegalAccessError("platform error: invalid call  startPPPoEDial");
        }

        public void stopPPPoEDial() {
            throw new IllegalAccessError("platform error: invalid call  stopPPPoEDial");
        }

        public void startDHCP() {
            throw new IllegalAccessError("platform error: invalid call  startDHCP");
        }

        /**
         * Value-returning operations throw rather than return a sentinel, so a caller cannot tell
         * "unsupported" from a real result without catching the error.
         */
        public int checkPPPoEState() {
            throw new IllegalAccessError("platform error: invalid call  checkPPPoEState");
        }

        public boolean checkEth0Powered() {
            throw new IllegalAccessError("platform error: invalid call  checkEth0Powered");
        }

        public Set<SdkManager.Feature> checkCurrentFunctionsCollisionWith(SdkManager.Feature platformFunction) {
            throw new IllegalAccessError("platform error: invalid call  checkCurrentFunctionsCollisionWith");
        }

        /**
         * The only query whose default does not throw, so it can be called on any platform before
         * the other operations are used.
         */
        public boolean isAvailable() {
            return false;
        }

        public int getPPPoEError() {
            throw new IllegalAccessError("platform error: invalid call  getPPPoEError");
        }

        public void pppoePicState(android.content.Context ct, boolean bShow) {
            throw new IllegalAccessError("platform error: invalid call  pppoePicState");
        }

        public void netcardPicState(android.content.Context ct, boolean bShow) {

            throw new IllegalAccessError("platform error: invalid call  netcardPicState");
        }

        public void redLightOn() {
            throw new IllegalAccessError("platform error: invalid call  redLightOn");
        }

        public void redLightOff() {
            throw new IllegalAccessError("platform error: invalid call  redLightOff");
        }

        public void cableTesterOn() {
            throw new IllegalAccessError("platform error: invalid call  cableTesterOn");
        }

        /**
         * This message, like the PON and telephone path messages further down, names the operation
         * without the "get" prefix, so a log search by method name will not find it.
         */
        @Override
        public String getCableTesterSerialPortPath() {
            throw new IllegalAccessError("platform error: invalid call  cableTesterSerialPortPath");

        }

        public void cableTesterOff() {
            throw new IllegalAccessError("platform error: invalid call  cableTesterOff");
        }

        public void telePhoneOn0() {
            throw new IllegalAccessError("platform error: invalid call  telePhoneOn0");
        }

        public void telePhoneOn1() {
            throw new IllegalAccessError("platform error: invalid call  telePhoneOn1");
        }

        public void telePhoneOff() {
            throw new IllegalAccessError("platform error: invalid call  telePhoneOff");
        }

        public void lookforOn() {
            throw new IllegalAccessError("platform error: invalid call  lookforOn");
        }

        public void lookforOff() {
            throw new IllegalAccessError("platform error: invalid call  lookforOff");
        }

        public void dmmPowerOn() {
            throw new IllegalAccessError("platform error: invalid call  dmmPowerOn");
        }

        public void dmmPowerOff() {
            throw new IllegalAccessError("platform error: invalid call  dmmPowerOff");
        }

        public void fsmPowerOn() {
            throw new IllegalAccessError("platform error: invalid call  fsmPowerOn");
        }

        public void fsmPowerOff() {
            throw new IllegalAccessError("platform error: invalid call  fsmPowerOff");
        }

        public void onuPowerOn() {
            throw new IllegalAccessError("platform error: invalid call  onuPowerOn");
        }

        public void onuPowerOff() {
            throw new IllegalAccessError("platform error: invalid call  onuPowerOff");
        }

        /**
         * Handle and port getters of SdkManager types also throw by default, so no null handle
         * ever reaches a caller from the stub.
         */
        public SdkManager.Driver getBarcodeScannerHandle() {
            throw new IllegalAccessError("platform error: invalid call  getBarcodeScannerHandle");
        }

        /**
         * The lifecycle hooks init, attachContext and release are empty defaults, so they succeed
         * on every subclass even when nothing is overridden.
         */
        @Override
        public void init() {

        }

        @Override
        public void attachContext(Context context) {

        }

        /**
         * Throws by default, unlike the lifecycle hooks next to it, so reading stored credentials
         * needs an override.
         */
        @Override
        public String[] getPppoeUserNameAndPassword() {
            throw new IllegalAccessError("platform error: invalid call  getPppoeUserNameAndPassword");
        }

        @Override
        public String getPonSerialPortPath() {
            throw new IllegalAccessError("platform error: invalid call  ponSerialPortPath");
        }

        @Override
        public String getTelePhoneSerialPortPath() {

            throw new IllegalAccessError("platform error: invalid call  telePhoneSerialPortPath");
        }

        @Override
        public void release() {

        }

        @Override
        public SdkManager.Port getIotHandle() {
            throw new IllegalAccessError("platform error: invalid call  getIotHandle");
        }


    }

    /**
     * Implementations can leave these three lifecycle calls to the stub's empty defaults; all
     * other operations throw there unless overridden.
     */
    void init();

    void attachContext(Context context);

    void dcPowerOn();

    void dcPowerOff();

    void modemPowerOn();

    void modemPowerOff();

    void ponPowerOn();

    void ponPowerOff();

    void startNetcard();

    void stopNetcard();

    void setPPPoEParams(String strUser, String strPassword);

    void startPPPoEDial();

    void stopPPPoEDial();

    void startDHCP();

    int checkPPPoEState();

    boolean checkEth0Powered();

    /**
     * The stub throws here too, so this check can only be used on a platform that overrides it.
     */
    Set<SdkManager.Feature> checkCurrentFunctionsCollisionWith(SdkManager.Feature platformFunction);

    boolean isAvailable();

    int getPPPoEError();

    void pppoePicState(android.content.Context ct, boolean bShow);

    void netcardPicState(android.content.Context ct, boolean bShow);

    void redLightOn();

    void redLightOff();

    void cableTesterOn();

    void cableTesterOff();

    void telePhoneOn0();

    void telePhoneOn1();

    void telePhoneOff();

    void lookforOn();

    void lookforOff();

    void dmmPowerOn();

    void dmmPowerOff();

    void fsmPowerOn();

    void fsmPowerOff();

    void onuPowerOn();

    void onuPowerOff();

    SdkManager.Driver getBarcodeScannerHandle();

    String[] getPppoeUserNameAndPassword();

    String getCableTesterSerialPortPath();

    String getPonSerialPortPath();

    String getTelePhoneSerialPortPath();

    void release();

    SdkManager.Port getIotHandle();
}
