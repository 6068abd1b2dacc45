/*
 * Reads a FHIR Encounter into the fields that the ConvertBegegnung getters return. The constructor
 * passes the resource and the Begegnung profile to the base reader, then calls convertFromFhir,
 * which fills all ten fields. After that, each convert method only returns its stored value. The
 * referenced parts of the encounter (subject, basedOn, participant, serviceProvider, partOf) are
 * reduced to plain ids through AwsstReference. toString renders the filled reader through
 * ConvertInterfaceToString.
 */
package conversion.fromfhir.patientenakte;

import constants.AwsstProfile;
import constants.codesystem.valueset.KBVVSAWVermittlungsart;

import container.karteieintrag.KarteiEintragSimple;

import conversion.convertinterface.Patientenakte.ConvertBegegnung;
import conversion.fromfhir.AwsstResourceReader;
import conversion.narrative.ConvertInterfaceToString;

import java.util.Date;
import java.util.Set;
import java.util.stream.Collectors;

import org.hl7.fhir.r4.model.Encounter;
import org.hl7.fhir.r4.model.Period;
import org.hl7.fhir.r4.model.Reference;

import util.HapiUtil;
import util.idprofile.AwsstReference;

/**
 * Reader für die Begegnung der Patientenakte.
 */
public class AwsstBegegnungReader extends AwsstResourceReader<Encounter> implements ConvertBegegnung
{
    /**
     * Begin and end come from the encounter's period; either one is null when the period lacks
     * that bound.
     */
    private Date beginn;
    private String behandelnderFunktionId;
    private String behandelnderLanr;
    private String betriebsstaetteId;
    private Date ende;
    private String patientId;
    /**
     * One entry per extension of the encounter; because this is a set, entries that are equal by
     * their equals collapse into one.
     */
    private Set<KarteiEintragSimple> speziellenKarteieintrag;
    private String uebergeordneteBegegnungId;
    private String ueberweisungRef;
    private KBVVSAWVermittlungsart vermittlungsart;

    /**
     * Erstellt einen neuen Konverter fuer FHIR-Begegnung.
     * 
     * @param encounter
     *            Zu konvertierende FHIR-Ressource
     */
    public AwsstBegegnungReader(Encounter encounter)
    {
        super(encounter, AwsstProfile.BEGEGNUNG);
        // The conversion runs inside the constructor, so the getters return filled values as soon
        // as the reader exists.
        this.convertFromFhir();
    }

    @Override
    public Date convertBeginn()
    {
        return this.beginn;
    }

    @Override
    public String convertBehandelnderFunktionId()
    {
        return this.behandelnderFunktionId;
    }

    @Override
    public String convertBehandelnderLanr()
    {
        return this.behandelnderLanr;
    }

    @Override
    public String convertBetriebsstaetteId()
    {
        return this.betriebsstaetteId;
    }

    @Override
    public Date convertEnde()
    {
        return this.ende;
    }

    @Override
    public String convertPatientId()
    {
        return this.patientId;
    }

    @Override
    public Set<KarteiEintragSimple> convertSpeziellenKarteieintrag()
    {
        return this.speziellenKarteieintrag;
    }

    @Override
    public String convertUebergeordneteBegegnungId()
    {
        return this.uebergeordneteBegegnungId;
    }

    @Override
    public String convertUeberweisungRef()
    {
        return this.ueberweisungRef;
    }

    @Override
    public KBVVSAWVermittlungsart convertVermittlungsart()
    {
        return this.vermittlungsart;
    }
    
    /**
     * Because this method is public, calling it again re-reads the resource and overwrites every
     * field.
     */
    public void convertFromFhir()
    {
        // Only the first type concept is read; HAPI's getTypeFirstRep adds and returns an empty
        // element when the list is empty, so the argument is never null.
        this.vermittlungsart = KBVVSAWVermittlungsart.fromCodeableConcept(this.res.getTypeFirstRep());
        this.patientId = AwsstReference.fromReference(this.res.getSubject()).findId();
        // Only the first basedOn reference becomes the referral id; any further ones are ignored.
        this.ueberweisungRef = AwsstReference.fromReference(this.res.getBasedOnFirstRep()).findId();
        // The function reference and the LANR both come from this one participant, as its
        // reference's id and its identifier value.
        Reference ref = this.res.getParticipantFirstRep().getIndividual();
        this.behandelnderFunktionId = AwsstReference.fromReference(ref).findId();
        this.behandelnderLanr = HapiUtil.retrieveValueFromIdentifier(ref.getIdentifier());
        this.betriebsstaetteId = AwsstReference.fromReference(this.res.getServiceProvider()).findId();
        // HAPI's getPeriod returns an empty Period when none is set, so beginn and ende then come
        // back as null instead of failing.
        Period period = this.res.getPeriod();
        this.beginn = period.getStart();
        this.ende = period.getEnd();
        this.uebergeordneteBegegnungId = AwsstReference.fromReference(this.res.getPartOf()).findId();
        // Every extension of the encounter is handed to KarteiEintragSimple.from, whatever its
        // URL; none is filtered out here.
        this.speziellenKarteieintrag = this.res.getExtension().stream().map(KarteiEintragSimple::from).collect(Collectors.toSet());
    }
    
    @Override
    public String toString()
    {
        return ConvertInterfaceToString.encodeBegegnung(this);
    }
}
