/*
 * Port session whose tty and power rail follow the mode stored through FunctionConfig. Normal uses
 * ttysWK3 and XT_LF_EN, while Configuartion1 uses the shared ttysWK2 and XT_VBAT_OUT_EN. Each
 * method reads the mode again, so a setConfig applies from the next call.
 */
package com.ralvivan;

import com.ralvivan.support.util.SenterLog;

class LowFreqPortSession extends SdkManager.Port.PortSession {

	final ModulePort modulePort;

	LowFreqPortSession(ModulePort o) {
		modulePort = o;
	}

	@Override
	public String getDevicePath() {

		String s;
		SenterLog.info("SystemCtlMsm8916St917", "当前低频配置为："
				+ SystemControlMsm8916.FunctionConfig.getConfig());
		// getConfig yields null for a stored value other than 0 or 1, and a switch on null throws
		// NullPointerException before any case runs.
		switch (SystemControlMsm8916.FunctionConfig.getConfig()) {
		case Normal:
			s = SystemControlMsm8916.TtyDevice.ttysWK3_LfOnly.getPath();
			break;
		case Configuartion1:
			s = SystemControlMsm8916.TtyDevice.ttysWK2_Uhf_FarIr.getPath();
			break;
		default:
			throw new UnsupportedOperationException();
		}
		return s;
	}

	@Override
	public void powerOn() {

		SenterLog.info("SystemCtlMsm8916St917", "当前低频配置为："
				+ SystemControlMsm8916.FunctionConfig.getConfig());
		switch (SystemControlMsm8916.FunctionConfig.getConfig()) {
		case Normal:
			SystemControlMsm8916.SysfsToggle.XT_LF_EN.setEnabled(true);
			break;
		case Configuartion1:
			SystemControlMsm8916.SysfsToggle.XT_VBAT_OUT_EN.setEnabled(true);
			break;
		default:
			throw new UnsupportedOperationException();
		}

	}

	@Override
	public void powerOff() {
		SenterLog.info("SystemCtlMsm8916St917", "当前低频配置为："
				+ SystemControlMsm8916.FunctionConfig.getConfig());
		switch (SystemControlMsm8916.FunctionConfig.getConfig()) {
		case Normal:
			SystemControlMsm8916.SysfsToggle.XT_LF_EN.setEnabled(false);
			break;
		// Nothing is switched off here, because SysfsToggle ignores requests to disable
		// XT_VBAT_OUT_EN, the rail that powerOn enabled.
		case Configuartion1:
			break;
		default:
			throw new UnsupportedOperationException();
		}
	}
}
