/*
 * Generates one Java enum source file per FHIR R4 CodeSystem found among the XML resources under
 * the dependencies folder. generate loads every resource, keeps the CodeSystems and hands each to
 * a fresh CodeSystemGen, which builds the source text in its own StringBuilder: header, one
 * constant per concept, a terminating semicolon, then fields and methods, and finally the closing
 * brace when the file is written. The generated enums expose the code system URL, code and display
 * through ICodeSystem and offer lookups from a code or a CodeableConcept.
 */
package constants.generator;

import ca.uhn.fhir.context.FhirContext;

import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Collection;
import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import org.hl7.fhir.instance.model.api.IBaseResource;
import org.hl7.fhir.r4.model.CodeSystem;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import util.UtilityMethods;

import validation.loader.IBaseResourceLoader;

public class CodeSystemGenerator
{
	private static final Logger LOG = LoggerFactory.getLogger(CodeSystemGenerator.class);

	/**
	 * Resolved against the working directory; when that is not the project root, the existence
	 * checks in generateFile throw and no file is written.
	 */
	private static final Path PATH_TO_PROJECT = Paths.get("src");
	private static final Path PATH_TO_DEPENDENCIES = Paths.get("src/main/resources/awsstdependencies/");
	private static final String PACKAGE_PATH = "constants.codesystem.codesystem";
	private static final FhirContext FHIR_CONTEXT = FhirContext.forR4();
	/**
	 * Matches an optional minus, digits and an optional decimal part; isNummeric applies it to a
	 * single character, where only one digit can match.
	 */
	private static final Pattern PATTERN = Pattern.compile("-?\\d+(\\.\\d+)?");

	/**
	 * Holds the state for one code system; sb keeps growing across create's steps, so create
	 * should run only once per instance.
	 */
	private class CodeSystemGen
	{
		private final  StringBuilder sb = new StringBuilder();
		private final CodeSystem codeSystem;
		private final String className;


		public CodeSystemGen(final CodeSystem codeSystem)
		{
			this.codeSystem = codeSystem;
			// The class name is fixed before any text is generated because the header,
			// constructor, lookup map type and file name all use it.
			className = findClassName();
		}


		private void create()
		{
			// Order matters: the constants must precede the ';' and the members that follow it,
			// and the closing brace is added only by generateFile.
			generateHeader();
			generateEnums(codeSystem.getConcept());
			sb.append("\t").append(";").append("\n\n");
			generateConstructorAndMethods(codeSystem.getUrl());

			try
			{
				// A write failure is logged and swallowed, so generate carries on with the next
				// code system.
				generateFile();
			} catch (final Exception e)
			{
				LOG.error("Writing file did not work");
				e.printStackTrace();
			}
		}


		private void generateHeader()
		{
			sb.append("package ").append(PACKAGE_PATH).append(";\n\n");
			sb.append("import java.util.Map;\n")
				.append("import java.util.stream.Stream;\n")
				.append("import constants.codesystem.ICodeSystem;\n")
				.append("import org.hl7.fhir.r4.model.CodeableConcept;\n")
				.append("import java.util.stream.Collectors;\n\n");
			sb.append("// ACHTUNG: generierter Code, bitte nicht editieren\n").append("// => siehe  ValueSetGenerator() \n")
				.append("public enum ").append(className).append(" implements ICodeSystem").append(" {\n\n");
		}


		/**
		 * Walks the concept tree depth first, so nested concepts become constants of the same flat
		 * enum, each parent directly followed by its descendants.
		 */
		private void generateEnums(final List<CodeSystem.ConceptDefinitionComponent> cdcs)
		{
			for (final CodeSystem.ConceptDefinitionComponent cdc : cdcs)
			{
				addEnum(cdc);
				generateEnums(cdc.getConcept());
			}
		}


		private void addEnum(final CodeSystem.ConceptDefinitionComponent cdc)
		{
			// Emits for example ACTIVE("active", "Active"),; a null display is written as an empty
			// string and double quotes in the display are backslash-escaped.
			sb.append("\t").append(formatToEnumString(cdc.getCode(), cdc.getDisplay())).append("(\"").append(cdc.getCode()).append("\", \"");
			if (cdc.getDisplay() != null)
			{
				sb.append(cdc.getDisplay().replace("\"", "\\\""));
			}
			sb.append("\"),\n");
		}




		private void generateConstructorAndMethods(final String system)
		{
			sb.append('\t').append("private final static String SYSTEM = \"").append(system).append("\";\n\n");
			sb.append("\t").append("private final String code;\n");
			sb.append("\t").append("private final String display;\n");
			// The generated lookup map is keyed by code and built from values() when the generated
			// enum class initializes.
			sb.append("\t").append("private static final Map<String, ").append(className).append("> CODE_TO_ENUM = ")
				.append("Stream.of(values()).collect(Collectors.toMap(e -> e.getCode(), e -> e));\n\n");
			sb.append("\t").append("private ").append(className).append("(final String code, final String display)\n")
				.append("\t{this.code = code; this.display = display;}").append("\n\n");
			sb.append("\t@Override\n");
			sb.append("\t").append("public String getSystem() {return SYSTEM;}\n");
			sb.append("\t@Override\n");
			sb.append("\t").append("public String getCode() {return code;}").append("\n");
			sb.append("\t@Override\n");
			sb.append("\t").append("public String getDisplay() {return display;}").append("\n");
			sb.append("\t@Override\n");
			// Generated enums report no version.
			sb.append("\t").append("public String getVersion() {return null;}").append("\n");
			sb.append("\t@Override\n");
			sb.append("\t").append("public String toString() {return display;}").append("\n");
			// In the generated code both lookups return null for an unknown code, and
			// fromCodeableConcept reads only the first coding.
			sb.append("\t").append("public static ").append(className).append(" fromCode(String string) {")
				.append("return CODE_TO_ENUM.get(string);}\n");
			sb.append("\t").append("public static ").append(className).append(" fromCodeableConcept(CodeableConcept cc) {")
				.append("return CODE_TO_ENUM.get(cc.getCodingFirstRep().getCode());}\n");
			sb.append("\t").append("public static String getSystemUrl(){return SYSTEM;}\n");
		}


