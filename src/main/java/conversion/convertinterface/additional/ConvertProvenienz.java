/*
 * Supplies the data for a resource under the PROVENIENZ profile. That data covers the resources it
 * references, a timestamp and activity type, creator and on-behalf-of flags, each with a matching
 * reference string, and a list of signatures.
 */
package conversion.convertinterface.additional;

import constants.AwsstProfile;
import constants.codesystem.todo.ProvenanceActivityType;

import container.unterschrift.Unterschrift;

import conversion.convertinterface.AwsstResource;

import java.util.Date;
import java.util.List;

import util.idprofile.AwsstReference;

public interface ConvertProvenienz extends AwsstResource
{
    @Override
    default AwsstProfile getAwsstProfile()
    {
        return AwsstProfile.PROVENIENZ;
    }

    List<AwsstReference> convertReferenzen();

    Date convertZeitstempel();

    ProvenanceActivityType convertActivity();

    /**
     * This flag is a primitive, so it always has a value.
     */
    boolean convertErstelltVonArzt();

    String convertErstelltVonRef();

    /**
     * This one is a boxed Boolean, unlike the flag above, so an implementation may return null and
     * leave it unset.
     */
    Boolean convertImAuftragVonBetriebsstaette();

    String convertImAuftragVonRef();

    List<Unterschrift> convertUnterschriften();

}
