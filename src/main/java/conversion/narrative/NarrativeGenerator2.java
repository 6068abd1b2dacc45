package conversion.narrative;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import util.UtilityMethods;
import util.annotations.Base64Image;
import util.annotations.IsExternalReference;
import util.annotations.IsReference;
import util.annotations.NarrativeExclude;
import util.annotations.NarrativeName;

/**
 * Erzeugt eine spezielle Hilfs-Klasse, die alle Methoden fuer die Generierung von Narrative-Texten beinhaltet.
 *
 * <p><b>ACHTUNG: erzeugt eine Klasse <code>NarrativeHelper</code> im Paket <code>conversion.narrative</code>!
 * Die Klasse immer dort auslesen!</b></p>
 *
 */
public class NarrativeGenerator2 {
    /**
     * Pfad zur Projektstruktur. Der Pfad bezieht sich auf das verzeichnis <code>src</code> des Projekts
     */
    private static final Path PATH_TO_PROJECT = Paths.get("src");

    /**
     * Pfad zu den interfaces, aus denen generiert werden soll
     */
    private static final Path PATH_TO_INTERFACES = PATH_TO_PROJECT.resolve("main/java/conversion/convertinterface");

    /**
     * In welchem Paket die resultierende Klasse liegen soll
     */
    private static final String PACKAGE_PATH = "conversion.narrative";

    /**
     * Name der zu erzeugenden Klasse
     */
    private static final String CLASS_NAME = "NarrativeHelper";

    /**
     * StringBuilder, in dem die generierte Klasse gebaut wird
     */
    private final StringBuilder sb = new StringBuilder();

    /**
     * Generiert fuer ein einziges Interface eine Methode, die ein uebergebenes Converter-Objekt in
     * eine Liste von {@link NarrativeElement narrative-Elemente} uebertraegt
     */
    private class NarrativeMethodGenerator {
        /**
         * Klasse des Interfaces, auf das die Erzeugung beruht
         */
        private final Class<?> clazz;

        /**
         * Erzeugt einen {@link NarrativeMethodGenerator} fuer ein Interface
         * @param clazz Klasse des Interfaces, fuer das Narrative generiert werden sollen
         */
        public NarrativeMethodGenerator(Class<?> clazz) {
            this.clazz = clazz;
        }

        /**
         * Ermittelt den Name des Interfaces
         * @return Name der Schnittstelle
         */
        private String findInterfaceName(){
            String[] parts = clazz.getName().split("\\.");
            return parts[parts.length-1];
        }

        /**
         * Leitet aus dem Namen des Interfaces den Namen der zu erzeugenden Methode ab
         * @return Name der Methode
         */
        private String findMethodName(){
            String[] parts = clazz.getName().split("\\.");
            // Cuts the seven characters of the "Convert" prefix, which findInterfaces guarantees
            // for every interface; e.g. "ConvertFoo" yields the method name "obtainFoo".
            return "obtain" + parts[parts.length-1].substring(7);
        }

        /**
         * Generiert eine Methode fuer das eigene Interface
         */
        public void create(){
            generateMethodDeclaration();

            // getMethods also returns public methods inherited from superinterfaces, in no fixed
            // order. Sorting by element name keeps the generated file stable between runs, and the
            // sort is stable, so methods with equal names keep their reflection order.
            Stream.of(clazz.getMethods())
                    .filter(this::checkMethod)
                    .sorted((c,d) -> findName(c).compareTo(findName(d)))
                    .forEach(this::generateSingleAdd);

            sb.append("\t").append("return list;\n");
            sb.append("\t").append("}\n\n");
        }

        /**
         * Prueft, ob die Methode fuer die Generierung geeignet ist
         * @param method Methode, die generiert werden soll. Wird geprueft, ob fuer die Methode eine
         *               Generierung gewuenscht ist.
         * @return true, wenn die Methode nicht mit {@link NarrativeExclude} gekennzeichnet wurde,
         *         public und abstrakt ist, mit "convert" beginnt und nicht "convertAdditional" heisst
         */
        private boolean checkMethod(Method method){
            final NarrativeExclude narrativeExclude = method.getAnnotation(NarrativeExclude.class);
            if (narrativeExclude != null) {
                return false;
            }
            // The modifiers must equal exactly public|abstract, so default and static interface
            // methods are skipped. The "convert" prefix also guarantees that findNameFromMethod
            // can cut seven characters.
            if(method.getModifiers() != (Modifier.PUBLIC | Modifier.ABSTRACT) || !method.getName().startsWith("convert") ||
                    method.getName().equals("convertAdditional")){
                return false;
            }
            return true;
        }

