/*
 * Static helpers for eth0 and PPPoE networking: dialing PPPoE, starting DHCP, applying a static
 * IP, setting DNS, checking interface state, and reading traffic counters and the route table.
 * PPPoE dialing, DHCP and static IP each start a new thread and return at once. Their results come
 * back through IHandlerLikeNotify with an event code (162, 163 or 164), arg1 0 on success or -1 on
 * failure, and a detail code in arg2. The Handler overloads turn those callbacks into Handler
 * messages. Queries read NetworkSettings values, gated by SdkManager connection or dial state, or
 * parse shell output run through ShellCommand.
 */
package com.ralvivan;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.ralvivan.support.openapi.IHandlerLikeNotify;
import com.ralvivan.support.openapi.StNetCfgInfo;
import com.ralvivan.support.util.AddressUtil;
import com.ralvivan.support.util.ShellCommand;
import com.ralvivan.support.util.SenterLog;
import com.ralvivan.support.util.SystemProperties;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.conn.util.InetAddressUtils;

public class NetCfgOperUtil {

    private static final String TAG = "NCOperUtil";

    /**
     * 拨号结果文字说明
     */
    private static String[] errorMessages = new String[]{
            "start", //0
            "未知错误", //1
            "选项错误, 如用户名口令文件不存在", //2
            "没有root权限", //3
            "内核不支持", //4
            "用户请求退出", //5
            "端口锁操作失败", //6
            "端口打开操作失败", //7
            "端口连接操作失败", //8
            "端口连接操作失败", //9
            "错误678：远程计算机没反应。", //10
            "鉴权信息有误", //11
            "空闲超时", //12
            "连接超时", //13
            "对端忙,稍后重试", //14
            "对端异常", //15
            "链路断开", //16
            "线路检测到回环", //17
            "链路初始化失败", //18
            "错误691：由于域上的用户名和/或密码无效而拒绝访问", //19
            "业务限制", //20
            "号码禁止" //21
    };

    /**
     * 获取PPPoe参数,包括本地IP和对端IP
     */
    public static StNetCfgInfo getPppoeCfg() {
        StNetCfgInfo nci = new StNetCfgInfo();
        if (SdkManager.getInstance().getDialStateCode() == 1) {
            nci.setIP(NetworkSettings.PppConfig.getIp());
            nci.setGateway(NetworkSettings.PppConfig.getGateway());
            nci.setDNS1(NetworkSettings.PppConfig.getDns1());
            nci.setDNS2(NetworkSettings.PppConfig.getDns2());
            nci.setNetmask("255.255.255.0");
        }
        return nci;
    }

    /**
     * 初始化网络驱动
     *
     * @return 成功或失败
     */
    public static boolean initNetDriver() {
        // The result is true whatever resetPppoe does, so the return value carries no outcome.
        boolean bRet = true;
        PppoeDialer.resetPppoe();
        return bRet;
    }

    /**
     * pppoe拨号
     *
     * @param strName     user
     * @param strPassword 密码
     * @return 此对端是否处于拨号状态
     */
    public static boolean dialPppoe(final String strName, final String strPassword,
                                    final IHandlerLikeNotify notify) {
        boolean bRet = true;
        // A dial starts only when the dial state code is neither 2 nor 1; the method then returns
        // false at once and the outcome arrives later through notify. For codes 1 and 2 nothing
        // starts and true is returned.
        if (SdkManager.getInstance().getDialStateCode() != 2 && SdkManager.getInstance().getDialStateCode() != 1) {
            bRet = false;
            // The dial runs on its own thread so the caller is not blocked, and notify is invoked
            // from that thread rather than the caller's.
            class PppoeDialThread extends Thread {
                @Override
                public void run() {
                    try {
                        NetworkSettings.PppExitCode result = PppoeDialer.dialPppoe(strName, strPassword);
                        if (notify != null) {
                            // Success is reported as (162, 0, 0). Any other exit code is reported
                            // as (162, -1, ordinal of the PppExitCode), so arg2 depends on the
                            // enum's declaration order.
                            if (result == NetworkSettings.PppExitCode.EXIT_OK) {
                                notify.onNotify(162, 0, 0, null);
                            } else {
                                SenterLog.verbose(TAG, "PPPOE拨号失败发出通知" + result.ordinal());
                                notify.onNotify(162, -1, result.ordinal(), null);
                            }
                        }
                    } catch (InterruptedException e) {
                        // An interrupted dial only prints the stack trace, and notify receives
                        // nothing.
                        e.printStackTrace();
                    } catch (NetworkException e) {
                        e.printStackTrace();
                        if (notify != null) {
                            // A NetworkException is reported with detail 0x200, the same detail
                            // the DHCP and static IP paths use for this exception.
                            notify.onNotify(162, -1, 0x200, null);
                        }
                    }
                }
            }

            new PppoeDialThread().start();
        }
        return bRet;
    }

