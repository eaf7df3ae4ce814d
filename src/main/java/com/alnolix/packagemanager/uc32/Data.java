/*
 * Describes one data entry of a package by id and version, with its data files.
 * Uc32SoftwarePackage.removeData calls compareTo on getId, so an entry whose id is null raises
 * NullPointerException there.
 */
package com.alnolix.packagemanager.uc32;

import java.io.Serializable;
import java.util.ArrayList;

public class Data implements Serializable {

	private static final long serialVersionUID = 1L;

	private String _id;

	private String _version;

	private ArrayList<DataFile> _dataFile;

	public void setId(String id) {
		_id = id;
	}

	public String getId() {
		return _id;
	}

	public void setVersion(String version) {
		_version = version;
	}

	public String getVersion() {
		return _version;
	}

	public void setDataFiles(ArrayList<DataFile> DataFile) {
		_dataFile = DataFile;
	}

	public ArrayList<DataFile> getDataFiles() {
		return _dataFile;
	}
}
