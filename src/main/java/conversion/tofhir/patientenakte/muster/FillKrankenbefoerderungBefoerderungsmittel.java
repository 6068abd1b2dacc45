/*
 * Builds the FHIR Device that stands for one transport vehicle type. It is created from a skeleton
 * in FillKrankenbefoerderung42019, which acts as the converter. convertSpecific fills only the
 * device type, and the resulting Device is returned.
 */
package conversion.tofhir.patientenakte.muster;

import constants.AwsstProfile;
import constants.codesystem.valueset.KBVVSAWKrankenbefoerderungBefoerderungsmitteltyp;

import conversion.convertinterface.Patientenakte.muster.ConvertKrankenbefoerderungBefoerderungsmittel;
import conversion.narrative.NarrativeElement;
import conversion.narrative.NarrativeHelper;
import conversion.tofhir.FillResource;

import java.util.List;

import org.hl7.fhir.r4.model.Device;

import util.HapiUtil;
import util.NullOrEmptyUtil;

public class FillKrankenbefoerderungBefoerderungsmittel extends FillResource<Device>
{

    /**
     * Each filler instance owns one Device, which is created when the instance is and returned by
     * convertSpecific.
     */
    private Device device = new Device();
    private ConvertKrankenbefoerderungBefoerderungsmittel converter;

    public FillKrankenbefoerderungBefoerderungsmittel(ConvertKrankenbefoerderungBefoerderungsmittel converter)
    {
        super(converter);
        this.converter = converter;
    }

    @Override
    public AwsstProfile getResourceProfile()
    {
        return AwsstProfile.KRANKENBEFOERDERUNG_BEFOERDERUNGSMITTEL;
    }

    @Override
    public Device convertSpecific()
    {
        convertType();
        return device;
    }

    /**
     * Only the SONSTIGE type takes a specification text; every other type passes null. A missing
     * or empty text for SONSTIGE becomes "UNKNOWN", so the other-vehicle code always comes with
     * some text.
     */
    private void convertType()
    {
        KBVVSAWKrankenbefoerderungBefoerderungsmitteltyp typ = converter.convertTyp();
        String spezifizierung = null;
        if (typ == KBVVSAWKrankenbefoerderungBefoerderungsmitteltyp.SONSTIGE)
        {
            spezifizierung = converter.convertSpezifizierungSonstigesBefoerderungsmittel();
            if (NullOrEmptyUtil.isNullOrEmpty(spezifizierung))
            {
                spezifizierung = "UNKNOWN";
            }
        }
        this.device.setType(HapiUtil.prepareCodeableConcept(typ, spezifizierung));
    }

    @Override
    protected List<NarrativeElement> obtainStructuredNarrative()
    {
        return NarrativeHelper.obtainKrankenbefoerderungBefoerderungsmittel(converter);
    }
}
