/*
 * Maps German and English names of weekdays and time units to the FHIR R4 Timing enums through
 * fixed string comparisons. Any other input fails with a RuntimeException.
 */
package util;

import org.hl7.fhir.r4.model.Timing;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TimeEnumFinder {

	final static Logger LOG = LoggerFactory.getLogger(TimeEnumFinder.class);

	/**
	 * Obtains a {@code org.hl7.fhir.r4.model.Timing.DayOfWeek}
	 * 
	 * @param day: German or English String for day
	 * @return the matching day of week
	 */
	public static Timing.DayOfWeek findDayOfWeek(String day) {
		// Matching is exact and case-sensitive: lowercase English abbreviations and full names,
		// and capitalized German names. Input such as "Monday" or "montag" falls through to the
		// error, and a null day throws NullPointerException.
		if (day.contentEquals("mon") || day.contentEquals("Montag") || day.contentEquals("monday")) {
			return Timing.DayOfWeek.MON;
		} else if (day.contentEquals("tue") || day.contentEquals("Dienstag") || day.contentEquals("tuesday")) {
			return Timing.DayOfWeek.TUE;
		} else if (day.contentEquals("wed") || day.contentEquals("Mittwoch") || day.contentEquals("wednesday")) {
			return Timing.DayOfWeek.WED;
		} else if (day.contentEquals("thu") || day.contentEquals("Donnerstag") || day.contentEquals("thursday")) {
			return Timing.DayOfWeek.THU;
		} else if (day.contentEquals("fri") || day.contentEquals("Freitag") || day.contentEquals("friday")) {
			return Timing.DayOfWeek.FRI;
		} else if (day.contentEquals("sat") || day.contentEquals("Samstag") || day.contentEquals("saturday")) {
			return Timing.DayOfWeek.SAT;
		} else if (day.contentEquals("sun") || day.contentEquals("Sonntag") || day.contentEquals("sunday")) {
			return Timing.DayOfWeek.SUN;
		} else {
			// Logs through HapiUtil.LOG, then throws a RuntimeException without a message.
			HapiUtil.LOG.error("Unknown day of week: {}", day);
			throw new RuntimeException();
		}
	}

	/**
	 * Obtains a {@code org.hl7.fhir.r4.model.Timing.UnitsOfTime}matching to a
	 * String
	 * 
	 * @param unitString: German or English String for multiplied unit
	 * @return the matching unit of time
	 */
	public static Timing.UnitsOfTime findUnitsOfTime(String unitString) {
		// The short forms are the FHIR unit codes, such as "a" for year and "mo" for month.
		// "Minute" and "minute" are the German and English forms, differing only in case, and
		// other spellings or a null string fail the same way as for days.
		if (unitString.contentEquals("s") || unitString.contentEquals("Sekunde")
				|| unitString.contentEquals("second")) {
			return Timing.UnitsOfTime.S;
		} else if (unitString.contentEquals("min") || unitString.contentEquals("Minute")
				|| unitString.contentEquals("minute")) {
			return Timing.UnitsOfTime.MIN;
		} else if (unitString.contentEquals("h") || unitString.contentEquals("Stunde")
				|| unitString.contentEquals("hour")) {
			return Timing.UnitsOfTime.H;
		} else if (unitString.contentEquals("d") || unitString.contentEquals("Tag") || unitString.contentEquals("day")) {
			return Timing.UnitsOfTime.D;
		} else if (unitString.contentEquals("wk") || unitString.contentEquals("Woche")
				|| unitString.contentEquals("week")) {
			return Timing.UnitsOfTime.WK;
		} else if (unitString.contentEquals("mo") || unitString.contentEquals("Monat")
				|| unitString.contentEquals("month")) {
			return Timing.UnitsOfTime.MO;
		} else if (unitString.contentEquals("a") || unitString.contentEquals("Jahr") || unitString.contentEquals("year")) {
			return Timing.UnitsOfTime.A;
		} else {
			HapiUtil.LOG.error("Unknown unit of time: {}", unitString);
			throw new RuntimeException();
		}
	}
}
