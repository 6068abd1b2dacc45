package conversion.convertinterface.Patientenakte.dokument;

import constants.AwsstProfile;
import constants.codesystem.valueset.KBVVSAWGesundheitspassTyp;

import container.anlage.IAnhang;

import conversion.convertinterface.Patientenakte.AwsstPatientResource;

import java.util.Date;

/**
 * Converter of a health pass document: its type, creation date, comment and the attached file.
 */
public interface ConvertGesundheitspass extends AwsstPatientResource {

  @Override
  default AwsstProfile getAwsstProfile() {
    return AwsstProfile.GESUNDHEITSPASS;
  }

  KBVVSAWGesundheitspassTyp convertGesundheitspassTyp();

  Date convertErstellungsdatum();

  String convertKommentar();

  IAnhang convertAttachment();

}
