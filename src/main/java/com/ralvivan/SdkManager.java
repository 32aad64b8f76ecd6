/*
 * Detects which product model the app runs on and routes device operations through one matching
 * platform driver. The private constructor reads the ro.product.name system property, falling back
 * to pt.label, to pick a ProductModel, then chooses one of four driver classes for the static
 * driver field. getInstance() keeps the instance only when a driver was chosen, so on an
 * unrecognised device it returns null and tries detection again on the next call. Most public
 * methods are one-line delegations to driver methods whose names differ from their own. The nested
 * enums and abstract classes supply the model, key, dial-state and port types that the readers and
 * callers use.
 */
package com.ralvivan;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

import com.ralvivan.support.util.SenterLog;
import com.ralvivan.support.util.SerialPort;
import com.ralvivan.support.util.ShellCommand;
import com.ralvivan.support.util.SystemProperties;

import java.util.Locale;
import java.util.Set;

public class SdkManager {

    public static final String TAG = "SystemOper";

    /**
     * Stays null until detection yields a driver.
     */
    private static SdkManager instance = null;

    /**
     * 内部屏蔽产品型号不同对上层操作的影响，内部为方法设置实体
     */
    private static PlatformApi driver = null;
    /**
     * Stays null when no rule matches on a device for which isVendorDevice() is false, and driver
     * then stays null too.
     */
    ProductModel productModel;//基于该标识进行驱动加载
    ChipModel chipType;

    /**
     * Detection runs only while the static driver is still unset.
     */
    private SdkManager() {
        if (driver == null) {
            // Rules are tried in order and the first match wins; only the first two compare
            // case-sensitively with startsWith, and the rest search the upper-cased name.
            // "xST308y" maps to ST317, while "st307" matches no name rule and falls through to the
            // pt.label checks.
            String nameString = SystemProperties.getProperty("ro.product.name");
            if (nameString.startsWith("st306b")) {
                productModel = ProductModel.ST306B;
            } else if (nameString.startsWith("ST307")) {
                productModel = ProductModel.ST307;
            } else if (nameString.toUpperCase(Locale.ENGLISH).contains("ST308")) {
                productModel = ProductModel.ST317;
            } else if (nameString.toUpperCase(Locale.ENGLISH).contains("ST309")) {
                productModel = ProductModel.ST317;
            } else if (nameString.toUpperCase(Locale.ENGLISH).contains("ST317")) {
                productModel = ProductModel.ST317;
            } else if (nameString.toUpperCase(Locale.ENGLISH).contains("PDA_")) {
                String ptlabel = SystemProperties.getProperty("pt.label");
                // This "ST-3" check is case-sensitive, unlike the label checks in the other
                // branches.
                if (ptlabel.contains("ST-3")) {
                    productModel = ProductModel.ST317;
                } else {
                    // When isVendorDevice() is false, productModel stays null and getInstance()
                    // gives up.
                    if (isVendorDevice()) {
                        productModel = ProductModel.Unknown;// 无法判断型号
                    }
                }
            } else if (nameString.toUpperCase(Locale.ENGLISH).contains("ST907")) {
                String ptlabel = SystemProperties.getProperty("pt.label");
                if (ptlabel.toUpperCase().contains("ST-T002".toUpperCase())) {
                    productModel = ProductModel.ST917;
                } else {
                    productModel = ProductModel.ST907;
                }
            } else if (nameString.toUpperCase(Locale.ENGLISH).contains("ST327")) {
                productModel = ProductModel.ST327;
            } else if (nameString.toUpperCase(Locale.ENGLISH).contains("ST917")) {
                productModel = ProductModel.ST917;
            } else {
                // ST-T002 and ST-4 take precedence over ST-T1. A label holding ST-T1 but neither
                // ST-T002 nor ST-4 is ST907.
                String ptlabel = SystemProperties.getProperty("pt.label");
                if (ptlabel.toUpperCase().contains("ST-T002".toUpperCase())) {
                    productModel = ProductModel.ST917;
                } else if (ptlabel.toUpperCase().contains("ST-4".toUpperCase())) {
                    productModel = ProductModel.ST327;
                } else if (ptlabel.toUpperCase().contains("ST-T1".toUpperCase())) {
                    productModel = ProductModel.ST907;
                } else {
                    if (isVendorDevice()) {
                        productModel = ProductModel.Unknown;// 无法判断型号
                    }
                }
            }
            // A null model leaves driver null; Unknown still gets the MSM8916 built-in driver,
            // after a warning is logged.
            if (null != productModel) {
                switch (productModel) {
                    case ST306B:
                    case ST307:
                        driver = new Msm7627Control();
                        break;
                    case ST317:
                    case ST907:
                        driver = new Msm8625Control();
                        break;
                    case ST327:
                        driver = new Msm8916BuiltInControl();
                        break;
                    case ST917:
                        driver = new Msm8916ExternalControl();
                        break;
                    case Unknown:
                        logCompatWarning();
                        driver = new Msm8916BuiltInControl();
                        break;
                }
            }
        }
    }

