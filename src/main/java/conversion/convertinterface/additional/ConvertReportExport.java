/*
 * Extends the shared report getters with export-only data and fixes the profile to REPORT_EXPORT.
 */
package conversion.convertinterface.additional;

import constants.AwsstProfile;

import container.datenbereicheinschraenkung.Datenbereich;

import java.util.Set;

import util.annotations.Required;

public interface ConvertReportExport extends AwsstReport
{
    @Override
    default AwsstProfile getAwsstProfile()
    {
        return AwsstProfile.REPORT_EXPORT;
    }

    @Required(true)
    boolean convertIstTestExport();

    /**
     * Returned as a Set, so under Set semantics each Datenbereich appears at most once.
     */
    Set<Datenbereich> convertDatenbereich();
}
