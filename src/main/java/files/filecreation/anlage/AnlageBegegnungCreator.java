package files.filecreation.anlage;

import conversion.convertinterface.anlage.ConvertAnlage;

import java.io.File;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Date;

import util.UtilityMethods;

public class AnlageBegegnungCreator extends AnlageCreator {

	private final Date date;

	public AnlageBegegnungCreator(final Path pathExport, final ConvertAnlage converter,
			final File file, final Date date) {
		super(pathExport, converter, file);
		this.date = date;
	}

	@Override
	protected Path obtainRelativePath() {
		return createRelativePath(date, obtainFilename());
	}

	private static String createDateString(final Date date) {
		return UtilityMethods.convertDateToString(date, "yyyyMMdd");
	}

	/**
	 * The method is static, so callers can compute the same target path without an instance. The
	 * date is formatted as yyyyMMdd, so all attachments of one day share a folder.
	 */
	public static Path createRelativePath(final Date date, final String titel) {
		return Paths.get("Anlagen/Begegnung/" + createDateString(date) + "/" + titel);
	}

}
