/*
 * Builds HAPI FHIR R4 data types from plain values and code-system constants, and reads plain
 * values back out of them. Overloads narrow step by step to one full builder per type and pass
 * null for the parts left out. For example, prepareCoding(system, code) ends in
 * prepareCoding(system, null, code, null). Both Quantity builders put the shared UCUM system on
 * the result. Range and Ratio reuse prepareQuantity, so a null bound leaves that side unset. The
 * convert methods pass any FHIR Type through TypeWrapper, which casts it to the expected class
 * before the value is read.
 */
package util;

import constants.codesystem.ICodeSystem;

import java.math.BigDecimal;
import java.util.Date;

import javax.annotation.Nullable;

import org.hl7.fhir.r4.model.BaseDateTimeType;
import org.hl7.fhir.r4.model.BooleanType;
import org.hl7.fhir.r4.model.CodeType;
import org.hl7.fhir.r4.model.CodeableConcept;
import org.hl7.fhir.r4.model.Coding;
import org.hl7.fhir.r4.model.Identifier;
import org.hl7.fhir.r4.model.Money;
import org.hl7.fhir.r4.model.Quantity;
import org.hl7.fhir.r4.model.Range;
import org.hl7.fhir.r4.model.Ratio;
import org.hl7.fhir.r4.model.Reference;
import org.hl7.fhir.r4.model.Type;

import wrapper.type.TypeWrapper;

/**
 * Static helpers that build FHIR data types and read values back out of them. Readers return null
 * for a missing input or value; builders taking a value or a code-system constant return null for
 * a null one, so ExtensionUtil drops the extension.
 */
public class HapiUtil extends UtilityMethods {

    /**
     * Put on every Quantity built here; Range and Ratio get it through prepareQuantity.
     */
    private static final String UCUM = "http://unitsofmeasure.org";

    // ###########################################
    // CodeableConcept
    // ###########################################

    public static CodeableConcept prepareCodeableConcept(String system, String code) {
        // Passes null text, so the concept carries only the coding, and only when system or code
        // is given.
        return prepareCodeableConcept(system, code, null);
    }

    /**
     * With neither system nor code, the concept holds only the text.
     */
    public static CodeableConcept prepareCodeableConcept(String system, String code, String text) {
        // Version and display stay null on the coding.
        return prepareCodeableConcept(system, code, null, null, text);
    }

    /**
     * No text: the display sits on the coding, not on the concept.
     */
    public static CodeableConcept prepareCodeableConcept(String system, String code, String version, String display) {
        return prepareCodeableConcept(system, code, version, display, null);
    }

    public static CodeableConcept prepareCodeableConcept(String system, String code, String version, String display, String text) {
        CodeableConcept cc = new CodeableConcept();
        // A coding is added when at least one of system and code is neither null nor empty. With
        // both missing, the concept has only the text, which may itself be null and so leave an
        // empty concept.
        if (!NullOrEmptyUtil.isNullOrEmpty(system) || !NullOrEmptyUtil.isNullOrEmpty(code)) {
            // prepareCoding takes version before code, an order that differs from this method's
            // parameters.
            cc.addCoding(prepareCoding(system, version, code, display));
        }
        cc.setText(text);
        return cc;
    }

    /**
     * Delegates to the constant itself, so overrides such as an added LOINC coding apply.
     */
    @Nullable
    public static CodeableConcept prepareCodeableConcept(ICodeSystem codeSystem) {
        // A null constant gives null rather than an empty concept, so callers can leave the
        // element out.
        if (codeSystem == null) {
            return null;
        }
        return codeSystem.prepareCodeableConcept();
    }

    @Nullable
    public static CodeableConcept prepareCodeableConcept(ICodeSystem codeSystem, String text) {
        // Text is set only when the constant gave a concept; with a null constant the text is
        // dropped too.
        CodeableConcept cc = prepareCodeableConcept(codeSystem);
        if (cc != null) {
            cc.setText(text);
        }
        return cc;
    }

    /**
     * With withDisplay, the coding of the constant also carries its display.
     */
    @Nullable
    public static CodeableConcept prepareCodeableConcept(ICodeSystem codeSystem, boolean withDisplay) {
        CodeableConcept cc = prepareCodeableConcept(codeSystem);
        // Only the first coding gets the display. getCodingFirstRep would add a coding if the
        // constant's concept had none.
        if (cc != null && withDisplay) {
            cc.getCodingFirstRep().setDisplay(codeSystem.getDisplay());
        }
        return cc;
    }

    /**
     * Gives the same result as prepareCodeableConcept(null, null, text), without the coding check.
     */
    public static CodeableConcept prepareCodeableConceptText(String text) {
        return new CodeableConcept().setText(text);
    }

    // ###########################################
    // Coding
    // ###########################################

    public static Coding prepareCoding(String system, String code) {
        // Version and display stay unset.
        return prepareCoding(system, null, code, null);
    }

