/*
 * Builds the BG billing Claim on top of AbrechnungBaseFiller, which owns the shared claim object
 * and the generic steps such as status, type, use, patient, priority, related, referral and
 * insurance. convertSpecific interleaves those inherited steps with BG-specific ones:
 * invoice-number identifier, BG subtype, invoice date, insurer and provider references with IK
 * number, items, and two kinds of extensions. Missing required input aborts the run. Number and
 * provider failures throw AwsstException, date and insurer failures throw RuntimeException, and
 * the base checks on patient and preliminary billing throw NullPointerException.
 */
package conversion.tofhir.patientenakte.abrechnung;

import constants.AwsstProfile;
import constants.codesystem.codesystem.KBVCSAWAbrechnungArt;
import constants.codesystem.codesystem.KBVCSAWAbrechnungIdentifiertyp;

import container.KontaktDaten;
import container.abrechnung.Mahnung;

import conversion.convertinterface.Patientenakte.abrechnung.ConvertAbrechnungBg;
import conversion.narrative.NarrativeElement;
import conversion.narrative.NarrativeHelper;

import java.util.Date;
import java.util.List;

import org.hl7.fhir.r4.model.Claim;
import org.hl7.fhir.r4.model.Extension;
import org.hl7.fhir.r4.model.Identifier;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import util.ExtensionUtil;
import util.HapiUtil;
import util.NullOrEmptyUtil;
import util.UtilityMethods;
import util.exception.AwsstException;
import util.idprofile.AwsstReference;

/**
 * A fillclass for the AWSST AbrechnungBG
 */
public class FillAbrechnungBg extends AbrechnungBaseFiller {
    /**
     * Typed as ConvertAbrechnungBg so the BG-specific getters are reachable; the base class keeps
     * its own copy of the same object.
     */
    private ConvertAbrechnungBg converter;
    private static final Logger LOG = LoggerFactory.getLogger(FillAbrechnungBg.class);

    public FillAbrechnungBg(ConvertAbrechnungBg converter) {
        super(converter);
        this.converter = converter;
    }

    @Override
    public AwsstProfile getResourceProfile() {
        return AwsstProfile.ABRECHNUNG_BG;
    }

    @Override
    public Claim convertSpecific() {
        // Every step writes into the inherited claim, so this order fixes which exception appears
        // first: a missing invoice number fails before status or patient are examined.
        convertIdentifier();
        convertStatus();
        convertType();
        convertSubType();
        convertUse();
        convertPatient();
        convertCreated();
        convertInsurer();
        convertProvider();
        convertPriority();
        convertRelated();
        convertReferral();
        convertInsurance();
        convertItem();
        convertExtension();

        return claim;
    }

    /**
     * convert the identifier attribute
     */
    private void convertIdentifier() {
        String number = converter.convertRechnungsnummer();

        // Only null throws an AwsstException here; an empty string is accepted as the identifier
        // value.
        assertNotNull("Rechnungsnummer may not be null", number);

        Identifier id = claim.addIdentifier();
        // The identifier is typed as an invoice number via the KBV identifier type code system.
        id.setType(KBVCSAWAbrechnungIdentifiertyp.RECHNUNGSNUMMER.prepareCodeableConcept());
        id.setValue(number);
    }

    /**
     * convert subtype attribute
     */
    private void convertSubType() {
        claim.setSubType(HapiUtil.prepareCodeableConcept(KBVCSAWAbrechnungArt.BG));
    }

    /**
     * convert created attribute
     */
    private void convertCreated() {
        Date date = converter.convertRechnungsdatum();

        // The Date is checked through NullOrEmptyUtil; a failing check is logged and thrown as an
        // unchecked exception.
        if (NullOrEmptyUtil.isNullOrEmpty(date)) {
            LOG.error("Rechnungsdatum is required");
            throw new RuntimeException();
        }

        claim.setCreated(date);
    }

    /**
     * convert insurer attribute
     */
    private void convertInsurer() {
        String id = converter.convertRechnungsempfaengerId();

        if (NullOrEmptyUtil.isNullOrEmpty(id)) {
            LOG.error("Rechnungsempfänger is required");
            throw new RuntimeException();
        }

        String iknr = converter.convertRechnungsempfaengerIknr();

        // The IK number is read after the id check and attached through obtainReferenceIknr, so
        // the insurer reference carries both id and IK number.
        claim.setInsurer(AwsstReference.fromId(AwsstProfile.ORGANISATION, id).obtainReferenceIknr(iknr));
    }

    /**
     * fill provider attribute
     */
    private void convertProvider() {
        String id = converter.convertBetriebsstaetteRechnungserstellerId();
        String iknr = converter.convertBetriebsstaetteRechnungserstellerIknr();

        // At least one of id and iknr must be non-null. With id null and an IK number present, the
        // reference is still built from the null id plus that IK number.
        if (id == null && iknr == null) {
            throw new AwsstException("Either organisation id or iknr may not be null");
        }

        // Empty strings pass the check above, since only null is tested.
        claim.setProvider(AwsstReference.fromId(AwsstProfile.BETRIEBSSTAETTE, id).obtainReferenceIknr(iknr));
    }

    /**
     * fill item resource
     */
    private void convertItem() {
        // Items from expenses are appended before items from other fees, so their order in the
        // claim follows these two calls.
        addItem(converter.convertAuslagen());
        addItem(converter.convertSonstigesHonorar());
    }

    /**
     * convert extensions attributes
     */
    private void convertExtension() {
        convertMahnung();
        convertUnfallbetrieb();
    }

    /**
     * Convert "Mahnung" to ressource extension
     */
    private void convertMahnung() {
        List<Mahnung> mahnungList = converter.convertMahnungen();
        // Each Mahnung builds its own extension, getting the claim passed in, and that extension
        // is appended to the claim.
        HapiUtil.doForEachElement(mahnungList, mahnung -> claim.addExtension(mahnung.obtainExtension(claim)));
    }

    /**
     * Convert "Unfallbetrieb" of ressource KBV_PR_AW_Abrechnung_BG
     */
    private void convertUnfallbetrieb() {
        // Container extension for the accident company; the reference, the contacts and the place
        // below become its sub-extensions.
        Extension ext = ExtensionUtil.addExtensionExtension(claim, "https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Abrechnung_BG_Unfallbetrieb");

       String organizationRef = converter.convertReferenzZumUnfallbetrieb();
        ExtensionUtil.addReferenceExtension(ext, "reference", AwsstReference.fromId(AwsstProfile.ORGANISATION, organizationRef).obtainReference());

        List<KontaktDaten> kontaktDatenList = converter.convertUnfallKontakte();
        // One "kontaktdaten" sub-extension per KontaktDaten entry, each holding that entry's
        // ContactPoint.
        UtilityMethods.doForEachElement(kontaktDatenList, kd -> {
            Extension kontaktExt = ext.addExtension();
            kontaktExt.setUrl("kontaktdaten");
            kontaktExt.setValue(kd.toContactPoint());
        });

        String ort = converter.convertUnfallOrt();
        // The accident place is stored as a plain string sub-extension.
        ExtensionUtil.addStringExtension(ext, "ort", ort);
    }

    @Override
    protected List<NarrativeElement> obtainStructuredNarrative() {
        // The narrative comes from the converter, not from the filled claim.
        return NarrativeHelper.obtainAbrechnungBg(converter);
    }
}
