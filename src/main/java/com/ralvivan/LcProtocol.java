/*
 * Implements a framed byte protocol over Android local sockets. Frame wraps each message as an
 * 8-byte sync marker, a 4-byte little-endian kind, a 4-byte little-endian payload length, the
 * payload and an 8-byte end marker. LcServer listens on a named socket: one thread accepts clients
 * into a ConnectionTable, and another polls every client descriptor, buffers each client's bytes
 * and passes complete frame payloads to onData. LcClient connects to the same name, sends frames
 * and hands whatever bytes it reads to onData without parsing them. LcMessage supplies
 * type-prefixed payload encodings that callers can place inside a frame.
 */
package com.ralvivan;

import android.net.LocalServerSocket;
import android.net.LocalSocket;
import android.net.LocalSocketAddress;

import com.ralvivan.support.util.ProtocolTransceiver.ByteArrays;
import com.ralvivan.support.util.ProtocolTransceiver.ByteLogs.ByteLogger;
import com.ralvivan.support.util.SenterLog;
import com.ralvivan.support.util.SerialPort;

import java.io.ByteArrayOutputStream;
import java.io.FileDescriptor;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

class LcProtocol {

    /**
     * Every outgoing message uses the Normal kind, the only kind parseOne delivers.
     */
    private static final Frame newFrame(byte[] payload) {
        return new Frame(Frame.FrameKind.Normal.getId(), payload);
    }

    /**
     * Client and server build the socket name the same way, so both sides must be given the same
     * serviceName.
     */
    private static final String serviceAddress(String serviceName) {
        return "com.ralvivan.lc.services." + serviceName;
    }

    /**
     * Callers treat both a null result and an empty result as nothing readable.
     */
    private static final FileDescriptor[] pollDescriptors(int timeByMs, FileDescriptor... fds) {
        return SerialPort.selectReadable(timeByMs, fds);
    }

    private static final class LcMessage {
        public static enum FrameFormat {
            Tlv, Tv,
        }

        /**
         * Encodes as type, payload length and payload, each integer as 4 little-endian bytes; type
         * 1 with a 3-byte payload gives 4 + 4 + 3 = 11 bytes.
         */
        public static final class TlvFrame implements LcTypes.Encodable {
            private int type;
            private byte[] payload;

            public TlvFrame(int type, byte[] payload) {
                this.type = type;
                this.payload = payload;
            }

            public int getType() {
                return type;
            }

            public int getLength() {
                return payload.length;
            }

            /**
             * Hands out a copy, while the constructor keeps the caller's array itself.
             */
            public byte[] getPayload() {
                return payload.clone();
            }

            public static final TlvFrame parse(byte[] bytes) {
                return null;
            }

            @Override
            public byte[] encode() {
                return Frame.concat(Frame.intToBytes(type), Frame.intToBytes(payload.length), payload);
            }
        }

        /**
         * Like TlvFrame but without a length field: the payload runs to the end of the input, so
         * decoding needs an exactly delimited array such as one frame payload.
         */
        public static final class TvFrame implements LcTypes.Encodable {
            private int type;
            private byte[] payload;

            public TvFrame(int type, byte[] payload) {
                this.type = type;
                this.payload = payload;
            }

            public int getType() {
                return type;
            }

            public int getLength() {
                return payload.length;
            }

            public byte[] getPayload() {
                return payload.clone();
            }

            public static final LcTypes.Parser<TvFrame> parser() {
                return new LcTypes.Parser<LcProtocol.LcMessage.TvFrame>() {

                    @Override
                    public TvFrame parse(byte[] bs) {
                        return parseFrame(bs);
                    }

                    public TvFrame parseFrame(byte[] bs) {
                        // At least the 4 type bytes are required, otherwise null is returned. For
                        // example, {2,0,0,0,9,9} gives type 2 and payload {9,9}.
                        if (bs.length < 4) {
                            return null;
                        }
                        return new TvFrame(Frame.bytesToInt(bs), ByteArrays.copyRange(bs, 4, bs.length));
                    }
                };
            }

            @Override
            public byte[] encode() {
                return Frame.concat(Frame.intToBytes(type), payload);
            }
        }

    }

    private static class Frame {
        /**
         * Start of every frame; parseOne searches for it to find frame boundaries and discards any
         * bytes in front of it.
         */
        private static final byte[] syncMarker = {0x01, 0x03, 0x07,
                0x0F, 0x1F, 0x3F, 0x7F, -1};
        /**
         * Only its length (4) is used, in parseOne's header size of 8 + 4 + 4 = 16 bytes.
         */
        private static final byte[] lengthPad = new byte[4];
        /**
         * Written after each payload. parseOne does not read it; the leftover bytes are discarded
         * when the next search for syncMarker drops everything before the next frame.
         */
        private static final byte[] endMarker = {-1, 0x7F, 0x3F, 0x1F,
                0x0F, 0x07, 0x03, 0x01};
        FrameKind kind;
        byte[] payload;

