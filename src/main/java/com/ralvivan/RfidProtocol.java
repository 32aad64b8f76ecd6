/*
 * Builds outgoing command frames and decodes reply frames for a serial reader protocol. A command
 * is assembled by FrameEncoder from a head byte, a length field, a command byte, a data area, an
 * optional two-byte CRC and a tail byte, and every byte between head and tail that matches a
 * marker gets an ESCAPE prefix. Incoming bytes collect in RfidConnector's buffer,
 * FrameStreamParser cuts them into frames, and AckFrame removes the escapes and exposes length,
 * command, status, payload and CRC. Each CommandExecutor registers itself in the connector's
 * listener table under its command id when it is constructed, and a SyncExecutor then blocks in
 * executeInner until handleAck brings the first reply or the timeout passes. setFixedLength must
 * be called before any replies can be parsed, and it must match the length-field style that the
 * executors use.
 */
package com.ralvivan;

import android.os.SystemClock;
import android.util.SparseArray;

import com.ralvivan.support.openapi.StUhf;
import com.ralvivan.support.util.ProtocolTransceiver.ByteArrays;
import com.ralvivan.support.util.ProtocolTransceiver.ByteLogs;
import com.ralvivan.support.util.SenterLog;
import com.ralvivan.support.util.SerialPort;
import com.ralvivan.support.util.SerialPort.NativeFunctions.Open;

import java.io.ByteArrayInputStream;
import java.io.FileDescriptor;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

abstract class RfidProtocol extends ReaderBase {


    /**
     * Holds one reply frame with its escapes removed, from head to tail. The positions of command,
     * status and payload move with the number of bytes the length field takes.
     */
    static class AckFrame implements ReaderBase.AckListener {

        private static final int ONE_BYTE_LEN = 1;
        private static final int TWO_BYTE_LEN = 2;
        /**
         * These defaults assume a one-byte length field (command at 2, status at 3, payload at 4).
         * The constructor recomputes them from the decoded frame.
         */
        private int cmdIndex = ONE_BYTE_LEN + ONE_BYTE_LEN;
        private int statusIndex = ONE_BYTE_LEN + ONE_BYTE_LEN + ONE_BYTE_LEN;
        private int payloadIndex = ONE_BYTE_LEN + ONE_BYTE_LEN + ONE_BYTE_LEN + ONE_BYTE_LEN;

        /**
         * When true, the length field is a single unsigned byte. When false, each length byte
         * carries seven bits and a set high bit means another length byte follows.
         */
        boolean fixedLength = true;

        /**
         * Throws IllegalArgumentException unless the input starts with HEAD and ends with TAIL,
         * and again when the decoded length does not end on a TAIL byte.
         */
        private AckFrame(byte[] bytes, boolean isFixedLength) throws IllegalArgumentException {
            if (!isValidFrame(bytes)) {
                throw new IllegalArgumentException("输入不是一个合法的应答帧" + ByteArrays.toHex(bytes));
            }

            this.fixedLength = isFixedLength;
            /*处理转义字符*/
            int bytesIndex = 1, frameLen = 0;
            // Reads up to three length bytes after the head, taking the byte after an ESCAPE
            // literally. In fixed mode the first byte is the whole length. Otherwise each byte
            // adds its low seven bits at the next 7-bit position and a clear high bit stops the
            // loop, so 0xC8 0x01 gives 72 + 128 = 200.
            for (int i = 0; i < 3; i++) {
                byte lengthbyte = bytes[bytesIndex++];
                if (lengthbyte == FrameParts.ESCAPE) {
                    lengthbyte = bytes[bytesIndex++];
                }
                if (isFixedLength) {
                    frameLen = lengthbyte & 0xff;
                    break;
                } else {
                    frameLen += (lengthbyte & 0x7f) << i * 7;
                }
                if ((lengthbyte & 0x80) == 0) {
                    break;
                }
            }
            // The length value covers everything between head and tail, so two is added for those
            // two bytes. For example, a fixed length of 5 gives the 7-byte frame AA 05 cmd status
            // p0 p1 55.
            frameLen += 2;
            frame = new byte[frameLen];
            /*开头*/
            frame[0] = bytes[0];
            /*长度  指令 状态参数 数据*/

            int frameIndex = 0;
            // Copies the raw bytes while dropping each ESCAPE and keeping the byte that follows
            // it, and stops once the decoded frame is full. Raw bytes beyond the declared length
            // are ignored.
            for (int srcIndex = 0; srcIndex < bytes.length && frameIndex < frame.length; ) {
                byte cb = bytes[srcIndex++];
                frame[frameIndex++] = cb == FrameParts.ESCAPE ? bytes[srcIndex++] : cb;
            }
            // The command follows the head and the length field, and the status and payload come
            // right after it. With a one-byte length this gives 2, 3 and 4.
            cmdIndex = 1 + this.lengthFieldSize();
            statusIndex = cmdIndex + 1;
            payloadIndex = statusIndex + 1;
            status = new AckStatus(frame[statusIndex]);
            /*结尾*/
            if (frame[frame.length - 1] != FrameParts.TAIL) {
                throw new IllegalArgumentException("未知错误");
            }
        }

        /**
         * The frame after escapes are removed, head and tail included. Every accessor below reads
         * from it.
         */
        byte[] frame;

        /*固定长度的应答*/
        public final static AckFrame write(byte[] buff) {
            // Parses a frame whose length field is one byte.
            return new AckFrame(buff, true);
        }

        /*可变长度的应答*/
        public final static AckFrame parseVariable(byte[] buff) {
            // Parses a frame whose length field uses 7-bit groups.
            return new AckFrame(buff, false);
        }

        /*是否为一个合法的应答帧*/
        private boolean isValidFrame(byte[] bytes) {
            // Checks only the outer markers. Length and CRC are checked later, by the constructor
            // and by isCrcValid.
            return bytes != null && bytes.length > 0 && (bytes[0] == FrameParts.HEAD && bytes[bytes.length - 1] == FrameParts.TAIL);
        }

        /*可变长度　扩展字节占用的字节长度*/
        private int lengthFieldSize() {
            // In variable mode, counts the bytes from frame[1] up to and including the first byte
            // with bit 7 clear, so 0xC8 0x01 gives 2. If none of the four scanned bytes ends the
            // field, it returns 0.
            if (!fixedLength) {
                for (int i = 0; i < 4; i++) {
                    byte bb = frame[i + 1];
                    if ((bb & 0x80) == 0) {
                        return i + 1;
                    }
                }
                return 0;
            }
            return 1;
        }

        /*从帧中自动解析出两位长度*/
        private int decodeLength() {
            // Re-reads the length from the decoded frame with the same rules the constructor used
            // on the raw bytes, giving for example 200 for 0xC8 0x01.
            int fl = lengthFieldSize(), ret = 0;
            if (fixedLength) {
                ret = (frame[1] & 0xff);
            } else
                for (int i = 0; i < fl; i++) {
                    byte bb = frame[i + 1];
                    ret += (bb & 0x7f) << i * 7;
                }
            return ret;
        }

