/*
 * Drives a tag reader module over a shared connector and turns its reply frames into results. The
 * outer class keeps one map from each request command to a Command executor and shares that map
 * and the connector with ModelCImpl, which does the protocol work behind the forwarding overrides.
 * Configuration requests wait up to three seconds for one acknowledgement. Tag operations attach
 * an AckDispatcher that parses reply frames for a CommandListener, which hands results to the
 * waiting caller through a SlotFactory slot. The connector is opened only by init and closed by
 * uninit.
 */
package com.ralvivan;

import android.os.SystemClock;

import com.ralvivan.support.openapi.StUhf;
import com.ralvivan.support.util.ProtocolTransceiver.ByteArrays;
import com.ralvivan.support.util.ProtocolTransceiver.ByteArrays.ByteBuilder;
import com.ralvivan.support.util.SenterLog;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashSet;
import java.util.List;

/**
 * Singleton reader whose constructor fills the command map, the inherited set of supported
 * functions and the CRC flag. The tag and configuration work happens in the nested ModelCImpl,
 * reached either through the forwarding overrides here or directly through
 * getInterrogatorAsModelC. Outer methods lock this object and then ModelCImpl locks itself, so
 * callers using the two paths are still serialized on the ModelCImpl lock while a command is in
 * flight.
 */
public final class UhfModelCReader extends StUhf {
    private static final String TAG = UhfModelCReader.class.getSimpleName();
    /**
     * Shared reader returned by open and getInstance. open sets it only after a serial-number
     * probe gets a reply, getInstance creates it without any probe, and once set neither method
     * replaces it.
     */
    private static UhfModelCReader instance = null;
    /**
     * Maps each request command to the Command that sends it and listens for its reply frame
     * types. The map is handed to modelImpl by reference while still empty, because field
     * initializers run before the constructor body. modelImpl keeps the same map, so it sees the
     * entries the constructor puts afterwards; a lookup for a command never put here would give
     * null.
     */
    private EnumMap<HikRfm101Device.RequestFrame.RequestCommand, HikRfm101Device.Command> executors = new EnumMap<HikRfm101Device.RequestFrame.RequestCommand, HikRfm101Device.Command>(HikRfm101Device.RequestFrame.RequestCommand.class);
    /**
     * Connector taken from the shared HikConnector instance; every Command in the map and the
     * ack-only command in ModelCImpl are built on this same object, so opening or closing it in
     * init and uninit affects all of them.
     */
    private HikRfm101Device.HikConnector connector = HikRfm101Device.HikConnector.getInstance();
    /**
     * Created during field initialization after executors and connector are assigned, so it
     * receives both non-null references.
     */
    private final ModelCImpl modelImpl = new ModelCImpl(connector, executors);

    /**
     * Registers one Command per request type. The response types after the request name are the
     * frame types that Command listens for. Commands given none (Cancel, Pause, Resume, ResetBl,
     * RegisterWrite) are sent by ModelCImpl without waiting. Single-type commands are answered by
     * one acknowledgement. Tag commands list begin, inventory, tag-access or active, and end
     * frames that an AckDispatcher forwards to a listener.
     */
    protected UhfModelCReader() {
        // Cancel has no reply type; cancel in ModelCImpl just sends it and returns.
        executors.put(HikRfm101Device.RequestFrame.RequestCommand.Cancel, new HikRfm101Device.Command(connector, HikRfm101Device.RequestFrame.RequestCommand.Cancel) {

        });
        // Reset waits for a Reset reply, whose first payload byte reset() checks for the value 1.
        executors.put(HikRfm101Device.RequestFrame.RequestCommand.Reset, new HikRfm101Device.Command(connector, HikRfm101Device.RequestFrame.RequestCommand.Reset, HikRfm101Device.ResponseFrame.CommandType.Reset) {

        });
        // Abort is answered by an Abort frame; abort() reads its first payload byte as the status.
        executors.put(HikRfm101Device.RequestFrame.RequestCommand.Abort, new HikRfm101Device.Command(connector, HikRfm101Device.RequestFrame.RequestCommand.Abort, HikRfm101Device.ResponseFrame.CommandType.Abort) {

        });
        executors.put(HikRfm101Device.RequestFrame.RequestCommand.Pause, new HikRfm101Device.Command(connector, HikRfm101Device.RequestFrame.RequestCommand.Pause) {

        });
        executors.put(HikRfm101Device.RequestFrame.RequestCommand.Resume, new HikRfm101Device.Command(connector, HikRfm101Device.RequestFrame.RequestCommand.Resume) {

        });
        // GetSn is the request open() uses to decide whether a working module is attached.
        executors.put(HikRfm101Device.RequestFrame.RequestCommand.GetSn, new HikRfm101Device.Command(connector, HikRfm101Device.RequestFrame.RequestCommand.GetSn, HikRfm101Device.ResponseFrame.CommandType.GetSn) {

        });
        executors.put(HikRfm101Device.RequestFrame.RequestCommand.ResetBl, new HikRfm101Device.Command(connector, HikRfm101Device.RequestFrame.RequestCommand.ResetBl) {

        });
        // Inventory listens for CommandBegin, inventory, CommandActive and CommandEnd frames, the
        // set the inventory listeners in ModelCImpl handle.
        executors.put(HikRfm101Device.RequestFrame.RequestCommand.L8k6cInventory, new HikRfm101Device.Command(connector, HikRfm101Device.RequestFrame.RequestCommand.L8k6cInventory, HikRfm101Device.ResponseFrame.CommandType.CommandBegin, HikRfm101Device.ResponseFrame.CommandType.L8k6cInventory, HikRfm101Device.ResponseFrame.CommandType.CommandActive, HikRfm101Device.ResponseFrame.CommandType.CommandEnd) {

        });
        // Tag read, write, kill, lock and password commands all share the same four reply types: a
        // begin frame, an inventory frame naming the tag, a tag-access frame with the outcome, and
        // an end frame.
        executors.put(HikRfm101Device.RequestFrame.RequestCommand.L8k6cTagRead, new HikRfm101Device.Command(connector, HikRfm101Device.RequestFrame.RequestCommand.L8k6cTagRead, HikRfm101Device.ResponseFrame.CommandType.CommandBegin, HikRfm101Device.ResponseFrame.CommandType.L8k6cInventory, HikRfm101Device.ResponseFrame.CommandType.L8k6cTagAccess, HikRfm101Device.ResponseFrame.CommandType.CommandEnd) {

        });
        executors.put(HikRfm101Device.RequestFrame.RequestCommand.L8k6cTagWrite, new HikRfm101Device.Command(connector, HikRfm101Device.RequestFrame.RequestCommand.L8k6cTagWrite, HikRfm101Device.ResponseFrame.CommandType.CommandBegin, HikRfm101Device.ResponseFrame.CommandType.L8k6cInventory, HikRfm101Device.ResponseFrame.CommandType.L8k6cTagAccess, HikRfm101Device.ResponseFrame.CommandType.CommandEnd) {

        });
        executors.put(HikRfm101Device.RequestFrame.RequestCommand.L8k6cTagKill, new HikRfm101Device.Command(connector, HikRfm101Device.RequestFrame.RequestCommand.L8k6cTagKill, HikRfm101Device.ResponseFrame.CommandType.CommandBegin, HikRfm101Device.ResponseFrame.CommandType.L8k6cInventory, HikRfm101Device.ResponseFrame.CommandType.L8k6cTagAccess, HikRfm101Device.ResponseFrame.CommandType.CommandEnd) {

        });
        executors.put(HikRfm101Device.RequestFrame.RequestCommand.L8k6cTagLock, new HikRfm101Device.Command(connector, HikRfm101Device.RequestFrame.RequestCommand.L8k6cTagLock, HikRfm101Device.ResponseFrame.CommandType.CommandBegin, HikRfm101Device.ResponseFrame.CommandType.L8k6cInventory, HikRfm101Device.ResponseFrame.CommandType.L8k6cTagAccess, HikRfm101Device.ResponseFrame.CommandType.CommandEnd) {

        });
        executors.put(HikRfm101Device.RequestFrame.RequestCommand.L8k6cTagGetPassword, new HikRfm101Device.Command(connector, HikRfm101Device.RequestFrame.RequestCommand.L8k6cTagGetPassword, HikRfm101Device.ResponseFrame.CommandType.CommandBegin, HikRfm101Device.ResponseFrame.CommandType.L8k6cInventory, HikRfm101Device.ResponseFrame.CommandType.L8k6cTagAccess, HikRfm101Device.ResponseFrame.CommandType.CommandEnd) {

        });
        executors.put(HikRfm101Device.RequestFrame.RequestCommand.L8k6cTagSetPassword, new HikRfm101Device.Command(connector, HikRfm101Device.RequestFrame.RequestCommand.L8k6cTagSetPassword, HikRfm101Device.ResponseFrame.CommandType.CommandBegin, HikRfm101Device.ResponseFrame.CommandType.L8k6cInventory, HikRfm101Device.ResponseFrame.CommandType.L8k6cTagAccess, HikRfm101Device.ResponseFrame.CommandType.CommandEnd) {

        });
        // Antenna, link profile, session, singulation and mask settings each pair their request
        // with a single acknowledgement type. The matching ModelCImpl method reads that
        // acknowledgement with a three-second wait.
        executors.put(HikRfm101Device.RequestFrame.RequestCommand.SetAntennaParam, new HikRfm101Device.Command(connector, HikRfm101Device.RequestFrame.RequestCommand.SetAntennaParam, HikRfm101Device.ResponseFrame.CommandType.SetAntennaParam) {

        });
        executors.put(HikRfm101Device.RequestFrame.RequestCommand.GetAntennaParam, new HikRfm101Device.Command(connector, HikRfm101Device.RequestFrame.RequestCommand.GetAntennaParam, HikRfm101Device.ResponseFrame.CommandType.GetAntennaParam) {

        });
        executors.put(HikRfm101Device.RequestFrame.RequestCommand.SetAntennaStatus, new HikRfm101Device.Command(connector, HikRfm101Device.RequestFrame.RequestCommand.SetAntennaStatus, HikRfm101Device.ResponseFrame.CommandType.SetAntennaStatus) {

        });
        executors.put(HikRfm101Device.RequestFrame.RequestCommand.GetAntennaStatus, new HikRfm101Device.Command(connector, HikRfm101Device.RequestFrame.RequestCommand.GetAntennaStatus, HikRfm101Device.ResponseFrame.CommandType.GetAntennaStatus) {

        });
        // GetSwr is answered by a frame of type Swr rather than one named after the request.
        executors.put(HikRfm101Device.RequestFrame.RequestCommand.GetSwr, new HikRfm101Device.Command(connector, HikRfm101Device.RequestFrame.RequestCommand.GetSwr, HikRfm101Device.ResponseFrame.CommandType.Swr) {

        });
        executors.put(HikRfm101Device.RequestFrame.RequestCommand.GetLinkProfile, new HikRfm101Device.Command(connector, HikRfm101Device.RequestFrame.RequestCommand.GetLinkProfile, HikRfm101Device.ResponseFrame.CommandType.GetLinkProfile) {

        });
        executors.put(HikRfm101Device.RequestFrame.RequestCommand.SetLinkProfile, new HikRfm101Device.Command(connector, HikRfm101Device.RequestFrame.RequestCommand.SetLinkProfile, HikRfm101Device.ResponseFrame.CommandType.SetLinkProfile) {

        });
        executors.put(HikRfm101Device.RequestFrame.RequestCommand.SetGroupSession, new HikRfm101Device.Command(connector, HikRfm101Device.RequestFrame.RequestCommand.SetGroupSession, HikRfm101Device.ResponseFrame.CommandType.SetGroupSession) {

        });
        executors.put(HikRfm101Device.RequestFrame.RequestCommand.GetGroupSession, new HikRfm101Device.Command(connector, HikRfm101Device.RequestFrame.RequestCommand.GetGroupSession, HikRfm101Device.ResponseFrame.CommandType.GetGroupSession) {

        });
        executors.put(HikRfm101Device.RequestFrame.RequestCommand.SetSingulationAlgorithm, new HikRfm101Device.Command(connector, HikRfm101Device.RequestFrame.RequestCommand.SetSingulationAlgorithm, HikRfm101Device.ResponseFrame.CommandType.SetSingulationAlgorithm) {

        });
        executors.put(HikRfm101Device.RequestFrame.RequestCommand.GetSingulationAlgorithm, new HikRfm101Device.Command(connector, HikRfm101Device.RequestFrame.RequestCommand.GetSingulationAlgorithm, HikRfm101Device.ResponseFrame.CommandType.GetSingulationAlgorithm) {

        });
        // The TID and user read uses the same reply set as the other tag-access commands;
        // readUserDataAndTidFromSingleTag expects two tag-access frames per inventoried tag.
        executors.put(HikRfm101Device.RequestFrame.RequestCommand.L18k6cTagTiduserRead, new HikRfm101Device.Command(connector, HikRfm101Device.RequestFrame.RequestCommand.L18k6cTagTiduserRead, HikRfm101Device.ResponseFrame.CommandType.CommandBegin, HikRfm101Device.ResponseFrame.CommandType.L8k6cInventory, HikRfm101Device.ResponseFrame.CommandType.L8k6cTagAccess, HikRfm101Device.ResponseFrame.CommandType.CommandEnd) {

        });
        // RegisterWrite has no reply type. writeRegister sends it blind, and writeRegisterChecked
        // gets its confirmation from the separate ack-only command.
        executors.put(HikRfm101Device.RequestFrame.RequestCommand.RegisterWrite, new HikRfm101Device.Command(connector, HikRfm101Device.RequestFrame.RequestCommand.RegisterWrite) {

        });
        executors.put(HikRfm101Device.RequestFrame.RequestCommand.RegisterRead, new HikRfm101Device.Command(connector, HikRfm101Device.RequestFrame.RequestCommand.RegisterRead, HikRfm101Device.ResponseFrame.CommandType.RegisterRead) {

        });
        // Enabling and disabling the mask both wait for the same SetMask reply type.
        executors.put(HikRfm101Device.RequestFrame.RequestCommand.SetMaskEnable, new HikRfm101Device.Command(connector, HikRfm101Device.RequestFrame.RequestCommand.SetMaskEnable, HikRfm101Device.ResponseFrame.CommandType.SetMask) {

        });
        executors.put(HikRfm101Device.RequestFrame.RequestCommand.SetMaskDisable, new HikRfm101Device.Command(connector, HikRfm101Device.RequestFrame.RequestCommand.SetMaskDisable, HikRfm101Device.ResponseFrame.CommandType.SetMask) {

        });
        executors.put(HikRfm101Device.RequestFrame.RequestCommand.GetMaskSetting, new HikRfm101Device.Command(connector, HikRfm101Device.RequestFrame.RequestCommand.GetMaskSetting, HikRfm101Device.ResponseFrame.CommandType.GetMaskSetting) {

        });

        // Adds twelve entries to the inherited set of supported functions, one per operation this
        // reader declares it can carry out.
        mSupportedFunctions.add(Function.GetAccessPasswordFromSingleTag);
        mSupportedFunctions.add(Function.GetKillPasswordFromSingleTag);
        mSupportedFunctions.add(Function.InventorySingleStep);
        mSupportedFunctions.add(Function.KillSingleTagWithAccessPasswordAndKillPassword);
        mSupportedFunctions.add(Function.ReadDataFromSingleTag);
        mSupportedFunctions.add(Function.SetAccessPasswordToSingleTag);
        mSupportedFunctions.add(Function.SetKillPasswordToSingleTag);
        mSupportedFunctions.add(Function.StartInventorySingleTag);
        mSupportedFunctions.add(Function.StopOperation);
        mSupportedFunctions.add(Function.WriteWordDataToSingleTag);
        mSupportedFunctions.add(Function.WriteBlockDataToSingleTag);
        mSupportedFunctions.add(Function.DisableMaskSettings);

        // Sets the inherited CRC flag to false for this reader.
        mIsCrcSupportable = false;
    }


