/*
 * Declares what a converter supplies for a certificate of incapacity for work: a fixed profile, a
 * kind, start and end marked required, and optional issue and finding dates, ICD-10-GM codes,
 * reason and text lines. encodeVerordnungArbeitsunfaehigkeit prints these, plus BegegnungId,
 * PatientId and Id.
 */
package conversion.convertinterface.Patientenakte.muster;

import constants.AwsstProfile;
import constants.codesystem.valueset.KBVVSAWVerordnungArbeitsunfaehigkeitAUArt;

import conversion.convertinterface.Patientenakte.ServiceRequestBaseInterface;

import java.util.Date;
import java.util.List;
import java.util.Set;

import util.annotations.Required;

/**
 * Certificate of incapacity for work. Start and end give the period of the incapacity.
 */
public interface ConvertVerordnungArbeitsunfaehigkeit extends ServiceRequestBaseInterface {

  @Override
  default AwsstProfile getAwsstProfile() {
    return AwsstProfile.VERORDNUNG_ARBEITSUNFAEHIGKEIT;
  }

  @Required(true)
  KBVVSAWVerordnungArbeitsunfaehigkeitAUArt convertArt();

  @Required(true)
  Date convertStart();

  @Required(true)
  Date convertEnde();

  Date convertAusstellungsdatum();

  Set<String> convertIcd10gm();

  String convertGrund();

  List<String> convertText();

  Date convertFeststelldatum();

}
