/*
 * Represents one billing item of a FHIR R4 Claim and converts it in both directions.
 * fromItemComponent reads the sequence, fee-schedule code, quantity, money values, encounter
 * reference, material details and nested extensions into a Builder; toFhir writes the same data
 * back into a new ItemComponent. fromInterface copies the values another IAbrechnungsposition
 * exposes, and fromItemComponents maps a whole item list. Every instance comes from Builder.build,
 * which requires a sequence of at least 1 and a non-null relevance flag. Builder setters return
 * the builder for chaining, and list fields can also be filled one element at a time, which the
 * extension parsers use for repeated entries.
 */
package container.abrechnung;

import constants.AwsstExtensionUrls;
import constants.AwsstExtensionUrls.AbrechnungVorlaeufig;
import constants.AwsstProfile;
import constants.codesystem.codesystem.KBVCSAWAbrechnungItemKategorie;
import constants.codesystem.valueset.KBVVSAWTSVGVermittlungsart;

import container.FhirContainer;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import org.hl7.fhir.r4.model.BaseDateTimeType;
import org.hl7.fhir.r4.model.Claim.ItemComponent;
import org.hl7.fhir.r4.model.CodeableConcept;
import org.hl7.fhir.r4.model.Extension;
import org.hl7.fhir.r4.model.Identifier;
import org.hl7.fhir.r4.model.Quantity;
import org.hl7.fhir.r4.model.Reference;
import org.hl7.fhir.r4.model.Type;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import util.ExtensionUtil;
import util.HapiUtil;
import util.NullOrEmptyUtil;
import util.exception.AwsstException;
import util.idprofile.AwsstId;
import util.idprofile.AwsstReference;
import util.stringbuilder.TabStringBuilder;

/**
 * AbrechnungspositionContainer that bundles all fhir elements needed for a AwsstAbrechnungspositionProfile
 */
public class Abrechnungsposition extends FhirContainer {

	/**
	 * Used only in fillEncounter, to log the reason before the exception is thrown when no
	 * encounter id is set.
	 */
	private static final Logger LOG = LoggerFactory.getLogger(Abrechnungsposition.class);

	/**
	 * Position of the item within the claim; the Builder constructor rejects values below 1, so
	 * every instance holds 1 or more.
	 */
	private int sequence;
	/**
	 * Fee-schedule code; toFhir calls its toFhir method directly, so writing needs a non-null
	 * value here.
	 */
	private Gebuehrenordnungsposition gop;
	/**
	 * Count of performed services, written as an integer Quantity and read back through
	 * HapiUtil.retrieveValueAsIntegerFromQuantity.
	 */
	private Integer anzahl;
	/**
	 * einzelPreisEuro and gesamtbetrag are wrapped in Money on writing and unwrapped on reading,
	 * while steigerungsFaktor goes into the item's factor as a plain BigDecimal.
	 */
	private BigDecimal einzelPreisEuro;
	private BigDecimal steigerungsFaktor;
	private BigDecimal gesamtbetrag;
	/**
	 * Only one encounter reference is ever written: toFhir prefers hausbesuchId whenever it is set
	 * and otherwise uses begegnungId, and at least one of the two must be present.
	 */
	private String begegnungId;
	private String hausbesuchId;
	/**
	 * Material cost entries, each written as one detail of the item in list order.
	 */
	private List<MaterialSachkosten> materialSachkosten = new ArrayList<>();

	// Spezielle Abrechnungsbegruendung
	private String artDerUntersuchung;
	/**
	 * Each field from here down to tsvgVermittelnderFacharztId maps to a sub-extension of the
	 * special-justification extension, under the relative url used in
	 * fillSpezielleAbrechnungsbegruendung.
	 */
	private String nameDesArztes;
	/**
	 * Wrapper types let an absent sub-extension stay null, distinct from false or 0.
	 */
	private Boolean istPoststationaerErbrachteLeistung;
	private String freieBergruendung;
	/**
	 * Read from a Quantity sub-extension as a Double only, so no unit is kept; toFhir writes it
	 * with the strings "Prozent" and "%".
	 */
	private Double prozentDerLeistung;
	private Boolean istGopFuersBezugsperson;
	private Boolean istWiederholungsuntersuchung;
	/**
	 * Only the year is kept: toFhir turns it into a Date with HapiUtil.convertIntegerToDate, and
	 * reading takes the year back out of the date-time value.
	 */
	private Integer jahrDerLetztenKrebsfrueherkennung;
	/**
	 * One entry per betreffendes_Organ sub-extension; repeated sub-extensions are appended in the
	 * order read and written back one each.
	 */
	private List<String> betreffendeOrgane = new ArrayList<>();
	private String gopZusatz;
	private String patientennummerFekBogen;
	/**
	 * Written as an Identifier sub-extension and read back as that identifier's value string only.
	 */
	private String asvTeamnr;
	/**
	 * Amount and unit travel together in one Quantity sub-extension and are only written when both
	 * are present.
	 */
	private Integer kontrastOderArzneimittelMenge;
	private String kontrastOderArzneimittelEinheit;
	/**
	 * tsvgVermittelnderFacharztBsnr and tsvgVermittelnderFacharztId share the single
	 * tsvg_Vermittler_FA reference sub-extension: the Bsnr as the reference's identifier value and
	 * the Id as its reference string.
	 */
	private KBVVSAWTSVGVermittlungsart tsvgVermittlungsart;
	private Date tsvgKontaktaufnahme;
	private String tsvgVermittelnderFacharztBsnr;
	private String tsvgVermittelnderFacharztId;

	// Kontext
	private List<String> genetischeUntersuchungenIds = new ArrayList<>();
	/**
	 * Ids of linked genetic examinations and ambulatory operations, written as reference
	 * sub-extensions of the KONTEXT extension, one per list entry.
	 */
	private List<String> ambulanteOperationIds = new ArrayList<>();

	/**
	 * The one field the constructor requires to be non-null; it maps to the
	 * GOP_ABRECHNUNGSRELEVANT extension.
	 */
	private Boolean istAbrechnungsrelevant;

