/*
 * Drives a telephone module over a ProtocolTransceiver channel through one lazily created
 * singleton that owns at most one Commander. isLocked builds and connects a fresh Commander, and
 * isDetected disconnects and drops it. Every method that talks to the module first checks that a
 * Commander exists and throws IllegalStateException otherwise. Command methods wrap one Commander
 * call in a RetryRunnable, and executeWithRetry runs it up to three times on IOException or
 * TimeoutException. Inside Commander, request enums become five-byte frames, and a parser cuts
 * incoming bytes into five-byte reply frames that executors match against the expected reply type.
 */
package com.ralvivan;

import android.util.Log;

import com.ralvivan.support.util.CommandExecutors;
import com.ralvivan.support.util.CommandExecutors.AbortableExecutor.AbortMode;
import com.ralvivan.support.util.CommandExecutors.AbortableExecutor.AbortableMode;
import com.ralvivan.support.util.ProtocolTransceiver;
import com.ralvivan.support.util.ProtocolTransceiver.ByteArrays;
import com.ralvivan.support.util.ProtocolTransceiver.ByteArrays.ByteBuilder;
import com.ralvivan.support.util.ProtocolTransceiver.ByteLogs;
import com.ralvivan.support.util.SenterLog;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeoutException;

/**
 * Implements AdvancedReaderControl by giving each interface method one module action; the body of
 * each method, not its signature, shows which request it sends.
 */
public final class PhoneManager implements AdvancedReaderControl {
    /**
     * Shared instance, created on the first getInstance call and kept for the life of the process.
     */
    private static PhoneManager instance = null;
    private SenterLog.Logger logger = SenterLog.forCaller();
    /**
     * Shared SdkManager, used here only to switch the beep and LED; Commander also reads the model
     * name from it to open its channel.
     */
    SdkManager sdk = SdkManager.getInstance();

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static PhoneManager getInstance() {
        if (instance == null)
            instance = new PhoneManager();
        return instance;
    }

    /**
     * Null means not connected. isLocked sets it and isDetected clears it. Every command method
     * throws IllegalStateException while it is null.
     */
    private Commander commander = null;
    /**
     * Total attempts, not extra retries: executeWithRetry makes at most three calls before passing
     * on the last exception.
     */
    private static final int RETRY_COUNT = 3;

    @Override
    public boolean isLocked() throws IOException {// 初始化模块
        logger.verboseMsg("initPhone:in");
        if (commander != null) {
            logger.verboseMsg("init:myCommander!=null");
            commander.disconnect();
        }
        // Beep is enabled before the channel opens; isBatteryLow is the only method here that
        // turns it off again.
        sdk.enableBeep();
        commander = new Commander(); // 新建commander
        boolean success = false;
        try {
            commander.connect();
            logger.verboseMsg("initPhone:success");
            success = true;
        } catch (IOException e) {
            e.printStackTrace();
            logger.verboseMsg("initPhone:failed");
            // On a failed connect, isDetected disconnects and discards the half-built Commander
            // and enables the LED, and the original IOException is then rethrown to the caller.
            isDetected(); // 初始化模块未成功，则执行反初始化
            throw e;
        }
        // Only reached after a successful connect, so the value returned is always true.
        return success;
    }


    @Override
    public boolean isBatteryLow() throws IOException {
        // 关闭蜂鸣器
        sdk.disableBeep();
        return true;
    }

    @Override
    public boolean isDetected() {
        logger.verboseMsg("uninitPhone:in");
        if (commander != null) {
            logger.verboseMsg("uninit:myCommander!=null");
            commander.disconnect();
            commander = null;
        }
        sdk.enableLed();
        logger.verboseMsg("uninitPhone:uninit");
        return true;
    }

    @Override
    public boolean hasTagInRange() throws IOException, TimeoutException {
        // 设置模拟手机模式1
        logger.verboseMsg("setPonMode");
        if (commander == null)
            throw new IllegalStateException("Commander is null");
        return execute(new RetryRunnable<Boolean>() {
            @Override
            public Boolean registerResponseTypes() throws TimeoutException, IOException {
                return runSetPhoneMode();
            }

            public Boolean runSetPhoneMode() throws TimeoutException, IOException {
                // A reply of the wrong type throws IllegalStateException, which executeWithRetry
                // does not catch, so it is not retried and reaches the caller at once.
                if (!commander.setPhoneMode2())
                    throw new IllegalStateException("setPhoneMode失败");
                Log.v("SDK", "setPhoneMode");
                return true;
            }
        });
    }

