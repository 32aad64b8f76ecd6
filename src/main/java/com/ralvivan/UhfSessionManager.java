/*
 * Runs the model-F register protocol on the UHF serial port as one process-wide object. initialize
 * takes and powers the port, then opens a RegisterIo whose reader thread cuts the incoming bytes
 * into fixed-length replies and hands them to the Dispatcher. It then reads the MAC version, and
 * uninitialize undoes all of this. CommandHandler sends every request through send, which
 * registers a ResponseHandler before writing so the reply is not missed, and then waits up to
 * RESPONSE_TIMEOUT_MS for it. The io field is the shared state: null means no session is open, and
 * every request checks it.
 */
package com.ralvivan;

import com.ralvivan.support.openapi.StUhf;
import com.ralvivan.support.util.SenterLog;
import com.ralvivan.support.util.SerialPort;
import com.ralvivan.support.util.SerialPort.NativeFunctions.Open;

import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The model-F view of StUhf: a module driven through its MAC registers on the UHF port. Register
 * reads and writes go out as MacRegisterFrame frames, host commands (CommandCode) are writes to
 * HST_CMD, and the module answers every frame with one reply of the same layout (MacMessages).
 */
public final class UhfSessionManager implements StUhf.InterrogatorModelF {
    private static final String TAG = "UhfSessionManager";
    /**
     * A request waits at most this many milliseconds for its reply. Its handler is then removed,
     * so a late reply reaches no handler and is dropped.
     */
    private static final long RESPONSE_TIMEOUT_MS = 1000;
    /**
     * Created eagerly with the class, and getInstance always returns this one object, so the port
     * session is shared by the whole process.
     */
    private static final UhfSessionManager instance = new UhfSessionManager();

    private final Dispatcher dispatcher = new Dispatcher();
    private final CommandHandler commandHandler = new CommandHandler();
    private final InventorySession inventorySession = new InventorySession();
    /**
     * Null exactly when no session is open. It is volatile because send reads it on caller threads
     * that do not hold the lock that initialize and uninitialize take.
     */
    private volatile RegisterIo io;
    /**
     * Set only by a successful initialize, so getMacVersion returns null before the first one.
     */
    private RegisterBlock.MacVersionRegister macVersion;

    private UhfSessionManager() {
    }

    static UhfSessionManager getInstance() {
        return instance;
    }

    /**
     * Takes and powers the UHF port, opens it and reads the module's MAC version. False when the
     * port is taken, cannot be opened or the module does not answer.
     */
    synchronized boolean initialize() {
        // A second initialize on an open session returns true without touching the port again.
        if (io != null) {
            return true;
        }
        final SdkManager.Port.PortState port = SdkManager.getInstance().getPortSet().getState();
        // A non-empty result from acquire counts as the port not being obtained. Nothing has been
        // powered yet, so there is nothing to undo.
        if (!port.acquire().isEmpty()) {
            return false;
        }
        port.powerOn();
        try {
            // io must be assigned before the version read below, because send fails while io is
            // null.
            io = new RegisterIo(port.getDevicePath(), dispatcher);
        } catch (IOException e) {
            SenterLog.error(TAG, "open: " + e);
            // Undone in the reverse order of the setup: power off first, then release.
            port.powerOff();
            port.release();
            return false;
        }
        final Integer version = commandHandler.readRegister(
                new RegisterIo.Registers.RegisterAddress(MacMessages.MacRegisterId.MAC_VER.getId()));
        // If no answer comes within RESPONSE_TIMEOUT_MS, uninitialize closes io, powers off and
        // releases the port, so a failed initialize holds nothing.
        if (version == null) {
            uninitialize();
            return false;
        }
        macVersion = new RegisterBlock.MacVersionRegister(version);
        return true;
    }

    synchronized void uninitialize() {
        if (io == null) {
            return;
        }
        // The reader thread is stopped and the descriptor closed before the power goes off.
        io.close();
        io = null;
        final SdkManager.Port.PortState port = SdkManager.getInstance().getPortSet().getState();
        port.powerOff();
        port.release();
    }

    RegisterBlock.MacVersionRegister getMacVersion() {
        return macVersion;
    }

    InventorySession getInventorySession() {
        return inventorySession;
    }

    /**
     * CommandCode has no abort id (_ControlCmdCancel has none), so the abort is CMD_NONE written
     * to HST_CMD: the module is left with no command to run.
     */
    void stop() {
        // The module's MacErrorCode answer is discarded, so a refused or unanswered stop is not
        // reported to the caller.
        commandHandler.issueCommand(CommandCode.CMD_NONE);
    }

    /**
     * Register access of an open session; every call waits at most one second for the reply.
     */
    public final class InventorySession {

