/*
 * Runs a multi-threaded download test against one URL. run() first probes the URL with a single
 * HTTP connection and requires a 200 or 206 reply. It then resets the shared progress and speed
 * counters, schedules a SpeedMonitorTask every 500 ms on a fresh Timer and starts threadCount
 * DownloadThread workers. Almost all state is static, so the workers, the monitor task and every
 * Downloader instance share one url, notifier, failure flag and byte counter. configureThreads and
 * configureTimeouts must be called before run(), which reads those values when it opens the probe
 * and builds the workers.
 */
package com.ralvivan;

import com.ralvivan.support.openapi.IHandlerLikeNotify;
import com.ralvivan.support.openapi.StBandwidthMeter;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Timer;

public class Downloader extends Thread {
    public static String url;
    /**
     * Shared failure flag, set by cancel(), by checkRetries() once the connect budget is used up
     * and by setup errors in run(); notifyIfFailed reports it.
     */
    public static boolean failed;
    protected static IHandlerLikeNotify notifier;
    protected static long startTime;
    protected static int finishedCount;
    protected static int sampleTotal;
    protected static float averageSpeed;
    protected static float minSpeed;
    protected static float maxSpeed;
    protected static float currentSpeed;
    protected static float speedEvaluation;
    private static long totalLength;
    /**
     * Static, so configureThreads changes the worker count for every Downloader; run() sizes the
     * worker array from it when it starts.
     */
    private static int threadCount = 20;
    protected static int retryLimit = 10;
    /**
     * Decremented on each checkRetries() call and not restored by run(), so it is a budget used up
     * over the object's whole life.
     */
    protected static int connectFailLimit = 10;
    protected static int httpTimeout = 10000;
    protected static int socketTimeout = 10000;
    private DownloadThread[] workers;
    private int threadBuffer = 5555;

    private Timer timer;
    private SpeedMonitorTask progressTask;

    public Downloader(IHandlerLikeNotify notifier, String url) {
        // Assigned to static fields, so constructing a second Downloader redirects the notifier
        // and URL used by a run already in progress.
        Downloader.notifier = notifier;
        Downloader.url = url;
        // Only EVA_LEAP values above 5 replace the monitor's sample count; smaller values leave
        // SpeedMonitorTask's current setting.
        if (StBandwidthMeter.EVA_LEAP > 5) {
            SpeedMonitorTask.sampleCount = StBandwidthMeter.EVA_LEAP;
        }
        failed = false;
        this.progressTask = new SpeedMonitorTask();
    }

    public void configureThreads(int threads, int threadBuffer) {
        threadCount = threads;
        this.threadBuffer = threadBuffer;
    }

    public void configureTimeouts(int retryLimit, int connectLimit,
                                  int httpTimeout, int socketTimeout) {
        Downloader.retryLimit = retryLimit;
        Downloader.connectFailLimit = connectLimit;
        Downloader.httpTimeout = httpTimeout;
        Downloader.socketTimeout = socketTimeout;
    }

    public void cancel() {
        failed = true;
    }

    /**
     * Only logs workers that are still alive; it neither interrupts nor joins them.
     */
    public void stopWorkers() {
        if (workers != null) {
            for (int i = 0; i < workers.length; i++) {
                if (workers[i].isAlive()) {
                    System.out.println("[" + workers[i].getId()
                            + "] still working");
                }
            }
        }
    }

    public static int getThreadCount() {
        return threadCount;
    }

    public static boolean notifyIfFailed(String url) {
        if (failed) {
            notifier.onNotify(170, 2, 0, url);
        }
        return failed;
    }

    public static void checkRetries() {
        // The post-decrement compares the old value. With the default of 10, calls that see 10
        // down to 0 pass; the twelfth call sees -1 and fails the download, and every later call
        // fails it again.
        if (connectFailLimit-- < 0) {
            notifier.onNotify(170, 4, 7, null);
            failed = true;
        }
    }

    protected static long getDownloaded() {
        return totalLength;
    }

    /**
     * Synchronized on the Downloader class, so additions from concurrent workers are applied one
     * at a time.
     */
    protected synchronized static void addDownloaded(int size) {
        totalLength += size;
    }

    protected synchronized static void incrementFinished() {
        finishedCount++;
    }

    public void run() {
        stopWorkers();
        failed = false;
        try {
            URL tmpUrl = new URL(url);
            HttpURLConnection tmpConnection = (HttpURLConnection) tmpUrl
                    .openConnection();
            tmpConnection.setUseCaches(false);
            tmpConnection.setConnectTimeout(httpTimeout);
            tmpConnection.setReadTimeout(socketTimeout);

            // getResponseCode sends the request. Only 200 and 206 continue; any other code goes to
            // the notifier, and run() returns without starting workers.
            int tmpResponseCode = tmpConnection.getResponseCode();
            if ((200 == tmpResponseCode) || (206 == tmpResponseCode)) {
                totalLength = tmpConnection.getContentLength();
            } else {
                notifier.onNotify(170, 4, 3, "" + tmpResponseCode);
                return;
            }
        } catch (Exception e) {
            failed = true;
            notifier.onNotify(170, 4, 4, null);
            return;
        }

        try {
            workers = new DownloadThread[threadCount];
            for (int i = 0; i < threadCount; i++) {
                workers[i] = new DownloadThread(threadBuffer);
                workers[i].setPriority(Thread.MAX_PRIORITY);
            }

            // -1 marks each counter as not yet measured; resetting them here lets a repeated run()
            // start from a clean state.
            totalLength = -1;
            averageSpeed = -1;
            minSpeed = -1;
            maxSpeed = -1;
            currentSpeed = -1;
            speedEvaluation = -1;
            finishedCount = 0;
            startTime = System.currentTimeMillis();

            // A timer left over from an earlier run() is cancelled, so its monitor task stops
            // sampling these counters.
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
            notifier.onNotify(170, 1, 2, null);
            timer = new Timer();
            progressTask = new SpeedMonitorTask();
            progressTask.reset();
            // The first sample comes after 500 ms and then every 500 ms; scheduling happens before
            // the workers start, so their first bytes are measured.
            timer.schedule(progressTask, 500, 500);

            for (int i = 0; i < threadCount; i++) {
                workers[i].start();
            }
        } catch (Exception e) {
            // Failures while creating or starting workers mark the download failed; workers that
            // were already started keep running.
            failed = true;
            notifier.onNotify(170, 4, 5, null);
        }
    }

}
