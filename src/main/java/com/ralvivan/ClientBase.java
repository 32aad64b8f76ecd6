/*
 * Abstract sender that subclasses implement to push bytes to their peer.
 */
package com.ralvivan;

import java.io.IOException;

/**
 * Base of the local-socket clients: sends raw bytes to the peer.
 */
public abstract class ClientBase {

	public abstract void send2(byte[] data) throws IOException;

}
