/*
 * Checks the VoS Adressbuch fillers for Behandelnder, BehandelnderFunktion and Betriebsstaette,
 * each built from a converter stub and an optional version number. With version 3 they return
 * DSTU3 resources with the 1.10.010 profiles and the LANR and BSNR naming systems, and they record
 * missing values as error texts. Without a version argument the same fillers use KBV naming
 * systems and other forms of ids and references, and they throw for several inputs that version 3
 * only records.
 */
package conversion.vos.tofhir;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static testsupport.Stub.of;

import container.adresse.Adresse;

import conversion.vos.interfacesVoS.ConvertAdressbuchBehandelnder;
import conversion.vos.interfacesVoS.ConvertAdressbuchBehandelnderFunktion;
import conversion.vos.interfacesVoS.ConvertAdressbuchBetriebsstaette;

import java.util.List;
import java.util.stream.Collectors;

import org.hl7.fhir.dstu3.model.CodeableConcept;
import org.hl7.fhir.dstu3.model.ContactPoint;
import org.hl7.fhir.dstu3.model.HumanName;
import org.hl7.fhir.dstu3.model.Organization;
import org.hl7.fhir.dstu3.model.Practitioner;
import org.hl7.fhir.dstu3.model.PractitionerRole;
import org.hl7.fhir.dstu3.model.Resource;
import org.junit.jupiter.api.Test;

/**
 * The VoS address book fillers in their two versions: version 3 writes its values into the
 * returned DSTU3 resource, version 4 (the default) writes its R4 values and returns them there too.
 */
class VoSAdressbuchTest {

  /**
   * Inputs for one Behandelnder, shared by two tests: name parts, a title, three contact values
   * and a server address without a scheme.
   */
  private static final Object[] ARZT = {"convertId", "arzt1", "getServeradresse", "praxis.local:8080/fhir/",
      "convertLanr", "123456701", "convertNachname", "Beispiel", "convertVorsatzwort", "von",
      "convertNamenszusatz", "Graf", "convertVorname", "Anna", "convertTitel", "Dr. med.",
      "convertTelefonZuhause", "0221 123456", "convertEmail", "praxis@example.org", "convertFax", "0221 123457"};

  /**
   * The first profile URL, which here ends in a version after a vertical bar.
   */
  private static String profile(Resource resource) {
    return resource.getMeta().getProfile().get(0).getValue();
  }

  /**
   * Turns contact points into system:value strings in their written order, so both system and
   * order are checked.
   */
  private static List<String> telecom(List<ContactPoint> contactPoints) {
    return contactPoints.stream().map(cp -> cp.getSystem().toCode() + ":" + cp.getValue())
        .collect(Collectors.toList());
  }

  @Test
  void version3WritesTheBehandelnderAndAFunktionThatRefersToIt() {
    // The second constructor argument selects version 3.
    FillAdressbuchBehandelnder<?> fill = new FillAdressbuchBehandelnder<>(of(ConvertAdressbuchBehandelnder.class,
        ARZT), 3);
    Practitioner arzt = fill.convertBehandelnderForVoS();
    // The Funktion names arzt1 as its Behandelnder and gives an ASV team number instead of an
    // Organisation.
    PractitionerRole funktion = new FillAdressbuchBehandelnderFunktion(of(ConvertAdressbuchBehandelnderFunktion.class,
        "convertId", "bf1", "convertBehandelnderId", "arzt1", "convertAsvTeamnummer", "987654321"), 3).convertForVoS();

    assertEquals("https://fhir.kbv.de/StructureDefinition/74_PR_VoS_Behandelnder|1.10.010", profile(arzt));
    assertEquals("http://fhir.de/NamingSystem/kbv/lanr", arzt.getIdentifierFirstRep().getSystem());
    assertEquals("123456701", arzt.getIdentifierFirstRep().getValue());
    HumanName name = arzt.getNameFirstRep();
    // Namenszusatz, Vorsatzwort and Nachname join into the family Graf von Beispiel; the first
    // name goes to given and the title to prefix.
    assertEquals("Graf von Beispiel Anna Dr. med.", name.getFamily() + " " + name.getGivenAsSingleString() + " "
        + name.getPrefixAsSingleString());
    // Contacts come out in the order phone, email, fax, with the home phone written as phone.
    assertEquals(List.of("phone:0221 123456", "email:praxis@example.org", "fax:0221 123457"),
        telecom(arzt.getTelecom()));
    // Complete input leaves the error list empty.
    assertEquals(List.of(), fill.getErrors());

    assertEquals("bf1", funktion.getIdElement().getIdPart());
    // The Funktion refers to the Practitioner by plain type and id, with no history part.
    assertEquals("Practitioner/" + arzt.getIdElement().getIdPart(), funktion.getPractitioner().getReference());
    // The first extension holds a CodeableConcept with the code 00, which no input supplies.
    assertEquals("00", ((CodeableConcept) funktion.getExtension().get(0).getValue()).getCodingFirstRep().getCode());
    // The ASV team number becomes the identifier of the Organisation rather than a reference.
    assertEquals("http://fhir.de/NamingSystem/asv/teamnummer", funktion.getOrganization().getIdentifier().getSystem());
    assertEquals("987654321", funktion.getOrganization().getIdentifier().getValue());
  }

