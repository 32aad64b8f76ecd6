package com.ralvivan.support.openapi;

import java.util.Arrays;

/**
 * UHF reader facade. This start holds only what CommandExecutors uses; the UHF readers bring the
 * rest of its surface.
 */
public abstract class StUhf {

	/**
	 * A tag's UII: its PC word followed by the EPC whose length in words is the PC's top 5 bits.
	 */
	public static final class UII {
		private final byte[] bytes;

		private UII(byte[] bytes) {
			this.bytes = bytes;
		}

		/**
		 * Reads the PC word at offset and the EPC it announces; throws IllegalArgumentException
		 * when src is too short for them.
		 */
		public static UII getNewInstanceByBytes(byte[] src, int offset) {
			if (src == null || offset < 0 || src.length < offset + 2) {
				throw new IllegalArgumentException("no PC word");
			}
			int length = 2 + ((src[offset] & 0xFF) >> 3) * 2;
			if (src.length < offset + length) {
				throw new IllegalArgumentException("EPC shorter than its PC says");
			}
			return new UII(Arrays.copyOfRange(src, offset, offset + length));
		}

		public byte[] getBytes() {
			return bytes.clone();
		}
	}

	public interface InterrogatorModelE {

		public static abstract class UmeOnContinousInventory {
		}
	}

	/**
	 * The model-F view: a module driven through its MAC registers (UhfSessionManager).
	 */
	public interface InterrogatorModelF {
	}
}
