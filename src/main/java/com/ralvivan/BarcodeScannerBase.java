/*
 * Runs one shared barcode scanner: a background thread reads scans from the device of the chosen
 * model and passes each one to the listener given to setListener. start must come first, because
 * it initializes the device and replaces any earlier polling thread. close interrupts the thread
 * and uninitializes the device. waitForNextScan spaces out scan triggers by the device's minimum
 * interval, counted from the last scan the thread delivered.
 */
package com.ralvivan;

import android.os.SystemClock;

import com.ralvivan.support.openapi.StBarcodeScanner;
import com.ralvivan.support.util.ProtocolTransceiver;
import com.ralvivan.support.util.SenterLog;

public class BarcodeScannerBase {

    private static final String TAG = "StBarcodeScannerBase";
    private static BarcodeScannerBase instance;
    private final BarcodeModelAbstract core;
    private StBarcodeScanner.BarcodeScannedLisener userListener;
    private Thread pollThread;
    private long lastScanTime = 0;
    /**
     * Runs on the polling thread: it records the arrival time for waitForNextScan, then reads
     * userListener once into a local, so the null check and the call use the same reference.
     */
    private final StBarcodeScanner.BarcodeScannedLisener proxyListener = new StBarcodeScanner.BarcodeScannedLisener() {
        public void onBarcodeScanned(byte[] barcode) {
            lastScanTime = SystemClock.elapsedRealtime();
            SenterLog.debug(TAG, "base barcodeScannedLisenerProxy:" + ProtocolTransceiver.ByteArrays.toHexDump(barcode));
            StBarcodeScanner.BarcodeScannedLisener tmp = BarcodeScannerBase.this.userListener;
            if (tmp != null) {
                SenterLog.debug(TAG, "base Lisener:" + ProtocolTransceiver.ByteArrays.toHexDump(barcode));
                tmp.onBarcodeScanned(barcode);
            }
        }
    };

    /**
     * The module is used only on the first call; later calls return the existing instance whatever
     * module they pass.
     */
    public static synchronized BarcodeScannerBase getInstance(StBarcodeScanner.Module barcodeScannerModel){
        if(instance == null){
            instance = new BarcodeScannerBase(barcodeScannerModel);
        }
        return instance;
    }
    private BarcodeScannerBase(StBarcodeScanner.Module barcodeScannerModel) {
        core = BarcodeModelAbstract.getInstance(BarcodeModelAbstract.BarcodeModel.fromModule(barcodeScannerModel));
    }

    /**
     * Any previous thread is interrupted and joined before the new one starts, so only one loop
     * reads the device. An interrupt during the join is set again on this thread. The new thread
     * starts whatever core.init() returned; that result is only passed back.
     */
    public boolean start() throws InterruptedException {
        boolean ret = core.init();
        Thread thread = pollThread;
        if (thread != null && thread.isAlive()) {
            boolean isInterrupted = false;
            thread.interrupt();
            try {
                thread.join();
            } catch (InterruptedException e) {
                e.printStackTrace();
                isInterrupted = true;
            }
            if (isInterrupted)
                Thread.currentThread().interrupt();
        }
        pollThread =new Thread() {
            @Override
            public void run() {
                 core.getBarcodeDevice().clearQueue();
                while (true) {
                    try {
                        // The loop has no exit other than these two exceptions, and a null read is
                        // skipped without calling the listener.
                        byte[] barcodeScanned = core.getBarcodeDevice().readBarcode(1000000);
                        SenterLog.debug(TAG, "POLL:" + ProtocolTransceiver.ByteArrays.toHexDump(barcodeScanned));
                        if (barcodeScanned!=null)
                            proxyListener.onBarcodeScanned(barcodeScanned);
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                        break;
                    } catch (InterruptedException e) {
                        SenterLog.debug(TAG, "POLL:" + e.getMessage());
                        break;
                    }
                }
            }
        };
        pollThread.start();
        return ret;
    }

    public void stopScan() throws IllegalStateException {
        core.getBarcodeDevice().onStop();
    }

    public void setListener(StBarcodeScanner.BarcodeScannedLisener lisener) {
        userListener = lisener;
    }

    public void close() {
        Thread thread = pollThread;
        if (thread != null) {
            thread.interrupt();
        }
        core.uninit();
    }

    public boolean isInited() {
        return core.getState() == BarcodeModelAbstract.State.Inited;
    }

    /**
     * Example: with a minimum interval of 500 ms and the last scan 200 ms ago, the thread sleeps
     * 300 ms before onScan; with 600 ms elapsed, the sleep is skipped.
     */
    public void waitForNextScan() {
        long gap2lastestBarcode = SystemClock.elapsedRealtime() - lastScanTime;
        long time2Sleep = core.getBarcodeDevice().getMinInterval() - gap2lastestBarcode;
        if (time2Sleep > 0) {
            SystemClock.sleep(time2Sleep);
        }
        core.getBarcodeDevice().onScan();
    }
}
