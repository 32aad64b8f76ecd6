/*
 * Answers XML command strings: executeXML pulls the command name out of the CALL_METHOD element
 * and sends it to an xDSL line read, a stop of the xDSL manager, an optical power reading or a
 * barcode scan, then returns a GBK-declared SERVICE XML reply. Failures come back as a SERVICE
 * reply whose RESULTCODE is a negative ErrorInfo code and whose REASON is that code's message,
 * built by XmlOpers.getErrorXml. The nested Xdsl object lives in one static field, so its two
 * buffers keep line values between calls. Its public methods synchronize on that object, while the
 * barcode and power paths share the Client class lock.
 */
package com.ralvivan.function.openapi.client;

import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;

import com.ralvivan.DslDataType;
import com.ralvivan.SdkManager;
import com.ralvivan.XdslManager;
import com.ralvivan.support.openapi.StBarcodeScanner;
import com.ralvivan.support.openapi.StPonTest;
import com.ralvivan.support.openapi.StXdsl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * XML 数据格式执行类
 */
public class Client {
	
	
	private static final String TAG = "com.ralvivan.function.openapi.Client";

	public static final String CONST_CLIENTNAME = "standerd";
	public static final String CONST_CLIENTVERSION = "1.0";

	/**
	 * These four aliases hold the command names from XmlOpers, and executeXML compares the trimmed
	 * command against them. So "getLightData" goes to executeXMLPon and "getScanner" goes to
	 * executeXMLBarcode.
	 */
	public static final String CONST_Cmd_getADSLRate = XmlOpers.Cmd_ADSL_Start;
	public static final String CONST_Cmd_closeADSLRate = XmlOpers.Cmd_ADSL_Stop;
	public static final String CONST_Cmd_getLightData = XmlOpers.Cmd_Barcode;
	public static final String CONST_Cmd_getScanner = XmlOpers.Cmd_Pon;

	/**
	 * One shared Xdsl instance, created with a null Context that its constructor ignores. Every
	 * call reuses it, so its buffers carry values over between requests.
	 */
	private static Xdsl mXdsl = new Xdsl(null);

	/**
	 * @param cmdXml
	 *            命令的字符串
	 * @return 返回xml格式的字符串，执行命令，返回参数。
	 */
	public static String executeXML(String cmdXml) {
		// 检测cmd
		String reXmlString = null;

		// The do/while(false) runs once and lets break skip the dispatch when no SdkManager
		// instance exists.
		do{
			
			if (SdkManager.getInstance() == null) {
				// Here the whole request string, not a parsed command, goes into SERVICE_NAME.
				reXmlString = XmlOpers.getErrorXml(cmdXml, ErrorInfo.UnknownPlatform.getErrorId(), ErrorInfo.UnknownPlatform.getErrorMessage());
				break;
			}
			
			String cmd = XmlOpers.getCmd(cmdXml);
	        // A request without a CALL_METHOD opening tag gets null from getCmd. The substitute
	        // text matches no command, so it ends in the UnknownCmd reply (-1) with SERVICE_NAME
	        // "unknown cmd".
	        cmd= cmd==null? "unknown cmd".trim():cmd.trim();
	        
	        // The start command goes to executeXML2, the StXdsl reader that fills DataBuffer2. The
	        // close command goes to excuteXML, whose matching branch stops XdslManager and answers
	        // with code 0.
	        if ( cmd.equals(CONST_Cmd_getADSLRate) ){

	        	// The field is set when the class loads; this check rebuilds it only if it is null
	        	// at this point.
	        	if( mXdsl==null )
	        		mXdsl=new Xdsl(null);
	        	reXmlString = mXdsl.executeXML2( cmd);
				android.util.Log.e(TAG, "executeXML2:"+reXmlString);
	        }
	        else 
	        if( cmd.equals( CONST_Cmd_closeADSLRate )){
	        	
	        	reXmlString = mXdsl.excuteXML( cmd);
	        }
	        else 
	        if(cmd.equals(CONST_Cmd_getLightData )){
	        	
	        	reXmlString = executeXMLPon( cmd );
	        }
	        else if( cmd.equals( CONST_Cmd_getScanner) ){
	        	
	        	reXmlString = executeXMLBarcode( cmd );
	        }
	        else{
	        	
		        //未知命令
		        reXmlString = XmlOpers.getErrorXml(cmd, ErrorInfo.UnknownCmd.getErrorId(), ErrorInfo.UnknownCmd.getErrorMessage());
	        }
		}while( false );

		// Each branch assigns a built XML string, so the reply is non-null unless a call above
		// throws.
		return reXmlString;
	}

	/**
	 * 条码扫描
	 * 
	 * @param cmd
	 */
	private synchronized static String executeXMLBarcode(String cmd) {
		String reXmlString = null;
		try {
			reXmlString = StBarcodeScanner.getInstance().scan();
		} catch (InterruptedException e) {
			e.printStackTrace();
			// Restores the interrupt status that the exception cleared, so code further up can
			// still see it; reXmlString stays null and the reply below becomes BarcodeCantBeFound
			// (-2).
			Thread.currentThread().interrupt();
		}

		// 如果未扫到直接返回异常
		if (reXmlString == null) {
			reXmlString = XmlOpers.getErrorXml(cmd, ErrorInfo.BarcodeCantBeFound.getErrorId(), ErrorInfo.BarcodeCantBeFound.getErrorMessage());
		} else {
			// A found code is wrapped as a one-row, one-column result whose PARAM_ID is scannerno.
			reXmlString = XmlOpers.getBarcodeXml(reXmlString);
		}
		return reXmlString;
	}
	
