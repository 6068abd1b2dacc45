/*
 * Holds one set of values for the ConvertAbrechnungVertragsaerztlich interface, filled in through
 * a nested fluent Builder and returned unchanged by the matching convert methods. The flow is the
 * same as in the private variant: setters are called in any order, then build() runs the private
 * constructor, which copies each Builder field one for one. Every field has a reference type,
 * Boolean flags included, so anything left unset reads as null. No range or consistency checks
 * run, for example on jahr or quartal. toString delegates to
 * ConvertInterfaceToString.encodeAbrechnungVertragsaerztlich.
 */
package conversion.skeleton;

import constants.codesystem.valueset.KBVVSAWKostentraegerAbrechnungsbereich;
import constants.codesystem.valueset.KBVVSSFHIRKBVABRECHNUNGSGEBIET;
import constants.codesystem.valueset.KBVVSSFHIRKBVSCHEINART;

import conversion.convertinterface.Patientenakte.abrechnung.ConvertAbrechnungVertragsaerztlich;
import conversion.narrative.ConvertInterfaceToString;
import conversion.narrative.NarrativeElement;

import java.util.Date;
import java.util.List;

/**
 * Fields are assigned only in the constructor, so the values are fixed at build time. The lists
 * and the Date, however, are shared with whoever passed them in, so later changes to those objects
 * show through.
 */
public class AwsstAbrechnungVertragsaerztlichSkeleton implements ConvertAbrechnungVertragsaerztlich {

  private String abrechnungVorlaeufigId;

  private KBVVSSFHIRKBVABRECHNUNGSGEBIET abrechnungsgebiet;

  private List<NarrativeElement> additional;

  /**
   * Named Ref here, where the private variant uses behandelnderFunktionId. Both are plain strings,
   * stored and returned without any change.
   */
  private String behandelnderFunktionRef;

  private String id;

  /**
   * All four flags are boxed Booleans, so each can be true, false or null, unlike
   * istRechnungsempfaengerPatient in the private variant, which is a primitive.
   */
  private Boolean istAbgerechnet;

  private Boolean istAnerkanntePsychotherapie;

  private Boolean istSomatischeUrsache;

  private Boolean istUnfallfolge;

  /**
   * No range check, so null, negative or far-off years are stored as given.
   */
  private Integer jahr;

  private String kennzifferSa;

  private KBVVSAWKostentraegerAbrechnungsbereich kostentraegerAbrechnung;

  private String krankenversicherungsverhaeltnisId;

  /**
   * These three String lists keep the caller's list reference. A null list and an empty list stay
   * distinct and are returned exactly as given.
   */
  private List<String> leistungsgenehmigungHeilmittel;

  private List<String> leistungsgenehmigungPsychotherapie;

  private String patientId;

  /**
   * Integer with no bounds check, so a value such as 0 or 5 is accepted just like 1 to 4.
   */
  private Integer quartal;

  /**
   * The mutable java.util.Date is held by reference, so changes made to it after it is set are
   * seen through convertRechnungsdatum.
   */
  private Date rechnungsdatum;

  private List<String> ringversuchszertifikat;

  private String scheinId;

  private KBVVSSFHIRKBVSCHEINART scheinuntergruppe;

  private String weiterbehandlungDurchId;

  /**
   * Private, so build() is the only way in. Every field is copied by reference, so each list and
   * the Date stay shared with the Builder and with the caller.
   */
  private AwsstAbrechnungVertragsaerztlichSkeleton(final Builder pBuilder) {
    this.abrechnungVorlaeufigId = pBuilder.abrechnungVorlaeufigId;
    this.abrechnungsgebiet = pBuilder.abrechnungsgebiet;
    this.additional = pBuilder.additional;
    this.behandelnderFunktionRef = pBuilder.behandelnderFunktionRef;
    this.id = pBuilder.id;
    this.istAbgerechnet = pBuilder.istAbgerechnet;
    this.istAnerkanntePsychotherapie = pBuilder.istAnerkanntePsychotherapie;
    this.istSomatischeUrsache = pBuilder.istSomatischeUrsache;
    this.istUnfallfolge = pBuilder.istUnfallfolge;
    this.jahr = pBuilder.jahr;
    this.kennzifferSa = pBuilder.kennzifferSa;
    this.kostentraegerAbrechnung = pBuilder.kostentraegerAbrechnung;
    this.krankenversicherungsverhaeltnisId = pBuilder.krankenversicherungsverhaeltnisId;
    this.leistungsgenehmigungHeilmittel = pBuilder.leistungsgenehmigungHeilmittel;
    this.leistungsgenehmigungPsychotherapie = pBuilder.leistungsgenehmigungPsychotherapie;
    this.patientId = pBuilder.patientId;
    this.quartal = pBuilder.quartal;
    this.rechnungsdatum = pBuilder.rechnungsdatum;
    this.ringversuchszertifikat = pBuilder.ringversuchszertifikat;
    this.scheinId = pBuilder.scheinId;
    this.scheinuntergruppe = pBuilder.scheinuntergruppe;
    this.weiterbehandlungDurchId = pBuilder.weiterbehandlungDurchId;
  }

