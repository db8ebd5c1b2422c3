package at.braviria.WeatherLocker;

//enum used as identifier for a weather lock. To prevent
//inconsistence RANDOM can only be used when starting and not after a reboot
public enum WeatherLockType {
	CLEAR,
	RAIN,
	THUNDER,
	RANDOM;
	
	/**
	 * case is ignored; "random" and "null" return null, and a null name throws.
	 */
	public static WeatherLockType fromString(String name) {
		if (name.equalsIgnoreCase("clear")) {
			return CLEAR;
		} else if (name.equalsIgnoreCase("rain")) {
			return RAIN;
		} else if (name.equalsIgnoreCase("thunder")) {
			return THUNDER;
		}
		return null;
	}
}
