/*
 * Collects one LOINC-coded result and turns it into an Observation component. The value is
 * expected in exactly one of five forms: quantity, free text, range, ratio or period. Setters fill
 * the fields in any order, then obtainObservationComponent reads them. It first runs
 * performSanityCheck to make sure exactly one primary field is set, then walks an ordered branch
 * chain that picks the form. A missing unit, upper limit or denominator makes it log a warning and
 * return null instead of a component.
 */
package container.karteieintrag;

import static util.NullOrEmptyUtil.isNullOrEmpty;
import static util.NullOrEmptyUtil.isNullOrZero;

import java.util.Date;

import org.hl7.fhir.r4.model.Observation;
import org.hl7.fhir.r4.model.StringType;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import util.HapiUtil;

import wrapper.type.PeriodWrapper;

public class BefundKomponente {
	private static final Logger LOG = LoggerFactory.getLogger(BefundKomponente.class);

	private String loinc;
	private Double quantity;
	private String einheit;
	private String freitext;
	private Double unteresLimit;
	private Double oberesLimit;
	private Double verhaeltnisZaehler;
	private Double verhaeltnisNenner;
	private Date datum;

	private Date periodeStart;
	private Date periodeEnde;

	/**
	 * The code is stored unchecked; a null LOINC value goes straight into the CodeableConcept.
	 */
	public BefundKomponente(String loinc) {
		super();
		this.loinc = loinc;
	}

	public Double getQuantity() {
		return quantity;
	}

	public void setQuantity(Double quantity) {
		this.quantity = quantity;
	}

	public String getEinheit() {
		return einheit;
	}

	public void setEinheit(String einheit) {
		this.einheit = einheit;
	}

	public String getFreitext() {
		return freitext;
	}

	public void setFreitext(String freitext) {
		this.freitext = freitext;
	}

	public Double getUnteresLimit() {
		return unteresLimit;
	}

	public void setUnteresLimit(Double unteresLimit) {
		this.unteresLimit = unteresLimit;
	}

	public Double getOberesLimit() {
		return oberesLimit;
	}

	public void setOberesLimit(Double oberesLimit) {
		this.oberesLimit = oberesLimit;
	}

	public Double getVerhaeltnisZaehler() {
		return verhaeltnisZaehler;
	}

	public void setVerhaeltnisZaehler(Double verhaeltnisZaehler) {
		this.verhaeltnisZaehler = verhaeltnisZaehler;
	}

	public Double getVerhaeltnisNenner() {
		return verhaeltnisNenner;
	}

	public void setVerhaeltnisNenner(Double verhaeltnisNenner) {
		this.verhaeltnisNenner = verhaeltnisNenner;
	}

	public Date getDatum() {
		return datum;
	}

	public void setDatum(Date datum) {
		this.datum = datum;
	}

	public Date getPeriodeStart() {
		return periodeStart;
	}

	public void setPeriodeStart(Date periodeStart) {
		this.periodeStart = periodeStart;
	}

	public Date getPeriodeEnde() {
		return periodeEnde;
	}

	public void setPeriodeEnde(Date periodeEnde) {
		this.periodeEnde = periodeEnde;
	}

	/**
	 * Returns null when the sanity check fails or a companion field is missing, so callers must
	 * handle null. The branch order decides which form wins, with quantity checked first and
	 * period last.
	 */
	public Observation.ObservationComponentComponent obtainObservationComponent() {
		if (!performSanityCheck()) {
			return null;
		}

		Observation.ObservationComponentComponent occ = new Observation.ObservationComponentComponent();
		occ.setCode(HapiUtil.prepareCodeableConcept("http://loinc.org", this.loinc));

		// A quantity for which isNullOrZero holds skips this branch and falls through to the later
		// forms.
		if (!isNullOrZero(quantity)) {
			if (isNullOrEmpty(einheit)) {
				LOG.warn("Quantität ohne Einheit macht keinen Sinn");
				return null;
			}
			// The single unit string is passed as both the unit and the code of the Quantity.
			occ.setValue(HapiUtil.prepareQuantity(quantity, einheit, einheit));
		} else if (!isNullOrEmpty(freitext)) {
			occ.setValue(new StringType(freitext));
		} else if (!isNullOrZero(unteresLimit)) {
			// A range needs a lower limit, an upper limit and a unit. For example, a lower limit
			// of 2.0 with no upper limit gives null, not a half-open range.
			if (isNullOrZero(oberesLimit)) {
				LOG.warn("Wenn ein unterese Limit angegeben ist. muss auch ein oberes Limit angegeben werden");
				return null;
			}

			if (isNullOrEmpty(einheit)) {
				LOG.warn("Fuer eine Range ist auch eine Einheit von Noeten!");
				return null;
			}

			// The same unit string fills all four unit and code slots of both range ends.
			occ.setValue(HapiUtil.prepareRange(unteresLimit, oberesLimit, einheit, einheit, einheit, einheit));
		} else if (!isNullOrZero(verhaeltnisZaehler)) {
			// A ratio needs a numerator, a denominator and a unit; the unit is reused for both
			// sides.
			if (isNullOrZero(verhaeltnisNenner)) {
				LOG.warn("Es fehlt der Nenner des Verhaeltnisses");
				return null;
			}
			if (isNullOrEmpty(einheit)) {
				LOG.warn("Fuer eine Range ist auch eine Einheit von Noeten!");
				return null;
			}

			occ.setValue(HapiUtil.prepareRatio(verhaeltnisZaehler, verhaeltnisNenner, einheit, einheit, einheit, einheit));

		} else if (isNullOrEmpty(periodeStart)) {
			LOG.error("Something went wrong with the coding!");
			throw new RuntimeException();
		} else {
			// The period end may be null and is passed on as it is.
			occ.setValue(PeriodWrapper.of(periodeStart, periodeEnde).getPeriod());
		}

		return occ;

	}

	/**
	 * Only the five primary fields are counted; the upper limit, denominator, unit and datum are
	 * not. For example, setting both quantity and freitext gives 2, so the check returns false.
	 */
	private boolean performSanityCheck() {
		int number = isVariableSet(this.quantity) + isVariableSet(this.freitext) + isVariableSet(this.unteresLimit)
				+ isVariableSet(this.verhaeltnisZaehler) + isVariableSet(this.periodeStart);
		if (number > 1) {
			LOG.warn("sanity check failed since more than one value is set");
			return false;
		} else if (number == 0) {
			LOG.warn("sanity check failed because no value is set");
			return false;
		} else {
			return true;
		}
	}

	/**
	 * Returns 1 or 0 so that the results can be summed into a count of set fields.
	 */
	private int isVariableSet(Object object) {
		if (!isNullOrEmpty(object)) {
			return 1;
		} else {
			return 0;
		}

	}

}
