/*
 * Returns the same ABRECHNUNG_VORLAEUFIG profile as ConvertAbrechnungVorlaeufig. It has no billed
 * flag, no @IsReference marks on its three ids, and types its positions as IAbrechnungsposition.
 */
package conversion.convertinterface.Patientenakte.abrechnung;

import constants.AwsstProfile;

import container.abrechnung.IAbrechnungsposition;

import conversion.convertinterface.Patientenakte.AwsstPatientResource;

import java.util.Date;
import java.util.List;

public interface ConvertAbrechnungVorlaeufig2 extends AwsstPatientResource {

  @Override
  default AwsstProfile getAwsstProfile() {
    return AwsstProfile.ABRECHNUNG_VORLAEUFIG;
  }

  String convertBehandelnderFunktionId();

  String convertBehandelnderId();

  String convertBetriebstaetteId();

  Date convertErstellungsdatum();

  List<IAbrechnungsposition> convertAbrechnungspositionen();

}
