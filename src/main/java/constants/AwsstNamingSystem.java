/*
 * Groups naming-system URLs as enum constants behind one small interface, so callers can treat
 * identifier systems and code systems alike and ask either kind for its URL through getUniqueId.
 * Each constant stores its URL once in its constructor, and nothing here looks a constant up by
 * its URL.
 */
package constants;

// ACHTUNG: generierter Code, bitte nicht editieren
// => siehe  NamingSystemGenerator() 
public class AwsstNamingSystem {

	/**
	 * Common view of both enums below; the value returned is the URL the constant was built with.
	 */
	public interface NamingSystem {

		public String getUniqueId();
	}

	public enum IdentifierType implements NamingSystem {
		KBV_NS_BASE_BSNR("https://fhir.kbv.de/NamingSystem/KBV_NS_Base_BSNR"),
		ARGEIKIKNR("http://fhir.de/NamingSystem/arge-ik/iknr"),
		KBV_NS_BASE_ANR("https://fhir.kbv.de/NamingSystem/KBV_NS_Base_ANR"),
		KBV_NS_BASE_EBM("https://fhir.kbv.de/NamingSystem/KBV_NS_Base_EBM"),
		;
		private final String uniqueId;
		private IdentifierType(final String uniqueId) { this.uniqueId = uniqueId;}
		@Override
		public String getUniqueId() {return uniqueId;}
	}


	public enum CodeSystemType implements NamingSystem {
		BMAE("https://fhir.kbv.de/NamingSystem/KBV_NS_AW_BMAE"),
		UV_GOAE("https://fhir.kbv.de/NamingSystem/KBV_NS_AW_UV_GOAE"),
		EGO("https://fhir.kbv.de/NamingSystem/KBV_NS_AW_EGO"),
		HZV_SELEKTIV("https://fhir.kbv.de/NamingSystem/KBV_NS_AW_HZV_Selektiv"),
		GOAE("https://fhir.kbv.de/NamingSystem/KBV_NS_AW_GOAE"),
		;
		private final String uniqueId;
		private CodeSystemType(final String uniqueId) { this.uniqueId = uniqueId;}
		@Override
		public String getUniqueId() {return uniqueId;}
	}


}
