package com.ralvivan;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.ralvivan.DslDataType.DataKind;
import com.ralvivan.function.openapi.client.Client;
import com.ralvivan.support.openapi.StNetCfgInfo;
import com.ralvivan.support.openapi.StNetMnger;
import com.ralvivan.support.openapi.StXdsl;
import com.ralvivan.support.openapi.StXdsl.Config.ConfigType;
import com.ralvivan.support.openapi.StXdsl.ErrorStats.ErrorStatsType;
import com.ralvivan.support.openapi.StXdsl.PhyParams.PhyParamsType;

import devices.BarcodeEngine;
import devices.DslModem;
import devices.PowerMeter;
import devices.Terminal;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.concurrent.Callable;
import java.util.concurrent.ForkJoinPool;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * xDSL sessions against the modem stand-in, one per modem type: each start waits for the modem
 * and then settles for 20 s, as the code does.
 */
@RunWith(ProjectRunner.class)
public class XdslTest {

	private DslModem modem;

	private void useModem(DslModem.Type type) throws Exception {
		Terminal.use("ST307", null);
		modem = new DslModem(type);
		for (int tone = 32; tone < modem.bits.length; tone++) {
			modem.bits[tone] = Math.max(0, 15 - tone / 30);
		}
		modem.pvcs.put(0, new int[] { 8, 35 });
		ModemConnectionBase.modemIp = "127.0.0.1";
		ModemConnectionBase.localIp = "127.0.0.1";
		ModemConnectionBase.modemPort = modem.port();
		ModemSocketManager.nextLocalPort = 20000 + new Random().nextInt(30000);
		StNetCfgInfo before = new StNetCfgInfo();
		before.setIP("10.1.2.3");
		before.setNetmask("255.255.0.0");
		StNetMnger.setStaticIP(before, null);
		waitFor(() -> "10.1.2.3".equals(StNetMnger.getNCardProp().getIP()));
	}

	private StXdsl start() throws Exception {
		StXdsl xdsl = StXdsl.getInstance();
		assertTrue(xdsl.start());
		assertSame(StXdsl.State.Running, xdsl.getState());
		assertEquals("192.168.1.28", StNetMnger.getNCardProp().getIP());
		return xdsl;
	}

	private static void waitFor(Callable<Boolean> condition) throws Exception {
		for (long end = System.currentTimeMillis() + 20000; !condition.call(); Thread.sleep(100)) {
			assertTrue("timed out", System.currentTimeMillis() < end);
		}
	}

	private static Bundle pvcChange(String name, String vpi, String vci) {
		Bundle bundle = new Bundle();
		bundle.putString("EnumXdslOperations", "ChangeModemPvc");
		bundle.putString("Name", name);
		bundle.putString("Vpi", vpi);
		bundle.putString("Vci", vci);
		return bundle;
	}

	/** stop() ends the modem session and gives eth0 its address back. */
	@After
	public void stop() throws Exception {
		if (modem == null) {
			return;
		}
		StXdsl.getInstance().stop();
		assertSame(StXdsl.State.Stoped, StXdsl.getInstance().getState());
		waitFor(() -> modem.sessions.get() == 0);
		waitFor(() -> "10.1.2.3".equals(StNetMnger.getNCardProp().getIP()));
		// the stored mask is written last; the next test's properties must not race that write
		waitFor(() -> "255.255.0.0".equals(NetConfigProps.getSubmask()));
		modem.close();
	}

