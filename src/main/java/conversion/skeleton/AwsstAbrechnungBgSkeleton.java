/*
 * Holds nineteen values for a billing record and returns each one unchanged through the convert
 * methods of ConvertAbrechnungBg. Callers gather the values on the nested Builder with chained
 * setters, then build() passes the builder to the private constructor, which copies every field
 * across in one step. Nothing is checked or converted along the way, so any field never set on the
 * builder stays null and its getter returns null. toString hands the whole instance to
 * ConvertInterfaceToString for its text form.
 */
package conversion.skeleton;

import container.KontaktDaten;
import container.abrechnung.Auslagen;
import container.abrechnung.Mahnung;
import container.abrechnung.SonstigesHonorar;

import conversion.convertinterface.Patientenakte.abrechnung.ConvertAbrechnungBg;
import conversion.narrative.ConvertInterfaceToString;
import conversion.narrative.NarrativeElement;

import java.util.Date;
import java.util.List;

/**
 * Instances can only be made through Builder.build(), because the constructor is private; after
 * that no method reassigns a field, so the getters give the same references for the life of the
 * object.
 */
public class AwsstAbrechnungBgSkeleton implements ConvertAbrechnungBg {

	private String abrechnungVorlaeufigId;
	/**
	 * Free-form narrative parts kept next to the structured fields; held as the caller's own list
	 * reference, not a copy.
	 */
	private List<NarrativeElement> additional;
	private List<Auslagen> auslagen;
	private String betriebsstaetteRechnungserstellerId;
	private String betriebsstaetteRechnungserstellerIknr;
	private String id;
	/**
	 * A boxed Boolean, so it has three states: true, false, or null when the builder never set it.
	 */
	private Boolean istAbgerechnet;
	private String krankenversicherungsverhaeltnisId;
	private List<Mahnung> mahnungen;
	private String patientId;
	/**
	 * java.util.Date is mutable and the reference is shared with the builder's caller, so changing
	 * that Date later also changes what convertRechnungsdatum returns.
	 */
	private Date rechnungsdatum;
	private String rechnungsempfaengerId;
	private String rechnungsempfaengerIknr;
	private String rechnungsnummer;
	private String referenzZumUnfallbetrieb;
	private List<SonstigesHonorar> sonstigesHonorar;
	private List<KontaktDaten> unfallKontakte;
	private String unfallOrt;
	private String weiterbehandlungDurchId;

	/**
	 * Assigns references rather than copying lists or dates, so for example adding a Mahnung to
	 * the list passed to mahnungen() after build() makes it appear in convertMahnungen() as well.
	 */
	private AwsstAbrechnungBgSkeleton(Builder builder) {
		abrechnungVorlaeufigId = builder.abrechnungVorlaeufigId;
		additional = builder.additional;
		auslagen = builder.auslagen;
		betriebsstaetteRechnungserstellerId = builder.betriebsstaetteRechnungserstellerId;
		betriebsstaetteRechnungserstellerIknr = builder.betriebsstaetteRechnungserstellerIknr;
		id = builder.id;
		istAbgerechnet = builder.istAbgerechnet;
		krankenversicherungsverhaeltnisId = builder.krankenversicherungsverhaeltnisId;
		mahnungen = builder.mahnungen;
		patientId = builder.patientId;
		rechnungsdatum = builder.rechnungsdatum;
		rechnungsempfaengerId = builder.rechnungsempfaengerId;
		rechnungsempfaengerIknr = builder.rechnungsempfaengerIknr;
		rechnungsnummer = builder.rechnungsnummer;
		referenzZumUnfallbetrieb = builder.referenzZumUnfallbetrieb;
		sonstigesHonorar = builder.sonstigesHonorar;
		unfallKontakte = builder.unfallKontakte;
		unfallOrt = builder.unfallOrt;
		weiterbehandlungDurchId = builder.weiterbehandlungDurchId;
	}

	/**
	 * Collects values in any order and any number of times; a later call to the same setter
	 * overwrites the earlier value, and a setter given null leaves that field null.
	 */
	public static class Builder {
		private String abrechnungVorlaeufigId;
		private List<NarrativeElement> additional;
		private List<Auslagen> auslagen;
		private String betriebsstaetteRechnungserstellerId;
		private String betriebsstaetteRechnungserstellerIknr;
		private String id;
		private Boolean istAbgerechnet;
		private String krankenversicherungsverhaeltnisId;
		private List<Mahnung> mahnungen;
		private String patientId;
		private Date rechnungsdatum;
		private String rechnungsempfaengerId;
		private String rechnungsempfaengerIknr;
		private String rechnungsnummer;
		private String referenzZumUnfallbetrieb;
		private List<SonstigesHonorar> sonstigesHonorar;
		private List<KontaktDaten> unfallKontakte;
		private String unfallOrt;
		private String weiterbehandlungDurchId;

