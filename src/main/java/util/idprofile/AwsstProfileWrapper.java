/*
 * Wraps one non-null FHIR profile string, taken directly, from an AwsstProfile constant or from
 * the first profile of a resource's Meta, and derives values from it by splitting on "|" and "_".
 * The version is the text after the "|", the kind is the URL before it minus its first 40
 * characters, and the camel-case and readable names are built from the kind's underscore-separated
 * parts, starting at the fourth. createMeta and addMeta write the profile back into new metadata,
 * and equality and hashing depend only on the profile string.
 */
package util.idprofile;

import constants.AwsstProfile;

import java.util.Date;
import java.util.Objects;

import org.hl7.fhir.r4.model.CanonicalType;
import org.hl7.fhir.r4.model.Meta;
import org.hl7.fhir.r4.model.Resource;

public class AwsstProfileWrapper {
	
	private final String profile;
	
	private AwsstProfileWrapper(String profile) {
		super();
		Objects.requireNonNull(profile, "Profile may not be null");
		this.profile = profile;
	}
	
	public static AwsstProfileWrapper of(String profile) {
		return new AwsstProfileWrapper(profile);
	}
	
	public static AwsstProfileWrapper fromMeta(Meta meta) {
		return new AwsstProfileWrapper(extractProfileFromMeta(meta));
	}
	
	public static AwsstProfileWrapper fromResource(Resource res) {
		return new AwsstProfileWrapper(extractProfileFromResource(res));
	}

	public static AwsstProfileWrapper of(AwsstProfile awsstProfile) {
		return new AwsstProfileWrapper(awsstProfile.getProfile());
	}
	
	public String getProfile() {
		return profile;
	}
	
	public String obtainVersion() {
		// Needs a "|" in the profile; without one the lookup of index 1 throws
		// ArrayIndexOutOfBoundsException.
		return profile.split("\\|")[1];
	}
	
	public AwsstProfile findAwsstProfile() {
		// An unmatched profile string surfaces as an IllegalAccessError instead of a null return.
		AwsstProfile awsstProfile = AwsstProfile.fromString(profile);
		if (awsstProfile == null) {
			throw new IllegalAccessError("no AwsstProfile found for " + profile);
		} 
		return awsstProfile;
	}
	
	public String findResourceType() {
		AwsstProfile awsstProfile = findAwsstProfile();
		return awsstProfile.getType();	
	}

	public boolean equalsString(String profile) {
		return this.profile.equals(profile);
	}

	public boolean equalsAwsstProfile(AwsstProfile awsstProfile) {
		return profile.equals(awsstProfile.getProfile());
	}
	
	public Meta createMeta() {
		// Each call gives a fresh Meta with version "1", the current time and this profile as its
		// only profile entry.
		Meta meta = new Meta();
		meta.setVersionId("1");
		meta.setLastUpdated(new Date());
		meta.addProfile(profile);
		return meta;
	}

	public void addMeta(Resource res) {
		res.setMeta(createMeta());
	}
	
	// drops the version and the first 40 characters of the profile URL
	public String obtainProfileKind() {
		String[] array = profile.split("\\|");
		// A profile URL part shorter than 40 characters makes substring throw
		// StringIndexOutOfBoundsException.
		return array[0].substring(40);
	}
	
	// returns i.e. ErezeptDavor, for further enumerations
	public String findKindCamelCase() {
		String kind = obtainProfileKind();
		String[] parts = kind.split("_");
		StringBuilder sb = new StringBuilder();
		// The first three underscore parts are skipped, so for a kind "a_b_c_erezept_davor" parts
		// 3 and 4 give "ErezeptDavor". A kind with fewer than four parts yields an empty string,
		// and an empty part such as one from "__" makes substring(0,1) throw.
		for (int i = 3; i < parts.length; i++) {
			String first = parts[i].substring(0,1).toUpperCase();
			String remaining = parts[i].substring(1);
			sb.append(first).append(remaining);
		}
		return sb.toString();
	}
	
	// returns i.e. Erezept Davor, for Human Readable conversion
	public String findKindHumanreadable() {
		String name = obtainProfileKind();
		String[] parts = name.split("_");
		final StringBuilder sb = new StringBuilder();
		for (int i = 3; i < parts.length; i++) {
			String first = parts[i].substring(0,1).toUpperCase();
			String remaining = parts[i].substring(1);
			sb.append(first).append(remaining).append(" ");
		}
		// trim removes the space appended after the last part.
		return sb.toString().trim();
	}

	@Override
	public String toString() {
		return profile;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((profile == null) ? 0 : profile.hashCode());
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
		AwsstProfileWrapper other = (AwsstProfileWrapper) obj;
		if (profile == null) {
			if (other.profile != null)
				return false;
		} else if (!profile.equals(other.profile))
			return false;
		return true;
	}
	
	/**
	 * Udf: Extrahiert das Profil aus den Metadaten
	 * 
	 * @ input Meta
	 * @ output Profil der Ressource
	 */
	public static String extractProfileFromMeta(Meta meta) {
		// Only the first profile is read; a Meta without any profile makes get(0) throw.
		return meta.getProfile().get(0).asStringValue();
	}
	
	/**
	 * Udf: Extrahiert das Profil der Ressource
	 * 
	 * @ input Ressource
	 * @ output Profil der Ressource
	 */
	public static String extractProfileFromResource(Resource res) {
		Objects.requireNonNull(res, "Resource is null");
		return res.getMeta().getProfile().get(0).asStringValue();
	}
	
}
