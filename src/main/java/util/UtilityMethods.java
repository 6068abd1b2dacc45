/*
 * Gathers null-tolerant static helpers for converting between dates, numbers, Base64 and delimited
 * text, for building, mapping and filtering collections, and for finding files, plus three
 * instance methods that pull measurements out of free text. Most helpers rely on the
 * NullOrEmptyUtil checks and, for null or empty input, return null, empty text or a
 * caller-supplied fallback instead of throwing. The listing builders share one pattern: each
 * element is appended with the delimiter after it, and the trailing delimiter is then cut off by
 * length. Failures are mostly logged through the shared logger.
 */
package util;

import static util.NullOrEmptyUtil.areAllNullOrEmpty;
import static util.NullOrEmptyUtil.isNullOrEmpty;
import static util.NullOrEmptyUtil.isNullOrZero;
import static util.NullOrEmptyUtil.oneOrMoreVariablesAreNullOrEmpty;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLConnection;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collector;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.annotation.Nullable;

import org.apache.commons.codec.binary.Base64;
import org.apache.commons.io.FileUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import util.exception.AwsstException;

public class UtilityMethods {

    static final Logger LOG = LoggerFactory.getLogger(UtilityMethods.class);

    /**
     * Read once when the class loads, so it is the JVM's line separator, such as \n or \r\n.
     */
    private static final String NEWLINE = System.getProperty("line.separator");

    /**
     * Does nothing for a null or empty iterable, and skips each element the null-or-empty check
     * rejects, so the consumer never receives such values.
     */
    public static <X> void doForEachElement(Iterable<X> iterable, Consumer<X> consumer) {
        if (!isNullOrEmpty(iterable)) {
            for (X x : iterable) {
                if (!isNullOrEmpty(x)) {
                    consumer.accept(x);
                }
            }
        }
    }

    /**
     * Returns null when either argument is null or empty, or when parsing fails, which is printed
     * and logged. SimpleDateFormat is lenient by default, so an out-of-range day rolls over into
     * the next month instead of failing.
     */
    @Nullable
    public static Date convertStringToDate(String stringDate, String format) {
        if (!isNullOrEmpty(stringDate) && !isNullOrEmpty(format)) {
            SimpleDateFormat formatter;
            // A new formatter is made per call because SimpleDateFormat is not thread-safe.
            formatter = new SimpleDateFormat(format, Locale.GERMAN);
            try {
                Date date = formatter.parse(stringDate);
                return date;
            } catch (ParseException e) {
                e.printStackTrace();
                LOG.error("Could not convert string '{}' to actual date datatype when using the format {}!!!", stringDate, format);
                return null;
            }
        }

        return null;
    }

    /**
     * Returns null, with a debug log, when date or format is null or empty; the German locale
     * governs month and weekday names in the output.
     */
    @Nullable
    public static String convertDateToString(Date date, String format) {
        if (!isNullOrEmpty(date) && !isNullOrEmpty(format)) {
            SimpleDateFormat formatter;
            formatter = new SimpleDateFormat(format, Locale.GERMAN);
            String stringDate = formatter.format(date);
            return stringDate;
        }
        LOG.debug("Date ({}) of format ({}) is null. Cannot convert to string!!", date, format);
        return null;
    }

    /**
     * Pattern gives four-digit year, month and day, a comma, then 24-hour time with seconds, in
     * the default time zone.
     */
    public static String convertDateToStringDefault(Date date) {
        return convertDateToString(date, "yyyy-MM-dd, HH:mm:ss");
    }

    public static String convertInstantToStringDefault(Instant instant) {
        // Checked here because Date.from throws on null; the conversion keeps millisecond
        // precision, which this pattern does not print anyway.
        if (instant != null) {
            return convertDateToString(Date.from(instant), "yyyy-MM-dd, HH:mm:ss");
        }
        return null;
    }

    /**
     * Treats the integer as a year and returns midnight on the first of January in the default
     * time zone; null or zero gives null.
     */
    @Nullable
    public static Date convertIntegerToDate(Integer integer) {
        if (!isNullOrZero(integer)) {
            // two-digit years are taken as 20xx
            if (integer < 100) {
                // Example: 7 becomes 2007 and 99 becomes 2099.
                integer += 2000;
            }
            return new GregorianCalendar(integer, Calendar.JANUARY, 1).getTime();
        }
        return null;
    }

