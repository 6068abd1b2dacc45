package conversion.convertinterface.Patientenakte.dokument;

import constants.AwsstProfile;

import conversion.convertinterface.Patientenakte.AwsstPatientResource;

import util.annotations.IsReference;
import util.annotations.Required;

/**
 * Converter of a lasting power of attorney (Vorsorgevollmacht). The attorney and the keeper of the
 * document are each a Bezugsperson or an organisation; a Bezugsperson wins when both are given.
 */
public interface ConvertVorsorgevollmacht extends AwsstPatientResource {

  @Override
  default AwsstProfile getAwsstProfile() {
    return AwsstProfile.VORSORGEVOLLMACHT;
  }

  @Required(false)
  @IsReference(AwsstProfile.ANLAGE)
  String convertAnlageId();

  @Required(value = false, comment = "Entweder BetreuerOrganisationId oder BetreuerBezugspersonId muss gesetzt sein")
  @IsReference(AwsstProfile.ORGANISATION)
  String convertBetreuerOrganisationId();

  @Required(value = false, comment = "Entweder BetreuerOrganisationId oder BetreuerBezugspersonId muss gesetzt sein")
  @IsReference(AwsstProfile.BEZUGSPERSON)
  String convertBetreuerBezugspersonId();

  @Required(false)
  @IsReference(AwsstProfile.ORGANISATION)
  String convertAufbewahrtVonOrganisationId();

  @Required(false)
  @IsReference(AwsstProfile.BEZUGSPERSON)
  String convertAufbewahrtVonBezugspersonId();

}
