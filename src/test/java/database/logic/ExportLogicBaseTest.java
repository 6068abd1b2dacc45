/*
 * Drives ExportLogicBase through a small subclass that exports rows of an in-memory PATIENT table
 * as FHIR Patient resources. The three getter overrides supply the bundle's id, profile and type
 * code, and fillBundle adds the entries. fillBundle uses the inherited SQL helpers in sequence:
 * build the prepared statement, bind the values, run the query, map each row, then close the
 * result set and the statement. fillAllBundles picks the bundle for the calling thread from a map
 * keyed by thread id. The second test shows that the other bundles in that map stay untouched.
 */
package database.logic;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.hl7.fhir.r4.model.Bundle;
import org.hl7.fhir.r4.model.CodeableConcept;
import org.hl7.fhir.r4.model.Patient;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import database.ConvertDatabase;

class ExportLogicBaseTest {

  /**
   * The version after the bar is part of the value compared with the bundle's first meta profile.
   */
  private static final String PROFILE = "https://fhir.kbv.de/StructureDefinition/KBV_PR_AW_Bundle_Patientenakte|1.2.0";

  private Connection connection;

  @BeforeEach
  void createRows() throws SQLException {
    // An H2 in-memory URL with no database name gives a database private to this connection that
    // disappears when close runs, so each test starts from the same three rows.
    connection = DriverManager.getConnection("jdbc:h2:mem:");
    try (Statement statement = connection.createStatement()) {
      statement.execute("CREATE TABLE PATIENT (ID INT PRIMARY KEY, NAME VARCHAR(50), AKTIV CHAR(1))");
    }
    try (PreparedStatement insert = connection.prepareStatement("INSERT INTO PATIENT VALUES (?, ?, ?)")) {
      // Rows are id, name and active flag; only Schulz (2, "N") and Weber (3, "J") fall within the
      // range the export selects.
      Object[][] rows = {{1, "Meier", "J"}, {2, "Schulz", "N"}, {3, "Weber", "J"}};
      for (Object[] row : rows) {
        for (int i = 0; i < row.length; i++) {
          // JDBC parameter indexes start at 1, hence i + 1.
          insert.setObject(i + 1, row[i]);
        }
        insert.executeUpdate();
      }
    }
  }

  @AfterEach
  void close() throws SQLException {
    connection.close();
  }

  /** Reads one row, as a converter of the export does. */
  private static class PatientRow extends ConvertDatabase {
    /**
     * The numeric ID becomes the resource id as a string, and AKTIV goes through parseBoolean, so
     * "N" gives false and "J" gives true.
     */
    Patient toPatient(ResultSet resultSet) {
      Patient patient = new Patient();
      patient.setId(String.valueOf(readNumber("ID", resultSet)));
      patient.addName().setFamily(read("NAME", resultSet));
      patient.setActive(parseBoolean(read("AKTIV", resultSet)));
      return patient;
    }
  }

  /** An export as a caller writes it: one Patient entry per row with an id from 2 to 3. */
  private class PatientExport extends ExportLogicBase {
    @Override
    protected String getBundleName() {
      return "Patientenakte1";
    }

    @Override
    protected String getBundleProfile() {
      return PROFILE;
    }

    @Override
    protected String getBundleType() {
      return "Patient";
    }

    @Override
    protected void fillBundle(Bundle bundle) {
      // With the two conditions the query becomes "SELECT ID, NAME, AKTIV FROM PATIENT WHERE ID >=
      // ? AND ID <= ? ORDER BY ID".
      PreparedStatement statement = createPreparedStatement(connection,
          "SELECT ID, NAME, AKTIV FROM PATIENT" + generateWhereClause(List.of("ID >= ?", "ID <= ?")) + " ORDER BY ID");
      // Binds 2 and 3 to the placeholders in order, selecting ids 2 through 3.
      updatePreparedStatement(statement, 2, 3);
      ResultSet resultSet = performPreparedStatementQuery(statement);
      try {
        while (resultSet.next()) {
          bundle.addEntry().setResource(new PatientRow().toPatient(resultSet));
        }
      } catch (SQLException e) {
        // fillBundle declares no checked exceptions, so a failure while stepping through rows is
        // wrapped.
        throw new RuntimeException(e);
      }
      closeResultSet(resultSet);
      closeStatement(statement);
    }

    @Override
    protected void fillAllBundles(Map<Integer, Bundle> bundles) {
      // The lookup key is this thread's id. The second test stores it narrowed to int, which is
      // how the map is keyed.
      fillBundle(getCurrentBundle(Thread.currentThread().getId(), bundles));
    }
  }

  @Test
  void fillsTheBundleFromTheRows() {
    Bundle bundle = new PatientExport().createAndFillBundle();

    assertEquals("Patientenakte1", bundle.getIdElement().getIdPart());
    assertEquals(PROFILE, bundle.getMeta().getProfile().get(0).getValue());
    // The getBundleType value does not set the FHIR bundle type, which stays HISTORY; "Patient"
    // appears instead as the code of the bundle-type extension checked below.
    assertEquals(Bundle.BundleType.HISTORY, bundle.getType());
    CodeableConcept type = (CodeableConcept) bundle.getTypeElement()
        .getExtensionByUrl("https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Bundle_Type").getValue();
    assertEquals("https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Ressourcentyp", type.getCodingFirstRep().getSystem());
    assertEquals("Patient", type.getCodingFirstRep().getCode());
    // Only the two rows in range become entries, in ORDER BY ID order, so Schulz comes first.
    assertEquals(2, bundle.getEntry().size());
    Patient schulz = (Patient) bundle.getEntry().get(0).getResource();
    Patient weber = (Patient) bundle.getEntry().get(1).getResource();
    assertEquals("2", schulz.getIdElement().getIdPart());
    assertEquals("Schulz", schulz.getNameFirstRep().getFamily());
    assertEquals(false, schulz.getActive());
    assertEquals("Weber", weber.getNameFirstRep().getFamily());
    assertEquals(true, weber.getActive());
  }

  @Test
  void fillsOnlyTheBundleOfTheCurrentThread() {
    PatientExport export = new PatientExport();
    Bundle mine = new Bundle();
    Bundle other = new Bundle();
    Map<Integer, Bundle> bundles = new HashMap<>();
    // A second entry under the next id checks that only the calling thread's bundle gets entries.
    bundles.put((int) Thread.currentThread().getId(), mine);
    bundles.put((int) Thread.currentThread().getId() + 1, other);

    export.fillAllBundles(bundles);

    assertEquals(2, mine.getEntry().size());
    assertEquals(0, other.getEntry().size());
    assertSame(mine, export.getCurrentBundle(Thread.currentThread().getId(), bundles));
    bundles.remove((int) Thread.currentThread().getId());
    // Once the current thread has no entry, and likewise with an empty map, filling must fail
    // rather than write into another bundle.
    assertThrows(RuntimeException.class, () -> export.fillAllBundles(bundles));
    assertThrows(RuntimeException.class, () -> export.fillAllBundles(new HashMap<>()));
  }
}
