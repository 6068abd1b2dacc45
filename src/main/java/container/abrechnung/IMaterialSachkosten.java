package container.abrechnung;

import java.math.BigDecimal;

/**
 * Source-side view of one material or Sachkosten entry of a billing position, copied by
 * MaterialSachkosten.fromInterface.
 */
public interface IMaterialSachkosten {

	int convertSequence();

	String convertBezeichnung();

	Integer convertAnzahl();

	BigDecimal convertEinzelPreis();
}
