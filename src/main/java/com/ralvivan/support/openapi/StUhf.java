/*
 * Defines the UHF reader API shared by every module model, together with the value types passed
 * through it. getInstance detects the fitted model once, maps it through getReaderOf to that
 * model's reader and caches it. Callers either use the common operations, whose base bodies all
 * throw UnsupportedOperationException, or ask getInterrogatorAs for a model view, reached through
 * the per-model getter that a reader overrides. Value types have private or package-private
 * constructors, so readers in other packages build them through the _StUhf_ factories. Those
 * factories also hold the byte encodings and decoders the readers share.
 */
package com.ralvivan.support.openapi;

import com.ralvivan.ToStringHelper;
import com.ralvivan.ByteUtils;
import com.ralvivan.D1Device;
import com.ralvivan.ModelBInterrogatorHub;
import com.ralvivan.Rmu900PlusDevice;
import com.ralvivan.UhfD2Interrogator;
import com.ralvivan.UhfInterrogatorF;
import com.ralvivan.UhfModelCReader;
import com.ralvivan.UhfModelDetector;
import com.ralvivan.UhfReader2;
import com.ralvivan.support.util.ProtocolTransceiver.ByteArrays;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.List;

/**
 * UHF RFID reader facade. An app gets the reader of the fitted module from {@link #getInstance()}
 * and reaches the operations of its model through {@link #getInterrogatorAs(Class)}; the
 * operations declared here throw UnsupportedOperationException unless the reader's model has
 * them.
 * <p>
 * Layout: the reader's getter and common members, the common value types, then one group of
 * nested types per model (A, B, C, D1/D2, E, F), then {@link _StUhf_} with one group of factories
 * per model.
 */
public abstract class StUhf {

	/**
	 * Returns the reader of the fitted UHF module, detecting its model on the first call; null when
	 * this terminal may have no UHF module or no module answered (the next call probes again).
	 * Call init() on the reader before using it.
	 */
	public static synchronized StUhf getInstance() {
		// Checked on every call, before the cache. When it says no module can be fitted, null is
		// returned without probing, and any cached reader is left as it is.
		if (!ApiInfo.mayUhfExits()) {
			return null;
		}
		// Detection runs only while nothing is cached. A failed probe (a null model or an
		// IOException) is retried on the next call, and once a reader is found it is returned from
		// then on.
		if (null == instance) {
			try {
				final InterrogatorModel model = new UhfModelDetector.ModelRecognizer().detectModel();
				// A null model means no module answered. getReaderOf is reached only with a
				// detected model, so its switch never sees null.
				instance = (null == model) ? null : getReaderOf(model);
			} catch (IOException e) {
				// The exception is printed and swallowed. instance stays null, so this call
				// returns null.
				e.printStackTrace();
			}
		}
		return instance;
	}

	/**
	 * The cached reader, read and written only inside the synchronized getInstance, so the class
	 * lock guards it.
	 */
	private static StUhf instance;

	/** The reader that serves each model. */
	private static StUhf getReaderOf(InterrogatorModel model) {
		// Maps each detected model to the reader class that serves it. The default branch serves
		// InterrogatorModelF and would also take any constant added to InterrogatorModel without a
		// case of its own.
		switch (model) {
			case InterrogatorModelA:
				return Rmu900PlusDevice.getInstance2();
			case InterrogatorModelB:
				return ModelBInterrogatorHub.getInstance3();
			case InterrogatorModelC:
				return UhfModelCReader.getInstance();
			case InterrogatorModelD1:
				return D1Device.getInstance();
			case InterrogatorModelD2:
				return UhfD2Interrogator.getInstance();
			case InterrogatorModelE:
				return UhfReader2.getInstance();
			default:
				return UhfInterrogatorF.getInstance();
		}
	}

	/**
	 * Returns this reader as the given model view (for example InterrogatorModelB.class), or null
	 * when the reader is of another model.
	 */
	@SuppressWarnings("unchecked")
	public final <X> X getInterrogatorAs(Class<X> model) {
		final Object interrogatorX;
		// Classes are compared by identity, one branch per view interface. Asking for
		// InterrogatorModelA.class on a model B reader calls only getInterrogatorAsModelA, even
		// though InterrogatorModelB extends InterrogatorModelA, so the answer depends on which
		// getters that reader overrides.
		if (model == InterrogatorModelA.class) {
			interrogatorX = getInterrogatorAsModelA();
		} else if (model == InterrogatorModelB.class) {
			interrogatorX = getInterrogatorAsModelB();
		} else if (model == InterrogatorModelC.class) {
			interrogatorX = getInterrogatorAsModelC();
		} else if (model == InterrogatorModelDs.InterrogatorModelD1.class) {
			interrogatorX = getInterrogatorAsModelD1();
		} else if (model == InterrogatorModelDs.InterrogatorModelD2.class) {
			interrogatorX = getInterrogatorAsModelD2();
		} else if (model == InterrogatorModelE.class) {
			interrogatorX = getInterrogatorAsModelE();
		} else if (model == InterrogatorModelF.class) {
			interrogatorX = getInterrogatorAsModelF();
		} else {
			// A class that is not one of the seven view interfaces is a caller error and throws. A
			// null return stays reserved for a view of another model.
			throw new IllegalArgumentException("not a model view: " + model);
		}
		// The unchecked cast holds because each branch stores what the getter for exactly that
		// class returns. Example: getInterrogatorAs(InterrogatorModelC.class) on a model E reader
		// runs getInterrogatorAsModelC, whose base here returns null, so the caller gets null.
		return (X) interrogatorX;
	}

	/** The functions this reader offers. */
	protected final List<Function> mSupportedFunctions = new ArrayList<Function>();

	protected boolean mIsCrcSupportable;

	protected boolean mIsCrcEnabled;

	protected StUhf() {
	}

	/**
	 * Always throws and names the concrete reader class. The compiler cannot see this, so every
	 * stub below still ends with a return that is never reached.
	 */
	protected void _throwUnsupportedFunctionException() {
		throw new UnsupportedOperationException("not supported by " + getClass().getSimpleName());
	}

	/**
	 * Implemented per reader. getInstance never calls it, so the caller must call init after
	 * getting the reader.
	 */
	public abstract boolean init();

	public abstract void uninit();

	public abstract InterrogatorModel getInterrogatorModel();

	/** Each model's reader overrides its own view getter; the others stay null. */
	protected InterrogatorModelA getInterrogatorAsModelA() {
		return null;
	}

	protected InterrogatorModelB getInterrogatorAsModelB() {
		return null;
	}

	protected InterrogatorModelC getInterrogatorAsModelC() {
		return null;
	}

	protected InterrogatorModelDs.InterrogatorModelD1 getInterrogatorAsModelD1() {
		return null;
	}

	protected InterrogatorModelDs.InterrogatorModelD2 getInterrogatorAsModelD2() {
		return null;
	}

	protected InterrogatorModelE getInterrogatorAsModelE() {
		return null;
	}

	protected InterrogatorModelF getInterrogatorAsModelF() {
		return null;
	}

	// The operations below are overridden by the readers that have them.

	public boolean isReady() {
		_throwUnsupportedFunctionException();
		return false;
	}

	public Integer getPower() {
		_throwUnsupportedFunctionException();
		return null;
	}

	public boolean setPower(int power) {
		_throwUnsupportedFunctionException();
		return false;
	}

	public Frequency getFrequency() {
		_throwUnsupportedFunctionException();
		return null;
	}

	public boolean setFrequency(Frequency frequency) {
		_throwUnsupportedFunctionException();
		return false;
	}

	public Version getVersion() {
		_throwUnsupportedFunctionException();
		return null;
	}

	public UII inventorySingleStep() {
		_throwUnsupportedFunctionException();
		return null;
	}

	public boolean startInventorySingleTag(OnNewUiiInventoried lisener) {
		_throwUnsupportedFunctionException();
		return false;
	}

	public boolean startInventoryWithAntiCollision(Q startQ, OnNewUiiInventoried lisener) {
		_throwUnsupportedFunctionException();
		return false;
	}

	public boolean stopOperation() {
		_throwUnsupportedFunctionException();
		return false;
	}

	public Result.ReadResult readDataByUii(AccessPassword apwd, Bank bank, int ptr, byte cnt, UII uii) {
		_throwUnsupportedFunctionException();
		return null;
	}

	public Result.ReadResult readDataFromSingleTag(AccessPassword apwd, Bank bank, int ptr, int cnt) {
		_throwUnsupportedFunctionException();
		return null;
	}

	/**
	 * The throws clause matches the signature declared in InterrogatorModelB. The body here still
	 * throws UnsupportedOperationException, not IllegalStateException.
	 */
	public Result.ReadResult readDataByUiiAfterIndex(AccessPassword apwd, Bank bank, int ptr, UII uii)
			throws IllegalStateException {
		_throwUnsupportedFunctionException();
		return null;
	}

	public Result.ReadResult readDataFromSingleTagAfterIndex(AccessPassword apwd, Bank bank, int ptr) {
		_throwUnsupportedFunctionException();
		return null;
	}

	public Result.WriteResult writeWordDataByUii(AccessPassword apwd, Bank bank, int ptr, byte[] data, UII uii) {
		_throwUnsupportedFunctionException();
		return null;
	}

	public Result.WriteResult writeWordDataToSingleTag(AccessPassword apwd, Bank bank, int ptr, byte[] data) {
		_throwUnsupportedFunctionException();
		return null;
	}

	public Result.WriteResult writeBlockDataByUii(AccessPassword apwd, Bank bank, int ptr, byte[] data, UII uii) {
		_throwUnsupportedFunctionException();
		return null;
	}

	public Result.WriteResult writeBlockDataToSingleTag(AccessPassword apwd, Bank bank, int ptr, byte[] data) {
		_throwUnsupportedFunctionException();
		return null;
	}

	public Result.EraseResult eraseDataByUii(AccessPassword apwd, Bank bank, int ptr, byte cnt, UII uii) {
		_throwUnsupportedFunctionException();
		return null;
	}

	public Result.EraseResult eraseDataFromSingleTag(AccessPassword apwd, Bank bank, int ptr, byte cnt) {
		_throwUnsupportedFunctionException();
		return null;
	}

	public Result.LockResult lockMemByUii(AccessPassword apwd, LockParameter lockdata, UII uii) {
		_throwUnsupportedFunctionException();
		return null;
	}

	public Result.LockResult lockMemFromSingleTag(AccessPassword apwd, LockParameter lockdata) {
		_throwUnsupportedFunctionException();
		return null;
	}

	public Result.KillResult killTagByUiiWithKillPassword(KillPassword killPwd, UII uii) {
		_throwUnsupportedFunctionException();
		return null;
	}

	public Result.KillResult killSingleTagWithKillPassword(KillPassword killPwd) {
		_throwUnsupportedFunctionException();
		return null;
	}

	public Result.KillResult killSingleTagWithAccessPasswordAndKillPassword(AccessPassword apwd,
			KillPassword killPwd) {
		_throwUnsupportedFunctionException();
		return null;
	}

	public Result.GetAccessPasswordResult getAccessPasswordFromSingleTag(AccessPassword apwd) {
		_throwUnsupportedFunctionException();
		return null;
	}

	public Result.GetKillPasswordResult getKillPasswordFromSingleTag(AccessPassword apwd) {
		_throwUnsupportedFunctionException();
		return null;
	}

	public Result.SetAccessPasswordResult setAccessPasswordToSingleTag(AccessPassword apwd, AccessPassword newApwd) {
		_throwUnsupportedFunctionException();
		return null;
	}

