/*
 * Drives a modem over a text socket, one line per command. connect opens a socket from the local
 * address to the modem, sends the login lines, and retries up to five times; sendCommand then
 * types a command one character at a time, waits, and splits the reply into lines. A single lazily
 * created instance and one static socket hold all connection state, so every caller shares the
 * same session. connect must succeed before sendCommand, because writing needs a live socket;
 * destroy closes and clears it so the next connect starts over. The modem address, the local
 * address and the port are inherited fields.
 */
package com.ralvivan;

import com.ralvivan.support.util.SenterLog;

import java.io.IOException;
import java.net.InetAddress;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

class ModemSocketManager extends ModemConnectionBase {

    /**
     * Canned reply text for get dsl config: lines joined by CR LF, two label and value columns per
     * line, ending in a dollar sign. Run through the split in readResponse, such text gives one
     * list entry per non-blank line.
     */
    final static String DSL_CONFIG_OUTPUT = "$get dsl config\r\n\r\nWhip              : Disable               Annex Type         : ADSL2/2+\r\nStandard          : Adsl2PlusAuto         Trellis coding     : Enable\r\nConn Standard     : ADSL2/2+              Max Down Rate      : 0x1ff\r\nExpExchSeq        : Expanded              Framing structure  : Framing-3ET\r\nTxAttenuation(dB) : 0                     Coding Gain        : Auto\r\nTxBinAdjust       : Enable                RxBinAdjust        : Disable\r\nTxStartBin        : 6                     TxEndBin           : 31\r\nRxStartBin        : 6                     RxEndBin           : 511\r\nFast Retrain      : Enable                Esc Fast Retrain   : Disable\r\nMaxBits/bin On Rx : 15                    Bit Swap           : Enable\r\nDual Latency      : Disable               Pmode              : Enable\r\nPilot Request     : Enable                Last Failed Status : 0x0\r\nOper Status       : Showtime/Data         Startup Progress   : 0x0\r\nAC Mode item      : dbm                   AC Ttr R Offset    : 42\r\nAC Pilot Request  : Enable                EC Fdm Mode        : EC\r\nAuto SRA          : Disable               AutoSRA Sec/CRC    : 1800\r\nAutoSRA Sec/FEC   : 60                    AutoSRA UpShftPerd : 3600\r\nSRA Pwr Mgmt Mode : L2L3BothAllwd         AutoSRA DnShftPerd : 600\r\nProfile           : Mii\r\nAdv Capability    : Annex A T1.413 ADSL2\r\n                  : ADSL2/2+\r\nUpstreamBitswap   : Enable                Memory Mode       : Disabled\r\n\r\n$";
    /**
     * Canned reply text for get dsl params, including per-bin tables: each row is labeled Bin
     * followed by its starting index (0, 16, 32, and so on) and holds 16 values.
     */
    final static String DSL_PARAMS_OUTPUT = "get dsl params\r\n\r\nVendor ID            : 0039\r\nRevision Number      : E.37.5.22\r\nSerial number        : 123456789abcdx\r\nSelf Test            : Passed              Framing Structure     : Unknown\r\nStandard             : ADSL2/2+            Trellis Coding        : -\r\nLocal Tx. Power(dB)  : 12.4                Remote Tx.Power(dB)   : 20.5\r\nLocal Line Atten(dB) : 25.5                Remote Line Atten(dB) : 13.5\r\nLocal SNR Margin(dB) : 34.5                Remote SNR Margin(dB) : 25.5\r\nTx Line Rate(kbps)   : 509                 Rx Line Rate(kbps)    : 4091\r\nUp SValue            : -                   Down SValue           : -\r\nUp DValue            : 2                   Down DValue           : 6\r\nData Boost           : Enabled             Max Att. DnS LR(kbps) : 20059\r\n\r\n           UpIntrlvd UpFast DownIntrlvd DownFast\r\nAS0(kbps): -         -      -           -\r\nAS1(kbps): -         -      -           -\r\nLS0(kbps): -         -      -           -\r\nLS1(kbps): -         -      -           -\r\nRValue   : -         -      -           -\r\n\r\nUpstream Bits Per Bin:\r\nBin   0 =  0  1  2  3  4  5  6  7  8  9  a  b  c  d  e  f\r\nBin  16 =  A  B  C  D  E  F  8  8  7  7  6  5  5  4  3  2\r\nBin  32 =  0  0  0  0  0  0  0  0  0  0  0  0  0  0  0  0\r\nBin  48 =  0  0  0  0  0  0  0  0  0  0  0  0  0  0  0  0\r\nDownstream Bits Per Bin:\r\nBin   0 =  f  f  F  F  0  0  0  0  0  0  0  0  0  0  0  0\r\nBin  16 =  0  0  0  1  1  2  1  1  2  2  2  3  3  3  4  4\r\nBin  32 =  4  4  5  4  5  5  5  5  5  5  5  5  5  5  5  5\r\nBin  48 =  5  5  5  5  5  5  5  5  5  5  5  5  5  5  5  5\r\nBin  64 =  5  5  5  5  5  5  5  5  5  5  5  5  2  5  2  5\r\nBin  80 =  5  5  5  5  6  2  5  5  6  5  5  6  5  5  6  5\r\nBin  96 =  5  5  5  5  6  5  5  5  5  5  5  5  5  5  5  5\r\nBin 112 =  5  5  5  5  5  5  5  5  5  5  5  5  5  4  5  5\r\nBin 128 =  5  5  5  5  5  5  5  5  5  4  3  4  5  5  4  5\r\nBin 144 =  5  4  4  4  4  4  3  3  0  1  3  4  4  4  5  5\r\nBin 160 =  4  5  5  4  5  5  4  5  4  4  4  4  4  4  4  4\r\nBin 176 =  4  4  4  4  4  4  4  4  3  2  0  2  3  3  3  4\r\nBin 192 =  4  4  4  4  3  4  4  4  3  4  4  4  4  4  4  4\r\nBin 208 =  4  4  4  4  4  3  4  4  4  4  4  4  4  4  4  4\r\nBin 224 =  4  3  3  2  1  1  2  3  3  4  4  4  4  4  4  4\r\nBin 240 =  0  4  4  4  3  4  4  4  4  4  3  4  3  3  3  4\r\nBin 256 =  3  4  3  4  3  4  3  4  4  0  3  4  4  3  4  4\r\nBin 272 =  3  4  3  4  3  3  3  4  3  3  3  3  3  3  3  3\r\nBin 288 =  3  3  3  3  3  3  3  3  3  4  3  3  3  3  3  3\r\nBin 304 =  2  1  3  3  3  3  3  3  3  3  3  3  3  3  3  2\r\nBin 320 =  3  3  3  2  3  2  2  2  2  2  2  2  2  1  2  1\r\nBin 336 =  1  2  1  1  1  0  0  0  0  1  0  1  1  1  1  1\r\nBin 352 =  1  1  1  1  0  1  1  1  1  1  1  0  1  1  1  1\r\nBin 368 =  1  0  1  0  1  1  1  1  0  0  0  0  0  0  0  0\r\nBin 384 =  0  0  0  0  1  0  1  1  1  0  0  1  1  0  1  1\r\nBin 400 =  0  0  0  1  0  1  1  0  0  0  1  1  1  1  0  0\r\nBin 416 =  0  0  0  0  0  0  1  0  0  1  1  1  1  1  1  0\r\nBin 432 =  0  0  1  0  0  1  0  0  1  1  0  0  0  0  0  0\r\nBin 448 =  0  0  0  0  0  0  0  0  0  0  0  0  0  0  0  0\r\nBin 464 =  0  0  0  0  0  0  0  0  0  0  0  0  0  0  0  0\r\nBin 480 =  0  0  0  0  0  0  0  0  0  0  0  0  0  0  0  0\r\nBin 496 =  0  0  0  0  0  0  0  0  0  0  0  0  0  0  0  0\r\nRx Line Capability :  20059 kbps        Tx Line Capability :   1280 kbps\r\nSNR Margin Per Bin:\r\nBin   0 =    0    0    0    0    0    0    0    0    0    0    0    0    0    0    0    0\r\nBin  16 =    0    0    0   c2   b7   cd   ac   b7   b7   a3   9a   ac   b7   ac   d9   a3\r\nBin  32 =   cd   cd   f4   b7  133  112   e6   d9  112   f4   f4   d9  112   cd   cd   cd\r\nBin  48 =  102   e6   b7   c2   cd   cd   c2   e6   cd   f4   d9   d9   c2   c2   c2   c2\r\nBin  64 =   c2   c2   e6   cd   cd   cd   d9   d9   cd   c2   c2   e6   d9   c2   d9   cd\r\nBin  80 =   c2   c2   c2   cd   e6    0   cd   b7   b7   cd   c2   cd   c2   c2   cd   cd\r\nBin  96 =   c2   cd   c2   c2   cd   b7   c2   cd   c2   c2   c2   cd   cd   d9   cd   c2\r\nBin 112 =   c2   cd   c2   c2   c2   cd   cd   cd   d9   cd   d9   cd   cd   d9   cd   d9\r\nBin 128 =   e6   cd   cd   c2   cd   cd   e6   c2   c2   d9   b7   cd   cd   cd   cd   cd\r\nBin 144 =   cd   cd   cd   cd   cd   cd   cd   ac    0   ac   ac   c2   d9   d9   cd   cd\r\nBin 160 =   cd   cd   c2   c2   c2   c2   cd   cd   d9   cd   cd   d9   d9   cd   d9   cd\r\nBin 176 =   d9   d9   cd   cd   d9   cd   cd   cd   ac   cd    0   cd   ac   ac   a3   cd\r\nBin 192 =   c2   cd   cd   cd   ac   b7   c2   cd   a3   cd   d9   cd   cd   cd   cd   cd\r\nBin 208 =   c2   cd   c2   cd   cd   b7   b7   cd   d9   cd   c2   b7   c2   cd   c2   c2\r\nBin 224 =   cd   c2   d9   d9  102   b7   cd   c2   ac   cd   cd   c2   c2   cd   cd   c2\r\nBin 240 =    0   cd   cd   d9   ac   cd   cd   cd   e6   cd   ac   d9   a3   ac   b7   b7\r\nBin 256 =   91   cd   ac   cd   b7   c2   a3   c2   cd    0   ac   c2   cd   ac   cd   c2\r\nBin 272 =   a3   c2   a3   cd   ac   a3   ac   cd   b7   ac   ac   b7   ac   b7   b7   b7\r\nBin 288 =   ac   b7   ac   ac   b7   b7   ac   a3   a3   cd   ac   9a   a3   c2   b7   b7\r\nBin 304 =  102   b7   b7   b7   c2   c2   ac   ac   b7   ac   ac   a3   cd   a3   b7   c2\r\nBin 320 =   ac   ac   b7   b7   cd   c2   c2   cd   ac   b7   b7   c2   c2   c2   cd   d9\r\nBin 336 =   cd   b7   cd   d9   d9    0    0    0    0   cd    0   f4   d9   cd   d9   cd\r\nBin 352 =   d9   e6   cd   d9    0   cd   c2   cd   d9   f4   d9    0   c2   cd   d9   cd\r\nBin 368 =   d9    0   e6    0   cd   cd   e6   f4    0    0    0    0    0    0    0    0\r\nBin 384 =    0    0    0    0   c2    0   c2   cd   cd    0    0   cd   d9    0   f4   d9\r\nBin 400 =    0    0    0   c2    0   cd   cd    0    0    0   cd   c2   cd   c2    0    0\r\nBin 416 =    0    0    0    0    0    0   e6    0    0   e6   d9   d9   cd   d9   cd    0\r\nBin 432 =    0    0   d9    0    0   cd    0    0   d9   cd    0    0    0    0    0    0\r\nBin 448 =    0    0    0    0    0    0    0    0    0    0    0    0    0    0    0    0\r\nBin 464 =    0    0    0    0    0    0    0    0    0    0    0    0    0    0    0    0\r\nBin 480 =    0    0    0    0    0    0    0    0    0    0    0    0    0    0    0    0\r\nBin 496 =    0    0    0    0    0    0    0    0    0    0    0    0    0    0    0    0\r\n$";
    /**
     * Canned reply text for two commands run back to back, get dsl stats cntrs and get dsl stats
     * flrs, each block opened by its command text after a dollar sign.
     */
    final static String DSL_STATS_OUTPUT = "$get dsl stats cntrs\r\n\r\nNear SEF            : -              Near LOS      : -\r\nFar SEF             : -              Far LOS       : -\r\nNear FEC Interleave : -              Near FEC Fast : -\r\nFar FEC Interleave  : -              Far FEC Fast  : -\r\nNear CRC Interleave : -              Near CRC Fast : -\r\nFar CRC Interleave  : -              Far CRC Fast  : -\r\nNear NCD Interleave : -              Near NCD Fast : -\r\nFar NCD Interleave  : -              Far NCD Fast  : -\r\nNear HEC Interleave : -              Near HEC Fast : -\r\nFar HEC Interleave  : -              Far HEC Fast  : -\r\nNear OCD Interleave : -              Near OCD Fast : -\r\nLocal HEC0          : 0              Rmt HEC0      : 0\r\nLocal UAV Intvls    : 0              Rmt UAV Intvls: 7751\r\nLocal LOS Intvls    : 0              Rmt LOS Intvls: 0\r\nLocal FEC Intvls    : 0              Rmt FEC Intvls: 0\r\nLocal FEC0          : 0              Rmt FEC0      : 0\r\nLocal SES           : 0              Rmt SES       : 0\r\nLocal ES            : 0              Rmt ES        : 0\r\nLocal CRC0          : 0              Rmt CRC0      : 0\r\nLocal Bit Error     : 0              Rmt Bit Error : 0\r\nLocal CP HEC0       : 1330367        Rmt CP HEC0   : 38935\r\nLocal CP UpLayer    : 0              Rmt CP UpLayer: 8826\r\n$get dsl stats flrs\r\n\r\nLocal LOS Fail : 0          Remote LOS Fail : 0\r\nLocal SEF Fail : 0          Remote SEF Fail : 0\r\nLocal NCD Fail : 0          Remote NCD Fail : 0\r\nLocal LCD Fail : 0          Remote LCD Fail : 0\r\n$";
    /**
     * Canned reply text for get atm vc intf: one block per VC entry, blocks separated by a blank
     * line, each giving its VPI and VCI pair.
     */
    final static String ATM_VC_OUTPUT = "$get atm vc intfLowIf           : atm-0       VPI      : 0           VCI      : 16\r\nVC IfName       : aal5-0      VC Type         : PVC\r\nAdmin Status    : Up          Oper Status     : Up\r\nAal5 Tx Size    : 9188        Aal5 Rx Size    : 9188\r\nAAL Type        : AAL5        AAL5 Encap      : None\r\nMax Aal5 Proto  : 0           Trf Descr Index : 1\r\nVC Weight       : 10          Creator         : ilmi\r\n\r\nLowIf           : atm-0       VPI      : 0           VCI      : 32\r\nVC IfName       : aal5-4      VC Type         : PVC\r\nAdmin Status    : Up          Oper Status     : Up\r\nAal5 Tx Size    : 9188        Aal5 Rx Size    : 9188\r\nAAL Type        : AAL5        AAL5 Encap      : LLC Mux\r\nMax Aal5 Proto  : 2           Trf Descr Index : 0\r\nVC Weight       : 10          Creator         : nonilmi\r\n\r\nLowIf           : atm-0       VPI      : 0           VCI      : 35\r\nVC IfName       : aal5-2      VC Type         : PVC\r\nAdmin Status    : Up          Oper Status     : Up\r\nAal5 Tx Size    : 9188        Aal5 Rx Size    : 9188\r\nAAL Type        : AAL5        AAL5 Encap      : LLC Mux\r\nMax Aal5 Proto  : 2           Trf Descr Index : 0\r\nVC Weight       : 10          Creator         : nonilmi\r\n\r\nLowIf           : atm-0       VPI      : 0           VCI      : 100\r\nVC IfName       : aal5-3      VC Type         : PVC\r\nAdmin Status    : Up          Oper Status     : Up\r\nAal5 Tx Size    : 9188        Aal5 Rx Size    : 9188\r\nAAL Type        : AAL5        AAL5 Encap      : LLC Mux\r\nMax Aal5 Proto  : 2           Trf Descr Index : 0\r\nVC Weight       : 10          Creator         : nonilmi\r\n\r\nLowIf           : atm-0       VPI      : 8           VCI      : 32\r\nVC IfName       : aal5-6      VC Type         : PVC\r\nAdmin Status    : Up          Oper Status     : Up\r\nAal5 Tx Size    : 9188        Aal5 Rx Size    : 9188\r\nAAL Type        : AAL5        AAL5 Encap      : LLC Mux\r\nMax Aal5 Proto  : 2           Trf Descr Index : 0\r\nVC Weight       : 10          Creator         : nonilmi\r\n\r\nLowIf           : atm-0       VPI      : 8           VCI      : 35\r\nVC IfName       : aal5-1      VC Type         : PVC\r\nAdmin Status    : Up          Oper Status     : Up\r\nAal5 Tx Size    : 9188        Aal5 Rx Size    : 9188\r\nAAL Type        : AAL5        AAL5 Encap      : LLC Mux\r\nMax Aal5 Proto  : 2           Trf Descr Index : 0\r\nVC Weight       : 10          Creator         : nonilmi\r\n\r\nLowIf           : atm-0       VPI      : 8           VCI      : 81\r\nVC IfName       : aal5-5      VC Type         : PVC\r\nAdmin Status    : Up          Oper Status     : Up\r\nAal5 Tx Size    : 9188        Aal5 Rx Size    : 9188\r\nAAL Type        : AAL5        AAL5 Encap      : LLC Mux\r\nMax Aal5 Proto  : 2           Trf Descr Index : 0\r\nVC Weight       : 10          Creator         : nonilmi\r\n\r\nLowIf           : atm-0       VPI      : 14          VCI      : 24\r\nVC IfName       : aal5-7      VC Type         : PVC\r\nAdmin Status    : Up          Oper Status     : Up\r\nAal5 Tx Size    : 9188        Aal5 Rx Size    : 9188\r\nAAL Type        : AAL5        AAL5 Encap      : LLC Mux\r\nMax Aal5 Proto  : 2           Trf Descr Index : 0\r\nVC Weight       : 10          Creator         : nonilmi\r\n$";

