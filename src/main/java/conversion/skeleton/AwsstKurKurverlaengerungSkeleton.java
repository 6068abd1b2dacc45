/*
 * Carries ten values of a ConvertKurKurverlaengerung from a chained Builder to the interface's
 * convert methods unchanged. The caller sets what it needs in any order and calls build(), which
 * copies the builder's current references and the int week count into a new skeleton. Object
 * fields left unset return null, while verlaengerungInWochen is a primitive int that returns 0
 * when unset, so 0 serves both as missing and as an explicit value. No field is validated, and
 * toString delegates to ConvertInterfaceToString.
 */
package conversion.skeleton;

import conversion.convertinterface.Patientenakte.ConvertKurKurverlaengerung;
import conversion.narrative.ConvertInterfaceToString;
import conversion.narrative.NarrativeElement;

import java.util.Date;
import java.util.List;

/**
 * This class can be used to create a skeleton of AwsstKurKurverlaengerung to which only those elements must
 * be added that actually are being needed.
 * Use the Builder pattern to create an instance.
 * example for the creation of an instance:
 * <p>
 * AwsstKurKurverlaengerungSkeleton kurKurverlaengerungSkeleton =
 * new AwsstKurKurverlaengerungSkeleton.Builder()
 * .additional(additional)
 * .bewilligungsdatum(bewilligungsdatum)
 * .id(id)
 * .istStatusAktiv(istStatusAktiv)
 * .krankenversicherungsverhaeltnisId(krankenversicherungsverhaeltnisId)
 * .patientId(patientId)
 * .verlaengerungInWochen(verlaengerungInWochen)
 * .versichererId(versichererId)
 * .versichererIknr(versichererIknr)
 * .versichererName(versichererName)
 * .build();
 */
public class AwsstKurKurverlaengerungSkeleton implements ConvertKurKurverlaengerung {
    private List<NarrativeElement> additional;
    /**
     * The Date is kept by reference, so changing the caller's Date after build changes what
     * convertBewilligungsdatum returns.
     */
    private Date bewilligungsdatum;
    private String id;
    /**
     * Three-state Boolean; null when istStatusAktiv was never called on the builder.
     */
    private Boolean istStatusAktiv;
    private String krankenversicherungsverhaeltnisId;
    private String patientId;
    /**
     * Primitive int: 0 by default, negative values are stored as given, and it is never null.
     */
    private int verlaengerungInWochen;
    /**
     * The insurer's id, IKNR and name are set separately; none is derived from or checked against
     * the others.
     */
    private String versichererId;
    private String versichererIknr;
    private String versichererName;

    //constructor of AwsstKurKurverlaengerungSkeleton is private so it can only be accessed from the builder
    private AwsstKurKurverlaengerungSkeleton(Builder builder)
    {
        // References are copied, so reassigning a builder field after build does not affect this
        // object, though mutating a shared list or Date does.
        this.additional = builder.additional;
        this.bewilligungsdatum = builder.bewilligungsdatum;
        this.id = builder.id;
        this.istStatusAktiv = builder.istStatusAktiv;
        this.krankenversicherungsverhaeltnisId = builder.krankenversicherungsverhaeltnisId;
        this.patientId = builder.patientId;
        this.verlaengerungInWochen = builder.verlaengerungInWochen;
        this.versichererId = builder.versichererId;
        this.versichererIknr = builder.versichererIknr;
        this.versichererName = builder.versichererName;
    }

    public static class Builder
    {
        /**
         * Builder fields mirror the skeleton fields; all start null except verlaengerungInWochen,
         * which starts at 0.
         */
        private List<NarrativeElement> additional;
        private Date bewilligungsdatum;
        private String id;
        private Boolean istStatusAktiv;
        private String krankenversicherungsverhaeltnisId;
        private String patientId;
        private int verlaengerungInWochen;
        private String versichererId;
        private String versichererIknr;
        private String versichererName;

        /**
         * Setters replace earlier values and return this, so chained calls can come in any order,
         * with the last call for a field winning.
         */
        public Builder additional(List<NarrativeElement> additional)
        {
            this.additional = additional;
            return this;
        }
        public Builder bewilligungsdatum(Date bewilligungsdatum)
        {
            this.bewilligungsdatum = bewilligungsdatum;
            return this;
        }
        public Builder id(String id)
        {
            this.id = id;
            return this;
        }
        public Builder istStatusAktiv(Boolean istStatusAktiv)
        {
            this.istStatusAktiv = istStatusAktiv;
            return this;
        }
        public Builder krankenversicherungsverhaeltnisId(String krankenversicherungsverhaeltnisId)
        {
            this.krankenversicherungsverhaeltnisId = krankenversicherungsverhaeltnisId;
            return this;
        }
        public Builder patientId(String patientId)
        {
            this.patientId = patientId;
            return this;
        }
        public Builder verlaengerungInWochen(int verlaengerungInWochen)
        {
            this.verlaengerungInWochen = verlaengerungInWochen;
            return this;
        }
        public Builder versichererId(String versichererId)
        {
            this.versichererId = versichererId;
            return this;
        }
        public Builder versichererIknr(String versichererIknr)
        {
            this.versichererIknr = versichererIknr;
            return this;
        }
        public Builder versichererName(String versichererName)
        {
            this.versichererName = versichererName;
            return this;
        }

        //build() calls the private constructor and returns the created object of type AwsstKurKurverlaengerungSkeleton
        public AwsstKurKurverlaengerungSkeleton build()
        {
            // Reusable: each call builds a separate skeleton from the builder's state at that
            // moment.
            return new AwsstKurKurverlaengerungSkeleton(this);
        }
    }

    //the following overrides are necessary to comply with the interface ConvertKurKurverlaengerung

    @Override
    public List<NarrativeElement> convertAdditional()
    {
        // Returns the stored list itself, or null if never set.
        return additional;
    }

    @Override
    public Date convertBewilligungsdatum()
    {
        return bewilligungsdatum;
    }

    @Override
    public String convertId()
    {
        return id;
    }

    @Override
    public Boolean convertIstStatusAktiv()
    {
        // May be null; check before unboxing to boolean to avoid a NullPointerException.
        return istStatusAktiv;
    }

    @Override
    public String convertKrankenversicherungsverhaeltnisId()
    {
        return krankenversicherungsverhaeltnisId;
    }

    @Override
    public String convertPatientId()
    {
        return patientId;
    }

    @Override
    public int convertVerlaengerungInWochen()
    {
        // Returns 0 both for an explicit 0 and for an unset value.
        return verlaengerungInWochen;
    }

    @Override
    public String convertVersichererId()
    {
        return versichererId;
    }

    @Override
    public String convertVersichererIknr()
    {
        return versichererIknr;
    }

    @Override
    public String convertVersichererName()
    {
        return versichererName;
    }

    @Override
    public String toString()
    {
        // The text form is produced by ConvertInterfaceToString from this object rather than here.
        return ConvertInterfaceToString.encodeKurKurverlaengerung(this);
    }


}
