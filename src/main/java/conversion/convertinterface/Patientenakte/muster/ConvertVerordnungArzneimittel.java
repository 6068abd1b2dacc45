/*
 * Declares what a converter supplies for a medicine prescription: a fixed profile, a required
 * MEDIKAMENT reference, an optional BEHANDELNDER reference, a date and three instruction texts.
 * The package count and the aut-idem flag are boxed types, so either may be null and then prints
 * as null.
 */
package conversion.convertinterface.Patientenakte.muster;

import constants.AwsstProfile;

import conversion.convertinterface.Patientenakte.AwsstPatientResource;

import java.util.Date;

import util.annotations.IsReference;
import util.annotations.Required;

/**
 * Prescription of a medicine. Not a ServiceRequest, so it carries no Begegnung.
 */
public interface ConvertVerordnungArzneimittel extends AwsstPatientResource {

  @Override
  default AwsstProfile getAwsstProfile() {
    return AwsstProfile.VERORDNUNG_ARZNEIMITTEL;
  }

  @Required(true)
  @IsReference(AwsstProfile.MEDIKAMENT)
  String convertMedikamentId();

  @IsReference(AwsstProfile.BEHANDELNDER)
  String convertBehandlenderId();

  Date convertAusstellungsdatum();

  String convertAbgabehinweis();

  String convertDosieranweisung();

  String convertGebrauchsanweisung();

  Integer convertAnzahlPackungen();

  Boolean convertIstAutIdem();

}
