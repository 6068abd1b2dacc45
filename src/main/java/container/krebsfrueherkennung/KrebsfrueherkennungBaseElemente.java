/*
 * Holds cancer-screening form values in three fields, two of them sets of strings, and reports
 * through isEmpty whether none of them carries a value. Subclasses add their own fields and extend
 * isEmpty by calling it through super.
 */
package container.krebsfrueherkennung;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

public class KrebsfrueherkennungBaseElemente {

    /**
     * Anamnese --> Diverses
     */
    private Set<String> anamneseDiverse = new HashSet<>();

    /**
     * Auftrag
     */
    private String auftrag;

    /**
     * Befund --> Diverses
     */
    private Set<String> befundDiverse = new HashSet<>();

    /**
     * @return Anamnese --> Diverses
     */
    public Set<String> getAnamneseDiverse() {
        // Returns the stored set itself rather than a copy, so adding to or removing from the
        // result changes this object.
        return anamneseDiverse;
    }

    /**
     * @param anamneseDiverse Anamnese --> Diverses
     */
    public void setAnamneseDiverse(Set<String> anamneseDiverse) {
        // Only the reference is replaced. After passing null, addToAnamneseDiverse throws
        // NullPointerException, while isEmpty still treats the field as empty.
        this.anamneseDiverse = anamneseDiverse;
    }

    /**
     * @param anamneseDiverse Anamnese --> Diverses
     */
    public void addToAnamneseDiverse(String anamneseDiverse) {
        this.anamneseDiverse.add(anamneseDiverse);
    }

    /**
     * @return Auftrag
     */
    public String getAuftrag() {
        return auftrag;
    }

    /**
     * @param auftrag Auftrag
     */
    public void setAuftrag(String auftrag) {
        this.auftrag = auftrag;
    }

    /**
     * @return Befund --> Diverses
     */
    public Set<String> getBefundDiverse() {
        return befundDiverse;
    }

    /**
     * @param befundDiverse Befund --> Diverses
     */
    public void setBefundDiverse(Set<String> befundDiverse) {
        this.befundDiverse = befundDiverse;
    }

    /**
     * @param befundDiverse Befund --> Diverses
     */
    public void addToBefundDiverse(String befundDiverse) {
        this.befundDiverse.add(befundDiverse);
    }

    /**
     * Returns true only when all three fields are null or empty. An auftrag of "" counts as empty,
     * but a set holding one string does not.
     */
    public boolean isEmpty() {
        if (isNullOrEmpty(this.anamneseDiverse) && isNullOrEmpty(this.auftrag)
                && isNullOrEmpty(this.befundDiverse)) {
            return true;
        }
        return false;
    }

    protected boolean isNullOrEmpty(String string) {
        return string == null || string.isEmpty();
    }

    protected boolean isNullOrEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
