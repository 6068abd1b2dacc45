/*
 * Builds AwsstBundles of three kinds, fills each with resources that Fill classes make from
 * anonymous Convert implementations, writes them to a temporary folder and reads them back through
 * AwsstResource. The helper writeAndReadBack checks what every bundle must carry: the id and
 * profile that its BundleArt prescribes. Each test then checks how a Fill class mapped the
 * converter's answers onto FHIR fields. Several converter methods return null, so the tests also
 * cover toFhir running with optional values absent.
 */
package wrapper.bundle;

import static org.junit.jupiter.api.Assertions.assertEquals;

import ca.uhn.fhir.context.FhirContext;

import constants.codesystem.valueset.KBVVSAWBehandlungsbausteinVerordnungTyp;
import constants.codesystem.valueset.KBVVSSFHIRICDSEITENLOKALISATION;

import container.termin.TerminTeilnehmer;

import conversion.convertinterface.Patientenakte.ConvertAnforderungSprechstundenbedarf;
import conversion.convertinterface.Patientenakte.ConvertTermin;
import conversion.convertinterface.behandlungsbaustein.ConvertBehandlungsbausteinDefinition;
import conversion.convertinterface.behandlungsbaustein.ConvertBehandlungsbausteinDiagnose;
import conversion.convertinterface.behandlungsbaustein.ConvertBehandlungsbausteinVerordnung;
import conversion.narrative.NarrativeElement;
import conversion.tofhir.behandlungsbaustein.FillBehandlungsbausteinDefinition;
import conversion.tofhir.behandlungsbaustein.FillBehandlungsbausteinDiagnose;
import conversion.tofhir.behandlungsbaustein.FillBehandlungsbausteinVerordnung;
import conversion.tofhir.patientenakte.FillAnforderungSprechstundenbedarf;
import conversion.tofhir.patientenakte.FillTermin;

import java.nio.file.Path;
import java.util.Date;
import java.util.List;

import org.hl7.fhir.r4.model.ActivityDefinition;
import org.hl7.fhir.r4.model.Appointment;
import org.hl7.fhir.r4.model.Bundle;
import org.hl7.fhir.r4.model.PlanDefinition;
import org.hl7.fhir.r4.model.SupplyRequest;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** A practice system fills each bundle kind with the resources of its Fill classes and writes it. */
class AwsstBundleTest {

  /**
   * Fresh per test, so the files written under fixed names cannot collide with those of another
   * test.
   */
  @TempDir
  Path dir;

  /**
   * writeToFile gets the path without extension while the file is read from name plus ".xml", so
   * writeToFile adds the extension itself. The expected id is the BundleArt's preId followed by
   * "1", the id every bundle in this class is built with. Only the first meta profile is compared.
   */
  private Bundle writeAndReadBack(AwsstBundle awsstBundle, String name) {
    awsstBundle.writeToFile(dir.resolve(name), FhirContext.forR4Cached());
    AwsstResource read = new AwsstResource();
    read.parseToResourceFromFile(dir.resolve(name + ".xml"));
    Bundle bundle = (Bundle) read.getResource();
    assertEquals(awsstBundle.getBundleArt().getPreId() + "1", bundle.getIdElement().getIdPart());
    assertEquals(awsstBundle.getBundleArt().getProfile(), bundle.getMeta().getProfile().get(0).getValue());
    return bundle;
  }

  @Test
  void writesTheBehandlungsbausteinBundle() {
    // The "1" here is the suffix the helper expects after the preId of the bundle kind.
    AwsstBundle awsstBundle = new AwsstBundle("1", AwsstBundle.BundleArt.BEHANDLUNGSBAUSTEIN);
    // Each anonymous converter answers with fixed values; convertAdditional returns null, so no
    // extra narrative elements are supplied.
    awsstBundle.addResource(new FillBehandlungsbausteinDefinition(new ConvertBehandlungsbausteinDefinition() {
      public String convertId() { return "d1"; }
      public List<NarrativeElement> convertAdditional() { return null; }
      public String convertBezeichnung() { return "Grippe"; }
      public String convertBehandelnderRef() { return "b1"; }
    }).toFhir());
    awsstBundle.addResource(new FillBehandlungsbausteinDiagnose(new ConvertBehandlungsbausteinDiagnose() {
      public String convertId() { return "g1"; }
      public List<NarrativeElement> convertAdditional() { return null; }
      public String convertBezeichnung() { return "Influenza"; }
      public String convertIcdCode() { return "J11.1"; }
      public KBVVSSFHIRICDSEITENLOKALISATION convertSeitenlokalisation() { return KBVVSSFHIRICDSEITENLOKALISATION.B; }
      public String convertBehandelnderRef() { return null; }
    }).toFhir());
    awsstBundle.addResource(new FillBehandlungsbausteinVerordnung(new ConvertBehandlungsbausteinVerordnung() {
      public String convertId() { return "v1"; }
      public List<NarrativeElement> convertAdditional() { return null; }
      public String convertBezeichnung() { return "Fiebersenker"; }
      public String convertVerordnung() { return "Paracetamol 500"; }
      public String convertMedikamentRef() { return "m1"; }
      public KBVVSAWBehandlungsbausteinVerordnungTyp convertVerordnungstyp() { return null; }
      public String convertBehandelnderRef() { return null; }
    }).toFhir());

    Bundle bundle = writeAndReadBack(awsstBundle, "baustein");

    // Entries are expected in the order of the addResource calls: index 0 the definition, 1 the
    // diagnosis, 2 the prescription.
    assertEquals(3, bundle.getEntry().size());
    PlanDefinition definition = (PlanDefinition) bundle.getEntry().get(0).getResource();
    assertEquals("Grippe", definition.getTitle());
    assertEquals("https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_Behandlungsbaustein_Definition|1.2.0",
        definition.getMeta().getProfile().get(0).getValue());
    // The fullUrl is a fixed server base plus resource type plus the id part of the resource as
    // read back, so it must agree with the entry's own id.
    assertEquals("http://pvs-server.example/fhir/PlanDefinition/" + definition.getIdElement().getIdPart(),
        bundle.getEntry().get(0).getFullUrl());
    ActivityDefinition diagnose = (ActivityDefinition) bundle.getEntry().get(1).getResource();
    assertEquals("J11.1", diagnose.getCode().getCodingFirstRep().getCode());
    // The side localisation constant B arrives as code "B" in the first coding of the first body
    // site.
    assertEquals("B", diagnose.getBodySiteFirstRep().getCodingFirstRep().getCode());
    ActivityDefinition verordnung = (ActivityDefinition) bundle.getEntry().get(2).getResource();
    assertEquals("Paracetamol 500", verordnung.getCode().getText());
    // The medication ref "m1" becomes a reference of type Medication whose id is "Medikament_"
    // plus the converter's value.
    assertEquals("Medication/Medikament_m1", verordnung.getProductReference().getReference());
  }

