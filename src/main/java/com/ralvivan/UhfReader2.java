/*
 * Drives a UHF tag reader module over a serial port using a framed binary request/reply protocol.
 * UhfReader2 is a singleton that exposes the StUhf API. Its Model forwards each model-E call to a
 * Commander, which owns a ProtocolTransceiver, maps every command id to an executor, encodes
 * parameters into A5 5A frames through FrameBuilder, and receives ResponseFrame objects that
 * ResponsePicker cuts out of the incoming byte stream. init must run before any Model call,
 * because it powers the port and creates and opens the Commander; uninit closes the Commander and
 * releases the port. Every command except continuous inventory waits for its own reply or a shared
 * failure reply, while continuous inventory streams its replies to a listener until the stop
 * command is sent.
 */
package com.ralvivan;

import android.os.SystemClock;

import com.ralvivan.support.openapi.StUhf;
import com.ralvivan.support.openapi.StUhf.InterrogatorModelE.UmeFirmwareVersion;
import com.ralvivan.support.openapi.StUhf.InterrogatorModelE.UmeFrequncyHop;
import com.ralvivan.support.openapi.StUhf.InterrogatorModelE.UmeGen2;
import com.ralvivan.support.openapi.StUhf.InterrogatorModelE.UmeGen2.Action;
import com.ralvivan.support.openapi.StUhf.InterrogatorModelE.UmeGen2.Algorithm;
import com.ralvivan.support.openapi.StUhf.InterrogatorModelE.UmeGen2.Coding;
import com.ralvivan.support.openapi.StUhf.InterrogatorModelE.UmeGen2.DR;
import com.ralvivan.support.openapi.StUhf.InterrogatorModelE.UmeGen2.LinkFrequency;
import com.ralvivan.support.openapi.StUhf.InterrogatorModelE.UmeGen2.STarget;
import com.ralvivan.support.openapi.StUhf.InterrogatorModelE.UmeGen2.Sel;
import com.ralvivan.support.openapi.StUhf.InterrogatorModelE.UmeGen2.Session;
import com.ralvivan.support.openapi.StUhf.InterrogatorModelE.UmeGen2.TRext;
import com.ralvivan.support.openapi.StUhf.InterrogatorModelE.UmeGen2.Target;
import com.ralvivan.support.openapi.StUhf.InterrogatorModelE.UmeGen2.Truncate;
import com.ralvivan.support.openapi.StUhf.InterrogatorModelE.UmeHardwareVersion;
import com.ralvivan.support.openapi.StUhf.InterrogatorModelE.UmeInventoryTagInfo;
import com.ralvivan.support.openapi.StUhf.InterrogatorModelE.UmeLinkProfile;
import com.ralvivan.support.openapi.StUhf.InterrogatorModelE.UmeMask;
import com.ralvivan.support.openapi.StUhf.InterrogatorModelE.UmeOnContinousInventory;
import com.ralvivan.support.openapi.StUhf.InterrogatorModelE.UmeOutputPower;
import com.ralvivan.support.openapi.StUhf.InterrogatorModelE.UmeOutputPower.AntennaPower;
import com.ralvivan.support.openapi.StUhf.InterrogatorModelE.UmeOutputPower.Loop;
import com.ralvivan.support.openapi.StUhf.InterrogatorModelE.UmeRegion;
import com.ralvivan.support.openapi.StUhf._StUhf_._InterrogatorModelE_._UmeGen2_;
import com.ralvivan.support.openapi.StUhf._StUhf_._InterrogatorModelE_._UmeOutputPower_;
import com.ralvivan.support.util.ProtocolTransceiver;
import com.ralvivan.support.util.ProtocolTransceiver.ByteArrays;
import com.ralvivan.support.util.ProtocolTransceiver.ByteArrays.ByteBuilder;
import com.ralvivan.support.util.ProtocolTransceiver.Request;
import com.ralvivan.support.util.ProtocolTransceiver.ByteLogs.ByteLogger;
import com.ralvivan.support.util.ProtocolTransceiver.Placeholder;
import com.ralvivan.support.util.ProtocolTransceiver.Response;
import com.ralvivan.support.util.ProtocolTransceiver.ResponseParser;
import com.ralvivan.support.util.CommandExecutors.AbortableExecutor.AbortMode;
import com.ralvivan.support.util.CommandExecutors.AbortableExecutor.AbortableMode;
import com.ralvivan.support.util.CommandExecutors.ListenerExecutor;
import com.ralvivan.support.util.CommandExecutors.TimedFrameExecutor;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Singleton reader bound to one serial port. Its model field is the InterrogatorModelE it hands
 * out, and every model call goes through the commander that init creates.
 */
public class UhfReader2 extends StUhf {
	/**
	 * Created together with the reader, but its methods dereference commander, so they throw
	 * NullPointerException until init has run.
	 */
	final protected Model model = new Model();
	/**
	 * Only these four functions are added to mSupportedFunctions; the other model-E operations are
	 * not listed there.
	 */
	protected UhfReader2() {
		super();
		this.mSupportedFunctions.add(Function.GetPower);
		this.mSupportedFunctions.add(Function.SetPower);
		this.mSupportedFunctions.add(Function.StartInventorySingleTag);
		this.mSupportedFunctions.add(Function.StopOperation);
	}

	/**
	 * Holds the single reader; it stays null until the first getInstance call.
	 */
	static UhfReader2 instance = null;

	/**
	 * Synchronized on the class, so concurrent first calls cannot each see null and each build a
	 * reader.
	 */
	public final static synchronized UhfReader2 getInstance() {
		if (instance == null) {
			instance = new UhfReader2();
		}
		return instance;
	}

	@Override
	public final InterrogatorModel getInterrogatorModel() {
		return InterrogatorModel.InterrogatorModelE;
	}

	@Override
	protected final InterrogatorModelE getInterrogatorAsModelE() {
		return this.model;
	}

	/**
	 * Replaced on each successful port acquisition in init and null before the first init; after
	 * uninit it still refers to the closed instance.
	 */
	protected Commander commander;

	@Override
	public final synchronized boolean init() {
		// Returns false without touching anything while the port is held, so uninit must come
		// first.
		if (SdkManager.getInstance().getPortSet().getState().acquire().size() != 0)
			return false;
		// Powers the module before the serial channel opens; the 500 ms sleep gives it time before
		// any byte is sent.
		SdkManager.getInstance().getPortSet().getState().powerOn();
		SystemClock.sleep(500);
		// An earlier commander is closed first, so its channel stops before a new one is created
		// on the same device path.
		if (this.commander != null) {
			this.commander.close();
		}
		// The new Commander reads the device path and registers every executor in its constructor;
		// open then starts the channel and returns false if that throws IOException.
		this.commander = new Commander();
		return this.commander.open();
	}

	@Override
	public final synchronized void uninit() {
		// The commander is closed before the port, and only while the port is held.
		if (SdkManager.getInstance().getPortSet().getState().isBusy()) {
			this.commander.close();
			SdkManager.getInstance().getPortSet().getState().powerOff();
			SdkManager.getInstance().getPortSet().getState().release();
		}
	}

	/**
	 * Sends the stop-continuous-inventory command. A failure frame gives FALSE, and only a
	 * one-byte payload of 1 gives true.
	 */
	@Override
	public final synchronized boolean stopOperation() {
		// No reply (null) counts as not stopped.
		return Boolean.TRUE.equals(this.model.stopContinuousInventory());
	}

	@Override
	public final synchronized boolean startInventorySingleTag(final OnNewUiiInventoried lisener) {
		// A null listener is rejected before anything is sent to the module.
		if (lisener == null) {
			throw new IllegalArgumentException();
		}
		// Single-tag reading is done with a continuous inventory. Long.MAX_VALUE passes Model's
		// range check and is sent as 0, and each streamed tag reaches the listener until
		// stopOperation sends the stop command.
		this.model.inventoryContinously(Long.MAX_VALUE, new UmeOnContinousInventory() {

			@Override
			public void onNewUiiReceived(UmeInventoryTagInfo singleTagInfo) {
				// parseInventoryTag yields null for an empty payload; such frames are skipped
				// rather than passed on as a null UII.
				if (singleTagInfo != null) {
					lisener.onNewUiiReceived(singleTagInfo.getUii());
				}
			}

		});
		// True is returned without waiting for any reply, because the continuous command is sent
		// without awaiting an acknowledgement.
		return true;
	}

	@Override
	public final synchronized boolean setPower(int power) {
		// Open loop, antenna id 0, the same value for read and write power, saved to flash. For
		// example, power 26 goes out as 2600 in both fields.
		return this.model.setOutputPower(UmeOutputPower.Loop.Open, _UmeOutputPower_._AntennaPower_.newAntennaPower_Default(0, power, power), true);
	}

	@Override
	public synchronized Integer getPower() {
		// Reads the loop and the per-antenna powers back from the module; a missing reply or no
		// default antenna entry gives null.
		UmeOutputPower outputPower = this.model.getOutputPower();
		if (outputPower == null || outputPower.getDefaultAntennasPower() == null) {
			return null;
		}
		// The float read power is truncated, so a stored 2575 (25.75) comes back as 25.
		return (int) outputPower.getDefaultAntennasPower().getReadPower();
	}

	/**
	 * Owns the serial channel and turns each reader command into a frame exchange. Every public
	 * method is synchronized on the Commander, so only one command is built and awaited at a time
	 * through these methods.
	 */
	protected static final class Commander {

