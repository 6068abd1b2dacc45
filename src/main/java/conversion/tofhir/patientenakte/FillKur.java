/*
 * Turns a ConvertKur into a FHIR R4 Procedure for the KUR profile. convertSpecific fills one
 * shared Procedure step by step: fixed status and category, patient and encounter references, the
 * performed period, then the optional extensions. A missing start or end date aborts with a
 * RuntimeException. The Kur-Zusatzinfo extension is written only when an Antrag id exists, and it
 * then links to that Antrag.
 */
package conversion.tofhir.patientenakte;

import constants.AwsstProfile;

import conversion.convertinterface.Patientenakte.ConvertKur;
import conversion.narrative.NarrativeElement;
import conversion.narrative.NarrativeHelper;
import conversion.tofhir.FillResource;

import java.util.Date;
import java.util.List;

import org.hl7.fhir.r4.model.Coding;
import org.hl7.fhir.r4.model.Extension;
import org.hl7.fhir.r4.model.Period;
import org.hl7.fhir.r4.model.Procedure;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import util.ExtensionUtil;
import util.NullOrEmptyUtil;
import util.idprofile.AwsstReference;

public class FillKur extends FillResource<Procedure> {
  /**
   * The Procedure being built; all steps write into it, and convertSpecific returns this same
   * instance.
   */
  private Procedure procedure;
  private ConvertKur converter;
  private static final Logger LOG = LoggerFactory.getLogger(FillKur.class);

  /**
   * Baut die Kur abstraktion in eine FHIR ein.
   * 
   * @param converter Stellt die Daten bereit. Baut ein KUR mit allen Daten ein.
   */
  public FillKur(ConvertKur converter) {
    super(converter);
    this.procedure = new Procedure();
    this.converter = converter;
  }

  @Override
  public AwsstProfile getResourceProfile() {
    return AwsstProfile.KUR;
  }

  @Override
  public Procedure convertSpecific() {
    convertStatus();
    convertCategory();
    convertSubject();
    convertEncounter();
    convertPerformedPeriod();
    convertExtension();
    LOG.debug("Everything unfall related converted!");
    return procedure;
  }

  // ================================================================================
  //
  // Status

  private void convertStatus() {
    // The status is always COMPLETED, whatever the converter holds.
    procedure.setStatus(Procedure.ProcedureStatus.COMPLETED);
  }

  // ================================================================================
  //
  // Category

  private void convertCategory() {
    // Marks the resource as a Kur via the KBV Ressourcentyp code system; the coding is appended to
    // the category concept.
    Coding code = new Coding();
    code.setSystem("https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Ressourcentyp");
    code.setCode("Kur");
    procedure.getCategory().addCoding(code);
  }

  // ================================================================================
  //
  // Subject

  private void convertSubject() {
    String id = converter.convertPatientId();
    // There is no null check here; the patient id goes straight into the Patient reference.
    procedure.setSubject(AwsstReference.fromId(AwsstProfile.PATIENT, id).obtainReference());
  }

  // ================================================================================
  //
  // Encounter

  private void convertEncounter() {
    String begegnung = converter.convertBegegnungId();
    // The Begegnung id becomes an Encounter reference of the BEGEGNUNG profile, also without a
    // check here.
    procedure.setEncounter(AwsstReference.fromId(AwsstProfile.BEGEGNUNG, begegnung).obtainReference());
  }

  // ================================================================================
  //
  // performed[x]

  private void convertPerformedPeriod() {
    Date start = converter.convertStart();
    Date end = converter.convertEnde();
    // Both dates are mandatory. If either is null or empty, both values are logged and a
    // RuntimeException stops the conversion before performed is set.
    if (NullOrEmptyUtil.isNullOrEmpty(start) || NullOrEmptyUtil.isNullOrEmpty(end)) {
      LOG.error("A period with start date and end date is required!! Either start {} or end {} is not valid",
          start, end);
      throw new RuntimeException();
    }
    Period period = new Period();
    period.setStart(start).setEnd(end);
    procedure.setPerformed(period);
  }


  // ================================================================================
  //
  // Extension 

  private void convertExtension(){
    convertZusatzinformationen();
    convertIstAbrechnungsrelevant();
  }

  private void convertZusatzinformationen(){
    Date date = converter.convertDatumKurabruch();
    Boolean angeregt = converter.convertIstVerhaltenspraeventitiveMassnahmenAngeregt();
    Boolean durch = converter.convertIstVerhaltenspraeventitiveMassnahmenDurchgefuehrt();
    String antrag = converter.convertAntrag();
    // Without an Antrag id the whole Zusatzinfo extension is skipped, even if the abort date or
    // the two flags are set. With an Antrag id, the optional sub-extensions are added only when
    // present, and based_on always points to the Kur-Antrag.
    if(!NullOrEmptyUtil.isNullOrEmpty(antrag)){
      Extension ext = ExtensionUtil.addExtensionExtension(procedure, "https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Kur_Zusatzinfo");
      if(!NullOrEmptyUtil.isNullOrEmpty(date)){
        ExtensionUtil.addDateExtension(ext,"kurabbruch_am", date);
      }
      if(angeregt != null){
        ExtensionUtil.addBooleanExtension(ext, "verhaltenspraeventive_Massnahmen_angeregt", angeregt);
      }
      if(!NullOrEmptyUtil.isNullOrEmpty(durch)){
        ExtensionUtil.addBooleanExtension(ext, "verhaltenspraeventive_Massnahmen_durchgefuehrt", durch);
      }
      ExtensionUtil.addReferenceExtension(ext,"based_on",AwsstReference.fromId(AwsstProfile.KUR_ANTRAG, antrag).obtainReference());
    }
  }

  private void convertIstAbrechnungsrelevant(){
    Boolean bool = converter.convertIstAbrechnungsrelevant();
    // The istAbrechnungsrelevant flag is written as a top-level boolean extension only when it is
    // known.
    if(!NullOrEmptyUtil.isNullOrEmpty(bool)){
      ExtensionUtil.addBooleanExtension(procedure, "https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_istAbrechnungsrelevant", bool);
    }
  }  

  // ================================================================================

  @Override
  protected List<NarrativeElement> obtainStructuredNarrative() {
    // The narrative content comes from NarrativeHelper working on the converter, not on the built
    // Procedure.
    return NarrativeHelper.obtainKur(this.converter);
  }
}
