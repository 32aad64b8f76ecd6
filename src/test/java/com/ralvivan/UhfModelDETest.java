/*
 * Drives the StUhf singleton against the UhfModuleD and UhfModuleE devices, with one shared field
 * of two tags. Each test opens a module and resets the static reader caches in start(), so the
 * model is detected again. It then casts the reader to the detected model interface and runs
 * inventory, memory, lock and kill jobs through it. The D model reports through callback objects
 * that push their arguments into the events queue, and next() pops them in arrival order, so the
 * assertions follow the order in which tags are reported. The E model answers with return values
 * instead, and stop() releases the reader before closing the module.
 */
package com.ralvivan;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ralvivan.support.openapi.StUhf;
import com.ralvivan.support.openapi.StUhf.AccessPassword;
import com.ralvivan.support.openapi.StUhf.Bank;
import com.ralvivan.support.openapi.StUhf.InterrogatorModel;
import com.ralvivan.support.openapi.StUhf.InterrogatorModelDs.InterrogatorModelD1;
import com.ralvivan.support.openapi.StUhf.InterrogatorModelDs.InterrogatorModelD2;
import com.ralvivan.support.openapi.StUhf.InterrogatorModelDs.UmdErrorCode;
import com.ralvivan.support.openapi.StUhf.InterrogatorModelDs.UmdFrequencyPoint;
import com.ralvivan.support.openapi.StUhf.InterrogatorModelDs.UmdIso18k6bInventoryResult;
import com.ralvivan.support.openapi.StUhf.InterrogatorModelDs.UmdIso18k6bLockResult.LockResultStatus;
import com.ralvivan.support.openapi.StUhf.InterrogatorModelDs.UmdIso18k6bQueryLockResult.AddressLockStatus;
import com.ralvivan.support.openapi.StUhf.InterrogatorModelDs.UmdLinkProfile;
import com.ralvivan.support.openapi.StUhf.InterrogatorModelDs.UmdLockField;
import com.ralvivan.support.openapi.StUhf.InterrogatorModelDs.UmdLockType;
import com.ralvivan.support.openapi.StUhf.InterrogatorModelDs.UmdOnGetInventoryBuffer;
import com.ralvivan.support.openapi.StUhf.InterrogatorModelDs.UmdOnIso18k6bInventory;
import com.ralvivan.support.openapi.StUhf.InterrogatorModelDs.UmdOnIso18k6cInventory;
import com.ralvivan.support.openapi.StUhf.InterrogatorModelDs.UmdOnIso18k6cKill;
import com.ralvivan.support.openapi.StUhf.InterrogatorModelDs.UmdOnIso18k6cLock;
import com.ralvivan.support.openapi.StUhf.InterrogatorModelDs.UmdOnIso18k6cRead;
import com.ralvivan.support.openapi.StUhf.InterrogatorModelDs.UmdOnIso18k6cRealTimeInventory;
import com.ralvivan.support.openapi.StUhf.InterrogatorModelDs.UmdOnIso18k6cWrite;
import com.ralvivan.support.openapi.StUhf.InterrogatorModelDs.UmdRssi;
import com.ralvivan.support.openapi.StUhf.InterrogatorModelE;
import com.ralvivan.support.openapi.StUhf.InterrogatorModelE.UmeFrequncyHop;
import com.ralvivan.support.openapi.StUhf.InterrogatorModelE.UmeGen2;
import com.ralvivan.support.openapi.StUhf.InterrogatorModelE.UmeInventoryTagInfo;
import com.ralvivan.support.openapi.StUhf.InterrogatorModelE.UmeLinkProfile;
import com.ralvivan.support.openapi.StUhf.InterrogatorModelE.UmeMask;
import com.ralvivan.support.openapi.StUhf.InterrogatorModelE.UmeRegion;
import com.ralvivan.support.openapi.StUhf.KillPassword;
import com.ralvivan.support.openapi.StUhf.LockParameter;
import com.ralvivan.support.openapi.StUhf.OnNewUiiInventoried;
import com.ralvivan.support.openapi.StUhf.Q;
import com.ralvivan.support.openapi.StUhf.UID;
import com.ralvivan.support.openapi.StUhf.UII;
import com.ralvivan.support.openapi.StUhf._StUhf_._InterrogatorModelE_;

import devices.Terminal;
import devices.UhfModuleD;
import devices.UhfModuleE;
import devices.UhfTags;