	/**
	 * 光功率计
	 * 
	 * @param cmd
	 */
	private synchronized static String executeXMLPon(String cmd) {
		
		// pw stays null unless one of up to five attempts starts the 1490 nm test and reads back a
		// power for that same wavelength. A start that returns false, a null reading or a reading
		// for another wavelength just moves on to the next attempt.
		String pw = null;
		
		try {
			for( int i=0; i< 5 ; ++i){
				
				if( StPonTest.getInstance().start( StPonTest.WaveLength.WL1490nm )){
					
					StPonTest.OpticalPower opv = StPonTest.getInstance().getPower();
					
					if( opv!= null && opv.getWaveLenth()== StPonTest.WaveLength.WL1490nm ){
						
						// Locale.ENGLISH fixes the decimal point, so a reading of -18.456 becomes
						// "-18.46dBm".
						pw = String.format( Locale.ENGLISH, "%.2fdBm", opv.getPowerByDbm() );
						break;
					}
				}
			}
			
			// The meter is stopped once after the attempts, whether or not a value was read. An
			// exception in the loop jumps to the catch, which only logs it.
			StPonTest.getInstance().stop();
		}
		catch ( Exception e) {
			
			 Log.e(TAG, "读取光功率值出现导常："+e.getMessage() );
		}

		String reXmlString = null ;
		// 如果未测到直接返回异常
		if ( pw == null) {
			// No reading gives CantMeasureOP (-3).
			reXmlString = XmlOpers.getErrorXml( cmd, ErrorInfo.CantMeasureOP.getErrorId(), ErrorInfo.CantMeasureOP.getErrorMessage());
		} else {
			
			StringBuilder sBuilder = new StringBuilder();
			
			// Success reply with RESULTCODE 0 and a single column, light_power, holding the
			// formatted value.
			sBuilder.append( "<?xml version=\"1.0\"  encoding=\"GBK\"?>" )
			.append( "<SERVICE>" )
			.append( "<SERVICE_NAME>" + cmd + "</SERVICE_NAME>")
			.append( "<OUTPUTDATAS>" )
			.append( "<RESULTCODE>0</RESULTCODE>" )
			.append( "<REASON></REASON>" ) 
			.append( "<RESULTS SETS=\"1\">")
			.append( "<RESULT ROWS=\"1\" COLS=\"1\">")
			.append( "<ROW ROWNUM=\"1\">")
			.append( "<COL COLNUM=\"1\" PARAM_ID =\"light_power\" PARAM_NAME=\"光功率\">" ).append( pw ).append( "</COL>")
			.append( "</ROW>")
			.append( "</RESULT>")
			.append( "</RESULTS>" )
			.append( "</OUTPUTDATAS>" )
			.append( "</SERVICE>" ) ;
			
			reXmlString = sBuilder.toString();
			
		}
		
		return reXmlString;
	}

	/**
	 * Codes written into RESULTCODE: 0 for success and -1 to -8 for failures, each paired with the
	 * text that goes into REASON.
	 */
	private enum ErrorInfo {

		Success(0, "成功"), 
		UnknownCmd(-1, "unknown Cmd to excute"), 
		BarcodeCantBeFound(-2, "Barcode Cann't be found"), 
		CantMeasureOP( -3, "Cann't Messure Optical Power" ),
		DslDataReadFail( -4, "xDSL数据读取失败" ),
		DslHavntActived( -5, "DSL线路未激活" ),
		UnknownPlatform( -6, "unknown platform,please update interface Jar" ),
		OperationBeenCancelled( -7, "操作被取消" ),
		InnerError( -8, "内部错误" );

		int errorId;
		String errorMessage;

		ErrorInfo(int errorId, String errorMessage) {
			this.errorId = errorId;
			this.errorMessage = errorMessage;
		}

		public int getErrorId() {
			return errorId;
		}

		public String getErrorMessage() {
			return errorMessage;
		}
	}

 	/**
 	 * Reads xDSL line parameters along two paths and turns them into XML. excuteXML asks
 	 * XdslManager for Bundle lists and stores them in the index-based DataBuffer. executeXML2 asks
 	 * StXdsl for typed parameters and stores them in the map-based DataBuffer2. Both treat the
 	 * line as up only when the maximum upstream speed is present and not zero.
 	 */
 	public static class Xdsl {

		/**
		 * Filled by peekPhyParams; its slots start at "0" and keep their last values between
		 * calls.
		 */
		DataBuffer mDataBuffer;
		
		/**
		 * Filled by executeXML2 through addData, which only puts entries, so a key read earlier
		 * keeps its value when a later read omits it.
		 */
		DataBuffer2 mDataBuffer2;

		XdslManager mSubjectXdsl;

		/**
		 * The Context argument is neither stored nor used.
		 */
		public Xdsl(Context context) {

			mDataBuffer = new DataBuffer();
			
			mDataBuffer2 = new DataBuffer2();

			mSubjectXdsl = XdslManager.getInstance();
		}
		
