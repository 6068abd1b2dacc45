/*
 * Generates the Java source of an enum with one constant per FHIR R4 StructureDefinition whose URL
 * contains _PR_, read from XML files under a fixed resource folder. Each constant stores the
 * profile URL joined to its version with a bar, plus the resource type, and the generated enum
 * offers a lookup by that profile string. main runs generateHeader, generateEnum and generateFile
 * in that order, all appending to the shared StringBuilder sb. The result replaces
 * constants/AwsstProfile.java under src/main/java. Four observation constants are added by hand
 * after the ones read from files.
 */
package constants.generator;

import ca.uhn.fhir.context.FhirContext;

import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Collection;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Collectors;

import org.hl7.fhir.r4.model.StructureDefinition;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import util.UtilityMethods;

import validation.loader.StructureDefinitionLoader;

public class ProfileGenerator {
	private static final Logger LOG = LoggerFactory.getLogger(ProfileGenerator.class);
	private static final Path PATH_TO_PROJECT = Paths.get("src");
	private static final Path PATH_TO_PROFILES = Paths.get("src/main/resources/awsstdependencies/KBV-Profile");
	private static final String PACKAGE_PATH = "constants";
	private static final String CLASS_NAME = "AwsstProfile";
	private static final FhirContext FHIR_CONTEXT = FhirContext.forR4();
	private final StringBuilder sb = new StringBuilder();

	/**
	 * Pairs the versioned profile string with the resource type that is written into each
	 * generated constant.
	 */
	private class Properties {
		public final String profile;
		public final String type;

		public Properties(String profile, String type) {
			this.profile = profile;
			this.type = type;
		}
	}

	private void generateHeader() {
		sb.append("package ").append(PACKAGE_PATH).append(";\n\n");
		sb.append("import java.util.Map;\n");
		sb.append("import java.util.stream.Stream;\n");
		sb.append("import java.util.stream.Collectors;\n\n");
		sb.append("// ACHTUNG: generierter Code, bitte nicht editieren\n");
		sb.append("// => siehe  ProfileGenerator() " + "\n");
		sb.append("public enum ").append(CLASS_NAME).append(" {\n\n");
	}

	private void generateEnum() {
		// The profile folder is a relative path, so it resolves against the working directory.
		// Finding no XML file at all aborts the run.
		Collection<Path> structureDefinitionFiles = UtilityMethods.findXmlFiles(PATH_TO_PROFILES);
		if (structureDefinitionFiles.isEmpty()) {
			throw new RuntimeException("Did not find any files " + PATH_TO_PROFILES);
		}
		// Each file is loaded as a StructureDefinition and keyed by its constant name. The TreeMap
		// orders the constants alphabetically, and when two profiles produce the same name, the
		// one met first is kept.
		Map<String, Properties> map = structureDefinitionFiles
				.stream()
				.map(path -> new StructureDefinitionLoader(path).load(FHIR_CONTEXT))
				.filter(sd -> sd.getUrl().contains("_PR_"))
				.collect(
						Collectors.toMap(
								this::obtainName,
								this::findProperties,
								// duplicate key: keep the first
								(key1, key2) -> key1,
								// sorted by name
								TreeMap::new));

		parseConstants(map);
		generateConstructorAndMethods();
	}

	/**
	 * Drops the first 50 characters of the lower-cased URL, then formats the rest. A URL shorter
	 * than 50 characters makes substring throw.
	 */
	private String obtainName(StructureDefinition sd) {
		// skip the fixed-length url prefix
		String url = sd.getUrl();
		url = url.toLowerCase();
		String name = url.substring(50);
		return formatToEnumString(name);
	}

	private Properties findProperties(StructureDefinition sd) {
		return new Properties(findProfile(sd), sd.getType());
	}

	/**
	 * Produces the url|version form that the generated enum stores as its profile and that
	 * fromString matches exactly.
	 */
	private String findProfile(StructureDefinition sd) {
		String url = sd.getUrl();
		String version = sd.getVersion();
		// https://fhir.kbv.de/StructureDefinition/KBV_PR_Base_Composition_EU_Laboratory|1.0.0
		return url + "|" + version;
	}

