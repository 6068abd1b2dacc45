package files.filecreation.anlage;

import conversion.convertinterface.anlage.ConvertAnlage;
import conversion.tofhir.patientenakte.FillAnlage;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.apache.commons.io.FileUtils;
import org.hl7.fhir.r4.model.DocumentReference;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class AnlageCreator {

	private static final Logger LOG = LoggerFactory.getLogger(AnlageCreator.class);
	protected Path pathExport;
	protected ConvertAnlage converter;
	protected File file;

	public AnlageCreator(final Path pathExport, final ConvertAnlage converter, final File file) {
		super();
		this.pathExport = pathExport;
		this.converter = converter;
		this.file = file;
	}

	protected abstract Path obtainRelativePath();

	/**
	 * The DocumentReference is built from the target path before copying, and a failed copy
	 * throws an UncheckedIOException, so no reference to an absent file is returned.
	 */
	public DocumentReference export() {
		Path relativePath = obtainRelativePath();
		Path newPath = pathExport.resolve(relativePath);
		DocumentReference dr = new FillAnlage(converter).toFhir(newPath);
		copyFile(newPath);
		return dr;
	}

	protected void copyFile(final Path newPath) {
		// Plain path equality, so differently written paths to the same file still trigger a copy.
		if (!file.toPath().equals(newPath)) {
			File copied = newPath.toFile();
			try {
				FileUtils.copyFile(file, copied);
			} catch (IOException e) {
				LOG.warn("Could not copy file {}", file.getPath());
				throw new UncheckedIOException("Could not copy file " + file.getPath(), e);
			}
		} else {
			LOG.info("Not neccessary to copy file {}", file.getAbsolutePath());
		}
	}

	/**
	 * @return the file name part of the converter's url
	 */
	protected String obtainFilename() {
		return Paths.get(converter.convertUrl()).getFileName().toString();
	}

}
