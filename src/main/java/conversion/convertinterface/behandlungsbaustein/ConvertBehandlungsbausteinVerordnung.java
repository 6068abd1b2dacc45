/*
 * Describes a Behandlungsbaustein with its name, Verordnung text, a medication reference string, a
 * type from a KBV value set enum, and a Behandelnder reference, under the
 * BEHANDLUNGSBAUSTEIN_VERORDNUNG profile.
 */
package conversion.convertinterface.behandlungsbaustein;

import constants.AwsstProfile;
import constants.codesystem.valueset.KBVVSAWBehandlungsbausteinVerordnungTyp;

import conversion.convertinterface.AwsstResource;

public interface ConvertBehandlungsbausteinVerordnung extends AwsstResource
{
    @Override
    default AwsstProfile getAwsstProfile()
    {
        return AwsstProfile.BEHANDLUNGSBAUSTEIN_VERORDNUNG;
    }

    String convertBezeichnung();

    String convertVerordnung();

    String convertMedikamentRef();

    KBVVSAWBehandlungsbausteinVerordnungTyp convertVerordnungstyp();

    String convertBehandelnderRef();

}
