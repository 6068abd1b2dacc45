/*
 * Builds a FHIR R4 Consent for a Patientenverfuegung from a ConvertPatientenverfuegung converter.
 * It shares the status, patient and policy steps of FillPatientenakteConsentElement. It adds a
 * fixed adr scope, a fixed resource-type category and a source reference to the Anlage that holds
 * the document. Unlike the Notfallbenachrichtigter and Vorsorgevollmacht builders, it sets no
 * provision, so this Consent names no actors.
 */
package conversion.tofhir.patientenakte.dokumente;

import constants.AwsstProfile;

import conversion.convertinterface.Patientenakte.dokument.ConvertPatientenverfuegung;
import conversion.narrative.NarrativeElement;
import conversion.narrative.NarrativeHelper;

import java.util.List;

import org.hl7.fhir.r4.model.Consent;

import util.HapiUtil;
import util.idprofile.AwsstReference;

public class FillKbvPrAwPatientenverfuegung extends FillPatientenakteConsentElement {
    private ConvertPatientenverfuegung converter;

    public FillKbvPrAwPatientenverfuegung(ConvertPatientenverfuegung converter) {
        super(converter);
        this.converter = converter;
    }

    @Override
    public AwsstProfile getResourceProfile() {
        return AwsstProfile.PATIENTENVERFUEGUNG;
    }

    @Override
    public Consent convertSpecific() {
        convertStatus();
        convertScope();
        convertCategory();
        convertPatient();
        convertSource();
        convertPolicy();
        return consent;
    }

    private void convertScope() {
        this.consent.setScope(HapiUtil.prepareCodeableConcept("http://terminology.hl7.org/CodeSystem/consentscope", "adr"));
    }

    private void convertCategory() {
        this.consent.addCategory(
                HapiUtil.prepareCodeableConcept("https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Ressourcentyp", "Patientenverfuegung"));
    }

    private void convertSource() {
        // The Anlage id goes straight into the reference; no null or empty check is made here.
        String anlage = this.converter.convertAnlageId();
        this.consent.setSource(AwsstReference.fromId(AwsstProfile.ANLAGE, anlage).obtainReference());
    }

    @Override
    protected List<NarrativeElement> obtainStructuredNarrative() {
        return NarrativeHelper.obtainPatientenverfuegung(this.converter);
    }

}
