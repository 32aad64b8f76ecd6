package com.ralvivan.support.util;

import java.util.HashMap;
import java.util.Map;

/**
 * 构建 am 命令并执行
 */
public final class AmShell {

	/**
	 * Executes <code>am start [-a action] [-n component]
	 * [--es name1 value1 --es name2 value2...]</code>
	 * 
	 * @param intent
	 */
	public static void startActivity(AmIntent intent) {
		// The intent's arguments arrive already quoted, so values with spaces or quotes stay
		// single shell words.
		ShellCommand.runShell("am start " + intent.toArgs());
	}

	/**
	 * 
	 * am broadcast -a action -n component --es name value
	 * 
	 * @param intent
	 */
	public static void sendBroadcast(AmIntent intent) {
		ShellCommand.runShell("am broadcast " + intent.toArgs());
	}

	public static final class AmIntent {

		/**
		 * A null field means the matching option is left out of the command.
		 */
		String action = null;
		HashMap<String, String> extras = null;
		String component = null;

		private String toArgs() {
			StringBuilder args = new StringBuilder();
			if (this.action != null)
				args.append(" -a ").append(quote(this.action)).append(" ");

			if (this.component != null)
				args.append(" -n ").append(quote(this.component)).append(" ");

			// HashMap iteration order is unspecified, so the order of the --es pairs may differ
			// between runs.
			if (this.extras != null)
				for (Map.Entry<String, String> nameValuePair : this.extras.entrySet())
					args.append(" --es ").append(quote(nameValuePair.getKey())).append(" ").append(quote(nameValuePair.getValue())).append(" ");

			return args.toString();
		}

		private static String quote(String s) {
			// Wraps in single quotes and turns each ' into '\'' (close, escaped quote, reopen),
			// e.g. it's becomes 'it'\''s'.
			return "'" + s.replace("'", "'\\''") + "'";
		}

		/**
		 * 
		 * <li>支持链式并且自带验证
		 * 
		 * @param action
		 * @throws IllegalArgumentException
		 *             action其为null或为empty或全由空格组成时
		 * @throws IllegalStateException
		 *             一旦完成设置后，不可再次设置
		 */
		public AmIntent setAction(String action) throws IllegalArgumentException {
			if (null == action || action.trim().length() == 0)
				throw new IllegalArgumentException("无效的action");

			// The action can be set only once, while setComponent overwrites an earlier value.
			if (null != this.action)
				throw new IllegalStateException();

			this.action = action;

			return this;
		}

		/**
		 * 
		 * <li>支持链式并且自带验证
		 * 
		 * @param component
		 * @throws IllegalArgumentException
		 *             component其为null或为empty或全由空格组成时
		 */
		public AmIntent setComponent(String component) throws IllegalArgumentException {
			if (null == component || component.trim().length() == 0)
				throw new IllegalArgumentException("无效的component");

			this.component = component;

			return this;
		}

		/**
		 * 
		 * <li>支持链式并且自带验证
		 * 
		 * @param key
		 * @param value
		 * @throws IllegalArgumentException
		 *             <ul>
		 *             <li>当key及value其中任何为null时
		 *             <li>当key为empty或全由空格组成时
		 *             <li>当value为empty或全由空格组成时,则自动设置为合法的empty值
		 */
		public AmIntent putExtra(String key, String value) throws IllegalArgumentException {
			if (null == key || null == value)
				throw new IllegalArgumentException();

			// Both are trimmed before storing. A blank value becomes "", and a repeated key
			// replaces the earlier value.
			key = key.trim();
			value = value.trim();

			if (key.isEmpty())
				throw new IllegalArgumentException();

			if (this.extras == null)
				this.extras = new HashMap<String, String>();

			this.extras.put(key, value);

			return this;
		}
	}
}
