/*
 * Builds the command/response layer that sits on a ProtocolTransceiver. Executors turn a parameter
 * into request bytes, send them, and then get replies through onResponse. The listener form passes
 * each reply to a callback. The queue forms buffer replies and poll for them in 10 ms slices until
 * a deadline, and the abortable forms check an abort flag between slices. A typical timed run goes
 * execute → prepare (reset the abort flag, register response types) → clear the queue →
 * send(encode) → wait → decode, with null meaning no reply in time. Separate helpers parse frames,
 * either as a chain of segments that each match a prefix and hand the rest to the next, or as a
 * list of field analyzers. A nested UHF commander ties a serial transceiver, a frame splitter and
 * these executors together.
 */
package com.ralvivan.support.util;

import android.os.SystemClock;

import com.ralvivan.support.openapi.StUhf;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * 封装通讯命令的执行
 */
public class CommandExecutors {

    private static class UhfCommander {

        /**
         * Talks to one UHF module over a serial transceiver; open, close, readTid and
         * startInventory are all synchronized on this object, so only one of them drives the
         * shared transceiver at a time.
         */
        private static class UhfModelD0Commander {

            /**
             * Shared link that sends requests and looks up the executor registered for each
             * command id.
             */
            private final ProtocolTransceiver<CommandId, ResponseCode, ResponseFrame> serial;
            private final ResponsePicker responsePicker;

            public UhfModelD0Commander() {
                // Binds the transceiver to a fixed serial device node at 115200 baud; nothing is
                // opened until open() is called.
                serial = ProtocolTransceiver.create("/dev/ttyMSM2", 115200);
                responsePicker = new ResponsePicker();
            }

            /**
             * Starts the transceiver and reports success as a boolean; an IOException is printed
             * and turned into false instead of being thrown.
             */
            public synchronized boolean open() {
                boolean result;
                try {
                    serial.start();
                    result = true;
                } catch (IOException e) {
                    e.printStackTrace();
                    result = false;
                }
                return result;
            }

            public synchronized void close() {
                serial.stop();
            }

            /**
             * Returns the tag read within the given time, or null when no frame came back, the
             * module answered with the failure code, or the send threw IOException.
             */
            public synchronized StUhf.UII readTid(int timeoutByMs) {
                StUhf.UII result = null;
                ReadTidExecutor executor = (ReadTidExecutor) serial.getExecutor(CommandId.Cmd38_FastReadTid);
                try {
                    // The module-side timeout may not exceed the executor's own wait time, or the
                    // reply could arrive after the executor gave up; with the default of 4000 ms,
                    // passing 5000 throws IllegalArgumentException, which is not caught here and
                    // reaches the caller.
                    if (timeoutByMs > executor.getDelay()) throw new IllegalArgumentException("the timeout is too long to work");
                    // The timeout goes to the module as a two-byte parameter built by
                    // longToBytesLE.
                    ResponseFrame responseFrame = executor.execute(ProtocolTransceiver.ByteArrays.longToBytesLE(timeoutByMs, 2));
                    // A null frame means the wait timed out, because the executor's decode passes
                    // the raw frame through unchanged.
                    if (responseFrame == null || responseFrame.isFailed()) {
                    } else {
                        // The tag value is read from the payload starting at offset 0.
                        result = StUhf.UII.getNewInstanceByBytes(responseFrame.getPayload(), 0);
                    }
                } catch (IOException ex) {
                    ex.printStackTrace();
                }

                return result;
            }

