/*
 * Builds a FHIR Procedure for a gynecological operation, extending FillResource directly and
 * owning its own procedure instance. convertSpecific sets status, category, code, subject and
 * performed date in that order and returns the procedure. Category, code, subject and date are
 * each required. A null or empty value is logged and ends the conversion with a RuntimeException,
 * so no Procedure is returned for incomplete input.
 */
package conversion.tofhir.patientenakte.krebsfrueherkennung;

import constants.AwsstProfile;
import constants.codesystem.Krebsfrueherkennung.KrebsfrueherkennungRessourcentyp;

import conversion.convertinterface.Patientenakte.Krebsfrueherkennung.ConvertKrebsfrueherkennungFrauenGynaekologischeOperation;
import conversion.narrative.NarrativeElement;
import conversion.narrative.NarrativeHelper;
import conversion.tofhir.FillResource;

import java.util.Date;
import java.util.List;

import org.hl7.fhir.r4.model.DateTimeType;
import org.hl7.fhir.r4.model.Procedure;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import util.HapiUtil;
import util.NullOrEmptyUtil;
import util.idprofile.AwsstReference;

public class FillKrebsfrueherkennungFrauenGynaekologischeOperation extends FillResource<Procedure> {

	/**
	 * Created together with this filler, so repeated convertSpecific calls overwrite fields on
	 * this same object.
	 */
	private Procedure procedure = new Procedure();
	private ConvertKrebsfrueherkennungFrauenGynaekologischeOperation converter;
	private static final Logger LOG = LoggerFactory.getLogger(FillKrebsfrueherkennungFrauenGynaekologischeOperation.class);

	public FillKrebsfrueherkennungFrauenGynaekologischeOperation(ConvertKrebsfrueherkennungFrauenGynaekologischeOperation converter) {
		super(converter);
		this.converter = converter;
	}

	@Override
	public AwsstProfile getResourceProfile() {
		return AwsstProfile.KREBSFRUEHERKENNUNG_FRAUEN_GYNAEKOLOGISCHE_OPERATION;
	}

	@Override
	public Procedure convertSpecific() {
		convertStatus();
		convertCategory();
		convertCode();
		convertSubject();
		convertPerformed();

		return procedure;
	}

	private void convertStatus() {
		// The status is always completed, whatever the input holds.
		this.procedure.setStatus(Procedure.ProcedureStatus.COMPLETED);
	}

	private void convertCategory() {
		// The operation specification text is passed together with the fixed resource-type code to
		// build the category. convertCode reads the same value again for the code text.
		String art = converter.convertSpezifizierungDerOp();
		if (NullOrEmptyUtil.isNullOrEmpty(art)) {
			LOG.error("Art der Gynaekologischen Op wird benötigt");
			throw new RuntimeException();
		}
		this.procedure.setCategory(HapiUtil.prepareCodeableConcept(KrebsfrueherkennungRessourcentyp.GYNAEKOLOGISCHENOP, art));
	}

	private void convertCode() {
		String text = converter.convertSpezifizierungDerOp();
		if (NullOrEmptyUtil.isNullOrEmpty(text)) {
			LOG.error("Spezifizerung der OP darf nocht null sein");
			throw new RuntimeException();
		}
		// The code carries only text taken from the specification, with no coded value.
		this.procedure.setCode(HapiUtil.prepareCodeableConceptText(text));
	}

	private void convertSubject() {
		String id = converter.convertPatientId();
		if (NullOrEmptyUtil.isNullOrEmpty(id)) {
			LOG.error("Referenz zum Patienten muss hergestellt sein");
			throw new RuntimeException();
		}
		// The reference points to a Patient resource identified by the converter's id.
		this.procedure.setSubject(AwsstReference.fromId(AwsstProfile.PATIENT, id).obtainReference());
	}

	private void convertPerformed() {
		Date date = converter.convertOperationsdatum();

		if (NullOrEmptyUtil.isNullOrEmpty(date)) {
			LOG.error("Datum der OP muss angegeben werden");
			throw new RuntimeException();
		}
		// The operation date is set as a date-time, with no reduction of precision applied here.
		this.procedure.setPerformed(new DateTimeType(date));
	}

	@Override
	protected List<NarrativeElement> obtainStructuredNarrative() {
		return NarrativeHelper.obtainKrebsfrueherkennungFrauenGynaekologischeOperation(converter);
	}
}
