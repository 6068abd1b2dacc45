package util.stringconversion;

import ca.uhn.fhir.context.FhirContext;

import org.hl7.fhir.instance.model.api.IBaseResource;

/**
 * Encodes resources as pretty printed FHIR XML. The overload without a context uses the cached R4
 * context.
 */
public class XmlEncodeUtil {

    public static String encode(IBaseResource resource) {
        return encode(resource, FhirContext.forR4Cached());
    }

    public static String encode(IBaseResource resource, FhirContext ctx) {
        return ctx.newXmlParser().setPrettyPrint(true).encodeResourceToString(resource);
    }
}
