/*
 * Builds a FHIR R4 Appointment from a ConvertTermin source by filling the single appointment field
 * step by step in convertSpecific. Status, service types, start, end and comment are set first.
 * Participants are then appended in a fixed order: patient, main practitioner, further
 * practitioner, accompanying family member, and last any further participants the converter
 * supplies as TerminTeilnehmer objects. Each role built in this class is tagged with a
 * TeilnehmerArt type and status accepted.
 */
package conversion.tofhir.patientenakte;

import constants.AwsstProfile;
import constants.codesystem.own.TeilnehmerArt;

import container.termin.TerminTeilnehmer;

import conversion.convertinterface.Patientenakte.ConvertTermin;
import conversion.narrative.NarrativeElement;
import conversion.narrative.NarrativeHelper;
import conversion.tofhir.FillResource;

import java.util.Date;
import java.util.List;

import org.hl7.fhir.r4.model.Appointment;
import org.hl7.fhir.r4.model.Appointment.AppointmentParticipantComponent;
import org.hl7.fhir.r4.model.Appointment.AppointmentStatus;
import org.hl7.fhir.r4.model.Appointment.ParticipationStatus;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import util.HapiUtil;
import util.NullOrEmptyUtil;
import util.idprofile.AwsstReference;

/**
 * Builds the FHIR Appointment for the TERMIN profile. No field here is required; absent values are
 * simply left unset, except the cancellation flag, whose absence gives status booked.
 */
public class FillTermin extends FillResource<Appointment> {
   /**
    * Filled in place and returned by convertSpecific. The participant and service-type lists only
    * grow, so one instance serves one conversion.
    */
   private Appointment appointment = new Appointment();

   private ConvertTermin converter;

   private static final Logger LOG = LoggerFactory.getLogger(FillTermin.class);

   /**
    * Initializes the FillTermin instance given a single converter class that extends the ConvertTermin.
    *
    * @param converter extended ConvertTermin instance
    */
   public FillTermin(ConvertTermin converter) {
      super(converter);
      this.converter = converter;
   }

   @Override
   public AwsstProfile getResourceProfile() {
      return AwsstProfile.TERMIN;
   }

   @Override
   public Appointment convertSpecific() {
      convertStatus();
      convertServiceType();
      convertStart();
      convertEnd();
      convertComment();
      convertParticipant();
      LOG.debug("convertion done");
      return appointment;
   }

   private void convertStatus() {
      Boolean bool = converter.convertIstAbgesagt();

      // true maps to CANCELLED; false and a null flag map to BOOKED.
      if (NullOrEmptyUtil.isTrue(bool)) {
         appointment.setStatus(AppointmentStatus.CANCELLED);
      } else {
         appointment.setStatus(AppointmentStatus.BOOKED);
      }
   }

   private void convertServiceType() {
      List<String> typList = converter.convertTerminkategorie();
      // Each category string becomes its own service-type concept, built from the string with null
      // system and code arguments. For example, two categories give two concepts, and a null or
      // empty list adds none.
      if (!NullOrEmptyUtil.isNullOrEmpty(typList)) {
         for (String string : typList) {
            appointment.addServiceType(HapiUtil.prepareCodeableConcept(null, null, string));
         }
      }
   }

   private void convertStart() {
      Date date = converter.convertStart();
      // Set independently of the end, so an appointment can carry either bound alone.
      if (!NullOrEmptyUtil.isNullOrEmpty(date)) {
         appointment.setStart(date);
      }
   }

   private void convertEnd() {
      Date date = converter.convertEnde();
      // Likewise set without reference to the start.
      if (!NullOrEmptyUtil.isNullOrEmpty(date)) {
         appointment.setEnd(date);
      }
   }

   private void convertComment() {
      // Only non-empty free text becomes the comment, so an empty string leaves the comment unset.
      String comment = converter.convertFreitext();
      if (!NullOrEmptyUtil.isNullOrEmpty(comment)) {
         appointment.setComment(comment);
      }
   }

