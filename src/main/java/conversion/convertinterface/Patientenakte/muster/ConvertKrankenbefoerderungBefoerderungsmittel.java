package conversion.convertinterface.Patientenakte.muster;

import constants.AwsstProfile;
import constants.codesystem.valueset.KBVVSAWKrankenbefoerderungBefoerderungsmitteltyp;

import conversion.convertinterface.Patientenakte.AwsstPatientResource;

/**
 * One means of transport named as performer of a Krankenbefoerderung.
 */
public interface ConvertKrankenbefoerderungBefoerderungsmittel extends AwsstPatientResource {

  @Override
  default AwsstProfile getAwsstProfile() {
    return AwsstProfile.KRANKENBEFOERDERUNG_BEFOERDERUNGSMITTEL;
  }

  KBVVSAWKrankenbefoerderungBefoerderungsmitteltyp convertTyp();

  /**
   * Only read when the type is SONSTIGE.
   */
  String convertSpezifizierungSonstigesBefoerderungsmittel();

}