import java.util.Arrays;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * The model D1, D2 and E UHF readers, got from StUhf.getInstance(), against UhfModuleD and
 * UhfModuleE. The D jobs answer through callbacks, which put what they get into a queue.
 */
@RunWith(ProjectRunner.class)
public class UhfModelDETest {
	private static final AccessPassword NO_PASSWORD = AccessPassword.getNewInstance((byte) 0, (byte) 0, (byte) 0, (byte) 0);
	private static final AccessPassword ACCESS = AccessPassword.getNewInstance((byte) 0x12, (byte) 0x34, (byte) 0x56, (byte) 0x78);
	/**
	 * Differs from ACCESS only in its last byte, so the first tag rejects it, while the second tag
	 * ignores any access with a password; the D read then fails with access_or_password_error and
	 * the E read returns null.
	 */
	private static final AccessPassword WRONG = AccessPassword.getNewInstance((byte) 0x12, (byte) 0x34, (byte) 0x56, (byte) 0x79);
	/**
	 * KILL becomes the first tag's kill password in the initializer below; DATA is four bytes, two
	 * words, so a two-word read gives it back whole.
	 */
	private static final byte[] KILL = { 0x0B, 0x0A, (byte) 0xDD, 0x01 };
	private static final byte[] DATA = { 0x0D, (byte) 0xA7, 0x0A, 0x01 };

	/** The first tag has access and kill passwords; the second has none, so it ignores accesses with one. */
	private final UhfTags field = new UhfTags();
	/**
	 * The two EPCs end in 0x01 and 0x02, the byte the E masks match on; every inventory assertion
	 * below expects the first tag before the second.
	 */
	private final UhfTags.Tag first = field.add(new byte[] { 0x30, 0x08, 0x33, (byte) 0xB2, (byte) 0xAA, 0, 0, 0, 0, 0, 0, 0x01 },
			new byte[] { (byte) 0xE2, 0, 0x34, 0x12 }, 8);
	private final UhfTags.Tag second = field.add(new byte[] { 0x30, 0x08, 0x33, (byte) 0xB2, 0x55, 0, 0, 0, 0, 0, 0, 0x02 },
			new byte[] { (byte) 0xE2, 0, 0x34, 0x13 }, 8);
	/**
	 * Filled from callback threads and drained by next(); being a blocking FIFO queue, it lets the
	 * test wait for asynchronous D results in the order they arrived.
	 */
	private final BlockingQueue<Object> events = new LinkedBlockingQueue<>();
	/**
	 * Held as AutoCloseable so that stop() can close either module type.
	 */
	private AutoCloseable module;
	private StUhf reader;

	{
		// Instance initializers run in textual order after the field initializers above, so first
		// already exists when its passwords are set.
		first.setPasswords(KILL, ACCESS.getBytes());
	}

	/**
	 * Each test calls this once before any other reader call; the detected model is checked before
	 * init, so a wrong detection fails here rather than inside a job.
	 */
	private StUhf start(AutoCloseable module, InterrogatorModel model) throws Exception {
		// Stored first, so that stop() still closes the module when a later assertion in this
		// method fails.
		this.module = module;
		// a new module each test: both model caches detect again
		UhfInterrogatorBase.instance = null;
		Terminal.clearStatic(StUhf.class, "instance");
		reader = StUhf.getInstance();
		assertEquals(model, reader.getInterrogatorModel());
		assertTrue(reader.init());
		return reader;
	}

	/**
	 * JUnit makes a new test instance per test, so both fields are fresh; reader stays null when
	 * start() never reached getInstance, and uninit runs while the module is still open.
	 */
	@After
	public void stop() throws Exception {
		if (reader != null) {
			reader.uninit();
		}
		if (module != null) {
			module.close();
		}
	}

	/**
	 * Waits up to 3 s, so a job that reports fewer values than the test expects fails with "no
	 * callback" instead of hanging.
	 */
	private Object next() throws InterruptedException {
		Object event = events.poll(3, TimeUnit.SECONDS);
		assertNotNull("no callback", event);
		return event;
	}

