/*
 * Reads a FHIR Organization into the address-book fields that the ConvertOrganisation getters
 * return. The constructor runs convertFromFhir once, and each getter then returns what that run
 * stored without reading the resource again. convertFromFhir sorts identifiers by their type code,
 * copies the name, turns telecom entries into KontaktDaten, splits addresses into postal and
 * street, and takes a Zuordnung from the first extension. Fields that no input fills stay null,
 * except the contact list and the two addresses, which start as an empty list and empty Adresse
 * values.
 */
package conversion.fromfhir.adressbuch;

import constants.AwsstProfile;

import container.KontaktDaten;
import container.adresse.Adresse;

import conversion.convertinterface.adressbuch.ConvertOrganisation;
import conversion.fromfhir.AwsstResourceReader;
import conversion.narrative.ConvertInterfaceToString;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.hl7.fhir.r4.model.Address;
import org.hl7.fhir.r4.model.Extension;
import org.hl7.fhir.r4.model.Identifier;
import org.hl7.fhir.r4.model.Organization;
import org.hl7.fhir.r4.model.Reference;

import util.HapiUtil;
import util.idprofile.AwsstReference;

import wrapper.type.TypeWrapper;

public class AwsstOrganisationReader extends AwsstResourceReader<Organization> implements ConvertOrganisation {

  private String institutionskennzeichen;
  private String betriebsstaettennummer;
  private String vknr;
  private String kzvAbrechnungsnummer;
  private String name;
  /**
   * Starts as an empty list and is replaced by a new list in convertFromFhir, so the getter never
   * returns null.
   */
  private List<KontaktDaten> kontaktDatens = new ArrayList<>();
  /**
   * Empty Adresse values stand in when the Organization carries no address of the matching kind.
   */
  private Adresse strassenanschrift = Adresse.createEmpty();
  private Adresse postfach = Adresse.createEmpty();
  private String zuordnungZuBehandelnden;
  /**
   * Filled only in the Practitioner case, from the identifier on the Reference rather than from
   * the id of its target.
   */
  private String zuordnungZuBehndelndenMitLanr;
  private String zuordnungZuBetriebsstaette;

  /**
   * Conversion runs after super has stored res, because convertFromFhir reads res.
   */
  public AwsstOrganisationReader(Organization res) {
    super(res, AwsstProfile.ORGANISATION);
    this.convertFromFhir();

  }

  @Override public String convertInstitutionskennzeichen() {
    return institutionskennzeichen;
  }

  @Override public String convertBetriebsstaettennummer() {
    return betriebsstaettennummer;
  }

  @Override public String convertVknr() {
    return vknr;
  }

  @Override public String convertZanr() {
    return kzvAbrechnungsnummer;
  }

  @Override public String convertName() {
    return name;
  }

  @Override public List<KontaktDaten> convertKontaktdaten() {
    return kontaktDatens;
  }

  @Override public Adresse convertStrassenanschrift() {
    return strassenanschrift;
  }

  @Override public Adresse convertPostfach() {
    return postfach;
  }

  @Override public String convertZuordbarZuBehandelndenMitId() {
    return zuordnungZuBehandelnden;
  }

  @Override public String convertZuordbarZuBehandelndenMitLanr() {
    return zuordnungZuBehndelndenMitLanr;
  }

  @Override public String convertZuordbarZuBetriebsstaetteMitId() {
    return zuordnungZuBetriebsstaette;
  }

  public void convertFromFhir() {
    //identifier
    this.convertIdentifier();
    //name
    this.name = res.getName();
    //telecom
    this.kontaktDatens = res.getTelecom()
      .stream()
      .map(KontaktDaten::from)
      .collect(Collectors.toList());
    //address
    this.convertAdresse();
    //extension
    this.convertExtension();
  }

  private void convertExtension() {
    // Only the first extension is read; without one, no Zuordnung is set. Its value must be a
    // Reference for the cast to succeed. A Practitioner is the Behandelnder, any other target the
    // Betriebsstaette.
    if (!res.hasExtension()) {
      return;
    }
    Extension ext = res.getExtension().get(0);
    TypeWrapper type = TypeWrapper.fromExtension(ext);
    Reference reference = type.cast(Reference.class);
    AwsstReference ref = AwsstReference.fromReference(reference);
    if (AwsstProfile.BEHANDELNDER.getType().equals(ref.findResourceType())) {
      zuordnungZuBehandelnden = ref.findId();
      // The Lanr comes from the identifier carried on the Reference, so it can be set even when
      // the reference has no target id.
      zuordnungZuBehndelndenMitLanr = reference.getIdentifier().getValue();
    } else {
      zuordnungZuBetriebsstaette = ref.findId();
    }
  }

  private void convertAdresse() {
    // A later address of the same kind overwrites an earlier one; for example, two POSTAL
    // addresses leave the second one in postfach. Any other type, including no type, counts as the
    // street address.
    for (Address address : res.getAddress()) {
      Adresse adresse = Adresse.fromFhirAddress(address);
      if (address.getType() == Address.AddressType.POSTAL) {
        postfach = adresse;
      } else {
        strassenanschrift = adresse;
      }
    }
  }

  private void convertIdentifier() {
    String value;
    String code;

    // A later identifier with the same code overwrites an earlier value, and codes that no case
    // names are skipped.
    for (Identifier identifier : res.getIdentifier()) {
      value = identifier.getValue();
      code = HapiUtil.retrieveCodeFromCodeableConcept(identifier.getType());

      switch (code) {
        case "XX":
          institutionskennzeichen = value;
          break;
        case "BSNR":
          betriebsstaettennummer = value;
          break;
        case "NIIP":
          vknr = value;
          break;
        case "ZANR":
          kzvAbrechnungsnummer = value;
          break;
        default:
      }
    }
  }

  /**
   * The text form is built from this reader's getters, so it shows the values read at
   * construction.
   */
  @Override public String toString(){
    return ConvertInterfaceToString.encodeOrganisation(this);
  }

}
