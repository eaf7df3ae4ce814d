/*
 * Holds the hardware dependency groups used by a package, a platform or an application; each
 * HardwareDependencies carries its own list of SAP codes, kept by reference.
 */
package com.alnolix.packagemanager.uc32;

import java.io.Serializable;
import java.util.ArrayList;

public class Requirements implements Serializable {

	private static final long serialVersionUID = 1L;

	private ArrayList<HardwareDependencies> _hardwareDependencies;

	public void setHardwareDependencies(ArrayList<HardwareDependencies> hardwareDependencies) {
		_hardwareDependencies = hardwareDependencies;
	}

	public ArrayList<HardwareDependencies> getHardwareDependencies() {
		return _hardwareDependencies;
	}
}