            /**
             * Sends the repeat count as a two-byte parameter and returns as soon as it is sent;
             * any replies are delivered later on the transceiver's side through the listener.
             */
            public synchronized void startInventory(int times,
                                                    StUhf.InterrogatorModelE.UmeOnContinousInventory onContinousInventory) {
                InventoryExecutor executor = (InventoryExecutor) serial.getExecutor(CommandId.Cmd38_FastReadTid);
                try {
                    // The listener is installed before execute so that frames arriving right after
                    // the send already have a receiver.
                    executor.setListener(new ListenerExecutor.Listener<ResponseFrame>() {
                        @Override
                        protected void onResponse(ResponseFrame response) {

                        }
                    });
                    executor.execute(ProtocolTransceiver.ByteArrays.longToBytesLE(times, 2));
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }

            /**
             * Command codes as the single id byte written into requests.
             */
            private static enum CommandId {
                Cmd38_FastReadTid(142);

                private final byte code;

                CommandId(int code) {
                    // Narrowing to byte wraps values above 127, so 142 is stored as the byte with
                    // bit pattern 0x8E.
                    this.code = (byte) code;
                }

                public byte getCode() {
                    return this.code;
                }
            }

            /**
             * One complete, already-delimited reply frame, checked on construction: a two-byte
             * header, a length field, a code byte, the payload and a check byte.
             */
            static final class ResponseFrame
                    extends ProtocolTransceiver.Response<ResponseCode> {

                private final int length;
                private final ResponseCode code;
                private final byte[] payload;

                @Override
                public ResponseCode getType() {
                    return getCode();
                }

                /**
                 * Any malformed input ends in a RuntimeException, never a half-built frame;
                 * ResponsePicker relies on that to drop bad frames.
                 */
                public ResponseFrame(byte[] frameBytes) {
                    if (frameBytes == null) {
                        throw new NullPointerException();
                    }
                    // The header must be 0xA5 then 0x5A; an array shorter than five bytes fails on
                    // index access before any field is stored.
                    if (frameBytes[0] != (byte) 0xa5 || frameBytes[1] != 0x5a) {
                        throw new IllegalArgumentException();
                    }
                    // Bytes 2 and 3 hold the frame length; the parser uses the same two bytes to
                    // decide how many bytes to cut from the stream.
                    length = ProtocolTransceiver.ByteArrays.bytesToInt(new byte[]{frameBytes[2], frameBytes[3]});
                    // An unknown code byte gives null from fromCode and is rejected here.
                    code = ResponseCode.fromCode(frameBytes[4]);
                    if (code == null) {
                        throw new IllegalArgumentException();
                    }
                    // The payload starts after the code byte and leaves out the three trailing
                    // bytes, which hold the check byte and the tail.
                    payload = ProtocolTransceiver.ByteArrays.copyRange(frameBytes, 5, frameBytes.length - 3);
                    // The check byte is verified after the fields are read, so a frame fails as a
                    // whole even when its header and code look valid.
                    if (!checkCrc(frameBytes)) {
                        throw new IllegalArgumentException();
                    }
                }

                public int getLength() {
                    return this.length;
                }

                public ResponseCode getCode() {
                    return this.code;
                }

                public byte[] getPayload() {
                    // Hands out a copy so callers cannot change the stored payload.
                    return this.payload.clone();
                }

                /**
                 * Gives a value only for a payload of exactly one byte that is 0 or 1; for example
                 * {2} or {1, 0} both give null.
                 */
                public Boolean getBoolean() {
                    Boolean result = null;
                    if (payload == null || payload.length != 1) {
                    } else {
                        if (payload[0] == 1) result = true;
                        else if (payload[0] == 0) result = false;
                    }
                    return result;
                }

                /**
                 * Looks only at the first payload byte, whatever the payload length; values other
                 * than 0 and 1 give null.
                 */
                public Boolean getBooleanOrNull() {
                    Boolean result = null;
                    if (payload == null) {
                    } else {
                        if (payload[0] == 1) result = true;
                        else if (payload[0] == 0) result = false;
                    }
                    return result;
                }

                /**
                 * Only the failure code counts as failed; every other known code is treated as a
                 * normal reply.
                 */
                public boolean isFailed() {
                    return this.getCode() == ResponseCode.Rsp39_OperationFailed;
                }

                /**
                 * XORs bytes from index 3 up to, but not including, index length−3, and compares
                 * the result with the byte at length−3. For a 10-byte frame, bytes 3 to 6 are
                 * folded and compared with byte 7, and bytes 8 and 9 are not checked.
                 */
                private static boolean checkCrc(byte[] frameBytes) {
                    byte crc = 0;
                    for (int i = 3; i < frameBytes.length - 3; i++) {
                        crc ^= frameBytes[i];
                    }
                    return crc == frameBytes[frameBytes.length - 3];
                }

            }

            /**
             * Splits the raw receive buffer into ResponseFrame objects, taking the bytes it uses
             * out of the buffer and keeping any partial frame for the next call.
             */
            static final class ResponsePicker
                    extends ProtocolTransceiver.ResponseParser<ResponseFrame> {

                private static final String LOG_TAG = "UhfModelD0Abstract.CommonCommander.ResponsePicker";

                @Override
                public void parse(List<Byte> buffer,
                                  List<ResponseFrame> analyzedBuffer) {
                    // Logs the whole pending buffer on every call, at error level.
                    ProtocolTransceiver.ByteLogs.ByteLogger.error(LOG_TAG, "当前缓冲区字节：", buffer);
                    // Loops until too few bytes remain, so one call can produce several frames.
                    for (; ; ) {
                        // drop leading bytes until a frame header can start here
                        for (; 1 < buffer.size()
                                && buffer.get(0) != (byte) 0xa5
                                && buffer.get(1) != 0x5a; ) {
                            ProtocolTransceiver.ByteLogs.ByteLogger.error(LOG_TAG, "舍弃一个不成帧的字节：",
                                    new byte[]{buffer.get(0)});
                            buffer.remove(0);
                        }

                        // Eight bytes is the smallest buffer this parser will read a length from.
                        if (buffer.size() < 8) return;
                        // The length field counts the entire frame, header included, so it is also
                        // the number of bytes to cut.
                        int len = ProtocolTransceiver.ByteArrays.bytesToInt(new byte[]{buffer.get(2), buffer.get(3)});
                        // An incomplete frame stays in the buffer until more bytes arrive.
                        if (buffer.size() < len) return;
                        byte[] frame = ProtocolTransceiver.ByteArrays.sliceList(buffer, 0, len);
                        // The bytes are removed before parsing, so a frame that fails validation
                        // is thrown away rather than tried again on the next call.
                        buffer.subList(0, len).clear();

                        try {
                            ResponseFrame newRspFrame = new ResponseFrame(frame);
                            analyzedBuffer.add(newRspFrame);
                            ProtocolTransceiver.ByteLogs.ByteLogger.error(LOG_TAG, "成帧：", frame);
                        } catch (RuntimeException ex) {
                            ex.printStackTrace();
                            ProtocolTransceiver.ByteLogs.ByteLogger.error(LOG_TAG, "舍弃一个异常的帧：", frame);
                        }
                    }
                }

            }

            /**
             * Reply codes known to the parser; a frame whose code byte is not listed here is
             * rejected.
             */
            private static enum ResponseCode {
                /**
                 * 255 narrows to the byte 0xFF, which is what fromCode compares against the raw
                 * code byte.
                 */
                Rsp39_OperationFailed(255);

                private final byte code;

                ResponseCode(int code) {
                    this.code = (byte) code;
                }

                public byte getCode() {
                    return this.code;
                }

                /**
                 * Linear search over all codes that returns the first one equal to the byte, or
                 * null when none matches.
                 */
                public static final ResponseCode fromCode(byte code) {
                    ResponseCode[] codes = ResponseCode.values();
                    ResponseCode result = null;
                    for (int i = 0; i < codes.length; i++) {
                        if (codes[i].getCode() == code) {
                            result = codes[i];
                            break;
                        }
                    }
                    return result;
                }

            }

            /**
             * Request holding a command id and a parameter payload.
             */
            private static final class CommandRequest
                    extends ProtocolTransceiver.Request {
                private final byte cmdId;
                private byte[] payload = new byte[0];

                public CommandRequest(CommandId cmdType) {
                    this.cmdId = cmdType.getCode();
                }

                /**
                 * Keeps the caller's array itself, not a copy; null becomes an empty payload.
                 */
                public void write3(byte[] data) {
                    if (data != null) {
                        this.payload = data;
                    } else {
                        this.payload = new byte[0];
                    }
                }

                @Override
                public byte[] toBytes() {
                    ProtocolTransceiver.ByteArrays.ByteBuilder bb = ProtocolTransceiver.ByteArrays.newBuilder();
                    return bb.toByteArray();
                }

            }

            /**
             * Timed executor for the tag read: it sends a request and waits up to its delay for
             * one reply frame, then returns that frame.
             */
            private static final class ReadTidExecutor
                    extends CommandExecutors.TimedFrameExecutor<ResponseCode, ResponseFrame, byte[], ResponseFrame> {
                CommandRequest request;

                @Override
                protected byte[] encode(byte[] param) {
                    return buildRequest(param);
                }

                @Override
                protected ResponseFrame decode(ResponseFrame rspFrame) {
                    return filterResponse(rspFrame);
                }

                public ReadTidExecutor(CommandId cmdType, ResponseCode... rspTypes) {
                    // Defaults to a 4000 ms wait and cannot abort or be aborted.
                    super(4000, AbortMode.Unabort, AbortableMode.Unabortable, rspTypes);
                    this.request = new CommandRequest(cmdType);
                }

                /**
                 * Same as above, but with the wait time given by the caller.
                 */
                public ReadTidExecutor(long elseKnowsBySuf, CommandId cmdType, ResponseCode... rspTypes) {
                    super(elseKnowsBySuf, AbortMode.Unabort, AbortableMode.Unabortable, rspTypes);
                    this.request = new CommandRequest(cmdType);
                }

                /**
                 * Writes the parameter into the shared request object and serialises it; because
                 * the request is reused, runs must not overlap, which the synchronized commander
                 * methods ensure.
                 */
                protected byte[] buildRequest(byte[] param) {
                    request.write3(param);
                    return request.toBytes();
                }

                /**
                 * Passes the frame through unchanged, including null after a timeout.
                 */
                protected ResponseFrame filterResponse(ResponseFrame ResponseFrame) {
                    return ResponseFrame;
                }

            }

            /**
             * Fire-and-forget executor: execute only sends, and replies reach the listener through
             * ListenerExecutor.onResponse.
             */
            private static final class InventoryExecutor extends ListenerExecutor<ResponseCode, ResponseFrame, byte[], ProtocolTransceiver.Placeholder> {
                CommandRequest request;

                public InventoryExecutor(CommandId cmdType, ResponseCode... rspTypes) {
                    super(rspTypes);
                    this.request = new CommandRequest(cmdType);
                }

                @Override
                public ProtocolTransceiver.Placeholder execute(byte[] param) throws IOException {
                    // Response types are registered before sending so that replies arriving at
                    // once are routed to this executor.
                    registerResponseTypes();
                    request.write3(param);
                    send(request.toBytes());
                    // There is no synchronous result; callers rely on the listener.
                    return null;
                }
            }
        }
    }

