/*
 * Declares six convert methods that return string, integer and date values; only convertUrl
 * carries @Required(value = true).
 */
package container.anlage;

import java.util.Date;

import util.annotations.Required;

public interface IAnhang {

	String convertMimeType();

	@Required(value = true)
	String convertUrl();

	Integer convertDateiGroesse();

	String convertTitle();

	Date convertErstelldatum();

	String convertVersion();

}
