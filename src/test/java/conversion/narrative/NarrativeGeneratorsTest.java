/*
 * Tests two source generators against a throwaway project. A temporary root gets a copy of one
 * real converter interface source, each generator's main is run with that root, and the Java file
 * it writes into the narrative folder is read back as text. The NarrativeGenerator2 test matches
 * the whole generated obtain method, while the encoder test matches the header and each append on
 * its own. A parameterized test covers both generators ending with a non-zero status and writing
 * nothing.
 */
package conversion.narrative;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

import testsupport.MainRunner;

/**
 * Runs NarrativeGenerator2 and ConvertInterfaceToStringGenerator from a temporary project root
 * holding one converter interface, then checks the method each writes for it.
 */
class NarrativeGeneratorsTest {

  private static final String INTERFACE =
      "conversion/convertinterface/Patientenakte/muster/ConvertVerordnungArzneimittel.java";
  private static final String NARRATIVE = "src/main/java/conversion/narrative/";

  /**
   * Copies the interface source from src/main/java below the current working directory to the same
   * relative path below root, so the test must run from the project directory. It returns root so
   * callers can go straight on with it.
   */
  private static Path projectWithInterface(Path root) throws Exception {
    Path target = root.resolve("src/main/java").resolve(INTERFACE);
    Files.createDirectories(target.getParent());
    Files.copy(Path.of("src/main/java").resolve(INTERFACE), target);
    return root;
  }

  @Test
  void narrativeGenerator2WritesTheObtainMethodOfTheInterface(@TempDir Path root) throws Exception {
    // The narrative folder must exist beforehand; the last test shows that a generator fails when
    // it is missing.
    Files.createDirectories(projectWithInterface(root).resolve(NARRATIVE));

    // A zero status from MainRunner is taken as the generator finishing normally.
    assertEquals(0, MainRunner.run(root, NarrativeGenerator2.class));

    String helper = Files.readString(root.resolve(NARRATIVE + "NarrativeHelper.java"));
    assertTrue(helper.contains(
        "import conversion.convertinterface.Patientenakte.muster.ConvertVerordnungArzneimittel;\n"));
    String add = "\t\tlist.add(NarrativeElement.";
    // Entries appear sorted by label, and each label is the method name without convert, split
    // before capitals; for example, convertAnzahlPackungen gives "Anzahl Packungen". The methods
    // ending in Id, other than convertId, are written as internal references built with a profile
    // constant.
    assertTrue(helper.contains(
        "\tpublic static List<NarrativeElement> obtainVerordnungArzneimittel(ConvertVerordnungArzneimittel converter){\n\n"
            + "\t\tList<NarrativeElement> list = new ArrayList<>();\n\n"
            + add + "of(\"Abgabehinweis\", converter.convertAbgabehinweis()));\n"
            + add + "usingToString(\"Anzahl Packungen\", converter.convertAnzahlPackungen()));\n"
            + add + "fromDate(\"Ausstellungsdatum\", converter.convertAusstellungsdatum()));\n"
            + add + "createInternalReference(\"Behandlender Id\", "
            + "AwsstReference.fromId(BEHANDELNDER, converter.convertBehandlenderId()).getRef()));\n"
            + add + "of(\"Dosieranweisung\", converter.convertDosieranweisung()));\n"
            + add + "of(\"Gebrauchsanweisung\", converter.convertGebrauchsanweisung()));\n"
            + add + "of(\"Id\", converter.convertId()));\n"
            + add + "fromBoolean(\"Ist Aut Idem\", converter.convertIstAutIdem()));\n"
            + add + "createInternalReference(\"Medikament Id\", "
            + "AwsstReference.fromId(MEDIKAMENT, converter.convertMedikamentId()).getRef()));\n"
            + add + "createInternalReference(\"Patient Id\", "
            + "AwsstReference.fromId(PATIENT, converter.convertPatientId()).getRef()));\n"
            + "\treturn list;\n\t}\n\n}"));
  }

  @Test
  void convertInterfaceToStringGeneratorWritesTheEncodeMethodOfTheInterface(@TempDir Path root)
      throws Exception {
    Files.createDirectories(projectWithInterface(root).resolve(NARRATIVE));

    assertEquals(0, MainRunner.run(root, ConvertInterfaceToStringGenerator.class));

    String encoder = Files.readString(root.resolve(NARRATIVE + "ConvertInterfaceToString.java"));
    // Only the opening of the method is matched as one block; the appends follow in the loop.
    assertTrue(encoder.contains(
        "\tpublic static String encodeVerordnungArzneimittel(ConvertVerordnungArzneimittel converter){\n\n"
            + "\t\tStringBuilder sb = new StringBuilder();\n\n"));
    // getMethods has no fixed order, so each append is looked for on its own.
    for (String name : new String[] {"MedikamentId", "BehandlenderId", "Ausstellungsdatum",
        "Abgabehinweis", "Dosieranweisung", "Gebrauchsanweisung", "AnzahlPackungen", "IstAutIdem",
        "PatientId", "Id"}) {
      assertTrue(encoder.contains("\t\tsb.append(\"" + name + ": \").append(converter.convert" + name
          + "()).append(\"\\n\");\n"), name);
    }
    // The interface's Additional method must not get an append.
    assertFalse(encoder.contains("Additional"));
    // The generated method closes the class, so it must be the last thing in the file.
    assertTrue(encoder.endsWith("\treturn sb.toString();\n\t}\n\n}"));
  }

  @ParameterizedTest
  @ValueSource(classes = {NarrativeGenerator2.class, ConvertInterfaceToStringGenerator.class})
  void writesNothingWhenAnInterfaceFileIsNotCompiledOrTheTargetFolderIsMissing(Class<?> generator,
      @TempDir Path root) throws Exception {
    // ConvertNeu exists only as source written here, so the generator cannot load it as a class
    // and must stop.
    Path uncompiled = projectWithInterface(root.resolve("uncompiled"));
    Files.createDirectories(uncompiled.resolve(NARRATIVE));
    Files.writeString(uncompiled.resolve("src/main/java/conversion/convertinterface/ConvertNeu.java"),
        "package conversion.convertinterface;\n\npublic interface ConvertNeu {}\n");

    assertNotEquals(0, MainRunner.run(uncompiled, generator));
    // Nothing may be written, not even the output for the interface that does have a class.
    try (var written = Files.list(uncompiled.resolve(NARRATIVE))) {
      assertEquals(0, written.count());
    }

    // This project gets no narrative folder; the generator must fail and must not create the
    // folder.
    Path noTarget = projectWithInterface(root.resolve("noTarget"));
    assertNotEquals(0, MainRunner.run(noTarget, generator));
    assertFalse(Files.exists(noTarget.resolve(NARRATIVE)));
  }
}
