/*
 * Works out which UHF interrogator model is on the port by sending probe frames and matching the
 * replies against each model's frame format. ModelRecognizer.detectModel holds the port for the
 * whole run and opens a 115200-baud transceiver whose listener queues every received chunk. It
 * tries three stages in turn: a mask probe after a power cycle, the generic UhfInterrogatorBase
 * instance, and an inventory plus sample probe after another power cycle. readModel gathers queued
 * chunks into one byte list, and identifyModel hands that list to the B, C, D and E matchers in
 * turn. Once acquire succeeds, release runs in finally on every path.
 */
package com.ralvivan;

import android.os.SystemClock;

import com.ralvivan.support.openapi.StUhf;
import com.ralvivan.support.util.ProtocolTransceiver;
import com.ralvivan.support.util.ProtocolTransceiver.ByteArrays;
import com.ralvivan.support.util.ProtocolTransceiver.ByteLogs.ByteLogger;
import com.ralvivan.support.util.SenterLog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.TimeUnit;

public class UhfModelDetector {
	
	
	public static final class ModelRecognizer {
		
		public final StUhf.InterrogatorModel detectModel() throws IOException{
			// A non-empty list from acquire ends detection with null; this return sits outside the
			// try, so release is skipped.
			if (SdkManager.getInstance().getPortSet().getState().acquire().size() != 0) {
				return null;
			}
			try {
				// Shared by both probe stages and never cleared, so bytes from the first probe
				// stay in front of those from the third.
				ArrayList<Byte> recived = new ArrayList<Byte>();

				// The listener uses add, which throws IllegalStateException if 1024 chunks pile up
				// unread.
				final ArrayBlockingQueue<byte[]> queue = new ArrayBlockingQueue<byte[]>(
						1024);
				
				ProtocolTransceiver.Connection transceiver;
				{
					transceiver = ProtocolTransceiver.Connection
							.create(SdkManager.getInstance().getPortSet().getState().getDevicePath(),
									115200);
					transceiver
							.setDataListener(new ProtocolTransceiver.Connection.DataListener() {

								@Override
								public void onData(byte[] newDate) {
									queue.add(newDate);
								}
							});
					transceiver.open();
				}

				
				byte[] sample;

				// probe with a mask frame after a power cycle
				{
					sample = buildProbeFrame();

					// Power is off 50 ms, then on, with 500 ms to settle before the probe and 500
					// ms more for a reply.
					SdkManager.getInstance().getPortSet().getState().powerOff();
					SystemClock.sleep(50);
					SdkManager.getInstance().getPortSet().getState().powerOn();
					SystemClock.sleep(500);

					ByteLogger.error(TAG, "test send a frame:", sample);
					transceiver.write3(sample);
					SystemClock.sleep(500);

					// Stage one ends only on a match; a null result falls through to stage two.
					StUhf.InterrogatorModel result = readModel(queue, recived);
					if (result != null) {
						SdkManager.getInstance().getPortSet().getState().powerOff();
						transceiver.close();
						SenterLog.debug(TAG, "tested:"
								+ ((result == null) ? "null" : result.name()));
						return result;
					}
				}

				// ask the generic interrogator
				{
					// The transceiver is closed and power cut before the generic interrogator is
					// asked; a non-null instance ends detection with its model.
					transceiver.close();

					SdkManager.getInstance().getPortSet().getState().powerOff();
					SystemClock.sleep(50);

					StUhf actual = UhfInterrogatorBase.getInstance();
					if (actual != null) {
						return actual.getInterrogatorModel();
					}
				}

				// probe with an inventory frame after a power cycle
				{
					SdkManager.getInstance().getPortSet().getState().powerOff();
					SystemClock.sleep(50);

					SdkManager.getInstance().getPortSet().getState().powerOn();
					transceiver.open();

					SystemClock.sleep(500);
					// Stage three reopens the same transceiver and sends the inventory frame
					// followed at once by the sample frame. It then reads once and returns the
					// result, null included.
					sample = buildInventoryFrame();

					ByteLogger
							.error(TAG, "test send a frame:", sample);
					transceiver.write3(sample);
					transceiver.write3(buildSampleFrame());
					SystemClock.sleep(500);
					StUhf.InterrogatorModel result = readModel(queue,
							recived);
					SdkManager.getInstance().getPortSet().getState().powerOff();
					transceiver.close();
					SenterLog.debug(TAG, "tested:"
							+ ((result == null) ? "null" : result
									.name()));
					return result;
				}
			} finally {
				SdkManager.getInstance().getPortSet().getState().release();
			}
		}

