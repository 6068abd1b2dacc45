package conversion.vos.interfacesVoS;

import conversion.convertinterface.adressbuch.ConvertBehandelnderFunktion;

/**
 * Supplies a BehandelnderFunktion for the VoS conversion. The values are those of
 * ConvertBehandelnderFunktion, read here under the names the VoS filler uses.
 */
public interface ConvertAdressbuchBehandelnderFunktion extends ConvertBehandelnderFunktion {

  default String convertBehandelnder() {
    return convertBehandelnderId();
  }

  default String convertOrganisation() {
    return convertOrganisationId();
  }

  default String convertBetriebsstaette() {
    return convertBetriebsstaetteId();
  }

}