		/**
		 * Handles three cases by command. The start command reads Bundle data into mDataBuffer and
		 * reports it. The close command stops XdslManager and reports success. Any other command
		 * returns the current mDataBuffer contents unchanged.
		 */
		synchronized public String excuteXML( String cmd ){
			String xmlResult;
				
			if ( cmd.equals( CONST_Cmd_getADSLRate )) {
			
				try {
					
					// An interruption during start2 is only printed, and the read below still
					// runs.
					mSubjectXdsl.start2();
				
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				List<Bundle> 
					listPhyParams = mSubjectXdsl.query ( DslDataType.DataKind.Params );
								
				// An empty or missing first read gets one more try after a blocking five-second
				// wait, and the thread holds this object's lock while it sleeps.
				if ( listPhyParams == null || listPhyParams.size() <= 0) {
					
					SystemClock.sleep(5000);
					
					listPhyParams =
							mSubjectXdsl.query( DslDataType.DataKind.Params );
					
				}
				
				// Only a null list fails here. An empty list passes on to peekPhyParams, which
				// leaves the buffer as it was, so the check below sees earlier values or the
				// default "0" and reports DslHavntActived (-5) when the max upstream slot still
				// reads "0".
				if ( listPhyParams == null ) {
					
					xmlResult = XmlOpers.getErrorXml(
							cmd,
							ErrorInfo.DslDataReadFail.getErrorId(),
							ErrorInfo.DslDataReadFail.getErrorMessage() );
				} 
				else {
					
					peekPhyParams( listPhyParams );
					
					if( !isActivedBymDataBuffer() )
						xmlResult = XmlOpers.getErrorXml(cmd,
								ErrorInfo.DslHavntActived.getErrorId(),
								ErrorInfo.DslHavntActived.getErrorMessage());
									else
										xmlResult = mDataBuffer.getXmlResult( ) ;
				}
			} else if ( cmd.equals( CONST_Cmd_closeADSLRate ) ) {
				
				// The success reply goes through getErrorXml with code 0 and reason 成功, so it
				// carries no RESULTS block.
				mSubjectXdsl.stop();
				xmlResult = XmlOpers.getErrorXml(cmd, ErrorInfo.Success.getErrorId(), ErrorInfo.Success.getErrorMessage());
			} else {
				
				xmlResult = mDataBuffer.getXmlResult();
			}
			return xmlResult;
		}

		/**
		 * Takes the same command cases as excuteXML, but the start command reads typed parameters
		 * and error statistics from StXdsl into mDataBuffer2. Other commands still get the
		 * mDataBuffer report.
		 */
		synchronized public String executeXML2( String cmd ){
			String xmlResult;
				
			if ( cmd.equals( CONST_Cmd_getADSLRate )) {
				
		        try {
		        	// The && short-circuits: a second start is tried only when the first returns
		        	// false, and InnerError (-8) is returned only when both fail.
		        	if (!StXdsl.getInstance().start()&&!StXdsl.getInstance().start()) {
		        		return xmlResult = XmlOpers.getErrorXml(cmd, ErrorInfo.InnerError.getErrorId(), ErrorInfo.InnerError.getErrorMessage());
		        	}
				} catch (InterruptedException e) {
					e.printStackTrace();
					// An interruption during start ends the request with OperationBeenCancelled
					// (-7).
					return xmlResult = XmlOpers.getErrorXml(cmd, ErrorInfo.OperationBeenCancelled.getErrorId(), ErrorInfo.OperationBeenCancelled.getErrorMessage());
				}
				
		        StXdsl.PhyParams params=StXdsl.getInstance().getPhyParams();
		        
		        // Fewer than four available parameter types counts as an incomplete read. One
		        // retry follows after a five-second wait with the lock held, and a second short
		        // read ends in DslDataReadFail (-4).
		        if ( params.getAvailableTypes().length < 4) {

				    // 延迟5秒后再取一次
				    SystemClock.sleep( 5000 );
				    params=StXdsl.getInstance().getPhyParams();
		        }
		        
		        
		        if ( params.getAvailableTypes().length < 4) {
		        	
		        	xmlResult = XmlOpers.getErrorXml( cmd, ErrorInfo.DslDataReadFail.getErrorId(), ErrorInfo.DslDataReadFail.getErrorMessage() );
		        }
		        else {
		        	
		        	// Parameters go in first because addData(PhyParams) also derives the two
		        	// current-speed keys. Error statistics are optional and skipped when StXdsl
		        	// returns null.
		        	mDataBuffer2.addData(params);
		        	StXdsl.ErrorStats errors = StXdsl.getInstance().getErrorStats();
		        	if (errors != null)
		        		mDataBuffer2.addData(errors);
		        	// Activity is judged on the accumulated map, so a MaxSpeedUp value from an
		        	// earlier call counts if this read lacks it.
		        	if( !mDataBuffer2.isActived() )
						xmlResult = XmlOpers.getErrorXml( cmd, ErrorInfo.DslHavntActived.getErrorId(), ErrorInfo.DslHavntActived.getErrorMessage() );
					else
						xmlResult = mDataBuffer2.getXmlString( );
				}
				
				
			} else if ( cmd.equals( CONST_Cmd_closeADSLRate ) ) {
				
				mSubjectXdsl.stop();
				xmlResult = XmlOpers.getErrorXml(cmd, ErrorInfo.Success.getErrorId(), ErrorInfo.Success.getErrorMessage());
			} else {
				
				xmlResult = mDataBuffer.getXmlResult();
			}
			return xmlResult;
		}
		
		/**
		 * Active means slot seq6MaxUpSpeed holds something other than null or the exact text "0".
		 * A slot that was never filled keeps its default "0" and so reads as inactive.
		 */
		private boolean isActivedBymDataBuffer() {

			boolean isActived = true;

			String maxUpSpeed = mDataBuffer.getSingleValue(
					DataBuffer.Raws.seq6MaxUpSpeed).getValue();

			isActived = maxUpSpeed != null && !maxUpSpeed.equals("0");

			return isActived;
		}

		/**
		 * 将参数填入数据缓冲区
		 * 
		 * @param primData
		 * @return 无错误返回true，发生错误返回false
		 */
		private boolean peekPhyParams( List<Bundle> primData ) {
			
			// A null or empty list returns false before anything is written.
			if ( primData == null || primData.size() == 0)

				return false;

			// Each Bundle is matched by its phy_name against every slot's name, and a match copies
			// the Bundle entry stored under that slot's key, phy_up or phy_down. For example, a
			// Bundle with phy_name NameVl_SnrMargin, phy_up 6.5 and phy_down 9.1 sets UPSNR to 6.5
			// and DOWNSNR to 9.1.
			for ( int i = 0; i < primData.size(); i++ ) {

				Bundle primEle = primData.get(i);

				/*
				 * phy_name: phy_down 或 phy_up
				 */
				String titleString = (String) primEle.get("phy_name");

				/*
				 * 数据域对齐
				 */
				for (int j = 1; j < mDataBuffer.mListValues.size(); j++) {

					// Index 0 is the empty placeholder, hence j starts at 1. Slots share names, so
					// one Bundle can fill several: NameVl_FastChannelRate sets UPSPEED, DWSPEED,
					// DOWNFAST and UPFAST, and NameVl_HEC sets both the HEC and SFErr pairs.
					DataBuffer.SingleValue sv = mDataBuffer.mListValues.get(j);

					if (titleString.equals(sv.getName())) {

						// A Bundle without the slot's key stores null in that slot.
						sv.setValue((String) primEle.get( sv.getValuesKey() ));
					}
				}
			}

			/*
			 * 判断是否有快速速率
			 */
			String strFast = mDataBuffer.getSingleValue( DataBuffer.Raws.seq9DwFast ).getValue();
			// The fast rate counts only when it is non-blank and does not start with "0" or "-".
			// So "8128" selects the fast pair, while "0", "0kbps" or "-1" fall back to the
			// interleaved pair.
			boolean isFast = (strFast != null) && (strFast.trim().length() != 0) && !strFast.trim().startsWith("0") && !strFast.trim().startsWith("-");

			/*
			 * 设置重复值(上行速率 UpSpeed ) 取值来源: 上行交织速率或上行快速速率 下行同上
			 */
			if (isFast) {

				// This overwrites the values the name match copied into UPSPEED and DWSPEED, so
				// the current speeds mirror exactly one configured rate pair.
				mDataBuffer.getSingleValue( DataBuffer.Raws.seq1UpSpeed ).setValue( mDataBuffer.getSingleValue( DataBuffer.Raws.seq10UpFast ).getValue());

				mDataBuffer.getSingleValue( DataBuffer.Raws.seq2DwSpeed ).setValue( mDataBuffer.getSingleValue( DataBuffer.Raws.seq9DwFast ).getValue());
			}
			else {

				mDataBuffer.getSingleValue( DataBuffer.Raws.seq1UpSpeed ).setValue( mDataBuffer.getSingleValue( DataBuffer.Raws.seq12UpsTintv ).getValue());

				mDataBuffer.getSingleValue( DataBuffer.Raws.seq2DwSpeed ).setValue( mDataBuffer.getSingleValue( DataBuffer.Raws.seq11DwStintv ).getValue());
			}
			
			// Debug dump of each slot's label and value. getSingleValue(0) returns null for the
			// placeholder, and the empty catch swallows the resulting exception so the loop goes
			// on from slot 1.
			for( int i=0; i< mDataBuffer.mListValues.size(); ++i){
				
				try {
					Log.e("ccssfotClient",
						new StringBuilder(String.valueOf(mDataBuffer.getSingleValue(i).getScript())).append(":").append(mDataBuffer.getSingleValue(i).getValue())
							.toString());
				} 
				catch ( Exception e) {
				}
			}

			return true;
		}
		
		/**
		 * Fixed table of twenty labelled xDSL values, kept in an ArrayList whose index equals the
		 * Raws constant, with an empty slot at 0. peekPhyParams writes into it and getXmlResult
		 * prints part of it.
		 */
		@SuppressWarnings("unused")
		public static class DataBuffer {

			List<SingleValue> mListValues;

			/**
			 * One-based slot numbers 1 to 20, each one more than the last. They serve as list
			 * indexes and as COLNUM in getXmlResult.
			 */
			public static class Raws {
				public static final Integer seq1UpSpeed = 1;// 上行速率
				public static final Integer seq2DwSpeed = seq1UpSpeed + 1;// 下行速率
				public static final Integer seq3UpSnr = seq2DwSpeed + 1;// 上行噪声余度
				public static final Integer seq4DownSnr = seq3UpSnr + 1;// 下行噪声余度
				public static final Integer seq5MaxdwSpeed = seq4DownSnr + 1;// 最大下行速率
				public static final Integer seq6MaxUpSpeed = seq5MaxdwSpeed + 1;// 最大上行速率
				public static final Integer seq7DwAttn = seq6MaxUpSpeed + 1;// 下行线路衰减
				public static final Integer seq8UpAttn = seq7DwAttn + 1;// 上行线路衰减
				public static final Integer seq9DwFast = seq8UpAttn + 1;// 下行配置快速速率
				public static final Integer seq10UpFast = seq9DwFast + 1;// 上行配置快速速率
				public static final Integer seq11DwStintv = seq10UpFast + 1;// 下行配置交织速率
				public static final Integer seq12UpsTintv = seq11DwStintv + 1;// 上行配置交织速率
				public static final Integer seq13DwPwr = seq12UpsTintv + 1;// 下行线路功率
				public static final Integer seq14UpPwr = seq13DwPwr + 1;// 上行线路功率
				public static final Integer seq15DwHec = seq14UpPwr + 1;// 下行HEC
				public static final Integer seq16UpHec = seq15DwHec + 1;// 上行HEC
				public static final Integer seq17DwFec = seq16UpHec + 1;// 下行FEC
				public static final Integer seq18UpFec = seq17DwFec + 1;// 上行FEC
				public static final Integer seq19DwSferr = seq18UpFec + 1;// 下行sferr
				public static final Integer seq20UpSferr = seq19DwSferr + 1;// 上行sferr

			}

			/**
			 * One slot: id and script become PARAM_ID and PARAM_NAME, mapName and mapValuesKey
			 * select the Bundle and entry that fill it, and value starts as "0".
			 */
			public static class SingleValue {

				String id = "";
				String script = "";
				String value = "0";

				String mapName = "";
				String mapValuesKey = "";

				public SingleValue (String id, String script, String name,
						String k4v) {

					this.id = id;
					this.script = script;
					mapName = name;
					mapValuesKey = k4v;
				}

				public String getIdStr() {
					return id;
				}

				public String getScript() {
					return script;
				}

				public String getValue() {
					return value;
				}

				public String getName() {
					return mapName;
				}

				public String getValuesKey() {
					return mapValuesKey;
				}

				public void setValue(String value) {
					this.value = value;
				}
			}

			public DataBuffer() {

				mListValues = new ArrayList<SingleValue>();

				mListValues.clear();

				// The placeholder at index 0 makes each add below land at the index named by its
				// Raws constant. The adds must stay in ascending order, because add(index,
				// element) throws when the index is beyond the current size.
				mListValues.add( 0, new SingleValue("", "", "", ""));

				mListValues.add(Raws.seq1UpSpeed, new SingleValue("UPSPEED",
						"当前上行速率", "NameVl_FastChannelRate", "phy_up"));

				mListValues.add(Raws.seq2DwSpeed, new SingleValue("DWSPEED",
						"当前下行速率", "NameVl_FastChannelRate", "phy_down"));

				mListValues.add(Raws.seq3UpSnr, new SingleValue("UPSNR",
						"当前上行噪声余度", "NameVl_SnrMargin", "phy_up"));

				mListValues.add(Raws.seq4DownSnr, new SingleValue("DOWNSNR",
						"当前下行噪声余度", "NameVl_SnrMargin", "phy_down"));

				mListValues.add(Raws.seq5MaxdwSpeed, new SingleValue(
						"MAXDWSPEED", "最大下行速率", // title
						"NameVl_MaxSpeed", "phy_down"));

				mListValues.add(Raws.seq6MaxUpSpeed, new SingleValue(
						"MAXUPSPEED", "最大上行速率", // title
						"NameVl_MaxSpeed", "phy_up"));

				mListValues.add(Raws.seq7DwAttn, new SingleValue("DOWNATTN",
						"下行线路衰减", "NameVl_LineAttn", "phy_down"));

				mListValues.add(Raws.seq8UpAttn, new SingleValue("UPATTN",
						"上行线路衰减", "NameVl_LineAttn", "phy_up"));

				mListValues.add(Raws.seq9DwFast, new SingleValue("DOWNFAST",
						"下行配置快速速率", "NameVl_FastChannelRate", "phy_down"));

				mListValues.add(Raws.seq10UpFast, new SingleValue("UPFAST",
						"上行配置快速速率", "NameVl_FastChannelRate", "phy_up"));

				mListValues.add(Raws.seq11DwStintv, new SingleValue(
						"DOWNSTINTV", "下行配置交织速率", "NameVl_InterleavedRate",
						"phy_down"));

				mListValues.add(Raws.seq12UpsTintv, new SingleValue("UPSTINTV",
						"上行配置交织速率", "NameVl_InterleavedRate", "phy_up"));

				mListValues.add(Raws.seq13DwPwr, new SingleValue("DOWNPWR",
						"下行线路功率", "NameVl_TxPower", "phy_down"));

				mListValues.add(Raws.seq14UpPwr, new SingleValue("UPPWR",
						"上行线路功率", "NameVl_TxPower", "phy_up"));

				mListValues.add(Raws.seq15DwHec, new SingleValue("DOWNHEC",
						"下行HEC", "NameVl_HEC", "phy_down"));

				mListValues.add(Raws.seq16UpHec, new SingleValue("UPHEC",
						"上行HEC", "NameVl_HEC", "phy_up"));

				mListValues.add(Raws.seq17DwFec, new SingleValue("DOWNFEC",
						"下行RSCorr", "NameVl_FEC", "phy_down"));

				mListValues.add(Raws.seq18UpFec, new SingleValue("UPFEC",
						"上行RSCorr", "NameVl_FEC", "phy_up"));

				mListValues.add(Raws.seq19DwSferr, new SingleValue("DOWNSFErr",
						"下行SFErr", "NameVl_HEC", "phy_down"));

				mListValues.add(Raws.seq20UpSferr, new SingleValue("UPSFErr",
						"上行SFErr", "NameVl_HEC", "phy_up"));
			}

			/**
			 * Index 0 and out-of-range indexes return null, so callers get null for the
			 * placeholder.
			 */
			public SingleValue getSingleValue(int i) {

				if ( i > 0 && i < mListValues.size() ) {

					return mListValues.get(i);
				}
				else {

					return null;
				}
			}

			/**
			 * Builds the success reply under the list's monitor; SERVICE_NAME is always the start
			 * command name, whatever command led here.
			 */
			public String getXmlResult() {

				StringBuilder reStringBuilder;

				synchronized ( mListValues ) {

					/*
					 * 构造XML
					 */
					reStringBuilder = new StringBuilder();

					reStringBuilder
							.append("<?xml version=\"1.0\"  encoding=\"GBK\"?>")
							.append("<SERVICE>")
							.append("<SERVICE_NAME>")
							.append(CONST_Cmd_getADSLRate)
							.append("</SERVICE_NAME>")

							.append("<OUTPUTDATAS>")
							.append("<RESULTCODE>")
							.append(String.valueOf(ErrorInfo.Success.getErrorId()))
							.append("</RESULTCODE>").append("<REASON>")
							.append("Succeed").append("</REASON>")

							.append("<RESULTS SETS=\"结果集数\">")
							.append("<RESULT ROWS=\"1\" COLS=\"N\">")
							.append("<ROW ROWNUM=\"1\">");

					// Only slots 1 through seq14UpPwr (14) are written, so the HEC, FEC and SFErr
					// slots 15 to 20 never appear; COLNUM equals the slot index.
					for (int i = 1; i <= DataBuffer.Raws.seq14UpPwr; i++) {

						appendBuilder(reStringBuilder, i);

					}
					reStringBuilder.append("</ROW>").append("</RESULT>").append("</RESULTS>").append("</OUTPUTDATAS>").append("</SERVICE>");
				}

				return reStringBuilder.toString();
			}

			/**
			 * Appends one COL element with the slot's id, label and raw value. For slot 3 holding
			 * 6.5 it writes COLNUM "3", PARAM_ID UPSNR and the text 6.5.
			 */
			private StringBuilder appendBuilder(StringBuilder stringBuilder,
					int i) {

				stringBuilder
						.append(String.format("<COL COLNUM=\"%d\" ", i))
						.append(String.format("PARAM_ID =\"%s\" ",
								mListValues.get(i).getIdStr()))
						.append(String.format("PARAM_NAME=\"%s\">",
								mListValues.get(i).getScript()))
						.append(mListValues.get(i).getValue()).append("</COL>");
				return stringBuilder;
			}
		}
		
		/**
		 * Map-based store used by executeXML2: StXdsl readings keyed by their enum constants, plus
		 * the two derived current-speed keys. getXmlString prints them in ruler order with labels
		 * from XmlColumns.
		 */
		public static class DataBuffer2 {
			
			/**
			 * Public. addData and clearData write it only under its own monitor, and getXmlString
			 * reads it under the same lock.
			 */
			public HashMap<Object, String> mDataMap = new HashMap<Object, String>();
			private XmlColumns mColumns = new XmlColumns();
			/**
			 * The map is keyed by StXdsl enum constants and by the two String keys from XmlColumns.
			 * HashMap equality keeps the two kinds apart.
			 */
			StXdsl.PhyParams.PhyParamsType[] mPhyParamsTypes=new StXdsl.PhyParams.PhyParamsType[]{};
			
			/**
			 * Private, so only code inside Client, such as the Xdsl constructor, can create one.
			 */
			private DataBuffer2 () {}
			
			/**
			 * The ruler sets the column order of getXmlString, from current speeds through error
			 * counters. Each key needs a matching XmlColumn entry to be printed.
			 */
			Object[] ruler = new Object[] {
					XmlColumns.CurrentSpeedUp//上行速率
					,XmlColumns.CurrentSpeedDw//下行速率
					,StXdsl.PhyParams.PhyParamsType.SNRMarginUp//上行噪声余度
					,StXdsl.PhyParams.PhyParamsType.SNRMarginDw//下行噪声余度
					,StXdsl.PhyParams.PhyParamsType.MaxSpeedDw//最大下行速率
					,StXdsl.PhyParams.PhyParamsType.MaxSpeedUp//最大上行速率
					,StXdsl.PhyParams.PhyParamsType.LineAttnDw//下行线路衰减
					,StXdsl.PhyParams.PhyParamsType.LineAttnUp//上行线路衰减
					,StXdsl.PhyParams.PhyParamsType.FastChannelRateDw//下行配置快速速率
					,StXdsl.PhyParams.PhyParamsType.FastChannelRateUp//上行配置快速速率
					,StXdsl.PhyParams.PhyParamsType.InterleavedRateDw//下行配置交织速率
					,StXdsl.PhyParams.PhyParamsType.InterleavedRateUp//上行配置交织速率
					,StXdsl.PhyParams.PhyParamsType.TxPowerDw//下行线路功率
					,StXdsl.PhyParams.PhyParamsType.TxPowerUp//上行线路功率
					,StXdsl.ErrorStats.ErrorStatsType.HecDw//下行HEC
					,StXdsl.ErrorStats.ErrorStatsType.HecUp//上行HEC
					,StXdsl.ErrorStats.ErrorStatsType.FecDw//下行FEC
					,StXdsl.ErrorStats.ErrorStatsType.FecUp//上行FEC
					,StXdsl.ErrorStats.ErrorStatsType.SFErrDw//下行sferr
					,StXdsl.ErrorStats.ErrorStatsType.SFErrUp//上行sferr
					};

			/**
			 * Copies each non-null available type with its value, replacing earlier values, then
			 * rederives CurrentSpeedUp and CurrentSpeedDw from the merged map. phyParams is
			 * dereferenced at once, so it must not be null.
			 */
			public void addData( StXdsl.PhyParams phyParams ) {
				
				synchronized (mDataMap) {
					
					StXdsl.PhyParams.PhyParamsType[] phyParamsTypes=phyParams.getAvailableTypes();
					if (phyParamsTypes!=null) {
						for (StXdsl.PhyParams.PhyParamsType m:phyParamsTypes) {
							if (m!=null) {
								mDataMap.put(m, phyParams.getData(m));
							}
						}
					}
					// current speed comes from the fast channel if it has a rate, else from the interleaved channel
					String strFast = mDataMap.get(StXdsl.PhyParams.PhyParamsType.FastChannelRateDw);
					// Same test as in peekPhyParams: "8128" picks the fast pair, while "0" or a
					// missing entry picks the interleaved pair. A missing source entry stores
					// null, which getXmlString skips.
					boolean isFast = (strFast!= null) && ( strFast.trim().length() != 0 ) && !strFast.trim().startsWith( "0" ) && !strFast.trim().startsWith("-");
					// set speedup,speeddw
					if ( isFast ) {

						mDataMap.put(XmlColumns.CurrentSpeedUp, mDataMap.get(StXdsl.PhyParams.PhyParamsType.FastChannelRateUp));
						mDataMap.put(XmlColumns.CurrentSpeedDw, mDataMap.get(StXdsl.PhyParams.PhyParamsType.FastChannelRateDw));
					} else {

						mDataMap.put(XmlColumns.CurrentSpeedUp, mDataMap.get(StXdsl.PhyParams.PhyParamsType.InterleavedRateUp));
						mDataMap.put(XmlColumns.CurrentSpeedDw, mDataMap.get(StXdsl.PhyParams.PhyParamsType.InterleavedRateDw));
					}
					
				}
			}
			
			/**
			 * Copies each non-null available error statistic into the shared map. isActived does
			 * not use these keys; they are only printed.
			 */
			public void addData( StXdsl.ErrorStats errorstatcs ) {
				
				synchronized (mDataMap) {
					
					StXdsl.ErrorStats.ErrorStatsType[] errorStatsTypes=errorstatcs.getAvailableTypes();
					if (errorStatsTypes!=null) {
						for (StXdsl.ErrorStats.ErrorStatsType m:errorStatsTypes) {
							if (m!=null) {
								mDataMap.put(m, errorstatcs.getData(m));
							}
						}
					}
					
				}
			}
			
			/**
			 * Empties the map, including the derived speed keys.
			 */
			public void clearData( ) {
				
				synchronized ( mDataMap ) {
					
					mDataMap.clear( );
				}
			}
			
			public boolean isActived( ) {

				String maxUpSpeed = mDataMap.get( StXdsl.PhyParams.PhyParamsType.MaxSpeedUp );
				// Active unless MaxSpeedUp is missing, exactly "0" or exactly "0kbps". matches
				// needs the whole string to fit, and this pattern has no special characters, so it
				// acts as an equality test.
				return maxUpSpeed != null && !maxUpSpeed.equals("0") && !maxUpSpeed.matches( "0kbps" );
			}

			/**
			 * Writes one row with a column for each ruler key that has a value; the header and
			 * closing tags match DataBuffer.getXmlResult.
			 */
			public String getXmlString() {

				StringBuilder reStringBuilder;

				synchronized ( mDataMap ) {

					reStringBuilder = new StringBuilder();

					reStringBuilder
							.append("<?xml version=\"1.0\"  encoding=\"GBK\"?>")
							.append("<SERVICE>")
							.append("<SERVICE_NAME>")
							.append(CONST_Cmd_getADSLRate)
							.append("</SERVICE_NAME>")

							.append("<OUTPUTDATAS>")
							.append("<RESULTCODE>")
							.append(String.valueOf(ErrorInfo.Success.getErrorId()))
							.append("</RESULTCODE>").append("<REASON>")
							.append("Succeed").append("</REASON>")

							.append("<RESULTS SETS=\"结果集数\">")
							.append("<RESULT ROWS=\"1\" COLS=\"N\">")
							.append("<ROW ROWNUM=\"1\">");

					// col advances only when a column is written, so skipped keys leave no gaps in
					// COLNUM. A key is skipped when it is absent, null-valued or has no XmlColumn.
					for ( int col = 1, i=0; i < ruler.length; i++) {

						if( !mDataMap.containsKey(  ruler[i] ))
							continue;
						
						String vl = mDataMap.get( ruler[i] );
						XmlColumns.XmlColumn column = mColumns.getColumn( ruler[i] );

						if( vl== null || column== null )
							continue;

						// Example: with both current speeds stored and SNRMarginUp absent,
						// SNRMarginDw gets COLNUM 3 instead of 4.
						reStringBuilder
								.append( String.format("<COL COLNUM=\"%d\" ", col++) )
								.append( String.format("PARAM_ID =\"%s\" ", column.getIdStr() ) )
								.append( String.format("PARAM_NAME=\"%s\">",	column.getScript()) )
								.append( vl )
								.append("</COL>");
					}
					
					reStringBuilder.append("</ROW>")
					.append("</RESULT>")
					.append("</RESULTS>")
					.append("</OUTPUTDATAS>")
					.append("</SERVICE>");
				}

				return reStringBuilder.toString();
			}
			
			/**
			 * Label table for getXmlString, with one XmlColumn for each of the twenty ruler keys,
			 * including the two String keys defined here.
			 */
			private static class XmlColumns{
				HashMap<Object, XmlColumn> mColumnsMap = new HashMap <Object, XmlColumn> ();
				
				/**
				 * Private, yet DataBuffer2 can read them as the enclosing class; it uses them as
				 * map keys for the derived speeds and in ruler.
				 */
				private static final String CurrentSpeedUp = "CurrentSpeedUp";
				private static final String CurrentSpeedDw = "CurrentSpeedDw";
				
				public XmlColumns () {
					// The last two arguments of each XmlColumn are accepted but not kept, so only
					// the id and label matter here.
					mColumnsMap.put(CurrentSpeedUp
							, new XmlColumn("UPSPEED",
									"当前上行速率", "NameVl_FastChannelRate", "phy_up"));
					mColumnsMap.put(CurrentSpeedDw
							, new XmlColumn("DWSPEED",
									"当前下行速率", "NameVl_FastChannelRate", "phy_down"));
					
					mColumnsMap.put(StXdsl.PhyParams.PhyParamsType.SNRMarginUp
							, new XmlColumn("UPSNR",
									"当前上行噪声余度", "NameVl_SnrMargin", "phy_up"));
					mColumnsMap.put(StXdsl.PhyParams.PhyParamsType.SNRMarginDw
							, new XmlColumn("DOWNSNR",
									"当前下行噪声余度", "NameVl_SnrMargin", "phy_down"));
					
					mColumnsMap.put(StXdsl.PhyParams.PhyParamsType.MaxSpeedDw
							, new XmlColumn("MAXDWSPEED",
									"最大下行速率", // title
									"NameVl_MaxSpeed", "phy_down"));
					
					mColumnsMap.put(StXdsl.PhyParams.PhyParamsType.MaxSpeedUp
							, new XmlColumn("MAXUPSPEED",
									"最大上行速率", // title
									"NameVl_MaxSpeed", "phy_up"));
					
					mColumnsMap.put(StXdsl.PhyParams.PhyParamsType.LineAttnDw
							, new XmlColumn("DOWNATTN",
									"下行线路衰减", "NameVl_LineAttn", "phy_down"));
					mColumnsMap.put(StXdsl.PhyParams.PhyParamsType.LineAttnUp
							, new XmlColumn("UPATTN",
									"上行线路衰减", "NameVl_LineAttn", "phy_up"));
					
					mColumnsMap.put(StXdsl.PhyParams.PhyParamsType.FastChannelRateDw
							, new XmlColumn("DOWNFAST",
									"下行配置快速速率", "NameVl_FastChannelRate", "phy_down"));
					mColumnsMap.put(StXdsl.PhyParams.PhyParamsType.FastChannelRateUp
							, new XmlColumn("UPFAST",
									"上行配置快速速率", "NameVl_FastChannelRate", "phy_up"));
					
					mColumnsMap.put(StXdsl.PhyParams.PhyParamsType.InterleavedRateDw
							, new XmlColumn(
									"DOWNSTINTV",
									"下行配置交织速率", "NameVl_InterleavedRate",
									"phy_down"));
					mColumnsMap.put(StXdsl.PhyParams.PhyParamsType.InterleavedRateUp
							, new XmlColumn(
									"UPSTINTV",
									"上行配置交织速率", "NameVl_InterleavedRate",
									"phy_up"));
					
					mColumnsMap.put(StXdsl.PhyParams.PhyParamsType.TxPowerDw
							, new XmlColumn("DOWNPWR", // id
									"下行线路功率", // title
									"NameVl_TxPower", "phy_down"));
					mColumnsMap.put(StXdsl.PhyParams.PhyParamsType.TxPowerUp
							, new XmlColumn("UPPWR", // id
									"上行线路功率", // title
									"NameVl_TxPower", "phy_up"));
					
					mColumnsMap.put(StXdsl.ErrorStats.ErrorStatsType.HecDw
							, new XmlColumn(
									"DOWNHEC",
									"下行HEC", "NameVl_HEC",
									"phy_down"));
					mColumnsMap.put(StXdsl.ErrorStats.ErrorStatsType.HecUp
							, new XmlColumn("UPHEC", // id
									"上行HEC", // title
									"NameVl_HEC", "phy_up"));
					
					mColumnsMap.put(StXdsl.ErrorStats.ErrorStatsType.FecDw
							, new XmlColumn("DOWNFEC", // id
									"下行RSCorr", // title
									"NameVl_FEC", "phy_down"));
					mColumnsMap.put(StXdsl.ErrorStats.ErrorStatsType.FecUp
							, new XmlColumn("UPFEC", // id
									"上行RSCorr", // title
									"NameVl_FEC", "phy_up"));
					
					mColumnsMap.put(StXdsl.ErrorStats.ErrorStatsType.SFErrDw
							, new XmlColumn(
									"DOWNSFErr",
									"下行SFErr", "NameVl_HEC",
									"phy_down"));
					mColumnsMap.put(StXdsl.ErrorStats.ErrorStatsType.SFErrUp
							, new XmlColumn("UPSFErr",
									"上行SFErr", "NameVl_HEC",
									"phy_up"));
					
				}
				
				/**
				 * Returns null for a key with no entry, which makes getXmlString skip that key.
				 */
				public XmlColumn getColumn( Object object ) {
					
					return mColumnsMap.get( object );
				}
				
				/**
				 * Holds only the PARAM_ID and PARAM_NAME text for one column.
				 */
				private static class XmlColumn {
					
					public XmlColumn ( String id, String script, String name, String k4v) {
						this.id = id;
						this.script = script;
					}
					
					String id = "";
					String script = "";

					public String getIdStr() { return id; }
					public String getScript() { return script; }
				}
			}
		}
	}

