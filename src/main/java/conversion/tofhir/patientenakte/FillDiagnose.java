/*
 * Builds a FHIR R4 Condition for the AWSST DIAGNOSE profile from the values a ConvertDiagnose
 * supplies. convertSpecific runs one private step per Condition element in a fixed sequence. Each
 * step asks the converter for its values and writes them into the single Condition created in the
 * constructor, which is then returned. The conversion stops with an exception when neither a code
 * nor a name is given, or when the encounter id is null. Optional values such as the categories or
 * the note are written only when present. The narrative list comes separately from the same
 * converter through NarrativeHelper.
 */
package conversion.tofhir.patientenakte;

import constants.AwsstProfile;
import constants.codesystem.valueset.ConditionClinicalStatusCodes;
import constants.codesystem.valueset.ConditionVerificationStatus;
import constants.codesystem.valueset.KBVVSAWDiagnoseart;
import constants.codesystem.valueset.KBVVSAWDiagnosekategorie;
import constants.codesystem.valueset.KBVVSSFHIRICDDIAGNOSESICHERHEIT;
import constants.codesystem.valueset.KBVVSSFHIRICDSEITENLOKALISATION;

import container.snomedCt.ISnomedCtCode;

import conversion.convertinterface.Patientenakte.ConvertDiagnose;
import conversion.narrative.NarrativeElement;
import conversion.narrative.NarrativeHelper;
import conversion.tofhir.FillResource;

import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import org.hl7.fhir.r4.model.Annotation;
import org.hl7.fhir.r4.model.CodeableConcept;
import org.hl7.fhir.r4.model.Coding;
import org.hl7.fhir.r4.model.Condition;
import org.hl7.fhir.r4.model.DateTimeType;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import util.ExtensionUtil;
import util.HapiUtil;
import util.NullOrEmptyUtil;
import util.idprofile.AwsstReference;

import wrapper.type.PeriodWrapper;

/**
 * Diese Klasse implementiert die komplette Konvertierung eines Diagnose Objektes in eine AWSST konforme
 * FHIR Ressource für die KBV Condition.
 */
public class FillDiagnose extends FillResource<Condition>
{
    /**
     * The one Condition that every step writes into. Categories, body sites, codings and notes are
     * appended, so convertSpecific should run once per instance or those lists gain duplicates.
     */
    private Condition condition;
    /**
     * Held as the concrete ConvertDiagnose type, as well as being passed to the superclass, so the
     * steps can call its diagnosis-specific getters.
     */
    private ConvertDiagnose converter;
    private static final Logger LOG = LoggerFactory.getLogger(FillDiagnose.class);

    /**
     * Diagnose Konstruktor
     *
     * @param converter Eine Instanz eines Diagnose Interfaces
     */
    public FillDiagnose(ConvertDiagnose converter)
    {
        super(converter);
        this.condition = new Condition();
        this.converter = converter;
    }

    /**
     * Erhalte ResourcenProfil
     *
     * @return das zugehoerige Resourcen Profil
     */
    @Override
    public AwsstProfile getResourceProfile()
    {
        return AwsstProfile.DIAGNOSE;
    }

    /**
     * Hauptmethode der Conditionconversion
     *
     * @return KBV Condition
     */
    @Override
    public Condition convertSpecific()
    {
        // The order matters for repeating elements: category entries keep the order they were
        // added in, so the Eigen/Fremd category comes before the Diagnoseart one. An exception in
        // convertCode or convertEncounter stops the run before the later elements are filled.
        convertClinicalStatus();
        convertVerificationStatus();
        convertCategory();
        convertCode();
        convertBodySite();
        convertSubject();
        convertEncounter();
        convertOnset();
        convertRecordedDate();
        convertNote();
        convertExtension();
        return condition;
    }

    private void convertClinicalStatus()
    {
        ConditionClinicalStatusCodes ks = converter.convertKlinischerStatus();
        this.condition.setClinicalStatus(HapiUtil.prepareCodeableConcept(ks));
    }

    private void convertVerificationStatus()
    {
        ConditionVerificationStatus vs = converter.convertVerificationStatus();
        this.condition.setVerificationStatus(HapiUtil.prepareCodeableConcept(vs));
    }

    private void convertCategory()
    {
        // Both sub-steps append to the same category list. With both booleans set the list has two
        // entries; if only the second is set, its Diagnoseart entry becomes the first.
        convertDiagnoseKategorie();
        convertDiagnoseArt();
    }

