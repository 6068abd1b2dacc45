/*
 * Holds one observation made of several components behind the ConvertEigeneObservationSpeziell
 * interface. The nested Builder gathers the values, and build() copies them through the private
 * constructor. Each convert method returns its stored value unchanged, and toString delegates to
 * ConvertInterfaceToString.encodeEigeneObservationSpeziell.
 */
package conversion.skeleton;

import container.karteieintrag.ObservationComponent;

import conversion.convertinterface.Patientenakte.ConvertEigeneObservationSpeziell;
import conversion.narrative.ConvertInterfaceToString;
import conversion.narrative.NarrativeElement;

import java.util.List;

public class AwsstEigeneObservationSpeziellSkeleton implements ConvertEigeneObservationSpeziell
{
	private List<NarrativeElement> additional;
	private java.util.Date aufnahmezeitpunkt;
	private String begegnungId;
	private String id;
	/**
	 * The component list is kept as the same reference passed to the builder. Changes made to that
	 * list afterwards are visible through convertObservationKomponenten.
	 */
	private List<ObservationComponent> observationKomponenten;
	private String patientId;

	private AwsstEigeneObservationSpeziellSkeleton(final Builder theBuilder)
	{
		this.additional = theBuilder.additional;
		this.aufnahmezeitpunkt = theBuilder.aufnahmezeitpunkt;
		this.begegnungId = theBuilder.begegnungId;
		this.id = theBuilder.id;
		this.observationKomponenten = theBuilder.observationKomponenten;
		this.patientId = theBuilder.patientId;
	}


	public static class Builder
	{
		private List<NarrativeElement> additional;
		private java.util.Date aufnahmezeitpunkt;
		private String begegnungId;
		private String id;
		private List<ObservationComponent> observationKomponenten;
		private String patientId;
		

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
		public Builder id(String id)
		{
			this.id = id;
			return this;
		}
		/**
		 * Replaces any earlier list and accepts null. The list is not copied, so several skeletons
		 * built from this builder share it.
		 */
		public Builder observationKomponenten(List<ObservationComponent> observationKomponenten)
		{
			this.observationKomponenten = observationKomponenten;
			return this;
		}
		public Builder patientId(String patientId)
		{
			this.patientId = patientId;
			return this;
		}
		
		/**
		 * Each call yields a new skeleton from the values set so far. Fields never set stay null.
		 */
		public AwsstEigeneObservationSpeziellSkeleton build()
		{
			return new AwsstEigeneObservationSpeziellSkeleton(this);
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
	public String convertId()
	{
		return this.id;
	}

	/**
	 * Returns the stored list itself, or null when none was given. Changing it changes this
	 * object's data as well.
	 */
	@Override
	public List<ObservationComponent> convertObservationKomponenten()
	{
		return this.observationKomponenten;
	}


	@Override
	public String convertPatientId()
	{
		return this.patientId;
	}
	
	/**
	 * The text form is produced solely by
	 * ConvertInterfaceToString.encodeEigeneObservationSpeziell, which receives this object.
	 */
	@Override
	public String toString()
	{
		return ConvertInterfaceToString.encodeEigeneObservationSpeziell(this);
	}
}
