/*
 * Offers a text template both as an internal String and as a FhirAttachment, together with its
 * name and a Behandelnder reference, under the BEHANDLUNGSBAUSTEIN_TEXTVORLAGE profile.
 */
package conversion.convertinterface.behandlungsbaustein;

import constants.AwsstProfile;

import container.FhirAttachment;

import conversion.convertinterface.AwsstResource;

import util.annotations.FhirHierarchy;

public interface ConvertBehandlungsbausteinTextvorlage extends AwsstResource
{
    @Override
    default AwsstProfile getAwsstProfile()
    {
        return AwsstProfile.BEHANDLUNGSBAUSTEIN_TEXTVORLAGE;
    }

    String convertBezeichnung();

    String convertInterneVorlage();

    /**
     * The annotation places this attachment at ActivityDefinition.relatedArtifact.document in the
     * FHIR hierarchy.
     */
    @FhirHierarchy(value = "ActivityDefinition.relatedArtifact.document")
    FhirAttachment convertDokumentVorlage();

   String convertBehandelnderRef();
}
