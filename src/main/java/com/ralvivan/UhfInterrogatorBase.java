/*
 * Drives a UHF RFID interrogator by turning each StUhf call into one request/acknowledgement
 * exchange over a serial link. The static getInstance probes the hardware once through the model-B
 * hub: it initialises the hub, reads the software version, uninitialises it, and then caches
 * either the model-B hub or Rmu900PlusDevice depending on that version's length. Most tag and
 * radio calls are forwarded to the inner CommandOperations. Each of its methods looks up the
 * executor registered for its Function, builds a TagOperationData payload, executes it with the
 * current CRC flag, and maps the AckFrame status and payload to a result object. init must succeed
 * before any command is sent, and uninit powers the port down again.
 */
package com.ralvivan;

import android.os.SystemClock;

import com.ralvivan.RfidProtocol.AckFrame;
import com.ralvivan.RfidProtocol.CommandExecutor.AckHandler;
import com.ralvivan.RfidProtocol.CommandExecutor.SyncExecutor.SimpleExecutor;
import com.ralvivan.RfidProtocol.FrameParts.DataPart;
import com.ralvivan.RfidProtocol.FrameParts.DataPart.TagOperationData;
import com.ralvivan.RfidProtocol.FrameParts.LengthPart;
import com.ralvivan.RfidProtocol.RfidConnector;
import com.ralvivan.support.openapi.StUhf;

import java.io.IOException;
import java.util.EnumMap;

/**
 * Generic in the executor type so that a subclass can keep its own SimpleExecutor kind in
 * executors. The unchecked warning comes from the raw EnumMap created for that field.
 */
@SuppressWarnings("unchecked")
public abstract class UhfInterrogatorBase<ToE extends SimpleExecutor<? extends LengthPart>> extends StUhf {
    /**
     * Cached result of getInstance. A failed probe leaves it null, so the next call probes again.
     * getInstance reads and writes it only while holding the class lock.
     */
    static StUhf instance;

    /**
     * Returns the cached interrogator, or probes for one on the first call. The probe hub is
     * uninitialised before this returns, so the caller must call init on the returned object
     * before sending commands. Returns null, and caches nothing, when init fails, when no version
     * is read, or when the version has no software part.
     */
    public static final synchronized StUhf getInstance() {
        if (null == instance) {
            final ModelBInterrogatorHub i = ModelBInterrogatorHub.getInstance3();
            // A failed init ends the probe at once with null. uninit is not reached on this path.
            if (!i.init())
                return null;
            final StUhf.Version version = i.getVersion();
            if (version == null) {
                i.uninit();
                return null;
            }
            final byte[] swVersion = version.getSoftwareVersion();
            if (swVersion == null) {
                i.uninit();
                return null;
            }
            // The probe hub is shut down before the model is chosen. Its port is released
            // whichever instance is then cached.
            i.uninit();
            // A software version of exactly 3 bytes selects the model-B hub, and any other length
            // selects Rmu900PlusDevice. For example, a 9-byte version payload is split by
            // getVersion into 6 hardware bytes and 3 software bytes, so the model-B hub is chosen.
            instance = 3 == swVersion.length ?
                     ModelBInterrogatorHub.getInstance3()
                    : Rmu900PlusDevice.getInstance2();
        }
        return instance;
    }

    /**
     * Returns the requested model's singleton directly. It does not probe the hardware and does
     * not touch the cached instance. Any model other than the two listed throws
     * IllegalArgumentException.
     */
    public static StUhf create(final InterrogatorModel model) throws IllegalAccessException {
        switch (model) {
            case InterrogatorModelA:
                return Rmu900PlusDevice.getInstance2();
            case InterrogatorModelB:
                return ModelBInterrogatorHub.getInstance3();
            default:
                throw new IllegalArgumentException();
        }
    }

    /**
     * One executor per supported Function. This class only reads the map, through getExecutor.
     * Entries must already be present when a command method runs, or that method is refused.
     */
    protected final EnumMap<Function, ToE> executors = new EnumMap(Function.class);

    /**
     * Command layer that every forwarding method delegates to. Its synchronized methods lock this
     * object, not the interrogator. They therefore serialise against each other, but not against
     * isReady, init, uninit or the outer password getters, which lock the interrogator.
     */
    protected final CommandOperations operations = new CommandOperations();

