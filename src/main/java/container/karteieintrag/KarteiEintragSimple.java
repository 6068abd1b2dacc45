/*
 * Represents one entry made of a type string and a content string. It maps this entry to and from
 * a FHIR Extension with a fixed URL and two sub-extensions: "typ" as a codeable concept and
 * "inhalt" as a string. from checks the URL and requires both sub-values. obtainExtension writes
 * them back only when both are non-empty. equals and hashCode compare both fields, and isEmpty is
 * true only when both are empty.
 */
package container.karteieintrag;

import container.FhirContainer;

import java.util.Objects;

import org.hl7.fhir.r4.model.Extension;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import util.ExtensionUtil;
import util.exception.AwsstException;

public class KarteiEintragSimple extends FhirContainer {

	private static final Logger LOG = LoggerFactory.getLogger(KarteiEintragSimple.class);

	private String typ;
	private String inhalt;

	/**
	 * The same URL is written by obtainExtension and checked by from, which keeps the two
	 * directions symmetric.
	 */
	private static final String URL = "https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Begegnung_Spezielle_Begegnungsinformationen";

	private KarteiEintragSimple(String typ, String inhalt) {
		super();
		this.typ = typ;
		this.inhalt = inhalt;
	}

	/**
	 * Accepts null or empty values; they are only caught later, when obtainExtension is called.
	 */
	public static KarteiEintragSimple of(String typ, String inhalt) {
		return new KarteiEintragSimple(typ, inhalt);
	}

	public static KarteiEintragSimple from(Extension ext) {
		Objects.requireNonNull(ext);
		// Any other URL raises AwsstException before any sub-extension is read.
		if (!ext.getUrl().equals(URL)) {
			throw new AwsstException("URL " + ext.getUrl() + "is not correct");
		}

		// A sub-extension missing from ext makes requireNonNull throw NullPointerException, so
		// each instance built by from has both values non-null.
		String typ = Objects.requireNonNull(ExtensionUtil.readTextCodeableConceptExtension(ext, "typ"));
		String inhalt = Objects.requireNonNull(ExtensionUtil.readStringExtension(ext, "inhalt"));
		
		return new KarteiEintragSimple(typ, inhalt);
	}

	public String getTyp() {
		return this.typ;
	}

	public String getInhalt() {
		return this.inhalt;
	}

	/**
	 * If either value is missing, this returns a bare Extension with no URL and no children rather
	 * than null.
	 */
	public Extension obtainExtension() {
		Extension ext = new Extension();
		if (isNullOrEmpty(this.typ) || isNullOrEmpty(this.inhalt)) {
			LOG.debug("Either typ ({}) or inhalt ({}) is null or empty. Cannot generate Extension", this.typ,
					this.inhalt);
		} else {
			ext.setUrl(URL);
			// typ is written as a codeable concept with null passed for the two middle arguments.
			ExtensionUtil.addCodeableConceptExtension(ext, "typ", null, null, this.typ);
			ExtensionUtil.addStringExtension(ext, "inhalt", this.inhalt);
		}

		return ext;
	}

	@Override
	public String toString() {
		return "KarteiEintragSimple [typ=" + typ + ", inhalt=" + inhalt + "]";
	}

	@Override
	public boolean isEmpty() {
		// A half-filled entry is not empty, yet obtainExtension still yields a bare extension for
		// it.
		return isNullOrEmpty(this.typ) && isNullOrEmpty(this.inhalt);
	}

	@Override
	public int hashCode() {
		// Combines the same two fields that equals compares, so equal objects give equal hash
		// codes.
		final int prime = 31;
		int result = 1;
		result = prime * result + ((inhalt == null) ? 0 : inhalt.hashCode());
		result = prime * result + ((typ == null) ? 0 : typ.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		KarteiEintragSimple other = (KarteiEintragSimple) obj;
		if (inhalt == null) {
			if (other.inhalt != null)
				return false;
		} else if (!inhalt.equals(other.inhalt))
			return false;
		if (typ == null) {
			if (other.typ != null)
				return false;
		} else if (!typ.equals(other.typ))
			return false;
		return true;
	}

}