		/**
		 * Opened at 115200 baud on the device path that the port state reports when the Commander
		 * is constructed.
		 */
		private final ProtocolTransceiver<CmdId, RspId, ResponseFrame> channel = ProtocolTransceiver.create(SdkManager.getInstance().getPortSet().getState().getDevicePath(), 115200);
		/**
		 * Installed as the channel's parser at the end of the constructor; it turns incoming bytes
		 * into ResponseFrame objects.
		 */
		private final ResponsePicker picker = new ResponsePicker();

		/**
		 * Maps every CmdId to an executor. Each request/reply command gets a CommandWrapper that
		 * waits for its own response id or the failure id Rsp39; only continuous inventory gets an
		 * InventoryCommand.
		 */
		public Commander() {
			this.channel.addExecutor(CmdId.Cmd01_GetHardwareVersion, new CommandWrapper(CmdId.Cmd01_GetHardwareVersion, RspId.Rsp01_GetHardwareVersion, RspId.Rsp39_OperationFailed));
			this.channel.addExecutor(CmdId.Cmd02_GetFirmwareVersion, new CommandWrapper(CmdId.Cmd02_GetFirmwareVersion, RspId.Rsp02_GetFirmwareVersion, RspId.Rsp39_OperationFailed));
			this.channel.addExecutor(CmdId.Cmd0201_GetSn, new CommandWrapper(CmdId.Cmd0201_GetSn, RspId.Rsp0201_GetSn, RspId.Rsp39_OperationFailed));
			this.channel.addExecutor(CmdId.Cmd03_SetOutputPower, new CommandWrapper(CmdId.Cmd03_SetOutputPower, RspId.Rsp03_SetOutputPower, RspId.Rsp39_OperationFailed));
			this.channel.addExecutor(CmdId.Cmd04_GetOutputPower, new CommandWrapper(CmdId.Cmd04_GetOutputPower, RspId.Rsp04_GetOutputPower, RspId.Rsp39_OperationFailed));
			this.channel.addExecutor(CmdId.Cmd05_SetFrequncyHop, new CommandWrapper(CmdId.Cmd05_SetFrequncyHop, RspId.Rsp05_SetFrequncyHop, RspId.Rsp39_OperationFailed));
			this.channel.addExecutor(CmdId.Cmd06_GetFrequncyHop, new CommandWrapper(CmdId.Cmd06_GetFrequncyHop, RspId.Rsp06_GetFrequncyHop, RspId.Rsp39_OperationFailed));
			this.channel.addExecutor(CmdId.Cmd07_SetGen2, new CommandWrapper(CmdId.Cmd07_SetGen2, RspId.Rsp07_SetGen2, RspId.Rsp39_OperationFailed));
			this.channel.addExecutor(CmdId.Cmd08_GetGen2, new CommandWrapper(CmdId.Cmd08_GetGen2, RspId.Rsp08_GetGen2, RspId.Rsp39_OperationFailed));
			this.channel.addExecutor(CmdId.Cmd09_SetCW, new CommandWrapper(CmdId.Cmd09_SetCW, RspId.Rsp09_SetCW, RspId.Rsp39_OperationFailed));
			this.channel.addExecutor(CmdId.Cmd10_GetCW, new CommandWrapper(CmdId.Cmd10_GetCW, RspId.Rsp10_GetCW, RspId.Rsp39_OperationFailed));
			this.channel.addExecutor(CmdId.Cmd11_SetAntSettings, new CommandWrapper(CmdId.Cmd11_SetAntSettings, RspId.Rsp11_SetAntSettings, RspId.Rsp39_OperationFailed));
			this.channel.addExecutor(CmdId.Cmd12_GetAntSettings, new CommandWrapper(CmdId.Cmd12_GetAntSettings, RspId.Rsp12_GetAntSettings, RspId.Rsp39_OperationFailed));
			this.channel.addExecutor(CmdId.Cmd13_SetRegion, new CommandWrapper(CmdId.Cmd13_SetRegion, RspId.Rsp13_SetRegion, RspId.Rsp39_OperationFailed));
			this.channel.addExecutor(CmdId.Cmd14_GetRegion, new CommandWrapper(CmdId.Cmd14_GetRegion, RspId.Rsp14_GetRegion, RspId.Rsp39_OperationFailed));
			this.channel.addExecutor(CmdId.Cmd15_GetBW, new CommandWrapper(CmdId.Cmd15_GetBW, RspId.Rsp15_GetBW, RspId.Rsp39_OperationFailed));
			this.channel.addExecutor(CmdId.Cmd16_GetTemporary, new CommandWrapper(CmdId.Cmd16_GetTemporary, RspId.Rsp16_GetTemporary, RspId.Rsp39_OperationFailed));
			this.channel.addExecutor(CmdId.Cmd17_SetTemporaryProtection, new CommandWrapper(CmdId.Cmd17_SetTemporaryProtection, RspId.Rsp17_SetTemporaryProtection, RspId.Rsp39_OperationFailed));
			this.channel.addExecutor(CmdId.Cmd18_GetTemporaryProtection, new CommandWrapper(CmdId.Cmd18_GetTemporaryProtection, RspId.Rsp18_GetTemporaryProtection, RspId.Rsp39_OperationFailed));
			this.channel.addExecutor(CmdId.Cmd19_SetWaitingTimeOfContinousSearchingTag, new CommandWrapper(CmdId.Cmd19_SetWaitingTimeOfContinousSearchingTag, RspId.Rsp19_SetWaitingTimeOfContinousSearchingTag, RspId.Rsp39_OperationFailed));
			this.channel.addExecutor(CmdId.Cmd20_GetWaitingTimeOfContinousSearchingTag, new CommandWrapper(CmdId.Cmd20_GetWaitingTimeOfContinousSearchingTag, RspId.Rsp20_GetWaitingTimeOfContinousSearchingTag, RspId.Rsp39_OperationFailed));
			this.channel.addExecutor(CmdId.Cmd21_GetError, new CommandWrapper(CmdId.Cmd21_GetError, RspId.Rsp21_GetError, RspId.Rsp39_OperationFailed));
			this.channel.addExecutor(CmdId.Cmd22_ClearError, new CommandWrapper(CmdId.Cmd22_ClearError, RspId.Rsp22_ClearError, RspId.Rsp39_OperationFailed));
			this.channel.addExecutor(CmdId.Cmd23_SetGpio, new CommandWrapper(CmdId.Cmd23_SetGpio, RspId.Rsp23_SetGpio, RspId.Rsp39_OperationFailed));
			this.channel.addExecutor(CmdId.Cmd24_GetGpio, new CommandWrapper(CmdId.Cmd24_GetGpio, RspId.Rsp24_GetGpio, RspId.Rsp39_OperationFailed));
			this.channel.addExecutor(CmdId.Cmd25_SetAntWrokingTime, new CommandWrapper(CmdId.Cmd25_SetAntWrokingTime, RspId.Rsp25_SetAntWrokingTime, RspId.Rsp39_OperationFailed));
			this.channel.addExecutor(CmdId.Cmd26_GetAntWorkingTime, new CommandWrapper(CmdId.Cmd26_GetAntWorkingTime, RspId.Rsp26_GetAntWorkingTime, RspId.Rsp39_OperationFailed));
			this.channel.addExecutor(CmdId.Cmd27_SetMultiAntGapTime, new CommandWrapper(CmdId.Cmd27_SetMultiAntGapTime, RspId.Rsp27_SetMultiAntGapTime, RspId.Rsp39_OperationFailed));
			this.channel.addExecutor(CmdId.Cmd28_GetMultiAntGapTime, new CommandWrapper(CmdId.Cmd28_GetMultiAntGapTime, RspId.Rsp28_GetMultiAntGapTime, RspId.Rsp39_OperationFailed));
			this.channel.addExecutor(CmdId.Cmd29_SetSuggestedRfLink, new CommandWrapper(CmdId.Cmd29_SetSuggestedRfLink, RspId.Rsp29_SetSuggestedRfLink, RspId.Rsp39_OperationFailed));
			this.channel.addExecutor(CmdId.Cmd30_GetSuggestedRfLink, new CommandWrapper(CmdId.Cmd30_GetSuggestedRfLink, RspId.Rsp30_GetSuggestedRfLink, RspId.Rsp39_OperationFailed));
			this.channel.addExecutor(CmdId.Cmd31_InventorySingleTag, new CommandWrapper(CmdId.Cmd31_InventorySingleTag, RspId.Rsp31_InventorySingleTag, RspId.Rsp39_OperationFailed));
			// Registered with Rsp32_InventoryContinously as its only response type, because its
			// replies are pushed to a listener instead of awaited.
			this.channel.addExecutor(CmdId.Cmd32_InventoryContinously, new InventoryCommand(CmdId.Cmd32_InventoryContinously, RspId.Rsp32_InventoryContinously));
			this.channel.addExecutor(CmdId.Cmd33_StopInventoryContinously, new CommandWrapper(CmdId.Cmd33_StopInventoryContinously, RspId.Rsp33_StopInventoryContinously, RspId.Rsp39_OperationFailed));
			this.channel.addExecutor(CmdId.Cmd34_Read, new CommandWrapper(CmdId.Cmd34_Read, RspId.Rsp34_Read, RspId.Rsp39_OperationFailed));
			this.channel.addExecutor(CmdId.Cmd35_Write, new CommandWrapper(CmdId.Cmd35_Write, RspId.Rsp35_Write, RspId.Rsp39_OperationFailed));
			this.channel.addExecutor(CmdId.Cmd36_Lock, new CommandWrapper(CmdId.Cmd36_Lock, RspId.Rsp36_Lock, RspId.Rsp39_OperationFailed));
			this.channel.addExecutor(CmdId.Cmd37_Kill, new CommandWrapper(CmdId.Cmd37_Kill, RspId.Rsp37_Kill, RspId.Rsp39_OperationFailed));
			this.channel.addExecutor(CmdId.Cmd38_FastReadTid, new CommandWrapper(CmdId.Cmd38_FastReadTid, RspId.Rsp38_FastReadTid, RspId.Rsp39_OperationFailed));
			this.channel.setResponseParser(this.picker);
		}