  @Test
  void writesTheSprechstundenbedarfAndTheTerminBundle() {
    // A separate bundle kind with its own id prefix and profile, checked by the same helper.
    AwsstBundle bedarf = new AwsstBundle("1", AwsstBundle.BundleArt.SPRECHSTUNDENBEDARF);
    bedarf.addResource(new FillAnforderungSprechstundenbedarf(new ConvertAnforderungSprechstundenbedarf() {
      public String convertId() { return "s1"; }
      public List<NarrativeElement> convertAdditional() { return null; }
      public String convertPatientId() { return "p1"; }
      public Boolean convertIstArzneimittel() { return true; }
      public String convertMedikamentReferenz() { return "m1"; }
      public String convertMedikamentAlsText() { return "Ibuprofen 400"; }
      public Date convertAnforderungsdatum() { return new Date(0); }
      public String convertBehandelnderRef() { return "b1"; }
    }).toFhir());

    SupplyRequest request = (SupplyRequest) writeAndReadBack(bedarf, "bedarf").getEntryFirstRep().getResource();
    // convertIstArzneimittel returning true yields the category code "Arzneimittel".
    assertEquals("Arzneimittel", request.getCategory().getCodingFirstRep().getCode());
    assertEquals("Medication/Medikament_m1", request.getItemReference().getReference());
    // The medication text becomes the display of the same item reference that carries the
    // medication id.
    assertEquals("Ibuprofen 400", request.getItemReference().getDisplay());

    // Written under another name than the first bundle, so both files sit side by side in the
    // folder.
    AwsstBundle termin = new AwsstBundle("1", AwsstBundle.BundleArt.TERMIN);
    termin.addResource(new FillTermin(new ConvertTermin() {
      public String convertId() { return "t1"; }
      public List<NarrativeElement> convertAdditional() { return null; }
      public String convertPatientId() { return "p1"; }
      public Boolean convertIstAbgesagt() { return true; }
      public List<String> convertTerminkategorie() { return List.of("Vorsorge"); }
      public Date convertStart() { return new Date(0); }
      // A null end is allowed; only the start is given.
      public Date convertEnde() { return null; }
      public String convertFreitext() { return "nuechtern kommen"; }
      public String convertBehandelnderId() { return "b1"; }
      public String convertBehandelnderLanr() { return "123456789"; }
      public String convertWeitererBehandelnderId() { return null; }
      public String convertWeitererBehandelnderLanr() { return null; }
      public String convertFamilienangehoerigerId() { return null; }
      public List<TerminTeilnehmer> convertWeitereTeilnehmer() { return null; }
    }).toFhir());

    Appointment appointment = (Appointment) writeAndReadBack(termin, "termin").getEntryFirstRep().getResource();
    // convertIstAbgesagt returning true maps to the CANCELLED status.
    assertEquals(Appointment.AppointmentStatus.CANCELLED, appointment.getStatus());
    assertEquals("Vorsorge", appointment.getServiceTypeFirstRep().getText());
    assertEquals("nuechtern kommen", appointment.getComment());
    // Only the patient and the treating person become participants; the converter methods that
    // return null add none.
    assertEquals(2, appointment.getParticipant().size());
    assertEquals("Patient/Patient_p1", appointment.getParticipant().get(0).getActor().getReference());
    // The second participant is identified by the LANR as an identifier value rather than by a
    // reference.
    assertEquals("123456789", appointment.getParticipant().get(1).getActor().getIdentifier().getValue());
  }
}
