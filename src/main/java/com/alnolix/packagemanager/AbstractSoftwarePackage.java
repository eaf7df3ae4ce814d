package com.alnolix.packagemanager;

import java.util.Map;

/**
 * Base for package types. It holds the shared properties and serves file lookups from an in-memory
 * map of file names to bytes. getType is left to subclasses.
 */
public abstract class AbstractSoftwarePackage implements SoftwarePackage {

	protected Events _events;
	protected Structures _structures;
	protected String _packageName;

	protected Map<String, byte[]> _files; //	map of files needed by package

	protected java.io.InputStream in;

    public void setEvents(Events events) {
        this._events = events;
    }

    public Events getEvents() {
        return _events;
    }

    public void setStructures(Structures structures) {
         this._structures = structures;
    }

    public Structures getStructures() {
        return _structures;
    }

    public void setPackageName(String packageName) {
        this._packageName = packageName;
    }

    public String getPackageName() {
        return _packageName;
    }

	public Map<String, byte[]> getFileMap() {
		return _files;
	}

	public void setFileMap(Map<String, byte[]> fileMap) {
		this._files = fileMap;
	}

	
	
	//	default implementation that reads a file from the file map by name
	public byte [] getFileBytes(String fileName) {
		byte [] bytes = null;
		// Returns null both when no map has been set and when the name is absent, so callers
		// cannot tell the two cases apart.
		if (_files != null) {
			bytes = _files.get(fileName);
		}
		
		return bytes;
	}
	
	
	//	default implementation that opens a file from the file map by name as a stream
	public java.io.InputStream findResource(String name) {
		java.io.ByteArrayInputStream bais = null;
		
		// A missing file gives a null stream, not an exception. Each call opens a new stream over
		// the stored bytes.
		byte [] bytes = getFileBytes(name);
		if (bytes != null) {
			bais = new java.io.ByteArrayInputStream(bytes);
		}
			
		return bais;
	}
}
