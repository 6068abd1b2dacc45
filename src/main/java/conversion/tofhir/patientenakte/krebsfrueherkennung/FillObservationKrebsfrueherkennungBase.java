/*
 * Shared base for cancer-screening Observation builders. The constructor creates one Observation
 * that subclasses fill through these protected helpers and then return. Status is fixed to FINAL,
 * the code comes from the subclass hook obtainKbvCode, and the patient reference is built from the
 * converter's id. Optional dates and components are added only when their inputs are present.
 */
package conversion.tofhir.patientenakte.krebsfrueherkennung;

import constants.AwsstProfile;
import constants.codesystem.Krebsfrueherkennung.KrebsfrueherkennungCodeSystem;

import conversion.convertinterface.Patientenakte.Krebsfrueherkennung.ObservationKrebsfrueherkennungInterface;
import conversion.tofhir.FillResource;

import java.util.Date;

import org.hl7.fhir.r4.model.Observation;
import org.hl7.fhir.r4.model.StringType;
import org.hl7.fhir.r4.model.Type;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import util.HapiUtil;
import util.NullOrEmptyUtil;
import util.idprofile.AwsstReference;

public abstract class FillObservationKrebsfrueherkennungBase extends FillResource<Observation>
{

	protected Observation observation;

	private ObservationKrebsfrueherkennungInterface converter;

	private static final Logger LOG = LoggerFactory.getLogger(FillObservationKrebsfrueherkennungBase.class);


	public FillObservationKrebsfrueherkennungBase(ObservationKrebsfrueherkennungInterface converter)
	{
		super(converter);
		observation = new Observation();
		this.converter = converter;
	}

	// Implement Methods

	/**
	 * Return only KrebsfrueherkennungCodeSystem that is filled
	 */
	protected abstract KrebsfrueherkennungCodeSystem obtainKbvCode();

	// Convertmethods for values that can be recycled

	protected void convertStatus()
	{
		// set mandatory setfunction status

		observation.setStatus(Observation.ObservationStatus.FINAL);

	}

	/**
	 * The abstract hook is resolved here, so subclasses must return a non-null code. A null code
	 * is treated as a programming error and aborts the conversion.
	 */
	protected void convertCode()
	{
		KrebsfrueherkennungCodeSystem codeSystem = obtainKbvCode();
		if (codeSystem == null)
		{
			LOG.error("Implementation error, KrebsfrueherkennungCodeSystem is null");
			throw new RuntimeException();
		}
		observation.setCode(codeSystem.prepareCodeableConcept());
	}

	protected void convertSubject()
	{
		// A null or empty patient id throws instead of producing an Observation without a subject.
		String id = converter.convertPatientId();
		if (NullOrEmptyUtil.isNullOrEmpty(id))
		{
			LOG.error("Referenz zu Patient darf nicht null sein");
			throw new RuntimeException();
		}

		this.observation.setSubject(AwsstReference.fromId(AwsstProfile.PATIENT, id).obtainReference());
	}

	/**
	 * Converts the date the observation was collected
	 */
	protected void convertIssued()
	{
		Date date = converter.convertAufnahmezeitpunkt();

		// When the date is missing, issued stays unset rather than failing.
		if (!NullOrEmptyUtil.isNullOrEmpty(date))
		{
			observation.setIssued(date);
		}
	}


	/**
	 * Add component to observation
	 */
	protected void addToComponent(KrebsfrueherkennungCodeSystem system, Type type)
	{

		// If either the code or the value is null or empty, the component is skipped silently.
		// Each accepted call appends a new component, so repeated calls with the same code create
		// duplicates.
		if (!NullOrEmptyUtil.oneOrMoreVariablesAreNullOrEmpty(system, type))
		{

			Observation.ObservationComponentComponent occ = observation.addComponent();
			occ.setCode(HapiUtil.prepareCodeableConcept(system));
			occ.setValue(type);

		}
	}


	/**
	 * Add string component to observation
	 */
	protected void addStringToComponent(KrebsfrueherkennungCodeSystem system, String string)
	{
		// The string is wrapped before the empty check, so a null string reaches addToComponent as
		// a StringType object.
		addToComponent(system, new StringType(string));
	}

}
