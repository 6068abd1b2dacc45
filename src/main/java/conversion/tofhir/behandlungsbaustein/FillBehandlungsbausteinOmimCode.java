/*
 * Fills an ActivityDefinition for a building block that holds an OMIM-G code, using values from a
 * ConvertBehandlungsbausteinOmimCode. convertSpecific sets title, status, purpose, code and an
 * optional contributor extension on the one instance kept in a field, then returns it. Unlike the
 * Diagnose and Leistungsziffern variants, both the title and the code are required, and a missing
 * one stops the conversion with an exception.
 */
package conversion.tofhir.behandlungsbaustein;

import constants.AwsstExtensionUrls;
import constants.AwsstProfile;

import conversion.convertinterface.behandlungsbaustein.ConvertBehandlungsbausteinOmimCode;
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

public class FillBehandlungsbausteinOmimCode extends FillBehandlungsbausteinElement<ActivityDefinition>
{

    /**
     * Die Instanz der konvertierten Ressource
     */
    private ActivityDefinition activityDefinition = new ActivityDefinition();

    /**
     * Der zugehörige Konverter
     */
    private ConvertBehandlungsbausteinOmimCode converter;

    /**
     * Logging
     */
    private static final Logger LOG = LoggerFactory.getLogger(FillBehandlungsbausteinOmimCode.class);

    /**
     * Passes the converter to the base class and keeps it under its specific type for the
     * OMIM-specific calls.
     */
    public FillBehandlungsbausteinOmimCode(ConvertBehandlungsbausteinOmimCode converter)
    {
        super(converter);
        this.converter = converter;
    }

    @Override
    public AwsstProfile getResourceProfile()
    {
        return AwsstProfile.BEHANDLUNGSBAUSTEIN_OMIMCODE;
    }

    @Override
    public ActivityDefinition convertSpecific()
    {
        // The title is checked before the code, so when both are missing only the title error is
        // logged before the exception.
        convertTitle();
        convertStatus();
        convertPurpose();
        convertCode();
        convertExtension();
        return activityDefinition;
    }

    private void convertTitle()
    {
        String title = converter.convertBezeichnung();
        if (NullOrEmptyUtil.isNullOrEmpty(title))
        {
            // A missing title is logged, then the conversion stops with a RuntimeException that
            // carries no message.
            LOG.error("Titel is required");
            throw new RuntimeException();
        }
        activityDefinition.setTitle(title);
    }

    private void convertStatus()
    {
        activityDefinition.setStatus(Enumerations.PublicationStatus.ACTIVE);
    }

    private void convertPurpose()
    {
        // The fixed purpose text marks this block as the OMIM variant among the ActivityDefinition
        // fillers.
        activityDefinition.setPurpose("Omim-Code");
    }

    private void convertCode()
    {
        String code = converter.convertOmimGCode();
        // Here an empty code is an error, not a skipped field as in the Diagnose variant.
        if (NullOrEmptyUtil.isNullOrEmpty(code))
        {
            LOG.error("OMIM Code is required");
            throw new RuntimeException();
        }
        // The code string is wrapped unchanged in a CodeableConcept under the KBV OMIM-G naming
        // system.
        activityDefinition.setCode(HapiUtil.prepareCodeableConcept("https://fhir.kbv.de/NamingSystem/KBV_NS_AW_OMIM_G",
                code));
    }

    private void convertExtension()
    {
        String ref = converter.convertBehandelnderRef();
        // The contributor extension is added only for a non-empty practitioner-function id.
        if (!NullOrEmptyUtil.isNullOrEmpty(ref))
        {
            ExtensionUtil.addExtension(activityDefinition, AwsstExtensionUrls.BehandlungsbausteinOMIMCode.CONTRIBUTOR, AwsstReference
                    .fromId(AwsstProfile.BEHANDELNDERFUNKTION, ref).obtainReference());
        }
    }

    @Override
    protected List<NarrativeElement> obtainStructuredNarrative()
    {
        // The narrative is built from the converter, not from the filled ActivityDefinition.
        return NarrativeHelper.obtainBehandlungsbausteinOmimCode(this.converter);
    }
}
