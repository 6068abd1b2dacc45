package conversion.convertinterface.Patientenakte.muster;

import constants.AwsstProfile;
import constants.codesystem.valueset.KBVVSAWLeistungsart;

import conversion.convertinterface.Patientenakte.ServiceRequestBaseInterface;

import java.util.Date;
import java.util.Set;

import util.annotations.IsReference;
import util.annotations.Required;

/**
 * Referral for treatment on behalf of another practitioner. The reference sets hold ids of the
 * referenced Diagnosen, Befunde and Medikamente; free texts and Ausnahmekennziffern are plain
 * strings.
 */
public interface ConvertBehandlungImAuftragUeberweisung extends ServiceRequestBaseInterface {

  @Override
  default AwsstProfile getAwsstProfile() {
    return AwsstProfile.BEHANDLUNG_IM_AUFTRAG_UEBERWEISUNG;
  }

  String convertAuftragsbeschreibung();

  @Required(value = true, comment = "Nur wenn eine Auftragsbeschreibung angegeben ist")
  KBVVSAWLeistungsart convertLeistungsart();

  @Required(true)
  Date convertAusstellungsdatum();

  @IsReference(AwsstProfile.BEHANDELNDERFUNKTION)
  String convertUeberweiserId();

  String convertUeberweiserLanr();

  String convertUeberweiserInfo();

  @IsReference(AwsstProfile.BEHANDELNDER)
  String convertUeberweisungAnRef();

  String convertUeberweisungAnInfo();

  String convertDiagnoseInTextform();

  /**
   * Ids of resources of profile DIAGNOSE.
   */
  Set<String> convertDiagnosenRef();

  /**
   * Ids of resources of profile OBSERVATION_BEFUND.
   */
  Set<String> convertBefundRef();

  /**
   * Ids of resources of profile MEDIKAMENT.
   */
  Set<String> convertMedikationRef();

  /**
   * Befunde or Medikationen given as free text only.
   */
  Set<String> convertBefundOderMedikation();

  Set<String> convertAusnahmekennziffern();

  Boolean convertIstAbrechnungsrelevant();

}
