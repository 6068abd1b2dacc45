/*
 * Builds a FHIR Composition for a cancer-screening record. Subclasses call the protected convert
 * steps from their own convertSpecific and then return the shared composition field. The patient
 * id, encounter id and creation date are required: if one is missing, the step logs an error and
 * throws a RuntimeException, which aborts the whole conversion. Each section carries exactly one
 * area code and one entry reference. A collection of references therefore becomes several sections
 * with the same code, not one section with several entries.
 */
package conversion.tofhir.patientenakte.krebsfrueherkennung;

import constants.AwsstProfile;
import constants.codesystem.Krebsfrueherkennung.KrebsfrueherkennungTeilbereiche;

import conversion.convertinterface.Patientenakte.Krebsfrueherkennung.CompositionKrebsfrueherkennungInterface;
import conversion.tofhir.FillResource;

import java.util.Collection;
import java.util.Date;

import org.hl7.fhir.r4.model.Composition;
import org.hl7.fhir.r4.model.Reference;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import util.HapiUtil;
import util.NullOrEmptyUtil;
import util.idprofile.AwsstReference;

public abstract class FillKrebsfrueherkennungBase extends FillResource<Composition> {

	/**
	 * One Composition per instance, filled in place by the convert steps. Author and section steps
	 * append, so each step should run once per instance, or authors and sections are duplicated.
	 */
	protected Composition composition = new Composition();
	/**
	 * Kept as the screening interface so the subject, encounter and date steps can read ids and
	 * the creation date; the same object is also handed to FillResource.
	 */
	private CompositionKrebsfrueherkennungInterface converter;

	private static final Logger LOG = LoggerFactory.getLogger(FillKrebsfrueherkennungBase.class);

	public FillKrebsfrueherkennungBase(CompositionKrebsfrueherkennungInterface converter) {
		super(converter);
		this.converter = converter;
	}

	/**
	 *  0..1 Required Pattern: final
	 */
	protected void convertStatus() {
		composition.setStatus(Composition.CompositionStatus.FINAL);
	}

	/**
	 *  0..1 Required * subject only Reference(Patient)
	 */
	protected void convertSubject() {
		String id = converter.convertPatientId();
		// A null or empty id stops the conversion here, so no Composition without a subject is
		// ever returned.
		if (NullOrEmptyUtil.isNullOrEmpty(id)) {
			LOG.error("Patient ID is required");
			throw new RuntimeException();
		}
		composition.setSubject(
				AwsstReference.fromId(AwsstProfile.PATIENT, id).obtainReference());
	}

	/**
	 *  0..1	 encounter only 1x Reference(Encounter)
	 */
	protected void convertEncounter() {
		String id = converter.convertBegegnungId();
		if (NullOrEmptyUtil.isNullOrEmpty(id)) {
			LOG.error("Referenz zu Begegnung muss befuellt werden!");
			throw new RuntimeException();
		}
		composition.setEncounter(AwsstReference.fromId(AwsstProfile.BEGEGNUNG, id).obtainReference());
	}

	/**
	 * 0..1		 author	[Optional, nur '.display'] Reference(Device | Organization | Patient |
	 *                    Practitioner | PractitionerRole | RelatedPerson)
	 */
	protected void convertAuthor() {
		// The author has only a display text and no reference target.
		composition.addAuthor(new Reference().setDisplay("System"));
	}

	/**
	 * 0..1		 date	Required
	 */
	protected void convertDate() {
		Date date = converter.convertErstellzeitpunkt();
		// A missing creation date throws rather than leaving date unset.
		if (NullOrEmptyUtil.isNullOrEmpty(date)) {
			LOG.error("Date may not be null");
			throw new RuntimeException();
		}
		this.composition.setDate(date);
	}


	/**
	 * Adds a section with the code of the given area and one reference entry,
	 * if both are set.
	 */
	protected void addSectionComponent(KrebsfrueherkennungTeilbereiche bereich, String reference) {
		// Skips silently when either the area or the reference is null or empty, so optional parts
		// simply produce no section.
		if (!NullOrEmptyUtil.oneOrMoreVariablesAreNullOrEmpty(bereich, reference)) {

			// addSection appends, so the order in which subclasses call this method is the section
			// order in the output.
			Composition.SectionComponent sc = composition.addSection();
			sc.setCode(HapiUtil.prepareCodeableConcept(bereich));
			sc.addEntry(new Reference().setReference(reference));
		}
	}

	/**
	 * Adds one section per reference of the collection.
	 */
	protected void addCollectionOfSectionComponent(KrebsfrueherkennungTeilbereiche bereich, Collection<String> refColl) {
		// A null or empty collection adds nothing. Each element is checked on its own, so for
		// example ["a", "", "b"] yields two sections.
		if(!NullOrEmptyUtil.isNullOrEmpty(refColl)) {
			for(String reference : refColl) {
				addSectionComponent(bereich, reference);
			}
		}
	}
}
