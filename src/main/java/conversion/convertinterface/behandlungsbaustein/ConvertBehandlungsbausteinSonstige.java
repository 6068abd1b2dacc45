/*
 * Carries a named Behandlungsbaustein with free content text, a Bezeichner-or-Kategorie string and
 * a Behandelnder reference, all as Strings, under the BEHANDLUNGSBAUSTEIN_SONSTIGE profile.
 */
package conversion.convertinterface.behandlungsbaustein;

import constants.AwsstProfile;

import conversion.convertinterface.AwsstResource;

public interface ConvertBehandlungsbausteinSonstige extends AwsstResource
{
    @Override
    default AwsstProfile getAwsstProfile()
    {
        return AwsstProfile.BEHANDLUNGSBAUSTEIN_SONSTIGE;
    }

    String convertBezeichnung();


    String convertInhalt();


    String convertBezeichnerOderKategory();


    String convertBehandelnderRef();

}
