package conversion.vos.interfacesVoS;

import conversion.convertinterface.adressbuch.ConvertBetriebsstaette;

/**
 * Supplies a Betriebsstaette for the VoS conversion. Besides the values of ConvertBetriebsstaette,
 * the version 3 output reads the contact data and the street address as single strings.
 */
public interface ConvertAdressbuchBetriebsstaette extends ConvertBetriebsstaette {

  String convertTelefon();

  String convertEmail();

  String convertFax();

  String convertHomepage();

  String convertStrasse();

  String convertHausnummer();

  String convertAdresszusatz();

  String convertStadt();

  String convertStadtteil();

  String convertPostleitzahl();

  String convertBundesland();

  String convertLand();

}