        /**
         * Wraps the status byte that follows the command byte in a reply.
         */
        public static class AckStatus {
            byte value;

            public AckStatus(byte status) {
                this.value = status;
            }

            boolean isSuccess() {
                // Bit 7 clear means success, so 0x00 succeeds and 0x80 fails.
                return (value & 0x80) == 0;
            }

            boolean isComplete() {
                // Bit 6 clear counts as complete, so a status of 0x40 is successful but not
                // complete.
                return (value & 0x40) == 0;
            }

            byte getValue() {
                return value;
            }

            boolean isBitSet(int index) {
                // Indexes outside 0..7 return false instead of throwing.
                return index >= 0 && index <= 7 && (((value >> index) & 0x01) != 0);
            }
        }

        /**
         * The declared length counts the length field, command, status, payload and any CRC, but
         * not head or tail.
         */
        public int getLength() {
            return decodeLength();
        }

        public byte getCmd() {
            return frame[cmdIndex];
        }

        /**
         * The command id with the CRC flag bit removed. RfidConnector uses this value as the key
         * to find the listener for a reply.
         */
        public byte getCmdId() {
            return (byte) (getCmd() & 0X7F);
        }

        /*是不是CRC检验模式*/
        public boolean hasCrc() {
            // Bit 7 of the command byte marks that two CRC bytes sit just before the tail.
            return (getCmd() & 0x80) != 0;
        }

        /*CRC校验是否正确*/
        public Boolean isCrcValid() {
            // Computes the CRC over frame[1] to frame[length-4], that is, everything after the
            // head up to the CRC bytes, and compares it with getCrc. It returns false both on a
            // mismatch and when the frame has no CRC flag, so callers test hasCrc first, as the
            // connector does.
            boolean isCrcEnabled = hasCrc();
            if (isCrcEnabled) {
                byte lcp[] = new byte[frame.length - 4];
                for (int i = 0; i < lcp.length; i++) {
                    lcp[i] = frame[i + 1];
                }
                byte[] bs = Crc16.computeCrc(lcp);
                byte[] bs2 = getCrc();
                return bs[0] == bs2[0] && bs[1] == bs2[1] ? true : false;
            }
            return false;
        }

        AckStatus status;

        public AckStatus getStatus() {
            return status;
        }

        public byte[] getPayload() {
            // Subtracts the length field, the command and the status. The two CRC bytes are also
            // subtracted when the command carries the CRC flag. A result of zero or less gives an
            // empty array.
            int payloadlenth = getLength() - lengthFieldSize() - 2;
            payloadlenth -= hasCrc() ? 2 : 0;
            byte ret[];
            if (payloadlenth <= 0) {
                ret = new byte[0];
            } else {
                // The payload starts right after the status byte. For example, a length of 5 with
                // a one-byte length field leaves 5 - 1 - 2 = 2 bytes, read from frame[4] and
                // frame[5].
                ret = new byte[payloadlenth];
                for (int i = 0; i < ret.length; i++) {
                    ret[i] = frame[payloadIndex + i];
                }
            }
            return ret;
        }

        public byte[] getCrc() {
            byte[] bs;
            if (hasCrc()) {
                // The two bytes just before the tail, high byte first, which is the order
                // Crc16.computeCrc returns.
                int crcIndex = frame.length - 1 - 2;
                bs = new byte[]{
                        frame[crcIndex], frame[crcIndex + 1]
                };
            } else {
                bs = new byte[0];
            }
            return bs;
        }

    }


    /**
     * Scans an accumulating byte list for complete HEAD...TAIL frames, decodes each one as an
     * AckFrame and removes the consumed bytes from the list.
     */
    static final class FrameStreamParser {
        public static final String EMPTY_TAG = "";
        /**
         * Decides whether frames found here are decoded by AckFrame.write (one-byte length) or by
         * AckFrame.parseVariable.
         */
        private final boolean fixedLength;

        public FrameStreamParser(boolean isFixedLengthFild) {
            this.fixedLength = isFixedLengthFild;
        }

        /**
         * Changes buffer in place and appends every decoded frame to output. It returns true if at
         * least one frame was decoded. Bytes after the last complete frame stay in buffer for the
         * next call.
         */
        public boolean parse(List<Byte> buffer, List<AckFrame> output) {
            int start = -1;
            boolean recognized = false;
            for (int i = 0; i < buffer.size(); i++) {
                // A HEAD right after an ESCAPE is data. An unescaped HEAD moves start, so when
                // several heads come before a tail, the last one starts the frame.
                if (buffer.get(i) == FrameParts.HEAD) {//可能为头//在某一轮次　被检测为尾部的字节被保留
                    if (i == 0 || buffer.get(i - 1) != FrameParts.ESCAPE) {
                        start = i;
                    }
                } else if (buffer.get(i) == FrameParts.TAIL) {//可能为尾
                    SenterLog.e(EMPTY_TAG, "查找结尾");
                    // A frame is cut only at a TAIL that is not escaped and only after a head has
                    // been seen. A tail at index 0 can never end a frame.
                    if (i != 0 && isTailUnescaped(buffer, i) && start >= 0) {
                        byte[] bf = new byte[i - start + 1];
                        for (int j = 0; j < bf.length; j++) {
                            bf[j] = buffer.get(start + j);
                        }
                        SenterLog.e(EMPTY_TAG, "找到一个帧：" + ByteArrays.toHex(bf));
                        try {
                            RfidProtocol.AckFrame ak = null;
                            if (fixedLength) ak = AckFrame.write(bf);
                            else ak = AckFrame.parseVariable(bf);
                            output.add(ak);
                            start = -1;
                            // Drops everything up to and including the tail, including any stray
                            // bytes before the head. The scan then restarts at index 0 because all
                            // indexes have shifted.
                            buffer.subList(0, i + 1).clear();
                            i = -1;
                            recognized = true;
                        } catch (Exception e) {
                            // A candidate that fails to decode is logged and left in the buffer.
                            // start keeps its value and the scan goes on to the next TAIL.
                            e.printStackTrace();
                        }
                    }
                }
            }
            return recognized;
        }


        /**
         * Counts the ESCAPE bytes directly before the tail. An even count means they escape each
         * other, so the tail is real: FF 55 is an escaped data byte, but FF FF 55 ends a frame. It
         * returns false for a null list or an index past the end.
         */
        private boolean isTailUnescaped(List<Byte> bs, int end) {
            if (bs == null || end - 1/*尾部前一字节坐标*/ > bs.size() - 1 - 1) {
                return false;
            }
            int fNum = 0;
            for (int i = end - 1; i >= 0 && bs.get(i).equals(FrameParts.ESCAPE); i--) {
                fNum++;
            }
            return (fNum % 2) == 0;
        }

    }