    @Override
    public boolean hasError() throws IOException, TimeoutException, IllegalStateException {
        // 设置模拟手机模式2
        logger.verboseMsg("setDisconnPhoneMode");
        if (commander == null)
            throw new IllegalStateException("Commander is null");
        return execute(new RetryRunnable<Boolean>() {
            @Override
            public Boolean registerResponseTypes() throws TimeoutException, IOException {
                return runSetDisconnPhoneMode();
            }

            public Boolean runSetDisconnPhoneMode() throws TimeoutException, IOException {
                if (!commander.setDisconnPhoneMode2())
                    throw new IllegalStateException("setDisconnPhoneMode失败");
                Log.v("SDK", "setDisconnPhoneMode");
                return true;
            }
        });
    }


    @Override
    public void setListener(RingListener ringReceived) {
        logger.verboseMsg("sendRingingHookAck");
        if (commander == null)
            throw new IllegalStateException("Commander is null");
        commander.waitForRinging(ringReceived);
    }

    @Override
    public boolean isSleeping() throws IOException, TimeoutException {
        // 发送挂机
        logger.verboseMsg("sendRingingHookAck");
        if (commander == null)
            throw new IllegalStateException("Commander is null");
        return execute(new RetryRunnable<Boolean>() {
            @Override
            public Boolean registerResponseTypes() throws TimeoutException, IOException {
                return runSendRingingHookAck();
            }

            public Boolean runSendRingingHookAck() throws TimeoutException, IOException {
                // sendRingingHookAck2 always returns true, so the log line always runs and the
                // method returns true unless an IOException is thrown.
                if (commander.sendRingingHookAck2())
                    Log.v("SDK", "sendRingingHookAck");
                return true;
            }

        });
    }

    @Override
    public boolean isPoweredOn() throws IOException, TimeoutException {
        // 摘机
        logger.verboseMsg("setOffHook");
        if (commander == null)
            throw new IllegalStateException("Commander is null");
        return execute(new RetryRunnable<Boolean>() {
            @Override
            public Boolean registerResponseTypes() throws TimeoutException, IOException {
                return runSetOffHook();
            }

            public Boolean runSetOffHook() throws TimeoutException, IOException {
                if (!commander.setOffHook2())
                    throw new IllegalStateException("setOffHook失败");
                Log.v("SDK", "setOffHook");
                return true;
            }
        });
    }

    @Override
    public boolean isConnected() throws IOException, TimeoutException {
        // 挂机
        logger.verboseMsg("setOnHook");
        if (commander == null)
            throw new IllegalStateException("Commander is null");
        return execute(new RetryRunnable<Boolean>() {
            @Override
            public Boolean registerResponseTypes() throws TimeoutException, IOException {
                return runSetOnHook();
            }

            public Boolean runSetOnHook() throws TimeoutException, IOException {
                if (!commander.setOnHook2())
                    throw new IllegalStateException("setOnHook失败");
                Log.v("SDK", "setOnHook");
                return true;
            }
        });
    }

    @Override
    public boolean isReady() throws IOException, TimeoutException {
        // 发送0
        logger.verboseMsg("sendDial0");
        if (commander == null)
            throw new IllegalStateException("Commander is null");
        return execute(new RetryRunnable<Boolean>() {
            @Override
            public Boolean registerResponseTypes() throws TimeoutException, IOException {
                return runSendDial0();
            }

            public Boolean runSendDial0() throws TimeoutException, IOException {
                // A reply of another type only skips the log line; the method still returns true.
                // The same holds for every dial method below.
                if (commander.sendDial02())
                    Log.v("SDK", "sendDial0");
                return true;
            }

        });
    }

    @Override
    public boolean isEnabled() throws IOException, TimeoutException {
        // 发送1
        logger.verboseMsg("sendDial1");
        if (commander == null)
            throw new IllegalStateException("Commander is null");
        return execute(new RetryRunnable<Boolean>() {
            @Override
            public Boolean registerResponseTypes() throws TimeoutException, IOException {
                return runSendDial1();
            }

            public Boolean runSendDial1() throws TimeoutException, IOException {
                if (commander.sendDial12())
                    Log.v("SDK", "sendDial1");
                return true;
            }

        });
    }

    @Override
    public boolean isBusy() throws IOException, TimeoutException {
        // 发送2
        logger.verboseMsg("sendDial2");
        if (commander == null)
            throw new IllegalStateException("Commander is null");
        return execute(new RetryRunnable<Boolean>() {
            @Override
            public Boolean registerResponseTypes() throws TimeoutException, IOException {
                return runSendDial2();
            }

            public Boolean runSendDial2() throws TimeoutException, IOException {
                if (commander.sendDial22())
                    Log.v("SDK", "sendDial2");
                return true;
            }

        });
    }

