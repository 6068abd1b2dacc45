/*
 * Extends the shared screening fields with a set of Rektum/Kolon findings and two blood-pressure
 * strings, and adds all three to the inherited emptiness check.
 */
package container.krebsfrueherkennung;

import java.util.HashSet;
import java.util.Set;

/**
 * Elemente für die Krebsfrüherkennung bei Männern.
 */
public class KrebsfrueherkennungMaennerElemente extends KrebsfrueherkennungBaseElemente {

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
     * @return Befund --> Rektum/Kolon
     */
    public Set<String> getBefundRektumKolon() {
        // Returns the live set rather than a copy, so a caller that adds to it changes this
        // object.
        return befundRektumKolon;
    }

    /**
     * @param befundRektumKolon Befund --> Rektum/Kolon
     */
    public void setBefundRektumKolon(Set<String> befundRektumKolon) {
        this.befundRektumKolon = befundRektumKolon;
    }

    /**
     * @param befundRektumKolon Befund --> Rektum/Kolon
     */
    public void addToBefundRektumKolon(String befundRektumKolon) {
        // Adding a string that is already present leaves the set unchanged, because HashSet
        // ignores duplicates. If setBefundRektumKolon was given null, this throws
        // NullPointerException.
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
        // For example, with blutdruck1 = "120" and every other field unset, super.isEmpty() and
        // the set test pass but the blutdruck1 test fails, so the method returns false.
        if (super.isEmpty() && isNullOrEmpty(this.befundRektumKolon) && isNullOrEmpty(this.blutdruck1)
                && isNullOrEmpty(this.blutdruck2)) {
            return true;
        }
        return false;
    }

}
