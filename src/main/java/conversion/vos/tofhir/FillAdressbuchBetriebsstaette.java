/*
 * Turns a ConvertAdressbuchBetriebsstaette into a VoS Organization. convertForVos sets profile and
 * raw id, then runs the identifier, name, telecom and address steps in that order. Each step
 * writes orgaDstu3 directly for version 3 and the R4 orga for other versions, whose identifiers,
 * name, telecom and addresses are converted and set on the DSTU3 resource at the end. Because the
 * checks run in that order, a missing BSNR throws before the name is looked at, and errors holds
 * only the messages recorded up to that point.
 */
package conversion.vos.tofhir;

import container.KontaktDaten;
import container.adresse.Adresse;

import conversion.vos.interfacesVoS.ConvertAdressbuchBetriebsstaette;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;

import org.hl7.fhir.convertors.factory.VersionConvertorFactory_30_40;
import org.hl7.fhir.dstu3.model.Address;
import org.hl7.fhir.dstu3.model.ContactPoint;
import org.hl7.fhir.dstu3.model.Extension;
import org.hl7.fhir.dstu3.model.Organization;
import org.hl7.fhir.dstu3.model.StringType;
import org.hl7.fhir.r4.model.Identifier;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import util.HapiUtil;
import util.NullOrEmptyUtil;

/**
 * Builds a VoS Organization for a Betriebsstaette and returns the DSTU3 resource. Version 3 only
 * records missing BSNR or name in errors. Other versions fill the R4 orga field, return its values
 * converted to DSTU3, and throw RuntimeException when BSNR, name or street address is missing.
 */
