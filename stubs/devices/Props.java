package devices;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

/**
 * Test harness: the system properties that the getprop/setprop stand-ins of stubs/bin read and
 * write, kept as KEY=VALUE lines in the file named by the environment variable STUB_PROPS.
 */
public final class Props {

	private Props() {
	}

	private static Path file() {
		String name = System.getenv("STUB_PROPS");
		if (name == null) {
			throw new IllegalStateException("STUB_PROPS is not set (run the tests through Maven)");
		}
		return Paths.get(name);
	}

	/** Sets key to value, replacing an earlier value. */
	public static synchronized void set(String key, String value) {
		Path file = file();
		try {
			List<String> lines = new ArrayList<>();
			if (Files.exists(file)) {
				for (String line : Files.readAllLines(file, StandardCharsets.UTF_8)) {
					if (!line.startsWith(key + "=")) {
						lines.add(line);
					}
				}
			}
			lines.add(key + "=" + value);
			Files.createDirectories(file.toAbsolutePath().getParent());
			Files.write(file, lines, StandardCharsets.UTF_8);
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	/** Removes every property. */
	public static synchronized void clear() {
		try {
			Files.deleteIfExists(file());
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}
}