	/**
	 * Copies each builder value as is; list fields keep the builder's own list objects rather than
	 * copies, while the list getters hand out copies.
	 */
	private Abrechnungsposition(final Builder builder) {

		this.sequence = builder.sequence;
		this.gop = builder.gop;
		this.anzahl = builder.anzahl;
		this.einzelPreisEuro = builder.einzelPreisEuro;
		this.steigerungsFaktor = builder.steigerungsFaktor;
		this.gesamtbetrag = builder.gesamtbetrag;
		this.begegnungId = builder.begegnungId;
		this.hausbesuchId = builder.hausbesuchId;
		this.materialSachkosten = builder.materialSachkosten;

		this.artDerUntersuchung = builder.artDerUntersuchung;
		this.nameDesArztes = builder.nameDesArztes;
		this.istPoststationaerErbrachteLeistung = builder.istPoststationaerErbrachteLeistung;
		this.freieBergruendung = builder.freieBergruendung;
		this.prozentDerLeistung = builder.prozentDerLeistung;
		this.istGopFuersBezugsperson = builder.istGopFuersBezugsperson;
		this.istWiederholungsuntersuchung = builder.istWiederholungsuntersuchung;
		this.jahrDerLetztenKrebsfrueherkennung = builder.jahrDerLetztenKrebsfrueherkennung;
		this.betreffendeOrgane = builder.betreffendeOrgane;
		this.gopZusatz = builder.gopZusatz;
		this.patientennummerFekBogen = builder.patientennummerFekBogen;
		this.asvTeamnr = builder.asvTeamnr;
		this.kontrastOderArzneimittelMenge = builder.kontrastOderArzneimittelMenge;
		this.kontrastOderArzneimittelEinheit = builder.kontrastOderArzneimittelEinheit;
		this.tsvgVermittlungsart = builder.tsvgVermittlungsart;
		this.tsvgKontaktaufnahme = builder.tsvgKontaktaufnahme;
		this.tsvgVermittelnderFacharztBsnr = builder.tsvgVermittelnderFacharztBsnr;
		this.tsvgVermittelnderFacharztId = builder.tsvgVermittelnderFacharztId;

		this.genetischeUntersuchungenIds = builder.genetischeUntersuchungenIds;
		this.ambulanteOperationIds = builder.ambulanteOperationIds;

		// Objects.requireNonNull throws NullPointerException when the flag was never set, for
		// example when a parsed item carries no GOP_ABRECHNUNGSRELEVANT extension.
		this.istAbrechnungsrelevant = Objects.requireNonNull(builder.istAbrechnungsrelevant);

	}

	/**
	 * Creates a {@link Abrechnungsposition} as a copy from another
	 *
	 * @param pos the existing {@link IAbrechnungsposition}
	 * @return a copy as {@link Abrechnungsposition}
	 */
	public static Abrechnungsposition fromInterface(final IAbrechnungsposition pos) {
		// Fails with NullPointerException before any conversion starts.
		Objects.requireNonNull(pos);

		// The sequence goes through the Builder constructor, so a source sequence below 1 raises
		// AwsstException; material costs are mapped element by element with
		// MaterialSachkosten.fromInterface via HapiUtil.convertListType, the other values go
		// straight into the setters.
		return new Builder(pos.convertSequence()).gop(pos.convertGebuehrenordnungposition())
				.anzahl(pos.convertAnzahlDerLeistung()).einzelPreisEuro(pos.convertEinzelPreis())
				.steigerungsFaktor(pos.convertSteigerungsFaktor()).gesamtbetrag(pos.convertGesamtbetrag())
				.begegnungId(pos.convertBegegnungId()).hausbesuchId(pos.convertHausbesuchId())
				.materialSachkosten(HapiUtil.convertListType(pos.convertMaterialSachkostenList(), MaterialSachkosten::fromInterface))
				.artDerUntersuchung(pos.convertArtDerUntersuchung()).nameDesArztes(pos.convertNameDesArztes())
				.istPoststationaerErbrachteLeistung(pos.convertIstPoststationaerErbrachteLeistung())
				.freieBergruendung(pos.convertFreieBergruendung()).prozentDerLeistung(pos.convertProzentDerLeistung())
				.istGopFuersBezugsperson(pos.convertIstGopFuersBezugsperson())
				.istWiederholungsuntersuchung(pos.convertIstWiederholungsuntersuchung())
				.jahrDerLetztenKrebsfrueherkennung(pos.convertJahrDerLetztenKrebsfrueherkennung())
				.betreffendeOrgane(pos.convertBetreffendesOrgan()).gopZusatz(pos.convertGopZusatz())
				.patientennummerFekBogen(pos.convertpatientennummerFekBogen()).asvTeamnr(pos.convertAsvTeamnr())
				.kontrastOderArzneimittelMenge(pos.convertKontrastOderArzneimittelMenge())
				.kontrastOderArzneimittelEinheit(pos.convertKontrastOderArzneimittelEinheit())
				.tsvgVermittlungsart(pos.convertTsvgVermittlungsart())
				.tsvgKontaktaufnahme(pos.convertTsvgKontaktaufnahme())
				.tsvgVermittelnderFacharztBsnr(pos.convertTsvgBsnrVermittelnderFacharzt())
				.genetischeUntersuchungenIds(pos.convertReferenzZuGenetischerUntersuchung())
				.ambulanteOperationIds(pos.convertReferenzZuAmbulanterOp())
				.istAbrechnungsrelevant(pos.convertistAbrechnungsrelevant())
				.build();
	}

	/**
	 * Reads one Claim item: core fields first, then the encounter reference decides between
	 * hausbesuch and begegnung, then the nested extensions fill the remaining fields before build
	 * enforces the non-null relevance flag.
	 */
	public static Abrechnungsposition fromItemComponent(final ItemComponent ic) {
		// Only the first encounter reference is looked at; findId extracts the id from it.
		final String encounterId = AwsstReference.fromReference(ic.getEncounterFirstRep()).findId();
		// ic.getSequence() goes through the Builder constructor, so an item with sequence 0 is
		// rejected with AwsstException.
		final Builder builder = new Abrechnungsposition.Builder(ic.getSequence())
				.gop(Gebuehrenordnungsposition.fromCodeableConcept(ic.getProductOrService()))
				.anzahl(HapiUtil.retrieveValueAsIntegerFromQuantity(ic.getQuantity()))
				.einzelPreisEuro(HapiUtil.retrieveBigDecimalFromMoney(ic.getUnitPrice()))
				.steigerungsFaktor(ic.getFactor())
				.gesamtbetrag(HapiUtil.retrieveBigDecimalFromMoney(ic.getNet()))
				.materialSachkosten(MaterialSachkosten.fromDetailComponents(ic.getDetail()));

		// The encounter is read as a hausbesuch when its id already carries the hausbesuch prefix,
		// as fillEncounter wrote it; otherwise it is read as a begegnung.
		if (encounterId != null && AwsstId.generateIdFromProfile(AwsstProfile.HAUSBESUCH, encounterId).equals(encounterId)) {
			builder.hausbesuchId(encounterId);
		} else {
			// Also reached when encounterId is null, which leaves both ids unset; toFhir on the
			// resulting object would then throw in fillEncounter.
			builder.begegnungId(encounterId);
		}

		// Extensions
		addExtensions(builder, ic);

		// Throws NullPointerException when no GOP_ABRECHNUNGSRELEVANT extension set the relevance
		// flag.
		return builder.build();
	}

	/**
	 * Dispatches each top-level extension by its AbrechnungVorlaeufig constant; a constant other
	 * than the three handled ones aborts the whole conversion with AwsstException.
	 */
	private static void addExtensions(final Builder builder, final ItemComponent ic) {
		for (final Extension ext : ic.getExtension()) {
			final AbrechnungVorlaeufig url = AwsstExtensionUrls.findAwsstUrl(AbrechnungVorlaeufig.class,
					ext.getUrl());
			switch (url) {

			case SPEZIELLE_ABRECHNUNGSBEGRUENDUNG:
				convertSpezielleAbrechnungsbegruendung(builder, ext);
				break;

			case KONTEXT:
				convertKontext(builder, ext);
				break;

			case GOP_ABRECHNUNGSRELEVANT:
				// If the extension occurs twice, the later value overwrites the earlier one.
				builder.istAbrechnungsrelevant(HapiUtil.convertTypeToBoolean(ext.getValue()));
				break;

			default:
				// The raw url goes into the message so the offending extension can be identified.
				throw new AwsstException("Unknown url :" + ext.getUrl());
			}
		}
	}

