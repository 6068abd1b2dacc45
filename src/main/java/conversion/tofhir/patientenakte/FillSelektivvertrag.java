/*
 * Builds a FHIR R4 Contract for the Selektivvertrag profile from a ConvertSelektivvertrag source.
 * convertSpecific runs a fixed chain of private steps. Each step reads one or two values from the
 * converter and writes them into the single contract field, which convertSpecific then returns.
 * The contract mark, enrolment status, application date, patient, cost bearer, fee schedule and
 * invoice recipient are all required: a missing value is logged and aborts with a
 * RuntimeException. Type is fixed and the validity period is optional.
 */
package conversion.tofhir.patientenakte;

import constants.AwsstProfile;
import constants.codesystem.own.Einschreibestatus;
import constants.codesystem.valueset.KBVVSAWGebuehrenordnung;

import conversion.convertinterface.Patientenakte.ConvertSelektivvertrag;
import conversion.narrative.NarrativeElement;
import conversion.narrative.NarrativeHelper;
import conversion.tofhir.FillResource;

import java.util.Date;
import java.util.List;

import org.hl7.fhir.r4.model.Contract;
import org.hl7.fhir.r4.model.Contract.ContractOfferComponent;
import org.hl7.fhir.r4.model.Contract.ContractPartyComponent;
import org.hl7.fhir.r4.model.Contract.ContractStatus;
import org.hl7.fhir.r4.model.Contract.TermComponent;
import org.hl7.fhir.r4.model.Identifier;
import org.hl7.fhir.r4.model.Period;
import org.hl7.fhir.r4.model.Reference;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import util.HapiUtil;
import util.NullOrEmptyUtil;
import util.idprofile.AwsstReference;

public class FillSelektivvertrag extends FillResource<Contract> {
   /**
    * Created with the instance and filled in place by the steps. The add calls append, so running
    * convertSpecific twice on one instance would put a second identifier, subject, authority and
    * term on the same contract.
    */
   private Contract contract = new Contract();

   /**
    * Held with the Selektivvertrag-specific type so each step can call the profile's getters. The
    * same object goes to the parent constructor and to NarrativeHelper.
    */
   private ConvertSelektivvertrag converter;

   private static final Logger LOG = LoggerFactory.getLogger(FillSelektivvertrag.class);

   /**
    * Initializes the FillSelektivvertrag instance given a single converter class that extends the ConvertSelektivvertrag.
    *
    * @param converter extended ConvertSelektivvertrag instance
    */
   public FillSelektivvertrag(ConvertSelektivvertrag converter) {
      super(converter);
      this.converter = converter;
   }

   @Override
   public AwsstProfile getResourceProfile() {
      return AwsstProfile.SELEKTIVVERTRAG;
   }

   @Override
   public Contract convertSpecific() {
      // Order decides only which error is reported first: the identifier is checked before
      // everything else, so a record lacking both contract mark and patient fails on the contract
      // mark.
      convertIdentifier();
      convertStatus();
      convertIssued();
      convertApplies();
      convertSubject();
      convertAuthority();
      convertType();
      convertTerm();
      return contract;
   }

   private void convertIdentifier() {
      String value = converter.convertVertragskennzeichen();

      // A null or empty contract mark aborts the conversion. The exception carries no message, so
      // the logged line is the only hint to the cause.
      if (NullOrEmptyUtil.isNullOrEmpty(value)) {
         LOG.error("Vertragskennzeichen may not be empty.");
         throw new RuntimeException();
      }

      Identifier identifier = new Identifier();
      // The identifier type is a coding from the KBV Selektivvertrag identifier-type code system.
      // The value is the converter's contract mark exactly as given.
      identifier.setType(HapiUtil.prepareCodeableConcept("https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Selektivvertrag_Identifiertyp",
            "Bezeichnung_Vetragskennzeichen"));
      identifier.setValue(value);
      contract.addIdentifier(identifier);
   }

   private void convertStatus() {
      Einschreibestatus status = converter.convertEinschreibestatus();
      // EINGESCHRIEBEN maps to executed, NICHTEINGESCHRIEBEN to cancelled and BEANTRAGT to
      // offered. A null status or any other constant reaches the else branch and aborts.
      if (status == Einschreibestatus.EINGESCHRIEBEN) {
         contract.setStatus(ContractStatus.EXECUTED);
      } else if (status == Einschreibestatus.NICHTEINGESCHRIEBEN) {
         contract.setStatus(ContractStatus.CANCELLED);
      } else if (status == Einschreibestatus.BEANTRAGT) {
         contract.setStatus(ContractStatus.OFFERED);
      } else {
         LOG.error("there is no other status at the moment!");
         throw new RuntimeException();
      }
   }

