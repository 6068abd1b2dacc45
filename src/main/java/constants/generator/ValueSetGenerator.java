/*
 * Turns FHIR R4 ValueSet resources loaded from the dependency directory into generated Java enum
 * sources, one file per value set. generate loads all resources once, indexes value sets and code
 * systems by canonical URL, and hands both maps to a fresh ValueSetGen for every value set.
 * ValueSetGen writes the enum header, asks EnumValueFinder for the code, display and system
 * triples, renders each one as a constant, then adds fields, a code lookup map and accessors
 * before writing the file. EnumValueFinder resolves includes recursively through the same two
 * maps, so a value set can draw codes from code systems and from other value sets.
 */
package constants.generator;

import ca.uhn.fhir.context.FhirContext;

import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import org.hl7.fhir.instance.model.api.IBaseResource;
import org.hl7.fhir.r4.model.CanonicalType;
import org.hl7.fhir.r4.model.CodeSystem;
import org.hl7.fhir.r4.model.ValueSet;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import util.UtilityMethods;

import validation.loader.IBaseResourceLoader;

/**
 * The nested classes are inner, non-static classes, so they can only be created through an
 * instance of this class; that is why main builds one before calling generate.
 */
public class ValueSetGenerator {
    /*
     *  Diese Klasse setzt ein Java Enum aus den ValueSets zusammen. Diese enthält dann JEWEILS die konkreten Werte
     */

    private static final Logger LOG = LoggerFactory.getLogger(ValueSetGenerator.class);

    // Pfad zum Projekt
    private static final Path PATH_TO_PROJECT = Paths.get("src");
    // Pfad zu den XML/JSON "lib"-Dateien. Im Falle von AWSST bspw. "src/main/resources/awsstdependencies"
    private static final Path PATH_TO_DEPENDENCIES = Paths.get("src/main/resources/awsstdependencies");
    // Paketpfad für die Enum-Klassen
    private static final String PACKAGE_PATH = "constants.codesystem.valueset";

    /**
     * One shared R4 context is handed to the resource loader for every dependency file.
     */
    private static final FhirContext FHIR_CONTEXT = FhirContext.forR4();
    /**
     * Matches an optional minus, digits and an optional decimal part. isNummeric only ever tests a
     * single character with it, and a single character matches exactly when it is an ASCII digit.
     */
    private static final Pattern PATTERN = Pattern.compile("-?\\d+(\\.\\d+)?");

    private class ValueSetGen
    {
        /**
         * Accumulates the whole generated source. create fills it in a fixed order, and
         * generateFile closes the enum body and writes it out.
         */
        private final StringBuilder sb = new StringBuilder();
        private final ValueSet valueSet;
        private final Map<String, CodeSystem> codeSystems;
        private final Map<String, ValueSet> valueSets;

        private final String className;
        /**
         * Holds the codes listed in any compose.exclude entry. The exclude's system is not
         * consulted, so a code is dropped whichever include system it came from.
         */
        private final List<String> exclude;
        /**
         * Holds the constant names already used in this enum, so a later constant that formats to
         * the same name gets a numeric suffix.
         */
        private final List<String> alreadyCreated = new ArrayList<>();
        /**
         * There is one counter per generated enum, shared by all collisions: the first clash gets
         * _1, and the next clash of any name gets _2.
         */
        private int counter = 1;

        public ValueSetGen(ValueSet valueSet, Map<String, CodeSystem> codeSystems, Map<String, ValueSet> valueSets)
        {
            this.valueSet = valueSet;
            this.codeSystems = codeSystems;
            this.valueSets = valueSets;

            // className must be derived before any generation step, because the header, the lookup
            // map and the constructor text all embed it.
            this.className = findClassName();
            this.exclude = findExclude();
        }

        private List<String> findExclude() {
            List<String> list = new ArrayList<>();
            for (ValueSet.ConceptSetComponent csc : valueSet.getCompose().getExclude())
            {
                for (ValueSet.ConceptReferenceComponent crc : csc.getConcept()) {
                    list.add(crc.getCode());
                }
            }
            return list;
        }

        /**
         * Each step appends to sb, so this order is the layout of the generated file. A write
         * failure is only logged, and generate goes on with the next value set.
         */
        private void create() {
            generateHeader();
            generateEnums();
            generateConstructorAndMethods();

            try {
                generateFile();
            } catch (Exception e) {
                LOG.error("Writing file for {} did not work", valueSet.getUrl());
                e.printStackTrace();
            }
        }

