/*
 * Finds the attached modem and hands calls on to a driver chosen by the modem's reported type.
 * connect starts a background thread running waitModemAvaluable, which polls for up to a minute
 * until the network card is up and the modem answers, then builds a driver for the type, connects
 * it and turns the laser on. Once a driver exists, connect, handleBundle, queryBundles and destroy
 * go to it. The instance, the driver and the modem type are static, so every caller shares them.
 */
package com.ralvivan;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.ralvivan.DslDataType.DataKind;
import com.ralvivan.support.util.SenterLog;
import com.ralvivan.support.util.SystemProperties;

import java.util.ArrayList;
import java.util.Date;

/**
 * 猫的操作
 */
public class PhyServerOpr implements ModemCallback, Runnable{

	private ModemConnectionBase worker;

	public static final long TIMEOUT_MS=1000*60;
	/**
	 * Set from the modem's answer in waitModemAvaluable and reset by the constructor.
	 */
	public  static  String modemType = null;
	public static PhyServerOpr instance = null;
	public static ModemCallback driver = null;
	public Handler handler = null;
	public String logTag = "PHYSERVER_OPR";
	Thread thread = null;

	/**
	 * Clears the static driver and type, so a new instance starts with no driver.
	 */
	public PhyServerOpr(Handler listener)
	{		
		modemType = null;
		driver = null;
		handler = listener;
	}

	/**
	 * 产生实例
	 */
	public static PhyServerOpr getInstance (Handler listener)
	{
		// Not synchronized; the listener counts only on the first call, later calls return the
		// existing instance unchanged.
		if(null== instance)
		{
			instance = new PhyServerOpr(listener);
		}
		return instance;
	}
	