	@Test
	public void broadcomLineFiguresAndPvcChange() throws Exception {
		// past the probe the modem refuses its statistics at first: running without condition data
		// yet, the line is not activated, and polling goes on until the figures come
		useModem(DslModem.Type.BROADCOM);
		modem.statsAnswers = 1;
		StXdsl xdsl = StXdsl.getInstance();
		assertTrue(xdsl.start());
		assertTrue(PhyServerOpr.driver instanceof DslModemServer);
		assertFalse(xdsl.isActived());
		modem.statsAnswers = Integer.MAX_VALUE;
		waitFor(() -> "1".equals(xdsl.getConfig().getData(ConfigType.ActivedTimes)));

		StXdsl.Config config = xdsl.getConfig();
		assertEquals("Showtime", config.getData(ConfigType.OperStatus));
		assertEquals("ADSL2+", config.getData(ConfigType.ConnStandard));
		assertTrue(xdsl.isActived());
		StXdsl.PhyParams params = xdsl.getPhyParams();
		assertEquals("20479 Kbps", params.getData(PhyParamsType.FastChannelRateDw));
		assertEquals("0", params.getData(PhyParamsType.InterleavedRateUp));
		assertEquals("1185 Kbps", params.getData(PhyParamsType.MaxSpeedUp));
		assertEquals("12.3dB", params.getData(PhyParamsType.SNRMarginDw));
		assertEquals("10.2dB", params.getData(PhyParamsType.LineAttnUp));
		assertEquals("18.4dBm", params.getData(PhyParamsType.TxPowerDw));
		StXdsl.ErrorStats errors = xdsl.getErrorStats();
		assertEquals("5", errors.getData(ErrorStatsType.CrcDw));
		assertEquals("40", errors.getData(ErrorStatsType.FecUp));

		List<Bundle> bits = XdslManager.getInstance().query(DataKind.ChannelBits);
		assertEquals(512, bits.size());
		assertEquals(String.valueOf(modem.bits[100]), bits.get(100).getString("Value"));
		assertEquals(String.format(Locale.getDefault(), "%.1f", 431.25F), bits.get(100).getString("Frequnce"));
		waitFor(() -> XdslManager.getInstance().query(DataKind.Pvc).size() == 1);
		Bundle pvc = XdslManager.getInstance().query(DataKind.Pvc).get(0);
		assertEquals("aal5-1 8/35", pvc.getString("name") + " " + pvc.getString("VPI") + "/" + pvc.getString("VCI"));

		assertTrue(PhyServerOpr.instance.handleBundle(pvcChange("aal5-1", "1", "33")));
		assertArrayEquals(new int[] { 1, 33 }, modem.pvcs.get(0));

		// a PVC name without its number is refused, and the line figures go on coming
		waitFor(() -> "1".equals(XdslManager.getInstance().query(DataKind.Pvc).get(0).getString("VPI")));
		assertFalse(PhyServerOpr.instance.handleBundle(pvcChange("aal5", "8", "35")));
		modem.crc = new long[] { 6, 2 };
		waitFor(() -> "6".equals(xdsl.getErrorStats().getData(ErrorStatsType.CrcDw)));
	}

	@Test
	public void broadcomVdslThroughTheXmlGatewayTonesAndModeChange() throws Exception {
		useModem(DslModem.Type.BROADCOM_VD);
		modem.fast = false;
		String xml = Client.executeXML("<CALL_METHOD>getADSLRate</CALL_METHOD>");
		assertTrue(xml, xml.contains("<RESULTCODE>0</RESULTCODE>"));
		assertTrue(xml, xml.contains("PARAM_ID =\"DWSPEED\" PARAM_NAME=\"当前下行速率\">20479 Kbps</COL>"));
		assertTrue(xml, xml.contains("PARAM_ID =\"UPSNR\" PARAM_NAME=\"当前上行噪声余度\">8.1dB</COL>"));
		assertTrue(xml, xml.contains("\"DOWNHEC\" PARAM_NAME=\"下行HEC\">1<") && xml.contains("\"UPFEC\" PARAM_NAME=\"上行RSCorr\">40<"));
		StXdsl xdsl = StXdsl.getInstance();
		assertSame(StXdsl.State.Running, xdsl.getState());
		assertTrue(PhyServerOpr.driver instanceof BroadcomPhyServer);

		assertEquals("VDSL2", xdsl.getConfig().getData(ConfigType.ConnStandard));
		assertEquals("8.1dB", xdsl.getPhyParams().getData(PhyParamsType.SNRMarginUp));
		List<Bundle> snr = XdslManager.getInstance().query(DataKind.SNRinfo);
		assertEquals(512, snr.size());
		assertEquals(String.format(Locale.ENGLISH, "%.1f", 3.0 * modem.bits[200] + modem.snrDown),
				snr.get(200).getString("Value"));
		assertEquals("BDCM", XdslManager.getInstance().query(DataKind.DsLAN).get(0).getString("ChipSet Vendor Id"));
		// out of Showtime the tones are no longer polled; training again counts a second activation
		modem.showtime = false;
		waitFor(() -> XdslManager.getInstance().query(DataKind.SNRinfo).isEmpty());
		modem.showtime = true;
		waitFor(() -> "2".equals(xdsl.getConfig().getData(ConfigType.ActivedTimes)));

		// a mode change without an order is refused, and the line figures go on coming
		Bundle mode = new Bundle();
		mode.putString("EnumXdslOperations", "ChangeModemMode");
		assertFalse(PhyServerOpr.instance.handleBundle(mode));
		modem.snrUp = 9.0;
		waitFor(() -> "9.0dB".equals(xdsl.getPhyParams().getData(PhyParamsType.SNRMarginUp)));
		mode.putInt("order", 0x9905);
		assertTrue(PhyServerOpr.instance.handleBundle(mode));
		assertEquals("d2pv", modem.modulations);
		assertEquals("0x05", modem.profile);
		waitFor(() -> XdslManager.getInstance().query(DataKind.Pvc).size() == 1);
		Bundle ptm = pvcChange("aal5-1", "7", null);
		ptm.putString("EnumXdslOperations", "ChangeModemPtm");
		assertTrue(PhyServerOpr.instance.handleBundle(ptm));
		assertEquals("7", modem.ptmVlan);

		assertTrue(Client.executeXML("<CALL_METHOD>closeADSLRate</CALL_METHOD>").contains("<RESULTCODE>0</RESULTCODE>"));
		assertSame(StXdsl.State.Stoped, xdsl.getState());
	}

