/*
 * Single entry point for other modules to bring the xDSL service up, read data from it and shut it
 * down. start2 saves the Ethernet state and applies a fixed static address with the card powered
 * on, then blocks in Worker.connect until the modem is found, a driver is connected and a settle
 * delay has passed; stop disconnects and puts the saved network state back. Worker keeps an IDLE,
 * STARTING or RUNNING state in an AtomicReference, and both query and incoming driver messages are
 * served only while it is RUNNING. Driver messages arrive on a HandlerThread and reach
 * DataListener, which dispatches them by data kind and calls stop on init or running errors.
 */
package com.ralvivan;

import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;

import com.ralvivan.DslDataType.DataKind;
import com.ralvivan.DslDataType.ErrorCode;
import com.ralvivan.support.openapi.StNetCfgInfo;
import com.ralvivan.support.openapi.StNetMnger;
import com.ralvivan.support.util.SenterLog;
import com.ralvivan.support.util.SystemProperties;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * 
 * @Title: XdslManager.java 
 * @Package com.ralvivan 
 * @Description: 模块总接口 -- 供其他软件模块调用。
 * 
 */
public final class XdslManager{
	/**
	 * Three fixed instances compared by reference, standing in for an enum.
	 */
	public static final class State {
		public static final State IDLE = new State();
		public static final State STARTING = new State();
		public static final State RUNNING = new State();
	}

	private static final String TAG = "InnerXdslManager";
	/**
	 * Created lazily without a lock.
	 */
	private static XdslManager mInstance = null;
	
	AdNetState adState = new AdNetState();
	DataListener listener = new DataListener();
	boolean enabled = false;
	/**
	 * Built with the manager, so its HandlerThread starts as soon as getInstance first creates the
	 * instance.
	 */
	Worker worker = new Worker();

	private XdslManager() {

	}

	/**
	 * @Title: getInstance 
	 * @Description: 静态获取本类的实例
	 * @param @return
	 * @return
	 */
	public static XdslManager getInstance() {
		if(null == mInstance){
			mInstance = new XdslManager();
		}
		return mInstance;
	}
	
	/**
	 * @Title: start2 
	 * @Description: 开启本模块的服务
	 * @param @return
	 * @return boolean
	 * @throws InterruptedException 
	 */
	public synchronized boolean start2() throws InterruptedException {
		worker.setListener(listener);
		// Network setup comes before connect because the modem search waits for the card to be up.
		adState.apply();
		boolean ret = worker.connect();
		// True only if the worker reached RUNNING; this can block well over a minute (up to 60 s
		// of search plus a 20 or 30 s settle).
		return ret;
	}
	
	/**
	 * @Title: query 
	 * @Description: 可有获取当前所需要查询的数据
	 * @param @param dataKind
	 * @param @return
	 * @return List<Bundle>
	 */
	public List<Bundle> query(DataKind dataKind) {
	    synchronized (this) {
			// Null when the worker is not RUNNING; an empty list when the driver returned null or
			// threw.
			return worker.queryData(dataKind);
	    }
	}

	/**
	 * @Title: stop 
	 * @Description: 停止本模块的服务
	 * @param 
	 * @return void
	 */
	public void stop() {
		// Not synchronized with start2; disconnect returns after about a second while the driver
		// is torn down on its own thread, and then the saved network state is restored.
		worker.disconnect();
		adState.restore();
	}
	
	/**
	 * @Title: getState 
	 * @Description: 获取本数模块的状态
	 * @param @return
	 * @return State
	 */
	public State getState() {
		return worker.getState();
	}	

	private interface Listener {
		void onResult(long[] method, List<Bundle> lb);
	}	

	private class DataListener implements Listener {

