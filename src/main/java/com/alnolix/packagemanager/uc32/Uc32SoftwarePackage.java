package com.alnolix.packagemanager.uc32;

import com.alnolix.packagemanager.AbstractSoftwarePackage;

import java.util.ArrayList;

/**
 * Implementation of the AbstractSoftwarePackage class for the connected
 * terminals<br>
 * This class contains the data of the my_software.xml file: See XML from UC32
 * 
 * @see AbstractSoftwarePackage
 */
public class Uc32SoftwarePackage extends AbstractSoftwarePackage {

	private static final long serialVersionUID = 1L;
	
	/**
	 * Integrity describes the package integrity mode:
	 * <ul>
	 * <li>sha1
	 * <li>crc32
	 * </ul>
	 */
	private String _integrity;

	/**
	 * The goal of this left field is help to identify the package. Here value
	 * is free
	 */
	private String _description;

	/**
	 * The version of the package
	 */
	private String _packageVersion;

	/**
	 * The provider or system integrator of the package
	 */
	private String _supplier;

	/**
	 * The technology of the package
	 */
	private String _technology;

	/**
	 * The requirements concerning package
	 */
	private Requirements _requirements;

	/**
	 * The configuration files related to package
	 */
	private ConfigurationFiles _configurationFiles;

	/**
	 * The persistents files related to package
	 */
	private PersistentFiles _persistentFiles;

	/**
	 * The platform
	 */
	private Platform _platform;

	/**
	 * The platform Extra
	 */
	private PlatformExtra _platformExtra;

	/**
	 * The list of applications
	 */
	private ArrayList<Application> _application;

	/**
	 * The list of datas
	 */
	private ArrayList<Data> _data;

	/**
	 * Set if we use signature or footprint
	 * 
	 * @param integrity
	 *            <ul>
	 *            <li>sha1 : if signature is used
	 *            <li>crc32 : if footprint is used
	 *            </ul>
	 */
	public void setIntegrity(String integrity) {
		// Stored as given. The documented values are sha1 and crc32, and nothing here checks the
		// string.
		_integrity = integrity;
	}

	/**
	 * return the mode of integrity used by the package
	 * 
	 * @return
	 *            <ul>
	 *            <li>sha1 : if signature is used
	 *            <li>crc32 : if footprint is used
	 *            </ul>
	 */
	public String getIntegrity() {
		return _integrity;
	}

	/**
	 * Description can be the name of the package
	 * 
	 * @param description
	 */
	public void setDescription(String description) {
		_description = description;
	}

	/**
	 * Return the description of the package
	 * 
	 * @return the description
	 */
	public String getDescription() {
		return _description;
	}

	/**
	 * The version of the package
	 * 
	 * @param packageVersion
	 */
	public void setPackageVersion(String packageVersion) {
		_packageVersion = packageVersion;
	}

	/**
	 * Get the version of the package
	 * 
	 * @return the version
	 */
	public String getPackageVersion() {
		return _packageVersion;
	}

	/**
	 * Set the supplier of the package
	 * 
	 * @param supplier
	 */
	public void setSupplier(String supplier) {
		_supplier = supplier;
	}

	/**
	 * Get the supplier of the package
	 * 
	 * @return the supplier
	 */
	public String getSupplier() {
		return _supplier;
	}

	/**
	 * Set the technology of the package
	 * 
	 * @param technology
	 */
	public void setTechnology(String technology) {
		_technology = technology;
	}

	/**
	 * Get the technology of the package
	 * 
	 * @return _technology
	 */
	public String getTechnology() {
		return _technology;
	}

	/**
	 * Set Requirements concerning package
	 * 
	 * @param requirements
	 *            reference to the Requirements
	 */
	public void setRequirements(Requirements requirements) {
		_requirements = requirements;
	}

	/**
	 * Get Requirements concerning package
	 * 
	 * @return Return the Requirements
	 */
	public Requirements getRequirements() {
		return _requirements;
	}

	/**
	 * Set ConfigurationFiles concerning package
	 * 
	 * @param pConfigurationFiles
	 */
	public void setConfigurationFiles(ConfigurationFiles pConfigurationFiles) {
		_configurationFiles = pConfigurationFiles;
	}

