/*
 * Builds a Practitioner resource for the MITARBEITER profile from a ConvertMitarbeiter converter.
 * The steps run in this order: identifier, name, contact data, address, gender and qualification,
 * all written into one practitioner field that is then returned. Only the name is enforced: a null
 * name throws a NullPointerException before anything is added. Address and gender are skipped when
 * null. The qualification does not depend on the converter: it is always the fixed MITARBEITER
 * resource-type code, which marks this Practitioner as a staff member.
 */
package conversion.tofhir.adressbuch;

import constants.AwsstProfile;
import constants.codesystem.codesystem.KBVCSAWRessourcentyp;
import constants.codesystem.own.Geschlecht;

import container.KontaktDaten;
import container.adresse.Adresse;
import container.personenname.PersonenName;

import conversion.convertinterface.adressbuch.ConvertMitarbeiter;
import conversion.narrative.NarrativeElement;
import conversion.narrative.NarrativeHelper;
import conversion.tofhir.FillResource;

import java.util.Collection;
import java.util.List;
import java.util.Objects;

import org.hl7.fhir.r4.model.Identifier;
import org.hl7.fhir.r4.model.Practitioner;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import util.HapiUtil;

/**
 * Generiert alle Datenfelder für eine "Mitarbeiter"-Ressource.
 *
 */
public class FillMitarbeiter extends FillResource<Practitioner> {
    private Practitioner practitioner = new Practitioner();
    private ConvertMitarbeiter converter;
    private static final Logger LOG = LoggerFactory.getLogger(FillMitarbeiter.class);

    public FillMitarbeiter(ConvertMitarbeiter converter) {
        super(converter);
        this.converter = converter;
    }

    @Override
    public AwsstProfile getResourceProfile() {
        return AwsstProfile.MITARBEITER;
    }

    @Override
    public Practitioner convertSpecific() {
        // ID
        convertIdentifier();

        // Name
        convertName();

        // Kontaktdaten
        convertTelecom();

        // Adresse
        convertAddress();

        // Geschlecht
        convertGender();

        // Fachrichtung bzw. Qualifikation
        convertQualification();
        LOG.debug("here");
        return practitioner;
    }

    private void convertIdentifier() {
        String id = converter.convertIdentifier();
        // The identifier carries only a value, with no system, type or use. It is added
        // unconditionally, even when the converter returns null.
        practitioner.addIdentifier(new Identifier().setValue(id));
    }

    private void convertName() {
        PersonenName name = converter.convertName();
        // A missing name aborts the conversion here, after the identifier has already been added.
        Objects.requireNonNull(name);
        // Unlike FillBehandelnder, no NameUse is passed, so the use comes from the argument-less
        // toHumanName.
        practitioner.addName(name.toHumanName());
    }

    // +------------------------------------------------------------------------------------------------------------
    // Kontaktdaten

    private void convertTelecom() {
        Collection<KontaktDaten> collection = converter.convertKontaktDaten();

        // setTelecom replaces the whole telecom list with the mapped collection rather than
        // appending to it.
        practitioner.setTelecom(KontaktDaten.mapToSimpleContactPoints(collection));
    }

    // +------------------------------------------------------------------------------------------------------------
    // Adressen

    /**
     * Adresse zum Mitarbeiter. Optional
     */
    private void convertAddress() {
        Adresse adresse = converter.convertAdresse();
        if (adresse != null) {
            practitioner.addAddress(adresse.toFhir());
        }
    }

    // +------------------------------------------------------------------------------------------------------------
    // Geschlecht

    private void convertGender() {
        Geschlecht geschlecht = converter.convertGeschlecht();
        if (geschlecht != null) {
            this.practitioner.setGenderElement(geschlecht.toFhirGenderElement());
        }
    }

    // +------------------------------------------------------------------------------------------------------------
    // Qualifikation

    /**
     * Fuegt dem Practitioner eine Qualifikation (Mitarbeiter) hinzu.
     */
    private void convertQualification() {
        // Each call adds one new qualification entry, so repeated conversions on the same instance
        // would give duplicate MITARBEITER codes.
        Practitioner.PractitionerQualificationComponent pqc = practitioner.addQualification();

        pqc.setCode(HapiUtil.prepareCodeableConcept(KBVCSAWRessourcentyp.MITARBEITER));
    }

    @Override
    protected List<NarrativeElement> obtainStructuredNarrative() {
        return NarrativeHelper.obtainMitarbeiter(converter);
    }
}
