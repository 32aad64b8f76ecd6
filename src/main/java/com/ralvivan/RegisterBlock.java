package com.ralvivan;

import static com.ralvivan.EnumRanges.RangeTable.buildTable;

import com.ralvivan.EnumRanges.RangeTable.RangeProvider;
import com.ralvivan.EnumRanges.RangeTable.RangeProvider.Range;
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
            RfTransceiverInfoRegister.class),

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
            MacLastErrorRegister.class),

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
            FwDefaultValueSourceRegister.class),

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
            CalGrossGainConfigBlock.class),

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
            RegulatoryRegionBlock.class),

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
            MacBypassDataBlock.class),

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
            GrossGainConfigBlock.class),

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
            FrequencyChannelConfigRegister.class),

    Ox0C03FrequencyBlock_HST_RFTC_FRQCH_DESC_PLLDIVMULT_Banked(
            12,
            3075,
            PllDividerMultiplierRegister.class),

    Ox0C04FrequencyBlock_HST_RFTC_FRQCH_DESC_PLLDACCTL_Banked(
            12,
            3076,
            PllDacControlRegister.class),

    Ox0C05FrequencyBlock_MAC_RFTC_FRQCH_DESC_PLLLOCKSTAT0_Banked(
            12,
            3077,
            PllLockStatus0Register.class),

    Ox0C06FrequencyBlock_MAC_RFTC_FRQCH_DESC_PLLLOCKSTAT1_Banked(
            12,
            3078,
            PllLockStatus1Register.class),

    Ox0C08FrequencyBlock_HST_RFTC_FRQCH_CMDSTART(
            12,
            3080,
            FrequencyCommandStartRegister.class),

    Ox0C09FrequencyBlock_HST_RFTC_PLL_LAST_LOCK_FREQ(
            12,
            3081,
            PllLastLockFrequencyRegister.class),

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

    /**
     * Decodes the word at address 3 (0x0003). The class is final and its constructor is
     * package-private, so only code in com.ralvivan can build one.
     */
    public final static class Dbg1Register extends BlockBase {

        public enum MacDebug1Field implements RangeProvider {
            /**
             * One field from bit 0 to bit 31, which is the whole int. The 31_0 at the end of the
             * name gives the same bounds.
             */
            F0_reserved_31_0(new Range(0, 31))
            ;
            final private Range range;
            /**
             * Each constant's range is fixed when the enum is initialised, and getRange returns
             * that same object on every call.
             */
            MacDebug1Field(Range range) {this.range = range;}
            @Override
            public Range getRange() {return range;}
        }

        /**
         * Built once, when the class is initialised, from every MacDebug1Field constant. Instances
         * copy it and never call setValue on it, because this one object is shared by all of them.
         */
        final private static BitFieldMapper<MacDebug1Field> layout = buildTable(MacDebug1Field.values());
        /**
         * Instance field initialisers run before the constructor body, so register already holds
         * its own copy of layout when setValue is called on it.
         */
        final private BitFieldMapper<MacDebug1Field> register = createLayout();

        /**
         * Takes the raw word as it is, with no check on v. The single field spans all 32 bits, so
         * any int value fits it.
         */
        Dbg1Register(int v) {
            register.setValue(v);
        }

        /**
         * The field spans the whole word, so this reads the same bits that getValue returns.
         */
        public int getReserved() {
            return register.getInt(MacDebug1Field.F0_reserved_31_0);
        }

        /**
         * Reads this instance's copy, not the shared static layout.
         */
        @Override
        public int getValue(){
            return register.asInt();
        }

        /**
         * Must be static because the instance field initialiser calls it before the constructor
         * body runs. Each call returns a separate copy of layout.
         */
        static private BitFieldMapper<MacDebug1Field> createLayout() {
            return layout.copy();
        }

        /**
         * Must name the constant whose class argument is Dbg1Register.class, so the mapping from
         * constant to class and from class to constant agree.
         */
        @Override
        public RegisterBlock getBlock() {
            return Ox0003GeneralBlock_MAC_DBG1;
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
     * Decodes the word at address 17 (0x0011). Its single field takes the full 32 bits.
     */
    public final static class CrcRegister extends BlockBase {

        public enum CrcField implements RangeProvider {
            /**
             * Bits 0 through 31, so getCrc returns the whole word.
             */
            F0_crc(new Range(0, 31))
            ;
            final private Range range;
            CrcField(Range range) {this.range = range;}
            @Override
            public Range getRange() {return range;}
        }

        /**
         * Shared by every CrcRegister and only ever copied. Writes go to each instance's own
         * mapper.
         */
        final private static BitFieldMapper<CrcField> layout = buildTable(CrcField.values());
        /**
         * Initialised before the constructor body runs, so the setValue call below never meets an
         * unset field.
         */
        final private BitFieldMapper<CrcField> register = createLayout();

        CrcRegister(int v) {
            register.setValue(v);
        }

        public int getCrc() {
            return register.getInt(CrcField.F0_crc);
        }

        @Override
        public int getValue(){
            return register.asInt();
        }

        static private BitFieldMapper<CrcField> createLayout() {
            return layout.copy();
        }

        /**
         * Must name the constant whose class argument is CrcRegister.class, so both sides of the
         * mapping agree.
         */
        @Override
        public RegisterBlock getBlock() {
            return Ox0011GeneralBlock_MAC_FW_CRC_Ro;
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
}
