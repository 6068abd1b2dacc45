/*
 * Builds a FHIR R4 Encounter for the AWSST house-visit profile from a ConvertHausbesuch.
 * convertSpecific fills the one Encounter created in the constructor step by step and returns it.
 * Status and class are fixed values, and the reason joins a SNOMED code with free text. The
 * location entry points to a HAUSBESUCH_ORT resource and carries distance and zone as nested
 * extensions, while partOf links the visit to its Begegnung.
 */
package conversion.tofhir.patientenakte;

import constants.AwsstProfile;
import constants.codesystem.valueset.KBVVSAWHausbesuchBesuchszonen;

import conversion.convertinterface.Patientenakte.ConvertHausbesuch;
import conversion.narrative.NarrativeElement;
import conversion.narrative.NarrativeHelper;
import conversion.tofhir.FillResource;

import java.util.List;
import java.util.Objects;

import org.hl7.fhir.r4.model.Coding;
import org.hl7.fhir.r4.model.Encounter;
import org.hl7.fhir.r4.model.Extension;

import util.ExtensionUtil;
import util.HapiUtil;
import util.idprofile.AwsstReference;

/**
 * Diese Klasse implementiert die komplette Konvertierung eines Hausbesuch Objektes in eine AWSST
 * konforme FHIR Ressource für die KBV Encounter.
 */
public class FillHausbesuch extends FillResource<Encounter>
{
    /**
     * Filled in place; reason codes and locations are appended, so one conversion per instance is
     * expected.
     */
    private Encounter encounter;
    private ConvertHausbesuch converter;

    /**
     * Hausbesuch Konstruktor
     *
     * @param converter Eine Instanz eines Hausbesuch Interfaces
     */
    public FillHausbesuch(ConvertHausbesuch converter)
    {
        super(converter);
        this.encounter = new Encounter();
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
        return AwsstProfile.HAUSBESUCH;
    }

    /**
     * Hauptmethode der Hausbesuchconversion
     *
     * @return KBV Encounter
     */
    @Override
    public Encounter convertSpecific()
    {
        convertStatus();
        convertClass();
        convertSubject();
        convertReasonCode();
        convertLocation();
        convertPartOf();

        return this.encounter;
    }

    private void convertStatus()
    {
        // Always FINISHED, whatever the converter holds.
        this.encounter.setStatus(Encounter.EncounterStatus.FINISHED);
    }

    private void convertClass()
    {
        Coding code = new Coding();
        code.setSystem("http://terminology.hl7.org/CodeSystem/v3-ActCode");
        // Every converted visit gets the same class: code HH from the v3 ActCode system.
        code.setCode("HH");
        this.encounter.setClass_(code);
    }

    private void convertSubject()
    {
        String id = converter.convertPatientId();
        this.encounter.setSubject(
            AwsstReference.fromId(AwsstProfile.PATIENT, id).obtainReference());
    }

    private void convertReasonCode()
    {
        String snomedCode = converter.convertGrundAlsSnomedCode();
        String text = converter.convertGrund();

        // The SNOMED code and the Grund text go into one single reasonCode concept.
        this.encounter.addReasonCode(HapiUtil.prepareCodeableConcept("http://snomed.info/sct", snomedCode, null, null,
                                                                     text));
    }

    private void convertLocation()
    {
        // The location entry is appended before the id check. A null Ort id therefore throws
        // NullPointerException after the encounter already holds an empty location entry.
        Encounter.EncounterLocationComponent elc = encounter.addLocation();

        String ort = converter.convertOrtId();
        Objects.requireNonNull(ort, "Reference to Location of Hausbescuh is required");

        elc.setLocation(
            AwsstReference.fromId(AwsstProfile.HAUSBESUCH_ORT, ort).obtainReference());

        // The outer extension sits on the location component, and the two values below become its
        // sub-extensions.
        Extension ext = ExtensionUtil.addExtensionExtension(
            elc, "https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Hausbesuch_Entfernungsinformationen");

        Double entfernung = converter.convertEntfernungInKm();
        // The distance is a quantity in kilometres with unit code km.
        ExtensionUtil.addQuantityExtension(ext, "einfache_Entfernung", entfernung, "Kilometer",
                                           "km");

        KBVVSAWHausbesuchBesuchszonen zone = converter.convertZone();
        ExtensionUtil.addCodeableConceptExtension(ext, "zone_des_Besuchsortes", zone);
    }

    private void convertPartOf()
    {
        // Unlike the Ort id, the Begegnung id is not null-checked before the reference is built.
        String begegnung = converter.convertBegegnungId();
        this.encounter.setPartOf(
            AwsstReference.fromId(AwsstProfile.BEGEGNUNG, begegnung).obtainReference());
    }

    /**
     * Gibt eine Liste mit allen im Hausbesuch enthaltenen narrativen Elementen zurueck
     *
     * @return List with {@link NarrativeElement}
     */
    @Override
    protected List<NarrativeElement> obtainStructuredNarrative()
    {
        return NarrativeHelper.obtainHausbesuch(converter);
    }
}
