/*
 * Generates Java source for builder-style skeleton classes, by reflection, from a fixed list of
 * converter interfaces. performGeneration gives each interface its own SkeletonClassGenerator. Its
 * create method skips any interface whose target file exists. Otherwise findFields fills two
 * sorted maps, field to convert method and field to type text. Turning types into text also
 * collects imports, so the import block is known before anything is written. Text is then appended
 * to one StringBuilder in fixed order: package, imports, Javadoc, fields, constructor, Builder,
 * overrides and toString. generateFile adds the closing brace and writes the bytes.
 */
package conversion.skeleton;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import conversion.convertinterface.AwsstResource;
import conversion.convertinterface.Patientenakte.ConvertAllergie;
import conversion.convertinterface.Patientenakte.ConvertAmbulanteOperation;
import conversion.convertinterface.Patientenakte.ConvertAmbulanteOperationGeneral;
import conversion.convertinterface.Patientenakte.ConvertDiagnose;
import conversion.convertinterface.Patientenakte.ConvertEigeneObservation;
import conversion.convertinterface.Patientenakte.ConvertEigeneObservationSpeziell;
import conversion.convertinterface.Patientenakte.ConvertGenetischeUntersuchung;
import conversion.convertinterface.Patientenakte.ConvertKurAntrag;
import conversion.convertinterface.Patientenakte.ConvertKurKurgenehmigung;
import conversion.convertinterface.Patientenakte.ConvertKurKurverlaengerung;
import conversion.convertinterface.Patientenakte.Krebsfrueherkennung.ConvertKrebsfrueherkennungMaenner;
import conversion.convertinterface.Patientenakte.Krebsfrueherkennung.ConvertKrebsfrueherkennungMaennerAuftrag;
import conversion.convertinterface.Patientenakte.Krebsfrueherkennung.ConvertKrebsfrueherkennungMaennerBefundDiverse;
import conversion.convertinterface.Patientenakte.abrechnung.ConvertAbrechnungBg;
import conversion.convertinterface.Patientenakte.abrechnung.ConvertAbrechnungHzvBesondereVersorgungSelektiv;
import conversion.convertinterface.Patientenakte.abrechnung.ConvertAbrechnungPrivat;
import conversion.convertinterface.Patientenakte.abrechnung.ConvertAbrechnungVertragsaerztlich;
import conversion.convertinterface.Patientenakte.abrechnung.ConvertAbrechnungVorlaeufig;
import conversion.convertinterface.Patientenakte.abrechnung.ConvertAbrechnungVorlaeufig2;
import conversion.convertinterface.Patientenakte.dokument.ConvertGesundheitspass;
import conversion.convertinterface.Patientenakte.muster.ConvertKrankenbefoerderungBefoerderungsmittel;

/**
 * Erzeugt fuer jedes der unten aufgefuehrten Converter-Interfaces eine Skeleton-Klasse
 * <code>Awsst&lt;X&gt;Skeleton</code> im Paket <code>conversion.skeleton</code>, die das Interface
 * ueber einen Builder mit festen Werten erfuellt.
 *
 * <p><b>ACHTUNG: bereits vorhandene Skeletons werden nicht ueberschrieben, da sie von Hand ergaenzte
 * Kommentare enthalten.</b></p>
 */
public class SkeletonGenerator {
    /**
     * Pfad zur Projektstruktur. Der Pfad bezieht sich auf das verzeichnis <code>src</code> des Projekts
     */
    private static final Path PATH_TO_PROJECT = Paths.get("src");

    /**
     * In welchem Paket die resultierenden Klassen liegen sollen
     */
    private static final String PACKAGE_PATH = "conversion.skeleton";

    /**
     * Interfaces, fuer die ein Skeleton erzeugt werden soll
     */
    private static final List<Class<? extends AwsstResource>> INTERFACES = List.of(
            ConvertAbrechnungBg.class,
            ConvertAbrechnungHzvBesondereVersorgungSelektiv.class,
            ConvertAbrechnungPrivat.class,
            ConvertAbrechnungVertragsaerztlich.class,
            ConvertAbrechnungVorlaeufig.class,
            ConvertAbrechnungVorlaeufig2.class,
            ConvertAllergie.class,
            ConvertAmbulanteOperation.class,
            ConvertAmbulanteOperationGeneral.class,
            ConvertDiagnose.class,
            ConvertEigeneObservation.class,
            ConvertEigeneObservationSpeziell.class,
            ConvertGenetischeUntersuchung.class,
            ConvertGesundheitspass.class,
            ConvertKrankenbefoerderungBefoerderungsmittel.class,
            ConvertKrebsfrueherkennungMaenner.class,
            ConvertKrebsfrueherkennungMaennerAuftrag.class,
            ConvertKrebsfrueherkennungMaennerBefundDiverse.class,
            ConvertKurAntrag.class,
            ConvertKurKurgenehmigung.class,
            ConvertKurKurverlaengerung.class);

