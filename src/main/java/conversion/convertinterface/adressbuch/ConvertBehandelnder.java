/*
 * Lists the getters an implementation fills for one BEHANDELNDER resource: two identifiers, an
 * activity flag, names, contact data, two address variants, Geschlecht, specialty texts and codes,
 * and extra notes. Only getAwsstProfile has a body here.
 */
package conversion.convertinterface.adressbuch;

import constants.AwsstProfile;
import constants.codesystem.own.Geschlecht;

import container.KontaktDaten;
import container.adresse.Adresse;
import container.personenname.Geburtsname;
import container.personenname.PersonenName;

import conversion.convertinterface.AwsstResource;

import java.util.List;
import java.util.Set;

import util.annotations.Required;

public interface ConvertBehandelnder extends AwsstResource
{
    @Override
    default AwsstProfile getAwsstProfile()
    {
        return AwsstProfile.BEHANDELNDER;
    }

    /**
     * Each of these two identifier getters is marked not required on its own, but the annotation
     * comment asks that at least one of LANR and EFN be set.
     */
    @Required(value = false, comment = "Entweder die LANR oder die EFN sollte gesetzt sein")
    String convertLanr();

    @Required(value = false, comment = "Entweder die LANR oder die EFN sollte gesetzt sein")
    String convertEfn();

    /**
     * Boxed Boolean, so null is a possible result here, unlike with a primitive boolean.
     */
    Boolean convertIstBehandelnderAktiv();

    PersonenName convertName();

    Geburtsname convertGeburtsname();

    Set<KontaktDaten> convertKontaktdaten();

    Adresse convertStrassenanschrift();

    Adresse convertPostfach();

    Geschlecht convertGeschlecht();

    /**
     * Texts and codes come as two separate lists; nothing in this interface ties their indices
     * together.
     */
    List<String> convertFachrichtungenText();

    List<String> convertFachrichtungenCode();

    String convertErgaenzendeAngaben();
}
