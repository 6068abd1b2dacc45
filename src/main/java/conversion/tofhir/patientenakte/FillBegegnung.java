/*
 * Builds a FHIR Encounter for a Begegnung from a ConvertBegegnung converter. convertSpecific
 * writes ten parts into the shared encounter field in a fixed order and returns it. Status and
 * class are constants, while type, references, period and extensions come from the converter.
 * Patient id, Betriebsstaette id and start date are checked with Objects.requireNonNull; the other
 * references are built from whatever the converter returns.
 */
package conversion.tofhir.patientenakte;

import constants.AwsstProfile;
import constants.codesystem.valueset.KBVVSAWVermittlungsart;

import container.karteieintrag.KarteiEintragSimple;

import conversion.convertinterface.Patientenakte.ConvertBegegnung;
import conversion.narrative.NarrativeElement;
import conversion.narrative.NarrativeHelper;
import conversion.tofhir.FillResource;

import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import org.hl7.fhir.r4.model.Encounter;

import util.HapiUtil;
import util.idprofile.AwsstReference;

import wrapper.type.PeriodWrapper;

public class FillBegegnung extends FillResource<Encounter> {
    /**
     * Filled step by step by convertSpecific and returned as the same instance.
     */
    private Encounter encounter = new Encounter();
    private ConvertBegegnung converter;

    public FillBegegnung(ConvertBegegnung converter) {
        super(converter);
        this.converter = converter;
    }

    @Override
    public AwsstProfile getResourceProfile() {
        return AwsstProfile.BEGEGNUNG;
    }

    @Override
    public Encounter convertSpecific() {
        convertStatus();
        convertClass();
        convertType();
        convertSubject();
        convertBasedOn();
        convertParticipant();
        convertPeriod();
        convertServiceProvider();
        convertPartOf();
        convertExtension();
        return encounter;
    }

    /**
     * Every Begegnung is exported as finished, and convertClass codes each one as ambulatory
     * through AMB in the v3-ActCode system.
     */
    private void convertStatus() {
        this.encounter.setStatus(Encounter.EncounterStatus.FINISHED);
    }

    private void convertClass() {
        this.encounter.setClass_(HapiUtil.prepareCoding("http://terminology.hl7.org/CodeSystem/v3-ActCode", "AMB"));
    }

    private void convertType() {
        KBVVSAWVermittlungsart vermittlungsart = converter.convertVermittlungsart();
        this.encounter.addType(HapiUtil.prepareCodeableConcept(vermittlungsart));
    }

    private void convertSubject() {
        String id = converter.convertPatientId();
        Objects.requireNonNull(id, "PatientId may not be null");
        this.encounter.setSubject(AwsstReference.fromId(AwsstProfile.PATIENT, id).obtainReference());
    }

    /**
     * The Ueberweisung reference, like the parent Begegnung in convertPartOf, is built from the
     * converter value exactly as returned.
     */
    private void convertBasedOn() {
        String ueberweisung = converter.convertUeberweisungRef();
        this.encounter.addBasedOn(AwsstReference.fromId(AwsstProfile.BEHANDLUNG_IM_AUFTRAG_UEBERWEISUNG, ueberweisung).obtainReference());
    }

    /**
     * Adds one participant whose individual reference points at the Behandelnderfunktion and also
     * carries the LANR, through obtainReferenceLanr.
     */
    private void convertParticipant() {
        String behandlenderFunktionId = converter.convertBehandelnderFunktionId();
        String lanr = converter.convertBehandelnderLanr();
        Encounter.EncounterParticipantComponent epc = encounter.addParticipant();
        epc.setIndividual(AwsstReference.fromId(AwsstProfile.BEHANDELNDERFUNKTION, behandlenderFunktionId).obtainReferenceLanr(lanr));
    }

    private void convertServiceProvider() {
        String betriebsstaette = converter.convertBetriebsstaetteId();
        Objects.requireNonNull(betriebsstaette, "reference to Betriebsstaette is required");
        this.encounter.setServiceProvider(AwsstReference.fromId(AwsstProfile.BETRIEBSSTAETTE, betriebsstaette).obtainReference());
    }

    private void convertPartOf() {
        String begegnung = converter.convertUebergeordneteBegegnungId();
        this.encounter.setPartOf(AwsstReference.fromId(AwsstProfile.BEGEGNUNG, begegnung).obtainReference());
    }

    /**
     * Only the start date is required; the end date is handed to PeriodWrapper unchecked.
     */
    private void convertPeriod() {
        Date start = converter.convertBeginn();
        Date end = converter.convertEnde();
        Objects.requireNonNull(start, "Startdatum is required");
        this.encounter.setPeriod(PeriodWrapper.of(start, end).getPeriod());
    }

    /**
     * Each special Karteieintrag in the set contributes its own extension, added through the
     * lambda that HapiUtil.doForEachElement applies per element.
     */
    private void convertExtension() {
        Set<KarteiEintragSimple> set = converter.convertSpeziellenKarteieintrag();
        HapiUtil.doForEachElement(set, karteiEintragSimple -> encounter.addExtension(karteiEintragSimple.obtainExtension()));
    }

    @Override
    protected List<NarrativeElement> obtainStructuredNarrative() {
        return NarrativeHelper.obtainBegegnung(converter);
    }
}
