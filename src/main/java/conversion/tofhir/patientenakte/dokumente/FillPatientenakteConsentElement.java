/*
 * Shared base for the patient-record Consent builders. It owns the Consent that subclasses fill in
 * their convertSpecific and return, and it provides the steps they have in common. Subclasses call
 * convertStatus, convertPatient and convertPolicy themselves. They use addProvisionActorComponent
 * to add coded actors to a provision, which they then attach to the Consent.
 */
package conversion.tofhir.patientenakte.dokumente;

import constants.AwsstProfile;

import conversion.convertinterface.Patientenakte.AwsstPatientResource;
import conversion.tofhir.FillResource;

import java.util.Objects;
import java.util.function.Supplier;

import org.hl7.fhir.r4.model.Consent;
import org.hl7.fhir.r4.model.Reference;

import util.HapiUtil;
import util.idprofile.AwsstReference;

public abstract class FillPatientenakteConsentElement extends FillResource<Consent> {
    /**
     * Protected so that subclasses write into and return this same instance.
     */
    protected Consent consent;
    private AwsstPatientResource converter;

    public FillPatientenakteConsentElement(AwsstPatientResource converter) {
        super(converter);
        this.consent = new Consent();
        this.converter = converter;
    }

    protected void convertStatus() {
        this.consent.setStatus(Consent.ConsentState.ACTIVE);
    }

    protected void convertPatient() {
        String id = this.converter.convertPatientId();
        // A missing patient id aborts with a NullPointerException; an empty id is not caught.
        Objects.requireNonNull(id, "Patient id is null");
        this.consent.setPatient(AwsstReference.fromId(AwsstProfile.PATIENT, id).obtainReference());
    }

    protected void convertPolicy() {
        Consent.ConsentPolicyComponent cpc = new Consent.ConsentPolicyComponent();
        cpc.setUri("https://fhir.kbv.de/NamingSystem/KBV_NS_AW_Policy");
        // Each call appends another policy entry with the fixed policy URI.
        this.consent.addPolicy(cpc);
    }

    protected void addProvisionActorComponent(Consent.provisionComponent pc, String code,
            Supplier<Reference> supplier) {
        // Appends a new actor to the given provision, with a role coded in the v3-RoleClass system
        // using the supplied code. The supplier is invoked exactly once to obtain the actor's
        // reference.
        Consent.provisionActorComponent pac = pc.addActor();
        pac.setRole(HapiUtil.prepareCodeableConcept("http://terminology.hl7.org/CodeSystem/v3-RoleClass", code));
        pac.setReference(supplier.get());
    }
}
