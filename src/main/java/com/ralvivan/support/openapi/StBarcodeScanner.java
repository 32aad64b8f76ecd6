/*
 * Wraps a BarcodeScannerBase into a one-instance manager that offers blocking single scans and a
 * deprecated continuous mode. Scanner data arrives through one proxy listener installed by init.
 * The proxy passes data to the one-shot listener set by scan when there is one, and otherwise to
 * the listener set by setOnBarcodeScannedLisener. Each scan opens, triggers, waits up to 3 seconds
 * and closes the scanner. Continuous mode calls scan in a loop on its own thread until the thread
 * is interrupted. The public methods synchronize on the instance, and the stop path also waits on
 * it.
 */
package com.ralvivan.support.openapi;

import com.ralvivan.BarcodeScannerBase;
import com.ralvivan.LaserManager;
import com.ralvivan.support.util.ProtocolTransceiver.ByteArrays;
import com.ralvivan.support.util.ProtocolTransceiver.ByteLogs;
import com.ralvivan.support.util.SenterLog;

import java.util.concurrent.atomic.AtomicReference;

/**
 * 条码扫描事务管理器，用于扫描数据
 * 
 * 
 */
public final class StBarcodeScanner {

	private static final String TAG = "StBarcodeScanner";

	public static enum Module {
		module_h, module_j,
	}

	private static StBarcodeScanner mSinglton;

	/**
	 * 获取单实例的条码扫描事务管理器对象
	 * 
	 * @return {@link StBarcodeScanner} 如果mayUhfExits 返回false，则返回null。
	 * @see ApiInfo#mayUhfExits
	 */
	public synchronized static StBarcodeScanner getInstance() {

		// ApiInfo.mayUhfExits returns true unconditionally, so this never returns null.
		if (ApiInfo.mayUhfExits()) {

		} else {
			return null;
		}

		// Built once with a null module. Later calls to either overload return the first instance,
		// whatever module they ask for.
		if (mSinglton == null)
			mSinglton = new StBarcodeScanner(null);
		return mSinglton;
	}

	/**
	 * 获取单实例的条码扫描事务管理器对象
	 * 
	 * @return {@link StBarcodeScanner} 如果mayUhfExits 返回false，则返回null。
	 * @see ApiInfo#mayUhfExits
	 */
	public synchronized static StBarcodeScanner getInstance(final Module module) {

		if (ApiInfo.mayUhfExits()) {

		} else {
			return null;
		}

		// Checked only after the instance gate, and also when an instance already exists.
		if (module == null) {
			throw new IllegalArgumentException("pamrameter is null");
		}

		if (mSinglton == null) {
			mSinglton = new StBarcodeScanner(module);
		}
		return mSinglton;
	}

	private final BarcodeScannerBase mBase;
	private final ContinousScanning mContinousScanner;
	/**
	 * Decodes the bytes with the platform default charset and strips a single trailing CRLF, CR or
	 * LF. It returns null for null, empty input or any zero byte. Example: "123\r\n" gives "123",
	 * and "12\n\n" gives "12\n".
	 */
	private static final String pure(byte[] rawBarcode) {
		if (rawBarcode == null || rawBarcode.length == 0) {
			return null;
		}
		for (int j = 0; j < rawBarcode.length; j++) {
			if (rawBarcode[j] == 0) {
				return null;
			}
		}
		String ret = null;
		ret = new String(rawBarcode);
		if (ret.endsWith("\r\n")) {
			ret = ret.substring(0, ret.lastIndexOf("\r\n"));
		} else if (ret.endsWith("\r")) {
			ret = ret.substring(0, ret.lastIndexOf("\r"));
		} else if (ret.endsWith("\n")) {
			ret = ret.substring(0, ret.lastIndexOf("\n"));
		}
		return ret;
	}

	private StBarcodeScanner(Module module) {
		this.mBase = BarcodeScannerBase.getInstance(module);
		this.mContinousScanner = new ContinousScanning();
	}