	public Result.SetKillPasswordResult setKillPasswordToSingleTag(AccessPassword apwd, KillPassword kpwd) {
		_throwUnsupportedFunctionException();
		return null;
	}

	/**
	 * The filter parameter uses model B's type, so this stub has the same signature as
	 * InterrogatorModelB.addFilter and one override in a reader serves both.
	 */
	public boolean addFilter(int sIndex, InterrogatorModelB.UmbSelectionRecord.SelectionCommand sc) {
		_throwUnsupportedFunctionException();
		return false;
	}

	public Boolean deleteFilterByIndex(int sIndex) {
		_throwUnsupportedFunctionException();
		return null;
	}

	public Boolean selectFilterByIndex(int sIndex, int sNum) {
		_throwUnsupportedFunctionException();
		return null;
	}

	public InterrogatorModelB.UmbSelectionRecord[] getFilterByIndex(int sIndex, int sNum) {
		_throwUnsupportedFunctionException();
		return null;
	}

	public boolean enterSleepMode() throws IllegalStateException {
		_throwUnsupportedFunctionException();
		return false;
	}

	public Boolean disableMaskSettings() {
		_throwUnsupportedFunctionException();
		return null;
	}

	// ---------------------------------------------------------------- common types

	public enum InterrogatorModel {
		/**
		 * getReaderOf switches on these constants, not on their ordinals, so reordering them
		 * changes nothing there.
		 */
		InterrogatorModelA, InterrogatorModelB, InterrogatorModelC, InterrogatorModelD1, InterrogatorModelD2,
		InterrogatorModelE, InterrogatorModelF
	}

	public enum Function {
		/**
		 * These constants are the keys of mSupportedFunctions and RMU_OP_CODES. The EnumMap orders
		 * its entries by declaration, not by command id. Several constants, such as
		 * DisableMaskSettings and ReadDataByUiiAfterIndex, have no entry in that map.
		 */
		IsReady, GetPower, SetPower, GetFrequency, SetFrequency, StartInventorySingleTag,
		StartInventoryWithAntiCollision, InventorySingleStep, StopOperation, ReadDataByUii, ReadDataFromSingleTag,
		WriteWordDataByUii, WriteWordDataToSingleTag, EraseDataByUii, LockMemByUii, KillTagByUii,
		KillTagByUiiWithKillPassword, GetVersion, AddFilter, DeleteFilterByIndex, EraseDataFromSingleTag,
		KillSingleTag, KillSingleTagWithKillPassword, LockMemFromSingleTag, SelectFilterByIndex, GetFilterByIndex,
		WriteBlockDataByUii, WriteBlockDataToSingleTag, EnterSleepMode, ReadDataByUiiAfterIndex,
		ReadDataFromSingleTagAfterIndex, DisableMaskSettings, ReadUid, GetAccessPasswordFromSingleTag,
		GetKillPasswordFromSingleTag, KillSingleTagWithAccessPasswordAndKillPassword, SetAccessPasswordToSingleTag,
		SetKillPasswordToSingleTag
	}

	/** The tag memory banks, with their EPC Gen2 codes. */
	public enum Bank {
		/**
		 * The code is the ordinal, so the declaration order is the wire value: Reserved 0, Epc 1,
		 * Tid 2, User 3. Inserting or moving a constant changes every byte sent for it.
		 */
		Reserved, Epc, Tid, User;

		public byte getByte() {
			return (byte) ordinal();
		}
	}

	/** The EPC Gen2 slot-count parameter Q (2^Q slots). */
	public enum Q {
		Q0, Q1, Q2, Q3, Q4, Q5, Q6, Q7, Q8, Q9, Q10, Q11, Q12, Q13, Q14, Q15;

		/**
		 * Q0 to Q15 are declared in order, so the ordinal is the Q value itself. For example, Q4
		 * gives 4.
		 */
		public byte getByte() {
			return (byte) ordinal();
		}

		/** Reads the low nibble of b. */
		public static Q ValueOf(byte b) {
			// Masking keeps the index within 0 to 15, so every byte maps to a constant and none
			// throws. 0x24 gives Q4, and a negative byte such as 0xF3 gives Q3.
			return values()[b & 0x0F];
		}
	}

	/** A 32-bit tag password. */
	public static abstract class Password {
		public enum Type {
			AccessPassword, KillPassword
		}

		private final byte[] bytes;

		Password(byte b0, byte b1, byte b2, byte b3) {
			// Bytes are kept in argument order, b0 first. The array is never handed out, only
			// copies from getBytes.
			bytes = new byte[] { b0, b1, b2, b3 };
		}

		/**
		 * Lets code that holds a Password tell the two kinds apart. getPasswordTypeByte turns that
		 * kind into a byte.
		 */
		public abstract Type getType();

		public byte[] getBytes() {
			return bytes.clone();
		}
	}

	public static final class AccessPassword extends Password {
		private AccessPassword(byte b0, byte b1, byte b2, byte b3) {
			super(b0, b1, b2, b3);
		}

		/**
		 * Takes four separate bytes rather than an array, so a password always has exactly 32
		 * bits.
		 */
		public static AccessPassword getNewInstance(byte b0, byte b1, byte b2, byte b3) {
			return new AccessPassword(b0, b1, b2, b3);
		}

		@Override
		public Type getType() {
			return Type.AccessPassword;
		}
	}

	public static final class KillPassword extends Password {
		private KillPassword(byte b0, byte b1, byte b2, byte b3) {
			super(b0, b1, b2, b3);
		}

		public static KillPassword getNewInstance(byte b0, byte b1, byte b2, byte b3) {
			return new KillPassword(b0, b1, b2, b3);
		}

		@Override
		public Type getType() {
			return Type.KillPassword;
		}
	}

	/**
	 * A tag's UII: its PC word followed by the EPC whose length in words is the PC's top 5 bits.
	 */
	public static final class UII {
		/**
		 * Holds its own copy, made by getNewInstanceByBytes, so the constructor does not clone
		 * again.
		 */
		private final byte[] bytes;

		private UII(byte[] bytes) {
			this.bytes = bytes;
		}

		/**
		 * Reads the PC word at offset and the EPC it announces; throws IllegalArgumentException
		 * when src is too short for them.
		 */
		public static UII getNewInstanceByBytes(byte[] src, int offset) {
			// The two PC bytes at offset and offset+1 are required. A null source and a negative
			// offset fail the same way.
			if (src == null || offset < 0 || src.length < offset + 2) {
				throw new IllegalArgumentException("no PC word");
			}
			// The top five bits of the PC's first byte count the EPC words. Example: a first byte
			// of 0x30 gives 0x30>>3 = 6 words, so length = 2 + 12 = 14 bytes. Masking with 0xFF
			// first makes 0xF8 give 31 words (64 bytes) instead of a negative count.
			int length = 2 + ((src[offset] & 0xFF) >> 3) * 2;
			if (src.length < offset + length) {
				throw new IllegalArgumentException("EPC shorter than its PC says");
			}
			// Any bytes after the announced EPC are left out of the copy, and later changes to src
			// do not reach it.
			return new UII(Arrays.copyOfRange(src, offset, offset + length));
		}

		/** PC and EPC bytes. */
		public int getUiiLength() {
			return bytes.length;
		}

		public byte[] getBytes() {
			return bytes.clone();
		}
	}

	/** The 8-byte identifier of an ISO 18000-6B tag. */
	public static final class UID {
		private final byte[] bytes;

		private UID(byte[] bytes) {
			// Unlike UII, the array passed in is cloned here, because newUidInstance hands over
			// the caller's array as it is.
			this.bytes = bytes.clone();
		}

		public static UID newUidInstance(byte[] bytes) {
			return new UID(bytes);
		}

		public byte[] getBytes() {
			return bytes.clone();
		}
	}

	/** The 6 frequency bytes of the model A/B modules. */
	public static final class Frequency {
		private final byte[] bytes;

		private Frequency(byte[] bytes) {
			// The array is kept as passed. newFrequency, the shown way in, passes a fresh copy.
			this.bytes = bytes;
		}

		public byte[] getBytes() {
			return bytes.clone();
		}
	}

	public static final class Version {
		private final byte[] hardwareVersion;
		private final byte[] softwareVersion;

		private Version(byte[] hw, byte[] sw) {
			// Both arrays are cloned. A null hw or sw throws NullPointerException at clone.
			hardwareVersion = hw.clone();
			softwareVersion = sw.clone();
		}

		public byte[] getHardwareVersion() {
			return hardwareVersion.clone();
		}

		public byte[] getSoftwareVersion() {
			return softwareVersion.clone();
		}
	}

	/**
	 * The EPC Gen2 Lock payload: 10 mask bits then 10 action bits, two of each per field (kill
	 * password, access password, EPC, TID, user, in that order), right-aligned in 3 bytes.
	 */
	public static final class LockParameter {
		public enum Field {
			KillPassword, AccessPassword, Epc, Tid, User
		}

		/** The Gen2 action bits (pwd-write or pwd-read/write, permalock). */
		public enum Action {
			Unlock, PermaUnlock, Lock, PermaLock
		}

		/**
		 * Holds 20 significant bits: the mask bits are 19 to 10 and the action bits are 9 to 0.
		 */
		private final int payload;

		private LockParameter(int payload) {
			this.payload = payload;
		}

		/** Locks or unlocks one field and leaves the others unchanged. */
		public static LockParameter getNewInstance(Field field, Action action) {
			// Each field owns two mask bits and two action bits, with KillPassword highest.
			// Example: Epc (ordinal 2) gives shift 4, so the mask is 3<<14 = 0xC000. User (ordinal
			// 4) has shift 0 and mask 0xC00.
			int shift = 8 - 2 * field.ordinal();
			// The action ordinal supplies the two action bits: Unlock 00, PermaUnlock 01, Lock 10,
			// PermaLock 11. Epc with PermaLock adds 3<<4 = 0x30, so the payload is 0xC030. The
			// other fields keep mask bits of 0, which leaves them unchanged.
			return new LockParameter((3 << (shift + 10)) | (action.ordinal() << shift));
		}

		public byte[] getBytes() {
			// Big-endian, top byte first. Payload 0xC030 gives 00 C0 30, and KillPassword with
			// Lock (0xC0200) gives 0C 02 00.
			return new byte[] { (byte) (payload >> 16), (byte) (payload >> 8), (byte) payload };
		}
	}

	public static abstract class OnNewUiiInventoried {
		public abstract void onNewUiiReceived(UII uii);
	}

	/** The outcome of a tag operation, with the module's error code when it gives one. */
	public static abstract class Result {
		private final boolean succeeded;
		/**
		 * Null when the module gave no code, so callers must check it before unboxing.
		 */
		private final Integer errorCode;
		private final UII uii;

		Result(boolean succeeded, Integer errorCode, UII uii) {
			this.succeeded = succeeded;
			this.errorCode = errorCode;
			this.uii = uii;
		}

		public boolean isSucceeded() {
			return succeeded;
		}

		public Integer getErrorCode() {
			return errorCode;
		}

		/** The tag operated on, where the module names it. */
		public UII getUii() {
			return uii;
		}

		public static final class ReadResult extends Result {
			/**
			 * Kept as passed, and null for a read that returned nothing. getData clones on every
			 * call.
			 */
			private final byte[] data;

			ReadResult(boolean succeeded, Integer errorCode, UII uii, byte[] data) {
				super(succeeded, errorCode, uii);
				this.data = data;
			}

