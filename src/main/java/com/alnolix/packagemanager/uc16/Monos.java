/*
 * Holds the monos section of a system package: its version, boot, final and protected-area
 * addresses, crc and components. Each of these is a string taken as given. In the sample
 * descriptor protectedAreaAddress is inactive rather than an address, so callers must not assume
 * it parses as a number. It is Serializable because it travels inside packages returned over RMI.
 */
package com.alnolix.packagemanager.uc16;

import java.io.Serializable;
import java.util.ArrayList;

public class Monos implements Serializable {
	private String _version;
	private String _finalAddress;
	private String _bootAddress;
	private String _protectedAreaAddress;
	private String _crc;
	/**
	 * Null until set; the setter stores the caller's list itself.
	 */
	private ArrayList<Component> _components;

	public String getBootAddress() {
		return _bootAddress;
	}

	public void setBootAddress(String bootAddress) {
		this._bootAddress = bootAddress;
	}

	public ArrayList<Component> getComponents() {
		return _components;
	}

	public void setComponents(ArrayList<Component> components) {
		this._components = components;
	}

	public String getCrc() {
		return _crc;
	}

	public void setCrc(String crc) {
		this._crc = crc;
	}

	public String getFinalAddress() {
		return _finalAddress;
	}

	public void setFinalAddress(String finalAddress) {
		this._finalAddress = finalAddress;
	}

	public String getProtectedAreaAddress() {
		return _protectedAreaAddress;
	}

	public void setProtectedAreaAddress(String protectedAreaAddress) {
		this._protectedAreaAddress = protectedAreaAddress;
	}

	public String getVersion() {
		return _version;
	}

	public void setVersion(String version) {
		this._version = version;
	}
}
