/*
 * Offers one shared manager whose nested commander speaks a framed request/response protocol with
 * a reader, through a ProtocolTransceiver created for "/dev/ttyMSM2" at 115200. RequestFrame
 * builds outgoing frames: a four-byte header, a two-byte length, a two-byte device id, a command
 * code, a sequence byte, the data and a one-byte sum. ResponsePicker cuts incoming bytes into
 * frames, and ResponseFrame checks and splits each one, with ResponseType naming its command code.
 * readTag sends through CommandExecutor and decodes the frame that execute returns. startInventory
 * sends through CommandTask, whose execute returns right after sending.
 */
package com.ralvivan;

import com.ralvivan.support.openapi.StUhf;
import com.ralvivan.support.util.CommandExecutors.AbortableExecutor.AbortMode;
import com.ralvivan.support.util.CommandExecutors.AbortableExecutor.AbortableMode;
import com.ralvivan.support.util.CommandExecutors.ListenerExecutor;
import com.ralvivan.support.util.CommandExecutors.TimedFrameExecutor;
import com.ralvivan.support.util.ProtocolTransceiver;
import com.ralvivan.support.util.ProtocolTransceiver.ByteArrays;
import com.ralvivan.support.util.ProtocolTransceiver.Request;
import com.ralvivan.support.util.ProtocolTransceiver.ByteLogs.ByteLogger;
import com.ralvivan.support.util.ProtocolTransceiver.Placeholder;
import com.ralvivan.support.util.ProtocolTransceiver.Response;
import com.ralvivan.support.util.ProtocolTransceiver.ResponseParser;

import java.io.IOException;
import java.util.List;

public class UhfManager {
	
	/**
	 * Created eagerly when the class loads; the private constructor keeps it the only instance.
	 */
	private static UhfManager instance = new UhfManager();

	public static final UhfManager getInstance() {
		return instance;
	}

	private UhfManager() {}
	


	private static class Holder {
	    private static class SerialCommander {            
            /**
             * 物理层串口连接
             */                      
            private final ProtocolTransceiver<CommandType, ResponseType, ResponseFrame> connection = ProtocolTransceiver.create("/dev/ttyMSM2",115200);
    
            private final ResponsePicker picker = new ResponsePicker();
    
            public SerialCommander() {}
            
            /**
             * Reports a failed start as false instead of throwing; the IOException is only
             * printed.
             */
            public synchronized boolean open() {
                try {
                    connection.start();
                } catch (IOException e) {
                    e.printStackTrace();
                    return false;
                }
                return true;
            }
    
            public synchronized void close() {
                // Synchronized like open, so stopping cannot overlap a start or a command in
                // progress.
                connection.stop();
            }        
    
            public synchronized StUhf.UII readTag(int timeoutByMs) {
                CommandExecutor executor = (CommandExecutor) connection.getExecutor(CommandType.Ct1读取标签指令);
                ResponseFrame responseFrame = null;
                // A timeout above the executor's delay is rejected: with a delay of 4000, a
                // request for 5000 throws IllegalArgumentException before anything is sent.
                // Otherwise the timeout goes out as two bytes from ByteArrays.longToBytesLE. An
                // IOException is printed and gives null, as does a null reply. Otherwise the tag
                // is decoded from the reply's data at offset 0.
                try {
                	// 1.判断超时时间
                	if(timeoutByMs>executor.getDelay())
                		throw new IllegalArgumentException("the timeout is too long to work");

                	// 2.去读，并阻塞
                    responseFrame = executor.execute(ByteArrays.longToBytesLE(timeoutByMs, 2));
                } catch (IOException e) {
                    e.printStackTrace();
                }
    
                // 3.处理结果
                return responseFrame == null ? null : StUhf.UII.getNewInstanceByBytes(responseFrame.getData(), 0);
            }
            
