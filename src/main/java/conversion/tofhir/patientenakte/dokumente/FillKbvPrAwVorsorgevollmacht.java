/*
 * Builds a FHIR R4 Consent for a Vorsorgevollmacht from a ConvertVorsorgevollmacht converter.
 * Besides the shared status, patient and policy steps, it sets a fixed scope and category and a
 * source reference to the Anlage. When no exception occurs, the provision holds exactly two
 * actors: the Betreuer with role AGNT, then the holder of the document with role GUARD. For each
 * actor, a Bezugsperson id is preferred over an Organisation id.
 */
package conversion.tofhir.patientenakte.dokumente;

import constants.AwsstProfile;
import constants.codesystem.codesystem.KBVCSAWRessourcentyp;

import conversion.convertinterface.Patientenakte.dokument.ConvertVorsorgevollmacht;
import conversion.narrative.NarrativeElement;
import conversion.narrative.NarrativeHelper;

import java.util.List;

import org.hl7.fhir.r4.model.Consent;

import util.HapiUtil;
import util.NullOrEmptyUtil;
import util.exception.AwsstException;
import util.idprofile.AwsstReference;

public class FillKbvPrAwVorsorgevollmacht extends FillPatientenakteConsentElement {
    private ConvertVorsorgevollmacht converter;

    public FillKbvPrAwVorsorgevollmacht(ConvertVorsorgevollmacht converter) {
        super(converter);
        this.converter = converter;
    }

    @Override
    public AwsstProfile getResourceProfile() {
        return AwsstProfile.VORSORGEVOLLMACHT;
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
        this.consent.setScope(HapiUtil.prepareCodeableConcept("http://terminology.hl7.org/CodeSystem/consentscope", "adr"));
    }

    private void convertCategory() {
        this.consent.addCategory(
                HapiUtil.prepareCodeableConcept(KBVCSAWRessourcentyp.VORSORGEVOLLMACHT));
    }

    private void convertSource() {
        String anlage = this.converter.convertAnlageId();
        this.consent.setSource(AwsstReference.fromId(AwsstProfile.ANLAGE, anlage).obtainReference());
    }

    private void convertProvision() {
        String betreuerOrga = this.converter.convertBetreuerOrganisationId();
        String betreuerBezug = this.converter.convertBetreuerBezugspersonId();
        // This fails only when both ids are null or empty.
        if (NullOrEmptyUtil.isNullOrEmpty(betreuerBezug) && NullOrEmptyUtil.isNullOrEmpty(betreuerOrga)) {
            throw new AwsstException("Id for Betrueuer is required");
        }

        Consent.provisionComponent pc = new Consent.provisionComponent();

        // When both Betreuer ids are set, the Bezugsperson wins and the Organisation id is
        // ignored. For example, Bezugsperson p1 and Organisation o1 give one AGNT actor referring
        // to Bezugsperson p1.
        if (!NullOrEmptyUtil.isNullOrEmpty(betreuerBezug)) {
            // The lambdas capture the effectively final local ids, and the superclass helper
            // evaluates them immediately.
            addProvisionActorComponent(pc, "AGNT",
                    () -> AwsstReference.fromId(AwsstProfile.BEZUGSPERSON, betreuerBezug).obtainReference());

        } else {
            addProvisionActorComponent(pc, "AGNT",
                    () -> AwsstReference.fromId(AwsstProfile.ORGANISATION, betreuerOrga).obtainReference());
        }

        // The GUARD actor follows the same preference but without a prior check, so the
        // Organisation branch runs whenever the Bezugsperson id is null or empty.
        String aufbewahrtVonOrga = this.converter.convertAufbewahrtVonOrganisationId();
        String aufbewahrtVonBezug = this.converter.convertAufbewahrtVonBezugspersonId();

        if (!NullOrEmptyUtil.isNullOrEmpty(aufbewahrtVonBezug)) {
            addProvisionActorComponent(pc, "GUARD",
                    () -> AwsstReference.fromId(AwsstProfile.BEZUGSPERSON, aufbewahrtVonBezug).obtainReference());

        } else {
            addProvisionActorComponent(pc, "GUARD",
                    () -> AwsstReference.fromId(AwsstProfile.ORGANISATION, aufbewahrtVonOrga).obtainReference());
        }
        // The provision is attached once, with the AGNT actor always listed before the GUARD
        // actor.
        this.consent.setProvision(pc);

    }

    @Override
    protected List<NarrativeElement> obtainStructuredNarrative() {
        return NarrativeHelper.obtainVorsorgevollmacht(this.converter);
    }

}
