/*
 * Holds one record's values, including a yes/no flag, and returns them unchanged through the
 * getters required by ConvertAbrechnungVorlaeufig. A caller fills the nested Builder with chained
 * setters in any order and then calls build(), which hands the builder to a private constructor
 * that copies every field once. No method of the built object changes those fields afterwards.
 * toString delegates to ConvertInterfaceToString, which reads the object back through its getters.
 */
package conversion.skeleton;

import container.abrechnung.Abrechnungsposition;

import conversion.convertinterface.Patientenakte.abrechnung.ConvertAbrechnungVorlaeufig;
import conversion.narrative.ConvertInterfaceToString;
import conversion.narrative.NarrativeElement;

import java.util.Date;
import java.util.List;

/**
 * Getters return stored values without defaults, so unset references come back as null and the
 * flag comes back as false.
 */
public class AwsstAbrechnungVorlaeufigSkeleton implements ConvertAbrechnungVorlaeufig {

    private List<Abrechnungsposition> abrechnungspositionen;
    private List<NarrativeElement> additional;
    private String behandelnderFunktionId;
    private String behandelnderId;
    private String betriebstaetteId;
    private Date erstellungsdatum;
    private String id;
    /**
     * A primitive, so when it is not set it reads as false rather than null, unlike every other
     * field here.
     */
    private boolean isAbegrechnet;
    private String patientId;

    /**
     * Reachable only from Builder.build(). The list and Date are stored by reference, so changes
     * the caller later makes to those objects remain visible through this instance.
     */
    private AwsstAbrechnungVorlaeufigSkeleton(Builder builder) {
        this.abrechnungspositionen = builder.abrechnungspositionen;
        this.additional = builder.additional;
        this.behandelnderFunktionId = builder.behandelnderFunktionId;
        this.behandelnderId = builder.behandelnderId;
        this.betriebstaetteId = builder.betriebstaetteId;
        this.erstellungsdatum = builder.erstellungsdatum;
        this.id = builder.id;
        this.isAbegrechnet = builder.isAbegrechnet;
        this.patientId = builder.patientId;
    }

    /**
     * Setters return the builder itself for chaining, and a repeated call replaces the earlier
     * value. Each build() call creates a new instance from the builder's current state, so one
     * builder can produce several objects that differ only in what was set between calls.
     */
    public static class Builder {
        private List<Abrechnungsposition> abrechnungspositionen;
        private List<NarrativeElement> additional;
        private String behandelnderFunktionId;
        private String behandelnderId;
        private String betriebstaetteId;
        private Date erstellungsdatum;
        private String id;
        /**
         * Starts as false, so a built object cannot tell an explicit isAbegrechnet(false) from a
         * call that was never made.
         */
        private boolean isAbegrechnet;
        private String patientId;

        public Builder abrechnungspositionen(List<Abrechnungsposition> abrechnungspositionen) {
            this.abrechnungspositionen = abrechnungspositionen;
            return this;
        }
        public Builder additional(List<NarrativeElement> additional) {
            this.additional = additional;
            return this;
        }
        public Builder behandelnderFunktionId(String behandelnderFunktionId) {
            this.behandelnderFunktionId = behandelnderFunktionId;
            return this;
        }
        public Builder behandelnderId(String behandelnderId) {
            this.behandelnderId = behandelnderId;
            return this;
        }
        public Builder betriebstaetteId(String betriebstaetteId) {
            this.betriebstaetteId = betriebstaetteId;
            return this;
        }
        public Builder erstellungsdatum(Date erstellungsdatum) {
            this.erstellungsdatum = erstellungsdatum;
            return this;
        }
        public Builder id(String id) {
            this.id = id;
            return this;
        }
        public Builder isAbegrechnet(boolean isAbegrechnet) {
            this.isAbegrechnet = isAbegrechnet;
            return this;
        }
        public Builder patientId(String patientId) {
            this.patientId = patientId;
            return this;
        }
        public AwsstAbrechnungVorlaeufigSkeleton build() {
            return new AwsstAbrechnungVorlaeufigSkeleton(this);
        }
    }

    /**
     * Typed with the concrete Abrechnungsposition class, not the interface used by the Vorlaeufig2
     * variant. Because Java generics are invariant, a List<IAbrechnungsposition> cannot be passed
     * to this builder.
     */
    @Override
    public List<Abrechnungsposition> convertAbrechnungspositionen() {
        return abrechnungspositionen;
    }

    @Override
    public List<NarrativeElement> convertAdditional() {
        return additional;
    }

    @Override
    public String convertBehandelnderFunktionId() {
        return behandelnderFunktionId;
    }

    @Override
    public String convertBehandelnderId() {
        return behandelnderId;
    }

    @Override
    public String convertBetriebstaetteId() {
        return betriebstaetteId;
    }

    @Override
    public Date convertErstellungsdatum() {
        return erstellungsdatum;
    }

    @Override
    public String convertId() {
        return id;
    }

    @Override
    public boolean convertIsAbegrechnet() {
        return isAbegrechnet;
    }

    @Override
    public String convertPatientId() {
        return patientId;
    }

    /**
     * The text form comes wholly from the encoder; this class adds no formatting of its own.
     */
    @Override
    public String toString() {
        return ConvertInterfaceToString.encodeAbrechnungVorlaeufig(this);
    }
}