  @Test
  void theAnwenderIsIdentifiedOnThePracticeServer() {
    Practitioner anwender = new FillAdressbuchBehandelnder<>(of(ConvertAdressbuchBehandelnder.class, ARZT), 3)
        .convertAnwenderForVoS();

    assertEquals("https://fhir.kbv.de/StructureDefinition/74_PR_VoS_Anwender|1.10.010", profile(anwender));
    // In version 3 the id and the identifier value of the Anwender are the converter id with -1
    // appended.
    assertEquals("arzt1-1", anwender.getIdElement().getIdPart());
    assertEquals("http://praxis.local:8080/fhir/Practitioner", anwender.getIdentifierFirstRep().getSystem());
    assertEquals("arzt1-1", anwender.getIdentifierFirstRep().getValue());
    assertEquals("Graf von Beispiel", anwender.getNameFirstRep().getFamily());
  }

  @Test
  void version3WritesTheBetriebsstaette() {
    Organization praxis = new FillAdressbuchBetriebsstaette(of(ConvertAdressbuchBetriebsstaette.class,
        "convertId", "bs1", "convertBetriebsstaettennummer", "381234500", "convertName", "Hausarztpraxis am Dom",
        "convertTelefon", "0221 123456", "convertEmail", "praxis@example.org", "convertFax", "0221 123457",
        "convertHomepage", "www.praxis-am-dom.de", "convertStrasse", "Hohe Straße", "convertHausnummer", "12",
        "convertAdresszusatz", "Hinterhaus", "convertStadt", "Köln", "convertPostleitzahl", "50667",
        "convertLand", "D"), 3).convertForVos();

    assertEquals("https://fhir.kbv.de/StructureDefinition/74_PR_VoS_Betriebsstaette|1.10.010", profile(praxis));
    assertEquals("bs1", praxis.getIdElement().getIdPart());
    assertEquals("http://fhir.de/NamingSystem/kbv/bsnr", praxis.getIdentifierFirstRep().getSystem());
    assertEquals("381234500", praxis.getIdentifierFirstRep().getValue());
    assertEquals("Hausarztpraxis am Dom", praxis.getName());
    // The homepage follows the three contacts as a url entry.
    assertEquals(List.of("phone:0221 123456", "email:praxis@example.org", "fax:0221 123457",
        "url:www.praxis-am-dom.de"), telecom(praxis.getTelecom()));
    // Street and house number are joined in the first address line, with the Adresszusatz after a
    // comma.
    assertEquals("Hohe Straße 12, Hinterhaus 50667 Köln D", praxis.getAddressFirstRep().getLine().get(0)
        + " " + praxis.getAddressFirstRep().getPostalCode() + " " + praxis.getAddressFirstRep().getCity()
        + " " + praxis.getAddressFirstRep().getCountry());
  }

