/*
 * Builds a FHIR DocumentReference describing an Anlage from a ConvertAnlage converter.
 * convertSpecific fills identifiers, status, type, category, subject, date, description, one
 * content attachment and the context, in that order, into the shared dr field.
 * Objects.requireNonNull throws when identifier, date, url, title or version is null. toFhir wraps
 * convertSpecific: it sets id and meta, replaces the attachment url with a path relative to the
 * given file, and rebuilds the narrative so its Url entry matches that relative path.
 */
package conversion.tofhir.patientenakte;

import constants.AwsstExtensionUrls;
import constants.AwsstProfile;
import constants.codesystem.Krebsfrueherkennung.KrebsfrueherkennungRessourcentyp;
import constants.codesystem.codesystem.KBVCSAWAnlagetyp;

import container.anlage.AnlageReferenz;

import conversion.convertinterface.anlage.ConvertAnlage;
import conversion.narrative.NarrativeCreator;
import conversion.narrative.NarrativeElement;
import conversion.narrative.NarrativeHelper;
import conversion.tofhir.FillResource;

import java.nio.file.Path;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import org.hl7.fhir.r4.model.Attachment;
import org.hl7.fhir.r4.model.CodeableConcept;
import org.hl7.fhir.r4.model.Coding;
import org.hl7.fhir.r4.model.DocumentReference;
import org.hl7.fhir.r4.model.Enumerations;
import org.hl7.fhir.r4.model.Extension;
import org.hl7.fhir.r4.model.Identifier;
import org.hl7.fhir.r4.model.Narrative;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import util.HapiUtil;
import util.NullOrEmptyUtil;
import util.RelativePathHandler;
import util.idprofile.AwsstId;
import util.idprofile.AwsstProfileWrapper;
import util.idprofile.AwsstReference;

public class FillAnlage extends FillResource<DocumentReference> {
    /**
     * Shared target of every convert step; the local dr in toFhir is this same object, because
     * convertSpecific returns it.
     */
    private DocumentReference dr = new DocumentReference();
    private ConvertAnlage converter;
    private static final Logger LOG = LoggerFactory.getLogger(FillAnlage.class);

    public FillAnlage(ConvertAnlage converter) {
        super(converter);
        this.converter = converter;
    }

    @Override
    public AwsstProfile getResourceProfile() {
        return AwsstProfile.ANLAGE;
    }

    @Override
    public DocumentReference convertSpecific() {
        convertMasterIdentifier();
        convertIdentifier();
        convertStatus();
        convertType();
        convertCategory();
        convertSubject();
        convertDate();
        convertDescription();
        convertContent();
        convertContext();
        LOG.debug("Everything Anlage related converted!");
        return dr;
    }

    /**
     * The master identifier is optional and typed as Spezifikationsversion; a null or empty id
     * leaves it unset.
     */
    private void convertMasterIdentifier() {
        String id = converter.convertMasterIdentifier();
        if (!NullOrEmptyUtil.isNullOrEmpty(id)) {
            Identifier identifer = new Identifier();
            identifer.setType(HapiUtil.prepareCodeableConcept("https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Anlage_Identifiertyp", "Spezifikationsversion"));
            identifer.setValue(id);
            dr.setMasterIdentifier(identifer);
        }
    }

    /**
     * Unlike the master identifier this Bezeichnung identifier is mandatory, but only null is
     * rejected, so an empty string still becomes an identifier value.
     */
    private void convertIdentifier() {
        String id = converter.convertIdentifier();
        Objects.requireNonNull(id, "Identifier of an Anlage may not be null");
        Identifier identifer = dr.addIdentifier();
        identifer.setType(HapiUtil.prepareCodeableConcept("https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Anlage_Identifiertyp", "Bezeichnung"));
        identifer.setValue(id);
    }

    /**
     * A primitive boolean drives the status, so there are exactly two outcomes: true gives
     * current, false gives superseded.
     */
    private void convertStatus() {
        boolean istAktuell = converter.convertIstAktuell();
        if (istAktuell) {
            dr.setStatus(Enumerations.DocumentReferenceStatus.CURRENT);
        } else {
            dr.setStatus(Enumerations.DocumentReferenceStatus.SUPERSEDED);
        }
    }

    /**
     * A null Anlagetyp falls back to SONSTIGE_DOKUMENTE, so the type is set in every case.
     */
    private void convertType() {
        KBVCSAWAnlagetyp anlagetyp = converter.convertAnlagetyp();
        if (anlagetyp == null) {
            anlagetyp = KBVCSAWAnlagetyp.SONSTIGE_DOKUMENTE;
        }
        dr.setType(HapiUtil.prepareCodeableConcept(anlagetyp));
    }

    private void convertCategory() {
        dr.addCategory(HapiUtil.prepareCodeableConcept(KrebsfrueherkennungRessourcentyp.ANLAGE));
    }

