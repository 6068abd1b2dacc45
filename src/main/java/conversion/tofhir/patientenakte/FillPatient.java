/*
 * Builds a FHIR R4 Patient from the values a ConvertPatient supplies. convertSpecific fills the
 * patient field element by element and returns it: identifiers, names, contact points,
 * demographics, addresses, contacts, languages, family doctor and a set of KBV and HL7 extensions.
 * Two rules end the build with an AwsstException: no identifier from any of the five sources, or
 * no name from any of the three name sources. Most other values are set only when present. Gender
 * falls back to unknown, and a missing birth date is marked with a data-absent-reason extension.
 */
package conversion.tofhir.patientenakte;

import constants.AwsstProfile;
import constants.codesystem.own.Geschlecht;
import constants.codesystem.valueset.MaritalStatusCodes;

import container.KontaktDaten;
import container.Sprachfaehigkeit;
import container.VerstorbenInfo;
import container.adresse.Adresse;
import container.patientenkontakt.Patientenkontakt;
import container.personenname.Geburtsname;
import container.personenname.PersonenName;

import conversion.convertinterface.Patientenakte.ConvertPatient;
import conversion.narrative.NarrativeElement;
import conversion.narrative.NarrativeHelper;
import conversion.tofhir.FillResource;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.hl7.fhir.r4.model.Attachment;
import org.hl7.fhir.r4.model.ContactPoint;
import org.hl7.fhir.r4.model.DateType;
import org.hl7.fhir.r4.model.Extension;
import org.hl7.fhir.r4.model.HumanName;
import org.hl7.fhir.r4.model.Identifier;
import org.hl7.fhir.r4.model.Patient;
import org.hl7.fhir.r4.model.Reference;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import util.ExtensionUtil;
import util.HapiUtil;
import util.NullOrEmptyUtil;
import util.UnknownUtil;
import util.UtilityMethods;
import util.exception.AwsstException;
import util.idprofile.AwsstReference;

/**
 * This class is used to fill the Patient.
 * <p>
 * Die Versichertennummer (KVNR) ist in der Patient Ressource als Identifier untergebracht.
 * Man benötigt mindestens einen der folgenden Identifier
 * (SystemId, KVNR bei GKV, KVK bei GKV, PKV Versicherungsnummer (nicht KVNR), Reisepass Nummer)
 * </p>
 *
 */
public class FillPatient extends FillResource<Patient> {

  private Patient patient = new Patient();

  /**
   * Also passed to the base constructor; kept as ConvertPatient so the patient-specific methods
   * can be called.
   */
  private ConvertPatient converter;

  private static final Logger LOG = LoggerFactory.getLogger(FillPatient.class);

  /**
   * Constructs a new instance of {@link FillPatient} with the given converter.
   *
   * @param converter the converter responsible for transforming data into a FHIR Patient resource
   */
  public FillPatient(ConvertPatient converter) {
    super(converter);
    this.converter = converter;
  }

  @Override
  public AwsstProfile getResourceProfile() {
    return AwsstProfile.PATIENT;
  }

  @Override
  public Patient convertSpecific() {
    convertIdentifier();
    convertActive();
    convertName();
    convertTelecom();
    convertGender();
    convertBirthDate();
    convertDeceased();
    convertAddress();
    convertMaritalStatus();
    convertPhoto();
    convertContact();
    convertCommunication();
    convertGeneralPractitioner();
    convertExtension();
    return this.patient;
  }

  private void convertIdentifier() {
    // All five identifier steps run before the check, so every available identifier is added.
    // Folding them into one short-circuit || condition would skip the later steps once an earlier
    // one succeeds. Example: a patient with a GKV id and a passport number gets two identifiers;
    // pid is false, and no exception is thrown.
    boolean pid = convertPid();
    boolean gkv = convertVersichertenIdGkv();
    boolean pkv = convertVersichertennummerPkv();
    boolean reisepass = convertReisepassnummer();
    boolean kvk = convertVersichertennummerKvK();
    if (!pid && !gkv && !pkv && !reisepass && !kvk) {
      LOG.error("At least one identifier is required for every patient");
      throw new AwsstException("At least one identifier is required for every patient");
    }
  }

