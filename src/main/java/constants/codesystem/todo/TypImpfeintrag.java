/*
 * Lists the kinds of vaccination entry as ICodeSystem enum constants whose code and display are
 * the same German text.
 */
package constants.codesystem.todo;

import constants.codesystem.ICodeSystem;

public enum TypImpfeintrag implements ICodeSystem {
	/**
	 * All three constants share the system value from getStandardSystem and the null version from
	 * getStandardVersion; the codes contain spaces, so callers must match them exactly.
	 */
	DIGITALEINTRAGDIGITAL(getStandardSystem(), "digital Eintrag digital", "digital Eintrag digital",getStandardVersion()),
	EINTRAGDIGITAL(getStandardSystem(), "Eintrag digital", "Eintrag digital",getStandardVersion()),
	IMPFPASS(getStandardSystem(), "im Impfpass", "im Impfpass",getStandardVersion()),
	;

	private final String system;
	private final String code;
	private final String display;
	private final String version;
	
	private TypImpfeintrag(final String system, final String code, final String display, final String version)
	{this.system = system;this.code = code;this.display = display;this.version = version;}
	
	@Override
	public String getSystem() {return system;}
	@Override
	public String getCode() {return code;}
	@Override
	public String getDisplay() {return display;}
	@Override
	public String getVersion() {return version;}
	
	private static String getStandardSystem(){
		return "TODO";
	}
	
	private static String getStandardVersion(){
		return null;
	}
}
