/*
 * Drives a serial-connected optical power meter module through one shared instance. init resets
 * the module, opens a fresh Commander and sends a stop-reading command; uninit closes the
 * commander and stops the module. setWaveLength, setReadingState, stopReading and, on the ST327
 * model, setPonMode each run a request-reply command through retry, which makes up to three
 * attempts on IOException or TimeoutException. The wavelength and range recorded by setWaveLength
 * are attached to each PowerInfo that startReading builds from a streamed payload holding a
 * little-endian float in dBm. Inside Commander, requests are padded to twelve bytes and
 * ResponsePicker cuts received bytes into typed frames.
 */
package com.ralvivan;

import android.util.Log;

import com.ralvivan.support.util.CommandExecutors;
import com.ralvivan.support.util.ProtocolTransceiver;
import com.ralvivan.support.util.ProtocolTransceiver.ByteArrays;
import com.ralvivan.support.util.ProtocolTransceiver.ByteLogs.ByteLogger;
import com.ralvivan.support.util.ProtocolTransceiver.Placeholder;
import com.ralvivan.support.util.SenterLog;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.concurrent.TimeoutException;

/**
 * Every public instance method is synchronized on the single instance, so commands issued through
 * these methods run one at a time.
 */
public final class OpticalPowerMeter {

    private SenterLog.Logger log = SenterLog.forCaller();

    /**
     * 私有构造
     */
    private OpticalPowerMeter() {
    }

    private static OpticalPowerMeter instance;

    /**
     * 提供实例
     */
    public static synchronized OpticalPowerMeter getInstance() {
        // Created lazily on the first call; the static synchronized method keeps two threads from
        // creating separate instances.
        if (instance == null) instance = new OpticalPowerMeter();
        return instance;
    }

    /**
     * 最大重试次数
     */
    private static final int retryTimes = 3;

    /**
     * 内部使用的命令对象
     */
    private Commander commander;

    /**
     * 内部使用的量程记录
     */
    private PowerRange powerRange;

    /**
     * 内部使用的波长记录
     */
    private PonWaveLength waveLength;

    /**
     * 提供一种接收光功率信息的接口
     *
     */
    public static abstract class PowerReceiver {
        /**
         * 当光功率值信息到达时在完整接收该信息后的之后刻回调该方法；该方法的详细实现需业务方覆盖实现
         */
        public abstract void onNewPowerReceived(PowerInfo o);
    }

    /**
     * One attempt of a device command. retry calls it again only when it throws IOException or
     * TimeoutException, while unchecked exceptions such as IllegalStateException leave at once.
     */
    interface RetryTask<T> {
        T call() throws TimeoutException, IOException;
    }

    /**
     * 初始化
     */
    public synchronized void init() throws IOException, TimeoutException {
        log.verboseMsg("init:in");
        // The module is reset before any serial traffic, and a commander left from an earlier init
        // has its channel stopped before a new one is created.
        SdkManager.getInstance().resetModule();
        if (commander != null) {
            log.verboseMsg("init:myCommander!=null");
            commander.close();
        }

        // The new Commander registers all executors and the response parser in its constructor;
        // open then starts its channel.
        commander = new Commander();
        try {

            commander.open();
            // Sending the stop command right after opening makes init fail unless the device
            // acknowledges it within three attempts.
            stopReading();
            log.verboseMsg("init:success");
        } catch (IOException e) {
            e.printStackTrace();
            log.verboseMsg("init:failed");
            // On failure the half-opened commander is closed and the module stopped before the
            // exception is rethrown, so isInited reports false afterwards.
            uninit();
            throw e;
        } catch (TimeoutException e) {
            e.printStackTrace();
            log.verboseMsg("init:failed");
            uninit();
            throw e;
        }

    }

    /**
     * 反初始化
     */
    public synchronized void uninit() {
        log.verboseMsg("uninit:in");
        // Also works when init never ran: with no commander, only the module is stopped.
        if (commander != null) {
            log.verboseMsg("uninit:myCommander!=null");
            commander.close();
            commander = null;
        }
        SdkManager.getInstance().stopModule();

        log.verboseMsg("uninit:uninit");
    }

