/*
 * Serializable description of one terminal structure: an id, a name, target location details,
 * control details, a class and access string, plus its ordered list of Field entries. It only
 * stores values and does no checking or conversion. The explorer labels a structure node with
 * getId and adds one child per field.
 */
package com.alnolix.packagemanager;

public class TerminalStructure implements java.io.Serializable
{
	private String _id; //unique id for structure
	private String _name;
	private String _target;
	/**
	 * Lengths and offsets are held as text, so callers must convert them before doing arithmetic.
	 */
	private String _targetLength;
	private String _targetOffset;
	private String _targetLocation;
	private String _targetFormat;
	private String _controlType;
	private String _controlOffset;
	private String _class;
	private String _userAccess;

	/**
	 * Public as well as exposed through getFields. The explorer iterates this list directly, so
	 * it starts empty for a structure that has no fields.
	 */
	public java.util.ArrayList<Field> _fields = new java.util.ArrayList<Field>();

	/**
	 * Named get_Class rather than getClass because a String-returning getClass would clash with
	 * the final Object.getClass method.
	 */
	public String get_Class() {
		return _class;
	}

	public void set_Class(String _class) {
		this._class = _class;
	}

	public String getControlOffset() {
		return _controlOffset;
	}

	public void setControlOffset(String controlOffset) {
		_controlOffset = controlOffset;
	}

	public String getControlType() {
		return _controlType;
	}

	public void setControlType(String controlType) {
		_controlType = controlType;
	}

	public String getId() {
		return _id;
	}

	public void setId(String id) {
		_id = id;
	}

	public String getName() {
		return _name;
	}

	public void setName(String name) {
		_name = name;
	}

	public String getTarget() {
		return _target;
	}

	public void setTarget(String target) {
		_target = target;
	}

	public String getTargetFormat() {
		return _targetFormat;
	}

	public void setTargetFormat(String targetFormat) {
		_targetFormat = targetFormat;
	}

	public String getTargetLength() {
		return _targetLength;
	}

	public void setTargetLength(String targetLength) {
		_targetLength = targetLength;
	}

	public String getTargetLocation() {
		return _targetLocation;
	}

	public void setTargetLocation(String targetLocation) {
		_targetLocation = targetLocation;
	}

	public String getTargetOffset() {
		return _targetOffset;
	}

	public void setTargetOffset(String targetOffset) {
		_targetOffset = targetOffset;
	}

	public String getUserAccess() {
		return _userAccess;
	}

	public void setUserAccess(String access) {
		this._userAccess = access;
	}

	public java.util.ArrayList<Field> getFields() {
		return _fields;
	}

	/**
	 * Replaces the list wholesale, so the empty list created at construction is dropped and the
	 * caller's own list is kept by reference.
	 */
	public void setFields(java.util.ArrayList<Field> fields) {
		this._fields = fields;
	}
	
}
