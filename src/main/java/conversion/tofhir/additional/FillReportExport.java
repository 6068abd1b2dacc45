/*
 * Builds the AuditEvent for a data export, adding to the shared FillReport steps an "extract"
 * lifecycle type, a purpose of event and entities for the exported data areas. A test flag from
 * the converter picks the purpose code, and an absent data-area set means the export covers
 * everything.
 */
package conversion.tofhir.additional;

import constants.AwsstProfile;

import container.datenbereicheinschraenkung.Datenbereich;

import conversion.convertinterface.additional.ConvertReportExport;
import conversion.narrative.NarrativeElement;
import conversion.narrative.NarrativeHelper;

import java.util.List;
import java.util.Set;

import org.hl7.fhir.r4.model.AuditEvent;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import util.HapiUtil;
import util.NullOrEmptyUtil;

public class FillReportExport extends FillReport {
	private ConvertReportExport converter;
	private static final Logger LOG = LoggerFactory.getLogger(FillReportExport.class);

	public FillReportExport(ConvertReportExport converter) {
		super(converter);

		this.converter = converter;
	}

	@Override
	public AwsstProfile getResourceProfile() {
		return AwsstProfile.REPORT_EXPORT;
	}

	@Override
	public AuditEvent convertSpecific() {
		// The contained Device comes first, and agents come after it; the remaining steps each set
		// or add their own field.
		convertContained();
		convertType();
		convertRecorded();
		convertPurposeOfEvent();
		convertAgent();
		convertSource();
		convertEntity();
		LOG.debug("Finished export");
		return auditEvent;
	}

	private void convertType() {
		auditEvent.setType(
				HapiUtil.prepareCoding("http://terminology.hl7.org/CodeSystem/iso-21089-lifecycle", "extract"));
	}

	private void convertPurposeOfEvent() {
		boolean bool = converter.convertIstTestExport();
		// A test export gets purpose HTEST, any other export RECORDMGT, both from the v3 ActReason
		// code system.
		if (bool) {
			auditEvent.addPurposeOfEvent(
					HapiUtil.prepareCodeableConcept("http://terminology.hl7.org/CodeSystem/v3-ActReason", "HTEST"));
		} else {
			auditEvent.addPurposeOfEvent(HapiUtil.prepareCodeableConcept(
					"http://terminology.hl7.org/CodeSystem/v3-ActReason", "RECORDMGT"));
		}
	}

	private void convertEntity() {
		Set<Datenbereich> set = converter.convertDatenbereich();

		// A null or empty set is treated as a complete export and gives one entity from
		// Datenbereich.forVollstaendig(); otherwise each set element gives one entity, in the
		// set's iteration order.
		if (!NullOrEmptyUtil.isNullOrEmpty(set)) {
			for (Datenbereich datenbereich : set) {
				auditEvent.addEntity(datenbereich.toAuditEventEntityComponent());
			}
		} else {
			auditEvent.addEntity(Datenbereich.forVollstaendig().toAuditEventEntityComponent());
		}
	}

	@Override
	protected List<NarrativeElement> obtainStructuredNarrative() {
		return NarrativeHelper.obtainReportExport(converter);
	}
}
