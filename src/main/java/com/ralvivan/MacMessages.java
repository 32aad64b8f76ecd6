/*
 * Decodes the 8-byte register replies of the model-F module into RegisterReadResponse or
 * RegisterWriteResponse. parse reads the frame as one long and chooses between the two types by
 * bit 0. MacRegisterId gives names to the register addresses the session uses, and fromId finds a
 * name by address through a map built once.
 */
package com.ralvivan;

import com.ralvivan.support.util.ProtocolTransceiver.ByteArrays;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * Replies of the model-F module. Each one has the 8-byte layout of MacRegisterFrame: Type in bit 0
 * (0 read, 1 write), the register address in bits 16-27 and the data in bits 32-63. A read reply
 * carries the register word; a write reply carries the MacErrorCode of the write.
 */
final class MacMessages {
    static final int FRAME_LENGTH = 8;

    private MacMessages() {
    }

    /**
     * Throws IllegalArgumentException for a write reply whose code is no MacErrorCode.
     */
    static Object parse(byte[] frame) {
        // The whole frame becomes one long through bytesToLongLE, and all fields are then cut from
        // that long.
        final long word = ByteArrays.bytesToLongLE(frame);
        // The unsigned shift keeps the high 32 bits; the int cast keeps their bit pattern.
        final int data = (int) (word >>> 32);
        if ((word & 1) == 0) {
            // Bits 28-31 are masked off: a low word of 0xFABC0000 gives address 0xABC.
            return new RegisterReadResponse((int) (word >>> 16) & 0x0FFF, data);
        }
        return new RegisterWriteResponse(MacErrorCode.lookupByCode(data));
    }

    static final class RegisterReadResponse {
        private final int address;
        private final int data;

        RegisterReadResponse(int address, int data) {
            this.address = address;
            this.data = data;
        }

        int getAddress() {
            return address;
        }

        int getData() {
            return data;
        }
    }

    static final class RegisterWriteResponse {
        private final MacErrorCode result;

        RegisterWriteResponse(MacErrorCode result) {
            this.result = result;
        }

        MacErrorCode getResult() {
            return result;
        }
    }

    /**
     * The MAC registers the session addresses by name; the id is the register address.
     */
    enum MacRegisterId {
        MAC_VER(RegisterBlock.Ox0000GeneralBlock_MAC_VER_Ro.getAddress()),
        HST_CMD(RegisterBlock.OxF000HostCommandBlock_HST_CMD.getAddress());

        /**
         * Integer keys compare by value in ID_MAP, so any int with the same value finds the entry.
         */
        private final Integer id;

        MacRegisterId(Integer id) {
            this.id = id;
        }

        Integer getId() {
            return id;
        }

        /**
         * A static field of an enum is initialized after all of its constants exist, so values()
         * already returns both entries here.
         */
        private static final Map<Integer, MacRegisterId> ID_MAP = new Callable<Map<Integer, MacMessages.MacRegisterId>>() {

            @Override
            public Map<Integer, MacMessages.MacRegisterId> call() throws Exception {
                return buildLookup();
            }

            /**
             * Maps each id to its MacRegisterId, skipping entries with a null id. If two entries share an
             * id, the later one in values() order wins. The result cannot be modified.
             */
            public Map<Integer, MacMessages.MacRegisterId> buildLookup() {
                Map<Integer, MacMessages.MacRegisterId> ret = new HashMap<Integer, MacMessages.MacRegisterId>();
                for (MacMessages.MacRegisterId mr : MacMessages.MacRegisterId.values()) {
                    if (mr.getId() != null) {
                        ret.put(mr.getId(), mr);
                    }
                }
                return Collections.unmodifiableMap(ret);
            }
        }.buildLookup();

        /**
         * Null for an address the session has no name for.
         */
        static MacRegisterId fromId(int id) {
            // The int is boxed to Integer for the lookup.
            return ID_MAP.get(id);
        }
    }
}