	/**
	 * Get ConfigurationFiles concerning package
	 * 
	 * @return Return the ConfigurationFiles
	 */
	public ConfigurationFiles getConfigurationFiles() {
		return _configurationFiles;
	}

	/**
	 * Set PersistentFiles concerning package
	 * 
	 * @param pPersistentFiles
	 */
	public void setPersistentFiles(PersistentFiles pPersistentFiles) {
		_persistentFiles = pPersistentFiles;
	}

	/**
	 * Get PersistentFiles concerning package
	 * 
	 * @return Return the PersistentFiles
	 */
	public PersistentFiles getPersistentFiles() {
		return _persistentFiles;
	}

	/**
	 * Store the platform into the package
	 * 
	 * @param pl
	 *            the loaded platform
	 */
	public void setPlatform(Platform pl) {
		_platform = pl;
	}

	/**
	 * Get platform concerning the package<br>
	 * If the platform is not loaded, it returns null
	 * 
	 * @return the platform
	 */
	public Platform getPlatform() {
		return _platform;
	}

	/**
	 * After this, getPlatform returns null, as it does before a platform is loaded.
	 */
	public void removePlatform() {
		_platform = null;
	}

	/**
	 * Store the platform extra into the package
	 * 
	 * @param ple
	 *            the loaded platform extra
	 */
	public void setPlatformExtra(PlatformExtra ple) {
		_platformExtra = ple;
	}

	/**
	 * Get platform extra concerning the package<br>
	 * If the platform extra is not loaded, it returns null
	 * 
	 * @return the platform extra
	 */
	public PlatformExtra getPlatformExtra() {
		return _platformExtra;
	}

	/**
	 * Store the list of the applications in the package
	 * 
	 * @param lApplication
	 *            the list of applications
	 */
	public void setApplications(ArrayList<Application> lApplication) {
		// The list is stored by reference, so removeApplication also changes the caller's list.
		_application = lApplication;
	}

	/**
	 * Get the list of applications
	 * 
	 * @return the list of applications
	 */
	public ArrayList<Application> getApplications() {
		return _application;
	}

	/**
	 * Removes only the first application whose id equals Id, compared case-sensitively. Id must
	 * not be null, and every application checked before the match must have an id, or compareTo
	 * throws a NullPointerException. A null list or no match leaves the package unchanged.
	 */
	public void removeApplication(String Id) {
		if (_application == null) {
			return;
		}

		for (int i = 0; i < _application.size(); i++) {
			// Returning right after remove avoids the index shift that removing inside a running
			// loop would cause.
			if (_application.get(i).getId().compareTo(Id) == 0) {
				_application.remove(i);
				return;
			}
		}
	}

	/**
	 * Store the list of DATA in the package
	 * 
	 * @param lData
	 *            the list of DATA
	 */
	public void setData(ArrayList<Data> lData) {
		// The list is stored by reference, so removeData also changes the caller's list.
		_data = lData;
	}

	/**
	 * Get the list of DATA
	 * 
	 * @return the list of DATA
	 */
	public ArrayList<Data> getData() {
		return _data;
	}

	/**
	 * Same rules as removeApplication: first match only, case-sensitive, non-null ids required up
	 * to the match, and no change on a null list.
	 */
	public void removeData(String Id) {
		if (_data == null) {
			return;
		}

		for (int i = 0; i < _data.size(); i++) {
			if (_data.get(i).getId().compareTo(Id) == 0) {
				_data.remove(i);
				return;
			}
		}
	}
	/**
	 * Get the list of applications files
	 * 
	 * @return the list of applications files
	 */
	public ArrayList<String> getApplicationsFiles() {
		// A new list is built on each call, holding names from every application in list order
		// with duplicates kept. It is empty when no applications are set.
		ArrayList<String> lApplicationFiles = new ArrayList<String>();

		if (_application != null) {
			for (int i = 0; i < _application.size(); i++) {
				lApplicationFiles.addAll(_application.get(i).getFileNames());
			}
		}

		return lApplicationFiles;
	}

	public String getType() {
		// Fixed tag for this package kind; it does not depend on the parsed content.
		return "UC32";
	}
}
