/*
 * Helpers for turning database rows into values: optional columns go into a string map only when
 * they are not null or empty, and "J"/"N" flags become a Boolean.
 */
package database;

import java.sql.ResultSet;
import java.util.Map;

import util.NullOrEmptyUtil;
import util.SqlMethods;

public class ConvertDatabase extends SqlMethods {

	protected void addToAdditionalMap(final Map<String, String> additionalMap,
			final String column, final ResultSet resultSet) {
		String value = read(column, resultSet);
		if (!NullOrEmptyUtil.isNullOrEmpty(value)) {
			additionalMap.put(column, value);
		}
	}

	/**
	 * The result has three states: "J" gives true, "N" gives false, and anything else gives null,
	 * including lowercase letters and null input.
	 */
	protected Boolean parseBoolean(final String boolInput) {
		if (!NullOrEmptyUtil.isNullOrEmpty(boolInput)) {
			if (boolInput.contentEquals("J")) {
				return true;
			} else if (boolInput.contentEquals("N")) {
				return false;
			}
		}
		return null;
	}

	protected void addToAdditionalMap2(Map<String, String> additionalMap, String column, String input) {
		if (!NullOrEmptyUtil.isNullOrEmpty(input)) {
			additionalMap.put(column, input);
		}
	}
}
