package container.datenbereicheinschraenkung;

import java.util.Objects;

import org.hl7.fhir.r4.model.AuditEvent;

/**
 * A part of the data an export covers, written as one entity of the export report. A complete
 * export is reported with the single Datenbereich forVollstaendig().
 */
public final class Datenbereich {

	private static final Datenbereich VOLLSTAENDIG = new Datenbereich("vollstaendig");

	private final String bezeichnung;

	private Datenbereich(String bezeichnung) {
		this.bezeichnung = bezeichnung;
	}

	public static Datenbereich of(String bezeichnung) {
		return new Datenbereich(bezeichnung);
	}

	public static Datenbereich forVollstaendig() {
		return VOLLSTAENDIG;
	}

	public AuditEvent.AuditEventEntityComponent toAuditEventEntityComponent() {
		return new AuditEvent.AuditEventEntityComponent().setName(bezeichnung);
	}

	@Override
	public String toString() {
		return bezeichnung;
	}

	@Override
	public int hashCode() {
		return Objects.hashCode(bezeichnung);
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null || getClass() != obj.getClass()) {
			return false;
		}
		return Objects.equals(bezeichnung, ((Datenbereich) obj).bezeichnung);
	}
}
