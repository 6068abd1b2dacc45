/*
 * Checks that FillDiagnose writes only the code systems it is given, and that it rejects a
 * Diagnose that has no code and no name.
 */
package conversion.tofhir.patientenakte;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import conversion.skeleton.AwsstDiagnoseSkeleton;

import org.hl7.fhir.r4.model.Condition;
import org.junit.jupiter.api.Test;

class FillDiagnoseCodeTest {

  private static AwsstDiagnoseSkeleton.Builder diagnose() {
    return new AwsstDiagnoseSkeleton.Builder().id("d1").patientId("1001").begegnung("b1");
  }

  @Test
  void onlyTheCodesGivenAreWrittenAndADiagnoseNeedsOneOfThemOrAName() {
    Condition alphaOnly = new FillDiagnose(diagnose().alphaId("I97525").build()).toFhir();
    // An Alpha-ID alone gives exactly one coding, in the Alpha-ID system.
    assertEquals(1, alphaOnly.getCode().getCoding().size());
    assertEquals("http://fhir.de/CodeSystem/dimdi/alpha-id", alphaOnly.getCode().getCodingFirstRep().getSystem());

    // With no code and no name, the exception has to be exactly a RuntimeException.
    assertEquals(RuntimeException.class, assertThrows(Throwable.class,
        () -> new FillDiagnose(diagnose().build()).toFhir()).getClass());
  }
}
