package conversion.tofhir.patientenakte;

import constants.AwsstProfile;
import constants.codesystem.codesystem.KBVCSAWRessourcentyp;
import constants.codesystem.valueset.KBVVSSFHIRICDSEITENLOKALISATION;

import container.abrechnung.Gebuehrenordnungsposition;

import conversion.convertinterface.Patientenakte.ConvertAmbulanteOperation;
import conversion.narrative.NarrativeElement;
import conversion.narrative.NarrativeHelper;
import conversion.tofhir.FillResource;

import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import org.hl7.fhir.r4.model.DateTimeType;
import org.hl7.fhir.r4.model.Procedure;

import util.ExtensionUtil;
import util.HapiUtil;
import util.idprofile.AwsstReference;

/**
 * Constructs a FHIR representation of a AWSST Ambulante Operation resource.
 * This resource represents a Ambulante Operation within the "Patientenakte" documentation.
 */
public class FillAmbulatenOperation extends FillResource<Procedure> {

	/**
	 * Each instance fills this one Procedure in place, so an instance builds a single resource.
	 */
	private Procedure procedure = new Procedure();
	private ConvertAmbulanteOperation converter;

	/**
	 * Constructs a AmbulanteOperation based on the given converter.
	 *
	 * @param converter The converter used to transform a java class representation to a FHIR representation of a AWSST Ambulante Operation class.
	 */
	public FillAmbulatenOperation(ConvertAmbulanteOperation converter) {
		super(converter);
		this.converter = converter;
	}

	/**
	 * Returns the enum representation of a AmbulanteOperation.
	 *
	 * @return The enum representation of a AmbulanteOperation.
	 */
	@Override
	public AwsstProfile getResourceProfile() {
		return AwsstProfile.AMBULANTE_OPERATION;
	}

	/**
	 * Executes the conversion of a plain java class representing a AWSST Ambulante Operation into FHIR.
	 *
	 * @return The FHIR representation of a AWSST Ambulante Operation.
	 */
	@Override
	public Procedure convertSpecific() {
		// Status and category are fixed, and only the OPS code is checked for null. Unlike
		// the General variant, no narrative text is added.
		convertPartOf();
		convertStatus();
		convertCategory();
		convertCode();
		convertSubject();
		convertPerformed();
		convertReasonCode();
		convertComplication();

		return procedure;
	}

	/**
	 * Converts the AWSST Ambulante Operation Ubergeordnet into an "part of" element.
	 */
	private void convertPartOf() {
		String id = converter.convertUebergeordneteAmbulanteOperation();
		// partOf is always added, and it links this procedure to the Ambulante Operation General
		// resource with the given id.
		procedure.addPartOf(AwsstReference.fromId(AwsstProfile.AMBULANTE_OPERATION_GENERAL, id).obtainReference());
	}

	/**
	 * Defaults to "completed".
	 */
	private void convertStatus() {
		procedure.setStatus(Procedure.ProcedureStatus.COMPLETED);
	}

	/**
	 * Sets the category to Ambulante Operation.
	 */
	private void convertCategory() {
		procedure.setCategory(HapiUtil.prepareCodeableConcept(KBVCSAWRessourcentyp.AMBULANTE_OPERATION));
	}

	/**
	 * Converts the AWSST Ambulante Operation OPS Code into an "code" element.
	 */
	private void convertCode() {
		String opsCode = converter.convertOpsCode();
		String beschreibungOps = converter.convertBeschreibungOpsCode();
		// Only the OPS code is checked: a null OPS code throws a NullPointerException with
		// this message, while a null description is passed on.
		Objects.requireNonNull(opsCode, "OPS code is required");
		procedure.setCode(HapiUtil.prepareCodeableConcept("http://fhir.de/CodeSystem/dimdi/ops", opsCode, beschreibungOps));

		Set<KBVVSSFHIRICDSEITENLOKALISATION> set = converter.convertSeitenlokalisation();
		// Each Seitenlokalisation becomes its own extension on the Procedure itself; the General
		// variant puts it on the code instead.
		HapiUtil.doForEachElement(set, lok ->
				ExtensionUtil.addCodeableConceptExtension(procedure, "http://fhir.de/StructureDefinition/seitenlokalisation", lok));
	}

	/**
	 * Converts the AWSST Ambulante Operation Patient id into an "subject" element.
	 */
	private void convertSubject() {
		String id = converter.convertPatientId();
		procedure.setSubject(AwsstReference.fromId(AwsstProfile.PATIENT, id).obtainReference());
	}

	/**
	 * Converts the Ambulante Operation Datum into an "performed" element.
	 */
	private void convertPerformed() {
		Date start = converter.convertDatum();
		// performed is stored as a single point in time, not a period.
		procedure.setPerformed(new DateTimeType(start));
	}

	/**
	 * Converts the AWSST Ambulante Operation Gebuhren into an "reason code" element.
	 */
	private void convertReasonCode() {
		Set<Gebuehrenordnungsposition> set = converter.convertGebuehrenordnungspositionen();
		// Each Gebuehrenordnungsposition converts itself through toFhir into one reasonCode entry.
		HapiUtil.doForEachElement(set, pos -> procedure.addReasonCode(pos.toFhir()));
	}

	/**
	 * Converts the AWSST Ambulante Operation Komplikationen into an "complication" element.
	 */
	private void convertComplication() {
		Set<String> set = converter.convertKomplikationen();
		// Complications are text-only concepts with no system or code.
		HapiUtil.doForEachElement(set, string -> procedure.addComplication(HapiUtil.prepareCodeableConcept(null, null, string)));
	}

	@Override
	protected List<NarrativeElement> obtainStructuredNarrative() {
		return NarrativeHelper.obtainAmbulanteOperation(converter);
	}

}
