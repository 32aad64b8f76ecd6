/*
 * Builds, escapes, checksums and parses the serial frames of a UHF reader module, and runs request
 * and reply commands over one shared serial connection. RequestBuilder turns a CommandCode and a
 * Payload into a RequestFrame, which HikConnector escapes and writes. Received bytes are appended
 * to a buffer and cut into ResponseFrame objects by ResponseFrame.parse. Each frame then passes
 * through a single-slot channel to a reader thread, which dispatches it by reply command id to the
 * AckCallback a Command registered. A Command must register its reply ids before it writes; its
 * caller then either blocks in waitAck on the ack queue or receives replies through an
 * AckReceiver.
 */
package com.ralvivan;

import com.ralvivan.ReaderBase.AckListener;
import com.ralvivan.ReaderBase.Connector;
import com.ralvivan.ReaderBase.Connector.SerialConnection.ByteSource;
import com.ralvivan.ReaderBase.Connector.SerialConnection.Listener;
import com.ralvivan.ReaderBase.Connector.SerialConnection.SerialPortProxyBase;
import com.ralvivan.ReaderBase.FrameField.FrameFieldBase;
import com.ralvivan.support.openapi.StUhf;
import com.ralvivan.support.util.ProtocolTransceiver.ByteArrays;
import com.ralvivan.support.util.SenterLog;
import com.ralvivan.support.util.SerialPort;
import com.ralvivan.support.util.SerialPort.NativeFunctions.Open;

import java.io.ByteArrayOutputStream;
import java.io.FileDescriptor;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Groups the nested frame, command and connector types, which share its log tag.
 */
public abstract class HikRfm101Device {

    private static final String TAG = "DeviceAbstractHikRfm101EW";


    /**
     * Wire layout is sof (5A 55), length (2 bytes, low byte first), port (0D), command (2 bytes,
     * low byte first), payload, checksum (1 byte) and eof (6A 69). Only length, port, command and
     * payload are escaped on output. The constructor validates every field, so a constructed Frame
     * is internally consistent.
     */
    public abstract static class Frame implements ByteSource {

        /**
         * The start, port and end markers are singletons, and the constructor requires the passed
         * instances to be these same objects.
         */
        private final FrameStart sof = FrameStart.getInstance();
        private final FramePort port = FramePort.getInstance();
        private final FrameEnd eof = FrameEnd.getInstance();
        private FrameLength length;
        private CommandCode cmd;
        private Payload payload;
        private Checksum crc;

        protected Frame(FrameStart sof, FrameLength length, FramePort port, CommandCode cmd, Payload payload, Checksum crc, FrameEnd eof) {
            super();
            // Rejects the frame unless the length value matches totalLength over length, port,
            // command, payload and checksum, and the checksum matches one recomputed over sof plus
            // the escaped body. For an empty payload, both the builder and the parser arrive at a
            // length of 6.
            if (sof == null || length == null || port == null || cmd == null || payload == null || eof == null
                    || sof != this.sof || port != this.port || eof != this.eof
                    || length.getLength() != FrameFieldBase.totalLength(length, port, cmd, payload, crc)
                    || !crc.equals(Checksum.compute(sof, length, port, cmd, payload))) {
                throw new IllegalArgumentException();
            }
            this.length = length;
            this.cmd = cmd;
            this.payload = payload;
            this.crc = crc;
        }

        public FrameLength length() {
            return length;
        }

        protected CommandCode cmd() {
            return cmd;
        }

        public Payload payload() {
            return payload;
        }

        /**
         * Sof, checksum and eof are written raw around the escaped middle, so ResponseFrame.parse
         * can find frame boundaries by scanning for the raw markers. Example for GetSn (0x06) with
         * no payload: 5A 55 06 00 0D 06 00 C8 6A 69, where C8 = 0x5A+0x55+0x06+0x00+0x0D+0x06+0x00
         * = 200.
         */
        @Override
        public byte[] toBytes() {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            try {
                baos.write(sof.toBytes());
                baos.write(escape(length, port, cmd, payload));
                baos.write(crc.toBytes());
                baos.write(eof.toBytes());
            } catch (IOException e) {
                e.printStackTrace();
            }
            return baos.toByteArray();
        }

        /**
         * Concatenates the fields' bytes and replaces each 0x5A, 0x99 and 0x6A with a two-byte
         * pair starting with 0x99; every other byte is copied unchanged. As a result, the first
         * bytes of the start and end markers never appear raw in an escaped body. Returns null if
         * writing to the stream raises IOException.
         */
        protected  static byte[] escape(FrameField... fields) {
            byte[] bs = FrameField.concat(fields);
            ByteArrayOutputStream os = new ByteArrayOutputStream();
            try {
                for (int i = 0; i < bs.length; i++) {
                    switch (bs[i]) {
                        case FrameField.Z_BYTE:
                            os.write(FrameField.ESCAPED_Z);
                            break;
                        case FrameField.ESC_BYTE:
                            os.write(FrameField.ESCAPED_ESC);
                            break;
                        case FrameField.J_BYTE:
                            os.write(FrameField.ESCAPED_J);
                            break;
                        default:
                            os.write(bs[i]);
                            break;
                    }
                }
            } catch (IOException e) {
                SenterLog.error(TAG, String.valueOf(e));
                return null;
            }
            return os.toByteArray();
        }


