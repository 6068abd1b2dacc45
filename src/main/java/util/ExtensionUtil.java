package util;

import ca.uhn.fhir.model.api.TemporalPrecisionEnum;

import constants.AwsstExtensionUrls;
import constants.codesystem.ICodeSystem;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Consumer;
import java.util.function.Function;

import javax.annotation.Nullable;

import org.hl7.fhir.instance.model.api.IBaseDatatype;
import org.hl7.fhir.instance.model.api.IBaseExtension;
import org.hl7.fhir.instance.model.api.IBaseHasExtensions;
import org.hl7.fhir.instance.model.api.IPrimitiveType;
import org.hl7.fhir.r4.model.Base64BinaryType;
import org.hl7.fhir.r4.model.BaseDateTimeType;
import org.hl7.fhir.r4.model.BooleanType;
import org.hl7.fhir.r4.model.CodeType;
import org.hl7.fhir.r4.model.CodeableConcept;
import org.hl7.fhir.r4.model.Coding;
import org.hl7.fhir.r4.model.DateTimeType;
import org.hl7.fhir.r4.model.DateType;
import org.hl7.fhir.r4.model.DomainResource;
import org.hl7.fhir.r4.model.Element;
import org.hl7.fhir.r4.model.Extension;
import org.hl7.fhir.r4.model.Identifier;
import org.hl7.fhir.r4.model.IntegerType;
import org.hl7.fhir.r4.model.Quantity;
import org.hl7.fhir.r4.model.Reference;
import org.hl7.fhir.r4.model.StringType;
import org.hl7.fhir.r4.model.Type;

import util.stringbuilder.StringBuilderAwsst;

/**
 * Static helpers that add, build and read FHIR extensions. Writers drop empty values instead of
 * attaching empty extensions, and readers return null when nothing matches.
 */
public class ExtensionUtil {

    /**
    * This method adds an Extension if both the url and the given value are not null or empty.
    * @param url the URL of the extension. Needs to be not null/empty!
    * @param value an instance of {@link IBaseDatatype}. Needs to be not null or empty!
    * @param base an instance of the {@link IBaseHasExtensions} class or one of its child classes.
    */
    public static void addExtension(IBaseHasExtensions base, String url, IBaseDatatype value) {
        // The value is checked as a whole, so a wrapper around null, such as new StringType(null)
        // or new BooleanType(null), adds nothing. A value of 0 or false is still stored. The check
        // runs before base.addExtension(), so an empty extension is never attached.
        if (!NullOrEmptyUtil.isNullOrEmpty(url) && !NullOrEmptyUtil.isNullOrEmpty(value)) {
            IBaseExtension<?, ?> ext = base.addExtension();
            ext.setUrl(url);
            ext.setValue(value);
        }
    }

    /**
     * Adds an AWSST-Extension. Behaviour as described in {@link #addExtension(IBaseHasExtensions, String, IBaseDatatype)}
    */
    public static void addExtension(IBaseHasExtensions base, AwsstExtensionUrls.AwsstProfileExtension url, IBaseDatatype value) {
        addExtension(base, url.getUrl(), value);
    }

    /**
     * This method returns an Extension if both the url and the given value are not null or empty.
     *
     * @param url   The url of the extension.
     * @param value An instance of an object of type {@link IBaseDatatype}. Needs to be not null/empty.
     * @return The resulting extension with the given data. Null, if any parameter isNullOrEmpty.
     */
    @Nullable
    public static Extension obtainExtension(String url, IBaseDatatype value) {
        // Returns null rather than an empty extension, so callers must check the result before
        // attaching it.
        if (!NullOrEmptyUtil.isNullOrEmpty(url) && !NullOrEmptyUtil.isNullOrEmpty(value)) {
            Extension ext = new Extension();
            return ext.setUrl(url).setValue(value);
        } else {
            return null;
        }
    }

