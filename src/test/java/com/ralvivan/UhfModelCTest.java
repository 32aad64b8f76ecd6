/*
 * Tests the model C reader through the StUhf facade against a UhfModuleC holding two tags, each
 * with 32 as its third argument. start clears the facade's cached instance before it opens a new
 * module and calls getInstance, so detection runs again in every test, and stop releases the
 * reader and then the module. The two EPCs differ in bytes 0, 4 and 11, and the mask test selects
 * on byte 0.
 */
package com.ralvivan;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ralvivan.support.openapi.StUhf;
import com.ralvivan.support.openapi.StUhf.AccessPassword;
import com.ralvivan.support.openapi.StUhf.Bank;
import com.ralvivan.support.openapi.StUhf.InterrogatorModelC;
import com.ralvivan.support.openapi.StUhf.InterrogatorModelC.UmcLockParamter;
import com.ralvivan.support.openapi.StUhf.InterrogatorModelC.UmcMask;
import com.ralvivan.support.openapi.StUhf.KillPassword;
import com.ralvivan.support.openapi.StUhf.Result;
import com.ralvivan.support.openapi.StUhf.UII;

import devices.Terminal;
import devices.UhfModuleC;
import devices.UhfTags;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;

/** The model C UHF reader, got from StUhf.getInstance(), against UhfModuleC. */
@RunWith(ProjectRunner.class)
public class UhfModelCTest {
	private static final AccessPassword NO_PASSWORD = AccessPassword.getNewInstance((byte) 0, (byte) 0, (byte) 0, (byte) 0);
	private static final AccessPassword ACCESS = AccessPassword.getNewInstance((byte) 0x12, (byte) 0x34, (byte) 0x56, (byte) 0x78);
	/**
	 * Here the kill password is a KillPassword object, and setPasswords takes its bytes.
	 */
	private static final KillPassword KILL = KillPassword.getNewInstance((byte) 0x0B, (byte) 0x0A, (byte) 0xDD, (byte) 0x01);

	private final UhfTags field = new UhfTags();
	private final UhfTags.Tag first = field.add(new byte[] { 0x30, 0x08, 0x33, (byte) 0xB2, (byte) 0xAA, 0, 0, 0, 0, 0, 0, 0x01 },
			new byte[] { (byte) 0xE2, 0, 0x34, 0x12 }, 32);
	private final UhfTags.Tag second = field.add(new byte[] { 0x31, 0x08, 0x33, (byte) 0xB2, 0x55, 0, 0, 0, 0, 0, 0, 0x02 },
			new byte[] { (byte) 0xE2, 0, 0x34, 0x13 }, 32);
	private UhfModuleC module;
	private StUhf reader;

	private StUhf start() throws Exception {
		Terminal.use("ST917", null);
		// a new module each test: the facade detects again
		Terminal.clearStatic(StUhf.class, "instance");
		module = UhfModuleC.open(field);
		reader = StUhf.getInstance();
		assertTrue(reader.init());
		return reader;
	}

	@After
	public void stop() throws IOException {
		if (reader != null) {
			reader.uninit();
		}
		if (module != null) {
			module.close();
		}
	}

	@Test
	public void isDetectedOpenedAndClosed() throws Exception {
		StUhf c = start();
		assertTrue(c instanceof UhfModelCReader);
		assertEquals(StUhf.InterrogatorModel.InterrogatorModelC, c.getInterrogatorModel());
		assertTrue(c.getInterrogatorAs(InterrogatorModelC.class) != null);
		// The port set is busy while the reader is open and free again after uninit.
		assertTrue(SdkManager.getInstance().getPortSet().getState().isBusy());
		c.uninit();
		assertFalse(SdkManager.getInstance().getPortSet().getState().isBusy());
	}

