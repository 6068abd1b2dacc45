package conversion.convertinterface.Patientenakte;

import constants.AwsstProfile;

import container.termin.TerminTeilnehmer;

import java.util.Date;
import java.util.List;

import util.annotations.IsReference;

/**
 * Appointment converter. Besides the patient, a main and a further Behandelnder, an accompanying
 * family member and any further participants may take part.
 */
public interface ConvertTermin extends AwsstPatientResource {

	@Override
	default AwsstProfile getAwsstProfile() {
		return AwsstProfile.TERMIN;
	}

	/**
	 * True gives status cancelled, false and null booked.
	 */
	Boolean convertIstAbgesagt();

	List<String> convertTerminkategorie();

	Date convertStart();

	Date convertEnde();

	String convertFreitext();

	@IsReference(AwsstProfile.BEHANDELNDER)
	String convertBehandelnderId();

	String convertBehandelnderLanr();

	@IsReference(AwsstProfile.BEHANDELNDER)
	String convertWeitererBehandelnderId();

	String convertWeitererBehandelnderLanr();

	/**
	 * Id of the patient resource of the accompanying family member.
	 */
	@IsReference(AwsstProfile.PATIENT)
	String convertFamilienangehoerigerId();

	List<TerminTeilnehmer> convertWeitereTeilnehmer();

}