        /**
         * Holds the escape constants shared by Frame.escape and the unescaping loop in
         * ResponseFrame.parse.
         */
        public abstract static class FrameField extends FrameFieldBase {

            private static final byte Z_BYTE = (byte) 0x5A;
            private static final byte ESC_BYTE = (byte) 0x99;
            private static final byte J_BYTE = (byte) 0x6A;
            /**
             * ResponseFrame.parse maps the second bytes A5, 66 and 95 back to 5A, 99 and 6A. They
             * must stay distinct from each other for decoding to be unambiguous.
             */
            private static final byte[] ESCAPED_Z = new byte[]{ESC_BYTE, (byte) 0xA5};
            private static final byte[] ESCAPED_ESC = new byte[]{ESC_BYTE, (byte) 0x66};
            private static final byte[] ESCAPED_J = new byte[]{ESC_BYTE, (byte) 0x95};
        }

        /**
         * Two-byte command id stored low byte first: id 0x5001 is held as {0x01, 0x50}, and getId
         * rebuilds 0x01 + (0x50 << 8) = 0x5001. Ids above 0xFFFF lose their high bits in the
         * constructor.
         */
        public static final class CommandCode extends FrameField {

            /**
             * Interns instances by id, so of and parse return one shared object per id. The map is
             * filled lazily and entries are never removed.
             */
            private static final HashMap<Integer, CommandCode> CACHE = new HashMap<Integer, CommandCode>();
            private final byte[] bytes = new byte[2];

            private CommandCode(int id) {
                bytes[0] = (byte) id;
                bytes[1] = (byte) (id >> 8);
            }

            @Override
            public byte[] toBytes() {
                return bytes.clone();
            }

            @Override
            public int length() {
                return 2;
            }

            public int getId() {
                int i0 = bytes[0] & 0xff;
                int i1 = bytes[1] & 0xff;
                return (i1 << 8) + i0;
            }

            /**
             * Decodes two bytes at startIndex, low byte first, and returns the interned instance
             * through of.
             */
            public static CommandCode parse(List<Byte> bs, int startIndex) {
                FrameFieldBase.checkBoundsList(bs, startIndex, 2);
                int b0 = bs.get(startIndex++);
                int b1 = bs.get(startIndex);
                int id = (b0 & 0xff) + ((b1 & 0xff) << 8);
                return of(id);
            }

            public static CommandCode of(int id) {
                CommandCode cmd;
                if (CACHE.containsKey(id)) {
                    cmd = CACHE.get(id);
                } else {
                    cmd = new CommandCode(id);
                    CACHE.put(id, cmd);
                }
                return cmd;
            }
        }

        /**
         * One-byte additive checksum; equals compares only the stored byte.
         */
        public static final class Checksum extends FrameField {

            private byte value;

            public Checksum(byte crc) {
                value = crc;
            }

            @Override
            public byte[] toBytes() {
                return new byte[]{value};
            }

            @Override
            public final int length() {
                return 1;
            }

            /**
             * Adds the raw sof bytes, then the escaped bytes of the remaining fields, masking to
             * 0..255 after each addition, so the result is the low byte of the plain sum. This
             * matches ResponseFrame.parse, which sums the received bytes before unescaping them.
             */
            public static Checksum compute(FrameStart sof, FrameField... fields) {
                int crc = 0;
                byte[] bs = sof.toBytes();
                int i;
                for (i = 0; i < bs.length; i++) {
                    crc += (bs[i] & 0xff);
                    crc = crc & 0xff;
                }
                bs = escape(fields);
                for (i = 0; i < bs.length; i++) {
                    crc += (bs[i] & 0xff);
                    crc = crc & 0xff;
                }
                return new Checksum((byte) crc);
            }

            @Override
            public boolean equals(Object o) {
                return o != null && o instanceof Checksum && ((Checksum) o).toBytes()[0] == value;
            }
        }

        /**
         * Singleton for the end marker 6A 69. Its first byte is one of the values that escaping
         * removes from frame bodies.
         */
        public final static class FrameEnd extends FrameField {

            private final static byte[] bytes = new byte[]{0x6A, 0x69};
            private final static FrameEnd INSTANCE = new FrameEnd();

            @Override
            public final byte[] toBytes() {
                return bytes.clone();
            }

            @Override
            public final int length() {
                return bytes.length;
            }

            @Override
            public boolean equals(Object o) {
                return o != null && o instanceof FrameStart;
            }

            private FrameEnd() {
                super();
            }

            public static FrameEnd getInstance() {
                return INSTANCE;
            }

            /**
             * Accepts only 6A 69 at startIndex and returns the singleton; any other pair throws
             * IllegalArgumentException.
             */
            public static FrameEnd parse(byte[] bs, int startIndex) {
                checkBounds(bs, startIndex, 2);
                if (bs[startIndex] != FrameEnd.bytes[0] || bs[++startIndex] != FrameEnd.bytes[1])
                    throw new IllegalArgumentException("not a valid eof,need {0x6A,0x69},but ");
                return INSTANCE;
            }
        }

