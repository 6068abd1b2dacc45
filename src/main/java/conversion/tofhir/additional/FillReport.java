/*
 * Holds the steps shared by the export and import report AuditEvents built from an AwsstReport:
 * embedding the software Device, the recorded timestamp, two requestor agents and the source
 * observer carrying the Pruefnummer. Subclasses call these protected steps from their
 * convertSpecific in their own order and return the shared auditEvent field.
 */
package conversion.tofhir.additional;

import constants.AwsstProfile;

import conversion.convertinterface.additional.AwsstReport;
import conversion.convertinterface.additional.ConvertHerstellerSoftware;
import conversion.tofhir.FillResource;

import java.util.Date;
import java.util.Objects;

import org.hl7.fhir.r4.model.AuditEvent;
import org.hl7.fhir.r4.model.Device;
import org.hl7.fhir.r4.model.Reference;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import util.HapiUtil;
import util.idprofile.AwsstId;
import util.idprofile.AwsstProfileWrapper;

public abstract class FillReport extends FillResource<AuditEvent> {
	protected AuditEvent auditEvent = new AuditEvent();
	private AwsstReport converter;
	private static final AwsstProfile HERSTELLER_PROFILE = AwsstProfile.HERSTELLER_SOFTWARE;
	private static final Logger LOG = LoggerFactory.getLogger(FillReport.class);

	public FillReport(AwsstReport converter) {
		super(converter);

		this.converter = converter;
		LOG.debug("here");
	}

	/**
	 * toFhir never runs for the embedded Device, so its id and meta are set here; the id combines
	 * the HERSTELLER_SOFTWARE profile with the report converter's id, not the software
	 * converter's.
	 */
	protected void convertContained() {
		ConvertHerstellerSoftware herstellerSoftware = converter.convertHerstellerSoftware();
		Device device = new FillHerstellerSoftware(herstellerSoftware).convertSpecific();
		device.setId(AwsstId.from(HERSTELLER_PROFILE, converter.convertId()).getId());
		AwsstProfileWrapper.of(HERSTELLER_PROFILE).addMeta(device);
		auditEvent.addContained(device);
	}

	protected void convertRecorded() {
		Date date = converter.convertZeitstempel();
		Objects.requireNonNull(date, "Zeitstemple zum Export/Import wird verlangt");
		auditEvent.setRecorded(date);
	}

	protected void convertAgent() {
		convertExportSoftware();
		convertExportBenutzer();
	}

	private void convertExportSoftware() {
		// The agent reference is "#" concatenated with the AwsstId built from the same profile and
		// id as the contained Device.
		auditEvent.addAgent()
				.setWho(new Reference().setReference("#" + AwsstId.from(HERSTELLER_PROFILE, converter.convertId())))
				.setRequestor(true);
	}

	private void convertExportBenutzer() {
		String name = converter.convertNameBenutzer();
		Objects.requireNonNull(name, "Name des Benutzers, welcher den Export veranlasst, wird benötigt");
		// The second agent is the user named by the converter; both agents are marked as
		// requestors.
		auditEvent.addAgent().setName(name).setRequestor(true);
	}

	protected void convertSource() {
		String pruefnummer = converter.convertPruefnummer();

		Objects.requireNonNull(pruefnummer, "Pruefnummer wird benoetigt");

		// The observer is built by HapiUtil.prepareReference from the Pruefnummer naming-system
		// URL and the required number.
		AuditEvent.AuditEventSourceComponent aesc = new AuditEvent.AuditEventSourceComponent();
		aesc.setObserver(HapiUtil.prepareReference("https://fhir.kbv.de/NamingSystem/KBV_NS_FOR_Pruefnummer",
				pruefnummer));
		auditEvent.setSource(aesc);
	}
}
