/*
 * Builds one patient record bundle and one address book bundle from fixed values and writes each
 * as an XML file. Data reaches the library by two routes: skeletons built with their Builder, and
 * the nested converter classes. Each one is wrapped in its Fill class and added to a wrapper. The
 * resources are linked only by matching id strings: "1001" for the patient, "b1" for the visit,
 * "arzt1" for the physician and "bs1" for the practice site. Every resource must be added before
 * the wrapper's createBundleXmlFile call that writes its bundle.
 */
package example;

import ca.uhn.fhir.context.FhirContext;

import constants.codesystem.Krebsfrueherkennung.KrebsfrueherkennungMaennerBefundDiverse;
import constants.codesystem.own.Geschlecht;
import constants.codesystem.valueset.ConditionClinicalStatusCodes;
import constants.codesystem.valueset.ConditionVerificationStatus;
import constants.codesystem.valueset.KBVVSAWVermittlungsart;
import constants.codesystem.valueset.KBVVSSFHIRICDDIAGNOSESICHERHEIT;
import constants.codesystem.valueset.MaritalStatusCodes;

import container.KontaktDaten;
import container.Sprachfaehigkeit;
import container.VerstorbenInfo;
import container.abrechnung.Abrechnungsposition;
import container.abrechnung.Gebuehrenordnungsposition;
import container.adresse.Adresse;
import container.karteieintrag.KarteiEintragSimple;
import container.patientenkontakt.Patientenkontakt;
import container.personenname.Geburtsname;
import container.personenname.PersonenName;

import conversion.convertinterface.Patientenakte.ConvertBegegnung;
import conversion.convertinterface.Patientenakte.ConvertPatient;
import conversion.convertinterface.adressbuch.ConvertBehandelnder;
import conversion.convertinterface.adressbuch.ConvertBetriebsstaette;
import conversion.narrative.NarrativeElement;
import conversion.skeleton.AwsstAbrechnungVorlaeufigSkeleton;
import conversion.skeleton.AwsstDiagnoseSkeleton;
import conversion.skeleton.AwsstEigeneObservationSkeleton;
import conversion.skeleton.AwsstKrebsfrueherkennungMaennerBefundDiverseSkeleton;
import conversion.tofhir.adressbuch.FillBehandelnder;
import conversion.tofhir.adressbuch.FillBetriebsstaette;
import conversion.tofhir.patientenakte.FillBegegnung;
import conversion.tofhir.patientenakte.FillDiagnose;
import conversion.tofhir.patientenakte.FillPatient;
import conversion.tofhir.patientenakte.abrechnung.FillAbrechnungVorlaeufig;
import conversion.tofhir.patientenakte.krebsfrueherkennung.FillKrebsfrueherkennungMaennerBefundDiverse;
import conversion.tofhir.patientenakte.observation.FillEigeneObservation;

import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Set;

import org.hl7.fhir.r4.model.HumanName;

import wrapper.bundle.AdressbuchWrapper;
import wrapper.bundle.PatientWrapper;

/**
 * What a practice system's export program does: it hands its data to the library through
 * skeletons (built with their Builder) or through its own converter classes (below), turns each
 * into a FHIR resource with its Fill class, collects them in a wrapper and writes the files.
 * <p>
 * Writes the Patientenakte of one patient and an Adressbuch into the folder given as first
 * argument.
 */
public class ExportExample {

  /**
   * One shared instant for every date in the output, so repeated runs write the same timestamps.
   * GregorianCalendar months count from zero, which is why the Calendar month constant is used
   * rather than a number.
   */
  static final Date HEUTE = new GregorianCalendar(2024, Calendar.MARCH, 12, 9, 30).getTime();

