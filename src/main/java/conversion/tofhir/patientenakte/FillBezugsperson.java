/*
 * Builds a FHIR RelatedPerson for a Bezugsperson of a patient from a ConvertBezugsperson
 * converter. convertSpecific links the patient, then adds names, contact points, gender, birth
 * date and addresses to the shared related field in that order and returns it. Patient id and at
 * least one name are required and abort the conversion with an exception. Contacts, birth date and
 * addresses are optional and skipped when null or empty.
 */
package conversion.tofhir.patientenakte;

import constants.AwsstProfile;
import constants.codesystem.own.Geschlecht;

import container.KontaktDaten;
import container.adresse.Adresse;
import container.personenname.PersonenName;

import conversion.convertinterface.Patientenakte.ConvertBezugsperson;
import conversion.narrative.NarrativeElement;
import conversion.narrative.NarrativeHelper;
import conversion.tofhir.FillResource;

import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import org.hl7.fhir.r4.model.RelatedPerson;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import util.NullOrEmptyUtil;
import util.idprofile.AwsstReference;

public class FillBezugsperson extends FillResource<RelatedPerson> {
    private RelatedPerson related = new RelatedPerson();
    private ConvertBezugsperson converter;
    private static final Logger LOG = LoggerFactory.getLogger(FillBezugsperson.class);

    public FillBezugsperson(ConvertBezugsperson converter) {
        super(converter);
        this.converter = converter;
    }

    @Override
    public AwsstProfile getResourceProfile() {
        return AwsstProfile.BEZUGSPERSON;
    }

    @Override
    public RelatedPerson convertSpecific() {
        convertPatient();
        convertRelationship();
        convertName();
        convertTelecom();
        convertGender();
        convertBirthDate();
        convertAddress();
        return related;
    }

    /**
     * The patient link is mandatory, and it runs first, so a null id stops conversion before
     * anything else is filled.
     */
    private void convertPatient() {
        String id = converter.convertPatientId();
        Objects.requireNonNull(id, "Patient id is required");
        related.setPatient(AwsstReference.fromId(AwsstProfile.PATIENT, id).obtainReference());
    }

    private void convertRelationship() {
    }

    /**
     * Every name in the set becomes its own HumanName; a null or empty set logs an error and
     * throws a bare RuntimeException.
     */
    private void convertName() {
        Set<PersonenName> name = converter.convertName();
        if (NullOrEmptyUtil.isNullOrEmpty(name)) {
            LOG.error("Name der Bezugsperson is required");
            throw new RuntimeException();
        }
        for (PersonenName personenName : name) {
            related.addName(personenName.toHumanName());
        }
    }

    /**
     * Each KontaktDaten entry becomes one ContactPoint, in the iteration order of the set.
     */
    private void convertTelecom() {
        Set<KontaktDaten> telecomSet = converter.convertKondaktdaten();
        if (!NullOrEmptyUtil.isNullOrEmpty(telecomSet)) {
            for (KontaktDaten kontaktDaten : telecomSet) {
                related.addTelecom(kontaktDaten.toContactPoint());
            }
        }
    }

    /**
     * The gender is taken as the FHIR gender element that Geschlecht produces.
     */
    private void convertGender() {
        Geschlecht geschlecht = converter.convertGeschlecht();
        related.setGenderElement(geschlecht.toFhirGenderElement());
    }

    private void convertBirthDate() {
        Date birthday = converter.convertGeburtsdatum();
        if (!NullOrEmptyUtil.isNullOrEmpty(birthday)) {
            related.setBirthDate(birthday);
        }
    }

    /**
     * Addresses follow the same pattern as contacts: each Adresse is converted through toFhir and
     * appended.
     */
    private void convertAddress() {
        Set<Adresse> adresseSet = converter.convertAdresse();
        if (!NullOrEmptyUtil.isNullOrEmpty(adresseSet)) {
            for (Adresse adresse : adresseSet) {
                related.addAddress(adresse.toFhir());
            }
        }
    }

    @Override
    protected List<NarrativeElement> obtainStructuredNarrative() {
        return NarrativeHelper.obtainBezugsperson(converter);
    }


}
