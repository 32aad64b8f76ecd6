package devices;

import com.ralvivan.SdkManager;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.NoSuchFileException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Comparator;
import java.util.stream.Stream;

/**
 * Test harness: makes this host look like one terminal product. It sets ro.product.name and
 * pt.label for the getprop stand-in and clears SdkManager's cached driver and instance, so the next
 * SdkManager.getInstance() detects the product again, and clears the device files of stubs/bin/sh.
 * It also links the root agent path
 * /system/bin/senteragent, through which ShellCommand runs every command on MSM8916 products, to
 * the stand-in of stubs/bin (found on PATH) until the JVM exits.
 */
public final class Terminal {

	private static final String AGENT = "/system/bin/senteragent";

	private static FixedLink agentLink;

	private Terminal() {
	}

	/** roProductName or ptLabel may be null to leave that property unset. */
	public static void use(String roProductName, String ptLabel) {
		Props.clear();
		clearDeviceFiles();
		if (roProductName != null) {
			Props.set("ro.product.name", roProductName);
		}
		if (ptLabel != null) {
			Props.set("pt.label", ptLabel);
		}
		clearStatic(SdkManager.class, "driver");
		clearStatic(SdkManager.class, "instance");
		linkAgent();
	}

	/** The file that stands for a device file of the terminal (see stubs/bin/sh), e.g. a sysfs toggle. */
	public static Path deviceFile(String path) {
		return Paths.get(System.getenv("STUB_PROPS")).resolveSibling("stub-sys").resolve(path.substring(1));
	}

	private static void clearDeviceFiles() {
		try (Stream<Path> files = Files.walk(deviceFile("/"))) {
			files.sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
		} catch (NoSuchFileException e) {
			// nothing written yet
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	private static synchronized void linkAgent() {
		if (agentLink != null)
			return;
		for (String dir : System.getenv("PATH").split(File.pathSeparator)) {
			Path agent = Paths.get(dir, "senteragent");
			if (Files.isExecutable(agent)) {
				try {
					final FixedLink link = agentLink = new FixedLink(Paths.get(AGENT), agent.toAbsolutePath());
					Runtime.getRuntime().addShutdownHook(new Thread(() -> {
						try {
							link.close();
						} catch (IOException e) {
							// the next run replaces a link left behind
						}
					}));
				} catch (IOException e) {
					throw new IllegalStateException(e);
				}
				return;
			}
		}
		throw new IllegalStateException("no senteragent stand-in on PATH (run the tests through Maven)");
	}

	/** Clears a cached static field (a singleton built once per process), so the next use builds it again. */
	public static void clearStatic(Class<?> owner, String staticField) {
		try {
			Field field = owner.getDeclaredField(staticField);
			field.setAccessible(true);
			field.set(null, null);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}
}
