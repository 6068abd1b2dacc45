/*
 * Checks SqlMethods' SQL string builders. It also checks that its JDBC helpers surface failures as
 * unchecked RuntimeExceptions, and for the query and prepare helpers the test confirms the cause
 * is the original SQLException.
 */
package util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.List;

import org.junit.jupiter.api.Test;

class SqlMethodsTest {

  @Test
  void buildsNoWhereClauseForNoConditionsAndAnInListForPlaceholders() {
    // No conditions give an empty string, so callers can always append the result to a query.
    assertEquals("", SqlMethods.generateWhereClause(List.of()));
    // Conditions are joined with " AND " after a leading " WHERE ".
    assertEquals(" WHERE A = ? AND B = ?", SqlMethods.generateWhereClause(List.of("A = ?", "B = ?")));
    // Items are joined with commas, without spaces, inside parentheses.
    assertEquals("(?,?)", SqlMethods.convertListToSqlList(List.of("?", "?")));
  }

  @Test
  void jdbcFailuresSurfaceAsUncheckedExceptions() throws SQLException {
    SqlMethods methods = new SqlMethods();
    try (Connection connection = DriverManager.getConnection("jdbc:h2:mem:")) {
      assertInstanceOf(SQLException.class,
          assertThrows(RuntimeException.class, () -> SqlMethods.performQuery(connection, "SELECT * FROM FEHLT")).getCause());
      assertInstanceOf(SQLException.class,
          assertThrows(RuntimeException.class, () -> SqlMethods.createPreparedStatement(connection, "SELEC")).getCause());
      Statement statement = SqlMethods.createStatement(connection);
      assertThrows(RuntimeException.class, () -> SqlMethods.setFetchSize(statement, 0));
      ResultSet resultSet = SqlMethods.performQuery(statement, "SELECT 1 AS EINS");
      resultSet.next();
      // Reading a column absent from the result, ZWEI, must throw rather than return null.
      assertThrows(RuntimeException.class, () -> methods.read("ZWEI", resultSet));
      SqlMethods.closeStatement(statement);
    }
  }
}
