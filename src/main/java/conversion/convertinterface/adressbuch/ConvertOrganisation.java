/*
 * Declares the getters for one ORGANISATION resource: four optional identifiers, a required name,
 * optional contact data, two address variants, and three strings that assign it to a Behandelnder
 * or a Betriebsstaette.
 */
package conversion.convertinterface.adressbuch;

import constants.AwsstProfile;

import container.KontaktDaten;
import container.adresse.Adresse;

import conversion.convertinterface.AwsstResource;

import java.util.List;

import util.annotations.Required;

public interface ConvertOrganisation extends AwsstResource
{
    @Override
    default AwsstProfile getAwsstProfile()
    {
        return AwsstProfile.ORGANISATION;
    }

    @Required(false)
    String convertInstitutionskennzeichen();

    @Required(false)
    String convertBetriebsstaettennummer();

    @Required(false)
    String convertVknr();

    @Required(false)
    String convertZanr();

    @Required(true)
    String convertName();

    @Required(false)
    List<KontaktDaten> convertKontaktdaten();

    Adresse convertStrassenanschrift();

    Adresse convertPostfach();

    /**
     * Two getters name the assigned Behandelnder, one by id and one by LANR, and neither is
     * annotated as a reference.
     */
    String convertZuordbarZuBehandelndenMitId();

    String convertZuordbarZuBehandelndenMitLanr();

    String convertZuordbarZuBetriebsstaetteMitId();
}
