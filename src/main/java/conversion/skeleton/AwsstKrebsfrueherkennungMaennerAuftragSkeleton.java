/*
 * Collects eight values for a ConvertKrebsfrueherkennungMaennerAuftrag through a chained Builder
 * and returns each one unchanged from the matching convert method. Callers set any subset of
 * fields on a Builder, in any order, then call build(), which copies the builder's current
 * references into a new skeleton. Every field is an object type, so any field left unset reads
 * back as null. No value is checked, converted or defaulted on the way through, and toString hands
 * the whole object to ConvertInterfaceToString for its text form.
 */
package conversion.skeleton;

import conversion.convertinterface.Patientenakte.Krebsfrueherkennung.ConvertKrebsfrueherkennungMaennerAuftrag;
import conversion.narrative.ConvertInterfaceToString;
import conversion.narrative.NarrativeElement;

import java.util.List;

/**
 * This class can be used to create a skeleton of AwsstKrebsfrueherkennungMaennerAuftrag to which only those elements must
 * be added that actually are being needed.
 * Use the Builder pattern to create an instance.
 * example for the creation of an instance:
 * <p>
 * AwsstKrebsfrueherkennungMaennerAuftragSkeleton krebsfrueherkennungMaennerAuftragSkeleton = new
 * AwsstKrebsfrueherkennungMaennerAuftragSkeleton.Builder()
 * .additional(additional)
 * .gruppeDesLetztenBefundes(gruppeDesLetztenBefundes)
 * .id(id)
 * .istWiederholungsuntersuchung(istWiederholungsuntersuchung)
 * .jahrDerLetztenUntersuchung(jahrDerLetztenUntersuchung)
 * .nummerLetzterZytologischerBefund(nummerLetzterZytologischerBefund)
 * .patientId(patientId)
 * .untersuchungsnummer(untersuchungsnummer)
 * .build();
 */
public class AwsstKrebsfrueherkennungMaennerAuftragSkeleton implements ConvertKrebsfrueherkennungMaennerAuftrag {
    /**
     * Holds the same List reference the builder held, so later changes to the caller's list show
     * through convertAdditional.
     */
    private List<NarrativeElement> additional;
    private String gruppeDesLetztenBefundes;
    private String id;
    /**
     * Boolean rather than boolean, so it has three states: true, false, or null when the builder
     * setter was never called.
     */
    private Boolean istWiederholungsuntersuchung;
    /**
     * Integer, so an unset year reads back as null instead of 0, and no range check is applied to
     * any value given.
     */
    private Integer jahrDerLetztenUntersuchung;
    private String nummerLetzterZytologischerBefund;
    private String patientId;
    private String untersuchungsnummer;

    //constructor of AwsstKrebsfrueherkennungMaennerAuftragSkeleton is private so it can only be accessed from the builder
    private AwsstKrebsfrueherkennungMaennerAuftragSkeleton(Builder builder)
    {
        // Builder fields are copied by reference at build time, so reassigning a builder field
        // afterwards does not change an object already built.
        this.additional = builder.additional;
        this.gruppeDesLetztenBefundes = builder.gruppeDesLetztenBefundes;
        this.id = builder.id;
        this.istWiederholungsuntersuchung = builder.istWiederholungsuntersuchung;
        this.jahrDerLetztenUntersuchung = builder.jahrDerLetztenUntersuchung;
        this.nummerLetzterZytologischerBefund = builder.nummerLetzterZytologischerBefund;
        this.patientId = builder.patientId;
        this.untersuchungsnummer = builder.untersuchungsnummer;
    }

    public static class Builder
    {
        /**
         * Builder state mirrors the skeleton fields one to one; each starts null and is filled
         * only by its matching setter.
         */
        private List<NarrativeElement> additional;
        private String gruppeDesLetztenBefundes;
        private String id;
        private Boolean istWiederholungsuntersuchung;
        private Integer jahrDerLetztenUntersuchung;
        private String nummerLetzterZytologischerBefund;
        private String patientId;
        private String untersuchungsnummer;

        /**
         * Each setter overwrites any earlier value, so calling it twice keeps the last one, and it
         * returns this so calls can be chained in any order.
         */
        public Builder additional(List<NarrativeElement> additional)
        {
            this.additional = additional;
            return this;
        }
        public Builder gruppeDesLetztenBefundes(String gruppeDesLetztenBefundes)
        {
            this.gruppeDesLetztenBefundes = gruppeDesLetztenBefundes;
            return this;
        }
        public Builder id(String id)
        {
            this.id = id;
            return this;
        }
        public Builder istWiederholungsuntersuchung(Boolean istWiederholungsuntersuchung)
        {
            this.istWiederholungsuntersuchung = istWiederholungsuntersuchung;
            return this;
        }
        public Builder jahrDerLetztenUntersuchung(Integer jahrDerLetztenUntersuchung)
        {
            this.jahrDerLetztenUntersuchung = jahrDerLetztenUntersuchung;
            return this;
        }
        public Builder nummerLetzterZytologischerBefund(String nummerLetzterZytologischerBefund)
        {
            this.nummerLetzterZytologischerBefund = nummerLetzterZytologischerBefund;
            return this;
        }
        public Builder patientId(String patientId)
        {
            this.patientId = patientId;
            return this;
        }
        public Builder untersuchungsnummer(String untersuchungsnummer)
        {
            this.untersuchungsnummer = untersuchungsnummer;
            return this;
        }

        //build() calls the private constructor and returns the created object of type AwsstKrebsfrueherkennungMaennerAuftragSkeleton
        public AwsstKrebsfrueherkennungMaennerAuftragSkeleton build()
        {
            // The builder can be reused: each call makes a new object from whatever the builder
            // holds at that moment.
            return new AwsstKrebsfrueherkennungMaennerAuftragSkeleton(this);
        }
    }

    //the following overrides are necessary to comply with the interface ConvertKrebsfrueherkennungMaennerAuftrag

    @Override
    public List<NarrativeElement> convertAdditional()
    {
        // Returns the stored list itself, not a copy, or null if additional was never set.
        return additional;
    }

    @Override
    public String convertGruppeDesLetztenBefundes()
    {
        return gruppeDesLetztenBefundes;
    }

    @Override
    public String convertId()
    {
        return id;
    }

    @Override
    public Boolean convertIstWiederholungsuntersuchung()
    {
        // May return null, so callers unboxing to boolean must check first.
        return istWiederholungsuntersuchung;
    }

    @Override
    public Integer convertJahrDerLetztenUntersuchung()
    {
        // Returns null when unset; auto-unboxing that to int would throw a NullPointerException.
        return jahrDerLetztenUntersuchung;
    }

    @Override
    public String convertNummerLetzterZytologischerBefund()
    {
        return nummerLetzterZytologischerBefund;
    }

    @Override
    public String convertPatientId()
    {
        return patientId;
    }

    @Override
    public String convertUntersuchungsnummer()
    {
        return untersuchungsnummer;
    }

    @Override
    public String toString()
    {
        // The text comes from ConvertInterfaceToString, which receives this object; the fields are
        // not formatted here.
        return ConvertInterfaceToString.encodeKrebsfrueherkennungMaennerAuftrag(this);
    }


}
