package com.ralvivan.support.util;

import android.net.LocalSocket;
import android.net.LocalSocketAddress;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;
import android.system.ErrnoException;
import android.system.Os;
import android.system.OsConstants;
import android.system.StructPollfd;
import android.util.Log;

import com.ralvivan.support.util.SerialPort.NativeFunctions.Open;
import com.ralvivan.support.util.SerialPortImpl.TermiosConfigurator.CharSize;
import com.ralvivan.support.util.SerialPortImpl.TermiosConfigurator.Parity;
import com.ralvivan.support.util.SerialPortImpl.TermiosConfigurator.StopBits;

import java.io.ByteArrayOutputStream;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 协议收发器。通过连接发送命令帧，用解析器把收到的字节解析成响应，<br>
 * 并按响应类型分发给已注册的命令执行器 <br>
 * 
 * @param <CommandTypeL> 命令枚举类
 * @param <ResponseTypeL> 响应枚举类
 * @param <BaseResponseL> 响应类
 */
public final class ProtocolTransceiver<CommandTypeL extends Enum<CommandTypeL>, ResponseTypeL extends Enum<ResponseTypeL>, BaseResponseL extends ProtocolTransceiver.Response<ResponseTypeL>> {
	/**
	 * 连接器对远程设备的传输使用抽象进行描述
	 * <p>
	 * 它的传输层有两个实现: <br>
	 * <ul>
	 * <li>{@link LocalSocketTransport}被设计用来在一台机器上两个进程间传递数据 <br>
	 * <li>{@link SerialTransport}被设计用来和外设进行串口通信
	 * </ul>
	 */
	public static abstract class Connection {
		public static abstract class Transport {
			/**
			 * @throws IllegalStateException
			 *             已经打开时抛出
			 * @throws IOException
			 *             若打开时发生了底层异常
			 */
			protected abstract void open() throws IOException,
					IllegalStateException;

			/**
			 * @throws IOException
			 *             出现底层异常
			 * @throws IllegalStateException
			 *             未打开时写操作
			 */
			protected abstract void write(byte[] bytes) throws IOException,
					IllegalStateException;

			/**
			 * 
			 * @param timeoutMs
			 *            最长等待时间(毫秒)
			 * @return 如果在超时前收到数据返回true,否则返回false
			 * @throws InterruptedException
			 *             线程被中断
			 * @throws IOException
			 *             未打开或出现底层异常
			 */
			protected abstract boolean waitForData(int timeoutMs)
					throws IllegalStateException, InterruptedException,
					IOException;

			/**
			 * 判断当前Transport是否已经打开
			 * 
			 * @return 是否打开
			 */
			protected abstract boolean isOpen();

			/**
			 * 关闭当前Transport
			 */
			protected abstract void close();

			/**
			 * 
			 * @return 数据: 读到的数据或空序列如没有可读数据
			 * @throws IOException
			 *             读失败时
			 * @throws IllegalStateException
			 *             未打开时读取
			 * 
			 */
			protected abstract byte[] read() throws IOException,
					IllegalStateException;

		}

		/**
		 * 供收到新数据时回调用的接口
		 * 
		 * @see Connection#setDataListener(DataListener)
		 */
		public interface DataListener {
			/**
			 * 当发生新数据时被回调，回调发生在专门为此创建的 {@link HandlerThread} 线程上
			 * 
			 * @param bytes
			 *            新到的数据
			 */
			void onData(final byte[] bytes);
		}

		public interface ErrorListener {
			/**
			 * 当发生异常时回调，回调发生在专门为此创建的 {@link HandlerThread} 线程上
			 * 
			 * @param e
			 *            异常
			 */
			void onError(final Exception e);
		}

		/**
		 * 使用本地套接字进行进程间通信的传输 <br>
		 * 
		 */
		public static final class LocalSocketTransport extends Transport {
			private LocalSocket socket;
			private InputStream input;
			private OutputStream output;
			private final LocalSocketAddress address;

			public LocalSocketTransport(String localSocketName) {
				address = new LocalSocketAddress(localSocketName);
			}

			@Override
			protected synchronized void open() throws IOException,
					IllegalStateException {

				if (isOpen()) {
					throw new IllegalStateException("has been opened");
				}
				socket = new LocalSocket();
				try {
					socket.connect(address);
				} catch (IOException e) {
					close();
					throw e;
				}
				input = socket.getInputStream();
				output = socket.getOutputStream();
				SenterLog.error(THREAD_NAME, "local client to" + address
						+ " connected");
			}

			@Override
			protected synchronized boolean isOpen() {
				return socket != null;
			}

			@Override
			protected synchronized void close() {
				if (isOpen()) {
					// Each close is attempted on its own, so a failure on one stream does not
					// leave the others unclosed.
					try {
						if (input != null) {
							input.close();
						}
					} catch (IOException e1) {
					}
					try {
						if (output != null) {
							output.close();
						}

					} catch (IOException e1) {
					}
					try {
						if (socket != null) {
							socket.close();
						}
					} catch (IOException e1) {
					}
					// Only socket is cleared, because isOpen() tests it alone; open() replaces all
					// three fields.
					socket = null;
				}
			}

			@Override
			protected synchronized byte[] read() throws IOException,
					IllegalStateException {
				if (!isOpen()) {
					throw new IllegalStateException("has not been opened");
				}
				byte[] bs;
				// Reads only what is already available and returns an empty array instead of
				// blocking when nothing is waiting.
				int len = input.available();
				if (len > 0) {
					bs = new byte[len];
					input.read(bs);
				} else {
					bs = new byte[0];
				}
				return bs;
			}

			/**
			 * Not synchronized, so a send does not wait for the lock held by read() or open().
			 */
			@Override
			protected void write(byte[] bs) throws IOException,
					IllegalStateException {
				if (!isOpen()) {
					throw new IllegalStateException("has not been opened");
				}
				output.write(bs);
				output.flush();
			}

			@Override
			protected boolean waitForData(int maxTimeByMs)
					throws IllegalStateException, InterruptedException,
					IOException {
				long expireTime = SystemClock.elapsedRealtime() + maxTimeByMs;
				StructPollfd readable = new StructPollfd();
				readable.fd = socket.getFileDescriptor();
				readable.events = (short) OsConstants.POLLIN;
				// Polls every 10 ms rather than blocking, so an interrupt is noticed either by the
				// loop check or by Thread.sleep throwing InterruptedException.
				while (!Thread.currentThread().isInterrupted()) {
					int available = input.available();
					// A negative count is taken to mean a closed stream.
					if (available < 0) {
						throw new IOException(
								"has not been opened or has been cloased ");
					}
					if (available > 0) {
						return true;
					}
					// At the end of the stream available() stays 0, but poll() reports the socket
					// readable, so a peer that closed its end is told from one that is silent.
					try {
						if (Os.poll(new StructPollfd[] { readable }, 0) > 0 && input.available() == 0) {
							throw new IOException("has been closed by the peer");
						}
					} catch (ErrnoException e) {
						throw new IOException(e);
					}
					if (SystemClock.elapsedRealtime() > expireTime) {
						return false;
					}
					Thread.sleep(10);
				}
				throw new InterruptedException();
			}
		}

		/**
		 * 使用串口进行底层传输 <br>
		 *
		 */
		public static final class SerialTransport extends Transport {

			private FileDescriptor fd;
			private FileInputStream input;
			private FileOutputStream output;
			private final String fileName;
			private final int baudRate;
			private final int flags;
			private final CharSize dataSize;
			private final StopBits stopBits;
			private final Parity parity;