  private boolean convertPid() {
    List<String> idList = converter.convertSystemId();
    if (!NullOrEmptyUtil.isNullOrEmpty(idList)) {
      // Each system id becomes its own usual MR identifier under the same system, so a list of two
      // ids yields two identifiers.
      for (String id : idList) {
        Identifier identifier = patient.addIdentifier();
        identifier.setUse(Identifier.IdentifierUse.USUAL);
        identifier.setType(
            HapiUtil.prepareCodeableConcept("http://terminology.hl7.org/CodeSystem/v2-0203", "MR"));
        identifier.setSystem("http://localhost:8080/medeye/Patient");
        identifier.setValue(id);
      }
      return true;
    }
    return false;
  }

  private boolean convertVersichertenIdGkv() {
    String id = converter.convertVersichertenIdGkv();
    if (!NullOrEmptyUtil.isNullOrEmpty(id)) {
      Identifier identifier = patient.addIdentifier();
      identifier.setUse(Identifier.IdentifierUse.OFFICIAL);
      identifier.setType(HapiUtil.prepareCodeableConcept(
          "http://fhir.de/CodeSystem/identifier-type-de-basis", "GKV"));
      identifier.setSystem("http://fhir.de/NamingSystem/gkv/kvid-10");
      identifier.setValue(id);
      return true;
    }
    return false;
  }

  private boolean convertVersichertennummerPkv() {
    String id = converter.convertVersichertennummerPkv();
    String name = converter.convertPrivatversicherungName();
    String iknr = converter.convertPrivatversicherungIkNr();
    String reference = converter.convertPrivatversicherungId();

    // Only the insurance number decides whether a PKV identifier is written. Name, IK number and
    // organisation id are fetched first but are used only to build the assigner.
    if (!NullOrEmptyUtil.isNullOrEmpty(id)) {
      Identifier identifier = patient.addIdentifier();
      identifier.setUse(Identifier.IdentifierUse.SECONDARY);
      identifier.setType(HapiUtil.prepareCodeableConcept(
          "http://fhir.de/CodeSystem/identifier-type-de-basis", "PKV"));
      identifier.setValue(id);

      // A missing insurer name is replaced by the value from UnknownUtil, so the assigner gets a
      // display text.
      if (NullOrEmptyUtil.isNullOrEmpty(name)) {
        name = UnknownUtil.generateUnknownPrivatversicherungName();
      }
      Reference ref = new Reference();
      ref.setDisplay(name);
      // The assigner combines a reference to the insurer organisation, built from the converter's
      // organisation id, with an IK number identifier. Both are set whether or not those values
      // are present.
      ref.setReference(AwsstReference.fromId(AwsstProfile.ORGANISATION, reference).getRef());
      ref.setIdentifier(HapiUtil.prepareIdentifier("http://fhir.de/NamingSystem/arge-ik/iknr", iknr));
      identifier.setAssigner(ref);
      return true;
    }
    return false;
  }

  private boolean convertReisepassnummer() {
    String id = converter.convertReisepassnummer();
    if (!NullOrEmptyUtil.isNullOrEmpty(id)) {
      // Passport and KVK identifiers get no use. The passport identifier also gets no system, only
      // the PPN type.
      Identifier identifier = patient.addIdentifier();
      identifier.setType(
          HapiUtil.prepareCodeableConcept("http://terminology.hl7.org/CodeSystem/v2-0203", "PPN"));
      identifier.setValue(id);
      return true;
    }
    return false;

  }