  @Test
  void version4ReturnsWhatItWritesAndStopsWhereVersion3OnlyReports() {
    // Without a version argument the filler runs as version 4.
    FillAdressbuchBehandelnder<?> arzt = new FillAdressbuchBehandelnder<>(
        of(ConvertAdressbuchBehandelnder.class, "convertId", "arzt1", "convertNachname", "Beispiel",
            "convertEfn", "123456789012345"));
    Practitioner written = arzt.convertBehandelnderForVoS();
    // Here the id is arzt1 with -2 appended.
    assertEquals("arzt1-2", written.getIdElement().getIdPart());
    // A missing LANR is written as an identifier with the value UNKNOWN in the KBV ANR system,
    // before the EFN.
    assertEquals(List.of("https://fhir.kbv.de/NamingSystem/KBV_NS_Base_ANR:UNKNOWN",
        "http://fhir.de/NamingSystem/bundesaerztekammer/efn:123456789012345"), written.getIdentifier().stream()
        .map(id -> id.getSystem() + ":" + id.getValue()).collect(Collectors.toList()));
    // Although a Nachname was given, neither a name nor telecom is written.
    assertFalse(written.hasName() || written.hasTelecom());
    // Version 4 still records the missing LANR as its only error.
    assertEquals(List.of("keine LANR angegeben"), arzt.getErrors());

    Adresse strasse = Adresse.ofStrassenanschrift("Hohe Straße", "12", "50667", "Köln", "D");
    // Each of these three calls lacks one of number, name and Strassenanschrift and throws.
    assertThrows(RuntimeException.class, () -> new FillAdressbuchBetriebsstaette(of(
        ConvertAdressbuchBetriebsstaette.class, "convertId", "bs1", "convertName", "Praxis",
        "convertStrassenanschrift", strasse)).convertForVos());
    assertThrows(RuntimeException.class, () -> new FillAdressbuchBetriebsstaette(of(
        ConvertAdressbuchBetriebsstaette.class, "convertId", "bs1", "convertBetriebsstaettennummer", "381234500",
        "convertStrassenanschrift", strasse)).convertForVos());
    assertThrows(RuntimeException.class, () -> new FillAdressbuchBetriebsstaette(of(
        ConvertAdressbuchBetriebsstaette.class, "convertId", "bs1", "convertBetriebsstaettennummer", "381234500",
        "convertName", "Praxis")).convertForVos());
    // With all three present, version 4 returns the Organization.
    Organization praxis = new FillAdressbuchBetriebsstaette(of(ConvertAdressbuchBetriebsstaette.class, "convertId",
        "bs1", "convertBetriebsstaettennummer", "381234500", "convertName", "Praxis", "convertStrassenanschrift",
        strasse)).convertForVos();
    assertEquals("bs1", praxis.getIdElement().getIdPart());
    // Version 4 uses the KBV BSNR naming system in place of the one version 3 uses.
    assertEquals("https://fhir.kbv.de/NamingSystem/KBV_NS_Base_BSNR", praxis.getIdentifierFirstRep().getSystem());
    assertEquals("381234500", praxis.getIdentifierFirstRep().getValue());
    assertEquals("Praxis", praxis.getName());
    assertEquals("50667", praxis.getAddressFirstRep().getPostalCode());
    // Version 3 with only an id does not throw; it records the missing number and name, in that
    // order.
    FillAdressbuchBetriebsstaette version3 = new FillAdressbuchBetriebsstaette(
        of(ConvertAdressbuchBetriebsstaette.class, "convertId", "bs1"), 3);
    version3.convertForVos();
    assertEquals(List.of("keine Betriebsstaettennummer", "keine Betriebsstaettenname"), version3.getErrors());

    // Version 4 throws for a Funktion without an Organisation.
    assertThrows(RuntimeException.class, () -> new FillAdressbuchBehandelnderFunktion(of(
        ConvertAdressbuchBehandelnderFunktion.class, "convertId", "bf1", "convertBehandelnderId", "arzt1"))
        .convertForVoS());
    // Version 3 accepts the same input without throwing.
    new FillAdressbuchBehandelnderFunktion(of(ConvertAdressbuchBehandelnderFunktion.class, "convertId", "bf1",
        "convertBehandelnderId", "arzt1"), 3).convertForVoS();
    PractitionerRole funktion = new FillAdressbuchBehandelnderFunktion(of(ConvertAdressbuchBehandelnderFunktion.class,
        "convertId", "bf1", "convertBehandelnderId", "arzt1", "convertOrganisationId", "o1")).convertForVoS();
    // In version 4 the id is the type name joined directly to bf1, the Practitioner reference adds
    // the Behandelnder_ prefix and history version 1, and the Organisation is referenced as
    // Adressbuch/Organisationo1.
    assertEquals("BehandelnderFunktionbf1", funktion.getIdElement().getIdPart());
    assertEquals("Practitioner/Behandelnder_arzt1/_history/1", funktion.getPractitioner().getReference());
    assertEquals("Adressbuch/Organisationo1", funktion.getOrganization().getReference());
    // A Funktion without a Behandelnder throws even in version 3.
    assertThrows(RuntimeException.class, () -> new FillAdressbuchBehandelnderFunktion(of(
        ConvertAdressbuchBehandelnderFunktion.class, "convertId", "bf1", "convertOrganisationId", "o1"), 3)
        .convertForVoS());
  }
}
