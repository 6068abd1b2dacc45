package util;

import container.FhirContainer;

import java.util.Collection;
import java.util.Map;
import java.util.stream.Stream;

import org.hl7.fhir.instance.model.api.IBase;
import org.hl7.fhir.r4.model.Element;
import org.hl7.fhir.r4.model.Extension;
import org.hl7.fhir.r4.model.Resource;

import util.functionalinterfaces.IIsEmpty;

/**
 * The overload is chosen by static type. The Object overload dispatches on the runtime class and
 * only recognises a few types.
 */
public class NullOrEmptyUtil {

    /**
     * This method returns true if the given String is null or empty.
     * @param string A string to be checked.
     * @return True if the string is null or empty, else false.
     */
    public static boolean isNullOrEmpty(String string) {
        return string == null || string.isEmpty();
    }

    /**
     * This method returns true if the given Collection is null or empty.
     * @param collection A Collection to be checked.
     * @return True if the collection is null or empty, else false.
     */
    public static boolean isNullOrEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    /**
     * This method returns true if the given Map is null or empty.
     * @param map A Map to be checked.
     * @return True if the map is null or empty, else false.
     */
    public static boolean isNullOrEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    /**
     * This method returns true if the given IIsEmpty is null or empty.
     * @param things An IIsEmpty to be checked.
     * @return True if the IIsEmpty is null or empty, else false.
     */
    public static boolean isNullOrEmpty(IIsEmpty things) {
        return things == null || things.isEmpty();
    }

    public static boolean isNullOrZero(Number number) {
        // Double.compare is exact: 0, 0L and 0.0 count as zero. Because Double.compare(-0.0, 0.0)
        // is -1, -0.0 is not zero, and NaN is not zero either.
        return number == null || Double.compare(number.doubleValue(), 0.) == 0;
    }

    public static boolean isNullOrEmpty(int integer) {
        // Only 0 counts as empty. This overload is picked at compile time for int arguments.
        return integer == 0;
    }

    /**
     * This method returns true if any given Object is null or empty.
     * It recognizes a Collection, a String, a Map, a Number or a FhirContainer and calls the corresponding method.
     * If the type of the given Object is not recognized, this method returns false.
     * @param o An object to be checked.
     * @return True if the object is null or empty, else false.
     */
    @SuppressWarnings("unchecked")
    public static boolean isNullOrEmpty(Object o) {
        // Types not listed here, including Boolean, arrays, Element and other IBase values, are
        // never empty when passed as Object. An empty Element passed through areAllNullOrEmpty
        // therefore counts as present. Example: areAllNullOrEmpty(null, "", 0, new ArrayList<>())
        // is true.
        if (o == null) return true;
        else if (Collection.class.isAssignableFrom(o.getClass())) return isNullOrEmpty((Collection<Object>) o);
        else if (String.class.isAssignableFrom(o.getClass())) return isNullOrEmpty((String) o);
        else if (Map.class.isAssignableFrom(o.getClass())) return isNullOrEmpty((Map<Object, Object>) o);
        else if (Number.class.isAssignableFrom(o.getClass())) return isNullOrZero((Number) o);
        else if (FhirContainer.class.isAssignableFrom(o.getClass())) return isNullOrEmpty((FhirContainer) o);

        return false;
    }

    /**
     * This method returns true if any given array is null or empty.
     * @param array An array to be checked.
     * @return True if the array is null or empty, else false.
     */
    public static boolean isNullOrEmpty(Object[] array) {
        return array == null || array.length == 0;
    }

    /**
     * This method returns true if all given objects are null or empty.
     * @param objects Any Object to be checked.
     * @return True if all given objects are null or empty.
     */
    public static boolean areAllNullOrEmpty(Object... objects) {
        // With no arguments this returns true.
        for (Object o : objects) {
            if (!NullOrEmptyUtil.isNullOrEmpty(o)) {
                return false;
            }
        }
        return true;
    }

    /**
     * This method returns true if all given objects are null or empty, using a stream.
     * @param objects Any Object to be checked.
     * @return True if all given objects are null or empty.
     */
    public static boolean areNullOrEmptyUsingStream(Object... objects) {
        // allMatch on an empty stream is true, so no arguments gives true, the same as
        // areAllNullOrEmpty.
        return Stream.of(objects)
                .allMatch(NullOrEmptyUtil::isNullOrEmpty);
    }

    /**
     * This method returns true if one or more of the given objects are null or empty.
     * @param objects Any Object to be checked.
     * @return True if one or more objects aer null or empty.
     */
    public static boolean oneOrMoreVariablesAreNullOrEmpty(Object... objects) {
        // With no arguments this returns false.
        for (Object o : objects) {
            if (NullOrEmptyUtil.isNullOrEmpty(o)) {
                return true;
            }
        }
        return false;
    }

    /**
     * This method returns true if the Boolean is true and if the Boolean is not null or empty.
     * @param bool A Boolean to be checked.
     * @return True if the Boolean is true and if the Boolean is not null or empty
     */
    public static boolean isTrue(Boolean bool) {
        // A Boolean resolves to the Object overload, so only null counts as empty. The result is
        // true exactly for a true value.
        if (!isNullOrEmpty(bool) && bool) {
            return true;
        }
        else {
            return false;
        }
    }

    /**
     * This method returns true if the given FhirContainer is null or empty.
     * @param fhir A FhirContainer to be checked.
     * @return True if the FhirContainer is null or empty, else false.
     */
    public static boolean isNullOrEmpty(FhirContainer fhir) {
        return fhir == null || fhir.isEmpty();
    }

    /**
     * This method returns true if the given Element is null or empty.
     * @param element An element to be checked.
     * @return True if the element is null or empty, else false.
     */
    public static boolean isNullOrEmpty(Element element) {
        return element == null || element.isEmpty();
    }

    /**
     * This method returns true if the given Resource is null or empty.
     * @param resource A Resource to be checked.
     * @return True if the resource is null or empty, else false.
     */
    public static boolean isNullOrEmpty(Resource resource) {
        return resource == null || resource.isEmpty();
    }

    /**
     * This method returns true if the given Extension is null or empty.
     * @param extension An Extension to be checked.
     * @return True if the extension is null or empty, else false.
     */
    public static boolean isNullOrEmpty(Extension extension) {
        // An extension holding only a url counts as empty here; it needs a value or nested
        // extensions to be kept.
        return extension == null || extension.isEmpty() || !extension.hasValue() && !extension.hasExtension();
    }

    /**
     * This method returns true if the given IBase is null or empty.
     * @param base An IBase to be checked.
     * @return True if the IBase is null or empty, else false.
     */
    public static boolean isNullOrEmpty(IBase base) {
        return base == null || base.isEmpty();
    }
    /**
     * Same rule as areAllNullOrEmpty, including true for no arguments.
     */
    public static boolean allNullOrEmpty(Object... objects) {
        for (Object o : objects) {
            if (!NullOrEmptyUtil.isNullOrEmpty(o)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Same rule as oneOrMoreVariablesAreNullOrEmpty, including false for no arguments.
     */
    public static boolean oneOrMoreNullOrEmpty(Object... objects) {
        for (Object o : objects) {
            if (NullOrEmptyUtil.isNullOrEmpty(o)) {
                return true;
            }
        }
        return false;
    }
}
