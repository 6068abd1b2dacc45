/*
 * Supplies the four family-name strings that Familienname.fromInterface copies.
 */
package container.personenname;

public interface IFamilienname {
	public String convertNamenszusatz();
	public String convertVorsatzwort();
	public String convertNachname();
	public String convertKompletterFamilienname();
}