    /**
     * part组成要素
     */
    public static abstract class FrameParts {
        /*帧字节常量*/
        public static final byte HEAD = (byte) 0xaa;
        public static final byte TAIL = (byte) 0x55;
        public static final byte ESCAPE = (byte) 0xff;
        /**
         * The same three values that escape() prefixes with ESCAPE inside a frame body.
         */
        public static final byte FRAME_MARKERS[] = new byte[]{HEAD, TAIL, ESCAPE};


        /*帧组成部分的基类*/
        protected static abstract class FramePart extends FrameField.FrameFieldBase {

            @Override
            public abstract byte[] toBytes();

            @Override
            public abstract int length();

        }

        /*以0xaa开头*/
        protected static final class HeaderPart extends FramePart {

            @Override
            public byte[] toBytes() {
                return new byte[]{HEAD};
            }

            @Override
            public int length() {
                return 1;
            }
        }


        /*以0x55结尾*/
        protected static final class EndPart extends FramePart {

            @Override
            public byte[] toBytes() {
                return new byte[]{TAIL};
            }

            @Override
            public int length() {
                return 1;
            }

        }

        /*通用数据区域 也称运行参数区域*/
        protected static class DataPart extends FramePart {
            /**
             * Each setter replaces the whole data area through setParts instead of appending to
             * it, so only the last setter called on an instance counts.
             */
            public static class TagOperationData extends DataPart {
                public TagOperationData setPassword(
                        byte ap[]
                ) throws IllegalArgumentException {
                    // The access password must be exactly four bytes.
                    if (ap == null || ap.length != 4) {
                        throw new IllegalArgumentException();
                    }
                    super.setParts(ap);
                    return this;
                }

                /**
                 * Data layout: password, bank byte, start address encoded by VarIntEncoder (so its
                 * width can vary), count byte, then the UII bytes. realUii must not be null,
                 * because setParts reads its length.
                 */
                public TagOperationData setTagAddressWithUii(byte[] apwd, byte bank, int ptr, byte cnt, byte realUii[]) throws IllegalArgumentException {
                    if (apwd == null) {
                        throw new IllegalArgumentException();
                    }
                    VarIntEncoder ebvIndex = VarIntEncoder.encode(ptr);
                    super.setParts(apwd, new byte[]{bank}, ebvIndex.getBytes(), new byte[]{cnt}, realUii);
                    return this;
                }

                public TagOperationData setTagAddress(byte[] apwd, byte bank, int ptr, byte cnt) throws IllegalArgumentException {
                    if (apwd == null) {
                        throw new IllegalArgumentException();
                    }
                    VarIntEncoder ebvIndex = VarIntEncoder.encode(ptr);
                    super.setParts(apwd, new byte[]{bank}, ebvIndex.getBytes(), new byte[]{cnt});
                    return this;
                }

                public TagOperationData setKillAndUii(
                        /*销毁的密码*/byte killPwd[],

                        byte uii[]
                ) {
                    // The kill password must be exactly four bytes and the UII must be present.
                    // The data is then the password followed by the UII.
                    if (killPwd == null || killPwd.length != 4 || uii == null) {
                        throw new IllegalArgumentException();
                    }
                    super.setParts(killPwd, uii);
                    return this;
                }

                public TagOperationData setKillPassword(
                        /*销毁的密码*/byte killPwd[]
                ) {
                    if (killPwd == null || killPwd.length != 4) {
                        throw new IllegalArgumentException();
                    }
                    super.setParts(killPwd);
                    return this;
                }

                public TagOperationData setLockParams(
                        /*有的命令除了UII,还有一些自己的参数*/
                        byte apwd[],

                        byte lockData[],

                        byte realUii[]
                ) {
                    // Requires a four-byte password, three lock bytes and a UII, which are
                    // concatenated in that order.
                    if (apwd == null || apwd.length != 4 || lockData == null || lockData.length != 3 || realUii == null) {
                        throw new IllegalArgumentException();
                    }
                    super.setParts(apwd, lockData, realUii);
                    return this;
                }

                public TagOperationData setLockAccess(
                        /*有的命令除了UII,还有一些自己的参数*/
                        byte apwd[],

                        byte lockData[]
                ) {
                    // Same checks as setLockParams, but with no UII after the lock bytes.
                    if (apwd == null || apwd.length != 4 || lockData == null || lockData.length != 3) {
                        throw new IllegalArgumentException();
                    }
                    super.setParts(apwd, lockData);
                    return this;
                }

                /**
                 * Same layout as setTagAddressWithUii, but a null UII is rejected up front with
                 * IllegalArgumentException.
                 */
                public TagOperationData setBankWithUii(byte[] apwd, byte bank, int ptr, byte cnt, byte realUii[]) throws IllegalArgumentException {
                    if (apwd == null || realUii == null) {
                        throw new IllegalArgumentException();
                    }
                    VarIntEncoder ebvIndex = VarIntEncoder.encode(ptr);
                    super.setParts(apwd, new byte[]{bank}, ebvIndex.getBytes(), new byte[]{cnt}, realUii);
                    return this;
                }

                public TagOperationData setBankAddress(byte[] apwd, byte bank, int ptr, byte cnt) throws IllegalArgumentException {
                    if (apwd == null) {
                        throw new IllegalArgumentException();
                    }
                    VarIntEncoder ebvIndex = VarIntEncoder.encode(ptr);
                    super.setParts(apwd, new byte[]{bank}, ebvIndex.getBytes(), new byte[]{cnt});
                    return this;
                }


                public TagOperationData setWriteWithUii(byte[] apwd, byte bank, int ptr, byte data[], byte uii[]) throws IllegalArgumentException {
                    if (apwd == null || uii == null || data == null) {
                        throw new IllegalArgumentException();
                    }
                    // The tag memory is written in 16-bit words, so odd lengths are rejected. The
                    // count byte is the word count: 6 data bytes give 3.
                    if (data.length % 2 != 0) {
                        throw new IllegalArgumentException("输入的数据不全是完整的字组成");
                    }
                    VarIntEncoder ebvIndex = VarIntEncoder.encode(ptr);
                    // Layout: password, bank, variable-width address, word count, data words, UII.
                    super.setParts(apwd, new byte[]{bank}, ebvIndex.getBytes(), new byte[]{(byte) (data.length / 2)}, data, uii);
                    return this;
                }

                public TagOperationData setWriteData(byte[] apwd, byte bank, int ptr, byte data[]) throws IllegalArgumentException {
                    if (apwd == null || data == null) {
                        throw new IllegalArgumentException();
                    }
                    if (data.length % 2 != 0) {
                        throw new IllegalArgumentException("输入的数据不全是完整的字组成");
                    }
                    VarIntEncoder ebvIndex = VarIntEncoder.encode(ptr);
                    // Same layout as setWriteWithUii without the trailing UII.
                    super.setParts(apwd, new byte[]{bank}, ebvIndex.getBytes(), new byte[]{(byte) (data.length / 2)}, data);
                    return this;
                }

