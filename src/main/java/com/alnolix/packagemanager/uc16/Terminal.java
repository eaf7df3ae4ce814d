/*
 * Holds one terminal requirement as five strings taken as given. In the samples, values such as
 * n/a or digit strings appear, so comparing them is left to callers.
 */
package com.alnolix.packagemanager.uc16;

import java.io.Serializable;

public class Terminal implements Serializable {
	private String _system;
	private String _systemType;
	private String _model;
	private String _family;
	/**
	 * Kept as text; the samples show n/a here, so this is not a boolean.
	 */
	private String _certified;

	public String getCertified() {
		return _certified;
	}

	public void setCertified(String certified) {
		this._certified = certified;
	}

	public String getFamily() {
		return _family;
	}

	public void setFamily(String family) {
		this._family = family;
	}

	public String getModel() {
		return _model;
	}

	public void setModel(String model) {
		this._model = model;
	}

	public String getSystem() {
		return _system;
	}

	public void setSystem(String system) {
		this._system = system;
	}

	public String getSystemType() {
		return _systemType;
	}

	public void setSystemType(String systemType) {
		this._systemType = systemType;
	}
}