	/**
	 * 开启条码扫描器
	 * 
	 * @throws InterruptedException
	 */
	public synchronized boolean init() throws InterruptedException {
		// Clears the regular listener, so it must be set after init to receive data. scan calls
		// init too, so every scan also drops it.
		barcodeScannedLisener = null;
		mBase.setListener(barcodeScannedLisenerProxy);
		return this.mBase.start();
	}

	/**
	 * 触发一次底层扫描器进行扫描
	 */
	public synchronized void trigScan() {
		this.mBase.waitForNextScan();
	}

	/**
	 * 停止扫描
	 * 
	 * @throws IllegalStateException
	 */

	public synchronized void stopScan() throws IllegalStateException {
		this.mBase.stopScan();
	}

	/**
	 * 关闭条码扫描器
	 */

	public synchronized void uninit() {
		boolean isInterrupted = false;
		// Stops continuous scanning first, except when called on the scanning thread itself, which
		// reaches here through scan. An interrupt during the stop is remembered and set again
		// after close so that the caller still sees it.
		if (Thread.currentThread() != mContinousScanner.__continuosScanThread && isInContinuousScanning()) {
			try {
				stopContinuousScanning();
			} catch (InterruptedException e) {
				e.printStackTrace();
				isInterrupted = true;
			}
		}
		this.mBase.close();
		if (isInterrupted) {
			Thread.currentThread().interrupt();
		}
	}

	public abstract static class BarcodeScannedLisener {
		public abstract void onBarcodeScanned(byte[] barcodeScanned);
	}

	private BarcodeScannedLisener barcodeScannedLisener;

	private final BarcodeScannedLisener barcodeScannedLisenerProxy = new BarcodeScannedLisener() {
		@Override
		public void onBarcodeScanned(byte[] barcodeScanned) {
			SenterLog.debug(TAG, "barcodeScannedLisenerProxy:" + ByteArrays.toHexDump(barcodeScanned));
			// 单次扫描监听器优先，否则回调普通监听器
			BarcodeScannedLisener t = barcodeScannedLisenerScanOnce;
			// Each field is read once into t, so a concurrent clear cannot turn into a call on
			// null between the check and the call.
			if (t != null) {
				SenterLog.debug(TAG, "barcodeScannedLisenerProxy:ScanOnce" + ByteArrays.toHexDump(barcodeScanned));
				t.onBarcodeScanned(barcodeScanned);
			} else if ((t = barcodeScannedLisener) != null) {
				SenterLog.debug(TAG, "barcodeScannedLisenerProxy:Lisener" + ByteArrays.toHexDump(barcodeScanned));
				t.onBarcodeScanned(barcodeScanned);
			}
		}
	};

	/**
	 * 设置扫描到数据时的监听器。
	 * 
	 * @param lisener
	 *            扫描到数据时的回调接口
	 */

	public synchronized void setOnBarcodeScannedLisener(BarcodeScannedLisener lisener) {
		this.barcodeScannedLisener = lisener;
	}

	public synchronized boolean isInited() {
		return this.mBase.isInited();
	}

	/*
	 * 保存加时型单次扫描监听器对象
	 */
	private BarcodeScannedLisener barcodeScannedLisenerScanOnce;

