/*
 * Wraps raw fingerprint-module data in fixed-size, immutable value types and exposes one facade
 * whose instance methods each forward to FingerprintModule.getInstance(). The byte-array types
 * check length in their factories and copy arrays on the way in and out, so callers cannot change
 * stored bytes. FingerprintGraph also derives a grayscale pixel array once, at construction. The
 * facade is an eagerly created singleton and every instance method is synchronized on it, so calls
 * made through it run one at a time. No call order is enforced here; init and uninit only forward
 * to the module's init and release.
 */
package com.ralvivan.function.openapi.unstable;

import android.graphics.Color;

import com.ralvivan.FingerprintModule;
import com.ralvivan.support.util.ProtocolTransceiver;

public class FingerprintA {

	/**
	 * Fixed 32-byte record whose array is allocated by the field initializer and filled by the
	 * constructor, so the stored bytes never alias the caller's array.
	 */
	public static final class Record {
		private final byte[] recordBytes = new byte[32];
		/**
		 * Accepts up to 32 bytes and copies them into the zeroed field array, leaving any tail
		 * zero; e.g. 10 input bytes fill indexes 0 to 9 and the other 22 stay 0. Math.min never
		 * trims here because longer input is already rejected.
		 */
		private Record(byte[] recordBytes) {
			if (recordBytes == null || recordBytes.length > 32) {
				throw new IllegalArgumentException();
			} else {
				System.arraycopy(recordBytes, 0, this.recordBytes,
						0, Math.min(recordBytes.length, this.recordBytes.length));
			}
		}

		/**
		 * Strict factory: only exactly 32 bytes pass; null or any other length throws
		 * IllegalArgumentException.
		 */
		public static final Record newInstanceOf(byte[] recordBytes) {
			if (recordBytes == null || recordBytes.length != 32) {
				throw new IllegalArgumentException();
			} else {
				return new Record(recordBytes);
			}
		}

		/**
		 * Lenient factory: accepts 0 to 32 bytes and zero-pads to 32, so an empty array gives an
		 * all-zero record; null or more than 32 bytes throws.
		 */
		public static final Record newInstanceWith(byte[] recordBytes) {
			if (recordBytes == null || recordBytes.length > 32) {
				throw new IllegalArgumentException();
			} else {
				byte[] recordBytesReal  = new byte[32];
				System.arraycopy(recordBytes, 0, recordBytesReal,
						0, Math.min(recordBytes.length, recordBytesReal.length));
				return new Record(recordBytesReal);
			}
		}

		/**
		 * Returns a copy so the caller cannot change the record's bytes.
		 */
		public byte[] getAsBytes() {
			return this.recordBytes.clone();
		}

		@Override
		public String toString() {
			// Always reports 32, since the field array has a fixed size.
			final String len = "length:" + this.recordBytes.length;
			final String bytes = "recordBytes:" + ProtocolTransceiver.ByteArrays.toHexDump(this.recordBytes);
			return "{Record:{" + len + "," + bytes + "}}";
		}
	}

	/**
	 * 64-byte user data stored next to a template, with the same strict and lenient factory pair
	 * as Record.
	 */
	public static final class UserInfo {
		private final byte[] userInfoBytes;

		public static final UserInfo newInstanceOf(byte[] userInfo) {
			// Strict factory: exactly 64 bytes are required, anything else or null throws.
			if (userInfo == null || userInfo.length != 64) {
				throw new IllegalArgumentException();
			} else {
				return new UserInfo(userInfo);
			}
		}

		public static final UserInfo newInstanceWith(byte[] userInfo) {
			if (userInfo == null || userInfo.length > 64) {
				throw new IllegalArgumentException();
			} else {
				// Zero-pads 0 to 64 input bytes up to 64; e.g. a 5-byte input leaves bytes 5 to 63
				// zero.
				byte[] userInfoReal = new byte[64];
				System.arraycopy(userInfo, 0, userInfoReal,
						0, Math.min(userInfo.length, userInfoReal.length));
				return new UserInfo(userInfoReal);
			}
		}

		private UserInfo(byte[] userInfo) {
			// Cloning keeps the instance independent of the array it was built from, including the
			// padded array made by newInstanceWith.
			this.userInfoBytes = userInfo.clone();
		}