			public byte[] getData() {
				return (null == data) ? null : data.clone();
			}
		}

		public static final class WriteResult extends Result {
			/**
			 * Counted in 16-bit words, as the words argument of newWriteResult gives it.
			 */
			private final int writtenWordsNum;

			WriteResult(boolean succeeded, Integer errorCode, int writtenWordsNum, UII uii) {
				super(succeeded, errorCode, uii);
				this.writtenWordsNum = writtenWordsNum;
			}

			public int getWrittenWordsNum() {
				return writtenWordsNum;
			}
		}

		public static final class EraseResult extends Result {
			EraseResult(boolean succeeded, Integer errorCode, UII uii) {
				super(succeeded, errorCode, uii);
			}
		}

		public static final class LockResult extends Result {
			LockResult(boolean succeeded, Integer errorCode, UII uii) {
				super(succeeded, errorCode, uii);
			}
		}

		public static final class KillResult extends Result {
			KillResult(boolean succeeded, Integer errorCode, UII uii) {
				super(succeeded, errorCode, uii);
			}
		}

		public static final class GetAccessPasswordResult extends Result {
			private final byte[] password;

			GetAccessPasswordResult(boolean succeeded, Integer errorCode, UII uii, byte[] password) {
				super(succeeded, errorCode, uii);
				this.password = password;
			}

			public AccessPassword getAccessPassword() {
				// Builds a fresh AccessPassword from the first four bytes on every call. Returns
				// null when the read gave no password, and an array shorter than four bytes throws
				// ArrayIndexOutOfBoundsException.
				return (null == password) ? null
						: AccessPassword.getNewInstance(password[0], password[1], password[2], password[3]);
			}
		}

		public static final class GetKillPasswordResult extends Result {
			private final byte[] password;

			GetKillPasswordResult(boolean succeeded, Integer errorCode, UII uii, byte[] password) {
				super(succeeded, errorCode, uii);
				this.password = password;
			}

			public KillPassword getKillPassword() {
				// Follows the same rule as getAccessPassword, for the kill password.
				return (null == password) ? null
						: KillPassword.getNewInstance(password[0], password[1], password[2], password[3]);
			}
		}

		public static final class SetAccessPasswordResult extends Result {
			SetAccessPasswordResult(boolean succeeded, Integer errorCode, UII uii) {
				super(succeeded, errorCode, uii);
			}
		}

		public static final class SetKillPasswordResult extends Result {
			SetKillPasswordResult(boolean succeeded, Integer errorCode, UII uii) {
				super(succeeded, errorCode, uii);
			}
		}
	}

	// ---------------------------------------------------------------- model A

	public interface InterrogatorModelA {
		/**
		 * These signatures match the throwing stubs on StUhf, so one method in a reader can serve
		 * both this view and the common call.
		 */
		boolean startInventoryWithAntiCollision(Q startQ, OnNewUiiInventoried lisener);

		boolean startInventorySingleTag(OnNewUiiInventoried lisener);

		Result.GetAccessPasswordResult getAccessPasswordFromSingleTag(AccessPassword apwd);

		Result.GetKillPasswordResult getKillPasswordFromSingleTag(AccessPassword apwd);

		UII inventorySingleStep();

		boolean stopOperation();

		Result.ReadResult readDataByUii(AccessPassword apwd, Bank bank, int ptr, byte cnt, UII uii);

		Result.EraseResult eraseDataByUii(AccessPassword apwd, Bank bank, int ptr, byte cnt, UII uii);

		Result.LockResult lockMemByUii(AccessPassword apwd, LockParameter lockdata, UII uii);

		Result.KillResult killTagByUiiWithKillPassword(KillPassword killPwd, UII uii);

		Result.WriteResult writeWordDataByUii(AccessPassword apwd, Bank bank, int ptr, byte[] data, UII uii);

		Result.ReadResult readDataFromSingleTag(AccessPassword apwd, Bank bank, int ptr, int cnt);

		Result.WriteResult writeWordDataToSingleTag(AccessPassword apwd, Bank bank, int ptr, byte[] data);

		Integer getPower();

		Frequency getFrequency();

		boolean setPower(int power);

		boolean setFrequency(Frequency frequency);

		Version getVersion();
	}

	// ---------------------------------------------------------------- model B

	public interface InterrogatorModelB extends InterrogatorModelA {
		/**
		 * Extends InterrogatorModelA, so a model B view offers every model A operation as well.
		 */
		boolean addFilter(int sIndex, UmbSelectionRecord.SelectionCommand sc);

		Boolean deleteFilterByIndex(int sIndex);

		boolean enterSleepMode() throws IllegalStateException;

		Result.EraseResult eraseDataFromSingleTag(AccessPassword apwd, Bank bank, int ptr, byte cnt);

		UmbSelectionRecord[] getFilterByIndex(int sIndex, int sNum);

		Result.KillResult killSingleTagWithKillPassword(KillPassword killPwd);

		Result.LockResult lockMemFromSingleTag(AccessPassword apwd, LockParameter lockdata);

		Result.ReadResult readDataByUiiAfterIndex(AccessPassword apwd, Bank bank, int ptr, UII uii)
				throws IllegalStateException;

		Result.ReadResult readDataFromSingleTagAfterIndex(AccessPassword apwd, Bank bank, int ptr)
				throws IllegalStateException;

		UmbUniqueIdentifier readUniqueIdentifier() throws IllegalStateException;

		Boolean selectFilterByIndex(int sIndex, int sNum);

		Result.WriteResult writeBlockDataByUii(AccessPassword apwd, Bank bank, int ptr, byte[] data, UII uii);

		Result.WriteResult writeBlockDataToSingleTag(AccessPassword apwd, Bank bank, int ptr, byte[] data);

		boolean startReadUserAndTidData(Bank bank1, int index1, int length1, Bank bank2, Integer index2,
				Integer length2, Q q, UmbUserTidReadDataLisener lisener);

		Result.SetAccessPasswordResult setAccessPasswordToSingleTag(AccessPassword apwd, AccessPassword newApwd);

		Result.SetKillPasswordResult setKillPasswordToSingleTag(AccessPassword apwd, KillPassword kpwd);

		/** A filter stored in the module at an index: the tags it selects by a bank's bits. */
		public static final class UmbSelectionRecord {
			private final int index;
			private final SelectionCommand selectionCommand;

			private UmbSelectionRecord(int index, SelectionCommand selectionCommand) {
				this.index = index;
				this.selectionCommand = selectionCommand;
			}

			public int getIndex() {
				return index;
			}

			public SelectionCommand getSelectionCommand() {
				return selectionCommand;
			}

			/**
			 * Selects the tags whose bank holds mask at bitPointer, over bitLength bits. Bytes:
			 * bank, bit pointer (2 bytes, high first), bit length, mask (a layout chosen here).
			 */
			public static final class SelectionCommand {
				private final byte[] bytes;

				private SelectionCommand(byte[] bytes) {
					this.bytes = bytes;
				}

				public static SelectionCommand getNewInstance(Bank bank, int bitPointer, int bitLength, byte[] mask) {
					// Four header bytes, then only the mask bytes that bitLength needs. Example:
					// bitLength 12 needs (12+7)/8 = 2 mask bytes, 6 bytes in all, and bitLength 0
					// gives just the header.
					byte[] bs = new byte[4 + (bitLength + 7) / 8];
					bs[0] = bank.getByte();
					// A bitPointer of 0x0120 is stored as 01 20. Bits above the low 16 are dropped
					// by the casts.
					bs[1] = (byte) (bitPointer >> 8);
					bs[2] = (byte) bitPointer;
					// Only the low eight bits are kept, so callers keep bitLength within 0 to 255.
					bs[3] = (byte) bitLength;
					// Copies only the bytes bitLength needs from mask. A shorter mask throws
					// IndexOutOfBoundsException, and a null one throws NullPointerException even
					// for 0 bits.
					System.arraycopy(mask, 0, bs, 4, bs.length - 4);
					return new SelectionCommand(bs);
				}

				public byte[] getBytes() {
					return bytes.clone();
				}
			}
		}

		public static final class UmbUniqueIdentifier {
			private final byte[] bytes;

			private UmbUniqueIdentifier(byte[] bytes) {
				// Cloned both in and out, so the identifier cannot change after creation.
				this.bytes = bytes.clone();
			}

			public byte[] getBytes() {
				return bytes.clone();
			}
		}

		public static abstract class UmbUserTidReadDataLisener {
			public abstract void onNewUserTidDataRead(_StUhf_._InterrogatorModelB_.UserTidReadData data);
		}
	}

	// ---------------------------------------------------------------- model C

	public interface InterrogatorModelC {
		void cancel();

		UmcAntennaParamResult getAntennaParam();

		UmcSession getGroupSession();

		UmcMaskResult getMaskSetting();

		UmcSingluationAlgorithm getSingulationAlgorithm();

		Boolean setAntennaParam(UmcAntennaParam antennaParam);

		Boolean setGroupSession(UmcSession session);

		Boolean setMaskDisable();

		Boolean setMaskEnable(UmcMask mask);

		Boolean setSingulationAlgorithm(UmcSingluationAlgorithm singluationAlgorithm);

		Float autoSetPower(float defaultPower);

		Boolean setPower(float power);

		UmcTidUserReadResult readUserDataAndTidFromSingleTag(AccessPassword apwd, int userIndex, int userLen);

		Boolean startReadUserDataAndTid(AccessPassword apwd, int userOffset, int userLen,
				UmcTidUserReadResultLisener lisener);

		boolean startInventorySingleTag(UmcOnNewUiiInventoried lisener);

		Result.GetAccessPasswordResult getAccessPasswordFromSingleTag(AccessPassword apwd);

		Result.GetKillPasswordResult getKillPasswordFromSingleTag(AccessPassword apwd);

		UII inventorySingleStep();

		Result.KillResult killSingleTagWithAccessPasswordAndKillPassword(AccessPassword apwd, KillPassword kpwd);

		Result.ReadResult readDataFromSingleTag(AccessPassword apwd, Bank bank, int index, int len);

		Result.SetAccessPasswordResult setAccessPasswordToSingleTag(AccessPassword apwd, AccessPassword newApwd);

		Result.SetKillPasswordResult setKillPasswordToSingleTag(AccessPassword apwd, KillPassword kpwd);

		Result.WriteResult writeDataToSingleTag(AccessPassword apwd, Bank bank, int index, byte[] data);

		Result.LockResult lockMemFromSingleTag(AccessPassword accessPassword, UmcLockParamter kpwdLockParamter,
				UmcLockParamter apwdLockParamter, UmcLockParamter epcLockParamter, UmcLockParamter tidLockParamter,
				UmcLockParamter userpLockParamter);

		/**
		 * Selects the tags by bitLength bits of their EPC from bitPointer (bits after the PC
		 * word): with Match the tags that hold mask there take part, with Dismatch the others.
		 */
		public static final class UmcMask {
			/**
			 * The ordinal is the mode byte that getPayloadFieldBytesFromUmcMask writes and
			 * newUmcMaskResultFromAck reads back: Match 0, Dismatch 1.
			 */
			public enum MaskMode {
				Match, Dismatch
			}

			private final MaskMode mode;
			private final int bitPointer;
			private final int bitLength;
			private final byte[] mask;

			private UmcMask(MaskMode mode, int bitPointer, int bitLength, byte[] mask) {
				this.mode = mode;
				this.bitPointer = bitPointer;
				this.bitLength = bitLength;
				// copyOf trims a longer mask to the bytes bitLength needs, or pads a shorter one
				// with zeros. For example, bitLength 20 keeps 3 bytes, and bitLength 0 keeps an
				// empty array.
				this.mask = Arrays.copyOf(mask, (bitLength + 7) / 8);
			}