    public static Coding prepareCoding(String system, String version, String code) {
        return prepareCoding(system, version, code, null);
    }

    public static Coding prepareCoding(String system, String version, String code, String display) {
        // Each setter returns the Coding, so the chain builds it in one expression; a null
        // argument leaves its element unset.
        return new Coding().setSystem(system).setVersion(version).setCode(code).setDisplay(display);
    }

    @Nullable
    public static Coding prepareCoding(ICodeSystem codeSystem) {
        // Null in, null out, as in the CodeableConcept variant.
        if (codeSystem == null) {
            return null;
        }
        return codeSystem.prepareCoding();
    }

    public static Coding prepareSnomedCoding(String code, String version, String display, String germanText) {
        // Fixed SNOMED CT system URI.
        return prepareCodingWithGermanText("http://snomed.info/sct", code, version, display, germanText);
    }

    public static Coding prepareLoincCoding(String code, String version, String display, String germanText) {
        // Fixed LOINC system URI.
        return prepareCodingWithGermanText("http://loinc.org", code, version, display, germanText);
    }

    /**
     * The German text goes into the KBV terminology extension on the display.
     */
    private static Coding prepareCodingWithGermanText(String system, String code, String version, String display, String germanText) {
        Coding coding = prepareCoding(system, version, code, display);
        // The extension is attached to the display element, not to the Coding itself.
        ExtensionUtil.addStringExtension(coding.getDisplayElement(),
                "https://fhir.kbv.de/StructureDefinition/KBV_EX_Base_Terminology_German", germanText);
        return coding;
    }

    // ###########################################
    // Identifier
    // ###########################################

    public static Identifier prepareIdentifier(String system, String value) {
        // No type.
        return prepareIdentifier(null, system, value);
    }

    public static Identifier prepareIdentifier(CodeableConcept type, String system, String value) {
        // A null type leaves the identifier untyped; system and value are stored as given.
        return new Identifier().setType(type).setSystem(system).setValue(value);
    }

    public static Identifier prepareIdentifier(CodeableConcept type, String system, String value, Identifier.IdentifierUse use) {
        // use is set last on the built identifier, so this overload only adds use to the
        // three-argument form.
        return prepareIdentifier(type, system, value).setUse(use);
    }

    public static Identifier prepareIdentifierOnlyType(String typeSystem, String typeCode) {
        // System and value stay null. For example, ("sys", "c") gives an identifier whose only
        // content is a type coding sys|c.
        return prepareIdentifier(prepareCodeableConcept(typeSystem, typeCode), null, null);
    }

    // ###########################################
    // Reference
    // ###########################################

    public static Reference prepareReference(String reference) {
        // Literal reference only, with no identifier or display.
        return new Reference().setReference(reference);
    }

    /**
     * A reference that holds only a logical identifier.
     */
    public static Reference prepareReference(String identifierSystem, String identifierValue) {
        return new Reference().setIdentifier(prepareIdentifier(identifierSystem, identifierValue));
    }

    public static Reference prepareReference(String reference, String type, Identifier identifier, String display) {
        // Any part may be null and then stays unset.
        return new Reference().setReference(reference).setType(type).setIdentifier(identifier).setDisplay(display);
    }

    // ###########################################
    // Quantity, Range, Ratio, Money
    // ###########################################

    /**
     * The code is a UCUM code.
     */
    @Nullable
    public static Quantity prepareQuantity(Double value, String unit, String code) {
        // A null value gives null, not a Quantity holding only a unit. Range and Ratio rely on
        // this to leave a bound unset.
        if (value == null) {
            return null;
        }
        // BigDecimal.valueOf(double) goes through the double's string form, so 0.1 stays 0.1
        // instead of its binary expansion.
        return new Quantity().setValue(BigDecimal.valueOf(value)).setUnit(unit).setSystem(UCUM).setCode(code);
    }

    @Nullable
    public static Quantity prepareQuantity(Integer value, String unit, String code) {
        // Same as prepareQuantityInteger; an Integer argument picks this overload, since Integer
        // does not convert to Double.
        return prepareQuantityInteger(value, unit, code);
    }

    @Nullable
    public static Quantity prepareQuantityInteger(Integer value, String unit, String code) {
        if (value == null) {
            return null;
        }
        // BigDecimal.valueOf(long) gives scale 0, so 5 is stored without a fraction.
        return new Quantity().setValue(BigDecimal.valueOf(value)).setUnit(unit).setSystem(UCUM).setCode(code);
    }

    public static Range prepareRange(Double low, Double high, String lowUnit, String lowCode, String highUnit, String highCode) {
        // Each bound is built on its own. For example, low null and high 10.0 give a range with an
        // upper bound only.
        return new Range().setLow(prepareQuantity(low, lowUnit, lowCode)).setHigh(prepareQuantity(high, highUnit, highCode));
    }

