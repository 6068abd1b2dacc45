/*
 * Parses one XML file at a path fixed at construction into whatever FHIR resource it holds,
 * opening, decoding as UTF-8 and closing the file on each load call.
 */
package validation.loader;

import ca.uhn.fhir.context.FhirContext;
import ca.uhn.fhir.rest.api.Constants;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.Path;

import org.hl7.fhir.instance.model.api.IBaseResource;

public class IBaseResourceLoader {

    private final Path path;
        	
    public IBaseResourceLoader(Path path) {
        this.path = path;
    }

    public IBaseResource load() {
    	// Builds a new R4 context on each call, so callers loading several files can pass one
    	// shared context instead.
    	return load(FhirContext.forR4());
    }

    public IBaseResource load(FhirContext context) {
    	try (InputStream valuesetText = Files.newInputStream(path);
        	InputStreamReader reader = new InputStreamReader(valuesetText, Constants.CHARSET_UTF8);) 
    	{
    		return context.newXmlParser().parseResource(reader);
        } catch (IOException e) {
			e.printStackTrace();
		}
		return null;
    }
    
}
