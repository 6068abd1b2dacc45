/*
 * Pairs the id of an insurance relationship with a contract identifier and maps the pair to a FHIR
 * Reference and back. The id becomes the reference string, and the contract identifier, when
 * present, becomes an Identifier whose type text is Vertragskennzeichen. convertFromFhir reads
 * both back from the same places.
 */
package container.abrechnung;

import org.hl7.fhir.r4.model.CodeableConcept;
import org.hl7.fhir.r4.model.Identifier;
import org.hl7.fhir.r4.model.Reference;

public class HzvVersicherungsverhaeltnis {

    private String krankenversicherungsverhaeltnisId;
    private String vertragskennzeichen;

    public HzvVersicherungsverhaeltnis() {
    }

    public HzvVersicherungsverhaeltnis(String krankenversicherungsverhaeltnisId, String vertragskennzeichen) {
        super();
        this.krankenversicherungsverhaeltnisId = krankenversicherungsverhaeltnisId;
        this.vertragskennzeichen = vertragskennzeichen;
    }

    /**
     * Copies both values from the interface once, so later changes on the source are not seen.
     */
    public HzvVersicherungsverhaeltnis(IHzvVersicherungsverhaeltnis interf) {
        super();
        this.krankenversicherungsverhaeltnisId = interf.convertHzvKrankenversicherungsverhaeltnis();
        this.vertragskennzeichen = interf.convertVertragskennzeichen();
    }

    public String getKrankenversicherungsverhaeltnisId() {
        return krankenversicherungsverhaeltnisId;
    }

    public void setKrankenversicherungsverhaeltnisId(String krankenversicherungsverhaeltnisId) {
        this.krankenversicherungsverhaeltnisId = krankenversicherungsverhaeltnisId;
    }

    public String getVertragskennzeichen() {
        return vertragskennzeichen;
    }

    public void setVertragskennzeichen(String vertragskennzeichen) {
        this.vertragskennzeichen = vertragskennzeichen;
    }

    public Reference obtainReference() {

        // Without an id there is no reference at all, even if a contract identifier is set.
        if (krankenversicherungsverhaeltnisId != null) {
            Reference reference = new Reference();
            reference.setReference(krankenversicherungsverhaeltnisId);

            if (vertragskennzeichen != null) {
                Identifier identifier = new Identifier();
                identifier.setType(new CodeableConcept().setText("Vertragskennzeichen"));
                identifier.setValue(vertragskennzeichen);
                reference.setIdentifier(identifier);
            }
            return reference;

        } else {
            return null;
        }
    }

    public static HzvVersicherungsverhaeltnis convertFromFhir(Reference reference) {
        HzvVersicherungsverhaeltnis hzv = new HzvVersicherungsverhaeltnis();
        hzv.setKrankenversicherungsverhaeltnisId(reference.getReference());
        // Reads the Identifier value whatever its type text; a Reference with no identifier gives
        // a null contract identifier.
        hzv.setVertragskennzeichen(reference.getIdentifier().getValue());

        return hzv;

    }
}