                public TagOperationData setFrequencyParams(
                        byte fremode,
                        byte frebase,
                        byte bf,
                        byte cn,
                        byte spc,
                        byte frehop) throws IllegalArgumentException {

                    // The six values are stored in the order the parameters are given.
                    super.setParts(new byte[]{fremode, frebase, bf, cn, spc, frehop});
                    return this;
                }

                public TagOperationData setSelectionCommand(byte sIndex, StUhf.InterrogatorModelB.UmbSelectionRecord.SelectionCommand sc) {
                    byte[] scbs = sc.getBytes();
                    // The byte after the index is the record length plus two, so a 5-byte
                    // selection command is sent as index, 7, then the 5 bytes.
                    super.setParts(new byte[]{sIndex, (byte) (scbs.length + 2)}, scbs);
                    return this;
                }

                public TagOperationData setSelectIndex(byte sIndex) {
                    super.setParts(new byte[]{sIndex});
                    return this;
                }

                public TagOperationData setSelectIndexAndNum(byte sIndex, byte sNum) {
                    // Two bytes: the index followed by the count.
                    super.setParts(new byte[]{sIndex, sNum});
                    return this;
                }

                public TagOperationData setSelectQuery(StUhf.AccessPassword apwd, StUhf.Bank bank, int index, byte length, StUhf.Q q) {
                    VarIntEncoder ebvIndex = VarIntEncoder.encode(index);
                    // Layout: password bytes, bank byte, variable-width start index, length byte,
                    // a zero byte, then the Q byte and the value 32.
                    super.setParts(apwd.getBytes()
                            , new byte[]{bank.getByte()}
                            , ebvIndex.getBytes()
                            , new byte[]{length}
                            , new byte[]{0b0}
                            , new byte[]{q.getByte(), 32}
                    );
                    return this;
                }

                public TagOperationData setDualSelectQuery(StUhf.AccessPassword apwd, StUhf.Bank bank, int index, byte length,
                                                           StUhf.Bank bank2, int index2, byte length2,
                                                           StUhf.Q q) {
                    VarIntEncoder ebvIndex = VarIntEncoder.encode(index);
                    VarIntEncoder ebvIndex2 = VarIntEncoder.encode(index2);
                    // Two bank, address and length groups, each followed by the Q byte, with 0x01
                    // between the first and second group. The data ends with the Q byte and 32, as
                    // in setSelectQuery.
                    super.setParts(apwd.getBytes()

                            , new byte[]{bank.getByte()}
                            , ebvIndex.getBytes()
                            , new byte[]{length}

                            , new byte[]{q.getByte()}

                            , new byte[]{(byte) 0x01}
                            , new byte[]{bank2.getByte()}
                            , ebvIndex2.getBytes()
                            , new byte[]{length2}
                            , new byte[]{q.getByte()}
                            , new byte[]{q.getByte(), 32}
                    );
                    return this;
                }
            }

            /**
             * Starts empty, so a command sent without parameters has a zero-length data area.
             */
            byte data[] = new byte[0];

            /**
             * Adds up the lengths, then copies each array in order into a new buffer that replaces
             * data. Every argument must be non-null, and calling it with no arguments empties
             * data.
             */
            public DataPart setParts(
                    byte[]... bss
            ) {
                int length = 0;
                for (int i = 0; i < bss.length; i++) {
                    length += bss[i].length;
                }
                data = new byte[length];
                int index = 0;
                for (int i = 0; i < bss.length; i++) {
                    for (int j = 0; j < bss[i].length; j++) {
                        data[index++] = bss[i][j];
                    }
                }
                return this;
            }

            @Override
            public byte[] toBytes() {
                // Returns a copy, so changing the result leaves this part unchanged.
                return data.clone();
            }

            @Override
            public int length() {
                return data.length;
            }
        }

        /*CRC校验区域*/
        protected static class PayloadPart extends FramePart {

            /**
             * Holds the two CRC bytes when the command carries the flag, or nothing otherwise.
             * That removes the CRC area from the frame completely.
             */
            byte[] payload = new byte[0];

            public PayloadPart build(
                    /*长度信息*/
                    FrameField len,
                    CommandPart cmd,
                    FrameField pld) {
                // The CRC covers the length, command and data bytes, so the length must already be
                // computed. FrameEncoder.toBytes calls computeLength before build for this reason.
                if (cmd.hasEndFlag()) {
                    byte[] bs = concat(len, cmd, pld);
                    payload = Crc16.computeCrc(bs);
                } else {
                    payload = new byte[0];
                }
                return this;
            }

            @Override
            public byte[] toBytes() {
                return payload.clone();
            }

            @Override
            public int length() {
                return payload.length;
            }
        }

        /*存储长度区域*/
        protected abstract static class LengthPart extends FramePart {

            /**
             * Fills in the length field from the command and data parts. It must run again
             * whenever either of them changes.
             */
            public abstract void computeLength(CommandPart cmd, FrameField pld);

            /*可变长度的长度区域*/
            protected final static class EbvLengthPart extends LengthPart {

                byte bytes[] = new byte[0];

                @Override
                public byte[] toBytes() {
                    return bytes.clone();
                }

                @Override
                public int length() {
                    return bytes.length;
                }

                @Override
                public void computeLength(CommandPart cmd, FrameField pld) {
                    // The stored value counts the command, the data, the CRC if flagged, and the
                    // length field itself. So the width of the field is guessed first and then
                    // checked.
                    int lenCmdPldCrc = cmd.length() + pld.length();
                    if (cmd.hasEndFlag()) {
                        lenCmdPldCrc += 2;
                    }
                    int lenLen = 1;
                    // For example, 1 command byte plus 130 data bytes gives 131, and 131 + 1 = 132
                    // is over 127, so two length bytes are assumed and 133 is encoded. A total of
                    // 126 gives 127, which still fits in one byte.
                    if (lenCmdPldCrc + lenLen > 127) {
                        lenLen = 2;
                    }
                    VarIntEncoder ebv = VarIntEncoder.encode(lenCmdPldCrc + lenLen);
                    int seflen = ebv.getBytes().length;
                    // If the encoder produces a width other than the guessed one, the value would
                    // count the wrong number of bytes, so the frame is refused with
                    // IllegalArgumentException.
                    if (seflen != lenLen) {
                        throw new IllegalArgumentException("当前无法组成一个合法的帧");
                    }
                    bytes = ebv.getBytes();
                    if (bytes == null) {
                        bytes = new byte[0];
                    }
                }


            }

            public final static class SingleByteLengthPart extends LengthPart {

                byte lengthByte;

                @Override
                public byte[] toBytes() {
                    return new byte[]{lengthByte};
                }

                @Override
                public int length() {
                    return 1;
                }

