/*
 * Describes a coded value by system, code, version and display, and gives enums that implement it
 * lookups and FHIR R4 builders. Every findEnumFrom* method ends in findEnumFor, which scans the
 * enum constants in declaration order with one getter and returns the first equal value, or null.
 */
package constants.codesystem;

import java.util.function.Function;

import javax.annotation.Nullable;

import org.hl7.fhir.r4.model.CodeableConcept;
import org.hl7.fhir.r4.model.Coding;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import util.HapiUtil;
import util.NullOrEmptyUtil;

public interface ICodeSystem {
    String getSystem();

    String getCode();

    String getVersion();

    String getDisplay();


    @Nullable
    static <T extends Enum<T> & ICodeSystem> T findEnumFromCode(Class<T> clazz, String code) {
        return findEnumFor(clazz, code, T::getCode);
    }

    @Nullable
    static <T extends Enum<T> & ICodeSystem> T findEnumFromDisplay(Class<T> clazz, String display) {
        return findEnumFor(clazz, display, T::getDisplay);
    }

    @Nullable
    static <T extends Enum<T> & ICodeSystem> T findEnumFromSystem(Class<T> clazz, String system) {
        return findEnumFor(clazz, system, T::getSystem);
    }

    @Nullable
    static <T extends Enum<T> & ICodeSystem> T findEnumFor(Class<T> clazz,
            String searched, Function<T, String> function) {

        // The scan runs only when NullOrEmptyUtil reports none of the three arguments as null or
        // empty. Matching uses exact, case-sensitive equals, so "pos" does not find a constant
        // whose code is "POS".
        if (!NullOrEmptyUtil.oneOrMoreNullOrEmpty(clazz, searched, function)) {
            for (T t : clazz.getEnumConstants()) {
                if (function.apply(t).equals(searched)) return t;
            }
        }
        // A miss logs a warning only for a non-empty search value other than the literal text
        // "null". Null is returned in every case.
        if (!NullOrEmptyUtil.isNullOrEmpty(searched) && !searched.equals("null")) {
            Logger logger = LoggerFactory.getLogger(ICodeSystem.class);
            logger.warn("Cannot find {} in class {}", searched, clazz);
        }
        return null;
    }

    @Nullable
    static <T extends Enum<T> & ICodeSystem> T findEnumFromCodeableConcept(Class<T> clazz, CodeableConcept cc) {
        return findEnumFromCode(clazz, HapiUtil.retrieveCodeFromCodeableConcept(cc));
    }

    @Nullable
    static <T extends Enum<T> & ICodeSystem> T findEnumFromCodeableConceptCode(
            Class<T> clazz, CodeableConcept cc, String system) {

        if (!NullOrEmptyUtil.oneOrMoreNullOrEmpty(clazz, cc, system)) {
            // Only the first coding whose system equals the given one is used. Its code decides
            // the result, and later codings with that system are not tried even when this lookup
            // returns null.
            for (Coding coding : cc.getCoding()) {
                String systemTmp = coding.getSystem();
                if (system.equals(systemTmp)) {
                    String code = coding.getCode();
                    return findEnumFromCode(clazz, code);
                }
            }
        }
        return null;
    }

    default Coding prepareCoding() {
        // Only system and code are copied; version and display stay unset.
        return new Coding().setSystem(this.getSystem()).setCode(this.getCode());
    }

    default CodeableConcept prepareCodeableConcept() {
        return new CodeableConcept(prepareCoding());
    }
}
