/*
 * Reads a FHIR Condition into the fields behind the ConvertDiagnose getters. The constructor hands
 * the resource and the Diagnose profile to the base reader and calls convertFromFhir. That method
 * sets the simple fields directly and delegates the coded parts to helpers. importCode walks the
 * code's codings by system and, for ICD-10-GM, has importIcdExtension read that coding's
 * extensions. importOnset splits the onset into a validity period or a finding date,
 * importCategory derives two flags from the category concepts, and importExtensions reads the
 * resource-level extensions. All helpers write into the reader's fields, which the getters return
 * afterwards.
 */
package conversion.fromfhir.patientenakte;

import constants.AwsstExtensionUrls;
import constants.AwsstProfile;
import constants.codesystem.valueset.ConditionClinicalStatusCodes;
import constants.codesystem.valueset.ConditionVerificationStatus;
import constants.codesystem.valueset.KBVVSAWDiagnoseart;
import constants.codesystem.valueset.KBVVSAWDiagnosekategorie;
import constants.codesystem.valueset.KBVVSSFHIRICDDIAGNOSESICHERHEIT;
import constants.codesystem.valueset.KBVVSSFHIRICDSEITENLOKALISATION;

import container.snomedCt.ISnomedCtCode;

import conversion.convertinterface.Patientenakte.ConvertDiagnose;
import conversion.fromfhir.AwsstResourceReader;
import conversion.narrative.ConvertInterfaceToString;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.hl7.fhir.r4.model.CodeableConcept;
import org.hl7.fhir.r4.model.Coding;
import org.hl7.fhir.r4.model.Condition;
import org.hl7.fhir.r4.model.DateTimeType;
import org.hl7.fhir.r4.model.Extension;
import org.hl7.fhir.r4.model.Period;
import org.hl7.fhir.r4.model.Type;

import util.HapiUtil;
import util.exception.AwsstException;
import util.idprofile.AwsstReference;

/**
 * Reader für die Diagnose der Patientenakte.
 */
public class AwsstDiagnoseReader extends AwsstResourceReader<Condition> implements ConvertDiagnose
{
    private String alphaId;
    private String ausnahmetatbestand;
    private String begegnung;
    private String diagnoseBezeichnung;
    private Date dokumentationsdatum;
    /**
     * Set only when the onset is a dateTime, while gueltigSeit and gueltigBis are set only when it
     * is a Period, so at most one of the two groups is filled.
     */
    private Date feststellungsdatum;
    private String freitextbeschreibung;
    private Date gueltigBis;
    private Date gueltigSeit;
    /**
     * Initialised at declaration because importIcdExtension only appends to it; without matching
     * ICD extensions the getter returns an empty list, not null.
     */
    private Collection<String> icdAusrufezeichenCodes = new ArrayList<>();
    private KBVVSSFHIRICDDIAGNOSESICHERHEIT icdDiagnosesicherheit;
    private Collection<String> icdManifestationCodes = new ArrayList<>();
    private String icdPrimaercode;
    private KBVVSSFHIRICDSEITENLOKALISATION icdSeitenlokalisation;
    private String icd10gm;
    private String icd10gmVersion;
    /**
     * Primitive, so it stays false when the resource has no billing extension.
     */
    private boolean istAbrechnungsrelevant;
    /**
     * These boxed flags stay null when the category or extension that would set them is absent.
     */
    private Boolean istBehandlungsdiagnose;
    private Boolean istDauerdiagnose;
    private Boolean istEigenDiagnose;
    private ConditionClinicalStatusCodes klinischerStatus;
    private Collection<String> koerperstellen;
    private Collection<ISnomedCtCode> koerperstellenSnomedCodes;
    private String orphanet;
    private String patientId;
    private ISnomedCtCode snomedCt;
    private ConditionVerificationStatus verificationStatus;

