package conversion.convertinterface.Patientenakte;

import constants.AwsstProfile;

import java.util.Date;

import util.annotations.IsReference;
import util.annotations.Required;

/**
 * Kur converter. Start and end are required; the Kurabbruch date and the two Massnahmen flags are
 * only written together with the id of the Kur_Antrag.
 */
public interface ConvertKur extends AwsstPatientResource {

	@Override
	default AwsstProfile getAwsstProfile() {
		return AwsstProfile.KUR;
	}

	@Required(false)
	@IsReference(AwsstProfile.BEGEGNUNG)
	String convertBegegnungId();

	@Required(true)
	Date convertStart();

	@Required(true)
	Date convertEnde();

	@Required(false)
	Date convertDatumKurabruch();

	@Required(false)
	Boolean convertIstVerhaltenspraeventitiveMassnahmenAngeregt();

	@Required(false)
	Boolean convertIstVerhaltenspraeventitiveMassnahmenDurchgefuehrt();

	/**
	 * Id of the Kur_Antrag this Kur is based on.
	 */
	@Required(false)
	@IsReference(AwsstProfile.KUR_ANTRAG)
	String convertAntrag();

	@Required(false)
	Boolean convertIstAbrechnungsrelevant();

}