			public SerialTransport(String fileName, int baudRate) {
				// 默认的打开标志
				this(fileName, baudRate, Open.O_RDWR | Open.O_NOCTTY | Open.O_EXCL);
			}

			public SerialTransport(String fileName, int baudRate, int flags) {
				super();
				this.fileName = fileName;
				this.baudRate = baudRate;
				this.flags = flags;
				// Without explicit line settings these stay null and are passed to
				// SerialPort.open as null.
				this.dataSize = null;
				this.stopBits = null;
				this.parity = null;
			}

			public SerialTransport(String fileName, int baudRate, int flags,
					CharSize csize, Parity parity, StopBits stopBits) {
				super();
				this.fileName = fileName;
				this.baudRate = baudRate;
				this.flags = flags;
				this.dataSize = csize;
				this.parity = parity;
				this.stopBits = stopBits;
			}

			@Override
			protected synchronized void open() throws IOException,
					IllegalStateException {
				if (isOpen()) {
					throw new IllegalStateException("has been opened");
				}
				fd = SerialPort.open(fileName, baudRate, flags, dataSize,
						parity, stopBits);
				input = new FileInputStream(fd);
				output = new FileOutputStream(fd);
			}

			@Override
			protected synchronized boolean isOpen() {
				return fd != null;
			}

			@Override
			protected synchronized void close() {
				// Only the descriptor is closed, through SerialPort.close. Clearing fd is what
				// makes isOpen() false and allows open() again.
				if (isOpen()) {
					SerialPort.close(fd);
					fd = null;
				}
			}

			@Override
			protected synchronized byte[] read() throws IOException,
					IllegalStateException {
				if (!isOpen()) {
					throw new IllegalStateException("has not been opened");
				}
				byte[] bs;
				int len = input.available();
				if (len > 0) {
					bs = new byte[len];
					input.read(bs);
				} else {
					bs = new byte[0];
				}
				return bs;
			}

			@Override
			protected void write(byte[] bs) throws IOException,
					IllegalStateException {
				if (!isOpen()) {
					throw new IllegalStateException("has not been opened");
				}
				output.write(bs);
				output.flush();
			}

			@Override
			protected boolean waitForData(int maxTimeByMs)
					throws IllegalStateException, InterruptedException,
					IOException {
				long expireTime = SystemClock.elapsedRealtime() + maxTimeByMs;
				while (!Thread.currentThread().isInterrupted()) {
					int available = input.available();
					if (available < 0) {
						throw new IOException(
								"has not been opened or has been cloased ");
					}
					if (available > 0) {
						return true;
					}
					if (SystemClock.elapsedRealtime() > expireTime) {
						return false;
					}
					Thread.sleep(10);
				}
				throw new InterruptedException();
			}
		}

		private static final class ConnectionImpl extends Connection {
			public ConnectionImpl(String localSocketName) {
				super();
				super.setTransport(new LocalSocketTransport(localSocketName));
			}

			public ConnectionImpl(String fileName, int baudRate) {
				super();
				super.setTransport(new SerialTransport(fileName, baudRate));
			}

			public ConnectionImpl(String fileName, int baudRate, int flags) {
				super();
				super.setTransport(new SerialTransport(fileName, baudRate,
						flags));
			}

			public ConnectionImpl(String fileName, int baudRate, int flags,
					CharSize csize, Parity parity, StopBits stopBits) {
				super();
				super.setTransport(new SerialTransport(fileName, baudRate,
						flags, csize, parity, stopBits));
			}
		}

		private static final String THREAD_NAME = "Transceiver";
		private Handler handler;
		private Transport transport;
		private DataListener dataListener;
		private ErrorListener errorListener;
		private Thread readerThread;

		Connection() {
		}

		/**
		 * A Connection's transport can be set only once. ConnectionImpl sets it in its
		 * constructor, so it never changes afterwards.
		 */
		protected final synchronized void setTransport(Transport d) {
			if (transport != null)
				throw new IllegalStateException("DataConnector has been set");
			transport = d;
		}

		protected Transport getTransport() {
			return transport;
		}

		protected Handler createHandler() {
			final HandlerThread thread = new HandlerThread(THREAD_NAME);
			thread.start();
			final Handler handler = new Handler(thread.getLooper());
			return handler;
		}

		public void setDataListener(final DataListener listener) {
			dataListener = listener;
		}

		protected DataListener getDataListener() {
			return dataListener;
		}

		public void setErrorListener(final ErrorListener listener) {
			errorListener = listener;
		}

		protected ErrorListener getErrorListener() {
			return errorListener;
		}

		public final synchronized Connection open() throws IOException {
			// Reopening is refused only while the previous dispatch thread is alive. close() quits
			// that thread, so open, close, open works on the same Connection.
			if (handler != null && handler.getLooper().getThread().isAlive()) {
				throw new IllegalStateException("已经启用了");
			}
			transport.open();
			handler = createHandler();
			final Handler mDispatchHandlerInThread = handler;

			readerThread = new Thread() {
				public void run() {
					SenterLog
							.verbose(THREAD_NAME, "Transceiver:readingThread launched");
					try {
						while (true) {

							// Integer.MAX_VALUE ms is about 24.8 days. If that passes with no
							// data, read() returns an empty array, and that empty chunk is still
							// posted to the listener.
							transport.waitForData(Integer.MAX_VALUE);
							final byte[] bytes = transport.read();
							ByteLogs.ByteLogger.verbose(THREAD_NAME,
									"Transceiver:NewDataReceived", bytes);
							// The listener is read once per chunk, so a listener set later applies
							// from the next chunk onward.
							final DataListener listener = dataListener;

							// Dispatch stops once the handler thread has quit. This ends the loop
							// without an exception.
							if (mDispatchHandlerInThread.getLooper()
									.getThread().isAlive()) {

								mDispatchHandlerInThread
										.post(new Runnable() {
											public void run() {
												ByteLogs.ByteLogger.verbose(
														THREAD_NAME,
														"Transceiver:dispatch:",
														bytes);
												// Exceptions from the listener are caught so a
												// failing callback does not end the handler thread.
												// A null listener throws here and is handled the
												// same way.
												try {
													listener.onData(bytes);
												} catch (Exception e) {
													e.printStackTrace();
												}
												// Clears any interrupt status that the callback left
												// on the handler thread.
												interrupted();
											}
										});
							} else {
								SenterLog
										.error(THREAD_NAME,
												"reading thread check out the dispatcher has been quit");
								break;
							}
						}
					} catch (InterruptedException e) {
						SenterLog.error(THREAD_NAME,
								"reading thread interrupted");
						e.printStackTrace();
					} catch (final Exception e) {
						final ErrorListener listener = errorListener;
						if (listener == null
								|| !mDispatchHandlerInThread.getLooper()
										.getThread().isAlive()) {
							e.printStackTrace();
						} else {
							mDispatchHandlerInThread.post(new Runnable() {
								public void run() {
									listener.onError(e);
								}
							});
						}
					}

					// Every exit path of the loop reaches this line, so the transport is closed by
					// the reader thread itself and not by close().
					transport.close();
					SenterLog.error(THREAD_NAME, "reading thread quit");
				}
			};
			readerThread.start();

			return this;
		}

		public boolean isOpen() {
			// The fields are copied to locals because this method is not synchronized and open()
			// may replace them meanwhile.
			final Thread localReaderThread = readerThread;
			final Handler localHandler = handler;
			// An interrupted reader counts as closed even before it has exited.
			return localReaderThread != null
					&& localReaderThread.isAlive()
					&& !localReaderThread.isInterrupted()
					&& localHandler != null
					&& localHandler.getLooper().getThread().isAlive();
		}

