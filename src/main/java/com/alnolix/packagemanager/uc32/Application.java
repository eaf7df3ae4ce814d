package com.alnolix.packagemanager.uc32;

import com.alnolix.naming.u32.SoftwareType;
import com.alnolix.naming.u32.U32File;
import com.alnolix.packagemanager.parser.Uc32PackageParser;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * This class listed at the tree level just under Platform that applications will be installed
 */
public class Application implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Types in application description file
	 */
	private static final String SSA = "ssa";
	private static final String SBA = "sba";

	/**
	 * Id of the application
	 */
	private String _id;

	/**
	 * The type of application
	 */
	private String _type;

	/**
	 * The version of application
	 */
	private String _version;

	private Requirements _requirements;

	/**
	 * The code Files of application
	 */

	private ArrayList<CodeFile> _codeFiles;
	
	/**
	 * The data files of the application
	 */
	private ArrayList<DataFile> _dataFiles;
	
	/**
	 * Name of the target application configuration file
	 */
	private String _configFileName = null;
	
	/**
	 * Path of the source application configuration file
	 */
	private String _configFilePath = null;

	public void setId(String id) {
		_id = id;
	}

	public String getId() {
		return _id;
	}

	public void setType(String type) {
		_type = type;
	}

	public String getType() {
		return _type;
	}

	/**
	 * Return the type of the application
	 * 
	 * @return SoftwareType : SYSTEM_BUSINESS_APPLICATION or SYSTEM_APPLICATION
	 *         or USER_APPLICATION
	 */
	public SoftwareType getApplicationType() {
		// Without integrity mode the type comes from the configuration file name; with it, the
		// type comes from the value stored in _type.
		if (!Uc32PackageParser.isIntegrity()) {
			String configFileName = getConfigFileName();
			if (U32File.isSystemApplication(configFileName)) {
				return SoftwareType.SYSTEM_APPLICATION;
			}
			else if (U32File.isSystemBusinessApplication(configFileName)) {
				return SoftwareType.SYSTEM_BUSINESS_APPLICATION;
			}
			else {
				return SoftwareType.USER_APPLICATION;
			}
		}
		else {
			// A null or unrecognised type falls back to USER_APPLICATION, and the match against
			// "ssa" and "sba" is case-sensitive.
			if (_type == null) {
				return SoftwareType.USER_APPLICATION;
			}
			else {
				if (_type.equals(Application.SSA)) {
					return SoftwareType.SYSTEM_APPLICATION;
				}
				else if (_type.equals(Application.SBA)) {
					return SoftwareType.SYSTEM_BUSINESS_APPLICATION;
				}
				else {
					return SoftwareType.USER_APPLICATION;
				}
			}
		}
	}

	public void setVersion(String version) {
		_version = version;
	}

	public String getVersion() {
		return _version;
	}

	public void setRequirements(Requirements requirements) {
		_requirements = requirements;
	}

	public Requirements getRequirements() {
		return _requirements;
	}

	public void setCodeFiles(ArrayList<CodeFile> codeFiles) {
		_codeFiles = codeFiles;
	}

	public ArrayList<CodeFile> getCodeFiles() {
		return _codeFiles;
	}
	
	public void setDataFiles(ArrayList<DataFile> DataFiles) {
		_dataFiles = DataFiles;
	}

	public ArrayList<DataFile> getDataFiles() {
		return _dataFiles;
	}

	/**
	 * Get the configuration file name of the application<br>
	 * This method parse the application code files list and returns the name of
	 * the file containing the application configuration. The following table
	 * gives the filename of the file at various steps of application process
	 * <ul>
	 * <li>In source downloaded file: yyy.cfg - where yyy is the application name
	 * <li>In UC32 PAckage: zzz.cfg
	 * <li>In Terminal: aum.cfg
	 * </ul>
	 * 
	 * @return The name of application configuration file
	 */
	public String getConfigFileName() {
		// Only a found name is cached. When no code file is a configuration file, every call scans
		// again and returns null. _codeFiles must be set before the first call.
		if (_configFileName != null) {
			return _configFileName;
		}

		String fileName = null;
		for (CodeFile cFile : _codeFiles) {
			fileName = cFile.getTarget().getLocation();
			if (U32File.isConfigurationFile(fileName)) {
				// Name and path are taken from the same code file, so they describe one entry.
				_configFileName = fileName;
				_configFilePath = cFile.getSource().getLocation();
				break;
			}
		}

		return _configFileName;
	}

	public String getConfigFilePath() {
		// The path is filled only as a side effect of the name lookup.
		if (_configFilePath == null) {
			getConfigFileName();
		}

		return _configFilePath;
	}

	/**
	 * Return a list of all files related to the application<br>
	 * <br>
	 * Example list of files for an application is: appli.cfg, appli.reg,
	 * appli.sgn, appli.ic8, appli.chm, appli.kmp, appli.dll, ...
	 * 
	 * @return The list of all file names
	 */
	public ArrayList<String> getFileNames() {
		// A new list is built on each call, so callers may change it freely. Names keep code-file
		// order.
		ArrayList<String> lFiles = new ArrayList<String>();
		if (_codeFiles != null) {
			for (int i = 0; i < _codeFiles.size(); i++) {
				String codeFileName = _codeFiles.get(i).getTarget().getLocation();
				lFiles.add(codeFileName);
			}
		}

		return lFiles;
	}
}