   private void convertIssued() {
      Date date = converter.convertDatumAntragstellung();

      if (NullOrEmptyUtil.isNullOrEmpty(date)) {
         LOG.error("Datum der Antragstellung is required");
         throw new RuntimeException();
      }

      contract.setIssued(date);
   }

   private void convertApplies() {
      Date start = converter.convertStartdatum();
      Date end = converter.convertEnddatum();
      // The period is written only when at least one bound exists. For example, a start with no
      // end gives applies with only a start, and both missing leaves applies unset.
      if(NullOrEmptyUtil.isNullOrEmpty(start) && NullOrEmptyUtil.isNullOrEmpty(end)) {
          return;
      }
      Period period = new Period();
      if (!NullOrEmptyUtil.isNullOrEmpty(start)) {
         period.setStart(start);
      }
      if (!NullOrEmptyUtil.isNullOrEmpty(end)) {
         period.setEnd(end);
      }
      contract.setApplies(period);
   }

   private void convertSubject() {
      String id = converter.convertPatientId();

      if (NullOrEmptyUtil.isNullOrEmpty(id)) {
         LOG.error("Referenz zu Patient required!");
         throw new RuntimeException();
      }

      // AwsstReference builds the patient reference from the PATIENT profile and the id. The
      // string is not used as a raw reference here.
      contract.addSubject(AwsstReference.fromId(AwsstProfile.PATIENT, id).obtainReference());
   }

   private void convertAuthority() {
      String ref = converter.convertKostentraegerId();
      String name = converter.convertKostentraegerName();

      // At least one of cost-bearer id and name must be present. For example, an empty id with a
      // name gives an authority with only a display, and when both are present both fields are
      // filled.
      if (NullOrEmptyUtil.isNullOrEmpty(ref) && NullOrEmptyUtil.isNullOrEmpty(name)) {
         LOG.error("Either a reference or the name of the Kostentraeger is required");
         throw new RuntimeException();
      }

      Reference refernece = new Reference();
      if (!NullOrEmptyUtil.isNullOrEmpty(ref)) {
         // The id is used verbatim as the reference string, unlike the subject, which goes through
         // AwsstReference.
         refernece.setReference(ref);
      }
      if (!NullOrEmptyUtil.isNullOrEmpty(name)) {
         refernece.setDisplay(name);
      }
      contract.addAuthority(refernece);
   }

   private void convertType() {
       // Fixed resource-type coding; the converter is not consulted.
       contract.setType(HapiUtil.prepareCodeableConcept("https://fhir.kbv.de/CodeSystem/KBV_CS_AW_Ressourcentyp","Selektivvertag"));
   }

   private void convertTerm() {
      TermComponent tc = new TermComponent();
      KBVVSAWGebuehrenordnung ordnung = converter.convertGebuehrenordnung();
      // The fee schedule becomes the term's type. A null value aborts before the term is attached
      // to the contract.
      if (ordnung == null) {
         LOG.error("Gebuehrenordnung is required but null");
         throw new RuntimeException();
      }
      tc.setType(HapiUtil.prepareCodeableConcept(ordnung));

      ContractOfferComponent coc = new ContractOfferComponent();
      ContractPartyComponent cpc = new ContractPartyComponent();

      String empfaenger = converter.convertRechnungsempfaenger();
      // The invoice recipient is required and becomes the only party of the term's single offer.
      if (NullOrEmptyUtil.isNullOrEmpty(empfaenger)) {
         LOG.error("Rechnungsempfaenger is required but null");
         throw new RuntimeException();
      }

      cpc.addReference(new Reference().setReference("TODO" + empfaenger));
      // The role concept is built from the label Rechnungsempfaenger with null system and code
      // arguments.
      cpc.setRole(HapiUtil.prepareCodeableConcept(null, null, "Rechnungsempfaenger"));

      // Nesting is party, then offer, then term, then contract. The term is attached only after
      // both required checks have passed.
      coc.addParty(cpc);
      tc.setOffer(coc);
      contract.addTerm(tc);
   }

   /**
    * This method returns the Narrative element depending on the provided converter for each Profile.
    *
    * @return List of Narrative Elements
    */
   @Override
   protected List<NarrativeElement> obtainStructuredNarrative() {
       // Built from the converter, not from the contract field.
       return NarrativeHelper.obtainSelektivvertrag(converter);
   }
}
