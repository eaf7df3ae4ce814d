/*
 * Serializable pair of a condition string and its task list; the explorer shows the string as a
 * node with one child per task name.
 */
package com.alnolix.packagemanager;

public class Condition implements java.io.Serializable
{
	String _condition;
	
	private java.util.ArrayList<Task> _tasks;

	public java.util.ArrayList<Task> getTasks() {
		return _tasks;
	}

	public void setTasks(java.util.ArrayList<Task> tasks) {
		this._tasks = tasks;
	}
    
    public void setCondition(String condition) {
        this._condition = condition;
    }

    public String getCondition() {
        return _condition;
    }
}