        public enum FrameKind {
            Normal(0x00000000),

            Unknown(-1);

            private final int id;

            FrameKind(int id) {
                this.id = id;
            }

            public final int getId() {
                return id;
            }

            /**
             * Any id that matches no constant maps to Unknown.
             */
            public static FrameKind fromId(int id2) {
                FrameKind[] values = values();
                for (int i = 0; i < values.length; i++) {
                    if (id2 == values[i].getId()) {
                        return values[i];
                    }
                }
                return Unknown;
            }
        }

        /**
         * Copies the payload, so later changes to the caller's array or a connection's read buffer
         * do not affect the frame.
         */
        private Frame(int kind, byte[] payload) {
            this.kind = FrameKind.fromId(kind);
            this.payload = payload.clone();
        }

        /**
         * Extracts frames until parseOne reports none. Bytes of an incomplete frame stay in
         * rawBytes for the next call, because each parse removes only what it consumed.
         */
        public static final void parseAll(List<Byte> rawBytes,
                                          List<Frame> data) throws IOException {
            for (; ; ) {
                if (parseOne(rawBytes, data)) {
                } else {
                    return;
                }
            }
        }

        static final boolean parseOne(List<Byte> rawBytes, List<Frame> parcels) {
            byte[] rawArray = ByteArrays.unboxBytes(rawBytes);
            // Searches an unboxed snapshot, but applies removals to rawBytes itself (a
            // connection's live buffer), so the snapshot is rebuilt after junk is cut off.
            int begain = ByteArrays.indexOfBytes(rawArray, syncMarker);
            // With no sync marker anywhere nothing is removed, so unmatched bytes keep
            // accumulating until a marker arrives.
            if (begain < 0) {
                return false;
            }
            if (begain != 0) {
                rawBytes.subList(0, begain).clear();
                rawArray = ByteArrays.unboxBytes(rawBytes);
            }
            // The whole 16-byte header (marker, kind, length) must be present before any field is
            // read.
            if (rawArray.length < syncMarker.length + lengthPad.length + 4) {
                return false;
            }
            int index = syncMarker.length;
            // Both fields are little-endian, matching intToBytes on the sending side; length bytes
            // {5,0,0,0} give 5.
            int kind = bytesToInt(rawArray[index++], rawArray[index++],
                    rawArray[index++], rawArray[index++]);
            int len = bytesToInt(rawArray[index++], rawArray[index++],
                    rawArray[index++], rawArray[index++]);
            // Waits for the whole payload: with len 5, at least 16 + 5 = 21 buffered bytes are
            // required.
            if (rawArray.length < syncMarker.length + lengthPad.length + 4 + len) {
                return false;
            }
            byte[] body = ByteArrays.unboxBytes(rawBytes.subList(syncMarker.length
                            + lengthPad.length + 4,
                    syncMarker.length + lengthPad.length + 4 + len));
            // Header and body are removed together; the end marker that follows stays in the
            // buffer until the next sync search discards it.
            rawBytes.subList(0, syncMarker.length + lengthPad.length + 4 + len)
                    .clear();

            // A non-Normal frame is still consumed, but returning false also ends the current
            // parseAll loop, so any frames buffered behind it wait for the next read.
            if (kind != FrameKind.Normal.getId())
                return false;

            parcels.add(new Frame(kind, body));
            return true;
        }

        /**
         * Least significant byte first: 0x01020304 becomes {0x04,0x03,0x02,0x01}.
         */
        static final byte[] intToBytes(int v) {
            byte[] ret = new byte[4];
            for (int i = 0; i < ret.length; i++) {
                ret[i] = (byte) (v >> (i * 8));
            }
            return ret;
        }

        static final int bytesToInt(byte... bs) {
            // The masks undo sign extension, so a byte of -1 contributes 0xFF rather than all
            // ones. Each mask applies before the ORs because & binds tighter than |.
            // {0x04,0x03,0x02,0x01} gives 0x01020304.
            return (bs[0] << (8 * 0)) & 0x000000ff
                    | (bs[1] << (8 * 1)) & 0x0000ffff
                    | (bs[2] << (8 * 2)) & 0x00ffffff
                    | (bs[3] << (8 * 3)) & 0xffffffff;
        }