    /**
     * Returns true only when the device acknowledged with a power range and echoed the requested
     * wavelength. A NAK gives false rather than an exception.
     */
    public synchronized boolean setWaveLength(final PonWaveLength waveLength) throws TimeoutException, IOException {
        return retry(new RetryTask<Boolean>() {
            @Override
            public Boolean call() throws TimeoutException, IOException {
                // The wavelength is recorded before the command is sent, so later PowerInfo values
                // carry it even when the device rejects it or every attempt fails.
                OpticalPowerMeter.this.waveLength = PonWaveLength
                        .fromWavelength(waveLength.getWavelength());
                PowerResult rslt = commander.setWaveLength(waveLength);
                // Only the first non-null range is stored. A NAK leaves it null so a later call
                // can fill it, and once it is set, later acknowledgements do not replace it.
                if (OpticalPowerMeter.this.powerRange == null)
                    OpticalPowerMeter.this.powerRange = rslt.getPowerRange();
                return rslt.isAccepted();
            }

        }).booleanValue();

    }

    /**
     * On models other than ST327, nothing is sent and true is returned. On ST327, any reported
     * state other than Pon, including Retry or an unknown code, throws IllegalStateException
     * straight out of retry, so only missing replies and IO errors are retried.
     */
    public synchronized boolean setPonMode() throws IOException, TimeoutException {
        boolean continueFlag = true;
        if (SdkManager.getInstance().getProductModel() == SdkManager.ProductModel.ST327) {
            log.verboseMsg("setPonMode");
            if (commander == null)
                throw new IllegalStateException();

            continueFlag = retry(new RetryTask<Boolean>() {
                @Override
                public Boolean call() throws TimeoutException, IOException {
                    Commander.ResponseType.StateCode rslt = commander.getFunctionState();
                    if (rslt != Commander.ResponseType.StateCode.Pon) {
                        throw new IllegalStateException("光功设置失败:状态id-->" + ByteArrays.toHexDump(rslt.getCode()));
                    } else {
                        Log.v("SDK", "打开光功成功");
                        return true;
                    }

                }
            }).booleanValue();
        }
        return continueFlag;
    }

    /**
     * On models other than ST327 a missing reply is not an error, so no retry follows it.
     */
    public synchronized void setReadingState() throws IOException, TimeoutException {

        if (commander == null)
            throw new IllegalArgumentException();

        retry(new RetryTask<Placeholder>() {
            @Override
            public Placeholder call() throws TimeoutException, IOException {
                commander.setReadingState();
                return null;
            }
        });

    }

    /**
     * Sets the receiver and returns without waiting; each frame payload passed to the listener
     * becomes one PowerInfo callback.
     */
    public synchronized void startReading(final PowerReceiver onNewPowerReceived) throws IOException,
            TimeoutException {
        log.verboseMsg("test-->startReading:");
        if (onNewPowerReceived == null || commander == null)
            throw new IllegalArgumentException();

        commander.startReading(new Commander.FrameListener() {
            @Override
            public void onPayloadReceived(byte[] payload) {
                log.verboseMsg("startReading:onNewFramePayloadReceived:payload:", ByteArrays.toHexDump(payload));
                // A payload shorter than 5 bytes is reported as 0 dBm rather than dropped.
                float powerByDbm = 0;
                if (payload.length >= 5) {
                    // 前4字节为低位在前的浮点数，倒序后按大端解析
                    byte[] fs2 = new byte[4];
                    // For example, payload bytes 00 00 20 C1 are reordered to C1 20 00 00, which
                    // ByteBuffer's default big-endian order reads as the float -10.0.
                    fs2[3] = payload[0];
                    fs2[2] = payload[1];
                    fs2[1] = payload[2];
                    fs2[0] = payload[3];
                    ByteBuffer bb = ByteBuffer.wrap(fs2);
                    powerByDbm = bb.asFloatBuffer().get();

                }
                // Range and wavelength are read when each frame arrives, not when reading started,
                // so a later setWaveLength changes the wavelength attached to the frames that
                // follow; both are null if setWaveLength never ran.
                PowerInfo lastestInfo = new PowerInfo(OpticalPowerMeter.this.powerRange,
                        OpticalPowerMeter.this.waveLength, powerByDbm);
                onNewPowerReceived.onNewPowerReceived(lastestInfo);
            }
        });
    }