    /**
     * Adds the given extension (if not null) to the given BaseHasExtension.
     *
     * @param ext  the extension.
     * @param base an instance of {@link IBaseHasExtensions}, to which the extension
     *             should be added.
     * @param url  the url of the extension
     */
    public static void addExtensionIfNotEmpty(Extension ext, IBaseHasExtensions base, String url) {
        // The given extension becomes the value of a new extension, not a nested child. The url is
        // not checked here.
        if (!NullOrEmptyUtil.isNullOrEmpty(ext)) {
            IBaseExtension<?, ?> baseExt = base.addExtension();
            baseExt.setUrl(url);
            baseExt.setValue(ext);
        }
    }

    /**
     * Adds the extension unconditionally and returns it so nested extensions can be filled in. The
     * cast throws ClassCastException if base creates an extension type other than the R4
     * Extension.
     */
    public static Extension addExtensionExtension(IBaseHasExtensions base, String url) {
        IBaseExtension<?, ?> ext = base.addExtension();
        ext.setUrl(url);

        return (Extension) ext;
    }

    public static Extension addExtensionExtension(IBaseHasExtensions base, AwsstExtensionUrls.AwsstProfileExtension url) {
        return addExtensionExtension(base, url.getUrl());
    }

    @Nullable
    public static Extension obtainStringExtension(String url, String string) {
        return obtainExtension(url, new StringType(string));
    }

    /**
     * This method adds an extension with a string as value.
     * Starting and trailing whitespaces are removed before the value
     * is checked for null or empty.
     *
     * @param base   The instance of {@link IBaseHasExtensions} to which the
     *               extension should be added.
     * @param url    The Url of the extension.
     * @param string The string as value of the extension.
     */
    public static void addStringExtension(IBaseHasExtensions base, String url, String string) {
        addExtension(base, url, new StringType(StringBuilderAwsst.removeStartingAndTrailingWhitspaces(string)));
    }

    /**
     * Adds an AWSST-StringExtension. Behaviour as described in {@link #addStringExtension(IBaseHasExtensions, String, String)}.
     */
    public static void addStringExtension(IBaseHasExtensions base, AwsstExtensionUrls.AwsstProfileExtension url, String string) {
        addStringExtension(base, url.getUrl(), string);
    }

    @Nullable
    public static Extension obtainBooleanExtension(String url, Boolean bool) {
        return obtainExtension(url, new BooleanType(bool));
    }

    public static void addBooleanExtension(IBaseHasExtensions base, String url, Boolean bool) {
        addExtension(base, url, new BooleanType(bool));
    }

    /**
     * Adds an AWSST-BooleanExtension. Behaviour as described in {@link #addBooleanExtension(IBaseHasExtensions, String, Boolean)}.
     */
    public static void addBooleanExtension(IBaseHasExtensions base, AwsstExtensionUrls.AwsstProfileExtension url, Boolean bool) {
        addBooleanExtension(base, url.getUrl(), bool);
    }

    @Nullable
    public static Extension obtainIntegerExtension(String url, Integer integer) {
        return obtainExtension(url, new IntegerType(integer));
    }

    public static void addIntegerExtension(IBaseHasExtensions base, String url, Integer value) {
        addExtension(base, url, new IntegerType(value));
    }

    @Nullable
    public static Extension obtainCodeExtension(String url, String code) {
        return obtainExtension(url, new CodeType(code));
    }

    public static void addCodeExtension(IBaseHasExtensions base, String url, String code) {
        addExtension(base, url, new CodeType(code));
    }

    @Nullable
    public static Extension obtainDateExtension(String url, Date date) {
        return obtainExtension(url, new DateType(date));
    }

    public static void addDateExtension(IBaseHasExtensions base, String url, Date date) {
        addExtension(base, url, new DateType(date));
    }

    public static void addDateExtension(IBaseHasExtensions base, String url, Date date, TemporalPrecisionEnum precision) {
        addExtension(base, url, new DateType(date, precision));
    }

    @Nullable
    public static Extension obtainDateTimeExtension(String url, Date date) {
        return obtainExtension(url, new DateTimeType(date));
    }

    public static void addDateTimeExtension(IBaseHasExtensions base, String url, Date date) {
        addExtension(base, url, new DateTimeType(date));
    }

