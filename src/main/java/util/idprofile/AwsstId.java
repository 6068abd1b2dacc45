package util.idprofile;

import constants.AwsstProfile;

import java.util.Objects;

import org.hl7.fhir.r4.model.Resource;

import util.exception.AwsstException;

public class AwsstId {
	
	private final String id;
	
	private AwsstId(String id) {
		super();
		// Every instance holds a non-null id, so the methods below use it without checks.
		Objects.requireNonNull(id, "Id may not be null");
		this.id = id;
	}
	
	public static AwsstId of(String id) {
		return new AwsstId(id);
	}

	public static AwsstId from(AwsstProfile profile, String id) {
		return new AwsstId(generateIdFromProfile(profile, id));
	}
	
	public static AwsstId fromResource(Resource res) {
			return new AwsstId(extractResourceId(res));
  }
	
	public static AwsstId usingHistory(AwsstProfile profile, String id, String history) {
		// For example, prefix Foo, id 7 and history 2 give Foo_7/_history/2.
		return new AwsstId(generateIdFromProfile(profile, id) + "/_history/" + history);
	}
	
	public static AwsstId enforceHistory(String id) {
		// An id that already names a version is kept; otherwise version 1 is appended, so
		// Patient/7 becomes Patient/7/_history/1.
		if (id.contains("/_history")) {
			return new AwsstId(id);
		}
		return new AwsstId(id + "/_history/1");
	}
	
	public String getId() {
		return id;
	}
	
	public AwsstReference toReference() {
		// A reference needs a type and an id separated by a slash, so a bare id is rejected here.
		if (!id.contains("/")) {
			throw new AwsstException("to convert to reference id " + id + " has not the correct format");
		}
		return AwsstReference.of(id);
	}
	
	public boolean equalsId(String id) {
		return this.id.equals(id);
	}

	@Override
	public String toString() {
		return id;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((id == null) ? 0 : id.hashCode());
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
		AwsstId other = (AwsstId) obj;
		if (id == null) {
			if (other.id != null)
				return false;
		} else if (!id.equals(other.id))
			return false;
		return true;
	}
	
	/**
	 * Udf: Extrahiert aus einer evtl. URL die relevante Ressourcen-Id
	 * 
	 * @ input Ressource
	 * @ output die zugehörige Ressourcen-Id
	 */
	public static String extractResourceId(Resource resource) {
		String id = resource.getId();
		// An id starting with http keeps only the text after /fhir/, for example Patient/7; if
		// /fhir/ is absent, the index 1 access throws.
		if (id.startsWith("http")) {
			return id.split("/fhir/")[1];
		} else {
			return id;
		}
	}

	/**
	 * Udf: Generiert zu einer Id aus einem vollständigen String ohne _History --> remove history
	 * 
	 * @ input ID mit Zeitstempel 
	 * @ output die rohe Ressourcen-Id
	 */
	public static String stripHistory(String id) {
		String idTmp = id;
		if (id.contains("/_history/")) {
			// Only the text before the first /_history/ is kept; an id without it is returned
			// unchanged.
			idTmp = id.split("/_history/")[0];
		}
		return idTmp;
	}
	

	/**
	 * Udf: Generiert für ein bekanntes Profil einen String als Einstiegspunkt für eine ID
	 * 
	 * @ input Profil, zu dem eine ID generiert werden soll
	 * @ output die generierte Ressourcen-Id
	 */
	public static String generateIdFromProfile(AwsstProfile profil, String id) {
		String prefix = AwsstProfileWrapper.of(profil).findKindCamelCase();
		// An id that already starts with the prefix and its underscore is not prefixed again, so
		// repeated calls give the same result.
		if (!id.startsWith(prefix + "_")) {
			return prefix + "_" + id;
		} else {
			return id;
		}
	}

}