	/**
	 * Writes the file-derived constants in key order, then four fixed observation constants, then
	 * a semicolon so fields and methods can follow. The fixed names are not checked against the
	 * map, so they must not also come from files.
	 */
	private void parseConstants(Map<String, Properties> map) {
		map.forEach((key, properties) -> sb.append("\t").append(key).append("(\"").append(properties.profile).append("\", \"")
				.append(properties.type).append("\"),\n"));
		sb.append("\t").append("OBSERVATION_BODY_HEIGHT(\"https://fhir.kbv.de/StructureDefinition/KBV_PR_Base_Observation_Body_Height|1.1.0\", " +
				"\"Observation\"),\n");
		sb.append("\t").append("OBSERVATION_BODY_WEIGHT(\"https://fhir.kbv.de/StructureDefinition/KBV_PR_Base_Observation_Body_Weight|1.1.0\", " +
				"\"Observation\"),\n");
		sb.append("\t").append("OBSERVATION_HEAD_CIRCUMFERENCE(\"https://fhir.kbv.de/StructureDefinition/KBV_PR_Base_Observation_Head_Circumference|1.1.0\", " +
				"\"Observation\"),\n");
		sb.append("\t").append("OBSERVATION_APGAR_SCORE(\"https://fhir.kbv.de/StructureDefinition/KBV_PR_Base_Observation_Apgar_Score|1.1.0\", " +
				"\"Observation\"),\n");
		sb.append("\t")
				.append(";")
				.append("\n\n");
	}

	/**
	 * The generated static map is filled from values() when the enum class initializes and is
	 * keyed by profile string. fromString therefore returns the constant for an exact url|version
	 * string and null for anything else. Two constants with the same profile would make toMap
	 * throw during class initialization.
	 */
	private void generateConstructorAndMethods() {
		sb.append("\t").append("private final String profile;\n");
		sb.append("\t").append("private final String type;\n\n");
		sb.append("\t").append("private static final Map<String, ").append(CLASS_NAME)
				.append("> stringToEnum = ")
				.append("Stream.of(values()).collect(Collectors.toMap(e -> e.getProfile(), e -> e));")
				.append("\n\n");
		sb.append("\t").append("private ").append(CLASS_NAME)
				.append("(final String profile, final String type) { this.profile = profile; this.type = type;}")
				.append("\n");
		sb.append("\t").append("public String getProfile() {return profile;}").append("\n");
		sb.append("\t").append("public String getType() {return type;}").append("\n");
		sb.append("\t").append("public boolean profileMatches(String profile) {return getProfile().equals(profile);}\n");


		sb.append("\t").append("public static ").append(CLASS_NAME).append(" fromString").append("(String string) {")
				.append("return stringToEnum.get(string);}\n\n");
	}

	/**
	 * Requires both src and src/main/java/constants to exist. Files.newOutputStream creates or
	 * truncates the target file, and the appended brace closes the enum opened by generateHeader.
	 */
	private void generateFile(Path path) throws Exception {
		if (!Files.exists(path)) {
			throw new Exception("Source existiert nicht?!?");
		}
		Path pathTmp = path.resolve("main/java/" + PACKAGE_PATH.replace(".","/"));
		if (!Files.exists(pathTmp)) {
			throw new Exception("Ordner " + pathTmp + " existiert nicht");
		}
		Path filePath = pathTmp.resolve(CLASS_NAME + ".java");
		OutputStream outputStream = Files.newOutputStream(filePath);
		byte[] strToBytes = sb.append("}").toString().getBytes();
		outputStream.write(strToBytes);
		outputStream.close();
	}

	/**
	 * The result comes from removing every character other than letters, digits and underscore
	 * from the input and upper-casing it, so base_observation-x gives BASE_OBSERVATIONX.
	 */
	private String formatToEnumString(String string) {
		// first, split into words and intermediates upper key
		String formatted = string.replaceAll("([A-Z])", "_$1");
		// then replace all invalid characters
		formatted = string.replaceAll("[^A-Za-z0-9_]", "");
		return formatted.toUpperCase();
	}

	/**
	 * The RuntimeException that generateEnum throws for an empty folder is not caught here. Only
	 * errors from generateFile are logged.
	 */
	public static void main(String[] args) {
		ProfileGenerator generator = new ProfileGenerator();
		generator.generateHeader();
		generator.generateEnum();
		try {
			generator.generateFile(PATH_TO_PROJECT);
			LOG.info("Finished writing file");
		} catch (Exception e) {
			LOG.error("Writing file did not work");
			e.printStackTrace();
		}

	}
}