	/**
	 * Walks the sub-extensions of the special-justification extension and matches each by its
	 * relative url. Every value is cast or converted to the field's type; single-valued fields
	 * keep the last occurrence, betreffendes_Organ accumulates, and an unknown url throws
	 * AwsstException.
	 */
	private static void convertSpezielleAbrechnungsbegruendung(final Builder builder, final Extension extension) {
		for (final Extension ext : extension.getExtension()) {
			final Type type = ext.getValue();

			switch (ext.getUrl()) {
			case "art_der_Untersuchung":
				builder.artDerUntersuchung(HapiUtil.convertTypeToString(type));
				break;

			case "name_des_Arztes":
				builder.nameDesArztes(HapiUtil.convertTypeToString(type));
				break;

			case "poststationaer_erbrachte_Leistung":
				builder.istPoststationaerErbrachteLeistung(HapiUtil.convertTypeToBoolean(type));
				break;

			case "freie_Begruendung":
				builder.freieBergruendung(HapiUtil.convertTypeToString(type));
				break;

			case "prozent_der_Leistung":
				// The Quantity is reduced to a Double; its unit is not stored anywhere.
				builder.prozentDerLeistung(HapiUtil.convertTypeToQuantityValue(type));
				break;

			case "gop_fuer_bezugsperson":
				builder.istGopFuersBezugsperson(HapiUtil.convertTypeToBoolean(type));
				break;

			case "wiederholungsuntersuchung":
				builder.istWiederholungsuntersuchung(HapiUtil.convertTypeToBoolean(type));
				break;

			case "jahr_der_letzten_Krebsfrueherkennung":
				// The cast expects a date or date-time value and raises ClassCastException for any
				// other type; only the year part is stored.
				builder.jahrDerLetztenKrebsfrueherkennung(HapiUtil.retrieveYearFromBaseDateTime((BaseDateTimeType) type));
				break;

			case "betreffendes_Organ":
				// Appends rather than replaces, so three such sub-extensions give a three-element
				// list.
				builder.addToBetreffendeOrgane(HapiUtil.convertTypeToString(type));
				break;

			case "gop_Zusatz":
				builder.gopZusatz(HapiUtil.convertTypeToString(type));
				break;

			case "patientennummer_EDV_des_FEK-Bogens":
				builder.patientennummerFekBogen(HapiUtil.convertTypeToString(type));
				break;

			case "asv-Teamnr":
				// The value must be an Identifier; only its value string is kept, not its system.
				builder.asvTeamnr(HapiUtil.retrieveValueFromIdentifier((Identifier) type));
				break;

			case "kontrast_Arzneimittel":
				final Quantity qu = (Quantity) type;
				// intValue drops any fraction, so a stored amount of 2.5 is read back as 2.
				builder.kontrastOderArzneimittelMenge(qu.getValue().intValue());
				// The unit is read from the Quantity's unit element only.
				builder.kontrastOderArzneimittelEinheit(qu.getUnit());
				break;

			case "tsvg_Vermittlungsart":
				final KBVVSAWTSVGVermittlungsart tsvgVermittlungsart = KBVVSAWTSVGVermittlungsart
						.fromCodeableConcept((CodeableConcept) type);
				builder.tsvgVermittlungsart(tsvgVermittlungsart);
				break;

			case "tsvg_Kontaktaufnahme":
				builder.tsvgKontaktaufnahme(HapiUtil.convertTypeToDate(type));
				break;

			case "tsvg_Vermittler_FA":
				final Reference reference = (Reference) type;
				// The Bsnr comes from the reference's identifier and the facharzt id from its
				// reference string.
				final String bsnr = HapiUtil.retrieveValueFromIdentifier(reference.getIdentifier());
				builder.tsvgVermittelnderFacharztBsnr(bsnr).tsvgVermittelnderFacharztId(reference.getReference());
				break;

			default:
				// Any unexpected sub-extension aborts parsing of the whole item.
				throw new AwsstException("Unknown URL " + ext.getUrl());
			}
		}
	}

	/**
	 * Reads the link sub-extensions into the two id lists by url; unlike the other parsers, an
	 * unknown url here is skipped without error.
	 */
	private static void convertKontext(final Builder builder, final Extension extension) {
		for (final Extension ext : extension.getExtension()) {
			// The conversion runs for every sub-extension, including ones the switch below
			// ignores.
			final String value = HapiUtil.convertTypeToReferenceReference(ext.getValue());

			switch (ext.getUrl()) {
			case "link_zu_genetische_Untersuchung":
				// Stores the reference string as read; fillKontext builds a new reference from the
				// stored id with AwsstReference.fromId.
				builder.addToGenetischeUntersuchungenIds(value);
				break;

			case "link_zu_ambulante_Operation":
				builder.addToAmbulanteOperationIds(value);
				break;
			default:

			}
		}
	}

	/**
	 * Null entries are dropped before mapping, so the result can be shorter than the input; the
	 * order of the remaining items is kept, and a null list itself throws NullPointerException.
	 */
	public static List<Abrechnungsposition> fromItemComponents(final List<ItemComponent> ics) {
		return ics.stream().filter(ic -> ic != null).map(Abrechnungsposition::fromItemComponent)
				.collect(Collectors.toList());
	}

	/**
	 * AbrechnungspositionBuilder than can be used to create a AbrechnungspositionContainer
	 */
	public static class Builder {

		/**
		 * Builder state mirrors the container fields; the list fields start as empty ArrayLists so
		 * the addTo methods work without a prior setter call.
		 */
		private int sequence;
		private Gebuehrenordnungsposition gop;
		private Integer anzahl;
		private BigDecimal einzelPreisEuro;
		private BigDecimal steigerungsFaktor;
		private BigDecimal gesamtbetrag;
		private String begegnungId;
		private String hausbesuchId;
		private List<MaterialSachkosten> materialSachkosten = new ArrayList<>();

		private String artDerUntersuchung;
		private String nameDesArztes;
		private Boolean istPoststationaerErbrachteLeistung;
		private String freieBergruendung;
		private Double prozentDerLeistung;
		private Boolean istGopFuersBezugsperson;
		private Boolean istWiederholungsuntersuchung;
		private Integer jahrDerLetztenKrebsfrueherkennung;
		private List<String> betreffendeOrgane = new ArrayList<>();
		private String gopZusatz;
		private String patientennummerFekBogen;
		private String asvTeamnr;
		private Integer kontrastOderArzneimittelMenge;
		private String kontrastOderArzneimittelEinheit;
		private KBVVSAWTSVGVermittlungsart tsvgVermittlungsart;
		private Date tsvgKontaktaufnahme;
		private String tsvgVermittelnderFacharztBsnr;
		private String tsvgVermittelnderFacharztId;

		private List<String> genetischeUntersuchungenIds = new ArrayList<>();
		private List<String> ambulanteOperationIds = new ArrayList<>();

		/**
		 * Stays null until set; build then fails unless a value was supplied.
		 */
		private Boolean istAbrechnungsrelevant;

		/**
		 * The sequence is fixed at construction and checked at once: 0 or -3 throw AwsstException,
		 * 1 is the smallest accepted value.
		 */
		public Builder(final int sequence) {
			if (sequence < 1) {
				throw new AwsstException("Sequence has to be a positive integer, but was " + sequence);
			}
			this.sequence = sequence;
		}

