/*
 * Board control for an MSM8916 device: it exposes a barcode driver and a module port and backs
 * them with tty paths, sysfs power toggles, one named claim per function, and a mode record in the
 * property partition. The drivers shown claim a function through FunctionPowerStatement.obtain,
 * which checks CollisionTable under the shared FUNCTION_LOCK before taking that function's own
 * LocalMutex. Power is switched by shell echo of 0 or 1 into sysfs nodes. FunctionConfig reads the
 * partition at class load and again after each setConfig. The Ethernet helpers kill running dhcpcd
 * processes before starting a new one.
 */
package com.ralvivan;

import android.text.TextUtils;
import android.util.Log;

import com.ralvivan.support.util.SenterLog;
import com.ralvivan.support.util.ShellCommand;
import com.ralvivan.support.util.ProtocolTransceiver.ByteArrays;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SystemControlMsm8916 extends SystemCtlBase {
    private static final String logTag2 = "SystemCtlMsm8916St917";

    SystemControlMsm8916() {
    }

    /*
     * 以下是barcodeHooks
     */
    private SdkManager.Driver barcodeHooks = new SdkManager.Driver() {
        @Override
        public String getName() {
            return TtyDevice.ttysWK0_BarcodeOnly.getPath();
        }

        @Override
        public int getId() {
            return 9600;
        }

        @Override
        public void powerOn() {
            SysfsToggle.XT_SCAN_EN.setEnabled(true);
        }

        @Override
        public void getSupportedFeatures() {
            // XT_SCAN_EN also powers the FarIr driver, so this path leaves it on while FarIr is
            // owned; FarIrSerialDriver.powerOff makes the same check for Barcode.
            if (!FunctionPowerStatement.FarIr.isOwned()) {
                SysfsToggle.XT_SCAN_EN.setEnabled(false);
            }
        }

        @Override
        public void isOpen() {
            // Writes the same sysfs node as SysfsToggle.XT_UART1_START: isOpen writes 0 and reset
            // writes 1.
            ShellCommand
                    .runSh(
                            "echo 0 >/sys/devices/soc.0/xt_dev.68/xt_uart1_start",
                            null);
        }

        @Override
        public void reset() {
            ShellCommand
                    .runSh(
                            "echo 1 >/sys/devices/soc.0/xt_dev.68/xt_uart1_start",
                            null);
        }

        @Override
        public Set<SdkManager.Feature> getFeatures() {
            // Claims the Barcode function: an empty set means nothing blocked it, otherwise the
            // set names the blocking features.
            return FunctionPowerStatement.Barcode.obtain();
        }

        @Override
        public boolean isActive() {
            return FunctionPowerStatement.Barcode.isBusy();
        }

        @Override
        public void close() {
            if (FunctionPowerStatement.Barcode.isBusy()) {
                FunctionPowerStatement.Barcode.release();
            }
        }
    };

    /*
     * 以下是moduleHooks
     */
    private final SdkManager.Port moduleHooks = new ModulePort(this);

    @Override
    public SdkManager.Driver getBarcodeScannerHandle() {
        return barcodeHooks;
    }

    @Override
    public SdkManager.Port getIotHandle() {
        return moduleHooks;
    }

    /**
     * Process-wide lock around every claim check and change in FunctionPowerStatement and around
     * FarIrSerialDriver.powerOff. obtain takes it and then calls collidingFunctions and isHeld,
     * which take it again on the same thread, so the lock must allow nested locking.
     */
    static final CountedMutex FUNCTION_LOCK = new CountedMutex(
            "FunctionPowerStatementFlag");

    /**
     * Maps each serial role to its /dev node; ttysWK2 serves the UHF state, the FarIr driver and
     * the low-frequency session in Configuartion1.
     */
    enum TtyDevice {
        ttysWK0_BarcodeOnly("/dev/ttysWK0"), ttysWK1_FingerPrintOnly(
                "/dev/ttysWK1"), ttysWK2_Uhf_FarIr("/dev/ttysWK2"), ttysWK3_LfOnly(
                "/dev/ttysWK3");
        private final String devicePath;

        private TtyDevice(String path) {
            devicePath = path;
        }

        public String getPath() {
            return devicePath;
        }
    }

    /**
     * One claim per function; obtain, isHeld, isOwned, isBusy and release all act on the
     * function's own lock while holding FUNCTION_LOCK.
     */
    enum FunctionPowerStatement {
        Barcode(SdkManager.Feature.Barcode, "Barcode"), FingerPrint(
                SdkManager.Feature.FingerPrint, "Pon"), Lf(
                SdkManager.Feature.Lf, "CableTester"), Uhf(
                SdkManager.Feature.Uhf, "RedLight"), FarIr(
                SdkManager.Feature.FarIr, "Lookfor");

        /**
         * The feature that obtain reports for this function when it blocks another claim.
         */
        private final SdkManager.Feature powerType;

        /**
         * Named "FunctionPowerStatementFlag." followed by the identifier, e.g.
         * "FunctionPowerStatementFlag.Barcode" for Barcode.
         */
        private final LocalMutex lock;

        private FunctionPowerStatement(SdkManager.Feature powerType,
                                       String identifierId) {
            this.powerType = powerType;
            this.lock = new LocalMutex("FunctionPowerStatementFlag."
                    + identifierId);
        }

        /**
         * Each row names an owner and the functions paired with it; the static block turns the
         * rows into one symmetric, read-only map of boolean pairs.
         */
        private enum CollisionTable {
            P1(Barcode, FarIr, FingerPrint, Lf, Uhf), P2(FarIr, Barcode,
                    FarIr, FingerPrint, Lf), P3(FingerPrint, Barcode, FarIr,
                    FingerPrint, Lf, Uhf), P4(Lf, Barcode, FarIr, FingerPrint,
                    Lf, Uhf), P5(Uhf, Barcode, FingerPrint, Lf, Uhf);

            public final static Map<FunctionPowerStatement, Map<FunctionPowerStatement, Boolean>> COLLISION_MAP;

            static {
                // Every pair starts false, so a lookup of any two functions gives a value rather
                // than null.
                HashMap<FunctionPowerStatement, Map<FunctionPowerStatement, Boolean>> info2Set = new HashMap<FunctionPowerStatement, Map<FunctionPowerStatement, Boolean>>();
                for (FunctionPowerStatement f1 : FunctionPowerStatement
                        .values()) {
                    HashMap<FunctionPowerStatement, Boolean> map = new HashMap<FunctionPowerStatement, Boolean>();
                    for (FunctionPowerStatement e : FunctionPowerStatement
                            .values()) {
                        map.put(e, false);
                    }
                    info2Set.put(f1, map);
                }
                for (CollisionTable p : CollisionTable.values()) {
                    FunctionPowerStatement function = p.owner;
                    FunctionPowerStatement[] fs = p.conflicts;
                    for (int i = 0; i < fs.length; i++) {
                        // Both directions are set, so P1 listing Uhf under Barcode also marks
                        // Barcode under Uhf. After all rows, only Uhf with FarIr (both ways) and
                        // Barcode with itself stay false.
                        info2Set.get(function).put(fs[i], true);
                        info2Set.get(fs[i]).put(function, true);
                    }
                }
                for (FunctionPowerStatement function : FunctionPowerStatement
                        .values()) {
                    // Wrapping each inner map and then the outer map makes the table read-only
                    // once the class is initialized.
                    info2Set.put(function, Collections
                            .unmodifiableMap(info2Set.get(function)));
                }
                COLLISION_MAP = Collections.unmodifiableMap(info2Set);
            }

            private CollisionTable(FunctionPowerStatement functionPowerStatement,
                                   FunctionPowerStatement... fs) {
                this.owner = functionPowerStatement;
                this.conflicts = fs;
            }

            private final FunctionPowerStatement owner;
            private final FunctionPowerStatement[] conflicts;

            public final synchronized static Map<FunctionPowerStatement, Map<FunctionPowerStatement, Boolean>> getCollisionMap() {
                return COLLISION_MAP;
            }
        }

        /**
         * Returns the functions whose table entry against the argument is false and that isHeld
         * reports as held. If this process already holds the argument, the result is empty without
         * any lookup. Example: for Uhf the only false entry is FarIr, so the result is {FarIr}
         * when FarIr is held, otherwise empty.
         */
        public static synchronized Set<FunctionPowerStatement> collidingFunctions(FunctionPowerStatement newFunctionPowerStatement) {
            if (newFunctionPowerStatement.isBusy()) {
                return Collections
                        .unmodifiableSet(new HashSet<FunctionPowerStatement>());
            }
            HashSet<FunctionPowerStatement> ret = new HashSet<FunctionPowerStatement>();
            try {
                FUNCTION_LOCK.lock();
                HashMap<FunctionPowerStatement, Boolean> parallellMapForParameterFunctionStatement = new HashMap<FunctionPowerStatement, Boolean>();
                parallellMapForParameterFunctionStatement
                        .putAll(CollisionTable.getCollisionMap().get(
                                newFunctionPowerStatement));
                for (FunctionPowerStatement statement : parallellMapForParameterFunctionStatement
                        .keySet()) {
                    if (parallellMapForParameterFunctionStatement
                            .get(statement) != null) {
                        if (!parallellMapForParameterFunctionStatement
                                .get(statement)) {
                            if (statement.isHeld()) {
                                ret.add(statement);
                            }
                        }
                    }
                }

            } finally {
                FUNCTION_LOCK.unlock();
            }
            return Collections.unmodifiableSet(ret);
        }

        /**
         * 请求使用当前供电项目.
         * @return 返回当前正忙的冲突项目的权限
         */
        public Set<SdkManager.Feature> obtain() {
            try {
                FUNCTION_LOCK.lock();

                // A claim this process already holds counts as success: the empty set is returned
                // and the lock is not taken a second time.
                if (this.lock.isHeldByThis()) {
                    SenterLog.debug(logTag2, "obtain:" + this.powerType.name()
                            + " is locked here");
                    return new HashSet<SdkManager.Feature>();
                }

                Set<FunctionPowerStatement> fpss = collidingFunctions(this);

                // A non-empty result ends the claim without touching this function's lock; the
                // blocking functions come back as their features, e.g. {FarIr} becomes
                // {SdkManager.Feature.FarIr}.
                if (fpss.size() > 0) {
                    // collision occurred.
                    {
                        StringBuilder sb = new StringBuilder();
                        for (FunctionPowerStatement fps : fpss) {
                            sb.append(" " + fps.name());
                        }
                        SenterLog.debug(logTag2, "obtain:" + this.powerType.name()
                                + " failed with collision :" + sb.toString());
                    }
                    {
                        HashSet<SdkManager.Feature> retRaw = new HashSet<SdkManager.Feature>();
                        for (FunctionPowerStatement fs : fpss) {
                            retRaw.add(fs.powerType);
                        }
                        return Collections.unmodifiableSet(retRaw);
                    }
                } else {
                    SenterLog.verbose(logTag2, "obtain:" + this.powerType.name()
                            + " is not locked here");
                    // The tryLock result is only logged, and the empty set is returned whether or
                    // not the lock was taken, so only isBusy shows that the claim succeeded.
                    boolean obtained = this.lock.tryLock();
                    SenterLog.debug(logTag2, "obtain:" + this.powerType.name()
                            + " relock success? " + obtained);
                    return new HashSet<SdkManager.Feature>();
                }
            } finally {
                FUNCTION_LOCK.unlock();
            }
        }

        /**
         * 功能是否被其它进程占有
         *
         * @see isOwned
         */
        public synchronized boolean isHeld() {
            try {
                FUNCTION_LOCK.lock();
                return this.lock.isHeldByOther();
            } finally {
                FUNCTION_LOCK.unlock();
            }
        }

        /**
         * 判断当前功能是否被占有(包括当前进程和其他进程)
         *
         * @return true被占有，false未被占有
         * @see isBusy
         */
        public synchronized boolean isOwned() {
            try {
                FUNCTION_LOCK.lock();
                return this.lock.isHeld();
            } finally {
                FUNCTION_LOCK.unlock();
            }
        }

        /**
         * 功能是否被本进程占有
         *
         * @return true：被本进程单独占有；false：未被占有或被其他进程占有
         * @see isOwned,isHeld()
         */
        public synchronized boolean isBusy() {
            try {
                FUNCTION_LOCK.lock();
                return this.lock.isHeldByThis();
            } finally {
                FUNCTION_LOCK.unlock();
            }
        }

        public synchronized void release() {
            try {
                FUNCTION_LOCK.lock();
                // Unlocking only when this process holds the lock makes release do nothing for an
                // unclaimed function or one that another holder owns.
                if (this.lock.isHeldByThis()) {
                    this.lock.unlock();
                }
            } finally {
                FUNCTION_LOCK.unlock();
            }
        }
    }

    /**
     * Each constant is one node in the same xt_dev.68 directory; fullPath joins the directory and
     * the node name.
     */
    enum SysfsToggle implements Toggle {
        XT_DC_IN_EN("/sys/devices/soc.0/xt_dev.68/", "xt_dc_in_en"), XT_GPIO_112(
                "/sys/devices/soc.0/xt_dev.68/", "xt_gpio_112"), XT_GPIO_114(
                "/sys/devices/soc.0/xt_dev.68/", "xt_gpio_114"), XT_GPIO_118(
                "/sys/devices/soc.0/xt_dev.68/", "xt_gpio_118"), XT_GPIO_119(
                "/sys/devices/soc.0/xt_dev.68/", "xt_gpio_119"), XT_GPIO_49(
                "/sys/devices/soc.0/xt_dev.68/", "xt_gpio_49"), XT_LF_EN(
                "/sys/devices/soc.0/xt_dev.68/", "xt_lf_en"), XT_UART1_START(
                "/sys/devices/soc.0/xt_dev.68/", "xt_uart1_start"), XT_VBAT_OUT_EN(
                "/sys/devices/soc.0/xt_dev.68/", "xt_vbat_out_en"), XT_VCC_3V3_EN(
                "/sys/devices/soc.0/xt_dev.68/", "xt_vcc_3v3_en"), XT_SCAN_EN(
                "/sys/devices/soc.0/xt_dev.68/", "xt_scan_en");

        private final String fullPath;
        @SuppressWarnings("unused")
        private final String shortName;

        private SysfsToggle(String path, String shortName) {
            fullPath = path + shortName;
            this.shortName = shortName;
        }

        @Override
        public synchronized String getPath() {
            return fullPath;
        }

        @Override
        public synchronized void setEnabled(boolean enable) {
            // XT_VBAT_OUT_EN can only be switched on here: a request to disable it returns before
            // any write, so every powerOff that passes false leaves it on.
            if (this == XT_VBAT_OUT_EN) {
                if (!enable) {
                    return;
                }
            }

            if (enable) {
                // Writes through a shell echo, e.g. "echo 1 >
                // /sys/devices/soc.0/xt_dev.68/xt_scan_en"; because the method is synchronized,
                // calls for one constant run one at a time.
                ShellCommand.runSh("echo 1 > " + getPath(), null);
            } else {
                ShellCommand.runSh("echo 0 > " + getPath(), null);
            }
        }

        @Override
        public Boolean isEnabled() {
            // Nothing is read from the node; the result is always null.
            return null;
        }

    }

    @Override
    public Set<SdkManager.Feature> checkCurrentFunctionsCollisionWith(SdkManager.Feature powerType) {
        // Always a new empty set, whatever feature is passed.
        return new HashSet<SdkManager.Feature>();
    }

    @Override
    public void startDHCP() {
        SenterLog.verbose("SystemCtlMSM8916", "startDHCP in");
        // Running dhcpcd processes are killed first, so an earlier client is gone before the new
        // one starts on eth0.
        removeAllDhcpProcess();
        ShellCommand.runShell("dhcpcd -L eth0");
    }

    @Override
    public void release() {

        // Releasing only stops DHCP clients; the network card is left as it is.
        removeAllDhcpProcess();
    }

    @Override
    public boolean isAvailable() {
        return false;
    }

    @Override
    public void startNetcard() {
        ShellCommand.runShell("start openlan");

    }

    @Override
    public void stopNetcard() {

        // Stopping also uses "start", with the closelan service name.
        ShellCommand.runShell("start closelan");

    }

    private static void removeAllDhcpProcess() {
        SenterLog.verbose("SystemCtlMSM8916", "removeAllDhcpProcess in");
        // Each PID that getAllDhcpProcess finds gets its own kill command; an empty array kills
        // nothing.
        String[] ss = getAllDhcpProcess();
        for (String s : ss) {
            SenterLog.verbose("SystemCtlMSM8916",
                    "removeAllDhcpProcess kill " + s);
            ShellCommand.runShell("kill " + s);
        }
    }

    private static String[] getAllDhcpProcess() {
        SenterLog.verbose("SystemCtlMSM8916", "getAllDhcpProcess in");
        // Output lines of ps filtered by grep; an empty list gives an empty array.
        List<String> ss = ShellCommand.runShell("ps |grep dhcp");
        if (ss.size() != 0) {
            ArrayList<String> retList = new ArrayList<String>();
            for (int i = 0; i < ss.size(); i++) {
                String s = ss.get(i);
                SenterLog
                        .verbose("SystemCtlMSM8916", "ps |grep dhcp结果:" + i + " " + s);
                if (s == null || s.trim().isEmpty()) {
                    continue;
                }
                s = s.trim();
                // 如果结果不符合则忽略
                String[] sp = s.split("\\s+");
                // A line is parsed only if it splits into exactly nine whitespace-separated
                // fields; the ninth must be exactly "dhcpcd", and the second, the PID column of
                // ps, is kept. For "root 812 1 2000 400 ffffffff 00000000 S dhcpcd" the result
                // gets "812".
                if (sp.length != 9) {
                    SenterLog.verbose("SystemCtlMSM8916", "ps |grep dhcp结果:"
                            + i + " " + s + " sp.length!=9");
                    continue;
                }
                if (sp[8].equals("dhcpcd")) {
                    SenterLog.verbose("SystemCtlMSM8916", "ps |grep dhcp结果:"
                            + i + " " + s + " add:" + sp[1]);
                    retList.add(sp[1]);
                }
            }
            return retList.toArray(new String[] {});
        } else {
            SenterLog.verbose("SystemCtlMSM8916", "ps |grep dhcp没有结果");
            return new String[] {};
        }
    }

    /*
     * Function configuration stored in the property partition: a label at
     * offset 512, a 4-byte version, then 4-byte records of
     * function, config high byte, config low byte and checksum.
     */
    public static class FunctionConfig {
        private static final int LABEL_OFFSET = 512;
        /**
         * null when the partition couldn't be read, was shorter than 532 bytes or lacked the
         * label; otherwise it maps each function number to its 16-bit config, taken from records
         * whose checksum matches.
         */
        private static Map<Integer, Integer> functionConfigs;
        /**
         * Sixteen-byte marker compared byte for byte at LABEL_OFFSET; a mismatch means no
         * configuration area has been set up yet.
         */
        private static final byte[] LABEL = { 0, 1, 2, 3, 4, 5, 6, 7, 7, 6, 5, 4, 3, 2, 1, 0 };

        static {
            // Loads at class initialization; a stored version other than 1 makes
            // readFunctionConfigs throw, and here that fails the class's initialization.
            reload();
        }

        public static Mode getConfig() {
            Mode mode;
            if (functionConfigs == null) {
                mode = Mode.Normal;
            } else {
                // Function 0 holds the mode: a missing map or record gives Normal, 0 gives Normal,
                // 1 gives Configuartion1 and any other value gives null.
                Integer config = functionConfigs.get(0);
                mode = config == null ? Mode.Normal : config.intValue() == 0 ? Mode.Normal
                        : config.intValue() == 1 ? Mode.Configuartion1 : null;
            }
            return mode;
        }

        public static void setConfig(Mode config) throws IOException {
            if (config == null) {
                throw new NullPointerException();
            }
            if (config == Mode.Normal) {
                // Normal is stored as value 0 rather than by removing the record, so it reads back
                // through its value.
                writeFunctionConfig((byte) 0, 0);
            } else {
                if (config != Mode.Configuartion1) {
                    throw new IllegalArgumentException();
                }
                writeFunctionConfig((byte) 0, 1);
            }
            // Reading the partition again after the write makes getConfig return the new mode at
            // once.
            reload();
        }

        private static void writeFunctionConfig(byte function, int config) throws IOException {
            // Works in place on the partition: it checks the label, writes the header if the label
            // is missing, checks the version and then overwrites one 4-byte record.
            RandomAccessFile raf = new RandomAccessFile(PropertyPartition.path, "rw");
            try {
                raf.seek(LABEL_OFFSET);
                byte[] readLable = new byte[LABEL.length];
                // A short read means the partition holds fewer than 528 bytes, and it is reported
                // as UnsupportedOperationException.
                if (raf.read(readLable) != readLable.length) {
                    throw new UnsupportedOperationException();
                }
                // no valid label yet: write label, version 1 and clear the rest
                if (!Arrays.equals(readLable, LABEL)) {
                    raf.seek(LABEL_OFFSET);
                    raf.write(LABEL);
                    raf.write(ByteArrays.longToBytesLE(1L, 4));
                    // After the label and version the file pointer is at 532, so 492 zero bytes
                    // clear the area up to offset 1024, the same span readFunctionConfigs reads;
                    // zeroed records fail the checksum and are ignored.
                    raf.write(new byte[(int) (1024L - raf.getFilePointer())]);
                }
                raf.seek(LABEL.length + LABEL_OFFSET);
                byte[] versionBytes = new byte[4];
                if (raf.read(versionBytes) != versionBytes.length) {
                    throw new UnsupportedOperationException();
                }
                int versionInt = ByteArrays.bytesToInt(versionBytes);
                switch (versionInt) {
                    case 1: {
                        // Records start at 532 and each function has a fixed slot, four bytes
                        // wide: function 0 uses bytes 532 to 535.
                        raf.seek(LABEL.length + LABEL_OFFSET + 4 + function * 4);
                        byte[] functionConfig = new byte[4];
                        functionConfig[0] = function;
                        functionConfig[1] = (byte) (config >> 8);
                        functionConfig[2] = (byte) config;
                        // Example: function 0 with config 1 gives the record 00 00 01 EF, and with
                        // config 0 it gives 00 00 00 FF.
                        functionConfig[3] = checksum(functionConfig[0], functionConfig[1], functionConfig[2]);
                        raf.write(functionConfig);
                        break;
                    }
                    default:
                        throw new UnsupportedOperationException();
                }
            } finally {
                raf.close();
            }
        }

        /**
         * Weights the three bytes by 1, 4 and 16, keeps the low 8 bits of the sum and inverts
         * them. For 0, 0, 1: 0 + 0 + 16 = 16, and ~16 as a byte is 0xEF.
         */
        protected static byte checksum(byte byte0, byte byte1, byte byte2) {
            int int0 = byte0 & 0xff;
            int int1 = (byte1 & 0xff) << 2;
            int int2 = (byte2 & 0xff) << 4;
            int checkCaculated = ~((int0 + int1 + int2) & 0xff);
            return (byte) checkCaculated;
        }

        protected static int unsigned(byte byte0) {
            int ret = byte0 & 0xff;
            return ret;
        }

        /**
         * The first byte is the high byte, matching how writeFunctionConfig splits config; 0x01
         * and 0x02 give 258.
         */
        protected static int unsignedShort(byte byte1, byte byte2) {
            int ret1 = byte1 & 0xff;
            int ret2 = byte2 & 0xff;
            int ret = (ret1 << 8) + ret2;
            return ret;
        }

        private static void reload() {
            functionConfigs = readFunctionConfigs();
        }

        private static HashMap<Integer, Integer> readFunctionConfigs() {
            byte[] myContent;
            try {
                FileInputStream fis = new FileInputStream(PropertyPartition.path);
                byte[] allContent = new byte[1024];
                // A single read of at most 1024 bytes; fewer than 532 bytes (end of label plus
                // version), or -1 at end of file, gives null.
                int allContentLength = fis.read(allContent);
                fis.close();
                if (allContentLength < LABEL.length + LABEL_OFFSET + 4) {
                    return null;
                }
                myContent = Arrays.copyOfRange(allContent, LABEL_OFFSET, allContentLength);
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
            HashMap<Integer, Integer> retHashMap;
            // A label mismatch yields null, and getConfig then falls back to Normal.
            if (!Arrays.equals(Arrays.copyOfRange(myContent, 0, LABEL.length), LABEL)) {
                retHashMap = null;
            } else {
                int version = ByteArrays.bytesToInt(Arrays.copyOfRange(myContent, LABEL.length, LABEL.length + 4));
                byte[] allFunctionConfig = Arrays.copyOfRange(myContent, LABEL.length + 4, myContent.length);
                switch (version) {
                    case 1:
                        retHashMap = new HashMap<Integer, Integer>();
                        // Steps through the area after the version four bytes at a time, and
                        // copyOfRange pads a trailing partial record with zeros. A record counts
                        // only if its fourth byte matches the checksum, so all-zero slots, which
                        // would need 0xFF, are skipped; a later record with the same function
                        // number replaces an earlier one.
                        for (int i1 = 0; i1 < allFunctionConfig.length; i1 += 4) {
                            byte[] functionConfig = Arrays.copyOfRange(allFunctionConfig, i1, i1 + 4);
                            int checkCaculated = checksum(functionConfig[0], functionConfig[1], functionConfig[2]);
                            if (functionConfig[3] == checkCaculated) {
                                int function = unsigned(functionConfig[0]);
                                int config = unsignedShort(functionConfig[1], functionConfig[2]);
                                retHashMap.put(function, config);
                            }
                        }
                        break;
                    default:
                        throw new UnsupportedOperationException();
                }
            }
            return retHashMap;
        }

        /**
         * Holds the partition path that FunctionConfig uses, plus text helpers that write
         * "gps_mode:<n>;" from the start of the same file.
         */
        private static final class PropertyPartition {
            private static String path = "/dev/block/platform/7824900.sdhci/by-name/property";
            private static String key = "gps_mode";
            private static String separator = ":";
            private static String terminator = ";";
            private static int bufferSize = 1024;

            public static void writeGpsMode(int mode) {
                // Example: mode 2 gives "gps_mode:2;".
                String content = key + separator + mode + terminator;
                SenterLog.debug("SystemCtlMsm8916St917", "writeFile filePath:" + path + ",content:" + content);
                FileWriter fw = null;
                try {
                    fw = new FileWriter(path);
                    fw.write(content);
                    fw.flush();
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    if (fw != null) {
                        try {
                            fw.close();
                        } catch (IOException ex) {
                            ex.printStackTrace();
                        }
                    }
                }
            }

            public static Integer readGpsMode() {
                Integer integer = null;
                String fileContent = "";
                try {
                    FileReader fr = new FileReader(path);
                    BufferedReader br = new BufferedReader(fr);
                    char[] fileChars = new char[bufferSize];
                    try {
                        br.read(fileChars);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    fileContent = new String(fileChars);
                    SenterLog.debug("SystemCtlMsm8916St917", "file content:" + fileContent);
                    try {
                        br.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    try {
                        fr.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
                // Takes the text before the first ";" and parses the part after its first ":", so
                // "gps_mode:2;" gives 2. A missing file leaves the content empty, and the result
                // is then null, as it is for a value that isn't a number.
                String sKeyValue = fileContent.split(terminator)[0];
                if (!TextUtils.isEmpty(sKeyValue)) {
                    String[] strs = fileContent.split(separator);
                    if (strs.length >= 2) {
                        String svalue = sKeyValue.split(separator)[1];
                        try {
                            int value = Integer.parseInt(svalue);
                            Log.e("SystemCtlMsm8916St917", "gps_mode:" + value);
                            integer = value;
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    }
                }
                return integer;
            }
        }

        /**
         * Normal is stored as value 0 and Configuartion1 as 1, both in the record for function 0.
         */
        public enum Mode {
            Normal,
            Configuartion1
        }
    }
}