        /**
         * Erstellt die Methoden-Deklaration fuer eine Schnittstelle
         */
        private void generateMethodDeclaration(){
            // The parameter uses the interface's simple name, which resolves only because
            // generateHeader imports every interface.
            sb.append("\t").append("public static List<NarrativeElement> ").append(findMethodName())
                    .append("(").append(findInterfaceName()).append(" converter){\n\n")
                    .append("\t\t").append("List<NarrativeElement> list = new ArrayList<>();\n\n");
        }

        /**
         *
         * Generiert einen Aufruf von list.add() fuer eine Methode
         * @param method Methode, aus der der Aufruf generiert werden soll
         */
        private void generateSingleAdd(Method method){

            // Produces e.g. list.add(NarrativeElement.of("Birth Date",
            // converter.convertBirthDate())); the parentheses closing the factory and add come
            // from findValue.
            sb.append("\t\t").append("list.add(NarrativeElement.").append(findStaticFactory(method))
                            .append("(\"").append(findName(method)).append("\", ").append(findValue(method)).append(";\n");

        }

        /**
         * Findet fuer die Methode den Namen des Elements. Bevorzugt
         * wird dabei die Bestimmung durch {@link NarrativeName} - nur wenn diese Annotation nicht
         * vorliegt, wird der Name der Methode bereinigt
         * @param method Methode des Interfaces
         * @return Name, den das {@link NarrativeElement} tragen soll
         */
        private String findName(Method method){
            NarrativeName narrativeName = method.getAnnotation(NarrativeName.class);
            if(narrativeName != null){
                return narrativeName.value();
            }
            else{
                return findNameFromMethod(method.getName());
            }
        }

        /**
         * Leitet den Namen des Elementes aus der Methode ab. Hierzu wird das Praefix <code>convert</code>
         * abgeschnitten und dann der Name anhand der Gross-Buchstaben aufgesplittet
         * @param methodName Name der Methode
         * @return Beinhaltet den Namen, den das Element tragen soll
         */
        private String findNameFromMethod(String methodName){
            final String withoutConvert = methodName.substring(7);
            // The lookahead splits before each capital and keeps it, so "BirthDate" becomes "Birth
            // Date". Consecutive capitals are separated one by one, e.g. "ICD" gives "I C D". No
            // empty leading part appears when the remainder starts with a capital.
            String[] parts = withoutConvert.split("(?=\\p{Upper})");
            return String.join(" ", parts);
        }

        /**
         * Bestimmt den Wert, den die Verwende-Methode besitzt
         * @param method Methode des Generator-Objekts
         * @return Ausdruck, mit dem der Wert im generierten Code ermittelt wird
         */
        private String findValue(Method method){

            // The last two parentheses close the factory call and list.add, so callers must not
            // append them again.
            String value = "converter." + method.getName() + "()))";

            IsReference isReference = method.getAnnotation(IsReference.class);

            if(isReference != null){
                // Drops one closing parenthesis so that it closes fromId instead, then adds the
                // two back after getRef(). The annotation value is inserted verbatim as source
                // text, so it must be an expression valid in the generated class, such as a
                // constant reachable through the static AwsstProfile import.
                return "AwsstReference.fromId(" +  isReference.value() + ", "
                        + value.substring(0, value.length()-1) + ".getRef()))";
            }
            else{
                return value;
            }
        }

        /**
         * Findet die Art der zu verwendenen statischen Konstruktor-Methode von {@link NarrativeElement}, die
         * fuer die Methode genutzt werden muss
         * @param method Methode des Interfaces
         * @return Name der Erzeugungs-Methode innerhalb von {@link NarrativeElement}
         */
        private String findStaticFactory(Method method){
            // Annotations take precedence over the return type, checked in this order: internal
            // reference, external reference, image.
            IsReference isReference = method.getAnnotation(IsReference.class);

            if(isReference != null){
                return "createInternalReference";
            }

            IsExternalReference isExternalReference = method.getAnnotation(IsExternalReference.class);

            if(isExternalReference != null){
                return "createExternalReference";
            }

            Base64Image base64Image = method.getAnnotation(Base64Image.class);
            if(base64Image != null){
                return "createImage";
            }

            Class<?> clazz = method.getReturnType();

            // isAssignableFrom also matches subclasses, e.g. java.sql.Timestamp goes to fromDate.
            // A primitive boolean return type does not match Boolean and falls through to
            // usingToString.
            if(String.class.isAssignableFrom(clazz)){
                return "of";
            }
            else if(Date.class.isAssignableFrom(clazz)){
                return "fromDate";
            }
            else if(Boolean.class.isAssignableFrom(clazz)){
                return "fromBoolean";
            }
            else if(Collection.class.isAssignableFrom(clazz)){
                return "fromCollection";
            }
            else{
                return "usingToString";
            }
        }
    }

