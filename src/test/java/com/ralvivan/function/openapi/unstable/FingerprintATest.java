/*
 * Drives FingerprintA through one session against a FingerprintDevice on the ST917. The steps run
 * in order: init, read the module info, capture a template, enrol it, then verify a match and a
 * miss. It goes on to write and read a record, delete, safe-mode enrol, clear and uninit. Each
 * assertion depends on the library state the step before it left, so the order of steps is the
 * scenario itself.
 */
package com.ralvivan.function.openapi.unstable;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ralvivan.ProjectRunner;

import devices.FingerprintDevice;
import devices.Terminal;

import java.util.Random;

import org.junit.Test;
import org.junit.runner.RunWith;

/** The fingerprint module on an ST917's module port, against the module stand-in. */
@RunWith(ProjectRunner.class)
public class FingerprintATest {

	/**
	 * Builds a repeatable 256-byte template from a seed, so finger(1) always gives the same bytes
	 * and finger(2) different ones; captured templates are compared with these.
	 */
	private static byte[] finger(long seed) {
		byte[] template = new byte[256];
		new Random(seed).nextBytes(template);
		return template;
	}

	@Test
	public void enrolVerifyRecordsDeleteAndClear() throws Exception {
		Terminal.use("ST917", "ST-T002");
		try (FingerprintDevice module = FingerprintDevice.start()) {
			FingerprintA fp = FingerprintA.getInstance();
			assertTrue(fp.init());
			try {
				// The module info reports the baud divided by 9600: 115200 / 9600 = 12.
				assertEquals(115200 / 9600, fp.getModuleInfo().baudRate());

				module.presentFinger(finger(1));
				FingerprintA.FingerprintTemplate template = fp.collectTemporaryFingerprintTemplate();
				assertArrayEquals(finger(1), template.getAsBytes());
				FingerprintA.UserInfo alice = FingerprintA.UserInfo.newInstanceWith("alice".getBytes());
				assertTrue(fp.enrollFingerprintTemplateIntoTemplateLibrary(
						FingerprintA.FingerprintTemplateAndUserInfo.newInstanceOf(alice, template), 5));
				FingerprintA.UserInfoAndFingerprintTemplateId match = fp.verifyFingerOnSensorWithTemplatesInLibrary();
				assertEquals(5, match.templateId());
				assertArrayEquals(alice.getBytes(), match.userInfo().getBytes());
				assertEquals(Integer.valueOf(1), fp.getTotalNumberOfFingerprintTemplatesInTemplateLibrary());

				module.presentFinger(finger(2));
				// A finger that is not in the library gives null rather than a match.
				assertNull(fp.verifyFingerOnSensorWithTemplatesInLibrary());

				FingerprintA.Record note = FingerprintA.Record.newInstanceWith("note".getBytes());
				assertTrue(fp.writeRecordIntoTheSpecifiedId(note, 3));
				assertArrayEquals(note.getAsBytes(), fp.readRecordFromTheSpecifiedId(3).getAsBytes());

				assertTrue(fp.deleteFingerprintTemplateFromTemplateLibrary(5));
				assertEquals(Integer.valueOf(0), fp.getTotalNumberOfFingerprintTemplatesInTemplateLibrary());
				Integer bob = fp.collectTemporaryFingerprintTemplateBySafeModeAndAddItIntoTemplateLibrary(
						FingerprintA.UserInfo.newInstanceWith("bob".getBytes()));
				// The last finger presented is finger(2), so the safe-mode enrol stored it and the
				// verify must match the id it returned.
				assertEquals(bob.intValue(), fp.verifyFingerOnSensorWithTemplatesInLibrary().templateId());
				assertTrue(fp.clearFingerprintTemplateLibrary());
				assertEquals(Integer.valueOf(0), fp.getTotalNumberOfFingerprintTemplatesInTemplateLibrary());
			} finally {
				// uninit sits in finally so that a failing assertion still releases the module
				// before the device closes.
				fp.uninit();
			}
		}
	}
}
