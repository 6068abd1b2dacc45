package conversion.convertinterface.Patientenakte;

import constants.AwsstProfile;
import constants.codesystem.valueset.KBVVSAWVerordnungKurKurart;

import java.util.Date;

import util.annotations.Required;

/**
 * Kur application converter. The insurer is given by IK number and name; its id is optional.
 */
public interface ConvertKurAntrag extends AwsstPatientResource {

	@Override
	default AwsstProfile getAwsstProfile() {
		return AwsstProfile.KUR_ANTRAG;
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

	@Required(false)
	Date convertAusstellungsdatum();

	@Required(true)
	KBVVSAWVerordnungKurKurart convertKurArt();

	@Required(false)
	Boolean convertIstKompaktur();

	@Required(false)
	Boolean convertKompakturNichtMoeglich();

}
