package conversion.tofhir.adressbuch;

import constants.AwsstNamingSystem;
import constants.AwsstProfile;
import constants.codesystem.own.Geschlecht;

import container.KontaktDaten;
import container.adresse.Adresse;
import container.personenname.Geburtsname;
import container.personenname.PersonenName;

import conversion.convertinterface.adressbuch.ConvertBehandelnder;
import conversion.narrative.NarrativeElement;
import conversion.narrative.NarrativeHelper;
import conversion.tofhir.FillResource;

import java.util.List;
import java.util.Objects;
import java.util.Set;

import org.hl7.fhir.r4.model.HumanName;
import org.hl7.fhir.r4.model.Identifier;
import org.hl7.fhir.r4.model.Practitioner;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import util.ExtensionUtil;
import util.HapiUtil;

/**
 * Generiert alle Datenfelder für eine "Behandelnder"-Ressource.
 *
 */
public class FillBehandelnder extends FillResource<Practitioner> {
    /**
     * Die in dieser Klasse konstruierte Practitioner-Ressource
     */
    private Practitioner practitioner = new Practitioner();

    /**
     * Das Converter-Interface zum Befüllen von {@link #practitioner} mit den konvertierten Daten
     */
    private ConvertBehandelnder converter;

    private static final Logger LOG = LoggerFactory.getLogger(FillBehandelnder.class);

    /**
     * The same code system is used both for explicitly delivered Fachrichtung codes and for the
     * code cut from the LANR in convertQualification.
     */
    private static final String FACHGRUPPE = "https://fhir.kbv.de/CodeSystem/KBV_CS_SFHIR_BAR2_ARZTNRFACHGRUPPE";

    /**
     * Reicht das Converter-Interface an den Superkonstruktor weiter
     * @param converter siehe {@link #converter}
     */
    public FillBehandelnder(ConvertBehandelnder converter) {
        super(converter);
        // The converter is also kept under its narrower type, because the convert methods below
        // need the Behandelnder-specific calls.
        this.converter = converter;
    }

    /**
     * Gibt das jeweilige AwsstProfile mit dazugehoerigen Namen als AwsstProfile-Enum-Value zurueck.
     * @return Das AwsstProfile-Enum-Value, fuer das dieses Fill implementiert ist
     */
    @Override
    public AwsstProfile getResourceProfile() {
        return AwsstProfile.BEHANDELNDER;
    }

    /**
     * Konvertiert die enthaltenen Daten in ein fhir-komformes Format.
     * Besteht aus Convert-Methoden für einzelne Bereiche, welche sequentiell aufgerufen werden
     * @return Die mit Daten gefuellte Practitioner-Ressource
     */
    @Override
    public Practitioner convertSpecific() {
        // Welcher Arzt ist das?
        convertIdentifier();

        // Ist er oder sie noch in Betrieb?
        convertActive();

        // Name und Geburtsname
        convertName();

        // Kontaktdaten
        convertTelecom();

        // Adresssen
        convertAddress();

        // Geschlecht
        convertGender();

        // Welche Fachrichtungen hat er oder sie?
        convertQualification();

        // Ergaenzende Angaben
        convertExtension();

        LOG.debug("Practitioner finished");

        return practitioner;
    }

    // +------------------------------------------------------------------------------------------------------------
    // Identifikation des Arztes

    /**
     * Konvertiert die LANR bzw. die ANR als Base, sowie die EFN, als Identifier.
     */
    private void convertIdentifier() {
        // convertAnr runs before convertEfn, so the LANR identifier comes first in the identifier
        // list and the EFN second.
        convertAnr();
        convertEfn();

        // Falls keine Id erhoben wurde, einen unbekannten Identifier ergaenzen
        if (practitioner.getIdentifier().isEmpty()) {
            addUnknownIdentifier();
        }
    }

    /**
     * Konvertiert die LANR des Arztes als Identifier.
     */
    private void convertAnr() {
        String lanr = converter.convertLanr();

        // ID
        Identifier identifier = HapiUtil.prepareIdentifier(
            // Typ
            HapiUtil.prepareCodeableConcept("http://terminology.hl7.org/CodeSystem/v2-0203",
                "LANR"),

            // Referenzsystem
            AwsstNamingSystem.IdentifierType.KBV_NS_BASE_ANR.getUniqueId(),

            // Nummer
            lanr,

            // Derzeit verwendet
            Identifier.IdentifierUse.OFFICIAL
        );

        // dem Arzt anhaengen, falls bekannt (sonst greift addUnknownIdentifier)
        if (lanr != null) {
            practitioner.addIdentifier(identifier);
        }
    }

    /**
     * Konvertiert die EFN des Arztes.
     */
    private void convertEfn() {
        String efn = converter.convertEfn();

        Identifier identifier = HapiUtil.prepareIdentifier(
            HapiUtil.prepareCodeableConcept("http://terminology.hl7.org/CodeSystem/v2-0203",
                "DN"),
            "http://fhir.de/NamingSystem/bundesaerztekammer/efn",
            efn,
            Identifier.IdentifierUse.OFFICIAL
        );

        if (efn != null) {
            practitioner.addIdentifier(identifier);
        }
    }

    /**
     * Wird aufgerufen, wenn weder eine LANr noch eine Eigene Identifikation vom Arzt bekannt ist.
     */
    private void addUnknownIdentifier() {
        // Keeps the LANR type and system of convertAnr and only puts the placeholder value
        // UNBEKANNT in place of a number.
        Identifier identifier = HapiUtil.prepareIdentifier(
            HapiUtil.prepareCodeableConcept("http://terminology.hl7.org/CodeSystem/v2-0203",
                "LANR"),
            AwsstNamingSystem.IdentifierType.KBV_NS_BASE_ANR.getUniqueId(),
            "UNBEKANNT",
            Identifier.IdentifierUse.OFFICIAL
        );

        this.practitioner.addIdentifier(identifier);
    }