    /**
     * Erstellt einen neuen Konverter fuer FHIR-Diagnose.
     * 
     * @param condition
     *            Zu konvertierende FHIR-Ressource
     */
    public AwsstDiagnoseReader(Condition condition)
    {
        super(condition, AwsstProfile.DIAGNOSE);
        this.convertFromFhir();
    }

    @Override
    public String convertAlphaId()
    {
        return this.alphaId;
    }

    @Override
    public String convertAusnahmetatbestand()
    {
        return this.ausnahmetatbestand;
    }

    @Override
    public String convertBegegnung()
    {
        return this.begegnung;
    }

    @Override
    public String convertDiagnoseBezeichnung()
    {
        return this.diagnoseBezeichnung;
    }

    @Override
    public Date convertDokumentationsdatum()
    {
        return this.dokumentationsdatum;
    }

    @Override
    public Date convertFeststellungsdatum()
    {
        return this.feststellungsdatum;
    }

    @Override
    public String convertFreitextbeschreibung()
    {
        return this.freitextbeschreibung;
    }

    @Override
    public Date convertGueltigBis()
    {
        return this.gueltigBis;
    }

    @Override
    public Date convertGueltigSeit()
    {
        return this.gueltigSeit;
    }

    @Override
    public Collection<String> convertIcdAusrufezeichenCodes()
    {
        return this.icdAusrufezeichenCodes;
    }

    @Override
    public KBVVSSFHIRICDDIAGNOSESICHERHEIT convertIcdDiagnosesicherheit()
    {
        return this.icdDiagnosesicherheit;
    }

    @Override
    public Collection<String> convertIcdManifestationCodes()
    {
        return this.icdManifestationCodes;
    }

    @Override
    public String convertIcdPrimaercode()
    {
        return this.icdPrimaercode;
    }

    @Override
    public KBVVSSFHIRICDSEITENLOKALISATION convertIcdSeitenlokalisation()
    {
        return this.icdSeitenlokalisation;
    }

    @Override
    public String convertIcd10gm()
    {
        return this.icd10gm;
    }

    @Override
    public String convertIcd10gmVersion()
    {
        return this.icd10gmVersion;
    }

    @Override
    public boolean convertIstAbrechnungsrelevant()
    {
        return this.istAbrechnungsrelevant;
    }

    @Override
    public Boolean convertIstBehandlungsdiagnose()
    {
        return this.istBehandlungsdiagnose;
    }

    @Override
    public Boolean convertIstDauerdiagnose()
    {
        return this.istDauerdiagnose;
    }

    @Override
    public Boolean convertIstEigenDiagnose()
    {
        return this.istEigenDiagnose;
    }

    @Override
    public ConditionClinicalStatusCodes convertKlinischerStatus()
    {
        return this.klinischerStatus;
    }

    @Override
    public Collection<String> convertKoerperstellen()
    {
        return this.koerperstellen;
    }

    @Override
    public Collection<ISnomedCtCode> convertKoerperstellenSnomedCodes()
    {
        return this.koerperstellenSnomedCodes;
    }

    @Override
    public String convertOrphanet()
    {
        return this.orphanet;
    }

    @Override
    public String convertPatientId()
    {
        return this.patientId;
    }

    @Override
    public ISnomedCtCode convertSnomedCt()
    {
        return this.snomedCt;
    }

    @Override
    public ConditionVerificationStatus convertVerificationStatus()
    {
        return this.verificationStatus;
    }