        // generiere Klasse
        private void generateHeader()
        {
            // These are the imports the generated enum needs: Map, Stream and Collectors for the
            // lookup map, ICodeSystem as its interface and CodeableConcept for
            // fromCodeableConcept.
            sb.append("package ").append(PACKAGE_PATH).append(";\n\n");
            sb.append("import java.util.Map;\n")
            .append("import java.util.stream.Stream;\n")
            .append("import constants.codesystem.ICodeSystem;\n")
            .append("import org.hl7.fhir.r4.model.CodeableConcept;\n")
            .append("import java.util.stream.Collectors;\n\n");
            sb.append("// ACHTUNG: generierter Code, bitte nicht editieren\n")
            .append("// => siehe  ValueSetGenerator() \n")
            .append("public enum ").append(className).append(" implements ICodeSystem {\n\n");
        }

        private void generateEnums()
        {
            // The building blocks come back in include order, with nested value sets and code
            // hierarchies already flattened depth first.
            List<EnumBuildingBlocks> ebbs = new EnumValueFinder(valueSet, codeSystems, valueSets).getEnumValues();
            for (EnumBuildingBlocks ebb : ebbs) {
                addEnum(ebb.getCode(), ebb.getDisplay(), ebb.getSystem());
            }
            // Ends the constant list. A trailing comma after the last constant is legal before the
            // semicolon, and an enum with no constants still compiles with the lone semicolon.
            sb.append("\t;\n\n");
        }

        private void addEnum(String code, String display, String system) {
            // Excluded codes never reach formatToEnumString, so they neither take a name nor
            // advance the collision counter.
            if (!exclude.contains(code))
            {
                // Each constant is rendered as NAME("system", "code", "display", null). Only the
                // display has its double quotes escaped, a null display is written as an empty
                // string literal, and version is always null.
                sb.append("\t").append(formatToEnumString(code, display))
                    .append("(\"").append(system).append("\", \"")
                .append(code).append("\", \"");
                if (display != null) sb.append(display.replace("\"", "\\\""));
                sb.append("\", null),\n");
            }
        }

        private void generateConstructorAndMethods() {
            // Erzeuge Felder
            sb.append("\t").append("private final String system;\n");
            sb.append("\t").append("private final String code;\n");
            sb.append("\t").append("private final String display;\n");
            sb.append("\t").append("private final String version;\n\n");
            // Erzeuge Map mit code : enum
            sb.append("\t").append("private static final Map<String, ").append(className).append("> CODE_TO_ENUM = ")
            .append("Stream.of(values()).collect(Collectors.toMap(e -> e.getCode(), e -> e, (e1, e2) -> e1));\n\n");
            // Erzeuge KOnstruktor
            sb.append("\t").append("private ").append(className).append("(final String system, final String code, final String display, final String version)\n")
                .append("\t{this.system = system; this.code = code; this.display = display; this.version = version;}")
                .append("\n\n");

            sb.append("\t@Override\n");
            sb.append("\t").append("public String getSystem() {return system;}").append("\n");
            sb.append("\t@Override\n");
            sb.append("\t").append("public String getCode() {return code;}").append("\n");
            sb.append("\t@Override\n");
            sb.append("\t").append("public String getDisplay() {return display;}").append("\n");
            sb.append("\t@Override\n");
            sb.append("\t").append("public String getVersion() {return version;}").append("\n");
            sb.append("\t@Override\n");
            sb.append("\t").append("public String toString() {return display;}").append("\n");
            sb.append("\t").append("public static ").append(className).append(" fromCode(String string) {")
                    .append("return CODE_TO_ENUM.get(string);}\n");
            // Only the first coding of the concept is looked up and its system is ignored; an
            // unknown code yields null, as Map.get does.
            sb.append("\t").append("public static ").append(className).append(" fromCodeableConcept(CodeableConcept cc) {")
                    .append("return CODE_TO_ENUM.get(cc.getCodingFirstRep().getCode());}\n");
        }

        private void generateFile() throws Exception
        {
            // Both paths are relative to the working directory, so the generator must run from the
            // project root. Neither directory is created here.
            if (!Files.exists(PATH_TO_PROJECT)) throw new Exception("Source existiert nicht?!?");

            Path pathTmp = PATH_TO_PROJECT.resolve("main/java/" + PACKAGE_PATH.replace(".", "/"));

            if (!Files.exists(pathTmp)) throw new Exception("Ordner " + pathTmp + " existiert nicht");

            Path filePath = pathTmp.resolve(className + ".java");
            // newOutputStream with no options creates the file or truncates an existing one, so
            // each run replaces the previously generated enum.
            OutputStream outputStream = Files.newOutputStream(filePath);
            // The closing brace of the enum is appended here, so this must stay the last step and
            // run once per builder. The bytes are written as UTF-8.
            byte[] strToBytes = sb.append("}").toString().getBytes(StandardCharsets.UTF_8);
            outputStream.write(strToBytes);
            outputStream.close();
        }

