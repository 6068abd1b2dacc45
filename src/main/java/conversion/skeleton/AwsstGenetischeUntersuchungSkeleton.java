/*
 * Holds the data of one genetic examination, the OMIM codes for the examined gene and for related
 * diseases, behind the ConvertGenetischeUntersuchung interface. Values are set in any order on the
 * nested Builder, and build() copies them through the private constructor into a new skeleton. The
 * convert methods return the stored values unchanged. toString passes the object to
 * ConvertInterfaceToString.encodeGenetischeUntersuchung.
 */
package conversion.skeleton;

import conversion.convertinterface.Patientenakte.ConvertGenetischeUntersuchung;
import conversion.narrative.ConvertInterfaceToString;
import conversion.narrative.NarrativeElement;

import java.util.List;
import java.util.Set;

public class AwsstGenetischeUntersuchungSkeleton  implements ConvertGenetischeUntersuchung
{
	private List<NarrativeElement> additional;
	private String begegnungId;
	private String beschreibungOmimCode;
	private String id;
	private String omimGCodeUntersuchteGen;
	private String omimPCodeUntersuchteGen;
	/**
	 * Several disease codes are held as a Set, which removes duplicate entries. The set is kept as
	 * the same reference passed to the builder.
	 */
	private Set<String> omimPCodesErkrankung;
	private String patientId;
	
	private AwsstGenetischeUntersuchungSkeleton(final Builder theBuilder)
	{
		this.additional = theBuilder.additional;
		this.begegnungId = theBuilder.begegnungId;
		this.beschreibungOmimCode = theBuilder.beschreibungOmimCode;
		this.id = theBuilder.id;
		this.omimGCodeUntersuchteGen = theBuilder.omimGCodeUntersuchteGen;
		this.omimPCodeUntersuchteGen = theBuilder.omimPCodeUntersuchteGen;
		this.omimPCodesErkrankung = theBuilder.omimPCodesErkrankung;
		this.patientId = theBuilder.patientId;
	}

	public static class Builder
	{
		private List<NarrativeElement> additional;
		private String begegnungId;
		private String beschreibungOmimCode;
		private String id;
		private String omimGCodeUntersuchteGen;
		private String omimPCodeUntersuchteGen;
		private Set<String> omimPCodesErkrankung;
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
		public Builder beschreibungOmimCode(String beschreibungOmimCode)
		{
			this.beschreibungOmimCode = beschreibungOmimCode;
			return this;
		}
		public Builder id(String id)
		{
			this.id = id;
			return this;
		}
		public Builder omimGCodeUntersuchteGen(String omimGCodeUntersuchteGen)
		{
			this.omimGCodeUntersuchteGen = omimGCodeUntersuchteGen;
			return this;
		}
		public Builder omimPCodeUntersuchteGen(String omimPCodeUntersuchteGen)
		{
			this.omimPCodeUntersuchteGen = omimPCodeUntersuchteGen;
			return this;
		}
		/**
		 * Stores the given set itself, or null, replacing any earlier one. A caller that keeps
		 * adding to it afterwards changes what built skeletons report.
		 */
		public Builder omimPCodesErkrankung(Set<String> omimPCodesErkrankung)
		{
			this.omimPCodesErkrankung = omimPCodesErkrankung;
			return this;
		}
		public Builder patientId(String patientId)
		{
			this.patientId = patientId;
			return this;
		}
		
		/**
		 * May be called repeatedly. Each call creates a separate skeleton, but all of them share
		 * the additional list and the code set given to this builder.
		 */
		public AwsstGenetischeUntersuchungSkeleton build()
		{
			return new AwsstGenetischeUntersuchungSkeleton(this);
		}
	}


	@Override
	public List<NarrativeElement> convertAdditional() 
	{
		return this.additional;
	}

	@Override
	public String convertBegegnungId() 
	{
		return this.begegnungId;
	}

	@Override
	public String convertBeschreibungOmimCode() 
	{
		return this.beschreibungOmimCode;
	}

	@Override
	public String convertId() 
	{
		return this.id;
	}

	@Override
	public String convertOmimGCodeUntersuchteGen() 
	{
		return this.omimGCodeUntersuchteGen;
	}

	@Override
	public String convertOmimPCodeUntersuchteGen() 
	{
		return this.omimPCodeUntersuchteGen;
	}

	/**
	 * Returns the stored set itself, or null if none was set. Removing a code from it removes that
	 * code from this object's data.
	 */
	@Override
	public Set<String> convertOmimPCodesErkrankung() 
	{
		return this.omimPCodesErkrankung;
	}

	@Override
	public String convertPatientId() 
	{
		return this.patientId;
	}
	
	/**
	 * The text form comes wholly from ConvertInterfaceToString.encodeGenetischeUntersuchung, which
	 * is handed this object.
	 */
	@Override
	public String toString()
	{
		return ConvertInterfaceToString.encodeGenetischeUntersuchung(this);
	}
}
