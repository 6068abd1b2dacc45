/*
 * Fills a FHIR Device describing the manufacturer's software from a ConvertHerstellerSoftware:
 * manufacturer, model-name device name, version and an optional contact point. Missing
 * manufacturer, name or version stops conversion with a NullPointerException carrying a German
 * message, while a null contact is skipped. FillReport also calls convertSpecific directly to
 * embed this Device in an AuditEvent.
 */
package conversion.tofhir.additional;

import constants.AwsstProfile;

import container.KontaktDaten;

import conversion.convertinterface.additional.ConvertHerstellerSoftware;
import conversion.narrative.NarrativeElement;
import conversion.narrative.NarrativeHelper;
import conversion.tofhir.FillResource;

import java.util.List;
import java.util.Objects;

import org.hl7.fhir.r4.model.Device;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FillHerstellerSoftware extends FillResource<Device> {
	/**
	 * One Device per instance, and each convertSpecific call appends its device name, version and
	 * contact to this same object.
	 */
	private Device device = new Device();
  /**
   * Narrower-typed copy of the converter handed to the base class, giving access to the
   * software-specific getters.
   */
  private ConvertHerstellerSoftware converter;
  private static final Logger LOG = LoggerFactory.getLogger(FillHerstellerSoftware.class);

	public FillHerstellerSoftware(ConvertHerstellerSoftware converter) {
		super(converter);

		this.converter = converter;
	}

	@Override
	public AwsstProfile getResourceProfile() {
		return AwsstProfile.HERSTELLER_SOFTWARE;
	}

	@Override
	public Device convertSpecific() {
		convertManufacturer();
		convertDeviceName();
		convertVersion();
		convertContact();
		LOG.debug("here");
		return device;
	}

	private void convertManufacturer() {
		String name = converter.convertSoftwareHersteller();
		Objects.requireNonNull(name, "Name des Herstellers wird benoetigt");
		device.setManufacturer(name);
	}

	private void convertDeviceName() {
		String name = converter.convertSoftwareName();
		Objects.requireNonNull(name, "Name der Software wird benoetigt");
		// The name is added as a DeviceDeviceNameComponent typed MODELNAME, not as a plain string.
		Device.DeviceDeviceNameComponent ddnc = new Device.DeviceDeviceNameComponent();
		ddnc.setName(name);
		ddnc.setType(Device.DeviceNameType.MODELNAME);
		device.addDeviceName(ddnc);
	}

	private void convertVersion() {
		String version = converter.convertSoftwareVersion();
		Objects.requireNonNull(version, "Version der Software wird benoetigt");
		Device.DeviceVersionComponent dvc = new Device.DeviceVersionComponent();
		dvc.setValue(version);
		device.addVersion(dvc);
	}

	private void convertContact() {
		KontaktDaten kd = converter.convertKontaktdaten();
		// Contact data is optional; null leaves the Device without a contact.
		if (kd != null) {
			device.addContact(kd.toContactPoint());
		}
	}

	@Override
	protected List<NarrativeElement> obtainStructuredNarrative() {
		return NarrativeHelper.obtainHerstellerSoftware(converter);
	}
}