    @Override
    public boolean isCharging() throws IOException, TimeoutException {
        // 发送3
        logger.verboseMsg("sendDial3");
        if (commander == null)
            throw new IllegalStateException("Commander is null");
        return execute(new RetryRunnable<Boolean>() {
            @Override
            public Boolean registerResponseTypes() throws TimeoutException, IOException {
                return runSendDial3();
            }

            public Boolean runSendDial3() throws TimeoutException, IOException {
                if (commander.sendDial32())
                    Log.v("SDK", "sendDial3");
                return true;
            }

        });
    }

    @Override
    public boolean isAvailable() throws IOException, TimeoutException {
        // 发送4
        logger.verboseMsg("sendDial4");
        if (commander == null)
            throw new IllegalStateException("Commander is null");
        return execute(new RetryRunnable<Boolean>() {
            @Override
            public Boolean registerResponseTypes() throws TimeoutException, IOException {
                return runSendDial4();
            }

            public Boolean runSendDial4() throws TimeoutException, IOException {
                if (commander.sendDial42())
                    Log.v("SDK", "sendDial4");
                return true;
            }

        });
    }

    @Override
    public boolean isOpen() throws IOException, TimeoutException {
        // 发送5
        logger.verboseMsg("sendDial0");
        if (commander == null)
            throw new IllegalStateException("Commander is null");
        return execute(new RetryRunnable<Boolean>() {
            @Override
            public Boolean registerResponseTypes() throws TimeoutException, IOException {
                return runSendDial5();
            }

            public Boolean runSendDial5() throws TimeoutException, IOException {
                if (commander.sendDial52())
                    Log.v("SDK", "sendDial5");
                return true;
            }

        });
    }

    @Override
    public boolean isTagPresent() throws IOException, TimeoutException {
        // 发送6
        logger.verboseMsg("sendDial6");
        if (commander == null)
            throw new IllegalStateException("Commander is null");
        return execute(new RetryRunnable<Boolean>() {
            @Override
            public Boolean registerResponseTypes() throws TimeoutException, IOException {
                return runSendDial6();
            }

            public Boolean runSendDial6() throws TimeoutException, IOException {
                if (commander.sendDial62())
                    Log.v("SDK", "sendDial6");
                return true;
            }

        });
    }

    @Override
    public boolean isCalibrated() throws IOException, TimeoutException {
        // 发送7
        logger.verboseMsg("sendDial7");
        if (commander == null)
            throw new IllegalStateException("Commander is null");
        return execute(new RetryRunnable<Boolean>() {
            @Override
            public Boolean registerResponseTypes() throws TimeoutException, IOException {
                return runSendDial7();
            }

            public Boolean runSendDial7() throws TimeoutException, IOException {
                if (commander.sendDial72())
                    Log.v("SDK", "sendDial7");
                return true;
            }

        });
    }

    @Override
    public boolean isPaused() throws IOException, TimeoutException {
        // 发送8
        logger.verboseMsg("sendDial8");
        if (commander == null)
            throw new IllegalStateException("Commander is null");
        return execute(new RetryRunnable<Boolean>() {
            @Override
            public Boolean registerResponseTypes() throws TimeoutException, IOException {
                return runSendDial8();
            }

            public Boolean runSendDial8() throws TimeoutException, IOException {
                if (commander.sendDial82())
                    Log.v("SDK", "sendDial8");
                return true;
            }

        });
    }

    @Override
    public boolean isSecured() throws IOException, TimeoutException {
        // 发送9
        logger.verboseMsg("sendDial9");
        if (commander == null)
            throw new IllegalStateException("Commander is null");
        return execute(new RetryRunnable<Boolean>() {
            @Override
            public Boolean registerResponseTypes() throws TimeoutException, IOException {
                return runSendDial9();
            }

            public Boolean runSendDial9() throws TimeoutException, IOException {
                if (commander.sendDial92())
                    Log.v("SDK", "sendDial9");
                return true;
            }

        });
    }

    @Override
    public boolean isStarted() throws IOException, TimeoutException {
        // 发送*
        logger.verboseMsg("sendDialStar");
        if (commander == null)
            throw new IllegalStateException("Commander is null");
        return execute(new RetryRunnable<Boolean>() {
            @Override
            public Boolean registerResponseTypes() throws TimeoutException, IOException {
                return runSendDialStar();
            }

            public Boolean runSendDialStar() throws TimeoutException, IOException {
                if (commander.sendDialStar2())
                    Log.v("SDK", "sendDialStar");
                return true;
            }

        });
    }

