/*
 * Adds one shared accessor, the recording time as a java.util.Date, to the Krebsfrueherkennung
 * observation interfaces that extend it.
 */
package conversion.convertinterface.Patientenakte.Krebsfrueherkennung;

import conversion.convertinterface.Patientenakte.AwsstPatientResource;

import java.util.Date;

public interface ObservationKrebsfrueherkennungInterface extends AwsstPatientResource {

  Date convertAufnahmezeitpunkt();

}
