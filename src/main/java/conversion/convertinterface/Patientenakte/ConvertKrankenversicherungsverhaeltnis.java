package conversion.convertinterface.Patientenakte;

import constants.AwsstProfile;
import constants.codesystem.valueset.KBVVSSFHIRKBVDMP;
import constants.codesystem.valueset.KBVVSSFHIRKBVPERSONENGRUPPE;
import constants.codesystem.valueset.KBVVSSFHIRKBVVERSICHERTENSTATUS;
import constants.codesystem.valueset.VersicherungsartDeBasis;

import java.util.Date;

/**
 * Insurance relationship converter. Most values are wrapper types or objects, so null means not
 * stated. Only convertIstStatusAktiv is primitive and always answers.
 */
public interface ConvertKrankenversicherungsverhaeltnis extends AwsstPatientResource {

	@Override
	default AwsstProfile getAwsstProfile() {
		return AwsstProfile.KRANKENVERSICHERUNGSVERHAELTNIS;
	}

	/**
	 * One of several insured-number variants. Each may be absent, depending on the type of
	 * insurance.
	 */
	String convertKrankenversichertenID();

	/**
	 * Krankenversicherten-Nr. KVK(Krankenversichertenkarte)
	 */
	String convertKvkVersichertennummer();

	/**
	 * PKV-Versicherten-Nr.
	 */
	String convertVersichertennummerPkv();

	String convertPseudoKrankenversichertennummer();

	/**
	 * Versicherungsverhältnis ist aktiv
	 */
	boolean convertIstStatusAktiv();

	VersicherungsartDeBasis convertVersicherungsart();

	/**
	 * The main insured person's values matter when convertHauptversicherterIstPatient is not true.
	 */
	String convertHauptversicherterId();

	Boolean convertHauptversicherterIstPatient();

	String convertHauptversicherterName();

	String convertHauptversicherterVersicherennummer();

	/**
	 * Start and end of the insurance relationship; either may be null.
	 */
	Date convertStart();

	Date convertEnd();

	/**
	 * Kostenträgerkennung Institution der Krankenversicherung genutzt für Abrechnungen
	 */
	String convertKostentraegerIknr();

	String convertKostentraegerName();

	/**
	 * Alternative Kostenträgerkennung Institution der Krankenversicherung (IK-Nummer)
	 */
	String convertKostentraegerIknrAlternative();

	String convertKostentraegerId();

	/**
	 * Gelesene Krankenversichertenkarte
	 *
	 * Datum und Zeitpunkt der Kartenablesung
	 */
	Date convertEinlesedatumKarte();

	/**
	 * KVK Onlineprüfung (Stand)
	 *
	 * Gelesene Krankenversichertenkarte
	 */
	Date convertOnlinepruefungZeitstempel();

	/**
	 * KVK Onlineprüfungsergebnis
	 *
	 * Gelesene Krankenversichertenkarte
	 */
	String convertOnlinepruefungErgebnis();

	/**
	 * Fehlercode der Onlineprüfung
	 *
	 * Gelesene Krankenversichertenkarte
	 */
	byte[] convertOnlinepruefungErrorCode();

	/**
	 * Onlineprüfung Prüfziffer des Prüfdienstes
	 */
	String convertOnlinePruefungPruefzifferFachdienst();

	/**
	 * Version and generation of the card are returned as strings.
	 */
	String convertVersionEgk();

	String convertGenerationEgk();

	/**
	 * Versichertenart
	 */
	KBVVSSFHIRKBVVERSICHERTENSTATUS convertVersichertenart();

	/**
	 * Kostenerstattung in der ärztlichen Versorgung
	 */
	Boolean convertIstKostenerstattungAerztlicheVersorgnung();

	/**
	 * Kostenerstattung in der zahnärztlichen Versorgung
	 */
	Boolean convertIstKostenerstattungZahnaerztlicheVersorgnung();

	/**
	 * Kostenerstattung im stationären Bereich
	 */
	Boolean convertIstKostenerstattungStationaererBereich();

	/**
	 * Kostenerstattung veranlaßter Leistungen
	 */
	Boolean convertIstKostenerstattungVeranlassteLeistungen();

	String convertWop();
	/**
	 * Versicherter für die Besondere Personengruppe
	 */
	KBVVSSFHIRKBVPERSONENGRUPPE convertBesonderePersonengruppe();

	/**
	 * Versicherter für Disease Management Programm
	 */
	KBVVSSFHIRKBVDMP convertDmp();
	
	/**
	 * Art des ruhenden Anspruchs auf Leistungen
	 */
	String convertRuhenderLeistungsanspruchArt();
	/**
	 * Start and end of the suspended claim whose kind is returned above.
	 */
	Date convertRuhenderLeistungsanspruchBeginn();
	Date convertRuhenderLeistungsanspruchEnde();
	/**
	 * Befreiung von der Zuzahlungspflicht
	 */
	Boolean convertIstVonZuzahlungspflichtBefreit();
	/**
	 * End of the exemption returned by convertIstVonZuzahlungspflichtBefreit.
	 */
	Date convertBefreiungZuzahlungspflichtBis();
	String convertSktZusatzangabe();
}
