/*
 * Builds a FHIR R4 ServiceRequest for the 2019 patient-transport form, reading every value from
 * the converter and writing into the serviceRequest inherited from ServiceRequestBaseFiller.
 * convertSpecific fills the request's fields in a fixed order of steps, each appending to that
 * shared request. The performer step creates one Device resource per ticked vehicle type through
 * FillKrankenbefoerderungBefoerderungsmittel, adds it to the patient bundle held by the wrapper
 * and then references it. Reason codes come from eleven independent flags and texts, and a form
 * with no vehicle type given stops the whole conversion with a RuntimeException.
 */
package conversion.tofhir.patientenakte.muster;

import constants.AwsstProfile;
import constants.codesystem.codesystem.KBVCSAWKrankenbefoerderungHauptleistung;
import constants.codesystem.codesystem.KBVCSAWKrankenbefoerderungKategorie42019;
import constants.codesystem.codesystem.KBVCSAWRessourcentyp;
import constants.codesystem.valueset.KBVVSAWKrankenbefoerderungBefoerderungsmitteltyp;

import conversion.convertinterface.Patientenakte.muster.ConvertKrankenbefoerderung42019;
import conversion.narrative.NarrativeElement;
import conversion.narrative.NarrativeHelper;
import conversion.skeleton.AwsstKrankenbefoerderungBefoerderungsmittelSkeleton;

import java.util.Date;
import java.util.List;
import java.util.Set;

import org.hl7.fhir.r4.model.Annotation;
import org.hl7.fhir.r4.model.CodeableConcept;
import org.hl7.fhir.r4.model.Extension;
import org.hl7.fhir.r4.model.Reference;
import org.hl7.fhir.r4.model.ServiceRequest;
import org.hl7.fhir.r4.model.Timing;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import util.ExtensionUtil;
import util.HapiUtil;
import util.NullOrEmptyUtil;
import util.idprofile.AwsstReference;

import wrapper.bundle.PatientWrapper;
import wrapper.type.PeriodWrapper;

public class FillKrankenbefoerderung42019 extends ServiceRequestBaseFiller
{

    /**
     * Source of every form value; it is also handed to the base filler, so both read the same
     * data.
     */
    private ConvertKrankenbefoerderung42019 converter;
    /**
     * Target bundle: Device resources for the vehicles are added here, and references to them are
     * taken back from it.
     */
    private PatientWrapper wrapper;

    private static final Logger LOG = LoggerFactory.getLogger(FillKrankenbefoerderung42019.class);

    public FillKrankenbefoerderung42019(ConvertKrankenbefoerderung42019 converter, PatientWrapper wrapper)
    {
        super(converter);
        this.converter = converter;
        this.wrapper = wrapper;
    }

    @Override
    public AwsstProfile getResourceProfile()
    {
        return AwsstProfile.KRANKENBEFOERDERUNG_42019;
    }

    /**
     * If convertPerformer throws, the later steps never run and no request is returned, so a
     * partly built request does not leave this method.
     */
    @Override
    public ServiceRequest convertSpecific()
    {
        convertStatus();
        convertIntent();
        convertCode();
        convertSubject();
        convertEncounter();
        convertOccurrence();
        convertAuthoredOn();
        convertPerformer();
        convertReasonCode();
        convertSupportingInfo();
        convertNote();
        return serviceRequest;
    }

    private void convertCode()
    {
        // The code is fixed by the resource type, not by any form value, so every request built
        // here carries the same code.
        serviceRequest.setCode(HapiUtil.prepareCodeableConcept(KBVCSAWRessourcentyp.KRANKENBEFOERDERUNG_42019));
    }

    /**
     * If the start date is missing or the weekly count is null or zero, no occurrence is written
     * at all, even when an expected end date exists. For example, 2 trips a week from a given
     * start gives a repeat with frequency 2 per 1 week, bounded by start and end.
     */
    private void convertOccurrence()
    {
        Date start = converter.convertBehandlungstagVom();
        Date end = converter.convertBehandlungstagBisVoraussichtlich();
        Integer frequenz = converter.convertAnzahlProWoche();
        // Occurrence is set only with a start date and a non-zero count.
        if (!NullOrEmptyUtil.isNullOrEmpty(start) && !NullOrEmptyUtil.isNullOrZero(frequenz))
        {

            Timing timing = new Timing();
            Timing.TimingRepeatComponent trc = new Timing.TimingRepeatComponent();
            trc.setBounds(PeriodWrapper.of(start, end).getPeriod());
            trc.setFrequency(frequenz);
            // Period is one week, so 3 trips per week give frequency 3 and period 1 week.
            trc.setPeriod(1.0);
            trc.setPeriodUnit(Timing.UnitsOfTime.WK);
            timing.setRepeat(trc);
            serviceRequest.setOccurrence(timing);


        }
    }

