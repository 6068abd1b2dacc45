/*
 * Describes one ANLAGE resource and extends the patient resource contract rather than
 * AwsstResource directly. It covers master and own identifiers, a current flag, a type, dates, and
 * file metadata such as MIME type, URL, size and hash. It also carries a BEGEGNUNG reference and a
 * further AnlageReferenz.
 */
package conversion.convertinterface.anlage;

import constants.AwsstProfile;
import constants.codesystem.codesystem.KBVCSAWAnlagetyp;

import container.anlage.AnlageReferenz;

import conversion.convertinterface.Patientenakte.AwsstPatientResource;

import java.util.Date;

import util.annotations.IsExternalReference;
import util.annotations.IsReference;
import util.annotations.NarrativeName;

public interface ConvertAnlage extends AwsstPatientResource
{
    @Override
    default AwsstProfile getAwsstProfile()
    {
        return AwsstProfile.ANLAGE;
    }

    String convertMasterIdentifier();

    String convertIdentifier();

    boolean convertIstAktuell();

    KBVCSAWAnlagetyp convertAnlagetyp();

    Date convertAktuellesDatum();

    String convertAnmerkung();

    String convertMimeType();

    @IsExternalReference
    String convertUrl();

    /**
     * Boxed Integer, so the size may be null, while the hash comes as raw bytes.
     */
    Integer convertSize();

    byte[] convertHash();

    String convertTitel();

    Date convertErstmaligErstelltAm();

    String convertVersion();

    @IsReference(AwsstProfile.BEGEGNUNG)
    String convertBegegnungRef();

    /**
     * Annotated with the narrative name "gehört zu" for this further reference.
     */
    @NarrativeName("gehört zu")
    AnlageReferenz convertWeitereReferenz();
}
