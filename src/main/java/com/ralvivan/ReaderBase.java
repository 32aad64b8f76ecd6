/*
 * Provides the groundwork for talking to a reader over a serial link: frame fields that turn into
 * bytes, ack callbacks, a connector contract and a serial connection. SerialPortProxyBase drives
 * the port through a file descriptor that a subclass supplies. It wraps the descriptor in input
 * and output streams and starts a polling thread that hands each chunk of received bytes to a
 * listener proxy. The descriptor, the streams and the reader thread are shared state guarded by
 * the connection's monitor, and the proxy lets the listener change without touching the thread.
 */
package com.ralvivan;

import android.os.SystemClock;

import com.ralvivan.support.util.ProtocolTransceiver.ByteArrays;
import com.ralvivan.support.util.SenterLog;
import com.ralvivan.support.util.SerialPort;

import java.io.ByteArrayOutputStream;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

public abstract class ReaderBase {

	/**
	 * length() must equal the size of the array that toBytes() returns, because concat sizes its
	 * output from length() before it copies.
	 */
	interface FrameField {

		int length();

		byte[] toBytes();

		/**
		 * <p>通用编码</p>
		 *
		 */
		abstract static class FrameFieldBase implements FrameField{
			/**
			 * <p>连接多个字节</p>
			 * @param froms
			 * @return
			 */
			public final static byte[] concat(final FrameField... froms) {
				// A null argument yields an empty array, and null entries are skipped in both the
				// count and the copy. Fields of length 2 and 3 give 5 bytes in argument order. If
				// toBytes returns more bytes than length reports, the copy throws
				// ArrayIndexOutOfBoundsException; if it returns fewer, zero bytes are left at the
				// tail.
				byte[] ret = null;
				if (froms == null)
					ret = new byte[0];
				else {	
					ret = new byte[totalLength(froms)];
					int index = 0;
					for (int i = 0; i < froms.length; i++) {
						if (froms[i] != null) {
							byte[] bs = froms[i].toBytes();
							for (int j = 0; j < bs.length; j++)
								ret[index++] = bs[j];
						}
					}
				}
				return ret;
			};

			/**
			 * <p>获取总长度</p>
			 * @param objs
			 * @return
			 */
			public final static int totalLength(final FrameField... objs) {
				int length = 0;
				if (objs == null)
					length = 0;
				else {					
					for (int i = 0; i < objs.length; i++)
						if (objs[i] != null)
							length += objs[i].length();
				}
				return length;
			}
			
			
			
			protected final static void checkBounds(final byte[] bs,final int startIndex,final int needLength){
				// Throws when startIndex+needLength exceeds the array; with 4 bytes, a start of 2
				// and a need of 3 asks for 5 and fails.
				if(bs==null||bs.length<startIndex+needLength)
					throw new IllegalArgumentException(bs==null?"bs==null":"bs.length="+bs.length+" startIndex="+startIndex+" needLength="+needLength);				
			}
			
			
			protected final static void checkBoundsList(final List<Byte> bs,final int startIndex,final int needLength){
				if(bs==null||bs.size()<startIndex+needLength)
					throw new IllegalArgumentException(bs==null?"bs==null":"bs.size="+bs.size()+" startIndex="+startIndex+" needLength="+needLength);				
			}
		}

	}

	public interface AckListener {

		public interface AckCallback<T_ack extends AckListener> {
			public void onAck(T_ack ack);
		}

	}

	interface Connector<T_AckLsner extends AckListener.AckCallback<? extends AckListener>> {

		@Deprecated
		public static interface ReadCallback {
			public int read(final byte[] buffer, final int off, final int len);
		}

		public void setAckListener(int writeBlockId, T_AckLsner listener);
		public void removeListener(int writeBlockId);

		boolean open();

		boolean isOpen();

		void close();


		void write(final SerialConnection.ByteSource singleWrite) throws IOException;

		public static interface SerialConnection{	
					
			public static interface Listener{
				
				
				void onData(byte[] bs);
				
				
				void onOpen();
				
				
				void onClosed();
			}
			
			void open() throws IOException;
			
			/**
			 * <p>关闭连接</p>
			 */
			void close();

						
			boolean isOpen();
			
			/**
			 * <p>写入数据 </p>
			 * @param bs
			 * @throws IOException 
			 */
			void write(byte[] bs) throws IOException;
			
			
			void write(ByteSource... bs) throws IOException;			
			
			/**
			 * <p>设置监听器</p>
			 * @param lisener
			 */
			void setListener(Listener lisener);
			
			
			/**
			 * Subclasses supply only openDescriptor. Every public operation is final and
			 * synchronized on this object, so open, close, write and listener changes never
			 * interleave.
			 */
			public static abstract class SerialPortProxyBase implements SerialConnection {

				
				private final static String TAG="DeviceAbstract.RfidConnector.SerialPortProxy.SerialPortProxyAbstract";
				
				/**
				 * <p>
				 * 延时开启
				 * </p>
				 * 
				 * @throws IOException 
				 * @throws IllegalStateException 
				 */
				@Override
				public synchronized final void open() throws IllegalStateException, IOException {
					SenterLog.debug(TAG,"open");
					// Opening an open connection does nothing. reset clears the listener, so the
					// current one is saved and restored; otherwise a listener set before open
					// would be lost and onOpen would reach no one.
					if (!isOpen()) {
						Listener current = listenerProxy.listener;
						reset();
						listenerProxy.setListener(current);
						// If openDescriptor throws, descriptor stays null and isOpen stays false.
						// The streams are assigned before start(), which makes them visible to the
						// reader thread, and that thread copies input once.
						descriptor = openDescriptor();
						
						
						input = new FileInputStream(descriptor);
						output = new FileOutputStream(descriptor);

						readerThread = createReaderThread(); 
						readerThread.start();
					}

				}