                @Override
                public void computeLength(CommandPart cmd, FrameField pld) {
                    // The + 1 counts the length byte itself. A 1-byte command with 3 data bytes
                    // gives 5, or 7 with the CRC flag. Only the low eight bits of the sum are
                    // kept.
                    lengthByte = (byte) (cmd.length() + pld.length() + 1);
                    if (cmd.hasEndFlag()) {
                        lengthByte = (byte) (lengthByte + 2);
                    }
                }

            }

        }

        /*存储命令字段 区域*/
        public static class CommandPart extends FramePart {

            public CommandPart(
                    /*命令标识符*/
                    byte cmdId) {
                // Only seven bits are kept, because bit 7 is reserved for the CRC flag.
                this.cmdId = (byte) (cmdId & 0X7F);
            }

            byte cmdId;

            /**
             * Clears bit 7 and, when endable is true, sets it again by XOR. The flag makes the
             * length parts add 2 and makes PayloadPart append a CRC.
             */
            public CommandPart withEndFlag(boolean endable) {
                cmdId &= 0X7F;
                if (endable) cmdId ^= (byte) 0X80;
                return this;
            }

            public boolean hasEndFlag() {
                return (cmdId & 0x80) != 0;
            }

            @Override
            public byte[] toBytes() {
                return new byte[]{cmdId};
            }

            @Override
            public int length() {
                return 1;
            }

            /*命令的id*/
            public interface CommandIdSource {
                int getId();
            }

            /*命令*/
            public static abstract class CommandBase implements CommandIdSource {
                final protected StUhf.Function opCode;

                protected CommandBase(StUhf.Function opCode) {
                    this.opCode = opCode;
                }
            }

        }

        /**
         * A part with no bytes.
         */
        protected static final class EmptyPart extends FramePart {

            @Override
            public byte[] toBytes() {
                return new byte[0];
            }

            @Override
            public int length() {
                return 0;
            }
        }


        /*编码器*/
        static class FrameEncoder<T_Len extends LengthPart,
                T_Cmd extends CommandPart,
                T_Pld extends DataPart>
                implements Connector.SerialConnection.ByteSource {
            /**
             * Header, CRC and tail parts are created by each encoder. The length, command and data
             * parts come from the caller and can be replaced through setCmdAndPayload.
             */
            HeaderPart headerPart;
            PayloadPart payloadPart;
            T_Len lengthPart;
            T_Cmd commandPart;
            T_Pld dataPart;
            EndPart endPart;

            public FrameEncoder(T_Len len, T_Cmd cmd, T_Pld pld) {
                headerPart = new HeaderPart();
                payloadPart = new PayloadPart();

                endPart = new EndPart();
                // All three supplied parts are needed, because toBytes uses each of them.
                if (len == null || cmd == null || pld == null) {
                    throw new IllegalArgumentException("输入的参数里不能有空指针");
                }
                lengthPart = len;
                commandPart = cmd;
                dataPart = pld;
            }

            /**
             * Unlike the constructor, this does not reject null parts.
             */
            public FrameEncoder<T_Len, T_Cmd, T_Pld> setCmdAndPayload(T_Cmd cmd, T_Pld pld) {
                commandPart = cmd;
                dataPart = pld;
                return this;
            }

            public T_Cmd getCmd() {
                return commandPart;
            }

            /**
             * Only stores the payload in the data part. Nothing is written until the connector
             * calls toBytes. A null payload becomes an empty data area.
             */
            public void sendRaw(byte payload[]) {
                if (payload == null) {
                    payload = new byte[0];
                }
                dataPart.setParts(payload);
            }

            public void sendParts(FramePart[] parts) {
                // The data area becomes the bytes that concat builds from the given parts.
                sendRaw(FramePart.concat(parts));
            }

            /**
             * Walks only the bytes between the first and the last, putting ESCAPE before each
             * HEAD, TAIL or ESCAPE. For example, AA 03 10 AA 55 becomes AA 03 10 FF AA 55.
             */
            protected static byte[] escape(byte[] bs) {
                ArrayList<Byte> ba = new ArrayList<>();
                for (int i = 1; i <= bs.length - 2; i++) {
                    if (bs[i] == HEAD || bs[i] == ESCAPE || bs[i] == TAIL) {
                        ba.add(ESCAPE);
                    }
                    ba.add(bs[i]);
                }
                // Head and tail are added back without escapes, so FrameStreamParser on the far
                // side can find the frame edges.
                ba.add(0, HEAD);
                ba.add(TAIL);
                byte ret[] = new byte[ba.size()];
                for (int i = 0; i < ret.length; i++) {
                    ret[i] = ba.get(i);
                }
                return ret;
            }

            @Override
            public final byte[] toBytes() {
                // The order matters. The length has to exist before the CRC is built over it, and
                // escaping comes last so that the length and the CRC describe the unescaped bytes.
                lengthPart.computeLength(commandPart, dataPart);
                payloadPart.build(lengthPart, commandPart, dataPart);
                byte[] frame = FramePart.concat(headerPart, lengthPart, commandPart, dataPart, payloadPart, endPart);
                return escape(frame);
            }

        }

    }


    /*CRC16校验*/
    private static class Crc16 {
        /**
         * The register starts at 0xffff before the first byte.
         */
        private static final short INITIAL = (short) 0xffff;

        private static final short TABLE[];

        /**
         * Table-driven 16-bit CRC. The high byte of the register XOR the input byte picks a table
         * entry, and that entry is XORed with the register shifted left by 8. Empty input gives
         * 0xffff ^ 0xffff, so 00 00. Null input returns null.
         */
        public static byte[] computeCrc(byte[] bytes) {
            /*crc检测数字　起始值为0xffff*/
            if (bytes != null) {
                ByteArrayInputStream is = new ByteArrayInputStream(bytes);
                int b;
                short crc = INITIAL;
                while ((b = is.read()) != -1) {
                    // Casting to short keeps the register at 16 bits after the shift.
                    crc = (short) (TABLE[((crc >>> 8) ^ b) & 0xff] ^ (((int) crc) << 8));
                }
                // Inverts the 16 bits at the end. The two byte casts then keep only those bits,
                // high byte first.
                int int1 = crc ^ 0xffff;
                return new byte[]{
                        (byte) (int1 >>> 8),
                        (byte) (int1)
                };
            }
            return null;
        }

