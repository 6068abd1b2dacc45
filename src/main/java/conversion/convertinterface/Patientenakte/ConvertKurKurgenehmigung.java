package conversion.convertinterface.Patientenakte;

import constants.AwsstProfile;

import java.util.Date;

import util.annotations.IsReference;
import util.annotations.Required;

/**
 * Kur approval converter: the approved Kur_Antrag, the insurer and the approved duration.
 */
public interface ConvertKurKurgenehmigung extends AwsstPatientResource {

	@Override
	default AwsstProfile getAwsstProfile() {
		return AwsstProfile.KUR_KURGENEHMIGUNG;
	}

	/**
	 * True gives status active, false cancelled, null leaves the status unset.
	 */
	@Required(false)
	Boolean convertIstStatusAktiv();

	/**
	 * Id of the Kur_Antrag, written as the literal reference "KurAntrag" followed by this id.
	 */
	@Required(true)
	String convertKurAntragRef();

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
	int convertGenehmigteDauerInWochen();

	@Required(false)
	Date convertBewilligungsdatum();

}
