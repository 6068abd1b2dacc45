/*
 * Scans the interface directory for Java files, loads each one as a compiled class and writes a
 * separate helper source file for each class into the narrative package. Each
 * NarrativeClassGenerator owns its own buffer and fills it in a fixed order: header, the single
 * obtainNarrative method, then the closing brace, which is added only as the file is written. The
 * generated method holds one list.add call per public abstract method declared directly in the
 * interface. A failed write is only printed, but an interface file whose class cannot be loaded
 * stops the whole run.
 */
package conversion.narrative.legacy;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.file.Paths;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import util.UtilityMethods;
import util.annotations.IsReference;
import util.annotations.NarrativeName;

/**
 * Erzeugt spezielle Hilfs-Klassen, die alle Methoden fuer die Generierung von Narrative-Texten beinhaltet
 */
@Deprecated
public class NarrativeGenerator {
    private static final String PATH_TO_PROJECT = Paths.get("src").toFile().getAbsolutePath();
    /**
     * findClass relies on this absolute prefix, using its length as the offset where it starts
     * searching for the package root.
     */
    private static final String PATH_TO_INTERFACES = PATH_TO_PROJECT + "/main/java/interfacesConverterNew/";
    private static final String PACKAGE_PATH = "narrative";

    /**
     * Generiert fuer ein einziges Interface eine Helfer-Klasse
     */
    private class NarrativeClassGenerator {
        /**
         * This buffer belongs to one interface, so calling create a second time would append a
         * second copy of the class to the same text.
         */
        private final StringBuilder sb = new StringBuilder();
        private final Class<?> clazz;
        private final String className;

        public NarrativeClassGenerator(Class<?> clazz) {
            this.clazz = clazz;
            className = findClassName();
        }

        private String findInterfaceName(){
            String[] parts = clazz.getName().split("\\.");
            return parts[parts.length-1];
        }

        private String findClassName(){
            String[] parts = clazz.getName().split("\\.");
            // The first seven characters are dropped, so for example "a.b.ConvertPatient" gives
            // "NarrativePatient"; a simple name shorter than seven characters throws
            // StringIndexOutOfBoundsException.
            return "Narrative" + parts[parts.length-1].substring(7);
        }

        public void create(){
            generateHeader();
            generateNarrativeMethod();

            try {
                generateFile(sb, className);
                System.out.println("Successfully created class with name " + className);
            } catch (Exception e) {
                // The exception is swallowed here, so main goes on with the next interface.
                System.out.println("Could not create File for interface " + clazz.getName() + "due to " + e);
            }
        }

        private void generateHeader(){
            sb.append("package ").append(PACKAGE_PATH).append(";\n\n");
            sb.append("import java.util.ArrayList;\n");
            sb.append("import java.util.List;\n");
            sb.append("import utility.idprofil.AwsstReference;\n");
            sb.append("import static constants.AwsstProfile.*;\n");
            sb.append("import ").append(clazz.getName()).append(";\n");
            sb.append("import container.NarrativeElement;\n\n");

            sb.append("// ACHTUNG: generierter Code, bitte nicht editieren\n");
            sb.append("// => siehe  NarrativeGenerator() \n");
            // The class body is closed by generateFile, which appends the final brace just before
            // writing.
            sb.append("public class ").append(className).append(" {\n\n");
        }


        private void generateNarrativeMethod(){
            generateMethodDeclaration();

            sb.append("\t\t").append("List<NarrativeElement> list = new ArrayList<>();\n");
            // getDeclaredMethods skips inherited methods and returns them in no guaranteed order,
            // and the exact modifier comparison leaves out static and default methods.
            for (Method method : clazz.getDeclaredMethods()) {
                if(method.getModifiers() == (Modifier.PUBLIC | Modifier.ABSTRACT)){
                    generateSingleAdd(method);
                }
            }
            sb.append("\t").append("return list;\n");
            sb.append("\t").append("}\n");
        }

        private void generateMethodDeclaration(){
            // The generated method is generic in T and passes the given t to every convert call on
            // the converter.
            sb.append("\t").append("public <T> List<NarrativeElement> obtainNarrative(").append(findInterfaceName()).append("<T> converter, T t){\n\n");
        }

        private void generateSingleAdd(Method method){

            // The closing parentheses come from findValue: for a String method convertName this
            // gives list.add(NarrativeElement.of("Name", converter.convertName(t)));
            sb.append("\t\t").append("list.add(NarrativeElement.").append(findStaticFactory(method))
                            .append("(\"").append(findName(method)).append("\", ").append(findValue(method)).append(";\n");

        }

