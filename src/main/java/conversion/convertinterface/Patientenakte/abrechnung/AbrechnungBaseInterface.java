package conversion.convertinterface.Patientenakte.abrechnung;

import conversion.convertinterface.Patientenakte.AwsstPatientResource;

import util.annotations.Required;

/**
 * Shared base of the billing converters; its four methods and their Required flags are inherited
 * by every subinterface.
 */
public interface AbrechnungBaseInterface extends AwsstPatientResource {

  @Required(true)
  public Boolean convertIstAbgerechnet();

  @Required(true)
  public String convertAbrechnungVorlaeufigId();

  /**
   * Ist eine Id einer {@link container.Functionen.PraktischerArzt} Eintrags
   * @return
   */
  @Required(false)
  public String convertWeiterbehandlungDurchId();

  /**
   * Only optional if abrechnungsArt is bg, then the krankenversicherung no longer needs to be set
   *
   * @return
   */
  @Required(value = true, comment = "Bei BG nicht zwingend notwendig")
  public String convertKrankenversicherungsverhaeltnisId();


}
