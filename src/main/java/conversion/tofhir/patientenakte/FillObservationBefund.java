/*
 * Builds a FHIR R4 Observation for a finding (Befund) from the values a ConvertObservationBefund
 * supplies. convertSpecific runs one step per Observation element on the single observation field
 * and returns it. Status is always final and no components are set. Category, patient and
 * encounter are required: a null category or patient id, or a missing encounter id, ends the build
 * with an exception. The LOINC code, recording time and free-text value are set only when present.
 */
package conversion.tofhir.patientenakte;

import constants.AwsstProfile;
import constants.codesystem.valueset.KBVVSAWBefundart;

import conversion.convertinterface.Patientenakte.Observation.ConvertObservationBefund;
import conversion.narrative.NarrativeElement;
import conversion.narrative.NarrativeHelper;
import conversion.tofhir.FillResource;

import java.util.Date;
import java.util.List;
import java.util.Objects;

import org.hl7.fhir.r4.model.CodeableConcept;
import org.hl7.fhir.r4.model.DateTimeType;
import org.hl7.fhir.r4.model.Observation;
import org.hl7.fhir.r4.model.StringType;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import util.HapiUtil;
import util.NullOrEmptyUtil;
import util.idprofile.AwsstReference;

/**
 * This class is used to fill the observation befund.
 */
public class FillObservationBefund extends FillResource<Observation> {

  private Observation observation = new Observation();

  /**
   * Also passed to the base constructor; held here as the concrete type so its Befund-specific
   * methods can be called.
   */
  private ConvertObservationBefund converter;

  private static final Logger LOG = LoggerFactory.getLogger(FillObservationBefund.class);

  /**
   * Constructs a new instance of {@link FillObservationBefund} with the given converter.
   *
   * @param converter the converter responsible for transforming data into a FHIR Observation resource
   */
  public FillObservationBefund(ConvertObservationBefund converter) {
    super(converter);
    this.converter = converter;
  }

  @Override
  public AwsstProfile getResourceProfile() {
    return AwsstProfile.OBSERVATION_BEFUND;
  }

  @Override
  public Observation convertSpecific() {
    convertStatus();
    convertCategory();
    convertCode();
    convertSubject();
    convertEncounter();
    convertEffective();
    convertValue();
    convertComponent();
    return observation;
  }

  private void convertStatus() {
    observation.setStatus(Observation.ObservationStatus.FINAL);
  }

  private void convertCategory() {
    KBVVSAWBefundart art = converter.convertBefundart();
    // A null Befundart throws NullPointerException before anything is added to the category list.
    Objects.requireNonNull(art);
    observation.addCategory(HapiUtil.prepareCodeableConcept(art));
  }

  private void convertCode() {
    CodeableConcept cc = new CodeableConcept();
    // The code always carries the fixed resource-type coding Befund. The LOINC coding is added as
    // a second coding only when the converter returns a non-empty code, so the code element is
    // never empty.
    cc.addCoding(HapiUtil.prepareCoding("https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Ressourcentyp", "Befund"));
    String loinc = converter.convertLoinc();
    if (!NullOrEmptyUtil.isNullOrEmpty(loinc)) {
      cc.addCoding(HapiUtil.prepareCoding("http://loinc.org", loinc));
    }
    observation.setCode(cc);
  }

  private void convertSubject() {
    // requireNonNull throws NullPointerException when no patient id is given; an empty string is
    // not rejected here.
    String id = Objects.requireNonNull(converter.convertPatientId());

    observation.setSubject(AwsstReference.fromId(AwsstProfile.PATIENT, id).obtainReference());
  }

  private void convertEncounter() {
    String begegnung = converter.convertBegegnungId();
    if (!NullOrEmptyUtil.isNullOrEmpty(begegnung)) {
      observation.setEncounter(AwsstReference.fromId(AwsstProfile.BEGEGNUNG, begegnung).obtainReference());
    } else {
      // A null or empty Begegnung id is not accepted: it is logged and a RuntimeException with no
      // message stops the conversion.
      LOG.error("Every Diagnose needs a reference to a Begegnung");
      throw new RuntimeException();
    }
  }

  private void convertEffective() {
    Date date = converter.convertAufnahmezeitpunkt();
    if (!NullOrEmptyUtil.isNullOrEmpty(date)) {
      observation.setEffective(new DateTimeType(date));
    }
  }

  private void convertValue() {
    String value = converter.convertFreitextBefund();
    if (!NullOrEmptyUtil.isNullOrEmpty(value)) {
      observation.setValue(new StringType(value));
    }
  }

  private void convertComponent() {
    // No components are set
  }


  @Override
  protected List<NarrativeElement> obtainStructuredNarrative() {
    return NarrativeHelper.obtainObservationBefund(converter);
  }

}