		public final synchronized Connection close() {
			if (readerThread != null) {
				readerThread.interrupt();

				// The caller's interrupt flag is cleared so that join() is not cut short. It is
				// restored once the reader has finished.
				boolean isInterrupted = Thread.interrupted();
				while (true) {
					try {
						readerThread.join();
						break;
					} catch (InterruptedException e) {
						e.printStackTrace();
						isInterrupted = true;
					}
				}
				if (isInterrupted)
					Thread.currentThread().interrupt();
			}
			// The handler is quit only after the reader has been joined, so the reader never posts
			// into a looper that is quitting.
			if (handler != null) {
				handler.getLooper().quit();
				boolean isinterrupted = Thread.interrupted();
				while (true) {
					try {
						// This joins the handler's own thread, so close() must not be called from
						// a DataListener or ErrorListener callback, which runs on that thread.
						handler.getLooper().getThread().join();
						break;
					} catch (InterruptedException e) {
						e.printStackTrace();
						isinterrupted = true;
					}
				}

				if (isinterrupted)
					Thread.currentThread().interrupt();
			}
			return this;
		}

		/**
		 * Null or empty data is ignored. This shares the monitor with open() and close(), so a
		 * write waits while close() is joining the threads.
		 */
		public synchronized void write3(final byte[] data) throws IOException {
			if (data == null || data.length == 0)
				return;
			ByteLogs.ByteLogger.verbose(THREAD_NAME,
					"Transceiver:transmite ", data);
			transport.write(data);
		}

		public static final Connection create(String fileName, int baudRate) {
			return new ConnectionImpl(fileName, baudRate);
		}

		public static final Connection create(String fileName, int baudRate,
				int flags) {
			return new ConnectionImpl(fileName, baudRate, flags);
		}

		public static final Connection create(String fileName, int baudRate,
				int flags, CharSize csize, Parity parity, StopBits stopBits) {
			return new ConnectionImpl(fileName, baudRate, flags, csize,
					parity, stopBits);
		}

		public static final Connection create(SerialPort.Attribution attribution) {
			return new ConnectionImpl(attribution.path(),
					attribution.bandrate(), attribution.flags(),
					attribution.csize(), attribution.parity(),
					attribution.stopBits());
		}

		public static final Connection createLocal(String localSocketName) {
			return new ConnectionImpl(localSocketName);
		}
	}

	private class Dispatcher {

		ExecutorService executor;
		final HashMap<ResponseTypeL, CommandExecutor<ResponseTypeL, BaseResponseL, ?, ?>> executors = new HashMap<>();
		final ArrayList<Byte> pending = new ArrayList<Byte>();
		final ArrayList<BaseResponseL> responses = new ArrayList<>();

		public void start() {
			final ExecutorService es = executor;
			// A dispatcher can be restarted only after stop(). Pending bytes and parsed responses
			// from the previous run are discarded.
			if (es != null && !es.isShutdown()) {
				throw new IllegalStateException("分发器当前仍在工作");
			}
			executor = Executors.newSingleThreadExecutor();
			pending.clear();
			responses.clear();
			// Registrations are cleared here, so CommandExecutor.registerResponseTypes only takes
			// effect when it is called after ProtocolTransceiver.start(); registrations made
			// earlier are lost.
			executors.clear();
		}

		public void stop() {
			final ExecutorService es = executor;
			// shutdown lets onResponse calls that are already queued finish but accepts no new
			// ones; later responses fall through to resultListener.
			if (es != null && !es.isShutdown()) {
				es.shutdown();
			}
		}

		public void register(
				CommandExecutor<ResponseTypeL, BaseResponseL, ?, ?> executor,
				ResponseTypeL... responseTypes) {
			// A later registration for the same response type replaces the earlier executor.
			for (ResponseTypeL responseType : responseTypes)
				executors.put(responseType, executor);
		}

		/**
		 * A response goes to the executor registered for its type and runs on the single worker
		 * thread, in arrival order. With no such executor, or once stop() has shut the worker
		 * down, it goes to resultListener on the calling thread instead. It is dropped if that is
		 * null too.
		 */
		public void dispatch(final BaseResponseL response) {
			final ResponseTypeL type = response.getType();
			final CommandExecutor<ResponseTypeL, BaseResponseL, ?, ?> commandExecutor = executors
					.get(type);
			final ExecutorService es = executor;

			if (commandExecutor == null || es == null || es.isShutdown()) {
				if (resultListener != null) {
					resultListener.onResult(response);
				}
			} else {
				es.execute(new Runnable() {
					@Override
					public void run() {
						commandExecutor.onResponse(response);
					}
				});
			}
		}

		/**
		 * Runs on the connection's handler thread. Bytes are only appended here and never removed,
		 * so consumed bytes must be taken out of pending by the parser or they are seen again on
		 * the next call. With no parser set, the bytes just accumulate.
		 */
		public void feed(byte[] bs) {
			for (int i = 0; i < bs.length; i++)
				pending.add(bs[i]);
			// Cleared first so that only responses produced by this parse are dispatched.
			responses.clear();
			final ResponseParser<BaseResponseL> picker = responseParser;
			if (picker != null) {
				responseParser.parse(pending, responses);
				for (BaseResponseL response : responses) {
					dispatch(response);
				}
			}
		}

	}

	public static final <MyCommandTypeI extends Enum<MyCommandTypeI>, BaseExecutorI extends CommandExecutor<MyResponseTypeI, ? extends MyResponseI, ?, ?>, MyResponseTypeI extends Enum<MyResponseTypeI>, MyResponseI extends Response<MyResponseTypeI>> //
	ProtocolTransceiver<MyCommandTypeI, MyResponseTypeI, MyResponseI> create(
			Connection connector) {
		if (connector == null) {
			throw new NullPointerException();
		}

		return new ProtocolTransceiver<MyCommandTypeI, MyResponseTypeI, MyResponseI>(
				connector);
	}

	public static final <MyCommandTypeI extends Enum<MyCommandTypeI>, MyResponseTypeI extends Enum<MyResponseTypeI>, MyResponseI extends Response<MyResponseTypeI>> //
	ProtocolTransceiver<MyCommandTypeI, MyResponseTypeI, MyResponseI> create(
			String fileName, int baudRate) {

		if (fileName == null) {
			throw new NullPointerException();
		}

		return new ProtocolTransceiver<MyCommandTypeI, MyResponseTypeI, MyResponseI>(
				Connection.create(fileName, baudRate));
	}

	public static final <MyCommandTypeI extends Enum<MyCommandTypeI>, MyResponseTypeI extends Enum<MyResponseTypeI>, MyResponseI extends Response<MyResponseTypeI>> //
	ProtocolTransceiver<MyCommandTypeI, MyResponseTypeI, MyResponseI> create(
			String fileName, int baudRate, int flags) {
		if (fileName == null) {
			throw new NullPointerException();
		}

		return new ProtocolTransceiver<MyCommandTypeI, MyResponseTypeI, MyResponseI>(
				Connection.create(fileName, baudRate, flags));
	}

	public static final <MyCommandTypeI extends Enum<MyCommandTypeI>, MyResponseTypeI extends Enum<MyResponseTypeI>, MyResponseI extends Response<MyResponseTypeI>> //
	ProtocolTransceiver<MyCommandTypeI, MyResponseTypeI, MyResponseI> create(
			SerialPort.Attribution attribution) {
		if (attribution == null) {
			throw new NullPointerException();
		}
		return new ProtocolTransceiver<MyCommandTypeI, MyResponseTypeI, MyResponseI>(
				Connection.create(attribution));
	}

