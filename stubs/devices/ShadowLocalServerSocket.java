package devices;

import android.net.LocalServerSocket;
import android.net.LocalSocket;
import android.net.LocalSocketAddress;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;

/**
 * Stand-in for the terminal's abstract-namespace Unix sockets, which Robolectric (the Android host
 * of the tests) cannot create: it registers for every test in robolectric.properties. A name can be
 * bound by one LocalServerSocket at a time (what LocalMutex and CountedMutex rely on); a
 * LocalSocket connecting to it gets a loopback TCP stream that accept() hands out.
 * It lives in the test source root stubs/devices because it is a Robolectric shadow: the
 * main-side stubs/java compiles without Robolectric.
 */
@Implements(LocalServerSocket.class)
public class ShadowLocalServerSocket {

	/**
	 * Names here are bound only within this JVM, so a name taken in another process does not
	 * collide; Android's abstract namespace is shared by every process on the device.
	 */
	static final Map<String, ShadowLocalServerSocket> BOUND = new ConcurrentHashMap<>();

	private String name;
	private ServerSocket server;

	@Implementation
	protected void __constructor__(String name) throws IOException {
		if (BOUND.putIfAbsent(name, this) != null)
			throw new IOException("Address already in use");
		this.name = name;
	}

	/** The loopback port that connecting LocalSockets reach; opened on first use. */
	synchronized int port() throws IOException {
		if (server == null)
			server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
		return server.getLocalPort();
	}

	@Implementation
	protected LocalSocketAddress getLocalSocketAddress() {
		return new LocalSocketAddress(name);
	}

	@Implementation
	protected LocalSocket accept() throws IOException {
		port();
		LocalSocket socket = new LocalSocket();
		ShadowLocalSocket shadow = Shadow.extract(socket);
		shadow.socket = server.accept();
		return socket;
	}

	@Implementation
	protected synchronized void close() throws IOException {
		BOUND.remove(name, this);
		if (server != null)
			server.close();
	}
}
