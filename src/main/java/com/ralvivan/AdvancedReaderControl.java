/*
 * Adds a listener setter and further reader status checks to ReaderControl; isLocked and
 * isBatteryLow may throw only IOException, and isDetected declares no checked exceptions.
 */
package com.ralvivan;

import java.io.IOException;
import java.util.concurrent.TimeoutException;

public interface AdvancedReaderControl extends ReaderControl {

    void setListener(RingListener ringListener);

    boolean isLocked() throws IOException;


    boolean hasTagInRange() throws  IOException, TimeoutException;

    boolean isBatteryLow() throws IOException;

    boolean hasError() throws IOException, TimeoutException;

    boolean isSleeping() throws IOException, TimeoutException;

    boolean isDetected();
}
