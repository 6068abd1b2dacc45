/*
 * Models a patient's contact person and maps it to and from a FHIR R4 Patient.ContactComponent.
 * Instances come from fromContactComponent or the Builder, and both end in the private
 * constructor. That constructor swaps every null part except organisationId for an empty default,
 * so the other methods can call into name, address and gender without null checks.
 * toContactComponent writes each part back, and adds the relationship coding only if something was
 * written.
 */
package container.patientenkontakt;

import constants.AwsstProfile;
import constants.codesystem.own.Geschlecht;

import container.FhirContainer;
import container.KontaktDaten;
import container.adresse.Adresse;
import container.personenname.PersonenName;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Objects;

import org.hl7.fhir.r4.model.Patient;

import util.HapiUtil;
import util.idprofile.AwsstReference;
import util.stringbuilder.StringBuilderAwsst;

public class Patientenkontakt extends FhirContainer {
    private PersonenName name;
    private Collection<KontaktDaten> kontaktDaten;
    private Adresse adresse;
    private Geschlecht geschlecht;
    private String organisationId;
    
    /**
     * A null name, contact list, address or gender becomes PersonenName.createEmpty(),
     * Collections.emptyList(), Adresse.createEmpty() or Geschlecht.NULL. isEmpty checks for these
     * exact objects. The contact collection is stored as passed, not copied.
     */
    private Patientenkontakt(PersonenName name, Collection<KontaktDaten> kontaktDaten, Adresse adresse, Geschlecht geschlecht, String organisationId) {
        this.name = name != null ? name : PersonenName.createEmpty();
        this.kontaktDaten = kontaktDaten != null ? kontaktDaten : Collections.emptyList();
        this.adresse = adresse != null ? adresse : Adresse.createEmpty();
        this.geschlecht = geschlecht != null ? geschlecht : Geschlecht.NULL;
        this.organisationId = organisationId;
    }
    
    private Patientenkontakt(Builder builder) {
        this(builder.name, builder.kontaktDaten, builder.adresse, builder.geschlecht, builder.organisationId);
    }
    
    /**
     * Each part of the FHIR component goes through its own container's factory. The organisation
     * reference is reduced to its id by AwsstReference.findId.
     */
    public static Patientenkontakt fromContactComponent(Patient.ContactComponent cc) {
        var name = PersonenName.fromHumanName(cc.getName());
        var kontaktDaten = KontaktDaten.mapContactPointsToKontaktDaten(cc.getTelecom());
        var adresse = Adresse.fromFhirAddress(cc.getAddress()); 
        var geschlecht = Geschlecht.fromGenderElement(cc.getGenderElement());
        var organisationId = AwsstReference.fromReference(cc.getOrganization()).findId();
        return new Patientenkontakt(name, kontaktDaten, adresse, geschlecht, organisationId);
    }
    
    /**
     * Parts may be set in any order. Any part left unset stays null and receives the constructor's
     * default at build().
     */
    public static class Builder {
        private PersonenName name;
        private Collection<KontaktDaten> kontaktDaten;
        private Adresse adresse;
        private Geschlecht geschlecht;
        private String organisationId;
        
        public Builder name(PersonenName name) {
            this.name = name;
            return this;
        }
        
        public Builder kontaktDaten(Collection<KontaktDaten> kontaktDaten) {
            this.kontaktDaten = kontaktDaten;
            return this;
        }
        
        public Builder adresse(Adresse adresse) {
            this.adresse = adresse;
            return this;
        }
        
        public Builder geschlecht(Geschlecht geschlecht) {
            this.geschlecht = geschlecht;
            return this;
        }
        
        public Builder organisationId(String organisationId) {
            this.organisationId = organisationId;
            return this;
        }
        
        public Patientenkontakt build() {
            return new Patientenkontakt(this);
        }
    }
    
    public PersonenName getName() {
        return name;
    }
    
