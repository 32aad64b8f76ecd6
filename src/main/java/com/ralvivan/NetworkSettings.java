/*
 * Configures and queries wired (eth0) and PPP (ppp0) networking by running busybox ifconfig and
 * route shell commands and reading system properties. Eth0Config and PppConfig share the private
 * setDefaultGateway and getDefaultGateway helpers, which are keyed by the SubnetInterface
 * interface name. DNS getters choose their source from the chip type that SdkManager reports.
 * Static IP setup, PPPoE dialing and connection checks are passed to other classes. The public
 * setup, dial, check, prepare and reset methods are static synchronized, so they run one at a time
 * on the class lock.
 */
package com.ralvivan;

import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;

import com.ralvivan.support.util.ShellCommand;
import com.ralvivan.support.util.SystemProperties;

import org.apache.http.conn.util.InetAddressUtils;

/**
 * 网络设备功能封装
 * <p>
 * 包含：<br>
 * DHCP/PPPOE/以太网设置
 * </p>
 */
public class NetworkSettings {
    /**
     * Each constant carries the interface name that is put into busybox commands and compared with
     * the Iface column of the route table.
     */
    private enum SubnetInterface {
        Eth0("eth0"), Wlan0("wlan0"), Ppp0("ppp0");
        private final String name;

        private SubnetInterface(String name) {
            this.name = name;
        }

        private String getName() {
            return name;
        }
    }

    /**
     * Each eth0 getter runs a fresh busybox ifconfig eth0 and parses its text, so results reflect
     * the interface at the time of the call.
     */
    public static final class Eth0Config {
        /**
         * 设置IP
         *
         * @param strIP 待写入的IP
         */
        public static boolean setIpAndNetmask(String strIP, String strMask) {
            boolean bRet = true;
            String strParam = "";
            if (strIP == null && strMask != null) { // ip为空，子网非空 非法
                throw new IllegalArgumentException();
            }
            if (strIP != null) {
                if (!InetAddressUtils.isIPv4Address(strIP)) // ip合法性校验
                {
                    throw new IllegalArgumentException();
                }
                if ((strMask != null) && (!InetAddressUtils.isIPv4Address(strMask))) // mask合法性校验
                {
                    throw new IllegalArgumentException();
                }

                strParam = "busybox ifconfig eth0 " + strIP;
                if (strMask != null) {
                    strParam = strParam + " netmask " + strMask;
                }

                List<String> strRet = ShellCommand.runShell(strParam);
                if (strRet.size() > 0) {
                    bRet = false;
                }
            }

            return bRet;
        }

        /**
         * 手动设置IP后，需要手动UP网卡
         */
        public static void bringUp() {
            String strRoute = "busybox ifconfig eth0 up";
            // The output is ignored, so the caller is not told if bringing the interface up fails.
            ShellCommand.runShell(strRoute);
        }

        /**
         * 获取IP地址
         *
         * @return 当前IP地址；如果未获取，将返回空字符串
         */
        public static String getIp() {
            String strRet = "";
            List<String> listRet = ShellCommand.runShell("busybox ifconfig eth0");

            int iCount = listRet.size();
            if (iCount > 0) {
                for (int i = 0; i < iCount; i++) {
                    String strTemp = listRet.get(i).trim();

                    if (strTemp.startsWith("inet addr:")) {
                        String[] strSp = strTemp.split(" ");
                        for (int j = 0; j < strSp.length; j++) {
                            String strT1 = strSp[j].trim();
                            if (strT1.startsWith("addr:")) {
                                strRet = strT1.substring(strSp[j].indexOf(':') + 1);
                            }
                        }
                        // Only the first inet line is used, and any later address lines are
                        // ignored.
                        return strRet;
                    }
                }

                return strRet;
            } else {
                return strRet;
            }
        }

        /**
         * 获取MAC地址
         *
         * @return 当前MAC地址
         */
        public static String getMacAddress() {
            // Splits each line on HWaddr and returns the trimmed text after it from the first line
            // that contains it. Example: "eth0  Link encap:Ethernet  HWaddr 00:11:22:33:44:55"
            // gives 00:11:22:33:44:55. Returns an empty string when no line has it.
            String strRet = "";

            List<String> listRet = ShellCommand.runShell("busybox ifconfig eth0");

            int iCount = listRet.size();
            if (iCount > 0) {
                String[] temp = null;
                for (String strTemp : listRet) {
                    temp = strTemp.split("HWaddr");

                    if (temp.length > 1) {
                        strRet = temp[1].trim();
                        return strRet;
                    }
                }

                return strRet;
            } else {
                return strRet;
            }
        }

