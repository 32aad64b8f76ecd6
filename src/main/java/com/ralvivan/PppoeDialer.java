/*
 * Runs a PPPoE dial through SdkManager and turns its outcome into a PppExitCode. dialPppoe picks a
 * procedure by chip type. Both procedures save the current eth0 address, gateway and system DNS,
 * remove the default route, log in, start the dial, then poll the dial state every 300 ms. On
 * success the PPP DNS servers are applied. On failure the code waits for a nonzero error code from
 * getSignalLevel, restores the saved gateway and DNS, and maps the code to an exit value. Both
 * public methods are synchronized on the class, so resetPppoe waits for a running dial to return.
 */
package com.ralvivan;

import android.os.SystemClock;

import com.ralvivan.SdkManager.ProductModel;
import com.ralvivan.NetworkSettings.Eth0Config;
import com.ralvivan.NetworkSettings.PppConfig;
import com.ralvivan.NetworkSettings.PppExitCode;
import com.ralvivan.support.openapi.StNetCfgInfo;
import com.ralvivan.support.util.AmShell;
import com.ralvivan.support.util.AmShell.AmIntent;
import com.ralvivan.support.util.SenterLog;

class PppoeDialer {

  private final static String LOG_TAG = "LOGICPPPOE";

  /**
   * 重置PPPOE的状态
   */
  public synchronized static void resetPppoe() {
    SdkManager.getInstance().stopDial();
  }

  /**
   * 开始拨号
   * 
   * @param mStrUser
   *          用户名
   * @param mStrPassword
   *          密码
   * @return PppExitCode 返回当前事项的退出情况
   * @throws InterruptedException
   * @throws NetworkException
   */
  public synchronized static PppExitCode dialPppoe(String mStrUser, String mStrPassword)
      throws InterruptedException, NetworkException {
    PppExitCode f1;
    // MSM8916 uses the 40 s wait that can end early when the dial stops; every other chip goes
    // through the LAN-switch procedure.
    switch (SdkManager.getInstance().getChipType()) {
    case MSM8916:
      f1 = dialPppoeWithTimeout(mStrUser, mStrPassword);
      break;
    default:
      f1 = dialPppoeWithLanSwitch(mStrUser, mStrPassword);
      break;
    }
    return f1;
  }

