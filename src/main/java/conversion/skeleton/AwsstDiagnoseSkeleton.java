/*
 * Holds the data of one diagnosis behind the ConvertDiagnose interface, so conversion code can
 * read it through the interface's convert methods. Values are gathered in the nested Builder
 * through chained setters, in any order. build() then hands the builder to the private
 * constructor, which copies every field across in one step. After that, the object offers no
 * method that changes its fields: each convert method returns the stored value as is. toString
 * passes the whole object to ConvertInterfaceToString.encodeDiagnose for its text form.
 */
package conversion.skeleton;

import constants.codesystem.valueset.ConditionClinicalStatusCodes;
import constants.codesystem.valueset.ConditionVerificationStatus;
import constants.codesystem.valueset.KBVVSSFHIRICDDIAGNOSESICHERHEIT;
import constants.codesystem.valueset.KBVVSSFHIRICDSEITENLOKALISATION;

import container.snomedCt.ISnomedCtCode;

import conversion.convertinterface.Patientenakte.ConvertDiagnose;
import conversion.narrative.ConvertInterfaceToString;
import conversion.narrative.NarrativeElement;

import java.util.Collection;
import java.util.List;

/**
 * The constructor is private, so instances come only from Builder.build(). Any value never set on
 * the builder stays null here, except istAbrechnungsrelevant, which is a primitive and falls back
 * to false.
 */
public class AwsstDiagnoseSkeleton implements ConvertDiagnose 
{
	/**
	 * Lists, collections and Date objects are kept as the very references handed to the builder.
	 * No copy is made, so later changes the caller makes to those objects show up in what the
	 * matching convert methods return.
	 */
	private List<NarrativeElement> additional;
	private String alphaId;
	private String ausnahmetatbestand;
	private String begegnung;
	private String diagnoseBezeichnung;
	private java.util.Date dokumentationsdatum;
	private java.util.Date feststellungsdatum;
	private String freitextbeschreibung;
	private java.util.Date gueltigBis;
	private java.util.Date gueltigSeit;
	private Collection<String> icdAusrufezeichenCodes;
	private KBVVSSFHIRICDDIAGNOSESICHERHEIT icdDiagnosesicherheit;
	private Collection<String> icdManifestationCodes;
	private String icdPrimaercode;
	private KBVVSSFHIRICDSEITENLOKALISATION icdSeitenlokalisation;
	private String icd10gm;
	private String icd10gmVersion;
	private String id;
	/**
	 * This is a primitive, unlike the three Boolean flags below, so it has no unset state. A
	 * builder that never sets it yields false, while the wrapper flags stay null and so keep "not
	 * given" apart from false.
	 */
	private boolean istAbrechnungsrelevant;
	private java.lang.Boolean istBehandlungsdiagnose;
	private java.lang.Boolean istDauerdiagnose;
	private java.lang.Boolean istEigenDiagnose;
	private ConditionClinicalStatusCodes klinischerStatus;
	private Collection<String> koerperstellen;
	private Collection<ISnomedCtCode> koerperstellenSnomedCodes;
	private String orphanet;
	private String patientId;
	private ISnomedCtCode snomedCt;
	private ConditionVerificationStatus verificationStatus;
	
