/*
 * Builds a FHIR R4 Procedure for the Therapie profile from a ConvertTherapie source, filling the
 * single procedure field in convertSpecific and returning it. Only the therapy description is
 * required; it aborts with a logged RuntimeException when missing. The category is fixed, and a
 * missing encounter is replaced by a placeholder from UnknownUtil. The completion and long-term
 * flags fall back to completed and false.
 */
package conversion.tofhir.patientenakte;

import constants.AwsstProfile;

import conversion.convertinterface.Patientenakte.ConvertTherapie;
import conversion.narrative.NarrativeElement;
import conversion.narrative.NarrativeHelper;
import conversion.tofhir.FillResource;

import java.util.List;

import org.hl7.fhir.r4.model.Procedure;
import org.hl7.fhir.r4.model.Procedure.ProcedureStatus;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import util.ExtensionUtil;
import util.HapiUtil;
import util.NullOrEmptyUtil;
import util.UnknownUtil;
import util.idprofile.AwsstReference;

public class FillTherapie extends FillResource<Procedure> {
   /**
    * Filled in place by the steps and returned by convertSpecific.
    */
   private Procedure procedure = new Procedure();

   private ConvertTherapie converter;

   private static final Logger LOG = LoggerFactory.getLogger(FillTherapie.class);

   /**
    * Initializes the FillTherapie instance given a single converter class that extends the ConvertTherapie.
    *
    * @param converter extended ConvertTherapie instance
    */
   public FillTherapie(ConvertTherapie converter) {
      super(converter);
      this.converter = converter;
   }

   @Override
   public AwsstProfile getResourceProfile() {
      return AwsstProfile.THERAPIE;
   }

   @Override
   public Procedure convertSpecific() {
      // Status is set before the description check, so a failing description still aborts the
      // whole conversion.
      convertStatus();
      convertCategory();
      convertCode();
      convertSubject();
      convertEncounter();
      convertExtension();
      return procedure;
   }

   private void convertStatus() {
      Boolean bool = converter.convertIstAbgeschlossen();

      // Three-way mapping: true gives completed, false gives in progress, and a missing flag also
      // gives completed.
      if (!NullOrEmptyUtil.isNullOrEmpty(bool)) {
         if (bool) {
            procedure.setStatus(ProcedureStatus.COMPLETED);
         } else {
            procedure.setStatus(ProcedureStatus.INPROGRESS);
         }
      } else {
         procedure.setStatus(ProcedureStatus.COMPLETED);
      }
   }

   private void convertCategory() {
       procedure.setCategory(HapiUtil.prepareCodeableConcept("https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Ressourcentyp", "Therapie"));
   }

   private void convertCode() {
      String text = converter.convertTherapiebeschreibung();
      if (NullOrEmptyUtil.isNullOrEmpty(text)) {
         LOG.error("Eine Therapie ohne Text macht wenig Sinn");
         throw new RuntimeException();
      }
      // The description becomes a text-only code concept, with no coding from any code system.
      procedure.setCode(HapiUtil.prepareCodeableConceptText(text));
   }

   private void convertSubject() {
      String id = converter.convertPatientId();
      procedure.setSubject(AwsstReference.fromId(AwsstProfile.PATIENT, id).obtainReference());
   }

   private void convertEncounter() {
      String begegnung = converter.convertBegegnung();
      // The encounter is always set. A missing id is replaced by UnknownUtil's generated value,
      // which then passes through the same BEGEGNUNG reference building.
      if (NullOrEmptyUtil.isNullOrEmpty(begegnung)) {
         begegnung = UnknownUtil.generateUnknownBegegnung();
      }
      procedure.setEncounter(AwsstReference.fromId(AwsstProfile.BEGEGNUNG, begegnung).obtainReference());
   }

   private void convertExtension() {
      Boolean bool = converter.convertIstDauertherapie();
      // The extension is always written. For example, null or false gives false, and only a flag
      // that passes isTrue gives true.
      boolean bo = false;
      if (NullOrEmptyUtil.isTrue(bool)) {
         bo = true;
      }
      ExtensionUtil.addBooleanExtension(procedure, "https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Therapie_Dauertherapie", bo);
   }

   /**
    * This method returns the Narrative element depending on the provided converter for each Profile.
    *
    * @return List of Narrative Elements
    */
   @Override
   protected List<NarrativeElement> obtainStructuredNarrative() {
      // Built from the converter, not from the procedure field.
      return NarrativeHelper.obtainTherapie(converter);
   }
}
