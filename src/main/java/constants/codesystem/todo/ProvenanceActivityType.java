/*
 * Defines fixed coded values for provenance activities as enum constants, each carrying a
 * code-system URL, a code, a display text and a version through the ICodeSystem getters. The
 * constants draw on three HL7 v3 code systems: document completion, act codes and data operations.
 * Every constant takes its version from getStandardVersion, so all of them report a null version.
 */
package constants.codesystem.todo;

import constants.codesystem.ICodeSystem;

public enum ProvenanceActivityType implements ICodeSystem {
	LEGALLY_AUTHENTICATED("http://terminology.hl7.org/CodeSystem/v3-DocumentCompletion", "LA", "legally authenticated",getStandardVersion()),
	ANONYMIZE("http://terminology.hl7.org/CodeSystem/v3-ActCode", "ANONY", "anonymize",getStandardVersion()),
	DEIDENTIFY("http://terminology.hl7.org/CodeSystem/v3-ActCode", "DEID", "deidentify",getStandardVersion()),
	MASK("http://terminology.hl7.org/CodeSystem/v3-ActCode", "MASK", "mask",getStandardVersion()),
	LABEL("http://terminology.hl7.org/CodeSystem/v3-ActCode", "LABEL", "assign security label",getStandardVersion()),
	PSEUDONYMIZE("http://terminology.hl7.org/CodeSystem/v3-ActCode", "PSEUD", "pseudonymize",getStandardVersion()),
	CREATE("http://terminology.hl7.org/CodeSystem/v3-DataOperation", "CREATE", "create",getStandardVersion()),
	DELETE("http://terminology.hl7.org/CodeSystem/v3-DataOperation", "DELETE", "delete",getStandardVersion()),
	/**
	 * The display differs from the code here: UPDATE is shown as "revise", not "update".
	 */
	UPDATE("http://terminology.hl7.org/CodeSystem/v3-DataOperation", "UPDATE", "revise",getStandardVersion()),
	APPEND("http://terminology.hl7.org/CodeSystem/v3-DataOperation", "APPEND", "append",getStandardVersion()),
	NULLIFY("http://terminology.hl7.org/CodeSystem/v3-DataOperation", "NULLIFY", "nullify",getStandardVersion()),
	;

	private final String system;
	private final String code;
	private final String display;
	private final String version;
	
	private ProvenanceActivityType(final String system, final String code, final String display, final String version)
	{this.system = system;this.code = code;this.display = display;this.version = version;}
	
	@Override
	public String getSystem() {return system;}
	@Override
	public String getCode() {return code;}
	@Override
	public String getDisplay() {return display;}
	@Override
	public String getVersion() {return version;}
	
	/**
	 * Runs in each constant's initializer; returning null leaves getVersion null for every
	 * constant of this enum.
	 */
	private static String getStandardVersion(){
		return null;
	}
}
