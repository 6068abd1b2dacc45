package conversion.convertinterface.Patientenakte;

import constants.AwsstProfile;

import java.util.Date;

import util.annotations.Required;

/**
 * Converter of a request for approval of remedies (Heilmittel) sent to the insurer.
 */
public interface ConvertLeistungsanfrageHeilmittel extends AwsstPatientResource {

	@Override
	default AwsstProfile getAwsstProfile() {
		return AwsstProfile.LEISTUNGSANFRAGE_HEILMITTEL;
	}

	/**
	 * Written as the literal reference "Krankenversicherung" followed by this id.
	 */
	@Required(false)
	String convertVersichererId();

	@Required(true)
	String convertVersichererIknr();

	@Required(true)
	String convertVersichererName();

	/**
	 * May be null; an unknown-date placeholder is written instead.
	 */
	@Required(false)
	Date convertAntragsdatum();

}