        static {
            // Fills the 256-entry lookup table once when the class loads. Entry 0 keeps its
            // default of zero.
            short[] table = new short[256];
            table[1] = 4129;
            table[2] = 8258;
            table[3] = 12387;
            table[4] = 16516;
            table[5] = 20645;
            table[6] = 24774;
            table[7] = 28903;
            table[8] = -32504;
            table[9] = -28375;
            table[10] = -24246;
            table[11] = -20117;
            table[12] = -15988;
            table[13] = -11859;
            table[14] = -7730;
            table[15] = -3601;
            table[16] = 4657;
            table[17] = 528;
            table[18] = 12915;
            table[19] = 8786;
            table[20] = 21173;
            table[21] = 17044;
            table[22] = 29431;
            table[23] = 25302;
            table[24] = -27847;
            table[25] = -31976;
            table[26] = -19589;
            table[27] = -23718;
            table[28] = -11331;
            table[29] = -15460;
            table[30] = -3073;
            table[31] = -7202;
            table[32] = 9314;
            table[33] = 13379;
            table[34] = 1056;
            table[35] = 5121;
            table[36] = 25830;
            table[37] = 29895;
            table[38] = 17572;
            table[39] = 21637;
            table[40] = -23190;
            table[41] = -19125;
            table[42] = -31448;
            table[43] = -27383;
            table[44] = -6674;
            table[45] = -2609;
            table[46] = -14932;
            table[47] = -10867;
            table[48] = 13907;
            table[49] = 9842;
            table[50] = 5649;
            table[51] = 1584;
            table[52] = 30423;
            table[53] = 26358;
            table[54] = 22165;
            table[55] = 18100;
            table[56] = -18597;
            table[57] = -22662;
            table[58] = -26855;
            table[59] = -30920;
            table[60] = -2081;
            table[61] = -6146;
            table[62] = -10339;
            table[63] = -14404;
            table[64] = 18628;
            table[65] = 22757;
            table[66] = 26758;
            table[67] = 30887;
            table[68] = 2112;
            table[69] = 6241;
            table[70] = 10242;
            table[71] = 14371;
            table[72] = -13876;
            table[73] = -9747;
            table[74] = -5746;
            table[75] = -1617;
            table[76] = -30392;
            table[77] = -26263;
            table[78] = -22262;
            table[79] = -18133;
            table[80] = 23285;
            table[81] = 19156;
            table[82] = 31415;
            table[83] = 27286;
            table[84] = 6769;
            table[85] = 2640;
            table[86] = 14899;
            table[87] = 10770;
            table[88] = -9219;
            table[89] = -13348;
            table[90] = -1089;
            table[91] = -5218;
            table[92] = -25735;
            table[93] = -29864;
            table[94] = -17605;
            table[95] = -21734;
            table[96] = 27814;
            table[97] = 31879;
            table[98] = 19684;
            table[99] = 23749;
            table[100] = 11298;
            table[101] = 15363;
            table[102] = 3168;
            table[103] = 7233;
            table[104] = -4690;
            table[105] = -625;
            table[106] = -12820;
            table[107] = -8755;
            table[108] = -21206;
            table[109] = -17141;
            table[110] = -29336;
            table[111] = -25271;
            table[112] = 32407;
            table[113] = 28342;
            table[114] = 24277;
            table[115] = 20212;
            table[116] = 15891;
            table[117] = 11826;
            table[118] = 7761;
            table[119] = 3696;
            table[120] = -97;
            table[121] = -4162;
            table[122] = -8227;
            table[123] = -12292;
            table[124] = -16613;
            table[125] = -20678;
            table[126] = -24743;
            table[127] = -28808;
            table[128] = -28280;
            table[129] = -32343;
            table[130] = -20022;
            table[131] = -24085;
            table[132] = -12020;
            table[133] = -16083;
            table[134] = -3762;
            table[135] = -7825;
            table[136] = 4224;
            table[137] = 161;
            table[138] = 12482;
            table[139] = 8419;
            table[140] = 20484;
            table[141] = 16421;
            table[142] = 28742;
            table[143] = 24679;
            table[144] = -31815;
            table[145] = -27752;
            table[146] = -23557;
            table[147] = -19494;
            table[148] = -15555;
            table[149] = -11492;
            table[150] = -7297;
            table[151] = -3234;
            table[152] = 689;
            table[153] = 4752;
            table[154] = 8947;
            table[155] = 13010;
            table[156] = 16949;
            table[157] = 21012;
            table[158] = 25207;
            table[159] = 29270;
            table[160] = -18966;
            table[161] = -23093;
            table[162] = -27224;
            table[163] = -31351;
            table[164] = -2706;
            table[165] = -6833;
            table[166] = -10964;
            table[167] = -15091;
            table[168] = 13538;
            table[169] = 9411;
            table[170] = 5280;
            table[171] = 1153;
            table[172] = 29798;
            table[173] = 25671;
            table[174] = 21540;
            table[175] = 17413;
            table[176] = -22565;
            table[177] = -18438;
            table[178] = -30823;
            table[179] = -26696;
            table[180] = -6305;
            table[181] = -2178;
            table[182] = -14563;
            table[183] = -10436;
            table[184] = 9939;
            table[185] = 14066;
            table[186] = 1681;
            table[187] = 5808;
            table[188] = 26199;
            table[189] = 30326;
            table[190] = 17941;
            table[191] = 22068;
            table[192] = -9908;
            table[193] = -13971;
            table[194] = -1778;
            table[195] = -5841;
            table[196] = -26168;
            table[197] = -30231;
            table[198] = -18038;
            table[199] = -22101;
            table[200] = 22596;
            table[201] = 18533;
            table[202] = 30726;
            table[203] = 26663;
            table[204] = 6336;
            table[205] = 2273;
            table[206] = 14466;
            table[207] = 10403;
            table[208] = -13443;
            table[209] = -9380;
            table[210] = -5313;
            table[211] = -1250;
            table[212] = -29703;
            table[213] = -25640;
            table[214] = -21573;
            table[215] = -17510;
            table[216] = 19061;
            table[217] = 23124;
            table[218] = 27191;
            table[219] = 31254;
            table[220] = 2801;
            table[221] = 6864;
            table[222] = 10931;
            table[223] = 14994;
            table[224] = -722;
            table[225] = -4849;
            table[226] = -8852;
            table[227] = -12979;
            table[228] = -16982;
            table[229] = -21109;
            table[230] = -25112;
            table[231] = -29239;
            table[232] = 31782;
            table[233] = 27655;
            table[234] = 23652;
            table[235] = 19525;
            table[236] = 15522;
            table[237] = 11395;
            table[238] = 7392;
            table[239] = 3265;
            table[240] = -4321;
            table[241] = -194;
            table[242] = -12451;
            table[243] = -8324;
            table[244] = -20581;
            table[245] = -16454;
            table[246] = -28711;
            table[247] = -24584;
            table[248] = 28183;
            table[249] = 32310;
            table[250] = 20053;
            table[251] = 24180;
            table[252] = 11923;
            table[253] = 16050;
            table[254] = 3793;
            table[255] = 7920;
            TABLE = table;
        }
    }


