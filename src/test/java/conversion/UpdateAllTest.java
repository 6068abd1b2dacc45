/*
 * Runs the UpdateAll generator against a scratch project and inspects what it writes. Two
 * converter interfaces and an existing skeleton are copied from the real source tree into a
 * temporary root. The empty output folders are created, and UpdateAll runs through MainRunner with
 * that root. Selected generated files are then read back, and the whole scratch tree is compiled
 * with the test's own class path.
 */
package conversion;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.tools.ToolProvider;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import testsupport.MainRunner;

/**
 * Runs UpdateAll from a temporary project root holding two converter interfaces and one existing
 * skeleton, then checks that the existing skeleton is kept and that everything written compiles.
 */
class UpdateAllTest {

  /**
   * This path is relative to the working directory, so the test must run from the project root
   * where the real sources live.
   */
  private static final Path PROJECT = Path.of("src/main/java");
  private static final String INTERFACES = "conversion/convertinterface/Patientenakte/";
  /**
   * This skeleton already exists before the run, and UpdateAll must leave its text unchanged.
   */
  private static final String KEPT = "conversion/skeleton/AwsstKurKurgenehmigungSkeleton.java";

  @Test
  void writesReadersSkeletonsAndNarrativeHelperThatCompile(@TempDir Path root) throws Exception {
    Path java = root.resolve("src/main/java");
    // Each path is relative to src/main/java and is copied to the same relative place under the
    // temporary root.
    for (String source : List.of(INTERFACES + "ConvertKurKurgenehmigung.java",
        INTERFACES + "Krebsfrueherkennung/ConvertKrebsfrueherkennungMaennerAuftrag.java", KEPT)) {
      Files.createDirectories(java.resolve(source).getParent());
      Files.copy(PROJECT.resolve(source), java.resolve(source));
    }
    // The folders for generated readers and for the narrative helper exist before the run, as they
    // do in the real tree.
    Files.createDirectories(java.resolve("conversion/fromfhir/generated"));
    Files.createDirectories(java.resolve("conversion/narrative"));

    // UpdateAll runs with the temporary root as its project root, and the run must return 0.
    assertEquals(0, MainRunner.run(root, UpdateAll.class));

    // The kept skeleton is compared with the real source file, not with a copy held by the test.
    assertEquals(Files.readString(PROJECT.resolve(KEPT)), Files.readString(java.resolve(KEPT)));
    // Neither this skeleton nor the reader checked below matches one of the copied interfaces.
    // These checks therefore show that UpdateAll writes output beyond the two interfaces placed in
    // the tree.
    String skeleton = Files.readString(
        java.resolve("conversion/skeleton/AwsstKrankenbefoerderungBefoerderungsmittelSkeleton.java"));
    assertTrue(skeleton.contains("public Builder typ(KBVVSAWKrankenbefoerderungBefoerderungsmitteltyp typ)"));
    String reader = Files.readString(
        java.resolve("conversion/fromfhir/generated/AwsstKrebsfrueherkennungFrauenGynaekologischeOperationReader.java"));
    assertTrue(reader.contains("super(aresprocedure, AwsstProfile.KREBSFRUEHERKENNUNG_FRAUEN_GYNAEKOLOGISCHE_OPERATION);"));
    String helper = Files.readString(java.resolve("conversion/narrative/NarrativeHelper.java"));
    // The helper must contain an obtain method that takes the copied ConvertKurKurgenehmigung
    // interface.
    assertTrue(helper.contains("obtainKurKurgenehmigung(ConvertKurKurgenehmigung converter)"));

    // Classes go to out under the root, and the test's class path lets the generated code see the
    // main classes and libraries.
    List<String> args = new ArrayList<>(List.of("-d", root.resolve("out").toString(),
        "-cp", System.getProperty("java.class.path")));
    // Files.walk keeps directory handles open, so the stream is closed by try-with-resources.
    try (Stream<Path> files = Files.walk(java)) {
      args.addAll(files.filter(p -> p.toString().endsWith(".java")).map(Path::toString)
          .collect(Collectors.toList()));
    }
    // The null arguments make the compiler use System.in, System.out and System.err. A result of 0
    // means every copied and generated file compiled without errors.
    assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, args.toArray(new String[0])));
  }
}
