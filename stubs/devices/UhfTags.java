package devices;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the EPC Gen2 tags in a UHF reader's field, shared by every UHF module stand-in
 * (whatever its framing). Each tag has the four banks (reserved: kill then access password; EPC:
 * CRC, PC, EPC; TID; user), lock state and kill state, and its operations follow Gen2: a non-zero
 * access password that does not match gets no reply; with a matching one (or when the tag's is
 * zero) the tag is secured. Locked memory is written only when secured, perma-locked memory never;
 * locked passwords are also read only when secured; Lock needs the secured state; Kill needs the
 * non-zero kill password; a killed tag no longer answers.
 */
public final class UhfTags {
	public static final int RESERVED = 0, EPC = 1, TID = 2, USER = 3;

	/** Gen2 tag error codes, and NO_REPLY (this stand-in's own) when no tag answered. */
	public static final int MEMORY_OVERRUN = 0x03, MEMORY_LOCKED = 0x04, NO_REPLY = 0xFF;

	/** A failed tag operation with its error code. */
	public static final class TagError extends Exception {
		public final int code;

		TagError(int code) {
			super("tag error " + code);
			this.code = code;
		}
	}

	public static final class Tag {
		private final byte[][] banks;
		/** 2 bits per field (kill password, access password, EPC, TID, user): pwd bit, permalock bit. */
		private final int[] locks = new int[5];
		private boolean killed;

		private Tag(byte[] epc, byte[] tid, int userWords) {
			byte[] epcBank = new byte[4 + epc.length];
			epcBank[2] = (byte) ((epc.length / 2) << 3);
			System.arraycopy(epc, 0, epcBank, 4, epc.length);
			// Bytes 0 and 1 of the EPC bank (the StoredCRC) are left at zero and never computed
			// here, whereas a Gen2 tag computes a CRC-16 over its PC and EPC into that word.
			banks = new byte[][] { new byte[8], epcBank, tid.clone(), new byte[userWords * 2] };
		}

		/** PC and EPC, as an inventory reports them. */
		public synchronized byte[] uii() {
			int length = 2 + ((banks[EPC][2] & 0xFF) >> 3) * 2;
			return Arrays.copyOfRange(banks[EPC], 2, Math.min(2 + length, banks[EPC].length));
		}

		/** A bank's contents, read past every check (for tests and selections). */
		public synchronized byte[] bank(int bank) {
			return banks[bank].clone();
		}

		public synchronized boolean isKilled() {
			return killed;
		}

		public synchronized void setPasswords(byte[] killPassword, byte[] accessPassword) {
			System.arraycopy(killPassword, 0, banks[RESERVED], 0, 4);
			System.arraycopy(accessPassword, 0, banks[RESERVED], 4, 4);
		}

		/** words 0 reads to the end of the bank. */
		public synchronized byte[] read(byte[] accessPassword, int bank, int wordPtr, int words) throws TagError {
			boolean secured = access(accessPassword);
			int end = (words == 0) ? banks[bank].length : 2 * (wordPtr + words);
			if (2 * wordPtr > end || end > banks[bank].length) {
				throw new TagError(MEMORY_OVERRUN);
			}
			if (bank == RESERVED) {
				for (int word = wordPtr; word < end / 2; word++) {
					checkPasswordAccess(word / 2, secured);
				}
			}
			return Arrays.copyOfRange(banks[bank], 2 * wordPtr, end);
		}

		public synchronized void write(byte[] accessPassword, int bank, int wordPtr, byte[] data) throws TagError {
			boolean secured = access(accessPassword);
			if (2 * wordPtr + data.length > banks[bank].length) {
				throw new TagError(MEMORY_OVERRUN);
			}
			if (bank == RESERVED) {
				for (int word = wordPtr; word < wordPtr + data.length / 2; word++) {
					checkPasswordAccess(word / 2, secured);
				}
			} else if (locks[bank + 1] == 3 || (locks[bank + 1] == 2 && !secured)) {
				throw new TagError(MEMORY_LOCKED);
			}
			System.arraycopy(data, 0, banks[bank], 2 * wordPtr, data.length);
		}

		/** payload: the 20-bit Gen2 Lock payload, 10 mask bits then 10 action bits. */
		public synchronized void lock(byte[] accessPassword, int payload) throws TagError {
			if (!access(accessPassword)) {
				throw new TagError(MEMORY_LOCKED);
			}
			for (int field = 0; field < locks.length; field++) {
				int shift = 8 - 2 * field;
				int mask = (payload >> (shift + 10)) & 3;
				int action = (payload >> shift) & 3;
				int changed = (locks[field] & ~mask) | (action & mask);
				if ((locks[field] & 1) != 0 && changed != locks[field]) {
					throw new TagError(MEMORY_LOCKED);
				}
				locks[field] = changed;
			}
		}

		/**
		 * A tag that is already killed still accepts this call when the password matches, whereas
		 * a killed Gen2 tag never replies to anything.
		 */
		public synchronized void kill(byte[] killPassword) throws TagError {
			byte[] own = Arrays.copyOfRange(banks[RESERVED], 0, 4);
			if (isZero(own) || !Arrays.equals(own, killPassword)) {
				throw new TagError(NO_REPLY);
			}
			killed = true;
		}

		private boolean access(byte[] accessPassword) throws TagError {
			if (killed) {
				throw new TagError(NO_REPLY);
			}
			byte[] own = Arrays.copyOfRange(banks[RESERVED], 4, 8);
			if (isZero(accessPassword)) {
				return isZero(own);
			}
			if (!Arrays.equals(own, accessPassword)) {
				throw new TagError(NO_REPLY);
			}
			return true;
		}

		private void checkPasswordAccess(int field, boolean secured) throws TagError {
			if (locks[field] == 3 || (locks[field] == 2 && !secured)) {
				throw new TagError(MEMORY_LOCKED);
			}
		}

		private static boolean isZero(byte[] bs) {
			for (byte b : bs) {
				if (b != 0) {
					return false;
				}
			}
			return true;
		}
	}

	private final List<Tag> tags = new CopyOnWriteArrayList<>();

	/** Puts a tag with this EPC (whole words), TID and user bank size into the field. */
	public Tag add(byte[] epc, byte[] tid, int userWords) {
		Tag tag = new Tag(epc, tid, userWords);
		tags.add(tag);
		return tag;
	}

	/** The tags that answer an inventory, in field order. */
	public List<Tag> inventory() {
		List<Tag> live = new ArrayList<>();
		for (Tag tag : tags) {
			if (!tag.isKilled()) {
				live.add(tag);
			}
		}
		return live;
	}

	/** The live tag with this UII (PC and EPC), or null. */
	public Tag find(byte[] uii) {
		for (Tag tag : inventory()) {
			if (Arrays.equals(tag.uii(), uii)) {
				return tag;
			}
		}
		return null;
	}
}
