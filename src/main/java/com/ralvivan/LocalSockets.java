/*
 * Provides a client and a multi-client server over Android local sockets, each passing received
 * bytes to a callback from a background thread. The client connects once, then a daemon thread
 * checks how many bytes are available, sleeps when there are none, and hands each chunk to its
 * Listener; disconnect interrupts and joins that thread before closing the socket. The server runs
 * one thread that accepts connections and registers each under a tag chosen by the callback, and a
 * second thread that polls every registered descriptor and forwards data or reports closed
 * clients. Both sides treat a descriptor that polls readable but has zero bytes available as a
 * closed peer.
 */
package com.ralvivan;

import android.net.LocalServerSocket;
import android.net.LocalSocket;
import android.net.LocalSocketAddress;

import com.ralvivan.support.util.SenterLog;
import com.ralvivan.support.util.SerialPort;
import com.ralvivan.support.util.ProtocolTransceiver.ByteLogs.ByteLogger;

import java.io.FileDescriptor;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

public final class LocalSockets {

	/**
	 * The readers treat the result as the subset of the given descriptors that are ready to read,
	 * with null or an empty array meaning none within timeByMs.
	 */
	protected static final FileDescriptor[] pollDescriptors(
			int timeByMs, FileDescriptor... fds) {
		return SerialPort.selectReadable(timeByMs, fds);
	}
 
	public static final class LocalClient extends ClientBase {
		
	
		private static final String logTag = "LcClientBase";
		
		public static interface Listener{
			void onData(byte[] data);
			void onError(Exception e);
		}
		
		private final String socketName;
		/**
		 * Sleep time used by the read loop when no bytes are available.
		 */
		private final int readIntervalMs;
		private LocalSocket socket;
		private Listener listener;		
		/**
		 * 
		 * @param intervalTimeForReadingByMs 读循环中，接收不到数据后的休眠时间（毫秒）
		 */
		public LocalClient(String name,int intervalTimeForReadingByMs) {
			this.socketName = name;
			this.readIntervalMs = intervalTimeForReadingByMs;
		}