    private void convertAuthoredOn()
    {
        Date date = converter.convertAusstellungsdatum();
        serviceRequest.setAuthoredOn(date);
    }

    /**
     * All flags are read up front. Each true flag adds its own performer, so taxi and KTW both
     * ticked yield two Devices and two references. The free text for another vehicle is read for
     * every form but only passed on with the SONSTIGE type.
     */
    private void convertPerformer()
    {
        Boolean taxi = converter.convertIstTaxiOderMietwagen();
        Boolean ktw = converter.convertIstKrankentransport();
        Boolean notarzt = converter.convertIstNotartzwagen();
        Boolean rettung = converter.convertIstRettungswagen();
        String fahrzeugTyp = converter.convertSonstigesBefoerderungsmittelText();
        Boolean sonstiges = converter.convertIstAndereBefoerderungsmittel();
        // The check covers the five flags only, not the free vehicle text, so text alone does not
        // satisfy it.
        if (NullOrEmptyUtil.areAllNullOrEmpty(taxi, ktw, notarzt, rettung, sonstiges))
        {
            LOG.error("Mindestens ein Fahrzeugtyp wird benötigt");
            throw new RuntimeException();
        }

        if (NullOrEmptyUtil.isTrue(taxi)){
            addPerformer(KBVVSAWKrankenbefoerderungBefoerderungsmitteltyp.TAXI_MIETWAGEN, null);
        }
        if (NullOrEmptyUtil.isTrue(ktw))
        {
            addPerformer(KBVVSAWKrankenbefoerderungBefoerderungsmitteltyp.KRANKENTRANSPORT, null);
        }
        if (NullOrEmptyUtil.isTrue(notarzt))
        {
            addPerformer(KBVVSAWKrankenbefoerderungBefoerderungsmitteltyp.NOTARZTWAGEN, null);
        }
        if (NullOrEmptyUtil.isTrue(rettung))
        {
            addPerformer(KBVVSAWKrankenbefoerderungBefoerderungsmitteltyp.RETTUNGSWAGEN, null);
        }
        if (NullOrEmptyUtil.isTrue(sonstiges))
        {
            addPerformer(KBVVSAWKrankenbefoerderungBefoerderungsmitteltyp.SONSTIGE, fahrzeugTyp);
        }
    }

    /**
     * Builds one Device for the given type, adds it to the bundle and links it as a performer with
     * the patient's transport options. For example, a request id "R1" with the taxi type gives the
     * Device id "R1_" followed by that type's code.
     */
    private void addPerformer(KBVVSAWKrankenbefoerderungBefoerderungsmitteltyp typ, String sonstigerFahrzeugTyp)
    {
        // Each Device gets the request id with its vehicle type, so several vehicles keep apart.
        String id = converter.convertId() + "_" + typ.getCode();
        // Ressource für Device.type erzeugen und Bundle hinzufügen
        AwsstKrankenbefoerderungBefoerderungsmittelSkeleton skel =
                new AwsstKrankenbefoerderungBefoerderungsmittelSkeleton.Builder().id(id).typ(typ).spezifizierungSonstigesBefoerderungsmittel(sonstigerFahrzeugTyp).build();
        // The Device must be added before the reference is taken below, because the reference is
        // read as the last resource added to the bundle.
        wrapper.addResourceToBundle(new FillKrankenbefoerderungBefoerderungsmittel(skel));

        // Ref hinzufügen
        Reference ref = serviceRequest.addPerformer();
        ref.setReference(wrapper.getReferenceToLastAddedResource());

        // Extensions auf Reference
        Extension ext = ExtensionUtil.addExtensionExtension(ref, "https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Krankenbefoerderung_Befoerderungsmittel_Optionen_42019");
        Boolean rollstuhl = converter.convertIstRollstuhlNotwendig();
        // Each boolean option goes through isTrue rather than being passed as read.
        ExtensionUtil.addBooleanExtension(ext, "rollstuhl", NullOrEmptyUtil.isTrue(rollstuhl));
        Boolean tragestuhl = converter.convertIstTragestuhlNotwendig();
        ExtensionUtil.addBooleanExtension(ext, "tragestuhl", NullOrEmptyUtil.isTrue(tragestuhl));
        Boolean liegend = converter.convertIstLiegend();
        ExtensionUtil.addBooleanExtension(ext, "liegend", NullOrEmptyUtil.isTrue(liegend));
        String ktwBegruendung = converter.convertKtwBegruendung();
        // The KTW reason text is passed as read, without an empty check.
        ExtensionUtil.addStringExtension(ext, "ktw_begruendung", ktwBegruendung);

    }