		private static final String TAG = "ModelRecognizer";

		/**
		 * Masks with Dismatch mode over the inventory frame bytes. If maskToBytes throws, the error
		 * is printed and the frame is built without a payload.
		 */
		private byte[] buildProbeFrame() {
			StUhf.InterrogatorModelC.UmcMask panelFilter = StUhf.InterrogatorModelC.UmcMask
					.getInstanceToMatchEpcInEpcBank(StUhf.InterrogatorModelC.UmcMask.MaskMode.Dismatch, 0L, 1L,
							buildInventoryFrame());

			HikRfm101Device.RequestFrame.RequestBuilder builder = new HikRfm101Device.RequestFrame.RequestBuilder(
					HikRfm101Device.RequestFrame.RequestCommand.SetMaskEnable.getType());
			try {
				builder.setPayload(HikRfm101Device.Frame.Payload.of(UhfModelCReader
						.maskToBytes(panelFilter)));
			} catch (IOException e) {
				e.printStackTrace();
			}
			return builder.build().toBytes();
		}

		private byte[] buildPingFrame() {
			return new byte[] { (byte) 0xaa, (byte) 0x02, (byte) 0x07,
					(byte) 0x55 };
		}

		/**
		 * Also reused as the mask data in buildProbeFrame.
		 */
		private byte[] buildInventoryFrame() {
			return new byte[] { (byte) 0xa0, (byte) 0x03, (byte) 0xff,
					(byte) 0x72, (byte) 0xec };
		}

		/**
		 * Sent right after the inventory frame in stage three.
		 */
		private byte[] buildSampleFrame() {
			return new byte[] { (byte) 0xA5, (byte) 0x5A, (byte) 0x00,
					(byte) 0x08, (byte) 0x00, (byte) 0x08, (byte) 0x0D,
					(byte) 0x0A };
		}

		private StUhf.InterrogatorModel readModel(
				ArrayBlockingQueue<byte[]> queue, ArrayList<Byte> recived) {
			byte[] newbs = null;
			try {
				// Only the first chunk is awaited, for up to 200 ms; the rest are taken without
				// waiting. If nothing arrives within 200 ms the result is null, even when recived
				// already holds bytes.
				newbs = queue.poll(200, TimeUnit.MILLISECONDS);
			} catch (InterruptedException e1) {
				// On interrupt the trace is printed, 200 ms pass, and Thread.interrupted clears
				// the flag so detection carries on.
				e1.printStackTrace();
				SystemClock.sleep(200);
				Thread.interrupted();
			}
			if (newbs != null) {
				recived.addAll(ByteArrays.asList(newbs));
				while (!queue.isEmpty()) {
					recived.addAll(ByteArrays.asList(queue.poll()));
				}

				return identifyModel(recived);
			} else {
				return null;
			}
		}
		