		public final void setListener(Listener lisener){
			this.listener=lisener;
		}
		/**
		 * Works only once per instance: readingThread stays set even after the thread ends, so a
		 * second call throws IllegalStateException. If socket.connect fails, no thread exists yet
		 * and connect can be called again.
		 */
		public final synchronized void connect() throws IOException {
			SenterLog.error(logTag,"local client to" + socketName + " init invoking");
			if (readingThread != null)
				throw new IllegalStateException();
			socket = new LocalSocket();
			socket.connect(new LocalSocketAddress(socketName));
			SenterLog.error(logTag,"local client to" + socketName + " connected");
			
			// The thread captures this socket in a local variable so it always reads and closes
			// the socket it was started for.
			final LocalSocket ls=this.socket;
			
			readingThread = new Thread() {
				@Override
				public void run() {
					SenterLog.verbose(logTag, socketName
							+ "readingThread:" + " launched");
					try {
						InputStream is=ls.getInputStream();	
						while (true) {
							int len= is.available();
							// Readable with nothing available means the peer closed the connection.
							if(len==0){
								// A zero timeout keeps this check non-blocking. Example: the peer
								// closes, available is 0, the poll returns the descriptor, so len
								// becomes -1 and the loop ends; with no data and no readiness len
								// stays 0 and the thread sleeps.
								FileDescriptor[] r=pollDescriptors(0, ls.getFileDescriptor());
								if(r!=null&&r.length>0&&is.available()==0)len=-1;
							}
							if(len<0){
								SenterLog.error(logTag, socketName
										+ "readingThread:" + " over");
								break;
							}
							if(len==0){
								// An interrupt from disconnect makes sleep throw
								// InterruptedException, which ends the loop without calling
								// onError.
								this.sleep(readIntervalMs);
							}else if (!isInterrupted()) {								
								byte[] data = new byte[len];							
								is.read(data);								
								ByteLogger.verbose(logTag, "收到消息", data);								
								// Copying the listener into a local means a concurrent setListener
								// cannot change it between the null check and the call.
								Listener l=listener;
								if(l!=null)l.onData(data);
							} else {
								break;
							}
						}
					} catch (IOException e) {
						e.printStackTrace();
						// An IOException after an interrupt comes from disconnect, so it is not
						// reported as an error.
						if (!isInterrupted()){
							Listener l=listener;
							if(l!=null)	l.onError(e);
						}
					}catch (InterruptedException e) {
						e.printStackTrace();
					} finally {
						// The socket is closed however the loop ends.
						try {
							ls.close();
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}
			};
			readingThread.setDaemon(true);
			readingThread.start();
		}

		@Override
		public final synchronized void send2(byte[] data) throws IOException {
			if(socket==null)throw new IOException("not inited");
			ByteLogger.verbose(logTag, "send()", data);		
			socket.getOutputStream().write(data);
			socket.getOutputStream().flush();
		}

		Thread readingThread;
		public final synchronized boolean isReading() {
			Thread rt = readingThread;
			return rt != null && rt.isAlive() && !rt.isInterrupted();
		}
		
		/**
		 * The thread is read under the lock but joined outside it, so connect, send2 and isReading
		 * are not blocked during the wait.
		 */
		public final void disconnect(){
			SenterLog.verbose(logTag, "uninit()");
			boolean alreadyInterrupted = false;
			Thread rt;
			synchronized (this) {
				rt = readingThread;
			}
			// 等待读线程结束；join被中断时记下中断状态并重试
			while (true) {
				try {
					if (rt != null) {
						rt.interrupt();
						rt.join();
					}
					break;
				} catch (InterruptedException e) {
					e.printStackTrace();
					alreadyInterrupted = true;
				}
			}
			// Restores the caller's interrupt status that an interrupted join swallowed.
			if (alreadyInterrupted) {
				Thread.currentThread().interrupt();
			}
			try {
				synchronized (this) {
					// Also closes a socket left behind when connect failed before the reading
					// thread started.
					if(socket!=null)socket.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Clients are keyed by a caller-defined tag that must be non-null and unique among connected
	 * clients.
	 */
	public static final class LocalServer<TClientsTag> {

		/**
		 * identify and onError are called from the accepting thread; onClientData, onClientClosed
		 * and onError from the reading thread.
		 */
		public static interface Callback<TClientsTag> {
			public TClientsTag identify(LocalSocket localSocket);
			public void onError(Exception e);
			public void onClientClosed(TClientsTag tag);
			public void onClientData(TClientsTag tag, byte[] data);
		}
		
		/**
		 * Indexes the same entry four ways, by socket, tag, descriptor and input stream, so each
		 * thread can look up a client from whatever it holds; add and remove keep all four maps in
		 * step.
		 */
		private static final class ClientRegistry<LocalSocketInfo> {

			private static final class Entry<LocalSocketInfo> {
				private final LocalSocket socket;
				private final LocalSocketInfo info;
				private final FileDescriptor fileDescriptor;
				private final InputStream inputStream;
				private final OutputStream outputStream;

				public Entry(LocalSocket ls, LocalSocketInfo info,
						FileDescriptor fd, InputStream is, OutputStream os) {
					this.socket = ls;
					this.info = info;
					this.fileDescriptor = fd;
					this.inputStream = is;
					this.outputStream = os;
				}
			}//end of nested class Entry

			HashMap<LocalSocket, Entry<LocalSocketInfo>> socketToEntry = new HashMap<LocalSocket, Entry<LocalSocketInfo>>();
			HashMap<LocalSocketInfo, Entry<LocalSocketInfo>> infoToEntry = new HashMap<LocalSocketInfo, Entry<LocalSocketInfo>>();
			HashMap<FileDescriptor, Entry<LocalSocketInfo>> fdToEntry = new HashMap<FileDescriptor, Entry<LocalSocketInfo>>();
			HashMap<InputStream, Entry<LocalSocketInfo>> streamToEntry = new HashMap<InputStream, Entry<LocalSocketInfo>>();

			/**
			 * Putting an existing key replaces that map's entry; the accepting thread checks for
			 * duplicate tags before calling this.
			 */
			public synchronized void add(LocalSocket ls, LocalSocketInfo info)
					throws IOException {
				Entry<LocalSocketInfo> ele = new Entry<LocalSocketInfo>(ls,
						info, ls.getFileDescriptor(),
						ls.getInputStream(),
						ls.getOutputStream());
				this.socketToEntry.put(ls, ele);
				this.infoToEntry.put(ele.info, ele);
				this.fdToEntry.put(ele.fileDescriptor, ele);
				this.streamToEntry.put(ele.inputStream, ele);
			}
			
			public synchronized LocalSocketInfo infoOf(InputStream is){
				return this.streamToEntry.containsKey(is) ? this.streamToEntry.get(is).info : null;
			}

			/**
			 * Returns a copy so the reading thread polls a fixed array while the accepting thread
			 * may add clients.
			 */
			public synchronized FileDescriptor[] fileDescriptors() {
				Set<FileDescriptor> sfs = this.fdToEntry.keySet();
				FileDescriptor[] ret = new FileDescriptor[sfs.size()];
				Iterator<FileDescriptor> f = sfs.iterator();
				for (int i = 0; f.hasNext(); ret[i++] = f.next())
					;
				return ret;
			}
			
			public synchronized InputStream inputStreamOf(FileDescriptor fd){
				return this.fdToEntry.containsKey(fd) ? this.fdToEntry.get(fd).inputStream : null;
			}
			
			public synchronized OutputStream outputStreamOf(LocalSocketInfo info) {
				return this.infoToEntry.containsKey(info) ? this.infoToEntry.get(info).outputStream : null;
			}
			
			/**
			 * Closes the client's socket, then drops it from all four maps; an unknown stream does
			 * nothing.
			 */
			public synchronized void remove(InputStream is){
				Entry<LocalSocketInfo> ele = this.streamToEntry.get(is);
				if (ele != null) {
					if (ele != null && ele.socket != null) {
						try {
							ele.socket.close();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
					this.socketToEntry.remove(ele.socket);
					this.infoToEntry.remove(ele.info);
					this.fdToEntry.remove(ele.fileDescriptor);
					this.streamToEntry.remove(ele.inputStream);
				}
			}
			
			/**
			 * Returns the map's live key view, not a copy.
			 */
			public synchronized Set<LocalSocketInfo> infos(){
				return this.infoToEntry.keySet();
			}
			
			
			/**
			 * Copies the sockets to an array first, then closes each one before emptying all maps.
			 */
			public synchronized void clear() {
				LocalSocket[] lses = this.socketToEntry.keySet().toArray(new LocalSocket[0]);
				for (int i = 0; i < lses.length; ++i)
					try {
						lses[i].close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				this.socketToEntry.clear();
				this.infoToEntry.clear();
				this.fdToEntry.clear();
				this.streamToEntry.clear();
			}

		}//end of nested class ClientRegistry
		
		private final static String logTag = "LcServerBase";
		private final int readIntervalMs;
		protected final String name;
		/**
		 * Shared by the accepting thread, which adds clients, and the reading thread, which reads
		 * and removes them.
		 */
		protected final ClientRegistry<TClientsTag> clients = new ClientRegistry<TClientsTag>();

		/**
		 * 
		 * @param intervalTimeForReadingByMs 读循环中，接收不到对方数据后的休眠时间（毫秒）
		 */
		public LocalServer(String name,int intervalTimeForReadingByMs) {
			this.name = name;
			this.readIntervalMs=intervalTimeForReadingByMs;
		}

		Callback<TClientsTag> callback;
		/**
		 * 启动服务
		 */
		public final synchronized void start() throws IOException {
			if (this.serverSocket != null)
				throw new IllegalStateException();
			if(callback==null)throw new IllegalStateException();
			
			// Created before the threads start because the accepting thread reads serverSocket
			// when it begins.
			this.serverSocket = new LocalServerSocket(name);
			this.acceptingThread.start();
			this.readingThread.start();
		}
		/**
		 * 用来判断服务端是否处于运行状态
		 * 
		 * 只有serverSocket被成功初始化过，并且readingThread和acceptingThread都处于存活状态，才表示服务端可用，
		 * 否则判为不可用；两个线程状态不一致时先停止服务
		 */
		public final synchronized boolean isRunning() {
			if (this.serverSocket == null)
				return false;
			// If only one thread is still alive the server is stopped, so this returns false.
			if (this.isAcceptingRunning() != this.isReadingRunning()) {
				this.stop();
			}
			return this.isAcceptingRunning()&&this.isReadingRunning();
		}
		/**
		 * 停止服务
		 */
		public final synchronized void stop() {
			this.acceptingThread.interrupt();
			if (this.serverSocket != null) {
				try {
					this.serverSocket.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			this.readingThread.interrupt();
		}//end of method stop
		/**
		 * 向已连接的指定tag的客户端发送数据
		 */
		public final synchronized void send3(TClientsTag tag, byte[] data)throws IOException {
			
			OutputStream output=clients.outputStreamOf(tag);
			if(output==null)throw new IllegalStateException();
			output.write(data);
			output.flush();
		}
		
		LocalServerSocket serverSocket;

		private final Thread acceptingThread = new Thread() {
			@Override
			public void run() {
				SenterLog.error(logTag, "acceptingThread in");
				LocalServerSocket lss = serverSocket;
				try {
					while (true) {
					LocalSocket ls = lss.accept();
								TClientsTag info = identifyClient(ls);
								// A null or duplicate tag reports an error and ends the accepting
								// loop entirely; the socket is not registered.
								if(info==null){
									onError(new NullPointerException("客户端标志为空"));
									break;
								}
								if(clients.infos().contains(info)){
									onError(new NullPointerException("客户端标志已存在"));
									break;
								}
								SenterLog.error(logTag, "new client connected:"
										+ (info != null ? info : ""));	
								clients.add(ls, info);
							}
				} catch (IOException e) {
					e.printStackTrace();
					if (!this.isInterrupted()){
						onError(e);
					}
				}
				// The server socket is closed whenever the accepting loop ends.
				try {
					lss.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}//end of run
		};

		private final Thread readingThread = new Thread() {
			@Override
			public void run() {
				try {
					SenterLog.error(logTag, "readingThread in");
					while (!this.isInterrupted()) {

						// Taking a fresh snapshot each pass means clients accepted meanwhile are
						// polled on the next pass.
						FileDescriptor[] fdsIn = clients.fileDescriptors();
						if(fdsIn==null||fdsIn.length==0){
							this.sleep(readIntervalMs);
						}else{
							
							// Waits up to 1000 ms; if nothing is ready the thread then sleeps
							// readIntervalMs more before polling again.
							FileDescriptor[] fds = pollDescriptors(1000, fdsIn);
							if (fds == null){
								this.sleep(readIntervalMs);
							}else if (fds.length == 0){
								this.sleep(readIntervalMs);
							}else {								
								// 可读但无数据的客户端视为已断开
								for (int i = 0; i < fds.length; ++i) {
									try {
										InputStream is = clients.inputStreamOf(fds[i]);
										if (is != null) {
											// The tag is looked up before remove, because remove
											// deletes the stream-to-tag mapping.
											if (is.available() <= 0) {
												onClientClosed(clients.infoOf(is));
												clients.remove(is);											
											} else {
												// Example: 5 bytes available gives a 5-byte array
												// handed to onClientData.
												byte[] data = new byte[is.available()];
												is.read(data);
												ByteLogger.verbose(logTag, "读到一些数：", data);
												onClientData(clients
														.infoOf(is), data);
											}
										}
									} catch (IOException e) {
										e.printStackTrace();
										// The stream is looked up again here because the one from
										// the try block is not in scope.
										InputStream failed = clients.inputStreamOf(fds[i]);
										onClientClosed(clients.infoOf(failed));
										clients.remove(failed);
									} catch (Exception e) {
										e.printStackTrace();
									}
								}//end of for
							}
						}
					}//end of while
				} catch (InterruptedException e) {
					e.printStackTrace();
				} finally {
					// Every client socket is closed when the reading loop ends for any reason.
					clients.clear();
				}
			}//end of run
		};

		public synchronized boolean isAcceptingRunning() {
			return this.acceptingThread.isAlive()
					&& !this.acceptingThread.isInterrupted();
		}

		public synchronized boolean isReadingRunning() {
			return this.readingThread.isAlive()
					&& !this.readingThread.isInterrupted();
		}
		
		public synchronized void setCallback(Callback<TClientsTag> statesCallBack){
			if(statesCallBack==null)throw new NullPointerException();
			this.callback=statesCallBack;
		}
			
		/**
		 * Each dispatch helper copies the callback into a local and throws IllegalStateException
		 * if none is set.
		 */
		protected final TClientsTag identifyClient(LocalSocket ls){
			Callback<TClientsTag> callBack=callback;
			if(callBack==null)throw new IllegalStateException();
			TClientsTag info= callBack.identify(ls);
			return info;
		}
		protected final void onClientClosed(TClientsTag lsInfo){
			Callback<TClientsTag> callBack=callback;
			if(callBack==null)throw new IllegalStateException();
			callBack.onClientClosed(lsInfo);
		}
		protected final void onError(Exception e){
			Callback<TClientsTag> callBack=callback;
			if(callBack==null)throw new IllegalStateException();
			callBack.onError(e);
		}
		protected final void onClientData(TClientsTag lsInfo,byte[] data){
			Callback<TClientsTag> callBack=callback;
			if(callBack==null)throw new IllegalStateException();
			callBack.onClientData(lsInfo,data);
		}
	}//end of nested class LocalServer

}


//end of outer class	LocalSockets
