/*
 * Fills a FHIR Provenance from a ConvertProvenienz: target references, recorded timestamp,
 * activity code, a single agent and signatures. Timestamp, activity and the agent's own reference
 * are required and fail with a NullPointerException; targets and signatures are skipped when their
 * lists are null. Boolean flags from the converter pick which profile each agent reference is
 * built with.
 */
package conversion.tofhir.additional;

import constants.AwsstProfile;
import constants.codesystem.todo.ProvenanceActivityType;

import container.unterschrift.Unterschrift;

import conversion.convertinterface.additional.ConvertProvenienz;
import conversion.narrative.NarrativeElement;
import conversion.narrative.NarrativeHelper;
import conversion.tofhir.FillResource;

import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import org.hl7.fhir.r4.model.Provenance;

import util.HapiUtil;
import util.idprofile.AwsstReference;

public class FillProvenienz extends FillResource<Provenance> {
	private Provenance provenance = new Provenance();
	private ConvertProvenienz converter;

	public FillProvenienz(ConvertProvenienz converter) {
		super(converter);

		this.converter = converter;
	}

	@Override
	public AwsstProfile getResourceProfile() {
		return AwsstProfile.PROVENIENZ;
	}

	@Override
	public Provenance convertSpecific() {
		convertTarget();
		convertRecorded();
		convertActivity();
		convertAgent();
		convertSignature();
		return provenance;
	}

	private void convertTarget() {
		List<AwsstReference> references = converter.convertReferenzen();

		// A null list adds no targets; each non-null list entry becomes one target reference.
		if (references != null) {
			references.forEach(ref -> provenance.addTarget(ref.obtainReference()));
		}
	}

	private void convertRecorded() {
		Date date = converter.convertZeitstempel();
		Objects.requireNonNull(date);
		provenance.setRecorded(date);
	}

	private void convertActivity() {
		ProvenanceActivityType pat = converter.convertActivity();
		Objects.requireNonNull(pat);
		provenance.setActivity(HapiUtil.prepareCodeableConcept(pat));
	}

	private void convertAgent() {
		// Exactly one agent is added, carrying both who and onBehalfOf.
		Provenance.ProvenanceAgentComponent pac = provenance.addAgent();
		boolean istArzt = converter.convertErstelltVonArzt();
		String who = converter.convertErstelltVonRef();
		Objects.requireNonNull(who);
		// The same id string gives a BEHANDELNDERFUNKTION reference when the creator is a
		// physician and a MITARBEITER reference otherwise.
		if (istArzt) {
			pac.setWho(AwsstReference.fromId(AwsstProfile.BEHANDELNDERFUNKTION, who).obtainReference());
		} else {
			pac.setWho(AwsstReference.fromId(AwsstProfile.MITARBEITER, who).obtainReference());
		}

		// Boxed Boolean: a null value throws a NullPointerException when unboxed in the following
		// if, and onBehalfOf itself is not null-checked.
		Boolean istBetriebsstaette = converter.convertImAuftragVonBetriebsstaette();
		String onBehalfOf = converter.convertImAuftragVonRef();
		// true gives a BETRIEBSSTAETTE reference, false a BEHANDELNDERFUNKTION reference, both
		// from the same onBehalfOf id.
		if (istBetriebsstaette) {
			pac.setOnBehalfOf(AwsstReference.fromId(AwsstProfile.BETRIEBSSTAETTE, onBehalfOf).obtainReference());
		} else {
			pac.setOnBehalfOf(AwsstReference.fromId(AwsstProfile.BEHANDELNDERFUNKTION, onBehalfOf).obtainReference());
		}
	}

	private void convertSignature() {
		List<Unterschrift> unterschriften = converter.convertUnterschriften();

		if (unterschriften != null) {
			// Null signatures are dropped, and setSignature replaces the whole signature list with
			// the converted rest.
			provenance.setSignature(unterschriften.stream().filter(us -> us != null).map(us -> us.toFhir())
					.collect(Collectors.toList()));
		}
	}

	@Override
	protected List<NarrativeElement> obtainStructuredNarrative() {
		return NarrativeHelper.obtainProvenienz(converter);
	}
}
