/*
 * Adds five free-text string fields for women's screening on top of the shared base fields.
 * Subclasses call this isEmpty through super, and it calls the base check in turn, so a single
 * call on any level walks every level of the hierarchy.
 */
package container.krebsfrueherkennung;

/**
 * Elemente für die Krebsfrüherkennung bei Frauen.
 */
public class KrebsfrueherkennungFrauenBaseElemente extends KrebsfrueherkennungBaseElemente {

    /**
     * Anamnese --> Hormonanwendung
     */
    private String anamneseHormonanwendung;

    /**
     * Gynäkologische Diagnose
     */
    private String gynaekologischeDiagnose;

    /**
     * Gynäkologische Operation
     */
    private String gynaekologischeOperation;

    /**
     * Schwangerschaft
     */
    private String schwangerschaft;

    /**
     * Zytologischer Befund
     */
    private String zytologischerBefund;

    /**
     * @return Anamnese --> Hormonanwendung
     */
    public String getAnamneseHormonanwendung() {
        return anamneseHormonanwendung;
    }

    /**
     * @param anamneseHormonanwendung Anamnese --> Hormonanwendung
     */
    public void setAnamneseHormonanwendung(String anamneseHormonanwendung) {
        // Each setter stores its argument unchanged, with no trimming or validation, so any string
        // including null is accepted.
        this.anamneseHormonanwendung = anamneseHormonanwendung;
    }

    /**
     * @return Gynäkologische Diagnose
     */
    public String getGynaekologischeDiagnose() {
        return gynaekologischeDiagnose;
    }

    /**
     * @param gynaekologischeDiagnose Gynäkologische Diagnose
     */
    public void setGynaekologischeDiagnose(String gynaekologischeDiagnose) {
        this.gynaekologischeDiagnose = gynaekologischeDiagnose;
    }

    /**
     * @return Gynäkologische Operation
     */
    public String getGynaekologischeOperation() {
        return gynaekologischeOperation;
    }

    /**
     * @param gynaekologischeOperation Gynäkologische Operation
     */
    public void setGynaekologischeOperation(String gynaekologischeOperation) {
        this.gynaekologischeOperation = gynaekologischeOperation;
    }

    /**
     * @return Schwangerschaft
     */
    public String getSchwangerschaft() {
        return schwangerschaft;
    }

    /**
     * @param schwangerschaft Schwangerschaft
     */
    public void setSchwangerschaft(String schwangerschaft) {
        this.schwangerschaft = schwangerschaft;
    }

    /**
     * @return Zytologischer Befund
     */
    public String getZytologischerBefund() {
        return zytologischerBefund;
    }

    /**
     * @param zytologischerBefund Zytologischer Befund
     */
    public void setZytologischerBefund(String zytologischerBefund) {
        this.zytologischerBefund = zytologischerBefund;
    }

    @Override
    public boolean isEmpty() {
        // The && chain stops at the first non-empty field, so where super.isEmpty sits in the
        // chain changes only how much is checked, not the result. A schwangerschaft of "" counts
        // as empty while " " does not, since String.isEmpty tests only the length.
        if (isNullOrEmpty(this.anamneseHormonanwendung) && super.isEmpty()
                && isNullOrEmpty(this.gynaekologischeDiagnose) && isNullOrEmpty(this.gynaekologischeOperation)
                && isNullOrEmpty(this.zytologischerBefund) && isNullOrEmpty(this.schwangerschaft)) {
            return true;
        }
        return false;
    }

}