        /**
         * Counts the length field itself, port, command, payload and checksum, but not the sof or
         * eof markers.
         */
        public static final class FrameLength extends FrameField {
            private int length;

            public FrameLength(int length) {
                this.length = length;
            }

            @Override
            public byte[] toBytes() {
                // Written low byte first and limited to 16 bits: 6 becomes 06 00, and 0x10006
                // would also become 06 00.
                return new byte[]{(byte) length, (byte) (length >> 8)};
            }

            @Override
            public final int length() {
                return 2;
            }

            public final int getLength() {
                return length;
            }

            /**
             * Throws IllegalArgumentException when fewer than two bytes remain at startIndex.
             */
            public static FrameLength parse(List<Byte> bs, int startIndex) {
                if (bs.size() < startIndex + 2)
                    throw new IllegalArgumentException();
                int l1 = bs.get(startIndex) & 0xff;
                int l2 = (bs.get(++startIndex) & 0xff) << 8;
                int length = l1 + l2;
                return new FrameLength(length);
            }
        }

        /**
         * Command-specific bytes between the command code and the checksum. The constructors copy
         * their input and toBytes returns a copy, so changing the source or returned array does
         * not change the payload.
         */
        public static class Payload extends FrameField {

            protected byte[] data;

            /**
             * A null array becomes an empty payload.
             */
            protected Payload(byte[] payload) {
                if (payload == null)
                    data = new byte[0];
                else
                    data = payload.clone();
            }

            /**
             * Copies the half-open range [start, past) of the list; start == past gives an empty
             * payload.
             */
            private Payload(List<Byte> bs, int start, int past) {
                data = new byte[past - start];
                for (int i = 0; i < data.length; i++)
                    data[i] = bs.get(start + i);
            }

            @Override
            public final int length() {
                return data.length;
            }

            @Override
            public byte[] toBytes() {
                return data.clone();
            }

            public static final Payload parse(List<Byte> bs, int start, int past) {
                return new Payload(bs, start, past);
            }

            public static final Payload of(byte[] data) {
                return new Payload(data);
            }

            public String toHexString() {
                return ByteUtils.toHexString(data);
            }

            /**
             * 空载荷
             *
             */
            public final static class EmptyPayload extends Payload {
                /**
                 * Shared instance that RequestBuilder uses when no payload was set.
                 */
                private final static EmptyPayload EMPTY = new EmptyPayload();

                private EmptyPayload() {
                    super(new byte[0]);
                }

                public static EmptyPayload getEmpty() {
                    return EMPTY;
                }

            }
        }

        /**
         * Singleton for the one-byte port field 0x0D, which sits inside the escaped body right
         * after the length.
         */
        public final static class FramePort extends FrameField {

            private final static FramePort INSTANCE = new FramePort();
            final byte[] bytes = new byte[]{0x0D};

            private FramePort() {
                super();
            }

            @Override
            public final byte[] toBytes() {
                return bytes.clone();
            }

            @Override
            public final int length() {
                return bytes.length;
            }

            @Override
            public boolean equals(Object o) {
                return o != null && o instanceof FrameStart;
            }

            public static FramePort getInstance() {
                return INSTANCE;
            }

            /**
             * Throws IllegalArgumentException for any byte other than 0x0D, and
             * ResponseFrame.parse lets that exception reach its caller.
             */
            public static FramePort parse(List<Byte> bs, int startIndex) {
                checkBoundsList(bs, startIndex, 1);
                if (bs.get(startIndex) != 0x0D)
                    throw new IllegalArgumentException("not a valid port,need {0x0d},but ");
                return INSTANCE;
            }
        }

        /**
         * Singleton for the start marker 5A 55; ResponseFrame.parse locates frames by these raw
         * bytes and includes them in the checksum.
         */
        public final static class FrameStart extends FrameField {
            private final static byte[] bytes = new byte[]{0x5A, 0x55};
            private final static FrameStart INSTANCE = new FrameStart();

            @Override
            public final byte[] toBytes() {
                return bytes.clone();
            }

            @Override
            public final int length() {
                return bytes.length;
            }

            private FrameStart() {
                super();
            }

            public static FrameStart getInstance() {
                return INSTANCE;
            }

            @Override
            public boolean equals(Object o) {
                return o != null && o instanceof FrameStart;
            }

        }
    }

    /**
     * Frame decoded from received bytes. Its command id is read through CommandType, whose
     * numbering differs from the request ids in RequestCommand.
     */
    public static class ResponseFrame extends Frame implements AckListener {

        protected ResponseFrame(FrameStart sof, FrameLength length, FramePort port, CommandCode cmd, Payload payload,
                                Checksum crc, FrameEnd eof) {
            super(sof, length, port, cmd, payload, crc, eof);
        }