			/** bitLength is 0 to 255; mask holds at least bitLength bits. */
			public static UmcMask getInstanceToMatchEpcInEpcBank(MaskMode mode, long bitPointer, long bitLength,
					byte[] mask) {
				// The long parameters let out-of-range values be rejected before any int cast.
				// Example: bitLength 20 needs a mask of at least 3 bytes, and a bitPointer above
				// 0xFFFF would not fit the 2-byte field.
				if (mode == null || bitPointer < 0 || bitPointer > 0xFFFF || bitLength < 0 || bitLength > 0xFF
						|| mask == null || mask.length * 8L < bitLength) {
					throw new IllegalArgumentException();
				}
				return new UmcMask(mode, (int) bitPointer, (int) bitLength, mask);
			}

			@Override
			public String toString() {
				return new ToStringHelper("UmcMask").add("mode", mode).add("bitPointer", bitPointer)
						.add("bitLength", bitLength).add("mask", ByteArrays.toHexDump(mask)).toString();
			}
		}

		/** The module's mask: none when disabled. */
		public static final class UmcMaskResult {
			private final UmcMask mask;

			private UmcMaskResult(UmcMask mask) {
				this.mask = mask;
			}

			public boolean isEnabled() {
				return mask != null;
			}

			public UmcMask getMask() {
				return mask;
			}

			@Override
			public String toString() {
				return new ToStringHelper("UmcMaskResult").add("mask", mask).toString();
			}
		}

		/** An antenna's output power (dBm), dwell time and inventory cycles. */
		public static final class UmcAntennaParam {
			/**
			 * Power is in dBm as a float. The model C payload carries it in tenths, so anything
			 * finer than 0.1 dBm is rounded away on the way out.
			 */
			private final float power;
			private final int dwellTimeByMs;
			private final int numberInventoryCycles;

			private UmcAntennaParam(float power, int dwellTimeByMs, int numberInventoryCycles) {
				this.power = power;
				this.dwellTimeByMs = dwellTimeByMs;
				this.numberInventoryCycles = numberInventoryCycles;
			}

			public static UmcAntennaParam getInstance(float power, int dwellTimeByMs, int numberInventoryCycles) {
				return new UmcAntennaParam(power, dwellTimeByMs, numberInventoryCycles);
			}

			public float getPower() {
				return power;
			}

			public int getDwellTimeByMs() {
				return dwellTimeByMs;
			}

			public int getNumberInventoryCycles() {
				return numberInventoryCycles;
			}
		}

		public static final class UmcAntennaParamResult {
			private final int antennaId;
			private final UmcAntennaParam antennaParam;

			private UmcAntennaParamResult(int antennaId, UmcAntennaParam antennaParam) {
				this.antennaId = antennaId;
				this.antennaParam = antennaParam;
			}

			/**
			 * Success is judged only by whether parameters came back.
			 * newUmcAntennaParamResultFromAck passes null for any unexpected reply.
			 */
			public boolean isSuccessed() {
				return antennaParam != null;
			}

			public int getAntennaId() {
				return antennaId;
			}

			/** Null when the module refused. */
			public UmcAntennaParam getAntennaParam() {
				return antennaParam;
			}
		}

		/** The EPC Gen2 inventory session. */
		public enum UmcSession {
			S0, S1, S2, S3
		}

		/** EPC Gen2 singulation: a fixed Q, or a Q that the module moves between minQ and maxQ. */
		public static final class UmcSingluationAlgorithm {
			private final boolean dynamicQ;
			private final Q startQ;
			private final Q minQ;
			private final Q maxQ;

			private UmcSingluationAlgorithm(boolean dynamicQ, Q startQ, Q minQ, Q maxQ) {
				this.dynamicQ = dynamicQ;
				this.startQ = startQ;
				this.minQ = minQ;
				this.maxQ = maxQ;
			}

			public static UmcSingluationAlgorithm getFixedQInstance(Q q) {
				// A fixed Q stores the same value as start, min and max, so the encoded payload
				// has three equal Q bytes after the 0.
				return new UmcSingluationAlgorithm(false, q, q, q);
			}

			/**
			 * Nothing checks that minQ <= startQ <= maxQ. The three values are stored and encoded
			 * as given.
			 */
			public static UmcSingluationAlgorithm getDynamicQInstance(Q startQ, Q minQ, Q maxQ) {
				return new UmcSingluationAlgorithm(true, startQ, minQ, maxQ);
			}

			@Override
			public String toString() {
				return new ToStringHelper("UmcSingluationAlgorithm").add("dynamicQ", dynamicQ).add("startQ", startQ)
						.add("minQ", minQ).add("maxQ", maxQ).toString();
			}
		}

		/** One tag's TID and user data. */
		public static final class UmcTidUserReadResult extends Result {
			private final byte[] data;
			private final byte[] tid;

			/**
			 * errorCode is a plain int here, boxed into Result's Integer, so this result always
			 * carries a code.
			 */
			private UmcTidUserReadResult(boolean succeeded, int errorCode, UII uii, byte[] data, byte[] tid) {
				super(succeeded, errorCode, uii);
				this.data = data;
				this.tid = tid;
			}

			/** The user data. */
			public byte[] getData() {
				return (null == data) ? null : data.clone();
			}

			public byte[] getTid() {
				return (null == tid) ? null : tid.clone();
			}
		}

		public static abstract class UmcTidUserReadResultLisener {
			public abstract void onNewUmcTidUserReadResult(UmcTidUserReadResult result);

			/** finishStatus: the module's, from its command end. */
			public abstract void onEnd(int finishStatus);
		}

		public static abstract class UmcOnNewUiiInventoried {
			public abstract void onNewTagInventoried(UII uii);

			public abstract void onEnd(int finishStatus);
		}

		/** What a lock does to one memory field (EPC Gen2 lock actions), or NoChange. */
		public enum UmcLockParamter {
			/**
			 * The ordinal is the byte sent, Unlock 0 through NoChange 4. The first four follow
			 * LockParameter.Action's order.
			 */
			Unlock, PermaUnlock, Lock, PermaLock, NoChange
		}
	}

	// ---------------------------------------------------------------- models D1 and D2

	public static final class InterrogatorModelDs {
		private InterrogatorModelDs() {
		}

		public interface InterrogatorModelD1 {
			Boolean reset();

			UmdFirmwareVersion getFirmwareVersion();

			Integer getOutputPower();

			Boolean setOutputPower(int power);

			void iso18k6cInventory(UmdOnIso18k6cInventory on18k6cInventory);

			void iso18k6cRead(AccessPassword password, Bank bank, int startWord, int length, UmdOnIso18k6cRead on18k6cRead);

			void iso18k6cWrite(AccessPassword password, Bank bank, int startWord, byte[] content,
					UmdOnIso18k6cWrite on18k6cWrite);

			void iso18k6cLock(AccessPassword password, UmdLockField lockField, UmdLockType lockType,
					UmdOnIso18k6cLock on18k6cLock);

			void iso18k6cKill(KillPassword killPassword, UmdOnIso18k6cKill on18k6cKill);

			void iso18k6cRealTimeInventory(int repeat, UmdOnIso18k6cRealTimeInventory on18k6cRealTimeInventory);

			void iso18k6cCustomizedSessionTargetInventory(UmdSession session, UmdTarget target,
					UmdOnIso18k6cCustomizedSessionTargetInventory callback);

			void inventoryBufferGet(UmdOnGetInventoryBuffer onGetInventoryBuffer);

			void inventoryBufferGetAndReset(UmdOnGetInventoryBuffer onGetInventoryBuffer);

			Integer inventoryBufferGetCount();

			Boolean inventoryBufferReset();
		}

		public interface InterrogatorModelD2 extends InterrogatorModelD1 {
			Boolean setOutputPowerTemporarily(int power);

			Integer getReadersTemperature();

			Boolean iso18k6cSetAccessEpcMatch(UmdEpcMatchSetting epcMatchSetting);

			UmdEpcMatchSetting iso18k6cGetAccessEpcMatch();

			void iso18k6bInventory(UmdOnIso18k6bInventory on18k6bInventory);

			UmdIso18k6bReadResult iso18k6bRead(UID uid, int address, int length);

			UmdIso18k6bWriteResult iso18k6bWrite(UID uid, int address, byte[] content);

			UmdIso18k6bLockResult iso18k6bLock(UID uid, int address);

			UmdIso18k6bQueryLockResult iso18k6bQueryLock(UID uid, int address);

			Integer getSwr(UmdFrequencyPoint point);

			UmdLinkProfile getLinkProfile();

			Boolean setLinkProfile(UmdLinkProfile linkProfile);
		}

		/**
		 * The status codes of the model D modules (chosen here; the code fixes only
		 * command_success). They lie above every return loss getSwr reads, which getSwr relies on.
		 */
		public enum UmdErrorCode {
			command_success(0x80), command_fail(0x81), no_tag_error(0x82), access_or_password_error(0x83),
			memory_overrun_error(0x84), memory_locked_error(0x85), buffer_is_empty_error(0x86), parameter_invalid(0x87);

			private final byte code;

			private UmdErrorCode(int code) {
				// Stored as a signed byte, so 0x80 becomes -128. ValueOf compares bytes, so a raw
				// reply byte matches without masking.
				this.code = (byte) code;
			}

			public byte getErrorCodeAsByte() {
				return code;
			}

			/** null for a byte that is no status code. */
			public static UmdErrorCode ValueOf(byte b) {
				// A linear scan of the eight constants. Any byte outside 0x80 to 0x87 gives null.
				for (UmdErrorCode code : values()) {
					if (code.code == b) {
						return code;
					}
				}
				return null;
			}
		}

		public static final class UmdFirmwareVersion {
			private final int major;
			private final int minor;

			private UmdFirmwareVersion(int major, int minor) {
				this.major = major;
				this.minor = minor;
			}

			public int getMajor() {
				return major;
			}

			public int getMinor() {
				return minor;
			}
		}

		/** A hopping channel of the module, by its 6-bit id. */
		public static final class UmdFrequencyPoint {
			/**
			 * One shared object per id 0 to 63, filled once in the static block. Lookups hand out
			 * these instances, so two points with the same id are the same object.
			 */
			private static final UmdFrequencyPoint[] POINTS = new UmdFrequencyPoint[64];

			static {
				for (int i = 0; i < POINTS.length; i++) {
					POINTS[i] = new UmdFrequencyPoint((byte) i);
				}
			}

			private final byte id;

			private UmdFrequencyPoint(byte id) {
				this.id = id;
			}

			public byte getByte() {
				return id;
			}
		}

		/** A signal strength as the module reports it: its id, which is the level in dBm plus 129. */
		public static final class UmdRssi {
			private final int id;

			private UmdRssi(int id) {
				this.id = id;
			}

			/**
			 * Example: id 80 gives -49 dBm. _UmdRssi_.ValueOfId masks the byte, so id runs from 0
			 * to 255 and the result from -129 to 126.
			 */
			public int getRssiByDbm() {
				return id - 129;
			}
		}

		/** The RF link profiles (Tari, modulation, backscatter link frequency). */
		public enum UmdLinkProfile {
			Fm0_40kHz(0xD0), Miller4_250kHz(0xD1), Miller4_300kHz(0xD2), Fm0_400kHz(0xD3);

