/*
 * Models a compensation item of a billing claim, built on the shared item fields of the base class
 * with the Entschaedigungsart added as the item's modifier. obtainItem builds the Claim item, and
 * convertFromItemComponent reads one back, taking the type from the first modifier.
 */
package container.abrechnung;

import constants.codesystem.codesystem.KBVCSAWAbrechnungItemKategorie;
import constants.codesystem.valueset.KBVVSAWEntschaedigungsart;

import org.hl7.fhir.r4.model.Claim;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import util.HapiUtil;
import util.stringbuilder.StringBuilderAwsst;

public class Entschaedigung extends GebuehrenordnungspositionPrivatZusaetzlich {

	private static final Logger LOG = LoggerFactory.getLogger(Entschaedigung.class);

	private KBVVSAWEntschaedigungsart entschaedigungsart;

	@Override
	KBVCSAWAbrechnungItemKategorie getAbrechnungItemKategorie() {
		return KBVCSAWAbrechnungItemKategorie.ENTSCHAEDIGUNG;
	}

	public KBVVSAWEntschaedigungsart getEntschaedigungsart() {
		return entschaedigungsart;
	}

	public void setEntschaedigungsart(KBVVSAWEntschaedigungsart entschaedigungsart) {
		this.entschaedigungsart = entschaedigungsart;
	}

	@Override
	public Claim.ItemComponent obtainItem() {
		Claim.ItemComponent ic = super.prepareItem();

		// Runs after the base checks on sequence and Begegnung id; a missing type is logged and
		// stops item creation with a RuntimeException.
		if (entschaedigungsart == null) {
			LOG.error("Entschaedigungsart darf nicht null sein");
			throw new RuntimeException();
		}
		ic.addModifier(HapiUtil.prepareCodeableConcept(entschaedigungsart));

		return ic;
	}

	public static Entschaedigung convertFromItemComponent(Claim.ItemComponent ic) {
		Entschaedigung entschaedigung = new Entschaedigung();
		convertItemComponentToGebuehrenordnungspositionPrivatZusaetzlich(entschaedigung, ic);

		KBVVSAWEntschaedigungsart art = KBVVSAWEntschaedigungsart.fromCodeableConcept(ic.getModifierFirstRep());
		entschaedigung.setEntschaedigungsart(art);

		return entschaedigung;
	}

	@Override
	public boolean isEmpty() {
		// Only the type counts, so an instance with sequence and prices set but no type is still
		// empty.
		if (entschaedigungsart == null) {
			return true;
		}
		return false;
	}

	@Override
	public String toString() {
		StringBuilderAwsst sb = new StringBuilderAwsst("Entschaedigung");
		fillStringBuilder(sb);
		// Prints the display text of the type rather than the constant, and null when no type is
		// set.
		sb.add("Entschaedigungsart", entschaedigungsart == null ? null : entschaedigungsart.getDisplay());
		return sb.toString();
	}
}
