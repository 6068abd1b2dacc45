package conversion.tofhir.patientenakte;

import constants.AwsstProfile;
import constants.codesystem.codesystem.KBVCSAWRessourcentyp;
import constants.codesystem.valueset.KBVVSSFHIRICDSEITENLOKALISATION;

import container.abrechnung.Gebuehrenordnungsposition;

import conversion.convertinterface.Patientenakte.ConvertAmbulanteOperationGeneral;
import conversion.narrative.NarrativeElement;
import conversion.narrative.NarrativeHelper;
import conversion.tofhir.FillResource;

import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import org.hl7.fhir.r4.model.Annotation;
import org.hl7.fhir.r4.model.DateTimeType;
import org.hl7.fhir.r4.model.Procedure;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import util.ExtensionUtil;
import util.HapiUtil;
import util.NullOrEmptyUtil;
import util.idprofile.AwsstReference;

/**
 * Constructs a FHIR representation of a AWSST Ambulante Operation General resource.
 * This resource represents a Ambulante Operation General within the "Patientenakte" documentation.
 */
public class FillAmbulatenOperationGeneral extends FillResource<Procedure> {

	/**
	 * Each instance fills this one Procedure in place, so an instance builds a single resource.
	 */
	private Procedure procedure = new Procedure();
	private ConvertAmbulanteOperationGeneral converter;
	private static final Logger LOG = LoggerFactory.getLogger(FillAmbulatenOperationGeneral.class);

	/**
	 * Constructs a AmbulanteOperationGeneral based on the given converter.
	 *
	 * @param converter The converter used to transform a java class representation to a FHIR representation of a AWSST Ambulante Operation General class.
	 */
	public FillAmbulatenOperationGeneral(ConvertAmbulanteOperationGeneral converter) {
		super(converter);
		this.converter = converter;
	}

	/**
	 * Returns the enum representation of a AmbulanteOperation general.
	 *
	 * @return The enum representation of a AmbulanteOperationGeneral.
	 */
	@Override
	public AwsstProfile getResourceProfile() {
		return AwsstProfile.AMBULANTE_OPERATION_GENERAL;
	}

	/**
	 * Executes the conversion of a plain java class representing a AWSST General Ambulante Operation into FHIR.
	 *
	 * @return The FHIR representation of a AWSST General Ambulante Operation.
	 */
	@Override
	public Procedure convertSpecific() {
		// The OPS code, patient id and Begegnung ref are required, and each throws a
		// NullPointerException with its own message when null. Empty strings pass these checks.
		convertStatus();
		convertCategory();
		convertCode();
		convertSubject();
		convertEncounter();
		convertPerformed();
		convertReasonCode();
		convertBodySite();
		convertComplication();
		convertNote();
		convertExtension();

		// The narrative is added after all fields are set, just before the resource is returned.
		LOG.debug("Everything unfall related converted!");
		return procedure;
	}

	/**
	 * Defaults to "completed".
	 */
	private void convertStatus() {
		procedure.setStatus(Procedure.ProcedureStatus.COMPLETED);
	}

	/**
	 * Sets the category to Ambulante Operation General.
	 */
	private void convertCategory() {
		procedure.setCategory(HapiUtil.prepareCodeableConcept(KBVCSAWRessourcentyp.AMBULANTE_OPERATION_GENERAL));
	}

	/**
	 * Converts the AWSST General Ambulante Operation OPS Code into an "code" element.
	 * Throws a {@link NullPointerException} if not set.
	 */
	private void convertCode() {
		String code = converter.convertOpsCode();
		Objects.requireNonNull(code, "OPS Code may not be null");
		// Only the OPS code is required here; no description is passed, unlike the Ambulante
		// Operation variant.
		procedure.setCode(HapiUtil.prepareCodeableConcept("http://fhir.de/ValueSet/dimdi/ops", code, "1.0.0-alpha1", null));
		KBVVSSFHIRICDSEITENLOKALISATION sl = converter.convertKoerperseite();
		// The Koerperseite is used twice: here as a coding extension on the code, only when it is
		// non-null, and again as bodySite in convertBodySite.
		if (sl != null) {
			ExtensionUtil.addCodingExtension(
					procedure.getCode(),
					"http://fhir.de/StructureDefinition/seitenlokalisation",
					sl
			);
		}
	}

