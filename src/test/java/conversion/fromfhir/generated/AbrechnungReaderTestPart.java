package conversion.fromfhir.generated;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static testsupport.Stub.of;

import constants.AwsstExtensionUrls.Abrechnungprivat;
import constants.AwsstExtensionUrls.Abrechnungvertragsaerztlich;
import constants.AwsstProfile;
import constants.codesystem.codesystem.KBVCSAWAbrechnungArt;
import constants.codesystem.codesystem.KBVCSAWAbrechnungIdentifiertyp;
import constants.codesystem.codesystem.KBVCSAWAbrechnungItemKategorie;

import container.KontaktDaten;
import container.abrechnung.Kontoverbindung;
import container.abrechnung.Mahnung;
import container.abrechnung.SonstigesHonorar;

import conversion.convertinterface.Patientenakte.abrechnung.AbrechnungBaseInterface;
import conversion.convertinterface.Patientenakte.abrechnung.ConvertAbrechnungBg;
import conversion.narrative.ConvertInterfaceToString;
import conversion.tofhir.patientenakte.abrechnung.FillAbrechnungBg;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import org.hl7.fhir.r4.model.Claim;
import org.hl7.fhir.r4.model.ContactPoint;
import org.hl7.fhir.r4.model.Extension;
import org.junit.jupiter.api.Test;

import util.ExtensionUtil;
import util.HapiUtil;
import util.idprofile.AwsstReference;

/**
 * The Abrechnung readers turn a Claim back into the values of its converter. Ids are given in the
 * form the library writes them (profile prefix, underscore, id).
 */
class AbrechnungReaderTestPart {

  private static final Date RECHNUNGSDATUM = new GregorianCalendar(2024, Calendar.APRIL, 2).getTime();
  private static final Date MAHNDATUM = new GregorianCalendar(2024, Calendar.MAY, 2).getTime();
  private static final Date ZAHLDATUM = new GregorianCalendar(2024, Calendar.MAY, 20).getTime();

  /**
   * FillAbrechnungBg writes every value of its converter. The Auslagen are an empty list: an
   * Auslage needs an Auslagenart, and KBVVSAWAbrechnungAuslagenart has no constants in this build.
   */
  @Test
  void abrechnungBg() {
    SonstigesHonorar bericht = new SonstigesHonorar();
    bericht.setSequence(1);
    bericht.setQuantity(2.0);
    bericht.setEinzelPreis(new BigDecimal("12.40"));
    bericht.setFactor(new BigDecimal("1.5"));
    bericht.setBegegnungId("Begegnung_b1");
    bericht.setBezeichnung("Bericht D13");
    SonstigesHonorar gutachten = new SonstigesHonorar();
    gutachten.setSequence(2);
    gutachten.setQuantity(1.0);
    gutachten.setEinzelPreis(new BigDecimal("85.00"));
    gutachten.setFactor(new BigDecimal("1.0"));
    gutachten.setBegegnungId("Begegnung_b2");
    gutachten.setBezeichnung("Gutachten");
    ConvertAbrechnungBg given = of(ConvertAbrechnungBg.class, "convertId", "AbrechnungBG_rb1",
        "convertPatientId", "Patient_1001", "convertIstAbgerechnet", true,
        "convertAbrechnungVorlaeufigId", "AbrechnungVorlaeufig_av1",
        "convertWeiterbehandlungDurchId", "WeiterbehandlungDurch_w1",
        "convertKrankenversicherungsverhaeltnisId", "Krankenversicherungsverhaeltnis_k1",
        "convertRechnungsnummer", "BG-2024-17", "convertRechnungsdatum", RECHNUNGSDATUM,
        "convertRechnungsempfaengerId", "Organisation_bgu1", "convertRechnungsempfaengerIknr", "120390617",
        "convertBetriebsstaetteRechnungserstellerId", "Betriebsstaette_bs1",
        "convertBetriebsstaetteRechnungserstellerIknr", "260326822", "convertAuslagen", List.of(),
        "convertSonstigesHonorar", List.of(bericht, gutachten),
        "convertMahnungen", List.of(Mahnung.of(MAHNDATUM, new BigDecimal("5.00"), 1, null, null),
            Mahnung.of(MAHNDATUM, new BigDecimal("10.00"), 2, new BigDecimal("92.50"), ZAHLDATUM)),
        "convertReferenzZumUnfallbetrieb", "Organisation_ub1",
        "convertUnfallKontakte", List.of(
            KontaktDaten.of(ContactPoint.ContactPointSystem.PHONE, "030 1234567", ContactPoint.ContactPointUse.WORK),
            KontaktDaten.of(ContactPoint.ContactPointSystem.EMAIL, "personal@bau-gmbh.example")),
        "convertUnfallOrt", "Baustelle Lindenstrasse 4, Berlin");

    assertEquals(ConvertInterfaceToString.encodeAbrechnungBg(given),
        new AwsstAbrechnungBgReader(new FillAbrechnungBg(given).toFhir()).toString());
  }

