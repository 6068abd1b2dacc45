/*
 * Enum for twelve resource-type codes of one code system, each constant holding a code and a
 * display under one system URL. A static map made from values() when the class loads turns codes
 * back into constants for fromCode and fromCodeableConcept, with null for unknown codes. toString
 * returns the display and getVersion returns null.
 */
package constants.codesystem.codesystem;

import java.util.Map;
import java.util.stream.Stream;
import constants.codesystem.ICodeSystem;
import org.hl7.fhir.r4.model.CodeableConcept;
import java.util.stream.Collectors;

// ACHTUNG: generierter Code, bitte nicht editieren
// => siehe  ValueSetGenerator() 
public enum KBVCSAWRessourcentyp implements ICodeSystem {

	AMBULANTE_OPERATION("Ambulante_Operation", "Ambulante Operation"),
	AMBULANTE_OPERATION_GENERAL("Ambulante_Operation_General", "Ambulante Operation General"),
	GENETISCHE_UNTERSUCHUNG("Genetische_Untersuchung", "Genetische Untersuchung"),
	GESUNDHEITSPASS("Gesundheitspass", "Gesundheitspass"),
	KRANKENBEFOERDERUNG("Krankenbefoerderung", "Krankenbefoerderung"),
	/**
	 * Krankenbefoerderung_42019 and Krankenbefoerderung are separate keys compared as whole
	 * strings, so neither lookup ever returns the other constant.
	 */
	KRANKENBEFOERDERUNG_42019("Krankenbefoerderung_42019", "Krankenbefoerderung 42019"),
	MATERIAL_SACHE("Material_Sache", "Material Sache"),
	MITARBEITER("Mitarbeiter", "Mitarbeiter"),
	UNFALL("Unfall", "Unfall"),
	VERORDNUNG_ARBEITSUNFAEHIGKEIT("Verordnung_Arbeitsunfaehigkeit", "Verordnung Arbeitsunfaehigkeit"),
	VERORDNUNG_HEILMITTEL("Verordnung_Heilmittel", "Verordnung Heilmittel"),
	VORSORGEVOLLMACHT("Vorsorgevollmacht", "Vorsorgevollmacht"),
	;

	private final static String SYSTEM = "https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Ressourcentyp";

	private final String code;
	private final String display;
	/**
	 * Codes must be unique across constants, since toMap without a merge function throws while the
	 * class initialises if a key repeats.
	 */
	private static final Map<String, KBVCSAWRessourcentyp> CODE_TO_ENUM = Stream.of(values()).collect(Collectors.toMap(e -> e.getCode(), e -> e));

	private KBVCSAWRessourcentyp(final String code, final String display)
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
	public static KBVCSAWRessourcentyp fromCode(String string) {return CODE_TO_ENUM.get(string);}
	public static KBVCSAWRessourcentyp fromCodeableConcept(CodeableConcept cc) {return CODE_TO_ENUM.get(cc.getCodingFirstRep().getCode());}
	public static String getSystemUrl(){return SYSTEM;}
}
