/*
 * Holds a LOINC code, a numeric value, a unit and a map of extension values. obtainComponent turns
 * the first three into an Observation component with a LOINC coding and a Quantity value. The map
 * is filled through the constructor, the setter or addToExtensionMap, but obtainComponent does not
 * read it. The fields are public as well as exposed through accessors, so callers can change them
 * directly.
 */
package container.karteieintrag;

import static util.NullOrEmptyUtil.isNullOrEmpty;
import static util.NullOrEmptyUtil.isNullOrZero;

import java.util.HashMap;
import java.util.Map;

import org.hl7.fhir.r4.model.Observation;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import util.HapiUtil;

public class ObservationComponent {
	private static final Logger LOG = LoggerFactory.getLogger(ObservationComponent.class);

	public String loinc;
	public Double value;
	public String einheit;
	/**
	 * Starts as an empty HashMap. The four-argument constructor and setExtensionMap replace it
	 * with the caller's map, and addToExtensionMap then writes into that same map.
	 */
	public Map<String, Object> extensionMap = new HashMap<>();

	public ObservationComponent(String loinc, Double value, String einheit) {
		super();
		this.loinc = loinc;
		this.value = value;
		this.einheit = einheit;
	}

	public ObservationComponent(String loinc, Double value, String einheit, Map<String, Object> extensionMap) {
		this(loinc, value, einheit);
		this.extensionMap = extensionMap;
	}

	public String getLoinc() {
		return loinc;
	}

	public void setLoinc(String loinc) {
		this.loinc = loinc;
	}

	public Double getValue() {
		return value;
	}

	public void setValue(Double value) {
		this.value = value;
	}

	public String getEinheit() {
		return einheit;
	}

	public void setEinheit(String einheit) {
		this.einheit = einheit;
	}

	public Map<String, Object> getExtensionMap() {
		return extensionMap;
	}

	public void setExtensionMap(Map<String, Object> extensionMap) {
		this.extensionMap = extensionMap;
	}

	/**
	 * Puts into whichever map is currently held; a duplicate key overwrites the earlier value.
	 */
	public void addToExtensionMap(String string, Object object) {
		this.extensionMap.put(string, object);

	}

	public Observation.ObservationComponentComponent obtainComponent() {
		// Any missing part fails with an unchecked exception. This differs from BefundKomponente,
		// which returns null in the same situation.
		if (isNullOrZero(this.value) || isNullOrEmpty(this.einheit) || isNullOrEmpty(this.loinc)) {
			LOG.error("Observation component without value ({}) or unit ({}) or LOINC-Code ({}) does not make sense",
					this.value, this.einheit, this.loinc);
			throw new RuntimeException();
		}
		Observation.ObservationComponentComponent occ = new Observation.ObservationComponentComponent();
		occ.setCode(HapiUtil.prepareCodeableConcept("http://loinc.org", this.loinc));

		if (isNullOrEmpty(this.einheit)) {
			this.einheit = "1";
		}
		// The unit is passed as both the unit and the code of the Quantity.
		occ.setValue(HapiUtil.prepareQuantity(this.value, this.einheit, this.einheit));

		return occ;
	}

}
