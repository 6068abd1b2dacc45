/*
 * Runs the constants generators from start to finish. Each case writes small KBV-style FHIR
 * definition files into a temporary folder used as the project root, runs one generator on it
 * through MainRunner, and checks the exit code and the text of the Java file written. Successful
 * runs are also compiled with javac against the test classpath. Failure cases check that a
 * generator without usable input exits non-zero and leaves an existing target file untouched or
 * writes nothing. Target folders are created before a run, since a missing folder makes the code
 * system generator write nothing.
 */
package constants.generator;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import javax.tools.ToolProvider;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import testsupport.MainRunner;

/**
 * Runs each constants generator from a temporary project root holding small KBV definition files,
 * then checks the Java source it writes and that this source compiles.
 */
class ConstantsGeneratorTest {

  /**
   * Read by ProfileGenerator and ExtensionUrlGenerator, subfolders included, as the sub folder
   * case shows.
   */
  private static final String PROFILES = "src/main/resources/awsstdependencies/KBV-Profile";
  /**
   * Parent of PROFILES; the code system and value set files are written here.
   */
  private static final String DEPENDENCIES = "src/main/resources/awsstdependencies";

  /**
   * Patient profile with one extension slice. Its profile URL points at GEBURTSORT_EXTENSION,
   * which the extension URL case resolves.
   */
  private static final String PATIENT_PROFILE = """
      <StructureDefinition xmlns="http://hl7.org/fhir">
        <url value="https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_Patient"/>
        <version value="1.2.0"/>
        <type value="Patient"/>
        <differential>
          <element id="Patient.extension:geburtsort">
            <path value="Patient.extension"/>
            <sliceName value="geburtsort"/>
            <type><code value="Extension"/><profile value="https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Geburtsort"/></type>
          </element>
        </differential>
      </StructureDefinition>""";

  /**
   * Profile without extension slices. It is placed in a subfolder in one case, and in another it
   * is the profile that yields no extension enum.
   */
  private static final String BLUTDRUCK_PROFILE = """
      <StructureDefinition xmlns="http://hl7.org/fhir">
        <url value="https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_Observation_Blutdruck"/>
        <version value="1.0.0"/>
        <type value="Observation"/>
        <differential>
          <element id="Observation.status"><path value="Observation.status"/></element>
        </differential>
      </StructureDefinition>""";

  /**
   * Extension definition: its type Extension keeps it out of AwsstProfile, and its fixedUri ort
   * gives the nested GEBURTSORT_ORT constant.
   */
  private static final String GEBURTSORT_EXTENSION = """
      <StructureDefinition xmlns="http://hl7.org/fhir">
        <url value="https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Geburtsort"/>
        <version value="1.0.0"/>
        <type value="Extension"/>
        <differential>
          <element id="Extension.extension:ort.url">
            <path value="Extension.extension.url"/>
            <fixedUri value="ort"/>
          </element>
        </differential>
      </StructureDefinition>""";

  /**
   * Covers constant naming: the nested x.y becomes X_POINT_Y, and the code 1 with display Eins
   * Zwei becomes EINS_ZWEI1.
   */
  private static final String CODE_SYSTEM = """
      <CodeSystem xmlns="http://hl7.org/fhir">
        <url value="https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Test"/>
        <name value="KBV_CS_AW_Test"/>
        <concept>
          <code value="abc"/><display value="Alpha"/>
          <concept><code value="x.y"/><display value="Kind"/></concept>
        </concept>
        <concept><code value="1"/><display value="Eins Zwei"/></concept>
      </CodeSystem>""";

  /**
   * Takes the whole test code system plus one foreign code and excludes x.y. The expected enum
   * keeps abc and 1 from the system and names the foreign abc ABC_1, so the names do not clash.
   */
  private static final String VALUE_SET = """
      <ValueSet xmlns="http://hl7.org/fhir">
        <url value="https://fhir.kbv.de/ValueSet/KBV_VS_AW_Test"/>
        <name value="KBV_VS_AW_Test"/>
        <compose>
          <include><system value="https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Test"/></include>
          <include>
            <system value="http://example.org/other"/>
            <concept><code value="abc"/><display value="Anders"/></concept>
          </include>
          <exclude>
            <system value="https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Test"/>
            <concept><code value="x.y"/></concept>
          </exclude>
        </compose>
      </ValueSet>""";

  /**
   * Minimal NamingSystem; uniqueIds is raw XML built with uniqueId.
   */
  private static String namingSystem(String name, String kind, String uniqueIds) {
    return "<NamingSystem xmlns=\"http://hl7.org/fhir\"><name value=\"" + name + "\"/><status value=\"active\"/>"
        + "<kind value=\"" + kind + "\"/>" + uniqueIds + "</NamingSystem>";
  }

  /**
   * One uri uniqueId; preferred decides which id counts as choosable.
   */
  private static String uniqueId(String value, boolean preferred) {
    return "<uniqueId><type value=\"uri\"/><value value=\"" + value + "\"/><preferred value=\"" + preferred
        + "\"/></uniqueId>";
  }

