/*
 * Holds one component entry as ten strings: five target attributes and five source attributes,
 * each with a plain getter and setter. Values are stored as given and are not interpreted. In the
 * sample package descriptions an offset can read inactive instead of a hex value, so numeric
 * parsing of these fields must allow for that. The class must stay Serializable, because
 * components sit in lists inside packages returned over RMI.
 */
package com.alnolix.packagemanager.uc16;

import java.io.Serializable;

public class Component implements Serializable {
	private String _target;
	private String _targetLocation;
	private String _targetOffset;
	private String _targetLength;
	private String _targetFormat;
	private String _source;
	private String _sourceLocation;
	private String _sourceOffset;
	private String _sourceLength;
	private String _sourceFormat;

	public String getSource() {
		return _source;
	}

	public void setSource(String source) {
		this._source = source;
	}

	public String getSourceFormat() {
		return _sourceFormat;
	}

	public void setSourceFormat(String sourceFormat) {
		this._sourceFormat = sourceFormat;
	}

	public String getSourceLength() {
		return _sourceLength;
	}

	public void setSourceLength(String sourceLength) {
		this._sourceLength = sourceLength;
	}

	public String getSourceLocation() {
		return _sourceLocation;
	}

	public void setSourceLocation(String sourceLocation) {
		this._sourceLocation = sourceLocation;
	}

	public String getSourceOffset() {
		return _sourceOffset;
	}

	public void setSourceOffset(String sourceOffset) {
		this._sourceOffset = sourceOffset;
	}

	public String getTarget() {
		return _target;
	}

	public void setTarget(String target) {
		this._target = target;
	}

	public String getTargetFormat() {
		return _targetFormat;
	}

	public void setTargetFormat(String targetFormat) {
		this._targetFormat = targetFormat;
	}

	public String getTargetLength() {
		return _targetLength;
	}

	public void setTargetLength(String targetLength) {
		this._targetLength = targetLength;
	}

	public String getTargetLocation() {
		return _targetLocation;
	}

	public void setTargetLocation(String targetLocation) {
		this._targetLocation = targetLocation;
	}

	public String getTargetOffset() {
		return _targetOffset;
	}

	public void setTargetOffset(String targetOffset) {
		this._targetOffset = targetOffset;
	}
}