	/**
	 * Copies the builder's current values one to one, with no check and no default. Whatever the
	 * builder held, null included, is exactly what the convert methods later return. Because the
	 * values are copied into this object's own fields, later setter calls on the same builder do
	 * not alter an object already built.
	 */
	private AwsstDiagnoseSkeleton(final Builder theBuilder)
	{
		this.additional = theBuilder.additional;
		this.alphaId = theBuilder.alphaId;
		this.ausnahmetatbestand = theBuilder.ausnahmetatbestand;
		this.begegnung = theBuilder.begegnung;
		this.diagnoseBezeichnung = theBuilder.diagnoseBezeichnung;
		this.dokumentationsdatum = theBuilder.dokumentationsdatum;
		this.feststellungsdatum = theBuilder.feststellungsdatum;
		this.freitextbeschreibung = theBuilder.freitextbeschreibung;
		this.gueltigBis = theBuilder.gueltigBis;
		this.gueltigSeit = theBuilder.gueltigSeit;
		this.icdAusrufezeichenCodes = theBuilder.icdAusrufezeichenCodes;
		this.icdDiagnosesicherheit = theBuilder.icdDiagnosesicherheit;
		this.icdManifestationCodes = theBuilder.icdManifestationCodes;
		this.icdPrimaercode = theBuilder.icdPrimaercode;
		this.icdSeitenlokalisation = theBuilder.icdSeitenlokalisation;
		this.icd10gm = theBuilder.icd10gm;
		this.icd10gmVersion = theBuilder.icd10gmVersion;
		this.id = theBuilder.id;
		this.istAbrechnungsrelevant = theBuilder.istAbrechnungsrelevant;
		this.istBehandlungsdiagnose = theBuilder.istBehandlungsdiagnose;
		this.istDauerdiagnose = theBuilder.istDauerdiagnose;
		this.istEigenDiagnose = theBuilder.istEigenDiagnose;
		this.klinischerStatus = theBuilder.klinischerStatus;
		this.koerperstellen = theBuilder.koerperstellen;
		this.koerperstellenSnomedCodes = theBuilder.koerperstellenSnomedCodes;
		this.orphanet = theBuilder.orphanet;
		this.patientId = theBuilder.patientId;
		this.snomedCt = theBuilder.snomedCt;
		this.verificationStatus = theBuilder.verificationStatus;
	}

	/**
	 * Each setter stores its argument, replacing any earlier value for that field, and returns
	 * this same builder so calls can be chained. For example, new
	 * Builder().id(a).patientId(b).build() yields a skeleton with only those two strings set. No
	 * setter rejects null.
	 */
	public static class Builder
	{
		private List<NarrativeElement> additional;
		private String alphaId;
		private String ausnahmetatbestand;
		private String begegnung;
		private String diagnoseBezeichnung;
		private java.util.Date dokumentationsdatum;
		private java.util.Date feststellungsdatum;
		private String freitextbeschreibung;
		private java.util.Date gueltigBis;
		private java.util.Date gueltigSeit;
		private Collection<String> icdAusrufezeichenCodes;
		private KBVVSSFHIRICDDIAGNOSESICHERHEIT icdDiagnosesicherheit;
		private Collection<String> icdManifestationCodes;
		private String icdPrimaercode;
		private KBVVSSFHIRICDSEITENLOKALISATION icdSeitenlokalisation;
		private String icd10gm;
		private String icd10gmVersion;
		private String id;
		private boolean istAbrechnungsrelevant;
		private java.lang.Boolean istBehandlungsdiagnose;
		private java.lang.Boolean istDauerdiagnose;
		private java.lang.Boolean istEigenDiagnose;
		private ConditionClinicalStatusCodes klinischerStatus;
		private Collection<String> koerperstellen;
		private Collection<ISnomedCtCode> koerperstellenSnomedCodes;
		private String orphanet;
		private String patientId;
		private ISnomedCtCode snomedCt;
		private ConditionVerificationStatus verificationStatus;
		

		public Builder additional(List<NarrativeElement> additional)
		{
			this.additional = additional;
			return this;
		}
		public Builder alphaId(String alphaId)
		{
			this.alphaId = alphaId;
			return this;
		}

		public Builder ausnahmetatbestand(String ausnahmetatbestand)
		{
			this.ausnahmetatbestand = ausnahmetatbestand;
			return this;
		}

		public Builder begegnung(String begegnung)
		{
			this.begegnung = begegnung;
			return this;
		}

		public Builder diagnoseBezeichnung(String diagnoseBezeichnung)
		{
			this.diagnoseBezeichnung = diagnoseBezeichnung;
			return this;
		}

		public Builder dokumentationsdatum(java.util.Date dokumentationsdatum)
		{
			this.dokumentationsdatum = dokumentationsdatum;
			return this;
		}

		public Builder feststellungsdatum(java.util.Date feststellungsdatum)
		{
			this.feststellungsdatum = feststellungsdatum;
			return this;
		}

		public Builder freitextbeschreibung(String freitextbeschreibung)
		{
			this.freitextbeschreibung = freitextbeschreibung;
			return this;
		}

