/*
 * Holds one health pass document, with its type, creation date, comment and attachment, behind the
 * ConvertGesundheitspass interface. The nested Builder collects the values through chained
 * setters, and build() copies them into a new skeleton through the private constructor. The
 * convert methods return those values as stored, and toString delegates to
 * ConvertInterfaceToString.encodeGesundheitspass.
 */
package conversion.skeleton;

import constants.codesystem.valueset.KBVVSAWGesundheitspassTyp;

import container.anlage.IAnhang;

import conversion.convertinterface.Patientenakte.dokument.ConvertGesundheitspass;
import conversion.narrative.ConvertInterfaceToString;
import conversion.narrative.NarrativeElement;

import java.util.List;

public class AwsstGesundheitspassSkeleton  implements ConvertGesundheitspass
{
	private List<NarrativeElement> additional;
	/**
	 * The attachment object is kept as the same reference given to the builder, not copied. Any
	 * skeletons built from one builder share it.
	 */
	private IAnhang attachment;
	private java.util.Date erstellungsdatum;
	private KBVVSAWGesundheitspassTyp gesundheitspassTyp;
	private String id;
	private String kommentar;
	private String patientId;
	
	private AwsstGesundheitspassSkeleton(final Builder theBuilder)
	{
		this.additional = theBuilder.additional;
		this.attachment = theBuilder.attachment;
		this.erstellungsdatum = theBuilder.erstellungsdatum;
		this.gesundheitspassTyp = theBuilder.gesundheitspassTyp;
		this.id = theBuilder.id;
		this.kommentar = theBuilder.kommentar;
		this.patientId = theBuilder.patientId;
	}

	public static class Builder
	{
		private List<NarrativeElement> additional;
		private IAnhang attachment;
		private java.util.Date erstellungsdatum;
		private KBVVSAWGesundheitspassTyp gesundheitspassTyp;
		private String id;
		private String kommentar;
		private String patientId;
		

		public Builder additional(List<NarrativeElement> additional)
		{
			this.additional = additional;
			return this;
		}

		/**
		 * Stores the attachment as given, null included. A later call replaces the earlier
		 * attachment.
		 */
		public Builder attachment(IAnhang attachment)
		{
			this.attachment = attachment;
			return this;
		}

		public Builder erstellungsdatum(java.util.Date erstellungsdatum)
		{
			this.erstellungsdatum = erstellungsdatum;
			return this;
		}

		public Builder gesundheitspassTyp(KBVVSAWGesundheitspassTyp gesundheitspassTyp)
		{
			this.gesundheitspassTyp = gesundheitspassTyp;
			return this;
		}

		public Builder id(String id)
		{
			this.id = id;
			return this;
		}        

		public Builder kommentar(String kommentar)
		{
			this.kommentar = kommentar;
			return this;
		}        

		public Builder patientId(String patientId)
		{
			this.patientId = patientId;
			return this;
		}
		

		/**
		 * Each call creates a new skeleton from the values set so far. Fields never set, such as
		 * the comment, stay null.
		 */
		public AwsstGesundheitspassSkeleton build()
		{
			return new AwsstGesundheitspassSkeleton(this);
		}
	}


	@Override
	public List<NarrativeElement> convertAdditional() 
	{
		return this.additional;
	}

	@Override
	public IAnhang convertAttachment() 
	{
		return this.attachment;
	}

	@Override
	public java.util.Date convertErstellungsdatum() 
	{
		return this.erstellungsdatum;
	}

	@Override
	public KBVVSAWGesundheitspassTyp convertGesundheitspassTyp() 
	{
		return this.gesundheitspassTyp;
	}

	@Override
	public String convertId() 
	{
		return this.id;
	}

	@Override
	public String convertKommentar() 
	{
		return this.kommentar;
	}

	@Override
	public String convertPatientId() 
	{
		return this.patientId;
	}
	
	/**
	 * The text form comes entirely from ConvertInterfaceToString.encodeGesundheitspass, which
	 * receives this object.
	 */
	@Override
	public String toString()
	{
		return ConvertInterfaceToString.encodeGesundheitspass(this);
	}
}
