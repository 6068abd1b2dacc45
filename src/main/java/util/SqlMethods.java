/*
 * Thin JDBC helpers that turn each SQLException into a logged RuntimeException, so callers handle
 * no checked exceptions. Static methods create, run and close statements, prepared statements and
 * result sets, and build WHERE clauses and parenthesized lists. The protected instance methods let
 * subclasses read typed columns from the current row of a ResultSet. A typical flow is
 * createPreparedStatement, an update call to bind placeholders, performPreparedStatementQuery, the
 * read methods per row, then closeResultSet and closeStatement. The caller must make those close
 * calls, as nothing else here closes resources.
 */
package util;

import java.lang.invoke.MethodHandles;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Struct;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SqlMethods extends HapiUtil {

	/**
	 * MethodHandles.lookup().lookupClass() resolves to SqlMethods, so the logger is named after
	 * this class.
	 */
	private static final Logger LOG = LoggerFactory.getLogger(MethodHandles.lookup().lookupClass());

	// ###########################################
	// Create and close Statements
	// ###########################################

	public static Statement createStatement(Connection connection) {
		try {
			Statement statement = connection.createStatement();
			return statement;
		} catch (SQLException e) {
			LOG.error("Could not create statement for connection {}", connection);
			throw new RuntimeException(e);
		}
	}

	public static Statement createStatement(Connection connection, int fetchSize) {
		try {
			Statement statement = connection.createStatement();
			// The fetch size is only a hint to the driver, and it is applied only when
			// NullOrEmptyUtil does not count the value as empty.
			if (!NullOrEmptyUtil.isNullOrEmpty(fetchSize)) {
				statement.setFetchSize(fetchSize);
			}
			return statement;
		} catch (SQLException e) {
			LOG.error("Could not create statement for connection {}", connection);
			throw new RuntimeException(e);
		}
	}

	public static void closeStatement(Statement statement) {
		try {
			statement.close();
		} catch (SQLException e) {
			LOG.error("Could not close statement {}", statement);
			throw new RuntimeException(e);
		}
	}

	// ###########################################
	// Create and process PreparedStatements
	// ###########################################

	public static PreparedStatement createPreparedStatement(Connection connection, String sql) {
		try {
			PreparedStatement preparedStatement = connection.prepareStatement(sql);
			return preparedStatement;
		} catch (SQLException e) {
			LOG.error("Could not create prepared statement for sql query {}", sql);
			throw new RuntimeException(e);
		}
	}

	public static void updateStringPreparedStatement(PreparedStatement preparedStatement, String string) {
		try {
			// Binds placeholder 1 only, so the SQL must contain at least one "?".
			preparedStatement.setString(1, string);
		} catch (SQLException e) {
			LOG.error("Cannot setString for String {} and preparedStatement {}", string, preparedStatement);
			throw new RuntimeException(e);
		}
	}

	public static void updatePreparedStatement(PreparedStatement preparedStatement, int integer1, int integer2) {
		try {
			// Placeholders are 1-based, and the SQL needs two "?" taking the values in this order.
			preparedStatement.setInt(1, integer1);
			preparedStatement.setInt(2, integer2);
		} catch (SQLException e) {
			LOG.error("Cannot setInt for Integers {}, {} and preparedStatement {}", integer1, integer2,
					preparedStatement);
			throw new RuntimeException(e);
		}
	}

	// ###########################################
	// Query data and obtaining results
	// ###########################################

	/**
	 * Returns a {@code ResultSet} for a standard {@code Statement} and a query
	 * without any substitutions
	 * 
	 * @param statement: the statement for the execution
	 * @param query      : the query
	 * @return a {@code ResultSet}
	 */
	public static ResultSet performQuery(Statement statement, String query) {
		try {
			ResultSet resultSet = statement.executeQuery(query);
			return resultSet;
		} catch (SQLException e) {
			LOG.error("Could not execute query {} for statement {}", query, statement);
			throw new RuntimeException(e);
		}
	}

	public static ResultSet performQuery(Connection connection, String query) {
		try {
			// The Statement is not returned; it stays open and can be reached for closing only
			// through resultSet.getStatement().
			Statement statement = connection.createStatement();
			ResultSet resultSet = statement.executeQuery(query);
			return resultSet;
		} catch (SQLException e) {
			LOG.error("Could not execute query {}", query);
			throw new RuntimeException(e);
		}
	}

	/**
	 * Returns a {@code ResultSet} for a {@code PreparedStatement} with the
	 * substituted values
	 * 
	 * @param preparedStatement: the prepared statement for the execution
	 * @return a {@code ResultSet}
	 */
	public static ResultSet performPreparedStatementQuery(PreparedStatement preparedStatement) {
		try {
			ResultSet resultSet = preparedStatement.executeQuery();
			return resultSet;
		} catch (SQLException e) {
			LOG.error("Could not execute query for PreparedStatement {}", preparedStatement);
			throw new RuntimeException(e);
		}
	}

	public static void setFetchSize(Statement statement, Integer integer) {
		// Zero is rejected as well as null.
		if (statement == null || NullOrEmptyUtil.isNullOrZero(integer)) {
			LOG.error("Either statement {} or integer {} is null. Cannot set fetchSize", statement, integer);
			throw new RuntimeException();
		}

		try {
			statement.setFetchSize(integer);
		} catch (SQLException e) {
			LOG.error("Setting the fetch size of the statement failed!");
			throw new RuntimeException(e);
		}
	}

	/**
	 * Closes the given {@code ResultSet}.
	 * 
	 * @param resultSet: result for some query
	 */
	public static void closeResultSet(ResultSet resultSet) {
		try {
			resultSet.close();
		} catch (SQLException e) {
			LOG.error("Could not close ResultSet {}", resultSet);
			throw new RuntimeException(e);
		}
	}

	// #############################################################
	// ResultSetStuff
	// #############################################################

	/**
	 * Generates a where clause based, i.e, "WHERE A=b AND B=c",on possibly multiple
	 * values
	 * 
	 * @param stringList: List with arguments to be filtered for
	 * @return SQL where clause
	 */
	public static String generateWhereClause(List<String> stringList) {
		// For a null or empty list the result is "", so it can be appended to a query
		// unconditionally. Otherwise the entries, each a complete condition such as "A=b", are
		// joined with " AND " behind " WHERE ".
		if (!NullOrEmptyUtil.isNullOrEmpty(stringList)) {
			return convertCollectionToListing(stringList, " AND ", " WHERE ", "");
		} else {
			return "";
		}
	}

	protected String read(String columnName, ResultSet resultSet) {
		try {
			// Reads from the row the ResultSet cursor is on, so next() must have returned true
			// first; SQL NULL gives null here.
			return resultSet.getString(columnName);
		} catch (SQLException e) {
			LOG.error("Cannot find column name {} in current ResultSet or String is the wrong type", columnName);
			throw new RuntimeException(e);
		}
	}

	protected int readNumber(String columnName, ResultSet resultSet) {
		try {
			// JDBC returns 0 for SQL NULL, so a missing value cannot be told from zero; readLong
			// and readDouble behave the same way.
			return resultSet.getInt(columnName);
		} catch (SQLException e) {
			LOG.error("Cannot find column name {} in current ResultSet or int is the wrong type", columnName);
			throw new RuntimeException(e);
		}
	}

	protected long readLong(String columnName, ResultSet resultSet) {
		try {
			return resultSet.getLong(columnName);
		} catch (SQLException e) {
			LOG.error("Cannot find column name {} in current ResultSet or long is the wrong type", columnName);
			throw new RuntimeException(e);
		}
	}

	protected double readDouble(String columnName, ResultSet resultSet) {
		try {
			return resultSet.getDouble(columnName);
		} catch (SQLException e) {
			LOG.error("Cannot find column name {} in current ResultSet or double is the wrong type", columnName);
			throw new RuntimeException(e);
		}
	}

	protected Date readDate(String columnName, ResultSet resultSet) {
		try {
			// Returns a java.sql.Date, a subclass of java.util.Date, or null for SQL NULL.
			return resultSet.getDate(columnName);
		} catch (SQLException e) {
			LOG.error("Cannot find column name {} in current ResultSet or Date is the wrong type", columnName);
			throw new RuntimeException(e);
		}
	}

	protected Boolean readBoolean(String columnName, ResultSet resultSet) {
		try {
			// getBoolean yields false for SQL NULL, so the Boolean returned is never null.
			return resultSet.getBoolean(columnName);
		} catch (SQLException e) {
			LOG.error("Cannot find column name {} in current ResultSet or Boolean is the wrong type", columnName);
			throw new RuntimeException(e);
		}
	}

	protected Date readDateFromStruct(String columnName, int index, ResultSet resultSet) {
		Object[] array = obtainStruct(columnName, resultSet);

		if (array != null) {
			// index is zero-based into the struct's attributes. A wrong index, or an attribute of
			// another type, throws an unchecked exception, and the result is null when the column
			// is SQL NULL.
			Date date = (Date) array[index];
			return date;
		} else {
			return null;
		}
	}

	protected String readFromStruct(String columnName, int index, ResultSet resultSet) {
		Object[] array = obtainStruct(columnName, resultSet);

		if (array != null) {
			String string = (String) array[index];
			return string;
		} else {
			return null;
		}
	}

	private Object[] obtainStruct(String columnName, ResultSet resultSet) {
		try {
			// A column whose value is not a Struct throws ClassCastException here, outside the
			// SQLException handling.
			Struct struct = (Struct) resultSet.getObject(columnName);
			try {
				// The inner catch covers getAttributes and the outer one covers getObject; both
				// rethrow without the cause.
				if (struct != null) {
					return struct.getAttributes();
				} else {
					return null;
				}
			} catch (SQLException e) {
				LOG.error("Cannot convert struct to object array", columnName);
				throw new RuntimeException();
			}
		} catch (SQLException e) {
			LOG.error("Cannot find column name {} in current ResultSet", columnName);
			throw new RuntimeException();
		}
	}

	// ###########################################
	// Convert stuff to SQL parameters
	// ###########################################

	public static String convertListToSqlList(List<String> stringList) {
		// For example, ["a","b"] gives "(a,b)". Entries are used as given, so string values need
		// their own quotes.
		return convertCollectionToListing(stringList, ",", "(", ")");
	}
}
