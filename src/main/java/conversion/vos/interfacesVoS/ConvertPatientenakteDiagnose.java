/*
 * Declares the values a converter supplies for one diagnosis of a patient record. Each value comes
 * as a plain Java type, a code system enum or a SNOMED CT code, which a filling class can then
 * place into a FHIR resource. Some values come in parallel forms: the clinical status as an enum
 * and as a DSTU3 string, and the side localisation as an enum and as separate code, display and
 * user-selected values.
 */
package conversion.vos.interfacesVoS;

import constants.codesystem.valueset.ConditionClinicalStatusCodes;
import constants.codesystem.valueset.ConditionVerificationStatus;
import constants.codesystem.valueset.KBVVSSFHIRICDSEITENLOKALISATION;

import container.snomedCt.ISnomedCtCode;

import java.util.Date;
import java.util.List;

public interface ConvertPatientenakteDiagnose extends VoSPatientResource {

  /**
   * A boxed Boolean, here and in the other flag methods, so an implementation can return null as
   * well as true or false.
   */
  Boolean richtigerPatient();

  ConditionClinicalStatusCodes convertKlinischerStatus();

  String convertKlinischerStatusDstu3();

  ConditionVerificationStatus convertVerificationStatus();

  Boolean convertIstEigenDiagnose();

  Boolean convertIstBehandlungsdiagnose();

  String convertIcd10gm();

  String convertIcd10gmVersion();

  String convertDiagnoseSicherheit();

  KBVVSSFHIRICDSEITENLOKALISATION convertSeitenlokalisation();

  String convertAlphaId();

  ISnomedCtCode convertSnomedCt();

  String convertOrphanet();

  String convertDiagnoseBezeichnung();

  String convertHauptCodeKreuzCode();

  List<String> convertSternCode();

  List<String> convertAusrufezeichenCode();

  String convertSeitenlokalisationCode();

  String convertSeitenlokalisationDisplay();

  Boolean convertSeitenlokalisationUserSelected();

  List<ISnomedCtCode> convertKoerperstellen();

  String convertPatientIdString();

  String convertBegegnung();

  Date convertFeststellungsdatum();

  Date convertDokumentationsdatum();

  String convertFreitextbeschreibung();

  String convertAusnahmetatbestand();

  Boolean convertIstDauerdiagnose();

  Boolean convertIstAbrechnungsrelevant();

}
