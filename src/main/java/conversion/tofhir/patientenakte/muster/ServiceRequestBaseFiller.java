/*
 * Base for ServiceRequest fillers that holds the ServiceRequest instance subclasses fill and
 * return, and provides the steps they share for status, intent, subject and encounter. Subclasses
 * call these protected steps from their own convertSpecific.
 */
package conversion.tofhir.patientenakte.muster;

import constants.AwsstProfile;

import conversion.convertinterface.Patientenakte.ServiceRequestBaseInterface;
import conversion.tofhir.FillResource;

import org.hl7.fhir.r4.model.ServiceRequest;

import util.NullOrEmptyUtil;
import util.UnknownUtil;
import util.idprofile.AwsstReference;

public abstract class ServiceRequestBaseFiller extends FillResource<ServiceRequest> {
    /**
     * Created once per filler instance. Every step of this class and of its subclasses mutates
     * this object.
     */
    protected ServiceRequest serviceRequest = new ServiceRequest();
    private ServiceRequestBaseInterface converter;

    public ServiceRequestBaseFiller(ServiceRequestBaseInterface converter) {
        super(converter);
        this.converter = converter;
    }

    /*
     * status
     * --> required
     */
    protected void convertStatus() {
        // Status is always COMPLETED, and intent below is always ORDER, regardless of the
        // converter's data.
        this.serviceRequest.setStatus(ServiceRequest.ServiceRequestStatus.COMPLETED);
    }

    /*
     * intent
     * --> required
     */
    protected void convertIntent() {
        this.serviceRequest.setIntent(ServiceRequest.ServiceRequestIntent.ORDER);
    }
    /*
     * subject
     * Referenz auf pat_id
     * --> required
     */
    protected void convertSubject() {
        String id = converter.convertPatientId();
        this.serviceRequest.setSubject(AwsstReference.fromId(AwsstProfile.PATIENT,id).obtainReference());
    }

    /*
     * encounter
     * --> precisely one encounter
     */
    protected void convertEncounter() {
        String id = converter.convertBegegnungId();
        // An absent encounter id is replaced with a generated unknown Begegnung id, so encounter
        // is always set.
        if(NullOrEmptyUtil.isNullOrEmpty(id)) {
            id = UnknownUtil.generateUnknownBegegnung();
        }
        this.serviceRequest.setEncounter(AwsstReference.fromId(AwsstProfile.BEGEGNUNG,id).obtainReference());
    }

}
