/*
 * Holds one delta entry of a code file as two strings, an ancestor and a location, both stored as
 * given.
 */
package com.alnolix.packagemanager.uc32;

import java.io.Serializable;

public class Delta implements Serializable {

	private static final long serialVersionUID = 1L;

	private String _ancestor;

	private String _location;

	public void setAncestor(String ancestor) {
		_ancestor = ancestor;
	}

	public String getAncestor() {
		return _ancestor;
	}

	public void setLocation(String location) {
		_location = location;
	}

	public String getLocation() {
		return _location;
	}
}
