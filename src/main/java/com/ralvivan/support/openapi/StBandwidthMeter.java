/*
 * Holds static settings for a download-based bandwidth test, and starts or cancels one shared
 * Downloader thread with them. The setters only affect a later START, because the values are
 * handed to the Downloader when START creates it. START and STOP report refusals to the caller's
 * listener as notification 170 with arg1 4.
 */
package com.ralvivan.support.openapi;

import com.ralvivan.Downloader;

/**
 * 宽带测速事务管理器
 */
public class StBandwidthMeter {

	/**
	 * Public and mutable, and not passed to the Downloader by START.
	 */
	public static int EVA_LEAP = 5;
	public static final int DEFAULT_THREAD_COUNT = 20;
	public static final int DEFAULT_THREAD_BUFFER = 5555;
	public static final int DEFAULT_MAXIMUM_TIMEOUT = 10;

	private static int THREAD_COUNT = DEFAULT_THREAD_COUNT;
	private static int THREAD_BUFFER = DEFAULT_THREAD_BUFFER;

	private static int TIMEOUT = DEFAULT_MAXIMUM_TIMEOUT;

	public static final int DEFAULT_CONNECT_TIMEOUT_COUNT = 10;
	public static final int DEFAULT_HTTP_TIMEOUT = 10000;
	public static final int DEFAULT_SOCKET_TIMEOUT = 10000;

	private static int CONNECT_TIMEOUT = DEFAULT_CONNECT_TIMEOUT_COUNT;
	private static int HTTP_TIMEOUT = DEFAULT_HTTP_TIMEOUT;
	private static int SOCKET_TIMEOUT = DEFAULT_SOCKET_TIMEOUT;

	private static Downloader management;

	/**
	 * 在{@link #START(IHandlerLikeNotify, String)} 前调用
	 * 
	 * @param _THREAD_COUNT
	 *            网络线程总数
	 * @param _THREAD_BUFFER
	 *            每个线程出入流每次读取的字节数
	 * @see DEFAULT_THREAD_COUNT
	 * @see DEFAULT_THREAD_BUFFER
	 */

	public static void CONFIG(final int _THREAD_COUNT, final int _THREAD_BUFFER) {

		// No range checks; the values reach the Downloader unchanged at the next START.
		THREAD_COUNT = _THREAD_COUNT;
		THREAD_BUFFER = _THREAD_BUFFER;
	}

	/**
	 * 在{@link #START(IHandlerLikeNotify, String)} 前调用
	 * 
	 * @param _TIMEOUT
	 *            秒为单位，多少秒后强制停止线程
	 * @see DEFAULT_MAXIMUM_TIMEOUT
	 */

	public static void SET_TIMEOUT(final int _TIMEOUT) {

		TIMEOUT = _TIMEOUT;

	}

	/**
	 * 在{@link #START(IHandlerLikeNotify, String)} 前调用
	 * 
	 * @param _CONNECT_TIMEOUT
	 * @param _HTTP_TIMEOUT
	 * @param _SOCKET_TIMEOUT
	 * @see DEFAULT_CONNECT_TIMEOUT_COUNT
	 * @see DEFAULT_HTTP_TIMEOUT
	 * @see DEFAULT_SOCKET_TIMEOUT
	 */

	public static void SET_CONNECT_TIMEOUT(final int _CONNECT_TIMEOUT, final int _HTTP_TIMEOUT, final int _SOCKET_TIMEOUT) {

		CONNECT_TIMEOUT = _CONNECT_TIMEOUT;
		HTTP_TIMEOUT = _HTTP_TIMEOUT;
		SOCKET_TIMEOUT = _SOCKET_TIMEOUT;

	}

	/**
	 * 设定采样周期, 单位:秒
	 */

	public static void SET_EVALUATION_LEAP(final int _EVA_LEAP) {

		EVA_LEAP = _EVA_LEAP;
	}

	/**
	 * 开始测速
	 * 
	 * @param notify
	 *            用以监听测速结果
	 * @param url
	 *            目标服务器的URL
	 */
	public static void START(final IHandlerLikeNotify notify, final String url) {

		// As long as a Downloader exists and Downloader.failed is false, START refuses with
		// 170/4/1. A new run is made only when there is none yet or the class reports failure.
		if (management == null || Downloader.failed) {

			// With a null listener, nothing is created or started.
			if (notify != null) {

				management = new Downloader(notify, url);

				management.configureThreads(THREAD_COUNT, THREAD_BUFFER);

				management.configureTimeouts(TIMEOUT, CONNECT_TIMEOUT, HTTP_TIMEOUT, SOCKET_TIMEOUT);

				management.setPriority(Thread.MAX_PRIORITY);

				management.start();

				// Sent after start(), so the Downloader thread may already be running when this
				// arrives.
				notify.onNotify(170, 1, 1, null);
			}

		} else {

			if (notify != null) {

				notify.onNotify(170, 4, 1, null);
			}
		}

	}

	/**
	 * 结束测速，资源回收
	 * 
	 * @param notify
	 *            用以监听测速结果
	 */
	public static void STOP(final IHandlerLikeNotify notify) {

		// 170/4/2 is sent only when there is nothing to cancel.
		if (management == null || Downloader.failed) {

			if (notify != null) {

				notify.onNotify(170, 4, 2, null);
			}

		} else {

			// management is not cleared, so the next START still sees this Downloader and depends
			// on Downloader.failed.
			management.cancel();

		}

	}
}
