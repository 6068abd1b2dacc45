/*
 * Builds a FHIR SupplyRequest for a request of practice supplies from the values a
 * ConvertAnforderungSprechstundenbedarf converter supplies. convertSpecific runs five private
 * steps in a fixed order, each pulling one value from the converter and writing it into the single
 * supplyRequest field, then returns that same instance. The narrative is built separately from the
 * same converter through NarrativeHelper. Missing medication data aborts the whole conversion with
 * an exception, while a missing date or requester just leaves that element out.
 */
package conversion.tofhir.patientenakte;

import constants.AwsstProfile;

import conversion.convertinterface.Patientenakte.ConvertAnforderungSprechstundenbedarf;
import conversion.narrative.NarrativeElement;
import conversion.narrative.NarrativeHelper;
import conversion.tofhir.FillResource;

import java.util.Date;
import java.util.List;

import org.hl7.fhir.r4.model.DateTimeType;
import org.hl7.fhir.r4.model.Reference;
import org.hl7.fhir.r4.model.SupplyRequest;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import util.HapiUtil;
import util.NullOrEmptyUtil;
import util.idprofile.AwsstReference;

public class FillAnforderungSprechstundenbedarf extends FillResource<SupplyRequest> {
    /**
     * Created once per filler and changed by every convert step, so one filler instance produces
     * one resource; a second convertSpecific call writes into the same object again.
     */
    private SupplyRequest supplyRequest = new SupplyRequest();
    private ConvertAnforderungSprechstundenbedarf converter;
    private static final Logger LOG = LoggerFactory.getLogger(FillAnforderungSprechstundenbedarf.class);

    public FillAnforderungSprechstundenbedarf(ConvertAnforderungSprechstundenbedarf converter) {
        super(converter);
        this.converter = converter;
    }

    @Override
    public AwsstProfile getResourceProfile() {
        return AwsstProfile.ANFORDERUNG_SPRECHSTUNDENBEDARF;
    }

    @Override
    public SupplyRequest convertSpecific() {
        convertCategory();
        convertItem();
        convertQuantity();
        convertOccurrence();
        convertRequester();
        LOG.debug("Everything unfall related converted!");
        return supplyRequest;
    }

    /**
     * Only an explicit TRUE selects Arzneimittel; both false and null fall through to Impfstoff,
     * so an unknown flag is coded as a vaccine.
     */
    private void convertCategory() {
        Boolean istArzneimittel = converter.convertIstArzneimittel();
        if (Boolean.TRUE.equals(istArzneimittel)) {
            supplyRequest.setCategory(HapiUtil.prepareCodeableConcept("https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Arzneimittelart", "Arzneimittel"));
        } else {
            supplyRequest.setCategory(HapiUtil.prepareCodeableConcept("https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Arzneimittelart", "Impfstoff"));
        }
    }

    /**
     * At least one of reference and text is required; when both are present the single Reference
     * carries the Medikament reference and the text as its display, and when only one is present
     * only that part is set.
     */
    private void convertItem() {
        String ref = converter.convertMedikamentReferenz();
        String text = converter.convertMedikamentAlsText();
        if (NullOrEmptyUtil.isNullOrEmpty(text) && NullOrEmptyUtil.isNullOrEmpty(ref)) {
            LOG.error("Angabe des Medikaments ist required");
            throw new RuntimeException();
        }
        Reference reference = new Reference();
        if (!NullOrEmptyUtil.isNullOrEmpty(ref)) {
            reference.setReference(AwsstReference.fromId(AwsstProfile.MEDIKAMENT, ref).getRef());
        }
        if (!NullOrEmptyUtil.isNullOrEmpty(text)) {
            reference.setDisplay(text);
        }
        supplyRequest.setItem(reference);
    }

    /**
     * The quantity uses the fixed values 1.0, "1" and "1" and is never read from the converter.
     */
    private void convertQuantity() {
        supplyRequest.setQuantity(HapiUtil.prepareQuantity(1.0, "1", "1"));
    }

    private void convertOccurrence() {
        Date date = converter.convertAnforderungsdatum();
        if (!NullOrEmptyUtil.isNullOrEmpty(date)) {
            supplyRequest.setOccurrence(new DateTimeType(date));
        }
    }

    private void convertRequester() {
        String ref = converter.convertBehandelnderRef();
        if (!NullOrEmptyUtil.isNullOrEmpty(ref)) {
            supplyRequest.setRequester(AwsstReference.fromId(AwsstProfile.BEHANDELNDERFUNKTION, ref).obtainReference());
        }
    }

    @Override
    protected List<NarrativeElement> obtainStructuredNarrative() {
        return NarrativeHelper.obtainAnforderungSprechstundenbedarf(converter);
    }
}
