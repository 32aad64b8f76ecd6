/*
 * Runs a DHCP dial on eth0 and waits for its result. connectDhcp picks one of three procedures by
 * product model. Each procedure resets the network state, restarts the dial through SdkManager,
 * then polls once a second until an address appears or seven polls have failed. On success the
 * first two hand the DNS servers to NetCfgOperUtil, the third applies the whole set through
 * NetworkSettings.setStaticIp, and all three record IP, mask, gateway and DNS in NetConfigProps.
 * connectDhcp is synchronized on the class, so two dials cannot overlap.
 */
package com.ralvivan;

import com.ralvivan.NetworkSettings.ConnectResult;
import com.ralvivan.NetworkSettings.DnsAddresses;
import com.ralvivan.NetworkSettings.Eth0Config;
import com.ralvivan.support.openapi.StNetCfgInfo;
import com.ralvivan.support.util.AddressUtil;
import com.ralvivan.support.util.ShellCommand;
import com.ralvivan.support.util.SystemProperties;

import org.apache.http.conn.util.InetAddressUtils;

/**
 * DHCP实现操作类
 */
class DhcpDialer {

  /**
   * DHCP 属性名 获取IP
   */
  private final static String IP_PROP = "dhcp.eth0.ipaddress";
  /**
   * DHCP 属性名 获取掩码
   */
  private final static String MASK_PROP = "dhcp.eth0.mask";
  /**
   * DHCP 属性名 获取网关
   */
  private final static String GATEWAY_PROP = "dhcp.eth0.gateway";
  /**
   * DHCP 属性名 获取DNS1
   */
  private final static String DNS1_PROP = "dhcp.eth0.dns1";
  /**
   * DHCP 属性名 获取DNS2
   */
  private final static String DNS2_PROP = "dhcp.eth0.dns2";

  /**
   * 开始拨号
   *
   * @return 返回拨号状态
   * @throws InterruptedException
   * @throws NetworkException
   */
  public synchronized static ConnectResult connectDhcp()
      throws InterruptedException, NetworkException {
    ConnectResult b1;

    // Unknown shares the ST327 path, and any model not listed stops with an Error instead of a
    // result, so a new model must be added here.
    switch (SdkManager.getInstance().getProductModel()) {
    case Unknown:
    case ST327:
      b1 = dialDhcpWithDown();
      break;
    case ST306B:
    case ST307:
    case ST317:
    case ST907:
      b1 = dialDhcpClient();
      break;
    case ST917:
      b1 = dialDhcpProperties();
      break;
    default:
      throw new Error("当前产品没有对DHCP的操作流程进行指定");
    }
    return b1;
  }

  /**
   * 以DHCP方式拨号，等待系统获得IP和DNS
   * 
   * @return 返回拨号状态
   * @throws InterruptedException
   * @throws NetworkException
   */
  private static ConnectResult dialDhcpClient() throws InterruptedException, NetworkException {
    try {
      NetworkSettings.prepareEthernet();
    } catch (NetworkException e1) {
      e1.printStackTrace();
      throw e1;
    }
    // Empties the eth0 DNS properties before the dial restarts, so any value read in the loop
    // below was written after this point.
    SystemProperties.setProperty("net.eth0.dns1", "");
    SystemProperties.setProperty("net.eth0.dns2", "");
    SdkManager.getInstance().resetDial();
    SdkManager.getInstance().removeDefaultRoute();
    ConnectResult b1;
    /**
     * 允许出现错误的计数
     */
    int iCount = 0;

    for (;;) {
      try {
        Thread.sleep(1000);
      } catch (InterruptedException e1) {
        e1.printStackTrace();
        throw e1;
      }
      String strDNS1 = DnsAddresses.getDns1();
      String strDNS2 = DnsAddresses.getDns2();
      String strIP = Eth0Config.getIp();
      // Success needs a valid IP and at least one DNS string longer than five characters. The
      // length test only screens out short or empty values; the next check decides whether the DNS
      // is actually applied.
      if ((strIP != null) && AddressUtil.isIpAddress(strIP) && (strDNS1.length() > 5 || strDNS2.length() > 5)) {

        // DNS servers are pushed only if one of them parses as an address. Either way, the values
        // recorded below come from NetCfgOperUtil's reading of the interface.
        if (AddressUtil.isIpAddress(strDNS1) || AddressUtil.isIpAddress(strDNS2)) {
          NetCfgOperUtil.setDnsServers(strDNS1, strDNS2);
        }

        StNetCfgInfo nci = NetCfgOperUtil.getEthernetCfg();

        NetConfigProps.setIp(nci.getIP());
        NetConfigProps.setSubmask(nci.getNetmask());
        NetConfigProps.setGateway(nci.getGateway());
        NetConfigProps.setDns1(nci.getDNS1());
        NetConfigProps.setDns2(nci.getDNS2());
        b1 = ConnectResult.Success;
        break;
      }
      // Post-increment: iCount is compared before it grows, so polls with counts 0 to 5 continue
      // and the seventh failed poll (count 6) ends with Error_Timeout, about seven seconds after
      // the dial was reset.
      if (iCount++ > 5) {
        b1 = ConnectResult.Error_Timeout;
        break;
      }
    }
    return b1;
  }