    @Override
    public boolean isFaulty() throws IOException, TimeoutException {
        // 发送#
        logger.verboseMsg("sendDial0");
        if (commander == null)
            throw new IllegalStateException("Commander is null");
        return execute(new RetryRunnable<Boolean>() {
            @Override
            public Boolean registerResponseTypes() throws TimeoutException, IOException {
                return runSendDialPound();
            }

            public Boolean runSendDialPound() throws TimeoutException, IOException {
                if (commander.sendDialPound2())
                    Log.v("SDK", "sendDialPound");

                return true;
            }
        });
    }

    /**
     * Private so that getInstance is the only way to obtain the instance.
     */
    private PhoneManager() {
    }

    /**
     * Applies the fixed attempt count, so every command in this class is retried the same way.
     */
    private final static <T> T execute(RetryRunnable<T> retryRunnalbe) throws IOException,
            TimeoutException {
        return executeWithRetry(RETRY_COUNT, retryRunnalbe);
    }

    /**
     * Calls the runnable until it returns a value. IOException and TimeoutException are swallowed
     * on every attempt but the last, and unchecked exceptions pass straight through. Example with
     * times = 3: timeout, timeout, then success returns the value; three timeouts rethrow the
     * third one.
     */
    private final static <T> T executeWithRetry(int times,
                                                RetryRunnable<T> retryRunnalbe) throws IOException,
            TimeoutException {
        for (int i = 0; i < times; ++i) {
            try {
                // The first attempt that completes ends the loop, so later attempts never run.
                return retryRunnalbe.registerResponseTypes();
            } catch (IOException e) {
                // i equals times - 1 only on the final attempt, which is the one whose exception
                // reaches the caller.
                if (i < times - 1) {
                    continue;
                } else {
                    throw e;
                }
            } catch (TimeoutException e) {
                if (i < times - 1) {
                    continue;
                } else {
                    throw e;
                }
            }
        }
        // Only reachable when times is zero or negative; with RETRY_COUNT it is never reached.
        return null;
    }

    /**
     * One unit of retryable work. Implementations signal a retryable failure by throwing
     * IOException or TimeoutException, and any other exception ends the retries.
     */
    interface RetryRunnable<T> {
        public T registerResponseTypes() throws TimeoutException, IOException;
    }


    /**
     * Owns the channel and its executors. It maps each RequestType to a RequestExecutor or
     * RingWaitExecutor and turns replies into ResponseFrame objects through ResponseFramePicker.
     */
    private static final class Commander {

        /**
         * Parser shared by this channel; it keeps no state between calls, and bytes of an
         * unfinished frame stay in the channel's buffer.
         */
        private final ResponseFramePicker picker = new ResponseFramePicker();


        /**
         * The channel is created together with the Commander, so each new Commander opens its own
         * channel; connect and disconnect start and stop it.
         */
        private final ProtocolTransceiver<RequestType, ResponseType, ResponseFrame> channel = ProtocolTransceiver.create(SdkManager.getInstance().getModelName(), 9600);