  /**
   * Creates any missing folders before writing.
   */
  private static void write(Path root, String folder, String file, String content) throws Exception {
    Path dir = Files.createDirectories(root.resolve(folder));
    Files.writeString(dir.resolve(file), content);
  }

  private static Path target(Path root, String packagePath) throws Exception {
    // Created empty so the generator has a package folder to write into.
    return Files.createDirectories(root.resolve("src/main/java/" + packagePath));
  }

  private static void assertCompiles(Path source, Path root) {
    // Compiles into root/out with the test classpath, so the types the generated code refers to
    // resolve. Null streams make javac use the standard input, output and error.
    int rc = ToolProvider.getSystemJavaCompiler().run(null, null, null, "-d", root.resolve("out").toString(),
        "-cp", System.getProperty("java.class.path"), source.toString());
    assertEquals(0, rc, source + " does not compile");
  }

  @Test
  void profileGeneratorWritesOneConstantPerProfile(@TempDir Path root) throws Exception {
    write(root, PROFILES, "patient.xml", PATIENT_PROFILE);
    write(root, PROFILES + "/sub", "blutdruck.xml", BLUTDRUCK_PROFILE);
    write(root, PROFILES, "geburtsort.xml", GEBURTSORT_EXTENSION);
    Path out = target(root, "constants").resolve("AwsstProfile.java");

    // Exit code 0 means the run succeeded.
    assertEquals(0, MainRunner.run(root, ProfileGenerator.class));

    String java = Files.readString(out);
    assertTrue(java.contains("public enum AwsstProfile {"));
    // The value is url|version followed by the resource type. OBSERVATION_BODY_HEIGHT follows the
    // two read profiles although no input file defines it.
    assertTrue(java.contains(
        "\tOBSERVATION_BLUTDRUCK(\"https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_Observation_Blutdruck|1.0.0\", \"Observation\"),\n"
            + "\tPATIENT(\"https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_Patient|1.2.0\", \"Patient\"),\n"
            + "\tOBSERVATION_BODY_HEIGHT("));
    // The extension definition gives no constant.
    assertFalse(java.contains("GEBURTSORT"));
    assertCompiles(out, root);
  }

  @Test
  void profileGeneratorWithoutProfilesKeepsTheExistingFile(@TempDir Path root) throws Exception {
    // Profile folder exists but holds no file.
    Files.createDirectories(root.resolve(PROFILES));
    Path out = target(root, "constants").resolve("AwsstProfile.java");
    Files.writeString(out, "existing");

    // A run without profiles exits non-zero.
    assertNotEquals(0, MainRunner.run(root, ProfileGenerator.class));

    // The existing file is not overwritten.
    assertEquals("existing", Files.readString(out));
  }

  @Test
  void codeSystemGeneratorWritesOneEnumPerCodeSystem(@TempDir Path root) throws Exception {
    write(root, DEPENDENCIES, "cs.xml", CODE_SYSTEM);
    write(root, DEPENDENCIES, "vs.xml", VALUE_SET);
    Path folder = target(root, "constants/codesystem/codesystem");

    assertEquals(0, MainRunner.run(root, CodeSystemGenerator.class));

    // Only the code system yields a file; the value set in the same folder gives none here.
    assertEquals(1, Files.list(folder).count());
    Path out = folder.resolve("KBVCSAWTest.java");
    String java = Files.readString(out);
    assertTrue(java.contains("public enum KBVCSAWTest implements ICodeSystem {"));
    // The child x.y follows its parent. Dots become _POINT_, and a code starting with a digit is
    // named from its display with the code appended.
    assertTrue(java.contains("\tABC(\"abc\", \"Alpha\"),\n\tX_POINT_Y(\"x.y\", \"Kind\"),\n\tEINS_ZWEI1(\"1\", \"Eins Zwei\"),\n"));
    assertTrue(java.contains("SYSTEM = \"https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Test\";"));
    assertCompiles(out, root);
  }

  @Test
  void codeSystemGeneratorWithoutTargetFolderWritesNothing(@TempDir Path root) throws Exception {
    write(root, DEPENDENCIES, "cs.xml", CODE_SYSTEM);
    // Only the parent folder exists, not the codesystem folder the output goes to.
    Files.createDirectories(root.resolve("src/main/java/constants/codesystem"));

    assertEquals(0, MainRunner.run(root, CodeSystemGenerator.class));

    // The run still exits 0 but creates no folder.
    assertFalse(Files.exists(root.resolve("src/main/java/constants/codesystem/codesystem")));
  }

  @Test
  void valueSetGeneratorExpandsIncludesAndDropsExcludedCodes(@TempDir Path root) throws Exception {
    write(root, DEPENDENCIES, "cs.xml", CODE_SYSTEM);
    write(root, DEPENDENCIES, "vs.xml", VALUE_SET);
    Path out = target(root, "constants/codesystem/valueset").resolve("KBVVSAWTest.java");

    assertEquals(0, MainRunner.run(root, ValueSetGenerator.class));

    String java = Files.readString(out);
    assertTrue(java.contains("public enum KBVVSAWTest implements ICodeSystem {"));
    // System URL and opening of each entry taken from the test code system.
    String system = "(\"https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Test\", ";
    assertTrue(java.contains("\tABC" + system + "\"abc\", \"Alpha\", null),\n\tEINS_ZWEI1" + system
        + "\"1\", \"Eins Zwei\", null),\n\tABC_1(\"http://example.org/other\", \"abc\", \"Anders\", null),\n\t;"));
    assertCompiles(out, root);
  }