        // Code System Name : Klassenname (erster Buchstabe Gross) => CamelCase
        private String findClassName()
        {
            // split takes a regex, but none of these characters are special, so names are split on
            // the literal sequence //_. Each part loses every character outside A-Z, a-z and 0-9
            // before capitalizing, so a name like My-Value Set becomes MyValueSet.
            String[] parts = valueSet.getName().split("//_");
            String formatted = "";
            for (String string : parts)
            {
                formatted += UtilityMethods.capitalize(string.replaceAll("[^A-Za-z0-9]", ""));
            }
            return UtilityMethods.capitalize(formatted);
        }

        /**
         * Spaces, dots and apostrophes become word fragments before the final strip removes
         * everything else; for the display the dot becomes _dot_ where the code uses _point_.
         * Example: code 1.2 with display Foo bar gives 1_point_2, which starts with a digit, so
         * the display is prefixed and the result is FOO_BAR1_POINT_2. With a null display, or one
         * starting with a digit, the result is _1_POINT_2.
         */
        private String formatToEnumString(String code, String display)
        {
            String formatted = code
                    .replace(" ", "_")
                    .replace(".", "_point_")
                    .replace("'", "_apostroph_")
                    .replaceAll("[^A-Za-z0-9_]", "");

            // Java identifiers may not start with a digit. A code that strips down to an empty
            // string is treated like a numeric one; an empty display makes substring throw
            // StringIndexOutOfBoundsException.
            if (formatted.isEmpty() || isNummeric(formatted.substring(0, 1)))
            {
                if (display == null || isNummeric(display.substring(0, 1))) formatted = "_" + formatted;
                else
                {
                    formatted = display
                            .replace(" ", "_")
                            .replace(".", "_dot_")
                            .replace("'", "_apostroph_")
                            .replaceAll("[^A-Za-z0-9_]", "") + formatted;
                }
            }

            // Enum-Konstanten in Grossbuchstaben
            formatted = formatted.toUpperCase();

            // Case folding happens before the duplicate check, so codes that differ only in case,
            // such as a and A, collide and the second becomes A_1.
            if (alreadyCreated.contains(formatted)) formatted += "_" + counter++;
            alreadyCreated.add(formatted);

            return formatted;
        }
        private boolean isNummeric(String string)
        {
            return PATTERN.matcher(string).matches();
        }
    }

    /**
     * The finder collects all building blocks in its constructor, so getEnumValues returns a
     * finished list. Nested value sets are handled by building a new finder and copying its list.
     */
    private class EnumValueFinder
    {
        private final ValueSet valueSet;
        private final Map<String, CodeSystem> codeSystems;
        private final Map<String, ValueSet> valueSets;
        private final List<EnumBuildingBlocks> ebbs = new ArrayList<>();

        public EnumValueFinder(ValueSet valueSet, Map<String, CodeSystem> codeSystems, Map<String, ValueSet> valueSets)
        {
            this.valueSet = valueSet;
            this.codeSystems = codeSystems;
            this.valueSets = valueSets;

            findEnumValues();
        }

        public List<EnumBuildingBlocks> getEnumValues()
        {
            return ebbs;
        }