		public byte[] getBytes() {
			// Returns a copy, so the stored 64 bytes cannot be changed from outside.
			return this.userInfoBytes.clone();
		}

		@Override
		public String toString() {
			final String len = "length:" + this.userInfoBytes.length;
			final String bytes = "userInfoBytes:" + ProtocolTransceiver.ByteArrays.toHexDump(this.userInfoBytes);
			return "{TemplateAdditionalInfo:{" + len + "," + bytes + "}}";
		}
	}

	/**
	 * 256-byte template; only exact-length input is accepted, and unlike Record and UserInfo there
	 * is no padding factory.
	 */
	public static final class FingerprintTemplate {
		private final byte[] templateBytes ;

		public static final FingerprintTemplate newInstanceOf(byte[] userMb) {
			if (userMb == null || userMb.length != 256) {
				throw new IllegalArgumentException();
			} else {
				return new FingerprintTemplate(userMb);
			}
		}

		private FingerprintTemplate(byte[] userMb) {
			// Clones the input so later changes to the caller's array do not reach the template.
			this.templateBytes = userMb.clone();
		}

		public byte[] getAsBytes() {
			return this.templateBytes.clone();
		}

		@Override
		public String toString() {
			final String len = "length:" + this.templateBytes.length;
			final String bytes = "templateBytes:" + ProtocolTransceiver.ByteArrays.toHexDump(this.templateBytes);
			return "{Template:{" + len + "," + bytes + "}}";
		}
	}

	/**
	 * Pairs user info with a template; both parts are held by reference, and neither type exposes
	 * its internal array.
	 */
	public final static class FingerprintTemplateAndUserInfo {
		private final UserInfo userInfo;
		private final FingerprintTemplate template;

		public static final FingerprintTemplateAndUserInfo newInstanceOf(UserInfo userInfo, FingerprintTemplate template) {
			// Rejects a null part with IllegalArgumentException, userInfo being checked before
			// template.
			if (userInfo == null) {
				throw new IllegalArgumentException();
			} else if (template == null) {
				throw new IllegalArgumentException();
			} else {
				return new FingerprintTemplateAndUserInfo(userInfo, template);
			}
		}

		private FingerprintTemplateAndUserInfo(UserInfo userInfo, FingerprintTemplate template) {
			this.userInfo = userInfo;
			this.template = template;
		}

		public UserInfo userInfo() {
			return this.userInfo;
		}

		public FingerprintTemplate template() {
			return this.template;
		}

		@Override
		public String toString() {
			final String userInfo = "userInfo:" + this.userInfo;
			final String template = "template:" + this.template;
			return "{TemplateAndAdditionalInfo:{" + userInfo + "," + template + "}}";
		}


	}

	/**
	 * Pairs user info with an integer template id; only userInfo is checked, so any int id,
	 * negatives and zero included, is accepted.
	 */
	public final static class UserInfoAndFingerprintTemplateId {
		private final UserInfo userInfo;
		private final int templateId;

		public static final UserInfoAndFingerprintTemplateId newInstanceOf(UserInfo userInfo, int templateId) {
			if (userInfo == null) {
				throw new IllegalArgumentException();
			} else {
				return new UserInfoAndFingerprintTemplateId(userInfo, templateId);
			}
		}

		private UserInfoAndFingerprintTemplateId(UserInfo userInfo, int templateId) {
			this.userInfo = userInfo;
			this.templateId = templateId;
		}

		public UserInfo userInfo() {
			return this.userInfo;
		}

		public int templateId() {
			return this.templateId;
		}

		@Override
		public String toString() {
			final String userInfo = "userInfo:" + this.userInfo;
			final String id = "templateId:" + this.templateId;
			return "{TemplateAndAdditionalInfo:{" + userInfo + "," + id + "}}";
		}


	}

	/**
	 * Device configuration snapshot: four short settings, three fixed-length byte fields of 16, 16
	 * and 32 bytes, and ParaBcc.
	 */
	@Deprecated
	public static final class ModuleInfo {
		private final short CFG_PORT;
		private final short CFG_Sensor;
		private final short CFG_BaudRate;
		private final short CFG_Match;
		private final byte[] ProductSN;
		private final byte[] SWVersion;
		private final byte[] ManuFacture;
		private final short ParaBcc;

