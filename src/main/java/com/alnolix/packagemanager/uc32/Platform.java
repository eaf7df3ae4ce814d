package com.alnolix.packagemanager.uc32;

import com.alnolix.naming.u32.U32File;

import java.io.Serializable;
import java.util.ArrayList;

public class Platform implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Version of the terminal software
	 */
	private String _version;

	/**
	 * Requirements concerning the Platform
	 */
	private Requirements _requirements;

	/**
	 * This field contains infos about files at the Platform level
	 */
	private ArrayList<CodeFile> _codeFiles;
	
	private CodeFile _kernel = null;
	
	private ArrayList<String> _lFilenames = null;
	private ArrayList<CodeFile> _lPeripheralFiles = null;
	private ArrayList<CodeFile> _lSharedLibraryFiles = null;

	/**
	 * Set the version of the platform
	 * 
	 * @param pVersion
	 */
	public void setVersion(String pVersion) {
		_version = pVersion;
	}

	/**
	 * Get the version of platform
	 * 
	 * @return the version
	 */
	public String getVersion() {
		return _version;
	}

	/**
	 * Set requirements concerning the Platform
	 * 
	 * @param pRequirements
	 *            a Requirements
	 */
	public void setRequirements(Requirements pRequirements) {
		_requirements = pRequirements;
	}

	/**
	 * return requirements concerning the Platform
	 * 
	 * @return a Requirements
	 */
	public Requirements getRequirements() {
		return _requirements;
	}

	/**
	 * Set files related to terminal
	 * 
	 * @param pFiles
	 *            a List of CodeFile
	 */
	public void setCodeFiles(ArrayList<CodeFile> pFiles) {
		_codeFiles = pFiles;
	}

	/**
	 * Return files related to Platform
	 * 
	 * @return a List of CodeFile
	 */
	public ArrayList<CodeFile> getCodeFiles() {
		return _codeFiles;
	}
	
	public ArrayList<String> getFileNames() {
		// Built once. Later setCodeFiles calls do not refresh this list, and all callers share the
		// same instance.
		if (_lFilenames != null) {
			return _lFilenames;
		}
		
		_lFilenames = new ArrayList<String>();
		
		if (_codeFiles != null) {
			for (int i = 0; i < _codeFiles.size(); i++) {
				String codeFileName = _codeFiles.get(i).getTarget().getLocation();
				_lFilenames.add(codeFileName);
			}
		}
		
		return _lFilenames;
	}
	
	public CodeFile getKernel() {
		// Only a found kernel is cached. Unlike the other lookups this one has no null check, so
		// _codeFiles must be set.
		if (_kernel != null) {
			return _kernel;
		}
		
		for (int i = 0; i < _codeFiles.size(); i++) {
			CodeFile currentCodeFile = _codeFiles.get(i);
			// If several entries match, the first one wins.
			if (U32File.isKernel(currentCodeFile.getTarget().getLocation())) {
				_kernel = currentCodeFile;
				break;
			}
		}
		
		return _kernel;
	}

	public ArrayList<CodeFile> getPeripheralFiles()	{
		// Peripheral and shared-library lists are cached like the file names, and an empty result
		// is cached too.
		if (_lPeripheralFiles != null) {
			return _lPeripheralFiles;
		}
		
		_lPeripheralFiles = new ArrayList<CodeFile>();
		
		if (_codeFiles != null) {
			for (int i = 0; i < _codeFiles.size(); i++) {
				CodeFile currentCodeFile = _codeFiles.get(i);
				if (U32File.isPeripheral(currentCodeFile.getTarget().getLocation())) {
					_lPeripheralFiles.add(currentCodeFile);
				}
			}
		}

		return _lPeripheralFiles;
	}

	public ArrayList<CodeFile> getSharedLibraryFiles()	{
		if (_lSharedLibraryFiles != null) {
			return _lSharedLibraryFiles;
		}
		
		_lSharedLibraryFiles = new ArrayList<CodeFile>();
		
		if (_codeFiles != null) {
			for (int i = 0; i < _codeFiles.size(); i++) {
				CodeFile currentCodeFile = _codeFiles.get(i);
				if (U32File.isSharedLibrary(currentCodeFile.getTarget().getLocation())) {
					_lSharedLibraryFiles.add(currentCodeFile);
				}
			}
		}

		return _lSharedLibraryFiles;
	}
}
