/*
 * Describes a provisional billing under the ABRECHNUNG_VORLAEUFIG profile: a billed flag, three
 * ids whose target profiles are named by @IsReference, a creation date and a list of
 * Abrechnungsposition entries.
 */
package conversion.convertinterface.Patientenakte.abrechnung;

import constants.AwsstProfile;

import container.abrechnung.Abrechnungsposition;

import conversion.convertinterface.Patientenakte.AwsstPatientResource;

import java.util.Date;
import java.util.List;

import util.annotations.IsReference;

public interface ConvertAbrechnungVorlaeufig extends AwsstPatientResource {

  @Override
  default AwsstProfile getAwsstProfile() {
    return AwsstProfile.ABRECHNUNG_VORLAEUFIG;
  }

  /**
   * Primitive boolean, so unlike convertIstAbgerechnet in AbrechnungBaseInterface it cannot be
   * null and always yields true or false.
   */
  boolean convertIsAbegrechnet();

  @IsReference(AwsstProfile.BEHANDELNDERFUNKTION)
  String convertBehandelnderFunktionId();

  @IsReference(AwsstProfile.BEHANDELNDER)
  String convertBehandelnderId();

  @IsReference(AwsstProfile.BETRIEBSSTAETTE)
  String convertBetriebstaetteId();

  Date convertErstellungsdatum();

  List<Abrechnungsposition> convertAbrechnungspositionen();

}