    public static Ratio prepareRatio(Double numerator, Double denominator, String numeratorUnit, String numeratorCode,
            String denominatorUnit, String denominatorCode) {
        // As with Range, a null numerator or denominator leaves that side unset.
        return new Ratio().setNumerator(prepareQuantity(numerator, numeratorUnit, numeratorCode))
                .setDenominator(prepareQuantity(denominator, denominatorUnit, denominatorCode));
    }

    /**
     * Amounts are in euro.
     */
    @Nullable
    public static Money prepareMoney(BigDecimal value) {
        if (value == null) {
            return null;
        }
        // The currency is always EUR, and the scale of value is kept as passed.
        return new Money().setValue(value).setCurrency("EUR");
    }

    // ###########################################
    // Retrieve
    // ###########################################

    /**
     * Reads the first coding only.
     */
    @Nullable
    public static String retrieveCodeFromCodeableConcept(CodeableConcept cc) {
        // hasCoding guards get(0) against an empty coding list.
        return cc != null && cc.hasCoding() ? cc.getCoding().get(0).getCode() : null;
    }

    @Nullable
    public static String retrieveSystemFromCodeableConcept(CodeableConcept cc) {
        return cc != null && cc.hasCoding() ? cc.getCoding().get(0).getSystem() : null;
    }

    @Nullable
    public static String retrieveDisplayFromCodeableConcept(CodeableConcept cc) {
        return cc != null && cc.hasCoding() ? cc.getCoding().get(0).getDisplay() : null;
    }

    @Nullable
    public static String retrieveTextFromCodeableConcept(CodeableConcept cc) {
        // Reads the text only, so a concept with codings but no text gives null.
        return cc != null ? cc.getText() : null;
    }

    @Nullable
    public static String retrieveCodeFromIdentiferType(Identifier identifier) {
        // hasType gives null for an identifier without a type instead of reading an empty one.
        return identifier != null && identifier.hasType() ? retrieveCodeFromCodeableConcept(identifier.getType()) : null;
    }

    @Nullable
    public static String retrieveValueFromIdentifier(Identifier identifier) {
        return identifier != null ? identifier.getValue() : null;
    }

    @Nullable
    public static String retrieveValueFromCodeType(CodeType codeType) {
        return codeType != null ? codeType.getValue() : null;
    }

    @Nullable
    public static BigDecimal retrieveBigDecimalFromMoney(Money money) {
        return money != null ? money.getValue() : null;
    }

    @Nullable
    public static Double retrieveValueAsDoubleFromQuantity(Quantity quantity) {
        // hasValue guards against a null BigDecimal before doubleValue is called.
        return quantity != null && quantity.hasValue() ? quantity.getValue().doubleValue() : null;
    }

    @Nullable
    public static Integer retrieveValueAsIntegerFromQuantity(Quantity quantity) {
        // intValue drops any fraction, so 2.7 gives 2. Beyond the int range, BigDecimal.intValue
        // keeps only the low 32 bits.
        return quantity != null && quantity.hasValue() ? quantity.getValue().intValue() : null;
    }

    @Nullable
    public static Integer retrieveYearFromBaseDateTime(BaseDateTimeType dateTime) {
        return dateTime != null ? dateTime.getYear() : null;
    }

    // ###########################################
    // Convert Type
    // ###########################################

    /**
     * A null type gives null; a type of another class throws AwsstException (see TypeWrapper).
     */
    @Nullable
    public static String convertTypeToString(Type type) {
        return TypeWrapper.from(type).obtainString();
    }

    @Nullable
    public static Boolean convertTypeToBoolean(Type type) {
        return convertBooleanTypeToBoolean(TypeWrapper.from(type).cast(BooleanType.class));
    }

    @Nullable
    public static Date convertTypeToDate(Type type) {
        // DateType and DateTimeType both extend BaseDateTimeType, so either converts here.
        BaseDateTimeType dateTime = TypeWrapper.from(type).cast(BaseDateTimeType.class);
        return dateTime != null ? dateTime.getValue() : null;
    }

    @Nullable
    public static Double convertTypeToQuantityValue(Type type) {
        // Unit, system and code are dropped; only the number comes back.
        return retrieveValueAsDoubleFromQuantity(TypeWrapper.from(type).cast(Quantity.class));
    }

    @Nullable
    public static String convertTypeToReferenceReference(Type type) {
        Reference reference = TypeWrapper.from(type).cast(Reference.class);
        // Returns only the literal reference string; a reference holding just an identifier gives
        // null.
        return reference != null ? reference.getReference() : null;
    }

    @Nullable
    public static Boolean convertBooleanTypeToBoolean(BooleanType booleanType) {
        // An empty BooleanType has a null value, which is passed through.
        return booleanType != null ? booleanType.getValue() : null;
    }
}
