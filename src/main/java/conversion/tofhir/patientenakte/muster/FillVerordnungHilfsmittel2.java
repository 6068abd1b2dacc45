/*
 * Builds a FHIR R4 ServiceRequest for the VERORDNUNG_HILFSMITTEL profile from the values a
 * ConvertVerordnungHilfsmittel supplies. convertSpecific runs the base-class steps for status,
 * intent, subject and encounter, interleaved with this class's own steps for code, authoredOn,
 * performer, reasons and notes. Every step writes into the ServiceRequest instance inherited from
 * ServiceRequestBaseFiller, and that same instance is returned. A missing Hilfsmittel id throws a
 * RuntimeException and stops the conversion. The human-readable narrative is built separately by
 * NarrativeHelper from the same converter.
 */
package conversion.tofhir.patientenakte.muster;

import constants.AwsstProfile;

import conversion.convertinterface.Patientenakte.muster.ConvertVerordnungHilfsmittel;
import conversion.narrative.NarrativeElement;
import conversion.narrative.NarrativeHelper;

import java.util.Date;
import java.util.List;
import java.util.Set;

import org.hl7.fhir.r4.model.Annotation;
import org.hl7.fhir.r4.model.ServiceRequest;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import util.HapiUtil;
import util.NullOrEmptyUtil;
import util.idprofile.AwsstReference;

public class FillVerordnungHilfsmittel2 extends ServiceRequestBaseFiller {
    /**
     * Holds the same object the base class keeps as ServiceRequestBaseInterface, typed here so the
     * Hilfsmittel-specific getters can be called without a cast.
     */
    private ConvertVerordnungHilfsmittel converter;
    private static final Logger LOG = LoggerFactory.getLogger(FillVerordnungHilfsmittel2.class);

    /**
     * Fill for ServiceRequest
     * @param converter
     */
    public FillVerordnungHilfsmittel2(ConvertVerordnungHilfsmittel converter) {
        super(converter);
        this.converter = converter;
    }

    /*
     * Mandatory
     */

    @Override
    public AwsstProfile getResourceProfile() {
        return AwsstProfile.VERORDNUNG_HILFSMITTEL;
    }

    /*
     * Mandatory Hauptmethode
     */

    @Override
    public ServiceRequest convertSpecific() {
        // Each step sets or appends its own element. The performer step can throw, and it runs
        // before the reason and note steps, so a missing id stops the build before those elements
        // are added.
        convertStatus();
        convertIntent();
        convertCode();
        convertSubject();
        convertEncounter();
        convertAuthoredOn();
        convertPerformer();
        convertReasonCode();
        convertReasonReference();
        convertNote();
        LOG.debug("here");
        return serviceRequest;
    }

    /*
     * Hauptmethoden (Reihenfolge bei convertSpecific)
     */

    /**
     * code 1..1
     */
    private void convertCode() {
        // The code is fixed and does not depend on the converter, so every resource built here
        // carries the same resource-type coding.
        this.serviceRequest.setCode(HapiUtil.prepareCodeableConcept("https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Ressourcentyp", "Verordnung_Hilfsmittel"));
    }

    /**
     * authoredOn 0..1
     */
    private void convertAuthoredOn() {
        Date date = converter.convertAusstellungsdatum();
        // authoredOn is 0..1, so a null date leaves the element absent instead of failing.
        if (!NullOrEmptyUtil.isNullOrEmpty(date)) {
            this.serviceRequest.setAuthoredOn(date);
        }
    }

    /**
     * performer
     * --> verweis auf Hilfsmittel
     */
    private void convertPerformer() {
        String id = converter.convertHilfsmittelId();
        // A null or empty id logs an error and throws a RuntimeException with no message, which
        // aborts convertSpecific.
        if (NullOrEmptyUtil.isNullOrEmpty(id)) {
            LOG.error("ID des Hilfsmittel is erforderlich");
            throw new RuntimeException();
        } else {
            this.serviceRequest.addPerformer(AwsstReference.fromId(AwsstProfile.HILFSMITTEL, id).obtainReference());
        }
    }

    /**
     * reasonCode 0..*
     */
    private void convertReasonCode() {
        // Each ICD-10-GM code becomes its own reasonCode, followed by one text-only reasonCode per
        // free-text Grund. For example, two ICD codes and one Grund give three reasonCode entries,
        // with the ICD codes first. The order among the ICD codes follows the Set's iteration
        // order.
        Set<String> icdList = converter.convertIcd10gm();
        if (!NullOrEmptyUtil.isNullOrEmpty(icdList)) {
            for (String string : icdList) {
                this.serviceRequest.addReasonCode(HapiUtil.prepareCodeableConcept("http://fhir.de/CodeSystem/dimdi/icd-10-gm", string));
            }
        }
        List<String> grundList = converter.convertGrund();
        if (!NullOrEmptyUtil.isNullOrEmpty(grundList)) {
            for (String string : grundList) {
                this.serviceRequest.addReasonCode(HapiUtil.prepareCodeableConcept(null, null, string));
            }
        }
    }

    /**
     * reasonReference 0..*
     * verweis auf Diagnose
     */
    private void convertReasonReference() {
        String ref = converter.convertDiagnoseId();
        // Adds a single reasonReference pointing at the DIAGNOSE profile with the id the converter
        // returns.
        this.serviceRequest.addReasonReference(AwsstReference.fromId(AwsstProfile.DIAGNOSE, ref).obtainReference());
    }

    /**
     * note 0..*
     */
    private void convertNote() {
        // Each Erlaeuterung string becomes a separate Annotation that carries only text. A null or
        // empty list adds no note.
        List<String> note = converter.convertErlaeuterung();
        if (!NullOrEmptyUtil.isNullOrEmpty(note)) {
            for (String string : note) {
                this.serviceRequest.addNote(new Annotation().setText(string));
            }
        }
    }

    @Override
    protected List<NarrativeElement> obtainStructuredNarrative() {
        // The narrative is derived from the converter, not from the filled serviceRequest.
        return NarrativeHelper.obtainVerordnungHilfsmittel(converter);
    }
}