  /**
   * Each setter overwrites its field with the argument and returns this for chaining. For example,
   * new Builder().jahr(y).quartal(q).build() leaves every other field null.
   */
  public static class Builder {

    private String abrechnungVorlaeufigId;

    private KBVVSSFHIRKBVABRECHNUNGSGEBIET abrechnungsgebiet;

    private List<NarrativeElement> additional;

    private String behandelnderFunktionRef;

    private String id;

    private Boolean istAbgerechnet;

    private Boolean istAnerkanntePsychotherapie;

    private Boolean istSomatischeUrsache;

    private Boolean istUnfallfolge;

    private Integer jahr;

    private String kennzifferSa;

    private KBVVSAWKostentraegerAbrechnungsbereich kostentraegerAbrechnung;

    private String krankenversicherungsverhaeltnisId;

    private List<String> leistungsgenehmigungHeilmittel;

    private List<String> leistungsgenehmigungPsychotherapie;

    private String patientId;

    private Integer quartal;

    private Date rechnungsdatum;

    private List<String> ringversuchszertifikat;

    private String scheinId;

    private KBVVSSFHIRKBVSCHEINART scheinuntergruppe;

    private String weiterbehandlungDurchId;

    public Builder() {
    }

    public Builder abrechnungVorlaeufigId(final String pAbrechnungVorlaeufigId) {
      abrechnungVorlaeufigId = pAbrechnungVorlaeufigId;
      return this;
    }

    public Builder abrechnungsgebiet(
        final KBVVSSFHIRKBVABRECHNUNGSGEBIET pAbrechnungsgebiet) {
      abrechnungsgebiet = pAbrechnungsgebiet;
      return this;
    }

    public Builder additional(final List<NarrativeElement> pAdditional) {
      additional = pAdditional;
      return this;
    }

    public Builder behandelnderFunktionRef(final String pBehandelnderFunktionRef) {
      behandelnderFunktionRef = pBehandelnderFunktionRef;
      return this;
    }

    public Builder id(final String pId) {
      id = pId;
      return this;
    }

    public Builder istAbgerechnet(final Boolean pIstAbgerechnet) {
      istAbgerechnet = pIstAbgerechnet;
      return this;
    }

    public Builder istAnerkanntePsychotherapie(final Boolean pIstAnerkanntePsychotherapie) {
      istAnerkanntePsychotherapie = pIstAnerkanntePsychotherapie;
      return this;
    }

    public Builder istSomatischeUrsache(final Boolean pIstSomatischeUrsache) {
      istSomatischeUrsache = pIstSomatischeUrsache;
      return this;
    }

    public Builder istUnfallfolge(final Boolean pIstUnfallfolge) {
      istUnfallfolge = pIstUnfallfolge;
      return this;
    }

    /**
     * Accepts null, since the parameter is a boxed Integer, and stores it unchanged.
     */
    public Builder jahr(final Integer pJahr) {
      jahr = pJahr;
      return this;
    }

    public Builder kennzifferSa(final String pKennzifferSa) {
      kennzifferSa = pKennzifferSa;
      return this;
    }

    public Builder kostentraegerAbrechnung(
        final KBVVSAWKostentraegerAbrechnungsbereich pKostentraegerAbrechnung) {
      kostentraegerAbrechnung = pKostentraegerAbrechnung;
      return this;
    }

    public Builder krankenversicherungsverhaeltnisId(
        final String pKrankenversicherungsverhaeltnisId) {
      krankenversicherungsverhaeltnisId = pKrankenversicherungsverhaeltnisId;
      return this;
    }

    /**
     * Stores the list reference itself. Passing the same list to two Builders makes both built
     * objects share it.
     */
    public Builder leistungsgenehmigungHeilmittel(
        final List<String> pLeistungsgenehmigungHeilmittel) {
      leistungsgenehmigungHeilmittel = pLeistungsgenehmigungHeilmittel;
      return this;
    }

    public Builder leistungsgenehmigungPsychotherapie(
        final List<String> pLeistungsgenehmigungPsychotherapie) {
      leistungsgenehmigungPsychotherapie = pLeistungsgenehmigungPsychotherapie;
      return this;
    }