    /**
     * Log tag passed to every SenterLog call in this class.
     */
    private static final String TAG = "ModemSocket";

    /**
     * Static and used by every method here, so it outlives any single call. Null means no socket
     * has been opened yet, destroy has released it, or establishConnection dropped it after a
     * failed close or login.
     */
    private static com.ralvivan.support.util.ControlSocket socket = null;

    /**
     * Created on the first getInstance call and returned to every later caller.
     */
    private static ModemSocketManager instance = null;

    /**
     * Local port for the next socket. Each new socket takes the current value and then increments
     * it, so the first connection binds 60000, a reconnect 60001, and so on; no upper bound is
     * checked here.
     */
    static int nextLocalPort = 60000;

    /**
     * Private, so the only way to get an instance is getInstance.
     */
    private ModemSocketManager() {
    }

    /**
     * Creates the instance on the first call; every later call returns the same object.
     */
    public static ModemSocketManager getInstance() {

        if (instance == null) {
            instance = new ModemSocketManager();
        }
        return instance;
    }


    /**
     * Applies three options to the current static socket and reports whether all of them were set.
     * A SocketException skips the remaining options and yields false.
     */
    private boolean configureSocket() {

        boolean bRet = true;
        try {
            // Receive buffer of 1024 * 1024 = 1,048,576 bytes, the same figure readResponse passes
            // to readString.
            socket.setReceiveBufferSize(1024 * 1024);
            socket.setTrafficClass(0x14);
            socket.setSoTimeout(5 * 1000);
            bRet = true;
        } catch (SocketException se) {

            se.printStackTrace();

            bRet = false;
            SenterLog.error(TAG, "scktSetParams:socket set timeout error");
        }
        return bRet;
    }

