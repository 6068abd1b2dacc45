package container.termin;

import constants.AwsstProfile;
import constants.codesystem.own.TeilnehmerArt;

import org.hl7.fhir.r4.model.Appointment;

import util.HapiUtil;
import util.idprofile.AwsstReference;

/**
 * A further participant of an appointment: its role, the resource it refers to and its
 * participation status, built into one participant component as FillTermin builds its own.
 */
public class TerminTeilnehmer {

	private final TeilnehmerArt teilnehmerArt;
	private final AwsstProfile profile;
	private final String id;
	private final Appointment.ParticipationStatus status;

	private TerminTeilnehmer(TeilnehmerArt teilnehmerArt, AwsstProfile profile, String id,
			Appointment.ParticipationStatus status) {
		this.teilnehmerArt = teilnehmerArt;
		this.profile = profile;
		this.id = id;
		this.status = status;
	}

	/**
	 * @param profile the profile of the participant's resource, used for the reference
	 */
	public static TerminTeilnehmer of(TeilnehmerArt teilnehmerArt, AwsstProfile profile, String id,
			Appointment.ParticipationStatus status) {
		return new TerminTeilnehmer(teilnehmerArt, profile, id, status);
	}

	public Appointment.AppointmentParticipantComponent convertToAppointmentParticipantComponent() {
		Appointment.AppointmentParticipantComponent apc = new Appointment.AppointmentParticipantComponent();
		apc.addType(HapiUtil.prepareCodeableConcept(teilnehmerArt));
		apc.setActor(AwsstReference.fromId(profile, id).obtainReference());
		apc.setStatus(status);
		return apc;
	}
}
