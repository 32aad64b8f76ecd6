/*
 * Powers a barcode scan engine on and off, opens a serial transceiver to it and collects its reply
 * chunks in a bounded queue that scan code drains. getInstance creates one shared instance and
 * picks the engine from its argument or from the product model. init powers the driver and opens
 * the transceiver. It then either waits for a preset engine to settle or probes the line to tell a
 * CZ100 from a trigger-pin engine. State goes from Uninited through Initing to Inited, and uninit
 * brings it back to Uninited. Each engine is a BarcodeDevice held by a BarcodeModel constant; it
 * carries timing values and scan hooks and reaches the queue and transceiver through its host.
 */
package com.ralvivan;

import android.os.SystemClock;

import com.ralvivan.support.openapi.StBarcodeScanner;
import com.ralvivan.support.util.ProtocolTransceiver;
import com.ralvivan.support.util.ProtocolTransceiver.ByteArrays;
import com.ralvivan.support.util.ProtocolTransceiver.ByteLogs.ByteLogger;
import com.ralvivan.support.util.SenterLog;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * 识读引擎的抽象操作类，实现引擎基本的模块的上电、断电、读写操作，也可以使用本对象来进行初始化。
 */
final class BarcodeModelAbstract {
	private static final String TAG = "BarcodeModelAbstract";
	/**
	 * Null until an engine is chosen; when getInstance had no model to give, initDevice fills it
	 * after detection.
	 */
	protected BarcodeDevice barcodeDevice;
	private static BarcodeModelAbstract instance;
	/**
	 * Built from the driver info's name and id; init opens it, uninit closes it, and CZ100 scans
	 * write through it.
	 */
	private ProtocolTransceiver.Connection transceiver = ProtocolTransceiver.Connection
			.create(SdkManager.getInstance().getDriverInfo().getName(),
					SdkManager.getInstance().getDriverInfo().getId());

	/**
	 * A null model leaves barcodeDevice null so initDevice detects the engine; otherwise the
	 * model's device is bound to this host.
	 */
	protected BarcodeModelAbstract(BarcodeModel barcodeModel) {
		this.barcodeDevice = (barcodeModel == null) ? null : barcodeModel
				.bind(this);
	}

	/**
	 * @return 扫码模块对象
	 */
	public static final synchronized BarcodeModelAbstract getInstance(
			BarcodeModel barcodeModel) {
		// Once created, the instance is returned as is and later arguments are ignored.
		if (instance != null) {
			return instance;
		}
		if (barcodeModel != null) {
			instance = new BarcodeModelAbstract(barcodeModel);
		} else {
			SdkManager.ProductModel productModel;
			// With neither an argument nor a product model, instance stays null and null is
			// returned.
			if ((productModel = SdkManager.getInstance().getProductModel()) != null) {
				switch (productModel) {
				// These four products use the trigger-pin engine; any other product gets a null
				// device and is detected later in initDevice.
				case ST306B:
				case ST307:
				case ST327:
				case ST917:
					instance = new BarcodeModelAbstract(
							BarcodeModel.CompatibleTrigPin);
					break;
				default:
					instance = new BarcodeModelAbstract(null);
					break;
				}
			}
		}
		return instance;
	}

	public synchronized boolean init() throws InterruptedException {
		// check state
		{
			// Only an Uninited object can start, so a second init without uninit throws.
			if (getState() != State.Uninited) {
				SenterLog.debug(TAG, "init:State" + getState().toString());
				throw new IllegalStateException();
			}
		}

		SenterLog.debug(TAG, "init");

		// attach
		{
			SdkManager.getInstance().getDriverInfo().powerOn();
			// A non-empty feature list ends init with false before state changes, so the object
			// stays Uninited.
			if (SdkManager.getInstance().getDriverInfo().getFeatures().size() != 0)
				return false;
		}

		boolean ret = false;

		{
			state = State.Initing;

			// a.reset status
			{
				// Drops chunks left from an earlier session so detection reads only fresh replies.
				receivedQueue.clear();
			}

			// b.start transceiver
			{
				try {
					transceiver
							.setDataListener(new ProtocolTransceiver.Connection.DataListener() {

								@Override
								public void onData(byte[] newDate) {
									// Null, empty and single 0x00 chunks are dropped. Any other
									// chunk is queued, and offer discards it if 1000 chunks are
									// already waiting.
									if (newDate == null
											|| newDate.length == 0
											|| (newDate.length == 1 && newDate[0] == 0x00)) {
									} else {
										ByteLogger.verbose(TAG, "收到串口来的回复："
												,
												newDate);
										receivedQueue.offer(newDate);
									}
								}
							});
					try {
						transceiver.open();
						// An IOException from open or initDevice is printed and leaves ret false;
						// other exceptions from initDevice still pass through the finally block.
						ret = initDevice();
					} catch (IOException e) {
						e.printStackTrace();
					}
				} finally {
					// Error Process. 初始化记载不成功应终止
					if (ret) {
						state = State.Inited;
					} else {
						// Any failure, including an exception on its way out, closes the
						// transceiver and resets state to Uninited so init can be tried again.
						transceiver.close();
						state = State.Uninited;

						SdkManager.getInstance().getDriverInfo()
								.getSupportedFeatures();
					}
				}
			}
		}

		return ret;
	}

