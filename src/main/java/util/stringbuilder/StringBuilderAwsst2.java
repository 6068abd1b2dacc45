package util.stringbuilder;

import java.time.Instant;
import java.util.Collection;
import java.util.Date;

import javax.annotation.Nullable;

import util.HapiUtil;
import util.UtilityMethods;
import util.mapper.BooleanStringMapper;

/**
 * Same entry format as StringBuilderAwsst but without header or braces, so a builder with nothing
 * added yields "".
 */
public class StringBuilderAwsst2 {

	private StringBuilder sb = new StringBuilder();

	private static final String NEW_LINE = UtilityMethods.getNewLineSeparator();

	public StringBuilderAwsst2() {

	}

	/**
	 * Fügt Bezeichner und den entsprechenden Wert als String hinzu
	 * @param bezeichnung
	 * der Name des String
	 * @param value
	 * welcher String soll hinterlegt werden
	 * @return
	 * Instanz der Klasse StringBuilderAwsst2
	 */
	public StringBuilderAwsst2 add(final String bezeichnung, final Object value) {
		// Entries without a name or with null, empty-text or empty-collection values are skipped.
		if (!isNullOrEmpty(bezeichnung) && sanityCheckValue(value)) {
			sb.append("    ")
					.append(bezeichnung)
					.append(": ")
					.append(value)
					.append(NEW_LINE);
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
	 * Instanz der Klasse StringBuilderAwsst2
	 */
	public StringBuilderAwsst2 add(final String bezeichnung, final Boolean bool) {
		// Booleans appear as "J"/"N". A Boolean passed as a plain Object prints "true"/"false"
		// instead.
		return add(bezeichnung, BooleanStringMapper.mapBooleanToStringJN(bool));
	}

	/**
	 * Fügt Bezeichner und das entsprechnde Datum als String hinzu
	 * @param bezeichnung
	 * der Name des String
	 * @param date
	 * welcher Datum soll hinterlegt werden
	 * @return
	 * Instanz der Klasse StringBuilderAwsst2
	 */
	public StringBuilderAwsst2 add(final String bezeichnung, final Date date) {
		return add(bezeichnung, HapiUtil.convertDateToStringDefault(date));
	}

	/**
	 * Fügt Bezeichner und die entsprechnde Instance als String hinzu
	 * @param bezeichnung
	 * der Name des String
	 * @param instant
	 * welcher Instant soll hinterlegt werden
	 * @return
	 * Instanz der Klasse StringBuilderAwsst2
	 */
	public StringBuilderAwsst2 add(final String bezeichnung, final Instant instant) {
		return add(bezeichnung, HapiUtil.convertInstantToStringDefault(instant));
	}

	/**
	 * Fügt den angegebenen Wert als String hinzu
	 * @param value welcher Wert soll hinterlegt werden
	 * @return
	 * Instanz der Klasse StringBuilderAwsst2
	 */
	public StringBuilderAwsst2 add(final Object value) {
		// No indentation and no label, unlike add(String, Object).
		if (value != null && !isNullOrEmpty(value.toString())) {
			sb.append(value)
					.append(NEW_LINE);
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
		// Needed because an empty collection prints as "[]" and would pass the text check.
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
			// Only one trailing separator is removed, so the result may still end with a line
			// break.
			finalString = finalString.substring(0, finalString.length() - NEW_LINE.length());
		}

		return finalString;
	}

	@Nullable
	public static String removeTrailingWhitspaces(final String string) {
		// Returns null for empty input, not "".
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
			// Trailing whitespace is removed first, then leading whitespace; only whitespace at
			// the ends of the whole string is affected.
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
