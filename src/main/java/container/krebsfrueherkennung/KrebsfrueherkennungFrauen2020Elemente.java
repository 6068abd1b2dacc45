/*
 * Extends the women's screening fields with two HPV-HR strings and folds them into the inherited
 * emptiness check.
 */
package container.krebsfrueherkennung;

/**
 * Elemente für die Krebsfrüherkennung bei Frauen mit HPV-HR-Angaben.
 */
public class KrebsfrueherkennungFrauen2020Elemente extends KrebsfrueherkennungFrauenBaseElemente {

    /**
     * HPV-HR-Testergebnis
     */
    private String hpvHrTestergebnis;

    /**
     * HPV-HR-Impfung
     */
    private String hpvHrImpfung;

    /**
     * @return HPV-HR-Testergebnis
     */
    public String getHpvHrTestergebnis() {
        return hpvHrTestergebnis;
    }

    /**
     * @param hpvHrTestergebnis HPV-HR-Testergebnis
     */
    public void setHpvHrTestergebnis(String hpvHrTestergebnis) {
        this.hpvHrTestergebnis = hpvHrTestergebnis;
    }

    /**
     * @return HPV-HR-Impfung
     */
    public String getHpvHrImpfung() {
        return hpvHrImpfung;
    }

    /**
     * @param hpvHrImpfung HPV-HR-Impfung
     */
    public void setHpvHrImpfung(String hpvHrImpfung) {
        this.hpvHrImpfung = hpvHrImpfung;
    }

    @Override
    public boolean isEmpty() {
        // Returns true only if the inherited check, which already covers the base fields, and both
        // HPV-HR strings are empty. For example, setting only hpvHrImpfung to "x" makes the last
        // test false, so the method returns false.
        if (super.isEmpty() && isNullOrEmpty(this.hpvHrTestergebnis) && isNullOrEmpty(this.hpvHrImpfung)) {
            return true;
        }
        return false;
    }

}