    public void convertFromFhir()
    {
        // Both are cleared first and set again only if importCode finds an Alpha-ID coding or
        // importExtensions finds the exception extension.
        this.alphaId = null;
        this.ausnahmetatbestand = null;
        // The encounter reference is reduced to the id of the Begegnung this diagnosis belongs to.
        this.begegnung = AwsstReference.fromReference(this.res.getEncounter()).findId();
        this.dokumentationsdatum = this.res.getRecordedDate();
        // Only the first note's text becomes the free-text description.
        this.freitextbeschreibung = this.res.getNoteFirstRep().getText();
        // The clearing above has to come before importCode and importExtensions, otherwise it
        // would wipe out alphaId and ausnahmetatbestand after they were read.
        this.importCode();
        this.importOnset();
        this.importCategory();
        this.klinischerStatus = ConditionClinicalStatusCodes.fromCodeableConcept(this.res.getClinicalStatus());
        // Only the free-text body sites carry a text; the SNOMED CT ones are not read here.
        this.koerperstellen = this.res.getBodySite().stream().filter(CodeableConcept::hasText).map(CodeableConcept::getText).collect(Collectors.toList());
        // The subject reference is reduced to the patient id.
        this.patientId = AwsstReference.fromReference(this.res.getSubject()).findId();
        this.verificationStatus = ConditionVerificationStatus.fromCodeableConcept(this.res.getVerificationStatus());
        this.importExtensions();
    }

    /**
     * Onset is a FHIR choice type. A Period fills gueltigSeit from its start and gueltigBis from
     * its end. A dateTime fills feststellungsdatum. Any other choice, such as Age, Range or
     * string, throws AwsstException, which aborts the constructor. A missing onset leaves all
     * three dates null.
     */
    private void importOnset()
    {
        Type onsetType = this.res.getOnset();
        if (onsetType != null)
        {
            if (onsetType instanceof Period)
            {
                Period period = (Period) onsetType;
                this.gueltigSeit = period.getStart();
                this.gueltigBis = period.getEnd();
            }
            else if (onsetType instanceof DateTimeType)
            {
                // The instanceof check above guarantees that this typed accessor matches; a
                // dateTime without a value gives null.
                DateTimeType time = this.res.getOnsetDateTimeType();
                this.feststellungsdatum = (time == null) ? null : time.getValue();
            }
            else
            {
                throw new AwsstException("Type in onset is of unknown class " + onsetType.getClass());
            }
        }
    }

    /**
     * Each category concept is matched by its system, as HapiUtil reports it, against the KBV
     * Diagnosekategorie and Diagnoseart code systems; concepts with other systems are ignored.
     * When several concepts share a system, the last one decides the flag. Example: a Diagnoseart
     * code for an anamnestic diagnosis sets istBehandlungsdiagnose to false, and any other
     * Diagnoseart value sets it to true.
     */
    private void importCategory()
    {
        for (CodeableConcept cc : this.res.getCategory())
        {
            String system = HapiUtil.retrieveSystemFromCodeableConcept(cc);
            String code = HapiUtil.retrieveCodeFromCodeableConcept(cc);
            if ("https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Diagnosekategorie".equals(system))
            {
                KBVVSAWDiagnosekategorie kat = KBVVSAWDiagnosekategorie.fromCode(code);
                // Only the Eigendiagnose category makes the flag true; every other
                // Diagnosekategorie value makes it false.
                if (kat == KBVVSAWDiagnosekategorie.EIGENDIAGNOSE)
                {
                    this.istEigenDiagnose = true;
                }
                else
                {
                    this.istEigenDiagnose = false;
                }
            }
            else if ("https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Diagnoseart".equals(system))
            {
                KBVVSAWDiagnoseart art = KBVVSAWDiagnoseart.fromCode(code);
                if (art == KBVVSAWDiagnoseart.ANAMNESTISCHE_DIAGNOSE)
                {
                    this.istBehandlungsdiagnose = false;
                }
                else
                {
                    this.istBehandlungsdiagnose = true;
                }
            }
        }
    }

