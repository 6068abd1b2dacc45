package conversion.convertinterface.Patientenakte;

import constants.AwsstProfile;
import constants.codesystem.valueset.ConditionClinicalStatusCodes;
import constants.codesystem.valueset.ConditionVerificationStatus;

import java.util.Date;
import java.util.List;

import util.annotations.IsReference;
import util.annotations.Required;

/**
 * Accident converter. The values from Unfallbetrieb to ListeWeitererAerzte form the additional
 * accident information, of which at least one must be given.
 */
public interface ConvertUnfall extends AwsstPatientResource {

	@Override
	default AwsstProfile getAwsstProfile() {
		return AwsstProfile.UNFALL;
	}

	@Required(false)
	ConditionClinicalStatusCodes convertKlinischerStatus();

	@Required(false)
	ConditionVerificationStatus convertVerificationStatus();

	@Required(true)
	@IsReference(AwsstProfile.BEGEGNUNG)
	String convertBegegnungId();

	@Required(false)
	@IsReference(AwsstProfile.BEHANDELNDER)
	String convertErstmaligBehandeltVonId();

	@Required(false)
	String convertErstmaligBehandeltVonName();

	/**
	 * Time of the accident.
	 */
	@Required(false)
	Date convertZeitstempel();

	@Required(false)
	Date convertErstmaligBehandeltAm();

	/**
	 * Each entry becomes its own note.
	 */
	@Required(false)
	List<String> convertText();

	@Required(false)
	@IsReference(AwsstProfile.ORGANISATION)
	String convertUnfallbetriebRef();

	/**
	 * Written as display text only.
	 */
	@Required(false)
	String convertUnfallort();

	@Required(false)
	Date convertBeginnDerArbeitszeit();

	@Required(false)
	Date convertEndeDerArbeitszeit();

	@Required(false)
	String convertUnfallhergang();

	@Required(false)
	String convertVerhaltenNachDemUnfall();

	@Required(false)
	String convertVorherigeBehandlung();

	@Required(false)
	Boolean convertIstBesondereBehandlung();

	@Required(false)
	Boolean convertIstStationaer();

	/**
	 * Written as display text only.
	 */
	@Required(false)
	String convertWeiterbehandlungDurch();

	@Required(false)
	String convertBeurteilungDerArbeitsfaehigkeit();

	@Required(false)
	Boolean convertSindZweifelAmArbeitsunfall();

	/**
	 * Doctors needed to clarify the diagnosis or continue the treatment, as display texts.
	 */
	@Required(false)
	List<String> convertListeWeitererAerzte();

}
