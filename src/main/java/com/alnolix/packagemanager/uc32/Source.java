package com.alnolix.packagemanager.uc32;

import java.io.Serializable;

/**
 * Gives where a file comes from: a location string and an int size, which stays 0 until setSize is
 * called.
 */
public class Source implements Serializable {

	private String _location;

	private int _size;

	public void setLocation(String location) {
		_location = location;
	}

	public String getLocation() {
		return _location;
	}

	public void setSize(int size) {
		_size = size;
	}

	public int getSize() {
		return _size;
	}
}