    /**
     * Generiert fuer ein einziges Interface eine Skeleton-Klasse
     */
    private class SkeletonClassGenerator {
        /**
         * Holds the whole generated class text; the final closing brace is appended only in
         * generateFile, so the text is incomplete until then.
         */
        private final StringBuilder sb = new StringBuilder();
        /**
         * The interface being mirrored; its abstract convert methods decide every field, setter
         * and override of the generated class.
         */
        private final Class<? extends AwsstResource> clazz;
        /**
         * Interface simple name without its first seven characters; it names the class and the
         * ConvertInterfaceToString.encode method called by toString.
         */
        private final String name;
        private final String className;
        /**
         * Feldname -> convert-Methode, nach Feldnamen sortiert
         */
        private final Map<String, Method> fields = new TreeMap<>();
        /**
         * Feldname -> Typ mit einfachen Namen
         */
        private final Map<String, String> types = new TreeMap<>();
        /**
         * A TreeSet keeps imports sorted and drops duplicates; generateImports relies on this
         * order to group by top-level package.
         */
        private final Set<String> imports = new TreeSet<>();

        /**
         * substring(7) assumes the simple name has at least seven characters, otherwise the
         * constructor throws StringIndexOutOfBoundsException.
         */
        public SkeletonClassGenerator(Class<? extends AwsstResource> clazz) {
            this.clazz = clazz;
            // "ConvertFoo" gives "Foo" and the class name "AwsstFooSkeleton".
            name = clazz.getSimpleName().substring(7);
            className = "Awsst" + name + "Skeleton";
        }

        public void create() {
            File file = findFile();
            // An existing file is left untouched and nothing is collected or written for this
            // interface.
            if (file.exists()) {
                System.out.println("Skipped " + clazz.getName() + ": " + file.getAbsolutePath() + " already exists");
                return;
            }

            findFields();
            // Fixed imports added to those typeName already gathered; the set collapses
            // duplicates, for example java.util.List when a field type already added it.
            imports.add(clazz.getName());
            imports.add("conversion.narrative.ConvertInterfaceToString");
            imports.add("conversion.narrative.NarrativeElement");
            imports.add(List.class.getName());

            sb.append("package ").append(PACKAGE_PATH).append(";\n\n");
            generateImports();
            generateClassJavadoc();
            // The simple interface name suffices because the interface's full name was put into
            // the imports.
            sb.append("public class ").append(className).append(" implements ").append(clazz.getSimpleName()).append(" {\n");

            // TreeMap iteration is alphabetical by field, which gives the order additional, id,
            // patientId, spezifizierungSonstigesBefoerderungsmittel, typ seen in the generated
            // Befoerderungsmittel skeleton; the field, constructor, Builder and override sections
            // all share it.
            fields.forEach((field, method) -> sb.append("    private ").append(types.get(field))
                    .append(" ").append(field).append(";\n"));
            sb.append("\n");

            sb.append("    //constructor of ").append(className).append(" is private so it can only be accessed from the builder\n");
            sb.append("    private ").append(className).append("(Builder builder)\n");
            sb.append("    {\n");
            // The constructor copies every Builder field; a setter never called leaves its field
            // at the Java default, null for object types.
            fields.keySet().forEach(field -> sb.append("        this.").append(field).append(" = builder.").append(field).append(";\n"));
            sb.append("    }\n\n");

            sb.append("    public static class Builder\n");
            sb.append("    {\n");
            fields.forEach((field, method) -> sb.append("        private ").append(types.get(field))
                    .append(" ").append(field).append(";\n"));
            sb.append("\n");
            // One chained setter per field, named exactly like the field and returning the
            // Builder.
            fields.forEach((field, method) -> {
                sb.append("        public Builder ").append(field).append("(").append(types.get(field))
                        .append(" ").append(field).append(")\n");
                sb.append("        {\n");
                sb.append("            this.").append(field).append(" = ").append(field).append(";\n");
                sb.append("            return this;\n");
                sb.append("        }\n");
            });
            sb.append("\n");
            sb.append("        //build() calls the private constructor and returns the created object of type ").append(className).append("\n");
            sb.append("        public ").append(className).append(" build()\n");
            sb.append("        {\n");
            sb.append("            return new ").append(className).append("(this);\n");
            sb.append("        }\n");
            sb.append("    }\n\n");

            sb.append("    //the following overrides are necessary to comply with the interface ").append(clazz.getSimpleName()).append("\n\n");
            // Each override reuses the interface method's own name and the type text from types,
            // so generic return types such as List<NarrativeElement> keep their arguments.
            fields.forEach((field, method) -> {
                sb.append("    @Override\n");
                sb.append("    public ").append(types.get(field)).append(" ").append(method.getName()).append("()\n");
                sb.append("    {\n");
                sb.append("        return ").append(field).append(";\n");
                sb.append("    }\n\n");
            });

            sb.append("    @Override\n");
            sb.append("    public String toString()\n");
            sb.append("    {\n");
            // The called method name is built from name, e.g.
            // encodeKrankenbefoerderungBefoerderungsmittel; the generated class compiles only if
            // ConvertInterfaceToString has such a method.
            sb.append("        return ConvertInterfaceToString.encode").append(name).append("(this);\n");
            sb.append("    }\n\n");

            try {
                generateFile(file);
                System.out.println("Successfully created class with name " + className);
            } catch (Exception e) {
                // Failures are caught per interface, so the remaining interfaces are still
                // generated.
                System.out.println("Could not create File for interface " + clazz.getName() + " due to " + e);
            }
        }

