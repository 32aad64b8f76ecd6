package devices;

import java.io.Closeable;
import java.io.IOException;
import java.nio.file.DirectoryNotEmptyException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Test harness: a symbolic link at a path the code fixes (a device file, the root agent), with the
 * folders made for it; close() removes the link and those folders.
 */
final class FixedLink implements Closeable {

	private final Path link;
	private final Deque<Path> madeDirs = new ArrayDeque<>();

	/** A link left by an earlier run that died is replaced; any other file there stays untouched. */
	FixedLink(Path link, Path target) throws IOException {
		this.link = link;
		for (Path dir = link.toAbsolutePath().getParent(); dir != null && !Files.isDirectory(dir); dir = dir.getParent())
			madeDirs.push(dir);
		for (Path dir : madeDirs)
			Files.createDirectory(dir);
		try {
			if (Files.isSymbolicLink(link))
				Files.delete(link);
			Files.createSymbolicLink(link, target);
		} catch (IOException | RuntimeException e) {
			removeDirs();
			throw e;
		}
	}

	@Override
	public void close() throws IOException {
		try {
			Files.deleteIfExists(link);
		} finally {
			removeDirs();
		}
	}

	private void removeDirs() throws IOException {
		try {
			while (!madeDirs.isEmpty())
				Files.deleteIfExists(madeDirs.removeLast());
		} catch (DirectoryNotEmptyException e) {
			// another link still lives there; its own close removes the folder
		}
	}
}
