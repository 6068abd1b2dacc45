/*
 * Declares the getters shared by report resources; it sets no profile of its own, so the export
 * and import subinterfaces each supply getAwsstProfile.
 */
package conversion.convertinterface.additional;

import conversion.convertinterface.AwsstResource;

import java.util.Date;

import util.annotations.Required;

public interface AwsstReport extends AwsstResource
{
    @Required(true)
    ConvertHerstellerSoftware convertHerstellerSoftware();

    @Required(true)
    Date convertZeitstempel();

    @Required(true)
    String convertNameBenutzer();

    String convertPruefnummer();

}