        private void generateClassJavadoc() {
            // Drops the five-character prefix "Awsst" and lowercases the next character, so
            // AwsstKrankenbefoerderungBefoerderungsmittelSkeleton yields
            // krankenbefoerderungBefoerderungsmittelSkeleton for the usage example.
            String instance = className.substring(5, 6).toLowerCase() + className.substring(6);
            sb.append("/**\n");
            sb.append(" * This class can be used to create a skeleton of Awsst").append(name).append(" to which only those elements must\n");
            sb.append(" * be added that actually are being needed.\n");
            sb.append(" * Use the Builder pattern to create an instance.\n");
            sb.append(" * example for the creation of an instance:\n");
            sb.append(" * <p>\n");
            sb.append(" * ").append(className).append(" ").append(instance).append(" = new ").append(className).append(".Builder()\n");
            // Lists one setter call per field, passing a variable with the field's name, in the
            // same alphabetical order.
            fields.keySet().forEach(field -> sb.append(" * .").append(field).append("(").append(field).append(")\n"));
            sb.append(" * .build();\n");
            sb.append(" */\n");
        }

        /**
         * Sammelt die public abstrakten convert-Methoden des Interfaces (auch geerbte), einschliesslich
         * convertId und convertAdditional
         */
        private void findFields() {
            // getMethods also returns methods inherited from superinterfaces. Requiring the
            // modifiers to equal exactly PUBLIC|ABSTRACT excludes default and static interface
            // methods, because they lack the ABSTRACT bit.
            Stream.of(clazz.getMethods())
                    .filter(method -> method.getModifiers() == (Modifier.PUBLIC | Modifier.ABSTRACT)
                            && method.getName().startsWith("convert"))
                    .forEach(method -> {
                        // "convertBirthDate" gives the field "birthDate".
                        String field = method.getName().substring(7);
                        // A repeated field name, as when getMethods lists the same method from two
                        // superinterfaces, overwrites the earlier entry, so each field appears
                        // once.
                        fields.put(field.substring(0, 1).toLowerCase() + field.substring(1), method);
                    });
            // The types are worked out here, so their imports are known before the header is
            // written.
            fields.forEach((field, method) -> types.put(field, typeName(method.getGenericReturnType())));
        }

