/*
 * Generates one Java source file, AwsstExtensionUrls, listing the extension URLs used by the KBV
 * profiles. generate drives a single instance through a fixed order: load all StructureDefinitions
 * into the profiles and extensions maps, then append to the shared StringBuilder the class header,
 * a nested AwsstProfileExtension interface, two static lookup helpers and one nested enum per
 * profile that uses extensions, and finally write the file, which adds the closing brace. Each
 * enum maps constant names built from slice names to extension URLs, including the URLs of
 * sub-extensions found by following the extension definitions.
 */
package constants.generator;

import ca.uhn.fhir.context.FhirContext;

import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import org.hl7.fhir.r4.model.ElementDefinition;
import org.hl7.fhir.r4.model.StructureDefinition;
import org.hl7.fhir.r4.model.Type;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import util.UtilityMethods;

import validation.loader.StructureDefinitionLoader;

public class ExtensionUrlGenerator
{
	private static final Logger LOG = LoggerFactory.getLogger(ExtensionUrlGenerator.class);


	private static final Path PATH_TO_PROJECT = Paths.get("src");
	/**
	 * Relative to the working directory, like PATH_TO_PROJECT.
	 */
	private static final Path PATH_TO_PROFILES = Paths.get("src/main/resources/awsstdependencies/KBV-Profile");
	
	/**
	 * Package of the generated class; generateFile also turns it into the target folder.
	 */
	private static final String PACKAGE_PATH = "constants";

	
	/**
	 * Used both as the generated outer class name and as the file name.
	 */
	private static final String PACKAGE_NAME = "AwsstExtensionUrls";
	private static final String INTERFACE_NAME = "AwsstProfileExtension";
	
	private static final FhirContext FHIR_CONTEXT = FhirContext.forR4();
		
		/**
		 * Shared across all generation steps; it holds the whole generated file, which is complete
		 * only after generateFile appends the final brace.
		 */
		private StringBuilder sb = new StringBuilder();
		/**
		 * Both maps are keyed by canonical URL; a later definition with the same URL replaces the
		 * earlier one.
		 */
		private Map<String, StructureDefinition> profiles =  new HashMap<>();
		private Map<String, StructureDefinition> extensions =  new HashMap<>();
		
		private void loadStructureDefinitions() {
			final Collection<Path> paths = UtilityMethods.findXmlFiles(PATH_TO_PROFILES);
			for (Path path : paths)
			{
				StructureDefinition sd =  new StructureDefinitionLoader(path).load(FHIR_CONTEXT);
				// Definitions of type Extension are only looked up when following nested URLs;
				// every other definition is treated as a profile and may get its own enum.
				if (sd.getType().equals("Extension")) {
					extensions.put(sd.getUrl(), sd);
				}
				else {
					profiles.put(sd.getUrl(), sd);
				}
			}
			// Prints the whole extension map to standard output.
			System.out.println(extensions);
		}
		
		private void generateHeader()
		{
			sb.append("package ").append(PACKAGE_PATH).append(";\n\n");
			sb.append("import util.exception.AwsstException;\n\n");
			sb.append("// ACHTUNG: generierter Code, bitte nicht editieren\n").append("// => siehe  ExtensionUrlGenerator() \n")
				.append("public class ").append(PACKAGE_NAME).append(" {\n\n");
		}
		
		private void generateInterface() {
			sb.append('\t').append("public interface ").append(INTERFACE_NAME).append(" {\n\n");
			sb.append("\t\t").append("public String getUrl();\n");
			sb.append("\t").append("}\n\n");
		}
		
