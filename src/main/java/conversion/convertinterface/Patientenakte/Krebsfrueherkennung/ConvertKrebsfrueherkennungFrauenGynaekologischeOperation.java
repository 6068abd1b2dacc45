package conversion.convertinterface.Patientenakte.Krebsfrueherkennung;

import constants.AwsstProfile;

import conversion.convertinterface.Patientenakte.AwsstPatientResource;

import java.util.Date;

/**
 * Filled as a Procedure, not an Observation, so it extends AwsstPatientResource and has no
 * convertAufnahmezeitpunkt.
 */
public interface ConvertKrebsfrueherkennungFrauenGynaekologischeOperation
    extends AwsstPatientResource {

  @Override
  default AwsstProfile getAwsstProfile() {
    return AwsstProfile.KREBSFRUEHERKENNUNG_FRAUEN_GYNAEKOLOGISCHE_OPERATION;
  }

  String convertSpezifizierungDerOp();

  Date convertOperationsdatum();
}
