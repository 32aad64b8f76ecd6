/*
 * Drives a DSL modem over a command connection: it logs in, sends text commands such as adsl info
 * and wan show, parses the replies into lists of string maps through DslLogicFactory, copies them
 * into Bundle lists and posts them to an Android Handler. connect starts a worker that runs run
 * and then initSocket; a successful login starts a one-second clock thread and a ModemCommander
 * thread, and the commander calls each data poller's pollOnce in a fixed order on its own thread.
 * Configuration requests from handleBundle (PVC, PTM, mode, factory reset) and most pollers take
 * the same lock, so their command sequences never interleave. The changing flag pauses the
 * lock-guarded pollers until a PVC or mode fetch succeeds. Every message uses MSG_WHAT_BASE as
 * what and a DataKind code as arg1; for reports, arg2 is an ErrorCode.
 */
package com.ralvivan;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;

import com.ralvivan.support.util.SenterLog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class BroadcomPhyServer implements ModemCallback, Runnable {
	
	public String tag = "BroadcomPhyServer_VD";
	private ModemConnectionBase modemSocket;
	public static final long TIMEOUT_MS = 5 * 60 * 1000; // 毫秒单位
	/**
	 * Monitor shared by the configuration methods and the data pollers, so one modem command
	 * sequence never interleaves with another. restoreDefaults holds it through its full 60-second
	 * wait, and polling stalls for that time.
	 */
	private Object lock = new Object();
	private int errorCount = 0;
	private boolean lastResult = false;
	private static BroadcomPhyServer instance;
	/**
	 * Single what code for every message posted to the handler, taken from the numeric value of
	 * android.R.attr.cacheColorHint; receivers tell messages apart by arg1.
	 */
	public static final int MSG_WHAT_BASE = android.R.attr.cacheColorHint;
	public static final int STATE_OK = 2;
	public static final int STATE_RETRY = 4;
	/**
	 * Bundle copies that are posted to the handler and returned by queryBundles. The message
	 * carries the list object itself, so each later copyToBundles clears and refills the same list
	 * the receiver holds.
	 */
	private ArrayList<Bundle> phyBundles = new ArrayList<Bundle>();
	private ArrayList<Bundle> errorBundles = new ArrayList<Bundle>();
	private ArrayList<Bundle> bitBundles = new ArrayList<Bundle>();
	private ArrayList<Bundle> conditionBundles = new ArrayList<Bundle>();
	private ArrayList<Bundle> pvcBundles = new ArrayList<Bundle>();
	private ArrayList<Bundle> pbParamBundles = new ArrayList<Bundle>();
	private ArrayList<Bundle> modeBundles = new ArrayList<Bundle>();
	private ArrayList<Bundle> vendorBundles = new ArrayList<Bundle>();
	
	private static List<String> lines = null;
	private static boolean started = false;
	/**
	 * Parser output lists. They are static, so every instance shares them; DslLogicFactory parsers
	 * fill them and the pollers copy them into the matching bundle lists.
	 */
	private static List<Map<String, Object>> modemConditionList = new ArrayList<Map<String, Object>>();
	private static List<Map<String, Object>> phyParamList = new ArrayList<Map<String, Object>>();
	
	private static List<Map<String, Object>> errorList = new ArrayList<Map<String, Object>>();
	private static List<Map<String, Object>> bitList = new ArrayList<Map<String, Object>>();
	private static List<Map<String, Object>> pvcList = new ArrayList<Map<String, Object>>();
	private static List<Map<String, Object>> pbParamList = new ArrayList<Map<String, Object>>();
	private static List<Map<String, Object>> modeList = new ArrayList<Map<String, Object>>();
	private static List<Map<String, Object>> vendorList = new ArrayList<Map<String, Object>>();
	private static List<Map<String, Object>> snrList = new ArrayList<Map<String, Object>>();
	private static List<Map<String, Object>> hlogList = new ArrayList<Map<String, Object>>();
	private static List<Map<String, Object>> qlnList = new ArrayList<Map<String, Object>>();
	
	private ArrayList<Bundle> snrBundles = new ArrayList<Bundle>();
	private ArrayList<Bundle> hlogBundles = new ArrayList<Bundle>();
	private ArrayList<Bundle> qlnBundles = new ArrayList<Bundle>();
	
	/**
	 * Each poller keeps its own lastRunTime, so waitInterval spaces calls to the same poller, not
	 * calls between pollers. In this class only clockThread and commander are started as threads;
	 * the rest are driven by ModemCommander.pollAll.
	 */
	private ParamPoller phyPoller = new ParamPoller();
	private ErrorPoller errorPoller = new ErrorPoller();
	private ConditionPoller conditionPoller = new ConditionPoller();
	private BitPoller bitPoller = new BitPoller();
	private PbParamPoller pbParamPoller = new PbParamPoller();
	private VendorPoller vendorPoller = new VendorPoller();
	private SnrPoller snrPoller = new SnrPoller();
	private HlogPoller hlogPoller = new HlogPoller();
	private QlnPoller qlnPoller = new QlnPoller();
	private ModePoller modePoller = new ModePoller();
	private ModemCommander commander = new ModemCommander();
	private PvcPoller pvcPoller = new PvcPoller();
	private ClockThread clockThread = new ClockThread();	
	
	private static int retryLimit = 3;
	// 为true时轮询暂停，直到PVC/模式查询成功后复位
	private boolean changing = false;
	/**
	 * Set by sendAndParse for stats replies: false when a reply had more than 300 lines. It is
	 * static, so the last such reply decides it for every poller.
	 */
	static boolean listValid = true;
	static int counter = 0;
	/**
	 * Number of showtime entries since run last zeroed it; fillBundles adds it to the first
	 * condition bundle.
	 */
	private int activationCount = 0;
	/**
	 * Failed PVC fetches counted by PvcPoller since its last reinitialisation; a successful fetch
	 * does not reset it.
	 */
	private int reconnectCount = 0;
	private Handler handler;
	Thread worker = null;
	/**
	 * Clears the shared static parser lists so a new instance starts empty; hlogList and qlnList
	 * are left as they are.
	 */
	public BroadcomPhyServer(Handler myHandler)
	{
		SenterLog.info(tag, "BroadcomPhyServer初始化");
		this.handler = myHandler;
		if (BroadcomPhyServer.modemConditionList != null) {
			BroadcomPhyServer.modemConditionList
					.clear();
		}
		if (BroadcomPhyServer.phyParamList != null) {
			BroadcomPhyServer.phyParamList.clear();
		}
		if (BroadcomPhyServer.errorList != null) {
			BroadcomPhyServer.errorList.clear();
		}
		if (BroadcomPhyServer.bitList != null) {
			BroadcomPhyServer.bitList.clear();
		}
		if (BroadcomPhyServer.pvcList != null) {
			BroadcomPhyServer.pvcList.clear();
		}
		if (BroadcomPhyServer.vendorList != null) {
			BroadcomPhyServer.vendorList.clear();
		}
		if (BroadcomPhyServer.pbParamList != null) {
			BroadcomPhyServer.pbParamList.clear();
		}
		if (BroadcomPhyServer.snrList != null) {
			BroadcomPhyServer.snrList.clear();
		}
		if (BroadcomPhyServer.modeList != null) {
			BroadcomPhyServer.modeList.clear();
		}
		
	}
	
	/**
	 * Sends one command and, for parsed kinds, fills listShowRes through the DslLogicFactory
	 * parser chosen by OpenParseWindowKind, returning that parser's result. The wait for a reply
	 * is at least 100 ms, so a delay of 0 becomes 100. A null connection, null reply, empty reply
	 * or blank first line each give false and leave listShowRes untouched. It is synchronized on
	 * this, so it also serialises callers that do not hold lock.
	 */
	private synchronized boolean sendAndParse(String strModemCmd, String OpenParseWindowKind,
			List<Map<String, Object>> listShowRes, int iDelay) throws InterruptedException, IOException {
		boolean bRet = false;
		List<String> receivedStringList;
		if(iDelay < 100)
			iDelay = 100;
		if (this.modemSocket != null) {
			ModemConnectionBase modemSoket_temp = this.modemSocket;
			// Thread.interrupted clears the flag, so it is set again here. The command is skipped,
			// the caller sees false, and a later waitInterval or sleep then throws.
			if(Thread.interrupted()) { 
				Thread.currentThread().interrupt(); 
			} 
			else { 
				receivedStringList = modemSoket_temp.sendCommand(strModemCmd, iDelay);
				if(receivedStringList==null){
					SenterLog.warn("打", "收到的数不完整");
				}
				else{
					int listsize = receivedStringList.size();
					SenterLog.warn("打", "收到的数据大小"+listsize);
					SenterLog.verbose(tag, "handleInteractiveData:receivedStringList.size() = " + receivedStringList.size());
					if (listsize > 0) {
						if (!(receivedStringList.get(0).trim().equals(""))) {
							// Replies to adsl info --stats, which the error, condition and phy
							// pollers send, take the size-checked branch below. Other commands are
							// either matched against the changepvc success text or parsed
							// directly.
							if (!(strModemCmd.equals("BROADCOM_COMM_DSL_MODEM_CONDITION")
									|| strModemCmd.equals("BROADCOM_COMM_DSL_ERR")
									|| strModemCmd.equals("adsl info --stats"))) {
								// For changepvc, success means any reply line contains the
								// configured-successfully text. Nothing is parsed, so callers pass
								// a null list.
								if(OpenParseWindowKind.equals("changepvc")){
									for (int i = 0; i < listsize; i++) {
										if(receivedStringList.get(i).contains("was configured successfully")){
											return true;
										}
									}
									return bRet;
								}else{
									bRet = DslLogicFactory.getLogicByOrder(OpenParseWindowKind, listShowRes).parse(
										receivedStringList);
								}
							} else {
								// 数据行过多时视为无效
								if (listsize > 300) {
									// Example: a 301-line reply sets listValid false and returns
									// false without parsing; a 300-line reply is still parsed.
									listValid = false;
								} else {
									listValid = true;
									bRet = DslLogicFactory.getLogicByOrder(OpenParseWindowKind, listShowRes).parse(
											receivedStringList);
								}
							}
						}
					}
				}
			}
		}
		return bRet;
	}

	/**
	 * Rebuilds targetBundles from sourceList, one Bundle per map, with each entry stored as a
	 * string. The target is cleared first, so a null or empty source leaves it empty. Locking on
	 * the target keeps two copies into the same list from mixing their entries.
	 */
	private void copyToBundles(List<Map<String, Object>> sourceList, List<Bundle> targetBundles) {
		if (targetBundles != null) {
			synchronized (targetBundles) {
				targetBundles.clear();
				if (sourceList != null) {
					Iterator<Map<String, Object>> it = sourceList.iterator();
					while (it.hasNext()) {
						Map<String, Object> element = it.next();
						Bundle bundle = new Bundle();
						Iterator<Map.Entry<String, Object>> itEntry = element.entrySet().iterator();
						while (itEntry.hasNext()) {
							Map.Entry<String, Object> entry = itEntry.next();
							// A value that is not a String fails the cast. The exception is
							// printed and only that entry is skipped; the rest of the map is still
							// copied.
							try {

								bundle.putString(entry.getKey(), (String) entry.getValue());

							} catch (Exception ex) {
								ex.printStackTrace();
							}
						}
						targetBundles.add(bundle);
					}
				}
			}
		}
	}

	/**
	 * Rebuilds the ptm0 WAN setup as a bridged service, optionally VLAN-tagged: it deletes the old
	 * service and interface, then adds the interface and the service. A null or empty name or
	 * vlanValue returns false without sending anything. Only the last command's reply decides the
	 * result, or, failing that, a wan show reply containing the success text; the earlier replies
	 * are ignored. handleBundle sets changing beforehand, and the PVC refresh requested at the end
	 * is what clears it.
	 */
	private Boolean changePtm(String name,String oldVlanValue, String vlanValue) throws InterruptedException {
		synchronized (lock) {
			Log.e(tag, "adsl info --    获取到与斥变量　　　　----change PTM");
			boolean retB = false;
			if (
					name != null && vlanValue != null) {
				if ( name.length() != 0 && vlanValue.length() != 0) {
					//用下面的命令首先删除WAN接口，然后重添加，最后再设置VLAN、PVC即可
					String cmdSend2Modem = "";
					// An old value of "-" means no VLAN was set, so the untagged service ptm0 is
					// deleted instead of ptm0.0.
					if(oldVlanValue.equals("-"))
					{
						cmdSend2Modem = "wan delete service ptm0";
					}
					else
						cmdSend2Modem = "wan delete service ptm0.0";
					SenterLog.verbose("doOperationChangePvc$$$$$$$$$", "cmdSend2Modem"+cmdSend2Modem);
					try {
					    sendAndParse(cmdSend2Modem, "changepvc", null,0);
					    cmdSend2Modem = "wan delete interface ptm 0 --priority both";
					    SenterLog.verbose("doOperationChangePvc$$$$$$$$$", "cmdSend2Modem"+cmdSend2Modem);
					    sendAndParse(cmdSend2Modem, "changepvc", null,0);
					    
					    // Example: vlanValue "100" adds the interface with --vlanMux enable and
					    // sends "wan add service ptm0/ --protocol bridge  --vlan 100"; "-" leaves
					    // both commands untagged.
					    if(vlanValue.equals("-"))
					    	cmdSend2Modem = "wan add interface ptm "+ "0"+ " --priority " + "normal";
					    else
					    	cmdSend2Modem = "wan add interface ptm "+ "0"+ " --priority " + "normal"+" --vlanMux "+"  enable";					    
					    SenterLog.verbose("doOperationChangePvc$$$$$$$$$", "cmdSend2Modem"+cmdSend2Modem);
					    sendAndParse(cmdSend2Modem, "changepvc", null,0);
					    if(vlanValue.equals("-"))
					    	cmdSend2Modem = "wan add service "+"ptm"+ 0 + "/"+" --protocol bridge";
					    else
					    	cmdSend2Modem = "wan add service "+"ptm"+ 0 + "/"+" --protocol bridge" + "  --vlan " + vlanValue;
					    SenterLog.verbose("doOperationChangePTM$$$$$$$$$", "cmdSend2Modem"+cmdSend2Modem);
					    retB = sendAndParse(cmdSend2Modem, "changepvc", null,0);					    
					    
					    String mString = "";
					    if(retB)
					    	mString = "PTM设置成功";
					    else
					    {					  					    	
				    		retB = sendAndParse("wan show", "changepvc", null,0);
				    		if(retB)
				    			 mString = "PTM设置成功";
				    		else
				    			 mString = "pTM设置失　败";
					    }					    
					    SenterLog.verbose("doOperationChangePTM$$$$$$$$$", "PTM设置结果" + mString);
					} catch (IOException e) {
						e.printStackTrace();
					}
					// The one-second pause runs even when a command threw IOException; the refresh
					// then makes the next commander cycle re-read the PVCs.
					Thread.sleep(1000);
					pvcPoller.requestRefresh();
					SenterLog.verbose("doOperationChangePvc$$$$$$$$$", "cmdSend2Modem"+cmdSend2Modem);
					Log.e(tag, "adsl info --    发送消息更新数据　　　　----change pvc");
					return retB;
				} else {				
					return false;
				}
			} else {
				return false;
			}
		}
	}
	
	/**
	 * Replaces the ATM PVC of the named connection with vpi/vci and adds a bridged service on it.
	 * The interface index is the number after the first "-" in name, minus one: "PVC-2" gives
	 * atm1. Old values of "-" mean there is nothing to remove, so only the add commands are sent.
	 * A name without a number after "-" throws, and handleBundle turns that into false.
	 */
	private Boolean changePvc(String name,String oldvpi, String oldvci,String vpi, String vci) throws InterruptedException {
		synchronized (lock) {
			synchronized (lock) {
				Log.e(tag, "adsl info --    获取到与斥变量　　　　----change pvc");
				boolean retB = false;
				if (
						name != null && vpi != null && vci != null) {
					if ( name.length() != 0 && vpi.length() != 0 && vci.length() != 0) {
						//用下面的命令首先删除WAN接口，然后重添加，最后再设置VLAN、PVC即可
						int pvcIndex = Integer.parseInt(name.split("-")[1]) - 1;
						String strWanIfType = "atm";
						String strWanIfName = "atm"+pvcIndex;
						String cmdSend2Modem = "";
						// Example: changing atm0 from 0/35 to 8/35 sends "wan delete service
						// atm0", "wan delete interface atm 0.0.35", "wan add interface atm 0.8.35
						// --linktype eoa", then "wan add service atm0/0_8_35 --protocol bridge".
						if(oldvpi.equals("-") || oldvci.equals("-"))
						{
							cmdSend2Modem = "wan add interface "+strWanIfType+" 0."+vpi+"."+vci + " --linktype eoa";
						}
						else
							cmdSend2Modem = "wan delete service "+strWanIfName;
						try {
							if (!(oldvpi.equals("-") || oldvci.equals("-"))) {
								SenterLog.verbose("doOperationChangePvc$$$$$$$$$", "cmdSend2Modem"+cmdSend2Modem);
								sendAndParse(cmdSend2Modem, "changepvc", null, 0);
								cmdSend2Modem = "wan delete interface atm 0." + oldvpi + "." + oldvci;
								SenterLog.verbose("doOperationChangePvc$$$$$$$$$", "cmdSend2Modem" + cmdSend2Modem);
								sendAndParse(cmdSend2Modem, "changepvc", null, 0);
								cmdSend2Modem = "wan add interface " + strWanIfType + " 0." + vpi + "." + vci + " --linktype eoa";
							}
							SenterLog.verbose("doOperationChangePvc$$$$$$$$$", "cmdSend2Modem"+cmdSend2Modem);
						    sendAndParse(cmdSend2Modem, "changepvc", null,0);
						    cmdSend2Modem = "wan add service "+strWanIfName + "/0" + "_"+ vpi + "_" +vci 
						    		+" --protocol bridge";
						    
						    SenterLog.verbose("doOperationChangePvc$$$$$$$$$", "cmdSend2Modem"+cmdSend2Modem);
						    // Only this add-service reply, or the wan show reply checked below,
						    // sets the result.
						    retB = sendAndParse(cmdSend2Modem, "changepvc", null,0);
						    String mString = "";
						    if(retB)
						    	mString = "PVC设置成功";
						    else
						    {					  					    	
					    		retB = sendAndParse("wan show", "changepvc", null,0);
					    		if(retB)
					    			 mString = "PVC设置成功";
					    		else
					    			 mString = "PVC设置失　败";
					    	
						    }
						    SenterLog.verbose("doOperationChangePvc$$$$$$$$$", "PVC设置结果" + mString);
						} catch (IOException e) {
							e.printStackTrace();
						}
						Thread.sleep(1000);
						// Setting changing after the commands pauses the lock-guarded pollers
						// until the requested PVC fetch succeeds and clears it.
						changing = true;
						pvcPoller.requestRefresh();
						SenterLog.verbose("doOperationChangePvc$$$$$$$$$", "cmdSend2Modem"+cmdSend2Modem);
						Log.e(tag, "adsl info --    发送消息更新数据　　　　----change pvc");
						return retB;
					} else {
						return false;
					}
				} else {				
					return false;
				}
			}
		}
	}

	/**
	 * Turns a bit mask into an adsl configure --mod command, saves the profile and asks ModePoller
	 * to re-read. Bits 15 down to 8 each append one mode letter group, and the hex digits after
	 * the first two become the profile. Example: 0x8103 gives hex "8103" and profile "0x03"; bits
	 * 15 and 8 are set, so the command is "adsl configure --mod dv --profile 0x03". A mask of zero
	 * or below 0x100 only refreshes the mode and returns false.
	 */
	private Boolean changeMode(int changeModemOrder) throws InterruptedException {
		synchronized (lock) {
			Log.e(tag, "adsl info --    获取到与斥变量　　　　----change mode");
			boolean retB = false;
			if (changeModemOrder == 0) {
				modePoller.requestRefresh();
				return false;
			} else { 
				String strCmd2Profile = Integer.toHexString(changeModemOrder);
				if (strCmd2Profile.length() < 3) {
					modePoller.requestRefresh();
					return false;
				}
				strCmd2Profile = "0x" + strCmd2Profile.substring(2);
				String strCmd2Modem = "adsl configure --mod ";
				// 每个置位的位追加一个模式字母
				if ((changeModemOrder & (1 << 15)) != 0) {
					strCmd2Modem += ("d");
				}
				if ((changeModemOrder & (1 << 14)) != 0) {
					strCmd2Modem += ("l");
				}
				if ((changeModemOrder & (1 << 13)) != 0) {
					strCmd2Modem += ("t");
				}
				if ((changeModemOrder & (1 << 12)) != 0) {
					strCmd2Modem += ("2");
				}
				if ((changeModemOrder & (1 << 11)) != 0) {
					strCmd2Modem += ("p");
				}
				if ((changeModemOrder & (1 << 10)) != 0) {
					strCmd2Modem += ("e");
				}
				if ((changeModemOrder & (1 << 9)) != 0) {
					strCmd2Modem += ("mM3M5");
				}
				if ((changeModemOrder & (1 << 8)) != 0) {
					strCmd2Modem += ("v" + " --profile " + strCmd2Profile);
				}
				// Success means only that the save command returned a reply; the configure reply
				// is not checked. Both commands go to the connection directly and skip
				// sendAndParse.
				try {
					modemSocket.sendCommand(strCmd2Modem, 1000);
					if(modemSocket.sendCommand("adsl profile --save", 1000) != null)
					{					
						retB = true;
					}							
				} catch (IOException e) {
					e.printStackTrace();
				}
				Thread.sleep(1000);
				modePoller.requestRefresh();
				Log.e(tag, "adsl info --    发送消息更新数据　　　　----change mode");
				return retB;
			}
		}
	}

	/**
	 * Sends restoredefault, then holds lock for 60 seconds before logging in again and requesting
	 * fresh PVC and mode reads. The result is true once the command was sent. An IOException
	 * returns false and skips the reconnect. handleBundle sets changing first, and the mode or PVC
	 * refresh clears it.
	 */
	private Boolean restoreDefaults() throws InterruptedException {
		synchronized (lock) {
			String strCmd2Modem = "restoredefault";
			boolean retB = false;
			try {
				modemSocket.sendCommand(strCmd2Modem, 10000);
				retB = true;
				Thread.sleep(60000);
				initSocket();
				pvcPoller.requestRefresh();
				modePoller.requestRefresh();
			} catch (IOException e) {
				e.printStackTrace();
			}
			

			return retB;
		}
	}

	/**
	 * Creates a new connection, logs in and reports each stage to the handler: InitJustStart
	 * first, then InitError or InitSuccess. On success it starts the clock and commander threads
	 * unless they are already running, so a reinitialisation from inside the commander leaves that
	 * thread in place. An interrupt during login returns false without an InitError report.
	 */
	public boolean initSocket() {

		this.sendMessage(MSG_WHAT_BASE, DslDataType.DataKind.Report.code(), DslDataType.ErrorCode.InitJustStart.code(), null);
		modemSocket = ModemConnectionBase.create("Broadcom_VD");
		modemSocket.destroy();
		boolean loggedIn;
		try {
			loggedIn = this.modemSocket.connect();
		}catch (InterruptedException ex){
			ex.printStackTrace();
			SenterLog.info(tag, "initSocket:PhyServer初始化线程检测到Interrupt，退出");
			return false;
		}
		catch (Exception ex) {
			ex.printStackTrace();
			loggedIn = false;
		}
		// A failed login, or any exception other than an interrupt, is reported as InitError and
		// the connection is reset.
		if (!loggedIn) {
			this.sendMessage(
					MSG_WHAT_BASE,
					DslDataType.DataKind.Report.code(),
					DslDataType.ErrorCode.InitError.code(),
					new XdslException("Login fault", "")
							.toBundleList());
			this.modemSocket.destroy();
			return false;
		}

		if (this.modemSocket == null) {
			this.sendMessage(
					MSG_WHAT_BASE,
					DslDataType.DataKind.Report.code(),
					DslDataType.ErrorCode.InitError.code(),
					new XdslException("Xdsl init fault,reason unknown",
							"").toBundleList());
			return false;
		} else {
			this.sendMessage(MSG_WHAT_BASE, DslDataType.DataKind.Report.code(), DslDataType.ErrorCode.InitSuccess.code(), null);

			if(!clockThread.isRunning())
				clockThread.runAsThread();
			if(!commander.isRunning())
				commander.runAsThread();
			return true;
		}
	}

	@Override
	public void run(){
		// Worker body. It resets parser state, arms the one-shot PVC, vendor and mode pollers,
		// zeroes the activation count, clears cached PVC, condition, bit and phy data, then logs
		// in. connected is cleared so the first showtime seen afterwards counts as an activation.
		DslLogicFactory.reset();
		this.commander.connected = false;
		this.pvcPoller.ready = true;
		this.vendorPoller.ready = true;
		this.activationCount = 0;
		this.modePoller.ready = true;
		this.pvcPoller.onStop();
		this.conditionPoller.onStop();
		this.bitPoller.onStop();	
		this.phyPoller.onStop();				
		initSocket();
	}

	/**
	 * Also calls getInstance, which resets the parser factory and, on the first call only, creates
	 * the singleton with this handler.
	 */
	@Override
	public void setHandler(Handler listener)
	{
		this.handler = listener;
		getInstance(listener, this.modemSocket);
	}
	/**
	 * The instance is created on the first call only. Later calls return it unchanged, still
	 * holding the first handler. DslLogicFactory.reset runs on every call.
	 */
	public static BroadcomPhyServer getInstance(Handler myHandler,
			ModemConnectionBase mSocket) {
		if (instance == null)
			instance = new BroadcomPhyServer(myHandler);
		DslLogicFactory.reset();
		return instance;
	}

	/**
	 * Starts the worker only when none is alive, so repeated calls during a login do not start a
	 * second one.
	 */
	@Override
	public void connect() {
		if(worker == null || !worker.isAlive())
		{
			this.worker = new Thread(this, "BroadcomPhyServer.initSocket");
			this.worker.start();
		}				
	}

	/**
	 * Dispatches the configuration request named by the EnumXdslOperations string in the bundle. A
	 * missing or unknown name, or any exception from the change methods, returns false. It runs on
	 * the caller's thread and blocks on lock until the current poll step releases it.
	 */
	@Override
	public Boolean handleBundle(Bundle bundle) {
		lastResult = false;
		try {
			DslDataType.EnumXdslOperations op = DslDataType.EnumXdslOperations
					.valueOf(bundle
							.getString("EnumXdslOperations"));
			switch (op) {			
			case ChangeModemMode:
				// Setting changing pauses every lock-guarded poller that checks it. It is cleared
				// when PvcPoller or ModePoller completes a successful fetch, or when PvcPoller gives
				// up and reinitialises the connection.
				this.changing = true;
				int changeModemOrder = bundle.getInt("order");
				return changeMode(changeModemOrder);
			case ChangeModemPvc:
				// Unlike the other cases, changing is not set here; changePvc sets it after its
				// commands.
				DslDataType.changeRetry = 0;
				String oldvpi = "-";
				String oldvci = "-";
				String name = bundle.getString(DslDataType.BundleKey.Name.name()).trim();
				String vpi = bundle.getString(DslDataType.BundleKey.Vpi.name());
				String vci = bundle.getString(DslDataType.BundleKey.Vci.name());
				
				 // The current VPI/VCI come from the last PVC bundle whose name matches. With no
				 // match they stay "-", and changePvc then only adds.
				 for (int i = 0; i < pvcBundles.size(); i++) 
				 {
					 String namTempString = (String) pvcBundles.get(i).get("name");
					 if(name.equals(namTempString))
					 {
						 oldvci = (String) pvcBundles.get(i).get("VCI");
						 oldvpi = (String) pvcBundles.get(i).get("VPI");
					 }
				 }
				SenterLog.verbose("changeValue～～～～～～～～", "PVC设置"+oldvpi+"  /" + oldvci + "改为：" + vpi + "/" + vci);
				lastResult = changePvc(name,oldvpi,oldvci,vpi,vci);
				return lastResult;
			case Restorede:
				this.changing = true;
				return restoreDefaults();
			case ChangeModemPtm:
				this.changing = true;
				DslDataType.changeRetry = 0;
				
				String oldvlanValue = "-";
				name = bundle.getString(DslDataType.BundleKey.Name.name()).trim();
				
				 for (int i = 0; i < pvcBundles.size(); i++) 
				 {
					 String namTempString = (String) pvcBundles.get(i).get("name");
					 if(name.equals(namTempString))
					 {
						 // The PTM VLAN is stored under the VPI key of the PVC bundle, and the new
						 // VLAN arrives under the Vpi bundle key.
						 oldvlanValue = (String) pvcBundles.get(i).get("VPI");
					 }
				 }
				
				vpi = bundle.getString(DslDataType.BundleKey.Vpi.name());
				SenterLog.verbose("changeValue～～～～～～～～", "Ptm设置"+name+"~"+vpi);
				lastResult = changePtm(name,oldvlanValue,vpi);
				return lastResult;
			default:
				return false;
			}

		} catch (Exception ex) {

		}
		return false;

	}

	/**
	 * Returns the live bundle list for a kind, not a copy. Most kinds give null while their list
	 * is empty. Pvc and ModemMode return their list even when it is empty. A null kind, or a kind
	 * without a case such as HLOGinfo or QLNinfo, gives null.
	 */
	@Override
	public ArrayList<Bundle> queryBundles(DslDataType.DataKind kind) {
		ArrayList<Bundle> list = null;
		if (kind != null) {
			switch (kind) {
			case Condtion:
				if (!conditionBundles.isEmpty()) {
					list = conditionBundles;
				}
				break;
			case Params:
				if (!phyBundles.isEmpty()) {
					list = phyBundles;
				}
				break;
			case ErrorStatistics:
				if (!errorBundles.isEmpty()) {
					list = errorBundles;
				}
				break;
			case ChannelBits:
				if (!bitBundles.isEmpty()) {
					list = bitBundles;
				}
				break;
			case Pvc:
				list = pvcBundles;
				break;
			case PbParam:
				if (!pbParamBundles.isEmpty()) {
					list = pbParamBundles;
				}
				break;
			case ModemMode:
				list = modeBundles;
				break;
			case DsLAN:
				if (!vendorBundles.isEmpty()) {
					list = vendorBundles;
				}
				break;
			case SNRinfo:
				if (!snrBundles.isEmpty()) {
					list = snrBundles;
				}
				break;
			default:
				break;
			}
		}
		return list;
	}

	/**
	 * Posts with a 500 ms delay. The long arguments are narrowed to int, so only their low 32 bits
	 * reach the handler. Nothing is sent while handler is null.
	 */
	private void sendMessage(long what, long arg1, long arg2, Object obj) {
		if (handler != null) {
			Message msgMessage = handler.obtainMessage((int) what, (int) arg1, (int) arg2, obj);
			this.handler.sendMessageDelayed(msgMessage,500);
		}
	}
	/**
	 * Interrupts the worker, clock and commander threads, then sends quit and closes the
	 * connection. The interrupt makes the commander's loop end through onStop, which clears most
	 * cached data.
	 */
	@Override
	public void destroy() {

		SenterLog.debug(tag, "closeServer");		
		if (this.worker != null
				&& (!this.worker.isInterrupted())) {
			this.worker.interrupt();
			this.worker = null;
		}
		if (this.clockThread != null) {
			this.clockThread.stopThread();
		}
		if (this.commander != null) {
			this.commander.stopThread();
		}
		if(this.modemSocket != null)
		{
			try {
				this.modemSocket.sendCommand("quit",500);
			} catch (InterruptedException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
			this.modemSocket.destroy();
		}
	}



	/**
	 * Like copyToBundles, but the first bundle also gets the current activation count under the
	 * activation-count key.
	 */
	private void fillBundles(List<Map<String, Object>> sourceList, List<Bundle> targetBundles) {
		if (targetBundles != null) {
			copyToBundles(sourceList, targetBundles);
			// An empty copy has no first record, so no activation count is attached. Otherwise the
			// key comes from the condition key table at the activation-times index.
			if (targetBundles.size() == 0) {
				Log.v(tag, "LB.SIZE  =   0((((((((((((((((");
			} 
			else if (targetBundles.get(0) != null) {
				// 在第一条记录中附加激活次数
				String[] strArrayActivedTimes = DslDataType.KeyTables.ConditionKeys.activedKeys;
				String StrKeyActiviedTimes = strArrayActivedTimes[DslDataType.KeyTables.ConditionKeys.ActivedIndexTable.idActivedTimes
						.ordinal()];
				targetBundles.get(0).putString(StrKeyActiviedTimes, String.valueOf(activationCount));
			}
		}
	}
	
	/**
	 * Base for timed data fetches. run calls pollOnce until the thread is interrupted. An
	 * IOException is logged and polling continues, while an InterruptedException or a set
	 * interrupt flag ends the loop through onStop. Subclasses call waitInterval to space their own
	 * calls by intervalMs.
	 */
	abstract class PollerThread implements Runnable {

		protected String tag = "BroadcomModemAbstrace";
		protected long intervalMs = 2000;
		long lastRunTime = 0;
		public Thread thread = null;
		ArrayList<Map<String, Object>> resultList = new ArrayList<Map<String, Object>>();
		ArrayList<Bundle> bundleList = new ArrayList<Bundle>();

		public abstract void pollOnce() throws InterruptedException, IOException;

		@Override
		public void run() {

			SenterLog.debug(tag, tag + "is Startings now");
			while (!Thread.currentThread().isInterrupted()) {
				try {
					if (!Thread.currentThread().isInterrupted()) {
						SenterLog.error(tag, tag + "::runOnce");
						pollOnce();
						continue;
					}
					SenterLog.error(tag, tag + "::run isInterrupted，退出");
					onStop();
				} catch (InterruptedException ex) {
					ex.printStackTrace();
					SenterLog.error(tag, tag + "::run 收到中止线程的信号，退出");
					onStop();
				} catch (IOException ex) {
					ex.printStackTrace();
					SenterLog.error(tag, tag + "::run 异常 " + ex.getMessage());
					continue;
				}
				return;
			}
			onStop();
			SenterLog.error(tag, tag + "::run 执行完毕，退出");
		}

		/**
		 * Sleeps only for what is left of intervalMs since this poller's last call, then stamps
		 * the time. Example: with 2000 ms and a last call 500 ms ago it sleeps 1500 ms; the first
		 * call, with lastRunTime 0, does not sleep. The interrupt checks before and after let a
		 * stop request end the caller even when no sleep happens.
		 */
		protected void waitInterval() throws InterruptedException {
			if (Thread.currentThread().isInterrupted()) {
				InterruptedException exception = new InterruptedException();
				throw exception;
			}
			long timeNow = new Date().getTime();
			long timeSub = (timeNow - lastRunTime);
			if (timeSub < this.intervalMs) {
				Thread.sleep(this.intervalMs - timeSub);
			}
			lastRunTime = new Date().getTime();
			if (Thread.currentThread().isInterrupted()) {
				InterruptedException exception = new InterruptedException();
				throw exception;
			}

		}

		/**
		 * Returns the existing thread if it is alive, otherwise starts a new one named by tag. The
		 * stack trace printed first only logs who called.
		 */
		public Thread runAsThread() {
			SenterLog.error(tag, tag + "::runAsThread");
			(new Exception()).printStackTrace();
			if (isRunning())
				return this.thread;
			this.thread = new Thread(this, tag);
			this.thread.start();
			return this.thread;
		}

		public boolean isRunning() {
			boolean running = false;
			if (thread != null && thread.isAlive())
				running = true;
			return running;
		}

		/**
		 * Only interrupts the thread; it does not wait for it to end, and it always returns true.
		 */
		public boolean stopThread() {
			SenterLog.error(tag, tag + "::StopThisThread as below");
			if (thread != null && thread.isAlive())
				thread.interrupt();
			return true;
		}

		/**
		 * Hook for clearing a poller's cached data; the base version does nothing.
		 */
		protected void onStop() {
		}

		/**
		 * These helpers post at once, unlike the outer sendMessage, which delays by 500 ms.
		 */
		protected void sendEmpty(int iWhat) {
			if (handler != null) {
				Message msg = handler.obtainMessage(iWhat);
				handler.sendMessage(msg);
			}
		}

		protected void sendWithObject(int iWhat, Object object) {
			if (handler != null) {
				Message msg = handler.obtainMessage(iWhat, object);
				BroadcomPhyServer.this.handler.sendMessage(msg);
			}
		}

		protected void sendWithArgs(int iWhat, int arg1, int arg2, Object object) {
			if (handler != null) {
				Message msg = handler.obtainMessage(iWhat, object);
				handler.sendMessage(msg);
			}
		}

		public ArrayList<Bundle> getBundleList() {
			return bundleList;
		}

	} // end of class PollerThread

	/**
	 * The polling driver. Each cycle runs the PVC and mode pollers, waits until four seconds have
	 * passed since its previous wait, reads the line condition, then runs the phy, error, vendor,
	 * PbParam, bit, SNR, Hlog and QLN pollers in that order, all on this one thread.
	 */
	private class ModemCommander extends PollerThread {
		/**
		 * Showtime state seen on the previous cycle; a change from false to true counts one
		 * activation.
		 */
		boolean connected = false;

		public ModemCommander() {
			this.intervalMs = 4000;
			this.tag = "ModemCommander";
		}

		@Override
		public void pollOnce() throws InterruptedException {

			pollAll();
		}

		public void pollAll() throws InterruptedException {
			try {
				pvcPoller.pollOnce();
				SenterLog.error(tag, "Modem Dsl Pvc runonceall");							
				modePoller.pollOnce();
				SenterLog.error(tag, "Modem Dsl mode runonceall");
				
				waitInterval();
				conditionPoller.pollOnce();
				SenterLog.error(tag, "Modem Dsl Config");
				// The condition parser for modemConditionList is asked for the showtime state left
				// by conditionPoller's parse just before.
				ModemConditionInfo modemCondition = (ModemConditionInfo) DslLogicFactory.getLogicByOrder(
						"BROADCOM_COMM_DSL_MODEM_CONDITION",modemConditionList);
				boolean currentMode = modemCondition.isShowtime();
				SenterLog.error("打印一下猫当前的连接状态", (String) modemCondition.getOperStatus());
				// 连接状态变化时，变为已连接则计一次激活并重新查询DSLAM信息
				if (currentMode != connected) {
					if (currentMode) {
						activationCount++;
						SenterLog.error(tag, "激活次数加1");
						// Re-arms the one-shot vendor fetch, so vendor details are read again
						// after each new activation.
						vendorPoller.ready = true;
					}
					connected = currentMode;
				}
				phyPoller.pollOnce();
				SenterLog.error(tag, "Modem Dsl Param");
				
				errorPoller.pollOnce();
				SenterLog.error(tag, "Modem Dsl ErrorCode");
				
				vendorPoller.pollOnce();
				SenterLog.error(tag, "Modem Dsl DSLAM");
				
				pbParamPoller.pollOnce();
				SenterLog.error(tag, "Modem Dsl PbParam");
				
				bitPoller.pollOnce();
				SenterLog.error(tag, "Modem Dsl ChannelBit");
				
				snrPoller.pollOnce();
				SenterLog.error(tag, "Modem Dsl SNR");
				
				hlogPoller.pollOnce();
				SenterLog.error(tag, "Modem Dsl Hlog");
				
				qlnPoller.pollOnce();
				SenterLog.error(tag, "Modem Dsl QLN");
				
			} catch (IOException ex) {
				ex.printStackTrace();
				pvcList.clear();
				modeList.clear();
				if (!Thread.currentThread().isInterrupted()) {
					sendMessage(MSG_WHAT_BASE, DslDataType.DataKind.Report.code(), DslDataType.ErrorCode.RunningError.code(), new XdslException("Running Error detected", ex).toBundleList());
				}
				Thread.currentThread().interrupt();
			}
		}

		/**
		 * Clears phy, error, bit, PVC, vendor, mode and PbParam data; condition, SNR, Hlog and QLN
		 * data are kept.
		 */
		@Override
		protected void onStop() {
			phyPoller.onStop();
			errorPoller.onStop();
			bitPoller.onStop();
			pvcPoller.onStop();
			bitPoller.onStop();
			vendorPoller.onStop();
			modePoller.onStop();
			pbParamPoller.onStop();
		}

	} 
	
	/**
	 * Reads error counters from the stats reply and publishes them as ErrorStatistics, and does
	 * nothing while changing is set. A failed read clears errorList, but errorBundles keep the
	 * last published copy.
	 */
	public class ErrorPoller extends PollerThread {

		@Override
		public void pollOnce() throws InterruptedException, IOException {
			synchronized (lock) {
				if (!changing) {
					waitInterval();
					Log.e(tag, "adsl info --stats    获取到与斥变量　　　　----ERR");
					boolean retB = sendAndParse("adsl info --stats", "BROADCOM_COMM_DSL_ERR", BroadcomPhyServer.errorList, 500);
					if (!retB) {
						Log.e(tag, "adsl info --stats    命令没有收到猫的返回数据！----误码");
						errorList.clear();
					}
					if (listValid && retB) {
						copyToBundles(errorList, errorBundles);
						sendMessage(MSG_WHAT_BASE, DslDataType.DataKind.ErrorStatistics.code(), 0L, errorBundles);
					}
				}
			}
		}

		@Override
		protected void onStop() {
			errorList.clear();
			errorBundles.clear();
		}
	} // end of class ErrorPoller

	/**
	 * Reads the line condition from the stats reply. It has no wait of its own, because the
	 * commander's waitInterval runs just before it. Published bundles carry the activation count
	 * through fillBundles.
	 */
	public class ConditionPoller extends PollerThread {
		@Override
		public void pollOnce() throws InterruptedException, IOException {
			synchronized (lock) {
				if (!changing) {
					Log.e(tag, "adsl info --stats    获取到与斥变量　　　　----CONDITION");
					boolean retB = sendAndParse("adsl info --stats", "BROADCOM_COMM_DSL_MODEM_CONDITION", BroadcomPhyServer.modemConditionList,
							500);
					if (retB) {
						SenterLog.verbose("打", "mresultModemConditon" + BroadcomPhyServer.modemConditionList.size());
					} else {
						modemConditionList.clear();
						Log.e(tag, "adsl info --stats    命令没有收到猫的返回数据！");
					}
					if (listValid && retB) {
						fillBundles(modemConditionList, conditionBundles);
						sendCondition();
					}
				}
			}
		}
		public void sendCondition() {
			sendMessage(MSG_WHAT_BASE, DslDataType.DataKind.Condtion.code(), 0L, conditionBundles);
		}

		@Override
		protected void onStop() {
			modemConditionList.clear();
			conditionBundles.clear();
		}

	} 

	//激活初始时不会马上开始查询，要在pvc/mode轮询一次或者后才会知道要不要改变状态
	public class ParamPoller extends PollerThread {

		/**
		 * Sends the same stats command as the error and condition pollers, but parses it under
		 * another kind into phyParamList and publishes it as Params.
		 */
		@Override
		public void pollOnce() throws InterruptedException, IOException {
			synchronized (lock) {
				if (!changing) {
					Log.e(tag, "adsl info --stats    获取到与斥变量　　　　----PHY");
					waitInterval();
					boolean retB = sendAndParse("adsl info --stats", "adsl info --stats",
							BroadcomPhyServer.phyParamList, 500);
					if (!retB) {
						Log.e(tag, "adsl info --stats    命令没有收到猫的返回数据！----PHY");
						phyParamList.clear();
					}
					if (listValid && retB) {
						copyToBundles(phyParamList, phyBundles);
						sendMessage(MSG_WHAT_BASE, DslDataType.DataKind.Params.code(), 0L, phyBundles);
						Log.e(tag, "adsl info --stats    发送消息更新数据　　　　----PHY");
					}
				}
			}

		}
	
		@Override
		protected void onStop() {
			phyParamList.clear();
			phyBundles.clear();
		}

	} // end of class ParamPoller

	/**
	 * Fetches adsl info --pbParams with the 100 ms minimum reply wait and no interval of its own,
	 * so it runs once per commander cycle. A failure clears the list but keeps the last bundles.
	 */
	public class PbParamPoller extends PollerThread {

		public PbParamPoller() {
		}

		@Override
		public void pollOnce() throws InterruptedException, IOException {
			synchronized (lock) {
				if (!changing) {
					Log.e(tag, "adsl info --   获取到与斥变量　　　　----PBPARAM");
					boolean retB = sendAndParse("adsl info --pbParams", "adsl info --pbParams",
							BroadcomPhyServer.pbParamList, 0);
					if (!retB) {
						pbParamList.clear();
					}
					if (retB) {
						copyToBundles(pbParamList, pbParamBundles);
						sendMessage(MSG_WHAT_BASE, DslDataType.DataKind.PbParam.code(), 0L, pbParamBundles);
						Log.e(tag, "adsl info --    发送消息更新数据　　　　----PBPARAM");
					}
				}
			}
		}

		@Override
		protected void onStop() {
			pbParamList.clear();
			pbParamBundles.clear();
		}
	} // end of class PbParamPoller

	/**
	 * One-shot fetch of vendor details. pollOnce clears ready before fetching and re-arms only on
	 * failure, so after a success it does nothing until a new activation, run or onStop sets ready
	 * again.
	 */
	public class VendorPoller extends PollerThread {
		boolean ready = true;
		
		public boolean fetchVendor() throws InterruptedException {
			synchronized (lock) {
				boolean retB = false;
				try {
					retB = sendAndParse("adsl info --vendor", "adsl info --vendor", BroadcomPhyServer.vendorList,
							500);
					if (!retB){
						vendorList.clear();
					} 
					else {
						// A successful parse with no records skips publishing but still returns
						// true, which leaves the poller disarmed.
						if (vendorList.size() != 0) {
							// 任一字段为"-"时视为数据不完整
							Iterator<Map<String, Object>> it = vendorList.iterator();
							while (it.hasNext()) {
								Map<String, Object> element = it.next();
								Iterator<String> itEntry = element.keySet().iterator();
								while (itEntry.hasNext()) {
									String entry = itEntry.next();
									if (element.get(entry).equals("-")) {
										retB = false;
									}
								}
							}
							if(retB)
							{
								copyToBundles(vendorList, vendorBundles);
								sendMessage(MSG_WHAT_BASE, DslDataType.DataKind.DsLAN.code(), 0L, vendorBundles);
								retB = true;
							}
							return retB;
						}
					}					
				} catch (IOException ex) {
					ex.printStackTrace();
					vendorList.clear();
					copyToBundles(vendorList, vendorBundles);
				}
				return retB;
			}
		}

		@Override
		public void pollOnce() throws InterruptedException, IOException {
			if(!changing && ready)
			{
				ready = false;
				boolean retB = fetchVendor();
				if (!retB) {
					ready = true;
				}
				}			
		}
		@Override
		protected void onStop() {
			vendorList.clear();
			vendorBundles.clear();
			ready = true;
		}
	} // end of class VendorPoller
	
	/**
	 * Posts the time since it started once a second, as a Time message with the elapsed
	 * milliseconds in arg2.
	 */
	private class ClockThread extends PollerThread {
		long startTime;

		long elapsed = new Long(0L);

		public ClockThread() {
			this.intervalMs = 1000;
			this.tag = "ThreadModemClock";
		}

		@Override
		public void pollOnce() throws InterruptedException {
			// A startTime of 0 marks a fresh start, so the first tick measures from here.
			if (startTime == 0) {
				startTime = SystemClock.elapsedRealtime();
			}
			waitInterval();
			Long timeNow = SystemClock.elapsedRealtime();
			elapsed = timeNow - startTime;
			sendMessage(MSG_WHAT_BASE, DslDataType.DataKind.Time.code(), elapsed, null);
		}

		@Override
		public boolean stopThread() {

			return super.stopThread();
		}

		/**
		 * Stops any running clock first and zeroes startTime, so the elapsed time restarts from
		 * zero. initSocket calls it only when the clock is not running.
		 */
		@Override
		public Thread runAsThread() {
			this.stopThread();
			startTime = 0;
			return super.runAsThread();
		}

	}

	/**
	 * While the line is in showtime, fetches SNR data and publishes it only when the list size is
	 * 0, 256, 512, 4096 or 4105; any other size is dropped and the previous bundles stay. On
	 * leaving showtime it clears and publishes an empty list once. The idle flag prevents repeats
	 * until showtime returns.
	 */
	public class SnrPoller extends PollerThread {
		boolean idle = false;

		public SnrPoller() {
		}

		@Override
		public void pollOnce() throws InterruptedException, IOException {
			synchronized (lock) {
				if (!changing) {
					waitInterval();
					// When the condition parser is null, nothing is fetched or cleared on this
					// call.
					ModemConditionInfo modemCondition = (ModemConditionInfo) DslLogicFactory
							.getLogicById(DslLogicFactory.InfoId.idDslConfig);
					if (modemCondition != null) {
						if (modemCondition.isShowtime()) {
							Log.e(tag, "adsl info --    获取到与斥变量　　　　----SNR");
							boolean retB = sendAndParse("adsl info --SNR", "adsl info --SNR", snrList, 0);
							if (!retB) {
								snrList.clear();
							}
							if (snrList.size() == 256 || snrList.size() == 512 || snrList.size() == 4096
									|| snrList.size() == 0 || snrList.size() == 4105) {
								copyToBundles(snrList, snrBundles);
								sendMessage(MSG_WHAT_BASE, DslDataType.DataKind.SNRinfo.code(), 0L, snrBundles);
							}
							idle = false;
							Log.e(tag, "adsl info --    发送消息更新数据　　　　----SNR");
						} else {
							if (!idle) {
								SenterLog.error(tag, "^^^^^^^^^^^^^^^^^^^^^^^^要SNR图信息清空\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026");
								snrList.clear();
								copyToBundles(snrList, snrBundles);
								idle = true;
								sendMessage(MSG_WHAT_BASE, DslDataType.DataKind.SNRinfo.code(), 0L, snrBundles);
								Log.e(tag, "adsl info --    发送消息更新数据　　　　----SNR");
							}
						}
					}
				}
			}
		}
		@Override
		protected void onStop() {
			snrList.clear();
			snrBundles.clear();
		}
	} // end of class SnrPoller

	/**
	 * Follows the same showtime and size rules as SnrPoller for Hlog data, published as HLOGinfo,
	 * with a 500 ms reply wait.
	 */
	public class HlogPoller extends PollerThread {
		boolean idle = false;

		public HlogPoller() {
		}

		@Override
		public void pollOnce() throws InterruptedException, IOException {
			synchronized (lock) {
				if (!changing) {
					waitInterval();
					ModemConditionInfo modemCondition = (ModemConditionInfo) DslLogicFactory
							.getLogicById(DslLogicFactory.InfoId.idDslConfig);
					if (modemCondition != null) {
						if (modemCondition.isShowtime()) {
							Log.e(tag, "adsl info --    获取到与斥变量　　　　----HLOG");
							boolean retB = sendAndParse("adsl info --Hlog", "adsl info --Hlog", hlogList, 500);
							if (!retB) {
								hlogList.clear();
							}
							int listSize = hlogList.size();
							if (listSize == 256 || listSize == 512 || listSize == 4096 || listSize == 0
									|| listSize == 4105) {
								copyToBundles(hlogList, hlogBundles);
								sendMessage(MSG_WHAT_BASE, DslDataType.DataKind.HLOGinfo.code(), 0L, hlogBundles);
							}
							idle = false;
							Log.e(tag, "adsl info --    发送消息更新数据　　　　----HLOG");
						} else {
							if (!idle) {
								SenterLog.error(tag, "^^^^^^^^^^^^^^^^^^^^^^^^要HLOG图信息清空\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026");
								hlogList.clear();
								copyToBundles(hlogList, hlogBundles);
								idle = true;
								sendMessage(MSG_WHAT_BASE, DslDataType.DataKind.HLOGinfo.code(), 0L, hlogBundles);
								Log.e(tag, "adsl info --    发送消息更新数据　　　　----HLOG");
							}
						}
					}
				}
			}
		}

		@Override
		protected void onStop() {
			hlogList.clear();
			hlogBundles.clear();
		}
	} // end of class HlogPoller

	/**
	 * Follows the same showtime and size rules as SnrPoller for QLN data, published as QLNinfo,
	 * with a 500 ms reply wait.
	 */
	public class QlnPoller extends PollerThread {
		boolean idle = false;

		public QlnPoller() {
		}

		@Override
		public void pollOnce() throws InterruptedException, IOException {
			synchronized (lock) {
				if (!changing) {
					waitInterval();
					ModemConditionInfo modemCondition = (ModemConditionInfo) DslLogicFactory
							.getLogicById(DslLogicFactory.InfoId.idDslConfig);
					if (modemCondition != null) {
						if (modemCondition.isShowtime()) {
							Log.e(tag, "adsl info --    获取到与斥变量　　　　----QLN");
							boolean retB = sendAndParse("adsl info --QLN", "adsl info --QLN", qlnList, 500);
							if (!retB) {
								qlnList.clear();
							}
							int listSize = qlnList.size();
							if (listSize == 256 || listSize == 512 || listSize == 4096 || listSize == 0
									|| listSize == 4105) {
								copyToBundles(qlnList, qlnBundles);
								sendMessage(MSG_WHAT_BASE, DslDataType.DataKind.QLNinfo.code(), 0L, qlnBundles);

							}
							idle = false;
							Log.e(tag, "adsl info --    发送消息更新数据　　　　----QLN");
						} else {
							if (!idle) {
								SenterLog.error(tag, "^^^^^^^^^^^^^^^^^^^^^^^^要QLN图信息清空\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026");
								qlnList.clear();
								copyToBundles(qlnList, qlnBundles);
								idle = true;
								sendMessage(MSG_WHAT_BASE, DslDataType.DataKind.QLNinfo.code(), 0L, qlnBundles);
								Log.e(tag, "adsl info --    发送消息更新数据　　　　----QLN");
							}
						}
					}
				}
			}
		}
		@Override
		protected void onStop() {
			qlnList.clear();
			qlnBundles.clear();
		}
	} // end of class QlnPoller

	/**
	 * Follows the same showtime and size rules as SnrPoller for per-tone bits, published as
	 * ChannelBits; bitCount keeps the size of the last fetch.
	 */
	public class BitPoller extends PollerThread {
		boolean idle = false;
		int bitCount = 1;
		public BitPoller() {
		}

		@Override
		public void pollOnce() throws InterruptedException, IOException {
			synchronized (lock) {
				if (!changing) {
					Log.e(tag, "adsl info --    获取到与斥变量　　　　----BIT");
					waitInterval();
					ModemConditionInfo modemCondition = (ModemConditionInfo) DslLogicFactory
							.getLogicById(DslLogicFactory.InfoId.idDslConfig);
					SenterLog.verbose(tag, "===============mresultChannelbit() = " + bitList.size());
					if (modemCondition != null) {
						if (modemCondition.isShowtime()) {
							boolean retB = sendAndParse("adsl info --Bits", "adsl info --Bits", bitList, 500);
							if (retB) {
								SenterLog.error(tag, "^^^^^^^^^^^^^^^^^^^^^^^^发送过要BIT图的命令\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026");
							} else {
								SenterLog.error(tag, "^^^^^^^^^^^^^^^^^^^^^^^^要BIT图的命令没有发送成功\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026");
								bitList.clear();
							}
							bitCount = bitList.size();
							if (bitCount == 256 || bitCount == 512 || bitCount == 4096 || bitCount == 0
									|| bitCount == 4105) {
								copyToBundles(bitList, bitBundles);
								sendMessage(MSG_WHAT_BASE, DslDataType.DataKind.ChannelBits.code(), 0L, bitBundles);
							}
							idle = false;
							Log.e(tag, "adsl info --    发送消息更新数据　　　　----Bit");
						} else {
							if (!idle) {
								SenterLog.error(tag, "^^^^^^^^^^^^^^^^^^^^^^^^要BIT图信息清空\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026");
								bitList.clear();
								copyToBundles(bitList, bitBundles);
								idle = true;
								sendMessage(MSG_WHAT_BASE, DslDataType.DataKind.ChannelBits.code(), 0L, bitBundles);
								Log.e(tag, "adsl info --    发送消息更新数据　　　　----Bit");
							}
						}
					}
				}
			}
		}
		@Override
		protected void onStop() {
			bitList.clear();
			bitBundles.clear();
		}
	} // end of class BitPoller
//在查询这个时检测到猫返回数据列表为空的话，ready应该置为true	
	public class ModePoller extends PollerThread {
			/**
			 * Armed state of the one-shot mode fetch: requestRefresh, run and onStop set it, and
			 * it is cleared before each fetch and restored on failure.
			 */
			boolean ready = true;
			/**
			 * Reads the modem profile with adsl profile --show. Success needs a non-empty parse,
			 * and only then is ModemMode published. An empty parse returns false, so pollOnce
			 * re-arms and retries on the next cycle.
			 */
			public boolean fetchMode() throws InterruptedException, IOException {
				synchronized (lock) {
					Log.e(tag, "adsl info --    获取到与斥变量　　　　----mode");
					boolean retB=false;
					retB = sendAndParse("adsl profile --show", "adsl profile --show", BroadcomPhyServer.modeList,
							0);
					if (!retB) {
						modeList.clear();
					}
					else{
						if(modeList.size() != 0){
							copyToBundles(modeList, modeBundles);
							sendMessage(MSG_WHAT_BASE, DslDataType.DataKind.ModemMode.code(), 0L, modeBundles);
							retB=true;
						}else{
							retB=false;
						}
					}
					Log.e(tag, "adsl info --    发送消息更新数据　　　　----mode");
					return retB;
				}
			}
			public void requestRefresh() {

				this.ready = true;

			}
			/**
			 * Exceptions are caught here, so a mode failure never reaches the commander's
			 * IOException handling. A success clears changing, which resumes the paused pollers.
			 */
			@Override
			public void pollOnce() {
				if (ready) {
					ready = false;
					SenterLog.error(tag, "************************开始show  ");
					boolean retB = false;
					try {
						retB = fetchMode();
					} catch (InterruptedException ex) {
						ex.printStackTrace();
					} catch (IOException ex) {
						ex.printStackTrace();
					}
					if (!retB) {
						ready = true;
					} else {
						changing = false;
					}
					SenterLog.error(tag, "************************完成 show");
				}
			}
			@Override
			protected void onStop() {
				modeList.clear();
				modeBundles.clear();
				ready = true;
			}
			
		} // end of class ModePoller	

	/**
	 * One-shot reader of the WAN connection table from wan show. requestRefresh, run and onStop
	 * arm it, and each commander cycle drives it.
	 */
	private class PvcPoller extends PollerThread {

		boolean ready = true;

		/**
		 * A failed fetch re-arms the poller while reconnectCount is below 5 and counts a retry in
		 * DslDataType.changeRetry. At 5 or more it reinitialises the connection, clears changing and
		 * stays disarmed until requestRefresh. A successful fetch clears changing.
		 */
		@Override
		public void pollOnce() throws InterruptedException {

			if (ready) {
				ready = false;
				SenterLog.error(tag, "************************开始wan show");
				boolean retB = fetchPvc();
				// Example: starting from reconnectCount 0, five failures re-arm the poller and
				// raise the count to 5; the sixth failure resets it to 0 and reinitialises the
				// connection. Successes in between do not lower the count.
				if (!retB && reconnectCount < 5) {
					ready = true;
					reconnectCount++;
					DslDataType.changeRetry++;
				} else if (reconnectCount >= 5 && !retB) {
					reconnectCount = 0;
					changing = false;
					// initSocket runs on the commander thread. The commander is alive, so it is
					// not restarted, and the next cycle uses the new connection.
					initSocket();
					SenterLog.error(tag, "************************出现猫不向上返数重新初始化Socket%%%%%%%%%%%%%%%%");
				} else {
					changing = false;
				}
				SenterLog.error(tag, "********isChangePVCnow***********完成wan show" + changing);
			}

		}

		@Override
		protected void onStop() {
			pvcList.clear();
			pvcBundles.clear();
			ready = true;
			retryLimit = 3;
		}

		public void requestRefresh() {
			this.ready = true;
		}

		/**
		 * Unlike fetchMode, a successful parse is published even when it yields no rows. On
		 * IOException the list and bundles are emptied without a message, and false is returned.
		 */
		public boolean fetchPvc() throws InterruptedException {
			synchronized (lock) {
				Log.e(tag, "adsl info --    获取到与斥变量　　　　----PVC");
				boolean retB = false;
				try {
					retB = sendAndParse("wan show", "wan show", BroadcomPhyServer.pvcList, 0);
					SenterLog.error(tag, "mresultModemPvc.size()==" + pvcList.size() + "retB=" + retB);
					if (!retB) {
						pvcList.clear();
					} else {
						copyToBundles(pvcList, pvcBundles);						
						SenterLog.verbose("PVC--------", "mresultModemPvc" + String.valueOf(BroadcomPhyServer.pvcList));
						sendMessage(MSG_WHAT_BASE, DslDataType.DataKind.Pvc.code(), 0L, pvcBundles);
						retB = true;
					}
				} catch (IOException ex) {
					ex.printStackTrace();
					pvcList.clear();					
					copyToBundles(pvcList, pvcBundles);
				}
				Log.e(tag, "adsl info --    发送消息更新数据　　　　----PVC");
				return retB;
			}
		}
	}


}
