/*
 * Builds a FHIR R4 Consent naming the Notfallbenachrichtigter from a
 * ConvertNotfallbenachrichtigter converter. It reuses the Consent, status, patient and policy
 * steps of FillPatientenakteConsentElement. It adds its own scope, category, a source reference to
 * the Anlage, and a provision. The provision holds one actor per Organisation id and one per
 * Bezugsperson id returned by the converter, and each actor has the role ECON.
 */
package conversion.tofhir.patientenakte.dokumente;

import constants.AwsstProfile;

import conversion.convertinterface.Patientenakte.dokument.ConvertNotfallbenachrichtigter;
import conversion.narrative.NarrativeElement;
import conversion.narrative.NarrativeHelper;

import java.util.List;
import java.util.Set;
import java.util.function.Function;

import org.hl7.fhir.r4.model.Consent;
import org.hl7.fhir.r4.model.Reference;

import util.HapiUtil;
import util.idprofile.AwsstReference;

public class FillKbvPrAwNotfallbenachrichtigter extends FillPatientenakteConsentElement {
    private ConvertNotfallbenachrichtigter converter;

    public FillKbvPrAwNotfallbenachrichtigter(ConvertNotfallbenachrichtigter converter) {
        super(converter);
        this.converter = converter;
    }

    @Override
    public AwsstProfile getResourceProfile() {
        return AwsstProfile.NOTFALLBENACHRICHTIGTER;
    }

    @Override
    public Consent convertSpecific() {
        convertStatus();
        convertScope();
        convertCategory();
        convertPatient();
        convertSource();
        convertPolicy();
        convertProvision();
        return consent;
    }

    private void convertScope() {
        // The scope is the fixed consentscope code adr, the same as in the other Consent builders
        // here.
        this.consent.setScope(HapiUtil.prepareCodeableConcept("http://terminology.hl7.org/CodeSystem/consentscope",
                "adr"));
    }

    private void convertCategory() {
        this.consent.addCategory(HapiUtil.prepareCodeableConcept("https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Ressourcentyp",
                "Notfallberechtigter"));
    }

    private void convertSource() {
        // The Anlage id goes into the source reference without the null check applied to the
        // patient id.
        String anlage = this.converter.convertAnlageId();
        this.consent.setSource(AwsstReference.fromId(AwsstProfile.ANLAGE, anlage).obtainReference());
    }

    /**
     * Adds one actor with role "ECON" per Organisation and Bezugsperson id.
     */
    private void convertProvision() {
        Consent.provisionComponent pc = new Consent.provisionComponent();
        Set<String> organisationSet = this.converter.convertOrganisationId();
        // Organisation actors are added before Bezugsperson actors, and within each set the order
        // follows the set's iteration order. For example, organisations {o1} and Bezugspersonen
        // {p1, p2} give three ECON actors, with o1 first.
        addProvisionActorComponent(pc, organisationSet,
                ref -> AwsstReference.fromId(AwsstProfile.ORGANISATION, ref).obtainReference());

        Set<String> bezugspersonSet = this.converter.convertBezugspersonId();
        addProvisionActorComponent(pc, bezugspersonSet,
                string -> AwsstReference.fromId(AwsstProfile.BEZUGSPERSON, string).obtainReference());
        this.consent.setProvision(pc);
    }

    /**
     * This overload adapts a Function on the id to the Supplier the superclass expects by binding
     * each id from the set. An empty set adds no actor.
     */
    private void addProvisionActorComponent(Consent.provisionComponent pc, Set<String> set,
            Function<String, Reference> function) {
        for (String string : set) {
            // The superclass calls the supplier at once, so each reference is built while this
            // loop runs.
            super.addProvisionActorComponent(pc, "ECON", () -> function.apply(string));
        }
    }

    @Override
    protected List<NarrativeElement> obtainStructuredNarrative() {
        return NarrativeHelper.obtainNotfallbenachrichtigter(this.converter);
    }

}
