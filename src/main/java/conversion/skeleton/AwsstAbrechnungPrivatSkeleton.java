/*
 * Holds one set of values for the ConvertAbrechnungPrivat interface and hands each back unchanged
 * through its matching convert method. A caller creates the nested Builder, calls any subset of
 * its setters in any order, and then calls build(). The private constructor copies every Builder
 * field into the same-named field of the new object. Each convert method returns that field as
 * stored, so a value that was never set comes back as null, except istRechnungsempfaengerPatient,
 * which comes back false. No setter and no build() call checks its input, and toString passes the
 * whole object to ConvertInterfaceToString.encodeAbrechnungPrivat.
 */
package conversion.skeleton;

import constants.codesystem.codesystem.KBVCSAWAbrechnungArt;

import container.abrechnung.Auslagen;
import container.abrechnung.Entschaedigung;
import container.abrechnung.Kontoverbindung;
import container.abrechnung.Mahnung;
import container.abrechnung.SonstigesHonorar;

import conversion.convertinterface.Patientenakte.abrechnung.ConvertAbrechnungPrivat;
import conversion.narrative.ConvertInterfaceToString;
import conversion.narrative.NarrativeElement;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * No method here reassigns a field after the constructor, so an instance keeps the values the
 * Builder held when build() ran. List, Date and Kontoverbindung fields still point at the caller's
 * own objects, so changes made to those objects later stay visible through the convert methods.
 */
public class AwsstAbrechnungPrivatSkeleton implements ConvertAbrechnungPrivat {

  private String abrechnungVorlaeufigId;

  private String abrechnungsdienstId;

  private String abrechnungsdienstIknr;

  /**
   * Stored as the list reference the caller passed in, whether null, empty or filled, and returned
   * unchanged by convertAdditional.
   */
  private List<NarrativeElement> additional;

  private List<Auslagen> auslagen;

  private String behandelnderFunktionId;

  /**
   * BigDecimal amounts are kept exactly as given, with no rounding, scale or sign check, so a
   * negative or null amount passes through.
   */
  private BigDecimal direktzahlungsbetrag;

  private List<Entschaedigung> entschaedigung;

  private String id;

  /**
   * Boxed Boolean, so it has three states: true, false, and null when the Builder never set it.
   * Compare istRechnungsempfaengerPatient just below.
   */
  private Boolean istAbgerechnet;

  /**
   * Primitive boolean, so an unset value reads as false, and a reader cannot tell "not set" from
   * an explicit false.
   */
  private boolean istRechnungsempfaengerPatient;

  private Kontoverbindung kontoverbindung;

  private String krankenversicherungsverhaeltnisId;

  private String kundennummerAbrechnungsdienst;

  private List<Mahnung> mahnungen;

  /**
   * Held as a Double, while the amount fields use BigDecimal. Nothing checks the range, so null,
   * negative values or values above 100 are stored as given.
   */
  private Double minderungssatzInProzent;

  private BigDecimal nachlass;

  private String patientId;

  private KBVCSAWAbrechnungArt privaterAbrechnungstyp;

  /**
   * java.util.Date is mutable and is held by reference. Changing the Date object after passing it
   * to the Builder also changes what convertRechnungsdatum returns.
   */
  private Date rechnungsdatum;

  private String rechnungsempfaengerId;

  private String rechnungsnummer;

  private List<SonstigesHonorar> sonstigesHonorar;

  private String weiterbehandlungDurchId;

  private String zusaetzlicherPrivattarif;

  /**
   * Private, so Builder.build() is the only way to create an instance. It copies references one
   * field at a time, so the Builder and the new object share every list and Date given to the
   * Builder.
   */
  private AwsstAbrechnungPrivatSkeleton(final Builder pBuilder) {
    this.abrechnungVorlaeufigId = pBuilder.abrechnungVorlaeufigId;
    this.abrechnungsdienstId = pBuilder.abrechnungsdienstId;
    this.abrechnungsdienstIknr = pBuilder.abrechnungsdienstIknr;
    this.additional = pBuilder.additional;
    this.auslagen = pBuilder.auslagen;
    this.behandelnderFunktionId = pBuilder.behandelnderFunktionId;
    this.direktzahlungsbetrag = pBuilder.direktzahlungsbetrag;
    this.entschaedigung = pBuilder.entschaedigung;
    this.id = pBuilder.id;
    this.istAbgerechnet = pBuilder.istAbgerechnet;
    this.istRechnungsempfaengerPatient = pBuilder.istRechnungsempfaengerPatient;
    this.kontoverbindung = pBuilder.kontoverbindung;
    this.krankenversicherungsverhaeltnisId = pBuilder.krankenversicherungsverhaeltnisId;
    this.kundennummerAbrechnungsdienst = pBuilder.kundennummerAbrechnungsdienst;
    this.mahnungen = pBuilder.mahnungen;
    this.minderungssatzInProzent = pBuilder.minderungssatzInProzent;
    this.nachlass = pBuilder.nachlass;
    this.patientId = pBuilder.patientId;
    this.privaterAbrechnungstyp = pBuilder.privaterAbrechnungstyp;
    this.rechnungsdatum = pBuilder.rechnungsdatum;
    this.rechnungsempfaengerId = pBuilder.rechnungsempfaengerId;
    this.rechnungsnummer = pBuilder.rechnungsnummer;
    this.sonstigesHonorar = pBuilder.sonstigesHonorar;
    this.weiterbehandlungDurchId = pBuilder.weiterbehandlungDurchId;
    this.zusaetzlicherPrivattarif = pBuilder.zusaetzlicherPrivattarif;
  }

