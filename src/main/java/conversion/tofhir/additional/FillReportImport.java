/*
 * Builds the AuditEvent for a data import, adding to the shared FillReport steps a "receive"
 * lifecycle type, one entity referencing the matching export report and one extension per content
 * item that could not be imported. Unlike the export report, it sets no purpose of event.
 */
package conversion.tofhir.additional;

import constants.AwsstProfile;

import container.nichtimportierbar.NichtImportierbarerInhalt;

import conversion.convertinterface.additional.ConvertReportImport;
import conversion.narrative.NarrativeElement;
import conversion.narrative.NarrativeHelper;

import java.nio.file.Path;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

import org.hl7.fhir.r4.model.AuditEvent;
import org.hl7.fhir.r4.model.Reference;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import util.HapiUtil;

public class FillReportImport extends FillReport {
  private ConvertReportImport converter;
  private static final Logger LOG = LoggerFactory.getLogger(FillReportImport.class);

  public FillReportImport(ConvertReportImport converter) {
    super(converter);

    this.converter = converter;
  }

  @Override
  public AwsstProfile getResourceProfile() {
    return AwsstProfile.REPORT_IMPORT;
  }

  @Override
  public AuditEvent convertSpecific() {
    convertContained();
    convertType();
    convertRecorded();
    convertAgent();
    convertSource();
    convertEntity();
    convertExtension();
    LOG.debug("here");
    return auditEvent;
  }

  private void convertType() {
    auditEvent.setType(
        HapiUtil.prepareCoding("http://terminology.hl7.org/CodeSystem/iso-21089-lifecycle", "receive"));
  }

  private void convertEntity() {
    // Required: a null path throws, and the path's toString becomes the entity's reference string
    // as is.
    Path ref = converter.convertReportExportFullUrl();
    Objects.requireNonNull(ref, "Referenz zu Report Export wird benötigt");
    auditEvent
        .addEntity(new AuditEvent.AuditEventEntityComponent().setWhat(new Reference().setReference(ref.toString())));
  }

  private void convertExtension() {
    Collection<NichtImportierbarerInhalt> collection = converter.convertNichtImportierbareInhalte();

    // A null collection adds no extensions; otherwise each element contributes its own extension,
    // in iteration order.
    if (collection != null) {
      for (NichtImportierbarerInhalt inhalt : collection) {
        auditEvent.addExtension(inhalt.toExtension());
      }
    }
  }

  @Override
  protected List<NarrativeElement> obtainStructuredNarrative() {
    return NarrativeHelper.obtainReportImport(converter);
  }
}