            /**
             * 
             * 
             * @param times
             *            执行次数
             * @param listener
             *            连续盘存回调
             */
            public synchronized void startInventory(int times,
                    StUhf.InterrogatorModelE.UmeOnContinousInventory listener) {
            	// listener 暂未使用
                CommandTask executor = (CommandTask) connection
                        .getExecutor(CommandType.Ct1读取标签指令);
                // The listener installed here has an empty onResponse. CommandTask.execute returns
                // right after sending, so this method does not wait for replies, and an
                // IOException is only printed.
                try {


                    executor.setListener(new ListenerExecutor.Listener<ResponseFrame>() {
						@Override
						protected void onResponse(ResponseFrame response) {
						}
					});
                    executor.execute(ByteArrays.longToBytesLE(times, 2));
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
            
            
            /**
             * <p>
             * 
             * </p>
             * 帧辅助类
             */
            private static class FrameUtil {

                /**
                 * 帧头
                 */
                public static final byte[] HEADER = new byte[] { (byte) 0x02,
                        (byte) 0x03, (byte) 0x04, (byte) 0x05 };

                /**
                 * 4 header + 2 length + 2 device id + 1 command + 1 sequence + 1 checksum = 11,
                 * the size of a frame with an empty data field.
                 */
                public static final int MIN_FRAME_LENGTH = 4 + 2 + 2 + 1
                        + 1 /* 随机数 */
                        + 1;/* 校验位 */

                /**
                 * Adds the signed bytes in [start, end) and keeps the low 8 bits. For 0x7F and
                 * 0x02 that is 127 + 2 = 129, which casts to (byte) 0x81, or -127. A null array or
                 * an end past the array throws IllegalArgumentException.
                 */
                private static byte checksum(byte[] bs, int start, int end) {
                    if ((bs) == null)
                        throw new IllegalArgumentException();
                    if (bs.length < (end))
                        throw new IllegalArgumentException();
                    long checkSum = 0;
                    for (int i = (start); i < (end); i++)
                        checkSum += bs[i];
                    return (byte) checkSum;
                }

                /**
                 * Reads indexes 0 to 3 without a size check; the ResponseFrame constructor calls
                 * it only after checking the minimum length.
                 */
                private static boolean hasHeader(byte[] bs) {
                    return bs[0] == HEADER[0] && bs[1] == HEADER[1]
                            && bs[2] == HEADER[2] && bs[3] == HEADER[3];
                }

                /**
                 * <p>
                 * 校验整个数据帧
                 * </p>
                 * 
                 * @param wholeFrame
                 * @return
                 */
                private static boolean verifyChecksum(byte[] wholeFrame) {
                    return wholeFrame[wholeFrame.length-1] == checksum(wholeFrame, 4, wholeFrame.length);
                }
            }

            /**
             * Codes are not unique: six constants share 0x46 and five share 0x47, so a code alone
             * cannot tell those commands apart.
             */
            private enum CommandType {
                //命令码对照
                Ct1读取标签指令((byte) 0x41), 
                Ct2设备心跳指令((byte) 0x42), 
                Ct3修改阅读器配置参数指令((byte) 0x43),
                Ct4读取阅读器配置参数指令((byte) 0x44),
                Ct5设置增益及蜂鸣器指令((byte) 0x45),
                Ct6设置阅读器网络参数指令((byte) 0x46),
                Ct7设置阅读器端口0配置参数((byte) 0x46),
                Ct8设置阅读器端口1配置参数((byte) 0x46),
                Ct9设置阅读器端口2配置参数((byte) 0x46),
                Ct10设置阅读器端口3配置参数((byte) 0x46),
                Ct11设置设备恢复预设值指令((byte) 0x46),
                Ct12读取阅读器网络参数指令((byte) 0x47),
                Ct13读取阅读器端口0参数指令((byte) 0x47),
                Ct14读取阅读器端口1参数指令((byte) 0x47),
                Ct15读取阅读器端口2参数指令((byte) 0x47),
                Ct16读取阅读器端口3参数指令((byte) 0x47),
                Ct17声光标签批量设置参数1指令((byte) 0x48),
                Ct18声光标签批量设置参数2指令((byte) 0x49),
                Ct19可读写标签写数据指令((byte) 0x4A),
                Ct20可读写标签读数据指令((byte) 0x4B),
                Ct20标签防拆复位指令((byte) 0x4C),
                Ct21更改验证密钥1指令((byte) 0x4D),
                Ct22更改验证密钥2指令((byte) 0x4E),
                Ct23更改验证密钥3指令((byte) 0x4F),
                Ct24读设备版本号指令((byte) 0x50),
                Ct25读设备备注指令((byte) 0x51),
                Ct26写设备备注指令((byte) 0x52),
                Ct27标签休眠指令((byte) 0x53),
                Ct28标签参数设置指令_仅供参考((byte) 0x54),
                Ct29激活休眠全部标签指令((byte) 0x55),
                Ct30温度标签温度记录操作指令((byte) 0x56),
                Ct31读取温度标签记录时间指令((byte) 0x57),
                Ct32读取温度标签温度记录指令((byte) 0x58),
                Ct33温度标签温度校准指令((byte) 0x59),
                Ct34设备复位指令((byte) 0x61),
                Ct35设备数据传输类型设置指令((byte) 0x62),
                Ct36设备数据传输类型读取指令((byte) 0x63),
                Ct37设备数据接收地址与频道设置指令((byte) 0x66),
                Ct38继电器设置指令((byte) 0x69),
                ;
                


//                0x41	        读取标签指令
//                0x42	        设备心跳指令
//                0x43	        修改阅读器配置参数指令
//                0x44	        读取阅读器配置参数指令
//                0x45	        设置增益及蜂鸣器指令
//                0x46	        设置阅读器网络参数指令
//                0x46	        设置阅读器端口0配置参数
//                0x46	        设置阅读器端口1配置参数
//                0x46	        设置阅读器端口2配置参数
//                0x46	        设置阅读器端口3配置参数
//                0x46	        设置设备恢复预设值指令
//                0x47	        读取阅读器网络参数指令
//                0x47	        读取阅读器端口0参数指令
//                0x47	        读取阅读器端口1参数指令
//                0x47	        读取阅读器端口2参数指令
//                0x47	        读取阅读器端口3参数指令
//                0x48	        声光标签批量设置参数1指令
//                0x49	        声光标签批量设置参数2指令
//                0x4A	        可读写标签写数据指令
//                0x4B	        可读写标签读数据指令
//                0x4C	        标签防拆复位指令
//                0x4D	        更改验证密钥1指令
//                0x4E	        更改验证密钥2指令
//                0x4F	        更改验证密钥3指令
//                0x50	        读设备版本号指令
//                0x51	        读设备备注指令
//                0x52	        写设备备注指令
//                0x53	        标签休眠指令
//                0x54	        标签参数设置指令（仅供参考）
//                0x55	        激活休眠全部标签指令
//                0x56	        温度标签温度记录操作指令
//                0x57	        读取温度标签记录时间指令
//                0x58	        读取温度标签温度记录指令
//                0x59	        温度标签温度校准指令
//                0x61        	设备复位指令
//                0x62	        设备数据传输类型设置指令
//                0x63	        设备数据传输类型读取指令
//                0x66        	设备数据接收地址与频道设置指令
//                0x69        	继电器设置指令

                
                /**
                 * 属性
                 */
                private final byte code;

                /**
                 * The byte literals widen to int here and are cast back, so each constant keeps
                 * the code written beside it.
                 */
                CommandType(int id) {
                    this.code = (byte) id;
                }

                public byte getCode() {
                    return code;
                }
            }

            /**
             * Holds the same codes as CommandType, in the same order.
             */
            private enum ResponseType {
              //命令码对照
                Rt1读取标签指令((byte) 0x41), 
                Rt2设备心跳指令((byte) 0x42), 
                Rt3修改阅读器配置参数指令((byte) 0x43),
                Rt4读取阅读器配置参数指令((byte) 0x44),
                Rt5设置增益及蜂鸣器指令((byte) 0x45),
                Rt6设置阅读器网络参数指令((byte) 0x46),
                Rt7设置阅读器端口0配置参数((byte) 0x46),
                Rt8设置阅读器端口1配置参数((byte) 0x46),
                Rt9设置阅读器端口2配置参数((byte) 0x46),
                Rt10设置阅读器端口3配置参数((byte) 0x46),
                Rt11设置设备恢复预设值指令((byte) 0x46),
                Rt12读取阅读器网络参数指令((byte) 0x47),
                Rt13读取阅读器端口0参数指令((byte) 0x47),
                Rt14读取阅读器端口1参数指令((byte) 0x47),
                Rt15读取阅读器端口2参数指令((byte) 0x47),
                Rt16读取阅读器端口3参数指令((byte) 0x47),
                Rt17声光标签批量设置参数1指令((byte) 0x48),
                Rt18声光标签批量设置参数2指令((byte) 0x49),
                Rt19可读写标签写数据指令((byte) 0x4A),
                Rt20可读写标签读数据指令((byte) 0x4B),
                Rt20标签防拆复位指令((byte) 0x4C),
                Rt21更改验证密钥1指令((byte) 0x4D),
                Rt22更改验证密钥2指令((byte) 0x4E),
                Rt23更改验证密钥3指令((byte) 0x4F),
                Rt24读设备版本号指令((byte) 0x50),
                Rt25读设备备注指令((byte) 0x51),
                Rt26写设备备注指令((byte) 0x52),
                Rt27标签休眠指令((byte) 0x53),
                Rt28标签参数设置指令_仅供参考((byte) 0x54),
                Rt29激活休眠全部标签指令((byte) 0x55),
                Rt30温度标签温度记录操作指令((byte) 0x56),
                Rt31读取温度标签记录时间指令((byte) 0x57),
                Rt32读取温度标签温度记录指令((byte) 0x58),
                Rt33温度标签温度校准指令((byte) 0x59),
                Rt34设备复位指令((byte) 0x61),
                Rt35设备数据传输类型设置指令((byte) 0x62),
                Rt36设备数据传输类型读取指令((byte) 0x63),
                Rt37设备数据接收地址与频道设置指令((byte) 0x66),
                Rt38继电器设置指令((byte) 0x69),
                ;

                /**
                 * 属性
                 */
                private final byte code;

                ResponseType(int id) {
                    this.code = (byte) id;
                }

                public byte getCode() {
                    return code;
                }

                /**
                 * 根据指令码反向取回 指令类型实例
                 * 
                 * @param id
                 * @return
                 */
                public static final ResponseType fromCode(byte id) {
                    // A linear scan in declaration order returns the first match, so 0x46 gives
                    // Rt6 and 0x47 gives Rt12. A code not listed gives null, which ResponseFrame
                    // stores as its type.
                    ResponseType[] crs = ResponseType.values();
                    for (int i = 0; i < crs.length; i++)
                        if (crs[i].getCode() == id)
                            return crs[i];
                    return null;
                }
            }

            /**
             * 请求帧构造辅助类
             */
            private static final class RequestFrame extends Request {
                /**
                 * Until setHeader is called, deviceId and serialNumber are 0 and data is empty, so
                 * toBytes yields an 11-byte frame.
                 */
                private short deviceId;
                private byte serialNumber;
                private byte[] data = new byte[0];
                private final CommandType cmdType;

                public RequestFrame(CommandType cmdType) {
                    this.cmdType = cmdType;
                }

                /**
                 * <p>
                 * 设置头号
                 * </p>
                 * 
                 * @param devId
                 *            设备id
                 * @param sn 随机数
                 * @param data
                 *            数据域
                 */
                public void setHeader(short devId, byte sn, byte[] data) {
                    // Null data is rejected, and the clone keeps later changes to the caller's
                    // array out of the frame.
                    if (data == null)
                        throw new IllegalArgumentException();
                    this.deviceId = devId;
                    this.serialNumber = sn;
                    this.data = data.clone();
                }

                @Override
                public byte[] toBytes() {
                    // The length field is data.length + 7, which is the frame size minus the four
                    // header bytes. Two data bytes give 9 and a 13-byte frame, which fits
                    // ResponsePicker's rule that a whole frame is 4 + length.
                    byte[] frame = ByteArrays
                            .newBuilder()
                            .append2(FrameUtil.HEADER)
                            .append2(ByteArrays.longToBytes(data.length + 2
                                    + 2 + 1 + 1/* 随机数 */+ 1/* 校验位 */, 2))// 长度字节
                            .append2(ByteArrays.longToBytes(deviceId, 2))
                            .appendByte(cmdType.getCode())
                            .appendByte(serialNumber)
                            .append2(data)
                            .append2(new byte[1])
                            .toByteArray(); // 还缺最后一个校验字节
                    // The trailing byte is appended as zero, so summing the whole frame including
                    // it equals the sum of every earlier byte; that sum then replaces it.
                    frame[frame.length - 1] = FrameUtil.checksum(frame, 0,
                            frame.length);
                    return frame;
                }
            }

            /**
             * <p>
             * 响应帧构造辅助类
             * </p>
             * <p>
             * 说明:
             *      改帧为通用性帧, 其中data域=整个帧-4个字节帧头-2个字节域长-2个字节设备号-1个字节指令号-1个字节随机数-1个字节校验位;
             * </p>
             */
            private static final class ResponseFrame extends Response<ResponseType> {
                private final short deviceId;
                private final ResponseType cmdType;
                private final byte serialNumber;
                private final byte[] data;

                /*
                 * 以命令标识作为结果
                 * 
                 * @see Response#getType()
                 */
                @Override
                public ResponseType getType() {                    
                    // Comes from ResponseType.fromCode, so it is null for a command code that is
                    // not listed.
                    return getCmdType();
                }

                public ResponseFrame(byte[] bs) {
                    // The checks run in this order so that hasHeader and verifyChecksum never
                    // index a short array. Null throws NullPointerException. Fewer than 11 bytes,
                    // a wrong header or a failed checksum throws IllegalArgumentException, which
                    // ResponsePicker catches and answers by dropping the frame.
                    if (bs == null)
                        throw new NullPointerException();
                    if (bs.length < FrameUtil.MIN_FRAME_LENGTH)
                        throw new IllegalArgumentException();
                    if (!FrameUtil.hasHeader(bs))
                        throw new IllegalArgumentException();
                    if(!FrameUtil.verifyChecksum(bs))
                        throw new IllegalArgumentException();
                    
                    // The device id is taken from bytes 6 and 7, reversed before they are
                    // converted to a number.
                    this.deviceId= (short) ByteArrays.bytesToLong(
                                                        ByteArrays.reverseBytes(
                                                                ByteArrays.copyRange(bs, 4 + 2, 4 + 2 + 2)));
                    // Byte 8 is the command code and byte 9 the sequence byte.
                    this.cmdType = ResponseType
                            .fromCode(bs[4 + 2 + 2]);
                    this.serialNumber = bs[4 + 2 + 2 + 1];

                    // Data runs from byte 10 up to but not including the final checksum byte: a
                    // 13-byte frame yields 2 data bytes, and an 11-byte frame yields none.
                    this.data = ByteArrays
                            .copyRange(
                                    bs,
                                    4 + 2 + 2 + 1 + 1/* 随机数 */,
                                    bs.length-1/* 帧尾校验位 */);

                }

                /**
                 * 命令标识
                 * 
                 * @return
                 */
                public ResponseType getCmdType() {
                    return cmdType;
                }

                /**
                 * 设备标识
                 * 
                 * @return
                 */
                public short getDeviceId() {
                    return deviceId;
                }

                /**
                 * 随机数
                 * 
                 * @return
                 */
                public short getSerialNumber() {
                    // The byte widens to short with its sign, so 0xFF reads as -1.
                    return serialNumber;
                }

                /**
                 * 数据域
                 * 
                 * @return
                 */
                public byte[] getData() {
                    // Returns a copy, so callers cannot alter the stored data.
                    return data.clone();
                }
            }

            /**
             * 响应帧拦截器
             */
            private static final class ResponsePicker extends
                    ResponseParser<ResponseFrame> {
            	
            	private static final String TAG = "UhfModelD0Abstract.CommonCommander.ResponsePicker";
                @Override
                public void parse(List<Byte> fromBuffer,
                        List<ResponseFrame> outputBuffer) {
                	ByteLogger.error(TAG,"当前缓冲区字节：",fromBuffer);
                    // Consumes bytes from the front while at least 11 remain. A header mismatch at
                    // index k drops the first k+1 bytes and starts over; for example, 0x02 0x03
                    // 0x09 drops three bytes.
                    while (fromBuffer.size() >= FrameUtil.MIN_FRAME_LENGTH) {
                        if (fromBuffer.get(0) != FrameUtil.HEADER[0]) { // 如果提取的第0 不匹配
                            fromBuffer.subList(0, 1).clear();
                            continue;
                        }
                        if (fromBuffer.get(1) != FrameUtil.HEADER[1]) { // 如果提取的第1 不匹配
                            fromBuffer.subList(0, 2).clear();
                            continue;
                        }
                        if (fromBuffer.get(2) != FrameUtil.HEADER[2]) { // 如果提取的第2 不匹配
                            fromBuffer.subList(0, 3).clear();
                            continue;
                        }
                        if (fromBuffer.get(3) != FrameUtil.HEADER[3]) { // 如果提取的第3 不匹配
                            fromBuffer.subList(0, 4).clear();
                            continue;
                        }
                        
                        // The whole frame is the four header bytes plus the length read from bytes
                        // 4 and 5, so a length of 9 means 13 bytes.
                        int length = (int) ByteArrays.twoBytesToLong(
                                fromBuffer.get(4),
                                fromBuffer.get(5)); //取得帧长度域的值
                        int wholeLength=4+length; // 其中帧头项4个字节不计入帧长度之中

                        // The frame is removed before it is decoded, so a bad frame is thrown away
                        // rather than stalling the buffer. An incomplete frame stops the loop and
                        // keeps its bytes for the next call.
                        if (fromBuffer.size() >= wholeLength) { // 如果已经满足一帧尺寸
                            byte[] frame = ByteArrays.sliceList(fromBuffer, 0,
                                    wholeLength); // 切出一帧

                            fromBuffer.subList(0, wholeLength).clear(); // 清理缓冲区
                            
                            try {
                                // A length field that gives a short slice fails here; for example,
                                // 5 makes a 9-byte frame that is under the minimum, so it is
                                // logged and dropped.
                                ResponseFrame newRspFrame=new ResponseFrame(frame); // 得到响应帧 
                                outputBuffer.add(newRspFrame); // 输出本帧
                                ByteLogger.error(TAG,"成帧：",frame);
                            } catch (RuntimeException e) {
                                e.printStackTrace();
                                ByteLogger.error(TAG,"舍弃一个异常的帧：",frame);
                            }                            
                        } else
                            break; // 数据不足一帧, 等待后续字节
                    }
                }
            }

            /**
             * 定时有限指令发送器
             * 
             */
            private final static class CommandExecutor
                    extends  TimedFrameExecutor<ResponseType, ResponseFrame, byte[], ResponseFrame> {

                /**
                 * Holds this executor's command code; device id, sequence byte and data stay at
                 * their defaults unless setHeader is called.
                 */
                RequestFrame requestFrame;

                @Override
                protected ResponseFrame decode(ResponseFrame response) {
                    // Hands the parsed frame back unchanged as the result of execute.
                    return checkResponse(response);
                }

                @Override
                protected byte[] encode(byte[] parameter) {
                    return buildRequest(parameter);
                }

                
                
                
                /**
                 * 使用默认时长4000ms
                 * 
                 * @param cmdType
                 * @param relayTypes
                 */
                public CommandExecutor(CommandType cmdType,
                        ResponseType... relayTypes) {
                    // Both constructors fix the abort settings to Unabort and Unabortable and pass
                    // relayTypes on unchanged; they differ only in the timeout.
                    super(4000, AbortMode.Unabort, AbortableMode.Unabortable, relayTypes);
                    requestFrame = new RequestFrame(cmdType);
                }

                public CommandExecutor(long timeout, CommandType cmdType,
                        ResponseType... relayTypes) {
                    super(timeout, AbortMode.Unabort, AbortableMode.Unabortable, relayTypes);
                    requestFrame = new RequestFrame(cmdType);
                }
                
                /**
                 * 构造请求数据
                 * @param params
                 * @return
                 */
                protected byte[] buildRequest(byte[] params) {
                    return requestFrame.toBytes();
                }
                

                protected ResponseFrame checkResponse(
                        ResponseFrame response) {
                    return response;
                }

            }
            
            /**
             * 指令发送器
             * 
             */
            private final static class CommandTask
                    extends ListenerExecutor<ResponseType, ResponseFrame, byte[], Placeholder> {
            	
                /**
                 * Holds the command code; toBytes is rebuilt on every execute.
                 */
                RequestFrame requestFrame;
                @Override
                public Placeholder execute(byte[] parameter) throws IOException {
                	// Registers the response types before each send. Returns null without waiting for a
                	// response.
                	this.registerResponseTypes();
                    send(requestFrame.toBytes());
                    return null;
                }

                public CommandTask(CommandType cmdType,
                        ResponseType... relayTypes) {
                    // Response types go to ListenerExecutor, and execute registers them again
                    // before every send.
                    super(relayTypes);
                    requestFrame = new RequestFrame(cmdType);
                }
            }
	    }
	}
}