  /**
   * Each setter stores its argument and returns this, so calls can be chained, for example new
   * Builder().id(a).patientId(b).build(). Calling a setter twice keeps the last value, and leaving
   * a setter uncalled leaves the field at its Java default.
   */
  public static class Builder {

    private String abrechnungVorlaeufigId;

    private String abrechnungsdienstId;

    private String abrechnungsdienstIknr;

    private List<NarrativeElement> additional;

    private List<Auslagen> auslagen;

    private String behandelnderFunktionId;

    private BigDecimal direktzahlungsbetrag;

    private List<Entschaedigung> entschaedigung;

    private String id;

    private Boolean istAbgerechnet;

    /**
     * Stays false unless its setter is called, because a primitive field defaults to false.
     */
    private boolean istRechnungsempfaengerPatient;

    private Kontoverbindung kontoverbindung;

    private String krankenversicherungsverhaeltnisId;

    private String kundennummerAbrechnungsdienst;

    private List<Mahnung> mahnungen;

    private Double minderungssatzInProzent;

    private BigDecimal nachlass;

    private String patientId;

    private KBVCSAWAbrechnungArt privaterAbrechnungstyp;

    private Date rechnungsdatum;

    private String rechnungsempfaengerId;

    private String rechnungsnummer;

    private List<SonstigesHonorar> sonstigesHonorar;

    private String weiterbehandlungDurchId;

    private String zusaetzlicherPrivattarif;

    public Builder() {
    }

    public Builder abrechnungVorlaeufigId(final String pAbrechnungVorlaeufigId) {
      abrechnungVorlaeufigId = pAbrechnungVorlaeufigId;
      return this;
    }

    public Builder abrechnungsdienstId(final String pAbrechnungsdienstId) {
      abrechnungsdienstId = pAbrechnungsdienstId;
      return this;
    }

    public Builder abrechnungsdienstIknr(final String pAbrechnungsdienstIknr) {
      abrechnungsdienstIknr = pAbrechnungsdienstIknr;
      return this;
    }

    /**
     * Keeps the caller's list reference itself rather than a copy, so adding to that list later
     * changes what the built object returns.
     */
    public Builder additional(final List<NarrativeElement> pAdditional) {
      additional = pAdditional;
      return this;
    }

    public Builder auslagen(final List<Auslagen> pAuslagen) {
      auslagen = pAuslagen;
      return this;
    }

    public Builder behandelnderFunktionId(final String pBehandelnderFunktionId) {
      behandelnderFunktionId = pBehandelnderFunktionId;
      return this;
    }

    public Builder direktzahlungsbetrag(final BigDecimal pDirektzahlungsbetrag) {
      direktzahlungsbetrag = pDirektzahlungsbetrag;
      return this;
    }

    public Builder entschaedigung(final List<Entschaedigung> pEntschaedigung) {
      entschaedigung = pEntschaedigung;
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

    /**
     * Takes a primitive boolean, so null cannot be passed here, unlike the Boolean setter
     * istAbgerechnet.
     */
    public Builder istRechnungsempfaengerPatient(final boolean pIstRechnungsempfaengerPatient) {
      istRechnungsempfaengerPatient = pIstRechnungsempfaengerPatient;
      return this;
    }

    public Builder kontoverbindung(final Kontoverbindung pKontoverbindung) {
      kontoverbindung = pKontoverbindung;
      return this;
    }

    public Builder krankenversicherungsverhaeltnisId(final String pKrankenversicherungsverhaeltnisId) {
      krankenversicherungsverhaeltnisId = pKrankenversicherungsverhaeltnisId;
      return this;
    }

    public Builder kundennummerAbrechnungsdienst(final String pKundennummerAbrechnungsdienst) {
      kundennummerAbrechnungsdienst = pKundennummerAbrechnungsdienst;
      return this;
    }

    public Builder mahnungen(final List<Mahnung> pMahnungen) {
      mahnungen = pMahnungen;
      return this;
    }

    public Builder minderungssatzInProzent(final Double pMinderungssatzInProzent) {
      minderungssatzInProzent = pMinderungssatzInProzent;
      return this;
    }

    public Builder nachlass(final BigDecimal pNachlass) {
      nachlass = pNachlass;
      return this;
    }

    public Builder patientId(final String pPatientId) {
      patientId = pPatientId;
      return this;
    }

    /**
     * Accepts any KBVCSAWAbrechnungArt constant or null, with no check.
     */
    public Builder privaterAbrechnungstyp(
        final KBVCSAWAbrechnungArt pPrivaterAbrechnungstyp) {
      privaterAbrechnungstyp = pPrivaterAbrechnungstyp;
      return this;
    }

    public Builder rechnungsdatum(final Date pRechnungsdatum) {
      rechnungsdatum = pRechnungsdatum;
      return this;
    }

    public Builder rechnungsempfaengerId(final String pRechnungsempfaengerId) {
      rechnungsempfaengerId = pRechnungsempfaengerId;
      return this;
    }

    public Builder rechnungsnummer(final String pRechnungsnummer) {
      rechnungsnummer = pRechnungsnummer;
      return this;
    }

    public Builder sonstigesHonorar(final List<SonstigesHonorar> pSonstigesHonorar) {
      sonstigesHonorar = pSonstigesHonorar;
      return this;
    }

    public Builder weiterbehandlungDurchId(final String pWeiterbehandlungDurchId) {
      weiterbehandlungDurchId = pWeiterbehandlungDurchId;
      return this;
    }

    public Builder zusaetzlicherPrivattarif(final String pZusaetzlicherPrivattarif) {
      zusaetzlicherPrivattarif = pZusaetzlicherPrivattarif;
      return this;
    }

    /**
     * Can be called more than once. Each call creates a new instance from the Builder's current
     * values, so a setter called afterwards does not change instances already built, although the
     * lists they share still can.
     */
    public AwsstAbrechnungPrivatSkeleton build() {
      return new AwsstAbrechnungPrivatSkeleton(this);
    }

  }