    /*命令执行器　发送命令并等待应答*/
    abstract static class CommandExecutor<T_Len extends FrameParts.LengthPart,
            T_Cmd extends FrameParts.CommandPart,
            T_Pld extends FrameParts.DataPart,
            T_Prmtrs,
            T_Rslt> {
        /**
         * The longest time a SyncExecutor waits for a reply. EbvExecutor lowers it to 900 and
         * SingleByteExecutor to 300.
         */
        protected int timeoutMs = 1000;
        private Connector<AckHandler> connector;
        protected final FrameParts.CommandPart.CommandBase command;
        final FrameParts.FrameEncoder<T_Len, T_Cmd, T_Pld> encoder;

        /**
         * Registers handleAck in the connector under command.getId(). Any listener registered
         * earlier for the same id is replaced, so each command id has one active executor.
         */
        CommandExecutor(Connector<AckHandler> connector, FrameParts.CommandPart.CommandBase cmd, T_Len lenT, T_Cmd cmdT, T_Pld pldT) {
            if (connector == null || cmd == null) {
                throw new IllegalArgumentException("RfidManager or cmd cant be null");
            }
            this.connector = connector;
            command = cmd;
            // One encoder is reused by every execute call on this executor, and the parts inside
            // it are changed again each time.
            encoder = new FrameParts.FrameEncoder<>(lenT, cmdT, pldT);
            connector.setAckListener(command.getId(), new AckListener() {
                @Override
                public void onAck(AckFrame ack) {
                    CommandExecutor.this.handleAck(ack);
                }
            });
        }

        protected final void send(Connector.SerialConnection.ByteSource cmd) throws IOException {
            connector.write(cmd);
        }

        /**
         * Builds a frame from params, sends it, and returns a result whose form the subclass
         * chooses.
         */
        public abstract T_Rslt execute(boolean enableCrc, T_Prmtrs... params) throws IOException, IllegalArgumentException;

        /**
         * Called from the connector's receive path for each reply whose command id matches.
         */
        protected abstract void handleAck(AckFrame ack);

        protected abstract static class AckListener implements AckHandler {
            @Override
            public abstract void onAck(AckFrame ack);
        }

        /**
         * The callback type the connector stores per command id.
         */
        interface AckHandler extends ReaderBase.AckListener.AckCallback<AckFrame> {
        }

        /*同步等待应答的执行器*/
        public abstract static class SyncExecutor<T_Len extends FrameParts.LengthPart,
                T_Cmd extends FrameParts.CommandPart,
                T_Pld extends FrameParts.DataPart,
                T_Prmtrs extends FrameParts.DataPart,
                T_Rslt>
                extends CommandExecutor<T_Len, T_Cmd, T_Pld, T_Prmtrs, T_Rslt> {
            /**
             * Gets every reply that arrives while an earlier one is still held in acks. When it is
             * null, those extra replies are dropped.
             */
            AckHandler overflowHandler;
            /**
             * Serves both as the slot for the first reply and as the monitor that executeInner
             * waits on.
             */
            final ArrayList<AckFrame> acks = new ArrayList<>();

            SyncExecutor(Connector<AckHandler> rfidManager, FrameParts.CommandPart.CommandBase cmd, T_Len lenT, T_Cmd cmdT, T_Pld pldT) throws IllegalArgumentException {
                super(rfidManager, cmd, lenT, cmdT, pldT);
            }

            /*发送命令并在超时时间内等待第一个应答*/
            protected AckFrame executeInner(Connector.SerialConnection.ByteSource command) throws IOException {
                // Clears acks and sends while holding the lock, then waits until handleAck fills
                // acks or time runs out. It returns the first reply, or null on timeout.
                boolean isInterupted = false;
                synchronized (acks) {
                    // Clearing before the send keeps a reply left over from an earlier call from
                    // being taken as the answer to this command.
                    acks.clear();
                    send(command);
                    long srcT = SystemClock.elapsedRealtime();
                    long dstT = srcT + timeoutMs;
                    int loopNum = 0;
                    AckFrame ack;
                    do {
                        loopNum++;
                        // The wait is clamped to timeoutMs in case the clock value comes out
                        // larger than expected.
                        long gap = dstT - SystemClock.elapsedRealtime();
                        if (gap > timeoutMs) {
                            gap = timeoutMs;
                        }
                        // The loop waits at most twice. On the third pass loopNum reaches 3 and it
                        // returns null even if time is left, for example after two early wake-ups
                        // with no reply.
                        if (gap <= 0L || loopNum >= 3) {
                            if (isInterupted) {
                                Thread.currentThread().interrupt();
                            }
                            ack = null;
                            return ack;
                        }
                        try {
                            SenterLog.e("excuteInner", "开始等待" + gap);
                            acks.wait(gap);
                            SenterLog.e("excuteInner", "结束等待");
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                            isInterupted = true;
                        }
                    } while (acks.size() <= 0);
                    if (isInterupted) {
                        Thread.currentThread().interrupt();
                    }
                    // Only the first reply is returned. Later ones for this command go to
                    // overflowHandler.
                    ack = acks.get(0);
                    return ack;
                }
            }

            @Override
            protected void handleAck(AckFrame ack) {
                synchronized (acks) {
                    // The first reply is stored and the waiting thread is woken. A reply that
                    // arrives when nobody is waiting is kept too, but the next executeInner clears
                    // it.
                    if (acks.isEmpty()) {
                        acks.add(ack);
                        acks.notifyAll();
                    } else {
                        AckHandler handler = overflowHandler;
                        if (handler != null) {
                            handler.onAck(ack);
                        }
                    }
                }
            }

            /**
             * Returns this so the call can be chained when the executor is set up.
             */
            public SyncExecutor<T_Len, T_Cmd, T_Pld, T_Prmtrs, T_Rslt> setOverflowHandler(AckHandler handler) {
                overflowHandler = handler;
                return this;
            }

            /**
             * Executors whose parameters are TagOperationData and whose result is the raw reply
             * frame.
             */
            public abstract static class SimpleExecutor<T_Len extends FrameParts.LengthPart>
                    extends SyncExecutor<T_Len, FrameParts.CommandPart, FrameParts.DataPart.TagOperationData, FrameParts.DataPart.TagOperationData, AckFrame> {
                SimpleExecutor(Connector<AckHandler> rfidManager, FrameParts.CommandPart.CommandBase cmd, T_Len lenT, FrameParts.CommandPart cmdT, FrameParts.DataPart.TagOperationData pldT) throws IllegalArgumentException {
                    super(rfidManager, cmd, lenT, cmdT, pldT);
                }

                public static class EbvExecutor extends SimpleExecutor<FrameParts.LengthPart.EbvLengthPart> {
                    EbvExecutor(Connector<AckHandler> rfidManager, FrameParts.CommandPart.CommandBase cmd) throws IllegalArgumentException {
                        // Uses the variable-width length field, with a command byte built from the
                        // command's id.
                        super(rfidManager, cmd, new FrameParts.LengthPart.EbvLengthPart(), new FrameParts.CommandPart((byte) cmd.getId()), new FrameParts.DataPart.TagOperationData());
                        timeoutMs = 900;
                    }

                    @Override
                    public AckFrame execute(boolean enableCrc, FrameParts.DataPart.TagOperationData... parmts) throws IOException, IllegalArgumentException {
                        // Sets or clears the CRC flag, stores the joined parameters as the data
                        // area, and passes the encoder itself as the byte source. The frame is
                        // built only when the connector calls toBytes.
                        encoder.getCmd().withEndFlag(enableCrc);
                        encoder.sendParts(parmts);
                        AckFrame ack = executeInner(encoder);
                        return ack;
                    }
                }

                public static class SingleByteExecutor extends SimpleExecutor<FrameParts.LengthPart.SingleByteLengthPart> {
                    SingleByteExecutor(Connector<AckHandler> rfidManager, FrameParts.CommandPart.CommandBase cmd) throws IllegalArgumentException {
                        // Uses the one-byte length field, with a command byte built from the
                        // command's id.
                        super(rfidManager, cmd, new FrameParts.LengthPart.SingleByteLengthPart(), new FrameParts.CommandPart((byte) cmd.getId()), new FrameParts.DataPart.TagOperationData());
                        timeoutMs = 300;
                    }

                    @Override
                    public AckFrame execute(boolean enableCrc, FrameParts.DataPart.TagOperationData... parmts) throws IOException, IllegalArgumentException {
                        // Same steps as EbvExecutor.execute, but the frame has a one-byte length
                        // field.
                        encoder.getCmd().withEndFlag(enableCrc);
                        encoder.sendParts(parmts);
                        AckFrame ack = executeInner(encoder);
                        return ack;
                    }
                }
            }
        }
    }