		/**
		 * Setters only store their argument; nothing is validated until build, and build checks
		 * only the relevance flag.
		 */
		public Builder gop(final Gebuehrenordnungsposition gop) {
			this.gop = gop;
			return this;
		}

		public Builder anzahl(final Integer anzahl) {
			this.anzahl = anzahl;
			return this;
		}

		public Builder einzelPreisEuro(final BigDecimal einzelPreis) {
			this.einzelPreisEuro = einzelPreis;
			return this;
		}

		public Builder steigerungsFaktor(final BigDecimal steigerungsFaktor) {
			this.steigerungsFaktor = steigerungsFaktor;
			return this;
		}

		public Builder gesamtbetrag(final BigDecimal gesamtbetrag) {
			this.gesamtbetrag = gesamtbetrag;
			return this;
		}

		public Builder begegnungId(final String begegnungId) {
			this.begegnungId = begegnungId;
			return this;
		}

		/**
		 * Setting both begegnungId and hausbesuchId is allowed; toFhir then writes only the
		 * hausbesuch reference.
		 */
		public Builder hausbesuchId(final String hausbesuchId) {
			this.hausbesuchId = hausbesuchId;
			return this;
		}

		/**
		 * Replaces the current list object: elements added earlier with addToMaterialSachkosten
		 * are dropped, and later add calls go into the passed list.
		 */
		public Builder materialSachkosten(final List<MaterialSachkosten> materialSachkosten) {
			this.materialSachkosten = materialSachkosten;
			return this;
		}

		/**
		 * Adds to whatever list the builder holds at that moment.
		 */
		public Builder addToMaterialSachkosten(final MaterialSachkosten materialSachkosten) {
			this.materialSachkosten.add(materialSachkosten);
			return this;
		}

		public Builder artDerUntersuchung(final String artDerUntersuchung) {
			this.artDerUntersuchung = artDerUntersuchung;
			return this;
		}

		public Builder nameDesArztes(final String nameDesArztes) {
			this.nameDesArztes = nameDesArztes;
			return this;
		}

		public Builder istPoststationaerErbrachteLeistung(final Boolean istPoststationaerErbrachteLeistung) {
			this.istPoststationaerErbrachteLeistung = istPoststationaerErbrachteLeistung;
			return this;
		}

		public Builder freieBergruendung(final String freieBergruendung) {
			this.freieBergruendung = freieBergruendung;
			return this;
		}

		public Builder prozentDerLeistung(final Double prozentDerLeistung) {
			this.prozentDerLeistung = prozentDerLeistung;
			return this;
		}

		public Builder istGopFuersBezugsperson(final Boolean istGopFuersBezugsperson) {
			this.istGopFuersBezugsperson = istGopFuersBezugsperson;
			return this;
		}

		public Builder istWiederholungsuntersuchung(final Boolean istWiederholungsuntersuchung) {
			this.istWiederholungsuntersuchung = istWiederholungsuntersuchung;
			return this;
		}

		public Builder jahrDerLetztenKrebsfrueherkennung(final Integer jahrDerLetztenKrebsfrueherkennung) {
			this.jahrDerLetztenKrebsfrueherkennung = jahrDerLetztenKrebsfrueherkennung;
			return this;
		}

		/**
		 * The given list becomes the builder's list and addToBetreffendeOrgane appends to it, so
		 * an unmodifiable list passed here makes later add calls throw
		 * UnsupportedOperationException.
		 */
		public Builder betreffendeOrgane(final List<String> betreffendeOrgane) {
			this.betreffendeOrgane = betreffendeOrgane;
			return this;
		}

		/**
		 * Used by the parser once per betreffendes_Organ sub-extension.
		 */
		public Builder addToBetreffendeOrgane(final String betreffendesOrgan) {
			this.betreffendeOrgane.add(betreffendesOrgan);
			return this;
		}

		public Builder gopZusatz(final String gopZusatz) {
			this.gopZusatz = gopZusatz;
			return this;
		}

		public Builder patientennummerFekBogen(final String patientennummerFekBogen) {
			this.patientennummerFekBogen = patientennummerFekBogen;
			return this;
		}

		public Builder asvTeamnr(final String asvTeamnr) {
			this.asvTeamnr = asvTeamnr;
			return this;
		}

		public Builder kontrastOderArzneimittelMenge(final Integer kontrastOderArzneimittelMenge) {
			this.kontrastOderArzneimittelMenge = kontrastOderArzneimittelMenge;
			return this;
		}

		public Builder kontrastOderArzneimittelEinheit(final String kontrastOderArzneimittelEinheit) {
			this.kontrastOderArzneimittelEinheit = kontrastOderArzneimittelEinheit;
			return this;
		}

		public Builder tsvgVermittlungsart(final KBVVSAWTSVGVermittlungsart tsvgVermittlungsart) {
			this.tsvgVermittlungsart = tsvgVermittlungsart;
			return this;
		}

		public Builder tsvgKontaktaufnahme(final Date tsvgKontaktaufnahme) {
			this.tsvgKontaktaufnahme = tsvgKontaktaufnahme;
			return this;
		}

		public Builder tsvgVermittelnderFacharztBsnr(final String tsvgVermittelnderFacharztBsnr) {
			this.tsvgVermittelnderFacharztBsnr = tsvgVermittelnderFacharztBsnr;
			return this;
		}

		public Builder tsvgVermittelnderFacharztId(final String tsvgVermittelnderFacharztId) {
			this.tsvgVermittelnderFacharztId = tsvgVermittelnderFacharztId;
			return this;
		}

		/**
		 * Same replace semantics as the other list setters; addToGenetischeUntersuchungenIds
		 * appends to the list passed here.
		 */
		public Builder genetischeUntersuchungenIds(final List<String> genetischeUntersuchungenIds) {
			this.genetischeUntersuchungenIds = genetischeUntersuchungenIds;
			return this;
		}

		public Builder addToGenetischeUntersuchungenIds(final String genetischeUntersuchungenId) {
			this.genetischeUntersuchungenIds.add(genetischeUntersuchungenId);
			return this;
		}

		/**
		 * Same replace semantics as the other list setters; addToAmbulanteOperationIds appends to
		 * the list passed here.
		 */
		public Builder ambulanteOperationIds(final List<String> ambulanteOperationIds) {
			this.ambulanteOperationIds = ambulanteOperationIds;
			return this;
		}

		public Builder addToAmbulanteOperationIds(final String ambulanteOperationId) {
			this.ambulanteOperationIds.add(ambulanteOperationId);
			return this;
		}

		/**
		 * Must receive a non-null value before build, otherwise the constructor's requireNonNull
		 * check throws.
		 */
		public Builder istAbrechnungsrelevant(final Boolean istAbrechnungsrelevant) {
			this.istAbrechnungsrelevant = istAbrechnungsrelevant;
			return this;
		}

		/**
		 * Creates a {@link Abrechnungsposition}
		 *
		 * @return the object
		 */
		public Abrechnungsposition build() {
			// Each call creates a new object, but objects built one after another from the same
			// builder share the builder's list objects.
			return new Abrechnungsposition(this);
		}
	}

	/**
	 * @see IAbrechnungsposition#convertSequence()
	 */
	public int getSequence() {
		return this.sequence;
	}

