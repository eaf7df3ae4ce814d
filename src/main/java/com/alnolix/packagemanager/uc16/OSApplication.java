/*
 * Holds the osApplication section's version and component list as given, serializable for transfer
 * inside packages over RMI.
 */
package com.alnolix.packagemanager.uc16;

import java.io.Serializable;
import java.util.ArrayList;

public class OSApplication implements Serializable {
	private String _version;
	private ArrayList<Component> _components;

	public ArrayList<Component> getComponents() {
		return _components;
	}

	public void setComponents(ArrayList<Component> components) {
		this._components = components;
	}

	public String getVersion() {
		return _version;
	}

	public void setVersion(String version) {
		this._version = version;
	}
}
