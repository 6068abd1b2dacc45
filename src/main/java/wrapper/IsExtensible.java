package wrapper;

import java.util.Objects;

import org.hl7.fhir.instance.model.api.IBaseDatatype;
import org.hl7.fhir.instance.model.api.IBaseExtension;
import org.hl7.fhir.instance.model.api.IBaseHasExtensions;
import org.hl7.fhir.r4.model.Extension;

/**
 * Interface für extensible Klassen
 *
 */
public interface IsExtensible
{
	/**
	 * Konvertiert die Klasse in eine Extension
	 * 
	 * @param url die URL der Extension
	 * @return die erzeugte Extension
	 */
	public Extension toExtension(String url);
	
	/**
	 * Fügt eine Extension zu einem Element.
	 * 
	 * @param base das Element, zu dem die Extension hinzugefügt werden soll
	 * @param url die URL
	 */
	public void addAsExtension(IBaseHasExtensions base, String url);
	
	/**
	 * Erzeugt ein Extension Objekt für einen IBaseDatatype.
	 * URL und Value werden nur gesetzt, wenn value nicht leer ist.
	 * 
	 * @param url die URL, muss gesetzt sein
	 * @param value optionales value, darf null sein
	 * @return ein Extension Objekt
	 */
	public static Extension obtainExtension(String url, IBaseDatatype value)
	{
		// The url is required even when it ends up unused because the value is empty.
		Objects.requireNonNull(url);
		
		var ext = new Extension();
		
		// A null or empty value yields an Extension with neither url nor value, so callers must
		// not assume the url is set.
		if((value != null) && !value.isEmpty())
		{
			ext.setUrl(url).setValue(value);
		}
		
		return ext;
	}
	/**
	 * Fügt eine Extension zu einem Element.
	 * @param base das Element, zu dem die Extension hinzugefügt werden soll
	 * @param url die URL der Extension
	 * @param value optionalen Value
	 */
	public static void addExtensionToBase(IBaseHasExtensions base, String url, IBaseDatatype value)
	{
		// Both checks run before anything else, so a null base or url throws even when the value
		// is empty.
		Objects.requireNonNull(url);
		Objects.requireNonNull(base);		
		
		// Unlike obtainExtension, nothing at all is added to base for a null or empty value, so no
		// blank extension appears.
		if((value != null) && !value.isEmpty())
		{
			IBaseExtension<?, ?> ext = base.addExtension();
			ext.setUrl(url);
			ext.setValue(value);
		}
	} 
}
