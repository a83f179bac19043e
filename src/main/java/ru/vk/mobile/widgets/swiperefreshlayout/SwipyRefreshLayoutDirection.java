/*
 * Maps swipe-refresh directions to int codes 0 to 2; getFromInt converts a code back and returns
 * BOTH for any unknown value, such as 7.
 */
package ru.vk.mobile.widgets.swiperefreshlayout;

/**
 * Enum variable to set the direction
 */
public enum SwipyRefreshLayoutDirection {
	
	TOP(0),
	BOTTOM(1),
	
	BOTH(2);
	
	private int mValue;

	SwipyRefreshLayoutDirection(int v) {
		this.mValue = v;
	}

	public static SwipyRefreshLayoutDirection getFromInt(int v) {
		for (SwipyRefreshLayoutDirection value : SwipyRefreshLayoutDirection.values()) {
			if (value.mValue == v) {
				return value;
			}
		}
		return BOTH;
	}

}
