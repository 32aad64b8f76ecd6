/*
 * Maps a command string to a parser that is created on first use and cached in a static field per
 * command, so later calls reuse it. reset drops every cached parser, so the next lookup builds
 * fresh ones. getLogicById returns only parsers already created through getLogicByOrder.
 */
package com.ralvivan;

import java.util.List;
import java.util.Map;

public class DslLogicFactory {
    private static DslStatsInfo statsLogic = null;
    private static BitsInfo bitsLogic = null;
    private static DslErrorInfo errorLogic = null;
    private static ModemConditionInfo conditionLogic = null;
    private static PvcInfo wanLogic = null;
    private static KeyValueInfo vendorLogic = null;
    private static KeyValueInfo pbParamsLogic = null;
    private static KeyValueInfo profileLogic = null;
    private static BitsInfo snrLogic = null;
    private static BitsInfo hlogLogic = null;
    private static BitsInfo qlnLogic = null;

    public static final String CMD_STATS = "adsl info --stats";
    public static final String CMD_BITS = "adsl info --Bits";
    public static final String CMD_WAN = "wan show";
    public static final String CMD_VENDOR = "adsl info --vendor";
    public static final String CMD_PBPARAMS = "adsl info --pbParams";
    public static final String CMD_PROFILE = "adsl profile --show";
    public static final String CMD_SNR = "adsl info --SNR";
    public static final String CMD_HLOG = "adsl info --Hlog";
    public static final String CMD_QLN = "adsl info --QLN";

    public static final String CMD_ERR = "BROADCOM_COMM_DSL_ERR";
    public static final String CMD_CONDITION = "BROADCOM_COMM_DSL_MODEM_CONDITION";

    /**
     * destResult is used only when the parser for that command is first created; a later call with
     * another list still gets the parser that fills the first list, until reset. An unknown
     * command returns null, and a null order throws NullPointerException. Vendor, pbParams and
     * profile each have their own KeyValueInfo, so their results stay separate.
     */
    public static BaseInfo getLogicByOrder(String order, List<Map<String, Object>> destResult) {
        BaseInfo logic = null;

        if (order.equals(CMD_STATS)) {
            if (statsLogic == null) {
                statsLogic = new DslStatsInfo(destResult);
            }
            logic = statsLogic;
        } else if (order.equals(CMD_ERR)) {
            if (errorLogic == null) {
                errorLogic = new DslErrorInfo(destResult);
            }
            logic = errorLogic;
        } else if (order.equals(CMD_CONDITION)) {
            if (conditionLogic == null) {
                conditionLogic = new ModemConditionInfo(destResult);
            }
            logic = conditionLogic;
        } else if (order.equals(CMD_BITS)) {
            if (bitsLogic == null) {
                bitsLogic = new BitsInfo(destResult);
            }
            logic = bitsLogic;
        } else if (order.equals(CMD_WAN)) {
            if (wanLogic == null) {
                wanLogic = new PvcInfo(destResult);
            }
            logic = wanLogic;
        } else if (order.equals(CMD_VENDOR)) {
            if (vendorLogic == null) {
                vendorLogic = new KeyValueInfo(destResult);
            }
            logic = vendorLogic;
        } else if (order.equals(CMD_PBPARAMS)) {
            if (pbParamsLogic == null) {
                pbParamsLogic = new KeyValueInfo(destResult);
            }
            logic = pbParamsLogic;
        } else if (order.equals(CMD_PROFILE)) {
            if (profileLogic == null) {
                profileLogic = new KeyValueInfo(destResult);
            }
            logic = profileLogic;
        } else if (order.equals(CMD_SNR)) {
            // per-tone tables have the layout of the bits table
            if (snrLogic == null) {
                snrLogic = new BitsInfo(destResult);
            }
            logic = snrLogic;
        } else if (order.equals(CMD_HLOG)) {
            if (hlogLogic == null) {
                hlogLogic = new BitsInfo(destResult);
            }
            logic = hlogLogic;
        } else if (order.equals(CMD_QLN)) {
            if (qlnLogic == null) {
                qlnLogic = new BitsInfo(destResult);
            }
            logic = qlnLogic;
        } else {
            logic = null;
        }

        return logic;
    }

    /**
     * A parser handed out earlier stays usable but is no longer returned; the next getLogicByOrder
     * call creates a new one with the list passed then.
     */
    public static void reset() {
        wanLogic = null;
        bitsLogic = null;
        statsLogic = null;
        conditionLogic = null;
        errorLogic = null;
        vendorLogic = null;
        pbParamsLogic = null;
        profileLogic = null;
        snrLogic = null;
        hlogLogic = null;
        qlnLogic = null;
    }

    public enum InfoId {
        idDslBit,
        idDslParams,
        idDslConfig,
        idDslParamsErr,
        idGetAtmVcIntf
    }

    /**
     * Returns null until the matching command has gone through getLogicByOrder, and always returns
     * null for idGetAtmVcIntf; the SNR, Hlog, QLN, WAN and key/value parsers have no id.
     */
    public static BaseInfo getLogicById(InfoId id) {
        BaseInfo retLogic;

        switch (id) {
            case idDslBit:
                retLogic = bitsLogic;
                break;
            case idDslParams:
                retLogic = statsLogic;
                break;
            case idDslConfig:
                retLogic = conditionLogic;
                break;
            case idDslParamsErr:
                retLogic = errorLogic;
                break;
            case idGetAtmVcIntf:
                retLogic = null;
                break;
            default:
                retLogic = null;
        }

        return retLogic;
    }
}
