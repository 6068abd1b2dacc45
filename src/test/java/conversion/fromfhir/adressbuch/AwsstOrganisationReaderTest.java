/*
 * Round-trips an Organisation for each kind of Adressbuchzuordnung. A converter made with Stub.of
 * is written to FHIR by FillOrganisation and read back by AwsstOrganisationReader. The reader's
 * toString is then compared with ConvertInterfaceToString's encoding of the same converter.
 */
package conversion.fromfhir.adressbuch;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static testsupport.Stub.of;

import container.KontaktDaten;
import container.adresse.Adresse;

import conversion.convertinterface.adressbuch.ConvertOrganisation;
import conversion.narrative.ConvertInterfaceToString;
import conversion.tofhir.adressbuch.FillOrganisation;

import java.util.List;

import org.hl7.fhir.r4.model.ContactPoint;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

/**
 * The reader turns an Organisation written by FillOrganisation back into the values the converter
 * gave, with each kind of Adressbuchzuordnung. Ids are given in the form the library writes them.
 */
class AwsstOrganisationReaderTest {

  /**
   * There are three rows: a treating doctor by id and LANR, a Betriebsstaette by id, and neither.
   * JUnit passes empty unquoted CSV cells as null, so each row leaves its unused Zuordnung values
   * null.
   */
  @ParameterizedTest
  @CsvSource(value = {"Behandelnder_arzt1, 123456701, ", ", , Betriebsstaette_bs1", ", , "})
  void readsBackWhatFillOrganisationWrote(String behandelnder, String lanr, String betriebsstaette) {
    // Stub.of takes pairs of method name and return value. The three Zuordnung methods return the
    // row's values, and all other values are the same in every row.
    ConvertOrganisation given = of(ConvertOrganisation.class, "convertId", "Organisation_o1",
        "convertName", "Radiologie Rheinufer", "convertInstitutionskennzeichen", "260530012",
        "convertBetriebsstaettennummer", "381234500", "convertVknr", "38825", "convertZanr", "123456",
        "convertKontaktdaten", List.of(KontaktDaten.of(ContactPoint.ContactPointSystem.PHONE, "0221 98765",
            ContactPoint.ContactPointUse.WORK)),
        "convertStrassenanschrift", Adresse.ofStrassenanschrift("Rheinufer", "3", "50668", "Köln", "D"),
        "convertPostfach", Adresse.ofPostfach("100234", "50442", "Köln", "D"),
        "convertZuordbarZuBehandelndenMitId", behandelnder, "convertZuordbarZuBehandelndenMitLanr", lanr,
        "convertZuordbarZuBetriebsstaetteMitId", betriebsstaette);

    // Both street and post-box addresses are given, so the reader must keep them apart. Any value
    // lost on the way through the resource shows up as a differing line in the encoding.
    assertEquals(ConvertInterfaceToString.encodeOrganisation(given),
        new AwsstOrganisationReader(new FillOrganisation(given).toFhir()).toString());
  }
}
