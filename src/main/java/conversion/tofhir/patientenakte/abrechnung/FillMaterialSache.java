/*
 * Builds a FHIR R4 Device for a material or object entry from a ConvertMaterialSache converter.
 * convertSpecific fills the Device created in the constructor step by step. The manufacturer and
 * the device name are required, the article number and the storage place are copied as given, and
 * the type is a fixed resource-type code. The narrative is derived from the same converter.
 */
package conversion.tofhir.patientenakte.abrechnung;

import constants.AwsstProfile;
import constants.codesystem.codesystem.KBVCSAWRessourcentyp;

import conversion.convertinterface.Patientenakte.abrechnung.ConvertMaterialSache;
import conversion.narrative.NarrativeElement;
import conversion.narrative.NarrativeHelper;
import conversion.tofhir.FillResource;

import java.util.List;
import java.util.Objects;

import org.hl7.fhir.r4.model.Device;
import org.hl7.fhir.r4.model.Reference;

import util.HapiUtil;

public class FillMaterialSache extends FillResource<Device> {
    private Device device;
    private ConvertMaterialSache converter;

    public FillMaterialSache(ConvertMaterialSache converter) {
        super(converter);
        this.device = new Device();
        this.converter = converter;
    }

    @Override
    public AwsstProfile getResourceProfile() {
        return AwsstProfile.MATERIAL_SACHE;
    }

    @Override
    public Device convertSpecific() {
        convertManufacturer();
        convertDeviceName();
        convertModelNumber();
        convertType();

        convertLocation();
        return device;
    }

    private void convertManufacturer() {
        String name = this.converter.convertNameDesHerstellers();
        // A null manufacturer name aborts with a NullPointerException; an empty string passes.
        Objects.requireNonNull(name, "Name des Herstellers is required");

        this.device.setManufacturer(name);
    }

    private void convertDeviceName() {
        String name = this.converter.convertMaterialOderSachName();
        Objects.requireNonNull(name, "Name des Device is required");

        Device.DeviceDeviceNameComponent ddnc = new Device.DeviceDeviceNameComponent();
        ddnc.setName(name);
        // The single name entry is typed as a model name.
        ddnc.setType(Device.DeviceNameType.MODELNAME);
        this.device.addDeviceName(ddnc);
    }

    private void convertModelNumber() {
        String nr = this.converter.convertArtikelnummer();
        // No check is made here; whatever the converter returns, including null, is handed to the
        // Device.
        this.device.setModelNumber(nr);
    }

    private void convertType() {
        this.device.setType(HapiUtil.prepareCodeableConcept(KBVCSAWRessourcentyp.MATERIAL_SACHE));
    }

    private void convertLocation() {
        String ort = this.converter.convertAufbewahrungsOrt();
        // The storage place is kept only as display text on a Reference that points to no Location
        // resource.
        this.device.setLocation(new Reference().setDisplay(ort));
    }

    @Override
    protected List<NarrativeElement> obtainStructuredNarrative() {
        return NarrativeHelper.obtainMaterialSache(converter);
    }

}