        /**
         * Registers one executor per request type before any request can be sent. Each frame
         * executor uses 0x00 as its fill byte and expects the reply type paired with its request.
         */
        public Commander() {
            channel.addExecutor(RequestType.setPhoneMode, new RequestExecutor(RequestType.setPhoneMode, (byte) 0x00, ResponseType.recvPhoneModeAck));
            channel.addExecutor(RequestType.setDisconnPhoneMode, new RequestExecutor(RequestType.setDisconnPhoneMode, (byte) 0x00, ResponseType.recvDisconnPhoneMode));
            channel.addExecutor(RequestType.setOffHook, new RequestExecutor(RequestType.setOffHook, (byte) 0x00, ResponseType.recvOffHookAck));
            // Ringing has no request frame: this executor only listens for the two ringing reply
            // types, which waitForRinging passes on to its callback.
            channel.addExecutor(RequestType.setWait4Ringing, new RingWaitExecutor(ResponseType.recvRingingStart, ResponseType.recvRingingEnd));
            channel.addExecutor(RequestType.setOnHook, new RequestExecutor(RequestType.setOnHook, (byte) 0x00, ResponseType.recvOnHookAck));
            // Registered with no response types, so sendRequest sends this frame without matching
            // any reply to it.
            channel.addExecutor(RequestType.sendRingingHookAck, new RequestExecutor(RequestType.sendRingingHookAck, (byte) 0x00));
            channel.addExecutor(RequestType.sendDial0, new RequestExecutor(RequestType.sendDial0, (byte) 0x00, ResponseType.recvDial0Ack));
            channel.addExecutor(RequestType.sendDial1, new RequestExecutor(RequestType.sendDial1, (byte) 0x00, ResponseType.recvDial1Ack));
            channel.addExecutor(RequestType.sendDial2, new RequestExecutor(RequestType.sendDial2, (byte) 0x00, ResponseType.recvDial2Ack));
            channel.addExecutor(RequestType.sendDial3, new RequestExecutor(RequestType.sendDial3, (byte) 0x00, ResponseType.recvDial3Ack));
            channel.addExecutor(RequestType.sendDial4, new RequestExecutor(RequestType.sendDial4, (byte) 0x00, ResponseType.recvDial4Ack));
            channel.addExecutor(RequestType.sendDial5, new RequestExecutor(RequestType.sendDial5, (byte) 0x00, ResponseType.recvDial5Ack));
            channel.addExecutor(RequestType.sendDial6, new RequestExecutor(RequestType.sendDial6, (byte) 0x00, ResponseType.recvDial6Ack));
            channel.addExecutor(RequestType.sendDial7, new RequestExecutor(RequestType.sendDial7, (byte) 0x00, ResponseType.recvDial7Ack));
            channel.addExecutor(RequestType.sendDial8, new RequestExecutor(RequestType.sendDial8, (byte) 0x00, ResponseType.recvDial8Ack));
            channel.addExecutor(RequestType.sendDial9, new RequestExecutor(RequestType.sendDial9, (byte) 0x00, ResponseType.recvDial9Ack));
            channel.addExecutor(RequestType.sendDialStar, new RequestExecutor(RequestType.sendDialStar, (byte) 0x00, ResponseType.recvDialStarAck));
            channel.addExecutor(RequestType.sendDialPound, new RequestExecutor(RequestType.sendDialPound, (byte) 0x00, ResponseType.recvDialPoundAck));

            // Incoming bytes go through the picker, which cuts them into ResponseFrame objects for
            // the executors.
            channel.setResponseParser(picker);
        }

        /**
         * Each constant holds the two bytes that follow the start byte of a request frame, and
         * RequestFrame.toBytes places them there.
         */
        private enum RequestType {
            setPhoneMode(0xDA, 0xCA),
            setOffHook(0xDB, 0xCB),
            setOnHook(0xDC, 0xCC),
            setWait4Ringing(0xFF, 0xFF),
            setDisconnPhoneMode(0xDF, 0xCF),
            sendDial0(0xEF, 0x30),
            sendDial1(0xEF, 0x31),
            sendDial2(0xEF, 0x32),
            sendDial3(0xEF, 0x33),
            sendDial4(0xEF, 0x34),
            sendDial5(0xEF, 0x35),
            sendDial6(0xEF, 0x36),
            sendDial7(0xEF, 0x37),
            sendDial8(0xEF, 0x38),
            sendDial9(0xEF, 0x39),
            sendDialStar(0xEF, 0x2A),
            sendDialPound(0xEF, 0x23),
            sendRingingHookAck(0xDE, 0xAE);
            /**
             * Filled once by the constructor and shared by every use of the constant.
             */
            private final byte[] bytes = new byte[2];

            RequestType(int ub1, int ub2) {
                this.bytes[0] = (byte) ub1;
                this.bytes[1] = (byte) ub2;
            }

            /**
             * Returns the internal array itself, not a copy, so writing to it would change the
             * constant for every later frame.
             */
            public byte[] getBytes() {
                return this.bytes;
            }
        }

        /**
         * Each constant is the pair of bytes found at positions 1 and 2 of a reply frame. All
         * pairs are distinct, so a pair maps to at most one constant.
         */
        public enum ResponseType {
            recvPhoneModeAck(0xDA, 0xAE),
            recvOffHookAck(0xDB, 0xAE),
            recvOnHookAck(0xDC, 0xAE),
            recvDisconnPhoneMode(0xDF, 0xAE),
            /**
             * The dial acknowledgements repeat the byte pair of the matching sendDial request.
             */
            recvDial0Ack(0xEF, 0x30),
            recvDial1Ack(0xEF, 0x31),
            recvDial2Ack(0xEF, 0x32),
            recvDial3Ack(0xEF, 0x33),
            recvDial4Ack(0xEF, 0x34),
            recvDial5Ack(0xEF, 0x35),
            recvDial6Ack(0xEF, 0x36),
            recvDial7Ack(0xEF, 0x37),
            recvDial8Ack(0xEF, 0x38),
            recvDial9Ack(0xEF, 0x39),
            recvDialStarAck(0xEF, 0x2A),
            recvDialPoundAck(0xEF, 0x23),
            /**
             * Unsolicited ringing frames; only the RingWaitExecutor listens for them.
             */
            recvRingingStart(0xDD, 0xAD),
            recvRingingEnd(0xDE, 0xAD);
            private final byte[] bytes = new byte[2];

