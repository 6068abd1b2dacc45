/*
 * Links a Behandelnder, a Betriebsstaette and an Organisation by id, with the profile fixed to
 * BEHANDELNDERFUNKTION. Each id getter is annotated with the profile its string references.
 */
package conversion.convertinterface.adressbuch;

import constants.AwsstProfile;

import conversion.convertinterface.AwsstResource;

import util.annotations.IsReference;

public interface ConvertBehandelnderFunktion extends AwsstResource
{
    @Override
    default AwsstProfile getAwsstProfile()
    {
        return AwsstProfile.BEHANDELNDERFUNKTION;
    }

    @IsReference(AwsstProfile.BEHANDELNDER)
    String convertBehandelnderId();

    @IsReference(AwsstProfile.BETRIEBSSTAETTE)
    String convertBetriebsstaetteId();

    @IsReference(AwsstProfile.ORGANISATION)
    String convertOrganisationId();

    String convertAsvTeamnummer();
}