    /**
     * Adds an AWSST-DateTimeExtension. Behaviour as described in {@link #addDateTimeExtension(IBaseHasExtensions, String, Date)}.
     */
    public static void addDateTimeExtension(IBaseHasExtensions base, AwsstExtensionUrls.AwsstProfileExtension url, Date date) {
        addDateTimeExtension(base, url.getUrl(), date);
    }

    public static void addYearExtension(IBaseHasExtensions base, String url, Date date) {
        // YEAR precision serialises only the year of the date; month and day are dropped.
        addExtension(base, url, new DateType(date, TemporalPrecisionEnum.YEAR));
    }

    @Nullable
    public static Extension obtainReferenceExtension(String url, String referenceString) {
        // The reference carries only the reference string, so a null or empty string leaves it
        // empty and nothing is returned.
        return obtainExtension(url, new Reference().setReference(referenceString));
    }

    public static void addReferenceExtension(IBaseHasExtensions base, String url, String referenceString) {
        addExtension(base, url, new Reference().setReference(referenceString));
    }

    public static void addReferenceExtension(IBaseHasExtensions base, String url, Reference reference) {
        addExtension(base, url, reference);
    }

    @Nullable
    public static Extension obtainReferenceDisplayExtension(String url, String referenceString) {
        // Only the display text is set, with no reference target.
        return obtainExtension(url, new Reference().setDisplay(referenceString));
    }

    public static void addReferenceDisplayExtension(IBaseHasExtensions base, String url, String referenceString) {
        addExtension(base, url, new Reference().setDisplay(referenceString));
    }

    @Nullable
    public static Extension obtainQuantityExtension(String url, Double value, String unit, String code) {
        return obtainExtension(url, HapiUtil.prepareQuantity(value, unit, code));
    }

    public static void addQuantityExtension(IBaseHasExtensions base, String url, Double value, String unit, String code) {
        addExtension(base, url, HapiUtil.prepareQuantity(value, unit, code));
    }

    @Nullable
    public static Extension obtainQuantityExtension(String url, Integer value, String unit, String code) {
        return obtainExtension(url, HapiUtil.prepareQuantity(value, unit, code));
    }

    public static void addQuantityExtension(IBaseHasExtensions base, String url, Integer value, String unit, String code) {
        addExtension(base, url, HapiUtil.prepareQuantityInteger(value, unit, code));
    }

    @Nullable
    public static Extension obtainQuantityExtension(String url, Double value) {
        // This overload always builds a percent quantity with unit "Percent" and code "%", the
        // same as addPercentExtension.
        return obtainExtension(url, HapiUtil.prepareQuantity(value, "Percent", "%"));
    }

    public static void addPercentExtension(IBaseHasExtensions base, String url, Double value) {
        addExtension(base, url, HapiUtil.prepareQuantity(value, "Percent", "%"));
    }

    @Nullable
    public static Extension obtainMoneyExtension(String url, BigDecimal value) {
        return obtainExtension(url, HapiUtil.prepareMoney(value));
    }

    public static void addMoneyExtension(IBaseHasExtensions base, String url, BigDecimal value) {
        addExtension(base, url, HapiUtil.prepareMoney(value));
    }

    @Nullable
    public static Extension obtainCodingExtension(String url, String system, String code, String display) {
        // Unlike the other obtain methods, this does not go through obtainExtension. It always
        // returns a new extension, even for an empty url or coding.
        return new Extension().setUrl(url).setValue(HapiUtil.prepareCoding(system, null, code, display));
    }
    public static void addCodingExtension(IBaseHasExtensions base, String url, String system, String code) {
        addCodingExtension(base, url, system, code, null);
    }

    public static void addCodingExtension(IBaseHasExtensions base, AwsstExtensionUrls.AwsstProfileExtension url, String system, String code) {
        addCodingExtension(base, url.getUrl(), system, code, null);
    }

    public static void addCodingExtension(IBaseHasExtensions base, String url, String system, String code, String display) {
        // A system without a code is no value, so it adds nothing, as with the other writers.
        if (!NullOrEmptyUtil.isNullOrEmpty(code)) {
            addExtension(base, url, HapiUtil.prepareCoding(system, null, code, display));
        }
    }

