/*
 * Builds immutable MAC register read and write request frames as byte arrays. Most frames are made
 * by packing fields into a 64-bit value through one shared static bit-field mapper and converting
 * it to 8 bytes, so every use of that mapper holds its lock. Writes to the host command register
 * skip the mapper and use a fixed byte prefix instead.
 */
package com.ralvivan;

import com.ralvivan.support.util.ProtocolTransceiver.Bits;
import com.ralvivan.support.util.ProtocolTransceiver.ByteArrays;
import com.ralvivan.support.util.ProtocolTransceiver.Request;

class MacRegisterFrame extends Request {

    /**
     * Field bit positions: Type at bit 0, Address at bits 16 to 27, RegInfoReq at bit 28 and
     * RegData at bits 32 to 63.
     */
    private static final Bits.BitFieldMapper<FrameField> FRAME_FORMAT = Bits.<FrameField>newBuilder()
            .add(FrameField.Type, 0, 0)
            .add(FrameField.Address, 16, 27)
            .add(FrameField.RegInfoReq, 28, 28)
            .add(FrameField.RegData, 32, 63)
            .build();
    private final byte[] frameBytes;

    /**
     * The array is cloned here and again in toBytes(), so callers can never change a frame's
     * bytes.
     */
    private MacRegisterFrame(byte[] frame) {
        this.frameBytes = frame.clone();
    }

    public final static MacRegisterFrame readRequest(RegisterBlock mac_register, boolean regInfoReq) {
        return readRequest(mac_register.getAddress(), regInfoReq);
    }

    public final static MacRegisterFrame readRequest(int mac_register_address, boolean regInfoReq) {
        synchronized (FRAME_FORMAT) {
            // Clearing first stops fields from the previous caller leaking in, for example a
            // write's RegData staying in a later read frame.
            FRAME_FORMAT.setValue(0L);
            FRAME_FORMAT.setField(FrameField.Type, 0L);
            FRAME_FORMAT.setField(FrameField.Address, mac_register_address);
            FRAME_FORMAT.setField(FrameField.RegInfoReq, regInfoReq ? 1 : 0);
            return new MacRegisterFrame(ByteArrays.getBit(FRAME_FORMAT.asLong(), 8));
        }
    }

    public final static MacRegisterFrame writeRequest(RegisterBlock mac_register, int regData) {
        return writeRequest(mac_register.getAddress(), regData);
    }

    public final static MacRegisterFrame writeRequest(int mac_register_address, int regData) {
        synchronized (FRAME_FORMAT) {
            final byte[] retRaw;
            // Host command register writes use a 0x01, 0x00 prefix followed by the address as two
            // bytes and the data as four bytes, built by ByteArrays rather than the mapper.
            if (mac_register_address == RegisterBlock.OxF000HostCommandBlock_HST_CMD.getAddress()) {
                retRaw = ByteArrays
                        .newBuilder()
                        .append2(new byte[]{0x01, 0x00})
                        .append2(ByteArrays.getBit(mac_register_address, 2))
                        .append2(ByteArrays.getBit(regData, 4))
                        .toByteArray();
            } else {
                FRAME_FORMAT.setValue(0L);
                // Type is 1 for writes and 0 for reads.
                FRAME_FORMAT.setField(FrameField.Type, 1L);
                FRAME_FORMAT.setField(FrameField.Address, mac_register_address);
                FRAME_FORMAT.setField(FrameField.RegInfoReq, 0L);
                FRAME_FORMAT.setField(FrameField.RegData, regData);
                retRaw = ByteArrays.getBit(FRAME_FORMAT.asLong(), 8);
            }
            return new MacRegisterFrame(retRaw);
        }
    }

    @Override
    public byte[] toBytes() {
        return frameBytes.clone();
    }

    private enum FrameField {
        Type,
        Address,
        RegInfoReq,
        RegData;
    }

}
