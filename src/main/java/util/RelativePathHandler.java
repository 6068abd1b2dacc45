/*
 * Converts an absolute path inside an export directory to a "file:"-prefixed relative form, and
 * resolves that form back against a home directory. Both directions rely on the export directory
 * name having a fixed length before "_AW/Anlage".
 */
package util;

import java.nio.file.Path;
import java.nio.file.Paths;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RelativePathHandler {

    private static final Logger LOG =
            LoggerFactory.getLogger(RelativePathHandler.class);

    // 20210422_164534_V_AW/Anlage/Begegnung/19970715/urn:uuid:e58bde92-079d-4bd7-892b-b62ef79b8b11.LDT
    public Path extractRelativePath(Path fullPath) {
        String pathString = fullPath.toString();

        int index = pathString.indexOf("_AW/Anlage");

        // "_AW/Anlage" is preceded by a 17-character name, so index - 17 starts at the export
        // directory, also when it has no parent; on a Unix file system Paths.get collapses the
        // slashes to "file:/". A missing marker makes index -1 and substring throws.
        String relativeUrl = "file://" + pathString.substring(index - 17);
        return Paths.get(relativeUrl);
    }

    // file://20210422_171050_V_AW/Anlage/Begegnung/20020327/urn:uuid:0fc50446-402e-4530-af35-8495b9e1e452.LDT
    public Path createFullPath(Path home, Path relativePath) {
        String pathString = relativePath.toString();

        // Handles only paths in the form extractRelativePath produces; anything else is logged and
        // yields null, which callers must check for.
        if (pathString.startsWith("file:/")) {
            // For example, the path above, normalized to "file:/20210422_171050_V_AW/Anlage/...",
            // loses its first 27 characters: "file:/", the directory name and "_AW/". That leaves
            // "Anlage/Begegnung/...", so home must be the export directory itself.
            Path newRelativePath = Paths.get(pathString.substring(27));
            return home.resolve(newRelativePath);
        } else {
            LOG.error("Unknown relative path {}", relativePath.toString());
            return null;
        }
    }

    public Path createFullPath(Path home, String relativePath) {
        // Parses the string first, so the same slash normalization applies as for a stored Path.
        return createFullPath(home, Paths.get(relativePath));
    }

    public static void main(String[] args) {
        // Runs both conversions on sample paths and logs the results.
        RelativePathHandler handler = new RelativePathHandler();
        Path fullPath = Paths.get("/Users/user/Documents/00000_sample/FHIRfromtomedo/20210422_164534_V_AW/Anlage/Begegnung/19970715/urn:uuid:e58bde92-079d-4bd7-892b-b62ef79b8b11.LDT");
        LOG.info(handler.extractRelativePath(fullPath).toString());

        Path relativePath = Paths.get("file://20210422_171050_V_AW/Anlage/Begegnung/20020327/urn:uuid:0fc50446-402e-4530-af35-8495b9e1e452.LDT");
        Path homePath = Paths.get("/Users/user/Documents/00000_sample/FHIRfromtomedo/20210422_171050_V_AW");
        LOG.info(handler.createFullPath(homePath, relativePath).toString());
    }
}
