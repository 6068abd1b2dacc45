/*
 * Builds a FHIR Organization for an address-book entry by pulling each value from a
 * ConvertOrganisation and writing it into the one Organization instance kept in the field orga.
 * convertSpecific fills identifiers, name, telecom, addresses and the address-book assignment
 * extension in that order, then returns the filled instance. Optional values that are null or
 * empty are skipped without error. A missing name stops the conversion with an exception. The
 * narrative is built separately from the same converter, not from the filled resource.
 */
package conversion.tofhir.adressbuch;

import constants.AwsstProfile;

import container.KontaktDaten;
import container.adresse.Adresse;

import conversion.convertinterface.adressbuch.ConvertOrganisation;
import conversion.narrative.NarrativeElement;
import conversion.narrative.NarrativeHelper;
import conversion.tofhir.FillResource;

import java.util.List;

import org.hl7.fhir.r4.model.Identifier;
import org.hl7.fhir.r4.model.Organization;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import util.ExtensionUtil;
import util.HapiUtil;
import util.NullOrEmptyUtil;
import util.idprofile.AwsstReference;

/**
 * Klasse zur automatischen Befüllung einer {@link Organization} (gemäß KBV-Profil für den Adressbuch-Eintrag).
 */
public class FillOrganisation extends FillResource<Organization>
{
    /**
     * Die Instanz der konvertierten Ressource.
     */
    private Organization orga = new Organization();

    /**
     * Der konkrete Konverter, über den die automatisierte Umwandlung erfolgt.
     */
    private ConvertOrganisation converter;

    /**
     * Logging
     */
    private static final Logger LOG = LoggerFactory.getLogger(FillOrganisation.class);

    /**
     * Hands the converter to the base class and also keeps it under its specific type, so the
     * organisation-specific convert methods can be called on it.
     */
    public FillOrganisation(ConvertOrganisation converter)
    {
        super(converter);
        this.converter = converter;
    }

    @Override
    public AwsstProfile getResourceProfile()
    {
        return AwsstProfile.ORGANISATION;
    }

    /**
     * The call order fixes the order of the parts, with identifiers first. A missing name throws
     * after the identifiers were already added, so no resource is returned. Because orga is a
     * field, calling this twice on one instance appends identifiers, telecoms and addresses a
     * second time.
     */
    @Override
    public Organization convertSpecific()
    {
        convertIdentifier();
        convertName();
        convertTelecom();
        convertAddress();
        convertExtension();
        return this.orga;
    }


    /**
     * Identifiers are appended in the order IK, BSNR, VKNR, ZANR. Example: with only a BSNR and a
     * ZANR present, the list holds two entries, BSNR at index 0 and ZANR at index 1.
     */
    private void convertIdentifier()
    {
        convertInstitutionskennzeichen();
        convertBetriebsstaettennummmer();
        convertVknr();
        convertKzvAbrechnungsnummer();
    }


    private void convertInstitutionskennzeichen()
    {
        String zeichen = converter.convertInstitutionskennzeichen();
        // A null or empty value simply means this identifier is not present; it is not an error.
        if (NullOrEmptyUtil.isNullOrEmpty(zeichen))
        {
            return;
        }

        // Each identifier is marked official, typed with a code from the HL7 v2-0203 identifier
        // type table, and given the naming system that belongs to this kind of number.
        Identifier identifier = new Identifier();
        identifier.setUse(Identifier.IdentifierUse.OFFICIAL);
        identifier.setType(HapiUtil.prepareCodeableConcept("http://terminology.hl7.org/CodeSystem/v2-0203",
                "XX"));
        identifier.setSystem("http://fhir.de/NamingSystem/arge-ik/iknr");
        identifier.setValue(zeichen);
        orga.addIdentifier(identifier);
    }


    private void convertBetriebsstaettennummmer()
    {
        String bsnr = converter.convertBetriebsstaettennummer();
        if (NullOrEmptyUtil.isNullOrEmpty(bsnr))
        {
            return;
        }

        Identifier identifier = new Identifier();
        identifier.setUse(Identifier.IdentifierUse.OFFICIAL);
        identifier.setType(HapiUtil.prepareCodeableConcept("http://terminology.hl7.org/CodeSystem/v2-0203", "BSNR"));
        identifier.setSystem("https://fhir.kbv.de/NamingSystem/KBV_NS_Base_BSNR");
        identifier.setValue(bsnr);
        orga.addIdentifier(identifier);
    }


