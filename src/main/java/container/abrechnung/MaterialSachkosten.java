/*
 * Filled either from an IMaterialSachkosten source via fromInterface or from existing Claim
 * details via fromDetailComponent(s). toFhir writes the same four values back, so reading and
 * writing use matching elements.
 */
package container.abrechnung;

import container.FhirContainer;

import java.math.BigDecimal;
import java.util.List;
import java.util.Objects;

import org.hl7.fhir.r4.model.Claim;

import util.HapiUtil;
import util.UtilityMethods;
import util.stringbuilder.StringBuilderAwsst;

/**
 * A material or Sachkosten entry of a billing position, written to FHIR as a detail of the claim
 * item: its Bezeichnung as text of productOrService, with count and single price.
 */
public final class MaterialSachkosten extends FhirContainer {

	/**
	 * Primitive int, so it is never null. A detail read without a sequence gives 0, and toFhir
	 * then writes that 0 out.
	 */
	private final int sequence;
	private final String bezeichnung;
	private final Integer anzahl;
	private final BigDecimal einzelPreis;

	private MaterialSachkosten(int sequence, String bezeichnung, Integer anzahl, BigDecimal einzelPreis) {
		this.sequence = sequence;
		this.bezeichnung = bezeichnung;
		this.anzahl = anzahl;
		this.einzelPreis = einzelPreis;
	}

	public static MaterialSachkosten fromInterface(IMaterialSachkosten materialSachkosten) {
		// Copies the four convert values once, so later changes in the source are not seen.
		return new MaterialSachkosten(materialSachkosten.convertSequence(), materialSachkosten.convertBezeichnung(),
				materialSachkosten.convertAnzahl(), materialSachkosten.convertEinzelPreis());
	}

	public static MaterialSachkosten fromDetailComponent(Claim.DetailComponent dc) {
		// HAPI auto-creates a missing productOrService, so a detail without one gives a null
		// Bezeichnung instead of an exception.
		return new MaterialSachkosten(dc.getSequence(), dc.getProductOrService().getText(),
				HapiUtil.retrieveValueAsIntegerFromQuantity(dc.getQuantity()),
				HapiUtil.retrieveBigDecimalFromMoney(dc.getUnitPrice()));
	}

	/**
	 * Keeps the order of the details. A null or empty list gives an empty list.
	 */
	public static List<MaterialSachkosten> fromDetailComponents(List<Claim.DetailComponent> dcs) {
		return UtilityMethods.convertListType(dcs, MaterialSachkosten::fromDetailComponent);
	}

	public Claim.DetailComponent toFhir() {
		Claim.DetailComponent dc = new Claim.DetailComponent();
		// The sequence is written unconditionally, even when it is 0.
		dc.setSequence(sequence);
		dc.setProductOrService(HapiUtil.prepareCodeableConceptText(bezeichnung));
		// A null count or price leaves that element out rather than writing an empty one.
		if (anzahl != null) {
			dc.setQuantity(HapiUtil.prepareQuantityInteger(anzahl, "1", "1"));
		}
		if (einzelPreis != null) {
			dc.setUnitPrice(HapiUtil.prepareMoney(einzelPreis));
		}
		return dc;
	}

	@Override
	public boolean isEmpty() {
		// Only the Bezeichnung counts, so an entry with count 2 and price 5.00 but no Bezeichnung
		// is empty.
		return isNullOrEmpty(bezeichnung);
	}

	@Override
	public String toString() {
		StringBuilderAwsst sb = new StringBuilderAwsst(MaterialSachkosten.class.getSimpleName());
		sb.add("Sequence", sequence);
		sb.add("Bezeichnung", bezeichnung);
		sb.add("Anzahl", anzahl);
		sb.add("Einzelpreis", einzelPreis);
		return sb.toString();
	}

	@Override
	public int hashCode() {
		return Objects.hash(anzahl, bezeichnung, einzelPreis, sequence);
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null || getClass() != obj.getClass()) {
			return false;
		}
		MaterialSachkosten other = (MaterialSachkosten) obj;
		// BigDecimal.equals also compares scale, so prices of 1.0 and 1.00 make two entries
		// unequal.
		return Objects.equals(anzahl, other.anzahl) && Objects.equals(bezeichnung, other.bezeichnung)
				&& Objects.equals(einzelPreis, other.einzelPreis) && sequence == other.sequence;
	}
}