			/**
			 * Stored as a signed byte (0xD0 becomes -48). ValueOf matches raw bytes against it
			 * directly.
			 */
			private final byte code;

			private UmdLinkProfile(int code) {
				this.code = (byte) code;
			}

			public byte getByte() {
				return code;
			}

			/**
			 * Returns null for a byte that is not a profile code.
			 */
			public static UmdLinkProfile ValueOf(byte b) {
				for (UmdLinkProfile profile : values()) {
					if (profile.code == b) {
						return profile;
					}
				}
				return null;
			}
		}

		public enum UmdSession {
			S0, S1, S2, S3;

			public byte getByte() {
				return (byte) ordinal();
			}
		}

		public enum UmdTarget {
			A, B;

			public byte getByte() {
				return (byte) ordinal();
			}
		}

		public enum UmdLockField {
			UserMemory, TidMemory, EpcMemory, AccessPassword, KillPassword;

			public byte getByte() {
				// Codes start at 1: UserMemory 1, TidMemory 2, EpcMemory 3, AccessPassword 4,
				// KillPassword 5.
				return (byte) (ordinal() + 1);
			}
		}

		public enum UmdLockType {
			Unlock, Lock, PermaUnlock, PermaLock;

			/**
			 * The ordinal is the code: Unlock 0, Lock 1, PermaUnlock 2, PermaLock 3. This order
			 * differs from the order of LockParameter.Action.
			 */
			public byte getByte() {
				return (byte) ordinal();
			}
		}

		/** The EPC that tag accesses are limited to, or none. */
		public static final class UmdEpcMatchSetting {
			/**
			 * Null means matching is off, and isEpcMatchEnabled tests exactly this.
			 */
			private final Epc epc;

			private UmdEpcMatchSetting(Epc epc) {
				this.epc = epc;
			}

			public static UmdEpcMatchSetting newInstanceOfDisable() {
				return new UmdEpcMatchSetting(null);
			}

			public static UmdEpcMatchSetting newInstanceOfMatchingEpcFieldInUii(byte[] epc) {
				// The caller's array is cloned, so later changes to it do not alter the setting. A
				// null epc throws NullPointerException.
				return new UmdEpcMatchSetting(new Epc(epc.clone()));
			}

			public boolean isEpcMatchEnabled() {
				return epc != null;
			}

			public Epc getEpc() {
				return epc;
			}

			public static final class Epc {
				private final byte[] bytes;

				private Epc(byte[] bytes) {
					this.bytes = bytes;
				}

				public int getBytesLength() {
					return bytes.length;
				}

				public byte[] getBytes() {
					return bytes.clone();
				}
			}
		}

		/** An ISO 18000-6B tag found by an inventory. */
		public static final class UmdIso18k6bInventoryResult {
			private final UID uid;

			private UmdIso18k6bInventoryResult(UID uid) {
				this.uid = uid;
			}

			public UID getUid() {
				return uid;
			}
		}

		/** The outcome of an ISO 18000-6B access: the module's error code on failure, else the antenna used. */
		public static abstract class UmdIso18k6bResult {
			/**
			 * The failure factories in _InterrogatorModelDs_ set antennaId to -1 and leave the
			 * data or status null when succeeded is false.
			 */
			private final boolean succeeded;
			private final UmdErrorCode errorCode;
			private final int antennaId;

			UmdIso18k6bResult(boolean succeeded, UmdErrorCode errorCode, int antennaId) {
				this.succeeded = succeeded;
				this.errorCode = errorCode;
				this.antennaId = antennaId;
			}

			public boolean isSucceeded() {
				return succeeded;
			}

			public UmdErrorCode getErrorCode() {
				return errorCode;
			}

			public int getAntennaId() {
				return antennaId;
			}
		}

		public static final class UmdIso18k6bReadResult extends UmdIso18k6bResult {
			private final byte[] data;

			private UmdIso18k6bReadResult(boolean succeeded, UmdErrorCode errorCode, int antennaId, byte[] data) {
				super(succeeded, errorCode, antennaId);
				this.data = data;
			}

			public byte[] getData() {
				return (null == data) ? null : data.clone();
			}
		}

		public static final class UmdIso18k6bWriteResult extends UmdIso18k6bResult {
			private final int writtenBytesNum;

			private UmdIso18k6bWriteResult(boolean succeeded, UmdErrorCode errorCode, int antennaId, int writtenBytesNum) {
				super(succeeded, errorCode, antennaId);
				this.writtenBytesNum = writtenBytesNum;
			}

			public int getWrittenBytesNum() {
				return writtenBytesNum;
			}
		}

		public static final class UmdIso18k6bLockResult extends UmdIso18k6bResult {
			public enum LockResultStatus {
				Succeeded(0x00), AlreadyLocked(0xFE), Failed(0xFF);

				private final byte code;

				private LockResultStatus(int code) {
					this.code = (byte) code;
				}

				/**
				 * Codes are compared as signed bytes, so 0xFE and 0xFF match raw reply bytes. Any
				 * other byte gives null.
				 */
				public static LockResultStatus ValueOf(byte b) {
					for (LockResultStatus status : values()) {
						if (status.code == b) {
							return status;
						}
					}
					return null;
				}
			}

			private final LockResultStatus status;

			private UmdIso18k6bLockResult(boolean succeeded, UmdErrorCode errorCode, int antennaId, LockResultStatus status) {
				super(succeeded, errorCode, antennaId);
				this.status = status;
			}

			public LockResultStatus getStatus() {
				return status;
			}
		}

		public static final class UmdIso18k6bQueryLockResult extends UmdIso18k6bResult {
			public enum AddressLockStatus {
				Unlocked(0x00), Locked(0xFE);

				private final byte code;

				private AddressLockStatus(int code) {
					this.code = (byte) code;
				}

				/**
				 * Only 0x00 and 0xFE are known. Any other byte gives null.
				 */
				public static AddressLockStatus ValueOf(byte b) {
					for (AddressLockStatus status : values()) {
						if (status.code == b) {
							return status;
						}
					}
					return null;
				}
			}

			private final AddressLockStatus status;

			private UmdIso18k6bQueryLockResult(boolean succeeded, UmdErrorCode errorCode, int antennaId, AddressLockStatus status) {
				super(succeeded, errorCode, antennaId);
				this.status = status;
			}

			public AddressLockStatus getStatus() {
				return status;
			}
		}

		public static abstract class UmdOnIso18k6cInventory {
			public abstract void onFailed(UmdErrorCode errorCode);

			public abstract void onSuccessed(int antennaId, int tagCount, int readRate, Long totalRead);
		}

		public static abstract class UmdOnIso18k6cRead {
			public abstract void onFailed(UmdErrorCode errorCode);

			public abstract void onTagRead(int tagCount, UII uii, byte[] data, UmdFrequencyPoint frequencyPoint,
					int antennaId, int readCount);
		}

		public static abstract class UmdOnIso18k6cWrite {
			public abstract void onFailed(UmdErrorCode errorCode);

			public abstract void onTagWrite(int tagCount, UII uii, UmdErrorCode errorCode,
					UmdFrequencyPoint frequencyPoint, int antennaId, int writeCount);
		}

		public static abstract class UmdOnIso18k6cLock {
			public abstract void onFailed(UmdErrorCode errorCode);

			public abstract void onTagLock(int tagCount, UII uii, UmdErrorCode errorCode,
					UmdFrequencyPoint frequencyPoint, int antennaId, int lockCount);
		}

		public static abstract class UmdOnIso18k6cKill {
			public abstract void onFailed(UmdErrorCode errorCode);

			public abstract void onTagKill(int tagCount, UII uii, UmdErrorCode errorCode,
					UmdFrequencyPoint frequencyPoint, int antennaId, int killCount);
		}

		public static abstract class UmdOnIso18k6cRealTimeInventory {
			public abstract void onFinishedWithError(UmdErrorCode errorCode);

			public abstract void onFinishedSuccessfully(int antennaId, int readRate, int totalRead);

			public abstract void onTagInventory(UII uii, UmdFrequencyPoint frequencyPoint, int antennaId, UmdRssi rssi);
		}

		public static abstract class UmdOnIso18k6cCustomizedSessionTargetInventory {
			public abstract void onFinishedWithError(UmdErrorCode errorCode);

			public abstract void onFinishedSuccessfully(int antennaId, int readRate, int totalRead);

			public abstract void onTagInventory(UII uii, UmdFrequencyPoint frequencyPoint, int antennaId, UmdRssi rssi);
		}

		public static abstract class UmdOnIso18k6bInventory {
			public abstract void onFinishedWithError(UmdErrorCode errorCode);

			public abstract void onFinishedSuccessfully(int antennaId, int tagFound);

			public abstract void onTagInventory(UmdIso18k6bInventoryResult tag, int count);
		}

		public static abstract class UmdOnGetInventoryBuffer {
			public abstract void onFailed(UmdErrorCode errorCode);

			public abstract void onTagReceived(int tagCount, UII uii, UmdRssi rssi, UmdFrequencyPoint frequencyPoint,
					int antennaId, int inventoriedCount);
		}
	}

	// ---------------------------------------------------------------- model E

	public interface InterrogatorModelE {
		UmeHardwareVersion getHardwareVersion();

		UmeFirmwareVersion getFirmwareVersion();

		Boolean setOutputPower(UmeOutputPower.Loop loop, UmeOutputPower.AntennaPower power, boolean saveToFlash);

		UmeOutputPower getOutputPower();

		Boolean setFrequncyHop(UmeFrequncyHop[] hops);

		UmeFrequncyHop[] getFrequncyHop();

		Boolean setGen2(UmeGen2 gen2);

		UmeGen2 getGen2();

		Boolean enableCW(boolean enable);

		Boolean isCWEnabled();

		Boolean setRegion(UmeRegion region, boolean saveToFlash);

		UmeRegion getRegion();

		Float getBW();

		Float getTemperature();

		Boolean enableTemperatureProtection(boolean enable);

		Boolean isTemperatureProtectionEnabled();

		Boolean setWaitingTimeOfContinousSearchingTag(int waitingTimeByMs);

		Integer getWaitingTimeOfContinousSearchingTag();

		Integer getError();

		Boolean clearError();

		Boolean setSuggestedRfLink(UmeLinkProfile linkProfile, boolean saveToFlash);

		UmeLinkProfile getSuggestedRfLink();

		UmeInventoryTagInfo inventorySingleStep(int timeoutByMs);

		void inventoryContinously(long times, UmeOnContinousInventory onContinousInventory);

		Boolean stopContinuousInventory();

		byte[] read(AccessPassword accessPassword, UmeMask mask, Bank bank, int startAddressByWord, int lengthByWord);

		Boolean write(AccessPassword accessPassword, UmeMask mask, Bank bank, int startAddressByWord, byte[] data);

		Boolean lock(AccessPassword accessPassword, UmeMask mask, LockParameter lockParameter);

		Boolean kill(KillPassword killPassword, UmeMask mask);

		byte[] fastReadTid(int startAddress, int length);

		/** A version as major, minor and revision numbers. */
		public static abstract class UmeVersion {
			private final int major;
			private final int minor;
			private final int revision;

			UmeVersion(int major, int minor, int revision) {
				this.major = major;
				this.minor = minor;
				this.revision = revision;
			}

			public int getMajor() {
				return major;
			}

			public int getMinor() {
				return minor;
			}

			public int getRevision() {
				return revision;
			}
		}

		public static final class UmeHardwareVersion extends UmeVersion {
			private UmeHardwareVersion(int major, int minor, int revision) {
				super(major, minor, revision);
			}
		}

