/*
 * Shared base for additional private billing items: it holds sequence, quantity, unit price,
 * factor and the Begegnung id, and turns them into a Claim item. A subclass names its category
 * through getAbrechnungItemKategorie and implements obtainItem by calling prepareItem first and
 * then adding its own modifier. The static converter fills these fields back from an item, after
 * which the subclass reads its own part.
 */
package container.abrechnung;

import constants.AwsstProfile;
import constants.codesystem.codesystem.KBVCSAWAbrechnungItemKategorie;

import container.FhirContainer;

import java.math.BigDecimal;

import org.hl7.fhir.r4.model.Claim;
import org.hl7.fhir.r4.model.Money;
import org.hl7.fhir.r4.model.Quantity;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import util.HapiUtil;
import util.idprofile.AwsstReference;
import util.stringbuilder.StringBuilderAwsst;

public abstract class GebuehrenordnungspositionPrivatZusaetzlich extends FhirContainer {

    private static final Logger LOG = LoggerFactory.getLogger(GebuehrenordnungspositionPrivatZusaetzlich.class);

    /**
     * Zero, the int default, counts as unset, and prepareItem rejects it, so a nonzero value must
     * be set before an item is built.
     */
    private int sequence;
    /**
     * Boxed so that null can mean no quantity, which makes prepareItem leave out the Quantity
     * element.
     */
    private Double quantity; // Anzahl
    private BigDecimal einzelPreis;
    private BigDecimal factor;

    private String begegnungId;


    /**
     * Written into productOrService of each item, which is how the subclass type shows up in FHIR.
     */
    abstract KBVCSAWAbrechnungItemKategorie getAbrechnungItemKategorie();

    public int getSequence() {
        return sequence;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public void setQuantity(Double quantity) {
        this.quantity = quantity;
    }

    public double getQuantity() {
        return quantity;
    }

    public void setQuantity(double quantity) {
        this.quantity = quantity;
    }

    public BigDecimal getEinzelPreis() {
        return einzelPreis;
    }

    public void setEinzelPreis(BigDecimal einzelPreis) {
        this.einzelPreis = einzelPreis;
    }

    public BigDecimal getFactor() {
        return factor;
    }

    public void setFactor(BigDecimal factor) {
        this.factor = factor;
    }

    public String getBegegnungId() {
        return begegnungId;
    }

    public void setBegegnungId(String begegnungId) {
        this.begegnungId = begegnungId;
    }

    public abstract Claim.ItemComponent obtainItem();

    /**
     * The checks run in order, sequence first and then Begegnung id, so an object missing both
     * fails on the sequence. Optional fields that are null are not written at all.
     */
    protected Claim.ItemComponent prepareItem() {
        Claim.ItemComponent ic = new Claim.ItemComponent();

        if (sequence == 0) {
            LOG.error("Sequence is required");
            throw new RuntimeException();
        }
        ic.setSequence(sequence);

        ic.setProductOrService(HapiUtil.prepareCodeableConcept(getAbrechnungItemKategorie()));

        if (quantity != null) {
            Quantity qu = new Quantity();
            qu.setValue(quantity);
            // The quantity is a plain count, so it gets the UCUM unit 1.
            qu.setUnit("1").setSystem("http://unitsofmeasure.org").setCode("1");
            ic.setQuantity(qu);
        }

        if (einzelPreis != null) {
            Money money = new Money();
            money.setValue(einzelPreis);
            // The currency is fixed to EUR for every unit price.
            money.setCurrency("EUR");
            ic.setUnitPrice(money);
        }

        if (factor != null) {
            ic.setFactor(factor);
        }

        // Both null and empty ids are rejected, since every item must reference its Begegnung.
        if (isNullOrEmpty(begegnungId)) {
            LOG.error("Referenz zu Begegnung ({}) darf nicht null sein", begegnungId);
            throw new RuntimeException();
        }
        ic.addEncounter(AwsstReference.fromId(AwsstProfile.BEGEGNUNG, begegnungId).obtainReference());

        return ic;
    }

    /**
     * Copies the shared fields back from an item. Only the first encounter reference is kept, and
     * its id is stored, the Begegnung id that prepareItem referenced.
     */
    protected static void convertItemComponentToGebuehrenordnungspositionPrivatZusaetzlich(
            GebuehrenordnungspositionPrivatZusaetzlich pos, Claim.ItemComponent ic) {
        pos.setSequence(ic.getSequence());
        pos.setQuantity(HapiUtil.retrieveValueAsDoubleFromQuantity(ic.getQuantity()));
        pos.setEinzelPreis(HapiUtil.retrieveBigDecimalFromMoney(ic.getUnitPrice()));
        pos.setFactor(ic.getFactor());
        pos.setBegegnungId(AwsstReference.fromReference(ic.getEncounterFirstRep()).findId());
    }

    protected void fillStringBuilder(StringBuilderAwsst sb) {
        sb.add("Sequence", sequence);
        sb.add("Anzahl", quantity);
        sb.add("Einzelpreis",einzelPreis);
        sb.add("Steigerungsfaktor", factor);
        sb.add("BegegnungId",begegnungId);
    }

}