    /**
     * Formats the current local time; a null or empty pattern throws a bare RuntimeException after
     * logging, and an invalid pattern makes ofPattern throw IllegalArgumentException.
     */
    public static String createTimestampString(String format) {
        if (isNullOrEmpty(format)) {
            LOG.error("No format specified. Cannot created timestamp. Implementation error");
            throw new RuntimeException();
        }
        String timestamp = LocalDateTime.now().format(DateTimeFormatter.ofPattern(format));
        return timestamp;
    }

    /**
     * Encodes raw bytes as Base64 text; null yields null.
     */
    @Nullable
    public static String convertBase64ToString(byte[] byteArray) {
        if (byteArray != null) {
            return Base64.encodeBase64String(byteArray);
        }
        return null;
    }

    /**
     * Decodes Base64 text into bytes; null or empty text yields null rather than an empty array.
     */
    @Nullable
    public static byte[] convertStringToBase64(String string) {
        if (!isNullOrEmpty(string)) {
            return Base64.decodeBase64(string);
        }
        return null;
    }

    /**
     * intValue drops any fraction toward zero, so 12.345 euro gives 1234 and -0.019 gives -1; null
     * gives 0.
     */
    public static int convertEuroToCent(BigDecimal euro) {
        if (euro != null) {
            return euro.multiply(new BigDecimal(100)).intValue();
        }
        return 0;
    }

    /**
     * Dividing by 100 always terminates, so the exact divide cannot throw ArithmeticException;
     * 1234 gives 12.34 and 100 gives 1.
     */
    public static BigDecimal convertCentToEuro(int cent) {
        return new BigDecimal(cent).divide(new BigDecimal(100D));
    }

    /**
     * Accepts whatever Double.parseDouble accepts, including surrounding whitespace, exponent
     * forms, NaN and Infinity; null or empty text is false.
     */
    public static boolean isParseableToDouble(String string) {
        if (!isNullOrEmpty(string)) {
            try {
                Double.parseDouble(string);
                return true;
            } catch (Exception e) {
                return false;
            }
        }
        return false;
    }

