package conversion.convertinterface.Patientenakte.muster;

import constants.AwsstProfile;
import constants.codesystem.valueset.KBVVSAWLeistungsart;
import constants.codesystem.valueset.KBVVSAWUeberweisungAuftragsart;

import conversion.convertinterface.Patientenakte.ServiceRequestBaseInterface;

import java.util.Collection;
import java.util.Date;
import java.util.List;

import util.annotations.IsReference;

/**
 * Referral (Muster 6) or hospital admission (Muster 2). Of the four recipients only the first one
 * given is used, in the order Behandelnder, Organisation, Betriebsstaette, Fachrichtung.
 */
public interface ConvertUeberweisungKhEinweisung extends ServiceRequestBaseInterface {

  @Override
  default AwsstProfile getAwsstProfile() {
    return AwsstProfile.UEBERWEISUNG_KH_EINWEISUNG;
  }

  List<String> convertAuftragOderFragestellung();

  KBVVSAWLeistungsart convertLeistungsart();

  /**
   * True for Muster 6 (Ueberweisung), false for Muster 2 (KH-Einweisung).
   */
  boolean convertIstMuster6();

  KBVVSAWUeberweisungAuftragsart convertAuftragsart();

  @IsReference(AwsstProfile.BEHANDELNDERFUNKTION)
  String convertUeberweisungAnBehandelnderId();

  @IsReference(AwsstProfile.ORGANISATION)
  String convertUeberweisungAnOrganisationId();

  @IsReference(AwsstProfile.BETRIEBSSTAETTE)
  String convertUeberweisungAnBetriebsstaetteId();

  String convertUeberweisungAnFachrichtung();

  Date convertAusstellungsdatum();

  String convertDiagnoseFreitext();

  /**
   * Ids of resources of profile DIAGNOSE.
   */
  Collection<String> convertDiagnosen();

  String convertErlaeuterung();

  /**
   * Complete reference strings, written as they are.
   */
  List<String> convertBefundeRef();

  List<String> convertBefundeText();

  List<String> convertUntersuchungsergebnisse();

  List<String> convertBisherigeMassnahmen();

  Date convertArbeitsunfaehigBis();

  Date convertOperationsdatum();

}