	@Test
	public void d1InventoriesBuffersReadsWritesLocksAndKills() throws Exception {
		Terminal.use("ST917", null);
		// false here and true in the D2 test, which start() checks against the D1 and D2 models
		// respectively.
		UhfModuleD d = UhfModuleD.open(false, field);
		InterrogatorModelD1 d1 = start(d, InterrogatorModel.InterrogatorModelD1).getInterrogatorAs(InterrogatorModelD1.class);
		// Asking for a model other than the detected one gives null.
		assertNull(reader.getInterrogatorAs(InterrogatorModelD2.class));
		assertEquals(4, d1.getFirmwareVersion().getMajor());
		assertTrue(reader.setPower(26));
		assertEquals(Integer.valueOf(26), reader.getPower());
		// 27 is refused with IllegalArgumentException, and the module still reports 26, so the
		// rejected value never reached it.
		try {
			d1.setOutputPower(27);
			fail();
		} catch (IllegalArgumentException expected) {
			assertEquals(26, d.getPower());
		}

		// Each tag yields two events, its UII bytes then its RSSI, and the job ends with one
		// totalRead event: five next() calls, 2 + 2 + 1.
		d1.iso18k6cRealTimeInventory(1, new UmdOnIso18k6cRealTimeInventory() {
			public void onFinishedWithError(UmdErrorCode errorCode) {
				events.add(errorCode);
			}

			public void onFinishedSuccessfully(int antennaId, int readRate, int totalRead) {
				events.add(totalRead);
			}

			public void onTagInventory(UII uii, UmdFrequencyPoint frequencyPoint, int antennaId, UmdRssi rssi) {
				events.add(uii.getBytes());
				events.add(rssi.getRssiByDbm());
			}
		});
		assertArrayEquals(first.uii(), (byte[]) next());
		// The D model gives RSSI as an int, so -50 boxes to an Integer; the E test compares with
		// -50f because its RSSI is a float, and mixing the two would fail assertEquals.
		assertEquals(-50, next());
		assertArrayEquals(second.uii(), (byte[]) next());
		assertEquals(-50, next());
		assertEquals(2, next());

		// an inventory fills the buffer, which is read with each tag's RSSI and then emptied
		d1.iso18k6cInventory(new UmdOnIso18k6cInventory() {
			public void onFailed(UmdErrorCode errorCode) {
				events.add(errorCode);
			}

			public void onSuccessed(int antennaId, int tagCount, int readRate, Long totalRead) {
				events.add(tagCount);
			}
		});
		assertEquals(2, next());
		assertEquals(Integer.valueOf(2), d1.inventoryBufferGetCount());
		// Each buffered tag becomes one list of UII text, RSSI and inventoriedCount, which is 1
		// since each tag was seen once by the single inventory above; the count of 0 afterwards
		// shows the buffer was reset.
		d1.inventoryBufferGetAndReset(new UmdOnGetInventoryBuffer() {
			public void onFailed(UmdErrorCode errorCode) {
				events.add(errorCode);
			}

			public void onTagReceived(int tagCount, UII uii, UmdRssi rssi, UmdFrequencyPoint frequencyPoint, int antennaId,
					int inventoriedCount) {
				events.add(Arrays.asList(Arrays.toString(uii.getBytes()), rssi.getRssiByDbm(), inventoriedCount));
			}
		});
		assertEquals(Arrays.asList(Arrays.toString(first.uii()), -50, 1), next());
		assertEquals(Arrays.asList(Arrays.toString(second.uii()), -50, 1), next());
		assertEquals(Integer.valueOf(0), d1.inventoryBufferGetCount());

		// with the first tag's password only that tag answers
		UmdOnIso18k6cWrite onWrite = new UmdOnIso18k6cWrite() {
			public void onFailed(UmdErrorCode errorCode) {
				events.add(errorCode);
			}

			public void onTagWrite(int tagCount, UII uii, UmdErrorCode errorCode, UmdFrequencyPoint frequencyPoint,
					int antennaId, int writeCount) {
				events.add(Arrays.asList(tagCount, Arrays.toString(uii.getBytes()), errorCode));
			}
		};
		// Only the first tag holds ACCESS, so tagCount is 1, and DATA lands at its user word 1,
		// which the read below returns.
		d1.iso18k6cWrite(ACCESS, Bank.User, 1, DATA, onWrite);
		assertEquals(Arrays.asList(1, Arrays.toString(first.uii()), UmdErrorCode.command_success), next());
		UmdOnIso18k6cRead onRead = new UmdOnIso18k6cRead() {
			public void onFailed(UmdErrorCode errorCode) {
				events.add(errorCode);
			}

			public void onTagRead(int tagCount, UII uii, byte[] data, UmdFrequencyPoint frequencyPoint, int antennaId,
					int readCount) {
				events.add(data);
			}
		};
		d1.iso18k6cRead(ACCESS, Bank.User, 1, 2, onRead);
		assertArrayEquals(DATA, (byte[]) next());
		// The wrong password arrives as a bare error code, which only onFailed adds, so the job
		// fails as a whole instead of reporting per tag.
		d1.iso18k6cRead(WRONG, Bank.User, 1, 2, onRead);
		assertEquals(UmdErrorCode.access_or_password_error, next());

		d1.iso18k6cLock(ACCESS, UmdLockField.UserMemory, UmdLockType.Lock, new UmdOnIso18k6cLock() {
			public void onFailed(UmdErrorCode errorCode) {
				events.add(errorCode);
			}

			public void onTagLock(int tagCount, UII uii, UmdErrorCode errorCode, UmdFrequencyPoint frequencyPoint,
					int antennaId, int lockCount) {
				events.add(errorCode);
			}
		});
		assertEquals(UmdErrorCode.command_success, next());
		// unsecured, the first tag's locked user memory refuses, the second tag's takes the write
		d1.iso18k6cWrite(NO_PASSWORD, Bank.User, 1, DATA, onWrite);
		// Both tags answer now, so tagCount is 2 in each report; the first refuses because the
		// lock above covered its user memory.
		assertEquals(Arrays.asList(2, Arrays.toString(first.uii()), UmdErrorCode.memory_locked_error), next());
		assertEquals(Arrays.asList(2, Arrays.toString(second.uii()), UmdErrorCode.command_success), next());

		UmdOnIso18k6cKill onKill = new UmdOnIso18k6cKill() {
			public void onFailed(UmdErrorCode errorCode) {
				events.add(errorCode);
			}

			public void onTagKill(int tagCount, UII uii, UmdErrorCode errorCode, UmdFrequencyPoint frequencyPoint,
					int antennaId, int killCount) {
				events.add(uii.getBytes());
			}
		};
		// A wrong kill password also ends in onFailed, since onTagKill adds UII bytes and not an
		// error code.
		d1.iso18k6cKill(KillPassword.getNewInstance((byte) 0, (byte) 0, (byte) 0, (byte) 1), onKill);
		assertEquals(UmdErrorCode.access_or_password_error, next());
		d1.iso18k6cKill(KillPassword.getNewInstance(KILL[0], KILL[1], KILL[2], KILL[3]), onKill);
		assertArrayEquals(first.uii(), (byte[]) next());
		assertTrue(first.isKilled());

		// uninit gives the port back
		reader.uninit();
		// init succeeding again on the same reader shows it can be reinitialised; stop() then
		// calls uninit once more.
		assertTrue(reader.init());
	}

