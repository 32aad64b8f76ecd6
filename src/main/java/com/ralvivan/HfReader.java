/*
 * Drives one serial tag reader as a process-wide singleton. open() powers the session from
 * SdkManager's port set, creates the connection and registers a data callback; sendCommand() and
 * query() write single command bytes, and close() tears it all down. Incoming data is split in the
 * callback: a lone 0xB1 byte sets ackFlag and wakes a waiting query(), and anything else is parsed
 * as an 8-byte TagFrameB and passed through innerListener to the listener last set. open() must
 * succeed before sendCommand() or query(), and none of the public commands may run on the thread
 * that delivers data.
 */
package com.ralvivan;

import android.os.SystemClock;

import com.ralvivan.function.openapi.unstable.StLf;
import com.ralvivan.support.util.ProtocolTransceiver;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;

public class HfReader {
    private static final HfReader INSTANCE = new HfReader();

    private HfReader() {
    }

    public static final HfReader getInstance() {
        return INSTANCE;
    }

    /**
     * Set by open() and cleared by close(), which also runs after a failed port.open(); null means
     * not open, and every public command checks it.
     */
    ProtocolTransceiver.Connection port;

    /**
     * Remembered from the first onData call so the commands can refuse to run on that thread;
     * query() there would block the very thread that must deliver the acknowledgement until its
     * one-second timeout ran out.
     */
    Thread callbackThread;

    public synchronized boolean open() {
        if (port != null) throw new IllegalStateException("this instance had been inited");

        if (Thread.currentThread() == callbackThread)
            throw new IllegalStateException("Do not call this method in call back thread");

        // Power comes up before the connection is created, and close() turns it off again, also
        // after a failed open.
        SdkManager.getInstance().getPortSet().getSession().powerOn();

        callbackThread = null;
        port = ProtocolTransceiver.Connection.create(SdkManager.getInstance().getPortSet().getSession().getDevicePath(), 19200);
        port.setDataListener(new ProtocolTransceiver.Connection.DataListener() {
            @Override
            public void onData(byte[] bs) {
                if (callbackThread == null) callbackThread = Thread.currentThread();
                // Only a one-byte frame equal to 0xB1 counts as acknowledgement; any other length,
                // including a single different byte, goes to TagFrameB, whose constructor throws
                // IllegalArgumentException unless it gets 8 bytes with a matching XOR.
                if ((bs.length == 1 && bs[0] == (byte) 0xB1)) {
                    // Because query() holds this monitor from clearing the flag until it calls
                    // wait(), an acknowledgement that arrives early blocks here until the waiter
                    // is ready, so the notification is not lost.
                    synchronized (ackFlag) {
                        ackFlag.set(true);
                        ackFlag.notifyAll();
                    }
                } else {
                    innerListener.onNewTag(new TagFrameB(bs));
                }

            }
        });
        try {
            port.open();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            // close() powers off and clears port, so open() can be tried again.
            close();
            return false;
        }
    }

    /**
     * Does nothing when port is null, so it may be called more than once.
     */
    public synchronized void close() {
        if (port != null) {
            port.close();
            SdkManager.getInstance().getPortSet().getSession().powerOff();
            port = null;
            callbackThread = null;
        }

    }

    public synchronized void sendCommand() {
        if (port == null) {
            throw new IllegalStateException("this instance has not been inited");
        }
        if (Thread.currentThread() == callbackThread)
            throw new IllegalStateException("Do not call this method in call back thread");
        try {
            // Write failures are only printed; the caller gets no sign of them.
            port.write3(new byte[]{(byte) 0xaa});
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shared with the data callback and also used as the monitor for wait and notifyAll.
     */
    final AtomicBoolean ackFlag = new AtomicBoolean(false);

    /**
     * Returns Boolean.TRUE when the acknowledgement byte arrives within about one second and null
     * otherwise; it never returns false.
     */
    public synchronized Boolean query() {
        if (port == null) {
            throw new IllegalStateException("this instance has not been inited");
        }
        if (Thread.currentThread() == callbackThread)
            throw new IllegalStateException("Do not call this method in call back thread");
        synchronized (ackFlag) {
            // Cleared before writing so an acknowledgement left over from earlier is not counted
            // for this query.
            ackFlag.set(false);
            try {
                port.write3(new byte[]{(byte) 0xbb});
            } catch (IOException e) {
                e.printStackTrace();
            }
            // A pending interrupt is cleared first because wait() would otherwise throw at once;
            // it is restored before returning.
            boolean interrupted = Thread.interrupted();
            long begin = SystemClock.elapsedRealtime();
            // wait up to one second for the acknowledge byte
            while (true) {
                // The remaining time is recomputed on each pass: begin at 5000 ms and an interrupt
                // at 5400 ms give gap 1000 + 5000 - 5400 = 600 ms still to wait.
                long gap = 1000 + begin - SystemClock.elapsedRealtime();
                if (gap <= 0) {
                    break;
                }
                try {
                    ackFlag.wait(gap);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    interrupted = true;
                    // An interrupt does not end the wait; it is noted and the loop waits out the
                    // rest of the second.
                    continue;
                }
                // Any normal return from wait(), notified or spurious, ends the loop; the flag
                // read below tells which.
                break;
            }
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
            if (ackFlag.get()) {
                return true;
            } else {
                return null;
            }
        }
    }

    private StLf.TransceiverModelB.TagInfoListener listener;

    public void setListener(StLf.TransceiverModelB.TagInfoListener lisener) {
        this.listener = lisener;
    }

    private final StLf.TransceiverModelB.TagInfoListener innerListener = new StLf.TransceiverModelB.TagInfoListener() {
        public void onNewTag(StLf.TransceiverModelB.TagInfo tagInfo) {
            // The listener field is read without locking from the callback thread; the local copy
            // makes the null check and the call see the same value.
            StLf.TransceiverModelB.TagInfoListener l = listener;
            if (l != null) l.onNewTag(tagInfo);
        }
    };


    public static class TagFrameB extends StLf.TransceiverModelB.TagInfo {
        private final int countryCodeValue;
        private final long uidValue;

        private TagFrameB(byte[] frame) {
            if (frame == null)
                throw new IllegalArgumentException();
            if (frame.length != 8)
                throw new IllegalArgumentException();

            {//校验
                // Byte 7 must equal the XOR of bytes 0 to 6: bytes 01 02 03 00 00 00 00 need 00 as
                // their last byte.
                byte xor = 0;
                for (int i = 0; i < 7; i++) {
                    xor ^= frame[i];
                }

                if (xor != frame[7]) {
                    throw new IllegalArgumentException();
                }
            }

            // The country code comes from bytes 1 and 0 and the uid from bytes 6 down to 2, passed
            // to bytesToLong in that order; the int cast keeps only the low 32 bits of its result.
            countryCodeValue = (int) ProtocolTransceiver.ByteArrays.bytesToLong(frame[0 + 1], frame[0 + 0]);
            uidValue = ProtocolTransceiver.ByteArrays.bytesToLong(frame[6], frame[5], frame[4], frame[3], frame[2]);
        }

        @Override
        public int countryCode() {
            return countryCodeValue;
        }

        @Override
        public long uid() {
            return uidValue;
        }
    }
}
