package conversion.skeleton;

import constants.codesystem.Krebsfrueherkennung.KrebsfrueherkennungMaennerBefundDiverse;

import conversion.convertinterface.Patientenakte.Krebsfrueherkennung.ConvertKrebsfrueherkennungMaennerBefundDiverse;
import conversion.narrative.ConvertInterfaceToString;
import conversion.narrative.NarrativeElement;

import java.util.Date;
import java.util.List;

/**
 * This class can be used to create a skeleton of AwsstKrebsfrueherkennungMaennerBefundDiverse to which only those elements must
 * be added that actually are being needed.
 * Use the Builder pattern to create an instance.
 * example for the creation of an instance:
 * <p>
 * AwsstKrebsfrueherkennungMaennerBefundDiverseSkeleton krebsfrueherkennungMaennerBefundDiverseSkeleton = new
 * AwsstKrebsfrueherkennungMaennerBefundDiverseSkeleton.Builder()
 * .additional(additional)
 * .aufnahmezeitpunkt(aufnahmezeitpunkt)
 * .befund(befund)
 * .id(id)
 * .inhaltBefund(inhaltBefund)
 * .patientId(patientId)
 * .build();
 */
public class AwsstKrebsfrueherkennungMaennerBefundDiverseSkeleton implements ConvertKrebsfrueherkennungMaennerBefundDiverse {
    /**
     * Kept by reference, so the caller, the builder and this instance all share one list object.
     */
    private List<NarrativeElement> additional;
    /**
     * Date is mutable and stored by reference, so changing the passed Date after build() also
     * changes what convertAufnahmezeitpunkt() returns.
     */
    private Date aufnahmezeitpunkt;
    private KrebsfrueherkennungMaennerBefundDiverse befund;
    private String id;
    /**
     * Left null when inhaltBefund(...) is not called. Null is returned unchanged, separate from
     * false.
     */
    private Boolean inhaltBefund;
    private String patientId;

    //constructor of AwsstKrebsfrueherkennungMaennerBefundDiverseSkeleton is private so it can only be accessed from the builder
    private AwsstKrebsfrueherkennungMaennerBefundDiverseSkeleton(Builder builder)
    {
        // Copies the builder's current values once, so later setter calls on the builder do not
        // affect this instance.
        this.additional = builder.additional;
        this.aufnahmezeitpunkt = builder.aufnahmezeitpunkt;
        this.befund = builder.befund;
        this.id = builder.id;
        this.inhaltBefund = builder.inhaltBefund;
        this.patientId = builder.patientId;
    }

    /**
     * Nothing is required or checked, so build() works with all fields null, and a repeated setter
     * call overrides the earlier value.
     */
    public static class Builder
    {
        private List<NarrativeElement> additional;
        private Date aufnahmezeitpunkt;
        private KrebsfrueherkennungMaennerBefundDiverse befund;
        private String id;
        private Boolean inhaltBefund;
        private String patientId;

        public Builder additional(List<NarrativeElement> additional)
        {
            this.additional = additional;
            return this;
        }
        public Builder aufnahmezeitpunkt(Date aufnahmezeitpunkt)
        {
            this.aufnahmezeitpunkt = aufnahmezeitpunkt;
            return this;
        }
        public Builder befund(KrebsfrueherkennungMaennerBefundDiverse befund)
        {
            this.befund = befund;
            return this;
        }
        public Builder id(String id)
        {
            this.id = id;
            return this;
        }
        public Builder inhaltBefund(Boolean inhaltBefund)
        {
            this.inhaltBefund = inhaltBefund;
            return this;
        }
        public Builder patientId(String patientId)
        {
            this.patientId = patientId;
            return this;
        }

        //build() calls the private constructor and returns the created object
        //of type AwsstKrebsfrueherkennungMaennerBefundDiverseSkeleton
        public AwsstKrebsfrueherkennungMaennerBefundDiverseSkeleton build()
        {
            // Every call returns a new instance, so the builder can be reused for several
            // skeletons.
            return new AwsstKrebsfrueherkennungMaennerBefundDiverseSkeleton(this);
        }
    }

    //the following overrides are necessary to comply with the interface
    // ConvertKrebsfrueherkennungMaennerBefundDiverse

    @Override
    public List<NarrativeElement> convertAdditional()
    {
        return additional;
    }

    @Override
    public Date convertAufnahmezeitpunkt()
    {
        return aufnahmezeitpunkt;
    }

    @Override
    public KrebsfrueherkennungMaennerBefundDiverse convertBefund()
    {
        return befund;
    }

    @Override
    public String convertId()
    {
        return id;
    }

    @Override
    public Boolean convertInhaltBefund()
    {
        return inhaltBefund;
    }

    @Override
    public String convertPatientId()
    {
        return patientId;
    }

    @Override
    public String toString()
    {
        // The encoder receives this object, so its output follows the values returned by the
        // convert methods.
        return ConvertInterfaceToString.encodeKrebsfrueherkennungMaennerBefundDiverse(this);
    }

}
