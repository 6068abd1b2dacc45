/*
 * Checks one FHIR resource and reports whether it has no error-level message. The path overloads
 * build a FhirValidator from the definition files under a folder. They hand it to
 * validateResource(FhirValidator), which runs the validation, logs each message by severity and
 * returns the result. A new validator, with every definition file read again, is built on each
 * path call; nothing is kept between calls.
 */
package validation;

import ca.uhn.fhir.context.FhirContext;
import ca.uhn.fhir.context.support.DefaultProfileValidationSupport;
import ca.uhn.fhir.validation.FhirValidator;
import ca.uhn.fhir.validation.ResultSeverityEnum;
import ca.uhn.fhir.validation.SingleValidationMessage;
import ca.uhn.fhir.validation.ValidationResult;

import java.nio.file.Path;

import org.hl7.fhir.common.hapi.validation.support.CommonCodeSystemsTerminologyService;
import org.hl7.fhir.common.hapi.validation.support.InMemoryTerminologyServerValidationSupport;
import org.hl7.fhir.common.hapi.validation.support.PrePopulatedValidationSupport;
import org.hl7.fhir.common.hapi.validation.support.SnapshotGeneratingValidationSupport;
import org.hl7.fhir.common.hapi.validation.support.ValidationSupportChain;
import org.hl7.fhir.common.hapi.validation.validator.FhirInstanceValidator;
import org.hl7.fhir.instance.model.api.IBaseResource;
import org.hl7.fhir.r4.model.CodeSystem;
import org.hl7.fhir.r4.model.Resource;
import org.hl7.fhir.r4.model.StructureDefinition;
import org.hl7.fhir.r4.model.ValueSet;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import util.UtilityMethods;
import validation.loader.IBaseResourceLoader;

/**
 * Validates one resource, either with a given FhirValidator or against the FHIR definitions
 * (StructureDefinitions, ValueSets, CodeSystems) in the XML files of a folder, on top of the R4
 * core definitions. Every message is logged; the answer is whether no error was found.
 */
public class ResourceValidator {

    private static final Logger LOG = LoggerFactory.getLogger(ResourceValidator.class);

    /**
     * Set once at construction; every validateResource call checks this same resource.
     */
    private final Resource resource;

    public ResourceValidator(Resource resource) {
        this.resource = resource;
    }

    /**
     * @return true if no message of severity error or fatal was found
     */
    public boolean validateResource(FhirValidator validator) {
        ValidationResult result = validator.validateWithResult(resource);
        // All messages are logged before the result is returned, so warnings also appear when
        // validation succeeds.
        for (SingleValidationMessage message : result.getMessages()) {
            log(message);
        }
        return result.isSuccessful();
    }

    /**
     * The definitions are searched in all subfolders of path. Files holding other resource types
     * are ignored.
     */
    public boolean validateResource(FhirContext ctx, Path path) {
        return validateResource(createValidator(ctx, path));
    }

    public boolean validateResource(Path path) {
        return validateResource(FhirContext.forR4Cached(), path);
    }

    private static FhirValidator createValidator(FhirContext ctx, Path path) {
        // Comes first in the chain below, so the loaded definitions are asked before the R4 core
        // ones.
        PrePopulatedValidationSupport definitions = new PrePopulatedValidationSupport(ctx);
        for (Path file : UtilityMethods.findXmlFiles(path)) {
            // The loader gives null for a file it cannot read. Null fails every instanceof, so
            // such a file is skipped like one holding another resource type.
            IBaseResource res = new IBaseResourceLoader(file).load(ctx);
            if (res instanceof StructureDefinition) {
                definitions.addStructureDefinition(res);
            } else if (res instanceof ValueSet) {
                definitions.addValueSet(res);
            } else if (res instanceof CodeSystem) {
                definitions.addCodeSystem(res);
            }
        }
        // Snapshot generation lets profiles given only as a differential be used. The in-memory
        // and common code-system services check codes against the loaded ValueSets and well-known
        // systems.
        ValidationSupportChain chain = new ValidationSupportChain(
                definitions,
                new DefaultProfileValidationSupport(ctx),
                new SnapshotGeneratingValidationSupport(ctx),
                new InMemoryTerminologyServerValidationSupport(ctx),
                new CommonCodeSystemsTerminologyService(ctx));
        // A new validator for each call, holding only this chain.
        return ctx.newValidator().registerValidatorModule(new FhirInstanceValidator(chain));
    }

    private static void log(SingleValidationMessage message) {
        ResultSeverityEnum severity = message.getSeverity();
        // ERROR and FATAL both log as errors; any other severity, such as INFORMATION, logs as
        // info.
        if (severity == ResultSeverityEnum.ERROR || severity == ResultSeverityEnum.FATAL) {
            LOG.error("{} - {}", message.getLocationString(), message.getMessage());
        } else if (severity == ResultSeverityEnum.WARNING) {
            LOG.warn("{} - {}", message.getLocationString(), message.getMessage());
        } else {
            LOG.info("{} - {}", message.getLocationString(), message.getMessage());
        }
    }
}