		/**
		 * Starts the transceiver; an IOException is printed and turned into false.
		 */
		public synchronized boolean open() {
			try {
				this.channel.start();
				return true;
			} catch (IOException e) {
				e.printStackTrace();
			}
			return false;
		}

		public synchronized void close() {
			this.channel.stop();
		}

		/**
		 * Sends Cmd01 with an empty payload and reads each of the first three payload bytes as a
		 * separate number of the hardware version. A failure frame or no reply gives null.
		 */
		public synchronized UmeHardwareVersion getHardwareVersion2() {
			@SuppressWarnings("unchecked")
			CommandWrapper command = (CommandWrapper) this.channel.getExecutor(CmdId.Cmd01_GetHardwareVersion);
			try {
				ResponseFrame responseFrame = (ResponseFrame) command.execute(null);
				if (responseFrame == null || responseFrame.isFailed()) {
					return null;
				}
				byte[] bytes = responseFrame.getPayload();
				return _StUhf_._InterrogatorModelE_.newUmeHardwareVersion(
						ByteArrays.bytesToInt(new byte[] { bytes[0] }),
						ByteArrays.bytesToInt(new byte[] { bytes[1] }),
						ByteArrays.bytesToInt(new byte[] { bytes[2] }));
			} catch (IOException e) {
				e.printStackTrace();
			}
			return null;
		}

		/**
		 * Same exchange and three-byte layout as getHardwareVersion2, but for Cmd02.
		 */
		public synchronized UmeFirmwareVersion getFirmwareVersion3() {
			@SuppressWarnings("unchecked")
			CommandWrapper command = (CommandWrapper) this.channel.getExecutor(CmdId.Cmd02_GetFirmwareVersion);
			try {
				ResponseFrame responseFrame = (ResponseFrame) command.execute(null);
				if (responseFrame == null || responseFrame.isFailed()) {
					return null;
				}
				byte[] bytes = responseFrame.getPayload();
				return _StUhf_._InterrogatorModelE_.newUmeFirmwareVersion(
						ByteArrays.bytesToInt(new byte[] { bytes[0] }),
						ByteArrays.bytesToInt(new byte[] { bytes[1] }),
						ByteArrays.bytesToInt(new byte[] { bytes[2] }));
			} catch (IOException e) {
				e.printStackTrace();
			}
			return null;
		}

		/**
		 * Returns the whole reply payload unparsed, or null when there is no reply or a failure
		 * frame arrives.
		 */
		public synchronized byte[] getSn() {
			@SuppressWarnings("unchecked")
			CommandWrapper command = (CommandWrapper) this.channel.getExecutor(CmdId.Cmd0201_GetSn);
			try {
				ResponseFrame responseFrame = (ResponseFrame) command.execute(null);
				if (responseFrame == null || responseFrame.isFailed()) {
					return null;
				}
				return responseFrame.getPayload();
			} catch (IOException e) {
				e.printStackTrace();
			}
			return null;
		}

		/**
		 * Builds a six-byte payload: a flags byte, a zero byte, then read power and write power in
		 * hundredths, two bytes each from ByteArrays.getBit.
		 */
		public synchronized Boolean setOutputPower(Loop loop, UmeOutputPower.AntennaPower power, boolean saveToFlash) {
			@SuppressWarnings("unchecked")
			CommandWrapper command = (CommandWrapper) this.channel.getExecutor(CmdId.Cmd03_SetOutputPower);
			try {
				ByteBuilder builder = ByteArrays.newBuilder();
				// lbs is the save-to-flash bit value 2, and the loop id is added to it. With a
				// loop id of 1, saveToFlash gives 3 and no saving gives 1.
				int lbs = 2;
				builder.append((byte) ((saveToFlash ? (0x00 | lbs) : 0x00) + loop.getId()));
				builder.append((byte) (0));
				// The float is scaled and truncated, so 25.757 becomes 2575.
				builder.append(ByteArrays.getBit((long) (power.getReadPower() * 100), 2));
				builder.append(ByteArrays.getBit((long) (power.getWritePower() * 100), 2));
				ResponseFrame responseFrame = (ResponseFrame) command.execute(builder.toByteArray());
				if (responseFrame == null) return null;
				// Unlike most setters, this accepts a reply longer than one byte and takes its
				// first byte as the result.
				return responseFrame.isFailed() ? Boolean.FALSE : responseFrame.parseOptionalBoolean();
			} catch (IOException e) {
				e.printStackTrace();
			}
			return null;
		}

		/**
		 * Reply layout: byte 0 is the loop id, followed by a five-byte record per antenna holding
		 * the id, the read power and the write power, each power two bytes in hundredths.
		 */
		public synchronized UmeOutputPower getOutputPower3() {
			@SuppressWarnings("unchecked")
			CommandWrapper command = (CommandWrapper) this.channel.getExecutor(CmdId.Cmd04_GetOutputPower);
			try {
				ResponseFrame responseFrame = (ResponseFrame) command.execute(null);
				if (responseFrame == null || responseFrame.isFailed()) {
					return null;
				}
				byte[] datum = responseFrame.getPayload();

				Loop loop = _UmeOutputPower_._Loop_.ValueOf(datum[0]);
				// An unknown loop byte makes the whole reply unusable.
				if (loop == null) {
					return null;
				}
				ArrayList<AntennaPower> antsPowers = new ArrayList<UmeOutputPower.AntennaPower>();

				// Integer division counts whole records only. An 11-byte payload gives (11-1)/5 =
				// 2 antennas, and 1 to 4 trailing bytes are ignored.
				for (int i = 0; i < (datum.length - 1) / 5; i++) {
					byte[] bytes = ByteArrays.copyRange(datum, 1 + i * 5, 1 + i * 5 + 5);
					// The id byte is taken as a signed Java byte, so ids above 127 come out
					// negative.
					int intId = bytes[0];
					// Each power field is divided by 100, so a raw 2600 becomes 26.0.
					AntennaPower antennaPower = _UmeOutputPower_._AntennaPower_.newAntennaPower_Default(intId,
							ByteArrays.bytesToIntLE(bytes[1], bytes[2]) / 100f,
							ByteArrays.bytesToIntLE(bytes[3], bytes[4]) / 100f);

					antsPowers.add(antennaPower);
				}

				return _StUhf_._InterrogatorModelE_.newUmeOutputPower_DefaultInstance(loop, antsPowers.toArray(new AntennaPower[0]));
			} catch (IOException e) {
				e.printStackTrace();
			}
			return null;
		}

		/**
		 * The payload is a one-byte hop count followed by three bytes per hop in kHz, so two hops
		 * give a seven-byte payload.
		 */
		public synchronized Boolean setFrequncyHop2(UmeFrequncyHop[] hops) {
			@SuppressWarnings("unchecked")
			CommandWrapper command = (CommandWrapper) this.channel.getExecutor(CmdId.Cmd05_SetFrequncyHop);

			try {
				ByteBuilder builder = ByteArrays.newBuilder();
				builder.append((byte) hops.length);
				for (int i = 0; i < hops.length; i++) {
					builder.append(ByteArrays.getBit(hops[i].getFrequncyByKHz(), 3));
				}
				ResponseFrame responseFrame = (ResponseFrame) command.execute(builder.toByteArray());
				if (responseFrame == null) return null;
				// parseBoolean accepts only a single-byte payload of 0 or 1; anything else yields
				// null.
				return responseFrame.isFailed() ? Boolean.FALSE : responseFrame.parseBoolean();
			} catch (IOException e) {
				e.printStackTrace();
			}
			return null;
		}

		/**
		 * Reads the hop count from byte 0 and one three-byte frequency from each following slot;
		 * with a count of 2 the hops sit in bytes 1-3 and 4-6.
		 */
		public synchronized UmeFrequncyHop[] getFrequncyHop2() {
			@SuppressWarnings("unchecked")
			CommandWrapper command = (CommandWrapper) this.channel.getExecutor(CmdId.Cmd06_GetFrequncyHop);
			try {
				ResponseFrame responseFrame = (ResponseFrame) command.execute(null);
				if (responseFrame == null || responseFrame.isFailed()) {
					return null;
				}
				byte[] datum = responseFrame.getPayload();
				UmeFrequncyHop[] hops = new UmeFrequncyHop[datum[0]];
				for (int i = 0; i < hops.length; i++) {
					// bytesToLongLEBoxed combines the three bytes, and intValue narrows the result
					// for the hop lookup.
					hops[i] = _StUhf_._InterrogatorModelE_.ValueOfUmeFrequncyHop(
							ByteArrays.bytesToLongLEBoxed(datum[0 + 1 + i * 3], datum[0 + 1 + i * 3 + 1], datum[0 + 1 + i * 3 + 2])
									.intValue());
				}
				return hops;
			} catch (IOException e) {
				e.printStackTrace();
			}
			return null;
		}