		public static final ModuleInfo getInstanceOf(
				short CFG_PORT, short CFG_Sensor, short CFG_BaudRate, short CFG_Match,
				byte[] ProductSN, byte[] SWVersion, byte[] ManuFacture, short ParaBcc) {
			// Each byte field must be non-null and of its exact length, checked in the order
			// ProductSN, SWVersion, ManuFacture.
			if (ProductSN == null || ProductSN.length != 16) {
				throw new IllegalArgumentException();
			} else if (SWVersion == null || SWVersion.length != 16) {
				throw new IllegalArgumentException();
			} else if (ManuFacture == null || ManuFacture.length != 32) {
				throw new IllegalArgumentException();
			} else {
				return new ModuleInfo(CFG_PORT, CFG_Sensor, CFG_BaudRate, CFG_Match, ProductSN, SWVersion, ManuFacture, ParaBcc);
			}
		}

		private ModuleInfo(
				short CFG_PORT, short CFG_Sensor, short CFG_BaudRate, short CFG_Match,
				byte[] ProductSN, byte[] SWVersion, byte[] ManuFacture, short ParaBcc) {
			// Repeats the factory's length checks, so the constructor enforces the same rule on
			// its own.
			if (ProductSN == null || ProductSN.length != 16) {
				throw new IllegalArgumentException();
			} else if (SWVersion == null || SWVersion.length != 16) {
				throw new IllegalArgumentException();
			} else if (ManuFacture == null || ManuFacture.length != 32) {
				throw new IllegalArgumentException();
			} else {
				this.CFG_PORT = CFG_PORT;
				this.CFG_Sensor = CFG_Sensor;
				this.CFG_BaudRate = CFG_BaudRate;
				this.CFG_Match = CFG_Match;
				this.ProductSN = ProductSN;
				this.SWVersion = SWVersion;
				this.ManuFacture = ManuFacture;
				this.ParaBcc = ParaBcc;
			}
		}

		public short port() {
			return this.CFG_PORT;
		}

		public short sensor() {
			return this.CFG_Sensor;
		}

		public short baudRate() {
			return this.CFG_BaudRate;
		}

		public short match() {
			return this.CFG_Match;
		}

		/**
		 * The byte-field accessors return copies.
		 */
		public byte[] productSN() {
			return this.ProductSN.clone();
		}

		public byte[] swVersion() {
			return this.SWVersion.clone();
		}

		public byte[] manufacture() {
			return this.ManuFacture.clone();
		}

		public short ParaBcc() {
			return this.ParaBcc;
		}

		@Override
		public String toString() {
			// Every byte of each fixed-length field is decoded with the platform default charset,
			// so any zero bytes in a field show up as characters; ParaBcc is not printed.
			return "{" + " 启用端口: " + this.CFG_PORT + ",传感器参数: " + this.CFG_Sensor  +",串口速率: " + this.CFG_BaudRate
					+",比对级别: " + this.CFG_Match  +",ProductSN: " + new String(this.ProductSN)
					+",SWVersion: " + new String(this.SWVersion) +",ManuFacture: " + new String(this.ManuFacture) +"}";
		}

	}

	/**
	 * Fingerprint image fixed at 152 by 200 = 30400 bytes, held both as raw gray bytes and as
	 * Android color ints.
	 */
	public static final class FingerprintGraph {
		private final byte[] fingerprintGraphByBytes;

		private final int[] fingerprintGraphByInts;

		public static final FingerprintGraph newInstanceOf(byte[] fingerprintGraphByBytes) {
			// Null or empty input is rejected, so the smallest accepted image is one byte followed
			// by zero padding.
			if (fingerprintGraphByBytes == null || fingerprintGraphByBytes.length <= 0) {
				throw new IllegalArgumentException();
			} else {
				return new FingerprintGraph(fingerprintGraphByBytes);
			}
		}

