/*
 * Builds a FHIR R4 DocumentReference for a Gesundheitspass from a ConvertGesundheitspass
 * converter. The constructor creates the DocumentReference, and convertSpecific fills it in a
 * fixed order. It sets a fixed status of CURRENT and a fixed category, a type taken from the
 * converter's pass type, a required patient reference, the creation date and comment as given, and
 * one content entry carrying the attachment. The narrative is built from the same converter.
 */
package conversion.tofhir.patientenakte.dokumente;

import constants.AwsstProfile;
import constants.codesystem.codesystem.KBVCSAWRessourcentyp;
import constants.codesystem.valueset.KBVVSAWGesundheitspassTyp;

import container.anlage.AnlageAttachment;
import container.anlage.IAnhang;

import conversion.convertinterface.Patientenakte.dokument.ConvertGesundheitspass;
import conversion.narrative.NarrativeElement;
import conversion.narrative.NarrativeHelper;
import conversion.tofhir.FillResource;

import java.util.Date;
import java.util.List;
import java.util.Objects;

import org.hl7.fhir.r4.model.DocumentReference;
import org.hl7.fhir.r4.model.Enumerations;

import util.HapiUtil;
import util.idprofile.AwsstReference;

public class FillKbvPrAwGesundheitspass extends FillResource<DocumentReference> {
    private DocumentReference dr;
    private ConvertGesundheitspass converter;

    public FillKbvPrAwGesundheitspass(ConvertGesundheitspass converter) {
        super(converter);
        this.dr = new DocumentReference();
        this.converter = converter;
    }

    @Override
    public AwsstProfile getResourceProfile() {
        return AwsstProfile.GESUNDHEITSPASS;
    }

    @Override
    public DocumentReference convertSpecific() {
        convertStatus();
        convertType();
        convertCategory();
        convertSubject();
        convertDate();
        convertDescription();
        convertContent();
        return dr;
    }

    private void convertStatus() {
        this.dr.setStatus(Enumerations.DocumentReferenceStatus.CURRENT);
    }

    private void convertType() {
        KBVVSAWGesundheitspassTyp typ = this.converter.convertGesundheitspassTyp();
        // The pass type chosen by the converter becomes the document type coding.
        this.dr.setType(HapiUtil.prepareCodeableConcept(typ));
    }

    private void convertCategory() {
        this.dr.addCategory(HapiUtil.prepareCodeableConcept(KBVCSAWRessourcentyp.GESUNDHEITSPASS));
    }

    private void convertSubject() {
        String id = this.converter.convertPatientId();
        // Only the patient id is enforced; the date, comment and attachment in the later steps are
        // passed on without checks.
        Objects.requireNonNull(id, "Patient Id is null");
        this.dr.setSubject(AwsstReference.fromId(AwsstProfile.PATIENT, id).obtainReference());
    }

    private void convertDate() {
        Date date = this.converter.convertErstellungsdatum();
        // A null date is passed through unchanged, as is a null comment in the next step.
        this.dr.setDate(date);
    }

    private void convertDescription() {
        String kommentar = this.converter.convertKommentar();
        this.dr.setDescription(kommentar);
    }

    private void convertContent() {
        IAnhang anhang = this.converter.convertAttachment();
        // Wrapping the converter's attachment in AnlageAttachment turns it into a FHIR attachment,
        // which becomes the one content entry this step adds.
        this.dr.addContent(new DocumentReference.DocumentReferenceContentComponent(new AnlageAttachment(anhang).convertToFhir()));
    }

    @Override
    protected List<NarrativeElement> obtainStructuredNarrative() {
        return NarrativeHelper.obtainGesundheitspass(this.converter);
    }

}