	@Test
	public void d2ReportsTemperatureLinkProfileAndRuns18000_6bJobs() throws Exception {
		Terminal.use("ST917", null);
		UhfModuleD d = UhfModuleD.open(true, field);
		byte[] uid = { (byte) 0xE0, 0x04, 0, 0, 0x12, 0x34, 0x56, 0x78 };
		// The 18000-6B tag is added before start(), alongside the two Gen2 tags of the field.
		d.addIso18k6bTag(uid, 32);
		InterrogatorModelD2 d2 = start(d, InterrogatorModel.InterrogatorModelD2).getInterrogatorAs(InterrogatorModelD2.class);
		assertEquals(5, d2.getFirmwareVersion().getMajor());
		// Firmware major, temperature and the initial link profile are the module's reported
		// values; the profile set next is read back.
		assertEquals(Integer.valueOf(31), d2.getReadersTemperature());
		assertEquals(UmdLinkProfile.Miller4_250kHz, d2.getLinkProfile());
		assertTrue(d2.setLinkProfile(UmdLinkProfile.Fm0_400kHz));
		assertEquals(UmdLinkProfile.Fm0_400kHz, d2.getLinkProfile());

		d2.iso18k6bInventory(new UmdOnIso18k6bInventory() {
			public void onFinishedWithError(UmdErrorCode errorCode) {
				events.add(errorCode);
			}

			public void onFinishedSuccessfully(int antennaId, int tagFound) {
				events.add(tagFound);
			}

			public void onTagInventory(UmdIso18k6bInventoryResult tag, int count) {
				events.add(tag.getUid().getBytes());
			}
		});
		assertArrayEquals(uid, (byte[]) next());
		// One UID event for the single 6B tag, then tagFound 1 when the job ends.
		assertEquals(1, next());

		UID tag = UID.newUidInstance(uid);
		// The 6B jobs return result objects synchronously rather than using callbacks.
		assertEquals(2, d2.iso18k6bWrite(tag, 8, new byte[] { 0x41, 0x42 }).getWrittenBytesNum());
		// The tag's memory begins with its UID, so four bytes from address 6 are UID bytes 6 and 7
		// (0x56, 0x78) followed by the two bytes written at 8 and 9.
		assertArrayEquals(new byte[] { 0x56, 0x78, 0x41, 0x42 }, d2.iso18k6bRead(tag, 6, 4).getData());
		assertEquals(AddressLockStatus.Unlocked, d2.iso18k6bQueryLock(tag, 8).getStatus());
		assertEquals(LockResultStatus.Succeeded, d2.iso18k6bLock(tag, 8).getStatus());
		assertEquals(AddressLockStatus.Locked, d2.iso18k6bQueryLock(tag, 8).getStatus());
		// After the lock at address 8, even a one-byte write there fails with memory_locked_error.
		assertEquals(UmdErrorCode.memory_locked_error, d2.iso18k6bWrite(tag, 8, new byte[] { 0x43 }).getErrorCode());
		// A UID other than the one added finds no tag, so the read reports failure.
		assertFalse(d2.iso18k6bRead(UID.newUidInstance(new byte[8]), 0, 1).isSucceeded());
	}