		private FingerprintGraph(byte[] fingerprintGraphByBytes) {
			if (fingerprintGraphByBytes == null || fingerprintGraphByBytes.length <= 0) {
				throw new IllegalArgumentException();
			} else {
				// truncate or zero-pad the graph to width * height bytes
				byte[] b = fingerprintGraphByBytes.clone();
				// Example: 40000 input bytes keep the first 30400; exactly 30400 are stored as
				// given; 100 bytes fill indexes 0 to 99 and the rest stay 0, which becomes black.
				if (b.length > 152 * 200) {
					this.fingerprintGraphByBytes = ProtocolTransceiver.ByteArrays.copyRange(b, 0, 152 * 200);
				} else if (b.length == 152 * 200) {
					this.fingerprintGraphByBytes = b.clone();
				} else {
					this.fingerprintGraphByBytes = new byte[152 * 200];
					System.arraycopy(b, 0, this.fingerprintGraphByBytes, 0, b.length);
				}
			}

			{
				// each byte is a gray level
				this.fingerprintGraphByInts = new int[this.fingerprintGraphByBytes.length];
				for (int i = 0, len = this.fingerprintGraphByBytes.length; i < len; ++i) {
					byte b = this.fingerprintGraphByBytes[i];
					// Masking with 0xFF maps the signed byte to 0 to 255; without it byte 0x80
					// would give -128 instead of 128.
					int c = b & 0xFF;
					// Color.rgb sets alpha to 255, so gray 128 becomes 0xFF808080 and gray 255
					// becomes opaque white 0xFFFFFFFF.
					fingerprintGraphByInts[i] = Color.rgb(c, c, c);
				}
			}
		}

		public byte[] getBytes() {
			return this.fingerprintGraphByBytes.clone();
		}

		/**
		 * Returns a copy of the precomputed pixels, one int per stored byte, so its length equals
		 * getWidth() * getHeight().
		 */
		public int[] getAsColorsByInts() {
			return this.fingerprintGraphByInts.clone();
		}

		/**
		 * Width and height are constants matching the 152 * 200 size the constructor enforces.
		 */
		public int getWidth() {
			return 152;
		}

		public int getHeight() {
			return 200;
		}

		@Override
		public String toString() {
			final String len = "length:" + this.fingerprintGraphByBytes.length;
			final String bytes = "fingerprintGraphByBytes:" + ProtocolTransceiver.ByteArrays.toHexDump(this.fingerprintGraphByBytes);
			return "{FpGraph:{" + len + "," + bytes + "}}";
		}
	}


	/******************************************************************************************/
	/*																							*/
	/*									 Module Methods Api:									*/
	/*																							*/
	/*****************************************************************************************/

	private static FingerprintA singltonFp = new FingerprintA();

	/**
	 * Returns the shared eager instance; every synchronized method below locks on it.
	 */
	public static FingerprintA getInstance() {
		return singltonFp;
	}

	/**
	 * init operation
	 */
	synchronized
	public Boolean init() {
		// Returns the module's boxed result unchanged.
		return FingerprintModule.getInstance().init();
	}

	/**
	 * unInit operation
	 */
	synchronized
	public void uninit() {
		FingerprintModule.getInstance().release();
	}

	/**
	 * Collect a fingerprint and return the temporary template data.
	 */
	synchronized
	public FingerprintTemplate collectTemporaryFingerprintTemplate() {
		// Differs from the safe-mode variant below only in the module method it calls:
		// collectFeature here, collectTemplateData there.
		return FingerprintModule.getInstance().collectFeature();
	}

	/**
	 * Collect a fingerprint and return the temporary template data.
	  	note: the collect action is operated as safe mode.
	 */
	synchronized
	public FingerprintTemplate collectTemporaryFingerprintTemplateBySafeMode() {
		return FingerprintModule.getInstance().collectTemplateData();
	}

	/**
	 * Collect a fingerprint graph into the module, but does not upload the graph data.
	 */
	synchronized
	public Boolean collectTemporaryFingerprintGraph() {
		return FingerprintModule.getInstance().collectImageToChip();
	}

	/**
	 * Upload the temporary fingerprint graph.
	 */
	synchronized
	public FingerprintGraph getTemporaryFingerprintGraph() {
		return FingerprintModule.getInstance().uploadImageLarge();
	}

	/**
	 * Upload the temporary template data.
	 */
	synchronized
	public FingerprintTemplate getTemporaryFingerprintTemplate() {
		return FingerprintModule.getInstance().uploadFeatureData();
	}

	/**
	 * Convert the temporary fingerprint graph to the temporary fingerprint template.
	 */
	synchronized
	public Boolean convertTemporaryFingerprintGraphToTemporaryTemplate() {
		// Calls convertImageToFeature1; the update variant below calls convertImageToFeature2.
		return FingerprintModule.getInstance().convertImageToFeature1();
	}

