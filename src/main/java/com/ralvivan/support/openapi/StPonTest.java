package com.ralvivan.support.openapi;

import com.ralvivan.LaserManager;
import com.ralvivan.OpticalPowerMeter;
import com.ralvivan.PonWaveLength;
import com.ralvivan.PowerInfo;

import java.io.IOException;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Process-wide optical power test. start(WaveLength) must succeed before getPower() returns
 * readings.
 */
public final class StPonTest {

	public static final class OpticalPower {

		private WaveLength wavelength;
		private double dbm;

		public WaveLength getWaveLenth() {
			return wavelength;
		}

		public double getPowerByDbm() {
			return dbm;
		}

		private OpticalPower(final WaveLength wvlgth, final double dbm) {
			this.wavelength = wvlgth;
			this.dbm = dbm;
		}
	}

	public static enum WaveLength {
		WL850nm(850), WL1300nm(1300), WL1310nm(1310), WL1490nm(1490), WL1550nm(
				1550), WL1625nm(1625);
		private int mWaveLenthByNm;

		private WaveLength(int wavelength) {
			this.mWaveLenthByNm = wavelength;
		}

		public int getWaveLenthByNm() {
			return mWaveLenthByNm;
		}
	}

	public final OpticalPowerMeter mOpticalPowerHelper = OpticalPowerMeter
			.getInstance();
	/**
	 * Readings arrive on the meter's callback thread and reach callers through this queue, which
	 * holds the newest one.
	 */
	private final ArrayBlockingQueue<OpticalPower> rslts = new ArrayBlockingQueue<StPonTest.OpticalPower>(
			1000);
	private volatile boolean orderedReporting = false;
	private PonWaveLength orderedWaveLengthBase = null;
	/**
	 * Only readings whose wavelength matches the one last ordered are queued, each in place of the
	 * one before, so getPower gives the current reading and not a stale one.
	 */
	OpticalPowerMeter.PowerReceiver onNewPowerReceived = new OpticalPowerMeter.PowerReceiver() {
		@Override
		public void onNewPowerReceived(final PowerInfo opi) {
			if (opi != null) {

				if (opi.getWaveLength() != null
						&& opi.getWaveLength() == orderedWaveLengthBase) {
					try {
						rslts.clear();
						rslts.add(new OpticalPower(opi.getWaveLength()
								.toStWaveLength(), opi.getDbm()));
					} catch (Exception e) {
						e.printStackTrace();
					}
				}

			}
		}
	};

	static StPonTest mSinglton = null;

	/**
	 * Returns true once a reading for the requested wavelength arrives within 2 seconds, or at
	 * once when the meter already reports that wavelength. A wavelength with no PonWaveLength
	 * mapping returns false, and interrupts are rethrown.
	 */
	public synchronized boolean start(final WaveLength wavelength)
			throws InterruptedException {

		boolean ret;
		try {

			final PonWaveLength wavelength1 = PonWaveLength
					.fromWavelength(wavelength.getWaveLenthByNm());
			if (wavelength1 == null) {
				throw new IllegalArgumentException();
			}
			{
				boolean retVlu = false;
				try {

					// On first start the meter is put in PON mode and given the wavelength before
					// reading begins. The queue is cleared so only fresh readings count.
					if (!mOpticalPowerHelper.isInited()) {
						mOpticalPowerHelper.init();
						mOpticalPowerHelper.setPonMode();
						mOpticalPowerHelper.setWaveLength(wavelength1);
						orderedWaveLengthBase = wavelength1;
						mOpticalPowerHelper
								.setReadingState();
						mOpticalPowerHelper.startReading(onNewPowerReceived);
						orderedReporting = true;
						rslts.clear();
						OpticalPower op = rslts.poll(2000,
								TimeUnit.MILLISECONDS);
						if (op != null) {
							retVlu = true;
						} else {
							retVlu = false;
						}
					

					} else {
						if (!orderedReporting) {
							mOpticalPowerHelper
									.startReading(onNewPowerReceived);
							orderedReporting = true;
						}

						// Changing the wavelength on a running meter waits again for a matching
						// reading.
						if (orderedWaveLengthBase == wavelength1) {
							retVlu = true;
						} else {
							mOpticalPowerHelper.setWaveLength(wavelength1);
							orderedWaveLengthBase = wavelength1;
							rslts.clear();
							mOpticalPowerHelper
									.setReadingState();
							retVlu = true;
							OpticalPower op = rslts.poll(2000,
									TimeUnit.MILLISECONDS);
							if (op != null) {
								retVlu = true;
							} else {
								retVlu = false;
							}
						}
					}

				} catch (TimeoutException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				} finally {
					// the meter is released whenever starting did not succeed
					if (!retVlu)
						mOpticalPowerHelper.uninit();
				}
				ret = retVlu;
			}
			// The laser is stopped only after the meter has started successfully.
			if (ret) {
				LaserManager.getInstance().stop();
			}
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
			return false;
		} catch (IllegalStateException e) {
			e.printStackTrace();
			throw e;
		} catch (InterruptedException e) {
			e.printStackTrace();
			throw e;
		}
		return ret;
	}

	public synchronized void stop() {
		synchronized (mOpticalPowerHelper) {
			mOpticalPowerHelper.uninit();
		}
	}

	public WaveLength[] getSupportedWavelengths() {
		WaveLength[] wvs = { WaveLength.WL850nm, WaveLength.WL1300nm,
				WaveLength.WL1310nm, WaveLength.WL1490nm, WaveLength.WL1550nm,
				WaveLength.WL1625nm };
		return wvs;

	}

	/**
	 * Blocks up to 20 seconds for the next reading and returns null on timeout or interrupt.
	 */
	public OpticalPower getPower() throws IllegalStateException {
		if (mOpticalPowerHelper.isInited() && orderedReporting) {

		} else {
			throw new IllegalStateException("please invoke start(WaveLength)first");
		}
		OpticalPower power = null;
		if (mOpticalPowerHelper != null && mOpticalPowerHelper.isInited()) {
			try {
				power = rslts.poll(20000, TimeUnit.MILLISECONDS);
			} catch (InterruptedException e) {
				e.printStackTrace();

			}
		}
		return power;
	}

	public synchronized static StPonTest getInstance() {
		if (mSinglton == null) {
			mSinglton = new StPonTest();
		}
		return mSinglton;
	}

	private StPonTest() {

	}

}
