/*
 * Parses one XML file at a path fixed at construction into an R4 StructureDefinition, opening,
 * decoding as UTF-8 and closing the file on each load call.
 */
package validation.loader;

import ca.uhn.fhir.context.FhirContext;
import ca.uhn.fhir.rest.api.Constants;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.Path;

import org.hl7.fhir.r4.model.StructureDefinition;

public class StructureDefinitionLoader {

    private final Path path;
        	
    public StructureDefinitionLoader(Path path) {
        this.path = path;
    }

    public StructureDefinition load() {
    	return load(FhirContext.forR4());
    }

    public StructureDefinition load(FhirContext context) {
    	try (InputStream valuesetText = Files.newInputStream(path);
        	InputStreamReader reader = new InputStreamReader(valuesetText, Constants.CHARSET_UTF8);) 
    	{
    		return (StructureDefinition) context.newXmlParser().parseResource(reader);
        } catch (IOException e) {
			// Only I/O failures are caught here: they print a trace and fall through to return
			// null, while unchecked exceptions from the parser propagate to the caller.
			e.printStackTrace();
		}
		return null;
    }
    
}
