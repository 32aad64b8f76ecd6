/*
 * Gives two ways to write to the Android log: static methods gated by the global enabled flag, and
 * Logger instances that fix a tag and an on/off decision when created. A Logger's tag is either
 * passed in or taken from the simple class name of the code that called forCaller, found by
 * walking the current stack trace. Every method drops the message when its flag is false.
 */
package com.ralvivan.support.util;

import android.util.Log;

public class SenterLog {

	public static boolean enabled = false;

	static {
		// enabled only while the class keeps its own name
		enabled = "SenterLog".equals(SenterLog.class.getSimpleName());
	}

	/** ASSERT */
	public static void printAssert(String tag, String msg) {
		// Prefixing "" turns a null msg into the text null before it reaches Log.
		if (enabled)
			Log.println(Log.ASSERT, tag, "" + msg);
	}

	/** ERROR */
	public static void error(String tag, String msg) {
		if (enabled)
			Log.e(tag, "" + msg);
	}

	/** WARN */
	public static void warn(String tag, String msg) {
		if (enabled)
			Log.w(tag, "" + msg);
	}

	/** INFO */
	public static void info(String tag, String msg) {
		if (enabled)
			Log.i(tag, "" + msg);
	}

	public static void e(String tag, String msg) {
		error(tag, msg);
	}

	public static void d(String tag, String msg) {
		debug(tag, msg);
	}

	/** DEBUG */
	public static void debug(String tag, String msg) {
		if (enabled)
			Log.d(tag, "" + msg);
	}

	/** VERBOSE */
	public static void verbose(String tag, String msg) {
		if (enabled)
			Log.v(tag, "" + msg);
	}

	/**
	 * Concatenates all arguments without separators, e.g. ("a", 1, null) logs a1null; no string is
	 * built when logging is off.
	 */
	public static void verboseAll(String tag, Object... msgs) {
		if (enabled) {
			StringBuilder sb = new StringBuilder();
			for (int i = 0; i < msgs.length; i++)
				sb.append(msgs[i]);
			Log.v(tag, "" + sb.toString());
		}
	}

	public static Logger forCaller() {
		return new Logger(-1);
	}

	public static Logger forTag(String tag, Logger.PrintMode printMode) {
		return new Logger(tag, printMode);
	}

	public static final class Logger {

		public enum PrintMode {
			Debugging, Always, Auto,;
		}

		public static Logger forCaller() {
			return new Logger(-1);
		}

		public static Logger forTag(String tag, PrintMode printMode) {
			return new Logger(tag, printMode);
		}

		private final String tag;
		/**
		 * Copied once in the constructor, so later changes to SenterLog.enabled do not reach
		 * existing Logger instances.
		 */
		private final boolean enabled;

		private Logger(int callersLevel) {
			this.tag = callerTag(-1 - callersLevel);
			this.enabled = SenterLog.enabled;
		}

		private Logger(final String tag, final PrintMode printMode) {
			this.tag =tag;
			// Always logs regardless of the global flag, Auto copies the global flag, and
			// Debugging never logs; a null printMode throws NullPointerException from the switch.
			switch (printMode) {
			case Always:
				this.enabled = true;
				break;
			case Auto:
				this.enabled = SenterLog.enabled;
				break;
			case Debugging:
				this.enabled = false;
				break;
			default:
				throw new IllegalArgumentException();
			}
		}

		/** ASSERT */
		public void assertMsg(Object... msgs) {
			if (enabled)
				Log.println(Log.ASSERT, tag, join(msgs));
		}

		/** ERROR */
		public void errorMsg(Object... msgs) {
			if (enabled)
				Log.e(tag, join(msgs));
		}

		/** WARN */
		public void warnMsg(Object... msgs) {
			if (enabled)
				Log.w(tag, join(msgs));
		}

		/** INFO */
		public void infoMsg(Object... msgs) {
			if (enabled)
				Log.i(tag, join(msgs));
		}

		/** DEBUG */
		public void debugMsg(Object... msgs) {
			if (enabled)
				Log.d(tag, join(msgs));
		}

		/** VERBOSE */
		public void verboseMsg(Object... msgs) {
			if (enabled)
				Log.v(tag, join(msgs));
		}

		/**
		 * A null array yields the text null; null elements are appended as null by StringBuilder.
		 */
		private static String join(Object... msgs) {
			if (null != msgs) {
				StringBuilder sb = new StringBuilder();
				for (int i = 0; i < msgs.length; i++)
					sb.append(msgs[i]);
				return sb.toString();
			} else
				return "null";
		}

		private static String callerTag(int callersLevel) {
			if (callersLevel > 0)
				throw new IllegalArgumentException();

			// we skip the calling of converting it to Tag
			final StackTraceElement ste = callerElement(callersLevel - 1);
			// The element supplies the caller's class name. An empty stack yields the
			// tag "SenterLog".
			if (null != ste) {
				String name = ste.getClassName();
				// Keeps only the part after the last dot, e.g. a.b.Foo becomes Foo.
				name = name.substring(name.lastIndexOf(".") + 1);
				return name;
			} else
				return "SenterLog";
		}

		/**
		 * @param callersLevel
		 * @return null if stack empty;otherwise return caller's Stack elements.
		 */
		private static StackTraceElement callerElement(int callersLevel) {
			if (callersLevel > 0)
				throw new IllegalArgumentException();

			// skip the frames of the logging helpers themselves
			int level = Math.abs(callersLevel) + 3;
			// forCaller passes -1, callerTag passes -1 here, so level is 4: frames 0 to 3 are
			// callerElement, callerTag, the Logger constructor and forCaller, and frame 4 is the
			// code that called forCaller. A stack shorter than five frames falls back to frame 0.
			StackTraceElement[] ste = new Throwable().getStackTrace();
			return ste.length > 0 ? ste.length > level ? ste[level]
					: ste[0]
					: null;
		}
	}
}