    /**
     * pppoe拨号,补充 IHandlerLikeNotify 接口内容而已
     *
     * @param strName     user
     * @param strPassword 密码
     */
    public static boolean dialPppoe(final String strName, final String strPassword,
                                    final Handler handler) {
        boolean bRet = false;

        // Arg1 0 becomes an empty message with what 0. Arg1 -1 becomes what -1 with the detail
        // code stored under the key PPPoEError. The boolean from the inner call is discarded and
        // false is returned.
        dialPppoe(strName, strPassword, new IHandlerLikeNotify() {

            @Override
            public void onNotify(int not, int arg1, int arg2, Object obj) {
                if (handler == null)
                    return;
                switch (arg1) {
                    case 0:
                        handler.sendEmptyMessage(0);
                        break;
                    case -1:
                        Message msg = new Message();
                        msg.what = -1;
                        Bundle b = new Bundle();
                        b.putInt("PPPoEError", arg2);
                        msg.setData(b);
                        handler.sendMessage(msg);
                        break;
                }
            }
        });
        return bRet;
    }

    /**
     * 附加功能,用于获取PPP已接收数据和已发送数据
     *
     * @return long[]{已接收,已发送}
     */
    public static long[] getPppTraffic() {
        // Detailed shell logging is switched off only for this one command and cleared right
        // after, so the per-thread setting does not carry over to later commands.
        ShellCommand.setThreadLogDetail(false);
        List<String> list = ShellCommand.runShell("cat /proc/net/dev");
        ShellCommand.clearThreadLogDetail();
        long[] traffic = null;
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                String lineString = list.get(i);
                // The first line containing ppp wins. In /proc/net/dev the text after the colon
                // lists receive counters, then transmit counters. After whitespace is collapsed,
                // field 0 is bytes received and field 8 is bytes sent; for example, "ppp0: 1200 10
                // 0 0 0 0 0 0 3400 9 ..." gives {1200, 3400}.
                if (lineString.contains("ppp")) {
                    String[] ssStrings = lineString.split(":");
                    ssStrings = ssStrings[1].trim().replaceAll("\\s+", " ").split(" ");
                    SenterLog.verbose("网络检测", "检测到PPPOE" + " 已" + " 连接");
                    traffic = new long[]{Long.valueOf(ssStrings[0]), Long.valueOf(ssStrings[8])};
                    return traffic;
                }
            }
            // Null is returned when the shell gives no output or no line mentions ppp.
            SenterLog.verbose("网络检测", "检测到PPPOE" + " 未" + " 连接");
        }
        return traffic;
    }

    /**
     * 获取保存的PPPoE账号 {用户名, 密码}
     */
    public static String[] getPppoeAccount() {
        return SdkManager.getInstance().getRemoteInfo();
    }

    //--------------------------------------------------------------Ethernet

    /**
     * 功能说明: 获取以太网参数
     */
    public static StNetCfgInfo getEthernetCfg() {
        // As with the PPPoE query, fields stay unset unless SdkManager reports connected; here the
        // netmask is read from Eth0Config instead of being fixed.
        StNetCfgInfo nci = new StNetCfgInfo();
        if (SdkManager.getInstance().isConnected()) {
            nci.setIP(NetworkSettings.Eth0Config.getIp());
            nci.setNetmask(NetworkSettings.Eth0Config.getNetmask());
            nci.setGateway(NetworkSettings.Eth0Config.getGateway());
            nci.setDNS1(NetworkSettings.Eth0Config.getDns1());
            nci.setDNS2(NetworkSettings.Eth0Config.getDns2());
        }

        return nci;
    }

    //--------------------------------------------------------------公共
    /**
     * 触发动作: 设置静态dns
     */
    public synchronized static void setDnsServers(String strDNS1, String strDNS2) {
        // A null argument leaves that server unchanged, and both null does nothing. An empty
        // string passes validation, but a non-empty value that is not an IPv4 literal throws
        // IllegalArgumentException before anything is written.
        if (strDNS1 == null && strDNS2 == null)
            return;

        if (strDNS1 != null && !strDNS1.isEmpty()
                && (!InetAddressUtils.isIPv4Address(strDNS1)))
            throw new IllegalArgumentException();

        if (strDNS2 != null && !strDNS2.isEmpty()
                && (!InetAddressUtils.isIPv4Address(strDNS2)))
            throw new IllegalArgumentException();

        // The chip type picks how DNS is applied; any chip other than the three listed throws
        // IllegalStateException after validation.
        switch (SdkManager.getInstance().getChipType()) {
            case MSM7627:
            case MSM8625:
                // On these chips only the system properties are written, and a null argument
                // leaves its property as it is.
                if (strDNS1 != null)
                    SystemProperties.setProperty("net.dns1", strDNS1);
                if (strDNS2 != null)
                    SystemProperties.setProperty("net.dns2", strDNS2);
                break;
            case MSM8916:
                if (strDNS1 == null)
                    strDNS1 = NetCfgOperUtil.getSystemDns1();
                if (strDNS2 == null)
                    strDNS2 = NetCfgOperUtil.getSystemDns2();

                // The commands set eth0's resolver servers, flush its cache, make eth0 the default
                // resolver interface and flush the default cache, in that order. The properties
                // are written afterwards with the same two values.
                ShellCommand.runShell("ndc resolver setifdns eth0 \"\" " + strDNS1 + " " + strDNS2);
                ShellCommand.runShell("ndc resolver flushif eth0");
                ShellCommand.runShell("ndc resolver setdefaultif eth0");
                ShellCommand.runShell("ndc resolver flushdefaultif");

                SystemProperties.setProperty("net.dns1", strDNS1);
                SystemProperties.setProperty("net.dns2", strDNS2);

                // DNS recovery is switched on only when it is off and the device reports ready;
                // the LAN DNS values are stored in either case.
                if (!NetConfigProps.isDnsRecoveryEnabled() && NetworkSettings.isDeviceReady()) {
                    NetConfigProps.setDnsRecovery(true);
                }
                NetConfigProps.setLanDns1(strDNS1);
                NetConfigProps.setLanDns2(strDNS2);

                break;
            default:
                throw new IllegalStateException();
        }
    }

    /**
     * 功能说明: 获取系统dns1
     */
    public static String getSystemDns1() {
        // Blanks around the property value are stripped before it is returned.
        return SystemProperties.getProperty("net.dns1").trim();
    }

    /**
     * 功能说明: 获取系统dns2
     */
    public static String getSystemDns2() {
        return SystemProperties.getProperty("net.dns2").trim();
    }

    public static boolean setStaticIpAsync(String strIP, String strNetmask, String strGateway,
                                           String strDNS1, String strDNS2, final Handler handler) {
        // The values are wrapped in StNetCfgInfo, and only arg1 of the result (0 or -1) reaches
        // the Handler as the message what; the arg2 detail code is dropped. False is returned
        // before the apply thread finishes.
        StNetCfgInfo nci = new StNetCfgInfo(strIP, strNetmask,
                strGateway, strDNS1, strDNS2);
        applyStaticCfg(nci, new IHandlerLikeNotify() {

            @Override
            public void onNotify(int not, int arg1, int arg2, Object obj) {
                if (handler != null)
                    handler.sendEmptyMessage(arg1);
            }
        });
        return false;
    }

    public static boolean startDhcpAsync(final Handler handler) {
        boolean bRet = false;

        // This works like setStaticIpAsync: only arg1 reaches the Handler, and false is returned
        // at once.
        startDhcp(new IHandlerLikeNotify() {

            @Override
            public void onNotify(int _not, int _arg1, int _arg2, Object _obj) {
                if (handler != null)
                    handler.sendEmptyMessage(_arg1);
            }
        });

        return bRet;
    }

    public static boolean startDhcp(final IHandlerLikeNotify notify) {
        boolean bRet = false;
        // Each call starts a new DHCP thread, with no check for one already running.
        class DhcpDialThread extends Thread {
            @Override
            public void run() {
                try {
                    NetworkSettings.ConnectResult result = DhcpDialer.connectDhcp();

                    if (notify != null) {
                        // Any result other than Success is reported as (163, -1, 0x110) with a
                        // timeout message.
                        if (result == NetworkSettings.ConnectResult.Success)
                            notify.onNotify(163, 0, 0, null);
                        else
                            notify.onNotify(163, -1, 0x110, "DHCP 超时");
                    }
                } catch (InterruptedException e) {
                    // Interruption is only printed, and no notification follows.
                    e.printStackTrace();
                } catch (NetworkException e) {
                    e.printStackTrace();
                    // A NetworkException is reported with detail 0x200 and a message saying the
                    // network adapter failed to open.
                    if (notify != null)
                        notify.onNotify(163, -1, 0x200, "网卡打开失败");
                }
            }
        }

        new DhcpDialThread().start();

        return bRet;
    }

    public static boolean applyStaticCfg(final StNetCfgInfo nci,
                                         final IHandlerLikeNotify notify) {
        // StaticIpApplyThread is started and false is returned without waiting; the result arrives
        // on notify as event 164.
        new StaticIpApplyThread(nci, notify).start();
        return false;
    }

    /**
     * 功能说明: 判断以太网是否运行
     */
    public static boolean isEth0Running() {
        boolean bRet = false;

        // eth0 counts as running when any line of the ifconfig eth0 output contains RUNNING.
        List<String> listRet = ShellCommand.runShell("busybox ifconfig eth0");
        int iSize = listRet.size();
        for (int i = 0; i < iSize; i++) {
            if (listRet.get(i).contains("RUNNING")) {
                bRet = true;
                break;
            }
        }
        return bRet;
    }

    /**
     * 功能说明: 判断以太网驱动是否ok
     */
    public static boolean isEth0Loaded() {
        boolean bRet = false;

        ShellCommand.setThreadLogDetail(false);
        // The driver counts as loaded when some line of the full ifconfig listing starts with
        // eth0. Interface names begin at column 0 in that listing, so an indented mention
        // elsewhere does not match.
        List<String> listRet = ShellCommand.runShell("busybox ifconfig");
        ShellCommand.clearThreadLogDetail();

        int iCount = listRet.size();
        if (iCount > 0) {
            for (int i = 0; i < iCount; i++) {
                if (listRet.get(i).startsWith("eth0")) {
                    bRet = true;
                    break;
                }
            }
        }
        SenterLog.verbose("网络检测", "检测到以太网卡 " + (bRet ? "已" : "未") + "加载");
        return bRet;
    }

    /**
     * 填充以太网配置
     */
    public static boolean fillEthernetCfg(StNetCfgInfo ni) {
        boolean ret = true;
        // All fields are cleared first, so a disconnected result leaves no old values in ni; in
        // that case the method returns false.
        ni.setIP(null);
        ni.setNetmask(null);
        ni.setGateway(null);
        ni.setDNS1(null);
        ni.setDNS2(null);

        if (!SdkManager.getInstance().isConnected())
            ret = false;
        else {

            ni.setIP(NetworkSettings.Eth0Config.getIp());
            ni.setNetmask(NetworkSettings.Eth0Config.getNetmask());
            ni.setGateway(NetworkSettings.Eth0Config.getGateway());
            ni.setDNS1(NetworkSettings.Eth0Config.getDns1());
            ni.setDNS2(NetworkSettings.Eth0Config.getDns2());

        }

        return ret;
    }

    /**
     * 填充PPPOE配置
     */
    public static void fillPppoeCfg(StNetCfgInfo ni) {
        // Unlike getPppoeCfg, the fields are filled without checking dial state, and a null ni is
        // rejected.
        if (ni == null)
            throw new IllegalArgumentException();
        ni.setIP(NetworkSettings.PppConfig.getIp());
        ni.setGateway(NetworkSettings.PppConfig.getGateway());
        ni.setDNS1(NetworkSettings.PppConfig.getDns1());
        ni.setDNS2(NetworkSettings.PppConfig.getDns2());
        ni.setNetmask("255.255.255.0");
    }

    /**
     * 路由表
     */
    public static final RouteTable getRouteTable() {
        List<String> ls = ShellCommand.runShell("busybox route");
        RouteTable routes = new RouteTable();

        for (int i = 0; i < ls.size(); i++) {
            String line = ls.get(i);
            if (line == null)
                continue;
            //Destination     Gateway         Genmask         Flags Metric Ref    Use Iface
            //default         10.9.86.254     0.0.0.0         UG    0      0        0 wlan0
            //10.9.86.0       *               255.255.255.0   U     0      0        0 wlan0
            String[] eles = line.trim().split("\\s+");
            // Only rows with exactly eight whitespace-separated columns are kept, which drops the
            // one-line banner. The header row also has eight columns and is skipped by its first
            // word.
            if (eles.length != 8)
                continue;
            if (eles[0].toUpperCase().equals("Destination".toUpperCase()))
                continue;
            String destination = eles[0/*0*/];
            String gateway = eles[1/*1*/];
            String genmask = eles[2/*2*/];
            String flags = eles[3/*3*/];
            String metric = eles[4/*4*/];
            String ref = eles[5/*5*/];
            String use = eles[6/*6*/];
            String iface = eles[7/*7*/];

            RouteTable.RouteItem ri = new RouteTable.RouteItem(destination, gateway,
                    genmask, flags, metric, ref, use, iface);
            routes.addRoute(ri);
        }

        return routes;
    }

    /**
     * 路由表
     */
    public static final class RouteTable {
        /**
         * Rows are added only by getRouteTable, in the order of the command output, and the
         * gateway lookups scan them in that order.
         */
        private final ArrayList<RouteItem> routes = new ArrayList<>();

        private RouteTable() {
        }

        private void addRoute(RouteItem routeItem) {
            routes.add(routeItem);
        }

        /**
         * 获取线路表,一条线路以{"Destination","Gateway","Genmask","Flags","Metric","Ref","Use","Iface"}
         */
        public ArrayList<RouteItem> getRoutes() {
            // A new list is returned, so changes to it do not alter this table.
            return new ArrayList<>(routes);
        }

        /**
         * 获取wlan0线路网关
         */
        public String getWlanGateway() {
            // Picks the first default route on wlan0 whose gateway passes AddressUtil.isValid,
            // or null if there is none.
            String result = null;
            for (int i = 0; i < routes.size(); i++) {
                RouteItem ri = routes.get(i);
                if (ri.isDefaultRoute() && ri.getIface().equalsIgnoreCase("wlan0") && AddressUtil.isValid(ri.gateway)) {
                    result = ri.gateway;
                    break;
                }
            }
            return result;
        }

        /**
         * 获取rmnet0线路网关
         */
        public String getRmnetGateway() {
            // This follows the same rule as getWlanGateway but for rmnet0: the first default route
            // on that interface whose gateway AddressUtil accepts, or null if there is none.
            String result = null;
            for (int i = 0; i < routes.size(); i++) {
                RouteItem ri = routes.get(i);
                if (ri.isDefaultRoute() && ri.getIface().equalsIgnoreCase("rmnet0") && AddressUtil.isValid(ri.gateway)) {
                    result = ri.gateway;
                    break;
                }
            }
            return result;
        }

        @Override
        public String toString() {
            return routes.toString();
        }

        public final static class RouteItem {
            public final String destination;
            public final String gateway;
            public final String genmask;
            public final String flags;
            public final String metric;
            public final String ref;
            public final String use;
            public final String iface;

            private RouteItem(String destination, String gateway,
                              String genmask, String flags, String metric, String ref, String use,
                              String iface) {
                this.destination = destination.trim();
                this.gateway = gateway.trim();
                this.genmask = genmask.trim();
                this.flags = flags.trim();
                this.metric = metric.trim();
                this.ref = ref.trim();
                this.use = use.trim();
                this.iface = iface.trim();
            }

            /**
             * 是否是默认路由
             *
             * @return 是或否
             */
            public boolean isDefaultRoute() {
                return destination.equalsIgnoreCase("default");
            }

            public String getIface() {
                return iface;
            }

            @Override
            public String toString() {
                return "destination:" + destination
                        + " gateway:" + gateway
                        + " genmask:" + genmask
                        + " flags:" + flags
                        + " metric:" + metric
                        + " ref:" + ref
                        + " use:" + use
                        + " iface:" + iface;
            }
        }

    }

}