		public Builder gueltigBis(java.util.Date gueltigBis)
		{
			this.gueltigBis = gueltigBis;
			return this;
		}

		public Builder gueltigSeit(java.util.Date gueltigSeit)
		{
			this.gueltigSeit = gueltigSeit;
			return this;
		}

		public Builder icdAusrufezeichenCodes(Collection<String> icdAusrufezeichenCodes)
		{
			this.icdAusrufezeichenCodes = icdAusrufezeichenCodes;
			return this;
		}

		public Builder icdDiagnosesicherheit(KBVVSSFHIRICDDIAGNOSESICHERHEIT icdDiagnosesicherheit)
		{
			this.icdDiagnosesicherheit = icdDiagnosesicherheit;
			return this;
		}

		public Builder icdManifestationCodes(Collection<String> icdManifestationCodes)
		{
			this.icdManifestationCodes = icdManifestationCodes;
			return this;
		}

		public Builder icdPrimaercode(String icdPrimaercode)
		{
			this.icdPrimaercode = icdPrimaercode;
			return this;
		}

		public Builder icdSeitenlokalisation(KBVVSSFHIRICDSEITENLOKALISATION icdSeitenlokalisation)
		{
			this.icdSeitenlokalisation = icdSeitenlokalisation;
			return this;
		}
		public Builder icd10gm(String icd10gm)
		{
			this.icd10gm = icd10gm;
			return this;
		}
		public Builder icd10gmVersion(String icd10gmVersion)
		{
			this.icd10gmVersion = icd10gmVersion;
			return this;
		}
		public Builder id(String id)
		{
			this.id = id;
			return this;
		}

		/**
		 * Takes a primitive boolean, so null cannot be passed here. Skipping this call leaves the
		 * flag false in the built object.
		 */
		public Builder istAbrechnungsrelevant(boolean istAbrechnungsrelevant)
		{
			this.istAbrechnungsrelevant = istAbrechnungsrelevant;
			return this;
		}
		/**
		 * The wrapper is stored as given, so passing null puts this flag back to unset. The same
		 * holds for the two setters that follow.
		 */
		public Builder istBehandlungsdiagnose(java.lang.Boolean istBehandlungsdiagnose)
		{
			this.istBehandlungsdiagnose = istBehandlungsdiagnose;
			return this;
		}
		public Builder istDauerdiagnose(java.lang.Boolean istDauerdiagnose)
		{
			this.istDauerdiagnose = istDauerdiagnose;
			return this;
		}
		public Builder istEigenDiagnose(java.lang.Boolean istEigenDiagnose)
		{
			this.istEigenDiagnose = istEigenDiagnose;
			return this;
		}

		public Builder klinischerStatus(ConditionClinicalStatusCodes klinischerStatus)
		{
			this.klinischerStatus = klinischerStatus;
			return this;
		}
		public Builder koerperstellen(Collection<String> koerperstellen)
		{
			this.koerperstellen = koerperstellen;
			return this;
		}

		public Builder koerperstellenSnomedCodes(Collection<ISnomedCtCode> koerperstellenSnomedCodes)
		{
			this.koerperstellenSnomedCodes = koerperstellenSnomedCodes;
			return this;
		}

		public Builder orphanet(String orphanet)
		{
			this.orphanet = orphanet;
			return this;
		}

		public Builder patientId(String patientId)
		{
			this.patientId = patientId;
			return this;
		}

		public Builder snomedCt(ISnomedCtCode snomedCt)
		{
			this.snomedCt = snomedCt;
			return this;
		}

		public Builder verificationStatus(ConditionVerificationStatus verificationStatus)
		{
			this.verificationStatus = verificationStatus;
			return this;
		}
		
		/**
		 * May be called more than once. Each call makes a new skeleton from the values set so far,
		 * and every skeleton built from one builder shares the list, collection and Date objects
		 * passed to it.
		 */
		public AwsstDiagnoseSkeleton build()
		{
			return new AwsstDiagnoseSkeleton(this);
		}
	}


