/*
 * Gives a Behandlungsbaustein definition its name and a Behandelnder reference string, under the
 * BEHANDLUNGSBAUSTEIN_DEFINITION profile.
 */
package conversion.convertinterface.behandlungsbaustein;

import constants.AwsstProfile;

import conversion.convertinterface.AwsstResource;

public interface ConvertBehandlungsbausteinDefinition extends AwsstResource
{
    @Override
    default AwsstProfile getAwsstProfile()
    {
        return AwsstProfile.BEHANDLUNGSBAUSTEIN_DEFINITION;
    }

    String convertBezeichnung();

    String convertBehandelnderRef();

}
