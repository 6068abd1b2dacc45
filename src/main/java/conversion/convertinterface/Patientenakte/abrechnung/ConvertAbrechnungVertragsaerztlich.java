/*
 * Extends AbrechnungBaseInterface for the ABRECHNUNG_VERTRAGSAERZTLICH profile. It adds the
 * invoice date, an optional quarter and year, the treating function, file-name lists, the Schein
 * reference, coded cost-carrier, billing-area and Schein-subgroup values, and three flags. Each
 * accessor here carries @Required, and coded values are returned as KBV value-set types rather
 * than strings.
 */
package conversion.convertinterface.Patientenakte.abrechnung;

import constants.AwsstProfile;
import constants.codesystem.valueset.KBVVSAWKostentraegerAbrechnungsbereich;
import constants.codesystem.valueset.KBVVSSFHIRKBVABRECHNUNGSGEBIET;
import constants.codesystem.valueset.KBVVSSFHIRKBVSCHEINART;

import java.util.Date;
import java.util.List;

import util.annotations.FhirHierarchy;
import util.annotations.Required;

public interface ConvertAbrechnungVertragsaerztlich extends AbrechnungBaseInterface {

  @Override
  default AwsstProfile getAwsstProfile() {
    return AwsstProfile.ABRECHNUNG_VERTRAGSAERZTLICH;
  }

  @Required(true)
  public Date convertRechnungsdatum();

  /**
   * Quartal and Jahr are both optional boxed Integers, so either one may be null while the other
   * is set.
   */
  @Required(false)
  public Integer convertQuartal();

  @Required(false)
  public Integer convertJahr();

  @Required(true)
  public String convertBehandelnderFunktionRef();

  @Required(false)
  public List<String> convertRingversuchszertifikat();

  @Required(false)
  public List<String> convertLeistungsgenehmigungHeilmittel();

  @Required(false)
  public List<String> convertLeistungsgenehmigungPsychotherapie();

  /**
   *
   * @return Scheindaten
   */
  @Required(false)
  public String convertScheinId();

  @Required(true)
  public KBVVSAWKostentraegerAbrechnungsbereich convertKostentraegerAbrechnung();

  @FhirHierarchy(value = "Claim.extension:zusatzinformationen.extension:abrechnungsgebiet")
  @Required(true)
  public KBVVSSFHIRKBVABRECHNUNGSGEBIET convertAbrechnungsgebiet();

  @Required(true)
  public KBVVSSFHIRKBVSCHEINART convertScheinuntergruppe();

  @Required(false)
  public String convertKennzifferSa();

  /**
   * This flag and the next are marked required but are boxed, so the type alone does not prevent a
   * null.
   */
  @Required(true)
  public Boolean convertIstSomatischeUrsache();

  @Required(true)
  public Boolean convertIstUnfallfolge();

  @Required(false)
  public Boolean convertIstAnerkanntePsychotherapie();

}
