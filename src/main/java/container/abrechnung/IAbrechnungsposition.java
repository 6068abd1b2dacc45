package container.abrechnung;

import constants.codesystem.valueset.KBVVSAWTSVGVermittlungsart;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import util.annotations.Required;

/**
 * Source-side view of a billing position, read when building the FHIR resource. Required marks
 * which values must be supplied.
 */
public interface IAbrechnungsposition {

    /**
     * @return FHIR-Id
     */
    String convertId();

    /**
     * Mandatory. As an int it cannot be null, so zero is the only value that marks it unset.
     */
    @Required(true)
    int convertSequence();

    /**
     * Optional, and may return null when the position has no fee schedule code.
     */
    @Required(false)
    Gebuehrenordnungsposition convertGebuehrenordnungposition();

    /**
     * @return erbrachte Leistungsmenge bzw. -anzahl
     */
    @Required(false)
    Integer convertAnzahlDerLeistung();

    /**
     * @return Einzelpreis
     */
    @Required(false)
    BigDecimal convertEinzelPreis();

    /**
     * @return Steigerungsfaktor bei GO-Ziffern
     */
    @Required(false)
    BigDecimal convertSteigerungsFaktor();

    /**
     * @return Gesamtbetrag
     */
    @Required(false)
    BigDecimal convertGesamtbetrag();

    /**
     * @return ID der Begegnung
     */
    @Required(false)
    String convertBegegnungId();

    /**
     * @return ID des Hausbesuchs
     */
    @Required(false)
    String convertHausbesuchId();

    /**
     * Optional list of material and Sachkosten entries belonging to this position.
     */
    @Required(false)
    List<IMaterialSachkosten> convertMaterialSachkostenList();

    /**
     * @return in welcher Art wurde die Konsultation / Untersuchung bei einer/m Patient*in durchgeführt
     */
    String convertArtDerUntersuchung();

    /**
     * @return Name des Arztes
     */
    String convertNameDesArztes();

    /**
     * @return poststationär erbrachte Leistung ja / nein
     */
    @Required(false)
    Boolean convertIstPoststationaerErbrachteLeistung();

    /**
     * @return Freie Begründung bzw. Bemerkung, die sich auf die erbrachte Leistung bezieht
     */
    @Required(false)
    String convertFreieBergruendung();

    /**
     * @return Anteil der erbrachten Leistung
     */

    @Required(false)
    Double convertProzentDerLeistung();

    /**
     * @return Ist diese GOP für Bezugsperson
     */
    @Required(false)
    Boolean convertIstGopFuersBezugsperson();

    /**
     * @return ist Wiederholungsuntersuchung
     */
    @Required(false)
    Boolean convertIstWiederholungsuntersuchung();

    /**
     * @return Jahr der letzten Krebsfrüherkennung
     */
    @Required(false)
    Integer convertJahrDerLetztenKrebsfrueherkennung();
    /**
     * @return Liste der betreffenden Organe
     */
    @Required(false)
    List<String> convertBetreffendesOrgan();

    /**
     * @return Zusatz zur abzurechnenden GOP-Ziffer
     */
    @Required(false)
    String convertGopZusatz();

    /**
     * @return Patientennummer auf dem FEK-Bogen
     */
    String convertpatientennummerFekBogen();

    /**
     * @return ASV-Teamnummer
     */
    @Required(false)
    String convertAsvTeamnr();

    /**
     * @return in welcher Menge wurde Kontrastmittel oder Arzneimittel angewendet
     */
    Integer convertKontrastOderArzneimittelMenge();

    /**
     * @return Einheit der Kontrastmittel- bzw. Arzneimittelmenge
     */
    String convertKontrastOderArzneimittelEinheit();

    /**
     * @return die Art der Vermittlung
     */

    KBVVSAWTSVGVermittlungsart convertTsvgVermittlungsart();

    /**
     * @return Datum der Kontaktaufnahme
     */
    Date convertTsvgKontaktaufnahme();

    /**
     * @return BSNR des vermittelnden Facharztes
     */
    String convertTsvgBsnrVermittelnderFacharzt();

    /**
     * Optional ids of the related genetic examinations.
     */
    @Required(false)
    List<String> convertReferenzZuGenetischerUntersuchung();

    /**
     * Optional ids of the related ambulatory operations.
     */
    @Required(false)
    List<String> convertReferenzZuAmbulanterOp();

    /**
     * @return Ist diese Abrechnungsposition abrechnungsrelevant
     */
    @Required(false)
    Boolean convertistAbrechnungsrelevant();
}
