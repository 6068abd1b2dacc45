/*
 * Builds the DSTU3 PractitionerRole that links a Behandelnder to an organisation for VoS.
 * convertForVoS sets the profile and then fills id, practitioner reference, status extension and
 * organisation in that order. Version 3 writes mostly into the returned DSTU3 resource; other
 * versions write into an R4 PractitionerRole whose id, practitioner and organization are converted
 * and copied over at the end. A missing Behandelnder reference ends the conversion with a logged
 * RuntimeException, and so, for versions other than 3, does a missing organisation and
 * Betriebsstaette.
 */
package conversion.vos.tofhir;

import constants.AwsstProfile;

import conversion.vos.interfacesVoS.ConvertAdressbuchBehandelnderFunktion;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;

import org.hl7.fhir.convertors.factory.VersionConvertorFactory_30_40;
import org.hl7.fhir.dstu3.model.CodeableConcept;
import org.hl7.fhir.dstu3.model.Coding;
import org.hl7.fhir.dstu3.model.Extension;
import org.hl7.fhir.dstu3.model.Identifier;
import org.hl7.fhir.dstu3.model.PractitionerRole;
import org.hl7.fhir.dstu3.model.Reference;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import util.HapiUtil;
import util.NullOrEmptyUtil;
import util.idprofile.AwsstReference;

public class FillAdressbuchBehandelnderFunktion extends
     FillVoSResource<PractitionerRole> {

  /**
   * Filled by convertPractitioner for all versions, but only read back when version is not 3.
   */
  private org.hl7.fhir.r4.model.PractitionerRole practitioner =
      new org.hl7.fhir.r4.model.PractitionerRole();
  private int version = 0;
  private PractitionerRole practitionerDstu3 = new PractitionerRole();

  private ConvertAdressbuchBehandelnderFunktion converter;
  @Getter
  private List<String> informations = new ArrayList<String>();
  @Getter
  private List<String> errors = new ArrayList<String>();

  private static final Logger LOG =
      LoggerFactory.getLogger(FillAdressbuchBehandelnderFunktion.class);

  public FillAdressbuchBehandelnderFunktion(final ConvertAdressbuchBehandelnderFunktion converter, int version) {
    super(converter);
    this.version = version;
    this.converter = converter;
  }

  public FillAdressbuchBehandelnderFunktion(final ConvertAdressbuchBehandelnderFunktion converter) {
    this(converter, 4);
  }

  public PractitionerRole convertForVoS() {
    practitionerDstu3.getMeta()
        .addProfile("https://fhir.kbv.de/StructureDefinition/74_PR_VoS_BehandelnderRolle|1.10.010");
    addId();
    convertPractitioner();
    convertKennzeichenstatus();
    convertOrganization();
    if (version != 3) {
      // Other versions filled the R4 practitioner; its values are returned in the DSTU3 resource.
      PractitionerRole converted = (PractitionerRole) VersionConvertorFactory_30_40.convertResource(practitioner);
      // Only id, practitioner and organization are copied, so the KennzeichenStatus extension
      // added directly to practitionerDstu3 is kept.
      practitionerDstu3.setIdElement(converted.getIdElement());
      practitionerDstu3.setPractitioner(converted.getPractitioner()).setOrganization(converted.getOrganization());
    }
    return practitionerDstu3;
  }

  protected void addId() {
    String id = converter.convertId();
    // Other versions give the prefixed id to the R4 resource; version 3 keeps the raw id.
    String finalId = "BehandelnderFunktion" + id;
    // Example: id "12" gives "12" for version 3 and "BehandelnderFunktion12" otherwise.
    if(version == 3) {
      practitionerDstu3.setId(id);
    } else {
      practitioner.setId(finalId);
    }
  }

  private void convertPractitioner() {
    if(version == 3) {
      Reference ref = new Reference();
      ref.setReference("Practitioner/"+converter.convertBehandelnder()+"-2"); //AdressbuchBehandelnder hat hinten -2
      practitionerDstu3.setPractitioner(ref);
    } 
    // The required check runs after the version 3 reference has been built, so with a missing id
    // version 3 still fails here, just after setting its reference.
    String behandelnder = converter.convertBehandelnder();
    if (NullOrEmptyUtil.isNullOrEmpty(behandelnder)) {
      LOG.error("Referenz zu Behandelnder is required");
      throw new RuntimeException();
    }
    // The R4 reference is set for every version, though version 3 never copies it back.
    practitioner.setPractitioner(AwsstReference.fromId(AwsstProfile.BEHANDELNDER, behandelnder).obtainReference());
  }

  private void convertOrganization() {
    if (version == 3) {
      String nummer = converter.convertAsvTeamnummer();
      // Version 3 carries only the ASV team number, as an identifier on the organization
      // reference; an empty number leaves the reference without an identifier and raises no error.
      if(!NullOrEmptyUtil.isNullOrEmpty(nummer)) {
        Identifier id = new Identifier();
        id.setSystem("http://fhir.de/NamingSystem/asv/teamnummer");
        id.setValue(nummer);
        practitionerDstu3.getOrganization().setIdentifier(id);
      }
    } else { //version != 3
      String orga = converter.convertOrganisation();
      String betriebsstaette = converter.convertBetriebsstaette();
      if (NullOrEmptyUtil.isNullOrEmpty(orga) && NullOrEmptyUtil.isNullOrEmpty(betriebsstaette)) {
        LOG.error("Referenz zu Behandelnder Organisation oder Betriebsstaette is required");
        throw new RuntimeException();
      }
      org.hl7.fhir.r4.model.Reference ref = new org.hl7.fhir.r4.model.Reference();
      // The organisation wins over the Betriebsstaette when both are given; for example, orga "7"
      // gives "Adressbuch/Organisation7", with no separator between the type word and the id.
      if(!NullOrEmptyUtil.isNullOrEmpty(orga)) {
        ref.setReference("Adressbuch/Organisation"+orga);
      } else {
        ref.setReference("Adressbuch/Betriebsstaette"+betriebsstaette);
      }
      String nummer = converter.convertAsvTeamnummer();
      if(!NullOrEmptyUtil.isNullOrEmpty(nummer)) {
        ref.setIdentifier(HapiUtil.prepareIdentifier("http://fhir.de/NamingSystem/asv/teamnummer",
           nummer));
      }
      practitioner.setOrganization(ref);
    }
  }

  private void convertKennzeichenstatus() {
    Extension kennzeichenStatus = new Extension();
    kennzeichenStatus.setUrl("https://fhir.kbv.de/StructureDefinition/74_EX_VoS_KennzeichenStatus");
    CodeableConcept cc = new CodeableConcept();
    Coding c = new Coding();
    c.setSystem("https://fhir.kbv.de/CodeSystem/74_CS_VoS_KennzeichenStatus");
    // The status code is fixed at "00" for every version; nothing here reads it from the
    // converter.
    c.setCode("00");
    cc.addCoding(c);
    kennzeichenStatus.setValue(cc);
    practitionerDstu3.addExtension(kennzeichenStatus);
  }
}
