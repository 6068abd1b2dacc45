/*
 * Models an expense item of a billing claim: the shared fields come from the base class, and the
 * Auslagenart is carried as the item's modifier. obtainItem writes that type into the modifier,
 * and convertFromItemComponent reads it back from the same place.
 */
package container.abrechnung;

import constants.codesystem.codesystem.KBVCSAWAbrechnungItemKategorie;
import constants.codesystem.valueset.KBVVSAWAbrechnungAuslagenart;

import org.hl7.fhir.r4.model.Claim;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import util.HapiUtil;
import util.stringbuilder.StringBuilderAwsst;

public class Auslagen extends GebuehrenordnungspositionPrivatZusaetzlich {

	private static final Logger LOG = LoggerFactory.getLogger(Auslagen.class);

	private KBVVSAWAbrechnungAuslagenart auslagenart;

	@Override
	KBVCSAWAbrechnungItemKategorie getAbrechnungItemKategorie() {
		return KBVCSAWAbrechnungItemKategorie.AUSLAGEN;
	}

	public KBVVSAWAbrechnungAuslagenart getAuslagenart() {
		return auslagenart;
	}

	public void setAuslagenart(KBVVSAWAbrechnungAuslagenart auslagenart) {
		this.auslagenart = auslagenart;
	}

	@Override
	public Claim.ItemComponent obtainItem() {
		Claim.ItemComponent ic = super.prepareItem();

		// Checked after prepareItem, so a missing sequence or Begegnung id fails first; without a
		// type no item is produced.
		if (auslagenart == null) {
			LOG.error("Auslagenart darf nicht null sein");
			throw new RuntimeException();
		}
		ic.addModifier(HapiUtil.prepareCodeableConcept(auslagenart));

		return ic;
	}

	public static Auslagen convertFromItemComponent(Claim.ItemComponent ic) {
		Auslagen auslagen = new Auslagen();
		convertItemComponentToGebuehrenordnungspositionPrivatZusaetzlich(auslagen, ic);

		// Only the first modifier is read, matching the single one obtainItem adds.
		KBVVSAWAbrechnungAuslagenart art = KBVVSAWAbrechnungAuslagenart.fromCodeableConcept(ic.getModifierFirstRep());
		auslagen.setAuslagenart(art);

		return auslagen;
	}

	@Override
	public boolean isEmpty() {
		// Emptiness depends only on the type; the shared fields are ignored.
		if (auslagenart == null) {
			return true;
		}
		return false;
	}

	@Override
	public String toString() {
		StringBuilderAwsst sb = new StringBuilderAwsst("Auslagen");
		fillStringBuilder(sb);
		sb.add("Auslagenart", auslagenart);
		return sb.toString();
	}

}
