/*
 * Enum for six verification status codes, each constant storing its system URL, code, display and
 * version, with every version null. Lookups go through a static code-to-constant map built at
 * class load; the getters return the stored fields and toString returns the display.
 */
package constants.codesystem.valueset;

import java.util.Map;
import java.util.stream.Stream;
import constants.codesystem.ICodeSystem;
import org.hl7.fhir.r4.model.CodeableConcept;
import java.util.stream.Collectors;

// ACHTUNG: generierter Code, bitte nicht editieren
// => siehe  ValueSetGenerator() 
public enum ConditionVerificationStatus implements ICodeSystem {

	UNCONFIRMED("http://terminology.hl7.org/CodeSystem/condition-ver-status", "unconfirmed", "Unconfirmed", null),
	PROVISIONAL("http://terminology.hl7.org/CodeSystem/condition-ver-status", "provisional", "Provisional", null),
	DIFFERENTIAL("http://terminology.hl7.org/CodeSystem/condition-ver-status", "differential", "Differential", null),
	CONFIRMED("http://terminology.hl7.org/CodeSystem/condition-ver-status", "confirmed", "Confirmed", null),
	REFUTED("http://terminology.hl7.org/CodeSystem/condition-ver-status", "refuted", "Refuted", null),
	/**
	 * The code entered-in-error has hyphens while the constant name has none, so
	 * fromCode("entered-in-error") gives ENTEREDINERROR, while fromCode("ENTEREDINERROR") gives
	 * null.
	 */
	ENTEREDINERROR("http://terminology.hl7.org/CodeSystem/condition-ver-status", "entered-in-error", "Entered in Error", null),
	;

	private final String system;
	private final String code;
	private final String display;
	private final String version;

	/**
	 * If two constants ever share a code, the merge function keeps the one declared first rather
	 * than throwing.
	 */
	private static final Map<String, ConditionVerificationStatus> CODE_TO_ENUM = Stream.of(values()).collect(Collectors.toMap(e -> e.getCode(), e -> e, (e1, e2) -> e1));

	private ConditionVerificationStatus(final String system, final String code, final String display, final String version)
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
	public static ConditionVerificationStatus fromCode(String string) {return CODE_TO_ENUM.get(string);}
	/**
	 * Only the first coding's code is looked up; the stored system is not compared with the
	 * coding's system.
	 */
	public static ConditionVerificationStatus fromCodeableConcept(CodeableConcept cc) {return CODE_TO_ENUM.get(cc.getCodingFirstRep().getCode());}
}