  /**
   * This and every convert method below return their field exactly as stored, with no defaulting,
   * copying or validation. A null result means the value was never set or was set to null.
   */
  @Override
  public String convertAbrechnungVorlaeufigId() {
    return this.abrechnungVorlaeufigId;
  }

  @Override
  public String convertAbrechnungsdienstId() {
    return this.abrechnungsdienstId;
  }

  @Override
  public String convertAbrechnungsdienstIknr() {
    return this.abrechnungsdienstIknr;
  }

  @Override
  public List<NarrativeElement> convertAdditional() {
    return this.additional;
  }

  @Override
  public List<Auslagen> convertAuslagen() {
    return this.auslagen;
  }

  @Override
  public String convertBehandelnderFunktionId() {
    return this.behandelnderFunktionId;
  }

  @Override
  public BigDecimal convertDirektzahlungsbetrag() {
    return this.direktzahlungsbetrag;
  }

  @Override
  public List<Entschaedigung> convertEntschaedigung() {
    return this.entschaedigung;
  }

  @Override
  public String convertId() {
    return this.id;
  }

  @Override
  public Boolean convertIstAbgerechnet() {
    return this.istAbgerechnet;
  }

  /**
   * Never null: returns false when the Builder's setter was not called.
   */
  @Override
  public boolean convertIstRechnungsempfaengerPatient() {
    return this.istRechnungsempfaengerPatient;
  }

  @Override
  public Kontoverbindung convertKontoverbindung() {
    return this.kontoverbindung;
  }

  @Override
  public String convertKrankenversicherungsverhaeltnisId() {
    return this.krankenversicherungsverhaeltnisId;
  }

  @Override
  public String convertKundennummerAbrechnungsdienst() {
    return this.kundennummerAbrechnungsdienst;
  }

  /**
   * Returns the same list object passed to Builder.mahnungen, so a caller that changes it also
   * changes this instance.
   */
  @Override
  public List<Mahnung> convertMahnungen() {
    return this.mahnungen;
  }

  @Override
  public Double convertMinderungssatzInProzent() {
    return this.minderungssatzInProzent;
  }

  @Override
  public BigDecimal convertNachlass() {
    return this.nachlass;
  }

  @Override
  public String convertPatientId() {
    return this.patientId;
  }

  @Override
  public KBVCSAWAbrechnungArt convertPrivaterAbrechnungstyp() {
    return this.privaterAbrechnungstyp;
  }

  @Override
  public Date convertRechnungsdatum() {
    return this.rechnungsdatum;
  }

  @Override
  public String convertRechnungsempfaengerId() {
    return this.rechnungsempfaengerId;
  }

  @Override
  public String convertRechnungsnummer() {
    return this.rechnungsnummer;
  }

  @Override
  public List<SonstigesHonorar> convertSonstigesHonorar() {
    return this.sonstigesHonorar;
  }

  @Override
  public String convertWeiterbehandlungDurchId() {
    return this.weiterbehandlungDurchId;
  }

  @Override
  public String convertZusaetzlicherPrivattarif() {
    return this.zusaetzlicherPrivattarif;
  }

  /**
   * Delegates to ConvertInterfaceToString.encodeAbrechnungPrivat with this instance, so the text
   * produced depends entirely on that encoder.
   */
  @Override
  public String toString() {
    return ConvertInterfaceToString.encodeAbrechnungPrivat(this);
  }

}
