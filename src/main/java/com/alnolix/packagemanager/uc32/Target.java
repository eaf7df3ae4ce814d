/*
 * Gives where a file goes: a location, which the other classes pass to U32File to classify the
 * file, and a volume string.
 */
package com.alnolix.packagemanager.uc32;

import java.io.Serializable;

public class Target implements Serializable {

	private static final long serialVersionUID = 1L;

	private String _location;

	private String _volume;

	public void setLocation(String location) {
		_location = location;
	}

	public String getLocation() {
		return _location;
	}

	public void setVolume(String volume) {
		_volume = volume;
	}

	public String getVolume() {
		return _volume;
	}
}
