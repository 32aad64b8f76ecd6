package devices;

import android.net.LocalSocket;
import android.net.LocalSocketAddress;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.Socket;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the client end of the terminal's abstract-namespace Unix sockets (see
 * ShadowLocalServerSocket): connect reaches the LocalServerSocket bound to the name through a
 * loopback TCP stream. Registered for every test in robolectric.properties.
 */
@Implements(LocalSocket.class)
public class ShadowLocalSocket {

	Socket socket;

	@Implementation
	protected void connect(LocalSocketAddress endpoint) throws IOException {
		// The endpoint's namespace is ignored and only its name is matched. Android looks the name
		// up within its namespace (abstract, reserved or filesystem).
		ShadowLocalServerSocket server = ShadowLocalServerSocket.BOUND.get(endpoint.getName());
		if (server == null)
			throw new IOException("Connection refused");
		socket = new Socket(InetAddress.getLoopbackAddress(), server.port());
	}

	@Implementation
	protected InputStream getInputStream() throws IOException {
		return connected().getInputStream();
	}

	@Implementation
	protected OutputStream getOutputStream() throws IOException {
		return connected().getOutputStream();
	}

	@Implementation
	protected void close() throws IOException {
		if (socket != null)
			socket.close();
	}

	private Socket connected() throws IOException {
		if (socket == null)
			throw new IOException("socket not created");
		return socket;
	}
}
