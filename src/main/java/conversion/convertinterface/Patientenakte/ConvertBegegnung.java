/*
 * Converter contract for an encounter with profile BEGEGNUNG. @FhirHierarchy on each getter names
 * the element path the value belongs to, and @IsReference names the profile a reference id must
 * point to.
 */
package conversion.convertinterface.Patientenakte;

import constants.AwsstProfile;
import constants.codesystem.valueset.KBVVSAWVermittlungsart;

import container.karteieintrag.KarteiEintragSimple;

import java.util.Date;
import java.util.Set;

import util.annotations.FhirHierarchy;
import util.annotations.IsReference;

public interface ConvertBegegnung extends AwsstPatientResource {

	@Override
	default AwsstProfile getAwsstProfile() {
		return AwsstProfile.BEGEGNUNG;
	}

	@FhirHierarchy("type")
	KBVVSAWVermittlungsart convertVermittlungsart();
	/**
	 * Referral reference placed under basedOn and bound to the BEHANDLUNG_IM_AUFTRAG_UEBERWEISUNG
	 * profile.
	 */
	@FhirHierarchy("basedOn.reference")
	@IsReference(AwsstProfile.BEHANDLUNG_IM_AUFTRAG_UEBERWEISUNG)
	String convertUeberweisungRef();

	/**
	 * This getter and convertBehandelnderLanr both target participant.individual: one as a
	 * reference to a BEHANDELNDERFUNKTION, the other as the identifier value.
	 */
	@FhirHierarchy("participant.individual.reference")
	@IsReference(AwsstProfile.BEHANDELNDERFUNKTION)
	String convertBehandelnderFunktionId();
	
	@FhirHierarchy("participant.individual.identifier.value")
	String convertBehandelnderLanr();

	@FhirHierarchy("serviceProvider.reference")
	@IsReference(AwsstProfile.BETRIEBSSTAETTE)
	String convertBetriebsstaetteId();

	/**
	 * Reference to a parent encounter, bound to this same BEGEGNUNG profile, so encounters can
	 * nest.
	 */
	@FhirHierarchy("partOf.reference")
	@IsReference(AwsstProfile.BEGEGNUNG)
	String convertUebergeordneteBegegnungId();
	
	@FhirHierarchy("period.start")
	Date convertBeginn();

	@FhirHierarchy("period.end")
	Date convertEnde();

	@FhirHierarchy("extension.spezielle_Begegnungsinformation")
	Set<KarteiEintragSimple> convertSpeziellenKarteieintrag();
}
