/*
 * Defines the protocol's command codes as pairs of a command id and an optional sub-command id,
 * and maps a numeric id back to its enum entry. The entries whose sub-command id is set all share
 * parent id 0x04, and three entries carry no ids at all. During class initialization, after every
 * constant exists, a lookup map is filled once from values() with the entries that have a command
 * id but no sub-command id. fromCommandId reads only that map.
 */
package com.ralvivan;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

enum CommandCode {
    CMD_NONE(0x00, null),
    CMD_NV_MEM_UPDATE(0x01, null),
    CMD_WROEM(0x02, null),
    CMD_RDOEM(0x03, null),
    CMD_ENGTEST(0x04, null),
    /**
     * Sub-commands reuse parent id 0x04 and differ only in subCommandId, so the id-only lookup can
     * never return them.
     */
    CMD_ENGTEST_PACKETS(0x04, 0x00),
    CMD_ENGTEST_INV_PACKETS(0x04, 0x01),
    CMD_ENGTEST_RESERVED_02(0x04, 0x02),
    CMD_ENGTEST_DEBUG_SHELL(0x04, 0x03),
    CMD_ENGTEST_POWER_CYCLE_INDY(0x04, 0x04),
    CMD_ENGTEST_RSSI_TEST(0x04, 0x05),
    CMD_ENGTEST_PLL_LOCK(0x04, 0x06),
    CMD_ENGTEST_IFFILTER_TUNE(0x04, 0x07),
    CMD_ENGTEST_RESERVED_08(0x04, 0x08),
    CMD_ENGTEST_SSP_CONTROL(0x04, 0x09),
    CMD_ENGTEST_BER_PER_TEST(0x04, 0x0A),
    CMD_ENGTEST_READ_SENSORS(0x04, 0x0B),
    CMD_ENGTEST_ANTENNA(0x04, 0x0C),
    CMD_ENGTEST_SJC_TEST(0x04, 0x0D),
    CMD_ENGTEST_TX_COMMAND(0x04, 0x0E),
    CMD_ENGTEST_DEBUG_PACKET(0x04, 0x0F),
    CMD_ENGTEST_MEMORY_DUMP(0x04, 0x10),
    CMD_ENGTEST_SENSOR_INTERPOLATE(0x04, 0x11),
    CMD_ENGTEST_LBT_TEST(0x04, 0x12),
    CMD_ENGTEST_UART_TEST(0x04, 0x13),
    CMD_ENGTEST_LED_TEST(0x04, 0x14),
    CMD_ENGTEST_GPIO_CONTROL(0x04, 0x15),
    CMD_ENGTEST_TX_CONTROL(0x04, 0x16),
    CMD_ENGTEST_DAC_CONTROL(0x04, 0x17),
    CMD_ENGTEST_DRM_FILTER(0x04, 0x18),
    CMD_ENGTEST_RECEIVER_TEST(0x04, 0x19),
    CMD_ENGTEST_RSSI_MEASUREMENT(0x04, 0x1A),
    CMD_ENGTEST_SSP_STRESS(0x04, 0x1B),
    CMD_MBPRDREG(0x05, null),
    CMD_MBPWRREG(0x06, null),
    CMD_RESERVED_07(0x07, null),
    CMD_RESERVED_08(0x08, null),
    CMD_RESERVED_09(0x09, null),
    CMD_RESERVED_0A(0x0A, null),
    CMD_RESERVED_0B(0x0B, null),
    CMD_RDGPIO(0x0C, null),
    CMD_WRGPIO(0x0D, null),
    CMD_CFGGPIO(0x0E, null),
    CMD_18K6CINV(0x0F, null),
    CMD_18K6CREAD(0x10, null),
    CMD_18K6CWRITE(0x11, null),
    CMD_18K6CLOCK(0x12, null),
    CMD_18K6CKILL(0x13, null),
    CMD_SETPWRMGMTCFG(0x14, null),
    CMD_CLRERR(0x15, null),
    CMD_RESERVED_16(0x16, null),
    CMD_CWON(0x17, null),
    CMD_CWOFF(0x18, null),
    CMD_UPDATELINKPROFILE(0x19, null),
    CMD_RESERVED_1A(0x1a, null),
    CMD_CALIBRATE_GG(0x1b, null),
    CMD_LPROF_RDXCVRREG(0x1C, null),
    CMD_LPROF_WRXCVRREG(0x1D, null),
    CMD_18K6CBLOCKERASE(0x1E, null),
    CMD_18K6CBLOCKWRITE(0x1F, null),
    CMD_POP_SPURWATABLE(0x20, null),
    CMD_UPDATESENSORCOEFF(0x21, null),
    CMD_TX_RANDOM_DATA(0x22, null),
    CMD_18K6CQT(0x23, null),
    CMD_CALIBRATE_DC_OFFSET(0x24, null),
    CMD_OEM_STRING_READ(0x25, null),
    CMD_OEM_STRING_WRITE(0x26, null),
    CMD_SET_FREQUENCY(0x27, null),

    CMD_FLUSH_OEM(0x28, null),

    CMD_KEY_GEN(0x29, null),
    CMD_FORMAT_OEM(0x2A, null),
    CMD_CALIBRATE_LBT_RSSI(0x2B, null),
    CMD_CALIBRATE_PA_BIAS(0x2C, null),
    CMD_INJECT_RANDOM_TX(0x2D, null),
    /**
     * These entries have null for both ids, so they never enter the id lookup and fromCommandId
     * cannot produce them.
     */
    _ControlCmdCancel(null, null),
    _RegRead(null, null),
    _RegWrite(null, null);
    /**
     * Boxed Integer so that null can mark an absent id; the lookup tests for null rather than
     * zero, since CMD_NONE uses a real id of 0x00.
     */
    private final Integer commandId;
    private final Integer subCommandId;

    CommandCode(final Integer commandId, final Integer subCommandId) {
        this.commandId = commandId;
        this.subCommandId = subCommandId;
    }

    public Integer getCommandId() {
        return this.commandId;
    }

    public Integer getSubCommandId() {
        return subCommandId;
    }

    // Top-level commands only (no sub-command), keyed by command id
    private static final Map<Integer, CommandCode> COMMAND_BY_ID = new Callable<Map<Integer, CommandCode>>() {
        @Override
        public Map<Integer, CommandCode> call() throws Exception {
            return buildLookup();
        }

        // Keeps entries with a command id and no sub-command id, so 0x04 maps to CMD_ENGTEST and
        // each sub-command is skipped; if two such entries shared an id, the one declared later
        // would replace the earlier.
        public Map<Integer, CommandCode> buildLookup() {
            Map<Integer, CommandCode> ret = new HashMap<Integer, CommandCode>();
            for (CommandCode mc : CommandCode.values()) {
                if (mc.getCommandId() != null && mc.getSubCommandId() == null) {
                    ret.put(mc.commandId, mc);
                }
            }
            // Wrapped unmodifiable so the shared static map cannot be altered after class
            // initialization.
            return Collections.unmodifiableMap(ret);
        }
    }.buildLookup();

    public final static CommandCode fromCommandId(int cmdId) {
        // The int argument is boxed for the lookup; for example 0x2D yields CMD_INJECT_RANDOM_TX,
        // while 0x2E, or any id not held by a top-level entry, finds nothing and reaches the
        // exception below.
        final CommandCode ret = COMMAND_BY_ID.get(cmdId);
        if (ret == null) {
            throw new IllegalArgumentException();
        }
        return ret;
    }

}
