/*
 * Builds a FHIR R4 Procedure for the AWSST genetic-examination profile from a
 * ConvertGenetischeUntersuchung. convertSpecific runs its steps in sequence on the one Procedure
 * created in the constructor and returns it. Status and category are fixed values; code, subject,
 * encounter and reason codes come from the converter. At least one OMIM code and a Begegnung id
 * are required, otherwise an exception ends the conversion.
 */
package conversion.tofhir.patientenakte;

import constants.AwsstProfile;
import constants.codesystem.codesystem.KBVCSAWRessourcentyp;

import conversion.convertinterface.Patientenakte.ConvertGenetischeUntersuchung;
import conversion.narrative.NarrativeElement;
import conversion.narrative.NarrativeHelper;
import conversion.tofhir.FillResource;

import java.util.List;
import java.util.Objects;
import java.util.Set;

import org.hl7.fhir.r4.model.CodeableConcept;
import org.hl7.fhir.r4.model.Procedure;

import util.HapiUtil;
import util.exception.AwsstException;
import util.idprofile.AwsstReference;

/**
 * Diese Klasse implementiert die komplette Konvertierung eines Genetische Untersuchung Objektes in
 * eine AWSST konforme FHIR Ressource für die KBV Procedure.
 */
public class FillGenetischeUntersuchung extends FillResource<Procedure>
{
    /**
     * Filled in place, and reason codes are appended, so one conversion per instance is expected.
     */
    private Procedure procedure;
    private ConvertGenetischeUntersuchung converter;

    /**
     * Genetische Untersuchung Konstruktor
     *
     * @param converter Eine Instanz eines Genetische Untersuchung Interfaces
     */
    public FillGenetischeUntersuchung(ConvertGenetischeUntersuchung converter)
    {
        super(converter);
        this.procedure = new Procedure();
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
        return AwsstProfile.GENETISCHE_UNTERSUCHUNG;
    }

    /**
     * Hauptmethode der Procedureconversion
     *
     * @return KBV Procedure
     */
    @Override
    public Procedure convertSpecific()
    {
        convertStatus();
        convertCategory();
        convertCode();
        convertSubject();
        convertEncounter();
        convertReasonCode();

        return this.procedure;
    }

    private void convertStatus()
    {
        // Always COMPLETED, whatever the converter holds.
        this.procedure.setStatus(Procedure.ProcedureStatus.COMPLETED);
    }

    private void convertCategory()
    {
        // The category is always the GENETISCHE_UNTERSUCHUNG resource-type code.
        this.procedure.setCategory(
            HapiUtil.prepareCodeableConcept(KBVCSAWRessourcentyp.GENETISCHE_UNTERSUCHUNG));
    }

    private void convertCode()
    {
        String omimG = converter.convertOmimGCodeUntersuchteGen();
        String omimP = converter.convertOmimPCodeUntersuchteGen();
        String beschreibung = converter.convertBeschreibungOmimCode();

        // Only null counts as missing here. With both codes null an AwsstException stops the
        // conversion, but an empty string passes and is written as a code.
        if (omimG == null && omimP == null)
            throw new AwsstException("OmimP or OmimG Code is required");

        // Both codes go into the one code element, each only when given.
        CodeableConcept cc = HapiUtil.prepareCodeableConceptText(beschreibung);
        // OMIM-P is added before OMIM-G. For example, with only omimG given the result is one
        // coding in the KBV_NS_AW_OMIM_G system, with beschreibung as the text.
        if (omimP != null)
            cc.addCoding(HapiUtil.prepareCoding("https://fhir.kbv.de/NamingSystem/KBV_NS_AW_OMIM_P", omimP));
        if (omimG != null)
            cc.addCoding(HapiUtil.prepareCoding("https://fhir.kbv.de/NamingSystem/KBV_NS_AW_OMIM_G", omimG));
        this.procedure.setCode(cc);
    }

    private void convertSubject()
    {
        String id = converter.convertPatientId();
        this.procedure.setSubject(
            AwsstReference.fromId(AwsstProfile.PATIENT, id).obtainReference());
    }

    private void convertEncounter()
    {
        String id = converter.convertBegegnungId();
        // A null Begegnung id throws NullPointerException with this message. The patient id above
        // has no such check.
        Objects.requireNonNull(id, "Reference to Begegnung is required");

        this.procedure.setEncounter(
            AwsstReference.fromId(AwsstProfile.BEGEGNUNG, id).obtainReference());
    }

    private void convertReasonCode()
    {
        Set<String> omimP_codes = converter.convertOmimPCodesErkrankung();
        // Each OMIM-P disease code becomes its own reasonCode concept, in the set's iteration
        // order.
        HapiUtil.doForEachElement(omimP_codes,
                                  code
                                      -> this.procedure.addReasonCode(HapiUtil.prepareCodeableConcept(
                                          "https://fhir.kbv.de/NamingSystem/KBV_NS_AW_OMIM_P",
                                          code)));
    }

    @Override
    protected List<NarrativeElement> obtainStructuredNarrative()
    {
        // The narrative comes from the converter, independent of the filled Procedure.
        return NarrativeHelper.obtainGenetischeUntersuchung(converter);
    }
}