        /**
         * Throws IllegalArgumentException for an id that CommandType does not list; the reader
         * thread catches this when it logs the type.
         */
        public CommandType commandType() {
            return CommandType.fromCode(this.cmd().getId());
        }

        protected String hexDump() {
            return ByteUtils.toHexString(toBytes());
        }

        /**
         * Cuts the first complete frame out of the receive buffer and removes the consumed bytes,
         * so repeated calls walk through the buffer. Returns null both when no complete frame is
         * buffered yet and when a frame is dropped for a bad checksum or length. A dropped frame's
         * bytes are removed from the buffer all the same.
         */
        public static ResponseFrame parse(List<Byte> bs) {
            int headerIndex = indexOf(bs, FrameStart.getInstance().toBytes());
            if (headerIndex < 0)
                return null;
            // The end marker is searched for only from the start marker onward. When it is absent,
            // indexOf returns -1 and footIndex becomes headerIndex - 1.
            int footIndex = indexOf(bs.subList(headerIndex, bs.size()), FrameEnd.getInstance().toBytes()) + headerIndex;
            // Reached only when headerIndex is 0 and no end marker is buffered yet; the partial
            // frame stays in the buffer for the next call.
            if (footIndex < 0)
                return null;
            // With the end marker missing and junk ahead of the start marker (e.g. headerIndex 3,
            // footIndex 2), the three leading bytes are discarded. The retry then returns null
            // through the check above.
            if (headerIndex > footIndex) {
                SenterLog.warn(TAG, "peekFrameHikFromBytes:drop headerIndex>footIndex:" + ByteArrays.toHexDump(bs.subList(0, headerIndex)));
                bs.subList(0, headerIndex).clear();
                return parse(bs);
            }
            // Copies sof through eof inclusive, then removes everything up to and including eof
            // from the buffer, along with any bytes before the start marker.
            List<Byte> frame = new ArrayList<>(bs.subList(headerIndex, FrameEnd.getInstance().length() + footIndex));
            bs.subList(0, FrameEnd.getInstance().length() + footIndex).clear();

            // Strips the two eof bytes, leaving the checksum as the last byte.
            frame = frame.subList(0, frame.size() - 2);
            byte crcB = frame.get(frame.size() - 1);
            Checksum crc = new Checksum(crcB);
            frame.remove(frame.size() - 1);
            // Byte addition wraps modulo 256, so this sum over sof and the still-escaped body
            // matches what Checksum.compute produces for the sender.
            byte crcC = 0;
            for (byte raw : frame)
                crcC += raw;
            if (crcB != crcC) {
                SenterLog.warn(TAG, "peekFrameHikFromBytes:drop crc Error:" + ByteArrays.toHexDump(frame) + ByteArrays.toHex(crcB));
                return null;
            }
            // drop the sof, then undo the escaping of the frame body
            frame.subList(0, 2).clear();
            // A single pass from left to right replaces each escape pair once, so a restored byte
            // is never read as the start of another pair.
            for (int i = 0; i + 1 < frame.size(); i++) {
                if (frame.get(i) != FrameField.ESC_BYTE)
                    continue;
                byte second = frame.get(i + 1);
                byte restored;
                if (second == FrameField.ESCAPED_Z[1])
                    restored = FrameField.Z_BYTE;
                else if (second == FrameField.ESCAPED_J[1])
                    restored = FrameField.J_BYTE;
                else if (second == FrameField.ESCAPED_ESC[1])
                    restored = FrameField.ESC_BYTE;
                else
                    continue;
                // Replacing the two-element sublist with one element shrinks the list by one, so
                // index i now holds the restored byte and the loop continues after it.
                List<Byte> pair = frame.subList(i, i + 2);
                pair.clear();
                pair.add(restored);
            }
            // After unescaping, the list holds length, port, command and payload. With an empty
            // payload its size is 5, so the length field must read 6.
            FrameLength length = FrameLength.parse(frame, 0);
            if (length.getLength() != frame.size() + 1/* the length also counts the crc byte */) {
                SenterLog.warn(TAG, "peekFrameHikFromBytes:drop frame.length.getLengthWithoutSofEof=" + length.getLength());
                return null;
            }
            frame.subList(0, length.length()).clear();
            // FramePort.parse throws IllegalArgumentException on a port byte other than 0x0D, and
            // that exception propagates out of this method.
            FramePort port = FramePort.parse(frame, 0);
            frame.subList(0, 1).clear();
            CommandCode cmd = CommandCode.parse(frame, 0);
            frame.subList(0, cmd.length()).clear();
            // Everything left after the command code is payload.
            Payload payload = Payload.parse(frame, 0, frame.size());
            // The constructor rechecks the length and checksum against the decoded fields and
            // throws if they disagree.
            return new ResponseFrame(FrameStart.getInstance(), length, port, cmd, payload, crc, FrameEnd.getInstance());
        }

