/*
 * Drives a framed serial protocol on the ST907's UHF port. open powers the port and starts a
 * CommandChannel, whose transceiver sends RequestFrame bytes and passes received bytes to
 * ResponsePicker. ResponsePicker cuts checksum-verified frames out of its own buffer, and the
 * CommandExecutor for each CommandType collects them into a ResponseFrame array. broadcastQuery,
 * clearEvents and readData all go through the one channel field, so open must come first and close
 * clears it.
 */
package com.ralvivan;

import com.ralvivan.support.util.CommandExecutors;
import com.ralvivan.support.util.ProtocolTransceiver;
import com.ralvivan.support.util.ProtocolTransceiver.ByteArrays;
import com.ralvivan.support.util.SenterLog;
import com.ralvivan.support.util.SerialPort.NativeFunctions.Open;
import com.ralvivan.support.util.SerialPortImpl.TermiosConfigurator;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class UhfCommander {
	/**
	 * Null while closed. Set by open and cleared by close; the command methods use it unchecked,
	 * so they throw NullPointerException before open.
	 */
	CommandChannel channel;

	/**
	 * Throws IllegalStateException on another product model or when already open. Returns false
	 * without powering the port when acquire() yields a non-empty result. The channel stays
	 * assigned even if start returns false, so close must run before another open.
	 */
	public boolean open() {
		if (SdkManager.getInstance().getProductModel() != SdkManager.ProductModel.ST907) {
			throw new IllegalStateException();
		}
		if (SdkManager.getInstance().getPortSet().getState().acquire().size() != 0) {
			return false;
		}
		if (channel != null) {
			throw new IllegalStateException();
		}
		// The channel's transceiver reads getPort() when it is constructed, so the channel is
		// built only after the port is powered on.
		SdkManager.getInstance().getPortSet().getState().powerOn();
		channel = new CommandChannel();
		return channel.start();
	}

	/**
	 * Does nothing when not open. Power-off and release run only while the state reports busy; the
	 * channel is stopped and cleared either way.
	 */
	public void close() {
		if (channel != null) {
			if (SdkManager.getInstance().getPortSet().getState().isBusy()) {
				SdkManager.getInstance().getPortSet().getState().powerOff();
				SdkManager.getInstance().getPortSet().getState().release();
			}
			channel.stop();
			channel = null;
		}
	}

	public void broadcastQuery() {
		channel.execute(CommandChannel.CommandType.V1997XXXXX, new CommandChannel.CommandExecutor.CommandParameter(
				CommandChannel.FrameProtocol.DeviceAddress.broadcast(), null));
	}

	/**
	 * Sends V2007事件清零 to address 000000000000 with no data. The null checks cover an I/O failure,
	 * where execute returns null, and a first-wait timeout, where the array is [null].
	 */
	public void clearEvents() {
		CommandChannel.ResponseFrame[] responses = channel.execute(CommandChannel.CommandType.V2007事件清零, new CommandChannel.CommandExecutor.CommandParameter(
				CommandChannel.FrameProtocol.DeviceAddress.of(new byte[] { 0, 0, 0, 0, 0, 0 }), null));
		if ((responses != null) && (responses[0] != null)) {
			responses[0].getData();
		}
	}

	/**
	 * Sends V2007读数据 to address 000000000000 with the four data bytes shown; the responses are
	 * discarded.
	 */
	public void readData() {
		channel.execute(CommandChannel.CommandType.V2007读数据,
				new CommandChannel.CommandExecutor.CommandParameter(
						CommandChannel.FrameProtocol.DeviceAddress.of(new byte[] { 0, 0, 0, 0, 0, 0 }),
						new byte[] { 0x33, 0x33, 0x34, 0x33 }));
	}

	public void noOpF() {
	}

	public void noOpG() {
	}

	public void noOpH() {
	}

	public void noOpI() {
	}

	public void noOpJ() {
	}

	public void noOpK() {
	}

	public void noOpL() {
	}

	public void noOpM() {
	}

	public void noOpN() {
	}

	public void noOpO() {
	}

	/**
	 * Owns the transceiver for one open session. start, stop and execute are synchronized so calls
	 * never overlap, which matters because each executor reuses a single RequestFrame.
	 */
	protected static final class CommandChannel {
		// The UHF port's tty, at the DL/T 645 default line: 2400 Bd, 8 data bits, even parity, 1 stop bit.
		private final ProtocolTransceiver<CommandType, CommandType, ResponseFrame> commandBus = ProtocolTransceiver
				.create(SdkManager.getInstance().getPortSet().getState().getDevicePath(), 2400, Open.O_RDWR | Open.O_NOCTTY | Open.O_EXCL,
						TermiosConfigurator.CharSize.CSize8, TermiosConfigurator.Parity.Event, TermiosConfigurator.StopBits.StopBits1);

		/**
		 * Registers one executor for every CommandType; execute's lookup and cast rely on this.
		 */
		public CommandChannel() {
			for (CommandType t : CommandType.values()) {
				commandBus.addExecutor(t, new CommandExecutor(t));
			}
			commandBus.setResponseParser(new ResponsePicker());
		}

		public synchronized boolean start() {
			try {
				this.commandBus.start();
				return true;
			} catch (IOException e) {
				e.printStackTrace();
				return false;
			}
		}

		public synchronized void stop() {
			this.commandBus.stop();
		}

		/**
		 * Returns null after printing an IOException, otherwise the array from
		 * CommandExecutor.doExecute, whose last element is null after a timeout.
		 */
		public synchronized ResponseFrame[] execute(CommandType typeOfCommandAndResponse,
				CommandExecutor.CommandParameter parameter) {
			CommandExecutor executor = (CommandExecutor) this.commandBus.getExecutor(typeOfCommandAndResponse);
			try {
				return executor.execute(parameter);
			} catch (IOException e) {
				e.printStackTrace();
				return null;
			}
		}

		protected abstract static class FrameProtocol {
			/**
			 * The first 0x68 opens the frame, the second follows the six address bytes, and 0x16
			 * closes it.
			 */
			public static final byte startByte = (byte) 0x68;;
			public static final byte secondStartByte = (byte) 0x68;;
			public static final byte endByte = (byte) 0x16;;

			/**
			 * Adds 0x33 to each byte into a new array, wrapping at 256: 0xE0 becomes 0x13;
			 * decryptByte subtracts it again, so 0x13 becomes 0xE0.
			 */
			private static byte[] decrypt(byte[] bs) {
				byte[] ret = new byte[bs.length];
				for (int i = 0; i < bs.length; i++) {
					ret[i] = (byte) (((short) (bs[i] & 0xff)) + 0x33);
				}
				return ret;
			}

			private static byte decryptByte(byte bs) {
				return (byte) (((short) (bs & 0xff)) - 0x33);
			}

			/**
			 * Sums bytes from firstHeaderIndex up to the checksum slot two before endOfFrame and
			 * keeps the low 8 bits. Signed addition gives the same low byte: 0xFF plus 0x02 is -1
			 * + 2 = 1, like 0x101 truncated.
			 */
			private static byte checksum(byte[] rawFrameBytes, int firstHeaderIndex, int endOfFrame) {
				int csIndex = endOfFrame - 1 - 1;
				long cs = 0;
				for (int i = firstHeaderIndex; i < csIndex; i++) {
					cs += rawFrameBytes[i];
				}
				return (byte) cs;
			}

			private static byte checksum(List<Byte> rawFrameBytes, int firstHeaderIndex, int endOfFrame) {
				int csIndex = endOfFrame - 1 - 1;
				long cs = 0;
				for (int i = firstHeaderIndex; i < csIndex; i++) {
					cs += rawFrameBytes.get(i);
				}
				return (byte) cs;
			}

			/**
			 * Six bytes that toDecimal reads as two decimal digits per byte, least significant
			 * byte first. The array is cloned on the way in and out.
			 */
			public final static class DeviceAddress {
				private byte[] bytes;

				/**
				 * Rejects a null array, or one that is not exactly six bytes long, with
				 * IllegalArgumentException.
				 */
				public DeviceAddress(byte[] bs) {
					if ((bs == null) || (bs.length != 6)) {
						throw new IllegalArgumentException();
					}
					this.bytes = bs.clone();
				}

				public byte[] getBytes() {
					return this.bytes.clone();
				}

				/**
				 * Byte 0's low nibble is the units digit, so {0x21, 0x43, 0, 0, 0, 0} gives 4321.
				 * Any nibble of 10 or more throws IllegalStateException; the broadcast address
				 * gives 999999999999.
				 */
				public long toDecimal() {
					int[] intsL2H = new int[12];
					for (int i = 0; i < this.bytes.length; i++) {
						final byte b = this.bytes[i];
						final int bH = (b & 0xf0) >> 4;
						final int bL = b & 0xf;
						intsL2H[i * 2] = bL;
						intsL2H[i * 2 + 1] = bH;
					}
					for (int i = 0; i < intsL2H.length; i++) {
						if (intsL2H[i] >= 10) {
							throw new IllegalStateException();
						}
					}
					long ret = 0;
					for (int i = 0; i < intsL2H.length; i++) {
						ret += intsL2H[i] * power(10, i);
					}
					return ret;
				}

				private final static long power(int base, int xp) {
					long ret = 1;
					for (int i = 0; i < xp; i++) {
						ret *= base;
					}
					return ret;
				}

				public final static DeviceAddress broadcast() {
					byte ox99 = (byte) 0x99;
					return new DeviceAddress(new byte[] { ox99, ox99, ox99, ox99, ox99, ox99 });
				}

				/**
				 * Copies exactly the first six bytes of address, so a shorter array throws
				 * IndexOutOfBoundsException and extra bytes are ignored.
				 */
				public final static DeviceAddress of(byte... address) {
					byte oxAA = (byte) 0xAA;
					byte[] retBytes = new byte[] { oxAA, oxAA, oxAA, oxAA, oxAA, oxAA };
					System.arraycopy(address, 0, retBytes, 0, retBytes.length);
					return new DeviceAddress(retBytes);
				}

				/**
				 * Inverse of toDecimal over the lowest twelve digits: 4321 gives {0x21, 0x43, 0,
				 * 0, 0, 0}, and digits above 10^11 are dropped.
				 */
				public final static DeviceAddress fromDecimal(long address) {
					final int[] intsL2H = new int[12];
					for (int i = 0; i < intsL2H.length; i++) {
						intsL2H[i] = (int) ((address / power(10, i)) % 10);
					}
					final byte[] bs = new byte[6];
					for (int i = 0; i < bs.length; i++) {
						final int bL = intsL2H[i * 2];
						final int bH = intsL2H[i * 2 + 1];
						bs[i] = (byte) ((bH << 4) + bL);
					}
					return new DeviceAddress(bs);
				}
			}

			/**
			 * Splits one byte into fields: bit 7 is direction, bit 6 is slave acknowledgement, bit
			 * 5 is continuity, and bits 0 to 4 are the function code.
			 */
			public final static class ControlField {
				private final Direction direction;
				private final SlaveAckFlag slaveAck;
				private final FrameContinuity continuity;
				private final CommandType functionCode;

				public ControlField(Direction direction, SlaveAckFlag slaveAckFlag, FrameContinuity successive, CommandType funCode) {
					super();
					this.direction = direction;
					slaveAck = slaveAckFlag;
					continuity = successive;
					functionCode = funCode;
				}

				/**
				 * 0x91 decodes to S2M, Normal, Completed and code 17, which is V2007读数据. A code
				 * with no matching CommandType leaves functionCode null.
				 */
				public ControlField(byte b1) {
					direction = Direction.fromFlag((b1 & 0x80) >> 7);
					slaveAck = SlaveAckFlag.fromFlag((b1 & 0x40) >> 6);
					continuity = FrameContinuity.fromFlag((b1 & 0x20) >> 5);
					functionCode = CommandType.fromCode((b1 & 0x1F));
				}

				public Direction getDirection() {
					return direction;
				}

				public SlaveAckFlag getSlaveAck() {
					return slaveAck;
				}

				public FrameContinuity getContinuity() {
					return continuity;
				}

				public CommandType getFunctionCode() {
					return functionCode;
				}

				/**
				 * ORs the flag bits with the code: M2S, Normal, Completed with V2007事件清零 gives 27
				 * (0x1B).
				 */
				public byte toByte() {
					return (byte) (direction.toBits() | slaveAck.toBits() | continuity.toBits() | functionCode.getCode());
				}

				public static enum Direction {
					M2S(0), S2M(1);
					private final byte flag;

					Direction(int flag) {
						if ((flag != 0) && (flag != 1)) {
							throw new IllegalArgumentException();
						}
						this.flag = (byte) flag;
					}

					public byte toBits() {
						return (byte) ((this.flag == 0) ? 0x00 : 0x80);
					}

					public static Direction fromFlag(int flag) {
						if ((flag != 0) && (flag != 1)) {
							throw new IllegalArgumentException();
						}
						for (Direction d : values()) {
							if (d.flag == flag) {
								return d;
							}
						}
						throw new IllegalArgumentException();
					}
				}

				public static enum SlaveAckFlag {
					Normal(0), Abnormal(1);
					private final int flag;

					SlaveAckFlag(int flag) {
						if ((flag != 0) && (flag != 1)) {
							throw new IllegalArgumentException();
						}
						this.flag = flag;
					}

					public byte toBits() {
						return (byte) ((this.flag == 0) ? 0x00 : 0x40);
					}

					public static SlaveAckFlag fromFlag(int flag) {
						if ((flag != 0) && (flag != 1)) {
							throw new IllegalArgumentException();
						}
						for (SlaveAckFlag d : values()) {
							if (d.flag == flag) {
								return d;
							}
						}
						throw new IllegalArgumentException();
					}
				}

				/**
				 * Continuous makes CommandExecutor keep waiting for more frames; Completed ends
				 * the collection.
				 */
				public static enum FrameContinuity {
					Completed(0), Continuous(1);
					private final int flag;

					FrameContinuity(int flag) {
						if ((flag != 0) && (flag != 1)) {
							throw new IllegalArgumentException();
						}
						this.flag = flag;
					}

					public byte toBits() {
						return (byte) ((this.flag == 0) ? 0x00 : 0x20);
					}

					public static FrameContinuity fromFlag(int flag) {
						if ((flag != 0) && (flag != 1)) {
							throw new IllegalArgumentException();
						}
						for (FrameContinuity d : values()) {
							if (d.flag == flag) {
								return d;
							}
						}
						throw new IllegalArgumentException();
					}
				}
			}

		}

		/**
		 * The control byte is fixed to M2S, Normal, Completed. Address and data are replaced on
		 * every call, so one instance serves all sends of its type.
		 */
		private final static class RequestFrame extends ProtocolTransceiver.Request {
			private final FrameProtocol.ControlField control;
			private FrameProtocol.DeviceAddress address;
			private byte[] data = new byte[0];

			public RequestFrame(CommandType cmdId) {
				super();
				this.control = new FrameProtocol.ControlField(FrameProtocol.ControlField.Direction.M2S,
						FrameProtocol.ControlField.SlaveAckFlag.Normal, FrameProtocol.ControlField.FrameContinuity.Completed, cmdId);
			}

			/**
			 * Mutates and returns this same instance. A null address is rejected, and null data
			 * becomes an empty array.
			 */
			public RequestFrame withAddressAndData(FrameProtocol.DeviceAddress address, byte[] data) {
				if (address == null) {
					throw new IllegalArgumentException();
				}
				this.address = address;
				if (data != null) {
					this.data = data.clone();
				} else {
					this.data = new byte[0];
				}
				return this;
			}

			@Override
			public byte[] toBytes() {
				// Lays out 0x68, the address bytes, 0x68, the control byte, the length field, the
				// data, a zero checksum slot and 0x16. It then fills the slot with the checksum of
				// every byte before it and prepends two 0xFE bytes that the checksum leaves out.
				byte[] rawBytes = ByteArrays.newBuilder().append2(FrameProtocol.startByte).append2(address.getBytes()).append2(FrameProtocol.secondStartByte)
						.append2(control.toByte()).append2(ByteArrays.getBit(this.data.length, 1)).append2(this.data)
						.append2(new byte[1]).append2(FrameProtocol.endByte).toByteArray();
				final int csIndex = rawBytes.length - 1 - 1;
				rawBytes[csIndex] = FrameProtocol.checksum(rawBytes, 0, rawBytes.length);
				byte[] frame = ByteArrays.newBuilder().append2((byte) 0xFE, (byte) 0xFE).append2(rawBytes).toByteArray();
				return frame;
			}
		}

		/**
		 * getType returns the control byte's function code, the same CommandType that the
		 * executors are keyed by.
		 */
		protected final static class ResponseFrame extends ProtocolTransceiver.Response<CommandType> {
			private final FrameProtocol.ControlField control;
			private FrameProtocol.DeviceAddress address;
			private byte[] data;

			@Override
			public CommandType getType() {
				return getFunctionCode();
			}

			/**
			 * Takes the address from the six bytes after the first 0x68, the control byte from
			 * index 8 and the data length from index 9; data starts at index 10.
			 */
			public ResponseFrame(byte[] bs) {
				super();
				if (bs == null) {
					throw new NullPointerException();
				}
				this.address = new FrameProtocol.DeviceAddress(ByteArrays.copyOfRange(bs, 1, 7));
				this.control = new FrameProtocol.ControlField(bs[8]);
				this.data = ByteArrays.copyOfRange(bs, 10, 10 + ByteArrays.bytesToIntLE(bs[9]));
			}

			public CommandType getFunctionCode() {
				return control.getFunctionCode();
			}

			public FrameProtocol.DeviceAddress getAddress() {
				return address;
			}

			public byte[] getData() {
				return data.clone();
			}

			public FrameProtocol.ControlField getControl() {
				return control;
			}
		}

		/**
		 * Keeps unconsumed bytes in its buffer across parse calls, so a frame split over several
		 * reads is joined before it is checked.
		 */
		private final static class ResponsePicker extends ProtocolTransceiver.ResponseParser<ResponseFrame> {
			private final static String TAG = "UhfModelD0Abstract.CommonCommander.ResponsePicker";
			private final ArrayList<Byte> buffer = new ArrayList<Byte>();

			@Override
			public void parse(List<Byte> fromBuffer, List<ResponseFrame> outputBuffer) {
				ProtocolTransceiver.ByteLogs.ByteLogger.verbose(TAG, "接收到字节：", fromBuffer);
				buffer.addAll(fromBuffer);
				fromBuffer.clear();
				ProtocolTransceiver.ByteLogs.ByteLogger.verbose(TAG, "当前缓冲区字节：", buffer);
				while (true) {
					int i1 = 0;
					// Drops leading bytes until the buffer starts with 0x68 or is empty. i1
					// returns to 0 after each removal, so only index 0 is ever tested.
					while ((i1 < buffer.size()) && (buffer.get(i1++) != FrameProtocol.startByte)) {
						ProtocolTransceiver.ByteLogs.ByteLogger.verbose(TAG, "舍弃一个不成帧的字节：", new byte[] { buffer.get(i1 - 1) });
						buffer.remove(i1 - 1);
						i1--;
					}
					// Twelve is the frame size with no data: two start bytes, six address bytes,
					// control, length, checksum and end byte.
					if (buffer.size() < 12) {
						// 假定须要至少12个字节才能成帧
						// 少于12个字节,则帧尚未接收完毕,返回继续等待数据
						return;
					}
					// Each failed check drops only one byte, so a valid frame that starts later in
					// the buffer is still found. For example, a length byte of 4 needs 16 bytes.
					if (buffer.get(7) != FrameProtocol.startByte) {
						// 无头部,发掘下一个字节
						buffer.remove(0);
						continue;
					}
					int dataLen = ProtocolTransceiver.ByteArrays.bytesToIntLE(buffer.get(9));
					int frameLen = 12 + dataLen;
					if (buffer.size() < frameLen) {
						// 帧尚未接收完毕,返回继续等待数据
						return;
					}
					if (buffer.get(frameLen - 1) != FrameProtocol.endByte) {
						// 帧尾错误
						buffer.remove(0);
						continue;
					}
					// The checksum covers indices 0 to frameLen - 3, because the leading junk has
					// already been removed.
					byte crc = FrameProtocol.checksum(buffer, 0, frameLen);
					if (buffer.get(frameLen - 2) != crc) {
						// 校验和错误
						buffer.remove(0);
						continue;
					}
					{
						// 接收到一个完整的帧,取出,并解析
						byte[] frame = ByteArrays.sliceList(buffer, 0, frameLen);
						// The frame is removed from the buffer before parsing, so a frame that
						// fails to parse is consumed and not retried.
						buffer.subList(0, frameLen).clear();
						try {
							ResponseFrame newRspFrame = new ResponseFrame(frame);
							outputBuffer.add(newRspFrame);
							ProtocolTransceiver.ByteLogs.ByteLogger.verbose(TAG, "成帧：", frame);
						} catch (RuntimeException e) {
							e.printStackTrace();
							ProtocolTransceiver.ByteLogs.ByteLogger.verbose(TAG, "舍弃一个异常的帧：", frame);
						}
					}

				}
			}
		}

		protected final static class CommandExecutor extends CommandExecutors.QueueExecutor<CommandType, ResponseFrame, CommandExecutor.CommandParameter, ResponseFrame[]> {
			private final RequestFrame request;

			public CommandExecutor(CommandType typeOfCommandAndResponse) {
				super(CommandExecutors.AbortableExecutor.AbortMode.Unabort, CommandExecutors.AbortableExecutor.AbortableMode.Unabortable,
						new CommandType[] { typeOfCommandAndResponse });
				request = new RequestFrame(typeOfCommandAndResponse);
			}

			@Override
			public ResponseFrame[] execute(CommandParameter parameter) throws IOException {
				this.prepare();
				return doExecute(parameter);
			}

			/**
			 * Each wait has a 600 timeout. A null ends the loop and is stored as the last element,
			 * non-S2M frames are skipped, Continuous frames are kept, and a Completed frame ends
			 * the loop. For example, two Continuous frames followed by a timeout give [f1, f2,
			 * null].
			 */
			@Override
			protected ResponseFrame[] doExecute(CommandParameter parameter) throws IOException {
				// 发送并接收响应数据
				this.send(request.withAddressAndData(parameter.address, parameter.data).toBytes());
				final ArrayList<ResponseFrame> retArrayList = new ArrayList<ResponseFrame>();
				while (true) {
					ResponseFrame response;
					response = waitResponse(600L);
					if (response == null) {
						SenterLog.error("", "received a response as null");
						retArrayList.add(null);
						break;
					}
					if (response.getControl().getDirection() != FrameProtocol.ControlField.Direction.S2M) {
						SenterLog.error("", "received a response is not s2m");
						continue;
					}

					if (response.getControl().continuity == FrameProtocol.ControlField.FrameContinuity.Completed) {
						SenterLog.verbose("", "received a response is not s2m");
						retArrayList.add(response);
						break;
					}
					retArrayList.add(response);
				}
				// 将响应数据转换为输出型数据
				final ResponseFrame[] ret = new ResponseFrame[retArrayList.size()];
				for (int i = 0; i < ret.length; i++) {
					ret[i] = retArrayList.get(i);
				}
				return ret;
			}

			public final static class CommandParameter {
				private final FrameProtocol.DeviceAddress address;
				private final byte[] data;

				/**
				 * Null data becomes an empty array and other data is cloned. The address is not
				 * checked here; withAddressAndData rejects a null one later.
				 */
				public CommandParameter(FrameProtocol.DeviceAddress address, byte[] data) {
					super();
					this.address = address;
					this.data = (data == null) ? new byte[0] : data.clone();
				}

				public FrameProtocol.DeviceAddress getAddress() {
					return address;
				}

				public byte[] getData() {
					return this.data.clone();
				}
			}
		}

		/**
		 * Each int is cast to a byte, so 27 stays 27 but V2007广播校时's 128 becomes -128.
		 * fromCode(27) gives V2007事件清零, and an unmatched 5 gives null.
		 */
		private static enum CommandType {
			/** 保留 */
			保留(0),
			/** 1997规约-读数据 */
			V1997读数据(1),
			/** 1997规约-读后续数据 */
			V1997读后续数据(2),
			/** 1997规约-重读数据 */
			V1997重读数据(3),
			/** 1997规约-写数据 */
			V1997写数据(4),
			/** 1997规约-XXXXX */
			V1997XXXXX(6),
			/** 1997规约-广播校时 */
			V1997广播校时(8),
			/** 1997规约-写设备地址 */
			V1997写设备地址(10),
			/** 1997规约-更改通信速率 */
			V1997更改通信速率(12),
			/** 1997规约-修改密码 */
			V1997修改密码(15),
			/** 1997规约-最大需量清零 */
			V1997最大需量清零(16),
			/** 2007规约-广播校时 */
			V2007广播校时(128),
			/** 2007规约-读数据 */
			V2007读数据(17),
			/** 2007规约-读后续数据 */
			V2007读后续数据(18),
			/** 2007规约-读通信地址 */
			V2007读通信地址(19),
			/** 2007规约-写数据 */
			V2007写数据(20),
			/** 2007规约-写通信地址 */
			V2007写通信地址(21),
			/** 2007规约-冻结命令 */
			V2007冻结命令(22),
			/** 2007规约-更改通信速率 */
			V2007更改通信速率(23),
			/** 2007规约-修改密码 */
			V2007修改密码(24),
			/** 2007规约-最大需量清零 */
			V2007最大需量清零(25),
			/** 2007规约-电表清零 */
			V2007电表清零(26),
			/** 2007规约-事件清零 */
			V2007事件清零(27),

			;
			private final byte code;

			CommandType(int flag) {
				this.code = (byte) flag;
			}

			public byte getCode() {
				return code;
			}

			public final static CommandType fromCode(int id) {
				final CommandType[] crs = values();
				for (int i = 0; i < crs.length; i++) {
					if (crs[i].getCode() == id) {
						return crs[i];
					}
				}
				return null;
			}
		}
	}

	static abstract class FrameBody {
		public abstract byte[] getTransport();

		final static class Placeholder {
		}
	}

}
