/*
 * Converter contract for a house call with profile HAUSBESUCH: reason, place id, distance in km,
 * zone and encounter id.
 */
package conversion.convertinterface.Patientenakte;

import constants.AwsstProfile;
import constants.codesystem.valueset.KBVVSAWHausbesuchBesuchszonen;

public interface ConvertHausbesuch extends AwsstPatientResource {

	@Override
	default AwsstProfile getAwsstProfile() {
		return AwsstProfile.HAUSBESUCH;
	}

	String convertGrundAlsSnomedCode();
	String convertGrund();
	String convertOrtId();
	Double convertEntfernungInKm();
	KBVVSAWHausbesuchBesuchszonen convertZone();
	String convertBegegnungId();
	
}
