/*
 * Turns the values of a ConvertAdressbuchBehandelnder into one DSTU3 Practitioner, either as
 * Behandelnder or as Anwender. Both entry methods set profile and id and then call the private
 * converters in a fixed order. Those converters write into two shared resources: the returned
 * practitionerDstu3, and the R4 practitioner, which only versions other than 3 fill with LANR and
 * EFN identifiers. For those versions the R4 identifiers are converted at the end and become the
 * DSTU3 identifier list.
 */
package conversion.vos.tofhir;

import conversion.vos.interfacesVoS.ConvertAdressbuchBehandelnder;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;

import org.hl7.fhir.convertors.factory.VersionConvertorFactory_30_40;
import org.hl7.fhir.dstu3.model.ContactPoint;
import org.hl7.fhir.dstu3.model.Extension;
import org.hl7.fhir.dstu3.model.HumanName;
import org.hl7.fhir.dstu3.model.Identifier;
import org.hl7.fhir.dstu3.model.Practitioner;
import org.hl7.fhir.dstu3.model.StringType;

import util.HapiUtil;
import util.NullOrEmptyUtil;

/**
 * Builds a VoS Practitioner from an address book entry. With version 3 the returned DSTU3 resource
 * is filled; other versions write identifiers into the R4 practitioner field and return them
 * converted to DSTU3, but no name or telecom. Missing data
 * is collected in errors and never thrown. Each call appends to the same resource, so one instance
 * serves one conversion.
 */