    // +------------------------------------------------------------------------------------------------------------
    // Aktivitaet

    /**
     * Ist der Arzt noch in Betrieb (Wird er noch verwendet)?
     */
    private void convertActive() {
        Boolean active = converter.convertIstBehandelnderAktiv();

        // A null from the converter leaves active unset, which is not the same as setting it to
        // false.
        if (active != null) {
            this.practitioner.setActive(active);
        }
    }

    // +------------------------------------------------------------------------------------------------------------
    // Namen

    private void convertName() {
        // Offizieller Name des Behandelnden
        PersonenName name = converter.convertName();
        // The name is required: a null PersonenName throws a NullPointerException here, before any
        // name is added.
        this.practitioner.addName(name.toHumanName(HumanName.NameUse.OFFICIAL));

        // Geburtsname, falls vorhanden
        Geburtsname geburtsname = converter.convertGeburtsname();
        // The Geburtsname is optional and, when present, always becomes the second name entry
        // after the official name.
        if (geburtsname != null) {
            this.practitioner.addName(geburtsname.toHumanName());
        }
    }

    // +------------------------------------------------------------------------------------------------------------
    // Kontaktdaten

    private void convertTelecom() {
        Set<KontaktDaten> set = converter.convertKontaktdaten();

        // setTelecom replaces the whole telecom list, so this step must stay the only place that
        // fills it.
        this.practitioner.setTelecom(KontaktDaten.mapToContactPoints(set));
    }

    // +------------------------------------------------------------------------------------------------------------
    // Adressen

    private void convertAddress() {
        // Street address and Postfach are both optional; when both exist, the street address comes
        // first in the address list.
        Adresse adresse = converter.convertStrassenanschrift();
        if (adresse != null) {
            this.practitioner.addAddress(adresse.toFhir());
        }

        Adresse postfach = converter.convertPostfach();
        if (postfach != null) {
            this.practitioner.addAddress(postfach.toFhir());
        }
    }

    // +------------------------------------------------------------------------------------------------------------
    // Geschlecht

    private void convertGender() {
        Geschlecht geschlecht = converter.convertGeschlecht();
        if (geschlecht != null) {
            // Without a Geschlecht the gender element stays empty rather than being set to
            // unknown.
            this.practitioner.setGenderElement(geschlecht.toFhirGenderElement());
        }
    }

    // +------------------------------------------------------------------------------------------------------------
    // Qualifikation

    private void convertQualification() {
        // Gefuellte Fachrichtungen (text) auslesen
        List<String> texts = converter.convertFachrichtungenText();

        // Gefuellte Fachrichtungen (code) auslesen
        List<String> codes = converter.convertFachrichtungenCode();

        // Entweder, es gibt Codes (bevorzugen wenn es welche gibt)
        if (codes != null && !codes.isEmpty()) {

            // Codes take precedence, and the texts are ignored whenever the code list is
            // non-empty. Null entries are skipped, but a code that is not two characters long
            // throws in the sanity check and stops the whole conversion; it is not just left out.
            codes.stream()
                .filter(Objects::nonNull)
                .filter(this::sanityCheckQualificationCode)
                .forEach(element -> practitioner.addQualification()
                    .setCode(HapiUtil.prepareCodeableConcept(FACHGRUPPE, element))
                );

        // ... oder es gibt Texte (Codes sind null)
        } else if (texts != null && !texts.isEmpty()) {

            // Freistiltext durchlaufen und Stück für Stück hinzufügen
            texts.stream()
                .filter(Objects::nonNull)
                .forEach(element -> practitioner.addQualification().setCode(HapiUtil.prepareCodeableConceptText(element)));

            // ... oder die Fachrichtung muss aus der LANr ermittelt werden
        } else {
            // Last fallback when neither codes nor texts were delivered. The Fachgruppe is taken
            // from the LANR starting at index 7, so a value such as 123456701 yields 01.
            String lanr = converter.convertLanr();

            // A LANR shorter than seven characters makes substring throw
            // StringIndexOutOfBoundsException, and exactly seven characters yields an empty code.
            if (lanr != null) {
                practitioner.addQualification()
                    .setCode(HapiUtil.prepareCodeableConcept(FACHGRUPPE, lanr.substring(7)));
            }
        }
    }

    /**
     * Sanity-Prüfung für gemappte Codes
     * @param fachrichtung Der zu prüfende Fachrichtungscode, z.b. 01
     * @return True, falls der Code zweistellig ist
     */
    private boolean sanityCheckQualificationCode(String fachrichtung) {
        // Never returns false: an invalid code throws instead, so inside the stream filter it
        // aborts the conversion rather than dropping the element. For example, 01 passes and 1 or
        // 001 throws.
        if(fachrichtung.length() != 2) {
            throw new RuntimeException("Fachrichtung-Code muss zweistellig sein!!! " + fachrichtung + "gefunden");
        }
        return true;
    }

    // +------------------------------------------------------------------------------------------------------------
    // Ergänzende Angaben

    private void convertExtension() {
        String text = converter.convertErgaenzendeAngaben();
        ExtensionUtil.addStringExtension(practitioner,
            "https://fhir.kbv.de/StructureDefinition/KBV_EX_Base_Additional_Comment", text
        );
    }

    /**
     * Gibt eine lesbare Representation des Adressbuch-Behandelnden aus
     * @return Eine strukturierte String-Liste fuer NarrativeText
     */
    @Override
    protected List<NarrativeElement> obtainStructuredNarrative() {
        // The narrative is built from the converter again, not from the filled Practitioner.
        return NarrativeHelper.obtainBehandelnder(converter);
    }
}
