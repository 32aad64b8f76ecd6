/*
 * Single callback for asynchronous network jobs. The meaning of arg1, arg2 and obj depends on
 * what.
 */
package com.ralvivan.support.openapi;

/**
 * Receives the result of an asynchronous call the way a Handler receives a Message: what is the
 * job (162 PPPoE, 163 DHCP, 164 static IP, 165 ping, 170 bandwidth meter).
 */
public interface IHandlerLikeNotify {
	void onNotify(int what, int arg1, int arg2, Object obj);
}
