/*
 * Keeps the values of one operation record and returns them through the getters of
 * ConvertAmbulanteOperationGeneral, unchanged. Callers set values on the nested Builder in any
 * order and finish with build(), which passes the builder to a private constructor that copies
 * each field once. The record holds a single body side, sets of fee positions and complications,
 * and an optional duration. toString delegates to ConvertInterfaceToString, which reads everything
 * back through the getters.
 */
package conversion.skeleton;

import constants.codesystem.valueset.KBVVSSFHIRICDSEITENLOKALISATION;

import container.abrechnung.Gebuehrenordnungsposition;

import conversion.convertinterface.Patientenakte.ConvertAmbulanteOperationGeneral;
import conversion.narrative.ConvertInterfaceToString;
import conversion.narrative.NarrativeElement;

import java.util.Date;
import java.util.List;
import java.util.Set;

/**
 * Getters return stored values without any defaults, so every field left unset on the builder
 * comes back as null.
 */
public class AwsstAmbulanteOperationGeneralSkeleton implements ConvertAmbulanteOperationGeneral {

    private List<NarrativeElement> additional;
    private String begegnungRef;
    private String beschreibungDerOp;
    private Date datum;
    /**
     * Because this is a Set, how duplicate fee positions collapse depends on
     * Gebuehrenordnungsposition's equals and hashCode, and the iteration order depends on the Set
     * implementation the caller passed in.
     */
    private Set<Gebuehrenordnungsposition> gebuehrenordnungspositionen;
    private String id;
    /**
     * Holds exactly one side value. The sibling operation skeleton keeps a set of them instead.
     */
    private KBVVSSFHIRICDSEITENLOKALISATION koerperseite;
    private Set<String> komplikationen;
    private String opsCode;
    private String patientId;
    /**
     * Boxed Double, so null can mark an unknown duration. Reading it into a primitive double while
     * it is unset throws a NullPointerException.
     */
    private Double schnittNahtZeitInMinuten;

    /**
     * Private and reachable only from Builder.build(). Sets, list and Date are copied as
     * references, so changes the caller later makes to them show through the getters.
     */
    private AwsstAmbulanteOperationGeneralSkeleton(AwsstAmbulanteOperationGeneralSkeleton.Builder builder) {
        this.additional = builder.additional;
        this.begegnungRef = builder.begegnungRef;
        this.beschreibungDerOp = builder.beschreibungDerOp;
        this.datum = builder.datum;
        this.gebuehrenordnungspositionen = builder.gebuehrenordnungspositionen;
        this.id = builder.id;
        this.koerperseite = builder.koerperseite;
        this.komplikationen = builder.komplikationen;
        this.opsCode = builder.opsCode;
        this.patientId = builder.patientId;
        this.schnittNahtZeitInMinuten = builder.schnittNahtZeitInMinuten;
    }

    /**
     * Each setter returns the builder for chaining, and a second call to the same setter replaces
     * the first value. Each build() call produces a new object from the builder's current values,
     * and later setter calls do not affect objects already built.
     */
    public static class Builder {
        private List<NarrativeElement> additional;
        private String begegnungRef;
        private String beschreibungDerOp;
        private Date datum;
        private Set<Gebuehrenordnungsposition> gebuehrenordnungspositionen;
        private String id;
        private KBVVSSFHIRICDSEITENLOKALISATION koerperseite;
        private Set<String> komplikationen;
        private String opsCode;
        private String patientId;
        private Double schnittNahtZeitInMinuten;

        public Builder additional(List<NarrativeElement> additional) {
            this.additional = additional;
            return this;
        }
        public Builder begegnungRef(String begegnungRef) {
            this.begegnungRef = begegnungRef;
            return this;
        }
        public Builder beschreibungDerOp(String beschreibungDerOp) {
            this.beschreibungDerOp = beschreibungDerOp;
            return this;
        }
        public Builder datum(Date datum) {
            this.datum = datum;
            return this;
        }
        public Builder gebuehrenordnungspositionen(Set<Gebuehrenordnungsposition> gebuehrenordnungspositionen) {
            this.gebuehrenordnungspositionen = gebuehrenordnungspositionen;
            return this;
        }
        public Builder id(String id) {
            this.id = id;
            return this;
        }
        public Builder koerperseite(KBVVSSFHIRICDSEITENLOKALISATION koerperseite) {
            this.koerperseite = koerperseite;
            return this;
        }
        public Builder komplikationen(Set<String> komplikationen) {
            this.komplikationen = komplikationen;
            return this;
        }
        public Builder opsCode(String opsCode) {
            this.opsCode = opsCode;
            return this;
        }
        public Builder patientId(String patientId) {
            this.patientId = patientId;
            return this;
        }
        /**
         * Accepts null as well as any number; no range such as non-negative minutes is enforced
         * here.
         */
        public Builder schnittNahtZeitInMinuten(Double schnittNahtZeitInMinuten) {
            this.schnittNahtZeitInMinuten = schnittNahtZeitInMinuten;
            return this;
        }
        public AwsstAmbulanteOperationGeneralSkeleton build() {
            return new AwsstAmbulanteOperationGeneralSkeleton(this);
        }
    }

    @Override
    public List<NarrativeElement> convertAdditional() {
        return additional;
    }

    @Override
    public String convertBegegnungRef() {
        return begegnungRef;
    }

    @Override
    public String convertBeschreibungDerOp() {
        return beschreibungDerOp;
    }

    @Override
    public Date convertDatum() {
        return datum;
    }

    /**
     * Returns the caller's original Set, not a copy.
     */
    @Override
    public Set<Gebuehrenordnungsposition> convertGebuehrenordnungspositionen() {
        return gebuehrenordnungspositionen;
    }

    @Override
    public String convertId() {
        return id;
    }

    @Override
    public KBVVSSFHIRICDSEITENLOKALISATION convertKoerperseite() {
        return koerperseite;
    }

    @Override
    public Set<String> convertKomplikationen() {
        return komplikationen;
    }

    @Override
    public String convertOpsCode() {
        return opsCode;
    }

    @Override
    public String convertPatientId() {
        return patientId;
    }

    /**
     * May return null when no duration was set, so callers need a null check before unboxing.
     */
    @Override
    public Double convertSchnittNahtZeitInMinuten() {
        return schnittNahtZeitInMinuten;
    }

    /**
     * The text comes wholly from the encoder; this class adds no formatting of its own.
     */
    @Override
    public String toString() {
        return ConvertInterfaceToString.encodeAmbulanteOperationGeneral(this);
    }
}