	/**
	 * Returns the stored list itself, or null if none was set. A caller that changes this list
	 * changes the data of this object too.
	 */
	@Override
	public List<NarrativeElement> convertAdditional() 
	{
		return this.additional;
	}

	@Override
	public String convertAlphaId() 
	{
		return this.alphaId;
	}

	@Override
	public String convertAusnahmetatbestand() 
	{
		return this.ausnahmetatbestand;
	}

	@Override
	public String convertBegegnung() 
	{
		return this.begegnung;
	}

	@Override
	public String convertDiagnoseBezeichnung() 
	{
		return this.diagnoseBezeichnung;
	}

	@Override
	public java.util.Date convertDokumentationsdatum() 
	{
		return this.dokumentationsdatum;
	}

	@Override
	public java.util.Date convertFeststellungsdatum() 
	{
		return this.feststellungsdatum;
	}

	@Override
	public String convertFreitextbeschreibung() 
	{
		return this.freitextbeschreibung;
	}

	@Override
	public java.util.Date convertGueltigBis() 
	{
		return this.gueltigBis;
	}

	@Override
	public java.util.Date convertGueltigSeit() 
	{
		return this.gueltigSeit;
	}

	/**
	 * Returns the collection given to the builder, or null. The manifestation and body-site
	 * collections below behave the same way.
	 */
	@Override
	public Collection<String> convertIcdAusrufezeichenCodes() 
	{
		return this.icdAusrufezeichenCodes;
	}

	@Override
	public KBVVSSFHIRICDDIAGNOSESICHERHEIT convertIcdDiagnosesicherheit() 
	{
		return this.icdDiagnosesicherheit;
	}

	@Override
	public Collection<String> convertIcdManifestationCodes() 
	{
		return this.icdManifestationCodes;
	}

	@Override
	public String convertIcdPrimaercode() 
	{
		return this.icdPrimaercode;
	}

	@Override
	public KBVVSSFHIRICDSEITENLOKALISATION convertIcdSeitenlokalisation() 
	{
		return this.icdSeitenlokalisation;
	}

	@Override
	public String convertIcd10gm() 
	{
		return this.icd10gm;
	}
	@Override
	public String convertIcd10gmVersion() 
	{
		return this.icd10gmVersion;
	}

	@Override
	public String convertId() 
	{
		return this.id;
	}

	/**
	 * Returns false when the builder never set this flag, because the field is a primitive.
	 */
	@Override
	public boolean convertIstAbrechnungsrelevant() 
	{
		return this.istAbrechnungsrelevant;
	}

	/**
	 * May return null when the flag was not set, unlike convertIstAbrechnungsrelevant. The two
	 * Boolean methods after this one behave the same way.
	 */
	@Override
	public java.lang.Boolean convertIstBehandlungsdiagnose() 
	{
		return this.istBehandlungsdiagnose;
	}

	@Override
	public java.lang.Boolean convertIstDauerdiagnose() 
	{
		return this.istDauerdiagnose;
	}

	@Override
	public java.lang.Boolean convertIstEigenDiagnose() 
	{
		return this.istEigenDiagnose;
	}

	@Override
	public ConditionClinicalStatusCodes convertKlinischerStatus() 
	{
		return this.klinischerStatus;
	}

	@Override
	public Collection<String> convertKoerperstellen() 
	{
		return this.koerperstellen;
	}

	@Override
	public Collection<ISnomedCtCode> convertKoerperstellenSnomedCodes() 
	{
		return this.koerperstellenSnomedCodes;
	}

	@Override
	public String convertOrphanet() 
	{
		return this.orphanet;
	}

	@Override
	public String convertPatientId() 
	{
		return this.patientId;
	}

	@Override
	public ISnomedCtCode convertSnomedCt() 
	{
		return this.snomedCt;
	}

	@Override
	public ConditionVerificationStatus convertVerificationStatus() 
	{
		return this.verificationStatus;
	}
	
	/**
	 * The text comes wholly from ConvertInterfaceToString.encodeDiagnose, which receives this
	 * object. Changing the format therefore means changing that method, not this class.
	 */
	@Override
	public String toString()
	{
		return ConvertInterfaceToString.encodeDiagnose(this);
	}
}