	/**
	 * @see IAbrechnungsposition#convertGebuehrenordnungposition()
	 */
	public Gebuehrenordnungsposition getGop() {
		return this.gop;
	}

	/**
	 * @see IAbrechnungsposition#convertAnzahlDerLeistung()
	 */
	public Integer getAnzahl() {
		return this.anzahl;
	}

	/**
	 * @see IAbrechnungsposition#convertEinzelPreis()
	 */
	public BigDecimal getEinzelPreisEuro() {
		return this.einzelPreisEuro;
	}

	/**
	 * @see IAbrechnungsposition#convertSteigerungsFaktor()
	 */
	public BigDecimal getSteigerungsFaktor() {
		return this.steigerungsFaktor;
	}

	/**
	 * @see IAbrechnungsposition#convertGesamtbetrag()
	 */
	public BigDecimal getGesamtbetrag() {
		return this.gesamtbetrag;
	}

	/**
	 * @see IAbrechnungsposition#convertBegegnungId()
	 */
	public String getBegegnungId() {
		return this.begegnungId;
	}

	/**
	 * @see IAbrechnungsposition#convertHausbesuchId()
	 */
	public String getHausbesuchId() {
		return this.hausbesuchId;
	}

	public List<MaterialSachkosten> getMaterialSachkosten() {
		// Returns a fresh ArrayList, so callers may change the result without touching this
		// object's list.
		return new ArrayList<>(this.materialSachkosten);
	}

	/**
	 * @see IAbrechnungsposition#convertArtDerUntersuchung()
	 */
	public String getArtDerUntersuchung() {
		return this.artDerUntersuchung;
	}

	/**
	 * @see IAbrechnungsposition#convertNameDesArztes()
	 */
	public String getNameDesArztes() {
		return this.nameDesArztes;
	}

	/**
	 * @see IAbrechnungsposition#convertIstPoststationaerErbrachteLeistung()
	 */
	public Boolean getIstPoststationaerErbrachteLeistung() {
		return this.istPoststationaerErbrachteLeistung;
	}

	/**
	 * @see IAbrechnungsposition#convertFreieBergruendung()
	 */
	public String getFreieBergruendung() {
		return this.freieBergruendung;
	}

	/**
	 * @see IAbrechnungsposition#convertProzentDerLeistung()
	 */
	public Double getProzentDerLeistung() {
		return this.prozentDerLeistung;
	}

	/**
	 * @see IAbrechnungsposition#convertIstGopFuersBezugsperson()
	 */
	public Boolean getIstGopFuersBezugsperson() {
		return this.istGopFuersBezugsperson;
	}

	/**
	 * @see IAbrechnungsposition#convertIstWiederholungsuntersuchung()
	 */
	public Boolean getIstWiederholungsuntersuchung() {
		return this.istWiederholungsuntersuchung;
	}

	/**
	 * @see IAbrechnungsposition#convertJahrDerLetztenKrebsfrueherkennung()
	 */
	public Integer getJahrDerLetztenKrebsfrueherkennung() {
		return this.jahrDerLetztenKrebsfrueherkennung;
	}

	/**
	 * @see IAbrechnungsposition#convertBetreffendesOrgan()
	 */
	public List<String> getBetreffendeOrgane() {
		// A fresh copy, as with the other list getters.
		return new ArrayList<>(this.betreffendeOrgane);
	}

	/**
	 * @see IAbrechnungsposition#convertGopZusatz()
	 */
	public String getGopZusatz() {
		return this.gopZusatz;
	}

	/**
	 * @see IAbrechnungsposition#convertpatientennummerFekBogen()
	 */
	public String getPatientennummerFekBogen() {
		return this.patientennummerFekBogen;
	}

	/**
	 * @see IAbrechnungsposition#convertAsvTeamnr()
	 */
	public String getAsvTeamnr() {
		return this.asvTeamnr;
	}

	/**
	 * @see IAbrechnungsposition#convertKontrastOderArzneimittelMenge()
	 */
	public Integer getKontrastOderArzneimittelMenge() {
		return this.kontrastOderArzneimittelMenge;
	}

	/**
	 * @see IAbrechnungsposition#convertKontrastOderArzneimittelEinheit()
	 */
	public String getKontrastOderArzneimittelEinheit() {
		return this.kontrastOderArzneimittelEinheit;
	}

	/**
	 * @see IAbrechnungsposition#convertTsvgVermittlungsart()
	 */
	public KBVVSAWTSVGVermittlungsart getTsvgVermittlungsart() {
		return this.tsvgVermittlungsart;
	}

	/**
	 * @see IAbrechnungsposition#convertTsvgKontaktaufnahme()
	 */
	public Date getTsvgKontaktaufnahme() {
		return this.tsvgKontaktaufnahme;
	}

	/**
	 * @see IAbrechnungsposition#convertTsvgBsnrVermittelnderFacharzt()
	 */
	public String getTsvgVermittelnderFacharztBsnr() {
		return this.tsvgVermittelnderFacharztBsnr;
	}

	/**
	 * Returns the reference string stored next to the Bsnr in the tsvg_Vermittler_FA
	 * sub-extension.
	 */
	public String getTsvgVermittelnderFacharztId() {
		return this.tsvgVermittelnderFacharztId;
	}

	/**
	 * @see IAbrechnungsposition#convertReferenzZuGenetischerUntersuchung()
	 */
	public List<String> getGenetischeUntersuchungenIds() {
		// A fresh copy, as with the other list getters.
		return new ArrayList<>(this.genetischeUntersuchungenIds);
	}

	/**
	 * @see IAbrechnungsposition#convertReferenzZuAmbulanterOp()
	 */
	public List<String> getAmbulanteOperationIds() {
		// A fresh copy, as with the other list getters.
		return new ArrayList<>(this.ambulanteOperationIds);
	}

	/**
	 * @see IAbrechnungsposition#convertistAbrechnungsrelevant()
	 */
	public Boolean getIstAbrechnungsrelevant() {
		return this.istAbrechnungsrelevant;
	}

	/**
	 * Returns a {@link ItemComponent} in its current state
	 *
	 * @return a {@link ItemComponent}
	 */
	public ItemComponent toFhir() {
		// Builds a new item on each call; the extensions end up in the order special
		// justification, context, relevance flag, which the parser accepts in any order.
		final ItemComponent ic = new ItemComponent();

		ic.setSequence(this.sequence);
		// Every item written here is categorised as GOP, whatever its content.
		ic.setCategory(HapiUtil.prepareCodeableConcept(KBVCSAWAbrechnungItemKategorie.GOP));
		// A null gop makes this line throw NullPointerException.
		ic.setProductOrService(this.gop.toFhir());
		// fromItemComponent reads this Quantity back with
		// HapiUtil.retrieveValueAsIntegerFromQuantity.
		ic.setQuantity(HapiUtil.prepareQuantityInteger(this.anzahl, "1", "1"));
		ic.setUnitPrice(HapiUtil.prepareMoney(this.einzelPreisEuro));
		// The factor is written and read as a BigDecimal without conversion.
		ic.setFactor(this.steigerungsFaktor);
		ic.setNet(HapiUtil.prepareMoney(this.gesamtbetrag));

		// Throws before any detail or extension is added when neither encounter id is present.
		fillEncounter(ic);

		// One detail entry per material cost item, in list order; fromItemComponent rebuilds the
		// list with MaterialSachkosten.fromDetailComponents.
		for (final MaterialSachkosten materialSachkosten : this.materialSachkosten) {
			ic.addDetail(materialSachkosten.toFhir());
		}

		fillSpezielleAbrechnungsbegruendung(ic);
		fillKontext(ic);

		// Written last; fromItemComponent needs this extension on the way back, since the builder
		// refuses a null flag.
		ExtensionUtil.addBooleanExtension(ic, AwsstExtensionUrls.AbrechnungVorlaeufig.GOP_ABRECHNUNGSRELEVANT,
				this.istAbrechnungsrelevant);

		return ic;
	}

