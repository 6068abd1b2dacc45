package container.snomedCt;

import org.hl7.fhir.r4.model.Coding;

/**
 * A SNOMED CT code that can be written as a FHIR Coding.
 */
public interface ISnomedCtCode {
	public Coding convertToFhir();
}