            ResponseType(int ub1, int ub2) {
                this.bytes[0] = (byte) ub1;
                this.bytes[1] = (byte) ub2;
            }

            public byte[] getBytes() {
                return this.bytes;
            }

            /**
             * Linear search over all constants comparing the first two bytes; returns null for an
             * unknown pair. The argument must hold at least two bytes.
             */
            public static final ResponseType fromBytes(byte[] bytes) {
                for (ResponseType res : ResponseType.values())
                    if (res.getBytes()[0] == bytes[0] && res.getBytes()[1] == bytes[1])
                        return res;
                return null;
            }

            /**
             * Compares byte pairs rather than identity; since the pairs are unique this behaves
             * like src == des. A null argument throws NullPointerException.
             */
            public static boolean matches(ResponseType src, ResponseType des) {
                return src.bytes[0] == des.bytes[0] && src.bytes[1] == des.getBytes()[1];
            }


        }

        /**
         * Request frame with a fixed layout: start byte, two request bytes, one fill byte, end
         * byte.
         */
        private static final class RequestFrame extends ProtocolTransceiver.Request {
            private final byte fillByte;
            private final byte[] requestBytes;

            public RequestFrame(RequestType request, byte fillbyte) {
                this.requestBytes = request.getBytes();
                this.fillByte = fillbyte;
            }

            @Override
            public byte[] toBytes() {
                ByteBuilder bb = ByteArrays.newBuilder();
                bb.append((byte) 0xAA);
                bb.append(requestBytes);
                bb.append(fillByte);
                bb.append((byte) 0xBB);
                return bb.toByteArray();
            }

        }

        /**
         * Reply frame exactly five bytes long; only bytes 1 and 2 decide the type, and the fill
         * byte at index 3 is ignored.
         */
        private static final class ResponseFrame extends ProtocolTransceiver.Response<ResponseType> {
            ResponseType type;

            public ResponseFrame(byte[] recvBuf) {
                if (null == recvBuf)
                    throw new NullPointerException();
                int recvBufSize = recvBuf.length;

                // Rejects any array that is not five bytes or that lacks 0x55 first and 0x0d last.
                // An unknown type pair is not rejected here; it leaves type null, which the picker
                // guards against by checking the pair first.
                if (recvBufSize != 5 || recvBuf[0] != 0x55 || recvBuf[recvBufSize - 1] != 0x0d) {
                    // illegal response
                    throw new IllegalArgumentException();
                } else {
                    // normal data responsed
                    type = ResponseType.fromBytes(new byte[]{recvBuf[1], recvBuf[2]});
                }
            }

            @Override
            public ResponseType getType() {
                return type;
            }

        }

        /**
         * Resynchronising parser: it scans for the 0x55 start byte and emits only frames with a
         * known type pair and 0x0d at index 4.
         */
        private static final class ResponseFramePicker extends ProtocolTransceiver.ResponseParser<ResponseFrame> {
            private static final String TAG = "SDK PhoneProtocolHelper.Commander.ResponsePicker";

            @Override
            public void parse(List<Byte> fromBuffer, List<ResponseFrame> outputBuffer) {
                ByteLogs.ByteLogger.info(TAG, "当前缓冲区字节：", fromBuffer);
                while (true) {
                    while (true) {
                        // Drops leading bytes until a 0x55 start byte is found or the buffer is
                        // empty.
                        if (fromBuffer.size() <= 0 || fromBuffer.get(0) == 0x55)
                            break;
                        else {
                            // drop byte which is useless
                            ByteLogs.ByteLogger.warn(TAG, "舍弃一个不成帧的字节：", new byte[]{fromBuffer.get(0)});
                            fromBuffer.remove(0);
                        }
                    }
                    // Fewer than five bytes means the frame is not complete yet, so the loop exits
                    // without discarding anything.
                    if (fromBuffer.size() < 5)
                        break;
                    else {
                        // is it a good response begin word ?
                        if (null == ResponseType.fromBytes(new byte[]{fromBuffer.get(1), fromBuffer.get(2)})) {
                            // bad word drop 1 byte
                            fromBuffer.remove(0);
                            // Dropping only the start byte and rescanning lets a later 0x55 inside
                            // the window begin a real frame.
                            continue;
                        }
                        // is it a good response end word ？
                        int frameLength = 5;
                        // A known type pair is still rejected unless byte 4 is 0x0d, so a data
                        // byte equal to 0x55 cannot make a false frame.
                        if (fromBuffer.get(frameLength - 1) != 0x0d) {
                            // bad word drop 1 byte
                            fromBuffer.remove(0);
                            continue;
                        }
                        // assemble response-frame
                        byte[] frame = ByteArrays.sliceList(fromBuffer, 0,
                                frameLength);
                        // Removes the five bytes from the shared buffer before the frame is built,
                        // so a frame that fails construction is still consumed and never parsed
                        // twice.
                        fromBuffer.subList(0, frameLength).clear();
                        // Construction errors are logged and the frame is skipped, so one bad
                        // frame does not stop parsing of the rest of the buffer.
                        try {
                            ResponseFrame newRspFrame = new ResponseFrame(frame);
                            outputBuffer.add(newRspFrame);
                            ByteLogs.ByteLogger.info(TAG, "成帧：", frame);
                        } catch (RuntimeException e) {
                            e.printStackTrace();
                            ByteLogs.ByteLogger.warn(TAG, "舍弃一个异常的帧：", frame);
                        }

                    }

                }
            }


        }

