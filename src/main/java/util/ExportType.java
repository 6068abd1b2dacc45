/*
 * Names three export kinds, each with a lowercase text form that toString returns and fromString
 * parses back.
 */
package util;

import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Angabe ob Export für Wechsel oder Archivierung.
 */
public enum ExportType {

    WECHSEL("wechsel"), ARCHIVIERUNG("archivierung"), TEST("test");

    private final String string;

    /**
     * Keyed by toString, so a lookup matches only the exact lowercase text, and an unknown string
     * gives an empty Optional.
     */
    private static final Map<String, ExportType> STRING_TO_ENUM =
            Stream.of(values()).collect(Collectors.toMap(Object::toString, e -> e));

    ExportType(String string) {
        this.string = string;
    }

    public String toString() {
        return string;
    }

    public static Optional<ExportType> fromString(String string) {

        return Optional.ofNullable(STRING_TO_ENUM.get(string));
    }

}
