/*
 * Builds a FHIR R4 Device resource that represents a Ringversuchszertifikat from the values of a
 * ConvertRingversuchszertifikat. convertSpecific fills the device field in a fixed order and
 * returns it: a fixed definition reference, manufacturer, validity dates, device type and three
 * KBV extensions. The start of validity, device type and analyte id are required. A missing one is
 * logged and a RuntimeException is thrown; because the steps run in order, the first missing field
 * in that order is the one reported.
 */
package conversion.tofhir.patientenakte;

import constants.AwsstProfile;
import constants.codesystem.valueset.KBVVSAWRingversuchszertifikatpnSDUU;
import constants.codesystem.valueset.KBVVSAWRingversuchzertifikatRVZertifikat;

import conversion.convertinterface.Patientenakte.ConvertRingversuchszertifikat;
import conversion.narrative.NarrativeElement;
import conversion.narrative.NarrativeHelper;
import conversion.tofhir.FillResource;

import java.util.Date;
import java.util.List;

import org.hl7.fhir.r4.model.Device;
import org.hl7.fhir.r4.model.Identifier;
import org.hl7.fhir.r4.model.Reference;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import util.ExtensionUtil;
import util.HapiUtil;
import util.NullOrEmptyUtil;

/**
 * This class is used to fill the Ringversuchszertifikat.
 */
public class FillRingversuchszertifikat extends FillResource<Device> {

  private Device device = new Device();

  /**
   * Also passed to the base constructor; kept as the concrete type for its certificate-specific
   * methods.
   */
  private ConvertRingversuchszertifikat converter;

  private static final Logger LOG = LoggerFactory.getLogger(FillRingversuchszertifikat.class);

  /**
   * Constructs a new instance of {@link FillRingversuchszertifikat} with the given converter.
   *
   * @param converter the converter responsible for transforming data into a FHIR Device resource
   */
  public FillRingversuchszertifikat(ConvertRingversuchszertifikat converter) {
    super(converter);
    this.converter = converter;
  }

  @Override
  public AwsstProfile getResourceProfile() {
    return AwsstProfile.RINGVERSUCHSZERTIFIKAT;
  }

  @Override
  public Device convertSpecific() {
    convertDefinition();
    convertManufacturer();
    convertManufactureDate();
    convertExpirationDate();
    convertType();
    convertExtension();
    return device;
  }

  private void convertDefinition() {
    // The reference holds only a display text and an identifier whose type is the fixed
    // Ringversuchszertifikat coding. The identifier gets no system or value.
    Reference ref = new Reference();
    Identifier id = new Identifier();
    id.setType(HapiUtil.prepareCodeableConcept("https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Ressourcentyp",
        "Ringversuchszertifikat"));
    ref.setIdentifier(id);
    ref.setDisplay("Ringversuchszertifikat");
    device.setDefinition(ref);
  }

  private void convertManufacturer() {
    String manu = converter.convertNameHersteller();
    if (!NullOrEmptyUtil.isNullOrEmpty(manu)) {
      device.setManufacturer(manu);
    }
  }

  private void convertManufactureDate() {
    // The start of validity is stored in manufactureDate and the optional end in expirationDate,
    // so the Device date elements carry the certificate's validity period.
    Date date = converter.convertBeginnGueltigkeit();
    if (NullOrEmptyUtil.isNullOrEmpty(date)) {
      LOG.error("Datum der Beginn der Gueltigkeit is required");
      throw new RuntimeException();
    } else {
      device.setManufactureDate(date);
    }
  }

  private void convertExpirationDate() {
    Date date = converter.convertEndeGueltigkeit();
    if (!NullOrEmptyUtil.isNullOrEmpty(date)) {
      device.setExpirationDate(date);
    }
  }

  private void convertType() {
    String typ = converter.convertGeraetetyp();
    if (NullOrEmptyUtil.isNullOrEmpty(typ)) {
      LOG.error("Angabe des Geraetetyps is required");
      throw new RuntimeException();
    } else {
      // No system or code is passed, only the device type string as the third argument.
      device.setType(HapiUtil.prepareCodeableConcept(null, null, typ));
    }
  }

  private void convertExtension() {
    convertPnsdUu();
    convertZertifikat();
    convertAnalytId();
  }

  private void convertPnsdUu() {
    // Both coded extensions are optional and are left out when the converter returns null.
    KBVVSAWRingversuchszertifikatpnSDUU rz = converter.convertPnSdUu();
    if (rz != null) {
      ExtensionUtil.addCodeableConceptExtension(this.device,
          "https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Ringversuchszertifikat_pnSD_UU", rz);
    }
  }

  private void convertZertifikat() {
    KBVVSAWRingversuchzertifikatRVZertifikat rz = converter.convertRingversuchszertifikatKennung();
    if (rz != null) {
      ExtensionUtil.addCodeableConceptExtension(this.device,
          "https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Ringversuchszertifikat_Anlage", rz);
    }
  }

  private void convertAnalytId() {
    String id = converter.convertRingversuchszertifikatAnalytId();
    // Unlike the other two extensions, the analyte id is required; null or empty stops the
    // conversion.
    if (NullOrEmptyUtil.isNullOrEmpty(id)) {
      LOG.error("RingversuchszertifikatAnalytId is required");
      throw new RuntimeException();
    } else {
      ExtensionUtil.addStringExtension(this.device,
          "https://fhir.kbv.de/StructureDefinition/KBV_EX_AW_Ringversuchszertifikat_AnalytID", id);
    }
  }


  @Override
  protected List<NarrativeElement> obtainStructuredNarrative() {
    // The narrative comes from NarrativeHelper using the same converter, not from the filled
    // device.
    return NarrativeHelper.obtainRingversuchszertifikat(converter);
  }

}
