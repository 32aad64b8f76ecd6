package com.ralvivan;

import static com.ralvivan.EnumRanges.RangeTable.buildTable;

import com.ralvivan.EnumRanges.RangeTable;
import com.ralvivan.EnumRanges.RangeTable.RangeProvider;
import com.ralvivan.EnumRanges.RangeTable.RangeProvider.Range;
import com.ralvivan.support.util.ProtocolTransceiver.Bits;
import com.ralvivan.support.util.ProtocolTransceiver.Bits.BitFieldMapper;

// Each constant takes the block index, the register address and the class that decodes the register value.
enum RegisterBlock {
    /**
     * Constants are listed in rising address order, so values() and ordinal() also run by address,
     * and inserting one out of place shifts every later ordinal. The hex digits after Ox in each
     * name repeat the second argument. The first argument is that address divided by 256: 0x0000
     * gives block 0 here, and 0x0B40 = 2880 gives 2880 / 256 = 11. Keep all three in step when
     * adding an entry.
     */
    Ox0000GeneralBlock_MAC_VER_Ro(
            0,
            0,
            MacVersionRegister.class),

    Ox0001GeneralBlock_MAC_INFO_Ro(
            0,
            1,
            MacInfoRegister.class),

    Ox0002GeneralBlock_MAC_RFTRANSINFO_Ro(
            0,
            2,
            RfTransInfoRegister.class),

    Ox0003GeneralBlock_MAC_DBG1(
            0,
            3,
            Dbg1Register.class),

    Ox0004GeneralBlock_MAC_DBG2(
            0,
            4,
            Dbg2Register.class),

    Ox0005GeneralBlock_MAC_ERROR_Ro(
            0,
            5,
            MacErrorRegister.class),

    Ox0006GeneralBlock_MAC_LAST_ERROR_Ro(
            0,
            6,
            LastErrorRegister.class),

    Ox0007GeneralBlock_MAC_STATE_Ro(
            0,
            7,
            StateRegister.class),

    Ox0008GeneralBlock_MAC_XCVR_HEALTH_CHECK_FAIL_COUNT_Ro(
            0,
            8,
            XcvrFailCountRegister.class),

    Ox0009GeneralBlock_MAC_LAST_COMMAND_DURATION_Ro(
            0,
            9,
            LastCommandDurationRegister.class),

    Ox000AGeneralBlock_MAC_KEY_Ro(
            0,
            10,
            KeyRegister.class),

    Ox000BGeneralBlock_MAC_ERROR_DIAGNOSTIC_SEL_Selector(
            0,
            11,
            ErrorDiagSelRegister.class),

    Ox000CGeneralBlock_MAC_ERROR_DIAGNOSTIC_BankedRo(
            0,
            12,
            ErrorDiagBankedRegister.class),

    Ox000DGeneralBlock_MAC_FW_DEFAULT_VALUE_SOURCE_Ro(
            0,
            13,
            RftcCalRegister.class),

    Ox000EGeneralBlock_MAC_NV_UPDATE_CONTROL(
            0,
            14,
            NvUpdateControlRegister.class),

    Ox000FGeneralBlock_MAC_BL_VER_Ro(
            0,
            15,
            BlVersionRegister.class),

    Ox0010GeneralBlock_MAC_ACTIVE_FW_Ro(
            0,
            16,
            ActiveFwRegister.class),

    Ox0011GeneralBlock_MAC_FW_CRC_Ro(
            0,
            17,
            CrcRegister.class),

    Ox0012GeneralBlock_MAC_MICROPROCESSOR_ID_Ro(
            0,
            18,
            MicroprocessorIdRegister.class),

    /**
     * Block 1 starts at 256 = 1 * 256. Its entries go up to 0x0128 = 296, all with block index 1.
     */
    Ox0100TestBlock_HST_ENGTEST_ARG0(
            1,
            256,
            EngTestArgsBlock.class),

    Ox0101TestBlock_HST_ENGTEST_ARG1(
            1,
            257,
            Arg1Register.class),

    Ox0102TestBlock_HST_DBG1(
            1,
            258,
            HstDebug1Block.class),

    /**
     * No constant sits at 259 (0x0103). Addresses inside a block have gaps, so an entry cannot be
     * found from an address by adding an offset to the block start or to an ordinal.
     */
    Ox0104TestBlock_HST_TX_RANDOM_DATA_DURATION(
            1,
            260,
            TxRandomDataDurationRegister.class),

    Ox0105TestBlock_HST_TX_RANDOM_DATA_CONTROL(
            1,
            261,
            TxRandomControlBlock.class),

    Ox0106TestBlock_HST_TX_RANDOM_DATA_ON_TIME(
            1,
            262,
            TxRandomOnTimeBlock.class),

    Ox0107TestBlock_HST_TX_RANDOM_DATA_OFF_TIME(
            1,
            263,
            TxRandomOffTimeBlock.class),

    Ox0108TestBlock_HST_SET_FREQUENCY_CFG(
            1,
            264,
            SetFrequencyCfgBlock.class),

    Ox0109TestBlock_HST_SET_FREQUENCY_CHANNEL(
            1,
            265,
            SetFrequencyChannelBlock.class),

    Ox010ATestBlock_HST_SET_FREQUENCY_KHZ(
            1,
            266,
            SetFrequencyKhzBlock.class),

    Ox010BTestBlock_HST_SET_FREQUENCY_PLLDIVMULT_Ro(
            1,
            267,
            SetFrequencyPllDivMultBlock.class),

    Ox010CTestBlock_HST_SET_FREQUENCY_PLLDACCTL_Ro(
            1,
            268,
            SetFrequencyPllDacCtlBlock.class),

    Ox010DTestBlock_HST_TEST_FREQUENCY_PLLDIVMULT(
            1,
            269,
            TestFrequencyPllDivMultBlock.class),

    Ox010ETestBlock_HST_TEST_FREQUENCY_PLLDACCTL(
            1,
            270,
            TestFrequencyPllDacCtlBlock.class),

    Ox0110TestBlock_HST_TEST_INVENTORY_CFG(
            1,
            272,
            TestInventoryCfgBlock.class),

    Ox0111TestBlock_HST_ENGTEST_RESULT_SEL_Selector(
            1,
            273,
            EngTestResultSelBlock.class),

    Ox0112TestBlock_HST_ENGTEST_RESULT_BankedRo(
            1,
            274,
            EngTestResultBlock.class),

    Ox0113TestBlock_HST_TEST_ANTENNA(
            1,
            275,
            TestAntennaBlock.class),

    Ox0114TestBlock_HST_TEST_RFPOWER(
            1,
            276,
            TestRfPowerBlock.class),

    Ox0115TestBlock_HST_INJECT_RANDOM_TX_COUNT(
            1,
            277,
            InjectRandomTxCountBlock.class),

    Ox0116TestBlock_HST_TEST_MANUAL_OVERRIDE(
            1,
            278,
            TestManualOverrideBlock.class),

    Ox0120TestBlock_HST_FORMAT_OEM_CONFIGURATION(
            1,
            288,
            FormatOemConfigBlock.class),

    Ox0121TestBlock_HST_FORMAT_OEM_KEY_CHECK(
            1,
            289,
            FormatOemKeyCheckBlock.class),

    Ox0123TestBlock_HST_CALIBRATION_CONTROL(
            1,
            291,
            CalibrationControlBlock.class),

    Ox0124TestBlock_HST_CAL_PA_BIAS_CONFIG(
            1,
            292,
            CalPaBiasConfigBlock.class),

    Ox0125TestBlock_HST_CAL_PA_BIAS_MEASUREMENT(
            1,
            293,
            CalPaBiasMeasurementBlock.class),

    Ox0126TestBlock_HST_CAL_PA_BIAS_TARGET_CURRENT(
            1,
            294,
            CalPaBiasTargetCurrentBlock.class),

    Ox0127TestBlock_HST_CAL_PA_BIAS_CURRENT_PER_LSB(
            1,
            295,
            PaBiasCurrentBlock.class),

    Ox0128TestBlock_HST_CAL_GROSSGAIN_CONFIG(
            1,
            296,
            GrossGainConfigBlock.class),

    /**
     * Block 2 starts at 512 = 2 * 256. It has six entries, 512 to 517.
     */
    Ox0200PlatformControlBlock_HST_PWRMGMT(
            2,
            512,
            PwrMgmtBlock.class),

    Ox0201PlatformControlBlock_HST_CMNDIAGS(
            2,
            513,
            CmnDiagsBlock.class),

    Ox0202PlatformControlBlock_HST_TRACE(
            2,
            514,
            TraceBlock.class),

    Ox0203PlatformControlBlock_HST_IMPINJ_EXTENSIONS(
            2,
            515,
            ImpinjExtensionsBlock.class),

    Ox0204PlatformControlBlock_HST_PWRMGMT_STATUS_Ro(
            2,
            516,
            PwrMgmtStatusBlock.class),

    Ox0205PlatformControlBlock_HST_INVENTORY_PACKET_CONTROL(
            2,
            517,
            InventoryPacketControlBlock.class),

    /**
     * Block 3 starts at 768 = 3 * 256. Addresses 770, 772, 773, 776, 777 and 779 have no entry.
     */
    Ox0300ProtocolSchedulerBlock_HST_REGULATORY_REGION_Ro(
            3,
            768,
            RegulatoryRegionRegister.class),

    Ox0301ProtocolSchedulerBlock_HST_PROTSCH_LBTCFG(
            3,
            769,
            LbtConfigBlock.class),

    Ox0303ProtocolSchedulerBlock_HST_PROTSCH_FTIME(
            3,
            771,
            FallbackTimeBlock.class),

    Ox0306ProtocolSchedulerBlock_HST_PROTSCH_TXTIME_ON(
            3,
            774,
            TxOnTimeBlock.class),

    Ox0307ProtocolSchedulerBlock_HST_PROTSCH_TXTIME_OFF(
            3,
            775,
            TxOffTimeBlock.class),

    Ox030AProtocolSchedulerBlock_HST_PROTSCH_ADJCW(
            3,
            778,
            AdjustCwBlock.class),

    Ox030CProtocolSchedulerBlock_HST_PROTSCH_TXTIME_ON_OVHD(
            3,
            780,
            TxOnOverheadBlock.class),

    Ox030DProtocolSchedulerBlock_HST_PROTSCH_TXTIME_OFF_OVHD(
            3,
            781,
            TxOffOverheadBlock.class),

    Ox030EProtocolSchedulerBlock_HST_PROTSCH_LBTRSSI(
            3,
            782,
            LbtRssiBlock.class),

    /**
     * Block 4 starts at 1024 = 4 * 256. The entries jump from 1025 to 1032.
     */
    Ox0400MacBypassBlock_HST_MBP_ADDR(
            4,
            1024,
            MacBypassAddressBlock.class),

    Ox0401MacBypassBlock_HST_MBP_DATA(
            4,
            1025,
            MacBypassDataRegister.class),

    Ox0408MacBypassBlock_HST_LPROF_SEL(
            4,
            1032,
            LprofSelectBlock.class),

    Ox0409MacBypassBlock_HST_LPROF_ADDR(
            4,
            1033,
            LprofAddressBlock.class),

    Ox040AMacBypassBlock_HST_LPROF_DATA(
            4,
            1034,
            LprofDataBlock.class),

    /**
     * Block 5 starts at 1280 = 5 * 256. It has six entries, 1280 to 1285.
     */
    Ox0500OemConfigBlock_HST_OEM_ADDR(
            5,
            1280,
            OemAddrRegister.class),

    Ox0501OemConfigBlock_HST_OEM_DATA(
            5,
            1281,
            OemDataRegister.class),

    Ox0502OemConfigBlock_HST_OEM_STRING_TYPE(
            5,
            1282,
            OemStringTypeBlock.class),

    Ox0503OemConfigBlock_HST_OEM_STRING_LENGTH(
            5,
            1283,
            OemStringLengthBlock.class),

    Ox0504OemConfigBlock_HST_OEM_STRING_CHAR_SEL_Selector(
            5,
            1284,
            OemStringCharSelRegister.class),

    Ox0505OemConfigBlock_HST_OEM_STRING_CHAR_Banked(
            5,
            1285,
            OemStringCharRegister.class),

    /**
     * Block 6 starts at 1536 = 6 * 256. It has four entries, 1536 to 1539.
     */
    Ox0600GpioBlock_HST_GPIO_INMSK(
            6,
            1536,
            GpioInmaskRegister.class),

    Ox0601GpioBlock_HST_GPIO_OUTMSK(
            6,
            1537,
            GpioOutmaskRegister.class),

    Ox0602GpioBlock_HST_GPIO_OUTVAL(
            6,
            1538,
            GpioOutvalRegister.class),

    Ox0603GpioBlock_HST_GPIO_CFG(
            6,
            1539,
            GpioConfigRegister.class),

    /**
     * Block 7 starts at 1792 = 7 * 256. It has eight entries, 1792 to 1799, with no gaps.
     */
    Ox0700AntennaBlock_HST_ANT_CYCLES(
            7,
            1792,
            AntennaCyclesRegister.class),

    Ox0701AntennaBlock_HST_ANT_DESC_SEL_Selector(
            7,
            1793,
            AntennaDescSelRegister.class),

    Ox0702AntennaBlock_HST_ANT_DESC_CFG_Banked(
            7,
            1794,
            AntennaDescCfgRegister.class),

    Ox0703AntennaBlock_MAC_ANT_DESC_STAT_BankedRo(
            7,
            1795,
            AntennaStatRegister.class),

    Ox0704AntennaBlock_HST_ANT_DESC_PORTDEF_Banked(
            7,
            1796,
            AntennaPortDefRegister.class),

    Ox0705AntennaBlock_HST_ANT_DESC_DWELL_Banked(
            7,
            1797,
            AntennaDwellRegister.class),

    Ox0706AntennaBlock_HST_ANT_DESC_RFPOWER_Banked(
            7,
            1798,
            AntennaRfPowerBlock.class),

    Ox0707AntennaBlock_HST_ANT_DESC_INV_CNT_Banked(
            7,
            1799,
            AntennaInvCountBlock.class),

    /**
     * Block 8 starts at 2048 = 8 * 256. Its thirteen entries run from 2048 to 2060 with no gaps.
     */
    Ox0800TagSelectBlock_HST_TAGMSK_DESC_SEL_Selector(
            8,
            2048,
            TagSelectSelectorBlock.class),

    Ox0801TagSelectBlock_HST_TAGMSK_DESC_CFG_Banked(
            8,
            2049,
            TagSelectCfgBlock.class),

    Ox0802TagSelectBlock_HST_TAGMSK_BANK_Banked(
            8,
            2050,
            TagSelectBankBlock.class),

    Ox0803TagSelectBlock_HST_TAGMSK_PTR_Banked(
            8,
            2051,
            TagSelectPtrBlock.class),

    Ox0804TagSelectBlock_HST_TAGMSK_LEN_Banked(
            8,
            2052,
            TagSelectLengthBlock.class),

    Ox0805TagSelectBlock_HST_TAGMSK_0_3_Banked(
            8,
            2053,
            TagSelectMask03Block.class),

    Ox0806TagSelectBlock_HST_TAGMSK_4_7_Banked(
            8,
            2054,
            TagSelectMask47Block.class),

    Ox0807TagSelectBlock_HST_TAGMSK_8_11_Banked(
            8,
            2055,
            TagSelectMask811Block.class),

    Ox0808TagSelectBlock_HST_TAGMSK_12_15_Banked(
            8,
            2056,
            TagSelectMask1215Block.class),

    Ox0809TagSelectBlock_HST_TAGMSK_16_19_Banked(
            8,
            2057,
            TagSelectMask1619Block.class),

    Ox080ATagSelectBlock_HST_TAGMSK_20_23_Banked(
            8,
            2058,
            TagSelectMask2023Block.class),

    Ox080BTagSelectBlock_HST_TAGMSK_24_27_Banked(
            8,
            2059,
            TagSelectMask2427Block.class),

    Ox080CTagSelectBlock_HST_TAGMSK_28_31_Banked(
            8,
            2060,
            TagSelectMask2831Block.class),

    /**
     * Block 9 starts at 2304 = 9 * 256. The entries jump from 2337 (0x0921) to 2352 (0x0930)
     * before the run that ends with _Ro.
     */
    Ox0900InventoryBlock_HST_QUERY_CFG(
            9,
            2304,
            InventoryQueryCfgBlock.class),

    Ox0901InventoryBlock_HST_INV_CFG(
            9,
            2305,
            InventoryConfigBlock.class),

    Ox0902InventoryBlock_HST_INV_SEL_Selector(
            9,
            2306,
            InventorySelectBlock.class),

    Ox0903InventoryBlock_HST_INV_ALG_PARM_0_Banked(
            9,
            2307,
            InventoryAlgParm0Block.class),

    Ox0904InventoryBlock_HST_INV_ALG_PARM_1_Banked(
            9,
            2308,
            InventoryAlgParm1Block.class),

    Ox0905InventoryBlock_HST_INV_ALG_PARM_2_Banked(
            9,
            2309,
            InventoryAlgParm2Block.class),

    Ox0906InventoryBlock_HST_INV_ALG_PARM_3_Banked(
            9,
            2310,
            InventoryAlgParm3Block.class),

    Ox0907InventoryBlock_HST_INV_RSSI_FILTERING_CONFIG(
            9,
            2311,
            RssiFilteringConfigBlock.class),

    Ox0908InventoryBlock_HST_INV_RSSI_FILTERING_THRESHOLD(
            9,
            2312,
            RssiFilteringThresholdBlock.class),

    Ox0909InventoryBlock_HST_INV_RSSI_FILTERING_COUNT(
            9,
            2313,
            RssiFilteringCountBlock.class),

    Ox0911InventoryBlock_HST_INV_EPC_MATCH_CFG(
            9,
            2321,
            EpcMatchConfigBlock.class),

    Ox0912InventoryBlock_HST_INV_EPCDAT_0_3(
            9,
            2322,
            InventoryEpcData0Block.class),

    Ox0913InventoryBlock_HST_INV_EPCDAT_4_7(
            9,
            2323,
            InventoryEpcData1Block.class),

    Ox0914InventoryBlock_HST_INV_EPCDAT_8_11(
            9,
            2324,
            InventoryEpcData2Block.class),

    Ox0915InventoryBlock_HST_INV_EPCDAT_12_15(
            9,
            2325,
            InventoryEpcData3Block.class),

    Ox0916InventoryBlock_HST_INV_EPCDAT_16_19(
            9,
            2326,
            InventoryEpcData4Block.class),

    Ox0917InventoryBlock_HST_INV_EPCDAT_20_23(
            9,
            2327,
            InventoryEpcData20To23Block.class),

    Ox0918InventoryBlock_HST_INV_EPCDAT_24_27(
            9,
            2328,
            InventoryEpcData24To27Block.class),

    Ox0919InventoryBlock_HST_INV_EPCDAT_28_31(
            9,
            2329,
            InventoryEpcData28To31Block.class),

    Ox091AInventoryBlock_HST_INV_EPCDAT_32_35(
            9,
            2330,
            InventoryEpcData32To35Block.class),

    Ox091BInventoryBlock_HST_INV_EPCDAT_36_39(
            9,
            2331,
            InventoryEpcData36To39Block.class),

    Ox091CInventoryBlock_HST_INV_EPCDAT_40_43(
            9,
            2332,
            InventoryEpcData40To43Block.class),

    Ox091DInventoryBlock_HST_INV_EPCDAT_44_47(
            9,
            2333,
            InventoryEpcData44To47Block.class),

    Ox091EInventoryBlock_HST_INV_EPCDAT_48_51(
            9,
            2334,
            InventoryEpcData48To51Block.class),

    Ox091FInventoryBlock_HST_INV_EPCDAT_52_55(
            9,
            2335,
            InventoryEpcData52To55Block.class),

    Ox0920InventoryBlock_HST_INV_EPCDAT_56_59(
            9,
            2336,
            InventoryEpcData56To59Block.class),

    Ox0921InventoryBlock_HST_INV_EPCDAT_60_63(
            9,
            2337,
            InventoryEpcData60To63Block.class),

    Ox0930InventoryBlock_HST_INV_STATS_DURATION_Ro(
            9,
            2352,
            InventoryStatsDurationBlock.class),

    Ox0931InventoryBlock_HST_INV_STATS_QUERY_Ro(
            9,
            2353,
            InventoryStatsQueryBlock.class),

    Ox0932InventoryBlock_HST_INV_STATS_RN16RCV_Ro(
            9,
            2354,
            InventoryStatsRn16RcvBlock.class),

    Ox0933InventoryBlock_HST_INV_STATS_RN16TO_Ro(
            9,
            2355,
            InventoryStatsRn16ToBlock.class),

    Ox0934InventoryBlock_HST_INV_STATS_EPCTO_Ro(
            9,
            2356,
            InventoryStatsEpcToBlock.class),

    Ox0935InventoryBlock_HST_INV_STATS_TAGREADS_Ro(
            9,
            2357,
            InventoryStatsTagReadsBlock.class),

    Ox0936InventoryBlock_HST_INV_STATS_EPCCRC_Ro(
            9,
            2358,
            InventoryStatsEpcCrcBlock.class),

    Ox0937InventoryBlock_HST_LBT_STATS_INTF_DURATION_Ro(
            9,
            2359,
            LbtStatsIntfDurationBlock.class),

    Ox0938InventoryBlock_HST_LBT_STATS_INTF_COUNT_Ro(
            9,
            2360,
            LbtStatsIntfCountBlock.class),

    /**
     * This block starts at 2561 = 10 * 256 + 1, and no entry sits at 2560. The first address in a
     * block is not always at offset zero.
     */
    Ox0A01TagAccessBlock_HST_TAGACC_DESC_CFG(
            10,
            2561,
            TagAccessDescCfgBlock.class),

    Ox0A02TagAccessBlock_HST_TAGACC_BANK(
            10,
            2562,
            TagAccessBankBlock.class),

    Ox0A03TagAccessBlock_HST_TAGACC_PTR(
            10,
            2563,
            TagAccessPtrBlock.class),

    Ox0A04TagAccessBlock_HST_TAGACC_CNT(
            10,
            2564,
            TagAccessCountBlock.class),

    Ox0A05TagAccessBlock_HST_TAGACC_LOCKCFG(
            10,
            2565,
            TagAccessLockCfgBlock.class),

    Ox0A06TagAccessBlock_HST_TAGACC_ACCPWD(
            10,
            2566,
            TagAccessAccPwdBlock.class),

    Ox0A07TagAccessBlock_HST_TAGACC_KILLPWD(
            10,
            2567,
            TagAccessKillPwdBlock.class),

    Ox0A08TagAccessBlock_HST_TAGWRDAT_SEL_Selector(
            10,
            2568,
            TagWriteSelBlock.class),

    Ox0A09TagAccessBlock_HST_TAGWRDAT_0_Banked(
            10,
            2569,
            TagWriteData0Block.class),

    Ox0A0ATagAccessBlock_HST_TAGWRDAT_1_Banked(
            10,
            2570,
            TagWriteData1Block.class),

    Ox0A0BTagAccessBlock_HST_TAGWRDAT_2_Banked(
            10,
            2571,
            TagWriteData2Block.class),

    Ox0A0CTagAccessBlock_HST_TAGWRDAT_3_Banked(
            10,
            2572,
            TagWriteData3Block.class),

    Ox0A0DTagAccessBlock_HST_TAGWRDAT_4_Banked(
            10,
            2573,
            TagWriteData4Block.class),

    Ox0A0ETagAccessBlock_HST_TAGWRDAT_5_Banked(
            10,
            2574,
            TagWriteData5Block.class),

    Ox0A0FTagAccessBlock_HST_TAGWRDAT_6_Banked(
            10,
            2575,
            TagWriteData6Block.class),

    Ox0A10TagAccessBlock_HST_TAGWRDAT_7_Banked(
            10,
            2576,
            TagAccessBank7Block.class),

    Ox0A11TagAccessBlock_HST_TAGWRDAT_8_Banked(
            10,
            2577,
            TagAccessBank8Block.class),

    Ox0A12TagAccessBlock_HST_TAGWRDAT_9_Banked(
            10,
            2578,
            TagAccessBank9Block.class),

    Ox0A13TagAccessBlock_HST_TAGWRDAT_10_Banked(
            10,
            2579,
            TagAccessBank10Block.class),

    Ox0A14TagAccessBlock_HST_TAGWRDAT_11_Banked(
            10,
            2580,
            TagAccessBank11Block.class),

    Ox0A15TagAccessBlock_HST_TAGWRDAT_12_Banked(
            10,
            2581,
            TagAccessBank12Block.class),

    Ox0A16TagAccessBlock_HST_TAGWRDAT_13_Banked(
            10,
            2582,
            TagAccessBank13Block.class),

    Ox0A17TagAccessBlock_HST_TAGWRDAT_14_Banked(
            10,
            2583,
            TagAccessBank14Block.class),

    Ox0A18TagAccessBlock_HST_TAGWRDAT_15_Banked(
            10,
            2584,
            TagAccessBank15Block.class),

    Ox0A19TagAccessBlock_HST_TAGQTDAT(
            10,
            2585,
            TagQtBlock.class),

    /**
     * Block 11 starts at 2816 = 11 * 256 and is the largest here, running up to 0x0B94 = 2964 with
     * several gaps along the way.
     */
    Ox0B00RftcBlock_MAC_RFTC_PAPWRLEV_Ro(
            11,
            2816,
            RftcPowerBlock.class),

    Ox0B01RftcBlock_HST_RFTC_PAPWRCTL_PGAIN(
            11,
            2817,
            RftcPropGainBlock.class),

    Ox0B02RftcBlock_HST_RFTC_PAPWRCTL_IGAIN(
            11,
            2818,
            RftcIntegralGainBlock.class),

    Ox0B04RftcBlock_MAC_RFTC_REVPWRLEV_Ro(
            11,
            2820,
            RevPowerLevelRegister.class),

    Ox0B05RftcBlock_HST_RFTC_REVPWRTHRSH(
            11,
            2821,
            RevPowerThresholdRegister.class),

    Ox0B06RftcBlock_MAC_RFTC_AMBIENTTEMP_Ro(
            11,
            2822,
            AmbientTempRegister.class),

    Ox0B07RftcBlock_HST_RFTC_AMBIENTTEMPTHRSH(
            11,
            2823,
            AmbientTempThresholdRegister.class),

    Ox0B08RftcBlock_MAC_RFTC_XCVRTEMP_Ro(
            11,
            2824,
            XcvrTempRegister.class),

    Ox0B09RftcBlock_HST_RFTC_XCVRTEMPTHRESH(
            11,
            2825,
            XcvrTempThresholdRegister.class),

    Ox0B0ARftcBlock_MAC_RFTC_PATEMP_Ro(
            11,
            2826,
            PaTempRegister.class),

    Ox0B0BRftcBlock_HST_RFTC_PATEMPTHRSH(
            11,
            2827,
            PaTempThreshold.class),

    Ox0B0DRftcBlock_HST_RFTC_PAPWRCTL_AIWDELAY(
            11,
            2829,
            PaAiwDelayRegister.class),

    Ox0B0ERftcBlock_MAC_RFTC_PAPWRCTL_STAT0(
            11,
            2830,
            PaPowerCtrlStat0Register.class),

    Ox0B0FRftcBlock_MAC_RFTC_PAPWRCTL_STAT1(
            11,
            2831,
            PaPowerCtrlStat1Register.class),

    Ox0B10RftcBlock_MAC_RFTC_PAPWRCTL_STAT2(
            11,
            2832,
            PaPowerCtrlStat2Register.class),

    Ox0B11RftcBlock_MAC_RFTC_PAPWRCTL_STAT3(
            11,
            2833,
            PaPowerCtrlStat3Register.class),

    Ox0B12RftcBlock_HST_RFTC_ANTSENSRESTHRSH(
            11,
            2834,
            AntSensThresholdRegister.class),

    Ox0B13RftcBlock_HST_RFTC_IFLNAAGCRANGE(
            11,
            2835,
            IflnaAgcRangeRegister.class),

    Ox0B14RftcBlock_MAC_RFTC_LAST_ANARXGAINNORM(
            11,
            2836,
            LastAnaRxGainNormRegister.class),

    Ox0B15RftcBlock_HST_RFTC_OPENLOOPPWRCTRL(
            11,
            2837,
            OpenLoopPowerCtrlBlock.class),

    Ox0B16RftcBlock_HST_RFTC_SJC_CFG(
            11,
            2838,
            SjcConfigBlock.class),

    Ox0B1ARftcBlock_HST_RFTC_DC_OFFSET_COEFF(
            11,
            2842,
            DcOffsetCoeffBlock.class),

    Ox0B1BRftcBlock_HST_RFTC_CAL_PA_BIAS_DAC(
            11,
            2843,
            PaBiasDacBlock.class),

    Ox0B1CRftcBlock_HST_RFTC_GROSSGAIN_CONFIG_Ro(
            11,
            2844,
            GrossGainConfigBlock2.class),

    Ox0B1DRftcBlock_HST_RFTC_CAL_GROSSGAIN_SEL_Selector(
            11,
            2845,
            GrossGainSelectBlock.class),

    Ox0B1ERftcBlock_HST_RFTC_CAL_GROSSGAIN_VALUE_BankedRo(
            11,
            2846,
            GrossGainValueBlock.class),

    Ox0B20RftcBlock_HST_RFTC_CAL_GGNEG7_X_Ro(
            11,
            2848,
            GainNeg7Block.class),

    Ox0B21RftcBlock_HST_RFTC_CAL_GGNEG5_X_Ro(
            11,
            2849,
            GainNeg5Block.class),

    Ox0B22RftcBlock_HST_RFTC_CAL_GGNEG3_X_Ro(
            11,
            2850,
            GainNeg3Block.class),

    Ox0B23RftcBlock_HST_RFTC_CAL_GGNEG1_X_Ro(
            11,
            2851,
            GainNeg1Block.class),

    Ox0B24RftcBlock_HST_RFTC_CAL_GGPLUS1_X_Ro(
            11,
            2852,
            GainPlus1Block.class),

    Ox0B25RftcBlock_HST_RFTC_CAL_GGPLUS3_X_Ro(
            11,
            2853,
            GainPlus3Block.class),

    Ox0B26RftcBlock_HST_RFTC_CAL_GGPLUS5_X_Ro(
            11,
            2854,
            GainPlus5Block.class),

    Ox0B27RftcBlock_HST_RFTC_CAL_GGPLUS7_X_Ro(
            11,
            2855,
            RftcCalGgplus7Register.class),

    Ox0B29RftcBlock_HST_RFTC_CAL_RFFWDPWR_A2(
            11,
            2857,
            CalRfFwdPwrA2.class),

    Ox0B2ARftcBlock_HST_RFTC_CAL_RFFWDPWR_A1(
            11,
            2858,
            RftcCalRffwdpwrA1Register.class),

    Ox0B2BRftcBlock_HST_RFTC_CAL_RFFWDPWR_A0(
            11,
            2859,
            RftcCalRffwdpwrA0Register.class),

    Ox0B2CRftcBlock_HST_RFTC_FWDPWRTHRSH(
            11,
            2860,
            FwdPwrThresholdRegister.class),

    Ox0B30RftcBlock_HST_RFTC_CLKDBLR_CFG(
            11,
            2864,
            ClkDblrCfgRegister.class),

    Ox0B31RftcBlock_HST_RFTC_CLKDBLR_SEL_Selector(
            11,
            2865,
            ClkDblrSelRegister.class),

    Ox0B32RftcBlock_HST_RFTC_CLKDBLR_LUTENTRY_Banked(
            11,
            2866,
            ClkDblrLutEntryRegister.class),

    Ox0B40RftcBlock_HST_RFTC_FRQHOPMODE(
            11,
            2880,
            FrqHopModeRegister.class),

    Ox0B41RftcBlock_HST_RFTC_FRQHOPENTRYCNT(
            11,
            2881,
            FrqHopEntryCountRegister.class),

    Ox0B42RftcBlock_HST_RFTC_FRQHOPTABLEINDEX(
            11,
            2882,
            FrqHopTableIndexRegister.class),

    Ox0B43RftcBlock_MAC_RFTC_HOPCNT(
            11,
            2883,
            MacRftcHopCountRegister.class),

    Ox0B44RftcBlock_HST_RFTC_MINHOPDUR(
            11,
            2884,
            MinHopDurRegister.class),

    Ox0B45RftcBlock_HST_RFTC_MAXHOPDUR(
            11,
            2885,
            MaxHopDurRegister.class),

    Ox0B46RftcBlock_HST_RFTC_FRQHOPRANDSEED(
            11,
            2886,
            FrqHopRandSeedRegister.class),

    Ox0B47RftcBlock_MAC_RFTC_FRQHOPSHFTREGVAL(
            11,
            2887,
            MacFrqHopShiftRegValRegister.class),

    Ox0B48RftcBlock_MAC_RFTC_FRQHOPRANDNUMCNT(
            11,
            2888,
            MacFrqHopRandNumCntRegister.class),

    Ox0B49RftcBlock_HST_RFTC_FRQCHINDEX(
            11,
            2889,
            FrqChIndexRegister.class),

    Ox0B4ARftcBlock_HST_RFTC_PLLLOCKTIMEOUT(
            11,
            2890,
            PllLockTimeoutRegister.class),

    Ox0B4ERftcBlock_HST_RFTC_BERREADDELAY(
            11,
            2894,
            BerReadDelayRegister.class),

    Ox0B50RftcBlock_MAC_RFTC_FWDRFPWRRAWADC(
            11,
            2896,
            FwdRfPowerAdcRegister.class),

    Ox0B51RftcBlock_MAC_RFTC_REVRFPWRRAWADC(
            11,
            2897,
            RevRfPowerAdcRegister.class),

    Ox0B52RftcBlock_MAC_RFTC_ANTSENSERAWADC(
            11,
            2898,
            AntSenseAdcRegister.class),

    Ox0B53RftcBlock_MAC_RFTC_AMBTEMPRAWADC(
            11,
            2899,
            AmbTempAdcRegister.class),

    Ox0B54RftcBlock_MAC_RFTC_PATEMPRAWADC(
            11,
            2900,
            PaTempAdcRegister.class),

    Ox0B55RftcBlock_MAC_RFTC_XCVRTEMPRAWADC(
            11,
            2901,
            XcvrTempAdcRegister.class),

    Ox0B56RftcBlock_MAC_RFTC_PACURRENT_Ro(
            11,
            2902,
            PaCurrentRegister.class),

    Ox0B57RftcBlock_MAC_RFTC_PACURRENTADC(
            11,
            2903,
            PaCurrentAdcRegister.class),

    Ox0B5FRftcBlock_HST_RFTC_ACTIVE_PROFILE_Ro(
            11,
            2911,
            ActiveProfileRegister.class),

    Ox0B60RftcBlock_HST_RFTC_CURRENT_PROFILE(
            11,
            2912,
            CurrentProfileRegister.class),

    Ox0B61RftcBlock_HST_RFTC_PROF_SEL_Selector(
            11,
            2913,
            ProfSelectRegister.class),

    Ox0B62RftcBlock_MAC_RFTC_PROF_CFG_Banked(
            11,
            2914,
            ProfCfgRegister.class),

    Ox0B63RftcBlock_MAC_RFTC_PROF_ID_HIGH_Banked(
            11,
            2915,
            ProfIdHighRegister.class),

    Ox0B64RftcBlock_MAC_RFTC_PROF_ID_LOW_Banked(
            11,
            2916,
            ProfIdLowRegister.class),

    Ox0B65RftcBlock_MAC_RFTC_PROF_IDVER_Banked(
            11,
            2917,
            ProfIdVerRegister.class),

    Ox0B66RftcBlock_MAC_RFTC_PROF_PROTOCOL_Banked(
            11,
            2918,
            ProfProtocolRegister.class),

    Ox0B67RftcBlock_MAC_RFTC_PROF_R2TMODTYPE_Banked(
            11,
            2919,
            RftcR2tModTypeBlock.class),

    Ox0B68RftcBlock_MAC_RFTC_PROF_TARI_Banked(
            11,
            2920,
            RftcTariBlock.class),

    Ox0B69RftcBlock_MAC_RFTC_PROF_X_Banked(
            11,
            2921,
            RftcXBlock.class),

    Ox0B6ARftcBlock_MAC_RFTC_PROF_PW_Banked(
            11,
            2922,
            RftcPwBlock.class),

    Ox0B6BRftcBlock_MAC_RFTC_PROF_RTCAL_Banked(
            11,
            2923,
            RftcRtcalBlock.class),

    Ox0B6CRftcBlock_MAC_RFTC_PROF_TRCAL_Banked(
            11,
            2924,
            RftcTrcalBlock.class),

    Ox0B6DRftcBlock_MAC_RFTC_PROF_DIVIDERATIO_Banked(
            11,
            2925,
            RftcDivideRatioBlock.class),

    Ox0B6ERftcBlock_MAC_RFTC_PROF_MILLERNUM_Banked(
            11,
            2926,
            RftcMillerNumBlock.class),

    Ox0B6FRftcBlock_MAC_RFTC_PROF_T2RLINKFREQ_Banked(
            11,
            2927,
            RftcT2rLinkFreqBlock.class),

    Ox0B70RftcBlock_MAC_RFTC_PROF_VART2DELAY_Banked(
            11,
            2928,
            RftcVart2DelayBlock.class),

    Ox0B71RftcBlock_MAC_RFTC_PROF_RXDELAY_Banked(
            11,
            2929,
            RftcRxDelayBlock.class),

    Ox0B72RftcBlock_MAC_RFTC_PROF_MINTOTT2DELAY_Banked(
            11,
            2930,
            RftcMinTotT2DelayBlock.class),

    Ox0B73RftcBlock_MAC_RFTC_PROF_TXPROPDELAY_Banked(
            11,
            2931,
            RftcTxPropDelayBlock.class),

    Ox0B74RftcBlock_MAC_RFTC_PROF_RSSIAVECFG_Banked(
            11,
            2932,
            RftcRssiAveCfgBlock.class),

    Ox0B75RftcBlock_MAC_RFTC_PROF_PREAMCMD_Banked(
            11,
            2933,
            RftcPreamCmdBlock.class),

    Ox0B76RftcBlock_MAC_RFTC_PROF_FSYNCCMD_Banked(
            11,
            2934,
            RftcFsyncCmdBlock.class),

    Ox0B77RftcBlock_MAC_RFTC_PROF_T2WAITCMD_Banked(
            11,
            2935,
            RftcT2WaitCmdBlock.class),

    Ox0B80RftcBlock_HST_RFTC_CAL_RFREVPWR_A2(
            11,
            2944,
            RfRevPwrA2Register.class),

    Ox0B81RftcBlock_HST_RFTC_CAL_RFREVPWR_A1(
            11,
            2945,
            RfRevPwrA1Register.class),

    Ox0B82RftcBlock_HST_RFTC_CAL_RFREVPWR_A0(
            11,
            2946,
            RfRevPwrA0Register.class),

    Ox0B83RftcBlock_HST_RFTC_CAL_AMBIENT_TEMP_A2(
            11,
            2947,
            AmbientTempA2Register.class),

    Ox0B84RftcBlock_HST_RFTC_CAL_AMBIENT_TEMP_A1(
            11,
            2948,
            AmbientTempA1Register.class),

    Ox0B85RftcBlock_HST_RFTC_CAL_AMBIENT_TEMP_A0(
            11,
            2949,
            AmbientTempA0Register.class),

    Ox0B86RftcBlock_HST_RFTC_CAL_XCVR_TEMP_A2(
            11,
            2950,
            XcvrTempA2Register.class),

    Ox0B87RftcBlock_HST_RFTC_CAL_XCVR_TEMP_A1(
            11,
            2951,
            XcvrTempA1Register.class),

    Ox0B88RftcBlock_HST_RFTC_CAL_XCVR_TEMP_A0(
            11,
            2952,
            XcvrTempA0Register.class),

    Ox0B89RftcBlock_HST_RFTC_CAL_ANT_SENSE_A2(
            11,
            2953,
            AntSenseA2Register.class),

    Ox0B8ARftcBlock_HST_RFTC_CAL_ANT_SENSE_A1(
            11,
            2954,
            AntSenseA1Register.class),

    Ox0B8BRftcBlock_HST_RFTC_CAL_ANT_SENSE_A0(
            11,
            2955,
            AntSenseA0Register.class),

    Ox0B8CRftcBlock_HST_RFTC_SJC_EXTERNALLOTHRSH(
            11,
            2956,
            SjcExternalLoThresholdRegister.class),

    Ox0B8DRftcBlock_HST_RFTC_PA_CURRENT_TRIM(
            11,
            2957,
            PaCurrentTrimRegister.class),

    Ox0B8ERftcBlock_HST_RFTC_CAL_PA_TEMP_A2(
            11,
            2958,
            PaTempA2Register.class),

    Ox0B8FRftcBlock_HST_RFTC_CAL_PA_TEMP_A1(
            11,
            2959,
            PaTempA1Register.class),

    Ox0B90RftcBlock_HST_RFTC_CAL_PA_TEMP_A0(
            11,
            2960,
            PaTempA0Register.class),

    Ox0B91RftcBlock_HST_RFTC_CAL_PA_CURRENT_A2(
            11,
            2961,
            RftcPaCurrentA2Register.class),

    Ox0B92RftcBlock_HST_RFTC_CAL_PA_CURRENT_A1(
            11,
            2962,
            RftcPaCurrentA1Register.class),

    Ox0B93RftcBlock_HST_RFTC_CAL_PA_CURRENT_A0(
            11,
            2963,
            RftcPaCurrentA0Register.class),

    Ox0B94RftcBlock_HST_RFTC_CAL_EPC_RSSI(
            11,
            2964,
            RftcEpcRssiRegister.class),

    /**
     * This block starts at 3073 = 12 * 256 + 1, leaving 3072 without an entry, in the same way as
     * block 10.
     */
    Ox0C01FrequencyBlock_HST_RFTC_FRQCH_SEL_Selector(
            12,
            3073,
            FrequencySelectorRegister.class),

    Ox0C02FrequencyBlock_HST_RFTC_FRQCH_CFG_Banked(
            12,
            3074,
            FrequencyCfgBankedRegister.class),

    Ox0C03FrequencyBlock_HST_RFTC_FRQCH_DESC_PLLDIVMULT_Banked(
            12,
            3075,
            FrequencyDescPllDivMultRegister.class),

    Ox0C04FrequencyBlock_HST_RFTC_FRQCH_DESC_PLLDACCTL_Banked(
            12,
            3076,
            FrequencyDescPllDacCtlRegister.class),

    Ox0C05FrequencyBlock_MAC_RFTC_FRQCH_DESC_PLLLOCKSTAT0_Banked(
            12,
            3077,
            FrequencyDescPllLockStat0Register.class),

    Ox0C06FrequencyBlock_MAC_RFTC_FRQCH_DESC_PLLLOCKSTAT1_Banked(
            12,
            3078,
            FrequencyDescPllLockStat1Register.class),

    Ox0C08FrequencyBlock_HST_RFTC_FRQCH_CMDSTART(
            12,
            3080,
            FrequencyCmdStartRegister.class),

    Ox0C09FrequencyBlock_HST_RFTC_PLL_LAST_LOCK_FREQ(
            12,
            3081,
            PllLastLockFreqRegister.class),

    /**
     * 0x0F00 = 3840 = 15 * 256. No constant uses block 13 or 14, so block indexes jump from 12
     * straight to 15.
     */
    Ox0F00ReservedCustomerBlock_RESERVED_CUSTOMER(
            15,
            3840,
            ReservedCustomerRegister.class),

    /**
     * 0xF000 = 61440, and 61440 / 256 = 240. This is the only block index above 15 and the highest
     * address. The semicolon that closes the constant list is on this entry, so a new last entry
     * has to take it over.
     */
    OxF000HostCommandBlock_HST_CMD(
            240,
            61440,
            HostCommandRegister.class);

    private final int blockIndex;
    private final int address;
    private final Class<? extends BlockBase> registerClass;

    RegisterBlock(int blockIndex, int address, Class<? extends BlockBase> registerClass) {
        this.blockIndex = blockIndex;
        this.address = address;
        this.registerClass = registerClass;
    }

    public int getAddress() {
        return address;
    }

    /**
     * View of one 32-bit debug register. Only a raw-value constructor exists, and the single field
     * spans all 32 bits, so getReserved() and getValue() carry the same bits.
     */
    public static final class Dbg1Register extends BlockBase {

        /**
         * Built once when the class initializes, from the field constants in declaration order.
         * This class only reads it; each instance works on the result of copy().
         */
        private static final Bits.BitFieldMapper<MacDebug1Field> layout = RangeTable.buildTable(MacDebug1Field.values());
        /**
         * Static initialization finishes before any instance exists, and field initializers run
         * before the constructor body. So layout is ready here, and register is assigned before
         * setValue uses it.
         */
        private final Bits.BitFieldMapper<MacDebug1Field> register = createLayout();

        //////////////////////////////
        // Constructor              //
        //////////////////////////////
        Dbg1Register(int rawValue) {
            // The raw word is taken as is; no field is checked or masked here.
            register.setValue(rawValue);
        }

        //////////////////////////////
        // Field Getters            //
        //////////////////////////////
        public int getReserved() {
            // The field covers bits 0 to 31, so when the returned int has bit 31 set it is
            // negative in Java. Use Integer.toUnsignedLong where an unsigned reading is needed.
            return register.getInt(MacDebug1Field.F0_reserved_31_0);
        }

        //////////////////////////////
        // Generic Getter           //
        //////////////////////////////
        @Override
        public int getValue() {
            return register.asInt();
        }

        //////////////////////////////
        // Static Builders          //
        //////////////////////////////
        private static Bits.BitFieldMapper<MacDebug1Field> createLayout() {
            // Called by the field initializer for each new instance. The static layout is only
            // read here and never handed out itself.
            return layout.copy();
        }

        @Override
        public RegisterBlock getBlock() {
            // This constant ties the class to its register address. A class copied for another
            // register must change this line, or its getValue() would be written to the wrong
            // register.
            return RegisterBlock.Ox0003GeneralBlock_MAC_DBG1;
        }

        //////////////////////////////
        // Subfield Range           //
        //////////////////////////////
        public enum MacDebug1Field implements RangeTable.RangeProvider {
            /**
             * Range bounds are inclusive bit positions, low first. Range(0, 31) covers all 32
             * bits, and Range(0, 0) further down is a single bit.
             */
            F0_reserved_31_0(new Range(0, 31));

            private final Range range;

            MacDebug1Field(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return range;

            }
        }

    }

    /**
     * Same shape as Dbg1Register, for address 4 (0x0004).
     */
    public final static class Dbg2Register extends BlockBase {

        public enum MacDebug2Field implements RangeProvider {
            /**
             * One field from bit 0 to bit 31, covering the whole word, as the 31_0 in the name
             * also says.
             */
            F0_reserved_31_0(new Range(0, 31))
            ;
            final private Range range;
            MacDebug2Field(Range range) {this.range = range;}
            @Override
            public Range getRange() {return range;}
        }

        /**
         * Shared by every instance. Only copies of it are ever written through setValue.
         */
        final private static BitFieldMapper<MacDebug2Field> layout = buildTable(MacDebug2Field.values());
        /**
         * Set before the constructor body runs, so setValue below always has a mapper to write to.
         */
        final private BitFieldMapper<MacDebug2Field> register = createLayout();

        /**
         * Any int is accepted as it stands, since the single field covers every bit.
         */
        Dbg2Register(int v) {
            register.setValue(v);
        }

        public int getReserved() {
            return register.getInt(MacDebug2Field.F0_reserved_31_0);
        }

        @Override
        public int getValue(){
            return register.asInt();
        }

        /**
         * Static so the field initialiser above can call it. Every instance gets its own copy.
         */
        static private BitFieldMapper<MacDebug2Field> createLayout() {
            return layout.copy();
        }

        /**
         * Must stay paired with Ox0004GeneralBlock_MAC_DBG2, whose class argument is
         * Dbg2Register.class.
         */
        @Override
        public RegisterBlock getBlock() {
            return Ox0004GeneralBlock_MAC_DBG2;
        }
    }

    /**
     * Decodes the word at address 10 (0x000A). The whole word is one field, so getKey and getValue
     * read the same bits.
     */
    public final static class KeyRegister extends BlockBase {

        public enum KeyField implements RangeProvider {
            /**
             * Bits 0 through 31, all of the int.
             */
            F0_key(new Range(0, 31))
            ;
            final private Range range;
            KeyField(Range range) {this.range = range;}
            @Override
            public Range getRange() {return range;}
        }

        /**
         * Built once from KeyField.values(). Instances work on copies and never call setValue on
         * this shared object.
         */
        final private static BitFieldMapper<KeyField> layout = buildTable(KeyField.values());
        /**
         * Runs before the constructor body, so register is set when setValue is called.
         */
        final private BitFieldMapper<KeyField> register = createLayout();

        KeyRegister(int v) {
            register.setValue(v);
        }

        public int getKey() {
            return register.getInt(KeyField.F0_key);
        }

        @Override
        public int getValue(){
            return register.asInt();
        }

        /**
         * Static so the instance initialiser can call it. Each call returns a separate copy.
         */
        static private BitFieldMapper<KeyField> createLayout() {
            return layout.copy();
        }

        /**
         * Returns the constant that lists KeyRegister.class at address 10. The two must keep
         * pointing at each other.
         */
        @Override
        public RegisterBlock getBlock() {
            return Ox000AGeneralBlock_MAC_KEY_Ro;
        }
    }


    /**
     * Read-only view of one 32-bit word split into named bit fields. Every register class below
     * follows the same layout: a static field table, a per-instance mapper, typed getters, and
     * getBlock naming the register.
     */
    public static final class CrcRegister extends BlockBase {
        /**
         * Built once, when the class is initialized, from every CrcField constant. Adding a
         * constant to CrcField adds it to this table automatically.
         */
        private final static BitFieldMapper<CrcField> fieldSet = EnumRanges.RangeTable.buildTable(CrcField.values());
        /**
         * Field initializers run before the constructor body, so bits is already non-null when
         * setValue is called. Moving this assignment into the constructor after setValue would
         * throw a NullPointerException.
         */
        private final BitFieldMapper<CrcField> bits = createFieldSet();

        /**
         * Package-private, so instances come only from code in com.ralvivan, such as the BlockBase
         * factories. The constructor writes only to this instance's mapper and never to the static
         * fieldSet directly.
         */
        CrcRegister(int value) {
            bits.setValue(value);
        }

        public enum CrcField implements EnumRanges.RangeTable.RangeProvider {
            /**
             * The only field, covering bits 0 through 31, which is the whole word. A second field
             * would need a range that does not overlap this one.
             */
            F0_crc(new EnumRanges.RangeTable.RangeProvider.Range(0, 31)),
            ;

            private final EnumRanges.RangeTable.RangeProvider.Range range;

            CrcField(EnumRanges.RangeTable.RangeProvider.Range range) {
                this.range = range;
            }

            @Override
            public EnumRanges.RangeTable.RangeProvider.Range getRange() {
                return range;
            }
        }

        /**
         * Reads the F0_crc field. Because that field spans all 32 bits, a value with bit 31 set
         * comes back as a negative int.
         */
        public int getCrc() {
            return bits.getInt(CrcField.F0_crc);
        }

        @Override
        public int getValue() {
            // Whole register word as an int, including any bits not named by a field.
            return bits.asInt();
        }

        /**
         * Each instance gets its mapper from fieldSet.copy() rather than holding the static table
         * itself.
         */
        private static BitFieldMapper<CrcField> createFieldSet() {
            return fieldSet.copy();
        }

        @Override
        public RegisterBlock getBlock() {
            // Must name the same register that callers pass to createWithParams for this class, so
            // the value and its address stay paired.
            return RegisterBlock.Ox0011GeneralBlock_MAC_FW_CRC_Ro;
        }
    }

    /**
     * Decodes the word at address 257 (0x0101), the second entry of block 1 (257 / 256 = 1). Its
     * single field takes all 32 bits.
     */
    public final static class Arg1Register extends BlockBase {

        public enum Arg1Field implements RangeProvider {
            /**
             * Bits 0 through 31, so getArg1 reads the same word that getValue returns.
             */
            F0_arg1(new Range(0, 31))
            ;
            final private Range range;
            Arg1Field(Range range) {this.range = range;}
            @Override
            public Range getRange() {return range;}
        }

        /**
         * Built once from Arg1Field.values() and shared. Each instance copies it instead of
         * writing to it.
         */
        final private static BitFieldMapper<Arg1Field> layout = buildTable(Arg1Field.values());
        /**
         * The field initialiser runs before the constructor body, so register is a fresh copy by
         * the time setValue is called.
         */
        final private BitFieldMapper<Arg1Field> register = createLayout();

        Arg1Register(int v) {
            register.setValue(v);
        }

        public int getArg1() {
            return register.getInt(Arg1Field.F0_arg1);
        }

        @Override
        public int getValue(){
            return register.asInt();
        }

        static private BitFieldMapper<Arg1Field> createLayout() {
            return layout.copy();
        }

        /**
         * Must stay paired with Ox0101TestBlock_HST_ENGTEST_ARG1, whose class argument is
         * Arg1Register.class.
         */
        @Override
        public RegisterBlock getBlock() {
            return Ox0101TestBlock_HST_ENGTEST_ARG1;
        }
    }

    /**
     * An enumeration for the register block IDs.
     */
    public enum BlockId
    {
        /** The General block */
        GeneralBlock(0),
        /** The Test block */
        TestBlock(1),
        /** The Platform Control block */
        PlatformControlBlock(2),
        /** The Protocol Scheduler block */
        ProtocolSchedulerBlock(3),
        /** The MAC bypass block. */
        MACBypassBlock(4),
        /** The OEM config block. */
        OEMConfigBlock(5),
        /** The GPIO block. */
        GPIOBlock(6),
        /** The Antenna block. */
        AntennaBlock(7),
        /** The Tag Select block. */
        TagSelectBlock(8),
        /** The Inventory block. */
        InventoryBlock(9),
        /** The Tag Access block. */
        TagAccessBlock(10),
        /** The RFTC block. */
        RFTCBlock(11),
        /** The frequency block. */
        FrequencyBlock(12),
        /** The reserved customer block. */
        ReservedCustomerBlock(15),
        /** The host command block. */
        HostCommandBlock(240);

        /**
         * The numbers run 0 to 12 without gaps, skip 13 and 14, then jump to 15 and 240. Adding a
         * constant in the middle changes the ordinals that follow it but never their numbers.
         */
        private final int block;
        private BlockId(int block) {
            this.block = block;
        }

        /**
         * Gets the block number of this ID.
         *
         * @return the block number
         */
        public int getRange()
        {
            // Returns the block number, not ordinal(). The two differ from ReservedCustomerBlock
            // on: ReservedCustomerBlock has ordinal 13 but number 15, and HostCommandBlock has
            // ordinal 14 but number 240. Code that maps a number back to a BlockId has to compare
            // against getRange() and cannot index values().
            return block;
        }
    }


    /**
     * Wrapper for the OEM string type register. It has a single field covering bits 0 through 31.
     */
    public static final class OemStringTypeBlock extends BlockBase {
        private final static BitFieldMapper<OemStringTypeField> fields = EnumRanges.RangeTable.buildTable(OemStringTypeField.values());
        /**
         * Assigned before the constructor body, which is what lets the constructor call setValue
         * on it.
         */
        private final BitFieldMapper<OemStringTypeField> register = createLayout();

        OemStringTypeBlock(int value) {
            register.setValue(value);
        }

        public enum OemStringTypeField implements EnumRanges.RangeTable.RangeProvider {
            F0_type(new EnumRanges.RangeTable.RangeProvider.Range(0, 31)),
            ;

            private final EnumRanges.RangeTable.RangeProvider.Range range;

            OemStringTypeField(EnumRanges.RangeTable.RangeProvider.Range range) {
                this.range = range;
            }

            @Override
            public EnumRanges.RangeTable.RangeProvider.Range getRange() {
                return range;
            }
        }

        /**
         * Full-width read, so a type value with bit 31 set comes back negative.
         */
        public int getType() {
            return register.getInt(OemStringTypeField.F0_type);
        }

        @Override
        public int getValue() {
            return register.asInt();
        }

        private static BitFieldMapper<OemStringTypeField> createLayout() {
            return fields.copy();
        }

        @Override
        public RegisterBlock getBlock() {
            // Same constant that createOemStringType passes to createWithParams. If either one
            // changes, the other must change with it.
            return RegisterBlock.Ox0502OemConfigBlock_HST_OEM_STRING_TYPE;
        }
    }

    /**
     * Wrapper for the OEM string length register. It has a single field covering bits 0 through
     * 31.
     */
    public static final class OemStringLengthBlock extends BlockBase {
        private final static BitFieldMapper<LengthField> fields = EnumRanges.RangeTable.buildTable(LengthField.values());
        /**
         * Assigned before the constructor body, so setValue in the constructor has a target.
         */
        private final BitFieldMapper<LengthField> register = createLayout();

        OemStringLengthBlock(int value) {
            register.setValue(value);
        }

        public enum LengthField implements EnumRanges.RangeTable.RangeProvider {
            F0_length(new EnumRanges.RangeTable.RangeProvider.Range(0, 31)),
            ;

            private final EnumRanges.RangeTable.RangeProvider.Range range;

            LengthField(EnumRanges.RangeTable.RangeProvider.Range range) {
                this.range = range;
            }

            @Override
            public EnumRanges.RangeTable.RangeProvider.Range getRange() {
                return range;
            }
        }

        /**
         * Returned as a signed int over the whole word, so values of 0x80000000 and above are
         * negative.
         */
        public int getLength() {
            return register.getInt(LengthField.F0_length);
        }

        @Override
        public int getValue() {
            return register.asInt();
        }

        private static BitFieldMapper<LengthField> createLayout() {
            return fields.copy();
        }

        @Override
        public RegisterBlock getBlock() {
            // Kept equal to the constant passed in createOemStringLength.
            return RegisterBlock.Ox0503OemConfigBlock_HST_OEM_STRING_LENGTH;
        }
    }



    /**
     * Block Base
     */
    public static abstract class BlockBase {

        /**
         * Each factory passes three things: the wrapper class, the register constant that the same
         * class returns from getBlock, and its field values. The values go in an int array in F0,
         * F1, … order, so swapping two parameters of the same type puts each value into the
         * other's slot without any compile error.
         */
        public final static OemStringTypeBlock createOemStringType(int F0_type) {
            return createWithParams(OemStringTypeBlock.class, RegisterBlock.Ox0502OemConfigBlock_HST_OEM_STRING_TYPE, new int[]{F0_type});
        }

        public final static OemStringLengthBlock createOemStringLength(int F0_length) {
            return createWithParams(OemStringLengthBlock.class, RegisterBlock.Ox0503OemConfigBlock_HST_OEM_STRING_LENGTH, new int[]{F0_length});
        }

        public final static OemStringCharSelRegister createOemStringCharSel(int F0_bank) {
            return createWithParams(OemStringCharSelRegister.class, RegisterBlock.Ox0504OemConfigBlock_HST_OEM_STRING_CHAR_SEL_Selector, new int[]{F0_bank});
        }

        /**
         * The reserved value is forwarded exactly as given. Nothing here forces it to zero, so the
         * caller decides what goes into bits 16 to 31.
         */
        public final static OemStringCharRegister createOemStringChar(int F0_character, int F1_reserved_31_16) {
            return createWithParams(OemStringCharRegister.class, RegisterBlock.Ox0505OemConfigBlock_HST_OEM_STRING_CHAR_Banked, new int[]{F0_character, F1_reserved_31_16});
        }

        /**
         * The four GPIO factories share one parameter shape, but each targets a different register
         * constant: INMSK, OUTMSK, OUTVAL and CFG.
         */
        public final static GpioInmaskRegister createGpioInmask(int F0_gpio_config, int F1_reserved_31_4) {
            return createWithParams(GpioInmaskRegister.class, RegisterBlock.Ox0600GpioBlock_HST_GPIO_INMSK, new int[]{F0_gpio_config, F1_reserved_31_4});
        }

        public final static GpioOutmaskRegister createGpioOutmask(int F0_gpio_config, int F1_reserved_31_4) {
            return createWithParams(GpioOutmaskRegister.class, RegisterBlock.Ox0601GpioBlock_HST_GPIO_OUTMSK, new int[]{F0_gpio_config, F1_reserved_31_4});
        }

        public final static GpioOutvalRegister createGpioOutval(int F0_gpio_config, int F1_reserved_31_4) {
            return createWithParams(GpioOutvalRegister.class, RegisterBlock.Ox0602GpioBlock_HST_GPIO_OUTVAL, new int[]{F0_gpio_config, F1_reserved_31_4});
        }

        public final static GpioConfigRegister createGpioConfig(int F0_gpio_config, int F1_reserved_31_4) {
            return createWithParams(GpioConfigRegister.class, RegisterBlock.Ox0603GpioBlock_HST_GPIO_CFG, new int[]{F0_gpio_config, F1_reserved_31_4});
        }

        public final static AntennaCyclesRegister createAntennaCycles(int F0_cycles, int F1_reserved_31_16) {
            return createWithParams(AntennaCyclesRegister.class, RegisterBlock.Ox0700AntennaBlock_HST_ANT_CYCLES, new int[]{F0_cycles, F1_reserved_31_16});
        }

        public final static AntennaDescSelRegister createAntennaDescSel(int F0_bank) {
            return createWithParams(AntennaDescSelRegister.class, RegisterBlock.Ox0701AntennaBlock_HST_ANT_DESC_SEL_Selector, new int[]{F0_bank});
        }

        public final static AntennaDescCfgRegister createAntennaDescCfg(int F0_enable, int F1_reserved_31_1) {
            return createWithParams(AntennaDescCfgRegister.class, RegisterBlock.Ox0702AntennaBlock_HST_ANT_DESC_CFG_Banked, new int[]{F0_enable, F1_reserved_31_1});
        }

        /**
         * Four values in field order. Reserved values sit between the two ports, so the rx_port
         * value is the third argument, not the second.
         */
        public final static AntennaPortDefRegister createAntennaPortDef(int F0_tx_port, int F1_reserved_15_2, int F2_rx_port, int F3_reserved_31_18) {
            return createWithParams(AntennaPortDefRegister.class, RegisterBlock.Ox0704AntennaBlock_HST_ANT_DESC_PORTDEF_Banked, new int[]{F0_tx_port, F1_reserved_15_2, F2_rx_port, F3_reserved_31_18});
        }

        public final static AntennaDwellRegister createAntennaDwell(int F0_time_ms) {
            return createWithParams(AntennaDwellRegister.class, RegisterBlock.Ox0705AntennaBlock_HST_ANT_DESC_DWELL_Banked, new int[]{F0_time_ms});
        }

        public final static AntennaRfPowerBlock createAntennaRfPower(int F0_power) {
            return createWithParams(AntennaRfPowerBlock.class, RegisterBlock.Ox0706AntennaBlock_HST_ANT_DESC_RFPOWER_Banked, new int[]{F0_power});
        }

        public final static AntennaInvCountBlock createAntennaInvCount(int F0_count) {
            return createWithParams(AntennaInvCountBlock.class, RegisterBlock.Ox0707AntennaBlock_HST_ANT_DESC_INV_CNT_Banked, new int[]{F0_count});
        }

        /**
         * Like the other _Selector factories, this takes a bank number. The _Banked factories that
         * follow in the same block are separate calls with their own register constants.
         */
        public final static TagSelectSelectorBlock createTagMaskDescSel(int F0_bank, int F1_reserved_31_3) {
            return createWithParams(TagSelectSelectorBlock.class, RegisterBlock.Ox0800TagSelectBlock_HST_TAGMSK_DESC_SEL_Selector, new int[]{F0_bank, F1_reserved_31_3});
        }

        /**
         * Five values in F0 to F4 order. The caller supplies the reserved bits 8 to 31 like any
         * other field.
         */
        public final static TagSelectCfgBlock createTagMaskDescCfg(int F0_enable, int F1_sel_target, int F2_sel_action, int F3_trunk_en, int F4_reserved_31_8) {
            return createWithParams(TagSelectCfgBlock.class, RegisterBlock.Ox0801TagSelectBlock_HST_TAGMSK_DESC_CFG_Banked, new int[]{F0_enable, F1_sel_target, F2_sel_action, F3_trunk_en, F4_reserved_31_8});
        }

        public final static TagSelectBankBlock createTagMaskBank(int F0_mask_bank, int F1_reserved_31_2) {
            return createWithParams(TagSelectBankBlock.class, RegisterBlock.Ox0802TagSelectBlock_HST_TAGMSK_BANK_Banked, new int[]{F0_mask_bank, F1_reserved_31_2});
        }

        public final static TagSelectPtrBlock createTagMaskPtr(int F0_ptr) {
            return createWithParams(TagSelectPtrBlock.class, RegisterBlock.Ox0803TagSelectBlock_HST_TAGMSK_PTR_Banked, new int[]{F0_ptr});
        }

        public final static TagSelectLengthBlock createTagMaskLen(int F0_length, int F1_reserved_31_8) {
            return createWithParams(TagSelectLengthBlock.class, RegisterBlock.Ox0804TagSelectBlock_HST_TAGMSK_LEN_Banked, new int[]{F0_length, F1_reserved_31_8});
        }

        public final static TagSelectMask03Block createTagMask0To3(int F0_mask_data) {
            return createWithParams(TagSelectMask03Block.class, RegisterBlock.Ox0805TagSelectBlock_HST_TAGMSK_0_3_Banked, new int[]{F0_mask_data});
        }

        public final static TagSelectMask47Block createTagMask4To7(int F0_mask_data) {
            return createWithParams(TagSelectMask47Block.class, RegisterBlock.Ox0806TagSelectBlock_HST_TAGMSK_4_7_Banked, new int[]{F0_mask_data});
        }

        public final static TagSelectMask811Block createTagMask8To11(int F0_mask_data) {
            return createWithParams(TagSelectMask811Block.class, RegisterBlock.Ox0807TagSelectBlock_HST_TAGMSK_8_11_Banked, new int[]{F0_mask_data});
        }

        public final static TagSelectMask1215Block createTagMask12To15(int F0_mask_data) {
            return createWithParams(TagSelectMask1215Block.class, RegisterBlock.Ox0808TagSelectBlock_HST_TAGMSK_12_15_Banked, new int[]{F0_mask_data});
        }

        public final static TagSelectMask1619Block createTagMask16To19(int F0_mask_data) {
            return createWithParams(TagSelectMask1619Block.class, RegisterBlock.Ox0809TagSelectBlock_HST_TAGMSK_16_19_Banked, new int[]{F0_mask_data});
        }

        public final static TagSelectMask2023Block createTagMask20To23(int F0_mask_data) {
            return createWithParams(TagSelectMask2023Block.class, RegisterBlock.Ox080ATagSelectBlock_HST_TAGMSK_20_23_Banked, new int[]{F0_mask_data});
        }

        public final static TagSelectMask2427Block createTagMask24To27(int F0_mask_data) {
            return createWithParams(TagSelectMask2427Block.class, RegisterBlock.Ox080BTagSelectBlock_HST_TAGMSK_24_27_Banked, new int[]{F0_mask_data});
        }

        public final static TagSelectMask2831Block createTagMask28To31(int F0_mask_data) {
            return createWithParams(TagSelectMask2831Block.class, RegisterBlock.Ox080CTagSelectBlock_HST_TAGMSK_28_31_Banked, new int[]{F0_mask_data});
        }

        /**
         * The first argument is the reserved field for bits 0 to 3, not query_target. Every real
         * setting shifts one place to the right in the parameter list.
         */
        public final static InventoryQueryCfgBlock createQueryCfg(int F0_reserved_3_0, int F1_query_target, int F2_query_session, int F3_query_sel, int F4_reserved_31_9) {
            return createWithParams(InventoryQueryCfgBlock.class, RegisterBlock.Ox0900InventoryBlock_HST_QUERY_CFG, new int[]{F0_reserved_3_0, F1_query_target, F2_query_session, F3_query_sel, F4_reserved_31_9});
        }

        /**
         * The caller must pass disable_inv and reserved bits 16 to 31 as well. The array is built
         * from all five arguments whatever their values.
         */
        public final static InventoryConfigBlock createInvCfg(int F0_inv_algo, int F1_match_rep, int F2_auto_sel, int F3_disable_inv, int F4_reserved_31_16) {
            return createWithParams(InventoryConfigBlock.class, RegisterBlock.Ox0901InventoryBlock_HST_INV_CFG, new int[]{F0_inv_algo, F1_match_rep, F2_auto_sel, F3_disable_inv, F4_reserved_31_16});
        }

        public final static InventorySelectBlock createInvSel(int F0_bank) {
            return createWithParams(InventorySelectBlock.class, RegisterBlock.Ox0902InventoryBlock_HST_INV_SEL_Selector, new int[]{F0_bank});
        }

        /**
         * Start, max and min Q are passed as separate fields, and this factory does not check them
         * against one another.
         */
        public final static InventoryAlgParm0Block createInvAlgParm0(int F0_start_q, int F1_max_q, int F2_min_q, int F3_tmult, int F4_reserved_31_20) {
            return createWithParams(InventoryAlgParm0Block.class, RegisterBlock.Ox0903InventoryBlock_HST_INV_ALG_PARM_0_Banked, new int[]{F0_start_q, F1_max_q, F2_min_q, F3_tmult, F4_reserved_31_20});
        }

        public final static InventoryAlgParm1Block createInvAlgParm1(int F0_retry, int F1_reserved_31_8) {
            return createWithParams(InventoryAlgParm1Block.class, RegisterBlock.Ox0904InventoryBlock_HST_INV_ALG_PARM_1_Banked, new int[]{F0_retry, F1_reserved_31_8});
        }

        public final static InventoryAlgParm2Block createInvAlgParm2(int F0_ab_flip, int F1_run_till_zero, int F2_reserved_31_2) {
            return createWithParams(InventoryAlgParm2Block.class, RegisterBlock.Ox0905InventoryBlock_HST_INV_ALG_PARM_2_Banked, new int[]{F0_ab_flip, F1_run_till_zero, F2_reserved_31_2});
        }

        /**
         * The only value is the reserved field for bits 0 to 31, so the whole word comes from the
         * caller.
         */
        public final static InventoryAlgParm3Block createInvAlgParm3(int F0_reserved_31_0) {
            return createWithParams(InventoryAlgParm3Block.class, RegisterBlock.Ox0906InventoryBlock_HST_INV_ALG_PARM_3_Banked, new int[]{F0_reserved_31_0});
        }

        /**
         * The third value is a reserved field, and it is passed through like the others.
         */
        public final static RssiFilteringConfigBlock createRssiFilterConfig(int F0_type, int F1_option, int F2_reserved) {
            return createWithParams(RssiFilteringConfigBlock.class, RegisterBlock.Ox0907InventoryBlock_HST_INV_RSSI_FILTERING_CONFIG, new int[]{F0_type, F1_option, F2_reserved});
        }

        public final static RssiFilteringThresholdBlock createRssiFilterThreshold(int F0_threshold_1, int F1_threshold_2) {
            return createWithParams(RssiFilteringThresholdBlock.class, RegisterBlock.Ox0908InventoryBlock_HST_INV_RSSI_FILTERING_THRESHOLD, new int[]{F0_threshold_1, F1_threshold_2});
        }

        public final static RssiFilteringCountBlock createRssiFilterCount(int F0_count) {
            return createWithParams(RssiFilteringCountBlock.class, RegisterBlock.Ox0909InventoryBlock_HST_INV_RSSI_FILTERING_COUNT, new int[]{F0_count});
        }

        /**
         * Five values in field order. match_length and match_offset are forwarded unchecked.
         */
        public final static EpcMatchConfigBlock createEpcMatchCfg(int F0_match_enabled, int F1_match_type, int F2_match_length, int F3_match_offset, int F4_reserved_31_20) {
            return createWithParams(EpcMatchConfigBlock.class, RegisterBlock.Ox0911InventoryBlock_HST_INV_EPC_MATCH_CFG, new int[]{F0_match_enabled, F1_match_type, F2_match_length, F3_match_offset, F4_reserved_31_20});
        }

        /**
         * Each EPC data factory takes one 32-bit value and differs only in its register constant,
         * from Ox0912 through Ox0921.
         */
        public final static InventoryEpcData0Block createEpcData0To3(int F0_data) {
            return createWithParams(InventoryEpcData0Block.class, RegisterBlock.Ox0912InventoryBlock_HST_INV_EPCDAT_0_3, new int[]{F0_data});
        }

        public final static InventoryEpcData1Block createEpcData4To7(int F0_data) {
            return createWithParams(InventoryEpcData1Block.class, RegisterBlock.Ox0913InventoryBlock_HST_INV_EPCDAT_4_7, new int[]{F0_data});
        }

        public final static InventoryEpcData2Block createEpcData8To11(int F0_data) {
            return createWithParams(InventoryEpcData2Block.class, RegisterBlock.Ox0914InventoryBlock_HST_INV_EPCDAT_8_11, new int[]{F0_data});
        }

        public final static InventoryEpcData3Block createEpcData12To15(int F0_data) {
            return createWithParams(InventoryEpcData3Block.class, RegisterBlock.Ox0915InventoryBlock_HST_INV_EPCDAT_12_15, new int[]{F0_data});
        }

        public final static InventoryEpcData4Block createEpcData16To19(int F0_data) {
            return createWithParams(InventoryEpcData4Block.class, RegisterBlock.Ox0916InventoryBlock_HST_INV_EPCDAT_16_19, new int[]{F0_data});
        }

        public final static InventoryEpcData20To23Block createEpcData20To23(int F0_data) {
            return createWithParams(InventoryEpcData20To23Block.class, RegisterBlock.Ox0917InventoryBlock_HST_INV_EPCDAT_20_23, new int[]{F0_data});
        }

        public final static InventoryEpcData24To27Block createEpcData24To27(int F0_data) {
            return createWithParams(InventoryEpcData24To27Block.class, RegisterBlock.Ox0918InventoryBlock_HST_INV_EPCDAT_24_27, new int[]{F0_data});
        }

        public final static InventoryEpcData28To31Block createEpcData28To31(int F0_data) {
            return createWithParams(InventoryEpcData28To31Block.class, RegisterBlock.Ox0919InventoryBlock_HST_INV_EPCDAT_28_31, new int[]{F0_data});
        }

        public final static InventoryEpcData32To35Block createEpcData32To35(int F0_data) {
            return createWithParams(InventoryEpcData32To35Block.class, RegisterBlock.Ox091AInventoryBlock_HST_INV_EPCDAT_32_35, new int[]{F0_data});
        }

        public final static InventoryEpcData36To39Block createEpcData36To39(int F0_data) {
            return createWithParams(InventoryEpcData36To39Block.class, RegisterBlock.Ox091BInventoryBlock_HST_INV_EPCDAT_36_39, new int[]{F0_data});
        }

        public final static InventoryEpcData40To43Block createEpcData40To43(int F0_data) {
            return createWithParams(InventoryEpcData40To43Block.class, RegisterBlock.Ox091CInventoryBlock_HST_INV_EPCDAT_40_43, new int[]{F0_data});
        }

        public final static InventoryEpcData44To47Block createEpcData44To47(int F0_data) {
            return createWithParams(InventoryEpcData44To47Block.class, RegisterBlock.Ox091DInventoryBlock_HST_INV_EPCDAT_44_47, new int[]{F0_data});
        }

        public final static InventoryEpcData48To51Block createEpcData48To51(int F0_data) {
            return createWithParams(InventoryEpcData48To51Block.class, RegisterBlock.Ox091EInventoryBlock_HST_INV_EPCDAT_48_51, new int[]{F0_data});
        }

        public final static InventoryEpcData52To55Block createEpcData52To55(int F0_data) {
            return createWithParams(InventoryEpcData52To55Block.class, RegisterBlock.Ox091FInventoryBlock_HST_INV_EPCDAT_52_55, new int[]{F0_data});
        }

        public final static InventoryEpcData56To59Block createEpcData56To59(int F0_data) {
            return createWithParams(InventoryEpcData56To59Block.class, RegisterBlock.Ox0920InventoryBlock_HST_INV_EPCDAT_56_59, new int[]{F0_data});
        }

        public final static InventoryEpcData60To63Block createEpcData60To63(int F0_data) {
            return createWithParams(InventoryEpcData60To63Block.class, RegisterBlock.Ox0921InventoryBlock_HST_INV_EPCDAT_60_63, new int[]{F0_data});
        }

        /**
         * As in createQueryCfg, a reserved field comes first. retry is the second argument.
         */
        public final static TagAccessDescCfgBlock createTagAccessDescCfg(int F0_reserved_0_0, int F1_retry, int F2_reserved_31_4) {
            return createWithParams(TagAccessDescCfgBlock.class, RegisterBlock.Ox0A01TagAccessBlock_HST_TAGACC_DESC_CFG, new int[]{F0_reserved_0_0, F1_retry, F2_reserved_31_4});
        }

        public final static TagAccessBankBlock createTagAccessBank(int F0_acc_bank, int F1_reserved_31_2) {
            return createWithParams(TagAccessBankBlock.class, RegisterBlock.Ox0A02TagAccessBlock_HST_TAGACC_BANK, new int[]{F0_acc_bank, F1_reserved_31_2});
        }

        public final static TagAccessPtrBlock createTagAccessPtr(int F0_ptr) {
            return createWithParams(TagAccessPtrBlock.class, RegisterBlock.Ox0A03TagAccessBlock_HST_TAGACC_PTR, new int[]{F0_ptr});
        }

        public final static TagAccessCountBlock createTagAccessCnt(int F0_length, int F1_reserved_31_8) {
            return createWithParams(TagAccessCountBlock.class, RegisterBlock.Ox0A04TagAccessBlock_HST_TAGACC_CNT, new int[]{F0_length, F1_reserved_31_8});
        }

        /**
         * Three values: action, then mask, then reserved bits 20 to 31.
         */
        public final static TagAccessLockCfgBlock createTagAccessLockCfg(int F0_action, int F1_mask, int F2_reserved_31_20) {
            return createWithParams(TagAccessLockCfgBlock.class, RegisterBlock.Ox0A05TagAccessBlock_HST_TAGACC_LOCKCFG, new int[]{F0_action, F1_mask, F2_reserved_31_20});
        }

        /**
         * The two words are separate array entries, word 0 first. Swapping the arguments swaps
         * them in the register.
         */
        public final static TagAccessAccPwdBlock createTagAccessAccPwd(int F0_access_word_0, int F1_access_word_1) {
            return createWithParams(TagAccessAccPwdBlock.class, RegisterBlock.Ox0A06TagAccessBlock_HST_TAGACC_ACCPWD, new int[]{F0_access_word_0, F1_access_word_1});
        }

        /**
         * Same two-word order as the access password: word 0 first, then word 1.
         */
        public final static TagAccessKillPwdBlock createTagAccessKillPwd(int F0_kill_word_0, int F1_kill_word_1) {
            return createWithParams(TagAccessKillPwdBlock.class, RegisterBlock.Ox0A07TagAccessBlock_HST_TAGACC_KILLPWD, new int[]{F0_kill_word_0, F1_kill_word_1});
        }

        /**
         * Bank selector for the TAGWRDAT registers, which are created by the factories below.
         */
        public final static TagWriteSelBlock createTagWriteDataSel(int F0_bank, int F1_reserved_31_3) {
            return createWithParams(TagWriteSelBlock.class, RegisterBlock.Ox0A08TagAccessBlock_HST_TAGWRDAT_SEL_Selector, new int[]{F0_bank, F1_reserved_31_3});
        }

        /**
         * Every TAGWRDAT factory takes word_0 then word_1. They differ only in wrapper class and
         * register constant, from Ox0A09 through Ox0A18.
         */
        public final static TagWriteData0Block createTagWriteData0(int F0_word_0, int F1_word_1) {
            return createWithParams(TagWriteData0Block.class, RegisterBlock.Ox0A09TagAccessBlock_HST_TAGWRDAT_0_Banked, new int[]{F0_word_0, F1_word_1});
        }

        public final static TagWriteData1Block createTagWriteData1(int F0_word_0, int F1_word_1) {
            return createWithParams(TagWriteData1Block.class, RegisterBlock.Ox0A0ATagAccessBlock_HST_TAGWRDAT_1_Banked, new int[]{F0_word_0, F1_word_1});
        }

        public final static TagWriteData2Block createTagWriteData2(int F0_word_0, int F1_word_1) {
            return createWithParams(TagWriteData2Block.class, RegisterBlock.Ox0A0BTagAccessBlock_HST_TAGWRDAT_2_Banked, new int[]{F0_word_0, F1_word_1});
        }

        public final static TagWriteData3Block createTagWriteData3(int F0_word_0, int F1_word_1) {
            return createWithParams(TagWriteData3Block.class, RegisterBlock.Ox0A0CTagAccessBlock_HST_TAGWRDAT_3_Banked, new int[]{F0_word_0, F1_word_1});
        }

        public final static TagWriteData4Block createTagWriteData4(int F0_word_0, int F1_word_1) {
            return createWithParams(TagWriteData4Block.class, RegisterBlock.Ox0A0DTagAccessBlock_HST_TAGWRDAT_4_Banked, new int[]{F0_word_0, F1_word_1});
        }

        public final static TagWriteData5Block createTagWriteData5(int F0_word_0, int F1_word_1) {
            return createWithParams(TagWriteData5Block.class, RegisterBlock.Ox0A0ETagAccessBlock_HST_TAGWRDAT_5_Banked, new int[]{F0_word_0, F1_word_1});
        }

        public final static TagWriteData6Block createTagWriteData6(int F0_word_0, int F1_word_1) {
            return createWithParams(TagWriteData6Block.class, RegisterBlock.Ox0A0FTagAccessBlock_HST_TAGWRDAT_6_Banked, new int[]{F0_word_0, F1_word_1});
        }

        public final static TagAccessBank7Block createTagWriteData7(int F0_word_0, int F1_word_1) {
            return createWithParams(TagAccessBank7Block.class, RegisterBlock.Ox0A10TagAccessBlock_HST_TAGWRDAT_7_Banked, new int[]{F0_word_0, F1_word_1});
        }

        public final static TagAccessBank8Block createTagWriteData8(int F0_word_0, int F1_word_1) {
            return createWithParams(TagAccessBank8Block.class, RegisterBlock.Ox0A11TagAccessBlock_HST_TAGWRDAT_8_Banked, new int[]{F0_word_0, F1_word_1});
        }

        public final static TagAccessBank9Block createTagWriteData9(int F0_word_0, int F1_word_1) {
            return createWithParams(TagAccessBank9Block.class, RegisterBlock.Ox0A12TagAccessBlock_HST_TAGWRDAT_9_Banked, new int[]{F0_word_0, F1_word_1});
        }

        public final static TagAccessBank10Block createTagWriteData10(int F0_word_0, int F1_word_1) {
            return createWithParams(TagAccessBank10Block.class, RegisterBlock.Ox0A13TagAccessBlock_HST_TAGWRDAT_10_Banked, new int[]{F0_word_0, F1_word_1});
        }

        public final static TagAccessBank11Block createTagWriteData11(int F0_word_0, int F1_word_1) {
            return createWithParams(TagAccessBank11Block.class, RegisterBlock.Ox0A14TagAccessBlock_HST_TAGWRDAT_11_Banked, new int[]{F0_word_0, F1_word_1});
        }

        public final static TagAccessBank12Block createTagWriteData12(int F0_word_0, int F1_word_1) {
            return createWithParams(TagAccessBank12Block.class, RegisterBlock.Ox0A15TagAccessBlock_HST_TAGWRDAT_12_Banked, new int[]{F0_word_0, F1_word_1});
        }

        public final static TagAccessBank13Block createTagWriteData13(int F0_word_0, int F1_word_1) {
            return createWithParams(TagAccessBank13Block.class, RegisterBlock.Ox0A16TagAccessBlock_HST_TAGWRDAT_13_Banked, new int[]{F0_word_0, F1_word_1});
        }

        public final static TagAccessBank14Block createTagWriteData14(int F0_word_0, int F1_word_1) {
            return createWithParams(TagAccessBank14Block.class, RegisterBlock.Ox0A17TagAccessBlock_HST_TAGWRDAT_14_Banked, new int[]{F0_word_0, F1_word_1});
        }

        public final static TagAccessBank15Block createTagWriteData15(int F0_word_0, int F1_word_1) {
            return createWithParams(TagAccessBank15Block.class, RegisterBlock.Ox0A18TagAccessBlock_HST_TAGWRDAT_15_Banked, new int[]{F0_word_0, F1_word_1});
        }


        // Factory methods that build a register value of the given type from its field values.

        public static final TagQtBlock newTagQtData(
               int F0_opt_access_cmd,
               int F1_qt_read_write,
               int F2_qt_persistence,
               int F3_qt_mem_map,
               int F4_qt_short_range,
               int F5_reserved_14_8,
               int F6_qt_raw_enable,
               int F7_qt_raw_ctrl) {
            // An int[] carries no field names, so createWithParams can only match values to fields by
            // position. Keep the array in F0..F7 order. F5_reserved_14_8 is a parameter like the rest,
            // so the caller decides what goes into the reserved bits. The class token and the
            // RegisterBlock constant must name the same register.
            return createWithParams(TagQtBlock.class,
                    RegisterBlock.Ox0A19TagAccessBlock_HST_TAGQTDAT,
                    new int[]{
                            F0_opt_access_cmd,
                            F1_qt_read_write,
                            F2_qt_persistence,
                            F3_qt_mem_map,
                            F4_qt_short_range,
                            F5_reserved_14_8,
                            F6_qt_raw_enable,
                            F7_qt_raw_ctrl
                    });
        }

        /**
         * Putting final on a static method stops a subclass from declaring a static method with the
         * same signature that would hide this one. Every factory here is declared this way.
         */
        public static final RftcPropGainBlock newProportionalGain(
               int F0_propotional_gain,
               int F1_sign,
               int F2_reserved_31_17) {
            // F1_sign is the second array element, so it lands in the second field of the target
            // layout. Swapping it with F0_propotional_gain would swap the two fields.
            return createWithParams(RftcPropGainBlock.class,
                    RegisterBlock.Ox0B01RftcBlock_HST_RFTC_PAPWRCTL_PGAIN,
                    new int[]{
                            F0_propotional_gain,
                            F1_sign,
                            F2_reserved_31_17
                    });
        }

        public static final RftcIntegralGainBlock newIntegralGain(
               int F0_integral_gain,
               int F1_sign,
               int F2_reserved_31_17) {
            return createWithParams(RftcIntegralGainBlock.class,
                    RegisterBlock.Ox0B02RftcBlock_HST_RFTC_PAPWRCTL_IGAIN,
                    new int[]{
                            F0_integral_gain,
                            F1_sign,
                            F2_reserved_31_17
                    });
        }

        public static final RevPowerThresholdRegister newRevPowerThreshold(
               int F0_power_threshold) {
            return createWithParams(RevPowerThresholdRegister.class,
                    RegisterBlock.Ox0B05RftcBlock_HST_RFTC_REVPWRTHRSH,
                    new int[]{
                            F0_power_threshold
                    });
        }

        public static final AmbientTempThresholdRegister newAmbientTempThreshold(
               int F0_threshold) {
            return createWithParams(AmbientTempThresholdRegister.class,
                    RegisterBlock.Ox0B07RftcBlock_HST_RFTC_AMBIENTTEMPTHRSH,
                    new int[]{
                            F0_threshold
                    });
        }

        public static final XcvrTempThresholdRegister newXcvrTempThreshold(
               int F0_threshold) {
            return createWithParams(XcvrTempThresholdRegister.class,
                    RegisterBlock.Ox0B09RftcBlock_HST_RFTC_XCVRTEMPTHRESH,
                    new int[]{
                            F0_threshold
                    });
        }

        public static final PaTempThreshold newPaTempThreshold(
               int F0_threshold) {
            // This constant must match PaTempThreshold.getBlock(), or the built instance reports a
            // different register than the one it was created for.
            return createWithParams(PaTempThreshold.class,
                    RegisterBlock.Ox0B0BRftcBlock_HST_RFTC_PATEMPTHRSH,
                    new int[]{
                            F0_threshold
                    });
        }

        public static final PaAiwDelayRegister newPaPwrCtlAiwDelay(
               int F0_aiw_delay) {
            return createWithParams(PaAiwDelayRegister.class,
                    RegisterBlock.Ox0B0DRftcBlock_HST_RFTC_PAPWRCTL_AIWDELAY,
                    new int[]{
                            F0_aiw_delay
                    });
        }

        public static final PaPowerCtrlStat0Register newPaPwrCtlStat0(
               int F0_ramp_step_count,
               int F1_time_to_90) {
            return createWithParams(PaPowerCtrlStat0Register.class,
                    RegisterBlock.Ox0B0ERftcBlock_MAC_RFTC_PAPWRCTL_STAT0,
                    new int[]{
                            F0_ramp_step_count,
                            F1_time_to_90
                    });
        }

        public static final PaPowerCtrlStat1Register newPaPwrCtlStat1(
               int F0_achieved_90,
               int F1_time_to_settle) {
            return createWithParams(PaPowerCtrlStat1Register.class,
                    RegisterBlock.Ox0B0FRftcBlock_MAC_RFTC_PAPWRCTL_STAT1,
                    new int[]{
                            F0_achieved_90,
                            F1_time_to_settle
                    });
        }

        public static final PaPowerCtrlStat2Register newPaPwrCtlStat2(
               int F0_percent_overshoot,
               int F1_time_max_overshoot) {
            return createWithParams(PaPowerCtrlStat2Register.class,
                    RegisterBlock.Ox0B10RftcBlock_MAC_RFTC_PAPWRCTL_STAT2,
                    new int[]{
                            F0_percent_overshoot,
                            F1_time_max_overshoot
                    });
        }

        public static final PaPowerCtrlStat3Register newPaPwrCtlStat3(
               int F0_percent_undershoot,
               int F1_time_max_undershoot) {
            return createWithParams(PaPowerCtrlStat3Register.class,
                    RegisterBlock.Ox0B11RftcBlock_MAC_RFTC_PAPWRCTL_STAT3,
                    new int[]{
                            F0_percent_undershoot,
                            F1_time_max_undershoot
                    });
        }

        public static final AntSensThresholdRegister newAntSensorResThreshold(
               int F0_threshold) {
            return createWithParams(AntSensThresholdRegister.class,
                    RegisterBlock.Ox0B12RftcBlock_HST_RFTC_ANTSENSRESTHRSH,
                    new int[]{
                            F0_threshold
                    });
        }

        public static final IflnaAgcRangeRegister newIflnaAgcRange(
               int F0_iflna_min_gain,
               int F1_iflna_max_gain,
               int F2_reserved_31_8) {
            return createWithParams(IflnaAgcRangeRegister.class,
                    RegisterBlock.Ox0B13RftcBlock_HST_RFTC_IFLNAAGCRANGE,
                    new int[]{
                            F0_iflna_min_gain,
                            F1_iflna_max_gain,
                            F2_reserved_31_8
                    });
        }

        public static final LastAnaRxGainNormRegister newLastAnaRxGainNorm(
               int F0_ifagc_gain,
               int F1_iflna_gain,
               int F2_rflna_gain,
               int F3_rflna_high_comp,
               int F4_reserved_31_9) {
            return createWithParams(LastAnaRxGainNormRegister.class,
                    RegisterBlock.Ox0B14RftcBlock_MAC_RFTC_LAST_ANARXGAINNORM,
                    new int[]{
                            F0_ifagc_gain,
                            F1_iflna_gain,
                            F2_rflna_gain,
                            F3_rflna_high_comp,
                            F4_reserved_31_9
                    });
        }

        public static final OpenLoopPowerCtrlBlock newOpenLoopPwrCtrl(
               int F0_power_scalar_gain,
               int F1_pa_ssb,
               int F2_txmix_pwr,
               int F3_pa_pwr,
               int F4_pa_mid_match,
               int F5_ext_pa_enable) {
            return createWithParams(OpenLoopPowerCtrlBlock.class,
                    RegisterBlock.Ox0B15RftcBlock_HST_RFTC_OPENLOOPPWRCTRL,
                    new int[]{
                            F0_power_scalar_gain,
                            F1_pa_ssb,
                            F2_txmix_pwr,
                            F3_pa_pwr,
                            F4_pa_mid_match,
                            F5_ext_pa_enable
                    });
        }

        public static final SjcConfigBlock newSjcConfig(
               int F0_sjc_enable,
               int F1_reserved_3_1,
               int F2_fullscan_scan_size,
               int F3_fullscan_step_size,
               int F4_matric_scan_cnt,
               int F5_enable_rssi_reporting,
               int F6_reserved_31_17) {
            // Here the values go as separate arguments instead of a new int[]. For a varargs int...
            // parameter, Java packs them into an array in the listed order, so F0..F6 positional order
            // still applies.
            return createWithParams(SjcConfigBlock.class,
                    RegisterBlock.Ox0B16RftcBlock_HST_RFTC_SJC_CFG,
                    F0_sjc_enable,
                    F1_reserved_3_1,
                    F2_fullscan_scan_size,
                    F3_fullscan_step_size,
                    F4_matric_scan_cnt,
                    F5_enable_rssi_reporting,
                    F6_reserved_31_17);
        }

        public static final DcOffsetCoeffBlock newDcOffsetCoeff(
               int F0_dc_offset_coeff,
               int F1_enable,
               int F2_reserved_31_17) {
            return createWithParams(DcOffsetCoeffBlock.class,
                    RegisterBlock.Ox0B1ARftcBlock_HST_RFTC_DC_OFFSET_COEFF,
                    new int[]{
                            F0_dc_offset_coeff,
                            F1_enable,
                            F2_reserved_31_17
                    });
        }

        public static final PaBiasDacBlock newCalPaBiasDac(
               int F0_pa_bias_dac,
               int F1_reserved_31_16) {
            return createWithParams(PaBiasDacBlock.class,
                    RegisterBlock.Ox0B1BRftcBlock_HST_RFTC_CAL_PA_BIAS_DAC,
                    new int[]{
                            F0_pa_bias_dac,
                            F1_reserved_31_16
                    });
        }

        public static final GrossGainSelectBlock newCalGrossGainSel(
               int F0_bank) {
            // This selector takes a single bank value. Its constant carries the _Selector suffix, like
            // the other F0_bank factories below.
            return createWithParams(GrossGainSelectBlock.class,
                    RegisterBlock.Ox0B1DRftcBlock_HST_RFTC_CAL_GROSSGAIN_SEL_Selector,
                    new int[]{
                            F0_bank
                    });
        }

        public static final CalRfFwdPwrA2 newCalRfFwdPwrA2(
               int F0_a2) {
            // This constant must match CalRfFwdPwrA2.getBlock().
            return createWithParams(CalRfFwdPwrA2.class,
                    RegisterBlock.Ox0B29RftcBlock_HST_RFTC_CAL_RFFWDPWR_A2,
                    new int[]{
                            F0_a2
                    });
        }

        public static final RftcCalRffwdpwrA1Register newCalRfFwdPwrA1(
               int F0_a1) {
            return createWithParams(RftcCalRffwdpwrA1Register.class,
                    RegisterBlock.Ox0B2ARftcBlock_HST_RFTC_CAL_RFFWDPWR_A1,
                    new int[]{
                            F0_a1
                    });
        }

        public static final RftcCalRffwdpwrA0Register newCalRfFwdPwrA0(
               int F0_a0) {
            return createWithParams(RftcCalRffwdpwrA0Register.class,
                    RegisterBlock.Ox0B2BRftcBlock_HST_RFTC_CAL_RFFWDPWR_A0,
                    new int[]{
                            F0_a0
                    });
        }

        public static final FwdPwrThresholdRegister newFwdPwrThreshold(
               int F0_power_threshold) {
            return createWithParams(FwdPwrThresholdRegister.class,
                    RegisterBlock.Ox0B2CRftcBlock_HST_RFTC_FWDPWRTHRSH,
                    new int[]{
                            F0_power_threshold
                    });
        }

        public static final ClkDblrCfgRegister newClkDblrCfg(
               int F0_table_entries_in_use,
               int F1_loop_cnt,
               int F2_reserved_31_16) {
            return createWithParams(ClkDblrCfgRegister.class,
                    RegisterBlock.Ox0B30RftcBlock_HST_RFTC_CLKDBLR_CFG,
                    new int[]{
                            F0_table_entries_in_use,
                            F1_loop_cnt,
                            F2_reserved_31_16
                    });
        }

        public static final ClkDblrSelRegister newClkDblrSel(
               int F0_bank,
               int F1_reserved_31_16) {
            return createWithParams(ClkDblrSelRegister.class,
                    RegisterBlock.Ox0B31RftcBlock_HST_RFTC_CLKDBLR_SEL_Selector,
                    new int[]{
                            F0_bank,
                            F1_reserved_31_16
                    });
        }

        public static final ClkDblrLutEntryRegister newClkDblrLutEntry(
               int F0_override,
               int F1_reference,
               int F2_max_minus_min,
               int F3_reserved_31_24) {
            // There are four positional values for this _Banked register. F3_reserved_31_24 is passed
            // explicitly, so passing 0 there is the caller's choice, not a default.
            return createWithParams(ClkDblrLutEntryRegister.class,
                    RegisterBlock.Ox0B32RftcBlock_HST_RFTC_CLKDBLR_LUTENTRY_Banked,
                    new int[]{
                            F0_override,
                            F1_reference,
                            F2_max_minus_min,
                            F3_reserved_31_24
                    });
        }

        public static final FrqHopModeRegister newFrqHopMode(
               int F0_reserved_31_0) {
            return createWithParams(FrqHopModeRegister.class,
                    RegisterBlock.Ox0B40RftcBlock_HST_RFTC_FRQHOPMODE,
                    new int[]{
                            F0_reserved_31_0
                    });
        }

        public static final FrqHopEntryCountRegister newFrqHopEntryCnt(
               int F0_reserved_31_0) {
            return createWithParams(FrqHopEntryCountRegister.class,
                    RegisterBlock.Ox0B41RftcBlock_HST_RFTC_FRQHOPENTRYCNT,
                    new int[]{
                            F0_reserved_31_0
                    });
        }

        public static final FrqHopTableIndexRegister newFrqHopTableIndex(
               int F0_reserved_31_0) {
            return createWithParams(FrqHopTableIndexRegister.class,
                    RegisterBlock.Ox0B42RftcBlock_HST_RFTC_FRQHOPTABLEINDEX,
                    new int[]{
                            F0_reserved_31_0
                    });
        }

        public static final MacRftcHopCountRegister newHopCnt(
               int F0_reserved_31_0) {
            return createWithParams(MacRftcHopCountRegister.class,
                    RegisterBlock.Ox0B43RftcBlock_MAC_RFTC_HOPCNT,
                    new int[]{
                            F0_reserved_31_0
                    });
        }

        public static final MinHopDurRegister newMinHopDur(
               int F0_reserved_31_0) {
            return createWithParams(MinHopDurRegister.class,
                    RegisterBlock.Ox0B44RftcBlock_HST_RFTC_MINHOPDUR,
                    new int[]{
                            F0_reserved_31_0
                    });
        }

        public static final MaxHopDurRegister newMaxHopDur(
               int F0_reserved_31_0) {
            return createWithParams(MaxHopDurRegister.class,
                    RegisterBlock.Ox0B45RftcBlock_HST_RFTC_MAXHOPDUR,
                    new int[]{
                            F0_reserved_31_0
                    });
        }

        public static final FrqHopRandSeedRegister newFrqHopRandSeed(
               int F0_reserved_31_0) {
            return createWithParams(FrqHopRandSeedRegister.class,
                    RegisterBlock.Ox0B46RftcBlock_HST_RFTC_FRQHOPRANDSEED,
                    new int[]{
                            F0_reserved_31_0
                    });
        }

        public static final MacFrqHopShiftRegValRegister newFrqHopShftRegVal(
               int F0_reserved_31_0) {
            return createWithParams(MacFrqHopShiftRegValRegister.class,
                    RegisterBlock.Ox0B47RftcBlock_MAC_RFTC_FRQHOPSHFTREGVAL,
                    new int[]{
                            F0_reserved_31_0
                    });
        }

        public static final MacFrqHopRandNumCntRegister newFrqHopRandNumCnt(
               int F0_reserved_31_0) {
            return createWithParams(MacFrqHopRandNumCntRegister.class,
                    RegisterBlock.Ox0B48RftcBlock_MAC_RFTC_FRQHOPRANDNUMCNT,
                    new int[]{
                            F0_reserved_31_0
                    });
        }

        public static final FrqChIndexRegister newFrqChIndex(
               int F0_reserved_31_0) {
            return createWithParams(FrqChIndexRegister.class,
                    RegisterBlock.Ox0B49RftcBlock_HST_RFTC_FRQCHINDEX,
                    new int[]{
                            F0_reserved_31_0
                    });
        }

        public static final PllLockTimeoutRegister newPllLockTimeout(
               int F0_timeout) {
            return createWithParams(PllLockTimeoutRegister.class,
                    RegisterBlock.Ox0B4ARftcBlock_HST_RFTC_PLLLOCKTIMEOUT,
                    new int[]{
                            F0_timeout
                    });
        }

        public static final BerReadDelayRegister newBerReadDelay(
               int F0_delay) {
            return createWithParams(BerReadDelayRegister.class,
                    RegisterBlock.Ox0B4ERftcBlock_HST_RFTC_BERREADDELAY,
                    new int[]{
                            F0_delay
                    });
        }

        public static final FwdRfPowerAdcRegister newFwdRfPwrRawAdc(
               int F0_adc_val) {
            return createWithParams(FwdRfPowerAdcRegister.class,
                    RegisterBlock.Ox0B50RftcBlock_MAC_RFTC_FWDRFPWRRAWADC,
                    new int[]{
                            F0_adc_val
                    });
        }

        public static final RevRfPowerAdcRegister newRevRfPwrRawAdc(
               int F0_adc_val) {
            return createWithParams(RevRfPowerAdcRegister.class,
                    RegisterBlock.Ox0B51RftcBlock_MAC_RFTC_REVRFPWRRAWADC,
                    new int[]{
                            F0_adc_val
                    });
        }

        public static final AntSenseAdcRegister newAntSenseRawAdc(
               int F0_adc_val) {
            return createWithParams(AntSenseAdcRegister.class,
                    RegisterBlock.Ox0B52RftcBlock_MAC_RFTC_ANTSENSERAWADC,
                    new int[]{
                            F0_adc_val
                    });
        }

        public static final AmbTempAdcRegister newAmbTempRawAdc(
               int F0_adc_val) {
            return createWithParams(AmbTempAdcRegister.class,
                    RegisterBlock.Ox0B53RftcBlock_MAC_RFTC_AMBTEMPRAWADC,
                    new int[]{
                            F0_adc_val
                    });
        }

        public static final PaTempAdcRegister newPaTempRawAdc(
               int F0_adc_val) {
            return createWithParams(PaTempAdcRegister.class,
                    RegisterBlock.Ox0B54RftcBlock_MAC_RFTC_PATEMPRAWADC,
                    new int[]{
                            F0_adc_val
                    });
        }

        public static final XcvrTempAdcRegister newXcvrTempRawAdc(
               int F0_adc_val) {
            return createWithParams(XcvrTempAdcRegister.class,
                    RegisterBlock.Ox0B55RftcBlock_MAC_RFTC_XCVRTEMPRAWADC,
                    new int[]{
                            F0_adc_val
                    });
        }

        public static final PaCurrentAdcRegister newPaCurrentAdc(
               int F0_adc_val) {
            return createWithParams(PaCurrentAdcRegister.class,
                    RegisterBlock.Ox0B57RftcBlock_MAC_RFTC_PACURRENTADC,
                    new int[]{
                            F0_adc_val
                    });
        }

        public static final CurrentProfileRegister newCurrentProfile(
               int F0_profile,
               int F1_reserved_31_8) {
            return createWithParams(CurrentProfileRegister.class,
                    RegisterBlock.Ox0B60RftcBlock_HST_RFTC_CURRENT_PROFILE,
                    new int[]{
                            F0_profile,
                            F1_reserved_31_8
                    });
        }

        public static final ProfSelectRegister newProfSel(
               int F0_bank,
               int F1_reserved_31_8) {
            return createWithParams(ProfSelectRegister.class,
                    RegisterBlock.Ox0B61RftcBlock_HST_RFTC_PROF_SEL_Selector,
                    new int[]{
                            F0_bank,
                            F1_reserved_31_8
                    });
        }

        public static final ProfCfgRegister newProfCfg(
               int F0_status,
               int F1_drm,
               int F2_modified,
               int F3_reserved_31_3) {
            // There are four positional values, ending with the reserved field F3_reserved_31_3. The
            // order must follow the ProfCfgRegister field declaration.
            return createWithParams(ProfCfgRegister.class,
                    RegisterBlock.Ox0B62RftcBlock_MAC_RFTC_PROF_CFG_Banked,
                    new int[]{
                            F0_status,
                            F1_drm,
                            F2_modified,
                            F3_reserved_31_3
                    });
        }

        public static final ProfIdHighRegister newProfIdHigh(
               int F0_id_high) {
            return createWithParams(ProfIdHighRegister.class,
                    RegisterBlock.Ox0B63RftcBlock_MAC_RFTC_PROF_ID_HIGH_Banked,
                    new int[]{
                            F0_id_high
                    });
        }

        public static final ProfIdLowRegister newProfIdLow(
               int F0_id_low) {
            return createWithParams(ProfIdLowRegister.class,
                    RegisterBlock.Ox0B64RftcBlock_MAC_RFTC_PROF_ID_LOW_Banked,
                    new int[]{
                            F0_id_low
                    });
        }

        public static final ProfIdVerRegister newProfIdVer(
               int F0_id_ver) {
            return createWithParams(ProfIdVerRegister.class,
                    RegisterBlock.Ox0B65RftcBlock_MAC_RFTC_PROF_IDVER_Banked,
                    new int[]{
                            F0_id_ver
                    });
        }

        public static final ProfProtocolRegister newProfProtocol(
               int F0_reserved_31_0) {
            return createWithParams(ProfProtocolRegister.class,
                    RegisterBlock.Ox0B66RftcBlock_MAC_RFTC_PROF_PROTOCOL_Banked,
                    new int[]{
                            F0_reserved_31_0
                    });
        }

        public static final RftcR2tModTypeBlock newProfR2tModType(
               int F0_r2t_mod_type) {
            return createWithParams(RftcR2tModTypeBlock.class,
                    RegisterBlock.Ox0B67RftcBlock_MAC_RFTC_PROF_R2TMODTYPE_Banked,
                    new int[]{
                            F0_r2t_mod_type
                    });
        }

        public static final RftcTariBlock newProfTari(
               int F0_tari) {
            return createWithParams(RftcTariBlock.class,
                    RegisterBlock.Ox0B68RftcBlock_MAC_RFTC_PROF_TARI_Banked,
                    new int[]{
                            F0_tari
                    });
        }

        public static final RftcXBlock newProfX(
               int F0_x) {
            return createWithParams(RftcXBlock.class,
                    RegisterBlock.Ox0B69RftcBlock_MAC_RFTC_PROF_X_Banked,
                    new int[]{
                            F0_x
                    });
        }

        public static final RftcPwBlock newProfPw(
               int F0_pw) {
            return createWithParams(RftcPwBlock.class,
                    RegisterBlock.Ox0B6ARftcBlock_MAC_RFTC_PROF_PW_Banked,
                    new int[]{
                            F0_pw
                    });
        }

        public static final RftcRtcalBlock newProfRtcal(
               int F0_reserved_31_0) {
            return createWithParams(RftcRtcalBlock.class,
                    RegisterBlock.Ox0B6BRftcBlock_MAC_RFTC_PROF_RTCAL_Banked,
                    new int[]{
                            F0_reserved_31_0
                    });
        }

        public static final RftcTrcalBlock newProfTrcal(
               int F0_trcal) {
            return createWithParams(RftcTrcalBlock.class,
                    RegisterBlock.Ox0B6CRftcBlock_MAC_RFTC_PROF_TRCAL_Banked,
                    new int[]{
                            F0_trcal
                    });
        }

        public static final RftcDivideRatioBlock newProfDivideRatio(
               int F0_dr,
               int F1_trext,
               int F2_Reserved) {
            // F2_Reserved matches by position like the others. The different capitalization in its
            // name has no effect, since only the position reaches createWithParams.
            return createWithParams(RftcDivideRatioBlock.class,
                    RegisterBlock.Ox0B6DRftcBlock_MAC_RFTC_PROF_DIVIDERATIO_Banked,
                    new int[]{
                            F0_dr,
                            F1_trext,
                            F2_Reserved
                    });
        }

        public static final RftcMillerNumBlock newProfMillerNum(
               int F0_miller_num) {
            return createWithParams(RftcMillerNumBlock.class,
                    RegisterBlock.Ox0B6ERftcBlock_MAC_RFTC_PROF_MILLERNUM_Banked,
                    new int[]{
                            F0_miller_num
                    });
        }

        public static final RftcT2rLinkFreqBlock newProfT2rLinkFreq(
               int F0_link_freq) {
            return createWithParams(RftcT2rLinkFreqBlock.class,
                    RegisterBlock.Ox0B6FRftcBlock_MAC_RFTC_PROF_T2RLINKFREQ_Banked,
                    new int[]{
                            F0_link_freq
                    });
        }

        public static final RftcVart2DelayBlock newProfVarT2Delay(
               int F0_reserved_31_0) {
            return createWithParams(RftcVart2DelayBlock.class,
                    RegisterBlock.Ox0B70RftcBlock_MAC_RFTC_PROF_VART2DELAY_Banked,
                    new int[]{
                            F0_reserved_31_0
                    });
        }

        public static final RftcRxDelayBlock newProfRxDelay(
               int F0_delay) {
            return createWithParams(RftcRxDelayBlock.class,
                    RegisterBlock.Ox0B71RftcBlock_MAC_RFTC_PROF_RXDELAY_Banked,
                    new int[]{
                            F0_delay
                    });
        }

        public static final RftcMinTotT2DelayBlock newProfMinTott2Delay(
               int F0_delay) {
            return createWithParams(RftcMinTotT2DelayBlock.class,
                    RegisterBlock.Ox0B72RftcBlock_MAC_RFTC_PROF_MINTOTT2DELAY_Banked,
                    new int[]{
                            F0_delay
                    });
        }

        public static final RftcTxPropDelayBlock newProfTxPropDelay(
               int F0_delay) {
            return createWithParams(RftcTxPropDelayBlock.class,
                    RegisterBlock.Ox0B73RftcBlock_MAC_RFTC_PROF_TXPROPDELAY_Banked,
                    new int[]{
                            F0_delay
                    });
        }

        public static final RftcRssiAveCfgBlock newProfRssiAveCfg(
               int F0_ave_normal_wb,
               int F1_ave_normal_nb,
               int F2_enable_rt_rssi,
               int F3_ave_rt_wb,
               int F4_ave_rt_nb,
               int F5_ave_shift_on_to,
               int F6_reserved_31_16) {
            // As in newSjcConfig, the values are passed without an explicit array, and varargs packs
            // them in F0..F6 order. Do not reorder the argument list unless the field layout changes
            // the same way.
            return createWithParams(RftcRssiAveCfgBlock.class,
                    RegisterBlock.Ox0B74RftcBlock_MAC_RFTC_PROF_RSSIAVECFG_Banked,
                    F0_ave_normal_wb,
                    F1_ave_normal_nb,
                    F2_enable_rt_rssi,
                    F3_ave_rt_wb,
                    F4_ave_rt_nb,
                    F5_ave_shift_on_to,
                    F6_reserved_31_16);
        }

        public static final RftcPreamCmdBlock newProfPreamCmd(
               int F0_command) {
            return createWithParams(RftcPreamCmdBlock.class,
                    RegisterBlock.Ox0B75RftcBlock_MAC_RFTC_PROF_PREAMCMD_Banked,
                    new int[]{
                            F0_command
                    });
        }

        public static final RftcFsyncCmdBlock newProfFsyncCmd(
               int F0_command) {
            return createWithParams(RftcFsyncCmdBlock.class,
                    RegisterBlock.Ox0B76RftcBlock_MAC_RFTC_PROF_FSYNCCMD_Banked,
                    new int[]{
                            F0_command
                    });
        }

        public static final RftcT2WaitCmdBlock newProfT2WaitCmd(
               int F0_command) {
            return createWithParams(RftcT2WaitCmdBlock.class,
                    RegisterBlock.Ox0B77RftcBlock_MAC_RFTC_PROF_T2WAITCMD_Banked,
                    new int[]{
                            F0_command
                    });
        }

        public static final RfRevPwrA2Register newCalRfRevPwrA2(
               int F0_a2) {
            return createWithParams(RfRevPwrA2Register.class,
                    RegisterBlock.Ox0B80RftcBlock_HST_RFTC_CAL_RFREVPWR_A2,
                    new int[]{
                            F0_a2
                    });
        }


        /**
         * Every factory below passes its arguments to createWithParams as an int array in F0, F1,
         * F2… order, matching the F-number prefix of each parameter. When a layout gains or
         * reorders fields, the array order here has to change with it.
         */
        public static final RfRevPwrA1Register create_Register_0B81_1_HST_RFTC_CAL_RFREVPWR_A1(int F0_a1) {
            return BlockBase.createWithParams(RfRevPwrA1Register.class,
                    RegisterBlock.Ox0B81RftcBlock_HST_RFTC_CAL_RFREVPWR_A1, new int[]{F0_a1});
        }

        public static final RfRevPwrA0Register create_Register_0B82_2_HST_RFTC_CAL_RFREVPWR_A0(int F0_a0) {
            return BlockBase.createWithParams(RfRevPwrA0Register.class,
                    RegisterBlock.Ox0B82RftcBlock_HST_RFTC_CAL_RFREVPWR_A0, new int[]{F0_a0});
        }

        public static final AmbientTempA2Register create_Register_0B83_3_HST_RFTC_CAL_AMBIENT_TEMP_A2(
                int F0_a2) {
            return BlockBase.createWithParams(AmbientTempA2Register.class,
                    RegisterBlock.Ox0B83RftcBlock_HST_RFTC_CAL_AMBIENT_TEMP_A2, new int[]{F0_a2});
        }

        public static final AmbientTempA1Register create_Register_0B84_4_HST_RFTC_CAL_AMBIENT_TEMP_A1(
                int F0_a1) {
            return BlockBase.createWithParams(AmbientTempA1Register.class,
                    RegisterBlock.Ox0B84RftcBlock_HST_RFTC_CAL_AMBIENT_TEMP_A1, new int[]{F0_a1});
        }

        public static final AmbientTempA0Register create_Register_0B85_5_HST_RFTC_CAL_AMBIENT_TEMP_A0(
                int F0_a0) {
            return BlockBase.createWithParams(AmbientTempA0Register.class,
                    RegisterBlock.Ox0B85RftcBlock_HST_RFTC_CAL_AMBIENT_TEMP_A0, new int[]{F0_a0});
        }

        public static final XcvrTempA2Register create_Register_0B86_6_HST_RFTC_CAL_XCVR_TEMP_A2(int F0_a2) {
            return BlockBase.createWithParams(XcvrTempA2Register.class,
                    RegisterBlock.Ox0B86RftcBlock_HST_RFTC_CAL_XCVR_TEMP_A2, new int[]{F0_a2});
        }

        public static final XcvrTempA1Register create_Register_0B87_7_HST_RFTC_CAL_XCVR_TEMP_A1(int F0_a1) {
            return BlockBase.createWithParams(XcvrTempA1Register.class,
                    RegisterBlock.Ox0B87RftcBlock_HST_RFTC_CAL_XCVR_TEMP_A1, new int[]{F0_a1});
        }

        public static final XcvrTempA0Register create_Register_0B88_8_HST_RFTC_CAL_XCVR_TEMP_A0(int F0_a0) {
            return BlockBase.createWithParams(XcvrTempA0Register.class,
                    RegisterBlock.Ox0B88RftcBlock_HST_RFTC_CAL_XCVR_TEMP_A0, new int[]{F0_a0});
        }

        public static final AntSenseA2Register create_Register_0B89_9_HST_RFTC_CAL_ANT_SENSE_A2(int F0_a2) {
            return BlockBase.createWithParams(AntSenseA2Register.class,
                    RegisterBlock.Ox0B89RftcBlock_HST_RFTC_CAL_ANT_SENSE_A2, new int[]{F0_a2});
        }

        public static final AntSenseA1Register create_Register_0B8A_A_HST_RFTC_CAL_ANT_SENSE_A1(int F0_a1) {
            return BlockBase.createWithParams(AntSenseA1Register.class,
                    RegisterBlock.Ox0B8ARftcBlock_HST_RFTC_CAL_ANT_SENSE_A1, new int[]{F0_a1});
        }

        public static final AntSenseA0Register create_Register_0B8B_B_HST_RFTC_CAL_ANT_SENSE_A0(int F0_a0) {
            return BlockBase.createWithParams(AntSenseA0Register.class,
                    RegisterBlock.Ox0B8BRftcBlock_HST_RFTC_CAL_ANT_SENSE_A0, new int[]{F0_a0});
        }

        /**
         * Reserved bit groups are ordinary positional arguments, so callers supply their bits
         * explicitly; pass the value those bits should hold, usually read back from the register.
         */
        public static final SjcExternalLoThresholdRegister create_Register_0B8C_C_HST_RFTC_SJC_EXTERNALLOTHRSH(
                int F0_enable, int F1_reserved_7_1, int F2_threshold, int F3_reserved_31_16) {
            return BlockBase.createWithParams(SjcExternalLoThresholdRegister.class,
                    RegisterBlock.Ox0B8CRftcBlock_HST_RFTC_SJC_EXTERNALLOTHRSH,
                    new int[]{F0_enable, F1_reserved_7_1, F2_threshold, F3_reserved_31_16});
        }

        /**
         * Six positional values. The two reserved arguments sit at positions 1 and 5, between and
         * after the functional fields, so a shifted argument lands in the wrong bit group.
         */
        public static final PaCurrentTrimRegister create_Register_0B8D_D_HST_RFTC_PA_CURRENT_TRIM(
                int F0_enable, int F1_reserved_3_1, int F2_pa_dvrbias, int F3_pa_bufbias,
                int F4_pa_pabias, int F5_reserved_31_19) {
            return BlockBase.createWithParams(PaCurrentTrimRegister.class,
                    RegisterBlock.Ox0B8DRftcBlock_HST_RFTC_PA_CURRENT_TRIM,
                    new int[]{F0_enable, F1_reserved_3_1, F2_pa_dvrbias, F3_pa_bufbias, F4_pa_pabias, F5_reserved_31_19});
        }

        public static final PaTempA2Register create_Register_0B8E_E_HST_RFTC_CAL_PA_TEMP_A2(int F0_a2) {
            return BlockBase.createWithParams(PaTempA2Register.class,
                    RegisterBlock.Ox0B8ERftcBlock_HST_RFTC_CAL_PA_TEMP_A2, new int[]{F0_a2});
        }

        public static final PaTempA1Register create_Register_0B8F_F_HST_RFTC_CAL_PA_TEMP_A1(int F0_a1) {
            return BlockBase.createWithParams(PaTempA1Register.class,
                    RegisterBlock.Ox0B8FRftcBlock_HST_RFTC_CAL_PA_TEMP_A1, new int[]{F0_a1});
        }

        /**
         * The only factory here whose result class is shown. Its getBlock() returns the same
         * RegisterBlock constant passed here, and the other factories keep the same pairing.
         */
        public static final PaTempA0Register create_Register_0B90_10_HST_RFTC_CAL_PA_TEMP_A0(int F0_a0) {
            return BlockBase.createWithParams(PaTempA0Register.class,
                    RegisterBlock.Ox0B90RftcBlock_HST_RFTC_CAL_PA_TEMP_A0, new int[]{F0_a0});
        }

        public static final RftcPaCurrentA2Register create_Register_0B91_11_HST_RFTC_CAL_PA_CURRENT_A2(int F0_a2) {
            return BlockBase.createWithParams(RftcPaCurrentA2Register.class,
                    RegisterBlock.Ox0B91RftcBlock_HST_RFTC_CAL_PA_CURRENT_A2, new int[]{F0_a2});
        }

        public static final RftcPaCurrentA1Register create_Register_0B92_12_HST_RFTC_CAL_PA_CURRENT_A1(int F0_a1) {
            return BlockBase.createWithParams(RftcPaCurrentA1Register.class,
                    RegisterBlock.Ox0B92RftcBlock_HST_RFTC_CAL_PA_CURRENT_A1, new int[]{F0_a1});
        }

        public static final RftcPaCurrentA0Register create_Register_0B93_13_HST_RFTC_CAL_PA_CURRENT_A0(int F0_a0) {
            return BlockBase.createWithParams(RftcPaCurrentA0Register.class,
                    RegisterBlock.Ox0B93RftcBlock_HST_RFTC_CAL_PA_CURRENT_A0, new int[]{F0_a0});
        }

        public static final RftcEpcRssiRegister create_Register_0B94_14_HST_RFTC_CAL_EPC_RSSI(int F0_rssi_ref) {
            return BlockBase.createWithParams(RftcEpcRssiRegister.class,
                    RegisterBlock.Ox0B94RftcBlock_HST_RFTC_CAL_EPC_RSSI, new int[]{F0_rssi_ref});
        }

        public static final FrequencySelectorRegister create_Register_0C01_1_HST_RFTC_FRQCH_SEL_Selector(
                int F0_freq_channel) {
            return BlockBase.createWithParams(FrequencySelectorRegister.class,
                    RegisterBlock.Ox0C01FrequencyBlock_HST_RFTC_FRQCH_SEL_Selector, new int[]{F0_freq_channel});
        }

        public static final FrequencyCfgBankedRegister create_Register_0C02_2_HST_RFTC_FRQCH_CFG_Banked(
                int F0_status, int F1_reserved_31_1) {
            return BlockBase.createWithParams(FrequencyCfgBankedRegister.class,
                    RegisterBlock.Ox0C02FrequencyBlock_HST_RFTC_FRQCH_CFG_Banked,
                    new int[]{F0_status, F1_reserved_31_1});
        }

        public static final FrequencyDescPllDivMultRegister create_Register_0C03_3_HST_RFTC_FRQCH_DESC_PLLDIVMULT_Banked(
                int F0_mult_rat, int F1_div_rat, int F2_reserved_31_25) {
            return BlockBase.createWithParams(FrequencyDescPllDivMultRegister.class,
                    RegisterBlock.Ox0C03FrequencyBlock_HST_RFTC_FRQCH_DESC_PLLDIVMULT_Banked,
                    new int[]{F0_mult_rat, F1_div_rat, F2_reserved_31_25});
        }

        public static final FrequencyDescPllDacCtlRegister create_Register_0C04_4_HST_RFTC_FRQCH_DESC_PLLDACCTL_Banked(
                int F0_min_band, int F1_band_affinity, int F2_max_band, int F3_guard_band) {
            return BlockBase.createWithParams(FrequencyDescPllDacCtlRegister.class,
                    RegisterBlock.Ox0C04FrequencyBlock_HST_RFTC_FRQCH_DESC_PLLDACCTL_Banked,
                    new int[]{F0_min_band, F1_band_affinity, F2_max_band, F3_guard_band});
        }

        public static final FrequencyDescPllLockStat0Register create_Register_0C05_5_MAC_RFTC_FRQCH_DESC_PLLLOCKSTAT0_Banked(
                int F0_pa_pabias, int F1_vco_band, int F2_vco_bias, int F3_reserved_31_12) {
            return BlockBase.createWithParams(FrequencyDescPllLockStat0Register.class,
                    RegisterBlock.Ox0C05FrequencyBlock_MAC_RFTC_FRQCH_DESC_PLLLOCKSTAT0_Banked,
                    new int[]{F0_pa_pabias, F1_vco_band, F2_vco_bias, F3_reserved_31_12});
        }

        public static final FrequencyDescPllLockStat1Register create_Register_0C06_6_MAC_RFTC_FRQCH_DESC_PLLLOCKSTAT1_Banked(
                int F0_duration) {
            return BlockBase.createWithParams(FrequencyDescPllLockStat1Register.class,
                    RegisterBlock.Ox0C06FrequencyBlock_MAC_RFTC_FRQCH_DESC_PLLLOCKSTAT1_Banked, new int[]{F0_duration});
        }

        public static final FrequencyCmdStartRegister create_Register_0C08_8_HST_RFTC_FRQCH_CMDSTART(
                int F0_chan_idx, int F1_enable, int F2_reserved_31_9) {
            return BlockBase.createWithParams(FrequencyCmdStartRegister.class,
                    RegisterBlock.Ox0C08FrequencyBlock_HST_RFTC_FRQCH_CMDSTART,
                    new int[]{F0_chan_idx, F1_enable, F2_reserved_31_9});
        }

        public static final PllLastLockFreqRegister create_Register_0C09_9_HST_RFTC_PLL_LAST_LOCK_FREQ(
                int F0_frequency) {
            return BlockBase.createWithParams(PllLastLockFreqRegister.class,
                    RegisterBlock.Ox0C09FrequencyBlock_HST_RFTC_PLL_LAST_LOCK_FREQ, new int[]{F0_frequency});
        }

        public static final ReservedCustomerRegister create_Register_0F00_0_RESERVED_CUSTOMER(int F0_reserved_31_0) {
            return BlockBase.createWithParams(ReservedCustomerRegister.class,
                    RegisterBlock.Ox0F00ReservedCustomerBlock_RESERVED_CUSTOMER, new int[]{F0_reserved_31_0});
        }

        public static final HostCommandRegister create_Register_F000_0_HST_CMD(int F0_command) {
            return BlockBase.createWithParams(HostCommandRegister.class, RegisterBlock.OxF000HostCommandBlock_HST_CMD,
                    new int[]{F0_command});
        }

        /**
         * Identifies which register a value belongs to; each subclass returns one fixed constant.
         */
        public abstract RegisterBlock getBlock();

        /**
         * The raw 32-bit register word with all fields packed in, including reserved bits.
         */
        public abstract int getValue();

        /**
         * Builds the register view whose constructor takes fieldValues.length ints: the raw word
         * for a one-field register, else one value per field in F0, F1, … order.
         */
        static <T extends BlockBase> T createWithParams(Class<T> registerClass, RegisterBlock block, int... fieldValues) {
            final Class<?>[] types = new Class<?>[fieldValues.length];
            final Object[] args = new Object[fieldValues.length];
            for (int i = 0; i < fieldValues.length; i++) {
                types[i] = int.class;
                args[i] = fieldValues[i];
            }
            try {
                final java.lang.reflect.Constructor<T> constructor = registerClass.getDeclaredConstructor(types);
                constructor.setAccessible(true);
                return constructor.newInstance(args);
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException(registerClass.getSimpleName(), e);
            }
        }
    }

    /**
     * This follows the same pattern as Dbg1Register: a static template from buildTable, one copy per
     * instance, and the raw word passed in through the constructor.
     */
    public static final class EngTestResultSelBlock extends BlockBase {

        private final static BitFieldMapper<EngTestResultSelField>
                fieldMap = RangeTable.buildTable(EngTestResultSelField.values());

        private final BitFieldMapper<EngTestResultSelField> field = createField();

        /**
         * field is initialized from createField() before this body runs, so setValue writes into this
         * instance's own copy.
         */
        EngTestResultSelBlock(int value) {
            field.setValue(value);
        }

        /**
         * F0_bank is declared over Range(0, 31), the same span as the whole word returned by
         * getValue().
         */
        public int getBank() {
            return field.getInt(EngTestResultSelField.F0_bank);
        }

        @Override
        public int getValue() {
            return field.asInt();
        }

        private static BitFieldMapper<EngTestResultSelField>
        createField() {
            return fieldMap.copy();
        }

        @Override
        public RegisterBlock getBlock() {
            // This is a _Selector register whose only field is F0_bank.
            return RegisterBlock.Ox0111TestBlock_HST_ENGTEST_RESULT_SEL_Selector;
        }

        public enum EngTestResultSelField implements RangeProvider {

            F0_bank(new Range(0, 31));

            private final Range range;

            EngTestResultSelField(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return range;
            }
        }
    }

    /**
     * Instances also come from BlockBase.newPaTempThreshold. That factory passes the same
     * RegisterBlock constant that getBlock() returns here.
     */
    public static final class PaTempThreshold extends BlockBase {

        private final static BitFieldMapper<Field>
                fieldDefs = RangeTable.buildTable(Field.values());

        private final BitFieldMapper<Field> field = createField();

        PaTempThreshold(int value) {
            field.setValue(value);
        }

        /**
         * This reads F0_threshold, the single field declared over Range(0, 31).
         */
        public int getThreshold() {
            return field.getInt(Field.F0_threshold);
        }

        @Override
        public int getValue() {
            return field.asInt();
        }

        private static BitFieldMapper<Field>
        createField() {
            return fieldDefs.copy();
        }

        @Override
        public RegisterBlock getBlock() {
            // If this constant changes, change it in BlockBase.newPaTempThreshold too, so a built
            // instance and its getBlock() name the same register.
            return RegisterBlock.Ox0B0BRftcBlock_HST_RFTC_PATEMPTHRSH;
        }

        /**
         * This enum's name is shared with the Field enums of the sibling wrappers. References outside
         * this class need the qualified name PaTempThreshold.Field.
         */
        public enum Field implements RangeProvider {

            F0_threshold(new Range(0, 31));

            private final Range range;

            Field(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return range;
            }
        }
    }

    /**
     * Instances also come from BlockBase.newCalRfFwdPwrA2. That factory passes the same RegisterBlock
     * constant returned by getBlock() here.
     */
    public static final class CalRfFwdPwrA2 extends BlockBase {

        private final static BitFieldMapper<Field>
                fieldMap = RangeTable.buildTable(Field.values());

        private final BitFieldMapper<Field> field = createField();

        CalRfFwdPwrA2(int value) {
            field.setValue(value);
        }

        /**
         * This reads F0_a2, the single field declared over Range(0, 31).
         */
        public int getA2() {
            return field.getInt(Field.F0_a2);
        }

        @Override
        public int getValue() {
            return field.asInt();
        }

        private static BitFieldMapper<Field>
        createField() {
            return fieldMap.copy();
        }

        @Override
        public RegisterBlock getBlock() {
            // Keep this in step with the constant passed in BlockBase.newCalRfFwdPwrA2.
            return RegisterBlock.Ox0B29RftcBlock_HST_RFTC_CAL_RFFWDPWR_A2;
        }

        /**
         * Unlike the sibling enums, this one stores its range as bitRange. getRange() is still the
         * only way buildTable sees it.
         */
        public enum Field implements RangeProvider {

            F0_a2(new Range(0, 31));

            private final Range bitRange;

            Field(Range range) {
                this.bitRange = range;
            }

            @Override
            public Range getRange() {
                return bitRange;
            }
        }

    }

    /**
     * A one-field view of a 32-bit register word. The single field spans bits 0..31, so the region
     * number is the whole word and getRegion() and getValue() read the same bits.
     */
    public static final class RegulatoryRegionRegister extends BlockBase {
        /**
         * Built once per class from every field constant. It serves only as a template; instances
         * never write to it.
         */
        private static final BitFieldMapper<ProtocolSchedulerField> fieldSet = RangeTable
                .<ProtocolSchedulerField>buildTable(ProtocolSchedulerField.values());
        /**
         * Each instance takes fieldSet.copy() rather than fieldSet itself. setValue and setField
         * are called on the result, so sharing the static table would put every instance on one
         * value. As a field initializer this runs before the constructor body, so register is
         * never null when setValue is called.
         */
        private final BitFieldMapper<ProtocolSchedulerField> register = createLayout();

        RegulatoryRegionRegister(int value) {
            // Loads all 32 bits at once; the field getters then slice this word.
            register.setValue(value);
        }

        public int getRegion() {
            return register.getInt(ProtocolSchedulerField.F0_region);
        }

        @Override
        public int getValue() {
            return this.register.asInt();
        }

        private static BitFieldMapper<ProtocolSchedulerField> createLayout() {
            return fieldSet.copy();
        }

        @Override
        public RegisterBlock getBlock() {
            return RegisterBlock.Ox0300ProtocolSchedulerBlock_HST_REGULATORY_REGION_Ro;
        }

        /**
         * Meaning of bits in Ox0300ProtocolSchedulerBlock_HST_REGULATORY_REGION_Ro
         */
        public enum ProtocolSchedulerField implements RangeProvider {
            /**
             * Ranges are inclusive at both ends, so 0..31 is the full 32-bit word (a range like
             * 12..12 elsewhere is one bit).
             */
            F0_region(new Range(0, 31));

            private final Range bitRange;

            ProtocolSchedulerField(Range field) {
                this.bitRange = field;
            }

            @Override
            public Range getRange() {
                return this.bitRange;
            }
        }
    }

    /**
     * Same pattern as RegulatoryRegionRegister: one field covering bits 0..31, so getData() spans
     * the same 32 bits as getValue().
     */
    public static final class MacBypassDataRegister extends BlockBase {
        private static final BitFieldMapper<MacBypassDataField> fieldSet = RangeTable
                .<MacBypassDataField>buildTable(MacBypassDataField.values());
        private final BitFieldMapper<MacBypassDataField> register = createLayout();

        MacBypassDataRegister(int value) {
            register.setValue(value);
        }

        public int getData() {
            return register.getInt(MacBypassDataField.F0_data);
        }

        @Override
        public int getValue() {
            return this.register.asInt();
        }

        private static BitFieldMapper<MacBypassDataField> createLayout() {
            return fieldSet.copy();
        }

        @Override
        public RegisterBlock getBlock() {
            return RegisterBlock.Ox0401MacBypassBlock_HST_MBP_DATA;
        }

        /**
         * Meaning of bits in Ox0401MacBypassBlock_HST_MBP_DATA
         */
        public enum MacBypassDataField implements RangeProvider {
            F0_data(new Range(0, 31));

            private final Range range;

            MacBypassDataField(Range field) {
                this.range = field;
            }

            @Override
            public Range getRange() {
                return this.range;
            }
        }
    }

    /**
     * Same single full-word field layout; getOemData() spans the same 32 bits as getValue().
     */
    public static final class OemDataRegister extends BlockBase {
        private static final BitFieldMapper<OemConfigField> fieldSet = RangeTable
                .<OemConfigField>buildTable(OemConfigField.values());
        private final BitFieldMapper<OemConfigField> register = createLayout();

        OemDataRegister(int value) {
            register.setValue(value);
        }

        public int getOemData() {
            return register.getInt(OemConfigField.F0_oem_data);
        }

        @Override
        public int getValue() {
            return this.register.asInt();
        }

        private static BitFieldMapper<OemConfigField> createLayout() {
            return fieldSet.copy();
        }

        @Override
        public RegisterBlock getBlock() {
            return RegisterBlock.Ox0501OemConfigBlock_HST_OEM_DATA;
        }

        /**
         * Meaning of bits in Ox0501OemConfigBlock_HST_OEM_DATA
         */
        public enum OemConfigField implements RangeProvider {
            F0_oem_data(new Range(0, 31));

            private final Range range;

            OemConfigField(Range field) {
                this.range = field;
            }

            @Override
            public Range getRange() {
                return this.range;
            }
        }
    }

    /**
     * Single full-word field for the PA temperature calibration coefficient A0. getBlock() names
     * the same register that create_Register_0B90_10_HST_RFTC_CAL_PA_TEMP_A0 passes to
     * createWithParams.
     */
    public static final class PaTempA0Register extends BlockBase {
        private static final BitFieldMapper<PaTempA0Field> layout = RangeTable
                .<PaTempA0Field>buildTable(PaTempA0Field.values());
        private final BitFieldMapper<PaTempA0Field> register = createLayout();

        PaTempA0Register(int value) {
            register.setValue(value);
        }

        public int getPaTempA0() {
            return register.getInt(PaTempA0Field.F0_a0);
        }

        @Override
        public int getValue() {
            return this.register.asInt();
        }

        private static BitFieldMapper<PaTempA0Field> createLayout() {
            return layout.copy();
        }

        @Override
        public RegisterBlock getBlock() {
            return RegisterBlock.Ox0B90RftcBlock_HST_RFTC_CAL_PA_TEMP_A0;
        }

        /**
         * Meaning of bits in RegisterBlock.Ox0B90RftcBlock_HST_RFTC_CAL_PA_TEMP_A0
         */
        public enum PaTempA0Field implements RangeProvider {
            F0_a0(new Range(0, 31));

            private final Range range;

            PaTempA0Field(Range field) {
                this.range = field;
            }

            @Override
            public Range getRange() {
                return this.range;
            }
        }
    }

    /**
     * MAC version word split into four 8-bit fields, lowest byte first. For example, value
     * 0x01020304 gives major 1, minor 2, maintenance 3 and release number 4.
     */
    public static final class MacVersionRegister extends BlockBase {
        private static final BitFieldMapper<GeneralVersionField> fieldSet = RangeTable
                .<GeneralVersionField>buildTable(GeneralVersionField.values());
        private final BitFieldMapper<GeneralVersionField> register = createLayout();

        MacVersionRegister(int value) {
            register.setValue(value);
        }

        /**
         * Builds the word field by field, so every bit group is written and none is left at the
         * template's initial content. Field ranges do not overlap, so the order of the setField
         * calls does not affect the result.
         */
        MacVersionRegister(int field0, int field1, int field2, int field3) {
            this.register.setField(GeneralVersionField.F0_release_number, field0);
            this.register.setField(GeneralVersionField.F1_maintenance_version, field1);
            this.register.setField(GeneralVersionField.F2_minor_version, field2);
            this.register.setField(GeneralVersionField.F3_major_version, field3);
        }

        public int getReleaseNumber() {
            return register.getInt(GeneralVersionField.F0_release_number);
        }

        public int getMaintenanceVersion() {
            return register.getInt(GeneralVersionField.F1_maintenance_version);
        }

        public int getMinorVersion() {
            return register.getInt(GeneralVersionField.F2_minor_version);
        }

        public int getMajorVersion() {
            return register.getInt(GeneralVersionField.F3_major_version);
        }

        @Override
        public int getValue() {
            return this.register.asInt();
        }

        private static BitFieldMapper<GeneralVersionField> createLayout() {
            return fieldSet.copy();
        }

        @Override
        public RegisterBlock getBlock() {
            return RegisterBlock.Ox0000GeneralBlock_MAC_VER_Ro;
        }

        /**
         * Meaning of bits in RegisterBlock.Ox0000GeneralBlock_MAC_VER_Ro
         */
        public enum GeneralVersionField implements RangeProvider {
            /**
             * Ranges tile bits 0..31 with no gaps or overlaps. A new or resized field must keep
             * that tiling, or setField on one field would alter another.
             */
            F0_release_number(new Range(0, 7)),
            F1_maintenance_version(new Range(8, 15)),
            F2_minor_version(new Range(16, 23)),
            F3_major_version(new Range(24, 31));

            private final Range range;

            GeneralVersionField(Range field) {
                this.range = field;
            }

            @Override
            public Range getRange() {
                return this.range;
            }
        }
    }

    /**
     * MAC info word made of nine fields, including two reserved groups and two single-bit flags.
     */
    public static final class MacInfoRegister extends BlockBase {
        private static final BitFieldMapper<GeneralInfoField> fieldSet = RangeTable
                .<GeneralInfoField>buildTable(GeneralInfoField.values());
        private final BitFieldMapper<GeneralInfoField> register = createLayout();

        MacInfoRegister(int value) {
            register.setValue(value);
        }

        /**
         * Parameters map one-to-one onto F0..F8 in declaration order, reserved groups included, so
         * callers must pass a value for bits 14..15 and 24..31 too.
         */
        MacInfoRegister(int field0, int field1, int field2, int field3, int field4, int field5, int field6,
                        int field7, int field8) {
            this.register.setField(GeneralInfoField.F0_target_build, field0);
            this.register.setField(GeneralInfoField.F1_host_mac_interface_type, field1);
            this.register.setField(GeneralInfoField.F2_debug_shell_boot_delay, field2);
            this.register.setField(GeneralInfoField.F3_boot_splash_screen, field3);
            this.register.setField(GeneralInfoField.F4_boot_loader_info, field4);
            this.register.setField(GeneralInfoField.F5_reserved_15_14, field5);
            this.register.setField(GeneralInfoField.F6_target_platform, field6);
            this.register.setField(GeneralInfoField.F7_transceiver_chip, field7);
            this.register.setField(GeneralInfoField.F8_reserved_31_24, field8);
        }

        public int getTargetBuild() {
            return register.getInt(GeneralInfoField.F0_target_build);
        }

        public int getHostMacInterfaceType() {
            return register.getInt(GeneralInfoField.F1_host_mac_interface_type);
        }

        public int getDebugShellBootDelay() {
            return register.getInt(GeneralInfoField.F2_debug_shell_boot_delay);
        }

        public int getBootSplashScreen() {
            return register.getInt(GeneralInfoField.F3_boot_splash_screen);
        }

        public int getBootLoaderInfo() {
            return register.getInt(GeneralInfoField.F4_boot_loader_info);
        }

        public int getReserved15To14() {
            return register.getInt(GeneralInfoField.F5_reserved_15_14);
        }

        public int getTargetPlatform() {
            return register.getInt(GeneralInfoField.F6_target_platform);
        }

        public int getTransceiverChip() {
            return register.getInt(GeneralInfoField.F7_transceiver_chip);
        }

        public int getReserved31To24() {
            return register.getInt(GeneralInfoField.F8_reserved_31_24);
        }

        @Override
        public int getValue() {
            return this.register.asInt();
        }

        private static BitFieldMapper<GeneralInfoField> createLayout() {
            return fieldSet.copy();
        }

        @Override
        public RegisterBlock getBlock() {
            return RegisterBlock.Ox0001GeneralBlock_MAC_INFO_Ro;
        }

        /**
         * Meaning of bits in RegisterBlock.Ox0001GeneralBlock_MAC_INFO_Ro
         */
        public enum GeneralInfoField implements RangeProvider {
            /**
             * Contiguous tiling of bits 0..31: 4+4+4+1+1+2+4+4+8 = 32 bits. For example,
             * 0x00321005 gives target build 5, boot splash screen 1, target platform 2,
             * transceiver chip 3 and zero elsewhere.
             */
            F0_target_build(new Range(0, 3)),
            F1_host_mac_interface_type(new Range(4, 7)),
            F2_debug_shell_boot_delay(new Range(8, 11)),
            /**
             * A single-bit range, so getBootSplashScreen() and getBootLoaderInfo() only ever
             * return 0 or 1.
             */
            F3_boot_splash_screen(new Range(12, 12)),
            F4_boot_loader_info(new Range(13, 13)),
            F5_reserved_15_14(new Range(14, 15)),
            F6_target_platform(new Range(16, 19)),
            F7_transceiver_chip(new Range(20, 23)),
            F8_reserved_31_24(new Range(24, 31));

            private final Range range;

            GeneralInfoField(Range field) {
                this.range = field;
            }

            @Override
            public Range getRange() {
                return this.range;
            }
        }
    }

    /**
     * RF transceiver info split into two 16-bit halves.
     */
    public static final class RfTransInfoRegister extends BlockBase {
        private static final BitFieldMapper<GeneralRfTransInfoField> fieldSet = RangeTable
                .<GeneralRfTransInfoField>buildTable(GeneralRfTransInfoField.values());
        private final BitFieldMapper<GeneralRfTransInfoField> register = createLayout();

        RfTransInfoRegister(int value) {
            register.setValue(value);
        }

        RfTransInfoRegister(int field0, int field1) {
            register.setField(GeneralRfTransInfoField.F0_chip_rev, field0);
            register.setField(GeneralRfTransInfoField.F1_ctl_blk_rev, field1);
        }

        public int getChipRev() {
            return register.getInt(GeneralRfTransInfoField.F0_chip_rev);
        }

        public int getCtlBlkRev() {
            return register.getInt(GeneralRfTransInfoField.F1_ctl_blk_rev);
        }

        @Override
        public int getValue() {
            return this.register.asInt();
        }

        private static BitFieldMapper<GeneralRfTransInfoField> createLayout() {
            return fieldSet.copy();
        }

        @Override
        public RegisterBlock getBlock() {
            return RegisterBlock.Ox0002GeneralBlock_MAC_RFTRANSINFO_Ro;
        }

        /**
         * Meaning of bits in RegisterBlock.Ox0002GeneralBlock_MAC_RFTRANSINFO_Ro
         */
        public enum GeneralRfTransInfoField implements RangeProvider {
            /**
             * For example, 0xABCD1234 gives chip_rev 0x1234 and ctl_blk_rev 0xABCD.
             */
            F0_chip_rev(new Range(0, 15)),
            F1_ctl_blk_rev(new Range(16, 31));

            private final Range range;

            GeneralRfTransInfoField(Range field) {
                this.range = field;
            }

            @Override
            public Range getRange() {
                return this.range;
            }
        }
    }

    /**
     * MAC error word: the code occupies the low 16 bits and the high 16 bits are reserved.
     */
    public static final class MacErrorRegister extends BlockBase {
        private static final BitFieldMapper<GeneralErrorField> fieldSet = RangeTable
                .<GeneralErrorField>buildTable(GeneralErrorField.values());
        private final BitFieldMapper<GeneralErrorField> register = createLayout();

        MacErrorRegister(int value) {
            register.setValue(value);
        }

        /**
         * Both halves are set explicitly, so the reserved upper half takes whatever the caller
         * passes in field1.
         */
        MacErrorRegister(int field0, int field1) {
            register.setField(GeneralErrorField.F0_code, field0);
            register.setField(GeneralErrorField.F1_reserved_31_16, field1);
        }

        public int getCode() {
            return register.getInt(GeneralErrorField.F0_code);
        }

        public int getReserved31To16() {
            return register.getInt(GeneralErrorField.F1_reserved_31_16);
        }

        @Override
        public int getValue() {
            return this.register.asInt();
        }

        private static BitFieldMapper<GeneralErrorField> createLayout() {
            return fieldSet.copy();
        }

        @Override
        public RegisterBlock getBlock() {
            return RegisterBlock.Ox0005GeneralBlock_MAC_ERROR_Ro;
        }

        /**
         * Meaning of bits in RegisterBlock.Ox0005GeneralBlock_MAC_ERROR_Ro
         */
        public enum GeneralErrorField implements RangeProvider {
            /**
             * For example, 0x00000102 gives code 0x0102 (258) and reserved 0.
             */
            F0_code(new Range(0, 15)),
            F1_reserved_31_16(new Range(16, 31));

            private final Range range;

            GeneralErrorField(Range field) {
                this.range = field;
            }

            @Override
            public Range getRange() {
                return this.range;
            }
        }
    }

    /**
     * The field-by-field constructor and the raw-value constructor give the same result when the
     * fields together equal the raw word.
     */
    public static final class LastErrorRegister extends BlockBase {

        private static final BitFieldMapper<LastErrorField> layout = RangeTable
                .buildTable(LastErrorField.values());

        private final BitFieldMapper<LastErrorField> bits;

        LastErrorRegister(final int value) {
            this.bits = this.createLayout();
            this.bits.setValue(value);
        }

        /**
         * The two fields do not overlap, so the order of the setField calls does not matter; code
         * 0x0034 with reserved 0x0012 gives getValue 0x00120034.
         */
        LastErrorRegister(final int F0_code,
                            final int F1_reserved_31_16) {
            this.bits = this.createLayout();
            this.bits.setField(LastErrorField.F0_code, F0_code);
            this.bits.setField(LastErrorField.F1_reserved_31_16,
                    F1_reserved_31_16);
        }

        public int getCode() {
            return this.bits.getInt(LastErrorField.F0_code);
        }

        public int getReserved() {
            return this.bits.getInt(LastErrorField.F1_reserved_31_16);
        }

        @Override
        public int getValue() {
            return this.bits.asInt();
        }

        public enum LastErrorField implements RangeTable.RangeProvider {

            /**
             * The code field is 16 bits wide, 0 to 0xFFFF, and together with F1 it covers every
             * bit of the word exactly once.
             */
            F0_code(new RangeTable.RangeProvider.Range(0, 15)),

            F1_reserved_31_16(new RangeTable.RangeProvider.Range(16, 31));

            private final RangeTable.RangeProvider.Range range;

            private LastErrorField(final RangeTable.RangeProvider.Range
                    range) {
                this.range = range;
            }

            @Override
            public RangeTable.RangeProvider.Range getRange() {
                return this.range;
            }
        }

        private static BitFieldMapper<LastErrorField> createLayout() {
            return layout.copy();
        }

        @Override
        public RegisterBlock getBlock() {
            return RegisterBlock.Ox0006GeneralBlock_MAC_LAST_ERROR_Ro;
        }

    }

    public static final class StateRegister extends BlockBase {

        private static final BitFieldMapper<StateField> layout = RangeTable
                .buildTable(StateField.values());

        private final BitFieldMapper<StateField> bits;

        StateRegister(final int value) {
            this.bits = this.createLayout();
            this.bits.setValue(value);
        }

        /**
         * Only two bits hold the state, so only 0 to 3 can be represented in F0_state.
         */
        StateRegister(final int F0_state,
                             final int F1_reserved_31_2) {
            this.bits = this.createLayout();
            this.bits.setField(StateField.F0_state, F0_state);
            this.bits.setField(StateField.F1_reserved_31_2, F1_reserved_31_2);
        }

        public int getState() {
            return this.bits.getInt(StateField.F0_state);
        }

        public int getReserved() {
            return this.bits.getInt(StateField.F1_reserved_31_2);
        }

        @Override
        public int getValue() {
            return this.bits.asInt();
        }

        public enum StateField implements RangeTable.RangeProvider {

            /**
             * With bit 0 as the lowest bit, a raw value of 0x6 gives state 2 and reserved 1.
             */
            F0_state(new RangeTable.RangeProvider.Range(0, 1)),

            F1_reserved_31_2(new RangeTable.RangeProvider.Range(2, 31));

            private final RangeTable.RangeProvider.Range range;

            private StateField(final RangeTable.RangeProvider.Range
                    range) {
                this.range = range;
            }

            @Override
            public RangeTable.RangeProvider.Range getRange() {
                return this.range;
            }
        }

        private static BitFieldMapper<StateField> createLayout() {
            return layout.copy();
        }

        @Override
        public RegisterBlock getBlock() {
            return RegisterBlock.Ox0007GeneralBlock_MAC_STATE_Ro;
        }

    }

    public static final class XcvrFailCountRegister extends BlockBase {

        private static final BitFieldMapper<XcvrFailCountField> layout = RangeTable
                .buildTable(XcvrFailCountField.values());

        private final BitFieldMapper<XcvrFailCountField> bits;

        XcvrFailCountRegister(final int value) {
            this.bits = this.createLayout();
            this.bits.setValue(value);
        }

        /**
         * The count uses the full 32 bits; counts of 2^31 or more read back as negative, so use
         * Integer.toUnsignedLong when the magnitude matters.
         */
        public int getFailCount() {
            return this.bits.getInt(XcvrFailCountField.F0_fail_count);
        }

        @Override
        public int getValue() {
            return this.bits.asInt();
        }

        public enum XcvrFailCountField implements RangeTable.RangeProvider {

            F0_fail_count(new RangeTable.RangeProvider.Range(0, 31));

            private final RangeTable.RangeProvider.Range range;

            private XcvrFailCountField(final RangeTable.RangeProvider
                    .Range range) {
                this.range = range;
            }

            @Override
            public RangeTable.RangeProvider.Range getRange() {
                return this.range;
            }
        }

        private static BitFieldMapper<XcvrFailCountField> createLayout() {
            return layout.copy();
        }

        @Override
        public RegisterBlock getBlock() {
            return RegisterBlock.Ox0008GeneralBlock_MAC_XCVR_HEALTH_CHECK_FAIL_COUNT_Ro;
        }

    }

    public static final class LastCommandDurationRegister extends BlockBase {

        private static final BitFieldMapper<LastCommandDurationField>
                layout = RangeTable.buildTable(LastCommandDurationField
                .values());

        private final BitFieldMapper<LastCommandDurationField> bits;

        LastCommandDurationRegister(final int value) {
            this.bits = this.createLayout();
            this.bits.setValue(value);
        }

        /**
         * This has the same full-width limit as the fail count: durations of 2^31 ms or more come
         * back negative from an int getter.
         */
        public int getDurationMs() {
            return this.bits.getInt(LastCommandDurationField.F0_duration_ms);
        }

        @Override
        public int getValue() {
            return this.bits.asInt();
        }

        public enum LastCommandDurationField implements
                RangeTable.RangeProvider {

            F0_duration_ms(new RangeTable.RangeProvider.Range(0, 31));

            private final RangeTable.RangeProvider.Range range;

            private LastCommandDurationField(final RangeTable.RangeProvider
                    .Range range) {
                this.range = range;
            }

            @Override
            public RangeTable.RangeProvider.Range getRange() {
                return this.range;
            }
        }

        private static BitFieldMapper<LastCommandDurationField>
                createLayout() {
            return layout.copy();
        }

        @Override
        public RegisterBlock getBlock() {
            return RegisterBlock
                    .Ox0009GeneralBlock_MAC_LAST_COMMAND_DURATION_Ro;
        }

    }

    public static final class ErrorDiagSelRegister extends BlockBase {

        private static final BitFieldMapper<ErrorDiagSelField> layout =
                RangeTable.buildTable(ErrorDiagSelField.values());

        private final BitFieldMapper<ErrorDiagSelField> bits;

        ErrorDiagSelRegister(final int value) {
            this.bits = this.createLayout();
            this.bits.setValue(value);
        }

        public int getBank() {
            return this.bits.getInt(ErrorDiagSelField.F0_bank);
        }

        @Override
        public int getValue() {
            return this.bits.asInt();
        }

        public enum ErrorDiagSelField implements RangeTable.RangeProvider {

            F0_bank(new RangeTable.RangeProvider.Range(0, 31));

            private final RangeTable.RangeProvider.Range range;

            private ErrorDiagSelField(final RangeTable.RangeProvider.Range
                    range) {
                this.range = range;
            }

            @Override
            public RangeTable.RangeProvider.Range getRange() {
                return this.range;
            }
        }

        private static BitFieldMapper<ErrorDiagSelField> createLayout() {
            return layout.copy();
        }

        @Override
        public RegisterBlock getBlock() {
            return RegisterBlock
                    .Ox000BGeneralBlock_MAC_ERROR_DIAGNOSTIC_SEL_Selector;
        }

    }

    public static final class ErrorDiagBankedRegister extends BlockBase {

        private static final BitFieldMapper<ErrorDiagBankedField> layout =
                RangeTable.buildTable(ErrorDiagBankedField.values());

        private final BitFieldMapper<ErrorDiagBankedField> bits;

        ErrorDiagBankedRegister(final int value) {
            this.bits = this.createLayout();
            this.bits.setValue(value);
        }

        public int getDiagCode() {
            return this.bits.getInt(ErrorDiagBankedField.F0_diag_code);
        }

        @Override
        public int getValue() {
            return this.bits.asInt();
        }

        public enum ErrorDiagBankedField implements RangeTable.RangeProvider {

            F0_diag_code(new RangeTable.RangeProvider.Range(0, 31));

            private final RangeTable.RangeProvider.Range range;

            private ErrorDiagBankedField(final RangeTable.RangeProvider
                    .Range range) {
                this.range = range;
            }

            @Override
            public RangeTable.RangeProvider.Range getRange() {
                return this.range;
            }
        }

        private static BitFieldMapper<ErrorDiagBankedField> createLayout() {
            return layout.copy();
        }

        @Override
        public RegisterBlock getBlock() {
            return RegisterBlock
                    .Ox000CGeneralBlock_MAC_ERROR_DIAGNOSTIC_BankedRo;
        }

    }

    public static final class RftcCalRegister extends BlockBase {

        private static final BitFieldMapper<RftcCalField> layout = RangeTable
                .buildTable(RftcCalField.values());

        private final BitFieldMapper<RftcCalField> bits;

        RftcCalRegister(final int value) {
            this.bits = this.createLayout();
            this.bits.setValue(value);
        }

        /**
         * Parameters follow the bit order F0 to F10; F0 to F9 are one bit each, so only 0 and 1
         * are meaningful for them.
         */
        RftcCalRegister(final int F0_rftc_cal_rffwdpwr,
                             final int F1_rftc_cal_rfrevpwr,
                             final int F2_rftc_cal_ambient_temp,
                             final int F3_rftc_cal_xcvr_temp,
                             final int F4_rftc_cal_ant_sense,
                             final int F5_rftc_cal_pa_temp,
                             final int F6_rftc_cal_pa_current,
                             final int F7_rftc_cal_pa_bias_dac,
                             final int F8_rftc_cal_epc_rssi,
                             final int F9_rftc_cal_gross_gain,
                             final int F10_reserved_31_10) {
            this.bits = this.createLayout();
            this.bits.setField(RftcCalField.F0_rftc_cal_rffwdpwr,
                    F0_rftc_cal_rffwdpwr);
            this.bits.setField(RftcCalField.F1_rftc_cal_rfrevpwr,
                    F1_rftc_cal_rfrevpwr);
            this.bits.setField(RftcCalField.F2_rftc_cal_ambient_temp,
                    F2_rftc_cal_ambient_temp);
            this.bits.setField(RftcCalField.F3_rftc_cal_xcvr_temp,
                    F3_rftc_cal_xcvr_temp);
            this.bits.setField(RftcCalField.F4_rftc_cal_ant_sense,
                    F4_rftc_cal_ant_sense);
            this.bits.setField(RftcCalField.F5_rftc_cal_pa_temp,
                    F5_rftc_cal_pa_temp);
            this.bits.setField(RftcCalField.F6_rftc_cal_pa_current,
                    F6_rftc_cal_pa_current);
            this.bits.setField(RftcCalField.F7_rftc_cal_pa_bias_dac,
                    F7_rftc_cal_pa_bias_dac);
            this.bits.setField(RftcCalField.F8_rftc_cal_epc_rssi,
                    F8_rftc_cal_epc_rssi);
            this.bits.setField(RftcCalField.F9_rftc_cal_gross_gain,
                    F9_rftc_cal_gross_gain);
            this.bits.setField(RftcCalField.F10_reserved_31_10,
                    F10_reserved_31_10);
        }

        public int getRffwdpwr() {
            return this.bits.getInt(RftcCalField.F0_rftc_cal_rffwdpwr);
        }

        public int getRfrevpwr() {
            return this.bits.getInt(RftcCalField.F1_rftc_cal_rfrevpwr);
        }

        public int getAmbientTemp() {
            return this.bits.getInt(RftcCalField.F2_rftc_cal_ambient_temp);
        }

        public int getXcvrTemp() {
            return this.bits.getInt(RftcCalField.F3_rftc_cal_xcvr_temp);
        }

        public int getAntSense() {
            return this.bits.getInt(RftcCalField.F4_rftc_cal_ant_sense);
        }

        public int getPaTemp() {
            return this.bits.getInt(RftcCalField.F5_rftc_cal_pa_temp);
        }

        public int getPaCurrent() {
            return this.bits.getInt(RftcCalField.F6_rftc_cal_pa_current);
        }

        public int getPaBiasDac() {
            return this.bits.getInt(RftcCalField.F7_rftc_cal_pa_bias_dac);
        }

        public int getEpcRssi() {
            return this.bits.getInt(RftcCalField.F8_rftc_cal_epc_rssi);
        }

        public int getGrossGain() {
            return this.bits.getInt(RftcCalField.F9_rftc_cal_gross_gain);
        }

        public int getReserved() {
            return this.bits.getInt(RftcCalField.F10_reserved_31_10);
        }

        @Override
        public int getValue() {
            return this.bits.asInt();
        }

        public enum RftcCalField implements RangeTable.RangeProvider {

            /**
             * Ten one-bit flags occupy bits 0 to 9. For example, 0x205 sets bits 0, 2 and 9, so
             * rffwdpwr, ambient temp and gross gain read 1 and the rest read 0.
             */
            F0_rftc_cal_rffwdpwr(new RangeTable.RangeProvider.Range(0, 0)),

            F1_rftc_cal_rfrevpwr(new RangeTable.RangeProvider.Range(1, 1)),

            F2_rftc_cal_ambient_temp(new
                    RangeTable.RangeProvider.Range(2, 2)),

            F3_rftc_cal_xcvr_temp(new RangeTable.RangeProvider.Range(3, 3)),

            F4_rftc_cal_ant_sense(new RangeTable.RangeProvider.Range(4, 4)),

            F5_rftc_cal_pa_temp(new RangeTable.RangeProvider.Range(5, 5)),

            F6_rftc_cal_pa_current(new RangeTable.RangeProvider.Range(6, 6)),

            F7_rftc_cal_pa_bias_dac(new RangeTable.RangeProvider.Range(7, 7)),

            F8_rftc_cal_epc_rssi(new RangeTable.RangeProvider.Range(8, 8)),

            F9_rftc_cal_gross_gain(new RangeTable.RangeProvider.Range(9, 9)),

            /**
             * The reserved span is 22 bits wide, from 10 to 31 inclusive.
             */
            F10_reserved_31_10(new RangeTable.RangeProvider.Range(10, 31));

            private final RangeTable.RangeProvider.Range range;

            private RftcCalField(final RangeTable.RangeProvider.Range
                    range) {
                this.range = range;
            }

            @Override
            public RangeTable.RangeProvider.Range getRange() {
                return this.range;
            }
        }

        private static BitFieldMapper<RftcCalField> createLayout() {
            return layout.copy();
        }

        @Override
        public RegisterBlock getBlock() {
            return RegisterBlock.
                            Ox000DGeneralBlock_MAC_FW_DEFAULT_VALUE_SOURCE_Ro;
        }

    }

    public static final class NvUpdateControlRegister extends BlockBase {

        private static final BitFieldMapper<NvUpdateControlField> layout =
                RangeTable.buildTable(NvUpdateControlField.values());

        private final BitFieldMapper<NvUpdateControlField> bits;

        NvUpdateControlRegister(final int value) {
            this.bits = this.createLayout();
            this.bits.setValue(value);
        }

        /**
         * Parameter order equals bit order: the mode takes 2 bits, the reserved part 14 bits, and
         * unlock_sector_0 the upper 16 bits.
         */
        NvUpdateControlRegister(final int F0_update_mode,
                             final int F1_reserved_15_2,
                             final int F2_unlock_sector_0) {
            this.bits = this.createLayout();
            this.bits.setField(NvUpdateControlField.F0_update_mode,
                    F0_update_mode);
            this.bits.setField(NvUpdateControlField.F1_reserved_15_2,
                    F1_reserved_15_2);
            this.bits.setField(NvUpdateControlField.F2_unlock_sector_0,
                    F2_unlock_sector_0);
        }

        public int getUpdateMode() {
            return this.bits.getInt(NvUpdateControlField.F0_update_mode);
        }

        public int getReserved() {
            return this.bits.getInt(NvUpdateControlField.F1_reserved_15_2);
        }

        public int getUnlockSector0() {
            return this.bits.getInt(NvUpdateControlField.F2_unlock_sector_0);
        }

        @Override
        public int getValue() {
            return this.bits.asInt();
        }

        public enum NvUpdateControlField implements RangeTable.RangeProvider {

            /**
             * For example, 0x00010002 gives update mode 2, reserved 0 and unlock_sector_0 1.
             */
            F0_update_mode(new RangeTable.RangeProvider.Range(0, 1)),

            F1_reserved_15_2(new RangeTable.RangeProvider.Range(2, 15)),

            /**
             * Because this field sits in the top half, a value with bit 15 set makes the whole
             * word negative as an int.
             */
            F2_unlock_sector_0(new RangeTable.RangeProvider.Range(16, 31));

            private final RangeTable.RangeProvider.Range range;

            private NvUpdateControlField(final RangeTable.RangeProvider
                    .Range range) {
                this.range = range;
            }

            @Override
            public RangeTable.RangeProvider.Range getRange() {
                return this.range;
            }
        }

        private static BitFieldMapper<NvUpdateControlField> createLayout() {
            return layout.copy();
        }

        @Override
        public RegisterBlock getBlock() {
            return RegisterBlock.Ox000EGeneralBlock_MAC_NV_UPDATE_CONTROL;
        }

    }

    public static final class BlVersionRegister extends BlockBase {

        private static final BitFieldMapper<BlVersionField> layout =
                RangeTable.buildTable(BlVersionField.values());

        private final BitFieldMapper<BlVersionField> bits;

        BlVersionRegister(final int value) {
            this.bits = this.createLayout();
            this.bits.setValue(value);
        }

        /**
         * Parameters run from the lowest byte to the highest, which is the reverse of the usual
         * major.minor reading order.
         */
        BlVersionRegister(final int F0_release_number,
            final int F1_maintenance_version,
            final int F2_minor_version,
            final int F3_major_version) {
            this.bits = this.createLayout();
            this.bits.setField(BlVersionField.F0_release_number,
                    F0_release_number);
            this.bits.setField(BlVersionField.F1_maintenance_version,
                    F1_maintenance_version);
            this.bits.setField(BlVersionField.F2_minor_version,
                    F2_minor_version);
            this.bits.setField(BlVersionField.F3_major_version,
                    F3_major_version);
        }

        public int getReleaseNumber() {
            return this.bits.getInt(BlVersionField.F0_release_number);
        }

        public int getMaintenanceVersion() {
            return this.bits.getInt(BlVersionField.F1_maintenance_version);
        }

        public int getMinorVersion() {
            return this.bits.getInt(BlVersionField.F2_minor_version);
        }

        public int getMajorVersion() {
            return this.bits.getInt(BlVersionField.F3_major_version);
        }

        @Override
        public int getValue() {
            return this.bits.asInt();
        }

        public enum BlVersionField implements RangeTable.RangeProvider {

            /**
             * One byte per part, with major in the top byte: 0x01020304 gives major 1, minor 2,
             * maintenance 3 and release 4.
             */
            F0_release_number(new RangeTable.RangeProvider.Range(0 /* 0 byte */, 7 /* 0 byte */)),

            F1_maintenance_version(new RangeTable.RangeProvider.Range(8 /* 1 byte */, 15 /* 1 byte */)),

            F2_minor_version(new RangeTable.RangeProvider.Range(16 /* 2 byte */, 23 /* 2 byte */)),

            F3_major_version(new RangeTable.RangeProvider.Range(24 /* 3 byte */, 31 /* 3 byte */));

            private final RangeTable.RangeProvider.Range range;

            private BlVersionField(
    final RangeTable.RangeProvider.Range range) {
                this.range = range;
            }

            @Override
            public RangeTable.RangeProvider.Range getRange() {
                return this.range;
            }
        }

        private static BitFieldMapper<BlVersionField> createLayout() {
            return layout.copy();
        }

        @Override
        public RegisterBlock getBlock() {
            return RegisterBlock.Ox000FGeneralBlock_MAC_BL_VER_Ro;
        }

    }

    public static final class ActiveFwRegister extends BlockBase {

        private static final BitFieldMapper<ActiveFwField> layout =
                RangeTable.buildTable(ActiveFwField.values());

        private final BitFieldMapper<ActiveFwField> bits;

        ActiveFwRegister(final int value) {
            this.bits = this.createLayout();
            this.bits.setValue(value);
        }

        ActiveFwRegister(final int F0_active_fw,
                             final int F1_reserved_31_1) {
            this.bits = this.createLayout();
            this.bits.setField(ActiveFwField.F0_active_fw, F0_active_fw);
            this.bits.setField(ActiveFwField.F1_reserved_31_1, F1_reserved_31_1);
        }

        public int getActiveFw() {
            return this.bits.getInt(ActiveFwField.F0_active_fw);
        }

        public int getReserved() {
            return this.bits.getInt(ActiveFwField.F1_reserved_31_1);
        }

        @Override
        public int getValue() {
            return this.bits.asInt();
        }

        public enum ActiveFwField implements RangeTable.RangeProvider {

            /**
             * This is a single bit, so getActiveFw returns only 0 or 1.
             */
            F0_active_fw(new RangeTable.RangeProvider.Range(0, 0)),

            F1_reserved_31_1(new RangeTable.RangeProvider.Range(1, 31));

            private final RangeTable.RangeProvider.Range range;

            private ActiveFwField(final RangeTable.RangeProvider.Range
                    range) {
                this.range = range;
            }

            @Override
            public RangeTable.RangeProvider.Range getRange() {
                return this.range;
            }
        }

        private static BitFieldMapper<ActiveFwField> createLayout() {
            return layout.copy();
        }

        @Override
        public RegisterBlock getBlock() {
            return RegisterBlock.Ox0010GeneralBlock_MAC_ACTIVE_FW_Ro;
        }

    }

    public static final class MicroprocessorIdRegister extends BlockBase {

        private static final BitFieldMapper<MicroprocessorIdField> layout =
                RangeTable.buildTable(MicroprocessorIdField.values());

        private final BitFieldMapper<MicroprocessorIdField> bits;

        MicroprocessorIdRegister(final int value) {
            this.bits = this.createLayout();
            this.bits.setValue(value);
        }

        /**
         * The chip id takes the full word, so the same sign caveat applies when it is shown or
         * widened.
         */
        public int getChipId() {
            return this.bits.getInt(MicroprocessorIdField.F0_chip_id);
        }

        @Override
        public int getValue() {
            return this.bits.asInt();
        }

        public enum MicroprocessorIdField implements RangeTable.RangeProvider {

            F0_chip_id(new RangeTable.RangeProvider.Range(0, 31));

            private final RangeTable.RangeProvider.Range range;

            private MicroprocessorIdField(final RangeTable.RangeProvider.Range range) {
                this.range = range;
            }

            @Override
            public RangeTable.RangeProvider.Range getRange() {
                return this.range;
            }
        }

        private static BitFieldMapper<MicroprocessorIdField> createLayout() {
            return layout.copy();
        }

        @Override
        public RegisterBlock getBlock() {
            return RegisterBlock.Ox0012GeneralBlock_MAC_MICROPROCESSOR_ID_Ro;
        }

    }

    // Each register class wraps one 32-bit register value; its field enum lists the bit range of every field.
    public static final class HstDebug1Block extends BlockBase {
        /**
         * Ranges are inclusive bit positions, so these four fields cover bits 0 to 31 with no gap
         * or overlap. Bits 0, 1 and 2 are single-bit fields, and the reserved field is 29 bits
         * wide (3 to 31).
         */
        public enum HstDebug1Field implements RangeProvider {
            F0_print_access(new Range(0, 0)),
            F1_print_protocol(new Range(1, 1)),
            F2_invert_rn16(new Range(2, 2)),
            F3_reserved_31_3(new Range(3, 31)),
            ;

            private final Range range;

            HstDebug1Field(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return this.range;
            }
        }

        /**
         * Built once per class from values(), which lists the constants in declaration order.
         * Static initialization completes before any instance is created, so createRegister never
         * reads a null layout.
         */
        private static final BitFieldMapper<HstDebug1Field> layout = RangeTable.buildTable(HstDebug1Field.values());

        /**
         * Instance field initializers run before the constructor body, so this mapper already
         * exists when the constructors call setValue or setField. Each instance gets its own
         * mapper from createRegister instead of holding the static layout itself.
         */
        private final BitFieldMapper<HstDebug1Field> register = createRegister();

        /**
         * Takes the whole 32-bit register as one int. A value with bit 31 set is passed as a
         * negative int, e.g. 0x80000000 is -2147483648.
         */
        HstDebug1Block(int value) {
            register.setValue(value);
        }

        /**
         * Sets each field from its own argument. The four ranges are disjoint, so each call
         * addresses different bits.
         */
        HstDebug1Block(int F0_print_access,
                       int F1_print_protocol,
                       int F2_invert_rn16,
                       int F3_reserved_31_3) {
            register.setField(HstDebug1Field.F0_print_access, F0_print_access);
            register.setField(HstDebug1Field.F1_print_protocol, F1_print_protocol);
            register.setField(HstDebug1Field.F2_invert_rn16, F2_invert_rn16);
            register.setField(HstDebug1Field.F3_reserved_31_3, F3_reserved_31_3);
        }

        public int getPrintAccess() {
            return register.getInt(HstDebug1Field.F0_print_access);
        }

        public int getPrintProtocol() {
            return register.getInt(HstDebug1Field.F1_print_protocol);
        }

        public int getInvertRn16() {
            return register.getInt(HstDebug1Field.F2_invert_rn16);
        }

        public int getReserved() {
            return register.getInt(HstDebug1Field.F3_reserved_31_3);
        }

        /**
         * The whole register as one int. When bit 31 is set this is negative, so use getValue() &
         * 0xFFFFFFFFL where the unsigned number is needed.
         */
        @Override
        public int getValue() {
            return register.asInt();
        }

        /**
         * Static so that the instance field initializer can call it before any constructor body
         * runs.
         */
        private static BitFieldMapper<HstDebug1Field> createRegister() {
            return layout.copy();
        }

        /**
         * Ties this class to its register address: Ox0102 is block 0x01 (TestBlock), register
         * 0x02.
         */
        @Override
        public RegisterBlock getBlock() {
            return RegisterBlock.Ox0102TestBlock_HST_DBG1;
        }
    }

    /**
     * Bits 0 to 7 hold sub_command, 8 bits wide (0 to 255). Bits 8 to 31 hold arg0, 24 bits wide
     * (0 to 16,777,215).
     */
    public static final class EngTestArgsBlock extends BlockBase {
        public enum EngTestArgsField implements RangeProvider {
            F0_sub_command(new Range(0, 7)),
            F1_arg0(new Range(8, 31)),
            ;

            private final Range range;

            EngTestArgsField(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return range;
            }
        }

        private static final BitFieldMapper<EngTestArgsField> layout = RangeTable.buildTable(EngTestArgsField.values());

        private final BitFieldMapper<EngTestArgsField> register = createRegister();

        EngTestArgsBlock(int value) {
            register.setValue(value);
        }

        /**
         * The two ranges are disjoint, so each setField call writes a separate part of the
         * register.
         */
        EngTestArgsBlock(int F0_sub_command,
                         int F1_arg0) {
            register.setField(EngTestArgsField.F0_sub_command, F0_sub_command);
            register.setField(EngTestArgsField.F1_arg0, F1_arg0);
        }

        public int getSubCommand() {
            return register.getInt(EngTestArgsField.F0_sub_command);
        }

        public int getArg0() {
            return register.getInt(EngTestArgsField.F1_arg0);
        }

        @Override
        public int getValue() {
            return register.asInt();
        }

        private static BitFieldMapper<EngTestArgsField> createRegister() {
            return layout.copy();
        }

        @Override
        public RegisterBlock getBlock() {
            // Block 0x01 (TestBlock), register 0x00.
            return RegisterBlock.Ox0100TestBlock_HST_ENGTEST_ARG0;
        }
    }

    /**
     * One duration field covering all 32 bits. Instances can only be built from a whole register
     * value.
     */
    public static final class TxRandomDataDurationRegister extends BlockBase {
        public enum TxRandomDataDurationFields implements RangeProvider {
            F0_duration(new Range(0, 31)),
            ;

            private final Range range;

            TxRandomDataDurationFields(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return range;
            }
        }

        private static final BitFieldMapper<TxRandomDataDurationFields> layout = RangeTable.buildTable(TxRandomDataDurationFields.values());

        private final BitFieldMapper<TxRandomDataDurationFields> fields = createRegister();

        TxRandomDataDurationRegister(int value) {
            fields.setValue(value);
        }

        public int getDuration() {
            return fields.getInt(TxRandomDataDurationFields.F0_duration);
        }

        @Override
        public int getValue() {
            return fields.asInt();
        }

        private static BitFieldMapper<TxRandomDataDurationFields> createRegister() {
            return layout.copy();
        }

        @Override
        public RegisterBlock getBlock() {
            return RegisterBlock.Ox0104TestBlock_HST_TX_RANDOM_DATA_DURATION;
        }
    }

    /**
     * Two single-bit flags (control at bit 0, random at bit 1), followed by a reserved field 30
     * bits wide (2 to 31).
     */
    public static final class TxRandomControlBlock extends BlockBase {
        public enum TxRandomControlField implements RangeProvider {
            F0_control(new Range(0, 0)),
            F1_random(new Range(1, 1)),
            F2_reserved_31_2(new Range(2, 31)),
            ;

            private final Range range;

            TxRandomControlField(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return range;
            }
        }

        private static final BitFieldMapper<TxRandomControlField> layout = RangeTable.buildTable(TxRandomControlField.values());

        private final BitFieldMapper<TxRandomControlField> register = createRegister();

        TxRandomControlBlock(int value) {
            register.setValue(value);
        }

        /**
         * The reserved argument is written into bits 2 to 31 like any other field.
         */
        TxRandomControlBlock(int F0_control,
                             int F1_random,
                             int F2_reserved_31_2) {
            register.setField(TxRandomControlField.F0_control, F0_control);
            register.setField(TxRandomControlField.F1_random, F1_random);
            register.setField(TxRandomControlField.F2_reserved_31_2, F2_reserved_31_2);
        }

        public int getControl() {
            return register.getInt(TxRandomControlField.F0_control);
        }

        public int getRandom() {
            return register.getInt(TxRandomControlField.F1_random);
        }

        public int getReserved() {
            return register.getInt(TxRandomControlField.F2_reserved_31_2);
        }

        @Override
        public int getValue() {
            return register.asInt();
        }

        private static BitFieldMapper<TxRandomControlField> createRegister() {
            return layout.copy();
        }

        @Override
        public RegisterBlock getBlock() {
            return RegisterBlock.Ox0105TestBlock_HST_TX_RANDOM_DATA_CONTROL;
        }
    }

    /**
     * One on_time field covering all 32 bits. Instances can only be built from a whole register
     * value.
     */
    public static final class TxRandomOnTimeBlock extends BlockBase {
        public enum TxRandomOnTimeField implements RangeProvider {
            F0_on_time(new Range(0, 31)),
            ;

            private final Range range;

            TxRandomOnTimeField(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return range;
            }
        }

        private static final BitFieldMapper<TxRandomOnTimeField> layout = RangeTable.buildTable(TxRandomOnTimeField.values());

        private final BitFieldMapper<TxRandomOnTimeField> register = createRegister();

        TxRandomOnTimeBlock(int value) {
            register.setValue(value);
        }

        public int getOnTime() {
            return register.getInt(TxRandomOnTimeField.F0_on_time);
        }

        @Override
        public int getValue() {
            return register.asInt();
        }

        private static BitFieldMapper<TxRandomOnTimeField> createRegister() {
            return layout.copy();
        }

        @Override
        public RegisterBlock getBlock() {
            return RegisterBlock.Ox0106TestBlock_HST_TX_RANDOM_DATA_ON_TIME;
        }
    }

    /**
     * One off_time field covering all 32 bits. Instances can only be built from a whole register
     * value.
     */
    public static final class TxRandomOffTimeBlock extends BlockBase {
        public enum TxRandomOffTimeField implements RangeProvider {
            F0_off_time(new Range(0, 31)),
            ;

            private final Range range;

            TxRandomOffTimeField(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return range;
            }
        }

        private static final BitFieldMapper<TxRandomOffTimeField> layout = RangeTable.buildTable(TxRandomOffTimeField.values());

        private final BitFieldMapper<TxRandomOffTimeField> register = createRegister();

        TxRandomOffTimeBlock(int value) {
            register.setValue(value);
        }

        public int getOffTime() {
            return register.getInt(TxRandomOffTimeField.F0_off_time);
        }

        @Override
        public int getValue() {
            return register.asInt();
        }

        private static BitFieldMapper<TxRandomOffTimeField> createRegister() {
            return layout.copy();
        }

        @Override
        public RegisterBlock getBlock() {
            return RegisterBlock.Ox0107TestBlock_HST_TX_RANDOM_DATA_OFF_TIME;
        }
    }

    /**
     * Four byte-wide fields, each 0 to 255: action in bits 0 to 7, type in 8 to 15, index in 16 to
     * 23, reserved in 24 to 31.
     */
    public static final class SetFrequencyCfgBlock extends BlockBase {
        public enum SetFrequencyCfgField implements RangeProvider {
            F0_action(new Range(0, 7)),
            F1_type(new Range(8, 15)),
            F2_index(new Range(16, 23)),
            F3_reserved(new Range(24, 31)),
            ;

            private final Range range;

            SetFrequencyCfgField(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return range;
            }
        }

        private static final BitFieldMapper<SetFrequencyCfgField> layout = RangeTable.buildTable(SetFrequencyCfgField.values());

        private final BitFieldMapper<SetFrequencyCfgField> register = createRegister();

        SetFrequencyCfgBlock(int value) {
            register.setValue(value);
        }

        /**
         * Arguments follow the field order from the lowest byte to the highest.
         */
        SetFrequencyCfgBlock(int F0_action,
                             int F1_type,
                             int F2_index,
                             int F3_reserved) {
            register.setField(SetFrequencyCfgField.F0_action, F0_action);
            register.setField(SetFrequencyCfgField.F1_type, F1_type);
            register.setField(SetFrequencyCfgField.F2_index, F2_index);
            register.setField(SetFrequencyCfgField.F3_reserved, F3_reserved);
        }

        public int getAction() {
            return register.getInt(SetFrequencyCfgField.F0_action);
        }

        public int getType() {
            return register.getInt(SetFrequencyCfgField.F1_type);
        }

        public int getIndex() {
            return register.getInt(SetFrequencyCfgField.F2_index);
        }

        public int getReserved() {
            return register.getInt(SetFrequencyCfgField.F3_reserved);
        }

        @Override
        public int getValue() {
            return register.asInt();
        }

        private static BitFieldMapper<SetFrequencyCfgField> createRegister() {
            return layout.copy();
        }

        @Override
        public RegisterBlock getBlock() {
            return RegisterBlock.Ox0108TestBlock_HST_SET_FREQUENCY_CFG;
        }

    }

    /**
     * region takes the lower 16 bits and channel_index the upper 16 bits, so each ranges from 0 to
     * 65535.
     */
    public static final class SetFrequencyChannelBlock extends BlockBase {
        public enum SetFrequencyChannelField implements RangeProvider {
            F0_region(new Range(0, 15)),
            F1_channel_index(new Range(16, 31)),
            ;

            private final Range range;

            SetFrequencyChannelField(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return range;
            }
        }

        private static final BitFieldMapper<SetFrequencyChannelField> layout = RangeTable.buildTable(SetFrequencyChannelField.values());

        private final BitFieldMapper<SetFrequencyChannelField> register = createRegister();

        SetFrequencyChannelBlock(int value) {
            register.setValue(value);
        }

        SetFrequencyChannelBlock(int F0_region,
                                 int F1_channel_index) {
            register.setField(SetFrequencyChannelField.F0_region, F0_region);
            register.setField(SetFrequencyChannelField.F1_channel_index, F1_channel_index);
        }

        public int getRegion() {
            return register.getInt(SetFrequencyChannelField.F0_region);
        }

        public int getChannelIndex() {
            return register.getInt(SetFrequencyChannelField.F1_channel_index);
        }

        @Override
        public int getValue() {
            return register.asInt();
        }

        private static BitFieldMapper<SetFrequencyChannelField> createRegister() {
            return layout.copy();
        }

        @Override
        public RegisterBlock getBlock() {
            return RegisterBlock.Ox0109TestBlock_HST_SET_FREQUENCY_CHANNEL;
        }

    }

    /**
     * frequency is 20 bits wide (0 to 1,048,575) in bits 0 to 19. resolution is 12 bits wide (0 to
     * 4095) in bits 20 to 31.
     */
    public static final class SetFrequencyKhzBlock extends BlockBase {
        public enum SetFrequencyKhzField implements RangeProvider {
            F0_frequency(new Range(0, 19)),
            F1_resolution(new Range(20, 31)),
            ;

            private final Range range;

            SetFrequencyKhzField(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return range;
            }
        }

        private static final BitFieldMapper<SetFrequencyKhzField> layout = RangeTable.buildTable(SetFrequencyKhzField.values());

        private final BitFieldMapper<SetFrequencyKhzField> register = createRegister();

        SetFrequencyKhzBlock(int value) {
            register.setValue(value);
        }

        SetFrequencyKhzBlock(int F0_frequency,
                             int F1_resolution) {
            register.setField(SetFrequencyKhzField.F0_frequency, F0_frequency);
            register.setField(SetFrequencyKhzField.F1_resolution, F1_resolution);
        }

        public int getFrequency() {
            return register.getInt(SetFrequencyKhzField.F0_frequency);
        }

        public int getResolution() {
            return register.getInt(SetFrequencyKhzField.F1_resolution);
        }

        @Override
        public int getValue() {
            return register.asInt();
        }

        private static BitFieldMapper<SetFrequencyKhzField> createRegister() {
            return layout.copy();
        }

        @Override
        public RegisterBlock getBlock() {
            // Block 0x01 (TestBlock), register 0x0A.
            return RegisterBlock.Ox010ATestBlock_HST_SET_FREQUENCY_KHZ;
        }

    }

    /**
     * One field covering all 32 bits. Instances can only be built from a whole register value.
     */
    public static final class SetFrequencyPllDivMultBlock extends BlockBase {
        public enum SetFrequencyPllDivMultField implements RangeProvider {
            F0_plldivmult(new Range(0, 31)),
            ;

            private final Range range;

            SetFrequencyPllDivMultField(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return range;
            }
        }

        private static final BitFieldMapper<SetFrequencyPllDivMultField> layout = RangeTable.buildTable(SetFrequencyPllDivMultField.values());

        private final BitFieldMapper<SetFrequencyPllDivMultField> register = createRegister();

        SetFrequencyPllDivMultBlock(int value) {
            register.setValue(value);
        }

        public int getPllDivMult() {
            return register.getInt(SetFrequencyPllDivMultField.F0_plldivmult);
        }

        @Override
        public int getValue() {
            return register.asInt();
        }

        private static BitFieldMapper<SetFrequencyPllDivMultField> createRegister() {
            return layout.copy();
        }

        @Override
        public RegisterBlock getBlock() {
            return RegisterBlock.Ox010BTestBlock_HST_SET_FREQUENCY_PLLDIVMULT_Ro;
        }
    }

    /**
     * One field covering all 32 bits. Instances can only be built from a whole register value.
     */
    public static final class SetFrequencyPllDacCtlBlock extends BlockBase {
        public enum SetFrequencyPllDacCtlField implements RangeProvider {
            F0_plldacctl(new Range(0, 31)),
            ;

            private final Range range;

            SetFrequencyPllDacCtlField(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return range;
            }
        }

        private static final BitFieldMapper<SetFrequencyPllDacCtlField> layout = RangeTable.buildTable(SetFrequencyPllDacCtlField.values());

        private final BitFieldMapper<SetFrequencyPllDacCtlField> register = createRegister();

        SetFrequencyPllDacCtlBlock(int value) {
            register.setValue(value);
        }

        public int getPllDacCtl() {
            return register.getInt(SetFrequencyPllDacCtlField.F0_plldacctl);
        }

        @Override
        public int getValue() {
            return register.asInt();
        }

        private static BitFieldMapper<SetFrequencyPllDacCtlField> createRegister() {
            return layout.copy();
        }

        @Override
        public RegisterBlock getBlock() {
            return RegisterBlock.Ox010CTestBlock_HST_SET_FREQUENCY_PLLDACCTL_Ro;
        }
    }

    /**
     * One field covering all 32 bits. Instances can only be built from a whole register value.
     */
    public static final class TestFrequencyPllDivMultBlock extends BlockBase {
        public enum TestFrequencyPllDivMultField implements RangeProvider {
            F0_test_plldivmult(new Range(0, 31)),
            ;

            private final Range range;

            TestFrequencyPllDivMultField(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return range;
            }
        }

        private static final BitFieldMapper<TestFrequencyPllDivMultField> layout = RangeTable.buildTable(TestFrequencyPllDivMultField.values());

        private final BitFieldMapper<TestFrequencyPllDivMultField> register = createRegister();

        TestFrequencyPllDivMultBlock(int value) {
            register.setValue(value);
        }

        public int getTestPllDivMult() {
            return register.getInt(TestFrequencyPllDivMultField.F0_test_plldivmult);
        }

        @Override
        public int getValue() {
            return register.asInt();
        }

        private static BitFieldMapper<TestFrequencyPllDivMultField> createRegister() {
            return layout.copy();
        }

        @Override
        public RegisterBlock getBlock() {
            return RegisterBlock.Ox010DTestBlock_HST_TEST_FREQUENCY_PLLDIVMULT;
        }
    }

    /**
     * One field covering all 32 bits. Instances can only be built from a whole register value.
     */
    public static final class TestFrequencyPllDacCtlBlock extends BlockBase {
        public enum TestFrequencyPllDacCtlField implements RangeProvider {
            F0_test_plldacctl(new Range(0, 31)),
            ;

            private final Range range;

            TestFrequencyPllDacCtlField(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return range;
            }
        }

        private static final BitFieldMapper<TestFrequencyPllDacCtlField> layout = RangeTable.buildTable(TestFrequencyPllDacCtlField.values());

        private final BitFieldMapper<TestFrequencyPllDacCtlField> register = createRegister();

        TestFrequencyPllDacCtlBlock(int value) {
            register.setValue(value);
        }

        public int getTestPllDacCtl() {
            return register.getInt(TestFrequencyPllDacCtlField.F0_test_plldacctl);
        }

        @Override
        public int getValue() {
            return register.asInt();
        }

        private static BitFieldMapper<TestFrequencyPllDacCtlField> createRegister() {
            return layout.copy();
        }

        @Override
        public RegisterBlock getBlock() {
            return RegisterBlock.Ox010ETestBlock_HST_TEST_FREQUENCY_PLLDACCTL;
        }
    }

    /**
     * A single flag at bit 0, followed by a reserved field 31 bits wide (1 to 31).
     */
    public static final class TestInventoryCfgBlock extends BlockBase {
        public enum TestInventoryCfgField implements RangeProvider {
            F0_continous_tx(new Range(0, 0)),
            F1_reserved_31_1(new Range(1, 31)),
            ;

            private final Range range;

            TestInventoryCfgField(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return range;
            }
        }

        private static final BitFieldMapper<TestInventoryCfgField> layout = RangeTable.buildTable(TestInventoryCfgField.values());

        private final BitFieldMapper<TestInventoryCfgField> register = createRegister();

        TestInventoryCfgBlock(int value) {
            register.setValue(value);
        }

        TestInventoryCfgBlock(int F0_continous_tx,
                              int F1_reserved_31_1) {
            register.setField(TestInventoryCfgField.F0_continous_tx, F0_continous_tx);
            register.setField(TestInventoryCfgField.F1_reserved_31_1, F1_reserved_31_1);
        }

        public int getContinousTx() {
            return register.getInt(TestInventoryCfgField.F0_continous_tx);
        }

        public int getReserved() {
            return register.getInt(TestInventoryCfgField.F1_reserved_31_1);
        }

        @Override
        public int getValue() {
            return register.asInt();
        }

        private static BitFieldMapper<TestInventoryCfgField> createRegister() {
            return layout.copy();
        }

        @Override
        public RegisterBlock getBlock() {
            // Block 0x01 (TestBlock), register 0x10.
            return RegisterBlock.Ox0110TestBlock_HST_TEST_INVENTORY_CFG;
        }
    }

    /**
     * Register view with one whole-word field.
     */
    public static final class EngTestResultBlock extends BlockBase {
        private static final Bits.BitFieldMapper<EngTestResultField> layout = RangeTable.buildTable(EngTestResultField.values());
        private final Bits.BitFieldMapper<EngTestResultField> register = createRegister();

        EngTestResultBlock(int value) {
            register.setValue(value);
        }

        public int getResult() {
            return register.getInt(EngTestResultField.F0_result);
        }

        @Override
        public int getValue() {
            return register.asInt();
        }

        private static Bits.BitFieldMapper<EngTestResultField> createRegister() {
            return layout.copy();
        }

        public enum EngTestResultField implements RangeTable.RangeProvider {

            F0_result(new Range(0, 31));

            private final Range range;

            EngTestResultField(Range range) {
                this.range = range;
            }


            @Override
            public Range getRange() {
                return range;
            }

        }

        @Override
        public RegisterBlock getBlock() {
            return Ox0112TestBlock_HST_ENGTEST_RESULT_BankedRo;
        }
    }

    /**
     * Register view with a two-bit field at the bottom of the word and the rest reserved.
     */
    public static final class TestAntennaBlock extends BlockBase {
        private static final Bits.BitFieldMapper<TestAntennaField> layout = RangeTable.buildTable(TestAntennaField.values());
        private final Bits.BitFieldMapper<TestAntennaField> register = createRegister();

        TestAntennaBlock(int value) {
            register.setValue(value);
        }

        /**
         * Builds the word field by field, in enum order, as an alternative to passing a raw value.
         * The reserved field is a parameter like any other, so callers choose what goes in bits
         * 2..31.
         */
        TestAntennaBlock(int F0_tx_rx_port, int F1_reserved_31_2) {
            register.setField(TestAntennaField.F0_tx_rx_port, F0_tx_rx_port);
            register.setField(TestAntennaField.F1_reserved_31_2, F1_reserved_31_2);
        }

        public int getTxRxPort() {
            return register.getInt(TestAntennaField.F0_tx_rx_port);
        }

        public int getReserved31_2() {
            return register.getInt(TestAntennaField.F1_reserved_31_2);
        }

        @Override
        public int getValue() {
            return register.asInt();
        }

        private static Bits.BitFieldMapper<TestAntennaField> createRegister() {
            return layout.copy();
        }

        public enum TestAntennaField implements RangeTable.RangeProvider {
            /**
             * With inclusive bounds, a raw value of 6 (binary 110) splits into tx_rx_port = 2
             * (bits 0..1 = 10) and reserved_31_2 = 1 (bit 2). A two-bit field holds 0..3.
             */
            F0_tx_rx_port(new Range(0, 1)),
            F1_reserved_31_2(new Range(2, 31));

            private final Range range;

            TestAntennaField(Range range) {
                this.range = range;
            }


            @Override
            public Range getRange() {
                return range;
            }

        }

        @Override
        public RegisterBlock getBlock() {
            return Ox0113TestBlock_HST_TEST_ANTENNA;
        }
    }

    /**
     * Register view with one whole-word field.
     */
    public static final class TestRfPowerBlock extends BlockBase {
        private static final Bits.BitFieldMapper<TestRfPowerField> layout = RangeTable.buildTable(TestRfPowerField.values());
        private final Bits.BitFieldMapper<TestRfPowerField> register = createRegister();

        TestRfPowerBlock(int value) {
            register.setValue(value);
        }

        public int getPower() {
            return register.getInt(TestRfPowerField.F0_power);
        }

        @Override
        public int getValue() {
            return register.asInt();
        }

        private static Bits.BitFieldMapper<TestRfPowerField> createRegister() {
            return layout.copy();
        }

        public enum TestRfPowerField implements RangeTable.RangeProvider {

            F0_power(new Range(0, 31));

            private final Range range;

            TestRfPowerField(Range range) {
                this.range = range;
            }


            @Override
            public Range getRange() {
                return range;
            }

        }

        @Override
        public RegisterBlock getBlock() {
            return Ox0114TestBlock_HST_TEST_RFPOWER;
        }
    }

    /**
     * Register view with one whole-word field.
     */
    public static final class InjectRandomTxCountBlock extends BlockBase {
        private static final Bits.BitFieldMapper<InjectRandomTxCountField> layout = RangeTable.buildTable(InjectRandomTxCountField.values());
        private final Bits.BitFieldMapper<InjectRandomTxCountField> register = createRegister();

        InjectRandomTxCountBlock(int value) {
            register.setValue(value);
        }

        public int getCount() {
            return register.getInt(InjectRandomTxCountField.F0_count);
        }

        @Override
        public int getValue() {
            return register.asInt();
        }

        private static Bits.BitFieldMapper<InjectRandomTxCountField> createRegister() {
            return layout.copy();
        }

        public enum InjectRandomTxCountField implements RangeTable.RangeProvider {

            F0_count(new Range(0, 31));

            private final Range range;

            InjectRandomTxCountField(Range range) {
                this.range = range;
            }


            @Override
            public Range getRange() {
                return range;
            }

        }

        @Override
        public RegisterBlock getBlock() {
            return Ox0115TestBlock_HST_INJECT_RANDOM_TX_COUNT;
        }
    }

    /**
     * Register view with one-bit flags at bit 0 and bit 4, with reserved ranges between and above
     * them.
     */
    public static final class TestManualOverrideBlock extends BlockBase {
        private static final Bits.BitFieldMapper<TestManualOverrideField> layout = RangeTable.buildTable(TestManualOverrideField.values());
        private final Bits.BitFieldMapper<TestManualOverrideField> register = createRegister();

        TestManualOverrideBlock(int value) {
            register.setValue(value);
        }

        /**
         * All four fields, reserved ones included, must be supplied. Arguments go to fields in
         * enum order.
         */
        TestManualOverrideBlock(int F0_enable_external_vco, int F1_reserved_3_1, int F2_disable_txfilt_cap, int F3_reserved_31_5) {
            register.setField(TestManualOverrideField.F0_enable_external_vco, F0_enable_external_vco);
            register.setField(TestManualOverrideField.F1_reserved_3_1, F1_reserved_3_1);
            register.setField(TestManualOverrideField.F2_disable_txfilt_cap, F2_disable_txfilt_cap);
            register.setField(TestManualOverrideField.F3_reserved_31_5, F3_reserved_31_5);
        }

        public int getEnableExternalVco() {
            return register.getInt(TestManualOverrideField.F0_enable_external_vco);
        }

        public int getReserved3_1() {
            return register.getInt(TestManualOverrideField.F1_reserved_3_1);
        }

        public int getDisableTxfiltCap() {
            return register.getInt(TestManualOverrideField.F2_disable_txfilt_cap);
        }

        public int getReserved31_5() {
            return register.getInt(TestManualOverrideField.F3_reserved_31_5);
        }

        @Override
        public int getValue() {
            return register.asInt();
        }

        private static Bits.BitFieldMapper<TestManualOverrideField> createRegister() {
            return layout.copy();
        }

        public enum TestManualOverrideField implements RangeTable.RangeProvider {
            /**
             * A raw value of 0x11 (binary 1_0001) sets enable_external_vco = 1 and
             * disable_txfilt_cap = 1, with both reserved fields 0.
             */
            F0_enable_external_vco(new Range(0, 0)),
            F1_reserved_3_1(new Range(1, 3)),
            F2_disable_txfilt_cap(new Range(4, 4)),
            F3_reserved_31_5(new Range(5, 31));

            private final Range range;

            TestManualOverrideField(Range range) {
                this.range = range;
            }


            @Override
            public Range getRange() {
                return range;
            }

        }

        @Override
        public RegisterBlock getBlock() {
            return Ox0116TestBlock_HST_TEST_MANUAL_OVERRIDE;
        }
    }

    /**
     * Register view with seven fields that together cover bits 0..31.
     */
    public static final class FormatOemConfigBlock extends BlockBase {
        private static final Bits.BitFieldMapper<FormatOemConfigField> layout = RangeTable.buildTable(FormatOemConfigField.values());
        private final Bits.BitFieldMapper<FormatOemConfigField> register = createRegister();

        FormatOemConfigBlock(int value) {
            register.setValue(value);
        }

        /**
         * The seven arguments match the seven fields in enum order. Both reserved fields are taken
         * from the caller.
         */
        FormatOemConfigBlock(int F0_enable, int F1_reserved_3_1, int F2_hostif, int F3_region, int F4_platform, int F5_lbt_enable, int F6_reserved_31_21) {
            register.setField(FormatOemConfigField.F0_enable, F0_enable);
            register.setField(FormatOemConfigField.F1_reserved_3_1, F1_reserved_3_1);
            register.setField(FormatOemConfigField.F2_hostif, F2_hostif);
            register.setField(FormatOemConfigField.F3_region, F3_region);
            register.setField(FormatOemConfigField.F4_platform, F4_platform);
            register.setField(FormatOemConfigField.F5_lbt_enable, F5_lbt_enable);
            register.setField(FormatOemConfigField.F6_reserved_31_21, F6_reserved_31_21);
        }

        public int getEnable() {
            return register.getInt(FormatOemConfigField.F0_enable);
        }

        public int getReserved3_1() {
            return register.getInt(FormatOemConfigField.F1_reserved_3_1);
        }

        public int getHostif() {
            return register.getInt(FormatOemConfigField.F2_hostif);
        }

        public int getRegion() {
            return register.getInt(FormatOemConfigField.F3_region);
        }

        public int getPlatform() {
            return register.getInt(FormatOemConfigField.F4_platform);
        }

        public int getLbtEnable() {
            return register.getInt(FormatOemConfigField.F5_lbt_enable);
        }

        public int getReserved31_21() {
            return register.getInt(FormatOemConfigField.F6_reserved_31_21);
        }

        @Override
        public int getValue() {
            return register.asInt();
        }

        private static Bits.BitFieldMapper<FormatOemConfigField> createRegister() {
            return layout.copy();
        }

        public enum FormatOemConfigField implements RangeTable.RangeProvider {
            /**
             * Widths: enable 1 bit, hostif 4 bits (0..15), region 8 bits (0..255), platform 4
             * bits, lbt_enable 1 bit. For example, 0x00120301 gives enable = 1, hostif = 0, region
             * = 3, platform = 2 and lbt_enable = 1.
             */
            F0_enable(new Range(0, 0)),
            F1_reserved_3_1(new Range(1, 3)),
            F2_hostif(new Range(4, 7)),
            F3_region(new Range(8, 15)),
            F4_platform(new Range(16, 19)),
            F5_lbt_enable(new Range(20, 20)),
            F6_reserved_31_21(new Range(21, 31));

            private final Range range;

            FormatOemConfigField(Range range) {
                this.range = range;
            }


            @Override
            public Range getRange() {
                return range;
            }

        }

        @Override
        public RegisterBlock getBlock() {
            return Ox0120TestBlock_HST_FORMAT_OEM_CONFIGURATION;
        }
    }

    /**
     * Register view with one whole-word field.
     */
    public static final class FormatOemKeyCheckBlock extends BlockBase {
        private static final Bits.BitFieldMapper<FormatOemKeyCheckField> layout = RangeTable.buildTable(FormatOemKeyCheckField.values());
        private final Bits.BitFieldMapper<FormatOemKeyCheckField> register = createRegister();

        FormatOemKeyCheckBlock(int value) {
            register.setValue(value);
        }

        public int getKey() {
            return register.getInt(FormatOemKeyCheckField.F0_key);
        }

        @Override
        public int getValue() {
            return register.asInt();
        }

        private static Bits.BitFieldMapper<FormatOemKeyCheckField> createRegister() {
            return layout.copy();
        }

        public enum FormatOemKeyCheckField implements RangeTable.RangeProvider {

            F0_key(new Range(0, 31));

            private final Range range;

            FormatOemKeyCheckField(Range range) {
                this.range = range;
            }


            @Override
            public Range getRange() {
                return range;
            }

        }

        @Override
        public RegisterBlock getBlock() {
            return Ox0121TestBlock_HST_FORMAT_OEM_KEY_CHECK;
        }
    }

    /**
     * Register view mixing one-bit write flags with three-bit fields, reserved ranges filling the
     * rest.
     */
    public static final class CalibrationControlBlock extends BlockBase {
        private static final Bits.BitFieldMapper<CalibrationControlField> layout = RangeTable.buildTable(CalibrationControlField.values());
        private final Bits.BitFieldMapper<CalibrationControlField> register = createRegister();

        CalibrationControlBlock(int value) {
            register.setValue(value);
        }

        /**
         * The ten arguments match the ten fields in enum order. Each is written with setField into
         * this instance's mapper.
         */
        CalibrationControlBlock(int F0_gross_gain_oem_write, int F1_reserved_3_1, int F2_dc_offset_oem_write, int F3_dc_offset_adc, int F4_lbt_rssi_threshold_oem_write, int F5_lbt_rssi_threshold_cordic, int F6_pa_bias_dac_oem_write, int F7_pa_current_coeff_write, int F8_reserved_15_13, int F9_reserved_31_16) {
            register.setField(CalibrationControlField.F0_gross_gain_oem_write, F0_gross_gain_oem_write);
            register.setField(CalibrationControlField.F1_reserved_3_1, F1_reserved_3_1);
            register.setField(CalibrationControlField.F2_dc_offset_oem_write, F2_dc_offset_oem_write);
            register.setField(CalibrationControlField.F3_dc_offset_adc, F3_dc_offset_adc);
            register.setField(CalibrationControlField.F4_lbt_rssi_threshold_oem_write, F4_lbt_rssi_threshold_oem_write);
            register.setField(CalibrationControlField.F5_lbt_rssi_threshold_cordic, F5_lbt_rssi_threshold_cordic);
            register.setField(CalibrationControlField.F6_pa_bias_dac_oem_write, F6_pa_bias_dac_oem_write);
            register.setField(CalibrationControlField.F7_pa_current_coeff_write, F7_pa_current_coeff_write);
            register.setField(CalibrationControlField.F8_reserved_15_13, F8_reserved_15_13);
            register.setField(CalibrationControlField.F9_reserved_31_16, F9_reserved_31_16);
        }

        public int getGrossGainOemWrite() {
            return register.getInt(CalibrationControlField.F0_gross_gain_oem_write);
        }

        public int getReserved3_1() {
            return register.getInt(CalibrationControlField.F1_reserved_3_1);
        }

        public int getDcOffsetOemWrite() {
            return register.getInt(CalibrationControlField.F2_dc_offset_oem_write);
        }

        public int getDcOffsetAdc() {
            return register.getInt(CalibrationControlField.F3_dc_offset_adc);
        }

        public int getLbtRssiThresholdOemWrite() {
            return register.getInt(CalibrationControlField.F4_lbt_rssi_threshold_oem_write);
        }

        public int getLbtRssiThresholdCordic() {
            return register.getInt(CalibrationControlField.F5_lbt_rssi_threshold_cordic);
        }

        public int getPaBiasDacOemWrite() {
            return register.getInt(CalibrationControlField.F6_pa_bias_dac_oem_write);
        }

        public int getPaCurrentCoeffWrite() {
            return register.getInt(CalibrationControlField.F7_pa_current_coeff_write);
        }

        public int getReserved15_13() {
            return register.getInt(CalibrationControlField.F8_reserved_15_13);
        }

        public int getReserved31_16() {
            return register.getInt(CalibrationControlField.F9_reserved_31_16);
        }

        @Override
        public int getValue() {
            return register.asInt();
        }

        private static Bits.BitFieldMapper<CalibrationControlField> createRegister() {
            return layout.copy();
        }

        public enum CalibrationControlField implements RangeTable.RangeProvider {
            /**
             * Flags sit at bits 0, 4, 8, 12 and 13, and dc_offset_adc and
             * lbt_rssi_threshold_cordic are three bits each (0..7). For example, 0x1021 gives
             * gross_gain_oem_write = 1, dc_offset_adc = 1 and pa_bias_dac_oem_write = 1, with
             * every other field 0.
             */
            F0_gross_gain_oem_write(new Range(0, 0)),
            F1_reserved_3_1(new Range(1, 3)),
            F2_dc_offset_oem_write(new Range(4, 4)),
            F3_dc_offset_adc(new Range(5, 7)),
            F4_lbt_rssi_threshold_oem_write(new Range(8, 8)),
            F5_lbt_rssi_threshold_cordic(new Range(9, 11)),
            F6_pa_bias_dac_oem_write(new Range(12, 12)),
            F7_pa_current_coeff_write(new Range(13, 13)),
            F8_reserved_15_13(new Range(14, 15)),
            F9_reserved_31_16(new Range(16, 31));

            private final Range range;

            CalibrationControlField(Range range) {
                this.range = range;
            }


            @Override
            public Range getRange() {
                return range;
            }

        }

        @Override
        public RegisterBlock getBlock() {
            return Ox0123TestBlock_HST_CALIBRATION_CONTROL;
        }
    }

    /**
     * Register view with two one-bit flags, a four-bit search field and an eight-bit max_dac,
     * reserved ranges filling the rest.
     */
    public static final class CalPaBiasConfigBlock extends BlockBase {
        private static final Bits.BitFieldMapper<CalPaBiasConfigField> layout = RangeTable.buildTable(CalPaBiasConfigField.values());
        private final Bits.BitFieldMapper<CalPaBiasConfigField> register = createRegister();

        CalPaBiasConfigBlock(int value) {
            register.setValue(value);
        }

        /**
         * The six arguments match the six fields in enum order, reserved fields included.
         */
        CalPaBiasConfigBlock(int F0_cal_pa_bias_dac, int F1_cal_pa_current_coeff, int F2_reserved_3_2, int F3_search, int F4_max_dac, int F5_reserved_31_16) {
            register.setField(CalPaBiasConfigField.F0_cal_pa_bias_dac, F0_cal_pa_bias_dac);
            register.setField(CalPaBiasConfigField.F1_cal_pa_current_coeff, F1_cal_pa_current_coeff);
            register.setField(CalPaBiasConfigField.F2_reserved_3_2, F2_reserved_3_2);
            register.setField(CalPaBiasConfigField.F3_search, F3_search);
            register.setField(CalPaBiasConfigField.F4_max_dac, F4_max_dac);
            register.setField(CalPaBiasConfigField.F5_reserved_31_16, F5_reserved_31_16);
        }

        public int getCalPaBiasDac() {
            return register.getInt(CalPaBiasConfigField.F0_cal_pa_bias_dac);
        }

        public int getCalPaCurrentCoeff() {
            return register.getInt(CalPaBiasConfigField.F1_cal_pa_current_coeff);
        }

        public int getReserved3_2() {
            return register.getInt(CalPaBiasConfigField.F2_reserved_3_2);
        }

        public int getSearch() {
            return register.getInt(CalPaBiasConfigField.F3_search);
        }

        public int getMaxDac() {
            return register.getInt(CalPaBiasConfigField.F4_max_dac);
        }

        public int getReserved31_16() {
            return register.getInt(CalPaBiasConfigField.F5_reserved_31_16);
        }

        @Override
        public int getValue() {
            return register.asInt();
        }

        private static Bits.BitFieldMapper<CalPaBiasConfigField> createRegister() {
            return layout.copy();
        }

        public enum CalPaBiasConfigField implements RangeTable.RangeProvider {
            /**
             * For example, 0x0000FF13 gives cal_pa_bias_dac = 1, cal_pa_current_coeff = 1,
             * reserved_3_2 = 0, search = 1 and max_dac = 255.
             */
            F0_cal_pa_bias_dac(new Range(0, 0)),
            F1_cal_pa_current_coeff(new Range(1, 1)),
            F2_reserved_3_2(new Range(2, 3)),
            F3_search(new Range(4, 7)),
            F4_max_dac(new Range(8, 15)),
            F5_reserved_31_16(new Range(16, 31));

            private final Range range;

            CalPaBiasConfigField(Range range) {
                this.range = range;
            }


            @Override
            public Range getRange() {
                return range;
            }

        }

        @Override
        public RegisterBlock getBlock() {
            return Ox0124TestBlock_HST_CAL_PA_BIAS_CONFIG;
        }
    }

    /**
     * Register view with three fields and no reserved range. Every bit of the word belongs to a
     * named field.
     */
    public static final class CalPaBiasMeasurementBlock extends BlockBase {
        private static final Bits.BitFieldMapper<CalPaBiasMeasurementField> layout = RangeTable.buildTable(CalPaBiasMeasurementField.values());
        private final Bits.BitFieldMapper<CalPaBiasMeasurementField> register = createRegister();

        CalPaBiasMeasurementBlock(int value) {
            register.setValue(value);
        }

        /**
         * Arguments map to averaging, tolerance and delay in that order.
         */
        CalPaBiasMeasurementBlock(int F0_averaging, int F1_tolerance, int F2_delay) {
            register.setField(CalPaBiasMeasurementField.F0_averaging, F0_averaging);
            register.setField(CalPaBiasMeasurementField.F1_tolerance, F1_tolerance);
            register.setField(CalPaBiasMeasurementField.F2_delay, F2_delay);
        }

        public int getAveraging() {
            return register.getInt(CalPaBiasMeasurementField.F0_averaging);
        }

        public int getTolerance() {
            return register.getInt(CalPaBiasMeasurementField.F1_tolerance);
        }

        public int getDelay() {
            return register.getInt(CalPaBiasMeasurementField.F2_delay);
        }

        @Override
        public int getValue() {
            return register.asInt();
        }

        private static Bits.BitFieldMapper<CalPaBiasMeasurementField> createRegister() {
            return layout.copy();
        }

        public enum CalPaBiasMeasurementField implements RangeTable.RangeProvider {
            /**
             * averaging and tolerance are 8 bits each (0..255) and delay is 16 bits (0..65535).
             * For example, 0x00640A04 gives averaging = 4, tolerance = 10 and delay = 100.
             */
            F0_averaging(new Range(0, 7)),
            F1_tolerance(new Range(8, 15)),
            F2_delay(new Range(16, 31));

            private final Range range;

            CalPaBiasMeasurementField(Range range) {
                this.range = range;
            }


            @Override
            public Range getRange() {
                return range;
            }

        }

        @Override
        public RegisterBlock getBlock() {
            return Ox0125TestBlock_HST_CAL_PA_BIAS_MEASUREMENT;
        }
    }

    /**
     * Register view with one whole-word field.
     */
    public static final class CalPaBiasTargetCurrentBlock extends BlockBase {
        private static final Bits.BitFieldMapper<CalPaBiasTargetCurrentField> layout = RangeTable.buildTable(CalPaBiasTargetCurrentField.values());
        private final Bits.BitFieldMapper<CalPaBiasTargetCurrentField> register = createRegister();

        CalPaBiasTargetCurrentBlock(int value) {
            register.setValue(value);
        }

        public int getTargetCurrent() {
            return register.getInt(CalPaBiasTargetCurrentField.F0_target_current);
        }

        @Override
        public int getValue() {
            return register.asInt();
        }

        private static Bits.BitFieldMapper<CalPaBiasTargetCurrentField> createRegister() {
            return layout.copy();
        }

        public enum CalPaBiasTargetCurrentField implements RangeTable.RangeProvider {

            F0_target_current(new Range(0, 31));

            private final Range range;

            CalPaBiasTargetCurrentField(Range range) {
                this.range = range;
            }


            @Override
            public Range getRange() {
                return range;
            }

        }

        @Override
        public RegisterBlock getBlock() {
            return Ox0126TestBlock_HST_CAL_PA_BIAS_TARGET_CURRENT;
        }
    }

    public static final class GrossGainConfigBlock extends BlockBase {

        public enum GrossGainConfigField implements RangeProvider
        {
            /**
             * Ranges are inclusive bit positions, so Range(8,15) is 8 bits wide. Keep the fields
             * tiling bits 0–31 with no gap or overlap, so each bit of the word belongs to exactly
             * one field.
             */
            F0_min_index(new Range(0,7)),
            F1_max_index(new Range(8,15)),
            F2_ps_set_point(new Range(16,27)),
            F3_reserved_31_28(new Range(28,31));

            private final Range bitRange;

            private GrossGainConfigField(final Range range) {
                this.bitRange = range;
            }

            @Override
            public Range getRange()
            {
                return bitRange;
            }
        }

        private final static BitFieldMapper<GrossGainConfigField> fieldSet = RangeTable
                .buildTable(GrossGainConfigField.values());

        private final BitFieldMapper<GrossGainConfigField> register = createRegister();

        GrossGainConfigBlock(int value) {
            register.setValue(value);
        }

        /**
         * Each argument should fit its field: min and max index 0–255, set point 0–4095, reserved
         * 0–15. For example, min 2, max 10, set point 0x100 and reserved 0 pack to 2 | 10<<8 |
         * 0x100<<16 = 0x01000A02.
         */
        GrossGainConfigBlock(
                int F0_min_index, int F1_max_index, 
                int F2_ps_set_point, int F3_reserved_31_28
        ){
            // The fields do not overlap, so these calls give the same word in any order.
            register.setField(GrossGainConfigField.F0_min_index, F0_min_index);
            register.setField(GrossGainConfigField.F1_max_index, F1_max_index);
            register.setField(GrossGainConfigField.F2_ps_set_point, F2_ps_set_point);
            register.setField(GrossGainConfigField.F3_reserved_31_28, F3_reserved_31_28);
        }

        public int getMinIndex() {
            return register.getInt(GrossGainConfigField.F0_min_index);
        }
        public int getMaxIndex() {
            return register.getInt(GrossGainConfigField.F1_max_index);
        }
        public int getPsSetPoint() {
            return register.getInt(GrossGainConfigField.F2_ps_set_point);
        }
        /**
         * This returns bits 28–31 as a value 0–15, shifted down from the top of the word.
         */
        public int getReservedBits() {
            return register.getInt(GrossGainConfigField.F3_reserved_31_28);
        }

        @Override
        public int getValue() {
            return register.asInt();
        }

        private static BitFieldMapper<GrossGainConfigField> createRegister() {
            return fieldSet.copy();
        }

        @Override
        public RegisterBlock getBlock() {
            return Ox0128TestBlock_HST_CAL_GROSSGAIN_CONFIG;
        }
    }

    public static final class PaBiasCurrentBlock extends BlockBase {

        public enum PaBiasCurrentField implements RangeProvider
        {
            F0_current_per_lsb(new Range(0,31));

            private final Range bitRange;

            private PaBiasCurrentField(final Range range) {
                this.bitRange = range;
            }

            @Override
            public Range getRange()
            {
                return bitRange;
            }
        }

        private final static BitFieldMapper<PaBiasCurrentField> fieldSet = RangeTable
                .buildTable(PaBiasCurrentField.values());

        private final BitFieldMapper<PaBiasCurrentField> register = createRegister();

        PaBiasCurrentBlock(int value) {
            register.setValue(value);
        }

        /**
         * The single field spans bits 0–31, so this returns the same bits as getValue.
         */
        public int getCurrentPerLsb() {
            return register.getInt(PaBiasCurrentField.F0_current_per_lsb);
        }

        @Override
        public int getValue() {
            return register.asInt();
        }

        private static BitFieldMapper<PaBiasCurrentField> createRegister() {
            return fieldSet.copy();
        }

        @Override
        public RegisterBlock getBlock() {
            return Ox0127TestBlock_HST_CAL_PA_BIAS_CURRENT_PER_LSB;
        }
    }

    public static final class PwrMgmtBlock extends BlockBase {

        public enum PwrMgmtField implements RangeProvider
        {
            /**
             * The mode is 3 bits, so it holds 0–7.
             */
            F0_mode_set(new Range(0,2)),
            F1_reserved_31_3(new Range(3,31));

            private final Range bitRange;

            private PwrMgmtField(final Range range) {
                this.bitRange = range;
            }

            @Override
            public Range getRange()
            {
                return bitRange;
            }
        }

        private final static BitFieldMapper<PwrMgmtField> fieldSet = RangeTable
                .buildTable(PwrMgmtField.values());

        private final BitFieldMapper<PwrMgmtField> register = createRegister();

        PwrMgmtBlock(int value) {
            register.setValue(value);
        }

        /**
         * The mode argument should fit in 3 bits, 0–7. The reserved argument fills bits 3–31, so
         * passing the bits read earlier preserves them.
         */
        PwrMgmtBlock(int F0_mode_set, int F1_reserved_31_3){
            register.setField(PwrMgmtField.F0_mode_set, F0_mode_set);
            register.setField(PwrMgmtField.F1_reserved_31_3, F1_reserved_31_3);
        }

        public int getModeSet() {
            return register.getInt(PwrMgmtField.F0_mode_set);
        }
        public int getReservedBits() {
            return register.getInt(PwrMgmtField.F1_reserved_31_3);
        }

        @Override
        public int getValue() {
            return register.asInt();
        }

        private static BitFieldMapper<PwrMgmtField> createRegister() {
            return fieldSet.copy();
        }

        @Override
        public RegisterBlock getBlock() {
            return Ox0200PlatformControlBlock_HST_PWRMGMT;
        }


    }

    public static final class CmnDiagsBlock extends BlockBase {

        public enum CmnDiagsField implements RangeProvider
        {
            /**
             * Bits 0–9 each hold one enable flag. The reserved field takes the whole rest of the
             * word.
             */
            F0_en_diags(new Range(0,0)),
            F1_en_status(new Range(1,1)),
            F2_en_cycle(new Range(2,2)),
            F3_en_round(new Range(3,3)),
            F4_en_invresp(new Range(4,4)),
            F5_en_cwdiags(new Range(5,5)),
            F6_en_accessdiags(new Range(6,6)),
            F7_en_randoncwdiags(new Range(7,7)),
            F8_en_csmdiags(new Range(8,8)),
            F9_en_commandactive(new Range(9,9)),
            F10_reserved_31_10(new Range(10,31));

            private final Range bitRange;

            private CmnDiagsField(final Range range) {
                this.bitRange = range;
            }

            @Override
            public Range getRange()
            {
                return bitRange;
            }
        }

        private final static BitFieldMapper<CmnDiagsField> fieldSet = RangeTable
                .buildTable(CmnDiagsField.values());

        private final BitFieldMapper<CmnDiagsField> register = createRegister();

        CmnDiagsBlock(int value) {
            register.setValue(value);
        }

        /**
         * Each flag argument should be 0 or 1, since each of those fields is a single bit. The
         * last argument fills bits 10–31, so passing the reserved bits read earlier keeps them as
         * they were.
         */
        CmnDiagsBlock(
                int F0_en_diags, int F1_en_status, 
                int F2_en_cycle, int F3_en_round, 
                int F4_en_invresp, int F5_en_cwdiags, 
                int F6_en_accessdiags, int F7_en_randoncwdiags, 
                int F8_en_csmdiags, int F9_en_commandactive,
                int F10_reserved_31_10
        ){
            register.setField(CmnDiagsField.F0_en_diags, F0_en_diags);
            register.setField(CmnDiagsField.F1_en_status, F1_en_status);
            register.setField(CmnDiagsField.F2_en_cycle, F2_en_cycle);
            register.setField(CmnDiagsField.F3_en_round, F3_en_round);
            register.setField(CmnDiagsField.F4_en_invresp, F4_en_invresp);
            register.setField(CmnDiagsField.F5_en_cwdiags, F5_en_cwdiags);
            register.setField(CmnDiagsField.F6_en_accessdiags, F6_en_accessdiags);
            register.setField(CmnDiagsField.F7_en_randoncwdiags, F7_en_randoncwdiags);
            register.setField(CmnDiagsField.F8_en_csmdiags, F8_en_csmdiags);
            register.setField(CmnDiagsField.F9_en_commandactive, F9_en_commandactive);
            register.setField(CmnDiagsField.F10_reserved_31_10, F10_reserved_31_10);
        }

        public int getEnDiags() {
            return register.getInt(CmnDiagsField.F0_en_diags);
        }
        public int getEnStatus() {
            return register.getInt(CmnDiagsField.F1_en_status);
        }
        public int getEnCycle() {
            return register.getInt(CmnDiagsField.F2_en_cycle);
        }
        public int getEnRound() {
            return register.getInt(CmnDiagsField.F3_en_round);
        }
        public int getEnInvresp() {
            return register.getInt(CmnDiagsField.F4_en_invresp);
        }
        public int getEnCwdiags() {
            return register.getInt(CmnDiagsField.F5_en_cwdiags);
        }
        public int getEnAccessdiags() {
            return register.getInt(CmnDiagsField.F6_en_accessdiags);
        }
        public int getEnRandoncwdiags() {
            return register.getInt(CmnDiagsField.F7_en_randoncwdiags);
        }
        public int getEnCsmdiags() {
            return register.getInt(CmnDiagsField.F8_en_csmdiags);
        }
        public int getEnCommandactive() {
            return register.getInt(CmnDiagsField.F9_en_commandactive);
        }
        public int getReservedBits() {
            return register.getInt(CmnDiagsField.F10_reserved_31_10);
        }
        @Override
        public int getValue() {
            return register.asInt();
        }

        private static BitFieldMapper<CmnDiagsField> createRegister() {
            return fieldSet.copy();
        }

        @Override
        public RegisterBlock getBlock() {
            return Ox0201PlatformControlBlock_HST_CMNDIAGS;
        }
    }

    public static final class TraceBlock extends BlockBase {

        public enum TraceField implements RangeProvider
        {
            /**
             * The reserved range at bits 1–3 sits between the trace flag and the vreg flags.
             * Moving it would shift every later field.
             */
            F0_en_trace(new Range(0,0)),
            F1_reserved_3_1(new Range(1,3)),
            F2_en_vreg_local(new Range(4,4)),
            F3_en_vreg_host(new Range(5,5)),
            F4_en_vreg_pre_memdump(new Range(6,6)),
            F5_en_vreg_post_memdump(new Range(7,7)),
            F6_en_indy_local(new Range(8,8)),
            F7_en_indy_host(new Range(9,9)),
            F8_en_indy_pre_memdump(new Range(10,10)),
            F9_en_indy_post_memdump(new Range(11,11)),
            F10_en_indy_pre_protocol_memdump(new Range(12,12)),
            F11_en_indy_pre_lbt_memdump(new Range(13,13)),
            F12_reserved_31_14(new Range(14,31));

            private final Range bitRange;

            private TraceField(final Range range) {
                this.bitRange = range;
            }

            @Override
            public Range getRange()
            {
                return bitRange;
            }
        }

        private final static BitFieldMapper<TraceField> fieldSet = RangeTable
                .buildTable(TraceField.values());

        private final BitFieldMapper<TraceField> register = createRegister();

        TraceBlock(int value) {
            register.setValue(value);
        }

        /**
         * Each flag argument should be 0 or 1. The second argument takes 0–7 for bits 1–3, so here
         * the reserved bits are not all at the top of the word.
         */
        TraceBlock(
                int F0_en_trace, int F1_reserved_3_1, 
                int F2_en_vreg_local, int F3_en_vreg_host, 
                int F4_en_vreg_pre_memdump, int F5_en_vreg_post_memdump, 
                int F6_en_indy_local, int F7_en_indy_host, 
                int F8_en_indy_pre_memdump, int F9_en_indy_post_memdump,
                int F10_en_indy_pre_protocol_memdump, int F11_en_indy_pre_lbt_memdump,
                int F12_reserved_31_14
        ){
            register.setField(TraceField.F0_en_trace, F0_en_trace);
            register.setField(TraceField.F1_reserved_3_1, F1_reserved_3_1);
            register.setField(TraceField.F2_en_vreg_local, F2_en_vreg_local);
            register.setField(TraceField.F3_en_vreg_host, F3_en_vreg_host);
            register.setField(TraceField.F4_en_vreg_pre_memdump, F4_en_vreg_pre_memdump);
            register.setField(TraceField.F5_en_vreg_post_memdump, F5_en_vreg_post_memdump);
            register.setField(TraceField.F6_en_indy_local, F6_en_indy_local);
            register.setField(TraceField.F7_en_indy_host, F7_en_indy_host);
            register.setField(TraceField.F8_en_indy_pre_memdump, F8_en_indy_pre_memdump);
            register.setField(TraceField.F9_en_indy_post_memdump, F9_en_indy_post_memdump);
            register.setField(TraceField.F10_en_indy_pre_protocol_memdump, F10_en_indy_pre_protocol_memdump);
            register.setField(TraceField.F11_en_indy_pre_lbt_memdump, F11_en_indy_pre_lbt_memdump);
            register.setField(TraceField.F12_reserved_31_14, F12_reserved_31_14);
        }

        public int getEnTrace() {
            return register.getInt(TraceField.F0_en_trace);
        }
        public int getReservedBits() {
            return register.getInt(TraceField.F1_reserved_3_1);
        }
        public int getEnVregLocal() {
            return register.getInt(TraceField.F2_en_vreg_local);
        }
        public int getEnVregHost() {
            return register.getInt(TraceField.F3_en_vreg_host);
        }
        public int getEnVregPreMemdump() {
            return register.getInt(TraceField.F4_en_vreg_pre_memdump);
        }
        public int getEnVregPostMemdump() {
            return register.getInt(TraceField.F5_en_vreg_post_memdump);
        }
        public int getEnIndyLocal() {
            return register.getInt(TraceField.F6_en_indy_local);
        }
        public int getEnIndyHost() {
            return register.getInt(TraceField.F7_en_indy_host);
        }
        public int getEnIndyPreMemdump() {
            return register.getInt(TraceField.F8_en_indy_pre_memdump);
        }
        public int getEnIndyPostMemdump() {
            return register.getInt(TraceField.F9_en_indy_post_memdump);
        }
        public int getEnIndyPreProtocolMemdump() {
            return register.getInt(TraceField.F10_en_indy_pre_protocol_memdump);
        }
        public int getEnIndyPreLbtMemdump() {
            return register.getInt(TraceField.F11_en_indy_pre_lbt_memdump);
        }
        /**
         * Named apart from getReservedBits because this register has two reserved ranges. Here
         * getReservedBits reads bits 1–3 and this reads bits 14–31, while in the other blocks
         * getReservedBits reads the top bits.
         */
        public int getHighReservedBits() {
            return register.getInt(TraceField.F12_reserved_31_14);
        }

        @Override
        public int getValue() {
            return register.asInt();
        }

        private static BitFieldMapper<TraceField> createRegister() {
            return fieldSet.copy();
        }

        @Override
        public RegisterBlock getBlock() {
            return Ox0202PlatformControlBlock_HST_TRACE;
        }
    }

    public static final class ImpinjExtensionsBlock extends BlockBase {

        public enum ImpinjExtensionsField implements RangeProvider
        {
            /**
             * The block-write mode is 4 bits wide. The two single-bit flags follow at bits 4 and
             * 5.
             */
            F0_blockwrite_mode(new Range(0,3)),
            F1_tag_focus(new Range(4,4)),
            F2_fast_id(new Range(5,5)),
            F3_reserved_31_6(new Range(6,31));

            private final Range bitRange;

            private ImpinjExtensionsField(final Range range) {
                this.bitRange = range;
            }

            @Override
            public Range getRange()
            {
                return bitRange;
            }
        }

        private final static BitFieldMapper<ImpinjExtensionsField> fieldSet = RangeTable
                .buildTable(ImpinjExtensionsField.values());

        private final BitFieldMapper<ImpinjExtensionsField> register = createRegister();

        ImpinjExtensionsBlock(int value) {
            register.setValue(value);
        }

        /**
         * The block-write mode takes 0–15 in bits 0–3. The next two arguments are single bits, 0
         * or 1. The reserved argument fills bits 6–31.
         */
        ImpinjExtensionsBlock(
                int F0_blockwrite_mode, int F1_tag_focus, 
                int F2_fast_id, int F3_reserved_31_6
        ){
            register.setField(ImpinjExtensionsField.F0_blockwrite_mode, F0_blockwrite_mode);
            register.setField(ImpinjExtensionsField.F1_tag_focus, F1_tag_focus);
            register.setField(ImpinjExtensionsField.F2_fast_id, F2_fast_id);
            register.setField(ImpinjExtensionsField.F3_reserved_31_6, F3_reserved_31_6);
        }

        public int getBlockwriteMode() {
            return register.getInt(ImpinjExtensionsField.F0_blockwrite_mode);
        }
        public int getTagFocus() {
            return register.getInt(ImpinjExtensionsField.F1_tag_focus);
        }
        public int getFastId() {
            return register.getInt(ImpinjExtensionsField.F2_fast_id);
        }
        public int getReservedBits() {
            return register.getInt(ImpinjExtensionsField.F3_reserved_31_6);
        }

        @Override
        public int getValue() {
            return register.asInt();
        }

        private static BitFieldMapper<ImpinjExtensionsField> createRegister() {
            return fieldSet.copy();
        }

        @Override
        public RegisterBlock getBlock() {
            return Ox0203PlatformControlBlock_HST_IMPINJ_EXTENSIONS;
        }
    }

    public static final class PwrMgmtStatusBlock extends BlockBase {

        public enum PwrMgmtStatusField implements RangeProvider
        {
            /**
             * The status mode is 3 bits, so it reads as 0–7.
             */
            F0_mode_status(new Range(0,2)),
            F1_reserved_31_3(new Range(3,31));

            private final Range bitRange;

            private PwrMgmtStatusField(final Range range) {
                this.bitRange = range;
            }

            @Override
            public Range getRange()
            {
                return bitRange;
            }
        }

        private final static BitFieldMapper<PwrMgmtStatusField> fieldSet = RangeTable
                .buildTable(PwrMgmtStatusField.values());

        private final BitFieldMapper<PwrMgmtStatusField> register = createRegister();

        PwrMgmtStatusBlock(int value) {
            register.setValue(value);
        }

        /**
         * This uses the same layout as PwrMgmtBlock: the mode in bits 0–2 and reserved in bits
         * 3–31. A status word can therefore be read with the same bit positions as the setting.
         */
        PwrMgmtStatusBlock(int F0_mode_status, int F1_reserved_31_3){
            register.setField(PwrMgmtStatusField.F0_mode_status, F0_mode_status);
            register.setField(PwrMgmtStatusField.F1_reserved_31_3, F1_reserved_31_3);
        }

        public int getModeStatus() {
            return register.getInt(PwrMgmtStatusField.F0_mode_status);
        }
        public int getReservedBits() {
            return register.getInt(PwrMgmtStatusField.F1_reserved_31_3);
        }

        @Override
        public int getValue() {
            return register.asInt();
        }

        private static BitFieldMapper<PwrMgmtStatusField> createRegister() {
            return fieldSet.copy();
        }

        @Override
        public RegisterBlock getBlock() {
            return Ox0204PlatformControlBlock_HST_PWRMGMT_STATUS_Ro;
        }
    }

    public static final class InventoryPacketControlBlock extends BlockBase {

        public enum InventoryPacketControlField implements RangeProvider
        {
            /**
             * The info option takes the low half of the word and the phase the two bits just above
             * it.
             */
            F0_info_option(new Range(0,15)),
            F1_phase(new Range(16,17)),
            F2_reserved_31_18(new Range(18,31));

            private final Range bitRange;

            private InventoryPacketControlField(final Range range) {
                this.bitRange = range;
            }

            @Override
            public Range getRange()
            {
                return bitRange;
            }
        }

        private final static BitFieldMapper<InventoryPacketControlField> fieldSet = RangeTable
                .buildTable(InventoryPacketControlField.values());

        private final BitFieldMapper<InventoryPacketControlField> register = createRegister();

        InventoryPacketControlBlock(int value) {
            register.setValue(value);
        }

        /**
         * The info option fills the low 16 bits (0–65535) and the phase fills bits 16–17 (0–3).
         * For example, info option 1 with phase 2 packs to 0x00020001.
         */
        InventoryPacketControlBlock(
                int F0_info_option, int F1_phase, 
                int F2_reserved_31_18
        ){
            register.setField(InventoryPacketControlField.F0_info_option, F0_info_option);
            register.setField(InventoryPacketControlField.F1_phase, F1_phase);
            register.setField(InventoryPacketControlField.F2_reserved_31_18, F2_reserved_31_18);
        }

        public int getInfoOption() {
            return register.getInt(InventoryPacketControlField.F0_info_option);
        }
        public int getPhase() {
            return register.getInt(InventoryPacketControlField.F1_phase);
        }
        /**
         * This returns bits 18–31 as a value 0–16383, shifted down to start at bit 0.
         */
        public int getReservedBits() {
            return register.getInt(InventoryPacketControlField.F2_reserved_31_18);
        }

        @Override
        public int getValue() {
            return register.asInt();
        }

        private static BitFieldMapper<InventoryPacketControlField> createRegister() {
            return fieldSet.copy();
        }

        @Override
        public RegisterBlock getBlock() {
            return Ox0205PlatformControlBlock_HST_INVENTORY_PACKET_CONTROL;
        }
    }


    /**
     * Seven fields packed into one word; LbtConfigField gives the bit positions. It can be built
     * from the raw word or field by field.
     */
    public static final class LbtConfigBlock extends BlockBase {

        private final static BitFieldMapper<LbtConfigField> FIELD_SET = RangeTable.buildTable(LbtConfigField.values());

        private final BitFieldMapper<LbtConfigField> register;


        LbtConfigBlock(int value) {
            register = newFieldSet();
            register.setValue(value);
        }

        /**
         * Builds the word field by field on a fresh copy of the layout. The reserved fields are
         * arguments too, so the caller decides every bit of the word. No two fields overlap, so
         * the order of the setField calls does not change the result.
         */
        LbtConfigBlock(int enLbt, int enScan, int reserved2To2, int reserved3To3, int lbtChans, int lbtGain, int reserved31To7) {
            register = newFieldSet();
            register.setField(LbtConfigField.F0_en_lbt, enLbt);
            register.setField(LbtConfigField.F1_en_scan, enScan);
            register.setField(LbtConfigField.F2_reserved_2_2, reserved2To2);
            register.setField(LbtConfigField.F3_reserved_3_3, reserved3To3);
            register.setField(LbtConfigField.F4_lbt_chans, lbtChans);
            register.setField(LbtConfigField.F5_lbt_gain, lbtGain);
            register.setField(LbtConfigField.F6_reserved_31_7, reserved31To7);
        }

        public int getEnLbt() {
            return register.getInt(LbtConfigField.F0_en_lbt);
        }

        public int getEnScan() {
            return register.getInt(LbtConfigField.F1_en_scan);
        }

        public int getReserved2() {
            return register.getInt(LbtConfigField.F2_reserved_2_2);
        }

        public int getReserved3() {
            return register.getInt(LbtConfigField.F3_reserved_3_3);
        }

        public int getLbtChans() {
            return register.getInt(LbtConfigField.F4_lbt_chans);
        }

        public int getLbtGain() {
            return register.getInt(LbtConfigField.F5_lbt_gain);
        }

        public int getReserved31To7() {
            return register.getInt(LbtConfigField.F6_reserved_31_7);
        }

        @Override
        public int getValue() {
            return register.asInt();
        }

        private static BitFieldMapper<LbtConfigField> newFieldSet() {
            return FIELD_SET.copy();
        }

        /**
         * The ranges cover bits 0 to 31 with no gap or overlap, so each bit belongs to exactly one
         * field. Keep that true when moving a boundary: widening one field means shrinking its
         * neighbour.
         */
        public enum LbtConfigField implements RangeProvider {
            F0_en_lbt(new Range(0, 0)),
            F1_en_scan(new Range(1, 1)),
            F2_reserved_2_2(new Range(2, 2)),
            F3_reserved_3_3(new Range(3, 3)),
            /**
             * Two bits wide (4 and 5), so the field holds 0 to 3.
             */
            F4_lbt_chans(new Range(4, 5)),
            F5_lbt_gain(new Range(6, 6)),
            /**
             * 25 bits, from 7 up to 31.
             */
            F6_reserved_31_7(new Range(7, 31));

            private final Range range;

            private LbtConfigField(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return range;
            }
        }

        @Override
        public RegisterBlock getBlock() {
            return Ox0301ProtocolSchedulerBlock_HST_PROTSCH_LBTCFG;
        }
    }


    /**
     * Only the raw-value constructor exists. The one field is the whole 32-bit word.
     */
    public static final class FallbackTimeBlock extends BlockBase {

        private final static BitFieldMapper<FallbackTimeField> FIELD_SET = RangeTable.buildTable(FallbackTimeField.values());

        private final BitFieldMapper<FallbackTimeField> register;


        FallbackTimeBlock(int value) {
            register = newFieldSet();
            register.setValue(value);
        }

        public int getFallbackTime() {
            return register.getInt(FallbackTimeField.F0_fallback_time);
        }

        @Override
        public int getValue() {
            return register.asInt();
        }

        private static BitFieldMapper<FallbackTimeField> newFieldSet() {
            return FIELD_SET.copy();
        }

        public enum FallbackTimeField implements RangeProvider {
            F0_fallback_time(new Range(0, 31));

            private final Range range;

            FallbackTimeField(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return range;
            }
        }

        @Override
        public RegisterBlock getBlock() {
            return Ox0303ProtocolSchedulerBlock_HST_PROTSCH_FTIME;
        }
    }


    /**
     * The time field is the low 15 bits (0 to 14), so it holds 0 to 32767. The upper 17 bits are
     * reserved.
     */
    public static final class TxOnTimeBlock extends BlockBase {

        private final static BitFieldMapper<TxOnTimeField> FIELD_SET = RangeTable.buildTable(TxOnTimeField.values());

        private final BitFieldMapper<TxOnTimeField> register;


        TxOnTimeBlock(int value) {
            register = newFieldSet();
            this.register.setValue(value);
        }

        /**
         * Sets both fields on a fresh copy. txOnMs has to fit in 15 bits (at most 32767) to come
         * back unchanged from getTxOnMs().
         */
        TxOnTimeBlock(int txOnMs, int reserved31To15) {
            register = newFieldSet();
            this.register.setField(TxOnTimeField.F0_tx_on_ms, txOnMs);
            this.register.setField(TxOnTimeField.F1_reserved_31_15, reserved31To15);
        }

        public int getTxOnMs() {
            return register.getInt(TxOnTimeField.F0_tx_on_ms);
        }

        public int getReserved31To15() {
            return register.getInt(TxOnTimeField.F1_reserved_31_15);
        }

        @Override
        public int getValue() {
            return this.register.asInt();
        }

        private static BitFieldMapper<TxOnTimeField> newFieldSet() {
            return FIELD_SET.copy();
        }

        /**
         * The two ranges split the word at bit 15 and together cover 0 to 31.
         */
        public enum TxOnTimeField implements RangeProvider {
            F0_tx_on_ms(new Range(0, 14)),
            F1_reserved_31_15(new Range(15, 31));

            private final Range range;

            TxOnTimeField(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return range;
            }
        }

        @Override
        public RegisterBlock getBlock() {
            return Ox0306ProtocolSchedulerBlock_HST_PROTSCH_TXTIME_ON;
        }
    }


    /**
     * Same layout as TxOnTimeBlock: a 15-bit time in bits 0 to 14, with bits 15 to 31 reserved.
     */
    public static final class TxOffTimeBlock extends BlockBase {

        private final static BitFieldMapper<TxOffTimeField> FIELD_SET = RangeTable.buildTable(TxOffTimeField.values());

        private final BitFieldMapper<TxOffTimeField> register;


        TxOffTimeBlock(int value) {
            register = newFieldSet();
            this.register.setValue(value);
        }

        /**
         * txOffMs has to fit in 15 bits (at most 32767) to read back unchanged.
         */
        TxOffTimeBlock(int txOffMs, int reserved31To15) {
            register = newFieldSet();
            this.register.setField(TxOffTimeField.F0_tx_off_ms, txOffMs);
            this.register.setField(TxOffTimeField.F1_reserved_31_15, reserved31To15);
        }

        public int getTxOffMs() {
            return register.getInt(TxOffTimeField.F0_tx_off_ms);
        }

        public int getReserved31To15() {
            return register.getInt(TxOffTimeField.F1_reserved_31_15);
        }

        @Override
        public int getValue() {
            return this.register.asInt();
        }

        private static BitFieldMapper<TxOffTimeField> newFieldSet() {
            return FIELD_SET.copy();
        }

        public enum TxOffTimeField implements RangeProvider {
            F0_tx_off_ms(new Range(0, 14)),
            F1_reserved_31_15(new Range(15, 31));

            private final Range range;

            TxOffTimeField(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return range;
            }
        }

        @Override
        public RegisterBlock getBlock() {
            return Ox0307ProtocolSchedulerBlock_HST_PROTSCH_TXTIME_OFF;
        }
    }


    /**
     * The low 8 bits hold adj_ms (0 to 255); the other 24 bits are reserved.
     */
    public static final class AdjustCwBlock extends BlockBase {

        private final static BitFieldMapper<AdjustCwField> FIELD_SET = RangeTable.buildTable(AdjustCwField.values());

        private final BitFieldMapper<AdjustCwField> register;


        AdjustCwBlock(int value) {
            register = newFieldSet();
            this.register.setValue(value);
        }

        /**
         * adjMs has to fit in 8 bits (at most 255) to read back unchanged.
         */
        AdjustCwBlock(int adjMs, int reserved31To8) {
            register = newFieldSet();
            this.register.setField(AdjustCwField.F0_adj_ms, adjMs);
            this.register.setField(AdjustCwField.F1_reserved_31_8, reserved31To8);
        }

        public int getAdjMs() {
            return register.getInt(AdjustCwField.F0_adj_ms);
        }

        public int getReserved31To8() {
            return register.getInt(AdjustCwField.F1_reserved_31_8);
        }

        @Override
        public int getValue() {
            return this.register.asInt();
        }

        private static BitFieldMapper<AdjustCwField> newFieldSet() {
            return FIELD_SET.copy();
        }

        public enum AdjustCwField implements RangeProvider {
            F0_adj_ms(new Range(0, 7)),
            F1_reserved_31_8(new Range(8, 31));

            private final Range range;

            AdjustCwField(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return range;
            }
        }

        @Override
        public RegisterBlock getBlock() {
            return Ox030AProtocolSchedulerBlock_HST_PROTSCH_ADJCW;
        }
    }


    /**
     * Same 15/17 split as TxOnTimeBlock, with the overhead value in bits 0 to 14 (0 to 32767).
     */
    public static final class TxOnOverheadBlock extends BlockBase {

        private final static BitFieldMapper<TxOnOverheadField> FIELD_SET = RangeTable.buildTable(TxOnOverheadField.values());

        private final BitFieldMapper<TxOnOverheadField> register;


        TxOnOverheadBlock(int value) {
            register = newFieldSet();
            this.register.setValue(value);
        }

        /**
         * txOnOvhdMs has to fit in 15 bits (at most 32767) to read back unchanged.
         */
        TxOnOverheadBlock(int txOnOvhdMs, int reserved31To15) {
            register = newFieldSet();
            this.register.setField(TxOnOverheadField.F0_tx_on_ovhd_ms, txOnOvhdMs);
            this.register.setField(TxOnOverheadField.F1_reserved_31_15, reserved31To15);
        }

        public int getTxOnOvhdMs() {
            return register.getInt(TxOnOverheadField.F0_tx_on_ovhd_ms);
        }

        public int getReserved31To15() {
            return register.getInt(TxOnOverheadField.F1_reserved_31_15);
        }

        @Override
        public int getValue() {
            return this.register.asInt();
        }

        private static BitFieldMapper<TxOnOverheadField> newFieldSet() {
            return FIELD_SET.copy();
        }

        public enum TxOnOverheadField implements RangeProvider {
            F0_tx_on_ovhd_ms(new Range(0, 14)),
            F1_reserved_31_15(new Range(15, 31));

            private final Range range;

            TxOnOverheadField(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return range;
            }
        }

        @Override
        public RegisterBlock getBlock() {
            return Ox030CProtocolSchedulerBlock_HST_PROTSCH_TXTIME_ON_OVHD;
        }
    }


    /**
     * Same 15/17 split as TxOffTimeBlock, with the overhead value in bits 0 to 14 (0 to 32767).
     */
    public static final class TxOffOverheadBlock extends BlockBase {

        private final static BitFieldMapper<TxOffOverheadField> FIELD_SET = RangeTable.buildTable(TxOffOverheadField.values());

        private final BitFieldMapper<TxOffOverheadField> register;


        TxOffOverheadBlock(int value) {
            register = newFieldSet();
            this.register.setValue(value);
        }

        /**
         * txOffOvhdMs has to fit in 15 bits (at most 32767) to read back unchanged.
         */
        TxOffOverheadBlock(int txOffOvhdMs, int reserved31To15) {
            register = newFieldSet();
            this.register.setField(TxOffOverheadField.F0_tx_off_ovhd_ms, txOffOvhdMs);
            this.register.setField(TxOffOverheadField.F1_reserved_31_15, reserved31To15);
        }

        public int getTxOffOvhdMs() {
            return register.getInt(TxOffOverheadField.F0_tx_off_ovhd_ms);
        }

        public int getReserved31To15() {
            return register.getInt(TxOffOverheadField.F1_reserved_31_15);
        }

        @Override
        public int getValue() {
            return this.register.asInt();
        }

        private static BitFieldMapper<TxOffOverheadField> newFieldSet() {
            return FIELD_SET.copy();
        }

        public enum TxOffOverheadField implements RangeProvider {
            F0_tx_off_ovhd_ms(new Range(0, 14)),
            F1_reserved_31_15(new Range(15, 31));

            private final Range range;

            TxOffOverheadField(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return range;
            }
        }

        @Override
        public RegisterBlock getBlock() {
            return Ox030DProtocolSchedulerBlock_HST_PROTSCH_TXTIME_OFF_OVHD;
        }
    }


    /**
     * The threshold sits in the low 8 bits, so it reads back as 0 to 255; bits 8 to 31 are
     * reserved.
     */
    public static final class LbtRssiBlock extends BlockBase {

        private final static BitFieldMapper<LbtRssiField> FIELD_SET = RangeTable.buildTable(LbtRssiField.values());

        private final BitFieldMapper<LbtRssiField> register;


        LbtRssiBlock(int value) {
            register = newFieldSet();
            this.register.setValue(value);
        }

        /**
         * rssiThreshold has to fit in 8 bits to read back unchanged.
         */
        LbtRssiBlock(int rssiThreshold, int reserved31To8) {
            register = newFieldSet();
            this.register.setField(LbtRssiField.F0_rssi_threshold, rssiThreshold);
            this.register.setField(LbtRssiField.F1_reserved_31_8, reserved31To8);
        }

        public int getRssiThreshold() {
            return register.getInt(LbtRssiField.F0_rssi_threshold);
        }

        public int getReserved31To8() {
            return register.getInt(LbtRssiField.F1_reserved_31_8);
        }

        @Override
        public int getValue() {
            return this.register.asInt();
        }

        private static BitFieldMapper<LbtRssiField> newFieldSet() {
            return FIELD_SET.copy();
        }

        public enum LbtRssiField implements RangeProvider {
            F0_rssi_threshold(new Range(0, 7)),
            F1_reserved_31_8(new Range(8, 31));

            private final Range range;

            LbtRssiField(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return range;
            }
        }

        @Override
        public RegisterBlock getBlock() {
            return Ox030EProtocolSchedulerBlock_HST_PROTSCH_LBTRSSI;
        }
    }


    /**
     * reg_addr is 12 bits wide (bits 0 to 11), giving addresses 0 to 4095; the upper 20 bits are
     * reserved.
     */
    public static final class MacBypassAddressBlock extends BlockBase {

        private final static BitFieldMapper<MacBypassAddressField> FIELD_SET =
                RangeTable.buildTable(MacBypassAddressField.values());

        private final BitFieldMapper<MacBypassAddressField> register;


        MacBypassAddressBlock(int value) {
            register = newFieldSet();
            this.register.setValue(value);
        }

        /**
         * regAddr has to fit in 12 bits (at most 4095) to read back unchanged.
         */
        MacBypassAddressBlock(int regAddr, int reserved31To12) {
            register = newFieldSet();
            this.register.setField(MacBypassAddressField.F0_reg_addr, regAddr);
            this.register.setField(MacBypassAddressField.F1_reserved_31_12, reserved31To12);
        }

        public int getRegAddr() {
            return register.getInt(MacBypassAddressField.F0_reg_addr);
        }

        public int getReserved31To12() {
            return register.getInt(MacBypassAddressField.F1_reserved_31_12);
        }

        @Override
        public int getValue() {
            return this.register.asInt();
        }

        private static BitFieldMapper<MacBypassAddressField> newFieldSet() {
            return FIELD_SET.copy();
        }

        public enum MacBypassAddressField implements RangeProvider {
            F0_reg_addr(new Range(0, 11)),
            F1_reserved_31_12(new Range(12, 31));

            private final Range range;

            MacBypassAddressField(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return range;
            }
        }

        @Override
        public RegisterBlock getBlock() {
            return Ox0400MacBypassBlock_HST_MBP_ADDR;
        }
    }

    /**
     * bank takes the low 8 bits (0 to 255); bits 8 to 31 are reserved.
     */
    public static final class LprofSelectBlock extends BlockBase {

        private final static BitFieldMapper<LprofSelectField> FIELD_SET = RangeTable.buildTable(LprofSelectField.values());

        private final BitFieldMapper<LprofSelectField> register;


        LprofSelectBlock(int value) {
            register = newFieldSet();
            this.register.setValue(value);
        }

        /**
         * bank has to fit in 8 bits to read back unchanged.
         */
        LprofSelectBlock(int bank, int reserved31To8) {
            register = newFieldSet();
            this.register.setField(LprofSelectField.F0_bank, bank);
            this.register.setField(LprofSelectField.F1_reserved_31_8, reserved31To8);
        }

        public int getBank() {
            return register.getInt(LprofSelectField.F0_bank);
        }

        public int getReserved31To8() {
            return register.getInt(LprofSelectField.F1_reserved_31_8);
        }

        @Override
        public int getValue() {
            return this.register.asInt();
        }

        private static BitFieldMapper<LprofSelectField> newFieldSet() {
            return FIELD_SET.copy();
        }

        public enum LprofSelectField implements RangeProvider {
            F0_bank(new Range(0, 7)),
            F1_reserved_31_8(new Range(8, 31));

            private final Range range;

            LprofSelectField(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return range;
            }
        }

        @Override
        public RegisterBlock getBlock() {
            return Ox0408MacBypassBlock_HST_LPROF_SEL;
        }
    }

    /**
     * addr is 12 bits wide (0 to 4095), the same split as MacBypassAddressBlock.
     */
    public static final class LprofAddressBlock extends BlockBase {

        private final static BitFieldMapper<LprofAddressField> FIELD_SET =
                RangeTable.buildTable(LprofAddressField.values());

        private final BitFieldMapper<LprofAddressField> register;


        LprofAddressBlock(int value) {
            register = newFieldSet();
            this.register.setValue(value);
        }

        /**
         * addr has to fit in 12 bits (at most 4095) to read back unchanged.
         */
        LprofAddressBlock(int addr, int reserved31To12) {
            register = newFieldSet();
            this.register.setField(LprofAddressField.F0_addr, addr);
            this.register.setField(LprofAddressField.F1_reserved_31_12, reserved31To12);
        }

        public int getAddr() {
            return register.getInt(LprofAddressField.F0_addr);
        }

        public int getReserved31To12() {
            return register.getInt(LprofAddressField.F1_reserved_31_12);
        }

        @Override
        public int getValue() {
            return this.register.asInt();
        }

        private static BitFieldMapper<LprofAddressField> newFieldSet() {
            return FIELD_SET.copy();
        }

        public enum LprofAddressField implements RangeProvider {
            F0_addr(new Range(0, 11)),
            F1_reserved_31_12(new Range(12, 31));

            private final Range range;

            LprofAddressField(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return range;
            }
        }

        @Override
        public RegisterBlock getBlock() {
            return Ox0409MacBypassBlock_HST_LPROF_ADDR;
        }
    }

    /**
     * The data takes the low 16 bits (0 to 65535); the upper 16 bits are reserved.
     */
    public static final class LprofDataBlock extends BlockBase {

        private final static BitFieldMapper<LprofDataField> FIELD_SET =
                RangeTable.buildTable(LprofDataField.values());

        private final BitFieldMapper<LprofDataField> register;


        LprofDataBlock(int value) {
            register = newFieldSet();
            this.register.setValue(value);
        }

        /**
         * data has to fit in 16 bits (at most 65535) to read back unchanged through getData().
         */
        LprofDataBlock(int data, int reserved31To16) {
            register = newFieldSet();
            this.register.setField(LprofDataField.F0_data, data);
            this.register.setField(LprofDataField.F1_reserved_31_16, reserved31To16);
        }

        public int getData() {
            return register.getInt(LprofDataField.F0_data);
        }

        public int getReserved31To16() {
            return register.getInt(LprofDataField.F1_reserved_31_16);
        }

        @Override
        public int getValue() {
            return this.register.asInt();
        }

        private static BitFieldMapper<LprofDataField> newFieldSet() {
            return FIELD_SET.copy();
        }

        public enum LprofDataField implements RangeProvider {
            F0_data(new Range(0, 15)),
            F1_reserved_31_16(new Range(16, 31));

            private final Range range;

            LprofDataField(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return range;
            }
        }

        @Override
        public RegisterBlock getBlock() {
            return Ox040AMacBypassBlock_HST_LPROF_DATA;
        }
    }

    public static final class OemStringCharSelRegister extends BlockBase {

        @Override
        public RegisterBlock getBlock() {
            return RegisterBlock.Ox0504OemConfigBlock_HST_OEM_STRING_CHAR_SEL_Selector;
        }

        public enum OemStringCharSelField implements RangeProvider{
            F0_bank(new RangeProvider.Range(0,31)),
            ;

            private final RangeProvider.Range range;
            private OemStringCharSelField(RangeProvider.Range range){
                this.range = range;
            }
            @Override
            public RangeProvider.Range getRange() {
                return range;
            }

        }

        OemStringCharSelRegister(int v) {
            this.register.setValue(v);
        }

        private static final BitFieldMapper<OemStringCharSelField> layout = RangeTable.buildTable(OemStringCharSelField.values());
        private final BitFieldMapper<OemStringCharSelField> register = newSatandardRegisterTable();
        private static BitFieldMapper<OemStringCharSelField> newSatandardRegisterTable() {
            return layout.copy();
        }

        public int getBank() {
            return this.register.getInt(OemStringCharSelField.F0_bank);
        }

        @Override
        public int getValue() {
            return this.register.asInt();
        }

    }

    /**
     * Splits the register into two 16-bit halves. For example, 0x12345678 gives getCharacter
     * 0x5678 and getReserved 0x1234.
     */
    public static final class OemStringCharRegister extends BlockBase {

        public enum OemStringCharField implements RangeProvider {
            F0_character(new RangeProvider.Range(0,15)),
            F1_reserved_31_16(new RangeProvider.Range(16,31)),
            ;

            private final RangeProvider.Range range;
            private OemStringCharField(RangeProvider.Range range) {
                this.range = range;
            }
            @Override
            public RangeProvider.Range getRange() {
                return range;
            }

        }

        @Override
        public RegisterBlock getBlock() {
            return RegisterBlock.Ox0505OemConfigBlock_HST_OEM_STRING_CHAR_Banked;
        }

        OemStringCharRegister(int v) {
            this.register.setValue(v);
        }

        /**
         * The two ranges cover bits 0..15 and 16..31 with no gap, so together these calls write
         * every bit of the register.
         */
        OemStringCharRegister(int fieldValue0, int fieldValue1) {
            this.register.setField(OemStringCharField.F0_character, fieldValue0);
            this.register.setField(OemStringCharField.F1_reserved_31_16, fieldValue1);
        }

        private static final BitFieldMapper<OemStringCharField> layout = RangeTable.buildTable(OemStringCharField.values());
        private final BitFieldMapper<OemStringCharField> register = newSatandardRegisterTable();
        private static BitFieldMapper<OemStringCharField> newSatandardRegisterTable(){
            return layout.copy();
        }

        public int getCharacter() {
            return this.register.getInt(OemStringCharField.F0_character);
        }
        public int getReserved() {
            return this.register.getInt(OemStringCharField.F1_reserved_31_16);
        }

        @Override
        public int getValue() {
            return this.register.asInt();
        }

    }

    /**
     * Same 16/16 split as OemStringCharRegister. For example, 0x00020010 gives getOemAddr 0x0010
     * and getReserved 0x0002.
     */
    public static final class OemAddrRegister extends BlockBase {
        public enum OemAddrField implements RangeProvider {
            F0_oem_addr(new RangeProvider.Range(0, 15)),
            F1_reserved_31_16(new RangeProvider.Range(16, 31)), 
            ;

            private final RangeProvider.Range range;
            private OemAddrField(RangeProvider.Range range) {
                this.range = range;
            }
            @Override
            public RangeProvider.Range getRange() {
                return range;
            }


        }

        OemAddrRegister(int v) {
            this.register.setValue(v);
        }

        /**
         * The two ranges meet at bit 16 and between them cover bits 0..31, so every bit is set
         * from the two arguments.
         */
        OemAddrRegister(int fieldValue0, int fieldValue1) {
            this.register.setField(OemAddrField.F0_oem_addr, fieldValue0);
            this.register.setField(OemAddrField.F1_reserved_31_16, fieldValue1);
        }

        private static final BitFieldMapper<OemAddrField> layout = RangeTable.buildTable(OemAddrField.values());
        private final BitFieldMapper<OemAddrField> register = newSatandardRegisterTable();
        private static BitFieldMapper<OemAddrField> newSatandardRegisterTable(){
            return layout.copy();
        }

        public int getOemAddr() {
            return this.register.getInt(OemAddrField.F0_oem_addr);
        }
        public int getReserved() {
            return this.register.getInt(OemAddrField.F1_reserved_31_16);
        }

        @Override
        public int getValue() {
            return this.register.asInt();
        }

        @Override
        public RegisterBlock getBlock() {
            return RegisterBlock.Ox0500OemConfigBlock_HST_OEM_ADDR;
        }
    }

    /**
     * The config field is 4 bits wide, holding 0..15; bits 4..31 form the second field. For
     * example, 0x0000003A gives getGpioConfig 0xA and getReserved 0x3.
     */
    public static final class GpioInmaskRegister extends BlockBase {

        public enum GpioInmaskField implements RangeProvider{
            F0_gpio_config(new RangeProvider.Range(0,3)),
            F1_reserved_31_4(new RangeProvider.Range(4,31)),
            ;

            private final RangeProvider.Range range;
            private GpioInmaskField(RangeProvider.Range range) {
                this.range = range;
            }
            @Override
            public RangeProvider.Range getRange() {
                return range;
            }

        }

        @Override
        public RegisterBlock getBlock() {
            return RegisterBlock.Ox0600GpioBlock_HST_GPIO_INMSK;
        }

        GpioInmaskRegister(int v) {
            this.register.setValue(v);
        }
        private static final BitFieldMapper<GpioInmaskField> layout = RangeTable.buildTable(GpioInmaskField.values());
        private final BitFieldMapper<GpioInmaskField> register = newSatandardRegisterTable();
        /**
         * Declared between the register field and its helper. The instance initialiser for
         * register still runs before this body, so setField never sees a null mapper.
         */
        GpioInmaskRegister(int fieldValue0, int fieldValue1) {
            register.setField(GpioInmaskField.F0_gpio_config, fieldValue0);
            register.setField(GpioInmaskField.F1_reserved_31_4, fieldValue1);
        }
        private static BitFieldMapper<GpioInmaskField> newSatandardRegisterTable(){
            return layout.copy();
        }

        public int getGpioConfig() {
            return this.register.getInt(GpioInmaskField.F0_gpio_config);
        }
        public int getReserved() {
            return this.register.getInt(GpioInmaskField.F1_reserved_31_4);
        }

        @Override
        public int getValue() {
            return this.register.asInt();
        }
    }

    /**
     * Same 4-bit config / 28-bit reserved split as GpioInmaskRegister.
     */
    public static final class GpioOutmaskRegister extends BlockBase {

        @Override
        public RegisterBlock getBlock() {
            return RegisterBlock.Ox0601GpioBlock_HST_GPIO_OUTMSK;
        }

        public enum GpioOutmaskField implements RangeProvider
        {
            F0_gpio_config(new RangeProvider.Range(0,3)),
            F1_reserved_31_4(new RangeProvider.Range(4,31)),
            ;

            private final RangeProvider.Range range;
            private GpioOutmaskField(RangeProvider.Range range) {
                this.range = range;
            }
            @Override
            public RangeProvider.Range getRange() {
                return range;
            }

        }

        GpioOutmaskRegister(int v) {
            this.register.setValue(v);
        }

        private static final BitFieldMapper<GpioOutmaskField> layout = RangeTable.buildTable(GpioOutmaskField.values());
        private final BitFieldMapper<GpioOutmaskField> register = newSatandardRegisterTable();
        GpioOutmaskRegister(int fieldValue0, int fieldValue1) {
            register.setField(GpioOutmaskField.F0_gpio_config, fieldValue0);
            register.setField(GpioOutmaskField.F1_reserved_31_4, fieldValue1);
        }


        private static BitFieldMapper<GpioOutmaskField> newSatandardRegisterTable(){
            return layout.copy();
        }


        public int getGpioConfig() {
            return this.register.getInt(GpioOutmaskField.F0_gpio_config);
        }
        public int getReserved() {
            return this.register.getInt(GpioOutmaskField.F1_reserved_31_4);
        }

        @Override
        public int getValue() {
            return this.register.asInt();
        }


    }

    /**
     * Same 4-bit config / 28-bit reserved split as GpioInmaskRegister.
     */
    public static final class GpioOutvalRegister extends BlockBase {

        @Override
        public RegisterBlock getBlock() {
            return RegisterBlock.Ox0602GpioBlock_HST_GPIO_OUTVAL;
        }

        public enum GpioOutvalField implements RangeProvider{
            F0_gpio_config(new RangeProvider.Range(0,3)),
            F1_reserved_31_4(new RangeProvider.Range(4,31)),
            ;

            private final RangeProvider.Range range;
            private GpioOutvalField(RangeProvider.Range range) {
                this.range = range;
            }
            @Override
            public RangeProvider.Range getRange() {
                return range;
            }

        }

        GpioOutvalRegister(int v) {
            this.register.setValue(v);
        }
        private static final BitFieldMapper<GpioOutvalField> layout = RangeTable.buildTable(GpioOutvalField.values());
        private final BitFieldMapper<GpioOutvalField> register = newSatandardRegisterTable();
        GpioOutvalRegister(int fieldValue0, int fieldValue1) {
            register.setField(GpioOutvalField.F0_gpio_config, fieldValue0);
            register.setField(GpioOutvalField.F1_reserved_31_4, fieldValue1);
        }

        private static BitFieldMapper<GpioOutvalField> newSatandardRegisterTable(){
            return layout.copy();
        }


        public int getGpioConfig() {
            return this.register.getInt(GpioOutvalField.F0_gpio_config);
        }
        public int getReserved(){
            return this.register.getInt(GpioOutvalField.F1_reserved_31_4);
        }

        @Override
        public int getValue() {
            return this.register.asInt();
        }

    }

    /**
     * Same 4-bit config / 28-bit reserved split as GpioInmaskRegister. getBlock sits at the end of
     * the class, unlike in its siblings.
     */
    public static final class GpioConfigRegister extends BlockBase {

        public enum GpioConfigField implements RangeProvider{
            F0_gpio_config(new RangeProvider.Range(0,3)),
            F1_reserved_31_4(new RangeProvider.Range(4,31)),
            ;

            private final RangeProvider.Range range;
            private GpioConfigField(RangeProvider.Range range) {
                this.range = range;
            }
            @Override
            public RangeProvider.Range getRange() {
                return range;
            }

        }
        GpioConfigRegister(int v) {
            this.register.setValue(v);
        }
        private static final BitFieldMapper<GpioConfigField> layout = RangeTable.buildTable(GpioConfigField.values());
        private final BitFieldMapper<GpioConfigField> register = newSatandardRegisterTable();
        GpioConfigRegister(int fieldValue0, int fieldValue1) {
            register.setField(GpioConfigField.F0_gpio_config, fieldValue0);
            register.setField(GpioConfigField.F1_reserved_31_4, fieldValue1);
        }
        private static BitFieldMapper<GpioConfigField> newSatandardRegisterTable(){
            return layout.copy();
        }


        public int getGpioConfig() {
            return this.register.getInt(GpioConfigField.F0_gpio_config);
        }
        public int getReserved(){
            return this.register.getInt(GpioConfigField.F1_reserved_31_4);
        }

        @Override
        public int getValue() {
            return this.register.asInt();
        }

        @Override
        public RegisterBlock getBlock() {
            return RegisterBlock.Ox0603GpioBlock_HST_GPIO_CFG;
        }
    }

    /**
     * Cycles take the low 16 bits, so getCycles lies in 0..65535. For example, 0x00000064 gives
     * 100 cycles and reserved 0.
     */
    public static final class AntennaCyclesRegister extends BlockBase{

        @Override
        public RegisterBlock getBlock() {
            return RegisterBlock.Ox0700AntennaBlock_HST_ANT_CYCLES;
        }

        public enum AntennaCyclesField implements RangeProvider{
            F0_cycles(new RangeProvider.Range(0,15)),
            F1_reserved_31_16(new RangeProvider.Range(16,31))
            ;

            private final RangeProvider.Range range;
            private AntennaCyclesField(RangeProvider.Range range) {
                this.range = range;
            }
            @Override
            public RangeProvider.Range getRange() {
                return range;
            }

        }
        AntennaCyclesRegister(int v) {
            this.register.setValue(v);
        }
        private static final BitFieldMapper<AntennaCyclesField> layout = RangeTable.buildTable(AntennaCyclesField.values());
        private final BitFieldMapper<AntennaCyclesField> register = newSatandardRegisterTable();
        /**
         * Fields are named through the outer class here, which refers to the same constants as the
         * shorter form used elsewhere.
         */
        AntennaCyclesRegister(int fieldValue0, int fieldValue1) {
            register.setField(AntennaCyclesRegister.AntennaCyclesField.F0_cycles, fieldValue0);
            register.setField(AntennaCyclesRegister.AntennaCyclesField.F1_reserved_31_16, fieldValue1);            
        }
        private static BitFieldMapper<AntennaCyclesField> newSatandardRegisterTable(){
            return layout.copy();
        }
        public int getCycles() {
            return this.register.getInt(AntennaCyclesRegister.AntennaCyclesField.F0_cycles);
        }
        public int getReserved() {
            return this.register.getInt(AntennaCyclesRegister.AntennaCyclesField.F1_reserved_31_16);
        }

        @Override
        public int getValue() {
            return this.register.asInt();
        }


    }

    /**
     * One field over all 32 bits, so getBank and getValue read the same bits.
     */
    public static final class AntennaDescSelRegister extends BlockBase{
        public enum AntennaDescSelField implements RangeProvider{
            F0_bank(new RangeProvider.Range(0, 31)),
            ;


            private final RangeProvider.Range range;
            private AntennaDescSelField(RangeProvider.Range range) {
                this.range = range;
            }
            @Override
            public RangeProvider.Range getRange() {
                return range;
            }

        }

        @Override
        public RegisterBlock getBlock() {
            return RegisterBlock.Ox0701AntennaBlock_HST_ANT_DESC_SEL_Selector;
        }

        AntennaDescSelRegister(int v) {
            this.register.setValue(v);
        }
        private static final BitFieldMapper<AntennaDescSelField> layout = RangeTable.buildTable(AntennaDescSelField.values());
        private final BitFieldMapper<AntennaDescSelField> register = newSatandardRegisterTable();
        private static BitFieldMapper<AntennaDescSelField> newSatandardRegisterTable(){
            return layout.copy();
        }

        public int getBank() {
            return this.register.getInt(AntennaDescSelField.F0_bank);
        }


        @Override
        public int getValue() {
            return this.register.asInt();
        }
    }

    /**
     * The enable field is the single bit 0, so getEnable can only be 0 or 1; bits 1..31 form the
     * reserved field.
     */
    public static final class AntennaDescCfgRegister extends BlockBase {
        public enum AntennaDescCfgField implements RangeProvider{
            F0_enable(new RangeProvider.Range(0, 0)),
            F1_reserved_31_1(new RangeProvider.Range(1, 31)),
            ;
            private final RangeProvider.Range range;

            private AntennaDescCfgField(RangeProvider.Range range) {
                this.range = range;
            }

            @Override
            public RangeProvider.Range getRange() {
                return range;
            }

        }

        @Override
        public RegisterBlock getBlock() {
            return RegisterBlock.Ox0702AntennaBlock_HST_ANT_DESC_CFG_Banked;
        }
        AntennaDescCfgRegister(int v) {
            this.register.setValue(v);
        }
        private static final BitFieldMapper<AntennaDescCfgField> layout = RangeTable.buildTable(AntennaDescCfgField.values());
        private final BitFieldMapper<AntennaDescCfgField> register = newSatandardRegisterTable();
        /**
         * Bit 0 and bits 1..31 together cover the whole register, so both arguments are needed to
         * define every bit.
         */
        AntennaDescCfgRegister(int fieldValue0, int fieldValue1) {
            this.register.setField(AntennaDescCfgField.F0_enable, fieldValue0);
            this.register.setField(AntennaDescCfgField.F1_reserved_31_1, fieldValue1);
        }
        private static BitFieldMapper<AntennaDescCfgField> newSatandardRegisterTable(){
            return layout.copy();
        }


        public int getEnable() {
            return this.register.getInt(AntennaDescCfgField.F0_enable);
        }
        public int getReserved() {
            return this.register.getInt(AntennaDescCfgField.F1_reserved_31_1);
        }


        @Override
        public int getValue() {
            return this.register.asInt();
        }

    }

    /**
     * The resistance field is 20 bits wide, so it tops out at 0xFFFFF (1048575). For example,
     * 0x000F4240 gives getAntResistance 1000000 and getReserved 0.
     */
    public static final class AntennaStatRegister extends BlockBase{
        public enum AntennaStatField implements RangeProvider{
            F0_ant_resistance(new RangeProvider.Range(0,19)),
            F1_reserved_31_20(new RangeProvider.Range(20,31)),
            ;

            private final RangeProvider.Range range;
            private AntennaStatField(RangeProvider.Range range) {
                this.range = range;
            }
            @Override
            public RangeProvider.Range getRange() {
                return range;
            }

        }

        @Override
        public RegisterBlock getBlock() {
            return RegisterBlock.Ox0703AntennaBlock_MAC_ANT_DESC_STAT_BankedRo;
        }

        AntennaStatRegister(int v) {
            this.register.setValue(v);
        }
        private static final BitFieldMapper<AntennaStatField> layout = RangeTable.buildTable(AntennaStatField.values());
        private final BitFieldMapper<AntennaStatField> register = newSatandardRegisterTable();

        AntennaStatRegister(int fieldValue0, int fieldValue1) {
            this.register.setField(AntennaStatField.F0_ant_resistance, fieldValue0);
            this.register.setField(AntennaStatField.F1_reserved_31_20, fieldValue1);
        }
        private static BitFieldMapper<AntennaStatField> newSatandardRegisterTable(){
            return layout.copy();
        }
        public int getAntResistance() {
            return this.register.getInt(AntennaStatField.F0_ant_resistance);
        }
        public int getReserved() {
            return this.register.getInt(AntennaStatField.F1_reserved_31_20);
        }

        @Override
        public int getValue() {
            return this.register.asInt();
        }


    }

    /**
     * Two 2-bit port fields, each 0..3, with reserved bits between and above them. For example,
     * 0x00010002 gives getTxPort 2, getRxPort 1 and both reserved getters 0.
     */
    public static final class AntennaPortDefRegister extends BlockBase{
        /**
         * The constructor comes before the field enum and the register field in the source;
         * initialisers still run first, so setInt has a mapper to write into.
         */
        AntennaPortDefRegister(int val) {
            this.register.setValue(val);
        }

        public enum AntennaPortDefField implements RangeProvider{
            F0_tx_port(new RangeProvider.Range(0, 1)),
            F1_reserved_15_2(new RangeProvider.Range(2, 15)),
            F2_rx_port(new RangeProvider.Range(16, 17)),
            F3_reserved_31_18(new RangeProvider.Range(18, 31)),
            ;


            private final RangeProvider.Range range;

            private AntennaPortDefField(RangeProvider.Range range) {
                this.range = range;
            }
            @Override
            public RangeProvider.Range getRange() {
                return range;
            }

        }

        @Override
        public RegisterBlock getBlock() {
            return RegisterBlock.Ox0704AntennaBlock_HST_ANT_DESC_PORTDEF_Banked;
        }
        private static final BitFieldMapper<AntennaPortDefField> layout = RangeTable.buildTable(AntennaPortDefField.values());
        private final BitFieldMapper<AntennaPortDefField> register = newSatandardRegisterTable();

        /**
         * Arguments follow field order: tx (bits 0..1), reserved (2..15), rx (16..17), reserved
         * (18..31). These four ranges cover all 32 bits.
         */
        AntennaPortDefRegister(int fieldValue0, int fieldValue1, int fieldValue2, int fieldValue3) {
            this.register.setField(AntennaPortDefField.F0_tx_port, fieldValue0);
            this.register.setField(AntennaPortDefField.F1_reserved_15_2, fieldValue1);
            this.register.setField(AntennaPortDefField.F2_rx_port, fieldValue2);
            this.register.setField(AntennaPortDefField.F3_reserved_31_18, fieldValue3);

        }
        private static  BitFieldMapper<AntennaPortDefField> newSatandardRegisterTable(){
            return layout.copy();
        }
        public int getTxPort() {
            return this.register.getInt(AntennaPortDefField.F0_tx_port);
        }
        public int getReserved1() {
            return this.register.getInt(AntennaPortDefField.F1_reserved_15_2);
        }
        public int getRxPort() {
            return this.register.getInt(AntennaPortDefField.F2_rx_port);
        }
        public int getReserved2() {
            return this.register.getInt(AntennaPortDefField.F3_reserved_31_18);
        }


        @Override
        public int getValue() {
            return this.register.asInt();
        }
    }

    /**
     * The dwell time uses all 32 bits of the register.
     */
    public static final class AntennaDwellRegister extends BlockBase {
        public enum AntennaDwellField implements RangeProvider{
            F0_time_ms(new RangeProvider.Range(0, 31)),
            ;

            private final RangeProvider.Range range;

            private AntennaDwellField(RangeProvider.Range range) {
                this.range = range;
            }
            @Override
            public RangeProvider.Range getRange() {
                return range;
            }

        }

        @Override
        public RegisterBlock getBlock() {
            return RegisterBlock.Ox0705AntennaBlock_HST_ANT_DESC_DWELL_Banked;
        }

        AntennaDwellRegister(int v) {
            this.register.setValue(v);
        }

        private static final BitFieldMapper<AntennaDwellField> layout = RangeTable.buildTable(AntennaDwellField.values());
        private final BitFieldMapper<AntennaDwellField> register = newSatandardRegisterTable();

        private static BitFieldMapper<AntennaDwellField> newSatandardRegisterTable(){
            return layout.copy();
        }
        /**
         * The field spans bits 0..31 and is returned as an int. A value with bit 31 set therefore
         * comes back negative; read it through Integer.toUnsignedLong where the full range is
         * needed.
         */
        public int getTimeMs(){
            return this.register.getInt(AntennaDwellField.F0_time_ms);
        }

        @Override
        public int getValue() {
            return this.register.asInt();
        }
    }

    public static final class AntennaRfPowerBlock extends BlockBase {
        private static final BitFieldMapper<AntennaRfPowerField> layout = buildTable(AntennaRfPowerField.values());
        private final BitFieldMapper<AntennaRfPowerField> fields = createLayout();

        AntennaRfPowerBlock(int value) {
            fields.setValue(value);
        }

        public int getPower() {
            return fields.getInt(AntennaRfPowerField.F0_power);
        }

        @Override
        public int getValue() {
            return fields.asInt();
        }

        private static BitFieldMapper<AntennaRfPowerField> createLayout() {
            return layout.copy();
        }

        public enum AntennaRfPowerField implements RangeProvider {
            /**
             * The power field covers the whole word, so getPower and getValue read the same 32
             * bits.
             */
            F0_power(new Range(0, 31)),
            ;
            private final Range range;

            AntennaRfPowerField(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return this.range;
            }
        }

        @Override
        public RegisterBlock getBlock() {
            return Ox0706AntennaBlock_HST_ANT_DESC_RFPOWER_Banked;
        }
    }

    public static final class AntennaInvCountBlock extends BlockBase {
        private static final BitFieldMapper<AntennaInvCountField> layout = buildTable(AntennaInvCountField.values());
        private final BitFieldMapper<AntennaInvCountField> fields = createLayout();

        AntennaInvCountBlock(int value) {
            fields.setValue(value);
        }

        public int getCount() {
            return fields.getInt(AntennaInvCountField.F0_count);
        }

        @Override
        public int getValue() {
            return fields.asInt();
        }

        private static BitFieldMapper<AntennaInvCountField> createLayout() {
            return layout.copy();
        }

        public enum AntennaInvCountField implements RangeProvider {
            /**
             * The count field covers the whole word, so getCount and getValue read the same 32
             * bits.
             */
            F0_count(new Range(0, 31)),
            ;
            private final Range range;

            AntennaInvCountField(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return this.range;
            }
        }

        @Override
        public RegisterBlock getBlock() {
            return Ox0707AntennaBlock_HST_ANT_DESC_INV_CNT_Banked;
        }
    }

    public static final class TagSelectSelectorBlock extends BlockBase {
        private static final BitFieldMapper<TagSelectSelectorField> layout = buildTable(TagSelectSelectorField.values());
        private final BitFieldMapper<TagSelectSelectorField> fields = createLayout();

        TagSelectSelectorBlock(int value) {
            fields.setValue(value);
        }

        /**
         * Fields not passed here keep whatever the copied template held. The two fields do not
         * overlap, so the order of the setField calls does not matter. Taking the range bounds as
         * bit positions, bank = 5 with reserved31_3 = 0 gives getValue() = 5, and reserved31_3 = 1
         * gives 8 + 5 = 13.
         */
        TagSelectSelectorBlock(int bank, int reserved31_3) {
            // The bank field is three bits wide, so it holds 0 to 7.
            fields.setField(TagSelectSelectorField.F0_bank, bank);
            // Reserved bits are written from the argument as given, not forced to zero.
            fields.setField(TagSelectSelectorField.F1_reserved_31_3, reserved31_3);
        }

        public int getBank() {
            return fields.getInt(TagSelectSelectorField.F0_bank);
        }

        public int getReserved() {
            return fields.getInt(TagSelectSelectorField.F1_reserved_31_3);
        }

        @Override
        public int getValue() {
            return fields.asInt();
        }

        private static BitFieldMapper<TagSelectSelectorField> createLayout() {
            return layout.copy();
        }

        /**
         * The ranges tile bits 0 to 31 with no gap or overlap. A new field has to take its bits
         * out of the reserved range and shrink that range to match.
         */
        public enum TagSelectSelectorField implements RangeProvider {
            F0_bank(new Range(0, 2)),
            F1_reserved_31_3(new Range(3, 31)),
            ;
            private final Range range;

            TagSelectSelectorField(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return this.range;
            }
        }

        @Override
        public RegisterBlock getBlock() {
            return Ox0800TagSelectBlock_HST_TAGMSK_DESC_SEL_Selector;
        }
    }

    public static final class TagSelectCfgBlock extends BlockBase {
        private static final BitFieldMapper<TagSelectCfgField> layout = buildTable(TagSelectCfgField.values());
        private final BitFieldMapper<TagSelectCfgField> fields = createLayout();

        TagSelectCfgBlock(int value) {
            fields.setValue(value);
        }

        /**
         * Each argument lands in its own bit range, so the call order is free. With enable = 1,
         * selTarget = 2, selAction = 3, trunkEn = 0 and reserved31_8 = 0, the word is 1 + (2 << 1)
         * + (3 << 4) = 53, or 0x35.
         */
        TagSelectCfgBlock(int enable, int selTarget, int selAction, int trunkEn, int reserved31_8) {
            this.fields.setField(TagSelectCfgField.F0_enable, enable);
            this.fields.setField(TagSelectCfgField.F1_sel_target, selTarget);
            this.fields.setField(TagSelectCfgField.F2_sel_action, selAction);
            this.fields.setField(TagSelectCfgField.F3_trunk_en, trunkEn);
            // Reserved bits 8 to 31 are written from the argument as given, not forced to zero.
            this.fields.setField(TagSelectCfgField.F4_reserved_31_8, reserved31_8);
        }

        public int getEnable() {
            return fields.getInt(TagSelectCfgField.F0_enable);
        }

        public int getSelTarget() {
            return fields.getInt(TagSelectCfgField.F1_sel_target);
        }

        public int getSelAction() {
            return fields.getInt(TagSelectCfgField.F2_sel_action);
        }

        public int getTrunkEn() {
            return fields.getInt(TagSelectCfgField.F3_trunk_en);
        }

        public int getReserved() {
            return fields.getInt(TagSelectCfgField.F4_reserved_31_8);
        }

        @Override
        public int getValue() {
            return fields.asInt();
        }

        private static BitFieldMapper<TagSelectCfgField> createLayout() {
            return layout.copy();
        }

        /**
         * enable and trunk_en are single bits (0 or 1), while sel_target and sel_action are three
         * bits each (0 to 7). Together with the reserved range they cover bits 0 to 31.
         */
        public enum TagSelectCfgField implements RangeProvider {
            F0_enable(new Range(0, 0)),
            F1_sel_target(new Range(1, 3)),
            F2_sel_action(new Range(4, 6)),
            F3_trunk_en(new Range(7, 7)),
            F4_reserved_31_8(new Range(8, 31)),
            ;
            private final Range range;

            TagSelectCfgField(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return this.range;
            }
        }

        @Override
        public RegisterBlock getBlock() {
            return Ox0801TagSelectBlock_HST_TAGMSK_DESC_CFG_Banked;
        }
    }

    public static final class TagSelectBankBlock extends BlockBase {
        private static final BitFieldMapper<TagSelectBankField> layout = buildTable(TagSelectBankField.values());
        private final BitFieldMapper<TagSelectBankField> fields = createLayout();

        TagSelectBankBlock(int value) {
            fields.setValue(value);
        }

        /**
         * mask_bank is two bits wide (0 to 3). For example, maskBank = 3 with reserved31_2 = 1
         * gives (1 << 2) + 3 = 7.
         */
        TagSelectBankBlock(int maskBank, int reserved31_2) {
            fields.setField(TagSelectBankField.F0_mask_bank, maskBank);
            fields.setField(TagSelectBankField.F1_reserved_31_2, reserved31_2);
        }

        public int getMaskBank() {
            return fields.getInt(TagSelectBankField.F0_mask_bank);
        }

        public int getReserved() {
            return fields.getInt(TagSelectBankField.F1_reserved_31_2);
        }

        @Override
        public int getValue() {
            return fields.asInt();
        }

        private static BitFieldMapper<TagSelectBankField> createLayout() {
            return layout.copy();
        }

        /**
         * The two ranges split the word at bit 2 and together cover bits 0 to 31.
         */
        public enum TagSelectBankField implements RangeProvider {
            F0_mask_bank(new Range(0, 1)),
            F1_reserved_31_2(new Range(2, 31)),
            ;
            private final Range range;

            TagSelectBankField(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return this.range;
            }
        }

        @Override
        public RegisterBlock getBlock() {
            return Ox0802TagSelectBlock_HST_TAGMSK_BANK_Banked;
        }
    }

    public static final class TagSelectPtrBlock extends BlockBase {
        private static final BitFieldMapper<TagSelectPtrField> layout = buildTable(TagSelectPtrField.values());
        private final BitFieldMapper<TagSelectPtrField> fields = createLayout();

        TagSelectPtrBlock(int value) {
            fields.setValue(value);
        }

        public int getPtr() {
            return fields.getInt(TagSelectPtrField.F0_ptr);
        }

        @Override
        public int getValue() {
            return fields.asInt();
        }

        private static BitFieldMapper<TagSelectPtrField> createLayout() {
            return layout.copy();
        }

        public enum TagSelectPtrField implements RangeProvider {
            /**
             * The pointer field covers the whole word, so getPtr and getValue read the same 32
             * bits.
             */
            F0_ptr(new Range(0, 31)),
            ;
            private final Range range;

            TagSelectPtrField(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return this.range;
            }
        }

        @Override
        public RegisterBlock getBlock() {
            return Ox0803TagSelectBlock_HST_TAGMSK_PTR_Banked;
        }
    }

    public static final class TagSelectLengthBlock extends BlockBase {
        private static final BitFieldMapper<TagSelectLengthField> layout = buildTable(TagSelectLengthField.values());
        private final BitFieldMapper<TagSelectLengthField> fields = createLayout();

        TagSelectLengthBlock(int value) {
            fields.setValue(value);
        }

        /**
         * length is eight bits wide (0 to 255). For example, length = 96 gives 0x60, and adding
         * reserved31_8 = 1 gives 0x160.
         */
        TagSelectLengthBlock(int length, int reserved31_8) {
            fields.setField(TagSelectLengthField.F0_length, length);
            fields.setField(TagSelectLengthField.F1_reserved_31_8, reserved31_8);
        }

        public int getLength() {
            return fields.getInt(TagSelectLengthField.F0_length);
        }

        public int getReserved() {
            return fields.getInt(TagSelectLengthField.F1_reserved_31_8);
        }

        @Override
        public int getValue() {
            return fields.asInt();
        }

        private static BitFieldMapper<TagSelectLengthField> createLayout() {
            return layout.copy();
        }

        /**
         * The two ranges split the word at bit 8 and together cover bits 0 to 31.
         */
        public enum TagSelectLengthField implements RangeProvider {
            F0_length(new Range(0, 7)),
            F1_reserved_31_8(new Range(8, 31)),
            ;
            private final Range range;

            TagSelectLengthField(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return this.range;
            }
        }

        @Override
        public RegisterBlock getBlock() {
            return Ox0804TagSelectBlock_HST_TAGMSK_LEN_Banked;
        }
    }

    /**
     * Each of the mask registers holds one full 32-bit word of mask data. getMaskData and getValue
     * read the same bits, and only the register reported by getBlock differs between these
     * classes.
     */
    public static final class TagSelectMask03Block extends BlockBase {
        private static final BitFieldMapper<TagSelectMask03Field> layout = buildTable(TagSelectMask03Field.values());
        private final BitFieldMapper<TagSelectMask03Field> fields = createLayout();

        /**
         * There is no per-field constructor here because the single field is the whole word.
         */
        TagSelectMask03Block(int value) {
            fields.setValue(value);
        }

        public int getMaskData() {
            return fields.getInt(TagSelectMask03Field.F0_mask_data);
        }

        @Override
        public int getValue() {
            return fields.asInt();
        }

        private static BitFieldMapper<TagSelectMask03Field> createLayout() {
            return layout.copy();
        }

        public enum TagSelectMask03Field implements RangeProvider {
            F0_mask_data(new Range(0, 31)),
            ;
            private final Range range;

            TagSelectMask03Field(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return this.range;
            }
        }

        @Override
        public RegisterBlock getBlock() {
            return Ox0805TagSelectBlock_HST_TAGMSK_0_3_Banked;
        }
    }

    public static final class TagSelectMask47Block extends BlockBase {
        private static final BitFieldMapper<TagSelectMask47Field> layout = buildTable(TagSelectMask47Field.values());
        private final BitFieldMapper<TagSelectMask47Field> fields = createLayout();

        TagSelectMask47Block(int value) {
            fields.setValue(value);
        }

        public int getMaskData() {
            return fields.getInt(TagSelectMask47Field.F0_mask_data);
        }

        @Override
        public int getValue() {
            return fields.asInt();
        }

        private static BitFieldMapper<TagSelectMask47Field> createLayout() {
            return layout.copy();
        }

        public enum TagSelectMask47Field implements RangeProvider {
            F0_mask_data(new Range(0, 31)),
            ;
            private final Range range;

            TagSelectMask47Field(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return this.range;
            }
        }

        @Override
        public RegisterBlock getBlock() {
            return Ox0806TagSelectBlock_HST_TAGMSK_4_7_Banked;
        }
    }

    public static final class TagSelectMask811Block extends BlockBase {
        private static final BitFieldMapper<TagSelectMask811Field> layout = buildTable(TagSelectMask811Field.values());
        private final BitFieldMapper<TagSelectMask811Field> fields = createLayout();

        TagSelectMask811Block(int value) {
            fields.setValue(value);
        }

        public int getMaskData() {
            return fields.getInt(TagSelectMask811Field.F0_mask_data);
        }

        @Override
        public int getValue() {
            return fields.asInt();
        }

        private static BitFieldMapper<TagSelectMask811Field> createLayout() {
            return layout.copy();
        }

        public enum TagSelectMask811Field implements RangeProvider {
            F0_mask_data(new Range(0, 31)),
            ;
            private final Range range;

            TagSelectMask811Field(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return this.range;
            }
        }

        @Override
        public RegisterBlock getBlock() {
            return Ox0807TagSelectBlock_HST_TAGMSK_8_11_Banked;
        }
    }

    public static final class TagSelectMask1215Block extends BlockBase {
        private static final BitFieldMapper<TagSelectMask1215Field> layout = buildTable(TagSelectMask1215Field.values());
        private final BitFieldMapper<TagSelectMask1215Field> fields = createLayout();

        TagSelectMask1215Block(int value) {
            fields.setValue(value);
        }

        public int getMaskData() {
            return fields.getInt(TagSelectMask1215Field.F0_mask_data);
        }

        @Override
        public int getValue() {
            return fields.asInt();
        }

        private static BitFieldMapper<TagSelectMask1215Field> createLayout() {
            return layout.copy();
        }

        public enum TagSelectMask1215Field implements RangeProvider {
            F0_mask_data(new Range(0, 31)),
            ;
            private final Range range;

            TagSelectMask1215Field(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return this.range;
            }
        }

        @Override
        public RegisterBlock getBlock() {
            return Ox0808TagSelectBlock_HST_TAGMSK_12_15_Banked;
        }
    }

    public static final class TagSelectMask1619Block extends BlockBase {
        private static final BitFieldMapper<TagSelectMask1619Field> layout = buildTable(TagSelectMask1619Field.values());
        private final BitFieldMapper<TagSelectMask1619Field> fields = createLayout();

        TagSelectMask1619Block(int value) {
            fields.setValue(value);
        }

        public int getMaskData() {
            return fields.getInt(TagSelectMask1619Field.F0_mask_data);
        }

        @Override
        public int getValue() {
            return fields.asInt();
        }

        private static BitFieldMapper<TagSelectMask1619Field> createLayout() {
            return layout.copy();
        }

        public enum TagSelectMask1619Field implements RangeProvider {
            F0_mask_data(new Range(0, 31)),
            ;
            private final Range range;

            TagSelectMask1619Field(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return this.range;
            }
        }

        @Override
        public RegisterBlock getBlock() {
            return Ox0809TagSelectBlock_HST_TAGMSK_16_19_Banked;
        }
    }

    public static final class TagSelectMask2023Block extends BlockBase {
        private static final BitFieldMapper<TagSelectMask2023Field> layout = buildTable(TagSelectMask2023Field.values());
        private final BitFieldMapper<TagSelectMask2023Field> fields = createLayout();

        TagSelectMask2023Block(int value) {
            fields.setValue(value);
        }

        public int getMaskData() {
            return fields.getInt(TagSelectMask2023Field.F0_mask_data);
        }

        @Override
        public int getValue() {
            return fields.asInt();
        }

        private static BitFieldMapper<TagSelectMask2023Field> createLayout() {
            return layout.copy();
        }

        public enum TagSelectMask2023Field implements RangeProvider {
            F0_mask_data(new Range(0, 31)),
            ;
            private final Range range;

            TagSelectMask2023Field(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return this.range;
            }
        }

        @Override
        public RegisterBlock getBlock() {
            return Ox080ATagSelectBlock_HST_TAGMSK_20_23_Banked;
        }
    }

    public static final class TagSelectMask2427Block extends BlockBase {
        private static final BitFieldMapper<TagSelectMask2427Field> layout = buildTable(TagSelectMask2427Field.values());
        private final BitFieldMapper<TagSelectMask2427Field> fields = createLayout();

        TagSelectMask2427Block(int value) {
            fields.setValue(value);
        }

        public int getMaskData() {
            return fields.getInt(TagSelectMask2427Field.F0_mask_data);
        }

        @Override
        public int getValue() {
            return fields.asInt();
        }

        private static BitFieldMapper<TagSelectMask2427Field> createLayout() {
            return layout.copy();
        }

        public enum TagSelectMask2427Field implements RangeProvider {
            F0_mask_data(new Range(0, 31)),
            ;
            private final Range range;

            TagSelectMask2427Field(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return this.range;
            }
        }

        @Override
        public RegisterBlock getBlock() {
            return Ox080BTagSelectBlock_HST_TAGMSK_24_27_Banked;
        }
    }

    public static final class TagSelectMask2831Block extends BlockBase {
        private static final BitFieldMapper<TagSelectMask2831Field> layout = buildTable(TagSelectMask2831Field.values());
        private final BitFieldMapper<TagSelectMask2831Field> fields = createLayout();

        TagSelectMask2831Block(int value) {
            fields.setValue(value);
        }

        public int getMaskData() {
            return fields.getInt(TagSelectMask2831Field.F0_mask_data);
        }

        @Override
        public int getValue() {
            return fields.asInt();
        }

        private static BitFieldMapper<TagSelectMask2831Field> createLayout() {
            return layout.copy();
        }

        public enum TagSelectMask2831Field implements RangeProvider {
            F0_mask_data(new Range(0, 31)),
            ;
            private final Range range;

            TagSelectMask2831Field(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return this.range;
            }
        }

        @Override
        public RegisterBlock getBlock() {
            return Ox080CTagSelectBlock_HST_TAGMSK_28_31_Banked;
        }
    }

    public static final class InventoryQueryCfgBlock extends BlockBase {
        private static final BitFieldMapper<InventoryQueryCfgField> layout = buildTable(InventoryQueryCfgField.values());
        private final BitFieldMapper<InventoryQueryCfgField> fields = createLayout();

        InventoryQueryCfgBlock(int value) {
            fields.setValue(value);
        }

        /**
         * Each argument lands in its own bit range, so the call order is free. With reserved3_0 =
         * 0, queryTarget = 1, querySession = 2, querySel = 3 and reserved31_9 = 0, the word is (1
         * << 4) + (2 << 5) + (3 << 7) = 16 + 64 + 384 = 464, or 0x1D0.
         */
        InventoryQueryCfgBlock(int reserved3_0, int queryTarget, int querySession, int querySel, int reserved31_9) {
            // The low four bits are reserved but still written from the argument, so a caller
            // passing a non-zero value changes bits 0 to 3.
            this.fields.setField(InventoryQueryCfgField.F0_reserved_3_0, reserved3_0);
            this.fields.setField(InventoryQueryCfgField.F1_query_target, queryTarget);
            this.fields.setField(InventoryQueryCfgField.F2_query_session, querySession);
            this.fields.setField(InventoryQueryCfgField.F3_query_sel, querySel);
            this.fields.setField(InventoryQueryCfgField.F4_reserved_31_9, reserved31_9);
        }

        public int getReserved() {
            return fields.getInt(InventoryQueryCfgField.F0_reserved_3_0);
        }

        public int getQueryTarget() {
            return fields.getInt(InventoryQueryCfgField.F1_query_target);
        }

        public int getQuerySession() {
            return fields.getInt(InventoryQueryCfgField.F2_query_session);
        }

        public int getQuerySel() {
            return fields.getInt(InventoryQueryCfgField.F3_query_sel);
        }

        /**
         * getReserved reads bits 0 to 3 and getReserved2 reads bits 9 to 31; the two never
         * overlap.
         */
        public int getReserved2() {
            return fields.getInt(InventoryQueryCfgField.F4_reserved_31_9);
        }

        @Override
        public int getValue() {
            return fields.asInt();
        }

        private static BitFieldMapper<InventoryQueryCfgField> createLayout() {
            return layout.copy();
        }

        /**
         * query_target is one bit at position 4, query_session is two bits at 5 and 6, and
         * query_sel is two bits at 7 and 8. Reserved ranges sit on both sides, so together the
         * fields cover bits 0 to 31.
         */
        public enum InventoryQueryCfgField implements RangeProvider {
            F0_reserved_3_0(new Range(0, 3)),
            F1_query_target(new Range(4, 4)),
            F2_query_session(new Range(5, 6)),
            F3_query_sel(new Range(7, 8)),
            F4_reserved_31_9(new Range(9, 31)),
            ;
            private final Range range;

            InventoryQueryCfgField(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return this.range;
            }
        }

        @Override
        public RegisterBlock getBlock() {
            return Ox0900InventoryBlock_HST_QUERY_CFG;
        }
    }

    /**
     * Wraps the inventory configuration word. It can be built from a raw value or from its five
     * fields.
     */
    public static final class InventoryConfigBlock extends BlockBase {
        private static final BitFieldMapper<InventoryConfigField> registerSpec = RangeTable.buildTable(InventoryConfigField.values());

        /**
         * Ranges give the first and last bit, both inclusive, and the fields tile bits 0 to 31
         * with no gap. inv_algo is 6 bits (0 to 63), match_rep 8 bits (0 to 255), auto_sel and
         * disable_inv one bit each. Example: inv_algo 1 with match_rep 2 packs to 1 | 2 << 6 =
         * 0x81 = 129.
         */
        public enum InventoryConfigField implements RangeProvider {
            F0_inv_algo(new Range(0, 5)),
            F1_match_rep(new Range(6, 13)),
            F2_auto_sel(new Range(14, 14)),
            F3_disable_inv(new Range(15, 15)),
            F4_reserved_31_16(new Range(16, 31));
            private final Range range;

            private InventoryConfigField(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return range;
            }
        }

        private final BitFieldMapper<InventoryConfigField> register = createRegister();

        public int getInvAlgo() {
            return register.getInt(InventoryConfigField.F0_inv_algo);
        }

        public int getMatchRep() {
            return register.getInt(InventoryConfigField.F1_match_rep);
        }

        public int getAutoSel() {
            return register.getInt(InventoryConfigField.F2_auto_sel);
        }

        public int getDisableInv() {
            return register.getInt(InventoryConfigField.F3_disable_inv);
        }

        public int getReserved() {
            return register.getInt(InventoryConfigField.F4_reserved_31_16);
        }

        /**
         * Loads the whole 32-bit word at once; the getters then read fields back out of it.
         */
        InventoryConfigBlock(int value) {
            this.register.setValue(value);
        }

        /**
         * Arguments follow the field order from bit 0 upward. The reserved bits are written from
         * the last argument like any other field, so getValue afterwards reflects all five
         * arguments.
         */
        InventoryConfigBlock(int F0_inv_algo, int F1_match_rep, int F2_auto_sel, int F3_disable_inv, int F4_reserved_31_16) {
            this.register.setField(InventoryConfigField.F0_inv_algo, F0_inv_algo);
            this.register.setField(InventoryConfigField.F1_match_rep, F1_match_rep);
            this.register.setField(InventoryConfigField.F2_auto_sel, F2_auto_sel);
            this.register.setField(InventoryConfigField.F3_disable_inv, F3_disable_inv);
            this.register.setField(InventoryConfigField.F4_reserved_31_16, F4_reserved_31_16);
        }

        /**
         * Returns the packed word as set by whichever constructor built this instance.
         */
        @Override
        public int getValue() {
            return register.asInt();
        }

        private static BitFieldMapper<InventoryConfigField> createRegister() {
            return registerSpec.copy();
        }

        /**
         * Ties this layout to its register constant; the constructors alone do not say which
         * register a value belongs to.
         */
        @Override
        public RegisterBlock getBlock() {
            return Ox0901InventoryBlock_HST_INV_CFG;
        }

    }

    /**
     * Wraps the inventory select word. The bank field spans all 32 bits, so getBank reads the
     * whole word.
     */
    public static final class InventorySelectBlock extends BlockBase {
        private static final BitFieldMapper<InventorySelectField> registerSpec = RangeTable.buildTable(InventorySelectField.values());

        public enum InventorySelectField implements RangeProvider {
            F0_bank(new Range(0, 31));
            private final Range range;

            private InventorySelectField(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return range;
            }
        }

        private final BitFieldMapper<InventorySelectField> register = createRegister();

        public int getBank() {
            return register.getInt(InventorySelectField.F0_bank);
        }

        InventorySelectBlock(int value) {
            this.register.setValue(value);
        }

        @Override
        public int getValue() {
            return register.asInt();
        }

        private static BitFieldMapper<InventorySelectField> createRegister() {
            return registerSpec.copy();
        }

        @Override
        public RegisterBlock getBlock() {
            return Ox0902InventoryBlock_HST_INV_SEL_Selector;
        }

    }

    /**
     * Wraps the first banked algorithm parameter word; it splits into three Q values, tmult and
     * reserved bits.
     */
    public static final class InventoryAlgParm0Block extends BlockBase {
        private static final BitFieldMapper<InventoryAlgParm0Field> registerSpec = RangeTable.buildTable(InventoryAlgParm0Field.values());

        /**
         * start_q, max_q and min_q are 4 bits each (0 to 15) and tmult is 8 bits (0 to 255).
         * Example: start_q 4, max_q 15 and min_q 0 pack to 4 | 15 << 4 = 0xF4 = 244.
         */
        public enum InventoryAlgParm0Field implements RangeProvider {
            F0_start_q(new Range(0, 3)),
            F1_max_q(new Range(4, 7)),
            F2_min_q(new Range(8, 11)),
            F3_tmult(new Range(12, 19)),
            F4_reserved_31_20(new Range(20, 31));
            private final Range range;

            private InventoryAlgParm0Field(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return range;
            }
        }

        private final BitFieldMapper<InventoryAlgParm0Field> register = createRegister();

        public int getStartQ() {
            return register.getInt(InventoryAlgParm0Field.F0_start_q);
        }

        public int getMaxQ() {
            return register.getInt(InventoryAlgParm0Field.F1_max_q);
        }

        public int getMinQ() {
            return register.getInt(InventoryAlgParm0Field.F2_min_q);
        }

        public int getTmult() {
            return register.getInt(InventoryAlgParm0Field.F3_tmult);
        }

        public int getReserved() {
            return register.getInt(InventoryAlgParm0Field.F4_reserved_31_20);
        }

        InventoryAlgParm0Block(int value) {
            this.register.setValue(value);
        }

        /**
         * Arguments follow the field order from bit 0 upward, ending with the reserved bits 20 to
         * 31.
         */
        InventoryAlgParm0Block(int F0_start_q, int F1_max_q, int F2_min_q, int F3_tmult, int F4_reserved_31_20) {
            this.register.setField(InventoryAlgParm0Field.F0_start_q, F0_start_q);
            this.register.setField(InventoryAlgParm0Field.F1_max_q, F1_max_q);
            this.register.setField(InventoryAlgParm0Field.F2_min_q, F2_min_q);
            this.register.setField(InventoryAlgParm0Field.F3_tmult, F3_tmult);
            this.register.setField(InventoryAlgParm0Field.F4_reserved_31_20, F4_reserved_31_20);
        }

        @Override
        public int getValue() {
            return register.asInt();
        }

        private static BitFieldMapper<InventoryAlgParm0Field> createRegister() {
            return registerSpec.copy();
        }

        @Override
        public RegisterBlock getBlock() {
            return Ox0903InventoryBlock_HST_INV_ALG_PARM_0_Banked;
        }

    }

    /**
     * Wraps the second banked algorithm parameter word, which holds only the retry count and
     * reserved bits.
     */
    public static final class InventoryAlgParm1Block extends BlockBase {
        private static final BitFieldMapper<InventoryAlgParm1Field> registerSpec = RangeTable.buildTable(InventoryAlgParm1Field.values());

        /**
         * retry is 8 bits (0 to 255); bits 8 to 31 are reserved.
         */
        public enum InventoryAlgParm1Field implements RangeProvider {
            F0_retry(new Range(0, 7)),
            F1_reserved_31_8(new Range(8, 31));
            private final Range range;

            private InventoryAlgParm1Field(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return range;
            }
        }

        private final BitFieldMapper<InventoryAlgParm1Field> register = createRegister();

        public int getRetry() {
            return register.getInt(InventoryAlgParm1Field.F0_retry);
        }

        public int getReserved() {
            return register.getInt(InventoryAlgParm1Field.F1_reserved_31_8);
        }

        InventoryAlgParm1Block(int value) {
            this.register.setValue(value);
        }

        /**
         * retry goes to bits 0 to 7 and the reserved value to bits 8 to 31.
         */
        InventoryAlgParm1Block(int F0_retry, int F1_reserved_31_8) {
            this.register.setField(InventoryAlgParm1Field.F0_retry, F0_retry);
            this.register.setField(InventoryAlgParm1Field.F1_reserved_31_8, F1_reserved_31_8);
        }

        @Override
        public int getValue() {
            return register.asInt();
        }

        private static BitFieldMapper<InventoryAlgParm1Field> createRegister() {
            return registerSpec.copy();
        }

        @Override
        public RegisterBlock getBlock() {
            return Ox0904InventoryBlock_HST_INV_ALG_PARM_1_Banked;
        }

    }

    /**
     * Wraps the third banked algorithm parameter word, which holds two flags and reserved bits.
     */
    public static final class InventoryAlgParm2Block extends BlockBase {
        private static final BitFieldMapper<InventoryAlgParm2Field> registerSpec = RangeTable.buildTable(InventoryAlgParm2Field.values());

        /**
         * Two single-bit flags, so getAbFlip and getRunTillZero each return only 0 or 1.
         */
        public enum InventoryAlgParm2Field implements RangeProvider {
            F0_ab_flip(new Range(0, 0)),
            F1_run_till_zero(new Range(1, 1)),
            F2_reserved_31_2(new Range(2, 31));
            private final Range range;

            private InventoryAlgParm2Field(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return range;
            }
        }

        private final BitFieldMapper<InventoryAlgParm2Field> register = createRegister();

        public int getAbFlip() {
            return register.getInt(InventoryAlgParm2Field.F0_ab_flip);
        }

        public int getRunTillZero() {
            return register.getInt(InventoryAlgParm2Field.F1_run_till_zero);
        }

        public int getReserved() {
            return register.getInt(InventoryAlgParm2Field.F2_reserved_31_2);
        }

        InventoryAlgParm2Block(int value) {
            this.register.setValue(value);
        }

        /**
         * Arguments follow the field order: ab_flip to bit 0, run_till_zero to bit 1, reserved to
         * bits 2 to 31.
         */
        InventoryAlgParm2Block(int F0_ab_flip, int F1_run_till_zero, int F2_reserved_31_2) {
            this.register.setField(InventoryAlgParm2Field.F0_ab_flip, F0_ab_flip);
            this.register.setField(InventoryAlgParm2Field.F1_run_till_zero, F1_run_till_zero);
            this.register.setField(InventoryAlgParm2Field.F2_reserved_31_2, F2_reserved_31_2);
        }

        @Override
        public int getValue() {
            return register.asInt();
        }

        private static BitFieldMapper<InventoryAlgParm2Field> createRegister() {
            return registerSpec.copy();
        }

        @Override
        public RegisterBlock getBlock() {
            return Ox0905InventoryBlock_HST_INV_ALG_PARM_2_Banked;
        }

    }

    /**
     * Wraps the fourth banked algorithm parameter word; all 32 bits are a single reserved field,
     * and it has only a raw-value constructor.
     */
    public static final class InventoryAlgParm3Block extends BlockBase {
        private static final BitFieldMapper<InventoryAlgParm3Field> registerSpec = RangeTable.buildTable(InventoryAlgParm3Field.values());

        public enum InventoryAlgParm3Field implements RangeProvider {
            F0_reserved_31_0(new Range(0, 31));
            private final Range range;

            private InventoryAlgParm3Field(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return range;
            }
        }

        private final BitFieldMapper<InventoryAlgParm3Field> register = createRegister();

        public int getReserved() {
            return register.getInt(InventoryAlgParm3Field.F0_reserved_31_0);
        }

        InventoryAlgParm3Block(int value) {
            this.register.setValue(value);
        }

        @Override
        public int getValue() {
            return register.asInt();
        }

        private static BitFieldMapper<InventoryAlgParm3Field> createRegister() {
            return registerSpec.copy();
        }

        @Override
        public RegisterBlock getBlock() {
            return Ox0906InventoryBlock_HST_INV_ALG_PARM_3_Banked;
        }

    }

    /**
     * Wraps the RSSI filtering configuration word: a type nibble, an option nibble and reserved
     * bits.
     */
    public static final class RssiFilteringConfigBlock extends BlockBase {
        private static final BitFieldMapper<RssiFilteringConfigField> registerSpec = RangeTable.buildTable(RssiFilteringConfigField.values());

        /**
         * type and option are 4 bits each (0 to 15); everything above bit 7 is the reserved field.
         */
        public enum RssiFilteringConfigField implements RangeProvider {
            F0_type(new Range(0, 3)),
            F1_option(new Range(4, 7)),
            F2_reserved(new Range(8, 31));
            private final Range range;

            private RssiFilteringConfigField(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return range;
            }
        }

        private final BitFieldMapper<RssiFilteringConfigField> register = createRegister();

        public int getType() {
            return register.getInt(RssiFilteringConfigField.F0_type);
        }

        public int getOption() {
            return register.getInt(RssiFilteringConfigField.F1_option);
        }

        public int getReserved() {
            return register.getInt(RssiFilteringConfigField.F2_reserved);
        }

        RssiFilteringConfigBlock(int value) {
            this.register.setValue(value);
        }

        /**
         * Arguments follow the field order: type in bits 0 to 3, option in bits 4 to 7, reserved
         * in bits 8 to 31.
         */
        RssiFilteringConfigBlock(int F0_type, int F1_option, int F2_reserved) {
            this.register.setField(RssiFilteringConfigField.F0_type, F0_type);
            this.register.setField(RssiFilteringConfigField.F1_option, F1_option);
            this.register.setField(RssiFilteringConfigField.F2_reserved, F2_reserved);
        }

        @Override
        public int getValue() {
            return register.asInt();
        }

        private static BitFieldMapper<RssiFilteringConfigField> createRegister() {
            return registerSpec.copy();
        }

        @Override
        public RegisterBlock getBlock() {
            return Ox0907InventoryBlock_HST_INV_RSSI_FILTERING_CONFIG;
        }

    }

    /**
     * Wraps the RSSI filtering threshold word, which holds two thresholds and no reserved bits.
     */
    public static final class RssiFilteringThresholdBlock extends BlockBase {
        private static final BitFieldMapper<RssiFilteringThresholdField> registerSpec = RangeTable.buildTable(RssiFilteringThresholdField.values());

        /**
         * The word splits into two 16-bit halves, and threshold_1 is the low half. Example:
         * 0x00200010 reads as threshold_1 16 and threshold_2 32.
         */
        public enum RssiFilteringThresholdField implements RangeProvider {
            F0_threshold_1(new Range(0, 15)),
            F1_threshold_2(new Range(16, 31));
            private final Range range;

            private RssiFilteringThresholdField(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return range;
            }
        }

        private final BitFieldMapper<RssiFilteringThresholdField> register = createRegister();

        public int getThreshold1() {
            return register.getInt(RssiFilteringThresholdField.F0_threshold_1);
        }

        public int getThreshold2() {
            return register.getInt(RssiFilteringThresholdField.F1_threshold_2);
        }

        RssiFilteringThresholdBlock(int value) {
            this.register.setValue(value);
        }

        /**
         * threshold_1 goes to bits 0 to 15 and threshold_2 to bits 16 to 31.
         */
        RssiFilteringThresholdBlock(int F0_threshold_1, int F1_threshold_2) {
            this.register.setField(RssiFilteringThresholdField.F0_threshold_1, F0_threshold_1);
            this.register.setField(RssiFilteringThresholdField.F1_threshold_2, F1_threshold_2);
        }

        @Override
        public int getValue() {
            return register.asInt();
        }

        private static BitFieldMapper<RssiFilteringThresholdField> createRegister() {
            return registerSpec.copy();
        }

        @Override
        public RegisterBlock getBlock() {
            return Ox0908InventoryBlock_HST_INV_RSSI_FILTERING_THRESHOLD;
        }

    }

    /**
     * Wraps the RSSI filtering count; the count spans the whole word and can only be set from a
     * raw value.
     */
    public static final class RssiFilteringCountBlock extends BlockBase {
        private static final BitFieldMapper<RssiFilteringCountField> registerSpec = RangeTable.buildTable(RssiFilteringCountField.values());

        public enum RssiFilteringCountField implements RangeProvider {
            F0_count(new Range(0, 31));
            private final Range range;

            private RssiFilteringCountField(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return range;
            }
        }

        private final BitFieldMapper<RssiFilteringCountField> register = createRegister();

        public int getCount() {
            return register.getInt(RssiFilteringCountField.F0_count);
        }

        RssiFilteringCountBlock(int value) {
            this.register.setValue(value);
        }

        @Override
        public int getValue() {
            return register.asInt();
        }

        private static BitFieldMapper<RssiFilteringCountField> createRegister() {
            return registerSpec.copy();
        }

        @Override
        public RegisterBlock getBlock() {
            return Ox0909InventoryBlock_HST_INV_RSSI_FILTERING_COUNT;
        }

    }

    /**
     * Wraps the EPC match configuration word. It can be built from a raw value or from its five
     * fields.
     */
    public static final class EpcMatchConfigBlock extends BlockBase {
        private static final BitFieldMapper<EpcMatchConfigField> registerSpec = RangeTable.buildTable(EpcMatchConfigField.values());

        /**
         * match_enabled and match_type are single bits. match_length (bits 2 to 10) and
         * match_offset (bits 11 to 19) are 9 bits each, so each spans 0 to 511. Example: enabled
         * 1, type 0, length 96 and offset 32 pack to 1 | 96 << 2 | 32 << 11 = 0x10181.
         */
        public enum EpcMatchConfigField implements RangeProvider {
            F0_match_enabled(new Range(0, 0)),
            F1_match_type(new Range(1, 1)),
            F2_match_length(new Range(2, 10)),
            F3_match_offset(new Range(11, 19)),
            F4_reserved_31_20(new Range(20, 31));
            private final Range range;

            private EpcMatchConfigField(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return range;
            }
        }

        private final BitFieldMapper<EpcMatchConfigField> register = createRegister();

        public int getMatchEnabled() {
            return register.getInt(EpcMatchConfigField.F0_match_enabled);
        }

        public int getMatchType() {
            return register.getInt(EpcMatchConfigField.F1_match_type);
        }

        public int getMatchLength() {
            return register.getInt(EpcMatchConfigField.F2_match_length);
        }

        public int getMatchOffset() {
            return register.getInt(EpcMatchConfigField.F3_match_offset);
        }

        public int getReserved() {
            return register.getInt(EpcMatchConfigField.F4_reserved_31_20);
        }

        EpcMatchConfigBlock(int value) {
            this.register.setValue(value);
        }

        /**
         * Arguments follow the field order from bit 0 upward; the last one fills bits 20 to 31.
         */
        EpcMatchConfigBlock(int F0_match_enabled, int F1_match_type, int F2_match_length, int F3_match_offset, int F4_reserved_31_20) {
            this.register.setField(EpcMatchConfigField.F0_match_enabled, F0_match_enabled);
            this.register.setField(EpcMatchConfigField.F1_match_type, F1_match_type);
            this.register.setField(EpcMatchConfigField.F2_match_length, F2_match_length);
            this.register.setField(EpcMatchConfigField.F3_match_offset, F3_match_offset);
            this.register.setField(EpcMatchConfigField.F4_reserved_31_20, F4_reserved_31_20);
        }

        @Override
        public int getValue() {
            return register.asInt();
        }

        private static BitFieldMapper<EpcMatchConfigField> createRegister() {
            return registerSpec.copy();
        }

        @Override
        public RegisterBlock getBlock() {
            return Ox0911InventoryBlock_HST_INV_EPC_MATCH_CFG;
        }

    }

    /**
     * First of five EPC data words. Each wrapper holds one full 32-bit data field, so the five
     * together carry 160 bits, and none of them can be built field by field.
     */
    public static final class InventoryEpcData0Block extends BlockBase {
        private static final BitFieldMapper<InventoryEpcData0Field> registerSpec = RangeTable.buildTable(InventoryEpcData0Field.values());

        public enum InventoryEpcData0Field implements RangeProvider {
            F0_data(new Range(0, 31));
            private final Range range;

            private InventoryEpcData0Field(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return range;
            }
        }

        private final BitFieldMapper<InventoryEpcData0Field> register = createRegister();

        public int getData() {
            return register.getInt(InventoryEpcData0Field.F0_data);
        }

        InventoryEpcData0Block(int value) {
            this.register.setValue(value);
        }

        @Override
        public int getValue() {
            return register.asInt();
        }

        private static BitFieldMapper<InventoryEpcData0Field> createRegister() {
            return registerSpec.copy();
        }

        @Override
        public RegisterBlock getBlock() {
            return Ox0912InventoryBlock_HST_INV_EPCDAT_0_3;
        }

    }

    /**
     * Second EPC data word; same single-field layout as InventoryEpcData0Block.
     */
    public static final class InventoryEpcData1Block extends BlockBase {
        private static final BitFieldMapper<InventoryEpcData1Field> registerSpec = RangeTable.buildTable(InventoryEpcData1Field.values());

        public enum InventoryEpcData1Field implements RangeProvider {
            F0_data(new Range(0, 31));
            private final Range range;

            private InventoryEpcData1Field(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return range;
            }
        }

        private final BitFieldMapper<InventoryEpcData1Field> register = createRegister();

        public int getData() {
            return register.getInt(InventoryEpcData1Field.F0_data);
        }

        InventoryEpcData1Block(int value) {
            this.register.setValue(value);
        }

        @Override
        public int getValue() {
            return register.asInt();
        }

        private static BitFieldMapper<InventoryEpcData1Field> createRegister() {
            return registerSpec.copy();
        }

        @Override
        public RegisterBlock getBlock() {
            return Ox0913InventoryBlock_HST_INV_EPCDAT_4_7;
        }

    }

    /**
     * Third EPC data word; same single-field layout as InventoryEpcData0Block.
     */
    public static final class InventoryEpcData2Block extends BlockBase {
        private static final BitFieldMapper<InventoryEpcData2Field> registerSpec = RangeTable.buildTable(InventoryEpcData2Field.values());

        public enum InventoryEpcData2Field implements RangeProvider {
            F0_data(new Range(0, 31));
            private final Range range;

            private InventoryEpcData2Field(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return range;
            }
        }

        private final BitFieldMapper<InventoryEpcData2Field> register = createRegister();

        public int getData() {
            return register.getInt(InventoryEpcData2Field.F0_data);
        }

        InventoryEpcData2Block(int value) {
            this.register.setValue(value);
        }

        @Override
        public int getValue() {
            return register.asInt();
        }

        private static BitFieldMapper<InventoryEpcData2Field> createRegister() {
            return registerSpec.copy();
        }

        @Override
        public RegisterBlock getBlock() {
            return Ox0914InventoryBlock_HST_INV_EPCDAT_8_11;
        }

    }

    /**
     * Fourth EPC data word; same single-field layout as InventoryEpcData0Block.
     */
    public static final class InventoryEpcData3Block extends BlockBase {
        private static final BitFieldMapper<InventoryEpcData3Field> registerSpec = RangeTable.buildTable(InventoryEpcData3Field.values());

        public enum InventoryEpcData3Field implements RangeProvider {
            F0_data(new Range(0, 31));
            private final Range range;

            private InventoryEpcData3Field(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return range;
            }
        }

        private final BitFieldMapper<InventoryEpcData3Field> register = createRegister();

        public int getData() {
            return register.getInt(InventoryEpcData3Field.F0_data);
        }

        InventoryEpcData3Block(int value) {
            this.register.setValue(value);
        }

        @Override
        public int getValue() {
            return register.asInt();
        }

        private static BitFieldMapper<InventoryEpcData3Field> createRegister() {
            return registerSpec.copy();
        }

        @Override
        public RegisterBlock getBlock() {
            return Ox0915InventoryBlock_HST_INV_EPCDAT_12_15;
        }

    }

    /**
     * Fifth and last EPC data word; same single-field layout as InventoryEpcData0Block.
     */
    public static final class InventoryEpcData4Block extends BlockBase {
        private static final BitFieldMapper<InventoryEpcData4Field> registerSpec = RangeTable.buildTable(InventoryEpcData4Field.values());

        public enum InventoryEpcData4Field implements RangeProvider {
            F0_data(new Range(0, 31));
            private final Range range;

            private InventoryEpcData4Field(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return range;
            }
        }

        private final BitFieldMapper<InventoryEpcData4Field> register = createRegister();

        public int getData() {
            return register.getInt(InventoryEpcData4Field.F0_data);
        }

        InventoryEpcData4Block(int value) {
            this.register.setValue(value);
        }

        @Override
        public int getValue() {
            return register.asInt();
        }

        private static BitFieldMapper<InventoryEpcData4Field> createRegister() {
            return registerSpec.copy();
        }

        @Override
        public RegisterBlock getBlock() {
            return Ox0916InventoryBlock_HST_INV_EPCDAT_16_19;
        }

    }

    /**
     * Represents the HST_INV_EPCDAT_20_23 (x0917) register, one 32-bit word of inventoried EPC data.
     */
    public static final class InventoryEpcData20To23Block extends BlockBase {
        /**
         * Built once from every Fields constant while the class initialises. That finishes before
         * any instance exists, so createFields, which runs from an instance field initialiser,
         * always finds ranges set. Registers x0917 to x0921 are 11 consecutive addresses, one
         * class each. Their name suffixes step by 4 from 20_23 to 60_63, 44 in all.
         */
        private static final BitFieldMapper<InventoryEpcData20To23Fields> ranges = RangeTable.buildTable(InventoryEpcData20To23Fields.values());

        /** Mapped ranges for x0917. */
        public static enum InventoryEpcData20To23Fields implements RangeProvider {
            /**
             * Bits 0 to 31 inclusive make one field over the whole 32-bit word. Any second field
             * would first need this range narrowed so the two do not overlap.
             */
            F0_data(new Range(0, 31)),
            /**
             * The lone semicolon ends the constant list. A new constant goes before it, after a
             * comma.
             */
            ;

            private final Range range;

            private InventoryEpcData20To23Fields(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return range;
            }
        }

        /**
         * Instance field initialisers run before the constructor body, so fields already holds a
         * mapper when the constructor calls setValue.
         */
        private final BitFieldMapper<InventoryEpcData20To23Fields> fields = createFields();

        /**
         * Package-private, so only code in com.ralvivan turns a raw register word into this block.
         * The word is taken as it stands, with every bit pattern accepted.
         */
        InventoryEpcData20To23Block(int value) {
            // The word is set once, here. Afterwards getData and getValue only read it.
            fields.setValue(value);
        }

        /**
         * The value stored in the register as EPC data.
         *
         * @return the 32 bits of EPC data
         */
        public int getData()
        {
            // The int only carries 32 bits of EPC data. A word with the top bit set is negative,
            // so print or compare it as hex or unsigned, never as a signed number.
            return fields.getInt(InventoryEpcData20To23Fields.F0_data);
        }


/**
 * getValue gives the whole word, while getData reads the one field. Because the field covers bits
 * 0 to 31, both read the same bits.
 */
@Override
public int getValue(){return fields.asInt();}
        /**
         * Each instance calls this once, from its field initialiser, and gets its mapper from
         * ranges.copy().
         */
        private static BitFieldMapper<InventoryEpcData20To23Fields> createFields() {
            return ranges.copy();
        }


    /**
     * Ties this class to the x0917 constant. Each EPC data class returns the constant whose
     * address and suffix match its own name.
     */
    @Override
    public RegisterBlock getBlock(){return RegisterBlock.Ox0917InventoryBlock_HST_INV_EPCDAT_20_23;}
    }

    /**
     * Represents the HST_INV_EPCDAT_24_27 (x0918) register, one 32-bit word of inventoried EPC data.
     */
    public static final class InventoryEpcData24To27Block extends BlockBase {
        private static final BitFieldMapper<InventoryEpcData24To27Fields> ranges = RangeTable.buildTable(InventoryEpcData24To27Fields.values());

        /** Mapped ranges for x0918. */
        public static enum InventoryEpcData24To27Fields implements RangeProvider {
            F0_data(new Range(0, 31)),
            ;

            private final Range range;

            private InventoryEpcData24To27Fields(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return range;
            }
        }

        private final BitFieldMapper<InventoryEpcData24To27Fields> fields = createFields();

        InventoryEpcData24To27Block(int value) {
            fields.setValue(value);
        }

        /**
         * The value stored in the register as EPC data.
         *
         * @return the 32 bits of EPC data
         */
        public int getData()
        {
            return fields.getInt(InventoryEpcData24To27Fields.F0_data);
        }


@Override
public int getValue(){return fields.asInt();}
        private static BitFieldMapper<InventoryEpcData24To27Fields> createFields() {
            return ranges.copy();
        }


    /**
     * x0918 carries the 24_27 word, the address right after x0917.
     */
    @Override
    public RegisterBlock getBlock(){return RegisterBlock.Ox0918InventoryBlock_HST_INV_EPCDAT_24_27;}
    }

    /**
     * Represents the HST_INV_EPCDAT_28_31 (x0919) register, one 32-bit word of inventoried EPC data.
     */
    public static final class InventoryEpcData28To31Block extends BlockBase {
        private static final BitFieldMapper<InventoryEpcData28To31Fields> ranges = RangeTable.buildTable(InventoryEpcData28To31Fields.values());

        /** Mapped ranges for x0919. */
        public static enum InventoryEpcData28To31Fields implements RangeProvider {
            F0_data(new Range(0, 31)),
            ;

            private final Range range;

            private InventoryEpcData28To31Fields(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return range;
            }
        }

        private final BitFieldMapper<InventoryEpcData28To31Fields> fields = createFields();

        InventoryEpcData28To31Block(int value) {
            fields.setValue(value);
        }

        /**
         * The value stored in the register as EPC data.
         *
         * @return the 32 bits of EPC data
         */
        public int getData()
        {
            return fields.getInt(InventoryEpcData28To31Fields.F0_data);
        }


@Override
public int getValue(){return fields.asInt();}
        private static BitFieldMapper<InventoryEpcData28To31Fields> createFields() {
            return ranges.copy();
        }


    /**
     * x0919 carries the 28_31 word.
     */
    @Override
    public RegisterBlock getBlock(){return RegisterBlock.Ox0919InventoryBlock_HST_INV_EPCDAT_28_31;}
    }

    /**
     * Represents the HST_INV_EPCDAT_32_35 (x091A) register, one 32-bit word of inventoried EPC data.
     */
    public static final class InventoryEpcData32To35Block extends BlockBase {
        private static final BitFieldMapper<InventoryEpcData32To35Fields> ranges = RangeTable.buildTable(InventoryEpcData32To35Fields.values());

        /** Mapped ranges for x091A. */
        public static enum InventoryEpcData32To35Fields implements RangeProvider {
            F0_data(new Range(0, 31)),
            ;

            private final Range range;

            private InventoryEpcData32To35Fields(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return range;
            }
        }

        private final BitFieldMapper<InventoryEpcData32To35Fields> fields = createFields();

        InventoryEpcData32To35Block(int value) {
            fields.setValue(value);
        }

        /**
         * The value stored in the register as EPC data.
         *
         * @return the 32 bits of EPC data
         */
        public int getData()
        {
            return fields.getInt(InventoryEpcData32To35Fields.F0_data);
        }


@Override
public int getValue(){return fields.asInt();}
        private static BitFieldMapper<InventoryEpcData32To35Fields> createFields() {
            return ranges.copy();
        }


    /**
     * x091A carries the 32_35 word. Hex addresses continue after x0919 with A, not x0920.
     */
    @Override
    public RegisterBlock getBlock(){return RegisterBlock.Ox091AInventoryBlock_HST_INV_EPCDAT_32_35;}
    }

    /**
     * Represents the HST_INV_EPCDAT_36_39 (x091B) register, one 32-bit word of inventoried EPC data.
     */
    public static final class InventoryEpcData36To39Block extends BlockBase {
        private static final BitFieldMapper<InventoryEpcData36To39Fields> ranges = RangeTable.buildTable(InventoryEpcData36To39Fields.values());

        /** Mapped ranges for x091B. */
        public static enum InventoryEpcData36To39Fields implements RangeProvider {
            F0_data(new Range(0, 31)),
            ;

            private final Range range;

            private InventoryEpcData36To39Fields(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return range;
            }
        }

        private final BitFieldMapper<InventoryEpcData36To39Fields> fields = createFields();

        InventoryEpcData36To39Block(int value) {
            fields.setValue(value);
        }

        /**
         * The value stored in the register as EPC data.
         *
         * @return the 32 bits of EPC data
         */
        public int getData()
        {
            return fields.getInt(InventoryEpcData36To39Fields.F0_data);
        }


@Override
public int getValue(){return fields.asInt();}
        private static BitFieldMapper<InventoryEpcData36To39Fields> createFields() {
            return ranges.copy();
        }


    /**
     * x091B carries the 36_39 word.
     */
    @Override
    public RegisterBlock getBlock(){return RegisterBlock.Ox091BInventoryBlock_HST_INV_EPCDAT_36_39;}
    }

    /**
     * Represents the HST_INV_EPCDAT_40_43 (x091C) register, one 32-bit word of inventoried EPC data.
     */
    public static final class InventoryEpcData40To43Block extends BlockBase {
        private static final BitFieldMapper<InventoryEpcData40To43Fields> ranges = RangeTable.buildTable(InventoryEpcData40To43Fields.values());

        /** Mapped ranges for x091C. */
        public static enum InventoryEpcData40To43Fields implements RangeProvider {
            F0_data(new Range(0, 31)),
            ;

            private final Range range;

            private InventoryEpcData40To43Fields(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return range;
            }
        }

        private final BitFieldMapper<InventoryEpcData40To43Fields> fields = createFields();

        InventoryEpcData40To43Block(int value) {
            fields.setValue(value);
        }

        /**
         * The value stored in the register as EPC data.
         *
         * @return the 32 bits of EPC data
         */
        public int getData()
        {
            return fields.getInt(InventoryEpcData40To43Fields.F0_data);
        }


@Override
public int getValue(){return fields.asInt();}
        private static BitFieldMapper<InventoryEpcData40To43Fields> createFields() {
            return ranges.copy();
        }


    /**
     * x091C carries the 40_43 word.
     */
    @Override
    public RegisterBlock getBlock(){return RegisterBlock.Ox091CInventoryBlock_HST_INV_EPCDAT_40_43;}
    }

    /**
     * Represents the HST_INV_EPCDAT_44_47 (x091D) register, one 32-bit word of inventoried EPC data.
     */
    public static final class InventoryEpcData44To47Block extends BlockBase {
        private static final BitFieldMapper<InventoryEpcData44To47Fields> ranges = RangeTable.buildTable(InventoryEpcData44To47Fields.values());

        /** Mapped ranges for x091D. */
        public static enum InventoryEpcData44To47Fields implements RangeProvider {
            F0_data(new Range(0, 31)),
            ;

            private final Range range;

            private InventoryEpcData44To47Fields(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return range;
            }
        }

        private final BitFieldMapper<InventoryEpcData44To47Fields> fields = createFields();

        InventoryEpcData44To47Block(int value) {
            fields.setValue(value);
        }

        /**
         * The value stored in the register as EPC data.
         *
         * @return the 32 bits of EPC data
         */
        public int getData()
        {
            return fields.getInt(InventoryEpcData44To47Fields.F0_data);
        }


@Override
public int getValue(){return fields.asInt();}
        private static BitFieldMapper<InventoryEpcData44To47Fields> createFields() {
            return ranges.copy();
        }


    /**
     * x091D carries the 44_47 word.
     */
    @Override
    public RegisterBlock getBlock(){return RegisterBlock.Ox091DInventoryBlock_HST_INV_EPCDAT_44_47;}
    }

    /**
     * Represents the HST_INV_EPCDAT_48_51 (x091E) register, one 32-bit word of inventoried EPC data.
     */
    public static final class InventoryEpcData48To51Block extends BlockBase {
        private static final BitFieldMapper<InventoryEpcData48To51Fields> ranges = RangeTable.buildTable(InventoryEpcData48To51Fields.values());

        /** Mapped ranges for x091E. */
        public static enum InventoryEpcData48To51Fields implements RangeProvider {
            F0_data(new Range(0, 31)),
            ;

            private final Range range;

            private InventoryEpcData48To51Fields(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return range;
            }
        }

        private final BitFieldMapper<InventoryEpcData48To51Fields> fields = createFields();

        InventoryEpcData48To51Block(int value) {
            fields.setValue(value);
        }

        /**
         * The value stored in the register as EPC data.
         *
         * @return the 32 bits of EPC data
         */
        public int getData()
        {
            return fields.getInt(InventoryEpcData48To51Fields.F0_data);
        }


@Override
public int getValue(){return fields.asInt();}
        private static BitFieldMapper<InventoryEpcData48To51Fields> createFields() {
            return ranges.copy();
        }


    /**
     * x091E carries the 48_51 word.
     */
    @Override
    public RegisterBlock getBlock(){return RegisterBlock.Ox091EInventoryBlock_HST_INV_EPCDAT_48_51;}
    }

    /**
     * Represents the HST_INV_EPCDAT_52_55 (x091F) register, one 32-bit word of inventoried EPC data.
     */
    public static final class InventoryEpcData52To55Block extends BlockBase {
        private static final BitFieldMapper<InventoryEpcData52To55Fields> ranges = RangeTable.buildTable(InventoryEpcData52To55Fields.values());

        /** Mapped ranges for x091F. */
        public static enum InventoryEpcData52To55Fields implements RangeProvider {
            F0_data(new Range(0, 31)),
            ;

            private final Range range;

            private InventoryEpcData52To55Fields(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return range;
            }
        }

        private final BitFieldMapper<InventoryEpcData52To55Fields> fields = createFields();

        InventoryEpcData52To55Block(int value) {
            fields.setValue(value);
        }

        /**
         * The value stored in the register as EPC data.
         *
         * @return the 32 bits of EPC data
         */
        public int getData()
        {
            return fields.getInt(InventoryEpcData52To55Fields.F0_data);
        }


@Override
public int getValue(){return fields.asInt();}
        private static BitFieldMapper<InventoryEpcData52To55Fields> createFields() {
            return ranges.copy();
        }


    /**
     * x091F carries the 52_55 word, the last address before x0920.
     */
    @Override
    public RegisterBlock getBlock(){return RegisterBlock.Ox091FInventoryBlock_HST_INV_EPCDAT_52_55;}
    }

    /**
     * Represents the HST_INV_EPCDAT_56_59 (x0920) register, one 32-bit word of inventoried EPC data.
     */
    public static final class InventoryEpcData56To59Block extends BlockBase {
        private static final BitFieldMapper<InventoryEpcData56To59Fields> ranges = RangeTable.buildTable(InventoryEpcData56To59Fields.values());

        /** Mapped ranges for x0920. */
        public static enum InventoryEpcData56To59Fields implements RangeProvider {
            F0_data(new Range(0, 31)),
            ;

            private final Range range;

            private InventoryEpcData56To59Fields(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return range;
            }
        }

        private final BitFieldMapper<InventoryEpcData56To59Fields> fields = createFields();

        InventoryEpcData56To59Block(int value) {
            fields.setValue(value);
        }

        /**
         * The value stored in the register as EPC data.
         *
         * @return the 32 bits of EPC data
         */
        public int getData()
        {
            return fields.getInt(InventoryEpcData56To59Fields.F0_data);
        }


@Override
public int getValue(){return fields.asInt();}
        private static BitFieldMapper<InventoryEpcData56To59Fields> createFields() {
            return ranges.copy();
        }


    /**
     * x0920 carries the 56_59 word and follows x091F directly.
     */
    @Override
    public RegisterBlock getBlock(){return RegisterBlock.Ox0920InventoryBlock_HST_INV_EPCDAT_56_59;}
    }

    /**
     * Represents the HST_INV_EPCDAT_60_63 (x0921) register, one 32-bit word of inventoried EPC data.
     */
    public static final class InventoryEpcData60To63Block extends BlockBase {
        private static final BitFieldMapper<InventoryEpcData60To63Fields> ranges = RangeTable.buildTable(InventoryEpcData60To63Fields.values());

        /** Mapped ranges for x0921. */
        public static enum InventoryEpcData60To63Fields implements RangeProvider {
            F0_data(new Range(0, 31)),
            ;

            private final Range range;

            private InventoryEpcData60To63Fields(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return range;
            }
        }

        private final BitFieldMapper<InventoryEpcData60To63Fields> fields = createFields();

        InventoryEpcData60To63Block(int value) {
            fields.setValue(value);
        }

        /**
         * The value stored in the register as EPC data.
         *
         * @return the 32 bits of EPC data
         */
        public int getData()
        {
            return fields.getInt(InventoryEpcData60To63Fields.F0_data);
        }


@Override
public int getValue(){return fields.asInt();}
        private static BitFieldMapper<InventoryEpcData60To63Fields> createFields() {
            return ranges.copy();
        }


    /**
     * x0921 carries the 60_63 word, the last of the 11 EPC data registers.
     */
    @Override
    public RegisterBlock getBlock(){return RegisterBlock.Ox0921InventoryBlock_HST_INV_EPCDAT_60_63;}
    }

    /**
     * Represents a HST_INV_STATS_DURATION (x0930) register.
     * <p>
     * Holds the inventory duration in milliseconds.
     * </p>
     * <p>
     * Type: ReadOnly
     */
    public static final class InventoryStatsDurationBlock extends BlockBase {
        /**
         * The statistics registers x0930 to x0938 each hold one read-only 32-bit value. Each is
         * built the same way as the EPC data words, with a single field over bits 0 to 31.
         */
        private static final BitFieldMapper<InventoryStatsDurationFields> ranges = RangeTable.buildTable(InventoryStatsDurationFields.values());

        /** Mapped ranges for x0930. */
        public static enum InventoryStatsDurationFields implements RangeProvider {
            /**
             * The _ms suffix gives the unit. The field holds milliseconds, not seconds or ticks.
             */
            F0_duration_ms(new Range(0, 31)),
            ;

            private final Range range;

            private InventoryStatsDurationFields(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return range;
            }
        }

        private final BitFieldMapper<InventoryStatsDurationFields> fields = createFields();

        InventoryStatsDurationBlock(int value) {
            fields.setValue(value);
        }

        /**
         * Inventory duration in milliseconds.
         *
         * @return the duration
         */
        public int getData() {
            // The duration fills all 32 bits of a Java int. Signed, 2147483647 ms is about 24.8
            // days, and a longer span reads negative. Integer.toUnsignedLong(getData()) covers up
            // to 4294967295 ms, about 49.7 days.
            return fields.getInt(InventoryStatsDurationFields.F0_duration_ms);
        }

@Override
public int getValue(){return fields.asInt();}
        private static BitFieldMapper<InventoryStatsDurationFields> createFields() {
            return ranges.copy();
        }


    @Override
    public RegisterBlock getBlock(){return RegisterBlock.Ox0930InventoryBlock_HST_INV_STATS_DURATION_Ro;}
    }

    /**
     * Represents a HST_INV_STATS_QUERY (x0931) register.
     * <p>
     * Holds the number of queries.
     * </p>
     * <p>
     * Type: ReadOnly
     */
    public static final class InventoryStatsQueryBlock extends BlockBase {
        private static final BitFieldMapper<InventoryStatsQueryFields> ranges = RangeTable.buildTable(InventoryStatsQueryFields.values());

        /** Mapped ranges for x0931. */
        public static enum InventoryStatsQueryFields implements RangeProvider {
            F0_count(new Range(0, 31)),
            ;

            private final Range range;

            private InventoryStatsQueryFields(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return range;
            }
        }

        private final BitFieldMapper<InventoryStatsQueryFields> fields = createFields();

        InventoryStatsQueryBlock(int value) {
            fields.setValue(value);
        }

        /**
         * Number of queries.
         *
         * @return the query count
         */
        public int getData() {
            // The count spans the whole word, so a value of 2147483648 or more cannot be a
            // non-negative int. Integer.toUnsignedLong turns -1 back into 4294967295.
            return fields.getInt(InventoryStatsQueryFields.F0_count);
        }

@Override
public int getValue(){return fields.asInt();}
        private static BitFieldMapper<InventoryStatsQueryFields> createFields() {
            return ranges.copy();
        }


    @Override
    public RegisterBlock getBlock(){return RegisterBlock.Ox0931InventoryBlock_HST_INV_STATS_QUERY_Ro;}
    }

    /**
     * Represents a HST_INV_STATS_RN16RCV (x0932) register.
     * <p>
     * The total number of times a Reader received an RN16.
     * </p>
     * <p>
     * Type: ReadOnly
     */
    public static final class InventoryStatsRn16RcvBlock extends BlockBase {
        private static final BitFieldMapper<InventoryStatsRn16RcvFields> ranges = RangeTable.buildTable(InventoryStatsRn16RcvFields.values());

        /** Mapped ranges for x0932. */
        public static enum InventoryStatsRn16RcvFields implements RangeProvider {
            F0_count(new Range(0, 31)),
            ;

            private final Range range;

            private InventoryStatsRn16RcvFields(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return range;
            }
        }

        private final BitFieldMapper<InventoryStatsRn16RcvFields> fields = createFields();

        InventoryStatsRn16RcvBlock(int value) {
            fields.setValue(value);
        }

        /**
         * The total number of times a Reader received an RN16.
         *
         * @return the RN16 received count
         */
        public int getData() {
            // A received-RN16 count past 2147483647 shows up negative here. Widen it with
            // Integer.toUnsignedLong before doing arithmetic or comparing it.
            return fields.getInt(InventoryStatsRn16RcvFields.F0_count);
        }

@Override
public int getValue(){return fields.asInt();}
        private static BitFieldMapper<InventoryStatsRn16RcvFields> createFields() {
            return ranges.copy();
        }


    @Override
    public RegisterBlock getBlock(){return RegisterBlock.Ox0932InventoryBlock_HST_INV_STATS_RN16RCV_Ro;}
    }

    /**
     * Represents a HST_INV_STATS_RN16TO (x0933) register.
     * <p>
     * The total number of times a tag’s RN16 was not received in the timeout period.
     * </p>
     * <p>
     * Type: ReadOnly
     */
    public static final class InventoryStatsRn16ToBlock extends BlockBase {
        private static final BitFieldMapper<InventoryStatsRn16ToFields> ranges = RangeTable.buildTable(InventoryStatsRn16ToFields.values());

        /** Mapped ranges for x0933. */
        public static enum InventoryStatsRn16ToFields implements RangeProvider {
            F0_count(new Range(0, 31)),
            ;

            private final Range range;

            private InventoryStatsRn16ToFields(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return range;
            }
        }

        private final BitFieldMapper<InventoryStatsRn16ToFields> fields = createFields();

        InventoryStatsRn16ToBlock(int value) {
            fields.setValue(value);
        }

        /**
         * The total number of times a tag's RN16 was not received in the timeout period.
         *
         * @return the RN16 timeout count
         */
        public int getData() {
            // A timeout count from 2147483648 up comes back negative. Read it unsigned before
            // taking differences between two snapshots.
            return fields.getInt(InventoryStatsRn16ToFields.F0_count);
        }

@Override
public int getValue(){return fields.asInt();}
        private static BitFieldMapper<InventoryStatsRn16ToFields> createFields() {
            return ranges.copy();
        }


    @Override
    public RegisterBlock getBlock(){return RegisterBlock.Ox0933InventoryBlock_HST_INV_STATS_RN16TO_Ro;}
    }

    /**
     * Represents a HST_INV_STATS_EPCTO (x0934) register.
     * <p>
     * The total number of times a tag's EPC was not received in the timeout period.
     * </p>
     * <p>
     * Type: ReadOnly
     */
    public static final class InventoryStatsEpcToBlock extends BlockBase {
        private static final BitFieldMapper<InventoryStatsEpcToFields> ranges = RangeTable.buildTable(InventoryStatsEpcToFields.values());

        /** Mapped ranges for x0934. */
        public static enum InventoryStatsEpcToFields implements RangeProvider {
            F0_count(new Range(0, 31)),
            ;

            private final Range range;

            private InventoryStatsEpcToFields(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return range;
            }
        }

        private final BitFieldMapper<InventoryStatsEpcToFields> fields = createFields();

        InventoryStatsEpcToBlock(int value) {
            fields.setValue(value);
        }

        /**
         * The total number of times a tag's EPC was not received in the timeout period.
         *
         * @return the EPC timeout count
         */
        public int getData() {
            // Same signed-int limit as the other counters. Take the unsigned value before
            // comparing, for example, timeouts to tag reads.
            return fields.getInt(InventoryStatsEpcToFields.F0_count);
        }

@Override
public int getValue(){return fields.asInt();}
        private static BitFieldMapper<InventoryStatsEpcToFields> createFields() {
            return ranges.copy();
        }


    @Override
    public RegisterBlock getBlock(){return RegisterBlock.Ox0934InventoryBlock_HST_INV_STATS_EPCTO_Ro;}
    }

    /**
     * Represents a HST_INV_STATS_TAGREADS (x0935) register.
     * <p>
     * The number of tag reads.
     * </p>
     * <p>
     * Type: ReadOnly
     */
    public static final class InventoryStatsTagReadsBlock extends BlockBase {
        private static final BitFieldMapper<InventoryStatsTagReadsFields> ranges = RangeTable.buildTable(InventoryStatsTagReadsFields.values());

        /** Mapped ranges for x0935. */
        public static enum InventoryStatsTagReadsFields implements RangeProvider {
            F0_count(new Range(0, 31)),
            ;

            private final Range range;

            private InventoryStatsTagReadsFields(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return range;
            }
        }

        private final BitFieldMapper<InventoryStatsTagReadsFields> fields = createFields();

        InventoryStatsTagReadsBlock(int value) {
            fields.setValue(value);
        }

        /**
         * The number of tag reads.
         *
         * @return the tag read count
         */
        public int getData() {
            // Tag reads fill all 32 bits. Read them unsigned once they pass 2147483647, or ratios
            // against other counters turn negative.
            return fields.getInt(InventoryStatsTagReadsFields.F0_count);
        }

@Override
public int getValue(){return fields.asInt();}
        private static BitFieldMapper<InventoryStatsTagReadsFields> createFields() {
            return ranges.copy();
        }


    @Override
    public RegisterBlock getBlock(){return RegisterBlock.Ox0935InventoryBlock_HST_INV_STATS_TAGREADS_Ro;}
    }

    /**
     * Represents a HST_INV_STATS_EPCCRC (x0936) register.
     * <p>
     * The number of EPC CRC errors.
     * </p>
     * <p>
     * Type: ReadOnly
     */
    public static final class InventoryStatsEpcCrcBlock extends BlockBase {
        private static final BitFieldMapper<InventoryStatsEpcCrcFields> ranges = RangeTable.buildTable(InventoryStatsEpcCrcFields.values());

        /** Mapped ranges for x0936. */
        public static enum InventoryStatsEpcCrcFields implements RangeProvider {
            F0_count(new Range(0, 31)),
            ;

            private final Range range;

            private InventoryStatsEpcCrcFields(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return range;
            }
        }

        private final BitFieldMapper<InventoryStatsEpcCrcFields> fields = createFields();

        InventoryStatsEpcCrcBlock(int value) {
            fields.setValue(value);
        }

        /**
         * The number of EPC CRC errors.
         *
         * @return the EPC CRC error count
         */
        public int getData() {
            // A CRC error count above 2147483647 reads negative. Integer.toUnsignedLong gives the
            // stored count.
            return fields.getInt(InventoryStatsEpcCrcFields.F0_count);
        }

@Override
public int getValue(){return fields.asInt();}
        private static BitFieldMapper<InventoryStatsEpcCrcFields> createFields() {
            return ranges.copy();
        }


    @Override
    public RegisterBlock getBlock(){return RegisterBlock.Ox0936InventoryBlock_HST_INV_STATS_EPCCRC_Ro;}
    }

    /**
     * Represents a HST_LBT_STATS_INTF_DURATION (x0937) register.
     * <p>
     * The accumulated listen-before-talk interference duration in milliseconds.
     * </p>
     * <p>
     * Type: ReadOnly
     */
    public static final class LbtStatsIntfDurationBlock extends BlockBase {
        private static final BitFieldMapper<LbtStatsIntfDurationFields> ranges = RangeTable.buildTable(LbtStatsIntfDurationFields.values());

        /** Mapped ranges for x0937. */
        public static enum LbtStatsIntfDurationFields implements RangeProvider {
            /**
             * Milliseconds over the full 32 bits, the same layout as the inventory duration at
             * x0930.
             */
            F0_duration_ms(new Range(0, 31)),
            ;

            private final Range range;

            private LbtStatsIntfDurationFields(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return range;
            }
        }

        private final BitFieldMapper<LbtStatsIntfDurationFields> fields = createFields();

        LbtStatsIntfDurationBlock(int value) {
            fields.setValue(value);
        }

        /**
         * The accumulated listen-before-talk interference duration in milliseconds.
         *
         * @return The duration of interference.
         */
        public int getData() {
            // Same 32-bit millisecond limit as the inventory duration. As a signed int it stops at
            // about 24.8 days, and read unsigned through Integer.toUnsignedLong it reaches about
            // 49.7 days.
            return fields.getInt(LbtStatsIntfDurationFields.F0_duration_ms);
        }

@Override
public int getValue(){return fields.asInt();}
        private static BitFieldMapper<LbtStatsIntfDurationFields> createFields() {
            return ranges.copy();
        }


    /**
     * Address x0937 sits with the other x09xx registers. Like them, it is tied to an
     * InventoryBlock constant even though its name is LBT.
     */
    @Override
    public RegisterBlock getBlock(){return RegisterBlock.Ox0937InventoryBlock_HST_LBT_STATS_INTF_DURATION_Ro;}
    }

    /**
     * Represents a HST_LBT_STATS_INTF_COUNT (x0938) register.
     * <p>
     * The number of listen-before-talk interference occurrences.
     * </p>
     * <p>
     * Type: ReadOnly
     */
    public static final class LbtStatsIntfCountBlock extends BlockBase {
        private static final BitFieldMapper<LbtStatsIntfCountFields> ranges = RangeTable.buildTable(LbtStatsIntfCountFields.values());

        /** Mapped ranges for x0938. */
        public static enum LbtStatsIntfCountFields implements RangeProvider {
            F0_count(new Range(0, 31)),
            ;

            private final Range range;

            private LbtStatsIntfCountFields(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return range;
            }
        }

        private final BitFieldMapper<LbtStatsIntfCountFields> fields = createFields();

        LbtStatsIntfCountBlock(int value) {
            fields.setValue(value);
        }

        /**
         * The number of listen-before-talk interference occurrences.
         *
         * @return The number of interference occurrences.
         */
        public int getData() {
            // An interference count of 2147483648 or more is negative as an int. Read it unsigned
            // when pairing it with the interference duration.
            return fields.getInt(LbtStatsIntfCountFields.F0_count);
        }

@Override
public int getValue(){return fields.asInt();}
        private static BitFieldMapper<LbtStatsIntfCountFields> createFields() {
            return ranges.copy();
        }


    /**
     * x0938 pairs with x0937. Dividing duration by count gives a mean interference length, for
     * example 500 ms over 4 occurrences is 125 ms. Check for a zero count before dividing.
     */
    @Override
    public RegisterBlock getBlock(){return RegisterBlock.Ox0938InventoryBlock_HST_LBT_STATS_INTF_COUNT_Ro;}
    }

    /**
     * One 32-bit register seen as two 16-bit halves. TagAccessBank8Block to TagAccessBank15Block
     * repeat this layout exactly and differ only in what getBlock returns. A layout change has to
     * be made in each of them.
     */
    public final static class TagAccessBank7Block extends BlockBase {
        public int getWord0() {
            return this.register.getInt(Bank7Field.F0_word_0);
        }

        public int getWord1() {
            return this.register.getInt(Bank7Field.F1_word_1);
        }

        @Override
        public int getValue() {
            return this.register.asInt();
        }

        @Override
        public RegisterBlock getBlock() {
            return RegisterBlock.Ox0A10TagAccessBlock_HST_TAGWRDAT_7_Banked;
        }

        /**
         * Takes the whole 32-bit word at once; getWord0 and getWord1 then read the halves back out
         * of it.
         */
        TagAccessBank7Block(int value) {
            this.register.setValue(value);
        }

        /**
         * Builds the word from its halves. The ranges do not overlap, so each call touches only
         * its own 16 bits and the call order does not matter.
         */
        TagAccessBank7Block(int F0_word_0, int F1_word_1) {
            this.register.setField(Bank7Field.F0_word_0, F0_word_0);
            this.register.setField(Bank7Field.F1_word_1, F1_word_1);
        }

        private static final BitFieldMapper<Bank7Field> layout = EnumRanges.RangeTable
                .buildTable(Bank7Field.values());
        private final BitFieldMapper<Bank7Field> register = createLayout();

        private static BitFieldMapper<Bank7Field> createLayout() {
            return layout.copy();
        }

        /**
         * Two inclusive 16-bit ranges covering the whole word. Example, with bit 0 as the lowest
         * bit: 0x00120034 gives word 0 = 0x0034 and word 1 = 0x0012.
         */
        public static enum Bank7Field implements RangeProvider {
            F0_word_0(new Range(0, 15)), F1_word_1(new Range(16, 31));

            private final Range range;

            Bank7Field(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return this.range;
            }
        }
    }

    public final static class TagAccessBank8Block extends BlockBase {
        public int getWord0() {
            return this.register.getInt(Bank8Field.F0_word_0);
        }

        public int getWord1() {
            return this.register.getInt(Bank8Field.F1_word_1);
        }

        @Override
        public int getValue() {
            return this.register.asInt();
        }

        @Override
        public RegisterBlock getBlock() {
            return RegisterBlock.Ox0A11TagAccessBlock_HST_TAGWRDAT_8_Banked;
        }

        TagAccessBank8Block(int value) {
            this.register.setValue(value);
        }

        TagAccessBank8Block(int F0_word_0, int F1_word_1) {
            this.register.setField(Bank8Field.F0_word_0, F0_word_0);
            this.register.setField(Bank8Field.F1_word_1, F1_word_1);
        }

        private static final BitFieldMapper<Bank8Field> layout = EnumRanges.RangeTable
                .buildTable(Bank8Field.values());
        private final BitFieldMapper<Bank8Field> register = createLayout();

        private static BitFieldMapper<Bank8Field> createLayout() {
            return layout.copy();
        }

        public static enum Bank8Field implements RangeProvider {
            F0_word_0(new Range(0, 15)), F1_word_1(new Range(16, 31));

            private final Range range;

            Bank8Field(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return this.range;
            }
        }
    }

    public final static class TagAccessBank9Block extends BlockBase {
        public int getWord0() {
            return this.register.getInt(Bank9Field.F0_word_0);
        }

        public int getWord1() {
            return this.register.getInt(Bank9Field.F1_word_1);
        }

        @Override
        public int getValue() {
            return this.register.asInt();
        }

        @Override
        public RegisterBlock getBlock() {
            return RegisterBlock.Ox0A12TagAccessBlock_HST_TAGWRDAT_9_Banked;
        }

        TagAccessBank9Block(int value) {
            this.register.setValue(value);
        }

        TagAccessBank9Block(int F0_word_0, int F1_word_1) {
            this.register.setField(Bank9Field.F0_word_0, F0_word_0);
            this.register.setField(Bank9Field.F1_word_1, F1_word_1);
        }

        private static final BitFieldMapper<Bank9Field> layout = EnumRanges.RangeTable
                .buildTable(Bank9Field.values());
        private final BitFieldMapper<Bank9Field> register = createLayout();

        private static BitFieldMapper<Bank9Field> createLayout() {
            return layout.copy();
        }

        public static enum Bank9Field implements RangeProvider {
            F0_word_0(new Range(0, 15)), F1_word_1(new Range(16, 31));

            private final Range range;

            Bank9Field(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return this.range;
            }
        }
    }

    public final static class TagAccessBank10Block extends BlockBase {
        public int getWord0() {
            return this.register.getInt(Bank10Field.F0_word_0);
        }

        public int getWord1() {
            return this.register.getInt(Bank10Field.F1_word_1);
        }

        @Override
        public int getValue() {
            return this.register.asInt();
        }

        @Override
        public RegisterBlock getBlock() {
            return RegisterBlock.Ox0A13TagAccessBlock_HST_TAGWRDAT_10_Banked;
        }

        TagAccessBank10Block(int value) {
            this.register.setValue(value);
        }

        TagAccessBank10Block(int F0_word_0, int F1_word_1) {
            this.register.setField(Bank10Field.F0_word_0, F0_word_0);
            this.register.setField(Bank10Field.F1_word_1, F1_word_1);
        }

        private static final BitFieldMapper<Bank10Field> layout = EnumRanges.RangeTable
                .buildTable(Bank10Field.values());
        private final BitFieldMapper<Bank10Field> register = createLayout();

        private static BitFieldMapper<Bank10Field> createLayout() {
            return layout.copy();
        }

        public static enum Bank10Field implements RangeProvider {
            F0_word_0(new Range(0, 15)), F1_word_1(new Range(16, 31));

            private final Range range;

            Bank10Field(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return this.range;
            }
        }
    }

    public final static class TagAccessBank11Block extends BlockBase {
        public int getWord0() {
            return this.register.getInt(Bank11Field.F0_word_0);
        }

        public int getWord1() {
            return this.register.getInt(Bank11Field.F1_word_1);
        }

        @Override
        public int getValue() {
            return this.register.asInt();
        }

        @Override
        public RegisterBlock getBlock() {
            return RegisterBlock.Ox0A14TagAccessBlock_HST_TAGWRDAT_11_Banked;
        }

        TagAccessBank11Block(int value) {
            this.register.setValue(value);
        }

        TagAccessBank11Block(int F0_word_0, int F1_word_1) {
            this.register.setField(Bank11Field.F0_word_0, F0_word_0);
            this.register.setField(Bank11Field.F1_word_1, F1_word_1);
        }

        private static final BitFieldMapper<Bank11Field> layout = EnumRanges.RangeTable
                .buildTable(Bank11Field.values());
        private final BitFieldMapper<Bank11Field> register = createLayout();

        private static BitFieldMapper<Bank11Field> createLayout() {
            return layout.copy();
        }

        public static enum Bank11Field implements RangeProvider {
            F0_word_0(new Range(0, 15)), F1_word_1(new Range(16, 31));

            private final Range range;

            Bank11Field(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return this.range;
            }
        }
    }

    public final static class TagAccessBank12Block extends BlockBase {
        public int getWord0() {
            return this.register.getInt(Bank12Field.F0_word_0);
        }

        public int getWord1() {
            return this.register.getInt(Bank12Field.F1_word_1);
        }

        @Override
        public int getValue() {
            return this.register.asInt();
        }

        @Override
        public RegisterBlock getBlock() {
            return RegisterBlock.Ox0A15TagAccessBlock_HST_TAGWRDAT_12_Banked;
        }

        TagAccessBank12Block(int value) {
            this.register.setValue(value);
        }

        TagAccessBank12Block(int F0_word_0, int F1_word_1) {
            this.register.setField(Bank12Field.F0_word_0, F0_word_0);
            this.register.setField(Bank12Field.F1_word_1, F1_word_1);
        }

        private static final BitFieldMapper<Bank12Field> layout = EnumRanges.RangeTable
                .buildTable(Bank12Field.values());
        private final BitFieldMapper<Bank12Field> register = createLayout();

        private static BitFieldMapper<Bank12Field> createLayout() {
            return layout.copy();
        }

        public static enum Bank12Field implements RangeProvider {
            F0_word_0(new Range(0, 15)), F1_word_1(new Range(16, 31));

            private final Range range;

            Bank12Field(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return this.range;
            }
        }
    }

    public final static class TagAccessBank13Block extends BlockBase {
        public int getWord0() {
            return this.register.getInt(Bank13Field.F0_word_0);
        }

        public int getWord1() {
            return this.register.getInt(Bank13Field.F1_word_1);
        }

        @Override
        public int getValue() {
            return this.register.asInt();
        }

        @Override
        public RegisterBlock getBlock() {
            return RegisterBlock.Ox0A16TagAccessBlock_HST_TAGWRDAT_13_Banked;
        }

        TagAccessBank13Block(int value) {
            this.register.setValue(value);
        }

        TagAccessBank13Block(int F0_word_0, int F1_word_1) {
            this.register.setField(Bank13Field.F0_word_0, F0_word_0);
            this.register.setField(Bank13Field.F1_word_1, F1_word_1);
        }

        private static final BitFieldMapper<Bank13Field> layout = EnumRanges.RangeTable
                .buildTable(Bank13Field.values());
        private final BitFieldMapper<Bank13Field> register = createLayout();

        private static BitFieldMapper<Bank13Field> createLayout() {
            return layout.copy();
        }

        public static enum Bank13Field implements RangeProvider {
            F0_word_0(new Range(0, 15)), F1_word_1(new Range(16, 31));

            private final Range range;

            Bank13Field(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return this.range;
            }
        }
    }

    public final static class TagAccessBank14Block extends BlockBase {
        public int getWord0() {
            return this.register.getInt(Bank14Field.F0_word_0);
        }

        public int getWord1() {
            return this.register.getInt(Bank14Field.F1_word_1);
        }

        @Override
        public int getValue() {
            return this.register.asInt();
        }

        @Override
        public RegisterBlock getBlock() {
            return RegisterBlock.Ox0A17TagAccessBlock_HST_TAGWRDAT_14_Banked;
        }

        TagAccessBank14Block(int value) {
            this.register.setValue(value);
        }

        TagAccessBank14Block(int F0_word_0, int F1_word_1) {
            this.register.setField(Bank14Field.F0_word_0, F0_word_0);
            this.register.setField(Bank14Field.F1_word_1, F1_word_1);
        }

        private static final BitFieldMapper<Bank14Field> layout = EnumRanges.RangeTable
                .buildTable(Bank14Field.values());
        private final BitFieldMapper<Bank14Field> register = createLayout();

        private static BitFieldMapper<Bank14Field> createLayout() {
            return layout.copy();
        }

        public static enum Bank14Field implements RangeProvider {
            F0_word_0(new Range(0, 15)), F1_word_1(new Range(16, 31));

            private final Range range;

            Bank14Field(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return this.range;
            }
        }
    }

    public final static class TagAccessBank15Block extends BlockBase {
        public int getWord0() {
            return this.register.getInt(Bank15Field.F0_word_0);
        }

        public int getWord1() {
            return this.register.getInt(Bank15Field.F1_word_1);
        }

        @Override
        public int getValue() {
            return this.register.asInt();
        }

        @Override
        public RegisterBlock getBlock() {
            return RegisterBlock.Ox0A18TagAccessBlock_HST_TAGWRDAT_15_Banked;
        }

        TagAccessBank15Block(int value) {
            this.register.setValue(value);
        }

        TagAccessBank15Block(int F0_word_0, int F1_word_1) {
            this.register.setField(Bank15Field.F0_word_0, F0_word_0);
            this.register.setField(Bank15Field.F1_word_1, F1_word_1);
        }

        private static final BitFieldMapper<Bank15Field> layout = EnumRanges.RangeTable
                .buildTable(Bank15Field.values());
        private final BitFieldMapper<Bank15Field> register = createLayout();

        private static BitFieldMapper<Bank15Field> createLayout() {
            return layout.copy();
        }

        public static enum Bank15Field implements RangeProvider {
            F0_word_0(new Range(0, 15)), F1_word_1(new Range(16, 31));

            private final Range range;

            Bank15Field(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return this.range;
            }
        }
    }

    /**
     * Eight fields packed into one 32-bit word; each getter reads only the bits of its own range.
     */
    public final static class TagQtBlock extends BlockBase {
        public int getOptAccessCmd() {
            return this.register.getInt(TagQtField.F0_opt_access_cmd);
        }

        public int getQtReadWrite() {
            return this.register.getInt(TagQtField.F1_qt_read_write);
        }

        public int getQtPersistence() {
            return this.register.getInt(TagQtField.F2_qt_persistence);
        }

        public int getQtMemMap() {
            return this.register.getInt(TagQtField.F3_qt_mem_map);
        }

        public int getQtShortRange() {
            return this.register.getInt(TagQtField.F4_qt_short_range);
        }

        public int getReserved() {
            return this.register.getInt(TagQtField.F5_reserved_14_8);
        }

        public int getQtRawEnable() {
            return this.register.getInt(TagQtField.F6_qt_raw_enable);
        }

        public int getQtRawCtrl() {
            return this.register.getInt(TagQtField.F7_qt_raw_ctrl);
        }

        @Override
        public int getValue() {
            return this.register.asInt();
        }

        @Override
        public RegisterBlock getBlock() {
            return RegisterBlock.Ox0A19TagAccessBlock_HST_TAGQTDAT;
        }

        TagQtBlock(int value) {
            this.register.setValue(value);
        }

        /**
         * Every field is written, reserved bits 8 to 14 included. The fields do not overlap, so
         * the order of the calls does not change the result.
         */
        TagQtBlock(int F0_opt_access_cmd, int F1_qt_read_write,
                int F2_qt_persistence, int F3_qt_mem_map, int F4_qt_short_range,
                int F5_reserved_14_8, int F6_qt_raw_enable, int F7_qt_raw_ctrl) {
            this.register
                    .setField(TagQtField.F0_opt_access_cmd, F0_opt_access_cmd);
            this.register.setField(TagQtField.F1_qt_read_write,
                    F1_qt_read_write);
            this.register.setField(TagQtField.F2_qt_persistence,
                    F2_qt_persistence);
            this.register.setField(TagQtField.F3_qt_mem_map, F3_qt_mem_map);
            this.register.setField(TagQtField.F4_qt_short_range,
                    F4_qt_short_range);
            this.register.setField(TagQtField.F5_reserved_14_8,
                    F5_reserved_14_8);
            this.register
                    .setField(TagQtField.F6_qt_raw_enable, F6_qt_raw_enable);
            this.register.setField(TagQtField.F7_qt_raw_ctrl, F7_qt_raw_ctrl);
        }

        private static final BitFieldMapper<TagQtField> layout = EnumRanges.RangeTable
                .buildTable(TagQtField.values());
        private final BitFieldMapper<TagQtField> register = createLayout();

        private static BitFieldMapper<TagQtField> createLayout() {
            return layout.copy();
        }

        /**
         * Ranges are inclusive bit positions and tile the word with no gap or overlap: 4 bits,
         * four single bits, bits 8 to 14 (matching the reserved name), one bit, then the top 16
         * bits. Moving one boundary means moving its neighbour so the word stays fully covered.
         */
        public static enum TagQtField implements RangeProvider {
            F0_opt_access_cmd(new Range(0, 3)), F1_qt_read_write(new Range(4, 4)), F2_qt_persistence(
                    new Range(5, 5)), F3_qt_mem_map(new Range(6, 6)), F4_qt_short_range(
                    new Range(7, 7)), F5_reserved_14_8(new Range(8, 14)), F6_qt_raw_enable(
                    new Range(15, 15)), F7_qt_raw_ctrl(new Range(16, 31));

            private final Range range;

            TagQtField(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return this.range;
            }
        }
    }

    /**
     * Only a raw-value constructor exists here; there is no per-field constructor because the
     * single field already covers all 32 bits.
     */
    public final static class RftcPowerBlock extends BlockBase {
        public int getPowerLevel() {
            return this.register.getInt(RftcPowerField.F0_power_level);
        }

        @Override
        public int getValue() {
            return this.register.asInt();
        }

        @Override
        public RegisterBlock getBlock() {
            return RegisterBlock.Ox0B00RftcBlock_MAC_RFTC_PAPWRLEV_Ro;
        }

        RftcPowerBlock(int value) {
            this.register.setValue(value);
        }

        private static final BitFieldMapper<RftcPowerField> layout = EnumRanges.RangeTable
                .buildTable(RftcPowerField.values());
        private final BitFieldMapper<RftcPowerField> register = createLayout();

        private static BitFieldMapper<RftcPowerField> createLayout() {
            return layout.copy();
        }

        /**
         * One field over bits 0 to 31, so getPowerLevel and getValue read the same bits.
         */
        public static enum RftcPowerField implements RangeProvider {
            F0_power_level(new Range(0, 31));

            private final Range range;

            RftcPowerField(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return this.range;
            }
        }
    }

    /**
     * Three fields in one 32-bit word; the raw constructor and the per-field constructor fill the
     * same bits.
     */
    public final static class RftcPropGainBlock extends BlockBase {
        public int getProportionalGain() {
            return this.register.getInt(PropGainField.F0_propotional_gain);
        }

        public int getSign() {
            return this.register.getInt(PropGainField.F1_sign);
        }

        public int getReserved() {
            return this.register.getInt(PropGainField.F2_reserved_31_17);
        }

        @Override
        public int getValue() {
            return this.register.asInt();
        }

        @Override
        public RegisterBlock getBlock() {
            return RegisterBlock.Ox0B01RftcBlock_HST_RFTC_PAPWRCTL_PGAIN;
        }

        RftcPropGainBlock(int value) {
            this.register.setValue(value);
        }

        /**
         * The sign is its own argument and is not taken from the gain. The reserved argument is
         * written too, so the caller decides what lands in bits 17 to 31.
         */
        RftcPropGainBlock(int F0_propotional_gain, int F1_sign,
                int F2_reserved_31_17) {
            this.register.setField(PropGainField.F0_propotional_gain,
                    F0_propotional_gain);
            this.register.setField(PropGainField.F1_sign, F1_sign);
            this.register.setField(PropGainField.F2_reserved_31_17,
                    F2_reserved_31_17);
        }

        private static final BitFieldMapper<PropGainField> layout = EnumRanges.RangeTable
                .buildTable(PropGainField.values());
        private final BitFieldMapper<PropGainField> register = createLayout();

        private static BitFieldMapper<PropGainField> createLayout() {
            return layout.copy();
        }

        /**
         * Magnitude and sign are separate fields: bits 0 to 15 hold the gain, bit 16 the sign, and
         * bits 17 to 31 are reserved. getProportionalGain returns bits 0 to 15 only, so a signed
         * gain needs getSign as well.
         */
        public static enum PropGainField implements RangeProvider {
            F0_propotional_gain(new Range(0, 15)), F1_sign(new Range(16, 16)), F2_reserved_31_17(
                    new Range(17, 31));

            private final Range range;

            PropGainField(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return this.range;
            }
        }
    }

    public final static class RftcIntegralGainBlock extends BlockBase {
        public int getIntegralGain() {
            return this.register.getInt(IntegralGainField.F0_integral_gain);
        }

        public int getSign() {
            return this.register.getInt(IntegralGainField.F1_sign);
        }

        public int getReserved() {
            return this.register.getInt(IntegralGainField.F2_reserved_31_17);
        }

        @Override
        public int getValue() {
            return this.register.asInt();
        }

        @Override
        public RegisterBlock getBlock() {
            return RegisterBlock.Ox0B02RftcBlock_HST_RFTC_PAPWRCTL_IGAIN;
        }

        RftcIntegralGainBlock(int value) {
            this.register.setValue(value);
        }

        /**
         * As with the proportional gain, the caller sets sign and reserved bits explicitly.
         */
        RftcIntegralGainBlock(int F0_integral_gain, int F1_sign,
                int F2_reserved_31_17) {
            this.register.setField(IntegralGainField.F0_integral_gain,
                    F0_integral_gain);
            this.register.setField(IntegralGainField.F1_sign, F1_sign);
            this.register.setField(IntegralGainField.F2_reserved_31_17,
                    F2_reserved_31_17);
        }

        private static final BitFieldMapper<IntegralGainField> layout = EnumRanges.RangeTable
                .buildTable(IntegralGainField.values());
        private final BitFieldMapper<IntegralGainField> register = createLayout();

        private static BitFieldMapper<IntegralGainField> createLayout() {
            return layout.copy();
        }

        /**
         * Same split as the proportional gain: bits 0 to 15 hold the gain, bit 16 the sign, and
         * bits 17 to 31 are reserved. getIntegralGain returns the magnitude alone.
         */
        public static enum IntegralGainField implements RangeProvider {
            F0_integral_gain(new Range(0, 15)), F1_sign(new Range(16, 16)), F2_reserved_31_17(
                    new Range(17, 31));

            private final Range range;

            IntegralGainField(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return this.range;
            }
        }
    }

    public final static class RevPowerLevelRegister extends BlockBase {

        private static final BitFieldMapper<RevPowerLevelField> fieldDefs;
        static {
            fieldDefs = RangeTable.buildTable(RevPowerLevelField.values());
        }
        private final BitFieldMapper<RevPowerLevelField> fields;

        RevPowerLevelRegister(int value) {
            this.fields = createFields();
            this.fields.setValue(value);
        }

        /**
         * Raw field contents with no scaling or unit conversion; the same holds for every
         * single-field getter here.
         */
        public int getReversePower() {
            return fields.getInt(RevPowerLevelField.F0_reverse_power);
        }
        @Override
        public int getValue() {
            return fields.asInt();
        }

        private static BitFieldMapper<RevPowerLevelField> createFields() {
            return fieldDefs.copy();
        }

        public static enum RevPowerLevelField implements RangeTable.RangeProvider {
            F0_reverse_power(new RangeTable.RangeProvider.Range(0, 31)),
            ;
            private final RangeTable.RangeProvider.Range range;
            private RevPowerLevelField(RangeTable.RangeProvider.Range range) {
                this.range = range;
            }
            @Override
            public RangeTable.RangeProvider.Range getRange() {
                return range;
            }
        }


        @Override
        public RegisterBlock getBlock() {
            return Ox0B04RftcBlock_MAC_RFTC_REVPWRLEV_Ro;
        }

    }

    public final static class RevPowerThresholdRegister extends BlockBase {

        private static final BitFieldMapper<RevPowerThresholdField> fieldDefs;
        static {
            fieldDefs = RangeTable.buildTable(RevPowerThresholdField.values());
        }
        private final BitFieldMapper<RevPowerThresholdField> fields;

        RevPowerThresholdRegister(int value) {
            this.fields = createFields();
            this.fields.setValue(value);
        }

        public int getPowerThreshold() {
            return fields.getInt(RevPowerThresholdField.F0_power_threshold);
        }
        @Override
        public int getValue() {
            return fields.asInt();
        }

        private static BitFieldMapper<RevPowerThresholdField> createFields() {
            return fieldDefs.copy();
        }

        public static enum RevPowerThresholdField implements RangeTable.RangeProvider {
            F0_power_threshold(new RangeTable.RangeProvider.Range(0, 31)),
            ;
            private final RangeTable.RangeProvider.Range range;
            private RevPowerThresholdField(RangeTable.RangeProvider.Range range) {
                this.range = range;
            }
            @Override
            public RangeTable.RangeProvider.Range getRange() {
                return range;
            }
        }


        @Override
        public RegisterBlock getBlock() {
            return Ox0B05RftcBlock_HST_RFTC_REVPWRTHRSH;
        }

    }

    public final static class AmbientTempRegister extends BlockBase {

        private static final BitFieldMapper<AmbientTempField> fieldDefs;
        static {
            fieldDefs = RangeTable.buildTable(AmbientTempField.values());
        }
        private final BitFieldMapper<AmbientTempField> fields;

        AmbientTempRegister(int value) {
            this.fields = createFields();
            this.fields.setValue(value);
        }

        /**
         * The temperature comes back exactly as stored in the full 32-bit field. Any offset or
         * unit is applied by the caller, not here.
         */
        public int getTemperature() {
            return fields.getInt(AmbientTempField.F0_temperature);
        }
        @Override
        public int getValue() {
            return fields.asInt();
        }

        private static BitFieldMapper<AmbientTempField> createFields() {
            return fieldDefs.copy();
        }

        public static enum AmbientTempField implements RangeTable.RangeProvider {
            F0_temperature(new RangeTable.RangeProvider.Range(0, 31)),
            ;
            private final RangeTable.RangeProvider.Range range;
            private AmbientTempField(RangeTable.RangeProvider.Range range) {
                this.range = range;
            }
            @Override
            public RangeTable.RangeProvider.Range getRange() {
                return range;
            }
        }


        @Override
        public RegisterBlock getBlock() {
            return Ox0B06RftcBlock_MAC_RFTC_AMBIENTTEMP_Ro;
        }

    }

    public final static class AmbientTempThresholdRegister extends BlockBase {

        private static final BitFieldMapper<AmbientTempThresholdField> fieldDefs;
        static {
            fieldDefs = RangeTable.buildTable(AmbientTempThresholdField.values());
        }
        private final BitFieldMapper<AmbientTempThresholdField> fields;

        AmbientTempThresholdRegister(int value) {
            this.fields = createFields();
            this.fields.setValue(value);
        }

        public int getThreshold() {
            return fields.getInt(AmbientTempThresholdField.F0_threshold);
        }
        @Override
        public int getValue() {
            return fields.asInt();
        }

        private static BitFieldMapper<AmbientTempThresholdField> createFields() {
            return fieldDefs.copy();
        }

        public static enum AmbientTempThresholdField implements RangeTable.RangeProvider {
            F0_threshold(new RangeTable.RangeProvider.Range(0, 31)),
            ;
            private final RangeTable.RangeProvider.Range range;
            private AmbientTempThresholdField(RangeTable.RangeProvider.Range range) {
                this.range = range;
            }
            @Override
            public RangeTable.RangeProvider.Range getRange() {
                return range;
            }
        }


        @Override
        public RegisterBlock getBlock() {
            return Ox0B07RftcBlock_HST_RFTC_AMBIENTTEMPTHRSH;
        }

    }

    public final static class XcvrTempRegister extends BlockBase {

        private static final BitFieldMapper<XcvrTempField> fieldDefs;
        static {
            fieldDefs = RangeTable.buildTable(XcvrTempField.values());
        }
        private final BitFieldMapper<XcvrTempField> fields;

        XcvrTempRegister(int value) {
            this.fields = createFields();
            this.fields.setValue(value);
        }

        public int getTemperature() {
            return fields.getInt(XcvrTempField.F0_temperature);
        }
        @Override
        public int getValue() {
            return fields.asInt();
        }

        private static BitFieldMapper<XcvrTempField> createFields() {
            return fieldDefs.copy();
        }

        public static enum XcvrTempField implements RangeTable.RangeProvider {
            F0_temperature(new RangeTable.RangeProvider.Range(0, 31)),
            ;
            private final RangeTable.RangeProvider.Range range;
            private XcvrTempField(RangeTable.RangeProvider.Range range) {
                this.range = range;
            }
            @Override
            public RangeTable.RangeProvider.Range getRange() {
                return range;
            }
        }


        @Override
        public RegisterBlock getBlock() {
            return Ox0B08RftcBlock_MAC_RFTC_XCVRTEMP_Ro;
        }

    }

    public final static class XcvrTempThresholdRegister extends BlockBase {

        private static final BitFieldMapper<XcvrTempThresholdField> fieldDefs;
        static {
            fieldDefs = RangeTable.buildTable(XcvrTempThresholdField.values());
        }
        private final BitFieldMapper<XcvrTempThresholdField> fields;

        XcvrTempThresholdRegister(int value) {
            this.fields = createFields();
            this.fields.setValue(value);
        }

        public int getThreshold() {
            return fields.getInt(XcvrTempThresholdField.F0_threshold);
        }
        @Override
        public int getValue() {
            return fields.asInt();
        }

        private static BitFieldMapper<XcvrTempThresholdField> createFields() {
            return fieldDefs.copy();
        }

        public static enum XcvrTempThresholdField implements RangeTable.RangeProvider {
            F0_threshold(new RangeTable.RangeProvider.Range(0, 31)),
            ;
            private final RangeTable.RangeProvider.Range range;
            private XcvrTempThresholdField(RangeTable.RangeProvider.Range range) {
                this.range = range;
            }
            @Override
            public RangeTable.RangeProvider.Range getRange() {
                return range;
            }
        }


        @Override
        public RegisterBlock getBlock() {
            return Ox0B09RftcBlock_HST_RFTC_XCVRTEMPTHRESH;
        }

    }

    public final static class PaTempRegister extends BlockBase {

        private static final BitFieldMapper<PaTempField> fieldDefs;
        static {
            fieldDefs = RangeTable.buildTable(PaTempField.values());
        }
        private final BitFieldMapper<PaTempField> fields;

        PaTempRegister(int value) {
            this.fields = createFields();
            this.fields.setValue(value);
        }

        public int getTemperature() {
            return fields.getInt(PaTempField.F0_temperature);
        }
        @Override
        public int getValue() {
            return fields.asInt();
        }

        private static BitFieldMapper<PaTempField> createFields() {
            return fieldDefs.copy();
        }

        public static enum PaTempField implements RangeTable.RangeProvider {
            F0_temperature(new RangeTable.RangeProvider.Range(0, 31)),
            ;
            private final RangeTable.RangeProvider.Range range;
            private PaTempField(RangeTable.RangeProvider.Range range) {
                this.range = range;
            }
            @Override
            public RangeTable.RangeProvider.Range getRange() {
                return range;
            }
        }


        @Override
        public RegisterBlock getBlock() {
            return Ox0B0ARftcBlock_MAC_RFTC_PATEMP_Ro;
        }

    }

    public final static class PaAiwDelayRegister extends BlockBase {

        private static final BitFieldMapper<PaAiwDelayField> fieldDefs;
        static {
            fieldDefs = RangeTable.buildTable(PaAiwDelayField.values());
        }
        private final BitFieldMapper<PaAiwDelayField> fields;

        PaAiwDelayRegister(int value) {
            this.fields = createFields();
            this.fields.setValue(value);
        }

        public int getAiwDelay() {
            return fields.getInt(PaAiwDelayField.F0_aiw_delay);
        }
        @Override
        public int getValue() {
            return fields.asInt();
        }

        private static BitFieldMapper<PaAiwDelayField> createFields() {
            return fieldDefs.copy();
        }

        public static enum PaAiwDelayField implements RangeTable.RangeProvider {
            F0_aiw_delay(new RangeTable.RangeProvider.Range(0, 31)),
            ;
            private final RangeTable.RangeProvider.Range range;
            private PaAiwDelayField(RangeTable.RangeProvider.Range range) {
                this.range = range;
            }
            @Override
            public RangeTable.RangeProvider.Range getRange() {
                return range;
            }
        }


        @Override
        public RegisterBlock getBlock() {
            return Ox0B0DRftcBlock_HST_RFTC_PAPWRCTL_AIWDELAY;
        }

    }

    public final static class PaPowerCtrlStat0Register extends BlockBase {

        private static final BitFieldMapper<PaPowerCtrlStat0Field> fieldDefs;
        static {
            fieldDefs = RangeTable.buildTable(PaPowerCtrlStat0Field.values());
        }
        private final BitFieldMapper<PaPowerCtrlStat0Field> fields;

        PaPowerCtrlStat0Register(int value) {
            this.fields = createFields();
            this.fields.setValue(value);
        }
        /**
         * Builds the word field by field, starting from an empty copy of the layout, instead of
         * from a raw value. Both fields are set, so nothing from a previous value can survive.
         */
        PaPowerCtrlStat0Register(
            int F0_ramp_step_count,
            int F1_time_to_90) {
            this.fields = createFields();
            this.fields.setField(PaPowerCtrlStat0Field.F0_ramp_step_count, F0_ramp_step_count);
            this.fields.setField(PaPowerCtrlStat0Field.F1_time_to_90, F1_time_to_90);
        }

        public int getRampStepCount() {
            return fields.getInt(PaPowerCtrlStat0Field.F0_ramp_step_count);
        }
        public int getTimeToNinety() {
            return fields.getInt(PaPowerCtrlStat0Field.F1_time_to_90);
        }
        @Override
        public int getValue() {
            return fields.asInt();
        }

        private static BitFieldMapper<PaPowerCtrlStat0Field> createFields() {
            return fieldDefs.copy();
        }

        /**
         * Two 16-bit halves: F0 in bits 0..15 and F1 in bits 16..31. Each holds 0..65535. Together
         * the ranges fill the word with no gap or overlap, so widening one field means narrowing
         * the other.
         */
        public static enum PaPowerCtrlStat0Field implements RangeTable.RangeProvider {
            F0_ramp_step_count(new RangeTable.RangeProvider.Range(0, 15)),
            F1_time_to_90(new RangeTable.RangeProvider.Range(16, 31)),
            ;
            private final RangeTable.RangeProvider.Range range;
            private PaPowerCtrlStat0Field(RangeTable.RangeProvider.Range range) {
                this.range = range;
            }
            @Override
            public RangeTable.RangeProvider.Range getRange() {
                return range;
            }
        }



        @Override
        public RegisterBlock getBlock() {
            return Ox0B0ERftcBlock_MAC_RFTC_PAPWRCTL_STAT0;
        }

    }

    public final static class PaPowerCtrlStat1Register extends BlockBase {

        private static final BitFieldMapper<PaPowerCtrlStat1Field> fieldDefs;
        static {
            fieldDefs = RangeTable.buildTable(PaPowerCtrlStat1Field.values());
        }
        private final BitFieldMapper<PaPowerCtrlStat1Field> fields;

        PaPowerCtrlStat1Register(int value) {
            this.fields = createFields();
            this.fields.setValue(value);
        }
        /**
         * Same two-halves layout as STAT0. Both arguments go through setField, so each must fit in
         * 16 bits (0..65535).
         */
        PaPowerCtrlStat1Register(
            int F0_achieved_90,
            int F1_time_to_settle) {
            this.fields = createFields();
            this.fields.setField(PaPowerCtrlStat1Field.F0_achieved_90, F0_achieved_90);
            this.fields.setField(PaPowerCtrlStat1Field.F1_time_to_settle, F1_time_to_settle);
        }

        public int getAchievedNinety() {
            return fields.getInt(PaPowerCtrlStat1Field.F0_achieved_90);
        }
        public int getTimeToSettle() {
            return fields.getInt(PaPowerCtrlStat1Field.F1_time_to_settle);
        }
        @Override
        public int getValue() {
            return fields.asInt();
        }

        private static BitFieldMapper<PaPowerCtrlStat1Field> createFields() {
            return fieldDefs.copy();
        }

        /**
         * Bits 0..15 and 16..31, the same split as the other PA power-control status registers.
         */
        public static enum PaPowerCtrlStat1Field implements RangeTable.RangeProvider {
            F0_achieved_90(new RangeTable.RangeProvider.Range(0, 15)),
            F1_time_to_settle(new RangeTable.RangeProvider.Range(16, 31)),
            ;
            private final RangeTable.RangeProvider.Range range;
            private PaPowerCtrlStat1Field(RangeTable.RangeProvider.Range range) {
                this.range = range;
            }
            @Override
            public RangeTable.RangeProvider.Range getRange() {
                return range;
            }
        }



        @Override
        public RegisterBlock getBlock() {
            return Ox0B0FRftcBlock_MAC_RFTC_PAPWRCTL_STAT1;
        }

    }

    public final static class PaPowerCtrlStat2Register extends BlockBase {

        private static final BitFieldMapper<PaPowerCtrlStat2Field> fieldDefs;
        static {
            fieldDefs = RangeTable.buildTable(PaPowerCtrlStat2Field.values());
        }
        private final BitFieldMapper<PaPowerCtrlStat2Field> fields;

        PaPowerCtrlStat2Register(int value) {
            this.fields = createFields();
            this.fields.setValue(value);
        }
        /**
         * Sets overshoot percent into the low half and its time into the high half. Swapping the
         * arguments swaps the halves.
         */
        PaPowerCtrlStat2Register(
            int F0_percent_overshoot,
            int F1_time_max_overshoot) {
            this.fields = createFields();
            this.fields.setField(PaPowerCtrlStat2Field.F0_percent_overshoot, F0_percent_overshoot);
            this.fields.setField(PaPowerCtrlStat2Field.F1_time_max_overshoot, F1_time_max_overshoot);
        }

        public int getPercentOvershoot() {
            return fields.getInt(PaPowerCtrlStat2Field.F0_percent_overshoot);
        }
        public int getTimeMaxOvershoot() {
            return fields.getInt(PaPowerCtrlStat2Field.F1_time_max_overshoot);
        }
        @Override
        public int getValue() {
            return fields.asInt();
        }

        private static BitFieldMapper<PaPowerCtrlStat2Field> createFields() {
            return fieldDefs.copy();
        }

        /**
         * Bits 0..15 and 16..31. The percent is stored as a plain 16-bit number and is not limited
         * to 100 here.
         */
        public static enum PaPowerCtrlStat2Field implements RangeTable.RangeProvider {
            F0_percent_overshoot(new RangeTable.RangeProvider.Range(0, 15)),
            F1_time_max_overshoot(new RangeTable.RangeProvider.Range(16, 31)),
            ;
            private final RangeTable.RangeProvider.Range range;
            private PaPowerCtrlStat2Field(RangeTable.RangeProvider.Range range) {
                this.range = range;
            }
            @Override
            public RangeTable.RangeProvider.Range getRange() {
                return range;
            }
        }



        @Override
        public RegisterBlock getBlock() {
            return Ox0B10RftcBlock_MAC_RFTC_PAPWRCTL_STAT2;
        }

    }

    public final static class PaPowerCtrlStat3Register extends BlockBase {

        private static final BitFieldMapper<PaPowerCtrlStat3Field> fieldDefs;
        static {
            fieldDefs = RangeTable.buildTable(PaPowerCtrlStat3Field.values());
        }
        private final BitFieldMapper<PaPowerCtrlStat3Field> fields;

        PaPowerCtrlStat3Register(int value) {
            this.fields = createFields();
            this.fields.setValue(value);
        }
        /**
         * Same shape as the STAT2 constructor, but for undershoot.
         */
        PaPowerCtrlStat3Register(
            int F0_percent_undershoot,
            int F1_time_max_undershoot) {
            this.fields = createFields();
            this.fields.setField(PaPowerCtrlStat3Field.F0_percent_undershoot, F0_percent_undershoot);
            this.fields.setField(PaPowerCtrlStat3Field.F1_time_max_undershoot, F1_time_max_undershoot);
        }

        public int getPercentUndershoot() {
            return fields.getInt(PaPowerCtrlStat3Field.F0_percent_undershoot);
        }
        public int getTimeMaxUndershoot() {
            return fields.getInt(PaPowerCtrlStat3Field.F1_time_max_undershoot);
        }
        @Override
        public int getValue() {
            return fields.asInt();
        }

        private static BitFieldMapper<PaPowerCtrlStat3Field> createFields() {
            return fieldDefs.copy();
        }

        public static enum PaPowerCtrlStat3Field implements RangeTable.RangeProvider {
            F0_percent_undershoot(new RangeTable.RangeProvider.Range(0, 15)),
            F1_time_max_undershoot(new RangeTable.RangeProvider.Range(16, 31)),
            ;
            private final RangeTable.RangeProvider.Range range;
            private PaPowerCtrlStat3Field(RangeTable.RangeProvider.Range range) {
                this.range = range;
            }
            @Override
            public RangeTable.RangeProvider.Range getRange() {
                return range;
            }
        }



        @Override
        public RegisterBlock getBlock() {
            return Ox0B11RftcBlock_MAC_RFTC_PAPWRCTL_STAT3;
        }

    }

    public final static class AntSensThresholdRegister extends BlockBase {

        private static final BitFieldMapper<AntSensThresholdField> fieldDefs;
        static {
            fieldDefs = RangeTable.buildTable(AntSensThresholdField.values());
        }
        private final BitFieldMapper<AntSensThresholdField> fields;

        AntSensThresholdRegister(int value) {
            this.fields = createFields();
            this.fields.setValue(value);
        }

        public int getThreshold() {
            return fields.getInt(AntSensThresholdField.F0_threshold);
        }
        @Override
        public int getValue() {
            return fields.asInt();
        }

        private static BitFieldMapper<AntSensThresholdField> createFields() {
            return fieldDefs.copy();
        }

        public static enum AntSensThresholdField implements RangeTable.RangeProvider {
            F0_threshold(new RangeTable.RangeProvider.Range(0, 31)),
            ;
            private final RangeTable.RangeProvider.Range range;
            private AntSensThresholdField(RangeTable.RangeProvider.Range range) {
                this.range = range;
            }
            @Override
            public RangeTable.RangeProvider.Range getRange() {
                return range;
            }
        }


        @Override
        public RegisterBlock getBlock() {
            return Ox0B12RftcBlock_HST_RFTC_ANTSENSRESTHRSH;
        }

    }

    public final static class IflnaAgcRangeRegister extends BlockBase {

        private static final BitFieldMapper<IflnaAgcRangeField> fieldDefs;
        static {
            fieldDefs = RangeTable.buildTable(IflnaAgcRangeField.values());
        }
        private final BitFieldMapper<IflnaAgcRangeField> fields;

        IflnaAgcRangeRegister(int value) {
            this.fields = createFields();
            this.fields.setValue(value);
        }
        /**
         * The caller supplies the reserved bits as well. Passing 0 leaves bits 8..31 clear in the
         * word returned by getValue.
         */
        IflnaAgcRangeRegister(
            int F0_iflna_min_gain,
            int F1_iflna_max_gain,
            int F2_reserved_31_8) {
            this.fields = createFields();
            this.fields.setField(IflnaAgcRangeField.F0_iflna_min_gain, F0_iflna_min_gain);
            this.fields.setField(IflnaAgcRangeField.F1_iflna_max_gain, F1_iflna_max_gain);
            this.fields.setField(IflnaAgcRangeField.F2_reserved_31_8, F2_reserved_31_8);
        }

        public int getMinGain() {
            return fields.getInt(IflnaAgcRangeField.F0_iflna_min_gain);
        }
        public int getMaxGain() {
            return fields.getInt(IflnaAgcRangeField.F1_iflna_max_gain);
        }
        public int getReserved() {
            return fields.getInt(IflnaAgcRangeField.F2_reserved_31_8);
        }
        @Override
        public int getValue() {
            return fields.asInt();
        }

        private static BitFieldMapper<IflnaAgcRangeField> createFields() {
            return fieldDefs.copy();
        }

        /**
         * Field widths are 4 + 4 + 24 = 32 bits, so the ranges cover the whole word with no gaps.
         */
        public static enum IflnaAgcRangeField implements RangeTable.RangeProvider {
            /**
             * 4 bits each, so both min and max gain hold 0..15. Nothing here checks that min is at
             * most max.
             */
            F0_iflna_min_gain(new RangeTable.RangeProvider.Range(0, 3)),
            F1_iflna_max_gain(new RangeTable.RangeProvider.Range(4, 7)),
            /**
             * The reserved bits are kept as a field so that a word read from hardware can be
             * rebuilt unchanged by getValue.
             */
            F2_reserved_31_8(new RangeTable.RangeProvider.Range(8, 31)),
            ;
            private final RangeTable.RangeProvider.Range range;
            private IflnaAgcRangeField(RangeTable.RangeProvider.Range range) {
                this.range = range;
            }
            @Override
            public RangeTable.RangeProvider.Range getRange() {
                return range;
            }
        }



        @Override
        public RegisterBlock getBlock() {
            return Ox0B13RftcBlock_HST_RFTC_IFLNAAGCRANGE;
        }

    }

    public final static class LastAnaRxGainNormRegister extends BlockBase {

        private static final BitFieldMapper<LastAnaRxGainNormField> fieldDefs;
        static {
            fieldDefs = RangeTable.buildTable(LastAnaRxGainNormField.values());
        }
        private final BitFieldMapper<LastAnaRxGainNormField> fields;

        LastAnaRxGainNormRegister(int value) {
            this.fields = createFields();
            this.fields.setValue(value);
        }
        /**
         * Arguments follow the field order from the lowest bits up. Each one must fit its width:
         * 0..7, 0..7, 0..3, 0..1, and 23 bits.
         */
        LastAnaRxGainNormRegister(
            int F0_ifagc_gain,
            int F1_iflna_gain,
            int F2_rflna_gain,
            int F3_rflna_high_comp,
            int F4_reserved_31_9) {
            this.fields = createFields();
            this.fields.setField(LastAnaRxGainNormField.F0_ifagc_gain, F0_ifagc_gain);
            this.fields.setField(LastAnaRxGainNormField.F1_iflna_gain, F1_iflna_gain);
            this.fields.setField(LastAnaRxGainNormField.F2_rflna_gain, F2_rflna_gain);
            this.fields.setField(LastAnaRxGainNormField.F3_rflna_high_comp, F3_rflna_high_comp);
            this.fields.setField(LastAnaRxGainNormField.F4_reserved_31_9, F4_reserved_31_9);
        }

        public int getIfagcGain() {
            return fields.getInt(LastAnaRxGainNormField.F0_ifagc_gain);
        }
        public int getIflnaGain() {
            return fields.getInt(LastAnaRxGainNormField.F1_iflna_gain);
        }
        public int getRflnaGain() {
            return fields.getInt(LastAnaRxGainNormField.F2_rflna_gain);
        }
        public int getRflnaHighComp() {
            return fields.getInt(LastAnaRxGainNormField.F3_rflna_high_comp);
        }
        public int getReserved() {
            return fields.getInt(LastAnaRxGainNormField.F4_reserved_31_9);
        }
        @Override
        public int getValue() {
            return fields.asInt();
        }

        private static BitFieldMapper<LastAnaRxGainNormField> createFields() {
            return fieldDefs.copy();
        }

        /**
         * Widths are 3 + 3 + 2 + 1 + 23 = 32. Any change to one range has to shift the ones above
         * it, or fields will overlap.
         */
        public static enum LastAnaRxGainNormField implements RangeTable.RangeProvider {
            F0_ifagc_gain(new RangeTable.RangeProvider.Range(0, 2)),
            F1_iflna_gain(new RangeTable.RangeProvider.Range(3, 5)),
            F2_rflna_gain(new RangeTable.RangeProvider.Range(6, 7)),
            /**
             * A range with the same start and end is a single bit, which shows that range ends are
             * inclusive. This flag is 0 or 1.
             */
            F3_rflna_high_comp(new RangeTable.RangeProvider.Range(8, 8)),
            /**
             * Bits 9..31, 23 bits wide. It is exposed through getReserved and is also set by the
             * field-wise constructor.
             */
            F4_reserved_31_9(new RangeTable.RangeProvider.Range(9, 31)),
            ;
            private final RangeTable.RangeProvider.Range range;
            private LastAnaRxGainNormField(RangeTable.RangeProvider.Range range) {
                this.range = range;
            }
            @Override
            public RangeTable.RangeProvider.Range getRange() {
                return range;
            }
        }



        @Override
        public RegisterBlock getBlock() {
            return Ox0B14RftcBlock_MAC_RFTC_LAST_ANARXGAINNORM;
        }

    }

    public static final class OpenLoopPowerCtrlBlock extends RegisterBlock.BlockBase {
        private static final Bits.BitFieldMapper<OpenLoopPowerCtrlField> layoutCache;

        static {
            // Built once, when the class is initialized, which always happens before the first
            // instance exists, so createFields never finds it unassigned. Instances only write to
            // what copy() returns, never to layoutCache itself.
            layoutCache = EnumRanges.RangeTable.buildTable(OpenLoopPowerCtrlField.values());
        }

        /**
         * The whole 32-bit value is loaded at once, including the reserved bits, whatever the
         * caller passes in them. The constructors are package-private, so instances come only from
         * code in com.ralvivan.
         */
        OpenLoopPowerCtrlBlock(final int value) {
            fields.setValue(value);
        }

        /**
         * The fields are disjoint, so the order of the setField calls does not change the result.
         * Since they cover all 32 bits, every bit of the value comes from an argument. Example:
         * gain 0x100, pa_ssb 2 and every other argument 0 give getValue 0x00002100.
         */
        OpenLoopPowerCtrlBlock(
                final int F0_power_scalar_gain,
                final int F1_pa_ssb,
                final int F2_txmix_pwr,
                final int F3_pa_pwr,
                final int F4_pa_mid_match,
                final int F5_ext_pa_enable) {
            this.fields.setField(OpenLoopPowerCtrlField.F0_power_scalar_gain, F0_power_scalar_gain);
            this.fields.setField(OpenLoopPowerCtrlField.F1_pa_ssb, F1_pa_ssb);
            this.fields.setField(OpenLoopPowerCtrlField.F2_txmix_pwr, F2_txmix_pwr);
            this.fields.setField(OpenLoopPowerCtrlField.F3_pa_pwr, F3_pa_pwr);
            this.fields.setField(OpenLoopPowerCtrlField.F4_pa_mid_match, F4_pa_mid_match);
            this.fields.setField(OpenLoopPowerCtrlField.F5_ext_pa_enable, F5_ext_pa_enable);
        }

        /**
         * This is an instance field initializer, so it runs before either constructor body even
         * though it is written below them. Both constructors call into fields, so they would hit
         * null if it were turned into an assignment placed after those calls. The same holds for
         * fields in every block class below.
         */
        private final Bits.BitFieldMapper<OpenLoopPowerCtrlField> fields = createFields();


        public int getPowerScalarGain() {
            return fields.getInt(OpenLoopPowerCtrlField.F0_power_scalar_gain);
        }

        public int getPaSsb() {
            return fields.getInt(OpenLoopPowerCtrlField.F1_pa_ssb);
        }

        public int getTxmixPwr() {
            return fields.getInt(OpenLoopPowerCtrlField.F2_txmix_pwr);
        }

        public int getPaPwr() {
            return fields.getInt(OpenLoopPowerCtrlField.F3_pa_pwr);
        }

        public int getPaMidMatch() {
            return fields.getInt(OpenLoopPowerCtrlField.F4_pa_mid_match);
        }

        public int getExtPaEnable() {
            return fields.getInt(OpenLoopPowerCtrlField.F5_ext_pa_enable);
        }

        @Override
        public int getValue() {
            return fields.asInt();
        }

        /**
         * Called from the instance field initializer for every new block, so each block starts
         * from its own copy of layoutCache.
         */
        private static Bits.BitFieldMapper<OpenLoopPowerCtrlField> createFields() {
            return layoutCache.copy();
        }

        @Override
        public RegisterBlock getBlock() {
            return Ox0B15RftcBlock_HST_RFTC_OPENLOOPPWRCTRL;
        }

        public enum OpenLoopPowerCtrlField implements EnumRanges.RangeTable.RangeProvider {
            /**
             * Ranges are inclusive bit positions, low to high, and these six fields tile bits
             * 0..31 with no gap or overlap. Their widths are 12, 4, 4, 6, 5 and 1, so
             * power_scalar_gain spans 0..4095, pa_ssb and txmix_pwr 0..15, pa_pwr 0..63 and
             * pa_mid_match 0..31. ext_pa_enable is bit 31 alone.
             */
            F0_power_scalar_gain(new Range(0, 11)),
            F1_pa_ssb(new Range(12, 15)),
            F2_txmix_pwr(new Range(16, 19)),
            F3_pa_pwr(new Range(20, 25)),
            F4_pa_mid_match(new Range(26, 30)),
            F5_ext_pa_enable(new Range(31, 31)),
            ;
            private final Range range;

            OpenLoopPowerCtrlField(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return range;
            }

        }
    }

    public static final class SjcConfigBlock extends RegisterBlock.BlockBase {
        private static final Bits.BitFieldMapper<SjcConfigField> layoutCache;

        static {
            layoutCache = EnumRanges.RangeTable.buildTable(SjcConfigField.values());
        }

        SjcConfigBlock(final int value) {
            fields.setValue(value);
        }

        /**
         * The reserved ranges are arguments too, so the caller decides what goes into bits 1..3
         * and 17..31. Together the seven arguments cover the whole register.
         */
        SjcConfigBlock(
                final int F0_sjc_enable,
                final int F1_reserved_3_1,
                final int F2_fullscan_scan_size,
                final int F3_fullscan_step_size,
                final int F4_matric_scan_cnt,
                final int F5_enable_rssi_reporting,
                final int F6_reserved_31_17) {
            this.fields.setField(SjcConfigField.F0_sjc_enable, F0_sjc_enable);
            this.fields.setField(SjcConfigField.F1_reserved_3_1, F1_reserved_3_1);
            this.fields.setField(SjcConfigField.F2_fullscan_scan_size, F2_fullscan_scan_size);
            this.fields.setField(SjcConfigField.F3_fullscan_step_size, F3_fullscan_step_size);
            this.fields.setField(SjcConfigField.F4_matric_scan_cnt, F4_matric_scan_cnt);
            this.fields.setField(SjcConfigField.F5_enable_rssi_reporting, F5_enable_rssi_reporting);
            this.fields.setField(SjcConfigField.F6_reserved_31_17, F6_reserved_31_17);
        }

        private final Bits.BitFieldMapper<SjcConfigField> fields = createFields();


        public int getSjcEnable() {
            return fields.getInt(SjcConfigField.F0_sjc_enable);
        }

        public int getReservedBits3To1() {
            return fields.getInt(SjcConfigField.F1_reserved_3_1);
        }

        public int getFullscanScanSize() {
            return fields.getInt(SjcConfigField.F2_fullscan_scan_size);
        }

        public int getFullscanStepSize() {
            return fields.getInt(SjcConfigField.F3_fullscan_step_size);
        }

        public int getMatricScanCount() {
            return fields.getInt(SjcConfigField.F4_matric_scan_cnt);
        }

        public int getEnableRssiReporting() {
            return fields.getInt(SjcConfigField.F5_enable_rssi_reporting);
        }

        public int getReservedBits31To17() {
            return fields.getInt(SjcConfigField.F6_reserved_31_17);
        }

        @Override
        public int getValue() {
            return fields.asInt();
        }

        private static Bits.BitFieldMapper<SjcConfigField> createFields() {
            return layoutCache.copy();
        }

        @Override
        public RegisterBlock getBlock() {
            return Ox0B16RftcBlock_HST_RFTC_SJC_CFG;
        }

        public enum SjcConfigField implements EnumRanges.RangeTable.RangeProvider {
            /**
             * Bit 0 is enable, 1..3 reserved, 4..7 scan size, 8..11 step size, 12..15 scan count,
             * bit 16 RSSI reporting and 17..31 reserved. Example: 0x00010321 reads as sjc_enable
             * 1, fullscan_scan_size 2, fullscan_step_size 3, matric_scan_cnt 0 and
             * enable_rssi_reporting 1.
             */
            F0_sjc_enable(new Range(0, 0)),
            F1_reserved_3_1(new Range(1, 3)),
            F2_fullscan_scan_size(new Range(4, 7)),
            F3_fullscan_step_size(new Range(8, 11)),
            F4_matric_scan_cnt(new Range(12, 15)),
            F5_enable_rssi_reporting(new Range(16, 16)),
            F6_reserved_31_17(new Range(17, 31)),
            ;
            private final Range range;

            SjcConfigField(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return range;
            }

        }
    }

    public static final class DcOffsetCoeffBlock extends RegisterBlock.BlockBase {
        private static final Bits.BitFieldMapper<DcOffsetCoeffField> layoutCache;

        static {
            layoutCache = EnumRanges.RangeTable.buildTable(DcOffsetCoeffField.values());
        }

        DcOffsetCoeffBlock(final int value) {
            fields.setValue(value);
        }

        /**
         * The three arguments cover all 32 bits between them, and since they do not overlap, their
         * order of writing does not matter.
         */
        DcOffsetCoeffBlock(
                final int F0_dc_offset_coeff,
                final int F1_enable,
                final int F2_reserved_31_17) {
            this.fields.setField(DcOffsetCoeffField.F0_dc_offset_coeff, F0_dc_offset_coeff);
            this.fields.setField(DcOffsetCoeffField.F1_enable, F1_enable);
            this.fields.setField(DcOffsetCoeffField.F2_reserved_31_17, F2_reserved_31_17);
        }

        private final Bits.BitFieldMapper<DcOffsetCoeffField> fields = createFields();


        public int getDcOffsetCoeff() {
            return fields.getInt(DcOffsetCoeffField.F0_dc_offset_coeff);
        }

        public int getEnable() {
            return fields.getInt(DcOffsetCoeffField.F1_enable);
        }

        public int getReservedBits31To17() {
            return fields.getInt(DcOffsetCoeffField.F2_reserved_31_17);
        }

        @Override
        public int getValue() {
            return fields.asInt();
        }

        private static Bits.BitFieldMapper<DcOffsetCoeffField> createFields() {
            return layoutCache.copy();
        }

        @Override
        public RegisterBlock getBlock() {
            return Ox0B1ARftcBlock_HST_RFTC_DC_OFFSET_COEFF;
        }

        public enum DcOffsetCoeffField implements EnumRanges.RangeTable.RangeProvider {
            /**
             * The coefficient takes the low 16 bits, enable is bit 16 and bits 17..31 are
             * reserved. Example: 0x0001FFFF has coefficient bits 0xFFFF and enable 1.
             */
            F0_dc_offset_coeff(new Range(0, 15)),
            F1_enable(new Range(16, 16)),
            F2_reserved_31_17(new Range(17, 31)),
            ;
            private final Range range;

            DcOffsetCoeffField(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return range;
            }

        }
    }

    public static final class PaBiasDacBlock extends RegisterBlock.BlockBase {
        private static final Bits.BitFieldMapper<PaBiasDacField> layoutCache;

        static {
            layoutCache = EnumRanges.RangeTable.buildTable(PaBiasDacField.values());
        }

        PaBiasDacBlock(final int value) {
            fields.setValue(value);
        }

        PaBiasDacBlock(
                final int F0_pa_bias_dac,
                final int F1_reserved_31_16) {
            this.fields.setField(PaBiasDacField.F0_pa_bias_dac, F0_pa_bias_dac);
            this.fields.setField(PaBiasDacField.F1_reserved_31_16, F1_reserved_31_16);
        }

        private final Bits.BitFieldMapper<PaBiasDacField> fields = createFields();


        public int getPaBiasDac() {
            return fields.getInt(PaBiasDacField.F0_pa_bias_dac);
        }

        public int getReservedBits31To16() {
            return fields.getInt(PaBiasDacField.F1_reserved_31_16);
        }

        @Override
        public int getValue() {
            return fields.asInt();
        }

        private static Bits.BitFieldMapper<PaBiasDacField> createFields() {
            return layoutCache.copy();
        }

        @Override
        public RegisterBlock getBlock() {
            return Ox0B1BRftcBlock_HST_RFTC_CAL_PA_BIAS_DAC;
        }

        public enum PaBiasDacField implements EnumRanges.RangeTable.RangeProvider {
            /**
             * The bias value takes the low 16 bits and the upper half is reserved. Example:
             * 0x00000123 gives pa_bias_dac 0x123 and reserved 0.
             */
            F0_pa_bias_dac(new Range(0, 15)),
            F1_reserved_31_16(new Range(16, 31)),
            ;
            private final Range range;

            PaBiasDacField(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return range;
            }

        }
    }

    public static final class GrossGainConfigBlock2 extends RegisterBlock.BlockBase {
        private static final Bits.BitFieldMapper<GrossGainConfigField> layoutCache;

        static {
            layoutCache = EnumRanges.RangeTable.buildTable(GrossGainConfigField.values());
        }

        GrossGainConfigBlock2(final int value) {
            fields.setValue(value);
        }

        /**
         * The arguments are written to disjoint fields that cover all 32 bits, so the call order
         * is free.
         */
        GrossGainConfigBlock2(
                final int F0_min_index,
                final int F1_max_index,
                final int F2_reserved_31_16) {
            this.fields.setField(GrossGainConfigField.F0_min_index, F0_min_index);
            this.fields.setField(GrossGainConfigField.F1_max_index, F1_max_index);
            this.fields.setField(GrossGainConfigField.F2_reserved_31_16, F2_reserved_31_16);
        }

        private final Bits.BitFieldMapper<GrossGainConfigField> fields = createFields();


        public int getMinIndex() {
            return fields.getInt(GrossGainConfigField.F0_min_index);
        }

        public int getMaxIndex() {
            return fields.getInt(GrossGainConfigField.F1_max_index);
        }

        public int getReservedBits31To16() {
            return fields.getInt(GrossGainConfigField.F2_reserved_31_16);
        }

        @Override
        public int getValue() {
            return fields.asInt();
        }

        private static Bits.BitFieldMapper<GrossGainConfigField> createFields() {
            return layoutCache.copy();
        }

        @Override
        public RegisterBlock getBlock() {
            return Ox0B1CRftcBlock_HST_RFTC_GROSSGAIN_CONFIG_Ro;
        }

        public enum GrossGainConfigField implements EnumRanges.RangeTable.RangeProvider {
            /**
             * min_index is the low byte and max_index the next byte, with the upper half reserved.
             * Example: 0x00001F02 gives min_index 2 and max_index 31. Nothing here checks that min
             * is not above max.
             */
            F0_min_index(new Range(0, 7)),
            F1_max_index(new Range(8, 15)),
            F2_reserved_31_16(new Range(16, 31)),
            ;
            private final Range range;

            GrossGainConfigField(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return range;
            }

        }
    }

    public static final class GrossGainSelectBlock extends RegisterBlock.BlockBase {
        private static final Bits.BitFieldMapper<GrossGainSelectField> layoutCache;

        static {
            layoutCache = EnumRanges.RangeTable.buildTable(GrossGainSelectField.values());
        }

        /**
         * There is only a raw-value constructor, so this wrapper can decode a bank selection but
         * has no way to compose one field by field.
         */
        GrossGainSelectBlock(final int value) {
            fields.setValue(value);
        }

        private final Bits.BitFieldMapper<GrossGainSelectField> fields = createFields();


        public int getBank() {
            return fields.getInt(GrossGainSelectField.F0_bank);
        }

        @Override
        public int getValue() {
            return fields.asInt();
        }

        private static Bits.BitFieldMapper<GrossGainSelectField> createFields() {
            return layoutCache.copy();
        }

        @Override
        public RegisterBlock getBlock() {
            return Ox0B1DRftcBlock_HST_RFTC_CAL_GROSSGAIN_SEL_Selector;
        }

        public enum GrossGainSelectField implements EnumRanges.RangeTable.RangeProvider {
            /**
             * The bank field spans the whole register, so getBank and getValue read the same 32
             * bits.
             */
            F0_bank(new Range(0, 31)),
            ;
            private final Range range;

            GrossGainSelectField(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return range;
            }

        }
    }

    public static final class GrossGainValueBlock extends RegisterBlock.BlockBase {
        private static final Bits.BitFieldMapper<GrossGainValueField> layoutCache;

        static {
            layoutCache = EnumRanges.RangeTable.buildTable(GrossGainValueField.values());
        }

        GrossGainValueBlock(final int value) {
            fields.setValue(value);
        }

        GrossGainValueBlock(
                final int F0_unity_pwr,
                final int F1_unity_minus_2db_pwr) {
            // The two halves do not overlap, so writing them in the other order gives the same
            // value.
            this.fields.setField(GrossGainValueField.F0_unity_pwr, F0_unity_pwr);
            this.fields.setField(GrossGainValueField.F1_unity_minus_2db_pwr, F1_unity_minus_2db_pwr);
        }

        private final Bits.BitFieldMapper<GrossGainValueField> fields = createFields();


        public int getUnityPwr() {
            return fields.getInt(GrossGainValueField.F0_unity_pwr);
        }

        public int getUnityMinus2dbPwr() {
            return fields.getInt(GrossGainValueField.F1_unity_minus_2db_pwr);
        }

        @Override
        public int getValue() {
            return fields.asInt();
        }

        private static Bits.BitFieldMapper<GrossGainValueField> createFields() {
            return layoutCache.copy();
        }

        @Override
        public RegisterBlock getBlock() {
            return Ox0B1ERftcBlock_HST_RFTC_CAL_GROSSGAIN_VALUE_BankedRo;
        }

        public enum GrossGainValueField implements EnumRanges.RangeTable.RangeProvider {
            /**
             * The register holds two 16-bit halves. Example: 0x00200040 gives unity_pwr 0x40 and
             * unity_minus_2db_pwr 0x20.
             */
            F0_unity_pwr(new Range(0, 15)),
            F1_unity_minus_2db_pwr(new Range(16, 31)),
            ;
            private final Range range;

            GrossGainValueField(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return range;
            }

        }
    }

    /**
     * This wrapper has only a raw-value constructor and one field over bits 0..31, so getReserved
     * and getValue read the same bits. The other GainNeg and GainPlus blocks below follow the same
     * pattern.
     */
    public static final class GainNeg7Block extends RegisterBlock.BlockBase {
        private static final Bits.BitFieldMapper<GainNeg7Field> layoutCache;

        static {
            layoutCache = EnumRanges.RangeTable.buildTable(GainNeg7Field.values());
        }

        GainNeg7Block(final int value) {
            fields.setValue(value);
        }

        private final Bits.BitFieldMapper<GainNeg7Field> fields = createFields();


        public int getReserved() {
            return fields.getInt(GainNeg7Field.F0_reserved_31_0);
        }

        @Override
        public int getValue() {
            return fields.asInt();
        }

        private static Bits.BitFieldMapper<GainNeg7Field> createFields() {
            return layoutCache.copy();
        }

        @Override
        public RegisterBlock getBlock() {
            return Ox0B20RftcBlock_HST_RFTC_CAL_GGNEG7_X_Ro;
        }

        public enum GainNeg7Field implements EnumRanges.RangeTable.RangeProvider {
            F0_reserved_31_0(new Range(0, 31)),
            ;
            private final Range range;

            GainNeg7Field(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return range;
            }

        }
    }

    public static final class GainNeg5Block extends RegisterBlock.BlockBase {
        private static final Bits.BitFieldMapper<GainNeg5Field> layoutCache;

        static {
            layoutCache = EnumRanges.RangeTable.buildTable(GainNeg5Field.values());
        }

        GainNeg5Block(final int value) {
            fields.setValue(value);
        }

        private final Bits.BitFieldMapper<GainNeg5Field> fields = createFields();


        public int getReserved() {
            return fields.getInt(GainNeg5Field.F0_reserved_31_0);
        }

        @Override
        public int getValue() {
            return fields.asInt();
        }

        private static Bits.BitFieldMapper<GainNeg5Field> createFields() {
            return layoutCache.copy();
        }

        @Override
        public RegisterBlock getBlock() {
            return Ox0B21RftcBlock_HST_RFTC_CAL_GGNEG5_X_Ro;
        }

        public enum GainNeg5Field implements EnumRanges.RangeTable.RangeProvider {
            F0_reserved_31_0(new Range(0, 31)),
            ;
            private final Range range;

            GainNeg5Field(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return range;
            }

        }
    }

    public static final class GainNeg3Block extends RegisterBlock.BlockBase {
        private static final Bits.BitFieldMapper<GainNeg3Field> layoutCache;

        static {
            layoutCache = EnumRanges.RangeTable.buildTable(GainNeg3Field.values());
        }

        GainNeg3Block(final int value) {
            fields.setValue(value);
        }

        private final Bits.BitFieldMapper<GainNeg3Field> fields = createFields();


        public int getReserved() {
            return fields.getInt(GainNeg3Field.F0_reserved_31_0);
        }

        @Override
        public int getValue() {
            return fields.asInt();
        }

        private static Bits.BitFieldMapper<GainNeg3Field> createFields() {
            return layoutCache.copy();
        }

        @Override
        public RegisterBlock getBlock() {
            return Ox0B22RftcBlock_HST_RFTC_CAL_GGNEG3_X_Ro;
        }

        public enum GainNeg3Field implements EnumRanges.RangeTable.RangeProvider {
            F0_reserved_31_0(new Range(0, 31)),
            ;
            private final Range range;

            GainNeg3Field(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return range;
            }

        }
    }

    public static final class GainNeg1Block extends RegisterBlock.BlockBase {
        private static final Bits.BitFieldMapper<GainNeg1Field> layoutCache;

        static {
            layoutCache = EnumRanges.RangeTable.buildTable(GainNeg1Field.values());
        }

        GainNeg1Block(final int value) {
            fields.setValue(value);
        }

        private final Bits.BitFieldMapper<GainNeg1Field> fields = createFields();


        public int getReserved() {
            return fields.getInt(GainNeg1Field.F0_reserved_31_0);
        }

        @Override
        public int getValue() {
            return fields.asInt();
        }

        private static Bits.BitFieldMapper<GainNeg1Field> createFields() {
            return layoutCache.copy();
        }

        @Override
        public RegisterBlock getBlock() {
            return Ox0B23RftcBlock_HST_RFTC_CAL_GGNEG1_X_Ro;
        }

        public enum GainNeg1Field implements EnumRanges.RangeTable.RangeProvider {
            F0_reserved_31_0(new Range(0, 31)),
            ;
            private final Range range;

            GainNeg1Field(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return range;
            }

        }
    }

    public static final class GainPlus1Block extends RegisterBlock.BlockBase {
        private static final Bits.BitFieldMapper<GainPlus1Field> layoutCache;

        static {
            layoutCache = EnumRanges.RangeTable.buildTable(GainPlus1Field.values());
        }

        GainPlus1Block(final int value) {
            fields.setValue(value);
        }

        private final Bits.BitFieldMapper<GainPlus1Field> fields = createFields();


        public int getReserved() {
            return fields.getInt(GainPlus1Field.F0_reserved_31_0);
        }

        @Override
        public int getValue() {
            return fields.asInt();
        }

        private static Bits.BitFieldMapper<GainPlus1Field> createFields() {
            return layoutCache.copy();
        }

        @Override
        public RegisterBlock getBlock() {
            return Ox0B24RftcBlock_HST_RFTC_CAL_GGPLUS1_X_Ro;
        }

        public enum GainPlus1Field implements EnumRanges.RangeTable.RangeProvider {
            F0_reserved_31_0(new Range(0, 31)),
            ;
            private final Range range;

            GainPlus1Field(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return range;
            }

        }
    }

    public static final class GainPlus3Block extends RegisterBlock.BlockBase {
        private static final Bits.BitFieldMapper<GainPlus3Field> layoutCache;

        static {
            layoutCache = EnumRanges.RangeTable.buildTable(GainPlus3Field.values());
        }

        GainPlus3Block(final int value) {
            fields.setValue(value);
        }

        private final Bits.BitFieldMapper<GainPlus3Field> fields = createFields();


        public int getReserved() {
            return fields.getInt(GainPlus3Field.F0_reserved_31_0);
        }

        @Override
        public int getValue() {
            return fields.asInt();
        }

        private static Bits.BitFieldMapper<GainPlus3Field> createFields() {
            return layoutCache.copy();
        }

        @Override
        public RegisterBlock getBlock() {
            return Ox0B25RftcBlock_HST_RFTC_CAL_GGPLUS3_X_Ro;
        }

        public enum GainPlus3Field implements EnumRanges.RangeTable.RangeProvider {
            F0_reserved_31_0(new Range(0, 31)),
            ;
            private final Range range;

            GainPlus3Field(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return range;
            }

        }
    }

    public static final class GainPlus5Block extends RegisterBlock.BlockBase {
        private static final Bits.BitFieldMapper<GainPlus5Field> layoutCache;

        static {
            layoutCache = EnumRanges.RangeTable.buildTable(GainPlus5Field.values());
        }

        GainPlus5Block(final int value) {
            fields.setValue(value);
        }

        private final Bits.BitFieldMapper<GainPlus5Field> fields = createFields();


        public int getReserved() {
            return fields.getInt(GainPlus5Field.F0_reserved_31_0);
        }

        @Override
        public int getValue() {
            return fields.asInt();
        }

        private static Bits.BitFieldMapper<GainPlus5Field> createFields() {
            return layoutCache.copy();
        }

        @Override
        public RegisterBlock getBlock() {
            return Ox0B26RftcBlock_HST_RFTC_CAL_GGPLUS5_X_Ro;
        }

        public enum GainPlus5Field implements EnumRanges.RangeTable.RangeProvider {
            F0_reserved_31_0(new Range(0, 31)),
            ;
            private final Range range;

            GainPlus5Field(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return range;
            }

        }
    }

    public static final class FrqChIndexRegister  extends BlockBase {
        /**
         * This layout is shared by every instance and built once from all Field constants.
         * Instances do not write to it; each works on its own copy from newFields().
         */
        private static final BitFieldMapper<Field> layout = buildTable(Field.values());
        /**
         * Each instance gets its own copy, so setValue on one register does not go through the
         * shared layout. Field initializers run before the constructor body, so this copy already
         * exists when setValue is called.
         */
        private final BitFieldMapper<Field> fields = newFields();
        /**
         * Loads the whole 32-bit word at once. The only field spans bits 0 to 31, so getReserved
         * reads the same bits as getValue.
         */
        FrqChIndexRegister(int value) {
            fields.setValue(value);
        }
        public static enum Field  implements RangeProvider{
            /**
             * BitFieldRange bounds are inclusive, so (0, 31) covers all 32 bits of the word.
             */
            F0_reserved_31_0(new Range(0, 31)),
            ;
            private final Range range;
            Field(Range range) {
                this.range = range;
            }
            @Override
            public Range getRange() {
                return range;
            }
        }
        public int getReserved() {
                return fields.getInt(Field.F0_reserved_31_0);
        }
        @Override
        public int getValue() {
            return fields.asInt();
        }
        /**
         * Every instance must take its fields through this method so that no two registers share
         * one BitFields.
         */
        private static BitFieldMapper<Field> newFields() {
            return layout.copy();
        }
        @Override
        public RegisterBlock getBlock() {
            // The constant's name begins with 0x0B, which matches BlockId.RFTCBlock.
            return Ox0B49RftcBlock_HST_RFTC_FRQCHINDEX;
        }
    }

    /**
     * Single 32-bit field register; construction and reading follow the same pattern as
     * FrqChIndexRegister.
     */
    public static final class MacFrqHopRandNumCntRegister  extends BlockBase {
        private static final BitFieldMapper<Field> layout = buildTable(Field.values());
        private final BitFieldMapper<Field> fields = newFields();

        MacFrqHopRandNumCntRegister(int value) {
            fields.setValue(value);
        }
        public static enum Field implements RangeProvider {
            F0_reserved_31_0(new Range(0, 31)),
            ;
            private final Range range;
            Field(Range range) {
                this.range = range;
            }
            @Override
            public Range getRange() {
                return range;
            }
        }
        public int getReserved() {
            return fields.getInt(Field.F0_reserved_31_0);
        }
        @Override
        public int getValue() {
            return fields.asInt();
        }
        private static BitFieldMapper<Field> newFields() {
            return layout.copy();
        }
        @Override
        public RegisterBlock getBlock() {
            return Ox0B48RftcBlock_MAC_RFTC_FRQHOPRANDNUMCNT;
        }
    }

    /**
     * Single 32-bit field register that follows the FrqChIndexRegister pattern.
     */
    public static final class MacFrqHopShiftRegValRegister  extends BlockBase {
        private static final BitFieldMapper<Field> layout = buildTable(Field.values());
        private final BitFieldMapper<Field> fields = newFields();

        MacFrqHopShiftRegValRegister(int value) {
            fields.setValue(value);
        }
        public static enum Field implements RangeProvider {
            F0_reserved_31_0(new Range(0, 31)),
            ;
            private final Range range;
            Field(Range range) {
                this.range = range;
            }
            @Override
            public Range getRange() {
                return range;
            }
        }
        public int getReserved() {
            return fields.getInt(Field.F0_reserved_31_0);
        }
        @Override
        public int getValue() {
            return fields.asInt();
        }
        private static BitFieldMapper<Field> newFields() {
            return layout.copy();
        }
        @Override
        public RegisterBlock getBlock() {
            return Ox0B47RftcBlock_MAC_RFTC_FRQHOPSHFTREGVAL;
        }
    }

    /**
     * Single 32-bit field register that follows the FrqChIndexRegister pattern.
     */
    public static final class MaxHopDurRegister  extends BlockBase {
        private static final BitFieldMapper<Field> layout = buildTable(Field.values());
        private final BitFieldMapper<Field> fields = newFields();

        MaxHopDurRegister(int value) {
            fields.setValue(value);
        }
        public static enum Field implements RangeProvider {
            F0_reserved_31_0(new Range(0, 31)),
            ;
            private final Range range;
            Field(Range range) {
                this.range = range;
            }
            @Override
            public Range getRange() {
                return range;
            }

        }
        public int getReserved() {
            return fields.getInt(Field.F0_reserved_31_0);
        }
        @Override
        public int getValue() {
            return fields.asInt();
        }
        private static BitFieldMapper<Field> newFields() {
            return layout.copy();
        }
        @Override
        public RegisterBlock getBlock() {
            return Ox0B45RftcBlock_HST_RFTC_MAXHOPDUR;
        }
    }

    /**
     * Single 32-bit field register that follows the FrqChIndexRegister pattern.
     */
    public static final class FrqHopRandSeedRegister  extends BlockBase {
        private static final BitFieldMapper<Field> layout = buildTable(Field.values());
        private final BitFieldMapper<Field> fields = newFields();

        FrqHopRandSeedRegister(int value) {
            fields.setValue(value);
        }
        public static enum Field implements RangeProvider {
            F0_reserved_31_0(new Range(0, 31)),
            ;
            private final Range range;
            private Field(Range range) {
                this.range = range;
            }
            @Override
            public Range getRange() {
                return range;
            }
        }
        public int getReserved() {
            return fields.getInt(Field.F0_reserved_31_0);
        }
        @Override
        public int getValue() {
            return fields.asInt();
        }
        private static BitFieldMapper<Field> newFields() {
            return layout.copy();
        }
        @Override
        public RegisterBlock getBlock() {
            return Ox0B46RftcBlock_HST_RFTC_FRQHOPRANDSEED;
        }
    }

    /**
     * Single 32-bit field register that follows the FrqChIndexRegister pattern.
     */
    public static final class MinHopDurRegister  extends BlockBase {
        private static final BitFieldMapper<Field> layout = buildTable(Field.values());
        private final BitFieldMapper<Field> fields = newFields();

        MinHopDurRegister(int value) {
            fields.setValue(value);
        }
        public static enum Field  implements RangeProvider {
            F0_reserved_31_0(new Range(0, 31)),
            ;
            private final Range range;
            private Field(Range range) {
                this.range = range;
            }
            @Override
            public Range getRange() {
                return range;
            }
        }
        public int getReserved() {
            return fields.getInt(Field.F0_reserved_31_0);
        }
        @Override
        public int getValue() {
            return fields.asInt();
        }
        private static BitFieldMapper<Field> newFields() {
            return layout.copy();
        }
        @Override
        public RegisterBlock getBlock() {
            return Ox0B44RftcBlock_HST_RFTC_MINHOPDUR;
        }
    }

    /**
     * Single 32-bit field register that follows the FrqChIndexRegister pattern.
     */
    public static final class MacRftcHopCountRegister  extends BlockBase {
        private static final BitFieldMapper<Field> layout = buildTable(Field.values());
        private final BitFieldMapper<Field> fields = newFields();

        MacRftcHopCountRegister(int value) {
            fields.setValue(value);
        }
        public static enum Field  implements RangeProvider {
            F0_reserved_31_0(new Range(0, 31)),
            ;
            private final Range range;
            private Field(Range range) {
                this.range = range;
            }
            @Override
            public Range getRange() {
                return range;
            }
        }
        public int getReserved() {
            return fields.getInt(Field.F0_reserved_31_0);
        }
        @Override
        public int getValue() {
            return fields.asInt();
        }
        private static BitFieldMapper<Field> newFields() {
            return layout.copy();
        }
        @Override
        public RegisterBlock getBlock() {
            return Ox0B43RftcBlock_MAC_RFTC_HOPCNT;
        }
    }

    /**
     * Single 32-bit field register that follows the FrqChIndexRegister pattern.
     */
    public static final class FrqHopTableIndexRegister  extends BlockBase {
        private static final BitFieldMapper<Field> layout = buildTable(Field.values());
        private final BitFieldMapper<Field> fields = newFields();

        FrqHopTableIndexRegister(int value) {
            fields.setValue(value);
        }
        public static enum Field implements RangeProvider {
            F0_reserved_31_0(new Range(0, 31)),
            ;
            private final Range range;
            private Field(Range range) {
                this.range = range;
            }
            @Override
            public Range getRange() {
                return range;
            }
        }
        public int getReserved() {
            return fields.getInt(Field.F0_reserved_31_0);
        }
        @Override
        public int getValue() {
            return fields.asInt();
        }
        private static BitFieldMapper<Field> newFields() {
            return layout.copy();
        }
        @Override
        public RegisterBlock getBlock() {
            return Ox0B42RftcBlock_HST_RFTC_FRQHOPTABLEINDEX;
        }
    }

    /**
     * Single 32-bit field register that follows the FrqChIndexRegister pattern.
     */
    public static final class FrqHopEntryCountRegister  extends BlockBase {
        private static final BitFieldMapper<Field> layout = buildTable(Field.values());
        private final BitFieldMapper<Field> fields = newFields();

        FrqHopEntryCountRegister(int value) {
            fields.setValue(value);
        }
        public static enum Field implements RangeProvider {
            F0_reserved_31_0(new Range(0, 31)),
            ;
            private final Range range;
            private Field(Range range) {
                this.range = range;
            }
            @Override
            public Range getRange() {
                return range;
            }
        }
        public int getReserved() {
            return fields.getInt(Field.F0_reserved_31_0);
        }
        @Override
        public int getValue() {
            return fields.asInt();
        }
        private static BitFieldMapper<Field> newFields() {
            return layout.copy();
        }
        @Override
        public RegisterBlock getBlock() {
            return Ox0B41RftcBlock_HST_RFTC_FRQHOPENTRYCNT;
        }
    }

    /**
     * Single 32-bit field register that follows the FrqChIndexRegister pattern.
     */
    public static final class FrqHopModeRegister  extends BlockBase {
        private static final BitFieldMapper<Field> layout = buildTable(Field.values());
        private final BitFieldMapper<Field> fields = newFields();

        FrqHopModeRegister(int value) {
            fields.setValue(value);
        }
        public static enum Field  implements RangeProvider {
            F0_reserved_31_0(new Range(0, 31)),
            ;
            private final Range range;
            private Field(Range range) {
                this.range = range;
            }
            @Override
            public Range getRange() {
                return range;
            }
        }
        public int getReserved() {
            return fields.getInt(Field.F0_reserved_31_0);
        }
        @Override
        public int getValue() {
            return fields.asInt();
        }
        private static BitFieldMapper<Field> newFields() {
            return layout.copy();
        }
        @Override
        public RegisterBlock getBlock() {
            return Ox0B40RftcBlock_HST_RFTC_FRQHOPMODE;
        }
    }

    public static final class ClkDblrLutEntryRegister  extends BlockBase {
        private static final BitFieldMapper<Field> layout = buildTable(Field.values());
        private final BitFieldMapper<Field> fields = newFields();

        /**
         * Constructors are package-private, so register views are created only from within
         * com.ralvivan. This one decodes a raw 32-bit value.
         */
        ClkDblrLutEntryRegister(int value) {
            fields.setValue(value);
        }
        /**
         * Builds the word field by field from an empty copy of the layout. The four ranges do not
         * overlap, so the order of the setField calls does not change the result. Taking bit 0 as
         * the least significant bit, override 0x20, reference 0x10, max_minus_min 0xFF and
         * reserved 0 give 0x00FF1020.
         */
        ClkDblrLutEntryRegister(int F0_override, int F1_reference, int F2_max_minus_min, int F3_reserved_31_24) {
            fields.setField(Field.F0_override, F0_override);
            fields.setField(Field.F1_reference, F1_reference);
            fields.setField(Field.F2_max_minus_min, F2_max_minus_min);
            fields.setField(Field.F3_reserved_31_24, F3_reserved_31_24);
        }
        /**
         * The four 8-bit ranges are inclusive and together cover bits 0 to 31 with no gap or
         * overlap. A new or resized field has to stay within 0 to 31 and must not overlap the
         * others.
         */
        public static enum Field  implements RangeProvider {
            F0_override(new Range(0, 7)),
            F1_reference(new Range(8, 15)),
            F2_max_minus_min(new Range(16, 23)),
            F3_reserved_31_24(new Range(24, 31)),
            ;
            private final Range range;
            private Field(Range range) {
                this.range = range;
            }
            @Override
            public Range getRange() {
                return range;
            }
        }
        public int getOverride() {
            return fields.getInt(Field.F0_override);
        }//unsigned int, 0x00 to 0xFF
        public int getReference() {
            return fields.getInt(Field.F1_reference);
        }//unsigned int, 0x00 to 0xFF
        public int getMaxMinusMin() {
            return fields.getInt(Field.F2_max_minus_min);
        }//unsigned int, 0x00 to 0xFF
        /**
         * Covers bits 24 to 31. The field-wise constructor writes whatever value is passed for
         * this field as well.
         */
        public int getReserved() {
            return fields.getInt(Field.F3_reserved_31_24);
        }
        @Override
        public int getValue() {
            return fields.asInt();
        }
        private static BitFieldMapper<Field> newFields() {
            return layout.copy();
        }
        @Override
        public RegisterBlock getBlock() {
            return Ox0B32RftcBlock_HST_RFTC_CLKDBLR_LUTENTRY_Banked;
        }
    }

    public static final class ClkDblrSelRegister  extends BlockBase {
        private static final BitFieldMapper<Field> layout = buildTable(Field.values());
        private final BitFieldMapper<Field> fields = newFields();

        /**
         * Decodes a raw word; the bank comes from bits 0 to 15.
         */
        ClkDblrSelRegister(int value) {
            fields.setValue(value);
        }
        /**
         * Bank takes the low 16 bits and the reserved value the high 16 bits. For example, bank 3
         * with reserved 0 gives 0x00000003.
         */
        ClkDblrSelRegister(int F0_bank, int F1_reserved_31_16) {
            fields.setField(Field.F0_bank, F0_bank);
            fields.setField(Field.F1_reserved_31_16, F1_reserved_31_16);
        }
        public static enum Field implements RangeProvider {
            /**
             * The bank field is 16 bits wide, so it holds 0x0000 to 0xFFFF.
             */
            F0_bank(new Range(0, 15)),
            F1_reserved_31_16(new Range(16, 31)),
            ;
            private final Range bitRange;
            private Field(Range range) {
                bitRange = range;
            }
            @Override
            public Range getRange() {
                return bitRange;
            }
        }
        public int getBank() {
            return fields.getInt(Field.F0_bank);
        }
        public int getReserved() {
            return fields.getInt(Field.F1_reserved_31_16);
        }
        @Override
        public int getValue() {
            return fields.asInt();
        }
        private static BitFieldMapper<Field> newFields() {
            return layout.copy();
        }
        @Override
        public RegisterBlock getBlock() {
            return Ox0B31RftcBlock_HST_RFTC_CLKDBLR_SEL_Selector;
        }
    }

    public static final class ClkDblrCfgRegister  extends BlockBase {
        private static final BitFieldMapper<Field> layout = buildTable(Field.values());
        private final BitFieldMapper<Field> fields = newFields();
        /**
         * Decodes a raw word into the two 8-bit fields and the 16-bit reserved part.
         */
        ClkDblrCfgRegister(int value) {
            fields.setValue(value);
        }
        /**
         * table_entries_in_use sits in bits 0 to 7, loop_cnt in bits 8 to 15 and reserved in bits
         * 16 to 31. For example, 4 entries with a loop count of 2 and reserved 0 give 0x00000204.
         */
        ClkDblrCfgRegister(int F0_table_entries_in_use, int F1_loop_cnt, int F2_reserved_31_16) {
            fields.setField(Field.F0_table_entries_in_use, F0_table_entries_in_use);
            fields.setField(Field.F1_loop_cnt, F1_loop_cnt);
            fields.setField(Field.F2_reserved_31_16, F2_reserved_31_16);
        }
        public static enum Field implements RangeProvider {
            F0_table_entries_in_use(new Range(0, 7)),
            F1_loop_cnt(new Range(8, 15)),
            F2_reserved_31_16(new Range(16, 31)),
            ;
            private final Range bitRange;
            private Field(Range range) {
                bitRange = range;
            }
            @Override
            public Range getRange() {
                return bitRange;
            }
        }
        public int getTableEntriesInUse() {
            return fields.getInt(Field.F0_table_entries_in_use);
        }//unsigned int, 0x00 to 0xFF
        public int getLoopCount() {
            return fields.getInt(Field.F1_loop_cnt);
        }//unsigned int, 0x00 to 0xFF
        public int getReserved() {
            return fields.getInt(Field.F2_reserved_31_16);
        }
        @Override
        public int getValue() {
            return fields.asInt();
        }
        private static BitFieldMapper<Field> newFields() {
            return layout.copy();
        }
        @Override
        public RegisterBlock getBlock() {
            return Ox0B30RftcBlock_HST_RFTC_CLKDBLR_CFG;
        }
    }

    public static final class FwdPwrThresholdRegister  extends BlockBase {
        private static final BitFieldMapper<Field> layout = buildTable(Field.values());
        private final BitFieldMapper<Field> fields = newFields();
        FwdPwrThresholdRegister(int value) {
            fields.setValue(value);
        }
        public static enum Field  implements RangeProvider {
            /**
             * A single field spanning the whole 32-bit word.
             */
            F0_power_threshold(new Range(0, 31)),
            ;
            private final Range bitRange;
            private Field(Range range) {
                bitRange = range;
            }
            @Override
            public Range getRange() {
                return bitRange;
            }
        }
        public int getReserved() {
            return fields.getInt(Field.F0_power_threshold);
        }
        @Override
        public int getValue() {
            return fields.asInt();
        }
        private static BitFieldMapper<Field> newFields() {
            return layout.copy();
        }
        @Override
        public RegisterBlock getBlock() {
            return Ox0B2CRftcBlock_HST_RFTC_FWDPWRTHRSH;
        }
    }

    public static final class RftcCalRffwdpwrA0Register  extends BlockBase {
        private static final BitFieldMapper<Field> layout = buildTable(Field.values());
        private final BitFieldMapper<Field> fields = newFields();
        RftcCalRffwdpwrA0Register(int value) {
            fields.setValue(value);
        }
        public static enum Field  implements RangeProvider {
            F0_a0(new Range(0, 31)),
            ;
            private final Range bitRange;
            private Field(Range range) {
                bitRange = range;
            }
            @Override
            public Range getRange() {
                return bitRange;
            }
        }
        public int getReserved() {
            return fields.getInt(Field.F0_a0);
        }
        @Override
        public int getValue() {
            return fields.asInt();
        }
        private static BitFieldMapper<Field> newFields() {
            return layout.copy();
        }
        @Override
        public RegisterBlock getBlock() {
            return Ox0B2BRftcBlock_HST_RFTC_CAL_RFFWDPWR_A0;
        }
    }

    public static final class RftcCalRffwdpwrA1Register  extends BlockBase {
        private static final BitFieldMapper<Field> layout = buildTable(Field.values());
        private final BitFieldMapper<Field> fields = newFields();
        RftcCalRffwdpwrA1Register(int value) {
            fields.setValue(value);
        }
        public static enum Field implements RangeProvider {
            F0_a1(new Range(0, 31)),
            ;
            private final Range bitRange;
            private Field(Range range) {
                bitRange = range;
            }
            @Override
            public Range getRange() {
                return bitRange;
            }
        }
        public int getReserved() {
            return fields.getInt(Field.F0_a1);
        }
        @Override
        public int getValue() {
            return fields.asInt();
        }
        private static BitFieldMapper<Field> newFields() {
            return layout.copy();
        }
        @Override
        public RegisterBlock getBlock() {
            return Ox0B2ARftcBlock_HST_RFTC_CAL_RFFWDPWR_A1;
        }
    }

    /**
     * Single 32-bit field register that follows the FrqChIndexRegister pattern.
     */
    public static final class RftcCalGgplus7Register  extends BlockBase {
        private static final BitFieldMapper<Field> layout = buildTable(Field.values());
        private final BitFieldMapper<Field> fields = newFields();
        RftcCalGgplus7Register(int value) {
            fields.setValue(value);
        }
        public static enum Field  implements RangeProvider {
            F0_reserved_31_0(new Range(0, 31)),
            ;
            private final Range bitRange;
            private Field(Range range) {
                bitRange = range;
            }
            @Override
            public Range getRange() {
                return bitRange;
            }
        }
        public int getReserved() {
            return fields.getInt(Field.F0_reserved_31_0);
        }
        @Override
        public int getValue() {
            return fields.asInt();
        }
        private static BitFieldMapper<Field> newFields() {
            return layout.copy();
        }
        @Override
        public RegisterBlock getBlock() {
            return Ox0B27RftcBlock_HST_RFTC_CAL_GGPLUS7_X_Ro;
        }
    }

    /**
     * A single field spans bits 0..31, so getTimeout() and getValue() cover the same bits.
     */
    public static final class PllLockTimeoutRegister extends BlockBase {

        public enum PllLockTimeoutFields implements RangeTable.RangeProvider {
            F0_timeout(new Range(0, 31));

            private final Range range;

            private PllLockTimeoutFields(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return this.range;
            }
        }

        private final BitFieldMapper<PllLockTimeoutFields> register;

        private final static BitFieldMapper<PllLockTimeoutFields> layout;
        static {
            layout = RangeTable.<PllLockTimeoutFields>buildTable(PllLockTimeoutFields.values());
        }

        private static BitFieldMapper<PllLockTimeoutFields> createRegister() {
            return layout.copy();
        }

        @Override
        public RegisterBlock getBlock() {
            return Ox0B4ARftcBlock_HST_RFTC_PLLLOCKTIMEOUT;
        }

        PllLockTimeoutRegister(int value) {
            this.register = createRegister();
            this.register.setValue(value);
        }

        public int getTimeout() {
            return this.register.getInt(PllLockTimeoutFields.F0_timeout);
        }

        @Override
        public int getValue() {
            return this.register.asInt();
        }

    }

    /**
     * A single field spans bits 0..31, so getDelay() and getValue() cover the same bits.
     */
    public static final class BerReadDelayRegister extends BlockBase {

        public enum BerReadDelayFields implements RangeTable.RangeProvider {
            F0_delay(new Range(0, 31));

            private final Range range;

            private BerReadDelayFields(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return this.range;
            }
        }

        private final BitFieldMapper<BerReadDelayFields> register;

        private final static BitFieldMapper<BerReadDelayFields> layout;
        static {
            layout = RangeTable.<BerReadDelayFields>buildTable(BerReadDelayFields.values());
        }

        private static BitFieldMapper<BerReadDelayFields> createRegister() {
            return layout.copy();
        }

        @Override
        public RegisterBlock getBlock() {
            return Ox0B4ERftcBlock_HST_RFTC_BERREADDELAY;
        }

        BerReadDelayRegister(int value) {
            this.register = createRegister();
            this.register.setValue(value);
        }

        public int getDelay() {
            return this.register.getInt(BerReadDelayFields.F0_delay);
        }

        @Override
        public int getValue() {
            return this.register.asInt();
        }

    }

    /**
     * This and the ADC register classes that follow share one shape: a single 32-bit field read
     * through getAdcValue(). They differ only in the constant returned by getBlock().
     */
    public static final class FwdRfPowerAdcRegister extends BlockBase {

        public enum FwdRfPowerAdcFields implements RangeTable.RangeProvider {
            F0_adc_val(new Range(0, 31));

            private final Range range;

            private FwdRfPowerAdcFields(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return this.range;
            }
        }

        private final BitFieldMapper<FwdRfPowerAdcFields> register;

        private final static BitFieldMapper<FwdRfPowerAdcFields> layout;
        static {
            layout = RangeTable.<FwdRfPowerAdcFields>buildTable(FwdRfPowerAdcFields.values());
        }

        private static BitFieldMapper<FwdRfPowerAdcFields> createRegister() {
            return layout.copy();
        }

        @Override
        public RegisterBlock getBlock() {
            return Ox0B50RftcBlock_MAC_RFTC_FWDRFPWRRAWADC;
        }

        FwdRfPowerAdcRegister(int value) {
            this.register = createRegister();
            this.register.setValue(value);
        }

        public int getAdcValue() {
            return this.register.getInt(FwdRfPowerAdcFields.F0_adc_val);
        }

        @Override
        public int getValue() {
            return this.register.asInt();
        }

    }

    public static final class RevRfPowerAdcRegister extends BlockBase {

        public enum RevRfPowerAdcFields implements RangeTable.RangeProvider {
            F0_adc_val(new Range(0, 31));

            private final Range range;

            private RevRfPowerAdcFields(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return this.range;
            }
        }

        private final BitFieldMapper<RevRfPowerAdcFields> register;

        private final static BitFieldMapper<RevRfPowerAdcFields> layout;
        static {
            layout = RangeTable.<RevRfPowerAdcFields>buildTable(RevRfPowerAdcFields.values());
        }

        private static BitFieldMapper<RevRfPowerAdcFields> createRegister() {
            return layout.copy();
        }

        @Override
        public RegisterBlock getBlock() {
            return Ox0B51RftcBlock_MAC_RFTC_REVRFPWRRAWADC;
        }

        RevRfPowerAdcRegister(int value) {
            this.register = createRegister();
            this.register.setValue(value);
        }

        public int getAdcValue() {
            return this.register.getInt(RevRfPowerAdcFields.F0_adc_val);
        }

        @Override
        public int getValue() {
            return this.register.asInt();
        }

    }

    public static final class AntSenseAdcRegister extends BlockBase {

        public enum AntSenseAdcFields implements RangeTable.RangeProvider {
            F0_adc_val(new Range(0, 31));

            private final Range range;

            private AntSenseAdcFields(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return this.range;
            }
        }

        private final BitFieldMapper<AntSenseAdcFields> register;

        private final static BitFieldMapper<AntSenseAdcFields> layout;
        static {
            layout = RangeTable.<AntSenseAdcFields>buildTable(AntSenseAdcFields.values());
        }

        private static BitFieldMapper<AntSenseAdcFields> createRegister() {
            return layout.copy();
        }

        @Override
        public RegisterBlock getBlock() {
            return Ox0B52RftcBlock_MAC_RFTC_ANTSENSERAWADC;
        }

        AntSenseAdcRegister(int value) {
            this.register = createRegister();
            this.register.setValue(value);
        }

        public int getAdcValue() {
            return this.register.getInt(AntSenseAdcFields.F0_adc_val);
        }

        @Override
        public int getValue() {
            return this.register.asInt();
        }

    }

    public static final class AmbTempAdcRegister extends BlockBase {

        public enum AmbTempAdcFields implements RangeTable.RangeProvider {
            F0_adc_val(new Range(0, 31));

            private final Range range;

            private AmbTempAdcFields(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return this.range;
            }
        }

        private final BitFieldMapper<AmbTempAdcFields> register;

        private final static BitFieldMapper<AmbTempAdcFields> layout;
        static {
            layout = RangeTable.<AmbTempAdcFields>buildTable(AmbTempAdcFields.values());
        }

        private static BitFieldMapper<AmbTempAdcFields> createRegister() {
            return layout.copy();
        }

        @Override
        public RegisterBlock getBlock() {
            return Ox0B53RftcBlock_MAC_RFTC_AMBTEMPRAWADC;
        }

        AmbTempAdcRegister(int value) {
            this.register = createRegister();
            this.register.setValue(value);
        }

        public int getAdcValue() {
            return this.register.getInt(AmbTempAdcFields.F0_adc_val);
        }

        @Override
        public int getValue() {
            return this.register.asInt();
        }

    }

    public static final class PaTempAdcRegister extends BlockBase {

        public enum PaTempAdcFields implements RangeTable.RangeProvider {
            F0_adc_val(new Range(0, 31));

            private final Range range;

            private PaTempAdcFields(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return this.range;
            }
        }

        private final BitFieldMapper<PaTempAdcFields> register;

        private final static BitFieldMapper<PaTempAdcFields> layout;
        static {
            layout = RangeTable.<PaTempAdcFields>buildTable(PaTempAdcFields.values());
        }

        private static BitFieldMapper<PaTempAdcFields> createRegister() {
            return layout.copy();
        }

        @Override
        public RegisterBlock getBlock() {
            return Ox0B54RftcBlock_MAC_RFTC_PATEMPRAWADC;
        }

        PaTempAdcRegister(int value) {
            this.register = createRegister();
            this.register.setValue(value);
        }

        public int getAdcValue() {
            return this.register.getInt(PaTempAdcFields.F0_adc_val);
        }

        @Override
        public int getValue() {
            return this.register.asInt();
        }

    }

    public static final class XcvrTempAdcRegister extends BlockBase {

        public enum XcvrTempAdcFields implements RangeTable.RangeProvider {
            F0_adc_val(new Range(0, 31));

            private final Range range;

            private XcvrTempAdcFields(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return this.range;
            }
        }

        private final BitFieldMapper<XcvrTempAdcFields> register;

        private final static BitFieldMapper<XcvrTempAdcFields> layout;
        static {
            layout = RangeTable.<XcvrTempAdcFields>buildTable(XcvrTempAdcFields.values());
        }

        private static BitFieldMapper<XcvrTempAdcFields> createRegister() {
            return layout.copy();
        }

        @Override
        public RegisterBlock getBlock() {
            return Ox0B55RftcBlock_MAC_RFTC_XCVRTEMPRAWADC;
        }

        XcvrTempAdcRegister(int value) {
            this.register = createRegister();
            this.register.setValue(value);
        }

        public int getAdcValue() {
            return this.register.getInt(XcvrTempAdcFields.F0_adc_val);
        }

        @Override
        public int getValue() {
            return this.register.asInt();
        }

    }

    /**
     * Despite its similar name, this class is separate from PaCurrentAdcRegister and returns a
     * different constant from getBlock(). Its single field also spans bits 0..31.
     */
    public static final class PaCurrentRegister extends BlockBase {

        public enum PaCurrentFields implements RangeTable.RangeProvider {
            F0_pa_current(new Range(0, 31));

            private final Range range;

            private PaCurrentFields(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return this.range;
            }
        }

        private final BitFieldMapper<PaCurrentFields> register;

        private final static BitFieldMapper<PaCurrentFields> layout;
        static {
            layout = RangeTable.<PaCurrentFields>buildTable(PaCurrentFields.values());
        }

        private static BitFieldMapper<PaCurrentFields> createRegister() {
            return layout.copy();
        }

        @Override
        public RegisterBlock getBlock() {
            return Ox0B56RftcBlock_MAC_RFTC_PACURRENT_Ro;
        }

        PaCurrentRegister(int value) {
            this.register = createRegister();
            this.register.setValue(value);
        }

        public int getCurrent() {
            return this.register.getInt(PaCurrentFields.F0_pa_current);
        }

        @Override
        public int getValue() {
            return this.register.asInt();
        }

    }

    public static final class PaCurrentAdcRegister extends BlockBase {

        public enum PaCurrentAdcFields implements RangeTable.RangeProvider {
            F0_adc_val(new Range(0, 31));

            private final Range range;

            private PaCurrentAdcFields(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return this.range;
            }
        }

        private final BitFieldMapper<PaCurrentAdcFields> register;

        private final static BitFieldMapper<PaCurrentAdcFields> layout;
        static {
            layout = RangeTable.<PaCurrentAdcFields>buildTable(PaCurrentAdcFields.values());
        }

        private static BitFieldMapper<PaCurrentAdcFields> createRegister() {
            return layout.copy();
        }

        @Override
        public RegisterBlock getBlock() {
            return Ox0B57RftcBlock_MAC_RFTC_PACURRENTADC;
        }

        PaCurrentAdcRegister(int value) {
            this.register = createRegister();
            this.register.setValue(value);
        }

        public int getAdcValue() {
            return this.register.getInt(PaCurrentAdcFields.F0_adc_val);
        }

        @Override
        public int getValue() {
            return this.register.asInt();
        }

    }

    public static final class ActiveProfileRegister extends BlockBase {

        public enum ActiveProfileFields implements RangeTable.RangeProvider {
            /**
             * F0_profile spans bits 0..7, giving 8 bits and values 0..255. F1_reserved_31_8 spans
             * bits 8..31, giving 24 bits. For example, 0x00000105 gives getProfile() = 5 and
             * getReservedHigh() = 1, counting bit 0 as least significant.
             */
            F0_profile(new Range(0, 7)), F1_reserved_31_8(new Range(8, 31));

            private final Range range;

            private ActiveProfileFields(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return this.range;
            }
        }

        private final BitFieldMapper<ActiveProfileFields> register;

        private final static BitFieldMapper<ActiveProfileFields> layout;
        static {
            layout = RangeTable.<ActiveProfileFields>buildTable(ActiveProfileFields.values());
        }

        private static BitFieldMapper<ActiveProfileFields> createRegister() {
            return layout.copy();
        }

        @Override
        public RegisterBlock getBlock() {
            return Ox0B5FRftcBlock_HST_RFTC_ACTIVE_PROFILE_Ro;
        }

        ActiveProfileRegister(int value) {
            this.register = createRegister();
            this.register.setValue(value);
        }

        /**
         * Builds the word field by field on a fresh copy of the layout. F0_profile must fit in 8
         * bits and F1_reserved_31_8 in 24 bits. The two ranges do not overlap, so the order of the
         * setField calls does not matter.
         */
        ActiveProfileRegister(int F0_profile, int F1_reserved_31_8) {
            this.register = createRegister();
            this.register.setField(ActiveProfileFields.F0_profile, F0_profile);
            this.register.setField(ActiveProfileFields.F1_reserved_31_8, F1_reserved_31_8);
        }

        /**
         * Returns a value in 0..255, since F0_profile spans bits 0..7.
         */
        public int getProfile() {
            return this.register.getInt(ActiveProfileFields.F0_profile);
        }

        /**
         * Returns bits 8..31 as one value of up to 24 bits.
         */
        public int getReservedHigh() {
            return this.register.getInt(ActiveProfileFields.F1_reserved_31_8);
        }

        @Override
        public int getValue() {
            return this.register.asInt();
        }

    }

    /**
     * Same 8/24 split as ActiveProfileRegister, but with its own field enum. Because
     * BitFieldMapper is typed by that enum, fields of one class cannot be passed to the other's
     * mapper.
     */
    public static final class CurrentProfileRegister extends BlockBase {

        public enum CurrentProfileFields implements RangeTable.RangeProvider {
            F0_profile(new Range(0, 7)), F1_reserved_31_8(new Range(8, 31));

            private final Range range;

            private CurrentProfileFields(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return this.range;
            }
        }

        private final BitFieldMapper<CurrentProfileFields> register;

        private final static BitFieldMapper<CurrentProfileFields> layout;
        static {
            layout = RangeTable.<CurrentProfileFields>buildTable(CurrentProfileFields.values());
        }

        private static BitFieldMapper<CurrentProfileFields> createRegister() {
            return layout.copy();
        }

        @Override
        public RegisterBlock getBlock() {
            return Ox0B60RftcBlock_HST_RFTC_CURRENT_PROFILE;
        }

        /**
         * Loads all 32 bits in one call. Both fields are then read from that word, so no setField
         * call is needed.
         */
        CurrentProfileRegister(int value) {
            this.register = createRegister();
            this.register.setValue(value);
        }

        /**
         * F0_profile must fit in 8 bits and F1_reserved_31_8 in 24 bits. The ranges do not
         * overlap, so the order of the setField calls does not matter.
         */
        CurrentProfileRegister(int F0_profile, int F1_reserved_31_8) {
            this.register = createRegister();
            this.register.setField(CurrentProfileFields.F0_profile, F0_profile);
            this.register.setField(CurrentProfileFields.F1_reserved_31_8, F1_reserved_31_8);
        }

        public int getProfile() {
            return this.register.getInt(CurrentProfileFields.F0_profile);
        }

        public int getReservedHigh() {
            return this.register.getInt(CurrentProfileFields.F1_reserved_31_8);
        }

        @Override
        public int getValue() {
            return this.register.asInt();
        }

    }

    /**
     * Same 8/24 split as the profile registers; F0_bank takes values 0..255.
     */
    public static final class ProfSelectRegister extends BlockBase {

        public enum ProfSelectFields implements RangeTable.RangeProvider {
            F0_bank(new Range(0, 7)), F1_reserved_31_8(new Range(8, 31));

            private final Range range;

            private ProfSelectFields(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return this.range;
            }
        }

        private final BitFieldMapper<ProfSelectFields> register;

        private final static BitFieldMapper<ProfSelectFields> layout;
        static {
            layout = RangeTable.<ProfSelectFields>buildTable(ProfSelectFields.values());
        }

        private static BitFieldMapper<ProfSelectFields> createRegister() {
            return layout.copy();
        }

        @Override
        public RegisterBlock getBlock() {
            return Ox0B61RftcBlock_HST_RFTC_PROF_SEL_Selector;
        }

        ProfSelectRegister(int value) {
            this.register = createRegister();
            this.register.setValue(value);
        }

        /**
         * F0_bank must fit in 8 bits and F1_reserved_31_8 in 24 bits. The order of the two
         * setField calls does not matter because the ranges do not overlap.
         */
        ProfSelectRegister(int F0_bank, int F1_reserved_31_8) {
            this.register = createRegister();
            this.register.setField(ProfSelectFields.F0_bank, F0_bank);
            this.register.setField(ProfSelectFields.F1_reserved_31_8, F1_reserved_31_8);
        }

        /**
         * Returns a value in 0..255, since F0_bank spans bits 0..7.
         */
        public int getBank() {
            return this.register.getInt(ProfSelectFields.F0_bank);
        }

        public int getReservedHigh() {
            return this.register.getInt(ProfSelectFields.F1_reserved_31_8);
        }

        @Override
        public int getValue() {
            return this.register.asInt();
        }

    }

    public static final class ProfCfgRegister extends BlockBase {

        public enum ProfCfgFields implements RangeTable.RangeProvider {
            /**
             * Bit ranges are inclusive at both ends. Range(0, 0) is a one-bit field, and Range(3,
             * 31) covers the remaining 29 bits. Together the four fields tile all 32 bits without
             * overlap.
             */
            F0_status(new Range(0, 0)), F1_drm(new Range(1, 1)), F2_modified(new Range(2, 2)), F3_reserved_31_3(
                    new Range(3, 31));

            private final Range range;

            private ProfCfgFields(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return this.range;
            }
        }

        private final BitFieldMapper<ProfCfgFields> register;

        private final static BitFieldMapper<ProfCfgFields> layout;
        static {
            layout = RangeTable.<ProfCfgFields>buildTable(ProfCfgFields.values());
        }

        private static BitFieldMapper<ProfCfgFields> createRegister() {
            return layout.copy();
        }

        @Override
        public RegisterBlock getBlock() {
            return Ox0B62RftcBlock_MAC_RFTC_PROF_CFG_Banked;
        }

        /**
         * Loads all 32 bits at once. The four getters then read slices of the same word, and
         * getValue() returns it whole.
         */
        ProfCfgRegister(int value) {
            this.register = createRegister();
            this.register.setValue(value);
        }

        /**
         * F0_status, F1_drm and F2_modified are one bit each, so their arguments should be 0 or 1.
         * F3_reserved_31_3 takes up to 29 bits. The ranges do not overlap, so the order of the
         * setField calls does not change the result.
         */
        ProfCfgRegister(int F0_status, int F1_drm, int F2_modified, int F3_reserved_31_3) {
            this.register = createRegister();
            this.register.setField(ProfCfgFields.F0_status, F0_status);
            this.register.setField(ProfCfgFields.F1_drm, F1_drm);
            this.register.setField(ProfCfgFields.F2_modified, F2_modified);
            this.register.setField(ProfCfgFields.F3_reserved_31_3, F3_reserved_31_3);
        }

        /**
         * Returns 0 or 1, since F0_status spans only bit 0.
         */
        public int getStatus() {
            return this.register.getInt(ProfCfgFields.F0_status);
        }

        /**
         * Returns 0 or 1, since F1_drm spans only bit 1.
         */
        public int getDrm() {
            return this.register.getInt(ProfCfgFields.F1_drm);
        }

        /**
         * Counting bit 0 as least significant, a word of 0x00000005 gives getStatus() = 1,
         * getDrm() = 0 and getModified() = 1.
         */
        public int getModified() {
            return this.register.getInt(ProfCfgFields.F2_modified);
        }

        /**
         * Returns bits 3..31 as one value of up to 29 bits.
         */
        public int getReservedHigh() {
            return this.register.getInt(ProfCfgFields.F3_reserved_31_3);
        }

        @Override
        public int getValue() {
            return this.register.asInt();
        }

    }

    /**
     * Like ProfIdLowRegister and ProfIdVerRegister, this class holds one full 32-bit field.
     * Nothing in these classes combines the three words.
     */
    public static final class ProfIdHighRegister extends BlockBase {

        public enum ProfIdHighFields implements RangeTable.RangeProvider {
            F0_id_high(new Range(0, 31));

            private final Range range;

            private ProfIdHighFields(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return this.range;
            }
        }

        private final BitFieldMapper<ProfIdHighFields> register;

        private final static BitFieldMapper<ProfIdHighFields> layout;
        static {
            layout = RangeTable.<ProfIdHighFields>buildTable(ProfIdHighFields.values());
        }

        private static BitFieldMapper<ProfIdHighFields> createRegister() {
            return layout.copy();
        }

        @Override
        public RegisterBlock getBlock() {
            return Ox0B63RftcBlock_MAC_RFTC_PROF_ID_HIGH_Banked;
        }

        ProfIdHighRegister(int value) {
            this.register = createRegister();
            this.register.setValue(value);
        }

        /**
         * Reads bits 0..31, the same span getValue() reports.
         */
        public int getIdHigh() {
            return this.register.getInt(ProfIdHighFields.F0_id_high);
        }

        @Override
        public int getValue() {
            return this.register.asInt();
        }

    }

    public static final class ProfIdLowRegister extends BlockBase {

        public enum ProfIdLowFields implements RangeTable.RangeProvider {
            F0_id_low(new Range(0, 31));

            private final Range range;

            private ProfIdLowFields(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return this.range;
            }
        }

        private final BitFieldMapper<ProfIdLowFields> register;

        private final static BitFieldMapper<ProfIdLowFields> layout;
        static {
            layout = RangeTable.<ProfIdLowFields>buildTable(ProfIdLowFields.values());
        }

        private static BitFieldMapper<ProfIdLowFields> createRegister() {
            return layout.copy();
        }

        @Override
        public RegisterBlock getBlock() {
            return Ox0B64RftcBlock_MAC_RFTC_PROF_ID_LOW_Banked;
        }

        ProfIdLowRegister(int value) {
            this.register = createRegister();
            this.register.setValue(value);
        }

        /**
         * Reads bits 0..31, the same span getValue() reports.
         */
        public int getIdLow() {
            return this.register.getInt(ProfIdLowFields.F0_id_low);
        }

        @Override
        public int getValue() {
            return this.register.asInt();
        }

    }

    public static final class ProfIdVerRegister extends BlockBase {

        public enum ProfIdVerFields implements RangeTable.RangeProvider {
            F0_id_ver(new Range(0, 31));

            private final Range range;

            private ProfIdVerFields(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return this.range;
            }
        }

        private final BitFieldMapper<ProfIdVerFields> register;

        private final static BitFieldMapper<ProfIdVerFields> layout;
        static {
            layout = RangeTable.<ProfIdVerFields>buildTable(ProfIdVerFields.values());
        }

        private static BitFieldMapper<ProfIdVerFields> createRegister() {
            return layout.copy();
        }

        @Override
        public RegisterBlock getBlock() {
            return Ox0B65RftcBlock_MAC_RFTC_PROF_IDVER_Banked;
        }

        ProfIdVerRegister(int value) {
            this.register = createRegister();
            this.register.setValue(value);
        }

        /**
         * Reads bits 0..31, the same span getValue() reports.
         */
        public int getIdVer() {
            return this.register.getInt(ProfIdVerFields.F0_id_ver);
        }

        @Override
        public int getValue() {
            return this.register.asInt();
        }

    }

    /**
     * A single field spans the whole word; there is no separate layout for protocol bits.
     */
    public static final class ProfProtocolRegister extends BlockBase {

        public enum ProfProtocolFields implements RangeTable.RangeProvider {
            F0_reserved_31_0(new Range(0, 31));

            private final Range range;

            private ProfProtocolFields(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return this.range;
            }
        }

        private final BitFieldMapper<ProfProtocolFields> register;

        private final static BitFieldMapper<ProfProtocolFields> layout;
        static {
            layout = RangeTable.<ProfProtocolFields>buildTable(ProfProtocolFields.values());
        }

        private static BitFieldMapper<ProfProtocolFields> createRegister() {
            return layout.copy();
        }

        @Override
        public RegisterBlock getBlock() {
            return Ox0B66RftcBlock_MAC_RFTC_PROF_PROTOCOL_Banked;
        }

        ProfProtocolRegister(int value) {
            this.register = createRegister();
            this.register.setValue(value);
        }

        /**
         * Reads F0_reserved_31_0, which spans bits 0..31, the same span getValue() reports.
         */
        public int getProtocol() {
            return this.register.getInt(ProfProtocolFields.F0_reserved_31_0);
        }

        @Override
        public int getValue() {
            return this.register.asInt();
        }

    }

    /**
     * The Rftc wrappers from here on repeat the single-field, bits 0 to 31 pattern.
     * RftcDivideRatioBlock and RftcRssiAveCfgBlock are the exceptions: they split the word and
     * also offer a per-field constructor.
     */
    public static final class RftcR2tModTypeBlock extends BlockBase {
        private final static BitFieldMapper<RftcR2tModTypeField> layout = buildTable(RftcR2tModTypeField.values());
        private final BitFieldMapper<RftcR2tModTypeField> bits = createLayout();

        public int getR2tModType() {
            return bits.getInt(RftcR2tModTypeField.F0_r2t_mod_type);
        }

        RftcR2tModTypeBlock(int _value) {
            bits.setValue(_value);
        }

        @Override
        public int getValue() {
            return bits.asInt();
        }

        private static BitFieldMapper<RftcR2tModTypeField> createLayout() {
            return layout.copy();
        }

        public enum RftcR2tModTypeField implements RangeProvider {
            F0_r2t_mod_type(new Range(0, 31))
            ;

            private final Range range;


            RftcR2tModTypeField(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return range;
            }
        }

        @Override
        public RegisterBlock getBlock() {
            return RegisterBlock.Ox0B67RftcBlock_MAC_RFTC_PROF_R2TMODTYPE_Banked;
        }
    }

    public static final class RftcTariBlock extends BlockBase {
        private final static BitFieldMapper<RftcTariField> layout = buildTable(RftcTariField.values());
        private final BitFieldMapper<RftcTariField> bits = createLayout();

        public int getTari() {
            return bits.getInt(RftcTariField.F0_tari);
        }

        RftcTariBlock(int _value) {
            bits.setValue(_value);
        }

        @Override
        public int getValue() {
            return bits.asInt();
        }

        private static BitFieldMapper<RftcTariField> createLayout() {
            return layout.copy();
        }

        public enum RftcTariField implements RangeProvider {
            F0_tari(new Range(0, 31))
            ;

            private final Range range;


            RftcTariField(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return range;
            }
        }

        @Override
        public RegisterBlock getBlock() {
            return RegisterBlock.Ox0B68RftcBlock_MAC_RFTC_PROF_TARI_Banked;
        }
    }

    public static final class RftcXBlock extends BlockBase {
        private final static BitFieldMapper<RftcXField> layout = buildTable(RftcXField.values());
        private final BitFieldMapper<RftcXField> bits = createLayout();

        public int getX() {
            return bits.getInt(RftcXField.F0_x);
        }

        RftcXBlock(int _value) {
            bits.setValue(_value);
        }

        @Override
        public int getValue() {
            return bits.asInt();
        }

        private static BitFieldMapper<RftcXField> createLayout() {
            return layout.copy();
        }

        public enum RftcXField implements RangeProvider {
            F0_x(new Range(0, 31))
            ;

            private final Range range;


            RftcXField(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return range;
            }
        }

        @Override
        public RegisterBlock getBlock() {
            return RegisterBlock.Ox0B69RftcBlock_MAC_RFTC_PROF_X_Banked;
        }
    }

    public static final class RftcPwBlock extends BlockBase {
        private final static BitFieldMapper<RftcPwField> layout = buildTable(RftcPwField.values());
        private final BitFieldMapper<RftcPwField> bits = createLayout();

        public int getPw() {
            return bits.getInt(RftcPwField.F0_pw);
        }

        RftcPwBlock(int _value) {
            bits.setValue(_value);
        }

        @Override
        public int getValue() {
            return bits.asInt();
        }

        private static BitFieldMapper<RftcPwField> createLayout() {
            return layout.copy();
        }

        public enum RftcPwField implements RangeProvider {
            F0_pw(new Range(0, 31))
            ;

            private final Range range;


            RftcPwField(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return range;
            }
        }

        @Override
        public RegisterBlock getBlock() {
            return RegisterBlock.Ox0B6ARftcBlock_MAC_RFTC_PROF_PW_Banked;
        }
    }

    public static final class RftcRtcalBlock extends BlockBase {
        private final static BitFieldMapper<RftcRtcalField> layout = buildTable(RftcRtcalField.values());
        private final BitFieldMapper<RftcRtcalField> bits = createLayout();

        public int getReserved() {
            return bits.getInt(RftcRtcalField.F0_reserved_31_0);
        }

        RftcRtcalBlock(int _value) {
            bits.setValue(_value);
        }

        @Override
        public int getValue() {
            return bits.asInt();
        }

        private static BitFieldMapper<RftcRtcalField> createLayout() {
            return layout.copy();
        }

        public enum RftcRtcalField implements RangeProvider {
            F0_reserved_31_0(new Range(0, 31))
            ;

            private final Range range;


            RftcRtcalField(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return range;
            }
        }

        @Override
        public RegisterBlock getBlock() {
            return RegisterBlock.Ox0B6BRftcBlock_MAC_RFTC_PROF_RTCAL_Banked;
        }
    }

    public static final class RftcTrcalBlock extends BlockBase {
        private final static BitFieldMapper<RftcTrcalField> layout = buildTable(RftcTrcalField.values());
        private final BitFieldMapper<RftcTrcalField> bits = createLayout();

        public int getTrcal() {
            return bits.getInt(RftcTrcalField.F0_trcal);
        }

        RftcTrcalBlock(int _value) {
            bits.setValue(_value);
        }

        @Override
        public int getValue() {
            return bits.asInt();
        }

        private static BitFieldMapper<RftcTrcalField> createLayout() {
            return layout.copy();
        }

        public enum RftcTrcalField implements RangeProvider {
            F0_trcal(new Range(0, 31))
            ;

            private final Range range;


            RftcTrcalField(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return range;
            }
        }

        @Override
        public RegisterBlock getBlock() {
            return RegisterBlock.Ox0B6CRftcBlock_MAC_RFTC_PROF_TRCAL_Banked;
        }
    }

    public static final class RftcDivideRatioBlock extends BlockBase {
        private final static BitFieldMapper<RftcDivideRatioField> layout = buildTable(RftcDivideRatioField.values());
        private final BitFieldMapper<RftcDivideRatioField> bits = createLayout();

        public int getDr() {
            return bits.getInt(RftcDivideRatioField.F0_dr);
        }

        public int getTrext() {
            return bits.getInt(RftcDivideRatioField.F1_trext);
        }

        public int getReserved() {
            return bits.getInt(RftcDivideRatioField.F2_Reserved);
        }

        RftcDivideRatioBlock(int _value) {
            bits.setValue(_value);
        }

        /**
         * Builds the word field by field on top of the fresh layout copy, not from a whole int. dr
         * and trext are one bit wide each, so only 0 and 1 fit; reserved is 30 bits wide. The
         * result for a wider value depends on setField. With bit 0 as the lowest bit, dr = 1,
         * trext = 1, reserved = 0 gives getValue() == 3.
         */
        RftcDivideRatioBlock(int dr, int trext, int reserved) {
            bits.setField(RftcDivideRatioField.F0_dr, dr);
            bits.setField(RftcDivideRatioField.F1_trext, trext);
            bits.setField(RftcDivideRatioField.F2_Reserved, reserved);
        }

        @Override
        public int getValue() {
            return bits.asInt();
        }

        private static BitFieldMapper<RftcDivideRatioField> createLayout() {
            return layout.copy();
        }

        /**
         * The three ranges cover bits 0 to 31 with no gap or overlap, so each bit of the word
         * belongs to exactly one field. Changing one range means moving its neighbours to keep
         * that true.
         */
        public enum RftcDivideRatioField implements RangeProvider {
            F0_dr(new Range(0, 0)),
            F1_trext(new Range(1, 1)),
            F2_Reserved(new Range(2, 31))
            ;

            private final Range range;


            RftcDivideRatioField(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return range;
            }
        }

        @Override
        public RegisterBlock getBlock() {
            return RegisterBlock.Ox0B6DRftcBlock_MAC_RFTC_PROF_DIVIDERATIO_Banked;
        }
    }

    public static final class RftcMillerNumBlock extends BlockBase {
        private final static BitFieldMapper<RftcMillerNumField> layout = buildTable(RftcMillerNumField.values());
        private final BitFieldMapper<RftcMillerNumField> bits = createLayout();

        public int getMillerNum() {
            return bits.getInt(RftcMillerNumField.F0_miller_num);
        }

        RftcMillerNumBlock(int _value) {
            bits.setValue(_value);
        }

        @Override
        public int getValue() {
            return bits.asInt();
        }

        private static BitFieldMapper<RftcMillerNumField> createLayout() {
            return layout.copy();
        }

        public enum RftcMillerNumField implements RangeProvider {
            F0_miller_num(new Range(0, 31))
            ;

            private final Range range;


            RftcMillerNumField(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return range;
            }
        }

        @Override
        public RegisterBlock getBlock() {
            return RegisterBlock.Ox0B6ERftcBlock_MAC_RFTC_PROF_MILLERNUM_Banked;
        }
    }

    public static final class RftcT2rLinkFreqBlock extends BlockBase {
        private final static BitFieldMapper<RftcT2rLinkFreqField> layout = buildTable(RftcT2rLinkFreqField.values());
        private final BitFieldMapper<RftcT2rLinkFreqField> bits = createLayout();

        public int getLinkFreq() {
            return bits.getInt(RftcT2rLinkFreqField.F0_link_freq);
        }

        RftcT2rLinkFreqBlock(int _value) {
            bits.setValue(_value);
        }

        @Override
        public int getValue() {
            return bits.asInt();
        }

        private static BitFieldMapper<RftcT2rLinkFreqField> createLayout() {
            return layout.copy();
        }

        public enum RftcT2rLinkFreqField implements RangeProvider {
            F0_link_freq(new Range(0, 31))
            ;

            private final Range range;


            RftcT2rLinkFreqField(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return range;
            }
        }

        @Override
        public RegisterBlock getBlock() {
            return RegisterBlock.Ox0B6FRftcBlock_MAC_RFTC_PROF_T2RLINKFREQ_Banked;
        }
    }

    public static final class RftcVart2DelayBlock extends BlockBase {
        private final static BitFieldMapper<RftcVart2DelayField> layout = buildTable(RftcVart2DelayField.values());
        private final BitFieldMapper<RftcVart2DelayField> bits = createLayout();

        /**
         * Reads the register's only field, bits 0 to 31. The field constant keeps the
         * reserved_31_0 name used by other registers here.
         */
        public int getVart2Delay() {
            return bits.getInt(RftcVart2DelayField.F0_reserved_31_0);
        }

        RftcVart2DelayBlock(int _value) {
            bits.setValue(_value);
        }

        @Override
        public int getValue() {
            return bits.asInt();
        }

        private static BitFieldMapper<RftcVart2DelayField> createLayout() {
            return layout.copy();
        }

        public enum RftcVart2DelayField implements RangeProvider {
            F0_reserved_31_0(new Range(0, 31))
            ;

            private final Range range;


            RftcVart2DelayField(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return range;
            }
        }

        @Override
        public RegisterBlock getBlock() {
            return RegisterBlock.Ox0B70RftcBlock_MAC_RFTC_PROF_VART2DELAY_Banked;
        }
    }

    public static final class RftcRxDelayBlock extends BlockBase {
        private final static BitFieldMapper<RftcRxDelayField> layout = buildTable(RftcRxDelayField.values());
        private final BitFieldMapper<RftcRxDelayField> bits = createLayout();

        public int getRxDelay() {
            return bits.getInt(RftcRxDelayField.F0_delay);
        }

        RftcRxDelayBlock(int _value) {
            bits.setValue(_value);
        }

        @Override
        public int getValue() {
            return bits.asInt();
        }

        private static BitFieldMapper<RftcRxDelayField> createLayout() {
            return layout.copy();
        }

        public enum RftcRxDelayField implements RangeProvider {
            F0_delay(new Range(0, 31))
            ;

            private final Range range;


            RftcRxDelayField(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return range;
            }
        }

        @Override
        public RegisterBlock getBlock() {
            return RegisterBlock.Ox0B71RftcBlock_MAC_RFTC_PROF_RXDELAY_Banked;
        }
    }

    public static final class RftcMinTotT2DelayBlock extends BlockBase {
        private final static BitFieldMapper<RftcMinTotT2DelayField> layout = buildTable(RftcMinTotT2DelayField.values());
        private final BitFieldMapper<RftcMinTotT2DelayField> bits = createLayout();

        public int getMinTotT2Delay() {
            return bits.getInt(RftcMinTotT2DelayField.F0_delay);
        }

        RftcMinTotT2DelayBlock(int _value) {
            bits.setValue(_value);
        }

        @Override
        public int getValue() {
            return bits.asInt();
        }

        private static BitFieldMapper<RftcMinTotT2DelayField> createLayout() {
            return layout.copy();
        }

        public enum RftcMinTotT2DelayField implements RangeProvider {
            F0_delay(new Range(0, 31))
            ;

            private final Range range;


            RftcMinTotT2DelayField(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return range;
            }
        }

        @Override
        public RegisterBlock getBlock() {
            return RegisterBlock.Ox0B72RftcBlock_MAC_RFTC_PROF_MINTOTT2DELAY_Banked;
        }
    }

    public static final class RftcTxPropDelayBlock extends BlockBase {
        private final static BitFieldMapper<RftcTxPropDelayField> layout = buildTable(RftcTxPropDelayField.values());
        private final BitFieldMapper<RftcTxPropDelayField> bits = createLayout();

        public int getTxPropDelay() {
            return bits.getInt(RftcTxPropDelayField.F0_delay);
        }

        RftcTxPropDelayBlock(int _value) {
            bits.setValue(_value);
        }

        @Override
        public int getValue() {
            return bits.asInt();
        }

        private static BitFieldMapper<RftcTxPropDelayField> createLayout() {
            return layout.copy();
        }

        public enum RftcTxPropDelayField implements RangeProvider {
            F0_delay(new Range(0, 31))
            ;

            private final Range range;


            RftcTxPropDelayField(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return range;
            }
        }

        @Override
        public RegisterBlock getBlock() {
            return RegisterBlock.Ox0B73RftcBlock_MAC_RFTC_PROF_TXPROPDELAY_Banked;
        }
    }

    public static final class RftcRssiAveCfgBlock extends BlockBase {
        private final static BitFieldMapper<RftcRssiAveCfgField> layout = buildTable(RftcRssiAveCfgField.values());
        private final BitFieldMapper<RftcRssiAveCfgField> bits = createLayout();

        public int getAveNormalWb() {
            return bits.getInt(RftcRssiAveCfgField.F0_ave_normal_wb);
        }

        public int getAveNormalNb() {
            return bits.getInt(RftcRssiAveCfgField.F1_ave_normal_nb);
        }

        public int getEnableRtRssi() {
            return bits.getInt(RftcRssiAveCfgField.F2_enable_rt_rssi);
        }

        public int getAveRtWb() {
            return bits.getInt(RftcRssiAveCfgField.F3_ave_rt_wb);
        }

        public int getAveRtNb() {
            return bits.getInt(RftcRssiAveCfgField.F4_ave_rt_nb);
        }

        public int getAveShiftOnTo() {
            return bits.getInt(RftcRssiAveCfgField.F5_ave_shift_on_to);
        }

        public int getReserved31To16() {
            return bits.getInt(RftcRssiAveCfgField.F6_reserved_31_16);
        }

        RftcRssiAveCfgBlock(int _value) {
            bits.setValue(_value);
        }

        /**
         * Arguments follow the field order, lowest bits first. Widths are 3, 3, 1, 3, 3, 3 and 16
         * bits. So enableRtRssi takes 0 or 1, reserved31To16 takes 0 to 65535, and the other five
         * take 0 to 7. The ranges do not overlap, so the order of the setField calls does not
         * change the result, provided setField touches only its own range. With bit 0 lowest,
         * aveNormalWb = 2 and aveNormalNb = 3 with all else 0 give 2 + (3 << 3) = 26 (0x1A).
         */
        RftcRssiAveCfgBlock(int aveNormalWb, int aveNormalNb, int enableRtRssi, int aveRtWb, int aveRtNb, int aveShiftOnTo, int reserved31To16) {
            bits.setField(RftcRssiAveCfgField.F0_ave_normal_wb, aveNormalWb);
            bits.setField(RftcRssiAveCfgField.F1_ave_normal_nb, aveNormalNb);
            bits.setField(RftcRssiAveCfgField.F2_enable_rt_rssi, enableRtRssi);
            bits.setField(RftcRssiAveCfgField.F3_ave_rt_wb, aveRtWb);
            bits.setField(RftcRssiAveCfgField.F4_ave_rt_nb, aveRtNb);
            bits.setField(RftcRssiAveCfgField.F5_ave_shift_on_to, aveShiftOnTo);
            bits.setField(RftcRssiAveCfgField.F6_reserved_31_16, reserved31To16);
        }

        @Override
        public int getValue() {
            return bits.asInt();
        }

        private static BitFieldMapper<RftcRssiAveCfgField> createLayout() {
            return layout.copy();
        }

        /**
         * Seven ranges meet end to end from bit 0 to bit 31. A gap would leave bits no getter
         * reads, and an overlap would let one setField in the constructor overwrite another field.
         */
        public enum RftcRssiAveCfgField implements RangeProvider {
            F0_ave_normal_wb(new Range(0, 2)),
            F1_ave_normal_nb(new Range(3, 5)),
            F2_enable_rt_rssi(new Range(6, 6)),
            F3_ave_rt_wb(new Range(7, 9)),
            F4_ave_rt_nb(new Range(10, 12)),
            F5_ave_shift_on_to(new Range(13, 15)),
            F6_reserved_31_16(new Range(16, 31))
            ;

            private final Range range;


            RftcRssiAveCfgField(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return range;
            }
        }

        @Override
        public RegisterBlock getBlock() {
            return RegisterBlock.Ox0B74RftcBlock_MAC_RFTC_PROF_RSSIAVECFG_Banked;
        }
    }

    public static final class RftcPreamCmdBlock extends BlockBase {
        private final static BitFieldMapper<RftcPreamCmdField> layout = buildTable(RftcPreamCmdField.values());
        private final BitFieldMapper<RftcPreamCmdField> bits = createLayout();

        public int getCommand() {
            return bits.getInt(RftcPreamCmdField.F0_command);
        }

        RftcPreamCmdBlock(int _value) {
            bits.setValue(_value);
        }

        @Override
        public int getValue() {
            return bits.asInt();
        }

        private static BitFieldMapper<RftcPreamCmdField> createLayout() {
            return layout.copy();
        }

        public enum RftcPreamCmdField implements RangeProvider {
            F0_command(new Range(0, 31))
            ;

            private final Range range;


            RftcPreamCmdField(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return range;
            }
        }

        @Override
        public RegisterBlock getBlock() {
            return RegisterBlock.Ox0B75RftcBlock_MAC_RFTC_PROF_PREAMCMD_Banked;
        }
    }

    public static final class RftcFsyncCmdBlock extends BlockBase {
        private final static BitFieldMapper<RftcFsyncCmdField> layout = buildTable(RftcFsyncCmdField.values());
        private final BitFieldMapper<RftcFsyncCmdField> bits = createLayout();

        public int getCommand() {
            return bits.getInt(RftcFsyncCmdField.F0_command);
        }

        RftcFsyncCmdBlock(int _value) {
            bits.setValue(_value);
        }

        @Override
        public int getValue() {
            return bits.asInt();
        }

        private static BitFieldMapper<RftcFsyncCmdField> createLayout() {
            return layout.copy();
        }

        public enum RftcFsyncCmdField implements RangeProvider {
            F0_command(new Range(0, 31))
            ;

            private final Range range;


            RftcFsyncCmdField(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return range;
            }
        }

        @Override
        public RegisterBlock getBlock() {
            return RegisterBlock.Ox0B76RftcBlock_MAC_RFTC_PROF_FSYNCCMD_Banked;
        }
    }

    public static final class RftcT2WaitCmdBlock extends BlockBase {
        private final static BitFieldMapper<RftcT2WaitCmdField> layout = buildTable(RftcT2WaitCmdField.values());
        private final BitFieldMapper<RftcT2WaitCmdField> bits = createLayout();

        public int getCommand() {
            return bits.getInt(RftcT2WaitCmdField.F0_command);
        }

        RftcT2WaitCmdBlock(int _value) {
            bits.setValue(_value);
        }

        @Override
        public int getValue() {
            return bits.asInt();
        }

        private static BitFieldMapper<RftcT2WaitCmdField> createLayout() {
            return layout.copy();
        }

        public enum RftcT2WaitCmdField implements RangeProvider {
            F0_command(new Range(0, 31))
            ;

            private final Range range;


            RftcT2WaitCmdField(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return range;
            }
        }

        @Override
        public RegisterBlock getBlock() {
            return RegisterBlock.Ox0B77RftcBlock_MAC_RFTC_PROF_T2WAITCMD_Banked;
        }
    }

    public static final class RfRevPwrA2Register extends BlockBase {

        /**
         * The single field a2 covers bits 0..31, so getA2() and getValue() read the same word.
         */
        public static enum RfRevPwrA2Field implements RangeProvider {

            F0_a2(new Range(0, 31));
            private final Range range;

            private RfRevPwrA2Field(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return this.range;
            }
        }

        private final static BitFieldMapper<RfRevPwrA2Field> layout = RangeTable
                .buildTable(RfRevPwrA2Field.values());

        private static BitFieldMapper<RfRevPwrA2Field> createLayout() {
            return RfRevPwrA2Register.layout.copy();
        }

        private final BitFieldMapper<RfRevPwrA2Field> register = RfRevPwrA2Register
                .createLayout();

        RfRevPwrA2Register(int value) {
            this.register.setValue(value);
        }

        public int getA2() {
            return this.register.getInt(RfRevPwrA2Field.F0_a2);
        }

        @Override
        public int getValue() {
            return this.register.asInt();
        }

        @Override
        public RegisterBlock getBlock() {
            return Ox0B80RftcBlock_HST_RFTC_CAL_RFREVPWR_A2;
        }
    }

    public static final class RfRevPwrA1Register extends BlockBase {

        public static enum RfRevPwrA1Field implements RangeProvider {

            F0_a1(new Range(0, 31));
            private final Range range;

            private RfRevPwrA1Field(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return this.range;
            }
        }

        private final static BitFieldMapper<RfRevPwrA1Field> layout = RangeTable
                .buildTable(RfRevPwrA1Field.values());

        private static BitFieldMapper<RfRevPwrA1Field> createLayout() {
            return RfRevPwrA1Register.layout.copy();
        }

        private final BitFieldMapper<RfRevPwrA1Field> register = RfRevPwrA1Register
                .createLayout();

        RfRevPwrA1Register(int value) {
            this.register.setValue(value);
        }

        public int getA1() {
            return this.register.getInt(RfRevPwrA1Field.F0_a1);
        }

        @Override
        public int getValue() {
            return this.register.asInt();
        }

        @Override
        public RegisterBlock getBlock() {
            return Ox0B81RftcBlock_HST_RFTC_CAL_RFREVPWR_A1;
        }
    }

    public static final class RfRevPwrA0Register extends BlockBase {

        /**
         * The single field a0 covers bits 0..31, so getA0() and getValue() read the same word.
         */
        public static enum RfRevPwrA0Field implements RangeProvider {

            F0_a0(new Range(0, 31));
            private final Range range;

            private RfRevPwrA0Field(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return this.range;
            }
        }

        private final static BitFieldMapper<RfRevPwrA0Field> layout = RangeTable
                .buildTable(RfRevPwrA0Field.values());

        private static BitFieldMapper<RfRevPwrA0Field> createLayout() {
            return RfRevPwrA0Register.layout.copy();
        }

        private final BitFieldMapper<RfRevPwrA0Field> register = RfRevPwrA0Register
                .createLayout();

        RfRevPwrA0Register(int value) {
            this.register.setValue(value);
        }

        public int getA0() {
            return this.register.getInt(RfRevPwrA0Field.F0_a0);
        }

        @Override
        public int getValue() {
            return this.register.asInt();
        }

        @Override
        public RegisterBlock getBlock() {
            return Ox0B82RftcBlock_HST_RFTC_CAL_RFREVPWR_A0;
        }
    }

    public static final class AmbientTempA2Register extends BlockBase {

        /**
         * The single field covers the whole word; the A2, A1 and A0 classes below differ only in
         * field name and in the constant getBlock returns.
         */
        public static enum AmbientTempA2Field implements RangeProvider {

            F0_a2(new Range(0, 31));
            private final Range range;

            private AmbientTempA2Field(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return this.range;
            }
        }

        private final static BitFieldMapper<AmbientTempA2Field> layout = RangeTable
                .buildTable(AmbientTempA2Field.values());

        private static BitFieldMapper<AmbientTempA2Field> createLayout() {
            return AmbientTempA2Register.layout.copy();
        }

        private final BitFieldMapper<AmbientTempA2Field> register = AmbientTempA2Register
                .createLayout();

        AmbientTempA2Register(int value) {
            this.register.setValue(value);
        }

        public int getA2() {
            return this.register.getInt(AmbientTempA2Field.F0_a2);
        }

        @Override
        public int getValue() {
            return this.register.asInt();
        }

        @Override
        public RegisterBlock getBlock() {
            return Ox0B83RftcBlock_HST_RFTC_CAL_AMBIENT_TEMP_A2;
        }
    }

    public static final class AmbientTempA1Register extends BlockBase {

        public static enum AmbientTempA1Field implements RangeProvider {

            F0_a1(new Range(0, 31));
            private final Range range;

            private AmbientTempA1Field(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return this.range;
            }
        }

        private final static BitFieldMapper<AmbientTempA1Field> layout = RangeTable
                .buildTable(AmbientTempA1Field.values());

        private static BitFieldMapper<AmbientTempA1Field> createLayout() {
            return AmbientTempA1Register.layout.copy();
        }

        private final BitFieldMapper<AmbientTempA1Field> register = AmbientTempA1Register
                .createLayout();

        AmbientTempA1Register(int value) {
            this.register.setValue(value);
        }

        public int getA1() {
            return this.register.getInt(AmbientTempA1Field.F0_a1);
        }

        @Override
        public int getValue() {
            return this.register.asInt();
        }

        @Override
        public RegisterBlock getBlock() {
            return Ox0B84RftcBlock_HST_RFTC_CAL_AMBIENT_TEMP_A1;
        }
    }

    public static final class AmbientTempA0Register extends BlockBase {

        public static enum AmbientTempA0Field implements RangeProvider {

            F0_a0(new Range(0, 31));
            private final Range range;

            private AmbientTempA0Field(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return this.range;
            }
        }

        private final static BitFieldMapper<AmbientTempA0Field> layout = RangeTable
                .buildTable(AmbientTempA0Field.values());

        private static BitFieldMapper<AmbientTempA0Field> createLayout() {
            return AmbientTempA0Register.layout.copy();
        }

        private final BitFieldMapper<AmbientTempA0Field> register = AmbientTempA0Register
                .createLayout();

        AmbientTempA0Register(int value) {
            this.register.setValue(value);
        }

        public int getA0() {
            return this.register.getInt(AmbientTempA0Field.F0_a0);
        }

        @Override
        public int getValue() {
            return this.register.asInt();
        }

        @Override
        public RegisterBlock getBlock() {
            return Ox0B85RftcBlock_HST_RFTC_CAL_AMBIENT_TEMP_A0;
        }
    }

    public static final class XcvrTempA2Register extends BlockBase {

        /**
         * The single field covers bits 0..31; this class and its A1 and A0 siblings differ only in
         * field name and block constant.
         */
        public static enum XcvrTempA2Field implements RangeProvider {

            F0_a2(new Range(0, 31));
            private final Range range;

            private XcvrTempA2Field(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return this.range;
            }
        }

        private final static BitFieldMapper<XcvrTempA2Field> layout = RangeTable
                .buildTable(XcvrTempA2Field.values());

        private static BitFieldMapper<XcvrTempA2Field> createLayout() {
            return XcvrTempA2Register.layout.copy();
        }

        private final BitFieldMapper<XcvrTempA2Field> register = XcvrTempA2Register
                .createLayout();

        XcvrTempA2Register(int value) {
            this.register.setValue(value);
        }

        public int getA2() {
            return this.register.getInt(XcvrTempA2Field.F0_a2);
        }

        @Override
        public int getValue() {
            return this.register.asInt();
        }

        @Override
        public RegisterBlock getBlock() {
            return Ox0B86RftcBlock_HST_RFTC_CAL_XCVR_TEMP_A2;
        }
    }

    public static final class XcvrTempA1Register extends BlockBase {

        public static enum XcvrTempA1Field implements RangeProvider {

            F0_a1(new Range(0, 31));
            private final Range range;

            private XcvrTempA1Field(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return this.range;
            }
        }

        private final static BitFieldMapper<XcvrTempA1Field> layout = RangeTable
                .buildTable(XcvrTempA1Field.values());

        private static BitFieldMapper<XcvrTempA1Field> createLayout() {
            return XcvrTempA1Register.layout.copy();
        }

        private final BitFieldMapper<XcvrTempA1Field> register = XcvrTempA1Register
                .createLayout();

        XcvrTempA1Register(int value) {
            this.register.setValue(value);
        }

        public int getA1() {
            return this.register.getInt(XcvrTempA1Field.F0_a1);
        }

        @Override
        public int getValue() {
            return this.register.asInt();
        }

        @Override
        public RegisterBlock getBlock() {
            return Ox0B87RftcBlock_HST_RFTC_CAL_XCVR_TEMP_A1;
        }
    }

    public static final class XcvrTempA0Register extends BlockBase {

        public static enum XcvrTempA0Field implements RangeProvider {

            F0_a0(new Range(0, 31));
            private final Range range;

            private XcvrTempA0Field(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return this.range;
            }
        }

        private final static BitFieldMapper<XcvrTempA0Field> layout = RangeTable
                .buildTable(XcvrTempA0Field.values());

        private static BitFieldMapper<XcvrTempA0Field> createLayout() {
            return XcvrTempA0Register.layout.copy();
        }

        private final BitFieldMapper<XcvrTempA0Field> register = XcvrTempA0Register
                .createLayout();

        XcvrTempA0Register(int value) {
            this.register.setValue(value);
        }

        public int getA0() {
            return this.register.getInt(XcvrTempA0Field.F0_a0);
        }

        @Override
        public int getValue() {
            return this.register.asInt();
        }

        @Override
        public RegisterBlock getBlock() {
            return Ox0B88RftcBlock_HST_RFTC_CAL_XCVR_TEMP_A0;
        }
    }

    public static final class AntSenseA2Register extends BlockBase {

        /**
         * The single field covers bits 0..31; this class and its A1 and A0 siblings differ only in
         * field name and block constant.
         */
        public static enum AntSenseA2Field implements RangeProvider {

            F0_a2(new Range(0, 31));
            private final Range range;

            private AntSenseA2Field(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return this.range;
            }
        }

        private final static BitFieldMapper<AntSenseA2Field> layout = RangeTable
                .buildTable(AntSenseA2Field.values());

        private static BitFieldMapper<AntSenseA2Field> createLayout() {
            return AntSenseA2Register.layout.copy();
        }

        private final BitFieldMapper<AntSenseA2Field> register = AntSenseA2Register
                .createLayout();

        AntSenseA2Register(int value) {
            this.register.setValue(value);
        }

        public int getA2() {
            return this.register.getInt(AntSenseA2Field.F0_a2);
        }

        @Override
        public int getValue() {
            return this.register.asInt();
        }

        @Override
        public RegisterBlock getBlock() {
            return Ox0B89RftcBlock_HST_RFTC_CAL_ANT_SENSE_A2;
        }
    }

    public static final class AntSenseA1Register extends BlockBase {

        public static enum AntSenseA1Field implements RangeProvider {

            F0_a1(new Range(0, 31));
            private final Range range;

            private AntSenseA1Field(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return this.range;
            }
        }

        private final static BitFieldMapper<AntSenseA1Field> layout = RangeTable
                .buildTable(AntSenseA1Field.values());

        private static BitFieldMapper<AntSenseA1Field> createLayout() {
            return AntSenseA1Register.layout.copy();
        }

        private final BitFieldMapper<AntSenseA1Field> register = AntSenseA1Register
                .createLayout();

        AntSenseA1Register(int value) {
            this.register.setValue(value);
        }

        public int getA1() {
            return this.register.getInt(AntSenseA1Field.F0_a1);
        }

        @Override
        public int getValue() {
            return this.register.asInt();
        }

        @Override
        public RegisterBlock getBlock() {
            return Ox0B8ARftcBlock_HST_RFTC_CAL_ANT_SENSE_A1;
        }
    }

    public static final class AntSenseA0Register extends BlockBase {

        public static enum AntSenseA0Field implements RangeProvider {

            F0_a0(new Range(0, 31));
            private final Range range;

            private AntSenseA0Field(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return this.range;
            }
        }

        private final static BitFieldMapper<AntSenseA0Field> layout = RangeTable
                .buildTable(AntSenseA0Field.values());

        private static BitFieldMapper<AntSenseA0Field> createLayout() {
            return AntSenseA0Register.layout.copy();
        }

        private final BitFieldMapper<AntSenseA0Field> register = AntSenseA0Register
                .createLayout();

        AntSenseA0Register(int value) {
            this.register.setValue(value);
        }

        public int getA0() {
            return this.register.getInt(AntSenseA0Field.F0_a0);
        }

        @Override
        public int getValue() {
            return this.register.asInt();
        }

        @Override
        public RegisterBlock getBlock() {
            return Ox0B8BRftcBlock_HST_RFTC_CAL_ANT_SENSE_A0;
        }
    }

    public static final class SjcExternalLoThresholdRegister extends BlockBase {

        /**
         * Range(0, 0) is the single enable bit, which shows that bounds are inclusive. By the same
         * rule, Range(8, 15) gives an eight-bit threshold.
         */
        public static enum SjcExternalLoThresholdField implements RangeProvider {

            F0_enable(new Range(0, 0)),

            F1_reserved_7_1(new Range(1, 7)),

            F2_threshold(new Range(8, 15)),

            F3_reserved_31_16(new Range(16, 31));
            private final Range range;

            private SjcExternalLoThresholdField(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return this.range;
            }
        }

        private final static BitFieldMapper<SjcExternalLoThresholdField> layout = RangeTable
                .buildTable(SjcExternalLoThresholdField.values());

        private static BitFieldMapper<SjcExternalLoThresholdField> createLayout() {
            return SjcExternalLoThresholdRegister.layout.copy();
        }

        private final BitFieldMapper<SjcExternalLoThresholdField> register = SjcExternalLoThresholdRegister
                .createLayout();

        SjcExternalLoThresholdRegister(int value) {
            this.register.setValue(value);
        }

        /**
         * This constructor writes each field with setField and never calls setValue. The four
         * ranges 0..0, 1..7, 8..15 and 16..31 cover all 32 bits (1 + 7 + 8 + 16), so every bit
         * comes from an argument and none is left over from the copied table. Each argument should
         * fit its width: enable 0..1, bits 7..1 0..127, threshold 0..255, and bits 31..16
         * 0..65535.
         */
        SjcExternalLoThresholdRegister(int F0_enable, int F1_reserved_7_1,
                int F2_threshold, int F3_reserved_31_16) {
            this.register.setField(SjcExternalLoThresholdField.F0_enable,
                    F0_enable);
            this.register.setField(
                    SjcExternalLoThresholdField.F1_reserved_7_1,
                    F1_reserved_7_1);
            this.register.setField(SjcExternalLoThresholdField.F2_threshold,
                    F2_threshold);
            this.register.setField(
                    SjcExternalLoThresholdField.F3_reserved_31_16,
                    F3_reserved_31_16);
        }

        /**
         * Reads bit 0 only.
         */
        public int getEnable() {
            return this.register.getInt(SjcExternalLoThresholdField.F0_enable);
        }

        /**
         * Reads bits 1..7, which are seven bits.
         */
        public int getReserved7To1() {
            return this.register
                    .getInt(SjcExternalLoThresholdField.F1_reserved_7_1);
        }

        /**
         * Reads the eight bits 8..15.
         */
        public int getThreshold() {
            return this.register
                    .getInt(SjcExternalLoThresholdField.F2_threshold);
        }

        /**
         * Reads the upper sixteen bits, 16..31.
         */
        public int getReserved31To16() {
            return this.register
                    .getInt(SjcExternalLoThresholdField.F3_reserved_31_16);
        }

        /**
         * Returns the whole word as the mapper holds it. After the field constructor, that is the
         * four fields packed together.
         */
        @Override
        public int getValue() {
            return this.register.asInt();
        }

        @Override
        public RegisterBlock getBlock() {
            return Ox0B8CRftcBlock_HST_RFTC_SJC_EXTERNALLOTHRSH;
        }
    }

    public static final class PaCurrentTrimRegister extends BlockBase {

        /**
         * Ranges are inclusive and run on from each other with no gap or overlap. Moving one
         * boundary means moving its neighbour too; otherwise a bit would be read by two getters or
         * by none.
         */
        public static enum PaCurrentTrimField implements RangeProvider {

            F0_enable(new Range(0, 0)),

            F1_reserved_3_1(new Range(1, 3)),

            F2_pa_dvrbias(new Range(4, 8)),

            F3_pa_bufbias(new Range(9, 13)),

            F4_pa_pabias(new Range(14, 18)),

            F5_reserved_31_19(new Range(19, 31));
            private final Range range;

            private PaCurrentTrimField(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return this.range;
            }
        }

        private final static BitFieldMapper<PaCurrentTrimField> layout = RangeTable
                .buildTable(PaCurrentTrimField.values());

        private static BitFieldMapper<PaCurrentTrimField> createLayout() {
            return PaCurrentTrimRegister.layout.copy();
        }

        private final BitFieldMapper<PaCurrentTrimField> register = PaCurrentTrimRegister
                .createLayout();

        PaCurrentTrimRegister(int value) {
            this.register.setValue(value);
        }

        /**
         * This follows the same scheme as the field constructor above. The six ranges cover all 32
         * bits (1 + 3 + 5 + 5 + 5 + 13), so the word depends only on the arguments. Each bias gets
         * five bits and fits 0..31. Enable fits 0..1, bits 3..1 fit 0..7, and bits 31..19 fit
         * 0..8191.
         */
        PaCurrentTrimRegister(int F0_enable, int F1_reserved_3_1,
                int F2_pa_dvrbias, int F3_pa_bufbias, int F4_pa_pabias,
                int F5_reserved_31_19) {
            this.register.setField(PaCurrentTrimField.F0_enable, F0_enable);
            this.register.setField(PaCurrentTrimField.F1_reserved_3_1,
                    F1_reserved_3_1);
            this.register
                    .setField(PaCurrentTrimField.F2_pa_dvrbias, F2_pa_dvrbias);
            this.register
                    .setField(PaCurrentTrimField.F3_pa_bufbias, F3_pa_bufbias);
            this.register.setField(PaCurrentTrimField.F4_pa_pabias, F4_pa_pabias);
            this.register.setField(PaCurrentTrimField.F5_reserved_31_19,
                    F5_reserved_31_19);
        }

        public int getEnable() {
            return this.register.getInt(PaCurrentTrimField.F0_enable);
        }

        /**
         * Reads bits 1..3, between enable and dvrbias.
         */
        public int getReserved3To1() {
            return this.register.getInt(PaCurrentTrimField.F1_reserved_3_1);
        }

        /**
         * The three bias fields sit in adjacent five-bit ranges: 4..8, 9..13 and 14..18.
         */
        public int getPaDvrBias() {
            return this.register.getInt(PaCurrentTrimField.F2_pa_dvrbias);
        }

        public int getPaBufBias() {
            return this.register.getInt(PaCurrentTrimField.F3_pa_bufbias);
        }

        public int getPaPaBias() {
            return this.register.getInt(PaCurrentTrimField.F4_pa_pabias);
        }

        /**
         * Reads bits 19..31, the thirteen bits above pabias.
         */
        public int getReserved31To19() {
            return this.register.getInt(PaCurrentTrimField.F5_reserved_31_19);
        }

        /**
         * Returns the whole word as the mapper holds it. After the field constructor, that is the
         * six fields packed together.
         */
        @Override
        public int getValue() {
            return this.register.asInt();
        }

        @Override
        public RegisterBlock getBlock() {
            return Ox0B8DRftcBlock_HST_RFTC_PA_CURRENT_TRIM;
        }
    }

    public static final class PaTempA2Register extends BlockBase {

        /**
         * The single field covers bits 0..31; this class and its A1 and A0 siblings differ only in
         * field name and block constant.
         */
        public static enum PaTempA2Field implements RangeProvider {

            F0_a2(new Range(0, 31));
            private final Range range;

            private PaTempA2Field(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return this.range;
            }
        }

        private final static BitFieldMapper<PaTempA2Field> layout = RangeTable
                .buildTable(PaTempA2Field.values());

        private static BitFieldMapper<PaTempA2Field> createLayout() {
            return PaTempA2Register.layout.copy();
        }

        private final BitFieldMapper<PaTempA2Field> register = PaTempA2Register
                .createLayout();

        PaTempA2Register(int value) {
            this.register.setValue(value);
        }

        public int getA2() {
            return this.register.getInt(PaTempA2Field.F0_a2);
        }

        @Override
        public int getValue() {
            return this.register.asInt();
        }

        @Override
        public RegisterBlock getBlock() {
            return Ox0B8ERftcBlock_HST_RFTC_CAL_PA_TEMP_A2;
        }
    }

    public static final class PaTempA1Register extends BlockBase {

        public static enum PaTempA1Field implements RangeProvider {

            F0_a1(new Range(0, 31));
            private final Range range;

            private PaTempA1Field(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return this.range;
            }
        }

        private final static BitFieldMapper<PaTempA1Field> layout = RangeTable
                .buildTable(PaTempA1Field.values());

        private static BitFieldMapper<PaTempA1Field> createLayout() {
            return PaTempA1Register.layout.copy();
        }

        private final BitFieldMapper<PaTempA1Field> register = PaTempA1Register
                .createLayout();

        PaTempA1Register(int value) {
            this.register.setValue(value);
        }

        public int getA1() {
            return this.register.getInt(PaTempA1Field.F0_a1);
        }

        @Override
        public int getValue() {
            return this.register.asInt();
        }

        @Override
        public RegisterBlock getBlock() {
            return Ox0B8FRftcBlock_HST_RFTC_CAL_PA_TEMP_A1;
        }
    }


    /**
     * The coefficients a2, a1 and a0 each fill a whole 32-bit word in a register of their own.
     */
    public static final class RftcPaCurrentA2Register extends BlockBase {
        private static final BitFieldMapper<RftcPaCurrentA2Field> layout = EnumRanges.RangeTable.buildTable(RftcPaCurrentA2Field.values());


        private final BitFieldMapper<RftcPaCurrentA2Field> register = createFields();

        RftcPaCurrentA2Register(int value) {
            this.register.setValue(value);
        }
        public static enum RftcPaCurrentA2Field implements EnumRanges.RangeTable.RangeProvider {
            /** PA current calibration coefficient a2. */
            F0_a2(new EnumRanges.RangeTable.RangeProvider.Range(0, 31))
            ;

            private final EnumRanges.RangeTable.RangeProvider.Range range;
            private RftcPaCurrentA2Field(EnumRanges.RangeTable.RangeProvider.Range range) {
                this.range = range;             
            }
            @Override public EnumRanges.RangeTable.RangeProvider.Range getRange() {
                return range;
            }
        }


        /**
         * Full-width field: values with bit 31 set come back negative.
         */
        public int getA2() {
            return this.register.getInt(RftcPaCurrentA2Field.F0_a2);
        }

        @Override
        public int getValue() {
            return this.register.asInt();
        }
        private static BitFieldMapper<RftcPaCurrentA2Field> createFields() {
            return layout.copy();
        }
        @Override
        public RegisterBlock getBlock() {
            return RegisterBlock.Ox0B91RftcBlock_HST_RFTC_CAL_PA_CURRENT_A2;
        }
    }


    public static final class RftcPaCurrentA1Register extends BlockBase {
        private static final BitFieldMapper<RftcPaCurrentA1Field> layout = EnumRanges.RangeTable.buildTable(RftcPaCurrentA1Field.values());


        private final BitFieldMapper<RftcPaCurrentA1Field> register = createFields();

        RftcPaCurrentA1Register(int value) {
            this.register.setValue(value);
        }
        public static enum RftcPaCurrentA1Field implements EnumRanges.RangeTable.RangeProvider {
            /** PA current calibration coefficient a1. */
            F0_a1(new EnumRanges.RangeTable.RangeProvider.Range(0, 31))
            ;

            private final EnumRanges.RangeTable.RangeProvider.Range range;
            private RftcPaCurrentA1Field(EnumRanges.RangeTable.RangeProvider.Range range) {
                this.range = range;             
            }
            @Override public EnumRanges.RangeTable.RangeProvider.Range getRange() {
                return range;
            }
        }


        public int getA1() {
            return this.register.getInt(RftcPaCurrentA1Field.F0_a1);
        }

        @Override
        public int getValue() {
            return this.register.asInt();
        }
        private static BitFieldMapper<RftcPaCurrentA1Field> createFields() {
            return layout.copy();
        }
        @Override
        public RegisterBlock getBlock() {
            return RegisterBlock.Ox0B92RftcBlock_HST_RFTC_CAL_PA_CURRENT_A1;
        }
    }


    public static final class RftcPaCurrentA0Register extends BlockBase {
        private static final BitFieldMapper<RftcPaCurrentA0Field> layout = EnumRanges.RangeTable.buildTable(RftcPaCurrentA0Field.values());


        private final BitFieldMapper<RftcPaCurrentA0Field> register = createFields();

        RftcPaCurrentA0Register(int value) {
            this.register.setValue(value);
        }
        public static enum RftcPaCurrentA0Field implements EnumRanges.RangeTable.RangeProvider {
            /** PA current calibration coefficient a0. */
            F0_a0(new EnumRanges.RangeTable.RangeProvider.Range(0, 31))
            ;

            private final EnumRanges.RangeTable.RangeProvider.Range range;
            private RftcPaCurrentA0Field(EnumRanges.RangeTable.RangeProvider.Range range) {
                this.range = range;             
            }
            @Override public EnumRanges.RangeTable.RangeProvider.Range getRange() {
                return range;
            }
        }


        public int getA0() {
            return this.register.getInt(RftcPaCurrentA0Field.F0_a0);
        }

        @Override
        public int getValue() {
            return this.register.asInt();
        }
        private static BitFieldMapper<RftcPaCurrentA0Field> createFields() {
            return layout.copy();
        }
        @Override
        public RegisterBlock getBlock() {
            return RegisterBlock.Ox0B93RftcBlock_HST_RFTC_CAL_PA_CURRENT_A0;
        }
    }


    /**
     * The whole word is the RSSI reference value; there are no sub-fields.
     */
    public static final class RftcEpcRssiRegister extends BlockBase {
        private static final BitFieldMapper<RftcEpcRssiField> layout = EnumRanges.RangeTable.buildTable(RftcEpcRssiField.values());


        private final BitFieldMapper<RftcEpcRssiField> register = createFields();

        RftcEpcRssiRegister(int value) {
            this.register.setValue(value);
        }
        public static enum RftcEpcRssiField implements EnumRanges.RangeTable.RangeProvider {
            /** RSSI calibration reference value. */
            F0_rssi_ref(new EnumRanges.RangeTable.RangeProvider.Range(0, 31))
            ;

            private final EnumRanges.RangeTable.RangeProvider.Range range;
            private RftcEpcRssiField(EnumRanges.RangeTable.RangeProvider.Range range) {
                this.range = range;             
            }
            @Override public EnumRanges.RangeTable.RangeProvider.Range getRange() {
                return range;
            }
        }


        public int getRssiRef() {
            return this.register.getInt(RftcEpcRssiField.F0_rssi_ref);
        }

        @Override
        public int getValue() {
            return this.register.asInt();
        }
        private static BitFieldMapper<RftcEpcRssiField> createFields() {
            return layout.copy();
        }
        @Override
        public RegisterBlock getBlock() {
            return RegisterBlock.Ox0B94RftcBlock_HST_RFTC_CAL_EPC_RSSI;
        }
    }


    /**
     * The whole word is the channel value; no bits are reserved.
     */
    public static final class FrequencySelectorRegister extends BlockBase {
        private static final BitFieldMapper<FrequencySelectorField> layout = EnumRanges.RangeTable.buildTable(FrequencySelectorField.values());


        private final BitFieldMapper<FrequencySelectorField> register = createFields();

        FrequencySelectorRegister(int value) {
            this.register.setValue(value);
        }
        public static enum FrequencySelectorField implements EnumRanges.RangeTable.RangeProvider {
            /** Selects the current frequency channel register bank. */
            F0_freq_channel(new EnumRanges.RangeTable.RangeProvider.Range(0, 31))
            ;

            private final EnumRanges.RangeTable.RangeProvider.Range range;
            private FrequencySelectorField(EnumRanges.RangeTable.RangeProvider.Range range) {
                this.range = range;             
            }
            @Override public EnumRanges.RangeTable.RangeProvider.Range getRange() {
                return range;
            }
        }


        public int getFreqChannel() {
            return this.register.getInt(FrequencySelectorField.F0_freq_channel);
        }

        @Override
        public int getValue() {
            return this.register.asInt();
        }
        private static BitFieldMapper<FrequencySelectorField> createFields() {
            return layout.copy();
        }
        @Override
        public RegisterBlock getBlock() {
            return RegisterBlock.Ox0C01FrequencyBlock_HST_RFTC_FRQCH_SEL_Selector;
        }
    }


    /**
     * Only bit 0 carries data; bits 1-31 are reserved.
     */
    public static final class FrequencyCfgBankedRegister extends BlockBase {
        private static final BitFieldMapper<FrequencyCfgBankedField> layout = EnumRanges.RangeTable.buildTable(FrequencyCfgBankedField.values());


        private final BitFieldMapper<FrequencyCfgBankedField> register = createFields();

        /**
         * Public, unlike the other constructors in this file, so code outside the package can
         * build this register from a raw word.
         */
        public FrequencyCfgBankedRegister(int value) {
            this.register.setValue(value);
        }

        /**
         * Builds the word field by field, low field first. Both fields of the layout are passed,
         * so every bit range is written. status is a single bit, so only 0 and 1 fit.
         */
        FrequencyCfgBankedRegister(int F0_status, int F1_reserved_31_1) {
            this.register.setField(FrequencyCfgBankedField.F0_status, F0_status);
            this.register.setField(FrequencyCfgBankedField.F1_reserved_31_1, F1_reserved_31_1);
        }
        public static enum FrequencyCfgBankedField implements EnumRanges.RangeTable.RangeProvider {
            /** Status bit of the channel configuration. */
            F0_status(new EnumRanges.RangeTable.RangeProvider.Range(0, 0)), 
            /** Reserved */
            F1_reserved_31_1(new EnumRanges.RangeTable.RangeProvider.Range(1, 31))
            ;

            private final EnumRanges.RangeTable.RangeProvider.Range range;
            private FrequencyCfgBankedField(EnumRanges.RangeTable.RangeProvider.Range range) {
                this.range = range;             
            }
            @Override public EnumRanges.RangeTable.RangeProvider.Range getRange() {
                return range;
            }
        }


        /**
         * 0 or 1, since the field is bit 0 alone.
         */
        public int getStatus() {
            return this.register.getInt(FrequencyCfgBankedField.F0_status);
        }

        public int getReserved() {
            return this.register.getInt(FrequencyCfgBankedField.F1_reserved_31_1);
        }

        @Override
        public int getValue() {
            return this.register.asInt();
        }
        private static BitFieldMapper<FrequencyCfgBankedField> createFields() {
            return layout.copy();
        }
        @Override
        public RegisterBlock getBlock() {
            return RegisterBlock.Ox0C02FrequencyBlock_HST_RFTC_FRQCH_CFG_Banked;
        }
    }


    /**
     * Example: 0x01F40064 decodes as multiplier 100 (bits 0-15, at most 65535), divider 500 (bits
     * 16-24, at most 511) and reserved 0.
     */
    public static final class FrequencyDescPllDivMultRegister extends BlockBase {
        private static final BitFieldMapper<FrequencyDescPllDivMultField> layout = EnumRanges.RangeTable.buildTable(FrequencyDescPllDivMultField.values());


        private final BitFieldMapper<FrequencyDescPllDivMultField> register = createFields();

        FrequencyDescPllDivMultRegister(int value) {
            this.register.setValue(value);
        }

        /**
         * Arguments follow the bit order, lowest field first, and cover all three ranges.
         */
        FrequencyDescPllDivMultRegister(int F0_mult_rat, int F1_div_rat, int F2_reserved_31_25) {
            this.register.setField(FrequencyDescPllDivMultField.F0_mult_rat, F0_mult_rat);
            this.register.setField(FrequencyDescPllDivMultField.F1_div_rat, F1_div_rat);
            this.register.setField(FrequencyDescPllDivMultField.F2_reserved_31_25, F2_reserved_31_25);
        }
        /**
         * Range bounds are inclusive bit indices, as the names show: F2_reserved_31_25 is
         * Range(25, 31). The three ranges cover bits 0-31 once each. A field added here must not
         * overlap them.
         */
        public static enum FrequencyDescPllDivMultField implements EnumRanges.RangeTable.RangeProvider {
            /** Multiplier rational value. */
            F0_mult_rat(new EnumRanges.RangeTable.RangeProvider.Range(0, 15)), 
            /** Divider rational value. */
            F1_div_rat(new EnumRanges.RangeTable.RangeProvider.Range(16, 24)), 
            /** Reserved. */
            F2_reserved_31_25(new EnumRanges.RangeTable.RangeProvider.Range(25, 31))
            ;

            private final EnumRanges.RangeTable.RangeProvider.Range range;
            private FrequencyDescPllDivMultField(EnumRanges.RangeTable.RangeProvider.Range range) {
                this.range = range;             
            }
            @Override public EnumRanges.RangeTable.RangeProvider.Range getRange() {
                return range;
            }
        }


        public int getMultiplier() {
            return this.register.getInt(FrequencyDescPllDivMultField.F0_mult_rat);
        }

        public int getDivider() {
            return this.register.getInt(FrequencyDescPllDivMultField.F1_div_rat);
        }

        public int getReserved() {
            return this.register.getInt(FrequencyDescPllDivMultField.F2_reserved_31_25);
        }

        @Override
        public int getValue() {
            return this.register.asInt();
        }
        private static BitFieldMapper<FrequencyDescPllDivMultField> createFields() {
            return layout.copy();
        }
        @Override
        public RegisterBlock getBlock() {
            return RegisterBlock.Ox0C03FrequencyBlock_HST_RFTC_FRQCH_DESC_PLLDIVMULT_Banked;
        }
    }


    /**
     * One byte per field, lowest byte first. 0x041F1002 decodes as min band 2, band affinity 16,
     * max band 31 and guard band 4.
     */
    public static final class FrequencyDescPllDacCtlRegister extends BlockBase {
        private static final BitFieldMapper<FrequencyDescPllDacCtlField> layout = EnumRanges.RangeTable.buildTable(FrequencyDescPllDacCtlField.values());


        private final BitFieldMapper<FrequencyDescPllDacCtlField> register = createFields();

        FrequencyDescPllDacCtlRegister(int value) {
            this.register.setValue(value);
        }

        /**
         * Argument order matches byte order: min band goes into bits 0-7 and guard band into bits
         * 24-31.
         */
        FrequencyDescPllDacCtlRegister(int F0_min_band, int F1_band_affinity, int F2_max_band, int F3_guard_band) {
            this.register.setField(FrequencyDescPllDacCtlField.F0_min_band, F0_min_band);
            this.register.setField(FrequencyDescPllDacCtlField.F1_band_affinity, F1_band_affinity);
            this.register.setField(FrequencyDescPllDacCtlField.F2_max_band, F2_max_band);
            this.register.setField(FrequencyDescPllDacCtlField.F3_guard_band, F3_guard_band);
        }
        public static enum FrequencyDescPllDacCtlField implements EnumRanges.RangeTable.RangeProvider {
            /** VCO minimum band. */
            F0_min_band(new EnumRanges.RangeTable.RangeProvider.Range(0, 7)), 
            /** VCO band affinity. */
            F1_band_affinity(new EnumRanges.RangeTable.RangeProvider.Range(8, 15)), 
            /** VCO maximum band. */
            F2_max_band(new EnumRanges.RangeTable.RangeProvider.Range(16, 23)), 
            /** VCO guard band. */
            F3_guard_band(new EnumRanges.RangeTable.RangeProvider.Range(24, 31))
            ;

            private final EnumRanges.RangeTable.RangeProvider.Range range;
            private FrequencyDescPllDacCtlField(EnumRanges.RangeTable.RangeProvider.Range range) {
                this.range = range;             
            }
            @Override public EnumRanges.RangeTable.RangeProvider.Range getRange() {
                return range;
            }
        }


        public int getMinBand() {
            return this.register.getInt(FrequencyDescPllDacCtlField.F0_min_band);
        }

        public int getBandAffinity() {
            return this.register.getInt(FrequencyDescPllDacCtlField.F1_band_affinity);
        }

        public int getMaxBand() {
            return this.register.getInt(FrequencyDescPllDacCtlField.F2_max_band);
        }

        public int getGuardBand() {
            return this.register.getInt(FrequencyDescPllDacCtlField.F3_guard_band);
        }

        @Override
        public int getValue() {
            return this.register.asInt();
        }
        private static BitFieldMapper<FrequencyDescPllDacCtlField> createFields() {
            return layout.copy();
        }
        @Override
        public RegisterBlock getBlock() {
            return RegisterBlock.Ox0C04FrequencyBlock_HST_RFTC_FRQCH_DESC_PLLDACCTL_Banked;
        }
    }


    /**
     * Field widths are 5 bits for PA bias (0-31), 3 bits for VCO band (0-7) and 4 bits for VCO
     * bias (0-15); bits 12-31 are reserved.
     */
    public static final class FrequencyDescPllLockStat0Register extends BlockBase {
        private static final BitFieldMapper<FrequencyDescPllLockStat0Field> layout = EnumRanges.RangeTable.buildTable(FrequencyDescPllLockStat0Field.values());


        private final BitFieldMapper<FrequencyDescPllLockStat0Field> register = createFields();

        FrequencyDescPllLockStat0Register(int value) {
            this.register.setValue(value);
        }

        /**
         * All four ranges are written, so the result covers bits 0-31.
         */
        FrequencyDescPllLockStat0Register(int F0_pa_pabias, int F1_vco_band, int F2_vco_bias, int F3_reserved_31_12) {
            this.register.setField(FrequencyDescPllLockStat0Field.F0_pa_pabias, F0_pa_pabias);
            this.register.setField(FrequencyDescPllLockStat0Field.F1_vco_band, F1_vco_band);
            this.register.setField(FrequencyDescPllLockStat0Field.F2_vco_bias, F2_vco_bias);
            this.register.setField(FrequencyDescPllLockStat0Field.F3_reserved_31_12, F3_reserved_31_12);
        }
        public static enum FrequencyDescPllLockStat0Field implements EnumRanges.RangeTable.RangeProvider {
            /** PA bias achieved for this channel. */
            F0_pa_pabias(new EnumRanges.RangeTable.RangeProvider.Range(0, 4)), 
            /** VCO band achieved for this channel. */
            F1_vco_band(new EnumRanges.RangeTable.RangeProvider.Range(5, 7)), 
            /** VCO bias. */
            F2_vco_bias(new EnumRanges.RangeTable.RangeProvider.Range(8, 11)), 
            /** RESERVED */
            F3_reserved_31_12(new EnumRanges.RangeTable.RangeProvider.Range(12, 31))
            ;

            private final EnumRanges.RangeTable.RangeProvider.Range range;
            private FrequencyDescPllLockStat0Field(EnumRanges.RangeTable.RangeProvider.Range range) {
                this.range = range;             
            }
            @Override public EnumRanges.RangeTable.RangeProvider.Range getRange() {
                return range;
            }
        }


        public int getPaBias() {
            return this.register.getInt(FrequencyDescPllLockStat0Field.F0_pa_pabias);
        }

        public int getVcoBand() {
            return this.register.getInt(FrequencyDescPllLockStat0Field.F1_vco_band);
        }

        public int getVcoBias() {
            return this.register.getInt(FrequencyDescPllLockStat0Field.F2_vco_bias);
        }

        public int getReserved() {
            return this.register.getInt(FrequencyDescPllLockStat0Field.F3_reserved_31_12);
        }

        @Override
        public int getValue() {
            return this.register.asInt();
        }
        private static BitFieldMapper<FrequencyDescPllLockStat0Field> createFields() {
            return layout.copy();
        }
        @Override
        public RegisterBlock getBlock() {
            return RegisterBlock.Ox0C05FrequencyBlock_MAC_RFTC_FRQCH_DESC_PLLLOCKSTAT0_Banked;
        }
    }


    /**
     * The whole word is the lock duration; there are no sub-fields.
     */
    public static final class FrequencyDescPllLockStat1Register extends BlockBase {
        private static final BitFieldMapper<FrequencyDescPllLockStat1Field> layout = EnumRanges.RangeTable.buildTable(FrequencyDescPllLockStat1Field.values());


        private final BitFieldMapper<FrequencyDescPllLockStat1Field> register = createFields();

        FrequencyDescPllLockStat1Register(int value) {
            this.register.setValue(value);
        }
        public static enum FrequencyDescPllLockStat1Field implements EnumRanges.RangeTable.RangeProvider {
            /** Duration of the lock time. */
            F0_duration(new EnumRanges.RangeTable.RangeProvider.Range(0, 31))
            ;

            private final EnumRanges.RangeTable.RangeProvider.Range range;
            private FrequencyDescPllLockStat1Field(EnumRanges.RangeTable.RangeProvider.Range range) {
                this.range = range;             
            }
            @Override public EnumRanges.RangeTable.RangeProvider.Range getRange() {
                return range;
            }
        }


        public int getDuration() {
            return this.register.getInt(FrequencyDescPllLockStat1Field.F0_duration);
        }

        @Override
        public int getValue() {
            return this.register.asInt();
        }
        private static BitFieldMapper<FrequencyDescPllLockStat1Field> createFields() {
            return layout.copy();
        }
        @Override
        public RegisterBlock getBlock() {
            return RegisterBlock.Ox0C06FrequencyBlock_MAC_RFTC_FRQCH_DESC_PLLLOCKSTAT1_Banked;
        }
    }


    /**
     * 0x00000105 decodes as channel index 5 with the enable bit set. The index is 8 bits wide, so
     * it holds 0-255.
     */
    public static final class FrequencyCmdStartRegister extends BlockBase {
        private static final BitFieldMapper<FrequencyCmdStartField> layout = EnumRanges.RangeTable.buildTable(FrequencyCmdStartField.values());


        private final BitFieldMapper<FrequencyCmdStartField> register = createFields();

        FrequencyCmdStartRegister(int value) {
            this.register.setValue(value);
        }

        /**
         * Low field first: the channel index goes into bits 0-7, enable into bit 8, and the rest
         * into bits 9-31.
         */
        FrequencyCmdStartRegister(int F0_chan_idx, int F1_enable, int F2_reserved_31_9) {
            this.register.setField(FrequencyCmdStartField.F0_chan_idx, F0_chan_idx);
            this.register.setField(FrequencyCmdStartField.F1_enable, F1_enable);
            this.register.setField(FrequencyCmdStartField.F2_reserved_31_9, F2_reserved_31_9);
        }
        public static enum FrequencyCmdStartField implements EnumRanges.RangeTable.RangeProvider {
            /** Frequency channel programming index. */
            F0_chan_idx(new EnumRanges.RangeTable.RangeProvider.Range(0, 7)), 
            /** Enable bit for the descriptor programming. */
            F1_enable(new EnumRanges.RangeTable.RangeProvider.Range(8, 8)), 
            /** Reserved */
            F2_reserved_31_9(new EnumRanges.RangeTable.RangeProvider.Range(9, 31))
            ;

            private final EnumRanges.RangeTable.RangeProvider.Range range;
            private FrequencyCmdStartField(EnumRanges.RangeTable.RangeProvider.Range range) {
                this.range = range;             
            }
            @Override public EnumRanges.RangeTable.RangeProvider.Range getRange() {
                return range;
            }
        }


        public int getChannelIndex() {
            return this.register.getInt(FrequencyCmdStartField.F0_chan_idx);
        }

        /**
         * Returns the single bit 8 as an int, 0 or 1, not a boolean.
         */
        public int isEnabled() {
            return this.register.getInt(FrequencyCmdStartField.F1_enable);
        }

        public int getReserved() {
            return this.register.getInt(FrequencyCmdStartField.F2_reserved_31_9);
        }

        @Override
        public int getValue() {
            return this.register.asInt();
        }
        private static BitFieldMapper<FrequencyCmdStartField> createFields() {
            return layout.copy();
        }
        @Override
        public RegisterBlock getBlock() {
            return RegisterBlock.Ox0C08FrequencyBlock_HST_RFTC_FRQCH_CMDSTART;
        }
    }


    /**
     * The whole word is the frequency. A value with bit 31 set reads back as a negative int.
     */
    public static final class PllLastLockFreqRegister extends BlockBase {
        private static final BitFieldMapper<PllLastLockFreqField> layout = EnumRanges.RangeTable.buildTable(PllLastLockFreqField.values());


        private final BitFieldMapper<PllLastLockFreqField> register = createFields();

        PllLastLockFreqRegister(int value) {
            this.register.setValue(value);
        }
        public static enum PllLastLockFreqField implements EnumRanges.RangeTable.RangeProvider {
            /** Last frequency the PLL locked to. */
            F0_frequency(new EnumRanges.RangeTable.RangeProvider.Range(0, 31))
            ;

            private final EnumRanges.RangeTable.RangeProvider.Range range;
            private PllLastLockFreqField(EnumRanges.RangeTable.RangeProvider.Range range) {
                this.range = range;             
            }
            @Override public EnumRanges.RangeTable.RangeProvider.Range getRange() {
                return range;
            }
        }


        public int getFrequency() {
            return this.register.getInt(PllLastLockFreqField.F0_frequency);
        }

        @Override
        public int getValue() {
            return this.register.asInt();
        }
        private static BitFieldMapper<PllLastLockFreqField> createFields() {
            return layout.copy();
        }
        @Override
        public RegisterBlock getBlock() {
            return RegisterBlock.Ox0C09FrequencyBlock_HST_RFTC_PLL_LAST_LOCK_FREQ;
        }
    }


    /**
     * Lives in block 15 (0x0F), the only block of ReservedCustomerBlock in this file; the whole
     * word is reserved.
     */
    public static final class ReservedCustomerRegister extends BlockBase {
        private static final BitFieldMapper<ReservedCustomerField> layout = EnumRanges.RangeTable.buildTable(ReservedCustomerField.values());


        private final BitFieldMapper<ReservedCustomerField> register = createFields();

        ReservedCustomerRegister(int value) {
            this.register.setValue(value);
        }
        public static enum ReservedCustomerField implements EnumRanges.RangeTable.RangeProvider {
            /** Reserved for customer-defined register. */
            F0_reserved_31_0(new EnumRanges.RangeTable.RangeProvider.Range(0, 31))
            ;

            private final EnumRanges.RangeTable.RangeProvider.Range range;
            private ReservedCustomerField(EnumRanges.RangeTable.RangeProvider.Range range) {
                this.range = range;             
            }
            @Override public EnumRanges.RangeTable.RangeProvider.Range getRange() {
                return range;
            }
        }


        public int getReserved() {
            return this.register.getInt(ReservedCustomerField.F0_reserved_31_0);
        }

        @Override
        public int getValue() {
            return this.register.asInt();
        }
        private static BitFieldMapper<ReservedCustomerField> createFields() {
            return layout.copy();
        }
        @Override
        public RegisterBlock getBlock() {
            return RegisterBlock.Ox0F00ReservedCustomerBlock_RESERVED_CUSTOMER;
        }
    }


    /**
     * Lives in HostCommandBlock, 240 = 0xF0. The whole word is the command, so a command with bit
     * 31 set reads back as a negative int.
     */
    public static final class HostCommandRegister extends BlockBase {
        private static final BitFieldMapper<HostCommandField> layout = EnumRanges.RangeTable.buildTable(HostCommandField.values());


        private final BitFieldMapper<HostCommandField> register = createFields();

        HostCommandRegister(int value) {
            this.register.setValue(value);
        }
        public static enum HostCommandField implements EnumRanges.RangeTable.RangeProvider {
            /** Command to be executed. */
            F0_command(new EnumRanges.RangeTable.RangeProvider.Range(0, 31))
            ;

            private final EnumRanges.RangeTable.RangeProvider.Range range;
            private HostCommandField(EnumRanges.RangeTable.RangeProvider.Range range) {
                this.range = range;             
            }
            @Override public EnumRanges.RangeTable.RangeProvider.Range getRange() {
                return range;
            }
        }


        public int getCommand() {
            return this.register.getInt(HostCommandField.F0_command);
        }

        @Override
        public int getValue() {
            return this.register.asInt();
        }
        private static BitFieldMapper<HostCommandField> createFields() {
            return layout.copy();
        }
        @Override
        public RegisterBlock getBlock() {
            return RegisterBlock.OxF000HostCommandBlock_HST_CMD;
        }
    }

    /**
     * The fields cover bit 0, bits 1 to 3 and bits 4 to 31 with no gap or overlap. The
     * three-argument constructor therefore defines every bit of the word.
     */
    public static final class TagAccessDescCfgBlock extends BlockBase {

        //////////////////////////////
        // Definition               //
        //////////////////////////////
        private static final Bits.BitFieldMapper<TagAccessDescCfgField> fields = RangeTable.buildTable(TagAccessDescCfgField.values());
        private final Bits.BitFieldMapper<TagAccessDescCfgField> register = newFieldMap();

        //////////////////////////////
        // Constructor              //
        //////////////////////////////
        TagAccessDescCfgBlock(int rawValue) {
            register.setValue(rawValue);
        }

        /**
         * Each argument must fit its field width; retry has three bits, so only 0 to 7 fit. The
         * fields do not overlap, so the order of the setField calls does not change the result.
         */
        TagAccessDescCfgBlock(int F0_reserved_0_0
                , int F1_retry
                , int F2_reserved_31_4
        ) {
            register.setField(TagAccessDescCfgField.F0_reserved_0_0, F0_reserved_0_0);
            register.setField(TagAccessDescCfgField.F1_retry, F1_retry);
            register.setField(TagAccessDescCfgField.F2_reserved_31_4, F2_reserved_31_4);
        }

        //////////////////////////////
        // Field Getters            //
        //////////////////////////////
        public int getReserved0() {
            return register.getInt(TagAccessDescCfgField.F0_reserved_0_0);
        }

        /**
         * Number of retries
         */
        public int getRetry() {
            // Reads bits 1 to 3. For a raw value of 0x0000000A, bit 0 is 0 and bits 1 to 3 hold
            // 0b101, giving 5 retries.
            return register.getInt(TagAccessDescCfgField.F1_retry);
        }

        /**
         * The numeric suffix of the reserved getters is the field's lowest bit, not its width.
         * This one reads bits 4 to 31, which is 28 bits.
         */
        public int getReserved4() {
            return register.getInt(TagAccessDescCfgField.F2_reserved_31_4);
        }

        //////////////////////////////
        // Generic Getter           //
        //////////////////////////////
        @Override
        public int getValue() {
            return register.asInt();
        }

        //////////////////////////////
        // Static Builders          //
        //////////////////////////////
        private static Bits.BitFieldMapper<TagAccessDescCfgField> newFieldMap() {
            return fields.copy();
        }

        @Override
        public RegisterBlock getBlock() {
            return RegisterBlock.Ox0A01TagAccessBlock_HST_TAGACC_DESC_CFG;
        }

        //////////////////////////////
        // Subfield Range           //
        //////////////////////////////
        public enum TagAccessDescCfgField implements RangeTable.RangeProvider {
            /**
             * The three ranges tile bits 0 to 31 exactly. A change to one bound must be matched in
             * its neighbour to keep that, since buildTable receives them through values().
             */
            F0_reserved_0_0(new Range(0, 0))
            ,
            /**
             * Number of retries
             */
            F1_retry(new Range(1, 3))
            ,
            F2_reserved_31_4(new Range(4, 31))
            ;

            private final Range range;

            TagAccessDescCfgField(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return range;

            }
        }

    }

    /**
     * Two fields tile the word: the bank in bits 0 and 1, and a reserved field in bits 2 to 31.
     */
    public static final class TagAccessBankBlock extends BlockBase {

        //////////////////////////////
        // Definition               //
        //////////////////////////////
        private static final Bits.BitFieldMapper<TagAccessBankField> fields = RangeTable.buildTable(TagAccessBankField.values());
        private final Bits.BitFieldMapper<TagAccessBankField> register = newFieldMap();

        //////////////////////////////
        // Constructor              //
        //////////////////////////////
        TagAccessBankBlock(int rawValue) {
            register.setValue(rawValue);
        }

        /**
         * F0_acc_bank has two bits, so only 0 to 3 fit. F1_reserved_31_2 is 30 bits wide.
         */
        TagAccessBankBlock(int F0_acc_bank
                , int F1_reserved_31_2
        ) {
            register.setField(TagAccessBankField.F0_acc_bank, F0_acc_bank);
            register.setField(TagAccessBankField.F1_reserved_31_2, F1_reserved_31_2);
        }

        //////////////////////////////
        // Field Getters            //
        //////////////////////////////
        public int getAccBank() {
            return register.getInt(TagAccessBankField.F0_acc_bank);
        }

        public int getReserved2() {
            return register.getInt(TagAccessBankField.F1_reserved_31_2);
        }

        //////////////////////////////
        // Generic Getter           //
        //////////////////////////////
        @Override
        public int getValue() {
            return register.asInt();
        }

        //////////////////////////////
        // Static Builders          //
        //////////////////////////////
        private static Bits.BitFieldMapper<TagAccessBankField> newFieldMap() {
            return fields.copy();
        }

        @Override
        public RegisterBlock getBlock() {
            return RegisterBlock.Ox0A02TagAccessBlock_HST_TAGACC_BANK;
        }

        //////////////////////////////
        // Subfield Range           //
        //////////////////////////////
        public enum TagAccessBankField implements RangeTable.RangeProvider {
            /**
             * With raw 0x00000006, bits 0 and 1 hold 0b10, so getAccBank() gives 2 and
             * getReserved2() gives 1.
             */
            F0_acc_bank(new Range(0, 1))
            ,
            F1_reserved_31_2(new Range(2, 31))
            ;

            private final Range range;

            TagAccessBankField(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return range;

            }
        }

    }

    /**
     * Read-only from the constructors' point of view: only a raw-value constructor exists, and the
     * pointer takes the whole 32-bit word.
     */
    public static final class TagAccessPtrBlock extends BlockBase {

        //////////////////////////////
        // Definition               //
        //////////////////////////////
        private static final Bits.BitFieldMapper<TagAccessPtrField> fields = RangeTable.buildTable(TagAccessPtrField.values());
        private final Bits.BitFieldMapper<TagAccessPtrField> register = newFieldMap();

        //////////////////////////////
        // Constructor              //
        //////////////////////////////
        TagAccessPtrBlock(int rawValue) {
            register.setValue(rawValue);
        }

        //////////////////////////////
        // Field Getters            //
        //////////////////////////////
        public int getPtr() {
            // The pointer spans bits 0 to 31, so a value of 0x80000000 or above comes back as a
            // negative int. Convert with Integer.toUnsignedLong before doing arithmetic on it.
            return register.getInt(TagAccessPtrField.F0_ptr);
        }

        //////////////////////////////
        // Generic Getter           //
        //////////////////////////////
        @Override
        public int getValue() {
            return register.asInt();
        }

        //////////////////////////////
        // Static Builders          //
        //////////////////////////////
        private static Bits.BitFieldMapper<TagAccessPtrField> newFieldMap() {
            return fields.copy();
        }

        @Override
        public RegisterBlock getBlock() {
            return RegisterBlock.Ox0A03TagAccessBlock_HST_TAGACC_PTR;
        }

        //////////////////////////////
        // Subfield Range           //
        //////////////////////////////
        public enum TagAccessPtrField implements RangeTable.RangeProvider {
            F0_ptr(new Range(0, 31))
            ;

            private final Range range;

            TagAccessPtrField(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return range;

            }
        }

    }

    /**
     * The length sits in the low byte, and bits 8 to 31 are reserved.
     */
    public static final class TagAccessCountBlock extends BlockBase {

        //////////////////////////////
        // Definition               //
        //////////////////////////////
        private static final Bits.BitFieldMapper<TagAccessCountField> fields = RangeTable.buildTable(TagAccessCountField.values());
        private final Bits.BitFieldMapper<TagAccessCountField> register = newFieldMap();

        //////////////////////////////
        // Constructor              //
        //////////////////////////////
        TagAccessCountBlock(int rawValue) {
            register.setValue(rawValue);
        }

        /**
         * F0_length has eight bits, so only 0 to 255 fit. The reserved field takes the remaining
         * 24 bits.
         */
        TagAccessCountBlock(int F0_length
                , int F1_reserved_31_8
        ) {
            register.setField(TagAccessCountField.F0_length, F0_length);
            register.setField(TagAccessCountField.F1_reserved_31_8, F1_reserved_31_8);
        }

        //////////////////////////////
        // Field Getters            //
        //////////////////////////////
        public int getLength() {
            return register.getInt(TagAccessCountField.F0_length);
        }

        public int getReserved8() {
            return register.getInt(TagAccessCountField.F1_reserved_31_8);
        }

        //////////////////////////////
        // Generic Getter           //
        //////////////////////////////
        @Override
        public int getValue() {
            return register.asInt();
        }

        //////////////////////////////
        // Static Builders          //
        //////////////////////////////
        private static Bits.BitFieldMapper<TagAccessCountField> newFieldMap() {
            return fields.copy();
        }

        @Override
        public RegisterBlock getBlock() {
            return RegisterBlock.Ox0A04TagAccessBlock_HST_TAGACC_CNT;
        }

        //////////////////////////////
        // Subfield Range           //
        //////////////////////////////
        public enum TagAccessCountField implements RangeTable.RangeProvider {
            /**
             * For raw 0x00000110, the length is the low byte 0x10, which is 16, and getReserved8()
             * returns 1.
             */
            F0_length(new Range(0, 7))
            ,
            F1_reserved_31_8(new Range(8, 31))
            ;

            private final Range range;

            TagAccessCountField(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return range;

            }
        }

    }

    /**
     * The action and the mask are both ten bits wide: action in bits 0 to 9, mask in bits 10 to
     * 19. Bit n of the mask therefore sits at bit n + 10 of the word.
     */
    public static final class TagAccessLockCfgBlock extends BlockBase {

        //////////////////////////////
        // Definition               //
        //////////////////////////////
        private static final Bits.BitFieldMapper<TagAccessLockCfgField> fields = RangeTable.buildTable(TagAccessLockCfgField.values());
        private final Bits.BitFieldMapper<TagAccessLockCfgField> register = newFieldMap();

        //////////////////////////////
        // Constructor              //
        //////////////////////////////
        TagAccessLockCfgBlock(int rawValue) {
            register.setValue(rawValue);
        }

        /**
         * Action and mask each take 0 to 1023. An action of 0x3FF alone gives the word 0x000003FF,
         * while a mask of 0x3FF alone gives 0x000FFC00.
         */
        TagAccessLockCfgBlock(int F0_action
                , int F1_mask
                , int F2_reserved_31_20
        ) {
            register.setField(TagAccessLockCfgField.F0_action, F0_action);
            register.setField(TagAccessLockCfgField.F1_mask, F1_mask);
            register.setField(TagAccessLockCfgField.F2_reserved_31_20, F2_reserved_31_20);
        }

        //////////////////////////////
        // Field Getters            //
        //////////////////////////////
        /**
         * 锁定动作;
         */
        public int getAction() {
            // Reads bits 0 to 9 only; the mask bits above are not included.
            return register.getInt(TagAccessLockCfgField.F0_action);
        }

        /**
         * 锁定位掩码;
         */
        public int getMask() {
            // Returned shifted down to bit 0, so it can be compared directly with an action value
            // of the same width.
            return register.getInt(TagAccessLockCfgField.F1_mask);
        }

        public int getReserved20() {
            return register.getInt(TagAccessLockCfgField.F2_reserved_31_20);
        }

        //////////////////////////////
        // Generic Getter           //
        //////////////////////////////
        @Override
        public int getValue() {
            return register.asInt();
        }

        //////////////////////////////
        // Static Builders          //
        //////////////////////////////
        private static Bits.BitFieldMapper<TagAccessLockCfgField> newFieldMap() {
            return fields.copy();
        }

        @Override
        public RegisterBlock getBlock() {
            return RegisterBlock.Ox0A05TagAccessBlock_HST_TAGACC_LOCKCFG;
        }

        //////////////////////////////
        // Subfield Range           //
        //////////////////////////////
        public enum TagAccessLockCfgField implements RangeTable.RangeProvider {
            /**
             * 锁定动作;
             */
            F0_action(new Range(0, 9))
            ,
            /**
             * 锁定位掩码;
             */
            F1_mask(new Range(10, 19))
            ,
            F2_reserved_31_20(new Range(20, 31))
            ;

            private final Range range;

            TagAccessLockCfgField(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return range;

            }
        }

    }

    /**
     * The 32-bit access password is split into two 16-bit halves: word_0 holds bits 0 to 15 and
     * word_1 holds bits 16 to 31.
     */
    public static final class TagAccessAccPwdBlock extends BlockBase {

        //////////////////////////////
        // Definition               //
        //////////////////////////////
        private static final Bits.BitFieldMapper<TagAccessAccPwdField> fields = RangeTable.buildTable(TagAccessAccPwdField.values());
        private final Bits.BitFieldMapper<TagAccessAccPwdField> register = newFieldMap();

        //////////////////////////////
        // Constructor              //
        //////////////////////////////
        TagAccessAccPwdBlock(int rawValue) {
            register.setValue(rawValue);
        }

        /**
         * The low word comes first in the argument list, the reverse of how the 32-bit value is
         * written. A password 0x12345678 is passed as 0x5678, 0x1234, and getValue() then returns
         * 0x12345678.
         */
        TagAccessAccPwdBlock(int F0_access_word_0
                , int F1_access_word_1
        ) {
            register.setField(TagAccessAccPwdField.F0_access_word_0, F0_access_word_0);
            register.setField(TagAccessAccPwdField.F1_access_word_1, F1_access_word_1);
        }

        //////////////////////////////
        // Field Getters            //
        //////////////////////////////
        /**
         * 电子标签Access密码的低16位
         */
        public int getAccessWord0() {
            return register.getInt(TagAccessAccPwdField.F0_access_word_0);
        }

        /**
         * The high 16 bits of the password, bits 16 to 31.
         */
        public int getAccessWord1() {
            return register.getInt(TagAccessAccPwdField.F1_access_word_1);
        }

        //////////////////////////////
        // Generic Getter           //
        //////////////////////////////
        @Override
        public int getValue() {
            return register.asInt();
        }

        //////////////////////////////
        // Static Builders          //
        //////////////////////////////
        private static Bits.BitFieldMapper<TagAccessAccPwdField> newFieldMap() {
            return fields.copy();
        }

        @Override
        public RegisterBlock getBlock() {
            return RegisterBlock.Ox0A06TagAccessBlock_HST_TAGACC_ACCPWD;
        }

        //////////////////////////////
        // Subfield Range           //
        //////////////////////////////
        public enum TagAccessAccPwdField implements RangeTable.RangeProvider {
            /**
             * 电子标签Access密码的低16位
             */
            F0_access_word_0(new Range(0, 15))
            ,
            /**
             * The high 16 bits; together with F0_access_word_0 this covers the whole word.
             */
            F1_access_word_1(new Range(16, 31))
            ;

            private final Range range;

            TagAccessAccPwdField(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return range;

            }
        }

    }

    /**
     * The kill password uses the same split as the access password: low half in word_0, high half
     * in word_1.
     */
    public static final class TagAccessKillPwdBlock extends BlockBase {

        //////////////////////////////
        // Definition               //
        //////////////////////////////
        private static final Bits.BitFieldMapper<TagAccessKillPwdField> fields = RangeTable.buildTable(TagAccessKillPwdField.values());
        private final Bits.BitFieldMapper<TagAccessKillPwdField> register = newFieldMap();

        //////////////////////////////
        // Constructor              //
        //////////////////////////////
        TagAccessKillPwdBlock(int rawValue) {
            register.setValue(rawValue);
        }

        /**
         * Low word first. A kill password 0x0000FFFF is passed as 0xFFFF, 0x0000.
         */
        TagAccessKillPwdBlock(int F0_kill_word_0
                , int F1_kill_word_1
        ) {
            register.setField(TagAccessKillPwdField.F0_kill_word_0, F0_kill_word_0);
            register.setField(TagAccessKillPwdField.F1_kill_word_1, F1_kill_word_1);
        }

        //////////////////////////////
        // Field Getters            //
        //////////////////////////////
        /**
         * 电子标签Kill密码的低16位
         */
        public int getKillWord0() {
            return register.getInt(TagAccessKillPwdField.F0_kill_word_0);
        }

        /**
         * The high 16 bits of the kill password, bits 16 to 31.
         */
        public int getKillWord1() {
            return register.getInt(TagAccessKillPwdField.F1_kill_word_1);
        }

        //////////////////////////////
        // Generic Getter           //
        //////////////////////////////
        @Override
        public int getValue() {
            return register.asInt();
        }

        //////////////////////////////
        // Static Builders          //
        //////////////////////////////
        private static Bits.BitFieldMapper<TagAccessKillPwdField> newFieldMap() {
            return fields.copy();
        }

        @Override
        public RegisterBlock getBlock() {
            return RegisterBlock.Ox0A07TagAccessBlock_HST_TAGACC_KILLPWD;
        }

        //////////////////////////////
        // Subfield Range           //
        //////////////////////////////
        public enum TagAccessKillPwdField implements RangeTable.RangeProvider {
            /**
             * 电子标签Kill密码的低16位
             */
            F0_kill_word_0(new Range(0, 15))
            ,
            /**
             * The high 16 bits; together with F0_kill_word_0 this covers the whole word.
             */
            F1_kill_word_1(new Range(16, 31))
            ;

            private final Range range;

            TagAccessKillPwdField(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return range;

            }
        }

    }

    /**
     * 0a08 是0a09到0a0F的选择器,详见fields
     */
    public static final class TagWriteSelBlock extends BlockBase {

        //////////////////////////////
        // Definition               //
        //////////////////////////////
        private static final Bits.BitFieldMapper<TagWriteSelField> fields = RangeTable.buildTable(TagWriteSelField.values());
        private final Bits.BitFieldMapper<TagWriteSelField> register = newFieldMap();

        //////////////////////////////
        // Constructor              //
        //////////////////////////////
        TagWriteSelBlock(int rawValue) {
            register.setValue(rawValue);
        }

        /**
         * The bank field has three bits, so only 0 to 7 fit. Bits 3 to 31 are reserved.
         */
        TagWriteSelBlock(int F0_bank
                , int F1_reserved_31_3
        ) {
            register.setField(TagWriteSelField.F0_bank, F0_bank);
            register.setField(TagWriteSelField.F1_reserved_31_3, F1_reserved_31_3);
        }

        //////////////////////////////
        // Field Getters            //
        //////////////////////////////
        public int getBank() {
            return register.getInt(TagWriteSelField.F0_bank);
        }

        public int getReserved3() {
            return register.getInt(TagWriteSelField.F1_reserved_31_3);
        }

        //////////////////////////////
        // Generic Getter           //
        //////////////////////////////
        @Override
        public int getValue() {
            return register.asInt();
        }

        //////////////////////////////
        // Static Builders          //
        //////////////////////////////
        private static Bits.BitFieldMapper<TagWriteSelField> newFieldMap() {
            return fields.copy();
        }

        @Override
        public RegisterBlock getBlock() {
            // Register 0x0A08; the data registers it selects are 0x0A09 through 0x0A0F, one class
            // each below.
            return RegisterBlock.Ox0A08TagAccessBlock_HST_TAGWRDAT_SEL_Selector;
        }

        //////////////////////////////
        // Subfield Range           //
        //////////////////////////////
        public enum TagWriteSelField implements RangeTable.RangeProvider {
            /**
             * Three bits, so eight bank values, 0 to 7, can be expressed.
             */
            F0_bank(new Range(0, 2))
            ,
            F1_reserved_31_3(new Range(3, 31))
            ;

            private final Range range;

            TagWriteSelField(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return range;

            }
        }

    }

    /**
     * 由TagWriteSelBlock 的bank选择
     */
    public static final class TagWriteData0Block extends BlockBase {

        //////////////////////////////
        // Definition               //
        //////////////////////////////
        private static final Bits.BitFieldMapper<TagWriteData0Field> fields = RangeTable.buildTable(TagWriteData0Field.values());
        private final Bits.BitFieldMapper<TagWriteData0Field> register = newFieldMap();

        //////////////////////////////
        // Constructor              //
        //////////////////////////////
        TagWriteData0Block(int rawValue) {
            register.setValue(rawValue);
        }

        /**
         * word_0 goes to bits 0 to 15 and word_1 to bits 16 to 31. Words 0x1111 and 0x2222 give
         * the raw value 0x22221111.
         */
        TagWriteData0Block(int F0_word_0
                , int F1_word_1
        ) {
            register.setField(TagWriteData0Field.F0_word_0, F0_word_0);
            register.setField(TagWriteData0Field.F1_word_1, F1_word_1);
        }

        //////////////////////////////
        // Field Getters            //
        //////////////////////////////
        public int getWord0() {
            return register.getInt(TagWriteData0Field.F0_word_0);
        }

        public int getWord1() {
            return register.getInt(TagWriteData0Field.F1_word_1);
        }

        //////////////////////////////
        // Generic Getter           //
        //////////////////////////////
        @Override
        public int getValue() {
            return register.asInt();
        }

        //////////////////////////////
        // Static Builders          //
        //////////////////////////////
        private static Bits.BitFieldMapper<TagWriteData0Field> newFieldMap() {
            return fields.copy();
        }

        @Override
        public RegisterBlock getBlock() {
            // First of the seven data registers behind the selector, 0x0A09.
            return RegisterBlock.Ox0A09TagAccessBlock_HST_TAGWRDAT_0_Banked;
        }

        //////////////////////////////
        // Subfield Range           //
        //////////////////////////////
        public enum TagWriteData0Field implements RangeTable.RangeProvider {
            F0_word_0(new Range(0, 15))
            ,
            F1_word_1(new Range(16, 31))
            ;

            private final Range range;

            TagWriteData0Field(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return range;

            }
        }

    }

    /**
     * 由TagWriteSelBlock 的bank选择
     */
    public static final class TagWriteData1Block extends BlockBase {

        //////////////////////////////
        // Definition               //
        //////////////////////////////
        private static final Bits.BitFieldMapper<TagWriteData1Field> fields = RangeTable.buildTable(TagWriteData1Field.values());
        private final Bits.BitFieldMapper<TagWriteData1Field> register = newFieldMap();

        //////////////////////////////
        // Constructor              //
        //////////////////////////////
        TagWriteData1Block(int rawValue) {
            register.setValue(rawValue);
        }

        /**
         * Same layout as TagWriteData0Block: low 16 bits from the first argument, high 16 bits
         * from the second.
         */
        TagWriteData1Block(int F0_word_0
                , int F1_word_1
        ) {
            register.setField(TagWriteData1Field.F0_word_0, F0_word_0);
            register.setField(TagWriteData1Field.F1_word_1, F1_word_1);
        }

        //////////////////////////////
        // Field Getters            //
        //////////////////////////////
        public int getWord0() {
            return register.getInt(TagWriteData1Field.F0_word_0);
        }

        public int getWord1() {
            return register.getInt(TagWriteData1Field.F1_word_1);
        }

        //////////////////////////////
        // Generic Getter           //
        //////////////////////////////
        @Override
        public int getValue() {
            return register.asInt();
        }

        //////////////////////////////
        // Static Builders          //
        //////////////////////////////
        private static Bits.BitFieldMapper<TagWriteData1Field> newFieldMap() {
            return fields.copy();
        }

        @Override
        public RegisterBlock getBlock() {
            // Register 0x0A0A, the second data register behind the selector.
            return RegisterBlock.Ox0A0ATagAccessBlock_HST_TAGWRDAT_1_Banked;
        }

        //////////////////////////////
        // Subfield Range           //
        //////////////////////////////
        public enum TagWriteData1Field implements RangeTable.RangeProvider {
            F0_word_0(new Range(0, 15))
            ,
            F1_word_1(new Range(16, 31))
            ;

            private final Range range;

            TagWriteData1Field(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return range;

            }
        }

    }

    /**
     * 由TagWriteSelBlock 的bank选择
     */
    public static final class TagWriteData2Block extends BlockBase {

        //////////////////////////////
        // Definition               //
        //////////////////////////////
        private static final Bits.BitFieldMapper<TagWriteData2Field> fields = RangeTable.buildTable(TagWriteData2Field.values());
        private final Bits.BitFieldMapper<TagWriteData2Field> register = newFieldMap();

        //////////////////////////////
        // Constructor              //
        //////////////////////////////
        TagWriteData2Block(int rawValue) {
            register.setValue(rawValue);
        }

        /**
         * word_0 fills the low half and word_1 the high half, so each argument must fit in 16
         * bits, 0 to 0xFFFF.
         */
        TagWriteData2Block(int F0_word_0
                , int F1_word_1
        ) {
            register.setField(TagWriteData2Field.F0_word_0, F0_word_0);
            register.setField(TagWriteData2Field.F1_word_1, F1_word_1);
        }

        //////////////////////////////
        // Field Getters            //
        //////////////////////////////
        public int getWord0() {
            return register.getInt(TagWriteData2Field.F0_word_0);
        }

        public int getWord1() {
            return register.getInt(TagWriteData2Field.F1_word_1);
        }

        //////////////////////////////
        // Generic Getter           //
        //////////////////////////////
        @Override
        public int getValue() {
            return register.asInt();
        }

        //////////////////////////////
        // Static Builders          //
        //////////////////////////////
        private static Bits.BitFieldMapper<TagWriteData2Field> newFieldMap() {
            return fields.copy();
        }

        @Override
        public RegisterBlock getBlock() {
            // Register 0x0A0B.
            return RegisterBlock.Ox0A0BTagAccessBlock_HST_TAGWRDAT_2_Banked;
        }

        //////////////////////////////
        // Subfield Range           //
        //////////////////////////////
        public enum TagWriteData2Field implements RangeTable.RangeProvider {
            F0_word_0(new Range(0, 15))
            ,
            F1_word_1(new Range(16, 31))
            ;

            private final Range range;

            TagWriteData2Field(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return range;

            }
        }

    }

    /**
     * 由TagWriteSelBlock 的bank选择
     */
    public static final class TagWriteData3Block extends BlockBase {

        //////////////////////////////
        // Definition               //
        //////////////////////////////
        private static final Bits.BitFieldMapper<TagWriteData3Field> fields = RangeTable.buildTable(TagWriteData3Field.values());
        private final Bits.BitFieldMapper<TagWriteData3Field> register = newFieldMap();

        //////////////////////////////
        // Constructor              //
        //////////////////////////////
        TagWriteData3Block(int rawValue) {
            register.setValue(rawValue);
        }

        /**
         * Low half first, high half second, as in the other data registers. Raw 0xABCD0001 reads
         * back as word_0 0x0001 and word_1 0xABCD.
         */
        TagWriteData3Block(int F0_word_0
                , int F1_word_1
        ) {
            register.setField(TagWriteData3Field.F0_word_0, F0_word_0);
            register.setField(TagWriteData3Field.F1_word_1, F1_word_1);
        }

        //////////////////////////////
        // Field Getters            //
        //////////////////////////////
        public int getWord0() {
            return register.getInt(TagWriteData3Field.F0_word_0);
        }

        public int getWord1() {
            return register.getInt(TagWriteData3Field.F1_word_1);
        }

        //////////////////////////////
        // Generic Getter           //
        //////////////////////////////
        @Override
        public int getValue() {
            return register.asInt();
        }

        //////////////////////////////
        // Static Builders          //
        //////////////////////////////
        private static Bits.BitFieldMapper<TagWriteData3Field> newFieldMap() {
            return fields.copy();
        }

        @Override
        public RegisterBlock getBlock() {
            // Register 0x0A0C.
            return RegisterBlock.Ox0A0CTagAccessBlock_HST_TAGWRDAT_3_Banked;
        }

        //////////////////////////////
        // Subfield Range           //
        //////////////////////////////
        public enum TagWriteData3Field implements RangeTable.RangeProvider {
            F0_word_0(new Range(0, 15))
            ,
            F1_word_1(new Range(16, 31))
            ;

            private final Range range;

            TagWriteData3Field(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return range;

            }
        }

    }

    /**
     * 由TagWriteSelBlock 的bank选择
     */
    public static final class TagWriteData4Block extends BlockBase {

        //////////////////////////////
        // Definition               //
        //////////////////////////////
        private static final Bits.BitFieldMapper<TagWriteData4Field> fields = RangeTable.buildTable(TagWriteData4Field.values());
        private final Bits.BitFieldMapper<TagWriteData4Field> register = newFieldMap();

        //////////////////////////////
        // Constructor              //
        //////////////////////////////
        TagWriteData4Block(int rawValue) {
            register.setValue(rawValue);
        }

        /**
         * Same two-halves layout; the order of the setField calls does not matter because the
         * halves do not overlap.
         */
        TagWriteData4Block(int F0_word_0
                , int F1_word_1
        ) {
            register.setField(TagWriteData4Field.F0_word_0, F0_word_0);
            register.setField(TagWriteData4Field.F1_word_1, F1_word_1);
        }

        //////////////////////////////
        // Field Getters            //
        //////////////////////////////
        public int getWord0() {
            return register.getInt(TagWriteData4Field.F0_word_0);
        }

        public int getWord1() {
            return register.getInt(TagWriteData4Field.F1_word_1);
        }

        //////////////////////////////
        // Generic Getter           //
        //////////////////////////////
        @Override
        public int getValue() {
            return register.asInt();
        }

        //////////////////////////////
        // Static Builders          //
        //////////////////////////////
        private static Bits.BitFieldMapper<TagWriteData4Field> newFieldMap() {
            return fields.copy();
        }

        @Override
        public RegisterBlock getBlock() {
            // Register 0x0A0D.
            return RegisterBlock.Ox0A0DTagAccessBlock_HST_TAGWRDAT_4_Banked;
        }

        //////////////////////////////
        // Subfield Range           //
        //////////////////////////////
        public enum TagWriteData4Field implements RangeTable.RangeProvider {
            F0_word_0(new Range(0, 15))
            ,
            F1_word_1(new Range(16, 31))
            ;

            private final Range range;

            TagWriteData4Field(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return range;

            }
        }

    }

    /**
     * 由TagWriteSelBlock 的bank选择
     */
    public static final class TagWriteData5Block extends BlockBase {

        //////////////////////////////
        // Definition               //
        //////////////////////////////
        private static final Bits.BitFieldMapper<TagWriteData5Field> fields = RangeTable.buildTable(TagWriteData5Field.values());
        private final Bits.BitFieldMapper<TagWriteData5Field> register = newFieldMap();

        //////////////////////////////
        // Constructor              //
        //////////////////////////////
        TagWriteData5Block(int rawValue) {
            register.setValue(rawValue);
        }

        /**
         * word_0 is bits 0 to 15 and word_1 is bits 16 to 31; each must fit in 16 bits.
         */
        TagWriteData5Block(int F0_word_0
                , int F1_word_1
        ) {
            register.setField(TagWriteData5Field.F0_word_0, F0_word_0);
            register.setField(TagWriteData5Field.F1_word_1, F1_word_1);
        }

        //////////////////////////////
        // Field Getters            //
        //////////////////////////////
        public int getWord0() {
            return register.getInt(TagWriteData5Field.F0_word_0);
        }

        public int getWord1() {
            return register.getInt(TagWriteData5Field.F1_word_1);
        }

        //////////////////////////////
        // Generic Getter           //
        //////////////////////////////
        @Override
        public int getValue() {
            return register.asInt();
        }

        //////////////////////////////
        // Static Builders          //
        //////////////////////////////
        private static Bits.BitFieldMapper<TagWriteData5Field> newFieldMap() {
            return fields.copy();
        }

        @Override
        public RegisterBlock getBlock() {
            // Register 0x0A0E.
            return RegisterBlock.Ox0A0ETagAccessBlock_HST_TAGWRDAT_5_Banked;
        }

        //////////////////////////////
        // Subfield Range           //
        //////////////////////////////
        public enum TagWriteData5Field implements RangeTable.RangeProvider {
            F0_word_0(new Range(0, 15))
            ,
            F1_word_1(new Range(16, 31))
            ;

            private final Range range;

            TagWriteData5Field(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return range;

            }
        }

    }

    /**
     * 由TagWriteSelBlock 的bank选择
     */
    public static final class TagWriteData6Block extends BlockBase {

        //////////////////////////////
        // Definition               //
        //////////////////////////////
        private static final Bits.BitFieldMapper<TagWriteData6Field> fields = RangeTable.buildTable(TagWriteData6Field.values());
        private final Bits.BitFieldMapper<TagWriteData6Field> register = newFieldMap();

        //////////////////////////////
        // Constructor              //
        //////////////////////////////
        TagWriteData6Block(int rawValue) {
            register.setValue(rawValue);
        }

        /**
         * Last data register in the selector's range; same layout as the others, low half first.
         */
        TagWriteData6Block(int F0_word_0
                , int F1_word_1
        ) {
            register.setField(TagWriteData6Field.F0_word_0, F0_word_0);
            register.setField(TagWriteData6Field.F1_word_1, F1_word_1);
        }

        //////////////////////////////
        // Field Getters            //
        //////////////////////////////
        public int getWord0() {
            return register.getInt(TagWriteData6Field.F0_word_0);
        }

        public int getWord1() {
            return register.getInt(TagWriteData6Field.F1_word_1);
        }

        //////////////////////////////
        // Generic Getter           //
        //////////////////////////////
        @Override
        public int getValue() {
            return register.asInt();
        }

        //////////////////////////////
        // Static Builders          //
        //////////////////////////////
        private static Bits.BitFieldMapper<TagWriteData6Field> newFieldMap() {
            return fields.copy();
        }

        @Override
        public RegisterBlock getBlock() {
            // Register 0x0A0F, the end of the range 0x0A09 to 0x0A0F served by TagWriteSelBlock.
            return RegisterBlock.Ox0A0FTagAccessBlock_HST_TAGWRDAT_6_Banked;
        }

        //////////////////////////////
        // Subfield Range           //
        //////////////////////////////
        public enum TagWriteData6Field implements RangeTable.RangeProvider {
            F0_word_0(new Range(0, 15))
            ,
            F1_word_1(new Range(16, 31))
            ;

            private final Range range;

            TagWriteData6Field(Range range) {
                this.range = range;
            }

            @Override
            public Range getRange() {
                return range;

            }
        }

    }
}
