/*
 * Builds a FHIR Location for the accident place from a ConvertUnfallOrt source. convertSpecific
 * sets the name from the converter when it is present and adds a fixed type code. It converts the
 * Adresse container with toFhir, then returns the single location field.
 */
package conversion.tofhir.patientenakte;

import constants.AwsstProfile;

import container.adresse.Adresse;

import conversion.convertinterface.Patientenakte.ConvertUnfallOrt;
import conversion.narrative.NarrativeElement;
import conversion.narrative.NarrativeHelper;
import conversion.tofhir.FillResource;

import java.util.List;

import org.hl7.fhir.r4.model.Location;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import util.HapiUtil;
import util.NullOrEmptyUtil;

/**
 * Class responsible to fill Ressource AwsstUnfallOrt
 */
public class FillUnfallOrt<T> extends FillResource<Location> {
    private Location location = new Location();
    private ConvertUnfallOrt converter;
    private static final Logger LOG = LoggerFactory.getLogger(FillUnfallOrt.class);

    public FillUnfallOrt(ConvertUnfallOrt converter) {
        super(converter);
        this.converter = converter;
    }

    @Override
    public AwsstProfile getResourceProfile() {
        return AwsstProfile.UNFALL_ORT;
    }

    /**
     * @return converted FHIR Location
     */
    @Override
    public Location convertSpecific() {
        convertName();
        convertType();
        convertAddress();
        LOG.debug("Everything unfall related converted!");
        return location;
    }

    /**
     * convert name attribute
     */
    private void convertName() {
        String name = converter.convertNameDesOrtes();

        // A null or empty name leaves Location.name unset instead of writing an empty value.
        if(!NullOrEmptyUtil.isNullOrEmpty(name)) {
            location.setName(name);
        }
    }

    /**
     * convert type attribute
     */
    private void convertType() {
        // The type is always the ACC code from the v3 RoleCode system, whatever the converter
        // returns.
        location.addType(
            HapiUtil.prepareCodeableConcept(
                "http://terminology.hl7.org/CodeSystem/v3-RoleCode",
                "ACC")
        );
    }

    /**
     * convert address attribute
     */
    private void convertAddress() {
        Adresse adresse = converter.convertAdresse();
        // A null Adresse sets the address to null instead of calling toFhir on it.
        location.setAddress(adresse != null ? adresse.toFhir() : null);
    }

    @Override
    protected List<NarrativeElement> obtainStructuredNarrative() {
        // The narrative is derived from the converter.
        return NarrativeHelper.obtainUnfallOrt(converter);
    }
}