		/**
		 * The generated compareToString returns false when either argument is null; findAwsstUrl
		 * scans the enum's constants with it and throws AwsstException when none matches.
		 */
		private void generateStaticMethods() {
			sb.append('\t').append("/**  Compares a string (url) to the Url of a AwsstProfileExtension **/\n");
			sb.append("\t").append("public static boolean compareToString(String url, AwsstProfileExtension ext) {\n");
			sb.append("\t\t").append("if (url != null && ext != null) {\n");
			sb.append("\t\t\t").append("if (url.equals(ext.getUrl())) {\n");
			sb.append("\t\t\t\t").append("return true;\n");
			sb.append("\t\t\t").append("}\n");
			sb.append("\t\t").append("}\n");
			sb.append("\t\t").append("return false;\n");
			sb.append("\t").append("}\n\n");
			
			sb.append('\t').append("/**  returns the enum from the URL string **/\n");
			sb.append("\t").append("public static <T extends AwsstProfileExtension> T findAwsstUrl(Class<T> clazz, String url){\n");
			sb.append("\t\t").append("for (T t : clazz.getEnumConstants()) {\n");
			sb.append("\t\t\t").append("if (compareToString(url, t)) {\n");
			sb.append("\t\t\t\t").append("return t;\n");
			sb.append("\t\t\t").append("}\n");
			sb.append("\t\t").append("}\n");
			sb.append("\t\t").append("throw new AwsstException(\"Could not find \" + url + \" in \" + clazz.getSimpleName());\n");
			sb.append("\t").append("}\n\n");
		}
		
		
		private void generateAllEnums(){
			// Profiles come from a HashMap, so the nested enums may appear in any order in the
			// file.
			for (StructureDefinition sd : profiles.values()) {
				generateSingleEnum(sd);
			}
		}
		
		private void generateSingleEnum(StructureDefinition sd) {
			// The TreeMap sorts constants by name, so the order inside an enum does not depend on
			// element order.
			final Map<String, String> map = new TreeMap<String, String>();
			map.putAll(findExtensionUrls(sd));
			// A profile without extension slices produces no enum.
			if (!map.isEmpty()) {
				parseEnum(obtainEnumName(sd), map);
			}
			
		}
		
		private String obtainEnumName(StructureDefinition sd) {
			String url = sd.getUrl();
			// Keeps the URL from character index 50 on and removes underscores; a URL shorter than
			// 50 characters throws StringIndexOutOfBoundsException.
			String name = url.substring(50);
			return name.replace("_", "");
		}
		
		
		private Map<String, String> findExtensionUrls(StructureDefinition sd) {
			final Map<String, String> extensionUrls =  new HashMap<>();
			addExtension(extensionUrls, sd);
			return extensionUrls;
		}
		
		private void addExtension(Map<String, String> extensionUrls, StructureDefinition sd) {
			final StructureDefinition.StructureDefinitionDifferentialComponent sddc = sd.getDifferential();
			for (final ElementDefinition ed : sddc.getElement()) {
				final ElementDefinition.TypeRefComponent trc = ed.getType("Extension");
				// Only elements whose Extension type names a profile contribute; the first profile
				// URL is taken and the slice name becomes the constant, so slice "doseNumber"
				// becomes DOSENUMBER.
				if (trc.getProfile().size() > 0) {
					final String url = trc.getProfile().get(0).asStringValue();
					final String name = formatToEnumString(ed.getSliceName());
					// putIfAbsent keeps the first URL seen for a name, so a repeated slice name
					// does not overwrite it.
					extensionUrls.putIfAbsent(name, url);
					addExtensionExtensions(extensionUrls, url, name);
				}
			}
		}
		