		private String formatToEnumString(final String code, final String display)
		{
			// "-" is stripped first. Any result that starts with a digit gets a prefix, so code "1.2"
			// becomes "1_point_2" and is prefixed too. Code "12" with display "Beta Test" becomes
			// "BETA_TEST12", and with display "3 mg" becomes "_12".
			String formatted = code.replace(" ", "_").replace(".", "_point_").replace("'", "_apostroph_").replaceAll("[^A-Za-z0-9_]", "");
			// codes starting with a digit are no valid identifiers: prefix them with the display text or an underscore
			if (!formatted.isEmpty() && Character.isDigit(formatted.charAt(0)))
			{
				try
				{
					// A null or empty display gives an underscore prefix.
					if (display == null || display.isEmpty() || isNummeric(display.substring(0, 1)))
					{
						formatted = "_" + formatted;
					}
					else
					{
						// The display prefix uses "_dot_" for periods, unlike "_point_" in the
						// code, so code "1" with display "v.A" gives "V_DOT_A1".
						formatted = display.replace(" ", "_").replace(".", "_dot_").replace("'", "_apostroph_").replaceAll("[^A-Za-z0-9_]", "")
							+ formatted;
					}
				}
				catch (final Exception e)
				{
					LOG.error("Could not format to enum string for codesystem {}", codeSystem.getUrl());
					e.printStackTrace();
				}
			}


			// Upper-casing happens last, so both the code part and any display prefix end up in
			// capitals.
			return formatted.toUpperCase();
		}


		private void generateFile() throws Exception
		{
			// Neither folder is created here; both checks throw, and create then logs the failure.
			if (!Files.exists(PATH_TO_PROJECT))
			{
				throw new Exception("Source existiert nicht?!?");
			}


			Path pathTmp = PATH_TO_PROJECT.resolve("main/java/" + PACKAGE_PATH.replace(".", "/"));
			if (!Files.exists(pathTmp))
			{
				throw new Exception("Ordner " + pathTmp + " existiert nicht");
			}

			// Targets src/main/java/constants/codesystem/codesystem/<className>.java;
			// Files.newOutputStream truncates an existing file, so a later code system with the
			// same class name replaces an earlier one's file.
			final Path filePath = pathTmp.resolve(className + ".java");
			final OutputStream outputStream = Files.newOutputStream(filePath);
			// The closing brace of the enum is appended only here. The bytes are written as
			// UTF-8.
			final byte[] strToBytes = sb.append("}").toString().getBytes(StandardCharsets.UTF_8);
			outputStream.write(strToBytes);
			outputStream.close();
		}

		/**
		 * Splits the name on the literal sequence "//_", strips every non-alphanumeric character
		 * from each part, runs each through UtilityMethods.capitalize and joins them; a name
		 * without that sequence, such as "My-Codes", is one part and yields the capitalized form
		 * of "MyCodes".
		 */
		private String findClassName() {
			final String []parts = codeSystem.getName().split("//_");
			String formatted = "";
			for (String string : parts)
			{
				formatted += UtilityMethods.capitalize(string.replaceAll("[^A-Za-z0-9]", ""));
			}
			return UtilityMethods.capitalize(formatted);
		}

		private boolean isNummeric(final String string)
		{
			return PATTERN.matcher(string).matches();
		}
	}

	private Set<IBaseResource> findBaseresources()
	{
		// Stops the whole run with a RuntimeException when no XML file is found, after logging the
		// folder.
		final Collection<Path> paths = UtilityMethods.findXmlFiles(PATH_TO_DEPENDENCIES);
		if (paths.isEmpty())
		{
			LOG.error("Could not find any files under {}. Validation not possible", PATH_TO_DEPENDENCIES);
			throw new RuntimeException();
		}
		// Every file is parsed with the shared R4 context; results go into a set, so the order of
		// code systems, and thus of file writes, is not fixed.
		return paths.stream().map(path -> new IBaseResourceLoader(path).load(FHIR_CONTEXT)).collect(Collectors.toSet());
	}


	private List<CodeSystem> findCodeSystems(final Set<IBaseResource> resources)
	{
		// Keeps only the CodeSystem resources; other resource types are parsed but ignored.
		return resources.stream().filter(res -> res instanceof CodeSystem).map(CodeSystem.class::cast).collect(Collectors.toList());
	}


	private void generate()
	{
		final Set<IBaseResource> resources = findBaseresources();
		final List<CodeSystem> codeSystems = findCodeSystems(resources);
		for (final CodeSystem codeSystem : codeSystems)
		{
			new CodeSystemGen(codeSystem).create();
		}
	}


	public static void main(final String[] args)
	{
		new CodeSystemGenerator().generate();
		// The message prints even when some files failed, since create only logs write errors.
		System.out.println("Generation of CodeSystem enums completed!");
	}

}