	public enum State {
		Initing, Inited, Uniniting, Uninited,
	}

	/**
	 * Written only inside the synchronized init and uninit; getState reads it without taking the
	 * lock.
	 */
	private State state = State.Uninited;

	public State getState() {
		return state;
	}

	public synchronized void uninit() {
		SenterLog.debug(TAG, "uninit");

		// uninit
		if (state != State.Uninited) {
			// Reached only when not already Uninited, so a repeated uninit does nothing.
			state = State.Uniniting;
			// a.stop transceiver
			{
				receivedQueue.clear();
				transceiver.close();
			}

			{
				SdkManager.getInstance().getDriverInfo()
						.getSupportedFeatures();
			}

			// c.detach
			{
				SdkManager.getInstance().getDriverInfo().close();
			}

			state = State.Uninited;
		}
	}

	/**
	 * Fair queue of at most 1000 chunks, filled by the transceiver listener and emptied by
	 * readBuffer, readBarcode, clearBuffer and clearQueue.
	 */
	private final ArrayBlockingQueue<byte[]> receivedQueue = new ArrayBlockingQueue<byte[]>(
			1000, true);

	/**
	 * 读取串口接收到的数据
	 */
	private final byte[] readBuffer() {
		// Joins all queued chunks in arrival order without waiting; for example, chunks {0x41} and
		// {0x42,0x43} give {0x41,0x42,0x43}. If the queue is empty it returns null, not an empty
		// array.
		byte[] ret = receivedQueue.poll();
		if (ret != null) {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			try {
				baos.write(ret);
			} catch (IOException e) {
				e.printStackTrace();
			}
			while ((ret = receivedQueue.poll()) != null) {
				try {
					baos.write(ret);
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			ret = baos.toByteArray();
		} else {
			ret = null;
		}
		return ret;
	}

	/**
	 * 清空接收队列
	 */
	protected final void clearBuffer() {
		this.receivedQueue.clear();
	}

	protected final ProtocolTransceiver.Connection getTransceiver() {
		return transceiver;
	}

	public synchronized BarcodeDevice getBarcodeDevice() {
		return barcodeDevice;
	}

	public enum BarcodeModel {
		/**
		 * The arguments are the settle time after power-on, the longest wait for a barcode and the
		 * shortest gap between scans, all in ms: 400, 3000 and 75 here.
		 */
		CZ100(new BarcodeDevice(400, 3000, 75) {

			@Override
			public void onStop() {
			}

			@Override
			public void onScan() {
				SenterLog.info("BarcodeModelSZ100", "scanOnce:send U");
				try {
					// An IOException while sending becomes an IllegalStateException for the
					// caller.
					this.host.getTransceiver().write3(new byte[] { 'U' });
				} catch (IOException e) {
					e.printStackTrace();
					throw new IllegalStateException(e);
				}
			}
		}),

		/**
		 * 3500 / 20 gives a 175 ms settle time. This engine and the next two keep the default
		 * onScan and onStop.
		 */
		CompatibleTrigPin(new BarcodeDevice(3500 / 20, 3000, 75) {
		}),

		BarcodeScannerModelH(new BarcodeDevice(10000, 3000, 75) {
		}),

		/**
		 * 800 * 2 gives a 1600 ms settle time and 3 * 1000 a 3000 ms barcode wait.
		 */
		BarcodeScannerModelJ(new BarcodeDevice(800 * 2, 3 * 1000, 75) {
		});
		/**
		 * Each constant owns one device object, so every host that binds the constant shares it
		 * and the latest bind sets its host.
		 */
		private final BarcodeDevice device;

		BarcodeModel(BarcodeDevice barcodeDevice) {
			device = barcodeDevice;
		}

		private BarcodeDevice bind(BarcodeModelAbstract barcodeModule) {
			return device.attach(barcodeModule);
		}

		public final StBarcodeScanner.Module toModule() {
			// Only H and J have an openapi module; CZ100 and CompatibleTrigPin map to null.
			switch (this) {
			case BarcodeScannerModelH:
				return StBarcodeScanner.Module.module_h;
			case BarcodeScannerModelJ:
				return StBarcodeScanner.Module.module_j;
			default:
				return null;
			}

		}

		/**
		 * Inverse of toModule for H and J; null or any other module gives null.
		 */
		public static final BarcodeModel fromModule(StBarcodeScanner.Module module) {
			BarcodeModel ret = null;
			if (module != null) {
				switch (module) {
				case module_h:
					ret = BarcodeScannerModelH;
					break;
				case module_j:
					ret = BarcodeScannerModelJ;
					break;

				default:
					break;
				}
			}
			return ret;
		}
	}

	/**
	 * 扫码设备抽象类 CZ100与CompatibleTrigPin及模块H都需要通过该类的子类来实现读写操作
	 */
	public static abstract class BarcodeDevice {

		private BarcodeDevice(int waitTimeForDeviceReadyAfterPowerOn,
				int maxTimeWaitingForBarcodeAfterTrig,
				int minTimeBetweenScanningByMs) {
			this.waitTimeAfterPowerOn = waitTimeForDeviceReadyAfterPowerOn;
			this.maxWaitForBarcode = maxTimeWaitingForBarcodeAfterTrig;
			this.minIntervalMs = minTimeBetweenScanningByMs;
		}

		private final BarcodeDevice attach(BarcodeModelAbstract modelHost) {
			this.host = modelHost;
			return this;
		}

		/**
		 * Null until bound; readBarcode, clearQueue and waitReady all go through it.
		 */
		protected BarcodeModelAbstract host;
		protected final int waitTimeAfterPowerOn;
		protected final int maxWaitForBarcode;
		protected final int minIntervalMs;

		/**
		 * The default scan hook resets the driver; CZ100 replaces it with a serial command.
		 */
		public void onScan() {
			SdkManager.getInstance().getDriverInfo().reset();
		}

		public void onStop() {
			SdkManager.getInstance().getDriverInfo().isOpen();
		}

		/**
		 * Returns only the oldest single chunk, waiting up to waitTimeByMs, and null on timeout;
		 * unlike readBuffer it does not join chunks.
		 */
		public final byte[] readBarcode(int waitTimeByMs)
				throws InterruptedException {
			return host.receivedQueue.poll(waitTimeByMs,
					TimeUnit.MILLISECONDS);
		}

		public final void clearQueue() {
			host.receivedQueue.clear();
		}

		public final int getMaxWait() {
			return maxWaitForBarcode;
		}

		public final int getMinInterval() {
			return minIntervalMs;
		}

		protected final boolean waitReady() throws InterruptedException,
				IOException {
			// Sleeps for the settle time first, then clears whatever arrived meanwhile so later
			// reads start empty.
			Thread.sleep(waitTimeAfterPowerOn);
			host.clearBuffer();
			return true;
		}
	}

	/**
	 * 初始化
	 * @return 是否初始化成功
	 * @throws InterruptedException
	 * @throws IOException
	 */
	protected boolean initDevice() throws InterruptedException, IOException {
		boolean ret;
		// A preset device only waits to settle; otherwise the engine is probed and the result is
		// bound with no settle wait.
		if (barcodeDevice != null) {
			ret = barcodeDevice.waitReady();
		} else {
			BarcodeModel barcodeModel = detectModel();

			// detectModel only returns CZ100 or CompatibleTrigPin, and both are handled here.
			switch (barcodeModel) {

			case CompatibleTrigPin:
			case CZ100:
				this.barcodeDevice = barcodeModel.bind(this);
				ret = true;
				break;

			default:
				throw new IllegalStateException("新模块需要加入本分枝选择");
			}
		}
		return ret;
	}

	private synchronized BarcodeModel detectModel() throws IOException {
		{
			// Writes one zero byte before probing; the listener drops a lone zero byte if one
			// comes back.
			getTransceiver().write3(new byte[1]);
		}

		BarcodeModel barcodeModel = null;
		// The do/while(false) is a block that break can leave; without a CZ100 reply the
		// trigger-pin engine is assumed.
		do {

			if ((barcodeModel = detectCz100()) != null) {
				break;
			} else {
				SenterLog.info(TAG, "不是Cz100");
				barcodeModel = BarcodeModel.CompatibleTrigPin;
			}
		} while (false);

		return barcodeModel;
	}

	private synchronized BarcodeModel detectCz100() throws IOException {
		SenterLog.info(TAG, "开始识别Cz100");
		// Waits 200 ms, joins all queued chunks and searches them for a fixed byte signature; a
		// match anywhere gives CZ100, otherwise null.
		SystemClock.sleep(200);
		SenterLog.info(TAG, "已等200ms");
		{
			byte[] rd = readBuffer();
			if (rd != null) {
				if (rd.length > 0) {
					if (ByteArrays.indexOfBytes(rd, new byte[] { 0x66, 0x66,
							0x74, 0x20, 0x73, 0x63, 0x61, 0x6e, 0x20, 0x69,
							0x6e, 0x69, 0x74, 0x20, 0x32, 0x30, 0x31, 0x31,
							0x5f, 0x30, 0x32, 0x0d, 0x0a }) >= 0) {
						SenterLog.info(TAG, "发现是富立叶Cz100");
						return BarcodeModel.CZ100;
					}
				}
			}

			return null;
		}
	}
}
