package conversion.tofhir.patientenakte;

import constants.AwsstProfile;
import constants.codesystem.valueset.KBVVSAWHilfsmittelHilfsmittelart;

import conversion.convertinterface.Patientenakte.ConvertHilfsmittel;
import conversion.narrative.NarrativeElement;
import conversion.narrative.NarrativeHelper;
import conversion.tofhir.FillResource;

import java.util.List;

import org.hl7.fhir.r4.model.Device;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import util.HapiUtil;
import util.NullOrEmptyUtil;

/**
 * Diese Klasse implementiert die komplette Konvertierung eines Hilfsmittel Objektes in eine AWSST
 * konforme FHIR Ressource für die KBV Device.
 */
public class FillHilfsmittel extends FillResource<Device>
{
    private Device device;
    private ConvertHilfsmittel converter;
    private static final Logger LOG = LoggerFactory.getLogger(FillHilfsmittel.class);

    /**
     * Hilfsmittel Konstruktor
     *
     * @param converter Eine Instanz eines Hilfsmittel Interfaces
     */
    public FillHilfsmittel(ConvertHilfsmittel converter)
    {
        super(converter);
        this.device = new Device();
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
        return AwsstProfile.HILFSMITTEL;
    }

    /**
     * Hauptmethode der Hilfsmittelconversion
     *
     * @return KBV Device
     */
    @Override
    public Device convertSpecific()
    {
        // The name is checked first. A missing name is therefore reported before a missing
        // Hilfsmittelart.
        convertDeviceName();
        convertModelNumber();
        convertType();

        return device;
    }

    private void convertDeviceName()
    {
        String name = converter.convertProduktname();

        // The product name is mandatory. Null or empty is logged and raises a RuntimeException
        // with no message.
        if (NullOrEmptyUtil.isNullOrEmpty(name))
        {
            LOG.error("Name of Software is required");
            throw new RuntimeException();
        }

        Device.DeviceDeviceNameComponent ddnc = new Device.DeviceDeviceNameComponent();
        ddnc.setName(name);
        // The product name is always stored as a MODELNAME entry.
        ddnc.setType(Device.DeviceNameType.MODELNAME);
        this.device.addDeviceName(ddnc);
    }

    private void convertModelNumber()
    {
        String nummer = converter.convertProduktnummer();
        // The product number is optional. Null or empty leaves modelNumber unset instead of
        // writing an empty value.
        if (!NullOrEmptyUtil.isNullOrEmpty(nummer))
            this.device.setModelNumber(nummer);
    }

    private void convertType()
    {
        KBVVSAWHilfsmittelHilfsmittelart art = converter.convertHilfsmittelart();
        // The Hilfsmittelart is mandatory. A missing value is logged and raises a RuntimeException
        // with no message.
        if (NullOrEmptyUtil.isNullOrEmpty(art))
        {
            LOG.error("Hilfsmittelart is required");
            throw new RuntimeException();
        }

        this.device.setType(HapiUtil.prepareCodeableConcept(art, false));
    }

    /**
     * Gibt eine Liste mit allen im Hilfsmittel enthaltenen narrativen Elementen zurueck
     *
     * @return List with {@link NarrativeElement}
     */
    @Override
    protected List<NarrativeElement> obtainStructuredNarrative()
    {
        // The narrative is built from the converter, not from the filled Device.
        return NarrativeHelper.obtainHilfsmittel(converter);
    }
}
