/*
 * Holds six device attributes as plain serializable strings, each with its own getter and setter:
 * battery installation date, installation date, MAC address, manufacturer, manufacturer date and
 * serial number. PersistentFiles keeps one instance through setAssignable.
 */
package com.alnolix.packagemanager.uc32;

import java.io.Serializable;

public class Assignable implements Serializable {
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * Dates are kept as raw strings, and no parsing or format check happens in this class, so any
	 * text a setter receives is stored and returned unchanged.
	 */
	private String _batteryInstallationDate;
	private String _installationDate;
	private String _macAddress;
	private String _manufacturer;
	private String _manufacturerDate;
	private String _serialNumber;
	
	public void setBatteryInstallationDate(String batteryInstallationDate)	{
		_batteryInstallationDate = batteryInstallationDate;
	}	
	public String getBatteryInstallationDate()	{
		return _batteryInstallationDate;
	}
	
	public void setInstallationDate(String installationDate)	{
		_installationDate = installationDate;
	}	
	public String getInstallationDate()	{
		return _installationDate;
	}
	
	public void setMacAddress(String macAddress)	{
		_macAddress = macAddress;
	}	
	public String getMacAddress()	{
		return _macAddress;
	}
	
	public void setManufacturer(String manufacturer)	{
		_manufacturer = manufacturer;
	}	
	public String getManufacturer()	{
		return _manufacturer;
	}

	public void setManufacturerDate(String manufacturerDate)	{
		_manufacturerDate = manufacturerDate;
	}	
	public String getManufacturerDate()	{
		return _manufacturerDate;
	}

	public void setSerialNumber(String serialNumber)	{
		_serialNumber = serialNumber;
	}	
	public String getSerialNumber()	{
		return _serialNumber;
	}
}
