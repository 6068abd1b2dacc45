/*
 * Declares the values a converter supplies for a patient transport prescription: issue and
 * transport dates, vehicle and direction flags, equipment and care needs, start and destination,
 * the reasons for the chosen vehicle and the treatment the trip serves. Apart from the default
 * getAwsstProfile, every member is abstract and independent of the others, so the implementer may
 * compute them in any order. The Begegnung id comes from ServiceRequestBaseInterface.
 */
package conversion.convertinterface.Patientenakte.muster;

import constants.AwsstProfile;
import constants.codesystem.valueset.KBVVSAWKrankenbefoerderungBefoerderungsmittelVonNach;

import conversion.convertinterface.Patientenakte.ServiceRequestBaseInterface;

import java.util.Collection;
import java.util.Date;
import java.util.Set;

import util.annotations.Required;

/**
 * Prescription of patient transport. Every vehicle flag that is true becomes its own
 * Befoerderungsmittel; at least one of the five flags must be given. convertId is asked once per
 * vehicle for the id of that Befoerderungsmittel.
 */
public interface ConvertKrankenbefoerderung extends ServiceRequestBaseInterface {

  @Override
  default AwsstProfile getAwsstProfile() {
    return AwsstProfile.KRANKENBEFOERDERUNG;
  }

  Date convertBefoerderungsdatum();

  Date convertAusstellungsdatum();

  /**
   * The four vehicle flags and convertIstAndereBefoerderungsmittel are boxed, so each may be null
   * as well as true or false.
   */
  Boolean convertIstTaxiOderMietwagen();

  Boolean convertIstKrankentransport();

  Boolean convertIstNotartzwagen();

  Boolean convertIstRettungswagen();

  /**
   * Only used together with convertIstAndereBefoerderungsmittel.
   */
  String convertSonstigesBefoerderungsmittelText();

  Boolean convertIstAndereBefoerderungsmittel();

  Boolean convertIstHinfahrt();

  Boolean convertIstRueckfahrt();

  /**
   * The waiting time and the passenger count are Strings rather than numbers, so the interface
   * puts no format on them.
   */
  String convertWartezeit();

  String convertAnzahlMitfahrer();

  Boolean convertIstMedizinischTechnischeAusstattungNotwendig();

  Boolean convertIstTragestuhlNotwendig();

  Boolean convertIstNichtUmsetzbarAusRollstuhl();

  Boolean convertIstLiegend();

  String convertMedizinischTechnischeAusstattungAndere();

  Boolean convertIstMedizinischFachlicheBetreuungNotwendig();

  String convertMedizinischFachlicheBetreuungBeschreibung();

  /**
   * This value is required and is a Set, so the start can name several kinds of place at once; the
   * same holds for the destination.
   */
  @Required(true)
  Set<KBVVSAWKrankenbefoerderungBefoerderungsmittelVonNach> convertStartort();

  @Required(true)
  Set<KBVVSAWKrankenbefoerderungBefoerderungsmittelVonNach> convertZielOrt();

  /**
   * Ids of resources of profile DIAGNOSE.
   */
  Collection<String> convertBegruendungDesBefoerderungsmittelDiagnoseRef();

  /**
   * Free-text reasons for the chosen vehicle, kept apart from the diagnosis ids above.
   */
  Collection<String> convertBegruendungDesBefoerderungsmittelFreitext();

  Boolean convertIstKrankenhausVollOderTeilstationaer();

  Boolean convertIstKrankenhausVorOderNachstationaer();

  String convertKrankenhausVorOderNachstationaerBehandlungsdaten();

  Boolean convertIstAmbulanteOperationGemaess115B();

  String convertAmbulanteOperationBehandlungsdaten();

  Boolean convertIstAmbulanteOperationVorOderNachbehandlung();

  Boolean convertAmbulanteBehandlungBeimVertragsarzt();

  Boolean convertIstAmbulanteBehandlungImKrankenhaus();

  Boolean convertIstAmbulanteBehandlungSonstige();

  String convertAmbulanteBehandlungSonstigeText();

  Date convertOperationsdatum();

  /**
   * The frequencies per week and per month are boxed Integers, so a missing frequency can be null.
   */
  Integer convertIstVoraussichtlicheBehandlungsfrequenzAnzahlProWoche();

  Integer convertIstVoraussichtlicheBehandlungsfrequenzAnzahlMonat();

  String convertAmbulanteBehandlungVoraussichtlicheBehandlungsdauer();

  Boolean convertIstAmbulanteBehandlungDauerhafteMobilitaetseinschraenkungSchwerbehindertenausweisMitMerkzeichen();

  String convertAmbulanteBehandlungDauerhafteMobilitaetseinschraenkungSonstige();

  String convertAmbulanteBehandlungHochfrequenteBehandlungVergleichbarerAusnahmefall();

  Boolean convertIstAmbulanteBehandlungHochfrequenteBehandlungGemaessAnlage2();

}