	public static class XmlOpers {
		
		/**
		 * Request names that executeXML recognises, compared after trimming and case-sensitively.
		 */
		public static final String Cmd_ADSL_Start 	= "getADSLRate";
		public static final String Cmd_ADSL_Stop 		= "closeADSLRate";
		
		public static final String Cmd_Barcode  		= "getLightData";
		public static final String Cmd_Pon  				= "getScanner";

		/**
		 * 构建客户端错误信息
		 * 
		 * @param cmd
		 * @param errorId
		 * @param errorMessage
		 */
		public static String getErrorXml(String cmd, int errorId, String errorMessage) {

			// Failure or status reply with SERVICE_NAME, RESULTCODE and REASON only, and no
			// RESULTS block. For example, getErrorXml("getScanner", -2, ...) puts -2 in
			// RESULTCODE.
			StringBuilder reStringBuilder = new StringBuilder();

			reStringBuilder.append("<?xml version=\"1.0\"  encoding=\"GBK\"?>")
					.append("<SERVICE>")
					.append("<SERVICE_NAME>")
					.append(cmd).append("</SERVICE_NAME>")
					.append("<OUTPUTDATAS>")
					.append("<RESULTCODE>")
					.append(String.valueOf(errorId)).append("</RESULTCODE>")
					.append("<REASON>").append(errorMessage).append("</REASON>")

					.append("</OUTPUTDATAS>").append("</SERVICE>");

			return reStringBuilder.toString();
		}

