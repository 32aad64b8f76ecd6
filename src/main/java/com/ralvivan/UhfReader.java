/*
 * Drives a UHF RFID reader module over a 115200-baud serial link. init acquires and powers the
 * port, waits 500 ms and opens a new Commander. Every model call then goes through ReaderAdapter,
 * which forwards it to that Commander, so init must succeed first. Commander wraps each request in
 * a frame of header 0xA0, length, address 0xFF, command code, payload and checksum, and sends it
 * through the executor registered for that code. SimpleCommand waits for one reply or a timeout,
 * while StreamCommand returns at once and hands each later frame to a listener; ResponsePicker
 * cuts the incoming bytes into validated ResponseFrame objects.
 */
package com.ralvivan;

import android.os.SystemClock;

import com.ralvivan.support.openapi.StUhf;
import com.ralvivan.support.openapi.StUhf.InterrogatorModelDs.UmdEpcMatchSetting;
import com.ralvivan.support.openapi.StUhf.InterrogatorModelDs.UmdErrorCode;
import com.ralvivan.support.openapi.StUhf.InterrogatorModelDs.UmdFrequencyPoint;
import com.ralvivan.support.openapi.StUhf.InterrogatorModelDs.UmdIso18k6bLockResult;
import com.ralvivan.support.openapi.StUhf.InterrogatorModelDs.UmdIso18k6bQueryLockResult;
import com.ralvivan.support.openapi.StUhf.InterrogatorModelDs.UmdIso18k6bReadResult;
import com.ralvivan.support.openapi.StUhf.InterrogatorModelDs.UmdIso18k6bWriteResult;
import com.ralvivan.support.openapi.StUhf.InterrogatorModelDs.UmdLinkProfile;
import com.ralvivan.support.openapi.StUhf.InterrogatorModelDs.UmdLockField;
import com.ralvivan.support.openapi.StUhf.InterrogatorModelDs.UmdLockType;
import com.ralvivan.support.openapi.StUhf.InterrogatorModelDs.UmdOnGetInventoryBuffer;
import com.ralvivan.support.openapi.StUhf.InterrogatorModelDs.UmdOnIso18k6bInventory;
import com.ralvivan.support.openapi.StUhf.InterrogatorModelDs.UmdOnIso18k6cCustomizedSessionTargetInventory;
import com.ralvivan.support.openapi.StUhf.InterrogatorModelDs.UmdOnIso18k6cInventory;
import com.ralvivan.support.openapi.StUhf.InterrogatorModelDs.UmdOnIso18k6cKill;
import com.ralvivan.support.openapi.StUhf.InterrogatorModelDs.UmdOnIso18k6cLock;
import com.ralvivan.support.openapi.StUhf.InterrogatorModelDs.UmdOnIso18k6cRead;
import com.ralvivan.support.openapi.StUhf.InterrogatorModelDs.UmdOnIso18k6cRealTimeInventory;
import com.ralvivan.support.openapi.StUhf.InterrogatorModelDs.UmdOnIso18k6cWrite;
import com.ralvivan.support.openapi.StUhf.InterrogatorModelDs.UmdRssi;
import com.ralvivan.support.openapi.StUhf.InterrogatorModelDs.UmdSession;
import com.ralvivan.support.openapi.StUhf.InterrogatorModelDs.UmdTarget;
import com.ralvivan.support.util.CommandExecutors;
import com.ralvivan.support.util.ProtocolTransceiver;
import com.ralvivan.support.util.ProtocolTransceiver.ByteArrays;
import com.ralvivan.support.util.ProtocolTransceiver.ByteLogs;
import com.ralvivan.support.util.ProtocolTransceiver.Placeholder;

import java.io.IOException;
import java.util.List;

/**
 * Owns the power and link lifecycle of the module. Subclasses inherit init, uninit, getPower and
 * setPower as final methods, each synchronized on the reader instance, so lifecycle changes and
 * power calls never interleave on one reader.
 */
public abstract class UhfReader extends StUhf {

    /**
     * Created once with the reader and never replaced. As an inner class it reads the outer
     * commander field at each call, so it always uses the Commander made by the most recent init.
     */
    protected final ReaderAdapter adapter = new ReaderAdapter();
    /**
     * Null until the first init that acquires the port. Each later successful acquisition closes
     * and replaces it. uninit closes it but leaves the reference in place, so the next init closes
     * it once more before building a new one.
     */
    protected Commander commander;

    protected UhfReader() {
        super();
        // Adds three entries to the function list inherited from StUhf. Callers consult that list
        // to see what this reader supports; GetPower and SetPower are served by the two power
        // methods below.
        mSupportedFunctions.add(Function.GetPower);
        mSupportedFunctions.add(Function.SetPower);
        mSupportedFunctions.add(Function.DisableMaskSettings);
    }

    @Override
    public final synchronized boolean init() {
        // Goes on only when acquire() returns an empty collection. Any other result returns false
        // at once, without powering the module and without touching the current commander.
        if (SdkManager.getInstance().getPortSet().getState().acquire().size() == 0) {
            SdkManager.getInstance().getPortSet().getState().powerOn();
            // Gives the module 500 ms after power-on before the serial link is opened. The calling
            // thread is blocked for that time while it holds the reader's lock.
            SystemClock.sleep(500);

            // A Commander left over from an earlier init is stopped first, so only one transceiver
            // is attached to the device path at a time.
            if (this.commander != null) {
                this.commander.close();
            }
            this.commander = new Commander();
            // The result only says whether the transceiver started. No command is sent to check
            // that the module actually answers.
            return this.commander.open();
        } else {
            return false;
        }
    }

    @Override
    public final synchronized void uninit() {
        // The link is closed before power is cut and the port released; if the port is not
        // held, nothing happens.
        if (SdkManager.getInstance().getPortSet().getState().isBusy()) {
            // The existing Commander is closed here but not cleared. A later init closes it again
            // before it creates a replacement.
            this.commander.close();
            SdkManager.getInstance().getPortSet().getState().powerOff();
            SdkManager.getInstance().getPortSet().getState().release();
        }
    }

    @Override
    public final synchronized Integer getPower() {
        // Returns the value decoded by Commander.getOutputPower. It is null when no reply came
        // within the 4000 ms timeout or an IOException was printed.
        return this.adapter.getOutputPower();
    }

    @Override
    public final synchronized boolean setPower(int power) {
        // The power travels as a single byte, so only its low 8 bits reach the module; for
        // example, 300 is sent as 0x2C (44).
        return this.adapter.setOutputPower(power);
    }

    /**
     * Owns one transceiver on the port's device path and one executor per supported command code.
     * All public methods are synchronized, so only one command at a time fills the shared
     * per-executor frame and sends it. Single-reply methods return null when no frame arrived or
     * an IOException was printed.
     */
    static protected final class Commander {
        /**
         * First byte of every frame in both directions. ResponseFrame rejects frames that do not
         * start with it, and ResponsePicker discards bytes until it sees it.
         */
        private static final byte FRAME_HEADER = (byte) 0xA0;
        /**
         * Executors are looked up in it by command code and cast back to SimpleCommand or
         * StreamCommand. The cast must match the type registered in the constructor, otherwise
         * ClassCastException is thrown.
         */
        private final ProtocolTransceiver<CommandCode, CommandCode, ResponseFrame> connection;
        /**
         * Installed as the connection's response parser. It keeps no state between calls and works
         * only on the buffers it is handed.
         */
        private final ResponsePicker picker;