        /**
         * Schreibt den Typ mit einfachen Namen und merkt sich die noetigen Imports
         */
        private String typeName(Type type) {
            // Rebuilds generic types recursively: List<NarrativeElement> gives "List" plus
            // "<NarrativeElement>", and both java.util.List and NarrativeElement's full name land
            // in imports.
            if (type instanceof ParameterizedType) {
                ParameterizedType parameterizedType = (ParameterizedType) type;
                return typeName(parameterizedType.getRawType()) + Stream.of(parameterizedType.getActualTypeArguments())
                        .map(this::typeName)
                        .collect(Collectors.joining(", ", "<", ">"));
            }
            // A lower bound is written as "? super X". Otherwise the first upper bound decides:
            // Object gives a bare "?", anything else gives "? extends X".
            if (type instanceof WildcardType) {
                WildcardType wildcardType = (WildcardType) type;
                if (wildcardType.getLowerBounds().length > 0) {
                    return "? super " + typeName(wildcardType.getLowerBounds()[0]);
                }
                Type upper = wildcardType.getUpperBounds()[0];
                return upper == Object.class ? "?" : "? extends " + typeName(upper);
            }
            if (type instanceof Class) {
                Class<?> typeClass = (Class<?>) type;
                // Arrays recurse on the component type and append brackets, e.g. String[] gives
                // "String[]" with no import.
                if (typeClass.isArray()) {
                    return typeName(typeClass.getComponentType()) + "[]";
                }
                // Primitives, java.lang and the skeleton's own package need no import.
                if (!typeClass.isPrimitive() && !typeClass.getPackageName().equals("java.lang")
                        && !typeClass.getPackageName().equals(PACKAGE_PATH)) {
                    // The canonical name is imported while only the simple name is returned, so a
                    // nested type is imported through its enclosing class's path and then used by
                    // its own name.
                    imports.add(typeClass.getCanonicalName());
                }
                return typeClass.getSimpleName();
            }
            // Any other Type, such as a type variable, is written with its own type name and adds
            // no import.
            return type.getTypeName();
        }

        /**
         * Imports sortiert, mit einer Leerzeile je Paket der obersten Ebene
         */
        private void generateImports() {
            // Tracks the top-level package of the previous import; a blank line goes out only when
            // it changes, giving constants, conversion and java blocks as in the generated file.
            String group = null;
            for (String imp : imports) {
                String top = imp.substring(0, imp.indexOf('.'));
                if (group != null && !group.equals(top)) {
                    sb.append("\n");
                }
                group = top;
                sb.append("import ").append(imp).append(";\n");
            }
            sb.append("\n");
        }

        private File findFile() {
            // PATH_TO_PROJECT is relative, so this resolves against the working directory, to
            // src/main/java/conversion/skeleton; the generator has to be run from the project
            // root.
            File folder = new File(PATH_TO_PROJECT.toFile(), "/main/java/" + PACKAGE_PATH.replace(".", "/"));
            return new File(folder, className + ".java");
        }

        /**
         * Failures are reported as plain Exceptions with a message and are caught in create.
         */
        private void generateFile(File file) throws Exception {

            File src = PATH_TO_PROJECT.toFile();

            // Checks the src folder first, so running from the wrong directory fails with this
            // message.
            if (!src.exists()) {
                throw new Exception("Source " + src.getAbsolutePath() + " existiert nicht?!?");
            }

            // The target folder must already exist; it is not created here.
            if (!file.getParentFile().exists()) {
                throw new Exception("Ordner " + file.getParentFile().getAbsolutePath() + " existiert nicht");
            }

            System.out.println("trying to write file to " + file.getAbsolutePath());

            // FileOutputStream creates the file; create has already returned early when the file
            // existed, so no existing skeleton is overwritten.
            final FileOutputStream outputStream = new FileOutputStream(file);
            // Appending the closing brace here completes the class text; getBytes() uses the
            // platform default charset.
            final byte[] strToBytes = sb.append("}\n").toString().getBytes();

            outputStream.write(strToBytes);
            outputStream.close();
        }
    }

    /**
     * Fuehrt die Erstellung der Skeletons fuer alle Interfaces durch
     */
    public void performGeneration() {
        // A new generator per interface keeps each class's StringBuilder, maps and import set
        // separate.
        for (Class<? extends AwsstResource> clazz : INTERFACES) {
            new SkeletonClassGenerator(clazz).create();
        }
    }

    /**
     * Startet die Erstellung der Klassen
     * @param args: unbenutzt
     */
    public static void main(String[] args) {
        // Runs the whole generation with no arguments; the finish message prints even when some
        // interfaces were skipped or failed.
        new SkeletonGenerator().performGeneration();
        System.out.println("Generation of Skeleton-classes finished!");
    }
}
