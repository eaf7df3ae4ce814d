/*
 * Holds a list of SAP code strings that Requirements groups; the list is stored and returned by
 * reference, not copied.
 */
package com.alnolix.packagemanager.uc32;

import java.io.Serializable;
import java.util.ArrayList;

public class HardwareDependencies implements Serializable {

	private static final long serialVersionUID = 1L;

	private ArrayList<String> _sapCodes;

	public void setSapCodes(ArrayList<String> sapCodes) {
		_sapCodes = sapCodes;
	}

	public ArrayList<String> getSapCodes() {
		return _sapCodes;
	}
}
