/*
 * Serializable record of a task name and a string-to-string parameter map; the explorer displays
 * only the name, one node per task under its condition.
 */
package com.alnolix.packagemanager;

public class Task implements java.io.Serializable
{
	private String _taskName;
	
	private java.util.HashMap<String, String> _parameters;

	public java.util.HashMap<String, String> getParameters() {
		return _parameters;
	}

	public void setParameters(java.util.HashMap<String, String> parameters) {
		this._parameters = parameters;
	}

	public String getTaskName() {
		return _taskName;
	}

	public void setTaskName(String taskName) {
		this._taskName = taskName;
	}
}