    /**
     * Throws IllegalStateException before init and TimeoutException when three attempts get no
     * StopReadingAck.
     */
    public synchronized void stopReading() throws TimeoutException, IOException, IllegalStateException {
        log.verboseMsg("stopReading");
        if (commander == null)
            throw new IllegalStateException();

        retry(new RetryTask<Placeholder>() {
            @Override
            public Placeholder call() throws TimeoutException, IOException {
                commander.stopReading();
                return null;
            }
        });

    }

    public synchronized boolean isInited() {
        log.verboseMsg("isInited:", commander != null);
        return commander != null;
    }

    public synchronized PowerRange getPowerRange() {
        log.verboseMsg("powerRange:", powerRange);
        return powerRange;
    }

    private final static <T> T retry(RetryTask<T> retryRunnalbe) throws IOException, TimeoutException {
        return retry(retryTimes, retryRunnalbe);
    }

    /**
     * Returns the first successful result. An IOException or TimeoutException is swallowed on
     * every attempt but the last, where it is rethrown; with times 3, two timeouts followed by a
     * success return the third attempt's result. The trailing null is reached only when times is
     * zero or less.
     */
    private final static <T> T retry(int times, RetryTask<T> retryRunnalbe) throws IOException, TimeoutException {
        for (int i = 0; i < times; i++) {
            try {
                return retryRunnalbe.call();
            } catch (IOException e) {
                if (i >= times - 1)
                    throw e;
            } catch (TimeoutException e) {
                if (i >= times - 1)
                    throw e;
            }
        }

        return null;
    }

    /**
     * Owns the serial channel and one executor per command id. Each command method fetches its
     * executor, sends a frame built from a data byte array and interprets the typed reply, mostly
     * treating a null reply as a timeout.
     */
    private static class Commander {
        /**
         * The channel uses this parser for the whole life of the commander; it keeps no state of
         * its own between calls.
         */
        private final ResponsePicker picker = new ResponsePicker();
        /**
         * The serial port comes from SdkManager at construction time and runs at 115200 baud.
         */
        private final ProtocolTransceiver<CommandId, ResponseType, ResponseFrame> channel = ProtocolTransceiver
                .create(SdkManager.getInstance().getSerialNumber(), 115200);

        /**
         * Each executor gets the reply types it accepts, with SetWaveLength accepting both Ack and
         * Nak. The fill byte pads unused data bytes: 0xaa for the select and wavelength commands,
         * 0 for the reading-state and stop commands.
         */
        public Commander() {
            channel.addExecutor(CommandId.SelectFunction, new CommandExecutor(CommandId.SelectFunction, (byte) 0xaa,
                    ResponseType.SelectFunctionAck));
            channel.addExecutor(CommandId.SetWaveLength, new CommandExecutor(CommandId.SetWaveLength, (byte) 0xaa,
                    ResponseType.SetWaveLengthAck, ResponseType.SetWaveLengthNak));
            channel.addExecutor(CommandId.SetReadingState, new CommandExecutor(CommandId.SetReadingState, (byte) 0,
                    ResponseType.SetReadingStateAck));
            // StartReading uses a listener executor instead of a timed one, so frames of its reply
            // type are handled as they arrive rather than awaited as one reply.
            channel.addExecutor(CommandId.StartReading, new ReadingExecutor(ResponseType.StartReadingAck));
            channel.addExecutor(CommandId.StopReading, new CommandExecutor(CommandId.StopReading, (byte) 0,
                    ResponseType.StopReadingAck));
            channel.setResponseParser(picker);
        }

