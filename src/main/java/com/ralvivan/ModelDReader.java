/*
 * Drives a second reader on a serial port from one shared instance: start() powers the session on
 * and opens the port at 9600 baud with 8 data bits, no parity and 2 stop bits, and stop() closes
 * it and powers off. Each chunk from the port is checked as a 30-byte frame, split into six text
 * fields of hex digits written last-digit-first, and turned into a TagInfoD for the registered
 * listener. TagInfoD also packs five of those fields into one 64-bit value through a shared bit
 * layout.
 */
package com.ralvivan;

import com.ralvivan.function.openapi.unstable.StLf;
import com.ralvivan.support.util.SerialPort.NativeFunctions.Open;

import java.io.IOException;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

public  class ModelDReader{
    private static final String TAG = "LfModelDSmcHrm20Impl";
    final AtomicBoolean responseReceived = new AtomicBoolean(false);
    com.ralvivan.support.util.ProtocolTransceiver.Connection port;
    /**
     * Thread that delivered the first chunk from the current port; start() and
     * setTagInfoListener() refuse to run on it.
     */
    Thread callbackThread;
    private final static ModelDReader INSTANCE = new ModelDReader();
    private StLf.TransceiverModelD.TagInfoListener listener;
    private ModelDReader(){}
    public static final ModelDReader getInstance() {
        return INSTANCE;
    }

