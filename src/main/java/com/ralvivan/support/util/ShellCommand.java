/*
 * Runs a shell command line in a child process, collects every line it prints on stdout and
 * stderr, and returns them as one list, optionally forwarding each line to an Android Handler as
 * it arrives. Two tasks on a shared daemon thread pool drain the two streams in parallel while the
 * calling thread waits for both. A per-thread flag set through setThreadLogDetail decides whether
 * a call logs the command, each output line and its duration; runShellWithHandler logs unless told
 * not to, and runSh logs only when told to. runShellWithHandler may route the command through a
 * different program depending on the chip type reported by SdkManager.
 */
package com.ralvivan.support.util;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

import com.ralvivan.SdkManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public class ShellCommand {
	
	private static final boolean LOG_ENABLED = true;
	
	/**
	 * Keyed by the calling thread; an entry stays until clearThreadLogDetail runs on that same
	 * thread, and a thread without an entry gets the default of whichever run method it calls.
	 */
	private static final ConcurrentHashMap<Thread, Boolean> threadLogFlags = new ConcurrentHashMap<Thread, Boolean>();
	
	/**
	 * <p>
	 * Sets whether shell commands run on the current thread log their details.
	 * </p>
	 * */
	public static final void setThreadLogDetail(boolean logDetail) {
		if(LOG_ENABLED) threadLogFlags.put(Thread.currentThread(),logDetail);
	}

	/**
	 * <p>
	 * Removes the log detail setting of the current thread.
	 * </p>
	 */
	public static final void clearThreadLogDetail() {
		if(LOG_ENABLED) threadLogFlags.remove(Thread.currentThread());
	}
	
	
	private static final String TAG = "CommShell";

	/**
	 * Unbounded cached pool shared by all calls, with two tasks per command; its threads are
	 * daemons, so they do not keep the JVM from exiting, and they are named
	 * commshell-pool-1-thread-N.
	 */
	private static ExecutorService threadPool = Executors
			.newCachedThreadPool(new ThreadFactory() {
				private final AtomicInteger poolNumber = new AtomicInteger(1);
				private final AtomicInteger threadNumber = new AtomicInteger(1);
				private final ThreadGroup group;
				private final String namePrefix;
				{
					SecurityManager s = System.getSecurityManager();
					group = (s != null) ? s.getThreadGroup() : Thread
							.currentThread().getThreadGroup();
					namePrefix = "commshell-pool-"
							+ poolNumber.getAndIncrement() + "-thread-";
				}

				@Override
				public Thread newThread(Runnable r) {
					Thread t = new Thread(group, r, namePrefix
							+ this.threadNumber.getAndIncrement(), 0L);
					t.setDaemon(true);
					if (t.getPriority() != Thread.NORM_PRIORITY)
						t.setPriority(Thread.NORM_PRIORITY);
					return t;
				}
			});

	public final static List<String> runShell(String strCommand) {
		return runShellWithHandler(strCommand, null);
	}

	public final static List<String> runShellWithHandler(
			final String strCommand, Handler handler) {
		
		// The flag is read here on the calling thread, whose setting is the one that counts, and
		// is captured for the reader tasks that run on pool threads; an unset flag means true.
		// With LOG_ENABLED true, the !LOG_ENABLED tests below reduce to this flag alone.
		final boolean shouldLogDetail =
				!LOG_ENABLED || new Callable<Boolean>() {
					@Override
					public Boolean call() throws Exception {
						return readLogDetailFlag();
					}

					public Boolean readLogDetailFlag() {
						Boolean shouldLogDetail = threadLogFlags.get(Thread
								.currentThread());
						if (null == shouldLogDetail)
							shouldLogDetail = true; // by default it's true
						return shouldLogDetail;
					}
				}.readLogDetailFlag();

		if(shouldLogDetail)SenterLog.debug(TAG, "postShellComm :" + strCommand);

		// Zero when not logging; the elapsed time is only printed when logging, so the zero is
		// never reported.
		final long begainTime =shouldLogDetail?
				SystemClock.elapsedRealtime():0;

		final AtomicReference<Handler> atomicHandler = new AtomicReference<Handler>(
				handler);

		final String[] strComm = new String[3];

		// For MSM8916 the command string is passed to /system/bin/senteragent as the third
		// argument, after a fresh random UUID; for any other chip it runs as sh -c command.
		switch (SdkManager.getInstance().getChipType()) {
		case MSM8916:
			strComm[0] = "/system/bin/senteragent";
			strComm[1] = UUID.randomUUID().toString();
			break;
		default:
			strComm[0] = "sh";
			strComm[1] = "-c";
			break;
		}
		
		strComm[2] = strCommand;

		final List<String> listShellRet = new ArrayList<String>();
		final List<String> inList = new ArrayList<String>();
		final List<String> errList = new ArrayList<String>();

		try {
			// The array form of exec passes strCommand as a single argument, so its quoting and
			// pipes are handled by the program in strComm[0], not split by exec.
			final Process p = Runtime.getRuntime().exec(strComm);

			final BufferedReader in = new BufferedReader(new InputStreamReader(
					p.getInputStream()));

			final BufferedReader inError = new BufferedReader(
					new InputStreamReader(p.getErrorStream()));

			// stdout and stderr are drained on separate threads, so a child that fills one pipe
			// while the other is being read does not block forever.
			final Future<?> futureIn = threadPool.submit(new Runnable() {
				@Override
				public void run() {
					try {
						while (true) {
							String line = in.readLine();
							if (line == null)
								break;
							if (line != null) {
								if (!LOG_ENABLED || shouldLogDetail)SenterLog.verbose(TAG, ("postShellComm :" + strCommand + ":" + line));
								Handler handler = atomicHandler.get();
								if (handler != null) {
									// Each line from either stream goes to the handler as a
									// message with what 1 and the line under the key Result, so
									// the receiver cannot tell stdout from stderr.
									Message msg = new Message();
									msg.what = 1;
									Bundle b = new Bundle();
									b.putString("Result", line);
									msg.setData(b);
									handler.sendMessage(msg);
								}
								// Only this reader task writes the list; the caller reads it after
								// Future.get returns, which makes the writes visible.
								inList.add(line);
							}
						}
					} catch (IOException e) {
						e.printStackTrace();
						if (!LOG_ENABLED || shouldLogDetail)SenterLog.error(TAG, ("postShellComm :" + strCommand + ":" + e.toString()));
					}
				}
			});

			final Future<?> futureErr = threadPool.submit(new Runnable() {
				@Override
				public void run() {
					try {
						while (true) {
							String line = inError.readLine();
							if (line == null)
								break;
							if (line != null) {
								if (!LOG_ENABLED || shouldLogDetail)SenterLog.verbose(TAG, ("postShellComm :err:" + strCommand
										+ ":" + line));
								Handler handler = atomicHandler.get();
								if (handler != null) {
									Message msg = new Message();
									msg.what = 1;
									Bundle b = new Bundle();
									b.putString("Result", line);
									msg.setData(b);
									handler.sendMessage(msg);
								}
								errList.add(line);
							}
						}
					} catch (IOException e) {
						e.printStackTrace();
						if (!LOG_ENABLED || shouldLogDetail)SenterLog.error(TAG, ("postShellComm :err:" + strCommand
								+ ":" + e.toString()));
					}
				}
			});

			// wait for both readers, retrying when interrupted, then restore the interrupt flag
			boolean interruped = false;
			// If the wait on futureIn is interrupted, continue retries it; if the wait on
			// futureErr is interrupted, continue goes back to futureIn.get, which returns at once
			// because that task is done. A reader that failed with an unchecked exception surfaces
			// as ExecutionException and is only printed.
			while (true) {
				try {
					futureIn.get();
				} catch (InterruptedException e) {
					e.printStackTrace();
					interruped = true;
					continue;
				} catch (ExecutionException e) {
					e.printStackTrace();
				}
				try {
					futureErr.get();
				} catch (InterruptedException e) {
					e.printStackTrace();
					interruped = true;
					continue;
				} catch (ExecutionException e) {
					e.printStackTrace();
				}
				if (interruped)
					Thread.currentThread().interrupt();
				break;
			}
		} catch (IOException e) {
			// If exec itself fails, no reader runs and the method returns an empty list.
			e.printStackTrace();
			if (!LOG_ENABLED || shouldLogDetail)SenterLog.error(TAG, ("postShellComm :err:" + strCommand + ":" + e
					.toString()));
		}
		// All stdout lines come first, then all stderr lines, each in arrival order, so the
		// interleaving between the streams is lost; e.g. out1, err1, out2 returns [out1, out2,
		// err1].
		listShellRet.addAll(inList);
		listShellRet.addAll(errList);
		if (!LOG_ENABLED || shouldLogDetail)SenterLog.verbose(TAG, ("postShellComm :" + strCommand + " completed:expensed "
				+ ((SystemClock.elapsedRealtime() - begainTime)) + "ms"));
		return listShellRet;
	}

	/**
	 * Same flow as runShellWithHandler, but always through sh -c whatever the chip type, and
	 * logging only when the calling thread has set its flag to true.
	 */
	public final static List<String> runSh(final String strCommand,
			Handler handler) {
		
		// Here an unset flag means false, so nothing is logged unless setThreadLogDetail(true) was
		// called on this thread.
		final boolean shouldLogDetail =
				LOG_ENABLED && new Callable<Boolean>() {
					@Override
					public Boolean call() throws Exception {
						return readLogDetailFlag();
					}

					public Boolean readLogDetailFlag() {
						Boolean shouldLogDetail = threadLogFlags.get(Thread
								.currentThread());
						if (null == shouldLogDetail)
							shouldLogDetail = false; // by default it's false
						return shouldLogDetail;
					}
				}.readLogDetailFlag();

		if(shouldLogDetail)SenterLog.debug(TAG, "postShellComm :" + strCommand);

		final long begainTime =shouldLogDetail?
				SystemClock.elapsedRealtime():0;

		final AtomicReference<Handler> atomicHandler = new AtomicReference<Handler>(
				handler);

		final String[] strComm = new String[3];

		strComm[0] = "sh";
		strComm[1] = "-c";

		strComm[2] = strCommand;

		final List<String> listShellRet = new ArrayList<String>();
		final List<String> inList = new ArrayList<String>();
		final List<String> errList = new ArrayList<String>();

		try {
			final Process p = Runtime.getRuntime().exec(strComm);

			final BufferedReader in = new BufferedReader(new InputStreamReader(
					p.getInputStream()));

			final BufferedReader inError = new BufferedReader(
					new InputStreamReader(p.getErrorStream()));

			final Future<?> futureIn = threadPool.submit(new Runnable() {
				@Override
				public void run() {
					try {
						while (true) {
							String line = in.readLine();
							if (line == null)
								break;
							if (line != null) {
								if (shouldLogDetail)SenterLog.verbose(TAG, ("postShellComm :" + strCommand + ":" + line));
								Handler handler = atomicHandler.get();
								if (handler != null) {
									Message msg = new Message();
									msg.what = 1;
									Bundle b = new Bundle();
									b.putString("Result", line);
									msg.setData(b);
									handler.sendMessage(msg);
								}
								inList.add(line);
							}
						}
					} catch (IOException e) {
						e.printStackTrace();
						if (shouldLogDetail)SenterLog.error(TAG, ("postShellComm :" + strCommand + ":" + e.toString()));
					}
				}
			});

			final Future<?> futureErr = threadPool.submit(new Runnable() {
				@Override
				public void run() {
					try {
						while (true) {
							String line = inError.readLine();
							if (line == null)
								break;
							if (line != null) {
								if (shouldLogDetail)SenterLog.verbose(TAG, ("postShellComm :err:" + strCommand
										+ ":" + line));
								Handler handler = atomicHandler.get();
								if (handler != null) {
									Message msg = new Message();
									msg.what = 1;
									Bundle b = new Bundle();
									b.putString("Result", line);
									msg.setData(b);
									handler.sendMessage(msg);
								}
								errList.add(line);
							}
						}
					} catch (IOException e) {
						e.printStackTrace();
						if (shouldLogDetail)SenterLog.error(TAG, ("postShellComm :err:" + strCommand
								+ ":" + e.toString()));
					}
				}
			});

			// wait for both readers, retrying when interrupted, then restore the interrupt flag
			boolean interruped = false;
			while (true) {
				try {
					futureIn.get();
				} catch (InterruptedException e) {
					e.printStackTrace();
					interruped = true;
					continue;
				} catch (ExecutionException e) {
					e.printStackTrace();
				}
				try {
					futureErr.get();
				} catch (InterruptedException e) {
					e.printStackTrace();
					interruped = true;
					continue;
				} catch (ExecutionException e) {
					e.printStackTrace();
				}
				if (interruped)
					Thread.currentThread().interrupt();
				break;
			}
		} catch (IOException e) {
			e.printStackTrace();
			if (shouldLogDetail)SenterLog.error(TAG, ("postShellComm :err:" + strCommand + ":" + e.toString()));
		}
		listShellRet.addAll(inList);
		listShellRet.addAll(errList);
		if (shouldLogDetail)SenterLog.verbose(TAG, ("postShellComm :" + strCommand + " completed:expensed "
				+ ((SystemClock.elapsedRealtime() - begainTime)) + "ms"));
		return listShellRet;
	}
}