    // modem login
    protected synchronized boolean loginToModem() throws InterruptedException,
            IOException {
        // Sends admin as two separate lines with a 2 s pause after each, so a login takes at least
        // 4 s plus the per-character delays in writeCommand. No reply is read, and the method
        // returns true on every normal return, so callers treat any call that does not throw as a
        // successful login.
        writeCommand("admin");
        Thread.sleep(2 * 1000);
        writeCommand("admin");
        Thread.sleep(2 * 1000);
        return true;

    }


    /**
     * Makes one connection attempt. If a socket already exists, it repeats the login on that
     * socket and returns true, keeping the old session; only an IOException there discards the
     * socket and falls through to build a new one. Otherwise it opens a socket from localIp to
     * modemIp on modemPort, applies the options and logs in. Exceptions from the address lookup or
     * from creating the socket propagate to connect, which counts them as one failed attempt.
     */
    protected synchronized boolean establishConnection() throws InterruptedException,
            UnknownHostException, IOException {
        boolean bRet = false;
        SenterLog.info(TAG, "communicationEstablishTryOnce: 准备与猫建立连接");
        String ip = modemIp;
        String user = "admin";
        String password = "admin";
        // user and password are fixed non-null literals, so of the three nested checks only the ip
        // check can take its else branch. Every else branch logs the same diagnostics, with the
        // password masked.
        if (ip != null) {
            if (user != null) {
                if (password != null) {
                    // 如果socket非空表示已经进行过初始化
                    if (socket != null) {
                        try {

                            // loginToModem returns true on any normal return, so an existing
                            // socket is reused and the method returns at once.
                            if (loginToModem()) {
                                SenterLog.error(TAG, "若当前的SOCKET已经被初始化过，则清理之111111111");
                                return true;
                            } else {
                                socket.close();
                                SenterLog.error(TAG, "若当前的SOCKET已经被初始化过，则清理之22222222222222");
                            }

                        } catch (IOException e) {
                            SenterLog.error(TAG, "communicationEstablishTryOnce: 清理猫先前的连接时 出现异常");
                            e.printStackTrace();
                        }
                        // Reached after a failed close or login. Clearing the field makes the code
                        // below build a new socket instead of reusing the broken one.
                        socket = null;
                    }

                    // The new socket is bound to this local address and connects to modemPort (23, the
                    // Telnet port) on the modem address.
                    InetAddress localInetAddress = InetAddress.getByName(localIp);
                    SenterLog.error(TAG, "communicationEstablishTryOnce: 猫SOCKET 尝试连接准备");
                    // The post-increment is evaluated before the constructor runs, so
                    // nextLocalPort advances even if creating the socket throws, and the next
                    // attempt uses the following port.
                    socket = new com.ralvivan.support.util.ControlSocket(ip, modemPort,
                            localInetAddress, nextLocalPort++);
                    SenterLog.error(TAG, "若当前的SOCKET已经被初始化过，则清理之3333333333333333");
                    if (socket == null) {

                        SenterLog
                                .error(TAG,
                                        "communicationEstablishTryOnce: 猫SOCKET 重建连接失败:socket is null");

                    } else {
                        // The boolean result is not checked: the login runs even if some options
                        // could not be applied.
                        this.configureSocket();
                        // bRet becomes true on any normal return from loginToModem.
                        bRet = loginToModem();
                    }

                } else {
                    SenterLog
                            .error(TAG,
                                    "communicationEstablishTryOnce: 当前信息不足以重建连接，请注意传入的参数是否合法");
                    SenterLog.error(TAG, "communicationEstablishTryOnce: 当前地址为：" + ip);
                    SenterLog.error(TAG, "communicationEstablishTryOnce: 当前端口为：" + modemPort);
                    SenterLog.error(TAG, "communicationEstablishTryOnce: 当前用户为：" + user);
                    SenterLog.error(TAG, "communicationEstablishTryOnce: 当前密码为：******");
                }
            } else {
                SenterLog
                        .error(TAG,
                                "communicationEstablishTryOnce: 当前信息不足以重建连接，请注意传入的参数是否合法");
                SenterLog.error(TAG, "communicationEstablishTryOnce: 当前地址为：" + ip);
                SenterLog.error(TAG, "communicationEstablishTryOnce: 当前端口为：" + modemPort);
                SenterLog.error(TAG, "communicationEstablishTryOnce: 当前用户为：" + user);
                SenterLog.error(TAG, "communicationEstablishTryOnce: 当前密码为：******");
            }
        } else {
            SenterLog
                    .error(TAG,
                            "communicationEstablishTryOnce: 当前信息不足以重建连接，请注意传入的参数是否合法");
            SenterLog.error(TAG, "communicationEstablishTryOnce: 当前地址为：" + ip);
            SenterLog.error(TAG, "communicationEstablishTryOnce: 当前端口为：" + modemPort);
            SenterLog.error(TAG, "communicationEstablishTryOnce: 当前用户为：" + user);
            SenterLog.error(TAG, "communicationEstablishTryOnce: 当前密码为：******");
        }

        // Returns false when ip is null; other failures reach connect as exceptions.
        return bRet;
    }

