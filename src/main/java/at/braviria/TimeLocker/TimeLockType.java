package at.braviria.TimeLocker;

//enum used as identifier for time locks
public enum TimeLockType {
	DAY,
	NIGHT;
	
	//convert a string to a TimeLockType type
	public static TimeLockType fromString(String name) {
		if (name.equalsIgnoreCase("day")) {
			return DAY;
		} else if (name.equalsIgnoreCase("night")) {
			return NIGHT;
		}
		return null;
	}
}