    /**
     * Codings are sorted by their system. ICD-10-GM supplies code, version and its extensions,
     * while Orphanet and Alpha-ID supply just their code. Codings without a system or with an
     * unlisted one are skipped. When a system repeats, the later coding overwrites the
     * single-valued fields. The concept's text is used as the diagnosis name.
     */
    private void importCode()
    {
        CodeableConcept cc = this.res.getCode();
        boolean foundIcd = false;
        for (Coding coding : cc.getCoding())
        {
            String code = coding.getCode();
            if (!coding.hasSystem())
            {
                continue;
            }
            switch (coding.getSystem())
            {
                // The ICD-10-GM case is the only one that reads the coding's version and its
                // extensions.
                case "http://fhir.de/CodeSystem/dimdi/icd-10-gm":
                    this.icd10gm = code;
                    this.icd10gmVersion = coding.getVersion();
                    this.importIcdExtension(coding.getExtension());
                break;
                case "http://www.orpha.net":
                    this.orphanet = code;
                break;
                case "http://fhir.de/CodeSystem/dimdi/alpha-id":
                    this.alphaId = code;
                break;
                case "http://snomed.info/sct":
                    this.snomedCt = null;
                break;
                default:
                break;
            }
        }
        if (!foundIcd)
        {
            this.diagnoseBezeichnung = cc.getText();
        }
    }
    
    /**
     * Each extension of the ICD coding carries a Coding value whose code is routed by the
     * extension URL. Primary code, Diagnosesicherheit and Seitenlokalisation hold one value each,
     * so the last matching extension wins. Manifestation and Ausrufezeichen codes accumulate.
     * Example: two Ausrufezeichen extensions with codes A and B leave icdAusrufezeichenCodes as
     * [A, B].
     */
    private void importIcdExtension(List<Extension> extList)
    {
        for (Extension ext : extList)
        {
            Coding coding = (Coding)ext.getValue();
            String code = coding.getCode();
            switch(ext.getUrl())
            {
                case "http://fhir.de/StructureDefinition/icd-10-gm-primaercode":
                    this.icdPrimaercode = code;
                break;
                case "http://fhir.de/StructureDefinition/icd-10-gm-manifestationscode":
                    this.icdManifestationCodes.add(code);
                break;
                case "http://fhir.de/StructureDefinition/icd-10-gm-ausrufezeichen":
                    this.icdAusrufezeichenCodes.add(code);
                break;
                case "http://fhir.de/StructureDefinition/icd-10-gm-diagnosesicherheit":
                    this.icdDiagnosesicherheit = KBVVSSFHIRICDDIAGNOSESICHERHEIT.fromCode(code);
                break;
                case "http://fhir.de/StructureDefinition/seitenlokalisation":
                    this.icdSeitenlokalisation = KBVVSSFHIRICDSEITENLOKALISATION.fromCode(code);
                break;
                default:
                break;
            }
        }
    }

    /**
     * Each resource extension is compared against three Diagnose URLs via
     * AwsstExtensionUrls.compareToString; unmatched extensions are ignored and a repeated URL lets
     * the last value win. HapiUtil turns the value type into a string or boolean.
     */
    private void importExtensions()
    {
        for (Extension ext : this.res.getExtension())
        {
            Type type = ext.getValue();
            String url = ext.getUrl();
            if (AwsstExtensionUrls.compareToString(url, AwsstExtensionUrls.Diagnose.DIAGNOSEAUSNAHMETATBESTAND))
            {
                this.ausnahmetatbestand = HapiUtil.convertTypeToString(type);
            }
            else if (AwsstExtensionUrls.compareToString(url, AwsstExtensionUrls.Diagnose.ISTDAUERDIAGNOSE))
            {
                this.istDauerdiagnose = HapiUtil.convertTypeToBoolean(type);
            }
            else if (AwsstExtensionUrls.compareToString(url, AwsstExtensionUrls.Diagnose.ISTABRECHNUNGSRELEVANT))
            {
                this.istAbrechnungsrelevant = HapiUtil.convertTypeToBoolean(type);
            }
        }
    }

    @Override
    public String toString()
    {
        return ConvertInterfaceToString.encodeDiagnose(this);
    }
}
