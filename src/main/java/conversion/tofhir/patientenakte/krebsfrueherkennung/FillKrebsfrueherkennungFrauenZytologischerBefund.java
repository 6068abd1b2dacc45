/*
 * Builds one FHIR DiagnosticReport for a cytological finding from the data the converter supplies.
 * convertSpecific sets the fixed status and code, then the patient subject, then one result
 * reference per finding element, all written into the single diagnosticReport field. Because that
 * field is created once per instance, an instance is meant to build one report; a second
 * convertSpecific call would append the results again. A missing patient id or an empty element
 * container is logged and aborts the build with a RuntimeException. The narrative is built by
 * NarrativeHelper from the same converter.
 */
package conversion.tofhir.patientenakte.krebsfrueherkennung;

import constants.AwsstProfile;
import constants.codesystem.Krebsfrueherkennung.KrebsfrueherkennungRessourcentyp;

import container.krebsfrueherkennung.KrebsfrueherkennungFrauenZytologischerBefundElemente;

import conversion.convertinterface.Patientenakte.Krebsfrueherkennung.ConvertKrebsfrueherkennungFrauenZytologischerBefund;
import conversion.narrative.NarrativeElement;
import conversion.narrative.NarrativeHelper;
import conversion.tofhir.FillResource;

import java.util.Collection;
import java.util.List;

import org.hl7.fhir.r4.model.DiagnosticReport;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import util.HapiUtil;
import util.NullOrEmptyUtil;
import util.idprofile.AwsstReference;

public class FillKrebsfrueherkennungFrauenZytologischerBefund extends FillResource<DiagnosticReport> {
	/**
	 * Every convert step writes into this report, and convertSpecific returns this same object
	 * rather than a copy.
	 */
	private DiagnosticReport diagnosticReport = new DiagnosticReport();
    /**
     * Kept with its specific type, besides being handed to the superclass, so the patient-id and
     * element accessors of this interface can be called.
     */
    private ConvertKrebsfrueherkennungFrauenZytologischerBefund converter;
    private static final Logger LOG = LoggerFactory.getLogger(FillKrebsfrueherkennungFrauenZytologischerBefund.class);


    public FillKrebsfrueherkennungFrauenZytologischerBefund(ConvertKrebsfrueherkennungFrauenZytologischerBefund converter) {
        super(converter);
        this.converter = converter;
    }

    @Override
    public AwsstProfile getResourceProfile() {
        return AwsstProfile.KREBSFRUEHERKENNUNG_FRAUEN_ZYTOLOGISCHER_BEFUND;
    }

    @Override
    public DiagnosticReport convertSpecific() {
        // The fixed fields come first and the two checked steps come last; if the subject check
        // throws, no results are added.
        this.convertStatus();
        this.convertCode();
        this.convertSubject();
        this.convertResult();
        return this.diagnosticReport;
    }
    
    private void convertStatus() {
    	diagnosticReport.setStatus(DiagnosticReport.DiagnosticReportStatus.FINAL);
    }
    
    private void convertCode() {
    	diagnosticReport.setCode(HapiUtil.prepareCodeableConcept(KrebsfrueherkennungRessourcentyp.ZYTOLOGISCHERBEFUND));
    }
    
    private void convertSubject() {
    	String id = converter.convertPatientId();
    	// Null and empty ids are both rejected, so a report is never built without a patient
    	// reference.
    	if (NullOrEmptyUtil.isNullOrEmpty(id)) {
    		LOG.error("Referenz zu Patient darf nicht null sein");
			throw new RuntimeException();
		} else {
			diagnosticReport.setSubject(AwsstReference.fromId(AwsstProfile.PATIENT, id).obtainReference());
		}
    }
    
    private void convertResult() {
    	KrebsfrueherkennungFrauenZytologischerBefundElemente elemente = converter.convertZytologischerBefundElemente();
    	// Only the container as a whole is checked here, through isEmpty; the single getters below
    	// are passed straight to prepareReference.
    	if (elemente.isEmpty()) {
    		LOG.error("Diese Ressource macht ohne Elemente keinen Sinn");
			throw new RuntimeException();
    	}
		// Results keep this order: Bemerkung, then every BefundDiverse entry, then the single
		// references; moving a line changes the order of report.result.
		diagnosticReport.addResult(HapiUtil.prepareReference(elemente.getBemerkung()));
		addCollectionToResult(elemente.getBefundDiverse());
		diagnosticReport.addResult(HapiUtil.prepareReference(elemente.getEndozervikaleZellen()));
		diagnosticReport.addResult(HapiUtil.prepareReference(elemente.getGruppe()));
		diagnosticReport.addResult(HapiUtil.prepareReference(elemente.getHistologischeKlaerung()));
		diagnosticReport.addResult(HapiUtil.prepareReference(elemente.getKontrolleNachOestrogenbehandlung()));
		diagnosticReport.addResult(HapiUtil.prepareReference(elemente.getKontrolleNachFreitext()));
		diagnosticReport.addResult(HapiUtil.prepareReference(elemente.getKontrolleNachEntzuendungsbehandlung()));
		diagnosticReport.addResult(HapiUtil.prepareReference(elemente.getKontrolle()));
    }
    
    /**
     * Adds one result per entry in iteration order, so two ids give two results; a null or empty
     * collection adds nothing.
     */
    private void addCollectionToResult(Collection<String> coll) {
    	if (!NullOrEmptyUtil.isNullOrEmpty(coll)) {
    		for (String ref: coll) {
    			diagnosticReport.addResult(HapiUtil.prepareReference(ref));
    		}
    	}
    }

    
    @Override
    protected List<NarrativeElement> obtainStructuredNarrative() {
        List<NarrativeElement> narrativeElements = NarrativeHelper.obtainKrebsfrueherkennungFrauenZytologischerBefund(this.converter);
        return narrativeElements;
    }
    
}
