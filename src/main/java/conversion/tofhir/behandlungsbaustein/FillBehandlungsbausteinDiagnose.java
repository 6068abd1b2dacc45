/*
 * Fills an ActivityDefinition that represents a diagnosis building block, using values from a
 * ConvertBehandlungsbausteinDiagnose. convertSpecific sets title, status, purpose, ICD code, body
 * site and the contributor extension on the one ActivityDefinition kept in a field, then returns
 * it. Only the title is required. Code, body site and contributor are skipped when absent, while
 * status and purpose are constants. The Leistungsziffern and Omim-Code fillers in this package
 * build ActivityDefinition the same way; they differ in the purpose text and in how the code is
 * set.
 */
package conversion.tofhir.behandlungsbaustein;

import constants.AwsstExtensionUrls;
import constants.AwsstProfile;
import constants.codesystem.valueset.KBVVSSFHIRICDSEITENLOKALISATION;

import conversion.convertinterface.behandlungsbaustein.ConvertBehandlungsbausteinDiagnose;
import conversion.narrative.NarrativeElement;
import conversion.narrative.NarrativeHelper;

import java.util.List;

import org.hl7.fhir.r4.model.ActivityDefinition;
import org.hl7.fhir.r4.model.Enumerations;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import util.ExtensionUtil;
import util.HapiUtil;
import util.NullOrEmptyUtil;
import util.idprofile.AwsstReference;

/**
 * Klasse zum automatischen Befüllen einer {@link ActivityDefinition} (gemäß dem Profil
 * {@link constants.AwsstProfile#BEHANDLUNGSBAUSTEIN_DIAGNOSE}).
 *
 */
public class FillBehandlungsbausteinDiagnose
        extends FillBehandlungsbausteinElement<ActivityDefinition>
{
    /**
     * Die Instanz der konvertierten Ressource
     */
    private ActivityDefinition activityDefinition = new ActivityDefinition();

    /**
     * Der zugehörige Konverter
     */
    private ConvertBehandlungsbausteinDiagnose converter;

    /**
     * Logging
     */
    private static final Logger LOG = LoggerFactory.getLogger(FillBehandlungsbausteinDiagnose.class);

    /**
     * Passes the converter to the base class and keeps it under its specific type for the
     * diagnosis-specific calls.
     */
    public FillBehandlungsbausteinDiagnose(ConvertBehandlungsbausteinDiagnose converter)
    {
        super(converter);
        this.converter = converter;
    }

    @Override
    public AwsstProfile getResourceProfile()
    {
        return AwsstProfile.BEHANDLUNGSBAUSTEIN_DIAGNOSE;
    }

    @Override
    public ActivityDefinition convertSpecific()
    {
        // The title runs first, so a missing title aborts before status, purpose or code are set.
        convertTitle();
        convertStatus();
        convertPurpose();
        convertCode();
        convertBodySite();
        convertExtension();
        return activityDefinition;
    }

    private void convertTitle()
    {
        String title = converter.convertBezeichnung();
        // A null or empty title is logged, then the exception without a message ends the
        // conversion.
        if (NullOrEmptyUtil.isNullOrEmpty(title))
        {
            LOG.error("Titel is required");
            throw new RuntimeException();
        }
        activityDefinition.setTitle(title);
    }

    private void convertStatus()
    {
        // The status is fixed to ACTIVE and does not depend on the input.
        activityDefinition.setStatus(Enumerations.PublicationStatus.ACTIVE);
    }

    private void convertPurpose()
    {
        // The fixed purpose text Diagnose sets this block apart from the sibling
        // ActivityDefinition fillers, which use Leistungsziffern and Omim-Code.
        activityDefinition.setPurpose("Diagnose");
    }

    private void convertCode()
    {
        String icd = converter.convertIcdCode();
        // Without an ICD code the code element stays empty. With one, the raw string is wrapped in
        // a CodeableConcept under the ICD-10-GM code system, with no further checks here.
        if (!NullOrEmptyUtil.isNullOrEmpty(icd))
        {
            activityDefinition.setCode(HapiUtil.prepareCodeableConcept(
                    "http://fhir.de/CodeSystem/dimdi/icd-10-gm", icd));
        }
    }

    private void convertBodySite()
    {
        KBVVSSFHIRICDSEITENLOKALISATION lok = converter.convertSeitenlokalisation();
        // The side localisation is optional. When present, it is added as one body site through
        // the prepareCodeableConcept overload that takes the value-set constant.
        if (lok != null)
        {
            activityDefinition.addBodySite(HapiUtil.prepareCodeableConcept(lok));
        }
    }

    private void convertExtension()
    {
        String ref = converter.convertBehandelnderRef();
        // The contributor extension is added only for a non-empty practitioner-function id, as a
        // reference under the BEHANDELNDERFUNKTION profile.
        if (!NullOrEmptyUtil.isNullOrEmpty(ref))
        {
            ExtensionUtil.addExtension(activityDefinition, AwsstExtensionUrls.BehandlungsbausteinDiagnose.CONTRIBUTOR, AwsstReference
                    .fromId(AwsstProfile.BEHANDELNDERFUNKTION, ref).obtainReference());
        }
    }

    @Override
    protected List<NarrativeElement> obtainStructuredNarrative()
    {
        // The narrative is built from the converter, not from the filled ActivityDefinition.
        return NarrativeHelper.obtainBehandlungsbausteinDiagnose(this.converter);
    }
}