        /**
         * Listens for the ringing response types and has no request frame of its own. Its execute
         * registers those types with the channel and returns null.
         */
        private static final class RingWaitExecutor
                extends
                CommandExecutors.ListenerExecutor<ResponseType, ResponseFrame, ProtocolTransceiver.Placeholder, ProtocolTransceiver.Placeholder> {
            public RingWaitExecutor(ResponseType... rspTypes) {
                super(rspTypes);
            }

            @Override
            public ProtocolTransceiver.Placeholder execute(ProtocolTransceiver.Placeholder parameter) {
                registerResponseTypes();
                return null;
            }
        }

        /**
         * Frame executor for one request type. It always sends the frame built in its constructor
         * and hands back the reply frame unchanged.
         */
        private static final class RequestExecutor extends
                CommandExecutors.TimedFrameExecutor<ResponseType, ResponseFrame, RequestType, ResponseFrame> {
            RequestFrame frameBuilder;

            public RequestExecutor(RequestType reqType, byte byte4fillframe, ResponseType... rspTypes) {
                // The three leading arguments configure the timed base executor; rspTypes lists
                // the reply types this executor accepts, and it may be empty.
                super(150L, AbortMode.Unabort, AbortableMode.Unabortable, rspTypes);
                this.frameBuilder = new RequestFrame(reqType, byte4fillframe);
            }


            @Override
            protected ResponseFrame decode(ResponseFrame response) {
                return acceptResponse(response);
            }

            @Override
            protected byte[] encode(RequestType o) {
                return buildRequestBytes(o);
            }

            protected byte[] buildRequestBytes(RequestType parameter) {
                return frameBuilder.toBytes();
            }

            protected ResponseFrame acceptResponse(
                    ResponseFrame responseExItCh) {
                return responseExItCh;
            }

            @Override
            protected void prepare() {
                // Clears collected responses after the base preparation, so a frame kept from an
                // earlier run is not returned as this run's reply.
                super.prepare();
                clearResponses();
            }
        }

        /**
         * Returns true only when the reply type equals recvPhoneModeAck. No reply throws
         * TimeoutException, and a reply of another type gives false.
         */
        public boolean setPhoneMode2() throws TimeoutException, IOException {
            return sendRequestAwaitResponse(RequestType.setPhoneMode, ResponseType.recvPhoneModeAck);
        }

        public boolean setDisconnPhoneMode2() throws TimeoutException, IOException {
            return sendRequestAwaitResponse(RequestType.setDisconnPhoneMode, ResponseType.recvDisconnPhoneMode);
        }

        public boolean setOffHook2() throws IOException, TimeoutException {
            return sendRequestAwaitResponse(RequestType.setOffHook, ResponseType.recvOffHookAck);
        }

        public boolean setOnHook2() throws IOException, TimeoutException {
            return sendRequestAwaitResponse(RequestType.setOnHook, ResponseType.recvOnHookAck);
        }

        /**
         * Installs a listener on the ringing executor, then runs it so that its response types are
         * registered. Calling again installs the new listener in the executor.
         */
        public void waitForRinging(final RingListener ringReceived) {
            RingWaitExecutor requestExectorWithListener = (RingWaitExecutor) channel.getExecutor(RequestType.setWait4Ringing);
            // The callback maps recvRingingStart to 1 and recvRingingEnd to 0. A null RingListener
            // is tolerated, and only logs each frame that arrives.
            requestExectorWithListener.setListener(new CommandExecutors.ListenerExecutor.Listener<ResponseFrame>() {
                @Override
                protected void onResponse(ResponseFrame responseFrame) {
                    Log.e("SDK", "收到监听");
                    if (null != ringReceived) {
                        ByteLogs.ByteLogger.error("SDK", "收到监听：",  responseFrame.getType().getBytes());
                        if (ResponseType.matches(responseFrame.getType(), ResponseType.recvRingingStart)) {
                            ringReceived.onRingingChanged(1);
                        } else if (ResponseType.matches(responseFrame.getType(), ResponseType.recvRingingEnd)) {
                            ringReceived.onRingingChanged(0);
                        }
                    } else {
                        Log.e("SDK", "setWite4Ringing-->监听到null");
                    }
                }
            });
            // Passing null is enough, because RingWaitExecutor.execute ignores its parameter and
            // only registers its response types.
            requestExectorWithListener.execute((ProtocolTransceiver.Placeholder) null);
        }