  /**
   * 1.保存之前网络参数 2.关闭路由 3.通过底层API设置用户名密码开始PPPoE拨号
   * 4.轮询设置标志等待结果 5.设置错误原因或连接成功
   * 
   * chipType==MSM8916
   * 
   * @param mStrUser
   * @param mStrPassword
   * @return 拨号的退出情况
   * @throws InterruptedException
   * @throws NetworkException
   */
  private static PppExitCode dialPppoeWithTimeout(String mStrUser, String mStrPassword)
      throws InterruptedException, NetworkException {

    try {
      NetworkSettings.prepareEthernet();
    } catch (NetworkException e1) {
      e1.printStackTrace();
      throw e1;
    }

    // 保存当前没拨号之前的ip,子网掩码,网关,DNS配置
    StNetCfgInfo mNetcfgInfo = new StNetCfgInfo();
    mNetcfgInfo.setIP(Eth0Config.getIp());
    mNetcfgInfo.setNetmask(Eth0Config.getNetmask());
    mNetcfgInfo.setDNS1(NetCfgOperUtil.getSystemDns1());
    mNetcfgInfo.setDNS2(NetCfgOperUtil.getSystemDns2());
    mNetcfgInfo.setGateway(Eth0Config.getGateway());

    // 关闭当前网关
    SdkManager.getInstance().removeDefaultRoute();
    SenterLog.debug(LOG_TAG, "关闭当前网关");

    // 设置用户名密码
    SdkManager.getInstance().login(mStrUser, mStrPassword);
    SenterLog.debug(LOG_TAG, "设置用户名密码");

    // 启动底层PPPoE拨号
    SdkManager.getInstance().startDial();
    SenterLog.debug(LOG_TAG, "启动底层PPPoE拨号");

    boolean bRet = false;

    SdkManager.DialState prePppoeState = null;
    SdkManager.DialState state;

    long begain = SystemClock.elapsedRealtime();

    int maxWaitTime = 40000;

    // Polls for up to 40 s. Success breaks at once; a return to NoDial can end the wait early, but
    // only once a previous reading exists.
    while (SystemClock.elapsedRealtime() - begain < maxWaitTime) {
      state = SdkManager.getInstance().getDialState();
      SenterLog.debug(LOG_TAG, "PPPoE checked" + state.getName());
      if (state == SdkManager.DialState.DialSuc) {
        bRet = true;
        break;
      } else if ((state == SdkManager.DialState.NoDial) && (null != prePppoeState)) {
        // Dialing followed by NoDial stops the wait at once, while NoDial alone stops it only
        // after 5 s. Example: NoDial at 0 ms and at every 300 ms after keeps polling until elapsed
        // time passes 5000 ms.
        if ((prePppoeState == SdkManager.DialState.Dialing)
            || (SystemClock.elapsedRealtime() - begain > 5000)) {
          break;
        }
      }
      prePppoeState = state;
      try {
        Thread.sleep(300);
      } catch (InterruptedException e) {
        e.printStackTrace();
        throw e;
      }
    }

    // 如果pppoe失败
    if (!bRet) {
      SenterLog.debug(LOG_TAG, "pppoe---------failed");

      // The error-code wait reuses maxWaitTime: 20 s normally, 5 s on ST917.
      maxWaitTime = 20000;

      if (SdkManager.getInstance().getProductModel() == ProductModel.ST917) {
        maxWaitTime = 5000;
      }

      int iError = 0;

      // get pppoe error information
      long begian = SystemClock.elapsedRealtime();

      while (SystemClock.elapsedRealtime() - begian < maxWaitTime) {
        SenterLog.debug(LOG_TAG, "pppoe failed,checking for error code:" + iError);
        // getSignalLevel is read as the dial's error code here. 0 means none is available yet, so
        // the loop sleeps and reads again until it gets a nonzero value or hits the limit.
        iError = SdkManager.getInstance().getSignalLevel();
        if (iError == 0) {
          try {
            Thread.sleep(300);
          } catch (InterruptedException e) {
            e.printStackTrace();
            throw e;
          }
          continue;
        }
        SenterLog.debug(LOG_TAG, "pppoe failed,checked error code " + iError);
        break;
      }

      SenterLog.debug(LOG_TAG, "pppoe---------设置错误原因");

      // Puts back the gateway and DNS captured before the dial.
      Eth0Config.setGateway(mNetcfgInfo.getGateway());
      NetCfgOperUtil.setDnsServers(mNetcfgInfo.getDNS1(), mNetcfgInfo.getDNS2());

      if (iError == 0) {
        new Exception().printStackTrace();
        return PppExitCode.EXIT_CONNECT_TIME; // time out
      } else {
        // getSignalLevel is read a second time and used as an ordinal into PppExitCode. For
        // example, a reading of 3 returns the fourth constant, so the reading must be below the
        // number of constants.
        return PppExitCode.values()[SdkManager.getInstance().getSignalLevel()];
      }
    } else {
      SenterLog.debug(LOG_TAG, "PPPoE OK");
      String strDNS1 = PppConfig.getDns1();
      String strDNS2 = PppConfig.getDns2();
      SenterLog.debug(LOG_TAG, "DNS1 -" + strDNS1);
      SenterLog.debug(LOG_TAG, "DNS2 -" + strDNS2);
      // Writes the PPP gateway back as its own value before the PPP DNS servers are applied; the
      // LAN-switch path skips this step.
      PppConfig.setGateway(PppConfig.getGateway());
      NetCfgOperUtil.setDnsServers(strDNS1, strDNS2);
      SenterLog.debug(LOG_TAG, "PPPoE OKed");
      return PppExitCode.EXIT_OK;
    }
  }