		@Override
		public void onResult(long[] methodIds, List<Bundle> lb) {
			// methodIds arrive from the handler as {arg1, arg2}: the first is a DataKind code, the
			// second extra data used only by Time (a time value) and Report (an error code).
			if (methodIds == null) {
				return;
			}
			
			if (methodIds.length == 0) {
				return;
			}

			long method = methodIds[0];

			if (method == DataKind.Time.code()) {
				if (methodIds.length >= 2) {
					onTime((int) methodIds[1]);
				}
			} else if (method == DataKind.Condtion.code()) {
				onCondition(lb);
			} else if (method == DataKind.Params.code()) {
				onParams(lb);
			} else if (method == DataKind.ErrorStatistics.code()) {
				onErrorStatistics(lb);
			} else if (method == DataKind.ChannelBits.code()) {
				onChannelBits(lb);
			} else if (method == DataKind.Pvc.code()) {
				onPvc(lb);
			} else if (method == DataKind.Report.code()) {
				if (methodIds.length >= 2) {
					onError((int) methodIds[1], lb);
				}
			} else if (method == DataKind.ModemMode.code()) {
				onModemMode(lb);
			} else if (method == DataKind.PbParam.code()){
				onPbParam(lb);
			} else if (method == DataKind.SNRinfo.code()){
				onSnrInfo(lb);
			} else if (method == DataKind.DsLAN.code()){
				onDsLAN(lb);
			}
		}

		protected void onTime(int time) {
		}

		protected void onCondition(List<Bundle> lb) {

		}

		protected void onParams(List<Bundle> lb) {

		}

		protected void onErrorStatistics(List<Bundle> lb) {

		}

		protected void onChannelBits(List<Bundle> lb) {

		}

		protected void onPvc(List<Bundle> lb) {

		}
		
		protected void onModemMode(List<Bundle> lb){
			
		}
		
		protected void onPbParam(List<Bundle> lb){
			
		}
		
		protected void onDsLAN(List<Bundle> lb){
			
		}
		
		protected void onSnrInfo(List<Bundle> lb){
			
		}

		protected void onError(int errorCode, Object obj) {
			// Only InitError and RunningError stop the service; other codes are ignored and obj is
			// not read.
			if(errorCode==ErrorCode.InitError.code()) {
				Log.e(TAG, "InitError");
				stop();
			}
			else if(errorCode==ErrorCode.RunningError.code()) {
				Log.e(TAG, "RunningError");
				stop();
			}
		}
	}
		
	/**
	 * Holds how the network card was before the module took it over and puts that back on exit;
	 * initialized marks that a snapshot is held, so repeated apply calls keep the first snapshot
	 * until restore clears it.
	 */
	static class AdNetState{
		private boolean initialized = false;
		private boolean wasPowered = false;
		private StNetCfgInfo savedInfo = null;
		
		public void apply(){
			synchronized (this) {
				// The snapshot is taken only on the first apply after construction or after a
				// restore.
				if(!initialized){
					initialized = true;
					SenterLog.info("AD设备进入时"," 检测到原AD状态为初次进入");
					if(DeviceUtil.isNetworkUp()){
						SenterLog.info("AD设备进入时", " 当前网卡已加电，故在此保存当前信息");
						wasPowered = true;
						StNetCfgInfo mIpinfoOut = new StNetCfgInfo();
				        NetCfgOperUtil.fillEthernetCfg(mIpinfoOut);
				        savedInfo = mIpinfoOut;
					}
					else{
						SenterLog.info("AD设备进入时", " 当前网卡未加电，故在此加电");
						wasPowered = false;
						savedInfo = null;
					}
				}
				// Applied on every call, whether or not a snapshot was just taken.
				StNetMnger.setStaticIP(defaultConfig(), null);
				SdkManager.getInstance().powerOn();
			}
		}
		
