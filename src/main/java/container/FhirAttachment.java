/*
 * Immutable holder for a file reference (mime type, url, size, title, creation date) that
 * toAttachment copies into a FHIR Attachment. Only the url decides whether it counts as empty.
 */
package container;

import java.util.Date;

import org.hl7.fhir.r4.model.Attachment;

import util.stringbuilder.StringBuilderAwsst;

/**
 * A file referenced by url, written to FHIR as an Attachment.
 */
public class FhirAttachment extends FhirContainer {

	private final String mimeType;
	private final String url;
	private final Integer dateiGroesse;
	private final String title;
	private final Date erstelldatum;

	/**
	 * Protected, so subclasses can call it; other code goes through of.
	 */
	protected FhirAttachment(String mimeType, String url, Integer dateiGroesse, String title, Date erstelldatum) {
		this.mimeType = mimeType;
		this.url = url;
		this.dateiGroesse = dateiGroesse;
		this.title = title;
		this.erstelldatum = erstelldatum;
	}

	public static FhirAttachment of(String mimeType, String url, Integer dateiGroesse, String title,
			Date erstelldatum) {
		return new FhirAttachment(mimeType, url, dateiGroesse, title, erstelldatum);
	}

	/**
	 * Each field is set as it is, null included. A size of 0 or -5 leaves the size element unset.
	 */
	public Attachment toAttachment() {
		Attachment attachment = new Attachment();
		attachment.setContentType(mimeType);
		attachment.setUrl(url);
		attachment.setTitle(title);
		// Only a positive size is written, as for an Anlage.
		if (dateiGroesse != null && dateiGroesse > 0) {
			attachment.setSize(dateiGroesse);
		}
		attachment.setCreation(erstelldatum);
		return attachment;
	}

	@Override
	public boolean isEmpty() {
		// The other fields are ignored, so a title and mime type without a url still count as
		// empty.
		return isNullOrEmpty(url);
	}

	@Override
	public String toString() {
		StringBuilderAwsst sb = new StringBuilderAwsst(getClass().getSimpleName());
		sb.add("MimeType", mimeType);
		sb.add("Url", url);
		sb.add("Dateigroesse", dateiGroesse);
		sb.add("Titel", title);
		sb.add("Erstelldatum", erstelldatum);
		return sb.toString();
	}
}
