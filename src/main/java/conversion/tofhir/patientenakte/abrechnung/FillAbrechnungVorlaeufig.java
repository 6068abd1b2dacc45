/*
 * Builds a FHIR R4 Claim for a provisional billing from the values a ConvertAbrechnungVorlaeufig
 * converter supplies. The constructor creates one empty Claim, and convertSpecific runs a fixed
 * sequence of private steps, each reading from the converter and setting or appending one part of
 * that Claim, then returns it. A patient, a creation date and at least one billing position are
 * required, and their absence stops the build with an exception. The provider falls back through
 * three id sources, while type, subtype, use, priority and insurance are fixed values. The
 * narrative is built separately from the same converter.
 */
package conversion.tofhir.patientenakte.abrechnung;

import constants.AwsstProfile;
import constants.codesystem.codesystem.KBVCSAWAbrechnungArt;

import container.abrechnung.Abrechnungsposition;

import conversion.convertinterface.Patientenakte.abrechnung.ConvertAbrechnungVorlaeufig;
import conversion.narrative.NarrativeElement;
import conversion.narrative.NarrativeHelper;
import conversion.tofhir.FillResource;

import java.util.Date;
import java.util.List;
import java.util.Objects;

import org.hl7.fhir.r4.model.Claim;
import org.hl7.fhir.r4.model.DateTimeType;
import org.hl7.fhir.r4.model.Reference;

import util.HapiUtil;
import util.NullOrEmptyUtil;
import util.UnknownUtil;
import util.UtilityMethods;
import util.exception.AwsstException;
import util.idprofile.AwsstReference;

public class FillAbrechnungVorlaeufig extends FillResource<Claim> {
    /**
     * The single Claim that every convert step fills in place. Insurance and items are appended,
     * so running convertSpecific twice on one object would duplicate them.
     */
    private Claim claim;
    private ConvertAbrechnungVorlaeufig converter;

    public FillAbrechnungVorlaeufig(ConvertAbrechnungVorlaeufig converter) {
        super(converter);
        this.claim = new Claim();
        this.converter = converter;
    }

    @Override
    public AwsstProfile getResourceProfile() {
        return AwsstProfile.ABRECHNUNG_VORLAEUFIG;
    }

    @Override
    public Claim convertSpecific() {
        convertStatus();
        convertType();
        convertSubType();
        convertUse();
        convertPatient();
        convertCreated();
        convertProvider();
        convertPriority();
        convertInsurance();
        convertItem();
        return claim;
    }

    /**
     * Maps the converter's settled flag: true gives status ACTIVE and false gives DRAFT.
     */
    private void convertStatus() {
        if (converter.convertIsAbegrechnet()) {
            this.claim.setStatus(Claim.ClaimStatus.ACTIVE);
        } else {
            this.claim.setStatus(Claim.ClaimStatus.DRAFT);
        }
    }

    private void convertType() {
        this.claim.setType(HapiUtil.prepareCodeableConcept("http://terminology.hl7.org/CodeSystem/claim-type",
                "professional"));
    }

    private void convertSubType() {
        this.claim.setSubType(HapiUtil.prepareCodeableConcept(KBVCSAWAbrechnungArt.ABRECHNUNG_VORLAEUFIG));
    }

    private void convertUse() {
        // Use is PREDETERMINATION whatever the converter holds.
        this.claim.setUse(Claim.Use.PREDETERMINATION);
    }

    private void convertPatient() {
        String id = this.converter.convertPatientId();
        // Fails with a NullPointerException carrying this message when the converter has no
        // patient id; an empty string is not caught here.
        Objects.requireNonNull(id, "Reference to patient is required");
        this.claim.setPatient(AwsstReference.fromId(AwsstProfile.PATIENT, id).obtainReference());
    }

    private void convertCreated() {
        Date date = this.converter.convertErstellungsdatum();
        // A missing creation date aborts the build the same way.
        Objects.requireNonNull(date, "Erstelldatum der Abrechnung wird benoetigt");
        this.claim.setCreatedElement(new DateTimeType(date));
    }

    private void convertProvider() {
        String behandelnderFunkton = this.converter.convertBehandelnderFunktionId();
        String behandelnder = this.converter.convertBehandelnderId();
        String betriebstaette = this.converter.convertBetriebstaetteId();

        // Only when all three ids are null or empty is a generated unknown Betriebsstaette id
        // used, so the final branch below refers to that generated id rather than an empty one.
        if (NullOrEmptyUtil.allNullOrEmpty(behandelnderFunkton, behandelnder, betriebstaette)) {
            betriebstaette = UnknownUtil.generateUnknownBetriebsstaette();
        }

        // The first non-empty id wins, in the order BehandelnderFunktion, Behandelnder,
        // Betriebsstaette. For example, an empty BehandelnderFunktion, Behandelnder "b1" and
        // Betriebsstaette "s1" give a Behandelnder reference to b1, and s1 is ignored.
        if (!NullOrEmptyUtil.isNullOrEmpty(behandelnderFunkton)) {
            this.claim
                    .setProvider(AwsstReference.fromId(AwsstProfile.BEHANDELNDERFUNKTION, behandelnderFunkton).obtainReference());
        } else if (!NullOrEmptyUtil.isNullOrEmpty(behandelnder)) {
            this.claim.setProvider(AwsstReference.fromId(AwsstProfile.BEHANDELNDER, behandelnder).obtainReference());
        } else {
            this.claim.setProvider(AwsstReference.fromId(AwsstProfile.BETRIEBSSTAETTE, betriebstaette).obtainReference());
        }

    }

    private void convertPriority() {
        this.claim.setPriority(HapiUtil.prepareCodeableConcept("http://terminology.hl7.org/CodeSystem/processpriority",
                "normal"));
    }

    private void convertInsurance() {
        // Adds one insurance entry with sequence 1, marked focal. Its coverage is only display
        // text, not a reference to a Coverage resource.
        Claim.InsuranceComponent ic = this.claim.addInsurance();
        ic.setSequence(1);
        ic.setFocal(true);
        ic.setCoverage(new Reference().setDisplay("N.N."));
    }

    private void convertItem() {
        List<Abrechnungsposition> list = this.converter.convertAbrechnungspositionen();
        // A null or empty list throws AwsstException, so a returned Claim always has at least one
        // item.
        if (list == null || list.isEmpty()) {
            throw new AwsstException("At least one Abrechnungposition is required vor Abrechnung vorlaeufig");
        }
        // Each position converts itself via toFhir, and the result is appended as a Claim item.
        UtilityMethods.doForEachElement(list, abrechnungsposition -> this.claim.addItem(abrechnungsposition.toFhir()));
    }

    @Override
    protected List<NarrativeElement> obtainStructuredNarrative() {
        // The narrative is taken from the converter, not from the filled Claim.
        return NarrativeHelper.obtainAbrechnungVorlaeufig(converter);
    }
}