        public synchronized void open() throws IOException {
            channel.start();
        }

        public synchronized void close() {
            channel.stop();
        }

        /**
         * Sends SelectFunction with the Pon function code as its first data byte and maps the
         * reply to a StateCode.
         */
        public ResponseType.StateCode getFunctionState() throws IOException, TimeoutException, IllegalStateException {
            CommandExecutor executor = (CommandExecutor) channel.getExecutor(CommandId.SelectFunction);
            ResponseFrame responseFrame = executor.execute(new byte[]{
                    CommandId.FunctionType.Pon.getCode()});
            if (responseFrame == null)
                throw new TimeoutException("命令没有返回");

            // Only the first payload byte is read.
            byte rsp = responseFrame.getPayload()[0];
            try {
                return ResponseType.StateCode.fromCode(rsp);
            } catch (IllegalArgumentException e) {
                // An unknown state code becomes IllegalStateException, which the outer retry does
                // not repeat.
                throw new IllegalStateException();
            }
        }

        public PowerResult setWaveLength(PonWaveLength waveLength) throws TimeoutException, IOException {
            CommandExecutor executor = (CommandExecutor) channel.getExecutor(CommandId.SetWaveLength);
            // The single data byte is the wavelength's id; the other eight are the 0xaa fill byte.
            ResponseFrame responseFrame = executor.execute(new byte[]{(byte) waveLength.getId()});
            if (responseFrame == null)
                throw new TimeoutException("命令没有返回");
            PowerResult result;
            switch (responseFrame.getType()) {
                case SetWaveLengthAck:
                    byte[] payload = responseFrame.getPayload();
                    // For example, a first payload byte of 0x88 has bit 7 set, giving Min70, and
                    // (0x88 & 0x78) >> 3 = 1 selects PonWaveLength.values()[1].
                    PowerRange powerRange = (payload[0] & 0x80) == 0x80 ? PowerRange.Min70 : PowerRange.Min50;
                    // Bits 3–6 carry the wavelength id, the ordinal into PonWaveLength.values().
                    PonWaveLength rspWaveLength = PonWaveLength.values()[(payload[0] & 0x78) >> 3];
                    result = new PowerResult(powerRange, waveLength, rspWaveLength);
                    break;

                case SetWaveLengthNak:
                    // A NAK yields no range and no echoed wavelength, so isAccepted is false.
                    result = new PowerResult(null, waveLength, null);
                    break;
                default:
                    // Any other reply type is reported as a timeout, so the outer retry sends the
                    // command again.
                    throw new TimeoutException("命令返回错误");
            }

            return result;
        }

        public void setReadingState() throws IOException, TimeoutException {
            CommandExecutor executor = (CommandExecutor) channel.getExecutor(CommandId.SetReadingState);
            // No data is passed, so all nine data bytes are the fill byte 0.
            ResponseFrame responseFrame = executor.execute((byte[]) null);
            if (SdkManager.getInstance().getProductModel() == SdkManager.ProductModel.ST327) {
                if (responseFrame == null)
                    throw new TimeoutException();
            }
        }

        public void startReading(final FrameListener onNewPowerReceived) {
            ReadingExecutor readingExecutor = (ReadingExecutor) channel.getExecutor(CommandId.StartReading);
            readingExecutor.setListener(new CommandExecutors.ListenerExecutor.Listener<ResponseFrame>() {
                @Override
                protected void onResponse(ResponseFrame response) {
                    if (onNewPowerReceived != null) {
                        byte[] fs = response.getPayload();

                        onNewPowerReceived.onPayloadReceived(fs);
                    }
                }
            });
            // No request frame is built here: ReadingExecutor.execute only registers the response
            // types, so StartReadingAck frames then reach the listener set just above.
            readingExecutor.execute(null);
        }

        public void stopReading() throws TimeoutException, IOException {
            CommandExecutor executor = (CommandExecutor) channel.getExecutor(CommandId.StopReading);
            ResponseFrame responseFrame = executor.execute((byte[]) null);
            if (responseFrame == null)
                throw new TimeoutException("命令没有返回");
        }

