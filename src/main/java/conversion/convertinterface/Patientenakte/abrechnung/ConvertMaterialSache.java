/*
 * Fixes the MATERIAL_SACHE profile and asks for four plain strings describing an item: the maker's
 * name, the item name, the article number and the storage place.
 */
package conversion.convertinterface.Patientenakte.abrechnung;

import constants.AwsstProfile;

import conversion.convertinterface.Patientenakte.AwsstPatientResource;

public interface ConvertMaterialSache extends AwsstPatientResource {

  @Override
  default AwsstProfile getAwsstProfile() {
    return AwsstProfile.MATERIAL_SACHE;
  }

  String convertNameDesHerstellers();

  String convertMaterialOderSachName();

  String convertArtikelnummer();

  String convertAufbewahrungsOrt();
}
