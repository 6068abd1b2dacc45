/*
 * Checks two ConvertDatabase helpers against a single row that an in-memory H2 query builds
 * without any table. addToAdditionalMap must copy only columns that hold non-empty text into the
 * map. parseBoolean must turn exactly "J" and "N" into true and false.
 */
package database;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

class ConvertDatabaseTest {

  @Test
  void keepsOnlyFilledColumnsAndReadsOnlyJAndNAsBooleans() throws Exception {
    ConvertDatabase converter = new ConvertDatabase();
    Map<String, String> additional = new HashMap<>();
    // A value that is already stored under LEER shows that an empty column neither overwrites nor
    // removes an existing entry.
    additional.put("LEER", "vorher");
    // Casting each parameter to VARCHAR gives the row three named text columns, one filled, one
    // empty and one null.
    try (Connection connection = DriverManager.getConnection("jdbc:h2:mem:");
        PreparedStatement statement = connection.prepareStatement(
            "SELECT CAST(? AS VARCHAR) AS NOTIZ, CAST(? AS VARCHAR) AS LEER, CAST(? AS VARCHAR) AS FEHLT")) {
      statement.setString(1, "Allergie");
      statement.setString(2, "");
      statement.setString(3, null);
      try (ResultSet resultSet = statement.executeQuery()) {
        // The cursor starts before the first row, so it must be advanced before any column can be
        // read.
        resultSet.next();
        for (String column : new String[] {"NOTIZ", "LEER", "FEHLT"}) {
          converter.addToAdditionalMap(additional, column, resultSet);
        }
      }
    }
    // Map.of equality requires that FEHLT is absent entirely, not mapped to null, and that LEER
    // keeps "vorher".
    assertEquals(Map.of("NOTIZ", "Allergie", "LEER", "vorher"), additional);

    assertEquals(true, converter.parseBoolean("J"));
    assertEquals(false, converter.parseBoolean("N"));
    // The match is case-sensitive: lowercase "j", like null, yields null rather than false.
    assertNull(converter.parseBoolean("j"));
    assertNull(converter.parseBoolean(null));
  }
}
