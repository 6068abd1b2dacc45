/*
 * Enum for a three-code system, each constant pairing a code with a display that swaps its
 * underscore for a space. Codes resolve to constants through a static map built at class load,
 * toString returns the display and getVersion returns null.
 */
package constants.codesystem.codesystem;

import java.util.Map;
import java.util.stream.Stream;
import constants.codesystem.ICodeSystem;
import org.hl7.fhir.r4.model.CodeableConcept;
import java.util.stream.Collectors;

// ACHTUNG: generierter Code, bitte nicht editieren
// => siehe  ValueSetGenerator() 
public enum KBVCSAWKrankenbefoerderungKategorie42019 implements ICodeSystem {

	UNFALL_UNFALLFOLGE("Unfall_Unfallfolge", "Unfall Unfallfolge"),
	ARBEITSUNFALL_BERUFSKRANKHEIT("Arbeitsunfall_Berufskrankheit", "Arbeitsunfall Berufskrankheit"),
	VERSORGUNGSLEIDEN("Versorgungsleiden", "Versorgungsleiden"),
	;

	private final static String SYSTEM = "https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Krankenbefoerderung_Kategorie_42019";

	private final String code;
	private final String display;
	/**
	 * Lookup table filled once from values(); the key Versorgungsleiden leads to
	 * VERSORGUNGSLEIDEN, and a code that is not among the three keys yields null from fromCode.
	 */
	private static final Map<String, KBVCSAWKrankenbefoerderungKategorie42019> CODE_TO_ENUM = Stream.of(values()).collect(Collectors.toMap(e -> e.getCode(), e -> e));

	private KBVCSAWKrankenbefoerderungKategorie42019(final String code, final String display)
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
	public static KBVCSAWKrankenbefoerderungKategorie42019 fromCode(String string) {return CODE_TO_ENUM.get(string);}
	/**
	 * Takes the code of the first coding only and ignores that coding's system.
	 */
	public static KBVCSAWKrankenbefoerderungKategorie42019 fromCodeableConcept(CodeableConcept cc) {return CODE_TO_ENUM.get(cc.getCodingFirstRep().getCode());}
	public static String getSystemUrl(){return SYSTEM;}
}