		private void addExtensionExtensions(Map<String, String> extensionUrls, String url, String name) {
			// Recursion stops at any URL that is not a loaded extension definition.
			if (extensions.containsKey(url)) {
				final StructureDefinition sd = extensions.get(url);
				final StructureDefinition.StructureDefinitionDifferentialComponent sddc = sd.getDifferential();
				for (final ElementDefinition ed : sddc.getElement()) {
					final String id = ed.getId();
					// Only the fixed url of each sub-extension slice is used; the child name joins
					// the parent name with an underscore, so parent DOSIS with id
					// "Extension.extension:einheit.url" yields DOSIS_EINHEIT.
					if (id.startsWith("Extension.extension") && id.endsWith(".url")) {
						final Type fixed =  ed.getFixed();
						final String fixedUri = fixed.primitiveValue();
						final String nameTmp = name + "_" + formatToEnumString2(id);
						extensionUrls.putIfAbsent(nameTmp, fixedUri);
						// The fixed value is followed in turn, so a sub-extension that is itself a
						// loaded extension definition adds its own children under the longer name.
						addExtensionExtensions(extensionUrls, fixedUri, nameTmp);
					}
				}
			}
		}
		
		
		private void parseEnum(String name, Map<String, String> map) {
			sb.append('\t').append("public enum ").append(name).append(" implements ").append(INTERFACE_NAME)
					.append(" {\n");
			for (Map.Entry<String, String> entry : map.entrySet()) {
				// Each entry becomes NAME("url"),; the trailing comma before the ';' is legal
				// Java.
				sb.append('\t').append('\t').append(entry.getKey()).append("(\"").append(entry.getValue()).append("\"),")
						.append("\n");
			}
			sb.append("\t\t").append(";\n");
			sb.append("\t\t").append("private final String url;\n");
			sb.append("\t\t").append("private ").append(name).append("(final String url) { this.url = url;}")
					.append("\n");
			sb.append("\t\t").append("@Override\n");
			sb.append("\t\t").append("public String getUrl() {return url;}").append("\n");
			sb.append('\t').append("}").append("\n\n\n");
		}

		


		private void generateFile(final Path path) throws Exception
		{
			if (!Files.exists(path))
			{
				throw new Exception("Source existiert nicht?!?");
			}


			Path pathTmp = path.resolve("main/java/" + PACKAGE_PATH.replace(".", "/"));
			if (!Files.exists(pathTmp))
			{
				throw new Exception("Ordner " + pathTmp + " existiert nicht");
			}

			// Targets src/main/java/constants/AwsstExtensionUrls.java; Files.newOutputStream
			// truncates any existing file there.
			final Path filePath = pathTmp.resolve(PACKAGE_NAME + ".java");
			final OutputStream outputStream = Files.newOutputStream(filePath);
			// getBytes without a charset encodes with the platform default charset.
			final byte[] strToBytes = sb.append("}").toString().getBytes();
			outputStream.write(strToBytes);
			outputStream.close();
		}

		

		private String formatToEnumString(final String string)
		{
			// Drops every character outside letters, digits and underscore before upper-casing;
			// dots or hyphens in a slice name vanish rather than becoming underscores.
			String formatted = string.replaceAll("[^A-Za-z0-9_]", "");
			return formatted.toUpperCase();
		}
		
		// takes the slice name after ':' and drops the trailing "URL" left from ".url"
		private String formatToEnumString2(String id) {
			// Takes the text after the last ':'. The id must contain a ':'.
			String stringTmp = id.substring(id.lastIndexOf(':') + 1);
			String formatted = stringTmp.replaceAll("[^A-Za-z0-9_]", "");
			// For the text "einheit.url" this cleans to "einheiturl", upper-cases to "EINHEITURL"
			// and cuts the last three letters to "EINHEIT".
			return formatted.toUpperCase().substring(0, formatted.length() - 3);
		}
		
	
	private static void generate(){
		
		ExtensionUrlGenerator generator = new ExtensionUrlGenerator(); 
		// Loading must come first, since generateAllEnums reads both maps; the append calls that
		// follow fix the order of sections in the file.
		generator.loadStructureDefinitions();
		generator.generateHeader();
		generator.generateInterface();
		generator.generateStaticMethods();
		generator.generateAllEnums();
	
		try
		{
			// A write failure is only logged; main still returns normally.
			generator.generateFile(PATH_TO_PROJECT);
			LOG.info("Finished writing file");
		} catch (final Exception e)
		{
			LOG.error("Writing file did not work");
			e.printStackTrace();
		}
	}
	
	public static void main(String[] args)
	{
		generate();
	}

}
