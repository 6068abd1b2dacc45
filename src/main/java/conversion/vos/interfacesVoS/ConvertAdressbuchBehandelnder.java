package conversion.vos.interfacesVoS;

import constants.AwsstProfile;

import conversion.convertinterface.AwsstResource;

/**
 * Supplies a Behandelnder for the VoS conversion. Unlike ConvertBehandelnder, the name comes in
 * single parts and the contact data as single strings.
 */
public interface ConvertAdressbuchBehandelnder extends AwsstResource {

  @Override
  default AwsstProfile getAwsstProfile() {
    return AwsstProfile.BEHANDELNDER;
  }

  /**
   * Host part of the identifier system, which is "http://" + this value + "Practitioner".
   */
  String getServeradresse();

  String convertLanr();

  String convertEfn();

  String convertNachname();

  String convertVorsatzwort();

  String convertNamenszusatz();

  String convertVorname();

  String convertTitel();

  String convertSuffix();

  String convertTelefonZuhause();

  String convertEmail();

  String convertFax();

}