	public static final <MyCommandTypeI extends Enum<MyCommandTypeI>, MyResponseTypeI extends Enum<MyResponseTypeI>, MyResponseI extends Response<MyResponseTypeI>> //
	ProtocolTransceiver<MyCommandTypeI, MyResponseTypeI, MyResponseI> create(
			String fileName, int baudRate, int flags, CharSize csize,
			Parity parity, StopBits stopBits) {

		if (fileName == null) {
			throw new NullPointerException();
		}

		return new ProtocolTransceiver<MyCommandTypeI, MyResponseTypeI, MyResponseI>(
				Connection.create(fileName, baudRate, flags, csize, parity,
						stopBits));
	}

	/**
	 * 解析器，用来解析一个接收字节序列的内容 .把字节序列解析成有意义的响应帧<br>
	 * 
	 */
	@SuppressWarnings({ "rawtypes" })
	public static abstract class ResponseParser<MyResponse> {
		public abstract void parse(final List<Byte> pending,
				final List<MyResponse> parsedParsed);

	}

	public static abstract class Message2 {
		Message2() {

		}
	}

	public static abstract class Request extends Message2 {

		public abstract byte[] toBytes();
	}

	public static abstract class Response<MyResponseType> extends
			Message2 {

		public abstract MyResponseType getType();
	}

	/**
	 * 命令执行器
	 * <p>
	 * 负责通过连接发送命令帧，并处理分发器转来的、已注册类型的响应
	 * 
	 * @param <ResponseTypeE>
	 *            响应类型枚举
	 * @param <MyResponseE>
	 *            响应类型
	 * @param <ParameterE>
	 *            执行参数类型
	 * @param <ResultE>
	 *            执行结果类型
	 */
	@SuppressWarnings("rawtypes")
	public static abstract class CommandExecutor<ResponseTypeE extends Enum<ResponseTypeE>, MyResponseE extends Response<ResponseTypeE>, ParameterE, ResultE> {
		private ProtocolTransceiver<?, ResponseTypeE, ? extends MyResponseE>.Dispatcher dispatcher;
		private Connection connector;
		private final ResponseTypeE[] responseTypes;
		protected final boolean hasResponseTypes;

		/**
		 * Null or no response types means this executor never registers for responses. The array
		 * is cloned so later changes by the caller do not affect registration.
		 */
		public CommandExecutor(ResponseTypeE... responseTypes) {
			super();
			if (responseTypes == null || responseTypes.length == 0) {
				this.responseTypes = null;
				hasResponseTypes = false;
			} else {
				this.responseTypes = responseTypes.clone();
				hasResponseTypes = true;
			}
		}

		@SuppressWarnings("unchecked")
		protected final void send(final byte[] data) throws IOException {
			connector.write3(data);
		}

		private final void attach(
				ProtocolTransceiver<?, ResponseTypeE, MyResponseE>.Dispatcher dispatcher) {
			this.dispatcher = dispatcher;
		}

		@SuppressWarnings("unchecked")
		protected final void registerResponseTypes() {
			if (responseTypes != null && responseTypes.length > 0) {
				dispatcher.register((CommandExecutor) this,
						responseTypes);
			}
		}

		private final CommandExecutor<ResponseTypeE, MyResponseE, ParameterE, ResultE> bindConnector(
				Connection connector) {
			this.connector = connector;
			return this;
		}

		@SuppressWarnings("unchecked")
		public abstract ResultE execute(final ParameterE parameter)
				throws IOException, InterruptedException, Exception;

		/**
		 * 收到已注册类型的响应时，在分发器的工作线程上被回调
		 * 
		 * @param response
		 *            收到的响应
		 */
		protected abstract void onResponse(final MyResponseE response);
	}

	public static final class Bits {
		public static final class BitFieldMapper<TOfMapper extends Enum<TOfMapper>>
				implements Cloneable {

			private static final class BitSpan<TOfMap extends Enum<TOfMap>> {
				public final TOfMap key;
				public final int start;
				public final int end;

				/**
				 * Positions are 0-based and inclusive, with 0 <= start <= end <= 63, so a span
				 * always fits in one long.
				 */
				public BitSpan(TOfMap element, int includeAbsoluteStart,
						int includeAbsoluteLatest) {
					if (element == null)
						throw new IllegalArgumentException();
					if (includeAbsoluteStart < 0)
						throw new IllegalArgumentException();
					if (includeAbsoluteStart > includeAbsoluteLatest)
						throw new IllegalArgumentException();
					if (includeAbsoluteLatest >= 64)
						throw new IllegalArgumentException();
					key = element;
					start = includeAbsoluteStart;
					end = includeAbsoluteLatest;
				}
			}

			public static final class BitFieldMapperBuilder<TOfBuilder extends Enum<TOfBuilder>> {
				private final HashMap<TOfBuilder, BitSpan<TOfBuilder>> spans = new HashMap<>();

				private BitFieldMapperBuilder() {

				}

				public BitFieldMapperBuilder<TOfBuilder> add(TOfBuilder t,
						int includeAbsoluteStart, int includeAbsoluteLatest) {
					// Adding the same key again replaces its span.
					spans.put(t, new BitSpan<TOfBuilder>(t,
							includeAbsoluteStart, includeAbsoluteLatest));
					return this;
				}

				/**
				 * Converts 1-based positions: addOneBased(k, 3, 5) covers the 0-based bits 2 to 4.
				 */
				public BitFieldMapperBuilder<TOfBuilder> addOneBased(
						TOfBuilder t, int includeAbsoluteStart,
						int includeAbsoluteLatest) {
					spans.put(t, new BitSpan<TOfBuilder>(t,
							includeAbsoluteStart - 1, includeAbsoluteLatest - 1));
					return this;
				}

				public BitFieldMapper<TOfBuilder> build() {
					return new BitFieldMapper<TOfBuilder>(spans);
				}
			}

			private final HashMap<TOfMapper, Bits.BitFieldMapper.BitSpan<TOfMapper>> spans = new HashMap<>();
			private long bits = 0;

			@Override
			public Object clone() throws CloneNotSupportedException {
				return copy();
			}

			private BitFieldMapper(
					Map<TOfMapper, BitFieldMapper.BitSpan<TOfMapper>> maps) {
				// The spans are copied, so a builder can keep adding without changing mappers
				// already built. A new mapper holds the value 0.
				spans.putAll(maps);
			}

			public BitFieldMapper<TOfMapper> setValue(long mappedValue) {
				this.bits = mappedValue;
				return this;
			}

			/**
			 * Example: span 4..7 with bits 0xAB gives mask 0xF0, masked value 0xA0 and result 0xA.
			 * The unsigned shift keeps a span that reaches bit 63 from sign-extending.
			 */
			public long getValue(TOfMapper t) {
				final BitSpan<TOfMapper> bitsMap = spans.get(t);
				if (bitsMap == null)
					throw new IllegalArgumentException();
				if (((bitsMap.end - bitsMap.start) + 1) > 64)
					throw new IllegalArgumentException();
				long mask = 0L;
				for (int i = bitsMap.start; i <= bitsMap.end; i++) {
					final long eleMask = 1L << i;
					mask = mask | eleMask;
				}

				final long masked = bits & mask;

				return masked >>> bitsMap.start;
			}

			public short getShort(TOfMapper t) {
				final BitSpan<TOfMapper> bitsMap = spans.get(t);
				if (bitsMap == null)
					throw new IllegalArgumentException();
				if (((bitsMap.end - bitsMap.start) + 1) > 16)
					throw new IllegalArgumentException();
				// The cast keeps the bits, so a full 16-bit field holding 0xFFFF comes back as -1.
				return (short) getValue(t);
			}

			public int getInt(TOfMapper t) {
				final BitSpan<TOfMapper> bitsMap = spans.get(t);
				if (bitsMap == null)
					throw new IllegalArgumentException();
				if (((bitsMap.end - bitsMap.start) + 1) > 32)
					throw new IllegalArgumentException();
				// The cast keeps the bits, so a 32-bit field with bit 31 set comes back negative.
				return (int) getValue(t);
			}

			public boolean getFlag(TOfMapper t) {
				final BitSpan<TOfMapper> bitsMap = spans.get(t);
				if (bitsMap == null)
					throw new IllegalArgumentException();
				// Only single-bit spans can be read as flags.
				if (bitsMap.start != bitsMap.end)
					throw new IllegalArgumentException();
				return getValue(t) == 1;
			}

			public BitFieldMapper<TOfMapper> setField(TOfMapper t,
					long putValueOrg) {

				final BitSpan<TOfMapper> bitsMap = spans.get(t);
				if (bitsMap == null)
					throw new IllegalArgumentException();

				final long len = (bitsMap.end - bitsMap.start) + 1;

				long maskFrom0 = 0L;
				for (int i = 0; i < len; i++) {
					final long eleMask = 1L << i;
					maskFrom0 = maskFrom0 | eleMask;
				}

				// The value must fit the span width. A 3-bit span accepts 0 to 7 and rejects 8 or
				// any negative value; only a 64-bit span accepts every long.
				if (((~maskFrom0) & putValueOrg) != 0)
					throw new IllegalArgumentException();

				final long clearMask = maskFrom0 << bitsMap.start;
				final long putValue = putValueOrg & maskFrom0;

				// Only the span's bits change. Example: span 4..7, bits 0xFF and value 0x3 give
				// 0x3F.
				bits = (bits & (~clearMask)) | (putValue << bitsMap.start);

				return this;
			}

			public long asLong() {
				return bits;
			}

			public int asInt() {
				// Keeps only the low 32 bits.
				return (int) bits;
			}

			/**
			 * Copies the spans but not the value, so the copy starts at 0. clone() behaves the
			 * same way.
			 */
			public BitFieldMapper<TOfMapper> copy() {
				return new BitFieldMapper<TOfMapper>(spans);
			}
		}

