package container.krebsfrueherkennung;

import java.util.HashSet;
import java.util.Set;

/**
 * Elemente für die Krebsfrüherkennung bei Frauen.
 */
public class KrebsfrueherkennungFrauenElemente extends KrebsfrueherkennungFrauenBaseElemente {

    /**
     * Befund --> Diverses ab 30
     */
    private Set<String> befundDiverseAb30 = new HashSet<>();

    /**
     * Befund --> Rektum/Kolon
     */
    private Set<String> befundRektumKolon = new HashSet<>();

    /**
     * Blutdruck 1
     */
    private String blutdruck1;

    /**
     * Blutdruck 2
     */
    private String blutdruck2;

    /**
     * @return Befund --> Diverses ab 30
     */
    public Set<String> getBefundDiverseAb30() {
        // Returns the live set, so changes made by the caller alter this object.
        return befundDiverseAb30;
    }

    /**
     * @param befundDiverseAb30 Befund --> Diverses ab 30
     */
    public void setBefundDiverseAb30(Set<String> befundDiverseAb30) {
        // Null is accepted. isEmpty treats it as empty, but addToBefundDiverseAb30 would then
        // throw NullPointerException.
        this.befundDiverseAb30 = befundDiverseAb30;
    }

    /**
     * @param befundDiverseAb30 Befund --> Diverses ab 30
     */
    public void addToBefundDiverseAb30(String befundDiverseAb30) {
        this.befundDiverseAb30.add(befundDiverseAb30);
    }

    /**
     * @return Befund --> Rektum/Kolon
     */
    public Set<String> getBefundRektumKolon() {
        return befundRektumKolon;
    }

    /**
     * @param befundRektumKolon Befund --> Rektum/Kolon
     */
    public void setBefundRektumKolon(Set<String> befundRektumKolon) {
        // Same rule as above: after setting null, addToBefundRektumKolon throws
        // NullPointerException.
        this.befundRektumKolon = befundRektumKolon;
    }

    /**
     * @param befundRektumKolon Befund --> Rektum/Kolon
     */
    public void addToBefundRektumKolon(String befundRektumKolon) {
        this.befundRektumKolon.add(befundRektumKolon);
    }

    /**
     * @return Blutdruck 1
     */
    public String getBlutdruck1() {
        return blutdruck1;
    }

    /**
     * @param blutdruck Blutdruck 1
     */
    public void setBlutdruck1(String blutdruck) {
        // Blood pressure is kept as free text with no format check.
        this.blutdruck1 = blutdruck;
    }

    /**
     * @return Blutdruck 2
     */
    public String getBlutdruck2() {
        return blutdruck2;
    }

    /**
     * @param blutdruck2 Blutdruck 2
     */
    public void setBlutdruck2(String blutdruck2) {
        this.blutdruck2 = blutdruck2;
    }

    @Override
    public boolean isEmpty() {
        // Empty only if the inherited fields and both sets and both blood pressure strings are
        // null or empty.
        if (super.isEmpty() && isNullOrEmpty(this.befundDiverseAb30) && isNullOrEmpty(this.befundRektumKolon)
                && isNullOrEmpty(this.blutdruck1) && isNullOrEmpty(this.blutdruck2)) {
            return true;
        }
        return false;
    }

}