		/**
		 * XDSL返回信息构造，未实现，总是返回null
		 */
		public static String getAdslXml(HashMap<String, String> hashMap) {

			return null;
		}
		
		/**
		 * 光功率计返回信息构造，未实现，总是返回null
		 */
		public static String getPonXml(HashMap<String, String> hashMap) {

			return null;
		}

		/**
		 * 条码设置返回信息构造
		 * 
		 * @param barcode
		 */
		public static String getBarcodeXml(String barcode) {

			// SERVICE_NAME is always getScanner and REASON is empty, whatever the incoming
			// command. The barcode text is inserted as given.
			StringBuilder reStringBuilder = new StringBuilder();

			reStringBuilder
					.append("<?xml version=\"1.0\"  encoding=\"GBK\"?>")
					.append("<SERVICE>")

					.append("<SERVICE_NAME>")
					.append("getScanner")
					.append("</SERVICE_NAME>")

					.append("<OUTPUTDATAS>")
					.append("<RESULTCODE>")
					.append(ErrorInfo.Success.getErrorId())
					.append("</RESULTCODE>")

					.append("<REASON>")
					.append("</REASON>")

					.append("<RESULTS SETS=\"1\">")
					.append("<RESULT ROWS=\"1\" COLS=\"1\">")
					.append("<ROW ROWNUM=\"1\">")
					.append("<COL COLNUM=\"1\" PARAM_ID =\"scannerno\" PARAM_NAME=\"条形码\">")
					.append(barcode)
					.append("</COL>")
					.append("</ROW>")
					.append("</RESULT></RESULTS>")

					.append("</OUTPUTDATAS>");

			String reXmlString = reStringBuilder.toString().trim() + "</SERVICE>";
			return reXmlString;
		}

		/**
		 * @param cmdXml
		 * @return 分析命令字符串,返回具体命令
		 */
		public static String getCmd( final String cmdXml ) {

			// Uses the first opening and the first closing CALL_METHOD tag. For "<CALL_METHOD>
			// getScanner </CALL_METHOD>" the text between is " getScanner ", trimmed to
			// "getScanner". Without the opening tag the result is null.
			String cmd = null;

			String toLocateString = "<CALL_METHOD>";
			String endLocateString = "</CALL_METHOD>";

			// cmdXml is dereferenced here, so it must not be null.
			int subStringBeginIndex = cmdXml.indexOf( toLocateString );

			int subStringEndIndex = cmdXml.indexOf(endLocateString);

			if (subStringBeginIndex >= 0) {

				cmd = cmdXml.substring(subStringBeginIndex
						+ toLocateString.length(), subStringEndIndex).trim();
			}

			return cmd;
		}
		
	}
}
