/*
 * Declares yes/no status queries for a reader; every query may throw IOException or
 * TimeoutException, so callers must handle both failures.
 */
package com.ralvivan;

import java.io.IOException;
import java.util.concurrent.TimeoutException;

/**
 * Each method takes no arguments and returns only a boolean, so a failed read can only show up as
 * one of the two exceptions, never as a third value.
 */
public interface ReaderControl {

    boolean isPoweredOn() throws IOException, TimeoutException;

    boolean isConnected() throws IOException, TimeoutException;


    boolean isReady() throws IOException, TimeoutException;

    boolean isEnabled() throws IOException, TimeoutException;


    boolean isBusy() throws IOException, TimeoutException;

    boolean isCharging() throws IOException, TimeoutException;


    boolean isAvailable() throws IOException, TimeoutException;


    boolean isOpen() throws IOException, TimeoutException;

    boolean isTagPresent() throws IOException, TimeoutException;

    boolean isCalibrated() throws IOException, TimeoutException;


    boolean isSecured() throws IOException, TimeoutException;

    boolean isStarted() throws IOException, TimeoutException;


    boolean isFaulty() throws IOException, TimeoutException;

    boolean isPaused() throws IOException, TimeoutException;
}
