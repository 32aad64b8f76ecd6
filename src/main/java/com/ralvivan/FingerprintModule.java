/*
 * Drives a fingerprint module over a serial-style port through a binary command/response frame
 * protocol, exposed as one shared instance. init powers the port on, waits a second and starts a
 * FingerprintCommander. The commander registers one CommandExecutor per CommandType on a
 * ProtocolTransceiver and installs ResponsePicker to cut received bytes into ResponseFrames. Every
 * public operation must run after init and before release: it throws IllegalStateException without
 * a commander, probes the device with up to three short device-info requests, returns null if none
 * is answered, and otherwise delegates to the commander and logs the result. Commander methods
 * encode a RequestFrame (STX, two-byte length, four-byte header, data, XOR checksum, ETX), wait
 * for the reply, and turn a missing frame or a nonzero status into null or false, while status 0
 * yields the decoded payload.
 */
package com.ralvivan;

import android.os.SystemClock;

import com.ralvivan.function.openapi.unstable.FingerprintA;
import com.ralvivan.support.util.CommandExecutors;
import com.ralvivan.support.util.ProtocolTransceiver;
import com.ralvivan.support.util.SenterLog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class FingerprintModule {
    /**
     * Created eagerly when the class loads; getInstance always returns this object, so the
     * initialised state is shared by every caller in the process.
     */
    private static FingerprintModule INSTANCE = new FingerprintModule();

    public static FingerprintModule getInstance() {
        return INSTANCE;
    }// instance

    /**
     * Null before init and again after release; every operation checks it first and throws
     * IllegalStateException while it is null.
     */
    private FingerprintCommander commander;

    /**
     * A second init without release throws. The order is power on the port, give the module 1000
     * ms, then create and start the commander. The commander is assigned before open runs, so if
     * open returns false the module still counts as initialised and release must be called before
     * init can be tried again.
     */
    public synchronized Boolean init() {
        if (null != this.commander) {
            throw new IllegalStateException("had been inited already");
        }
        SdkManager.getInstance().getPortSet().getInfo().powerOn();
        SystemClock.sleep(1000);
        this.commander = new FingerprintCommander();
        return this.commander.open();
    }// init

    /**
     * Does nothing when not initialised, so a second call has no further effect. Power goes off
     * before the transceiver is stopped, and clearing the field lets init run again.
     */
    public synchronized void release() {
        if (null != this.commander) {
            SdkManager.getInstance().getPortSet().getInfo().powerOff();
            this.commander.close();
            this.commander = null;
        }
    }// release

    /**
     * @return null:异常
     */
    public synchronized FingerprintA.FingerprintTemplate collectFeature() {
        // Every operation below has this shape. A null result means either that none of the three
        // probes was answered or that the commander itself returned null, for example because the
        // frame carried a nonzero status.
        if (null == this.commander) throw new IllegalStateException("has not been inited,init it first");
        FingerprintA.FingerprintTemplate ret = null;
        // The probe costs up to three device-info round trips of up to 500 ms each before the real
        // command is sent.
        if (!this.commander.testDeviceAvailable()) {
            ret = null;
        } else {
            ret = this.commander.collectFeature();
            SenterLog.error(TAG, "基本功能_采集指纹特征 结果" + ret);
        }
        return ret;
    }// collectFeature


    /**
     * Same probe-then-delegate path as collectFeature; only the command type sent by the commander
     * differs.
     */
    public synchronized FingerprintA.FingerprintTemplate collectTemplateData() {
        if (null == this.commander) throw new IllegalStateException("has not been inited,init it first");
        FingerprintA.FingerprintTemplate ret = null;
        if (!this.commander.testDeviceAvailable()) {
            ret = null;
        } else {
            ret = this.commander.collectTemplateData();
            SenterLog.error(TAG, "基本功能_采集指纹模版数据 结果" + ret);
        }
        return ret;
    }

    /**
     * Three-way result: null when the device did not answer the probe or no frame came back, false
     * for a nonzero status, true for status 0.
     */
    public synchronized Boolean collectImageToChip() {
        if (null == this.commander) throw new IllegalStateException("has not been inited,init it first");
        Boolean ret = null;
        if (!this.commander.testDeviceAvailable()) {
            ret = null;
        } else {
            ret = this.commander.collectImageToChip();
            SenterLog.error(TAG, "基本功能_采集指纹图像_到芯片 结果" + ret);
        }
        return ret;
    }// collectImageToChip

    @Deprecated
    public synchronized FingerprintA.FingerprintGraph uploadImageSmall() {
        if (null == this.commander) throw new IllegalStateException("has not been inited,init it first");
        FingerprintA.FingerprintGraph ret = null;
        if (!this.commander.testDeviceAvailable()) {
            ret = null;
        } else {
            ret = this.commander.uploadImageSmall();
            SenterLog.error(TAG, "基本功能_上传指纹图像数据_小 结果" + ret);
        }
        return ret;
    }

    public synchronized FingerprintA.FingerprintGraph uploadImageLarge() {
        if (null == this.commander) throw new IllegalStateException("has not been inited,init it first");
        FingerprintA.FingerprintGraph ret = null;
        if (!this.commander.testDeviceAvailable()) {
            ret = null;
        } else {
            ret = this.commander.uploadImageLarge();
            SenterLog.error(TAG, "基本功能_上传指纹图像数据_大 结果" + ret);
        }
        return ret;
    }

    public synchronized FingerprintA.FingerprintTemplate uploadFeatureData() {
        if (null == this.commander) throw new IllegalStateException("has not been inited,init it first");
        FingerprintA.FingerprintTemplate ret = null;
        if (!this.commander.testDeviceAvailable()) {
            ret = null;
        } else {
            ret = this.commander.uploadFeatureData();
            SenterLog.error(TAG, "基本功能_上传指纹特征数据 结果" + ret);
        }
        return ret;
    }

    /**
     * 本命令在收到命令后把片内缓冲区的图像转换为特征存入片内缓冲区指定区域。
     */
    public synchronized Boolean convertImageToFeature1() {
        if (null == this.commander) throw new IllegalStateException("has not been inited,init it first");
        Boolean ret;
        if (!this.commander.testDeviceAvailable()) {
            ret = null;
        } else {
            // The buffer number 1 travels as the sub-code byte of the request header, not in the
            // payload.
            ret = this.commander.convertImageToFeature(1);
            SenterLog.error(TAG, "基本功能_片内图像转特征 结果" + ret);
            // Only this variant pauses 500 ms after the conversion, and it pauses whatever the
            // result; convertImageToFeature2 returns at once.
            SystemClock.sleep(500);
        }
        return ret;
    }

    /**
     * 本命令在收到命令后把片内缓冲区的图像转换为特征存入片内缓冲区指定区域。
     */
    public synchronized Boolean convertImageToFeature2() {
        if (null == this.commander) throw new IllegalStateException("has not been inited,init it first");
        Boolean ret;
        if (!this.commander.testDeviceAvailable()) {
            ret = null;
        } else {
            // Same command with sub-code 2 in the header.
            ret = this.commander.convertImageToFeature(2);
            SenterLog.error(TAG, "基本功能_片内图像转特征 结果" + ret);
        }
        return ret;
    }

    public synchronized FingerprintA.ModuleInfo getDeviceInfo() {
        if (null == this.commander) throw new IllegalStateException("has not been inited,init it first");
        FingerprintA.ModuleInfo ret = null;
        if (!this.commander.testDeviceAvailable()) {
            ret = null;
        } else {
            // The probe just used this same device-info executor with a 500 ms override, but
            // execute reset that override, so this request waits the 10000 ms default.
            ret = this.commander.getDeviceInfo();
            SenterLog.error(TAG, "基本功能_取设备参数 结果" + ret);
        }
        return ret;
    }// getDeviceInfo

    public synchronized Integer getRandom() {
        if (null == this.commander) throw new IllegalStateException("has not been inited,init it first");
        Integer ret = null;
        if (!this.commander.testDeviceAvailable()) {
            ret = null;
        } else {
            ret = this.commander.getRandom();
            SenterLog.error(TAG, "基本功能_取随机数 结果" + ret);
        }
        return ret;
    }// getRandom

    /**
     * userInfo is passed straight to the commander, which calls getBytes on it, so a null argument
     * throws NullPointerException after the probe has already run.
     */
    public synchronized Integer registerFingerprint(FingerprintA.UserInfo userInfo) {
        if (null == this.commander) throw new IllegalStateException("has not been inited,init it first");
        Integer ret = null;
        if (!this.commander.testDeviceAvailable()) {
            ret = null;
        } else {
            ret = this.commander.registerFingerprint(userInfo);
            SenterLog.error(TAG, "片内功能_片内注册指纹 结果" + ret);
        }
        return ret;
    }// register finger print

    public synchronized FingerprintA.UserInfoAndFingerprintTemplateId matchFingerprint() {
        if (null == this.commander) throw new IllegalStateException("has not been inited,init it first");
        FingerprintA.UserInfoAndFingerprintTemplateId ret = null;
        if (!this.commander.testDeviceAvailable()) {
            ret = null;
        } else {
            ret = this.commander.matchFingerprint();
            SenterLog.error(TAG, "片内功能_片内指纹比对 结果" + ret);
        }
        return ret;
    }// matchFingerprint

    /**
     * The arguments reach the commander in reverse order, id first; the id becomes the first two
     * bytes of the payload.
     */
    public synchronized Boolean storeTemplate(FingerprintA.FingerprintTemplateAndUserInfo mbInfo, int id) {
        if (null == this.commander) throw new IllegalStateException("has not been inited,init it first");
        Boolean ret = null;
        if (!this.commander.testDeviceAvailable()) {
            ret = null;
        } else {
            ret = this.commander.storeTemplate(id, mbInfo);
            SenterLog.error(TAG, "片内功能_存储指纹模板数据到片内 结果" + ret);
        }
        return ret;
    }// storeTemplate

    /**
     * The Integer comes from bytesToInt over the whole success payload; null also covers a nonzero
     * status.
     */
    public synchronized Integer matchUploadedTemplate(FingerprintA.FingerprintTemplate template) {
        if (null == this.commander) throw new IllegalStateException("has not been inited,init it first");
        Integer ret = null;
        if (!this.commander.testDeviceAvailable()) {
            ret = null;
        } else {
            ret = this.commander.matchUploadedTemplate(template);
            SenterLog.error(TAG, "片内功能_上传指纹模板_片内指纹比对 结果" + ret);
        }
        return ret;
    }// matchUploadedTemplate

    /**
     * id is encoded into two bytes by the commander, so values outside the two-byte range are
     * truncated rather than rejected.
     */
    public synchronized FingerprintA.FingerprintTemplateAndUserInfo downloadTemplate(int id) {
        if (null == this.commander) throw new IllegalStateException("has not been inited,init it first");
        FingerprintA.FingerprintTemplateAndUserInfo ret = null;
        if (!this.commander.testDeviceAvailable()) {
            ret = null;
        } else {
            ret = this.commander.downloadTemplate(id);
            SenterLog.error(TAG, "片内功能_将片内指定ID编号指纹模板下载到PC  结果" + ret);
        }
        return ret;
    }// downloadTemplate


    public synchronized Integer registerGeneratedTemplate(FingerprintA.UserInfo additionalInfo) {
        if (null == this.commander) throw new IllegalStateException("has not been inited,init it first");
        Integer ret = null;
        if (!this.commander.testDeviceAvailable()) {
            ret = null;
        } else {
            ret = this.commander.registerGeneratedTemplate(additionalInfo);
            SenterLog.error(TAG, "片内功能_写记录数据 结果" + ret);
        }
        return ret;
    }// registerGeneratedTemplate

    /**
     * The three-way Boolean matches collectImageToChip: null for no answer, false for a nonzero
     * status, true for status 0.
     */
    public synchronized Boolean deleteTemplate(int index) {
        if (null == this.commander) throw new IllegalStateException("has not been inited,init it first");
        Boolean ret = null;
        if (!this.commander.testDeviceAvailable()) {
            ret = null;
        } else {
            ret = this.commander.deleteTemplate(index);
            SenterLog.error(TAG, "片内功能_删除片内指纹模版 结果" + ret);
        }
        return ret;
    }// deleteTemplate

    public synchronized Integer getTemplateCount() {
        if (null == this.commander) throw new IllegalStateException("has not been inited,init it first");
        Integer ret = null;
        if (!this.commander.testDeviceAvailable()) {
            ret = null;
        } else {
            ret = this.commander.getTemplateCount();
            SenterLog.error(TAG, "片内功能_片内指纹模版数量 结果" + ret);
        }
        return ret;
    }// getTemplateCount

    public synchronized Boolean clearLibrary() {
        if (null == this.commander) throw new IllegalStateException("has not been inited,init it first");
        Boolean ret = null;
        if (!this.commander.testDeviceAvailable()) {
            ret = null;
        } else {
            ret = this.commander.clearLibrary();
            SenterLog.error(TAG, "片内功能_清空片内指纹库 结果" + ret);
        }
        return ret;
    }// clearLibrary

    public synchronized Boolean writeRecord(FingerprintA.Record record, int id) {
        if (null == this.commander) throw new IllegalStateException("has not been inited,init it first");
        // A null record is rejected before the probe, so nothing is sent. The id is not
        // range-checked here; the commander narrows it to one byte, so 256 would go out as 0.
        if (null == record) throw new IllegalStateException("record can not be null");
        Boolean ret = null;
        if (!this.commander.testDeviceAvailable()) {
            ret = null;
        } else {
            ret = this.commander.writeRecord(id, record);
            SenterLog.error(TAG, "片内功能_写记录数据 结果" + ret);
        }
        return ret;
    }// writeRecord

    public synchronized FingerprintA.Record readRecord(int id) {
        if (null == this.commander) throw new IllegalStateException("has not been inited,init it first");
        // Only 0 through 15 pass; -1 or 16 throw before any I/O. The commander sends the id as a
        // single byte.
        if (id < 0 || 0xf < id) throw new IllegalStateException("id must in [0,15]");
        FingerprintA.Record ret = null;
        if (!this.commander.testDeviceAvailable()) {
            ret = null;
        } else {
            ret = this.commander.readRecord(id);
            SenterLog.error(TAG, "片内功能_读记录数据 结果" + ret);
        }
        return ret;
    }// readRecord


    /**
     * Owns the transceiver and speaks the frame protocol. Each public method sends exactly one
     * CommandType through sendCommand and maps the ResponseFrame to a domain object, Integer or
     * Boolean. A missing frame always gives null, and a nonzero status gives null or false
     * depending on the return type.
     */
    protected static class FingerprintCommander {
        /**
         * Built from the port's attribution when the commander is constructed, which init does
         * only after powering the port on.
         */
        private final ProtocolTransceiver<CommandType, ResponseType, ResponseFrame> commandExecutor =
                ProtocolTransceiver.create(SdkManager.getInstance().getPortSet().getInfo().getAttribution());
        private final ResponsePicker responsePicker = new ResponsePicker();

        /**
         * Registers one executor per CommandType, each expecting the single ResponseType and using
         * the 10000 ms default timeout. The parser is installed here, before open starts the
         * transceiver.
         */
        public FingerprintCommander() {
            for (CommandType t :
                    CommandType.values()) {
                this.commandExecutor.addExecutor(t, new CommandExecutor(t, ResponseType.返回帧类型));
            }// for
            this.commandExecutor.setResponseParser(responsePicker);
        }// ctor

        /**
         * An IOException from start is printed and reported as false; the executors stay
         * registered, and close can still be called.
         */
        public synchronized boolean open() {
            try {
                this.commandExecutor.start();
                return true;
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            }
        }// open

        public synchronized void close() {
            this.commandExecutor.stop();
        }

        /**
         * The sub-code is set on the shared per-type executor right before execute, and execute
         * clears it again after doExecute returns. An IOException is printed and becomes null,
         * which every caller treats like a missing response.
         */
        private synchronized ResponseFrame sendCommand(CommandType typeOfCommand, Byte cmd, byte[] bs) {
            CommandExecutor executor = (CommandExecutor) this.commandExecutor.getExecutor(typeOfCommand);
            ResponseFrame response;
            try {
                executor.setCmd(cmd);
                response = executor.execute(bs);
            } catch (IOException e) {
                e.printStackTrace();
                response = null;
            }
            return response;
        }// sendCommand

        /**
         * @return true:设备有回应（最多尝试3次）
         */
        private synchronized boolean testDeviceAvailable() {
            // Up to three attempts, each a device-info request with a 500 ms override. The first
            // non-null frame returns true whatever its status byte says. An IOException counts as
            // a failed attempt and the loop continues.
            for (int i = 1; i <= 3; ++i) {
                CommandExecutor executor = (CommandExecutor) this.commandExecutor.getExecutor(CommandType.基本功能_取设备参数);
                try {
                    executor.setTimeout(500);
                    ResponseFrame responseFrame = executor.execute((byte[]) null);
                    SenterLog.verbose(TAG, new StringBuilder("testDeviceAvialbe ").append(i)
                            .append(" times,").append(null != responseFrame ? "ok" : "failed").toString());
                    if (null != responseFrame) {
                        return true;
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }// for
            return false;
        }// testDeviceAvailable

        /**
         * @return null:异常
         */
        public synchronized FingerprintA.FingerprintTemplate collectFeature() {
            ResponseFrame response = sendCommand(CommandType.基本功能_采集指纹特征, null, null);
            // Status 0 is the only success; the whole payload becomes the template.
            return (null != response && 0 == response.getStatus())
                    ? FingerprintA.FingerprintTemplate.newInstanceOf(response.getPayload())
                    : null;
        }// collectFeature

        /**
         * @return null:异常
         */
        public synchronized FingerprintA.FingerprintTemplate collectTemplateData() {
            ResponseFrame response = sendCommand(CommandType.基本功能_采集指纹模版数据, null, null);
            return (null != response && 0 == response.getStatus())
                    ? FingerprintA.FingerprintTemplate.newInstanceOf(response.getPayload())
                    : null;
        }// collectTemplateData

        /**
         * @return null:异常，true:ok，false:failed
         */
        @Deprecated
        public synchronized Boolean collectImageToChip() {
            Boolean ret = null;
            ResponseFrame response = sendCommand(CommandType.基本功能_采集指纹图像_到芯片, null, null);
            // Without a response ret stays null rather than false.
            if (null != response) {
                if (0 != response.getStatus()) {
                    ret = false;
                } else {
                    // The payload is hex-dumped at verbose level only; the result does not depend
                    // on its content.
                    SenterLog.verbose(TAG, "基本功能_采集指纹图像_到芯片:图像长度:"
                            + ProtocolTransceiver.ByteArrays.toHexDump(response.getPayload()));
                    ret = true;
                }
            }
            return ret;
        }// collectImageToChip

        @Deprecated
        public synchronized FingerprintA.FingerprintGraph uploadImageSmall() {
            ResponseFrame response = sendCommand(CommandType.基本功能_上传指纹图像数据_小, null, null);
            return (null != response && 0 == response.getStatus())
                    ? FingerprintA.FingerprintGraph.newInstanceOf(response.getPayload())
                    : null;
        }

        @Deprecated
        public synchronized FingerprintA.FingerprintGraph uploadImageLarge() {
            ResponseFrame response = sendCommand(CommandType.基本功能_上传指纹图像数据_大, null, null);
            return (null != response && 0 == response.getStatus())
                    ? FingerprintA.FingerprintGraph.newInstanceOf(response.getPayload())
                    : null;
        }

        public synchronized FingerprintA.FingerprintTemplate uploadFeatureData() {
            ResponseFrame response = sendCommand(CommandType.基本功能_上传指纹特征数据, null, null);
            return (null != response && 0 == response.getStatus())
                    ? FingerprintA.FingerprintTemplate.newInstanceOf(response.getPayload())
                    : null;
        }

        /**
         * 本命令在收到命令后把片内缓冲区的图像转换为特征存入片内缓冲区指定区域。
         */
        public synchronized Boolean convertImageToFeature(int index) {
            // index is narrowed to a byte for the header sub-code: 1 and 2 pass unchanged, while
            // 257 would also arrive as 1.
            ResponseFrame response = sendCommand(CommandType.基本功能_片内图像转特征, ((byte) index), null);
            return null != response ? (0 == response.getStatus() ? true : false) : null;
        }// convertImageToFeature

        /**
         * 该命令用于读取模块的配置参数。
         *
         * @return null:失败
         */
        protected synchronized FingerprintA.ModuleInfo getDeviceInfo() {
            FingerprintA.ModuleInfo ret = null;
            ResponseFrame response = sendCommand(CommandType.基本功能_取设备参数, null, null);

            // do-while(false) lets each check break straight to the return with ret still null.
            do {
                if (null == response) break;
                if (0 != response.getStatus()) break;

                byte[] data = response.getPayload();

                // Four two-byte fields at offsets 0, 2, 4 and 6 come first, each decoded by
                // bytesToInt and narrowed to short. A payload shorter than 8 bytes throws
                // ArrayIndexOutOfBoundsException here.
                short CFG_PORT = (short) ProtocolTransceiver.ByteArrays.bytesToInt(new byte[]{data[0], data[1]});
                short CFG_Sensor = (short) ProtocolTransceiver.ByteArrays.bytesToInt(new byte[]{data[2], data[3]});
                short CFG_BaudRate = (short) ProtocolTransceiver.ByteArrays.bytesToInt(new byte[]{data[4], data[5]});
                short CFG_Match = (short) ProtocolTransceiver.ByteArrays.bytesToInt(new byte[]{data[6], data[7]});

                // Three adjacent blocks follow: 16 bytes from offset 8, 16 from 24 and 32 from 40.
                byte[] ProductSN = ProtocolTransceiver.ByteArrays.copyRange(data, 8, 24);
                byte[] SWVersion = ProtocolTransceiver.ByteArrays.copyRange(data, 24, 40);
                byte[] ManuFacture = ProtocolTransceiver.ByteArrays.copyRange(data, 40, 72);

                // The last two bytes, offsets 72 and 73, are read as a short, so this layout
                // expects a payload of at least 74 bytes.
                short ParaBcc = (short) ProtocolTransceiver.ByteArrays.bytesToInt(ProtocolTransceiver.ByteArrays.copyRange(data, 72, 74));

                ret = FingerprintA.ModuleInfo.getInstanceOf(
                        CFG_PORT,CFG_Sensor,CFG_BaudRate,CFG_Match,
                        ProductSN,SWVersion,ManuFacture,ParaBcc
                );
            } while (false);
            return ret;
        }// getDeviceInfo

        @Deprecated
        public synchronized Integer getRandom() {
            ResponseFrame response = sendCommand(CommandType.基本功能_取随机数, null, null);

            // Whole payload through bytesToInt; null for a missing frame or nonzero status.
            return (null != response && 0 == response.getStatus())
                    ? ProtocolTransceiver.ByteArrays.bytesToInt(response.getPayload())
                    : null;
        }// getRandom

        @Deprecated
        public synchronized Integer registerFingerprint(FingerprintA.UserInfo userInfo) {
            // userInfo must not be null, since getBytes is called on it directly.
            ResponseFrame response = sendCommand(CommandType.片内功能_片内注册指纹, null, userInfo.getBytes());
            return null != response && 0 == response.getStatus()
                    ? ProtocolTransceiver.ByteArrays.bytesToInt(response.getPayload())
                    : null;
        }

        /**
         * @return null:异常
         */
        @Deprecated
        public synchronized FingerprintA.UserInfoAndFingerprintTemplateId matchFingerprint() {
            FingerprintA.UserInfoAndFingerprintTemplateId ret = null;
            do {
                ResponseFrame response = sendCommand(CommandType.片内功能_片内指纹比对, null, null);

                if (null == response) break;
                if (0 != response.getStatus()) break;

                byte[] data = response.getPayload();

                // Payload bytes 0 and 1 hold the template ID and everything after them is the user
                // info; a 66-byte payload gives an ID from bytes 0 and 1 plus 64 bytes of user
                // info.
                ret = FingerprintA.UserInfoAndFingerprintTemplateId.newInstanceOf(
                        FingerprintA.UserInfo.newInstanceOf(ProtocolTransceiver.ByteArrays.copyRange(data, 2, data.length))
                        , ProtocolTransceiver.ByteArrays.bytesToInt(new byte[]{data[0], data[1]})
                );
            } while (false);
            return ret;
        }

        /**
         * 该命令用于存储指纹模板到片内任一ID编号位置。
         *
         * @return null:异常，false:失败，true:操作成功，
         */
        @Deprecated
        public synchronized Boolean storeTemplate(int mbid, FingerprintA.FingerprintTemplateAndUserInfo mbInfo) {
            Boolean ret = null;
            do {
                // A null mbInfo throws IllegalArgumentException before anything is sent, instead
                // of being folded into the null result.
                if (null == mbInfo) throw new IllegalArgumentException();
                // Payload is the two-byte id, then the user info bytes, then the template bytes,
                // concatenated with nothing between them.
                byte[] payload = ProtocolTransceiver.ByteArrays.newBuilder()
                        .append2(ProtocolTransceiver.ByteArrays.longToBytesLE(mbid, 2))
                        .append2(mbInfo.userInfo().getBytes()).append2(mbInfo.template().getAsBytes())
                        .toByteArray();
                ResponseFrame response = sendCommand(CommandType.片内功能_存储指纹模板数据到片内, null, payload);
                if (null == response) break;
                // Any received frame gives a non-null result: true for status 0, false otherwise.
                ret = 0 != response.getStatus() ? false : true;
            } while (false);
            return ret;
        }

        public synchronized Integer matchUploadedTemplate(FingerprintA.FingerprintTemplate template) {
            Integer ret = null;
            do {
                // template must not be null, since getAsBytes is called before sending.
                ResponseFrame response = sendCommand(CommandType.片内功能_上传指纹模板_片内指纹比对, null, template.getAsBytes());
                if (null == response || 0 != response.getStatus()) break;
                SenterLog.error(TAG, "片内功能_上传指纹模板_片内指纹比对");
                ret = ProtocolTransceiver.ByteArrays.bytesToInt(response.getPayload());
            } while (false);
            return ret;
        }

        public synchronized FingerprintA.FingerprintTemplateAndUserInfo downloadTemplate(int index) {
            FingerprintA.FingerprintTemplateAndUserInfo ret = null;
            do {
                // index goes out as the two-byte payload built by longToBytesLE, the same encoding
                // deleteTemplate uses.
                ResponseFrame response = sendCommand(CommandType.片内功能_将片内指定ID编号指纹模板下载到PC, null, ProtocolTransceiver.ByteArrays.longToBytesLE(index, 2));
                if (null == response || 0 != response.getStatus()) break;
                byte[] data = response.getPayload();
                // The first 64 payload bytes become the user info and the rest becomes the
                // template; a 100-byte payload gives 64 plus 36.
                ret = FingerprintA.FingerprintTemplateAndUserInfo.newInstanceOf(
                        FingerprintA.UserInfo.newInstanceOf(
                                ProtocolTransceiver.ByteArrays.copyRange(data, 0, 64))
                        , FingerprintA.FingerprintTemplate.newInstanceOf(ProtocolTransceiver.ByteArrays.copyRange(data, 64, data.length))
                );
            } while (false);
            return ret;
        }

        /**
         * @return ID编号，失败返回null
         */
        @Deprecated
        public synchronized Integer registerGeneratedTemplate(FingerprintA.UserInfo additionalInfo) {
            ResponseFrame response = sendCommand(CommandType.片内功能_注册已生成的指纹模板到芯片内, null, additionalInfo.getBytes());
            return (null != response && 0 == response.getStatus())
                    ? ProtocolTransceiver.ByteArrays.bytesToInt(response.getPayload())
                    : null;
        }

        /**
         * 删除片内指定ID编号的指纹模板
         *
         * @return null:异常，false:失败，true:操作成功
         */
        public synchronized Boolean deleteTemplate(int index) {
            // Same two-byte index encoding as downloadTemplate; the status alone decides true or
            // false.
            ResponseFrame response = sendCommand(CommandType.片内功能_删除片内指纹模版, null, ProtocolTransceiver.ByteArrays.longToBytesLE(index, 2));
            return (null != response) ? (0 == response.getStatus() ? true : false) : null;
        }

        /**
         * @return 模块存储的指纹模板数量, null:异常
         */
        public synchronized Integer getTemplateCount() {
            ResponseFrame response = sendCommand(CommandType.片内功能_片内指纹模版数量, null, null);
            return (null != response && 0 == response.getStatus())
                    ? ProtocolTransceiver.ByteArrays.bytesToInt(response.getPayload())
                    : null;
        }

        /**
         * @return null:异常，false:失败，true:操作成功
         */
        public synchronized Boolean clearLibrary() {
            ResponseFrame response = sendCommand(CommandType.片内功能_清空片内指纹库, null, null);
            return (null != response) ? (0 == response.getStatus() ? true : false) : null;
        }

        /**
         * @return null:异常，false:失败，true:操作成功
         */
        @Deprecated
        public synchronized Boolean writeRecord(int index, FingerprintA.Record record) {
            // Payload is one byte of index, narrowed so 256 becomes 0, followed by the record
            // bytes.
            byte[] payload = ProtocolTransceiver.ByteArrays.newBuilder()
                    .append2((byte) index).append2(record.getAsBytes())
                    .toByteArray();
            ResponseFrame response = sendCommand(CommandType.片内功能_写记录数据, null, payload);
            return (null != response) ? (0 != response.getStatus() ? false : true) : null;
        }// writeRecord

        @Deprecated
        public synchronized FingerprintA.Record readRecord(int indexId) {
            // The id goes out as a single byte, matching the 0 to 15 check in the module.
            ResponseFrame response = sendCommand(CommandType.片内功能_读记录数据, null, new byte[]{(byte) indexId});
            return (null != response && 0 == response.getStatus())
                    ? FingerprintA.Record.newInstanceOf(response.getPayload())
                    : null;
        }


        /**
         * Each constant carries the byte written at header position 0 of every request of that
         * type. The constructor takes an int and narrows it, so the literal casts only keep the
         * values readable.
         */
        private enum CommandType {
            基本功能_采集指纹特征((byte) 0x0C), 基本功能_采集指纹模版数据((byte) 0x0B), 基本功能_采集指纹图像_到芯片((byte) 0x11)
            , 基本功能_上传指纹图像数据_小((byte) 0xA2), 基本功能_上传指纹图像数据_大((byte) 0x22), 基本功能_上传指纹特征数据((byte) 0x21)
            , 基本功能_片内图像转特征((byte) 0x23)
            , 基本功能_取设备参数((byte) 0x26), 基本功能_取随机数((byte) 0x25)
            , 片内功能_片内注册指纹((byte) 0x31), 片内功能_片内指纹比对((byte) 0x32), 片内功能_存储指纹模板数据到片内((byte) 0x33)
            , 片内功能_上传指纹模板_片内指纹比对((byte) 0x24)
            , 片内功能_将片内指定ID编号指纹模板下载到PC((byte) 0x37), 片内功能_注册已生成的指纹模板到芯片内((byte) 0x38)
            , 片内功能_删除片内指纹模版((byte) 0x34), 片内功能_片内指纹模版数量((byte) 0x35), 片内功能_清空片内指纹库((byte) 0x36)
            , 片内功能_写记录数据((byte) 0x29), 片内功能_读记录数据((byte) 0x28);

            private final byte code;

            CommandType(int id) {
                this.code = (byte) id;
            }

            public byte getCode() {
                return code;
            }
        }// CommandType 命令类型表

        /**
         * A single response kind: ResponseFrame.getType always reports it, and every executor is
         * registered to expect it.
         */
        private enum ResponseType {
            返回帧类型;
        }// ResponseType 回应类型表

        /**
         * Constants and helpers for the frame layout shared by requests and responses: STX at
         * index 0, length at indices 1 and 2, header from index 3, checksum second to last, ETX
         * last.
         */
        protected static class FrameUtil {
            public static final byte STX = 0x02;
            public static final byte ETX = 0x03;
            /**
             * ResponsePicker does not try to cut a frame until at least 7 bytes are buffered, and
             * ResponseFrame rejects anything shorter.
             */
            public static final int MIN_FRAME_LENGTH = 7;

            /**
             * Named status bytes; ResponseFrame.getStatus values can be compared against getValue.
             */
            public enum ResultCode {
                操作成功((byte) 0x00), 操作失败((byte) 0x01),指纹数据库已满((byte) 0x04),无此用户((byte) 0x05),用户已存在((byte) 0x07)
                , 采集超时((byte) 0x08)
                , 空闲((byte) 0x09);

                private final byte value;

                private ResultCode(int i) {
                    this.value = (byte) i;
                }

                public byte getValue() {
                    return value;
                }

                /**
                 * Only 0 and 1 pass the first check. Any other byte, including defined values such
                 * as 0x08, throws IllegalArgumentException.
                 */
                public static ResultCode fromValue(byte flag) {
                    if (0 != flag && 0x01 != flag) {
                        throw new IllegalArgumentException();
                    }
                    for (ResultCode d :
                            ResultCode.values()) {
                        if (d.value == flag) return d;
                    }// for
                    throw new IllegalArgumentException();
                }
            }// ResultCode

            /**
             * @return 从长度字段到CRC前一字节的异或值
             */
            private static byte calcCrc(byte[] wholeFrame) {
                // XOR of every byte from index 1 through length minus 3, which skips STX, the
                // checksum slot and ETX; for an 11-byte frame it folds indices 1 to 8.
                byte crc = 0;
                for (int i = 1; i < (wholeFrame.length - 2); ++i) {
                    crc = (byte) (wholeFrame[i] ^ crc);
                }
                return crc;
            }// calcCrc

            private static byte calcCrcAlt(byte[] wholeFrame) {
                // Same XOR but stopping one byte earlier; for an 11-byte frame it folds indices 1
                // to 7.
                byte crc = 0;
                for (int i = 1; i < (wholeFrame.length - 3); ++i) {
                    crc = (byte) (wholeFrame[i] ^ crc);
                }
                return crc;
            }// calcCrcAlt

            private static boolean hasStart(byte[] wholeFrame) {
                return STX == wholeFrame[0];
            }// hasStart

            private static boolean hasEnd(byte[] wholeFrame) {
                return ETX == wholeFrame[wholeFrame.length - 1];
            }// hasEnd

            private static int readLength(byte[] wholeFrame) {
                // The length counts header and data, so it equals the whole frame length minus 5.
                return ProtocolTransceiver.ByteArrays.bytesToInt(new byte[]{wholeFrame[1], wholeFrame[2]});
            }// readLength

            private static boolean verifyCrc(byte[] wholeFrame) {
                // Accepted when the byte before ETX matches either XOR variant; false only when
                // both differ.
                boolean valid = true;
                byte crcCalculated = FrameUtil.calcCrc(wholeFrame);
                if (crcCalculated != wholeFrame[wholeFrame.length - 2]) {
                    crcCalculated = FrameUtil.calcCrcAlt(wholeFrame);
                    if (crcCalculated != wholeFrame[wholeFrame.length - 2]) {
                        valid = false;
                    }// if
                }// if
                return valid;
            }// verifyCrc

        }// FrameUtil

        /**
         * One per executor, reused for every request of its command type; setParams overwrites the
         * sub-code and data before each encoding.
         */
        private static final class RequestFrame extends ProtocolTransceiver.Request {
            private final CommandType cmdType;
            private Byte cmdCode;
            private byte[] data = new byte[0];

            public RequestFrame(CommandType cmdType) {
                this.cmdType = cmdType;
            }// ctor

            public RequestFrame setParams(Byte cmd, byte[] payload) {
                this.cmdCode = cmd;
                // Cloned, so later changes to the caller's array do not alter the next frame; null
                // becomes empty, giving a length field of 4.
                this.data = null == payload ? new byte[0] : payload.clone();
                return this;
            }// setParams

            @Override
            public byte[] toBytes() {
                // With 2 data bytes the length field is 6 (4 header plus 2 data) and the frame is
                // 11 bytes: STX, two length bytes, four header bytes, two data bytes, checksum,
                // ETX.
                byte[] frame = ProtocolTransceiver.ByteArrays.newBuilder()
                        .append2(FrameUtil.STX).append2(ProtocolTransceiver.ByteArrays.longToBytesLE(data.length + 4, 2))
                        .append2(buildHeader()).append2(data)
                        .append2(new byte[1]).append2(FrameUtil.ETX)
                        .toByteArray();
                // The checksum slot was appended as a zero placeholder and is filled once the
                // frame is complete; calcCrc leaves that slot out, so the placeholder does not
                // affect the sum.
                frame[frame.length - 1 - 1] = FrameUtil.calcCrc(frame);
                return frame;
            }// 可用传输数据

            private final byte[] buildHeader() {
                // Byte 0 is the command code, byte 1 the sub-code or 0 when none is set, and bytes
                // 2 and 3 stay zero.
                byte[] bs = new byte[4];
                bs[0] = this.cmdType.getCode();
                bs[1] = null != this.cmdCode ? this.cmdCode.byteValue() : 0;
                return bs;
            }// buildHeader

        }// RequestFrame

        /**
         * Parses one frame that ResponsePicker has already cut out. The constructor throws on
         * malformed input, and ResponsePicker catches that and drops the frame.
         */
        private static final class ResponseFrame extends ProtocolTransceiver.Response<ResponseType> {
            private final int status;
            private final byte[] payload;

            public ResponseFrame(byte[] wholeFrame) {
                if (null == wholeFrame) throw new NullPointerException();
                if (wholeFrame.length < FrameUtil.MIN_FRAME_LENGTH) throw new IllegalArgumentException();
                if (!FrameUtil.hasStart(wholeFrame)) throw new IllegalArgumentException();
                int length = FrameUtil.readLength(wholeFrame);
                // The status is header byte 3 read unsigned, so it ranges from 0 to 255; the
                // object exists only if the checks below also pass.
                this.status = wholeFrame[3] & 0x00ff;

                if (FrameUtil.hasEnd(wholeFrame) && FrameUtil.verifyCrc(wholeFrame)) {
                    // With ETX and a valid checksum, the declared length must match exactly:
                    // length 6 requires 11 bytes, and the payload is then indices 5 to 8, leaving
                    // out the checksum and ETX.
                    if (wholeFrame.length != (length + 3 + 1 + 1)) throw new IllegalArgumentException();
                    this.payload = ProtocolTransceiver.ByteArrays.copyRange(wholeFrame, 5, wholeFrame.length - 2);
                } else {
                    // frames with a length of 1000 or more are accepted without end mark and CRC check
                    if (1000 > length) {
                        // For lengths below 1000 this path throws whether or not ETX is present,
                        // so a short frame with a bad checksum is always rejected.
                        if (!FrameUtil.hasEnd(wholeFrame)) throw new IllegalArgumentException();
                        throw new IllegalArgumentException();
                    }// if
                    // For long frames the payload runs to the very end, so it still includes the
                    // last two bytes.
                    this.payload = ProtocolTransceiver.ByteArrays.copyRange(wholeFrame, 5, wholeFrame.length);
                }// if
            }//ctor

            public ResponseType getType() {
                return ResponseType.返回帧类型;
            }// getType

            /**
             * @see FrameUtil.ResultCode#getValue()
             */
            public int getStatus() {
                return status;
            }// getStatus

            public byte[] getPayload() {
                // Each call returns a fresh copy, so changes to it never reach the frame.
                return this.payload.clone();
            }// getPayload

        }// ResponseFrame

        /**
         * Works on the transceiver's receive buffer in place: it removes bytes from the front,
         * appends every complete, valid frame to outputBuffer and leaves a partial frame for the
         * next call.
         */
        private static final class ResponsePicker extends ProtocolTransceiver.ResponseParser<ResponseFrame> {

            private final static String LOG_TAG = "UhfModelD0Abstract.CommonCommander.ResponsePicker";

            private final ArrayList<Byte> skippedBytes = new ArrayList<Byte>();

            @Override
            public void parse(List<Byte> fromBuffer, List<ResponseFrame> outputBuffer) {
                ProtocolTransceiver.ByteLogs.ByteLogger.error(LOG_TAG, "当前缓冲区字节：length:" + fromBuffer.size() + " bytes:", fromBuffer);

                while (fromBuffer.size() >= FrameUtil.MIN_FRAME_LENGTH) {
                    // Resynchronises one byte at a time: a leading byte other than STX is logged,
                    // recorded and removed, and the loop checks the new first byte.
                    if (FrameUtil.STX != fromBuffer.get(0)) {
                        byte b = fromBuffer.get(0);
                        ProtocolTransceiver.ByteLogs.ByteLogger.error(LOG_TAG, "舍弃一个异常的字节：", new byte[]{b});
                        skippedBytes.add(b);
                        fromBuffer.subList(0, 1).clear();
                        continue;
                    }// if

                    final byte lengthH = fromBuffer.get(1);
                    final byte lengthL = fromBuffer.get(2);
                    int length = ProtocolTransceiver.ByteArrays.bytesToInt(new byte[]{lengthH, lengthL});
                    // The whole frame is length plus 5 (STX, two length bytes, checksum, ETX);
                    // with length 6 the frame needs 11 buffered bytes.
                    int wholeLength = length + 3 + 1 + 1;
                    // The partial frame stays in the buffer untouched until more bytes arrive.
                    if (fromBuffer.size() < wholeLength) {
                        break;
                    }// if
                    byte[] frame = ProtocolTransceiver.ByteArrays.sliceList(fromBuffer, 0, wholeLength);
                    // Bytes are removed before validation, so a frame that fails to parse is
                    // dropped, not rescanned; a stray STX inside noise therefore consumes length
                    // plus 5 bytes.
                    fromBuffer.subList(0, wholeLength).clear();


                    try {
                        ResponseFrame newRspFrame = new ResponseFrame(frame);
                        outputBuffer.add(newRspFrame);
                        ProtocolTransceiver.ByteLogs.ByteLogger.error(LOG_TAG, "成帧：length=" + frame.length + ",bytes:", frame);
                    } catch (RuntimeException e) {
                        e.printStackTrace();
                        ProtocolTransceiver.ByteLogs.ByteLogger.error(LOG_TAG, "舍弃一个异常的帧：length:" + frame.length + " bytes:",
                                frame);
                    }// catch
                }// while
            }//parse


        }// ResponsePicker

        /**
         * One per command type. It holds a one-shot sub-code and timeout override that apply to
         * the next execute only, on top of a fixed default timeout.
         */
        protected static final class CommandExecutor extends CommandExecutors.QueueExecutor<ResponseType, ResponseFrame, byte[], ResponseFrame> {
            private final RequestFrame frameBuilder;
            private Byte cmdByte;
            private final int defaultTimeout;
            private Integer timeout;

            public CommandExecutor(CommandType typeOfCommandAndResponse, ResponseType... responseTypes) {
                super(
                        CommandExecutors.AbortableExecutor.AbortMode.Unabort
                        , CommandExecutors.AbortableExecutor.AbortableMode.Unabortable
                        , responseTypes);
                this.frameBuilder = new RequestFrame(typeOfCommandAndResponse);
                this.defaultTimeout = 10000;
            }// ctor

            /**
             * Same as the other constructor but with a caller-chosen default timeout; the
             * commander's setup loop uses the 10000 ms one.
             */
            public CommandExecutor(CommandType typeOfCommandAndResponse, int timeOut, ResponseType... responseTypes) {
                super(
                        CommandExecutors.AbortableExecutor.AbortMode.Unabort
                        , CommandExecutors.AbortableExecutor.AbortableMode.Unabortable
                        , responseTypes);
                this.frameBuilder = new RequestFrame(typeOfCommandAndResponse);
                this.defaultTimeout = timeOut;
            }// ctor

            public CommandExecutor setCmd(Byte cmd) {
                this.cmdByte = cmd;
                return this;
            }// setCmd
            public CommandExecutor setTimeout(int timeOut) {
                this.timeout = timeOut;
                return this;
            }// setTimeout

            @Override
            public ResponseFrame execute(byte[] parameter) throws IOException {
                super.prepare();
                super.clearResponses();
                ResponseFrame ret = doExecute(parameter);
                // The sub-code and timeout override apply to one execution only. They are reset
                // after doExecute returns, but stay set if doExecute throws.
                this.cmdByte = null;
                this.timeout=null;
                return ret;
            }// execute

            @Override
            protected ResponseFrame doExecute(byte[] data) throws IOException {
                // setParams loads the pending sub-code and data into the shared RequestFrame
                // immediately before encoding, so the bytes sent always reflect this call.
                super.send(this.frameBuilder.setParams(this.cmdByte, data).toBytes());
                // Uses the one-shot override when set, such as the probe's 500 ms, and otherwise
                // the default.
                ResponseFrame response = super.waitResponse(null != this.timeout ? this.timeout.intValue() : this.defaultTimeout);
                return response;
            }// doExecute


        }// CommandExecutor

    }// FingerprintCommander

    /**
     * A compile-time constant string, so the logging calls can use it even though it is declared
     * after INSTANCE.
     */
    private static final String TAG = "FingerPrint1";

}// FingerprintModule