	@Override
	public void run() {
		// An interrupt just ends the wait; the boolean result is dropped, so success shows only as
		// driver being set.
		try {
			waitModemAvaluable();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}
	
	
	@Override
	public void setHandler(Handler lisener) {
		// Goes through getInstance, so the handler takes effect only if no instance exists yet.
		PhyServerOpr.getInstance(lisener);
	}


	@Override
	public void connect() {
		// Without a driver, at most one search thread runs at a time; a call while one is alive
		// does nothing.
		if(driver == null){
			if( (thread == null) 
					|| !thread.isAlive()){
				thread = new Thread(this,"PhyServerOpr.preinitSocket");
				thread.start();
			}
		}
		else{
			driver.connect();
		}
		
	}


	@Override
	public Boolean handleBundle(Bundle mbundle) {
		// Both this and queryBundles need a driver; until waitModemAvaluable has set one, driver
		// is null.
		return driver.handleBundle(mbundle);
	}


	@Override
	public ArrayList<Bundle> queryBundles(DataKind dataKind) {
		return driver.queryBundles(dataKind);
	}


	@Override
	public void destroy() {
		// The thread is interrupted and its reference cleared only if its interrupt flag is not
		// already set; worker is destroyed only while a thread reference exists.
		if(thread !=null){
			if(!thread.isInterrupted()){
				thread.interrupt();
				thread = null;
			}
			if(worker!=null){
				worker.destroy();
				worker = null;
			}
		}
		
		// Dropping the static driver makes the next connect search for the modem again.
		if(driver!=null){
			driver.destroy();
			Log.v(logTag, "xdsl服务被关掉");
			driver = null;
		}
	}

	
	
	public String getModemType()
	{
		return modemType;
	}
	
	/**
	 * 等待猫可用，并把相应的猫的类型的驱动程序置入。
	 * @return 猫是否可用
	 */
	public boolean waitModemAvaluable() throws InterruptedException 
	{
		// Returns true once a driver is built and connected; false if the type matches no known
		// driver, the minute runs out, or an interrupt arrives while the card is down; an
		// interrupt in the other sleeps is thrown.
		SenterLog.debug(logTag, "开始测试猫是否可用");
		Date dateStartDate = new Date();
		ModemConnection modemConn =new ModemConnection(ModemConnectionBase.modemIp,"admin","admin");
		
		boolean IsAvaluable = false;
		// Counts failed availability checks; it only affects the settle delay below.
		int modemAvaluableTime = 0;
		//这里记录尝试的次数。
		
		for(long i=0;i<TIMEOUT_MS;i=(new Date().getTime()-dateStartDate.getTime()))
		{
			//尝试之前先判断网卡是否已经启用
			if (SdkManager.getInstance().isConnected() && NetCfgOperUtil.isEth0Loaded()) {
				SenterLog.debug(logTag, "waitModemAvaluable：网卡检测过程发现网卡已经可用");
				try {
					SenterLog.debug(logTag, "猫连接下一步开始");
					// Any exception leaves IsAvaluable false, so it counts as one more failed try.
					IsAvaluable = modemConn.checkAvailable();
				} catch (Exception e) {
					e.printStackTrace();
				}
				if(IsAvaluable)
				{
					// Only exact "Broadcom", "Conexant" and "Broadcom_VD" get a driver; any other
					// type leaves driver null, and the method returns false after closing the
					// connection and sleeping.
					modemType = modemConn.getModemType();
					if (modemType.equals("Broadcom")) {
						driver = new DslModemServer(handler);
						SystemProperties.setProperty("MODEM_TYPE", "Broadcom");
						SenterLog.error("PhyServerOpr", "&&&&&&&&&&&&&&&&&&&BROADCOM");
					} else if (modemType.equals("Conexant")) {
						driver = new ConexantDriver(handler);
						SystemProperties.setProperty("MODEM_TYPE", "Conexant");
						driver.setHandler(handler);
						SenterLog.error("PhyServerOpr", "&&&&&&&&&&&&&&&&&&&&科胜迅");
					} else if(modemType.equals("Broadcom_VD")){
						driver = new BroadcomPhyServer(handler);
						SystemProperties.setProperty("MODEM_TYPE", "Broadcom_VD");
						Log.d("PhyServerOpr", "&&&&&&&&&&&&&&&&&&&BROADCOM^^^^^^^^VDVDVDVDVD");
					}
					
					if(modemConn != null)
					{	
						modemConn.close();
					}
					
					// Waits 5 s when fewer than two checks have failed and the type contains
					// "BCM", otherwise 2 s, before the driver connects.
					if(modemAvaluableTime < 2 && modemType.contains("BCM")){
						Thread.sleep(5000);
					}
					else {
						Thread.sleep(2000);
					}
					
					if(driver!=null){
						// The driver connects on this thread, before the laser is switched on.
						driver.connect();
						
						LaserManager.getInstance().turnOn();
						
						SenterLog.info("PhyServerOpr", "\u00d7\u00d7\u00d7\u00d7\u00d7\u00d7\u00d7\u00d7\u00d7\u00d7\u00d7\u00d7\u00d7\u00d7\u00d7\u00d7\u00d7\u00d7\u00d7\u00d7\u00d7\u00d7\u00d7\u00d7\u00d7\u00d7\u00d7\u00d7\u00d7\u00d7\u00d7\u00d7\u5f00\u59cb\u7b49\u5f85\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026");
						return true;
					}
					else{
						SenterLog.info("PhyServerOpr", "\u6b64\u65f6\u7684\u732b\u7684\u7c7b\u578b\u88ab\u5224\u65ad\u4e3a\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026\u2026"+modemType);
						return false;
					}
				}
				else{
					modemAvaluableTime++;
					SenterLog.debug(logTag,"猫连接暂未可用，准备等待1秒");
					// This sleep has no try around it, so an interrupt here leaves the method as
					// an InterruptedException.
					Thread.sleep(1000);
				}
			} else {
				SenterLog.debug(logTag, "waitModemAvaluable：网卡检测过程发现网卡暂未可用");
				try{
					Thread.sleep(1000);
				}catch(InterruptedException e){
					e.printStackTrace();
					// An interrupt while the card is down ends the loop and returns false instead
					// of throwing.
					break;
				}
			}
		}
		
		return false;
	}
	
}
