/*
 * Declares the values a certificate converter returns for the RINGVERSUCHSZERTIFIKAT profile.
 * Required marks the start of validity, the device type and the analyte id as mandatory, and every
 * other value as optional.
 */
package conversion.convertinterface.Patientenakte;

import constants.AwsstProfile;
import constants.codesystem.valueset.KBVVSAWRingversuchszertifikatpnSDUU;
import constants.codesystem.valueset.KBVVSAWRingversuchzertifikatRVZertifikat;

import java.util.Date;

import util.annotations.Required;

/**
 * Converter of a round robin test certificate (Ringversuchszertifikat) of a laboratory device.
 */
public interface ConvertRingversuchszertifikat extends AwsstPatientResource {

	@Override
	default AwsstProfile getAwsstProfile() {
		return AwsstProfile.RINGVERSUCHSZERTIFIKAT;
	}

	@Required(false)
	String convertNameHersteller();

	@Required(true)
	Date convertBeginnGueltigkeit();

	/**
	 * Optional, so a certificate may be returned with a start of validity but no end.
	 */
	@Required(false)
	Date convertEndeGueltigkeit();

	@Required(true)
	String convertGeraetetyp();

	@Required(false)
	KBVVSAWRingversuchszertifikatpnSDUU convertPnSdUu();

	@Required(false)
	KBVVSAWRingversuchzertifikatRVZertifikat convertRingversuchszertifikatKennung();

	/**
	 * A plain string without an IsReference annotation, unlike the ids that point to other
	 * resources.
	 */
	@Required(true)
	String convertRingversuchszertifikatAnalytId();

}
