/*
 * Holds the values of one allergy-style record and returns them through the getters of
 * ConvertAllergie, without checking or converting anything. Values are set through the nested
 * Builder's chained setters and fixed when build() calls the private constructor, which copies
 * each field once. Status fields use enums from the HAPI FHIR R4 code systems and the
 * KBVVSAWBefundart value set, so only their listed constants or null can be stored. toString
 * passes the object to ConvertInterfaceToString, which reads it back through the same getters.
 */
package conversion.skeleton;

import constants.codesystem.valueset.KBVVSAWBefundart;

import conversion.convertinterface.Patientenakte.ConvertAllergie;
import conversion.narrative.ConvertInterfaceToString;
import conversion.narrative.NarrativeElement;

import java.util.Date;
import java.util.List;

import org.hl7.fhir.r4.model.codesystems.AllergyintoleranceClinical;
import org.hl7.fhir.r4.model.codesystems.AllergyintoleranceVerification;

/**
 * No getter applies a default or validation, so any field left unset on the builder is returned as
 * null.
 */
public class AwsstAllergieSkeleton implements ConvertAllergie {

    private List<NarrativeElement> additional;
    private Date aufnahmeDatum;
    private KBVVSAWBefundart befundErfassungsart;
    private String begegnung;
    private String id;
    /**
     * Stored by reference, so changes the caller later makes to this list show through
     * convertKlinischeSymptome.
     */
    private List<String> klinischeSymptome;
    /**
     * Typed as a FHIR code-system enum, so the compiler rejects free-text values; the clinical
     * status and the verification status are independent of each other, and neither is checked
     * against the other.
     */
    private AllergyintoleranceClinical klinischerStatus;
    private String patientId;
    /**
     * The patient and the encounter are both kept as plain strings, and nothing here checks that
     * they refer to existing records.
     */
    private String verantwortlicheSubstanzAtc;
    /**
     * Four separate substance strings are kept side by side. Nothing here requires any of them to
     * be set or checks that they agree, so a caller may supply one, several or none.
     */
    private String verantwortlicheSubstanzEdqm;
    private String verantwortlicheSubstanzName;
    private String verantwortlicheSubstanzPzn;
    private AllergyintoleranceVerification verificationStatus;

    /**
     * Private, so Builder.build() is the only way to construct an instance. The Date and list are
     * copied as references, not cloned.
     */
    private AwsstAllergieSkeleton(Builder builder) {
        this.additional = builder.additional;
        this.aufnahmeDatum = builder.aufnahmeDatum;
        this.befundErfassungsart = builder.befundErfassungsart;
        this.begegnung = builder.begegnung;
        this.id = builder.id;
        this.klinischeSymptome = builder.klinischeSymptome;
        this.klinischerStatus = builder.klinischerStatus;
        this.patientId = builder.patientId;
        this.verantwortlicheSubstanzAtc = builder.verantwortlicheSubstanzAtc;
        this.verantwortlicheSubstanzEdqm = builder.verantwortlicheSubstanzEdqm;
        this.verantwortlicheSubstanzName = builder.verantwortlicheSubstanzName;
        this.verantwortlicheSubstanzPzn = builder.verantwortlicheSubstanzPzn;
        this.verificationStatus = builder.verificationStatus;
    }

    /**
     * Setters can be called in any order, and a repeated call overwrites the earlier value.
     * build() may run repeatedly; each object it returns reflects the builder state at that call,
     * and later setter calls leave it unchanged.
     */
    public static class Builder {
        private List<NarrativeElement> additional;
        private Date aufnahmeDatum;
        private KBVVSAWBefundart befundErfassungsart;
        private String begegnung;
        private String id;
        private List<String> klinischeSymptome;
        private AllergyintoleranceClinical klinischerStatus;
        private String patientId;
        private String verantwortlicheSubstanzAtc;
        private String verantwortlicheSubstanzEdqm;
        private String verantwortlicheSubstanzName;
        private String verantwortlicheSubstanzPzn;
        private AllergyintoleranceVerification verificationStatus;

