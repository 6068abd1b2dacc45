package container.krebsfrueherkennung;

import java.util.HashSet;
import java.util.Set;

/**
 * Elemente für den zytologischen Befund für die Krebsfrüherkennung bei Frauen.
 */
public class KrebsfrueherkennungFrauenZytologischerBefundElemente extends KrebsfrueherkennungFrauenZytologischerBefundBaseElemente {

    /**
     * Befund --> Diverses
     */
    private Set<String> befundDiverse = new HashSet<>();

    /**
     * Histologische Klärung
     */
    private String histologischeKlaerung;

    /**
     * Kontrolle nach Östrogenbehandlung
     */
    private String kontrolleNachOestrogenbehandlung;

    /**
     * Kontrolle nach...
     */
    private String kontrolleNachFreitext;

    /**
     * Kontrolle nach Entzündungsbehandlung
     */
    private String kontrolleNachEntzuendungsbehandlung;

    /**
     * Kontrolle
     */
    private String kontrolle;

    /**
     * @return Befund --> Diverses
     */
    public Set<String> getBefundDiverse() {
        // Returns the live set and has no add method, so callers fill it through this reference or
        // replace it.
        return befundDiverse;
    }

    /**
     * @param befundDiverse Befund --> Diverses
     */
    public void setBefundDiverse(Set<String> befundDiverse) {
        // Null is accepted. isEmpty treats it as empty, but adding through getBefundDiverse would
        // then throw NullPointerException.
        this.befundDiverse = befundDiverse;
    }

    /**
     * @return Histologische Klärung
     */
    public String getHistologischeKlaerung() {
        return histologischeKlaerung;
    }

    /**
     * @param histologischeKlaerung Histologische Klärung
     */
    public void setHistologischeKlaerung(String histologischeKlaerung) {
        this.histologischeKlaerung = histologischeKlaerung;
    }

    /**
     * @return Kontrolle nach Östrogenbehandlung
     */
    public String getKontrolleNachOestrogenbehandlung() {
        return kontrolleNachOestrogenbehandlung;
    }

    /**
     * @param kontrolleNachOestrogenbehandlung Kontrolle nach Östrogenbehandlung
     */
    public void setKontrolleNachOestrogenbehandlung(String kontrolleNachOestrogenbehandlung) {
        this.kontrolleNachOestrogenbehandlung = kontrolleNachOestrogenbehandlung;
    }

    /**
     * @return Kontrolle nach...
     */
    public String getKontrolleNachFreitext() {
        return kontrolleNachFreitext;
    }

    /**
     * @param kontrolleNachFreitext Kontrolle nach
     */
    public void setKontrolleNachFreitext(String kontrolleNachFreitext) {
        // Stored unchecked. It is independent of the other Kontrolle fields, and several of them
        // may be filled at once.
        this.kontrolleNachFreitext = kontrolleNachFreitext;
    }

    /**
     * @return Kontrolle nach Entzündungsbehandlung
     */
    public String getKontrolleNachEntzuendungsbehandlung() {
        return kontrolleNachEntzuendungsbehandlung;
    }

    /**
     * @param kontrolleNachEntzuendungsbehandlung Kontrolle nach Entzündungsbehandlung
     */
    public void setKontrolleNachEntzuendungsbehandlung(String kontrolleNachEntzuendungsbehandlung) {
        this.kontrolleNachEntzuendungsbehandlung = kontrolleNachEntzuendungsbehandlung;
    }

    /**
     * @return Kontrolle
     */
    public String getKontrolle() {
        return kontrolle;
    }

    /**
     * @param kontrolle Kontrolle
     */
    public void setKontrolle(String kontrolle) {
        this.kontrolle = kontrolle;
    }

    /**
     * A field added to this class must also be added to this chain, otherwise a container holding
     * only that field is reported empty.
     */
    @Override
    public boolean isEmpty() {
        // Empty only when the inherited bemerkung, endozervikaleZellen and gruppe and every field
        // of this class are null or empty.
        if (super.isEmpty() && isNullOrEmpty(this.befundDiverse) && isNullOrEmpty(this.histologischeKlaerung)
                && isNullOrEmpty(this.histologischeKlaerung) && isNullOrEmpty(this.kontrolleNachOestrogenbehandlung)
                && isNullOrEmpty(this.kontrolleNachFreitext) && isNullOrEmpty(this.kontrolleNachEntzuendungsbehandlung)
                && isNullOrEmpty(this.kontrolle)) {
            return true;
        }
        return false;
    }

}
