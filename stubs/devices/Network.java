package devices;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Comparator;
import java.util.stream.Stream;

/**
 * Test harness: the folder where the network stand-ins of stubs/bin (busybox, cat /proc/net/dev,
 * start, stop, dhcpcd, ndc, netcfg; see stubs/bin/netstate.sh) keep the terminal's emulated
 * interfaces, routes, DHCP lease and PPPoE account. This machine's own network is never touched.
 */
public final class Network {

	private Network() {
	}

	/** $STUB_NET, or stub-net beside the STUB_PROPS file, as in netstate.sh. */
	public static Path dir() {
		String net = System.getenv("STUB_NET");
		return net != null ? Paths.get(net) : Paths.get(System.getenv("STUB_PROPS")).resolveSibling("stub-net");
	}

	/** Back to a powered card eth0 that is down and has no address, no routes, no lease, no account. */
	public static void reset() {
		try {
			if (Files.exists(dir())) {
				try (Stream<Path> paths = Files.walk(dir())) {
					paths.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
				}
			}
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	/** Writes a state file, e.g. write("lease", "ip=10.0.0.5", "mask=255.255.255.0", ...). */
	public static void write(String name, String... lines) {
		try {
			Files.createDirectories(dir().resolve(name).getParent());
			Files.write(dir().resolve(name), String.join("\n", lines).concat("\n").getBytes(StandardCharsets.UTF_8));
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}
}
