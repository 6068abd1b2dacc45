/*
 * Builds a FHIR R4 Condition for the accident (Unfall) profile from a ConvertUnfall source.
 * convertSpecific runs a fixed series of steps, each reading one value from the converter and
 * writing one element of the shared condition field, then returns that same instance. Patient and
 * encounter ids are mandatory and fail with a NullPointerException. The Zusatzinfo extension must
 * end up with at least one sub-entry or the conversion aborts. The narrative is built by
 * NarrativeHelper from the same converter.
 */
package conversion.tofhir.patientenakte;

import constants.AwsstProfile;
import constants.codesystem.codesystem.KBVCSAWRessourcentyp;
import constants.codesystem.valueset.ConditionClinicalStatusCodes;
import constants.codesystem.valueset.ConditionVerificationStatus;

import conversion.convertinterface.Patientenakte.ConvertUnfall;
import conversion.narrative.NarrativeElement;
import conversion.narrative.NarrativeHelper;
import conversion.tofhir.FillResource;

import java.util.Date;
import java.util.List;
import java.util.Objects;

import org.hl7.fhir.r4.model.Annotation;
import org.hl7.fhir.r4.model.Condition;
import org.hl7.fhir.r4.model.DateTimeType;
import org.hl7.fhir.r4.model.Extension;
import org.hl7.fhir.r4.model.Reference;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import util.ExtensionUtil;
import util.HapiUtil;
import util.NullOrEmptyUtil;
import util.UtilityMethods;
import util.idprofile.AwsstReference;

/**
 * FillClass responsible to fill AWSST Unfall
 */
public class FillUnfall extends FillResource<Condition> {
    /**
     * The single Condition filled by every convert step and returned by convertSpecific; notes are
     * appended to it, so a second call on the same filler adds them again.
     */
    private Condition condition = new Condition();
    /**
     * Kept in addition to the superclass copy, typed as ConvertUnfall so the accident-specific
     * getters can be called without a cast.
     */
    private ConvertUnfall converter;
    private static final Logger LOG = LoggerFactory.getLogger(FillUnfall.class);

    public FillUnfall(ConvertUnfall converter) {
        super(converter);
        this.converter = converter;
    }

    @Override
    public AwsstProfile getResourceProfile() {
        return AwsstProfile.UNFALL;
    }

    /**
     * @return converted FHIR Condition of resource type Unfall
     */
    @Override
    public Condition convertSpecific() {
        // Each step writes a different Condition element, so their order only decides which
        // failure surfaces first: a missing patient id stops the run before encounter, dates,
        // notes and extensions are filled.
        convertClinicalStatus();
        convertVerificationStatus();
        convertCode();
        convertSubject();
        convertEncounter();
        convertOnset();
        convertRecordedDate();
        convertRecorder();
        convertNote();
        convertExtension();
        LOG.debug("Everything unfall related converted!");
        return condition;
    }

    /**
     * fill clinicalStatus attribute
     */
    private void convertClinicalStatus() {
        ConditionClinicalStatusCodes status = converter.convertKlinischerStatus();

        // The status value returned by the converter is wrapped by HapiUtil into a
        // CodeableConcept.
        condition.setClinicalStatus(HapiUtil.prepareCodeableConcept(status));
    }

    /**
     * fill verificationStatus attribute
     */
    private void convertVerificationStatus() {
        ConditionVerificationStatus status = converter.convertVerificationStatus();
        condition.setVerificationStatus(HapiUtil.prepareCodeableConcept(status));
    }

    /**
     * fill code attribute
     */
    private void convertCode() {
        // The code is fixed to the UNFALL resource type and does not depend on converter data.
        condition.setCode(HapiUtil.prepareCodeableConcept(KBVCSAWRessourcentyp.UNFALL));
    }

    /**
     * fill subject attribute
     */
    private void convertSubject() {
        String id = converter.convertPatientId();
        // Only null is rejected here, with a NullPointerException carrying this message; an empty
        // id is passed on to AwsstReference.
        Objects.requireNonNull(id, "Referenz zu Patient wird benötigt");
        condition.setSubject(AwsstReference.fromId(AwsstProfile.PATIENT, id).obtainReference());
    }

    /**
     * fill Encounter attribute
     */
    private void convertEncounter() {
        String begegnung = converter.convertBegegnungId();
        // Same rule as the patient id: null fails immediately, so the accident is always tied to a
        // Begegnung.
        Objects.requireNonNull(begegnung, "Referenz zu Begegnung wird benötigt");
        condition.setEncounter(AwsstReference.fromId(AwsstProfile.BEGEGNUNG, begegnung).obtainReference());
    }

    /**
     * fill recorder attribute
     */
    private void convertRecorder() {
        String asserterId = converter.convertErstmaligBehandeltVonId();
        String asserterName = converter.convertErstmaligBehandeltVonName();

        // The recorder is set when at least one of id and name is non-empty. With an empty id and
        // the name "Dr. A", the Reference carries only a display; with both present it carries
        // both.
        if (!(NullOrEmptyUtil.isNullOrEmpty(asserterId)
                && NullOrEmptyUtil.isNullOrEmpty(asserterName))) {
            Reference ref = new Reference();

            // convert Id if available
            if (!NullOrEmptyUtil.isNullOrEmpty(asserterId)) {
                 // Uses getRef(), a reference string, because the Reference object is assembled
                 // here field by field.
                 ref.setReference(AwsstReference
                    .fromId(AwsstProfile.BEHANDELNDER, asserterId).getRef());
            }

            // convert name if available
            if (!NullOrEmptyUtil.isNullOrEmpty(asserterName)) {
                ref.setDisplay(asserterName);
            }
            condition.setRecorder(ref);
        }
    }

