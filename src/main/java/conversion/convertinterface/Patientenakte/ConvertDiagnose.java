package conversion.convertinterface.Patientenakte;

import constants.AwsstProfile;
import constants.codesystem.valueset.ConditionClinicalStatusCodes;
import constants.codesystem.valueset.ConditionVerificationStatus;
import constants.codesystem.valueset.KBVVSSFHIRICDDIAGNOSESICHERHEIT;
import constants.codesystem.valueset.KBVVSSFHIRICDSEITENLOKALISATION;

import container.snomedCt.ISnomedCtCode;

import java.util.Collection;
import java.util.Date;

import util.annotations.IsReference;

public interface ConvertDiagnose extends AwsstPatientResource {

	@Override
	default AwsstProfile getAwsstProfile() {
		return AwsstProfile.DIAGNOSE;
	}

	ConditionClinicalStatusCodes convertKlinischerStatus();

	ConditionVerificationStatus convertVerificationStatus();

	Boolean convertIstEigenDiagnose();

	Boolean convertIstBehandlungsdiagnose();

	/**
	 * ICD 10 GM code
	 */
	String convertIcd10gm();

	/**
	 * Version of the code returned by convertIcd10gm.
	 */
	String convertIcd10gmVersion();

	/**
	 * ICD 10 GM Primaercode
	 */
	String convertIcdPrimaercode();

	/**
	 * Several manifestation codes may be given, and an empty collection means none.
	 */
	Collection<String> convertIcdManifestationCodes();


	Collection<String> convertIcdAusrufezeichenCodes();


	KBVVSSFHIRICDDIAGNOSESICHERHEIT convertIcdDiagnosesicherheit();

	KBVVSSFHIRICDSEITENLOKALISATION convertIcdSeitenlokalisation();

	// region alpha-ID
	/**
	 * Alpha-ID
	 */
	String convertAlphaId();

	// endregion

	// region SNOMED CT
	/**
	 * SNOMED CT Kodierung
	 */
	ISnomedCtCode convertSnomedCt();

	// endregion

	// region Orphanet
	/**
	 * Orphanet-Code
	 */
	String convertOrphanet();

	// endregion

	/**
	 * Vollständiger ClaML-Bezeichnung im Ordinaltext
	 *
	 * Vollständige textliche ClaML-Bezeichnung (Ordinaltext)
	 */
	String convertDiagnoseBezeichnung();

	Collection<String> convertKoerperstellen();

	/**
	 * SNOMED CT codes for body sites, returned next to the text list above.
	 */
	Collection<ISnomedCtCode> convertKoerperstellenSnomedCodes();

	// region Begegnung

	/**
	 * Referenz auf die zugehörige Begegnung
	 */
	@IsReference(AwsstProfile.BEGEGNUNG)
	String convertBegegnung();

	// endregion

	Date convertFeststellungsdatum();

	/**
	 * Inhalt der Gültigkeit Start-Datum
	 */
	Date convertGueltigSeit();

	Date convertGueltigBis();

	/**
	 * Inhalt der Dokumentationsdatum + Auswertungsdatum
	 */
	Date convertDokumentationsdatum();

	String convertFreitextbeschreibung();

	/**
	 * Ausnahmetatbestand
	 */
	String convertAusnahmetatbestand();

	Boolean convertIstDauerdiagnose();

	/**
	 * Primitive, so it never returns null, unlike the other flags of this interface.
	 */
	boolean convertIstAbrechnungsrelevant();
}
