/*
 * Reads a FHIR ServiceRequest for a treatment on behalf or referral into the fields behind the
 * ConvertBehandlungImAuftragUeberweisung getters. The constructor hands the resource and its
 * profile to the base reader and calls convertFromFhir at once, so each getter just returns a
 * stored value. convertFromFhir first has splitSupportingInfo sort the supportingInfo references
 * into four lists. It then copies those lists into sets. The remaining fields are read straight
 * from the request: code text, authoredOn, encounter, reasons, the billing extension, order
 * detail, subject, requester and first performer.
 */
package conversion.fromfhir.patientenakte;

import constants.AwsstExtensionUrls;
import constants.AwsstProfile;
import constants.codesystem.valueset.KBVVSAWLeistungsart;

import conversion.convertinterface.Patientenakte.muster.ConvertBehandlungImAuftragUeberweisung;
import conversion.fromfhir.AwsstResourceReader;
import conversion.narrative.ConvertInterfaceToString;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.hl7.fhir.r4.model.Reference;
import org.hl7.fhir.r4.model.ResourceType;
import org.hl7.fhir.r4.model.ServiceRequest;

import util.ExtensionUtil;
import util.HapiUtil;
import util.idprofile.AwsstReference;

/**
 * Reader für eine Behandlung im Auftrag der Patientenakte.
 */
public class AwsstBehandlungImAuftragUeberweisungReader extends AwsstResourceReader<ServiceRequest> implements ConvertBehandlungImAuftragUeberweisung
{
    private String auftragsbeschreibung;
    /**
     * Display texts of the supportingInfo references whose identifier type code is anything other
     * than Befund_Medikation.
     */
    private Set<String> ausnahmekennziffern;
    private Date ausstellungsdatum;
    /**
     * Display texts of the Befund_Medikation references, kept apart from the ids collected in
     * befundRef and medikationRef.
     */
    private Set<String> befundOderMedikation;
    /**
     * Ids of Befund_Medikation references that do not start with the Medication resource name.
     */
    private Set<String> befundRef;
    private String begegnungId;
    private String diagnoseInTextform;
    private Set<String> diagnosenRef;
    private Boolean istAbrechnungsrelevant;
    private KBVVSAWLeistungsart leistungsart;
    private Set<String> medikationRef;
    private String patientId;
    private String ueberweiserId;
    private String ueberweiserInfo;
    private String ueberweiserLanr;
    private String ueberweisungAnInfo;
    private String ueberweisungAnRef;

    /**
     * Erstellt einen neuen Konverter fuer FHIR-Ueberweisung.
     * 
     * @param serviceRequest
     *            Zu konvertierende FHIR-Ressource
     */
    public AwsstBehandlungImAuftragUeberweisungReader(ServiceRequest serviceRequest)
    {
        super(serviceRequest, AwsstProfile.BEHANDLUNG_IM_AUFTRAG_UEBERWEISUNG);
        // Conversion happens in the constructor, so a reader is always fully populated before its
        // first getter call.
        this.convertFromFhir();
    }

    @Override
    public String convertAuftragsbeschreibung()
    {
        return this.auftragsbeschreibung;
    }

    @Override
    public Set<String> convertAusnahmekennziffern()
    {
        return this.ausnahmekennziffern;
    }

    @Override
    public Date convertAusstellungsdatum()
    {
        return this.ausstellungsdatum;
    }

    @Override
    public Set<String> convertBefundOderMedikation()
    {
        return this.befundOderMedikation;
    }

    @Override
    public Set<String> convertBefundRef()
    {
        return this.befundRef;
    }

    @Override
    public String convertBegegnungId()
    {
        return this.begegnungId;
    }

    @Override
    public String convertDiagnoseInTextform()
    {
        return this.diagnoseInTextform;
    }

    @Override
    public Set<String> convertDiagnosenRef()
    {
        return this.diagnosenRef;
    }

    @Override
    public Boolean convertIstAbrechnungsrelevant()
    {
        return this.istAbrechnungsrelevant;
    }

    @Override
    public KBVVSAWLeistungsart convertLeistungsart()
    {
        return this.leistungsart;
    }

    @Override
    public Set<String> convertMedikationRef()
    {
        return this.medikationRef;
    }

    @Override
    public String convertPatientId()
    {
        return this.patientId;
    }

    @Override
    public String convertUeberweiserId()
    {
        return this.ueberweiserId;
    }

    @Override
    public String convertUeberweiserInfo()
    {
        return this.ueberweiserInfo;
    }

    @Override
    public String convertUeberweiserLanr()
    {
        return this.ueberweiserLanr;
    }

    @Override
    public String convertUeberweisungAnInfo()
    {
        return this.ueberweisungAnInfo;
    }

