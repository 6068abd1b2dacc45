package conversion.tofhir.patientenakte;

import constants.AwsstProfile;

import container.KontaktDaten;
import container.adresse.Adresse;

import conversion.convertinterface.Patientenakte.ConvertHausbesuchOrt;
import conversion.narrative.NarrativeElement;
import conversion.narrative.NarrativeHelper;
import conversion.tofhir.FillResource;

import java.util.List;
import java.util.Set;

import org.hl7.fhir.r4.model.Location;

import util.HapiUtil;

/**
 * Diese Klasse implementiert die komplette Konvertierung eines Hausbesuch Ort Objektes in eine AWSST
 * konforme FHIR Ressource für die KBV Location.
 */
public class FillHausbesuchOrt extends FillResource<Location>
{
    private Location location;
    private ConvertHausbesuchOrt converter;

    /**
     * Hausbesuch Ort Konstruktor
     *
     * @param converter Eine Instanz eines Hausbesuch Ort Interfaces
     */
    public FillHausbesuchOrt(ConvertHausbesuchOrt converter)
    {
        super(converter);
        this.location = new Location();

        this.converter = converter;
    }

    /**
     * Erhalte ResourcenProfil
     *
     * @return das zugehoerige Resourcen Profil
     */
    @Override
    public AwsstProfile getResourceProfile()
    {
        return AwsstProfile.HAUSBESUCH_ORT;
    }

    /**
     * Hauptmethode der HausbesuchOrtconversion
     *
     * @return KBV Location
     */
    @Override
    public Location convertSpecific()
    {
        convertDescription();
        convertType();
        convertTelecom();
        convertAddress();

        return location;
    }

    private void convertDescription()
    {
        // The visit location text from the converter becomes the description of the Location.
        String description = converter.convertBesuchsort();
        this.location.setDescription(description);
    }

    private void convertType()
    {
        // The type is always the v3 RoleCode PTRES, whatever the converter provides.
        this.location.addType(
            HapiUtil.prepareCodeableConcept("http://terminology.hl7.org/CodeSystem/v3-RoleCode",
                                            "PTRES"));
    }

    private void convertTelecom()
    {
        Set<KontaktDaten> kdSet = converter.convertKontaktdaten();
        // setTelecom replaces any existing contact points with those mapped from the set.
        this.location.setTelecom(KontaktDaten.mapToContactPoints(kdSet));
    }

    private void convertAddress()
    {
        Adresse adresse = converter.convertAdresse();
        // The address is called without a null check, so a missing Adresse fails here with a
        // NullPointerException.
        this.location.setAddress(adresse.toFhir());
    }

    /**
     * Gibt eine Liste mit allen im Hausbesuch Ort enthaltenen narrativen Elementen zurueck
     *
     * @return List with {@link NarrativeElement}
     */
    @Override
    protected List<NarrativeElement> obtainStructuredNarrative()
    {
        // The narrative is built from the converter, not from the filled Location.
        return NarrativeHelper.obtainHausbesuchOrt(converter);
    }
}
