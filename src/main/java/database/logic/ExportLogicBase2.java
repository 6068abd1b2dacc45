package database.logic;

import util.HapiUtil;

/**
 * Export base built on HapiUtil rather than SqlMethods.
 */
public abstract class ExportLogicBase2 extends HapiUtil {

	/**
	 * Derived classes for each export-category must implement this method.
	 */
	abstract public void performExport();
}
