/*
 * Describes one data file by its target, its source, an optional compressed location and a flag
 * string.
 */
package com.alnolix.packagemanager.uc32;

import java.io.Serializable;

public class DataFile implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Stored raw; nothing in this class checks or interprets the flag's value.
	 */
	private String _flag;

	private Target _target;

	private Source _source;

	private Compressed _compressed;
	
	public void setFlag(String flag) {
		_flag = flag;
	}

	public String getFlag() {
		return _flag;
	}

	public void setTarget(Target target) {
		_target = target;
	}

	public Target getTarget() {
		return _target;
	}

	public void setSource(Source source) {
		_source = source;
	}

	public Source getSource() {
		return _source;
	}

	public void setCompressed(Compressed compressed) {
		_compressed = compressed;
	}

	public Compressed getCompressed() {
		return _compressed;
	}	
}
