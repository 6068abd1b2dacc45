/*
 * Holds an element name and the reason it failed, fixed once through of(). toExtension turns the
 * pair into one report extension, and toString gives the same pair as labelled text.
 */
package container.nichtimportierbar;

import constants.AwsstExtensionUrls.ReportImport;

import org.hl7.fhir.r4.model.Extension;

import util.ExtensionUtil;
import util.stringbuilder.StringBuilderAwsst;

/**
 * An element that could not be imported, with the reason why, written as one extension of the
 * import report.
 */
public class NichtImportierbarerInhalt {

	private final String element;
	private final String begruendung;

	private NichtImportierbarerInhalt(String element, String begruendung) {
		this.element = element;
		this.begruendung = begruendung;
	}

	public static NichtImportierbarerInhalt of(String element, String begruendung) {
		return new NichtImportierbarerInhalt(element, begruendung);
	}

	/**
	 * The outer extension gets only the report URL and no value of its own. ExtensionUtil then
	 * nests the element and the reason inside it as two string sub-extensions, in that order.
	 */
	public Extension toExtension() {
		Extension ext = new Extension(ReportImport.NICHT_IMPORTIERBARE_INHALTE.getUrl());
		ExtensionUtil.addStringExtension(ext, ReportImport.NICHT_IMPORTIERBARE_INHALTE_ELEMENT, element);
		ExtensionUtil.addStringExtension(ext, ReportImport.NICHT_IMPORTIERBARE_INHALTE_BEGRUENDUNG, begruendung);
		return ext;
	}

	@Override
	public String toString() {
		// StringBuilderAwsst starts from the class's simple name and adds each field under a
		// German label.
		StringBuilderAwsst sb = new StringBuilderAwsst(NichtImportierbarerInhalt.class.getSimpleName());
		sb.add("Element", element);
		sb.add("Begruendung", begruendung);
		return sb.toString();
	}
}