    /**
     * Probes for the module once and caches the reader only if the probe works. init powers and
     * opens the port, abort is sent, and readSn must get a reply. The finally block runs uninit in
     * every case after a successful init, so the returned reader is powered down and the caller
     * must call init again. An IOException leaves the instance null and returns null. An
     * IllegalStateException from readSn propagates after uninit has run.
     */
    public static synchronized UhfModelCReader open() {
        if (instance == null) {
            final UhfModelCReader umc = new UhfModelCReader();
            if (umc.init() == true) {

                try {
                    // Abort is sent before the GetSn request so a command left running on the
                    // module is stopped first; an IOException from it skips readSn and goes to the
                    // catch.
                    umc.modelImpl.abort();
                    // readSn returns null only when no GetSn reply arrives within three seconds.
                    // That is the only failure case: any reply payload counts as a working module.
                    if (umc.modelImpl.readSn() == null) {
                        instance = null;
                    } else {
                        instance = umc;
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    // Powers down and releases the port whichever branch ran, including after the
                    // IOException.
                    umc.uninit();
                }
                // Null here means the probe got no reply or threw IOException.
                return instance;
            } else {
                // init reported false, for example because the port was already acquired, so
                // nothing was probed or powered.
                return null;
            }
        } else {
            return instance;
        }
    }

    /**
     * Unlike open, creates the reader without init or a probe and never returns null; a later open
     * call returns this same unprobed instance.
     */
    public static synchronized UhfModelCReader getInstance() {
        if (instance == null) {
            instance = new UhfModelCReader();
        }
        return instance;
    }


    /**
     * Converts a mask into payload field bytes, the same conversion setMaskEnable applies before
     * sending.
     */
    public final static byte[] maskToBytes(
            StUhf.InterrogatorModelC.UmcMask umcMask) throws IOException {
        return _StUhf_.getPayloadFieldBytesFromUmcMask(umcMask);

    }

    /**
     * Acquires and powers the shared port, then opens the connector. A non-empty result from
     * acquire makes init return false without touching power. Otherwise the port is powered on,
     * the thread sleeps a fixed 500 ms between power-on and opening, and the result is whatever
     * connector.open returns.
     */
    @Override
    public final synchronized boolean init() {
        if (SdkManager.getInstance().getPortSet().getState().acquire()
                .size() != 0) {
            return false;
        } else {
            SdkManager.getInstance().getPortSet().getState().powerOn();
            SystemClock.sleep(500);
            return connector.open();
        }
    }

    /**
     * Undoes init in reverse order: close the connector, power off, release the port. Nothing
     * happens unless the port state reports busy.
     */
    @Override
    public final synchronized void uninit() {
        if (SdkManager.getInstance().getPortSet().getState().isBusy()) {
            connector.close();
            SdkManager.getInstance().getPortSet().getState().powerOff();
            SdkManager.getInstance().getPortSet().getState().release();
        }
    }

    @Override
    public final InterrogatorModel getInterrogatorModel() {
        return InterrogatorModel.InterrogatorModelC;
    }

    /**
     * Returns the same ModelCImpl the forwarding methods use, so settings changed through it apply
     * to later forwarded calls.
     */
    @Override
    public final InterrogatorModelC getInterrogatorAsModelC() {
        return this.modelImpl;
    }

    /**
     * Sends Cancel without waiting for any reply and reports true. A connector failure comes back
     * as IllegalStateException from cancel rather than as false.
     */
    @Override
    public synchronized boolean stopOperation() {
        this.modelImpl.cancel();
        return true;
    }

    /**
     * The tag operations below forward to modelImpl while holding this reader's lock, and each
     * blocks while ModelCImpl waits for the module's reply frames.
     */
    @Override
    public synchronized Result.GetAccessPasswordResult getAccessPasswordFromSingleTag(
            AccessPassword apwd) {
        return modelImpl.getAccessPasswordFromSingleTag(apwd);
    }

    @Override
    public synchronized Result.GetKillPasswordResult getKillPasswordFromSingleTag(
            AccessPassword apwd) {
        return modelImpl.getKillPasswordFromSingleTag(apwd);
    }

    /**
     * Runs a single non-continuous inventory and returns the first tag seen, or null.
     */
    @Override
    public synchronized UII inventorySingleStep() {
        return modelImpl.inventorySingleStep();
    }

    @Override
    public synchronized Result.KillResult killSingleTagWithAccessPasswordAndKillPassword(
            AccessPassword apwd, KillPassword kpwd) {
        return modelImpl.killSingleTagWithAccessPasswordAndKillPassword(apwd,
                kpwd);
    }

    @Override
    public synchronized Result.ReadResult readDataFromSingleTag(AccessPassword apwd,
                                                                Bank bank, int index, int len) {
        return modelImpl.readDataFromSingleTag(apwd, bank, index, len);
    }

    @Override
    public synchronized Result.SetAccessPasswordResult setAccessPasswordToSingleTag(
            AccessPassword apwd, AccessPassword newApwd) {
        return modelImpl.setAccessPasswordToSingleTag(apwd, newApwd);
    }

    /**
     * Checks both passwords here before forwarding; ModelCImpl repeats the same checks.
     */
    @Override
    public synchronized Result.SetKillPasswordResult setKillPasswordToSingleTag(
            AccessPassword apwd, KillPassword kpwd) {
        ArgChecks.check(apwd != null, "apwd cannot be null");
        ArgChecks.check(kpwd != null, "kpwd cannot be null");
        return modelImpl.setKillPasswordToSingleTag(apwd, kpwd);
    }

    /**
     * Returns null when no acknowledgement arrives, false when the module reports failure, and
     * true on success.
     */
    @Override
    public synchronized Boolean disableMaskSettings() {
        return modelImpl.setMaskDisable();
    }

    /**
     * Block and word writes take the same path: both send the whole array in one write command and
     * judge success by the number of words the tag reports written.
     */
    @Override
    public synchronized Result.WriteResult writeBlockDataToSingleTag(AccessPassword apwd, Bank bank, int index, byte[] data) {
        return modelImpl.writeDataToSingleTag(apwd,bank,index,data);
    }

    @Override
    public synchronized Result.WriteResult writeWordDataToSingleTag(AccessPassword apwd, Bank bank, int index, byte[] data) {
        return modelImpl.writeDataToSingleTag(apwd,bank,index,data);
    }




    /**
     * Speaks the request and acknowledgement protocol for the module. Simple queries set a payload
     * on the shared Command, execute it and wait up to three seconds for one acknowledgement. Tag
     * operations attach an AckDispatcher and a CommandListener before execution and collect
     * results through a slot. Public methods turn connector IOExceptions into
     * IllegalStateException, while most private helpers let them propagate to those methods.
     */
    public static class ModelCImpl extends _StUhf_._InterrogatorModelC_ {
        /**
         * Log tag used only by the autoSetPower sweep messages.
         */
        private static final String IMPL_TAG = "UhfModelC" + "." + "Impl";
        /**
         * Message of every IllegalStateException thrown when the connector raises IOException.
         */
        private static final String NOT_CONNECTED_MESSAGE = "Cannot Communicate With Model,"
                + "Did You Init first";

        /**
         * Same connector the outer reader opens in init; nothing in this class opens it.
         */
        HikRfm101Device.HikConnector connector;
        /**
         * Shared map from the outer reader. Each method looks up its Command here, so the same
         * Command object is reused on every call of a given request.
         */
        EnumMap<HikRfm101Device.RequestFrame.RequestCommand, HikRfm101Device.Command> executors;
        /**
         * Listens for CommandBegin and CommandEnd frames without sending a request of its own,
         * giving writeRegisterChecked a way to wait for confirmation of a register write.
         */
        AckCommand ackCommand;

        protected ModelCImpl(
                HikRfm101Device.HikConnector connectorHik,
                EnumMap<HikRfm101Device.RequestFrame.RequestCommand, HikRfm101Device.Command> executors) {
            this.connector = connectorHik;
            this.executors = executors;

            this.ackCommand = new AckCommand(connector, HikRfm101Device.ResponseFrame.CommandType.CommandBegin,
                    HikRfm101Device.ResponseFrame.CommandType.CommandEnd);
        }

        /**
         * Sends Cancel and returns at once; there is nothing to wait for because the Cancel
         * command has no reply type.
         */
        @Override
        public final synchronized void cancel() {
            try {
                HikRfm101Device.Command executor;
                executor = executors
                        .get(HikRfm101Device.RequestFrame.RequestCommand.Cancel);

                executor.execute();
            } catch (IOException e) {
                SenterLog.error(TAG, String.valueOf(e));
                throw new IllegalStateException(NOT_CONNECTED_MESSAGE);
            }
        }

        /**
         * Reads the parameters of antenna 0. Null means no reply or a failed status.
         */
        @Override
        public synchronized UmcAntennaParamResult getAntennaParam() {
            try {
                return readAntennaParam(0);
            } catch (IOException e) {
                SenterLog.error(TAG, String.valueOf(e));
                throw new IllegalStateException(NOT_CONNECTED_MESSAGE);
            }
        }

        /**
         * Reads the group session from a two-byte reply. The first byte is the status and must be
         * 1; the second is turned into a UmcSession by newSessionByByte. A reply of any other
         * length, a status other than 1, or no reply within three seconds gives null; only a
         * connector IOException throws.
         */
        @Override
        public synchronized UmcSession getGroupSession() {
            HikRfm101Device.Command executor;
            executor = executors
                    .get(HikRfm101Device.RequestFrame.RequestCommand.GetGroupSession);
            UmcSession r = null;
            try {
                executor.execute();

                HikRfm101Device.ResponseFrame acknowledge = executor
                        .waitAckWithTimeout(3 * 1000);
                if (acknowledge == null) {
                    if (SenterLog.enabled) {
                        SenterLog.debug(TAG,
                                "_GetGroupSession hasnt got Ack,return null");
                    }
                    return null;
                }
                byte[] retPl = acknowledge.payload().toBytes();
                if (retPl.length != 2) {
                    if (SenterLog.enabled) {
                        SenterLog.debug(TAG,
                                "_GetGroupSession has got Ack,but payload length error");
                    }
                    return null;
                } else if (retPl[0] != 1) {
                    if (SenterLog.enabled) {
                        SenterLog.debug(TAG,
                                "_GetGroupSession hasnt got Ack,but fail");
                    }
                    return null;
                } else {
                    if (SenterLog.enabled) {
                        SenterLog.info(
                                TAG,
                                "_GetGroupSession got a Reply:"
                                        + acknowledge.payload().toHexString());
                    }
                }
                // For a reply of {1, 2}, the session is built from the byte 2.
                r = _StUhf_.newSessionByByte(retPl[1]);
                return r;
            } catch (IOException e) {
                SenterLog.error(TAG, String.valueOf(e));
                throw new IllegalStateException(NOT_CONNECTED_MESSAGE);
            }
        }

        /**
         * Same two-byte shape as the session query: a status byte of 1 followed by a profile code.
         * The code is mapped through LinkProfile.fromCode, which gives null for any code outside 0
         * to 3.
         */
        private synchronized LinkProfile readLinkProfile() throws IOException {
            HikRfm101Device.Command executor;
            executor = executors
                    .get(HikRfm101Device.RequestFrame.RequestCommand.GetLinkProfile);
            executor.execute();

            HikRfm101Device.ResponseFrame acknowledge = executor
                    .waitAckWithTimeout(3 * 1000);
            if (acknowledge == null) {
                if (SenterLog.enabled) {
                    SenterLog.debug(TAG,
                            "_GetLinkProfile hasnt got Ack,return null");
                }
                return null;
            }
            byte[] retPl = acknowledge.payload().toBytes();
            if (retPl.length != 2) {
                if (SenterLog.enabled) {
                    SenterLog.debug(TAG,
                            "_GetLinkProfile has got Ack,but payload length error");
                }
                return null;
            } else if (retPl[0] != 1) {
                if (SenterLog.enabled) {
                    SenterLog.debug(TAG,
                            "_GetLinkProfile has got Ack,but fail");
                }
                return null;
            } else {
                if (SenterLog.enabled) {
                    SenterLog.info(TAG, "_GetLinkProfile got a Reply:"
                            + ProtocolMapper.toLinkProfile(retPl[1]).name());
                }
                return ProtocolMapper.toLinkProfile(retPl[1]);
            }
        }

        /**
         * Passes the whole acknowledgement payload to newUmcMaskResultFromAck and treats a null
         * from it as failure. Null is returned both when no reply comes and when parsing fails.
         */
        @Override
        public synchronized UmcMaskResult getMaskSetting() {
            HikRfm101Device.Command executor;
            executor = executors
                    .get(HikRfm101Device.RequestFrame.RequestCommand.GetMaskSetting);
            try {

                executor.execute();
                HikRfm101Device.ResponseFrame acknowledge = executor
                        .waitAckWithTimeout(3 * 1000);
                UmcMaskResult r = null;
                if (acknowledge == null) {
                    if (SenterLog.enabled) {
                        SenterLog.debug(TAG,
                                "_GetMaskSetting hasnt got Ack,return null");
                    }
                } else {
                    r = _StUhf_._InterrogatorModelC_
                            .newUmcMaskResultFromAck(acknowledge.payload()
                                    .toBytes());
                    if (r == null) {
                        if (SenterLog.enabled) {
                            SenterLog.debug(TAG,
                                    "_GetMaskSetting has got Ack,but fail");
                        }
                        r = null;
                    } else {
                        if (SenterLog.enabled) {
                            SenterLog.info(TAG, "_GetMaskSetting got a Reply:"
                                    + r.toString());
                        }
                    }
                }
                return r;
            } catch (IOException e) {
                SenterLog.error(TAG, String.valueOf(e));
                throw new IllegalStateException(NOT_CONNECTED_MESSAGE);
            }
        }

        /**
         * Checks the status through AckResult, which needs a non-empty payload whose first byte is
         * 1, then parses the whole payload into the algorithm result. No reply or a failed status
         * gives null.
         */
        @Override
        public synchronized UmcSingluationAlgorithm getSingulationAlgorithm() {
            HikRfm101Device.Command executor;
            executor = executors
                    .get(HikRfm101Device.RequestFrame.RequestCommand.GetSingulationAlgorithm);
            UmcSingluationAlgorithm result = null;
            try {
                executor.execute();

                HikRfm101Device.ResponseFrame acknowledge = executor
                        .waitAckWithTimeout(3 * 1000);
                if (acknowledge == null) {
                    if (SenterLog.enabled) {
                        SenterLog.debug(TAG,
                                "_GetSingulationAlgorithm hasnt got Ack,return null");
                    }
                    return null;
                }

                byte[] plbs = acknowledge.payload().toBytes();

                // The name argument is null because this AckResult serves only its status check.
                AckResult r = new AckResult(null, plbs);
                if (!r.isSucceeded()) {
                    if (SenterLog.enabled) {
                        SenterLog.debug(TAG,
                                "_GetSingulationAlgorithm has got Ack,but fail:"
                                        + acknowledge.payload().toHexString());
                    }
                    return null;
                } else {

                    result = _StUhf_._InterrogatorModelC_
                            .newUmcSingluationAlgorithmFromAck(plbs);
                    if (SenterLog.enabled) {
                        SenterLog.info(TAG,
                                "_GetSingulationAlgorithm got a Reply:"
                                        + result.toString());
                    }
                }
                return result;
            } catch (IOException e) {
                SenterLog.error(TAG, String.valueOf(e));
                throw new IllegalStateException(NOT_CONNECTED_MESSAGE);
            }
        }

        /**
         * Requests the serial number and wraps the whole reply payload in RawBytes without
         * checking a status byte, so any reply counts. Null means nothing arrived within three
         * seconds. A connector IOException becomes IllegalStateException, which open does not
         * catch.
         */
        protected synchronized RawBytes readSn() {
            HikRfm101Device.Command executor = executors
                    .get(HikRfm101Device.RequestFrame.RequestCommand.GetSn);
            try {

                executor.execute();

                HikRfm101Device.ResponseFrame acknowledge = executor
                        .waitAckWithTimeout(3 * 1000);
                RawBytes r = null;
                if (acknowledge == null) {
                    if (SenterLog.enabled) {
                        SenterLog.debug("_GetSn", "没有收到返回帧");
                    }
                } else {

                    HikRfm101Device.Frame.Payload payload = acknowledge
                            .payload();

                    if (SenterLog.enabled) {
                        SenterLog.info("_GetSn", "收到返回帧，Sn：" + payload.toHexString());
                    }
                    // RawBytes copies the array it is given, so the result does not share storage
                    // with the array passed in.
                    r = ProtocolMapper.toRawBytes(payload.toBytes());
                }
                return r;
            } catch (IOException e1) {
                SenterLog.error(TAG, String.valueOf(e1));
                throw new IllegalStateException(NOT_CONNECTED_MESSAGE);
            }
        }


        /**
         * Sends the power in tenths and reads the reply in hundredths: power 12 is sent as 120,
         * and a reply value of 135 gives an SWR of 1.35. The cast truncates, so 12.37 is sent as
         * 123. Null passes through when readSwr gets no usable reply.
         */
        private synchronized Float measureSwr(float power) throws IOException {
            Long v = readSwr(0, (int) (power * 10));
            if (v == null) {
                return null;
            } else {
                return v / 100f;
            }
        }

        /**
         * Sends the antenna id and power as fields of length 1 and 4 and expects a five-byte
         * reply: a status byte of 1 followed by a four-byte value. No reply, another length or
         * another status gives null.
         */
        private synchronized Long readSwr(int antennaId, long power)
                throws IOException {
            java.io.ByteArrayOutputStream bo;
            HikRfm101Device.Command executor;
            executor = executors
                    .get(HikRfm101Device.RequestFrame.RequestCommand.GetSwr);
            // 6 is only the stream's initial capacity; the bytes written are 1 + 4 = 5.
            bo = new ByteArrayOutputStream(6);
            bo.write(ByteUtils.longToBytes(1, antennaId));
            bo.write(ByteUtils.longToBytes(4, power));

            // The payload is set on the shared Command before execute, which sends the request.
            executor.setPayload(bo.toByteArray());

            executor.execute();

            HikRfm101Device.ResponseFrame acknowledge = executor
                    .waitAckWithTimeout(3 * 1000);
            Long r = null;
            if (acknowledge == null) {
                if (SenterLog.enabled) {
                    SenterLog.debug(TAG, "_GetSwr hasnt got Ack,return null");
                }
            } else {
                byte[] pl = acknowledge.payload().toBytes();
                if (pl.length != 5) {
                    if (SenterLog.enabled) {
                        SenterLog.debug(TAG,
                                "_GetSwr has got Ack,but payload length error");
                    }
                    r = null;
                } else if (pl[0] != 1) {
                    if (SenterLog.enabled) {
                        SenterLog.debug(TAG, "_GetSwr has got Ack,but fail");
                    }
                    r = null;
                } else {
                    if (SenterLog.enabled) {
                        SenterLog.info(
                                TAG,
                                "_GetSwr got a Reply:"
                                        + ByteUtils.bytesToLong(pl[1], pl[2],
                                        pl[3], pl[4]));
                    }
                    r = ByteUtils.bytesToLong(pl[1], pl[2], pl[3], pl[4]);
                }
            }
            return r;
        }

        /**
         * Reads one register: sends a two-byte address and expects a six-byte reply whose first
         * two bytes echo the address and whose last four hold the value. Reading 0xc60 succeeds
         * only if the reply's first two bytes decode back to 0xc60. A different echoed address,
         * another length or no reply within three seconds gives null.
         */
        public synchronized Long readRegister(int address) throws IOException {
            HikRfm101Device.Command executor;
            executor = executors
                    .get(HikRfm101Device.RequestFrame.RequestCommand.RegisterRead);
            executor.setPayload(ByteUtils.longToBytes(2, address));

            executor.execute();

            HikRfm101Device.ResponseFrame acknowledge = executor
                    .waitAckWithTimeout(3 * 1000);
            Long result = null;
            if (acknowledge == null) {
                if (SenterLog.enabled) {
                    SenterLog.debug(TAG,
                            "_RegisterRead hasnt got Ack,return null");
                }
                result = null;
            } else {
                byte[] retPl = acknowledge.payload().toBytes();
                if (retPl.length != 6) {
                    if (SenterLog.enabled) {
                        SenterLog.debug(TAG,
                                "_RegisterRead has got Ack,but payload length error");
                    }
                    result = null;
                } else {
                    // The echoed address guards against taking the value of a different register's
                    // reply.
                    int retAddress = (int) ByteUtils.bytesToLong(new byte[]{
                            retPl[0], retPl[1]});

                    if (retAddress != address) {
                        if (SenterLog.enabled) {
                            SenterLog.debug(TAG,
                                    "_RegisterRead has got Ack,but returned address is not orderd");

                        }
                        return null;
                    }
                    if (SenterLog.enabled) {
                        SenterLog.info(
                                TAG,
                                "_RegisterRead got a Reply:"
                                        + ByteUtils.bytesToLong(retPl[2], retPl[3],
                                        retPl[4], retPl[5]));
                    }
                    result = ByteUtils
                            .bytesToLong(retPl[2], retPl[3], retPl[4], retPl[5]);
                }
            }

            return result;
        }

        /**
         * Sends a two-byte address and a four-byte value with RegisterWrite and returns without
         * waiting, since that command has no reply type. writeRegisterChecked wraps this call when
         * confirmation is needed.
         */
        public synchronized void writeRegister(int address, int value)
                throws IOException {
            HikRfm101Device.Command executor;
            executor = executors
                    .get(HikRfm101Device.RequestFrame.RequestCommand.RegisterWrite);
            ByteArrayOutputStream bo = new ByteArrayOutputStream(6);

            bo.write(ByteUtils.longToBytes(2, address));
            bo.write(ByteUtils.longToBytes(4, value));
            executor.setPayload(bo.toByteArray());

            executor.execute();

            if (SenterLog.enabled) {
                SenterLog.info(TAG, "执行_RegisterWrite，本命令无回复");
            }
        }

        /**
         * Three-way result shared by the setters below: null when no acknowledgement arrives
         * within three seconds, false when AckResult sees a status other than 1, true on status 1.
         * Only a connector IOException throws, as IllegalStateException.
         */
        @Override
        public synchronized Boolean setAntennaParam(UmcAntennaParam antennaParam) {
            ArgChecks.check(antennaParam != null, "antennaParam cannot be null");
            HikRfm101Device.Command executor;
            executor = executors
                    .get(HikRfm101Device.RequestFrame.RequestCommand.SetAntennaParam);
            try {
                executor.setPayload(_StUhf_
                        .getPayloadFieldBytesFromUmcAntennaParam(antennaParam));
                executor.execute();

                HikRfm101Device.ResponseFrame acknowledge = executor
                        .waitAckWithTimeout(3 * 1000);
                if (acknowledge == null) {
                    if (SenterLog.enabled) {
                        SenterLog.debug(TAG,
                                "_SetAntennaParam hasnt got Ack,return null");
                    }
                    return null;
                }
                AckResult r = new AckResult("_SetAntennaParam", acknowledge
                        .payload().toBytes());

                if (!r.isSucceeded()) {
                    if (SenterLog.enabled) {
                        SenterLog.debug(TAG,
                                "_SetAntennaParam has got Ack,but fail");
                    }
                    return false;
                } else {
                    if (SenterLog.enabled) {
                        SenterLog.info(TAG, "_SetAntennaParam got a Reply:true");
                    }
                }
                return true;
            } catch (IOException e) {
                SenterLog.error(TAG, String.valueOf(e));
                throw new IllegalStateException(NOT_CONNECTED_MESSAGE);
            }
        }

        /**
         * Sends the one-byte id from getSessionByteId and reports null, false or true as
         * setAntennaParam does.
         */
        @Override
        public synchronized Boolean setGroupSession(UmcSession session) {
            ArgChecks.check(session != null, "session cannot be null");
            HikRfm101Device.Command executor;
            executor = executors
                    .get(HikRfm101Device.RequestFrame.RequestCommand.SetGroupSession);
            try {
                executor.setPayload(new byte[]{_StUhf_
                        .getSessionByteId(session)});
                executor.execute();

                HikRfm101Device.ResponseFrame acknowledge = executor
                        .waitAckWithTimeout(3 * 1000);
                if (acknowledge == null) {
                    if (SenterLog.enabled) {
                        SenterLog.debug(TAG,
                                "_SetGroupSession hasnt got Ack,return null");
                    }
                    return null;
                }
                AckResult r = new AckResult("_SetAntennaParam", acknowledge
                        .payload().toBytes());

                if (!r.isSucceeded()) {
                    if (SenterLog.enabled) {
                        SenterLog.debug(TAG,
                                "_SetGroupSession has got Ack,but fail");
                    }
                    return false;
                } else {
                    if (SenterLog.enabled) {
                        SenterLog.info(TAG, "_SetGroupSession got a Reply:true");
                    }
                }
                return true;
            } catch (IOException e) {
                SenterLog.error(TAG, String.valueOf(e));
                throw new IllegalStateException(NOT_CONNECTED_MESSAGE);
            }
        }

        /**
         * Sends the profile's one-byte code, 0 to 3, and reports null, false or true like the
         * public setters; an IOException propagates to the caller.
         */
        private synchronized Boolean setLinkProfile(LinkProfile linkProfile)
                throws IOException {
            HikRfm101Device.Command executor;
            executor = executors
                    .get(HikRfm101Device.RequestFrame.RequestCommand.SetLinkProfile);
            executor.setPayload(new byte[]{ProtocolMapper
                    .toByte(linkProfile)});
            executor.execute();

            HikRfm101Device.ResponseFrame acknowledge = executor
                    .waitAckWithTimeout(3 * 1000);
            if (acknowledge == null) {
                if (SenterLog.enabled) {
                    SenterLog.debug(TAG,
                            "_SetLinkProfile hasnt got Ack,return null");
                }
                return null;
            }
            AckResult r = new AckResult("_SetAntennaParam", acknowledge
                    .payload().toBytes());

            if (!r.isSucceeded()) {
                if (SenterLog.enabled) {
                    SenterLog.debug(TAG,
                            "_SetLinkProfile has got Ack,but fail:"
                                    + acknowledge.payload().toHexString());
                }
                return false;
            } else {
                if (SenterLog.enabled) {
                    SenterLog.info(TAG, "_SetLinkProfile got a Reply:true");
                }
            }
            return true;
        }

        /**
         * Sends SetMaskDisable with no payload set in this method, and reports null for no reply,
         * false for a failed status and true for success.
         */
        @Override
        public synchronized Boolean setMaskDisable() {
            HikRfm101Device.Command executor;
            executor = executors
                    .get(HikRfm101Device.RequestFrame.RequestCommand.SetMaskDisable);
            try {

                executor.execute();
                HikRfm101Device.ResponseFrame acknowledge = executor
                        .waitAckWithTimeout(3 * 1000);
                if (acknowledge == null) {
                    if (SenterLog.enabled) {
                        SenterLog.debug(TAG,
                                "_SetMaskDisable hasnt got Ack,return null");
                    }
                    return null;
                }
                AckResult r = new AckResult("_SetAntennaParam", acknowledge
                        .payload().toBytes());

                if (!r.isSucceeded()) {
                    if (SenterLog.enabled) {
                        SenterLog.debug(TAG, "_SetMaskDisable has got Ack,but fail");
                    }
                    return false;
                } else {
                    if (SenterLog.enabled) {
                        SenterLog.debug(TAG, "_SetMaskDisable got a Reply:true");
                    }
                }
                return true;
            } catch (IOException e) {
                SenterLog.error(TAG, String.valueOf(e));
                throw new IllegalStateException(NOT_CONNECTED_MESSAGE);
            }
        }

        /**
         * Converts the mask with getPayloadFieldBytesFromUmcMask, the conversion maskToBytes also
         * exposes, and reports null, false or true from the SetMask reply.
         */
        @Override
        public synchronized Boolean setMaskEnable(UmcMask mask) {
            ArgChecks.check(mask != null, "mask cannot be null");
            HikRfm101Device.Command executor;
            executor = executors
                    .get(HikRfm101Device.RequestFrame.RequestCommand.SetMaskEnable);
            try {
                executor.setPayload(_StUhf_
                        .getPayloadFieldBytesFromUmcMask(mask));

                executor.execute();

                HikRfm101Device.ResponseFrame acknowledge = executor
                        .waitAckWithTimeout(3 * 1000);
                if (acknowledge == null) {
                    if (SenterLog.enabled) {
                        SenterLog.debug(TAG,
                                "_SetMaskEnable hasnt got Ack,return null");
                    }
                    return null;
                }
                AckResult r = new AckResult("_SetAntennaParam", acknowledge
                        .payload().toBytes());

                if (!r.isSucceeded()) {
                    if (SenterLog.enabled) {
                        SenterLog.debug(TAG, "_SetMaskEnable has got Ack,but fail");
                    }
                    return false;
                } else {
                    if (SenterLog.enabled) {
                        SenterLog.debug(TAG, "_SetMaskEnable got a Reply:true");
                    }
                }
                return true;
            } catch (IOException e) {
                if (SenterLog.enabled) {
                    SenterLog.error(TAG, String.valueOf(e));
                }
                throw new IllegalStateException(NOT_CONNECTED_MESSAGE);
            }
        }

        /**
         * Sends the converted singulation settings and reports null, false or true from the reply
         * status.
         */
        @Override
        public synchronized Boolean setSingulationAlgorithm(UmcSingluationAlgorithm singluationAlgorithm) {
            ArgChecks.check(singluationAlgorithm != null, "singluationAlgorithm cannot be null");
            HikRfm101Device.Command executor;
            executor = executors
                    .get(HikRfm101Device.RequestFrame.RequestCommand.SetSingulationAlgorithm);
            try {
                executor.setPayload(_StUhf_
                        .getPayloadFieldBytesFromUmcSingluationAlgorithm(singluationAlgorithm));
                executor.execute();

                HikRfm101Device.ResponseFrame acknowledge = executor
                        .waitAckWithTimeout(3 * 1000);
                if (acknowledge == null) {
                    if (SenterLog.enabled) {
                        SenterLog.debug(TAG,
                                "_SetSingulationAlgorithm hasnt got Ack,return null");
                    }
                    return null;
                }
                AckResult r = new AckResult("_SetAntennaParam", acknowledge
                        .payload().toBytes());

                if (!r.isSucceeded()) {
                    if (SenterLog.enabled) {
                        SenterLog.debug(TAG, "_SetSingulationAlgorithm has got Ack,but fail");
                    }
                    return false;
                } else {
                    if (SenterLog.enabled) {
                        SenterLog.debug(TAG, "_SetSingulationAlgorithm got a Reply:" + acknowledge
                                .payload().toHexString());
                    }
                }
                return true;
            } catch (IOException e) {
                SenterLog.error(TAG, String.valueOf(e));
                throw new IllegalStateException(NOT_CONNECTED_MESSAGE);
            }
        }


        /**
         * Programs a 50-entry frequency table. Points fill slots in list order, and every slot
         * without a point keeps frequency 0, so all 50 slots are written each time: a two-point
         * plan writes slots 0 and 1 with real values and slots 2 to 49 as zero entries. A false
         * from a slot write triggers an abort, but the loop continues. Afterwards reset is tried
         * up to twice, then abort if both gave no reply; true is returned whatever these report.
         */
        private synchronized Boolean setFrequencyPlan(FrequencyPlan frequency) throws IOException {
            if (frequency == null) {
                throw new NullPointerException();
            }
            List<FrequencyPlan.FrequencyPoint> fps = frequency.getPoints();
            // More than 50 points cannot fit the table, so they are rejected before any register
            // is written.
            if (fps == null || fps.size() > 50) {
                throw new IllegalArgumentException();
            }
            int num = 50;
            int[] frequencies = new int[num];
            for (int i = 0; i < fps.size(); i++) {
                frequencies[i] = fps.get(i).getFrequencyKhz();
            }
            // The loop runs over the full array, not just the points, which is what writes the
            // trailing zero entries.
            for (int i = 0; i < frequencies.length; i++) {
                boolean b1=false;
                boolean c1;
                try {
                    c1 = writeFrequencyPoint(i, frequencies[i]);
                } catch (Throwable e) {
                    // On an exception the catch tries abort first and only prints a failure of
                    // abort itself, so the exception rethrown is the original one from the slot
                    // write.
                    if(!b1){
                        try {
                            abort();
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }
                    }
                    throw e;
                }
                if (!c1) {
                    try {
                        abort();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            // reset returns null only when no reply arrived, so only that case is retried.
            Boolean b1 = reset();
            if (b1 == null) {
                b1 = reset();
            }
            // Still no reply after two resets: abort is sent as a last step, and an IOException
            // from it propagates.
            if (b1 == null) {
                abort();
            }
            return true;
        }

        /**
         * Changes only the power. The current parameters of antenna 0 are read, their dwell time
         * and inventory cycle count are kept, and they are written back with power f. Returns null
         * if the read failed, otherwise the null, false or true of setAntennaParam.
         */
        private Boolean setAntennaPowerKeepingParams(float f) {
            UmcAntennaParamResult pre0 =
                    getAntennaParam();
            if (pre0 == null || (pre0.isSuccessed() != true)) {
                return null;
            }

            UmcAntennaParam pre = pre0.getAntennaParam();
            UmcAntennaParam s = UmcAntennaParam.getInstance(f,
                    pre.getDwellTimeByMs(),
                    pre.getNumberInventoryCycles());
            return setAntennaParam(s);
        }

        /**
         * Picks the power whose SWR is closest to 1.0. Every whole power from 3 to 32 is measured,
         * and only a strictly closer reading replaces the best, so ties keep the lower power. With
         * readings of 1.8 at 10, 1.2 at 11 and 1.2 at 12, power 11 wins. If no reading ever
         * replaces the starting value, defaultPower is used. Returns the power that was set, or
         * null when setPower reports false.
         */
        @Override
        public final synchronized Float autoSetPower(float defaultPower) {
            ArgChecks.check(3f <= defaultPower && defaultPower <= 32f, "defaultPower must be in [3,32]");
            float powerP = -1;
            float minSwrP = 3.0f;
            Float swrV = null;
            // 100 acts as a marker for no usable reading; any reading whose distance to 1.0 is
            // below 99 replaces it.
            Float minSwrV = 100f;
            try {
                for (int i = 3; i <= 32; i++) {
                    swrV = measureSwr(i);
                    if (swrV != null) {
                        if (Math.abs(swrV - 1.0f) < Math.abs(minSwrV - 1.0f)) {
                            minSwrV = swrV;
                            minSwrP = i;
                        }
                        if (SenterLog.enabled) {
                            SenterLog.debug(
                                    IMPL_TAG,
                                    "当频率为：" + i + "时，驻波比为:"
                                            + swrV);
                        }
                    }
                }
                // The best value is still the marker, for example because every measurement
                // returned null, so the default power is taken.
                if (minSwrV >= 100f) {
                    if (powerP <= 0) {
                        powerP = defaultPower;
                        if (SenterLog.enabled) {
                            SenterLog.debug(IMPL_TAG, "当前没有发现最小驻波及波长，以默认值设置"
                                    + defaultPower);
                        }
                    }
                } else {
                    if (SenterLog.enabled) {
                        SenterLog.debug(IMPL_TAG, "当前最小驻波及波长为：" + minSwrV + ":"
                                + minSwrP);
                    }
                    powerP = minSwrP;
                }
                // setPower reports false only when an IOException occurred, so null here means the
                // connector failed during the register writes.
                return setPower(powerP) ? powerP : null;
            } catch (IOException e) {
                // An IOException during the sweep becomes IllegalStateException without being
                // logged here.
                throw new IllegalStateException(NOT_CONNECTED_MESSAGE);
            }
        }

        /**
         * Writes 0x706 to register 0xc60 and the power in tenths to 0xc61, each through
         * writeRegisterChecked, then waits 100 ms and resets the module. Power 20.5 is written as
         * 205. The result is true unless an IOException is thrown.
         */
        @Override
        public synchronized Boolean setPower(float power) {
            boolean b;
            try {
                writeRegisterChecked(0xc60, 0x706);
                writeRegisterChecked(0xc61, (int)(power*10));
                SystemClock.sleep(100);
                reset();

                b = true;

            } catch (IOException e) {
                e.printStackTrace();
                b = false;
            }
            return b;
        }

        /**
         * Writes one table entry into three consecutive registers starting at 0xbc + 3 * index, so
         * entry 2 uses 0xc2, 0xc3 and 0xc4. A zero frequency writes 1, 0, 0. Any other frequency
         * writes 3, then 0x180000 OR the frequency in quarter-megahertz, then 0x14070000. The &&
         * chain stops at the first write that returns false.
         */
        @Deprecated
        private boolean writeFrequencyPoint(int fpIndex, int fpByKhz) throws IOException {
            int v0, v1 = 0, v2 = 0;
            if (fpByKhz == 0) {
                v0 = 1;
            } else {
                v0 = 0x00000003;
                // For 920250 kHz: 920250 * 4 / 1000 = 3681 = 0xE61, so the middle register gets
                // 0x180E61. Integer division rounds down, so 920100 kHz gives 3680, the same as
                // 920000.
                int fpByQuarterMhz = (fpByKhz * 4) / 1000;
                v2 = 0x14070000;
                v1 = 0x180000 | fpByQuarterMhz;

            }
            // Base of the table; each entry takes three registers, so 50 entries span 0xbc to
            // 0x14d.
            final int FREQUENCY_POINT_TABLE_ADDRESS = 0xbc;
            return writeRegisterChecked(FREQUENCY_POINT_TABLE_ADDRESS + fpIndex * 3, v0)
                    && writeRegisterChecked(FREQUENCY_POINT_TABLE_ADDRESS + fpIndex * 3 + 1, v1)
                    && writeRegisterChecked(FREQUENCY_POINT_TABLE_ADDRESS + fpIndex * 3 + 2, v2);
        }

        /**
         * Writes one register indirectly and confirms it. The target address goes to register
         * 0x500, the value to 0x501, and 2 to 0xf000, each as a blind RegisterWrite. It then waits
         * up to three seconds for each of two frames, six seconds at most. False if either frame
         * is missing, true once both arrive.
         */
        public Boolean writeRegisterChecked(int address, int value)
                throws IOException {
            // ackCommand starts listening before the writes so that CommandBegin and CommandEnd
            // frames arriving right after them are already being caught.
            ackCommand.execute();
            // For writeRegisterChecked(0xc61, 205) the writes are 0x500 = 0xc61, 0x501 = 205, then
            // 0xf000 = 2; address and value are in place before the write to 0xf000, after which
            // confirmation is awaited.
            writeRegister(0x500, address);

            writeRegister(0x501, value);

            writeRegister(0xf000, 2);

            HikRfm101Device.ResponseFrame b = ackCommand
                    .waitAckWithTimeout(3 * 1000);

            // The first frame awaited is taken as the begin confirmation and the second as the
            // end; either timeout fails the whole write.
            if (b == null) {
                return false;
            }
            HikRfm101Device.ResponseFrame e = ackCommand
                    .waitAckWithTimeout(3 * 1000);
            if (e == null) {
                return false;
            }

            return true;
        }

        /**
         * Starts a password read whose payload is the type byte for the requested password
         * followed by the access password bytes. The listener is wrapped in an AckDispatcher and
         * attached before execute, so it is in place when this command's frames come in. The
         * method returns once the request is sent; results arrive only through the listener.
         */
        private synchronized void readPassword(AccessPassword accessPassword,
                                               Password.Type type, CommandListener listener) throws IOException {
            HikRfm101Device.Command executor = null;
            executor = executors
                    .get(HikRfm101Device.RequestFrame.RequestCommand.L8k6cTagGetPassword);
            ByteBuilder builder = null;

            builder = ByteArrays.newBuilder(5)
                    .append2(_StUhf_.getPasswordTypeByte(type))
                    .append2(accessPassword.getBytes());
            executor.setPayload(builder.toByteArray());

            // Attaching the listener after execute could let frames arrive with no dispatcher to
            // forward them.
            executor.setListener(new AckDispatcher(listener));

            executor.execute();

        }

        /**
         * Starts an inventory with a two-byte payload: the FastID flag then the continuous flag,
         * each 1 or 0. inventorySingleStep passes continuous false and startInventorySingleTag
         * passes true; FastID is false in both.
         */
        private synchronized void startInventory(boolean enableFastID,
                                                 boolean continous, CommandListener listener) throws IOException {
            HikRfm101Device.Command executor = null;
            executor = executors
                    .get(HikRfm101Device.RequestFrame.RequestCommand.L8k6cInventory);
            ByteBuilder builder = ByteArrays.newBuilder(2);
            {
                builder.append2((byte) (enableFastID ? 1 : 0));
                builder.append2((byte) (continous ? 1 : 0));
                executor.setPayload(builder.toByteArray());
            }

            executor.setListener(new AckDispatcher(listener));

            executor.execute();
        }

        /**
         * Starts a kill with the access password bytes followed by the kill password bytes; the
         * outcome arrives through the listener.
         */
        private synchronized void killTag(AccessPassword accessPassword,
                                          KillPassword killPassword, CommandListener listener)
                throws IOException {
            HikRfm101Device.Command executor = null;
            executor = executors
                    .get(HikRfm101Device.RequestFrame.RequestCommand.L8k6cTagKill);
            executor.setPayload(ByteArrays.newBuilder(8)
                    .append2(accessPassword.getBytes())
                    .append2(killPassword.getBytes()).toByteArray());

            executor.setListener(new AckDispatcher(listener));

            executor.execute();
        }

        /**
         * Reads TID and user data from one tag in a single command and waits for the best result.
         * The listener pairs each inventory frame with the next two tag-access frames, holds the
         * first block and, on the second, publishes a success only when that block has an even
         * length. The caller waits three seconds for the first value, returns a full result at
         * once, and otherwise keeps taking with 300 ms gaps, holding the longest successful
         * partial result until a full one arrives or a gap stays silent.
         */
        @Override
        public synchronized UmcTidUserReadResult readUserDataAndTidFromSingleTag(
                AccessPassword apwd, final int userIndex, final int userLen) {
            ArgChecks.check(apwd != null, "apwd cannot be null");
            ArgChecks.check(0 <= userIndex && userIndex <= 0xffff,
                    "index must in [0-0xffff]");
            ArgChecks.check(1 <= userLen && userLen <= 0xffff,
                    "len must in [1-0xffff]");
            final SlotFactory.SlotOne<UmcTidUserReadResult> retBox = SlotFactory
                    .createSlotOne(100);
            final SlotFactory.SlotOne<UmcTidUserReadResult>.SlotOneReceiver consumer = retBox.getReceiver();
            final SlotFactory.SlotOne<UmcTidUserReadResult>.Producer producer = retBox.getSender();
            // A single failure object used both as the return for no result and as the marker the
            // listener puts on progress or failure. The wait loop recognises it by identity with
            // ==, not by content.
            final UmcTidUserReadResult defaultResult = _StUhf_._InterrogatorModelC_
                    .newUmcTidUserReadResult(false, -1, null, null, null);

            try {

                // result is the same object as defaultResult, so every put of result is a marker
                // the wait loop skips.
                final UmcTidUserReadResult result = defaultResult;
                // A single read with antenna switching and continuous mode both off.
                readTidUserData(apwd, userIndex, userLen, false, false,
                        new CommandListener() {
                            UII uii = null;
                            byte[] userData = null;
                            UmcTidUserReadResult resultValue = null;

                            // A new command starts clean: any half-built pair from earlier frames
                            // is dropped.
                            @Override
                            protected void onCommandBegins(CommandBegins ack) {
                                uii = null;
                                userData = null;
                                resultValue = null;
                            }

                            @Override
                            protected void onCommandActive(CommandActive ack) {
                                // An active frame puts the marker, which the caller skips but
                                // which counts as something arriving, so the wait loop keeps going
                                // instead of ending on a silent gap.
                                producer.put(result);
                            }

                            @Override
                            protected void onInventory(
                                    InventoryAck ack) {
                                // The UII of the tag just inventoried; the following tag-access
                                // frames are attributed to it until a pair completes.
                                uii = ack.toUii();
                            }

                            @Override
                            protected void onTagAccess(
                                    TagAccessAck ack) {
                                // A tag-access frame with no preceding inventory frame cannot be
                                // attributed to a tag, so only the marker is sent.
                                if (uii != null) {

                                    // First frame of the pair: its data, or an empty array on
                                    // failure, is held until the second frame arrives.
                                    if (userData == null) {
                                        byte[] bs;
                                        if (ack.isSucceed()) {
                                            bs = ack.getAdditionalData();
                                        } else {
                                            bs = new byte[0];
                                        }
                                        userData = bs;
                                    } else {
                                        byte[] bs;
                                        if (ack.isSucceed()) {
                                            bs = ack.getAdditionalData();
                                        } else {
                                            bs = new byte[0];
                                        }
                                        // An odd byte count is not a whole number of two-byte
                                        // words, so the pair is reported as failure.
                                        if (bs != null && bs.length % 2 == 0) {
                                            resultValue = _StUhf_._InterrogatorModelC_
                                                    .newUmcTidUserReadResult(true, 0, uii,
                                                            bs,
                                                            userData);
                                            producer.put(resultValue);
                                        } else {
                                            producer.put(result);
                                        }
                                        // Reset after each pair so the next inventory frame starts
                                        // a new pair.
                                        uii = null;
                                        userData = null;
                                        resultValue = null;
                                    }
                                } else {
                                    producer.put(result);
                                }

                            }

                            @Override
                            protected void onCommandEnd(CommandEnd ack) {
                            }
                        });

                // pre holds the best partial success so far and starts as the failure marker.
                UmcTidUserReadResult pre = defaultResult;
                // Three seconds for the first value; null means nothing came at all, and the
                // failure marker is returned.
                UmcTidUserReadResult rr = consumer.takeTimed(3000,
                        null);
                if (rr == null) {
                    if (SenterLog.enabled) {
                        SenterLog.debug(
                                TAG,
                                "readUserDataAndTidFromSingleTag: 直接没等着，本函数返回");
                    }
                    return defaultResult;
                } else {
                    // Full means getData holds userLen two-byte words: for userLen 4 that is 8
                    // bytes. A full first result is returned only after taking from the slot until
                    // 70 ms pass with nothing arriving, so the method returns once the command's
                    // output has gone quiet.
                    if (rr.isSucceeded()
                            && rr.getData().length / 2 == userLen) {
                        if (SenterLog.enabled) {
                            SenterLog.debug(
                                    TAG,
                                    "readUserDataAndTidFromSingleTag: 直接返回成功，将消耗后面的消息后返回");
                        }
                        while (consumer.takeTimed(70,
                                null) != null) {
                            if (SenterLog.enabled) {
                                SenterLog.debug(TAG,
                                        "readDataFromSingleTag:     消耗了一个消息");
                            }
                        }
                        if (SenterLog.enabled) {
                            SenterLog.debug(TAG,
                                    "readUserDataAndTidFromSingleTag: 返回");
                        }
                        return rr;
                    } else if (rr.isSucceeded()) {
                        if (SenterLog.enabled) {
                            SenterLog.debug(
                                    TAG,
                                    "readUserDataAndTidFromSingleTag: 直接返回成功，但写入长度不够，尝试继续等下一个数据");
                        }
                        // A shorter success becomes the fallback while waiting for more.
                        pre = rr;
                    }

                    if (rr == defaultResult && SenterLog.enabled) {
                        SenterLog.debug(
                                TAG,
                                "readUserDataAndTidFromSingleTag: 直接返回默认失败的值，尝试继续等下一个数据");
                    }

                    // Leaves only on a full success or on a 300 ms wait with nothing, in which
                    // case the fallback is returned. Markers and failures are skipped, and a
                    // partial success replaces the fallback only when its data is strictly longer.
                    while (true) {
                        rr = consumer
                                .takeTimed(300, null);
                        if (rr == null) {
                            if (SenterLog.enabled) {
                                SenterLog.debug(
                                        TAG,
                                        "readUserDataAndTidFromSingleTag: 没等着，估计是结束了，本函数返回以前的结果");
                            }
                            return pre;
                        } else if (rr == defaultResult) {
                            if (SenterLog.enabled) {
                                SenterLog.debug(
                                        TAG,
                                        "readUserDataAndTidFromSingleTag: 等到一个默认失败的数据，继续读");
                            }
                        } else if (rr.isSucceeded()
                                && rr.getData().length / 2 == userLen) {
                            if (SenterLog.enabled) {
                                SenterLog.debug(
                                        TAG,
                                        "readUserDataAndTidFromSingleTag: 等到了一个完全成功的数据，本函数返回");
                            }
                            return rr;
                        } else if (rr.isSucceeded()) {
                            if (rr.getData().length > pre.getData().length) {
                                if (SenterLog.enabled) {
                                    SenterLog.debug(
                                            TAG,
                                            "readUserDataAndTidFromSingleTag:" + "等到了一个不完全成功的数据，比前一个的数据长，更新以前的结果");
                                }
                                pre = rr;
                            } else {
                                if (SenterLog.enabled) {
                                    SenterLog.debug(
                                            TAG,
                                            "readUserDataAndTidFromSingleTag:" + "等到了一个不完全成功的数据，不比前一个的数据长，保留以前的结果");
                                }
                            }
                        } else {
                            if (SenterLog.enabled) {
                                SenterLog.debug(
                                        TAG,
                                        "readUserDataAndTidFromSingleTag: 等到一个失败的数据，继续读");
                            }
                        }
                    }
                }
            } catch (IOException e) {
                SenterLog.error(TAG, String.valueOf(e));
                throw new IllegalStateException(NOT_CONNECTED_MESSAGE);
            }
        }

        /**
         * Starts a continuous TID and user read that reports through the listener instead of
         * returning data. Each inventory frame restarts the pairing; the first following
         * tag-access frame supplies one block and the second, if of even length, produces a result
         * sent to onNewUmcTidUserReadResult. The first CommandEnd goes to onEnd with its finish
         * status, and every frame after it is ignored. Returns true once the request is sent.
         */
        @Override
        public synchronized Boolean startReadUserDataAndTid(
                AccessPassword apwd, final int userOffset,
                final int userLen,
                final UmcTidUserReadResultLisener lisener) {
            ArgChecks.check(apwd != null, "apwd cannot be null");
            ArgChecks.check(0 <= userOffset && userOffset <= 0xffff,
                    "index must in [0-0xffff]");
            ArgChecks.check(1 <= userLen && userLen <= 0xffff,
                    "len must in [1-0xffff]");
            ArgChecks.check(lisener != null, "lisener cannot be null");
            try {
                // The continuous flag is set here, while the blocking variant above clears it.
                readTidUserData(apwd, userOffset, userLen, false, true, new CommandListener() {
                    UII uii = null;
                    byte[] userData = null;
                    boolean finished = false;

                    @Override
                    protected void onInventory(
                            InventoryAck ack) {
                        // The finished flag guards every hook, so frames arriving after the end
                        // report are dropped.
                        if (!finished) {
                            uii = null;
                            uii = ack.toUii();
                            userData = null;
                        }
                    }

                    @Override
                    protected void onTagAccess(
                            TagAccessAck ack) {
                        if (!finished) {
                            if (uii != null) {
                                if (userData == null) {
                                    byte[] bs;
                                    if (ack.isSucceed()) {
                                        bs = ack.getAdditionalData();
                                    } else {
                                        bs = new byte[0];
                                    }
                                    userData = bs;

                                } else {
                                    byte[] bs;
                                    if (ack.isSucceed()) {
                                        bs = ack.getAdditionalData();
                                    } else {
                                        bs = new byte[0];
                                    }
                                    // An odd-length block is dropped without notifying the
                                    // listener, but the pair is still reset.
                                    if (bs != null && bs.length % 2 == 0) {

                                        lisener.onNewUmcTidUserReadResult(_StUhf_._InterrogatorModelC_
                                                .newUmcTidUserReadResult(true, 0, uii,
                                                        bs,
                                                        userData));
                                    }
                                    uii = null;
                                    userData = null;
                                }
                            }
                        }
                    }

                    @Override
                    protected void onCommandEnd(CommandEnd ack) {
                        // onEnd is called at most once, for the first CommandEnd that passes the
                        // dispatcher.
                        if (!finished) {
                            lisener.onEnd(ack.getFinishStatus());
                            finished = true;
                        }
                    }
                });
                return true;
            } catch (IOException e) {
                SenterLog.error(TAG, String.valueOf(e));
                throw new IllegalStateException(NOT_CONNECTED_MESSAGE);
            }
        }

        /**
         * Starts a continuous inventory and returns true once the request is sent. Each inventory
         * frame yielding a non-null UII goes to onNewTagInventoried, and the first CommandEnd
         * calls onEnd with its finish status and stops all further callbacks.
         */
        @Override
        public final synchronized boolean startInventorySingleTag(
                final UmcOnNewUiiInventoried lisener) {
            ArgChecks.check(lisener != null, "lisener cannot be null");
            try {
                startInventory(false, true, new CommandListener() {
                    boolean finished = false;

                    @Override
                    protected void onCommandEnd(CommandEnd ack) {
                        if (!finished) {
                            if (lisener != null) {
                                lisener.onEnd(ack.getFinishStatus());
                            }
                            finished = true;
                        }
                    }

                    @Override
                    protected void onInventory(
                            InventoryAck ack) {
                        if (!finished) {
                            UII uii = ack.toUii();
                            if (uii != null) {
                                if (lisener != null) {
                                    lisener.onNewTagInventoried(uii);
                                }
                            }
                        }
                    }
                });
                return true;
            } catch (IOException e) {
                SenterLog.error(TAG, String.valueOf(e));
                throw new IllegalStateException(NOT_CONNECTED_MESSAGE);
            }
        }

        /**
         * Reads the access password of one tag and returns the first success, or what takeTimed
         * yields when no result arrives within three seconds. The listener ties each tag-access
         * frame to the inventory frame before it; a successful frame carrying exactly four bytes
         * becomes the result, and once a result exists later frames change nothing. At CommandEnd
         * the result is put and the slot closed, or the slot is closed empty.
         */
        @Override
        public final synchronized Result.GetAccessPasswordResult getAccessPasswordFromSingleTag(
                AccessPassword apwd) {
            ArgChecks.check(apwd != null, "apwd cannot be null");
            final SlotFactory.SlotOne<Result.GetAccessPasswordResult> retBox = SlotFactory
                    .createSlotOne(1);
            final SlotFactory.SlotOne<Result.GetAccessPasswordResult>.SlotOneReceiver consumer = retBox.getReceiver();
            final SlotFactory.SlotOne<Result.GetAccessPasswordResult>.Producer producer = retBox.getSender();
            try {
                readPassword(apwd, Password.Type.AccessPassword, new CommandListener() {
                    UII uii = null;
                    Result.GetAccessPasswordResult result = null;

                    @Override
                    protected void onInventory(
                            InventoryAck ack) {
                        // After a success, further inventory frames are ignored so a later tag
                        // cannot replace the tag the password came from.
                        if (result != null && result.isSucceeded()) {
                        } else {
                            uii = null;
                            uii = ack.toUii();
                            result = null;
                        }
                    }

                    @Override
                    protected void onTagAccess(
                            TagAccessAck ack) {
                        if (result == null && uii != null) {
                            if (ack.isSucceed()) {
                                byte[] dt = ack.getAdditionalData();
                                if (dt != null && dt.length == 4) {
                                    result = _StUhf_.newGetAccessPasswordResult(
                                            true, null, uii, dt);
                                }
                            }
                            // Clearing uii after any tag-access frame means a second access frame
                            // for the same inventory frame is ignored.
                            uii = null;
                        }

                    }

                    @Override
                    protected void onCommandEnd(CommandEnd ack) {
                        // producer.isClosed() is checked first so that a second CommandEnd does not
                        // deliver a value again.
                        if (producer.isClosed() == false) {
                            if (result != null) {
                                producer.putAndClose(result);
                            } else {
                                producer.close();
                            }
                        }

                    }
                });
                // The caller blocks here for up to three seconds while the listener fills or
                // closes the slot.
                return consumer.takeTimed(3 * 1000, null);
            } catch (IOException e) {
                SenterLog.error(TAG, String.valueOf(e));
                throw new IllegalStateException(NOT_CONNECTED_MESSAGE);
            }

        }

        /**
         * Same flow as the access-password read, but asking for the kill password type; a
         * successful four-byte reply becomes the result.
         */
        @Override
        public final synchronized Result.GetKillPasswordResult getKillPasswordFromSingleTag(
                final AccessPassword apwd) {
            ArgChecks.check(apwd != null, "accessPassword cannot be null");
            final SlotFactory.SlotOne<Result.GetKillPasswordResult> retBox = SlotFactory
                    .createSlotOne(1);
            final SlotFactory.SlotOne<Result.GetKillPasswordResult>.SlotOneReceiver consumer = retBox.getReceiver();
            final SlotFactory.SlotOne<Result.GetKillPasswordResult>.Producer producer = retBox.getSender();

            try {
                readPassword(apwd, Password.Type.KillPassword, new CommandListener() {
                    UII uii = null;
                    Result.GetKillPasswordResult result = null;

                    @Override
                    protected void onInventory(
                            InventoryAck ack) {
                        if (result != null && result.isSucceeded()) {
                        } else {
                            uii = null;
                            uii = ack.toUii();
                            result = null;
                        }
                    }

                    @Override
                    protected void onTagAccess(
                            TagAccessAck ack) {
                        if (result == null && uii != null) {
                            if (ack.isSucceed()) {
                                byte[] dt = ack.getAdditionalData();
                                if (dt != null && dt.length == 4) {
                                    result = _StUhf_.newGetKillPasswordResult(
                                            true, null, uii, dt);
                                }
                            }
                            uii = null;
                        }

                    }

                    @Override
                    protected void onCommandEnd(CommandEnd ack) {
                        if (producer.isClosed() == false) {
                            if (result != null) {
                                producer.putAndClose(result);
                            } else {
                                producer.close();
                            }
                        }
                    }
                });
                return consumer.takeTimed(3 * 1000, null);
            } catch (IOException e) {
                SenterLog.error(TAG, String.valueOf(e));
                throw new IllegalStateException(NOT_CONNECTED_MESSAGE);
            }
        }

        /**
         * Runs one non-continuous inventory and returns the first tag seen. The first inventory
         * frame's PC and EPC are joined into a UII, put, and the slot closed; CommandEnd closes it
         * if no tag came. After the wait, abort is sent whether or not a tag was found. An
         * interrupt during the wait also aborts, clears the thread's interrupt flag through
         * Thread.interrupted, and returns null.
         */
        @Override
        public final synchronized UII inventorySingleStep() {
            try {
                final SlotFactory.SlotOne<UII> retBox = SlotFactory
                        .createSlotOne(1);

                final SlotFactory.SlotOne<UII>.SlotOneReceiver consumer = retBox.getReceiver();
                final SlotFactory.SlotOne<UII>.Producer producer = retBox.getSender();
                startInventory(false, false, new CommandListener() {
                    @Override
                    protected void onInventory(
                            InventoryAck ack) {
                        if (producer.isClosed() == false) {

                            // Builds the UII the same way InventoryAck.toUii does: PC bytes first,
                            // then EPC.
                            ByteBuilder builder = ByteArrays.newBuilder()
                                    .append2(ack.getPc()).append2(ack.getEpc());
                            UII uii = UII
                                    .getNewInstanceByBytes(builder.toByteArray(), 0);
                            // Closing with the first tag means later inventory frames see a closed
                            // slot and do nothing.
                            producer.putAndClose(uii);
                        }
                    }

                    @Override
                    protected void onCommandEnd(CommandEnd ack) {
                        if (producer.isClosed() == false) {
                            producer.close();
                        }
                    }
                });
                UII uii;
                try {
                    // take is given three seconds and, unlike takeTimed, can throw
                    // InterruptedException, handled below.
                    uii = consumer.take(3 * 1000, null);
                    // abort runs after every wait, so no inventory is left running on the module
                    // once the method returns.
                    abort();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    abort();
                    // Thread.interrupted clears the interrupt status before null is returned.
                    Thread.interrupted();
                    uii = null;
                }
                return uii;
            } catch (IOException e) {
                SenterLog.error(TAG, String.valueOf(e));
                throw new IllegalStateException(NOT_CONNECTED_MESSAGE);
            }
        }

        /**
         * Kills one tag and returns a KillResult for the first successful tag-access frame. The
         * tag comes from the inventory frame before it. At CommandEnd a result is put without
         * closing the slot, or the slot is closed empty; the caller waits three seconds.
         */
        @Override
        public synchronized Result.KillResult killSingleTagWithAccessPasswordAndKillPassword(
                final AccessPassword apwd, final KillPassword kpwd) {
            ArgChecks.check(apwd != null, "accessPassword cannot be null");
            ArgChecks.check(kpwd != null, "KillPassword cannot be null");
            final SlotFactory.SlotOne<Result.KillResult> retBox = SlotFactory
                    .createSlotOne(1);
            final SlotFactory.SlotOne<Result.KillResult>.SlotOneReceiver consumer = retBox.getReceiver();
            final SlotFactory.SlotOne<Result.KillResult>.Producer producer = retBox.getSender();
            try {
                killTag(apwd, kpwd, new CommandListener() {
                    UII uii = null;
                    Result.KillResult result = null;

                    @Override
                    protected void onInventory(
                            InventoryAck ack) {
                        if (result != null && result.isSucceeded()) {
                        } else {
                            uii = null;
                            uii = ack.toUii();
                            result = null;
                        }
                    }

                    @Override
                    protected void onTagAccess(
                            TagAccessAck ack) {
                        if (result == null && uii != null) {
                            if (ack.isSucceed()) {
                                result = StUhf._StUhf_
                                        .newKillResult(true, null, uii);
                            }
                            uii = null;
                        }
                    }

                    @Override
                    protected void onCommandEnd(CommandEnd ack) {
                        if (producer.isClosed() == false) {
                            if (result != null) {
                                // put without close: the result still reaches the waiting caller.
                                producer.put(result);
                            } else {
                                producer.close();
                            }
                        }
                    }
                });
                return consumer.takeTimed(3 * 1000, null);
            } catch (IOException e) {
                SenterLog.error(TAG, String.valueOf(e));
                throw new IllegalStateException(NOT_CONNECTED_MESSAGE);
            }
        }

        /**
         * Reads len words from one bank of a tag and waits for the best answer. Each tag-access
         * frame after an inventory frame becomes a success if its data is non-empty and of even
         * length, or the failure marker otherwise. The caller takes the first value within three
         * seconds, returns a full result of len words at once after draining, and otherwise keeps
         * the longest partial success until a full one arrives or 300 ms pass with nothing.
         */
        @Override
        public final synchronized Result.ReadResult readDataFromSingleTag(
                AccessPassword apwd, final Bank bank, final int index,
                final int len) {
            ArgChecks.check(apwd != null, "apwd cannot be null");
            ArgChecks.check(bank != null, "bank cannot be null");
            ArgChecks.check(0 <= index && index <= 0xffff,
                    "index must in [0-0xffff]");
            ArgChecks.check(1 <= len && len <= 0xffff, "len must in [1-0xffff]");
            final SlotFactory.SlotOne<Result.ReadResult> retBox = SlotFactory.createSlotOne(100);
            final SlotFactory.SlotOne<Result.ReadResult>.SlotOneReceiver consumer = retBox.getReceiver();
            final SlotFactory.SlotOne<Result.ReadResult>.Producer producer = retBox.getSender();
            // Shared failure object put as a marker and returned on timeout; the loop below
            // recognises it by identity.
            final Result.ReadResult defaultResult = _StUhf_.newReadResult(false, -1, null, null);

            Result.ReadResult result = null;
            try {
                final Result.ReadResult result1 = defaultResult;
                readTagData(apwd, bank, index, len, false, false,
                        new CommandListener() {
                            UII uii = null;

                            @Override
                            protected void onCommandBegins(CommandBegins ack) {
                                uii = null;
                            }

                            @Override
                            protected void onCommandActive(CommandActive ack) {
                                producer.put(result1);
                            }

                            @Override
                            protected void onInventory(
                                    InventoryAck ack) {
                                uii = ack.toUii();
                            }

                            @Override
                            protected void onTagAccess(
                                    TagAccessAck ack) {
                                // A failed access, or one with no inventory frame before it, puts
                                // the marker; the uii is cleared either way so each inventory
                                // frame backs at most one result.
                                if (uii != null && ack.isSucceed()) {
                                    byte[] readData = ack.getAdditionalData();
                                    if (uii != null && readData != null
                                            && readData.length > 0
                                            && readData.length % 2 == 0) {
                                        producer.put(_StUhf_
                                                .newReadResult(true, 0, uii, readData));
                                    } else {
                                        producer.put(result1);
                                    }
                                } else {
                                    producer.put(result1);
                                }
                                uii = null;
                            }

                            @Override
                            protected void onCommandEnd(CommandEnd ack) {
                            }
                        });
                Result.ReadResult rr;
                Result.ReadResult pre = defaultResult;
                rr = consumer.takeTimed(3 * 1000, null);
                if (rr == null) {
                    if (SenterLog.enabled) {
                        SenterLog.debug(TAG, "readDataFromSingleTag: 直接没等着，本函数返回");
                    }
                    result = defaultResult;
                    return result;
                } else {
                    // With len 4, a result is full when getData has 8 bytes; 6 bytes would only
                    // become the fallback.
                    if (rr.isSucceeded() && rr.getData().length / 2 == len) {
                        if (SenterLog.enabled) {
                            SenterLog.debug(TAG,
                                    "readDataFromSingleTag: 直接返回成功，将消耗后面的消息后返回");
                        }
                        while (consumer.takeTimed(70, null) != null) {
                            if (SenterLog.enabled) {
                                SenterLog.debug(TAG,
                                        "readDataFromSingleTag:     消耗了一个消息");
                            }
                        }
                        if (SenterLog.enabled) {
                            SenterLog.debug(TAG, "readDataFromSingleTag: 返回");
                        }
                        result = rr;
                        return result;
                    } else if (rr.isSucceeded()) {
                        if (SenterLog.enabled) {
                            SenterLog.debug(TAG,
                                    "readDataFromSingleTag: 直接返回成功，但读取长度不够，尝试继续等下一个数据");
                        }
                        pre = rr;
                    }

                    if (rr == defaultResult && SenterLog.enabled) {
                        SenterLog.debug(TAG,
                                "readDataFromSingleTag: 直接返回默认失败的值，尝试继续等下一个数据");
                    }

                    // Ends on a full success or a silent 300 ms gap. A partial replaces the
                    // fallback only when strictly longer, so an equal-length partial keeps the
                    // earlier one.
                    while (true) {
                        rr = consumer.takeTimed(300, null);
                        if (rr == null) {
                            if (SenterLog.enabled) {
                                SenterLog.debug(TAG,
                                        "readDataFromSingleTag: 没等着，估计是结束了，本函数返回以前的结果");
                            }
                            result = pre;
                            return result;
                        } else if (rr == defaultResult) {
                            if (SenterLog.enabled) {
                                SenterLog.debug(TAG,
                                        "readDataFromSingleTag: 等到一个默认失败的数据，继续读");
                            }
                        } else if (rr.isSucceeded()
                                && rr.getData().length / 2 == len) {
                            if (SenterLog.enabled) {
                                SenterLog.debug(TAG,
                                        "readDataFromSingleTag: 等到了一个完全成功的数据，本函数返回");
                            }
                            result = rr;

                            return rr;
                        } else if (rr.isSucceeded()) {
                            if (rr.getData().length > pre.getData().length) {
                                if (SenterLog.enabled) {
                                    SenterLog.debug(TAG,
                                            "readDataFromSingleTag:" + "等到了一个不完全成功的数据，比前一个的数据长，更新以前的结果");
                                }
                                pre = rr;
                            } else {
                                if (SenterLog.enabled) {
                                    SenterLog.debug(TAG,
                                            "readDataFromSingleTag:" + "等到了一个不完全成功的数据，不比前一个的数据长，保留以前的结果");
                                }
                            }
                        } else {
                            if (SenterLog.enabled) {
                                SenterLog.debug(TAG,
                                        "readDataFromSingleTag: 等到一个失败的数据，继续读");
                            }
                        }
                    }
                }
            } catch (IOException e) {
                SenterLog.error(TAG, String.valueOf(e));
                throw new IllegalStateException(NOT_CONNECTED_MESSAGE);
            }
        }

        /**
         * Writes a new access password and counts it done only when the tag-access frame succeeds
         * and reports exactly 2 words written. At CommandEnd the result is put, or the slot closed
         * empty; the caller waits three seconds.
         */
        @Override
        public final synchronized Result.SetAccessPasswordResult setAccessPasswordToSingleTag(
                AccessPassword apwd, final AccessPassword newApwd) {
            ArgChecks.check(apwd != null, "apwd cannot be null");
            ArgChecks.check(newApwd != null, "newApwd cannot be null");
            final SlotFactory.SlotOne<Result.SetAccessPasswordResult> retBox = SlotFactory
                    .createSlotOne(1);
            final SlotFactory.SlotOne<Result.SetAccessPasswordResult>.SlotOneReceiver consumer = retBox.getReceiver();
            final SlotFactory.SlotOne<Result.SetAccessPasswordResult>.Producer producer = retBox.getSender();
            try {
                setTagPassword(apwd, newApwd, new CommandListener() {
                    UII uii = null;
                    Result.SetAccessPasswordResult result = null;

                    @Override
                    protected void onInventory(
                            InventoryAck ack) {
                        if (result != null && result.isSucceeded()) {
                        } else {
                            uii = null;
                            uii = ack.toUii();
                            result = null;
                        }
                    }

                    @Override
                    protected void onTagAccess(
                            TagAccessAck ack) {
                        if (result == null && uii != null) {
                            if (ack.isSucceed()) {
                                int dt = ack.getWrittenNum();
                                // Any other written count leaves result null, so a later inventory
                                // and access pair can still produce a success.
                                if (dt == 2) {
                                    result = _StUhf_
                                            .newSetAccessPasswordResult(true, null, dt,
                                                    uii);
                                }
                            }
                            uii = null;
                        }
                    }

                    @Override
                    protected void onCommandEnd(CommandEnd ack) {
                        if (producer.isClosed() == false) {
                            if (result != null) {
                                producer.put(result);
                            } else {
                                producer.close();
                            }
                        }
                    }
                });
                return consumer.takeTimed(3 * 1000, null);
            } catch (IOException e) {
                SenterLog.error(TAG, String.valueOf(e));
                throw new IllegalStateException(NOT_CONNECTED_MESSAGE);
            }
        }

        /**
         * Same as the access-password write, except that a CommandEnd with no success puts an
         * explicit failure result, so the caller gets a non-null failure instead of nothing when
         * the end frame arrives within three seconds.
         */
        @Override
        public final synchronized Result.SetKillPasswordResult setKillPasswordToSingleTag(
                final AccessPassword apwd, final KillPassword kpwd) {
            ArgChecks.check(apwd != null, "accessPassword cannot be null");
            ArgChecks.check(kpwd != null, "KillPassword cannot be null");
            final SlotFactory.SlotOne<Result.SetKillPasswordResult> retBox = SlotFactory
                    .createSlotOne(1);
            final SlotFactory.SlotOne<Result.SetKillPasswordResult>.SlotOneReceiver consumer = retBox.getReceiver();
            final SlotFactory.SlotOne<Result.SetKillPasswordResult>.Producer producer = retBox.getSender();

            try {
                setTagPassword(apwd, kpwd, new CommandListener() {
                    UII uii = null;
                    Result.SetKillPasswordResult result = null;

                    @Override
                    protected void onInventory(
                            InventoryAck ack) {
                        if (result != null && result.isSucceeded()) {
                        } else {
                            uii = null;
                            uii = ack.toUii();
                            result = null;
                        }
                    }

                    @Override
                    protected void onTagAccess(
                            TagAccessAck ack) {
                        if (result == null && uii != null) {
                            if (ack.isSucceed()) {
                                int dt = ack.getWrittenNum();
                                if (dt == 2) {
                                    result = _StUhf_
                                            .newSetKillPasswordResult(true, null, dt,
                                                    uii);
                                }
                            }
                            uii = null;
                        }
                    }

                    @Override
                    protected void onCommandEnd(CommandEnd ack) {
                        if (producer.isClosed()) {
                        } else {
                            if (result != null) {
                                producer.putAndClose(result);
                            } else {
                                // The failure result carries no count and no UII.
                                producer.putAndClose(_StUhf_
                                        .newSetKillPasswordResult(false, null, null, null));
                            }
                        }
                    }
                });
                return consumer.takeTimed(3 * 1000, null);
            } catch (IOException e) {
                SenterLog.error(TAG, String.valueOf(e));
                throw new IllegalStateException(NOT_CONNECTED_MESSAGE);
            }
        }

        /**
         * Writes data as words starting at index and returns the best write result. Each
         * tag-access frame after an inventory frame becomes a success carrying the written-word
         * count when that count is above zero; every other frame puts the failure marker. Full
         * success means the count equals data.length / 2, so 6 bytes need 3 words. A connector
         * IOException is printed and null is returned rather than thrown.
         */
        @Override
        public synchronized Result.WriteResult writeDataToSingleTag(
                AccessPassword apwd, Bank bank, int index, byte[] data) {
            ArgChecks.check(apwd != null, "apwd cannot be null");
            ArgChecks.check(bank != null, "bank cannot be null");
            ArgChecks.check(0 <= index && index <= 0xffff,
                    "index must in [0-0xffff]");
            ArgChecks.check(data != null && data.length > 0
                    && data.length % 2 == 0, "data is invalid");
            final SlotFactory.SlotOne<Result.WriteResult> retBox = SlotFactory.createSlotOne(1);
            final SlotFactory.SlotOne<Result.WriteResult>.SlotOneReceiver consumer = retBox.getReceiver();
            final SlotFactory.SlotOne<Result.WriteResult>.Producer producer = retBox.getSender();
            // Used as both the default return and the marker the listener puts; the identity
            // comparison in the loop relies on it being this one object.
            Result.WriteResult result = StUhf._StUhf_.newWriteResult(false, -1, 0, null);

            try {
                final Result.WriteResult defaultResult = result;
                writeTagData(apwd, bank, index, data, new CommandListener() {
                    UII uii = null;

                    @Override
                    protected void onCommandBegins(CommandBegins ack) {
                        uii = null;
                    }

                    @Override
                    protected void onCommandActive(CommandActive ack) {
                        producer.put(defaultResult);
                    }

                    @Override
                    protected void onInventory(
                            InventoryAck ack) {
                        uii = ack.toUii();
                    }

                    @Override
                    protected void onTagAccess(
                            TagAccessAck ack) {
                        if (uii != null) {
                            if (ack.isSucceed()) {
                                int dw = ack.getWrittenNum();
                                // A count of zero is treated like a failed access.
                                if (dw > 0) {
                                    producer.put(_StUhf_
                                            .newWriteResult(true, 0, dw, uii));
                                } else {
                                    producer.put(defaultResult);
                                }
                            } else {
                                producer.put(defaultResult);
                            }
                            uii = null;
                        } else {
                            producer.put(defaultResult);
                        }
                    }

                    @Override
                    protected void onCommandEnd(CommandEnd ack) {
                    }
                });
                Result.WriteResult rr;
                Result.WriteResult pre = defaultResult;
                rr = consumer.takeTimed(3 * 1000, null);
                if (rr == null) {
                    if (SenterLog.enabled) {
                        SenterLog.debug(TAG, "writeDataToSingleTag: 直接没等着，本函数返回");
                    }
                    // No value within three seconds: execution falls through to the final return
                    // with the marker.
                    result = defaultResult;
                } else {
                    if (rr.isSucceeded()
                            && rr.getWrittenWordsNum() == data.length / 2) {
                        if (SenterLog.enabled) {
                            SenterLog.debug(TAG, "writeDataToSingleTag: 直接返回成功，本函数返回");
                        }
                        result = rr;
                        return rr;
                    } else if (rr.isSucceeded()) {
                        if (SenterLog.enabled) {
                            SenterLog.debug(TAG,
                                    "writeDataToSingleTag: 直接返回成功，但写入长度不够，尝试继续等下一个数据");
                        }
                        pre = rr;
                    }

                    if (rr == defaultResult && SenterLog.enabled) {
                        SenterLog.debug(TAG,
                                "writeDataToSingleTag: 直接返回默认失败的值，尝试继续等下一个数据");
                    }

                    while (true) {
                        rr = consumer.takeTimed(300, null);
                        if (rr == null) {
                            if (SenterLog.enabled) {
                                SenterLog.debug(TAG,
                                        "writeDataToSingleTag: 没等着，估计是结束了，本函数返回以前的结果");
                            }
                            result = pre;
                            return result;
                        } else if (rr == defaultResult) {
                            if (SenterLog.enabled) {
                                SenterLog.debug(TAG,
                                        "writeDataToSingleTag: 等到一个默认失败的数据，继续读");
                            }
                        } else if (rr.isSucceeded()
                                && rr.getWrittenWordsNum() == data.length / 2) {
                            if (SenterLog.enabled) {
                                SenterLog.debug(TAG,
                                        "writeDataToSingleTag: 等到了一个完全成功的数据，本函数返回");
                            }
                            result = rr;
                            return result;
                        } else if (rr.isSucceeded()) {
                            // Partials are compared by written-word count: with 3 words wanted, a
                            // 2-word result replaces a 1-word one but not another 2-word one.
                            if (rr.getWrittenWordsNum() > pre.getWrittenWordsNum()) {
                                if (SenterLog.enabled) {
                                    SenterLog.debug(TAG,
                                            "writeDataToSingleTag:" + "等到了一个不完全成功的数据，比前一个的数据长，更新以前的结果");
                                }
                                pre = rr;
                            } else {
                                if (SenterLog.enabled) {
                                    SenterLog.debug(TAG,
                                            "writeDataToSingleTag:" + "等到了一个不完全成功的数据，不比前一个的数据长，保留以前的结果");
                                }
                            }
                        } else {
                            if (SenterLog.enabled) {
                                SenterLog.debug(TAG,
                                        "writeDataToSingleTag: 等到一个失败的数据，继续读");
                            }
                        }
                    }
                }
            } catch (IOException e) {
                // A connector failure here yields null, unlike the other tag operations, which
                // throw IllegalStateException.
                e.printStackTrace();
                result = null;
            }
            return result;
        }

        /**
         * Sends a lock request whose payload is five lock bytes, in the order kill password,
         * access password, EPC, TID and user memory, followed by the access password bytes. Each
         * byte comes from getByteFromUmcLockParamter, with NoChange substituted for a null
         * parameter.
         */
        private synchronized void lockMem(AccessPassword accessPassword,
                                          UmcLockParamter kpwdLockParamter, UmcLockParamter apwdLockParamter,
                                          UmcLockParamter epcLockParamter, UmcLockParamter tidLockParamter,
                                          UmcLockParamter userpLockParamter, CommandListener listener)
                throws IOException {
            ArgChecks.check(accessPassword != null,
                    "accessPassword==null");
            ArgChecks.check(kpwdLockParamter != null,
                    "kpwdLockParamter==null");
            ArgChecks.check(apwdLockParamter != null,
                    "apwdLockParamter==null");
            ArgChecks.check(epcLockParamter != null,
                    "epcLockParamter==null");
            ArgChecks.check(tidLockParamter != null,
                    "tidLockParamter==null");
            ArgChecks.check(userpLockParamter != null,
                    "userpLockParamter==null");
            ArgChecks.check(listener != null, "lisener==null");
            HikRfm101Device.Command executor = null;
            executor = executors
                    .get(HikRfm101Device.RequestFrame.RequestCommand.L8k6cTagLock);
            ByteBuilder builder = ByteArrays.newBuilder(9);
            {
                // The order of these appends is the order of fields in the request, so the
                // parameter positions must match the lock byte positions above.
                builder.append2(kpwdLockParamter != null ? _StUhf_
                        .getByteFromUmcLockParamter(kpwdLockParamter)
                        : _StUhf_
                        .getByteFromUmcLockParamter(UmcLockParamter.NoChange));
                builder.append2(apwdLockParamter != null ? _StUhf_
                        .getByteFromUmcLockParamter(apwdLockParamter)
                        : _StUhf_
                        .getByteFromUmcLockParamter(UmcLockParamter.NoChange));

                builder.append2(epcLockParamter != null ? _StUhf_
                        .getByteFromUmcLockParamter(epcLockParamter)
                        : _StUhf_
                        .getByteFromUmcLockParamter(UmcLockParamter.NoChange));
                builder.append2(tidLockParamter != null ? _StUhf_
                        .getByteFromUmcLockParamter(tidLockParamter)
                        : _StUhf_
                        .getByteFromUmcLockParamter(UmcLockParamter.NoChange));
                builder.append2(userpLockParamter != null ? _StUhf_
                        .getByteFromUmcLockParamter(userpLockParamter)
                        : _StUhf_
                        .getByteFromUmcLockParamter(UmcLockParamter.NoChange));
                builder.append2(accessPassword.getBytes());
                executor.setPayload(builder.toByteArray());
            }

            executor.setListener(new AckDispatcher(listener));
            executor.execute();
        }

        /**
         * Locks memory areas of one tag. The first successful tag-access frame after an inventory
         * frame becomes the result, and further frames change nothing once it exists. CommandEnd
         * puts it and closes the slot, or closes it empty; the caller waits three seconds.
         */
        @Override
        public synchronized Result.LockResult lockMemFromSingleTag(
                AccessPassword accessPassword, UmcLockParamter kpwdLockParamter,
                UmcLockParamter apwdLockParamter, UmcLockParamter epcLockParamter,
                UmcLockParamter tidLockParamter, UmcLockParamter userpLockParamter) {
            ArgChecks.check(accessPassword != null,
                    "accessPassword cannot be null");
            ArgChecks.check(kpwdLockParamter != null,
                    "kpwdLockParamter cannot be null");
            ArgChecks.check(apwdLockParamter != null,
                    "apwdLockParamter cannot be null");
            ArgChecks.check(epcLockParamter != null,
                    "epcLockParamter cannot be null");
            ArgChecks.check(tidLockParamter != null,
                    "tidLockParamter cannot be null");
            ArgChecks.check(userpLockParamter != null,
                    "userpLockParamter cannot be null");
            final SlotFactory.SlotOne<Result.LockResult> retBox = SlotFactory
                    .createSlotOne(1);
            final SlotFactory.SlotOne<Result.LockResult>.SlotOneReceiver consumer = retBox.getReceiver();
            final SlotFactory.SlotOne<Result.LockResult>.Producer producer = retBox.getSender();
            try {
                lockMem(accessPassword, kpwdLockParamter, apwdLockParamter,
                        epcLockParamter, tidLockParamter, userpLockParamter,
                        new CommandListener() {
                            UII uii = null;
                            Result.LockResult result = null;

                            @Override
                            protected void onInventory(
                                    InventoryAck ack) {
                                if (result != null && result.isSucceeded()) {
                                } else {
                                    uii = null;
                                    uii = ack.toUii();
                                    result = null;
                                }
                            }

                            @Override
                            protected void onTagAccess(
                                    TagAccessAck ack) {
                                if (result == null && uii != null) {
                                    if (ack.isSucceed()) {

                                        result = StUhf._StUhf_
                                                .newLockResult(true, null, uii);
                                    }
                                    uii = null;
                                }
                            }

                            @Override
                            protected void onCommandEnd(CommandEnd ack) {
                                if (producer.isClosed() == false) {
                                    if (result != null) {
                                        producer.putAndClose(result);
                                    } else {
                                        producer.close();
                                    }
                                }
                            }
                        });
                return consumer.takeTimed(3 * 1000, null);
            } catch (IOException e) {
                SenterLog.error(TAG, String.valueOf(e));
                throw new IllegalStateException(NOT_CONNECTED_MESSAGE);
            }
        }

        /**
         * Builds the read payload: bank byte, two-byte start index, two-byte word count, access
         * password bytes, then the antenna-switch and continuous flags as 1 or 0. With index 2 and
         * len 4, the index and count fields carry 2 and 4. The listener is attached before the
         * request is sent.
         */
        private synchronized void readTagData(AccessPassword apwd,
                                              Bank bank, int index, int len, boolean antennaSwitch,
                                              boolean continous, CommandListener listener) throws IOException {
            HikRfm101Device.Command executor = null;
            executor = executors
                    .get(HikRfm101Device.RequestFrame.RequestCommand.L8k6cTagRead);
            ByteBuilder builder = ByteArrays.newBuilder(11);
            {
                builder.append2(bank.getByte());
                builder.append2(ByteUtils.longToBytes(2, index));
                builder.append2(ByteUtils.longToBytes(2, len));
                builder.append2(apwd.getBytes());
                builder.append2((byte) (antennaSwitch ? 1 : 0));
                builder.append2((byte) (continous ? 1 : 0));
                executor.setPayload(builder.toByteArray());
            }
            executor.setListener(new AckDispatcher(listener));
            executor.execute();
        }

        /**
         * The payload is the type byte of the new password, then the current access password, then
         * the new password. Because the type comes from the new password itself, the same request
         * changes either the access or the kill password.
         */
        private synchronized void setTagPassword(AccessPassword apwd,
                                                 Password newPassword, CommandListener listener)
                throws IOException {
            HikRfm101Device.Command executor = null;
            executor = executors
                    .get(HikRfm101Device.RequestFrame.RequestCommand.L8k6cTagSetPassword);
            ByteBuilder builder = ByteArrays.newBuilder();
            {
                builder.append2(_StUhf_
                        .getPasswordTypeByte(newPassword.getType()));
                builder.append2(apwd.getBytes());
                builder.append2(newPassword.getBytes());
                executor.setPayload(builder.toByteArray());
            }

            executor.setListener(new AckDispatcher(listener));

            executor.execute();
        }

        /**
         * Like readTagData but with no bank byte: user start index and length, access password,
         * antenna-switch flag and continuous flag.
         */
        private synchronized void readTidUserData(AccessPassword apwd,
                                                  int userIndex, int userLen, boolean antennaSwitch,
                                                  boolean continous, CommandListener listener) throws IOException {
            HikRfm101Device.Command executor = null;
            executor = executors
                    .get(HikRfm101Device.RequestFrame.RequestCommand.L18k6cTagTiduserRead);
            ByteBuilder builder = ByteArrays.newBuilder(10);
            {
                builder.append2(ByteUtils.longToBytes(2, userIndex));
                builder.append2(ByteUtils.longToBytes(2, userLen));
                builder.append2(apwd.getBytes());
                builder.append2((byte) (antennaSwitch ? 1 : 0));
                builder.append2((byte) (continous ? 1 : 0));
                executor.setPayload(builder.toByteArray());
            }

            executor.setListener(new AckDispatcher(listener));

            executor.execute();
        }

        /**
         * Sends a tag write after swapping the two bytes of each word. {0x12, 0x34, 0x56, 0x78} is
         * sent as {0x34, 0x12, 0x78, 0x56} with a word count of 2. The payload is bank byte,
         * two-byte index, two-byte word count, access password and the swapped data; null or
         * odd-length data is rejected before anything is sent.
         */
        private synchronized void writeTagData(AccessPassword accessPassword,
                                               Bank bank, int index, byte[] data, CommandListener listener)
                throws IOException {

            if (data == null || data.length % 2 == 1) {
                throw new IllegalArgumentException();
            }
            // The swap works on a clone, so the caller's array keeps its original byte order.
            byte[] swappedData = data.clone();
            for (int i = 0; i < swappedData.length; i += 2) {
                ByteUtils.swap(swappedData, i, i + 1);
            }
            HikRfm101Device.Command executor = null;
            executor = executors
                    .get(HikRfm101Device.RequestFrame.RequestCommand.L8k6cTagWrite);
            ByteBuilder builder = ByteArrays.newBuilder();
            {
                builder.append2(bank.getByte());
                builder.append2(ByteUtils.longToBytes(2, index));
                builder.append2(ByteUtils.longToBytes(2, swappedData.length / 2));
                builder.append2(accessPassword.getBytes());
                builder.append2(swappedData);
                executor.setPayload(builder.toByteArray());
            }

            executor.setListener(new AckDispatcher(listener));
            executor.execute();
        }

        /**
         * Sends Abort and waits up to three seconds: null when nothing arrives, true when the
         * first payload byte is 1, false otherwise. open, inventorySingleStep and setFrequencyPlan
         * use it to stop whatever is running.
         */
        private synchronized Boolean abort() throws IOException {
            HikRfm101Device.Command executor = null;
            executor = executors
                    .get(HikRfm101Device.RequestFrame.RequestCommand.Abort);
            executor.execute();

            HikRfm101Device.ResponseFrame acknowledge = executor.waitAckWithTimeout(3 * 1000);
            Boolean r = null;
            if (acknowledge == null) {
                if (SenterLog.enabled) {
                    SenterLog.debug("_Abort", "没有收到返回帧");
                }
            } else {
                HikRfm101Device.Frame.Payload payload = acknowledge.payload();
                byte[] pl = payload.toBytes();
                if (pl[0] != 1) {
                    if (SenterLog.enabled) {
                        SenterLog.debug(TAG, "_Abort has got Ack,but fail");
                    }
                    r = false;
                } else {
                    if (SenterLog.enabled) {
                        SenterLog.info(TAG, "_Abort 成功");
                    }
                    r = true;
                }
            }
            return r;
        }

        /**
         * Reads one antenna's parameters with a one-byte antenna id. The whole payload is parsed
         * by newUmcAntennaParamResultFromAck; no reply or an unsuccessful parse gives null.
         * IOException is converted here, so callers see IllegalStateException despite the throws
         * clause.
         */
        private synchronized UmcAntennaParamResult readAntennaParam(
                int antennaId) throws IOException {
            HikRfm101Device.Command executor;
            executor = executors
                    .get(HikRfm101Device.RequestFrame.RequestCommand.GetAntennaParam);
            try {
                ByteBuilder builder = ByteArrays.newBuilder(1);

                {
                    builder.append2((byte) antennaId);
                    executor.setPayload(builder.toByteArray());
                }

                executor.execute();

                HikRfm101Device.ResponseFrame acknowledge = executor
                        .waitAckWithTimeout(3 * 1000);
                UmcAntennaParamResult ap = null;
                if (acknowledge == null) {
                    if (SenterLog.enabled) {
                        SenterLog.debug(TAG,
                                "_GetAntennaParam hasnt got Ack,return null");
                    }
                    return null;
                }

                ap = _StUhf_._InterrogatorModelC_
                        .newUmcAntennaParamResultFromAck(antennaId, acknowledge
                                .payload().toBytes());
                if (!ap.isSuccessed()) {
                    if (SenterLog.enabled) {
                        SenterLog.debug(TAG, "_GetAntennaParam got a false");
                    }
                    return null;
                }
                if (SenterLog.enabled) {
                    SenterLog.info(
                            TAG,
                            "_GetAntennaParam got a Reply:"
                                    + acknowledge.payload().toHexString());
                }
                return ap;
            } catch (IOException e) {
                SenterLog.error(TAG, String.valueOf(e));
                throw new IllegalStateException(NOT_CONNECTED_MESSAGE);
            }
        }

        /**
         * Reads whether one antenna is enabled. The reply must be exactly two bytes, or
         * fromPayload throws IllegalArgumentException. A status other than 1 makes the status not
         * ok, which is returned as null, as is no reply.
         */
        @Deprecated
        private synchronized AntennaStatus readAntennaStatus(int antennaId)
                throws IOException {
            HikRfm101Device.Command executor = null;
            executor = executors
                    .get(HikRfm101Device.RequestFrame.RequestCommand.GetAntennaStatus);
            {
                executor.setPayload(new byte[]{(byte) antennaId});
            }

            executor.execute();

            HikRfm101Device.ResponseFrame acknowledge = executor.waitAckWithTimeout(3 * 1000);
            AntennaStatus r = null;
            if (acknowledge == null) {
                if (SenterLog.enabled) {
                    SenterLog.debug(TAG,
                            "_GetAntennaStatus hasnt got Ack,return null");
                }
            } else {
                r = ProtocolMapper.parseAntennaStatus(antennaId, acknowledge
                        .payload().toBytes());
                if (!r.isOk()) {
                    if (SenterLog.enabled) {
                        SenterLog.debug(TAG, "_GetAntennaStatus got a false");
                    }
                    r = null;
                } else {
                    if (SenterLog.enabled) {
                        SenterLog.debug(TAG, "_GetAntennaParam got a Reply:"
                                + r.toString());
                    }
                }
            }
            return r;
        }

        /**
         * Sends Pause without waiting; the command has no reply type.
         */
        @Deprecated
        private synchronized void pause() throws IOException {
            HikRfm101Device.Command executor;
            executor = executors
                    .get(HikRfm101Device.RequestFrame.RequestCommand.Pause);
            executor.execute();

            if (SenterLog.enabled) {
                SenterLog.info(TAG, "执行_Pause，本命令无回复");
            }
        }

        /**
         * Sends Reset and waits three seconds for its reply: null if none, false when the status
         * byte is not 1, true when it is. A connector failure while sending throws
         * IllegalStateException. setPower and setFrequencyPlan call it after changing registers.
         */
        public synchronized Boolean reset() {
            HikRfm101Device.Command executor;
            executor = executors
                    .get(HikRfm101Device.RequestFrame.RequestCommand.Reset);
            try {
                executor.execute();
            } catch (IOException e) {
                SenterLog.error(TAG, String.valueOf(e));
                throw new IllegalStateException(NOT_CONNECTED_MESSAGE);
            }

            HikRfm101Device.ResponseFrame acknowledge = executor
                    .waitAckWithTimeout(3 * 1000);
            Boolean r = null;
            if (acknowledge == null) {
                if (SenterLog.enabled) {
                    SenterLog.debug(TAG, "_Reset hasnt got Ack,return null");
                }
                r = null;
            } else {

                AckResult ret = new AckResult("_SetAntennaParam", acknowledge
                        .payload().toBytes());

                if (!ret.isSucceeded()) {
                    if (SenterLog.enabled) {
                        SenterLog.debug(TAG, "_Reset has got Ack,but fail");
                    }
                    r = false;
                } else {
                    if (SenterLog.enabled) {
                        SenterLog.info(TAG, "_Reset got a Reply:true");
                    }
                    r = true;
                }
            }
            return r;
        }

        /**
         * Sends ResetBl without waiting for any reply.
         */
        @Deprecated
        private synchronized void resetBl() throws IOException {
            HikRfm101Device.Command executor;
            executor = executors
                    .get(HikRfm101Device.RequestFrame.RequestCommand.ResetBl);

            executor.execute();
            if (SenterLog.enabled) {
                SenterLog.info(TAG, "执行_ResetBl，本命令无回复");
            }
            if (SenterLog.enabled) {
                SenterLog.info(TAG, "this command will hide to costomer");
            }
        }

        /**
         * Sends Resume without waiting for any reply.
         */
        @Deprecated
        private synchronized void resume() throws IOException {
            HikRfm101Device.Command executor;
            executor = executors
                    .get(HikRfm101Device.RequestFrame.RequestCommand.Resume);
            executor.execute();

            if (SenterLog.enabled) {
                SenterLog.info(TAG, "执行_Resume，本命令无回复");
            }
        }

        /**
         * Writes an antenna's enabled flag with the two-byte payload from AntennaStatus.toBytes; a
         * status missing its id or flag throws IllegalArgumentException before anything is sent.
         * Returns null for no reply, false for a failed status, true on success.
         */
        private synchronized Boolean setAntennaStatus(
                AntennaStatus antennaStatus) throws IOException {
            HikRfm101Device.Command executor;
            executor = executors
                    .get(HikRfm101Device.RequestFrame.RequestCommand.SetAntennaStatus);
            executor.setPayload(ProtocolMapper.toBytes(antennaStatus));
            executor.execute();

            HikRfm101Device.ResponseFrame acknowledge = executor.waitAckWithTimeout(3 * 1000);
            Boolean r = false;
            if (acknowledge == null) {
                if (SenterLog.enabled) {
                    SenterLog.debug(TAG,
                            "_SetAntennaStatus hasnt got Ack,return null");
                }
                r = null;
            } else {

                AckResult ret = new AckResult("_SetAntennaParam", acknowledge
                        .payload().toBytes());
                if (!ret.isSucceeded()) {
                    if (SenterLog.enabled) {
                        SenterLog.debug(TAG,
                                "_SetAntennaStatus has got Ack,but fail");
                    }
                    r = false;
                } else {
                    if (SenterLog.enabled) {
                        SenterLog.info(TAG, "_SetAntennaStatus got a Reply:true");
                    }
                    r = true;
                }
            }
            return r;
        }

        /**
         * Ack-only command: it is built with a null request, its execute only registers listeners
         * for the given reply types, and its writeRequest sends nothing, so it waits for frames
         * caused by other requests.
         */
        private static class AckCommand extends HikRfm101Device.CommandBase {
            public AckCommand(HikRfm101Device.HikConnector connector,
                              HikRfm101Device.ResponseFrame.CommandType... ackTypes) {
                super(connector, null, ackTypes);
            }

            /**
             * Must be called before the requests whose confirmation is wanted, or frames arriving
             * in between are not caught.
             */
            public void execute() throws IOException {
                this.registerAckListeners();
            }

            @Override
            protected void writeRequest() {
            }
        }


        /**
         * Immutable list of at most 50 distinct frequency points, matching the 50 table entries
         * setFrequencyPlan writes.
         */
        public static class FrequencyPlan {
            public enum Spacing {
                Base250K
            }


            /**
             * A frequency given as whole megahertz plus a step of 250 kHz from 0 to 3, so it can
             * only fall on 250 kHz boundaries.
             */
            public static final class FrequencyPoint {
                private FrequencyPoint(int zByMhz, int fByBase) {
                    this.zByMhz = zByMhz;
                    this.fByBase = fByBase;
                }

                private int zByMhz;
                private int fByBase;

                /**
                 * zByMhz * 1000 + fByBase * 250: of(920, 1) gives 920250 kHz.
                 */
                public int getFrequencyKhz() {
                    return zByMhz * 1000 + fByBase * 250;
                }

                /**
                 * Accepts 840 to 959 MHz and steps 0 to 3, so the highest point is 959750 kHz and
                 * the lowest 840000 kHz.
                 */
                public static FrequencyPoint of(int zByMhz, int fByBase) {
                    if (fByBase < 0 || 3 < fByBase) {
                        throw new IllegalArgumentException();
                    }
                    if (zByMhz < 840 || zByMhz >= 960) {
                        throw new IllegalArgumentException();
                    }
                    return new FrequencyPoint(zByMhz, fByBase);
                }
            }


            private final List<FrequencyPoint> points = new ArrayList<FrequencyPoint>();

            private FrequencyPlan(List<FrequencyPoint> ls) {
                this.points.addAll(ls);
            }

            /**
             * Returns a copy so callers cannot change the plan's list.
             */
            public List<FrequencyPoint> getPoints() {
                List<FrequencyPoint> ret = new ArrayList<FrequencyPoint>();
                ret.addAll(points);
                return ret;
            }

            /**
             * Rejects a null array or more than 50 entries, then drops null points and any point
             * whose kHz value was already seen, keeping the first. (920, 1), (920, 1), (921, 0)
             * becomes two points. The 50 limit counts entries before duplicates are removed.
             */
            public static FrequencyPlan of(FrequencyPoint... fps) {
                if (fps == null || fps.length > 50) {
                    throw new IllegalArgumentException();
                }
                List<FrequencyPoint> fpsl = new ArrayList<FrequencyPoint>();
                for (int i = 0; i < fps.length; i++) {
                    fpsl.add(fps[i]);
                }
                ArrayList<FrequencyPoint> set = new ArrayList<FrequencyPoint>();
                HashSet<Integer> hs = new HashSet<Integer>();
                for (int i = 0; i < fpsl.size(); i++) {
                    FrequencyPoint fp = fpsl.get(i);
                    if (fp != null && hs.add(fp.getFrequencyKhz()) == true) {
                        set.add(fp);
                    }
                }
                return new FrequencyPlan(set);
            }

            /**
             * List form with the same rules: at most 50 entries, nulls dropped, later duplicates
             * of a kHz value dropped.
             */
            public static FrequencyPlan of(List<FrequencyPoint> fps) {
                if (fps == null || fps.size() > 50) {
                    throw new IllegalArgumentException();
                }
                ArrayList<FrequencyPoint> set = new ArrayList<FrequencyPoint>();
                HashSet<Integer> hs = new HashSet<Integer>();
                for (int i = 0; i < fps.size(); i++) {
                    FrequencyPoint fp = fps.get(i);
                    if (fp != null && hs.add(fp.getFrequencyKhz()) == true) {
                        set.add(fp);
                    }
                }
                return new FrequencyPlan(set);
            }
        }

        /**
         * Link profiles carried on the wire as the single byte 0 to 3.
         */
        public enum LinkProfile {
            LinkProfile0(0), LinkProfile1(1), LinkProfile2(2), LinkProfile3(3);
            private final byte code;

            private LinkProfile(int id) {
                this.code = (byte) id;
            }

            private byte getCode() {
                return this.code;
            }

            /**
             * Linear search over the four values; an unknown code gives null, which
             * readLinkProfile passes on.
             */
            private static LinkProfile fromCode(byte linkProfile) {
                for (LinkProfile linkProfile1 : LinkProfile.values()) {
                    if (linkProfile1.getCode() == linkProfile) {
                        return linkProfile1;
                    }
                }
                return null;
            }
        }


        /**
         * Enabled state of one antenna. isOk is false when the id or the flag is missing, which is
         * how a failed read is represented.
         */
        protected static final class AntennaStatus {
            private Integer antennaId;
            private Boolean enabled;

            private AntennaStatus(Integer anId, Boolean enable) {
                this.antennaId = anId;
                this.enabled = enable;
            }

            public boolean isOk() {
                return !(antennaId == null || enabled == null);
            }

            public Boolean isEnabled() {
                return this.enabled;
            }

            /**
             * Two bytes: the antenna id as a one-byte field, then 1 or 0 for enabled. A status
             * that is not ok cannot be encoded and throws. The capacity of 13 only sizes the
             * buffer.
             */
            private byte[] toBytes() {
                if (this.isOk() == false) {
                    throw new IllegalArgumentException();
                }
                ByteArrayOutputStream builder = new ByteArrayOutputStream(13);
                {
                    try {
                        builder.write(ByteUtils.longToBytes(1, antennaId));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    builder.write((byte) (enabled ? 1 : 0));
                }
                return builder.toByteArray();
            }

            public static AntennaStatus of(Integer anId, Boolean enable) {
                return new AntennaStatus(anId, enable);
            }

            /**
             * Expects exactly two bytes: a status byte, where anything but 1 gives a status
             * without a flag, and a flag byte where only 1 means enabled. {1, 1} is enabled, {1,
             * 0} disabled, {0, 1} not ok.
             */
            private static AntennaStatus fromPayload(int anId, byte[] pl) {
                if (pl.length != 2) {
                    throw new IllegalArgumentException("payload:"
                            + ByteUtils.toHexString(pl));
                } else {
                    if (pl[0] != 1) {
                        return new AntennaStatus(anId, null);
                    }
                    if (pl[1] == 1) {
                        return new AntennaStatus(anId, true);
                    } else {
                        return new AntennaStatus(anId, false);
                    }
                }
            }

            @Override
            public String toString() {
                return new ToStringHelper("AntennaStatus").add("isOk", isOk())
                        .add("isEnabled", isEnabled()).toString();
            }
        }

        /**
         * Serial-number bytes held as a private copy. getBytes returns a fresh copy, or an empty
         * array when built from null, and never null.
         */
        public static final class RawBytes {
            byte[] data;

            private RawBytes(byte[] bytes) {
                if (bytes == null) {
                    data = null;
                } else {
                    data = bytes.clone();
                }
            }

            public byte[] getBytes() {
                if (data == null) {
                    return new byte[0];
                } else {
                    return data.clone();
                }

            }
        }


    }

    /**
     * Status view of an acknowledgement: it succeeds only when the payload has at least one byte
     * and that first byte is 1, so {1, ...} succeeds while null, {} and {0, ...} fail. The payload
     * is kept as a copy, and name appears only in toString.
     */
    protected final static class AckResult {
        protected final boolean succeeded;
        protected final byte[] payload;
        String name;

        public String getPayloadHex() {
            return ByteUtils.toHexString(this.payload);
        }

        public AckResult(String name, byte[] payload) {
            if (payload == null || payload.length < 1) {
                this.succeeded = false;
            } else {
                if (payload[0] == 1) {
                    this.succeeded = true;
                } else {
                    this.succeeded = false;
                }
            }
            if (payload == null) {
                this.payload = new byte[0];
            } else {
                this.payload = payload.clone();
            }

            this.name = name;
        }

        public boolean isSucceeded() {
            return this.succeeded;
        }

        @Override
        public String toString() {
            return new ToStringHelper(name)
                    .add("isSucceed", isSucceeded()).toString();
        }
    }

    /**
     * Callback base for tag commands, with empty hooks a subclass overrides selectively. Its
     * nested classes parse the five reply frame layouts; AckDispatcher builds them through
     * ProtocolMapper and calls the hooks in the order frames arrive.
     */
    public static abstract class CommandListener {
        /**
         * Copy of a frame payload, empty for null, shared by all parsed frame types.
         */
        static protected class AckPayload {
            protected final byte[] payload;

            protected AckPayload(byte[] payload) {
                if (payload == null) {
                    this.payload = new byte[0];
                } else {
                    this.payload = payload.clone();
                }
            }

            public String toHexString() {
                return ByteUtils.toHexString(this.payload);
            }
        }

        /**
         * Four-byte payload, all of it the active time; any other length throws
         * IllegalArgumentException.
         */
        public static final class CommandActive extends AckPayload {
            private CommandActive(byte[] payload) {
                super(payload);
                if (this.payload.length != 4) {
                    throw new IllegalArgumentException("payload:"
                            + ByteUtils.toHexString(payload));
                }
            }

            public long getActiveTime() {
                return ByteUtils.bytesToLong(payload[0], payload[1],
                        payload[2], payload[3]);
            }

            @Override
            public String toString() {
                return new ToStringHelper("CommandActive").add(
                        "getActiveTime", getActiveTime()).toString();
            }
        }

        /**
         * Nine bytes: a status byte where 1 is success, bytes 1 to 4 read by getMac, and bytes 5
         * to 8 holding the begin time. Other lengths throw.
         */
        public static final class CommandBegins extends AckPayload {
            private CommandBegins(byte[] payload) {
                super(payload);
                if (this.payload.length != 9) {
                    throw new IllegalArgumentException("payload:"
                            + ByteUtils.toHexString(payload));
                }
            }

            protected boolean isSucceed() {
                return (payload[0] == 1);
            }

            protected long getMac() {
                return ByteUtils.bytesToLong(payload[1], payload[2],
                        payload[3], payload[4]);
            }

            public long getBeginTime() {
                return ByteUtils.bytesToLong(payload[5], payload[6],
                        payload[7], payload[8]);
            }

            @Override
            public String toString() {
                return new ToStringHelper("CommandBegains").add(
                        "isSucceed", isSucceed())
                        .add("mac", getMac())
                        .add("getBegainTime", getBeginTime()).toString();
            }
        }

        /**
         * Nine bytes: a status byte where 1 is success, the finish status in bytes 1 to 4 that
         * listeners pass to onEnd, and the end time in bytes 5 to 8. Other lengths throw.
         */
        public static final class CommandEnd extends AckPayload {
            private CommandEnd(byte[] payload) {
                super(payload);
                if (this.payload.length != 9) {
                    throw new IllegalArgumentException("payload:"
                            + ByteUtils.toHexString(payload));
                }
            }

            protected boolean isSucceed() {
                return (payload[0] == 1 ? true : false);
            }

            protected int getFinishStatus() {
                return (int) ByteUtils.bytesToLong(payload[1], payload[2],
                        payload[3], payload[4]);
            }

            public long getEndTime() {
                return ByteUtils.bytesToLong(payload[5], payload[6],
                        payload[7], payload[8]);
            }

            @Override
            public String toString() {
                return new ToStringHelper("CommandEnd")
                        .add("isSucceed", isSucceed())
                        .add("getOperationFinishStatus", getFinishStatus())
                        .add("getEndTime", getEndTime()).toString();
            }
        }

        /**
         * Inventory frame layout: byte 0 flags, byte 1 antenna id, bytes 2 to 5 begin time, 6 and
         * 7 RSSI, 8 and 9 EPC length, the EPC from byte 10, and the PC in the last two bytes. With
         * FastID, 12 TID bytes come just before the PC.
         */
        public static final class InventoryAck extends AckPayload {
            private InventoryAck(byte[] payload) {
                super(payload);
            }

            /**
             * Bit 1 of the flag byte marks a TID present.
             */
            protected boolean hasFastId() {
                return ((payload[0] & 0x02) != 0 ? true : false);
            }

            /**
             * True when bit 0 of the flag byte is clear: 0x02 gives true, 0x03 false.
             */
            protected boolean hasCrc() {
                return ((payload[0] & 0x01) == 0 ? true : false);
            }

            protected int getAntennaId() {
                return ByteArrays.toUnsigned(payload[1]);
            }

            public int getInventoryBeginTime() {
                return (int) ByteUtils.bytesToLong((payload[2]),
                        (payload[3]), (payload[4]), (payload[5]));
            }

            public int getRssi() {
                return (int) ByteUtils.bytesToLong(new byte[]{payload[6],
                        payload[7]});
            }

            /**
             * Length of the EPC in bytes, which getEpc uses as its copy count.
             */
            public int getEpcLength() {
                return (int) ByteUtils.bytesToLong(new byte[]{payload[8],
                        payload[9]});
            }

            /**
             * Copies getEpcLength bytes from index 10: a length of 12 takes bytes 10 to 21.
             */
            public byte[] getEpc() {
                ByteArrayOutputStream builder = new ByteArrayOutputStream();
                int len = this.getEpcLength();
                for (int i = 0; i < len; i++) {
                    builder.write(payload[i + 10]);
                }
                return builder.toByteArray();
            }

            /**
             * Takes the 12 bytes that end just before the two PC bytes: for a 40-byte payload that
             * is bytes 26 to 37. Null when the FastID bit is clear.
             */
            public byte[] getTid() {
                if (hasFastId() == true) {
                    int begian = payload.length - 2 - 12;
                    int end = payload.length - 2;
                    ByteArrayOutputStream builder = new ByteArrayOutputStream();
                    for (int i = begian; i < end; i++) {
                        builder.write(payload[i]);
                    }
                    return builder.toByteArray();
                } else {
                    return null;
                }
            }

            /**
             * The last two payload bytes.
             */
            public byte[] getPc() {
                return new byte[]{payload[payload.length - 2],
                        payload[payload.length - 1]};
            }

            /**
             * PC followed by EPC at offset 0, the identity the tag operations attach to their
             * results.
             */
            public UII toUii() {
                return UII.getNewInstanceByBytes(ByteArrays.newBuilder()
                        .append2(getPc()).append2(getEpc()).toByteArray(), 0);
            }

            @Override
            public String toString() {
                return new ToStringHelper("L8k6cInventory")
                        .add("hasFastId", hasFastId())
                        .add("hasCrc", hasCrc())
                        .add("getAntannaId", getAntennaId())
                        .add("getInventoryBegainTime", getInventoryBeginTime())
                        .add("getRssi", getRssi())
                        .add("getEpcLength", getEpcLength())
                        .add("getEpc", ByteUtils.toHexString(getEpc()))
                        .add("getTid", ByteUtils.toHexString(getTid()))
                        .add("getPc", ByteUtils.toHexString(getPc())).toString();
            }
        }

        /**
         * Tag-access frame: byte 0 is the status, bytes 1 to 4 the operation time, byte 5 the
         * command, byte 6 the error id, bytes 7 and 8 a second error id, bytes 9 and 10 the
         * written count, and everything from byte 11 on is returned data.
         */
        public static final class TagAccessAck extends AckPayload {
            private TagAccessAck(byte[] payload) {
                super(payload);
            }

            /**
             * Success is a status byte of 0 here, while begin, end and acknowledgement status
             * bytes use 1 for success.
             */
            public boolean isSucceed() {
                return (payload[0] == 0 ? true : false);
            }

            public long getOperationTime() {
                return ByteUtils.bytesToLong(payload[1], payload[2],
                        payload[3], payload[4]);
            }

            public int getCmd() {
                return (int) payload[5] & 0xff;
            }

            public int getErrorId() {
                return (int) payload[6] & 0xff;
            }

            protected int getMacErrorId() {
                return (int) ByteUtils.bytesToLong(new byte[]{payload[7],
                        payload[8]});
            }

            /**
             * Keeps only the low eight bits of the two-byte field: 0x0102 yields 2, so counts
             * above 255 wrap.
             */
            public int getWrittenNum() {
                int num = (int) ByteUtils.bytesToLong(new byte[]{payload[9],
                        payload[10]});
                return num & 0xff;
            }

            /**
             * Returns bytes 11 to the end; an 11-byte payload yields an empty array.
             */
            public byte[] getAdditionalData() {
                ByteArrayOutputStream builder = new ByteArrayOutputStream();
                int begain = 11, end = payload.length;
                for (int i = begain; i < end; i++) {
                    builder.write(payload[i]);
                }
                return builder.toByteArray();
            }

            @Override
            public String toString() {
                return new ToStringHelper("L8k6cTagAccess")
                        .add("isSucceed", isSucceed())
                        .add("operationTime", getOperationTime())
                        .add("cmd", getCmd()).add("errorId", getErrorId())
                        .add("macErrorId", getMacErrorId())
                        .add("getWritenNum", getWrittenNum())
                        .add("getAdditionalData",
                                ByteUtils.toHexString(getAdditionalData()))

                        .toString();
            }
        }

        /**
         * Default hooks do nothing, so a listener that does not override one simply drops that
         * frame type.
         */
        protected void onInventory(InventoryAck ack) {
        }

        protected void onCommandActive(CommandActive ack) {
        }

        protected void onCommandBegins(CommandBegins ack) {
        }

        protected void onCommandEnd(CommandEnd ack) {
        }

        protected void onTagAccess(TagAccessAck ack) {
        }
    }

    /**
     * Receives the raw reply frames of one command, converts each by its command type into the
     * matching parsed frame, and calls the wrapped listener. Frame types without a case are
     * dropped. Any exception from parsing or from the listener is printed and swallowed, so one
     * bad frame does not stop delivery of later ones.
     */
    protected static class AckDispatcher
            extends
            HikRfm101Device.CommandBase.AckReceiver {
        private ForwardingListener listener;
        // A CommandEnd before this command's CommandBegin ends the command before, whose caller
        // returned at its reply; it is not passed on.
        private boolean begun;

        /**
         * The client is wrapped in a ForwardingListener, which ignores calls when the client is
         * null.
         */
        AckDispatcher(CommandListener client) {
            this.listener = new ForwardingListener(client);
        }

        @Override
        protected final void onAck(
                HikRfm101Device.ResponseFrame ack) {
            // Null frames are skipped before anything else.
            if (ack == null) {
                return;
            }
            if (listener != null) {
                {
                    HikRfm101Device.ResponseFrame.CommandType type;
                    type = ack.commandType();
                    if (type != null) {
                        try {

                            switch (type) {
                                case CommandBegin:
                                    // Set before the begin frame is parsed, so even a begin frame
                                    // that fails parsing lets later end frames through.
                                    begun = true;
                                    listener
                                            .onCommandBegins(ProtocolMapper
                                                    .parseCommandBegins(ack
                                                            .payload().toBytes()));
                                    break;
                                case CommandEnd:
                                    if (begun) {
                                        listener
                                                .onCommandEnd(ProtocolMapper
                                                        .parseCommandEnd(ack
                                                                .payload().toBytes()));
                                    }
                                    break;
                                case L8k6cInventory:
                                    listener
                                            .onInventory(ProtocolMapper
                                                    .parseInventory(ack
                                                            .payload().toBytes()));
                                    break;
                                case L8k6cTagAccess:
                                    listener
                                            .onTagAccess(ProtocolMapper
                                                    .parseTagAccess(ack
                                                            .payload().toBytes()));
                                    break;
                                case CommandActive:
                                    listener
                                            .onCommandActive(ProtocolMapper
                                                    .parseCommandActive(ack
                                                            .payload().toBytes()));
                                    break;
                                default:
                                    break;
                            }
                        } catch (Exception e1) {
                            // A frame whose payload length is wrong throws
                            // IllegalArgumentException in its constructor and ends up here, so the
                            // listener never sees it.
                            e1.printStackTrace();
                        }
                    }
                }
            }
        }
    }

    /**
     * Calls the matching hook on the delegate when there is one, so a null listener is tolerated;
     * AckDispatcher always routes calls through it.
     */
    public static class ForwardingListener extends
            CommandListener {
        private final CommandListener delegate;

        public ForwardingListener(
                CommandListener listener) {
            delegate = listener;
        }

        @Override
        public void onInventory(CommandListener.InventoryAck ack) {
            if (delegate != null) {
                delegate.onInventory(ack);
            }
        }

        @Override
        public void onCommandActive(
                CommandListener.CommandActive ack) {
            if (delegate != null) {
                delegate.onCommandActive(ack);
            }
        }

        @Override
        public void onCommandBegins(
                CommandListener.CommandBegins ack) {
            if (delegate != null) {
                delegate.onCommandBegins(ack);
            }
        }

        @Override
        public void onCommandEnd(
                CommandListener.CommandEnd ack) {
            if (delegate != null) {
                delegate.onCommandEnd(ack);
            }
        }

        @Override
        public void onTagAccess(CommandListener.TagAccessAck ack) {
            if (delegate != null) {
                delegate.onTagAccess(ack);
            }
        }
    }

    /**
     * Static conversions between wire bytes and the nested frame and setting types, called from
     * the ModelCImpl methods and from AckDispatcher.
     */
    protected static final class ProtocolMapper {

        public final static ModelCImpl.LinkProfile toLinkProfile(byte linkProfile) {
            return ModelCImpl.LinkProfile.fromCode(linkProfile);
        }

        public final static byte toByte(ModelCImpl.LinkProfile umcLinkProfile) {
            return umcLinkProfile.getCode();
        }

        protected final static byte[] toBytes(
                ModelCImpl.AntennaStatus umcAntennaStatus) {
            return umcAntennaStatus.toBytes();
        }

        /**
         * Public subclass constructor that passes a list straight to FrequencyPlan's private
         * constructor, so a plan built this way skips the 50-point limit and the removal of nulls
         * and duplicates done by FrequencyPlan.of.
         */
        public static class FrequencyPlanList extends
                ModelCImpl.FrequencyPlan {
            public FrequencyPlanList(
                    List<ModelCImpl.FrequencyPlan.FrequencyPoint> ls) {
                super(ls);
            }
        }

        /**
         * Each parse method only constructs the frame type, so the length checks and their
         * IllegalArgumentException come from the constructors.
         */
        protected final static CommandListener.CommandActive parseCommandActive(
                byte[] payload) {
            return new CommandListener.CommandActive(payload);
        }

        protected final static CommandListener.CommandBegins parseCommandBegins(
                byte[] payload) {
            return new CommandListener.CommandBegins(payload);
        }

        protected final static CommandListener.CommandEnd parseCommandEnd(byte[] payload) {
            return new CommandListener.CommandEnd(payload);
        }

        protected final static CommandListener.InventoryAck parseInventory(byte[] payload) {
            return new CommandListener.InventoryAck(payload);
        }

        protected final static CommandListener.TagAccessAck parseTagAccess(
                byte[] payload) {
            return new CommandListener.TagAccessAck(payload);
        }

        protected final static ModelCImpl.AntennaStatus parseAntennaStatus(
                int anId, byte[] payload) {
            return ModelCImpl.AntennaStatus.fromPayload(anId, payload);
        }

        /**
         * Wraps the bytes in a RawBytes copy; null gives one whose getBytes is empty.
         */
        public final static ModelCImpl.RawBytes toRawBytes(
                byte[] bs) {
            return new ModelCImpl.RawBytes(bs);
        }
    }

}
