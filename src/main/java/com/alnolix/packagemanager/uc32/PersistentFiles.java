/*
 * Groups the persistent part of a package: three strings kept as given (protocol, rbDelay,
 * terminal), one Assignable with device details, and a list of code files.
 */
package com.alnolix.packagemanager.uc32;

import java.io.Serializable;
import java.util.ArrayList;

public class PersistentFiles implements Serializable {
	
	private static final long serialVersionUID = 1L;
	
	private String _protocol;
	/**
	 * Stored as a String; no parsing or range check is done in this class.
	 */
	private String _rbDelay;
	private String _terminal;
	
	private Assignable _assignable;
	/**
	 * Singular name, but it holds the whole list passed to setCodeFiles, shared by reference.
	 */
	private ArrayList<CodeFile> _codeFile;
	
	public void setProtocol(String protocol)	{
		_protocol = protocol;
	}	
	public String getProtocol()	{
		return _protocol;
	}

	public void setRbDelay(String rbDelay)	{
		_rbDelay = rbDelay;
	}	
	public String getRbDelay()	{
		return _rbDelay;
	}
	
	public void setTerminal(String terminal)	{
		_terminal = terminal;
	}	
	public String getTerminal()	{
		return _terminal;
	}
	
	public void setAssignable(Assignable assignable)	{
		_assignable = assignable;
	}	
	public Assignable getAssignable()	{
		return _assignable;
	}

	public void setCodeFiles(ArrayList<CodeFile> codeFile)	{
		_codeFile = codeFile;
	}	
	public ArrayList<CodeFile> getCodeFiles()	{
		return _codeFile;
	}

}
