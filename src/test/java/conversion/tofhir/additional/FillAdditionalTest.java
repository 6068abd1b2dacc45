/*
 * Builds a Device, a Provenance and two AuditEvent resources from hand-written anonymous
 * converters, then checks single fields of each result. software(version) supplies the Hersteller
 * software for both reports. Export fixes everything an export converter answers except whether it
 * is a test export and which Datenbereiche it covers, so each export case supplies only those two.
 * References are checked in the form resource type, profile-prefixed id and history version 1.
 */
package conversion.tofhir.additional;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import ca.uhn.fhir.context.FhirContext;

import constants.AwsstProfile;
import constants.codesystem.todo.ProvenanceActivityType;

import container.KontaktDaten;
import container.datenbereicheinschraenkung.Datenbereich;
import container.nichtimportierbar.NichtImportierbarerInhalt;
import container.unterschrift.Unterschrift;

import conversion.convertinterface.additional.ConvertHerstellerSoftware;
import conversion.convertinterface.additional.ConvertProvenienz;
import conversion.convertinterface.additional.ConvertReportExport;
import conversion.convertinterface.additional.ConvertReportImport;
import conversion.narrative.NarrativeElement;

import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Instant;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Set;

import org.hl7.fhir.r4.model.AuditEvent;
import org.hl7.fhir.r4.model.ContactPoint;
import org.hl7.fhir.r4.model.Device;
import org.hl7.fhir.r4.model.Provenance;
import org.junit.jupiter.api.Test;

import util.idprofile.AwsstReference;
import util.stringconversion.XmlEncodeUtil;

/** A practice system's converters build the Provenienz, the reports and the Hersteller software. */
class FillAdditionalTest {

  /**
   * The version is a parameter so that one test can pass null; every other answer is fixed.
   */
  private static ConvertHerstellerSoftware software(String version) {
    return new ConvertHerstellerSoftware() {
      public String convertId() { return "h1"; }
      // Every converter here answers convertAdditional with null, and the Fills are expected to
      // run with that.
      public List<NarrativeElement> convertAdditional() { return null; }
      public String convertSoftwareHersteller() { return "Praxis-IT GmbH"; }
      public String convertSoftwareName() { return "PraxisPlus"; }
      public String convertSoftwareVersion() { return version; }
      public KontaktDaten convertKontaktdaten() { return KontaktDaten.of(ContactPoint.ContactPointSystem.EMAIL, "info@praxis-it.example"); }
    };
  }

  /**
   * The class is abstract because convertIstTestExport and convertDatenbereich are left to each
   * export case.
   */
  private abstract static class Export implements ConvertReportExport {
    public String convertId() { return "r1"; }
    public List<NarrativeElement> convertAdditional() { return null; }
    public ConvertHerstellerSoftware convertHerstellerSoftware() { return software("2.1"); }
    public Date convertZeitstempel() { return new Date(0); }
    public String convertNameBenutzer() { return "Dr. Muster"; }
    public String convertPruefnummer() { return "Y/400/2107/36/999"; }
  }

  @Test
  void buildsTheHerstellerSoftwareAndRequiresItsVersion() {
    Device device = new FillHerstellerSoftware(software("2.1")).toFhir();

    // convertId "h1" becomes "HerstellerSoftware_h1", the id prefixed by the profile name and an
    // underscore.
    assertEquals("HerstellerSoftware_h1", device.getIdElement().getIdPart());
    assertEquals(AwsstProfile.HERSTELLER_SOFTWARE.getProfile(), device.getMeta().getProfile().get(0).getValue());
    assertEquals("Praxis-IT GmbH", device.getManufacturer());
    assertEquals("PraxisPlus", device.getDeviceNameFirstRep().getName());
    assertEquals("2.1", device.getVersionFirstRep().getValue());
    assertEquals("info@praxis-it.example", device.getContactFirstRep().getValue());
    // A null version makes toFhir throw NullPointerException, so the version is required.
    assertThrows(NullPointerException.class, () -> new FillHerstellerSoftware(software(null)).toFhir());
  }

  @Test
  void buildsTheProvenienz() {
    // werHatUnterschrieben is a plain reference string, and the last assertion checks it comes
    // through unchanged.
    Unterschrift unterschrift = new Unterschrift.Builder().system("urn:iso-astm:E1762-95:2013").code("1.2.840.10065.1.12.1.1")
        .erstelldatum(Instant.EPOCH).werHatUnterschrieben("Practitioner/1").build();
    Provenance provenance = new FillProvenienz(new ConvertProvenienz() {
      public String convertId() { return "pr1"; }
      public List<NarrativeElement> convertAdditional() { return null; }
      public List<AwsstReference> convertReferenzen() { return List.of(AwsstReference.fromId(AwsstProfile.PATIENT, "p1")); }
      public Date convertZeitstempel() { return new Date(0); }
      public ProvenanceActivityType convertActivity() { return ProvenanceActivityType.CREATE; }
      public boolean convertErstelltVonArzt() { return false; }
      public String convertErstelltVonRef() { return "m1"; }
      public Boolean convertImAuftragVonBetriebsstaette() { return true; }
      public String convertImAuftragVonRef() { return "bs1"; }
      public List<Unterschrift> convertUnterschriften() { return List.of(unterschrift); }
    }).toFhir();

    assertEquals(AwsstProfile.PROVENIENZ.getProfile(), provenance.getMeta().getProfile().get(0).getValue());
    // AwsstReference.fromId(PATIENT, "p1") becomes "Patient/Patient_p1/_history/1": the type, the
    // prefixed id and the version.
    assertEquals("Patient/Patient_p1/_history/1", provenance.getTargetFirstRep().getReference());
    assertEquals(new Date(0), provenance.getRecorded());
    // The activity is coded by the constant's name.
    assertEquals("CREATE", provenance.getActivity().getCodingFirstRep().getCode());
    // convertErstelltVonArzt false makes "m1" a Mitarbeiter reference on a Practitioner.
    assertEquals("Practitioner/Mitarbeiter_m1/_history/1", provenance.getAgentFirstRep().getWho().getReference());
    // convertImAuftragVonBetriebsstaette true makes "bs1" a Betriebsstaette reference on an
    // Organization.
    assertEquals("Organization/Betriebsstaette_bs1/_history/1",
        provenance.getAgentFirstRep().getOnBehalfOf().getReference());
    assertEquals("Practitioner/1", provenance.getSignatureFirstRep().getWho().getReference());
  }

