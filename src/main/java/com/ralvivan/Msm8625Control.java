/*
 * Controls an MSM8625 terminal's hardware by running shell commands that write "on" or "off" words
 * to /proc control files or start the network-card scripts; each call starts a shell. isAvailable
 * reads /proc/usb_dc back. The UHF module port is an instance field whose busy flag gives one
 * holder at a time, so two Msm8625Control objects track separate flags.
 */
package com.ralvivan;

import com.ralvivan.support.util.ShellCommand;

import java.util.EnumSet;
import java.util.List;
import java.util.Set;

/**
 * Driver of the MSM8625 terminals (ST317, ST907). The tree names no control file for this chip, so
 * it uses the same /proc files and scripts as Msm7627Control.
 */
class Msm8625Control extends SystemCtlBase {

	Msm8625Control() {
		super();
	}

	@Override
	public void modemPowerOn() {
		// Powering the modem and reading isAvailable both use /proc/usb_dc.
		ShellCommand.runShell("echo on > /proc/usb_dc");
	}

	@Override
	public void modemPowerOff() {
		ShellCommand.runShell("echo off > /proc/usb_dc");
	}

	@Override
	public void ponPowerOn() {
		ShellCommand.runShell("echo on > /proc/gpio16_ctl");
	}

	@Override
	public void ponPowerOff() {
		ShellCommand.runShell("echo off > /proc/gpio16_ctl");
	}

	@Override
	public String getPonSerialPortPath() {
		return "/dev/ttyMSM2";
	}

	@Override
	public void startNetcard() {
		ShellCommand.runShell("/system/etc/openlan.sh");
	}

	@Override
	public void stopNetcard() {
		ShellCommand.runShell("/system/etc/closelan.sh");
	}

	@Override
	public void redLightOn() {
		ShellCommand.runShell("echo on > /proc/gpio13_ctl");
	}

	@Override
	public void redLightOff() {
		ShellCommand.runShell("echo off > /proc/gpio13_ctl");
	}

	@Override
	public void lookforOn() {
		ShellCommand.runShell("echo on > /proc/gpio12_ctl");
	}

	@Override
	public void lookforOff() {
		ShellCommand.runShell("echo off > /proc/gpio12_ctl");
	}

	/**
	 * True when /proc/usb_dc reports a "usb dc value" holding 1.
	 */
	@Override
	public boolean isAvailable() {
		final List<String> lines = ShellCommand.runShell("cat /proc/usb_dc");
		for (final String line : lines) {
			// For example, "USB DC VALUE=1" splits into "USB DC VALUE" and "1", and the lowercase
			// test matches the key.
			final String[] ss = line.split("=");
			if (ss.length > 1 && ss[0].toLowerCase().contains("usb dc value")) {
				// The first matching line decides the result; no matching line gives false.
				return ss[1].contains("1");
			}
		}
		return false;
	}

	/**
	 * The telephone-line module (PhoneManager, 9600 Bd). The tree names no tty or control line
	 * for it on this chip: /dev/ttyMSM1 and /proc/gpio17_ctl are placeholders in the style of the
	 * lines above, which take the two power-on variants and off as "on0", "on1" and "off".
	 */
	@Override
	public String getTelePhoneSerialPortPath() {
		return "/dev/ttyMSM1";
	}

	@Override
	public void telePhoneOn0() {
		ShellCommand.runShell("echo on0 > /proc/gpio17_ctl");
	}

	@Override
	public void telePhoneOn1() {
		ShellCommand.runShell("echo on1 > /proc/gpio17_ctl");
	}

	@Override
	public void telePhoneOff() {
		ShellCommand.runShell("echo off > /proc/gpio17_ctl");
	}

	/**
	 * The UHF module port of the ST907 (UhfCommander reads a meter through it): one tty and one
	 * power line, held by one user at a time. The tree names neither for this chip: /dev/ttyHS0
	 * and /proc/gpio18_ctl are placeholders in the style of the lines above.
	 */
	private final SdkManager.Port modulePorts = new SdkManager.Port() {
		private final PortState uhf = new PortState() {
			private boolean busy;

			// Returns the features in conflict: an empty set means the caller now holds the port,
			// and {Uhf} means it was already held. Both paths are synchronized on this state, so
			// only one of two racing callers gets the empty set.
			@Override
			public synchronized Set<SdkManager.Feature> acquire() {
				if (busy) {
					return EnumSet.of(SdkManager.Feature.Uhf);
				}
				busy = true;
				return EnumSet.noneOf(SdkManager.Feature.class);
			}

			@Override
			public synchronized void release() {
				busy = false;
			}

			@Override
			public synchronized boolean isBusy() {
				return busy;
			}

			// Power and path calls do not check or change the busy flag.
			@Override
			public void powerOn() {
				ShellCommand.runShell("echo on > /proc/gpio18_ctl");
			}

			@Override
			public void powerOff() {
				ShellCommand.runShell("echo off > /proc/gpio18_ctl");
			}

			@Override
			public String getDevicePath() {
				return "/dev/ttyHS0";
			}
		};

		@Override
		public PortState getState() {
			return uhf;
		}
	};

	/**
	 * Always returns the same Port, so every caller of this driver shares one busy flag.
	 */
	@Override
	public SdkManager.Port getIotHandle() {
		return modulePorts;
	}
}