    /**
     * When detection fails, the new instance is dropped, an error is logged and null is returned,
     * so the next call runs detection again.
     */
    public static synchronized SdkManager getInstance() {
        if (null == instance) {
            instance = new SdkManager();
            if (null == driver) {
                instance = null;
                logSdkError();
            }
        }
        return instance;
    }

    /**
     * Derived from the driver's class rather than stored: both MSM8916 driver classes report
     * MSM8916, and a missing driver gives Unknown.
     */
    public ChipModel getChipType() {
        if (driver == null) {
            return ChipModel.Unknown;
        }
        if (driver instanceof Msm7627Control) {
            return ChipModel.MSM7627;
        }
        if (driver instanceof Msm8625Control) {
            return ChipModel.MSM8625;
        }
        if (driver instanceof Msm8916BuiltInControl) {
            return ChipModel.MSM8916;
        }
        if (driver instanceof Msm8916ExternalControl) {
            return ChipModel.MSM8916;
        }
        return ChipModel.Unknown;
    }

    public ProductModel getProductModel() {
        return this.productModel;
    }


    /**
     * Runs the busybox command through ShellCommand and ignores any result.
     */
    public void bringUpEth0() {
        String cmd = "busybox ifconfig eth0 up";
        ShellCommand.runShell(cmd);
    }

    /**
     * Methods without a null check rely on getInstance() handing out an instance only after driver
     * is set.
     */
    public void powerOn() {
        driver.modemPowerOn();
    }

    public void powerOff() {
        driver.modemPowerOff();
    }

    /**
     * Blocks the caller for a further 200 ms after ponPowerOn() returns.
     */
    public void resetModule() {
        driver.ponPowerOn();
        SystemClock.sleep(200);
    }

    public void stopModule() {
        driver.ponPowerOff();
    }

    public void startNetcard() {
        SenterLog.verbose("SystemOper", "startNetcard");
        driver.startNetcard();
    }

    public void stopNetcard() {
        SenterLog.verbose("SystemOper", "stopNetcard");
        driver.stopNetcard();
    }

    public int getDialStateCode() {
        return driver.checkPPPoEState();
    }

    /**
     * Maps the raw checkPPPoEState() code through fromCode, so any value other than 1, 2 or 3
     * gives null; getDialStateCode() returns the raw value instead.
     */
    public DialState getDialState() {
        return DialState.fromCode(driver.checkPPPoEState());
    }

    public void removeDefaultRoute() {
        String cmd = "busybox route del default eth0";
        ShellCommand.runShell(cmd);
    }

    public boolean isConnected() {
        return driver.checkEth0Powered();
    }

    public void resetDial() {
        driver.startDHCP();
    }

    public void login(String strUser, String strPassword) {
        driver.setPPPoEParams(strUser, strPassword);
    }

    public void startDial() {
        driver.startPPPoEDial();
    }

    public void stopDial() {
        driver.stopPPPoEDial();
    }

    public int getSignalLevel() {
        return driver.getPPPoEError();
    }

    public final String[] getRemoteInfo() {
        return driver.getPppoeUserNameAndPassword();
    }

    public void setScanEnabled(Context ct, boolean bShow) {
        driver.pppoePicState(ct, bShow);
    }

    public void setRfidEnabled(Context ct, boolean bShow) {
        driver.netcardPicState(ct, bShow);
    }

    /**
     * This and the other null-guarded delegations below do nothing when driver is unset.
     */
    public void startScan() {
        if (null != driver) driver.redLightOn();
    }

    public void stopScan() {
        if (null != driver) driver.redLightOff();
    }

    public void startPolling() {
        if (null != driver) driver.cableTesterOn();
    }

    public void stopPolling() {
        if (null != driver) driver.cableTesterOff();
    }

    public void enableBeep() {
        if (null != driver) driver.telePhoneOn0();
    }

    public void disableBeep() {
        if (null != driver) driver.telePhoneOn1();
    }

    public void enableLed() {
        if (null != driver) driver.telePhoneOff();
    }

    public boolean isReady() {
        return null != driver && driver.isAvailable();
    }

    public void reset() {
        if (null != driver) driver.lookforOn();
    }