        /**
         * Each include is handled by the first case that fits. The first case is an explicit
         * concept list. The second is a system unknown to both maps, which tries nested value set
         * references, then filter values, and otherwise warns. The third is a known code system.
         * Otherwise the system URL names a known value set, which is expanded recursively. The
         * include's valueSet references are read only in the unknown-system case.
         */
        public void findEnumValues() {
            for (ValueSet.ConceptSetComponent csc : valueSet.getCompose().getInclude())
            {
                String system = csc.getSystem();

                // 1. Direkter Weg ohne Mehraufwand
                // => concept wurde bereits als Liste angegeben
                if (!csc.getConcept().isEmpty())
                {
                    for (ValueSet.ConceptReferenceComponent crc : csc.getConcept()) {
                        // Explicitly listed concepts are taken as given, with the include's
                        // system. The code system is not consulted, so its displays and child
                        // concepts are not used here.
                        ebbs.add(new EnumBuildingBlocks(crc.getCode(), crc.getDisplay(), system));
                    }
                    continue;
                }

                // 2. Concept wurde nicht angegeben => nutzen von den bereits vorhandenen Ids
                // => wir speichern nur die der URI => dadurch können wir das richtige ValueSet finden und dieses durchgehen
                if (!codeSystems.containsKey(system) && !valueSets.containsKey(system))
                {
                    // valueSet nested?
                    if (!csc.getValueSet().isEmpty())
                    {
                        for (CanonicalType ct : csc.getValueSet())
                        {
                            String url = ct.getValue();
                            if (valueSets.containsKey(url)) {
                                ValueSet vs = valueSets.get(url);
                                ebbs.addAll(new EnumValueFinder(vs, codeSystems, valueSets).getEnumValues());
                            }
                            else LOG.warn("Could not find valueSet {} for valueset {}", url, valueSet.getUrl());
                        }
                        continue;
                    }
                    // Filter-Werte werden direkt als Codes uebernommen
                    else if (!csc.getFilter().isEmpty())
                    {
                        for (ValueSet.ConceptSetFilterComponent filter : csc.getFilter()) {
                            // Filter values become codes with no display. The filter's property
                            // and op are ignored.
                            ebbs.add(new EnumBuildingBlocks(filter.getValue(), null, system));
                        }
                        continue;
                    }
                    else LOG.warn("Could not find codesystem {} for valueset {}", system, valueSet.getUrl());
                    continue;
                }

                // Bekanntes CodeSystem => Codes (ggf. gefiltert) uebernehmen, sonst referenziertes ValueSet durchgehen
                if (codeSystems.containsKey(system))
                {
                    CodeSystem cs = codeSystems.get(system);
                    List<ValueSet.ConceptSetFilterComponent> filters = csc.getFilter();
                    // Codes come from the whole concept tree of the code system, narrowed by the
                    // include's filters when there are any.
                    this.addAllCodes(cs.getConcept(), system, filters);
                }
                else {
                    ValueSet vs = valueSets.get(system);
                    ebbs.addAll(new EnumValueFinder(vs, codeSystems, valueSets).getEnumValues());
                }
            }
        }

        /**
         * Without filters the tree is walked depth first, parent before children: concept A with
         * children A1 and A2 yields A, A1, A2. The recursive call passes the same empty filter
         * list, so it stays in that branch.
         */
        private void addAllCodes(List<CodeSystem.ConceptDefinitionComponent> cdcs, String system
                , List<ValueSet.ConceptSetFilterComponent> filters)
        {
            // 1. Wenn filter vorhanden => checken
            if (!filters.isEmpty())
            {
                List<CodeSystem.ConceptDefinitionComponent> filtered = checkFilters(cdcs, filters, new ArrayList<>());
                for (CodeSystem.ConceptDefinitionComponent cdc : filtered) {
                    ebbs.add(new EnumBuildingBlocks(cdc.getCode(), cdc.getDisplay(), system));
                }
            }
            // 2. Wenn kein filter vorhanden => geh durch und rufe ggf rekursiv
            else
            {
                for (CodeSystem.ConceptDefinitionComponent cdc : cdcs)
                {
                    ebbs.add(new EnumBuildingBlocks(cdc.getCode(), cdc.getDisplay(), system));
                    addAllCodes(cdc.getConcept(), system, filters);
                }
            }
        }

        /**
         * Only the filter value is compared with each concept code; property and op are not
         * checked. A matching concept is added with its whole subtree, because the recursive call
         * with an empty filter list takes the else branch. A non-matching concept's children are
         * searched with the same filters. Example: filter B over A{B{B1}, C} finds no match at A,
         * descends, adds B and then B1, and finds nothing at C, so the result is B, B1. Results
         * accumulate in cdcsTmp, which is also the return value.
         */
        private List<CodeSystem.ConceptDefinitionComponent> checkFilters(List<CodeSystem.ConceptDefinitionComponent> cdcs
                                                                         , List<ValueSet.ConceptSetFilterComponent> filters
                                                                         , List<CodeSystem.ConceptDefinitionComponent> cdcsTmp)
        {
            for (CodeSystem.ConceptDefinitionComponent cdc : cdcs)
            {
                if (!filters.isEmpty())
                {
                    if (filters.stream().map(f -> f.getValue())
                            .filter(v -> v.equals(cdc.getCode())).findAny().isPresent())
                    {
                        cdcsTmp.add(cdc);  // found!
                        // append all (einfacher als nur teile davon zu nehmen)
                        this.checkFilters(cdc.getConcept(), Collections.emptyList(), cdcsTmp);
                    }
                    else if (!cdc.getConcept().isEmpty()) this.checkFilters(cdc.getConcept(), filters, cdcsTmp);
                }
                else {
                    cdcsTmp.add(cdc);
                    this.checkFilters(cdc.getConcept(), filters, cdcsTmp);
                }
            }
            return cdcsTmp;
        }
    }

