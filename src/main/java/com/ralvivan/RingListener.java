/*
 * Receives ringing state: 1 when ringing starts, 0 when it ends.
 */
package com.ralvivan;

public interface RingListener {
    public void onRingingChanged(int ringing);
}