  /**
   * No Fill class writes these three profiles, so the Claim is built here with the parts
   * AbrechnungBaseFiller writes, the places FillAbrechnungBg uses, an item of each category and
   * each profile's extensions, and every reader reads it.
   */
  @Test
  void abrechnungenWithoutFillClass() {
    SonstigesHonorar attest = new SonstigesHonorar();
    attest.setSequence(1);
    attest.setBegegnungId("Begegnung_b1");
    attest.setBezeichnung("Attest");
    Mahnung mahnung = Mahnung.of(MAHNDATUM, new BigDecimal("5.00"), 1, new BigDecimal("40.00"), ZAHLDATUM);
    Claim claim = new Claim();
    claim.setStatus(Claim.ClaimStatus.DRAFT);
    claim.setPatient(AwsstReference.fromId(AwsstProfile.PATIENT, "Patient_1001").obtainReference());
    claim.addRelated().setClaim(
        AwsstReference.fromId(AwsstProfile.ABRECHNUNG_VORLAEUFIG, "AbrechnungVorlaeufig_av1").obtainReference());
    claim.setReferral(
        AwsstReference.fromId(AwsstProfile.WEITERBEHANDLUNG_DURCH, "WeiterbehandlungDurch_w1").obtainReference());
    claim.addInsurance().setSequence(1).setFocal(true).setCoverage(AwsstReference
        .fromId(AwsstProfile.KRANKENVERSICHERUNGSVERHAELTNIS, "Krankenversicherungsverhaeltnis_k1").obtainReference());
    claim.addIdentifier().setType(KBVCSAWAbrechnungIdentifiertyp.RECHNUNGSNUMMER.prepareCodeableConcept())
        .setValue("R-2024-5");
    claim.setCreated(RECHNUNGSDATUM);
    claim.setSubType(HapiUtil.prepareCodeableConcept(KBVCSAWAbrechnungArt.BG));
    claim.setInsurer(
        AwsstReference.fromId(AwsstProfile.ORGANISATION, "Organisation_o1").obtainReferenceIknr("109519005"));
    claim.setProvider(
        AwsstReference.fromId(AwsstProfile.BETRIEBSSTAETTE, "Betriebsstaette_bs1").obtainReferenceIknr("260326822"));
    claim.addItem(attest.obtainItem());
    // Auslagen and Entschaedigung are built by hand: their art value sets have no constants.
    claim.addItem().setSequence(2).setFactor(new BigDecimal("2.3"))
        .setProductOrService(HapiUtil.prepareCodeableConcept(KBVCSAWAbrechnungItemKategorie.AUSLAGEN))
        .addEncounter(AwsstReference.fromId(AwsstProfile.BEGEGNUNG, "Begegnung_b1").obtainReference());
    claim.addItem().setSequence(3)
        .setProductOrService(HapiUtil.prepareCodeableConcept(KBVCSAWAbrechnungItemKategorie.ENTSCHAEDIGUNG))
        .addEncounter(AwsstReference.fromId(AwsstProfile.BEGEGNUNG, "Begegnung_b2").obtainReference());
    claim.addExtension(mahnung.obtainExtension(claim));
    Extension zusatz = ExtensionUtil.addExtensionExtension(claim, Abrechnungvertragsaerztlich.ZUSATZINFORMATIONEN);
    ExtensionUtil.addStringExtension(zusatz, Abrechnungvertragsaerztlich.ZUSATZINFORMATIONEN_SCHEINID, "S-77");
    ExtensionUtil.addStringExtension(zusatz, Abrechnungvertragsaerztlich.ZUSATZINFORMATIONEN_KENNZIFFERSA, "88192");
    ExtensionUtil.addBooleanExtension(zusatz, Abrechnungvertragsaerztlich.ZUSATZINFORMATIONEN_UNFALL_UNFALLFOLGEN,
        true);
    ExtensionUtil.addBooleanExtension(zusatz,
        Abrechnungvertragsaerztlich.ZUSATZINFORMATIONEN_ABKLAERUNG_SOMATISCHER_URSACHEN_VOR_AUFNAHME_EINER_PSYCHOTHERAPIE,
        false);
    ExtensionUtil.addBooleanExtension(zusatz, Abrechnungvertragsaerztlich.ZUSATZINFORMATIONEN_ANERKANNTE_PSYCHOTHERAPIE,
        true);
    ExtensionUtil.addReferenceExtension(claim, Abrechnungprivat.RECHNUNGSEMPFAENGER_SELBSTZAHLER.getUrl(),
        AwsstReference.fromId(AwsstProfile.PATIENT, "Patient_1001").obtainReference());
    ExtensionUtil.addStringExtension(claim, Abrechnungprivat.KUNDENNUMMER_ABRECHNUNGSDIENST, "K-4711");
    Extension konto = ExtensionUtil.addExtensionExtension(claim, Abrechnungprivat.KONTOVERBINDUNG);
    ExtensionUtil.addStringExtension(konto, Abrechnungprivat.KONTOVERBINDUNG_IBAN, "DE02120300000000202051");
    ExtensionUtil.addStringExtension(konto, Abrechnungprivat.KONTOVERBINDUNG_BIC, "BYLADEM1001");
    Extension zahlbetraege = ExtensionUtil.addExtensionExtension(claim, Abrechnungprivat.ZAHLBETRAEGE);
    ExtensionUtil.addMoneyExtension(zahlbetraege, Abrechnungprivat.ZAHLBETRAEGE_DIREKTZAHLUNGSBETRAG.getUrl(),
        new BigDecimal("40.00"));
    ExtensionUtil.addMoneyExtension(zahlbetraege, Abrechnungprivat.ZAHLBETRAEGE_NACHLASS.getUrl(),
        new BigDecimal("3.50"));
    ExtensionUtil.addPercentExtension(zahlbetraege, Abrechnungprivat.ZAHLBETRAEGE_MINDERUNGSSATZ.getUrl(), 15.0);

    AwsstAbrechnungVertragsaerztlichReader vertragsaerztlich = new AwsstAbrechnungVertragsaerztlichReader(claim);
    AwsstAbrechnungPrivatReader privat = new AwsstAbrechnungPrivatReader(claim);
    AwsstAbrechnungHzvBesondereVersorgungSelektivReader hzv =
        new AwsstAbrechnungHzvBesondereVersorgungSelektivReader(claim);
    for (AbrechnungBaseInterface read : List.of(vertragsaerztlich, privat, hzv)) {
      assertEquals(Arrays.asList(false, "Patient_1001", "AbrechnungVorlaeufig_av1", "WeiterbehandlungDurch_w1",
          "Krankenversicherungsverhaeltnis_k1"), Arrays.asList(read.convertIstAbgerechnet(), read.convertPatientId(),
          read.convertAbrechnungVorlaeufigId(), read.convertWeiterbehandlungDurchId(),
          read.convertKrankenversicherungsverhaeltnisId()));
    }

    assertEquals(Arrays.asList(RECHNUNGSDATUM, "S-77", "88192", true, false, true),
        Arrays.asList(vertragsaerztlich.convertRechnungsdatum(), vertragsaerztlich.convertScheinId(),
            vertragsaerztlich.convertKennzifferSa(), vertragsaerztlich.convertIstUnfallfolge(),
            vertragsaerztlich.convertIstSomatischeUrsache(), vertragsaerztlich.convertIstAnerkanntePsychotherapie()));

    assertEquals(Arrays.asList("R-2024-5", RECHNUNGSDATUM, KBVCSAWAbrechnungArt.BG, "Patient_1001", "K-4711",
        new BigDecimal("40.00"), new BigDecimal("3.50"), 15.0),
        Arrays.asList(privat.convertRechnungsnummer(), privat.convertRechnungsdatum(),
            privat.convertPrivaterAbrechnungstyp(), privat.convertRechnungsempfaengerId(),
            privat.convertKundennummerAbrechnungsdienst(), privat.convertDirektzahlungsbetrag(),
            privat.convertNachlass(), privat.convertMinderungssatzInProzent()));
    assertTrue(privat.convertIstRechnungsempfaengerPatient());
    assertEquals(Kontoverbindung.of("DE02120300000000202051", "BYLADEM1001", null, null).toString(),
        privat.convertKontoverbindung().toString());
    assertEquals(List.of(attest).toString(), privat.convertSonstigesHonorar().toString());
    assertEquals(Arrays.asList(2, new BigDecimal("2.3"), "Begegnung_b1", 3, "Begegnung_b2"),
        Arrays.asList(privat.convertAuslagen().get(0).getSequence(), privat.convertAuslagen().get(0).getFactor(),
            privat.convertAuslagen().get(0).getBegegnungId(), privat.convertEntschaedigung().get(0).getSequence(),
            privat.convertEntschaedigung().get(0).getBegegnungId()));
    assertEquals(List.of(mahnung).toString(), privat.convertMahnungen().toString());

    assertEquals(Arrays.asList("R-2024-5", RECHNUNGSDATUM, "Organisation_o1", "109519005", "Betriebsstaette_bs1",
        "260326822"), Arrays.asList(hzv.convertRechnungsnummer(), hzv.convertRechnungsdatum(),
            hzv.convertRechnungsempfaengerId(), hzv.convertRechnungsempfaengerIknr(), hzv.convertBetriebsstaetteId(),
            hzv.convertBetriebsstaetteIknr()));
    assertEquals(List.of(mahnung).toString(), hzv.convertMahnungen().toString());
  }
}
