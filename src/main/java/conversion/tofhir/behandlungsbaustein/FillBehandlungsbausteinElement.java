package conversion.tofhir.behandlungsbaustein;

import conversion.convertinterface.AwsstResource;
import conversion.tofhir.FillResource;

import org.hl7.fhir.r4.model.DomainResource;

/**
 * Common base of the Behandlungsbaustein fillers (ActivityDefinition and PlanDefinition). Every
 * step is private to the subclasses, so it adds nothing to FillResource.
 */
public abstract class FillBehandlungsbausteinElement<T extends DomainResource> extends FillResource<T>
{
    public FillBehandlungsbausteinElement(AwsstResource converter)
    {
        super(converter);
    }
}
