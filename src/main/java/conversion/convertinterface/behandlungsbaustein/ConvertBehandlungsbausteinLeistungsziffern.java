/*
 * Pairs a named Behandlungsbaustein with a Gebuehrenordnungsposition and a Behandelnder reference
 * string, with the profile fixed to BEHANDLUNGSBAUSTEIN_LEISTUNGSZIFFERN.
 */
package conversion.convertinterface.behandlungsbaustein;

import constants.AwsstProfile;

import container.abrechnung.Gebuehrenordnungsposition;

import conversion.convertinterface.AwsstResource;

public interface ConvertBehandlungsbausteinLeistungsziffern extends AwsstResource
{
    @Override
    default AwsstProfile getAwsstProfile()
    {
        return AwsstProfile.BEHANDLUNGSBAUSTEIN_LEISTUNGSZIFFERN;
    }

    String convertBezeichnung();


    /**
     * This returns a single position, not a list, despite the plural profile name.
     */
    Gebuehrenordnungsposition convertGebuehrenordnungsposition();


    String convertBehandelnderRef();

}