		public void restore(){
			synchronized (this) {
				if(initialized){
					// Dialing is stopped unless the SDK reports state code 3.
					if(SdkManager.getInstance().getDialStateCode() != 3){
						SdkManager.getInstance().stopDial();
					}			
					initialized = false;
					
					SenterLog.info("AD退出时", " 恢复原状态");
					// A card that was off before is switched off again; one that was on gets its
					// saved configuration back.
					if(!wasPowered){
						SenterLog.info("AD退出时", " 原网卡未加电，故在此进行掉电操作");
						SdkManager.getInstance().stopNetcard();
					}
					else {
						if(savedInfo != null 
								&& savedInfo.getIP()!=null) {
							SenterLog.info("AD退出时", " 原网卡已加电，故在此进行恢复网卡信息：" + savedInfo.getIP());
				        }
						StNetMnger.setStaticIP(savedInfo, null);
					}
					// Runs on both paths, after the card state has been put back.
					SdkManager.getInstance().powerOff();
				}
			}
		}
		
	    /**
	     * Fixed address with a 24-bit netmask; gateway and DNS are left null.
	     */
	    private StNetCfgInfo defaultConfig(){
	        StNetCfgInfo retNetcardInfo = new StNetCfgInfo();

	        retNetcardInfo
	                .setIP("192.168.1.28");

	        retNetcardInfo.setGateway(null);

	        retNetcardInfo.setNetmask("255.255.255.0");

	        retNetcardInfo.setDNS1(null);
	        retNetcardInfo.setDNS2(null);
	        return retNetcardInfo;
	    }
	}	
	
	private static class Worker{
		/**
		 * Check-then-set steps run under synchronized(state) to stay atomic; the message handler
		 * reads it without the lock.
		 */
		AtomicReference<State> state = new AtomicReference<State>(State.IDLE);
		PhyServerOpr modem;
		MessageHandler handler;
		Thread thread;
		Listener listener;
		
		/**
		 * The HandlerThread's looper backs the handler passed to PhyServerOpr, but getInstance
		 * uses it only if no PhyServerOpr exists yet.
		 */
		private Worker(){
			HandlerThread ht = new HandlerThread(TAG);
			ht.start();
			handler = new MessageHandler(ht.getLooper());
			modem = PhyServerOpr.getInstance(handler);
		}

		/**
		 * RUNNING returns true at once; any other state, including STARTING from another attempt,
		 * is set to STARTING.
		 */
		public synchronized boolean connect() throws InterruptedException {
    		synchronized (state) {
				State status = state.get();
	    		if(status == State.RUNNING){
	    			return true;
	    		}
				state.set(State.STARTING);
    		}
    		
    		// One-element array so the anonymous thread can store the result; join below makes
    		// that write visible here.
    		final Boolean[] ret = new Boolean[]{false};
    		synchronized (modem) {
    		    synchronized (state) {
					// compareAndSet with equal values only checks that no disconnect has reset the
					// state to IDLE since STARTING was set.
					boolean startting = state.compareAndSet(State.STARTING, State.STARTING);
					if(!startting){
						return false;
					}
    		    }

				final Thread myThread;
				// A search thread left from an earlier call is interrupted before a new one
				// replaces it.
				if( thread != null )
				{
				    thread.interrupt();
				}
    		    myThread = thread = new Thread(){
    		    	@Override public void run() {
    		            try {
    	    		    	// On success, waits another 30 s when the MODEM_TYPE property contains
    	    		    	// "BCM", otherwise 20 s, before reporting success; any failure or
    	    		    	// exception calls disconnect, which sets the state to IDLE.
    	    		    	if(modem.waitModemAvaluable()){
    	    		    		
    	    		    		//在这里判断连接时长
    	    		    		if (SystemProperties.getProperty("MODEM_TYPE").contains("BCM")) 
    	    		    		{
    	    		    			Thread.sleep(30000);
    	    		    		}
    	    		    		else {
    	    		    			Thread.sleep(20000);
							}
    	    		    		
    	    		    		ret[0] = true;
    	    		    	} else {
        	    		        disconnect();
    	    		    	}
    		    		} catch (InterruptedException e) {
    		    			e.printStackTrace();
    	    		        disconnect();
    		    		} catch (Exception e){
    		    		    e.printStackTrace();
    		    		    disconnect();
    		    		}
					    // The search thread clears its own reference when it ends.
					    thread = null;
    		    	}
    		    };
				myThread.start();
				try {
					// connect blocks here for the whole search; if the caller is interrupted, the
					// service is disconnected and the interrupt rethrown.
					myThread.join();
				} catch (InterruptedException e) {
					e.printStackTrace();
					disconnect();
					ret[0] = false;
					throw e;
				}
				
			    synchronized (state) {				
					// If disconnect ran during the search, e.g. from the search thread's failure
					// path, the state is already IDLE, so this branch fails and its disconnect
					// call returns at once.
					boolean startting = state.compareAndSet(State.STARTING, State.STARTING);
					if(startting){
						if(ret[0]){
							state.set(State.RUNNING);
						}
						else {
							state.set(State.IDLE);
						}
					}
					else{
					    disconnect();
						return false;
					}
				}
    		}
    		return ret[0];
		}

