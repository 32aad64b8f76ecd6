/*
 * Converts between long values and little-endian byte arrays, and offers small array helpers for
 * swapping, hex dumping and copying a range. bytesToLong(longToBytes(n, v)) returns the low n
 * bytes of v.
 */
package com.ralvivan;

/**
 * 工具类,封装与Bytes的各种操作
 */
public class ByteUtils {

    public static byte[] longToBytes(int bytesLength, long v) {
        if (bytesLength < 0) {
            throw new IllegalArgumentException();
        }
        byte[] ret;
        if (bytesLength == 0) {
            ret = new byte[0];
        } else {
            ret = new byte[bytesLength];
            for (int i = 0; i < ret.length; i++) {
                // Byte i takes bits 8i to 8i+7, lowest first: longToBytes(2, 0x1234) yields {0x34,
                // 0x12}.
                byte b = (byte) (v >> (i * 8));
                ret[i] = b;
            }
        }
        return ret;
    }

    public static long bytesToLong(byte... bs) {
        if (bs == null) {
            throw new IllegalArgumentException();
        }
        long ret = 0;
        for (int i = 0; i < bs.length; i++) {
            // Masking stops sign extension, so (byte)0xFF adds 255 rather than -1.
            long l = bs[i] & 0xFF;
            l <<= i * 8;
            ret = ret + l;
        }
        return ret;
    }

    public static void swap(byte[] bs, int index1, int index2) {
        byte b = bs[index1];
        bs[index1] = bs[index2];
        bs[index2] = b;
    }

    public static String toHexString(byte... bs) {
        StringBuilder sb = new StringBuilder();
        if (bs == null) {
            return "";
        } else {
            for (int i = 0; i < bs.length; i++) {
                // Each byte becomes two lowercase hex digits and a space, so {0x0A, (byte)0xFF}
                // gives "0a ff ", with a trailing space.
                sb.append(String.format("%02x ", bs[i]));
            }
            return sb.toString();
        }
    }

    public static byte[] copyRange(byte src[], int begain, int end) {
        if (begain < 0 || end > src.length || begain > end) {
            throw new IllegalArgumentException();
        }
        // The range is half-open: copyRange(src, 2, 5) copies indices 2 to 4, and begain == end
        // yields an empty array.
        byte[] ret = new byte[end - begain];
        for (int i = 0; i < ret.length; i++) {
            ret[i] = src[begain + i];
        }
        return ret;
    }
}