    /**
     * convert Date of the accident
     */
    private void convertOnset() {
        Date date = converter.convertZeitstempel();
        // The converter's timestamp becomes the onset as a DateTimeType.
        condition.setOnset(new DateTimeType(date));
    }

    /**
     * fill recordedDate attribute from "Datum der Erstbehandlung" value
     */
    private void convertRecordedDate() {
        Date date = converter.convertErstmaligBehandeltAm();
        // Here the date is set directly rather than wrapped, because recordedDate takes a Date.
        condition.setRecordedDate(date);
    }

    /**
     * fill note attribute
     */
    private void convertNote() {
        List<String> noteList = converter.convertText();
        // Each string in the list becomes its own Annotation on the condition.
        UtilityMethods.doForEachElement(noteList, string -> condition.addNote(new Annotation().setText(string)));
    }

    /**
     * convert Zusatzinfo extension of the condition
     */
    private void convertExtension() {
        // Creates the container extension on the condition; all sub-extensions below are attached
        // to this ext, not to the condition.
        Extension ext = ExtensionUtil.addExtensionExtension(condition, "https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Unfall_Zusatzinfo");

        // convert Unfallbetrieb
        String unfallbetrieb = converter.convertUnfallbetriebRef();
        // The accident company id is turned into an Organisation reference.
        ExtensionUtil.addReferenceExtension(ext, "unfallbetrieb",
                AwsstReference.fromId(AwsstProfile.ORGANISATION, unfallbetrieb).obtainReference());

        // convert Unfallort
        String unfallort = converter.convertUnfallort();
        // The accident location text goes through addReferenceDisplayExtension, not through a
        // resource id.
        ExtensionUtil.addReferenceDisplayExtension(ext, "unfallort", unfallort);

        // convert Beginn der Arbeitszeit
        Date beginnDerArbeitszeit = converter.convertBeginnDerArbeitszeit();
        ExtensionUtil.addDateTimeExtension(ext, "beginn_der_Arbeitszeit", beginnDerArbeitszeit);

        // convert Ende der Arbeitszeit
        Date endeDerArbeitszeit = converter.convertEndeDerArbeitszeit();
        ExtensionUtil.addDateTimeExtension(ext, "ende_der_Arbeitszeit", endeDerArbeitszeit);

        // convert Unfallhergang
        String unfallhergang = converter.convertUnfallhergang();
        ExtensionUtil.addStringExtension(ext, "angaben_zum_Unfallhergang_und_zur_Taetigkeit", unfallhergang);

        // convert Verhalten nach dem Unfall
        String verhaltenNachDemUnfall = converter.convertVerhaltenNachDemUnfall();
        ExtensionUtil.addStringExtension(ext, "verhalten_der_versicherten_Person_nach_dem_Unfall", verhaltenNachDemUnfall);

        // convert Vorherige Behandlung
        String vorherigeBehandlung = converter.convertVorherigeBehandlung();
        ExtensionUtil.addStringExtension(ext, "art_der_ersten_nicht_zu_der_Fachgruppe_des_behandelnden_Arztes_spezifizierte_Versorgung", vorherigeBehandlung);

        // convert Besondere Behandlung
        Boolean istBesondereBehandlung = converter.convertIstBesondereBehandlung();
        // The Boolean objects from the converter are handed on unchanged to addBooleanExtension.
        ExtensionUtil.addBooleanExtension(ext, "allgemeine_besondere_Behandlung", istBesondereBehandlung);

        // convert Ambulant / Stationaer
        Boolean istStationaer = converter.convertIstStationaer();
        // The slot named ambulant_stationaer is filled from convertIstStationaer.
        ExtensionUtil.addBooleanExtension(ext, "ambulant_stationaer", istStationaer);

        // convert Weiterbehandlung durch
        String weiterbehandlungDurch = converter.convertWeiterbehandlungDurch();
        ExtensionUtil.addReferenceDisplayExtension(ext, "weiterbehandlung_erfolgt_durch", weiterbehandlungDurch);

        // convert Beurteilung der Arbeitsfaehigkeit
        String berteilung = converter.convertBeurteilungDerArbeitsfaehigkeit();
        ExtensionUtil.addStringExtension(ext, "beurteilung_der_arbeitsfaehigkeit", berteilung);

        // convert Zweifel am Arbeitsunfall
        Boolean zweifel = converter.convertSindZweifelAmArbeitsunfall();
        ExtensionUtil.addBooleanExtension(ext, "ergeben_sich_Zweifel_an_einem_Arbeitsunfall_aus_Hergang_und_Befund", zweifel);

        // convert Liste weitere Aerzte
        List<String> aerzteList = converter.convertListeWeitererAerzte();
        // One sub-extension per doctor, all sharing the same URL, so a list of three names yields
        // three entries.
        UtilityMethods.doForEachElement(aerzteList, string -> ExtensionUtil.addReferenceDisplayExtension(ext, "folgende_Aerzte_sind_zur_Klaerung_der_Diagnose_oder_Weiterbehandlung_notwendig", string));

        // If none of the helper calls above attached anything, the container is empty. In that
        // case the error is logged and an unchecked exception aborts the whole conversion.
        if (ext.isEmpty()) {
            LOG.error("Notwendige Zusatzinformation darf nicht null sein");
            throw new RuntimeException();
        }
    }

    @Override
    protected List<NarrativeElement> obtainStructuredNarrative() {
        // The narrative is built from the converter itself, not from the filled condition.
        return NarrativeHelper.obtainUnfall(converter);
    }
}