  /**
   * 1.保存之前网络参数 2.关闭路由 3.通过底层API设置用户名密码开始PPPoE拨号
   * 4.轮询设置标志等待结果 5.设置错误原因或连接成功
   * 
   * chipType!=MSM8916
   * 
   * @param mStrUser
   * @param mStrPassword
   * @return 拨号的退出情况
   * @throws InterruptedException
   * @throws NetworkException
   */
  private static PppExitCode dialPppoeWithLanSwitch(String mStrUser, String mStrPassword)
      throws InterruptedException, NetworkException {

    // Read before anything else, so the ST306B broadcast reflects the connection state from before
    // this dial.
    boolean isNcOpenedBefore = SdkManager.getInstance().isConnected();

    ProductModel product = null;

    if (SdkManager.getInstance() != null) {
      product = SdkManager.getInstance().getProductModel();
    }

    /**
     * ST306B 拨号前通过广播通知 com.ralvivan.lanoper 是否关闭网口
     */
    if (null != product && product == ProductModel.ST306B) {
      // ST306B tells com.ralvivan.lanoper to keep the LAN open ("no") if it was connected before, or
      // to close it ("yes"). Other models just wait 1 s.
      if (isNcOpenedBefore) {
        AmShell.sendBroadcast(new AmIntent().setAction("com.ralvivan.lanoper").putExtra("closelan", "no"));
      } else {
        AmShell.sendBroadcast(new AmIntent().setAction("com.ralvivan.lanoper").putExtra("closelan", "yes"));
      }
    } else {
      SystemClock.sleep(1 * 1000);
    }

    try {
      NetworkSettings.prepareEthernet();
    } catch (NetworkException e1) {
      e1.printStackTrace();
      throw e1;
    }

    // 保存当前没拨号之前的ip,子网掩码,网关,DNS配置
    StNetCfgInfo mNetcfgInfo = new StNetCfgInfo();
    mNetcfgInfo.setIP(Eth0Config.getIp());
    mNetcfgInfo.setNetmask(Eth0Config.getNetmask());
    mNetcfgInfo.setDNS1(NetCfgOperUtil.getSystemDns1());
    mNetcfgInfo.setDNS2(NetCfgOperUtil.getSystemDns2());
    mNetcfgInfo.setGateway(Eth0Config.getGateway());

    // 关闭当前网关
    SdkManager.getInstance().removeDefaultRoute();
    SenterLog.debug(LOG_TAG, "关闭当前网关");

    // 设置用户名密码
    SdkManager.getInstance().login(mStrUser, mStrPassword);
    SenterLog.debug(LOG_TAG, "设置用户名密码");

    // 启动底层PPPoE拨号
    SdkManager.getInstance().startDial();
    SenterLog.debug(LOG_TAG, "启动底层PPPoE拨号");

    boolean bRet = false;

    SdkManager.DialState state;

    long begain = SystemClock.elapsedRealtime();

    // One 20 s limit serves both loops here. A NoDial state does not end the first wait early, so
    // a failed dial spends the full 20 s before the error code is read.
    int maxWaitTime = 20000;

    while (SystemClock.elapsedRealtime() - begain < maxWaitTime) {
      state = SdkManager.getInstance().getDialState();
      SenterLog.debug(LOG_TAG, "PPPoE checked" + state.getName());
      if (state == SdkManager.DialState.DialSuc) {
        bRet = true;
        break;
      } else {
        try {
          Thread.sleep(300);
        } catch (InterruptedException e) {
          e.printStackTrace();
          throw e;
        }
      }
    }

    // 如果pppoe失败
    if (!bRet) {
      SenterLog.debug(LOG_TAG, "pppoe---------failed");

      int iError = 0;

      // get pppoe error information
      long begian = SystemClock.elapsedRealtime();

      while (SystemClock.elapsedRealtime() - begian < maxWaitTime) {
        SenterLog.debug(LOG_TAG, "pppoe failed,checking for error code:" + iError);
        iError = SdkManager.getInstance().getSignalLevel();
        if (iError == 0) {
          try {
            Thread.sleep(300);
          } catch (InterruptedException e) {
            e.printStackTrace();
            throw e;
          }
          continue;
        }
        SenterLog.debug(LOG_TAG, "pppoe failed,checked error code " + iError);
        break;
      }

      SenterLog.debug(LOG_TAG, "pppoe---------设置错误原因");

      Eth0Config.setGateway(mNetcfgInfo.getGateway());
      NetCfgOperUtil.setDnsServers(mNetcfgInfo.getDNS1(), mNetcfgInfo.getDNS2());

      if (iError == 0) {
        new Exception().printStackTrace();
        return PppExitCode.EXIT_CONNECT_TIME; // time out
      } else {
        // As in the MSM8916 path, a second getSignalLevel reading selects the PppExitCode by
        // ordinal.
        return PppExitCode.values()[SdkManager.getInstance().getSignalLevel()];
      }
    } else {
      SenterLog.debug(LOG_TAG, "PPPoE OK");
      String strDNS1 = PppConfig.getDns1();
      String strDNS2 = PppConfig.getDns2();
      SenterLog.debug(LOG_TAG, "DNS1 -" + strDNS1);
      SenterLog.debug(LOG_TAG, "DNS2 -" + strDNS2);
      NetCfgOperUtil.setDnsServers(strDNS1, strDNS2);
      SenterLog.debug(LOG_TAG, "PPPoE OKed");
      return PppExitCode.EXIT_OK;
    }
  }
}
