/*
 * Wraps a list of code files and sorts them by target name with U32File's naming tests into
 * configuration files and add-ons. It also gives the list of all target names.
 */
package com.alnolix.packagemanager.uc32;

import com.alnolix.naming.u32.U32File;

import java.io.Serializable;
import java.util.ArrayList;

public class ConfigurationFiles implements Serializable {

	private ArrayList<CodeFile> _codeFiles;
	
	/**
	 * Filled by the first getFileNames call and then returned as is, so a later setCodeFiles does
	 * not rebuild it.
	 */
	private ArrayList<String> _lFilenames = null;
	private ArrayList<CodeFile> _osConfigurationFiles;
	private ArrayList<CodeFile> _addOnFiles;

	public void setCodeFiles(ArrayList<CodeFile> codeFiles) {
		_codeFiles = codeFiles;
	}

	public ArrayList<CodeFile> getCodeFiles() {
		return _codeFiles;
	}
	
	/**
	 * Builds a new list on each call, unlike getFileNames, so it follows the current code files; a
	 * null code file list yields an empty list.
	 */
	public ArrayList<CodeFile> getOsConfigurationFiles()	{
		_osConfigurationFiles = new ArrayList<CodeFile>();
		
		if (_codeFiles != null)
		{
			for (CodeFile cFile : _codeFiles)
			{
				if (U32File.isConfigurationFile(cFile.getTarget().getLocation()))
				{
					_osConfigurationFiles.add(cFile);
				}
			}
		}

		return _osConfigurationFiles;
	}

	/**
	 * Same filter pattern with U32File.isAddOn; a file that also passes isConfigurationFile
	 * appears in both lists.
	 */
	public ArrayList<CodeFile> getAddOnFiles()	{
		_addOnFiles = new ArrayList<CodeFile>();
		
		if (_codeFiles != null)
		{
			for (CodeFile cFile : _codeFiles)
			{
				if (U32File.isAddOn(cFile.getTarget().getLocation()))
				{
					_addOnFiles.add(cFile);
				}
			}
		}

		return _addOnFiles;
	}

	public ArrayList<String> getFileNames() {
		if (_lFilenames != null) {
			return _lFilenames;
		}
		
		_lFilenames = new ArrayList<String>();
		
		if (_codeFiles != null) {
			for (CodeFile cFile : _codeFiles)
			{
				_lFilenames.add(cFile.getTarget().getLocation());
			}
		}
		
		return _lFilenames;
	}
}
