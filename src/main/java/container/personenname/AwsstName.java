/*
 * Implemented by name containers that build a FHIR HumanName from themselves.
 */
package container.personenname;

import org.hl7.fhir.r4.model.HumanName;

public interface AwsstName {
	public HumanName toHumanName();
}
