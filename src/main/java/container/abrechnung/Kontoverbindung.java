package container.abrechnung;

import container.FhirContainer;

import util.NullOrEmptyUtil;
import util.stringbuilder.StringBuilderAwsst;

/**
 * Bank account of a private billing, with the values of the Kontoverbindung extension: IBAN and
 * BIC, or the older Kontonummer and BLZ.
 */
public final class Kontoverbindung extends FhirContainer {

	private final String iban;
	private final String bic;
	private final String kontonummer;
	private final String blz;

	private Kontoverbindung(String iban, String bic, String kontonummer, String blz) {
		this.iban = iban;
		this.bic = bic;
		this.kontonummer = kontonummer;
		this.blz = blz;
	}

	public static Kontoverbindung of(String iban, String bic, String kontonummer, String blz) {
		return new Kontoverbindung(iban, bic, kontonummer, blz);
	}

	@Override
	public boolean isEmpty() {
		return NullOrEmptyUtil.areAllNullOrEmpty(iban, bic, kontonummer, blz);
	}

	@Override
	public String toString() {
		StringBuilderAwsst sb = new StringBuilderAwsst(Kontoverbindung.class.getSimpleName());
		sb.add("IBAN", iban);
		sb.add("BIC", bic);
		sb.add("Kontonummer", kontonummer);
		sb.add("BLZ", blz);
		return sb.toString();
	}
}
