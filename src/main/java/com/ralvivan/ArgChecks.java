/*
 * Guard helpers that throw IllegalArgumentException for a false condition and NullPointerException
 * for a null reference. The check overloads simply forward to checkArgument.
 */
package com.ralvivan;

/**
 * Argument checks: a failed check throws IllegalArgumentException, a null reference
 * NullPointerException.
 */
public final class ArgChecks {
	private ArgChecks() {
	}

	public static void check(boolean condition) {
		checkArgument(condition);
	}

	public static void check(boolean condition, String message) {
		checkArgument(condition, message);
	}

	/**
	 * Returns the reference unchanged, so the call can be used inline, as in x = checkNotNull(x).
	 */
	public static <T> T checkNotNull(T reference) {
		if (reference == null)
			throw new NullPointerException();
		return reference;
	}

	public static <T> T checkNotNull(T reference, String message) {
		if (reference == null)
			throw new NullPointerException(message);
		return reference;
	}

	public static void checkArgument(boolean condition) {
		if (!condition)
			throw new IllegalArgumentException();
	}

	public static void checkArgument(boolean condition, String message) {
		if (!condition)
			throw new IllegalArgumentException(message);
	}
}