  @Test
  void buildsTheExportReportWithItsDatenbereicheOrAsComplete() {
    // This is a test export limited to one Datenbereich.
    AuditEvent export = new FillReportExport(new Export() {
      public boolean convertIstTestExport() { return true; }
      public Set<Datenbereich> convertDatenbereich() { return Set.of(Datenbereich.of("Diagnosen")); }
    }).toFhir();

    assertEquals(AwsstProfile.REPORT_EXPORT.getProfile(), export.getMeta().getProfile().get(0).getValue());
    assertEquals("extract", export.getType().getCode());
    // A test export is marked HTEST, while the non-test export below gets RECORDMGT.
    assertEquals("HTEST", export.getPurposeOfEventFirstRep().getCodingFirstRep().getCode());
    // The entity is named after the Datenbereich.
    assertEquals("Diagnosen", export.getEntityFirstRep().getName());
    // The user is the second agent; the first agent refers to the software, as the round trip
    // below shows.
    assertEquals("Dr. Muster", export.getAgent().get(1).getName());
    // The Pruefnummer becomes the identifier of the source observer.
    assertEquals("Y/400/2107/36/999", export.getSource().getObserver().getIdentifier().getValue());
    // the software agent refers to the contained device, also after a round trip through XML
    AuditEvent read = FhirContext.forR4Cached().newXmlParser().parseResource(AuditEvent.class, XmlEncodeUtil.encode(export));
    // HAPI's cached R4 context parses the XML that XmlEncodeUtil wrote, and the device is the
    // first contained resource.
    Device device = (Device) read.getContained().get(0);
    // assertSame shows that the parser resolved the agent's local reference to that same contained
    // Device object, not merely to a matching reference string.
    assertSame(device, read.getAgentFirstRep().getWho().getResource());
    assertEquals("PraxisPlus", device.getDeviceNameFirstRep().getName());

    // A non-test export with a null Datenbereich set: its first entity is named "vollstaendig" and
    // its purpose is RECORDMGT.
    AuditEvent complete = new FillReportExport(new Export() {
      public boolean convertIstTestExport() { return false; }
      public Set<Datenbereich> convertDatenbereich() { return null; }
    }).toFhir();
    assertEquals("RECORDMGT", complete.getPurposeOfEventFirstRep().getCodingFirstRep().getCode());
    assertEquals("vollstaendig", complete.getEntityFirstRep().getName());
  }

  @Test
  void buildsTheImportReport() {
    // The import report refers to the export by the Path that convertReportExportFullUrl returns,
    // and it lists what could not be imported.
    AuditEvent report = new FillReportImport(new ConvertReportImport() {
      public String convertId() { return "i1"; }
      public List<NarrativeElement> convertAdditional() { return null; }
      public ConvertHerstellerSoftware convertHerstellerSoftware() { return software("3.0"); }
      public Date convertZeitstempel() { return new Date(0); }
      public String convertNameBenutzer() { return "Dr. Muster"; }
      public String convertPruefnummer() { return "Y/400/2107/36/999"; }
      public Path convertReportExportFullUrl() { return Paths.get("AuditEvent/ReportExport_r1"); }
      public Collection<NichtImportierbarerInhalt> convertNichtImportierbareInhalte() {
        return List.of(NichtImportierbarerInhalt.of("Patient.photo", "Format unbekannt"));
      }
    }).toFhir();

    assertEquals(AwsstProfile.REPORT_IMPORT.getProfile(), report.getMeta().getProfile().get(0).getValue());
    assertEquals("receive", report.getType().getCode());
    // The import report carries its own contained Device, here the software with version 3.0.
    assertEquals("3.0", ((Device) report.getContained().get(0)).getVersionFirstRep().getValue());
    // The Path's string becomes the entity's what reference.
    assertEquals("AuditEvent/ReportExport_r1", report.getEntityFirstRep().getWhat().getReference());
    // The first extension holds the content that could not be imported, with the reason in its
    // begruendung sub-extension.
    assertEquals("Format unbekannt", report.getExtension().get(0).getExtensionString("begruendung"));
  }
}