    /**
     * Executor that forwards every routed response to a replaceable listener instead of buffering
     * it.
     */
    public static abstract class ListenerExecutor<ResponseType extends Enum<ResponseType>, MyResponse extends ProtocolTransceiver.Response<ResponseType>, Parameter, Result>
            extends ProtocolTransceiver.CommandExecutor<ResponseType, MyResponse, Parameter, Result> {
        private Listener<MyResponse> listener;

        public final void setListener(Listener<MyResponse> listener) {
            this.listener = listener;
        }

        @Override
        protected final void onResponse(MyResponse response) {
            // The field is read once into a local, so the null check and the call see the same
            // listener even if setListener runs at the same moment.
            Listener<MyResponse> currentListener = this.listener;
            if (currentListener != null) {
                currentListener.onResponse(response);
            }
        }

        public ListenerExecutor(ResponseType[] responseTypes) {
            super(responseTypes);
        }

        /**
         * Callback receiving each response routed to a ListenerExecutor.
         */
        public static abstract class Listener<MyResponse> {
            protected abstract void onResponse(MyResponse rsp);
        }
    }

    /**
     * Executor that queues routed responses and lets doExecute wait for them; it has no abort
     * support.
     */
    public static abstract class SimpleQueueExecutor<ResponseType extends Enum<ResponseType>, MyResponse extends ProtocolTransceiver.Response<ResponseType>, Parameter, Result>
            extends ProtocolTransceiver.CommandExecutor<ResponseType, MyResponse, Parameter, Result> {

        /**
         * Unbounded queue that is filled by onResponse and drained by pollResponse or
         * waitResponse.
         */
        private final LinkedBlockingQueue<MyResponse> responseQueue = new LinkedBlockingQueue<MyResponse>();

        public SimpleQueueExecutor(ResponseType... responseTypes) {
            super(responseTypes);
        }

        @Override
        public Result execute(Parameter param) throws IOException,Exception {
            // Registration comes before doExecute so replies to its send are queued. The queue is
            // not cleared here, so responses left from an earlier run stay queued unless prepare()
            // is called first.
            registerResponseTypes();
            return doExecute(param);
        }

        @Override
        protected final void onResponse(MyResponse response) {
            responseQueue.add(response);
        }

        /**
         * Waits in 10 ms slices for the first queued response until timeout ms have passed, giving
         * null on timeout. A timeout of 0 or less gives null at once, as does an executor with no
         * response types. For example, a timeout of 50 allows about five slices.
         */
        public final MyResponse pollResponse(long timeout)
                throws InterruptedException {
            MyResponse poll;
            poll = null;
            if (hasResponseTypes) {
                long dst = SystemClock.elapsedRealtime() + timeout;
                while (poll == null) {
                    long now = SystemClock.elapsedRealtime();
                    if (now >= dst) break;
                    // Short slices let the deadline be checked against elapsedRealtime instead of
                    // trusting a single long poll.
                    poll = responseQueue.poll(10, TimeUnit.MILLISECONDS);
                }
            }
            return poll;
        }

        /**
         * Same wait as pollResponse, but an interrupt does not end it.
         */
        public final MyResponse waitResponse(long timeout) {
            boolean isInterupted = false;
            MyResponse poll = null;

            if (hasResponseTypes) {
                long dst = SystemClock.elapsedRealtime() + timeout;
                while (poll == null) {
                    long now = SystemClock.elapsedRealtime();
                    if (now >= dst) break;
                    try {
                        poll = responseQueue.poll(10, TimeUnit.MILLISECONDS);
                    } catch (InterruptedException ex) {
                        ex.printStackTrace();
                        isInterupted = true;
                    }
                }
            }

            if (isInterupted) {
                // The interrupt is raised again on return so callers further up can still see it.
                Thread.currentThread().interrupt();
            }
            return poll;
        }

        /**
         * Drops queued responses so the next wait only sees replies that arrive afterwards.
         */
        public final void prepare() {
            responseQueue.clear();
        }


        protected abstract Result doExecute(Parameter param) throws IOException, InterruptedException,Exception;

    }

