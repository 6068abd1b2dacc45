package util.stringbuilder;

import java.time.Instant;
import java.util.Collection;
import java.util.Date;

import javax.annotation.Nullable;

import util.HapiUtil;
import util.UtilityMethods;
import util.mapper.BooleanStringMapper;

/**
 * Diese Klasse wird benutzt wenn man mit einem StringBuilder einen String der menschenlesbar sein soll, aufbauen will.
 * Mithilfe der verschiedenen Add methode können Daten dummer Form hinzugefügt werden
 */
public class StringBuilderAwsst {

	/**
	 * Output is the header, "{", one line per entry as four spaces plus "name: value", and "}"
	 * added in toString.
	 */
	private StringBuilder sb = new StringBuilder();

	private static final String NEW_lINE = UtilityMethods.getNewLineSeparator();

	/**
	 * Erzeugt einen Instanz des Stringbuilders und fügt Header hinzu
	 */
	public StringBuilderAwsst(final String header) {
		sb.append(header)
				.append("{")
				.append(NEW_lINE);
	}

	/**
	 * Fügt Bezeichner und den entsprechenden Wert als String hinzu
	 * @param bezeichnung
	 * der Name des String
	 * @param value
	 * welcher String soll hinterlegt werden
	 * @return
	 * Instanz der Klasse StringBuilderAwsst
	 */
	public StringBuilderAwsst add(final String bezeichnung, final Object value) {
		// Entries with an empty name, or a value that is null, has an empty toString or is an
		// empty collection, are left out entirely.
		if (!isNullOrEmpty(bezeichnung) && sanityCheckValue(value)) {
			sb.append("    ")
					.append(bezeichnung)
					.append(": ")
					.append(value)
					.append(NEW_lINE);
		}
		return this;
	}

	/**
	 * Fügt Bezeichner und den entsprechnden boolean Wert als String hinzu
	 * @param bezeichnung
	 * der Name des String
	 * @param bool
	 * welcher boolean soll hinterlegt werden
	 * @return
	 * Instanz der Klasse StringBuilderAwsst
	 */
	public StringBuilderAwsst add(final String bezeichnung, final Boolean bool) {
		// Booleans appear as "J"/"N" and null leaves the entry out. A Boolean typed as Object
		// binds to the Object overload and prints "true"/"false".
		return add(bezeichnung, BooleanStringMapper.mapBooleanToStringJN(bool));
	}

	/**
	 * Fügt Bezeichner und das entsprechnde Datum als String hinzu
	 * @param bezeichnung
	 * der Name des String
	 * @param date
	 * welcher Datum soll hinterlegt werden
	 * @return
	 * Instanz der Klasse StringBuilderAwsst
	 */
	public StringBuilderAwsst add(final String bezeichnung, final Date date) {
		// If the conversion returns null or an empty string, the entry is skipped.
		return add(bezeichnung, HapiUtil.convertDateToStringDefault(date));
	}

	/**
	 * Fügt Bezeichner und die entsprechnde Instance als String hinzu
	 * @param bezeichnung
	 * der Name des String
	 * @param instant
	 * welcher Instant soll hinterlegt werden
	 * @return
	 * Instanz der Klasse StringBuilderAwsst
	 */
	public StringBuilderAwsst add(final String bezeichnung, final Instant instant) {
		return add(bezeichnung, HapiUtil.convertInstantToStringDefault(instant));
	}

	/**
	 * Fügt den angegebenen Wert als String hinzu
	 * @param value welcher Wert soll hinterlegt werden
	 * @return
	 * Instanz der Klasse StringBuilderAwsst
	 */
	public StringBuilderAwsst add(final Object value) {
		// Unlabelled values are appended without indentation.
		if (value != null && !isNullOrEmpty(value.toString())) {
			sb.append(value)
					.append(NEW_lINE);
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
		// An empty collection has the non-empty toString "[]", so it needs this separate check.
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

		// A value that itself ends with a line separator leaves a blank last line; one separator
		// is removed.
		if (finalString.endsWith(NEW_lINE + NEW_lINE)) {
			finalString = finalString.substring(0, finalString.length() - NEW_lINE.length());
		}

		finalString += "}" + NEW_lINE;
		// If nothing was added after the header, the result is "" instead of "header{" and "}".
		if (finalString.endsWith("{" + NEW_lINE + "}" + NEW_lINE)) {
			return "";
		}

		return finalString;
	}

	@Nullable
	public static String removeTrailingWhitspaces(final String string) {
		// Empty input returns null, not "".
		if (!isNullOrEmpty(string)) {
			// Without multiline mode only whitespace at the very end of the whole string is
			// removed, not at the end of each line.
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
		return (string == null || string.isEmpty() || string.equals(""));
	}

}