        /**
         * Plain left-to-right search returning the first index where match occurs, or -1. An empty
         * match returns 0 only for a non-empty list.
         */
        private static int indexOf(List<Byte> ls, byte[] match) {
            int i, j, listSize;
            if (ls == null || match == null || ls.size() == 0 || ls.size() < match.length)
                return -1;
            if (match.length == 0)
                return 0;
            listSize = ls.size();
            for (i = 0; i < listSize; i++) {
                if (i + match.length > listSize)
                    return -1;
                boolean matched = true;
                for (j = 0; j < match.length; j++) {
                    // Each Byte is unboxed for the comparison, so byte values are compared rather
                    // than object identities.
                    if (ls.get(i + j) != match[j]) {
                        matched = false;
                        break;
                    }
                }
                if (matched)
                    return i;
            }
            return -1;
        }

        /**
         * Command ids as they appear in replies. HikConnector dispatches on these codes, and a
         * Command registers its expected replies by them.
         */
        public enum CommandType {
            CommandBegin(0),
            CommandEnd(1),
            L8k6cInventory(5),
            L8k6cTagAccess(6),

            CommandActive(14),
            GetSn(15),
            Reset(16),
            Abort(17),
            SetAntennaParam(18),
            GetAntennaParam(19),
            SetAntennaStatus(20),

            GetAntennaStatus(21),
            Swr(22),
            SetLinkProfile(23),
            GetLinkProfile(24),
            SetGroupSession(25),

            GetGroupSession(26),
            SetSingulationAlgorithm(27),
            GetSingulationAlgorithm(28),
            RegisterRead(29),
            SetMask(30),

            GetMaskSetting(31),

            ;

            private int code;

            private CommandType(int id) {
                code = id;
            }

            public int getCode() {
                return code;
            }

            /**
             * Linear scan over all constants; an unknown id throws IllegalArgumentException
             * instead of returning null.
             */
            public static CommandType fromCode(int cmdId) {
                CommandType[] cmds = values();
                for (CommandType x : cmds) {
                    if (cmdId == x.getCode())
                        return x;
                }
                throw new IllegalArgumentException("unknown cmdid:" + cmdId);
            }
        }
    }

    /**
     * Frame sent to the reader; RequestBuilder derives its length and checksum from the command
     * and payload.
     */
    public static class RequestFrame extends Frame {

        protected RequestFrame(FrameStart sof, FrameLength length, FramePort port, CommandCode cmd, Payload payload,
                               Checksum crc, FrameEnd eof) {
            super(sof, length, port, cmd, payload, crc, eof);
        }

        public RequestCommand requestCommand() {
            return RequestCommand.fromCode(this.cmd().getId());
        }

        /**
         * Holds a command code and an optional payload. Each call to build produces a new frame
         * from the current payload.
         */
        public final static class RequestBuilder {

            private Payload payload;
            private CommandCode cmd;

            public RequestBuilder(CommandCode cmd) {
                if (cmd == null)
                    throw new IllegalArgumentException();
                this.cmd = cmd;
            }

            public void setPayload(Payload payload) {
                this.payload = payload;
            }

            public RequestCommand getKind() {
                return RequestCommand.fromCode(cmd.getId());
            }

            /**
             * A missing payload is replaced by the shared empty one and stays set for later
             * builds.
             */
            public RequestFrame build() {
                if (payload == null)
                    payload = Payload.EmptyPayload.getEmpty();
                FrameStart sof = FrameStart.getInstance();
                FramePort port = FramePort.getInstance();
                FrameEnd eof = FrameEnd.getInstance();
                // Adds 2 for the length field and 1 for the checksum to the sizes of port, command
                // and payload. GetSn with no payload gives 1+2+0+2+1 = 6.
                FrameLength length = new FrameLength((short) (FrameFieldBase.totalLength(port, cmd, payload) + 2 + 1));
                // The checksum comes after the length because the escaped length bytes are part of
                // the summed data.
                Checksum crc = Checksum.compute(sof, length, port, cmd, payload);
                return new RequestFrame(sof, length, port, cmd, payload, crc, eof);
            }

        }

        public static class PayloadFactory {

            /**
             * Two flag bytes, each 0x01 for true or 0x00 for false, with the fast-id flag first.
             */
            public static Payload encodeInventoryParams(boolean enableFastId, boolean enableContinous) {
                byte fastIdByte = (byte) (enableFastId ? 0x1 : 0x0);
                byte continuousByte = (byte) (enableContinous ? 0x1 : 0x0);
                return Payload.of(new byte[]{fastIdByte, continuousByte});
            }


            /**
             * Layout is the bank byte, then start index and length as two bytes each from
             * ByteUtils.longToBytes, then the password bytes, then the two cycle flags as 0x01 or
             * 0x00. A null password throws IllegalArgumentException, and a null bank fails at
             * getByte.
             */
            public static Payload encodeAccessParams(StUhf.Bank bank, int index, int length, StUhf.AccessPassword apwd, boolean cycel, boolean cycleMode) {
                byte bankByte = bank.getByte();
                byte[] indexBytes = ByteUtils.longToBytes(2, index);
                byte[] lengthBytes = ByteUtils.longToBytes(2, length);
                byte[] passwordBytes;
                if (apwd != null)
                    passwordBytes = apwd.getBytes();
                else
                    throw new IllegalArgumentException();
                byte cycelByte = (byte) (cycel ? 0x1 : 0x0);
                byte cycleModeByte = (byte) (cycleMode ? 0x1 : 0x0);

                ByteArrayOutputStream out = new ByteArrayOutputStream();
                out.write(bankByte);
                try {
                    out.write(indexBytes);
                    out.write(lengthBytes);
                    out.write(passwordBytes);
                } catch (IOException e) {
                    e.printStackTrace();
                    return null;
                }
                out.write(cycelByte);
                out.write(cycleModeByte);
                return Payload.of(out.toByteArray());
            }

        }