				private FileDescriptor descriptor = null;
				private FileInputStream input;
				private FileOutputStream output;
				private Thread readerThread;

				/**
				 * <p>以下方法可在 synchronized 内部执行 </p>
				 * @return
				 * @throws IOException
				 * @throws IllegalStateException
				 */
				protected abstract FileDescriptor openDescriptor()
						throws IllegalStateException, IOException;

				/**
				 * <p>以下方法必须在 sychronized 内部执行, 因为会针对该对象属性进行写操作</p>
				 */
				@Override
				public synchronized final void close() {
					SenterLog.debug(TAG,"close");
					// Clearing the listener first means the onClosed that the interrupted reader
					// fires as it exits reaches no one.
					listenerProxy.setListener((Listener)null);
					if (descriptor != null) {
						SerialPort.close(descriptor);
						descriptor = null;
						input = null;
						output = null;
					}
					// The interrupt only asks the thread to stop at its next loop check, but
					// isOpen turns false at once because it tests isInterrupted.
					if (readerThread != null)
						readerThread.interrupt();
				}

				/**
				 * <p>以下方法必须在 sychronized 内部执行</p>
				 */
				private synchronized final void reset() {
					// open calls this to drop any leftover port and old reader before it builds
					// new ones.
					SenterLog.debug(TAG,"clear");
					listenerProxy.setListener((Listener)null);
					if (descriptor != null) {
						SerialPort.close(descriptor);
						descriptor = null;
						input = null;
						output = null;
					}
					if (readerThread != null)
						readerThread.interrupt();
				}

				/**
				 * <p>以下方法可在 {@linkplain #write} 方法内部执行</p>
				 * @param bs
				 * @throws IOException
				 */
				@Override
				public synchronized final void write(byte[] bs) throws IOException {
					FileOutputStream ops = output;
					// With no port open this throws IllegalStateException, not IOException. The
					// log line follows the flush, so it appears only after a successful write.
					if (ops == null)
						throw new IllegalStateException("当前没有串口");
					ops.write(bs);
					ops.flush();
					SenterLog.info(TAG,SystemClock.elapsedRealtime()+" 发送数据："+ByteArrays.toHexString(bs));
				}

				@Override
				public synchronized final void write(ByteSource... bs) throws IOException{										
					// Non-null sources are joined in order and sent in a single write call. The
					// nested call re-enters this monitor, which Java allows.
					ByteArrayOutputStream bo=new ByteArrayOutputStream();
					for(int i=0;i<bs.length;i++){
						if(bs[i]!=null)
							bo.write(bs[i].toBytes());
					}
					write(bo.toByteArray());					
				}


				@Override
				public synchronized final void setListener(Listener lisener) {
					SenterLog.debug(TAG,"setLisener");
					listenerProxy.setListener(lisener);									
				}

				@Override
				public synchronized final boolean isOpen() {
					// Turns false after close, or once the thread has ended on end of stream or an
					// IOException.
					return descriptor != null && descriptor.valid()
							&& readerThread != null && readerThread.isAlive()
							&& !readerThread.isInterrupted();
				}

				private final SerialPortListenerProxy listenerProxy = new SerialPortListenerProxy();

				private final Thread createReaderThread() {
					// A one-element array lets the anonymous thread refer to itself. On error it
					// closes the connection only if it is still readerThread, so a stale reader
					// from an earlier open cannot shut a newer port.
					final Thread[] ths = new Thread[1];
					ths[0]  = new Thread() {
						@Override
						public void run() {
							SenterLog.debug(TAG,"SerialPortProxyRR BkThread run");
							listenerProxy.onOpen();

							final FileInputStream in = input;
							while (!this.isInterrupted()) {
								try {
									// Polls instead of blocking: it reads what is available into a
									// buffer of that size, or sleeps 10 ms. Chunks go to the
									// listener unframed.
									if (in.available() > 0) {
										byte[] buffer = new byte[in.available()];
										int size = in.read(buffer);
										if (size > 0) {

											SenterLog.debug(TAG, SystemClock.elapsedRealtime()+" 接收数据:"
													+ ByteArrays.toHexString(buffer));
											listenerProxy.onData(buffer);
										} else if (size == -1)
											break;
									} else
										SystemClock.sleep(10);
								} catch (IOException e) {
									synchronized (SerialPortProxyBase.this) {
										if(ths[0]==readerThread){
										SenterLog.debug(TAG, "in backThread");
										close();}
									}
									e.printStackTrace();
									break;
								}
							}
							// Reached on interrupt, end of stream or IOException.
							listenerProxy.onClosed();
							SenterLog.debug(TAG,"SerialPortProxyRR BkThread run over");
						}
					};					
					return ths[0];
				}

				
				/**
				 * Each callback copies the field to a local, so the null check and the call use
				 * the same reference even if setListener runs in between.
				 */
				public final static class SerialPortListenerProxy implements Listener{
					public final static String TAG="SerialPortLisenerProxy";
					
					
					private Listener listener;
					
					public synchronized void setListener(Listener lisener){
						this.listener=lisener;
					}
					
					public synchronized void clearListener(){
						this.listener=null;
					}
					
					@Override
					public void onData(byte[] bs) {
						Listener lisener = listener;
						if(lisener!=null)
							lisener.onData(bs);						
					}
					
					@Override
					public void onOpen() {
						Listener lisener = listener;
						if(lisener!=null)
							lisener.onOpen();						
					}					
					
					@Override
					public void onClosed() {
						Listener lisener = listener;
						if(lisener!=null)
							lisener.onClosed();						
					}
				}
			}

			interface ByteSource{
				public byte[] toBytes();
			}
		}
	}

}