    private void convertDiagnoseKategorie()
    {
        // The Boolean acts as three states: true gives EIGENDIAGNOSE, false gives FREMDDIAGNOSE,
        // and a value rejected by isNullOrEmpty, such as null, adds no category.
        Boolean bool = converter.convertIstEigenDiagnose();
        if (!NullOrEmptyUtil.isNullOrEmpty(bool))
        {
            if (bool.booleanValue())
                this.condition.addCategory(
                    HapiUtil.prepareCodeableConcept(KBVVSAWDiagnosekategorie.EIGENDIAGNOSE));
            else
                this.condition.addCategory(
                    HapiUtil.prepareCodeableConcept(KBVVSAWDiagnosekategorie.FREMDDIAGNOSE));
        }
    }

    private void convertDiagnoseArt()
    {
        // Same three-state rule: true maps to BEHANDLUNGSDIAGNOSE, false to
        // ANAMNESTISCHE_DIAGNOSE, and an absent value adds nothing.
        Boolean bool = converter.convertIstBehandlungsdiagnose();
        if (!NullOrEmptyUtil.isNullOrEmpty(bool))
        {
            if (bool.booleanValue())
                this.condition.addCategory(
                    HapiUtil.prepareCodeableConcept(KBVVSAWDiagnoseart.BEHANDLUNGSDIAGNOSE));
            else
                this.condition.addCategory(
                    HapiUtil.prepareCodeableConcept(KBVVSAWDiagnoseart.ANAMNESTISCHE_DIAGNOSE));
        }
    }

    private void convertCode()
    {
        // All codings and the display text collect in this one concept, which becomes
        // Condition.code.
        CodeableConcept cc = new CodeableConcept();
        String icd10gm = converter.convertIcd10gm();
        // The version is read even when no ICD code follows. When a code is present, it is used
        // for the ICD coding and for every versioned ICD extension.
        String version = converter.convertIcd10gmVersion();
        if (!NullOrEmptyUtil.isNullOrEmpty(icd10gm))
        {
            Coding coding =
                HapiUtil.prepareCoding("http://fhir.de/CodeSystem/dimdi/icd-10-gm", version,
                                       icd10gm);
            // The ICD extensions are attached to the ICD coding itself, so they exist only when an
            // ICD-10-GM code is present.
            addIcdExtensions(coding, version);
            cc.addCoding(coding);
        }

        String alpha = converter.convertAlphaId();
        if (!NullOrEmptyUtil.isNullOrEmpty(alpha))
        {
            cc.addCoding(HapiUtil.prepareCoding("http://fhir.de/CodeSystem/dimdi/alpha-id", alpha));
        }

        String orpha = converter.convertOrphanet();
        if (!NullOrEmptyUtil.isNullOrEmpty(orpha))
        {
            cc.addCoding(HapiUtil.prepareCoding("http://www.orpha.net", orpha));
        }

        String name = converter.convertDiagnoseBezeichnung();
        // The text is set whatever the codings are, so a name alone already makes the concept
        // non-empty.
        cc.setText(name);

        // HAPI's isEmpty is false once any coding or the text holds a value. It therefore throws
        // only when the ICD code, Alpha-ID, Orphanet code and name all give nothing. The
        // RuntimeException has no message, so only the log line explains it.
        if (cc.isEmpty())
        {
            LOG.error("At least one code is required!");
            throw new RuntimeException();
        }

        this.condition.setCode(cc);
    }

    /**
     * Adds the ICD-10-GM side information as extensions on the given coding. Each code-valued
     * extension uses the same ICD system and version as the main coding.
     */
    private void addIcdExtensions(Coding coding, String version)
    {
        String primaer = converter.convertIcdPrimaercode();
        ExtensionUtil.addCodingExtensionWithVersion(
            coding, "http://fhir.de/StructureDefinition/icd-10-gm-primaercode",
            "http://fhir.de/CodeSystem/dimdi/icd-10-gm", version, primaer);

        Collection<String> manifestationList = converter.convertIcdManifestationCodes();
        // Adds one manifestation extension per element, in the collection's iteration order. The
        // Ausrufezeichen codes below follow the same pattern.
        HapiUtil.doForEachElement(manifestationList,
                                  string
                                      -> ExtensionUtil.addCodingExtensionWithVersion(
                                          coding,
                                          "http://fhir.de/StructureDefinition/icd-10-gm-manifestationscode",
                                          "http://fhir.de/CodeSystem/dimdi/icd-10-gm", version,
                                          string));

        Collection<String> ausrufezeichenList = converter.convertIcdAusrufezeichenCodes();
        HapiUtil.doForEachElement(ausrufezeichenList,
                                  string
                                      -> ExtensionUtil.addCodingExtensionWithVersion(
                                          coding,
                                          "http://fhir.de/StructureDefinition/icd-10-gm-ausrufezeichen",
                                          "http://fhir.de/CodeSystem/dimdi/icd-10-gm", version,
                                          string));

        // Diagnosesicherheit and Seitenlokalisation are value-set enums. They go through
        // addCodingExtension, which takes no version.
        KBVVSSFHIRICDDIAGNOSESICHERHEIT sicherheit = converter.convertIcdDiagnosesicherheit();
        ExtensionUtil.addCodingExtension(
            coding, "http://fhir.de/StructureDefinition/icd-10-gm-diagnosesicherheit", sicherheit);

        KBVVSSFHIRICDSEITENLOKALISATION lokal = converter.convertIcdSeitenlokalisation();
        ExtensionUtil.addCodingExtension(coding,
                                         "http://fhir.de/StructureDefinition/seitenlokalisation",
                                         lokal);
    }

