/*
 * Holds the shared vocabulary of the xDSL code: enums for data kinds, report states, change
 * operations and bundle keys, two public retry counters, and the key names of the condition
 * bundle. The codes sent in messages are enum ordinals, so reordering any constant changes the
 * numbers that receivers see.
 */
package com.ralvivan;

/**
 * xDSL 数据类型与键表：数据种类、错误码、修改操作及 Bundle 键名。
 */
public final class DslDataType {

	private DslDataType() {
	}

	/**
	 * Data kinds. code() is sent as Message.arg1 and selects the driver's cache.
	 */
	public enum DataKind {
		Time, Condtion, Params, ErrorStatistics, ChannelBits, Pvc, Report, ModemMode, PbParam, SNRinfo, DsLAN, HLOGinfo, QLNinfo;

		public long code() {
			// The value follows declaration order: Params gives 2 and Report gives 6.
			return ordinal();
		}
	}

	/**
	 * Init and running states sent as Message.arg2 with DataKind.Report.
	 */
	public enum ErrorCode {
		InitJustStart, InitError, InitSuccess, RunningError;

		public long code() {
			// InitSuccess gives 2.
			return ordinal();
		}
	}

	/**
	 * Operation names carried under the bundle key "EnumXdslOperations".
	 */
	public enum EnumXdslOperations {
		ChangeModemMode, ChangeModemPvc, Restorede, ChangeModemPtm
	}

	/**
	 * Bundle keys of a mode change.
	 */
	public enum ModeKey {
		KeyAimMode, Multimode
	}

	/**
	 * Bundle keys of a PVC (or PTM) change.
	 */
	public enum BundleKey {
		Name, Vpi, Vci
	}

	/**
	 * wan show retries after a PVC change (Broadcom).
	 */
	public static int retryCount = 0;

	/**
	 * wan show retries after a PVC change (Broadcom_VD).
	 */
	public static int changeRetry = 0;

	public static final class KeyTables {
		/**
		 * Keys of the condition bundle; configKeys are the ones ModemConditionInfo writes.
		 */
		public static final class ConditionKeys {
			/**
			 * The ConfigIndexTable constants follow the order of this array: idConnStandard is 0
			 * ("Conn_Standard") and idOperStatus is 1 ("Oper_Status").
			 */
			public static final String[] configKeys = { "Conn_Standard", "Oper_Status" };
			public static final String[] activedKeys = { "Actived_Times" };

			public enum ConfigIndexTable {
				idConnStandard, idOperStatus
			}

			public enum ActivedIndexTable {
				idActivedTimes
			}
		}
	}
}
