/*
 * Converter contract for a medical aid with profile HILFSMITTEL: product name, product number and
 * aid type.
 */
package conversion.convertinterface.Patientenakte;

import constants.AwsstProfile;
import constants.codesystem.valueset.KBVVSAWHilfsmittelHilfsmittelart;

public interface ConvertHilfsmittel extends AwsstPatientResource {

	@Override
	default AwsstProfile getAwsstProfile() {
		return AwsstProfile.HILFSMITTEL;
	}

	String convertProduktname();
	String convertProduktnummer();
	KBVVSAWHilfsmittelHilfsmittelart convertHilfsmittelart();

}