		/**
		 * Packs the Gen2 settings into four bytes followed by four zero bytes. Each field's
		 * getByte value must fit its bit width, because the values are ORed together without
		 * masking.
		 */
		public synchronized Boolean setGen22(UmeGen2 gen2) {
			@SuppressWarnings("unchecked")
			CommandWrapper command = (CommandWrapper) this.channel.getExecutor(CmdId.Cmd07_SetGen2);
			// Byte 0 holds STarget in bits 5-7, Action in bits 2-4, Truncate in bit 1 and
			// Algorithm in bit 0. For example, STarget 1, Action 2, Truncate 0 and Algorithm 1
			// give 0x20 | 0x08 | 0x01 = 0x29.
			int byte0 = (gen2.getSTarget().getByte() << 5)
					| (gen2.getAction().getByte() << 2)
					| (gen2.gettTruncate().getByte() << 1)
					| (gen2.getaAlgorithm().getByte() << 0);
			// Byte 1 holds StartQ in the high nibble and MinQ in the low nibble.
			int byte1 = (gen2.getStartQ().getByte() << 4)
					| (gen2.getMinQ().getByte() << 0);
			// MaxQ fills the high nibble, DR sits in bit 3, Coding in bits 1-2 and TRext in bit 0.
			int byte2 = (gen2.getMaxQ().getByte() << 4)
					| (gen2.getDr().getByte() << 3)
					| (gen2.getcCoding().getByte() << 1)
					| (gen2.getTRext().getByte() << 0);
			// Sel in bits 6-7, Session in bits 4-5, Target in bit 3 and LinkFrequency in bits 0-2.
			int byte3 = (gen2.getSel().getByte() << 6)
					| (gen2.getSession().getByte() << 4)
					| (gen2.getTarget().getByte() << 3)
					| (gen2.getLinkFrequency().getByte() << 0);
			try {
				// 8-byte parameter block, the last four bytes stay zero
				ResponseFrame responseFrame = (ResponseFrame) command.execute(new byte[] {
						(byte) byte0,
						(byte) byte1,
						(byte) byte2,
						(byte) byte3,
						0,
						0,
						0,
						0,
						});
				if (responseFrame == null) return null;
				return responseFrame.isFailed() ? Boolean.FALSE : responseFrame.parseBoolean();
			} catch (IOException e) {
				e.printStackTrace();
			}
			return null;
		}

		/**
		 * Unpacks bytes 0-3 with the same bit layout that setGen22 writes; payload bytes after the
		 * fourth are ignored.
		 */
		public synchronized UmeGen2 getGen22() {
			@SuppressWarnings("unchecked")
			CommandWrapper command = (CommandWrapper) this.channel.getExecutor(CmdId.Cmd08_GetGen2);

			try {
				ResponseFrame responseFrame = (ResponseFrame) command.execute(null);
				if (responseFrame == null) return null;
				if (responseFrame.isFailed()) return null;
				if (responseFrame.isFailed()) return null;
				byte[] datum = responseFrame.getPayload();

				// Each mask also discards the sign bits that >> brings in from a negative byte.
				// With byte 0 = 0x29 this gives STarget 1, Action 2, Truncate 0 and Algorithm 1,
				// matching the packing example.
				STarget sTarget = _UmeGen2_.ValueOfSTarget((byte) ((datum[0] >> 5) & 0x07));
				Action action = _UmeGen2_.ValueOfAction((byte) ((datum[0] >> 2) & 0x07));
				Truncate truncate = _UmeGen2_.ValueOfTruncate((byte) ((datum[0] >> 1) & 0x01));
				Algorithm algorithm = _UmeGen2_.ValueOfAlgorithm((byte) ((datum[0] >> 0) & 0x01));

				// StartQ and MinQ are the two nibbles of byte 1, and MaxQ is the high nibble of
				// byte 2.
				Q startQ = Q.ValueOf((byte) ((datum[1] >> 4) & 0x0F));
				Q minQ = Q.ValueOf((byte) ((datum[1] >> 0) & 0x0F));
				Q maxQ = Q.ValueOf((byte) ((datum[2] >> 4) & 0x0F));

				// DR, Coding and TRext share the low nibble of byte 2, as in setGen22.
				DR dr = _UmeGen2_.ValueOfDR((byte) ((datum[2] >> 3) & 0x01));
				Coding coding = _UmeGen2_.ValueOfCoding((byte) ((datum[2] >> 1) & 0x03));
				TRext tRext = _UmeGen2_.ValueOfTRext((byte) ((datum[2] >> 0) & 0x01));

				// Byte 3 holds Sel, Session, Target and LinkFrequency, from the high bits down.
				Sel sel = _UmeGen2_.ValueOfSel((byte) ((datum[3] >> 6) & 0x03));
				Session session = _UmeGen2_.ValueOfSession((byte) ((datum[3] >> 4) & 0x03));
				Target target = _UmeGen2_.ValueOfTarget((byte) ((datum[3] >> 3) & 0x01));
				LinkFrequency linkFrequency = _UmeGen2_.ValueOfLinkFrequency((byte) ((datum[3] >> 0) & 0x07));

				return UmeGen2.getNewInstance(sTarget, action, truncate, algorithm, startQ, minQ, maxQ, dr, coding, tRext, sel, session, target, linkFrequency);
			} catch (IOException e) {
				e.printStackTrace();
			}
			return null;
		}

		/**
		 * The payload is one byte: 1 to enable, 0 to disable.
		 */
		public synchronized Boolean enableCW2(boolean enable) {
			@SuppressWarnings("unchecked")
			CommandWrapper command = (CommandWrapper) this.channel.getExecutor(CmdId.Cmd09_SetCW);

			try {
				ResponseFrame responseFrame = (ResponseFrame) command.execute(new byte[] { enable ? (byte) 1 : 0 });
				if (responseFrame == null) return null;
				return responseFrame.isFailed() ? Boolean.FALSE : responseFrame.parseBoolean();
			} catch (IOException e) {
				e.printStackTrace();
			}
			return null;
		}

		/**
		 * A failure frame gives FALSE here rather than null, so FALSE alone cannot distinguish a
		 * failed query from a disabled state.
		 */
		public synchronized Boolean isCWEnabled2() {
			@SuppressWarnings("unchecked")
			CommandWrapper command = (CommandWrapper) this.channel.getExecutor(CmdId.Cmd10_GetCW);

			try {
				ResponseFrame responseFrame = (ResponseFrame) command.execute(null);
				if (responseFrame == null) return null;
				return responseFrame.isFailed() ? Boolean.FALSE : responseFrame.parseBoolean();
			} catch (IOException e) {
				e.printStackTrace();
			}
			return null;
		}

		@Deprecated
		public synchronized void setAntSettings() {
		}

		@Deprecated
		public synchronized void getAntSettings() {
		}

		/**
		 * The payload is a save-to-flash flag byte (1 or 0) followed by the region byte.
		 */
		public synchronized Boolean setRegion2(UmeRegion region, boolean saveToFlash) {
			@SuppressWarnings("unchecked")
			CommandWrapper command = (CommandWrapper) this.channel.getExecutor(CmdId.Cmd13_SetRegion);

			try {
				ResponseFrame responseFrame = (ResponseFrame) command.execute(ByteArrays.newBuilder()
						.append(saveToFlash ? (byte) 0x01 : 0x00)
						.append(region.getByte())
						.toByteArray());
				if (responseFrame == null) return null;
				return responseFrame.isFailed() ? Boolean.FALSE : responseFrame.parseBoolean();
			} catch (IOException e) {
				e.printStackTrace();
			}
			return null;
		}

		public synchronized UmeRegion getRegion2() {
			@SuppressWarnings("unchecked")
			CommandWrapper command = (CommandWrapper) this.channel.getExecutor(CmdId.Cmd14_GetRegion);

			try {
				ResponseFrame responseFrame = (ResponseFrame) command.execute(null);
				if (responseFrame == null || responseFrame.isFailed()) return null;
				// Payload byte 0 is a status that must be 1; the region code follows in byte 1.
				if (responseFrame.parseOptionalBoolean() == null || responseFrame.parseOptionalBoolean() != true) {
					return null;
				}
				return _StUhf_._InterrogatorModelE_.ValueOfRegion(responseFrame.getPayload()[1]);
			} catch (IOException e) {
				e.printStackTrace();
			}
			return null;
		}

		/**
		 * After status byte 1, bytes 1-2 hold the value in hundredths, so a raw 1250 is returned
		 * as 12.5.
		 */
		public synchronized Float getBW2() {
			@SuppressWarnings("unchecked")
			CommandWrapper command = (CommandWrapper) this.channel.getExecutor(CmdId.Cmd15_GetBW);

			try {
				ResponseFrame responseFrame = (ResponseFrame) command.execute(null);
				if (responseFrame == null || responseFrame.isFailed()) return null;
				if (responseFrame.parseOptionalBoolean() == null || responseFrame.parseOptionalBoolean() == false) {
					return null;
				}
				byte[] data = responseFrame.getPayload();
				int raw = ByteArrays.bytesToIntLE(data[1], data[2]);
				return raw / 100f;
			} catch (IOException e) {
				e.printStackTrace();
			}
			return null;
		}

		/**
		 * Same layout as getBW2: a status byte, then a two-byte value in hundredths, so a raw 3650
		 * gives 36.5.
		 */
		public synchronized Float getTemperature2() {
			@SuppressWarnings("unchecked")
			CommandWrapper command = (CommandWrapper) this.channel.getExecutor(CmdId.Cmd16_GetTemporary);

			try {
				ResponseFrame responseFrame = (ResponseFrame) command.execute(null);
				if (responseFrame == null || responseFrame.isFailed()) return null;
				byte[] datum = responseFrame.getPayload();
				if (responseFrame.parseOptionalBoolean() == null || responseFrame.parseOptionalBoolean() == false) {
					return null;
				}
				return ByteArrays.bytesToIntLE(datum[1], datum[2]) / 100f;
			} catch (IOException e) {
				e.printStackTrace();
			}
			return null;
		}