        /**
         * The register word, or null without a reply.
         */
        public Integer readRegister(int address) {
            return commandHandler.readRegister(new RegisterIo.Registers.RegisterAddress(address));
        }

        /**
         * Returns false both when no reply came (null) and when the module answered with any code
         * other than MACERR_SUCCESS.
         */
        public boolean writeRegister(int address, int value) {
            return commandHandler.writeRegister(new RegisterIo.Registers.RegisterAddress(address), value)
                    == MacErrorCode.MACERR_SUCCESS;
        }
    }

    final class CommandHandler {

        /**
         * Sends a read request for address and returns the data word of the first
         * RegisterReadResponse with the same address. Returns null when the request could not be
         * sent or no such reply came in time.
         */
        Integer readRegister(final RegisterIo.Registers.RegisterAddress address) {
            final AtomicReference<Integer> readData = new AtomicReference<Integer>();
            final Dispatcher.ResponseHandler<MacMessages.RegisterReadResponse> handler =
                    new Dispatcher.ResponseHandler<MacMessages.RegisterReadResponse>(MacMessages.RegisterReadResponse.class) {
                        /**
                         * Stores the read data only when the response address matches the requested address. Responses for
                         * other addresses are ignored, and readData is left as it was.
                         */
                        @Override
                        protected void onResponse(MacMessages.RegisterReadResponse response) {
                            final int resAddress = response.getAddress();
                            // Replies for other addresses can arrive while this handler is
                            // registered. They leave readData null, so the wait goes on.
                            if (resAddress == address.value) {
                                readData.set(response.getData());
                            }
                        }
                    };
            // The lock is held from the write until the wait starts, so the reply cannot be
            // dispatched before the wait.
            synchronized (dispatcher) {
                // A failed send leaves no handler registered, so returning at once is enough.
                if (!send(handler, MacRegisterFrame.readRequest(address.value, false))) {
                    return null;
                }
                try {
                    return WaitUtil.waitForCondition(dispatcher, RESPONSE_TIMEOUT_MS, new WaitUtil.Condition<Integer>() {
                        @Override
                        public Integer check() {
                            // Null until a reply with the matching address has stored its data.
                            return readData.get();
                        }
                    });
                } finally {
                    // Removed whatever the outcome, so a reply that arrives after a timeout cannot
                    // touch this readData.
                    dispatcher.remove(handler);
                }
            }
        }

        /**
         * The MacErrorCode the module answers, or null without a reply.
         */
        MacErrorCode writeRegister(RegisterIo.Registers.RegisterAddress address, int regData) {
            // Unlike readRegister, no dispatcher lock is held here. The answer is handed over
            // through slot instead.
            final SlotFactory.SlotOne<MacErrorCode> slot = SlotFactory.createSlotOne(1);
            final SlotFactory.SlotOne<MacErrorCode>.Producer productor = slot.getSender();
            final Dispatcher.ResponseHandler<MacMessages.RegisterWriteResponse> handler =
                    new Dispatcher.ResponseHandler<MacMessages.RegisterWriteResponse>(MacMessages.RegisterWriteResponse.class) {
                        /**
                         * Takes a register write response and hands its result to the producer slot, for whoever waits on
                         * the exchange.
                         */
                        @Override
                        protected void onResponse(MacMessages.RegisterWriteResponse response) {
                            // Any RegisterWriteResponse dispatched while this handler is
                            // registered is taken as the answer. Its address is not checked.
                            productor.put(response.getResult());
                        }
                    };
            if (!send(handler, MacRegisterFrame.writeRequest(address.value, regData))) {
                return null;
            }
            try {
                // The null passed here is what comes back when nothing arrives within
                // RESPONSE_TIMEOUT_MS.
                return slot.getReceiver().takeTimed(RESPONSE_TIMEOUT_MS, null);
            } finally {
                dispatcher.remove(handler);
            }
        }

        MacErrorCode issueCommand(CommandCode command) {
            // A host command is a write of its id to HST_CMD. The MacErrorCode returned is the
            // module's answer to that write.
            return writeRegister(new RegisterIo.Registers.RegisterAddress(MacMessages.MacRegisterId.HST_CMD.getId()),
                    command.getCommandId());
        }

        private boolean send(Dispatcher.ResponseHandler<?> handler, MacRegisterFrame frame) {
            // io is read once, so a concurrent uninitialize that nulls it cannot cause a
            // NullPointerException between the check and the write.
            final RegisterIo link = io;
            if (link == null) {
                return false;
            }
            // The handler is registered before the write, so a reply that comes back quickly still
            // finds it.
            dispatcher.add(handler);
            try {
                link.write(frame);
                return true;
            } catch (IOException e) {
                SenterLog.error(TAG, "write: " + e);
                // The handler is not left behind on a failed write, so callers need no cleanup
                // when send returns false.
                dispatcher.remove(handler);
                return false;
            }
        }
    }