	/**
	 * Picks exactly one encounter: hausbesuch wins when both ids are set, so begegnungId "b" plus
	 * hausbesuchId "h" yields only the hausbesuch reference to "h".
	 */
	private void fillEncounter(final ItemComponent ic) {
		if (isNullOrEmpty(this.begegnungId) && isNullOrEmpty(this.hausbesuchId)) {
			LOG.error("A reference to either a begegnung or a hausbesuch is required");
			// The exception carries no message; the preceding log line holds the reason.
			throw new AwsstException();
		}

		if (isNullOrEmpty(this.hausbesuchId)) {
			ic.addEncounter(AwsstReference.fromId(AwsstProfile.BEGEGNUNG, this.begegnungId)
					.obtainReference());
		} else {
			ic.addEncounter(AwsstReference.fromId(AwsstProfile.HAUSBESUCH, this.hausbesuchId)
					.obtainReference());
		}
	}

	/**
	 * Creates the SPEZIELLE_ABRECHNUNGSBEGRUENDUNG container extension on the item and adds one
	 * sub-extension per field through ExtensionUtil, using the same relative urls that
	 * convertSpezielleAbrechnungsbegruendung reads.
	 */
	private void fillSpezielleAbrechnungsbegruendung(final ItemComponent ic) {
		final Extension ext = ExtensionUtil.addExtensionExtension(ic,
				AwsstExtensionUrls.AbrechnungVorlaeufig.SPEZIELLE_ABRECHNUNGSBEGRUENDUNG);

		ExtensionUtil.addStringExtension(ext, "art_der_Untersuchung", this.artDerUntersuchung);
		ExtensionUtil.addStringExtension(ext, "name_des_Arztes", this.nameDesArztes);
		ExtensionUtil.addBooleanExtension(ext, "poststationaer_erbrachte_Leistung",
				this.istPoststationaerErbrachteLeistung);
		ExtensionUtil.addStringExtension(ext, "freie_Begruendung", this.freieBergruendung);
		// The two strings are passed as given; reading later keeps only the numeric value.
		ExtensionUtil.addQuantityExtension(ext, "prozent_der_Leistung", this.prozentDerLeistung, "Prozent", "%");
		ExtensionUtil.addBooleanExtension(ext, "gop_fuer_bezugsperson", this.istGopFuersBezugsperson);
		ExtensionUtil.addBooleanExtension(ext, "wiederholungsuntersuchung", this.istWiederholungsuntersuchung);
		// The year is handed over as a Date for addYearExtension; reading reverses this with
		// retrieveYearFromBaseDateTime.
		ExtensionUtil.addYearExtension(ext, "jahr_der_letzten_Krebsfrueherkennung",
				HapiUtil.convertIntegerToDate(this.jahrDerLetztenKrebsfrueherkennung));
		// One sub-extension per organ, all under the same url, which is why reading appends
		// instead of overwriting.
		HapiUtil.doForEachElement(this.betreffendeOrgane,
				string -> ExtensionUtil.addStringExtension(ext, "betreffendes_Organ", string));
		ExtensionUtil.addStringExtension(ext, "gop_Zusatz", this.gopZusatz);
		ExtensionUtil.addStringExtension(ext, "patientennummer_EDV_des_FEK-Bogens", this.patientennummerFekBogen);
		// The team number becomes an Identifier value under a fixed naming system; reading keeps
		// only the value.
		ExtensionUtil.addIdentifierExtension(ext, "asv-Teamnr", "http://fhir.de/NamingSystem/asv/teamnummer",
				this.asvTeamnr);

		// Both halves are required: an amount without a unit, or a unit without an amount, writes
		// no kontrast_Arzneimittel entry at all, and the unit string fills both of the last two
		// Quantity arguments.
		if (this.kontrastOderArzneimittelMenge != null && !isNullOrEmpty(this.kontrastOderArzneimittelEinheit)) {
			ExtensionUtil.addQuantityExtension(ext, "kontrast_Arzneimittel", this.kontrastOderArzneimittelMenge,
					this.kontrastOderArzneimittelEinheit, this.kontrastOderArzneimittelEinheit);
		}
		ExtensionUtil.addCodeableConceptExtension(ext, "tsvg_Vermittlungsart", this.tsvgVermittlungsart);
		ExtensionUtil.addDateExtension(ext, "tsvg_Kontaktaufnahme", this.tsvgKontaktaufnahme);
		// The reference is built under the BETRIEBSSTAETTE profile from the facharzt id and then
		// given the Bsnr, so both tsvg_Vermittler values travel in one sub-extension.
		ExtensionUtil.addReferenceExtension(ext, "tsvg_Vermittler_FA",
				AwsstReference
						.fromId(AwsstProfile.BETRIEBSSTAETTE, this.tsvgVermittelnderFacharztId)
						.obtainReferenceBsnr(this.tsvgVermittelnderFacharztBsnr));
	}

	/**
	 * Adds the KONTEXT container and one reference sub-extension per stored id; operations are
	 * written before genetic examinations, and convertKontext sorts them back into their lists by
	 * url, so the order between the two groups does not matter.
	 */
	private void fillKontext(final ItemComponent ic) {
		final Extension ext = ExtensionUtil.addExtensionExtension(ic,
				AwsstExtensionUrls.AbrechnungVorlaeufig.KONTEXT);
		HapiUtil.doForEachElement(this.ambulanteOperationIds, ref -> {
			ExtensionUtil.addReferenceExtension(ext,
					"link_zu_ambulante_Operation",
					AwsstReference.fromId(AwsstProfile.AMBULANTE_OPERATION, ref).obtainReference());
		});
		HapiUtil.doForEachElement(this.genetischeUntersuchungenIds, ref -> {
			ExtensionUtil.addReferenceExtension(ext,
					"link_zu_genetische_Untersuchung",
					AwsstReference.fromId(AwsstProfile.GENETISCHE_UNTERSUCHUNG, ref).obtainReference());
		});
	}

	@Override
	public boolean isEmpty() {
		// A position is never reported as empty, whatever its fields hold.
		return false;
	}

