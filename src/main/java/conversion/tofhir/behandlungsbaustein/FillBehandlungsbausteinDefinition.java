/*
 * Fills a PlanDefinition for a treatment building-block definition, using values from a
 * ConvertBehandlungsbausteinDefinition. convertSpecific writes title, status and the contributor
 * extension into the PlanDefinition held in a field, then returns it. The title is required and
 * checked first. The status is a constant, and the contributor reference is added only when the
 * converter supplies one.
 */
package conversion.tofhir.behandlungsbaustein;

import constants.AwsstExtensionUrls;
import constants.AwsstProfile;

import conversion.convertinterface.behandlungsbaustein.ConvertBehandlungsbausteinDefinition;
import conversion.narrative.NarrativeElement;
import conversion.narrative.NarrativeHelper;

import java.util.List;

import org.hl7.fhir.r4.model.Enumerations;
import org.hl7.fhir.r4.model.PlanDefinition;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import util.ExtensionUtil;
import util.NullOrEmptyUtil;
import util.idprofile.AwsstReference;

/**
 * Klasse zum automatischen Befüllen einer {@link PlanDefinition} (gemäß dem Profil
 * {@link constants.AwsstProfile#BEHANDLUNGSBAUSTEIN_DEFINITION}).
 *
 */
public class FillBehandlungsbausteinDefinition
        extends FillBehandlungsbausteinElement<PlanDefinition>
{
    /**
     * Die Instanz der konvertierten Ressource
     */
    private PlanDefinition planDefinition = new PlanDefinition();

    /**
     * Der zugehörige Konverter
     */
    private ConvertBehandlungsbausteinDefinition converter;

    /**
     * Logging
     */
    private static final Logger LOG = LoggerFactory.getLogger(FillBehandlungsbausteinDefinition.class);

    /**
     * Passes the converter to the base class and keeps it under its specific type for the
     * definition-specific calls.
     */
    public FillBehandlungsbausteinDefinition(ConvertBehandlungsbausteinDefinition converter)
    {
        super(converter);
        this.converter = converter;
    }

    @Override
    public AwsstProfile getResourceProfile()
    {
        return AwsstProfile.BEHANDLUNGSBAUSTEIN_DEFINITION;
    }

    @Override
    public PlanDefinition convertSpecific()
    {
        // The title runs first, so a missing title throws before any other field is set.
        convertTitle();
        convertStatus();
        convertAction();
        convertExtension();
        return planDefinition;
    }

    private void convertTitle()
    {
        String title = converter.convertBezeichnung();
        // A null or empty title is logged as an error, then a RuntimeException without a message
        // ends the conversion.
        if (NullOrEmptyUtil.isNullOrEmpty(title))
        {
            LOG.error("Titel is required");
            throw new RuntimeException();
        }
        planDefinition.setTitle(title);
    }

    private void convertStatus()
    {
        // The status does not come from the converter; every definition is written as ACTIVE.
        planDefinition.setStatus(Enumerations.PublicationStatus.ACTIVE);
    }

    private void convertAction()
    {

    }

    /**
     * A null or empty practitioner-function id adds no extension. Otherwise one contributor
     * extension is added, referencing that id under the BEHANDELNDERFUNKTION profile.
     */
    protected void convertExtension()
    {
        String ref = converter.convertBehandelnderRef();
        if (!NullOrEmptyUtil.isNullOrEmpty(ref))
        {
            ExtensionUtil.addExtension(planDefinition, AwsstExtensionUrls.BehandlungsbausteinDefinition.CONTRIBUTOR, AwsstReference
                    .fromId(AwsstProfile.BEHANDELNDERFUNKTION, ref).obtainReference());
        }
    }

    @Override
    protected List<NarrativeElement> obtainStructuredNarrative()
    {
        // The narrative is built from the converter, not from the filled PlanDefinition.
        return NarrativeHelper.obtainBehandlungsbausteinDefinition(this.converter);
    }
}