  @Test
  void valueSetGeneratorWithoutInputWritesNothing(@TempDir Path root) throws Exception {
    // Empty dependencies folder, so there is no code system or value set to read.
    Files.createDirectories(root.resolve(DEPENDENCIES));
    Path folder = target(root, "constants/codesystem/valueset");

    assertNotEquals(0, MainRunner.run(root, ValueSetGenerator.class));

    // Nothing is written, not even an empty enum.
    assertEquals(0, Files.list(folder).count());
  }

  @Test
  void namingSystemGeneratorWritesOneEnumPerKind(@TempDir Path root) throws Exception {
    // NamingSystem files are read from this folder, whose name holds a space, and from its
    // subfolders.
    String folder = "src/KBV files/AWS/2021_Jahresstart/KBV_FHIR_AW";
    write(root, folder, "anr.xml", namingSystem("KBV_NS_Base_ANR", "identifier",
        uniqueId("https://fhir.kbv.de/NamingSystem/KBV_NS_Base_ANR", false)));
    // Of the two ids, the preferred one becomes the constant value. The name x/icd-10-gm becomes
    // ICD10GM.
    write(root, folder + "/sub", "icd.xml", namingSystem("x/icd-10-gm", "codesystem",
        uniqueId("urn:oid:1.2.276", false) + uniqueId("http://fhir.de/CodeSystem/icd-10-gm", true)));
    Path out = target(root, "constants").resolve("AwsstNamingSystem.java");

    assertEquals(0, MainRunner.run(root, NamingSystemGenerator.class));

    String java = Files.readString(out);
    assertTrue(java.contains("public class AwsstNamingSystem {"));
    assertTrue(java.contains("public enum IdentifierType implements NamingSystem {\n"
        + "\t\tKBV_NS_BASE_ANR(\"https://fhir.kbv.de/NamingSystem/KBV_NS_Base_ANR\"),\n"));
    assertTrue(java.contains("public enum CodeSystemType implements NamingSystem {\n"
        + "\t\tICD10GM(\"http://fhir.de/CodeSystem/icd-10-gm\"),\n"));
    // No NamingSystem of another kind is given, so no enum for one is written.
    assertFalse(java.contains("RootType"));
    assertCompiles(out, root);
  }

  @Test
  void namingSystemGeneratorWithoutChoosableIdKeepsTheExistingFile(@TempDir Path root) throws Exception {
    // Neither uniqueId is marked preferred, which leaves no id the generator can choose.
    write(root, "src/KBV files/AWS/2021_Jahresstart/KBV_FHIR_AW", "ns.xml", namingSystem("KBV_NS_X", "identifier",
        uniqueId("urn:oid:1.2.3", false) + uniqueId("http://example.org/x", false)));
    Path out = target(root, "constants").resolve("AwsstNamingSystem.java");
    Files.writeString(out, "existing");

    assertNotEquals(0, MainRunner.run(root, NamingSystemGenerator.class));

    // The failed run leaves the existing file as it was.
    assertEquals("existing", Files.readString(out));
  }

  @Test
  void extensionUrlGeneratorListsTheExtensionsOfEachProfile(@TempDir Path root) throws Exception {
    write(root, PROFILES, "patient.xml", PATIENT_PROFILE);
    write(root, PROFILES, "geburtsort.xml", GEBURTSORT_EXTENSION);
    Path out = target(root, "constants").resolve("AwsstExtensionUrls.java");

    assertEquals(0, MainRunner.run(root, ExtensionUrlGenerator.class));

    String java = Files.readString(out);
    assertTrue(java.contains("public class AwsstExtensionUrls {"));
    // The enum is named after the resource type. The extension URL comes first, then its nested
    // url ort, named with the slice name as prefix.
    assertTrue(java.contains("public enum Patient implements AwsstProfileExtension {\n"
        + "\t\tGEBURTSORT(\"https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Geburtsort\"),\n"
        + "\t\tGEBURTSORT_ORT(\"ort\"),\n"));
    assertCompiles(out, root);
  }

  @Test
  void extensionUrlGeneratorGivesAProfileWithoutExtensionsNoEnum(@TempDir Path root) throws Exception {
    write(root, PROFILES, "blutdruck.xml", BLUTDRUCK_PROFILE);
    Path out = target(root, "constants").resolve("AwsstExtensionUrls.java");

    assertEquals(0, MainRunner.run(root, ExtensionUrlGenerator.class));

    String java = Files.readString(out);
    // The lookup helper is written even when no profile has extensions.
    assertTrue(java.contains("public static <T extends AwsstProfileExtension> T findAwsstUrl("));
    // No profile with extensions, so no enum is written.
    assertFalse(java.contains("public enum"));
  }
}