        /**
         * Command codes written as the second byte of every request frame; codes above 0x7f are
         * narrowed to negative bytes by the cast.
         */
        private enum CommandId {
            SelectFunction(0xdd), SetWaveLength(0xaa), SetReadingState(0xba), StartReading(0xff), StopReading(
                    0xbc), PrepareCalibration(0xfa), Calibration(0x20);

            private final byte code;

            CommandId(int code) {
                this.code = (byte) code;
            }

            public byte getCode() {
                return code;
            }

            /**
             * Function codes sent as data of SelectFunction; Pon's code matches StateCode.Pon in
             * the reply.
             */
            public static enum FunctionType {
                Pon(0xde), CableTester(0xdc);
                private final byte code;
                FunctionType(int code) {
                    this.code = (byte) code;
                }
                public byte getCode() {
                    return code;
                }
            }
        }

        /**
         * Builds a fixed twelve-byte request: 0xaa, the command code, nine data bytes and 0xbb.
         * Each CommandExecutor owns one instance, and its buffer is overwritten on every send.
         */
        private final static class CommandFrame extends ProtocolTransceiver.Request {

            /* 命令码 */
            private final byte commandCode;

            /* 数据 */
            private final byte[] buffer = new byte[9];

            /* 填充的字节 */
            private final byte fillByte;

            /**
             * 构造
             */
            public CommandFrame(CommandId cmdId, byte byte4fillframe) {

                commandCode = cmdId.getCode();
                fillByte = byte4fillframe;
            }

            /**
             * 设置
             */
            public void setData(byte[] data) {
                // Null is treated as no data, so the frame carries only fill bytes; more than nine
                // bytes is rejected. For example, SetWaveLength with id 2 and fill 0xaa gives aa
                // aa 02 aa aa aa aa aa aa aa aa bb.
                if (data == null)
                    data = new byte[0];
                if (data.length > buffer.length)
                    throw new IllegalArgumentException();
                int i;
                for (i = 0; i < data.length; i++)
                    buffer[i] = data[i];
                // Every unused position is refilled, so bytes from an earlier, longer payload
                // never carry over into a shorter one.
                for (i = data.length; i < buffer.length; i++)
                    buffer[i] = fillByte;
            }

            @Override
            public byte[] toBytes() {
                ByteArrays.ByteBuilder bb = ByteArrays.newBuilder();
                bb.append2((byte) 0xaa);
                bb.append2(commandCode);
                bb.append2(buffer);
                bb.append2((byte) 0xbb);
                return bb.toByteArray();
            }
        }

        static abstract class FrameListener {

            public abstract void onPayloadReceived(byte[] payload);
        }

        /**
         * A checked reply: the constructor requires the 0x55 start byte, the 0x0d end byte and a
         * known type code in byte 1, and throws otherwise.
         */
        static final class ResponseFrame extends ProtocolTransceiver.Response<ResponseType> {
            private final ResponseType type;
            private final byte[] payload;

            public ResponseFrame(byte[] bs) {
                if (bs == null)
                    throw new NullPointerException();
                if (bs[0] != 0x55 || bs[bs.length - 1] != 0x0d)
                    throw new IllegalArgumentException();
                this.type = ResponseType.fromCode(bs[1]);
                if (this.type == null)
                    throw new IllegalArgumentException();
                // The payload starts after the start and type bytes and is bounded by the end
                // marker.
                this.payload = ByteArrays.copyRange(bs, 2, bs.length - 1);
            }

            public ResponseType getType() {
                return type;
            }

            public byte[] getPayload() {
                // A copy is returned, so callers cannot alter the stored payload.
                return payload.clone();
            }
        }

        /**
         * Cuts complete frames from the front of the shared receive buffer. It removes every byte
         * it consumes or discards and leaves an incomplete frame in place for the next call.
         */
        static final class ResponsePicker extends ProtocolTransceiver.ResponseParser<ResponseFrame> {
            private static final String TAG = "OpticalPowerHelper.CommonCommander.ResponsePicker";