    /**
     * Any failure, including null input and values outside int range, yields null instead of an
     * exception.
     */
    @Nullable
    public static Integer parseInteger(String string) {
        try {
            return Integer.parseInt(string);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Null input makes parseDouble throw, which is caught here and turned into null like any other
     * failure.
     */
    @Nullable
    public static Double parseDouble(String string) {
        try {
            return Double.parseDouble(string);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Runs the action only when none of the given objects is null or empty.
     */
    public static void doIfNotNullOrEmpty(Runnable function, Object... objects) {
        if (!oneOrMoreVariablesAreNullOrEmpty(objects)) {
            function.run();
        }
    }

    /**
     * Applies the function only when k passes the null-or-empty check, otherwise returns null
     * without calling it.
     */
    public static <K, T> T doIfNotNullOrEmpty(K k, Function<K, T> function) {
        if (!isNullOrEmpty(k)) {
            return function.apply(k);
        }
        return null;
    }

    /**
     * Every element is appended through StringBuilder.append, so a null element shows as the text
     * null; setLength then removes the single trailing delimiter, e.g. [a, b] with ; gives a;b.
     */
    public static String convertArrayToListing(Object[] objectArray, String delimiter) {
        if (!isNullOrEmpty(objectArray) && !isNullOrEmpty(delimiter)) {
            StringBuilder sb;
            sb = new StringBuilder();
            for (Object object : objectArray) {
                sb.append(object).append(delimiter);
            }
            sb.setLength(Math.max(sb.length() - delimiter.length(), 0));
            return sb.toString();

        }
        LOG.warn("Obtained an empty or null array! Thus, returned an empty string...");
        return "";
    }

    /**
     * start is placed before and stop after the joined elements, and null or empty strings are
     * skipped, so [x, "", y] with , between [ and ] gives [x,y].
     */
    public static String convertCollectionToListing(Collection<String> collection, String delimiter, String start, String stop) {
        if (isNullOrEmpty(collection) || isNullOrEmpty(delimiter)) {
            LOG.warn("Obtained an empty or null list! Thus, returned an empty string...");
            return "";
        } else {
            StringBuilder sb;
            sb = new StringBuilder(start);
            for (String string : collection) {
                if (!isNullOrEmpty(string)) {
                    sb.append(string).append(delimiter);
                }
            }
            sb.setLength(Math.max(sb.length() - delimiter.length(), 0));
            sb.append(stop);
            return sb.toString();
        }
    }

    /**
     * Does not skip elements: each function result is appended, and a null or empty list or
     * delimiter gives empty text rather than null.
     */
    @Nullable
    public static <T> String convertAnyListToString(List<T> list, String delimiter, Function<T, String> function) {
        if (isNullOrEmpty(list) || isNullOrEmpty(delimiter)) {
            return "";
        } else {
            StringBuilder sb;
            sb = new StringBuilder();
            list.forEach(t -> {
                sb.append(function.apply(t))
                        .append(delimiter);
            });
            sb.setLength(Math.max(sb.length() - delimiter.length(), 0));
            return sb.toString();
        }
    }

    /**
     * Defaults the delimiter to a comma followed by a space.
     */
    @Nullable
    public static <T> String convertAnyListToString(List<T> list, Function<T, String> function) {
        return convertAnyListToString(list, ", ", function);
    }

    public static String convertListToListing(List<String> stringList, String delimiter) {
        return convertCollectionToListing(stringList, delimiter, "", "");
    }

    public static String convertSetToListing(Set<String> stringSet, String delimiter) {
        // Copied into a list first, so the output order is the set's iteration order.
        return convertCollectionToListing(new ArrayList<>(stringSet), delimiter, "", "");
    }

    /**
     * String.split treats the delimiter as a regular expression, so characters such as | or . must
     * be escaped; trailing empty pieces are dropped by split, and pieces rejected by the
     * null-or-empty check are dropped when the list is built.
     */
    @Nullable
    public static List<String> convertListingToList(String listing, String delimiter) {
        if (!isNullOrEmpty(listing) && !isNullOrEmpty(delimiter)) {
            String[] stringArray = listing.split(delimiter);
            return createStringArrayList(stringArray);
        }
        return null;
    }

    /**
     * Same splitting as convertListingToList, but duplicate pieces collapse and order is not kept.
     */
    @Nullable
    public static Set<String> convertListingToSet(String listing, String delimiter) {
        if (!isNullOrEmpty(listing) && !isNullOrEmpty(delimiter)) {
            String[] stringArray = listing.split(delimiter);
            return createStringHashSet(stringArray);
        }
        return null;
    }

    /**
     * Only strings passing the null-or-empty check are joined, e.g. "-" with a and b gives a-b; if
     * none pass, the result is empty text, while a null or empty delimiter or array gives null.
     */
    @Nullable
    public static String concatenateString(String delimiter, String... strings) {
        if (!isNullOrEmpty(delimiter) && !isNullOrEmpty(strings)) {
            StringBuilder sb;
            sb = new StringBuilder();
            for (String string : strings) {
                if (!isNullOrEmpty(string)) {
                    sb.append(string).append(delimiter);
                }
            }
            sb.setLength(Math.max(sb.length() - delimiter.length(), 0));
            return sb.toString();
        }
        return null;
    }

    /**
     * Adds each element passing the null-or-empty check and returns the same collection instance
     * typed as passed in; a null array throws NullPointerException in the loop.
     */
    public static <T, C extends Collection<T>> C addToCollection(C collection, T[] tArray) {
        for (T t : tArray) {
            if (!isNullOrEmpty(t)) {
                collection.add(t);
            }
        }
        return collection;
    }

    public static <T> ArrayList<T> createArrayList(T[] tArray) {
        // Capacity is sized to the array up front; skipped elements just leave spare room.
        return addToCollection(new ArrayList<>(tArray.length), tArray);
    }

    public static <T> HashSet<T> createHashSet(T[] tArray) {
        return addToCollection(new HashSet<>(tArray.length), tArray);
    }

    public static List<String> createStringArrayList(String... stringArray) {
        return UtilityMethods.createArrayList(stringArray);
    }

    public static Set<String> createStringHashSet(String... stringArray) {
        return UtilityMethods.createHashSet(stringArray);
    }

    public static <T, K> List<K> convertListType(Collection<T> list, Function<T, K> function) {
        return convertCollectionType(list, function, Collectors.toList(), new ArrayList<>());
    }

    public static <T, K> Set<K> convertSetType(Collection<T> set, Function<T, K> function) {
        return convertCollectionType(set, function, Collectors.toSet(), new HashSet<>());
    }

    /**
     * When the collection, function or collector is null or empty, the caller's alternative
     * instance itself is returned; otherwise input elements failing the check are dropped before
     * mapping, but the mapped results are not checked.
     */
    public static <T, K, C extends Collection<K>> C convertCollectionType(Collection<T> collection, Function<T, K> function, Collector<K, ?, C> collector, C alternative) {
        if (!oneOrMoreVariablesAreNullOrEmpty(collection, function, collector)) {
            return collection.stream()
                    .filter(t -> !isNullOrEmpty(t))
                    .map(function)
                    .collect(collector);
        }
        return alternative;
    }

    public static <T, K> List<K> filterListAndConvertType(Collection<T> set, Predicate<T> predicate, Function<T, K> function) {
        return filterCollectionAndConvertType(set, predicate, function, Collectors.toList(), new ArrayList<>());
    }

    public static <T, K> Set<K> filterSetAndConvertType(Collection<T> set, Predicate<T> predicate, Function<T, K> function) {
        return filterCollectionAndConvertType(set, predicate, function, Collectors.toSet(), new HashSet<>());
    }

    public static <T, K, C extends Collection<K>> C filterCollectionAndConvertType(Collection<T> collection, Predicate<T> predicate, Function<T, K> function, Collector<K, ?, C> collector, C alternative) {
        if (!oneOrMoreVariablesAreNullOrEmpty(collection, predicate, function, collector)) {
            // Composed first with and, which short-circuits, so the caller's predicate never sees
            // elements the check rejects.
            Predicate<T> notNull = t -> !isNullOrEmpty(t);
            return collection.stream()
                    .filter(notNull.and(predicate))
                    .map(function)
                    .collect(collector);
        }
        return alternative;
    }

    /**
     * Puts the delimiter only between two present parts: (a, b, ;) gives a;b, (null, b, ;) gives b
     * and (a, "", ;) gives a.
     */
    public static String updateString(String old, String update, String delimiter) {
        if (isNullOrEmpty(update)) {
            return old;
        }
        if (isNullOrEmpty(old)) {
            return update;
        }
        return old + delimiter + update;
    }

    public static String createFolder(String path, String name) {
        String fullPath = path + "/" + name;
        return createFolder(fullPath);
    }

    public static String createFolder(Path path, String name) {
        // The Path is turned into text with toString, using the platform separator inside it, and
        // the name is added after a forward slash.
        String fullPath = path + "/" + name;
        return createFolder(fullPath);
    }

    public static String createFolder(String fullPath) {
        File folder = new File(fullPath);
        if (!folder.exists()) {
            // mkdirs also creates any missing parent folders; the path text is returned as given.
            folder.mkdirs();
        }
        return fullPath;
    }

    /**
     * Drops the last slash-separated part and prefixes each remaining part with a slash, so
     * a/b/c.txt gives /a/b, and text without a slash gives empty text.
     */
    public static String obtainFolderPath(String fullPath) {
        String[] array = fullPath.split("/");
        String folderPath = "";
        for (int i = 0; i < array.length - 1; i++) {
            folderPath += "/" + array[i];
        }
        return folderPath;
    }

    public static double round(double value, int places) {
        if (places < 0) throw new IllegalArgumentException();

        // Going through Double.toString rounds the printed decimal rather than the binary value:
        // 2.675 to two places gives 2.68, where new BigDecimal(2.675) would give 2.67. NaN or
        // infinite input makes this constructor throw NumberFormatException.
        BigDecimal bd = new BigDecimal(Double.toString(value));
        bd = bd.setScale(places, RoundingMode.HALF_UP);
        return bd.doubleValue();
    }

    public static String getNewLineSeparator() {
        return NEWLINE;
    }


    /**
     * Walks the directory and all subfolders via Commons IO, with extensions given without the
     * dot, and adds absolute paths to the passed collection, which is also returned; finding
     * nothing only logs a warning.
     */
    public static <T extends Collection<String>> T findFilePaths(T t, String directoryPath, String[] extension) {
        File directory = new File(directoryPath);
        Collection<File> fileCollection = FileUtils.listFiles(directory, extension, true);
        if (isNullOrEmpty(fileCollection)) {
            LOG.warn("Could not find any files! Probably the path ({}) is incorrect", directory);
        } else {
            fileCollection.forEach(file -> t.add(file.getAbsolutePath()));
        }
        return t;
    }

    public static Set<String> findFilePathSet(String directoryPath, String[] extension) {
        return findFilePaths(new HashSet<>(), directoryPath, extension);
    }

    public static List<String> findFilePathList(String directoryPath, String[] extension) {
        return findFilePaths(new ArrayList<>(), directoryPath, extension);
    }

    public static Collection<File> findAllFiles(String directory, String extension) {
        File file = new File(directory);
        // Checking isDirectory first means a missing folder yields an empty immutable set with a
        // warning instead of reaching listFiles.
        if (file.isDirectory()) {
            return FileUtils.listFiles(file, new String[]{extension}, true);
        } else {
            LOG.warn("{} is no directory", directory);
            return Collections.emptySet();
        }
    }

    public static Collection<File> findXmlFiles(String directory) {
        return UtilityMethods.findAllFiles(directory, "xml");
    }

    public static Collection<Path> findXmlFiles(Path path) {
        // Searches up to 999 levels deep and matches the path text case-sensitively, so .XML files
        // are not found; an IOException when starting the walk is logged and yields an empty set.
        try (Stream<Path> stream = Files.find(path, 999,
                (p, attr) -> p.toString()
                        .endsWith(".xml"))) {
            return stream.collect(Collectors.toList());
        } catch (IOException e) {
            LOG.warn("{} is no directory", path);
            e.printStackTrace();
            return Collections.emptySet();
        }
    }

    public static Collection<Path> findJavaFiles(Path path) {
        // Same search as findXmlFiles, for names ending in .java.
        try (Stream<Path> stream = Files.find(path, 999,
                (p, attr) -> p.toString()
                        .endsWith(".java"))) {
            return stream.collect(Collectors.toList());
        } catch (IOException e) {
            LOG.warn("{} is no directory", path);
            e.printStackTrace();
            return Collections.emptySet();
        }
    }

    public static String findMimeType(byte[] byteArray) {

        // guessContentTypeFromStream reads only the leading bytes and needs a stream supporting
        // mark, which ByteArrayInputStream does.
        InputStream is = new ByteArrayInputStream(byteArray);
        String mimeType = "";
        try {
            // Returns null when no type is recognised; the empty default only remains after an
            // IOException.
            mimeType = URLConnection.guessContentTypeFromStream(is);
        } catch (IOException e) {
            e.printStackTrace();
        }

        return mimeType;
    }

    public static void deleteFolder(Path path) throws IOException {
        // deleteIfExists removes a file or an empty folder; a folder with contents makes it throw
        // DirectoryNotEmptyException.
        Files.deleteIfExists(path);
    }

    /**
     * Upper-cases only the first character using the default locale; empty text makes substring
     * throw StringIndexOutOfBoundsException.
     */
    public static String capitalize(String string) {
        return string.substring(0, 1).toUpperCase() + string.substring(1);
    }

    public static Path mapUrlToPath(URL url) {
        try {
            // A URL that is not a valid URI is rethrown as AwsstException with the URL in the
            // message.
            return Paths.get(url.toURI());
        } catch (URISyntaxException e) {
            throw new AwsstException("Cannot map " + url + " to Path");
        }
    }

    // the value starts one character (a space) after the label and ends before the space preceding the unit
    public Double filterOutGewicht(String string) {
        // matches needs the whole text, and . does not cross line breaks, so multi-line text fails
        // here; example Gewicht: 72,5 kg yields 72,5, and the comma becomes a dot for parseDouble,
        // giving 72.5.
        if (string.matches(".*Gewicht:.*kg.*")) {
            String gewicht = string.substring(string.indexOf("Gewicht:") + 9, string.indexOf("kg") - 1);
            Double weight = Double.parseDouble(gewicht.replace(",", "."));
            return weight;
        }
        LOG.error("could not parse String: {} to Gewicht of type Doulbe", string);
        throw new RuntimeException();
    }

    public Double filterOutGroesse(String string) {
        // The label has six characters, so adding 7 also skips the space after the colon; Größe:
        // 180 cm gives 180.0.
        if (string.matches(".*Größe:.*cm.*")) {
            String groesse = string.substring(string.indexOf("Größe:") + 7, string.indexOf("cm") - 1);
            Double size = Double.parseDouble(groesse.replace(",", "."));
            return size;
        }
        LOG.error("could not parse String: {} to Koerpergroesse of type Doulbe", string);
        throw new RuntimeException();
    }

    public Double filterOutKopfumfang(String string) {
        // The label has three characters, so adding 4 skips the colon and one space; KU: 35,5 cm
        // gives 35.5 once the comma is swapped for a dot.
        if (string.matches(".*KU:.*cm.*")) {
            String groesse = string.substring(string.indexOf("KU:") + 4, string.indexOf("cm") - 1);
            Double size = Double.parseDouble(groesse.replace(",", "."));
            return size;
        }
        LOG.error("could not parse String: {} to Kopfumfang of type Doulbe", string);
        throw new RuntimeException();
    }
}
