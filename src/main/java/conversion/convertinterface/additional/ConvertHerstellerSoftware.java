/*
 * Describes the software behind a report as a resource of its own, which AwsstReport returns. The
 * default getAwsstProfile fixes the profile to HERSTELLER_SOFTWARE, so implementers provide only
 * the four getters.
 */
package conversion.convertinterface.additional;

import constants.AwsstProfile;

import container.KontaktDaten;

import conversion.convertinterface.AwsstResource;

public interface ConvertHerstellerSoftware extends AwsstResource
{
    @Override
    default AwsstProfile getAwsstProfile()
    {
        return AwsstProfile.HERSTELLER_SOFTWARE;
    }

    String convertSoftwareHersteller();

    String convertSoftwareName();

    String convertSoftwareVersion();

    KontaktDaten convertKontaktdaten();
}
