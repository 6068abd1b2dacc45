/*
 * Parses one XML file at a path fixed at construction into an R4 ValueSet, opening, decoding as
 * UTF-8 and closing the file on each load call.
 */
package validation.loader;

import ca.uhn.fhir.context.FhirContext;
import ca.uhn.fhir.rest.api.Constants;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.Path;

import org.hl7.fhir.r4.model.ValueSet;

public class ValueSetLoader {

    private final Path path;
        	
    public ValueSetLoader(Path path) {
        this.path = path;
    }

    public ValueSet load() {
    	return load(FhirContext.forR4());
    }

    public ValueSet load(FhirContext context) {
    	try (InputStream valuesetText = Files.newInputStream(path);
        	InputStreamReader reader = new InputStreamReader(valuesetText, Constants.CHARSET_UTF8);) 
    	{
    		// The cast requires the file to hold a ValueSet, and a different resource type raises
    		// a ClassCastException.
    		return (ValueSet) context.newXmlParser().parseResource(reader);
        } catch (IOException e) {
			e.printStackTrace();
		}
		return null;
    }
    
}
