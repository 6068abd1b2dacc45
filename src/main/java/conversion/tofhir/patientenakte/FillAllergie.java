/*
 * Builds a FHIR AllergyIntolerance from a ConvertAllergie source by letting each private convert
 * step write into one shared resource field, which convertSpecific returns after calling the steps
 * once in a fixed order. The verification status, the encounter reference and the Befundart of the
 * asserter are required, and their absence throws. The clinical status and the reaction are only
 * set when the converter supplies them. The narrative comes from NarrativeHelper, which reads the
 * same converter.
 */
package conversion.tofhir.patientenakte;

import constants.AwsstProfile;
import constants.codesystem.valueset.KBVVSAWBefundart;

import conversion.convertinterface.Patientenakte.ConvertAllergie;
import conversion.narrative.NarrativeElement;
import conversion.narrative.NarrativeHelper;
import conversion.tofhir.FillResource;

import java.util.Date;
import java.util.List;
import java.util.Objects;

import org.hl7.fhir.r4.model.AllergyIntolerance;
import org.hl7.fhir.r4.model.CodeableConcept;
import org.hl7.fhir.r4.model.Coding;
import org.hl7.fhir.r4.model.Reference;
import org.hl7.fhir.r4.model.codesystems.AllergyintoleranceClinical;
import org.hl7.fhir.r4.model.codesystems.AllergyintoleranceVerification;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import util.ExtensionUtil;
import util.HapiUtil;
import util.NullOrEmptyUtil;
import util.idprofile.AwsstReference;

public class FillAllergie extends FillResource<AllergyIntolerance> {
    /**
     * The single resource that every convert step fills in and convertSpecific returns.
     */
    private AllergyIntolerance allergy = new AllergyIntolerance();
    private ConvertAllergie converter;
    private static final Logger LOG = LoggerFactory.getLogger(FillAllergie.class);

    public FillAllergie(ConvertAllergie converter) {
        super(converter);
        this.converter = converter;
    }

    @Override
    public AwsstProfile getResourceProfile() {
        return AwsstProfile.ALLERGIE;
    }

    @Override
    protected AllergyIntolerance convertSpecific() {
        // A throwing step stops the conversion midway, so the steps after it never run.
        convertClinicalStatus();
        convertVerificationStatus();
        convertPatient();
        convertEncounter();
        convertRecordedDate();

        convertAsserter();

        convertReaction();
        return allergy;
    }

    private void convertClinicalStatus() {
        // The clinical status is optional: null leaves it unset, and otherwise it becomes one
        // coding built from the enum's system and code.
        AllergyintoleranceClinical ks = converter.convertKlinischerStatus();
        if (ks != null) {
            CodeableConcept cc = new CodeableConcept();
            cc.addCoding(
                    new Coding()
                            .setSystem(ks.getSystem())
                            .setCode(ks.toCode())
            );
            allergy.setClinicalStatus(cc);
        }
    }

    private void convertVerificationStatus() {
        AllergyintoleranceVerification status = converter.convertVerificationStatus();
        if (status != null) {
            CodeableConcept cc = new CodeableConcept();
            cc.addCoding(
                    new Coding()
                            .setSystem(status.getSystem())
                            .setCode(status.toCode())
            );
            allergy.setVerificationStatus(cc);
        } else {
            LOG.error("Verification status is required for Allergie");
            // The exception carries no message, so the log line above is the only record of the
            // cause.
            throw new RuntimeException();
        }
    }

    private void convertPatient() {
        String id = converter.convertPatientId();

        // The id is not checked here and is handed as it is to AwsstReference.fromId.
        allergy.setPatient(AwsstReference.fromId(AwsstProfile.PATIENT, id).obtainReference());
    }


    private void convertEncounter() {
        String begegnung = converter.convertBegegnung();
        if (NullOrEmptyUtil.isNullOrEmpty(begegnung)) {
            LOG.error("Begegnung reference is required for Allergie");
            throw new RuntimeException();
        }
        allergy.setEncounter(AwsstReference.fromId(AwsstProfile.BEGEGNUNG, begegnung).obtainReference());
    }

    private void convertAsserter() {
        // The asserter is a Reference with no target, holding only a display text and an extension
        // that carries the Befundart. A null Befundart makes Objects.requireNonNull throw a
        // NullPointerException.
        var ref = new Reference();
        ref.setDisplay("Erfasserart");
        KBVVSAWBefundart art = converter.convertBefundErfassungsart();
        ExtensionUtil.addCodeableConceptExtension(ref, "https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Allergie_Erfasser_Befund", Objects.requireNonNull(art));
        allergy.setAsserter(ref);
    }

    private void convertRecordedDate() {
        Date date = converter.convertAufnahmeDatum();
        // A null date is passed on unchanged, so recordedDate is left empty.
        allergy.setRecordedDate(date);
    }

    private void convertReaction() {
        List<String> manifestation = converter.convertKlinischeSymptome();
        // A reaction is added only when there is at least one symptom. Each string becomes one
        // manifestation in list order, so ["A", "B"] gives one reaction with two manifestations.
        if (!(NullOrEmptyUtil.isNullOrEmpty(manifestation))) {
            var airc = allergy.addReaction();
            for (String string : manifestation) {
                airc.addManifestation(HapiUtil.prepareCodeableConceptText(string));
            }
            CodeableConcept cc = new CodeableConcept();
            // The ATC, EDQM and PZN codings are each added without checking their values, and the
            // substance name goes into the concept's text.
            String atc = converter.convertVerantwortlicheSubstanzAtc();
            cc.addCoding(HapiUtil.prepareCoding("http://fhir.de/CodeSystem/dimdi/atc",
                    atc));
            String edqm = converter.convertVerantwortlicheSubstanzEdqm();
            cc.addCoding(HapiUtil.prepareCoding("http://fhir.de/CodeSystem/edqm/dose-form",
                    edqm));
            String pzn = converter.convertVerantwortlicheSubstanzPzn();
            cc.addCoding(HapiUtil.prepareCoding("http://fhir.de/CodeSystem/ifa/pzn",
                    pzn));
            String text = converter.convertVerantwortlicheSubstanzName();
            cc.setText(text);
            airc.setSubstance(cc);

        }

    }

    @Override
    protected List<NarrativeElement> obtainStructuredNarrative() {
        return NarrativeHelper.obtainAllergie(converter);
    }

}