	/**
	 * 开启一次扫描操作
	 * 
	 * @return null 如果没扫描到
	 * @throws IllegalStateException
	 *             如果条码扫描器已经开启，{@link #init()} 或者正在继续扫描时
	 * @throws InterruptedException
	 * @see {@link #isInited()}
	 */
	public synchronized String scan() throws InterruptedException, IllegalStateException {
		// scan opens, triggers and closes the scanner itself. It therefore requires the scanner to
		// be closed and no continuous scan to be running, except on the scanning thread itself.
		if (Thread.currentThread() != mContinousScanner.__continuosScanThread && isInContinuousScanning()) {
			throw new IllegalStateException("it is in continuos scanning mode ,please stop it first");
		}

		// scan calls init itself, so a scanner opened by the user must be closed with uninit
		// first.
		if (this.mBase.isInited()) {
			throw new IllegalStateException("this method must be called when the device is not inited");
		}
		if (!init()) {
			return null;
		}
		final AtomicReference<byte[]> result = new AtomicReference<byte[]>();
		// Keeps only the first data to arrive; later callbacks see a non-null result and return.
		// Afterwards it clears itself, so the proxy falls back to the regular listener.
		barcodeScannedLisenerScanOnce = new BarcodeScannedLisener() {
			@Override
			public void onBarcodeScanned(byte[] barcodeScanned) {
				SenterLog.verbose(TAG, "barcodeScannedLisenerScanOnce " + ByteArrays.toHexDump(barcodeScanned));
				if (result.get() != null) {
					return;
				}
				synchronized (result) {
					result.set(barcodeScanned);
					result.notifyAll();
				}
				barcodeScannedLisenerScanOnce = null;// 取走了就置空，让其他未抢进来的回调就直接略过了
			}
		};
		
		// The one-shot listener is installed before the trigger, so data that arrives at once is
		// not handed to the regular listener.
		mBase.waitForNextScan();
		
		byte[] dataPiece;
		try {
			// The result is checked under its lock before waiting, so data set before the wait is
			// not missed. If 3000 ms pass with no data, dataPiece stays null and pure returns
			// null.
			synchronized (result) {
				dataPiece = result.get();
				if (dataPiece == null) {
					result.wait(3000);
					dataPiece = result.get();
				}
			}
		} catch (InterruptedException e) {
			// Clears the one-shot listener and stops and closes the scanner before rethrowing. In
			// continuous mode, the rethrown exception ends the loop.
			barcodeScannedLisenerScanOnce = null;
			stopScan();
			uninit();
			throw e;
		}
		barcodeScannedLisenerScanOnce = null;
		ByteLogs.ByteLogger.verbose(TAG, "条码:getDataPiece", dataPiece);
		String ret = pure(dataPiece);
		stopScan();
		// The laser manager is closed only when a readable barcode came back.
		if(ret!=null){
			LaserManager.getInstance().close();
		}
		uninit();
		return ret;
	}

	/**
	 * 开始连续扫描,此方法不会阻塞。
	 * 
	 * @param lisener
	 * @return 是否成功启动
	 * @throws IllegalArgumentException
	 *             lisener参数为空。
	 * @throws IllegalStateException
	 *             此时条码扫描器不能正常使用。
	 * @throws InterruptedException
	 * @see {@link #isInited()}
	 * @see {@link #isInContinuousScanning()}
	 * @see @{{@link #stopContinuousScanning()}}
	 */
	@Deprecated
	public synchronized boolean startContinuousScanning(final ContinuousScanningLisener lisener) throws IllegalArgumentException, IllegalStateException, InterruptedException {
		if (lisener == null) {
			throw new IllegalArgumentException("lisener can't be null");
		}
		// Refused while the scanner is open, because each loop pass calls scan, which needs it
		// closed.
		if (this.isInited()) {
			throw new IllegalStateException();
		}
		SenterLog.debug(TAG, "startContinuousScanning:State" + this.mBase.isInited());
		return this.mContinousScanner.startContinuousScanning(new ContinuousScanningLisener() {
			@Override
			public void onNewBarcodeScanned(String barcode) {
				if(barcode!=null){
					LaserManager.getInstance().close();
				}
				lisener.onNewBarcodeScanned(barcode);
			}
		});
	}

	/**
	 * 停止连续扫描
	 * 
	 * @throws InterruptedException
	 */
	@Deprecated
	public synchronized void stopContinuousScanning() throws InterruptedException {
		this.mContinousScanner.stopContinuousScanning();
	}

	/**
	 * 判断是否在连续扫描的状态之中
	 * 
	 * @return
	 */
	@Deprecated
	public synchronized boolean isInContinuousScanning() {
		return this.mContinousScanner.isInContinuousScanning();
	}

