/*
 * Enum for twelve codes of one code system, each constant carrying a code with underscores and a
 * display made by replacing them with spaces. A static map from code to constant, filled when the
 * class loads, backs fromCode and fromCodeableConcept, which return null for codes not listed.
 * getSystem and the static getSystemUrl give the same URL, getVersion gives null and toString
 * gives the display.
 */
package constants.codesystem.codesystem;

import java.util.Map;
import java.util.stream.Stream;
import constants.codesystem.ICodeSystem;
import org.hl7.fhir.r4.model.CodeableConcept;
import java.util.stream.Collectors;

// ACHTUNG: generierter Code, bitte nicht editieren
// => siehe  ValueSetGenerator() 
public enum KBVCSAWKrankenbefoerderungHauptleistung implements ICodeSystem {

	KRANKENHAUS_VOLL_ODER_TEILSTATIONAER("Krankenhaus_voll_oder_teilstationaer", "Krankenhaus voll oder teilstationaer"),
	KRANKENHAUS_VOR_ODER_NACHSTATIONAER("Krankenhaus_vor_oder_nachstationaer", "Krankenhaus vor oder nachstationaer"),
	AMBULANTE_OPERATION_AMBULANTE_OPERATION_GEM_115_B_SGB_V("Ambulante_Operation_ambulante_Operation_gem_115_b_SGB_V", "Ambulante Operation ambulante Operation gem 115 b SGB V"),
	AMBULANTE_OPERATION_VOR_ODER_NACHBEHANDLUNG("Ambulante_Operation_vor_oder_Nachbehandlung", "Ambulante Operation vor oder Nachbehandlung"),
	AMBULANTE_BEHANDLUNG_BEIM_VERTRAGSARZT("Ambulante_Behandlung_beim_Vertragsarzt", "Ambulante Behandlung beim Vertragsarzt"),
	AMBULANTE_BEHANDLUNG_IM_KRANKENHAUS("Ambulante_Behandlung_im_Krankenhaus", "Ambulante Behandlung im Krankenhaus"),
	AMBULANTE_BEHANDLUNG_SONSTIGE("Ambulante_Behandlung_sonstige", "Ambulante Behandlung sonstige"),
	AMBULANTE_BEHANDLUNG_HOCHFREQUENTE_BEHANDLUNG_VERGLEICHBARER_AUSNAHMEFALL("Ambulante_Behandlung_hochfrequente_Behandlung_vergleichbarer_Ausnahmefall", "Ambulante Behandlung hochfrequente Behandlung vergleichbarer Ausnahmefall"),
	AMBULANTE_BEHANDLUNG_DAUERHAFTE_MOBILITAETSEINSCHRAENKUNG_SCHWERBEHINDERTENAUSWEIS_MIT_MERKZEICHEN("Ambulante_Behandlung_Dauerhafte_Mobilitaetseinschraenkung_Schwerbehindertenausweis_mit_Merkzeichen", "Ambulante Behandlung Dauerhafte Mobilitaetseinschraenkung Schwerbehindertenausweis mit Merkzeichen"),
	AMBULANTE_BEHANDLUNG_DAUERHAFTE_MOBILITAETSEINSCHRAENKUNG_SONSTIGE("Ambulante_Behandlung_Dauerhafte_Mobilitaetseinschraenkung_sonstige", "Ambulante Behandlung Dauerhafte Mobilitaetseinschraenkung sonstige"),
	DIALYSE_CHEMO_STRAHLENTHERAPIE("Dialyse_Chemo_Strahlentherapie", "Dialyse Chemo Strahlentherapie"),
	/**
	 * Codes keep their mixed case, as in anderer_Grund, and lookups are case-sensitive, so
	 * Anderer_Grund would not match.
	 */
	ANDERER_GRUND("anderer_Grund", "anderer Grund"),
	;

	private final static String SYSTEM = "https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Krankenbefoerderung_Hauptleistung";

	private final String code;
	private final String display;
	/**
	 * Collectors.toMap without a merge function throws on a repeated key, so adding a constant
	 * with an existing code makes the class fail to initialise.
	 */
	private static final Map<String, KBVCSAWKrankenbefoerderungHauptleistung> CODE_TO_ENUM = Stream.of(values()).collect(Collectors.toMap(e -> e.getCode(), e -> e));

	private KBVCSAWKrankenbefoerderungHauptleistung(final String code, final String display)
	{this.code = code; this.display = display;}

	@Override
	public String getSystem() {return SYSTEM;}
	@Override
	public String getCode() {return code;}
	@Override
	public String getDisplay() {return display;}
	@Override
	public String getVersion() {return null;}
	@Override
	public String toString() {return display;}
	public static KBVCSAWKrankenbefoerderungHauptleistung fromCode(String string) {return CODE_TO_ENUM.get(string);}
	/**
	 * Reads only the first coding's code, and the system of that coding is not checked. For a
	 * concept whose first coding has the code Dialyse_Chemo_Strahlentherapie, the result is
	 * DIALYSE_CHEMO_STRAHLENTHERAPIE, whatever its system.
	 */
	public static KBVCSAWKrankenbefoerderungHauptleistung fromCodeableConcept(CodeableConcept cc) {return CODE_TO_ENUM.get(cc.getCodingFirstRep().getCode());}
	public static String getSystemUrl(){return SYSTEM;}
}
