package conversion.convertinterface.Patientenakte.Krebsfrueherkennung;

import constants.AwsstProfile;

import container.krebsfrueherkennung.KrebsfrueherkennungFrauenZytologischerBefundElemente;

import conversion.convertinterface.Patientenakte.AwsstPatientResource;

/**
 * Filled as a DiagnosticReport, not an Observation, so it extends AwsstPatientResource; the
 * elements hold the references of its results.
 */
public interface ConvertKrebsfrueherkennungFrauenZytologischerBefund extends AwsstPatientResource {

  @Override
  default AwsstProfile getAwsstProfile() {
    return AwsstProfile.KREBSFRUEHERKENNUNG_FRAUEN_ZYTOLOGISCHER_BEFUND;
  }

  KrebsfrueherkennungFrauenZytologischerBefundElemente convertZytologischerBefundElemente();
}
