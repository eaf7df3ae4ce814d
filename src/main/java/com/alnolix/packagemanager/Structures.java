/*
 * Serializable holder of two lists, terminal structures and plain structures, each exposed both as
 * a public field and through accessors.
 */
package com.alnolix.packagemanager;

public class Structures implements java.io.Serializable {

	public java.util.ArrayList<TerminalStructure> getTerminalStructures() {
		return _terminalStructures;
	}

	public void setTerminalStructures(java.util.ArrayList<TerminalStructure> terminalStructures) {
		_terminalStructures = terminalStructures;
	}

    public java.util.ArrayList<Structure> getStructures() {
        return _structures;
    }

    public void setStructures(java.util.ArrayList<Structure> structures) {
        this._structures = structures;
    }
    
	/**
	 * The explorer reads only this list, and needs it non-null when a package with structures is
	 * shown.
	 */
	public java.util.ArrayList<TerminalStructure> _terminalStructures;
    public java.util.ArrayList<Structure> _structures;

}
