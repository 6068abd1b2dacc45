/*
 * Base contract for every converter: an id, extra narrative elements and the profile the converter
 * produces.
 */
package conversion.convertinterface;

import constants.AwsstProfile;

import conversion.narrative.NarrativeElement;

import java.util.List;

public interface AwsstResource {

	String convertId();

	List<NarrativeElement> convertAdditional();

	AwsstProfile getAwsstProfile();

}
