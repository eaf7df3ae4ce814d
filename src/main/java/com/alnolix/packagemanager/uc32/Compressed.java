/*
 * Holds a single location string for the compressed form of a code or data file.
 */
package com.alnolix.packagemanager.uc32;

import java.io.Serializable;

public class Compressed implements Serializable {

	private static final long serialVersionUID = 1L;

	private String _location;

	public void setLocation(String location) {
		_location = location;
	}

	public String getLocation() {
		return _location;
	}
}