        /**
         * Joins the arrays in order and returns null if writing reports an IOException.
         */
        static byte[] concat(byte[]... bss) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            try {
                for (int i = 0; i < bss.length; i++) {
                    baos.write(bss[i]);
                }
                return baos.toByteArray();
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        }

        public byte[] encode2() {
            return concat(syncMarker, intToBytes(kind.getId()),
                    intToBytes(payload.length), payload, endMarker);
        }

    }

    /* ========================= client ============================= */
    abstract static class LcClient extends LcProtocol {
        private final static String TAG = "LcClientAbstract";
        private final String serviceName;
        private LocalSocket socket;
        Thread readerThread;

        protected LcClient(String serviceName) {
            this.serviceName = serviceName;
        }

        /**
         * One-shot: readerThread is set here and never cleared, so a second call throws
         * IllegalStateException even after disconnect().
         */
        protected final void connect() throws IOException {
            if (readerThread != null) {
                throw new IllegalStateException();
            }
            socket = new LocalSocket();
            socket.connect(new LocalSocketAddress(serviceAddress(serviceName)));
            SenterLog.error(TAG, "local client connected");
            readerThread = new Thread() {
                public void run() {
                    LocalSocket ls = socket;
                    try {
                        for (; ; ) {
                            InputStream is = ls.getInputStream();
                            FileDescriptor fd = ls.getFileDescriptor();
                            // A null poll result is retried after 500 ms; an empty one is retried
                            // at once.
                            FileDescriptor[] available = pollDescriptors(
                                    -1702967296, fd);
                            if (available == null) {
                                sleep(500);
                                continue;
                            }
                            if (available.length == 0) {
                                continue;
                            }

                            // When the socket is readable but has no available bytes, the peer is
                            // taken to have closed, and the thread ends without calling onError.
                            int len = is.available();
                            if (len == 0) {
                                return;
                            }
                            byte[] bs = new byte[len];

                            // Reads only what was available and passes it on as read, so one
                            // onData call can hold part of a frame or several frames.
                            is.read(bs);
                            onData(bs);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Any failure closes the socket; onError is called only if the thread was
                        // not interrupted.
                        try {
                            ls.close();
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }
                        if (!isInterrupted()) {
                            onError(e);
                        }
                    }
                }
            };
            // Runs as a daemon, so a connected client does not by itself keep the JVM alive.
            readerThread.setDaemon(true);
            readerThread.start();
        }

        protected final boolean isRunning() {
            Thread tt = readerThread;
            // Reads the field once, so all three checks look at the same thread.
            return tt != null && tt.isAlive() && !tt.isInterrupted();
        }

        protected final void disconnect() {
            try {
                if (socket != null) {
                    socket.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        /**
         * Needs connect() to have created the socket; each call writes one complete Normal frame
         * and flushes it.
         */
        protected final void sendFrame(byte[] data) throws IOException {
            if (socket == null) {
                throw new IOException("not inited");
            }
            socket.getOutputStream().write(LcProtocol.newFrame(data).encode2());
            socket.getOutputStream().flush();

        }

        protected abstract void onError(Exception e);

        protected abstract void onData(byte[] bs);
    }

    /* ============ server ============= */
    abstract static class LcServer<Info> extends LcProtocol {
        private static final String TAG = "LcServerAbstract";
        /**
         * Shared by the accept and read threads; the table's synchronized methods are their only
         * coordination.
         */
        protected final ConnectionTable<Info> connections = new ConnectionTable<Info>();
        /**
         * Blocks on accept() and registers each client under the Info from the subclass's
         * accept(); it runs until accept() throws.
         */
        private final Thread acceptThread = new Thread() {
            public void run() {
                SenterLog.error(TAG, "acceptingThread in");
                LocalServerSocket lss = serverSocket;
                try {
                    for (; ; ) {
                        LocalSocket ls = lss.accept();
                        Info info = accept(ls);
                        SenterLog.error(TAG, "new client connected:"
                                + (info != null ? info : ""));
                        connections.add(ls, info);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    // The IOException is reported only if this thread was not interrupted, and
                    // stop() interrupts it before closing the server socket.
                    if (!isInterrupted()) {
                        onError(e);
                    }
                    try {
                        lss.close();
                    } catch (IOException e2) {
                        e2.printStackTrace();
                    }
                }
            }
        };
        /**
         * Polls every registered client, appends its available bytes to that client's pending
         * buffer and delivers each complete frame payload to onData.
         */
        private final Thread readThread = new Thread() {
            public void run() {
                try {
                    SenterLog.error(TAG, "readingThread in");
                    List<Frame> parcels = new ArrayList<Frame>();
                    ArrayList<byte[]> datas = new ArrayList<byte[]>();
                    while (!isInterrupted()) {
                        // descriptors() returns a copy, so adds and removes during this pass do
                        // not disturb it; a descriptor removed in the meantime yields a null
                        // stream and is skipped.
                        FileDescriptor[] fds = connections.descriptors();
                        if (fds == null || fds.length == 0) {
                            sleep(1000);
                            continue;
                        }
                        // Waits up to 1000 ms; a null or empty result also sleeps 1 s before
                        // polling again.
                        FileDescriptor[] available = pollDescriptors(1000, fds);
                        if (available == null) {
                            sleep(1000);
                            continue;
                        }
                        if (available.length == 0) {
                            sleep(1000);
                            continue;
                        }
                        for (int i = 0; i < available.length; i++) {
                            try {
                                InputStream is = connections
                                        .streamOf(available[i]);
                                if (is == null) {
                                    continue;
                                }
                                // Readable with no available bytes counts as end of stream: the
                                // client is reported closed and removed, which also closes its
                                // socket.
                                if (is.available() <= 0) {
                                    onClosed(connections.infoOf(is));
                                    connections.remove(is);
                                    continue;
                                }
                                byte[] bs = new byte[is.available()];
                                is.read(bs);
                                ByteLogger.verbose(TAG, "读到一些数：", bs);

                                // The per-client buffer lets a frame split across reads be
                                // completed later; parseAll removes consumed bytes from this same
                                // list.
                                connections.pendingBytes(is).addAll(
                                        ByteArrays.asList(bs));
                                Frame.parseAll(connections.pendingBytes(is),
                                        parcels);

                                // Delivers each complete frame from this read, in order, together
                                // with the client's Info.
                                for (int j = 0; j < parcels.size(); j++) {
                                    onData(connections.infoOf(is),
                                            parcels.get(j).payload);
                                }
                                parcels.clear();
                                datas.clear();
                            } catch (IOException e) {
                                // A read failure closes and removes only this client; other
                                // exceptions, including those thrown from onData, are only logged.
                                e.printStackTrace();
                                InputStream failed = connections.streamOf(available[i]);
                                onClosed(connections.infoOf(failed));
                                connections.remove(failed);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // Cleared here as well, so frames left by a failed pass are not
                            // delivered again with the next client's data.
                            parcels.clear();
                            datas.clear();
                        }
                    }
                    // Both a normal exit and an interrupted sleep close every client socket and
                    // empty the table.
                    connections.clear2();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    connections.clear2();
                }
            };
        };
        protected final String serviceName;
        LocalServerSocket serverSocket;

        protected LcServer(String serviceName) {
            super();
            this.serviceName = serviceName;
        }

        /**
         * One-shot: serverSocket is never reset, and the two Thread objects could not be started a
         * second time anyway.
         */
        protected final void start() throws IOException {
            if (serverSocket != null) {
                throw new IllegalStateException();
            } else {
                serverSocket = new LocalServerSocket(serviceAddress(serviceName));

                acceptThread.start();// 开线程等待用户链接
                readThread.start();
            }
        }

        /**
         * Returns true only while both threads are alive and uninterrupted; if only one is, the
         * server is stopped and false is returned.
         */
        protected final boolean isRunning() {
            if (serverSocket == null) {
                return false;
            } else {
                if (isAccepting() != isReading()) {// 状态不一致，为异常状态
                    stop();
                }
                if (isAccepting() && isReading()) {
                    return true;
                } else {
                    return false;
                }
            }
        }

        protected final void stop() {
            // The accept thread is interrupted before the socket is closed, so an accept failure
            // caused by the close is not passed to onError; the read thread stops at its next
            // interrupt check or sleep.
            acceptThread.interrupt();
            if (serverSocket != null) {
                try {
                    serverSocket.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            readThread.interrupt();

        }

        /**
         * Throws IllegalStateException when no client is registered under info, for example after
         * the client was removed as closed.
         */
        protected final void send(Info info, byte[] data) throws IOException {
            OutputStream os = connections.outputOf(info);
            if (os == null) {
                throw new IllegalStateException();
            }
            os.write(LcProtocol.newFrame(data).encode2());
            os.flush();
        }

        /**
         * Called on the accept thread before the client is added to the table, so no onData call
         * can name the returned Info before this method returns.
         */
        protected abstract Info accept(LocalSocket ls);

        private boolean isAccepting() {
            return acceptThread.isAlive() && !acceptThread.isInterrupted();
        }

        private boolean isReading() {
            return readThread.isAlive() && !readThread.isInterrupted();
        }

        protected abstract void onError(Exception e);

        protected abstract void onClosed(Info info);

        protected abstract void onData(Info info, byte[] bs);

        /**
         * Indexes each Connection four ways: the read thread goes from a polled descriptor to its
         * stream and from the stream to its Info and buffer, while send() goes from Info to the
         * output stream. Every method is synchronized on the table, so the four maps change
         * together.
         */
        protected static final class ConnectionTable<Info> {
            HashMap<LocalSocket, Connection<Info>> bySocket = new HashMap<LocalSocket, Connection<Info>>();
            HashMap<Info, Connection<Info>> byInfo = new HashMap<Info, Connection<Info>>();
            HashMap<FileDescriptor, Connection<Info>> byDescriptor = new HashMap<FileDescriptor, Connection<Info>>();
            HashMap<InputStream, Connection<Info>> byStream = new HashMap<InputStream, Connection<Info>>();

            private static final class Connection<Info> {
                /**
                 * Holds bytes received but not yet parsed into a complete frame.
                 */
                private final ArrayList<Byte> buffer = new ArrayList<Byte>();
                private final LocalSocket socket;
                private final Info info;
                private final FileDescriptor descriptor;
                private final InputStream stream;
                private final OutputStream outputStream;

                public Connection(LocalSocket socket, Info info,
                                  FileDescriptor descriptor, InputStream stream,
                                  OutputStream outputStream) {
                    this.socket = socket;
                    this.info = info;
                    this.descriptor = descriptor;
                    this.stream = stream;
                    this.outputStream = outputStream;
                }
            }

            public synchronized void add(LocalSocket socket, Info info)
                    throws IOException {
                Connection<Info> c = new Connection<Info>(socket, info,
                        socket.getFileDescriptor(), socket.getInputStream(),
                        socket.getOutputStream());
                bySocket.put(socket, c);
                // A second client with an equal Info replaces the first in byInfo only, so send()
                // then reaches the newer client while the older one stays in the other maps.
                byInfo.put(c.info, c);
                byDescriptor.put(c.descriptor, c);
                byStream.put(c.stream, c);
            }

            public synchronized Info infoOf(InputStream is) {
                return byStream.containsKey(is) ? byStream.get(is).info : null;
            }

            /**
             * Returns the live list, not a copy, so parseOne's removals act on the stored buffer.
             */
            public synchronized List<Byte> pendingBytes(InputStream is) {
                return byStream.containsKey(is) ? byStream.get(is).buffer
                        : null;
            }

            /**
             * Copies the keys into an array, so the caller can poll without holding the table's
             * lock.
             */
            public synchronized FileDescriptor[] descriptors() {
                Set<FileDescriptor> sfs = byDescriptor.keySet();
                FileDescriptor[] ret = new FileDescriptor[sfs.size()];
                Iterator<FileDescriptor> iterator = sfs.iterator();
                int i = 0;
                while (iterator.hasNext()) {
                    ret[i++] = iterator.next();
                }
                return ret;
            }

            public synchronized InputStream streamOf(FileDescriptor fd) {
                return byDescriptor.containsKey(fd) ? byDescriptor.get(fd).stream
                        : null;
            }

            public synchronized OutputStream outputOf(Info info) {
                return byInfo.containsKey(info) ? byInfo.get(info).outputStream
                        : null;
            }

            /**
             * Closes the socket and drops the connection from all four maps; a stream that is not
             * registered is ignored.
             */
            public synchronized void remove(InputStream is) {
                Connection<Info> c = byStream.get(is);
                if (c != null) {
                    if (c != null && c.socket != null) {
                        try {
                            c.socket.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    bySocket.remove(c.socket);
                    byInfo.remove(c.info);
                    byDescriptor.remove(c.descriptor);
                    byStream.remove(c.stream);
                }

            }

            /**
             * Returns the HashMap's key view itself, which follows later adds and removes.
             */
            public synchronized Set<Info> infos() {
                return byInfo.keySet();
            }

            /**
             * Closes each client socket, logging failures so that one bad close does not skip the
             * rest, then empties all maps.
             */
            public synchronized void clear2() {
                LocalSocket[] lses = bySocket.keySet().toArray(
                        new LocalSocket[0]);
                for (int i = 0; i < lses.length; i++) {
                    try {
                        lses[i].close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                bySocket.clear();
                byInfo.clear();
                byDescriptor.clear();
                byStream.clear();
            }
        }

    }
}
