/*
 * Immutable description of one active ingredient: a value tagged with the system it comes from,
 * plus two amounts that each carry their own unit string. getCodeSystem turns the system tag into
 * a code system URI, and getUnitSystem names the UCUM system for the units.
 */
package container.medikament;

public class MedikamentWirkstoff {
    private MedikamentWirkstoffSystem system;
    private String value;
    private Double zaehler;
    private String einheitZaehler;
    private Double nenner;
    private String einheitNenner;

    public enum MedikamentWirkstoffSystem {
        ATC,
        EDQM,
        FREE
    }

    public MedikamentWirkstoff(MedikamentWirkstoffSystem system, String value, Double zaehler,
                               String einheitZaehler, Double nenner, String einheitNenner) {
        this.system = system;
        this.value = value;
        this.zaehler = zaehler;
        this.einheitZaehler = einheitZaehler;
        this.nenner = nenner;
        this.einheitNenner = einheitNenner;
    }

    public MedikamentWirkstoffSystem getSystem() {
        return system;
    }

    public String getValue() {
        return value;
    }

    public Double getZaehler() {
        return zaehler;
    }

    public Double getNenner() {
        return nenner;
    }

    public String getEinheitZaehler() {
        return einheitZaehler;
    }

    public String getEinheitNenner() {
        return einheitNenner;
    }

    /**
     * ATC and EDQM each map to a fixed URI. FREE and a null system both return null, so free
     * values carry no code system.
     */
    public String getCodeSystem() {
        if (system == MedikamentWirkstoffSystem.ATC)
            return "http://www.whocc.no/atc";
        else if (system == MedikamentWirkstoffSystem.EDQM)
            return "urn:oid:0.4.0.127.0.16.1.1.2.1";
        else
            return null;
    }

    public String getUnitSystem() {
        return "http://unitsofmeasure.org";
    }
}
