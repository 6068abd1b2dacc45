/*
 * Turns one CoverageEligibilityResponse into plain values served by the
 * ConvertLeistungsgenehmigungPsychotherapie getters. The constructor runs convertFromFhir at once,
 * which fills every field, so each convert method only returns a cached value and never reads the
 * resource again. splitItemsComponent first splits the items of the first insurance entry into a
 * vor and a nach section. The same helpers then read count, fee positions and the Bezugsperson
 * flag from each section, while date, status, references and insurer data come from the response
 * itself. toString renders the cached values through the generated ConvertInterfaceToString.
 */
package conversion.fromfhir.patientenakte;

import constants.AwsstProfile;

import container.abrechnung.Gebuehrenordnungsposition;

import conversion.convertinterface.Patientenakte.ConvertLeistungsgenehmigungPsychotherapie;
import conversion.fromfhir.AwsstResourceReader;
import conversion.narrative.ConvertInterfaceToString;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.function.Function;

import org.hl7.fhir.r4.model.CoverageEligibilityResponse;
import org.hl7.fhir.r4.model.CoverageEligibilityResponse.EligibilityResponseStatus;
import org.hl7.fhir.r4.model.CoverageEligibilityResponse.ItemsComponent;

import util.HapiUtil;
import util.idprofile.AwsstReference;

