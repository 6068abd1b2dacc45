package conversion.tofhir.patientenakte.observation;

import constants.AwsstProfile;

import conversion.convertinterface.Patientenakte.ObservationBaseInterface;
import conversion.tofhir.FillResource;

import java.util.Date;
import java.util.Objects;

import org.hl7.fhir.r4.model.DateTimeType;
import org.hl7.fhir.r4.model.Observation;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import util.NullOrEmptyUtil;
import util.idprofile.AwsstReference;

/**
 * Steps shared by the Observation fillers. Subclasses call them from convertSpecific, add their own
 * code, value and components, and return the protected observation.
 */
public abstract class ObservationBaseFiller extends FillResource<Observation> {
    /**
     * One instance per filler, and every convert step changes it, so one filler builds a single
     * resource.
     */
    protected Observation observation = new Observation();
    private ObservationBaseInterface converter;
    private static final Logger LOG = LoggerFactory.getLogger(ObservationBaseFiller.class);

    public ObservationBaseFiller(ObservationBaseInterface converter) {
        super(converter);
        this.converter = converter;
    }

    /*
     * status 1..1
     */
    protected void convertStatus() {
        this.observation.setStatus(Observation.ObservationStatus.FINAL);
    }

    /*
     * subject 1..1
     * Referenz auf pat_id
     */
    protected void convertSubject() {
        // The patient id is mandatory and null throws. An empty string still passes this check.
        String id = Objects.requireNonNull(converter.convertPatientId());
        this.observation.setSubject(AwsstReference.fromId(AwsstProfile.PATIENT, id).obtainReference());
    }

    /*
     * encounter 1..1
     */
    protected void convertEncounter() {
        String begegnung = converter.convertBegegnungId();
        // A null or empty Begegnung id is logged and the conversion stops with a RuntimeException.
        if (NullOrEmptyUtil.isNullOrEmpty(begegnung)) {
            LOG.error("Every Observation needs a reference to a Begegnung");
            throw new RuntimeException();
        }
        this.observation.setEncounter(AwsstReference.fromId(AwsstProfile.BEGEGNUNG, begegnung).obtainReference());
    }

    /*
     * effective[x] 0..1
     */
    protected void convertEffective() {
        Date date = converter.convertAufnahmezeitpunkt();
        // Effective is optional and is left unset when there is no Aufnahmezeitpunkt.
        if (!NullOrEmptyUtil.isNullOrEmpty(date)) {
            this.observation.setEffective(new DateTimeType(date));
        }
    }
}
