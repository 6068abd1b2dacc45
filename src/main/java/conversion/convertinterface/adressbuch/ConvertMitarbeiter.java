/*
 * Supplies an identifier, name, contact data, one address and Geschlecht for a MITARBEITER
 * resource. Unlike ConvertPerson, it returns contact data as a Collection rather than a Set, so
 * duplicates and order are left to the implementation.
 */
package conversion.convertinterface.adressbuch;

import constants.AwsstProfile;
import constants.codesystem.own.Geschlecht;

import container.KontaktDaten;
import container.adresse.Adresse;
import container.personenname.PersonenName;

import conversion.convertinterface.AwsstResource;

import java.util.Collection;

public interface ConvertMitarbeiter extends AwsstResource
{
    @Override
    default AwsstProfile getAwsstProfile()
    {
        return AwsstProfile.MITARBEITER;
    }

    String convertIdentifier();

    PersonenName convertName();

    Collection<KontaktDaten> convertKontaktDaten();

    Adresse convertAdresse();

    Geschlecht convertGeschlecht();
}
