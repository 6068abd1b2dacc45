/*
 * Holds the values of one operation record and returns them unchanged through the getters of
 * ConvertAmbulanteOperation. The nested Builder gathers values through chained setters in any
 * order; build() then hands it to a private constructor that copies each field once. Unlike the
 * General variant, this record keeps several side localisations as a set and a string pointing to
 * a parent operation. toString delegates to ConvertInterfaceToString, which reads the object back
 * through its getters.
 */
package conversion.skeleton;

import constants.codesystem.valueset.KBVVSSFHIRICDSEITENLOKALISATION;

import container.abrechnung.Gebuehrenordnungsposition;

import conversion.convertinterface.Patientenakte.ConvertAmbulanteOperation;
import conversion.narrative.ConvertInterfaceToString;
import conversion.narrative.NarrativeElement;

import java.util.Date;
import java.util.List;
import java.util.Set;

/**
 * Getters perform no defaulting or validation, so every field left unset on the builder is
 * returned as null.
 */
public class AwsstAmbulanteOperationSkeleton implements ConvertAmbulanteOperation {

    private List<NarrativeElement> additional;
    private String beschreibungOpsCode;
    private Date datum;
    private Set<Gebuehrenordnungsposition> gebuehrenordnungspositionen;
    private String id;
    private Set<String> komplikationen;
    private String opsCode;
    private String patientId;
    /**
     * A set of side values, so duplicate constants collapse to one entry. An empty set and null
     * are kept as distinct states.
     */
    private Set<KBVVSSFHIRICDSEITENLOKALISATION> seitenlokalisation;
    /**
     * A plain string reference to another operation. Nothing here checks that the referenced
     * operation exists, or that it differs from this record's own id.
     */
    private String uebergeordneteAmbulanteOperation;

    /**
     * Only Builder.build() calls this. Collections and the Date are stored by reference, so
     * changes the caller later makes to them are visible through the getters.
     */
    private AwsstAmbulanteOperationSkeleton(AwsstAmbulanteOperationSkeleton.Builder builder) {
        this.additional = builder.additional;
        this.beschreibungOpsCode = builder.beschreibungOpsCode;
        this.datum = builder.datum;
        this.gebuehrenordnungspositionen = builder.gebuehrenordnungspositionen;
        this.id = builder.id;
        this.komplikationen = builder.komplikationen;
        this.opsCode = builder.opsCode;
        this.patientId = builder.patientId;
        this.seitenlokalisation = builder.seitenlokalisation;
        this.uebergeordneteAmbulanteOperation = builder.uebergeordneteAmbulanteOperation;
    }

    /**
     * Setters chain and overwrite on repeated calls. build() may be called several times; each
     * object reflects the builder state at its own call, and later setter calls do not reach it.
     */
    public static class Builder {
        private List<NarrativeElement> additional;
        private String beschreibungOpsCode;
        private Date datum;
        private Set<Gebuehrenordnungsposition> gebuehrenordnungspositionen;
        private String id;
        private Set<String> komplikationen;
        private String opsCode;
        private String patientId;
        private Set<KBVVSSFHIRICDSEITENLOKALISATION> seitenlokalisation;
        private String uebergeordneteAmbulanteOperation;

        public Builder additional(List<NarrativeElement> additional) {
            this.additional = additional;
            return this;
        }
        public Builder beschreibungOpsCode(String beschreibungOpsCode) {
            this.beschreibungOpsCode = beschreibungOpsCode;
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
         * The given set object itself is kept; no copy is taken.
         */
        public Builder seitenlokalisation(Set<KBVVSSFHIRICDSEITENLOKALISATION> seitenlokalisation) {
            this.seitenlokalisation = seitenlokalisation;
            return this;
        }
        public Builder uebergeordneteAmbulanteOperation(String uebergeordneteAmbulanteOperation) {
            this.uebergeordneteAmbulanteOperation = uebergeordneteAmbulanteOperation;
            return this;
        }
        public AwsstAmbulanteOperationSkeleton build() {
            return new AwsstAmbulanteOperationSkeleton(this);
        }
    }

    @Override
    public List<NarrativeElement> convertAdditional() {
        return additional;
    }

    @Override
    public String convertBeschreibungOpsCode() {
        return beschreibungOpsCode;
    }

    @Override
    public Date convertDatum() {
        return datum;
    }

    /**
     * Set semantics come from the implementation the caller passed in, including whether duplicate
     * positions are merged.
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

    @Override
    public Set<KBVVSSFHIRICDSEITENLOKALISATION> convertSeitenlokalisation() {
        return seitenlokalisation;
    }

    @Override
    public String convertUebergeordneteAmbulanteOperation() {
        return uebergeordneteAmbulanteOperation;
    }

    /**
     * The string form depends entirely on the encoder reading this object's getters at call time.
     */
    @Override
    public String toString() {
        return ConvertInterfaceToString.encodeAmbulanteOperation(this);
    }
}
