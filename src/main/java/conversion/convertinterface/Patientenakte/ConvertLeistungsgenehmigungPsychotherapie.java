package conversion.convertinterface.Patientenakte;

import constants.AwsstProfile;

import container.abrechnung.Gebuehrenordnungsposition;

import java.util.Date;
import java.util.List;

/**
 * Converter of an insurer's approval of psychotherapy. Counts, fee positions and the Bezugsperson
 * flag come twice: for services before and after section 14.17.
 */
public interface ConvertLeistungsgenehmigungPsychotherapie extends AwsstPatientResource {

	@Override
	default AwsstProfile getAwsstProfile() {
		return AwsstProfile.LEISTUNGSGENEHMIGUNG_PSYCHOTHERAPIE;
	}

	Integer convertAnzahlDerBewilligtenLeistungenNach1417();

	Integer convertAnzahlDerBewilligtenLeistungenVor1417();

	Date convertBewilligungsdatum();

	List<Gebuehrenordnungsposition> convertGebuehrenordnungNach1417();

	List<Gebuehrenordnungsposition> convertGebuehrenordnungVor1417();

	/**
	 * True for services for the Bezugsperson, false for services for the insured person.
	 */
	Boolean convertIstLeistungFuerBezugspersonNach1417();

	Boolean convertIstLeistungFuerBezugspersonVor1417();

	Boolean convertIstStatusAktiv();

	String convertKrankenversicherungsverhaeltnisId();

	/**
	 * Id of the request this approval answers.
	 */
	String convertLeistungsanfrageId();

	String convertVersichererId();

	String convertVersichererIknr();

	String convertVersichererName();

}
