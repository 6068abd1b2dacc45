/*
 * Builds a FHIR Person for an address-book entry from a ConvertPerson, filling the one Person kept
 * in the field person. convertSpecific sets name, telecom, gender, birth date, address, the
 * managing-organization reference and two string extensions in that order, then returns the same
 * instance. Only the gender step has a fallback for a missing value; the other steps pass the
 * converter's values on as returned.
 */
package conversion.tofhir.adressbuch;

import constants.AwsstProfile;
import constants.codesystem.own.Geschlecht;

import container.KontaktDaten;
import container.adresse.Adresse;
import container.personenname.PersonenName;

import conversion.convertinterface.adressbuch.ConvertPerson;
import conversion.narrative.NarrativeElement;
import conversion.narrative.NarrativeHelper;
import conversion.tofhir.FillResource;

import java.util.Date;
import java.util.List;
import java.util.Set;

import org.hl7.fhir.r4.model.Person;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import util.ExtensionUtil;
import util.NullOrEmptyUtil;
import util.idprofile.AwsstReference;

public class FillPerson extends FillResource<Person>
{
    private Person person = new Person();

    private ConvertPerson converter;

    /**
     * Logging
     */
    private static final Logger LOG = LoggerFactory.getLogger(FillPerson.class);

    /**
     * Passes the converter to the base class and keeps it under its specific type for the
     * person-specific calls.
     */
    public FillPerson(ConvertPerson converter)
    {
        super(converter);
        this.converter = converter;
    }

    @Override
    public AwsstProfile getResourceProfile()
    {
        return AwsstProfile.PERSON;
    }

    @Override
    public Person convertSpecific()
    {
        convertName();
        convertTelecom();
        convertGender();
        convertBirthDate();
        convertAddress();
        convertManagingOrganization();
        convertExtension();
        LOG.debug("Finished");
        return person;
    }

    private void convertName()
    {
        // The converter must return a name here, because the value is dereferenced without a
        // check.
        PersonenName name = converter.convertName();
        this.person.addName(name.toHumanName());
    }

    private void convertTelecom()
    {
        Set<KontaktDaten> contactPointList = converter.convertKontaktDaten();
        // setTelecom replaces any existing telecom list with the mapped contact points instead of
        // appending to it.
        this.person.setTelecom(KontaktDaten.mapToContactPoints(contactPointList));
    }

    private void convertGender()
    {
        Geschlecht geschlecht = converter.convertGeschlecht();
        // A null or empty gender falls back to UNBEKANNT, so the gender element is set whenever
        // this step completes.
        if (NullOrEmptyUtil.isNullOrEmpty(geschlecht))
        {
            geschlecht = Geschlecht.UNBEKANNT;
        }
        this.person.setGenderElement(geschlecht.toFhirGenderElement());
    }

    private void convertBirthDate()
    {
        Date birthday = converter.convertGeburtsdatum();
        // The date is passed on unchanged, and no presence check is made.
        this.person.setBirthDate(birthday);
    }

    private void convertAddress()
    {
        Adresse adresse = converter.convertAdresse();
        // The converter must return an address here, because toFhir is called on it without a
        // check.
        this.person.addAddress(adresse.toFhir());
    }

    private void convertManagingOrganization()
    {
        String id = converter.convertOrganisationszugehoerigkeit();
        // The organisation id becomes a reference built for the ORGANISATION profile, which links
        // the person to an address-book organisation.
        this.person.setManagingOrganization(AwsstReference.fromId(AwsstProfile.ORGANISATION,
                id).obtainReference());
    }

    private void convertExtension()
    {
        // Anrede and Schlusssatz each go into their own string extension URL. The values are
        // handed to ExtensionUtil exactly as the converter returns them.
        convertAnrede();
        convertSchlusssatz();
        convertAddressbuchzuordnung();
    }

    private void convertAnrede()
    {
        String anrede = converter.convertAnrede();

        ExtensionUtil.addStringExtension(
                this.person,
                "https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Adressbuch_Anrede",
                anrede);
    }

    private void convertSchlusssatz()
    {
        String schlusssatz = converter.convertSchlusssatz();
        ExtensionUtil.addStringExtension(
                this.person,
                "https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Adressbuch_Schlusssatz",
                schlusssatz);
    }

    private void convertAddressbuchzuordnung()
    {
    }

    @Override
    protected List<NarrativeElement> obtainStructuredNarrative()
    {
        // The narrative is derived from the converter, not from the filled Person.
        return NarrativeHelper.obtainPerson(this.converter);
    }
}