    /**
     * The patient becomes the subject only when there is no Begegnung reference; when one is
     * present the subject stays empty and the encounter reference added in convertContext is the
     * link.
     */
    private void convertSubject() {
        String id;
        id = converter.convertPatientId();
        if (converter.convertBegegnungRef() == null) {
            dr.setSubject(AwsstReference.fromId(AwsstProfile.PATIENT, id).obtainReference());
        }
    }

    private void convertDate() {
        Date date = Objects.requireNonNull(converter.convertAktuellesDatum(), "Aktuelles Datum des Dokuments wird ben\u00f6tigt");
        dr.setDate(date);
    }

    private void convertDescription() {
        String description = converter.convertAnmerkung();
        dr.setDescription(description);
    }

    /**
     * Builds the single content entry: size is kept only when positive, so null or 0 are left out,
     * while hash, creation date and content type are passed through as given.
     */
    private void convertContent() {
        DocumentReference.DocumentReferenceContentComponent drcc = dr.addContent();
        Attachment attachment = new Attachment();
        String contentType;
        contentType = converter.convertMimeType();
        attachment.setContentType(contentType);
        String url = Objects.requireNonNull(converter.convertUrl(), "Url is required for Anlage");
        attachment.setUrl(url);
        String titel = Objects.requireNonNull(converter.convertTitel(), "Titel is required for Anlage");
        attachment.setTitle(titel);
        Integer size = converter.convertSize();
        if (size != null && size > 0) {
            attachment.setSize(size);
        }
        byte[] hash = converter.convertHash();
        attachment.setHash(hash);
        Date creation = converter.convertErstmaligErstelltAm();
        attachment.setCreation(creation);
        String version = Objects.requireNonNull(converter.convertVersion(), "Version is required");
        Coding coding = new Coding();
        coding.setCode(version);
        // The version travels as the code of a CodeableConcept inside the VERSION_DER_ANLAGE
        // extension on the attachment.
        attachment.addExtension(new Extension().setUrl(AwsstExtensionUrls.Anlage.VERSION_DER_ANLAGE.getUrl()).setValue(new CodeableConcept(coding)));
        drcc.setAttachment(attachment);
    }

    private void convertContext() {
        DocumentReference.DocumentReferenceContextComponent drcc = new DocumentReference.DocumentReferenceContextComponent();

        // The encounter reference is added with whatever begegnungRef holds; the further Anlage
        // reference is appended to related only when the converter returns one.
        String begegnungRef = converter.convertBegegnungRef();
        drcc.addEncounter(AwsstReference.fromId(AwsstProfile.BEGEGNUNG, begegnungRef).obtainReference());
        AnlageReferenz anlageRef = converter.convertWeitereReferenz();
        if (anlageRef != null) {
            if (shouldAddNarrative) {
            }
            drcc.addRelated(anlageRef.obtainReference());
        }
        dr.setContext(drcc);
    }

    @Override
    public List<NarrativeElement> obtainStructuredNarrative() {
        return NarrativeHelper.obtainAnlage(converter);
    }

    /**
     * Sets id and profile meta on the converted resource, then overwrites the attachment url with
     * the path RelativePathHandler extracts from updatePath, so the stored url depends on where
     * the file is written.
     */
    public DocumentReference toFhir(Path updatePath) {
        final DocumentReference dr = convertSpecific();
        String id = AwsstId.from(getResourceProfile(), converter.convertId()).getId();
        dr.setId(id);

        AwsstProfileWrapper.of(getResourceProfile()).addMeta(dr);
        String relativeUrl = new RelativePathHandler().extractRelativePath(updatePath).toString();
        // get(0) relies on convertContent having added the content entry during convertSpecific.
        dr.getContent().get(0).getAttachment().setUrl(relativeUrl);

        List<NarrativeElement> list = obtainStructuredNarrative();
        // The converter-based narrative would show the converter's url; that entry is dropped and
        // replaced by an external reference to the relative path, so the text agrees with the
        // attachment.
        list.removeIf(ne -> ne.getName().equals("Url"));
        list.add(NarrativeElement.createExternalReference("Url", relativeUrl));

        // Sorting after the add places the new Url element by NarrativeElement's natural ordering,
        // like the others.
        Collections.sort(list);

        String resourceKind = AwsstProfileWrapper.fromResource(dr).findKindHumanreadable();
        String resourceRef = AwsstReference.fromClass(dr.getClass(), dr.getId()).getRef();
        NarrativeCreator narrativeCreator = new NarrativeCreator(resourceKind, resourceRef);

        narrativeCreator.addElements(list);

        // The div is produced from the human-readable resource kind and a reference built from
        // dr's id, and is marked with status EXTENSIONS.
        dr.getText().setStatus(Narrative.NarrativeStatus.EXTENSIONS);
        dr.getText().setDivAsString(narrativeCreator.toString());

        return dr;
    }
}
