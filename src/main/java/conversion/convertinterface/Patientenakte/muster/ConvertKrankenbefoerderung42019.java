package conversion.convertinterface.Patientenakte.muster;

import constants.AwsstProfile;

import conversion.convertinterface.Patientenakte.ServiceRequestBaseInterface;

import java.util.Date;
import java.util.Set;

import util.annotations.IsReference;

/**
 * Prescription of patient transport, form version 4.2019. Every vehicle flag that is true becomes
 * its own Befoerderungsmittel; at least one of the five flags must be given.
 */
public interface ConvertKrankenbefoerderung42019 extends ServiceRequestBaseInterface {

  @Override
  default AwsstProfile getAwsstProfile() {
    return AwsstProfile.KRANKENBEFOERDERUNG_42019;
  }

  Date convertBehandlungstagVom();

  Date convertBehandlungstagBisVoraussichtlich();

  Integer convertAnzahlProWoche();

  Date convertAusstellungsdatum();

  Boolean convertIstTaxiOderMietwagen();

  Boolean convertIstKrankentransport();

  Boolean convertIstNotartzwagen();

  Boolean convertIstRettungswagen();

  /**
   * Only used together with convertIstAndereBefoerderungsmittel.
   */
  String convertSonstigesBefoerderungsmittelText();

  Boolean convertIstAndereBefoerderungsmittel();

  Boolean convertIstRollstuhlNotwendig();

  Boolean convertIstTragestuhlNotwendig();

  Boolean convertIstLiegend();

  String convertKtwBegruendung();

  Boolean convertIstUnfallOderUnfallfolge();

  Boolean convertIstArbeitsunfallOderBerufskrankheit();

  Boolean convertIstVersorgungsleiden();

  Boolean convertIstKrankenhausVollOderTeilstationaer();

  Boolean convertIstKrankenhausVorOderNachstationaer();

  /**
   * Free text; a non-empty text alone marks the trip as approval-free for another reason.
   */
  String convertIstGenehmigungsfreieFahrtAndererGrund();

  Boolean convertIstGenehmungspflichtigeFahrtDialyseChemoStrahlentherapie();

  String convertGenehmigungspflichtigeFahrtBegruendung();

  Boolean convertIstGenehmigungspflichtigVergleichbarerAusnahmefall();

  Set<String> convertIcd10Codes();

  Boolean convertIstGenehmigungspflichtigMerkezeichen();

  Boolean convertIstGenehmigungspflichtigVergleichbareMobilitaetseinschraenkung();

  Boolean convertIstGenehmigungspflichtigeFahrtAndererGrund();

  String convertBegruendungSonstiges();

  @IsReference(AwsstProfile.BETRIEBSSTAETTE)
  String convertBetriebstaetteId();

  String convertBetriebsstaetteInfo();

}
