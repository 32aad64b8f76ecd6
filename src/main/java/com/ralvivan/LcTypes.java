/*
 * Builds ready-to-use endpoints on top of LcProtocol's local-socket framing. ParsedLcServer turns
 * each received frame payload into a Request with a Parser before handing it on. IntLcServer keys
 * clients by sequential Integer ids and forwards events to overridable hooks. LcReporter and
 * RawLcReporter are clients that send frames and pass back whatever bytes the server sends, parsed
 * or raw. Parser and Encodable are the conversion contracts these classes use on the way in and on
 * the way out.
 */
package com.ralvivan;

import android.net.LocalSocket;

import com.ralvivan.support.util.ProtocolTransceiver.ByteLogs.ByteLogger;

import java.io.IOException;
import java.util.Set;

public final class LcTypes {
    public static interface Parser<T> {
        public T parse(byte[] bs);
    }

    public static interface Encodable {
        public byte[] encode();
    }

    /**
     * 本类型服务将接收哪些类型的请求
     *
     * @param <Request>  接收到的请求类型
     */
    public static abstract class ParsedLcServer<Info, Request> extends
            LcProtocol.LcServer<Info> {
        /**
         * Applied to every complete frame payload; its result, which may be null, goes straight to
         * onParsedData.
         */
        private final Parser<Request> parser;

        public ParsedLcServer(String serviceName, Parser<Request> parser) {
            super(serviceName);
            this.parser = parser;
        }

        @Override
        protected final void onError(Exception e) {
            handleError(e);
        }

        @Override
        protected final void onData(Info info, byte[] bs) {
            // With the TvFrame parser, a payload shorter than 4 bytes reaches onParsedData as
            // null.
            onParsedData(info, parser.parse(bs));
        }

        protected abstract void onParsedData(Info info, Request request);

        public final void startServer() throws IOException {
            start();
        }

        /**
         * True while a client is registered under tag, which holds until the read thread sees it
         * close.
         */
        public final boolean isConnected(Info tag) throws IOException {
            return connections.outputOf(tag) != null;
        }

        public final boolean isServerRunning() {
            return isRunning();
        }

        public final void stopServer() {
            stop();
        }

        public final Set<Info> connectedInfos() {
            return connections.infos();
        }

        protected abstract void handleError(Exception e);

        public static abstract class ParsedServerTag {
        }
    }

    public static abstract class IntLcServer extends
            LcProtocol.LcServer<Integer> {
        /**
         * Only the accept thread touches this, through registerSocket, so ids are 0, 1, 2 and so
         * on in connection order; after Integer.MAX_VALUE the next id is Integer.MIN_VALUE.
         */
        private int nextIndex = 0;

        public IntLcServer(String serviceName) {
            super(serviceName);

        }

        @Override
        protected final void onError(Exception e) {
            handleError(e);
        }

        @Override
        protected Integer accept(LocalSocket ls) {
            return registerSocket(ls);
        }

        @Override
        protected void onClosed(Integer info) {
            notifyClosed(info);
        }

        @Override
        protected void onData(Integer info, byte[] bs) {
            notifyData(info, bs);
        }

        protected void handleError(Exception e) {
        }

        protected void onAccept(LocalSocket ls) {
        }

        protected void handleData(Integer info, byte[] bs) {
        }

        protected void handleClosed(Integer info) {
        }

        protected final void notifyClosed(Integer info) {
            handleClosed(info);
        }

        protected final void notifyData(Integer info, byte[] bs) {
            handleData(info, bs);
        }

        /**
         * The onAccept hook runs before the id is taken, so the hook cannot know the new client's
         * id.
         */
        protected final Integer registerSocket(LocalSocket ls) {
            onAccept(ls);
            return nextIndex++;
        }

        public final void startServer() throws IOException {
            start();
        }

        public final void stopServer() {
            stop();
        }

        /**
         * A live view of the connected ids, shared with the server's threads.
         */
        public final Set<Integer> connectedIds() {
            return connections.infos();
        }

        public final boolean isConnected(Integer tag) throws IOException {
            return connections.outputOf(tag) != null;
        }

        public final boolean isServerRunning() {
            return isRunning();
        }

    }

    /**
     * 本类向服务端发起请求<br>
     * 本类接收服务端的回应
     */
    public static class LcReporter<Request extends Encodable, Response>
            extends LcProtocol.LcClient {
        private final static String TAG2 = "Reportor";
        Parser<Response> parser;

        public LcReporter(String serviceName, Parser<Response> parser) {
            super(serviceName);
            this.parser = parser;
        }

        /**
         * 开启报告服务
         *
         * @throws IOException
         */
        public final void start() throws IOException {
            connect();
        }

        /**
         * Encodes the request; sendFrame then wraps the result in a Normal frame.
         */
        public final void send(Request t) throws IOException {
            sendFrame(t.encode());
        }

        /**
         * disconnect() already handles IOException; this catch also absorbs runtime exceptions
         * from it.
         */
        public final void stop() {
            try {
                disconnect();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        protected void onResult(Response r) {
        }

        protected void onError2(Exception e) {
        }

        /**
         * Parses whatever bytes one read returned, frame markers included, rather than a decoded
         * frame payload.
         */
        @Override
        protected final void onData(byte[] data) {
            ByteLogger.error(TAG2, "no data should received:", data);
            onResult(parser.parse(data));
        }

        @Override
        protected final void onError(Exception e) {
            onError2(e);
        }

    }

    /**
     * 本类向服务端发起请求<br>
     * 本类接收服务端的回应
     */
    public static class RawLcReporter
            extends LcProtocol.LcClient {
        private final static String TAG3 = "Reportor";

        public RawLcReporter(String serviceName) {
            super(serviceName);
        }

        /**
         * 开启报告服务
         *
         * @throws IOException
         */
        public final void start() throws IOException {
            connect();
        }

        public final void send(byte[] data) throws IOException {
            sendFrame(data);
        }

        public final void stop() {
            disconnect();
        }

        protected void onResult(byte[] data) {
        }

        protected void onError3(Exception e) {
        }

        /**
         * Receives the bytes exactly as read from the socket, including any frame markers the
         * server added.
         */
        @Override
        protected final void onData(byte[] data) {
            ByteLogger.error(TAG3, "no data should received:", data);
            onResult(data);
        }

        @Override
        protected final void onError(Exception e) {
            onError3(e);
        }

    }

}
