/*
 * Checked exception that NetworkSettings.prepareEthernet throws when the wired interface cannot be
 * made ready.
 */
package com.ralvivan;

/**
 * NetworkSettings在Dial时可能抛出的异常
 *
 */
public class NetworkException extends Exception {
		private static final long serialVersionUID = 2175065251143362408L;
}