    synchronized public boolean start() {

        if (port != null)
            throw new IllegalStateException("this instance had been inited");

        if (Thread.currentThread() == callbackThread)
            throw new IllegalStateException("Do not call this method in call back thread");

        SdkManager.getInstance().getPortSet().getSession().powerOn();


        callbackThread = null;
        port = com.ralvivan.support.util.ProtocolTransceiver.Connection.create(SdkManager.getInstance().getPortSet().getSession().getDevicePath(), 9600, Open.O_RDWR | Open.O_NOCTTY | Open.O_EXCL, com.ralvivan.support.util.SerialPortImpl.TermiosConfigurator.CharSize.CSize8, com.ralvivan.support.util.SerialPortImpl.TermiosConfigurator.Parity.Non, com.ralvivan.support.util.SerialPortImpl.TermiosConfigurator.StopBits.StopBits2);
        port.setDataListener(new com.ralvivan.support.util.ProtocolTransceiver.Connection.DataListener() {
            @Override
            public void onData(final byte[] tagInfo) {

                if (callbackThread == null)
                    callbackThread = Thread.currentThread();

                com.ralvivan.support.util.SenterLog.error(TAG, com.ralvivan.support.util.ProtocolTransceiver.ByteArrays.toHexDump(tagInfo));
                // The hex dump is logged before any check, so rejected frames still appear in the
                // log; any failed check throws IllegalArgumentException on the callback thread and
                // no TagInfoD is built for that frame.
                if (tagInfo == null || tagInfo.length != 0x1e)
                    throw new IllegalArgumentException();
                {
                    final byte ox02b = tagInfo[0];
                    final byte ox03bOr07b = tagInfo[0x1d];
                    if (ox02b != 0x02 || (ox03bOr07b != 0x03 && ox03bOr07b != 0x07))
                        throw new IllegalArgumentException();
                }

                // XOR over bytes 1..26; byte 27 holds it, byte 28 its complement
                final byte chueckSum = new Callable<Byte>() {
                    @Override
                    public Byte call() throws Exception {
                        return checksum();
                    }

                    public Byte checksum() {
                        byte cs = 0x00;
                        for (int i = 1; i < 0x1b; i++)
                            cs ^= tagInfo[i];
                        return cs;
                    }
                }.checksum();

                // If bytes 1..26 XOR to 0x5A, byte 27 must be 0x5A and byte 28 must be 0xA5.
                if (tagInfo[0x1b] != chueckSum)
                    throw new IllegalArgumentException();
                if (tagInfo[0x1c] != (byte)~chueckSum)
                    throw new IllegalArgumentException();
                {
                    // The six copyRange calls take adjacent index pairs from 1 to 0x1b, the same
                    // bytes the checksum covers, in the order 序号, 国码, DataBlock, animal, 保留码, 扩充码.
                    final byte[] 序号b = com.ralvivan.support.util.ProtocolTransceiver.ByteArrays.copyRange(tagInfo, 1, 0x0b);
                    final byte[] 国码b = com.ralvivan.support.util.ProtocolTransceiver.ByteArrays.copyRange(tagInfo, 0x0b, 0xf);
                    final byte[] DataBlockb = com.ralvivan.support.util.ProtocolTransceiver.ByteArrays.copyRange(tagInfo, 0xf, 0x10);
                    final byte[] animalb = com.ralvivan.support.util.ProtocolTransceiver.ByteArrays.copyRange(tagInfo, 0x10, 17);
                    final byte[] 保留码b = com.ralvivan.support.util.ProtocolTransceiver.ByteArrays.copyRange(tagInfo, 17, 0x15);
                    final byte[] 扩充码b = com.ralvivan.support.util.ProtocolTransceiver.ByteArrays.copyRange(tagInfo, 0x15, 0x1b);
                    // Each log message is built inside toString, so the field strings are decoded
                    // only when the logger turns the object into text.
                    com.ralvivan.support.util.SenterLog.verboseAll(TAG, " infoOrg:", new Object() {
                        @Override
                        public String toString() {
                            return "  序号:" + new String(序号b) + "  国码:" + new String(国码b) + "  DataBlock:" + new String(DataBlockb) + "  animal:" + new String(animalb) + "  保留码:" + new String(保留码b) + "  扩充码:" + new String(扩充码b);
                        }
                    });
                    com.ralvivan.support.util.SenterLog.verboseAll(TAG, " infoRead:", new Object() {
                        @Override
                        public String toString() {
                            return "  序号:" + reverseString(new String(序号b)) + "  国码:" + reverseString(new String(国码b)) + "  DataBlock:" + reverseString(new String(DataBlockb)) + "  animal:" + reverseString(new String(animalb)) + "  保留码:" + reverseString(new String(保留码b)) + "  扩充码:" + reverseString(new String(扩充码b));
                        }
                    });
                    com.ralvivan.support.util.SenterLog.verboseAll(TAG, " infoInt:", new Object() {
                        @Override
                        public String toString() {
                            return "  序号:" + Long.valueOf(reverseString(new String(序号b)), 16) + "  国码:" + Integer.valueOf(reverseString(new String(国码b)), 16) + "  DataBlock:" + Integer.valueOf(reverseString(new String(DataBlockb)), 16) + "  animal:" + Integer.valueOf(reverseString(new String(animalb)), 16) + "  保留码:" + Integer.valueOf(reverseString(new String(保留码b)), 16) + "  扩充码:" + Integer.valueOf(reverseString(new String(扩充码b)), 16);
                        }
                    });

                    // Each field's bytes are read as characters, reversed and parsed as hex: a 国码
                    // field of "4830" becomes "0384", which is 900. A non-hex character makes
                    // Long.valueOf throw NumberFormatException; the values go in the constructor's
                    // order, animal first and 扩充码 last.
                    StLf.TransceiverModelD.TagInfoListener l = listener;
                    if (l != null)
                        l.onNewTag(new TagInfoD(Long.valueOf(reverseString(new String(animalb)), 16),
                                Long.valueOf(reverseString(new String(保留码b)), 16), Long.valueOf(reverseString(new String(DataBlockb)), 16), Long.valueOf(reverseString(new String(国码b)), 16), Long.valueOf(reverseString(new String(序号b)), 16), Long.valueOf(reverseString(new String(扩充码b)), 16)));

                }
            }
        });
        try {
            port.open();
        } catch (IOException e) {
            e.printStackTrace();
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

    /**
     * Not synchronized; the callback reads the listener into a local before calling it, so
     * replacing or clearing it mid-delivery does not break a call already under way.
     */
    public void setTagInfoListener(StLf.TransceiverModelD.TagInfoListener lisener) {

        if (Thread.currentThread() == callbackThread)
            throw new IllegalStateException("Do not call this method in call back thread");

        listener = lisener;
    }

    /**
     * Reverses the characters of a field so the first digit received becomes the least significant
     * one in the hex parse; an empty string comes back empty.
     */
    private static String reverseString(String string) {
        char[] retRaw=new char[string.length()];
        for (int i = 0; i < retRaw.length; i++)
            retRaw[i]=string.charAt(string.length()-1-i);
        return new String(retRaw);
    }

    /**
     * Holds the decoded fields of one frame; uid() gives the 序号 value, countryCode() the 国码 value
     * cast to int, and the two flags compare their bits with 1.
     */
    public static class TagInfoD extends StLf.TransceiverModelD.TagInfo {

        private final long dataBlockBit;
        private final long animalBit;
        private final long reservedBits;
        private final long country;
        private final long serial;
        /**
         * Fields animal, 保留码, DataBlock, 国码 and 序号 packed into one long by FIELD_LAYOUT; 扩充码 is
         * kept separately and not packed.
         */
        private final long packedBits;
        private final long extension;



        private enum BitField{
            animal,保留码,DataBlock,国码,序号,扩充码,
        }

        // bit positions of each field within the first 64 bits of the tag
        private final static com.ralvivan.support.util.ProtocolTransceiver.Bits.BitFieldMapper<BitField> FIELD_LAYOUT= com.ralvivan.support.util.ProtocolTransceiver.Bits.<BitField>newBuilder()
                .add(BitField.animal, 0x3f, 0x3f)
                .add(BitField.保留码, 0x31, 0x3e)
                .add(BitField.DataBlock, 0x30, 0x30)
                .add(BitField.国码, 0x26, 0x2f)
                .add(BitField.序号, 0x00, 0x25)
                .build();


        /**
         * animalBit and dataBlockBit must be 0 or 1: shifting right by one leaves non-zero for 2
         * and above and for any negative value, since -1 >> 1 is still -1.
         */
        private TagInfoD(long animalBit,
                         long reservedBits,
                         long dataBlockBit,
                         long country,
                         long serial,
                         long extension) {

            if (animalBit >> 1 != 0)
                throw new IllegalArgumentException();
            if (dataBlockBit >> 1 != 0)
                throw new IllegalArgumentException();

            this.animalBit = animalBit;
            this.reservedBits = reservedBits;
            this.dataBlockBit = dataBlockBit;
            this.country = country;
            this.serial = serial;
            this.extension=extension;

            // FIELD_LAYOUT is one static mapper that setValue, setField and asLong mutate and
            // read, so the lock stops two constructors on different threads from mixing their
            // fields, and setValue(0) first clears the previous tag's bits. Per the layout, animal
            // sits at bit 63, 保留码 at 49..62, DataBlock at 48, 国码 at 38..47 and 序号 at 0..37.
            synchronized (FIELD_LAYOUT) {
                FIELD_LAYOUT.setValue(0);
                FIELD_LAYOUT.setField(BitField.animal,animalBit);
                FIELD_LAYOUT.setField(BitField.保留码,reservedBits);
                FIELD_LAYOUT.setField(BitField.DataBlock,dataBlockBit);
                FIELD_LAYOUT.setField(BitField.国码,country);
                FIELD_LAYOUT.setField(BitField.序号,serial);
                this.packedBits= FIELD_LAYOUT.asLong();
            }
        }

        @Override
        public int countryCode() {
            return (int) country;
        }

        @Override
        public long uid() {
            return serial;
        }

        @Override
        public long getFirst64BitsAsLong() {
            return packedBits;
        }

        @Override
        public boolean animalFlag() {
            return animalBit == 1;
        }

        @Override
        public boolean dataBlockFlag() {
            return dataBlockBit == 1;
        }

    }

}
