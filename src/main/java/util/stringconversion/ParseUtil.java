package util.stringconversion;

import ca.uhn.fhir.context.FhirContext;

import java.nio.file.Path;

import org.hl7.fhir.instance.model.api.IBaseResource;

import validation.loader.IBaseResourceLoader;

/**
 * Parses FHIR XML, given as string or file, into resources. The overloads without a context use
 * the cached R4 context.
 */
public class ParseUtil {

    public static IBaseResource parse(String xml) {
        return parse(xml, FhirContext.forR4Cached());
    }

    public static IBaseResource parse(String xml, FhirContext ctx) {
        return ctx.newXmlParser().parseResource(xml);
    }

    public static <T extends IBaseResource> T parse(Class<T> type, String xml) {
        return parse(type, xml, FhirContext.forR4Cached());
    }

    public static <T extends IBaseResource> T parse(Class<T> type, String xml, FhirContext ctx) {
        return ctx.newXmlParser().parseResource(type, xml);
    }

    /**
     * Read as UTF-8 by IBaseResourceLoader, which gives null when the file cannot be read.
     */
    public static IBaseResource parseFromFile(Path path) {
        return parseFromFile(path, FhirContext.forR4Cached());
    }

    public static IBaseResource parseFromFile(Path path, FhirContext ctx) {
        return new IBaseResourceLoader(path).load(ctx);
    }

    public static <T extends IBaseResource> T parseFromFile(Class<T> type, Path path) {
        return parseFromFile(type, path, FhirContext.forR4Cached());
    }

    /**
     * A file holding another resource type fails the cast with ClassCastException.
     */
    public static <T extends IBaseResource> T parseFromFile(Class<T> type, Path path, FhirContext ctx) {
        return type.cast(parseFromFile(path, ctx));
    }
}