  public static void main(String[] args) {
    // The output folder is the first program argument; started without arguments, this line throws
    // ArrayIndexOutOfBoundsException.
    Path out = Paths.get(args[0]);
    // The R4 context matches the org.hl7.fhir.r4 model the Fill classes build. forR4Cached hands
    // back a shared, cached instance instead of building a costly new one on each run.
    FhirContext ctx = FhirContext.forR4Cached();

    // Patientenakte: every resource refers to the patient "1001", most also to the Begegnung "b1"
    PatientWrapper akte = new PatientWrapper("1001");
    // The name is set on the wrapper as well as in the Patient converter, before
    // createBundleXmlFile, which names the file after it.
    akte.setNachname("Mustermann");
    akte.setVorname("Max");
    // The converter's convertId returns "1001", the same id the wrapper and every skeleton's
    // patientId use; a mismatch would leave references pointing at no patient.
    akte.addResourceToBundle(new FillPatient(new Patient()));
    akte.addResourceToBundle(new FillBegegnung(new Begegnung()));
    // The diagnosis points at the patient and at Begegnung "b1", which is added just above, and
    // uses HEUTE for both the finding date and the documentation date.
    akte.addResourceToBundle(new FillDiagnose(new AwsstDiagnoseSkeleton.Builder()
        .id("d1").patientId("1001").begegnung("b1")
        .icd10gm("I10.90").icd10gmVersion("2024").icdDiagnosesicherheit(KBVVSSFHIRICDDIAGNOSESICHERHEIT.G)
        .diagnoseBezeichnung("Essentielle Hypertonie")
        .klinischerStatus(ConditionClinicalStatusCodes.ACTIVE)
        .verificationStatus(ConditionVerificationStatus.CONFIRMED)
        .istDauerdiagnose(true).istBehandlungsdiagnose(true).istAbrechnungsrelevant(true)
        .feststellungsdatum(HEUTE).dokumentationsdatum(HEUTE)
        .build()));
    // begegnungId "b1" ties the measurement to the same visit as the diagnosis. The value and its
    // unit are passed separately.
    akte.addResourceToBundle(new FillEigeneObservation(new AwsstEigeneObservationSkeleton.Builder()
        .id("o1").patientId("1001").begegnungId("b1").aufnahmezeitpunkt(HEUTE)
        .loinc("2339-0").value(98.0).einheit("mg/dL") // Glukose im Blut
        .build()));
    // Unlike the other patient resources, this finding sets no Begegnung id, only the patient and
    // the time of recording.
    akte.addResourceToBundle(new FillKrebsfrueherkennungMaennerBefundDiverse(
        new AwsstKrebsfrueherkennungMaennerBefundDiverseSkeleton.Builder()
            .id("k1").patientId("1001").aufnahmezeitpunkt(HEUTE)
            .befund(KrebsfrueherkennungMaennerBefundDiverse.PROSTATAISOLIERTEVERHAERTUNG).inhaltBefund(false)
            .build()));
    // behandelnderId "arzt1" and betriebstaetteId "bs1" refer to resources that live in the
    // Adressbuch bundle, not in this one. So the two files only fit together if those ids stay in
    // step. The single billing position refers to visit "b1".
    akte.addResourceToBundle(new FillAbrechnungVorlaeufig(new AwsstAbrechnungVorlaeufigSkeleton.Builder()
        .id("a1").patientId("1001").behandelnderId("arzt1").betriebstaetteId("bs1")
        .erstellungsdatum(HEUTE).isAbegrechnet(false)
        .abrechnungspositionen(List.of(new Abrechnungsposition.Builder(1)
            .gop(Gebuehrenordnungsposition.forEbm("03000")).anzahl(1).begegnungId("b1")
            .istAbrechnungsrelevant(true).build()))
        .build()));
    // Writes the patient bundle; this wrapper takes the folder as a Path.
    akte.createBundleXmlFile(out, ctx); // Mustermann_Max_1001.xml

    // Adressbuch: the practice and its physician
    AdressbuchWrapper adressbuch = new AdressbuchWrapper("1");
    // The Behandelnder converter returns id "arzt1" and LANR "123456701", matching the
    // Abrechnung's behandelnderId and the Begegnung's convertBehandelnderLanr.
    adressbuch.addResourceToBundle(new FillBehandelnder(new Behandelnder()));
    adressbuch.addResourceToBundle(new FillBetriebsstaette(new Betriebsstaette()));
    // AdressbuchWrapper's writer takes the folder as a String, hence out.toString().
    adressbuch.createBundleXmlFile(out.toString(), ctx); // Adressbuch_<Zeitstempel>.xml
  }