	/**
	 * Try to update the temporary fingerprint template by a newly collected temporary fingerprint graph.
	 */
	synchronized
	public Boolean tryUpdateTemporaryFingerprintTemplateByNewTemporaryFingerprintGraph() {
		return FingerprintModule.getInstance().convertImageToFeature2();
	}

	/**
	 * Get module info
	 */
	@Deprecated
	synchronized
	public ModuleInfo getModuleInfo() {
		return FingerprintModule.getInstance().getDeviceInfo();
	}

	/**
	 * Generate a random number.
	 */
	synchronized
	public Integer generatesARandomNumber() {
		return FingerprintModule.getInstance().getRandom();
	}

	/**
	 * Collect a fingerprint and add its template into the template library.
	  @param info userInfo additional info.
	 */
	synchronized
	public Integer collectTemporaryFingerprintTemplateBySafeModeAndAddItIntoTemplateLibrary(UserInfo info) {
		// Passes info to registerFingerprint without any check in this class.
		return FingerprintModule.getInstance().registerFingerprint(info);
	}

	/**
	 * Check if the finger on the sensor matches a fingerprint template in the library.
	 */
	synchronized
	public UserInfoAndFingerprintTemplateId verifyFingerOnSensorWithTemplatesInLibrary() {
		return FingerprintModule.getInstance().matchFingerprint();
	}

	/**
	 * Save Fingerprint template to specific index in the template library.
	 */
	synchronized
	public Boolean enrollFingerprintTemplateIntoTemplateLibrary(FingerprintTemplateAndUserInfo mbInfo, int id) {
		// Neither mbInfo nor id is checked here; both go straight to storeTemplate.
		return FingerprintModule.getInstance().storeTemplate(mbInfo, id);
	}

	/**
	 * Match the finger on the sensor with the given fingerprint template.
	   @param  template the temp fingerprint template.
	 **/
	synchronized
	public Integer matchFingerOnSensorWithTheSpecifiedFingerprintTemplate (FingerprintTemplate template) {
		return FingerprintModule.getInstance().matchUploadedTemplate(template);
	}


	/**
	 * Load and return Fingerprint template from internal index.
	 */
	synchronized
	public FingerprintTemplateAndUserInfo getFingerprintTemplateFromTemplateLibrary(int id) {
		// The id goes to downloadTemplate with no range check in this class.
		return FingerprintModule.getInstance().downloadTemplate(id);
	}

	/**
	 * Save temporary fingerprint template into the template library.
	  @param userInfo User data.
	 */
	synchronized
	public Integer enrollTemporaryFingerprintTemplateIntoTemplateLibrary(UserInfo userInfo) {
		return FingerprintModule.getInstance().registerGeneratedTemplate(userInfo);
	}

	/**
	 * Delete Fingerprint template from internal index.
	 */
	synchronized
	public Boolean deleteFingerprintTemplateFromTemplateLibrary(int id) {
		// The id goes to deleteTemplate unchecked, as in the other id-based methods.
		return FingerprintModule.getInstance().deleteTemplate(id);
	}

	/**
	 * Return total numbers of Fingerprint template saved in the template library.
	 */
	synchronized
	public Integer getTotalNumberOfFingerprintTemplatesInTemplateLibrary() {
		return FingerprintModule.getInstance().getTemplateCount();
	}

	/**
	 * Clear all of the fingerprint templates in the template library.
	 */
	synchronized
	public Boolean clearFingerprintTemplateLibrary() {
		return FingerprintModule.getInstance().clearLibrary();
	}



	/**
	 * Write a record into the specified id of the fingerprint module.
	 */
	synchronized
	public Boolean writeRecordIntoTheSpecifiedId(Record record, int id) {
		// Record and id are forwarded to writeRecord without checks here.
		return FingerprintModule.getInstance().writeRecord(record, id);
	}

	/**
	 * Read a record from the specified id of the fingerprint module.
	 */
	synchronized
	public Record readRecordFromTheSpecifiedId(int id) {
		// Returns whatever Record readRecord builds for the id.
		return FingerprintModule.getInstance().readRecord(id);
	}

};
