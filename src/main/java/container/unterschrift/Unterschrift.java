/*
 * Holds one signature as an immutable value and converts it to and from a HAPI FHIR R4 Signature.
 * Every instance is made through the nested Builder, filled either from an IUnterschrift converter
 * (fromInterface) or from an existing Signature (fromFhir). toFhir reverses fromFhir field for
 * field. The four coding values (system, version, code, display) become a single type coding, and
 * the two party strings become who and onBehalfOf references. No field is validated, so any value
 * may be null unless a step below needs it.
 */
package container.unterschrift;

import java.time.Instant;
import java.util.Date;

import org.hl7.fhir.r4.model.Coding;
import org.hl7.fhir.r4.model.Reference;
import org.hl7.fhir.r4.model.Signature;

import util.HapiUtil;
import util.stringbuilder.StringBuilderAwsst;

public class Unterschrift {

	private final String code;
	/**
	 * Raw signature bytes. The same array passes from the builder through the constructor and
	 * getData to callers without a copy, so changing its contents changes this Unterschrift.
	 */
	private final byte[] data;
	private final String display;
	private final Instant erstelldatum;
	private final String mimeTypeResource;
	private final String mimeTypeUnterschrift;
	private final String system;
	private final String unterschriebenImAuftragVon;
	private final String version;
	private final String werHatUnterschrieben;

	/**
	 * Erzeugt eine neue Unterschrift aus den Werten eines Konverters
	 * @param converter
	 * @return neue Unterschrift
	 */
	public static Unterschrift fromInterface(IUnterschrift converter) {
		// Calls each converter getter exactly once and copies its result unchanged. A null from
		// the converter leaves that field null.
		final Builder builder = new Builder();
		builder.code(converter.convertCode());
		builder.data(converter.convertData());
		builder.display(converter.convertDisplay());
		builder.erstelldatum(converter.convertErstelldatum());
		builder.mimeTypeResource(converter.convertMimeTypeResource());
		builder.mimeTypeUnterschrift(converter.convertMimeTypeUnterschrift());
		builder.system(converter.convertSystem());
		builder.unterschriebenImAuftragVon(converter.convertUnterschriebenImAuftragVon());
		builder.version(converter.convertVersion());
		builder.werHatUnterschrieben(converter.convertWerHatUnterschrieben());

		return builder.build();
	}

	/**
	 * Erzeugt einen neuen Unterschrift aus einem FHIR Objekt
	 *
	 * @param signature
	 *            FHIR Objekt
	 * @return neuer Unterschrift
	 */
	public static Unterschrift fromFhir(final Signature signature) {

		final Builder builder = new Builder();

		// Only the first type coding is read; any further codings on the signature are not kept.
		final Coding type = signature.getTypeFirstRep();

		builder.code(type.getCode());
		builder.data(signature.getData());
		builder.display(type.getDisplay());
		// The signature must carry a when timestamp, because toInstant is called on the result
		// without a null check.
		builder.erstelldatum(signature.getWhen().toInstant());
		builder.mimeTypeResource(signature.getTargetFormat());
		builder.mimeTypeUnterschrift(signature.getSigFormat());
		builder.system(type.getSystem());
		// Only the reference strings are kept from onBehalfOf and who; any other content of those
		// Reference objects is not carried over.
		builder.unterschriebenImAuftragVon(signature.getOnBehalfOf().getReference());
		builder.version(type.getVersion());
		builder.werHatUnterschrieben(signature.getWho().getReference());

		return builder.build();
	}

	/**
	 * Mutable staging object; each setter returns the builder so calls can be chained. Fields
	 * never set stay null. Each build call creates a new Unterschrift from the values current at
	 * that moment.
	 */
	public static class Builder {

		public Builder() {

		}

		public Unterschrift build() {
			return new Unterschrift(this);
		}

		private String code;

		public Builder code(final String code) {
			this.code = code;
			return this;
		}

		private byte[] data;

		public Builder data(final byte[] data) {
			this.data = data;
			return this;
		}

		private String display;

		public Builder display(final String display) {
			this.display = display;
			return this;
		}

		private Instant erstelldatum;