    /**
     * Each obtain method adds at most one reason code, so the reasons appear in this order. The
     * first three draw on the category code system and the rest on the main-service code system.
     * ANDERER_GRUND can be added twice: once for the approval-free case and once for the
     * approval-required case.
     */
    private void convertReasonCode()
    {
        obtainUnfallUnfallfolge();
        obtainArbeitsunfallBerufskrankheit();
        obtainVersorgungsleiden();

        obtainGFreiKrankenhausVollOderTeilstationaer();
        obtainGFreiKrankenhausVorOderNachstationaer();
        obtainGFreiAndererGrund();

        obtainGPflichtHfDialyseChemoStrahlentherapie();
        obtainGPflichtVergleichbarerAusnahmefall();
        obtainGPflichtDmMerkezeichen();
        obtainGPflichtDmVergleichbareMobilitätseinschraenkung();
        obtainGPflichtAndererGrund();
    }

    private void obtainUnfallUnfallfolge()
    {
        Boolean istZutreffend = converter.convertIstUnfallOderUnfallfolge();
        if (NullOrEmptyUtil.isTrue(istZutreffend))
        {
            serviceRequest.addReasonCode(HapiUtil.prepareCodeableConcept(KBVCSAWKrankenbefoerderungKategorie42019.UNFALL_UNFALLFOLGE));
        }
    }

    private void obtainArbeitsunfallBerufskrankheit()
    {
        Boolean istZutreffend = converter.convertIstArbeitsunfallOderBerufskrankheit();
        if (NullOrEmptyUtil.isTrue(istZutreffend))
        {
            serviceRequest.addReasonCode(HapiUtil.prepareCodeableConcept(KBVCSAWKrankenbefoerderungKategorie42019.ARBEITSUNFALL_BERUFSKRANKHEIT));
        }
    }

    private void obtainVersorgungsleiden()
    {
        Boolean istZutreffend = converter.convertIstVersorgungsleiden();
        if (NullOrEmptyUtil.isTrue(istZutreffend))
        {
            serviceRequest.addReasonCode(HapiUtil.prepareCodeableConcept(KBVCSAWKrankenbefoerderungKategorie42019.VERSORGUNGSLEIDEN));
        }
    }

    private void obtainGFreiKrankenhausVollOderTeilstationaer()
    {
        Boolean istZutreffend = converter.convertIstKrankenhausVollOderTeilstationaer();
        if (NullOrEmptyUtil.isTrue(istZutreffend))
        {
            serviceRequest.addReasonCode(HapiUtil.prepareCodeableConcept(KBVCSAWKrankenbefoerderungHauptleistung.KRANKENHAUS_VOLL_ODER_TEILSTATIONAER));
        }
    }

    private void obtainGFreiKrankenhausVorOderNachstationaer()
    {
        Boolean istZutreffend = converter.convertIstKrankenhausVorOderNachstationaer();
        if (NullOrEmptyUtil.isTrue(istZutreffend))
        {
            serviceRequest.addReasonCode(HapiUtil.prepareCodeableConcept(KBVCSAWKrankenbefoerderungHauptleistung.KRANKENHAUS_VOR_ODER_NACHSTATIONAER));
        }
    }

    /**
     * Here the text itself is the trigger. Any non-empty text adds ANDERER_GRUND and is passed
     * along with that code.
     */
    private void obtainGFreiAndererGrund()
    {
        String grund = converter.convertIstGenehmigungsfreieFahrtAndererGrund();

        if (!NullOrEmptyUtil.isNullOrEmpty(grund))
        {
            serviceRequest.addReasonCode(HapiUtil.prepareCodeableConcept(KBVCSAWKrankenbefoerderungHauptleistung.ANDERER_GRUND, grund));
        }
    }

    /**
     * The shared justification text is fetched only when the flag is true and goes with the
     * dialysis, chemotherapy or radiotherapy code.
     */
    private void obtainGPflichtHfDialyseChemoStrahlentherapie()
    {
        Boolean grund = converter.convertIstGenehmungspflichtigeFahrtDialyseChemoStrahlentherapie();
        if (NullOrEmptyUtil.isTrue(grund))
        {

            String begruendung = converter.convertGenehmigungspflichtigeFahrtBegruendung();

            serviceRequest.addReasonCode(HapiUtil.prepareCodeableConcept(KBVCSAWKrankenbefoerderungHauptleistung.DIALYSE_CHEMO_STRAHLENTHERAPIE, begruendung));
        }
    }

