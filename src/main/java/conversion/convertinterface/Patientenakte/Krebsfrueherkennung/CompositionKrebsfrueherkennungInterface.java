package conversion.convertinterface.Patientenakte.Krebsfrueherkennung;

import constants.AwsstProfile;

import conversion.convertinterface.Patientenakte.AwsstPatientResource;

import java.util.Date;

import util.annotations.IsReference;

/**
 * Common parent of the screening compositions; it adds the encounter and the creation time to
 * AwsstPatientResource.
 */
public interface CompositionKrebsfrueherkennungInterface extends AwsstPatientResource {

  /**
   * The returned id must point to a resource of profile BEGEGNUNG.
   */
  @IsReference(AwsstProfile.BEGEGNUNG)
  String convertBegegnungId();

  Date convertErstellzeitpunkt();

}