  /** The patient, as the practice system's own converter; null means "not known". */
  static class Patient implements ConvertPatient {
    @Override public String convertId() { return "1001"; }
    @Override public List<NarrativeElement> convertAdditional() { return null; }
    /**
     * The list holds one entry, the same id as convertId.
     */
    @Override public List<String> convertSystemId() { return List.of("1001"); }
    @Override public String convertVersichertenIdGkv() { return "M123456789"; }
    @Override public String convertVersichertennummerPkv() { return null; }
    @Override public String convertPrivatversicherungName() { return null; }
    @Override public String convertPrivatversicherungIkNr() { return null; }
    @Override public String convertPrivatversicherungId() { return null; }
    @Override public String convertReisepassnummer() { return null; }
    @Override public String convertVersichertennummerKvK() { return null; }
    /**
     * Returns a Boolean, so a converter could also return null here, unlike a primitive.
     */
    @Override public Boolean convertIstPatientAktiv() { return true; }
    @Override public PersonenName convertVersichertendatenName() {
      // The name is built as a HAPI HumanName with family and given parts and then handed to
      // PersonenName.fromHumanName.
      return PersonenName.fromHumanName(new HumanName().setFamily("Mustermann").addGiven("Max"));
    }
    @Override public Geburtsname convertGeburtsname() { return null; }
    @Override public PersonenName convertStammdatenName() { return null; }
    @Override public List<KontaktDaten> convertZusaetzlicheKontaktdaten() { return null; }
    @Override public String convertTelefonZuhause() { return "0221 123456"; }
    @Override public String convertTelefonMobil() { return null; }
    @Override public String convertTelefonArbeit() { return null; }
    @Override public String convertEmail() { return "max.mustermann@example.de"; }
    @Override public String convertFax() { return null; }
    @Override public Geschlecht convertGeschlecht() { return Geschlecht.MAENNLICH; }
    /**
     * Months are zero-based here as well, so the Calendar constant avoids an off-by-one month.
     */
    @Override public Date convertGeburtsdatum() { return new GregorianCalendar(1965, Calendar.APRIL, 12).getTime(); }
    @Override public VerstorbenInfo convertVerstorbenInfo() { return null; }
    @Override public Adresse convertStrassenanschrift() {
      // Street, house number, postal code, city and country are passed in that order to the
      // factory.
      return Adresse.ofStrassenanschrift("Lindenstraße", "12", "50674", "Köln", "D");
    }
    @Override public Adresse convertPostfach() { return null; }
    @Override public MaritalStatusCodes convertFamilienstand() { return null; }
    /**
     * Declared as raw bytes despite the Base64 in its name; no photo is given.
     */
    @Override public byte[] convertPhotoBase64() { return null; }
    @Override public List<Patientenkontakt> convertVertrauteInformation() { return null; }
    @Override public List<Patientenkontakt> convertRechnungsempfaenger() { return null; }
    @Override public List<Sprachfaehigkeit> convertSprachfaehigkeiten() { return null; }
    @Override public String convertHausarztId() { return null; }
    @Override public String convertHausarztLanr() { return null; }
    @Override public String convertHausarztName() { return null; }
    @Override public Boolean convertKostenuebernahmeIgel() { return null; }
    @Override public String convertAktuelleTaetigkeit() { return "Schreiner"; }
    @Override public String convertAktuellerArbeitgeber() { return null; }
    @Override public String convertReligionszugehoerigkeit() { return null; }
    /**
     * A list, so more than one nationality can be given; here one country code.
     */
    @Override public List<String> convertStaatsangehoerigkeit() { return List.of("D"); }
    @Override public Geschlecht convertVersichertendatenGeschlecht() { return null; }
    @Override public Date convertVersichertendatenGeburtsdatum() { return null; }
    @Override public Adresse convertVersichertendatenAdresse() { return null; }
    @Override public String convertKommentarfeld() { return null; }
  }

