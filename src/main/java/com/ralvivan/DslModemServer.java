/*
 * Drives a DSL modem through a text command connection and reports what it sees to an Android
 * Handler. A worker thread started by connect runs run(), which resets state and calls initModem
 * to log in and start a clock thread and a commander thread. About every three seconds the
 * commander issues "wan show", "adsl info --stats" and "adsl info --Bits" through
 * sendCommandAndParse, and DslLogicFactory parsers turn each reply into rows of maps.
 * copyRowsToBundles turns those rows into Bundle lists, which postMessage sends as MSG_MODEM_DATA
 * with a DataKind code in arg1. handleBundle runs mode, PVC and factory-restore requests while
 * holding cmdLock, the same lock the pollers take, so their command sequences do not interleave
 * with polling.
 */
package com.ralvivan;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;

import com.ralvivan.DslDataType.DataKind;
import com.ralvivan.DslDataType.ErrorCode;
import com.ralvivan.DslDataType.EnumXdslOperations;
import com.ralvivan.DslDataType.ModeKey;
import com.ralvivan.DslDataType.BundleKey;
import com.ralvivan.DslDataType.KeyTables.ConditionKeys;
import com.ralvivan.DslDataType.KeyTables.ConditionKeys.ActivedIndexTable;
import com.ralvivan.DslLogicFactory.InfoId;
import com.ralvivan.support.util.SenterLog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class DslModemServer implements ModemCallback, Runnable {
	/**
	 * Assigned only by getInstance; the public constructor builds separate instances without
	 * touching it.
	 */
	private static DslModemServer instance;
	// 修改PVC的计时任务，每秒计数，20秒后停止计时
	 public class PvcChangeTimeout extends TimerTask {
		 @Override
		 public void run() {
			 // Shared with handleBundle, which resets it to 0 when changePvc returns true; ticks
			 // fire at 1, 2, … 20 seconds, and the tick at 20 stops the timer.
			 changeWaitSeconds++;
			 if (changeWaitSeconds>=20) {
				 
				 SenterLog.error("改PVC没有成功，想重启连接", "改PVC没有成功，想重启连接");
				 timer.cancel();
				 timer = null;
				 changeWaitSeconds = 0;
				 pvcChanging=false;
			}
			 SenterLog.error("修改PVC计时开始，————————————————", "修改PVC计时:" + changeWaitSeconds + "秒");
		 }
	 }
	/**
	 * Replaced with a fresh connection on every initModem; sendCommandAndParse and destroy copy it
	 * to a local before use.
	 */
	private ModemConnectionBase modemSocket;
	private Timer timer;
	private PvcChangeTimeout changeTimeoutTask;
	private int changeWaitSeconds = 0;
	private boolean pvcChanging=false;

	/**
	 * The what field of every message postMessage sends; receivers tell payloads apart by arg1, a
	 * DataKind code.
	 */
	public static final int MSG_MODEM_DATA = android.R.attr.cacheColorHint;
	private Handler handler;
	/******************* Constant Definition *******************/
	public static final int TYPE_TWO = 2;
	public static final int TYPE_FOUR = 4;

	/**
	 * 5 × 60 × 1000 = 300000 ms, that is five minutes.
	 */
	public static final long RESTART_INTERVAL_MS = 5 * 60 * 1000;
	
	private final String logTag = "BroadcomPhyServer";

	/**
	 * Raw reply of the last successful "adsl info --stats", written by sendCommandAndParse during
	 * ConditionPoller and re-parsed by PhyPoller and ErrorPoller without a second command.
	 */
	private static List<String> statsLines = null;
	private static boolean statsReady = false;
	
	/**
	 * Static parse targets, so they outlive any one instance; the constructor clears them. Each is
	 * paired with a Bundle list below.
	 */
	private static List<Map<String, Object>> conditionRows = new ArrayList<Map<String, Object>>();
	private static List<Map<String, Object>> paramRows = new ArrayList<Map<String, Object>>();
	private static List<Map<String, Object>> errorRows = new ArrayList<Map<String, Object>>();
	private static List<Map<String, Object>> bitsRows = new ArrayList<Map<String, Object>>();
	private static List<Map<String, Object>> pvcRows = new ArrayList<Map<String, Object>>();


	/**
	 * Held by the pollers and by changePvc, restoreDefault, deletePvc and addPvc for the whole of
	 * each command sequence.
	 */
	private Object cmdLock = new Object();
	private Object idleLock = new Object();

	/**
	 * Reset to 3 by PvcPoller.onStop.
	 */
	private static int pvcRetries = 3;
	/**
	 * Counts entries into showtime since run(); addActiveTimes writes it into the first condition
	 * bundle.
	 */
	private int activeCount = 0;
	
	/**
	 * These are the lists handed to receivers by queryBundles and as message objects.
	 * copyRowsToBundles clears and refills them in place under their own monitor, so a receiver
	 * keeps holding a list that later polls refill.
	 */
	private ArrayList<Bundle> paramBundles = new ArrayList<Bundle>();
	private ArrayList<Bundle> errorBundles = new ArrayList<Bundle>();
	private ArrayList<Bundle> bitsBundles = new ArrayList<Bundle>();
	private ArrayList<Bundle> conditionBundles = new ArrayList<Bundle>();
	private ArrayList<Bundle> pvcBundles = new ArrayList<Bundle>();


	/**
	 * None of these pollers is started as a thread; the commander calls their runOnce directly on
	 * its own thread. Only clockThread and commander get threads of their own, in initModem.
	 */
	private PhyPoller phyPoller = new PhyPoller();
	private ErrorPoller errorPoller = new ErrorPoller();
	private ConditionPoller conditionPoller = new ConditionPoller();
	private BitsPoller bitsPoller = new BitsPoller();
	
	private ModemCommander commander = new ModemCommander();
	private PvcPoller pvcPoller = new PvcPoller();
	
	private ClockThread clockThread = new ClockThread();



	/**
	 * 单线程初始化线程
	 */
	Thread workerThread = null;
	/**
	 * Set by changePvc; while true the commander polls only PVCs. PvcPoller clears it after a
	 * successful "wan show" or after its last retry.
	 */
	private boolean pvcModeChanging = false;
	
	/**
	 * The row lists are static, so rows left from an earlier instance are dropped here.
	 */
	public DslModemServer(Handler myHandler) {
		SenterLog.debug(logTag, "BroadcomPhyServer初始化");
		this.handler = myHandler;
		// 静态列表，清空上次残留的数据
		if (conditionRows != null) {
			conditionRows.clear();
		}
		if (paramRows != null) {
			paramRows.clear();
		}
		if (errorRows != null) {
			errorRows.clear();
		}
		if (bitsRows != null) {
			bitsRows.clear();
		}
		if (pvcRows != null) {
			pvcRows.clear();
		}

	}

	@Override
	public void connect() {
		// Starts a new login thread only when none is alive, so repeated connect calls during a
		// login do not start a second one.
		if (workerThread == null || !workerThread.isAlive()) {
			workerThread = new Thread(this, logTag + ".initSocket");
			workerThread.start();
		}
		
	}

	@Override
	public Boolean handleBundle(Bundle bundle) {
		pvcChanging=false;
		Boolean b;
		try {
			switch (EnumXdslOperations.valueOf(bundle
					.getString("EnumXdslOperations"))) {
			case ChangeModemMode:

				b = setModemMode(bundle.getString(ModeKey.KeyAimMode.name()));

				break;
			case ChangeModemPvc:{
				

				// Resets the shared retry counter, so PvcPoller gets its full set of "wan show"
				// attempts after this change.
				DslDataType.retryCount = 0;
				String oldvpi="-";
				String oldvci="-";
				String n = bundle.getString(BundleKey.Name.name());
				n=n.trim();
				String vpi = bundle.getString(BundleKey.Vpi.name());
				String vci = bundle.getString(BundleKey.Vci.name());
				// Finds the current VPI/VCI of the named PVC in the last "wan show" bundles; when
				// several match, the last one wins. If none matches, both stay "-" and changePvc
				// adds a new PVC instead of replacing one.
				for (int i = 0; i < pvcBundles.size(); i++) {
					String namTempString=(String) pvcBundles.get(i).get("name");
					if (n.equals(namTempString)) {
						
						oldvci=(String) pvcBundles.get(i).get("VCI");
						oldvpi=(String) pvcBundles.get(i).get("VPI");
						
					}
				}
				SenterLog.info("changeValue～～～～～～～～", "PVC设置"+oldvpi+"  /"+oldvci+"改为："+vpi+"/"+vci);
				//添加定时器，设置异常叫停
				timer = new Timer();
				changeTimeoutTask = new PvcChangeTimeout();
				timer.schedule(changeTimeoutTask, 1000, 1000);
				pvcChanging = changePvc(n, oldvpi,oldvci,vpi,vci);
				if (pvcChanging) {
					if (timer != null) {
						timer.cancel();
						timer = null;
						changeWaitSeconds = 0;
					}
				}
				b = pvcChanging;
				break;
				}

			case Restorede:
				 b = restoreDefault();
				 break;
				

			default:
				b = false;
				break;
			}

		} catch (Exception e) {// 错误命令或解析错误
			b = false;
		}

		return b;
	}



	/**
	 * Also synchronized on the server itself. The wait is raised to at least 500 ms, so 200
	 * becomes 500. Returns true only when the reply is non-empty, has no "Could not run command
	 * due to lock failure" line, and its first line is not blank; only then has the parser filled
	 * listShowRes. A failed attempt leaves listShowRes as it was.
	 */
	private synchronized boolean sendCommandAndParse(String strModemCmd,
			String OpenParseWindowKind, List<Map<String, Object>> listShowRes,
			int iDelay) throws InterruptedException, IOException {

		boolean z = false;
		boolean bRet = false;
		if (iDelay < 500) {// 等待时间至少500毫秒
			iDelay = 500;
		}

		if (modemSocket != null) {
			ModemConnectionBase modemSoket_temp = modemSocket;
			if (Thread.interrupted()) {// 已中断则恢复中断标志，不发送命令
				Thread.currentThread().interrupt();
			} else {
				List<String> receivedStringList = modemSoket_temp.sendCommand(
						strModemCmd, iDelay);
				if (receivedStringList != null) {
					SenterLog.info(logTag,
							"handleInteractiveData:receivedStringList.size() = "
									+ receivedStringList.size());

					if (receivedStringList.size() > 0
							&& !receivedStringList
									.contains("Could not run command due to lock failure")
							&& !receivedStringList.get(0).trim().equals("")) {
						DslLogicFactory.getLogicByOrder(OpenParseWindowKind,
								listShowRes).parse(receivedStringList);
						// Keeps the raw stats reply for PhyPoller and ErrorPoller.
						if (strModemCmd.equals("adsl info --stats")) {
							statsLines = receivedStringList;
						}
						bRet = true;
					}
					z = bRet;
				}
			}
		}
		return z;
	}


	/**
	 * Each map becomes one Bundle holding string values; a value that is not a String throws
	 * ClassCastException, which is caught, so that key is left out. A null row list leaves the
	 * target empty.
	 */
	private void copyRowsToBundles(List<Map<String, Object>> lm, List<Bundle> lb) {
		if (lb != null) {
			synchronized (lb) {
				lb.clear();
				if (lm != null) {
					for (Map<String, Object> map : lm) {
						Bundle b = new Bundle();
						for (Map.Entry<String, Object> e : map.entrySet()) {
							try {
								b.putString(e.getKey(), (String) e.getValue());
							} catch (Exception ex) {
								ex.printStackTrace();
							}
						}
						lb.add(b);
					}
				}
			}
		}
	}

	/**
	 * Name must look like "prefix-N" and is mapped to service index N-1, so "pvc-3" becomes atm2.
	 * A name without "-", or with a non-number after it, throws out to handleBundle, which returns
	 * false. Replacing old 0/35 with 8/35 on "pvc-2" sends, in order: "wan delete service atm1",
	 * "wan delete interface atm 0.0.35", "wan add interface atm 0.8.35 --linktype eoa", "wan add
	 * service atm1/0_8_35 --protocol bridge".
	 */
	private Boolean changePvc(String Name,String Oldvpi,String Oldvci, String Vpi, String Vci)
			throws InterruptedException {
		synchronized (cmdLock) {
		if (Name == null || Vpi == null || Vci == null 
				|| Name.length()==0 || Vpi.length() == 0 || Vci.length() == 0) {
			return false;
		}
		if (!isDigits(Vpi) || !isDigits(Vci)) {
			return false;
		}
		String[] ar = Name.split("-");
		int serviceIndex = Integer.parseInt(ar[1]);
		serviceIndex -= 1;
		String cmdSend2Modem = "";
		if (Oldvpi.equals("-")&&Oldvci.equals("-")) {//新增
			cmdSend2Modem = "wan add interface atm 0."+Vpi+"."+Vci +" --linktype eoa";
		}else{
			cmdSend2Modem = "wan delete service "+"atm"+serviceIndex ;
			SenterLog.info("doOperationChangePvc$$$$$$$$$", "cmdSend2Modem"+cmdSend2Modem);

		}
	
		boolean retBoolean = false;
		try {
			if (!Oldvpi.equals("-")&&!Oldvci.equals("-")) {
				modemSocket.sendCommand(cmdSend2Modem, 1000);
				cmdSend2Modem = "wan delete interface "+ "atm 0."+Oldvpi+"."+Oldvci;
				modemSocket.sendCommand(cmdSend2Modem, 1000);
				SenterLog.info("doOperationChangePvc$$$$$$$$$", "cmdSend2Modem"+cmdSend2Modem);

				cmdSend2Modem = "wan add interface atm 0."+Vpi+"."+Vci +" --linktype eoa";
			}
			modemSocket.sendCommand(cmdSend2Modem, 1000);
			SenterLog.info("doOperationChangePvc$$$$$$$$$", "cmdSend2Modem"+cmdSend2Modem);

			cmdSend2Modem = "wan add service atm"+serviceIndex+"/0_"+Vpi+"_"+Vci+" --protocol bridge";
			 List<String> receivedStringList2 = modemSocket.sendCommand(cmdSend2Modem, 1000);
				SenterLog.info("doOperationChangePvc$$$$$$$$$", "cmdSend2Modem"+cmdSend2Modem);

			// Success depends only on a non-null reply to the final "wan add service"; replies to
			// the earlier commands are not checked.
			if (receivedStringList2 != null) {
				retBoolean = true;
				SenterLog.info("doOperationChangePvc$$$$$$$$$", "PVC设置结果PVC设置成功");

			}else{
				SenterLog.info("doOperationChangePvc$$$$$$$$$", "PVC设置结果PVC设置失　败");

			}
		} catch (IOException e1) {
			e1.printStackTrace();
		}
		// After a one-second pause, the flag limits the commander to PVC polling and
		// requestRefresh makes the next PvcPoller.runOnce run "wan show".
		Thread.sleep(1000);
		pvcModeChanging = true;
		pvcPoller.requestRefresh();	
		SenterLog.info("doOperationChangePvc$$$$$$$$$", "cmdSend2Modem"+cmdSend2Modem);

		return retBoolean;
		}
	}
	//恢复出厂设置
	private Boolean restoreDefault() throws InterruptedException {
		synchronized (cmdLock) {
		boolean retBoolean = false;
		String strCmd2Modem = "restoredefault";
		
		try {
			modemSocket.sendCommand(strCmd2Modem, 10000);
			retBoolean=true;
			Thread.sleep(60000);
			initModem();
			pvcPoller.requestRefresh();	
		} catch (IOException e) {
			e.printStackTrace();
		} 
		
		
		return retBoolean;
		}
	}
	// 删除PVC：先删除service，再删除interface
	private Boolean deletePvc(String Name,String Oldvpi,String Oldvci)
			throws InterruptedException {
		synchronized (cmdLock) {
		if (Name == null) {
			return false;
		}
		String[] ar = Name.split("-");
		int serviceIndex = Integer.parseInt(ar[1]);
		serviceIndex -= 1;
		String cmdSend2Modem = "wan delete service "+"atm"+serviceIndex ;

		boolean retBoolean = false;
		try {
			modemSocket.sendCommand(cmdSend2Modem, 3000);
			cmdSend2Modem = "wan delete interface "+ "atm 0."+Oldvpi+"."+Oldvci;
			modemSocket.sendCommand(cmdSend2Modem, 3000);
			
		} catch (IOException e1) {
			e1.printStackTrace();
		}
		pvcPoller.requestRefresh();	
		SenterLog.info("doOperationChangePvc$$$$$$$$$", "cmdSend2Modem"+cmdSend2Modem);

		return retBoolean;
		}
	}
	// 新增PVC：先添加interface，再添加service
	private Boolean addPvc(String Name,String Vpi,String Vci)
			throws InterruptedException {
		synchronized (cmdLock) {//新增
		if (Name == null) {
			return false;
		}
		if (!isDigits(Vpi) || !isDigits(Vci)) {
			return false;
		}
			String[] ar = Name.split("-");
			int serviceIndex = Integer.parseInt(ar[1]);
			serviceIndex -= 1;
			String cmdSend2Modem = "wan add interface atm 0."+Vpi+"."+Vci +" --linktype eoa";
		
		boolean retBoolean = false;
		try {
			cmdSend2Modem = "wan add interface atm 0."+Vpi+"."+Vci +" --linktype eoa";
			modemSocket.sendCommand(cmdSend2Modem, 3000);
			cmdSend2Modem = "wan add service atm"+serviceIndex+"/0_"+Vpi+"_"+Vci+" --protocol bridge";
			 List<String> receivedStringList2 = modemSocket.sendCommand(cmdSend2Modem, 3000);
			if (receivedStringList2 != null) {
				retBoolean = true;
				SenterLog.info("doOperationChangePvc$$$$$$$$$", "PVC设置结果PVC设置成功");

			}else{
				SenterLog.info("doOperationChangePvc$$$$$$$$$", "PVC设置结果PVC设置失　败");

			}
		} catch (IOException e1) {
			e1.printStackTrace();
		}
		pvcPoller.requestRefresh();	
		SenterLog.info("doOperationChangePvc$$$$$$$$$", "cmdSend2Modem"+cmdSend2Modem);

		return retBoolean;
		}
	}
	
	/**
	 * Accepts only ASCII 0–9, so "35" passes while "", "-1" and "3.5" fail. Values stay strings
	 * and are never parsed, so long inputs cannot overflow.
	 */
	private static boolean isDigits(String s) {
		if (s == null || s.length() == 0) {
			return false;
		}
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			if (c < '0' || c > '9') {
				return false;
			}
		}
		return true;
	}

	/**
	 * Any mode string containing the Multimode key name selects "--mod a"; every other value
	 * selects "--mod pm". Returns true once the command is sent, without checking the reply.
	 */
	private Boolean setModemMode(String ModemMode) throws InterruptedException {

		if (ModemMode == null) {
			return false;
		}

		String strCmd2Modem = "";
		boolean retBoolean = false;
		if (ModemMode.contains(ModeKey.Multimode.name())) {// 小写adsl configure --mod a
			strCmd2Modem = "adsl configure --mod a";
		} else {//大写 adsl configure --mod pm
			strCmd2Modem = "adsl configure --mod pm";
		}

		try {
			modemSocket.sendCommand(strCmd2Modem, 1000);
			retBoolean = true;
		} catch (IOException e) {
			e.printStackTrace();
			retBoolean = false;
		}

		return retBoolean;
	}

	@Override
	public ArrayList<Bundle> queryBundles(DataKind kind) {
		ArrayList<Bundle> list = null;
		if (kind == null) {
			return null;
		}
		switch (kind) {
		case Condtion:
			if (!conditionBundles.isEmpty()) {
				list = conditionBundles;
			}
			break;
		case Params:
			if (!paramBundles.isEmpty()) {
				list = paramBundles;
			}
			break;
		case ErrorStatistics:
			if (!errorBundles.isEmpty()) {
				list = errorBundles;
			}
			break;
		case ChannelBits:
			if (!bitsBundles.isEmpty()) {
				list = bitsBundles;
			}
			break;
		case Pvc:
			list = pvcBundles;

			break;
		default:
			break;
		}
		return list;
	}

	@Override
	public void destroy() {
		SenterLog.debug(logTag, "closeServer");
		if ((workerThread != null) && (!workerThread.isInterrupted())) {
			workerThread.interrupt();
			workerThread = null;
		}
		if (clockThread != null) {
			clockThread.stopThread();
		}

		if (commander != null) {
			commander.stopThread();
		}

		ModemConnectionBase tempSocket = modemSocket;
		if (tempSocket != null) {
			try {
				tempSocket.sendCommand("quit", 500);
			} catch (InterruptedException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
			tempSocket.destroy();
		}
	}

	/**
	 * Posts InitJustStart, then builds a new connection and logs in. A failed login posts
	 * InitError with the exception as a bundle list, and an interrupt returns false without any
	 * report. On success it posts InitSuccess and starts the clock and commander threads that are
	 * not already running.
	 */
	public boolean initModem() {
		postMessage(MSG_MODEM_DATA, DataKind.Report.code(),
				ErrorCode.InitJustStart.code(), null);
		modemSocket = ModemConnectionBase.create("Broadcom");
		modemSocket.destroy();
		boolean b;
		try {
			b = modemSocket.connect();
		} catch (InterruptedException e1) {
			e1.printStackTrace();
			SenterLog.debug(logTag, "initSocket:PhyServer初始化线程检测到Interrupt，退出");
			return false;
		} catch (Exception e2) {
			b = false;
		}
		if (!b) {
			postMessage(MSG_MODEM_DATA, DataKind.Report.code(),
					ErrorCode.InitError.code(), new XdslException("Login fault",
							"").toBundleList());
			modemSocket.destroy();
			return false;
		}
		if (modemSocket == null) {
			postMessage(MSG_MODEM_DATA,
					DataKind.Report.code(), ErrorCode.InitError.code(),
					new XdslException("Xdsl init fault,reason unknown", "")
							.toBundleList());
			return false;
		} else {
			postMessage(MSG_MODEM_DATA, DataKind.Report.code(),
					ErrorCode.InitSuccess.code(), null);
			if (!clockThread.isRunning()) {
				clockThread.startThread();
			}
			if (!commander.isRunning()) {
				commander.startThread();
			}
		}
		return true;
	}

	/**
	 * 延迟500毫秒把消息发给handler
	 */
	private void postMessage(long what, long arg1, long arg2, Object obj) {
		if (handler != null) {
			Message msg = handler.obtainMessage((int) what, (int) arg1,
					(int) arg2, obj);
			handler.sendMessageDelayed(msg, 500);
		}
	}

	@Override
	public void run() {
		DslLogicFactory.reset();
		
		commander.firstRun = true;
		commander.modeChanged = true;
		commander.lastMode = false;
		pvcPoller.pending = true;
		activeCount = 0;

		pvcPoller.onStop();
		conditionPoller.onStop();
		bitsPoller.onStop();
		phyPoller.onStop();
		initModem();
	}

	@Override
	public void setHandler(Handler lisener) {
		this.handler = lisener;
		getInstance(lisener, modemSocket);
	}

	/**
	 * Builds the instance only once, but resets the DslLogicFactory parsers on every call.
	 */
	public static DslModemServer getInstance(Handler myHandler,
			ModemConnectionBase mSocket) {
		if (instance == null) {
			instance = new DslModemServer(myHandler);
		}
		DslLogicFactory.reset();
		return instance;
	}

	// 复制数据并在第一条记录中写入激活次数
	private void addActiveTimes(List<Map<String, Object>> lm,
			List<Bundle> lb) {
		if (lb != null) {
			copyRowsToBundles(lm, lb);
			if (lb.size()==0) {
				Log.v(logTag, "LB.SIZE  =   0((((((((((((((((");
				return;
			}
			if (lb.get(0)!=null) {
				String StrKeyActiviedTimes = ConditionKeys.activedKeys[ActivedIndexTable.idActivedTimes
						.ordinal()];
				lb.get(0).putString(StrKeyActiviedTimes,
						String.valueOf(activeCount));
			}
		}
	}
	 /**
	  * About once per second posts the milliseconds since start as DataKind.Time in arg2.
	  * startThread stops any earlier thread and zeroes startTime, so a restart counts from zero
	  * again.
	  */
	 private class ClockThread extends PollingTask {

			long startTime;
			long elapsedMs = new Long(0L);

			public ClockThread() {
				super();
				intervalMs = 1000;
				tag = "ThreadModemClock";
			}

			@Override
			public void runOnce() throws InterruptedException {
				// Zero marks "not started yet", so the first runOnce after startThread fixes the
				// start point.
				if (startTime == 0) {
					startTime = SystemClock.elapsedRealtime();
				}
				waitInterval();
				Long timeNow = SystemClock.elapsedRealtime();
				elapsedMs = timeNow - startTime;
				postMessage(MSG_MODEM_DATA, DataKind.Time.code(),
						elapsedMs, null);

			}

			@Override
			public boolean stopThread() {
				return super.stopThread();
			}

			@Override
			public Thread startThread() {
				stopThread();
				startTime = 0;
				return super.startThread();
			}
		}
	/**
	 * Each cycle waits out the 3 s interval, runs the first-cycle polls if they are still due,
	 * waits again, and polls PVCs. Unless a PVC change is in progress it then polls condition,
	 * parameters, errors and bits, in that order. Condition comes before parameters and errors
	 * because those two parse the stats reply that the condition poll fetches.
	 */
	private class ModemCommander extends PollingTask {

		boolean lastMode = false;
		boolean firstRun = true;
		boolean modeChanged = true;

		public ModemCommander() {
			super();
			intervalMs = 3000;
			tag = "ModemCommander";
		}

		@Override
		public void runOnce() throws InterruptedException {
			runCycle();
		}

		public void runCycle() throws InterruptedException {
			try {
					waitInterval();
					SenterLog.error(tag, "Modem Dsl Pvc runonceall");
					runFirstCycle();
					waitInterval();

					pvcPoller.runOnce();
					
					// 修改PVC期间只查询PVC
					if (!pvcModeChanging) {
						
					
					conditionPoller.runOnce();

					ModemConditionInfo modemCondition = (ModemConditionInfo) DslLogicFactory
							.getLogicByOrder("BROADCOM_COMM_DSL_MODEM_CONDITION", conditionRows);

					// Counts only off-to-on edges: a showtime sequence of false, true, true,
					// false, true adds 2.
					boolean currentMode = modemCondition.isShowtime();
					if (currentMode != lastMode) {
						modeChanged = true;
						if (currentMode) {
							activeCount++;
							SenterLog.error(tag, "激活次数加1");
						}
						lastMode = currentMode;
					}

					SenterLog.error(tag, "Modem Dsl Config");
					phyPoller.runOnce();
					SenterLog.error(tag, "Modem Dsl Param");
					errorPoller.runOnce();
					SenterLog.error(tag, "Modem Dsl ErrorCode");
					bitsPoller.runOnce();
					SenterLog.error(tag, "Modem Dsl ChannelBit");
				}
			} catch (IOException e) {
				e.printStackTrace();
				pvcRows.clear();
				if (!Thread.currentThread().isInterrupted()) {
					postMessage(MSG_MODEM_DATA,
							DataKind.Report.code(), ErrorCode.RunningError.code(),
							new XdslException("Running Error detected", e)
									.toBundleList());
				}

				// 连接错误时结束本线程
				Thread.currentThread().interrupt();
			}

		}

		/**
		 * Condition is polled before parameters because PhyPoller parses the stats reply that this
		 * poll stores. A line already in showtime at startup counts as one activation.
		 */
		private void runFirstCycle() throws InterruptedException, IOException {
			if (firstRun) {// 第一次不等待间隔
				conditionPoller.runOnce();
				phyPoller.runOnce();
				pvcPoller.runOnce();
				ModemConditionInfo modemCondition = (ModemConditionInfo) DslLogicFactory
						.getLogicByOrder("BROADCOM_COMM_DSL_MODEM_CONDITION", conditionRows);
				boolean currentMode = modemCondition.isShowtime();
				lastMode = currentMode;
				if (currentMode) {
					activeCount++;
					SenterLog.error(tag + "第一次", "激活次数加1");
				}
				errorPoller.runOnce();
				bitsPoller.runOnce();

				firstRun = false;
			}
		}

		@Override
		protected void onStop() {
			phyPoller.onStop();
			errorPoller.onStop();
			bitsPoller.onStop();
			pvcPoller.onStop();
			bitsPoller.onStop();
		}
	}

	/**
	 * Base for the looping workers. run repeats runOnce until the thread is interrupted. An
	 * InterruptedException stops the loop and calls onStop, while an IOException is only logged
	 * and the loop continues.
	 */
	abstract class PollingTask implements Runnable {
		protected String tag = "BroadcomModemAbstrace";
		protected long intervalMs = 5000;
		long lastRunTime = 0;
		public Thread thread = null;
		ArrayList<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
		ArrayList<Bundle> bundles = new ArrayList<Bundle>();

		// 线程中循环执行runOnce，直到被中断
		@Override
		public void run() {
			SenterLog.debug(tag, tag + "is Startings now");
			while (!Thread.currentThread().isInterrupted()) {
				try {
					if (!Thread.currentThread().isInterrupted()) {
						SenterLog.error(tag, tag + "::runOnce");
						runOnce();
					} else {
						SenterLog.error(tag, tag + "::run isInterrupted，退出");
						onStop();
						return;
					}
				} catch (InterruptedException e) {
					e.printStackTrace();
					SenterLog.error(tag, tag + "::run 收到中止线程的信号，退出");
					onStop();
					return;
				} catch (IOException e) {
					e.printStackTrace();
					SenterLog.error(tag, tag + "::run 异常 " + e.getMessage());
				}
			}
			onStop();
			SenterLog.error(tag, tag + "::run 执行完毕，退出");

		}

		abstract public void runOnce() throws InterruptedException, IOException;

		protected void onStop() {
		};

		/**
		 * Sleeps the part of intervalMs not yet used since the last call, by wall-clock time. With
		 * an interval of 3000 and a last run 1200 ms ago it sleeps 1800 ms, and the first call,
		 * with lastRunTime 0, does not sleep. An interrupt before or after the sleep throws
		 * InterruptedException, as Thread.sleep does during it.
		 */
		protected void waitInterval() throws InterruptedException {
			if (Thread.currentThread().isInterrupted()) {
				throw new InterruptedException();
			}
			long timeNow = new Date().getTime();
			long timeSub = timeNow - lastRunTime;
			if (timeSub < intervalMs) {
				Thread.sleep(intervalMs - timeSub);
			}
			lastRunTime = new Date().getTime();
			if (Thread.currentThread().isInterrupted()) {
				throw new InterruptedException();
			}
		}

		/**
		 * These send at once, unlike postMessage, which delays by 500 ms.
		 */
		protected void sendEmptyMessage(int iWhat) {
			if (handler != null) {
				Message msg = handler.obtainMessage(iWhat);
				handler.sendMessage(msg);
			}
		}

		protected void sendMessageWithObject(int iWhat, Object object) {
			if (handler != null) {
				Message msg = handler.obtainMessage(iWhat, object);
				handler.sendMessage(msg);
			}
		}

		protected void sendMessageWithArgs(int iWhat, int arg1, int arg2,
				Object object) {
			if (handler != null) {
				Message msg = handler.obtainMessage(iWhat, object);
				handler.sendMessage(msg);
			}
		}

		/**
		 * Starts a thread only if none is alive and returns whichever thread is current. The new
		 * Exception is printed only to log the caller's stack.
		 */
		public Thread startThread() {
			SenterLog.error(tag, tag + "::runAsThread");
			new Exception().printStackTrace();
			if (!isRunning()) {
				thread = new Thread(this, tag);
				thread.start();
			}
			return thread;
		}

		public boolean isRunning() {
			boolean retBoolean = false;
			if ((thread != null) && (thread.isAlive())) {
				retBoolean = true;
			}
			return retBoolean;
		}

		/**
		 * Only interrupts; it does not wait for the thread to end and returns true in every case.
		 */
		public boolean stopThread() {
			SenterLog.error(tag, tag + "::StopThisThread as below");
			new Exception().printStackTrace();
			if ((thread != null) && (thread.isAlive())) {
				thread.interrupt();
			}
			return true;
		}

		public ArrayList<Bundle> getBundles() {
			return bundles;
		}
	}

	/**
	 * 由ModemCommander调用，pending为true时执行一次wan show，失败时重试至多5次
	 */
	private class PvcPoller extends PollingTask {
		private long pvcIntervalMs = 10000;

		private PvcPoller() {
			super();
		}

		boolean pending = true;

		@Override
		public void runOnce() throws InterruptedException {
			if (pending) {
				pending = false;
				waitInterval();
				SenterLog.error(tag, "************************开始wan show");
				
				boolean b = queryPvc();

				// DslDataType.retryCount is shared and reset to 0 by handleBundle. Failures at
				// counts 0 to 4 each schedule another try, so wan show runs up to six times. A
				// success, or the last failed try, clears pvcModeChanging.
				if (b || DslDataType.retryCount >= 5) {
					pvcModeChanging = false;
				} else {
					// 再尝试
					pending = true;
					DslDataType.retryCount++;
				}
				SenterLog.error(tag, "************************完成wan show");
			}
		}

		@Override
		protected void onStop() {
			pvcRows.clear();
			pvcBundles.clear();
			pending = true;
			pvcRetries = 3;
		}

		/**
		 * Succeeds only when the reply parses and yields at least one PVC row; it then refreshes
		 * pvcBundles and posts them as DataKind.Pvc. A failed parse clears the rows but keeps the
		 * last bundles, while an IOException clears both.
		 */
		public boolean queryPvc() throws InterruptedException {
			synchronized (cmdLock) {

			
			boolean retB = false;
			try {
				retB = sendCommandAndParse("wan show", "wan show", pvcRows, 2000);
				SenterLog.error(tag, "mresultModemPvc.size()==" + pvcRows.size());

				if (!retB) {
					pvcRows.clear();
				} else {
					if (pvcRows.size() != 0) {

						copyRowsToBundles(pvcRows, pvcBundles);
						SenterLog.info("PVC--------",

						"mresultModemPvc" + String.valueOf(pvcRows));

						postMessage(MSG_MODEM_DATA, DataKind.Pvc.code(),
								0, pvcBundles);

						retB = true;
					} else {
						retB = false;
					}
				}
			} catch (IOException e) {
				e.printStackTrace();
				pvcRows.clear();
				copyRowsToBundles(pvcRows, pvcBundles);
			}
			return retB;
			}
		}
		public void requestRefresh() {
			pending = true;
		}
	}

	/**
	 * Sends no command of its own; it parses the stored stats reply into parameter rows and posts
	 * them as DataKind.Params.
	 */
	public class PhyPoller extends PollingTask {
		public PhyPoller() {
			super();
		}

		@Override
		public void runOnce() throws InterruptedException, IOException {
			synchronized (cmdLock) {
				// statsLines is only assigned by a successful "adsl info --stats" in
				// sendCommandAndParse, so ConditionPoller must run before this poller in each
				// cycle; until one succeeded there is nothing to parse. The check skips parsing
				// when any reply line is empty, not only when the whole reply is empty.
				if (statsLines == null || statsLines.contains("Could not run command due to lock failure")
						|| statsLines.contains("")) {
					return;
				}
				SenterLog.error(tag, "PHY开始解析－－－－－0");
				DslLogicFactory.getLogicByOrder("adsl info --stats", paramRows)
						.parse(statsLines);

				SenterLog.error(tag, "PHY开始解析－－－－－1");
				copyRowsToBundles(paramRows, paramBundles);
				SenterLog.error(tag, "PHY开始解析－－－－－2");
				postMessage(MSG_MODEM_DATA, DataKind.Params
						.code(), 0, paramBundles);
				SenterLog.error(tag, "PHY开始解析－－－－－3");
			}
		}

		@Override
		protected void onStop() {
			paramRows.clear();
			paramBundles.clear();
		}
	}

	/**
	 * Re-parses the stored stats reply with the error-counter parser on every call and posts the
	 * result as DataKind.ErrorStatistics.
	 */
	public class ErrorPoller extends PollingTask {
		public ErrorPoller() {
			super();
		}

		@Override
		public void runOnce() throws InterruptedException, IOException {
			synchronized (cmdLock) {
			SenterLog.error(tag, "Err开始解析－－－－－0");
			DslLogicFactory.getLogicByOrder("BROADCOM_COMM_DSL_ERR", errorRows)
			.parse(statsLines);
			SenterLog.error(tag, "Err开始解析－－－－－２");
			copyRowsToBundles(errorRows, errorBundles);
			SenterLog.error(tag, "Err开始解析－－－－－３");
			postMessage(MSG_MODEM_DATA, DataKind.ErrorStatistics
					.code(), 0, errorBundles);
			SenterLog.error(tag, "Err开始解析－－－－－４");
			}
		}

		@Override
		protected void onStop() {
			errorRows.clear();
			errorBundles.clear();
		}
	}

	/**
	 * The only poller that sends "adsl info --stats". On success, sendCommandAndParse also stores
	 * the reply for PhyPoller and ErrorPoller. On failure the rows are cleared but the last
	 * condition bundles stay, and nothing is posted.
	 */
	public class ConditionPoller extends PollingTask {
		public ConditionPoller() {
			super();
		}

		@Override
		public void runOnce() throws InterruptedException, IOException {
			synchronized (cmdLock) {
			if (sendCommandAndParse("adsl info --stats",
					"BROADCOM_COMM_DSL_MODEM_CONDITION", conditionRows, 2000)) {

				SenterLog.error(tag, "cONFIG开始－－－－－0");
				addActiveTimes(conditionRows, conditionBundles);
				SenterLog.error(tag, "cONFIG开始－－－－－1");
				sendConditionUpdate();
			} else {
				Log.e(tag, "adsl info --stats    命令没有收到猫的返回数据！");
			conditionRows.clear();
			}
			}
		}

		public void sendConditionUpdate() {
			postMessage(MSG_MODEM_DATA, DataKind.Condtion
					.code(), 0, conditionBundles);
		}

		@Override
		protected void onStop() {
			conditionRows.clear();
			conditionBundles.clear();
		}
	}

	/**
	 * Waits out its own interval, which stays at the 5000 ms default, then asks for the bit map
	 * only while the condition parser reports showtime. The bundles are posted every call, even
	 * when they are empty or unchanged.
	 */
	public class BitsPoller extends PollingTask {
		public BitsPoller() {
			super();
		}

		@Override
		public void runOnce() throws InterruptedException, IOException {
			synchronized (cmdLock) {
			waitInterval();
			ModemConditionInfo modemCondition = (ModemConditionInfo) DslLogicFactory
					.getLogicById(InfoId.idDslConfig);
			BitsInfo bitsInfo = (BitsInfo) DslLogicFactory
					.getLogicByOrder("adsl info --Bits", bitsRows);

			if (modemCondition != null) {
				// Outside showtime the rows and bundles are emptied, so the posted empty list
				// tells receivers to drop the old bit map; a failed command in showtime does the
				// same.
				if (modemCondition.isShowtime()) {
					if (sendCommandAndParse("adsl info --Bits", "adsl info --Bits",
							bitsRows, 1000)) {
						SenterLog.error(tag,
								"^^^^^^^^^^^^^^^^^^^^^^^^\u53d1\u9001\u8fc7\u8981BIT\u56fe\u7684\u547d\u4ee4\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026");

					} else {
						SenterLog.error(
								tag,
								"^^^^^^^^^^^^^^^^^^^^^^^^\u8981BIT\u56fe\u7684\u547d\u4ee4\u6ca1\u6709\u53d1\u9001\u6210\u529f\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026");
						bitsRows.clear();

					}
					copyRowsToBundles(bitsRows, bitsBundles);
				} else {
					bitsRows.clear();
					copyRowsToBundles(bitsRows, bitsBundles);
				}
			}
			postMessage(MSG_MODEM_DATA, DataKind.ChannelBits
					.code(), 0, bitsBundles);// bitsBundles 可能为空
			}
		}

		@Override
		protected void onStop() {
			bitsRows.clear();
			bitsBundles.clear();
		}
	}


}
