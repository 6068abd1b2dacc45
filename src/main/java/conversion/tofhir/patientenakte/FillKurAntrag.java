/*
 * Builds a FHIR CoverageEligibilityRequest for the Kur_Antrag resource type from values that a
 * ConvertKurAntrag converter supplies. convertSpecific runs a fixed sequence of steps on one
 * request instance and returns that same instance. The steps set a fixed status and purpose, the
 * patient reference, an optional creation date, the insurer, one detail item for the Kurart and an
 * optional Zusatzinfo extension. The insurer's IKNR and name and the Kurart are mandatory: if one
 * is missing, the step logs an error and throws a RuntimeException, which ends the conversion.
 */
package conversion.tofhir.patientenakte;

import constants.AwsstProfile;
import constants.codesystem.valueset.KBVVSAWVerordnungKurKurart;

import conversion.convertinterface.Patientenakte.ConvertKurAntrag;
import conversion.narrative.NarrativeElement;
import conversion.narrative.NarrativeHelper;
import conversion.tofhir.FillResource;

import java.util.Date;
import java.util.List;

import org.hl7.fhir.r4.model.CoverageEligibilityRequest;
import org.hl7.fhir.r4.model.Extension;
import org.hl7.fhir.r4.model.Reference;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import util.ExtensionUtil;
import util.HapiUtil;
import util.NullOrEmptyUtil;
import util.idprofile.AwsstReference;

public class FillKurAntrag extends FillResource<CoverageEligibilityRequest> {

    /**
     * Every convert step writes into this single instance. addPurpose and addItem append, so
     * running convertSpecific twice on the same filler would add a second purpose and a second
     * item.
     */
    private CoverageEligibilityRequest coverageEligibilityRequest = new CoverageEligibilityRequest();
    /**
     * Kept as the specific ConvertKurAntrag type next to the copy handed to the superclass, so
     * that Kur-specific getters such as convertKurArt and convertIstKompaktur can be called.
     */
    private ConvertKurAntrag converter;
    private static final Logger LOG = LoggerFactory.getLogger(FillKurAntrag.class);

    public FillKurAntrag(ConvertKurAntrag converter) {
        super(converter);
        this.converter = converter;
    }
    
	@Override
	public AwsstProfile getResourceProfile() {
		return AwsstProfile.KUR_ANTRAG;
	}

	/**
	 * Order matters only for the steps that throw. convertInsurer and convertItem can abort after
	 * status, purpose, patient and created are already set on the instance.
	 */
	@Override
    public CoverageEligibilityRequest convertSpecific() {
        convertStatus();
        convertPurpose();
        convertPatient();
        convertCreated();
        convertInsurer();
        convertItem();
        convertExtension();
        LOG.debug("Everything Kurantrag related converted!");
        return coverageEligibilityRequest;
    }

    private void convertStatus() {
        coverageEligibilityRequest.setStatus(CoverageEligibilityRequest.EligibilityRequestStatus.ACTIVE);
    }

    private void convertPurpose() {
        coverageEligibilityRequest.addPurpose(CoverageEligibilityRequest.EligibilityRequestPurpose.AUTHREQUIREMENTS);
    }

    /**
     * Unlike the insurer data, the patient id is passed on to AwsstReference without any check
     * here.
     */
    private void convertPatient() {
        String id = converter.convertPatientId();
        coverageEligibilityRequest.setPatient(AwsstReference.fromId(AwsstProfile.PATIENT, id).obtainReference());
    }

    private void convertInsurer() {
        String id = converter.convertVersichererId();
        String iknr = converter.convertVersichererIknr();
        String name = converter.convertVersichererName();
        // IKNR and name are both required, while the id is optional. When either is missing, both
        // values are logged before the exception.
        if (NullOrEmptyUtil.isNullOrEmpty(iknr) || NullOrEmptyUtil.isNullOrEmpty(name)) {
            LOG.error("IKNR (here {}) and name (here {}) of Versicherer are required", iknr, name);
            throw new RuntimeException();
        }
        Reference ref = new Reference();
        // The reference is plain concatenation with no separator: id "42" gives
        // "Krankenversicherung42". With no id, the Reference carries only the identifier and the
        // display name.
        if (!NullOrEmptyUtil.isNullOrEmpty(id)) {
            ref.setReference("Krankenversicherung" + id);
        }
        ref.setIdentifier(HapiUtil.prepareIdentifier("http://fhir.de/NamingSystem/arge-ik/iknr", iknr));
        ref.setDisplay(name);
        coverageEligibilityRequest.setInsurer(ref);
    }

    /**
     * A missing Ausstellungsdatum leaves created unset. FillKurKurgenehmigung and
     * FillLeistungsanfrageHeilmittel substitute an UnknownUtil replacement date instead.
     */
    private void convertCreated() {
        Date date = converter.convertAusstellungsdatum();
        if (!NullOrEmptyUtil.isNullOrEmpty(date)) {
            coverageEligibilityRequest.setCreated(date);
        }
    }

    /**
     * Produces exactly one detail entry. A null Kurart aborts the conversion before the entry is
     * built, so no item without a productOrService is ever added.
     */
    private void convertItem() {
        KBVVSAWVerordnungKurKurart kurArt = converter.convertKurArt();
        if (kurArt == null) {
            LOG.error("KurArt has to be set, but is null");
            throw new RuntimeException();
        }
        CoverageEligibilityRequest.DetailsComponent db = new CoverageEligibilityRequest.DetailsComponent();
        db.setCategory(HapiUtil.prepareCodeableConcept("https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Ressourcentyp",
                "Kur_Antrag"));
        // The Kurart value-set entry becomes the productOrService code, while the category marks
        // the item as Kur_Antrag.
        db.setProductOrService(HapiUtil.prepareCodeableConcept(kurArt));
        coverageEligibilityRequest.addItem(db);
    }

    private void convertExtension() {
        Boolean kompaktur = converter.convertIstKompaktur();
        Boolean unmoeglich = converter.convertKompakturNichtMoeglich();
        // The Zusatzinfo parent extension is created only when at least one flag is present, so no
        // empty container is added. For example, kompaktur set and unmoeglich null yields the
        // parent with only the kompaktkur child.
        if (!NullOrEmptyUtil.isNullOrEmpty(kompaktur) || !NullOrEmptyUtil.isNullOrEmpty(unmoeglich)) {
            Extension ext = ExtensionUtil.addExtensionExtension(coverageEligibilityRequest,
                    "https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Kur_Antrag_Zusatzinfo");
            if (!NullOrEmptyUtil.isNullOrEmpty(kompaktur)) {
                ExtensionUtil.addBooleanExtension(ext, "kompaktkur", kompaktur);
            }
            if (!NullOrEmptyUtil.isNullOrEmpty(unmoeglich)) {
                ExtensionUtil.addBooleanExtension(ext, "kompaktkur_nicht_moeglich",
                        unmoeglich);
            }
        }
    }

    /**
     * The narrative is built from the converter itself, not from the filled resource.
     */
    @Override
    protected List<NarrativeElement> obtainStructuredNarrative() {
        return NarrativeHelper.obtainKurAntrag(converter);
    }
}
