/*
 * Declares the getters for one BETRIEBSSTAETTE resource, each marked required or not. The number,
 * the name and the Nebenbetriebsstaette flag are required, while the Institutionskennzeichen and
 * the contact data are optional.
 */
package conversion.convertinterface.adressbuch;

import constants.AwsstProfile;

import container.KontaktDaten;
import container.adresse.Adresse;

import conversion.convertinterface.AwsstResource;

import java.util.List;

import util.annotations.Required;

public interface ConvertBetriebsstaette extends AwsstResource
{
    @Override
    default AwsstProfile getAwsstProfile()
    {
        return AwsstProfile.BETRIEBSSTAETTE;
    }

    @Required(false)
    String convertInstitutionskennzeichen();

    @Required(true)
    String convertBetriebsstaettennummer();

    @Required(true)
    String convertName();

    @Required(false)
    List<KontaktDaten> convertKontaktdaten();

    /**
     * Each address getter is optional on its own, but the annotation comment requires either the
     * street address or the postbox.
     */
    @Required(value = false, comment = "Entweder Straasenanschrift oder Postfach is requried")
    Adresse convertStrassenanschrift();

    @Required(value = false, comment = "Entweder Straasenanschrift oder Postfach is requried")
    Adresse convertPostfach();

    /**
     * Primitive boolean, so it always has a value and cannot be left unset the way the
     * object-typed getters can.
     */
    @Required(true)
    boolean convertIstNebenbetriebstaette();
}