   private void convertParticipant() {
      // Call order fixes the order of the participant list, with the patient always first and the
      // converter's extra participants always last.
      convertPatient();
      convertBehandelnder();
      convertWeitererBehandelnder();
      convertFamilienangehoeriger();
      convertWeitereTeilnehmer();
   }

   private void convertPatient() {
      String id = converter.convertPatientId();

      // Added for every appointment, whatever the converter returns. The later roles are added
      // only when their id is present.
      AppointmentParticipantComponent apc = appointment.addParticipant();
      apc.addType(HapiUtil.prepareCodeableConcept(TeilnehmerArt.PATIENT));
      apc.setActor(AwsstReference.fromId(AwsstProfile.PATIENT, id).obtainReference());
      apc.setStatus(ParticipationStatus.ACCEPTED);
   }

   private void convertBehandelnder() {
      String id = converter.convertBehandelnderId();
      String lanr = converter.convertBehandelnderLanr();

      // Only the id gates the entry: a LANR without an id is dropped. When the id is present, the
      // LANR is passed to obtainReferenceLanr along with it.
      if (!NullOrEmptyUtil.isNullOrEmpty(id)) {
         AppointmentParticipantComponent apc = appointment.addParticipant();
         apc.addType(HapiUtil.prepareCodeableConcept(TeilnehmerArt.HAUPTBEHANDELNDER));
         apc.setActor(AwsstReference.fromId(AwsstProfile.BEHANDELNDER, id).obtainReferenceLanr(lanr));
         apc.setStatus(ParticipationStatus.ACCEPTED);
      }
   }

   private void convertWeitererBehandelnder() {
      String id = converter.convertWeitererBehandelnderId();
      String lanr = converter.convertWeitererBehandelnderLanr();

      if (!NullOrEmptyUtil.isNullOrEmpty(id)) {
         AppointmentParticipantComponent apc = appointment.addParticipant();
         // Same shape as the main practitioner, but typed NEBENBEHANDELNDER.
         apc.addType(HapiUtil.prepareCodeableConcept(TeilnehmerArt.NEBENBEHANDELNDER));
         apc.setActor(AwsstReference.fromId(AwsstProfile.BEHANDELNDER, id).obtainReferenceLanr(lanr));
         apc.setStatus(ParticipationStatus.ACCEPTED);
      }
   }

   private void convertFamilienangehoeriger() {
      String id = converter.convertFamilienangehoerigerId();

      if(!NullOrEmptyUtil.isNullOrEmpty(id)) {
         AppointmentParticipantComponent apc = appointment.addParticipant();
         apc.addType(HapiUtil.prepareCodeableConcept(TeilnehmerArt.BEGLEITUNG));
         // The companion is referenced through the PATIENT profile. The role BEGLEITUNG tells it
         // apart from the appointment's own patient entry, which has the same profile.
         apc.setActor(AwsstReference.fromId(AwsstProfile.PATIENT, id).obtainReference());
         apc.setStatus(ParticipationStatus.ACCEPTED);
      }
   }

   private void convertWeitereTeilnehmer() {
      List<TerminTeilnehmer> list = converter.convertWeitereTeilnehmer();
      if (!NullOrEmptyUtil.isNullOrEmpty(list)) {
         for (TerminTeilnehmer terminTeilnehmer : list) {
            // Each TerminTeilnehmer builds its own participant component, so type and status come
            // from that class rather than from this one.
            appointment.addParticipant(terminTeilnehmer.convertToAppointmentParticipantComponent());
         }
      }
   }

   /**
    * This method returns the Narrative element depending on the provided converter for each Profile.
    *
    * @return List of Narrative Elements
    */
   @Override
   protected List<NarrativeElement> obtainStructuredNarrative() {
      // Built from the converter, not from the appointment field.
      return NarrativeHelper.obtainTermin(converter);
   }
}
