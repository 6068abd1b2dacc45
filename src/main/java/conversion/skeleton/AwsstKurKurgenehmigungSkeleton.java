/*
 * Carries eleven values of a ConvertKurKurgenehmigung from a chained Builder to the interface's
 * convert methods without checking or changing them. A caller sets the fields it needs, then calls
 * build(), which copies the builder's current references and the int duration into a new skeleton.
 * Object fields left unset read back as null, but genehmigteDauerInWochen is a primitive int and
 * reads back as 0, so an unset duration cannot be told apart from an explicit 0. kurAntragRef and
 * krankenversicherungsverhaeltnisId are plain strings, and nothing here checks them against any
 * other object. toString delegates to ConvertInterfaceToString.
 */
package conversion.skeleton;

import conversion.convertinterface.Patientenakte.ConvertKurKurgenehmigung;
import conversion.narrative.ConvertInterfaceToString;
import conversion.narrative.NarrativeElement;

import java.util.Date;
import java.util.List;

/**
 * This class can be used to create a skeleton of AwsstKurKurgenehmigung to which only those elements must
 * be added that actually are being needed.
 * Use the Builder pattern to create an instance.
 * example for the creation of an instance:
 * <p>
 * AwsstKurKurgenehmigungSkeleton kurKurgenehmigungSkeleton =
 * new AwsstKurKurgenehmigungSkeleton.Builder()
 * .additional(additional)
 * .bewilligungsdatum(bewilligungsdatum)
 * .genehmigteDauerInWochen(genehmigteDauerInWochen)
 * .id(id)
 * .istStatusAktiv(istStatusAktiv)
 * .krankenversicherungsverhaeltnisId(krankenversicherungsverhaeltnisId)
 * .kurAntragRef(kurAntragRef)
 * .patientId(patientId)
 * .versichererId(versichererId)
 * .versichererIknr(versichererIknr)
 * .versichererName(versichererName)
 * .build();
 */
public class AwsstKurKurgenehmigungSkeleton implements ConvertKurKurgenehmigung{
    private List<NarrativeElement> additional;
    private Date bewilligungsdatum;
    /**
     * Primitive int: defaults to 0 when the setter is skipped, accepts negative values, and can
     * never be null.
     */
    private int genehmigteDauerInWochen;
    private String id;
    /**
     * Boolean with three states; null means the setter was never called.
     */
    private Boolean istStatusAktiv;
    private String krankenversicherungsverhaeltnisId;
    /**
     * Stored as a plain string exactly as given; no format check or lookup is made here.
     */
    private String kurAntragRef;
    private String patientId;
    private String versichererId;
    private String versichererIknr;
    private String versichererName;

    //constructor of AwsstKurKurgenehmigungSkeleton is private so it can only be accessed from the builder
    private AwsstKurKurgenehmigungSkeleton(Builder builder)
    {
        this.additional = builder.additional;
        this.bewilligungsdatum = builder.bewilligungsdatum;
        // The int is copied by value, while the list, Date and strings are copied as references.
        this.genehmigteDauerInWochen = builder.genehmigteDauerInWochen;
        this.id = builder.id;
        this.istStatusAktiv = builder.istStatusAktiv;
        this.krankenversicherungsverhaeltnisId = builder.krankenversicherungsverhaeltnisId;
        this.kurAntragRef = builder.kurAntragRef;
        this.patientId = builder.patientId;
        this.versichererId = builder.versichererId;
        this.versichererIknr = builder.versichererIknr;
        this.versichererName = builder.versichererName;
    }

    public static class Builder
    {
        private List<NarrativeElement> additional;
        private Date bewilligungsdatum;
        /**
         * Starts at 0, the Java default, rather than null like the other builder fields.
         */
        private int genehmigteDauerInWochen;
        private String id;
        private Boolean istStatusAktiv;
        private String krankenversicherungsverhaeltnisId;
        private String kurAntragRef;
        private String patientId;
        private String versichererId;
        private String versichererIknr;
        private String versichererName;

        /**
         * Each setter overwrites the previous value and returns this, so chained calls can come in
         * any order and the last call for a field wins.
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
        public Builder genehmigteDauerInWochen(int genehmigteDauerInWochen)
        {
            this.genehmigteDauerInWochen = genehmigteDauerInWochen;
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
        public Builder kurAntragRef(String kurAntragRef)
        {
            this.kurAntragRef = kurAntragRef;
            return this;
        }
        public Builder patientId(String patientId)
        {
            this.patientId = patientId;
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

        //build() calls the private constructor and returns the created object of type AwsstKurKurgenehmigungSkeleton
        public AwsstKurKurgenehmigungSkeleton build()
        {
            // Each call makes a new skeleton from the builder's current state, so one builder can
            // produce several objects.
            return new AwsstKurKurgenehmigungSkeleton(this);

        }

    }

    //the following overrides are necessary to comply with the interface ConvertKurKurgenehmigung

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
    public int convertGenehmigteDauerInWochen()
    {
        // Returns 0 both when the duration was set to 0 and when it was never set.
        return genehmigteDauerInWochen;
    }

    @Override
    public String convertId()
    {
        return id;
    }

    @Override
    public Boolean convertIstStatusAktiv()
    {
        // May be null; unboxing it to boolean without a check throws a NullPointerException.
        return istStatusAktiv;
    }

    @Override
    public String convertKrankenversicherungsverhaeltnisId()
    {
        return krankenversicherungsverhaeltnisId;
    }

    @Override
    public String convertKurAntragRef()
    {
        // Returned exactly as given to the builder, or null if unset.
        return kurAntragRef;
    }

    @Override
    public String convertPatientId()
    {
        return patientId;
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
        // Text form comes from ConvertInterfaceToString given this object; the fields are not
        // formatted here.
        return ConvertInterfaceToString.encodeKurKurgenehmigung(this);
    }
}
