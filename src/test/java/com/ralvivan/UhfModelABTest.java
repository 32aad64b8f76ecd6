/*
 * Tests the model A and model B readers through the StUhf facade against a UhfModuleRmu that
 * answers for the tags in field. Each test calls start, which resets the cached singletons so that
 * StUhf.getInstance detects the model again against a freshly opened module. stop then closes the
 * reader and the module after every test. Tags are compared by UII, and first is the tag that
 * single-tag and single-step operations reach while it can still answer.
 */
package com.ralvivan;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ralvivan.support.openapi.StUhf;
import com.ralvivan.support.openapi.StUhf.AccessPassword;
import com.ralvivan.support.openapi.StUhf.Bank;
import com.ralvivan.support.openapi.StUhf.InterrogatorModelA;
import com.ralvivan.support.openapi.StUhf.InterrogatorModelB;
import com.ralvivan.support.openapi.StUhf.InterrogatorModelB.UmbSelectionRecord;
import com.ralvivan.support.openapi.StUhf.KillPassword;
import com.ralvivan.support.openapi.StUhf.LockParameter;
import com.ralvivan.support.openapi.StUhf.Result;
import com.ralvivan.support.openapi.StUhf.UII;
import com.ralvivan.support.openapi.StUhf._StUhf_._InterrogatorModelB_.UserTidReadData;

import devices.Terminal;
import devices.UhfModuleRmu;
import devices.UhfTags;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;

/** The model A and model B UHF readers, got from StUhf.getInstance(), against UhfModuleRmu. */
@RunWith(ProjectRunner.class)
public class UhfModelABTest {
	/**
	 * Passed where the tag has not been given ACCESS; the lock and password tests show it refused
	 * once ACCESS guards the memory.
	 */
	private static final AccessPassword NO_PASSWORD = AccessPassword.getNewInstance((byte) 0, (byte) 0, (byte) 0, (byte) 0);
	private static final AccessPassword ACCESS = AccessPassword.getNewInstance((byte) 0x12, (byte) 0x34, (byte) 0x56, (byte) 0x78);
	/**
	 * Raw kill password bytes: setPasswords stores them on a tag, and they are wrapped into a
	 * KillPassword where a call needs one.
	 */
	private static final byte[] KILL = { 0x0B, 0x0A, (byte) 0xDD, 0x01 };

	private final UhfTags field = new UhfTags();
	/**
	 * Each tag gets a 12-byte EPC, a 4-byte TID and a third argument of 64, which the model B
	 * tests treat as a user bank of 64 words (128 bytes); the EPCs differ in bytes 4 and 11.
	 */
	private final UhfTags.Tag first = field.add(new byte[] { 0x30, 0x08, 0x33, (byte) 0xB2, (byte) 0xAA, 0, 0, 0, 0, 0, 0, 0x01 },
			new byte[] { (byte) 0xE2, 0, 0x34, 0x12 }, 64);
	private final UhfTags.Tag second = field.add(new byte[] { 0x30, 0x08, 0x33, (byte) 0xB2, 0x55, 0, 0, 0, 0, 0, 0, 0x02 },
			new byte[] { (byte) 0xE2, 0, 0x34, 0x13 }, 64);
	private UhfModuleRmu module;
	private StUhf reader;

