/*
 * Builds a FHIR R4 ServiceRequest for the Weiterbehandlung durch profile from a
 * ConvertWeiterbehandlungDurch converter. convertSpecific fills one shared serviceRequest field in
 * a fixed order and returns it. Status, intent and category are fixed values, while subject,
 * authoredOn and performer come from the converter. The performer is always added, with a fallback
 * when none is given, and authoredOn is optional.
 */
package conversion.tofhir.patientenakte;

import constants.AwsstProfile;

import conversion.convertinterface.Patientenakte.muster.ConvertWeiterbehandlungDurch;
import conversion.narrative.NarrativeElement;
import conversion.narrative.NarrativeHelper;
import conversion.tofhir.FillResource;

import java.util.Date;
import java.util.List;

import org.hl7.fhir.r4.model.Reference;
import org.hl7.fhir.r4.model.ServiceRequest;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import util.HapiUtil;
import util.NullOrEmptyUtil;
import util.idprofile.AwsstReference;

/**
 * Converting a Weiterbehandlung durch
 */
public class FillKbvPrAwWeiterbehandlungDurch extends FillResource<ServiceRequest>
{

    /**
     * Created once per instance and filled in place; a second convertSpecific call would add
     * another category and performer to it.
     */
    private ServiceRequest serviceRequest = new ServiceRequest();
    private ConvertWeiterbehandlungDurch converter;

    private static final Logger LOG = LoggerFactory
            .getLogger(FillKbvPrAwWeiterbehandlungDurch.class);

    /**
     * Constructor parsing an object implementing the
     * {@link ConvertWeiterbehandlungDurch} interface.
     * 
     * @param converter
     *            the converter object to be parsed
     */
    public FillKbvPrAwWeiterbehandlungDurch(ConvertWeiterbehandlungDurch converter)
    {
        super(converter);
        this.converter = converter;
    }

    @Override
    public AwsstProfile getResourceProfile()
    {
        return AwsstProfile.WEITERBEHANDLUNG_DURCH;
    }

    @Override
    public ServiceRequest convertSpecific()
    {
        convertStatus();
        convertIntent();
        convertCategory();
        convertSubject();
        convertAuthoredOn();
        convertPerformer();


        LOG.debug("Finished Weiterbahndlung durch profile");
        return serviceRequest;
    }

    private void convertStatus()
    {
        serviceRequest.setStatus(ServiceRequest.ServiceRequestStatus.COMPLETED);
    }

    private void convertIntent()
    {
        serviceRequest.setIntent(ServiceRequest.ServiceRequestIntent.ORDER);
    }

    private void convertCategory()
    {
        // The category is a single fixed coding with no display, the same for every request.
        serviceRequest
                .addCategory(HapiUtil.prepareCodeableConcept(
                        "https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Ressourcentyp",
                        "Weiterbehandlung_durch"));
    }

    private void convertSubject()
    {
        String id = converter.convertPatientId();
        // The patient id is passed to AwsstReference unchecked.
        serviceRequest.setSubject(
                AwsstReference.fromId(AwsstProfile.PATIENT, id).obtainReference());
    }

    private void convertPerformer()
    {
        String performer = converter.convertPerformer();
        if (NullOrEmptyUtil.isNullOrEmpty(performer))
        {
            // The fallback makes sure exactly one performer is always added.
            performer = "UNBEKANNT";
        }

        // The reference string is the literal prefix joined directly to the value, so a performer
        // "X1" gives "PerformerX1" and a missing one gives "PerformerUNBEKANNT".
        serviceRequest.addPerformer(new Reference().setReference("Performer" + performer));

    }

    private void convertAuthoredOn()
    {
        Date date = converter.convertAuthoredOn();
        // A null or empty date leaves authoredOn unset.
        if (!NullOrEmptyUtil.isNullOrEmpty(date))
        {
            serviceRequest.setAuthoredOn(date);
        }
    }

    @Override
    protected List<NarrativeElement> obtainStructuredNarrative()
    {
        // The narrative comes from the converter directly, not from the built ServiceRequest.
        return NarrativeHelper.obtainWeiterbehandlungDurch(converter);
    }

}