    public void setMode() {
        if (null != driver) driver.lookforOff();
    }

    public void enablePower() {
        if (null != driver) driver.init();
    }

    public void clearCache() {
        if (null != driver) driver.dmmPowerOn();
    }

    public void flush() {
        if (null != driver) driver.fsmPowerOn();
    }

    public void lockFreq() {
        if (null != driver) driver.fsmPowerOff();
    }

    public void unlockFreq() {
        if (null != driver) driver.onuPowerOn();
    }

    public void syncClock() {
        if (null != driver) driver.onuPowerOff();
    }

    public void shutdown() {
        if (null != driver) driver.dmmPowerOff();
    }

    public String getFirmwareVersion() {
        return driver.getCableTesterSerialPortPath();
    }

    public String getSerialNumber() {
        return driver.getPonSerialPortPath();
    }


    public String getModelName() {
        return driver.getTelePhoneSerialPortPath();
    }

    public Driver getDriverInfo() {
        return driver.getBarcodeScannerHandle();
    }

    public void calibrate() {
        driver.release();
    }


    /**
     * The readers get their power control and device path through getPortSet().getSession(); the
     * Port base methods throw IllegalAccessError, so this depends on the driver's Port overriding
     * getSession().
     */
    public final Port getPortSet() {
        return driver.getIotHandle();
    }

    /**
     * Splits models into built-in and external dialing; Unknown reaches the default and throws
     * UnsupportedOperationException.
     */
    public DialMode getPortMode() {
        DialMode mode;
        switch (getProductModel()) {
            case ST306B:
            case ST307:
            case ST317:
            case ST327:
                mode = DialMode.BuiltIn;
                break;
            case ST907:
            case ST917:
                mode = DialMode.External;
                break;
            default:
                throw new UnsupportedOperationException("this sdk is running in unknown product");
        }
        return mode;
    }

    /**
     * Unknown is assigned only on devices where isVendorDevice() is true and no rule matched;
     * other unmatched devices get no model at all.
     */
    public enum ProductModel {
        Unknown,
        ST306B,
        ST307,
        ST317,
        ST907,
        ST327,
        ST917,
    }

    public enum ChipModel {
        Unknown, MSM7627, MSM8625, MSM8916
    }

    public enum Feature {
        Fsm,
        Dmm,
        Pon,//PON
        Lookfor,//查找设备
        RedLight,//红灯
        Xdsl,
        Onu,
        TelephoneLineTester,//电话线测试
        CableTester,//网线测试
        Barcode,//扫码模块
        FingerPrint,//指纹
        Lf,
        Uhf,
        FarIr;
    }

    /**
     * Codes run downward: NoDial is 3, Dialing 2 and DialSuc 1; getName() returns that code, not a
     * name.
     */
    public enum DialState {
        NoDial(3),
        Dialing(2),
        DialSuc(1);
        private final int code;

        DialState(final int id) {
            this.code = id;
        }

        /**
         * 获取状态代码
         */
        public int getName() {
            return code;
        }

        /**
         * Used by getDialState(): 2 gives Dialing, and 0 or any other unlisted code gives null.
         */
        static DialState fromCode(int id) {

            DialState result = null;
            switch (id) {
                case 3:
                    result = NoDial;
                    break;
                case 2:
                    result = Dialing;
                    break;
                case 1:
                    result = DialSuc;
                    break;
                default:
                    result = null;
            }
            return result;
        }
    }

    public enum DialMode {
        External, BuiltIn
    }

    /**
     * The package-private constructor limits subclasses to this package.
     */
    public abstract static class Driver {
        Driver() {

        }

        public abstract String getName();

        public abstract int getId();

        public abstract void powerOn();

        public abstract void getSupportedFeatures();

        public abstract void reset();

        public abstract void isOpen();

        public abstract Set<Feature> getFeatures();

        public abstract boolean isActive();

        public abstract void close();
    }

    /**
     * Every accessor throws IllegalAccessError unless a subclass overrides it, so callers get only
     * what the concrete port set supplies.
     */
    public static abstract class Port {
        public PortSession getSession() {
            throw new java.lang.IllegalAccessError();
        }

        public PortState getState() {
            throw new java.lang.IllegalAccessError();
        }

        public SerialPortDriver getMode() {
            throw new java.lang.IllegalAccessError();
        }

        public PortInfo getInfo() {
            throw new java.lang.IllegalAccessError();
        }

        /**
         * Private, so code outside SdkManager cannot name it, though PortState and
         * SerialPortDriver inherit acquire(), release() and isBusy() from it.
         */
        private static abstract class PortBase {

            public abstract Set<Feature> acquire();