    /**
     * Hands every reply to the handlers registered for its class, then wakes the waiters.
     */
    static final class Dispatcher {
        /**
         * Copy-on-write, so caller threads can add and remove handlers while the reader thread
         * iterates. Each dispatch walks a snapshot of the list.
         */
        private final List<ResponseHandler<?>> handlers = new CopyOnWriteArrayList<ResponseHandler<?>>();

        void add(ResponseHandler<?> handler) {
            handlers.add(handler);
        }

        void remove(ResponseHandler<?> handler) {
            handlers.remove(handler);
        }

        /**
         * Holds the dispatcher's lock while the handlers run. notifyAll needs that lock, and it
         * wakes every thread waiting on this object once a reply has been handled.
         */
        synchronized void dispatch(Object response) {
            for (ResponseHandler<?> handler : handlers) {
                handler.handle(response);
            }
            notifyAll();
        }

        abstract static class ResponseHandler<R> {
            private final Class<R> responseClass;

            protected ResponseHandler(Class<R> responseClass) {
                this.responseClass = responseClass;
            }

            protected abstract void onResponse(R response);

            final void handle(Object response) {
                // Every handler is offered every reply, and replies of another class are skipped
                // without notice.
                if (responseClass.isInstance(response)) {
                    onResponse(responseClass.cast(response));
                }
            }
        }
    }

    /**
     * The open UHF port: frames go out as written, and a reader thread cuts the input into
     * replies of MacMessages.FRAME_LENGTH bytes for the dispatcher.
     */
    static final class RegisterIo {
        private static final int BAUD_RATE = 115200;
        /**
         * Opens the port for reading and writing. O_NOCTTY keeps the port from becoming the
         * process's controlling terminal.
         */
        private static final int OPEN_FLAGS = Open.O_RDWR | Open.O_NOCTTY;

        static final class Registers {
            static final class RegisterAddress {
                final int value;

                RegisterAddress(int value) {
                    this.value = value;
                }
            }
        }

        private final FileDescriptor fd;
        private final OutputStream out;
        private final Thread reader;
        /**
         * Cleared by close. It is volatile so the reader thread sees the change on its next loop.
         */
        private volatile boolean running = true;

        RegisterIo(String path, final Dispatcher dispatcher) throws IOException {
            fd = SerialPort.open(path, BAUD_RATE, OPEN_FLAGS);
            out = new FileOutputStream(fd);
            final InputStream in = new FileInputStream(fd);
            reader = new Thread(TAG) {
                @Override
                public void run() {
                    // One buffer is reused for every frame.
                    final byte[] frame = new byte[MacMessages.FRAME_LENGTH];
                    int got = 0;
                    try {
                        while (running) {
                            // Each wait lasts 100 ms, so the loop rechecks running at least that
                            // often and the one-second join in close can end it.
                            if (!SerialPort.waitReadable(fd, 100)) {
                                continue;
                            }
                            // A read may return only part of a frame, and got is where the next
                            // bytes go. Example: reads of 3 and FRAME_LENGTH-3 bytes fill one
                            // frame, which is dispatched once got reaches its length.
                            final int n = in.read(frame, got, frame.length - got);
                            // End of stream ends the thread.
                            if (n < 0) {
                                return;
                            }
                            got += n;
                            if (got == frame.length) {
                                // Reset before dispatching, so the next read starts a new frame.
                                got = 0;
                                dispatch(dispatcher, frame);
                            }
                        }
                    } catch (IOException e) {
                        SenterLog.error(TAG, "read: " + e);
                    }
                }
            };
            reader.start();
        }

        private static void dispatch(Dispatcher dispatcher, byte[] frame) {
            try {
                // parse rejects an unknown frame with IllegalArgumentException. That frame is
                // logged and dropped, and the thread keeps reading.
                final Object response = MacMessages.parse(frame);
                if (response instanceof MacMessages.RegisterReadResponse) {
                    final int address = ((MacMessages.RegisterReadResponse) response).getAddress();
                    SenterLog.debug(TAG, "read reply " + address + " " + MacMessages.MacRegisterId.fromId(address));
                }
                dispatcher.dispatch(response);
            } catch (IllegalArgumentException e) {
                SenterLog.error(TAG, "unknown reply: " + e);
            }
        }

        void write(MacRegisterFrame frame) throws IOException {
            out.write(frame.toBytes());
        }

        void close() {
            // The flag is cleared and the thread gets up to one second to notice it before the
            // descriptor is closed.
            running = false;
            try {
                reader.join(1000);
            } catch (InterruptedException e) {
                // Restores the interrupt flag. The descriptor is still closed after this.
                Thread.currentThread().interrupt();
            }
            SerialPort.close(fd);
        }
    }
}
