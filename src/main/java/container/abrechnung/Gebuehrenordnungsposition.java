/*
 * Represents one billing code position (code, system, optional version and display) and maps it to
 * and from a FHIR CodeableConcept. Codes of the six known fee schedules are standard and travel as
 * an ordinary Coding, while other codes are wrapped as a Coding inside an extension at
 * EXTENSION_URL; the isStandard flag chooses which form is used. fromCodeableConcept sets that
 * flag from whether the extension is present, so a toFhir result read back keeps its form.
 * findGebuehrenordnung and findSystemFromGebuehrenordnung translate between the fee schedule enum
 * and the system string in both directions.
 */
package container.abrechnung;

import constants.AwsstExtensionUrls;
import constants.AwsstNamingSystem;
import constants.codesystem.valueset.KBVVSAWGebuehrenordnung;

import container.FhirContainer;

import java.util.Objects;

import javax.annotation.Nullable;

import org.hl7.fhir.r4.model.CodeableConcept;
import org.hl7.fhir.r4.model.Coding;
import org.hl7.fhir.r4.model.Extension;
import org.hl7.fhir.r4.model.Type;

import util.exception.AwsstException;
import util.stringbuilder.StringBuilderAwsst;

public class Gebuehrenordnungsposition extends FhirContainer {

    private final String leistungsziffer;
    private final String system;
    private final String version;
    private final String display;

    /**
     * Decides only the FHIR form in toFhir. It is not part of equals, hashCode or toString, so two
     * positions that differ only in this flag compare equal.
     */
    private final transient boolean isStandard; // no extension

    private static final String EXTENSION_URL = AwsstExtensionUrls.AbrechnungVorlaeufig.SONSTIGE_GOP.getUrl();

    /**
     * Code and system must not be null; a missing one throws NullPointerException here, also when
     * fromCodeableConcept reads a Coding without code or system.
     */
    public Gebuehrenordnungsposition(String leistungsziffer, String system, String version, String display,
                                     boolean isStandard) {
        this.leistungsziffer = Objects.requireNonNull(leistungsziffer);
        this.system = Objects.requireNonNull(system);
        this.version = version;
        this.display = display;
        this.isStandard = isStandard;
    }

    /**
     * Resolves the system through findSystemFromGebuehrenordnung and marks the position standard,
     * with no version or display. Example: EBM with code X gives a plain Coding whose system is
     * the KBV EBM identifier.
     */
    public static Gebuehrenordnungsposition of(KBVVSAWGebuehrenordnung gebuehrenordnung, String code) {
        String system = findSystemFromGebuehrenordnung(gebuehrenordnung);
        return new Gebuehrenordnungsposition(code, system, null, null, true);
    }

    /**
     * Non-standard positions must also have a version and a display; a null in any of the four
     * values throws NullPointerException.
     */
    public static Gebuehrenordnungsposition forSonstige(String leistungsziffer, String system, String version,
                                                        String display) {
        return new Gebuehrenordnungsposition(leistungsziffer, system, Objects.requireNonNull(version),
                Objects.requireNonNull(display), false);
    }

    // static factory methods
    public static Gebuehrenordnungsposition forGOAE(String leistungziffer) {
        return Gebuehrenordnungsposition.of(KBVVSAWGebuehrenordnung.GOAE, leistungziffer);
    }

    public static Gebuehrenordnungsposition forEbm(String leistungziffer) {
        return Gebuehrenordnungsposition.of(KBVVSAWGebuehrenordnung.EBM, leistungziffer);
    }

    public static Gebuehrenordnungsposition forSachkosten(String leistungziffer) {
        return Gebuehrenordnungsposition.forSonstige(leistungziffer, "TODO", "TODO", "TODO");
    }

    public static Gebuehrenordnungsposition fromCodeableConcept(CodeableConcept cc) {
        // custom codes: either
        // (1) extension with Coding in [EXTENSION_URL]
        // (2) 1st Coding

        Coding coding;

        // An extension that exists but is empty falls back to the first Coding, just as if it were
        // absent.
        Extension ext = cc.getExtensionByUrl(EXTENSION_URL);
        boolean isStandardTmp;

        // is Extension present?
        	if (ext != null && !ext.isEmpty()) {
                // The extension's value is cast to Coding; a value of another FHIR type throws
                // ClassCastException.
                coding = (Coding) ext.getValue();
                isStandardTmp = false;
            } else {
                coding = cc.getCodingFirstRep();
                isStandardTmp = true;
            }

        String system = coding.getSystem();
        String version = coding.getVersion();
        String leistungsziffer = coding.getCode();
        String display = coding.getDisplay();

        return new Gebuehrenordnungsposition(leistungsziffer, system, version, display, isStandardTmp);
    }

