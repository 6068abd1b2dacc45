package files.filecreation.anlage;

import conversion.convertinterface.anlage.ConvertAnlage;

import java.io.File;
import java.nio.file.Path;
import java.nio.file.Paths;

public class AnlagePatientCreator extends AnlageCreator {

	private final String firstLetterOfFamilyName;

	public AnlagePatientCreator(final Path pathExport, final ConvertAnlage converter,
			final File file, final String firstLetterOfFamilyName) {
		super(pathExport, converter, file);
		this.firstLetterOfFamilyName = firstLetterOfFamilyName;
	}

	@Override
	protected Path obtainRelativePath() {
		return createRelativePath(firstLetterOfFamilyName, obtainFilename());
	}

	public static Path createRelativePath(final String firstLetterOfFamilyName,
			final String titel) {
		// The path is built with resolve rather than string concatenation, so the platform
		// separator is used. The method is static, so the path can be computed without creating an
		// instance.
		return Paths.get("Anlagen/Patient").resolve(firstLetterOfFamilyName).resolve(titel);
	}

}