        /**
         * 设置网关
         *
         * @param str 待写入的网关
         */
        public static final boolean setGateway(String str) {
            // An empty string only deletes the eth0 default route. Otherwise the value must be
            // IPv4 or IllegalArgumentException is thrown.
            return NetworkSettings.setDefaultGateway(SubnetInterface.Eth0, str);
        }

        /**
         * 获取网关
         *
         * @return 当前网关；未获取将返回空字符串
         */
        public static String getGateway() {
            return NetworkSettings.getDefaultGateway(SubnetInterface.Eth0);
        }

        /**
         * 获取子网掩码
         *
         * @return 当前子网掩码；未获取将返回空字符串
         */
        public static String getNetmask() {
            // Uses the same parse as getIp but reads the Mask: token, so the example line there
            // gives 255.255.255.0.
            String strRet = "";

            List<String> listRet = ShellCommand.runShell("busybox ifconfig eth0");

            int iCount = listRet.size();
            if (iCount > 0) {
                for (int i = 0; i < iCount; i++) {
                    String strTemp = listRet.get(i).trim();

                    if (strTemp.startsWith("inet addr:")) {
                        String[] strSp = strTemp.split(" ");
                        for (int j = 0; j < strSp.length; j++) {
                            String strT1 = strSp[j].trim();
                            if (strT1.startsWith("Mask:")) {
                                strRet = strT1.substring(strSp[j].indexOf(':') + 1);
                            }
                        }

                        return strRet;
                    }
                }

                return strRet;
            } else {
                return strRet;
            }
        }


        public static final String getDns1() {

            // MSM8916 asks NetCfgOperUtil for the value. Every other chip type, including Unknown,
            // reads the net.eth0.dns1 property.
            SdkManager.ChipModel chipModel = SdkManager.getInstance().getChipType();
            String strret;
            switch (chipModel) {
                case MSM7627:
                    strret = SystemProperties.getProperty("net.eth0.dns1").trim();
                    break;
                case MSM8916:
                    strret = NetCfgOperUtil.getSystemDns1();
                    break;
                case MSM8625:
                    strret = SystemProperties.getProperty("net.eth0.dns1").trim();
                    break;
                case Unknown:
                default:

                    strret = SystemProperties.getProperty("net.eth0.dns1").trim();
                    break;
            }

            return strret;
        }

        public static final String getDns2() {
            // Picks the source the same way as getDns1, using NetCfgOperUtil or the net.eth0.dns2
            // property.
            SdkManager.ChipModel chipModel = SdkManager.getInstance().getChipType();
            String strret;
            switch (chipModel) {
                case MSM7627:
                    strret = SystemProperties.getProperty("net.eth0.dns2").trim();
                    break;
                case MSM8916:
                    strret = NetCfgOperUtil.getSystemDns2();
                    break;
                case MSM8625:
                    strret = SystemProperties.getProperty("net.eth0.dns2").trim();
                    break;
                case Unknown:
                default:
                    strret = SystemProperties.getProperty("net.eth0.dns2").trim();
                    break;
            }
            return strret;
        }

    }


    /**
     * 获取dhcp自动下发配置信息
     */
    public static final class DnsAddresses {
        public static final String getDns1() {
            // MSM7627 and MSM8625 read net.eth0.dns1, while MSM8916 and Unknown read
            // dhcp.eth0.dns1. Any other chip value throws UnsupportedOperationException, whereas
            // Eth0Config falls back to the property.
            SdkManager.ChipModel chipModel = SdkManager.getInstance().getChipType();
            String strret;
            switch (chipModel) {
                case MSM7627:
                    strret = SystemProperties.getProperty("net.eth0.dns1").trim();
                    break;
                case MSM8916:
                    strret = (SystemProperties.getProperty("dhcp.eth0.dns1")).trim();
                    break;
                case MSM8625:
                    strret = SystemProperties.getProperty("net.eth0.dns1").trim();
                    break;
                case Unknown:
                    strret = (SystemProperties.getProperty("dhcp.eth0.dns1")).trim();
                    break;
                default:
                    throw new UnsupportedOperationException();
            }

            return strret;
        }

        public static final String getDns2() {
            // Uses the same chip mapping as getDns1 with the dns2 properties, and any other chip
            // value throws.
            SdkManager.ChipModel chipModel = SdkManager.getInstance().getChipType();
            String strret;
            switch (chipModel) {
                case MSM7627:
                    strret = SystemProperties.getProperty("net.eth0.dns2").trim();
                    break;
                case MSM8916:
                    strret = SystemProperties.getProperty("dhcp.eth0.dns2").trim();
                    break;
                case MSM8625:
                    strret = SystemProperties.getProperty("net.eth0.dns2").trim();
                    break;
                case Unknown:
                    strret = SystemProperties.getProperty("dhcp.eth0.dns2").trim();
                    break;
                default:
                    throw new UnsupportedOperationException();
            }
            return strret;
        }
    }

