/*
 * Holds a single reference string and turns it into a HAPI FHIR R4 Reference. The string comes
 * from one of two factories. of takes any non-null string as it is. fromProfile builds the string
 * from an id and a profile, and it accepts only a fixed set of profiles. The object has no setters
 * and the string is never changed after construction.
 */
package container.anlage;

import static constants.AwsstProfile.*;

import constants.AwsstProfile;

import java.util.EnumSet;
import java.util.Objects;

import org.hl7.fhir.r4.model.Reference;

import util.idprofile.AwsstReference;

public class AnlageReferenz {
	private final String ref;

	/**
	 * Whitelist checked by fromProfile. A profile that is missing from this set is rejected before
	 * any reference text is built.
	 */
	private static EnumSet<AwsstProfile> allowedProfiles = EnumSet.of(BETRIEBSSTAETTE, ABRECHNUNG_BG,
			ABRECHNUNG_HZV_BESONDEREVERSORGUNG_SELEKTIV, ABRECHNUNG_PRIVAT, ABRECHNUNG_VERTRAGSAERZTLICH,
			BEHANDLUNGSBAUSTEIN_TEXTVORLAGE, OBSERVATION_ANAMNESE, OBSERVATION_BAUCHUMFANG, OBSERVATION_BEFUND,
			OBSERVATION_BLUTDRUCK, OBSERVATION_HUEFTUMFANG, OBSERVATION_BODY_WEIGHT, OBSERVATION_BODY_HEIGHT,
			OBSERVATION_HEAD_CIRCUMFERENCE, OBSERVATION_APGAR_SCORE, OBSERVATION_KOERPERTEMPERATUR, OBSERVATION_PULS,
			OBSERVATION_RAUCHERSTATUS, OBSERVATION_SCHWANGERSCHAFT, DIAGNOSE, ALLERGIE, BEHANDLUNG_IM_AUFTRAG_UEBERWEISUNG,
			UNFALL, UEBERWEISUNG_KH_EINWEISUNG, NOTFALL, THERAPIE, UNTERSUCHUNG, VERORDNUNG_ARBEITSUNFAEHIGKEIT,
			VERORDNUNG_ARZNEIMITTEL, VERORDNUNG_HEILMITTEL, VERORDNUNG_HILFSMITTEL, KUR, KRANKENBEFOERDERUNG,
			KREBSFRUEHERKENNUNG_FRAUEN, KREBSFRUEHERKENNUNG_MAENNER, HAUSBESUCH, GENETISCHE_UNTERSUCHUNG,
			AMBULANTE_OPERATION_GENERAL, RINGVERSUCHSZERTIFIKAT, GESUNDHEITSPASS, KRANKENBEFOERDERUNG_42019,
			KRANKENVERSICHERUNGSVERHAELTNIS, KREBSFRUEHERKENNUNG_FRAUEN_2020, SELEKTIVVERTRAG, WEITERBEHANDLUNG_DURCH);

	private AnlageReferenz(String reference) {
		this.ref = reference;
	}

	/**
	 * Only null is rejected; the string is stored without checking its format or its profile.
	 */
	public static AnlageReferenz of(String reference) {
		Objects.requireNonNull(reference, "reference is requried");
		AnlageReferenz anlageReferenz = new AnlageReferenz(reference);
		return anlageReferenz;
	}

	public static AnlageReferenz fromProfile(String id, AwsstProfile profile) {
		Objects.requireNonNull(id, "ID is requried");
		Objects.requireNonNull(profile, "Profile is required");
		// A profile outside allowedProfiles fails with an unchecked RuntimeException, so a caller
		// gets no partly built instance.
		if (!allowedProfiles.contains(profile)) {
			throw new RuntimeException("Profile " + profile.getProfile() + " is not allowed here");
		}
		// The stored text is whatever AwsstReference.fromId produces for this profile and id.
		AnlageReferenz ref = new AnlageReferenz(AwsstReference.fromId(profile, id).getRef());
		return ref;
	}

	/**
	 * Builds a new Reference on every call, so changes to the returned object do not reach this
	 * instance.
	 */
	public Reference obtainReference() {
		return new Reference().setReference(this.ref);
	}

	@Override
	public String toString() {
		return this.ref;
	}

}