    private void convertVknr()
    {
        String vknr = converter.convertVknr();
        if (NullOrEmptyUtil.isNullOrEmpty(vknr))
        {
            return;
        }

        Identifier identifier = new Identifier();
        identifier.setUse(Identifier.IdentifierUse.OFFICIAL);
        identifier.setType(HapiUtil.prepareCodeableConcept("http://terminology.hl7.org/CodeSystem/v2-0203", "NIIP"));
        identifier.setSystem("http://fhir.de/NamingSystem/kbv/vknr");
        identifier.setValue(vknr);
        orga.addIdentifier(identifier);
    }


    private void convertKzvAbrechnungsnummer()
    {
        String kzv = converter.convertZanr();
        if (NullOrEmptyUtil.isNullOrEmpty(kzv))
        {
            return;
        }

        Identifier identifier = new Identifier();
        identifier.setUse(Identifier.IdentifierUse.OFFICIAL);
        // Unlike the three identifiers above, the type code here comes from a different code
        // system than v2-0203.
        identifier.setType(HapiUtil.prepareCodeableConcept("http://fhir.de/CodeSystem/identifier-type-de-basis",
                "ZANR"));
        identifier.setSystem("http://fhir.de/NamingSystem/kzbv/zahnarztnummer");
        identifier.setValue(kzv);
        orga.addIdentifier(identifier);
    }


    private void convertName()
    {
        String name = converter.convertName();
        // The name is the only required value of this resource. The error is logged first, then
        // the exception, which carries no message, aborts the conversion.
        if (NullOrEmptyUtil.isNullOrEmpty(name))
        {
            LOG.error("Name der Organisation ist zwingend erforderlich");
            throw new RuntimeException();
        }
        orga.setName(name);
    }


    private void convertTelecom()
    {
        List<KontaktDaten> list = converter.convertKontaktdaten();
        if (NullOrEmptyUtil.isNullOrEmpty(list))
        {
            return;
        }

        // Each contact entry becomes one ContactPoint via toContactPoint, in list order. Duplicate
        // entries are kept as separate ContactPoints.
        for (KontaktDaten kontaktDaten : list)
        {
            orga.addTelecom(kontaktDaten.toContactPoint());
        }
    }


    /**
     * The street address is added before the postbox, so when both are present the street address
     * sits at index 0 and the postbox at index 1.
     */
    private void convertAddress()
    {
        convertStrassenanschrift();
        convertPostfach();
    }


    private void convertStrassenanschrift()
    {
        Adresse adresse = converter.convertStrassenanschrift();
        if (adresse == null)
        {
            return;
        }

        orga.addAddress(adresse.toFhir());
    }


    private void convertPostfach()
    {
        Adresse adresse = converter.convertPostfach();
        if (adresse == null)
        {
            return;
        }

        orga.addAddress(adresse.toFhir());
    }


    private void convertExtension()
    {
        String refBehandelnden = converter.convertZuordbarZuBehandelndenMitId();
        String refBetriebsstaette = converter.convertZuordbarZuBetriebsstaetteMitId();


        // Both branches below use this same extension URL; only the reference target differs.
        String url = "https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Adressbuchzuordnung";

        // At most one extension is added. If both a practitioner id and a site id are present,
        // only the practitioner reference is written and the site id is ignored. If neither is
        // present, nothing is added.
        if (!NullOrEmptyUtil.isNullOrEmpty(refBehandelnden))
        {
            // The LANR is read only in this branch, and it is attached to the reference through
            // obtainReferenceLanr.
            String lanr = converter.convertZuordbarZuBehandelndenMitLanr();
            ExtensionUtil.addReferenceExtension(
                    orga,
                    url,
                    AwsstReference.fromId(
                            AwsstProfile.BEHANDELNDER,
                            refBehandelnden).obtainReferenceLanr(
                            lanr));
        }
        else if (!NullOrEmptyUtil.isNullOrEmpty(refBetriebsstaette))
        {
            ExtensionUtil.addReferenceExtension(
                    orga,
                    url,
                    AwsstReference.fromId(
                            AwsstProfile.BETRIEBSSTAETTE,
                            refBetriebsstaette).obtainReference());
        }


    }


    /**
     * Builds the narrative elements from the converter directly, so they do not depend on what
     * convertSpecific wrote into orga.
     */
    @Override
    protected List<NarrativeElement> obtainStructuredNarrative()
    {
        return NarrativeHelper.obtainOrganisation(this.converter);
    }
}