            public abstract void release();

            public abstract boolean isBusy();

        }

        public static abstract class PortState extends PortBase {
            public abstract void powerOn();

            public abstract void powerOff();

            public abstract String getDevicePath();

        }

        public static abstract class PortInfo {
            public abstract SerialPort.Attribution getAttribution();

            public abstract void powerOn();

            public abstract void powerOff();
        }

        public static abstract class SerialPortDriver extends PortBase {

            public abstract SerialPort.Attribution getAttribution();

            public abstract void powerOn();

            public abstract void powerOff();
        }

        public static abstract class PortSession {// Session（会话）
            public abstract String getDevicePath();

            public abstract void powerOn();

            public abstract void powerOff();
        }
    }

    /**
     * Each constant holds one key code per model group, in the constructor order 307, newer, 907,
     * 327, 917; null means that key does not exist on that group.
     */
    public enum KeyCode {
        Scan(212, 221, null, 235, null), F1(131, 131, 222, null, 131), F2(132,
                132, 221, null, 132), F3(158, 158, null, null, null), Rfid(213,
                222, null, 236, null);

        private Integer key307;
        private Integer key90817;
        private Integer key907;
        private Integer key327;
        private Integer key917;

        KeyCode(Integer keycode307, Integer keycodeNewer, Integer keycode907,
                Integer keycode327, Integer keycode917) {
            this.key307 = keycode307;
            this.key90817 = keycodeNewer;
            this.key907 = keycode907;
            this.key327 = keycode327;
            this.key917 = keycode917;
        }

        /**
         * Looks the model up through getInstance() on every call. ST306B and ST307 share key307,
         * ST317 uses key90817, and Unknown borrows the ST907 column, so Scan gives 212 on ST307,
         * 221 on ST317 and null on ST907.
         */
        public Integer getKeyCode() {
            Integer result = null;
            ProductModel product = SdkManager.getInstance().getProductModel();
            switch (product) {
                case ST907:
                case Unknown:
                    result = key907;
                    break;
                case ST306B:
                case ST307:
                    result = key307;
                    break;
                case ST317:
                    result = key90817;
                    break;
                case ST327:
                    result = key327;
                    break;
                case ST917:
                    result = key917;
                    break;
            }
            return result;
        }

        public boolean isSupported() {
            return getKeyCode() != null;
        }

        /**
         * Returns the first constant, in declaration order, that is supported on this model and
         * carries the given code, or null: 131 on ST317 gives F1, while 221 gives Scan on ST317
         * but F2 on ST907.
         */
        public static KeyCode fromKeyCode(int keycode) {
            KeyCode[] keys = values();
            for (int i = 0; i < keys.length; i++) {
                if (keys[i].isSupported()
                        && keys[i].getKeyCode().intValue() == keycode)
                    return keys[i];
            }
            return null;
        }
    }


    public void init(Context context) {
        if (null != driver) driver.attachContext(context);
    }

    public Set<Feature> getFunctionSet(Feature function) {
        return driver.checkCurrentFunctionsCollisionWith(function);
    }

    /**
     * 提示开发者
     */
    private static void logSdkError() {
        if (isVendorDevice()) {
            String errorCn = "无法检测到当前运行的产品型号，请联系公司更新SDK";
            Log.e("SDK", errorCn);

            String errorEn = "Unable to detect the current product model,please contact company for updating the SDK";
            Log.e("SDK", errorEn);
        } else {
            String errorCn = "无法检测到当前运行的产品型号，请确认当前运行的产品并联系公司更新SDK";
            Log.e("SDK", errorCn);

            String errorEn = "Unable to detect the current product model,please confirm the product and contact company for updating the SDK";
            Log.e("SDK", errorEn);
        }
    }

    /**
     * Called only for the Unknown model, which detection assigns only after isVendorDevice() has
     * returned true.
     */
    private static void logCompatWarning() {
        if (isVendorDevice()) {
            String errorCn = "无法检测到当前运行的产品型号，将以兼容模式运行，请联系公司更新SDK";
            Log.e("SDK", errorCn);

            String errorEn = "Unable to detect the current product model,will run in compatible mode,please contact company for updating the SDK";
            Log.e("SDK", errorEn);
        }
    }

    /**
     * Checks whether the trimmed, upper-cased ro.product.brand contains a fixed brand name as a
     * substring, so the match ignores case.
     */
    private static boolean isVendorDevice() {
        String senter = SystemProperties.getProperty("ro.product.brand");
        return senter.trim().toUpperCase(Locale.ENGLISH).contains("Senter".toUpperCase(Locale.ENGLISH));
    }
}
