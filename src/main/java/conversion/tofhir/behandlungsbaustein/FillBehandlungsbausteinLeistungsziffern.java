/*
 * Fills an ActivityDefinition for a building block that carries a fee schedule position, using
 * values from a ConvertBehandlungsbausteinLeistungsziffern. convertSpecific sets the required
 * title, the fixed status and purpose, the code taken from the Gebuehrenordnungsposition and an
 * optional contributor extension on the one instance kept in a field, then returns it. The
 * position object produces its own CodeableConcept through toFhir; this class does not assemble
 * the code.
 */
package conversion.tofhir.behandlungsbaustein;

import constants.AwsstExtensionUrls;
import constants.AwsstProfile;

import container.abrechnung.Gebuehrenordnungsposition;

import conversion.convertinterface.behandlungsbaustein.ConvertBehandlungsbausteinLeistungsziffern;
import conversion.narrative.NarrativeElement;
import conversion.narrative.NarrativeHelper;

import java.util.List;

import org.hl7.fhir.r4.model.ActivityDefinition;
import org.hl7.fhir.r4.model.Enumerations;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import util.ExtensionUtil;
import util.NullOrEmptyUtil;
import util.idprofile.AwsstReference;

/**
 * Klasse zum automatischen Befüllen einer {@link ActivityDefinition} (gemäß dem Profil
 * {@link constants.AwsstProfile#BEHANDLUNGSBAUSTEIN_LEISTUNGSZIFFERN}).
 *
 */
public class FillBehandlungsbausteinLeistungsziffern
        extends FillBehandlungsbausteinElement<ActivityDefinition>
{
    /**
     * Die Instanz der konvertierten Ressource
     */
    private ActivityDefinition activityDefinition = new ActivityDefinition();

    /**
     * Der zugehörige Konverter
     */
    private ConvertBehandlungsbausteinLeistungsziffern converter;

    /**
     * Logging
     */
    private static final Logger LOG = LoggerFactory.getLogger(FillBehandlungsbausteinLeistungsziffern.class);

    /**
     * Passes the converter to the base class and keeps it under its specific type for the calls
     * specific to this block.
     */
    public FillBehandlungsbausteinLeistungsziffern(ConvertBehandlungsbausteinLeistungsziffern converter)
    {
        super(converter);
        this.converter = converter;
    }

    @Override
    public AwsstProfile getResourceProfile()
    {
        return AwsstProfile.BEHANDLUNGSBAUSTEIN_LEISTUNGSZIFFERN;
    }

    @Override
    public ActivityDefinition convertSpecific()
    {
        // The title is checked first, so a missing title throws before anything else is written.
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
            // A null or empty title is logged, then the conversion stops with a RuntimeException
            // that carries no message.
            LOG.error("Titel is required");
            throw new RuntimeException();
        }
        activityDefinition.setTitle(title);
    }

    private void convertStatus()
    {
        // The status is constant and ignores the converter.
        activityDefinition.setStatus(Enumerations.PublicationStatus.ACTIVE);
    }

    private void convertPurpose()
    {
        // The fixed purpose text marks this ActivityDefinition as a fee-position block, as opposed
        // to the Diagnose and Omim-Code variants.
        activityDefinition.setPurpose("Leistungsziffern");
    }

    private void convertCode()
    {
        Gebuehrenordnungsposition pos = converter.convertGebuehrenordnungsposition();
        // A null position leaves the code empty. Otherwise the CodeableConcept returned by toFhir
        // is set as it is, replacing any earlier code.
        if (pos != null)
        {
            activityDefinition.setCode(pos.toFhir());
        }
    }

    private void convertExtension()
    {
        String ref = converter.convertBehandelnderRef();
        // A null or empty practitioner-function id skips the extension. Otherwise one contributor
        // reference under the BEHANDELNDERFUNKTION profile is added.
        if (!NullOrEmptyUtil.isNullOrEmpty(ref))
        {
            ExtensionUtil.addExtension(activityDefinition, AwsstExtensionUrls.BehandlungsbausteinLeistungsziffern.CONTRIBUTOR, AwsstReference
                    .fromId(AwsstProfile.BEHANDELNDERFUNKTION, ref).obtainReference());
        }
    }

    @Override
    protected List<NarrativeElement> obtainStructuredNarrative()
    {
        // The narrative comes from the converter, not from the filled resource.
        return NarrativeHelper.obtainBehandlungsbausteinLeistungsziffern(this.converter);
    }
}
