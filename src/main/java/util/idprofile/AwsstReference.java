/*
 * Holds a FHIR reference string of the form "Type/id/_history/version", or null, and turns it into
 * R4 Reference objects. Every factory ends in the constructor, which enforces that shape, and the
 * other methods read parts back by splitting on "/" and "/_history/". The obtainReference
 * overloads all start from the plain variant and add an identifier, a display text or both. The
 * Lanr, Iknr and Bsnr variants take the identifier system from AwsstNamingSystem.
 */
package util.idprofile;

import constants.AwsstNamingSystem;
import constants.AwsstProfile;

import java.util.Objects;

import javax.annotation.Nullable;

import org.hl7.fhir.r4.model.Identifier;
import org.hl7.fhir.r4.model.Reference;
import org.hl7.fhir.r4.model.Resource;

import util.exception.AwsstException;

public class AwsstReference {

	private final String ref;

	private AwsstReference(String ref) {
		super();
		// A null ref passes unchanged. A non-null one without "/" is rejected, and one without a
		// history gets version 1, so "Patient/123" is stored as "Patient/123/_history/1".
		if (ref != null && !ref.contains("/")) {
			throw new AwsstException("The String of a reference in FHIR has to include '/'; here " + ref);
		}
		if (ref != null && !ref.contains("/_history")) {
			this.ref = ref + "/_history/1";
		} else {
			this.ref = ref;
		}
	}

	public static AwsstReference of(String ref) {
		return new AwsstReference(ref);
	}

	public static AwsstReference fromReference(Reference reference) {
		return new AwsstReference(reference.getReference());
	}

	public static AwsstReference fromId(AwsstProfile profile, String id) {
		Objects.requireNonNull(profile, "Profile may not be null");
		String ref = id;
		// A null id yields a reference with a null ref, while an empty id reaches the constructor
		// and is rejected there because it has no "/".
		if (!isNullOrEmpty(ref)) {
			// The id is prefixed through AwsstId.from, unlike fromClass, which puts the id
			// unchanged after the class's simple name.
			ref = profile.getType() + "/" + AwsstId.from(profile, ref).getId();
		}
		return new AwsstReference(ref);
	}
	
	public static <T extends Resource> AwsstReference fromClass(Class<T> clazz, String id) {
		Objects.requireNonNull(clazz, "Clazz may not be null");
		String ref = id;
		if (!isNullOrEmpty(ref)) {
			ref = clazz.getSimpleName() + "/" + id;
		}
		return new AwsstReference(ref);
	}

	@Nullable
	public String getRef() {
		return ref;
	}

	@Nullable
	public String findId() {
		if (ref == null) {
			return null;
		}
		// For "Patient/123/_history/1" the parts are "Patient", "123", "_history" and "1", so
		// index 1 is the id here and index 0 is the resource type in findResourceType.
		String[] parts = ref.split("/");
		return parts[1];
	}

	public AwsstId toAwsstId() {
		Objects.requireNonNull(ref);
		// The whole ref, including type and history, becomes the id value.
		return AwsstId.of(ref);
	}

	public String findResourceType() {
		if (ref == null) {
			return null;
		}
		String[] parts = ref.split("/");
		return parts[0];
	}

	@Nullable
	public String findVersion() {
		if (ref != null && ref.contains("/_history/")) {
			return ref.split("/_history/")[1];
		} else {
			return null;
		}
	}

	public Reference obtainReference() {
		// With a null ref the Reference is left empty, so the overloads below can still add an
		// identifier or a display.
		if (getRef() != null) {
			return new Reference().setReference(getRef());
		} else {
			return new Reference();
		}
	}

	public Reference obtainReference(Identifier identifier) {
		Reference reference = obtainReference();
		return reference.setIdentifier(identifier);
	}

	public Reference obtainReference(String system, String value) {
		Reference reference = obtainReference();
		// The identifier is set only when both system and value are non-null.
		if (system != null && value != null) {
			reference.setIdentifier(new Identifier().setSystem(system).setValue(value));
		}

		return reference;
	}

	public Reference obtainReference(String display) {
		Reference reference = obtainReference();
		return reference.setDisplay(display);
	}

	public Reference obtainReference(String system, String value, String display) {
		Reference reference = obtainReference(system, value);
		return reference.setDisplay(display);
	}

	public Reference obtainReferenceLanr(String lanr) {
		return obtainReference(AwsstNamingSystem.IdentifierType.KBV_NS_BASE_ANR.getUniqueId(), lanr);
	}

	public Reference obtainReferenceLanr(String lanr, String display) {
		return obtainReference(AwsstNamingSystem.IdentifierType.KBV_NS_BASE_ANR.getUniqueId(), lanr).setDisplay(display);
	}

	public Reference obtainReferenceIknr(String iknr) {
		return obtainReference(AwsstNamingSystem.IdentifierType.ARGEIKIKNR.getUniqueId(), iknr);
	}

	public Reference obtainReferenceIknr(String iknr, String display) {
		return obtainReference(AwsstNamingSystem.IdentifierType.ARGEIKIKNR.getUniqueId(), iknr).setDisplay(display);
	}

	public Reference obtainReferenceBsnr(String bsnr) {
		return obtainReference(AwsstNamingSystem.IdentifierType.KBV_NS_BASE_BSNR.getUniqueId(), bsnr);
	}

	public Reference obtainReferenceBsnr(String bsnr, String display) {
		return obtainReference(AwsstNamingSystem.IdentifierType.KBV_NS_BASE_BSNR.getUniqueId(), bsnr).setDisplay(display);
	}

	@Override
	public String toString() {
		return ref;
	}

	private static boolean isNullOrEmpty(String string) {
		return string == null || string.isEmpty();
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((ref == null) ? 0 : ref.hashCode());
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
		AwsstReference other = (AwsstReference) obj;
		if (ref == null) {
			if (other.ref != null)
				return false;
		} else if (!ref.equals(other.ref))
			return false;
		return true;
	}

}
