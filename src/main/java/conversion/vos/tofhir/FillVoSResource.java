package conversion.vos.tofhir;

import conversion.convertinterface.AwsstResource;

import org.hl7.fhir.dstu3.model.DomainResource;

/**
 * Common base of the VoS fillers, which build DSTU3 resources. Each subclass has its own entry
 * method and keeps the converter in its own, narrower field.
 */
public abstract class FillVoSResource<T extends DomainResource> {
  protected AwsstResource converter;

  public FillVoSResource(AwsstResource converter) {
    this.converter = converter;
  }
}