	  /*
     * 此类提供ppp网卡配置的相关设置
	  */

    public static final class PppConfig {
        public static final String getIp() {
            String p = SystemProperties.getProperty("net.ppp0.local-ip");

            return p.trim();
        }

        /**
         * The PPP link's remote-ip property is reported as the gateway.
         */
        public static final String getGateway() {
            String s = SystemProperties.getProperty("net.ppp0.remote-ip");

            return s.trim();
        }

        public static final String getDns1() {
            String d = SystemProperties.getProperty("net.ppp0.dns1");

            return d.trim();
        }

        public static final String getDns2() {
            String d = SystemProperties.getProperty("net.ppp0.dns2");

            return d.trim();
        }

        public static final boolean setGateway(String str) {
            // Applies the same empty-string and IPv4 rules as the eth0 setter, on ppp0.
            return NetworkSettings.setDefaultGateway(SubnetInterface.Ppp0, str);
        }

    }

    /**
     * 设置网关
     *
     * @param subnetInterface 设定网关的子网接口
     * @param chaddr          待设置的网关IP地址
     * @return 是否设置成功
     */
    private static final boolean setDefaultGateway(SubnetInterface subnetInterface, String chaddr) {
        // A null interface does nothing and is reported as success.
        if (null == subnetInterface) {
            return true;
        }
        String subnet = subnetInterface.getName();

        StringBuffer sB = null;

        // chaddr must not be null. An empty string means clear the gateway, and any other value
        // must be IPv4 so that the check fails before any route is touched.
        if ((!chaddr.isEmpty()) && (!InetAddressUtils.isIPv4Address(chaddr))) {
            throw new IllegalArgumentException();
        }

        // 删除默认网关指令
        sB = new StringBuffer("busybox route del default  ");
        sB.append(subnet);
        // The existing default route on this interface is deleted first, with its output ignored,
        // so the later add replaces it rather than stacking a second default.
        ShellCommand.runShell(sB.toString());

        if (chaddr.isEmpty()) {// 如果清空网关，则只删除网关，不添加网关
            return true;
        }

        // 添加网关指令
        sB = new StringBuffer("busybox route add default gw %s  %s");

        List<String> listRet = ShellCommand.runShell(String.format(sB.toString(), chaddr, subnet));

        for (String str : listRet) {
            if (str.contains("No such process")) {
                return false;
            }
        }

        return true;
    }

    private static final String getDefaultGateway(SubnetInterface subnetInterface) {
        String subnet = subnetInterface.getName();

        String strRet = "";
        List<String> listRet = ShellCommand.runShell("busybox route");
        int iCount = listRet.size();

        List<String> strInfo = new ArrayList<String>();

        if (iCount > 0) {
            for (int i = 0; i < iCount; i++) {
                String[] strSp = listRet.get(i).split(" ");

                // The list is cleared for each row so that columns from an earlier line do not
                // carry over.
                strInfo.clear();

                if (strSp.length > 0) {
                    boolean bBreak = false;
                    int iC = 0;
                    for (int j = 0; j < strSp.length; j++) {
                        if ((!strSp[j].equals("")) && (iC < 8)) {
                            strInfo.add(strSp[j].trim());

                            // Once eight columns are collected the inner loop stops, so extra
                            // tokens are ignored.
                            if (++iC >= 8) {
                                bBreak = true;
                            }
                        }

                        if (bBreak) {
                            bBreak = false;
                            break;
                        }
                    }
                }

                // The check on column 0 runs first, so header lines that are not default rows
                // never reach the column-7 lookup.
                if (strInfo.get(0).equals("default") && (strInfo.get(7).equals(subnet))) {
                    strRet = strInfo.get(1);
                }
            }
        }

        return strRet.trim();
    }

    public enum PppExitCode {
        EXIT_OK, EXIT_FATAL_ERROR, EXIT_OPTION_ERROR, EXIT_NOT_ROOT, EXIT_NO_KERNEL_SUPPORT, EXIT_USER_REQUEST, EXIT_LOCK_FAILED, EXIT_OPEN_FAILED, EXIT_CONNECT_FAILED, EXIT_PTYCMD_FAILED, EXIT_NEGOTIATION_FAILED, EXIT_PEER_AUTH_FAILED, EXIT_IDLE_TIMEOUT, EXIT_CONNECT_TIME, EXIT_CALLBACK, EXIT_PEER_DEAD, EXIT_HANGUP, EXIT_LOOPBACK, EXIT_INIT_FAILED, EXIT_AUTH_TOPEER_FAILED, EXIT_TRAFFIC_LIMIT, EXIT_CNID_AUTH_FAILED,
    }

