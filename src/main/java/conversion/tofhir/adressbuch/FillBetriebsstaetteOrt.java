/*
 * Builds a Location resource for the BETRIEBSSTAETTE_ORT profile. It takes its name and the
 * Betriebsstaette id from a ConvertBetriebsstaetteOrt converter, adds a fixed type, and links the
 * Location to its Organization through managingOrganization. The steps write into one location
 * field in a fixed order, and the filled object is returned.
 */
package conversion.tofhir.adressbuch;

import constants.AwsstProfile;

import conversion.convertinterface.adressbuch.ConvertBetriebsstaetteOrt;
import conversion.narrative.NarrativeElement;
import conversion.narrative.NarrativeHelper;
import conversion.tofhir.FillResource;

import java.util.List;

import org.hl7.fhir.r4.model.Location;

import util.HapiUtil;
import util.idprofile.AwsstReference;

/**
 * Erzeugt die Location fuer das Adressbuch.
 *
 */
public class FillBetriebsstaetteOrt extends FillResource<Location> {
    private Location location = new Location();
    private ConvertBetriebsstaetteOrt converter;

    /**
     * Initialisiert die Klasse mit dem entsprechenden Converter-Interface.
     */
    public FillBetriebsstaetteOrt(ConvertBetriebsstaetteOrt converter) {
        super(converter);
        this.converter = converter;
    }

    /**
     * Konstruiert wird ein AwsstProfile.BETRIEBSSTAETTE_ORT
     */
    @Override
    public AwsstProfile getResourceProfile() {
        return AwsstProfile.BETRIEBSSTAETTE_ORT;
    }

    /**
     * Bestimmt die Location-Ressource
     */
    @Override
    public Location convertSpecific() {
        // Bezeichnung der Location
        convertName();

        // TypeCoding
        convertType();

        // Betriebsstaette-ID
        convertManagingOrganization();

        return location;
    }

    /**
     * Konvertiert die Bezeichnung des Orts/Raums
     */
    private void convertName() {
        // The name is set as returned, with no null or empty check.
        String name = converter.convertBezeichnungOrt();

        location.setName(name);
    }

    /**
     * Type
     */
    private void convertType() {
        // The type is constant and independent of the converter: code AMB from the v3-RoleCode
        // system.
        location.addType(HapiUtil.prepareCodeableConcept("http://terminology.hl7.org/CodeSystem/v3-RoleCode", "AMB"));
    }

    /**
     * {@link AwsstReference} auf die Betriebsstaette
     */
    private void convertManagingOrganization() {
        // The id is wrapped in an AwsstReference using the BETRIEBSSTAETTE profile, the same
        // profile FillBetriebsstaette reports for its Organization.
        String betriebsstaetteId = converter.convertBetriebsstaetteId();

        location.setManagingOrganization(
            AwsstReference.fromId(AwsstProfile.BETRIEBSSTAETTE, betriebsstaetteId).obtainReference()
        );
    }

    @Override
    protected List<NarrativeElement> obtainStructuredNarrative() {
        return NarrativeHelper.obtainBetriebsstaetteOrt(converter);
    }
}