    public Builder patientId(final String pPatientId) {
      patientId = pPatientId;
      return this;
    }

    public Builder quartal(final Integer pQuartal) {
      quartal = pQuartal;
      return this;
    }

    public Builder rechnungsdatum(final Date pRechnungsdatum) {
      rechnungsdatum = pRechnungsdatum;
      return this;
    }

    public Builder ringversuchszertifikat(final List<String> pRingversuchszertifikat) {
      ringversuchszertifikat = pRingversuchszertifikat;
      return this;
    }

    public Builder scheinId(final String pScheinId) {
      scheinId = pScheinId;
      return this;
    }

    public Builder scheinuntergruppe(
        final KBVVSSFHIRKBVSCHEINART pScheinuntergruppe) {
      scheinuntergruppe = pScheinuntergruppe;
      return this;
    }

    public Builder weiterbehandlungDurchId(final String pWeiterbehandlungDurchId) {
      weiterbehandlungDurchId = pWeiterbehandlungDurchId;
      return this;
    }

    /**
     * Can be called more than once. Each call builds a new instance from the Builder's current
     * state, and a setter called afterwards does not affect instances built before, apart from the
     * lists and Dates they share.
     */
    public AwsstAbrechnungVertragsaerztlichSkeleton build() {
      return new AwsstAbrechnungVertragsaerztlichSkeleton(this);
    }

  }

  /**
   * This and every convert method below return their field as stored. No defaults are filled in,
   * so callers must handle null for any value the Builder was not given.
   */
  @Override
  public String convertAbrechnungVorlaeufigId() {
    return this.abrechnungVorlaeufigId;
  }

  @Override
  public KBVVSSFHIRKBVABRECHNUNGSGEBIET convertAbrechnungsgebiet() {
    return this.abrechnungsgebiet;
  }

  @Override
  public List<NarrativeElement> convertAdditional() {
    return this.additional;
  }

  @Override
  public String convertBehandelnderFunktionRef() {
    return this.behandelnderFunktionRef;
  }

  @Override
  public String convertId() {
    return this.id;
  }

  @Override
  public Boolean convertIstAbgerechnet() {
    return this.istAbgerechnet;
  }

  @Override
  public Boolean convertIstAnerkanntePsychotherapie() {
    return this.istAnerkanntePsychotherapie;
  }

  @Override
  public Boolean convertIstSomatischeUrsache() {
    return this.istSomatischeUrsache;
  }

  @Override
  public Boolean convertIstUnfallfolge() {
    return this.istUnfallfolge;
  }

  @Override
  public Integer convertJahr() {
    return this.jahr;
  }

  @Override
  public String convertKennzifferSa() {
    return this.kennzifferSa;
  }

  @Override
  public KBVVSAWKostentraegerAbrechnungsbereich convertKostentraegerAbrechnung() {
    return this.kostentraegerAbrechnung;
  }

  @Override
  public String convertKrankenversicherungsverhaeltnisId() {
    return this.krankenversicherungsverhaeltnisId;
  }

  /**
   * Returns the caller's original list, not a copy, so changes made through it reach this
   * instance.
   */
  @Override
  public List<String> convertLeistungsgenehmigungHeilmittel() {
    return this.leistungsgenehmigungHeilmittel;
  }

  @Override
  public List<String> convertLeistungsgenehmigungPsychotherapie() {
    return this.leistungsgenehmigungPsychotherapie;
  }

  @Override
  public String convertPatientId() {
    return this.patientId;
  }

  /**
   * Returns the stored Integer, or null if it was never set, so unboxing it into an int without a
   * check can throw.
   */
  @Override
  public Integer convertQuartal() {
    return this.quartal;
  }

  @Override
  public Date convertRechnungsdatum() {
    return this.rechnungsdatum;
  }

  @Override
  public List<String> convertRingversuchszertifikat() {
    return this.ringversuchszertifikat;
  }

  @Override
  public String convertScheinId() {
    return this.scheinId;
  }

  @Override
  public KBVVSSFHIRKBVSCHEINART convertScheinuntergruppe() {
    return this.scheinuntergruppe;
  }

  @Override
  public String convertWeiterbehandlungDurchId() {
    return this.weiterbehandlungDurchId;
  }

  /**
   * Delegates to ConvertInterfaceToString.encodeAbrechnungVertragsaerztlich with this instance, so
   * the text produced depends entirely on that encoder.
   */
  @Override
  public String toString() {
    return ConvertInterfaceToString.encodeAbrechnungVertragsaerztlich(this);
  }

}
