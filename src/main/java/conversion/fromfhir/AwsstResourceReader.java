package conversion.fromfhir;

import constants.AwsstProfile;

import conversion.narrative.NarrativeElement;

import java.util.ArrayList;
import java.util.List;

import org.hl7.fhir.r4.model.DomainResource;

/**
 * Base of the readers: holds the FHIR resource a reader decodes and the profile it is read under.
 * It does not call convertFromFhir itself; each reader does so after super(...), once its own
 * field initialisers have run.
 */
public abstract class AwsstResourceReader<T extends DomainResource> {

  protected final T res;
  private final AwsstProfile profile;

  protected AwsstResourceReader(T res, AwsstProfile profile) {
    this.res = res;
    this.profile = profile;
  }

  /**
   * The id part of the resource's id, without type and history, e.g. Patient/7/_history/1 gives 7.
   */
  public String convertId() {
    return res.getIdElement().getIdPart();
  }

  /**
   * A read resource carries no additional narrative elements, so the list is empty.
   */
  public List<NarrativeElement> convertAdditional() {
    return new ArrayList<>();
  }

  public AwsstProfile getAwsstProfile() {
    return profile;
  }

}