	/**
	 * Its methods lock this inner object, and every call to them arrives while the outer instance
	 * lock is held. The scanning thread needs the outer lock to enter scan.
	 */
	private final class ContinousScanning {
		private static final String TAG = "ContinousScanning";
		private Thread __continuosScanThread;

		/**
		 * 开始连续扫描,此方法不会阻塞。
		 * 
		 * @param lisener
		 * @return 是否成功启动
		 * @throws IllegalArgumentException
		 *             lisener参数为空。
		 * @throws IllegalStateException
		 *             此时条码扫描器不能正常使用。
		 * @throws InterruptedException
		 * @see {@link #isInited()}
		 * @see {@link #isInContinuousScanning()}
		 * @see @{{@link #stopContinuousScanning()}}
		 */

		public synchronized boolean startContinuousScanning(final ContinuousScanningLisener lisener) throws IllegalArgumentException, IllegalStateException,
				InterruptedException {

			if (this.isInContinuousScanning()) {
				throw new IllegalStateException("ContinuousScanning has been started");
			}
			if (StBarcodeScanner.this.mBase.isInited()) {
				throw new IllegalStateException("this method must be called when the device is not inited");
			}
			SenterLog.verbose(TAG, "startContinuousScanning getin");
			this.__continuosScanThread = new Thread() {
				@Override
				public void run() {

					SenterLog.verbose(TAG, "__continuosScanThread in");
					try {

						// Interruption is checked before and after each scan. An interrupt during
						// scan's wait throws instead, and any other exception, such as
						// IllegalStateException from scan, also ends the thread after its trace is
						// printed.
						scanningLoop: while (true) {
							if (isInterrupted()) {
								break scanningLoop;
							}

							String barcode = StBarcodeScanner.this.scan();
							if (this.isInterrupted()) {

								break scanningLoop;
							}
							if (barcode != null) {
								lisener.onNewBarcodeScanned(barcode);
							}
						}
					} catch (InterruptedException e) {
						e.printStackTrace();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}

			};
			this.__continuosScanThread.start();
			return true;
		}

		/**
		 * 停止连续扫描
		 * 
		 * @throws InterruptedException
		 */

		public synchronized void stopContinuousScanning() throws InterruptedException {
			SenterLog.verbose(TAG, "stopContinuousScanning in");
			// If the thread was already interrupted, this check reports false and the method
			// returns without waiting for the thread to end.
			if (isInContinuousScanning()) {

				Thread t = this.__continuosScanThread;
				boolean isinterrupted = false;

				if (t != null) {
					t.interrupt();
					// Keeps waiting until the thread has ended, even when this thread is
					// interrupted. A single InterruptedException is then thrown at the end.
					// The wait releases the scanner's lock: the thread may be waiting for it to enter scan.
					while (true) {
						try {
							while (t.isAlive()) {
								// Waiting on the outer object needs its lock, which the outer
								// synchronized stopContinuousScanning holds. The wait releases
								// that lock, so the thread can get through scan and end.
								StBarcodeScanner.this.wait(100);
							}
							break;
						} catch (InterruptedException e) {
							e.printStackTrace();
							isinterrupted = true;
						}
					}
				}

				if (isinterrupted) {
					throw new InterruptedException();// 在退出时重新抛出线程中断异常。
				}
			}
		}

		/**
		 * 判断是否在连续扫描的状态之中
		 * 
		 * @return
		 */

		public synchronized boolean isInContinuousScanning() {
			Thread t;
			// A live thread counts as scanning only while it is not interrupted. An interrupted
			// one is interrupted again and reported as not scanning.
			if ((t = this.__continuosScanThread) != null && t.isAlive()) {
				if (!t.isInterrupted()) {
					return true;
				} else {
					t.interrupt();
					return false;
				}
			} else {
				return false;
			}
		}
	}

	/**
	 * 条码扫描数据回调接口
	 */
	@Deprecated
	public static abstract class ContinuousScanningLisener {
		public abstract void onNewBarcodeScanned(String barcodeStringScanned);
	}

}