		public static final class UmeFirmwareVersion extends UmeVersion {
			private UmeFirmwareVersion(int major, int minor, int revision) {
				super(major, minor, revision);
			}
		}

		/** The power control loop and the read and write power of each antenna. */
		public static final class UmeOutputPower {
			/**
			 * The ordinal is the loop id: Open 0, Closed 1. _Loop_.ValueOf reads it back.
			 */
			public enum Loop {
				Open, Closed;

				public int getId() {
					return ordinal();
				}
			}

			public static final class AntennaPower {
				private final int antennaId;
				private final float readPower;
				private final float writePower;

				private AntennaPower(int antennaId, float readPower, float writePower) {
					this.antennaId = antennaId;
					this.readPower = readPower;
					this.writePower = writePower;
				}

				public int getAntennaId() {
					return antennaId;
				}

				/** dBm */
				public float getReadPower() {
					return readPower;
				}

				/** dBm */
				public float getWritePower() {
					return writePower;
				}
			}

			private final Loop loop;
			/**
			 * Kept as passed. newUmeOutputPower_DefaultInstance gives it a clone of the caller's
			 * array, and the AntennaPower objects it shares are immutable.
			 */
			private final AntennaPower[] antennasPower;

			private UmeOutputPower(Loop loop, AntennaPower[] antennasPower) {
				this.loop = loop;
				this.antennasPower = antennasPower;
			}

			public Loop getLoop() {
				return loop;
			}

			/** The first antenna's power, or null when the module listed none. */
			public AntennaPower getDefaultAntennasPower() {
				return (antennasPower.length == 0) ? null : antennasPower[0];
			}
		}

		/** One channel of the hopping table, in kHz. */
		public static final class UmeFrequncyHop {
			private final int frequncyByKHz;

			private UmeFrequncyHop(int frequncyByKHz) {
				this.frequncyByKHz = frequncyByKHz;
			}

			public int getFrequncyByKHz() {
				return frequncyByKHz;
			}
		}

		/**
		 * The EPC Gen2 link settings. Each field's code is its constant's position, packed as the
		 * model E module takes them (UhfReader2.Commander.setGen22).
		 */
		public static final class UmeGen2 {
			/**
			 * Every enum in UmeGen2 encodes as its ordinal and decodes through byCode in
			 * _UmeGen2_, so a constant's position is its code. Moving a constant changes both what
			 * is sent and what is read back.
			 */
			public enum STarget {
				S0, S1, S2, S3, SL;

				public byte getByte() {
					return (byte) ordinal();
				}
			}

			public enum Action {
				A0, A1, A2, A3, A4, A5, A6, A7;

				public byte getByte() {
					return (byte) ordinal();
				}
			}

			public enum Truncate {
				Disable, Enable;

				public byte getByte() {
					return (byte) ordinal();
				}
			}

			public enum Algorithm {
				FixedQ, DynamicQ;

				public byte getByte() {
					return (byte) ordinal();
				}
			}

			public enum DR {
				DR8, DR64_3;

				public byte getByte() {
					return (byte) ordinal();
				}
			}

			public enum Coding {
				FM0, Miller2, Miller4, Miller8;

				public byte getByte() {
					return (byte) ordinal();
				}
			}

			public enum TRext {
				NoPilotTone, PilotTone;

				public byte getByte() {
					return (byte) ordinal();
				}
			}

			public enum Sel {
				All, All2, NotSL, SL;

				public byte getByte() {
					return (byte) ordinal();
				}
			}

			public enum Session {
				S0, S1, S2, S3;

				public byte getByte() {
					return (byte) ordinal();
				}
			}

			public enum Target {
				A, B;

				public byte getByte() {
					return (byte) ordinal();
				}
			}

			public enum LinkFrequency {
				/**
				 * Seven link frequencies with codes 0 to 6. Decoding 7 or more gives null.
				 */
				F40kHz, F80kHz, F160kHz, F213kHz, F256kHz, F320kHz, F640kHz;

				public byte getByte() {
					return (byte) ordinal();
				}
			}

			private final STarget sTarget;
			private final Action action;
			private final Truncate truncate;
			private final Algorithm algorithm;
			private final Q startQ;
			private final Q minQ;
			private final Q maxQ;
			private final DR dr;
			private final Coding coding;
			private final TRext tRext;
			private final Sel sel;
			private final Session session;
			private final Target target;
			private final LinkFrequency linkFrequency;

			private UmeGen2(STarget sTarget, Action action, Truncate truncate, Algorithm algorithm, Q startQ, Q minQ,
					Q maxQ, DR dr, Coding coding, TRext tRext, Sel sel, Session session, Target target,
					LinkFrequency linkFrequency) {
				this.sTarget = sTarget;
				this.action = action;
				this.truncate = truncate;
				this.algorithm = algorithm;
				this.startQ = startQ;
				this.minQ = minQ;
				this.maxQ = maxQ;
				this.dr = dr;
				this.coding = coding;
				this.tRext = tRext;
				this.sel = sel;
				this.session = session;
				this.target = target;
				this.linkFrequency = linkFrequency;
			}

			/**
			 * No argument is checked, so nulls are stored as given.
			 */
			public static UmeGen2 getNewInstance(STarget sTarget, Action action, Truncate truncate, Algorithm algorithm,
					Q startQ, Q minQ, Q maxQ, DR dr, Coding coding, TRext tRext, Sel sel, Session session, Target target,
					LinkFrequency linkFrequency) {
				return new UmeGen2(sTarget, action, truncate, algorithm, startQ, minQ, maxQ, dr, coding, tRext, sel,
						session, target, linkFrequency);
			}

			public STarget getSTarget() {
				return sTarget;
			}

			public Action getAction() {
				return action;
			}

			public Truncate gettTruncate() {
				return truncate;
			}

			public Algorithm getaAlgorithm() {
				return algorithm;
			}

			public Q getStartQ() {
				return startQ;
			}

			public Q getMinQ() {
				return minQ;
			}

			public Q getMaxQ() {
				return maxQ;
			}

			public DR getDr() {
				return dr;
			}

			public Coding getcCoding() {
				return coding;
			}

			public TRext getTRext() {
				return tRext;
			}

			public Sel getSel() {
				return sel;
			}

			public Session getSession() {
				return session;
			}

			public Target getTarget() {
				return target;
			}

			public LinkFrequency getLinkFrequency() {
				return linkFrequency;
			}
		}

		/** A tag found by an inventory, with its TID when the module read it (else null). */
		public static final class UmeInventoryTagInfo {
			/**
			 * A null tid means the module did not read it. getTid returns a fresh copy each time.
			 */
			private final UII uii;
			private final byte[] tid;
			private final float rssi;
			private final int antennaId;

			private UmeInventoryTagInfo(UII uii, byte[] tid, float rssi, int antennaId) {
				this.uii = uii;
				this.tid = tid;
				this.rssi = rssi;
				this.antennaId = antennaId;
			}

			public UII getUii() {
				return uii;
			}

			public byte[] getTid() {
				return (null == tid) ? null : tid.clone();
			}

			/** dBm */
			public float getRssi() {
				return rssi;
			}

			public int getAntennaId() {
				return antennaId;
			}
		}

		/** The RF link profiles (modulation, backscatter link frequency); codes chosen here. */
		public enum UmeLinkProfile {
			/**
			 * Codes are the ordinals 0 to 3, unlike UmdLinkProfile's 0xD0 to 0xD3.
			 * ValueOfUmeLinkProfile reads them through byCode.
			 */
			Fm0_40kHz, Miller4_250kHz, Miller4_300kHz, Fm0_400kHz;

			public byte getByte() {
				return (byte) ordinal();
			}
		}

		/** The frequency regions; codes chosen here. */
		public enum UmeRegion {
			/**
			 * Codes start at 1, so ValueOfRegion searches for the code instead of indexing by
			 * ordinal, and 0 gives null.
			 */
			China_920_925MHz(0x01), China_840_845MHz(0x02), Fcc_902_928MHz(0x03), Etsi_865_868MHz(0x04);

			private final byte code;

			private UmeRegion(int code) {
				this.code = (byte) code;
			}

			public byte getByte() {
				return code;
			}
		}

		/**
		 * Selects the tag an access goes to: the one whose bank holds mask at bitPointer, over
		 * bitLength bits (0 bits: any tag). Laid out as a model B selection command.
		 */
		public static final class UmeMask {
			private final byte[] bytes;

			private UmeMask(byte[] bytes) {
				this.bytes = bytes;
			}

			public static UmeMask getNewInstance(Bank bank, int bitPointer, int bitLength, byte[] mask) {
				// Builds the bytes through SelectionCommand and keeps that copy, so the same
				// limits apply. mask must be non-null even with 0 bits and must hold
				// (bitLength+7)/8 bytes.
				return new UmeMask(InterrogatorModelB.UmbSelectionRecord.SelectionCommand
						.getNewInstance(bank, bitPointer, bitLength, mask).getBytes());
			}

			public byte[] getBytes() {
				return bytes.clone();
			}
		}

		public static abstract class UmeOnContinousInventory {
			public abstract void onNewUiiReceived(UmeInventoryTagInfo singleTagInfo);
		}
	}

	// ---------------------------------------------------------------- model F

	/**
	 * The model-F view: a module driven through its MAC registers (UhfSessionManager).
	 */
	public interface InterrogatorModelF {
	}

	/** Factories and code tables the readers use; one group per model. */
	public static final class _StUhf_ {
		private _StUhf_() {
		}

		/**
		 * Thin factories that let the readers in another package reach the package-private Result
		 * constructors. They add no checks, and the arrays they receive are stored without
		 * cloning.
		 */
		public static Result.ReadResult newReadResult(boolean succeeded, Integer ec, UII uii, byte[] data) {
			return new Result.ReadResult(succeeded, ec, uii, data);
		}

		public static Result.WriteResult newWriteResult(boolean succeeded, Integer ec, int words, UII uii) {
			return new Result.WriteResult(succeeded, ec, words, uii);
		}

		public static Result.EraseResult newEraseResult(boolean succeeded, Integer ec, UII uii) {
			return new Result.EraseResult(succeeded, ec, uii);
		}

		public static Result.LockResult newLockResult(boolean succeeded, Integer ec, UII uii) {
			return new Result.LockResult(succeeded, ec, uii);
		}

		public static Result.KillResult newKillResult(boolean succeeded, Integer ec, UII uii) {
			return new Result.KillResult(succeeded, ec, uii);
		}

		public static Result.GetAccessPasswordResult newGetAccessPasswordResult(boolean succeeded, Integer ec, UII uii,
				byte[] password) {
			return new Result.GetAccessPasswordResult(succeeded, ec, uii, password);
		}

		public static Result.GetKillPasswordResult newGetKillPasswordResult(boolean succeeded, Integer ec, UII uii,
				byte[] password) {
			return new Result.GetKillPasswordResult(succeeded, ec, uii, password);
		}

		public static Result.SetAccessPasswordResult newSetAccessPasswordResult(boolean succeeded, Integer ec,
				Integer words, UII uii) {
			return new Result.SetAccessPasswordResult(succeeded, ec, uii);
		}

		public static Result.SetKillPasswordResult newSetKillPasswordResult(boolean succeeded, Integer ec,
				Integer words, UII uii) {
			return new Result.SetKillPasswordResult(succeeded, ec, uii);
		}

		/** Takes the 6 frequency bytes at offset. */
		public static Frequency newFrequency(byte[] payload, int offset) {
			// If payload ends before offset+6, the missing bytes come back as zeros. An offset
			// past the end throws.
			return new Frequency(Arrays.copyOfRange(payload, offset, offset + 6));
		}