public class AwsstLeistungsgenehmigungPsychotherapieReader
                extends AwsstResourceReader<CoverageEligibilityResponse>
                implements ConvertLeistungsgenehmigungPsychotherapie {

        /**
         * All fields are assigned once, by convertFromFhir during construction; the Nach1417 and
         * Vor1417 pairs come from the two item sections, the rest from the response as a whole.
         */
        private Integer anzahlDerBewilligtenLeistungenNach1417;
        private Integer anzahlDerBewilligtenLeistungenVor1417;
        private Date bewilligungsdatum;
        private List<Gebuehrenordnungsposition> gebuehrenordnungNach1417;
        private List<Gebuehrenordnungsposition> gebuehrenordnungVor1417;
        private Boolean istLeistungFuerBezugspersonNach1417;
        private Boolean istLeistungFuerBezugspersonVor1417;
        private Boolean istStatusAktiv;
        private String krankenversicherungsverhaeltnisId;
        private String leistungsanfrageId;
        private String patientId;
        private String versichererId;
        private String versichererIknr;
        private String versichererName;

        public AwsstLeistungsgenehmigungPsychotherapieReader(
                        CoverageEligibilityResponse coverageEligibilityResponse) {
                super(coverageEligibilityResponse, AwsstProfile.LEISTUNGSGENEHMIGUNG_PSYCHOTHERAPIE);
                // Conversion runs eagerly here; the getters below only read the fields it sets, so
                // without this call each of them would return null.
                convertFromFhir();
        }

        @Override
        public Integer convertAnzahlDerBewilligtenLeistungenNach1417() {
                return anzahlDerBewilligtenLeistungenNach1417;
        }

        @Override
        public Integer convertAnzahlDerBewilligtenLeistungenVor1417() {
                return anzahlDerBewilligtenLeistungenVor1417;
        }

        @Override
        public Date convertBewilligungsdatum() {
                return bewilligungsdatum;
        }

        @Override
        public List<Gebuehrenordnungsposition> convertGebuehrenordnungNach1417() {
                return gebuehrenordnungNach1417;
        }

        @Override
        public List<Gebuehrenordnungsposition> convertGebuehrenordnungVor1417() {
                return gebuehrenordnungVor1417;
        }

        @Override
        public Boolean convertIstLeistungFuerBezugspersonNach1417() {
                return istLeistungFuerBezugspersonNach1417;
        }

        @Override
        public Boolean convertIstLeistungFuerBezugspersonVor1417() {
                return istLeistungFuerBezugspersonVor1417;
        }

        @Override
        public Boolean convertIstStatusAktiv() {
                return istStatusAktiv;
        }

        @Override
        public String convertKrankenversicherungsverhaeltnisId() {
                return krankenversicherungsverhaeltnisId;
        }

        @Override
        public String convertLeistungsanfrageId() {
                return leistungsanfrageId;
        }

        @Override
        public String convertPatientId() {
                return patientId;
        }

        @Override
        public String convertVersichererId() {
                return versichererId;
        }

        @Override
        public String convertVersichererIknr() {
                return versichererIknr;
        }

        @Override
        public String convertVersichererName() {
                return versichererName;
        }

        public void convertFromFhir() {
                // Empty items act as defaults: when the response has no item of one kind, that
                // section's lookups run against this fresh empty ItemsComponent rather than
                // against null.
                ItemsComponent vor2017 = new ItemsComponent();
                ItemsComponent nach2017 = new ItemsComponent();

                ItemsComponent[] split = splitItemsComponent(vor2017, nach2017);
                vor2017 = split[0];
                nach2017 = split[1];
                // The approved count is the allowed value of the section's first benefit, read as
                // an unsignedInt and cast to Integer.
                anzahlDerBewilligtenLeistungenNach1417 = obtainIfItemsComponentNotNull(nach2017,
                                ic -> (Integer) ic.getBenefitFirstRep()
                                                .getAllowedUnsignedIntType().getValue());

                anzahlDerBewilligtenLeistungenVor1417 = obtainIfItemsComponentNotNull(vor2017,
                                ic -> (Integer) ic.getBenefitFirstRep()
                                                .getAllowedUnsignedIntType().getValue());
                bewilligungsdatum = res.getCreated();
                gebuehrenordnungNach1417 = findGopList(nach2017);
                gebuehrenordnungVor1417 = findGopList(vor2017);
                istLeistungFuerBezugspersonNach1417 = findIsLeistungFuerBezugsperson(nach2017);
                istLeistungFuerBezugspersonVor1417 = findIsLeistungFuerBezugsperson(vor2017);
                // Only the status ACTIVE gives true; any other status, or none, gives false, so
                // this field is never null.
                istStatusAktiv = res.getStatus() == EligibilityResponseStatus.ACTIVE;
                // Ids come from the references to the first coverage, the request, the patient and
                // the insurer, each resolved through AwsstReference.findId.
                krankenversicherungsverhaeltnisId =
                                AwsstReference.fromReference(res.getInsuranceFirstRep().getCoverage())
                                                .findId();
                leistungsanfrageId = AwsstReference.fromReference(res.getRequest()).findId();
                patientId = AwsstReference.fromReference(res.getPatient()).findId();
                versichererId = AwsstReference.fromReference(res.getInsurer()).findId();
                // The insurer's IKNR and name are not looked up in another resource; they are read
                // from the identifier and display carried on the insurer reference itself.
                versichererIknr = res.getInsurer().getIdentifier().getValue();
                versichererName = res.getInsurer().getDisplay();
        }

        /** Liefert die Items vor und nach 14.17 (in dieser Reihenfolge), sonst die übergebenen Defaults. */
        private ItemsComponent[] splitItemsComponent(ItemsComponent vor2017, ItemsComponent nach2017) {
                // Each item of the first insurance entry is classified by the text of its first
                // authorizationSupporting; a later item with the same text replaces an earlier
                // one, and any other text, null included, ends the whole conversion with an
                // IllegalAccessError that names the text.
                for (ItemsComponent ic : res.getInsuranceFirstRep().getItem()) {
                        String text = ic.getAuthorizationSupportingFirstRep().getText();
                        if ("Leistungsinformation_vor_1417".equals(text))
                                vor2017 = ic;
                        else if ("Leistungsinformation_nach_1417".equals(text))
                                nach2017 = ic;
                        else
                                throw new IllegalAccessError("Text is: " + text);
                }
                return new ItemsComponent[] { vor2017, nach2017 };
        }

        /**
         * Applies function to ic and returns its result, or returns null when ic is null, so
         * callers get null instead of a NullPointerException for a missing section.
         */
        private <R> R obtainIfItemsComponentNotNull(ItemsComponent ic,
                        Function<ItemsComponent, R> function)
        {
                if (ic != null) {
                        return function.apply(ic);
                }
                return null;
        }

        /**
         * Maps the code of the item's unit to a three-state answer: Leistungen_fuer_Versicherten
         * gives false, Leistungen_fuer_Bezugsperson gives true, and any other code or a null item
         * gives null.
         */
        private Boolean findIsLeistungFuerBezugsperson(ItemsComponent ic) {
                return obtainIfItemsComponentNotNull(ic, item -> {
                        String code = HapiUtil.retrieveCodeFromCodeableConcept(ic.getUnit());
                        if ("Leistungen_fuer_Versicherten".equals(code))
                                return false;
                        else if ("Leistungen_fuer_Bezugsperson".equals(code))
                                return true;
                        else
                                return null;
                });
        }

        /**
         * Wraps at most one fee position in a new list, built from the item's first
         * authorizationSupporting, the same element whose text chose the section; the list is
         * empty when the item is null or fromCodeableConcept yields null.
         */
        private List<Gebuehrenordnungsposition> findGopList(ItemsComponent itemsComponent) {
                List<Gebuehrenordnungsposition> gopList = new ArrayList<>();
                Gebuehrenordnungsposition gop = obtainIfItemsComponentNotNull(itemsComponent,
                                ic -> Gebuehrenordnungsposition
                                                .fromCodeableConcept(ic.getAuthorizationSupportingFirstRep()));

                if (gop != null)
                        gopList.add(gop);
                return gopList;
        }


        @Override
        public String toString() {
                // Delegates to the encode method generated for
                // ConvertLeistungsgenehmigungPsychotherapie, which writes each convert getter as a
                // name and value line.
                return ConvertInterfaceToString.encodeLeistungsgenehmigungPsychotherapie(this);
        }
}
