/*
 * Observation contract built from a list of components. It shares the OBSERVATION_BEFUND profile
 * with ConvertEigeneObservation.
 */
package conversion.convertinterface.Patientenakte;

import constants.AwsstProfile;

import container.karteieintrag.ObservationComponent;

import java.util.List;

public interface ConvertEigeneObservationSpeziell extends ObservationBaseInterface {
	@Override
	default AwsstProfile getAwsstProfile() {
		return AwsstProfile.OBSERVATION_BEFUND;
	}

	/**
	 * Komponenten der Observation
	 */
	List<ObservationComponent> convertObservationKomponenten();
}
