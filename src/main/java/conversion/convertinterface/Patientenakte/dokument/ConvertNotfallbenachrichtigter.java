package conversion.convertinterface.Patientenakte.dokument;

import constants.AwsstProfile;

import conversion.convertinterface.Patientenakte.AwsstPatientResource;

import java.util.Set;

import util.annotations.IsReference;

/**
 * Converter of the consent naming whom to notify in an emergency: organisations and Bezugspersonen.
 */
public interface ConvertNotfallbenachrichtigter extends AwsstPatientResource {

  @Override
  default AwsstProfile getAwsstProfile() {
    return AwsstProfile.NOTFALLBENACHRICHTIGTER;
  }

  @IsReference(AwsstProfile.ANLAGE)
  String convertAnlageId();

  /**
   * Ids of organisations to notify. Must not be null; return an empty set for none.
   */
  Set<String> convertOrganisationId();

  /**
   * Ids of Bezugspersonen to notify. Must not be null; return an empty set for none.
   */
  Set<String> convertBezugspersonId();

}