	@Test
	public void inventoriesOneStepAndContinuouslyUntilStopped() throws Exception {
		StUhf c = start();
		assertArrayEquals(first.uii(), c.inventorySingleStep().getBytes());
		final List<byte[]> uiis = new CopyOnWriteArrayList<>();
		final CountDownLatch found = new CountDownLatch(2), ended = new CountDownLatch(1);
		assertTrue(c.getInterrogatorAs(InterrogatorModelC.class).startInventorySingleTag(new InterrogatorModelC.UmcOnNewUiiInventoried() {
			@Override
			public void onNewTagInventoried(UII uii) {
				uiis.add(uii.getBytes());
				found.countDown();
			}

			@Override
			public void onEnd(int finishStatus) {
				ended.countDown();
			}
		}));
		// Both UIIs must arrive within 3 s; onEnd is awaited only after stopOperation has returned
		// true.
		assertTrue(found.await(3, TimeUnit.SECONDS));
		assertTrue(c.stopOperation());
		assertTrue(ended.await(3, TimeUnit.SECONDS));
		assertArrayEquals(first.uii(), uiis.get(0));
		assertArrayEquals(second.uii(), uiis.get(1));
	}

	@Test
	public void writesWordsAndABlockAndReadsThemBack() throws Exception {
		StUhf c = start();
		Result.WriteResult word = c.writeWordDataToSingleTag(NO_PASSWORD, Bank.User, 1, new byte[] { 0x12, 0x34 });
		assertTrue(word.isSucceeded());
		assertEquals(1, word.getWrittenWordsNum());
		// Word 1 starts at byte 2 of the bank, which is where 0x12 lands.
		assertEquals(0x12, first.bank(UhfTags.USER)[2]);
		byte[] block = new byte[32];
		block[31] = 0x7F;
		// The 32-byte block is 16 words, written at words 8 to 23.
		assertEquals(16, c.writeBlockDataToSingleTag(NO_PASSWORD, Bank.User, 8, block).getWrittenWordsNum());
		Result.ReadResult read = c.readDataFromSingleTag(NO_PASSWORD, Bank.User, 1, 23);
		assertTrue(read.isSucceeded());
		assertArrayEquals(first.uii(), read.getUii().getBytes());
		assertArrayEquals(new byte[] { 0x12, 0x34 }, java.util.Arrays.copyOf(read.getData(), 2));
		// Reading 23 words from word 1 covers words 1 to 23, which is 46 bytes. Data byte 45 is
		// bank byte 47, and that is block byte 31 (16 + 31), the 0x7F.
		assertEquals(0x7F, read.getData()[45]);
	}

	@Test
	public void readsBackDataWhoseEscapedFormLooksLikeAnotherEscape() throws Exception {
		StUhf c = start();
		// 99 A5 goes on the wire as 99 66 A5
		byte[] word = { (byte) 0x99, (byte) 0xA5 };
		assertTrue(c.writeWordDataToSingleTag(NO_PASSWORD, Bank.User, 0, word).isSucceeded());
		// The read must undo the escaping so that the two written bytes come back unchanged.
		assertArrayEquals(word, c.readDataFromSingleTag(NO_PASSWORD, Bank.User, 0, 1).getData());
	}

	@Test
	public void setsAndGetsBothPasswords() throws Exception {
		StUhf c = start();
		assertTrue(c.setAccessPasswordToSingleTag(NO_PASSWORD, ACCESS).isSucceeded());
		// The kill password is set under ACCESS, which the preceding call has just stored on the
		// tag.
		assertTrue(c.setKillPasswordToSingleTag(ACCESS, KILL).isSucceeded());
		assertArrayEquals(ACCESS.getBytes(), c.getAccessPasswordFromSingleTag(ACCESS).getAccessPassword().getBytes());
		assertArrayEquals(KILL.getBytes(), c.getKillPasswordFromSingleTag(ACCESS).getKillPassword().getBytes());
	}

