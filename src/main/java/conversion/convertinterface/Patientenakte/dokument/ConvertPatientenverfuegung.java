package conversion.convertinterface.Patientenakte.dokument;

import constants.AwsstProfile;

import conversion.convertinterface.Patientenakte.AwsstPatientResource;

import util.annotations.IsReference;

/**
 * Converter of a living will (Patientenverfuegung); the document itself is an Anlage.
 */
public interface ConvertPatientenverfuegung extends AwsstPatientResource {

  @Override
  default AwsstProfile getAwsstProfile() {
    return AwsstProfile.PATIENTENVERFUEGUNG;
  }

  @IsReference(AwsstProfile.ANLAGE)
  String convertAnlageId();

}