		public static final <T extends Enum<T>> BitFieldMapper.BitFieldMapperBuilder<T> newBuilder() {
			return new BitFieldMapper.BitFieldMapperBuilder<>();
		}

		public static final String toBinaryString(byte[] data, String prefix,
				String gap, String suffix) {

			final StringBuilder sb = new StringBuilder();
			if (prefix != null) {
				sb.append(prefix);
			}

			for (int i = 0; i < data.length; i++) {
				// Each byte is read unsigned and left-padded to 8 digits, and gap goes only
				// between bytes. {5, -1} with gap " " gives "00000101 11111111".
				String bString = Integer.toBinaryString(data[i] & 0xFF);
				for (int j = 0; j < (8 - bString.length()); j++)
					sb.append("0");
				sb.append(bString);

				if (!(i == data.length - 1)) {
					if (gap != null)
						sb.append(gap);
				}
			}
			if (suffix != null) {
				sb.append(suffix);
			}
			return sb.toString();
		}

		/**
		 * 取整型位段中的特定位
		 * 
		 * @param bitsSeq
		 *            位段
		 * @param bitAbsoluteIndex
		 *            下标,表示取第几个位。约定最右(最低)位下标为0
		 * @return 特定位是否为1
		 */
		public static final boolean getBit(long bitsSeq, int bitAbsoluteIndex) {
			if (bitAbsoluteIndex < 0 || bitAbsoluteIndex > 64) {
				throw new IllegalArgumentException();
			}
			// The lowest bit has index 0: getBit(0b100L, 2) is true.
			return (((bitsSeq >> bitAbsoluteIndex) & 0x0001) == 1);
		}

		/**
		 * 取整型位段中的特定位
		 * 
		 * @param bitsSeq
		 *            位段
		 * @param bitAbsoluteIndex
		 *            下标,表示取第几个位。约定最右(最低)位下标为0
		 * @return 特定位是否为1
		 */
		public static final boolean getBit(int bitsSeq, int bitAbsoluteIndex) {
			if (bitAbsoluteIndex < 0 || bitAbsoluteIndex > 32) {
				throw new IllegalArgumentException();
			}
			return (((bitsSeq >> bitAbsoluteIndex) & 0x01) == 1);
		}

		/**
		 * 取字节中的特定位段
		 * 
		 * @param start
		 *            开始位的下标，右数。
		 * @param latestAbsoluteIndex
		 *            结束位的绝对位置,不含此位置的位(最右数为第0位)
		 */
		public static final byte getBits(byte byteSrc, int start,
				int latestAbsoluteIndex) {
			if (start < 0 || start > 7)
				throw new IllegalArgumentException();
			if (latestAbsoluteIndex < 0 || latestAbsoluteIndex > 8)
				throw new IllegalArgumentException();
			if (start > latestAbsoluteIndex)
				throw new IllegalArgumentException();
			// The end index is exclusive. Example: getBits((byte) 0xB4, 2, 5) takes bits 2 to 4
			// and returns 5. The mask also drops the sign bits that >> copies in.
			return (byte) ((byteSrc >> start) & byteMask(0,
					latestAbsoluteIndex - start));
		}

		/**
		 * 取整型中的特定位段
		 * 
		 * @param start
		 *            开始位的下标，右数。
		 * @param latestAbsoluteIndex
		 *            结束位的绝对位置,不含此位置的位(最右数为第0位)
		 */
		public static final int getBits(int byteSrc, int start,
				int latestAbsoluteIndex) {
			if (start < 0 || start > 31)
				throw new IllegalArgumentException();
			if (latestAbsoluteIndex < 0 || latestAbsoluteIndex > 32)
				throw new IllegalArgumentException();
			if (start > latestAbsoluteIndex)
				throw new IllegalArgumentException();
			return (byteSrc >> start) & intMask(0,
					latestAbsoluteIndex - start);
		}

		public static final byte setBits(byte byteMask, int start,
				int latestAbsoluteIndex, boolean high) {
			if (start < 0 || start > 7)
				throw new IllegalArgumentException();
			if (latestAbsoluteIndex < 0 || latestAbsoluteIndex > 8)
				throw new IllegalArgumentException();
			if (start > latestAbsoluteIndex)
				throw new IllegalArgumentException();

			// high sets bits start through latestAbsoluteIndex - 1; otherwise they are cleared.
			// setBits((byte) 0, 0, 2, true) is 0x03.
			final byte mask = byteMask(start, latestAbsoluteIndex);
			if (high)
				return (byte) (byteMask | mask);
			else
				return (byte) (byteMask & (~mask));

		}

		public static final byte byteMask(int start, int absoluteEndIndex) {
			if (start < 0 || start > 7)
				throw new IllegalArgumentException();
			if (absoluteEndIndex < 0 || absoluteEndIndex > 8)
				throw new IllegalArgumentException();
			if (start > absoluteEndIndex)
				throw new IllegalArgumentException();

			byte ret = 0;
			for (int i = start; i < absoluteEndIndex; i++) {
				// Sets bits start through absoluteEndIndex - 1. byteMask(2, 5) is 0x1C, and
				// byteMask(0, 8) is (byte) 0xFF, which is -1.
				ret = (byte) (ret | (1 << i));
			}
			return ret;
		}

		public static final int intMask(int start, int absoluteEndIndex) {
			if (start < 0 || start > 31)
				throw new IllegalArgumentException();
			if (absoluteEndIndex < 0 || absoluteEndIndex > 32)
				throw new IllegalArgumentException();
			if (start > absoluteEndIndex)
				throw new IllegalArgumentException();

			int ret = 0;
			for (int i = start; i < absoluteEndIndex; i++) {
				ret = ret | (1 << i);
			}
			return ret;
		}
	}

