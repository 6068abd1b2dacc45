package conversion.convertinterface.Patientenakte;

import constants.AwsstProfile;

import java.util.Date;

import util.annotations.IsReference;
import util.annotations.Required;

/**
 * Kur extension converter: the insurer and the approved extension in weeks.
 */
public interface ConvertKurKurverlaengerung extends AwsstPatientResource {

	@Override
	default AwsstProfile getAwsstProfile() {
		return AwsstProfile.KUR_KURVERLAENGERUNG;
	}

	/**
	 * True gives status active, false cancelled, null leaves the status unset.
	 */
	@Required(false)
	Boolean convertIstStatusAktiv();

	/**
	 * Written as the literal reference "Krankenversicherung" followed by this id.
	 */
	@Required(false)
	String convertVersichererId();

	@Required(true)
	String convertVersichererIknr();

	@Required(true)
	String convertVersichererName();

	@Required(true)
	@IsReference(AwsstProfile.KRANKENVERSICHERUNGSVERHAELTNIS)
	String convertKrankenversicherungsverhaeltnisId();

	/**
	 * Primitive, so a value is always returned.
	 */
	@Required(true)
	int convertVerlaengerungInWochen();

	@Required(false)
	Date convertBewilligungsdatum();

}