    /**
     * Calls establishConnection up to maxRetries (5) times back to back, with no pause between
     * attempts. It returns true on the first success and false after five failures.
     * UnknownHostException and IOException are logged and count as one failed attempt.
     * InterruptedException from the sleeps ends the loop and propagates to the caller. A null ip
     * fails all five attempts the same way, logging each time.
     */
    @Override
    public synchronized boolean connect() throws InterruptedException {
        boolean bRet = false;
        for (int i = 0; i < maxRetries; i++) {
            try {
                if (this.establishConnection())
                return true;
            } catch (UnknownHostException e) {
                // UnknownHostException extends IOException, so its clause must come before the
                // IOException clause or the code would not compile; both clauses handle the
                // failure the same way.
                e.printStackTrace();
                SenterLog.error(TAG, "猫SOCKET:连接失败" + e.getMessage());
            } catch (IOException e) {
                e.printStackTrace();
                SenterLog.error(TAG, "猫SOCKET:连接失败" + e.getMessage());
            }
        }
        return bRet;
    }

    /**
     * Writes one command, sleeps iDelay milliseconds if that is positive so output can build up
     * before the single read, then reads and splits the reply. writeCommand and readResponse lock
     * the same instance as this method, so no other thread's command can be written between this
     * command and its read. Returns null when the socket read yields null.
     */
    @Override
    public synchronized List<String> sendCommand(String strModemCmd, int iDelay)
            throws InterruptedException, IOException {
        List<String> cmdResultList = null;
        writeCommand(strModemCmd);
        // A zero or negative delay skips the sleep and reads at once.
        if (iDelay > 0) {
            Thread.sleep(iDelay);

        }
        cmdResultList = readResponse();

        return cmdResultList;
    }