        private String findName(Method method){
            NarrativeName narrativeName = method.getAnnotation(NarrativeName.class);
            return narrativeName != null
                    ? narrativeName.value()
                    : method.getName().substring(7);
        }

        private String findValue(Method method){
            // The three closing parentheses close the convert call, the factory call and list.add
            // in that order.
            String value = "converter." + method.getName() + "(t)))";

            IsReference isReference = method.getAnnotation(IsReference.class);
            if(isReference != null){
                // The annotation value is pasted verbatim as source text, and the extra closing
                // parenthesis balances the createReferenceString call.
                return "ReferenceUtil2.createReferenceString(" +  isReference.value() + ", " + value + ")";
            }
            else{
                return value;
            }
        }

        /**
         * The first match wins, so an IsReference annotation outranks the return type; primitive
         * boolean and collections are not assignable to the checked classes and fall through to
         * usingToString.
         */
        private String findStaticFactory(Method method){
            IsReference isReference = method.getAnnotation(IsReference.class);
            if(isReference != null){
                return "createInternalReference";
            }
            Class<?> clazz = method.getReturnType();
            if(String.class.isAssignableFrom(clazz)){
                return "of";
            }
            else if(Date.class.isAssignableFrom(clazz)){
                return "fromDate";
            }
            else if(Boolean.class.isAssignableFrom(clazz)){
                return "fromBoolean";
            }
            else{
                return "usingToString";
            }
        }

        private void generateFile(StringBuilder sb , String className) throws Exception{

            File src = new File(PATH_TO_PROJECT);

            if(!src.exists()){
                throw new Exception("Source " + src.getAbsolutePath() + " existiert nicht?!?");
            }

            // The target folder is not created here; with PACKAGE_PATH "narrative" the directory
            // src/main/java/narrative must already exist.
            File file = new File(src, "/main/java/" + PACKAGE_PATH.replace(".", "/"));

            if(!file.exists()){
                throw new Exception("Ordner " + file.getAbsolutePath() + " existiert nicht");
            }

            file = new File(file, className.replace(".", "/") + ".java");

            System.out.println("trying to write file to " + file.getAbsolutePath());

            // An existing file of the same name is overwritten.
            FileOutputStream outputStream = new FileOutputStream(file);
            // getBytes without an argument encodes with the platform default charset.
            byte[] strToBytes = sb.append("}").toString().getBytes();

            outputStream.write(strToBytes);
            outputStream.close();
        }

    }

    public NarrativeClassGenerator obtainClassGenerator(Class<?> clazz){
        return new NarrativeClassGenerator(clazz);
    }

    private List<Class<?>> findInterfaces(){
        // Every file with the extension "java" below the directory is taken, without filtering by
        // name.
        final Collection<File> paths = UtilityMethods.findAllFiles(PATH_TO_INTERFACES, "java");
        return paths.stream()
                .map(this::findClass)
                .collect(Collectors.toList());
    }

    private Class<?> findClass(File file){
        String path = file.getAbsolutePath();
        // Assumes '/' separators and that the first "/main/java/" after the project path marks the
        // package root; the last five characters removed are ".java".
        String relativePart = path.substring(path.indexOf("/main/java/", PATH_TO_PROJECT.length()) + "/main/java/".length());
        String packagePath = relativePart.replaceAll("/", ".");
        // For example ".../src/main/java/interfacesConverterNew/ConvertX.java" gives
        // "interfacesConverterNew.ConvertX" after the trailing ".java" is removed.
        packagePath = packagePath.substring(0, packagePath.length() - 5);
        try {
            return Class.forName(packagePath);
        } catch (ClassNotFoundException e) {
            // The class must already be compiled and on the classpath; this exception carries no
            // cause and ends main before any file is written.
            throw new RuntimeException();
        }
    }

    /**
     * Startet die Erstellung der Klassen
     * @param args: unbenutzt
     */
    public static void main(String[] args) {
        NarrativeGenerator generator = new NarrativeGenerator();
        final List<Class<?>> interfaces = generator.findInterfaces();
        // Interfaces are handled one after another, each writing its own file.
        for (Class<?> class1 : interfaces) {
            generator.obtainClassGenerator(class1).create();
        }
        System.out.println("Generation of Narrative-classes finished!");
    }
}
