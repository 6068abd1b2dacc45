/*
 * Converter contract for a related person with profile BEZUGSPERSON. Names, contact details and
 * addresses come as sets, while gender and birth date are single values.
 */
package conversion.convertinterface.Patientenakte;

import constants.AwsstProfile;
import constants.codesystem.own.Geschlecht;

import container.KontaktDaten;
import container.adresse.Adresse;
import container.personenname.PersonenName;

import java.util.Date;
import java.util.Set;

public interface ConvertBezugsperson extends AwsstPatientResource {

		@Override
		default AwsstProfile getAwsstProfile() {
			return AwsstProfile.BEZUGSPERSON;
		}

		Set<PersonenName> convertName();
		Set<KontaktDaten> convertKondaktdaten();
		Geschlecht convertGeschlecht();
		Date convertGeburtsdatum();
		Set<Adresse> convertAdresse();

}
