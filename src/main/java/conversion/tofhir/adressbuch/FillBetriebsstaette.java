/*
 * Builds an Organization resource for the BETRIEBSSTAETTE profile from the data that a
 * ConvertBetriebsstaette converter supplies. convertSpecific runs the steps in a fixed order:
 * identifiers, name, contact data, addresses and the hierarchy extension. Each step writes into
 * the single orga field, which is then returned. Identifiers, contact data and the postbox are
 * optional. A missing street address throws a RuntimeException, but only after the earlier steps
 * have already written to orga. The same converter also feeds the readable narrative through
 * NarrativeHelper.
 */
package conversion.tofhir.adressbuch;

import constants.AwsstExtensionUrls;
import constants.AwsstProfile;

import container.KontaktDaten;
import container.adresse.Adresse;

import conversion.convertinterface.adressbuch.ConvertBetriebsstaette;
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

/**
 * Generiert alle Datenfelder für eine "Betriebsstaette"-Ressource.
 *
 */
public class FillBetriebsstaette extends FillResource<Organization> {
    /**
     * One resource per instance, changed by every convert step. A second call to convertSpecific
     * would append identifiers, contact points, addresses and the extension to it again.
     */
    private Organization orga = new Organization();
    private ConvertBetriebsstaette converter;
    private static final Logger LOG = LoggerFactory.getLogger(FillBetriebsstaette.class);

    /**
     * The converter goes to the superclass and is also kept here under its specific type, because
     * the convert steps call its Betriebsstaette-specific methods.
     */
    public FillBetriebsstaette(ConvertBetriebsstaette converter) {
        super(converter);
        this.converter = converter;
    }

    @Override
    public AwsstProfile getResourceProfile() {
        return AwsstProfile.BETRIEBSSTAETTE;
    }

    @Override
    protected Organization convertSpecific() {
        // Ids
        convertIdentifier();

        // Organame
        convertName();

        // Kontaktdaten
        convertTelecom();

        // Adresse
        convertAddress();

        // Extension für Haupt- oder Nebenbetriebsstaettenstatus
        convertExtension();
        return orga;
    }

    // +------------------------------------------------------------------------------------------------------------
    // Identifier

    private void convertIdentifier() {
        // Institutionskennzeichen
        convertInstutionskennzeichen();

        // Betriebsstaettennummer
        convertBetriebsstaettennummer();
    }

    /**
     * Die Institutionskennzeichen-Nummer als ID
     */
    private void convertInstutionskennzeichen() {
        // The Institutionskennzeichen is optional, so when it is missing no IK identifier is
        // created.
        String zeichen = converter.convertInstitutionskennzeichen();

        if (!NullOrEmptyUtil.isNullOrEmpty(zeichen)) {
            Identifier identifier = new Identifier();
            identifier.setUse(Identifier.IdentifierUse.OFFICIAL);
            // Type code XX from the v2-0203 code system, with the iknr naming system as identifier
            // system.
            identifier.setType(HapiUtil
                .prepareCodeableConcept(
                    "http://terminology.hl7.org/CodeSystem/v2-0203",
                    "XX"));

            identifier.setSystem("http://fhir.de/NamingSystem/arge-ik/iknr");
            identifier.setValue(zeichen);

            // When both numbers are present, this IK identifier comes before the BSNR identifier
            // because convertIdentifier calls this method first.
            orga.addIdentifier(identifier);
        }
    }

    private void convertBetriebsstaettennummer() {
        // The Betriebsstaettennummer follows the same pattern with type BSNR and the KBV BSNR
        // naming system. If both values are missing, the Organization ends up with no identifier
        // at all.
        String efn = converter.convertBetriebsstaettennummer();

        if (!NullOrEmptyUtil.isNullOrEmpty(efn)) {
            Identifier id = new Identifier();
            id.setUse(Identifier.IdentifierUse.OFFICIAL);
            id.setType(HapiUtil
                .prepareCodeableConcept(
                    "http://terminology.hl7.org/CodeSystem/v2-0203",
                    "BSNR"));
            id.setSystem("https://fhir.kbv.de/NamingSystem/KBV_NS_Base_BSNR");
            id.setValue(efn);

            orga.addIdentifier(id);
        }
    }

    // +------------------------------------------------------------------------------------------------------------
    // Name der Betriebsstaette

    /**
     * Der Name der Betriebsstaette
     */
    private void convertName() {
        // The name is passed through without a check, so a null from the converter reaches setName
        // unchanged.
        String name = converter.convertName();
        orga.setName(name);
    }

    // +------------------------------------------------------------------------------------------------------------
    // Kontaktdaten

    private void convertTelecom() {
        List<KontaktDaten> list = converter.convertKontaktdaten();
        // A null or empty list leaves telecom untouched. Otherwise each entry becomes its own
        // ContactPoint, in list order.
        if (!NullOrEmptyUtil.isNullOrEmpty(list)) {
            for (KontaktDaten kontaktDaten : list) {
                orga.addTelecom(kontaktDaten.toContactPoint());
            }
        }
    }

    // +------------------------------------------------------------------------------------------------------------
    // Adressen

    private void convertAddress() {
        // The street address is added before the postbox, so it is always the first address entry.
        convertStrassenanschrift();
        convertPostfach();
    }

    /**
     * Der "Besuchsort" der Praxis
     */
    private void convertStrassenanschrift() {
        Adresse adresse = converter.convertStrassenanschrift();
        // The street address is required. A RuntimeException without a message stops the whole
        // conversion, and only the log line names the cause.
        if (adresse == null) {
            LOG.error("Adresse der Betriebstaette ist required");
            throw new RuntimeException();
        } else {
            orga.addAddress(adresse.toFhir());
        }
    }

    /**
     * Das Postfach der Praxis
     */
    private void convertPostfach() {
        Adresse adresse = converter.convertPostfach();
        if (adresse != null) {
            orga.addAddress(adresse.toFhir());
        }
    }

    // +------------------------------------------------------------------------------------------------------------
    // Extension BSNR/NBSNR

    /**
     * Fuegt der Betriebsstaette eine Extension (speziell: Haupt- oder Nebenbetriebsstaette) hinzu
     */
    private void convertExtension() {
        // Exactly one hierarchy extension is added: true gives code NBSNR and false gives code
        // BSNR.
        boolean bool = converter.convertIstNebenbetriebstaette();
        String url = AwsstExtensionUrls.Betriebsstaette.BETRIEBSSTAETTENHIERARCHIE.getUrl();

        // Ist die Betriebsstaette eine Nebenbetriebsstaette?
        if (bool) {
            ExtensionUtil.addCodeExtension(orga, url, "NBSNR");

            // Ist sie doch die Hauptbetriebsstaette?
        } else {
            ExtensionUtil.addCodeExtension(orga, url, "BSNR");
        }

    }

    /**
     * Gibt eine lesbare Representation der Adressbuch-Betriebsstaette aus
     * @return Eine strukturierte String-Liste fuer NarrativeText
     */
    @Override
    protected List<NarrativeElement> obtainStructuredNarrative() {
        return NarrativeHelper.obtainBetriebsstaette(converter);
    }
}