        /**
         * Request command ids. Codes up to 0x25 fill only the low byte of the command code, while
         * the 0x50xx codes use both bytes.
         */
        public enum RequestCommand {
            Cancel(0x01),
            Reset(0x02),
            Abort(0x03),
            Pause(0x04),
            Resume(0x05),
            GetSn(0x06),
            ResetBl(0x07),
            L8k6cInventory(0x11),
            L8k6cTagRead(0x12),
            L8k6cTagWrite(0x13),
            L8k6cTagKill(0x14),
            L8k6cTagLock(0x15),
            L8k6cTagGetPassword(0x16),
            L8k6cTagSetPassword(0x17),
            SetAntennaParam(0x18),
            GetAntennaParam(0x19),
            SetAntennaStatus(0x1a),
            GetAntennaStatus(0x1b),
            GetSwr(0x1c),
            GetLinkProfile(0x1d),
            SetLinkProfile(0x1e),
            SetGroupSession(0x1f),
            GetGroupSession(0x20),
            SetSingulationAlgorithm(0x21),
            GetSingulationAlgorithm(0x22),
            SetMaskEnable(0x23),
            SetMaskDisable(0x24),
            GetMaskSetting(0x25),
            L18k6cTagTiduserRead(0x5001),
            RegisterWrite(0x5002),
            RegisterRead(0x5003)

            ;
            private int code;
            CommandCode type;

            private RequestCommand(int id) {
                code = id;
                // Each constant fetches its interned CommandCode during enum initialization, so
                // getType returns the same object as CommandCode.of(code).
                type = CommandCode.of(code);
            }

            public int getCode() {
                return code;
            }

            public CommandCode getType() {
                return type;
            }

            /**
             * Throws IllegalArgumentException for codes not listed.
             */
            public static RequestCommand fromCode(int cmdId) {
                RequestCommand[] cmds = values();
                for (RequestCommand x : cmds) {
                    if (cmdId == x.getCode())
                        return x;
                }
                throw new IllegalArgumentException("unknown cmdid:" + cmdId);
            }
        }

    }

    /**
     * Binds one request command to the connector and to the reply types it expects. Callers set a
     * payload, call execute, then read replies with waitAck or through an AckReceiver.
     */
    public static abstract class Command extends CommandBase {


        protected final RequestFrame.RequestBuilder requestBuilder;

        public Command(
                HikConnector connector,
                RequestFrame.RequestCommand cmdType,
                ResponseFrame.CommandType... ackTypes) {
            super(connector, cmdType, ackTypes);
            // The builder uses the request's command code, while replies are tracked by the
            // separate CommandType ids given to the base class.
            requestBuilder = new RequestFrame.RequestBuilder(cmdType.getType());
        }

        /**
         * Runs send, which registers the reply listeners and then writes the frame, in that order.
         */
        public void execute() throws IOException {
            send();
        }

        /**
         * Builds a fresh frame from the current payload on every write.
         */
        @Override
        protected void writeRequest() throws IOException {
            connector.write(requestBuilder.build());
        }

        /**
         * Copies the given bytes into a new payload; calling with no arguments yields an empty
         * payload.
         */
        public final void setPayload(byte... payloads) {
            requestBuilder.setPayload(Frame.Payload.of(payloads));
        }
    }

    /**
     * Collects replies for one command. The connector calls ackCallback from its reader thread,
     * and onAck either hands the frame to an AckReceiver or queues it for a thread blocked in
     * waitAck.
     */
    public static abstract class CommandBase {
        /**
         * When set, replies bypass ackQueue, so waitAck does not see them.
         */
        private AckReceiver listener;

        /**
         * Guarded by its own monitor: the reader thread appends and notifies, while waiters remove
         * from the front.
         */
        protected final ArrayList<ResponseFrame> ackQueue = new ArrayList<ResponseFrame>();
        protected final AckCallback ackCallback = new AckCallback() {
            @Override
            public void onAck(ResponseFrame acknowledge) {
                CommandBase.this.onAck(acknowledge);
            }
        };
        protected final HikConnector connector;
        private final ResponseFrame.CommandType[] ackTypes;
        private final String name;

        /**
         * ackTypes is copied, so later changes to the caller's array do not change which ids get
         * registered.
         */
        public CommandBase(
                HikConnector connector,
                RequestFrame.RequestCommand cmdType,
                ResponseFrame.CommandType... ackTypes) {
            if (connector == null || ackTypes == null)
                throw new IllegalArgumentException();
            this.connector = connector;
            this.ackTypes = ackTypes.clone();
            // The name appears only in the error thrown by waitAck; a null command gets a fixed
            // placeholder.
            if (cmdType == null)
                name = "未赋予";
            else
                name = cmdType.name();
        }

