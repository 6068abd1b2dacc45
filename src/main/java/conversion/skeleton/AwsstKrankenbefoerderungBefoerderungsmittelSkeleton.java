package conversion.skeleton;

import constants.codesystem.valueset.KBVVSAWKrankenbefoerderungBefoerderungsmitteltyp;

import conversion.convertinterface.Patientenakte.muster.ConvertKrankenbefoerderungBefoerderungsmittel;
import conversion.narrative.ConvertInterfaceToString;
import conversion.narrative.NarrativeElement;

import java.util.List;

/**
 * This class can be used to create a skeleton of AwsstKrankenbefoerderungBefoerderungsmittel to which only those elements must
 * be added that actually are being needed.
 * Use the Builder pattern to create an instance.
 * example for the creation of an instance:
 * <p>
 * AwsstKrankenbefoerderungBefoerderungsmittelSkeleton krankenbefoerderungBefoerderungsmittelSkeleton = new AwsstKrankenbefoerderungBefoerderungsmittelSkeleton.Builder()
 * .additional(additional)
 * .id(id)
 * .patientId(patientId)
 * .spezifizierungSonstigesBefoerderungsmittel(spezifizierungSonstigesBefoerderungsmittel)
 * .typ(typ)
 * .build();
 */
public class AwsstKrankenbefoerderungBefoerderungsmittelSkeleton implements ConvertKrankenbefoerderungBefoerderungsmittel {
    private List<NarrativeElement> additional;
    private String id;
    private String patientId;
    private String spezifizierungSonstigesBefoerderungsmittel;
    private KBVVSAWKrankenbefoerderungBefoerderungsmitteltyp typ;

    //constructor of AwsstKrankenbefoerderungBefoerderungsmittelSkeleton is private so it can only be accessed from the builder
    private AwsstKrankenbefoerderungBefoerderungsmittelSkeleton(Builder builder)
    {
        this.additional = builder.additional;
        this.id = builder.id;
        this.patientId = builder.patientId;
        this.spezifizierungSonstigesBefoerderungsmittel = builder.spezifizierungSonstigesBefoerderungsmittel;
        this.typ = builder.typ;
    }

    public static class Builder
    {
        private List<NarrativeElement> additional;
        private String id;
        private String patientId;
        private String spezifizierungSonstigesBefoerderungsmittel;
        private KBVVSAWKrankenbefoerderungBefoerderungsmitteltyp typ;

        public Builder additional(List<NarrativeElement> additional)
        {
            this.additional = additional;
            return this;
        }
        public Builder id(String id)
        {
            this.id = id;
            return this;
        }
        public Builder patientId(String patientId)
        {
            this.patientId = patientId;
            return this;
        }
        public Builder spezifizierungSonstigesBefoerderungsmittel(String spezifizierungSonstigesBefoerderungsmittel)
        {
            this.spezifizierungSonstigesBefoerderungsmittel = spezifizierungSonstigesBefoerderungsmittel;
            return this;
        }
        public Builder typ(KBVVSAWKrankenbefoerderungBefoerderungsmitteltyp typ)
        {
            this.typ = typ;
            return this;
        }

        //build() calls the private constructor and returns the created object of type AwsstKrankenbefoerderungBefoerderungsmittelSkeleton
        public AwsstKrankenbefoerderungBefoerderungsmittelSkeleton build()
        {
            return new AwsstKrankenbefoerderungBefoerderungsmittelSkeleton(this);
        }
    }

    //the following overrides are necessary to comply with the interface ConvertKrankenbefoerderungBefoerderungsmittel

    @Override
    public List<NarrativeElement> convertAdditional()
    {
        return additional;
    }

    @Override
    public String convertId()
    {
        return id;
    }

    @Override
    public String convertPatientId()
    {
        return patientId;
    }

    @Override
    public String convertSpezifizierungSonstigesBefoerderungsmittel()
    {
        return spezifizierungSonstigesBefoerderungsmittel;
    }

    @Override
    public KBVVSAWKrankenbefoerderungBefoerderungsmitteltyp convertTyp()
    {
        return typ;
    }

    @Override
    public String toString()
    {
        return ConvertInterfaceToString.encodeKrankenbefoerderungBefoerderungsmittel(this);
    }

}
