/*
 * Three single-letter codes of one FHIR code system as enum constants with display texts and null
 * versions. The code-keyed CODE_TO_ENUM resolves them from a code string or from a
 * CodeableConcept's first coding, giving null for an unknown code.
 */
package constants.codesystem.valueset;

import java.util.Map;
import java.util.stream.Stream;
import constants.codesystem.ICodeSystem;
import org.hl7.fhir.r4.model.CodeableConcept;
import java.util.stream.Collectors;

// ACHTUNG: generierter Code, bitte nicht editieren
// => siehe  ValueSetGenerator() 
public enum KBVVSSFHIRICDSEITENLOKALISATION implements ICodeSystem {

	/**
	 * Names equal codes, so fromCode("B") and valueOf("B") both give B, whose toString() is
	 * "beiderseits".
	 */
	L("https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_ICD_SEITENLOKALISATION", "L", "links", null),
	R("https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_ICD_SEITENLOKALISATION", "R", "rechts", null),
	B("https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_ICD_SEITENLOKALISATION", "B", "beiderseits", null),
	;

	private final String system;
	private final String code;
	private final String display;
	private final String version;

	private static final Map<String, KBVVSSFHIRICDSEITENLOKALISATION> CODE_TO_ENUM = Stream.of(values()).collect(Collectors.toMap(e -> e.getCode(), e -> e, (e1, e2) -> e1));

	private KBVVSSFHIRICDSEITENLOKALISATION(final String system, final String code, final String display, final String version)
	{this.system = system; this.code = code; this.display = display; this.version = version;}

	@Override
	public String getSystem() {return system;}
	@Override
	public String getCode() {return code;}
	@Override
	public String getDisplay() {return display;}
	@Override
	public String getVersion() {return version;}
	@Override
	public String toString() {return display;}
	public static KBVVSSFHIRICDSEITENLOKALISATION fromCode(String string) {return CODE_TO_ENUM.get(string);}
	/**
	 * Only the first coding's code counts: a coding from another system with code "L" still yields
	 * L, and a CodeableConcept with no coding yields null.
	 */
	public static KBVVSSFHIRICDSEITENLOKALISATION fromCodeableConcept(CodeableConcept cc) {return CODE_TO_ENUM.get(cc.getCodingFirstRep().getCode());}
}
