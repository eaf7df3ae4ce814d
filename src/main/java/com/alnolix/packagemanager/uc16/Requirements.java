/*
 * Wraps the list of terminal entries that a package declares in its requirements section.
 */
package com.alnolix.packagemanager.uc16;

import java.io.Serializable;
import java.util.ArrayList;

public class Requirements implements Serializable {
	private ArrayList<Terminal> _terminals;

	public ArrayList<Terminal> getTerminals() {
		return _terminals;
	}

	public void setTerminals(ArrayList<Terminal> terminals) {
		this._terminals = terminals;
	}
}