	/**
	 * Both caches are cleared before the module is opened and getInstance is called; without this,
	 * the facade would keep the reader detected against the previous test's module.
	 */
	private StUhf start(boolean modelB) throws Exception {
		Terminal.use("ST917", null);
		// a new module each test: both model caches detect again
		UhfInterrogatorBase.instance = null;
		Terminal.clearStatic(StUhf.class, "instance");
		module = UhfModuleRmu.open(modelB, field);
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

	/**
	 * Starts an anti-collision inventory with Q4 and collects each UII in arrival order, counting
	 * the latch down once per tag. It waits up to 3 s for the given number of tags and then stops;
	 * a timeout or a failed stop fails the test.
	 */
	private static List<byte[]> antiCollisionInventory(InterrogatorModelA a, int tags) throws InterruptedException {
		final List<byte[]> uiis = new ArrayList<>();
		final CountDownLatch latch = new CountDownLatch(tags);
		assertTrue(a.startInventoryWithAntiCollision(StUhf.Q.Q4, new StUhf.OnNewUiiInventoried() {
			@Override
			public void onNewUiiReceived(UII uii) {
				uiis.add(uii.getBytes());
				latch.countDown();
			}
		}));
		assertTrue(latch.await(3, TimeUnit.SECONDS));
		assertTrue(a.stopOperation());
		return uiis;
	}

	// ---------------------------------------------------------------- model A

	@Test
	public void modelAIsDetectedOpenedAndClosed() throws Exception {
		StUhf a = start(false);
		assertTrue(a instanceof Rmu900PlusDevice);
		assertEquals(StUhf.InterrogatorModel.InterrogatorModelA, a.getInterrogatorModel());
		assertNotNull(a.getInterrogatorAs(InterrogatorModelA.class));
		assertNull(a.getInterrogatorAs(InterrogatorModelB.class));
		assertTrue(a.isReady());
		// Model A reports a 4-byte software version, while model B reports 3 bytes.
		assertEquals(4, a.getVersion().getSoftwareVersion().length);
		a.uninit();
		// After uninit the shared port set is no longer busy.
		assertFalse(SdkManager.getInstance().getPortSet().getState().isBusy());
	}

	@Test
	public void modelASetsAndGetsItsPower() throws Exception {
		StUhf a = start(false);
		assertTrue(a.setPower(27));
		// The module records the power it was given, so the value is checked on both the device
		// side and the reader side.
		assertEquals(27, module.getPower());
		assertEquals(Integer.valueOf(27), a.getPower());
	}

	@Test
	public void modelAInventoriesOneStep() throws Exception {
		assertArrayEquals(first.uii(), start(false).inventorySingleStep().getBytes());
	}

	@Test
	public void modelAInventoriesEveryTagWithAntiCollision() throws Exception {
		List<byte[]> uiis = antiCollisionInventory(start(false).getInterrogatorAs(InterrogatorModelA.class), 2);
		// The expected order, first then second, is the order in which the tags were added to
		// field.
		assertArrayEquals(first.uii(), uiis.get(0));
		assertArrayEquals(second.uii(), uiis.get(1));
	}

	@Test
	public void modelAWritesAndReadsAWordByUii() throws Exception {
		StUhf a = start(false);
		UII uii = UII.getNewInstanceByBytes(second.uii(), 0);
		assertTrue(a.writeWordDataByUii(NO_PASSWORD, Bank.User, 3, new byte[] { 0x5A, (byte) 0xA5 }, uii).isSucceeded());
		Result.ReadResult read = a.readDataByUii(NO_PASSWORD, Bank.User, 3, (byte) 1, uii);
		assertTrue(read.isSucceeded());
		assertArrayEquals(new byte[] { 0x5A, (byte) 0xA5 }, read.getData());
		// Word 3 starts at byte 6 of the bank, so the first written byte, 0x5A, lands at index 6.
		assertEquals(0x5A, second.bank(UhfTags.USER)[6]);
	}

	@Test
	public void modelALocksTheEpcBankBehindTheAccessPassword() throws Exception {
		first.setPasswords(KILL, ACCESS.getBytes());
		StUhf a = start(false);
		UII uii = UII.getNewInstanceByBytes(first.uii(), 0);
		LockParameter lock = LockParameter.getNewInstance(LockParameter.Field.Epc, LockParameter.Action.Lock);
		assertTrue(a.lockMemByUii(ACCESS, lock, uii).isSucceeded());
		Result.WriteResult open = a.writeWordDataByUii(NO_PASSWORD, Bank.Epc, 7, new byte[] { 1, 2 }, uii);
		assertFalse(open.isSucceeded());
		// Writing EPC word 7 without the password is refused with MEMORY_LOCKED, and the same
		// write with ACCESS then succeeds.
		assertEquals(Integer.valueOf(UhfTags.MEMORY_LOCKED), open.getErrorCode());
		assertTrue(a.writeWordDataByUii(ACCESS, Bank.Epc, 7, new byte[] { 1, 2 }, uii).isSucceeded());
	}

	@Test
	public void modelAKillsOnlyWithTheKillPassword() throws Exception {
		first.setPasswords(KILL, new byte[4]);
		StUhf a = start(false);
		UII uii = UII.getNewInstanceByBytes(first.uii(), 0);
		assertFalse(a.killTagByUiiWithKillPassword(KillPassword.getNewInstance((byte) 0, (byte) 0, (byte) 0, (byte) 1), uii).isSucceeded());
		assertFalse(first.isKilled());
		assertTrue(a.killTagByUiiWithKillPassword(KillPassword.getNewInstance(KILL[0], KILL[1], KILL[2], KILL[3]), uii).isSucceeded());
		// The killed tag no longer answers, so a single-step inventory now yields the second tag.
		assertArrayEquals(second.uii(), a.inventorySingleStep().getBytes());
	}

	@Test
	public void modelAGetsTheTagPasswords() throws Exception {
		first.setPasswords(KILL, ACCESS.getBytes());
		StUhf a = start(false);
		Result.GetAccessPasswordResult access = a.getAccessPasswordFromSingleTag(ACCESS);
		assertTrue(access.isSucceeded());
		assertArrayEquals(ACCESS.getBytes(), access.getAccessPassword().getBytes());
		// Both passwords are read with ACCESS from the single tag, which here is first.
		assertArrayEquals(KILL, a.getKillPasswordFromSingleTag(ACCESS).getKillPassword().getBytes());
	}

	// ---------------------------------------------------------------- model B

	@Test
	public void modelBIsDetectedOpenedAndClosed() throws Exception {
		StUhf b = start(true);
		assertTrue(b instanceof ModelBInterrogatorHub);
		assertEquals(StUhf.InterrogatorModel.InterrogatorModelB, b.getInterrogatorModel());
		assertEquals(3, b.getVersion().getSoftwareVersion().length);
		assertEquals(8, b.getInterrogatorAs(InterrogatorModelB.class).readUniqueIdentifier().getBytes().length);
		b.uninit();
		assertFalse(SdkManager.getInstance().getPortSet().getState().isBusy());
	}

	@Test
	public void modelBSetsAndGetsItsPower() throws Exception {
		InterrogatorModelB b = start(true).getInterrogatorAs(InterrogatorModelB.class);
		// Only the read-back is checked here, not the value the module recorded.
		assertTrue(b.setPower(12));
		assertEquals(Integer.valueOf(12), b.getPower());
	}

	@Test
	public void modelBInventoriesOneStepAndWithAntiCollision() throws Exception {
		InterrogatorModelB b = start(true).getInterrogatorAs(InterrogatorModelB.class);
		assertArrayEquals(first.uii(), b.inventorySingleStep().getBytes());
		// Only the count is checked here, not the order of arrival.
		assertEquals(2, antiCollisionInventory(b, 2).size());
	}

	@Test
	public void modelBWritesABlockAndReadsItBackInALongFrame() throws Exception {
		InterrogatorModelB b = start(true).getInterrogatorAs(InterrogatorModelB.class);
		byte[] block = new byte[128];
		block[127] = 0x7F;
		Result.WriteResult written = b.writeBlockDataToSingleTag(NO_PASSWORD, Bank.User, 0, block);
		assertTrue(written.isSucceeded());
		// 128 bytes are 64 words, the whole user bank, so the written count is 64. The 64-word
		// read then returns the block unchanged, together with the UII of the tag that answered.
		assertEquals(64, written.getWrittenWordsNum());
		Result.ReadResult read = b.readDataFromSingleTag(NO_PASSWORD, Bank.User, 0, 64);
		assertArrayEquals(block, read.getData());
		assertArrayEquals(first.uii(), read.getUii().getBytes());
	}

	@Test
	public void modelBReadsTheSingleTagsWholeBankAfterAnIndex() throws Exception {
		InterrogatorModelB b = start(true).getInterrogatorAs(InterrogatorModelB.class);
		// Word 63 is the last in the bank, so the read must return all 128 bytes for the
		// comparison to pass.
		assertTrue(b.writeWordDataToSingleTag(NO_PASSWORD, Bank.User, 63, new byte[] { 0x12, 0x34 }).isSucceeded());
		// 128 bytes: the length's low byte is 0x80
		assertArrayEquals(first.bank(UhfTags.USER), b.readDataFromSingleTagAfterIndex(NO_PASSWORD, Bank.User, 0).getData());
	}

	@Test
	public void modelBReadsTwoBanksOfEveryTag() throws Exception {
		InterrogatorModelB b = start(true).getInterrogatorAs(InterrogatorModelB.class);
		final List<UserTidReadData> reads = new CopyOnWriteArrayList<>();
		final CountDownLatch latch = new CountDownLatch(2);
		// For each tag: 1 user word from word 0 and 2 TID words from word 0; the TID is 4 bytes,
		// so data2 holds the whole bank.
		assertTrue(b.startReadUserAndTidData(Bank.User, 0, 1, Bank.Tid, 0, 2, StUhf.Q.Q4, new InterrogatorModelB.UmbUserTidReadDataLisener() {
			@Override
			public void onNewUserTidDataRead(UserTidReadData data) {
				reads.add(data);
				latch.countDown();
			}
		}));
		assertTrue(latch.await(3, TimeUnit.SECONDS));
		assertTrue(b.stopOperation());
		// Index 1 is the second tag's read, and its single user word is still two zero bytes.
		assertArrayEquals(new byte[2], reads.get(1).getData1());
		assertArrayEquals(second.bank(UhfTags.TID), reads.get(1).getData2());
		assertArrayEquals(second.uii(), reads.get(1).getUii().getBytes());
	}

	@Test
	public void modelBLocksTheSingleTag() throws Exception {
		first.setPasswords(KILL, ACCESS.getBytes());
		InterrogatorModelB b = start(true).getInterrogatorAs(InterrogatorModelB.class);
		LockParameter lock = LockParameter.getNewInstance(LockParameter.Field.AccessPassword, LockParameter.Action.Lock);
		assertTrue(b.lockMemFromSingleTag(ACCESS, lock).isSucceeded());
		// With the access password field locked, reading that password without it fails.
		assertFalse(b.getAccessPasswordFromSingleTag(NO_PASSWORD).isSucceeded());
	}

	@Test
	public void modelBKillsTheSingleTagOnlyWithTheKillPassword() throws Exception {
		first.setPasswords(KILL, new byte[4]);
		InterrogatorModelB b = start(true).getInterrogatorAs(InterrogatorModelB.class);
		Result.KillResult wrong = b.killSingleTagWithKillPassword(KillPassword.getNewInstance((byte) 9, (byte) 9, (byte) 9, (byte) 9));
		assertFalse(wrong.isSucceeded());
		// A wrong kill password is reported as NO_REPLY, and the tag still answers the next kill,
		// which uses the right password.
		assertEquals(Integer.valueOf(UhfTags.NO_REPLY), wrong.getErrorCode());
		Result.KillResult killed = b.killSingleTagWithKillPassword(KillPassword.getNewInstance(KILL[0], KILL[1], KILL[2], KILL[3]));
		assertTrue(killed.isSucceeded());
		assertArrayEquals(first.uii(), killed.getUii().getBytes());
		assertTrue(first.isKilled());
	}

	@Test
	public void modelBSetsAndGetsTheAccessPassword() throws Exception {
		InterrogatorModelB b = start(true).getInterrogatorAs(InterrogatorModelB.class);
		assertTrue(b.setAccessPasswordToSingleTag(NO_PASSWORD, ACCESS).isSucceeded());
		// The new password is then needed to read it back; any other, such as 01 01 01 01, is
		// refused.
		assertArrayEquals(ACCESS.getBytes(), b.getAccessPasswordFromSingleTag(ACCESS).getAccessPassword().getBytes());
		assertFalse(b.getAccessPasswordFromSingleTag(AccessPassword.getNewInstance((byte) 1, (byte) 1, (byte) 1, (byte) 1)).isSucceeded());
	}

	@Test
	public void modelBFiltersTheTagsItInventories() throws Exception {
		StUhf reader = start(true);
		InterrogatorModelB b = reader.getInterrogatorAs(InterrogatorModelB.class);
		// the last EPC byte (bits 32 + 88 of the EPC bank) is 0x02: only the second tag
		UmbSelectionRecord.SelectionCommand secondOnly = UmbSelectionRecord.SelectionCommand.getNewInstance(Bank.Epc, 120, 8, new byte[] { 0x02 });
		// Filter index 1 holds the selection, getFilterByIndex(1, 1) reads one record from index
		// 1, and its command must match byte for byte.
		assertTrue(b.addFilter(1, secondOnly));
		UmbSelectionRecord[] records = b.getFilterByIndex(1, 1);
		assertEquals(1, records.length);
		assertArrayEquals(secondOnly.getBytes(), records[0].getSelectionCommand().getBytes());
		assertTrue(b.selectFilterByIndex(1, 1));
		assertArrayEquals(second.uii(), b.inventorySingleStep().getBytes());
		// disableMaskSettings on the facade stops the selection, so first is inventoried again.
		// The filter stays stored until it is deleted, and deleting the emptied index a second
		// time returns false.
		assertTrue(reader.disableMaskSettings());
		assertArrayEquals(first.uii(), b.inventorySingleStep().getBytes());
		assertTrue(b.deleteFilterByIndex(1));
		assertFalse(b.deleteFilterByIndex(1));
	}

	@Test
	public void modelBSleepsUntilTheNextRequest() throws Exception {
		InterrogatorModelB b = start(true).getInterrogatorAs(InterrogatorModelB.class);
		assertTrue(b.enterSleepMode());
		assertTrue(module.isAsleep());
		// The first request after sleep returns null and wakes the module, and the next request
		// reads 20.
		assertNull(b.getPower());
		assertEquals(Integer.valueOf(20), b.getPower());
	}
}