		private StUhf.InterrogatorModel identifyModel(ArrayList<Byte> src){
			// Each matcher gets its own copy of the bytes, so none sees changes another makes to
			// the list; the first non-null match wins, in the order B, C, D, E.
			ArrayList<Byte> srcCopy = new ArrayList<Byte>();
			srcCopy.addAll(src);
			StUhf.InterrogatorModel ret;
			do {
				if ((ret = matchModelB(srcCopy)) != null) {
					break;
				}
				if ((ret = matchModelC(srcCopy)) != null) {
					break;
				}
				if ((ret = matchModelD(srcCopy)) != null) {
					break;
				}
				if ((ret = matchModelE(srcCopy)) != null) {
					break;
				}
				ret = null;
			} while (false);
			return ret;
		}
		
		
		/**
		 * Uses only the first parsed frame. If its CRC is valid or absent and its payload has at
		 * least 7 bytes, bytes 0 to 5 are the hardware version and the rest the software version.
		 * Three software bytes mean B and any other count A: a 9-byte payload gives B, a 10-byte
		 * one A, and a 6-byte one null.
		 */
		private StUhf.InterrogatorModel matchModelB(ArrayList<Byte> src){
			StUhf.InterrogatorModel model = null;
			ArrayList<Byte> srcCopy = new ArrayList<Byte>();
			srcCopy.addAll(src);
			RfidProtocol.FrameStreamParser rrPicker =
					 new RfidProtocol.FrameStreamParser(
							true);
			ArrayList<RfidProtocol.AckFrame> output = new ArrayList<RfidProtocol.AckFrame>();
			rrPicker.parse(srcCopy, output);
			if (output.size() > 0) {
				RfidProtocol.AckFrame ack = output.get(0);
				if (!ack.hasCrc() || ack.isCrcValid()) {
					byte[] vs = ack.getPayload();
					if (vs.length >= 7) {
						byte[] hardwareVersion = new byte[6];
						byte[] softwareVersion = new byte[vs.length - 6];

						int i = 0;
						{
							for (int b = 0; b < hardwareVersion.length; ++b, ++i) {
								hardwareVersion[b] = vs[i];
							}
							for (int b = 0; b < softwareVersion.length; ++b, ++i) {
								softwareVersion[b] = vs[i];
							}
						}
						model = (softwareVersion.length == 3) ? StUhf.InterrogatorModel.InterrogatorModelB
								: StUhf.InterrogatorModel.InterrogatorModelA;
					}
				}
			}
			return model;
		}
		
		
		
		private StUhf.InterrogatorModel matchModelC(ArrayList<Byte> src){
			ArrayList<Byte> srcCopy = new ArrayList<Byte>();
			srcCopy.addAll(src);
			HikRfm101Device.ResponseFrame ack = HikRfm101Device.ResponseFrame
					.parse(srcCopy);
			// Any frame the parser accepts counts as model C; its content is not checked.
			if (ack != null) {

				return StUhf.InterrogatorModel.InterrogatorModelC;
			}
			return null;
		}
		
		
		private StUhf.InterrogatorModel matchModelD(ArrayList<Byte> src){
			ArrayList<Byte> srcCopy = new ArrayList<Byte>();
			srcCopy.addAll(src);
			com.ralvivan.UhfReader.Commander.ResponsePicker frameCollector = new com.ralvivan.UhfReader.Commander.ResponsePicker();
			ArrayList<com.ralvivan.UhfReader.Commander.ResponseFrame> output= new ArrayList<com.ralvivan.UhfReader.Commander.ResponseFrame>();
			frameCollector.parse(srcCopy, output);
			if (output.size() != 0) {
				com.ralvivan.UhfReader.Commander.ResponseFrame f = output.get(0);
				byte[] payload = f.getBody();
				// Needs a first frame with a 2-byte body; a first byte below 5 means D1, anything
				// else D2.
				if (payload.length == 2) {
					return (payload[0] < 5) ? StUhf.InterrogatorModel.InterrogatorModelD1
							: StUhf.InterrogatorModel.InterrogatorModelD2;
				}
			}
			return null;
		}

		
		
		private StUhf.InterrogatorModel matchModelE(ArrayList<Byte> src){
			ArrayList<Byte> srcCopy = new ArrayList<Byte>();
			srcCopy.addAll(src);
			com.ralvivan.UhfReader2.Commander.ResponsePicker frameCollector = new com.ralvivan.UhfReader2.Commander.ResponsePicker();
			ArrayList<com.ralvivan.UhfReader2.Commander.ResponseFrame> output = new ArrayList<com.ralvivan.UhfReader2.Commander.ResponseFrame>();
			frameCollector.parse(srcCopy, output);
			// Any parsed frame means model E.
			if (output.size() != 0) {
				return StUhf.InterrogatorModel.InterrogatorModelE;
			}
			return null;
		}
	}
}
