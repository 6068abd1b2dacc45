package container.anlage;

import constants.AwsstExtensionUrls;

import container.FhirAttachment;

import org.hl7.fhir.r4.model.Attachment;
import org.hl7.fhir.r4.model.CodeableConcept;
import org.hl7.fhir.r4.model.Coding;
import org.hl7.fhir.r4.model.Extension;

/**
 * The attachment of an Anlage, taken from an IAnhang. Besides the plain attachment it carries the
 * version of the Anlage, written as FillAnlage writes it.
 */
public class AnlageAttachment extends FhirAttachment {

	private final String version;

	public AnlageAttachment(IAnhang anhang) {
		super(anhang.convertMimeType(), anhang.convertUrl(), anhang.convertDateiGroesse(), anhang.convertTitle(),
				anhang.convertErstelldatum());
		this.version = anhang.convertVersion();
	}

	/**
	 * The version goes as the code of a CodeableConcept into the VERSION_DER_ANLAGE extension and
	 * is left out when absent.
	 */
	public Attachment convertToFhir() {
		Attachment attachment = toAttachment();
		if (!isNullOrEmpty(version)) {
			attachment.addExtension(new Extension().setUrl(AwsstExtensionUrls.Anlage.VERSION_DER_ANLAGE.getUrl())
					.setValue(new CodeableConcept(new Coding().setCode(version))));
		}
		return attachment;
	}
}
