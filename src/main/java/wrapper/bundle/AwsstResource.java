/*
 * Holds one R4 resource and offers XML encoding, console output, validation, parsing and file
 * writing around it. Every parse method replaces the held resource, so later encode, validate or
 * write calls act on the newly parsed one. Overloads without a FhirContext leave the choice of
 * context to the helper classes, while the others pass the caller's context through.
 */
package wrapper.bundle;

import ca.uhn.fhir.context.FhirContext;
import ca.uhn.fhir.validation.FhirValidator;

import conversion.tofhir.FillResource;

import files.filecreation.createXmlFile.XmlFileCreator;

import java.nio.file.Path;

import org.hl7.fhir.r4.model.Resource;

import util.idprofile.AwsstProfileWrapper;
import util.stringconversion.ParseUtil;
import util.stringconversion.XmlEncodeUtil;

import validation.ResourceValidator;

/**
 * This class supports to validate, print and write an AWSST FHIR Resource into
 * an XML File.<br>
 * <br>
 * It also supports to parseTheString in XML Format to a Resource Element.
 */
public class AwsstResource {

	/**
	 * Stays null after the no-argument constructor until a parse method sets it, and the other
	 * methods pass it on as it is.
	 */
	private Resource resource;

	public AwsstResource(Resource resource) {
		this.resource = resource;
	}
	
	public AwsstResource(FillResource<?> filler) {
		// Calls toFhir once and keeps its result.
		this.resource = filler.toFhir();
	}

	public AwsstResource() {
	}

	public Resource getResource() {
		return resource;
	}

	public String findResourceProfile() {
		return AwsstProfileWrapper.fromResource(resource).getProfile();
	}

	public String encodeToXml(FhirContext ctx) {
		return XmlEncodeUtil.encode(resource, ctx);
	}

	public String encodeToXml() {
		return XmlEncodeUtil.encode(resource);
	}

	public void printToConsole() {
		System.out.println(encodeToXml());
	}

	/**
	 * Each validate overload wraps the current resource in a new ResourceValidator and returns its
	 * verdict. The overloads differ only in whether the caller supplies a validator, a context and
	 * a path, or only a path.
	 */
	public boolean validate(FhirValidator validator) {
		return new ResourceValidator(resource).validateResource(validator);
	}

	public boolean validate(FhirContext ctx, Path path) {
		return new ResourceValidator(resource).validateResource(ctx, path);
	}

	public boolean validate(Path path) {
		return new ResourceValidator(resource).validateResource(path);
	}

	// parsing methods
	public void parseToResource(String xmlString, FhirContext ctx) {
		// The cast runs before the assignment, so a parsed object that is not an R4 Resource
		// throws a ClassCastException and leaves the previous resource in place.
		resource = (Resource) ParseUtil.parse(xmlString, ctx);
	}

	public void parseToResource(String xmlString) {
		resource = (Resource) ParseUtil.parse(xmlString);
	}

	public <T extends Resource> void parseToSpecificResource(Class<T> theResourceType, String xmlString,
			FhirContext ctx) {
		resource = ParseUtil.parse(theResourceType, xmlString, ctx);
	}

	public <T extends Resource> void parseToSpecificResource(Class<T> theResourceType, String xmlString) {
		resource = ParseUtil.parse(theResourceType, xmlString);
	}

	public void parseToResourceFromFile(Path path) {
		resource = (Resource) ParseUtil.parseFromFile(path);
	}

	public void parseToResourceFromFile(Path path, FhirContext ctx) {
		resource = (Resource) ParseUtil.parseFromFile(path, ctx);
	}

	public <T extends Resource> void parseToSpecificResourceFromFile(Class<T> theResourceType, Path path) {
		resource = ParseUtil.parseFromFile(theResourceType, path);
	}

	public <T extends Resource> void parseToSpecificResourceFromFile(Class<T> theResourceType, Path path,
			FhirContext ctx) {
		resource = ParseUtil.parseFromFile(theResourceType, path, ctx);
	}

	// write methods
	public void writeToFile(Path path, FhirContext ctx) {
		// Encodes first, then hands the XML string and the path to XmlFileCreator.
		new XmlFileCreator(path, encodeToXml(ctx)).createXmlFile();
	}

	public void writeToFile(Path path) {
		new XmlFileCreator(path, encodeToXml()).createXmlFile();
	}

}
