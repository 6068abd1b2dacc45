/*
 * Carries one record's values in plain fields and returns them unchanged through the getters that
 * ConvertAbrechnungVorlaeufig2 requires. Values enter only through the nested Builder: callers
 * chain its setters in any order, then call build(), whose private constructor copies each builder
 * field once. After that, the object offers no way to change its fields. toString passes the whole
 * object to ConvertInterfaceToString to get its text form.
 */
package conversion.skeleton;

import container.abrechnung.IAbrechnungsposition;

import conversion.convertinterface.Patientenakte.abrechnung.ConvertAbrechnungVorlaeufig2;
import conversion.narrative.ConvertInterfaceToString;
import conversion.narrative.NarrativeElement;

import java.util.Date;
import java.util.List;

/**
 * Each getter returns its field exactly as captured at build time. A field whose builder setter
 * was never called comes back as null.
 */
public class AwsstAbrechnungVorlaeufig2Skeleton implements ConvertAbrechnungVorlaeufig2 {

    private List<IAbrechnungsposition> abrechnungspositionen;
    private List<NarrativeElement> additional;
    private String behandelnderFunktionId;
    private String behandelnderId;
    private String betriebstaetteId;
    private Date erstellungsdatum;
    private String id;
    private String patientId;

    /**
     * Private, so the Builder is the only way to create an instance. Only references are copied,
     * so the list and Date handed to the builder are shared with the built object, and later
     * changes to them show through the getters.
     */
    private AwsstAbrechnungVorlaeufig2Skeleton(Builder builder) {
        this.abrechnungspositionen = builder.abrechnungspositionen;
        this.additional = builder.additional;
        this.behandelnderFunktionId = builder.behandelnderFunktionId;
        this.behandelnderId = builder.behandelnderId;
        this.betriebstaetteId = builder.betriebstaetteId;
        this.erstellungsdatum = builder.erstellungsdatum;
        this.id = builder.id;
        this.patientId = builder.patientId;
    }

    /**
     * Calling a setter again overwrites the earlier value, so the last call wins. build() may be
     * called more than once; each call yields a separate object holding the builder's values at
     * that moment, and later setter calls do not reach objects already built.
     */
    public static class Builder {
        private List<IAbrechnungsposition> abrechnungspositionen;
        private List<NarrativeElement> additional;
        private String behandelnderFunktionId;
        private String behandelnderId;
        private String betriebstaetteId;
        private Date erstellungsdatum;
        private String id;
        private String patientId;

        public Builder abrechnungspositionen(List<IAbrechnungsposition> abrechnungspositionen) {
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
        public Builder patientId(String patientId) {
            this.patientId = patientId;
            return this;
        }
        public AwsstAbrechnungVorlaeufig2Skeleton build() {
            return new AwsstAbrechnungVorlaeufig2Skeleton(this);
        }
    }

    /**
     * The element type is the IAbrechnungsposition interface, so a list of any of its
     * implementations can be passed in; it is returned as the same list object, not a copy.
     */
    @Override
    public List<IAbrechnungsposition> convertAbrechnungspositionen() {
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
    public String convertPatientId() {
        return patientId;
    }

    /**
     * The text depends entirely on the encoder, which receives this object and reads it back
     * through the getters above.
     */
    @Override
    public String toString() {
        return ConvertInterfaceToString.encodeAbrechnungVorlaeufig2(this);
    }
}
