/*
 * Writes export files to a path whose file name is checked on construction. Characters Windows
 * rejects are replaced by '_', and a trailing dot or a reserved device name aborts with
 * AwsstException. Both write methods create missing parent directories first and wrap IOException
 * in RuntimeException.
 */
package files.filecreation;

import java.io.BufferedWriter;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;
import java.util.regex.Pattern;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import util.exception.AwsstException;

public class AwsstFileCreator {

	private Path path;
	public static final Logger LOG = LoggerFactory.getLogger(AwsstFileCreator.class);
	public static final Set<String> NOT_ALLOWED_FILE_NAMES = new HashSet<>(Arrays.asList(
			"CON", "PRN", "AUX", "NUL", "COM1", "COM2", "COM3", "COM4", "COM5", "COM6", "COM7",
			"COM8", "COM9", "LPT1", "LPT2", "LPT3", "LPT4", "LPT5", "LPT6", "LPT7", "LPT8",
			"LPT9"));
	/**
	 * Matches control characters 0 to 31, slash, backslash, double quote and < > : | ? *.
	 */
	private static final Pattern NOT_ALLOWED_CHARS = Pattern.compile(
			"[" + //
			"\0-\u001f" + //
			"\\/" + //
			"\\<\\>\\:\\|\\?\\*" + //
			"\\\\\\\"" + // \\"
			"]");

	public AwsstFileCreator(Path path) {
		this.path = Objects.requireNonNull(path);
		doSanityChecks();
	}

	public Path getPath() {
		return path;
	}

	public void create(byte[] bytes) {
		createDirectories();
		try {
			Files.write(path, bytes);
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	public void create(String inhalt) {
		createDirectories();
		// The file is written as UTF-8. Files.newBufferedWriter by default creates the file, or
		// truncates it if it already exists.
		try (BufferedWriter writer = Files.newBufferedWriter(path, Charset.forName("UTF-8"))) {

			writer.write(inhalt);
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	public static String createTimestampString() {
		// "kk" is the hour from 1 to 24, so five past midnight shows as 240500 rather than 000500.
		return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMdd_kkmmss"));
	}

	/**
	 * Replaces each character not allowed in a file name, the path separators included, by '_'.
	 */
	public static String replaceNotAllowedChars(String filename) {
		return NOT_ALLOWED_CHARS.matcher(filename).replaceAll("_");
	}

	private void createDirectories() {
		try {
			// A bare file name has no parent and is written relative to the working directory, so
			// there is nothing to create.
			if (path.getParent() != null) {
				Files.createDirectories(path.getParent());
			}
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	private void doSanityChecks() {
		// Windows doesn't support some characters
		// Slash and all the others that aren't allowed are not allowed.
		String filename = path.getFileName().toString();
		path = path.resolveSibling(replaceNotAllowedChars(filename));
		if (filename.endsWith(".")) {
			throw new AwsstException("Filenames may not end with a '.', but " + path + " does");
		}
		// Only the last extension is stripped and the match is case-sensitive: "CON.txt" becomes
		// "CON" and is rejected, while "con.txt" passes.
		if (NOT_ALLOWED_FILE_NAMES.contains(filename.replaceFirst("[.][^.]+$", ""))) {
			throw new AwsstException(path + " is not an allowed filename");
		}
	}
}