	public static final class ByteArrays {

		public static final class ByteBuilder {
			private ByteArrayOutputStream buffer;

			private ByteBuilder(int size) {
				buffer = new ByteArrayOutputStream(size);
			}

			private ByteBuilder() {
				buffer = new ByteArrayOutputStream();
			}

			public ByteBuilder append2(byte... bytes) {
				try {
					buffer.write(bytes);
				} catch (IOException e) {
					e.printStackTrace();

				}
				return this;
			}

			public ByteBuilder append(byte... bytes) {
				return append2(bytes);
			}

			public ByteBuilder appendByte(byte b) {
				return append2(b);
			}

			public byte[] toByteArray() {
				return buffer.toByteArray();
			}
		}

		public static final String toHex(final byte... bytes) {
			return toHexDump(bytes);
		}

		/**
		 * Same order as longToBytesLE: the highest kept byte first.
		 */
		public static final byte[] longToBytes(long val, int lengthInBytes) {
			return longToBytesLE(val, lengthInBytes);
		}

		public static final long twoBytesToLong(byte hi, byte lo) {
			return bytesToLong(hi, lo);
		}

		public static final String toHexString(final byte... bytes) {
			if (bytes == null) {
				// Unlike toHexDump, this rejects null instead of rendering it as "NULL".
				throw new NullPointerException();
			}
			return toHexDump(bytes);
		}

		public static final String formatBytes(String prefix,
				String format4byte, String suffix, byte[] decodecP) {

			if (format4byte == null || decodecP == null) {
				throw new NullPointerException();
			}

			StringBuffer sb = new StringBuffer();
			// A null prefix or suffix is appended as the text "null".
			sb.append(prefix);

			for (int i = 0; decodecP != null && i < decodecP.length; i++) {
				// Each byte is passed as a Byte, so a format such as "%02X " prints -1 as "FF".
				sb.append(String.format(format4byte, decodecP[i]));
			}
			sb.append(suffix);
			return sb.toString();
		}

		public static final byte[] toPrimitive(final Byte... org) {
			byte[] ret = new byte[org.length];
			for (int i = 0; i < ret.length; i++) {
				if (org[i] == null)
					throw new NullPointerException();
				ret[i] = org[i];
			}
			return ret;
		}

		public static final byte[] sliceList(final List<Byte> org,
				int byteOffset, int lenth) {
			// The third argument is an exclusive end index, not a count. sliceList(list, 2, 5)
			// returns elements 2, 3 and 4, and an offset equal to the end gives an empty array.
			if (lenth < byteOffset)
				throw new IllegalArgumentException();
			if (byteOffset < 0)
				throw new IllegalArgumentException();
			if (lenth > org.size())
				throw new IllegalArgumentException();

			final byte[] ret = new byte[lenth - byteOffset];
			for (int i = 0; i < ret.length; i++) {
				Byte ele = org.get(byteOffset + i);
				if (ele == null)
					throw new NullPointerException();
				else
					ret[i] = ele;
			}
			return ret;
		}

		public static final byte[] copyRange(final byte[] org, int byteOffset,
				int lenth) {
			// Same bounds as sliceList: copyRange(a, 2, 5) returns a[2], a[3] and a[4].
			if (lenth < byteOffset)
				throw new IllegalArgumentException();
			if (byteOffset < 0)
				throw new IllegalArgumentException();
			if (lenth > org.length)
				throw new IllegalArgumentException();

			final byte[] ret = new byte[lenth - byteOffset];
			for (int i = 0; i < ret.length; i++) {
				Byte ele = org[byteOffset + i];
				ret[i] = ele;
			}
			return ret;
		}

		public static final byte[] copyOfRange(final byte[] org, int byteOffset,
				int lenth) {

			// There are no range checks here. An end below byteOffset fails with
			// NegativeArraySizeException, and an end past the array fails with
			// ArrayIndexOutOfBoundsException.
			final byte[] ret = new byte[lenth - byteOffset];
			for (int i = byteOffset; i < lenth; i++) {

				ret[i - byteOffset] = org[i];
			}
			return ret;
		}

		/**
		 * 
		 * @param hi2low
		 *            按位从高到低排列的字节,不足4个时高位补0
		 */
		private static final Integer packInt(byte... hi2low) {

			if (hi2low != null) {

				if (hi2low.length > 4) {
					throw new IllegalArgumentException();
				}

				byte[] bs = new byte[4];
				// Bytes are right-aligned and the high bytes zero-filled, so {0x12, 0x34} becomes
				// 0x00001234, which is 4660. Four bytes with the top bit set give a negative int,
				// and an empty array gives 0.
				int gap = bs.length - hi2low.length;

				for (int i = 0; i < hi2low.length; i++) {
					bs[gap + i] = hi2low[i];
				}

				long i0 = (long) (bs[0] & 0xFF);
				long i1 = (long) (bs[1] & 0xFF);
				long i2 = (long) (bs[2] & 0xFF);
				long i3 = (long) (bs[3] & 0xFF);

				i0 <<= (3 * 8);
				i1 <<= (2 * 8);
				i2 <<= (1 * 8);

				return Integer.valueOf((int) (i0 | i1 | i2 | i3));
			} else
				return null;
		}

		/**
		 * 
		 * 
		 * @param hi2low
		 *            从高到低
		 */
		public static final int bytesToInt(byte... hi2low) {
			if (hi2low == null) {
				throw new IllegalArgumentException();
			} else if (hi2low.length > 4) {
				throw new IllegalArgumentException();
			} else if (hi2low.length == 1) {
				// A single byte is returned unsigned, from 0 to 255.
				return toUnsigned(hi2low[0]);
			} else {
				byte[] bs = new byte[hi2low.length];

				for (int i = 0; i < bs.length; i++) {
					final Byte eleByte = hi2low[i];
					if (eleByte == null)
						throw new IllegalArgumentException();
					else
						bs[i] = hi2low[i];
				}
				return packInt(bs);
			}
		}

		public static final int toUnsigned(byte b) {
			int retVal = b;
			return retVal & 0xFF;
		}

		/**
		 * 
		 * 
		 * @param low2hi
		 *            从低到高
		 */
		public static final int bytesToIntLE(byte... low2hi) {
			if (low2hi == null) {
				throw new IllegalArgumentException();
			} else if (low2hi.length > 4) {
				throw new IllegalArgumentException();
			} else {
				// The bytes are reversed into high-to-low order first, so {0x34, 0x12} gives
				// 0x1234.
				return packInt(reverseBytes(low2hi));
			}
		}

		public static final byte[] getBit(long val, int lengthInBytes) {
			if (lengthInBytes < 0) {
				throw new IllegalArgumentException();
			}

			byte[] ret;

			if (lengthInBytes == 0) {
				ret = new byte[0];
			} else {
				ret = new byte[lengthInBytes];
				for (int i = 0; i < ret.length; i++) {
					// ret[0] holds the lowest byte, and higher bytes that do not fit are dropped:
					// getBit(0x123456, 2) gives {0x56, 0x34}.
					byte b = (byte) (val >> (i * 8));
					ret[i] = b;
				}
			}
			return ret;
		}

