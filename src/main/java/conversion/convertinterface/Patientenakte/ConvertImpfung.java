/*
 * Converter contract for a vaccination with profile IMPFUNG. The vaccine can be given as a SNOMED
 * CT code, an ATC code, a PZN or a name, with convertDataAbsentReson covering missing details.
 */
package conversion.convertinterface.Patientenakte;

import constants.AwsstProfile;
import constants.codesystem.own.DataAbsentReason;
import constants.codesystem.todo.TypImpfeintrag;
import constants.codesystem.valueset.KBVVSMIOVaccinationImmunizationOriginCodes;

import container.snomedCt.ISnomedCtCode;

import java.util.Date;
import java.util.List;

public interface ConvertImpfung extends AwsstPatientResource {
	@Override
	default AwsstProfile getAwsstProfile() {
		return AwsstProfile.IMPFUNG;
	}

	String convertSnomedCt();

	String convertAtc();

	// region PZN
	/**
	 * Pharmazentralnummer
	 */
	String convertPzn();

	// endregion

	/**
	 * Name des Impfstoffs
	 */
	String convertName();

	/**
	 * Grund für fehlende Angaben
	 */
	DataAbsentReason convertDataAbsentReson();

	Date convertVerabreichungsdatum();

	KBVVSMIOVaccinationImmunizationOriginCodes convertHerkunftInformation();

	// region Hersteller
	/**
	 * Impfstoff Hersteller
	 */
	String convertHersteller();

	// endregion

	String convertChargenbezeichnung();

	String convertFreitext();

	Date convertDatumDerFolgeImpfung();

	Boolean convertIstGrundimmunisierungAbgeschlossen();

	/**
	 * The targeted diseases are returned as a list of SNOMED CT codes, unlike the single string
	 * returned by convertSnomedCt.
	 */
	List<ISnomedCtCode> convertImpfungGegen();

	String convertNummerDerImpfung();
	
	TypImpfeintrag convertTypDesImpfeintrags();

}
