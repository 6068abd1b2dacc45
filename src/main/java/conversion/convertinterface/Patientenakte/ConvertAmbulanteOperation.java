/*
 * Converter contract for an outpatient operation with profile AMBULANTE_OPERATION. The OPS code
 * and the reference to a parent outpatient operation are marked required. Side localisations, fee
 * schedule items and complications come as sets, and the date and description are optional.
 */
package conversion.convertinterface.Patientenakte;

import constants.AwsstProfile;
import constants.codesystem.valueset.KBVVSSFHIRICDSEITENLOKALISATION;

import container.abrechnung.Gebuehrenordnungsposition;

import java.util.Date;
import java.util.Set;

import util.annotations.Required;

public interface ConvertAmbulanteOperation extends AwsstPatientResource {

	@Override
	default AwsstProfile getAwsstProfile() {
		return AwsstProfile.AMBULANTE_OPERATION;
	}

	@Required(true)
	String convertOpsCode();
	
	@Required(false)
	String convertBeschreibungOpsCode();
	
	@Required(false)
	Set<KBVVSSFHIRICDSEITENLOKALISATION> convertSeitenlokalisation();

	@Required(true)
	String convertUebergeordneteAmbulanteOperation();

	@Required(false)
	Date convertDatum();

	@Required(false)
	Set<Gebuehrenordnungsposition> convertGebuehrenordnungspositionen();

	@Required(false)
	Set<String> convertKomplikationen();
}