    /**
     * Queueing executor with abort support: waits check the abort flag between 10 ms slices and
     * throw AbortException when it is set.
     */
    public static abstract class QueueExecutor<ResponseType extends Enum<ResponseType>, MyResponse extends ProtocolTransceiver.Response<ResponseType>, Parameter, Result>
            extends AbortableExecutor<ResponseType, MyResponse, Parameter, Result> {

        private final LinkedBlockingQueue<MyResponse> responseQueue = new LinkedBlockingQueue<MyResponse>();

        @Override
        public Result execute(Parameter param) throws IOException, InterruptedException, Exception {
            // prepare() resets the abort flag and registers response types before doExecute sends.
            prepare();
            return doExecute(param);
        }

        /**
         * Queue executors keep no extra state that a reset would need to clear.
         */
        protected final void onReset() {
            //不需要做任何动作。
        }

        @Override
        protected final void onResponse(MyResponse response) {
            responseQueue.add(response);
        }

        /**
         * Like SimpleQueueExecutor.pollResponse, but an abort is noticed within about one 10 ms
         * slice and ends the wait with AbortException.
         */
        protected final MyResponse pollResponse(long timeout)
                throws InterruptedException {
            MyResponse poll = null;
            if (hasResponseTypes) {
                long dst = SystemClock.elapsedRealtime() + timeout;
                while (poll == null) {
                    // isAborted throws for an unabortable executor, so isAbortable is checked
                    // first through short-circuit evaluation.
                    if (isAbortable() && isAborted()) {
                        throw new AbortException();
                    }
                    long now = SystemClock.elapsedRealtime();
                    if (now >= dst) break;
                    poll = responseQueue.poll(10, TimeUnit.MILLISECONDS);
                }
            }
            return poll;
        }

        /**
         * Abortable wait that swallows interrupts while polling and sets the interrupt status
         * again before returning or throwing.
         */
        protected final MyResponse waitResponse(long timeout) {
            boolean isInterupted = false;
            MyResponse poll = null;

            if (hasResponseTypes) {
                long dst = SystemClock.elapsedRealtime() + timeout;
                while (poll == null) {
                    if (isAbortable() && isAborted()) {
                        // The interrupt status is restored before the abort exception leaves the
                        // method, so it is not lost on that path either.
                        if (isInterupted) Thread.currentThread().interrupt();
                        throw new AbortException();
                    }
                    long now = SystemClock.elapsedRealtime();
                    if (now >= dst) break;
                    try {
                        poll = responseQueue.poll(10, TimeUnit.MILLISECONDS);
                    } catch (InterruptedException e) {
                        isInterupted = true;
                        e.printStackTrace();
                    }
                }
            }

            if (isInterupted) {
                Thread.currentThread().interrupt();
            }
            return poll;
        }

        /**
         * Empties the queue; TimedFrameExecutor and DelayedFrameExecutor call this before sending.
         */
        protected final void clearResponses() {
            responseQueue.clear();
        }


        public QueueExecutor(AbortMode abortMode, AbortableMode abortableMode, ResponseType... responseTypes) {
            super(abortMode, abortableMode, responseTypes);
        }

    }