	@Override
	public String toString() {
		// Produces a labelled multi-field dump through TabStringBuilder, in field declaration
		// order.
		final TabStringBuilder sb = new TabStringBuilder("Abrechnungsposition");
		sb.add("Sequence", this.sequence);
		sb.add("Gop", this.gop);
		sb.add("Anzahl", this.anzahl);
		sb.add("Einzel Preis", this.einzelPreisEuro);
		sb.add("Steigerungs Faktor", this.steigerungsFaktor);
		sb.add("Gesamtbetrag", this.gesamtbetrag);
		sb.add("Begegnung Id", this.begegnungId);
		sb.add("Hausbesuch Id", this.hausbesuchId);
		sb.add("Material Sachkosten", this.materialSachkosten);
		sb.add("Art Der Untersuchung", this.artDerUntersuchung);
		sb.add("Name Des Arztes", this.nameDesArztes);
		sb.add("Ist Poststationaer Erbrachte Leistung", this.istPoststationaerErbrachteLeistung);
		sb.add("Freie Bergruendung", this.freieBergruendung);
		// The percentage and, below, the year are left out when NullOrEmptyUtil.isNullOrZero
		// reports them, so 0 and null both produce no line.
		if (!NullOrEmptyUtil.isNullOrZero(this.prozentDerLeistung)) {
			sb.add("Prozent Der Leistung", this.prozentDerLeistung);
		}
		sb.add("Ist Gop Fuers Bezugsperson", this.istGopFuersBezugsperson);
		sb.add("Ist Wiederholungsuntersuchung", this.istWiederholungsuntersuchung);
		if (!NullOrEmptyUtil.isNullOrZero(this.jahrDerLetztenKrebsfrueherkennung)) {
			sb.add("Jahr Der Letzten Krebsfrueherkennung", this.jahrDerLetztenKrebsfrueherkennung);
		}
		sb.add("Betreffende Organe", this.betreffendeOrgane);
		sb.add("Gop Zusatz", this.gopZusatz);
		sb.add("Patientennummer Fek Bogen", this.patientennummerFekBogen);
		sb.add("Asv Teamnr", this.asvTeamnr);
		sb.add("Kontrast Oder Arzneimittel Menge", this.kontrastOderArzneimittelMenge);
		sb.add("Kontrast Oder Arzneimittel Einheit", this.kontrastOderArzneimittelEinheit);
		sb.add("Tsvg Vermittlungsart", this.tsvgVermittlungsart);
		sb.add("Tsvg Kontaktaufnahme", this.tsvgKontaktaufnahme);
		sb.add("Tsvg Vermittelnder Facharzt Bsnr", this.tsvgVermittelnderFacharztBsnr);
		sb.add("Tsvg Vermittelnder Facharzt Id", this.tsvgVermittelnderFacharztId);
		sb.add("Genetische Untersuchungen Ids", this.genetischeUntersuchungenIds);
		sb.add("Ambulante Operation Ids", this.ambulanteOperationIds);
		sb.add("Ist Abrechnungsrelevant", this.istAbrechnungsrelevant);
		return sb.toString();
	}

	@Override
	public int hashCode() {
		// A 31-multiplier hash over every instance field in alphabetical field order, with null
		// counted as 0; int arithmetic wraps silently on overflow. With an empty
		// ambulanteOperationIds list, whose List hash is 1, the first step gives 31 * 1 + 1 = 32.
		final int prime = 31;
		int result = 1;
		result = prime * result + ((this.ambulanteOperationIds == null) ? 0 : this.ambulanteOperationIds.hashCode());
		result = prime * result + ((this.anzahl == null) ? 0 : this.anzahl.hashCode());
		result = prime * result + ((this.artDerUntersuchung == null) ? 0 : this.artDerUntersuchung.hashCode());
		result = prime * result + ((this.asvTeamnr == null) ? 0 : this.asvTeamnr.hashCode());
		result = prime * result + ((this.begegnungId == null) ? 0 : this.begegnungId.hashCode());
		result = prime * result + ((this.betreffendeOrgane == null) ? 0 : this.betreffendeOrgane.hashCode());
		result = prime * result + ((this.einzelPreisEuro == null) ? 0 : this.einzelPreisEuro.hashCode());
		result = prime * result + ((this.freieBergruendung == null) ? 0 : this.freieBergruendung.hashCode());
		result = prime * result + ((this.genetischeUntersuchungenIds == null) ? 0 : this.genetischeUntersuchungenIds.hashCode());
		result = prime * result + ((this.gesamtbetrag == null) ? 0 : this.gesamtbetrag.hashCode());
		result = prime * result + ((this.gop == null) ? 0 : this.gop.hashCode());
		result = prime * result + ((this.gopZusatz == null) ? 0 : this.gopZusatz.hashCode());
		result = prime * result + ((this.hausbesuchId == null) ? 0 : this.hausbesuchId.hashCode());
		result = prime * result + ((this.istAbrechnungsrelevant == null) ? 0 : this.istAbrechnungsrelevant.hashCode());
		result = prime * result + ((this.istGopFuersBezugsperson == null) ? 0 : this.istGopFuersBezugsperson.hashCode());
		result = prime * result + ((this.istPoststationaerErbrachteLeistung == null) ? 0 : this.istPoststationaerErbrachteLeistung.hashCode());
		result = prime * result + ((this.istWiederholungsuntersuchung == null) ? 0 : this.istWiederholungsuntersuchung.hashCode());
		result = prime * result + ((this.jahrDerLetztenKrebsfrueherkennung == null) ? 0 : this.jahrDerLetztenKrebsfrueherkennung.hashCode());
		result = prime * result + ((this.kontrastOderArzneimittelEinheit == null) ? 0 : this.kontrastOderArzneimittelEinheit.hashCode());
		result = prime * result + ((this.kontrastOderArzneimittelMenge == null) ? 0 : this.kontrastOderArzneimittelMenge.hashCode());
		result = prime * result + ((this.materialSachkosten == null) ? 0 : this.materialSachkosten.hashCode());
		result = prime * result + ((this.nameDesArztes == null) ? 0 : this.nameDesArztes.hashCode());
		result = prime * result + ((this.patientennummerFekBogen == null) ? 0 : this.patientennummerFekBogen.hashCode());
		result = prime * result + ((this.prozentDerLeistung == null) ? 0 : this.prozentDerLeistung.hashCode());
		// sequence is a primitive int and is added directly without a null check.
		result = prime * result + this.sequence;
		result = prime * result + ((this.steigerungsFaktor == null) ? 0 : this.steigerungsFaktor.hashCode());
		result = prime * result + ((this.tsvgKontaktaufnahme == null) ? 0 : this.tsvgKontaktaufnahme.hashCode());
		result = prime * result + ((this.tsvgVermittelnderFacharztBsnr == null) ? 0 : this.tsvgVermittelnderFacharztBsnr.hashCode());
		result = prime * result + ((this.tsvgVermittelnderFacharztId == null) ? 0 : this.tsvgVermittelnderFacharztId.hashCode());
		result = prime * result + ((this.tsvgVermittlungsart == null) ? 0 : this.tsvgVermittlungsart.hashCode());
		return result;
	}