    /**
     * Generiert den Kopf der zu erzeugenden Klasse
     * @param interfaces liste mit den Interface, die verarbeitet werden sollen
     */
    private void generateHeader(List<Class<?>> interfaces){
        sb.append("package ").append(PACKAGE_PATH).append(";\n\n");
        sb.append("import java.util.ArrayList;\n");
        sb.append("import java.util.List;\n");
        sb.append("import util.idprofile.AwsstReference;\n");
        sb.append("import static constants.AwsstProfile.*;\n");
        // Every interface is imported so that the generated method parameters can use simple
        // names.
        interfaces.forEach(clazz -> sb.append("import ").append(clazz.getName()).append(";\n"));
        sb.append("// ACHTUNG: generierter Code, bitte nicht editieren\n");
        sb.append("// => siehe  ").append(getClass().getSimpleName()).append(" \n");
        sb.append("public class ").append(CLASS_NAME).append(" {\n\n");
        // The private constructor keeps the static helper class from being instantiated.
        sb.append("private ").append(CLASS_NAME).append("() {}\n\n");
    }

    /**
     * Liefert eine Liste mit allen Interface-Klassen, die fuer eine Narrative-Generierung verwendet werden sollen
     * @return Liste mit den Interface-Klassen
     */
    private List<Class<?>> findInterfaces(){
        final Collection<Path> paths = UtilityMethods.findJavaFiles(PATH_TO_INTERFACES);
        // findClass runs on every file before the filter, so each Java file in the folder must
        // load as a class, or the whole run aborts.
        return paths.stream()
                .map(this::findClass)
                .filter(e -> e.getSimpleName().startsWith("Convert"))
                .collect(Collectors.toList());
    }

    /**
     * Ermittelt die Klasse zu einer Datei eines Interfaces
     * @param path Dateipat des Interfaces
     * @return Java-Klasse des Interfaces
     */
    private Class<?> findClass(Path path){
        final String pathString = path.toString().replace(File.separatorChar, '/');
        // Separators become '/', and the part after the first "/java/" is taken. For example,
        // "src/main/java/conversion/convertinterface/ConvertFoo.java" becomes
        // "conversion.convertinterface.ConvertFoo" once the five characters of ".java" are
        // dropped. The class must already be compiled on the classpath.
        final String relativePart = pathString.split("/java/")[1];
        String packagePath = relativePart.replaceAll("/", ".");
        packagePath = packagePath.substring(0, packagePath.length() - 5);
        try {
            return Class.forName(packagePath);
        } catch (ClassNotFoundException e) {
            throw new RuntimeException();
        }
    }

    /**
     * Generiert den Code der Klasse
     * @throws Exception bei fehlenden Ordnern oder einem IO-Error
     */
    private void generateFile() throws Exception{

        File src = PATH_TO_PROJECT.toFile();

        if(!src.exists()){
            throw new Exception("Source " + src.getAbsolutePath() + " existiert nicht?!?");
        }

        // The target folder must already exist; it is not created here.
        File file = new File(src, "/main/java/" + PACKAGE_PATH.replace(".", "/"));

        if(!file.exists()){
            throw new Exception("Ordner " + file.getAbsolutePath() + " existiert nicht");
        }

        file = new File(file, CLASS_NAME.replace(".", "/") + ".java");

        System.out.println("trying to write file to " + file.getAbsolutePath());

        final FileOutputStream outputStream = new FileOutputStream(file);
        // The appended brace closes the generated class, so this must run exactly once, after all
        // methods are written. getBytes uses the platform default charset, and an existing file is
        // overwritten.
        final byte[] strToBytes = sb.append("}").toString().getBytes();

        outputStream.write(strToBytes);
        outputStream.close();
    }

    /**
     * Fuehrt die Erstellung der Klasse fuer alle Converter-Interfaces durch
     */
    public void performGeneration(){
        final List<Class<?>> interfaces = findInterfaces();
        // Order matters: the header comes first, then one method per interface, and then
        // generateFile closes the class.
        generateHeader(interfaces);
        for (Class<?> class1 : interfaces) {
            new NarrativeMethodGenerator(class1).create();
        }
        try {
            generateFile();
            System.out.println("Successfully created class with name " + CLASS_NAME);
        } catch (Exception e) {
            // Write errors abort the generation, so main does not report completion.
            throw new RuntimeException(e);
        }

    }

    /**
     * Startet die Erstellung der Klasse
     * @param args: unbenutzt
     */
    public static void main(String[] args) {
        new NarrativeGenerator2().performGeneration();
        System.out.println("Generation of Narrative-classes finished!");
    }
}
