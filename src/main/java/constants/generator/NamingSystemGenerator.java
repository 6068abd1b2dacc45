/*
 * Generates the Java source of a class with one enum per naming-system kind, built from FHIR R4
 * NamingSystem XML resources found under a fixed folder. main sets a fixed order: generateHeader
 * opens the class, generateInterface writes the shared interface, generateEnums adds the enums,
 * and generateFile appends the closing brace and writes constants/AwsstNamingSystem.java under
 * src/main/java. Every step appends to the single StringBuilder sb, so the steps must run once
 * each, in this order, on one instance. The written file replaces any earlier one.
 */
package constants.generator;

import ca.uhn.fhir.context.FhirContext;
import ca.uhn.fhir.rest.api.Constants;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.hl7.fhir.instance.model.api.IBaseResource;
import org.hl7.fhir.r4.model.NamingSystem;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import util.UtilityMethods;

public class NamingSystemGenerator {
	private static final Logger LOG = LoggerFactory.getLogger(NamingSystemGenerator.class);
	/**
	 * Resolved against the working directory, so the generator must be started from the project
	 * root for src and the naming-system folder to be found.
	 */
	private static final String PATH_TO_PROJECT = Paths.get("src").toFile().getAbsolutePath();
	private static final String PATH_TO_NAMING_SYSTEM = PATH_TO_PROJECT
			+ "/KBV files/AWS/2021_Jahresstart/KBV_FHIR_AW/";
	private static final String PACKAGE_PATH = "constants";
	private static final String CLASS_NAME = "AwsstNamingSystem";
	private static final String INTERFACE_NAME = "NamingSystem";
	private static final FhirContext FHIR_CONTEXT = FhirContext.forR4();
	/**
	 * Collects the generated source across all steps and is never cleared, so one instance
	 * produces one file.
	 */
	private final StringBuilder sb = new StringBuilder();

	private void generateHeader() {
		sb.append("package ").append(PACKAGE_PATH).append(";\n\n");
		sb.append("// ACHTUNG: generierter Code, bitte nicht editieren\n");
		sb.append("// => siehe  NamingSystemGenerator() " + "\n");
		sb.append("public class ").append(CLASS_NAME).append(" {\n\n");
	}

	private void generateInterface() {
		sb.append("\t").append("public interface ").append(INTERFACE_NAME).append(" {\n");
		sb.append("\n");
		sb.append("\t\t").append("public String getUniqueId();\n");
		sb.append("\t").append("}\n\n");
	}

	/**
	 * Only three kinds get an enum, and resources of any other kind are dropped. A kind with no
	 * resources yields no enum, because map.get returns null and parseEnum returns early.
	 */
	private void generateEnums() {
		Collection<NamingSystem> namingSystems = loadNamingSystems();
		Map<NamingSystem.NamingSystemType, List<NamingSystem>> map = namingSystems.stream()
				.collect(Collectors.groupingBy(namingSystem -> namingSystem.getKind()));
		parseEnum("IdentifierType", map.get(NamingSystem.NamingSystemType.IDENTIFIER));
		parseEnum("CodeSystemType", map.get(NamingSystem.NamingSystemType.CODESYSTEM));
		parseEnum("RootType", map.get(NamingSystem.NamingSystemType.ROOT));
	}

	/**
	 * Each XML file found is read as UTF-8 with a new R4 XML parser. Files holding other resource
	 * types are skipped and an unreadable file is only logged, so the result may be empty.
	 */
	private Collection<NamingSystem> loadNamingSystems() {
		Collection<NamingSystem> namingSystems = new ArrayList<>();
		Collection<File> xmlFiles = UtilityMethods.findXmlFiles(PATH_TO_NAMING_SYSTEM);
		for (File file : xmlFiles) {
			try (InputStream inputStream = new FileInputStream(file.getAbsolutePath());
					InputStreamReader reader = new InputStreamReader(inputStream, Constants.CHARSET_UTF8)) {

				IBaseResource parsedObject = FHIR_CONTEXT.newXmlParser().parseResource(reader);
				if (parsedObject instanceof NamingSystem) {
					namingSystems.add((NamingSystem) parsedObject);
				}
			} catch (IOException ioException) {
				LOG.warn("Unable to load resource: {}", file.getAbsolutePath());
			}
		}
		return namingSystems;
	}

