package conversion.skeleton;

import container.krebsfrueherkennung.KrebsfrueherkennungMaennerElemente;

import conversion.convertinterface.Patientenakte.Krebsfrueherkennung.ConvertKrebsfrueherkennungMaenner;
import conversion.narrative.ConvertInterfaceToString;
import conversion.narrative.NarrativeElement;

import java.util.Date;
import java.util.List;

/**
 * This class can be used to create a skeleton of AwsstKrebsfrueherkennungMaenner to which only those elements must
 * be added that actually are being needed.
 * Use the Builder pattern to create an instance.
 * example for the creation of an instance:
 * <p>
 * AwsstKrebsfrueherkennungMaennerSkeleton krebsfrueherkennungMaennerSkeleton = new
 * AwsstKrebsfrueherkennungMaennerSkeleton.Builder()
 * .additional(additional)
 * .begegnungId(begegnungId)
 * .erstellzeitpunkt(erstellzeitpunkt)
 * .id(id)
 * .krebsfrueherkennungMaennerElemente(krebsfrueherkennungMaennerElemente)
 * .patientId(patientId)
 * .build();
 */
public class AwsstKrebsfrueherkennungMaennerSkeleton implements ConvertKrebsfrueherkennungMaenner {
    /**
     * Stored by reference, so later changes to the list by the caller are visible here and in
     * toString().
     */
    private List<NarrativeElement> additional;
    private String begegnungId;
    /**
     * Date is mutable and not copied, so modifying the passed object after build() changes
     * convertErstellzeitpunkt() as well.
     */
    private Date erstellzeitpunkt;
    private String id;
    /**
     * The elements object is shared, not copied, and may be null if its setter was never called.
     */
    private KrebsfrueherkennungMaennerElemente krebsfrueherkennungMaennerElemente;
    private String patientId;

    //constructor of AwsstKrebsfrueherkennungMaennerSkeleton is private so it can only be accessed from the builder
    private AwsstKrebsfrueherkennungMaennerSkeleton(Builder builder)
    {
        // Values are read from the builder only at this point, so setter calls after build() leave
        // this instance unchanged.
        this.additional = builder.additional;
        this.begegnungId = builder.begegnungId;
        this.erstellzeitpunkt = builder.erstellzeitpunkt;
        this.id = builder.id;
        this.krebsfrueherkennungMaennerElemente = builder.krebsfrueherkennungMaennerElemente;
        this.patientId = builder.patientId;
    }

    /**
     * No field is mandatory and no argument is validated, so build() always succeeds. For a setter
     * called twice, the last value wins.
     */
    public static class Builder
    {
        private List<NarrativeElement> additional;
        private String begegnungId;
        private Date erstellzeitpunkt;
        private String id;
        private KrebsfrueherkennungMaennerElemente krebsfrueherkennungMaennerElemente;
        private String patientId;

        public Builder additional(List<NarrativeElement> additional)
        {
            this.additional = additional;
            return this;
        }
        public Builder begegnungId(String begegnungId)
        {
            this.begegnungId = begegnungId;
            return this;
        }
        public Builder erstellzeitpunkt(Date erstellzeitpunkt)
        {
            this.erstellzeitpunkt = erstellzeitpunkt;
            return this;
        }
        public Builder id(String id)
        {
            this.id = id;
            return this;
        }
        public Builder krebsfrueherkennungMaennerElemente(KrebsfrueherkennungMaennerElemente krebsfrueherkennungMaennerElemente)
        {
            this.krebsfrueherkennungMaennerElemente = krebsfrueherkennungMaennerElemente;
            return this;
        }
        public Builder patientId(String patientId)
        {
            this.patientId = patientId;
            return this;
        }

        //build() calls the private constructor and returns the created object of type AwsstKrebsfrueherkennungMaennerSkeleton
        public AwsstKrebsfrueherkennungMaennerSkeleton build()
        {
            // A new instance is created on each call, so one builder can yield several skeletons
            // with differing fields.
            return new AwsstKrebsfrueherkennungMaennerSkeleton(this);
        }
    }

    //the following overrides are necessary to comply with the interface ConvertKrebsfrueherkennungMaenner

    @Override
    public List<NarrativeElement> convertAdditional()
    {
        return additional;
    }

    @Override
    public String convertBegegnungId()
    {
        return begegnungId;
    }

    @Override
    public Date convertErstellzeitpunkt()
    {
        return erstellzeitpunkt;
    }

    @Override
    public String convertId()
    {
        return id;
    }

    @Override
    public KrebsfrueherkennungMaennerElemente convertKrebsfrueherkennungMaennerElemente()
    {
        return krebsfrueherkennungMaennerElemente;
    }

    @Override
    public String convertPatientId()
    {
        return patientId;
    }

    @Override
    public String toString()
    {
        // The output is produced from this object's convert methods, so it changes whenever those
        // return values change.
        return ConvertInterfaceToString.encodeKrebsfrueherkennungMaenner(this);
    }

}