		/**
		 * Passes through to the cloning constructor, so the caller may reuse hw and sw afterwards.
		 */
		public static Version newVersion(byte[] hw, byte[] sw) {
			return new Version(hw, sw);
		}

		// ------------------------------------------------------------ models A and B

		/**
		 * The command ids of the model A and B modules (RMU frames; 7 bits). The code fixes only
		 * GetVersion (0x07, its ping frame) and 0x26 (B's user and TID read, which has no
		 * Function); the other ids are chosen here, one per function that has a command of its
		 * own. Both models use this one table.
		 */
		private static final EnumMap<Function, Integer> RMU_OP_CODES = new EnumMap<Function, Integer>(Function.class);

		static {
			// A flat list of (Function, id) pairs, read two at a time below.
			final Object[] table = { Function.IsReady, 0x00, Function.GetPower, 0x01, Function.SetPower, 0x02,
					Function.GetFrequency, 0x05, Function.SetFrequency, 0x06, Function.GetVersion, 0x07,
					Function.InventorySingleStep, 0x10, Function.StartInventorySingleTag, 0x11,
					Function.StartInventoryWithAntiCollision, 0x12, Function.StopOperation, 0x13,
					Function.ReadDataByUii, 0x14, Function.ReadDataFromSingleTag, 0x15, Function.WriteWordDataByUii, 0x16,
					Function.WriteWordDataToSingleTag, 0x17, Function.WriteBlockDataByUii, 0x18,
					Function.WriteBlockDataToSingleTag, 0x19, Function.EraseDataByUii, 0x1A,
					Function.EraseDataFromSingleTag, 0x1B, Function.LockMemByUii, 0x1C, Function.LockMemFromSingleTag, 0x1D,
					Function.KillTagByUii, 0x1E, Function.KillTagByUiiWithKillPassword, 0x1F, Function.KillSingleTag, 0x20,
					Function.KillSingleTagWithKillPassword, 0x21, Function.AddFilter, 0x30,
					Function.DeleteFilterByIndex, 0x31, Function.SelectFilterByIndex, 0x32, Function.GetFilterByIndex, 0x33,
					Function.EnterSleepMode, 0x34, Function.ReadUid, 0x35 };
			// An odd element count would throw ArrayIndexOutOfBoundsException, and a swapped pair
			// would throw ClassCastException, both while the class loads.
			for (int i = 0; i < table.length; i += 2) {
				RMU_OP_CODES.put((Function) table[i], (Integer) table[i + 1]);
			}
		}

		/** Model A's command id of a function. */
		public static int getRmuOpCode(Function function) {
			// Works only for functions in the table. For one without an entry, such as
			// DisableMaskSettings, the null from the map fails to unbox and throws
			// NullPointerException.
			return RMU_OP_CODES.get(function);
		}

		/** Model B's command id of a function; null when it has no command of its own. */
		public static Integer getRlmOpCode(Function function) {
			// Reads the same map as getRmuOpCode but returns the Integer itself, so a missing
			// entry gives null instead of throwing.
			return RMU_OP_CODES.get(function);
		}

		public static abstract class _InterrogatorModelA_ implements InterrogatorModelA {
			protected _InterrogatorModelA_() {
			}
		}

		public static abstract class _InterrogatorModelB_ implements InterrogatorModelB {
			protected _InterrogatorModelB_() {
			}

			/**
			 * Reads a filter as the module reports it: index, length (of the whole record), then
			 * the selection command's bytes; null when the length does not fit.
			 */
			public static InterrogatorModelB.UmbSelectionRecord newSelectionRecord(byte[] payload) {
				// payload[1] counts the whole record, index and length bytes included. Example: 01
				// 06 b0 b1 b2 b3 gives index 1 and a 4-byte command. A length of 2 gives an empty
				// command, and a length above payload.length gives null.
				if (payload.length < 2 || (payload[1] & 0xFF) < 2 || (payload[1] & 0xFF) > payload.length) {
					return null;
				}
				// Bytes after the announced length are ignored, and the command gets its own copy.
				return new InterrogatorModelB.UmbSelectionRecord(payload[0] & 0xFF,
						new InterrogatorModelB.UmbSelectionRecord.SelectionCommand(
								Arrays.copyOfRange(payload, 2, payload[1] & 0xFF)));
			}

			public static InterrogatorModelB.UmbUniqueIdentifier newUmbUniqueIdentifier(byte[] bytes) {
				// The constructor clones, so the reader may reuse its buffer.
				return new InterrogatorModelB.UmbUniqueIdentifier(bytes);
			}

			/** One tag's data from B's user and TID read: data2 is null after a one-bank read. */
			public static abstract class UserTidReadData {
				protected UserTidReadData() {
				}

				public abstract UII getUii();

				public abstract byte[] getData1();

				public abstract byte[] getData2();
			}
		}

		// ------------------------------------------------------------ model C

		// The model C module's encodings: the code fixes only the field order of its requests
		// and the status byte (1) that leads its replies; the byte values are chosen here, once.
		// Numbers are little-endian (ByteUtils) like the frame's length and command fields.

		/** The password's place in the reserved bank: 0 kill password, 1 access password. */
		public static byte getPasswordTypeByte(Password.Type type) {
			// Returns the kill password as 0 and the access password as 1, the password's place in
			// the reserved bank.
			return (byte) (type == Password.Type.KillPassword ? 0 : 1);
		}

		/**
		 * Mode (0 Match, 1 Dismatch), bank (Epc), bit pointer in the bank (2 bytes: the EPC's
		 * bits start at 0x20), bit length, then the mask bytes.
		 */
		public static byte[] getPayloadFieldBytesFromUmcMask(InterrogatorModelC.UmcMask mask) {
			// The wire pointer counts from the start of the bank, so bitPointer 0 goes out as 0x20
			// and bitPointer 16 as 0x30. The bit length fits one byte because
			// getInstanceToMatchEpcInEpcBank caps it at 255.
			return ByteArrays.newBuilder().append2((byte) mask.mode.ordinal(), Bank.Epc.getByte())
					.append2(ByteUtils.longToBytes(2, 0x20 + mask.bitPointer)).append2((byte) mask.bitLength)
					.append2(mask.mask).toByteArray();
		}

		/** Antenna 0, power in tenths of dBm, dwell time (ms) and inventory cycles, 4 bytes each. */
		public static byte[] getPayloadFieldBytesFromUmcAntennaParam(InterrogatorModelC.UmcAntennaParam param) {
			// Math.round turns the float dBm into whole tenths, for example 26.5 into 265 and
			// 26.54 into 265. Each value then takes 4 bytes, 13 bytes in all with the leading
			// antenna byte.
			return ByteArrays.newBuilder().append2((byte) 0)
					.append2(ByteUtils.longToBytes(4, Math.round(param.power * 10)))
					.append2(ByteUtils.longToBytes(4, param.dwellTimeByMs))
					.append2(ByteUtils.longToBytes(4, param.numberInventoryCycles)).toByteArray();
		}

		/** Dynamic Q (1) or fixed (0), then start, min and max Q. */
		public static byte[] getPayloadFieldBytesFromUmcSingluationAlgorithm(
				InterrogatorModelC.UmcSingluationAlgorithm algorithm) {
			// Returns 1 for dynamic Q and 0 for fixed, then start, min and max Q, which
			// newUmcSingluationAlgorithmFromAck reads back in the same order.
			return new byte[] { (byte) (algorithm.dynamicQ ? 1 : 0), algorithm.startQ.getByte(),
					algorithm.minQ.getByte(), algorithm.maxQ.getByte() };
		}

		/** The Gen2 session code 0 to 3; null for another byte. */
		public static InterrogatorModelC.UmcSession newSessionByByte(byte b) {
			// The check is on the signed byte, so bytes 0x80 to 0xFF are negative and also give
			// null.
			return (b >= 0 && b < 4) ? InterrogatorModelC.UmcSession.values()[b] : null;
		}

		public static byte getSessionByteId(InterrogatorModelC.UmcSession session) {
			return (byte) session.ordinal();
		}

		/** 0 to 3 are the Gen2 lock action bits (pwd bit, permalock bit); 4 leaves the field unchanged. */
		public static byte getByteFromUmcLockParamter(InterrogatorModelC.UmcLockParamter lockParamter) {
			return (byte) lockParamter.ordinal();
		}

		public static abstract class _InterrogatorModelC_ implements InterrogatorModelC {
			protected _InterrogatorModelC_() {
			}

			/**
			 * Reads the mask reply: status 1, enabled (0 or 1), then the mask as
			 * getPayloadFieldBytesFromUmcMask writes it; null for any other reply.
			 */
			public static InterrogatorModelC.UmcMaskResult newUmcMaskResultFromAck(byte[] payload) {
				// A reply of exactly status 1 and enabled 0 means no mask is set.
				if (payload.length == 2 && payload[0] == 1 && payload[1] == 0) {
					return new InterrogatorModelC.UmcMaskResult(null);
				}
				// payload[2] is the mode byte, and payload[3] must be the Epc bank code that the
				// request side writes.
				if (payload.length < 7 || payload[0] != 1 || payload[1] != 1 || payload[2] > 1
						|| payload[3] != Bank.Epc.getByte()) {
					return null;
				}
				// The 2-byte pointer is read back with 0x20 taken off, so a field value of 0x30
				// gives bit 16 of the EPC. A value below 0x20 gives a negative pointer, and the
				// reply is rejected.
				int bitPointer = (int) ByteUtils.bytesToLong(payload[4], payload[5]) - 0x20;
				int bitLength = payload[6] & 0xFF;
				// The mask must fill the rest exactly. For example, bitLength 12 needs 7 + 2 = 9
				// bytes.
				if (bitPointer < 0 || payload.length != 7 + (bitLength + 7) / 8) {
					return null;
				}
				return new InterrogatorModelC.UmcMaskResult(new InterrogatorModelC.UmcMask(
						InterrogatorModelC.UmcMask.MaskMode.values()[payload[2]], bitPointer, bitLength,
						Arrays.copyOfRange(payload, 7, payload.length)));
			}

			/** Reads status 1 and the 4 bytes getPayloadFieldBytesFromUmcSingluationAlgorithm writes; else null. */
			public static InterrogatorModelC.UmcSingluationAlgorithm newUmcSingluationAlgorithmFromAck(byte[] payload) {
				// Exactly the status byte plus the four algorithm bytes.
				if (payload.length != 5 || payload[0] != 1) {
					return null;
				}
				// Only 1 counts as dynamic, and any other byte means fixed. Q.ValueOf keeps the
				// low nibble of each Q byte.
				return new InterrogatorModelC.UmcSingluationAlgorithm(payload[1] == 1, Q.ValueOf(payload[2]),
						Q.ValueOf(payload[3]), Q.ValueOf(payload[4]));
			}

			public static InterrogatorModelC.UmcTidUserReadResult newUmcTidUserReadResult(boolean succeeded,
					int errorCode, UII uii, byte[] data, byte[] tid) {
				return new InterrogatorModelC.UmcTidUserReadResult(succeeded, errorCode, uii, data, tid);
			}

