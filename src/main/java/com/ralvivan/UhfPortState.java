/*
 * Port state for the UHF function on ttysWK2. Power is switched through sysfs toggles, and
 * acquire, release and isBusy delegate to the Uhf claim in FunctionPowerStatement.
 */
package com.ralvivan;

import java.util.Set;

class UhfPortState extends SdkManager.Port.PortState {

	final ModulePort modulePort;

	UhfPortState(ModulePort o) {
		modulePort = o;
	}

	@Override
	public String getDevicePath() {
		return SystemControlMsm8916.TtyDevice.ttysWK2_Uhf_FarIr.getPath();
	}

	@Override
	public void powerOn() {
		SystemControlMsm8916.SysfsToggle.XT_DC_IN_EN.setEnabled(true);
		SystemControlMsm8916.SysfsToggle.XT_VBAT_OUT_EN.setEnabled(true);
		// Clears XT_GPIO_112, the line that FarIrSerialDriver.powerOn sets for the same ttysWK2
		// node.
		SystemControlMsm8916.SysfsToggle.XT_GPIO_112.setEnabled(false);
	}

	@Override
	public void powerOff() {
		SystemControlMsm8916.SysfsToggle.XT_DC_IN_EN.setEnabled(false);
		// Has no effect, because SysfsToggle.setEnabled returns early when asked to disable
		// XT_VBAT_OUT_EN.
		SystemControlMsm8916.SysfsToggle.XT_VBAT_OUT_EN.setEnabled(false);
	}

	@Override
	public Set<SdkManager.Feature> acquire() {
		// An empty set means nothing blocked the Uhf claim; per the collision table only a held
		// FarIr can block it.
		return SystemControlMsm8916.FunctionPowerStatement.Uhf.obtain();
	}

	@Override
	public void release() {
		if (SystemControlMsm8916.FunctionPowerStatement.Uhf.isBusy()) {
			SystemControlMsm8916.FunctionPowerStatement.Uhf.release();
		}
	}

	@Override
	public boolean isBusy() {
		return SystemControlMsm8916.FunctionPowerStatement.Uhf.isBusy();
	}
}
