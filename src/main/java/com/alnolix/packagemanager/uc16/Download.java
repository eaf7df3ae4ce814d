/*
 * Wraps the component list of an application package's download section.
 */
package com.alnolix.packagemanager.uc16;

import java.io.Serializable;
import java.util.ArrayList;

public class Download implements Serializable {
	private ArrayList<Component> _components;

	public ArrayList<Component> getComponents() {
		return _components;
	}

	public void setComponents(ArrayList<Component> components) {
		this._components = components;
	}
}
