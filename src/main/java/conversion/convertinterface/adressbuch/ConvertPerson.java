/*
 * Supplies the data for one PERSON resource: name, contact data as a Set, Geschlecht, birth date,
 * address, organisation membership, and the Anrede and Schlusssatz strings.
 */
package conversion.convertinterface.adressbuch;

import constants.AwsstProfile;
import constants.codesystem.own.Geschlecht;

import container.KontaktDaten;
import container.adresse.Adresse;
import container.personenname.PersonenName;

import conversion.convertinterface.AwsstResource;

import java.util.Date;
import java.util.Set;

public interface ConvertPerson extends AwsstResource
{
    @Override
    default AwsstProfile getAwsstProfile()
    {
        return AwsstProfile.PERSON;
    }

    PersonenName convertName();

    Set<KontaktDaten> convertKontaktDaten();

    Geschlecht convertGeschlecht();

    Date convertGeburtsdatum();

    Adresse convertAdresse();

    /**
     * A plain String, not annotated as a reference to an ORGANISATION resource.
     */
    String convertOrganisationszugehoerigkeit();

    String convertAnrede();

    String convertSchlusssatz();
}
