/*
 * Exposes the D1 UHF interrogator through the StUhf D1 interface. getInstance lazily creates one
 * shared D1Device under the class lock, getInterrogatorModel reports model D1, and
 * getInterrogatorAsModelD1 hands out a DeviceAdapter. Each adapter method passes its arguments and
 * callback unchanged to adapter and returns whatever comes back. setOutputPower is the only one
 * that checks its input first.
 */
package com.ralvivan;

import com.ralvivan.support.openapi.StUhf;

/**
 * 
 * 本类为链接D1的UHF读取对象，获取UHF读取的实例请查看 {@link #getInstance()}
 * @see UhfReader
 */
public final class D1Device extends UhfReader {
	/**
	 * Set on the first getInstance call and reused after that.
	 */
	static D1Device instance;

	/**
	 * @return D1Device UHF的实例对象
	 */
	public static final synchronized D1Device getInstance(){
		if (instance == null) {
			instance = new D1Device();
		}
		return instance;
	}

	/**
	 * One adapter per reader, created with it; getInterrogatorAsModelD1 returns this same object
	 * on every call.
	 */
	private final DeviceAdapter functions = new DeviceAdapter();

	protected D1Device() {
	}

	@Override
	public final StUhf.InterrogatorModel getInterrogatorModel() {
		return StUhf.InterrogatorModel.InterrogatorModelD1;
	}

	@Override
	protected StUhf.InterrogatorModelDs.InterrogatorModelD1 getInterrogatorAsModelD1() {
		return functions;
	}

	/**
	 * Overrides each D1 operation with a direct call through adapter; callbacks are passed on, not
	 * wrapped.
	 */
	final class DeviceAdapter extends StUhf._StUhf_._InterrogatorModelD1_ {
		public DeviceAdapter() {
		}

		@Override
		public Boolean reset() {
			return adapter.reset();
		}

		@Override
		public StUhf.InterrogatorModelDs.UmdFirmwareVersion getFirmwareVersion() {
			return adapter.getFirmwareVersion();
		}

		@Override
		public Integer getOutputPower() {
			return adapter.getOutputPower();
		}

		@Override
		public Boolean setOutputPower(int power) {
			// Accepts 0 to 26 inclusive. 26 is forwarded, while 27 or -1 throws
			// IllegalArgumentException before anything reaches adapter.
			if (power < 0 || power > 26) {
				throw new IllegalArgumentException("power should be [0,26]");
			} else {
				return adapter.setOutputPower(power);
			}
		}

		@Override
		public void iso18k6cInventory(StUhf.InterrogatorModelDs.UmdOnIso18k6cInventory onIso18k6cInventory) {
			adapter.iso18k6cInventory(onIso18k6cInventory);

		}

		@Override
		public void iso18k6cRead(StUhf.AccessPassword AccessPassword, StUhf.Bank mb,
				int wordPtr, int count,
				StUhf.InterrogatorModelDs.UmdOnIso18k6cRead onIso18k6cRead) {
			adapter.iso18k6cRead(AccessPassword, mb, wordPtr, count, onIso18k6cRead);
		}

		@Override
		public void iso18k6cWrite(StUhf.AccessPassword AccessPassword, StUhf.Bank mb,
				int sa, byte[] data, StUhf.InterrogatorModelDs.UmdOnIso18k6cWrite onIso18k6cWrite) {
			adapter.iso18k6cWrite(AccessPassword, mb, sa, data, onIso18k6cWrite);
		}

		@Override
		public void iso18k6cLock(StUhf.AccessPassword AccessPassword,
				StUhf.InterrogatorModelDs.UmdLockField lockObject, StUhf.InterrogatorModelDs.UmdLockType lockType,
				StUhf.InterrogatorModelDs.UmdOnIso18k6cLock onIso18k6cLock) {
			adapter.iso18k6cLock(AccessPassword, lockObject, lockType, onIso18k6cLock);
		}

		@Override
		public void iso18k6cKill(StUhf.KillPassword AccessPassword,
				StUhf.InterrogatorModelDs.UmdOnIso18k6cKill onIso18k6cKill) {
			adapter.iso18k6cKill(AccessPassword, onIso18k6cKill);

		}

		@Override
		public void iso18k6cRealTimeInventory(int repeatCount,
				StUhf.InterrogatorModelDs.UmdOnIso18k6cRealTimeInventory onIso18k6cRealTimeInventory) {
			adapter.iso18k6cRealTimeInventory(repeatCount, onIso18k6cRealTimeInventory);
		}

		@Override
		public void iso18k6cCustomizedSessionTargetInventory(StUhf.InterrogatorModelDs.UmdSession session,
				StUhf.InterrogatorModelDs.UmdTarget target,
				StUhf.InterrogatorModelDs.UmdOnIso18k6cCustomizedSessionTargetInventory callback) {
			adapter.iso18k6cCustomizedSessionTargetInventory(session, target, callback);
		}

		@Override
		public void inventoryBufferGet(StUhf.InterrogatorModelDs.UmdOnGetInventoryBuffer callback) {
			adapter.inventoryBufferGet(callback);

		}

		@Override
		public void inventoryBufferGetAndReset(StUhf.InterrogatorModelDs.UmdOnGetInventoryBuffer callback) {
			adapter.inventoryBufferGetAndReset(callback);

		}

		@Override
		public Integer inventoryBufferGetCount() {
			return adapter.inventoryBufferGetCount();
		}

		@Override
		public Boolean inventoryBufferReset() {
			return adapter.inventoryBufferReset();
		}

	}

}