    @Override
    public String convertUeberweisungAnRef()
    {
        return this.ueberweisungAnRef;
    }
    
    public void convertFromFhir()
    {
        // Local buffers that splitSupportingInfo fills in place; they must exist before that call
        // and are copied into the fields right after it.
        List<String> befundList = new ArrayList<>();
        List<String> medikationList = new ArrayList<>();
        List<String> ausnahmeIndikationList = new ArrayList<>();
        List<String> befundOderMedikationList = new ArrayList<>();
        this.splitSupportingInfo(befundList, medikationList, ausnahmeIndikationList, befundOderMedikationList);
        this.auftragsbeschreibung = this.res.getCode().getText();
        // Copying into a HashSet drops duplicates and order; two exception references with the
        // same display text give a single entry.
        this.ausnahmekennziffern = new HashSet<>(ausnahmeIndikationList);
        this.ausstellungsdatum = this.res.getAuthoredOn();
        this.befundOderMedikation = new HashSet<>(befundOderMedikationList);
        this.befundRef = new HashSet<>(befundList);
        // The encounter reference is reduced to the id of the Begegnung this request belongs to.
        this.begegnungId = AwsstReference.fromReference(this.res.getEncounter()).findId();
        // Only the first reasonCode supplies the free-text diagnosis.
        this.diagnoseInTextform = HapiUtil.retrieveTextFromCodeableConcept(this.res.getReasonCodeFirstRep());
        // Every reasonReference becomes its id, and no reasonReference gives an
        // empty set.
        this.diagnosenRef = this.res.getReasonReference().stream().map(r -> AwsstReference.fromReference(r).findId()).collect(Collectors.toSet());
        this.istAbrechnungsrelevant = ExtensionUtil.readBooleanExtension(this.res, AwsstExtensionUrls.BehandlungimAuftragUeberweisung.ISTABRECHNUNGSRELEVANT.getUrl());
        // Only the first orderDetail concept decides the Leistungsart.
        this.leistungsart = KBVVSAWLeistungsart.fromCodeableConcept(res.getOrderDetailFirstRep());
        this.medikationRef = new HashSet<>(medikationList);
        this.patientId = AwsstReference.fromReference(this.res.getSubject()).findId();
        // The requester Reference is read three ways: its id here, its display as ueberweiserInfo
        // and its identifier value as the LANR.
        this.ueberweiserId = AwsstReference.fromReference(this.res.getRequester()).findId();
        this.ueberweiserInfo = this.res.getRequester().getDisplay();
        // The LANR is taken from the identifier on the requester reference itself, not from the
        // referenced resource.
        this.ueberweiserLanr = this.res.getRequester().getIdentifier().getValue();
        // Only the first performer is read; its display becomes the target info and its reference
        // id the target ref.
        this.ueberweisungAnInfo = this.res.getPerformerFirstRep().getDisplay();
        this.ueberweisungAnRef = AwsstReference.fromReference(this.res.getPerformerFirstRep()).findId();
    }
    
    /**
     * Verteilt die Supporting-Infos auf Befunde, Medikationen, Freitexte und Ausnahmekennziffern.
     */
    private void splitSupportingInfo(List<String> befundList, List<String> medikationList, List<String> ausnahmeIndikationList, List<String> befundOderMedikationList)
    {
        for (Reference reference : this.res.getSupportingInfo())
        {
            String id = HapiUtil.retrieveCodeFromIdentiferType(reference.getIdentifier());
            // Without an identifier type code a reference fits no list and is dropped.
            if (id == null) continue;
            if (id.equals("Befund_Medikation"))
            {
                String ref = reference.getReference();
                if (ref != null)
                {
                    // This is a prefix match on the reference string. "Medication/12" puts the id
                    // 12 into medikationList and "Observation/7" the id 7 into befundList. Any
                    // reference that starts with "Medication" counts as a medication.
                    if (ref.startsWith(ResourceType.Medication.name()))
                    {
                        medikationList.add(AwsstReference.of(ref).findId());
                    }
                    else
                    {
                        befundList.add(AwsstReference.of(ref).findId());
                    }
                }
                // The display is collected independently of the reference string, so a
                // Befund_Medikation entry with only a display still contributes its text.
                if (reference.getDisplay() != null)
                {
                    befundOderMedikationList.add(reference.getDisplay());
                }
            }
            else
            {
                // Any other identifier type code counts as an exception code, read from the
                // display text.
                ausnahmeIndikationList.add(reference.getDisplay());
            }
        }
    }

    @Override
    public String toString()
    {
        return ConvertInterfaceToString.encodeBehandlungImAuftragUeberweisung(this);
    }
}
