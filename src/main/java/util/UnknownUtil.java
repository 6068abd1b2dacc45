/*
 * Supplies fixed placeholder values, one static method per kind of missing data, for use where a
 * real date, identifier or name is absent; no state is kept between calls.
 */
package util;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class UnknownUtil {
    public static Date generateUnknownDateReplacement() {
        // Calendar months are zero-based, hence the constant; the result is midnight in the
        // default time zone, and each call builds a new Date, so a caller changing one does not
        // affect later calls.
        return new GregorianCalendar(1900, Calendar.FEBRUARY, 1).getTime();
    }

    public static String generateUnknownIkNr() {
        return "00000000";
    }

    public static String generateUnknownKrankenversicherungsverhaeltnisId() {
        return "UNKNOWN";
    }

    public static String generateUnknownPrivatversicherungName() {
        return "UNKNOWN";
    }

    public static String generateUnknownKostentraeger() {
        return "UNKNOWN";
    }

    public static String generateUnknownAnlageIdentifier() {
        return "UNKNOWN";
    }

    public static String generateUnknownBehandelnderFunktion() {
        return "UNKNOWN_UNKNOWN";
    }

    public static String generateUnknownBehandelnder() {
        return "UNKNOWN";
    }

    public static String generateUnknownBegegnung() {
        return "DUMMY";
    }

    public static String generateUnknownOrganisation() {
        return "UNKNOWN";
    }

    public static String generateUnknownBetriebsstaette() {
        return "UNKNOWN";
    }
}