		/**
		 * 将一个长整型数字转换为一个字节序列
		 * 
		 * @param val
		 *            要被转换的长整型数字
		 * @param lengthInBytes
		 *            我们想要为这个整型数字保留的字节数。<br>
		 *            容纳不下的高位字节会被丢弃,允许lengthInBytes==0
		 * @return 从高到低排列的byte数组形式的long整型数字
		 */
		public static final byte[] longToBytesLE(long val, int lengthInBytes) {
			byte[] bb = getBit(val, lengthInBytes);
			// The reversal puts the highest kept byte first: longToBytesLE(0x1234, 3) gives {0x00,
			// 0x12, 0x34}.
			return reverseBytes(bb);
		}

		public static final byte[] reverseBytes(byte... bs) {
			final byte[] ret = new byte[bs.length];

			for (int i = 0; i < bs.length; i++) {
				ret[i] = bs[bs.length - 1 - i];
			}

			return ret;
		}

		/**
		 * 将一个字节数组转换为一个长整型数字
		 * 
		 * @param low2hi
		 *            按位从低到高排列的字节 <br>
		 * 
		 * @return 对应的长整型数字
		 */
		public static final long bytesToLongLE(byte... low2hi) {
			if (low2hi == null) {
				throw new IllegalArgumentException();
			}

			return bytesToLongLEBoxed(low2hi);
		}

		public static final Long bytesToLongLEBoxed(byte... low2hi) {
			return bytesToLongBoxed(reverseBytes(low2hi));
		}

		/**
		 * 将一个字节数组转换为一个长整型数字
		 * 
		 * @param hi2low
		 *            按位从高到低排列的字节
		 * @return 对应的长整型数字
		 */
		public static final long bytesToLong(byte... hi2low) {
			if (hi2low == null) {
				throw new IllegalArgumentException();
			}

			return bytesToLongBoxed(hi2low);
		}

		public static final Long bytesToLongBoxed(byte... hi2low) {
			if (hi2low != null) {

				if (hi2low.length > 8) {
					throw new IllegalArgumentException();
				}

				byte[] bs = new byte[8];
				// Uses the same right-alignment as packInt, over 8 bytes: {0x01, 0x00} gives 256.
				// bytesToLong and bytesToLongLE reject null before calling, so they never unbox
				// the null returned here.
				int gap = bs.length - hi2low.length;

				for (int i = 0; i < hi2low.length; i++) {
					bs[gap + i] = hi2low[i];
				}

				long i0 = (long) (bs[0] & 0xFF);
				long i1 = (long) (bs[1] & 0xFF);
				long i2 = (long) (bs[2] & 0xFF);
				long i3 = (long) (bs[3] & 0xFF);

				long i4 = (long) (bs[4] & 0xFF);
				long i5 = (long) (bs[5] & 0xFF);
				long i6 = (long) (bs[6] & 0xFF);
				long i7 = (long) (bs[7] & 0xFF);

				i0 <<= (7 * 8);
				i1 <<= (6 * 8);
				i2 <<= (5 * 8);
				i3 <<= (4 * 8);

				i4 <<= (3 * 8);
				i5 <<= (2 * 8);
				i6 <<= (1 * 8);

				long l = i0 | i1 | i2 | i3 | i4 | i5 | i6 | i7;
				return Long.valueOf(l);
			} else
				return null;
		}

		/**
		 * 返回一个表示{@code bs}内容的十六进制字符串<br>
		 * 示例:<br>
		 * <br>
		 * {0} will be printed as " 00 " <br>
		 * {4,2,15} will be printed as " 04 02 0F "<br>
		 * null will be printed as "NULL"<br>
		 */
		public static final String toHexDump(byte... bs) {
			if (bs == null) {
				return "NULL";
			}

			final char[] cs = { "0".charAt(0), "1".charAt(0), "2".charAt(0),
					"3".charAt(0), "4".charAt(0), "5".charAt(0), "6".charAt(0),
					"7".charAt(0), "8".charAt(0), "9".charAt(0), "A".charAt(0),
					"B".charAt(0), "C".charAt(0), "D".charAt(0), "E".charAt(0),
					"F".charAt(0) };
			final char space = " ".charAt(0);
			// The output starts with a space and has a space after each byte, so an empty array
			// gives " ".
			StringBuffer sb = new StringBuffer(bs.length * 4);
			sb.append(space);
			for (int i = 0; bs != null && i < bs.length; i++) {

				final int bh = (bs[i] >> 4) & 0x0F;
				final int bl = (bs[i]) & 0x0F;

				sb.append(cs[bh]);
				sb.append(cs[bl]);
				sb.append(space);
			}
			return sb.toString();
		}

		/**
		 * 返回一个表示{@code bs}内容的十六进制字符串<br>
		 * 示例:<br>
		 * <br>
		 * {0} will be printed as " 00 " <br>
		 * {4,2,15} will be printed as " 04 02 0F "<br>
		 * null will be printed as "NULL"<br>
		 */
		public static final String toHexDump(List<Byte> bs) {
			if (bs == null) {
				return "NULL";
			}

			final char[] cs = { "0".charAt(0), "1".charAt(0), "2".charAt(0),
					"3".charAt(0), "4".charAt(0), "5".charAt(0), "6".charAt(0),
					"7".charAt(0), "8".charAt(0), "9".charAt(0), "A".charAt(0),
					"B".charAt(0), "C".charAt(0), "D".charAt(0), "E".charAt(0),
					"F".charAt(0) };
			final char space = " ".charAt(0);
			StringBuffer sb = new StringBuffer(bs.size() * 4);
			sb.append(space);
			for (int i = 0; bs != null && i < bs.size(); i++) {

				// A null element fails with NullPointerException when it is unboxed.
				final int bh = (bs.get(i) >> 4) & 0x0F;
				final int bl = (bs.get(i)) & 0x0F;

				sb.append(cs[bh]);
				sb.append(cs[bl]);
				sb.append(space);
			}
			return sb.toString();
		}

		/**
		 * 装箱
		 */
		public static final Byte[] boxBytes(byte... org) {
			final Byte[] ret = new Byte[org.length];
			for (int i = 0; i < ret.length; i++) {
				ret[i] = org[i];
			}
			return ret;
		}

		/**
		 * 拆箱
		 */
		public static final byte[] unboxBytes(List<Byte> org) {
			final byte[] ret = new byte[org.size()];
			for (int i = 0; i < ret.length; i++) {
				if (org.get(i) == null)
					throw new NullPointerException();
				ret[i] = org.get(i);
			}
			return ret;
		}

		public static final int indexOfBytes(byte[] sample, byte[] substance) {
			if (sample == null || substance == null) {
				throw new NullPointerException();
			}
			if (substance.length == 0) {
				throw new IllegalArgumentException();
			}
			int ret = -1;
			int indexInSample = 0;
			int leavedInSample = sample.length;

			// The loop stops once fewer bytes than the pattern remain, which keeps
			// sample[indexInSample + i] in range. It returns the first match: {1,2,3,2,3} searched
			// for {2,3} gives 1, and no match gives -1.
			while (leavedInSample >= substance.length) {
				if (sample[indexInSample] == substance[0]) {
					for (int i = 0; i < substance.length; i++) {
						if (sample[indexInSample + i] != substance[i]) {
							break;
						}
						if (i == (substance.length - 1)) {
							ret = indexInSample;
							break;
						}
					}
					if (ret != -1) {
						break;
					}
				}
				indexInSample++;
				leavedInSample--;
			}

			return ret;
		}

		public static final List<Byte> asList(byte... org) {
			final ArrayList<Byte> ret = new ArrayList<Byte>();
			for (int i = 0; i < org.length; i++) {
				ret.add(org[i]);
			}
			return ret;

		}

