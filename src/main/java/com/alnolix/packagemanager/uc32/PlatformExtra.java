/*
 * Wraps extra platform code files and sorts them by target name into firmware and font lists with
 * U32File's tests, plus a list of all target names. Firmware and font lists are rebuilt on each
 * call, while the name list is built once.
 */
package com.alnolix.packagemanager.uc32;

import com.alnolix.naming.u32.U32File;

import java.io.Serializable;
import java.util.ArrayList;

public class PlatformExtra implements Serializable {

	private ArrayList<CodeFile> _codeFiles;
	
	/**
	 * Filled by the first getFileNames call and returned as is afterwards; setCodeFiles does not
	 * clear it.
	 */
	private ArrayList<String> _lFilenames = null;
	private ArrayList<CodeFile> _firmwareFiles = null;
	private ArrayList<CodeFile> _fontFiles = null;

	public void setCodeFiles(ArrayList<CodeFile> codeFiles)	{
		_codeFiles = codeFiles;
	}	
	public ArrayList<CodeFile> getCodeFiles()	{
		return _codeFiles;
	}

	/**
	 * Replaces _firmwareFiles with a new list each time, so an earlier result a caller holds is
	 * left untouched; a null code file list gives an empty list.
	 */
	public ArrayList<CodeFile> getFirmwareFiles()	{
		_firmwareFiles = new ArrayList<CodeFile>();
		
		if (_codeFiles != null)
		{
			for (CodeFile cFile : _codeFiles)
			{
				if (U32File.isFirmware(cFile.getTarget().getLocation()))
				{
					_firmwareFiles.add(cFile);
				}
			}
		}

		return _firmwareFiles;
	}

	/**
	 * Same filter as getFirmwareFiles but with U32File.isFont; a file that passes both tests
	 * appears in both lists.
	 */
	public ArrayList<CodeFile> getFontFiles()	{
		_fontFiles = new ArrayList<CodeFile>();
		
		if (_codeFiles != null)
		{
			for (CodeFile cFile : _codeFiles)
			{
				if (U32File.isFont(cFile.getTarget().getLocation()))
				{
					_fontFiles.add(cFile);
				}
			}
		}

		return _fontFiles;
	}

	public ArrayList<String> getFileNames() {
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

}
