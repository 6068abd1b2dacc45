/*
 * Writes one skeleton reader class for each interface in INTERFACES into
 * src/main/java/conversion/fromfhir/generated, and skips any target file that already exists. For
 * each interface a ReaderClassGenerator gets the profile by calling the interface's default
 * getAwsstProfile through a dynamic proxy. It then collects the abstract convert getters by
 * reflection and derives a field name and a simple type name for each. Everything is built in one
 * StringBuilder: package, grouped imports, fields, a constructor that calls convertFromFhir, the
 * getters, a convertFromFhir that sets every field to null, false or 0, and a toString that calls
 * ConvertInterfaceToString. Paths are resolved against the working directory.
 */
package conversion.fromfhir.generated;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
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

import constants.AwsstProfile;
import conversion.convertinterface.AwsstResource;
import conversion.convertinterface.Patientenakte.Krebsfrueherkennung.ConvertKrebsfrueherkennungFrauen;
import conversion.convertinterface.Patientenakte.Krebsfrueherkennung.ConvertKrebsfrueherkennungFrauenBefundDiverse;
import conversion.convertinterface.Patientenakte.Krebsfrueherkennung.ConvertKrebsfrueherkennungFrauenBefundDiverseAb30;
import conversion.convertinterface.Patientenakte.Krebsfrueherkennung.ConvertKrebsfrueherkennungFrauenBefundEndozervikaleZellen;
import conversion.convertinterface.Patientenakte.Krebsfrueherkennung.ConvertKrebsfrueherkennungFrauenGynaekologischeDiagnose;
import conversion.convertinterface.Patientenakte.Krebsfrueherkennung.ConvertKrebsfrueherkennungFrauenGynaekologischeOperation;
import conversion.convertinterface.Patientenakte.Krebsfrueherkennung.ConvertKrebsfrueherkennungFrauenHpvHrImpfung2020;
import conversion.convertinterface.Patientenakte.Krebsfrueherkennung.ConvertKrebsfrueherkennungFrauenHpvHrTestergebnis2020;
import conversion.convertinterface.Patientenakte.Krebsfrueherkennung.ConvertKrebsfrueherkennungFrauenZytologischerBefund2020;
import conversion.convertinterface.Patientenakte.Krebsfrueherkennung.ConvertKrebsfrueherkennungFrauenZytologischerBefundBemerkungen;
import conversion.convertinterface.Patientenakte.Krebsfrueherkennung.ConvertKrebsfrueherkennungFrauenZytologischerBefundDiverse;
import conversion.convertinterface.Patientenakte.Krebsfrueherkennung.ConvertKrebsfrueherkennungFrauenZytologischerBefundDiverse2020;
import conversion.convertinterface.Patientenakte.abrechnung.ConvertAbrechnungBg;
import conversion.convertinterface.Patientenakte.abrechnung.ConvertAbrechnungHzvBesondereVersorgungSelektiv;
import conversion.convertinterface.Patientenakte.abrechnung.ConvertAbrechnungPrivat;
import conversion.convertinterface.Patientenakte.abrechnung.ConvertAbrechnungVertragsaerztlich;

/**
 * Erzeugt fuer jedes der unten aufgefuehrten Converter-Interfaces eine Reader-Klasse
 * <code>Awsst&lt;X&gt;Reader</code> im Paket <code>conversion.fromfhir.generated</code>, die eine
 * FHIR-Ressource des Profils des Interfaces einliest. Die Felder werden nur mit null belegt, das
 * Auslesen muss von Hand ergaenzt werden.
 *
 * <p><b>ACHTUNG: bereits vorhandene Reader werden nicht ueberschrieben, da sie von Hand ergaenzten
 * Code enthalten.</b></p>
 */
public class ReaderGenerator {
    /**
     * Pfad zur Projektstruktur. Der Pfad bezieht sich auf das verzeichnis <code>src</code> des Projekts
     */
    private static final Path PATH_TO_PROJECT = Paths.get("src");

    /**
     * In welchem Paket die resultierenden Klassen liegen sollen
     */
    private static final String PACKAGE_PATH = "conversion.fromfhir.generated";

