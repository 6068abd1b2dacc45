/*
 * Groups the Krebsfrueherkennung order interfaces under AwsstPatientResource without adding any
 * method.
 */
package conversion.convertinterface.Patientenakte.Krebsfrueherkennung;

import conversion.convertinterface.Patientenakte.AwsstPatientResource;

public interface ServiceRequestKrebsfrueherkennungInterface extends AwsstPatientResource {

}
