/*
 * Builds a FHIR DomainResource from a converter in a fixed order: toFhir gets the profile and id,
 * has the subclass fill the resource through convertSpecific, then sets the id, adds meta and
 * finally writes the narrative text. The narrative step reads res and its id, so it has to run
 * after convertSpecific and setId. The static shouldAddNarrative flag is shared by every instance
 * of every subclass.
 */
package conversion.tofhir;

import constants.AwsstProfile;

import conversion.convertinterface.AwsstResource;
import conversion.narrative.NarrativeCreator;
import conversion.narrative.NarrativeElement;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

import org.hl7.fhir.r4.model.DomainResource;
import org.hl7.fhir.r4.model.Narrative;

import util.idprofile.AwsstId;
import util.idprofile.AwsstProfileWrapper;
import util.idprofile.AwsstReference;

public abstract class FillResource<T extends DomainResource> {
	protected T res;
	protected AwsstResource converter;
	private AwsstProfile profile;
	private String id;
	/**
	 * Static and mutable, so setting it to false makes addText write the fixed placeholder instead
	 * of the built narrative for all resources converted afterwards.
	 */
	public static boolean shouldAddNarrative = true;

	public FillResource(AwsstResource converter) {
		this.converter = converter;
	}

	protected abstract AwsstProfile getResourceProfile();

	protected abstract T convertSpecific();

	protected abstract List<NarrativeElement> obtainStructuredNarrative();

	public T toFhir() {
		this.profile = getResourceProfile();
		Objects.requireNonNull(profile, "A profile is required for every resource!");
		this.id = converter.convertId();
		Objects.requireNonNull(id, "An Id is required for every resource!");

		this.res = convertSpecific();
		// The id is set only after convertSpecific returns, so subclass building code cannot use
		// res.getId(); createNarrative reads it later to form the resource reference.
		this.res.setId(AwsstId.from(profile, id).getId());
		AwsstProfileWrapper.of(profile).addMeta(res);
		addText();
		return res;
	}

	public void addText() {
		// The status is EXTENSIONS in both branches; only the div content depends on the flag.
		res.getText().setStatus(Narrative.NarrativeStatus.EXTENSIONS);
		if (shouldAddNarrative) {
			res.getText().setDivAsString(createNarrative());
		} else {
			res.getText().setDivAsString("Left ouf on purpose");
		}
	}

	private String createNarrative() {
		String resourceKind = AwsstProfileWrapper.fromResource(res).findKindHumanreadable();
		String resourceRef = AwsstReference.fromClass(res.getClass(), res.getId()).getRef();

		NarrativeCreator narrativeCreator = new NarrativeCreator(resourceKind, resourceRef);
		List<NarrativeElement> structureNarrativeElements = obtainStructuredNarrative();

		// An empty list gives a single placeholder line, while a null list from the subclass would
		// throw a NullPointerException here.
		if (structureNarrativeElements.isEmpty()) {
			// Placeholder text when no structured narrative is available
			narrativeCreator.addLine("Here the text element is still ToDo");
		} else {
			// Sorts the subclass's list in place by NarrativeElement's natural ordering.
			Collections.sort(structureNarrativeElements);
			narrativeCreator.addElements(structureNarrativeElements);
		}
		return narrativeCreator.toString();
	}

	/**
	 * Does not depend on toFhir: it renders only the converter's additional elements, and a null
	 * or empty list yields what an empty NarrativeCreator renders.
	 */
	public String obtainAdditionalInformationAsXhtml() {
		NarrativeCreator narrativeCreator = new NarrativeCreator();
		List<NarrativeElement> additionalList = converter.convertAdditional();
		if (additionalList != null && !additionalList.isEmpty()) {
			Collections.sort(additionalList);
			narrativeCreator.addElements(additionalList);
		}

		return narrativeCreator.toString();
	}
}
