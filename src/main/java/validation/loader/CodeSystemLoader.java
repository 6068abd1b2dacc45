/*
 * Parses one XML file at a path fixed at construction into an R4 CodeSystem, opening, decoding as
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

import org.hl7.fhir.r4.model.CodeSystem;

public class CodeSystemLoader {

    private final Path path;
        	
    public CodeSystemLoader(Path path) {
        this.path = path;
    }

    public CodeSystem load() {
    	return load(FhirContext.forR4());
    }

    public CodeSystem load(FhirContext context) {
    	try (InputStream valuesetText = Files.newInputStream(path);
        	InputStreamReader reader = new InputStreamReader(valuesetText, Constants.CHARSET_UTF8);) 
    	{
    		// The file must hold a CodeSystem, since any other resource type fails this cast with
    		// a ClassCastException; an IOException instead yields null.
    		return (CodeSystem) context.newXmlParser().parseResource(reader);
        } catch (IOException e) {
			e.printStackTrace();
		}
		return null;
    }
    
}
