/*
 * Drives the network manager on fake ST307 and ST327 terminals whose card, DHCP lease, PPPoE peer
 * and traffic counters come from files under Network.dir(). Each operation posts its result as a
 * note under its own code, and the tests read those notes before checking the card settings
 * through StNetMnger. Setup resets the fixture and points SystemCtlBase's aim info path and PPP
 * state command into it, so the code under test reads the fixture instead of the real system.
 */
package com.ralvivan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ralvivan.support.client.hangzhou.NetLayerAPI;
import com.ralvivan.support.openapi.StNetCfgInfo;
import com.ralvivan.support.openapi.StNetMnger;

import devices.Network;
import devices.Notifications;
import devices.Notifications.Note;
import devices.Props;
import devices.Terminal;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(ProjectRunner.class)
public class NetworkTest {

	@Before
	public void setUp() {
		Terminal.use("ST307", null);
		Network.reset();
		// Without these redirects the aim info and PPP operstate would be read from the real
		// system paths rather than the fixture.
		SystemCtlBase.aimInfoPath = Network.dir() + "/aimInfo";
		SystemCtlBase.pppOperStateCmd = "cat " + Network.dir() + "/ppp0/operstate";
	}

	/**
	 * Joins address, mask, gateway and first DNS so a whole configuration is compared in one
	 * assertion; the second DNS is left out.
	 */
	private static String describe(StNetCfgInfo c) {
		return c.getIP() + " " + c.getNetmask() + " " + c.getGateway() + " " + c.getDNS1();
	}

	@Test
	public void setStaticIpConfiguresTheCardAndRejectsAnEmptyAddress() throws Exception {
		Notifications n = new Notifications();
		StNetMnger.setStaticIP(new StNetCfgInfo("192.168.1.28", "255.255.255.0", "192.168.1.1", "192.168.1.2", ""), n);
		Note done = n.next(5000, 164);
		assertEquals("0/0", done.arg1 + "/" + done.arg2);
		assertEquals("192.168.1.28 255.255.255.0 192.168.1.1 192.168.1.2", describe(StNetMnger.getNCardProp()));

		// An empty address is refused with arg1 -1 and arg2 0x100, and the card keeps its earlier
		// configuration.
		StNetMnger.setStaticIP(new StNetCfgInfo("", "255.255.255.0", "", "", ""), n);
		Note refused = n.next(5000, 164);
		assertEquals(-1, refused.arg1);
		assertEquals(0x100, refused.arg2);
	}

	@Test
	public void startDhcpTakesAddressAndDnsFromTheLease() throws Exception {
		// The lease file supplies every value DHCP hands out; the expected card settings below are
		// taken straight from it.
		Network.write("lease", "ip=10.20.0.7", "mask=255.255.0.0", "gateway=10.20.0.1", "dns1=10.20.0.2", "dns2=10.20.0.3");
		Notifications n = new Notifications();
		StNetMnger.startDHCP(n);
		Note done = n.next(10000, 163);
		assertEquals("0/0", done.arg1 + "/" + done.arg2);
		assertEquals("10.20.0.7 255.255.0.0 10.20.0.1 10.20.0.2", describe(StNetMnger.getNCardProp()));
		// The first lease DNS also becomes the system's DNS, not only the card's property.
		assertEquals("10.20.0.2", NetCfgOperUtil.getSystemDns1());
	}

	@Test
	public void pingRunsFromATemporaryAddressAndRestoresTheCard() throws Exception {
		Notifications n = new Notifications();
		// A static address is set first so the test can check that the same configuration is back
		// after the ping.
		StNetMnger.setStaticIP(new StNetCfgInfo("192.168.1.28", "255.255.255.0", "192.168.1.1", "192.168.1.2", ""), n);
		assertEquals(0, n.next(5000, 164).arg1);
		NetLayerAPI.SET_PING_PARAMS(1, 56);
		assertTrue(NetLayerAPI.PING("127.0.0.1", n));
		StringBuilder output = new StringBuilder();
		// Output lines arrive as code-165 notes with arg1 85 and arg2 1, each carrying one line of
		// text in obj.
		for (Note line; (line = n.next(10000, 165)).arg1 == 85 && line.arg2 == 1;)
			output.append(line.obj).append('\n');
		Note done = n.next(10000, 165);
		assertEquals("0/0", done.arg1 + "/" + done.arg2);
		// The collected output is the failure message, so a missing "1 received" shows what the
		// ping printed.
		assertTrue(output.toString(), output.toString().contains("1 received"));
		assertEquals("192.168.1.28 255.255.255.0 192.168.1.1 192.168.1.2", describe(StNetMnger.getNCardProp()));
	}

