package conversion.tofhir.adressbuch;

import constants.AwsstProfile;

import conversion.convertinterface.adressbuch.ConvertBehandelnderFunktion;
import conversion.narrative.NarrativeElement;
import conversion.narrative.NarrativeHelper;
import conversion.tofhir.FillResource;

import java.util.List;
import java.util.Objects;

import org.hl7.fhir.r4.model.PractitionerRole;
import org.hl7.fhir.r4.model.Reference;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import util.HapiUtil;
import util.NullOrEmptyUtil;
import util.idprofile.AwsstReference;

/**
 * Generiert alle Datenfelder für eine "BehandelnderFunktion"-Ressource.
 *
 */
public class FillBehandelnderFunktion extends FillResource<PractitionerRole> {
    /**
     * Die in dieser Klasse konstruierte PractitionerRole-Ressource
     */
    private PractitionerRole practitioner = new PractitionerRole();

    /**
     * Das Converter-Interface zum Befüllen von {@link #practitioner} mit den konvertierten Daten
     */
    private ConvertBehandelnderFunktion converter;

    private static final Logger LOG = LoggerFactory.getLogger(FillBehandelnderFunktion.class);

    /**
     * Reicht das Converter-Interface an den Superkonstruktor weiter
     * @param converter siehe {@link #converter}
     */
    public FillBehandelnderFunktion(ConvertBehandelnderFunktion converter) {
        super(converter);
        // Kept under the narrower type because the reference lookups below need the
        // BehandelnderFunktion-specific calls.
        this.converter = converter;
    }

    /**
     * Gibt das jeweilige AwsstProfile mit dazugehoerigen Namen als AwsstProfile-Enum-Value zurück.
     * @return Das AwsstProfile-Enum-Value, fuer das dieses Fill implementiert ist
     */
    @Override
    public AwsstProfile getResourceProfile() {
        return AwsstProfile.BEHANDELNDERFUNKTION;
    }

    /**
     * Konvertiert die enthaltenen Daten in ein fhir-komformes Format.
     * Besteht aus Convert-Methoden für einzelne Bereiche, welche sequentiell aufgerufen werden
     * @return Die mit Daten gefuellte PractitionerRole-Ressource
     */
    @Override
    public PractitionerRole convertSpecific() {
        // Welcher Arzt ist das?
        convertPractitioner();

        // Bei welcher Organisation etc. ist er tätig?
        convertOrganization();

        return practitioner;
    }

    /**
     * Konvertiert die Referenz auf den Behandelnder
     */
    private void convertPractitioner() {
        String behandelnder = converter.convertBehandelnderId();
        // The Behandelnder reference is mandatory, and null fails here with this message. An empty
        // string is not caught here and is passed on to AwsstReference.fromId.
        Objects.requireNonNull(behandelnder, "reference zu behandelnder is required");

        practitioner.setPractitioner(
            AwsstReference.fromId(AwsstProfile.BEHANDELNDER, behandelnder).obtainReference()
        );
    }

    /**
     * Vereint die Orte zu einer Organisationsreferenz.
     * Prioritätsweise wird organisationid>betriebsstätteid>AsvTeamnummer
     */
    private void convertOrganization() {
        String orga = converter.convertOrganisationId();
        String betriebsstaette = converter.convertBetriebsstaetteId();
        String nummer = converter.convertAsvTeamnummer();

        // alles darf null sein, aber nicht alles zusammen!
        if (NullOrEmptyUtil.allNullOrEmpty(orga, betriebsstaette, nummer)) {
            LOG.error("Referenz zu Behandelnder Organisation oder Betriebsstaette oder Asv"
                + " -Teamnummeris required");
            throw new RuntimeException();
        }

        if (!NullOrEmptyUtil.isNullOrEmpty(orga)) {
            // The ASV team number is attached as an identifier to the reference even when an
            // organisation ID wins, and it may be null or empty at this point.
            practitioner.setOrganization(AwsstReference.fromId(AwsstProfile.ORGANISATION, orga)
                .obtainReference("http://fhir.de/NamingSystem/asv/teamnummer",
                    nummer));
        } else if (!NullOrEmptyUtil.isNullOrEmpty(betriebsstaette)) {
            // Used only when the organisation ID is null or empty.
            practitioner.setOrganization(AwsstReference.fromId(AwsstProfile.BETRIEBSSTAETTE,
                betriebsstaette).obtainReference(
                "http://fhir.de/NamingSystem/asv/teamnummer", nummer));
        } else {
            // Reached only when both IDs are null or empty, so the check above guarantees that
            // nummer is non-empty here.
            practitioner.setOrganization(
                new Reference().setIdentifier(HapiUtil.prepareIdentifier(
                    "http://fhir.de/NamingSystem/asv/teamnummer", nummer)));
        }
    }

    /**
     * Gibt eine lesbare Representation des Adressbuch-BehandelnderFunktion aus
     * @return Eine strukturierte String-Liste fuer NarrativeText
     */
    @Override
    protected List<NarrativeElement> obtainStructuredNarrative() {
        return NarrativeHelper.obtainBehandelnderFunktion(converter);
    }
}
