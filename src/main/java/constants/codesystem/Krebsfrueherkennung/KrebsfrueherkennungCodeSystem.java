/*
 * Extends ICodeSystem with a LOINC code and changes how CodeableConcepts are built and read.
 * Building adds the value's own coding and then an optional LOINC coding. Reading skips LOINC
 * codings and uses the first other coding that has a system.
 */
package constants.codesystem.Krebsfrueherkennung;

import constants.codesystem.ICodeSystem;

import javax.annotation.Nullable;

import org.hl7.fhir.r4.model.CodeableConcept;
import org.hl7.fhir.r4.model.Coding;

import util.NullOrEmptyUtil;

public interface KrebsfrueherkennungCodeSystem extends ICodeSystem {
    String getLoincCode();

    @Override
    default CodeableConcept prepareCodeableConcept() {
        // The own-system coding goes in first and the prepareLoincCoding result second, so any
        // LOINC entry sits after it.
        CodeableConcept cc = new CodeableConcept();
        cc.addCoding(prepareCoding());
        cc.addCoding(prepareLoincCoding());
        return cc;
    }

    @Nullable
    default Coding prepareLoincCoding() {
        String loinc = this.getLoincCode();
        // A null or empty LOINC value gives null rather than a coding with an empty code.
        if (!NullOrEmptyUtil.isNullOrEmpty(loinc)) {
            Coding coding = new Coding();
            coding.setSystem("http://loinc.org");
            coding.setCode(loinc);
            return coding;
        }
        return null;
    }

    @Nullable
    static <T extends Enum<T> & KrebsfrueherkennungCodeSystem> T findEnumFromCodeableConceptCode(
            Class<T> clazz, CodeableConcept cc) {

        if (!NullOrEmptyUtil.oneOrMoreNullOrEmpty(clazz, cc)) {
            for (Coding coding : cc.getCoding()) {
                String systemTmp = coding.getSystem();
                // The first coding with a non-empty, non-LOINC system decides the result, and its
                // system is not compared with the enum's own. For example, codings [LOINC, X]
                // resolve by X's code, and a failed lookup there is not retried on later codings.
                if (!NullOrEmptyUtil.isNullOrEmpty(systemTmp) && !systemTmp.equals("http://loinc.org")) {
                    String code = coding.getCode();
                    return ICodeSystem.findEnumFromCode(clazz, code);
                }
            }
        }
        return null;
    }
}
