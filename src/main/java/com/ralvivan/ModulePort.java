/*
 * Module port that bundles one state, session, driver and info object, each given this port, and
 * hands them out unchanged on every call.
 */
package com.ralvivan;

class ModulePort extends SdkManager.Port {
	final SystemControlMsm8916 control;

	/**
	 * These fields are built before the constructor sets control, so their constructors must not
	 * read modulePort.control.
	 */
	private final SdkManager.Port.PortState state = new UhfPortState(this);

	private final SdkManager.Port.PortSession session = new LowFreqPortSession(
			this);

	private final SdkManager.Port.SerialPortDriver driver = new FarIrSerialDriver(
			this);

	private final SdkManager.Port.PortInfo info = new Vcc3v3PortInfo(
			this);

	ModulePort(SystemControlMsm8916 r) {
		this.control = r;
	}

	@Override
	public PortState getState() {
		return state;
	}

	@Override
	public PortSession getSession() {
		return session;
	}

	@Override
	public SerialPortDriver getMode() {
		return driver;
	}

	@Override
	public PortInfo getInfo() {
		return info;
	}

}