public class FillAdressbuchBetriebsstaette extends
     FillVoSResource<Organization> {

  private org.hl7.fhir.r4.model.Organization orga = new org.hl7.fhir.r4.model.Organization();
  private Organization orgaDstu3 = new Organization();
  /**
   * Zero until set by a constructor; only the value 3 selects the DSTU3 path, and every other
   * value selects the R4 path.
   */
  private int version = 0;

  private ConvertAdressbuchBetriebsstaette converter;
  @Getter
  private List<String> informations = new ArrayList<String>();
  @Getter
  private List<String> errors = new ArrayList<String>();

  private static final Logger LOG =
      LoggerFactory.getLogger(FillAdressbuchBetriebsstaette.class);

  /**
   * Defaults to version 4, the R4 path with its required checks.
   */
  public FillAdressbuchBetriebsstaette(final ConvertAdressbuchBetriebsstaette converter) {
    this(converter, 4);
  }

  public FillAdressbuchBetriebsstaette(final ConvertAdressbuchBetriebsstaette converter, int version) {
    super(converter);
    this.version = version;
    this.converter = converter;
  }

  public Organization convertForVos() {
    orgaDstu3.getMeta().addProfile("https://fhir.kbv.de/StructureDefinition/74_PR_VoS_Betriebsstaette|1.10.010");
    orgaDstu3.setId(converter.convertId());
    convertIdentifier();
    convertName();
    convertTelecom();
    convertAddress();
    if (version != 3) {
      // Other versions filled the R4 orga; its values are returned in the DSTU3 resource.
      Organization converted = (Organization) VersionConvertorFactory_30_40.convertResource(orga);
      // These setters replace the DSTU3 values, which for these versions are still empty, since
      // every step wrote only to orga.
      orgaDstu3.setIdentifier(converted.getIdentifier()).setName(converted.getName())
          .setTelecom(converted.getTelecom()).setAddress(converted.getAddress());
    }
    return orgaDstu3;
  }

  private void convertIdentifier() {
    if (version == 3) {
      convertBetriebsstaettennummer();
    } else {
      // The Institutionskennzeichen is added first, so it comes before the BSNR in the identifier
      // list.
      convertInstutionskennzeichen();
      convertBetriebsstaettennummer();
    }
  }

  private void convertInstutionskennzeichen() {
    String zeichen = converter.convertInstitutionskennzeichen();
    // The IK is optional; a missing one is neither reported nor thrown.
    if (!NullOrEmptyUtil.isNullOrEmpty(zeichen)) {
      Identifier identifier = new Identifier();
      identifier.setUse(Identifier.IdentifierUse.OFFICIAL);
      identifier.setType(
          HapiUtil.prepareCodeableConcept("http://terminology.hl7.org/CodeSystem/v2-0203", "XX"));
      identifier.setSystem("http://fhir.de/NamingSystem/arge-ik/iknr");
      identifier.setValue(zeichen);
      orga.addIdentifier(identifier);
    }
  }

  private void convertBetriebsstaettennummer() {
    String efn = converter.convertBetriebsstaettennummer();
    // efn holds the result of convertBetriebsstaettennummer. A missing value is always logged and
    // reported, but only versions other than 3 stop with an exception; version 3 continues without
    // an identifier.
    if (NullOrEmptyUtil.isNullOrEmpty(efn)) {
      errors.add("keine Betriebsstaettennummer");
      LOG.error("Bestriebstaettennummer may not be null");
      if(version != 3) {
        throw new RuntimeException();
      }
    }
    if(version == 3) {
      if (!NullOrEmptyUtil.isNullOrEmpty(efn)) {
      org.hl7.fhir.dstu3.model.Identifier id = new org.hl7.fhir.dstu3.model.Identifier();
      id.setSystem("http://fhir.de/NamingSystem/kbv/bsnr");
      id.setValue(efn);
      orgaDstu3.addIdentifier(id);
      }
    } else { //Version != 3
      if (!NullOrEmptyUtil.isNullOrEmpty(efn)) {
      Identifier id = new Identifier();
      id.setUse(Identifier.IdentifierUse.OFFICIAL);
      id.setType(HapiUtil
          .prepareCodeableConcept("http://terminology.hl7.org/CodeSystem/v2-0203", "BSNR"));
      id.setSystem("https://fhir.kbv.de/NamingSystem/KBV_NS_Base_BSNR");
      id.setValue(efn);
      orga.addIdentifier(id);
      }
    }
  }

  private void convertName() {
    String name = converter.convertName();
    // Same rule as for the BSNR: always reported, thrown only outside version 3; version 3 then
    // sets the missing name as it is.
    if (NullOrEmptyUtil.isNullOrEmpty(name)) {
      errors.add("keine Betriebsstaettenname");
      LOG.error("Name der Betriebstaette darf nicht null sein");
      if (version != 3) {
        throw new RuntimeException();
      }
    }
    if(version == 3) {
      orgaDstu3.setName(name);
    } else {
      orga.setName(name);
    }
  }

  private void convertTelecom() {
    // Version 3 builds up to four contact points in the order phone, email, fax, url, each only
    // when present; nothing missing is reported.
    if (version == 3) {
      String telefonNummer = converter.convertTelefon();
      if (!NullOrEmptyUtil.isNullOrEmpty(telefonNummer)) {
        ContactPoint cpTel = new ContactPoint();
        cpTel.setSystem(ContactPoint.ContactPointSystem.fromCode("phone"));
        cpTel.setValue(telefonNummer);
        orgaDstu3.addTelecom(cpTel);
      }
      String Email = converter.convertEmail();
      if (!NullOrEmptyUtil.isNullOrEmpty(Email)) {
        ContactPoint cpEmail = new ContactPoint();
        cpEmail.setSystem(ContactPoint.ContactPointSystem.fromCode("email"));
        cpEmail.setValue(Email);
        orgaDstu3.addTelecom(cpEmail);
      }
      String Fax = converter.convertFax();
      if (!NullOrEmptyUtil.isNullOrEmpty(Fax)) {
        ContactPoint cpFax = new ContactPoint();
        cpFax.setSystem(ContactPoint.ContactPointSystem.fromCode("fax"));
        cpFax.setValue(Fax);
        orgaDstu3.addTelecom(cpFax);
      }
      String Homepage = converter.convertHomepage();
      if (!NullOrEmptyUtil.isNullOrEmpty(Homepage)) {
        ContactPoint cpHomepage = new ContactPoint();
        cpHomepage.setSystem(ContactPoint.ContactPointSystem.fromCode("url"));
        cpHomepage.setValue(Homepage);
        orgaDstu3.addTelecom(cpHomepage);
      }
    } else { //version != 3
      // Other versions take the prepared KontaktDaten list and let each entry build its own R4
      // ContactPoint, added in list order.
      List<KontaktDaten> list =  converter.convertKontaktdaten();
      if (!NullOrEmptyUtil.isNullOrEmpty(list)) {
        for (KontaktDaten kontaktDaten : list) {
          orga.addTelecom(kontaktDaten.toContactPoint());
        }
      }
    }
  }

  private void convertAddress() {
    // Version 3 writes only the street address. Other versions write the required street address
    // and the optional Postfach.
    if(version == 3) {
      convertStrassenanschrift();
    } else { //version != 3
      convertStrassenanschrift();
      convertPostfach();
    }
  }

  private void convertStrassenanschrift() {
    if(version == 3) {
      Address adresse = new Address();
      adresse.setType(Address.AddressType.BOTH);
      StringType lineType = new StringType();
      // line starts empty and gains parts in the order street, house number, Adresszusatz:
      // "Hauptstr.", "5", "Hinterhof" gives "Hauptstr. 5, Hinterhof". With no street the text
      // begins with a space, as in " 5".
      String line = new String();
      if (!NullOrEmptyUtil.isNullOrEmpty(converter.convertStrasse())) {
        line = converter.convertStrasse();
        Extension ext = new Extension();
        ext.setUrl("http://hl7.org/fhir/StructureDefinition/iso21090-ADXP-streetName");
        ext.setValue(new StringType().setValue(converter.convertStrasse()));
        lineType.addExtension(ext);
      }
      if(!NullOrEmptyUtil.isNullOrEmpty(converter.convertHausnummer())) {
        line = line + " " + converter.convertHausnummer();
        Extension ext = new Extension();
        ext.setUrl("http://hl7.org/fhir/StructureDefinition/iso21090-ADXP-houseNumber");
        ext.setValue(new StringType().setValue(converter.convertHausnummer()));
        lineType.addExtension(ext);
      }
      // The Adresszusatz only extends the text; unlike street and house number it gets no
      // extension.
      if (!NullOrEmptyUtil.isNullOrEmpty(converter.convertAdresszusatz())) {
        line = line + ", " + converter.convertAdresszusatz();
      }
      lineType.setValue(line);
      List<StringType> list = new ArrayList<StringType>();
      list.add(lineType);
      adresse.setLine(list);
      // City, district, postal code, state and country are copied without any check or error
      // entry.
      adresse.setCity(converter.convertStadt());
      adresse.setDistrict(converter.convertStadtteil());
      adresse.setPostalCode(converter.convertPostleitzahl());
      adresse.setState(converter.convertBundesland());
      adresse.setCountry(converter.convertLand());
      orgaDstu3.addAddress(adresse);
    } else { //version != 3
      Adresse adresse = converter.convertStrassenanschrift();
      // The street address is required outside version 3: a null result is logged and ends the
      // conversion before toFhir is called.
      if(adresse == null) {
        LOG.error("Adresse der Betriebstaette ist required");
        if (version != 3) {
          throw new RuntimeException();
        }
      }
      orga.addAddress(adresse.toFhir());
    }
    
  }

  private void convertPostfach() {
    Adresse adresse = converter.convertPostfach();
    // The Postfach is optional and, when present, is added after the street address.
    if (adresse != null) {
      orga.addAddress(adresse.toFhir());
    }
  }
}