	/**
	 * Each constant passes its chosen unique id to the generated constructor, and getUniqueId
	 * returns it. The comma after the last constant is legal before the lone semicolon, so the
	 * loop needs no special case.
	 */
	private void parseEnum(String name, List<NamingSystem> list) {
		if (list == null || list.isEmpty()) {
			return;
		}
		sb.append("\t").append("public enum ").append(name).append(" implements ").append(INTERFACE_NAME)
				.append(" {\n");
		for (NamingSystem namingSystem : list) {
			sb.append("\t\t").append(obtainName(namingSystem)).append("(").append("\"").append(obtainValue(namingSystem))
					.append("\")").append(",").append("\n");

		}
		sb.append("\t\t").append(";\n");
		sb.append("\t\t").append("private final String uniqueId;\n");
		sb.append("\t\t").append("private ").append(name).append("(final String uniqueId) { this.uniqueId = uniqueId;}").append("\n");
		sb.append("\t\t").append("@Override\n");
		sb.append("\t\t").append("public String getUniqueId() {return uniqueId;}").append("\n");
		sb.append("\t").append("}\n\n\n");
	}

	/**
	 * Takes the text after the last slash of the resource name, so a name a/b-c gives b-c, which
	 * formatToEnumString turns into BC. A name without a slash is used whole.
	 */
	private String obtainName(NamingSystem namingSystem) {
		String[] strings = namingSystem.getName().split("/");
		return formatToEnumString(strings[strings.length - 1]);
	}

	/**
	 * Removes every character that is not a letter, digit or underscore and then upper-cases, so
	 * my-Id.v2 becomes MYIDV2.
	 */
	private String formatToEnumString(String string) {
		String formatted = string.replaceAll("[^A-Za-z0-9_]", "");
		return formatted.toUpperCase();
	}

	// return the only id, otherwise the first one starting with "https://fhir.kbv.de/", otherwise the "preferred" one
	private String obtainValue(NamingSystem namingSystem) {
		List<NamingSystem.NamingSystemUniqueIdComponent> list = namingSystem.getUniqueId();
		if (list.size() == 1) {
			return list.get(0).getValue();
		}
		for (NamingSystem.NamingSystemUniqueIdComponent component : namingSystem.getUniqueId()) {
			if (component.getValue().startsWith("https://fhir.kbv.de/")) {
				return component.getValue();
			}
		}
		for (NamingSystem.NamingSystemUniqueIdComponent component : namingSystem.getUniqueId()) {
			if (component.getPreferred()) {
				return component.getValue();
			}
		}
		// Reached when several ids exist and none has the fixed prefix or is marked preferred, and
		// also when the list is empty. The run then aborts, because main does not guard
		// generateEnums.
		throw new RuntimeException("Could not find preferred Id for " + namingSystem.getName() + ". Something went wrong");
	}

	private void generateFile(String srcPath) throws Exception {
		// create new file if it doesnt exists
		File src = new File(srcPath);
		if (!src.exists()) {
			throw new Exception("Source existiert nicht?!?");
		}
		// Dots in the package name become slashes, so the target is src/main/java/constants, which
		// must already exist.
		File file = new File(src,
				"/main/java/" + PACKAGE_PATH.replace(".",
						"/"));
		if (!file.exists()) {
			throw new Exception("Ordner " + file.getAbsolutePath() + " existiert nicht");
		}
		file = new File(file, CLASS_NAME + ".java");
		FileOutputStream outputStream = new FileOutputStream(file);
		// The appended brace closes the class opened by generateHeader.
		byte[] strToBytes = sb.append("}").toString().getBytes();
		outputStream.write(strToBytes);
		outputStream.close();

	}

	public static void main(String[] args) {
		NamingSystemGenerator generator = new NamingSystemGenerator();
		generator.generateHeader();
		generator.generateInterface();
		generator.generateEnums();		
		try {
			generator.generateFile(PATH_TO_PROJECT);
			LOG.info("Finished writing file");
		} catch (Exception e) {
			LOG.error("Writing file did not work");
			e.printStackTrace();
		}

	}
}