	@Test
	public void eInventoriesContinuouslyKeepsItsSettingsAndAccessesTags() throws Exception {
		Terminal.use("ST917", null);
		UhfModuleE e = UhfModuleE.open(field);
		InterrogatorModelE modelE = start(e, InterrogatorModel.InterrogatorModelE).getInterrogatorAs(InterrogatorModelE.class);
		assertEquals(3, modelE.getFirmwareVersion().getMajor());
		assertTrue(reader.setPower(25));
		assertEquals(Integer.valueOf(25), reader.getPower());

		// Each tag arrives as one list of UII text and RSSI; the inventory keeps running until
		// stopOperation, which the module's isInventoryRunning confirms afterwards.
		modelE.inventoryContinously(Long.MAX_VALUE, new InterrogatorModelE.UmeOnContinousInventory() {
			@Override
			public void onNewUiiReceived(UmeInventoryTagInfo tag) {
				events.add(Arrays.asList(Arrays.toString(tag.getUii().getBytes()), tag.getRssi()));
			}
		});
		assertEquals(Arrays.asList(Arrays.toString(first.uii()), -50f), next());
		assertEquals(Arrays.asList(Arrays.toString(second.uii()), -50f), next());
		assertTrue(reader.stopOperation());
		assertFalse(e.isInventoryRunning());

		UmeGen2 gen2 = UmeGen2.getNewInstance(UmeGen2.STarget.SL, UmeGen2.Action.A1, UmeGen2.Truncate.Disable,
				UmeGen2.Algorithm.DynamicQ, Q.Q4, Q.Q2, Q.Q15, UmeGen2.DR.DR64_3, UmeGen2.Coding.Miller4,
				UmeGen2.TRext.PilotTone, UmeGen2.Sel.SL, UmeGen2.Session.S2, UmeGen2.Target.B, UmeGen2.LinkFrequency.F320kHz);
		// All fourteen Gen2 fields are compared after the round trip, so a field lost while
		// setting or reading back shows up as a list mismatch.
		assertTrue(modelE.setGen2(gen2));
		UmeGen2 back = modelE.getGen2();
		assertEquals(Arrays.asList(gen2.getSTarget(), gen2.getAction(), gen2.gettTruncate(), gen2.getaAlgorithm(),
				gen2.getStartQ(), gen2.getMinQ(), gen2.getMaxQ(), gen2.getDr(), gen2.getcCoding(), gen2.getTRext(),
				gen2.getSel(), gen2.getSession(), gen2.getTarget(), gen2.getLinkFrequency()),
				Arrays.asList(back.getSTarget(), back.getAction(), back.gettTruncate(), back.getaAlgorithm(),
						back.getStartQ(), back.getMinQ(), back.getMaxQ(), back.getDr(), back.getcCoding(), back.getTRext(),
						back.getSel(), back.getSession(), back.getTarget(), back.getLinkFrequency()));
		assertTrue(modelE.setRegion(UmeRegion.Etsi_865_868MHz, false));
		assertSame(UmeRegion.Etsi_865_868MHz, modelE.getRegion());
		// Both hop frequencies are in kHz and fall within the 865 to 868 MHz region just set; the
		// table is read back by its length and second entry.
		assertTrue(modelE.setFrequncyHop(new UmeFrequncyHop[] { _InterrogatorModelE_.ValueOfUmeFrequncyHop(865700),
				_InterrogatorModelE_.ValueOfUmeFrequncyHop(866300) }));
		UmeFrequncyHop[] hops = modelE.getFrequncyHop();
		assertEquals(2, hops.length);
		assertEquals(866300, hops[1].getFrequncyByKHz());

		// the second tag, chosen by the last byte of its EPC (bits 0x20 + 88 of the EPC bank)
		UmeMask secondTag = UmeMask.getNewInstance(Bank.Epc, 0x20 + 88, 8, new byte[] { 0x02 });
		// User word 2 is byte offset 4, so the data must appear at bytes 4 to 7 of the second
		// tag's user bank, checked through the reader and then directly in the tag.
		assertTrue(modelE.write(NO_PASSWORD, secondTag, Bank.User, 2, DATA));
		assertArrayEquals(DATA, modelE.read(NO_PASSWORD, secondTag, Bank.User, 2, 2));
		assertArrayEquals(Arrays.copyOfRange(second.bank(UhfTags.USER), 4, 8), DATA);
		UmeMask firstTag = UmeMask.getNewInstance(Bank.Epc, 0x20 + 88, 8, new byte[] { 0x01 });
		assertNull(modelE.read(WRONG, firstTag, Bank.User, 0, 2));
		// Locking the first tag's user memory with ACCESS makes the unsecured write that follows
		// fail.
		assertTrue(modelE.lock(ACCESS, firstTag, LockParameter.getNewInstance(LockParameter.Field.User, LockParameter.Action.Lock)));
		assertFalse(modelE.write(NO_PASSWORD, firstTag, Bank.User, 0, DATA));
		// kill returns false for a wrong password and true for KILL, after which the tag itself is
		// marked killed.
		assertFalse(modelE.kill(KillPassword.getNewInstance((byte) 0, (byte) 0, (byte) 0, (byte) 1), firstTag));
		assertTrue(modelE.kill(KillPassword.getNewInstance(KILL[0], KILL[1], KILL[2], KILL[3]), firstTag));
		assertTrue(first.isKilled());
	}

