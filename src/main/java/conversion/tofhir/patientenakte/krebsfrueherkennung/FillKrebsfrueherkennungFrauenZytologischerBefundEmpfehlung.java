/*
 * Builds a FHIR ServiceRequest that holds a recommendation following a cytological finding.
 * convertSpecific runs status, intent, code, subject and occurrence in that order on the
 * serviceRequest inherited from the superclass. The intent is fixed to PROPOSAL, the code is the
 * converter's recommendation value, and the month count becomes the occurrence timing. A missing
 * recommendation or a missing month count is logged and aborts the build with a RuntimeException.
 */
package conversion.tofhir.patientenakte.krebsfrueherkennung;

import constants.AwsstProfile;
import constants.codesystem.Krebsfrueherkennung.KrebsfrueherkennungFrauenZytologischerBefundEmpfehlung2020;

import conversion.convertinterface.Patientenakte.Krebsfrueherkennung.ConvertKrebsfrueherkennungFrauenZytologischerBefundEmpfehlung;
import conversion.narrative.NarrativeElement;
import conversion.narrative.NarrativeHelper;

import java.util.List;

import org.hl7.fhir.r4.model.Range;
import org.hl7.fhir.r4.model.ServiceRequest;
import org.hl7.fhir.r4.model.Timing;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import util.HapiUtil;
import util.NullOrEmptyUtil;

public class FillKrebsfrueherkennungFrauenZytologischerBefundEmpfehlung
		extends FillServiceRequestKrebsfrueherkennungBase {
	private ConvertKrebsfrueherkennungFrauenZytologischerBefundEmpfehlung converter;
    private static final Logger LOG = LoggerFactory.getLogger(FillKrebsfrueherkennungFrauenZytologischerBefundEmpfehlung.class);

	
	public FillKrebsfrueherkennungFrauenZytologischerBefundEmpfehlung(
			ConvertKrebsfrueherkennungFrauenZytologischerBefundEmpfehlung converter) {
		super(converter);
		this.converter = converter;
	}

	@Override
	public AwsstProfile getResourceProfile() {
		return AwsstProfile.KREBSFRUEHERKENNUNG_FRAUEN_ZYTOLOGISCHER_BEFUND_EMPFEHLUNG;
	}

	@Override
	public ServiceRequest convertSpecific() {
		this.convertStatus();
		this.convertIntent();
		this.convertCode();
		this.convertSubject();
		this.convertOccurrence();
		return this.serviceRequest;
	}
	
	@Override
	protected void convertIntent() {
		// Overrides the base intent so this request is a proposal.
		this.serviceRequest.setIntent(ServiceRequest.ServiceRequestIntent.PROPOSAL);
	};
	
	private void convertCode() {
		KrebsfrueherkennungFrauenZytologischerBefundEmpfehlung2020 code = converter.convertEmpfehlung();
		// A null or empty recommendation aborts before any code is set.
		if (NullOrEmptyUtil.isNullOrEmpty(code)) {
    		LOG.error("Empfehlung darf nicht null sein");
			throw new RuntimeException();
    	} else {
    		this.serviceRequest.setCode(HapiUtil.prepareCodeableConcept(code));
    	}
	}
	
	private void convertOccurrence() {
		Integer anzahl = converter.convertAnzahlDerMonateZurUmsetzungDerEmpfehlung();
		// Only null is rejected; zero is a valid count and is handled below.
		if (anzahl == null) {
    		LOG.error("Anzahl der Monate darf nicht null sein");
			throw new RuntimeException();
    	} else {
    		Timing timing = new Timing();
    		// Zero gives a timing with only the code text "sofort" and no repeat; any other value,
    		// for example 6, gives repeat.bounds as a Range whose high alone is 6 with unit
    		// "Monat(e)" and code "mo".
    		if (anzahl.intValue() == 0) {
    			timing.setCode(HapiUtil.prepareCodeableConceptText("sofort"));
    		} else {
    			Timing.TimingRepeatComponent trc = new Timing.TimingRepeatComponent();
    			trc.setBounds(new Range().setHigh(HapiUtil.prepareQuantity(anzahl, "Monat(e)", "mo")));
    			timing.setRepeat(trc);
    		}
    		// One Timing is built in either branch and set once, so the occurrence is always a
    		// Timing.
    		this.serviceRequest.setOccurrence(timing);
    	}
	}

    @Override
    protected List<NarrativeElement> obtainStructuredNarrative() {
        List<NarrativeElement> narrativeElements = NarrativeHelper.obtainKrebsfrueherkennungFrauenZytologischerBefundEmpfehlung(this.converter);
        return narrativeElements;
    }
}