    /**
     * Attempt limit used by connect. It is an instance field, but only one instance is ever
     * created through getInstance.
     */
    private final int maxRetries = 5;


    // write command to modem
    private synchronized void writeCommand(String order) throws InterruptedException {
        // Types the command one character at a time with a 10 ms pause after each, then sends CR
        // and LF the same way. For admin that is 5 + 2 = 7 writes, about 70 ms. The socket must
        // already exist: before a successful connect, or after destroy, the static field is null
        // and the first writeChar call throws NullPointerException. The thread id is used only in
        // the debug log.
        long threadId = Thread.currentThread().getId();

        for (int i = 0; i < order.length(); i++) {
            char ordeChar = order.charAt(i);
            socket.writeChar(ordeChar);
            Thread.sleep(10);
        }

        char ordeChar = '\r';
        socket.writeChar(ordeChar);
        Thread.sleep(10);
        ordeChar = '\n';
        socket.writeChar(ordeChar);
        Thread.sleep(10);
        SenterLog.debug(TAG, "send:" + threadId + "  " + order);
    }

    /**
     * Makes one readString call on the socket, passing 1024 * 1024 as its size argument, and turns
     * the text into a list of lines.
     */
    private synchronized List<String> readResponse() throws InterruptedException, IOException {

        List<String> returnStringList = null;
        String[] infoStrings = null;
        String allinfoString = null;
        int index = 0;

        allinfoString = socket.readString(1024 * 1024);
        // A null read gives a null list, not an empty one, so callers must check for null.
        if (allinfoString == null) {
            returnStringList = null;
        } else {
            returnStringList = new ArrayList<String>();
            // The pattern is a character class, so any run of CR, LF or '|' characters counts as
            // one separator. For example, text a, CR LF CR LF, b becomes [a, b]; blank lines
            // vanish, a leading separator leaves an empty first entry, trailing separators leave
            // nothing, and a '|' inside the output also splits a line.
            infoStrings = allinfoString.split("[\r|\n]+");
            for (index = 0; index < infoStrings.length; index++) {
                returnStringList.add(infoStrings[index]);
            }

        }
        return returnStringList;
    }

    /**
     * Closes and clears the shared socket so the next connect builds a new one; with no socket it
     * does nothing, so repeated calls are harmless. If close throws IOException, the field keeps
     * the old socket, and establishConnection will then try to log in on that socket. This method
     * does not take the instance lock.
     */
    @Override
    public void destroy() {
        try {
            if (socket != null) {
                socket.close();
                socket = null;
            }
        } catch (IOException e) {
            e.printStackTrace();
            SenterLog.error(TAG, "destroy： close socket failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
