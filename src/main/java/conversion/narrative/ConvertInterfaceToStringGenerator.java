/*
 * Writes the Java source of ConvertInterfaceToString, holding one static encode method per Convert
 * interface found under src/main/java/conversion/convertinterface. performGeneration finds and
 * loads the interfaces and writes the header, NarrativeMethodGenerator adds one method per
 * interface, and generateFile appends the closing brace and writes the file. All pieces go into
 * the single StringBuilder sb, so the order of these steps is the order of the output, and an
 * instance should generate only once. Paths are relative to the working directory, and the
 * interfaces must already be compiled and loadable by name.
 */
package conversion.narrative;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import util.UtilityMethods;
import util.annotations.NarrativeName;

/**
 * Generiert die Klasse ConvertInterfaceToString mit je einer encode-Methode pro Convert-Interface,
 * die alle convert-Methoden des Interfaces als Text ausgibt.
 */

public class ConvertInterfaceToStringGenerator {

    /**
     * Relative path, so main has to be started from the project root where src lies; otherwise
     * generateFile stops with an exception.
     */
    private static final Path PATH_TO_PROJECT = Paths.get("src");
    private static final Path PATH_TO_INTERFACES = PATH_TO_PROJECT.resolve("main/java/conversion/convertinterface");

    private static final String PACKAGE_PATH = "conversion.narrative";
    private static final String CLASS_NAME = "ConvertInterfaceToString";

    private final StringBuilder sb = new StringBuilder();

    public ConvertInterfaceToStringGenerator() {}

    private class NarrativeMethodGenerator {
        private final Class<?> clazz;

        public NarrativeMethodGenerator(Class<?> clazz) {
            this.clazz = clazz;
        }

        private String findInterfaceName() {
            String[] parts = clazz.getName()
                            .split("\\.");
            return parts[parts.length - 1];
        }

        private String findMethodName() {
            String[] parts = clazz.getName()
                            .split("\\.");
            // Strips seven characters, the length of the Convert prefix that findInterfaces
            // requires: ConvertLeistungsgenehmigungPsychotherapie becomes
            // encodeLeistungsgenehmigungPsychotherapie.
            return "encode" + parts[parts.length - 1].substring(7);
        }

        public void create() {
            generateMethodDeclaration();

            sb.append("\t\t")
                            .append("StringBuilder sb = new StringBuilder();\n\n");

            // Class.getMethods returns methods in no specified order, so the order of the
            // generated lines can differ between runs.
            Stream.of(clazz.getMethods())
                            .filter(this::checkMethod)
                            .forEach(this::generateSingleAdd);

            sb.append("\t")
                            .append("return sb.toString();\n");
            sb.append("\t")
                            .append("}\n\n");
        }

        /**
         * Keeps only methods whose modifiers are exactly public and abstract, which excludes
         * default and static interface methods, whose name starts with convert, and leaves out
         * convertAdditional.
         */
        private boolean checkMethod(Method method) {
            return method.getModifiers() == (Modifier.PUBLIC | Modifier.ABSTRACT)
                            && method.getName()
                                            .startsWith("convert")
                            && !method.getName()
                                            .equals("convertAdditional");
        }

        private void generateMethodDeclaration() {
            sb.append("\t")
                            .append("public static String ")
                            .append(findMethodName())
                            .append("(")
                            .append(findInterfaceName())
                            .append(" converter){\n\n");
        }

        /**
         * For convertPatientId without NarrativeName this emits sb.append("PatientId:
         * ").append(converter.convertPatientId()).append("\n"); as one line of the generated
         * method.
         */
        private void generateSingleAdd(Method method) {
            sb.append("\t\t")
                            .append("sb.append(\"")
                            .append(findName(method))
                            .append(": \")")
                            .append(".append(")
                            .append(findValue(method))
                            .append(".append(\"\\n\");\n");
        }