    /**
     * Returns a fresh HashSet, so callers cannot change the stored collection through it. Contacts
     * that equal each other collapse to one, and the order is lost.
     */
    public Collection<KontaktDaten> getKontaktDaten() {
        return new HashSet<>(kontaktDaten);
    }
    
    public Adresse getAdresse() {
        return adresse;
    }
    
    public Geschlecht getGeschlecht() {
        return geschlecht;
    }

    public String getOrganisationId() {
        return organisationId;
    }
    
    /**
     * relationshipCode must be non-null; otherwise a NullPointerException is thrown before
     * anything is built. The organisation reference is made from organisationId under the
     * ORGANISATION profile.
     */
    public Patient.ContactComponent toContactComponent(String relationshipCode) {
        Objects.requireNonNull(relationshipCode);
        Patient.ContactComponent cc = new Patient.ContactComponent();
        cc.setName(name.toHumanName());
        cc.setTelecom(KontaktDaten.mapToContactPoints(kontaktDaten));
        cc.setAddress(adresse.toFhir());
        cc.setGenderElement(geschlecht.toFhirGenderElement());
        cc.setOrganization(AwsstReference.fromId(AwsstProfile.ORGANISATION, organisationId).obtainReference());
        
        // The relationship is added only after the other fields are set and only if the component
        // holds something. An all-empty contact therefore yields an empty component, not one
        // carrying just a relationship code.
        if (!cc.isEmpty()) {
            cc.addRelationship(HapiUtil.prepareCodeableConcept("http://terminology.hl7.org/CodeSystem/v2-0131", relationshipCode));
        }
        return cc;
    }
    
    @Override
    public String toString() {
        StringBuilderAwsst sb = new StringBuilderAwsst(Patientenkontakt.class.getSimpleName());
        sb.add(name);
        kontaktDaten.forEach(kd -> sb.add(kd));
        sb.add(adresse);
        sb.add("Geschlecht", geschlecht);
        sb.add("Organisation", organisationId);
        return sb.toString();
    }
    
    /**
     * Compares by reference, not with equals. The name, address and contact list must be the very
     * objects the constructor substitutes for null, so an empty ArrayList passed in makes this
     * false. The organisation id counts as empty when it is null or "".
     */
    @Override
    public boolean isEmpty() {
        return name == PersonenName.createEmpty()
        && kontaktDaten == Collections.EMPTY_LIST
        && adresse == Adresse.createEmpty()
        && geschlecht == Geschlecht.NULL
        && (organisationId == null || organisationId.equals(""));
    }
    
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((adresse == null) ? 0 : adresse.hashCode());
        result = prime * result + ((geschlecht == null) ? 0 : geschlecht.hashCode());
        result = prime * result + ((kontaktDaten == null) ? 0 : kontaktDaten.hashCode());
        result = prime * result + ((name == null) ? 0 : name.hashCode());
        result = prime * result + ((organisationId == null) ? 0 : organisationId.hashCode());
        return result;
    }
    
    /**
     * Uses the same five fields as hashCode. kontaktDaten equality follows the stored collection's
     * own equals, so a List and a Set holding the same contacts are not equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        Patientenkontakt other = (Patientenkontakt) obj;
        if (adresse == null) {
            if (other.adresse != null) {
                return false;
            }
        } else if (!adresse.equals(other.adresse)) {
            return false;
        }
        if (geschlecht != other.geschlecht) {
            return false;
        }
        if (kontaktDaten == null) {
            if (other.kontaktDaten != null) {
                return false;
            }
        } else if (!kontaktDaten.equals(other.kontaktDaten)) {
            return false;
        }
        if (name == null) {
            if (other.name != null) {
                return false;
            }
        } else if (!name.equals(other.name)) {
            return false;
        }
        if (organisationId == null) {
            if (other.organisationId != null) {
                return false;
            }
        } else if (!organisationId.equals(other.organisationId)) {
            return false;
        }
        return true;
    }
}
