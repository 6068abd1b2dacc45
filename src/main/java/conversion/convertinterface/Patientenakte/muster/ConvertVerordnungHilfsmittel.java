/*
 * Declares the getters for a medical-aid prescription: a fixed profile, the issue date, the
 * required id of the aid resource, ICD-10-GM codes as a set, one DIAGNOSE id and explanation
 * lines. Unlike the remedy prescription, its reason is a list of strings.
 */
package conversion.convertinterface.Patientenakte.muster;

import constants.AwsstProfile;

import conversion.convertinterface.Patientenakte.ServiceRequestBaseInterface;

import java.util.Date;
import java.util.List;
import java.util.Set;

import util.annotations.IsReference;
import util.annotations.Required;

/**
 * Prescription of a medical aid; the aid itself is a resource of profile HILFSMITTEL.
 */
public interface ConvertVerordnungHilfsmittel extends ServiceRequestBaseInterface {

  @Override
  default AwsstProfile getAwsstProfile() {
    return AwsstProfile.VERORDNUNG_HILFSMITTEL;
  }

  Date convertAusstellungsdatum();

  @Required(true)
  @IsReference(AwsstProfile.HILFSMITTEL)
  String convertHilfsmittelId();

  Set<String> convertIcd10gm();

  List<String> convertGrund();

  @IsReference(AwsstProfile.DIAGNOSE)
  String convertDiagnoseId();

  List<String> convertErlaeuterung();

}
