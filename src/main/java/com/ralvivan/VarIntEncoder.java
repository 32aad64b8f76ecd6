/*
 * Encodes an int into the byte form described below and hands out copies of the result.
 */
package com.ralvivan;

import java.io.ByteArrayOutputStream;

/**
 * EBV (extensible bit vector) integer as the RFID frames carry it: 7 value bits per byte, least
 * significant group first, bit 7 set on every byte but the last. 0..127 take one byte,
 * 128..16383 two.
 */
final class VarIntEncoder {
    private final byte[] bytes;

    private VarIntEncoder(byte[] bytes) {
        this.bytes = bytes;
    }

    static VarIntEncoder encode(int value) {
        final ByteArrayOutputStream out = new ByteArrayOutputStream();
        int rest = value;
        // A do-while loop, so 0 still yields one byte, 0x00.
        do {
            final int group = rest & 0x7f;
            // The unsigned shift makes a negative value end after five bytes instead of looping
            // forever. Example 300: group 0x2C with rest 2 is written as 0xAC, then 0x02 is
            // written, giving AC 02.
            rest >>>= 7;
            out.write(rest != 0 ? group | 0x80 : group);
        } while (rest != 0);
        return new VarIntEncoder(out.toByteArray());
    }

    byte[] getBytes() {
        return bytes.clone();
    }
}