            @Override
            public void parse(List<Byte> fromBuffer, List<ResponseFrame> outputBuffer) {
                ByteLogger.info(TAG, "当前缓冲区字节：", fromBuffer);
                int frameLength;

                while (true) {
                    // Resynchronises by dropping leading bytes other than the 0x55 start byte, one
                    // at a time.
                    if (fromBuffer.size() > 0 && fromBuffer.get(0) != 0x55) {
                        ByteLogger.error(TAG, "舍弃一个不成帧的字节：", new byte[]{fromBuffer.get(0)});
                        Log.e("test", "fromBuffer.remove0(0)");
                        fromBuffer.remove(0);
                        continue;
                    }

                    // Five bytes is the shortest frame, so anything less waits for more input.
                    if (fromBuffer.size() < 5)
                        break;
                    ResponseType type = ResponseType.fromCode(fromBuffer.get(1));
                    // An unknown type byte means this 0x55 did not start a frame. Dropping only
                    // that byte lets the scan find a later start byte among the same bytes.
                    if (type == null) {
                        Log.e("test", "这个帧头是错误的，移除。");
                        fromBuffer.remove(0);
                        continue;
                    }
                    int length = -1;

                    Log.i("test", "type.name()-->" + type.name());
                    // Lengths include the start and end bytes. StartReadingAck is 9 bytes on ST327
                    // and 8 on other models; CalibrationAck has no length here, so its head is
                    // dropped like an unknown type.
                    switch (type) {
                        case SelectFunctionAck:
                        case SetWaveLengthAck:
                        case SetWaveLengthNak:
                        case SetReadingStateAck:
                        case StopReadingAck:
                            length = 5;
                            break;

                        case StartReadingAck:
                            if (SdkManager.getInstance().getProductModel() == SdkManager.ProductModel.ST327)
                                length = 9;
                            else
                                length = 8;
                            break;
                        default:
                            Log.e("test", "这个帧类型没有帧长，移除帧头。");
                            fromBuffer.remove(0);
                            continue;
                    }
                    frameLength = length;
                    // A known but incomplete frame stops the loop without discarding anything.
                    if (frameLength > 0 && fromBuffer.size() < frameLength) {

                        Log.i("test", "帧还没有接收完全" + "[" + frameLength + "]" + "-->" + fromBuffer.size());
                        break;
                    }

                    // A wrong end byte drops only the start byte, so a real frame starting inside
                    // these bytes is still found. For example, 55 aa 01 02 0d is taken as a
                    // five-byte SetWaveLengthAck, while 55 aa 01 02 03 loses its 55 and scanning
                    // restarts at aa.
                    if (fromBuffer.get(frameLength - 1) != 0x0d) {
                        Log.e("test", "没有找到正确的结尾");
                        fromBuffer.remove(0);
                        continue;
                    }

                    Log.i("test", "frameLength-->" + frameLength + ", fromBuffer.size()-->" + fromBuffer.size());
                    byte[] frame = ByteArrays.sliceList(fromBuffer, 0, frameLength);
                    ByteLogger.info(TAG, "当前数据帧frame[" + frameLength + "]-->", frame);
                    // Bytes are removed before parsing, so a frame that fails ResponseFrame's
                    // checks is discarded, not parsed again.
                    fromBuffer.subList(0, frameLength).clear();
                    try {
                        ResponseFrame newRspFrame = new ResponseFrame(frame);
                        outputBuffer.add(newRspFrame);
                        ByteLogger.info(TAG, "成帧：", frame);
                    } catch (RuntimeException e) {
                        e.printStackTrace();
                        ByteLogger.error(TAG, "舍弃一个异常的帧：", frame);
                    }
                }
            }

        }

        /**
         * Reply type codes found in the second byte of a response. SetWaveLengthNak shares 0x55
         * with the start byte, so a 55 55 header parses as a NAK.
         */
        private enum ResponseType {
            SelectFunctionAck(0xdd), SetWaveLengthAck(0xaa), SetWaveLengthNak(0x55), SetReadingStateAck(0xba), StartReadingAck(
                    0xbb), StopReadingAck(0xbc), CalibrationAck(0xfa);
            private final byte code;