    /**
     * Code and system must be non-null, since requireNonNull throws NullPointerException
     * otherwise; display may be null.
     */
    private class EnumBuildingBlocks
    {
        private final String code;
        private final String display;
        private final String system;

        public EnumBuildingBlocks(String code, String display, String system)
        {
            this.code = Objects.requireNonNull(code);
            this.display = display;
            this.system = Objects.requireNonNull(system);
        }

        public String getCode() {
            return code;
        }

        public String getDisplay() {
            return display;
        }

        public String getSystem() {
            return system;
        }

        @Override
        public String toString() {
            return "EnumBuildingBlocks [code=" + code + ", display=" + display + ", system=" + system + "]";
        }

        /**
         * Hash and equality use only the enclosing generator and the code, so blocks with the same
         * code but a different display or system count as equal.
         */
        @Override
        public int hashCode() {
            final int prime = 31;
            int result = 1;
            result = prime * result + getEnclosingInstance().hashCode();
            result = prime * result + ((code == null) ? 0 : code.hashCode());
            return result;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj)
                return true;
            if (obj == null)
                return false;
            if (getClass() != obj.getClass())
                return false;
            EnumBuildingBlocks other = (EnumBuildingBlocks) obj;
            if (!getEnclosingInstance().equals(other.getEnclosingInstance()))
                return false;
            if (code == null) {
                if (other.code != null)
                    return false;
            } else if (!code.equals(other.code))
                return false;
            return true;
        }

        private ValueSetGenerator getEnclosingInstance() {
            return ValueSetGenerator.this;
        }
    }

    private Set<IBaseResource> findBaseResources()
    {
        // If no files are found, the run is aborted with an unchecked exception after logging.
        Collection<Path> paths = UtilityMethods.findXmlFiles(PATH_TO_DEPENDENCIES);
        if (paths.isEmpty())
        {
            LOG.error("Could not find any files under {}. Validation not possible", PATH_TO_DEPENDENCIES);
            throw new RuntimeException();
        }

        // Every found path is loaded with the shared R4 context, and the resulting resources are
        // gathered into one set that both index methods read.
        Set<IBaseResource> resources = paths.stream()
            .map(path -> new IBaseResourceLoader(path).load(FHIR_CONTEXT))
            .collect(Collectors.toSet());
        return resources;
    }

    private Map<String, ValueSet> findValueSets(Set<IBaseResource> resources)
    {
        // Value sets are keyed by canonical URL. When two share a URL, the merge keeps whichever
        // one the stream meets first, which follows the iteration order of the resource set.
        return resources.stream().filter(res -> res instanceof ValueSet)
                .map(ValueSet.class::cast)
                .collect(Collectors.toMap(vs -> vs.getUrl(), vs -> vs
                        , (vs1, vs2) -> vs1));
    }

    private Map<String, CodeSystem> findCodeSystems(Set<IBaseResource> resources)
    {
        // Code systems are keyed the same way, by canonical URL with the first one met kept; these
        // keys are what include systems are matched against.
        return resources.stream().filter(res -> res instanceof CodeSystem)
                .map(CodeSystem.class::cast)
                .collect(Collectors.toMap(cs -> cs.getUrl(), cs -> cs
                        , (cs1, cs2) -> cs1));
    }

    private void generate() {
        Set<IBaseResource> resources = findBaseResources();
        Map<String, org.hl7.fhir.r4.model.ValueSet> valueSets =
                findValueSets(resources);
        Map<String, CodeSystem> codeSystems =
                findCodeSystems(resources);

        // Valuesets => Enums

        for (org.hl7.fhir.r4.model.ValueSet valueSet : valueSets.values()) {
            // Each value set gets a new ValueSetGen, so the name registry and the collision
            // counter start fresh for every enum.
            new ValueSetGen(valueSet, codeSystems, valueSets).create();
        }
    }

    public static void main(String[] args) {
        new ValueSetGenerator().generate();
        System.out.println("Generation of Value-Set enums completed!");

    }
}