    /*Rfid连接器的实现  */
    static class RfidConnector implements Connector<CommandExecutor.AckHandler> {
        /**
         * Log tag used for the receive and dispatch messages.
         */
        private static final String LOG_TAG = "RfidConnectorRR";

        /*用于交互的串口连接实现*/
        private static class SerialConnection extends Connector.SerialConnection.SerialPortProxyBase {
            /**
             * The port is opened read/write at 57600 baud, and the O_NOCTTY flag keeps it from
             * becoming the process's controlling terminal.
             */
            private static final int BAUD_RATE = 57600;
            private static final int FLAGS = Open.O_RDWR | Open.O_NOCTTY;
            /**
             * The device path is read once, when this class is initialised.
             */
            private static final String DEVICE_PATH = SdkManager.getInstance().getPortSet().getState().getDevicePath();

            @Override
            protected FileDescriptor openDescriptor() throws IllegalStateException, IOException {
                return SerialPort.open(DEVICE_PATH, BAUD_RATE, FLAGS);
            }
        }


        /*为指定的CMDID添加监听器侦听命令的应答   并统一管理这些侦听器，并分发事件*/
        FrameStreamParser frameParser;

        /**
         * Replaces the parser and sets the frame style. Until this is called, frameParser is null,
         * so received bytes only collect in the buffer.
         */
        public void setFixedLength(boolean b) {
            fixedLengthFrames = b;
            frameParser = new FrameStreamParser(fixedLengthFrames);
        }

        /**
         * Maps each 7-bit command id to its executor's handler. Registration, removal and dispatch
         * all synchronise on this map.
         */
        SparseArray<CommandExecutor.AckHandler>
                listeners = new SparseArray<>();

        /*是否为固定长度的帧*/
        boolean fixedLengthFrames = true;

        /**
         * Closes the port whenever it reports that it is not open, so a half-open state is reset.
         */
        @Override
        public final boolean isOpen() {
            boolean opened = serialConnection.isOpen();
            if (!opened) {
                close();
            }
            return opened;
        }

        /*初始化连接*/
        @Override
        public boolean open() {
            // The frame callback is attached before the open check and again after a successful
            // open, so incoming data reaches it in both cases.
            serialConnection.setListener(frameCallback);
            if (!isOpen()) {
                try {
                    serialConnection.open();
                } catch (Exception e) {
                    e.printStackTrace();
                    return false;
                }
                serialConnection.setListener(frameCallback);
            }
            return true;
        }


        @Override
        public void close() {
            serialConnection.close();
        }

        /*添加命令执行器监听器*/
        @Override
        public void setAckListener(int cmdId, CommandExecutor.AckHandler lisener) {
            // put replaces any handler already stored for this id.
            synchronized (listeners) {
                listeners.put(cmdId, lisener);
            }
        }

        /*移除*/
        @Override
        public void removeListener(int cmdId) {
            synchronized (listeners) {
                listeners.remove(cmdId);
            }
        }


        /*发送*/
        @Override
        public void write(Connector.SerialConnection.ByteSource cmd) throws IOException {
            // Calling toBytes on an encoder builds and escapes the whole frame, so a build failure
            // is thrown from here before anything is written.
            if (cmd == null) {
                throw new IllegalArgumentException();
            }
            serialConnection.write(cmd.toBytes());
        }


        /**
         * Receives raw bytes from the port, turns complete frames into AckFrames and passes each
         * one to the handler registered for its command id.
         */
        Connector.SerialConnection.Listener
                frameCallback = new Connector.SerialConnection.Listener() {

            // Kept across onData calls so that a frame split over several reads can be put back
            // together.
            ArrayList<Byte> buffer = new ArrayList<>();

            @Override
            public void onData(byte[] bytes) {
                if (bytes != null) {
                    ByteLogs.ByteLogger.verbose(LOG_TAG, "收到一个消息：", bytes);
                    buffer.addAll(ByteArrays.asList(bytes));
                    ByteLogs.ByteLogger.verbose(LOG_TAG, "缓冲的消息为：", buffer);
                    ArrayList<AckFrame> aks = new ArrayList<>();
                    // With no parser yet, the bytes stay in the buffer and are parsed on the first
                    // call after setFixedLength.
                    if (frameParser != null) {
                        frameParser.parse(buffer, aks);
                        if (aks.size() > 0) {
                            synchronized (listeners) {
                                for (int i = 0; i < aks.size(); i++) {
                                    AckFrame ak = aks.get(i);
                                    // Replies whose CRC flag is set but whose CRC does not match
                                    // are dropped. Replies without the flag are passed on
                                    // unchecked.
                                    if (ak.hasCrc() && !ak.isCrcValid()) continue;
                                    CommandExecutor.AckHandler listener = listeners.get(aks.get(i).getCmdId());
                                    /*分发给指定的应答侦听器*/
                                    if (listener != null) {
                                        SenterLog.e("RfidConnectorRR", "分发收到的消息:" + aks.get(i).getCmd());
                                        // An exception thrown by one handler is logged, so the
                                        // remaining frames in this batch are still dispatched.
                                        try {
                                            listener.onAck(aks.get(i));
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void onOpen() {
            }

            @Override
            public void onClosed() {
            }
        };

        /**
         * Static, so every RfidConnector instance shares one port and its open state.
         */
        private static final SerialConnection serialConnection = new SerialConnection();


    }

}