        /**
         * Fire-and-forget send: sendRequest returns true whenever no IOException is thrown.
         */
        public boolean sendRingingHookAck2() throws IOException {
            return sendRequest(RequestType.sendRingingHookAck);
        }

        /**
         * Same send-and-match rule as setPhoneMode2, expecting recvDial0Ack; the other dial
         * methods differ only in the request and expected reply.
         */
        public boolean sendDial02() throws IOException, TimeoutException {
            return sendRequestAwaitResponse(RequestType.sendDial0, ResponseType.recvDial0Ack);
        }

        public boolean sendDial12() throws IOException, TimeoutException {
            return sendRequestAwaitResponse(RequestType.sendDial1, ResponseType.recvDial1Ack);
        }

        public boolean sendDial22() throws IOException, TimeoutException {
            return sendRequestAwaitResponse(RequestType.sendDial2, ResponseType.recvDial2Ack);
        }

        public boolean sendDial32() throws IOException, TimeoutException {
            return sendRequestAwaitResponse(RequestType.sendDial3, ResponseType.recvDial3Ack);
        }

        public boolean sendDial42() throws IOException, TimeoutException {
            return sendRequestAwaitResponse(RequestType.sendDial4, ResponseType.recvDial4Ack);
        }

        public boolean sendDial52() throws IOException, TimeoutException {
            return sendRequestAwaitResponse(RequestType.sendDial5, ResponseType.recvDial5Ack);
        }

        public boolean sendDial62() throws IOException, TimeoutException {
            return sendRequestAwaitResponse(RequestType.sendDial6, ResponseType.recvDial6Ack);
        }

        public boolean sendDial72() throws IOException, TimeoutException {
            return sendRequestAwaitResponse(RequestType.sendDial7, ResponseType.recvDial7Ack);
        }

        public boolean sendDial82() throws IOException, TimeoutException {
            return sendRequestAwaitResponse(RequestType.sendDial8, ResponseType.recvDial8Ack);
        }

        public boolean sendDial92() throws IOException, TimeoutException {
            return sendRequestAwaitResponse(RequestType.sendDial9, ResponseType.recvDial9Ack);
        }

        public boolean sendDialStar2() throws IOException, TimeoutException {
            return sendRequestAwaitResponse(RequestType.sendDialStar, ResponseType.recvDialStarAck);
        }

        public boolean sendDialPound2() throws IOException, TimeoutException {
            return sendRequestAwaitResponse(RequestType.sendDialPound, ResponseType.recvDialPoundAck);
        }

        /**
         * Starts the channel; it must be called before any request, and an IOException here makes
         * isLocked tear the Commander down.
         */
        public void connect() throws IOException {
            channel.start();
        }

        /**
         * Stops the channel; isLocked and isDetected call it before dropping a Commander.
         */
        public void disconnect() {
            channel.stop();
        }


        /**
         * Runs the executor registered for req and compares the reply's type with res. Example:
         * setOffHook answered by DB AE gives true, and answered by DC AE gives false.
         */
        private boolean sendRequestAwaitResponse(RequestType req, ResponseType res) throws IOException, TimeoutException {
            RequestExecutor executor = (RequestExecutor) channel.getExecutor(req);
            ResponseFrame responseFrame = executor.execute(req);
            // A null frame means no reply was returned, and it is reported as TimeoutException so
            // that executeWithRetry retries it.
            if (null == responseFrame)
                throw new TimeoutException("命令没有返回");
            try {
                return ResponseType.matches(res, responseFrame.getType());
            } catch (IllegalArgumentException e) {
                throw new IllegalStateException();
            }
        }

        /**
         * Sends the request frame and discards whatever the executor returns, reporting true
         * unless an IOException is thrown.
         */
        private boolean sendRequest(RequestType req) throws IOException {
            RequestExecutor executor = (RequestExecutor) channel.getExecutor(req);
            executor.execute(req);
            return true;
        }

    }
}