  /**
   * 以DHCP方式拨号，拨号前先重置网口
   * 
   * @return 返回拨号状态
   * @throws InterruptedException
   * @throws NetworkException
   */
  private static ConnectResult dialDhcpWithDown() throws InterruptedException, NetworkException {
    SdkManager.getInstance().calibrate();

    try {
      NetworkSettings.prepareEthernet();
    } catch (NetworkException e) {
      e.printStackTrace();
      throw e;
    }

    // Cycles eth0 down and up before the dial restarts; the DNS properties are then emptied as in
    // dialDhcpClient.
    ShellCommand.runShell("netcfg eth0 down");
    Eth0Config.bringUp();
    SystemProperties.setProperty("net.eth0.dns1", "");
    SystemProperties.setProperty("net.eth0.dns2", "");
    SdkManager.getInstance().removeDefaultRoute();
    SdkManager.getInstance().resetDial();

    int iCount = 0;

    for (;;) {
      try {
        Thread.sleep(1000);
      } catch (InterruptedException e) {
        e.printStackTrace();
        throw e;
      }

      // Only a valid IPv4 address on eth0 ends the wait. DNS values are applied whatever they
      // contain, and the recorded config is read straight from Eth0Config.
      if (InetAddressUtils.isIPv4Address(Eth0Config.getIp())) {
        // get dns servers
        String strDNS1 = DnsAddresses.getDns1();
        String strDNS2 = DnsAddresses.getDns2();
        NetCfgOperUtil.setDnsServers(strDNS1, strDNS2);
        NetConfigProps.setIp(Eth0Config.getIp());
        NetConfigProps.setSubmask(Eth0Config.getNetmask());
        NetConfigProps.setGateway(Eth0Config.getGateway());
        NetConfigProps.setDns1(strDNS1);
        NetConfigProps.setDns2(strDNS2);
        return ConnectResult.Success;
      }

      if (iCount++ > 5) {
        return ConnectResult.Error_Timeout;
      }
    }
  }

  /**
   * 以DHCP方式拨号，通过dhcp.eth0.*属性读取结果后设置静态地址
   * 
   * @return 返回拨号状态
   * @throws InterruptedException
   * @throws NetworkException
   */
  private static ConnectResult dialDhcpProperties() throws InterruptedException, NetworkException {

    // This procedure does not call prepareEthernet; it only checks readiness and fails with
    // NetworkException if the device is not ready.
    if (!NetworkSettings.isDeviceReady()) {
      throw new NetworkException();
    }

    SdkManager.getInstance().calibrate();

    // Clears all five dhcp.eth0 result properties, so the poll below only sees an address
    // published after this reset.
    SystemProperties.setProperty(IP_PROP, "");
    SystemProperties.setProperty(MASK_PROP, "");
    SystemProperties.setProperty(GATEWAY_PROP, "");
    SystemProperties.setProperty(DNS1_PROP, "");
    SystemProperties.setProperty(DNS2_PROP, "");
    SdkManager.getInstance().removeDefaultRoute();
    SdkManager.getInstance().resetDial();

    int iCount = 0;

    for (;;) {
      try {
        Thread.sleep(1000);
      } catch (InterruptedException e) {
        e.printStackTrace();
        throw e;
      }

      String strIP = SystemProperties.getProperty(IP_PROP);
      // The dhcp.eth0.ipaddress property is the success signal. Mask and gateway come from the
      // same property group while DNS comes from DnsAddresses, and the set is applied as a static
      // configuration before being recorded.
      if (InetAddressUtils.isIPv4Address(strIP)) {
        String netmask = SystemProperties.getProperty(MASK_PROP);
        String strGateway = SystemProperties.getProperty(GATEWAY_PROP);
        String strDNS1 = DnsAddresses.getDns1();
        String strDNS2 = DnsAddresses.getDns2();

        NetworkSettings.setStaticIp(strIP, netmask, strGateway, strDNS1, strDNS2);

        NetConfigProps.setIp(strIP);
        NetConfigProps.setSubmask(netmask);
        NetConfigProps.setGateway(strGateway);
        NetConfigProps.setDns1(strDNS1);
        NetConfigProps.setDns2(strDNS2);
        return ConnectResult.Success;
      }

      // Same count as the other loops: the seventh failed poll gives Error_Timeout.
      if (iCount++ > 5) {
        return ConnectResult.Error_Timeout;
      }
    }
  }
}
