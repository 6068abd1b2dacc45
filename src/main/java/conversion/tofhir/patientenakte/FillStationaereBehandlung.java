/*
 * Builds a FHIR R4 Encounter for an inpatient stay (class IMP from the HL7 v3 ActCode system) from
 * a ConvertStationaereBehandlung source. convertSpecific fills the single encounter field through
 * a fixed series of steps and returns it. Status is always finished and class is fixed. Only the
 * patient id and the start date are required, and each aborts with a logged RuntimeException when
 * missing. Type, practitioner, service provider and parent encounter are set only when the
 * converter supplies them.
 */
package conversion.tofhir.patientenakte;

import constants.AwsstProfile;

import conversion.convertinterface.Patientenakte.ConvertStationaereBehandlung;
import conversion.narrative.NarrativeElement;
import conversion.narrative.NarrativeHelper;
import conversion.tofhir.FillResource;

import java.util.Date;
import java.util.List;

import org.hl7.fhir.r4.model.Encounter;
import org.hl7.fhir.r4.model.Encounter.EncounterParticipantComponent;
import org.hl7.fhir.r4.model.Encounter.EncounterStatus;
import org.hl7.fhir.r4.model.Period;
import org.hl7.fhir.r4.model.Reference;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import util.HapiUtil;
import util.NullOrEmptyUtil;
import util.idprofile.AwsstReference;

public class FillStationaereBehandlung extends FillResource<Encounter> {
   /**
    * Filled in place by the steps and returned by convertSpecific; the add calls append to this
    * one object.
    */
   private Encounter encounter = new Encounter();

   private ConvertStationaereBehandlung converter;

   private static final Logger LOG = LoggerFactory.getLogger(FillStationaereBehandlung.class);

   /**
    * Initializes the FillStationaereBehandlung instance given a single converter class that extends the ConvertStationaereBehandlung.
    *
    * @param converter extended ConvertStationaereBehandlung instance
    */
   public FillStationaereBehandlung(ConvertStationaereBehandlung converter) {
       super(converter);
      this.converter = converter;
   }

   @Override
   public AwsstProfile getResourceProfile() {
      return AwsstProfile.STATIONAERE_BEHANDLUNG;
   }

   @Override
   public Encounter convertSpecific() {
      // The patient check runs before the period check, so a record missing both fails on the
      // patient.
      convertStatus();
      convertClass();
      convertType();
      convertSubject();
      convertParticipant();
      convertPeriod();
      convertHospitalization();
      convertServiceProvider();
      convertPartOf();
      return encounter;
   }

   private void convertStatus() {
      // Set unconditionally without reading the converter.
      encounter.setStatus(EncounterStatus.FINISHED);

   }

   private void convertClass() {
      encounter.setClass_(HapiUtil.prepareCoding("http://terminology.hl7.org/CodeSystem/v3-ActCode", "IMP"));
   }

   private void convertType() {
      String vermittlungsart = converter.convertVermittlungsart();
      // Only null is filtered here, unlike the other optional steps. An empty string still passes
      // and is handed on to prepareCodeableConcept as the concept's text argument.
      if (vermittlungsart != null) {
         encounter.addType(HapiUtil.prepareCodeableConcept(
               null,
               null,
               vermittlungsart));
      }
   }

   private void convertSubject() {
      String id = converter.convertPatientId();

      if (NullOrEmptyUtil.isNullOrEmpty(id)) {
         LOG.error("Referenz zu Patient required!");
         throw new RuntimeException();
      }

      encounter.setSubject(AwsstReference.fromId(AwsstProfile.PATIENT, id).obtainReference());
   }

   private void convertParticipant() {
      String behandlender = converter.convertBehandelnder();
      // The practitioner value is used verbatim as the reference string. When it is null or empty,
      // no participant entry is added at all.
      if (!NullOrEmptyUtil.isNullOrEmpty(behandlender)) {
         EncounterParticipantComponent epc = new EncounterParticipantComponent();
         // individual
         Reference ref = new Reference();
         ref.setReference(behandlender);
         epc.setIndividual(ref);

         encounter.addParticipant(epc);
      }
   }

   private void convertServiceProvider() {
      String betriebsstaette = converter.convertOrganisationRef();
      if (!NullOrEmptyUtil.isNullOrEmpty(betriebsstaette)) {
         Reference ref = new Reference();
         // The organisation value is also used verbatim as the reference string. An absent value
         // leaves serviceProvider unset.
         ref.setReference(betriebsstaette);
         encounter.setServiceProvider(ref);
      }
   }

   private void convertPartOf() {
      String begegnung = converter.convertUebergeordneteBegegnung();
      if (!NullOrEmptyUtil.isNullOrEmpty(begegnung)) {
         // Unlike the practitioner and organisation, the parent encounter arrives as an id. It is
         // turned into a reference through the BEGEGNUNG profile.
         encounter.setPartOf(AwsstReference.fromId(AwsstProfile.BEGEGNUNG, begegnung).obtainReference());
      }
   }

   // Hospitalization details are not mapped.
   private void convertHospitalization() {
   }

   private void convertPeriod() {
      Date date = converter.convertBeginn();
      // Start is required and end is optional. For example, a start with no end yields an open
      // period holding only the start. The end is read from the converter only after a start was
      // found.
      if (!NullOrEmptyUtil.isNullOrEmpty(date)) {
         Period period = new Period();
         period.setStart(date);
         date = converter.convertEnde();
         if (!NullOrEmptyUtil.isNullOrEmpty(date)) {
            period.setEnd(date);
         }
         encounter.setPeriod(period);
      } else {
         LOG.error("Angabe zu Beginn der Begegnung is required");
         throw new RuntimeException();
      }
   }

   /**
    * This method returns the Narrative element depending on the provided converter for each Profile.
    *
    * @return List of Narrative Elements
    */
   @Override
   protected List<NarrativeElement> obtainStructuredNarrative() {
      // Built from the converter, not from the encounter field.
      return NarrativeHelper.obtainStationaereBehandlung(converter);
   }
}
