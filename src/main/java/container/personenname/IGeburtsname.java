/*
 * Supplies the family name, suffix and period for Geburtsname.fromInterface.
 */
package container.personenname;

import container.Periode;

public interface IGeburtsname {
	public Familienname convertFamilienname();
	public String convertSuffix();
	public Periode convertPeriode();
}
