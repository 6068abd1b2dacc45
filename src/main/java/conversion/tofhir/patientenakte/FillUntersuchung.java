/*
 * Builds a FHIR Procedure for an examination (Untersuchung) from a ConvertUntersuchung source.
 * convertSpecific fills the shared procedure field with a fixed status and category, a code
 * holding only free text from the converter, and patient and encounter references. It then returns
 * that field. A missing examination text aborts the conversion. The narrative is produced by
 * NarrativeHelper from the same converter.
 */
package conversion.tofhir.patientenakte;

import constants.AwsstProfile;

import conversion.convertinterface.Patientenakte.ConvertUntersuchung;
import conversion.narrative.NarrativeElement;
import conversion.narrative.NarrativeHelper;
import conversion.tofhir.FillResource;

import java.util.List;

import org.hl7.fhir.r4.model.CodeableConcept;
import org.hl7.fhir.r4.model.Procedure;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import util.HapiUtil;
import util.NullOrEmptyUtil;
import util.idprofile.AwsstReference;

/**
 * FillClass responsible to fill AWSST Untersuchung
 */
public class FillUntersuchung extends FillResource<Procedure> {
    private Procedure procedure = new Procedure();
    private ConvertUntersuchung converter;
    private static final Logger LOG = LoggerFactory.getLogger(FillUntersuchung.class);

    public FillUntersuchung(ConvertUntersuchung converter) {
        super(converter);
        this.converter = converter;
    }

    @Override
    public AwsstProfile getResourceProfile() {
        return AwsstProfile.UNTERSUCHUNG;
    }

    /**
     * @return converted FHIR Procedure of resource type Untersuchung
     */
    @Override
    public Procedure convertSpecific() {
        convertStatus();
        convertCategory();
        convertCode();
        convertSubject();
        convertEncounter();
        return procedure;
    }

    /**
     * convert status attribute
     */
    private void convertStatus() {
        // Status is always COMPLETED and is not read from the converter.
        procedure.setStatus(Procedure.ProcedureStatus.COMPLETED);
    }

    /**
     * convert category attribute
     */
    private void convertCategory() {
        // The category is a fixed code from the KBV resource type code system; only the code text
        // comes from input.
        procedure.setCategory(HapiUtil.prepareCodeableConcept(
            "https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Ressourcentyp",
            "Untersuchung")
        );
    }

    /**
     * convert code attribute
     */
    private void convertCode() {
        String text = converter.convertText();

        // Null or empty text is logged and then raises a RuntimeException, so no Procedure is
        // produced. Because convertCode runs third, status and category are already set on the
        // discarded object.
        if (NullOrEmptyUtil.isNullOrEmpty(text)) {
            LOG.error("Eine Untersuchung ohne Text macht wenig Sinn");
            throw new RuntimeException();
        }
        // The CodeableConcept carries only text, with no coding.
        procedure.setCode(new CodeableConcept().setText(text));
    }

    /**
     * convert subject attribute
     */
    private void convertSubject() {
        String id = converter.convertPatientId();
        // The patient id is passed to AwsstReference.fromId as returned by the converter.
        procedure.setSubject(AwsstReference.fromId(
            AwsstProfile.PATIENT, id).obtainReference()
        );
    }

    /**
     * convert encounter attribute
     */
    private void convertEncounter() {
        String begegnung = converter.convertBegegnungId();
        // The encounter reference is built the same way from the Begegnung id.
        procedure.setEncounter(AwsstReference.fromId(
            AwsstProfile.BEGEGNUNG, begegnung).obtainReference()
        );
    }

    @Override
    protected List<NarrativeElement> obtainStructuredNarrative() {
        return NarrativeHelper.obtainUntersuchung(converter);
    }
}