    /**
     * Serial link that init opens and uninit closes.
     */
    protected final RfidConnector link = new RfidConnector();

    /**
     * Advertises the functions this base can serve and marks CRC as supportable. Whether CRC is
     * actually used depends on mIsCrcEnabled, which is read on every execute call. Each advertised
     * function still needs an entry in executors before it can run.
     */
    UhfInterrogatorBase() {
        mSupportedFunctions.add(Function.IsReady);
        mSupportedFunctions.add(Function.GetPower);
        mSupportedFunctions.add(Function.SetPower);
        mSupportedFunctions.add(Function.GetFrequency);
        mSupportedFunctions.add(Function.SetFrequency);
        mSupportedFunctions.add(Function.StartInventorySingleTag);
        mSupportedFunctions.add(Function.StartInventoryWithAntiCollision);
        mSupportedFunctions.add(Function.InventorySingleStep);
        mSupportedFunctions.add(Function.StopOperation);
        mSupportedFunctions.add(Function.ReadDataByUii);
        mSupportedFunctions.add(Function.ReadDataFromSingleTag);
        mSupportedFunctions.add(Function.WriteWordDataByUii);
        mSupportedFunctions.add(Function.WriteWordDataToSingleTag);
        mSupportedFunctions.add(Function.EraseDataByUii);
        mSupportedFunctions.add(Function.LockMemByUii);
        mSupportedFunctions.add(Function.KillTagByUii);
        mSupportedFunctions.add(Function.KillTagByUiiWithKillPassword);
        mSupportedFunctions.add(Function.GetVersion);

        mIsCrcSupportable = true;
    }

    @Override
    public synchronized boolean init() {
        // A nonempty result from acquire makes init fail before power is applied, so the port
        // state is left as it was.
        if(SdkManager.getInstance().getPortSet().getState().acquire().size()!=0){
            return false;
        }
        SdkManager.getInstance().getPortSet().getState().powerOn();
        // 增加延时
        SystemClock.sleep(500);
        // The link is opened only after the power-on delay, and its success becomes init's result.
        return link.open();
    }

    @Override
    public synchronized void uninit() {
        // Teardown runs only while the port reports busy, so calling uninit twice, or before init,
        // does nothing. The link is closed before power-off and release.
        if(SdkManager.getInstance().getPortSet().getState().isBusy()) {
            link.close();
            SdkManager.getInstance().getPortSet().getState().powerOff();
            SdkManager.getInstance().getPortSet().getState().release();
        }
    }