    /**
     * Interfaces, fuer die ein Reader erzeugt werden soll
     */
    private static final List<Class<? extends AwsstResource>> INTERFACES = List.of(
            ConvertAbrechnungBg.class,
            ConvertAbrechnungHzvBesondereVersorgungSelektiv.class,
            ConvertAbrechnungPrivat.class,
            ConvertAbrechnungVertragsaerztlich.class,
            ConvertKrebsfrueherkennungFrauen.class,
            ConvertKrebsfrueherkennungFrauenBefundDiverse.class,
            ConvertKrebsfrueherkennungFrauenBefundDiverseAb30.class,
            ConvertKrebsfrueherkennungFrauenBefundEndozervikaleZellen.class,
            ConvertKrebsfrueherkennungFrauenGynaekologischeDiagnose.class,
            ConvertKrebsfrueherkennungFrauenGynaekologischeOperation.class,
            ConvertKrebsfrueherkennungFrauenHpvHrImpfung2020.class,
            ConvertKrebsfrueherkennungFrauenHpvHrTestergebnis2020.class,
            ConvertKrebsfrueherkennungFrauenZytologischerBefund2020.class,
            ConvertKrebsfrueherkennungFrauenZytologischerBefundBemerkungen.class,
            ConvertKrebsfrueherkennungFrauenZytologischerBefundDiverse.class,
            ConvertKrebsfrueherkennungFrauenZytologischerBefundDiverse2020.class);

    /**
     * Generiert fuer ein einziges Interface eine Reader-Klasse
     */
    private class ReaderClassGenerator {
        /**
         * Holds the complete source text. create appends everything except the final closing
         * brace, which generateFile adds just before writing. Neither this builder nor fields,
         * types or imports is ever cleared, so each ReaderClassGenerator serves for one create
         * call only.
         */
        private final StringBuilder sb = new StringBuilder();
        private final Class<? extends AwsstResource> clazz;
        private final String name;
        /**
         * Used both as the generated class name and as the file name, e.g. AwsstAbrechnungBgReader
         * and AwsstAbrechnungBgReader.java.
         */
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
         * A TreeSet keeps the imports sorted and without duplicates, so a type returned by several
         * getters is imported once. generateImports relies on the sorted order to put each
         * top-level package in one block.
         */
        private final Set<String> imports = new TreeSet<>();

        /**
         * The interface's simple name must start with the seven characters Convert; a shorter name
         * makes substring throw StringIndexOutOfBoundsException before anything is written.
         */
        public ReaderClassGenerator(Class<? extends AwsstResource> clazz) {
            this.clazz = clazz;
            // "ConvertFoo" gives "Foo" and the class name "AwsstFooReader".
            name = clazz.getSimpleName().substring(7);
            className = "Awsst" + name + "Reader";
        }