	@Test
	public void xmlGatewayReadsOpticalPowerAndBarcodeAndRefusesOtherCommands() throws Exception {
		Terminal.use("ST307", "");
		try (PowerMeter meter = PowerMeter.start("/dev/ttyMSM2")) {
			meter.setPower(PonWaveLength.WL1490nm, -18.5f);
			String xml = com.ralvivan.function.openapi.client.ccssoft.Client
					.executeXML("<CALL_METHOD>getLightData</CALL_METHOD>");
			assertTrue(xml, xml.contains("PARAM_ID =\"light_power\" PARAM_NAME=\"光功率\">-18.50dBm</COL>"));
		}
		try (BarcodeEngine engine = BarcodeEngine.start("/dev/ttyHS1", "6901234567892")) {
			String xml = Client.executeXML("<CALL_METHOD>getScanner</CALL_METHOD>");
			assertTrue(xml, xml.contains("<SERVICE_NAME>getScanner</SERVICE_NAME>") && xml.contains("6901234567892"));
		}
		assertTrue(Client.executeXML("<CALL_METHOD>reboot</CALL_METHOD>").contains("<RESULTCODE>-1</RESULTCODE>"));
	}

	@Test
	public void conexantLineFiguresAndPvcChange() throws Exception {
		// the modem answers only once the probe it left unanswered has closed its link
		useModem(DslModem.Type.CONEXANT);
		modem.silent = true;
		ForkJoinPool.commonPool().submit(() -> {
			waitFor(() -> modem.sessions.get() > 0);
			waitFor(() -> modem.sessions.get() == 0);
			Thread.sleep(500);
			return modem.silent = modem.sessions.get() > 0;
		});
		StXdsl xdsl = start();
		assertTrue(PhyServerOpr.driver instanceof ConexantDriver);

		assertEquals("Showtime/Data", xdsl.getConfig().getData(ConfigType.OperStatus));
		assertTrue(xdsl.isActived());
		StXdsl.PhyParams params = xdsl.getPhyParams();
		assertEquals("20479 Kbps", params.getData(PhyParamsType.FastChannelRateDw));
		assertEquals("24052 Kbps", params.getData(PhyParamsType.MaxSpeedDw));
		assertEquals("20.5dB", params.getData(PhyParamsType.LineAttnDw));
		assertEquals("2", xdsl.getErrorStats().getData(ErrorStatsType.CrcUp));
		List<Bundle> bits = XdslManager.getInstance().query(DataKind.ChannelBits);
		assertEquals(512, bits.size());
		assertEquals(String.valueOf(modem.bits[300]), bits.get(300).getString("Value"));

		assertTrue(PhyServerOpr.instance.handleBundle(pvcChange("aal5-0", "1", "33")));
		assertArrayEquals(new int[] { 1, 33 }, modem.pvcs.get(0));
		waitFor(() -> "1".equals(XdslManager.getInstance().query(DataKind.Pvc).get(0).getString("VPI")));

		// a modem that stops answering is reported as a running error, which ends the session
		modem.silent = true;
		waitFor(() -> xdsl.getState() == StXdsl.State.Stoped);
	}

	@Test
	public void modemConditionIsConnectedOnlyWithAStatusLine() {
		ModemConditionInfo condition = new ModemConditionInfo(null);
		assertFalse(condition.isConnected());
		condition.parse(Arrays.asList("Mode: ADSL2+"));
		assertFalse(condition.isConnected());
		condition.parse(Arrays.asList("Status: Idle", "Mode: ADSL2+"));
		assertTrue(condition.isConnected());
	}

	@Test
	public void exceptionRecordsSurviveTheirBundles() {
		List<Bundle> bundles = new XdslException("Login fault", "no answer").toBundleList();
		assertEquals("no answer", new XdslException(bundles).getRecords().get(0).message);
	}
}