	@Test
	public void eKeepsItsOtherSettingsAndFindsATagByOneStepAndItsTid() throws Exception {
		Terminal.use("ST917", null);
		InterrogatorModelE modelE = start(UhfModuleE.open(field), InterrogatorModel.InterrogatorModelE)
				.getInterrogatorAs(InterrogatorModelE.class);
		// Each setting is written and read back; BW and temperature are reported by the module
		// without being set.
		assertTrue(modelE.enableCW(true));
		assertTrue(modelE.isCWEnabled());
		assertTrue(modelE.enableTemperatureProtection(true));
		assertTrue(modelE.isTemperatureProtectionEnabled());
		assertTrue(modelE.setWaitingTimeOfContinousSearchingTag(500));
		assertEquals(Integer.valueOf(500), modelE.getWaitingTimeOfContinousSearchingTag());
		assertTrue(modelE.setSuggestedRfLink(UmeLinkProfile.Fm0_400kHz, false));
		assertSame(UmeLinkProfile.Fm0_400kHz, modelE.getSuggestedRfLink());
		assertEquals(Float.valueOf(25f), modelE.getBW());
		assertEquals(Float.valueOf(36.5f), modelE.getTemperature());

		assertArrayEquals(first.uii(), modelE.inventorySingleStep(1000).getUii().getBytes());
		// Two words, four bytes, are the whole TID bank, so asking for three words runs past it.
		assertArrayEquals(first.bank(UhfTags.TID), modelE.fastReadTid(0, 2));
		// a read past the TID bank leaves its error code until cleared
		assertNull(modelE.fastReadTid(0, 3));
		assertEquals(Integer.valueOf(UhfTags.MEMORY_OVERRUN), modelE.getError());
		assertTrue(modelE.clearError());
		assertEquals(Integer.valueOf(0), modelE.getError());
	}
}
