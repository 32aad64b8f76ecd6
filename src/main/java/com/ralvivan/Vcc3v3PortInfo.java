package com.ralvivan;

import com.ralvivan.support.util.SerialPort;

/**
 * Powers only XT_VCC_3V3_EN. getAttribution always returns null, so no serial settings come with
 * this handler.
 */
class Vcc3v3PortInfo extends SdkManager.Port.PortInfo {

	final ModulePort modulePort;

	Vcc3v3PortInfo(ModulePort o) {
		modulePort = o;
	}

	@Override
	public SerialPort.Attribution getAttribution() {
		return null;
	}

	@Override
	public void powerOn() {
		SystemControlMsm8916.SysfsToggle.XT_VCC_3V3_EN.setEnabled(true);
	}

	@Override
	public void powerOff() {
		SystemControlMsm8916.SysfsToggle.XT_VCC_3V3_EN.setEnabled(false);
	}

}
