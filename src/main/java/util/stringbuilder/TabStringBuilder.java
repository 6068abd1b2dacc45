package util.stringbuilder;

import java.util.Collection;
import java.util.Date;

import javax.annotation.Nullable;

import util.HapiUtil;
import util.UtilityMethods;
import util.mapper.BooleanStringMapper;

/**
 * Diese Klasse wird benutzt wenn man mit einem StringBuilder einen String der menschenlesbar sein soll, aufbauen will.
 * Mithilfe der verschiedenen Add methode können Daten dummer Form hinzugefügt werden. Die Einträge werden mit
 * vier Leerzeichen eingerückt
 */
public class TabStringBuilder {

	/**
	 * Output is the header followed by ":", then entries each indented by four spaces.
	 */
	private StringBuilder sb = new StringBuilder();

	private final int headerLength;

	private static final String NEW_LINE = UtilityMethods.getNewLineSeparator();
	private static final String TAB = "    ";

	/**
	 * Erzeugte neue Instanz des Stringbuilders) und fügt header hinzu
	 */
	public TabStringBuilder(final String header) {
		sb.append(header).append(":").append(NEW_LINE);
		headerLength = sb.length();
	}

	/**
	 * Fügt Bezeichner und den entsprechenden wert als String hinzu
	 * @param bezeichnung
	 * der Name des String
	 * @param value
	 * welcher String soll hinterlegt werden
	 * @return
	 * Instanz der Klasse TabStringBuilder
	 */
	public TabStringBuilder add(final String bezeichnung, final String value) {
		// Whitespace-only names or values are kept; only null and "" are skipped.
		if (!isNullOrEmpty(bezeichnung) && !isNullOrEmpty(value)) {
			sb.append(TAB)
					.append(bezeichnung)
					.append(": ")
					.append(value)
					.append(NEW_LINE);
		}
		return this;
	}

	public TabStringBuilder add(final String bezeichnung, final Object value) {
		if (sanityCheckValue(value)) {
			// Other values are converted with String.valueOf after the emptiness checks, so null,
			// empty text and empty collections are dropped.
			return add(bezeichnung, String.valueOf(value));
		}
		return this;
	}

	public TabStringBuilder add(final String bezeichnung, final Boolean bool) {
		// Booleans appear as "Ja"/"Nein" here, unlike "J"/"N" in the other builders. Null leaves
		// the entry out.
		return add(bezeichnung, BooleanStringMapper.mapBooleanToJaNein(bool));
	}

	public TabStringBuilder add(final String bezeichnung, final Date date) {
		return add(bezeichnung, HapiUtil.convertDateToStringDefault(date));
	}

	public TabStringBuilder add(final Object value) {
		if (value != null && !isNullOrEmpty(value.toString())) {
			// Every line of a multi-line value gets its own indentation. split drops trailing
			// empty lines.
			final String[] lines = value.toString().split(NEW_LINE);
			for (final String line : lines) {
				sb.append(TAB)
						.append(line)
						.append(NEW_LINE);
			}
		}
		return this;
	}

	//einfachste Sanity Checks, um Felder mit keiner Informationkaskade zu vermeiden
	private boolean sanityCheckValue(final Object value) {
		if (value == null) {
			return false;
		}
		if (isNullOrEmpty(value.toString())) {
			return false;
		}
		if (Collection.class.isAssignableFrom(value.getClass())) {
			final Collection<?> collection = (Collection<?>) value;
			if (collection.isEmpty()) {
				return false;
			}
		}
		return true;
	}

	@Override
	public String toString() {
		String finalString = sb.toString();

		if (finalString.endsWith(NEW_LINE + NEW_LINE)) {
			// One separator is removed when the text ends with a blank line.
			finalString = finalString.substring(0, finalString.length() - NEW_LINE.length());
		}

		// If only the header line remains, the whole result is "".
		if (sb.length() == headerLength) {
			return "";
		}

		return finalString;
	}

	@Nullable
	public static String removeTrailingWhitspaces(final String string) {
		if (!isNullOrEmpty(string)) {
			return string.replaceAll("\\s+$", "");
		}
		return null;
	}

	@Nullable
	public static String removeStartingWhitspaces(final String string) {
		if (!isNullOrEmpty(string)) {
			return string.replaceAll("^\\s+", "");
		}
		return null;
	}

	@Nullable
	public static String removeStartingAndTrailingWhitspaces(final String string) {
		if (!isNullOrEmpty(string)) {
			return removeStartingWhitspaces(removeTrailingWhitspaces(string));
		}
		return null;
	}

	@Nullable
	public static String addStringInNewLine(final String before, final String toAdd) {
		if (before != null && toAdd != null) {
			final StringBuilder sb = new StringBuilder(before);
			sb.append(UtilityMethods.getNewLineSeparator())
					.append(toAdd);
			return sb.toString();
		}
		return null;
	}

	private static boolean isNullOrEmpty(final String string) {
		return string == null || string.isEmpty();
	}

}