        public Commander() {
            // The transceiver is created here but not started; open() must be called before any
            // command can be sent.
            this.connection = ProtocolTransceiver.create(SdkManager.getInstance().getPortSet().getState().getDevicePath(), 115200);
            this.picker = new ResponsePicker();
            /* 为connection添加executor */
            {
                // Reset gets a 200 ms timeout instead of the default 4000 ms, because reset()
                // counts a missing reply as success. No executor is registered for baud rate,
                // reader address, GPIO read/write, reader identifier or fast antenna switch. Their
                // deprecated stubs return null without sending anything.
                this.connection.addExecutor(CommandCode.cmd_reset, new SimpleCommand(200, CommandCode.cmd_reset));
                this.connection.addExecutor(CommandCode.cmd_get_firmware_version, new SimpleCommand(CommandCode.cmd_get_firmware_version));
                this.connection.addExecutor(CommandCode.cmd_set_work_antenna, new SimpleCommand(CommandCode.cmd_set_work_antenna));
                this.connection.addExecutor(CommandCode.cmd_get_work_antenna, new SimpleCommand(CommandCode.cmd_get_work_antenna));
                this.connection.addExecutor(CommandCode.cmd_set_output_power, new SimpleCommand(CommandCode.cmd_set_output_power));
                this.connection.addExecutor(CommandCode.cmd_get_output_power, new SimpleCommand(CommandCode.cmd_get_output_power));
                this.connection.addExecutor(CommandCode.cmd_set_frequency_region, new SimpleCommand(CommandCode.cmd_set_frequency_region));
                this.connection.addExecutor(CommandCode.cmd_get_frequency_region, new SimpleCommand(CommandCode.cmd_get_frequency_region));
                this.connection.addExecutor(CommandCode.cmd_set_beeper_mode, new SimpleCommand(CommandCode.cmd_set_beeper_mode));
                this.connection.addExecutor(CommandCode.cmd_get_reader_temperature, new SimpleCommand(CommandCode.cmd_get_reader_temperature));
                this.connection.addExecutor(CommandCode.cmd_set_ant_connection_detector, new SimpleCommand(CommandCode.cmd_set_ant_connection_detector));
                this.connection.addExecutor(CommandCode.cmd_get_ant_connection_detector, new SimpleCommand(CommandCode.cmd_get_ant_connection_detector));
                this.connection.addExecutor(CommandCode.cmd_set_temporary_output_power, new SimpleCommand(CommandCode.cmd_set_temporary_output_power));
                this.connection.addExecutor(CommandCode.cmd_set_rf_link_profile, new SimpleCommand(CommandCode.cmd_set_rf_link_profile));
                this.connection.addExecutor(CommandCode.cmd_get_rf_link_profile, new SimpleCommand(CommandCode.cmd_get_rf_link_profile));
                this.connection.addExecutor(CommandCode.cmd_get_rf_port_return_loss, new SimpleCommand(CommandCode.cmd_get_rf_port_return_loss));
                // Commands that can answer with several frames get a StreamCommand: the
                // inventories, tag read/write/lock/kill and the buffer reads. Every other
                // registered command gets a SimpleCommand and expects exactly one reply.
                this.connection.addExecutor(CommandCode.cmd_inventory, new StreamCommand(CommandCode.cmd_inventory));
                this.connection.addExecutor(CommandCode.cmd_read, new StreamCommand(CommandCode.cmd_read));
                this.connection.addExecutor(CommandCode.cmd_write, new StreamCommand(CommandCode.cmd_write));
                this.connection.addExecutor(CommandCode.cmd_lock, new StreamCommand(CommandCode.cmd_lock));
                this.connection.addExecutor(CommandCode.cmd_kill, new StreamCommand(CommandCode.cmd_kill));
                this.connection.addExecutor(CommandCode.cmd_set_access_epc_match, new SimpleCommand(CommandCode.cmd_set_access_epc_match));
                this.connection.addExecutor(CommandCode.cmd_get_access_epc_match, new SimpleCommand(CommandCode.cmd_get_access_epc_match));
                this.connection.addExecutor(CommandCode.cmd_real_time_inventory, new StreamCommand(CommandCode.cmd_real_time_inventory));
                this.connection.addExecutor(CommandCode.cmd_customized_session_target_inventory, new StreamCommand(CommandCode.cmd_customized_session_target_inventory));
                this.connection.addExecutor(CommandCode.cmd_set_impinj_fast_tid, new SimpleCommand(CommandCode.cmd_set_impinj_fast_tid));
                this.connection.addExecutor(CommandCode.cmd_get_impinj_fast_tid, new SimpleCommand(CommandCode.cmd_get_impinj_fast_tid));
                this.connection.addExecutor(CommandCode.cmd_set_and_save_impinj_fast_tid, new SimpleCommand(CommandCode.cmd_set_and_save_impinj_fast_tid));
                this.connection.addExecutor(CommandCode.cmd_iso18000_6b_inventory, new StreamCommand(CommandCode.cmd_iso18000_6b_inventory));
                this.connection.addExecutor(CommandCode.cmd_iso18000_6b_read, new SimpleCommand(CommandCode.cmd_iso18000_6b_read));
                this.connection.addExecutor(CommandCode.cmd_iso18000_6b_write, new SimpleCommand(CommandCode.cmd_iso18000_6b_write));
                this.connection.addExecutor(CommandCode.cmd_iso18000_6b_lock, new SimpleCommand(CommandCode.cmd_iso18000_6b_lock));
                this.connection.addExecutor(CommandCode.cmd_iso18000_6b_query_lock, new SimpleCommand(CommandCode.cmd_iso18000_6b_query_lock));
                this.connection.addExecutor(CommandCode.cmd_get_inventory_buffer, new StreamCommand(CommandCode.cmd_get_inventory_buffer));
                this.connection.addExecutor(CommandCode.cmd_get_and_reset_inventory_buffer, new StreamCommand(CommandCode.cmd_get_and_reset_inventory_buffer));
                this.connection.addExecutor(CommandCode.cmd_get_inventory_buffer_tag_count, new SimpleCommand(CommandCode.cmd_get_inventory_buffer_tag_count));
                this.connection.addExecutor(CommandCode.cmd_reset_inventory_buffer, new SimpleCommand(CommandCode.cmd_reset_inventory_buffer));
            }
            /* 为connection添加响应选取器 */
            this.connection.setResponseParser(this.picker);
        }

        /**
         * When start throws IOException, the stack trace is printed and false is returned, and
         * init passes that result on to its caller.
         */
        public synchronized boolean open() {
            try {
                this.connection.start();
                return true;
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            }
        }

        public synchronized void close() {
            // Called by uninit, and by init before it replaces this Commander.
            this.connection.stop();
        }

