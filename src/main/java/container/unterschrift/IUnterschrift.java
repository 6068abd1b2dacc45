/*
 * Supplies each signature value through its own getter. The signature comes as raw bytes, and two
 * separate getters keep the MIME type of the resource apart from that of the signature.
 */
package container.unterschrift;

import java.time.Instant;

/**
 * Source of the values that Unterschrift.fromInterface copies one to one.
 */
public interface IUnterschrift {
	public String convertCode();
	public byte[] convertData();
	public String convertDisplay();
	public Instant convertErstelldatum();
	public String convertMimeTypeResource();
	public String convertMimeTypeUnterschrift();
	public String convertSystem();
	public String convertUnterschriebenImAuftragVon();
	public String convertVersion();
	public String convertWerHatUnterschrieben();
}