  private boolean convertVersichertennummerKvK() {
    String id = converter.convertVersichertennummerKvK();
    if (!NullOrEmptyUtil.isNullOrEmpty(id)) {
      Identifier identifier = patient.addIdentifier();
      identifier.setType(HapiUtil.prepareCodeableConcept(
          "https://fhir.kbv.de/CodeSystem/KBV_CS_Base_identifier_type", "kvk"));
      identifier.setSystem("http://fhir.de/NamingSystem/gkv/kvk-versichertennummer");
      identifier.setValue(id);
      return true;
    }
    return false;
  }

  private void convertActive() {
    Boolean bool = converter.convertIstPatientAktiv();
    // active is left unset when the converter has no value.
    if (!NullOrEmptyUtil.isNullOrEmpty(bool)) {
      patient.setActive(bool);
    }
  }

  private void convertName() {
    PersonenName versicherung = converter.convertVersichertendatenName();
    if (versicherung != null) {
      // Names are added in this order: official insurance-data name, birth name, then usual
      // master-data name. Any absent source is skipped.
      patient.addName(versicherung.toHumanName(HumanName.NameUse.OFFICIAL));
    }
    Geburtsname geburt = converter.convertGeburtsname();
    if (geburt != null) {
      patient.addName(geburt.toHumanName());
    }
    PersonenName stammdaten = converter.convertStammdatenName();
    if (stammdaten != null) {
      patient.addName(stammdaten.toHumanName(HumanName.NameUse.USUAL));
    }
    // Checked after all three sources, so one present name is enough.
    if (patient.getName().isEmpty()) {
      LOG.error("At least one name is required for every patient");
      throw new AwsstException();
    }
  }

  private void convertTelecom() {
    List<KontaktDaten> contactPointList = converter.convertZusaetzlicheKontaktdaten();
    // A null or empty list from the converter is replaced by a new list. A non-empty list is
    // extended in place with the entries below.
    if (NullOrEmptyUtil.isNullOrEmpty(contactPointList)) {
      contactPointList = new ArrayList<>();
    }
    String telefon1 = converter.convertTelefonZuhause();
    // The phone, email and fax checks test only for null, so an empty string still becomes a
    // contact point. The order is additional contacts, home, mobile, work, email, then fax.
    if (telefon1 != null) {
      contactPointList
          .add(KontaktDaten.of(ContactPoint.ContactPointSystem.PHONE, telefon1, ContactPoint.ContactPointUse.HOME));
    }
    String telefon2 = converter.convertTelefonMobil();
    if (telefon2 != null) {
      contactPointList
          .add(KontaktDaten.of(ContactPoint.ContactPointSystem.PHONE, telefon2, ContactPoint.ContactPointUse.MOBILE));
    }
    String telefon3 = converter.convertTelefonArbeit();
    if (telefon3 != null) {
      contactPointList
          .add(KontaktDaten.of(ContactPoint.ContactPointSystem.PHONE, telefon3, ContactPoint.ContactPointUse.WORK));
    }
    String email = converter.convertEmail();
    if (email != null) {
      contactPointList.add(KontaktDaten.of(ContactPoint.ContactPointSystem.EMAIL, email));
    }
    String fax = converter.convertFax();
    if (fax != null) {
      contactPointList.add(KontaktDaten.of(ContactPoint.ContactPointSystem.FAX, fax));
    }
    patient.setTelecom(KontaktDaten.mapToContactPoints(contactPointList));
  }

  private void convertGender() {
    Geschlecht geschlecht = converter.convertGeschlecht();
    // A missing gender becomes Geschlecht.UNBEKANNT, so gender is always set.
    if (NullOrEmptyUtil.isNullOrEmpty(geschlecht)) {
      geschlecht = Geschlecht.UNBEKANNT;
    }
    patient.setGenderElement(geschlecht.toFhirGenderElement());
  }

  private void convertBirthDate() {
    Date birthday = converter.convertGeburtsdatum();
    if (birthday == null) {
      // getBirthDateElement creates the empty element in HAPI, so the absent-reason extension sits
      // on birthDate without a date value.
      DateType dateType = patient.getBirthDateElement();
      dateType.addExtension(ExtensionUtil.obtainCodeExtension(
          "http://hl7.org/fhir/StructureDefinition/data-absent-reason", "unknown"));
    } else {
      patient.setBirthDate(birthday);
    }
  }

