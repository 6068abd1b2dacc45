/*
 * Keeps three string fields of a cytology finding and answers through isEmpty whether all of them
 * are unset. It carries its own null-or-empty helpers, which subclasses use when they extend
 * isEmpty with their extra fields.
 */
package container.krebsfrueherkennung;

import java.util.Collection;

import util.UtilityMethods;

/**
 * Elemente für den zytologischen Befund für die Krebsfrüherkennung bei Frauen.
 */
public class KrebsfrueherkennungFrauenZytologischerBefundBaseElemente extends UtilityMethods {

    /**
     * Bemerkung
     */
    private String bemerkung;

    /**
     * Endozervikale Zellen
     */
    private String endozervikaleZellen;

    /**
     * Gruppe
     */
    private String gruppe;

    /**
     * @return Bemerkung
     */
    public String getBemerkung() {
        return bemerkung;
    }

    /**
     * @param bemerkung Bemerkung
     */
    public void setBemerkung(String bemerkung) {
        this.bemerkung = bemerkung;
    }

    /**
     * @return Endozervikale Zellen
     */
    public String getEndozervikaleZellen() {
        return endozervikaleZellen;
    }

    /**
     * @param endozervikaleZellen Endozervikale Zellen
     */
    public void setEndozervikaleZellen(String endozervikaleZellen) {
        this.endozervikaleZellen = endozervikaleZellen;
    }

    /**
     * @return Gruppe
     */
    public String getGruppe() {
        return gruppe;
    }

    /**
     * @param gruppe Gruppe
     */
    public void setGruppe(String gruppe) {
        this.gruppe = gruppe;
    }

    /**
     * Returns true only when bemerkung, endozervikaleZellen and gruppe are each null or "". For
     * example, gruppe = "II" with the others null yields false.
     */
    public boolean isEmpty() {
        if (isNullOrEmpty(this.bemerkung) && isNullOrEmpty(this.endozervikaleZellen)
                && isNullOrEmpty(this.gruppe)) {
            return true;
        }
        return false;
    }

    protected boolean isNullOrEmpty(String string) {
        return string == null || string.isEmpty();
    }

    /**
     * A null collection counts as empty, the same as one with no elements, so subclasses can test
     * set fields without a separate null check.
     */
    protected boolean isNullOrEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

}