  /** The visit on HEUTE at the Betriebsstaette "bs1" with the physician of LANR 123456701. */
  static class Begegnung implements ConvertBegegnung {
    @Override public String convertId() { return "b1"; }
    @Override public List<NarrativeElement> convertAdditional() { return null; }
    @Override public String convertPatientId() { return "1001"; }
    @Override public KBVVSAWVermittlungsart convertVermittlungsart() { return null; }
    @Override public String convertUeberweisungRef() { return null; }
    /**
     * No BehandelnderFunktion id is given, so the physician is identified only through the LANR on
     * the next line.
     */
    @Override public String convertBehandelnderFunktionId() { return null; }
    @Override public String convertBehandelnderLanr() { return "123456701"; }
    @Override public String convertBetriebsstaetteId() { return "bs1"; }
    @Override public String convertUebergeordneteBegegnungId() { return null; }
    /**
     * Beginning and end are the same instant, so the visit has zero length.
     */
    @Override public Date convertBeginn() { return HEUTE; }
    @Override public Date convertEnde() { return HEUTE; }
    /**
     * A Set rather than a List, so the special file entries carry no order.
     */
    @Override public Set<KarteiEintragSimple> convertSpeziellenKarteieintrag() { return null; }
  }

  /**
   * The physician for the Adressbuch; its id "arzt1" is what the Abrechnung in the patient bundle
   * refers to.
   */
  static class Behandelnder implements ConvertBehandelnder {
    @Override public String convertId() { return "arzt1"; }
    @Override public List<NarrativeElement> convertAdditional() { return null; }
    @Override public String convertLanr() { return "123456701"; }
    @Override public String convertEfn() { return null; }
    @Override public Boolean convertIstBehandelnderAktiv() { return true; }
    @Override public PersonenName convertName() {
      // The academic title goes in as a HumanName prefix, not as part of the given or family name.
      return PersonenName.fromHumanName(new HumanName().setFamily("Schneider").addGiven("Anna").addPrefix("Dr. med."));
    }
    @Override public Geburtsname convertGeburtsname() { return null; }
    @Override public Set<KontaktDaten> convertKontaktdaten() { return null; }
    @Override public Adresse convertStrassenanschrift() { return null; }
    @Override public Adresse convertPostfach() { return null; }
    @Override public Geschlecht convertGeschlecht() { return Geschlecht.WEIBLICH; }
    /**
     * The specialty is given only as free text; the code list is left null.
     */
    @Override public List<String> convertFachrichtungenText() { return List.of("Allgemeinmedizin"); }
    @Override public List<String> convertFachrichtungenCode() { return null; }
    @Override public String convertErgaenzendeAngaben() { return null; }
  }

  /**
   * The practice site; its id "bs1" is referred to by both the Begegnung and the Abrechnung.
   */
  static class Betriebsstaette implements ConvertBetriebsstaette {
    @Override public String convertId() { return "bs1"; }
    @Override public List<NarrativeElement> convertAdditional() { return null; }
    @Override public String convertInstitutionskennzeichen() { return null; }
    /**
     * The Betriebsstaettennummer is given while the Institutionskennzeichen is left null.
     */
    @Override public String convertBetriebsstaettennummer() { return "123456700"; }
    @Override public String convertName() { return "Hausarztpraxis Dr. Schneider"; }
    @Override public List<KontaktDaten> convertKontaktdaten() { return null; }
    @Override public Adresse convertStrassenanschrift() {
      return Adresse.ofStrassenanschrift("Hauptstraße", "5", "50667", "Köln", "D");
    }
    @Override public Adresse convertPostfach() { return null; }
    /**
     * The return type is a primitive boolean, so unlike the other values this one cannot be "not
     * known" and must be answered true or false.
     */
    @Override public boolean convertIstNebenbetriebstaette() { return false; }
  }
}
