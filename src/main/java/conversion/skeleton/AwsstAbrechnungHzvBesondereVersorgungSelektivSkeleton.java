/*
 * Holds twenty-one values for a selective-contract billing record and returns each one unchanged
 * through the convert methods of ConvertAbrechnungHzvBesondereVersorgungSelektiv. Callers fill the
 * nested Builder with chained setters in any order, then build() hands the builder to the private
 * constructor, which copies each field once. No value is checked, defaulted or copied deeply, so
 * unset fields come back as null and lists or dates stay shared with whoever supplied them.
 * toString passes the finished instance to ConvertInterfaceToString, which produces its text from
 * those getters.
 */
package conversion.skeleton;

import container.abrechnung.IHzvVersicherungsverhaeltnis;
import container.abrechnung.Mahnung;

import conversion.convertinterface.Patientenakte.abrechnung.ConvertAbrechnungHzvBesondereVersorgungSelektiv;
import conversion.narrative.ConvertInterfaceToString;
import conversion.narrative.NarrativeElement;

import java.util.Date;
import java.util.List;

/**
 * The private constructor means instances come only from Builder.build(); apart from that
 * constructor no code assigns the fields, so each getter keeps returning the same reference.
 */
public class AwsstAbrechnungHzvBesondereVersorgungSelektivSkeleton
		implements ConvertAbrechnungHzvBesondereVersorgungSelektiv {

	private String abrechnungVorlaeufigId;
	private List<NarrativeElement> additional;
	private String betriebsstaetteId;
	private String betriebsstaetteIknr;
	/**
	 * A list of interface-typed entries; whatever implementations the caller puts in are passed
	 * through as they are.
	 */
	private List<IHzvVersicherungsverhaeltnis> hzvVersicherungsverhaeltnisse;
	private String id;
	private Boolean istAbgerechnet;
	/**
	 * A boxed Double, so null stands for "not set"; no rounding or range check is applied to it.
	 */
	private Double korrekturzaehler;
	private String krankenversicherungsverhaeltnisId;
	/**
	 * This and the other List<String> fields keep the caller's list reference, so later edits to
	 * those lists show through the getters.
	 */
	private List<String> leistungsgenehmigungHeilmittel;
	private List<String> leistungsgenehmigungPsychotherapie;
	private List<Mahnung> mahnungen;
	private String patientId;
	/**
	 * Shared by reference with the caller; a later change to that Date object is visible through
	 * convertRechnungsdatum.
	 */
	private Date rechnungsdatum;
	private String rechnungsempfaengerId;
	private String rechnungsempfaengerIknr;
	private String rechnungsinformation;
	private String rechnungsnummer;
	private List<String> ringversuchszertifikat;
	private List<String> vertragskennzeichen;
	private String weiterbehandlungDurchId;

	/**
	 * Copies references only, so two objects built from one builder share the same lists and Date.
	 */
	private AwsstAbrechnungHzvBesondereVersorgungSelektivSkeleton(Builder builder) {
		abrechnungVorlaeufigId = builder.abrechnungVorlaeufigId;
		additional = builder.additional;
		betriebsstaetteId = builder.betriebsstaetteId;
		betriebsstaetteIknr = builder.betriebsstaetteIknr;
		hzvVersicherungsverhaeltnisse = builder.hzvVersicherungsverhaeltnisse;
		id = builder.id;
		istAbgerechnet = builder.istAbgerechnet;
		korrekturzaehler = builder.korrekturzaehler;
		krankenversicherungsverhaeltnisId = builder.krankenversicherungsverhaeltnisId;
		leistungsgenehmigungHeilmittel = builder.leistungsgenehmigungHeilmittel;
		leistungsgenehmigungPsychotherapie = builder.leistungsgenehmigungPsychotherapie;
		mahnungen = builder.mahnungen;
		patientId = builder.patientId;
		rechnungsdatum = builder.rechnungsdatum;
		rechnungsempfaengerId = builder.rechnungsempfaengerId;
		rechnungsempfaengerIknr = builder.rechnungsempfaengerIknr;
		rechnungsinformation = builder.rechnungsinformation;
		rechnungsnummer = builder.rechnungsnummer;
		ringversuchszertifikat = builder.ringversuchszertifikat;
		vertragskennzeichen = builder.vertragskennzeichen;
		weiterbehandlungDurchId = builder.weiterbehandlungDurchId;
	}

	/**
	 * Each setter may be called repeatedly; the last value given wins, and fields never touched
	 * remain null in the built object.
	 */
	public static class Builder {
		private String abrechnungVorlaeufigId;
		private List<NarrativeElement> additional;
		private String betriebsstaetteId;
		private String betriebsstaetteIknr;
		private List<IHzvVersicherungsverhaeltnis> hzvVersicherungsverhaeltnisse;
		private String id;
		private Boolean istAbgerechnet;
		private Double korrekturzaehler;
		private String krankenversicherungsverhaeltnisId;
		private List<String> leistungsgenehmigungHeilmittel;
		private List<String> leistungsgenehmigungPsychotherapie;
		private List<Mahnung> mahnungen;
		private String patientId;
		private Date rechnungsdatum;
		private String rechnungsempfaengerId;
		private String rechnungsempfaengerIknr;
		private String rechnungsinformation;
		private String rechnungsnummer;
		private List<String> ringversuchszertifikat;
		private List<String> vertragskennzeichen;
		private String weiterbehandlungDurchId;

		public Builder() {
		}

		/**
		 *
		 * @param arg Value to set
		 */
		public Builder abrechnungVorlaeufigId(String arg) {
			abrechnungVorlaeufigId = arg;
			return this;
		}

		/**
		 *
		 * @param arg Value to set
		 */
		public Builder additional(List<NarrativeElement> arg) {
			additional = arg;
			return this;
		}

		/**
		 *
		 * @param arg Value to set
		 */
		public Builder betriebsstaetteId(String arg) {
			betriebsstaetteId = arg;
			return this;
		}

		/**
		 *
		 * @param arg Value to set
		 */
		public Builder betriebsstaetteIknr(String arg) {
			betriebsstaetteIknr = arg;
			return this;
		}

		/**
		 *
		 * @param arg Value to set
		 */
		public Builder hzvVersicherungsverhaeltnisse(List<IHzvVersicherungsverhaeltnis> arg) {
			// Stores the caller's list as is, including null or an empty list, which stay
			// distinguishable through the getter.
			hzvVersicherungsverhaeltnisse = arg;
			return this;
		}

		/**
		 *
		 * @param arg Value to set
		 */
		public Builder id(String arg) {
			id = arg;
			return this;
		}

		/**
		 *
		 * @param arg Value to set
		 */
		public Builder istAbgerechnet(Boolean arg) {
			istAbgerechnet = arg;
			return this;
		}

		/**
		 *
		 * @param arg Value to set
		 */
		public Builder korrekturzaehler(Double arg) {
			// Accepts null, which leaves the counter unset just as skipping the call does.
			korrekturzaehler = arg;
			return this;
		}

		/**
		 *
		 * @param arg Value to set
		 */
		public Builder krankenversicherungsverhaeltnisId(String arg) {
			krankenversicherungsverhaeltnisId = arg;
			return this;
		}

		/**
		 *
		 * @param arg Value to set
		 */
		public Builder leistungsgenehmigungHeilmittel(List<String> arg) {
			// No duplicate removal or ordering happens here; the list is kept exactly as passed.
			leistungsgenehmigungHeilmittel = arg;
			return this;
		}

		/**
		 *
		 * @param arg Value to set
		 */
		public Builder leistungsgenehmigungPsychotherapie(List<String> arg) {
			leistungsgenehmigungPsychotherapie = arg;
			return this;
		}

		/**
		 *
		 * @param arg Value to set
		 */
		public Builder mahnungen(List<Mahnung> arg) {
			mahnungen = arg;
			return this;
		}

		/**
		 *
		 * @param arg Value to set
		 */
		public Builder patientId(String arg) {
			patientId = arg;
			return this;
		}

		/**
		 *
		 * @param arg Value to set
		 */
		public Builder rechnungsdatum(Date arg) {
			rechnungsdatum = arg;
			return this;
		}

		/**
		 *
		 * @param arg Value to set
		 */
		public Builder rechnungsempfaengerId(String arg) {
			rechnungsempfaengerId = arg;
			return this;
		}

		/**
		 *
		 * @param arg Value to set
		 */
		public Builder rechnungsempfaengerIknr(String arg) {
			rechnungsempfaengerIknr = arg;
			return this;
		}

		/**
		 *
		 * @param arg Value to set
		 */
		public Builder rechnungsinformation(String arg) {
			rechnungsinformation = arg;
			return this;
		}

		/**
		 *
		 * @param arg Value to set
		 */
		public Builder rechnungsnummer(String arg) {
			rechnungsnummer = arg;
			return this;
		}

		/**
		 *
		 * @param arg Value to set
		 */
		public Builder ringversuchszertifikat(List<String> arg) {
			ringversuchszertifikat = arg;
			return this;
		}

		/**
		 *
		 * @param arg Value to set
		 */
		public Builder vertragskennzeichen(List<String> arg) {
			vertragskennzeichen = arg;
			return this;
		}

		/**
		 *
		 * @param arg Value to set
		 */
		public Builder weiterbehandlungDurchId(String arg) {
			weiterbehandlungDurchId = arg;
			return this;
		}

		/**
		 * Method to create a new object of AwsstAbrechnungHzvBesondereVersorgungSelektivSkeleton.
		 *
		 * @return Instance of AwsstAbrechnungHzvBesondereVersorgungSelektivSkeleton.
		 */
		public AwsstAbrechnungHzvBesondereVersorgungSelektivSkeleton build() {
			// Does not validate required values or clear the builder, so the same builder can be
			// reused, with later setter calls not affecting objects already built except through
			// shared lists or dates.
			return new AwsstAbrechnungHzvBesondereVersorgungSelektivSkeleton(this);
		}
	}

	/**
	 * All convert methods below return their field directly and never substitute defaults for
	 * null.
	 */
	@Override
	public String convertAbrechnungVorlaeufigId() {
		return abrechnungVorlaeufigId;
	}

	@Override
	public List<NarrativeElement> convertAdditional() {
		return additional;
	}

	@Override
	public String convertBetriebsstaetteId() {
		return betriebsstaetteId;
	}

	@Override
	public String convertBetriebsstaetteIknr() {
		return betriebsstaetteIknr;
	}

	@Override
	public List<IHzvVersicherungsverhaeltnis> convertHzvVersicherungsverhaeltnisse() {
		// Returns the stored list itself, so a caller that modifies it changes this object's
		// contents.
		return hzvVersicherungsverhaeltnisse;
	}

	@Override
	public String convertId() {
		return id;
	}

	@Override
	public Boolean convertIstAbgerechnet() {
		return istAbgerechnet;
	}

	@Override
	public Double convertKorrekturzaehler() {
		// May return null; unboxing it to a primitive double would throw a NullPointerException.
		return korrekturzaehler;
	}

	@Override
	public String convertKrankenversicherungsverhaeltnisId() {
		return krankenversicherungsverhaeltnisId;
	}

	@Override
	public List<String> convertLeistungsgenehmigungHeilmittel() {
		// Returns the same list instance that was handed to the builder.
		return leistungsgenehmigungHeilmittel;
	}

	@Override
	public List<String> convertLeistungsgenehmigungPsychotherapie() {
		return leistungsgenehmigungPsychotherapie;
	}

	@Override
	public List<Mahnung> convertMahnungen() {
		return mahnungen;
	}

	@Override
	public String convertPatientId() {
		return patientId;
	}

	@Override
	public Date convertRechnungsdatum() {
		return rechnungsdatum;
	}

	@Override
	public String convertRechnungsempfaengerId() {
		return rechnungsempfaengerId;
	}

	@Override
	public String convertRechnungsempfaengerIknr() {
		return rechnungsempfaengerIknr;
	}

	@Override
	public String convertRechnungsinformation() {
		return rechnungsinformation;
	}

	@Override
	public String convertRechnungsnummer() {
		return rechnungsnummer;
	}

	@Override
	public List<String> convertRingversuchszertifikat() {
		// Like the other string-list getters, this can return null when the builder setter was
		// never called.
		return ringversuchszertifikat;
	}

	@Override
	public List<String> convertVertragskennzeichen() {
		return vertragskennzeichen;
	}

	@Override
	public String convertWeiterbehandlungDurchId() {
		return weiterbehandlungDurchId;
	}

	/**
	 * Gives back a text representation of the present profile instance
	 */
	@Override
	public String toString() {
		// Relies on ConvertInterfaceToString to turn the instance into text, passing this so the
		// encoder reads values through the convert getters.
		return ConvertInterfaceToString.encodeAbrechnungHzvBesondereVersorgungSelektiv(this);
	}

}