    /**
     * Response whose frame layout is given as a chain of segments; parse succeeds only when every
     * segment in the chain matches in turn.
     */
    public static abstract class FrameParser<MyResponse>
            extends ProtocolTransceiver.Response<MyResponse> {

        /**
         * Head of the segment chain; it stays null until setFields runs.
         */
        private FrameSegment<?> nextField;

        /**
         * Requires setFields to have been called first, otherwise it throws IllegalStateException;
         * any exception raised while parsing becomes false.
         */
        public boolean parse(List<Byte> buffer) {
            if (this.nextField == null) {
                throw new IllegalStateException();
            }

            boolean result = false;
            try {
                result = this.nextField.parse(buffer);
            } catch (Exception ex) {
                ex.printStackTrace();
                result = false;
            }

            return result;
        }

        /**
         * Chains the given segments in order; parsing starts at the first one.
         */
        public FrameParser<MyResponse> setFields(FrameSegment<?>... fields) {
            // At least one segment is required; a null or empty argument is rejected.
            if (fields == null || fields.length == 0) {
                throw new IllegalArgumentException();
            }
            this.nextField = fields[0];
            // Links each segment to the following one, so the last one keeps whatever next link it
            // already had.
            for (int i = 0; i < fields.length - 1; i++) {
                fields[i].setNext(fields[i + 1]);
            }
            return this;
        }

        /**
         * Base for frame pieces that report their length and bytes.
         */
        private abstract static class FrameElement<FieldInfo> {
            FrameElement() {
            }

            public abstract int length();

            public abstract byte[] getBytes();

            /**
             * Joins the bytes of the given elements in argument order; ByteArrayOutputStream does
             * not actually throw on write, so the catch only satisfies the checked signature.
             */
            protected static byte[] concat(FrameElement<?>... fields) {
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                for (int i = 0; i < fields.length; i++) {
                    try {
                        baos.write(fields[i].getBytes());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                return baos.toByteArray();
            }
        }

        /**
         * Frame piece that also exposes a typed value.
         */
        private abstract static class ValueElement<FieldInfo>
                extends FrameElement<FieldInfo> {

            public abstract FieldInfo getValue();

        }

        /**
         * Piece that can match itself against a byte list; its private constructor limits
         * subclasses to this file's nested types.
         */
        private abstract static class ParsableElement<FieldInfo>
                extends ValueElement<FieldInfo> {

            private ParsableElement() {
                super();
            }

            abstract boolean parse(List<Byte> frameBytes);

        }

        /**
         * One link in a parse chain: it matches at the head of the list, then hands the rest of
         * the list to its next segment.
         */
        public static abstract class FrameSegment<FieldInfo>
                extends ParsableElement<FieldInfo> {

            @Override
            final boolean parse(List<Byte> frameBytes) {
                try {
                    // Cleared first so that a failed or throwing match never leaves an earlier
                    // success visible.
                    this.parsed = false;
                    if (this.matches(frameBytes)) {
                        // Set before length() is called, because the segments' length() throws
                        // unless parsed is already true.
                        this.parsed = true;
                        if (this.nextField != null) {
                            int len = this.length();
                            // The next segment gets a subList view that starts right after this
                            // segment's bytes, so offsets in every segment begin at 0.
                            this.parsed = this.nextField.parse(frameBytes.subList(len, frameBytes.size()));
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    this.parsed = false;
                }
                return this.parsed;
            }

            /**
             * True only after the last parse matched this segment and every segment after it.
             */
            boolean parsed;
            FrameSegment<?> nextField;

            public FrameSegment() {
                this.parsed = false;
            }

            public abstract boolean matches(List<Byte> frameBytes);

            /**
             * Returns its argument so calls can be chained along the segment chain.
             */
            final <NextField extends FrameSegment<?>> NextField setNext(NextField nextField) {
                this.nextField = nextField;
                return nextField;
            }

        }

        /**
         * Matches when the leading bytes, taken at the length of the first pattern, match any one
         * of the given patterns.
         */
        @Deprecated
        public static final class MultiMatchSegment
                extends FrameSegment<byte[]> {
            private final byte[][] patterns;
            private byte[] matched;

            @Override
            public byte[] getValue() {
                return this.getParsedBytes();
            }

            /**
             * Patterns are copied, so later changes to the caller's arrays have no effect; a null
             * or empty pattern is rejected.
             */
            public MultiMatchSegment(byte[]... magics) {
                super();
                if (magics == null || magics.length == 0) {
                    throw new IllegalArgumentException();
                }
                patterns = new byte[magics.length][];
                for (int i = 0; i < magics.length; i++) {
                    if (magics[i] == null || magics[i].length == 0) {
                        throw new IllegalArgumentException();
                    }
                    patterns[i] = magics[i].clone();
                }
                // Patterns are expected to share the first pattern's length, because matches takes
                // exactly that many bytes from the buffer.
                final int firLen = patterns[0].length;
                for (int i = 1; i < magics.length - 1; i++) {
                    if (patterns[i].length != firLen) {
                        throw new IllegalArgumentException();
                    }
                }
            }

            @Override
            public boolean matches(List<Byte> buffer) {
                if (buffer.size() < patterns[0].length) return false;
                matched = new byte[patterns[0].length];
                for (int i = 0; i < matched.length; i++) {
                    matched[i] = buffer.get(i);
                }

                for (int i = 0; i < patterns.length; i++) {
                    if (ProtocolTransceiver.ByteArrays.indexOfBytes(matched, patterns[i]) < 0) {
                        continue;
                    } else {
                        return true;
                    }
                }

                return false;
            }

            /**
             * Only available after a successful parse; it throws IllegalStateException before
             * that.
             */
            public byte[] getParsedBytes() {
                if (!this.parsed) throw new IllegalStateException("not parsed");
                return this.getBytes();
            }

            /**
             * The consumed length equals the number of bytes captured by the last successful
             * match.
             */
            @Override
            public int length() {
                if (!this.parsed) throw new IllegalStateException("not parsed");
                if (this.matched == null) throw new IllegalStateException();
                return this.matched.length;
            }

            @Override
            public byte[] getBytes() {
                if (!this.parsed) throw new IllegalStateException("not parsed");
                if (this.matched == null) throw new IllegalStateException();
                return this.matched.clone();
            }

        }

        /**
         * Consumes exactly length bytes whatever their values; it fails only when too few remain,
         * for example length 2 against a one-byte list.
         */
        public static final class FixedLengthSegment
                extends FrameSegment<byte[]> {
            private final int length;
            private byte[] data;

            @Override
            public byte[] getValue() {
                return this.getParsedBytes();
            }

            public FixedLengthSegment(int length) {
                super();
                // Zero or negative lengths are rejected, since a segment must consume at least one
                // byte.
                if (length <= 0) {
                    throw new IllegalArgumentException();
                }
                this.length = length;
            }

            @Override
            public boolean matches(List<Byte> buffer) {
                if (buffer.size() < this.length) return false;
                data = new byte[this.length];
                for (int i = 0; i < data.length; i++) {
                    data[i] = buffer.get(i);
                }
                return true;
            }

            public byte[] getParsedBytes() {
                if (!this.parsed) throw new IllegalStateException("not parsed");
                return this.getBytes();
            }

            @Override
            public int length() {
                if (!this.parsed) throw new IllegalStateException("not parsed");
                if (this.data == null) throw new IllegalStateException();
                return this.data.length;
            }

            @Override
            public byte[] getBytes() {
                if (!this.parsed) throw new IllegalStateException("not parsed");
                if (this.data == null) throw new IllegalStateException();
                return this.data.clone();
            }

        }

        /**
         * Matches a constant byte sequence at the head of the list; a null magic becomes an empty
         * one, which matches any list and consumes nothing.
         */
        public static final class FixedMagicSegment
                extends FrameSegment<byte[]> {
            private final byte[] magic;

            @Override
            public byte[] getValue() {
                return this.getParsedBytes();
            }

            public FixedMagicSegment(final byte... magic) {
                super();
                if (magic == null) {
                    this.magic = new byte[0];
                } else {
                    this.magic = magic.clone();
                }
            }

            @Override
            public final boolean matches(List<Byte> buffer) {
                if (buffer.size() < this.magic.length) return false;
                for (int i = 0; i < this.magic.length; i++) {
                    if (buffer.get(i) == this.magic[i])
                        continue;
                    else
                        return false;
                }
                return true;
            }

            public final byte[] getParsedBytes() {
                if (!this.parsed) throw new IllegalStateException("not parsed");
                return this.getBytes();
            }

            @Override
            public final int length() {
                if (!this.parsed) throw new IllegalStateException("not parsed");
                return this.magic.length;
            }

            @Override
            public final byte[] getBytes() {
                if (!this.parsed) throw new IllegalStateException("not parsed");
                return this.magic.clone();
            }

        }

        /**
         * Total frame length, supplied by each concrete parser.
         */
        public abstract int length();

    }

    /**
     * Holder for the field-analyzer style of frame parsing.
     */
    public static final class FrameAnalyzers {

        /**
         * Runs an ordered list of field analyzers over a frame; each analyzer can reach the others
         * through findAnalyzer, for example to read a length field parsed earlier.
         */
        public static final class FrameLexicalAnalyzer {
            private final ArrayList<FieldAnalyzer> fieldAnalyzers = new ArrayList<>();

            /**
             * Attaches every analyzer to the new instance, so an analyzer must not be shared
             * between two lexical analyzers.
             */
            protected static final FrameLexicalAnalyzer create(FieldAnalyzer... fieldAnalyzers) {
                return new FrameLexicalAnalyzer(fieldAnalyzers);
            }

            private FrameLexicalAnalyzer(FieldAnalyzer... fieldAnalyzers) {
                for (int i = 0; i < fieldAnalyzers.length; i++) {
                    // Attaching happens before analysis, so findAnalyzer works from inside
                    // analyze.
                    fieldAnalyzers[i].attach(this);
                    this.fieldAnalyzers.add(fieldAnalyzers[i]);
                }
            }

            /**
             * Lets every field analyzer consume its part of a copy of the bytes, in order.
             */
            public final boolean analyze(List<Byte> orgBs) {
                List<Byte> copiedBs = new ArrayList<>();
                copiedBs.addAll(orgBs);
                // Stops at the first analyzer that returns false. The caller's list is never
                // changed, because only the copy is narrowed.
                for (int i = 0; i < fieldAnalyzers.size(); i++) {
                    if (!fieldAnalyzers.get(i).analyze(copiedBs)) {
                        return false;
                    }
                    // length() is read after a successful analyze, so each analyzer reports how
                    // many bytes it consumed; the next analyzer sees a view starting right after
                    // them.
                    copiedBs = copiedBs.subList(fieldAnalyzers.get(i).length(), copiedBs.size());
                }
                return true;
            }

            /**
             * Returns the first analyzer that is an instance of the requested class, checked with
             * isInstance, so a superclass can match a subclass; with no match it throws
             * IllegalArgumentException.
             */
            public final <AnalyzerType> AnalyzerType findAnalyzer(Class<AnalyzerType> analyzerType) {
                for (int i = 0; i < fieldAnalyzers.size(); i++) {
                    if (analyzerType.isInstance(fieldAnalyzers.get(i))) {
                        return (AnalyzerType) fieldAnalyzers.get(i);
                    }
                }
                throw new IllegalArgumentException();
            }

            /**
             * One field of a frame, analysed in list order with access to its sibling analyzers.
             */
            public abstract static class FieldAnalyzer {
                FrameLexicalAnalyzer analyzer;

                /**
                 * Private, yet callable by the enclosing analyzer's constructor, since nested
                 * classes share access.
                 */
                private final void attach(FrameLexicalAnalyzer analyzer) {
                    this.analyzer = analyzer;
                }

                protected final <AnalyzerType> AnalyzerType findAnalyzer(Class<AnalyzerType> analyzerType) {
                    return analyzer.findAnalyzer(analyzerType);
                }

                protected abstract boolean analyze(List<Byte> frameBytes);

                public abstract byte[] getBytes();

                public abstract int length();
            }
        }
    }

    /**
     * Request/reply executor that waits up to delay2 ms for a single reply and gives decode
     * whatever arrived, or null after a timeout or abort.
     */
    public static abstract class TimedFrameExecutor<ResponseType extends Enum<ResponseType>, MyResponse extends ProtocolTransceiver.Response<ResponseType>, Parameter, Result>
            extends QueueExecutor<ResponseType, MyResponse, Parameter, Result> {
        private final long delay2;

        @Override
        public final Result execute(Parameter param) throws IOException {
            // Reset and clear come before the send, so a reply left over from an earlier command
            // cannot be taken as the answer to this one.
            this.prepare();
            this.clearResponses();
            return doExecute(param);
        }

        @Override
        protected final Result doExecute(Parameter param) throws IOException {
            Result result = null;
            try {
                this.send(this.encode(param));
                // waitResponse is used, so an interrupt does not cut the wait short; it only gets
                // flagged again afterwards.
                MyResponse response = this.waitResponse(this.delay2);

                // decode must accept null, which is what it receives when nothing arrived before
                // the deadline.
                result = this.decode(response);
            } catch (AbortException ex) {
                ex.printStackTrace();
            }
            return result;
        }

        protected abstract byte[] encode(Parameter param);

        protected abstract Result decode(MyResponse rsp);

        public TimedFrameExecutor(long delay2, AbortMode abortMode, AbortableMode abortableMode, ResponseType... responseTypes) {
            super(abortMode, abortableMode, responseTypes);
            this.delay2 = delay2;
        }

        /**
         * Exposes the wait time so callers can check parameters against it, as readTid does with
         * its timeout.
         */
        public long getDelay() {
            return this.delay2;
        }

    }

    /**
     * Like TimedFrameExecutor, but it waits with pollResponse, so an interrupt during the wait is
     * thrown to the caller as InterruptedException.
     */
    public static abstract class DelayedFrameExecutor<ResponseType extends Enum<ResponseType>, MyResponse extends ProtocolTransceiver.Response<ResponseType>, Parameter, Result>
            extends QueueExecutor<ResponseType, MyResponse, Parameter, Result> {
        private final long delay;

        @Override
        public final Result execute(Parameter param) throws IOException, InterruptedException {
            prepare();
            return doExecute(param);
        }

        /**
         * Adds clearing of the queue to the base reset, so a single prepare() call also discards
         * stale replies.
         */
        @Override
        protected void prepare() {
            super.prepare();
            clearResponses();
        }

        @Override
        protected final Result doExecute(Parameter param) throws IOException, InterruptedException {

            Result result = null;
            try {
                this.send(this.encode(param));
                // decode receives null when the wait times out.
                result = this.decode(this.pollResponse(this.delay));
            } catch (AbortException ex) {
                ex.printStackTrace();
            }
            return result;
        }

        protected abstract byte[] encode(Parameter param);

        protected abstract Result decode(MyResponse rsp);

        public DelayedFrameExecutor(long delay, AbortMode abortMode, AbortableMode abortableMode, ResponseType... responseTypes) {
            super(abortMode, abortableMode, responseTypes);
            this.delay = delay;
        }

    }

    /**
     * Executor that can be stopped by others (AbortableMode) and can stop others (AbortMode). The
     * two roles are independent, and each guarded method checks the matching mode before acting.
     */
    public static abstract class AbortableExecutor<ResponseType extends Enum<ResponseType>, MyResponse extends ProtocolTransceiver.Response<ResponseType>, Parameter, Result>
            extends ProtocolTransceiver.CommandExecutor<ResponseType, MyResponse, Parameter, Result> {
        private final AbortableMode abortableMode;
        private final AbortMode abortMode;
        /**
         * Executors that abortOthers stops; it is set only through setAbortTargets.
         */
        private AbortableExecutor<ResponseType, MyResponse, Parameter, Result>[] abortTargets;
        /**
         * Raised by abort, cleared by prepare or consumeAbort, and checked by the queue waits
         * between slices.
         */
        private boolean aborted;

        /**
         * Only an executor created with AbortMode.Abort may have targets. The list must be
         * non-empty, with no nulls, and every target must be abortable, otherwise it throws.
         */
        public final void setAbortTargets(AbortableExecutor<ResponseType, MyResponse, Parameter, Result>... abortTargets) {
            if (this.abortMode == AbortMode.Unabort)
                throw new IllegalStateException();
            if (abortTargets == null || abortTargets.length == 0) {
                throw new IllegalArgumentException("没有找到任何本执行器可以中止的其它执行器");
            }
            for (int i = 0; i < abortTargets.length; i++) {
                if (abortTargets[i] == null) {
                    throw new NullPointerException("what it's means null?");
                }
                if (abortTargets[i].abortableMode != AbortableMode.Abotable) {
                    throw new IllegalArgumentException("发现不允许被中止的执行器");
                }
            }
            // The array is copied so later changes to the caller's array do not change the
            // targets.
            this.abortTargets = abortTargets.clone();
        }

        /**
         * Clears any abort left from the previous run and registers response types; subclasses
         * that override it must call super.
         */
        protected void prepare() {
            if (this.isAbortable()) {
                this.aborted = false;
            }
            this.registerResponseTypes();
        }

        protected final boolean isAbortable() {
            return this.abortableMode == AbortableMode.Abotable;
        }

        /**
         * Throws for unabortable executors. Repeated calls are ignored until the flag is cleared,
         * so onAbort runs once per abort.
         */
        protected final void abort() {
            if (!this.isAbortable()) throw new IllegalStateException();
            if (!isAborted()) {
                this.aborted = true;
                this.onAbort();
            }
        }

        /**
         * Hook for subclasses; it runs right after the flag is set, on the thread that called
         * abort.
         */
        protected void onAbort() {
        }

        protected final boolean isAborted() {
            if (!this.isAbortable()) throw new IllegalStateException();
            return aborted;
        }

        /**
         * Reads and clears the flag in one step and reports whether an abort was pending; it
         * throws for an unabortable executor.
         */
        protected final boolean consumeAbort() {
            boolean result = false;
            if (this.abortableMode == AbortableMode.Unabortable) {
                throw new IllegalStateException();
            }
            if (aborted) {
                aborted = false;
                result = true;
            }
            return result;
        }

        /**
         * Throws when this executor is not allowed to abort others; with no targets it does
         * nothing, otherwise it calls abort on each target in order.
         */
        protected final void abortOthers() {
            if (this.abortMode == AbortMode.Unabort)
                throw new IllegalStateException();
            if (this.abortTargets == null || this.abortTargets.length <= 0) return;
            for (AbortableExecutor<ResponseType, MyResponse, Parameter, Result> target : this.abortTargets) {
                target.abort();
            }
        }

        public AbortableExecutor(AbortMode abortMode, AbortableMode abortableMode, ResponseType... responseTypes) {
            super(responseTypes);
            // Both modes must be given explicitly; null for either is rejected.
            if (abortMode == null || abortableMode == null) {
                throw new IllegalArgumentException("必须明确两个中止模式");
            }
            this.abortMode = abortMode;
            this.abortableMode = abortableMode;
        }

        @Override
        public Result execute(Parameter param) throws IOException, InterruptedException, Exception {
            // Resets and registers through prepare() before running the subclass's doExecute.
            prepare();
            return doExecute(param);
        }

        protected abstract Result doExecute(Parameter param) throws IOException, InterruptedException, Exception;

        /**
         * Whether other executors may abort this one; the constant is spelled Abotable throughout
         * the code.
         */
        public static enum AbortableMode {
            Abotable, Unabortable;
        }

        /**
         * Whether this executor may abort other executors.
         */
        public static enum AbortMode {
            Abort, Unabort;
        }

        /**
         * Unchecked, so it can leave the wait methods without being declared and is caught by the
         * timed and delayed executors.
         */
        public static final class AbortException
                extends RuntimeException {
            private static final long serialVersionUID = 1939086313614498127L;

            public AbortException() {
                super();
            }

            public AbortException(String detailMessage) {
                super(detailMessage);
            }

            public AbortException(Throwable throwable) {
                super(throwable);
            }

            public AbortException(String detailMessage, Throwable throwable) {
                super(detailMessage, throwable);
            }

        }

    }

}
