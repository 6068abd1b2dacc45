package util.idprofile.old;

import constants.AwsstNamingSystem;
import constants.AwsstProfile;

import java.util.Objects;

import javax.annotation.Nullable;

import org.hl7.fhir.exceptions.FHIRException;
import org.hl7.fhir.r4.model.Identifier;
import org.hl7.fhir.r4.model.Reference;
import org.hl7.fhir.r4.model.Resource;

import util.idprofile.AwsstId;

/**
 * Holds a relative reference "Type/id" without a history suffix. The value may be null, and then
 * an empty Reference is produced.
 */
public class AwsstReferenceWithoutHistory {

	private final String ref;

	/**
	 * Exception wird geworfen falls '/' in der Übergebe String fehlt
	 * @param ref die Referenz im Format 'Typ/id'
	 */
	private AwsstReferenceWithoutHistory(final String ref) {
		// Null passes both checks and is stored as is; only a non-null value without '/' is
		// rejected.
		if (ref != null && !ref.contains("/")) {
			throw new FHIRException("The String of a reference in FHIR has to include '/'; here " + ref);
		}
		//entfernt version und verwendet nur teil der reference ohne history
		if (ref != null && ref.contains("/_history")) {
			// Splits at "/_history" with no trailing slash, so "Organization/o1/_history/3"
			// becomes "Organization/o1".
			this.ref = ref.split("/_history")[0];
		} else {
			this.ref = ref;
		}
	}

	/**
	 * @param ref String der Referenz
	 * @return die als direkter String bereitgestellte Referenz
	 */
	public static AwsstReferenceWithoutHistory of(final String ref) {
		return new AwsstReferenceWithoutHistory(ref);
	}

	public static AwsstReferenceWithoutHistory fromReference(final Reference reference) {
		return new AwsstReferenceWithoutHistory(reference.getReference());
	}

	/**
	 * Generiert aus Profil (Resource) und ID des Referenzierten Objekte die entsprechende Referenz
	 * @param profile Profil für Bezeichner der Resource
	 * @param id ID (String) der ensprechenden Resource
	 * @return die Referenz
	 */
	public static AwsstReferenceWithoutHistory fromId(final AwsstProfile profile, final String id) {
		Objects.requireNonNull(profile, "Profile may not be null");
		String ref = id;
		// A null id yields a null reference. An empty id reaches the constructor unchanged and is
		// rejected there because it has no '/'.
		if (!isNullOrEmpty(ref)) {
			ref = profile.getType() + "/" + AwsstId.from(profile, ref).getId();
		}
		return new AwsstReferenceWithoutHistory(ref);
	}

	/**
	 * Generiert aus Klasse und ID des Referenzierten Objekte die entsprechende Referenz
	 * @param clazz Klasse für Bezeichner, z.B. Organization
	 * @param id der Ressource (String)
	 * @return die Referenz
	 */
	public static <T extends Resource> AwsstReferenceWithoutHistory fromClass(final Class<T> clazz, final String id) {
		Objects.requireNonNull(clazz, "Clazz may not be null");
		String ref = id;
		if (!isNullOrEmpty(ref)) {
			// Unlike fromId, no prefix is added, so Organization.class and "o1" give
			// "Organization/o1". An empty id throws in the constructor, as in fromId.
			ref = clazz.getSimpleName() + "/" + id;
		}
		return new AwsstReferenceWithoutHistory(ref);
	}

	@Nullable
	public String getRef() {
		return ref;
	}

	/**
	 * Extrahiert die ID aus der Referenz (nach dem '/')
	 * @return die extrahierte ID (String)
	 */
	@Nullable
	public String findId(){
		if (ref == null) {
			return null;
		}
		final String[] parts = ref.split("/");
		// Returns only the second segment, e.g. "o1" for "Organization/o1". A ref like
		// "Organization/" has no second element and throws.
		return parts[1];
	}

	public Reference obtainReference() {
		if (getRef() != null) {

			// Every produced reference points to version 1, whatever history the input carried.
			return new Reference().setReference(getRef() + "/_history/1");
		}
		else {
			return new Reference();
		}
	}

	public Reference obtainReference(final Identifier identifier) {
		final Reference reference = obtainReference();
		return reference.setIdentifier(identifier);
	}

	/**
	 * Generiert eine Referenz mit Hilfe von system und value des Identifikators (Bsp bsnr: Organization/bsnr1234567)
	 *
	 * @param system Namespace des Identifier
	 * @param value Wert des Identifier
	 */
	public Reference obtainReference(final String system, final String value) {
		final Reference reference = obtainReference();

		// The identifier is set only when both system and value are present; otherwise only the
		// reference string remains.
		if (system != null && value != null) {
			reference.setIdentifier(new Identifier()
					.setSystem(system)
					.setValue(value));
		}
		return reference;
	}

	public Reference obtainReference(final String display) {
		final Reference reference = obtainReference();
		return reference.setDisplay(display);
	}

	public Reference obtainReference(final String system, final String value, final String display) {
		final Reference reference = obtainReference(system, value);
		return reference.setDisplay(display);
	}

	public Reference obtainReferenceLanr(final String lanr) {
		return obtainReference(AwsstNamingSystem.IdentifierType.KBV_NS_BASE_ANR.getUniqueId(), lanr);
	}

	public Reference obtainReferenceLanr(final String lanr, final String display) {
		return obtainReference(AwsstNamingSystem.IdentifierType.KBV_NS_BASE_ANR.getUniqueId(), lanr)
				.setDisplay(display);
	}

	public Reference obtainReferenceIknr(final String iknr) {
		return obtainReference(AwsstNamingSystem.IdentifierType.ARGEIKIKNR.getUniqueId(), iknr);
	}

	public Reference obtainReferenceIknr(final String iknr, final String display) {
		return obtainReference(AwsstNamingSystem.IdentifierType.ARGEIKIKNR.getUniqueId(), iknr)
				.setDisplay(display);
	}

	public Reference obtainReferenceBsnr(final String bsnr) {
		return obtainReference(AwsstNamingSystem.IdentifierType.KBV_NS_BASE_BSNR.getUniqueId(), bsnr);
	}

	public Reference obtainReferenceBsnr(final String bsnr, final String display) {
		return obtainReference(AwsstNamingSystem.IdentifierType.KBV_NS_BASE_BSNR.getUniqueId(), bsnr)
				.setDisplay(display);
	}

	@Override
	public String toString() {
		return ref;
	}

	private static boolean isNullOrEmpty(final String string) {
		return string == null || string.isEmpty();
	}

}