		public Builder() {
		}

		/**
		 *
		 * @param arg Value to set
		 */
		public Builder abrechnungVorlaeufigId(String arg) {
			// Each setter stores its argument and returns this, which lets calls be chained such
			// as new Builder().id(a).patientId(b).build().
			abrechnungVorlaeufigId = arg;
			return this;
		}

		/**
		 *
		 * @param arg Value to set
		 */
		public Builder additional(List<NarrativeElement> arg) {
			// Passing an empty list keeps it empty rather than turning it into null, so the getter
			// can tell "set but empty" apart from "never set".
			additional = arg;
			return this;
		}

		/**
		 *
		 * @param arg Value to set
		 */
		public Builder auslagen(List<Auslagen> arg) {
			auslagen = arg;
			return this;
		}

		/**
		 *
		 * @param arg Value to set
		 */
		public Builder betriebsstaetteRechnungserstellerId(String arg) {
			betriebsstaetteRechnungserstellerId = arg;
			return this;
		}

		/**
		 *
		 * @param arg Value to set
		 */
		public Builder betriebsstaetteRechnungserstellerIknr(String arg) {
			betriebsstaetteRechnungserstellerIknr = arg;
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
			// Giving null here has the same effect as never calling the setter.
			istAbgerechnet = arg;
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
			// The Date is stored by reference, not cloned.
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
		public Builder rechnungsnummer(String arg) {
			rechnungsnummer = arg;
			return this;
		}

		/**
		 *
		 * @param arg Value to set
		 */
		public Builder referenzZumUnfallbetrieb(String arg) {
			referenzZumUnfallbetrieb = arg;
			return this;
		}

		/**
		 *
		 * @param arg Value to set
		 */
		public Builder sonstigesHonorar(List<SonstigesHonorar> arg) {
			sonstigesHonorar = arg;
			return this;
		}

		/**
		 *
		 * @param arg Value to set
		 */
		public Builder unfallKontakte(List<KontaktDaten> arg) {
			unfallKontakte = arg;
			return this;
		}

		/**
		 *
		 * @param arg Value to set
		 */
		public Builder unfallOrt(String arg) {
			unfallOrt = arg;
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
		 * Method to create a new object of AwsstAbrechnungBgSkeleton.
		 *
		 * @return Instance of AwsstAbrechnungBgSkeleton.
		 */
		public AwsstAbrechnungBgSkeleton build() {
			// Performs no validation and does not reset the builder, so calling build() twice
			// yields two separate objects that share the same list and Date references.
			return new AwsstAbrechnungBgSkeleton(this);
		}
	}

	/**
	 * Every convert method below returns its field exactly as the builder delivered it, with no
	 * defaults applied.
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
	public List<Auslagen> convertAuslagen() {
		return auslagen;
	}

	@Override
	public String convertBetriebsstaetteRechnungserstellerId() {
		return betriebsstaetteRechnungserstellerId;
	}

	@Override
	public String convertBetriebsstaetteRechnungserstellerIknr() {
		return betriebsstaetteRechnungserstellerIknr;
	}

	@Override
	public String convertId() {
		return id;
	}

	@Override
	public Boolean convertIstAbgerechnet() {
		// May return null as well as true or false; callers unboxing to boolean would throw a
		// NullPointerException on null.
		return istAbgerechnet;
	}

	@Override
	public String convertKrankenversicherungsverhaeltnisId() {
		return krankenversicherungsverhaeltnisId;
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
	public String convertRechnungsnummer() {
		return rechnungsnummer;
	}

	@Override
	public String convertReferenzZumUnfallbetrieb() {
		return referenzZumUnfallbetrieb;
	}

	@Override
	public List<SonstigesHonorar> convertSonstigesHonorar() {
		return sonstigesHonorar;
	}

	@Override
	public List<KontaktDaten> convertUnfallKontakte() {
		return unfallKontakte;
	}

	@Override
	public String convertUnfallOrt() {
		return unfallOrt;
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
		// Delegates entirely to ConvertInterfaceToString, passing this instance so the encoder can
		// read the values through the convert getters.
		return ConvertInterfaceToString.encodeAbrechnungBg(this);
	}

}
