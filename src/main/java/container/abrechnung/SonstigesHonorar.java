/*
 * Builds and reads back one Claim item of the other-fee category. obtainItem fills the shared
 * fields through the inherited prepareItem and then adds the Bezeichnung as a text-only modifier.
 * convertFromItemComponent does the reverse: it fills the inherited fields first and then takes
 * the text of the first modifier.
 */
package container.abrechnung;

import constants.codesystem.codesystem.KBVCSAWAbrechnungItemKategorie;

import org.hl7.fhir.r4.model.Claim;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import util.HapiUtil;
import util.stringbuilder.StringBuilderAwsst;

/**
 * Other fee item of category SONSTIGES_HONORAR. Its Bezeichnung goes as text into a modifier,
 * and the category goes into productOrService.
 */
public class SonstigesHonorar extends GebuehrenordnungspositionPrivatZusaetzlich {

	private static final Logger LOG = LoggerFactory.getLogger(SonstigesHonorar.class);

	private String bezeichnung;

	@Override
	KBVCSAWAbrechnungItemKategorie getAbrechnungItemKategorie() {
		return KBVCSAWAbrechnungItemKategorie.SONSTIGES_HONORAR;
	}

	public String getBezeichnung() {
		return bezeichnung;
	}

	public void setBezeichnung(String bezeichnung) {
		this.bezeichnung = bezeichnung;
	}

	@Override
	public Claim.ItemComponent obtainItem() {
		Claim.ItemComponent ic = super.prepareItem();

		// A missing or empty Bezeichnung stops the build with a logged error and an unchecked
		// exception, so no item without it is returned.
		if (isNullOrEmpty(bezeichnung)) {
			LOG.error("Bezeichnung darf nicht leer sein");
			throw new RuntimeException();
		}
		ic.addModifier(HapiUtil.prepareCodeableConceptText(bezeichnung));

		return ic;
	}

	public static SonstigesHonorar convertFromItemComponent(Claim.ItemComponent ic) {
		SonstigesHonorar honorar = new SonstigesHonorar();
		convertItemComponentToGebuehrenordnungspositionPrivatZusaetzlich(honorar, ic);
		// Only the first modifier is read, matching the single modifier obtainItem writes.
		honorar.setBezeichnung(ic.getModifierFirstRep().getText());
		return honorar;
	}

	/**
	 * Empty exactly when no Bezeichnung is set. The inherited fields do not count.
	 */
	@Override
	public boolean isEmpty() {
		return isNullOrEmpty(bezeichnung);
	}

	@Override
	public String toString() {
		StringBuilderAwsst sb = new StringBuilderAwsst("SonstigesHonorar");
		fillStringBuilder(sb);
		sb.add("Bezeichnung", bezeichnung);
		return sb.toString();
	}
}