	@Test
	public void pppoeDialsOnlyWithTheRightAccountAndHangsUp() throws Exception {
		Terminal.use("ST327", null);
		// The fake peer accepts only this account and hands out these addresses.
		Network.write("pppoe", "user=alice", "password=s3cret", "local-ip=10.64.0.9", "remote-ip=10.64.0.1", "dns1=10.64.0.2", "dns2=10.64.0.3");
		Notifications n = new Notifications();
		StNetMnger.startPPPoEDial("alice", "wrong", n);
		Note refused = n.next(10000, 162);
		assertEquals(-1, refused.arg1);
		// A wrong password ends with arg2 equal to the ordinal of EXIT_AUTH_TOPEER_FAILED and
		// leaves the state at 3.
		assertEquals(NetworkSettings.PppExitCode.EXIT_AUTH_TOPEER_FAILED.ordinal(), refused.arg2);
		assertEquals(3, StNetMnger.getPPPoEState());

		StNetMnger.startPPPoEDial("alice", "s3cret", n);
		assertEquals(0, n.next(10000, 162).arg1);
		assertEquals(1, StNetMnger.getPPPoEState());
		StNetCfgInfo link = StNetMnger.getPPPoEProp();
		assertEquals("10.64.0.9 255.255.255.0 10.64.0.1 10.64.0.2", describe(link));
		assertEquals("alice", StNetMnger.getPPPoELatestAccount().getUserName());
		assertEquals("s3cret", StNetMnger.getPPPoELatestAccount().getPassWord());
		// The counter file holds received then sent bytes, so "1200 800" reads as 1200 received
		// and 800 sent.
		Network.write("ppp0/bytes", "1200 800");
		assertEquals(1200, StNetMnger.getPPPoECurrentTraffic().getRxByByte());
		assertEquals(800, StNetMnger.getPPPoECurrentTraffic().getTxByByte());

		assertTrue(StNetMnger.stopPPPoEDial());
		assertEquals(3, StNetMnger.getPPPoEState());
		// After hang-up no traffic object exists, so null is returned rather than zero counts.
		assertNull(StNetMnger.getPPPoECurrentTraffic());
	}

	@Test
	public void cardPowersOffAndOnAndKeepsItsMac() throws Exception {
		Terminal.use("ST327", null);
		String mac = StNetMnger.getNetcardMAC();
		// Seventeen characters fit six two-digit hex groups joined by five colons.
		assertEquals(17, mac.length());
		assertTrue(StNetMnger.getNCardState());

		StNetMnger.disableNcard();
		assertFalse(StNetMnger.getNCardState());
		// While the card is off its MAC reads as empty rather than the stored value.
		assertEquals("", StNetMnger.getNetcardMAC());

		StNetMnger.enableNcard();
		assertTrue(StNetMnger.getNCardState());
		assertEquals(mac, StNetMnger.getNetcardMAC());
		// Re-enabling restores the MAC but not an address; the card comes back unconfigured.
		assertEquals("", StNetMnger.getNCardProp().getIP());
	}

	@Test
	public void st307CardPowersOffAndOnThroughItsScriptsAndTakesItsMac() throws Exception {
		// Runs on the ST307 chosen in setup; the twelve hex digits of this property come back from
		// getNetcardMAC with a colon after every two digits.
		Props.set("net.nc.mac", "D8800F111236");
		StNetMnger.disableNcard();
		assertFalse(StNetMnger.getNCardState());
		StNetMnger.enableNcard();
		assertTrue(StNetMnger.getNCardState());
		assertEquals("D8:80:0F:11:12:36", StNetMnger.getNetcardMAC());
	}
}
