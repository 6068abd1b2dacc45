/*
 * Pairs a named Behandlungsbaustein with an OMIM G code string and a Behandelnder reference, with
 * the profile fixed to BEHANDLUNGSBAUSTEIN_OMIMCODE.
 */
package conversion.convertinterface.behandlungsbaustein;

import constants.AwsstProfile;

import conversion.convertinterface.AwsstResource;

public interface ConvertBehandlungsbausteinOmimCode extends AwsstResource
{
    @Override
    default AwsstProfile getAwsstProfile()
    {
        return AwsstProfile.BEHANDLUNGSBAUSTEIN_OMIMCODE;
    }

    String convertBezeichnung();


    String convertOmimGCode();


    String convertBehandelnderRef();

}