		public static final boolean bytesEqual(byte[] bs1, byte[] bs2) {
			// Two nulls count as equal; a single null does not.
			if (bs1 == null && bs2 == null)
				return true;
			if (bs1 == null || bs2 == null)
				return false;
			if (!(bs1.length == bs2.length))
				return false;
			for (int i = 0; i < bs2.length; i++) {
				if (bs1[i] != bs2[i])
					return false;
			}
			return true;
		}

		public static final ByteBuilder newBuilder() {
			return new ByteBuilder();
		}

		public static final ByteBuilder newBuilder(int initCapacity) {
			return new ByteBuilder(initCapacity);
		}
	}

	public static final class ByteLogs {

		public static final class ByteLogger {

			/**
			 * ByteLogger's simple name is "ByteLogger", so enabled stays false. Every method below
			 * then logs nothing and does not even build the hex dump.
			 */
			private static boolean enabled = false;

			// 仅当本类的简单类名为 "BytesLog" 时才启用打印
			static {
				enabled = ("BytesLog")
						.equals(ByteLogger.class.getSimpleName());
			}

			public static void wtf(String TAG, String msg, byte[] data) {
				if (enabled) {
					Log.println(Log.ASSERT, TAG, msg + ByteArrays.toHexDump(data));
				}
			}

			public static void error(String TAG, String msg, byte[] data) {
				if (enabled) {
					Log.e(TAG, msg + ByteArrays.toHexDump(data));
				}
			}

			public static void warn(String TAG, String msg, byte[] data) {
				if (enabled) {
					Log.w(TAG, msg + ByteArrays.toHexDump(data));
				}
			}

			public static void info(String TAG, String msg, byte[] data) {
				if (enabled) {
					Log.i(TAG, msg + ByteArrays.toHexDump(data));
				}
			}

			public static void debug(String TAG, String msg, byte[] data) {
				if (enabled) {
					Log.d(TAG, msg + ByteArrays.toHexDump(data));
				}
			}

			public static void verbose(String TAG, String msg, byte[] data) {
				if (enabled) {
					Log.v(TAG, msg + ByteArrays.toHexDump(data));

				}
			}

			public static void wtf(String TAG, String msg, List<Byte> bs) {
				if (enabled) {
					Log.println(Log.ASSERT, TAG, msg + ByteArrays.toHexDump(bs));
				}
			}

			public static void error(String TAG, String msg, List<Byte> bs) {
				if (enabled) {
					Log.e(TAG, msg + ByteArrays.toHexDump(bs));
				}
			}

			public static void warn(String TAG, String msg, List<Byte> bs) {
				if (enabled) {
					Log.w(TAG, msg + ByteArrays.toHexDump(bs));
				}
			}

			public static void info(String TAG, String msg, List<Byte> bs) {
				if (enabled) {
					Log.i(TAG, msg + ByteArrays.toHexDump(bs));
				}
			}

			public static void debug(String TAG, String msg, List<Byte> bs) {
				if (enabled) {
					Log.d(TAG, msg + ByteArrays.toHexDump(bs));
				}
			}

			public static void verbose(String TAG, String msg, List<Byte> bs) {
				if (enabled) {
					Log.v(TAG, msg + ByteArrays.toHexDump(bs));
				}
			}
		}
	}
	public static final class Checks {
		public static final class MapBuilder<K, V> {
			private final HashMap<K, V> map = new HashMap<>();

			private MapBuilder() {

			}

			public MapBuilder<K, V> put(K key, V value) {
				map.put(key, value);
				return this;
			}

			public HashMap<K, V> build() {
				// Returns the builder's own map, so later put() calls still change it.
				return map;
			}
		}

		public static final <K, V> MapBuilder<K, V> newMap() {
			return new MapBuilder<>();
		}

		public static final <T, TOfThrow extends Throwable> T requireNonNull(T t,
				TOfThrow throwable) throws TOfThrow {
			// The given throwable is thrown as it is, so an instance reused across calls keeps the
			// stack trace from its creation.
			if (t == null)
				throw throwable;
			return t;
		}

		public static final <T> T requireState(T t) {
			if (t == null)
				throw new IllegalStateException();
			return t;
		}

		public static final <T> T requireArg(T t) {
			if (t == null)
				throw new IllegalArgumentException();
			return t;
		}

		public static final <T> T requireMessage(T t, String exceptionMessage) {
			if (t == null)
				throw new IllegalArgumentException(exceptionMessage);
			return t;
		}
	}

	/**
	 * An enum with no constants, so NONE, which is null, is the only value a variable of this type
	 * can hold.
	 */
	public enum Placeholder {
		;

		public static final Placeholder NONE = null;
	}

	private final Connection connector;

	private ResponseParser<BaseResponseL> responseParser;

	private final HashMap<CommandTypeL, CommandExecutor<ResponseTypeL, BaseResponseL, ?, ?>> executors = new HashMap<>();

	/**
	 * null means start() has never run; start() sets it to true and nothing sets it back.
	 */
	Boolean opened = null;

	private ResultListener<BaseResponseL> resultListener;

	private ProtocolTransceiver(Connection connector) {
		super();
		this.connector = connector;
	}

	private final Dispatcher dispatcher = new Dispatcher();

	public final synchronized ProtocolTransceiver<CommandTypeL, ResponseTypeL, BaseResponseL> addExecutor(
			CommandTypeL commandType,
			CommandExecutor<ResponseTypeL, BaseResponseL, ?, ?> executor) {
		// Each command type takes one executor, and adding the same type twice throws. The
		// executor is bound here to this transceiver's dispatcher and connection, which send() and
		// registerResponseTypes() depend on.
		if (executors.containsKey(commandType))
			throw new IllegalArgumentException(
					"this executor's type has been registred");
		executor.attach(dispatcher);
		executor.bindConnector(connector);
		executors.put(commandType, executor);
		return this;
	}

	public final synchronized CommandExecutor<ResponseTypeL, BaseResponseL, ?, ?> getExecutor(
			CommandTypeL commandType) {
		if (executors.get(commandType) == null)
			throw new IllegalStateException("no specified executor added");
		return executors.get(commandType);
	}

	public final synchronized ProtocolTransceiver<CommandTypeL, ResponseTypeL, BaseResponseL> setResponseParser(
			ResponseParser<BaseResponseL> picker) {
		responseParser = picker;
		return this;
	}

	public final synchronized ProtocolTransceiver<CommandTypeL, ResponseTypeL, BaseResponseL> start()
			throws IOException {

		// opened is never set back to null, so stop() does not allow a second start(); each
		// instance can be started only once.
		if (opened != null)
			throw new IllegalStateException();

		// The listener is installed and the dispatcher started before the connection opens, so the
		// first bytes received already have a consumer. A connection that is already open is
		// reused as it is.
		connector.setDataListener(new Connection.DataListener() {
			@Override
			public void onData(byte[] bytes) {
				// opened is only ever null or true here, so every chunk that arrives is fed.
				if (opened == null || opened) {
					dispatcher.feed(bytes);
				}
			}
		});

		dispatcher.start();

		if (!connector.isOpen()) {
			try {
				connector.open();
			} catch (IOException e) {
				dispatcher.stop();
				throw e;
			}
		}

		opened = true;

		return this;
	}

	/**
	 * The dispatcher is shut down first, so responses parsed while the connection is closing go to
	 * resultListener rather than to executors.
	 */
	public final synchronized void stop() {
		dispatcher.stop();
		connector.close();
	}

	public static interface ResultListener<MyResponse> {
		void onResult(final MyResponse response);
	}

	public final synchronized ProtocolTransceiver<CommandTypeL, ResponseTypeL, BaseResponseL> setResultListener(
			ResultListener<BaseResponseL> listener) {
		this.resultListener = listener;
		return this;
	}

}