    private void convertBodySite()
    {
        // SNOMED CT sites come first, each wrapped in its own concept; free-text sites follow. For
        // example, two SNOMED codes and one text give the body-site list [snomed, snomed, text].
        Collection<ISnomedCtCode> list = converter.convertKoerperstellenSnomedCodes();
        HapiUtil.doForEachElement(list,
                                  snomedCt
                                      -> this.condition.addBodySite(
                                          new CodeableConcept(snomedCt.convertToFhir())));

        Collection<String> stringList = converter.convertKoerperstellen();
        HapiUtil.doForEachElement(
            stringList,
            string -> this.condition.addBodySite(HapiUtil.prepareCodeableConceptText(string)));
    }

    private void convertSubject()
    {
        // The patient id goes to the reference without a null check, unlike the encounter id
        // below.
        this.condition.setSubject(
            AwsstReference.fromId(AwsstProfile.PATIENT, converter.convertPatientId())
                .obtainReference());
    }

    private void convertEncounter()
    {
        String begegnung = converter.convertBegegnung();
        // A null Begegnung id throws NullPointerException with this message and ends the
        // conversion.
        Objects.requireNonNull(begegnung, "Referenz zu einer Begegnung wird benoetigt");
        this.condition.setEncounter(
            AwsstReference.fromId(AwsstProfile.BEGEGNUNG, begegnung).obtainReference());
    }

    private void convertOnset()
    {
        Date date = converter.convertFeststellungsdatum();
        // onset[x] holds a single value, so this dateTime is written first and may be replaced
        // below.
        this.condition.setOnset(new DateTimeType(date));

        Date start = converter.convertGueltigSeit();
        Date end = converter.convertGueltigBis();
        // Without a validity period the Feststellungsdatum set above stays the onset.
        if (start != null || end != null)
        {
            // Replaces the dateTime onset with a Period built from start and end. Either one of
            // the two is enough to enter this branch.
            this.condition.setOnset(PeriodWrapper.of(start, end).getPeriod());
        }
    }

    private void convertRecordedDate()
    {
        Date date = converter.convertDokumentationsdatum();
        this.condition.setRecordedDate(date);
    }

    private void convertNote()
    {
        String text = converter.convertFreitextbeschreibung();
        // A note is added only for non-empty text, so the Condition gets at most one annotation.
        if (!NullOrEmptyUtil.isNullOrEmpty(text))
        {
            Annotation anno = condition.addNote();
            anno.setText(text);
        }
    }

    private void convertExtension()
    {
        convertAusnahmetatbestand();
        convertIstDauerDiagnose();
        convertIstAbrechnungsrelevant();
    }

    private void convertAusnahmetatbestand()
    {
        String atb = converter.convertAusnahmetatbestand();
        ExtensionUtil.addStringExtension(
            condition, "https://fhir.kbv.de/StructureDefinition/KBV_EX_Base_Additional_Comment",
            atb);
    }

    private void convertIstDauerDiagnose()
    {
        Boolean bool = converter.convertIstDauerdiagnose();
        ExtensionUtil.addBooleanExtension(
            condition, "https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Diagnose_istDauerdiagnose",
            bool);
    }

    private void convertIstAbrechnungsrelevant()
    {
        // Held as a primitive boolean, unlike the Boolean in the Dauerdiagnose step, so a concrete
        // true or false is always passed on.
        boolean bool = converter.convertIstAbrechnungsrelevant();
        ExtensionUtil.addBooleanExtension(
            condition, "https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_istAbrechnungsrelevant",
            bool);
    }

    /**
     * Gibt eine Liste mit allen in der Diagnose enthaltenen narrativen Elementen zurueck
     *
     * @return List with {@link NarrativeElement}
     */
    @Override
    public List<NarrativeElement> obtainStructuredNarrative()
    {
        // The narrative is built from the converter, not from the filled Condition, so it does not
        // depend on convertSpecific having run.
        return NarrativeHelper.obtainDiagnose(converter);
    }
}
