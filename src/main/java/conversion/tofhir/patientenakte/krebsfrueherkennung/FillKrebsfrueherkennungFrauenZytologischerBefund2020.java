/*
 * Builds one FHIR DiagnosticReport for a cytological finding under the 2020 profile and code.
 * convertSpecific sets the fixed status and code, then the patient subject, then result references
 * for Bemerkung, each BefundDiverse entry, EndozervikaleZellen, Gruppe and HpvhrTestergebnis.
 * Every step writes into the single diagnosticReport field, so an instance builds one report, and
 * a repeated convertSpecific call would append the results again. A missing patient id or an empty
 * element container is logged and aborts the build with a RuntimeException.
 */
package conversion.tofhir.patientenakte.krebsfrueherkennung;

import constants.AwsstProfile;
import constants.codesystem.Krebsfrueherkennung.KrebsfrueherkennungRessourcentyp;

import container.krebsfrueherkennung.KrebsfrueherkennungFrauenZytologischerBefund2020Elemente;

import conversion.convertinterface.Patientenakte.Krebsfrueherkennung.ConvertKrebsfrueherkennungFrauenZytologischerBefund2020;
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

public class FillKrebsfrueherkennungFrauenZytologischerBefund2020 extends FillResource<DiagnosticReport> {
	private DiagnosticReport diagnosticReport = new DiagnosticReport();
    /**
     * Held with its 2020 interface type so that convertPatientId and the 2020 element container
     * can be reached.
     */
    private ConvertKrebsfrueherkennungFrauenZytologischerBefund2020 converter;
    private static final Logger LOG = LoggerFactory.getLogger(FillKrebsfrueherkennungFrauenZytologischerBefund2020.class);


    public FillKrebsfrueherkennungFrauenZytologischerBefund2020(ConvertKrebsfrueherkennungFrauenZytologischerBefund2020 converter) {
        super(converter);
        this.converter = converter;
    }

    @Override
    public AwsstProfile getResourceProfile() {
        return AwsstProfile.KREBSFRUEHERKENNUNG_FRAUEN_ZYTOLOGISCHER_BEFUND_2020;
    }

    @Override
    public DiagnosticReport convertSpecific() {
        // The steps that can throw run last, so the report never gains results without a subject.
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
    	diagnosticReport.setCode(HapiUtil.prepareCodeableConcept(KrebsfrueherkennungRessourcentyp.ZYTOLOGISCHERBEFUND2020));
    }
    
    private void convertSubject() {
    	String id = converter.convertPatientId();
    	// Null and empty ids both abort, since the subject reference is built from this id.
    	if (NullOrEmptyUtil.isNullOrEmpty(id)) {
    		LOG.error("Referenz zu Patient darf nicht null sein");
			throw new RuntimeException();
		} else {
			diagnosticReport.setSubject(AwsstReference.fromId(AwsstProfile.PATIENT, id).obtainReference());
		}
    }
    
    private void convertResult() {
    	KrebsfrueherkennungFrauenZytologischerBefund2020Elemente elemente = converter.convertZytologischerBefundElemente();
    	// The check applies to the container as a whole; single getters below are not checked one
    	// by one.
    	if (elemente.isEmpty()) {
    		LOG.error("Diese Ressource macht ohne Elemente keinen Sinn");
			throw new RuntimeException();
    	}
		// The order of these lines sets the order of report.result, with the BefundDiverse entries
		// placed between Bemerkung and EndozervikaleZellen.
		diagnosticReport.addResult(HapiUtil.prepareReference(elemente.getBemerkung()));
		addCollectionToResult(elemente.getBefundDiverse());
		diagnosticReport.addResult(HapiUtil.prepareReference(elemente.getEndozervikaleZellen()));
		diagnosticReport.addResult(HapiUtil.prepareReference(elemente.getGruppe()));
		diagnosticReport.addResult(HapiUtil.prepareReference(elemente.getHpvhrTestergebnis()));
    }
    
    private void addCollectionToResult(Collection<String> coll) {
    	// A null or empty collection adds no result; otherwise each id becomes one reference in
    	// iteration order.
    	if (!NullOrEmptyUtil.isNullOrEmpty(coll)) {
    		for (String ref: coll) {
    			diagnosticReport.addResult(HapiUtil.prepareReference(ref));
    		}
    	}
    }

    
    @Override
    protected List<NarrativeElement> obtainStructuredNarrative() {
        List<NarrativeElement> narrativeElements = NarrativeHelper.obtainKrebsfrueherkennungFrauenZytologischerBefund2020(this.converter);
        return narrativeElements;
    }
    
}