  private void convertDeceased() {
    VerstorbenInfo info = converter.convertVerstorbenInfo();
    if (info != null) {
      // Deceased is set only when death info exists; VerstorbenInfo decides its FHIR form.
      patient.setDeceased(info.toFhir());
    }
  }

  private void convertAddress() {
    convertStrassenanschrift();
    convertPostfach();
  }

  private void convertStrassenanschrift() {
    Adresse adresse = converter.convertStrassenanschrift();
    patient.addAddress(adresse != null ? adresse.toFhir() : null);
  }

  private void convertPostfach() {
    Adresse adresse = converter.convertPostfach();
    patient.addAddress(adresse != null ? adresse.toFhir() : null);
  }

  private void convertMaritalStatus() {
    MaritalStatusCodes maritalStatus = converter.convertFamilienstand();
    patient.setMaritalStatus(HapiUtil.prepareCodeableConcept(maritalStatus));
  }

  private void convertPhoto() {
    byte[] photo = converter.convertPhotoBase64();
    if (!NullOrEmptyUtil.isNullOrEmpty(photo)) {
      Attachment att = new Attachment();
      // The content type is derived from the photo bytes themselves, not supplied by the
      // converter.
      String mimeType = UtilityMethods.findMimeType(photo);
      att.setContentType(mimeType);
      att.setData(photo);
      patient.addPhoto(att);
    }
  }

  private void convertContact() {
    convertVertrauter();
    convertRechnungsempfaenger();
  }

  private void convertVertrauter() {
    List<Patientenkontakt> kontaktList = converter.convertVertrauteInformation();
    if (kontaktList != null) {
      for (Patientenkontakt pk : kontaktList) {
        if (pk != null) {
          // Trusted contacts get relationship code CP and billing recipients get BP. Null entries
          // in either list are skipped.
          patient.addContact(pk.toContactComponent("CP"));
        }
      }
    }
  }

  private void convertRechnungsempfaenger() {
    List<Patientenkontakt> kontaktList = converter.convertRechnungsempfaenger();
    if (kontaktList != null) {
      for (Patientenkontakt pk : kontaktList) {
        if (pk != null) {
          patient.addContact(pk.toContactComponent("BP"));
        }
      }
    }
  }

  private void convertCommunication() {
    List<Sprachfaehigkeit> sfs = converter.convertSprachfaehigkeiten();
    // The language list is handed over as returned, including when null; the mapping happens in
    // Sprachfaehigkeit.
    patient.setCommunication(Sprachfaehigkeit.mapSprachfaehigkeiten(sfs));
  }

  private void convertGeneralPractitioner() {
    String id = converter.convertHausarztId();
    String lanr = converter.convertHausarztLanr();
    String name = converter.convertHausarztName();
    // A family doctor reference is added if any one of id, LANR or name is present. The reference
    // is built from the id together with LANR and name.
    if (!NullOrEmptyUtil.isNullOrEmpty(id) || !NullOrEmptyUtil.isNullOrEmpty(lanr)
        || !NullOrEmptyUtil.isNullOrEmpty(name)) {
      patient.addGeneralPractitioner(
          AwsstReference.fromId(AwsstProfile.BEHANDELNDERFUNKTION, id).obtainReferenceLanr(lanr, name));
    }
  }

  private void convertExtension() {
    // Extensions are added in this order. The parent extensions for Taetigkeit, Zusatzinformation,
    // citizenship and VSDM data are requested unconditionally, before their child values are
    // known.
    convertKostenuebernahmeIgel();
    convertAktuelleTaetigkeit();
    convertZusatzinformation();
    convertStaatsangehoerigkeit();
    convertVersichertendatenZusatzinformation();
    convertKommentar();
  }

  private void convertKostenuebernahmeIgel() {
    Boolean igel = converter.convertKostenuebernahmeIgel();
    ExtensionUtil.addBooleanExtension(patient,
        "https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Patient_KostenuebernahmeIgeL", igel);
  }

