package container.krebsfrueherkennung;

import java.util.HashSet;
import java.util.Set;

/**
 * Elemente für den zytologischen Befund für die Krebsfrüherkennung bei Frauen.
 */
public class KrebsfrueherkennungFrauenZytologischerBefund2020Elemente extends KrebsfrueherkennungFrauenZytologischerBefundBaseElemente {

    /**
     * Befund --> Diverses
     */
    private Set<String> befundDiverse = new HashSet<>();

    /**
     * HPVHRTestergebnis
     */
    private String hpvhrTestergebnis;

    /**
     * @return Befund --> Diverses
     */
    public Set<String> getBefundDiverse() {
        // This set is declared here, not inherited. There is no add method, so callers fill it
        // through the returned live set or replace it with setBefundDiverse.
        return befundDiverse;
    }

    /**
     * @param befundDiverse Befund --> Diverses
     */
    public void setBefundDiverse(Set<String> befundDiverse) {
        this.befundDiverse = befundDiverse;
    }

    /**
     * @return HPVHRTestergebnis
     */
    public String getHpvhrTestergebnis() {
        return hpvhrTestergebnis;
    }

    /**
     * @param hpvhrTestergebnis HPVHRTestergebnis
     */
    public void setHpvhrTestergebnis(String hpvhrTestergebnis) {
        this.hpvhrTestergebnis = hpvhrTestergebnis;
    }

    @Override
    public boolean isEmpty() {
        // Empty only if bemerkung, endozervikaleZellen, gruppe, this set and the test result are
        // all null or empty.
        if (super.isEmpty() && isNullOrEmpty(this.befundDiverse) && isNullOrEmpty(this.hpvhrTestergebnis)) {
            return true;
        }
        return false;
    }

}