    public String getLeistungsziffer() {
        return leistungsziffer;
    }

    public String getSystem() {
        return system;
    }

    public String getVersion() {
        return version;
    }

    public String getDisplay() {
        return display;
    }

    public CodeableConcept toFhir() {
        CodeableConcept cc = new CodeableConcept();
        // The same Coding is built for both forms; only where it is placed differs.
        Coding coding = new Coding().setSystem(system).setVersion(version).setCode(leistungsziffer).setDisplay(display);
        // A non-standard position gets no Coding list entry, only the extension, which
        // fromCodeableConcept checks before it looks at the first Coding.
        if (!isStandard) {
            cc.addExtension(new Extension(EXTENSION_URL).setValue((Type) coding));
        } else {
            cc.addCoding(coding);
        }
        return cc;
    }

    @Override
    public boolean isEmpty() {
        return false;
    }

    @Nullable
    public KBVVSAWGebuehrenordnung findGebuehrenordnung() {
        // Inverse of findSystemFromGebuehrenordnung over the same six systems; any other system
        // gives null, so callers must handle a missing match.
        if (system.equals(AwsstNamingSystem.CodeSystemType.BMAE.getUniqueId())) {
            return KBVVSAWGebuehrenordnung.BMAE;
        } else if (system.equals(AwsstNamingSystem.CodeSystemType.EGO.getUniqueId())) {
            return KBVVSAWGebuehrenordnung.EGO;
        } else if (system.equals(AwsstNamingSystem.IdentifierType.KBV_NS_BASE_EBM.getUniqueId())) {
            return KBVVSAWGebuehrenordnung.EBM;
        } else if (system.equals(AwsstNamingSystem.CodeSystemType.GOAE.getUniqueId())) {
            return KBVVSAWGebuehrenordnung.GOAE;
        } else if (system.equals(AwsstNamingSystem.CodeSystemType.UV_GOAE.getUniqueId())) {
            return KBVVSAWGebuehrenordnung.UV_GOAE;
        } else if (system.equals(AwsstNamingSystem.CodeSystemType.HZV_SELEKTIV.getUniqueId())) {
            return KBVVSAWGebuehrenordnung.HZVSELEKTIV;
        } else {
            return null;
        }
    }

    @Override
    public String toString() {
        StringBuilderAwsst sb = new StringBuilderAwsst("Gebuehrenordnung");
        sb.add("System", system).add("Leistungsziffer", leistungsziffer).add("Version", version).add("Anmerkung", display);
        return sb.toString();
    }

    private static String findSystemFromGebuehrenordnung(KBVVSAWGebuehrenordnung gebuehrenordnung) {
        // A null argument throws NullPointerException from the switch; an enum constant not listed
        // here throws AwsstException.
        switch (gebuehrenordnung) {
            case BMAE:
                return AwsstNamingSystem.CodeSystemType.BMAE.getUniqueId();
            case EGO:
                return AwsstNamingSystem.CodeSystemType.EGO.getUniqueId();
            case EBM:
                return AwsstNamingSystem.IdentifierType.KBV_NS_BASE_EBM.getUniqueId();
            case GOAE:
                return AwsstNamingSystem.CodeSystemType.GOAE.getUniqueId();
            case UV_GOAE:
                return AwsstNamingSystem.CodeSystemType.UV_GOAE.getUniqueId();
            case HZVSELEKTIV:
                return AwsstNamingSystem.CodeSystemType.HZV_SELEKTIV.getUniqueId();
            default:
                throw new AwsstException("Unknown gebuhrenordnung " + gebuehrenordnung);
        }
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Covers the same four fields that equals compares, which keeps the two consistent.
        result = prime * result + ((display == null) ? 0 : display.hashCode());
        result = prime * result + ((leistungsziffer == null) ? 0 : leistungsziffer.hashCode());
        result = prime * result + ((system == null) ? 0 : system.hashCode());
        result = prime * result + ((version == null) ? 0 : version.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        Gebuehrenordnungsposition other = (Gebuehrenordnungsposition) obj;
        if (display == null) {
            if (other.display != null)
                return false;
        } else if (!display.equals(other.display))
            return false;
        if (leistungsziffer == null) {
            if (other.leistungsziffer != null)
                return false;
        } else if (!leistungsziffer.equals(other.leistungsziffer))
            return false;
        if (system == null) {
            if (other.system != null)
                return false;
        } else if (!system.equals(other.system))
            return false;
        if (version == null) {
            if (other.version != null)
                return false;
        } else if (!version.equals(other.version))
            return false;
        return true;
    }

}
