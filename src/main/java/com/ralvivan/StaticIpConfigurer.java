/*
 * Validates a static IPv4 configuration for eth0, applies it, then stores the applied values
 * through NetConfigProps. setStaticIp checks IP, netmask, gateway and both DNS servers in that
 * order and returns the first failure without changing anything. When all checks pass, it prepares
 * Ethernet, calibrates through SdkManager, sets address and gateway, and pushes DNS through
 * NetCfgOperUtil.setDnsServers. The method is synchronized on this class, so concurrent calls run
 * one at a time.
 */
package com.ralvivan;

import com.ralvivan.support.util.SystemProperties;

import org.apache.http.conn.util.InetAddressUtils;

class StaticIpConfigurer {

    public final synchronized static NetworkSettings.SetupResult setStaticIp(String ip, String netmask,
                                                                             String gateway, String dns1, String dns2) throws NetworkException {
        NetworkSettings.SetupResult setupResult = NetworkSettings.SetupResult.Success;
        // IP must be a non-null IPv4 literal. Netmask may be null but not empty, while gateway and
        // the DNS values may be null or empty.
        if ((ip == null) || (!InetAddressUtils.isIPv4Address(ip)))
            setupResult = NetworkSettings.SetupResult.Error_ParameterCheck_InvalidIp;
        else if ((netmask != null) && (!InetAddressUtils.isIPv4Address(netmask)))
            setupResult = NetworkSettings.SetupResult.Error_ParameterCheck_InvalidNetmask;
        else if ((gateway != null) && (!gateway.isEmpty()) && (!InetAddressUtils.isIPv4Address(gateway)))
            setupResult = NetworkSettings.SetupResult.Error_ParameterCheck_InvalidGateway;
        else if ((dns1 != null) && (!dns1.isEmpty()) && (!InetAddressUtils.isIPv4Address(dns1)))
            setupResult = NetworkSettings.SetupResult.Error_ParameterCheck_InvalidDns1;
        else if ((dns2 != null) && (!dns2.isEmpty()) && (!InetAddressUtils.isIPv4Address(dns2)))
            setupResult = NetworkSettings.SetupResult.Error_ParameterCheck_InvalidDns2;
        else {
            try {
                NetworkSettings.prepareEthernet();
            } catch (NetworkException e) {
                e.printStackTrace();
                // A failure while preparing Ethernet is rethrown, so no address is set and the
                // caller receives the exception.
                throw e;
            }

            SdkManager.getInstance().calibrate();

            // An address failure stops before the gateway is set, and a null gateway is skipped.
            // After either failure, DNS and the stored properties are left unchanged.
            if (!NetworkSettings.Eth0Config.setIpAndNetmask(ip, netmask))
                setupResult = NetworkSettings.SetupResult.Error_Process_Eth0IPAndOrNetmaskCannotSet;
            else if ((gateway != null) && (!NetworkSettings.Eth0Config.setGateway(gateway)))
                setupResult = NetworkSettings.SetupResult.Error_Process_GatewayCannotSet;
            else {
                // DNS is changed only when at least one server is given. A given value is written
                // to its net.eth0 property, and a missing one is read from the current system
                // value.
                if ((dns1 != null) || (dns2 != null)) {
                    if (dns1 != null)//设置系统dns1参数
                        SystemProperties.setProperty("net.eth0.dns1", dns1);
                    else//获取系统dns1参数
                        dns1 = NetCfgOperUtil.getSystemDns1();
                    if (dns2 != null)//设置系统dns2参数
                        SystemProperties.setProperty("net.eth0.dns2", dns2);
                    else//获取系统dns2参数
                        dns2 = NetCfgOperUtil.getSystemDns2();

                    if (!InetAddressUtils.isIPv4Address(dns1)) {
                        dns1 = dns2;
                    }
                    NetCfgOperUtil.setDnsServers(dns1, dns2);

                    if (dns1 != null)
                        NetConfigProps.setDns1(dns1);
                    if (dns2 != null)
                        NetConfigProps.setDns2(dns2);
                }

                NetConfigProps.setIp(ip);
                // A null netmask is stored as 255.255.255.0.
                NetConfigProps.setSubmask(netmask == null ? "255.255.255.0" : netmask);
                if (gateway != null)
                    NetConfigProps.setGateway(gateway);
            }
        }
        return setupResult;
    }
}