		/**
		 * A one-byte flag payload, as in enableCW2.
		 */
		public synchronized Boolean enableTemperatureProtection2(boolean enable) {
			@SuppressWarnings("unchecked")
			CommandWrapper command = (CommandWrapper) this.channel.getExecutor(CmdId.Cmd17_SetTemporaryProtection);

			try {
				ResponseFrame responseFrame = (ResponseFrame) command.execute(new byte[] { enable ? (byte) 1 : 0 });
				if (responseFrame == null) return null;
				return responseFrame.isFailed() ? Boolean.FALSE : responseFrame.parseBoolean();
			} catch (IOException e) {
				e.printStackTrace();
			}
			return null;
		}

		/**
		 * Requires status 1 in byte 0. Byte 1 must then be exactly 1 or 0, and any other value
		 * gives null.
		 */
		public synchronized Boolean isTemperatureProtectionEnabled2() {
			@SuppressWarnings("unchecked")
			CommandWrapper command = (CommandWrapper) this.channel.getExecutor(CmdId.Cmd18_GetTemporaryProtection);

			try {
				ResponseFrame responseFrame = (ResponseFrame) command.execute(null);
				if (responseFrame == null || responseFrame.isFailed()) return null;
				byte[] datum = responseFrame.getPayload();
				if (responseFrame.parseOptionalBoolean() == null || responseFrame.parseOptionalBoolean() == false) {
					return null;
				}
				if (datum[1] == 1) {
					return true;
				} else if (datum[1] == 0) {
					return false;
				}
				return null;
			} catch (IOException e) {
				e.printStackTrace();
			}
			return null;
		}

		/**
		 * Sends the waiting time as the two bytes from ByteArrays.getBit, with no flag byte in
		 * front.
		 */
		public synchronized Boolean setWaitingTimeOfContinousSearchingTag2(int waitingTimeByMs) {
			@SuppressWarnings("unchecked")
			CommandWrapper command = (CommandWrapper) this.channel.getExecutor(CmdId.Cmd19_SetWaitingTimeOfContinousSearchingTag);

			try {
				ResponseFrame responseFrame = (ResponseFrame) command.execute(ByteArrays.getBit(waitingTimeByMs, 2));
				if (responseFrame == null) return null;
				return responseFrame.isFailed() ? Boolean.FALSE : responseFrame.parseBoolean();
			} catch (IOException e) {
				e.printStackTrace();
			}
			return null;
		}

		/**
		 * Returns bytes 1-2 unscaled after status byte 1, in the same unit the setter sends.
		 */
		public synchronized Integer getWaitingTimeOfContinousSearchingTag2() {
			@SuppressWarnings("unchecked")
			CommandWrapper command = (CommandWrapper) this.channel.getExecutor(CmdId.Cmd20_GetWaitingTimeOfContinousSearchingTag);

			try {
				ResponseFrame responseFrame = (ResponseFrame) command.execute(null);
				if (responseFrame == null || responseFrame.isFailed()) return null;
				byte[] datum = responseFrame.getPayload();
				if (responseFrame.parseOptionalBoolean() == null || responseFrame.parseOptionalBoolean() == false) {
					return null;
				}
				return ByteArrays.bytesToIntLE(datum[1], datum[2]);
			} catch (IOException e) {
				e.printStackTrace();
			}
			return null;
		}

		/**
		 * The reply carries status 1 and then a two-byte code in bytes 1-2. A failure frame, a
		 * missing reply and a non-1 status all give null, so null does not mean no error.
		 */
		public synchronized Integer getError2() {
			@SuppressWarnings("unchecked")
			CommandWrapper command = (CommandWrapper) this.channel.getExecutor(CmdId.Cmd21_GetError);
			try {
				ResponseFrame responseFrame = (ResponseFrame) command.execute(null);
				if (responseFrame == null || responseFrame.isFailed()) return null;
				byte[] datum = responseFrame.getPayload();
				if (responseFrame.parseOptionalBoolean() == null || responseFrame.parseOptionalBoolean() == false) {
					return null;
				}
				return ByteArrays.bytesToIntLE(datum[1], datum[2]);
			} catch (IOException e) {
				e.printStackTrace();
			}
			return null;
		}

		/**
		 * Sends no payload; the reply must be a single 0 or 1 byte.
		 */
		public synchronized Boolean clearError2() {
			@SuppressWarnings("unchecked")
			CommandWrapper command = (CommandWrapper) this.channel.getExecutor(CmdId.Cmd22_ClearError);
			try {
				ResponseFrame responseFrame = (ResponseFrame) command.execute(null);
				if (responseFrame == null) return null;
				return responseFrame.isFailed() ? Boolean.FALSE : responseFrame.parseBoolean();
			} catch (IOException e) {
				e.printStackTrace();
			}
			return null;
		}

		@Deprecated
		public synchronized void setAntWorkingTime() {
		}

		@Deprecated
		public synchronized void getAntWorkingTime() {
		}

		@Deprecated
		public synchronized void setMultiAntGapTime() {
		}

		@Deprecated
		public synchronized void getMultiAntGapTime() {
		}

		@Deprecated
		public synchronized void setGpio() {
		}

		@Deprecated
		public synchronized void getGpio() {
		}

		/**
		 * The payload is a leading zero byte, the save-to-flash flag, then the link profile byte.
		 */
		public synchronized Boolean setSuggestedRfLink2(UmeLinkProfile linkProfile, boolean saveToFlash) {
			@SuppressWarnings("unchecked")
			CommandWrapper command = (CommandWrapper) this.channel.getExecutor(CmdId.Cmd29_SetSuggestedRfLink);

			try {
				ResponseFrame responseFrame = (ResponseFrame) command.execute(ByteArrays.newBuilder()
						.append((byte) 0x00)
						.append((byte) (saveToFlash ? 0x01 : 0x00))
						.append(linkProfile.getByte())
						.toByteArray());
				if (responseFrame == null) return null;
				return responseFrame.isFailed() ? Boolean.FALSE : responseFrame.parseBoolean();
			} catch (IOException e) {
				e.printStackTrace();
			}
			return null;
		}

		/**
		 * The query sends two zero bytes. In the reply, byte 0 is the status, byte 1 is skipped,
		 * and the profile is read from byte 2.
		 */
		public synchronized UmeLinkProfile getSuggestedRfLink2() {
			@SuppressWarnings("unchecked")
			CommandWrapper command = (CommandWrapper) this.channel.getExecutor(CmdId.Cmd30_GetSuggestedRfLink);
			try {
				ResponseFrame responseFrame = (ResponseFrame) command.execute(ByteArrays.newBuilder().append((byte) 0).append((byte) 0).toByteArray());
				if (responseFrame == null || responseFrame.isFailed()) return null;
				if (responseFrame.parseOptionalBoolean() == null || responseFrame.parseOptionalBoolean() == false) {
					return null;
				}
				return _StUhf_._InterrogatorModelE_.ValueOfUmeLinkProfile(responseFrame.getPayload()[2]);
			} catch (IOException e) {
				e.printStackTrace();
			}
			return null;
		}

		/**
		 * Runs one timed tag search and decodes the reply with parseInventoryTag, which returns
		 * null when the reply has no payload.
		 */
		public synchronized UmeInventoryTagInfo inventorySingleStep2(int timeoutByMs) {
			@SuppressWarnings("unchecked")
			CommandWrapper command = (CommandWrapper) this.channel.getExecutor(CmdId.Cmd31_InventorySingleTag);

			try {
				// getDelay is compared with the tag search timeout, so a search window longer than
				// the executor's configured wait is rejected before anything is sent.
				if (timeoutByMs > command.getDelay()) {
					throw new IllegalArgumentException("the timeout is too long to work");
				}
				// The timeout goes out as a two-byte payload.
				ResponseFrame responseFrame = (ResponseFrame) command.execute(ByteArrays.getBit(timeoutByMs, 2));
				if (responseFrame == null || responseFrame.isFailed()) return null;
				return responseFrame.parseInventoryTag();
			} catch (IOException e) {
				e.printStackTrace();
			}
			return null;
		}