        private String findName(Method method) {
            NarrativeName narrativeName = method.getAnnotation(NarrativeName.class);

            if (narrativeName != null) {
                return narrativeName.value();
            } else {
                // Without the annotation the label is the method name minus its seven-letter
                // convert prefix.
                return method.getName()
                                .substring(7);
            }

        }

        private String findValue(Method method) {
            // The trailing parenthesis closes the append opened in generateSingleAdd.
            String value = "converter." + method.getName() + "())";
            return value;
        }


    }

    /**
     * Starts the file with the package, an import for every interface and for StringBuilder, a
     * do-not-edit note naming this generator, the class opening, and a private constructor so the
     * class holds only static methods.
     */
    private void generateHeader(List<Class<?>> interfaces) {
        sb.append("package ")
                        .append(PACKAGE_PATH)
                        .append(";\n\n");

        interfaces.forEach(clazz -> sb.append("import ")
                        .append(clazz.getName())
                        .append(";\n"));

        sb.append("import ")
                        .append(StringBuilder.class.getName())
                        .append(";\n\n");

        sb.append("// ACHTUNG: generierter Code, bitte nicht editieren\n");
        sb.append("// => siehe  ")
                        .append(getClass().getSimpleName())
                        .append(" \n");
        sb.append("public class ")
                        .append(CLASS_NAME)
                        .append(" {\n\n");

        sb.append("\t")
                        .append("private ")
                        .append(CLASS_NAME)
                        .append("() {}\n\n");
    }

    private List<Class<?>> findInterfaces() {
        // Keeps only classes whose simple name starts with Convert, the prefix findMethodName
        // strips.
        Collection<Path> paths = UtilityMethods.findJavaFiles(PATH_TO_INTERFACES);
        return paths.stream()
                        .map(this::findClass)
                        .filter(e -> e.getSimpleName()
                                        .startsWith("Convert"))
                        .collect(Collectors.toList());
    }

    private Class<?> findClass(Path path) {
        String pathString = path.toString().replace(File.separatorChar, '/');
        String relativePart = pathString.split("/java/")[1];
        String packagePath = relativePart.replaceAll("/", ".");
        String finalPath = packagePath.substring(0, packagePath.length() - ".java".length());


        try {
            Class<?> clazz = Class.forName(finalPath);
            return clazz;
        } catch (ClassNotFoundException e) {
            {
                throw new RuntimeException();
            }
        }

    }

    /**
     * Checks that src and the target package folder exist, then overwrites
     * ConvertInterfaceToString.java there with sb plus the brace that closes the class.
     */
    private void generateFile() throws Exception {
        File src = PATH_TO_PROJECT.toFile();
        if (!src.exists()) {
            throw new Exception("Source " + src.getAbsolutePath() + " existiert nicht?!?");
        }

        File file = new File(src, "/main/java/" + PACKAGE_PATH.replace(".", "/"));
        if (!file.exists()) {
            throw new Exception("Ordner " + file.getAbsolutePath() + " existiert nicht");
        }

        file = new File(file, CLASS_NAME.replace(".", "/") + ".java");
        System.out.println("trying to write file to " + file.getAbsolutePath());

        FileOutputStream outputStream = new FileOutputStream(file);
        byte[] strToBytes = sb.append("}")
                        .toString()
                        .getBytes();
        outputStream.write(strToBytes);

        outputStream.close();
    }

    /**
     * Order matters: the header must precede the methods, and the class brace is only added later
     * in generateFile.
     */
    public void performGeneration() {
        List<Class<?>> interfaces = findInterfaces();

        generateHeader(interfaces);

        for (Class<?> interfaceClass : interfaces) {
            new NarrativeMethodGenerator(interfaceClass).create();
        }

        // Write failures are rethrown, so main does not report that generation finished.
        try {
            generateFile();
            System.out.println("Successfully created class with name " + CLASS_NAME);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static void main(String[] args) {
        final ConvertInterfaceToStringGenerator gen = new ConvertInterfaceToStringGenerator();
        gen.performGeneration();
        System.out.println("Generation of " + ConvertInterfaceToStringGenerator.CLASS_NAME
                        + " finished!");
    }


}
