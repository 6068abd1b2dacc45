/*
 * Converter contract for a house call location with profile HAUSBESUCH_ORT. All three getters are
 * marked @Required(false).
 */
package conversion.convertinterface.Patientenakte;

import constants.AwsstProfile;

import container.KontaktDaten;
import container.adresse.Adresse;

import java.util.Set;

import util.annotations.Required;

public interface ConvertHausbesuchOrt extends AwsstPatientResource {

	@Override
	default AwsstProfile getAwsstProfile() {
		return AwsstProfile.HAUSBESUCH_ORT;
	}

	@Required(false)
	String convertBesuchsort();
	@Required(false)
	Set<KontaktDaten> convertKontaktdaten();
	@Required(false)
	Adresse convertAdresse();
	

}
