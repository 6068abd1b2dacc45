package conversion.tofhir.patientenakte;

import constants.AwsstProfile;

import conversion.convertinterface.Patientenakte.ConvertMedikament;
import conversion.narrative.NarrativeElement;
import conversion.narrative.NarrativeHelper;
import conversion.tofhir.FillResource;

import java.util.List;

import org.hl7.fhir.r4.model.CodeableConcept;
import org.hl7.fhir.r4.model.Medication;
import org.hl7.fhir.r4.model.Quantity;
import org.hl7.fhir.r4.model.Ratio;

import util.HapiUtil;
import util.NullOrEmptyUtil;

/**
 * Fills a FHIR Medication for the MEDIKAMENT profile. No value is required; the patient id has no
 * place on a Medication and is not written.
 */
public class FillMedikament extends FillResource<Medication> {
    private Medication medication = new Medication();
    private ConvertMedikament converter;

    public FillMedikament(ConvertMedikament converter) {
        super(converter);
        this.converter = converter;
    }

    @Override
    public AwsstProfile getResourceProfile() {
        return AwsstProfile.MEDIKAMENT;
    }

    @Override
    public Medication convertSpecific() {
        convertCode();
        convertForm();
        convertAmount();
        return medication;
    }

    /**
     * The PZN becomes the coding and the Abbildung the text; either may be missing.
     */
    private void convertCode() {
        String pzn = converter.convertPznCode();
        String abbildung = converter.convertAbbildung();
        if (NullOrEmptyUtil.isNullOrEmpty(pzn) && NullOrEmptyUtil.isNullOrEmpty(abbildung)) {
            return;
        }
        CodeableConcept cc = new CodeableConcept();
        if (!NullOrEmptyUtil.isNullOrEmpty(pzn)) {
            cc.addCoding(HapiUtil.prepareCoding("http://fhir.de/CodeSystem/ifa/pzn", pzn));
        }
        cc.setText(abbildung);
        medication.setCode(cc);
    }

    private void convertForm() {
        String darreichungsform = converter.convertDarreichungsform();
        if (!NullOrEmptyUtil.isNullOrEmpty(darreichungsform)) {
            medication.setForm(HapiUtil.prepareCodeableConceptText(darreichungsform));
        }
    }

    /**
     * Amount or quantity per package, with its unit, as numerator. A Ratio needs a denominator as
     * well, so it is 1.
     */
    private void convertAmount() {
        Double anzahl = converter.convertAnzahlOderMenge();
        if (!NullOrEmptyUtil.isNullOrZero(anzahl)) {
            Quantity numerator = new Quantity();
            numerator.setValue(anzahl);
            numerator.setUnit(converter.convertAnzahlOderMengeEinheit());
            medication.setAmount(new Ratio().setNumerator(numerator).setDenominator(new Quantity(1)));
        }
    }

    @Override
    protected List<NarrativeElement> obtainStructuredNarrative() {
        return NarrativeHelper.obtainMedikament(converter);
    }
}
