/*
 * Checks the identity data that an AwsstProfile gives a converted resource. The resource id is
 * formed from the profile's kind name and the converter id, the meta profile URL includes its
 * version, and the history reference is derived from profile and id. The profile can be found
 * again from the resource, and the narrative shows the kind in bold. check runs one profile
 * through a minimal FillResource whose specific conversion returns an empty resource, so these
 * values come from toFhir. Every profile must name an R4 resource type and a non-empty kind, and a
 * known URL with another version must be rejected.
 */
package util.idprofile;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ca.uhn.fhir.context.FhirContext;

import constants.AwsstProfile;

import conversion.convertinterface.AwsstResource;
import conversion.narrative.NarrativeElement;
import conversion.tofhir.FillResource;

import java.util.ArrayList;
import java.util.List;

import org.hl7.fhir.r4.model.DomainResource;
import org.hl7.fhir.r4.model.PractitionerRole;
import org.hl7.fhir.r4.model.ServiceRequest;
import org.junit.jupiter.api.Test;

class AwsstProfileIdTest {

  @Test
  void profileGivesIdMetaReferenceAndKind() {
    // The id prefix "WeiterbehandlungDurch" differs from the narrative kind "Weiterbehandlung
    // Durch", which has a space; for BehandelnderFunktion the two match.
    check(AwsstProfile.WEITERBEHANDLUNG_DURCH, new ServiceRequest(), "WeiterbehandlungDurch_7",
        "https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_Weiterbehandlung_durch|1.2.0",
        "ServiceRequest/WeiterbehandlungDurch_7/_history/1", "Weiterbehandlung Durch");
    check(AwsstProfile.BEHANDELNDERFUNKTION, new PractitionerRole(), "BehandelnderFunktion_7",
        "https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_BehandelnderFunktion|1.2.0",
        "PractitionerRole/BehandelnderFunktion_7/_history/1", "BehandelnderFunktion");
  }

  @Test
  void profileOfAnotherVersionIsNotKnown() {
    // The URL differs from the known one only in its version (1.1.0 instead of 1.2.0), and an
    // IllegalAccessError, an Error rather than an exception, is expected.
    assertThrows(IllegalAccessError.class, () -> AwsstProfileWrapper
        .of("https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_Weiterbehandlung_durch|1.1.0").findAwsstProfile());
  }

  @Test
  void everyProfileNamesAResourceTypeAndAKind() {
    FhirContext ctx = FhirContext.forR4Cached();
    for (AwsstProfile profile : AwsstProfile.values()) {
      // getType must name a resource that the cached R4 FhirContext can describe.
      assertNotNull(ctx.getResourceDefinition(profile.getType()), profile.name());
      assertFalse(AwsstProfileWrapper.of(profile).findKindCamelCase().isEmpty(), profile.name());
    }
  }

  private static void check(AwsstProfile profile, DomainResource empty, String id, String url, String ref,
      String kind) {
    DomainResource res = toFhir(profile, empty);
    assertEquals(id, res.getId());
    assertEquals(url, res.getMeta().getProfile().get(0).getValue());
    // The reference is built from profile and id alone, without a resource, and matches the id of
    // the converted one.
    assertEquals(ref, AwsstReference.fromId(profile, "7").getRef());
    assertSame(profile, AwsstProfileWrapper.fromResource(res).findAwsstProfile());
    assertTrue(res.getText().getDivAsString().contains("<b>" + kind + "</b>"), res.getText().getDivAsString());
  }

  private static DomainResource toFhir(AwsstProfile profile, DomainResource empty) {
    // Answers only the id "7", an empty additional narrative and the profile under test.
    AwsstResource converter = new AwsstResource() {
      @Override
      public String convertId() {
        return "7";
      }

      @Override
      public List<NarrativeElement> convertAdditional() {
        return new ArrayList<>();
      }

      @Override
      public AwsstProfile getAwsstProfile() {
        return profile;
      }
    };
    // convertSpecific hands back the empty resource, so its id, meta profile and narrative must be
    // filled in by toFhir.
    return new FillResource<DomainResource>(converter) {
      @Override
      protected AwsstProfile getResourceProfile() {
        return profile;
      }

      @Override
      protected DomainResource convertSpecific() {
        return empty;
      }

      @Override
      protected List<NarrativeElement> obtainStructuredNarrative() {
        return new ArrayList<>();
      }
    }.toFhir();
  }
}