        public final void setListener(AckReceiver lisener) {
            this.listener = lisener;
        }

        /**
         * The listener is read once into a local, so a concurrent setListener cannot switch it
         * between the null check and the call.
         */
        protected final void onAck(ResponseFrame acknowledge) {
            AckReceiver lisener = this.listener;
            if (lisener == null) {
                synchronized (ackQueue) {
                    ackQueue.add(acknowledge);
                    ackQueue.notifyAll();
                }
            } else {
                lisener.onAck(acknowledge);
            }
        }

        /**
         * Registration comes before the write, so a reply arriving right after the request is
         * already routed to this command.
         */
        protected final void send() throws IOException {
            registerAckListeners();
            writeRequest();
        }

        /**
         * Returns the oldest queued reply at once if there is one. Otherwise it waits once for at
         * most waitTimeByMs and returns null if nothing arrived, including after a spurious
         * wakeup. A value of 0 waits until notified, as Object.wait(0) does.
         */
        public final ResponseFrame waitAck(long waitTimeByMs) throws InterruptedException {

            // A command created with no reply types cannot wait, so IllegalAccessError is thrown
            // naming the command.
            if (ackTypes.length == 0)
                throw new IllegalAccessError("current cmd has no reply defined,cmd:" + name);

            ResponseFrame result;

            synchronized (ackQueue) {
                if (ackQueue.size() > 0) {
                    result = ackQueue.get(0);
                    ackQueue.remove(0);
                } else {
                    ackQueue.wait(waitTimeByMs);
                    if (ackQueue.size() > 0) {
                        result = ackQueue.get(0);
                        ackQueue.remove(0);
                    } else {
                        result = null;
                    }
                }
                return result;
            }

        }

        /**
         * Hands waitAck to WaitUtil.pollForResult, which passes the remaining time in milliseconds
         * into each call.
         */
        public final ResponseFrame waitAckWithTimeout(long waitTimeByMs) {
            return WaitUtil.pollForResult(new WaitUtil.TimedCall<ResponseFrame>() {
                @Override
                public ResponseFrame callTimed(long restTimeToWaitInMs) throws InterruptedException {
                    return waitAck(restTimeToWaitInMs);
                }
            }, waitTimeByMs);
        }

        /**
         * Points each expected reply id at this command's callback, replacing any callback another
         * command registered for the same id. It then empties the queue so replies from an earlier
         * send are not returned.
         */
        protected final void registerAckListeners() {
            for (ResponseFrame.CommandType t : ackTypes) {
                connector.setAckListener(t.getCode(), ackCallback);

            }
            ackQueue.clear();
        }

        protected abstract void writeRequest() throws IOException;


        /**
         * Alternative to the queue: once set with setListener, it receives each reply on the
         * connector's reader thread.
         */
        public static abstract class AckReceiver {

            protected abstract void onAck(ResponseFrame acknowledge);

        }

        /**
         * Callback type the connector stores, one per reply id.
         */
        public static abstract class AckCallback implements AckListener.AckCallback<ResponseFrame> {

            @Override
            public abstract void onAck(ResponseFrame acknowledge);

            /**
             * Shared callback that ignores every reply.
             */
            public final static class NoOpAckCallback extends AckCallback {
                private final static NoOpAckCallback INSTANCE = new NoOpAckCallback();

                @Override
                public void onAck(ResponseFrame acknowledge) {
                }

                public final static NoOpAckCallback getInstance() {
                    return INSTANCE;
                }
            }
        }
    }

    /**
     * Single serial connection shared by all commands. open starts the port, a byte listener that
     * parses frames, and a reader thread that dispatches the frames by command id to the
     * registered callbacks.
     */
    public final static class HikConnector implements Connector<CommandBase.AckCallback> {

        /**
         * Static, so every use of the connector goes through the same port proxy.
         */
        private final static SerialPortProxy proxy = new SerialPortProxy();
        public final static HikConnector INSTANCE = new HikConnector();
        /**
         * Single-slot channel from the serial listener to the reader thread; null while closed.
         */
        SlotFactory.SlotOne<ResponseFrame> ackChannel;
        Thread readerThread2;
        /**
         * Maps a reply command id to its callback, holding one callback per id; a later
         * registration replaces an earlier one.
         */
        HashMap<Integer, CommandBase.AckCallback> listeners = new HashMap<Integer, CommandBase.AckCallback>();

        public static HikConnector getInstance() {
            return INSTANCE;
        }

        @Override
        public void setAckListener(int cmdId, CommandBase.AckCallback lisener) {
            listeners.put(cmdId, lisener);
        }

        @Override
        public void removeListener(int cmdId) {
            listeners.remove(cmdId);
        }

