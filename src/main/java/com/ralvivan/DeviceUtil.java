package com.ralvivan;

import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;
import android.os.PowerManager;

/**
 * 
 * @Title: DeviceUtil.java 
 * @Package com.ralvivan 
 * @Description: 供AD模块调用的，判断wifi和网卡当前状态的类
 * 
 */
public class DeviceUtil {

  /**
   * 
   * @Title: isWifiConnected 
   * @Description: 检查wifi当前状态是否在热点状态(需有wifi权限)
   * @param @param context
   * @param @return
   * @return boolean
   */
    public static boolean isWifiConnected(Context context){
        // Any failure, such as a missing permission or a null service, reports false.
        try {
            WifiManager connManager = (WifiManager)context.getSystemService(Context.WIFI_SERVICE);
            
            if(connManager.getWifiState() == WifiManager.WIFI_STATE_ENABLED){
                DhcpInfo di = connManager.getDhcpInfo();
                
                // True only when the DHCP gateway, an int, equals this one fixed value.
                if(di != null && di.gateway == 16885952){
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
    
  /**
   * 
   * @Title: isNetworkUp 
   * @Description: 通过SDK方式判断网卡当前状态
   * @param @return
   * @return boolean
   */
    public static boolean isNetworkUp() {
        // Reflects SdkManager's connected state rather than checking the interface itself.
        return SdkManager.getInstance().isConnected();
    }

    /**
    * 
    * @Title: isScreenOn2 
    * @Description: 判断屏幕是否处于唤醒状态
    * @param @param context
    * @param @return
    * @return boolean
    */
    public static boolean isScreenOn2(Context context) {
        return ((PowerManager) context.getSystemService(Context.POWER_SERVICE)).isScreenOn();
    }
}
