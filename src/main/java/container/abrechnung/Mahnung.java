/*
 * Immutable Mahnung with date, fee, level, paid amount and payment date, turned into a Claim
 * extension by obtainExtension and read back by convertFromExtension. Each value sits in its own
 * sub-extension under a fixed AbrechnungBG URL, so writing and reading must use the same keys for
 * a round trip.
 */
package container.abrechnung;

import constants.AwsstExtensionUrls.AbrechnungBG;

import container.FhirContainer;

import java.math.BigDecimal;
import java.util.Date;

import org.hl7.fhir.instance.model.api.IPrimitiveType;
import org.hl7.fhir.r4.model.Claim;
import org.hl7.fhir.r4.model.Extension;
import org.hl7.fhir.r4.model.IntegerType;
import org.hl7.fhir.r4.model.Money;

import util.ExtensionUtil;
import util.HapiUtil;
import util.NullOrEmptyUtil;
import util.stringbuilder.StringBuilderAwsst;

/**
 * A reminder for an unpaid bill, written as the Mahnung extension of a billing Claim. The
 * extension has the same URL and keys for BG, private and HzV billings.
 */
public final class Mahnung extends FhirContainer {

	private final Date mahndatum;
	/**
	 * Fee and paid amount are BigDecimal and are written as Money values. Each is read back
	 * through HapiUtil.retrieveBigDecimalFromMoney.
	 */
	private final BigDecimal mahngebuehr;
	/**
	 * Mahnstufe is an Integer and is written as an integer sub-extension, not as a money value.
	 */
	private final Integer mahnstufe;
	private final BigDecimal zahlbetrag;
	private final Date zahldatum;

	/**
	 * Private, so of is the only factory, and convertFromExtension goes through it too.
	 */
	private Mahnung(Date mahndatum, BigDecimal mahngebuehr, Integer mahnstufe, BigDecimal zahlbetrag,
			Date zahldatum) {
		this.mahndatum = mahndatum;
		this.mahngebuehr = mahngebuehr;
		this.mahnstufe = mahnstufe;
		this.zahlbetrag = zahlbetrag;
		this.zahldatum = zahldatum;
	}

	public static Mahnung of(Date mahndatum, BigDecimal mahngebuehr, Integer mahnstufe, BigDecimal zahlbetrag,
			Date zahldatum) {
		return new Mahnung(mahndatum, mahngebuehr, mahnstufe, zahlbetrag, zahldatum);
	}

	/**
	 * Builds the extension on its own; the caller adds it to the claim. Absent values are left
	 * out.
	 */
	public Extension obtainExtension(Claim claim) {
		Extension ext = new Extension(AbrechnungBG.MAHNUNG.getUrl());
		ExtensionUtil.addDateExtension(ext, AbrechnungBG.MAHNUNG_MAHNDATUM.getUrl(), mahndatum);
		ExtensionUtil.addMoneyExtension(ext, AbrechnungBG.MAHNUNG_MAHNGEBUEHR.getUrl(), mahngebuehr);
		ExtensionUtil.addIntegerExtension(ext, AbrechnungBG.MAHNUNG_MAHNSTUFE.getUrl(), mahnstufe);
		ExtensionUtil.addMoneyExtension(ext, AbrechnungBG.MAHNUNG_ZAHLBETRAG.getUrl(), zahlbetrag);
		ExtensionUtil.addDateExtension(ext, AbrechnungBG.MAHNUNG_ZAHLDATUM.getUrl(), zahldatum);
		return ext;
	}

	/**
	 * Reads a Mahnung back from the extension that obtainExtension writes.
	 */
	public static Mahnung convertFromExtension(Extension ext) {
		// Each value is found by the same URL it was written under. IPrimitiveType.toValueOrNull
		// turns a null IntegerType into a null Mahnstufe instead of throwing.
		return of(ExtensionUtil.readDateExtension(ext, AbrechnungBG.MAHNUNG_MAHNDATUM.getUrl()),
				HapiUtil.retrieveBigDecimalFromMoney(
						ExtensionUtil.readExtension(Money.class, ext, AbrechnungBG.MAHNUNG_MAHNGEBUEHR.getUrl())),
				IPrimitiveType.toValueOrNull(
						ExtensionUtil.readExtension(IntegerType.class, ext, AbrechnungBG.MAHNUNG_MAHNSTUFE.getUrl())),
				HapiUtil.retrieveBigDecimalFromMoney(
						ExtensionUtil.readExtension(Money.class, ext, AbrechnungBG.MAHNUNG_ZAHLBETRAG.getUrl())),
				ExtensionUtil.readDateExtension(ext, AbrechnungBG.MAHNUNG_ZAHLDATUM.getUrl()));
	}

	@Override
	public boolean isEmpty() {
		// Empty only when all five values are absent; a Mahnung holding just a Zahldatum is not
		// empty.
		return NullOrEmptyUtil.areAllNullOrEmpty(mahndatum, mahngebuehr, mahnstufe, zahlbetrag, zahldatum);
	}

	@Override
	public String toString() {
		// Lists the fields in the same order in which obtainExtension writes them.
		StringBuilderAwsst sb = new StringBuilderAwsst(Mahnung.class.getSimpleName());
		sb.add("Mahndatum", mahndatum);
		sb.add("Mahngebuehr", mahngebuehr);
		sb.add("Mahnstufe", mahnstufe);
		sb.add("Zahlbetrag", zahlbetrag);
		sb.add("Zahldatum", zahldatum);
		return sb.toString();
	}
}