	@Override
	public boolean equals(final Object obj) {
		// Compares the same fields as hashCode, so equal objects also hash alike.
		if (this == obj) {
			return true;
		}

		if (obj == null) {
			return false;
		}

		// Uses getClass rather than instanceof: an instance of a subclass is never equal to a
		// plain Abrechnungsposition.
		if (getClass() != obj.getClass()) {
			return false;
		}

		final Abrechnungsposition other = (Abrechnungsposition) obj;
		// Lists are compared element by element through List.equals.
		if (this.ambulanteOperationIds == null) {
			if (other.ambulanteOperationIds != null) {
				return false;
			}
		} else if (!this.ambulanteOperationIds.equals(other.ambulanteOperationIds)) {
			return false;
		}

		if (this.anzahl == null) {
			if (other.anzahl != null) {
				return false;
			}
		} else if (!this.anzahl.equals(other.anzahl)) {
			return false;
		}

		if (this.artDerUntersuchung == null) {
			if (other.artDerUntersuchung != null) {
				return false;
			}
		} else if (!this.artDerUntersuchung.equals(other.artDerUntersuchung)) {
			return false;
		}

		if (this.asvTeamnr == null) {
			if (other.asvTeamnr != null) {
				return false;
			}
		} else if (!this.asvTeamnr.equals(other.asvTeamnr)) {
			return false;
		}

		if (this.begegnungId == null) {
			if (other.begegnungId != null) {
				return false;
			}
		} else if (!this.begegnungId.equals(other.begegnungId)) {
			return false;
		}

		// List equality depends on order: organs ["a", "b"] and ["b", "a"] are not equal.
		if (this.betreffendeOrgane == null) {
			if (other.betreffendeOrgane != null) {
				return false;
			}
		} else if (!this.betreffendeOrgane.equals(other.betreffendeOrgane)) {
			return false;
		}

		// BigDecimal.equals also compares scale, so 2.0 and 2.00 count as different prices; the
		// same holds for gesamtbetrag and steigerungsFaktor below.
		if (this.einzelPreisEuro == null) {
			if (other.einzelPreisEuro != null) {
				return false;
			}
		} else if (!this.einzelPreisEuro.equals(other.einzelPreisEuro)) {
			return false;
		}

		if (this.freieBergruendung == null) {
			if (other.freieBergruendung != null) {
				return false;
			}
		} else if (!this.freieBergruendung.equals(other.freieBergruendung)) {
			return false;
		}

		if (this.genetischeUntersuchungenIds == null) {
			if (other.genetischeUntersuchungenIds != null) {
				return false;
			}
		} else if (!this.genetischeUntersuchungenIds.equals(other.genetischeUntersuchungenIds)) {
			return false;
		}

		if (this.gesamtbetrag == null) {
			if (other.gesamtbetrag != null) {
				return false;
			}
		} else if (!this.gesamtbetrag.equals(other.gesamtbetrag)) {
			return false;
		}

		if (this.gop == null) {
			if (other.gop != null) {
				return false;
			}
		} else if (!this.gop.equals(other.gop)) {
			return false;
		}

		if (this.gopZusatz == null) {
			if (other.gopZusatz != null) {
				return false;
			}
		} else if (!this.gopZusatz.equals(other.gopZusatz)) {
			return false;
		}

		if (this.hausbesuchId == null) {
			if (other.hausbesuchId != null) {
				return false;
			}
		} else if (!this.hausbesuchId.equals(other.hausbesuchId)) {
			return false;
		}

		if (this.istAbrechnungsrelevant == null) {
			if (other.istAbrechnungsrelevant != null) {
				return false;
			}
		} else if (!this.istAbrechnungsrelevant.equals(other.istAbrechnungsrelevant)) {
			return false;
		}

		if (this.istGopFuersBezugsperson == null) {
			if (other.istGopFuersBezugsperson != null) {
				return false;
			}
		} else if (!this.istGopFuersBezugsperson.equals(other.istGopFuersBezugsperson)) {
			return false;
		}

		if (this.istPoststationaerErbrachteLeistung == null) {
			if (other.istPoststationaerErbrachteLeistung != null) {
				return false;
			}
		} else if (!this.istPoststationaerErbrachteLeistung.equals(other.istPoststationaerErbrachteLeistung)) {
			return false;
		}

		if (this.istWiederholungsuntersuchung == null) {
			if (other.istWiederholungsuntersuchung != null) {
				return false;
			}
		} else if (!this.istWiederholungsuntersuchung.equals(other.istWiederholungsuntersuchung)) {
			return false;
		}

		if (this.jahrDerLetztenKrebsfrueherkennung == null) {
			if (other.jahrDerLetztenKrebsfrueherkennung != null) {
				return false;
			}
		} else if (!this.jahrDerLetztenKrebsfrueherkennung.equals(other.jahrDerLetztenKrebsfrueherkennung)) {
			return false;
		}

		if (this.kontrastOderArzneimittelEinheit == null) {
			if (other.kontrastOderArzneimittelEinheit != null) {
				return false;
			}
		} else if (!this.kontrastOderArzneimittelEinheit.equals(other.kontrastOderArzneimittelEinheit)) {
			return false;
		}

		if (this.kontrastOderArzneimittelMenge == null) {
			if (other.kontrastOderArzneimittelMenge != null) {
				return false;
			}
		} else if (!this.kontrastOderArzneimittelMenge.equals(other.kontrastOderArzneimittelMenge)) {
			return false;
		}

		if (this.materialSachkosten == null) {
			if (other.materialSachkosten != null) {
				return false;
			}
		} else if (!this.materialSachkosten.equals(other.materialSachkosten)) {
			return false;
		}

		if (this.nameDesArztes == null) {
			if (other.nameDesArztes != null) {
				return false;
			}
		} else if (!this.nameDesArztes.equals(other.nameDesArztes)) {
			return false;
		}

		if (this.patientennummerFekBogen == null) {
			if (other.patientennummerFekBogen != null) {
				return false;
			}
		} else if (!this.patientennummerFekBogen.equals(other.patientennummerFekBogen)) {
			return false;
		}

		// Double.equals treats NaN as equal to itself but 0.0 and -0.0 as different.
		if (this.prozentDerLeistung == null) {
			if (other.prozentDerLeistung != null) {
				return false;
			}
		} else if (!this.prozentDerLeistung.equals(other.prozentDerLeistung)) {
			return false;
		}

		// sequence is a primitive and compared with the != operator.
		if (this.sequence != other.sequence) {
			return false;
		}

		if (this.steigerungsFaktor == null) {
			if (other.steigerungsFaktor != null) {
				return false;
			}
		} else if (!this.steigerungsFaktor.equals(other.steigerungsFaktor)) {
			return false;
		}

		// Date.equals compares the millisecond values of both dates.
		if (this.tsvgKontaktaufnahme == null) {
			if (other.tsvgKontaktaufnahme != null) {
				return false;
			}
		} else if (!this.tsvgKontaktaufnahme.equals(other.tsvgKontaktaufnahme)) {
			return false;
		}

		if (this.tsvgVermittelnderFacharztBsnr == null) {
			if (other.tsvgVermittelnderFacharztBsnr != null) {
				return false;
			}
		} else if (!this.tsvgVermittelnderFacharztBsnr.equals(other.tsvgVermittelnderFacharztBsnr)) {
			return false;
		}

		if (this.tsvgVermittelnderFacharztId == null) {
			if (other.tsvgVermittelnderFacharztId != null) {
				return false;
			}
		} else if (!this.tsvgVermittelnderFacharztId.equals(other.tsvgVermittelnderFacharztId)) {
			return false;
		}

		// Compared by reference, with no equals call; this matches only when both sides hold the
		// same instance or both are null.
		if (this.tsvgVermittlungsart != other.tsvgVermittlungsart) {
			return false;
		}

		// Reached only when every field matched.
		return true;
	}

}
