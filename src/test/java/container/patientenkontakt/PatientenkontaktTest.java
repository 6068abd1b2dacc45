/*
 * Checks that Patientenkontakt survives conversion to a FHIR Patient.ContactComponent and back. An
 * empty component must read back as an empty contact. A contact with a name, a post-box address
 * and one phone number must read back equal to the original.
 */
package container.patientenkontakt;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import container.KontaktDaten;
import container.adresse.Adresse;
import container.personenname.Familienname;
import container.personenname.IPersonenName;
import container.personenname.PersonenName;
import container.Periode;

import java.util.List;

import org.hl7.fhir.r4.model.ContactPoint;
import org.hl7.fhir.r4.model.HumanName;
import org.hl7.fhir.r4.model.Patient;
import org.junit.jupiter.api.Test;

class PatientenkontaktTest {

  @Test
  void anEmptyContactReadBackFromFhirIsEmpty() {
    Patient.ContactComponent cc = new Patient.ContactComponent();

    // An empty component must yield an empty contact, not a contact whose parts are placeholders.
    assertTrue(Patientenkontakt.fromContactComponent(cc).isEmpty());
  }

  @Test
  void nameAddressAndContactDataSurviveTheRoundTrip() {
    // The name comes from an anonymous IPersonenName that gives each part directly. Suffix and
    // period are null, so the round trip must also keep absent parts absent.
    PersonenName name = PersonenName.fromInterface(new IPersonenName() {
      public HumanName.NameUse convertUse() { return HumanName.NameUse.OFFICIAL; }
      public String convertKompletterName() { return "Dr. Erika von Musterfrau"; }
      public Familienname convertFamilienname() { return Familienname.of(null, "von", "Musterfrau"); }
      public String convertVorname() { return "Erika"; }
      public String convertTitel() { return "Dr."; }
      public String convertSuffix() { return null; }
      public Periode convertPeriode() { return null; }
    });
    Patientenkontakt kontakt = new Patientenkontakt.Builder()
        .name(name)
        .adresse(Adresse.ofPostfach("4711", "10115", "Berlin", "D"))
        .kontaktDaten(List.of(KontaktDaten.of(ContactPoint.ContactPointSystem.PHONE, "030 1234",
            ContactPoint.ContactPointUse.HOME)))
        .build();

    // The contact is written with the id "C" and read straight back, with no XML step in between.
    Patientenkontakt read = Patientenkontakt.fromContactComponent(kontakt.toContactComponent("C"));

    // The test depends on Patientenkontakt.equals comparing name, address and contact data by
    // value.
    assertEquals(kontakt, read);
  }
}
