/*
 * Pairs a fair in-process ReentrantLock with an exclusive java.nio FileLock on one file, so that
 * only one thread at a time, across processes, holds the file lock. Nested lock() calls on the
 * same thread only raise the hold count. The file lock is taken on the first acquire and released
 * on the matching last unlock(). The constructor, and every failed attempt in lock(), recreate the
 * file and any missing parent directories through shell commands. Each lock() must be paired with
 * one unlock() on the same thread.
 */
package com.ralvivan;

import com.ralvivan.support.util.SenterLog;
import com.ralvivan.support.util.ShellCommand;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.FileLockInterruptionException;
import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

final class FileLocker {


    /**
     * The hold count of this lock decides when the file lock is touched: only at count 1, the
     * outermost acquire or release.
     */
    public final ReentrantLock lock = new ReentrantLock(true);
    private final File file;
    private static final String TAG="FileLocker";

    FileLocker(String fullPathName) {
        this.file = new File(fullPathName);

        ensureFileExists();

    }

    private final void ensureFileExists() {
        if (!file.exists()) {


            {
                // Missing ancestors are inserted at index 0 so the list runs from outermost to
                // innermost; with only /a existing and file /a/b/c/f the list is [/a/b, /a/b/c],
                // so each mkdir runs after its parent exists.
                ArrayList<String> pahtNeedCreate = new ArrayList<String>();
                {
                    File per = file.getParentFile();
                    while (!per.exists()) {
                        pahtNeedCreate.add(0, per.getAbsolutePath());
                        per = per.getParentFile();
                    }
                }
                for (int i = 0; i < pahtNeedCreate.size(); i++) {
                    String cmd = "mkdir " + pahtNeedCreate.get(i);
                    ShellCommand.runShell(cmd);
                }


                String cmdString = "touch " + file.getAbsolutePath();
                ShellCommand.runShell(cmdString);


            }
        }
        // Runs whether or not the file was just created, so a file that exists but is not writable
        // is also passed to chown and chmod.
        if (file.canWrite() == false) {
            ShellCommand.runShell("chown system:1000 " + file.getAbsolutePath());
            ShellCommand.runShell("chmod -R 777 " + file.getAbsolutePath());
        }
    }


    /**
     * Shared between lock() and unlock() and only changed by the thread that holds lock; they stay
     * null until the first successful acquire.
     */
    FileChannel fileChannel;
    FileOutputStream outputStream;
    FileLock fileLock;


    public void lock() {

        SenterLog.verbose(TAG, "CheckLocker lock:");
        lock.lock();
        // Re-entrant calls skip this block and return holding only the in-process lock, because
        // the file lock is already held.
        if (lock.getHoldCount() == 1) {

            if (fileLock != null)
                throw new IllegalStateException("fileLock!=null");
            // the interrupt flag is cleared while locking and restored once the lock is held
            boolean bNeed2Reinterrupt = Thread.interrupted();


                while (true) {
                    try {


                        if (outputStream == null) {
                            outputStream = new FileOutputStream(file);
                        }
                        if (fileChannel == null || !fileChannel.isOpen())
                            fileChannel = outputStream.getChannel();
                        // FileChannel.lock blocks until an exclusive lock on the whole file is
                        // granted; that lock is held against other processes, not other threads of
                        // this process.
                        fileLock = fileChannel.lock();
                        if (bNeed2Reinterrupt) {
                            Thread.currentThread().interrupt();
                        }
                        return;
                    } catch (FileLockInterruptionException e) {
                        e.printStackTrace();
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (IOException e) {

                        e.printStackTrace();
                    } finally {
                        // This finally block also runs after the return on success, so fileLock
                        // being non-null is what skips cleanup; on failure the file is recreated
                        // and the channel and stream are closed and nulled, so the next loop pass
                        // opens fresh ones, and retries continue with no limit.
                        if (fileLock == null) {


                            ensureFileExists();

                            // An interrupt raised during the attempt is cleared here so it cannot
                            // fail the retry, and it is restored once the lock is finally
                            // obtained.
                            if (Thread.interrupted()) {
                                bNeed2Reinterrupt = true;
                            }
                            try {
                                if(fileChannel!=null)
                                fileChannel.close();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            fileChannel = null;
                            try {
                                if(outputStream!=null)
                                outputStream.close();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            outputStream = null;
                        }
                    }
                }

        }
    }


    public synchronized void unlock() {


        SenterLog.verbose(TAG, "CheckLocker release:");


        // Only the outermost unlock releases the file lock; release is retried for as long as the
        // lock still reports valid.
        if (lock.getHoldCount() == 1) {

            if (fileLock != null) {

                while (fileLock.isValid()) {
                    try {
                        fileLock.release();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                fileLock = null;
            }
        }
        // Lowers the hold count; a thread that does not hold lock sees a hold count of 0 here, and
        // ReentrantLock.unlock throws IllegalMonitorStateException.
        lock.unlock();
    }


}
