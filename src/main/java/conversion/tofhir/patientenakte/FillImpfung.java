/*
 * Builds a FHIR R4 Immunization from values read off a ConvertImpfung converter and returns it as
 * the Impfung profile resource. convertSpecific runs a fixed series of private steps, and each
 * step writes into the one shared immunization field, which is then returned. Status is always
 * completed and primarySource always false. The vaccine code takes the first value found among
 * SNOMED CT, ATC, PZN, the converter's data-absent reason and a bare name, and falls back to
 * UNKNOWN when none is set. A missing administration date aborts the whole conversion, and every
 * successful run appends exactly one protocolApplied entry. The narrative is built from the
 * converter by NarrativeHelper.
 */
package conversion.tofhir.patientenakte;

import constants.AwsstProfile;
import constants.codesystem.own.DataAbsentReason;
import constants.codesystem.todo.TypImpfeintrag;
import constants.codesystem.valueset.KBVVSMIOVaccinationImmunizationOriginCodes;

import container.snomedCt.ISnomedCtCode;

import conversion.convertinterface.Patientenakte.ConvertImpfung;
import conversion.narrative.NarrativeElement;
import conversion.narrative.NarrativeHelper;
import conversion.tofhir.FillResource;

import java.util.Date;
import java.util.List;

import org.hl7.fhir.r4.model.Annotation;
import org.hl7.fhir.r4.model.CodeableConcept;
import org.hl7.fhir.r4.model.DateTimeType;
import org.hl7.fhir.r4.model.Immunization;
import org.hl7.fhir.r4.model.Reference;
import org.hl7.fhir.r4.model.StringType;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import util.ExtensionUtil;
import util.HapiUtil;
import util.NullOrEmptyUtil;
import util.idprofile.AwsstReference;

/**
 * Converting an Impfung
 */
public class FillImpfung extends FillResource<Immunization>
{

    /**
     * Created once per instance and filled in place, so calling convertSpecific again on the same
     * instance adds further notes and protocolApplied entries to this same object.
     */
    private Immunization immunization = new Immunization();
    /**
     * Kept with its specific type so the Impfung getters can be called here, while the constructor
     * also hands it to the superclass.
     */
    private ConvertImpfung converter;

    private static final Logger LOG = LoggerFactory.getLogger(FillImpfung.class);

    /**
     * Constructor parsing an object implementing the {@link ConvertImpfung} interface.
     * 
     * @param converter
     *            the converter object to be parsed
     */
    public FillImpfung(ConvertImpfung converter)
    {
        super(converter);
        this.converter = converter;
    }

    @Override
    public AwsstProfile getResourceProfile()
    {
        return AwsstProfile.IMPFUNG;
    }

    @Override
    public Immunization convertSpecific()
    {
        // Steps run in this order, so an exception in convertOccurrence leaves status, vaccine
        // code and patient already set on the field and skips everything after it.
        convertStatus();
        convertVaccineCode();
        convertPatient();
        convertOccurrence();
        convertPrimarySource();
        convertReportOrigin();
        convertManufacturer();
        convertLotNumber();

        convertNote();
        convertProtocolApplied();

        convertExtension();

        return immunization;
    }

    private void convertStatus()
    {
        immunization.setStatus(Immunization.ImmunizationStatus.COMPLETED);
    }

    private void convertVaccineCode()
    {

        String snomed = converter.convertSnomedCt();
        String atc = converter.convertAtc();
        String pzn = converter.convertPzn();

        String name = converter.convertName();
        DataAbsentReason dar = converter.convertDataAbsentReson();

        // Example: if the SNOMED value is null or empty but ATC holds a code, the ATC system is
        // used and any PZN is ignored; the name goes along as display with whichever code is
        // chosen.
        CodeableConcept cc;
        if (!NullOrEmptyUtil.isNullOrEmpty(snomed))
        {
            cc = HapiUtil.prepareCodeableConcept("http://snomed.info/sct", snomed, name);
        }
        else if (!NullOrEmptyUtil.isNullOrEmpty(atc))
        {
            cc = HapiUtil.prepareCodeableConcept("http://fhir.de/CodeSystem/dimdi/atc", atc, name);
        }
        else if (!NullOrEmptyUtil.isNullOrEmpty(pzn))
        {
            cc = HapiUtil.prepareCodeableConcept("http://fhir.de/CodeSystem/ifa/pzn", pzn, name);
        }
        else if (dar != null)
        {
            cc = HapiUtil.prepareCodeableConcept(dar);
        }
        else if (!NullOrEmptyUtil.isNullOrEmpty(name))
        {
            // With no code and no reason, the concept carries only the name, with a null system
            // and code.
            cc = HapiUtil.prepareCodeableConcept(null, null, name);
        }
        else
        {
            // When every input is absent this fallback still sets vaccineCode, so the field is
            // never left empty.
            dar = DataAbsentReason.UNKNOWN;
            cc = HapiUtil.prepareCodeableConcept(dar);
        }

        immunization.setVaccineCode(cc);

    }

