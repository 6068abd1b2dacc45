/*
 * Holds one observation, a single numeric value with a unit and a LOINC code, behind the
 * ConvertEigeneObservation interface. The nested Builder collects the values through chained
 * setters, and build() copies them into a new skeleton through the private constructor. The
 * convert methods then return those values unchanged, and toString passes the object to
 * ConvertInterfaceToString.encodeEigeneObservation.
 */
package conversion.skeleton;

import conversion.convertinterface.Patientenakte.ConvertEigeneObservation;
import conversion.narrative.ConvertInterfaceToString;
import conversion.narrative.NarrativeElement;

import java.util.List;

public class AwsstEigeneObservationSkeleton implements ConvertEigeneObservation 
{
	private List<NarrativeElement> additional;
	private java.util.Date aufnahmezeitpunkt;
	private String begegnungId;
	private String einheit;
	private String id;
	private String loinc;
	private String patientId;
	/**
	 * This is a Double wrapper rather than a double, so a missing measurement stays null instead
	 * of turning into 0.0.
	 */
	private Double value;
	
	private AwsstEigeneObservationSkeleton(final Builder theBuilder)
	{
		this.additional = theBuilder.additional;
		this.aufnahmezeitpunkt = theBuilder.aufnahmezeitpunkt;
		this.begegnungId = theBuilder.begegnungId;
		this.einheit = theBuilder.einheit;
		this.id = theBuilder.id;
		this.loinc = theBuilder.loinc;
		this.patientId = theBuilder.patientId;
		this.value = theBuilder.value;
	}

	public static class Builder
	{
		private List<NarrativeElement> additional;
		private java.util.Date aufnahmezeitpunkt;
		private String begegnungId;
		private String einheit;
		private String id;
		private String loinc;
		private String patientId;
		private Double value;
		

		public Builder additional(List<NarrativeElement> additional)
		{
			this.additional = additional;
			return this;
		}
		public Builder aufnahmezeitpunkt(java.util.Date aufnahmezeitpunkt)
		{
			this.aufnahmezeitpunkt = aufnahmezeitpunkt;
			return this;
		}

		public Builder begegnungId(String begegnungId)
		{
			this.begegnungId = begegnungId;
			return this;
		}
		public Builder einheit(String einheit)
		{
			this.einheit = einheit;
			return this;
		}
		public Builder id(String id)
		{
			this.id = id;
			return this;
		}
		public Builder loinc(String loinc)
		{
			this.loinc = loinc;
			return this;
		}
		public Builder patientId(String patientId)
		{
			this.patientId = patientId;
			return this;
		}
		/**
		 * Stores the value as given, null included. A later call replaces the earlier value.
		 */
		public Builder value(Double value)
		{
			this.value = value;
			return this;
		}	
		
		/**
		 * Each call makes a new skeleton from the builder's current values. The additional list
		 * and the Date are shared by reference, not copied.
		 */
		public AwsstEigeneObservationSkeleton build()
		{
			return new AwsstEigeneObservationSkeleton(this);
		}
	}


	@Override
	public List<NarrativeElement> convertAdditional() 
	{
		return this.additional;
	}

	@Override
	public java.util.Date convertAufnahmezeitpunkt() 
	{
		return this.aufnahmezeitpunkt;
	}

	@Override
	public String convertBegegnungId() 
	{
		return this.begegnungId;
	}

	@Override
	public String convertEinheit() 
	{
		return this.einheit;
	}

	@Override
	public String convertId() 
	{
		return this.id;
	}

	@Override
	public String convertLoinc() 
	{
		return this.loinc;
	}

	@Override
	public String convertPatientId() 
	{
		return this.patientId;
	}

	/**
	 * Returns null when no value was set. A caller that unboxes the result must handle that case
	 * first.
	 */
	@Override
	public Double convertValue() 
	{
		return this.value;
	}
	
	/**
	 * The text form comes entirely from ConvertInterfaceToString.encodeEigeneObservation, which is
	 * handed this object.
	 */
	@Override
	public String toString()
	{
		return ConvertInterfaceToString.encodeEigeneObservation(this);
	}
}
