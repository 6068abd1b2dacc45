/*
 * Holds one medication record as mutable fields set through plain setters, and exposes the same
 * values again through the ConvertMedikament methods, each returning its field unchanged. The pzn
 * field is reported by convertPznCode and einheit by convertAnzahlOderMengeEinheit. obtainFiller
 * passes this object to a new FillMedikament and returns that filler.
 */
package container.medikament;

import container.FhirContainer;

import conversion.convertinterface.Patientenakte.ConvertMedikament;
import conversion.narrative.NarrativeElement;
import conversion.tofhir.patientenakte.FillMedikament;

import java.util.List;
import java.util.Objects;
import java.util.stream.Stream;

public class Medikament extends FhirContainer implements ConvertMedikament {
    private String id;
    private String abbildung;
    private String pzn;
    private String darreichungsform;
    private Double anzahlOderMenge;
    private String einheit;
    private String patientId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAbbildung() {
        return abbildung;
    }

    public void setAbbildung(String abbildung) {
        this.abbildung = abbildung;
    }

    public String getPzn() {
        return pzn;
    }

    public void setPzn(String pzn) {
        this.pzn = pzn;
    }

    public String getDarreichungsform() {
        return darreichungsform;
    }

    public void setDarreichungsform(String darreichungsform) {
        this.darreichungsform = darreichungsform;
    }

    public Double getAnzahlOderMenge() {
        return anzahlOderMenge;
    }

    public void setAnzahlOderMenge(Double anzahlOderMenge) {
        this.anzahlOderMenge = anzahlOderMenge;
    }

    public String getEinheit() {
        return einheit;
    }

    public void setEinheit(String einheit) {
        this.einheit = einheit;
    }

    public String getPatientId() {
        return patientId;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    /**
     * A new filler is built on each call, and it receives this instance itself rather than a copy
     * of its fields.
     */
    public FillMedikament obtainFiller() {
        var fms = new FillMedikament(this);
        return fms;
    }

    @Override
    public List<NarrativeElement> convertAdditional() {
        return null;
    }

    @Override
    public String convertId() {
        return id;
    }

    @Override
    public String convertAbbildung() {
        return abbildung;
    }

    @Override
    public String convertPznCode() {
        return pzn;
    }

    @Override
    public String convertDarreichungsform() {
        return darreichungsform;
    }

    @Override
    public Double convertAnzahlOderMenge() {
        return anzahlOderMenge;
    }

    @Override
    public String convertAnzahlOderMengeEinheit() {
        return einheit;
    }

    /**
     * True only when all six data fields are null. patientId is not checked, so a record holding
     * nothing but a patient id still counts as empty. An empty string in any field makes the
     * record non-empty, because Objects::isNull tests only for null.
     */
    @Override
    public boolean isEmpty() {
        return Stream.of(id, abbildung, pzn, darreichungsform, anzahlOderMenge, einheit).allMatch(Objects::isNull);
    }

    @Override
    public String convertPatientId() {
        return patientId;
    }
}