		public Builder erstelldatum(final Instant erstelldatum) {
			this.erstelldatum = erstelldatum;
			return this;
		}

		private String mimeTypeResource;

		public Builder mimeTypeResource(final String mimeTypeResource) {
			this.mimeTypeResource = mimeTypeResource;
			return this;
		}

		private String mimeTypeUnterschrift;

		public Builder mimeTypeUnterschrift(final String mimeTypeUnterschrift) {
			this.mimeTypeUnterschrift = mimeTypeUnterschrift;
			return this;
		}

		private String system;

		public Builder system(final String system) {
			this.system = system;
			return this;
		}

		private String unterschriebenImAuftragVon;

		public Builder unterschriebenImAuftragVon(final String unterschriebenImAuftragVon) {
			this.unterschriebenImAuftragVon = unterschriebenImAuftragVon;
			return this;
		}

		private String werHatUnterschrieben;

		public Builder werHatUnterschrieben(final String werHatUnterschrieben) {
			this.werHatUnterschrieben = werHatUnterschrieben;
			return this;
		}

		private String version;

		public Builder version(final String version) {
			this.version = version;
			return this;
		}
	}

	/**
	 * Copies each builder field once. Later setter calls on the same builder do not affect this
	 * instance, though the data array is still shared.
	 */
	private Unterschrift(final Builder builder) {
		this.code = builder.code;
		this.data = builder.data;
		this.display = builder.display;
		this.erstelldatum = builder.erstelldatum;
		this.mimeTypeResource = builder.mimeTypeResource;
		this.mimeTypeUnterschrift = builder.mimeTypeUnterschrift;
		this.system = builder.system;
		this.unterschriebenImAuftragVon = builder.unterschriebenImAuftragVon;
		this.version = builder.version;
		this.werHatUnterschrieben = builder.werHatUnterschrieben;
	}

	public String getCode() {
		return code;
	}

	public byte[] getData() {
		return data;
	}

	public String getDisplay() {
		return display;
	}

	public Instant getErstelldatum() {
		return erstelldatum;
	}

	public String getMimeTypeResource() {
		return mimeTypeResource;
	}

	public String getMimeTypeUnterschrift() {
		return mimeTypeUnterschrift;
	}

	public String getSystem() {
		return system;
	}

	public String getUnterschriebenImAuftragVon() {
		return unterschriebenImAuftragVon;
	}

	public String getVersion() {
		return version;
	}

	public String getWerHatUnterschrieben() {
		return werHatUnterschrieben;
	}

	/**
	 * Wandelt die Unterschrift in ein FHIR Objekt um
	 *
	 * @return FHIR Objekt der Unterschrift
	 */
	public Signature toFhir() {
		final Signature signature = new Signature();
		// Always adds exactly one type entry, built from the four coding fields in the order
		// system, version, code, display.
		signature.addType(HapiUtil.prepareCoding(system, version, code, display));
		// Needs a non-null erstelldatum, since Date.from rejects null.
		signature.setWhen(Date.from(erstelldatum));
		// New Reference objects are set for who and onBehalfOf even when the stored string is
		// null.
		signature.setWho(new Reference().setReference(werHatUnterschrieben));
		signature.setOnBehalfOf(new Reference().setReference(unterschriebenImAuftragVon));
		signature.setTargetFormat(mimeTypeResource);
		signature.setSigFormat(mimeTypeUnterschrift);
		signature.setData(data);
		return signature;
	}

	@Override
	public String toString() {
		final StringBuilderAwsst sb = new StringBuilderAwsst("Unterschrift");
		sb.add("Version", version);
		sb.add("Code", code);
		sb.add("System", system);
		sb.add("Display", display);
		sb.add("Erstelldatum", erstelldatum);
		sb.add("Wer Hat Unterschrieben", werHatUnterschrieben);
		sb.add("Unterschrieben Im Auftrag Von", unterschriebenImAuftragVon);
		sb.add("Mime Type Resource", mimeTypeResource);
		sb.add("Mime Type Unterschrift", mimeTypeUnterschrift);
		sb.add("Data", data);
		return sb.toString();
	}
}