		/**
		 * starts the continuous inventory; Long.MAX_VALUE is sent to the reader as 0
		 * 
		 * @param times
		 *            range:1~65535
		 */
		public synchronized void inventoryContinously2(long times, UmeOnContinousInventory onContinousInventory) {
			if (times == Long.MAX_VALUE) {
				times = 0;
			}
			@SuppressWarnings("unchecked")
			InventoryCommand command = (InventoryCommand) this.channel.getExecutor(CmdId.Cmd32_InventoryContinously);
			// Copied into a final local so that the anonymous listener can capture it.
			final UmeOnContinousInventory onContinousInventor = onContinousInventory;

			try {
				// The listener is replaced on every call, so only the most recent caller's
				// callback receives tags. It is set before execute so that no reply of this run is
				// missed.
				command.setListener(new ListenerExecutor.Listener<ResponseFrame>() {
					@Override
					protected void onResponse(ResponseFrame response) {
						// Runs for each Rsp32 frame routed to the executor; parseInventoryTag
						// passes null on for an empty payload.
						onContinousInventor.onNewUiiReceived(response.parseInventoryTag());
					}
				});

				// No reply is awaited; InventoryCommand.execute returns as soon as the frame is
				// sent.
				command.execute(ByteArrays.getBit(times, 2));

			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		/**
		 * Ends the run started by inventoryContinously2; its reply is awaited like that of any
		 * other request/reply command.
		 */
		public synchronized Boolean stopContinuousInventory2() {
			@SuppressWarnings("unchecked")
			CommandWrapper command = (CommandWrapper) this.channel.getExecutor(CmdId.Cmd33_StopInventoryContinously);
			try {
				ResponseFrame responseFrame = (ResponseFrame) command.execute(null);
				if (responseFrame == null) return null;
				return responseFrame.isFailed() ? Boolean.FALSE : responseFrame.parseBoolean();
			} catch (IOException e) {
				e.printStackTrace();
			}
			return null;
		}

		/**
		 * The payload is the access password bytes, the mask bytes, the bank byte, then the start
		 * address and the length in words, two bytes each.
		 */
		public synchronized byte[] read2(AccessPassword accessPassword, UmeMask mask, Bank bank, int startAddressByWord, int lengthByWord) {
			@SuppressWarnings("unchecked")
			CommandWrapper command = (CommandWrapper) this.channel.getExecutor(CmdId.Cmd34_Read);

			try {
				ByteBuilder builder = ByteArrays.newBuilder();
				builder.append(accessPassword.getBytes());
				builder.append(mask.getBytes());
				builder.append(bank.getByte());
				builder.append(ByteArrays.getBit(startAddressByWord, 2));
				builder.append(ByteArrays.getBit(lengthByWord, 2));
				ResponseFrame responseFrame = (ResponseFrame) command.execute(builder.toByteArray());
				if (responseFrame == null || responseFrame.isFailed()) return null;
				byte[] rawBytes = responseFrame.getPayload();
				// Byte 0 is a status that must be 1. The first four payload bytes, status
				// included, are stripped, and the rest is the data read.
				if (responseFrame.parseOptionalBoolean() == null || responseFrame.parseOptionalBoolean() == false) {
					return null;
				}
				rawBytes = ByteArrays.copyRange(rawBytes, 0 + 4, rawBytes.length);
				return rawBytes;
			} catch (IOException e) {
				e.printStackTrace();
			}
			return null;
		}

		public synchronized Boolean write2(AccessPassword accessPassword, UmeMask mask, Bank bank, int startAddressByWord, byte[] data) {
			@SuppressWarnings("unchecked")
			CommandWrapper command = (CommandWrapper) this.channel.getExecutor(CmdId.Cmd35_Write);

			try {
				ByteBuilder builder = ByteArrays.newBuilder();
				builder.append(accessPassword.getBytes());
				builder.append(mask.getBytes());
				builder.append(bank.getByte());
				builder.append(ByteArrays.getBit(startAddressByWord, 2));
				// The count sent is data.length in bytes, while the start address is in words; a
				// 4-byte array is sent with a count of 4.
				builder.append(ByteArrays.getBit(data.length, 2));
				builder.append(data);
				ResponseFrame responseFrame = (ResponseFrame) command.execute(builder.toByteArray());
				if (responseFrame == null) return null;
				// The result is the first payload byte as a Boolean; a failure frame gives FALSE.
				return responseFrame.isFailed() ? Boolean.FALSE : responseFrame.parseOptionalBoolean();
			} catch (IOException e) {
				e.printStackTrace();
			}
			return null;
		}

		/**
		 * The payload is the access password, the mask and the lock parameter bytes, concatenated
		 * in that order.
		 */
		public synchronized Boolean lock2(AccessPassword accessPassword, UmeMask mask, LockParameter lockParameter) {
			@SuppressWarnings("unchecked")
			CommandWrapper command = (CommandWrapper) this.channel.getExecutor(CmdId.Cmd36_Lock);

			try {
				ResponseFrame responseFrame = (ResponseFrame) command.execute(ByteArrays.newBuilder()
						.append(accessPassword.getBytes())
						.append(mask.getBytes())
						.append(lockParameter.getBytes())
						.toByteArray());
				if (responseFrame == null) return null;
				return responseFrame.isFailed() ? Boolean.FALSE : responseFrame.parseOptionalBoolean();
			} catch (IOException e) {
				e.printStackTrace();
			}
			return null;
		}

		/**
		 * The payload is the kill password followed by the mask bytes.
		 */
		public synchronized Boolean kill2(KillPassword killPassword, UmeMask mask) {
			@SuppressWarnings("unchecked")
			CommandWrapper command = (CommandWrapper) this.channel.getExecutor(CmdId.Cmd37_Kill);

			try {
				ByteBuilder builder = ByteArrays.newBuilder();
				builder.append(killPassword.getBytes());
				builder.append(mask.getBytes());
				ResponseFrame responseFrame = (ResponseFrame) command.execute(builder.toByteArray());
				if (responseFrame == null) return null;
				return responseFrame.isFailed() ? Boolean.FALSE : responseFrame.parseOptionalBoolean();
			} catch (IOException e) {
				e.printStackTrace();
			}
			return null;
		}

		/**
		 * The start address and length go out as two bytes each. The reply is handled like read2:
		 * status 1 is required and the first four bytes are stripped.
		 */
		public synchronized byte[] fastReadTid2(int startAddress, int length) {
			@SuppressWarnings("unchecked")
			CommandWrapper command = (CommandWrapper) this.channel.getExecutor(CmdId.Cmd38_FastReadTid);

			try {
				ResponseFrame responseFrame = (ResponseFrame) command.execute(ByteArrays.newBuilder()
						.append(ByteArrays.getBit(startAddress, 2))
						.append(ByteArrays.getBit(length, 2))
						.toByteArray());
				if (responseFrame == null || responseFrame.isFailed()) return null;
				if (!Boolean.TRUE.equals(responseFrame.parseOptionalBoolean())) {
					return null;
				}
				byte[] datum = responseFrame.getPayload();
				datum = ByteArrays.copyRange(datum, 4, datum.length);
				return datum;
			} catch (IOException e) {
				e.printStackTrace();
			}
			return null;
		}

		/**
		 * Builds outgoing frames: A5 5A, a two-byte length, the command code, the payload, an XOR
		 * checksum, then 0D 0A.
		 */
		private static final class FrameBuilder extends Request {

			/**
			 * Null becomes an empty payload, so toBytes and checksum never see null.
			 */
			public void setPayload(byte[] data) {
				if (data != null) {
					this.payload = data;
				} else {
					this.payload = new byte[0];
				}
			}

			/**
			 * Overwritten on each setPayload. One builder serves every call of its executor, so
			 * building and sending must not interleave; the Commander's synchronized methods
			 * ensure this for calls made through them.
			 */
			private byte[] payload = new byte[0];
			private final byte cmdCode;

			public FrameBuilder(CmdId cmdId) {
				this.cmdCode = cmdId.getCode();
			}

			@Override
			public byte[] toBytes() {
				ByteBuilder builder = ByteArrays.newBuilder();
				builder.append((byte) 0xA5);
				builder.append((byte) 0x5A);
				builder.append(lengthHeader(payload));
				builder.append(cmdCode);
				builder.append(payload);
				builder.append(checksum(payload));
				builder.append((byte) 0x0D);
				builder.append((byte) 0x0A);
				return builder.toByteArray();
			}

			/**
			 * Rebuilds the length header so the checksum covers both length bytes, the code and
			 * the payload, but not the A5 5A head.
			 */
			private byte checksum(byte[] payload) {
				byte[] data = ByteArrays.newBuilder().append(lengthHeader(payload)).append(cmdCode).append(payload).toByteArray();
				// xor of length, command code and payload
				byte ret = 0;
				for (int i = 0; i < data.length; i++) {
					ret ^= data[i];
				}
				return ret;
			}

			/**
			 * The length is the whole frame size, high byte first. An empty payload gives 8 (00
			 * 08), and the eight-byte Gen2 payload gives 16 (00 10).
			 */
			private static byte[] lengthHeader(byte[] payload) {
				// payload + header, length and command code (5) +
				// checksum (1) + tail (2)
				int len = payload.length + 5 + 1 + 2;
				byte[] ret = new byte[] {
						(byte) (len >> 8),
						(byte) (len >> 0)
						};
				return ret;
			}
		}

		/**
		 * sends a command frame and waits for one of the given responses
		 */
		private static final class CommandWrapper extends TimedFrameExecutor {

			/**
			 * The channel hands back a Response, which is cast to the ResponseFrame type that
			 * ResponsePicker produces.
			 */
			@Override
			protected Object decode(Response response) {
				return adaptResponse((ResponseFrame) response);
			}

			/**
			 * Parameters arrive as a byte[] (or null for no payload) and leave as a complete
			 * frame.
			 */
			@Override
			protected byte[] encode(Object parameter) {
				return buildFrame((byte[]) parameter);
			}

			/**
			 * Passes a wait of 4000 to TimedFrameExecutor and cannot be aborted. rspTypes lists
			 * the response ids that complete the call; every registration above passes the
			 * command's own reply plus Rsp39.
			 */
			public CommandWrapper(CmdId cmdType, RspId... rspTypes) {
				super(4000, AbortMode.Unabort, AbortableMode.Unabortable, rspTypes);
				this.frameBuilder = new FrameBuilder(cmdType);
			}

			/**
			 * Same as the constructor above, but with a caller-chosen wait instead of 4000.
			 */
			public CommandWrapper(long timeout, CmdId cmdType, RspId... rspTypes) {
				super(timeout, AbortMode.Unabort, AbortableMode.Unabortable, rspTypes);
				this.frameBuilder = new FrameBuilder(cmdType);
			}

			FrameBuilder frameBuilder;

			protected byte[] buildFrame(byte[] parameter) {
				this.frameBuilder.setPayload(parameter);
				return this.frameBuilder.toBytes();
			}

			/**
			 * Identity hook: decode returns the frame unchanged.
			 */
			protected ResponseFrame adaptResponse(ResponseFrame response) {
				return response;
			}

		}

		/**
		 * sends the continuous inventory command; responses go to the listener
		 */
		private static final class InventoryCommand extends ListenerExecutor<RspId, ResponseFrame, byte[], Placeholder> {

			/**
			 * Takes only the response ids to listen for; the frame builder is created from the
			 * command id.
			 */
			public InventoryCommand(CmdId cmdType, RspId... rspTypes) {
				super(rspTypes);
				this.frameBuilder = new FrameBuilder(cmdType);
			}

			FrameBuilder frameBuilder;

			@Override
			public Placeholder execute(byte[] parameter) throws IOException {
				// Response types are registered before the frame goes out, so the listener gets
				// the replies of this run.
				registerResponseTypes();
				this.frameBuilder.setPayload(parameter);
				byte[] transport = this.frameBuilder.toBytes();
				send(transport);
				// Returns null because the Placeholder result carries nothing; replies reach the
				// listener instead.
				return null;
			}

		}

		/**
		 * Command codes sent in the frame's code byte. Each fits in one byte, and codes from 0x80
		 * up become negative Java bytes.
		 */
		private enum CmdId {
			Cmd01_GetHardwareVersion(0x00),
			Cmd02_GetFirmwareVersion(0x02),
			Cmd0201_GetSn(0x04),
			Cmd03_SetOutputPower(0x10),
			Cmd04_GetOutputPower(0x12),
			Cmd05_SetFrequncyHop(0x14),
			Cmd06_GetFrequncyHop(0x16),
			Cmd07_SetGen2(0x20),
			Cmd08_GetGen2(0x22),
			Cmd09_SetCW(0x24),
			Cmd10_GetCW(0x26),
			@Deprecated
			Cmd11_SetAntSettings(0x28),
			@Deprecated
			Cmd12_GetAntSettings(0x2A),
			Cmd13_SetRegion(0x2C),
			Cmd14_GetRegion(0x2E),
			Cmd15_GetBW(0x32),
			Cmd16_GetTemporary(0x34),
			Cmd17_SetTemporaryProtection(0x38),
			Cmd18_GetTemporaryProtection(0x3A),
			Cmd19_SetWaitingTimeOfContinousSearchingTag(0x3C),
			Cmd20_GetWaitingTimeOfContinousSearchingTag(0x3E),
			Cmd21_GetError(0x40),
			Cmd22_ClearError(0x42),
			Cmd23_SetGpio(0x46),
			Cmd24_GetGpio(0x48),
			@Deprecated
			Cmd25_SetAntWrokingTime(0x4A),
			@Deprecated
			Cmd26_GetAntWorkingTime(0x4C),
			@Deprecated
			Cmd27_SetMultiAntGapTime(0x4E),
			@Deprecated
			Cmd28_GetMultiAntGapTime(0x50),
			Cmd29_SetSuggestedRfLink(0x52),
			Cmd30_GetSuggestedRfLink(0x54),
			Cmd31_InventorySingleTag(0x80),
			Cmd32_InventoryContinously(0x82),
			Cmd33_StopInventoryContinously(0x8C),
			Cmd34_Read(0x84),
			Cmd35_Write(0x86),
			Cmd36_Lock(0x88),
			Cmd37_Kill(0x8A),
			Cmd38_FastReadTid(0x8E),;
			private final byte code;

			private CmdId(int id) {
				this.code = (byte) id;
			}

			public byte getCode() {
				return this.code;
			}

		}

		/**
		 * A parsed reply frame. Construction throws on any malformed input, and ResponsePicker
		 * drops frames whose construction throws.
		 */
		static final class ResponseFrame extends Response<RspId> {

			@Override
			public RspId getType() {
				return getRspId();
			}

			/**
			 * Checks, in order: non-null, at least 8 bytes, the A5 5A head, a known response code,
			 * then the checksum. The payload is everything between the code byte and the checksum
			 * byte.
			 */
			public ResponseFrame(byte[] bytes) {
				if (bytes == null) {
					throw new NullPointerException();
				}
				if (bytes.length < 8) {
					throw new IllegalArgumentException();
				}
				if (bytes[0] != (byte) 0xa5 || bytes[1] != (byte) 0x5a) {
					throw new IllegalArgumentException();
				}
				// The declared length is kept as read; for frames from ResponsePicker it equals
				// the array length, because exactly that many bytes are sliced.
				this.length = ByteArrays.bytesToInt(new byte[] { bytes[2], bytes[3] });
				this.rspId = RspId.fromCode(bytes[4]);
				if (this.rspId == null) {
					throw new IllegalArgumentException();
				}
				// For a 10-byte frame the payload is bytes 5-6, the checksum is byte 7, and 0D 0A
				// is bytes 8-9.
				this.payload = ByteArrays.copyRange(bytes, 5, bytes.length - 2 - 1);
				if (!verifyChecksum(bytes)) {
					throw new IllegalArgumentException();
				}
			}

			private final int length;
			private final RspId rspId;
			private final byte[] payload;

			public int getLength() {
				return this.length;
			}

			public RspId getRspId() {
				return this.rspId;
			}

			/**
			 * Returns a copy on each call, so callers may change the returned array without
			 * affecting later parses.
			 */
			public byte[] getPayload() {
				return this.payload.clone();
			}

			/**
			 * The strict form: the payload must be exactly one byte, 0 or 1. A payload of {1,
			 * 0x30} gives null here but true from parseOptionalBoolean.
			 */
			public Boolean parseBoolean() {
				if (this.payload == null || this.payload.length != 1) {
					return null;
				}
				if (this.payload[0] == 1) {
					return true;
				} else if (this.payload[0] == 0) {
					return false;
				} else {
					return null;
				}
			}

			/**
			 * Looks only at byte 0, so it also serves as the status check for replies that carry
			 * data after it.
			 */
			public Boolean parseOptionalBoolean() {
				if (this.payload == null || this.payload.length == 0) {
					return null;
				}
				if (this.payload[0] == 1) {
					return true;
				} else if (this.payload[0] == 0) {
					return false;
				} else {
					return null;
				}
			}

			/**
			 * A failure is recognised by the response id alone, whatever the payload holds.
			 */
			public boolean isFailed() {
				return getRspId() == RspId.Rsp39_OperationFailed;
			}

			/**
			 * XORs from index 3, the low length byte, through the payload, and compares the result
			 * with the byte just before the 0D 0A tail.
			 */
			private static boolean verifyChecksum(byte[] frame) {
				byte crc = 0;
				for (int i = 3; i < frame.length - 2 - 1; i++) {
					crc ^= frame[i];
				}
				return crc == frame[frame.length - 2 - 1];
			}

			/**
			 * Payload layout: the UII from byte 0, an optional TID, then two RSSI bytes and one
			 * antenna byte at the end.
			 */
			private UmeInventoryTagInfo parseInventoryTag() {
				// Only inventory replies carry a tag; any other frame is a caller error and
				// throws.
				if (this.rspId != RspId.Rsp31_InventorySingleTag && this.rspId != RspId.Rsp32_InventoryContinously) {
					throw new IllegalStateException("this frame is not a inventory result");
				}
				if (this.payload == null || this.payload.length == 0) {
					return null;
				}

				UII uii = UII.getNewInstanceByBytes(payload, 0);
				// The TID runs from the end of the UII to three bytes before the end. With a
				// 14-byte UII and a 29-byte payload it is bytes 14-25 (12 bytes); with a 17-byte
				// payload there is none and tid stays null.
				int tidStartAddress = uii.getUiiLength();
				int tidStopAddress = payload.length - 3;
				byte[] tid = null;
				if (tidStartAddress != tidStopAddress) {
					tid = ByteArrays.copyRange(payload, tidStartAddress, tidStopAddress);
				}
				// the 16-bit rssi is sign-extended
				float rssi = ((ByteArrays.bytesToIntLE(payload[tidStopAddress + 0], payload[tidStopAddress + 1]) | 0xFFFF0000)
						/ 10f);
				// The rssi above has its top 16 bits forced on, so a 16-bit value of 0xFF9C
				// becomes -100 and then -10.0. The last payload byte is read as the antenna id.
				int antennaId = ByteArrays.bytesToInt(new byte[] { payload[tidStopAddress + 2] });
				return _StUhf_._InterrogatorModelE_.newUmeInventorySingleTagResult(uii, tid, rssi, antennaId);
			}
		}
		/**
		 * Reply codes: each is its command code plus one, and Rsp39_OperationFailed (0xFF) is the
		 * shared failure reply.
		 */
		private enum RspId {
			Rsp01_GetHardwareVersion(0x01),
			Rsp02_GetFirmwareVersion(0x03),
			Rsp0201_GetSn(0x05),
			Rsp03_SetOutputPower(0x11),
			Rsp04_GetOutputPower(0x13),
			Rsp05_SetFrequncyHop(0x15),
			Rsp06_GetFrequncyHop(0x17),
			Rsp07_SetGen2(0x21),
			Rsp08_GetGen2(0x23),
			Rsp09_SetCW(0x25),
			Rsp10_GetCW(0x27),
			Rsp11_SetAntSettings(0x29),
			Rsp12_GetAntSettings(0x2B),
			Rsp13_SetRegion(0x2D),
			Rsp14_GetRegion(0x2F),
			Rsp15_GetBW(0x33),
			Rsp16_GetTemporary(0x35),
			Rsp17_SetTemporaryProtection(0x39),
			Rsp18_GetTemporaryProtection(0x3B),
			Rsp19_SetWaitingTimeOfContinousSearchingTag(0x3D),
			Rsp20_GetWaitingTimeOfContinousSearchingTag(0x3F),
			Rsp21_GetError(0x41),
			Rsp22_ClearError(0x43),
			Rsp23_SetGpio(0x47),
			Rsp24_GetGpio(0x49),
			Rsp25_SetAntWrokingTime(0x4B),
			Rsp26_GetAntWorkingTime(0x4D),
			Rsp27_SetMultiAntGapTime(0x4F),
			Rsp28_GetMultiAntGapTime(0x51),
			Rsp29_SetSuggestedRfLink(0x53),
			Rsp30_GetSuggestedRfLink(0x55),
			Rsp31_InventorySingleTag(0x81),
			Rsp32_InventoryContinously(0x83),
			Rsp33_StopInventoryContinously(0x8D),
			Rsp34_Read(0x85),
			Rsp35_Write(0x87),
			Rsp36_Lock(0x89),
			Rsp37_Kill(0x8B),
			Rsp38_FastReadTid(0x8F),
			Rsp39_OperationFailed(0xFF),;
			private final byte code;

			private RspId(int id) {
				this.code = (byte) id;
			}

			public byte getCode() {
				return this.code;
			}

			/**
			 * A linear search over values(). An unknown code gives null, which the ResponseFrame
			 * constructor turns into an IllegalArgumentException; 0xFF matches as the byte -1.
			 */
			public static final RspId fromCode(byte id) {
				RspId[] codes = values();
				for (int i = 0; i < codes.length; i++) {
					if (codes[i].getCode() == id) {
						return codes[i];
					}
				}
				return null;
			}

		}

		/**
		 * An incremental framer fed by the transceiver. It consumes complete frames from the front
		 * of fromBuffer and leaves a partial tail for the next call.
		 */
		static final class ResponsePicker extends ResponseParser<ResponseFrame> {

			private static final String TAG = "UhfModelD0Abstract.CommonCommander.ResponsePicker";

			@Override
			public void parse(final List<Byte> fromBuffer, List<ResponseFrame> outputBuffer) {
				// Logs the whole buffer on every call, before any framing is attempted.
				ByteLogger.error(TAG, "当前缓冲区字节：", fromBuffer);
				// Each pass drops one byte, removes one frame, or returns when no complete frame
				// is buffered.
				while (true) {
					// Resynchronisation: with more than two bytes buffered, any byte that does not
					// start A5 5A is discarded one at a time, so 00 A5 5A 00 08 ... loses the 00
					// on the first pass. With two or fewer bytes the check is skipped and the size
					// check below returns.
					if (fromBuffer.size() > 2) {
						if (fromBuffer.get(0) != (byte) 0xa5) {
							ByteLogger.error(TAG, "舍弃一个不成帧的字节：", new byte[] { fromBuffer.get(0) });
							fromBuffer.remove(0);
							continue;
						}
						if (fromBuffer.get(1) != (byte) 0x5a) {
							ByteLogger.error(TAG, "舍弃一个不成帧的字节：", new byte[] { fromBuffer.get(0) });
							fromBuffer.remove(0);
							continue;
						}
					}
					// Below the eight-byte minimum frame size, waits for more input.
					if (fromBuffer.size() < 8) {
						return;
					}

					// The length is read high byte first, matching lengthHeader. A value under 8
					// cannot be a frame, so only the first byte is dropped and the search resumes.
					int len = ByteArrays.bytesToInt(new byte[] { fromBuffer.get(2), fromBuffer.get(3) });
					if (len < 8) {
						ByteLogger.error(TAG, "舍弃一个不成帧的字节：", new byte[] { fromBuffer.get(0) });
						fromBuffer.remove(0);
						continue;
					}
					// A declared length longer than the buffered bytes means the frame is still
					// arriving.
					if (fromBuffer.size() < len) {
						return;
					}

					// The bytes are removed before parsing, so a frame that fails to parse is
					// discarded whole and does not block the stream.
					byte[] frame = ByteArrays.sliceList(fromBuffer, 0, len);
					fromBuffer.subList(0, len).clear();
					// The constructor checks the head, code and checksum; any RuntimeException it
					// throws is logged and the loop goes on.
					try {
						ResponseFrame newRspFrame = new ResponseFrame(frame);
						outputBuffer.add(newRspFrame);
						ByteLogger.error(TAG, "成帧：", frame);
					} catch (RuntimeException ex) {
						ex.printStackTrace();
						ByteLogger.error(TAG, "舍弃一个异常的帧：", frame);
					}
				}
			}
		}
	}

	/**
	 * An adapter from the model-E API to the Commander. Each method forwards to the matching
	 * commander call and reads the enclosing reader's commander field at call time, so a later
	 * init is picked up.
	 */
	final protected class Model extends _StUhf_._InterrogatorModelE_ {
		public Model() {
		}

		@Override
		public UmeHardwareVersion getHardwareVersion() {
			return commander.getHardwareVersion2();
		}

		@Override
		public UmeFirmwareVersion getFirmwareVersion() {
			return commander.getFirmwareVersion3();
		}

		/**
		 * Model methods take the Model lock and then the Commander's; no Commander method calls
		 * back into the Model.
		 */
		@Override
		public synchronized Boolean setOutputPower(Loop loop, AntennaPower power, boolean saveToFlash) {
			return commander.setOutputPower(loop, power, saveToFlash);
		}

		@Override
		public synchronized UmeOutputPower getOutputPower() {
			return commander.getOutputPower3();
		}

		@Override
		public synchronized Boolean setFrequncyHop(UmeFrequncyHop[] info) {
			return commander.setFrequncyHop2(info);
		}

		@Override
		public synchronized UmeFrequncyHop[] getFrequncyHop() {
			return commander.getFrequncyHop2();
		}

		@Override
		public synchronized Boolean setGen2(UmeGen2 gen) {
			return commander.setGen22(gen);
		}

		@Override
		public synchronized UmeGen2 getGen2() {
			return commander.getGen22();
		}

		@Override
		public synchronized Boolean enableCW(boolean enable) {
			return commander.enableCW2(enable);
		}

		@Override
		public synchronized Boolean isCWEnabled() {
			return commander.isCWEnabled2();
		}

		@Override
		public synchronized Boolean setRegion(UmeRegion region, boolean saveToFlash) {
			return commander.setRegion2(region, saveToFlash);
		}

		@Override
		public synchronized UmeRegion getRegion() {
			return commander.getRegion2();
		}

		@Override
		public synchronized Float getBW() {
			return commander.getBW2();
		}

		@Override
		public synchronized Float getTemperature() {
			return commander.getTemperature2();
		}

		@Override
		public synchronized Boolean enableTemperatureProtection(boolean enable) {
			return commander.enableTemperatureProtection2(enable);
		}

		@Override
		public synchronized Boolean isTemperatureProtectionEnabled() {
			return commander.isTemperatureProtectionEnabled2();
		}

		@Override
		public synchronized Boolean setWaitingTimeOfContinousSearchingTag(int waitingTimeByMs) {
			return commander.setWaitingTimeOfContinousSearchingTag2(waitingTimeByMs);
		}

		@Override
		public synchronized Integer getWaitingTimeOfContinousSearchingTag() {
			return commander.getWaitingTimeOfContinousSearchingTag2();
		}

		@Override
		public synchronized Integer getError() {
			return commander.getError2();
		}

		@Override
		public synchronized Boolean clearError() {
			return commander.clearError2();
		}

		@Override
		public synchronized Boolean setSuggestedRfLink(UmeLinkProfile linkProfile, boolean saveToFlash) {
			return commander.setSuggestedRfLink2(linkProfile, saveToFlash);
		}

		@Override
		public synchronized UmeLinkProfile getSuggestedRfLink() {
			return commander.getSuggestedRfLink2();
		}

		@Override
		public synchronized UmeInventoryTagInfo inventorySingleStep(int timeoutByMs) {
			return commander.inventorySingleStep2(timeoutByMs);
		}

		@Override
		public synchronized void inventoryContinously(long times, UmeOnContinousInventory onContinousInventory) {
			// The count must be 1 to 65535, or Long.MAX_VALUE, which the commander sends as 0;
			// both 0 and 70000 are rejected here before anything is sent.
			if (times <= 0) {
				throw new IllegalArgumentException();
			}
			if (times > 0xFFFF && times != Long.MAX_VALUE) {
				throw new IllegalArgumentException();
			}
			commander.inventoryContinously2(times, onContinousInventory);
		}

		@Override
		public synchronized Boolean stopContinuousInventory() {
			return commander.stopContinuousInventory2();
		}

		@Override
		public synchronized byte[] read(AccessPassword accessPassword, UmeMask mask, Bank bank, int startAddressByWord, int lengthByWord) {
			return commander.read2(accessPassword, mask, bank, startAddressByWord, lengthByWord);
		}

		@Override
		public synchronized Boolean write(AccessPassword accessPassword, UmeMask mask, Bank bank, int startAddressByWord, byte[] data) {
			return commander.write2(accessPassword, mask, bank, startAddressByWord, data);
		}

		@Override
		public synchronized Boolean lock(AccessPassword accessPassword, UmeMask mask, LockParameter lockParameter) {
			return commander.lock2(accessPassword, mask, lockParameter);
		}

		@Override
		public synchronized Boolean kill(KillPassword killPassword, UmeMask mask) {
			return commander.kill2(killPassword, mask);
		}

		@Override
		public synchronized byte[] fastReadTid(int startAddress, int length) {
			return commander.fastReadTid2(startAddress, length);
		}

	}
}