public class FillAdressbuchBehandelnder<T> extends
     FillVoSResource<Practitioner> {

  /**
   * Collects identifiers for versions other than 3; it is never returned itself, only converted
   * into practitionerDstu3.
   */
  private org.hl7.fhir.r4.model.Practitioner practitioner = new org.hl7.fhir.r4.model.Practitioner();
  /**
   * The resource both entry methods build and return; a second entry call on the same instance
   * adds another profile and overwrites the id.
   */
  private Practitioner practitionerDstu3 = new Practitioner();
  /**
   * Zero until a constructor sets it; the code distinguishes 3 and 4 from every other value.
   */
  private int version = 0;

  private ConvertAdressbuchBehandelnder converter;
  @Getter
  private List<String> informations = new ArrayList<String>();
  @Getter
  private List<String> errors = new ArrayList<String>();

  /**
   * Defaults to version 4, which takes the R4 identifier path and gets no name or telecom.
   */
  public FillAdressbuchBehandelnder(final ConvertAdressbuchBehandelnder converter) {
    this(converter, 4);
  }

  public FillAdressbuchBehandelnder(final ConvertAdressbuchBehandelnder converter, int ver) {
    super(converter);
    version = ver;
    this.converter = converter;
  }

  public Practitioner convertBehandelnderForVoS() {
    practitionerDstu3.getMeta()
        .addProfile("https://fhir.kbv.de/StructureDefinition/74_PR_VoS_Behandelnder|1.10.010");
    practitionerDstu3.setId(converter.convertId()+"-2"); //Behandelnder Practitioner braucht uebereinstimmende ID mit der
    // BehandelnderFunktion
    convertIdentifier();
    convertName();
    convertTelecom();
    // Only the identifier list is taken from the converted resource, and it replaces what
    // practitionerDstu3 held, which for these versions is nothing, since convertLanr and
    // convertEfn write only to R4.
    if (version != 3) {
      // Other versions wrote their identifiers into the R4 practitioner; they are returned here too.
      practitionerDstu3.setIdentifier(
          ((Practitioner) VersionConvertorFactory_30_40.convertResource(practitioner)).getIdentifier());
    }
    return practitionerDstu3;
  }

  /**
   * Unlike convertBehandelnderForVoS, this ignores version for the identifier and adds it straight
   * to the DSTU3 resource; it sets no telecom, and the name still appears only for version 3.
   */
  public Practitioner convertAnwenderForVoS() {
    practitionerDstu3.getMeta().addProfile("https://fhir.kbv.de/StructureDefinition/74_PR_VoS_Anwender|1.10.010");
    practitionerDstu3.setId(converter.convertId()+"-1");
    convertAnwenderIdentifier();
    convertName();
    return practitionerDstu3;
  }

  private void convertAnwenderIdentifier() {
    String id = converter.convertId();
    Identifier identifier = new Identifier();
    identifier.setSystem("http://" + converter.getServeradresse()+"Practitioner");
    identifier.setValue(id+"-1");
    practitionerDstu3.addIdentifier(identifier);
  }

  private void convertIdentifier() {
    if (version == 3) {
      convertLanr();
    } else {
      convertLanr();
      convertEfn();
    }
  }

  private void convertLanr() {
    String lanr = converter.convertLanr();
    // A missing LANR is always reported. Version 3 then adds no identifier, while other versions
    // still add an R4 identifier with the value UNKNOWN, because the check below runs whichever
    // branch was taken.
    if (NullOrEmptyUtil.isNullOrEmpty(lanr)) {
      lanr = "UNKNOWN";
      errors.add("keine LANR angegeben");
    } else if(version == 3) {
      Identifier identifier = new Identifier();
      identifier.setSystem("http://fhir.de/NamingSystem/kbv/lanr");
      identifier.setValue(lanr);
      practitionerDstu3.addIdentifier(identifier);
    } 
    if(version != 3) {
      org.hl7.fhir.r4.model.Identifier identifier = new org.hl7.fhir.r4.model.Identifier();
      identifier.setUse(org.hl7.fhir.r4.model.Identifier.IdentifierUse.OFFICIAL);
      identifier.setType(HapiUtil
          .prepareCodeableConcept("http://terminology.hl7.org/CodeSystem/v2-0203", "LANR"));
      identifier.setSystem("https://fhir.kbv.de/NamingSystem/KBV_NS_Base_ANR");
      identifier.setValue(lanr);
      practitioner.addIdentifier(identifier);
    }
  }

  private void convertEfn() {
    String efn = converter.convertEfn();
    // The EFN is optional: an empty value adds nothing and records no error.
    if (!NullOrEmptyUtil.isNullOrEmpty(efn)) {
    org.hl7.fhir.r4.model.Identifier id = new org.hl7.fhir.r4.model.Identifier();
    id.setUse(org.hl7.fhir.r4.model.Identifier.IdentifierUse.OFFICIAL);
    id.setType(HapiUtil
      .prepareCodeableConcept("http://terminology.hl7.org/CodeSystem/v2-0203", "DN"));
    id.setSystem("http://fhir.de/NamingSystem/bundesaerztekammer/efn");
    id.setValue(efn);
    practitioner.addIdentifier(id);
    }
  }

  private void convertName() {
    convertNameName();
    // convertGeburtsname has an empty body, so for every version but 3 this step adds nothing.
    if (version == 4) {
      convertGeburtsname();
    }
  }

  private void convertNameName() {
    if (version == 3) {
      HumanName humanName = new HumanName();
      humanName.setUse(HumanName.NameUse.fromCode("official"));
      // Stays true only if surname, given name, title and suffix are all empty; any one of them
      // clears it.
      Boolean error = true;
      if (!NullOrEmptyUtil.isNullOrEmpty(converter.convertNachname())) {
        Extension nachnameExt = humanName.getFamilyElement().addExtension();
        nachnameExt.setUrl("http://hl7.org/fhir/StructureDefinition/humanname-own-name");
        nachnameExt.setValue(new StringType(converter.convertNachname()));
        // fullFamilyName starts as the bare surname and later parts are put in front of it: "Berg"
        // with Vorsatzwort "von" gives "von Berg", and a Namenszusatz "Graf" then gives "Graf von
        // Berg". Each part also keeps its own extension.
        String fullFamilyName = converter.convertNachname();
        if (!NullOrEmptyUtil.isNullOrEmpty(converter.convertVorsatzwort())) {
          Extension vorsatzwortExt = humanName.getFamilyElement().addExtension();
          vorsatzwortExt.setUrl("http://hl7.org/fhir/StructureDefinition/humanname-own-prefix");
          vorsatzwortExt.setValue(new StringType(converter.convertVorsatzwort()));
          fullFamilyName = converter.convertVorsatzwort() + " " + fullFamilyName;
        } 
        if(!NullOrEmptyUtil.isNullOrEmpty(converter.convertNamenszusatz())) {
          Extension namenszusatzExt = humanName.getFamilyElement().addExtension();
          namenszusatzExt.setUrl("http://fhir.de/StructureDefinition/humanname-namenszusatz/0.2");
          namenszusatzExt.setValue(new StringType(converter.convertNamenszusatz()));
          fullFamilyName = converter.convertNamenszusatz() + " " + fullFamilyName;
        }
        humanName.setFamily(fullFamilyName);
        error = false;
      } 
      if(!NullOrEmptyUtil.isNullOrEmpty(converter.convertVorname())) {
        humanName.addGiven(converter.convertVorname());
        error = false;
      }
      if (!NullOrEmptyUtil.isNullOrEmpty(converter.convertTitel())) {
        humanName.addPrefix(converter.convertTitel());
        error = false;
      }
      if(!NullOrEmptyUtil.isNullOrEmpty(converter.convertSuffix())) {
        humanName.addSuffix(converter.convertSuffix());
        error = false;
      }
      if(error) {
        errors.add("kein Name angegeben");
      }
      // The HumanName is added even when every part was empty, alongside the error entry.
      practitionerDstu3.addName(humanName);
    }
  }

  private void convertGeburtsname() {}

  private void convertTelecom() {
    if (version == 3) {
      // Only the home phone is used for the phone contact point, and its absence is reported;
      // missing email and fax are not.
      String telefon1 = converter.convertTelefonZuhause();
      if (!NullOrEmptyUtil.isNullOrEmpty(telefon1)) {
        ContactPoint cp = new ContactPoint();
        cp.setSystem(ContactPoint.ContactPointSystem.fromCode("phone"));
        cp.setValue(telefon1);
        practitionerDstu3.addTelecom(cp);
      } else {
        errors.add("keine Telefonnummer angegeben");
      }
      String email = converter.convertEmail();
      if (!NullOrEmptyUtil.isNullOrEmpty(email)) {
        ContactPoint cp = new ContactPoint();
        cp.setSystem(ContactPoint.ContactPointSystem.fromCode("email"));
        cp.setValue(email);
        practitionerDstu3.addTelecom(cp);
      }
      String fax = converter.convertFax();
      if (!NullOrEmptyUtil.isNullOrEmpty(fax)) {
        ContactPoint cp = new ContactPoint();
        cp.setSystem(ContactPoint.ContactPointSystem.fromCode("fax"));
        cp.setValue(fax);
        practitionerDstu3.addTelecom(cp);
      }
    }
  }
}
