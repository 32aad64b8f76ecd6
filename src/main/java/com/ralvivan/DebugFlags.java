/*
 * Holds one compile-time constant flag, DEBUG, fixed at true.
 */
package com.ralvivan;

public final class DebugFlags {
    public static final boolean DEBUG = true;

}