            private ResponseType(int code) {
                this.code = (byte) code;
            }

            public byte getCode() {
                return code;
            }

            /**
             * Returns null for an unknown code, which ResponsePicker and ResponseFrame use to
             * reject a frame head.
             */
            public final static ResponseType fromCode(byte code) {
                ResponseType[] crs = ResponseType.values();
                for (int i = 0; i < crs.length; i++)
                    if (crs[i].getCode() == code)
                        return crs[i];
                return null;
            }

            public static enum StateCode {
                Pon(0xde), CableTester(0xdc), Retry(0xee);
                private final byte code;

                StateCode(int code) {
                    this.code = (byte) code;
                }

                public byte getCode() {
                    return code;
                }

                /**
                 * Unlike ResponseType.fromCode, an unknown code throws IllegalArgumentException
                 * instead of returning null.
                 */
                public final static StateCode fromCode(byte code) {
                    StateCode[] sfs = StateCode.values();
                    for (int i = 0; i < sfs.length; i++)
                        if (sfs[i].getCode() == code)
                            return sfs[i];
                    throw new IllegalArgumentException();
                }
            }
        }

        /**
         * Request-reply executor for one command id. encode turns the data bytes into a full frame
         * through its CommandFrame, and decode returns the matched reply unchanged; callers treat
         * a null result as no reply.
         */
        private final static class CommandExecutor extends CommandExecutors.TimedFrameExecutor<ResponseType, ResponseFrame, byte[], ResponseFrame> {
            CommandFrame frameBuilder;

            @Override
            protected ResponseFrame decode(ResponseFrame response) {
                return checkResponse(response);
            }

            @Override
            protected byte[] encode(byte[] parameter) {
                return buildFrame(parameter);
            }

            public CommandExecutor(CommandId cmdType, byte byte4fillframe, ResponseType... rspTypes) {
                super(150L, CommandExecutors.AbortableExecutor.AbortMode.Unabort,
                        CommandExecutors.AbortableExecutor.AbortableMode.Unabortable, rspTypes);
                frameBuilder = new CommandFrame(cmdType, byte4fillframe);
            }

            protected byte[] buildFrame(byte[] parameter) {
                frameBuilder.setData(parameter);
                return frameBuilder.toBytes();
            }

            protected ResponseFrame checkResponse(ResponseFrame responseExItCh) {
                return responseExItCh;
            }

            @Override
            protected void prepare() {
                super.prepare();
                clearResponses();
            }
        }

        /**
         * Listener executor for StartReading; execute only registers the response types and
         * returns null, sending no request frame.
         */
        private final static class ReadingExecutor extends
                CommandExecutors.ListenerExecutor<ResponseType, ResponseFrame, Placeholder, Placeholder> {
            public ReadingExecutor(ResponseType... rspTypes) {
                super(rspTypes);
            }

            @Override
            public Placeholder execute(Placeholder parameter) {
                registerResponseTypes();
                return null;
            }
        }

    }

    /**
     * Outcome of one SetWaveLength command: the range the device reported, the wavelength
     * requested and the wavelength it echoed back. Range and echo are both null after a NAK.
     */
    private static final class PowerResult {
        private final PowerRange powerRange;
        private final PonWaveLength cmdWaveLength;
        private final PonWaveLength rspWaveLength;

        public PowerResult(PowerRange powerRange, PonWaveLength cmdWaveLength, PonWaveLength rspWaveLength) {
            this.powerRange = powerRange;
            this.cmdWaveLength = cmdWaveLength;
            this.rspWaveLength = rspWaveLength;
        }

        public PowerRange getPowerRange() {
            return powerRange;
        }

        /**
         * 设备确认了量程且返回的波长与设置的一致
         */
        public boolean isAccepted() {
            return powerRange != null && cmdWaveLength == rspWaveLength;
        }
    }

}
