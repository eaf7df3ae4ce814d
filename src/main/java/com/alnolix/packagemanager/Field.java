package com.alnolix.packagemanager;

/**
 * Describes one field of a terminal structure. Every property, including offset and length, is
 * kept as a string and never parsed here, so any numeric check falls to the code that reads it.
 */
public class Field implements java.io.Serializable {

	private String _id;	//	unique id within the structure
	private String _name;	//	name of the var source
	private String _offset; // offset where data is stored in the source
	private String _length;	//	length of data in the source

	private String _type;	//	type of data in the source
	private String _format;
	private String _reverse; //flag to indicate how data is accessed
	private String _class;
	private String _userAccess; //how data is accessed in Terminal Structures
	private String _renderer;	
	private String _editor;
	/**
	 * The field's value, kept apart from the offset and length that locate the data in the source.
	 */
	private String _value;
	
	
	
	/*
	 * Get the Value for the Structure defined for the Field
	 */
	public String getValue() {
		return _value;
	}

	public void setValue(String value) {
		_value = value;
	}

	/**
	 * Named get_Class rather than getClass because Object.getClass is final and cannot be
	 * overridden.
	 */
	public String get_Class() {
		return _class;
	}

	public void set_Class(String _class) {
		this._class = _class;
	}
    
    public String getEditor() {
        return _editor;
    }

    public void setEditor(String editor) {
        this._editor = editor;
    }

    public String getFormat() {
        return _format;
    }

    public void setFormat(String format) {
        this._format = format;
    }

    public String getId() {
        return _id;
    }

    public void setId(String id) {
        this._id = id;
    }

    public String getLength() {
        return _length;
    }

    public void setLength(String length) {
        this._length = length;
    }

    public String getName() {
        return _name;
    }

    public void setName(String name) {
        this._name = name;
    }

    public String getOffset() {
        return _offset;
    }

    public void setOffset(String offset) {
        this._offset = offset;
    }

    public String getRenderer() {
        return _renderer;
    }

    public void setRenderer(String renderer) {
        this._renderer = renderer;
    }

    public String getReverse() {
        return _reverse;
    }

    public void setReverse(String reverse) {
        this._reverse = reverse;
    }

    public String getType() {
        return _type;
    }

    public void setType(String type) {
        this._type = type;
    }
	
    public String getUserAccess() {
        return _userAccess;
    }

    public void setUserAccess(String access) {
        this._userAccess = access;
    }
}