    public static enum ConnectResult {
        Error_Timeout, Success
    }

    public static enum SetupResult {
        Success, Error_ParameterCheck_InvalidIp, Error_ParameterCheck_InvalidNetmask, Error_ParameterCheck_InvalidGateway, Error_ParameterCheck_InvalidDns1, Error_ParameterCheck_InvalidDns2, Error_Process_Eth0IPAndOrNetmaskCannotSet, Error_Process_GatewayCannotSet, Error_Process_Dns1CannotSet, Error_Process_Dns2CannotSet
    }

    /**
     * 设置静态IP
     *
     * @param ip      要设置的IP
     * @param netmask 子网掩码
     * @param gateway 默认网关
     * @param dns1    首选DNS
     * @param dns2    备用DNS
     * @throws NetworkException
     */
    public static final synchronized SetupResult setStaticIp(String ip, String netmask, String gateway, String dns1, String dns2) throws NetworkException {
        // The class lock keeps this from interleaving with dialing, checking, preparing or
        // resetting.
        return StaticIpConfigurer.setStaticIp(ip, netmask, gateway, dns1, dns2);
    }

    /**
     * 进行PPPOE拨号操作
     *
     * @param name     PPPOE帐户名称
     * @param password PPPOE帐户密码
     * @return 拨号退出码
     * @throws NetworkException InterruptedException
     */
    public static final synchronized PppExitCode dialPpp(String name, String password) throws InterruptedException, NetworkException {
        return PppoeDialer.dialPppoe(name, password);
    }

    /**
     * 判断是否有线连接已建立
     *
     * @return 是否成功
     * @throws InterruptedException
     * @throws NetworkException
     */
    public static final synchronized ConnectResult checkConnection() throws InterruptedException, NetworkException {
        // The result comes from DhcpDialer.connectDhcp and is either Success or Error_Timeout.
        return DhcpDialer.connectDhcp();
    }

    /*
     * 判断硬件状态
     */
    public static boolean isDeviceReady() {
        // This method is not synchronized and only reports SdkManager's connection state.
        return SdkManager.getInstance().isConnected();
    }

    /*
     *准备有线
     */
    public static synchronized void prepareEthernet() throws NetworkException {
        // When the SDK reports a connection, eth0 is brought up only if it is not loaded, and no
        // exception is thrown. Otherwise the props are reset when eth0 is not loaded. In External
        // mode the SDK must already be connected. In the other modes the card is started and eth0
        // is polled. Every path through this branch throws NetworkException unless eth0 ends up
        // loaded.
        if (!SdkManager.getInstance().isConnected()) //   未检查到准备好 则尝试开机 重复检测4次
        {
            if (!NetCfgOperUtil.isEth0Loaded() ? true : false) {
                NetConfigProps.resetAll();
            }

            if (SdkManager.getInstance().getPortMode() != SdkManager.DialMode.External) {
                SdkManager.getInstance().startNetcard();
                // Waits 5 s after starting the card before polling begins.
                SystemClock.sleep(5000);

                // i runs from 0 to 3, giving four checks one second apart. A successful check
                // turns DNS recovery on and returns early. The worst case before the fallback is 5
                // s plus 4 s, which is 9 s.
                for (int i = 0; i <= 3; i++) {
                    SystemClock.sleep(1000);
                    if (NetCfgOperUtil.isEth0Loaded() ? true : false) {
                        NetConfigProps.setDnsRecovery(true);
                        return;
                    }
                }
                if (SdkManager.getInstance().isConnected()) {
                    Eth0Config.bringUp();
                    // This 500 ms pause after bringUp comes before the final loaded check below.
                    SystemClock.sleep(500);
                }

            } else {
                if (!SdkManager.getInstance().isConnected()) {
                    throw new NetworkException();
                }
            }
            if (!NetCfgOperUtil.isEth0Loaded() ? true : false) {
                throw new NetworkException();
            }
            NetConfigProps.setDnsRecovery(true);
        } else {
            if (!NetCfgOperUtil.isEth0Loaded() ? true : false) {
                Eth0Config.bringUp();
                NetConfigProps.setDnsRecovery(true);
            }
        }
    }

    /*
     *重置为启动前状态
     */
    public static synchronized void resetEthernet() {
        NetConfigProps.resetAll();
        // The card is stopped only in BuiltIn mode, and MSM8916 gets a further 2 s wait after
        // stopping.
        if (SdkManager.getInstance().getPortMode() == SdkManager.DialMode.BuiltIn) {
            SdkManager.getInstance().stopNetcard();
            if (SdkManager.getInstance().getChipType() == SdkManager.ChipModel.MSM8916) {
                SystemClock.sleep(2000);
            }
        }
    }

}
