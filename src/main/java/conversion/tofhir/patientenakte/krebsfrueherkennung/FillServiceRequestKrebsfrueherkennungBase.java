/*
 * Shared base for cancer-screening ServiceRequest builders. It owns one ServiceRequest created in
 * the constructor. It offers fixed status COMPLETED, fixed intent ORDER and a mandatory patient
 * subject, which subclasses call before returning the instance.
 */
package conversion.tofhir.patientenakte.krebsfrueherkennung;

import constants.AwsstProfile;

import conversion.convertinterface.Patientenakte.Krebsfrueherkennung.ServiceRequestKrebsfrueherkennungInterface;
import conversion.tofhir.FillResource;

import org.hl7.fhir.r4.model.ServiceRequest;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import util.NullOrEmptyUtil;
import util.idprofile.AwsstReference;

public abstract class FillServiceRequestKrebsfrueherkennungBase extends FillResource<ServiceRequest>
{

	protected ServiceRequest serviceRequest;

	private ServiceRequestKrebsfrueherkennungInterface converter;

	private static final Logger LOG = LoggerFactory.getLogger(FillServiceRequestKrebsfrueherkennungBase.class);


	public FillServiceRequestKrebsfrueherkennungBase(ServiceRequestKrebsfrueherkennungInterface converter)
	{
		super(converter);
		// Created once per filler, so each filler instance builds a single resource.
		this.serviceRequest = new ServiceRequest();
		this.converter = converter;
	}

	// Convertmethods for values that can be recycled

	protected void convertStatus()
	{
		// set mandatory setfunction status

		this.serviceRequest.setStatus(ServiceRequest.ServiceRequestStatus.COMPLETED);
	}

	protected void convertIntent()
	{
		// set mandatory setfunction intent

		this.serviceRequest.setIntent(ServiceRequest.ServiceRequestIntent.ORDER);

	}


	protected void convertSubject()
	{
		// An empty or null id throws, because a request without a patient reference is not
		// produced.
		String id = converter.convertPatientId();
		if (NullOrEmptyUtil.isNullOrEmpty(id))
		{
			LOG.error("Referenz zu Patient darf nicht null sein");
			throw new RuntimeException();
		}

		// The id is turned into a reference to the patient profile.
		this.serviceRequest.setSubject(AwsstReference.fromId(AwsstProfile.PATIENT, id).obtainReference());
	}
}
