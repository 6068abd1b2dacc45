package conversion.tofhir.patientenakte.abrechnung;

import constants.AwsstProfile;
import constants.codesystem.codesystem.KBVCSAWAbrechnungInformationKategorie;

import container.abrechnung.GebuehrenordnungspositionPrivatZusaetzlich;

import conversion.convertinterface.Patientenakte.abrechnung.AbrechnungBaseInterface;
import conversion.tofhir.FillResource;

import java.util.List;
import java.util.Objects;
import java.util.function.Function;

import org.hl7.fhir.r4.model.Claim;
import org.hl7.fhir.r4.model.Reference;
import org.hl7.fhir.r4.model.Type;

import util.HapiUtil;
import util.NullOrEmptyUtil;
import util.exception.AwsstException;
import util.idprofile.AwsstReference;

/**
 * Base class of every Rechnung ressource
 */
public abstract class AbrechnungBaseFiller extends FillResource<Claim> {
    /**
     * Subclasses fill this shared Claim. One filler instance builds one Claim.
     */
    protected Claim claim = new Claim();
    private AbrechnungBaseInterface converter;
    /**
     * This is the next supportingInfo sequence number. It starts at 1 and rises only when an entry
     * is actually added, so numbers have no gaps: values a, null, b get sequences 1 and 2.
     */
    private int supportingInfoCounter = 1;

    public AbrechnungBaseFiller(AbrechnungBaseInterface converter) {
        super(converter);
        this.converter = converter;
    }

    /**
     * fill status attribute
     */
    protected void convertStatus() {
        Boolean bool = converter.convertIstAbgerechnet();
        // Auto-unboxing means a null from convertIstAbgerechnet throws a NullPointerException
        // here. True maps to active, false to draft.
        if (bool) {
            claim.setStatus(Claim.ClaimStatus.ACTIVE);
        } else {
            claim.setStatus(Claim.ClaimStatus.DRAFT);
        }
    }

    /**
     * fill type attribute
     */
    protected void convertType() {
        claim.setType(HapiUtil.prepareCodeableConcept("http://terminology.hl7.org/CodeSystem/claim-type", "professional"));
    }

    /**
     * fill use attribute
     */
    protected void convertUse() {
        claim.setUse(Claim.Use.CLAIM);
    }

    /**
     * fill patient attribute
     */
    protected void convertPatient() {
        String id = converter.convertPatientId();
        Objects.requireNonNull(id, "Patient reference is required");
        claim.setPatient(AwsstReference.fromId(AwsstProfile.PATIENT, id).obtainReference());
    }

    /**
     * fill priority attribute
     */
    protected void convertPriority() {
        claim.setPriority(HapiUtil.prepareCodeableConcept("http://terminology.hl7.org/CodeSystem/processpriority", "normal"));
    }

    /**
     * fill related attribute
     */
    protected void convertRelated() {
        String id = converter.convertAbrechnungVorlaeufigId();
        // A null id aborts with this message. An empty string passes through to the reference.
        Objects.requireNonNull(id, "Referece to AbrechnungVorlaeufig is required");

        // Each call appends one more related entry.
        Claim.RelatedClaimComponent rcc = claim.addRelated();
        rcc.setClaim(AwsstReference.fromId(AwsstProfile.ABRECHNUNG_VORLAEUFIG, id).obtainReference());
    }

    /**
     * fill referral attribute
     */
    protected void convertReferral() {
        String id = converter.convertWeiterbehandlungDurchId();
        claim.setReferral(AwsstReference.fromId(AwsstProfile.WEITERBEHANDLUNG_DURCH, id).obtainReference());
    }

    /**
     * filL insurance attribute
     */
    protected void convertInsurance() {
        String id = converter.convertKrankenversicherungsverhaeltnisId();

        // Each call adds exactly one insurance entry, with sequence 1 and marked focal. Coverage
        // is always filled: a reference when an id exists, otherwise a display-only "unbekannt"
        // reference.
        Claim.InsuranceComponent ic = claim.addInsurance();
        ic.setSequence(1);
        ic.setFocal(true);

        if (!NullOrEmptyUtil.isNullOrEmpty(id))
            ic.setCoverage(AwsstReference.fromId(AwsstProfile.KRANKENVERSICHERUNGSVERHAELTNIS, id).obtainReference());
        else
            ic.setCoverage(new Reference().setDisplay("unbekannt"));
    }

    /**
     * fill item resource
     * @param list list of GebuehrenordnungspositionenPrivatZusaetzlich
     */
    protected void addItem(List<? extends GebuehrenordnungspositionPrivatZusaetzlich> list) {
        // Items are appended in list order. Repeated calls keep appending to the same item list.
        HapiUtil.doForEachElement(list, element -> claim.addItem(element.obtainItem()));
    }

    /**
     * add attribute supportingInfo
     * @param <T2> type of attribute given as argument
     * @param <K> type of attribute given as return type
     * @param t attribute to be converted
     * @param kategorie CodeableConcept corresponding to t's type
     * @param function conversion of t into the supportingInfo value
     */
    protected <T2, K extends Type> void fillSupportingInfo(T2 t, KBVCSAWAbrechnungInformationKategorie kategorie, Function<T2, K> function) {
        // A null value adds nothing and uses up no sequence number.
        if (t != null) {
            Claim.SupportingInformationComponent sic = new Claim.SupportingInformationComponent();
            sic.setSequence(supportingInfoCounter++);
            sic.setCategory(HapiUtil.prepareCodeableConcept(kategorie));
            sic.setValue(function.apply(t));

            claim.addSupportingInfo(sic);
        }
    }

    /**
     * add references to supportingInfo
     * @param refList List of references
     * @param kategorie KBVCSAWAbrechnungInformationKategorie associated to references
     */
    protected void fillSupportingInformation(List<String> refList, KBVCSAWAbrechnungInformationKategorie kategorie, Function<String, Reference> function) {
        // Each string becomes its own supportingInfo entry with the same category. Its sequence
        // numbers continue from earlier calls on this filler.
        HapiUtil.doForEachElement(refList, ref -> fillSupportingInfo(ref, kategorie, reference -> function.apply(reference)));
    }

    /**
     * assert that a certain value is not null
     * @param text error message which should be shown, if object is null
     * @param object object to be tested
     */
    protected void assertNotNull(String text, Object object) {
        // Unlike Objects.requireNonNull, this throws an AwsstException that carries the given
        // text.
        if (object == null)
            throw new AwsstException(text);
    }
}