	/**
	 * Converts the AWSST Ambulante Operation General Patient id into an "subject" element.
	 * Throws a {@link NullPointerException} if not set.
	 */
	private void convertSubject() {
		String id = converter.convertPatientId();
		Objects.requireNonNull(id, "reference to patient is required");
		procedure.setSubject(AwsstReference.fromId(AwsstProfile.PATIENT, id).obtainReference());
	}

	/**
	 * Converts the AWSST Ambulante Operation General Behandlung into an "encounter" reference.
	 * Throws a {@link NullPointerException} if not set.
	 */
	private void convertEncounter() {
		String id = converter.convertBegegnungRef();
		Objects.requireNonNull(id, "reference to Begegnung is required");
		procedure.setEncounter(AwsstReference.fromId(AwsstProfile.BEGEGNUNG, id).obtainReference());
	}

	/**
	 * Converts the Ambulante Operation General Datum into an "performed" element.
	 */
	private void convertPerformed() {
		Date start = converter.convertDatum();
		procedure.setPerformed(new DateTimeType(start));
	}

	/**
	 * Converts the AWSST Ambulante Operation General Gebuhren into an "reason code" element.
	 */
	private void convertReasonCode() {
		Set<Gebuehrenordnungsposition> set = converter.convertGebuehrenordnungspositionen();
		// A null or empty set adds no reasonCode. Otherwise each position adds one entry through
		// its own toFhir.
		if (!NullOrEmptyUtil.isNullOrEmpty(set)) {
			for (var pos : set) {
				procedure.addReasonCode(pos.toFhir());
			}
		}
	}

	/**
	 * Converts the AWSST Ambulante Operation General Koperseite into an "body site" element.
	 */
	private void convertBodySite() {
		var seite = converter.convertKoerperseite();
		// This step adds exactly one bodySite entry when the converter returns a Koerperseite,
		// and none when it returns null.
		if (seite != null) {
			procedure.addBodySite(HapiUtil.prepareCodeableConcept(seite));
		}
	}

	/**
	 * Converts the AWSST Ambulante Operation General Komplikationen into an "complication" element.
	 */
	private void convertComplication() {
		Set<String> set = converter.convertKomplikationen();
		// A null or empty set adds no complication. Each string becomes a text-only concept with
		// no system or code.
		if (!NullOrEmptyUtil.isNullOrEmpty(set)) {
			for (var string : set) {
				procedure.addComplication(HapiUtil.prepareCodeableConcept(null, null, string));
			}
		}
	}

	/**
	 * Converts the AWSST Ambulante Operation General Beschreibung des Op, into an "note" element.
	 */
	private void convertNote() {
		String note = converter.convertBeschreibungDerOp();
		// At most one note is added, and only when the description is non-empty.
		if (!NullOrEmptyUtil.isNullOrEmpty(note)) {
			this.procedure.addNote(new Annotation().setText(note));
		}
	}

	/**
	 * Converts the AWSST Ambulante Operation General Schnittzeit in Minuten, into an "extension" element.
	 */
	private void convertExtension() {
		// The time is recorded in minutes ("Minuten", "min"); for example, 42.5 gives a quantity
		// of 42.5 min. The value is passed on without a null check.
		Double zeit = converter.convertSchnittNahtZeitInMinuten();
		ExtensionUtil.addQuantityExtension(
				procedure,
				"https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Ambulante_Operation_Zusatzinfo",
				zeit,
				"Minuten",
				"min"
		);
	}

	/**
	 * The narrative elements are read from the converter, not from the filled Procedure.
	 */
	@Override
	protected List<NarrativeElement> obtainStructuredNarrative() {
		return NarrativeHelper.obtainAmbulanteOperationGeneral(converter);
	}

}