    private void convertPatient()
    {

        // The id is passed on unchecked; any null handling is left to AwsstReference.
        String id = converter.convertPatientId();

        immunization
                .setPatient(AwsstReference.fromId(AwsstProfile.PATIENT, id).obtainReference());
    }

    private void convertOccurrence()
    {
        Date date = converter.convertVerabreichungsdatum();
        // This is the only input the class requires; it logs an error and throws a
        // RuntimeException without a message, which ends convertSpecific.
        if (NullOrEmptyUtil.isNullOrEmpty(date))
        {
            LOG.error("Occurrence date is required for Impfung");
            throw new RuntimeException();
        }

        immunization.setOccurrence(new DateTimeType(date));
    }

    private void convertPrimarySource()
    {
        // Set to false no matter what the converter holds.
        immunization.setPrimarySource(false);
    }

    private void convertReportOrigin()
    {

        KBVVSMIOVaccinationImmunizationOriginCodes ih = converter.convertHerkunftInformation();
        if (ih != null)
        {
            // Report origin is optional and stays unset when the converter returns null.
            immunization.setReportOrigin(ih.prepareCodeableConcept());
        }
    }

    private void convertManufacturer()
    {
        String manufacturer = converter.convertHersteller();
        if (!NullOrEmptyUtil.isNullOrEmpty(manufacturer))
        {
            // The manufacturer is kept only as display text; the Reference points to no resource.
            immunization.setManufacturer(new Reference().setDisplay(manufacturer));
        }
    }

    private void convertLotNumber()
    {
        String lotNumber = converter.convertChargenbezeichnung();
        if (!NullOrEmptyUtil.isNullOrEmpty(lotNumber))
        {
            immunization.setLotNumber(lotNumber);
        }
    }

    private void convertNote()
    {
        String text = converter.convertFreitext();

        if (!NullOrEmptyUtil.isNullOrEmpty(text))
        {
            immunization.addNote(new Annotation().setText(text));
        }
    }

    private void convertProtocolApplied()
    {
        // The component is added at the end even when the follow-up date, the immunisation flag
        // and the disease list are all empty.
        Immunization.ImmunizationProtocolAppliedComponent ipac = new Immunization.ImmunizationProtocolAppliedComponent();

        // ExtensionFollowImpfung
        Date date = converter.convertDatumDerFolgeImpfung();
        if (!NullOrEmptyUtil.isNullOrEmpty(date))
        {
            ExtensionUtil.addDateExtension(ipac,
                    "https://fhir.kbv.de/StructureDefinition/KBV_EX_MIO_Vaccination_Follow_Up",
                    date);
        }

        // ExtensionBasicImunisation
        Boolean bool = converter.convertIstGrundimmunisierungAbgeschlossen();
        // A null wrapper skips the basic-immunisation extension.
        if (!NullOrEmptyUtil.isNullOrEmpty(bool))
        {
            ExtensionUtil.addBooleanExtension(ipac,
                    "https://fhir.kbv.de/StructureDefinition/KBV_EX_MIO_Vaccination_Basic_Immunization",
                    bool);
        }

        List<ISnomedCtCode> diseaseList = converter.convertImpfungGegen();
        if (!NullOrEmptyUtil.isNullOrEmpty(diseaseList))
        {

            // Each SNOMED code becomes its own targetDisease concept with a single coding.
            for (ISnomedCtCode snomedCt : diseaseList)
            {
                CodeableConcept cc = new CodeableConcept();
                cc.addCoding(snomedCt.convertToFhir());
                cc.setText("TODO");

                ipac.addTargetDisease(cc);
            }

        }

        String nummer = converter.convertNummerDerImpfung();
        if (!NullOrEmptyUtil.isNullOrEmpty(nummer))
        {
            ipac.setDoseNumber(new StringType(nummer));
        }
        else
        {
            // doseNumber is always set: without a number it becomes the string "ABSENT", and the
            // data-absent-reason extension with UNKNOWN is attached to that StringType rather than
            // to the component.
            StringType absentDoseNumber = new StringType("ABSENT");
            ipac.setDoseNumber(absentDoseNumber);
            ExtensionUtil.addCodeableConceptExtension(absentDoseNumber,
                    "http://hl7.org/fhir/StructureDefinition/data-absent-reason",
                    DataAbsentReason.UNKNOWN);

        }

        immunization.addProtocolApplied(ipac);

    }

    private void convertExtension()
    {

        TypImpfeintrag ti = converter.convertTypDesImpfeintrags();
        if (ti != null)
        {
            // The entry type is stored as a string extension holding the enum's code.
            ExtensionUtil.addStringExtension(immunization,
                    "https://fhir.kbv.de/StructureDefinition/KBV_EX_MIO_Vaccination_Entry_Type",
                    ti.getCode());
        }

    }

    @Override
    protected List<NarrativeElement> obtainStructuredNarrative()
    {
        // The narrative is derived from the converter, not from the Immunization built above.
        return NarrativeHelper.obtainImpfung(converter);
    }

}
