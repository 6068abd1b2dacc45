/*
 * Declares the getters for a remedy prescription: a fixed profile, a required name, the authoring
 * date, ICD-10-GM codes as a set, one reason text, one reference to a DIAGNOSE resource and a list
 * of explanation lines.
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
 * Prescription of a remedy (Heilmittel).
 */
public interface ConvertVerordnungHeilmittel extends ServiceRequestBaseInterface {

  @Override
  default AwsstProfile getAwsstProfile() {
    return AwsstProfile.VERORDNUNG_HEILMITTEL;
  }

  @Required(true)
  String convertBezeichnung();

  Date convertAuthoredOn();

  Set<String> convertIcd10gm();

  String convertGrund();

  @IsReference(AwsstProfile.DIAGNOSE)
  String convertDiagnoseRef();

  List<String> convertErlaeuterung();

}
