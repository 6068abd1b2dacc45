/*
 * Declares a further-treatment record: a fixed profile, a free performer string and an authoring
 * date, built on the patient base with no encounter.
 */
package conversion.convertinterface.Patientenakte.muster;

import constants.AwsstProfile;

import conversion.convertinterface.Patientenakte.AwsstPatientResource;

import java.util.Date;

/**
 * Further treatment by another practitioner.
 */
public interface ConvertWeiterbehandlungDurch extends AwsstPatientResource {

  @Override
  default AwsstProfile getAwsstProfile() {
    return AwsstProfile.WEITERBEHANDLUNG_DURCH;
  }

  String convertPerformer();

  Date convertAuthoredOn();

}
