package conversion.convertinterface.Patientenakte.Krebsfrueherkennung;

import constants.AwsstProfile;

import container.krebsfrueherkennung.KrebsfrueherkennungFrauenZytologischerBefund2020Elemente;

import conversion.convertinterface.Patientenakte.AwsstPatientResource;

/**
 * 2020 variant of the cytological report, also a DiagnosticReport. Its elements type is unrelated
 * to that of ConvertKrebsfrueherkennungFrauenZytologischerBefund, so neither extends the other.
 */
public interface ConvertKrebsfrueherkennungFrauenZytologischerBefund2020
    extends AwsstPatientResource {

  @Override
  default AwsstProfile getAwsstProfile() {
    return AwsstProfile.KREBSFRUEHERKENNUNG_FRAUEN_ZYTOLOGISCHER_BEFUND_2020;
  }

  KrebsfrueherkennungFrauenZytologischerBefund2020Elemente convertZytologischerBefundElemente();

  String convertInhaltDerBemerkung();
}
