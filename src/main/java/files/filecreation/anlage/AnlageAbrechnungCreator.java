package files.filecreation.anlage;

import conversion.convertinterface.anlage.ConvertAnlage;

import java.io.File;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Calendar;
import java.util.Date;

public class AnlageAbrechnungCreator extends AnlageCreator {

	public AnlageAbrechnungCreator(final Path pathExport, final ConvertAnlage converter,
			final File file) {
		super(pathExport, converter, file);
	}

	@Override
	protected Path obtainRelativePath() {
		return Paths.get("Anlagen/Abrechnung/"
				+ createQuartalString(converter.convertAktuellesDatum()) + "/"
				+ obtainFilename());
	}

	private String createQuartalString(final Date date) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		int month = calendar.get(Calendar.MONTH);
		int year = calendar.get(Calendar.YEAR);
		// Calendar.MONTH is zero-based, so August (7) gives 7/3+1 = 3 and the string is the year
		// followed by 3. The default time zone decides which month the date falls in.
		return String.valueOf(year) + String.valueOf((month / 3) + 1);
	}

}