	@Test
	public void locksTheUserBankBehindTheAccessPasswordAndKills() throws Exception {
		first.setPasswords(KILL.getBytes(), ACCESS.getBytes());
		StUhf c = start();
		InterrogatorModelC model = c.getInterrogatorAs(InterrogatorModelC.class);
		// Only the last of the five parameters locks, and NoChange leaves the other fields as they
		// were; the user bank writes below show that the lock took effect.
		assertTrue(model.lockMemFromSingleTag(ACCESS, UmcLockParamter.NoChange, UmcLockParamter.NoChange,
				UmcLockParamter.NoChange, UmcLockParamter.NoChange, UmcLockParamter.Lock).isSucceeded());
		assertFalse(c.writeWordDataToSingleTag(NO_PASSWORD, Bank.User, 0, new byte[] { 1, 2 }).isSucceeded());
		assertTrue(c.writeWordDataToSingleTag(ACCESS, Bank.User, 0, new byte[] { 1, 2 }).isSucceeded());
		// The kill needs both passwords; afterwards the first tag is gone and a single-step
		// inventory yields the second.
		assertTrue(c.killSingleTagWithAccessPasswordAndKillPassword(ACCESS, KILL).isSucceeded());
		assertTrue(first.isKilled());
		assertArrayEquals(second.uii(), c.inventorySingleStep().getBytes());
	}

	@Test
	public void masksTagsUntilTheMaskIsDisabled() throws Exception {
		StUhf c = start();
		InterrogatorModelC model = c.getInterrogatorAs(InterrogatorModelC.class);
		// the EPCs differ in their 8th bit
		UmcMask mask = UmcMask.getInstanceToMatchEpcInEpcBank(UmcMask.MaskMode.Match, 0, 8, new byte[] { 0x31 });
		assertTrue(model.setMaskEnable(mask));
		// Masks are compared through toString, with the stored mask read back from the module.
		assertEquals(mask.toString(), model.getMaskSetting().getMask().toString());
		assertArrayEquals(second.uii(), c.inventorySingleStep().getBytes());
		assertTrue(c.disableMaskSettings());
		assertFalse(model.getMaskSetting().isEnabled());
		assertArrayEquals(first.uii(), c.inventorySingleStep().getBytes());
	}

	@Test
	public void setsAndGetsAntennaParametersAndSession() throws Exception {
		InterrogatorModelC model = start().getInterrogatorAs(InterrogatorModelC.class);
		assertTrue(model.setAntennaParam(InterrogatorModelC.UmcAntennaParam.getInstance(26.5f, 300, 4)));
		// Three little-endian 32-bit ints: 0x0109 = 265, the power in tenths (26.5 × 10); 0x012C =
		// 300 ms of dwell; and 4 cycles.
		assertArrayEquals(new byte[] { 9, 1, 0, 0, 44, 1, 0, 0, 4, 0, 0, 0 }, module.getAntennaParam());
		InterrogatorModelC.UmcAntennaParam param = model.getAntennaParam().getAntennaParam();
		assertEquals(26.5f, param.getPower(), 0f);
		assertEquals(300, param.getDwellTimeByMs());
		assertEquals(4, param.getNumberInventoryCycles());
		assertTrue(model.setGroupSession(InterrogatorModelC.UmcSession.S2));
		assertEquals(InterrogatorModelC.UmcSession.S2, model.getGroupSession());
	}

	@Test
	public void setsThePowerRegisterAndAutoSetsThePowerOfLeastSwr() throws Exception {
		// The cast requires getInterrogatorAs to return a ModelCImpl for this reader, and
		// readRegister is reached through it.
		UhfModelCReader.ModelCImpl model = (UhfModelCReader.ModelCImpl) start().getInterrogatorAs(InterrogatorModelC.class);
		assertTrue(model.setPower(26f));
		// The register holds the power times ten, so 26f becomes 260.
		assertEquals(Long.valueOf(260), model.readRegister(0xC61));
		// the stand-in's SWR is 1.00 at the power its register holds
		assertEquals(Float.valueOf(26f), model.autoSetPower(10f));
	}
}