        /**
         * the module sends no reply to a reset, so a missing response counts as success
         */
        public synchronized Boolean reset() {
            SimpleCommand command = (SimpleCommand) this.connection.getExecutor(CommandCode.cmd_reset);
            Boolean result = null;
            try {
                // Waits up to the 200 ms reset timeout. Any received frame gives false, no frame
                // gives true, and an IOException leaves the result null.
                ResponseFrame res = (ResponseFrame) command.execute(null);
                if (res == null) {
                    result = true;
                } else {
                    result = false;
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            return result;
        }

        /**
         * Like each method here that only returns null, this stub sends nothing and has no
         * matching executor or payload.
         */
        @Deprecated
        public synchronized ResponseFrame setUartBaudrate() {
            return null;
        }

        public synchronized StUhf.InterrogatorModelDs.UmdFirmwareVersion getFirmwareVersion() {
            // A one-byte body is an error code, so version bytes are read only from longer bodies.
            // Body bytes 0 and 1 go to newUmdFirmwareVersion in that order.
            SimpleCommand command = (SimpleCommand) this.connection.getExecutor(CommandCode.cmd_get_firmware_version);
            StUhf.InterrogatorModelDs.UmdFirmwareVersion version = null;
            try {
                ResponseFrame res = (ResponseFrame) command.execute(null);
                if (res != null && res.getBody().length != 1) {
                    version = StUhf._StUhf_._InterrogatorModelDs_.newUmdFirmwareVersion(res.getBody()[0], res.getBody()[1]);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            return version;
        }

        @Deprecated
        public synchronized ResponseFrame setReaderAddress() {
            return null;
        }

        @Deprecated
        public synchronized Boolean setWorkAntenna(int antennaId) {
            // The antenna id is sent as one byte. Success compares the raw first body byte with
            // command_success, so any other first byte gives false, never null, once a frame has
            // arrived.
            SimpleCommand executor = (SimpleCommand) this.connection.getExecutor(CommandCode.cmd_set_work_antenna);
            Boolean result = null;
            try {
                ResponseFrame res = (ResponseFrame) executor.execute(new byte[]{(byte) antennaId});
                if (res != null) {
                    if (res.getBody()[0] == UmdErrorCode.command_success.getErrorCodeAsByte()) {
                        result = true;
                    } else {
                        result = false;
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            return result;
        }

        @Deprecated
        public synchronized Integer getWorkAntenna() {
            SimpleCommand command = (SimpleCommand) this.connection.getExecutor(CommandCode.cmd_get_work_antenna);
            Integer integer = null;
            try {
                ResponseFrame res = (ResponseFrame) command.execute(null);
                if (res != null) {
                    // The cast keeps Java's signed byte, so a body byte of 0x80 or more comes back
                    // negative; for example, 0xFF gives -1.
                    integer = (int) (res.getBody()[0]);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            return integer;
        }

        public synchronized Boolean setOutputPower(int outputPower) {
            SimpleCommand executor = (SimpleCommand) this.connection.getExecutor(CommandCode.cmd_set_output_power);
            Boolean result = null;
            try {
                // The power is truncated to one byte by the cast. isSuccess then expects the reply
                // body to be a single error-code byte.
                ResponseFrame res = (ResponseFrame) executor.execute(new byte[]{(byte) outputPower});
                if (res != null) {
                    result = res.isSuccess();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            return result;
        }

        public synchronized Integer getOutputPower() {
            SimpleCommand command = (SimpleCommand) this.connection.getExecutor(CommandCode.cmd_get_output_power);
            Integer integer = null;
            try {
                ResponseFrame res = (ResponseFrame) command.execute(null);
                if (res != null) {
                    // Same signed cast as getWorkAntenna: the first body byte is returned as a
                    // value from -128 to 127.
                    integer = (int) (res.getBody()[0]);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            return integer;
        }

        @Deprecated
        public synchronized ResponseFrame setFrequencyRegion() {
            return null;
        }

        @Deprecated
        public synchronized ResponseFrame getFrequencyRegion() {
            return null;
        }

        @Deprecated
        public synchronized ResponseFrame setBeeperMode() {
            return null;
        }

        public synchronized Integer getReadersTemperature() {
            SimpleCommand command = (SimpleCommand) this.connection.getExecutor(CommandCode.cmd_get_reader_temperature);
            Integer integer = null;
            try {
                ResponseFrame res = (ResponseFrame) command.execute(null);
                if (res != null) {
                    byte[] ds = res.getBody();
                    // A one-byte body is an error code and leaves the result null.
                    if (ds.length != 1) {
                        // The magnitude is masked to 0..255 before the sign rule is applied. For
                        // example, body {0x00, 0x0A} gives -10, and {0x01, 0x19} gives 25, because
                        // any nonzero first byte keeps the value positive.
                        int ret = ds[1];
                        ret = ret & 0xff;
                        /* first byte 0 means below zero */
                        if (ds[0] == 0) {
                            ret = 0 - ret;
                        }
                        integer = ret;
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            return integer;
        }

        @Deprecated
        public synchronized ResponseFrame readGpioValue() {
            return null;
        }

        @Deprecated
        public synchronized ResponseFrame writeGpioValue() {
            return null;
        }

        @Deprecated
        public synchronized Boolean setAntConnectionDetector(int dBm) {
            SimpleCommand executor = (SimpleCommand) this.connection.getExecutor(CommandCode.cmd_set_ant_connection_detector);
            Boolean result = null;
            try {
                // Only the low byte of dBm is sent. The reply is judged by isSuccess like the
                // other setters.
                ResponseFrame res = (ResponseFrame) executor.execute(new byte[]{(byte) dBm});
                if (res != null) {
                    result = res.isSuccess();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            return result;
        }

        @Deprecated
        public synchronized Integer getAntConnectionDetector() {
            SimpleCommand command = (SimpleCommand) this.connection.getExecutor(CommandCode.cmd_get_ant_connection_detector);
            Integer integer = null;
            try {
                ResponseFrame res = (ResponseFrame) command.execute(null);
                if (res != null) {
                    integer = ByteArrays.bytesToInt(new byte[]{res.getBody()[0]});
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            return integer;
        }

        public synchronized Boolean setOutputPowerTemporarily(int power) {
            // Checked before anything is sent. The range is 0 to 33 inclusive, so 34 or -1 throw
            // IllegalArgumentException instead of returning null.
            if (power < 0 || power > 33) {
                throw new IllegalArgumentException("power shuld be in [0,33]");
            }
            SimpleCommand executor = (SimpleCommand) this.connection.getExecutor(CommandCode.cmd_set_temporary_output_power);
            Boolean result = null;
            try {
                ResponseFrame res = (ResponseFrame) executor.execute(new byte[]{(byte) power});
                if (res != null) {
                    result = res.isSuccess();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            return result;
        }

        @Deprecated
        public synchronized ResponseFrame setReaderIdentifier() {
            return null;
        }

        @Deprecated
        public synchronized ResponseFrame getReaderIdentifier() {
            return null;
        }

        public synchronized Boolean setLinkProfile(UmdLinkProfile linkProfile) {
            SimpleCommand executor = (SimpleCommand) this.connection.getExecutor(CommandCode.cmd_set_rf_link_profile);
            Boolean result = null;
            try {
                // The profile travels as its single getByte() value. The reply is a one-byte
                // status read through isSuccess.
                ResponseFrame res = (ResponseFrame) executor.execute(new byte[]{linkProfile.getByte()});
                if (res != null) {
                    result = res.isSuccess();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            return result;
        }

        public synchronized UmdLinkProfile getLinkProfile() {
            SimpleCommand command = (SimpleCommand) this.connection.getExecutor(CommandCode.cmd_get_rf_link_profile);
            UmdLinkProfile profile = null;
            try {
                ResponseFrame res = (ResponseFrame) command.execute(null);
                if (res != null) {
                    // The first body byte is mapped back to a profile through
                    // UmdLinkProfile.ValueOf.
                    profile = UmdLinkProfile.ValueOf(res.getBody()[0]);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            return profile;
        }

        public synchronized Integer getSwr(UmdFrequencyPoint frequencyPoint) {
            SimpleCommand executor = (SimpleCommand) this.connection.getExecutor(CommandCode.cmd_get_rf_port_return_loss);
            Integer integer = null;
            try {
                // The frequency point is the only payload byte. The result stays null when there
                // is no reply, on IOException, or when the first body byte is a known error code.
                ResponseFrame res = (ResponseFrame) executor.execute(new byte[]{frequencyPoint.getByte()});
                if (res != null) {
                    byte[] data = res.getBody();
                    UmdErrorCode errorCode = UmdErrorCode.ValueOf(data[0]);
                    /* a byte that is no error code is the return loss itself */
                    if (errorCode == null) {
                        integer = ByteArrays.bytesToInt(new byte[]{data[0]});
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            return integer;
        }

        /**
         * Returns right after sending; results arrive later through the listener set here. Each
         * call replaces the listener on the one shared cmd_inventory executor, so frames that
         * arrive after a newer call go to the newer callback.
         */
        public synchronized void inventory(final UmdOnIso18k6cInventory on18k6cInventory) {
            StreamCommand executor = (StreamCommand) this.connection.getExecutor(CommandCode.cmd_inventory);
            executor.setListener(new CommandExecutors.ListenerExecutor.Listener<ResponseFrame>() {
                @Override
                protected void onResponse(ResponseFrame response) {
                    byte[] data = response.getBody();
                    if (data.length == 1) {
                        /* a single byte is an error code */
                        on18k6cInventory.onFailed(UmdErrorCode.ValueOf(data[0]));
                    } else {
                        // A result body supplies nine bytes in this order: byte 0, bytes 1-2 and
                        // 3-4 as two-byte integers, and bytes 5-8 as a boxed long, all passed to
                        // onSuccessed.
                        on18k6cInventory.onSuccessed(ByteArrays.bytesToInt(new byte[]{data[0]}), ByteArrays.bytesToInt(new byte[]{data[1], data[2]}), ByteArrays.bytesToInt(new byte[]{data[3], data[4]}), ByteArrays.bytesToLongBoxed(data[5], data[6], data[7], data[8]));
                    }
                }
            });
            try {
                // The payload is always the single byte 0x01.
                executor.execute(new byte[]{0x01});
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        /**
         * The payload is bank, start address, length, then the password bytes. Start address and
         * length are cut to one byte each, so 256 would be sent as 0.
         */
        public synchronized void readTag(Bank bank, int addressStart, int length, AccessPassword password, final UmdOnIso18k6cRead on18k6cRead) {
            StreamCommand executor = (StreamCommand) this.connection.getExecutor(CommandCode.cmd_read);
            executor.setListener(new CommandExecutors.ListenerExecutor.Listener<ResponseFrame>() {
                @Override
                protected void onResponse(ResponseFrame response) {
                    byte[] datum = response.getBody();
                    if (datum.length == 1) {
                        /* a single byte is an error code */
                        on18k6cRead.onFailed(UmdErrorCode.ValueOf(datum[0]));
                    } else {
                        // Result layout: a two-byte tag count, a byte at index 2 not used here,
                        // the UII from index 3, two more bytes, then the read data. Of the last
                        // three bytes, which are excluded from the data, the second to last
                        // carries frequency point and antenna and the last is the read count.
                        int tagCount = ByteArrays.bytesToInt(new byte[]{datum[0], datum[1]});
                        UII uii = UII.getNewInstanceByBytes(datum, 3);
                        // The start depends on the parsed UII length; for example, a 12-byte UII
                        // puts the data start at 3 + 12 + 2 = 17.
                        byte[] data = ByteArrays.copyRange(datum, 3 + uii.getUiiLength() + 2, datum.length - 3);
                        UmdFrequencyPoint frequencyPoint = _StUhf_._InterrogatorModelDs_.ValueOfUmdFrequencyPointByFreAntByte(datum[datum.length - 1 - 1]);
                        int antennaId = _StUhf_._InterrogatorModelDs_.ValueOfAntennaIdByFreAntByte(datum[datum.length - 1 - 1]);
                        int readCount = ByteArrays.bytesToInt(new byte[]{datum[datum.length - 1]});
                        on18k6cRead.onTagRead(tagCount, uii, data, frequencyPoint, antennaId, readCount);
                    }
                }
            });
            try {
                // The password goes last here. The adapter reorders its arguments to match this
                // signature.
                executor.execute(ByteArrays.newBuilder().append(bank.getByte()).append((byte) addressStart).append((byte) length).append(password.getBytes()).toByteArray());
            } catch (IOException e) {
                e.printStackTrace();
            }

        }

        public synchronized void writeTag(AccessPassword password, Bank b, int wordAddress, byte[] data, final UmdOnIso18k6cWrite on18k6cWrite) {
            StreamCommand executor = (StreamCommand) this.connection.getExecutor(CommandCode.cmd_write);
            executor.setListener(new CommandExecutors.ListenerExecutor.Listener<ResponseFrame>() {
                @Override
                protected void onResponse(ResponseFrame response) {
                    byte[] datum = response.getBody();
                    if (datum.length == 1) {
                        /* a single byte is an error code */
                        on18k6cWrite.onFailed(UmdErrorCode.ValueOf(datum[0]));
                    } else {
                        // Unlike readTag, the byte at index 2 is used as a length. The error code
                        // sits at 3 + dataLength, followed by the frequency/antenna byte and the
                        // write count. For example, dataLength 14 puts them at indexes 17, 18 and
                        // 19.
                        int tagCount = ByteArrays.bytesToInt(new byte[]{datum[0], datum[1]});
                        int dataLength = ByteArrays.bytesToInt(new byte[]{datum[2]});
                        UII uii = UII.getNewInstanceByBytes(datum, 3);
                        UmdErrorCode errorCode = UmdErrorCode.ValueOf(datum[3 + dataLength]);
                        UmdFrequencyPoint frequencyPoint = _StUhf_._InterrogatorModelDs_.ValueOfUmdFrequencyPointByFreAntByte(datum[3 + dataLength + 1]);
                        int antennaId = _StUhf_._InterrogatorModelDs_.ValueOfAntennaIdByFreAntByte(datum[3 + dataLength + 1]);
                        int writeCount = ByteArrays.bytesToInt(new byte[]{datum[3 + dataLength + 1 + 1]});
                        on18k6cWrite.onTagWrite(tagCount, uii, errorCode, frequencyPoint, antennaId, writeCount);
                    }
                }
            });
            try {
                // The length byte comes from integer division: 8 data bytes are announced as 4,
                // and 5 bytes as 2. The data bytes themselves are appended in full.
                executor.execute(ByteArrays.newBuilder().append(password.getBytes()).append(b.getByte()).append((byte) wordAddress).append((byte) (data.length / 2)) /* 注意！命令中数值规定的是2个字节的个数，而此处是直接传入字节组 */.append(data).toByteArray());
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        public synchronized void lockTag(AccessPassword password, UmdLockField lockField, UmdLockType lockType, final UmdOnIso18k6cLock on18k6cLock) {
            StreamCommand executor = (StreamCommand) this.connection.getExecutor(CommandCode.cmd_lock);
            executor.setListener(new CommandExecutors.ListenerExecutor.Listener<ResponseFrame>() {
                @Override
                protected void onResponse(ResponseFrame response) {
                    byte[] datum = response.getBody();
                    if (datum.length == 1) {
                        /* a single byte is an error code */
                        on18k6cLock.onFailed(UmdErrorCode.ValueOf(datum[0]));
                    } else {
                        // Three offsets are derived in different ways: the error code through
                        // dataLength at 3 + dataLength, the frequency/antenna byte from the end of
                        // the body, and the lock count through the UII length at 3 + UII length +
                        // 4. For example, dataLength 14 and a 12-byte UII give 17 and 19.
                        int tagCount = ByteArrays.bytesToInt(new byte[]{datum[0], datum[1]});
                        int dataLength = ByteArrays.bytesToInt(new byte[]{datum[2]});
                        UII uii = UII.getNewInstanceByBytes(datum, 3);
                        UmdErrorCode errorCode = UmdErrorCode.ValueOf(datum[3 + dataLength]);
                        UmdFrequencyPoint frequencyPoint = _StUhf_._InterrogatorModelDs_.ValueOfUmdFrequencyPointByFreAntByte(datum[datum.length - 1 - 1]);
                        int antennaId = _StUhf_._InterrogatorModelDs_.ValueOfAntennaIdByFreAntByte(datum[datum.length - 1 - 1]);
                        int lockCount = ByteArrays.bytesToInt(new byte[]{datum[3 + uii.getUiiLength() + 2 + 1 + 1]});
                        on18k6cLock.onTagLock(tagCount, uii, errorCode, frequencyPoint, antennaId, lockCount);
                    }
                }
            });
            try {
                // The payload is the password bytes, then one byte each for lock field and lock
                // type.
                executor.execute(ByteArrays.newBuilder().append(password.getBytes()).append(lockField.getByte()).append(lockType.getByte()).toByteArray());
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        public synchronized void killTag(KillPassword killPassword, final UmdOnIso18k6cKill on18k6cKill) {
            StreamCommand executor = (StreamCommand) this.connection.getExecutor(CommandCode.cmd_kill);
            executor.setListener(new CommandExecutors.ListenerExecutor.Listener<ResponseFrame>() {
                @Override
                protected void onResponse(ResponseFrame response) {
                    byte[] datum = response.getBody();
                    if (datum.length == 1) {
                        /* a single byte is an error code */
                        on18k6cKill.onFailed(UmdErrorCode.ValueOf(datum[0]));
                    } else {
                        // Decoded with the same layout as writeTag: error code, frequency/antenna
                        // byte and kill count follow at 3 + dataLength and the next two indexes.
                        int tagCount = ByteArrays.bytesToInt(new byte[]{datum[0], datum[1]});
                        int dataLength = ByteArrays.bytesToInt(new byte[]{datum[2]});
                        UII uii = UII.getNewInstanceByBytes(datum, 3);
                        UmdErrorCode errorCode = UmdErrorCode.ValueOf(datum[3 + dataLength]);
                        UmdFrequencyPoint frequencyPoint = _StUhf_._InterrogatorModelDs_.ValueOfUmdFrequencyPointByFreAntByte(datum[3 + dataLength + 1]);
                        int antennaId = _StUhf_._InterrogatorModelDs_.ValueOfAntennaIdByFreAntByte(datum[3 + dataLength + 1]);
                        int killCount = ByteArrays.bytesToInt(new byte[]{datum[3 + dataLength + 1 + 1]});
                        on18k6cKill.onTagKill(tagCount, uii, errorCode, frequencyPoint, antennaId, killCount);
                    }
                }
            });
            try {
                // The payload is only the kill password bytes.
                executor.execute(ByteArrays.newBuilder().append(killPassword.getBytes()).toByteArray());
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        public synchronized Boolean setAccessEpcMatch(UmdEpcMatchSetting epcMatchSetting) {
            byte[] parameter;
            // Disabling sends the single byte 0x01.
            if (!epcMatchSetting.isEpcMatchEnabled()) {
                parameter = new byte[]{0x01};
            } else {
                // Enabling sends 0x00, the EPC length in bytes and the EPC bytes. For example, a
                // 12-byte EPC gives a 14-byte payload that starts 0x00, 0x0C.
                parameter = ByteArrays.newBuilder().append(new byte[]{0x00}).append((byte) epcMatchSetting.getEpc().getBytesLength()).append(epcMatchSetting.getEpc().getBytes()).toByteArray();
            }
            SimpleCommand executor = (SimpleCommand) this.connection.getExecutor(CommandCode.cmd_set_access_epc_match);
            Boolean result = null;
            try {
                ResponseFrame res = (ResponseFrame) executor.execute(parameter);
                if (res != null) {
                    result = res.isSuccess();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            return result;
        }

        public synchronized UmdEpcMatchSetting getAccessEpcMatch() {
            SimpleCommand command = (SimpleCommand) this.connection.getExecutor(CommandCode.cmd_get_access_epc_match);
            UmdEpcMatchSetting setting = null;
            try {
                ResponseFrame res = (ResponseFrame) command.execute(null);
                if (res != null) {
                    byte[] datum = res.getBody();
                    // A one-byte body is read as matching disabled, whatever its value.
                    if (datum.length == 1) {
                        setting = UmdEpcMatchSetting.newInstanceOfDisable();
                    } else {
                        // Otherwise the EPC is taken from index 2 to the end of the body, skipping
                        // the two bytes before it.
                        setting = UmdEpcMatchSetting.newInstanceOfMatchingEpcFieldInUii(ByteArrays.copyRange(datum, 2, datum.length));
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            return setting;
        }

        /**
         * repeat is sent as one byte, so 256 goes out as 0. Like inventory, each call replaces the
         * listener on the shared executor and returns at once.
         */
        public synchronized void realTimeInventory(int repeat, final UmdOnIso18k6cRealTimeInventory on18k6cRealTimeInventory) {
            StreamCommand executor = (StreamCommand) this.connection.getExecutor(CommandCode.cmd_real_time_inventory);
            executor.setListener(new CommandExecutors.ListenerExecutor.Listener<ResponseFrame>() {
                @Override
                protected void onResponse(ResponseFrame response) {
                    byte[] data = response.getBody();
                    if (data.length == 1) {
                        /* a single byte is an error code */
                        on18k6cRealTimeInventory.onFinishedWithError(UmdErrorCode.ValueOf(data[0]));
                    } else {
                        byte[] datum = response.getBody();
                        /* a frame of length 10 is the final summary */
                        if (response.getLength() == 10) {
                            // getLength 10 counts address, command, seven body bytes and the
                            // checksum. The body holds an antenna byte, a two-byte read rate and a
                            // four-byte total.
                            int antennaId = ByteArrays.bytesToInt(new byte[]{datum[0]});
                            int readRate = ByteArrays.bytesToInt(new byte[]{datum[1], datum[2]});
                            int totalRead = ByteArrays.bytesToInt(datum[3], datum[4], datum[5], datum[6]);
                            on18k6cRealTimeInventory.onFinishedSuccessfully(antennaId, readRate, totalRead);
                        } else {
                            // Tag frames put the frequency/antenna byte at index 0, the UII from
                            // index 1 and the RSSI id in the last byte.
                            UmdFrequencyPoint frequencyPoint = _StUhf_._InterrogatorModelDs_.ValueOfUmdFrequencyPointByFreAntByte(datum[0]);
                            Integer antennaId = _StUhf_._InterrogatorModelDs_.ValueOfAntennaIdByFreAntByte(datum[0]);
                            UII uii = UII.getNewInstanceByBytes(datum, 1);
                            UmdRssi rssi = _StUhf_._InterrogatorModelDs_._UmdRssi_.ValueOfId(datum[datum.length - 1]);
                            on18k6cRealTimeInventory.onTagInventory(uii, frequencyPoint, antennaId, rssi);
                        }
                    }
                }
            });
            try {
                // Only the low 8 bits of repeat are transmitted.
                executor.execute(new byte[]{(byte) repeat});
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        @Deprecated
        public synchronized ResponseFrame fastSwitchAntInventory() {
            return null;
        }

        /**
         * The payload is session byte, target byte and a fixed 0x01. Replies are decoded exactly
         * as in realTimeInventory, including the length-10 summary rule.
         */
        public synchronized void customizedSessionTargetInventory(UmdSession session, UmdTarget target, final UmdOnIso18k6cCustomizedSessionTargetInventory on18k6cCustomizedSessionTargetInventory) {
            StreamCommand executor = (StreamCommand) this.connection.getExecutor(CommandCode.cmd_customized_session_target_inventory);
            executor.setListener(new CommandExecutors.ListenerExecutor.Listener<ResponseFrame>() {
                @Override
                protected void onResponse(ResponseFrame response) {
                    byte[] data = response.getBody();
                    if (data.length == 1) {
                        /* a single byte is an error code */
                        on18k6cCustomizedSessionTargetInventory.onFinishedWithError(UmdErrorCode.ValueOf(data[0]));
                    } else {
                        byte[] datum = response.getBody();
                        /* a frame of length 10 is the final summary */
                        if (response.getLength() == 10) {
                            int antennaId = ByteArrays.bytesToInt(new byte[]{datum[0]});
                            int readRate = ByteArrays.bytesToInt(new byte[]{datum[1], datum[2]});
                            int totalRead = ByteArrays.bytesToInt(datum[3], datum[4], datum[5], datum[6]);
                            on18k6cCustomizedSessionTargetInventory.onFinishedSuccessfully(antennaId, readRate, totalRead);
                        } else {
                            UmdFrequencyPoint frequencyPoint = _StUhf_._InterrogatorModelDs_.ValueOfUmdFrequencyPointByFreAntByte(datum[0]);
                            int antennaId = _StUhf_._InterrogatorModelDs_.ValueOfAntennaIdByFreAntByte(datum[0]);
                            UII uii = UII.getNewInstanceByBytes(datum, 1);
                            UmdRssi rssi = _StUhf_._InterrogatorModelDs_._UmdRssi_.ValueOfId(datum[datum.length - 1]);
                            on18k6cCustomizedSessionTargetInventory.onTagInventory(uii, frequencyPoint, antennaId, rssi);
                        }
                    }
                }
            });
            try {
                executor.execute(ByteArrays.newBuilder().append(session.getByte()).append(target.getByte()).append((byte) (0X01)).toByteArray());
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        @Deprecated
        public synchronized ResponseFrame setImpinjFastTid() {
            return null;
        }

        @Deprecated
        public synchronized ResponseFrame setAndSaveImpinjFastTid() {
            return null;
        }

        @Deprecated
        public synchronized ResponseFrame getImpinjFastTid() {
            return null;
        }

        /**
         * Sends no payload, because null becomes an empty payload in CommandFrame.setPayload. Body
         * length alone selects the callback: 1 means error, 2 means summary, and anything longer
         * is a tag.
         */
        public synchronized void iso18k6bInventory(final UmdOnIso18k6bInventory on18k6bInventory) {
            StreamCommand executor = (StreamCommand) this.connection.getExecutor(CommandCode.cmd_iso18000_6b_inventory);
            executor.setListener(new CommandExecutors.ListenerExecutor.Listener<ResponseFrame>() {
                @Override
                protected void onResponse(ResponseFrame response) {
                    byte[] datum = response.getBody();
                    if (datum.length == 1) {
                        /* inventory disrupted */
                        on18k6bInventory.onFinishedWithError(UmdErrorCode.ValueOf(datum[0]));
                    } else if (datum.length == 2) {
                        /* inventory finished */
                        int antId = ByteArrays.bytesToInt(new byte[]{datum[0]});
                        // The summary frame holds two single-byte values: antenna id at index 0
                        // and the number of tags found at index 1.
                        int tagFound = ByteArrays.bytesToInt(new byte[]{datum[1]});
                        on18k6bInventory.onFinishedSuccessfully(antId, tagFound);
                    } else {
                        // The UID is copied from index 1 up to 9, skipping byte 0. The count
                        // argument passed to onTagInventory is always 0.
                        on18k6bInventory.onTagInventory(_StUhf_._InterrogatorModelDs_.newIso18k6bInventoryResult(UID.newUidInstance(ByteArrays.copyRange(datum, 1, 9))), 0);
                    }
                }
            });
            try {
                executor.execute(null);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        /**
         * A blocking single reply. The payload is the UID bytes, then one byte each for start
         * address and length.
         */
        public synchronized UmdIso18k6bReadResult iso18k6bRead(UID uid, int addressStart, int length) {
            SimpleCommand executor = (SimpleCommand) this.connection.getExecutor(CommandCode.cmd_iso18000_6b_read);
            UmdIso18k6bReadResult result = null;
            try {
                ResponseFrame res = (ResponseFrame) executor.execute(ByteArrays.newBuilder().append(uid.getBytes()).append((byte) addressStart).append((byte) length).toByteArray());
                if (res != null) {
                    byte[] datum = res.getBody();
                    if (datum.length == 1) {
                        result = _StUhf_._InterrogatorModelDs_.newUmdIso18k6bReadResult(UmdErrorCode.ValueOf(datum[0]));
                    } else {
                        // Byte 0 and the rest of the body are handed to the result factory
                        // separately.
                        result = _StUhf_._InterrogatorModelDs_.newUmdIso18k6bReadResult(datum[0], ByteArrays.copyRange(datum, 1, datum.length));
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            return result;
        }

        /**
         * Here the length byte counts data bytes (data.length), not words as in writeTag; for
         * example, 4 bytes send 0x04.
         */
        public synchronized UmdIso18k6bWriteResult iso18k6bWrite(UID uid, int addressStart, byte[] data) {
            SimpleCommand executor = (SimpleCommand) this.connection.getExecutor(CommandCode.cmd_iso18000_6b_write);
            UmdIso18k6bWriteResult result = null;
            try {
                ResponseFrame res = (ResponseFrame) executor.execute(ByteArrays.newBuilder().append(uid.getBytes()).append((byte) addressStart).append((byte) data.length).append(data).toByteArray());
                if (res != null) {
                    byte[] datum = res.getBody();
                    if (datum.length == 1) {
                        result = _StUhf_._InterrogatorModelDs_.newUmdIso18k6bWriteResult(UmdErrorCode.ValueOf(datum[0]));
                    } else {
                        // A successful reply is two single-byte values, passed to the factory in
                        // body order.
                        result = _StUhf_._InterrogatorModelDs_.newUmdIso18k6bWriteResult(ByteArrays.bytesToInt(new byte[]{datum[0]}), ByteArrays.bytesToInt(new byte[]{datum[1]}));
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            return result;
        }

        /**
         * The payload is the UID bytes plus one address byte. The reply is either a one-byte error
         * code or two bytes: a value and a lock status.
         */
        public synchronized UmdIso18k6bLockResult iso18k6bLock(UID uid, int lockAddress) {
            SimpleCommand executor = (SimpleCommand) this.connection.getExecutor(CommandCode.cmd_iso18000_6b_lock);
            UmdIso18k6bLockResult result = null;
            try {
                ResponseFrame res = (ResponseFrame) executor.execute(ByteArrays.newBuilder().append(uid.getBytes()).append((byte) lockAddress).toByteArray());
                if (res != null) {
                    byte[] datum = res.getBody();
                    if (datum.length == 1) {
                        result = _StUhf_._InterrogatorModelDs_.newUmdIso18k6bLockResult(UmdErrorCode.ValueOf(datum[0]));
                    } else {
                        // The second body byte is mapped through LockResultStatus.ValueOf.
                        result = _StUhf_._InterrogatorModelDs_.newUmdIso18k6bLockResult(ByteArrays.bytesToInt(new byte[]{datum[0]}), UmdIso18k6bLockResult.LockResultStatus.ValueOf(datum[1]));
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            return result;
        }

        /**
         * Same payload and reply shape as iso18k6bLock; the second byte is read as an
         * AddressLockStatus.
         */
        public synchronized UmdIso18k6bQueryLockResult iso18k6bQueryLock(UID uid, int lockAddress) {
            SimpleCommand executor = (SimpleCommand) this.connection.getExecutor(CommandCode.cmd_iso18000_6b_query_lock);
            UmdIso18k6bQueryLockResult result = null;
            try {
                ResponseFrame res = (ResponseFrame) executor.execute(ByteArrays.newBuilder().append(uid.getBytes()).append((byte) lockAddress).toByteArray());
                if (res != null) {
                    byte[] datum = res.getBody();
                    if (datum.length == 1) {
                        result = _StUhf_._InterrogatorModelDs_.newUmdIso18k6bQueryLockResult(UmdErrorCode.ValueOf(datum[0]));
                    } else {
                        result = _StUhf_._InterrogatorModelDs_.newUmdIso18k6bQueryLockResult(ByteArrays.bytesToInt(new byte[]{datum[0]}), UmdIso18k6bQueryLockResult.AddressLockStatus.ValueOf(datum[1]));
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            return result;
        }

        /**
         * Requests the module's inventory buffer with no payload. Each reply frame carries one tag
         * and is decoded by the listener, which replaces any earlier one on this executor.
         */
        public synchronized void getInventoryBuffer(final UmdOnGetInventoryBuffer onGetInventoryBuffer) {
            StreamCommand executor = (StreamCommand) this.connection.getExecutor(CommandCode.cmd_get_inventory_buffer);
            executor.setListener(new CommandExecutors.ListenerExecutor.Listener<ResponseFrame>() {
                @Override
                protected void onResponse(ResponseFrame response) {
                    byte[] datum = response.getBody();
                    if (datum.length == 1) {
                        onGetInventoryBuffer.onFailed(UmdErrorCode.ValueOf(datum[0]));
                    } else {
                        // Same prefix as write and kill: a two-byte tag count, then the length
                        // byte that locates the fields after the UII.
                        int tagCount = ByteArrays.bytesToInt(new byte[]{datum[0], datum[1]});
                        int dataLen = ByteArrays.bytesToInt(new byte[]{datum[2]});
                        UII uii = UII.getNewInstanceByBytes(datum, 3);
                        // As in write and kill, the fields after the data start at 3 + dataLen: RSSI,
                        // then the frequency/antenna byte. The inventory count is always the last
                        // byte.
                        UmdRssi rssi = _StUhf_._InterrogatorModelDs_._UmdRssi_.ValueOfId(datum[3 + dataLen]);
                        UmdFrequencyPoint frequencyPoint = _StUhf_._InterrogatorModelDs_.ValueOfUmdFrequencyPointByFreAntByte(datum[3 + dataLen + 1]);
                        int antennaId = _StUhf_._InterrogatorModelDs_.ValueOfAntennaIdByFreAntByte(datum[3 + dataLen + 1]);
                        int inventoriedCount = ByteArrays.bytesToInt(new byte[]{datum[datum.length - 1]});
                        onGetInventoryBuffer.onTagReceived(tagCount, uii, rssi, frequencyPoint, antennaId, inventoriedCount);
                    }
                }
            });
            try {
                executor.execute(null);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        /**
         * Same frame layout as getInventoryBuffer. It differs only in its command code and in how
         * the frequency/antenna byte is split.
         */
        public synchronized void getAndResetInventoryBuffer(final UmdOnGetInventoryBuffer onGetInventoryBuffer) {
            StreamCommand executor = (StreamCommand) this.connection.getExecutor(CommandCode.cmd_get_and_reset_inventory_buffer);
            executor.setListener(new CommandExecutors.ListenerExecutor.Listener<ResponseFrame>() {
                @Override
                protected void onResponse(ResponseFrame response) {
                    byte[] datum = response.getBody();
                    if (datum.length == 1) {
                        onGetInventoryBuffer.onFailed(UmdErrorCode.ValueOf(datum[0]));
                    } else {
                        int tagCount = ByteArrays.bytesToInt(new byte[]{datum[0], datum[1]});
                        int dataLen = ByteArrays.bytesToInt(new byte[]{datum[2]});
                        UII uii = UII.getNewInstanceByBytes(datum, 3);
                        UmdRssi rssi = _StUhf_._InterrogatorModelDs_._UmdRssi_.ValueOfId(datum[3 + dataLen]);
                        /* upper six bits: frequency point, lower two bits: antenna */
                        UmdFrequencyPoint frequencyPoint = _StUhf_._InterrogatorModelDs_._UmdFrequencyPoint_.ValueOfId((byte) ((datum[3 + dataLen + 1] >> 2) & 0X3F));
                        int antennaId = ByteArrays.bytesToInt(new byte[]{datum[3 + dataLen + 1]}) & 0X03;
                        int inventoriedCount = ByteArrays.bytesToInt(new byte[]{datum[datum.length - 1]});
                        onGetInventoryBuffer.onTagReceived(tagCount, uii, rssi, frequencyPoint, antennaId, inventoriedCount);
                    }
                }
            });
            try {
                executor.execute(null);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        /**
         * Reads body bytes 0 and 1 together as the tag count.
         */
        public synchronized Integer getInventoryBufferTagCount() {
            SimpleCommand command = (SimpleCommand) this.connection.getExecutor(CommandCode.cmd_get_inventory_buffer_tag_count);
            Integer integer = null;
            try {
                ResponseFrame res = (ResponseFrame) command.execute(null);
                if (res != null) {
                    byte[] datum = res.getBody();
                    integer = ByteArrays.bytesToInt(new byte[]{datum[0], datum[1]});
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            return integer;
        }

        /**
         * Unlike isSuccess, an unknown code gives false rather than null, and a longer body is
         * judged by its first byte only.
         */
        public synchronized Boolean resetInventoryBuffer() {
            SimpleCommand command = (SimpleCommand) this.connection.getExecutor(CommandCode.cmd_reset_inventory_buffer);
            Boolean result = null;
            try {
                ResponseFrame res = (ResponseFrame) command.execute(null);
                if (res != null) {
                    UmdErrorCode errorCode = UmdErrorCode.ValueOf(res.getBody()[0]);
                    if (errorCode == UmdErrorCode.command_success) {
                        result = true;
                    } else {
                        result = false;
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            return result;
        }


        /**
         * Codes are stored as Java bytes, so values of 0x80 and above, such as 0x89 or 0xB0, hold
         * negative numbers.
         */
        private enum CommandCode {
            cmd_reset(0x70),
            cmd_set_uart_baudrate(0x71),
            cmd_get_firmware_version(0x72),
            cmd_set_reader_address(0x73),
            cmd_set_work_antenna(0x74),
            cmd_get_work_antenna(0x75),
            cmd_set_output_power(0x76),
            cmd_get_output_power(0x77),
            cmd_set_frequency_region(0x78),
            cmd_get_frequency_region(0x79),
            cmd_set_beeper_mode(0x7A),
            cmd_get_reader_temperature(0x7b),

            cmd_read_gpio_value(0x60),
            cmd_write_gpio_value(0x61),
            cmd_set_ant_connection_detector(0x62),
            cmd_get_ant_connection_detector(0x63),
            cmd_set_temporary_output_power(0x66),
            cmd_set_reader_identifier(0x67),
            cmd_get_reader_identifier(0x68),
            cmd_set_rf_link_profile(0x69),
            cmd_get_rf_link_profile(0x6A),
            cmd_get_rf_port_return_loss(0x7e),

            cmd_inventory(0x80),
            cmd_read(0x81),
            cmd_write(0x82),
            cmd_lock(0x83),
            cmd_kill(0x84),
            cmd_set_access_epc_match(0x85),
            cmd_get_access_epc_match(0x86),
            cmd_real_time_inventory(0x89),
            cmd_fast_switch_ant_inventory(0x8A),
            cmd_customized_session_target_inventory(0x8B),
            cmd_set_impinj_fast_tid(0x8C),
            cmd_set_and_save_impinj_fast_tid(0x8D),
            cmd_get_impinj_fast_tid(0x8E),
            cmd_iso18000_6b_inventory(0xB0),
            cmd_iso18000_6b_read(0xB1),
            cmd_iso18000_6b_write(0xB2),
            cmd_iso18000_6b_lock(0xB3),
            cmd_iso18000_6b_query_lock(0xB4),

            cmd_get_inventory_buffer(0x90),
            cmd_get_and_reset_inventory_buffer(0x91),
            cmd_get_inventory_buffer_tag_count(0x92),
            cmd_reset_inventory_buffer(0x93);

            /**
             * The byte placed at frame index 3 and compared against incoming frames.
             */
            private final byte code;

            public byte getCode() {
                return this.code;
            }

            private CommandCode(int code) {
                this.code = (byte) code;
            }

            /**
             * A linear search that compares each byte code, widened to int, with uCode. Callers
             * must pass a sign-extended byte, as ResponseFrame does with xbytes[3]: 0xB0 arrives
             * as -80 and matches, while the int 176 matches nothing and yields null.
             */
            public static final CommandCode fromCode(int uCode) {
                CommandCode[] codes = CommandCode.values();
                for (int i = 0; i < codes.length; i++) {
                    if (codes[i].getCode() == uCode) {
                        return codes[i];
                    }
                }
                return null;
            }
        }

        /**
         * One instance per executor, reused for every send. setPayload overwrites the previous
         * payload, so building and sending must not overlap; Commander's synchronized methods keep
         * its calls from doing so.
         */
        private static final class CommandFrame extends ProtocolTransceiver.Request {
            private byte[] payload;
            /**
             * Fills the address byte of every outgoing frame.
             */
            private final static byte BROADCAST_ADDRESS = (byte) 0xff;
            private final byte commandId;

            public CommandFrame(CommandCode code) {
                this.payload = new byte[]{};
                this.commandId = code.getCode();
            }

            /**
             * null becomes an empty payload, so execute(null) sends a frame with only header,
             * length, address, command and checksum.
             */
            public void setPayload(byte[] payload) {
                if (payload != null) {
                    this.payload = payload;
                } else {
                    this.payload = new byte[]{};
                }
            }

            @Override
            public byte[] toBytes() {
                // The length byte counts address, command, payload and checksum (3 + payload
                // length). The array adds header and length byte, for payload + 5 bytes in all.
                // For example, cmd_get_output_power with no payload gives len 3 and frame A0 03 FF
                // 77 plus the checksum.
                int len = 1 + 2 + this.payload.length;
                byte[] ret = new byte[this.payload.length + 4 + 1];
                ret[0] = FRAME_HEADER;
                ret[1] = (byte) len;
                ret[2] = BROADCAST_ADDRESS;
                ret[3] = this.commandId;
                for (int i = 0; i < this.payload.length; i++) {
                    ret[4 + i] = this.payload[i];
                }
                // The checksum covers every byte before it, the header included.
                ret[ret.length - 1] = checksum(ret, ret.length - 1);
                return ret;
            }

            /**
             * @param uBuff
             * @param uBuffLen len
             * @return 字节校验
             * 校验 uBuff[0 --- (uBuffLen-1)]
             */
            private static byte checksum(byte[] uBuff, int uBuffLen) {
                // Sums the bytes modulo 256 and returns the two's complement, so all frame bytes
                // including the checksum add up to 0 mod 256. For example, A0 03 FF 77 sums to
                // 0x219, whose low byte 0x19 gives checksum 0xE7.
                byte uSum = 0x00;
                for (int i = 0; i < uBuffLen; i++) {
                    uSum = (byte) (uBuff[i] + uSum);
                }
                return (byte) (~uSum + 1);
            }
        }

        /**
         * A blocking executor. encode builds the frame from a byte[] parameter (null allowed), and
         * decode returns the matched ResponseFrame unchanged. Callers cast execute's result to
         * ResponseFrame and treat null as no reply.
         */
        static private final class SimpleCommand extends CommandExecutors.TimedFrameExecutor {
            CommandFrame frame;

            @Override
            protected Object decode(ProtocolTransceiver.Response rspInputUnit) {
                return passThroughResponse((ResponseFrame) rspInputUnit);
            }

            @Override
            protected byte[] encode(Object targetedParameter) {
                return encodeParameter((byte[]) targetedParameter);
            }

            public SimpleCommand(CommandCode code) {
                // Default timeout of 4000 ms. The executor is registered for its one command code
                // and cannot be aborted.
                super(4000L, CommandExecutors.AbortableExecutor.AbortMode.Unabort, CommandExecutors.AbortableExecutor.AbortableMode.Unabortable, new CommandCode[]{code});
                frame = new CommandFrame(code);
            }

            /**
             * Used only for cmd_reset, with its 200 ms timeout.
             */
            public SimpleCommand(long timeout, CommandCode code) {
                super(timeout, CommandExecutors.AbortableExecutor.AbortMode.Unabort, CommandExecutors.AbortableExecutor.AbortableMode.Unabortable, new CommandCode[]{code});
                frame = new CommandFrame(code);
            }

            protected byte[] encodeParameter(byte[] bytes) {
                frame.setPayload(bytes);
                return frame.toBytes();
            }


            protected ResponseFrame passThroughResponse(ResponseFrame response) {
                return response;
            }
        }

        /**
         * Execute sends and returns null at once. Later frames for this command go to the listener
         * that the sending Commander method installed just before.
         */
        static private final class StreamCommand extends CommandExecutors.ListenerExecutor<CommandCode, ResponseFrame, byte[], Placeholder> {
            CommandFrame frame;

            public StreamCommand(CommandCode code) {
                super(new CommandCode[]{code});
                frame = new CommandFrame(code);
            }

            @Override
            public Placeholder execute(byte[] parameter) throws IOException {
                // Done before the frame is sent, so the executor is prepared to receive replies by
                // the time the module can answer.
                registerResponseTypes();
                frame.setPayload(parameter);
                send(frame.toBytes());
                return null;
            }
        }

        /**
         * A parsed reply. Construction throws unless header, length, checksum and command code all
         * check out, so every instance holds a body of length - 3 bytes.
         */
        final static class ResponseFrame extends ProtocolTransceiver.Response<CommandCode> {
            private final int length;
            private final CommandCode command;
            private final byte[] body;

            @Override
            public CommandCode getType() {
                return this.getCommandCode();
            }

            public ResponseFrame(byte[] xbytes) {
                super();
                {
                    // A missing array gives NullPointerException, and a first byte other than 0xA0
                    // gives IllegalArgumentException.
                    if (xbytes == null) {
                        throw new NullPointerException();
                    } else if ((xbytes[0]) != FRAME_HEADER) {
                        throw new IllegalArgumentException();
                    }
                }
                /**
                 * length
                 */
                {
                    // The length byte is read unsigned and must equal the array length minus
                    // header and length byte; for example, 0x04 requires a 6-byte array.
                    int len = (int) (xbytes[1]);
                    len = len & 0xff;
                    this.length = len;
                    if (((this.length) + 2) != xbytes.length) {
                        throw new IllegalArgumentException();
                    }
                }
                /**
                 * check
                 */
                {
                    // The checksum over all bytes but the last must equal the last byte, which is
                    // the same rule as CommandFrame.checksum.
                    byte uCheck = computeChecksum(xbytes, 0, xbytes.length - 1);
                    if (uCheck != xbytes[xbytes.length - 1]) {
                        throw new IllegalArgumentException("check sum incorrect");
                    }
                }
                /**
                 * command
                 */
                {
                    // xbytes[3] is the command byte. Index 2 holds the address and is not checked.
                    this.command = CommandCode.fromCode(xbytes[3]);
                    if (this.command == null) {
                        throw new IllegalArgumentException();
                    }
                }
                /**
                 * body
                 * 去掉长度字节，命令字节，进去校验字节后剩余的就是携带参数字节了
                 */
                {
                    // The body is length - 3 bytes starting at index 4; for example, length 4
                    // gives the one-byte body used for error-code replies.
                    this.body = new byte[this.length - 3];
                    for (int i = 0; i < this.body.length; i++) {
                        this.body[i] = xbytes[i + 4];
                    }
                }
            }

            public int getLength() {
                return length;
            }

            public CommandCode getCommandCode() {
                return this.command;
            }

            /**
             * 此数据不与底层协议的模块共用
             */
            public byte[] getBody() {
                return this.body.clone();
            }

            /**
             * Valid only for one-byte bodies and throws IllegalStateException otherwise. A byte
             * that is no known code gives null.
             */
            public UmdErrorCode getErrorCode() {
                if (this.body.length != 1) {
                    throw new IllegalStateException();
                } else {
                    return UmdErrorCode.ValueOf(this.body[0]);
                }
            }

            /**
             * command_success gives true, another known code false, and an unknown code null. Any
             * body not exactly one byte long throws through getErrorCode.
             */
            public Boolean isSuccess() {
                UmdErrorCode errorCode = getErrorCode();
                if (errorCode == null) {
                    return null;
                } else {
                    if (errorCode == UmdErrorCode.command_success) {
                        return true;
                    } else {
                        return false;
                    }
                }
            }

            /**
             * Adds each byte through bytesToInt and keeps the low byte of the negated sum. Whether
             * a byte is read signed or unsigned does not change that low byte, so the result
             * matches CommandFrame.checksum.
             */
            public byte computeChecksum(byte[] data, int start, int end) {
                Integer ret = 0;
                for (int i = start; i < end; i++) {
                    ret += ByteArrays.bytesToInt(new byte[]{data[i]});
                }
                return Integer.valueOf(~ret + 1).byteValue();
            }
        }

        /**
         * Handed the transceiver's receive buffer. It consumes complete frames from the front and
         * leaves a partial frame in place for the next call.
         */
        static final class ResponsePicker extends ProtocolTransceiver.ResponseParser<ResponseFrame> {
            private static final String TAG = "UhfModelD0Abstract.CommonCommander.ResponsePicker";


            @Override
            public void parse(List<Byte> fromBuffer, List<ResponseFrame> outputBuffer) {
                {/* 诊断 */
                    // Logs the whole buffer at error level on every call, before anything is
                    // removed.
                    ByteLogs.ByteLogger.error(TAG, "当前缓冲区字节：", fromBuffer);
                }
                while (true) {
                    // Drops bytes until the buffer starts with 0xA0. An emptied buffer ends the
                    // call.
                    while (fromBuffer.size() < 1 || fromBuffer.get(0) != FRAME_HEADER) {
                        if (fromBuffer.size() >= 1) {/* 诊断 */
                            ByteLogs.ByteLogger.error(TAG, "舍弃一个不成帧的字节：", new byte[]{fromBuffer.get(0)});
                        }
                        if (fromBuffer.size() >= 1) {
                            fromBuffer.remove(0);
                        } else {
                            return;
                        }
                    }
                    // Five bytes is the shortest frame: header, length, address, command and
                    // checksum. With fewer, the call returns and keeps the header at the front.
                    if (fromBuffer.size() < 5) {
                        return;
                    }
                    /* 帧长度字节 */
                    int frameSegmentLen = (int) (fromBuffer.get(1));
                    frameSegmentLen = 0xFF & frameSegmentLen;
                    /*
                     * itemHead 表示的是以
                     * 帧头字节
                     * 和
                     * 长度字节
                     * 为准的字节长度
                     * */
                    int itemHead = 2;
                    // For example, length byte 0x04 gives itemLen 6, so a buffer of only 5 bytes
                    // returns and waits for more data.
                    int itemLen = itemHead + frameSegmentLen;
                    if (fromBuffer.size() < itemLen) {
                        return;
                    }
                    // The bytes are removed before validation. A frame that fails in ResponseFrame
                    // is therefore dropped whole, and parsing resumes right after it rather than
                    // at a later 0xA0 inside it.
                    byte[] frame = new byte[itemLen];
                    for (int i = 0; i < itemLen; i++) {
                        frame[i] = fromBuffer.get(0);
                        fromBuffer.remove(0);
                    }
                    try {
                        // Only a frame that passes every ResponseFrame check reaches the output
                        // list; the RuntimeException from a failed check is printed and logged,
                        // and the loop goes on.
                        ResponseFrame newRspFrame = new ResponseFrame(frame);
                        outputBuffer.add(newRspFrame);
                        /* 诊断 */
                        ByteLogs.ByteLogger.error(TAG, "成帧：", frame);
                    } catch (RuntimeException ex) {
                        {/* 诊断 */
                            ex.printStackTrace();
                            ByteLogs.ByteLogger.error(TAG, "舍弃一个异常的帧：", frame);
                        }
                    }
                }
            }
        }
    }

    /**
     * Implements the model interface by forwarding each call to the outer commander field with no
     * checks of its own. A call before a successful init reaches a null commander and throws
     * NullPointerException.
     */
    protected final class ReaderAdapter extends _StUhf_._InterrogatorModelD2_ {

        public ReaderAdapter() {
        }

        @Override
        public Boolean reset() {
            // Returns true only when no frame came back within 200 ms; see Commander.reset.
            return commander.reset();
        }

        @Override
        public InterrogatorModelDs.UmdFirmwareVersion getFirmwareVersion() {
            return commander.getFirmwareVersion();
        }

        @Override
        public Integer getOutputPower() {
            return commander.getOutputPower();
        }

        @Override
        public Boolean setOutputPower(int power) {
            return commander.setOutputPower(power);
        }

        @Override
        public void iso18k6cInventory(InterrogatorModelDs.UmdOnIso18k6cInventory on18k6cInventory) {
            // Returns before any tag is reported; the callback fires from frames received later.
            commander.inventory(on18k6cInventory);
        }

        @Override
        public Boolean iso18k6cSetAccessEpcMatch(UmdEpcMatchSetting epcMatchSetting) {
            return commander.setAccessEpcMatch(epcMatchSetting);
        }

        @Override
        public UmdEpcMatchSetting iso18k6cGetAccessEpcMatch() {
            return commander.getAccessEpcMatch();
        }

        @Override
        public void iso18k6bInventory(InterrogatorModelDs.UmdOnIso18k6bInventory on18k6bInventory) {
            commander.iso18k6bInventory(on18k6bInventory);
        }

        @Override
        public InterrogatorModelDs.UmdIso18k6bReadResult iso18k6bRead(UID uid, int wordAddress, int wordCount) {
            // Word address and count become the single start and length bytes of the 18000-6B read
            // payload.
            return commander.iso18k6bRead(uid, wordAddress, wordCount);
        }

        @Override
        public InterrogatorModelDs.UmdIso18k6bWriteResult iso18k6bWrite(UID uid, int wordAddress, byte[] content) {
            // content.length is sent as a byte count, unlike iso18k6cWrite, which sends words.
            return commander.iso18k6bWrite(uid, wordAddress, content);
        }

        @Override
        public InterrogatorModelDs.UmdIso18k6bLockResult iso18k6bLock(UID uid, int wordAddress) {
            return commander.iso18k6bLock(uid, wordAddress);
        }

        @Override
        public InterrogatorModelDs.UmdIso18k6bQueryLockResult iso18k6bQueryLock(UID uid, int wordAddress) {
            return commander.iso18k6bQueryLock(uid, wordAddress);
        }


        @Override
        public Boolean setOutputPowerTemporarily(int power) {
            return commander.setOutputPowerTemporarily(power);
        }

        @Override
        public Integer getReadersTemperature() {
            return commander.getReadersTemperature();
        }

        @Override
        public void iso18k6cRead(AccessPassword password, Bank bank, int startWord, int length, InterrogatorModelDs.UmdOnIso18k6cRead on18k6cRead) {
            // Commander.readTag takes the password after bank, start and length, so the arguments
            // are reordered here.
            commander.readTag(bank, startWord, length, password, on18k6cRead);
        }


        @Override
        public void iso18k6cWrite(AccessPassword password, Bank bank, int startWord, byte[] content, InterrogatorModelDs.UmdOnIso18k6cWrite on18k6cWrite) {
            // Commander halves content.length to announce the length in words, so content is
            // expected to hold whole words.
            commander.writeTag(password, bank, startWord, content, on18k6cWrite);
        }

        @Override
        public void iso18k6cLock(AccessPassword password, InterrogatorModelDs.UmdLockField lockField, InterrogatorModelDs.UmdLockType lockType, InterrogatorModelDs.UmdOnIso18k6cLock on18k6cLock) {
            commander.lockTag(password, lockField, lockType, on18k6cLock);
        }


        @Override
        public void iso18k6cKill(KillPassword killPassword, InterrogatorModelDs.UmdOnIso18k6cKill on18k6cKill) {
            commander.killTag(killPassword, on18k6cKill);
        }

        @Override
        public void iso18k6cRealTimeInventory(int repeat, InterrogatorModelDs.UmdOnIso18k6cRealTimeInventory on18k6cRealTimeInventory) {
            // repeat reaches the module as one byte.
            commander.realTimeInventory(repeat, on18k6cRealTimeInventory);
        }

        @Override
        public void iso18k6cCustomizedSessionTargetInventory(InterrogatorModelDs.UmdSession session, InterrogatorModelDs.UmdTarget target,
                                                             InterrogatorModelDs.UmdOnIso18k6cCustomizedSessionTargetInventory on18k6cCustomizedSessionTargetInventory) {
            commander.customizedSessionTargetInventory(session, target, on18k6cCustomizedSessionTargetInventory);
        }

        @Override
        public void inventoryBufferGet(InterrogatorModelDs.UmdOnGetInventoryBuffer onGetInventoryBuffer) {
            commander.getInventoryBuffer(onGetInventoryBuffer);
        }

        @Override
        public void inventoryBufferGetAndReset(InterrogatorModelDs.UmdOnGetInventoryBuffer onGetInventoryBuffer) {
            // Differs from inventoryBufferGet only in command code and in how the
            // frequency/antenna byte is split.
            commander.getAndResetInventoryBuffer(onGetInventoryBuffer);
        }

        @Override
        public Integer inventoryBufferGetCount() {
            return commander.getInventoryBufferTagCount();
        }

        @Override
        public Boolean inventoryBufferReset() {
            return commander.resetInventoryBuffer();
        }

        @Override
        public Integer getSwr(UmdFrequencyPoint point) {
            return commander.getSwr(point);
        }

        @Override
        public UmdLinkProfile getLinkProfile() {
            return commander.getLinkProfile();
        }

        @Override
        public Boolean setLinkProfile(UmdLinkProfile newProfile) {
            return commander.setLinkProfile(newProfile);
        }
    }

}
