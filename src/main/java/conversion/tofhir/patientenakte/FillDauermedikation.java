/*
 * Builds a FHIR MedicationStatement for a Dauermedikation from a ConvertDauermedikation converter.
 * convertSpecific fills status, subject, medication, effective period, assertion date, note and a
 * comment extension into the shared medicationStatement field in that order and returns it. A
 * missing medication id or start date logs an error and throws a RuntimeException. End date,
 * assertion date, note and description are optional and skipped when null or empty.
 */
package conversion.tofhir.patientenakte;

import constants.AwsstProfile;

import conversion.convertinterface.Patientenakte.ConvertDauermedikation;
import conversion.narrative.NarrativeElement;
import conversion.narrative.NarrativeHelper;
import conversion.tofhir.FillResource;

import java.util.Date;
import java.util.List;

import org.hl7.fhir.r4.model.Annotation;
import org.hl7.fhir.r4.model.MedicationStatement;
import org.hl7.fhir.r4.model.Period;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import util.ExtensionUtil;
import util.NullOrEmptyUtil;
import util.idprofile.AwsstReference;

public class FillDauermedikation<T> extends FillResource<MedicationStatement> {
    private MedicationStatement medicationStatement = new MedicationStatement();
    private ConvertDauermedikation converter;
    private static final Logger LOG = LoggerFactory.getLogger(FillDauermedikation.class);

    public FillDauermedikation(ConvertDauermedikation converter) {
        super(converter);
        this.converter = converter;
    }

    @Override
    public AwsstProfile getResourceProfile() {
        return AwsstProfile.DAUERMEDIKATION;
    }

    @Override
    public MedicationStatement convertSpecific() {
        convertStatus();
        convertSubject();
        convertMedication();
        convertEffective();
        convertDateAsserted();
        convertNote();
        convertExtension();
        return medicationStatement;
    }

    /**
     * An active medication maps to ACTIVE and every other one to COMPLETED, so only these two
     * statuses occur.
     */
    private void convertStatus() {
        boolean istAktiv = converter.convertIstAktiv();
        if (istAktiv) {
            medicationStatement.setStatus(MedicationStatement.MedicationStatementStatus.ACTIVE);
        } else {
            medicationStatement.setStatus(MedicationStatement.MedicationStatementStatus.COMPLETED);
        }
    }

    /**
     * The medication must be a reference to a Medikament resource; a null or empty id stops the
     * conversion.
     */
    private void convertMedication() {
        String id = converter.convertMedikamentId();
        if (NullOrEmptyUtil.isNullOrEmpty(id)) {
            LOG.error("Referenz zu Medikament is required");
            throw new RuntimeException();
        }
        medicationStatement.setMedication(AwsstReference.fromId(AwsstProfile.MEDIKAMENT, id).obtainReference());
    }

    private void convertSubject() {
        String id;
        id = converter.convertPatientId();
        medicationStatement.setSubject(AwsstReference.fromId(AwsstProfile.PATIENT, id).obtainReference());
    }

    /**
     * Start is mandatory and end optional; for example, a start with no bis value yields a Period
     * with only its start set, that is, an open-ended period.
     */
    private void convertEffective() {
        Date start = converter.convertDauermedikationSeit();
        if (NullOrEmptyUtil.isNullOrEmpty(start)) {
            LOG.error("Angabe der Beginn der Dauermedikation is required");
            throw new RuntimeException();
        }
        Period period = new Period();
        period.setStart(start);
        Date end = converter.convertDauermedikationBis();
        if (!NullOrEmptyUtil.isNullOrEmpty(end)) {
            period.setEnd(end);
        }
        medicationStatement.setEffective(period);
    }

    private void convertDateAsserted() {
        Date date = converter.convertAusgestellt();
        if (!NullOrEmptyUtil.isNullOrEmpty(date)) {
            medicationStatement.setDateAsserted(date);
        }
    }

    /**
     * The weitere Angaben become a single Annotation holding only text.
     */
    private void convertNote() {
        String note = converter.convertWeitereAngaben();
        if (!NullOrEmptyUtil.isNullOrEmpty(note)) {
            medicationStatement.addNote(new Annotation().setText(note));
        }
    }

    /**
     * The Beschreibung goes into the KBV additional-comment string extension rather than into a
     * note, which keeps it apart from the weitere Angaben.
     */
    private void convertExtension() {
        String text = converter.convertBeschreibung();
        if (!NullOrEmptyUtil.isNullOrEmpty(text)) {
            ExtensionUtil.addStringExtension(medicationStatement, "https://fhir.kbv.de/StructureDefinition/KBV_EX_Base_Additional_Comment", text);
        }
    }

    @Override
    protected List<NarrativeElement> obtainStructuredNarrative() {
        return NarrativeHelper.obtainDauermedikation(converter);
    }
}
