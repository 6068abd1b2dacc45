/*
 * Extends the shared report getters with import-only data and fixes the profile to REPORT_IMPORT.
 */
package conversion.convertinterface.additional;

import constants.AwsstProfile;

import container.nichtimportierbar.NichtImportierbarerInhalt;

import java.nio.file.Path;
import java.util.Collection;

public interface ConvertReportImport extends AwsstReport
{
    @Override
    default AwsstProfile getAwsstProfile()
    {
        return AwsstProfile.REPORT_IMPORT;
    }

    /**
     * This is returned as a filesystem Path, not a URL string, despite the getter's name.
     */
    Path convertReportExportFullUrl();

    Collection<NichtImportierbarerInhalt> convertNichtImportierbareInhalte();
}
