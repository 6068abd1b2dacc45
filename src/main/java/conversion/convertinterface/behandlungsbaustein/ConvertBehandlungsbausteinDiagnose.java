/*
 * Holds a named Behandlungsbaustein with an ICD code, a Seitenlokalisation taken from the KBV
 * value set enum, and a Behandelnder reference string. The profile is fixed to
 * BEHANDLUNGSBAUSTEIN_DIAGNOSE.
 */
package conversion.convertinterface.behandlungsbaustein;

import constants.AwsstProfile;
import constants.codesystem.valueset.KBVVSSFHIRICDSEITENLOKALISATION;

import conversion.convertinterface.AwsstResource;

public interface ConvertBehandlungsbausteinDiagnose extends AwsstResource
{
    @Override
    default AwsstProfile getAwsstProfile()
    {
        return AwsstProfile.BEHANDLUNGSBAUSTEIN_DIAGNOSE;
    }

    String convertBezeichnung();

    String convertIcdCode();

    KBVVSSFHIRICDSEITENLOKALISATION convertSeitenlokalisation();

    String convertBehandelnderRef();
}
