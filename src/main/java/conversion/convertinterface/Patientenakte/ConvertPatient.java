package conversion.convertinterface.Patientenakte;

import constants.AwsstProfile;
import constants.codesystem.own.Geschlecht;
import constants.codesystem.valueset.MaritalStatusCodes;

import container.KontaktDaten;
import container.Sprachfaehigkeit;
import container.VerstorbenInfo;
import container.adresse.Adresse;
import container.patientenkontakt.Patientenkontakt;
import container.personenname.Geburtsname;
import container.personenname.PersonenName;

import conversion.convertinterface.AwsstResource;

import java.util.Date;
import java.util.List;

import util.annotations.Base64Image;
import util.annotations.IsReference;
import util.annotations.Required;

/**
 * Patient converter. It extends AwsstResource, not AwsstPatientResource, since the patient is
 * identified by its own id. At least one identifier and at least one name are required.
 */
public interface ConvertPatient extends AwsstResource {

	@Override
	default AwsstProfile getAwsstProfile() {
		return AwsstProfile.PATIENT;
	}

	@Required(value = false, comment = "Mindestens einer der Identifier muss gesetzt sein")
	List<String> convertSystemId();

	@Required(value = false, comment = "Mindestens einer der Identifier muss gesetzt sein")
	String convertVersichertenIdGkv();

	@Required(value = false, comment = "Mindestens einer der Identifier muss gesetzt sein")
	String convertVersichertennummerPkv();

	/**
	 * Name, IK number and id of the private insurer are only used together with a PKV number.
	 */
	String convertPrivatversicherungName();

	String convertPrivatversicherungIkNr();

	@IsReference(AwsstProfile.ORGANISATION)
	String convertPrivatversicherungId();

	@Required(value = false, comment = "Mindestens einer der Identifier muss gesetzt sein")
	String convertReisepassnummer();

	@Required(value = false, comment = "Mindestens einer der Identifier muss gesetzt sein")
	String convertVersichertennummerKvK();

	Boolean convertIstPatientAktiv();

	@Required(value = false, comment = "Mindestens einer der Namen muss gesetzt sein")
	PersonenName convertVersichertendatenName();

	@Required(value = false, comment = "Mindestens einer der Namen muss gesetzt sein")
	Geburtsname convertGeburtsname();

	@Required(value = false, comment = "Mindestens einer der Namen muss gesetzt sein")
	PersonenName convertStammdatenName();

	/**
	 * The phone numbers, email and fax below are appended to this list, so it must be null or
	 * modifiable.
	 */
	List<KontaktDaten> convertZusaetzlicheKontaktdaten();

	String convertTelefonZuhause();

	String convertTelefonMobil();

	String convertTelefonArbeit();

	String convertEmail();

	String convertFax();

	Geschlecht convertGeschlecht();

	Date convertGeburtsdatum();

	VerstorbenInfo convertVerstorbenInfo();

	Adresse convertStrassenanschrift();

	Adresse convertPostfach();

	MaritalStatusCodes convertFamilienstand();

	@Base64Image
	byte[] convertPhotoBase64();

	List<Patientenkontakt> convertVertrauteInformation();

	List<Patientenkontakt> convertRechnungsempfaenger();

	List<Sprachfaehigkeit> convertSprachfaehigkeiten();

	@IsReference(AwsstProfile.BEHANDELNDERFUNKTION)
	String convertHausarztId();

	String convertHausarztLanr();

	String convertHausarztName();

	Boolean convertKostenuebernahmeIgel();

	String convertAktuelleTaetigkeit();

	@IsReference(AwsstProfile.ORGANISATION)
	String convertAktuellerArbeitgeber();

	String convertReligionszugehoerigkeit();

	/**
	 * Country codes of the citizenships.
	 */
	List<String> convertStaatsangehoerigkeit();

	/**
	 * Gender, birth date and address as read from the insurance card, kept apart from the values
	 * above.
	 */
	Geschlecht convertVersichertendatenGeschlecht();

	Date convertVersichertendatenGeburtsdatum();

	Adresse convertVersichertendatenAdresse();

	String convertKommentarfeld();

}
