/*
 * Contract for a serializable package holding events, structures, a name, a type string and a map
 * of file names to bytes, with lookups returning a file's bytes or a stream over them.
 */
package com.alnolix.packagemanager;

import java.io.Serializable;
import java.util.Map;

public interface SoftwarePackage extends Serializable {
	public void setEvents(Events events);
	
	public Events getEvents();
	
	public void setStructures(Structures structures);
	
	public Structures getStructures();

	/**
	 * The explorer dispatches on this value, ignoring case.
	 */
	public String getType();

    public String getPackageName();
            
    public void setPackageName(String packageName);
	
    public java.io.InputStream findResource(String name);

	public Map<String, byte[]> getFileMap();

	public void setFileMap(Map<String, byte[]> _fileMap);

	public byte [] getFileBytes(String fileName);
	
}
