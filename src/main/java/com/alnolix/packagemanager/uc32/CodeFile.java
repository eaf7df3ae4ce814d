/*
 * Describes one file of a package as a serializable bean that ties its install side (Target) to
 * its origin (Source), with optional Delta entries and a Compressed location.
 */
package com.alnolix.packagemanager.uc32;

import java.io.Serializable;
import java.util.ArrayList;

public class CodeFile implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Application, ConfigurationFiles, Platform and PlatformExtra call getTarget().getLocation()
	 * without a null check, so any CodeFile placed in their lists needs a target set.
	 */
	private Target _target;

	private Source _source;

	private ArrayList<Delta> _delta;

	private Compressed _compressed;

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

	public void setDelta(ArrayList<Delta> delta) {
		_delta = delta;
	}

	public ArrayList<Delta> getDelta() {
		return _delta;
	}

	public void setCompressed(Compressed compressed) {
		_compressed = compressed;
	}

	public Compressed getCompressed() {
		return _compressed;
	}
}
