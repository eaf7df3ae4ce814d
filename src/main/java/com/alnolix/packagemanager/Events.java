/*
 * Serializable wrapper around a list of conditions; the explorer walks this list to build its
 * Events branch.
 */
package com.alnolix.packagemanager;

public class Events implements java.io.Serializable
{
	private java.util.ArrayList<Condition> _conditions;

	public java.util.ArrayList<Condition> getConditions() {
		return _conditions;
	}

	public void setConditions(java.util.ArrayList<Condition> conditions) {
		this._conditions = conditions;
	}
}
