package util.idprofile.old;

import constants.AwsstProfile;

import java.util.Objects;

import org.hl7.fhir.r4.model.Resource;

import util.idprofile.AwsstProfileWrapper;

/**
 * Immutable wrapper around an id string; equality and hash code depend only on that string, which
 * the constructor guarantees is non-null.
 */
public class AwsstIdWithoutHistory {

	private final String id;

	private AwsstIdWithoutHistory(final String id) {
		this.id = Objects.requireNonNull(id, "Id may not be null");
	}

	public static AwsstIdWithoutHistory of(final String id) {
		return new AwsstIdWithoutHistory(id);
	}

	/**
	 * Nutzt das Profil um die Resource und den Bezeichner der Kind-Resource mit
	 * Unterstrich zu erzeugen, z.B. 'organization_ue12345678' im Format 'kindname_id'
	 * @param profile Profil aus dem AwsstProfile-enum
	 * @param id ID der Resource ohne Kind-Bezeichner- und Unterstrich
	 * @return die ID mit zusätzlichem Bezeichner und Unterstrich
	 */
	public static AwsstIdWithoutHistory from(final AwsstProfile profile, final String id) {
		return new AwsstIdWithoutHistory(generateIdFromProfile(profile, id));
	}

	/**
	 * Extrahiert die ID aus der übergebenen Resource
	 * @return die ID der Resource ohne "/_history" und ohne Server-Adresse
	 */
	public static AwsstIdWithoutHistory fromResource(final Resource res) {
		return new AwsstIdWithoutHistory(extractResourceId(res));
	}

	/**
	 * Generiert eine ID mit "/_history" und fügt den Bezeichner der Resource der ID hinzu
	 * @param profile Profil der Resource, wird verwendet um das Anfangswort der ID zu generieren
	 * @param id die ID der Resource
	 * @param history die Version der Resource
	 * @return die ID in der Form "bezeichner_id/_history/version", z.B. "organization_ue12345678/_history/1"
	 */
	public static AwsstIdWithoutHistory usingHistory(final AwsstProfile profile, final String id, final String
			history) {
		// This keeps the "/_history/<version>" suffix despite the class name. For example, with
		// the prefix "organization", id "ue1" and history "1" this gives
		// "organization_ue1/_history/1".
		return new AwsstIdWithoutHistory(generateIdFromProfile(profile, id) + "/_history/" + history);
	}

	public String getId() {
		return id;
	}

	/**
	 * Überprüft ob die ID der übergebenen ID entspricht
	 * @param string die ID, die verglichen werden soll
	 * @return true, falls die ID der übergebenen ID entspricht und false, falls nicht
	 */
	public boolean equalsId(final String string) {
		return this.id.equals(string);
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
	public boolean equals(final Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		final AwsstIdWithoutHistory other = (AwsstIdWithoutHistory) obj;
		if (id == null) {
			if (other.id != null) {
				return false;
			}
		} else if (!id.equals(other.id)) {
			return false;
		}
		return true;
	}

	/**
	 * Extrahiert die ID aus der Resource, ohne "/_history" und ohne den Teil bis "/fhir/"
	 * @return die ID
	 */
	public static String extractResourceId(final Resource resource) {
		// The resource must carry an id; the history part is cut off before the server part is
		// handled.
		String id = resource.getId();
		if (id.contains("/_history/")) {
			id = id.split("/_history/")[0];
		}
		if (id.startsWith("http")) {
			return id.split("/fhir/")[1];
		}
		return id;
	}

	/**
	 * Generiert die ID und fügt den Bezeichner und den Unterstrich hinzu
	 * @param profile das Profil der Resource, für den Bezeichner
	 * @param id die ID infos Resource, die der Bezeichner hinzugefügt werden soll
	 * @return die ID in der Form "bezeichner_id"
	 */
	public static String generateIdFromProfile(final AwsstProfile profile, final String id) {
		final String prefix = AwsstProfileWrapper.of(profile).findKindCamelCase();
		// The prefix is added only when it is missing, so applying this twice does not double it.
		// The check includes the underscore, so an id merely starting with the prefix text still
		// gets the prefix.
		if (!id.startsWith(prefix + "_")) {
			return prefix + "_" + id;
		}
		return id;
	}

}