        /**
         * The existence check comes first, so nothing is computed for a reader that is already
         * there. The profile and the fields must be known before the header is written, since the
         * profile supplies the FHIR type and the fields supply imports.
         */
        public void create() {
            File file = findFile();
            // An existing reader holds hand-written decoding, so it is left alone and only a
            // message is printed.
            if (file.exists()) {
                System.out.println("Skipped " + clazz.getName() + ": " + file.getAbsolutePath() + " already exists");
                return;
            }

            // The profile comes from the interface's default getAwsstProfile(), and the FHIR type
            // of the reader from the profile.
            AwsstProfile profile = findProfile();
            String resourceType = profile.getType();
            // The constructor parameter is ares followed by the lower-cased FHIR type name; a type
            // named Observation would give aresobservation.
            String param = "ares" + resourceType.toLowerCase();

            // findFields must run before generateImports, because typeName adds the import of each
            // getter's type while it builds the type names.
            findFields();
            imports.add(AwsstProfile.class.getName());
            imports.add(clazz.getName());
            imports.add("conversion.fromfhir.AwsstResourceReader");
            imports.add("conversion.narrative.ConvertInterfaceToString");
            // The FHIR class is imported from the R4 model package by the name the profile
            // returns, so getType has to yield a simple class name from that package.
            imports.add("org.hl7.fhir.r4.model." + resourceType);

            sb.append("package ").append(PACKAGE_PATH).append(";\n\n");
            generateImports();
            // The header names the base class with the resource type as its type argument and
            // implements the interface, so every abstract getter must be given a body below or the
            // class will not compile.
            sb.append("public class ").append(className).append(" extends AwsstResourceReader<").append(resourceType)
                    .append("> implements ").append(clazz.getSimpleName()).append("{\n\n");

            // fields is a TreeMap, so fields, getters and assignments all come out in alphabetical
            // field order rather than the interface's declaration order.
            fields.forEach((field, method) -> sb.append("\tprivate ").append(types.get(field))
                    .append(" ").append(field).append(";\n\n"));

            sb.append("\tpublic ").append(className).append("(").append(resourceType).append(" ").append(param).append(") {\n");
            // super receives the resource and the profile constant by its enum name, so the
            // reader's getAwsstProfile, inherited from AwsstResourceReader, returns the same
            // profile as the interface default.
            sb.append("\t\tsuper(").append(param).append(", AwsstProfile.").append(profile.name()).append(");\n");
            // The call sits in the subclass constructor after super(...) has stored res, so the
            // hand-written decoding in convertFromFhir can read the resource.
            sb.append("\t\tthis.convertFromFhir();\n");
            sb.append("\t}\n\n");

            // Each getter keeps the interface method's name and returns its field, with the same
            // simple type text as the field declaration.
            fields.forEach((field, method) -> {
                sb.append("\t@Override\n");
                sb.append("\tpublic ").append(types.get(field)).append(" ").append(method.getName()).append("() {\n");
                sb.append("\t\treturn ").append(field).append(";\n");
                sb.append("\t}\n\n");
            });

            sb.append("\n\t//TODO decode each field\n");
            sb.append("\tpublic void convertFromFhir() {\n");
            // initialValue gets the erased return type, so List<String> gives null, boolean gives
            // false, int gives 0, and a boxed Boolean or Integer gives null.
            fields.forEach((field, method) -> sb.append("\t\t").append(field).append(" = ")
                    .append(initialValue(method.getReturnType())).append(";\n"));
            sb.append("\n\t}\n\n");

            sb.append("\t@Override\n");
            sb.append("\tpublic String toString() {\n");
            // The method name is encode plus name, e.g. encodeAbrechnungBg for
            // ConvertAbrechnungBg, so ConvertInterfaceToString must have a matching method or the
            // generated reader will not compile.
            sb.append("\t\treturn ConvertInterfaceToString.encode").append(name).append("(this);\n");
            sb.append("\t}\n\n");

            // Only failures during writing are caught here, so one bad file does not stop the
            // interfaces that follow in INTERFACES.
            try {
                generateFile(file);
                System.out.println("Successfully created class with name " + className);
            } catch (Exception e) {
                // Failures are caught per interface, so the remaining interfaces are still
                // generated.
                System.out.println("Could not create File for interface " + clazz.getName() + " due to " + e);
            }
        }

        /**
         * Ruft die default-Methode getAwsstProfile() des Interfaces ueber einen Proxy auf
         * @return Profil des Interfaces
         */
        private AwsstProfile findProfile() {
            // The proxy implements only clazz, and its handler passes every call to
            // InvocationHandler.invokeDefault, which runs the interface's default body. Without a
            // default getAwsstProfile in clazz, invokeDefault throws IllegalArgumentException.
            // findProfile runs outside the try in create, so that exception ends performGeneration
            // for all remaining interfaces.
            AwsstResource proxy = (AwsstResource) Proxy.newProxyInstance(clazz.getClassLoader(), new Class<?>[] {clazz},
                    (p, method, args) -> InvocationHandler.invokeDefault(p, method, args));
            return proxy.getAwsstProfile();
        }

