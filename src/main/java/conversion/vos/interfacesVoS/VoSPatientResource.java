package conversion.vos.interfacesVoS;

/**
 * Common type of the patient record converters for the VoS conversion. It declares nothing; each
 * subinterface brings its own patient id.
 */
public interface VoSPatientResource {

}