        public Builder additional(List<NarrativeElement> additional) {
            this.additional = additional;
            return this;
        }
        public Builder aufnahmeDatum(Date aufnahmeDatum) {
            this.aufnahmeDatum = aufnahmeDatum;
            return this;
        }
        public Builder befundErfassungsart(KBVVSAWBefundart befundErfassungsart) {
            this.befundErfassungsart = befundErfassungsart;
            return this;
        }
        public Builder begegnung(String begegnung) {
            this.begegnung = begegnung;
            return this;
        }
        public Builder id(String id) {
            this.id = id;
            return this;
        }
        /**
         * Accepts null or an empty list alike; the built object keeps whichever it is given, and
         * its getter returns it as is.
         */
        public Builder klinischeSymptome(List<String> klinischeSymptome) {
            this.klinischeSymptome = klinischeSymptome;
            return this;
        }
        public Builder klinischerStatus(AllergyintoleranceClinical klinischerStatus) {
            this.klinischerStatus = klinischerStatus;
            return this;
        }
        public Builder patientId(String patientId) {
            this.patientId = patientId;
            return this;
        }
        public Builder verantwortlicheSubstanzAtc(String verantwortlicheSubstanzAtc) {
            this.verantwortlicheSubstanzAtc = verantwortlicheSubstanzAtc;
            return this;
        }
        public Builder verantwortlicheSubstanzEdqm(String verantwortlicheSubstanzEdqm) {
            this.verantwortlicheSubstanzEdqm = verantwortlicheSubstanzEdqm;
            return this;
        }
        public Builder verantwortlicheSubstanzName(String verantwortlicheSubstanzName) {
            this.verantwortlicheSubstanzName = verantwortlicheSubstanzName;
            return this;
        }
        public Builder verantwortlicheSubstanzPzn(String verantwortlicheSubstanzPzn) {
            this.verantwortlicheSubstanzPzn = verantwortlicheSubstanzPzn;
            return this;
        }
        public Builder verificationStatus(AllergyintoleranceVerification verificationStatus) {
            this.verificationStatus = verificationStatus;
            return this;
        }
        /**
         * Performs no completeness check, so a builder with no setters called still yields an
         * object whose getters all return null.
         */
        public AwsstAllergieSkeleton build() {
            return new AwsstAllergieSkeleton(this);
        }
    }

    @Override
    public List<NarrativeElement> convertAdditional() {
        return additional;
    }

    @Override
    public Date convertAufnahmeDatum() {
        return aufnahmeDatum;
    }

    @Override
    public KBVVSAWBefundart convertBefundErfassungsart() {
        return befundErfassungsart;
    }

    @Override
    public String convertBegegnung() {
        return begegnung;
    }

    @Override
    public String convertId() {
        return id;
    }

    /**
     * Returns the same list object that was passed to the builder, not a copy.
     */
    @Override
    public List<String> convertKlinischeSymptome() {
        return klinischeSymptome;
    }

    @Override
    public AllergyintoleranceClinical convertKlinischerStatus() {
        return klinischerStatus;
    }

    @Override
    public String convertPatientId() {
        return patientId;
    }

    @Override
    public String convertVerantwortlicheSubstanzAtc() {
        return verantwortlicheSubstanzAtc;
    }

    @Override
    public String convertVerantwortlicheSubstanzEdqm() {
        return verantwortlicheSubstanzEdqm;
    }

    @Override
    public String convertVerantwortlicheSubstanzName() {
        return verantwortlicheSubstanzName;
    }

    @Override
    public String convertVerantwortlicheSubstanzPzn() {
        return verantwortlicheSubstanzPzn;
    }

    /**
     * Returns whatever enum constant was set, or null if verificationStatus was never called.
     */
    @Override
    public AllergyintoleranceVerification convertVerificationStatus() {
        return verificationStatus;
    }

    /**
     * The text form comes wholly from the encoder and so follows whatever the getters return at
     * call time.
     */
    @Override
    public String toString() {
        return ConvertInterfaceToString.encodeAllergie(this);
    }
}
