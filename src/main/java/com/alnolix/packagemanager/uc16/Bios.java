/*
 * Holds the bios section of a system package: its version, family, two addresses, crc and its
 * component list. All of these are kept as plain strings with no conversion or checks. It is
 * Serializable so that it can travel inside a package sent over RMI. With no declared
 * serialVersionUID, the runtime derives one from the class shape, so client and server need
 * matching classes.
 */
package com.alnolix.packagemanager.uc16;

import java.io.Serializable;
import java.util.ArrayList;

public class Bios  implements Serializable{
	private String _version;
	private String _family;
	private String _finalAddress;
	private String _indirectionAddress;
	private String _crc;
	/**
	 * May be null until set; nothing here creates the list.
	 */
	private ArrayList<Component> _components;
	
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
	public String getFamily() {
		return _family;
	}
	public void setFamily(String family) {
		this._family = family;
	}
	public String getFinalAddress() {
		return _finalAddress;
	}
	public void setFinalAddress(String finalAddress) {
		this._finalAddress = finalAddress;
	}
	public String getIndirectionAddress() {
		return _indirectionAddress;
	}
	public void setIndirectionAddress(String indirectionAddress) {
		this._indirectionAddress = indirectionAddress;
	}
	public String getVersion() {
		return _version;
	}
	public void setVersion(String version) {
		this._version = version;
	}
}
