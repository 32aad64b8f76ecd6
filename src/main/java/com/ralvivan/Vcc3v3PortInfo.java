package com.ralvivan;

import com.ralvivan.support.util.SerialPort;
import com.ralvivan.support.util.SerialPort.NativeFunctions.Open;

/**
 * Powers only XT_VCC_3V3_EN. getAttribution gives the fingerprint tty; 115200 baud lets the
 * 30400-byte image upload finish within the module's 10 s command wait.
 */
class Vcc3v3PortInfo extends SdkManager.Port.PortInfo {

	final ModulePort modulePort;

	Vcc3v3PortInfo(ModulePort o) {
		modulePort = o;
	}

	@Override
	public SerialPort.Attribution getAttribution() {
		return SerialPort.Attribution.newInstanceOf(
				SystemControlMsm8916.TtyDevice.ttysWK1_FingerPrintOnly.getPath(),
				115200, Open.O_RDWR | Open.O_NOCTTY | Open.O_EXCL);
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
