/*
 * Drives a reader over one serial port from a single shared instance: start() powers the session
 * on and opens the port at 19200 baud, sendStart() and sendStop() write one-byte commands, and
 * stop() closes the port and powers off. Data arrives on the port's callback thread, where a lone
 * 0xB2 byte wakes a waiting sendStop() and any other chunk becomes a TagInfoC for the registered
 * listener. start(), stop() and both send methods are synchronized on the instance.
 */
package com.ralvivan;

import android.os.SystemClock;

import com.ralvivan.function.openapi.unstable.StLf;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Singleton that owns one serial port. start() must succeed before sendStart() or sendStop(), and
 * stop() gives the port back so start() can run again.
 */
public class ModelCReader {
    /**
     * Flag and monitor for the stop reply: sendStop() clears it and waits on it, and the callback
     * sets it and notifies under the same monitor.
     */
    final AtomicBoolean responseReceived = new AtomicBoolean(false);
    com.ralvivan.support.util.ProtocolTransceiver.Connection port;
    /**
     * Thread that delivered the first chunk from the current port; the guards compare against it
     * because sendStop() waiting there would block the only thread that can deliver the reply.
     */
    Thread callbackThread;
    private final static ModelCReader INSTANCE = new ModelCReader();
    private StLf.TransceiverModelC.TagInfoListener listener;
    private final StLf.TransceiverModelC.TagInfoListener tagListener=new StLf.TransceiverModelC.TagInfoListener() {
        @Override
        public void onNewTag(StLf.TransceiverModelC.TagInfo tagInfo) {
            // Reading listener once into a local keeps a concurrent setTagInfoListener(null) from
            // clearing it between the null check and the call.
            StLf.TransceiverModelC.TagInfoListener l = listener;
            if (l != null)
                l.onNewTag(tagInfo);
        }
    };

    private ModelCReader(){}
    public static final ModelCReader getInstance() {
        return INSTANCE;
    }

    synchronized public boolean start() {

        if (port != null)
            throw new IllegalStateException("this instance had been inited");

        if (Thread.currentThread() == callbackThread)
            throw new IllegalStateException("Do not call this method in call back thread");

        SdkManager.getInstance().getPortSet().getSession().powerOn();

        callbackThread = null;
        port = com.ralvivan.support.util.ProtocolTransceiver.Connection.create(SdkManager.getInstance().getPortSet().getSession().getDevicePath(), 19200);
        port.setDataListener(new com.ralvivan.support.util.ProtocolTransceiver.Connection.DataListener() {
            @Override
            public void onData(byte[] bs) {

                if (callbackThread == null)
                    callbackThread = Thread.currentThread();

                // a single 0xB2 byte is the reply to sendStop()
                if (bs.length == 1 && bs[0] == (byte) 0xb2) {
                    synchronized (responseReceived) {
                        responseReceived.set(true);
                        responseReceived.notifyAll();
                    }
                } else
                    tagListener.onNewTag(new TagInfoC(bs));

            }
        });

        try {
            port.open();
        } catch (IOException e) {
            e.printStackTrace();
            // stop() runs under the lock start() already holds; it closes the port, powers off and
            // nulls port so start() may run again.
            stop();
            return false;
        }

        return true;

    }


    synchronized public void stop() {

        if (port != null) {
            port.close();

            SdkManager.getInstance().getPortSet().getSession().powerOff();
            port = null;
            callbackThread = null;
        }
    }

    synchronized public void sendStart() {
        if (port == null)
            throw new IllegalStateException("this instance has not been inited");

        if (Thread.currentThread() == callbackThread)
            throw new IllegalStateException("Do not call this method in call back thread");

        try {
            port.write3(new byte[]{(byte) 0xaa});
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns Boolean true once the 0xB2 reply arrives within about one second and null, never
     * false, otherwise; a failed write is only printed and the wait still runs.
     */
    synchronized public Boolean sendStop() {
        if (port == null)
            throw new IllegalStateException("this instance has not been inited");

        if (Thread.currentThread() == callbackThread)
            throw new IllegalStateException("Do not call this method in call back thread");


        synchronized (responseReceived) {
            responseReceived.set(false);
            try {
                port.write3(new byte[]{(byte) 0xbb});
            } catch (IOException e) {
                e.printStackTrace();
            }
            // The pending interrupt is cleared so wait() can block, and set again after the wait
            // so the caller still sees it.
            boolean interrupted = Thread.interrupted();
            // wait up to one second for the reply
            for (long base = SystemClock.elapsedRealtime(), gap; (gap = base + 1000 - SystemClock.elapsedRealtime()) > 0; ) {
                // Each pass waits only for the time left, so an interrupt 300 ms in leads to a new
                // wait of about 700 ms; a normal return from wait(), reply or not, ends the loop.
                try {
                    responseReceived.wait(gap);
                    break;
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    interrupted = true;
                }
            }
            if (interrupted)
                Thread.currentThread().interrupt();
            return responseReceived.get() ? true : null;
        }
    }

    public void setTagInfoListener(StLf.TransceiverModelC.TagInfoListener lisener) {
        listener = lisener;
    }

    public static class TagInfoC extends StLf.TransceiverModelC.TagInfo {

        private final long tagUid;

        /**
         * The callback passes every chunk other than the lone reply byte here, so one that is not
         * exactly 6 bytes throws on the callback thread; the uid is built from the first five
         * bytes and the sixth is not read.
         */
        private TagInfoC(byte[] oid) {
            if (oid == null)
                throw new IllegalArgumentException();
            if (oid.length != 6)
                throw new IllegalArgumentException();

            tagUid = com.ralvivan.support.util.ProtocolTransceiver.ByteArrays.bytesToLong(oid[0], oid[1], oid[2], oid[3], oid[4]);
        }

        @Override
        public long uid() {
            return tagUid;
        }

    }

}
