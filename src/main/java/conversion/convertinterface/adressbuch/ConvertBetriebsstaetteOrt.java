/*
 * Names a location and carries the id of its Betriebsstaette as a plain String, with the profile
 * fixed to BETRIEBSSTAETTE_ORT.
 */
package conversion.convertinterface.adressbuch;

import constants.AwsstProfile;

import conversion.convertinterface.AwsstResource;

public interface ConvertBetriebsstaetteOrt extends AwsstResource
{
    @Override
    default AwsstProfile getAwsstProfile()
    {
        return AwsstProfile.BETRIEBSSTAETTE_ORT;
    }

    String convertBezeichnungOrt();

    String convertBetriebsstaetteId();
}