  private void convertAktuelleTaetigkeit() {
    // The parent extension is returned so that the job and the employer reference can be added to
    // it as children named aktuelle_Taetigkeit and arbeitgeber.
    Extension ext = ExtensionUtil.addExtensionExtension(patient,
        "https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Patient_Aktuelle_Taetigkeit");
    // Aktuelle Taetigkeit
    String taetigkeit = converter.convertAktuelleTaetigkeit();
    ExtensionUtil.addStringExtension(ext, "aktuelle_Taetigkeit",
        taetigkeit);
    // Arbeitgeber
    String arbeitgeber = converter.convertAktuellerArbeitgeber();
    ExtensionUtil.addReferenceExtension(ext, "arbeitgeber",
        AwsstReference.fromId(AwsstProfile.ORGANISATION, arbeitgeber).obtainReference());
  }

  private void convertZusatzinformation() {
    Extension ext = ExtensionUtil.addExtensionExtension(patient,
        "https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Patient_Zusatzinformationen");
    // Religionszugehörigkeit
    String religion = converter.convertReligionszugehoerigkeit();
    ExtensionUtil.addStringExtension(ext, "religionszugehoerigkeit", religion);
  }

  private void convertStaatsangehoerigkeit() {
    Extension ext = ExtensionUtil.addExtensionExtension(patient,
        "http://hl7.org/fhir/StructureDefinition/patient-citizenship");

    List<String> staatsangehoerigkeit = converter.convertStaatsangehoerigkeit();
    if (!NullOrEmptyUtil.isNullOrEmpty(staatsangehoerigkeit)) {
      for (String string : staatsangehoerigkeit) {
        // Each nationality string becomes its own code child under the given fhir.de code system,
        // with null passed for the display.
        ExtensionUtil.addCodeableConceptExtension(ext, "code",
            "http://fhir.de/CodeSystem/deuev/anlage-8-laenderkennzeichen", string, null);
      }
    }
  }

  private void convertVersichertendatenZusatzinformation() {
    Extension ext = ExtensionUtil.addExtensionExtension(patient,
        "https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Patient_Vsdm_Zusatzinformationen");
    // The three VSDM children are gender from the card data, birth date and address. Gender and
    // address are added only when not null; the birth date is passed on as is.
    convertVersichertendatenGeschlecht(ext);
    convertVersichertendatenGeburtsdatum(ext);
    convertVersichertendatenAdresse(ext);
  }

  private void convertVersichertendatenGeschlecht(Extension ext) {
    Geschlecht geschlecht = converter.convertVersichertendatenGeschlecht();
    if (geschlecht != null) {
      ext.addExtension(geschlecht.toKartendatenExtension());
    }
  }

  private void convertVersichertendatenGeburtsdatum(Extension ext) {
    Date date = converter.convertVersichertendatenGeburtsdatum();
    ExtensionUtil.addDateExtension(ext, "geburtsdatum", date);
  }

  private void convertVersichertendatenAdresse(Extension ext) {
    Adresse adresse = converter.convertVersichertendatenAdresse();
    if (adresse != null) {
      ext.addExtension("adresse", adresse.toFhir());
    }
  }

  private void convertKommentar() {
    String kommentar = converter.convertKommentarfeld();
    // The free-text comment becomes the KBV additional-comment extension directly on the patient,
    // and only when non-empty.
    if (!NullOrEmptyUtil.isNullOrEmpty(kommentar)) {
      ExtensionUtil.addStringExtension(patient,
          "https://fhir.kbv.de/StructureDefinition/KBV_EX_Base_Additional_Comment",
          kommentar);
    }
  }

  @Override
  public List<NarrativeElement> obtainStructuredNarrative() {
    // The narrative is built by NarrativeHelper from the same converter, not from the filled
    // patient.
    return NarrativeHelper.obtainPatient(converter);
  }

}
