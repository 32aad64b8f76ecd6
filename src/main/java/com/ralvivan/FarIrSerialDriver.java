/*
 * Serial driver for the FarIr function on the shared ttysWK2 node, with power and claim state kept
 * in SystemControlMsm8916. getAttribution gives the open settings, powerOn and powerOff switch
 * sysfs toggles, and acquire, release and isBusy delegate to the FarIr entry of
 * FunctionPowerStatement.
 */
package com.ralvivan;

import com.ralvivan.support.util.SerialPort;
import com.ralvivan.support.util.SerialPort.NativeFunctions.Open;
import com.ralvivan.support.util.SerialPortImpl.TermiosConfigurator;

import java.util.Set;

@SuppressWarnings("deprecation")
class FarIrSerialDriver extends SdkManager.Port.SerialPortDriver {

	final ModulePort modulePort;

	FarIrSerialDriver(ModulePort o) {
		modulePort = o;
	}

	@Override
	public SerialPort.Attribution getAttribution() {
		// Opens the same ttysWK2 node that UhfPortState reports, with 8 data bits, one stop bit
		// and the parity constant Event.
		return SerialPort.Attribution.newInstanceOf(
				SystemControlMsm8916.TtyDevice.ttysWK2_Uhf_FarIr.getPath(),
				1200, Open.O_RDWR | Open.O_NOCTTY | Open.O_EXCL, TermiosConfigurator.CharSize.CSize8,
				TermiosConfigurator.Parity.Event, TermiosConfigurator.StopBits.StopBits1);
	}

	@Override
	public void powerOn() {
		SystemControlMsm8916.SysfsToggle.XT_SCAN_EN.setEnabled(true);
		SystemControlMsm8916.SysfsToggle.XT_VBAT_OUT_EN.setEnabled(true);
		SystemControlMsm8916.SysfsToggle.XT_GPIO_112.setEnabled(true);
	}

	@Override
	public void powerOff() {
		// FUNCTION_LOCK keeps the Barcode ownership check and the XT_SCAN_EN write together, so a
		// barcode claim can't land between them; XT_SCAN_EN also powers the barcode driver, so it
		// stays on while Barcode is owned.
		SystemControlMsm8916.FUNCTION_LOCK.lock();
		try {
			if (!SystemControlMsm8916.FunctionPowerStatement.Barcode.isOwned()) {
				SystemControlMsm8916.SysfsToggle.XT_SCAN_EN.setEnabled(false);
			}
			SystemControlMsm8916.SysfsToggle.XT_GPIO_112.setEnabled(false);
		} finally {
			SystemControlMsm8916.FUNCTION_LOCK.unlock();
		}
	}

	@Override
	public Set<SdkManager.Feature> acquire() {
		// An empty set means nothing blocked the claim, and isBusy confirms whether the lock was
		// taken; otherwise the set lists the features of the blocking functions.
		return SystemControlMsm8916.FunctionPowerStatement.FarIr.obtain();
	}

	@Override
	public void release() {
		if (SystemControlMsm8916.FunctionPowerStatement.FarIr.isBusy()) {
			SystemControlMsm8916.FunctionPowerStatement.FarIr.release();
		}
	}

	@Override
	public boolean isBusy() {
		return SystemControlMsm8916.FunctionPowerStatement.FarIr.isBusy();
	}

}
