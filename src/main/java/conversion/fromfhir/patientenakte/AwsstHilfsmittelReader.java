/*
 * Reads a FHIR Device into the aid type, patient id, product name and product number behind the
 * ConvertHilfsmittel getters. The constructor passes the resource and the Hilfsmittel profile to
 * the base reader and calls convertFromFhir immediately, so each getter just returns a stored
 * field; toString renders the reader through ConvertInterfaceToString.
 */
package conversion.fromfhir.patientenakte;

import constants.AwsstProfile;
import constants.codesystem.valueset.KBVVSAWHilfsmittelHilfsmittelart;

import conversion.convertinterface.Patientenakte.ConvertHilfsmittel;
import conversion.fromfhir.AwsstResourceReader;
import conversion.narrative.ConvertInterfaceToString;

import org.hl7.fhir.r4.model.Device;

import util.idprofile.AwsstReference;

/**
 * Reader für ein Hilfsmittel der Patientenakte.
 */
public class AwsstHilfsmittelReader extends AwsstResourceReader<Device> implements ConvertHilfsmittel
{
    private KBVVSAWHilfsmittelHilfsmittelart hilfsmittelart;
    private String patientId;
    private String produktname;
    private String produktnummer;

    /**
     * Erstellt einen neuen Konverter fuer FHIR-Hilfsmittel.
     * 
     * @param device
     *            Zu konvertierende FHIR-Ressource
     */
    public AwsstHilfsmittelReader(Device device)
    {
        super(device, AwsstProfile.HILFSMITTEL);
        this.convertFromFhir();
    }

    @Override
    public KBVVSAWHilfsmittelHilfsmittelart convertHilfsmittelart()
    {
        return this.hilfsmittelart;
    }

    @Override
    public String convertPatientId()
    {
        return this.patientId;
    }

    @Override
    public String convertProduktname()
    {
        return this.produktname;
    }

    @Override
    public String convertProduktnummer()
    {
        return this.produktnummer;
    }

    public void convertFromFhir()
    {
        // The aid type comes from the device's type concept through the value set's
        // fromCodeableConcept.
        this.hilfsmittelart = KBVVSAWHilfsmittelHilfsmittelart.fromCodeableConcept(this.res.getType());
        // The patient reference is reduced to the patient id.
        this.patientId = AwsstReference.fromReference(this.res.getPatient()).findId();
        // Only the first deviceName entry is read; HAPI's getDeviceNameFirstRep adds an empty one
        // when none exists, which gives a null name.
        this.produktname = this.res.getDeviceNameFirstRep().getName();
        // The product number is taken from the model number, not from an identifier.
        this.produktnummer = this.res.getModelNumber();
    }

    @Override
    public String toString()
    {
        return ConvertInterfaceToString.encodeHilfsmittel(this);
    }
}
