package util.mapper;

import com.google.common.collect.BiMap;
import com.google.common.collect.HashBiMap;

import javax.annotation.Nullable;

import org.hl7.fhir.r4.model.BooleanType;

import util.HapiUtil;
import util.NullOrEmptyUtil;

/**
 * Helferklasse zum Mappen von String <-> Boolean über BiMaps
 */
public class BooleanStringMapper {

	/**
	 * Each map holds exactly one string per boolean, so inverse() yields a single string for true
	 * and one for false.
	 */
	private static BiMap<String, Boolean> biMap01 = HashBiMap.create();
	private static BiMap<String, Boolean> biMapJN;
	private static BiMap<String, Boolean> biMapJaNein;
	private static BiMap<String, Boolean> biMapTrueFalse;
	private static BiMap<String, Boolean> biMapX;

	static {
		biMap01.put("0", false);
		biMap01.put("1", true);
	}

	static {
		biMapJN = HashBiMap.create();
		biMapJN.put("N", false);
		biMapJN.put("J", true);
	}

	static {
		biMapJaNein = HashBiMap.create();
		biMapJaNein.put("Nein", false);
		biMapJaNein.put("Ja", true);
	}

	static {
		biMapTrueFalse = HashBiMap.create();
		biMapTrueFalse.put("false", false);
		biMapTrueFalse.put("true", true);
	}

	static {
		biMapX = HashBiMap.create();
		// False maps to "", so mapBooleanToStringX(false) returns "". mapStringXToBoolean("")
		// still returns null, because empty input is rejected before the lookup.
		biMapX.put("", false);
		biMapX.put("X", true);
	}

	/*
	 * Mapping vom Wert Boolean auf einen String z.B. TRUE --> 1
	 * 
	 * @param bool TRUE oder FALSE als Boolean
	 * 
	 * @return 1 oder 0 als String
	 */

	@Nullable
	public static String mapBooleanToString01(final Boolean bool) {
		return mapBoolean(bool, biMap01);
	}

	/**
	 * Mapping vom Wert Boolean auf einen String z.B. TRUE -> J
	 * @param bool TRUE oder FALSE als Boolean
	 * @return J oder N als String
	 */
	@Nullable
	public static String mapBooleanToStringJN(final Boolean bool) {
		return mapBoolean(bool, biMapJN);
	}

	/**
	 * Mapping vom Wert Boolean auf einen String z.B. TRUE -> Ja
	 * @param bool TRUE oder FALSE als Boolean
	 * @return Ja oder Nein als String
	 */
	@Nullable
	public static String mapBooleanToJaNein(final Boolean bool) {
		return mapBoolean(bool, biMapJaNein);
	}


	@Nullable
	public static String mapBooleanToStringTrueFalse(final Boolean bool) {
		return mapBoolean(bool, biMapTrueFalse);
	}

	@Nullable
	public static String mapBooleanToStringX(final Boolean bool) {
		return mapBoolean(bool, biMapX);
	}

	@Nullable
	public static Boolean mapString01ToBoolean(final String string) {
		return mapString(string, biMap01);
	}

	@Nullable
	public static Boolean mapStringJNToBoolean(final String string) {
		return mapString(string, biMapJN);
	}

	@Nullable
	public static Boolean mapJaNeinToBoolean(final String string) {
		return mapString(string, biMapJaNein);
	}

	@Nullable
	public static Boolean mapStringTrueFalseToBoolean(final String string) {
		return mapString(string, biMapTrueFalse);
	}

	@Nullable
	public static Boolean mapStringXToBoolean(final String string) {
		return mapString(string, biMapX);
	}

	public static String convertBooleanTypeToString(final BooleanType booleanType) {
		// A null Boolean from the conversion gives null, not "0".
		return BooleanStringMapper.mapBooleanToString01(HapiUtil.convertBooleanTypeToBoolean(booleanType));
	}

	@Nullable
	private static String mapBoolean(final Boolean bool, final BiMap<String, Boolean> biMap) {
		if (bool != null) {
			return biMap.inverse()
					.get(bool);
		}
		return null;
	}

	@Nullable
	private static Boolean mapString(final String string, final BiMap<String, Boolean> biMap) {
		if (!NullOrEmptyUtil.isNullOrEmpty(string)) {
			// The lookup is case-sensitive: "j" or "TRUE" give null, not a boolean.
			if (biMap.containsKey(string)) {
				return biMap.get(string);
			}
		}
		return null;
	}

}
