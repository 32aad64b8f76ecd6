/*
 * Applies a static IPv4 setup on a worker thread and reports the outcome to notify with event code
 * 164. Arg1 is 0 on success, or -1 on failure with a detail code in arg2. The thread holds the
 * configuration and callback passed in by applyStaticCfg, checks the IP, replaces an empty
 * netmask, calls NetworkSettings.setStaticIp and maps each SetupResult to a detail code.
 */
package com.ralvivan;

import com.ralvivan.support.openapi.IHandlerLikeNotify;
import com.ralvivan.support.openapi.StNetCfgInfo;

class StaticIpApplyThread extends Thread {
    private final StNetCfgInfo nci;
    private final IHandlerLikeNotify notify;

    StaticIpApplyThread(StNetCfgInfo nci, IHandlerLikeNotify notify) {
        this.nci = nci;
        this.notify = notify;
    }

    @Override
    public void run() {
        String ip = nci.getIP();
        String netmask = nci.getNetmask();
        String gateway = nci.getGateway();
        String dns1 = nci.getDNS1();
        String dns2 = nci.getDNS2();

        // A missing or empty IP fails at once with detail 0x100, before NetworkSettings is called.
        if ((ip == null) || ip.isEmpty()) {
            if (notify != null)
                notify.onNotify(164, -1, 0x100, null);
            return;
        }
        try {
            if ((netmask != null) && netmask.isEmpty()) {
                netmask = "255.255.255.0";
            }

            NetworkSettings.SetupResult result = NetworkSettings.setStaticIp(ip, netmask,
                    gateway, dns1, dns2);

            int iRet;

            if (notify != null) {
                if (result == NetworkSettings.SetupResult.Success)
                    notify.onNotify(164, 0, 0, null);
                else {
                    // Check failures and process failures for the same field share a code: 0x101
                    // for netmask, 0x102 for gateway, 0x103 for DNS1 and 0x104 for DNS2.
                    // Everything else, including IP and IP/netmask failures, gets 0x100.
                    switch (result) {
                        case Error_ParameterCheck_InvalidNetmask:
                            iRet = 0x101;
                            break;
                        case Error_ParameterCheck_InvalidGateway:
                        case Error_Process_GatewayCannotSet:
                            iRet = 0x102;
                            break;
                        case Error_ParameterCheck_InvalidDns1:
                        case Error_Process_Dns1CannotSet:
                            iRet = 0x103;
                            break;
                        case Error_ParameterCheck_InvalidDns2:
                        case Error_Process_Dns2CannotSet:
                            iRet = 0x104;
                            break;
                        case Error_ParameterCheck_InvalidIp:
                        case Error_Process_Eth0IPAndOrNetmaskCannotSet:
                        default:
                            iRet = 0x100;
                            break;
                    }

                    notify.onNotify(164, -1, iRet, null);
                }
            }

        } catch (NetworkException e) {
            // A NetworkException is reported with detail 0x200.
            e.printStackTrace();
            if (notify != null)
                notify.onNotify(164, -1, 0x200, null);
        }
    }
}