    public static void addCodingExtension(IBaseHasExtensions base, String url, String system, String version, String code, String display) {
        if (!NullOrEmptyUtil.isNullOrEmpty(code)) {
            addExtension(base, url, HapiUtil.prepareCoding(system, version, code, display));
        }
    }

    public static void addCodingExtensionWithVersion(IBaseHasExtensions base, String url, String system, String version, String code) {
        if (!NullOrEmptyUtil.isNullOrEmpty(code)) {
            addExtension(base, url, HapiUtil.prepareCoding(system, version, code, null));
        }
    }

    public static void addCodingExtension(IBaseHasExtensions base, String url, ICodeSystem system) {
        addExtension(base, url, HapiUtil.prepareCoding(system));
    }

    public static void addCodingExtension(IBaseHasExtensions base, AwsstExtensionUrls.AwsstProfileExtension url, ICodeSystem system) {
        addCodingExtension(base, url.getUrl(), system);
    }

    @Nullable
    public static Extension obtainCodeableConceptExtension(String url, ICodeSystem codeSystem) {
        return obtainExtension(url, HapiUtil.prepareCodeableConcept(codeSystem));
    }

    @Nullable
    public static Extension obtainCodeableConceptExtension(String url, String system, String code, String text) {
        return obtainExtension(url, HapiUtil.prepareCodeableConcept(system, code, null, null, text));
    }

    public static void addCodeableConceptExtension(IBaseHasExtensions base, String url, String system, String code, String text) {
        addExtension(base, url, HapiUtil.prepareCodeableConcept(system, code, null, null, text));
    }

    public static void addCodeableConceptExtension(IBaseHasExtensions base, AwsstExtensionUrls.AwsstProfileExtension url, ICodeSystem codeSystem) {
        addCodeableConceptExtension(base, url.getUrl(), codeSystem);
    }

    public static void addCodeableConceptExtension(IBaseHasExtensions base, String url, ICodeSystem codeSystem) {
        addExtension(base, url, HapiUtil.prepareCodeableConcept(codeSystem));
    }

    @Nullable
    public static Extension obtainIdentifierExtension(String url, String system, String value) {
        return obtainExtension(url, HapiUtil.prepareIdentifier(system, value));
    }

    public static void addIdentifierExtension(IBaseHasExtensions base, String url, String system, String value) {
        // A system without a value is no value, so it adds nothing.
        if (!NullOrEmptyUtil.isNullOrEmpty(value)) {
            addExtension(base, url, HapiUtil.prepareIdentifier(system, value));
        }
    }

    public static Extension obtainBase64Extension(String url, byte[] bytes) {
        return obtainExtension(url, new Base64BinaryType(bytes));
    }

    public static void addBase64Extension(IBaseHasExtensions base, String url, byte[] bytes) {
        addExtension(base, url, new Base64BinaryType(bytes));
    }

    /**
     * This method goes through a Collection<T> and adds an extension to the IBaseHasExtensions using
     * a mapping function.
     *
     * @param collection A collection containing some elements of type T.
     * @param base      An instance of IBaseHasExtensions to which the extension should be added.
     * @param url       The Url of the Extension that should be added.
     * @param function  The function that is used to map each element from the collection to the extension Value.
     * @param <T>       Some type T.
     */
    public static <T> void addMultipleExtensions(IBaseHasExtensions base,
                                                 String url,
                                                 Collection<T> collection,
                                                 Function<T, IBaseDatatype> function) {
        // A null or empty collection adds nothing. Each element gets its own extension under the
        // same url, in iteration order, and elements whose mapped value is empty are skipped.
        if (!NullOrEmptyUtil.isNullOrEmpty(collection)) {
            for (T t : collection) {
                addExtension(base, url, function.apply(t));
            }
        }
    }