        /**
         * Returns true once the port is open and the listener installed, or false if the proxy
         * throws IllegalStateException or IOException. A new channel and reader thread are created
         * only when none exists or the old receiver is closed, so repeated opens keep the running
         * thread.
         */
        @Override
        public synchronized boolean open() {
            try {
                proxy.open();
                proxy.setListener(new Listener() {
                    // Holds bytes that do not yet form a complete frame between onData calls; each
                    // open installs a new listener with an empty buffer.
                    private List<Byte> buffer = new ArrayList<Byte>();

                    @Override
                    public void onData(byte[] bs) {
                        for (int i = 0; i < bs.length; i++) {
                            this.buffer.add(bs[i]);
                        }
                        // Parses frames until parse returns null. Because a dropped frame also
                        // returns null, any frames behind it wait for the next onData call.
                        for (ResponseFrame ack = ResponseFrame.parse(buffer); ack != null; ack = ResponseFrame
                                .parse(buffer)) {
                            // The channel is read once, so a concurrent close that sets ackChannel
                            // to null cannot cause a NullPointerException here. Frames that arrive
                            // while no channel exists are discarded.
                            SlotFactory.SlotOne<ResponseFrame> tb = ackChannel;
                            if (tb != null)
                                tb.getSender().put(ack);
                        }

                    }

                    @Override
                    public void onOpen() {

                    }

                    @Override
                    public void onClosed() {

                    }
                });
                if (ackChannel == null || ackChannel.getReceiver().isClosed()) {
                    ackChannel = SlotFactory.createSlotOne(Long.MAX_VALUE);
                    final SlotFactory.SlotOne<ResponseFrame>.SlotOneReceiver consumer = ackChannel.getReceiver();
                    // Loops while the captured receiver is open, taking one frame at a time.
                    readerThread2 = new Thread() {
                        @Override
                        public void run() {
                            while (!consumer.isClosed()) {
                                try {
                                    ResponseFrame ack = consumer.take(Long.MAX_VALUE, null);
                                    if (ack != null) {
                                        if (SenterLog.enabled)
                                            SenterLog.debug(TAG, "收到数据: " + ack.hexDump());
                                        // An unknown reply id makes commandType throw; the catch
                                        // makes logging fall back to the numeric id.
                                        if (SenterLog.enabled) {
                                            try {
                                                SenterLog.debug(TAG, "type: " + ack.commandType().name());
                                            } catch (IllegalArgumentException e2) {
                                                SenterLog.debug(TAG, "type: unknown " + ack.cmd().getId());
                                            }
                                        }
                                        if (SenterLog.enabled)
                                            SenterLog.debug(TAG, "payload: " + ByteArrays.toHex(ack.payload().toBytes()));
                                        // Dispatch uses the raw command id, and replies with no
                                        // registered callback are dropped.
                                        CommandBase.AckCallback lisener = listeners.get(ack.cmd().getId());
                                        if (lisener != null) {
                                            // Exceptions from a callback are printed and swallowed
                                            // so that one failing command does not stop the reader
                                            // thread.
                                            try {
                                                lisener.onAck(ack);
                                            } catch (Exception e1) {
                                                e1.printStackTrace();
                                            }
                                        }

                                    }
                                } catch (InterruptedException e1) {
                                    // An interrupt is printed and the loop continues, so
                                    // interrupting the thread does not end it by itself.
                                    e1.printStackTrace();
                                }
                            }
                        }
                    };
                    readerThread2.start();
                }
                return true;
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return false;
        }

        @Override
        public boolean isOpen() {
            return proxy.isOpen();
        }

        /**
         * Closes the port and the channel sender and clears the references, so the next open
         * builds a new channel and reader thread.
         */
        @Override
        public synchronized void close() {
            proxy.close();
            if (ackChannel != null) {
                ackChannel.getSender().close();
                ackChannel = null;
                readerThread2 = null;
            }
        }

        /**
         * Synchronized with open, close and the other write on this instance, so writes reach the
         * proxy one call at a time.
         */
        @Override
        public synchronized void write(ByteSource cmd) throws IOException {
            proxy.write(cmd.toBytes());
        }

        public synchronized void write(byte[] bs) throws IOException {
            proxy.write(bs);
        }

        /**
         * Opens the serial device at a fixed baud rate. The device path is read from SdkManager's
         * port settings once, when this class is initialized.
         */
        private static class SerialPortProxy extends SerialPortProxyBase {

            public static final String TAG = "SerialPortProxyHik";

            private static final int BAUD_RATE = 115200;
            /**
             * Opens the port read-write, and O_NOCTTY keeps the device from becoming the process's
             * controlling terminal.
             */
            private static final int FLAGS = Open.O_RDWR | Open.O_NOCTTY;
            private static final String portPath = SdkManager.getInstance().getPortSet().getState().getDevicePath();


            @Override
            protected FileDescriptor openDescriptor()
                    throws IllegalStateException, IOException {
                if (SenterLog.enabled)
                    SenterLog.debug(TAG, "opening sp");
                // Delegates the open to SerialPort with the path, baud rate and flags defined
                // above.
                return SerialPort.open(portPath, BAUD_RATE, FLAGS);
            }

        }

    }

}