    /**
     * The ICD codes and the justification are read even when the flag is false, but are used only
     * when it is true.
     */
    private void obtainGPflichtVergleichbarerAusnahmefall()
    {
        Boolean grund = converter.convertIstGenehmigungspflichtigVergleichbarerAusnahmefall();
        Set<String> icdList = converter.convertIcd10Codes();
        String begruendung = converter.convertGenehmigungspflichtigeFahrtBegruendung();
        if (NullOrEmptyUtil.isTrue(grund))
        {
            CodeableConcept cc = HapiUtil.prepareCodeableConcept(KBVCSAWKrankenbefoerderungHauptleistung.AMBULANTE_BEHANDLUNG_HOCHFREQUENTE_BEHANDLUNG_VERGLEICHBARER_AUSNAHMEFALL, begruendung);
            if (!NullOrEmptyUtil.isNullOrEmpty(icdList))
            {
                // Each ICD code becomes its own extension on the reason concept in the ICD-10-GM
                // system. Two codes therefore give two extensions, and repeated codes collapse
                // because the source is a Set.
                for (String icd : icdList)
                {
                    ExtensionUtil.addCodeableConceptExtension(cc, "https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Krankenbefoerderung_ICD10_42019", "http://fhir.de/CodeSystem/dimdi/icd-10-gm", icd, null);
                }
            }
            serviceRequest.addReasonCode(cc);
        }
    }

    private void obtainGPflichtDmMerkezeichen()
    {
        Boolean grund = converter.convertIstGenehmigungspflichtigMerkezeichen();
        if (NullOrEmptyUtil.isTrue(grund))
        {

            String begruendung = converter.convertGenehmigungspflichtigeFahrtBegruendung();
            serviceRequest.addReasonCode(HapiUtil.prepareCodeableConcept(KBVCSAWKrankenbefoerderungHauptleistung.AMBULANTE_BEHANDLUNG_DAUERHAFTE_MOBILITAETSEINSCHRAENKUNG_SCHWERBEHINDERTENAUSWEIS_MIT_MERKZEICHEN, begruendung));
        }
    }

    /**
     * This uses the same ICD set as the comparable exception case, so when both flags are true
     * both reason concepts carry identical ICD extensions.
     */
    private void obtainGPflichtDmVergleichbareMobilitätseinschraenkung()
    {
        Boolean grund = converter.convertIstGenehmigungspflichtigVergleichbareMobilitaetseinschraenkung();
        if (NullOrEmptyUtil.isTrue(grund))
        {
            String begruendung = converter.convertGenehmigungspflichtigeFahrtBegruendung();
            Set<String> icdList = converter.convertIcd10Codes();
            CodeableConcept cc = HapiUtil.prepareCodeableConcept(KBVCSAWKrankenbefoerderungHauptleistung.AMBULANTE_BEHANDLUNG_DAUERHAFTE_MOBILITAETSEINSCHRAENKUNG_SONSTIGE, begruendung);

            if (!NullOrEmptyUtil.isNullOrEmpty(icdList))
            {
                for (String icd : icdList)
                {
                    ExtensionUtil.addCodeableConceptExtension(cc, "https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Krankenbefoerderung_ICD10_42019", "http://fhir.de/CodeSystem/dimdi/icd-10-gm", icd, null);
                }
            }
            serviceRequest.addReasonCode(cc);
        }
    }

    /**
     * This uses the same text as convertNote, so a given justification can appear both with this
     * reason code and as a note.
     */
    private void obtainGPflichtAndererGrund()
    {
        Boolean grund = converter.convertIstGenehmigungspflichtigeFahrtAndererGrund();
        String begruendung = converter.convertBegruendungSonstiges();
        if (NullOrEmptyUtil.isTrue(grund))
        {
            serviceRequest.addReasonCode(HapiUtil.prepareCodeableConcept(KBVCSAWKrankenbefoerderungHauptleistung.ANDERER_GRUND, begruendung));
        }
    }

    /**
     * Supporting info is added on every form, with no empty check on the practice site id or info
     * text.
     */
    private void convertSupportingInfo()
    {
        String ref = converter.convertBetriebstaetteId();
        String info = converter.convertBetriebsstaetteInfo();

        serviceRequest.addSupportingInfo(AwsstReference.fromId(AwsstProfile.BETRIEBSSTAETTE, ref).obtainReference(info));
    }

    /**
     * A note is added only for non-empty text; the text is also used by
     * obtainGPflichtAndererGrund.
     */
    private void convertNote()
    {
        String begruendung = converter.convertBegruendungSonstiges();
        if(!NullOrEmptyUtil.isNullOrEmpty(begruendung))
        {
            serviceRequest.addNote(new Annotation().setText(begruendung));
        }
    }

    /**
     * The readable narrative is built from the converter's values, not from the ServiceRequest
     * filled above.
     */
    @Override
    protected List<NarrativeElement> obtainStructuredNarrative()
    {
        return NarrativeHelper.obtainKrankenbefoerderung42019(converter);
    }
}
