/*
 * Keeps the current network configuration in system properties so other code can read it back. The
 * dialers record IP, mask, gateway and DNS through the package-private setters, which store null
 * as an empty string. The public getters return an empty string whenever the stored value fails
 * AddressUtil.isValid. The class also holds the DNS-recovery flag, two persist.lan DNS values and
 * a cached build-age check.
 */
package com.ralvivan;

import android.os.Build;

import com.ralvivan.support.util.AddressUtil;
import com.ralvivan.support.util.SystemProperties;

/**
 * Util class for NetworkConfiguration
 */
public class NetConfigProps {

  private static final String IP_KEY = "net.nc.ip";
  private static final String SUBMASK_KEY = "net.nc.submask";
  private static final String GATEWAY_KEY = "net.nc.gateway";
  private static final String DNS1_KEY = "net.nc.dns1";
  private static final String DNS2_KEY = "net.nc.dns2";
  private static final String RECOVER_DNS_KEY = "persist.lan.recover_dns";
  private static final String ENABLED_VALUE = "1";
  private static final String DISABLED_VALUE = "0";
  private static final String LAN_DNS1_KEY = "persist.lan.dns1";
  private static final String LAN_DNS2_KEY = "persist.lan.dns2";

  /**
   * Null until isOldBuild first runs; after that it holds the answer for the life of the process.
   */
  private static Boolean cachedOldBuild;

  /**
   * Empties every stored value and switches DNS recovery off ("0").
   */
  protected static void resetAll() {
    setIp("");
    setSubmask("");
    setGateway("");
    setDns1("");
    setDns2("");
    setDnsRecovery(false);
    setLanDns1("");
    setLanDns2("");
  }

  public static String getIp() {
    String ret = SystemProperties.getProperty(IP_KEY);
    // An unset or rejected property reads as an empty string, so callers get either a value that
    // passed isValid or "".
    if (!AddressUtil.isValid(ret)) {
      ret = "";
    }
    return ret;
  }

  public static String getSubmask() {
    String ret = SystemProperties.getProperty(SUBMASK_KEY);
    if (!AddressUtil.isValid(ret)) {
      ret = "";
    }
    return ret;
  }

  public static String getGateway() {
    String ret = SystemProperties.getProperty(GATEWAY_KEY);
    if (!AddressUtil.isValid(ret)) {
      ret = "";
    }
    return ret;
  }

  public static String getDns1() {
    String ret = SystemProperties.getProperty(DNS1_KEY);
    if (!AddressUtil.isValid(ret)) {
      ret = "";
    }
    return ret;
  }

  public static String getDns2() {
    String ret = SystemProperties.getProperty(DNS2_KEY);
    if (!AddressUtil.isValid(ret)) {
      ret = "";
    }
    return ret;
  }

  static void setIp(String ip) {
    SystemProperties.setProperty(IP_KEY, nullToEmpty(ip));
  }

  static void setSubmask(String nm) {
    SystemProperties.setProperty(SUBMASK_KEY, nullToEmpty(nm));
  }

  static void setGateway(String gw) {
    SystemProperties.setProperty(GATEWAY_KEY, nullToEmpty(gw));
  }

  static void setDns1(String dns1) {
    SystemProperties.setProperty(DNS1_KEY, nullToEmpty(dns1));
  }

  static void setDns2(String dns2) {
    SystemProperties.setProperty(DNS2_KEY, nullToEmpty(dns2));
  }

  private static String nullToEmpty(String str) {
    return str == null ? "" : str;
  }

  public static boolean isOldBuild() {
    if(cachedOldBuild == null) {
      // Compares the build time against a fixed threshold only once. Builds below it count as not
      // old, all others as old.
      if(Build.TIME < -1753521160L) {
        cachedOldBuild = false;
      } else {
        cachedOldBuild = true;
      }
    }
    return cachedOldBuild.booleanValue();
  }

  static boolean isDnsRecoveryEnabled() {
    String v = SystemProperties.getProperty(RECOVER_DNS_KEY);
    // Only the exact string "1" counts as enabled; an unset property or any other value reads as
    // disabled.
    return ENABLED_VALUE.equals(v);
  }

  static void setDnsRecovery(boolean enable) {
    SystemProperties.setProperty(RECOVER_DNS_KEY, enable ? ENABLED_VALUE : DISABLED_VALUE);
  }

  static void setLanDns1(String dns1) {
    SystemProperties.setProperty(LAN_DNS1_KEY, nullToEmpty(dns1));
  }

  static void setLanDns2(String dns2) {
    SystemProperties.setProperty(LAN_DNS2_KEY, nullToEmpty(dns2));
  }
}
