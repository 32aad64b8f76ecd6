/*
 * Wraps an xDSL test manager as a lazily created singleton: start, stop and state calls forward to
 * XdslManager, and three query methods turn lists of Android Bundles into read-only views. Config
 * reads one bundle by fixed keys. PhyParams and ErrorStats search a list of bundles, each naming
 * one measurement under "phy_name" with its values under "phy_up" and "phy_down". Each view's type
 * class registers its constants in a static list, which both key lookup and getAvailableTypes
 * scan. The DataAbstract helpers supply the bundle search and the shuffling of the available
 * types.
 */
package com.ralvivan.support.openapi;

import android.os.Bundle;

import com.ralvivan.DslDataType;
import com.ralvivan.support.util.SenterLog;
import com.ralvivan.SdkManager;
import com.ralvivan.XdslManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public final class StXdsl {

    private static final String Tag = "StXdsl";
    /**
     * Created on first use inside the class-locked getInstance.
     */
    private static StXdsl mSinglton = null;

    /**
     * Typed constants compared by reference; the private constructor means only these three exist.
     */
    public static final class State {
        private State() {
        }
        public static final State Stoped = new State();
        public static final State Starting = new State();
        public static final State Running = new State();

        /**
         * IDLE maps to Stoped, STARTING to Starting and RUNNING to Running; null or any other
         * manager state falls back to Stoped.
         */
        private static State getStatusByInner(
                final XdslManager.State xdslStatus) {
            return xdslStatus == null ? Stoped
                    : (xdslStatus == XdslManager.State.IDLE ? Stoped :

                            xdslStatus == XdslManager.State.STARTING ? Starting
                                    : xdslStatus == XdslManager.State.RUNNING ? Running
                                            : Stoped);

        }

    }

    /**
     * View over the single bundle from the condition query. mBundle may be null, in which case
     * getData returns null and getAvailableTypes returns an empty array.
     */
    public static final class Config extends DataAbstract {
        Bundle mBundle;

        public static final class ConfigType {
            /**
             * Must stay declared before the constants below: static fields initialise in textual
             * order and each constructor appends to this list, so placing it after them would
             * leave the constructors with a null list.
             */
            private static final ArrayList<ConfigType> AllTypes = new ArrayList<ConfigType>();
            /**
             * Each key is taken from the shared DslDataType key tables at the ordinal of its index
             * entry; ConnStandard and OperStatus use the config table, and ActivedTimes uses the
             * actived table.
             */
            public static final ConfigType ConnStandard = new ConfigType(
                    DslDataType.KeyTables.ConditionKeys.configKeys[DslDataType.KeyTables.ConditionKeys.ConfigIndexTable.idConnStandard
                            .ordinal()]);
            public static final ConfigType OperStatus = new ConfigType(
                    DslDataType.KeyTables.ConditionKeys.configKeys[DslDataType.KeyTables.ConditionKeys.ConfigIndexTable.idOperStatus
                            .ordinal()]);
            public static final ConfigType ActivedTimes = new ConfigType(
                    DslDataType.KeyTables.ConditionKeys.activedKeys[DslDataType.KeyTables.ConditionKeys.ActivedIndexTable.idActivedTimes
                            .ordinal()]);

            private String mNamesKey;

            private ConfigType(final String key) {
                mNamesKey = key;
                AllTypes.add(this);
            }

            private String getNamesKey() {
                return mNamesKey;
            }

            private static ConfigType[] getAllTypes() {
                return AllTypes.toArray(new ConfigType[0]);
            }

            /**
             * Linear search for an exact key match; a key that no constant uses gives null, which
             * getAvailableTypes then skips.
             */
            private static ConfigType TypeOf(final String string) {
                ConfigType[] allTypes = getAllTypes();

                for (final ConfigType type : allTypes) {

                    if (type.getNamesKey().equals(string)) {
                        return type;
                    }
                }
                return null;
            }
        }

        /**
         * Reads the string stored under the type's key; the type must not be null, since its key
         * is read before the lookup.
         */
        public String getData(final ConfigType type) {
            return mBundle != null ? mBundle.getString(type.getNamesKey())
                    : null;
        }

        /**
         * Keeps only bundle keys that match a registered ConfigType and drops unknown keys; the
         * result comes back in shuffled order.
         */
        public ConfigType[] getAvailableTypes() {
            final List<ConfigType> types = new ArrayList<StXdsl.Config.ConfigType>();
            if (mBundle != null)
                for (final String k : mBundle.keySet()) {
                    final ConfigType type = ConfigType.TypeOf(k);
                    if (type != null) {
                        types.add(type);
                    }

                }

            return disorderArray(types.toArray(new ConfigType[0]));

        }

        /**
         * Counts the line as active when the OperStatus value contains the substring "time"; a
         * missing value counts as not active.
         */
        private boolean isActived() {
            final String string = getData(ConfigType.OperStatus);
            return string != null && string.contains("time");

        }

        private Config(final Bundle bundle) {
            super();
            mBundle = bundle;
        }

    }

    /**
     * Holds every bundle from the params query; each bundle describes one parameter by its
     * phy_name, with upstream and downstream values under phy_up and phy_down.
     */
    public static final class PhyParams extends DataAbstract {
        List<Bundle> mBundles;

        /**
         * Each constant pairs a phy_name value with the key that holds its value, so one named
         * bundle serves both an Up and a Dw constant.
         */
        public static final class PhyParamsType {
            private static final String NamesKey = "phy_name";
            private static final ArrayList<PhyParamsType> AllTypes = new ArrayList<StXdsl.PhyParams.PhyParamsType>();
            public static final PhyParamsType FastChannelRateUp = new PhyParamsType(
                    "NameVl_FastChannelRate", "phy_up");
            public static final PhyParamsType FastChannelRateDw = new PhyParamsType(
                    "NameVl_FastChannelRate", "phy_down");
            public static final PhyParamsType InterleavedRateUp = new PhyParamsType(
                    "NameVl_InterleavedRate", "phy_up");
            public static final PhyParamsType InterleavedRateDw = new PhyParamsType(
                    "NameVl_InterleavedRate", "phy_down");
            public static final PhyParamsType MaxSpeedUp = new PhyParamsType(
                    "NameVl_MaxSpeed", "phy_up");
            public static final PhyParamsType MaxSpeedDw = new PhyParamsType(
                    "NameVl_MaxSpeed", "phy_down");
            public static final PhyParamsType SNRMarginUp = new PhyParamsType(
                    "NameVl_SnrMargin", "phy_up");
            public static final PhyParamsType SNRMarginDw = new PhyParamsType(
                    "NameVl_SnrMargin", "phy_down");
            public static final PhyParamsType LineAttnUp = new PhyParamsType(
                    "NameVl_LineAttn", "phy_up");
            public static final PhyParamsType LineAttnDw = new PhyParamsType(
                    "NameVl_LineAttn", "phy_down");
            public static final PhyParamsType TxPowerUp = new PhyParamsType(
                    "NameVl_TxPower", "phy_up");
            public static final PhyParamsType TxPowerDw = new PhyParamsType(
                    "NameVl_TxPower", "phy_down");
            private String name;
            private String valuesKey;

            private PhyParamsType(final String name, final String valuesKey) {
                this.name = name;
                this.valuesKey = valuesKey;
                AllTypes.add(this);
            }

            private String getName() {
                return name;
            }

            private String getValuesKey() {
                return valuesKey;
            }

            private static String getNamesKey() {
                return NamesKey;
            }

            private static PhyParamsType[] getAllTypes() {
                return AllTypes.toArray(new PhyParamsType[0]);
            }

            /**
             * Returns every registered type whose name equals the bundle's phy_name; a bundle
             * named "NameVl_MaxSpeed" yields MaxSpeedUp and MaxSpeedDw. A null bundle, a missing
             * or null phy_name, or an unknown name gives an empty array rather than null.
             */
            private static PhyParamsType[] TypeOf(final Bundle bundle) {
                final ArrayList<PhyParamsType> types = new ArrayList<StXdsl.PhyParams.PhyParamsType>();
                if (bundle != null) {
                    if (bundle.containsKey(getNamesKey())) {
                        final String name = bundle.getString(getNamesKey());
                        if (name != null) {
                            PhyParamsType[] allTypes = getAllTypes();

                            for (int i = 0; i < allTypes.length; i++) {
                                if (allTypes[i].getName().equals(name)) {
                                    types.add(allTypes[i]);
                                }
                            }
                        }
                    }
                }
                return types.toArray(new PhyParamsType[0]);
            }

        }

        /**
         * Returns the type's phy_up or phy_down value from the first bundle whose phy_name equals
         * the type's name, or null if no bundle matches.
         */
        public String getData(final PhyParamsType type) {

            return peekFistStringMatchKeyFromBundles(mBundles,
                    PhyParamsType.getNamesKey(), type.getName(),
                    type.getValuesKey());
        }

        private PhyParams(final List<Bundle> bundles) {
            super();
            mBundles = bundles;
        }

        /**
         * Collects the types of every bundle, so a name found in two bundles contributes its types
         * twice; the order is shuffled.
         */
        public PhyParamsType[] getAvailableTypes() {
            final List<PhyParamsType> types = new ArrayList<StXdsl.PhyParams.PhyParamsType>();
            if (mBundles != null)
                for (final Bundle bundle : mBundles) {
                    final PhyParamsType[] typs = PhyParamsType.TypeOf(bundle);
                    if (typs != null) {
                        for (int i = 0; i < typs.length; i++) {
                            types.add(typs[i]);
                        }
                    }

                }

            return disorderArray(types.toArray(new PhyParamsType[0]));

        }
    }

    /**
     * Same layout as PhyParams, but over the error-statistics query and with its own constants and
     * registry.
     */
    public static final class ErrorStats extends DataAbstract {
        List<Bundle> mBundles;

        public static final class ErrorStatsType {
            private static final String NamesKey = "phy_name";
            private static final ArrayList<ErrorStatsType> AllTypes = new ArrayList<StXdsl.ErrorStats.ErrorStatsType>();

            public static final ErrorStatsType CrcUp = new ErrorStatsType(
                    "NameVl_CRC", "phy_up");
            public static final ErrorStatsType CrcDw = new ErrorStatsType(
                    "NameVl_CRC", "phy_down");
            public static final ErrorStatsType HecUp = new ErrorStatsType(
                    "NameVl_HEC", "phy_up");
            public static final ErrorStatsType HecDw = new ErrorStatsType(
                    "NameVl_HEC", "phy_down");
            public static final ErrorStatsType FecUp = new ErrorStatsType(
                    "NameVl_FEC", "phy_up");
            public static final ErrorStatsType FecDw = new ErrorStatsType(
                    "NameVl_FEC", "phy_down");
            public static final ErrorStatsType NcdUp = new ErrorStatsType(
                    "NameVl_NCD", "phy_up");
            public static final ErrorStatsType NcdDw = new ErrorStatsType(
                    "NameVl_NCD", "phy_down");
            /**
             * OCD has only a downstream constant, so a bundle named "NameVl_OCD" yields just
             * OcdDw.
             */
            public static final ErrorStatsType OcdDw = new ErrorStatsType(
                    "NameVl_OCD", "phy_down");
            public static final ErrorStatsType SFErrUp = new ErrorStatsType(
                    "NameVl_SFERR", "phy_up");
            public static final ErrorStatsType SFErrDw = new ErrorStatsType(
                    "NameVl_SFERR", "phy_down");
            private String name;
            private String valuesKey;

            private ErrorStatsType(final String name, final String key2Value) {
                this.name = name;
                this.valuesKey = key2Value;
                AllTypes.add(this);
            }

            private String getName() {
                return name;
            }

            private String getValuesKey() {
                return valuesKey;
            }

            private static String getNamesKey() {
                return NamesKey;
            }

            private static ErrorStatsType[] getAllValues() {
                return AllTypes.toArray(new ErrorStatsType[0]);
            }

            /**
             * Works like PhyParamsType.TypeOf: the bundle's phy_name selects every matching
             * constant, and the result is empty rather than null when nothing matches.
             */
            private static ErrorStatsType[] TypeOf(final Bundle bundle) {
                final ArrayList<ErrorStatsType> types = new ArrayList<StXdsl.ErrorStats.ErrorStatsType>();
                if (bundle != null) {
                    if (bundle.containsKey(getNamesKey())) {
                        final String name = bundle.getString(getNamesKey());
                        if (name != null) {
                            final ErrorStatsType[] allTypes = getAllValues();
                            for (int i = 0; i < allTypes.length; i++) {
                                if (allTypes[i].getName().equals(name)) {
                                    types.add(allTypes[i]);
                                }
                            }
                        }
                    }
                }
                return types.toArray(new ErrorStatsType[0]);

            }
        }

        private ErrorStats(final List<Bundle> bundle) {
            super();
            mBundles = bundle;
        }

        public String getData(final ErrorStatsType type) {

            return peekFistStringMatchKeyFromBundles(mBundles,
                    ErrorStatsType.getNamesKey(), type.getName(), type.getValuesKey());

        }

        public ErrorStatsType[] getAvailableTypes() {
            final List<ErrorStatsType> types = new ArrayList<StXdsl.ErrorStats.ErrorStatsType>();
            if (mBundles != null)
                for (final Bundle bundle : mBundles) {
                    final ErrorStatsType[] typs = ErrorStatsType
                            .TypeOf(bundle);
                    if (typs != null) {
                        for (int i = 0; i < typs.length; i++) {
                            types.add(typs[i]);
                        }
                    }

                }

            return disorderArray(types.toArray(new ErrorStatsType[0]));

        }

    }

    /**
     * Stateless helpers shared by the three views.
     */
    private static abstract class DataAbstract {

        /**
         * Scans the bundles in list order. With an identity key, the first bundle whose identity
         * value matches decides the result, and its dstsKey value is returned even when that value
         * is null. Without an identity key, the first non-null dstsKey value wins. A null list or
         * null dstsKey returns null at once, and null bundles are skipped.
         */
        protected String peekFistStringMatchKeyFromBundles(
                final List<Bundle> bundles, final String idenfitysKey,
                final String identifysV, final String dstsKey) {

            if (bundles == null || dstsKey == null) {
                return null;
            }

            for (int i = 0; i < bundles.size(); i++) {
                final Bundle bundle = bundles.get(i);
                if (bundle == null) {
                    continue;
                }
                if (idenfitysKey != null) {
                    String v = bundle.getString(idenfitysKey);
                    // Skips the bundle when exactly one of the stored and wanted identity values
                    // is null; when both are null they count as a match.
                    if ((v == null) ^ (identifysV == null)) {
                        continue;
                    } else {
                        // At this point both values are null or both are non-null, so the test
                        // reduces to equality; for example, a stored "NameVl_CRC" against a wanted
                        // "NameVl_CRC" returns that bundle's value.
                        if (v == null
                                || (v != null && v.equals(identifysV) ? true
                                        : false)) {

                            v = bundle.getString(dstsKey);
                            return v;
                        }
                    }

                } else {
                    // Without an identity key, bundles lacking the value are passed over rather
                    // than ending the search.
                    String v = bundle.getString(dstsKey);
                    if (v != null) {
                        return v;
                    }
                }

            }
            return null;
        }

        /**
         * Shuffles in place by making length swaps of two positions picked in the range 0 to
         * length-1; a pick with src equal to dst does nothing. The same array object is returned,
         * and arrays shorter than 2 come back unchanged.
         */
        protected static <T> T[] disorderArray(final T[] array) {
            final int length = array.length;
            if (array != null && length >= 2) {
                Random random = new Random();
                for (int i = 0; i < array.length; i++) {
                    final int src = Math.abs(random.nextInt()) % length;
                    final int dst = Math.abs(random.nextInt()) % length;
                    if (src != dst) {
                        final T os = array[src];
                        final T od = array[dst];
                        array[src] = od;
                        array[dst] = os;
                    }
                }
                return array;
            }
            return array;
        }
    }

    /**
     * Synchronized on this instance, so concurrent start calls run one at a time; the result is
     * whatever start2 reports.
     */
    public synchronized boolean start() throws InterruptedException {
        return XdslManager.getInstance().start2();
    }

    public void stop() {
        XdslManager.getInstance().stop();
    }

    /**
     * Condition data is queried only while the manager reports RUNNING; in any other state, or
     * with no query result, the answer is false.
     */
    public boolean isActived() {
        final Config config = XdslManager.getInstance().getState() == XdslManager.State.RUNNING ? getConfig()
                : null;
        return config != null && config.isActived();
    }

    public State getState() {
        return State.getStatusByInner(XdslManager.getInstance().getState());
    }

    /**
     * Only the first bundle of the condition query is used; before the first condition data the
     * Config holds none.
     */
    public Config getConfig() {
        final List<Bundle> bundles = XdslManager.getInstance().query(
                DslDataType.DataKind.Condtion);
        // A null query result gives null rather than a Config, so callers must handle both a null
        // view and a view without data.
        return bundles == null ? null : new Config(bundles.isEmpty() ? null : bundles.get(0));
    }

    /**
     * Runs under this instance's monitor and logs each bundle's name, up value and down value
     * before wrapping the list.
     */
    public PhyParams getPhyParams() {
        synchronized (this) {

            final List<Bundle> bundles = XdslManager.getInstance().query(
                    DslDataType.DataKind.Params);
            if (bundles != null) {
                for (final Bundle bundle : bundles) {
                    SenterLog.info(
                            Tag,
                            bundle.getString("phy_name")
                                    + " "
                                    + bundle.getString("phy_up")
                                    + " "
                                    + bundle.getString("phy_down"));
                }

                PhyParams params = new PhyParams(bundles);

                // Wakes any thread waiting on this instance's monitor; this only happens on the
                // non-null path and while the lock is still held.
                this.notifyAll();
                return params;
            }
            return null;
        }

    }

    /**
     * Unlike getPhyParams, this neither locks nor logs; a null query result gives null.
     */
    public ErrorStats getErrorStats() {
        final List<Bundle> bundles = XdslManager.getInstance().query(
                DslDataType.DataKind.ErrorStatistics);
        return bundles != null ? new ErrorStats(bundles) : null;
    }

    /**
     * Returns null without creating the instance when the SDK manager is unavailable; otherwise it
     * creates the instance once under the class lock, and later calls share it.
     */
    public synchronized static StXdsl getInstance() throws IllegalStateException {

        if (SdkManager.getInstance() == null) {
            return null;
        }
        if (mSinglton == null) {
            mSinglton = new StXdsl();
        }

        return mSinglton;
    }

    private StXdsl() {
    }
}
