/*
 * Gathers ten values of a ConvertKurAntrag, including three insurer fields and two Boolean flags,
 * through a chained Builder and returns each one unchanged from the matching convert method. A
 * caller sets only the fields it needs, in any order, then calls build(), which copies the
 * builder's current references into a new skeleton. Every field is an object type, so anything
 * left unset reads back as null. No checks tie fields together: istKompaktur and
 * kompakturNichtMoeglich can both be true, and the insurer id, IKNR and name are stored
 * independently. toString delegates to ConvertInterfaceToString.
 */
package conversion.skeleton;

import constants.codesystem.valueset.KBVVSAWVerordnungKurKurart;

import conversion.convertinterface.Patientenakte.ConvertKurAntrag;
import conversion.narrative.ConvertInterfaceToString;
import conversion.narrative.NarrativeElement;

import java.util.Date;
import java.util.List;

/**
 * This class can be used to create a skeleton of AwsstKurAntrag to which only those elements must
 * be added that actually are being needed.
 * Use the Builder pattern to create an instance.
 * example for the creation of an instance:
 * <p>
 * AwsstKurAntragSkeleton kurAntragSkeleton = new AwsstKurAntragSkeleton.Builder()
 * .additional(additional)
 * .ausstellungsdatum(ausstellungsdatum)
 * .id(id)
 * .istKompaktur(istKompaktur)
 * .kompakturNichtMoeglich(kompakturNichtMoeglich)
 * .kurArt(kurArt)
 * .patientId(patientId)
 * .versichererId(versichererId)
 * .versichererIknr(versichererIknr)
 * .versichererName(versichererName)
 * .build();
 **/
public class AwsstKurAntragSkeleton implements ConvertKurAntrag {
    private List<NarrativeElement> additional;
    /**
     * The Date object is kept by reference, so mutating the caller's Date after build also changes
     * what convertAusstellungsdatum returns.
     */
    private Date ausstellungsdatum;
    private String id;
    /**
     * Each of the two flags has three states: true, false, or null when its setter was never
     * called.
     */
    private Boolean istKompaktur;
    private Boolean kompakturNichtMoeglich;
    /**
     * Holds a KBVVSAWVerordnungKurKurart constant exactly as given, or null if kurArt was not set.
     */
    private KBVVSAWVerordnungKurKurart kurArt;
    private String patientId;
    /**
     * The three insurer fields are filled by separate setters; setting one does not set or clear
     * the others.
     */
    private String versichererId;
    private String versichererIknr;
    private String versichererName;

    //constructor of AwsstKurAntragSkeleton is private so it can only be accessed from the builder
    private AwsstKurAntragSkeleton(Builder builder)
    {
        // Copies references, so a later builder call does not affect an object already built.
        this.additional = builder.additional;
        this.ausstellungsdatum = builder.ausstellungsdatum;
        this.id = builder.id;
        this.istKompaktur = builder.istKompaktur;
        this.kompakturNichtMoeglich = builder.kompakturNichtMoeglich;
        this.kurArt = builder.kurArt;
        this.patientId = builder.patientId;
        this.versichererId = builder.versichererId;
        this.versichererIknr = builder.versichererIknr;
        this.versichererName = builder.versichererName;
    }

    public static class Builder
    {
        /**
         * Builder fields start null and mirror the skeleton fields one to one.
         */
        private List<NarrativeElement> additional;
        private Date ausstellungsdatum;
        private String id;
        private Boolean istKompaktur;
        private Boolean kompakturNichtMoeglich;
        private KBVVSAWVerordnungKurKurart kurArt;
        private String patientId;
        private String versichererId;
        private String versichererIknr;
        private String versichererName;


        /**
         * Each setter replaces any earlier value, so the last call wins, and returns this for
         * chaining.
         */
        public Builder additional(List<NarrativeElement> additional)
        {
            this.additional = additional;
            return this;
        }
        public Builder ausstellungsdatum(Date ausstellungsdatum)
        {
            this.ausstellungsdatum = ausstellungsdatum;
            return this;
        }
        public Builder id(String id)
        {
            this.id = id;
            return this;
        }
        public Builder istKompaktur(Boolean istKompaktur)
        {
            this.istKompaktur = istKompaktur;
            return this;
        }
        public Builder kompakturNichtMoeglich(Boolean kompakturNichtMoeglich)
        {
            this.kompakturNichtMoeglich = kompakturNichtMoeglich;
            return this;
        }
        public Builder kurArt(KBVVSAWVerordnungKurKurart kurArt)
        {
            this.kurArt = kurArt;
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

        //build() calls the private constructor and returns the created object of type AwsstKurAntragSkeleton
        public AwsstKurAntragSkeleton build()
        {
            // Can be called more than once; each call produces a separate skeleton sharing the
            // same referenced list and Date objects.
            return new AwsstKurAntragSkeleton(this);
        }
    }

    //the following overrides are necessary to comply with the interface ConvertKurAntrag

    @Override
    public List<NarrativeElement> convertAdditional()
    {
        // Returns the stored list itself, or null when unset.
        return additional;
    }

    @Override
    public Date convertAusstellungsdatum()
    {
        return ausstellungsdatum;
    }

    @Override
    public String convertId()
    {
        return id;
    }

    @Override
    public Boolean convertIstKompaktur()
    {
        // Null when unset, so unboxing to boolean without a check throws a NullPointerException.
        return istKompaktur;
    }

    @Override
    public Boolean convertKompakturNichtMoeglich()
    {
        return kompakturNichtMoeglich;
    }

    @Override
    public KBVVSAWVerordnungKurKurart convertKurArt()
    {
        return kurArt;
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
        // Output text is produced by ConvertInterfaceToString from this object, not assembled
        // here.
        return ConvertInterfaceToString.encodeKurAntrag(this);
    }


}
