/*
 * Drives a second serial tag reader as a process-wide singleton that speaks text frames. open()
 * powers the session, creates the connection and installs a data callback; sendRead() and
 * sendStop() write the commands "$R#" and "$S#"; close() powers off and resets state. The callback
 * discards the first data event after each open and parses every later one as a 20-character
 * TagFrame, passing it through innerListener to the listener last set. open() must precede the
 * send methods, which may not run on the thread that delivers tags.
 */
package com.ralvivan;

import com.ralvivan.function.openapi.unstable.StLf;
import com.ralvivan.support.util.ProtocolTransceiver;

import java.io.IOException;

public class LfReader {
    private static final LfReader INSTANCE = new LfReader();

    private LfReader() {
    }

    public static final LfReader getInstance() {
        return INSTANCE;
    }

    ProtocolTransceiver.Connection port;

    /**
     * Recorded on each tag after the discarded first event, so until a tag arrives the
     * callback-thread guard in the public methods cannot match.
     */
    Thread readerThread;

    /**
     * False after open and after close; the first onData call only flips it, and that call's data
     * is dropped.
     */
    private boolean inited = false;

    public synchronized boolean open() {
        if (port != null) throw new IllegalStateException("this instance had been inited");

        if (Thread.currentThread() == readerThread)
            throw new IllegalStateException("Do not call this method in call back thread");

        SdkManager.getInstance().getPortSet().getSession().powerOn();

        readerThread = null;
        // Passes 9600 to Connection.create, where HfReader passes 19200.
        port = ProtocolTransceiver.Connection.create(SdkManager.getInstance().getPortSet().getSession().getDevicePath(), 9600);
        port.setDataListener(new ProtocolTransceiver.Connection.DataListener() {
            @Override
            public void onData(byte[] bs) {
                if (!inited) {
                    inited = true;
                    return;
                } else {
                    readerThread = Thread.currentThread();
                    // Bytes become text with the platform default charset; a frame failing any
                    // TagFrame check throws IllegalArgumentException out of this callback.
                    innerListener.onNewTag(new TagFrame(new String(bs)));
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

    public synchronized void close() {
        if (port != null) {
            // Power goes off before the connection closes, the opposite order to HfReader.close();
            // inited is reset so the next open again drops its first event.
            SdkManager.getInstance().getPortSet().getSession().powerOff();
            port.close();
            port = null;
            readerThread = null;
            inited = false;
        }

    }

    public synchronized void sendRead() {
        if (port == null) {
            throw new IllegalStateException("this instance has not been inited");
        }
        if (Thread.currentThread() == readerThread)
            throw new IllegalStateException("Do not call this method in call back thread");
        try {
            // Write failures are only printed; the caller gets no sign of them.
            port.write3("$R#".getBytes());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public synchronized void sendStop() {
        if (port == null) {
            throw new IllegalStateException("this instance has not been inited");
        }
        if (Thread.currentThread() == readerThread)
            throw new IllegalStateException("Do not call this method in call back thread");
        try {
            port.write3("$S#".getBytes());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private StLf.TransceiverModelA.TagInfoListener listener;

    public void setListener(StLf.TransceiverModelA.TagInfoListener lisener) {
        this.listener = lisener;
    }

    private final StLf.TransceiverModelA.TagInfoListener innerListener = new StLf.TransceiverModelA.TagInfoListener() {
        public void onNewTag(StLf.TransceiverModelA.TagInfo tagInfo) {
            // The listener field is read without locking from the callback thread; the local copy
            // makes the null check and the call see the same value.
            StLf.TransceiverModelA.TagInfoListener l = LfReader.this.listener;
            if (l != null)
                l.onNewTag(tagInfo);
        }
    };


    public static class TagFrame extends StLf.TransceiverModelA.TagInfo {
        private final int countryCodeValue;
        private final long uidValue;
        private final TagType tagType;

        private TagFrame(String frame) {
            /*
             * 20个字符：'$' + 1位类型（E为EMID，F为FDX-B）+ 3位国家码
             * + 12位ID + 2位十六进制异或校验 + '#'
             */
            if (frame == null)
                throw new IllegalArgumentException();
            if (frame.length() != 20)
                throw new IllegalArgumentException();
            if (!frame.startsWith("$"))
                throw new IllegalArgumentException();
            if (!frame.endsWith("#"))
                throw new IllegalArgumentException();


            {//校验
                byte xor = 0;
                // The XOR runs over indices 1 to 16, the type, country and id, skipping '$' and
                // the checksum, with each char folded into a byte; if those 16 chars XOR to 0x3A,
                // characters 17 and 18 must read "3A" or "3a".
                for (int i = 1; i < (frame.length() - 3); i++) {
                    xor ^= frame.charAt(i);
                }
                // A non-hex checksum field throws NumberFormatException, which is itself an
                // IllegalArgumentException.
                byte xorFild = Short.valueOf(frame.substring(frame.length() - 3, frame.length() - 1), 16).byteValue();
                if (xor != xorFild) {
                    throw new IllegalArgumentException();
                }
            }

            String typeFild = frame.substring(1, 2);
            String country = frame.substring(2, 5);
            String uid = frame.substring(5, 17);

            // Type letters other than E or F are accepted and give a null type.
            if (typeFild.equals("E")) {
                tagType = TagType.EMID;
            } else if (typeFild.equals("F")) {
                tagType = TagType.FDX_B;
            } else {
                tagType = null;
            }
            // Country and id are parsed as decimal, so non-digit characters throw
            // NumberFormatException; twelve characters always fit in a long.
            countryCodeValue = Integer.valueOf(country);
            uidValue = Long.valueOf(uid);
        }

        @Override
        public int countryCode() {
            return countryCodeValue;
        }

        @Override
        public long uid() {
            return uidValue;
        }

        @Override
        public TagType type() {
            return tagType;
        }
    }
}
