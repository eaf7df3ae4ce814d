package com.alnolix.packagemanager;

/**
 * A plain structure, listed beside the terminal structures. It holds only its id.
 */
public class Structure implements java.io.Serializable
{
	private String _id;

	public String getId() {
		return _id;
	}

	public void setId(String id) {
		_id = id;
	}
}