			/**
			 * Reads status 1 and the three 4-byte fields of getPayloadFieldBytesFromUmcAntennaParam;
			 * any other reply gives a result that did not succeed.
			 */
			public static InterrogatorModelC.UmcAntennaParamResult newUmcAntennaParamResultFromAck(int antennaId,
					byte[] payload) {
				// 13 bytes: the status byte, then three 4-byte fields, the same length as the
				// request payload with the status in place of the antenna byte.
				if (payload.length != 13 || payload[0] != 1) {
					return new InterrogatorModelC.UmcAntennaParamResult(antennaId, null);
				}
				// Power comes back in tenths, so 265 gives 26.5f dBm. Dwell time and cycles are
				// cast back to int.
				return new InterrogatorModelC.UmcAntennaParamResult(antennaId, InterrogatorModelC.UmcAntennaParam
						.getInstance(ByteUtils.bytesToLong(Arrays.copyOfRange(payload, 1, 5)) / 10f,
								(int) ByteUtils.bytesToLong(Arrays.copyOfRange(payload, 5, 9)),
								(int) ByteUtils.bytesToLong(Arrays.copyOfRange(payload, 9, 13))));
			}
		}

		// ------------------------------------------------------------ models D1 and D2

		public static abstract class _InterrogatorModelD1_ implements InterrogatorModelDs.InterrogatorModelD1 {
			protected _InterrogatorModelD1_() {
			}
		}

		public static abstract class _InterrogatorModelD2_ implements InterrogatorModelDs.InterrogatorModelD2 {
			protected _InterrogatorModelD2_() {
			}
		}

		/** The model D replies' decoders. */
		public static final class _InterrogatorModelDs_ {
			private _InterrogatorModelDs_() {
			}

			public static InterrogatorModelDs.UmdFirmwareVersion newUmdFirmwareVersion(byte major, byte minor) {
				// Masking reads the bytes as unsigned, so 0xC8 gives 200 rather than -56.
				return new InterrogatorModelDs.UmdFirmwareVersion(major & 0xFF, minor & 0xFF);
			}

			/** The upper six bits of a frequency/antenna byte. */
			public static InterrogatorModelDs.UmdFrequencyPoint ValueOfUmdFrequencyPointByFreAntByte(byte freAnt) {
				// Example: freAnt 0xB6 (1011 0110) gives point (0xB6>>2)&0x3F = 45 and antenna
				// 0xB6&3 = 2. The mask removes the sign bits that the shift copies from a negative
				// byte.
				return InterrogatorModelDs.UmdFrequencyPoint.POINTS[(freAnt >> 2) & 0x3F];
			}

			/** The lower two bits of a frequency/antenna byte. */
			public static int ValueOfAntennaIdByFreAntByte(byte freAnt) {
				// Only the two low bits are kept, so the antenna id is always 0 to 3.
				return freAnt & 0x03;
			}

			public static InterrogatorModelDs.UmdIso18k6bInventoryResult newIso18k6bInventoryResult(UID uid) {
				return new InterrogatorModelDs.UmdIso18k6bInventoryResult(uid);
			}

			public static InterrogatorModelDs.UmdIso18k6bReadResult newUmdIso18k6bReadResult(
					InterrogatorModelDs.UmdErrorCode errorCode) {
				// Failure results carry antenna -1 and no data, and the same holds for the write,
				// lock and query-lock failure factories below.
				return new InterrogatorModelDs.UmdIso18k6bReadResult(false, errorCode, -1, null);
			}

			public static InterrogatorModelDs.UmdIso18k6bReadResult newUmdIso18k6bReadResult(byte antennaId, byte[] data) {
				// The antenna byte is masked, so it reads as 0 to 255.
				return new InterrogatorModelDs.UmdIso18k6bReadResult(true, null, antennaId & 0xFF, data);
			}

			public static InterrogatorModelDs.UmdIso18k6bWriteResult newUmdIso18k6bWriteResult(
					InterrogatorModelDs.UmdErrorCode errorCode) {
				return new InterrogatorModelDs.UmdIso18k6bWriteResult(false, errorCode, -1, 0);
			}

			public static InterrogatorModelDs.UmdIso18k6bWriteResult newUmdIso18k6bWriteResult(int antennaId,
					int writtenBytesNum) {
				// Success results carry a null error code.
				return new InterrogatorModelDs.UmdIso18k6bWriteResult(true, null, antennaId, writtenBytesNum);
			}

			public static InterrogatorModelDs.UmdIso18k6bLockResult newUmdIso18k6bLockResult(
					InterrogatorModelDs.UmdErrorCode errorCode) {
				return new InterrogatorModelDs.UmdIso18k6bLockResult(false, errorCode, -1, null);
			}

			public static InterrogatorModelDs.UmdIso18k6bLockResult newUmdIso18k6bLockResult(int antennaId,
					InterrogatorModelDs.UmdIso18k6bLockResult.LockResultStatus status) {
				return new InterrogatorModelDs.UmdIso18k6bLockResult(true, null, antennaId, status);
			}

			public static InterrogatorModelDs.UmdIso18k6bQueryLockResult newUmdIso18k6bQueryLockResult(
					InterrogatorModelDs.UmdErrorCode errorCode) {
				return new InterrogatorModelDs.UmdIso18k6bQueryLockResult(false, errorCode, -1, null);
			}

			public static InterrogatorModelDs.UmdIso18k6bQueryLockResult newUmdIso18k6bQueryLockResult(int antennaId,
					InterrogatorModelDs.UmdIso18k6bQueryLockResult.AddressLockStatus status) {
				return new InterrogatorModelDs.UmdIso18k6bQueryLockResult(true, null, antennaId, status);
			}

			public static final class _UmdRssi_ {
				private _UmdRssi_() {
				}

				public static InterrogatorModelDs.UmdRssi ValueOfId(byte id) {
					// The id is masked to 0 to 255 before it is stored, so getRssiByDbm never sees
					// a negative id.
					return new InterrogatorModelDs.UmdRssi(id & 0xFF);
				}
			}

			public static final class _UmdFrequencyPoint_ {
				private _UmdFrequencyPoint_() {
				}

				/** null for an id above 0x3F. */
				public static InterrogatorModelDs.UmdFrequencyPoint ValueOfId(byte id) {
					// id is a signed byte, so bytes from 0x80 up are negative and give null along
					// with 0x40 to 0x7F. Valid ids return the shared POINTS instances.
					return (id < 0 || id > 0x3F) ? null : InterrogatorModelDs.UmdFrequencyPoint.POINTS[id];
				}
			}
		}

		// ------------------------------------------------------------ model E

		public static abstract class _InterrogatorModelE_ implements InterrogatorModelE {
			protected _InterrogatorModelE_() {
			}

			public static InterrogatorModelE.UmeHardwareVersion newUmeHardwareVersion(int major, int minor, int revision) {
				return new InterrogatorModelE.UmeHardwareVersion(major, minor, revision);
			}

			public static InterrogatorModelE.UmeFirmwareVersion newUmeFirmwareVersion(int major, int minor, int revision) {
				return new InterrogatorModelE.UmeFirmwareVersion(major, minor, revision);
			}

			public static InterrogatorModelE.UmeOutputPower newUmeOutputPower_DefaultInstance(
					InterrogatorModelE.UmeOutputPower.Loop loop, InterrogatorModelE.UmeOutputPower.AntennaPower[] powers) {
				// The array is cloned, so later changes to the caller's array do not reach the
				// stored powers.
				return new InterrogatorModelE.UmeOutputPower(loop, powers.clone());
			}

			public static InterrogatorModelE.UmeFrequncyHop ValueOfUmeFrequncyHop(int frequncyByKHz) {
				return new InterrogatorModelE.UmeFrequncyHop(frequncyByKHz);
			}

			/** null for an unknown code. */
			public static InterrogatorModelE.UmeRegion ValueOfRegion(byte code) {
				for (InterrogatorModelE.UmeRegion region : InterrogatorModelE.UmeRegion.values()) {
					if (region.getByte() == code) {
						return region;
					}
				}
				return null;
			}

			public static InterrogatorModelE.UmeLinkProfile ValueOfUmeLinkProfile(byte code) {
				return byCode(InterrogatorModelE.UmeLinkProfile.values(), code);
			}

			public static InterrogatorModelE.UmeInventoryTagInfo newUmeInventorySingleTagResult(UII uii, byte[] tid,
					float rssi, int antennaId) {
				// The UII and tid are stored as passed, and getTid clones on every read.
				return new InterrogatorModelE.UmeInventoryTagInfo(uii, tid, rssi, antennaId);
			}

			/** The constant whose code (its position) is code, or null. */
			private static <E> E byCode(E[] values, byte code) {
				// A negative byte (0x80 and up) or a code at or beyond the number of constants
				// gives null. Example: Coding code 4 gives null because Coding has 4 constants.
				return (code < 0 || code >= values.length) ? null : values[code];
			}

			public static final class _UmeGen2_ {
				private _UmeGen2_() {
				}

				public static InterrogatorModelE.UmeGen2.STarget ValueOfSTarget(byte code) {
					return byCode(InterrogatorModelE.UmeGen2.STarget.values(), code);
				}

				public static InterrogatorModelE.UmeGen2.Action ValueOfAction(byte code) {
					return byCode(InterrogatorModelE.UmeGen2.Action.values(), code);
				}

				public static InterrogatorModelE.UmeGen2.Truncate ValueOfTruncate(byte code) {
					return byCode(InterrogatorModelE.UmeGen2.Truncate.values(), code);
				}

				public static InterrogatorModelE.UmeGen2.Algorithm ValueOfAlgorithm(byte code) {
					return byCode(InterrogatorModelE.UmeGen2.Algorithm.values(), code);
				}

				public static InterrogatorModelE.UmeGen2.DR ValueOfDR(byte code) {
					return byCode(InterrogatorModelE.UmeGen2.DR.values(), code);
				}

				public static InterrogatorModelE.UmeGen2.Coding ValueOfCoding(byte code) {
					return byCode(InterrogatorModelE.UmeGen2.Coding.values(), code);
				}

				public static InterrogatorModelE.UmeGen2.TRext ValueOfTRext(byte code) {
					return byCode(InterrogatorModelE.UmeGen2.TRext.values(), code);
				}

				public static InterrogatorModelE.UmeGen2.Sel ValueOfSel(byte code) {
					return byCode(InterrogatorModelE.UmeGen2.Sel.values(), code);
				}

				public static InterrogatorModelE.UmeGen2.Session ValueOfSession(byte code) {
					return byCode(InterrogatorModelE.UmeGen2.Session.values(), code);
				}

				public static InterrogatorModelE.UmeGen2.Target ValueOfTarget(byte code) {
					return byCode(InterrogatorModelE.UmeGen2.Target.values(), code);
				}

				public static InterrogatorModelE.UmeGen2.LinkFrequency ValueOfLinkFrequency(byte code) {
					return byCode(InterrogatorModelE.UmeGen2.LinkFrequency.values(), code);
				}
			}

			public static final class _UmeOutputPower_ {
				private _UmeOutputPower_() {
				}

				public static final class _AntennaPower_ {
					private _AntennaPower_() {
					}

					public static InterrogatorModelE.UmeOutputPower.AntennaPower newAntennaPower_Default(int antennaId,
							float readPower, float writePower) {
						return new InterrogatorModelE.UmeOutputPower.AntennaPower(antennaId, readPower, writePower);
					}
				}

				public static final class _Loop_ {
					private _Loop_() {
					}

					public static InterrogatorModelE.UmeOutputPower.Loop ValueOf(byte code) {
						// Returns Open for 0 and Closed for 1, and null for any other code.
						return byCode(InterrogatorModelE.UmeOutputPower.Loop.values(), code);
					}
				}
			}
		}

		// ------------------------------------------------------------ model F
	}
}