		public void disconnect() {
    		synchronized (state) {
				State status = state.get();
				// Already IDLE returns at once, so repeated calls do nothing.
				if(status == State.IDLE){
					return;
				}
				state.set(State.IDLE);
    		}
    		// Teardown runs on its own thread: it interrupts any search thread, destroys the
    		// driver through PhyServerOpr and sets IDLE again.
    		new Thread(){
    			@Override public void run() {
					Thread myThread = thread;
					if(myThread != null){
						myThread.interrupt();
					}
    		    	try {
    		    		modem.destroy();
    		    	} catch (Exception e) {
						e.printStackTrace();
					}
    		    	synchronized (state) {
    		    		state.set(XdslManager.State.IDLE);
    		    	}
    			}
    		}.start();
			// The caller waits a fixed second, not for the teardown thread to finish;
			// SystemClock.sleep ignores interrupts.
			SystemClock.sleep(1000);
		}

		public State getState(){
			synchronized (state) {
				return state.get();
			}
		}
		
		List<Bundle> queryData(DataKind dataKind){
			List<Bundle> result = null;
	        // The driver query runs while holding the state lock, so getState, the state checks in
	        // connect and disconnect wait for it.
	        synchronized (state) {
	        	if(state.get() != State.RUNNING)
	        	    return null;
	        	
	        	try {
	        	    result = modem.queryBundles(dataKind);
	        	} catch (Exception e) {
					e.printStackTrace();
				}
	        	if(result == null){
	        		result = new ArrayList<Bundle>();
	        	}
	        }
	        return result;
		}

		public void setListener(Listener myPhyServerLisener) {
			listener = myPhyServerLisener;
		}

		/**
		 * Runs driver messages on the HandlerThread's looper; only messages whose what equals
		 * android.R.attr.cacheColorHint are passed on, and only while RUNNING.
		 */
		@SuppressWarnings("unchecked")
		class MessageHandler extends Handler {
			public MessageHandler(Looper looper) {
				super(looper);
			}

			@Override
			public void handleMessage(Message msg) {
				if(state.get() != State.RUNNING){
					return;
				}
				switch (msg.what) {
				case android.R.attr.cacheColorHint: {
					try {
						List<Bundle> data;
						Object obj = msg.obj;
						// A non-List obj is passed on as null data.
						if (obj instanceof List) {
							data = (List<Bundle>) obj;
						} else {
							data = null;
						}
						// Read once into a local so a concurrent setListener cannot change it
						// between the check and the call.
						Listener lisener = listener;
						if(lisener != null){
							lisener.onResult(new long[] { msg.arg1, msg.arg2 }, data);
						}
					} catch (Exception e) {
						// Listener exceptions are printed here and do not reach the looper thread.
						e.printStackTrace();
					}
					break;
				}
				default:
					break;
				}
				super.handleMessage(msg);
			}
		}
	}
}
