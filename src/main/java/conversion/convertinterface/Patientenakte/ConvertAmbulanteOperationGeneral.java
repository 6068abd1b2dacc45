/*
 * Operation contract with profile AMBULANTE_OPERATION_GENERAL. Unlike ConvertAmbulanteOperation,
 * it carries no @Required marks, gives a single body side instead of a set, and adds a description
 * and the incision-to-suture time in minutes.
 */
package conversion.convertinterface.Patientenakte;

import constants.AwsstProfile;
import constants.codesystem.valueset.KBVVSSFHIRICDSEITENLOKALISATION;

import container.abrechnung.Gebuehrenordnungsposition;

import java.util.Date;
import java.util.Set;

public interface ConvertAmbulanteOperationGeneral extends AwsstPatientResource {

	@Override
	default AwsstProfile getAwsstProfile() {
		return AwsstProfile.AMBULANTE_OPERATION_GENERAL;
	}

	String convertOpsCode();
	
	String convertBegegnungRef();
	
	Date convertDatum();
	
	Set<Gebuehrenordnungsposition> convertGebuehrenordnungspositionen();
	
	KBVVSSFHIRICDSEITENLOKALISATION convertKoerperseite();
	
	Set<String> convertKomplikationen();
	
	String convertBeschreibungDerOp();
	
	Double convertSchnittNahtZeitInMinuten();

}