    /**
     * This method gives a consumer containing both the value and the url of
     * any given extension in the list.
     * @param list       A collection containing some elements of type {@link Extension}.
     * @param biConsumer A consumer, that accepts the url and the value of each
     *                   {@link Extension}.
     */
    public static void goThroughExtensions(List<Extension> list, BiConsumer<String, Type> biConsumer) {
        // The list must not be null. The value passed on is null for an extension that only holds
        // nested extensions.
        for (Extension extension : list) {
            String url = extension.getUrl();
            Type value = extension.getValue();
            biConsumer.accept(url, value);
        }
    }

    /**
     * This method returns a {@link IBaseDatatype} with the given url from
     * the given {@link IBaseHasExtensions}.
     *
     * @param base An instance of {@link IBaseHasExtensions}, from which the value should be read.
     * @param url  The url of the value to be read.
     * @return An instance of {@link IBaseDatatype}. Null, if not found or parameters were null/empty.
     */
    @Nullable
    public static Type readExtension(IBaseHasExtensions base, String url) {
        if (!NullOrEmptyUtil.isNullOrEmpty(base) && !NullOrEmptyUtil.isNullOrEmpty(url)) {
            Extension ext = null;
            // Only Element and DomainResource instances are searched. Any other type is logged and
            // treated as having no such extension.
            if (Element.class.isAssignableFrom(base.getClass())) {
                Element element = (Element) base;
                ext = element.getExtensionByUrl(url);
            } else if (DomainResource.class.isAssignableFrom(base.getClass())) {
                DomainResource res = (DomainResource) base;
                ext = res.getExtensionByUrl(url);
            } else {
                HapiUtil.LOG.info("Trying to get Extension from instance of class {} failed!", base.getClass());
            }

            // An extension with nested extensions but no value passes this check, so the result
            // can still be null.
            if (!NullOrEmptyUtil.isNullOrEmpty(ext)) {
                return ext.getValue();
            } else {
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * This method returns a {@link IBaseDatatype} of type
     * specified with the class parameter.
     * If the class doesn't match, null is returned.
     *
     * @param <T>   Type parameter, which needs to extend {@link Type}.
     * @param clazz Object which specifies the class.
     * @param base  An instance of {@link IBaseHasExtensions}, from which the value should be read.
     * @param url   The url of the value to be read.
     * @return An instance of the given class. Null, if not found or parameters were null/empty.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Type> T readExtension(Class<T> clazz, IBaseHasExtensions base, String url) {
        Type type = readExtension(base, url);
        // A value of another type yields null instead of a ClassCastException. Subclasses of clazz
        // also match.
        if (!NullOrEmptyUtil.isNullOrEmpty(type) && clazz.isAssignableFrom(type.getClass())) {
            return clazz.cast(type);
        } else {
            return null;
        }
    }

    @Nullable
    public static String readStringExtension(IBaseHasExtensions base, String url) {
        // toValueOrNull turns a missing StringType into null instead of throwing.
        return IPrimitiveType.toValueOrNull(readExtension(StringType.class, base, url));
    }

    /**
     * Reads an AWSST-StringExtension. Behaviour as described in {@link #readStringExtension(IBaseHasExtensions, String)}.
     */
    @Nullable
    public static String readStringExtension(IBaseHasExtensions base, AwsstExtensionUrls.AwsstProfileExtension url) {
        return readStringExtension(base, url.getUrl());
    }

    @Nullable
    public static Boolean readBooleanExtension(IBaseHasExtensions base, String url) {
        return IPrimitiveType.toValueOrNull(readExtension(BooleanType.class, base, url));
    }

    @Nullable
    public static CodeableConcept readCodeableConceptExtension(IBaseHasExtensions base, String url) {
        return readExtension(CodeableConcept.class, base, url);
    }

    @Nullable
    public static Coding readCodingExtension(IBaseHasExtensions base, String url) {
        return readExtension(Coding.class, base, url);
    }

    @Nullable
    public static String readCodeExtension(IBaseHasExtensions base, String url) {
        return HapiUtil.retrieveValueFromCodeType(readExtension(CodeType.class, base, url));
    }

    @Nullable
    public static String readCodeCodeableConceptExtension(IBaseHasExtensions base, String url) {
        return HapiUtil.retrieveCodeFromCodeableConcept(readCodeableConceptExtension(base, url));
    }

    @Nullable
    public static String readDisplayCodeableConceptExtension(IBaseHasExtensions base, String url) {
        return HapiUtil.retrieveDisplayFromCodeableConcept(readCodeableConceptExtension(base, url));
    }

    @Nullable
    public static String readTextCodeableConceptExtension(IBaseHasExtensions base, String url) {
        return HapiUtil.retrieveTextFromCodeableConcept(readCodeableConceptExtension(base, url));
    }

    @Nullable
    public static String readCodeCodingExtension(IBaseHasExtensions base, String url) {
        Coding coding = readCodingExtension(base, url);
        if (coding != null) {
            return coding.getCode();
        } else {
            return null;
        }
    }

    @Nullable
    public static String readDisplayCodingExtension(IBaseHasExtensions base, String url) {
        if (!NullOrEmptyUtil.isNullOrEmpty(base) && !NullOrEmptyUtil.isNullOrEmpty(url)) {
            Coding coding = readExtension(Coding.class, base, url);
            return coding == null ? null : coding.getDisplay();
        } else {
            return null;
        }
    }

    /**
     * Accepts any BaseDateTimeType, so both date and dateTime values are returned. A value of any
     * other type throws, unlike the other readers, which return null. A missing extension still
     * returns null.
     */
    public static Date readDateExtension(IBaseHasExtensions base, String url) {
        Type type = readExtension(base, url);
        if (!NullOrEmptyUtil.isNullOrEmpty(type)) {
            if (type instanceof BaseDateTimeType) {
                BaseDateTimeType time = (BaseDateTimeType) type;
                return time.getValue();
            } else {
                HapiUtil.LOG.error("Type of FHIR date {} not known. Implementation error!", type.getClass());
                throw new RuntimeException();
            }
        } else {
            return null;
        }
    }

    @Nullable
    public static Identifier readIdentifierExtension(IBaseHasExtensions base, String url) {
        return readExtension(Identifier.class, base, url);
    }

    @Nullable
    public static String readValueIdentifierExtension(IBaseHasExtensions base, String url) {
        return HapiUtil.retrieveValueFromIdentifier(readIdentifierExtension(base, url));
    }

    @Nullable
    public static Quantity readQuantityExtension(IBaseHasExtensions base, String url) {
        return readExtension(Quantity.class, base, url);
    }

    @Nullable
    public static Double readValueQuantityExtension(IBaseHasExtensions base, String url) {
        return HapiUtil.retrieveValueAsDoubleFromQuantity(readQuantityExtension(base, url));
    }

    /**
     * This method returns the value of a base64binary extension.
     *
     * @param base An instance of {@link IBaseHasExtensions}, from which the value should be read.
     * @param url  The url of the value to be read.
     * @return The bytes of the extension value. Null, if not found or parameters were null/empty.
     */
    @Nullable
    public static byte[] readBase64Extension(IBaseHasExtensions base, String url) {
        return IPrimitiveType.toValueOrNull(readExtension(Base64BinaryType.class, base, url));
    }

    /**
     * This method takes an extension and a mapping of type url -> consumer, which accepts values of type Type,
     * and maps the extension value to the corresponding consumer. It then calls this consumer (if existent) and
     * thereby gives it the value of the extension as input.
     * If the mapping does not have an url-consumer-pair, it will do nothing.
     *
     * @param extension The Extension that should be evaluated.
     * @param mapping   The mapping of url to consumer.
     */
    public static void evaluateExtension(Extension extension, Map<String, Consumer<Type>> mapping) {
        // Only the nested extensions of the given extension are visited, not its own value. Each
        // url with a consumer receives its value in list order, so a repeated url calls the
        // consumer again. The value passed on may be null.
        for (Extension ext : extension.getExtension()) {
            Type type = ext.getValue();
            String url = ext.getUrl();
            if (mapping.containsKey(url)) {
                mapping.get(url).accept(type);
            }
        }
    }

}