        /**
         * Sammelt die public abstrakten convert-Methoden des Interfaces (auch geerbte), ohne
         * convertId und convertAdditional, die {@link conversion.fromfhir.AwsstResourceReader}
         * liefert
         */
        private void findFields() {
            // getMethods also returns the public methods inherited from superinterfaces. The
            // modifier test requires exactly PUBLIC plus ABSTRACT, so default and static methods
            // drop out, while the inherited getters such as convertPatientId stay in.
            Stream.of(clazz.getMethods())
                    .filter(method -> method.getModifiers() == (Modifier.PUBLIC | Modifier.ABSTRACT)
                            && method.getName().startsWith("convert")
                            && !method.getName().equals("convertId")
                            && !method.getName().equals("convertAdditional"))
                    .forEach(method -> {
                        // "convertBirthDate" gives the field "birthDate".
                        String field = method.getName().substring(7);
                        // Only the first letter is lower-cased, so convertIcd10gm gives icd10gm.
                        // Two methods that map to the same field name share one TreeMap key, and
                        // the one put last is kept.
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
            // Raw type and type arguments are written separately, each through this method, so
            // List<String> gives the text List<String> and adds java.util.List to the imports.
            if (type instanceof ParameterizedType) {
                ParameterizedType parameterizedType = (ParameterizedType) type;
                return typeName(parameterizedType.getRawType()) + Stream.of(parameterizedType.getActualTypeArguments())
                        .map(this::typeName)
                        .collect(Collectors.joining(", ", "<", ">"));
            }
            // A lower bound gives ? super X; an upper bound of Object gives a bare ?; any other
            // upper bound gives ? extends X. Only the first bound of each kind is used.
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
                // Arrays are written as the component type plus [], e.g. byte[] for a byte array,
                // with the import taken from the component type.
                if (typeClass.isArray()) {
                    return typeName(typeClass.getComponentType()) + "[]";
                }
                // Primitives and java.lang need no import.
                if (!typeClass.isPrimitive() && !typeClass.getPackageName().equals("java.lang")) {
                    imports.add(typeClass.getCanonicalName());
                }
                // For a nested type the canonical name, such as java.util.Map.Entry, is imported
                // and only the simple name Entry is written, which compiles because that import
                // names the nested type.
                return typeClass.getSimpleName();
            }
            // Anything else, such as a type variable T, is written by its own type name, with no
            // import.
            return type.getTypeName();
        }

        /**
         * Imports sortiert, mit einer Leerzeile je Paket der obersten Ebene
         */
        private void generateImports() {
            // group holds the top-level package of the previous import. With imports under
            // constants, conversion, java and org, four blocks are written with a blank line
            // between each pair, and one blank line follows the last import before the class
            // header.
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
            // Resolves to src/main/java/conversion/fromfhir/generated under the working directory,
            // with the dots of PACKAGE_PATH turned into folder separators.
            File folder = new File(PATH_TO_PROJECT.toFile(), "/main/java/" + PACKAGE_PATH.replace(".", "/"));
            return new File(folder, className + ".java");
        }

        private void generateFile(File file) throws Exception {

            File src = PATH_TO_PROJECT.toFile();

            // Fails when the generator is not started from the project root, since src is looked
            // up relative to the working directory.
            if (!src.exists()) {
                throw new Exception("Source " + src.getAbsolutePath() + " existiert nicht?!?");
            }

            // The target folder must already exist; it is not created here.
            if (!file.getParentFile().exists()) {
                // The target package folder must already exist; no folder is created.
                throw new Exception("Ordner " + file.getParentFile().getAbsolutePath() + " existiert nicht");
            }

            System.out.println("trying to write file to " + file.getAbsolutePath());

            final FileOutputStream outputStream = new FileOutputStream(file);
            // The closing brace of the class is appended only here, so the text in sb stays open
            // until the file is written; getBytes uses the platform's default charset.
            final byte[] strToBytes = sb.append("}\n").toString().getBytes();

            outputStream.write(strToBytes);
            outputStream.close();
        }
    }

    /**
     * Startwert eines Feldes in convertFromFhir: false bzw. 0 fuer primitive Typen, sonst null
     */
    private static String initialValue(Class<?> type) {
        // A boolean field starts as false. Any other primitive starts as 0, a literal that also
        // compiles for long, double and char fields. Reference types, boxed Boolean and Integer
        // included, start as null.
        if (type == boolean.class) {
            return "false";
        }
        return type.isPrimitive() ? "0" : "null";
    }

    /**
     * Fuehrt die Erstellung der Reader fuer alle Interfaces durch
     */
    public void performGeneration() {
        // Interfaces are handled one after another in list order; a write failure is reported and
        // skipped, but an exception thrown before the write stops the loop.
        for (Class<? extends AwsstResource> clazz : INTERFACES) {
            new ReaderClassGenerator(clazz).create();
        }
    }

    /**
     * Startet die Erstellung der Klassen
     * @param args: unbenutzt
     */
    public static void main(String[] args) {
        // Takes no arguments and depends only on the working directory being the project root,
        // since all paths start at src.
        new ReaderGenerator().performGeneration();
        System.out.println("Generation of Reader-classes finished!");
    }
}