    /**
     * Sends the IsReady command with no payload. Returns true only when an acknowledgement arrives
     * and its status reports success. A missing reply, or any exception, which is printed, yields
     * false.
     */
    @Override
    public synchronized boolean isReady() {
        final ToE executor = getExecutor(Function.IsReady);
        boolean result = false;

        try {
            final AckFrame acknowledge = executor.execute(mIsCrcEnabled);
            if (acknowledge != null && acknowledge.getStatus().isSuccess())
                result = true;
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * This method and the forwarding methods below take no lock of their own. Serialisation comes
     * from the synchronized methods of operations.
     */
    @Override
    public Result.EraseResult eraseDataByUii(AccessPassword apwd, Bank bank, int ptr, byte wordCnt, UII uii) {
        return operations.eraseDataByUii(apwd, bank, ptr, wordCnt, uii);
    }

    @Override
    public Frequency getFrequency() {
        return operations.getFrequency();
    }

    @Override
    public Integer getPower() {
        return operations.getPower();
    }

    @Override
    public Version getVersion() {
        return operations.getVersion();
    }

    @Override
    public UII inventorySingleStep() {
        return operations.inventorySingleStep();
    }

    @Override
    public Result.KillResult killTagByUiiWithKillPassword(KillPassword killPwd, UII uii) {
        return operations.killTagByUiiWithKillPassword(killPwd, uii);
    }

    @Override
    public Result.LockResult lockMemByUii(AccessPassword apwd, LockParameter lockdata, UII uii) {
        return operations.lockMemByUii(apwd, lockdata, uii);
    }

    @Override
    public Result.ReadResult readDataByUii(AccessPassword apwd, Bank bank, int ptr, byte cnt, UII uii) {
        return operations.readDataByUii(apwd, bank, ptr, cnt, uii);
    }

    @Override
    public Result.ReadResult readDataFromSingleTag(AccessPassword apwd, Bank bank, int ptr, int cnt) {
        return operations.readDataFromSingleTag(apwd, bank, ptr, cnt);
    }

    @Override
    public boolean setFrequency(Frequency frequency) {
        return operations.setFrequency(frequency);
    }

    @Override
    public boolean setPower(int power) {
        return operations.setPower(power);
    }

    @Override
    public boolean startInventorySingleTag(OnNewUiiInventoried lisener) {
        return operations.startInventorySingleTag(lisener);
    }

    @Override
    public boolean startInventoryWithAntiCollision(Q startQ, OnNewUiiInventoried lisener) {
        return operations.startInventoryWithAntiCollision(startQ, lisener);
    }

    @Override
    public boolean stopOperation() {
        return operations.stopOperation();
    }

    @Override
    public Result.WriteResult writeWordDataByUii(AccessPassword apwd, Bank bank, int ptr, byte[] data, UII uii) {
        return operations.writeWordDataByUii(apwd, bank, ptr, data, uii);
    }

    @Override
    public Result.WriteResult writeWordDataToSingleTag(AccessPassword apwd, Bank bank, int ptr, byte[] data) {
        return operations.writeWordDataToSingleTag(apwd, bank, ptr, data);
    }

    /**
     * Reads 2 words starting at reserved-bank word 2 from whichever single tag answers. Returns
     * null when the read gives no result at all. Returns a failure result when the read failed or
     * when the data is not exactly 4 bytes. On success it carries the answering tag's UII and the
     * 4 data bytes. This version calls readDataFromSingleTag directly and does not use
     * CommandOperations' own password getter.
     */
    @Override
    public synchronized Result.GetAccessPasswordResult getAccessPasswordFromSingleTag(AccessPassword apwd) {
        Result.GetAccessPasswordResult result = null;
        Result.ReadResult rr = operations.readDataFromSingleTag(apwd, Bank.Reserved, 2, 2);
        if (rr != null) {
            if (false == rr.isSucceeded()) {
                return _StUhf_.newGetAccessPasswordResult(false, null, null, null);
            }
            byte[] bs = rr.getData();
            if (null == bs || 4 != bs.length)
                return _StUhf_.newGetAccessPasswordResult(false, null, null, null);
            result = _StUhf_.newGetAccessPasswordResult(true, null, rr.getUii(), rr.getData());
        }
        return result;
    }

    /**
     * Same flow as the access-password getter, but reads 2 words starting at reserved-bank word 0.
     * Only exactly 4 returned bytes count as success.
     */
    @Override
    public synchronized Result.GetKillPasswordResult getKillPasswordFromSingleTag(AccessPassword apwd) {
        Result.GetKillPasswordResult result = null;
        Result.ReadResult rr = operations.readDataFromSingleTag(apwd, Bank.Reserved, 0, 2);
        if (rr != null) {
            if (false == rr.isSucceeded()) {
                return _StUhf_.newGetKillPasswordResult(false, null, null, null);
            }
            byte[] bs = rr.getData();
            if (null == bs || 4 != bs.length)
                return _StUhf_.newGetKillPasswordResult(false, null, null, null);
            result = _StUhf_.newGetKillPasswordResult(true, null, rr.getUii(), rr.getData());
        }
        return result;
    }

    /**
     * Looks up the executor for op. When none is registered, the unsupported-function helper is
     * called before anything is sent to the device. Every CommandOperations method starts here.
     */
    protected final ToE getExecutor(Function op) {
        final ToE result = executors.get(op);
        if (null == result)
            _throwUnsupportedFunctionException();
        return result;
    }

    /**
     * 各读写器型号下层操作实现的基类。
     */
    public class CommandOperations extends _StUhf_._InterrogatorModelA_ {

        /**
         * Created by the outer class. It reaches the interrogator's mIsCrcEnabled and getExecutor
         * through UhfInterrogatorBase.this.
         */
        protected CommandOperations() {
        }

        /**
         * Starts continuous inventory with anti-collision, reporting each tag UII to lisener as it
         * arrives. Returns true when the start command is acknowledged with success. Otherwise it
         * returns false and removes the overflow handler.
         */
        public synchronized boolean startInventoryWithAntiCollision(final Q startQ, final OnNewUiiInventoried lisener) {
            final ToE executor = getExecutor(Function.StartInventoryWithAntiCollision);
            try {
                // The handler is installed before execute so that acknowledgements arriving while
                // the command runs, and after it, reach the listener.
                executor.setOverflowHandler(new AckHandler() {
                    @Override
                    public void onAck(AckFrame ack) {
                        try {
                            // Each acknowledgement's payload is parsed as a UII from offset 0.
                            // Parse errors and listener exceptions are printed and dropped, so one
                            // bad frame does not stop later deliveries.
                            lisener.onNewUiiReceived(UII.getNewInstanceByBytes(ack.getPayload(), 0));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                // The payload is one part holding a single byte, the starting Q value's byte.
                final TagOperationData pld = new TagOperationData();
                ((DataPart) pld).setParts(new byte[][]{new byte[]{startQ.getByte()}});

                final AckFrame cmd = executor.execute(UhfInterrogatorBase.this.mIsCrcEnabled, pld);
                // On success the handler stays installed. Later acknowledgements keep reaching
                // lisener until the handler is replaced.
                if (null != cmd && cmd.getStatus().isSuccess())
                    return true;
                // On a failed or missing reply the handler is cleared, so a stale listener is not
                // called for frames that arrive later.
                executor.setOverflowHandler((AckHandler) null);
                return false;
            } catch (IllegalArgumentException e) {
                // Every catch clears the handler as well, so an exception leaves no listener
                // installed.
                executor.setOverflowHandler((AckHandler) null);
                e.printStackTrace();
            } catch (IOException e) {
                executor.setOverflowHandler((AckHandler) null);
                e.printStackTrace();
            } catch (Exception e) {
                executor.setOverflowHandler((AckHandler) null);
                e.printStackTrace();
            }
            return false;
        }

        /**
         * Same flow as startInventoryWithAntiCollision, but the start command carries no payload.
         * The handler stays installed on success and is cleared on failure or exception.
         */
        public synchronized boolean startInventorySingleTag(final OnNewUiiInventoried lisener) {
            final ToE executor = getExecutor(Function.StartInventorySingleTag);
            try {
                executor.setOverflowHandler(new AckHandler() {
                    @Override
                    public void onAck(AckFrame ack) {
                        try {
                            lisener.onNewUiiReceived(UII.getNewInstanceByBytes(ack.getPayload(), 0));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

                final AckFrame cmd = executor.execute(UhfInterrogatorBase.this.mIsCrcEnabled);
                if (null != cmd && cmd.getStatus().isSuccess())
                    return true;
                executor.setOverflowHandler((AckHandler) null);
                return false;
            } catch (IllegalArgumentException e) {
                executor.setOverflowHandler((AckHandler) null);
                e.printStackTrace();
            } catch (IOException e) {
                executor.setOverflowHandler((AckHandler) null);
                e.printStackTrace();
            } catch (Exception e) {
                executor.setOverflowHandler((AckHandler) null);
                e.printStackTrace();
            }
            return false;
        }

        /**
         * Rejects a null apwd before any command is sent. After that it follows the outer getter:
         * it reads 2 words from reserved-bank word 2, and only a 4-byte result succeeds.
         */
        public synchronized Result.GetAccessPasswordResult getAccessPasswordFromSingleTag(AccessPassword apwd) {
            ArgChecks.checkArgument(apwd != null, "apwd cannot be null");
            Result.GetAccessPasswordResult result = null;
            Result.ReadResult rr = readDataFromSingleTag(apwd, Bank.Reserved, 2, 2);
            if (rr != null) {
                if (false == rr.isSucceeded()) {
                    return _StUhf_.newGetAccessPasswordResult(false, null, null, null);
                }
                byte[] bs = rr.getData();
                if (null == bs || 4 != bs.length)
                    return _StUhf_.newGetAccessPasswordResult(false, null, null, null);
                result = _StUhf_.newGetAccessPasswordResult(true, null, rr.getUii(), rr.getData());
            }
            return result;
        }

        /**
         * 获取当前Uii
         */
        public synchronized UII inventorySingleStep() {
            // Returns a UII only when the reply reports success and status bit 0 is clear. The UII
            // is then parsed from payload offset 0. In every other case, including a parse failure
            // or an exception, it returns null.
            final ToE executor = getExecutor(Function.InventorySingleStep);
            UII uii = null;

            try {
                final AckFrame acknowledge = executor.execute(UhfInterrogatorBase.this.mIsCrcEnabled);
                if (acknowledge != null && acknowledge.getStatus().isSuccess()
                        && false == acknowledge.getStatus().isBitSet(0))
                    try {
                        uii = UII.getNewInstanceByBytes(acknowledge.getPayload(), 0);
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                    }

            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return uii;
        }

        /**
         * 获取密码
         * */
        public synchronized Result.GetKillPasswordResult getKillPasswordFromSingleTag(AccessPassword apwd) {
            // Reads 2 words starting at reserved-bank word 0. There is no null check on apwd here,
            // so a null password ends up as a caught exception and the read returns null.
            Result.GetKillPasswordResult result = null;
            Result.ReadResult rr = readDataFromSingleTag(apwd, Bank.Reserved, 0, 2);
            if (rr != null) {
                if (false == rr.isSucceeded()) {
                    return _StUhf_.newGetKillPasswordResult(false, null, null, null);
                }
                byte[] bs = rr.getData();
                if (null == bs || 4 != bs.length)
                    return _StUhf_.newGetKillPasswordResult(false, null, null, null);
                result = _StUhf_.newGetKillPasswordResult(true, null, rr.getUii(), rr.getData());
            }
            return result;
        }

        /**
         * 停止所有的操作
         */
        public synchronized boolean stopOperation() {
            // Returns true only on an acknowledged success. It does not clear an overflow handler
            // installed by an inventory start.
            final ToE executor = getExecutor(Function.StopOperation);
            try {
                final AckFrame acknowledge = executor.execute(UhfInterrogatorBase.this.mIsCrcEnabled);
                return acknowledge != null && acknowledge.getStatus().isSuccess();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return false;
        }

        /**
         * 通过Uii读取数据块
         */
        public synchronized Result.ReadResult readDataByUii(AccessPassword apwd, Bank bank, int ptr, byte cnt, UII uii) {
            // Reads cnt words from the tag with the given UII. The returned UII is the one the
            // caller passed, not one parsed from the reply. Returns null when there is no
            // acknowledgement or when any exception is caught.
            final ToE executor = getExecutor(Function.ReadDataByUii);
            try {
                TagOperationData pld = new TagOperationData();
                pld.setBankWithUii(apwd.getBytes(), bank.getByte(), ptr, cnt, uii.getBytes());

                final AckFrame acknowledge = executor.execute(UhfInterrogatorBase.this.mIsCrcEnabled, pld);
                if (null == acknowledge)
                    return null;
                final byte[] plds = acknowledge.getPayload();
                // 得到状态
                final boolean isOk = acknowledge.getStatus().isSuccess();
                if (isOk) {
                    final byte[] data;
                    // When cnt is 0, the first two payload bytes are skipped and everything after
                    // them is data. For example, a 10-byte payload gives 8 data bytes.
                    if (0 == cnt) {
                        data = new byte[plds.length - 2];
                        for (int i = 0; i < data.length; i++) {
                            data[i] = plds[i + 2];
                        }
                    } else {
                        // When cnt is nonzero, the first cnt*2 payload bytes are the data. For
                        // example, cnt 3 copies 6 bytes, and a shorter payload ends in a caught
                        // exception that returns null.
                        data = new byte[cnt * 2];
                        for (int i = 0; i < data.length; i++) {
                            data[i] = plds[i];
                        }
                    }
                    return _StUhf_.newReadResult(isOk, null, uii, data);
                } else {
                    // Status bit 0 marks an error code appended as the first payload byte, read
                    // unsigned. A first byte of 0xF3 gives 243. When the bit is clear, the code is
                    // null.
                    final boolean isEcAppend = acknowledge.getStatus().isBitSet(0);
                    final Integer ec = isEcAppend ?
                            plds[0] & 0xFF
                            : null;
                    return _StUhf_.newReadResult(isOk, ec, null, null);
                }
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        /**
         * Erases cnt words at ptr in the given bank on the tag with that UII. Every result carries
         * the caller's UII. A failure result carries the appended error code when status bit 0 is
         * set, and null otherwise. It returns null when no acknowledgement arrives or an exception
         * is caught.
         */
        public synchronized Result.EraseResult eraseDataByUii(AccessPassword apwd, Bank bank, int ptr, byte cnt, UII uii) {
            final ToE executor = getExecutor(Function.EraseDataByUii);
            try {
                // 设置参数
                final TagOperationData pld = new TagOperationData()
                        .setTagAddressWithUii(apwd.getBytes(), bank.getByte(), ptr, cnt, uii.getBytes());

                // The error code below comes from payload byte 0 without a length check. An empty
                // payload there throws, is caught, and the method returns null.
                final AckFrame acknowledge = executor.execute(UhfInterrogatorBase.this.mIsCrcEnabled, pld);
                // 有返回值
                if (acknowledge != null) {
                    final boolean isOk = acknowledge.getStatus().isSuccess();
                    if (isOk)
                        return _StUhf_.newEraseResult(isOk, null, uii);
                    else {
                        final boolean isEcAppend = acknowledge.getStatus().isBitSet(0);
                        if (isEcAppend) {
                            final Integer ec = 0xFF & acknowledge.getPayload()[0];
                            return _StUhf_.newEraseResult(isOk, ec, uii);
                        } else
                            return _StUhf_.newEraseResult(isOk, null, uii);
                    }
                } else
                    return null;
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        /**
         * Locks memory using the given lock parameters. It maps the reply the same way
         * eraseDataByUii does: success, failure with an optional unsigned error code from payload
         * byte 0, or null when there is no reply or an exception occurs.
         */
        public synchronized Result.LockResult lockMemByUii(AccessPassword apwd, LockParameter lockdata, UII uii) {
            final ToE executor = getExecutor(Function.LockMemByUii);
            try {
                // 设置参数
                final TagOperationData pld = new TagOperationData().setLockParams(apwd.getBytes(), lockdata.getBytes(), uii.getBytes());

                final AckFrame acknowledge = executor.execute(UhfInterrogatorBase.this.mIsCrcEnabled, pld);
                // 有返回值
                if (acknowledge != null) {
                    final boolean isOk = acknowledge.getStatus().isSuccess();
                    if (isOk)
                        return _StUhf_.newLockResult(isOk, null, uii);
                    else {
                        final boolean isEcAppend = acknowledge.getStatus().isBitSet(0);
                        if (isEcAppend) {
                            final Integer ec = 0xFF & acknowledge.getPayload()[0];
                            return _StUhf_.newLockResult(isOk, ec, uii);
                        }
                        return _StUhf_.newLockResult(isOk, null, uii);
                    }
                } else
                    return null;
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        /**
         * Kills the tag with the given UII using its kill password. The reply is mapped like the
         * erase and lock replies, and every result carries the caller's UII.
         */
        public synchronized Result.KillResult killTagByUiiWithKillPassword(KillPassword killPwd, UII uii) {
            final ToE executor = getExecutor(Function.KillTagByUiiWithKillPassword);
            final TagOperationData pld;
            try {
                // 设置参数
                pld = new TagOperationData()
                        .setKillAndUii(killPwd.getBytes(), uii.getBytes());
                final AckFrame acknowledge = executor.execute(UhfInterrogatorBase.this.mIsCrcEnabled, pld);
                // 有返回值
                if (acknowledge != null) {
                    final boolean isOk = acknowledge.getStatus().isSuccess();
                    if (isOk)
                        return _StUhf_.newKillResult(isOk, null, uii);
                    else {
                        final boolean isEcAppend = acknowledge.getStatus().isBitSet(0);
                        if (isEcAppend) {
                            final Integer ec = 0xFF & acknowledge.getPayload()[0];
                            return _StUhf_.newKillResult(isOk, ec, uii);
                        }
                        return _StUhf_.newKillResult(isOk, null, uii);
                    }
                } else
                    return null;
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        /**
         * Writes data at word ptr of the tag with the given UII. Success reports a count of 1, and
         * failure reports 0. On failure the error code falls back to 0, not null, when status bit
         * 0 is clear or the payload is empty.
         */
        public synchronized Result.WriteResult writeWordDataByUii(AccessPassword apwd, Bank bank, int ptr, byte[] data, UII uii) {
            final ToE executor = getExecutor(Function.WriteWordDataByUii);
            try {
                // 设置参数
                final TagOperationData pld = new TagOperationData()
                        .setWriteWithUii(apwd.getBytes(), bank.getByte(), ptr, data, uii.getBytes());

                final AckFrame acknowledge = executor.execute(UhfInterrogatorBase.this.mIsCrcEnabled, pld);
                if (acknowledge != null) {
                    final byte[] bp = acknowledge.getPayload();
                    if (acknowledge.getStatus().isSuccess())
                        return _StUhf_.newWriteResult(true, null, 1, uii);
                    else {
                        final Integer ec = acknowledge.getStatus().isBitSet(0) && bp.length > 0 ?
                                0xFF & bp[0]
                                : 0;
                        return _StUhf_.newWriteResult(false, ec, 0, uii);
                    }
                } else
                    return null;
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        /**
         * Reads cnt words from whichever single tag answers. The UII is parsed from the reply,
         * after the data. cnt is sent to the device truncated to one byte.
         */
        public synchronized Result.ReadResult readDataFromSingleTag(AccessPassword apwd, Bank bank, int ptr, int cnt) {
            final ToE executor = getExecutor(Function.ReadDataFromSingleTag);
            try {
                // 设置参数
                final TagOperationData pld = new TagOperationData()
                        .setBankAddress(apwd.getBytes(), bank.getByte(), ptr, (byte) cnt);

                final AckFrame acknowledge = executor.execute(UhfInterrogatorBase.this.mIsCrcEnabled, pld);
                if (null == acknowledge)
                    return null;
                final byte[] plds = acknowledge.getPayload();
                // 得到状态
                final boolean isOk = acknowledge.getStatus().isSuccess();
                UII uii;
                if (isOk) {
                    final byte[] data;
                    if (0 == cnt) {
                        // 当cnt=0时返回的消息格式不一样,由两字节头部指明后面数据长度
                        int dl = plds[1] & 0xFF;
                        // The two header bytes form a big-endian length. For example, a payload
                        // starting 0x00 0x06 gives dl 6, data from payload bytes 2 to 7, and the
                        // UII parsed from offset 8.
                        dl += (plds[0] & 0xFF) << 8;
                        data = new byte[dl];
                        for (int i = 0; i < data.length; i++) {
                            data[i] = plds[i + 2];
                        }
                        // 在数据后包含了Uii的信息
                        uii = UII.getNewInstanceByBytes(plds, 2 + data.length);
                    } else {
                        data = new byte[cnt * 2];
                        for (int i = 0; i < data.length; i++) {
                            data[i] = plds[i];
                        }
                        // With cnt 2, the data is payload bytes 0 to 3, and the UII is parsed from
                        // offset 4.
                        uii = UII.getNewInstanceByBytes(plds, data.length);
                    }

                    return _StUhf_.newReadResult(isOk, null, uii, data);
                } else {
                    // A failure result carries no UII or data. The error code is read from payload
                    // byte 0 only when status bit 0 is set.
                    final boolean isEcAppend = acknowledge.getStatus().isBitSet(0);
                    final Integer ec = isEcAppend ?
                            plds[0] & 0xFF
                            : null;
                    return _StUhf_.newReadResult(isOk, ec, null, null);
                }
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        /**
         * Writes data at word ptr of whichever single tag answers. On success the UII is parsed
         * from payload offset 0 and the count is 1. On failure the error code is null when no code
         * is appended, and no UII is returned. A missing acknowledgement falls through to return
         * null.
         */
        public synchronized Result.WriteResult writeWordDataToSingleTag(AccessPassword apwd, Bank bank, int ptr, byte[] data) {
            final ToE executor = getExecutor(Function.WriteWordDataToSingleTag);
            try {
                // 设置参数
                final TagOperationData pld = new TagOperationData()
                        .setWriteData(apwd.getBytes(), bank.getByte(), ptr, data);

                final AckFrame acknowledge = executor.execute(UhfInterrogatorBase.this.mIsCrcEnabled, pld);
                if (acknowledge != null) {
                    final byte[] bp = acknowledge.getPayload();
                    if (acknowledge.getStatus().isSuccess()) {
                        final UII uii = UII.getNewInstanceByBytes(bp, 0);
                        return _StUhf_.newWriteResult(true, null, 1, uii);
                    } else {
                        final Integer ec = acknowledge.getStatus().isBitSet(0) && bp.length > 0 ?
                                0xFF & bp[0]
                                : null;
                        return _StUhf_.newWriteResult(false, ec, 0, null);
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        /**
         * Returns the low seven bits of the first payload byte: 0x9E gives 30. Returns null when
         * the reply is missing, reports failure or has an empty payload. Returns -1 when an
         * exception is caught.
         */
        public synchronized Integer getPower() {
            final ToE executor = getExecutor(Function.GetPower);
            try {
                final AckFrame cmd = executor.execute(UhfInterrogatorBase.this.mIsCrcEnabled);
                if (cmd != null && cmd.getStatus().isSuccess()) {
                    final byte[] bs = cmd.getPayload();
                    if (null != bs && bs.length > 0)
                        return bs[0] & 0x7F;
                }
                return null;
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return -1;
        }

        /**
         * Parses the whole payload from offset 0 into a Frequency when the reply reports success.
         * Otherwise, including on exceptions, it returns null.
         */
        public synchronized Frequency getFrequency() {
            final ToE executor = getExecutor(Function.GetFrequency);
            Frequency frequency = null;

            try {
                final AckFrame acknowledge = executor.execute(UhfInterrogatorBase.this.mIsCrcEnabled);
                if (acknowledge != null && acknowledge.getStatus().isSuccess())
                    frequency = _StUhf_.newFrequency(acknowledge.getPayload(), 0);
            } catch (IOException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return frequency;
        }

        /**
         * Returns true only on an acknowledged success, and false on a failed reply or any
         * exception.
         */
        public synchronized boolean setPower(int power) {
            final ToE executor = getExecutor(Function.SetPower);
            try {
                // The payload is one part of two bytes: 0x01, then power truncated to a byte. For
                // example, 30 is sent as 30, but 300 would be sent as 44.
                final TagOperationData pld = new TagOperationData();
                ((DataPart) pld).setParts(new byte[][]{new byte[]{0x01, (byte) power}});
                final AckFrame cmd = executor.execute(UhfInterrogatorBase.this.mIsCrcEnabled, pld);
                return cmd != null && cmd.getStatus().isSuccess();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return false;
        }

        /**
         * Sends frequency's bytes as a single payload part. A null frequency throws inside the
         * try, and the method returns false.
         */
        public synchronized boolean setFrequency(Frequency frequency) {
            final ToE executor = getExecutor(Function.SetFrequency);
            try {
                // 设置参数
                final TagOperationData pld = new TagOperationData();
                ((DataPart) pld).setParts(new byte[][]{frequency.getBytes()});

                final AckFrame cmd = executor.execute(UhfInterrogatorBase.this.mIsCrcEnabled, pld);
                return cmd != null && cmd.getStatus().isSuccess();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return false;
        }

        /**
         * Splits a successful reply into hardware and software version bytes. Returns null on
         * failure, on a missing reply, on an exception, or when the payload has fewer than 7
         * bytes, so the software part is never empty.
         */
        public synchronized Version getVersion() {
            final ToE executor = getExecutor(Function.GetVersion);
            try {
                final AckFrame cmd = executor.execute(UhfInterrogatorBase.this.mIsCrcEnabled);
                if (cmd != null && cmd.getStatus().isSuccess()) {
                    final byte[] vs = cmd.getPayload();
                    if (vs.length >= 7) {
                        // 前6字节为硬件版本号，其余为软件版本号
                        byte[] hv = new byte[6];
                        // The software part is everything after the first 6 bytes. For example, a
                        // 9-byte payload yields 3 software bytes, which is the length getInstance
                        // uses to select the model-B hub.
                        byte[] sv = new byte[vs.length - 6];
                        int i, index = 0;
                        for (i = 0; i < hv.length; i++)
                            hv[i] = vs[index++];
                        for (i = 0; i < sv.length; i++)
                            sv[i] = vs[index++];
                        return _StUhf_.newVersion(hv, sv);
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

    }
}
